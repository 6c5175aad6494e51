/*
 * Runs a player registration form for a cricket star programme: name, mobile, email, date of
 * birth, gender, state, city, playing role and a profile photo, which are sent to the server as
 * one JSON object. onCreate fills the form in one of two ways: it fetches an existing registration
 * when the landing data carries a positive cricketStarId, or it copies the logged-in user's
 * profile and then requests the states for that user's country. State and city lists load as a
 * chain: picking a state triggers a city request, and each list arrives with the entry matching
 * stateFilter or cityFilter preselected. A photo from the camera or gallery passes through
 * ImageFileSelector, then ImageCropper crops it to a circle, and the cropped file path is kept in
 * profileImagePath. Every network call is enqueued under a string tag, and onStop cancels calls by
 * those same tags.
 */
package com.norvirex.norvirex.cricketstar

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.databinding.ActivityCricketStarPlayerInfoBinding
import com.norvirex.norvirex.filter.FilterSpinnerAdapter
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.CricketStarLandingPageData
import com.norvirex.norvirex.model.CricketStarPlayerInfoData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.State
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.File
import java.util.Date

/**
 * Serves as the listener for three flows: DateTimePicker reports the date of birth, OnPhotoSelect
 * reports the camera or gallery choice, and the terms fragment's ActionListener keeps the terms
 * checkbox in step with the dialog.
 */
