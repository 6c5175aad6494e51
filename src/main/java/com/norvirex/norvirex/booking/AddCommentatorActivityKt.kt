/*
 * Registers a commentator service, or edits one, from a form with name, phone, city, fee and
 * experience fields and a cropped profile photo. In create mode the form is prefilled from the
 * signed-in user. In edit mode, set by the is_tournament_edit extra, getServiceDetailsApi loads
 * the service and setData fills the form and sets commentatorModel, which makes Done call
 * updateCommentator instead of addCommentator. After either save succeeds, uploadCoachProfilePic
 * sends a locally picked photo against the service id, then showAltertOnSuccess finishes or opens
 * the service profile. Cities come from the local database; when none are cached, a metadata sync
 * job is queued and SyncReceiver rebuilds the city list once its broadcast arrives, with onPause
 * and onResume dropping and restoring that registration.
 */
package com.norvirex.norvirex.booking

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.AddUmpireRequest
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddCommentatorBinding
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.User
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCropMulti
import java.io.File
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnPhotoSelect so the chooser opened by selectImage reports the user's choice back
 * through onCameraClick or onGalleryClick.
 */
class AddCommentatorActivityKt : BaseActivity(), OnPhotoSelect {
    var progressDialog: ProgressDialog? = null
    /**
     * Filled by setAdapterForCityTown from the local database; the suggestion click handler
     * searches it by name to set cityId.
     */
    internal lateinit var cities: ArrayList<City>
    /**
     * Set from the loaded service in setData; updateCommentator reads the id from commentatorModel
     * instead.
     */
    var commentatorId = 0
    /**
     * True only when the launching intent carries is_tournament_edit as true; it changes the
     * title, triggers the details load, alters the photo checks in validate and picks the edit
     * branch of the success path.
     */
    var isEdit = false
    /**
     * In edit mode read from the ecosystemId extra, or -1 when the extras are null. After a create
     * it is overwritten with the service_id from the response.
     */
    var serviceId = 0
    /**
     * Stays 0 until a suggestion is clicked, the user's city is prefilled or the service is
     * loaded. validate rejects 0, so typing a city name without picking a suggestion fails.
     */
    var cityId = 0
    /**
     * Holds either the local path of a cropped photo or, after setData, the server's profile photo
     * value; uploadCoachProfilePic uploads nothing when it contains http.
     */
    var imagePath: String? = null
    /**
     * Created by initPicker in onCreate and force-unwrapped in every later callback, so initPicker
     * must run before any of them.
     */
    var mImageFileSelector: ImageFileSelector? = null
    var mCurrentSelectFile: File? = null
    /**
     * Non-null only while registered with LocalBroadcastManager; the null checks keep it from
     * being registered twice.
     */
    var receiver: SyncReceiver? = null
    /**
     * Lets onRequestPermissionsResult tell the camera answer apart from permission requests made
     * by the image selector.
     */
    val REQUEST_CAMERA = 23
    /**
     * Phone length bounds, 10 and 10 by default, replaced in onCreate by the country's values.
     * maxLength also caps typing through a LengthFilter.
     */
    var maxLength = 10
    var minLength = 10
    lateinit var binding: ActivityAddCommentatorBinding
    /**
     * Non-null only after getServiceDetailsApi succeeds; its presence, not isEdit, picks update
     * over create when Done is pressed.
     */
    var commentatorModel: BookGroundModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddCommentatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0.0f
        title = getString(R.string.title_add_commentator)
        // Without a current user the lookup falls back to country id 1, so the length query always
        // has an id.
        val countryId = if (NorviRex.getApp().currentUser != null) {
            NorviRex.getApp().currentUser!!.countryId
        } else {
            1
        }
        // If no country row is found, the 10 and 10 defaults stay.
        val country = NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(countryId)
        if (country != null) {
            maxLength = country.mobileMaxLength
            minLength = country.mobileMinLength
        }
        // Typing stops at maxLength characters; numbers that are too short are caught later by
        // validate against minLength.
        val FilterArray = arrayOfNulls<InputFilter>(1)
        FilterArray[0] = InputFilter.LengthFilter(maxLength)
        binding.etPhoneNumber.setFilters(FilterArray)
        // Must run before setAdapterForCityTown or any photo or state callback, all of which
        // unwrap mImageFileSelector.
        initPicker()
        setAdapterForCityTown()

