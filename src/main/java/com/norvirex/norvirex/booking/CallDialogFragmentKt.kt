/*
 * Shows the phone numbers passed under "extra_numbers" as a plain list dialog. Picking a row opens
 * the dialer with that number and then calls onTapCall on the host activity, if the activity
 * implements ActionCallListener.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R

/**
 * Lists a listing's phone numbers ("extra_numbers"); picking one dials it and tells the screen
 * (ActionCallListener) that a call was made.
 */
class CallDialogFragmentKt : DialogFragment() {

    interface ActionCallListener {
        fun onTapCall()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument gives an empty list, so the dialog opens with no rows instead of
        // failing.
        val numbers = arguments?.getStringArrayList("extra_numbers") ?: arrayListOf()
        return AlertDialog.Builder(requireContext())
            .setItems(numbers.toTypedArray()) { _, which ->
                try {
                    // ACTION_DIAL fills in the dialer without placing the call. If no app can
                    // handle it, startActivity throws, the catch shows an error bar, and onTapCall
                    // is skipped.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + numbers[which])))
                    (activity as? ActionCallListener)?.onTapCall()
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity?.showBottomErrorBar(getString(R.string.error_device_not_supported))
                }
            }
            .create()
    }
}
