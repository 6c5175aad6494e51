package com.norvirex.norvirex.capture

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityCaptureCameraMainBinding
import org.json.JSONObject

/**
 * The capture camera's start screen for a match, opened from the match list with "matchId" and
 * "extra_live_streaming_data" (the match's name, description and stream plan as JSON): it leads
 * to the camera's stream controls with the same extras.
 */
class CaptureCameraMainActivity : BaseActivity() {

    lateinit var binding: ActivityCaptureCameraMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaptureCameraMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.capture_setup)

        val data = intent.getStringExtra("extra_live_streaming_data")
        binding.tvMatchName.text = data?.let { JSONObject(it).optString("matchName") } ?: ""

        binding.btnStreamController.setOnClickListener {
            val controller = Intent(this, ChCamStreamingControllerActivityV1::class.java)
            controller.putExtras(intent)
            startActivity(controller)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
