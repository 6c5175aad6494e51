/*
 * Lets the signed-in user edit their profile: it fills a form from the app's current user, checks
 * the input, sends an update request and, on success, writes the server's answer back into the
 * cached user and the local user table before closing with RESULT_OK. The role, bowling and
 * batting values read from the user in initUserData decide the initial spinner positions and ids,
 * the spinner listeners keep those ids current, and updateUserApiCall reads them. A photo change
 * starts with a tap that clears the stored image path, goes through the camera permission to
 * ProfileCameraActivity, and ends in onResume, which uploads the newly captured file. When the
 * local city table is empty, a metadata sync is queued and SyncReceiver rebuilds the city list
 * once it reports back. PIN changes either open a set-PIN sheet or send an OTP and open
 * VerificationActivity, whose OK result closes this screen.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setProStatus
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.RawMyProfileInfoBinding
import com.norvirex.norvirex.login.SetResetPinBottomSheetFragmentKt
import com.norvirex.norvirex.login.VerificationActivity
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.onboarding.ProfileCameraActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import java.io.File
import java.util.Date

/**
 * Implements DateTimePickerListener so the date-of-birth picker opened by setDateTimeField reports
 * back through onDatePicked.
 */
class EditUserProfileActivityKt : BaseActivity(), DateTimePicker.DateTimePickerListener {
    /**
     * Role and bowling names copied from the user; setPlayerRoleData and setBowlingType match them
     * case-insensitively against database lists to choose the spinner position and the starting
     * id.
     */
    private var sPlayingRole: String? = null
    private var sBowlingType: String? = null
    /**
     * Replaced by the user's value in initUserData and recomputed from the spinner position in
     * updateUserApiCall just before the request is built.
     */
    internal var sBattingType: String? = "LHB"
    /**
     * Ids kept as decimal strings; an empty string means no match was found, so the field is left
     * out of the request and stored as 0 on the user.
     */
    internal var bowlingTypeId = ""
    internal var playingRoleId = ""
    internal var user: User? = null
    /**
     * Holds the metadata sync receiver so it is registered at most once and can be unregistered in
     * onDestroy.
     */
    private var receiver: SyncReceiver? = null
    var progressDialog: ProgressDialog? = null
    /**
     * Starts at 1, is replaced by the user's city in initUserData, and is looked up again from the
     * location text when the update is sent.
     */
    var cityId: Int = 1
    /**
     * Only ever set to true, either when the permission is already held or when the grant result
     * arrives, and it is never reset during the activity's lifetime.
     */
    var cameraGranted: Boolean = false
    var battingStyle: Array<String> = arrayOf()
    /**
     * null marks that the photo was just tapped, so the next non-empty path found in onResume is
     * treated as new. The initial "" means a path seen on the first resume is only recorded and
     * not uploaded.
     */
    var userImagePath: String? = ""
    private val REQUEST_CAMERA_PERMISSION: Int = 1
    private val REQUEST_RESET_PIN = 2
    /**
     * Default mobile length used when the country table has no row for the user's country.
     */
    private var maxLength = 10
    private var minLength = 10
    lateinit var binding: RawMyProfileInfoBinding
    var dateTimePicker: DateTimePicker? = null
    /**
     * The user's id, sent with the photo upload to identify whose picture it is.
     */
    private var playerId = 0
    /**
     * Read from the launching intent and used only to choose the label of the change-email button.
     */
    private var isEmailVerified = false

