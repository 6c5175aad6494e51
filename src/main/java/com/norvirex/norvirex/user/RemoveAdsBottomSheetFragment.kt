/*
 * Shows an upgrade-promotion bottom sheet that, each time its view is created, records a timestamp
 * and bumps a counter in app preferences, then lists promotional items and offers two buttons. The
 * JSONArray and tag given to newInstance are stored in plain fields: initData turns the array into
 * ProLearnMoreData items for a start-snapping RecyclerView with a circle indicator, and the tag is
 * sent as the analytics "source" and to Utils.goCricInsightsPro. Both button handlers dismiss the
 * sheet, and show commits the add while allowing state loss.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RemoveAdGoProBottomSheetDialogBinding
import com.norvirex.norvirex.model.ProLearnMoreData
import com.norvirex.norvirex.user.adapter.RemoveAdsDialogAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import java.lang.reflect.Type

class RemoveAdsBottomSheetFragmentKt : BottomSheetDialogFragment() {

    private var binding: RemoveAdGoProBottomSheetDialogBinding? = null
    /**
     * Set only through newInstance and not stored in saved state, so a fragment rebuilt by the
     * system finds it null and shows an empty list.
     */
    internal var jsonArray: JSONArray? = null
    private var removeAdsDialogAdapter: RemoveAdsDialogAdapter? = null
    private var mediaList = ArrayList<ProLearnMoreData>()
    /**
     * Keeps this default unless newInstance overrides it; used as the analytics source and passed
     * on to Utils.goCricInsightsPro.
     */
    private var removeAdsTag = "REMOVE_ADS"

    companion object {
        /**
         * Creates an instance of the dialog fragment
         */
        fun newInstance(jsonArray: JSONArray?, removeAdsTag: String): RemoveAdsBottomSheetFragmentKt {
            val fragment = RemoveAdsBottomSheetFragmentKt()
            fragment.jsonArray = jsonArray
            fragment.removeAdsTag = removeAdsTag
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because onCreateDialog runs later and reads the theme chosen by setStyle.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Create the new BottomSheetDialog instance
        val dialog = BottomSheetDialog(requireContext(), theme)

        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bind to the inflated view
        binding = RemoveAdGoProBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here; every access
        // elsewhere goes through ?. and does nothing once it is null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls rely on the binding created in onCreateView, which runs before onViewCreated.
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Records the pro unlock time and count, then sets up the remove-ads adapter from the JSON data
     * and configures the RecyclerView to handle scrolling and snapping behaviors.
     */
    fun initData() {
        // Runs on every view creation, including after a configuration change, so one visible
        // popup can record more than one unlock.
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putLong("key_last_pro_unlock_time", System.currentTimeMillis())

        var proUnlockLimit = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger("key_last_pro_unlock_limit")
        // Read-then-write increment: a stored limit of 2 becomes 3.
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger("key_last_pro_unlock_limit", proUnlockLimit+1)

        // A null or zero-length array skips parsing, leaving mediaList empty and no adapter
        // attached.
        if (jsonArray != null && jsonArray?.length()!!>0) {
            val gson = Gson()
            val type: Type = object : TypeToken<ArrayList<ProLearnMoreData?>?>() {}.type

            // Gson parses the array's JSON text and replaces mediaList with a new list of
            // ProLearnMoreData.
            mediaList = gson.fromJson(jsonArray.toString(), type)

            // The adapter field survives view destruction, so this check builds and attaches the
            // adapter at most once per fragment instance.
            if (removeAdsDialogAdapter == null) {
                removeAdsDialogAdapter = RemoveAdsDialogAdapter(R.layout.raw_remove_ads_dialog_items, mediaList)
                binding?.recyclerView?.adapter = removeAdsDialogAdapter

                // A RecyclerView holds a single OnFlingListener; clearing it first lets the snap
                // helper attached next install its own.
                binding?.recyclerView?.onFlingListener = null

                // Snap items to the start
                GravitySnapHelper(Gravity.START, false).attachToRecyclerView(binding?.recyclerView)
                // The !! relies on the binding being set, which holds while this runs from
                // onViewCreated.
                binding?.circleIndicator?.attachToRecyclerView(binding?.recyclerView!!)
            }
        }
    }

    /**
     * Binds event handlers to UI widgets for user interactions.
     */
    fun bindWidgetEventHandler() {
        // Logs the event, starts the intent only if Utils returns one, and dismisses in every
        // case.
        binding?.tvBecomePro?.setOnClickListener {
            // The logging failure is caught so navigation and dismissal still happen.
            try {
                FirebaseHelper.getInstance(context).logEvent("remove_ad_popup_go_pro",
                    "source", removeAdsTag)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val intent = Utils.goCricInsightsPro(activity, removeAdsTag, "", false, false)
            if (intent != null) {
                startActivity(intent)
            }
            dismiss()
        }
        binding?.tvNotNow?.setOnClickListener {
            // Dismisses first; the guarded log call afterwards cannot stop the sheet from closing.
            dismiss()

            try {
                FirebaseHelper.getInstance(context).logEvent("remove_ad_popup_not_now",
                    "source", removeAdsTag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * commitAllowingStateLoss lets the sheet be added even after the host saved its state, where
     * commit would throw; such an add may not survive a restore.
     */
    override fun show(manager: FragmentManager, tag: String?){
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this,tag)
        ft.commitAllowingStateLoss()
    }
}
