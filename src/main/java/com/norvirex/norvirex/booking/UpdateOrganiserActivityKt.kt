/*
 * Fills three fields from the BookGroundModel extra and checks the name on save. It then sends the
 * edited fields, with the organiser's id and city, as a JSON body queued under the tag
 * updateOrganiserDetail. A progress dialog covers the call. An error shows a bottom bar and leaves
 * the screen open for another try; success closes it. Without the extra, the fields start empty
 * and the id and city properties are sent as null.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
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
import com.norvirex.norvirex.databinding.ActivityUpdateOrganiserBinding
import com.norvirex.norvirex.model.BookGroundModel

/**
 * Edits a tournament organiser's profile ("ORGANIZER"): the name, the about text and the second
 * number; the name may not be empty. A saved change goes back as RESULT_OK so the profile reloads.
 */
class UpdateOrganiserActivityKt : BaseActivity() {
    private lateinit var binding: ActivityUpdateOrganiserBinding
    /**
     * Null when the intent carries no "ORGANIZER" extra.
     */
    private var organiser: BookGroundModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityUpdateOrganiserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_update)
        organiser = intent.getParcelableExtra("ORGANIZER")
        binding.etName.setText(organiser?.name)
        binding.etAbout.setText(organiser?.description)
        binding.etSecondaryMobile.setText(organiser?.getsMobile())
        binding.btnSave.setOnClickListener { save() }
    }

    private fun save() {
        // The name is trimmed before the check, so a name of only spaces counts as empty.
        val name = binding.etName.text.toString().trim()
        if (name.isEmpty()) {
            binding.ilName.error = getString(R.string.error_please_enter_full_name)
            binding.etName.requestFocus()
            return
        }
        // Clears an error left by an earlier failed attempt.
        binding.ilName.error = null
        val request = JsonObject()
        request.addProperty("tournament_organizer_id", organiser?.serviceId)
        request.addProperty("name", name)
        request.addProperty("description", binding.etAbout.text.toString().trim())
        // Empty fields are sent as empty strings, not left out of the body.
        request.addProperty("secondary_mobile", binding.etSecondaryMobile.text.toString().trim())
        request.addProperty("city_id", organiser?.cityId)
        // The dialog is hidden in the callback on both success and error.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("updateOrganiserDetail",
            NorviRex.apiClient.updateOrganiserDetail(Utils.udid(this), NorviRex.getApp().accessToken, request),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        showBottomErrorBar(err.message)
                        return
                    }
                    // RESULT_OK is set only here, so leaving by home or back returns no success to
                    // the caller.
                    setResult(Activity.RESULT_OK)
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
