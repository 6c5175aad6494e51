/*
 * Reads the share-sheet request passed in as a JSON string, lists its slot dates in day-first
 * form, and on Publish sends that same request unchanged to the share-story call. The request
 * parsed in onCreate is the only state the two steps share, so publish relies on onCreate having
 * run first. A success returns RESULT_OK with the published flag and closes the screen, while an
 * error leaves it open with the server's message so the owner can try again.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPreviewStoryBookGroundSlotBinding

/**
 * The story of a ground's free slots on the dates the owner picked ("json_data", the share-sheet
 * request), shown before it is published. Publishing sends the request and hands back
 * "extra_is_published".
 */
class PreviewStoryBookGroundSlotActivityKt : BaseActivity() {
    private lateinit var binding: ActivityPreviewStoryBookGroundSlotBinding
    private var request: JsonObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityPreviewStoryBookGroundSlotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.publish_story_help_title)
        // Without the extra, Gson returns null, so request stays null, dates stays null too, and
        // the description shows nothing.
        request = Gson().fromJson(intent.getStringExtra("json_data"), JsonObject::class.java)
        // Each entry of slot_dates is rewritten from yyyy-MM-dd to dd-MM-yyyy, and the entries are
        // joined with a comma and a space, so two dates come out as "dd-MM-yyyy, dd-MM-yyyy".
        val dates = request?.getAsJsonArray("slot_dates")?.joinToString(", ") {
            Utils.changeDateformate(it.asString, "yyyy-MM-dd", "dd-MM-yyyy")
        }
        binding.tvTitle.text = getString(R.string.select_slot_dates)
        binding.tvDescription.text = dates
        binding.btnPublish.setOnClickListener { publish() }
        binding.btnCancel.setOnClickListener { finish() }
    }

    private fun publish() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "bookingShareStory",
            NorviRex.apiClient.bookingShareStory(Utils.udid(this), NorviRex.getApp().accessToken, request),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The dialog is hidden before either branch, so it closes on error and success
                    // alike.
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        // No result is set on error, so the caller sees the screen stay open
                        // rather than a cancel.
                        showBottomErrorBar(err.message)
                        return
                    }
                    setResult(Activity.RESULT_OK, Intent().putExtra("extra_is_published", true))
                    finish()
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
