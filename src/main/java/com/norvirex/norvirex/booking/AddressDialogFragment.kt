package com.norvirex.norvirex.booking

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.R

/**
 * Asks for the address when no place was picked from the map; the text goes to the registration
 * screen (ground, shop or academy) that opened it.
 */
class AddressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext())
        input.setText(arguments?.getString("extra_address") ?: "")
        input.hint = getString(R.string.enter_address)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.enter_address)
            .setView(input)
            .setPositiveButton(R.string.btn_ok) { _, _ ->
                val address = input.text.toString().trim()
                when (val host = activity) {
                    is RegisterGroundActivityKt -> host.setAddressData(address)
                    is RegisterShopActivityKt -> host.setAddressData(address)
                    is RegisterAcademyActivityKt -> host.setAddressData(address)
                }
            }
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(address: String?): AddressDialogFragment = AddressDialogFragment().apply {
            arguments = Bundle().apply { putString("extra_address", address) }
        }
    }
}
