/*
 * On creation it shows the match name from the JSON extra, wires four buttons, and loads the
 * user's cameras into a spinner. The three camera buttons map the spinner's position onto the
 * devices list, so the two must stay in the same order. The stream controller button needs no
 * camera and forwards this screen's own extras. The device call is tagged get_capture_devices and
 * is cancelled in onStop.
 */
package com.norvirex.norvirex.capture

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityCaptureCameraMainBinding
import com.norvirex.norvirex.model.CaptureDevice
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * The capture camera's start screen for a match, opened from the match list with "matchId" and
 * "extra_live_streaming_data" (the match's name, description and stream plan as JSON). It lists
 * the user's cameras; the chosen one can be paired (its hotspot QR), shared by QR or given
 * operators, and the stream controls open with the same extras.
 */
class CaptureCameraMainActivity : BaseActivity() {

    lateinit var binding: ActivityCaptureCameraMainBinding
    /**
     * Its order matches the spinner entries built from it, one entry per device.
     */
    private val devices = ArrayList<CaptureDevice>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaptureCameraMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.capture_setup)

        val data = intent.getStringExtra("extra_live_streaming_data")
        // optString returns an empty string when "matchName" is absent, and a missing extra also
        // leaves the name empty.
        binding.tvMatchName.text = data?.let { JSONObject(it).optString("matchName") } ?: ""

        binding.btnStreamController.setOnClickListener {
            val controller = Intent(this, ChCamStreamingControllerActivityV1::class.java)
            // putExtras copies every extra of this screen's intent, including "matchId" and the
            // streaming JSON, into the controller's intent.
            controller.putExtras(intent)
            startActivity(controller)
        }
        binding.btnConnectCamera.setOnClickListener { openForDevice(ConnectCaptureCameraActivity::class.java) }
        binding.btnShareQr.setOnClickListener { openForDevice(CaptureCameraShareQrActivity::class.java) }
        binding.btnOperators.setOnClickListener { openForDevice(AddCaptureCameraOperatorsActivity::class.java) }
        getCaptureDevices()
    }

    /** The camera screens read the chosen camera from "selected_device_id" and "selected_device_details". */
    private fun openForDevice(screen: Class<*>) {
        // Nothing opens until devices have loaded, or when nothing is selected (position -1),
        // because getOrNull then returns null.
        val device = devices.getOrNull(binding.spinDevices.selectedItemPosition) ?: return
        val open = Intent(this, screen)
        open.putExtra("selected_device_id", device.productDeviceId)
        open.putExtra("selected_device_details", device)
        startActivity(open)
    }

    private fun getCaptureDevices() {
        val progress = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_capture_devices",
            NorviRex.apiClient.getCaptureDeviceInfo(Utils.udid(this), NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog is hidden on both error and success.
                    Utils.hideProgress(progress)
                    if (error != null) {
                        // On error the spinner and buttons are left as they were.
                        Logger.d("get_capture_devices err $error")
                        return
                    }
                    // An answer without an array returns before the list is cleared, so the
                    // earlier devices stay.
                    val list = response?.jsonArray ?: return
                    devices.clear()
                    for (i in 0 until list.length()) {
                        devices.add(Gson().fromJson(list.getJSONObject(i).toString(), CaptureDevice::class.java))
                    }
                    binding.spinDevices.adapter = ArrayAdapter(this@CaptureCameraMainActivity,
                        android.R.layout.simple_spinner_dropdown_item, devices.map { it.deviceName ?: it.productDeviceId ?: "" })
                    // The three camera buttons are enabled only when at least one device came
                    // back.
                    binding.btnConnectCamera.isEnabled = devices.isNotEmpty()
                    binding.btnShareQr.isEnabled = devices.isNotEmpty()
                    binding.btnOperators.isEnabled = devices.isNotEmpty()
                }
            })
    }

    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_capture_devices")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
