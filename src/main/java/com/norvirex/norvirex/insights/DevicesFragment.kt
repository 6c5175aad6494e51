/*
 * Shows the user's registered devices in a dialog and lets them remove one. The list and title
 * come from the arguments "dialog_title" and "devicesList" when both are present; otherwise they
 * are fetched with getUserPaymentDetails. Tapping a row's remove button asks for confirmation and
 * then calls removeRegisteredDevice. On success, the current user is flagged as a valid device,
 * saved again through loginUser, and the dialog closes. Both requests are tagged in ApiCallManager
 * so onStop can cancel them, and both callbacks return early once the fragment is no longer added.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.RawDialogDevicesBinding
import com.norvirex.norvirex.insights.adapter.ProDevicesAdapterKt
import com.norvirex.norvirex.insights.model.Device
import com.norvirex.norvirex.model.PaymentDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

class DevicesFragment : DialogFragment() {
    companion object {
        fun newInstance(): DevicesFragment {
            return DevicesFragment()
        }
    }

    private var adapter: ProDevicesAdapterKt? = null
    private var binding :RawDialogDevicesBinding? = null
    /**
     * Set only when the server response is parsed in getAllPricingPlans; it stays null when the
     * list comes from arguments.
     */
    internal var paymentDetails: PaymentDetails? = null
    /**
     * Starts as an empty list rather than null. Row positions from item clicks index into this
     * list, so it must be the same list the adapter was built from.
     */
    private var devices: List<Device>? = ArrayList()
    private var info :String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog already exists here because DialogFragment creates it before onCreateView. A
        // transparent window lets the layout's own background show instead of the default frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = RawDialogDevicesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {binding->
            binding.btnViewProfile.text = "DONE"
            binding.progressBar.visibility = View.GONE
            binding.btnFollow.visibility = View.GONE

            // Use the devices passed in arguments when present, otherwise load them from the server
            if (arguments != null && requireArguments().containsKey("dialog_title") && requireArguments().containsKey("devicesList")) {
                // The null default is never used because the key's presence was checked just
                // above.
                info = requireArguments().getString("dialog_title", null)
                devices = requireArguments().getParcelableArrayList<Device>("devicesList") as List<Device>?

                binding.tvInfo.text = info
                setDevices()
            } else {
                getAllPricingPlans()
            }

            // Only child views with the id btnRemove react. The row position is used directly as
            // an index into devices.
            binding.rvDevices.addOnItemTouchListener(object : OnItemClickListener() {

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int

                ) {

                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {

                        R.id.btnRemove -> {
                            // Throws if the tapped device has no trackerId.
                            deleteTeamConfirmation(devices!![position].trackerId!!)

                        }
                    }
                }

            })


            binding.btnViewProfile.setOnClickListener {
                dialog!!.dismiss()
            }
            binding.btnClose.setOnClickListener {
                dialog!!.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view can be collected. Later callbacks go through binding?. and skip view
        // updates once this is null.
        binding=null
    }
    override fun onStop() {
        // These tags match the ones passed to enqueue, so a request still running when the dialog
        // stops never delivers its callback.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    /**
     * Fetches the user's payment details, shows a blocking progress dialog meanwhile, and fills
     * the title and device list from the parsed PaymentDetails.
     */
    fun getAllPricingPlans() {
        val call = NorviRex.apiClient.getUserPaymentDetails(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            NorviRex.getApp().currentUser.userId
        )
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("getUserPaymentDetails", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return
                if (err != null) {
                    Logger.d("err $err")
                    activity?.let {fragmentActivity->
                        CommonUtilsKt.showBottomErrorBar(
                            fragmentActivity, err.message
                        )
                    }
                    Utils.hideProgress(dialog)
                } else {
                    // Assumes a successful response always carries a JSON object as data; anything
                    // else throws a ClassCastException.
                    val data = response!!.data as JsonObject
                    Logger.d("getUserPaymentDetails $data")
                    try {
                        paymentDetails = Gson().fromJson(
                            data.toString(),
                            PaymentDetails::class.java
                        )

                        // Replaces whatever list was held before, including the initial empty
                        // list.
                        devices=paymentDetails!!.devices
                        binding?.tvInfo?.text = paymentDetails!!.title
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // The adapter is only attached when there is at least one device, so an empty
                    // result leaves the RecyclerView with no adapter.
                    if (devices!!.isNotEmpty()) {
                        setDevices()
                    }
                    Utils.hideProgress(dialog)
                }
            }
        })
    }

    /**
     * Builds a new vertical layout manager and adapter on each call. It does nothing if the
     * fragment is detached or the list is null.
     */
    fun setDevices() {
        if (activity != null && devices != null) {
            binding?.rvDevices!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = ProDevicesAdapterKt(R.layout.raw_pro_device,devices, requireActivity())
            binding?.rvDevices!!.adapter = adapter
        }
    }

    /**
     * Only a click on btnAction proceeds to removal; any other button in the alert just closes it.
     */
    fun deleteTeamConfirmation(trackingId: Int) {
        Utils.showAlertNew(activity,
            getString(R.string.remove),
            getString(R.string.alert_msg_confirmed_remove_device),
            "",
            true,
            1,
            getString(R.string.btn_remove),
            getString(R.string.btn_cancel),
            { v ->
                if (v.id == R.id.btnAction) {
                    removeRegisteredDevice(trackingId)
                }
            }, false)
    }

    /**
     * On error, this closes the progress dialog and this dialog without showing a message. On
     * success, it updates and saves the current user before closing.
     */
    private fun removeRegisteredDevice(trackingId: Int) {
        val dialog = Utils.showProgress(
            activity, true
        )
        ApiCallManager.enqueue(
            "removeRegisteredDevice",
            NorviRex.apiClient.removeRegisteredDevice(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, trackingId
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {

                        Logger.d("err $err")
                        Utils.hideProgress(dialog)
                        this@DevicesFragment.dialog!!.dismiss()

                        return
                    }
                    val data = response!!.data as JsonObject
                    Logger.d("removeRegisteredDevice $data")
                    val currentUser = NorviRex.getApp().currentUser
                    // Marking the device valid and passing the user's JSON to loginUser saves the
                    // changed flag, not just the in-memory copy.
                    currentUser.setIsValidDevice(1)
                    NorviRex.getApp().loginUser(currentUser.toJson())
                    activity?.let { fragmentActivity ->
                        CommonUtilsKt.showBottomSuccessBar(
                            fragmentActivity, "",
                            getString(R.string.device_remove_successfully)
                        )
                    }
                    Utils.hideProgress(dialog)
                    // The dialog is closed rather than refreshed, so the removed row is never
                    // taken out of the local list.
                    this@DevicesFragment.dialog!!.dismiss()
                }
            }
        )

    }

    /**
     * Committing with state loss allowed means showing the dialog after the host has saved its
     * state does not throw. Any other exception is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
