/*
 * Runs a form for registering a new ground or editing an existing one, posting the result as a
 * JSON request. onCreate inflates the binding and calls initData. initData starts an asynchronous
 * config request whose response builds the pitch-type and facility checkbox adapters, then either
 * loads the saved ground (edit mode) or pre-fills fields from the current user. City names come
 * from the local database, or from a metadata sync signalled by a local broadcast. The address
 * comes from a Places autocomplete biased toward the last known location. cityId, placeId and the
 * coordinates are filled by separate paths and read together by validate and createGroundApi.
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
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityGroundRegistrationBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.tournament.TextEditorActivity
import com.google.android.gms.common.internal.constants.SharedStrings
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.util.Arrays
import java.util.Locale
import org.json.JSONException

/**
 * Activity fields are shared by many asynchronous callbacks: the config and detail responses, the
 * place picker result, the city sync broadcast and the location task. Each may overwrite cityId,
 * placeId or the form fields at different times.
 */
class RegisterGroundActivityKt : BaseActivity() {
    lateinit var binding: ActivityGroundRegistrationBinding
    /**
     * Request codes keep the results apart in onActivityResult: 1 for the place picker, 9 for
     * photos and 5 for the editor. The permission code is also 1, but it arrives in
     * onRequestPermissionsResult, so the two never meet.
     */
    private val REQUEST_TEXT_EDITOR = 5
    /**
     * Filled by setAdapterForCityTown and read by the city item-click listener to map a chosen
     * name back to its pkCityId.
     */
    internal lateinit var cities: ArrayList<City>
    val PLACE_PICKER_REQUEST = 1
    /**
     * Handed to MediaAdapter in initData as the adapter's backing list.
     */
    var academyMedia: ArrayList<Any> = ArrayList()
    var pitchTypes = ArrayList<TitleValueModel>()
    var facilitiesData = ArrayList<TitleValueModel>()
    /**
     * Both default to 10 and are overwritten in initData from the country's mobile limits.
     * maxLength caps typing, and validate checks both bounds.
     */
    var maxLength = 10
    var minLength = 10
    /**
     * Read from the intent extra, where 0 means a new ground and any value above 0 means edit
     * mode. Callers treat null as 0 through ?: 0.
     */
    var groundId: Int? = 0
    lateinit var mediaAdapter: MediaAdapter
    lateinit var pitchTypeAdapter: CheckBoxAdapter
    lateinit var facilitiesAdapter: CheckBoxAdapter
    val RQ_ADD_PHOTOS = 9
    /**
     * Read from the intent only in edit mode. isActive is also passed to getGroundDetail.
     */
    var isActive = 0
    var isPublish = 0
    var gravity = Gravity.START
    var progressDialog: ProgressDialog? = null
    /**
     * 0 means no city has been resolved, and validate rejects the form in that case. It is set by
     * the city list click, by getCityName after a place pick, or from the user's profile for a new
     * ground.
     */
    var cityId = 0
    /**
     * placeId, latitude and longitude are sent by createGroundApi. A picked place overrides them
     * there; otherwise they keep their current values, which is 0.0 for a new ground with no pick.
     */
    var placeId: String? = ""
    private var selectedPlace: Place? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * Non-null only while registered with LocalBroadcastManager. The null check in
     * setAdapterForCityTown keeps it from being registered twice.
     */
    var receiver: SyncReceiver? = null
    private val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
    /**
     * Stays null until getDeviceLocation succeeds with a location. While null, startPlacePicker
     * uses its fixed default bounds.
     */
    var mLastKnownLocation: Location? = null
    var mFusedLocationProviderClient: FusedLocationProviderClient? = null

