/*
 * Reads the bonded devices once in onCreate and shows their names in a plain list. A tap returns
 * RESULT_OK with that device's name and address and finishes the screen. Up navigation closes
 * through Utils.finishActivitySlide without setting a result.
 */
package com.norvirex.norvirex.scorecard

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R

/**
 * Lists the phone's paired Bluetooth devices so the scorer can pick the external scoreboard; the
 * picked device's name and address go back to the caller ("extra_device_name",
 * "extra_device_Address").
 */
class BluetoothDeviceSelectActivity : BaseActivity() {

    /**
     * This list is in the same order as the rows, so the tapped position indexes straight into it.
     */
    private var devices: List<BluetoothDevice> = ArrayList()

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bluetooth_device_select)
        title = getString(R.string.select_bluetooth_device)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val listDevices = findViewById<ListView>(R.id.listDevices)
        val tvEmpty = findViewById<TextView>(R.id.tvEmpty)
        // With no Bluetooth adapter or no bonded devices, the list is empty and the empty message
        // shows.
        devices = BluetoothAdapter.getDefaultAdapter()?.bondedDevices?.toList() ?: ArrayList()
        tvEmpty.text = getString(R.string.no_paired_bluetooth_device)
        tvEmpty.visibility = if (devices.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        // A device with no name is listed by its address.
        listDevices.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, devices.map { it.name ?: it.address })
        listDevices.setOnItemClickListener { _, _, position, _ ->
            val device = devices[position]
            val data = Intent()
            data.putExtra("extra_device_name", device.name)
            data.putExtra("extra_device_Address", device.address)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        Utils.finishActivitySlide(this)
        return true
    }
}