        // Both extras are read only when the flag key exists; otherwise the create-mode values
        // false and 0 stay.
        if (intent.hasExtra("is_tournament_edit")) {
            isEdit = if (intent.extras != null) intent.extras!!.getBoolean("is_tournament_edit") else false
            serviceId = if (intent.extras != null) intent.extras!!.getInt("ecosystemId") else -1
        }
        if (isEdit) {
            title = getString(R.string.my_commentator_profile)
            // The load runs asynchronously, and setData later overwrites whatever the form holds.
            getServiceDetailsApi()
        }

        binding.tvAddPhoto.setOnClickListener { v: View? -> selectImage() }
        binding.imgVPlayerProfilePicture.setOnClickListener { v: View? -> selectImage() }
        // Validation gates both the save and the analytics event. In edit mode Done calls
        // addCommentator until the details load has set commentatorModel.
        binding.btnDone.setOnClickListener { view: View? ->
            if (validate()) {
                if (commentatorModel == null) {
                    addCommentator()
                } else {
                    updateCommentator()
                }
                // Analytics failures are caught and printed, so they cannot interrupt a save that
                // has already been sent.
                try {
                    FirebaseHelper.getInstance(this@AddCommentatorActivityKt)
                        .logEvent("ecosystem_register_next_click", "tabName", "COMMENTATOR")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        // Closes the screen without saving and logs a cancel event.
        binding.btnSaveAndAdd.setOnClickListener { view: View? ->
            finish()
            try {
                FirebaseHelper.getInstance(this@AddCommentatorActivityKt)
                    .logEvent("ecosystem_register_cancel_click", "tabName", "COMMENTATOR")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // After disableMobileInput the field is unfocusable but still clickable, so a tap lands
        // here and shows a notice instead of opening the keyboard.
        binding.etPhoneNumber.setOnClickListener {
            Utils.hideSoftKeyboard(this)
            CommonUtilsKt.showBottomErrorBarWithAction(
                this,
                getString(R.string.warning_not_allowed_to_edit_this_mobile_number),
                getString(R.string.ok)
            )
        }


        // Prefill only applies to a signed-in user creating a service, since setData fills the
        // form in edit mode. The number is locked only when the user has one.
        if (!NorviRex.getApp().isGuestUser() && !isEdit) {
            val user: User = NorviRex.getApp().currentUser
            binding.edtPlayerName.setText(user.name)
            binding.etPhoneNumber.setText(user.mobile)
            if (!Utils.isEmptyString(user.mobile)) {
                disableMobileInput()
            }
            // Set directly because the prefilled text never goes through a suggestion click.
            cityId = user.cityId
            binding.atCity.setText(NorviRex.getApp().database.getCityFromId(user.cityId))
        }
    }

    /**
     * Lets the selector recover its pending capture state after the activity is recreated.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mImageFileSelector!!.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Pairs with onRestoreInstanceState and saves the selector's state into the same bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mImageFileSelector!!.onSaveInstanceState(outState)
    }

    /**
     * Reached only once camera permission is held, from checkCameraPermission or the permission
     * result. Output is capped at 1000 by 1000.
     */
    internal fun takePicture() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this)
    }

    /**
     * A picked or captured file goes straight to Utils.startCrop with a 1:1 ratio, and the crop
     * result returns through onActivityResult. An empty path shows the same error bar as onError.
     */
    private fun initPicker() {
        mImageFileSelector = ImageFileSelector(this).apply {
            setCallback(object : ImageFileSelector.Callback {
                override fun onSuccess(file: String) {
                    if (!Utils.isEmptyString(file)) {
                        mCurrentSelectFile = File(file)
                        Logger.e("mCurrentSelectFile ", "- $mCurrentSelectFile")
                        val list: ArrayList<String?> = ArrayList<String?>()
                        list.add(file)
                        Utils.startCrop(this@AddCommentatorActivityKt, list, 1f, 1f)
                    } else {
                        CommonUtilsKt.showBottomErrorBar(this@AddCommentatorActivityKt, "select image file error")
                    }
                }

                override fun onError() {
                    CommonUtilsKt.showBottomErrorBar(this@AddCommentatorActivityKt, "select image file error")
                }
            })
        }
    }

    /**
     * The video and multi-photo options do nothing on this screen.
     */
    override fun onVideoClick() {}
    override fun onMultiPhotoClick() {}
    override fun onCameraClick() {
        checkCameraPermission()
    }

    /**
     * The gallery path does not check camera permission; any permission the selector requests
     * comes back through the fallback branch of onRequestPermissionsResult.
     */
    override fun onGalleryClick() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.selectImage(this)
    }

    /**
     * Shows an explanation dialog first. The system request is made only when the clicked view is
     * btnAction; any other view id does nothing here.
     */
    private fun requestCameraPermission() {
        Utils.showNewPermission(this, R.drawable.camera_graphic,
            getString(R.string.permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.im_ok),
            getString(R.string.not_now),
            { v: View ->
                if (v.id == R.id.btnAction) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
                }
            }, false)
    }