    /**
     * Initializes the data required for the activity.
     */
    private fun initData() {
        setTitle(getString(R.string.title_register_ground))
        // A missing extra gives 0, so the screen opens in new-ground mode.
        groundId = intent.getIntExtra("extra_ground_id", 0)
        // The Places SDK is process-wide, so it is initialized only on the first open of this
        // screen in the process.
        if (!Places.isInitialized()) {
            Places.initialize(
                applicationContext,
                "YOUR_PLACES_API_KEY"
            )
        }
        // Must be created before onCreate calls getLocationPermission, because getDeviceLocation
        // dereferences this client with !!.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // The request is asynchronous. The checkbox adapters and the edit or new-ground branching
        // happen only when its response arrives, after initData has returned.
        getGroundAddFormConfigData()

        val user = if (NorviRex.getApp().currentUser != null)
            NorviRex.getApp().currentUser else null

        // With no signed-in user the country falls back to id 1. That id decides the phone length
        // limits read below.
        val countryId = if (NorviRex.getApp().currentUser != null)
            user!!.countryId else 1

        val objectMobiles =
            NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(countryId)
        // With no row for the country, both limits stay at 10.
        if (objectMobiles != null) {
            maxLength = objectMobiles.mobileMaxLength
            minLength = objectMobiles.mobileMinLength
        }

        // One filter instance caps both phone fields. For example, with maxLength 10 an eleventh
        // character is rejected as it is typed.
        val titleFilter = InputFilter.LengthFilter(maxLength)
        binding.etAcademyNumber.filters = arrayOf(titleFilter)
        binding.etAcademyNumber2.filters = arrayOf(titleFilter)
        // If the city table is empty, this starts a sync and returns early. The city field then
        // has no adapter until SyncReceiver runs.
        setAdapterForCityTown()
        // Nested scrolling is turned off so the photo grid scrolls with the surrounding scroll
        // view.
        binding.recycleAcademyPhoto.isNestedScrollingEnabled = false

        mediaAdapter = MediaAdapter(R.layout.raw_media, this.academyMedia as MutableList<Media>)
        mediaAdapter.bucket = "ground_media/"
        val layoutManager = GridLayoutManager(this, 2)
        binding.recycleAcademyPhoto.layoutManager = layoutManager
        binding.recycleAcademyPhoto.adapter = mediaAdapter

        binding.edtAboutAcademy.setPadding(10, 8, 10, 10) // set padding
        binding.edtAboutAcademy.setPlaceholder(getString(R.string.ground_about))
        binding.edtAboutAcademy.setEditorHeight(100)
        // Inline typing is turned off. The description changes only through TextEditorActivity,
        // opened from the decoration listener, and the returned HTML is written back in
        // onActivityResult.
        binding.edtAboutAcademy.setInputEnabled(false)

        // These title strings are resources containing HTML, so they are rendered as styled text.
        binding.tvFacilitiesTitle.text = Html.fromHtml(getString(R.string.facilities_star))
        binding.tvAvailablePitchTitle.text = Html.fromHtml(getString(R.string.available_pitch_type_s))
        // Guest users see the rupees string in the fees title. Other users see the currency stored
        // in the database.
        if (NorviRex.getApp().isGuestUser)
            binding.tvFeesTitle.text = Html.fromHtml(getString(R.string.fees_range_in_currency, getString(R.string.rupees)))
        else
            binding.tvFeesTitle.text = Html.fromHtml(getString(R.string.fees_range_in_currency, NorviRex.getApp().database.currentUserCurrency))
    }

