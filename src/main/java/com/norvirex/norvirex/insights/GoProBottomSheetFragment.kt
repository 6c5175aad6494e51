/*
 * Shows a bottom sheet that offers an upgrade and opens fully expanded. newInstance stores a
 * source tag on the instance. Tapping the become-pro button warns guest users to log in; otherwise
 * it passes the tag to onLockedPrivilegeClick and logs an analytics event. The sheet closes in
 * every case. The binding lives only between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.GoProBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GoProBottomSheetFragmentKt : BottomSheetDialogFragment() {

    private var binding: GoProBottomSheetDialogBinding? = null

    // Source tag
    var sourceTag = ""

    companion object {

        /**
         * The tag is kept in a plain field rather than in the arguments bundle; it is later handed
         * to onLockedPrivilegeClick.
         */
        fun newInstance(sourceTag: String): GoProBottomSheetFragmentKt {
            val args = GoProBottomSheetFragmentKt()
            args.sourceTag = sourceTag
            return args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Once shown, the internal design_bottom_sheet container is switched to STATE_EXPANDED so
        // the sheet opens at full height instead of its collapsed height; if that view is missing,
        // the default behaviour stays.
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GoProBottomSheetDialogBinding.inflate(inflater, container, false)
        binding?.let {
            return it.root
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed views; bindWidgetEventHandler already guards its access with
        // binding?.let.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding?.let {
            it.btnBecomePro.setOnClickListener {
                // Guest user
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(activity, getString(R.string.please_login_msg))
                } else if (activity != null) {
                    activity?.onLockedPrivilegeClick(sourceTag)
                    // A failure while logging is printed and does not stop the dismiss below.
                    try {
                        FirebaseHelper.getInstance(activity).logEvent("my_performance_pro_dialog_button_click")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Runs after every branch, including when the activity is gone, so one tap always
                // closes the sheet.
                dismiss()
            }
        }
    }

    /**
     * Committing with state loss allowed lets the sheet be added after the host saved its state
     * without an IllegalStateException.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()

        //Add the fragment to the activity
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }
}
