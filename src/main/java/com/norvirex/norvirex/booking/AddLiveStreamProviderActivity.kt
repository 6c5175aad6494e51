/*
 * Runs a form for registering a new live stream provider or updating an existing one, then saves
 * it and uploads its logo and cover images. On start it wires the widgets, sets up the image
 * picker and fills the city autocomplete. If no cities are stored yet, it starts a metadata sync
 * and waits for SyncReceiver to build the list. When the intent carries a provider id, it loads
 * that provider and fills the form. Saving runs validateFields, then registerStreamProviderApi,
 * then checkLogoAndUpload, which chains the logo upload and the cover upload before
 * showSuccessAlert finishes the screen with RESULT_OK. The shared isForLogo flag decides whether a
 * returned image, from the device picker and crop screen or from the app gallery, fills the logo
 * slot or the cover slot.
 */
package com.norvirex.norvirex.booking

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.URLUtil
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.tournament.SelectTournamentGalleryKt
import com.norvirex.norvirex.tournament.TextEditorActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddLiveStreamProviderBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCropMulti
import java.io.File
import java.util.Date

/**
 * Of the OnPhotoSelect callbacks, only onGalleryClick does any work; the camera row of the image
 * dialog is routed to it as well.
 */
class AddLiveStreamProviderActivityKt : BaseActivity(), OnPhotoSelect {
    lateinit var binding: ActivityAddLiveStreamProviderBinding
    internal var dialog: Dialog? = null
    /**
     * Set to true once an existing provider's details are loaded, so validateFields no longer
     * requires a newly picked logo or cover.
     */
    internal var isUpdateTournament: Boolean = false
    /**
     * A value of 0 means a new registration; it is sent as update_id, and after a save it is
     * replaced by the id the server returns so the uploads attach to that record.
     */
    internal var providerId: Int = 0
    private var grounds = ArrayList<Any>()
    /**
     * Starts as true so a logo picked during a new registration is uploaded; checkIsEdit clears
     * it, and only picking a new logo sets it again.
     */
    private var isLogoUpdated: Boolean = true
    internal var isCoverUpdated: Boolean = true
    /**
     * Both values come from intent extras in edit mode; when both equal 1, showSuccessAlert picks
     * the published message, and isActive is also sent with the details request.
     */
    private var isPublished: Int = 0
    private var isActive: Int = 0
    /**
     * Records which slot the pending image request belongs to; click handlers set it before any
     * picker opens, and the crop ratio and every result branch read it later.
     */
    private var isForLogo: Boolean = false
    private val startdate: Date = Date()
    private val endDate: Date = Date()
    /**
     * A value of 0 means no city is matched; every text change resets it, and it is set from a
     * dropdown pick, from loaded details, or by a name lookup at save time.
     */
    private var cityId: Int = 0
    var cities = ArrayList<City>()
    private var logoImagePath: String? = ""
    /**
     * Both limits default to 10 and are replaced by the user's country values when they exist;
     * maxLength also caps typing in the number field.
     */
    private var maxLength: Int = 10
    private var minLength: Int = 10
    internal var covorImagePath: String? = ""
    private var mImageFileSelector: ImageFileSelector? = null
    /**
     * Non-null only while it is registered; onPause unregisters it and sets it back to null, and
     * the null checks elsewhere prevent a double registration.
     */
    private var receiver: SyncReceiver? = null
    private var mCurrentSelectFile: File? = null
    private var cameraGranted = false