    /**
     * The camera counts as granted only when exactly one result comes back and it is granted.
     * Every other request code is handed to the image selector.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                CommonUtilsKt.showBottomErrorBar(this, "You need to grant camera permission to use camera")
            }
        } else {
            mImageFileSelector!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Asks for permission only when it is missing; otherwise the camera opens at once.
     */
    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    /**
     * Makes the number read-only: not focusable and with no input type, so no keyboard shows. It
     * stays clickable so the warning listener in onCreate still fires, and gray text marks it as
     * locked.
     */
    fun disableMobileInput() {
        binding.etPhoneNumber.setFocusable(false)
        binding.etPhoneNumber.inputType = InputType.TYPE_NULL
        binding.etPhoneNumber.setClickable(true)
        binding.etPhoneNumber.setTextColor(ContextCompat.getColor(this, R.color.grayscale40))
    }

    /**
     * Opens the chooser, whose options come back through the OnPhotoSelect callbacks.
     */
    private fun selectImage() {
        Utils.selectImage(this, this, false, getString(R.string.title_select_photo))
    }

    /**
     * Results other than RESULT_OK, such as a cancelled crop or capture, are ignored, including
     * those meant for the selector.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // result of the crop screen
            if (requestCode == 609) {
                Logger.d("DATA CROPER")
                val output = UCropMulti.getOutput(data!!)
                if (output != null) {
                    // If several crop results come back, imagePath keeps the last one.
                    for (cutInfo in output) {
                        imagePath = cutInfo.cutPath
                        Utils.setImageFromUrl(this, cutInfo.cutPath,
                            binding.imgVPlayerProfilePicture, true, true, -1, true, File(imagePath), "", "")
                    }
                }
            } else {
                // Other request codes go to the selector, which then calls onSuccess or onError in
                // initPicker.
                mImageFileSelector!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Has two paths. With no cached cities, it resets the stored sync_date_time to 0, queues the
     * metadata job, shows a progress dialog and listens for intent_action_metadata_sync. With
     * cities, it builds the autocomplete adapter.
     */
    fun setAdapterForCityTown() {
        cities = NorviRex.getApp().database.getCities()
        if (cities.size == 0) {
            val pref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            pref!!.putLong("sync_date_time", 0L)
            val intent = Intent(this, MetaDataIntentJobService::class.java)
            MetaDataIntentJobService.enqueueWork(this, intent)
            progressDialog = Utils.showProgress(
                this, getString(R.string.loadin_meta_data), false
            )
            if (receiver == null) {
                receiver = SyncReceiver()
                LocalBroadcastManager.getInstance(this).registerReceiver(
                    receiver!!,
                    IntentFilter("intent_action_metadata_sync")
                )
            }
        } else {
            // Names are copied in the same order as cities.
            val arrayList = arrayOfNulls<String>(cities.size)
            for (i in cities.indices) {
                arrayList[i] = cities[i].cityName
            }
            val adapter =
                ArrayAdapter(this, R.layout.raw_autocomplete_city_item, arrayList)
            // Suggestions appear after two typed characters.
            binding.atCity.threshold = 2
            binding.atCity.setAdapter(adapter)
            // Because the adapter filters as the user types, position indexes the filtered list,
            // not cities. The handler therefore compares the clicked text with each city name,
            // ignoring case, and takes the first match.
            binding.atCity.setOnItemClickListener { parent, view, position, id ->
                for (c in cities) {
                    if (adapter.getItem(position)!!.equals(c.cityName, ignoreCase = true)) {
                        cityId = c.pkCityId
                        break
                    }
                }
            }
        }
    }

