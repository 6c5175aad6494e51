/*
 * A form screen that registers, or in edit mode updates, an official's service profile. The
 * profile holds name, city, mobile number, fees, experience and a profile photo. City suggestions
 * come from the local database; when that table is empty, a metadata sync job is enqueued and the
 * screen waits for a local broadcast. A photo travels from the OnPhotoSelect callbacks through
 * ImageFileSelector, then a square uCrop step, into imagePath. The done button runs validate, then
 * addScorer or updateScorer depending on whether scorerModel was loaded. After that comes
 * uploadCoachProfilePic for a local image, then showAltertOnSuccess.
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
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomErrorBarWithAction
import com.norvirex.android.util.showBottomSuccessBar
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
import com.norvirex.norvirex.databinding.ActivityAddScorerBinding
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Country
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCropMulti
import java.io.File
import org.json.JSONException
import org.json.JSONObject

/**
 * Open so that a subclass can override serviceType and addTitle to reuse the whole form. It
 * implements OnPhotoSelect and passes itself to Utils.selectImage, so the camera and gallery
 * choices come back to this class.
 */
open class AddScorerActivityKt : BaseActivity(), OnPhotoSelect {
    /** The official this form registers: 2 a scorer (the umpire form gives 1), and its title. */
    protected open val serviceType = 2
    protected open val addTitle = R.string.add_scorer

    /**
     * Request code for the camera permission. onRequestPermissionsResult handles only this code
     * itself and hands every other code to ImageFileSelector.
     */
    val REQUEST_CAMERA = 23

    /**
     * Filled by setAdapterForCityTown from the local database. The city click listener searches it
     * to turn the chosen name into a pkCityId.
     */
    internal lateinit var cities: ArrayList<City>
    private lateinit var binding: ActivityAddScorerBinding
    private var mImageFileSelector: ImageFileSelector? = null
    /**
     * Either the local crop output path or, in edit mode, the remote photo URL copied in setData.
     * validate rejects it when empty, and uploadCoachProfilePic skips the upload when it contains
     * "http".
     */
    private var imagePath: String? = null
    private var mCurrentSelectFile: File? = null
    /**
     * Progress shown while metadata syncs. It is dismissed by SyncReceiver, or by onResume if the
     * broadcast arrived while paused.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * 0 means no city has been resolved yet, and validate rejects 0. It is set by picking a
     * suggestion, by setData, or from the logged-in user's account; typing a name without picking
     * a suggestion leaves it unchanged.
     */
    private var cityId = 0
    /**
     * Non-null only while registered with LocalBroadcastManager. onPause unregisters it and sets
     * it back to null.
     */
    private var receiver: SyncReceiver? = null
    private var isEdit = false
    /**
     * Null in add mode; set by getServiceDetailsApi after a successful parse. The done button
     * calls updateScorer instead of addScorer whenever it is non-null.
     */
    var scorerModel: BookGroundModel? = null
    var scorerId = 0
    /**
     * In edit mode it comes from the "ecosystemId" extra. After a create it is replaced by the
     * returned service_id, which showAltertOnSuccess passes to ServicesProfileActivity.
     */
    internal var serviceId = 0
    /**
     * Both lengths default to 10 and are replaced by the user's country limits in onCreate.
     * maxLength also becomes the phone field's LengthFilter.
     */
    var maxLength = 10
    var minLength = 10