class CricketStarPlayerInfoActivityKt : MultiLingualBaseActivity(), DateTimePicker.DateTimePickerListener,
    OnPhotoSelect, CricketStarAcceptTermsFragmentKt.ActionListener {

    lateinit var binding: ActivityCricketStarPlayerInfoBinding

    /**
     * Only the state spinner's listener sets this. It goes back to null when the placeholder at
     * position 0 is chosen, and isValid rejects a null value.
     */
    var selectedState: FilterModel? = null
    /**
     * Only the city spinner's listener sets this, and it is cleared whenever a new state is
     * chosen. It must be non-null for isValid to pass.
     */
    var selectedCity: FilterModel? = null
    /**
     * Read once from the intent extra "cricket_star_data". Its playingRole list decides which role
     * radio buttons appear, and its cricketStarId decides whether the form is loaded from the
     * server.
     */
    var cricketStarLandingPageData: CricketStarLandingPageData? = null
        private set

    private var isUpdate = false// when set, back press returns RESULT_OK
    /**
     * A cricketStarId above zero here marks an existing registration. In that case
     * updateUserApiCall sends cricket_star_id, and isValid no longer demands a new photo.
     */
    var cricketStarPlayerInfoData: CricketStarPlayerInfoData? = null
    /**
     * When a child activity returns RESULT_OK with this request code, this screen also finishes
     * with RESULT_OK.
     */
    internal val REQUEST_FORM = 2
    internal var cityId = 1
    private var dateTimePicker: DateTimePicker? = null
    private var mImageFileSelector: ImageFileSelector? = null
    private var mImageCropper: ImageCropper? = null
    private var mCurrentSelectFile: File? = null
    private var cameraGranted = false
    /**
     * Holds the ids that setCityData and setStateData should preselect when their lists arrive.
     * Only the id is compared, so the name is left empty.
     */
    var cityFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    /**
     * Permission results with this code are handled here. Any other code is forwarded to the image
     * selector.
     */
    private val REQUEST_CAMERA_PERMISSION = 1
    /**
     * Mobile length bounds. Both start at 10 and are replaced by the country's values when the
     * database has them, and isValid checks the typed number against both.
     */
    internal var maxLength = 10
    internal var minLength = 10
    /**
     * Backing lists for the two spinners. Index 0 always holds a placeholder with id "-1", so
     * spinner position p shows the server's item p - 1.
     */
    private val stateList: ArrayList<FilterModel> = ArrayList()
    private val cityList: ArrayList<FilterModel> = ArrayList()
    /**
     * Stays empty until a crop succeeds. Null or empty means no new photo was chosen in this
     * session.
     */
    internal var profileImagePath: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCricketStarPlayerInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        title = getString(R.string.cricket_star)

        // These calls come after setContentView because each one reads views through binding.
        // bindWidgetEventHandler attaches the spinner listeners that react to the selections
        // setStateData and setCityData make later.
        initUserData()
        initPicker()
        bindWidgetEventHandler()
    }

    fun initUserData() {
        // The mobile field is read-only and is filled only from the current user's profile.
        binding.edtMobile.isEnabled = false

        if (intent != null) {

            if (intent.hasExtra("cricket_star_data")) {
                val bundle = intent.extras
                cricketStarLandingPageData =
                    bundle?.get("cricket_star_data") as CricketStarLandingPageData?
            }
        }

        // A role's radio button becomes visible only if the landing data lists that role. Role
        // strings other than these four are ignored.
        cricketStarLandingPageData?.playingRole?.let {
            for (i in it.indices) {
                Logger.d("cricketStarLandingPageData ------" + it[i].role)
                when (it[i].role) {

                    "BATTER" -> {
                        binding.radioBatter.visibility = View.VISIBLE
                    }
                    "BOWLER" -> {
                        binding.radioBowler.visibility = View.VISIBLE
                    }
                    "ALL_ROUNDER" -> {
                        binding.radioAllRounder.visibility = View.VISIBLE
                    }
                    "WICKET_KEEPER" -> {
                        binding.radioWicketKeeper.visibility = View.VISIBLE
                    }
                }
            }

        }


        // A positive id means a registration already exists, so the fields come from the server.
        // Otherwise the form is prefilled from the logged-in user. With neither, the form stays
        // blank and no state list is requested.
        if ((cricketStarLandingPageData?.cricketStarId ?: 0) > 0) {
            getUserRegistrationDetails()
        } else if (NorviRex.getApp().currentUser != null) {

            binding.rltProfilePhoto.visibility = View.VISIBLE
            binding.edtName.setText(NorviRex.getApp().currentUser?.name?.trim())
            binding.edtName.setSelection(binding.edtName.text.toString().length)
            binding.edtEmail.setText(NorviRex.getApp().currentUser?.email)
            binding.edtMobile.setText(NorviRex.getApp().currentUser.mobile)
            var currentCountryId = "1"

            if (NorviRex.getApp().currentUser != null) {
                currentCountryId =
                    NorviRex.getApp().currentUser.countryId.toString()
            }
            // Looks up the country's mobile length limits in the local database. If no row is
            // found, the defaults of 10 stay in place.
            val mobileLengthModel: Country? =
                NorviRex.database.getMobileMaxLengthBaseOnCountry(currentCountryId.toInt())
            if (mobileLengthModel != null) {
                maxLength = mobileLengthModel.mobileMaxLength
                minLength = mobileLengthModel.mobileMinLength
            }
            // LengthFilter caps typing at maxLength. The lower bound is enforced only later, in
            // isValid.
            binding.edtMobile.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(maxLength)
            )
            binding.tvDOB.text = NorviRex.getApp().currentUser.dob
            cityId = NorviRex.getApp().currentUser.cityId
            // The user's state is derived from their city through the database so that
            // setStateData can preselect it. The name is left blank because matching uses only the
            // id.
            stateFilter = FilterModel()
            stateFilter!!.setId(
                NorviRex.getApp().database
                    .getStateIdFromCity(NorviRex.getApp().currentUser.cityId).toString()
            )
            stateFilter?.setName("")
            stateFilter?.setCheck(false)

            cityFilter = FilterModel()
            cityFilter!!.setId(NorviRex.getApp().currentUser.cityId.toString())
            cityFilter?.setName("")
            cityFilter?.setCheck(false)

            // getStatsData falls back to country 1 when the id string is not a number.
            getStatsData(currentCountryId.toIntOrNull())
            // Uses the same 0/1/2 gender encoding that updateUserApiCall sends back. Any other
            // value leaves every gender button unchecked.
            when (NorviRex.getApp().currentUser.gender) {
                0 -> binding.radioMale.isChecked = true
                1 -> binding.radioFemale.isChecked = true
                2 -> binding.radioNotToSay.isChecked = true
            }

            Logger.d("profile photo --- " + NorviRex.getApp().currentUser.profilePhoto)
            if (Utils.isEmptyString(NorviRex.getApp().currentUser.profilePhoto)) {
                binding.imgVPlayerProfilePicture.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    this,
                    NorviRex.getApp().currentUser.profilePhoto,
                    binding.imgVPlayerProfilePicture,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }


        }
        // Making the field non-focusable means a tap opens the date picker instead of the
        // keyboard.
        binding.tvDOB.isFocusable = false
        binding.tvDOB.setOnClickListener {
            setDateTimeField()
        }

        // Clearing the date of birth empties the field, and isValid will then reject the form
        // until a new date is picked.
        binding.ivClear.setOnClickListener {
            binding.tvDOB.text = ""
        }

        // Runs on every path, including when neither registration data nor a current user exists.
        setSpannedTextForTeamAndService()

    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing a single error bar
     * and usually scrolling to the field. It returns true only when every check passes. The
     * network check comes first, so being offline hides all field errors.
     */
    fun isValid(): Boolean {
        if (!Utils.isNetworkAvailable(this)) {
            showBottomErrorBar(this, getString(R.string.alert_no_internet_found))
            return false
        }
        if (!NorviRex.getApp().isGuestUser) {
            // A non-guest whose stored photo URL contains "default/user_profile" must choose a new
            // photo, unless the registration already has a cricketStarId of 1 or more.
            if (!NorviRex.getApp().currentUser.profilePhoto.isNullOrEmpty() && NorviRex.getApp().currentUser.profilePhoto.contains(
                    "default/user_profile"
                )
            ) {
                if (profileImagePath.isNullOrEmpty() && (cricketStarPlayerInfoData?.cricketStarId
                        ?: 0) < 1
                ) {
                    showBottomErrorBar(this, getString(R.string.upload_profile_photo_err))
                    return false
                }
            }
        }
        if (Utils.isEmptyString(binding.edtName.text.toString())) {
            showBottomErrorBar(this, getString(R.string.error_please_enter_name))
            return false
        }
        if (!Utils.isNameValid(binding.edtName.text.toString())) {
            focusOnView(binding.edtName)
            binding.edtName.requestFocus()
            showBottomErrorBar(this, getString(R.string.error_please_valid_name))
            return false
        }

        // Requires at least two words. After trimming, a single word with no inner space fails,
        // and two words separated by a space pass.
        if (!binding.edtName.text.toString().trim().contains(" ")) {
            showBottomErrorBar(this, getString(R.string.hint_full_name))
            binding.edtName.requestFocus()
            return false
        }

        // The mobile format is checked only when the field is non-empty. The length check that
        // follows still rejects an empty field while minLength is above zero. For example, with
        // minLength 10 a 9-digit number fails.
        if (!Utils.isEmptyString(binding.edtMobile.text.toString()) && !Utils.isValidMobileNumber(
                binding.edtMobile.text.toString()
            )
        ) {
            showBottomErrorBar(this, getString(R.string.valid_mobile_number))
            return false
        }
        if (binding.edtMobile.text.toString().length > maxLength || binding.edtMobile.text.toString().length < minLength) {
            binding.edtMobile.requestFocus()
            focusOnView(binding.rtlMobile)
            showBottomErrorBar(this, getString(R.string.error_please_enter_valid__phone_number))
            return false
        }
        if (Utils.isEmptyString(binding.edtEmail.text.toString())) {
            focusOnView(binding.rtlEmail)
            showBottomErrorBar(this, getString(R.string.error_please_enter_valid_email))
            return false
        }
        if (!Utils.isEmailValid(binding.edtEmail.text.toString())) {
            focusOnView(binding.rtlEmail)
            showBottomErrorBar(this, getString(R.string.error_please_enter_valid_email))
            return false
        }
        if (Utils.isEmptyString(binding.tvDOB.text.toString())) {
            focusOnView(binding.tilDOB)
            showBottomErrorBar(this, getString(R.string.select_dob_error))
            return false
        }

        // State and city must be real entries, not the placeholders. The spinner listeners keep
        // these values null at position 0.
        if (selectedState == null) {
            focusOnView(binding.layState)
            showBottomErrorBar(this, getString(R.string.please_select_state))
            return false
        }
        if (selectedCity == null) {
            focusOnView(binding.layCity)
            showBottomErrorBar(this, getString(R.string.error_valid_city))
            return false
        }

        // This checkbox can also be ticked or cleared by the terms dialog through onAcceptTerms
        // and onCancelTerms.
        if (!binding.cbTerms.isChecked) {
            focusOnView(binding.lnrTerms)
            showBottomErrorBar(this, getString(R.string.error_term_condition))
            return false
        }
        return true
    }

    fun getUserRegistrationDetails() {
        // The progress dialog is handed to the callback together with this activity. The tag
        // matches the one that onStop cancels, and the id falls back to 0 when there is no landing
        // data.
        val dialog: Dialog =
            Utils.showProgress(
                this,
                true
            )
        ApiCallManager.enqueue(
            "getUserRegistrationDetails",
            NorviRex.apiClient.getUserRegistrationDetails(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                cricketStarLandingPageData?.cricketStarId ?: 0
            ), UserRegistrationDetailsCallback(dialog, this)
        )
    }

    /**
     * makes the terms and conditions text open the terms dialog
     */
    fun setSpannedTextForTeamAndService() {
        // Tapping the link opens the terms dialog built from the landing data. The dialog reports
        // its outcome back through onAcceptTerms or onCancelTerms.
        val tosClickLabel = object : ClickableSpan() {
            override fun onClick(widget: View) {

                val fragment = CricketStarAcceptTermsFragmentKt.newInstance(cricketStarLandingPageData, false)
                fragment?.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                fragment?.isCancelable = true
                fragment?.show(
                    supportFragmentManager,
                    "fragment_alert"
                )
            }
        }

        // Attaches the span to the term-conditions label text inside tvTermOfService.
        Utils.makeLinks(
            binding.tvTermOfService,
            arrayOf(getString(R.string.btn_term_conditions)),
            arrayOf(tosClickLabel)
        )
    }

    override fun onAcceptTerms() {
        binding.cbTerms.isChecked = true
    }

    override fun onCancelTerms() {
        binding.cbTerms.isChecked = false
    }

    /**
     * The latest allowed date is today minus 18 years, so a user must be at least 18, and the
     * earliest is time 0. The picker opens on the current date-of-birth text parsed as yyyy-MM-dd,
     * or on the current time when parsing gives null.
     */
    fun setDateTimeField() {
        dateTimePicker = DateTimePicker(this)
        val dateFromString = Utils.getDateFromString(binding.tvDOB.text.toString(), "yyyy-MM-dd")
        val maxDate =
            Utils.getDateFromString(Utils.getCurrentDateWithMinusYears("yyyy-MM-dd", 18), "yyyy-MM-dd")
        dateTimePicker!!.showDatePicker(
            this,
            "yyyy-MM-dd",
            0, maxDate.time,
            dateFromString?.time ?: Date().time
        )
    }

    override fun onDatePicked(date: String?) {
        // The text stored here is exactly what updateUserApiCall sends as dob.
        binding.tvDOB.text = date
    }

    override fun onTimePicked(time: String) {}

    override fun onDateTimePicked(dateTime: String) {}

    /**
     * Uses the tag "getCities", which onStop cancels. The country and state ids come from the
     * selected state's parentId and id.
     */
    fun getCitiesData(countryId: Int, stateId: Int) {
        val dialog = Utils.showProgress(
            this,
            true
        )

        ApiCallManager.enqueue(
            "getCities",
            NorviRex.apiClient.getCitiesData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                countryId,
                stateId
            ), CitiesDataCallback(dialog, this)
        )

    }

    /**
     * A null country id is sent as 1.
     */
    fun getStatsData(countryId: Int?) {
        val dialog = Utils.showProgress(
            this,
            true
        )

        ApiCallManager.enqueue(
            "getStates",
            NorviRex.apiClient.getStatesData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                countryId ?: 1
            ), StatesDataCallback(dialog, this)
        )

    }

    /**
     * Rebuilds the state list with a placeholder at index 0 and marks the entry whose id matches
     * stateFilter. For example, with states ids 5 and 9 and a stateFilter id of "9", the match
     * sits at list index 2 and the spinner selects 2. The state listener then handles that
     * position as it would a user's pick and requests that state's cities. An empty response hides
     * both the state and city rows.
     */
    fun setStateData(states: ArrayList<State>) {
        binding.layState.visibility = View.VISIBLE
        stateList.clear()
        var stateNameSelected = 0
        val stateDefault = FilterModel().apply {
            setId("-1")
            setName("Select State")
            setCheck(false)
        }
        stateList.add(stateDefault)
        if (states.size > 0) {
            for (i in states.indices) {
                val filterModel = FilterModel()
                filterModel.setId("" + states[i].pkStateId)
                filterModel.setParentId(states[i].fkCountryId)
                filterModel.setName(states[i].stateName)
                filterModel.setCheck(false)

                stateFilter?.id?.let {
                    if (filterModel.id.toInt() == it.toInt()) {
                        filterModel.setCheck(true)
                        stateNameSelected = i + 1
                    }
                }
                stateList.add(filterModel)
            }

            val stateAdapter: ArrayAdapter<FilterModel> = FilterSpinnerAdapter(
                this,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1,
                stateList
            )
            stateAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)

            binding.spinnerState.adapter = stateAdapter
            binding.spinnerState.setSelection(stateNameSelected)
        } else {
            binding.layState.visibility = View.GONE
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * Works like setStateData, but the placeholder is added only when cities exist. An empty
     * response leaves cityList empty and hides the city row.
     */
    fun setCityData(cities: ArrayList<City>) {
        binding.layCity.visibility = View.VISIBLE
        cityList.clear()
        if (cities.size > 0) {

            val stateDefault = FilterModel().apply {
                setId("-1")
                setName("Select City")
                setCheck(false)
            }
            cityList.add(stateDefault)
            var cityNameSelected = 0
            for (i in cities.indices) {
                val filterModel = FilterModel()
                filterModel.setId("" + cities[i].pkCityId)
                filterModel.setParentId(cities[i].fkStateId)
                filterModel.setName(cities[i].cityName)
                filterModel.setCheck(false)

                // After a different state is picked, cityFilter is null, so no city is preselected
                // and the spinner stays on the placeholder.
                cityFilter?.id?.let {
                    if (filterModel.id.toInt() == it.toInt()) {
                        filterModel.setCheck(true)
                        cityNameSelected = i + 1
                    }
                }
                cityList.add(filterModel)
            }

            val cityAdapter: ArrayAdapter<FilterModel> = FilterSpinnerAdapter(
                this,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1,
                cityList
            )
            cityAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCity.adapter = cityAdapter
            binding.spinnerCity.setSelection(cityNameSelected)
        } else {
            binding.layCity.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow takes the same exit path as the back key.
        if (item.itemId == android.R.id.home)
            onBackPressed()

        return super.onOptionsItemSelected(item)
    }

    /**
     * Both branches hide the keyboard and finish. Only isUpdate adds a RESULT_OK for the caller.
     */
    override fun onBackPressed() {
        if (isUpdate) {
            setResult(RESULT_OK)
            Utils.hideSoftKeyboard(this)
            finish()
        } else {
            Utils.hideSoftKeyboard(this)
            finish()
        }
    }


    /**
     * Wires the selector to feed the cropper. The selector's callback reads mImageCropper only
     * when a file arrives, so the cropper created below is already set by then.
     */
    fun initPicker() {
        mImageFileSelector = ImageFileSelector(this).apply {
            setCallback(object : ImageFileSelector.Callback {
                override fun onSuccess(file: String?) {
                    if (!Utils.isEmptyString(file)) {
                        mCurrentSelectFile = File(file)
                        // The crop output is a square of 800 x 800 with a 1:1 aspect ratio, cut to
                        // a circle.
                        mImageCropper?.setOutPut(800, 800)
                        mImageCropper?.setOutPutAspect(1, 1)
                        mImageCropper?.setScale(true)
                        mImageCropper?.cropImageCircle(mCurrentSelectFile)

                    } else {
                        showBottomErrorBar(
                            this@CricketStarPlayerInfoActivityKt,
                            "select image file error"
                        )
                    }
                }

                override fun onError() {
                    showBottomErrorBar(
                        this@CricketStarPlayerInfoActivityKt,
                        getString(R.string.error_select_file)
                    )
                }
            })
        }

        mImageCropper = ImageCropper(this).apply {
            setCallback { result, _, _, outputUri ->
                mCurrentSelectFile = null
                if (result == ImageCropper.CropperResult.success) {
                    outputUri?.let {
                        if (!Utils.isEmptyString(outputUri.toString())) {
                            // Storing the path here is what lets isValid accept the photo and lets
                            // uploadPlayerProfilePic find the file.
                            profileImagePath = outputUri.path

                            binding.imgVPlayerProfilePicture.visibility = View.VISIBLE
                            Utils.setImageFromUri(
                                this@CricketStarPlayerInfoActivityKt,
                                outputUri,
                                binding.imgVPlayerProfilePicture,
                                true, true
                            )
                        }
                    }
                } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                    showBottomErrorBar(this@CricketStarPlayerInfoActivityKt, "input file error")
                } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                    showBottomErrorBar(this@CricketStarPlayerInfoActivityKt, "output file error")
                }


            }
        }
    }

    /**
     * Sends the cropped file as a multipart part typed "CRIC_STAR_USER_PHOTO" against the
     * registration's cricketStarId. A null path produces a part with a null file.
     */
    fun uploadPlayerProfilePic() {
        val dialog: Dialog =
            Utils.showProgress(
                this,
                true
            )
        val photo = ProgressRequestBody.createMultipartBodyPart(
            if (profileImagePath != null) File(
                profileImagePath
            ) else null, null
        )
        ApiCallManager.enqueue(
            "upload_media",
            NorviRex.apiClient.uploadMedia(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                cricketStarPlayerInfoData?.cricketStarId, -1,
                ProgressRequestBody.createPartFromString("CRIC_STAR_USER_PHOTO"),
                photo
            ), UploadPlayerProfilePicCallback(dialog, this)
        )
    }

    /**
     * Returns true at once when the camera permission is already held. Otherwise it shows a custom
     * explanation dialog and returns false. The system request is made only if the dialog's
     * positive button is tapped, and its result arrives in onRequestPermissionsResult.
     */
    fun checkAndRequestPermissions(): Boolean {

        val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)

        val listPermissionsNeeded = ArrayList<String>()

        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        } else {
            cameraGranted = true
        }

        return if (listPermissionsNeeded.isEmpty()) {
            true
        } else {
            val permissionsCallListener = View.OnClickListener { v ->
                val id = v.id
                when (id) {
                    R.id.btnPositive -> {
                        requestPermissions(
                            listPermissionsNeeded.toTypedArray(),
                            REQUEST_CAMERA_PERMISSION
                        )
                    }
                }
            }
            Utils.ShowPermissionAlertCustom(
                this,
                R.drawable.camera_graphic,
                getString(R.string.permission_title),
                getString(R.string.camera_permission_msg),
                getString(R.string.im_ok),
                getString(R.string.not_now),
                permissionsCallListener
            )

            false
        }
    }

    //take a picture if camera permission is granted, otherwise ask for it
    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            checkAndRequestPermissions()
        } else {
            // Permission is granted
            takePicture()
        }
    }

    /**
     * The image is captured at up to 1000 x 1000, and the cropper then reduces it to 800 x 800.
     */
    internal fun takePicture() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.takePhoto(this@CricketStarPlayerInfoActivityKt)
    }

    fun selectImage(title: String) {
        Utils.selectImage(this, this, false, title)
    }

    /**
     * The camera route goes through the permission check, while the gallery route below starts
     * selection directly.
     */
    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onGalleryClick() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.selectImage(this@CricketStarPlayerInfoActivityKt)
    }

    override fun onVideoClick() {
        //not used
    }

    override fun onMultiPhotoClick() {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Scans the permission and result arrays as pairs and sets cameraGranted when CAMERA was
        // granted. cameraGranted is never reset here, so an earlier grant also lets the capture
        // start.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.isNotEmpty()) {
                val cnt = permissions.size
                for (i in 0 until cnt) {
                    if (Manifest.permission.CAMERA == permissions[i] && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Logger.e("msg", "CAMERA granted")
                        cameraGranted = true
                    }
                }
            }

            if (cameraGranted) {
                takePicture()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            mImageFileSelector?.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    /**
     * Saves the selector's and cropper's state so that a capture or crop in progress survives the
     * activity being recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mImageFileSelector?.onSaveInstanceState(outState)
        mImageCropper?.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mImageFileSelector?.onRestoreInstanceState(savedInstanceState)
        mImageCropper?.onRestoreInstanceState(savedInstanceState)
    }

    fun bindWidgetEventHandler() {
        binding.imgVPlayerProfilePicture.setOnClickListener {
            selectImage(getString(R.string.title_player_profile))
        }
        binding.btnUpdate.setOnClickListener {
            // The update request is enqueued before the analytics event is logged. The try block
            // keeps a logging failure from breaking the click.
            if (isValid()) {
                updateUserApiCall()
                try {
                    //log firebase event for user details filled
                    FirebaseHelper.getInstance(this).logEvent("user_detail_filled")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }



        binding.spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {

                // Position 0 is the placeholder. A real pick clears the chosen city, drops
                // cityFilter if the state differs from the prefilled one, and then loads that
                // state's cities.
                if (position > 0) {

                    selectedState = binding.spinnerState.selectedItem as FilterModel
                    selectedCity = null
                    if (selectedState?.id != stateFilter?.id) {
                        cityFilter = null
                    }
                    getCitiesData(selectedState?.parentId!!, selectedState?.id?.toInt()!!)
                } else {
                    selectedState = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        binding.spinnerCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {

                // Position 0 is the "Select City" placeholder, so choosing it clears the
                // selection.
                if (position > 0) {
                    selectedCity = binding.spinnerCity.selectedItem as FilterModel
                } else {
                    selectedCity = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

    }

    /**
     * The scroll is posted so that it runs after pending layout, and it scrolls to the bottom edge
     * of the given view.
     */
    fun focusOnView(editView: View) {
        binding.nestedScrollView.post { binding.nestedScrollView.scrollTo(0, editView.bottom) }
    }

    fun updateUserApiCall() {

        // Gender is sent as -1 when no gender button is checked.
        val gender = if (binding.radioMale.isChecked) 0
        else if (binding.radioFemale.isChecked) 1
        else if (binding.radioNotToSay.isChecked) 2
        else -1
        Logger.d("report Request " + cricketStarPlayerInfoData?.cricketStarId)
        val data = JsonObject()
        // An existing registration sends its id. A new one reuses the user's stored photo URL, but
        // only when no new photo was cropped.
        if ((cricketStarPlayerInfoData?.cricketStarId ?: 0) > 0) {
            data.addProperty("cricket_star_id", cricketStarPlayerInfoData?.cricketStarId)
        } else {
            if (profileImagePath.isNullOrEmpty() && !NorviRex.getApp().isGuestUser
                && !NorviRex.getApp().currentUser.profilePhoto.isNullOrEmpty()
            ) {
                data.addProperty("profile_photo_url", NorviRex.getApp().currentUser.profilePhoto)
            }
        }

        data.addProperty("name", binding.edtName.text.toString())
        data.addProperty("mobile", binding.edtMobile.text.toString())
        data.addProperty("email", binding.edtEmail.text.toString())
        data.addProperty("gender", gender)
        data.addProperty("dob", binding.tvDOB.text.toString())
        data.addProperty("state_id", selectedState?.id)
        data.addProperty("city_id", selectedCity?.id)
        // BOWLER is the fallback whenever none of the other three role buttons is checked.
        data.addProperty(
            "playing_role",
            if (binding.radioBatter.isChecked) "BATTER"
            else if (binding.radioAllRounder.isChecked) "ALL_ROUNDER"
            else if (binding.radioWicketKeeper.isChecked) "WICKET_KEEPER"
            else "BOWLER"
        )
        // The WhatsApp checkbox is sent as 1 when ticked and 0 otherwise.
        data.addProperty(
            "is_post_registration_communication",
            if (binding.cbWhatsappUpdate.isChecked) 1 else 0
        )
        Logger.d("report Request $data")
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "update_user", NorviRex.apiClient.cricketStarUserRegistration(
                Utils.udid(
                    this
                ), NorviRex.getApp().accessToken, data
            ), UpdateUserApiCallback(dialog, this)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. REQUEST_FORM closes this screen, and every other request code
        // goes first to the selector and then to the cropper.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_FORM) {
                setResult(RESULT_OK)
                finish()
            } else {
                mImageFileSelector?.onActivityResult(requestCode, resultCode, data)
                mImageCropper?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onStop() {

        // Cancels, by the same tag strings, each request this screen enqueues.
        ApiCallManager.cancelCall("getCities")
        ApiCallManager.cancelCall("getStates")
        ApiCallManager.cancelCall("update_user")
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("getUserRegistrationDetails")

        super.onStop()
    }

}