    /**
     * Unregisters whenever the screen leaves the foreground, so a broadcast sent while paused is
     * missed; onResume covers that case.
     */
    override fun onPause() {
        super.onPause()
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    /**
     * Acts only while the sync dialog is still showing and no receiver is registered. If cities
     * are still missing it listens again; if the sync finished while paused, it closes the dialog
     * and builds the list directly.
     */
    override fun onResume() {
        super.onResume()
        if (receiver == null && progressDialog?.isShowing == true) {
            if (NorviRex.getApp().database.getCities().size == 0) {
                receiver = SyncReceiver()
                LocalBroadcastManager.getInstance(this).registerReceiver(
                    receiver!!,
                    IntentFilter("intent_action_metadata_sync")
                )
            } else {
                progressDialog?.dismiss()
                setAdapterForCityTown()
            }
        }
    }

    /**
     * Inner class so it can reach the dialog and rebuild the list; broadcasts are ignored once the
     * activity is finishing. If the table is still empty, setAdapterForCityTown queues the job
     * again and shows a new dialog while this receiver stays registered.
     */
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isFinishing) {
                if (progressDialog != null) {
                    progressDialog?.dismiss()
                }
                setAdapterForCityTown()
            }
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing an error either on
     * the field's input layout or in a bottom bar. The order is photo, name, phone format, phone
     * length, city text, picked city, per-match fee, per-day fee, the fee ranges, and the photo
     * again.
     */
    private fun validate(): Boolean {
        Utils.hideSoftKeyboard(this)
        if (Utils.isEmptyString(imagePath) && !isEdit) {
            CommonUtilsKt.showBottomErrorBar(
                this, "",
                getString(R.string.error_Please_add_profile_photo)
            )
            return false
        } else if (Utils.isEmptyString(imagePath) && isEdit) {
            if (commentatorModel != null && commentatorModel!!.profilePhoto != null
                && commentatorModel!!.profilePhoto.contains("default")
            ) {
                CommonUtilsKt.showBottomErrorBar(
                    this,
                    getString(R.string.error_Please_add_profile_photo)
                )
                return false
            }
        }
        if (TextUtils.isEmpty(binding.edtPlayerName.text.toString().trim { it <= ' ' })) {
            binding.inputPlayerName.error = getString(R.string.error_please_enter_name)
            binding.edtPlayerName.requestFocus()
            return false
        } else if (!Utils.isNameValid(binding.edtPlayerName.text.toString().trim { it <= ' ' })) {
            binding.inputPlayerName.error = getString(R.string.error_please_valid_name)
            binding.edtPlayerName.requestFocus()
            return false
        } else if (!Utils.isValidMobileNumber(binding.etPhoneNumber.text.toString())) {
            binding.ilPhoneNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        } else if (binding.etPhoneNumber.text.toString().trim { it <= ' ' }.length <= maxLength
            && binding.etPhoneNumber.text.toString().trim { it <= ' ' }.length >= minLength
        ) {
            if (TextUtils.isEmpty(binding.atCity.text.toString().trim { it <= ' ' })) {
                binding.ilCity.error = getString(R.string.error_Please_enter_city_town)
                binding.atCity.requestFocus()
                return false
            } else if (cityId == 0) {
                CommonUtilsKt.showBottomErrorBar(
                    this, "",
                    getString(R.string.error_Please_enter_valid_city_town)
                )
                return false
            } else if (TextUtils.isEmpty(binding.edtMonths.text.toString().trim { it <= ' ' })) {
                CommonUtilsKt.showBottomErrorBar(
                    this, "",
                    getString(R.string.error_Please_enter_fee_match)
                )
                return false
            } else if (TextUtils.isEmpty(binding.edtDay.text.toString().trim { it <= ' ' })) {
                CommonUtilsKt.showBottomErrorBar(
                    this, "",
                    getString(R.string.error_Please_enter_fee_day)
                )
                return false
            } else {
                //check from country and match per amount and day
                if ((NorviRex.getApp().currentUser?.countryId ?: 1) == 1) {
                    // The accepted ranges are 99 to 9999 per match and 500 to 9999 per day, and
                    // per day must be greater than per match. For example, 500 and 500 fail the
                    // last check, while 499 and 500 pass.
                    if (binding.edtMonths.text.toString().toInt() < 99) {
                        var msg = getString(R.string.error_per_match_should_not_be_greater_than_9999)
                        CommonUtilsKt.showBottomErrorBar(this, "", msg)
                        return false
                    }
                    if (binding.edtMonths.text.toString().toInt() > 9999) {
                        var msg = getString(R.string.error_per_match_should_not_be_greater_than_9999)
                        CommonUtilsKt.showBottomErrorBar(this, "", msg)
                        return false
                    }
                    if (binding.edtDay.text.toString().toInt() < 500) {
                        var msg = getString(R.string.error_per_day_should_not_be_greater_than_9999)
                        CommonUtilsKt.showBottomErrorBar(this, "", msg)
                        return false
                    }
                    if (binding.edtDay.text.toString().toInt() > 9999) {
                        var msg = getString(R.string.error_per_day_should_not_be_greater_than_9999)
                        CommonUtilsKt.showBottomErrorBar(this, "", msg)
                        return false
                    }
                    if (binding.edtDay.text.toString().toInt() <= binding.edtMonths.text.toString().toInt()) {
                        var msg = getString(R.string.error_per_day_should_not_be_less_than_per_match)
                        CommonUtilsKt.showBottomErrorBar(this, "", msg)
                        return false
                    }
                }
                // Passes for any non-empty path in create mode, and in edit mode only when the
                // path does not contain default.
                return if (!Utils.isEmptyString(imagePath) && (!isEdit || !imagePath!!.contains("default"))) {
                    true
                } else {
                    CommonUtilsKt.showBottomErrorBar(
                        this, "",
                        getString(R.string.error_Please_add_profile_photo)
                    )
                    false
                }
            }
        } else {
            binding.ilPhoneNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        }
    }