    /**
     * Binds the event handlers of the widgets in the activity.
     */
    private fun bindWidgetEventHandler() {

        // The picker opens only while the address is empty, so a typed or picked address is never
        // replaced on focus. The permission request uses PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION, so
        // a grant fetches the device location but does not reopen the picker.
        binding.etAcademyAddress.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (Utils.isEmptyString(binding.etAcademyAddress.text.toString())) {
                    val perm = Manifest.permission.ACCESS_FINE_LOCATION
                    val permission = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, perm)
                    if (permission) {
                        startPlacePicker()
                    } else {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, SharedStrings.coarseLocationPermission), PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
                    }
                }
            }
        }

        // A tap on a field that already has focus does not fire the focus listener, so this click
        // handler covers repeat taps. It opens the picker only while the address is empty.
        binding.etAcademyAddress.setOnClickListener {
            if (Utils.isEmptyString(binding.etAcademyAddress.text.toString())) {
                startPlacePicker()
            }
        }

        /**
         * Listener for academy photo items
         */
        val onItemClickListener = object : OnItemClickListener() {
            // Plain taps on a photo do nothing. Only the delete child view reacts.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Removes the photo at the tapped position from the media adapter.
                if (view!!.id == R.id.ivDelete) {
                    mediaAdapter.removeItem(position)
                }
            }
        }

        binding.recycleAcademyPhoto.addOnItemTouchListener(onItemClickListener)

        /**
         * Listener for pitch type item
         */
        val onCheckItemClickListener = object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Toggles the checked state of the tapped pitch type. validate later requires at
                // least one checked entry.
                pitchTypeAdapter.setCheckItem(position)
            }
        }

        binding.recyclerViewPitchType.addOnItemTouchListener(onCheckItemClickListener)

        /**
         * Listener for facilities item
         */
        val facilities = object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                facilitiesAdapter.setCheckItem(position)
                // Only facility entries without an image control the about-us section.
                // setCheckItem runs first, so isCheck already holds the new state: checking the
                // entry shows the section and unchecking it hides it.
                if (TextUtils.isEmpty(facilitiesData[position].image)) {
                    binding.lnrAboutUs.visibility =
                            if (facilitiesAdapter.data[position].isCheck) View.VISIBLE else View.GONE
                }
            }
        }

        binding.recyclerViewFacilities.addOnItemTouchListener(facilities)

        // The photo screen receives the ground id, place id, city id and type 3. Its result comes
        // back under RQ_ADD_PHOTOS.
        binding.tvAddPhoto.setOnClickListener {
            val intent = Intent(this, ServicesImagesActivityKt::class.java)
            intent.putExtra("extra_academy_id", groundId)
            intent.putExtra("extra_place_id", placeId)
            intent.putExtra("city_id", cityId)
            intent.putExtra("extra_type_ID", 3)
            startActivityForResult(intent, RQ_ADD_PHOTOS)
        }

        // The analytics event is logged whether or not validation passes. Logging errors are
        // caught, so they cannot affect the save.
        binding.btnSave.setOnClickListener {
            if (validate()) {
                createGroundApi()
            }
            try {
                FirebaseHelper.getInstance(this).logEvent("ecosystem_register_next_click", "tabName", "GROUND")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.btnSaveCancel.setOnClickListener {
            // finish() only schedules the close, so the event below is still logged.
            finish()
            try {
                FirebaseHelper.getInstance(this).logEvent("ecosystem_register_cancel_click", "tabName", "GROUND")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Any decoration change on the description editor opens the full-screen editor.
        binding.edtAboutAcademy?.setOnDecorationChangeListener { _, _ ->
            Logger.e("onStateChangeListener ")
            openEditor()
        }
    }

    /**
     * Opens a text editor activity to edit the academy's description.
     */
    private fun openEditor() {
        val intent = Intent(this, TextEditorActivity::class.java)
        // The current HTML is sent so the editor starts from the existing description.
        intent.putExtra("extra_editor_text", binding.edtAboutAcademy?.html)

        intent.putExtra("activity_title", getString(R.string.describe_your_tournament))
        startActivityForResult(intent, REQUEST_TEXT_EDITOR)
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * Results are dispatched first on RESULT_OK and then on the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            // A picked place fills the address and the city. getCityName also sets cityId as a
            // side effect. The phone is filled only if the place has one, and placeId is kept for
            // the save.
            if (requestCode == PLACE_PICKER_REQUEST && intent != null) {
                selectedPlace = Autocomplete.getPlaceFromIntent(intent)
                Logger.d("Place --- " + selectedPlace?.toString())
                binding.etAcademyAddress.setText(selectedPlace?.address)
                binding.atCity.setText(getCityName(selectedPlace?.latLng))
                selectedPlace?.phoneNumber?.let {
                    // Spaces, dashes and brackets are stripped before the country code is removed.
                    // For example, "(022) 123-4567" becomes "0221234567" before Utils handles it.
                    val phone = setContactNumber(it)
                    binding.etAcademyNumber.setText(phone)
                }
                placeId = selectedPlace?.id
            } else if (requestCode == RQ_ADD_PHOTOS) {
                // The photo screen can ask this screen to close too. Otherwise the ground details
                // are reloaded so the form reflects any changes.
                if (intent != null && intent.hasExtra("isFinishActivity") && intent.getBooleanExtra("isFinishActivity", false)) {
                    finish()
                } else {
                    getGroundDetail()
                }
            } else if (requestCode == REQUEST_TEXT_EDITOR) {       // Handle text editor result
                if (intent != null && intent.hasExtra("extra_editor_text")) {
                    binding.edtAboutAcademy.html = intent.extras?.getString("extra_editor_text", "") ?: ""
                }
            }
        } else if (requestCode == PLACE_PICKER_REQUEST) {
            val fm = supportFragmentManager
            val addressDialogFragment = AddressDialogFragment.newInstance("")
            addressDialogFragment.isCancelable = false
            addressDialogFragment.show(fm, "fragment_alert")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up/Home hides the keyboard before finishing. The item is still passed to super,
            // whose value is returned.
            android.R.id.home -> { // Respond to the action bar's Up/Home button
                Utils.hideSoftKeyboard(this@RegisterGroundActivityKt)
                this@RegisterGroundActivityKt.finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before inflation so the layout picks it up. The binding must exist
        // before initData, which reads it throughout.
        setCustomTheme()
        binding = ActivityGroundRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        initData()
        bindWidgetEventHandler()
        getLocationPermission()
    }

    /**
     * This method adjusts the adapter for city/town AutoCompleteTextView.
     * It retrieves city data from the database and sets it to the AutoCompleteTextView.
     * If the city list is empty, it triggers a background service to sync city
     * metadata and waits for its broadcast.
     */
    private fun setAdapterForCityTown() {
        cities = NorviRex.getApp().database.cities
        // An empty city table zeroes the stored sync time, queues the metadata job and shows a
        // progress dialog that the user cannot cancel.
        if (cities.size == 0) {
            val prefAppPref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            prefAppPref!!.putLong("sync_date_time", 0L)

            MetaDataIntentJobService.enqueueWork(this, Intent(this, MetaDataIntentJobService::class.java))
            progressDialog = Utils.showProgress(this@RegisterGroundActivityKt, getString(R.string.loadin_meta_data), false)

            // If a sync still leaves the table empty, this branch runs again from SyncReceiver. It
            // shows another dialog and queues another job, reusing the already registered
            // receiver.
            if (receiver == null) {
                receiver = SyncReceiver()
                val localBroadcastManager = LocalBroadcastManager.getInstance(this)
                localBroadcastManager.registerReceiver(receiver!!, IntentFilter("intent_action_metadata_sync"))
            }
            return
        }

        // Names are copied in the same order as cities into the array the autocomplete displays.
        val items = Array(cities.size) { "" }
        for ((i, tournamentType) in cities.withIndex()) {
            items[i] = tournamentType.cityName
        }
        val adapter = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, items)

        // Suggestions appear after two typed characters.
        binding.atCity.threshold = 2
        binding.atCity.setAdapter(adapter)
        // The picked text is matched back to a city by a case-insensitive name comparison, and the
        // first match wins. Typing a name without picking a suggestion leaves cityId unchanged.
        binding.atCity.setOnItemClickListener { _, _, position, _ ->
            for (i in cities) {
                if (adapter.getItem(position)!!.equals(i.cityName, ignoreCase = true)) {
                    cityId = i.pkCityId
                    break
                }
            }
        }
    }

    /**
     * This method is used to format the contact number by removing certain characters like spaces, dashes, and parentheses.
     * Additionally, it removes the country code from the contact number.
     * @param number The contact number to be formatted.
     * @return The formatted contact number.
     */
    private fun setContactNumber(number: String) : String {
        // Each step removes one character type, for example "+1 (555) 010-2030" becomes
        // "+15550102030" before the country code is removed.
        val removeSpace = number.replace(" ", "")
        val removeDash = removeSpace.replace("-", "")
        val openingBracket = removeDash.replace("(", "")
        val closingBracket = openingBracket.replace(")", "")
        return Utils.getMobileNumberByRemovingCountryCode(closingBracket)
    }

    /**
     * Broadcast receiver class for receiving synchronization updates.
     * This class handles the reception of synchronization updates via BroadcastReceiver.
     * It dismisses the progress dialog and updates the UI to reflect
     * the synchronization completion.
     */
    inner class SyncReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts that arrive while the activity is finishing are ignored, so no dialog or
            // adapter is touched.
            if (!this@RegisterGroundActivityKt.isFinishing) {
                if (progressDialog != null) {
                    progressDialog?.dismiss()
                }
                // Re-reads the freshly synced cities and attaches the adapter. If the table is
                // still empty, it starts another sync.
                setAdapterForCityTown()
            }
        }
    }

    /**
     * Opens the place picker to allow the user to select a location.
     * Checks if the location permission is granted and starts the place picker activity.
     */
    private fun startPlacePicker() {
        // The permission is checked again because this is also reached from the click listener,
        // which does not check it.
        val perm = Manifest.permission.ACCESS_FINE_LOCATION
        val permission = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, perm)
        if (permission) {
            // Specify the fields to return.
            val placeFields = Arrays.asList(Place.Field.ID, Place.Field.ADDRESS, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.PHONE_NUMBER)
            val user = NorviRex.getApp().currentUser
            // Results are limited to the user's country, using country id 1 when there is no user.
            val countryCode = NorviRex.getApp().database.getCountryShortName(user?.countryId ?: 1)

            // The bounds form a zero-size rectangle at a fixed point, replaced by the last known
            // location when one exists. It only biases results and does not restrict them.
            var bounds = RectangularBounds.newInstance(LatLng(20.5937, 78.9629), LatLng(20.5937, 78.9629))
            mLastKnownLocation?.let { location ->
                bounds = RectangularBounds.newInstance(LatLng(location.latitude, location.longitude), LatLng(location.latitude, location.longitude))
            }
            // An empty types list applies no place-type filter.
            val list = emptyList<String>()
            // Start the Place Picker API activity
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, placeFields).setCountry(countryCode).setTypesFilter(list).setLocationBias(bounds).build(this@RegisterGroundActivityKt)
            startActivityForResult(intent, PLACE_PICKER_REQUEST)
        } else {
            // Requests both fine and coarse location. The grant handler reads only the first
            // result, which is fine location.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Retrieves the city name based on the provided LatLng coordinates.
     * @param lng The LatLng coordinates for which to retrieve the city name.
     * @return The name of the city corresponding to the provided LatLng coordinates.
     * If unable to retrieve the city name, an empty string is returned.
     */
    private fun getCityName(lng: LatLng?): String {
        // A null position returns an empty string. Otherwise the Geocoder is asked for one
        // address, and its locality is used as the city name.
        lng?.let {
            val gcd = Geocoder(this, Locale.getDefault())
            try {
                // Use the Geocoder to get the list of addresses
                val addresses: List<Address> = gcd.getFromLocation(lng.latitude, lng.longitude, 1)!!
                if (addresses.isNotEmpty()) {
                    addresses[0]?.let {
                        val city = addresses[0].locality // Get the city name
                        if (!Utils.isEmptyString(city))
                            // Resolves cityId from the locality name so validate can pass without
                            // the user picking from the city list.
                            cityId = NorviRex.getApp().database.getCityIdFromCity(city)

                        return city
                    }
                }
            } catch (e: Exception) {

            }
        }

        return ""
    }

    /**
     * Requests location permission if it's not granted.
     * If the permission is already granted, retrieves the device's location.
     * If the permission is not granted, requests it.
     */
    private fun getLocationPermission() {
        // Only fine location is checked here. When it is granted later, onRequestPermissionsResult
        // calls getDeviceLocation.
        if (ContextCompat.checkSelfPermission(this.applicationContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getDeviceLocation()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Retrieves the device's last known location.
     */
    private fun getDeviceLocation() {
        /*
         * Get the most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        try {
            // lastLocation is asynchronous, and the listener is tied to this activity. A null
            // location leaves mLastKnownLocation unchanged, so the picker keeps its default
            // bounds.
            val locationResult: Task<Location> = mFusedLocationProviderClient!!.lastLocation
            locationResult.addOnSuccessListener(this) { location ->
                if (location != null) {
                    this.mLastKnownLocation = location
                    Logger.d("Latitude: ${this.mLastKnownLocation?.latitude}")
                    Logger.d("Longitude: ${this.mLastKnownLocation?.longitude}")
                } else {
                    Logger.d("Current location is null. Using defaults.")
                }
            }

        } catch (e: Exception) {
            // Exceptions, such as a denied permission, are only logged, and the location stays
            // unset.
            Logger.e("Exception: %s" + e.message)
        }
    }

    /**
     * Handles the result of location permission request.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> { // If request is cancelled, the result arrays are empty.
                // An empty result array means the request was cancelled. Only the first entry is
                // checked, and that entry is fine location in every request this screen makes.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // permission was granted
                    getDeviceLocation()
                }
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in setAdapterForCityTown.
        super.onDestroy()
        // The receiver is dropped in onDestroy and nulled. A sync broadcast sent while the screen
        // is paused is still received here.
        if (receiver != null) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(this)
            localBroadcastManager.unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    /**
     * Validates the fields of the registration form.
     * @return True if all fields are valid, false otherwise.
     */
    private fun validate(): Boolean {

        // Fields are checked top to bottom, and the first failure sets its error, focuses it and
        // returns false. Later fields are not checked.
        val userName = binding.etAcademyName.text.toString()
        if (TextUtils.isEmpty(userName.trim { it <= ' ' })) {
            binding.ilAcademyName.error = getString(R.string.error_please_enter_name)
            binding.etAcademyName.requestFocus()
            // focusOnView scrolls the form so the failing field is visible.
            focusOnView(binding.etAcademyName)
            return false
        }

        if (!Utils.isNameValid(binding.etAcademyName.text.toString().trim { it <= ' ' })) {
            binding.ilAcademyName.error = getString(R.string.error_please_valid_name)
            binding.etAcademyName.requestFocus()
            focusOnView(binding.etAcademyName)
            return false
        }

        val address = binding.etAcademyAddress.text.toString()
        if (TextUtils.isEmpty(address.trim { it <= ' ' })) {
            binding.ilAcademyAddress.error = getString(R.string.error_please_enter_location)
            binding.etAcademyAddress.requestFocus()
            focusOnView(binding.etAcademyAddress)
            return false
        }

        val city = binding.atCity.text.toString()
        if (TextUtils.isEmpty(city.trim { it <= ' ' })) {
            binding.ilCity.error = getString(R.string.error_Please_enter_city_town)
            binding.atCity.requestFocus()
            return false
        }

        // A typed city that never resolved to an id is rejected here, even though the text field
        // is not empty.
        if (cityId == 0) {
            CommonUtilsKt.showBottomErrorBar(
                this,
                getString(R.string.error_Please_enter_valid_city_town)
            )
            return false
        }

        val contactName = binding.etContactName.text.toString()
        if (TextUtils.isEmpty(contactName.trim { it <= ' ' })) {
            binding.ilContactName.error = getString(R.string.error_please_enter_contact_person)
            binding.etContactName.requestFocus()
            return false
        }

        // After the format check the trimmed length must lie between minLength and maxLength. With
        // both at 10, exactly ten characters pass.
        if (!Utils.isValidMobileNumber(binding.etAcademyNumber.text.toString())) {
            binding.ilAcademyNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etAcademyNumber.requestFocus()
            return false
        } else {
            if (binding.etAcademyNumber.text.toString().trim { it <= ' ' }.length > maxLength) {
                binding.ilAcademyNumber.error = getString(R.string.error_please_enter_phone_number)
                binding.etAcademyNumber.requestFocus()
                return false
            } else if (binding.etAcademyNumber.text.toString().trim { it <= ' ' }.length < minLength) {
                binding.ilAcademyNumber.error = getString(R.string.error_please_enter_phone_number)
                binding.etAcademyNumber.requestFocus()
                return false
            }
        }

        val shortestLength = binding.etShortestLength.text.toString()
        // The || short-circuits, so toInt runs only on non-empty text. A value of 0 or below is
        // rejected.
        if (TextUtils.isEmpty(shortestLength.trim { it <= ' ' }) || binding.etShortestLength.text.toString().toInt() <= 0) {
            binding.etShortestLength.error = "Please enter valid Shortest boundary length"
            binding.etShortestLength.requestFocus()
            return false
        }

        val longestLength = binding.etLongestLength.text.toString()
        // The longest length only needs to be non-empty. It is not compared with the shortest
        // length.
        if (TextUtils.isEmpty(longestLength.trim { it <= ' ' })) {
            binding.etLongestLength.error = "Please enter valid Shortest boundary length"
            binding.etLongestLength.requestFocus()
            return false
        }

        // Reads adapters assigned only in the config response, so it assumes that response has
        // succeeded.
        if (pitchTypeAdapter.getCheckedList().isEmpty()) {
            CommonUtilsKt.showBottomErrorBar(
                this,
                getString(R.string.error_pitch_type_select)
            )
            return false
        }

        if (facilitiesAdapter.getCheckedList().isEmpty()) {
            CommonUtilsKt.showBottomErrorBar(
                this,
                getString(R.string.error_Please_select_facilities)
            )
            return false
        }

        val minFees = binding.etMinFees.text.toString()
        // Minimum fees must be positive. Maximum fees below only need to be non-empty, and the two
        // are never compared.
        if (TextUtils.isEmpty(minFees.trim { it <= ' ' }) || binding.etMinFees.text.toString().toInt() <= 0) {
            binding.etMinFees.error = getString(R.string.error_please_enter_min_fees)
            binding.etMinFees.requestFocus()
            return false
        }

        val maxFees = binding.etMaxFees.text.toString()
        if (TextUtils.isEmpty(maxFees.trim { it <= ' ' })) {
            binding.etMaxFees.error = getString(R.string.error_please_enter_max_fees)
            binding.etMaxFees.requestFocus()
            return false
        }

        return true
    }

    /**
     * Creates or updates a ground using the provided information and makes an API call for it.
     * This method retrieves the latitude, longitude, place ID, and other relevant information
     * from the appropriate sources and constructs a JSON object containing the ground details.
     * It then enqueues an API call to create the ground with the provided information.
     */
    fun createGroundApi() {
        // A place picked in this session overrides the stored place id and coordinates. Otherwise
        // the current values are sent unchanged.
        placeId = selectedPlace?.id ?: placeId
        latitude = selectedPlace?.latLng?.latitude ?: latitude
        longitude = selectedPlace?.latLng?.longitude ?: longitude

        // Boundary lengths and fees are sent as the raw field strings. The description is sent as
        // HTML under other_facilities.
        val meta = JsonObject()
        // groundId 0 is sent for a new ground. An id above 0 comes from the intent in edit mode.
        meta.addProperty("ground_id", groundId)
        meta.addProperty("ground_name", binding.etAcademyName.text.toString())
        meta.addProperty("latitude", latitude)
        meta.addProperty("longitude", longitude)
        meta.addProperty("address", binding.etAcademyAddress.text.toString())
        meta.addProperty("city_id", cityId)
        meta.addProperty("contact_person_name", binding.etContactName.text.toString())
        meta.addProperty("country_code", NorviRex.getApp().currentUser.countryCode)
        meta.addProperty("primary_contact", binding.etAcademyNumber.text.toString())
        meta.addProperty("secondary_contact", binding.etAcademyNumber2.text.toString())
        meta.addProperty("email", binding.etAcademyEmail.text.toString())
        meta.addProperty("shortest_boundary_length", binding.etShortestLength.text.toString())
        meta.addProperty("longest_boundary_length", binding.etLongestLength.text.toString())
        meta.addProperty("min_fees", binding.etMinFees.text.toString())
        meta.addProperty("max_fees", binding.etMaxFees.text.toString())
        meta.addProperty("facilities", facilitiesAdapter.getCheckedList())
        meta.addProperty("pitch_types", pitchTypeAdapter.getCheckedList())
        meta.addProperty("other_facilities", binding.edtAboutAcademy.html)
        meta.addProperty("place_id", placeId)
        Logger.d("addUpdateGround request$meta")

        // This local dialog is handed to RegisterGroundActivityCreateGroundApi2 together with the
        // activity. That class handles the response.
        val progressDialog = Utils.showProgress(
            this,
            getString(R.string.creating_ground),
            false
        )
        ApiCallManager.enqueue(
            "create_ground_registration", NorviRex.apiClient.addUpdateGround(
                Utils.udid(this), NorviRex.getApp()
                    .accessToken, meta
            ), RegisterGroundActivityCreateGroundApi2(
                progressDialog, this
            )
        )
    }

    /**
     * Retrieves configuration data for the ground addition form from the API.
     * This method makes an API call to retrieve the configuration data necessary
     * for adding a new ground. Upon successful response, it processes the data,
     * initializes UI components such as checkboxes and input fields accordingly,
     * and populates adapters for pitch types and facilities.
     */
    fun getGroundAddFormConfigData() {
        val call = NorviRex.apiClient.getGroundAddFormConfigData(
            Utils.udid(this),
            NorviRex.getApp().accessToken
        )

        // This progress dialog is hidden on both the error and success paths below.
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getGroundAddFormConfigData", call,
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // On error only a message is shown. The checkbox adapters stay unassigned, so
                    // validate and createGroundApi cannot use them.
                    if (errorResponse != null) {
                        CommonUtilsKt.showBottomErrorBar(
                            this@RegisterGroundActivityKt,
                            errorResponse.message
                        )
                        Logger.d("getGroundAddFormConfigData err $errorResponse")
                        Utils.hideProgress(progressDialog)
                    } else {
                        val jsonObject = baseResponse?.jsonObject
                        Logger.d("getGroundAddFormConfigData$jsonObject")
                        try {
                            val gson = Gson()
                            val pitchType = jsonObject?.optJSONArray("pitch_data")
                            // One TypeToken serves both arrays, because pitch types and facilities
                            // share TitleValueModel.
                            val type = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                            pitchTypes = gson.fromJson(pitchType.toString(), type)
                            val facilitiesTypes = jsonObject?.optJSONArray("facilities_data")
                            facilitiesData = gson.fromJson(facilitiesTypes.toString(), type)

                            // New adapters replace any previous ones. The click listeners reach
                            // them through the fields, so they always act on the current adapter.
                            pitchTypeAdapter = CheckBoxAdapter(R.layout.raw_check_box, pitchTypes, true)
                            binding.recyclerViewPitchType.adapter = pitchTypeAdapter

                            facilitiesAdapter = CheckBoxAdapter(R.layout.raw_check_box, facilitiesData, true)
                            binding.recyclerViewFacilities.adapter = facilitiesAdapter

                            // In edit mode the status extras are read and the cancel button
                            // becomes "save for later", then the saved ground is fetched.
                            if ((groundId ?: 0) > 0) {
                                isActive = intent.getIntExtra("extra_is_active", 0)
                                isPublish = intent.getIntExtra("extra_is_published", 0)
                                binding.btnSaveCancel.text = getString(R.string.save_for_later)
                                getGroundDetail()
                            } else {
                                // For a new ground the photo section is hidden. Contact fields,
                                // cityId and the city name are pre-filled from the current user's
                                // profile.
                                binding.layPhotos.visibility = View.GONE
                                binding.etAcademyNumber.setText(NorviRex.getApp().currentUser.mobile)
                                binding.etAcademyEmail.setText(NorviRex.getApp().currentUser.email)
                                binding.etContactName.setText(NorviRex.getApp().currentUser.name)
                                cityId = NorviRex.getApp().currentUser.cityId
                                binding.atCity.setText(
                                    NorviRex.getApp().database.getCityFromId(cityId)
                                )
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // Runs after both parsing success and a caught JSONException.
                        Utils.hideProgress(progressDialog)
                    }
                }
            })
    }

    /**
     * Retrieves details of a ground from the server and displays a progress dialog during the process.
     * The method makes an API call to fetch ground details using the provided ground ID;
     * the response is handled by a callback.
     */
    fun getGroundDetail() {
        // Shown without a cancel option. It is passed to RegisterGroundActivityGetGroundDetail1,
        // which receives the response.
        val progressDialog = Utils.showProgress(
            this,
            getString(R.string.creating_tournament),
            false
        )
        // Sends 0.0 for both coordinates together with isActive. This is called both on edit-mode
        // startup and after returning from the photo screen.
        ApiCallManager.enqueue(
            "get_coach_detail", NorviRex.apiClient.getGroundDetail(
                Utils.udid(this), NorviRex.getApp()
                    .accessToken, groundId ?: 0, 0.0, 0.0, isActive
            ),
            RegisterGroundActivityGetGroundDetail1(progressDialog, this)
        )
    }

    /**
     * Updates the address field in the UI with the provided address.
     *
     * @param address The address to be set in the UI.
     */
    fun setAddressData(address: String) {
        // The only public setter for the address field. Unlike a pick, it does not change placeId,
        // the coordinates or cityId.
        binding.etAcademyAddress.setText(address)
    }

    private fun focusOnView(view: View) {
        // post defers the scroll until pending layout and focus changes finish. view.bottom is
        // measured relative to the view's parent.
        binding.tournamentScrollView.post {
            binding.tournamentScrollView.scrollTo(0, view.bottom)
        }
    }
}
