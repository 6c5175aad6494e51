package com.norvirex.norvirex.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.databinding.DialogInvalidDeviceBinding

/**
 * Shown to a Pro user on a device Pro is not active on (the plan has a device limit): it explains
 * why and opens the device list, where a device is removed to free a place.
 */
class InvalidDeviceDialogFragment : DialogFragment() {
    private var binding: DialogInvalidDeviceBinding? = null

    companion object {
        fun newInstance(): InvalidDeviceDialogFragment = InvalidDeviceDialogFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogInvalidDeviceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnManageDevices?.setOnClickListener {
            DevicesFragment.newInstance().show(parentFragmentManager, "devices")
            dismiss()
        }
        binding?.btnCancel?.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