    /**
     * Builds the create request with service id 0 and a trailing 3, passed as they stand; the text
     * fields are sent as raw strings. The matches and experience fields are never checked by
     * validate.
     */
    fun addCommentator() {
        val commentatorRequest = AddUmpireRequest(
            binding.edtPlayerName.text.toString(), cityId, 0,
            binding.etPhoneNumber.text.toString(), binding.edtMatches.text.toString(),
            binding.edtMonths.text.toString(), binding.edtDay.text.toString(),
            binding.edtExp.text.toString(), 3
        )
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("create_scorer", NorviRex.apiClient.addUmpire(
            Utils.udid(this), NorviRex.getApp().accessToken, commentatorRequest),
            object : CallbackAdapter() {

                override fun onApiResponse(error: ErrorResponse?, response:BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    if (error!=null) {
                        val msg = error.getMessage()
                        CommonUtilsKt.showBottomErrorBar(this@AddCommentatorActivityKt, "", msg)
                    } else {
                        val jsonObject: JSONObject = response?.getJsonObject()!!
                        Logger.d("Response$jsonObject")
                        // optInt returns 0 when service_id is missing. The profile opened on
                        // success shows this service.
                        serviceId = jsonObject.optInt("service_id")
                        // With no path the photo step is skipped; otherwise uploadCoachProfilePic
                        // decides whether an upload is needed.
                        if (Utils.isEmptyString(imagePath)) {
                            showAltertOnSuccess()
                        } else {
                            uploadCoachProfilePic(serviceId)
                        }
                    }
                }
            })
    }

