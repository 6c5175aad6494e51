/*
 * Shows a limited-time offer in a bottom sheet that opens fully expanded, filling its views from a
 * serialized LimitedOfferDataModel stored in the fragment arguments. onCreateView inflates the
 * binding, onViewCreated wires the click handlers and then fills the views, and onDestroyView
 * clears the binding. The copy icon puts the offer code on the clipboard, and the redeem button
 * opens the offer URL and then dismisses the sheet.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.OfferCodeBottomSheetDialogBinding
import com.norvirex.norvirex.model.LimitedOfferDataModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OfferCodeBottomSheetFragmentKt : BottomSheetDialogFragment() {
    var binding: OfferCodeBottomSheetDialogBinding? = null
    /**
     * Each read deserializes the value from the arguments, and each assignment replaces the whole
     * arguments Bundle with one holding only this entry, so assign it before the sheet is shown.
     */
    var offerData: LimitedOfferDataModel?
        get() = arguments?.getSerializable("offer_data") as LimitedOfferDataModel?
        set(value) { arguments = Bundle().apply { putSerializable("offer_data", value) } }

    private fun bindWidgetEventHandler() {


        binding?.let {
            it.ivCopy?.setOnClickListener {
                try {
                    // If activity is null the cast throws, the empty catch swallows it, and the
                    // tap does nothing.
                    val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Copied", offerData?.code)
                    clipboard.setPrimaryClip(clip)
                    // After copying, the code text is replaced by a grayed confirmation, and
                    // nothing here restores it.
                    binding?.tvCode?.text = getString(R.string.code_copied)
                    binding?.tvCode?.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.grayscale40
                        )
                    )
                } catch (e: Exception) {
                }
            }
        }
        binding?.let {
            it.btnRedeem?.setOnClickListener {
                if (activity != null) {
                    openDefaultAppBrowser(offerData?.redirectionUrl ?: "")
                }
                // Dismisses whether or not a browser could be opened.
                dismiss()
            }
        }
    }

    private fun setData() {
        binding?.let {
            // The title is parsed as HTML, so any markup in it is rendered.
            it.tvTitle?.text= Html.fromHtml(offerData?.title)
        }
        binding?.let {
            it.tvCode?.text= offerData?.code
        }
        binding?.let {
            it.btnRedeem?.text= offerData?.buttonText
        }

        // A null or empty logo hides the icon; otherwise Utils loads the image from the URL into
        // it.
        if(offerData?.logo.isNullOrEmpty()){
            binding?.let {
                it.ivIcon?.visibility= View.GONE
            }
        }else{
            Utils.setImageFromUrl(
                activity,
                offerData?.logo,
                binding?.ivIcon,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before onCreateDialog runs, so that the theme it reads already carries this
        // style.
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialog
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            BottomSheetDialog(requireContext(), theme)

        // Open the sheet fully expanded
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog =
                dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            // Expanding on show skips the partly expanded peek state.
            if (bottomSheet != null) {
                val behavior =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }


        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OfferCodeBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops it from keeping the destroyed view alive; click handlers
        // reach it only through null-safe calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
        // Both calls need the binding, which onCreateView has just set.
        setData()
    }








    fun openDefaultAppBrowser(url: String) {
        var url = url
        try {
            // Any URL containing "facebook.com" has its scheme added and is then converted by
            // Utils.getFacebookPageURL before it is opened.
            if (url.contains("facebook.com")) {
                val intent = Intent(Intent.ACTION_VIEW)
                val facebookUrl = Utils.getFacebookPageURL(
                    if (!url.contains("http")) {
                        "http://$url"
                    } else {
                        url
                    }, activity
                )
                intent.data = Uri.parse(facebookUrl)
                startActivity(intent)
            } else {
                // The check is a plain substring test, so "example.com/http" counts as having a
                // scheme and gets no prefix.
                if (!url.contains("http")) {
                    url = "http://$url"
                }
                val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(myIntent)
            }
        } catch (e: Exception) {
            // For example, if no app can handle the intent, startActivity throws, the error is
            // only logged, and the sheet still closes.
            e.printStackTrace()
            return
        }
    }

    companion object {

    }

    override fun show(supportFragmentManager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.add(this, tag)
        // Allowing state loss lets show be called after the host has saved its state without
        // throwing, but the sheet may then be missing when the state is restored.
        ft.commitAllowingStateLoss()
    }

}