    /**
     * Handles the "intent_action_metadata_sync" broadcast. It re-reads the city table; if the
     * table is still empty, another sync is enqueued but the existing registration is kept,
     * because receiver is non-null.
     */
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isFinishing) {
                return
            }
            progressDialog?.dismiss()
            setAdapterForCityTown()
        }
    }

    /**
     * Turns the phone field read-only but still clickable, so the click listener set in onCreate
     * can explain why it can't be edited. Grey text marks it as locked.
     */
    private fun disableMobileInput() {
        binding.etPhoneNumber.isFocusable = false
        binding.etPhoneNumber.inputType = InputType.TYPE_NULL
        binding.etPhoneNumber.isClickable = true
        binding.etPhoneNumber.setTextColor(ContextCompat.getColor(this, R.color.grayscale40))
    }

    /**
     * Loads the existing profile for serviceId. On error it hides the progress and shows the
     * server message. On success it parses the data into a BookGroundModel and fills the form
     * through setData; parse failures are only logged.
     */
    private fun getServiceDetailsApi() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getServicesDetails",
            NorviRex.apiClient.getServicesDetails(Utils.udid(this),
                NorviRex.getApp().accessToken,
                serviceId, -1, 1, null),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    err?.let {
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        showBottomErrorBar(this@AddScorerActivityKt, err.message)
                        return
                    }

                    // The progress is hidden before parsing, so it closes whether parsing succeeds
                    // or throws.
                    val jsonObject1 = response!!.data as JsonObject
                    Utils.hideProgress(dialog)

                    try {
                        val jsonObject = JSONObject(jsonObject1.toString())
                        Logger.d("getServicesDetails $jsonObject")

                        // scorerModel is assigned only after parsing succeeds. If setScorerData
                        // throws, scorerModel stays null and the form is not filled.
                        val model = BookGroundModel()
                        model.setScorerData(jsonObject)
                        scorerModel = model

                        setData()

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Must run before any picker result arrives. A chosen file is wrapped in a one-item list and
     * sent to a 1:1 crop, whose result returns to onActivityResult under
     * UCropMulti.REQUEST_MULTI_CROP. An empty path is treated like onError.
     */
    private fun initPicker() {
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector?.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!Utils.isEmptyString(file)) {
                    mCurrentSelectFile = File(file)
                    Logger.e("mCurrentSelectFile ", "- $mCurrentSelectFile")
                    val list = ArrayList<String>()
                    list.add(file)
                    Utils.startCrop(this@AddScorerActivityKt, list, 1f, 1f)
                } else {
                    showBottomErrorBar(this@AddScorerActivityKt, "select image file error")
                }
            }

            override fun onError() {
                showBottomErrorBar(this@AddScorerActivityKt, "select image file error")
            }
        })
    }

    /**
     * Shows an explanation dialog first. Only the btnAction button triggers the system request,
     * and its answer arrives in onRequestPermissionsResult with REQUEST_CAMERA.
     */
    private fun requestCameraPermission() {
        val clickListener = View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA),
                    REQUEST_CAMERA)
            }
        }
        Utils.showNewPermission(this, R.drawable.camera_graphic,
            getString(R.string.permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.im_ok), getString(R.string.not_now), clickListener, false)
    }

    private fun selectImage() {
        Utils.selectImage(this, this, false, getString(R.string.title_select_photo))
    }

    /**
     * Two paths. If the city table is empty, it resets the sync_date_time preference to 0,
     * enqueues MetaDataIntentJobService, shows a non-cancelable progress and registers
     * SyncReceiver once. Otherwise it binds the city names to the autocomplete field.
     */
    private fun setAdapterForCityTown() {
        cities = NorviRex.getApp().database.cities
        if (cities.size == 0) {
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putLong("sync_date_time", 0)
            val intent = Intent(this, MetaDataIntentJobService::class.java)
            MetaDataIntentJobService.enqueueWork(this, intent)

            progressDialog =
                Utils.showProgress(this, getString(R.string.loadin_meta_data), false)

            if (receiver == null) {
                receiver = SyncReceiver()
                val bManager = LocalBroadcastManager.getInstance(this)
                bManager.registerReceiver(receiver!!, IntentFilter("intent_action_metadata_sync"))
            }
        } else {
            val cityNameList = cities.map { it.cityName }
            val adapter = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, cityNameList)
            // Suggestions appear after two typed characters.
            binding.atCity.threshold = 2
            binding.atCity.setAdapter(adapter)

            binding.atCity.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    for (city in cities) {
                        if (adapter.getItem(position)!!.equals(city.cityName, true)) {
                            cityId = city.pkCityId
                            break
                        }
                    }
                }
        }
    }

    /**
     * Requires scorerModel to be non-null. Note that edtMonths receives pricePerMatch and edtDay
     * receives pricePerDay, matching how validate and the requests read them. The phone is locked,
     * and imagePath takes the remote photo URL, so validate passes and uploadCoachProfilePic skips
     * the upload.
     */
    fun setData() {
        binding.edtPlayerName.setText(scorerModel!!.name)
        binding.atCity.setText(scorerModel!!.cityName)
        cityId = scorerModel!!.cityId
        scorerId = scorerModel!!.serviceId
        binding.etPhoneNumber.setText(scorerModel!!.getpMobile())
        disableMobileInput()
        binding.edtMatches.setText(scorerModel!!.matchCount)
        binding.edtMonths.setText(scorerModel!!.pricePerMatch)
        binding.edtDay.setText(scorerModel!!.pricePerDay)
        binding.edtExp.setText(scorerModel!!.experience)

        Utils.setImageFromUrl(this,
            scorerModel!!.profilePhoto,
            binding.imgVPlayerProfilePicture,
            false,
            false,
            -1,
            false,
            null,
            "s",
            "services_media/")

        imagePath = scorerModel?.profilePhoto
    }

    /**
     * The camera path goes through the permission check; the gallery path does not.
     */
    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onVideoClick() {
    }

    override fun onGalleryClick() {
        // Caps the selected image at 1000 by 1000 before the crop step.
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.selectImage(this)
    }

    override fun onMultiPhotoClick() {
    }

    /**
     * Order matters here. The picker is created before any result can arrive, the city data is
     * loaded, and the edit extras are read before deciding between fetching the profile and
     * prefilling from the account.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        binding = ActivityAddScorerBinding.inflate(layoutInflater)
        val contentView = binding.root
        setContentView(contentView)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f

        title = getString(addTitle)

        // Falls back to country id 1 when there is no current user. With no country row, the
        // 10-digit defaults stay.
        val userCountryId = NorviRex.getApp().currentUser?.countryId ?: 1
        val country: Country? =
            NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(userCountryId)
        country?.let {
            maxLength = country.mobileMaxLength
            minLength = country.mobileMinLength
        }

        // Replaces any filters set by the layout with a single length cap.
        val FilterArray = arrayOfNulls<InputFilter>(1)
        FilterArray[0] = InputFilter.LengthFilter(maxLength)
        binding.etPhoneNumber.filters = FilterArray

        initPicker()
        setAdapterForCityTown()
        if (intent.hasExtra("is_tournament_edit")) {
            isEdit = intent.extras?.getBoolean("is_tournament_edit") ?: false
            // -1 is used only when the extras bundle is null.
            serviceId = intent.extras?.getInt("ecosystemId") ?: -1
        }

        if (isEdit) {
            title = getString(R.string.my_scorer_profile)
            getServiceDetailsApi()
        }

        binding.tvAddPhoto.setOnClickListener { selectImage() }
        binding.imgVPlayerProfilePicture.setOnClickListener { selectImage() }
        // The analytics event is logged only after validation passes, before the API result is
        // known. Firebase exceptions are swallowed so they can't block saving.
        binding.btnDone.setOnClickListener {
            if (validate()) {
                if (scorerModel == null) {
                    addScorer()
                } else {
                    updateScorer()
                }

                try {
                    val firebaseHelper = FirebaseHelper.getInstance(this)
                    firebaseHelper.logEvent("ecosystem_register_next_click",
                        "tabName",
                        "SCORER")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Acts as cancel: it closes the screen without saving and logs a separate event.
        binding.btnSaveAndAdd.setOnClickListener {
            finish()
            try {
                val firebaseHelper = FirebaseHelper.getInstance(this)
                firebaseHelper.logEvent("ecosystem_register_cancel_click",
                    "tabName",
                    "SCORER")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Reached when disableMobileInput has made the field read-only. It hides the keyboard and
        // shows a warning with an OK action.
        binding.etPhoneNumber.setOnClickListener {
            Utils.hideSoftKeyboard(this)
            val msg = getString(R.string.warning_not_allowed_to_edit_this_mobile_number)
            val btn = getString(R.string.ok)
            showBottomErrorBarWithAction(this, msg, btn)
        }

        // For a logged-in user adding a new profile, the name, mobile and city are prefilled from
        // the account. The phone is locked only if the account has a mobile number, and cityId is
        // set so validate passes without picking a suggestion.
        if (!NorviRex.getApp().isGuestUser && !isEdit) {
            val user = NorviRex.getApp().currentUser
            binding.edtPlayerName.setText(user?.name)
            binding.etPhoneNumber.setText(user?.mobile)

            if (!Utils.isEmptyString(user.mobile)) {
                disableMobileInput()
            }

            cityId = user.cityId

            binding.atCity.setText(NorviRex.getApp().database.getCityFromId(user.cityId))
        }
    }

    /**
     * Checks run in this order and stop at the first failure, so only one error is shown at a
     * time. Field errors appear on the input layouts; the others appear in a bottom bar.
     */
    private fun validate(): Boolean {
        Utils.hideSoftKeyboard(this)

        if (Utils.isEmptyString(imagePath) && !isEdit) {
            showBottomErrorBar(this,
                "",
                getString(R.string.error_Please_add_profile_photo))
            return false
        }

        // In edit mode with no new image, a server default photo still counts as missing.
        if (Utils.isEmptyString(imagePath) && isEdit && scorerModel?.profilePhoto?.contains("default") == true) {
            showBottomErrorBar(this,
                getString(R.string.error_Please_add_profile_photo))
            return false
        }

        // Trimming removes every character at or below a space, including control characters.
        val name = binding.edtPlayerName.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(name)) {
            binding.inputPlayerName.error = getString(R.string.error_please_enter_name)
            binding.edtPlayerName.requestFocus()
            return false
        }

        if (!Utils.isNameValid(name)) {
            binding.inputPlayerName.error = getString(R.string.error_please_valid_name)
            binding.edtPlayerName.requestFocus()
            return false
        }

        if (!Utils.isValidMobileNumber(binding.etPhoneNumber.text.toString())) {
            binding.ilPhoneNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        }

        // Length must lie between minLength and maxLength. For example, with both at 10, only a
        // 10-digit number passes.
        val phone = binding.etPhoneNumber.text.toString().trim { it <= ' ' }
        if (phone.length > maxLength || phone.length < minLength) {
            binding.ilPhoneNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        }

        val city = binding.atCity.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(city)) {
            binding.ilCity.error = getString(R.string.error_Please_enter_city_town)
            binding.atCity.requestFocus()
            return false
        }

        // Catches a city typed by hand but never matched to a suggestion.
        if (cityId == 0) {
            showBottomErrorBar(this,
                "",
                getString(R.string.error_Please_enter_valid_city_town))
            return false
        }

        val perMatchFee = binding.edtMonths.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(perMatchFee)) {
            showBottomErrorBar(this,
                "",
                getString(R.string.error_Please_enter_fee_match))
            return false
        }

        val perDayFees = binding.edtDay.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(perDayFees)) {
            showBottomErrorBar(this,
                "",
                getString(R.string.error_Please_enter_fee_day))
            return false
        }

        // For country 1, fees are range-checked. Per-match must be 99 to 9999 and per-day 500 to
        // 9999, and per-day must be greater than per-match. For example, 500 and 500 fails the
        // last check, while 400 and 800 passes.
        if (NorviRex.getApp().currentUser.countryId == 1) {
            // Fee limits are applied only for country id 1

            if (binding.edtMonths.text.toString().toInt() < 99) {
                showBottomErrorBar(this,
                    "",
                    getString(R.string.error_per_match_should_not_be_greater_than_9999))
                return false
            }

            if (binding.edtMonths.text.toString().toInt() > 9999) {
                showBottomErrorBar(this,
                    "",
                    getString(R.string.error_per_match_should_not_be_greater_than_9999))
                return false
            }

            if (binding.edtDay.text.toString().toInt() < 500) {
                showBottomErrorBar(this,
                    "",
                    getString(R.string.error_per_day_should_not_be_greater_than_9999))
                return false
            }

            if (binding.edtDay.text.toString().toInt() > 9999) {
                showBottomErrorBar(this,
                    "",
                    getString(R.string.error_per_day_should_not_be_greater_than_9999))
                return false
            }

            if (binding.edtDay.text.toString().toInt() <= binding.edtMonths.text.toString()
                    .toInt()) {
                showBottomErrorBar(this,
                    "",
                    getString(R.string.error_per_day_should_not_be_less_than_per_match))
                return false
            }
        }

        // Final photo check. It rejects an empty path in either mode, and in edit mode any path
        // containing "default".
        if (Utils.isEmptyString(imagePath) || isEdit && imagePath?.contains("default") == true) {
            showBottomErrorBar(this,
                "",
                getString(R.string.error_Please_add_profile_photo))
            return false
        }

        return true
    }

    /**
     * Sends 0 as the third request argument, whereas updateScorer sends the existing service id;
     * serviceType goes last. The returned service_id (0 if absent, via optInt) keys the photo
     * upload and the profile screen.
     */
    fun addScorer() {
        val request =
            AddUmpireRequest(binding.edtPlayerName.text.toString(),
                cityId,
                0,
                binding.etPhoneNumber.text.toString(),
                binding.edtMatches.text.toString(),
                binding.edtMonths.text.toString(),
                binding.edtDay.text.toString(),
                binding.edtExp.text.toString(),
                serviceType)
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("create_scorer",
            NorviRex.apiClient.addUmpire(Utils.udid(this),
                NorviRex.getApp().accessToken,
                request),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    err?.let {
                        showBottomErrorBar(this@AddScorerActivityKt, "", it.message)
                        return
                    }

                    val jsonObject1 = response!!.jsonObject
                    Logger.d("Response $jsonObject1")

                    serviceId = jsonObject1.optInt("service_id")

                    if (Utils.isEmptyString(imagePath)) {
                        showAltertOnSuccess()
                    } else {
                        uploadCoachProfilePic(serviceId)
                    }
                }
            })
    }

     /**
      * In edit mode it returns RESULT_OK to the caller and closes. When adding, it shows a toast
      * and opens ServicesProfileActivity for the new service without finishing this screen.
      */
     fun showAltertOnSuccess() {
        if (isEdit) {
            setResult(RESULT_OK)
            finish()
            return
        }
        Utils.showToast(this,
            getString(R.string.success_service_add_msg),
            2, false)

        val intent = Intent(this@AddScorerActivityKt,
            ServicesProfileActivity::class.java)
        intent.putExtra("ecosystemId", serviceId)
        intent.putExtra("extra_user_id", NorviRex.getApp().currentUser.userId)
        startActivity(intent)

    }

    /**
     * A path containing "http" is already the remote photo, so nothing is uploaded. Otherwise the
     * local file is sent as a multipart part, with scoreId in its argument slot and no token for
     * guest users. The response data is read only for logging.
     */
    fun uploadCoachProfilePic(scoreId: Int) {
        if (imagePath?.contains("http") == true) {
            if (isEdit) {
                setResult(RESULT_OK)
                finish()
                return
            }
            showAltertOnSuccess()
            return
        }

        val media = ProgressRequestBody.createMultipartBodyPart(File(imagePath!!), null)
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("upload_media",
            NorviRex.apiClient.uploadMedia(Utils.udid(this),
                if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser.accessToken,
                null,
                null,
                null,
                null,
                null,
                scoreId,
                null,
                null,
                null,
                null,
                null,
                null,
                media),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    err?.let {
                        Logger.d("err $err")
                        showBottomErrorBar(this@AddScorerActivityKt, "", err.message)
                        return
                    }

                    val jsonObject = response!!.data as JsonObject
                    Logger.d("JSON $jsonObject")

                    showAltertOnSuccess()
                }
            })
    }

    /**
     * Goes straight to the camera when permission is already granted; otherwise it shows the
     * explanation dialog first.
     */
    internal fun checkCameraPermission() {
        // Used to check camera permission
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }
    /**
     * Shows the server's message on success, then either uploads a local photo under the existing
     * service id or goes to showAltertOnSuccess.
     */
    fun updateScorer() {

        val request =
            AddUmpireRequest(binding.edtPlayerName.text.toString(),
                cityId,
                scorerModel!!.serviceId.toString().toInt(),
                binding.etPhoneNumber.text.toString(),
                binding.edtMatches.text.toString(),
                binding.edtMonths.text.toString(),
                binding.edtDay.text.toString(),
                binding.edtExp.text.toString(),
                serviceType)
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("update_scorer",
            NorviRex.apiClient.updateUmpire(Utils.udid(this),
                NorviRex.getApp().accessToken,
                request),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    err?.let {
                        showBottomErrorBar(this@AddScorerActivityKt, "", it.message)
                        return
                    }

                    val jsonObject = response!!.jsonObject
                    Logger.d("Response $jsonObject")
                    val message = jsonObject.optString("message")
                    showBottomSuccessBar(this@AddScorerActivityKt, message)

                    if (Utils.isEmptyString(imagePath)) {
                        showAltertOnSuccess()
                    } else {
                        uploadCoachProfilePic(scorerModel!!.serviceId)
                    }
                }
            })
    }
    /**
     * Only RESULT_OK is handled. Crop results set imagePath to each cutPath, so with several items
     * the last one wins, and the preview is refreshed from the local file. Any other request code
     * goes to the selector, which reports back through the callback set in initPicker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCropMulti.REQUEST_MULTI_CROP) {
                Logger.d("DATA CROPER")
                val cropList = UCropMulti.getOutput(intent!!)
                if (cropList != null) {
                    for (model in cropList) {
                        imagePath = model.cutPath

                        Utils.setImageFromUrl(this,
                            model.cutPath,
                            binding.imgVPlayerProfilePicture,
                            true,
                            true,
                            -1,
                            true,
                            File(imagePath!!),
                            "", "")
                    }
                }
            } else {
                mImageFileSelector!!.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Forwards the bundle so the selector can restore its own state when the activity is
        // recreated.
        mImageFileSelector!!.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mImageFileSelector!!.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant of the single requested permission opens the camera. A denial, or an empty
        // result array, shows an error instead.
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                showBottomErrorBar(this,
                    "You need to grant camera permission to use camera")
            }
        } else {
            mImageFileSelector!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Used to take picture
     */
    internal fun takePicture() {
        // Uses the same 1000 by 1000 cap as the gallery path. The captured file returns through
        // onActivityResult to the selector, then goes on to the crop step.
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.takePhoto(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Closes on the up arrow but still lets the superclass see the event.
        if (item.itemId == android.R.id.home) {
            Utils.hideSoftKeyboard(this)
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Unregisters while paused so no broadcast is handled off-screen. Clearing receiver lets
        // onResume see that the sync broadcast may have been missed.
        if (receiver != null) {
            val bManager = LocalBroadcastManager.getInstance(this)
            bManager.unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    override fun onResume() {
        super.onResume()
        // A sync dialog still showing without a receiver means the sync may have finished while
        // paused. The dialog is closed and the city table is re-checked, which registers again if
        // the table is still empty.
        if (receiver == null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
            setAdapterForCityTown()
        }
    }


}