    /**
     * In edit mode it returns RESULT_OK to the caller and closes. In create mode it shows a toast
     * and opens ServicesProfileActivity for serviceId, without finishing this screen.
     */
    fun showAltertOnSuccess() {
        if (isEdit) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            Utils.showToast(this,
                getString(R.string.success_service_add_msg),
                2,
                false)
            val intent = Intent(this, ServicesProfileActivity::class.java)
            intent.putExtra("ecosystemId", serviceId)
            intent.putExtra("extra_user_id", NorviRex.getApp().currentUser.getUserId())
            startActivity(intent)
        }
    }

    /**
     * A path containing http counts as an already hosted photo, so no upload happens and the flow
     * ends the same way as showAltertOnSuccess. Any other path is sent as a multipart file tied to
     * the given serviceId.
     */
    fun uploadCoachProfilePic(serviceId: Int) {
        if (imagePath != null && imagePath!!.contains("http")) {
            if (isEdit) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                showAltertOnSuccess()
            }
        } else {
            val body = ProgressRequestBody.createMultipartBodyPart(File(imagePath), null)
            val progressDialog = Utils.showProgress(this@AddCommentatorActivityKt, true)
            var accessToken: String? = null
            // Guests send a null token; signed-in users send their own.
            if (!NorviRex.getApp().isGuestUser) {
                accessToken = NorviRex.getApp().currentUser.accessToken
            }
            ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(
                Utils.udid(this@AddCommentatorActivityKt), accessToken, null, null,
                null, null, null, serviceId,
                null, null, null, null, null, null, body
            ),
                object : CallbackAdapter() {

                    override fun onApiResponse(error: ErrorResponse?, response:BaseResponse?) {
                        Utils.hideProgress(progressDialog)
                        if (error!=null) {
                            Logger.d("err $error")
                            val msg: String? = error.getMessage()
                            CommonUtilsKt.showBottomErrorBar(this@AddCommentatorActivityKt, "", msg)
                        } else {

                            // The data is cast only so it can be logged; the success path does not
                            // read it.
                            val json = response!!.getData() as JsonObject
                            Logger.d("JSON $json")
                            showAltertOnSuccess()
                        }
                    }
                })
        }
    }

    /**
     * Fetches the service for serviceId, passing -1, 1 and null as they stand, and builds
     * commentatorModel from the JSON. An API error only shows a bar and leaves the model null.
     */
    fun getServiceDetailsApi() {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getServicesDetails", NorviRex.apiClient.getServicesDetails(
            Utils.udid(this), NorviRex.getApp().accessToken, serviceId, -1,1,null
        ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response:BaseResponse?) {
                    if (error!=null) {
                        Utils.hideProgress(progressDialog)
                        Logger.d("err $error")
                        val msg: String? = error.getMessage()
                        CommonUtilsKt.showBottomErrorBar(this@AddCommentatorActivityKt, msg)
                    } else {
                        // The Gson object is reparsed through its string form into an org.json
                        // JSONObject, which is the type setCommentatorData receives.
                        val json = response!!.getData() as JsonObject
                        Utils.hideProgress(progressDialog)
                        try {
                            val body = JSONObject(json.toString())
                            Logger.d("getServicesDetails $body")
                            // The model is assigned before parsing, so an exception inside
                            // setCommentatorData leaves a non-null, partly filled model and
                            // setData is never called.
                            commentatorModel= BookGroundModel()
                            commentatorModel!!.setCommentatorData(body)
                            setData()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * The up arrow closes the screen without saving; the item is still passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Utils.hideSoftKeyboard(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Copies the loaded fields into the form and locks the phone number. imagePath is set to the
     * server's photo value, so an unchanged photo reaches uploadCoachProfilePic, which uploads
     * only when that value lacks http.
     */
    fun setData() {
        binding.edtPlayerName.setText(commentatorModel!!.name)
        binding.atCity.setText(commentatorModel!!.cityName)
        cityId = commentatorModel!!.cityId
        commentatorId = commentatorModel!!.serviceId
        binding.etPhoneNumber.setText(commentatorModel!!.getpMobile())
        disableMobileInput()
        binding.edtMatches.setText(commentatorModel!!.matchCount)
        binding.edtMonths.setText(commentatorModel!!.pricePerMatch)
        binding.edtDay.setText(commentatorModel!!.pricePerDay)
        binding.edtExp.setText(commentatorModel!!.experience)
        Utils.setImageFromUrl(
            this, commentatorModel!!.profilePhoto,
            binding.imgVPlayerProfilePicture, false, false,
            -1, false, null, "s", "services_media/"
        )
        imagePath = commentatorModel!!.profilePhoto
    }

    /**
     * Sends the same request as addCommentator but with the loaded service id, so it needs
     * commentatorModel. Done calls it only when the model exists.
     */
    fun updateCommentator() {
        val coachRequest = AddUmpireRequest(
            binding.edtPlayerName.text.toString(), cityId, commentatorModel!!.serviceId,
            binding.etPhoneNumber.text.toString(), binding.edtMatches.text.toString(),
            binding.edtMonths.text.toString(), binding.edtDay.text.toString(),
            binding.edtExp.text.toString(), 3
        )
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("update_scorer", NorviRex.apiClient.updateUmpire(
            Utils.udid(this), NorviRex.getApp().accessToken, coachRequest),
            object : CallbackAdapter(){

                override fun onApiResponse(error: ErrorResponse?, response:BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    if (error!=null) {
                        val msg: String? = error.getMessage()
                        CommonUtilsKt.showBottomErrorBar(this@AddCommentatorActivityKt, "", msg)
                    } else {
                        val json: JSONObject? = response?.getJsonObject()
                        Logger.d("Response$json")
                        // optString yields an empty string when message is missing, so the success
                        // bar may show no text.
                        val message: String = json!!.optString("message")
                        CommonUtilsKt.showBottomSuccessBar(this@AddCommentatorActivityKt,message)
                        if (Utils.isEmptyString(imagePath)) {
                            showAltertOnSuccess()
                        } else {
                            // Uses the loaded service id, not serviceId, so the photo is attached
                            // to the service that was just updated.
                            uploadCoachProfilePic(commentatorModel!!.serviceId)
                        }
                    }
                }
            })
    }
}