    /**
     * Wires the click handlers; it runs after initUserData, so the fields it relies on are already
     * filled.
     */
    private fun bindWidgetEventHandler() {
        binding.imgVPlayerProfilePicture.setOnClickListener {
            // Clears both the in-memory path and the stored path so a photo from an earlier
            // capture is not uploaded again when the screen resumes.
            userImagePath = null
            PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF)!!.putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "")
            requestForCameraPermission()
        }

        binding.btnUpdate.setOnClickListener {
            // The update request is sent only when every check in isValid passes; otherwise
            // isValid has already shown the error.
            if (isValid())
                updateUserApiCall()
        }

        binding.tvChangeMobile.setOnClickListener {
            startActivity(Intent(this, ChangeNumberActivity::class.java))
        }

        binding.tvChangeEmail.setOnClickListener {
            // The dialog cannot be dismissed by tapping outside it, so it has to be closed through
            // its own controls.
            val newFragment = VerifyEmailDialogFragment.newInstance(1, "")
            newFragment.isCancelable = false
            newFragment.show(supportFragmentManager, "fragment_alert")
            // The analytics call is wrapped in a try block so a logging failure cannot stop the
            // dialog that was just shown.
            try {
                FirebaseHelper.getInstance(this).logEvent("verify_email", "source", "edit_profile")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.tvChangePin.setOnClickListener {
            // Guests always get the confirm-and-send-code dialog. Signed-in users without a PIN
            // get the set-PIN sheet, and those with a PIN get the confirm dialog.
            if (!NorviRex.getApp().isGuestUser) {
                val isPinSet = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!.getBoolean("pref_is_set_pin", false)
                if (!isPinSet) {
                    setUpPinView()
                } else {
                    showAlert()
                }
            } else {
                showAlert()
            }
        }
    }

    /**
     * Returns true only when the camera permission is already granted. Otherwise it fires the
     * system request and returns false, and the camera is then launched from
     * onRequestPermissionsResult instead.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val permisssionCamera = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        if (permisssionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA)
        } else {
            cameraGranted = true
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            requestPermissions(
                listPermissionsNeeded.toTypedArray(),
                REQUEST_CAMERA_PERMISSION
            )
            return false
        }

        return true
    }

    /**
     * Posted so the scroll runs after pending layout, when the view's bottom coordinate is final.
     */
    private fun focusOnView(view: View) {
        binding.nestedScrollView.post { binding.nestedScrollView.scrollTo(0, view.bottom) }
    }

    /**
     * Fills the form from the current user. When there is no current user, the fields stay empty,
     * but the city, role, bowling and batting widgets are still set up from the field defaults.
     */
    fun initUserData() {
        user = NorviRex.getApp().getCurrentUser()
        if (user != null) {
            if (intent != null && intent.hasExtra("extra_is_email_verified")) {
                // The extra is read only when present, so isEmailVerified otherwise stays false.
                isEmailVerified = intent.extras!!.getBoolean("extra_is_email_verified", false)
            }
            binding.rltProfilePhoto.visibility = View.VISIBLE
            playerId = user!!.userId
            binding.edtName.setText(user!!.name.trim())
            // Puts the cursor after the trimmed name.
            binding.edtName.setSelection(binding.edtName.text.toString().length)
            binding.edtEmail.setText(user!!.email)
            binding.edtMobile.setText(user!!.mobile)
            // The PIN box only displays a mask and cannot be edited; changes go through
            // tvChangePin.
            binding.edtPin.isFocusable = false
            binding.edtPin.isEnabled = false

            // With isPrimaryLogin == 0, mobile and email are both locked and the email button
            // label shows the email state. For example, an empty email gives "add", a verified
            // email gives "change", and an unverified one gives "verify".
            if (user!= null && user!!.isPrimaryLogin == 0) {
                binding.edtMobile.isFocusable = false
                binding.edtMobile.isEnabled = false

                binding.edtEmail.isFocusable = false
                binding.edtEmail.isEnabled = false

                binding.tvChangeEmail.text = if (user?.email.isNullOrEmpty()) {
                    getString(R.string.btn_title_add)
                } else {
                    if (isEmailVerified) {
                        getString(R.string.change)
                    } else {
                        getString(R.string.verify)
                    }
                }


            } else {
                // For any other login type, both fields are locked as well, the change-mobile
                // label is blanked, and the mobile box is capped at the country's maximum length.
                binding.edtEmail.isFocusable = false
                binding.edtEmail.isEnabled = false

                binding.edtMobile.isFocusable = false
                binding.edtMobile.isFocusable = false
                binding.edtMobile.isEnabled = false
                binding.tvChangeMobile.text = ""

                // Falls back to country "1" when there is no current user. The country table
                // supplies the length limits, and the default of 10 stays if no row is found.
                var regCountryId = if (NorviRex.getApp().currentUser == null) "1" else NorviRex.getApp().getCurrentUser().countryId.toString()
                val countryData = NorviRex.database.getMobileMaxLengthBaseOnCountry(Integer.parseInt(regCountryId))
                if (countryData != null) {
                    maxLength = countryData.mobileMaxLength
                    minLength = countryData.mobileMinLength
                }

                binding.edtMobile.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }


            // The PIN row is shown only when the user's country has isPinLoginEnabled == 1. If no
            // country is found, the row keeps its layout visibility.
            val country =
                NorviRex.getApp().database.getCountryFromId(if (null == user) 1 else user!!.countryId)
            if (country != null) {
                binding.rtlPin.visibility =
                    if (country.isPinLoginEnabled == 1) View.VISIBLE else View.GONE
            }
            // Reads the same pref_is_set_pin flag as the tvChangePin handler, so the label matches
            // the action a tap will take.
            if (!NorviRex.getApp().isGuestUser) {
                val isPinSet = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!.getBoolean("pref_is_set_pin", false)
                if (!isPinSet) {
                    binding.tvChangePin.text = getText(R.string.set_pin)
                } else {
                    binding.tvChangePin.text = getText(R.string.change)
                    binding.edtPin.setText("****") // for display purpose only
                }
            } else {
                binding.tvChangePin.text = getText(R.string.change)
                binding.edtPin.setText("****") // for display purpose only
            }

            binding.tvDOB.setText(user!!.dob)
            sPlayingRole = user!!.playerRole
            sBowlingType = user!!.bowlingType
            sBattingType = user!!.battingHand
            cityId = user!!.cityId
            // Maps gender 0, 1 and 2 to the three radio buttons; any other value checks none here.
            if (user!!.gender == 0) {
                binding.radioMale.isChecked = true
            } else if (user!!.gender == 1) {
                binding.radioFemale.isChecked = true
            } else if (user!!.gender == 2) {
                binding.radioNotToSay.isChecked = true
            }
            // An empty photo value shows the placeholder; otherwise the stored photo is loaded
            // into the image view.
            if (Utils.isEmptyString(user!!.profilePhoto)) {
                binding.imgVPlayerProfilePicture.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    this,
                    user!!.profilePhoto,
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
        // These must run after sPlayingRole, sBowlingType and cityId are set above, because they
        // match against those values to pick the initial selection.
        setAdapterForCityTown()
        setPlayerRoleData()
        setBowlingType()

        // Not focusable, so a tap opens the date picker instead of the keyboard. The clear button
        // empties the text, which is then sent as an empty dob.
        binding.tvDOB.isFocusable = false
        binding.tvDOB.setOnClickListener { setDateTimeField() }
        binding.ivClear.setOnClickListener { binding.tvDOB.setText("") }

        battingStyle = resources.getStringArray(R.array.arrayBattingStyle)
        val adapterBatting =
            ArrayAdapter(
                this,
                R.layout.raw_spinner_item,
                R.id.tvName,
                battingStyle
            )
        binding.spinBatingStyle.adapter = adapterBatting
        // A case-insensitive "LHB" selects position 0; any other value, including null, selects
        // position 1. updateUserApiCall maps the positions back the same way.
        if (sBattingType.equals("LHB", true)) {
            binding.spinBatingStyle.setSelection(0)
        } else {
            binding.spinBatingStyle.setSelection(1)
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, showing one bottom error bar and
     * returning false. Network comes first, then name presence, then name format (which also
     * scrolls to and focuses the field), then email format only when an email is entered, then a
     * location for which getCityIdFromCity returns non-zero.
     */
    fun isValid(): Boolean {
        if (!Utils.isNetworkAvailable(this)) {
            val msg = getString(R.string.alert_no_internet_found)
            showBottomErrorBar(this@EditUserProfileActivityKt, msg)
            return false
        } else if (Utils.isEmptyString(binding.edtName.text.toString())) {
            val msg = getString(R.string.error_please_enter_name)
            showBottomErrorBar(this@EditUserProfileActivityKt, msg)
            return false
        } else if (!Utils.isNameValid(binding.edtName.text.toString())) {
            focusOnView(binding.edtName)
            binding.edtName.requestFocus()
            val msg = getString(R.string.error_please_valid_name)
            showBottomErrorBar(this@EditUserProfileActivityKt, msg)
            return false
        } else if (!Utils.isEmptyString(binding.edtEmail.text.toString()) && !Utils.isEmailValid(binding.edtEmail.text.toString())) {
            val msg = getString(R.string.error_please_enter_valid_email)
            showBottomErrorBar(this@EditUserProfileActivityKt, msg)
            return false
        } else if (Utils.isEmptyString(binding.edtLocation.text.toString()) || NorviRex.getApp().database.getCityIdFromCity(binding.edtLocation.text.toString()) == 0) {
            val msg = getString(R.string.error_please_enter_valid_location)
            showBottomErrorBar(this@EditUserProfileActivityKt, msg)
            return false
        }
        return true
    }

    /**
     * Only a successful PIN reset (REQUEST_RESET_PIN) closes this screen, passing RESULT_OK up to
     * the caller. A new photo is picked up in onResume instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_RESET_PIN) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The binding must be inflated and set as content before initUserData and
     * bindWidgetEventHandler, since both read views from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = RawMyProfileInfoBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        title = getString(R.string.edit_profile)

        initUserData()
        bindWidgetEventHandler()
    }

    /**
     * Stores the picked date as text; setDateTimeField opened the picker with the yyyy-MM-dd
     * pattern, which it uses again to parse this text next time.
     */
    override fun onDatePicked(dateString: String) {
        binding.tvDOB.setText(dateString)
    }

    override fun onDateTimePicked(dateTime: String) {
    }

    /**
     * Up navigation hides the keyboard and closes the screen; the item is still passed on to
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Utils.hideSoftKeyboard(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Unregisters the sync receiver if it was registered and clears the field, matching the
     * register-once check in setAdapterForCityTown.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (receiver != null) {
            val bm = LocalBroadcastManager.getInstance(this)
            bm.unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Pairs each requested permission with its result by index and looks only at CAMERA. A
        // denial changes nothing, so the camera is not launched.
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION -> {
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices) {
                        val permission = permissions[i]
                        var grantResult = grantResults[i]
                        if (permission == android.Manifest.permission.CAMERA) {
                            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                                Logger.e("msg", "CAMERA granted")
                                cameraGranted = true
                            }
                        }
                    }
                }
                if (cameraGranted) {
                    launch()
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Example: after a photo tap userImagePath is null, so a stored path "/a.jpg" is uploaded and
     * shown. On the next resume "/a.jpg" equals userImagePath and nothing is sent. A later capture
     * "/b.jpg" differs, so it is uploaded.
     */
    override fun onResume() {
        super.onResume()

        // Picks up the image captured by ProfileCameraActivity, uploading it only when it changed
        val pref = PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF)!!
        val filePath = pref.getString(AppConstants.KEY_PROFILE_IMAGE_PATH)

        if (!filePath.equals("", true)) {
            Logger.e("filePath", "= ${filePath}")
            if (!Utils.isEmptyString(filePath)) {
                val file = File(filePath!!)
                // The local file is displayed right away, while the upload started above runs in
                // the background.
                if (userImagePath == null) {
                    Logger.e("userImagePath null", "= ${filePath}")
                    userImagePath = filePath
                    uploadPlayerProfilePic()
                    Utils.setImageFromUrl(this, "", binding.imgVPlayerProfilePicture, false, false, -1, true, file, "", "")
                } else if (!Utils.isEmptyString(userImagePath)) {
                    if (!userImagePath.equals(filePath, true)) {
                        userImagePath = filePath
                        uploadPlayerProfilePic()
                        Utils.setImageFromUrl(this, "", binding.imgVPlayerProfilePicture, false, false, -1, true, file, "", "")
                    }
                }
                // Records the latest path in every case so that repeated resumes with the same
                // file do not upload it again.
                userImagePath = filePath
            }
        }
    }

    /**
     * Cancels a photo upload that is still in flight when the screen stops being visible.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get_team_profile")
        ApiCallManager.cancelCall("upload_media")
        super.onStop()
    }

    override fun onTimePicked(time: String) {

    }

    /**
     * Launches the camera at once if the permission is already held; otherwise launch waits for
     * the permission callback.
     */
    fun requestForCameraPermission() {
        if (checkAndRequestPermissions())
            launch()
    }

    /**
     * Clears the stored path before opening the camera, so onResume sees a value only when the
     * camera screen writes a new one.
     */
    private fun launch() {
        val pref = PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF)!!
        pref.putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "")
        ProfileCameraActivity.startActivity(this)
    }

    /**
     * When the city table is empty, it zeroes the stored sync time, queues
     * MetaDataIntentJobService, shows a progress dialog and waits for the sync broadcast, which
     * calls this method again. Otherwise it fills the location autocomplete.
     */
    private fun setAdapterForCityTown() {
        val cityList = NorviRex.getApp().database.cities
        if (cityList.size == 0) {
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!.putLong("sync_date_time", 0)
            val mServiceIntent = Intent(this, MetaDataIntentJobService::class.java)
            MetaDataIntentJobService.enqueueWork(this, mServiceIntent)

            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)
            // Registers only once. onDestroy unregisters it and sets it back to null.
            if (receiver == null) {
                receiver = SyncReceiver()
                val bm = LocalBroadcastManager.getInstance(this)
                bm.registerReceiver(receiver!!, IntentFilter("intent_action_metadata_sync"))
            }
        } else {
            // Builds the name list and, in the same pass, puts the name of the user's current city
            // into the location field.
            val cities = arrayOfNulls<String>(cityList.size)
            for (i in cityList.indices) {
                cities[i] = cityList[i].cityName
                if (cityList[i].pkCityId == cityId) {
                    binding.edtLocation.setText(cityList[i].cityName)
                    cityId = cityList[i].pkCityId
                    binding.edtLocation.setSelection(cityList[i].cityName.length)
                }
            }

            val adapter =
                ArrayAdapter(this, R.layout.raw_autocomplete_city_item, cities)
            // Suggestions appear after two typed characters. Picking one maps the name back to its
            // id case-insensitively; when names repeat, the last match wins.
            binding.edtLocation.threshold = 2
            binding.edtLocation.setAdapter(adapter)
            binding.edtLocation.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    for (city in cityList) {
                        if (adapter.getItem(position)!!.equals(city.cityName, true))
                            cityId = city.pkCityId
                    }
                }
        }
    }

    /**
     * Builds the update body from the form and sends it as "update_user". On success it copies the
     * form values and the server-returned names, pro flag and gender into the cached user, saves
     * that user through loginUser and the UserMaster table, refreshes the pro status and sets
     * is_update_profile, then finishes with RESULT_OK.
     */
    private fun updateUserApiCall() {

        FirebaseHelper.getInstance(this).setUserProperty("City", binding.edtLocation.text.toString())

        // Spinner position 0 maps to "LHB" and every other position to "RHB", the reverse of the
        // mapping used in initUserData.
        sBattingType =
            if (binding.spinBatingStyle.selectedItemPosition == 0) "LHB" else "RHB"
        if (user != null) {
            // The city is taken again from the field text, so a typed name overrides an earlier
            // suggestion click; isValid has already confirmed that the lookup is non-zero.
            cityId =
                NorviRex.getApp().database.getCityIdFromCity(binding.edtLocation.text.toString())
            // Stays -1 when no gender radio is checked.
            var gender = -1
            if (binding.radioMale.isChecked) {
                gender = 0
            } else if (binding.radioFemale.isChecked) {
                gender = 1
            } else if (binding.radioNotToSay.isChecked) {
                gender = 2
            }

            val json = JsonObject()

            // Only the user_id key and value pass through AESUtils.encrypt; the other keys are
            // plain. If building the body throws, the exception is caught and the request is still
            // sent with the fields added up to that point.
            try {
                json.addProperty(AESUtils.encrypt("user_id"), AESUtils.encrypt(user!!.userId.toString()))
                json.addProperty(
                    "name",
                    if (!TextUtils.isEmpty(binding.edtName.text.toString())) binding.edtName.text.toString().trim() else binding.edtName.text.toString()
                )
                json.addProperty("city_id", cityId)
                json.addProperty("gender", gender)
                json.addProperty("email", binding.edtEmail?.text.toString())
                // The optional ids are sent only when a match was found; batting hand is always
                // set by the line above.
                if (playingRoleId.isNotEmpty()) json.addProperty("playing_role_id", playingRoleId)
                if (!sBattingType.isNullOrEmpty()) json.addProperty("batting_hand", sBattingType)
                if (bowlingTypeId.isNotEmpty()) json.addProperty("bowling_type_id", bowlingTypeId)
                json.addProperty("dob", binding.tvDOB.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val dialog = Utils.showProgress(this, true)
            ApiCallManager.enqueue("update_user",
                NorviRex.apiClient.updateUserProfileV2(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    json
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(error: ErrorResponse?, r: BaseResponse?) {
                        Utils.hideProgress(dialog)
                        if (error != null) {
                            Logger.d("err $error")
                            showBottomErrorBar(this@EditUserProfileActivityKt, error.message)
                        } else {
                            val element = r!!.data as JsonObject
                            Logger.d("JSON $element")
                            try {
                                val jsonObj = JSONObject(element.toString())
                                // This local shadows the field for the rest of the callback; both
                                // refer to the same object, so the field is updated too.
                                val user = user!!
                                user.name = if (!TextUtils.isEmpty(binding.edtName.text.toString())) binding.edtName.text.toString().trim() else binding.edtName.text.toString()
                                user.email = binding.edtEmail.text.toString()
                                user.dob = binding.tvDOB.text.toString()
                                user.mobile = binding.edtMobile.text.toString()
                                // Role and bowling names come from the response, while their ids
                                // come from the local spinner selections.
                                user.playerRole = jsonObj.optString("player_role")
                                user.pkPlayingRoleId =
                                    if (Utils.isEmptyString(playingRoleId)) 0 else Integer.parseInt(
                                        playingRoleId
                                    )
                                user.battingHand = sBattingType
                                user.bowlingType = jsonObj.optString("bowling_type")
                                user.pkBowlingTypeId =
                                    if (Utils.isEmptyString(bowlingTypeId)) 0 else Integer.parseInt(
                                        bowlingTypeId
                                    )
                                user.cityId = cityId
                                user.isPro = jsonObj.optInt("is_pro")
                                user.isValidDevice = jsonObj.optInt("is_valid_device")
                                user.gender = jsonObj.optInt("gender")

                                NorviRex.getApp().loginUser(user.toJson())
                                NorviRex.getApp().database.insert(
                                    NorviRexContract.UserMaster.TABLE,
                                    arrayOf<ContentValues>(user.contentValue)
                                )
                                setProStatus(this@EditUserProfileActivityKt, null)

                                Utils.showToast(
                                    this@EditUserProfileActivityKt,
                                    "Your profile successfully updated.", 2, false
                                )
                                PreferenceUtil.getInstance(
                                    this@EditUserProfileActivityKt,
                                    AppConstants.APP_PREF
                                )!!.putBoolean("is_update_profile", true)
                                setResult(RESULT_OK)
                                finish()

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Uploads the file at userImagePath as multipart media for playerId, without an access token
     * for guests. The returned url becomes the current user's profilePhoto, which is saved and
     * copied into user so a later profile update keeps it.
     */
    private fun uploadPlayerProfilePic() {
        val file = File(userImagePath!!)
        val part = ProgressRequestBody.createMultipartBodyPart(file, null)

        val dialogProgress = Utils.showProgress(this, true)
        ApiCallManager.enqueue("upload_media",
            NorviRex.apiClient.uploadMedia(
                Utils.udid(this),
                if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().getCurrentUser()!!.accessToken,
                playerId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                part
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, r: BaseResponse?) {
                    Utils.hideProgress(dialogProgress)
                    // On failure, only the error bar is shown; the image view keeps the local file
                    // shown in onResume.
                    if (error != null) {
                        Logger.d("err $error")
                        showBottomErrorBar(this@EditUserProfileActivityKt, error.message)
                    } else {
                        val element = r!!.data as JsonObject
                        Logger.d("uploadPlayerProfilePic $element")
                        try {
                            val currentUser = NorviRex.getApp().currentUser
                            val jsonObj = JSONObject(element.toString())
                            if (currentUser != null) {
                                currentUser.profilePhoto = jsonObj.optString("url")
                            }
                            NorviRex.getApp().currentUser!!.profilePhoto = jsonObj.optString("url")

                            NorviRex.getApp().loginUser(currentUser?.toJson())
                            NorviRex.getApp().database.insert(
                                NorviRexContract.UserMaster.TABLE,
                                arrayOf<ContentValues>(currentUser.contentValue)
                            )
                            user = NorviRex.getApp().currentUser
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Asks the server to resend a code: by mobile when isPrimaryLogin == 0, otherwise by email,
     * with every key and value passed through AESUtils.encrypt. On success it opens
     * VerificationActivity in reset mode, and its result is handled in onActivityResult.
     */
    fun resetOtpApiCall(user: User) {
        val call: Call<JsonObject>
        if (user.isPrimaryLogin == 0) {
            val json = JsonObject()
            try {
                json.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(user.countryCode))
                json.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(user.mobile))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            call = NorviRex.apiClient.resendOtpV2(Utils.udid(this), json)
        } else {
            val json = JsonObject()
            try {
                json.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(user.countryCode))
                json.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(user.email))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            call = NorviRex.apiClient.resendOtpViaEmailV2(Utils.udid(this), json)
        }

        ApiCallManager.enqueue("resend_otp", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, r: BaseResponse?) {
                if (error != null) {
                    Logger.d("ERROR $error")
                    showBottomErrorBar(this@EditUserProfileActivityKt, error.message)
                } else {
                    Logger.d("otp response received")
                    val dataObject = r!!.data as JsonObject
                    val message = dataObject["message"].asString
                    val intent =
                        Intent(this@EditUserProfileActivityKt, VerificationActivity::class.java)
                    intent.putExtra("extra_is_reset_flow", true)
                    // Pulls the first run of five digits from the response message and passes it
                    // on so the verification screen can use it; the extra is left out when no such
                    // run exists.
                    val otp = Utils.findTextWithRegex(message, "\\d{5}")
                    if (otp != null)
                        intent.putExtra("otp_from_api_response", otp)
                    startActivityForResult(intent, REQUEST_RESET_PIN)
                }
            }
        })
    }

    /**
     * Fills the bowling spinner. The default position is the last entry, which is used when
     * sBowlingType matches no type; a match sets both the position and bowlingTypeId.
     */
    fun setBowlingType() {
        val bowlingList = NorviRex.getApp().database.getBowlingStyle(true)
        val bowlingType = arrayOfNulls<String>(bowlingList.size)
        // For an empty list this is -1, and the loop does not run.
        var selectPosition = bowlingType.size - 1
        for (i in bowlingList.indices) {
            bowlingType[i] = bowlingList[i].type
            if (sBowlingType != null) {
                if (sBowlingType.equals(bowlingList[i].type, true)) {
                    bowlingTypeId = bowlingList[i].pkBowlingTypeId.toString() + ""
                    selectPosition = i
                }
            }
        }
        val bowlingTypeAdapter = ArrayAdapter(
            this,
            R.layout.raw_spinner_item,
            R.id.tvName,
            bowlingType
        )
        binding.spinBowlingStyle.adapter = bowlingTypeAdapter
        binding.spinBowlingStyle.setSelection(selectPosition)
        // Looks the chosen text up by name again, so bowlingTypeId follows any selection made
        // after the listener is attached.
        binding.spinBowlingStyle.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    arg0: AdapterView<*>?,
                    arg1: View?,
                    arg2: Int,
                    arg3: Long
                ) {
                    for (bowlType in bowlingList) {
                        if (binding.spinBowlingStyle.selectedItem.toString()
                                .equals(bowlType.type, true)
                        )
                            bowlingTypeId = bowlType.pkBowlingTypeId.toString() + ""
                    }
                }

                override fun onNothingSelected(arg0: AdapterView<*>) {
                }
            }
    }

    /**
     * Opens the date picker preset to the date in the field. Empty or unparseable text falls back
     * to today's date.
     */
    fun setDateTimeField() {
        dateTimePicker = DateTimePicker(this)
        val selectedDate =
            Utils.getDateFromString(
                binding.tvDOB.text.toString(),
                "yyyy-MM-dd"
            )
                ?: Date()
        dateTimePicker!!.showDatePicker(
            this,
            "yyyy-MM-dd",
            0,
            Date().time,
            selectedDate.time
        )
    }

    /**
     * Same pattern as setBowlingType for playing roles: the last entry is the default, and a
     * case-insensitive name match sets the position and playingRoleId.
     */
    fun setPlayerRoleData() {
        val playingRoleList = NorviRex.getApp().database.playerSkill
        val playingRole = arrayOfNulls<String>(playingRoleList.size)
        var selectPos = playingRole.size - 1
        for (i in playingRoleList.indices) {
            playingRole[i] = playingRoleList[i].role
            if (sPlayingRole != null) {
                if (sPlayingRole.equals(playingRoleList[i].role, true)) {
                    playingRoleId = playingRoleList[i].pkPlayingRoleId.toString() + ""
                    selectPos = i
                }
            }
        }
        val bowlingTypeAdapter =
            ArrayAdapter(
                this,
                R.layout.raw_spinner_item,
                R.id.tvName,
                playingRole
            )
        binding.spinPlayingRole.adapter = bowlingTypeAdapter
        binding.spinPlayingRole.setSelection(selectPos)
        // Keeps playingRoleId in step with the selected role name after the listener is attached.
        binding.spinPlayingRole.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    arg0: AdapterView<*>?,
                    arg1: View?,
                    arg2: Int,
                    arg3: Long
                ) {
                    for (player in playingRoleList) {
                        if (binding.spinPlayingRole.selectedItem.toString()
                                .equals(player.role, true)
                        )
                            playingRoleId = player.pkPlayingRoleId.toString() + ""
                    }
                }

                override fun onNothingSelected(arg0: AdapterView<*>) {
                }
            }
    }

    /**
     * Shows the set-PIN sheet as non-cancelable, so it can only be closed through its own
     * controls.
     */
    fun setUpPinView() {
        val setUpBottomSheet = SetResetPinBottomSheetFragmentKt.newInstance()
        setUpBottomSheet.isCancelable = false
        setUpBottomSheet.show(supportFragmentManager, getString(R.string.verify))
    }

    /**
     * Confirms where the reset code will go before sending it. It uses the same isPrimaryLogin
     * test as resetOtpApiCall, so it shows the phone number with country code when the code goes
     * by SMS and the email otherwise.
     */
    fun showAlert() {
        val user = NorviRex.getApp().getCurrentUser()
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_confirm_contact)
        val txtPhone = dialog.findViewById<View>(R.id.txt_phone) as TextView
        val messageTxt = dialog.findViewById<View>(R.id.txt_mesg) as TextView
        if (user.isPrimaryLogin == 0) {
            val phone_number = getString(R.string.phone_number_with_country_code, user.countryCode, user.mobile)
            txtPhone.text = phone_number
            messageTxt.text = getString(R.string.rest_pin_confirm_msg)
        } else {
            txtPhone.text = user.email
            messageTxt.text = getString(R.string.rest_pin_confirm_msg_email)
        }
        val txtEdit = dialog.findViewById<View>(R.id.dialog_txt_edit) as TextView
        txtEdit.text = getString(R.string.btn_cancel)
        txtEdit.setOnClickListener {
            dialog.dismiss()
        }

        val txtYes = dialog.findViewById<View>(R.id.dialog_txt_yes) as TextView
        txtYes.text = getString(R.string.btn_send_code)
        // Closes the dialog first, then sends the code for the user that was read when the dialog
        // opened.
        txtYes.setOnClickListener {
            dialog.dismiss()
            resetOtpApiCall(user!!)
        }
        dialog.show()
    }

    /**
     * Receives the metadata sync broadcast. Unless the activity is finishing, it closes the
     * loading dialog and rebuilds the city list from the newly synced table.
     */
    private inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isFinishing) {
                progressDialog?.dismiss()
                setAdapterForCityTown()
            }
        }
    }
}
