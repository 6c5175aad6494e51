package com.norvirex.norvirex.booking

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Lists a listing's phone numbers ("extra_numbers"); picking one dials it and tells the screen
 * (ActionCallListener) that a call was made.
 */
class CallDialogFragmentKt : DialogFragment() {

    interface ActionCallListener {
        fun onTapCall()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val numbers = arguments?.getStringArrayList("extra_numbers") ?: arrayListOf()
        return AlertDialog.Builder(requireContext())
            .setItems(numbers.toTypedArray()) { _, which ->
                (activity as? ActionCallListener)?.onTapCall()
                try {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + numbers[which])))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .create()
    }
}