    companion object {
        /**
         * REQUEST_SELECT_SERVER carries results from the app gallery screen; crop results arrive
         * under the literal code 609 instead of a named constant.
         */
        private const val REQUEST_TEXT_EDITOR = 5
        const val REQUEST_CAMERA_PERMISSION = 1
        private const val REQUEST_SELECT_SERVER = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddLiveStreamProviderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.register_live_stream_provider)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        bindWidgetEventHandler()
        initPicker()
        setAdapterForCityTown()
        // Runs last so that, in edit mode, the loaded provider data overwrites the name and mobile
        // prefilled from the current user.
        checkIsEdit()
    }

    /**
     * Configures the about editor, the image click targets, guest visibility, the number limits
     * and the save button.
     */
    private fun bindWidgetEventHandler() {
        binding.edtAbout.setPadding(10, 8, 10, 10)
        binding.edtAbout.setPlaceholder(getString(R.string.about_live_steam_provider))
        binding.edtAbout.setEditorHeight(100)
        // Typing directly in the rich text view is disabled; any decoration change opens
        // TextEditorActivity instead, and onActivityResult writes the edited HTML back.
        binding.edtAbout.setInputEnabled(false)
        binding.edtAbout.setOnDecorationChangeListener { text, types ->
            Logger.e("onStateChangeListener ")

            openEditor()
        }

        // Only the round logo view sets isForLogo to true; the three cover targets below all set
        // it to false before opening the same dialog.
        binding.imgCircleIcon.setOnClickListener {
            isForLogo = true

            selectImage(getString(R.string.add_tournament_banner))
        }

        binding.llCover.setOnClickListener {
            isForLogo = false
            selectImage(getString(R.string.add_tournament_banner))
        }

        binding.imgVProfilePicture.setOnClickListener {
            isForLogo = false
            selectImage(getString(R.string.add_tournament_banner))
        }

        binding.layGalleryIconCover.setOnClickListener {
            isForLogo = false
            selectImage(getString(R.string.add_tournament_banner))
        }

        // Guest users see neither the form nor the save button, so nothing can be submitted.
        if (NorviRex.getApp().isGuestUser) {
            binding.tournamentScrollView.visibility = View.GONE
            binding.btnSave.visibility = View.GONE
        } else {
            val user = NorviRex.getApp().currentUser
            binding.etContactPersonName.setText(user.name)
            binding.etProviderNumber.setText(user.mobile)

            // If the country lookup returns null, both limits stay at their default of 10.
            val tmpCountry = NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(user.countryId)
            if (tmpCountry != null) {
                maxLength = tmpCountry.mobileMaxLength
                minLength = tmpCountry.mobileMinLength
            }

            // The LengthFilter only stops input longer than maxLength; the minimum is enforced
            // later in validateFields.
            val filtermaxLength = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            binding.etProviderNumber.setFilters(filtermaxLength)

            binding.tournamentScrollView.visibility = View.VISIBLE
            binding.btnSave.visibility = View.VISIBLE
        }

        binding.btnSave.setOnClickListener {
            if (validateFields()) {
                registerStreamProviderApi()
            }
        }
    }

    /**
     * When the picker returns a non-empty path, it is cropped at an 8:3 ratio for the cover or 1:1
     * for the logo, chosen by isForLogo.
     */
    private fun initPicker() {
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = File(file)
                    val selectPaths = ArrayList<String>()
                    selectPaths.add(file)

                    if (!isForLogo) {
                        Utils.startCrop(this@AddLiveStreamProviderActivityKt, selectPaths, 8f, 3f)
                    } else {
                        Utils.startCrop(this@AddLiveStreamProviderActivityKt, selectPaths, 1f, 1f)
                    }
                } else {
                    // An empty path is reported as an error and no crop starts.
                    showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "select image file error")
                }
            }

            override fun onError() {
                showBottomErrorBar(this@AddLiveStreamProviderActivityKt, getString(R.string.error_select_file))
            }
        })
    }

    private fun setAdapterForCityTown() {
        cities = NorviRex.getApp().database.cities
        if (cities.size == 0) {
            // No cities yet: force a metadata sync and rebuild the adapter when it finishes
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putLong("sync_date_time", 0)
            val metaIntent = Intent(this, MetaDataIntentJobService::class.java)
            MetaDataIntentJobService.enqueueWork(this, metaIntent)
            dialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)

            // This guard matters because the method is entered again from SyncReceiver and
            // onResume, and a second registration must be avoided.
            if (receiver == null) {
                receiver = SyncReceiver()
                LocalBroadcastManager.getInstance(this).registerReceiver(
                        receiver!!, IntentFilter("intent_action_metadata_sync")
                )
            }

            // Returns without an adapter; the method runs again once the sync broadcast arrives.
            return
        }

        // Builds a name array in the same order as cities; with a threshold of 2, suggestions
        // appear only after two characters are typed.
        val city = arrayOfNulls<String>(cities.size)
        for (i in cities.indices) {
            city[i] = cities[i].cityName
        }
        val cityDataAdapter = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, city)
        binding.atCity.threshold = 2
        binding.atCity.setAdapter(cityDataAdapter)

        // Maps the picked name back to a city by a case-insensitive name comparison; the loop does
        // not break, so if two cities share a name the last match sets cityId.
        binding.atCity.setOnItemClickListener { parent, view, position, id ->
            for (city1 in cities) {
                if (cityDataAdapter.getItem(position).equals(city1.cityName, true)) {
                    cityId = city1.pkCityId

                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getLong("sync_ground_date_time", 0)
                }
            }
        }
        // Any edit clears cityId, so typed text that was not picked from the dropdown relies on
        // the name lookup in registerStreamProviderApi.
        binding.atCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                cityId = 0
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Runs when the metadata sync broadcast arrives; it is ignored once the activity is finishing.
     */
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isFinishing) {
                return
            } else {
                if (dialog != null) {
                    dialog?.dismiss()
                }
                // If the sync still produced no cities, this call enqueues another sync and opens
                // a new progress dialog.
                setAdapterForCityTown()
            }
        }
    }

    /**
     *
     * Check whether the screen is opened to update an existing provider
     *
     */
    fun checkIsEdit() {
        // Edit mode applies only when ecosystemId is present and greater than 0; otherwise the
        // form stays a blank registration.
        if (intent.hasExtra("ecosystemId") && intent.getIntExtra(
                        "ecosystemId", 0
                ) > 0
        ) {
            providerId = intent.getIntExtra("ecosystemId", 0)
            isPublished = intent.getIntExtra("extra_is_published", 0)
            isActive = intent.getIntExtra("extra_is_active", 0)
            title = getString(R.string.update_live_stream_provider)
            binding.btnSave.text = getString(R.string.title_update)

            // Clearing both flags keeps the existing images from being uploaded again unless the
            // user picks new ones.
            isLogoUpdated = false
            isCoverUpdated = false

            getLiveStreamProviderDetails()
        }
    }

    /**
     * Chooses the first upload step after a successful save. With no new paths it goes straight to
     * the success alert. Otherwise it uploads the logo first if it is set and flagged; uploadPhoto
     * then chains the cover. If only the cover is set and flagged, the cover is uploaded alone.
     */
    fun checkLogoAndUpload(providerId: Int) {

        if (TextUtils.isEmpty(logoImagePath) && TextUtils.isEmpty(covorImagePath)) {
            showSuccessAlert()
        } else if (!TextUtils.isEmpty(logoImagePath) && isLogoUpdated) {
            Logger.d("Inside Logo Path$logoImagePath")
            uploadPhoto(providerId, logoImagePath, "logo")
        } else if (!TextUtils.isEmpty(covorImagePath) && isCoverUpdated) {
            Logger.d("Inside Cover Path$covorImagePath")
            uploadPhoto(providerId, covorImagePath, "cover")
        }
    }

    fun focusOnView(view: View?) {
        // Posting delays the scroll until the pending layout and focus changes have run; the
        // scroll offset is then set to the view's bottom edge.
        binding.tournamentScrollView.post {
            view?.let {
                binding.tournamentScrollView.scrollTo(0, view.bottom)
            }
        }
    }

    /**
     *
     *  Get live stream provider details
     */

    fun getLiveStreamProviderDetails() {
        // Fetches one provider by providerId, with 0.0 for both coordinates, and fills the form
        // from the response.
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getLiveStreamProviderDetails", NorviRex.apiClient.getLiveStreamProviderDetails(
                Utils.udid(this), NorviRex.getApp().accessToken, providerId, 0.0, 0.0, isActive
        ), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (error != null) {
                    Logger.d("getLiveStreamProviderDetails $error")
                    showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", error.getMessage())
                    return
                }

                Logger.d("getLiveStreamProviderDetails $response")
                val data = response?.jsonObject
                // The response object is converted to a string and parsed by Gson into
                // StreamProviderModel.
                val player = Gson().fromJson(data.toString(), StreamProviderModel::class.java)

                binding.imgVProfilePicture.visibility = View.VISIBLE
                isUpdateTournament = true
                // Shows the stored cover and swaps the empty cover placeholder for the small
                // gallery icon, the same layout used after picking a new cover.
                Utils.setImageFromUrl(this@AddLiveStreamProviderActivityKt, player.cover, binding.imgVProfilePicture, true, true, -1, false, null, "l", "live_stream_provider_cover/")
                binding.llCover.visibility = View.GONE
                binding.layGalleryIconCover.visibility = View.VISIBLE

                Utils.setImageFromUrl(this@AddLiveStreamProviderActivityKt, player.logo, binding.imgCircleIcon, false, false, -1, false, null, "s", "live_stream_provider_logo/")

                binding.etCompanyName.setText(player.companyName)
                binding.etAddress.setText(player.address)
                binding.atCity.setText(player.cityName)
                // Assigned after the city text is set, because the TextWatcher resets cityId to 0
                // on that setText.
                cityId = player.cityId ?: 0
                binding.edtAbout.html = player.aboutUs
                binding.etProviderNumber.setText(player.mobile)
                binding.etContactPersonName.setText(player.contactPersonName)
                binding.etYoutubeLink.setText(player.youtubeLink)
                binding.etFacebookLink.setText(player.facebookLink)
                // Keeps only the text before the first "/", so "250/x" becomes "250"; a null price
                // gives an empty field.
                binding.edtMatches.setText(player.pricePerMatch?.split("/")?.get(0) ?: "")
                binding.edtDay.setText(player.pricePerDay?.split("/")?.get(0) ?: "")

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so cancelled picks, edits and crops are dropped, including
        // those the image picker would otherwise receive.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_SELECT_SERVER) {
                // The app gallery returns a local file path under KEY_PROFILE_IMAGE_PATH; it is
                // stored in the slot chosen by isForLogo and its flag is set so it gets uploaded.
                if (data != null && data.hasExtra(AppConstants.KEY_PROFILE_IMAGE_PATH)) {
                    if (isForLogo) {
                        isLogoUpdated = true
                        logoImagePath = data.extras?.getString(AppConstants.KEY_PROFILE_IMAGE_PATH)
                        binding.imgCircleIcon.visibility = View.VISIBLE
                        Utils.setImageFromUrl(this@AddLiveStreamProviderActivityKt, "", binding.imgCircleIcon, true, true, -1, true, File(logoImagePath), "", "")

                    } else {
                        isCoverUpdated = true
                        covorImagePath = data.extras?.getString(AppConstants.KEY_PROFILE_IMAGE_PATH)

                        binding.imgVProfilePicture.visibility = View.VISIBLE
                        Utils.setImageFromUrl(this@AddLiveStreamProviderActivityKt, "", binding.imgVProfilePicture, true, true, -1, true, File(covorImagePath), "", "")
                        binding.llCover.visibility = View.GONE
                        binding.layGalleryIconCover.visibility = View.VISIBLE


                    }
                }
            } else if (requestCode == REQUEST_TEXT_EDITOR) {
                if (data != null && data.hasExtra("extra_editor_text")) {
                    binding.edtAbout.html = data.extras?.getString("extra_editor_text", "") ?: ""
                }
            } else if (requestCode == 609) {
                // Result of the multi-crop screen
                Logger.d("DATA CROPER")
                // Each crop result overwrites the same slot, so when there are several results the
                // last one wins.
                val results = UCropMulti.getOutput(data!!)
                if (results != null) {
                    for (resultCut in results) {
                        if (isForLogo) {
                            isLogoUpdated = true
                            logoImagePath = resultCut.cutPath
                            binding.imgCircleIcon.visibility = View.VISIBLE
                            Utils.setImageFromUrl(this@AddLiveStreamProviderActivityKt, resultCut.cutPath, binding.imgCircleIcon, true, true, -1, false, null, "", "")

                        } else {
                            isCoverUpdated = true
                            covorImagePath = resultCut.cutPath

                            binding.imgVProfilePicture.visibility = View.VISIBLE
                            Utils.setImageFromUrl(this@AddLiveStreamProviderActivityKt, resultCut.cutPath, binding.imgVProfilePicture, true, true, -1, false, null, "", "")
                            binding.llCover.visibility = View.GONE
                            binding.layGalleryIconCover.visibility = View.VISIBLE


                        }
                    }
                } else {
                    // A null crop output leaves the stored paths unchanged and only puts a
                    // placeholder background on the cover view.
                    binding.imgVProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player)
                }
            } else {
                // Any other request code goes to the image picker, which then calls the onSuccess
                // or onError callback set in initPicker.
                mImageFileSelector?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }

    /**
     * Open editor screen to edit the about text
     *
     */
    fun openEditor() {
        // Passes the current HTML so the editor opens with the existing text, and waits for the
        // edited text under REQUEST_TEXT_EDITOR.
        val intent = Intent(this, TextEditorActivity::class.java)
        intent.putExtra("extra_editor_text", binding.edtAbout.html)
        intent.putExtra("activity_title", getString(R.string.describe_your_tournament))
        startActivityForResult(intent, REQUEST_TEXT_EDITOR)
        Utils.activityChangeAnimationSlide(this, true)
    }

    fun registerStreamProviderApi() {
        // The coordinates are always sent as 0.
        val longitude: Int = 0
        val latitude: Int = 0

        // If no dropdown pick set a city, the trimmed text is matched case-insensitively against
        // the city names, and the first match is used.
        if (cityId == 0) {

            for (city in cities) {
                if (binding.atCity.text.toString().trim().equals(city.cityName, true)) {
                    cityId = city.pkCityId
                    break
                }
            }
        }
        // When the text matches no known city, no request is sent.
        if (cityId == 0) {
            showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", getString(R.string.city_no_available))
            return
        }

        val requestJsonObject = JsonObject()
        requestJsonObject.run {
            // Sending 0 registers a new provider; an id loaded in edit mode updates that provider
            // instead.
            addProperty("update_id", providerId)
            addProperty("company_name", binding.etCompanyName.text.toString())
            addProperty("address", binding.etAddress.text.toString())
            addProperty("city_id", cityId)
            addProperty("contact_person_name", binding.etContactPersonName.text.toString())
            addProperty("country_code", NorviRex.getApp().currentUser.countryCode)
            addProperty("mobile", binding.etProviderNumber.text.toString())
            addProperty("about_us", binding.edtAbout.html)
            addProperty("facebook_link", binding.etFacebookLink.text.toString())
            addProperty("youtube_link", binding.etYoutubeLink.text.toString())
            addProperty("latitude", latitude)
            addProperty("longitude", longitude)
            // Prices are sent as the raw field text, which validateFields has already checked is
            // not empty.
            addProperty("per_match_price", binding.edtMatches.text.toString())
            addProperty("per_day_price", binding.edtDay.text.toString())
        }
        Logger.d("request $requestJsonObject")
        // This dialog stays open through the save and any uploads; it is closed on an error or in
        // showSuccessAlert.
        dialog = Utils.showProgress(this@AddLiveStreamProviderActivityKt, true)

        ApiCallManager.enqueue("addLiveStreamProvider", NorviRex.apiClient.addLiveStreamProvider(
                Utils.udid(this@AddLiveStreamProviderActivityKt),
                NorviRex.getApp().accessToken, requestJsonObject
        ), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {

                if (error != null) {
                    Utils.hideProgress(dialog)
                    showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", error.getMessage())
                } else {
                    val data = response?.jsonObject
                    Logger.d("addLiveStreamProvider Response$data")
                    // The value is -1 only when the response has no object; otherwise the returned
                    // id becomes the target of the image uploads.
                    providerId = data?.optInt("id") ?: -1

                    checkLogoAndUpload(providerId)
                }
            }
        })

    }

    /**
     *
     * Select logo/cover pic
     */
    fun selectImage(title: String) {
        // Builds the source chooser. The "device" row opens the system image picker through
        // onGalleryClick. The "gallery" row opens SelectTournamentGalleryKt with galleryType set
        // to logo or banner, based on isForLogo.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_select_image)
        val tvTitle = dialog.findViewById<View>(R.id.txt_title) as TextView
        val tvCamera = dialog.findViewById<View>(R.id.tvCamera) as TextView
        val imgPhoto = dialog.findViewById<View>(R.id.imgPhoto) as ImageView
        imgPhoto.setImageResource(R.drawable.upload_icon)
        val tvGallery = dialog.findViewById<View>(R.id.tvGallery) as TextView
        tvCamera.text = "Upload from your device"
        tvGallery.text = "Select from our Gallery"
        tvTitle.text = title
        val rlCamera = dialog.findViewById<View>(R.id.rel_camera) as RelativeLayout
        val llVideo = dialog.findViewById<View>(R.id.layVideo) as LinearLayout

        rlCamera.setOnClickListener {
            dialog.dismiss()
            onGalleryClick()
        }

        val rlGallery = dialog.findViewById<View>(R.id.rel_gallery) as RelativeLayout
        rlGallery.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(
                    this, SelectTournamentGalleryKt
                ::class.java
            )

            if (isForLogo) {
                intent.putExtra("galleryType", "logo")
            } else {
                intent.putExtra("galleryType", "banner")
            }


            intent.putExtra("galleryFor", "LIVE_STREAM_PROVIDER")
            startActivityForResult(
                    intent,
                    REQUEST_SELECT_SERVER
            )
        }

        dialog.show()
    }

    /**
     * Uploads one file as a multipart body tagged with its media type. Its callback decides the
     * next step. After a logo upload, a flagged and non-empty cover path is uploaded next;
     * otherwise the success alert is shown.
     */
    fun uploadPhoto(providerId: Int, filePath: String?, mediaType: String?) {

        Logger.d("Profile pic file path: %s", filePath)
        val image = File(filePath)
        val profileImageBody = ProgressRequestBody.createMultipartBodyPart(image, null)
        val mediaTypeBody = ProgressRequestBody.createMultipartBodyPartString(mediaType)

        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(
                Utils.udid(this@AddLiveStreamProviderActivityKt),
                NorviRex.getApp().accessToken, profileImageBody, mediaTypeBody, providerId, null, null, null, null, null

        ), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {

                // The error branch takes the same next step as the success branch. A failed logo
                // upload still goes on to the cover upload, and a failed last upload still ends in
                // the success alert after the error bar.
                if (error != null) {
                    Utils.hideProgress(dialog)
                    showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", error.getMessage())
                    if (mediaType.equals("logo", true) && !TextUtils.isEmpty(covorImagePath) && isCoverUpdated) {
                        Logger.d("Inside Cover Path$covorImagePath")
                        uploadPhoto(providerId, covorImagePath, "cover")

                    } else {
                        showSuccessAlert()
                    }
                    return
                } else {

                    if (mediaType.equals("logo", true) && !TextUtils.isEmpty(covorImagePath) && isCoverUpdated) {
                        Logger.d("Inside Cover Path$covorImagePath")
                        uploadPhoto(providerId, covorImagePath, "cover")

                    } else {
                        showSuccessAlert()
                    }
                }
            }
        })


    }

    /**
     * Show success dialog after register or update
     *
     */
    fun showSuccessAlert() {
        // Closes the progress dialog left open by the save chain and picks the message: the
        // published text only when both isPublished and isActive are 1.
        Utils.hideProgress(dialog)
        var message = getString(R.string.success_register_live_stream_provider_msg)

        if (isPublished == 1 && isActive == 1) {
            message = getString(R.string.success_register_academy_msg_published)
        }

        Utils.showAlertNew(this, "", message, "", true, 2, getString(R.string.btn_ok), "", View.OnClickListener {
            // Only the action button returns RESULT_OK and closes the screen, so the caller can
            // refresh its list.
            if (it.id == R.id.btnAction) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }, false)

    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, marking the field, moving
     * focus to it and showing an error bar. The phone number must be between minLength and
     * maxLength after trimming; with both at 10, "98765" fails. The YouTube link must pass
     * URLUtil.isValidUrl, so an empty link fails too.
     */
    fun validateFields(): Boolean {
        binding.let {
            it.ilCompanyName.error = null
            it.ilCity.error = null
            it.ilContactPersonName.error = null
            it.ilProviderNumber.error = null

            if (it.etCompanyName.text.toString().trim().isNullOrEmpty()) {
                it.ilCompanyName.error = getString(R.string.error_valid_company_name)
                it.etCompanyName.requestFocus()
                focusOnView(it.etCompanyName)
                showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", getString(R.string.error_valid_company_name))
                return false
            } else if (!Utils.isNameValid(it.etCompanyName.text.toString().trim())) {
                it.ilCompanyName.error = getString(R.string.error_please_valid_name)
                it.etCompanyName.requestFocus()
                focusOnView(it.etCompanyName)
                showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", getString(R.string.error_please_valid_name))
                return false
            } else if (it.etAddress.text.toString().trim().isNullOrEmpty()) {
                it.ilAddress.error = getString(R.string.enter_address)
                it.etAddress.requestFocus()
                focusOnView(it.etAddress)
                showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", getString(R.string.enter_address))
                return false
            } else if (it.atCity.text.toString().trim().isNullOrEmpty()) {
                it.ilCity.error = getString(R.string.error_valid_city)
                it.atCity.requestFocus()
                showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", getString(R.string.error_valid_city))
                return false
            } else if (it.etContactPersonName.text.toString().trim().isNullOrEmpty()) {
                it.ilContactPersonName.error = getString(R.string.error_valid_contact_person_name)
                it.etContactPersonName.requestFocus()
                focusOnView(it.etContactPersonName)
                showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", getString(R.string.error_valid_contact_person_name))
                return false
            } else if (!Utils.isNameValid(it.etContactPersonName.text.toString().trim())) {
                it.ilContactPersonName.error = getString(R.string.error_please_valid_name)
                it.etContactPersonName.requestFocus()
                showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", getString(R.string.error_please_valid_name))
                focusOnView(it.etContactPersonName)
                return false
            } else if (it.etProviderNumber.text.toString().trim().length > maxLength || it.etProviderNumber.text.toString().trim().length < minLength) {
                it.ilProviderNumber.error = getString(R.string.error_valid_contact_person_number)
                showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", getString(R.string.error_valid_contact_person_number))
                focusOnView(it.etContactPersonName)
                it.etProviderNumber.requestFocus()
                return false
            } else if (!URLUtil.isValidUrl(it.etYoutubeLink.text.toString())) {
                it.ilYoutubeLink.error = getString(R.string.error_valid_url)
                it.etYoutubeLink.requestFocus()
                showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", getString(R.string.error_valid_url))
                focusOnView(it.etYoutubeLink)
                return false
            } else if (Utils.isEmptyString(logoImagePath) && !isUpdateTournament) {
                showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", getString(R.string.error_logo_validation))
                binding.tournamentScrollView.smoothScrollTo(0, 0)
                return false
            } else if (Utils.isEmptyString(covorImagePath) && !isUpdateTournament) {
                showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", getString(R.string.error_cover_validation))
                binding.tournamentScrollView.smoothScrollTo(0, 0)
                return false
            } else if (it.edtMatches.text.toString().trim().isNullOrEmpty()) {
                showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", getString(R.string.error_Please_enter_fee_match))
                return false
            } else if (it.edtDay.text.toString().trim().isNullOrEmpty()) {
                showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", getString(R.string.error_Please_enter_fee_day))
                return false
            }

            // Disabling error mode also removes the space the error text took under each of these
            // four layouts.
            it.ilCompanyName.isErrorEnabled = false
            it.ilCity.isErrorEnabled = false
            it.ilContactPersonName.isErrorEnabled = false
            it.ilProviderNumber.isErrorEnabled = false
        }

        return true
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>, grantResults: IntArray
    ) {
        // For the camera request, it scans the granted results for CAMERA; once cameraGranted is
        // true, the camera capture starts.
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION -> {
                if (grantResults.size > 0) {
                    var i = 0
                    val len = permissions.size
                    while (i < len) {
                        val permission = permissions[i]
                        if (Manifest.permission.CAMERA == permission && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Logger.e("msg", "CAMERA granted")
                            cameraGranted = true
                        }
                        i++
                    }
                }
                if (cameraGranted) {
                    takePicture()
                }
            }


            else -> {
                // Any other request code goes to the image picker, which may be waiting on its own
                // permission request.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                mImageFileSelector?.onRequestPermissionsResult(
                        requestCode,
                        permissions,
                        grantResults
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the picker's state so a selection or capture in progress can finish if the
        // activity is recreated.
        mImageFileSelector?.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mImageFileSelector?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onCameraClick() {

    }

    override fun onGalleryClick() {
        // Limits the output size to 1000 by 1000, then launches the picker; its result returns
        // through onActivityResult and then the initPicker callback.
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.selectImage(this)
    }

    override fun onVideoClick() {

    }

    override fun onMultiPhotoClick() {
    }

    override fun onPause() {
        super.onPause()
        // Unregisters while paused; a sync broadcast sent in that time is missed, and onResume
        // makes up for it.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers again only while cities are still empty. If the sync finished during the
        // pause, the database already holds cities, so the dialog is closed and the adapter is
        // built directly.
        if (receiver == null && cities.size == 0) {
            receiver = SyncReceiver()
            LocalBroadcastManager.getInstance(this).registerReceiver(
                    receiver!!, IntentFilter("intent_action_metadata_sync")
            )
            if (NorviRex.getApp().database.cities.size > 0) {
                dialog?.dismiss()
                setAdapterForCityTown()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    internal fun takePicture() {
        // Uses the same 1000 by 1000 output limit as the picker path, but captures from the
        // camera.
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.takePhoto(this)
    }
}
