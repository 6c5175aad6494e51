/*
 * Shows a full-screen dialog built from a JSON config, with a pro upsell button and a "not now"
 * button, and reports the user's choice to a listener. newInstance puts the config, placement name
 * and listener into plain fields, and show adds the fragment in its own transaction. Once the view
 * exists, initData records that the dialog was shown, sizes and fills the views from the JSON, and
 * logs a show event. bindWidgetEventHandler then wires both buttons to notify the listener, log
 * the button text and dismiss.
 */
package com.norvirex.norvirex.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.replaceWithImageSpans
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.AdsConsentBottomSheetDialogBinding
import org.json.JSONObject

class AdsConsentBottomSheetFragmentKt : DialogFragment() {
    private var binding: AdsConsentBottomSheetDialogBinding? = null
    private var mediaList = ArrayList<Any>()
    internal var jsonObject: JSONObject? = null
    private var placementName: String = ""
    private var listener: OnConsentActionListener? = null


    /**
     * Binds click handlers for the dialog buttons
     */
    private fun bindWidgetEventHandler() {


        // The primary button opens the locked-privilege flow with a source made of the dialog's
        // source tag followed by placementName, then reports a decline to the listener.
        binding?.tvBecomePro?.setOnClickListener {
            activity?.let { act ->
                onLockedPrivilegeClick(act, ProPrivilegesSources.AD_CONSENT_DIALOG.source + placementName)
            }
            listener?.onConsentDeclined()
            // Analytics failures are only printed, so the dialog still dismisses.
            try {
                FirebaseHelper.getInstance(context).logEvent("ad_popup_button_click", "actionType", binding?.tvBecomePro?.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dismiss()
        }

        // The secondary button reports acceptance. Dismissal comes before the log call here, and
        // the safe calls on binding keep the text lookup from crashing.
        binding?.tvNotNow?.setOnClickListener {
            listener?.onConsentAccepted()
            dismiss()
            try {
                FirebaseHelper.getInstance(context).logEvent("ad_popup_button_click", "actionType", binding?.tvNotNow?.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initData() {
        // The shown flag is written on every view creation, even when jsonObject is null.
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger("pref_is_ads_consent_shown", 1)
        jsonObject?.let {
            // Icon width and height are read in dp and fall back to 100 when the key is absent, so
            // a config without sizes gives a 100 by 100 dp image.
            binding?.imgMedia?.layoutParams?.width = Utils.convertDp2Pixels(requireActivity(), jsonObject?.optInt("icon_width", 100) ?: 100)
            binding?.imgMedia?.layoutParams?.height = Utils.convertDp2Pixels(requireActivity(), jsonObject?.optInt("icon_height", 100) ?: 100)

            // The image is loaded only when the "icon" string is non-empty, so the layout's
            // default image stays otherwise.
            if (jsonObject?.optString("icon").isNullOrEmpty().not()) {
                Utils.setImageFromUrl(requireActivity(), jsonObject?.optString("icon"), binding?.imgMedia, false, false, -1, false, null, "", "")
            }

            // Each text view is hidden when its key is missing or empty. A config with no
            // "secondary_button_text", for example, hides the not-now button.
            binding?.tvTitle?.visibility = if (jsonObject?.optString("title").isNullOrEmpty().not()) View.VISIBLE else View.GONE

            binding?.tvDescription?.visibility = if (jsonObject?.optString("description").isNullOrEmpty().not()) View.VISIBLE else View.GONE
            binding?.tvBecomePro?.visibility = if (jsonObject?.optString("primary_button_text").isNullOrEmpty().not()) View.VISIBLE else View.GONE
            binding?.tvNotNow?.visibility = if (jsonObject?.optString("secondary_button_text").isNullOrEmpty().not()) View.VISIBLE else View.GONE
            binding?.tvNote?.visibility = if (jsonObject?.optString("note").isNullOrEmpty().not()) View.VISIBLE else View.GONE

            // "{pro}" placeholders in the texts are replaced by the pro tag image
            binding?.tvTitle?.text = jsonObject?.optString("title")?.let { s -> replaceWithImageSpans(s, requireActivity(), "{pro}", R.drawable.ic_pro_tag) }
            binding?.tvDescription?.text = jsonObject?.optString("description")?.let { s -> replaceWithImageSpans(s, requireActivity(), "{pro}", R.drawable.ic_pro_tag) }
            // The primary button uses the white-bordered pro tag drawable so the tag stands out
            // against the button.
            binding?.tvBecomePro?.text = jsonObject?.optString("primary_button_text")?.let { s -> replaceWithImageSpans(s, requireActivity(), "{pro}", R.drawable.ic_pro_tag_white_border) }
            binding?.tvNotNow?.text = jsonObject?.optString("secondary_button_text")?.let { s -> replaceWithImageSpans(s, requireActivity(), "{pro}", R.drawable.ic_pro_tag) }

        }

        // The show event is logged whether or not a config was given, with the placement name as
        // its source.
        try {
            FirebaseHelper.getInstance(context).logEvent("ad_popup_show", "source", placementName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen dialog theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the window background transparent so only the inflated layout's own background
        // shows.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = AdsConsentBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so destroyed views are not held. The handlers reach views only
        // through safe calls.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the listener on detach so a detached fragment sends no callbacks.
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to fill the screen in both directions each time the dialog
        // starts.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are filled before the handlers are attached.
        initData()
        bindWidgetEventHandler()

    }

    interface OnConsentActionListener {
        fun onConsentAccepted()
        fun onConsentDeclined()
    }

    companion object {
        fun newInstance(
            jsonObject: JSONObject?,
            placementName: String,
            listener: OnConsentActionListener?
        ): AdsConsentBottomSheetFragmentKt {
            // Config, placement and listener are set as fields, not as a Bundle.
            val args = AdsConsentBottomSheetFragmentKt()
            args.jsonObject = jsonObject
            args.placementName = placementName
            args.listener = listener
            return args
        }
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        ft.add(this, tag)
        // Committing with state loss allowed lets show run even after the host has saved its
        // state.
        ft.commitAllowingStateLoss()
    }


}
