/*
 * Runs a form that registers a new academy or edits an existing one, depending on whether the
 * launching intent carries a positive academy id. onCreate wires the views and listeners. The
 * address field opens a place-autocomplete screen, and its result fills the address, city, phone
 * number and place id, with reverse geocoding used to find the city and its database id. City
 * suggestions come from the local database; when that table is empty, a metadata sync is queued
 * and a local broadcast receiver waits for it, and the receiver is unregistered on pause. Saving
 * first runs validate(), which also pulls the current fee rows from the fee adapter, and then
 * builds an AcademyRegistrationRequest for the create or update call.
 */
package com.norvirex.norvirex.booking

import android.Manifest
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
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ActivityAcademyRegistrationBinding
import com.norvirex.norvirex.model.AcademyFeesModel
import com.norvirex.norvirex.model.AcademyRegistrationRequest
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.tournament.TextEditorActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.orhanobut.logger.Logger
import java.io.IOException
import java.util.Locale
import kotlin.reflect.constants.SharedStrings
import org.json.JSONArray
import org.json.JSONObject

/**
 * Form state is shared between listeners and the request builders: cityId, placeId and
 * selectedPlace are set when a city or place is picked and are read when createAcademyApi or
 * updateAcademyApi builds the request.
 */
class RegisterAcademyActivityKt : BaseActivity() {

    private val REQUEST_TEXT_EDITOR = 5
    /**
     * This shares the value 1 with PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION, but the two arrive
     * through different callbacks (onActivityResult and onRequestPermissionsResult), so they are
     * never compared against each other.
     */
    private val PLACE_PICKER_REQUEST = 1
    var academyId = 0
    var academyMedia: ArrayList<Any> = ArrayList()
    lateinit var mediaAdapter: MediaAdapter
    var academyCoaches: ArrayList<Any> = ArrayList()
    /**
     * This list is replaced by the adapter's current list on every validate() call, and
     * getAcademyPrice serialises whatever it holds at that moment.
     */
    var academyFees: ArrayList<AcademyFeesModel> = ArrayList()
    lateinit var coachHorozontalAdapter: CoachHorozontalAdapter
    private var selectedPlace: Place? = null
    lateinit var binding: ActivityAcademyRegistrationBinding
    /**
     * Both phone length bounds default to 10 and are overwritten from the country row in onCreate;
     * maxLength is also used as the input filter on the phone field.
     */
    private var maxLength = 10
    private var minLength = 10
    private var facilities = ""
    var isPublished = 0
    var isActive = 0
    /**
     * The add-coach and add-photo screens are both started with this request code, so an OK result
     * from either one finishes this activity in onActivityResult.
     */
    val RQ_ADD_COACH = 9
    private var gravity = Gravity.START
    var placeId: String? = ""
    var latitude = 0.0
    var longitude = 0.0
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * This stays null until the asynchronous last-location lookup succeeds; startPlacePicker reads
     * it only to centre the autocomplete bias.
     */
    private var mLastKnownLocation: Location? = null
    private val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
    lateinit var academyFeesAdapter: AcademyFeesAdapter
    /**
     * Filled from the database in setAdapterForCityTown; the city click handler searches it to
     * turn the chosen name into cityId.
     */
    internal lateinit var cities: ArrayList<City>
    /**
     * Zero means no city has been resolved yet; validate() rejects the form while it is 0, even if
     * the city text is filled.
     */
    var cityId: Int = 0
    /**
     * This is non-null only while a metadata sync is awaited; onPause unregisters it and sets it
     * back to null, which onResume uses to detect an interrupted wait.
     */
    private var receiver: SyncReceiver? = null
    private var progressDialog: ProgressDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAcademyRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        title = getString(R.string.title_register_academy)

        // A positive id switches the screen into edit mode; 0, the default when the extra is
        // missing, means a new registration.
        academyId = intent.getIntExtra("extra_academy_id", 0)
        // Initialize the SDK
        if (!com.google.android.libraries.places.api.Places.isInitialized()) {
            com.google.android.libraries.places.api.Places.initialize(
                applicationContext, SharedStrings.googleApiKey
            )
        }

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        // In edit mode, the active and published flags from the intent are kept for the detail
        // request and for the coach and photo screens.
        if (academyId > 0) {
            isActive = intent.getIntExtra("extra_is_active", 0)
            isPublished = intent.getIntExtra("extra_is_published", 0)
            binding.btnSaveCancel.text = getString(R.string.save_for_later)
            //get detail
            getAcademyDetail()
        } else {
            // The coach and photo sections stay hidden while creating, when academyId is still 0.
            binding.layCoaches.visibility = View.GONE
            binding.layPhotos.visibility = View.GONE
        }

        // Without a logged-in user, country id 1 is used to look up the phone length limits.
        val countryId = if (NorviRex.getApp()
                .currentUser == null
        ) 1 else {
            NorviRex.getApp().currentUser!!.countryId
        }
        val country = NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(countryId)
        if (country != null) {
            maxLength = country.mobileMaxLength
            minLength = country.mobileMinLength
        }

        val filterArray =
            arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        // The length filter stops typing past maxLength, so the max check in validate() only
        // catches text that got longer some other way; the min check still rejects short numbers,
        // for example 9 digits when minLength is 10.
        binding.etAcademyNumber.filters = filterArray
        // Focusing or clicking an empty address field opens the place picker when fine location is
        // granted, and otherwise asks for permission. The request uses code 1, so a grant is
        // handled by onRequestPermissionsResult, which fetches the device location; the picker
        // opens on the next focus or click.
        binding.etAcademyAddress.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (Utils.isEmptyString(binding.etAcademyAddress.text.toString())) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        == PackageManager.PERMISSION_GRANTED
                    ) {

                        startPlacePicker()
                    } else {
                        ActivityCompat.requestPermissions(
                            this, arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ), 1
                        )
                    }
                }
            }
        }

        // The click handler repeats the focus logic so that tapping a field that already has focus
        // still opens the picker.
        binding.etAcademyAddress.setOnClickListener {
            if (Utils.isEmptyString(binding.etAcademyAddress.text.toString())) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    startPlacePicker()
                } else {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION
                            , Manifest.permission.ACCESS_COARSE_LOCATION
                        ), 1
                    )
                }
            }
        }

        setAdapterForCityTown()

        binding.recycleAcademyPhoto.isNestedScrollingEnabled = false
        binding.recycleCoaches.isNestedScrollingEnabled = false
        binding.recycleAcademyFees.isNestedScrollingEnabled = false

        // The media, coach and fee adapters wrap the activity's own lists, so removing items
        // through the adapters changes the same lists the activity holds.
        mediaAdapter = MediaAdapter(R.layout.raw_media, academyMedia as MutableList<Media>)
        coachHorozontalAdapter =
            CoachHorozontalAdapter(this, R.layout.raw_horizontal_coach, academyCoaches, true)

        if (academyId == 0) {
            // A new academy starts with one fee row so that the fee list shown is not empty; edit
            // mode leaves the list for the detail response to fill.
            academyFees.add(AcademyFeesModel(500, 1))
        }

        academyFeesAdapter = AcademyFeesAdapter(this, academyFees)


        mediaAdapter.bucket = "coaching_center/"
        binding.recycleAcademyPhoto.layoutManager = GridLayoutManager(this, 2)

        binding.recycleCoaches.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recycleCoaches.onFlingListener = null
        val snapHelper = GravitySnapHelper(gravity, false)
        snapHelper.attachToRecyclerView(binding.recycleCoaches)

        binding.recycleAcademyFees.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.recycleAcademyPhoto.adapter = mediaAdapter
        binding.recycleCoaches.adapter = coachHorozontalAdapter
        binding.recycleAcademyFees.adapter = academyFeesAdapter

        // Only the delete icon inside an item reacts; plain item clicks are ignored in both the
        // photo and coach lists.
        binding.recycleAcademyPhoto.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.ivDelete -> {
                        mediaAdapter.removeItem(position)
                    }
                }
            }
        })

        binding.recycleCoaches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.ivDelete -> {
                        coachHorozontalAdapter.removeItem(position)
                    }
                }
            }
        })

        // The coach screen receives the academy id, place id, city id and publish state so it can
        // attach coaches to this academy; an OK result closes this form.
        binding.tvAddCoach.setOnClickListener {
            val intent = Intent(this, CoachesActivityKt::class.java)
            intent.putExtra("extra_academy_id", academyId)
            intent.putExtra("extra_place_id", placeId)
            intent.putExtra("city_id", cityId)
            intent.putExtra("extra_is_published", isPublished)
            intent.putExtra("extra_is_active", isActive)
            startActivityForResult(intent, RQ_ADD_COACH)
        }

        binding.tvAddPhoto.setOnClickListener {
            val intent = Intent(this, ServicesImagesActivityKt::class.java)
            intent.putExtra("extra_academy_id", academyId)
            intent.putExtra("extra_place_id", placeId)
            intent.putExtra("city_id", cityId)
            intent.putExtra("extra_type_ID", 1)
            intent.putExtra("extra_is_published", isPublished)
            startActivityForResult(intent, RQ_ADD_COACH)
        }

        // The primary button saves with publish set to true, updating when an id exists and
        // creating otherwise. The analytics event is logged whether or not validation passes, and
        // any exception from logging is printed and ignored.
        binding.btnSave.setOnClickListener {

            if (validate()) {
                if (academyId > 0) {
                    updateAcademyApi(true)

                } else {
                    createAcademyApi(true)

                }
            }
            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "ecosystem_register_next_click",
                    "tabName", "ACADEMY"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The secondary button saves with publish set to false when the form is valid, and
        // otherwise just closes the screen without saving; its label becomes save-for-later in
        // edit mode or after a place is picked.
        binding.btnSaveCancel.setOnClickListener {

            if (validate()) {
                if (academyId > 0) {
                    updateAcademyApi(false)

                } else {
                    createAcademyApi(false)

                }
            } else {
                finish()
            }
            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "ecosystem_register_cancel_click",
                    "tabName", "ACADEMY"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The rich editor is display-only here: input is disabled, and any decoration change opens
        // the full text editor, whose HTML result is written back in onActivityResult.
        binding.edtAboutAcademy?.setPadding(10, 8, 10, 10)
        binding.edtAboutAcademy?.setPlaceholder(getString(R.string.academy_about))
        binding.edtAboutAcademy?.setEditorHeight(100)
        binding.edtAboutAcademy?.setInputEnabled(false)
        binding.edtAboutAcademy?.setOnDecorationChangeListener { _, _ ->
            Logger.e("onStateChangeListener ")
            openEditor()
        }

        // Asking for location at start lets the device position be ready before the user opens the
        // place picker, because the lookup is asynchronous.
        getLocationPermission()
    }

    private fun focusOnView(view: View) {
        // Posting defers the scroll until after the current UI work, so focus and error changes
        // are applied before the scroll view moves to the field's bottom edge.
        binding.tournamentScrollView.post(Runnable { binding.tournamentScrollView.scrollTo(0, view.bottom) })
    }

    private fun openEditor() {
        val intent = Intent(this, TextEditorActivity::class.java)
        // The current HTML is passed in so the editor opens with the existing description, and its
        // result comes back under REQUEST_TEXT_EDITOR.
        intent.putExtra("extra_editor_text", binding.edtAboutAcademy?.html)
        intent.putExtra("activity_title", getString(R.string.describe_your_tournament))
        startActivityForResult(intent, REQUEST_TEXT_EDITOR)
        Utils.activityChangeAnimationSlide(this, true)
    }

    private fun setAdapterForCityTown() {
        cities = NorviRex.getApp()
            .getDatabase().cities
         // An empty city table means metadata has not been synced yet. The sync timestamp is reset
         // to 0 before the job is queued, and a blocking progress dialog stays up until
         // SyncReceiver gets the sync broadcast and calls this method again.
         val size = cities!!.size
        if (size == 0) {
            val preferenceUtil = PreferenceUtil.getInstance(this@RegisterAcademyActivityKt, AppConstants.APP_PREF)
            preferenceUtil!!.putLong("sync_date_time", 0)
            val intent = Intent(this@RegisterAcademyActivityKt, MetaDataIntentJobService::class.java)
            MetaDataIntentJobService.enqueueWork(this@RegisterAcademyActivityKt, intent)
            progressDialog = Utils.showProgress(
                this,
                getString(R.string.loadin_meta_data),
                false
            )

            // The receiver is registered only once, so calling this method again while a wait is
            // active does not add a second listener.
            if (receiver == null) {
                receiver =
                    SyncReceiver()
                val localBroadcastManager =
                    LocalBroadcastManager.getInstance( this)
                localBroadcastManager.registerReceiver(
                    receiver!!,
                    IntentFilter("intent_action_metadata_sync")
                )
            }
        } else {
            // The city names are copied into a plain array for the ArrayAdapter, in the same order
            // as cities.
            val cityArray = arrayOfNulls<String>(cities!!.size)


            for (i in 0 until cities!!.size) {
                cityArray[i] = cities!![i].cityName
            }

            val adapter = ArrayAdapter<String>(this, R.layout.raw_autocomplete_city_item, cityArray)
            // Suggestions appear only after two characters are typed.
            binding.atCity.threshold = 2

            //Set adapter to AutoCompleteTextView
            binding.atCity.setAdapter<ArrayAdapter<String>>(adapter)
            // The tapped suggestion is matched back to a city by case-insensitive name, and the
            // first match sets cityId. Typing a name without picking a suggestion leaves cityId
            // unchanged, so validate() rejects it if no city was resolved before.
            binding.atCity.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                for (i in cities.indices) {
                    val location = adapter.getItem(position)

                    if (location!!.equals(cities!![i].cityName, ignoreCase = true)) {
                        cityId = cities!![i].pkCityId
                        break
                    }
                }
            }
        }
    }

    private fun validate(): Boolean {

        // The fee rows are refreshed from the adapter first, so both the fee checks below and
        // getAcademyPrice see the user's latest edits; the create and update calls depend on this
        // running before them.
        academyFees = academyFeesAdapter.getUpdatedList()

        // Checks run in form order and stop at the first failure, which sets an error on that
        // field, focuses it and returns false. Names are trimmed of whitespace and control
        // characters before the empty and pattern checks.
        if (TextUtils.isEmpty(binding.etAcademyName.text.toString().trim { it <= ' ' })) {
            binding.ilAcademyName.error = getString(R.string.error_please_enter_name)
            binding.etAcademyName.requestFocus()
            focusOnView(binding.etAcademyName)
            return false
        } else if (!Utils.isNameValid(binding.etAcademyName.text.toString().trim { it <= ' ' })) {
            binding.ilAcademyName.error = getString(R.string.error_please_valid_name)
            binding.etAcademyName.requestFocus()
            focusOnView(binding.etAcademyName)
            return false
        } else if (TextUtils.isEmpty(binding.etAcademyAddress.text.toString().trim { it <= ' ' })) {
            binding.ilAcademyAddress.error = getString(R.string.error_please_enter_location)
            binding.etAcademyAddress.requestFocus()
            focusOnView(binding.etAcademyAddress)
            return false
        } else if (TextUtils.isEmpty(binding.atCity.text.toString().trim { it <= ' ' })) {
            binding.ilCity.error = getString(R.string.error_Please_enter_city_town)
            binding.atCity.requestFocus()
            focusOnView(binding.atCity)
            return false
        } else if (cityId == 0) {
            showBottomErrorBar(
                this,
                getString(R.string.error_Please_enter_valid_city_town)
            )
            return false
        } else if (TextUtils.isEmpty(binding.etContactName.text.toString().trim { it <= ' ' })) {
            binding.ilContactName.error = getString(R.string.error_please_enter_contact_person)
            binding.etContactName.requestFocus()
            return false
        } else if (!Utils.isValidMobileNumber(binding.etAcademyNumber.text.toString())) {
            binding.ilAcademyNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etAcademyNumber.requestFocus()
            return false
        } else if (binding.etAcademyNumber.text.toString().trim { it <= ' ' }.length > maxLength || binding.etAcademyNumber.text.toString().trim { it <= ' ' }.length < minLength) {
            binding.ilAcademyNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etAcademyNumber.requestFocus()
            return false
        } else if (academyFees.size == 0) {
            showBottomErrorBar(this, getString(R.string.error_please_enter_academy_fee))
            return false
        } else if (academyFees.size > 0 &&
            (academyFees[0].months == 0 || academyFees[0].price == 0)) {
            showBottomErrorBar(this, getString(R.string.error_please_enter_academy_fee))
            return false
        } else {
            return true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Utils.hideSoftKeyboard(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The Boolean parameter shadows the Int field isPublished and is what the callback receives.
     * The local academyFees is the fee text field's content, while academyPrice is the JSON of the
     * fee rows that validate() loaded.
     */
    fun createAcademyApi(isPublished: Boolean) {
        facilities = getFacilities()
        val academyPrice = getAcademyPrice()
        val place = selectedPlace
        var create: AcademyRegistrationRequest? = null
        val academyName = binding.etAcademyName.text.toString()
        val academyFees = binding.etAcademyFees.text.toString()
        val academyAddress = binding.etAcademyAddress.text.toString()
        val academyNumber = binding.etAcademyNumber.text.toString()
        val contactName = binding.etContactName.text.toString()
        val description = binding.edtAboutAcademy.html
        // With a picked place, its coordinates, id and rating are sent. Without one, the
        // coordinates are empty, the rating is "0" and the place id falls back to the placeId
        // field, which is "" unless a place was picked earlier.
        if (place != null) {
            create = AcademyRegistrationRequest(
                academyName,
                academyFees,
                academyPrice,
                academyAddress,
                academyNumber,
                contactName, description, facilities, place.latLng?.latitude.toString(),
                place.latLng?.longitude.toString(),
                place.id,
                place.rating.toString(), cityId = cityId
            )
        } else {
            create = AcademyRegistrationRequest(
                academyName,
                academyFees,
                academyPrice,
                academyAddress,
                academyNumber,
                contactName, description, facilities,
                "",
                "",
                placeId, "0", cityId = cityId
            )
        }

        // The progress dialog is handed to the callback along with the activity, so the callback
        // is what deals with it after the request.
        val progressDialog = Utils.showProgress(
            this,
            getString(R.string.creating_academy),
            false
        )

        ApiCallManager.enqueue(
            "create_tournament_registration", NorviRex.apiClient.academyRegistration(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                create
            ), CreateAcademyApiCallback(progressDialog, this, isPublished)
        )

    }

    /**
     * The permission is checked again because this is public and may be called when the grant has
     * been revoked; without it, location permission is requested with code 1 instead.
     */
    fun startPlacePicker() {
        var locationBias: RectangularBounds
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            // Set the fields to specify which types of place data to
            // return after the user has made a selection.
            val fields = listOf(
                com.google.android.libraries.places.api.model.Place.Field.ID,
                com.google.android.libraries.places.api.model.Place.Field.ADDRESS,
                com.google.android.libraries.places.api.model.Place.Field.NAME,
                com.google.android.libraries.places.api.model.Place.Field.LAT_LNG
                , com.google.android.libraries.places.api.model.Place.Field.PHONE_NUMBER
            )

            val user = NorviRex.getApp().currentUser
            // The autocomplete results are limited to the country whose short name is stored for
            // the user's country id, or for id 1 when there is no user.
            val country = NorviRex.getApp().database.getCountryShortName(user?.countryId ?: 1)

            // Both corners of the bias box are the same point, so the bias is a single location: a
            // fixed default, replaced below by the last known device position when one has
            // arrived.
            locationBias = RectangularBounds.newInstance(LatLng(20.5937, 78.9629), LatLng(20.5937, 78.9629))

            if (mLastKnownLocation != null) {
                val center = LatLng(
                    mLastKnownLocation!!.latitude,
                    mLastKnownLocation!!.longitude
                )
                locationBias = RectangularBounds.newInstance(
                    center, LatLng(
                        mLastKnownLocation!!.latitude,
                        mLastKnownLocation!!.longitude
                    )
                )
            }

            // PHONE_NUMBER is among the requested fields because onActivityResult copies the
            // place's phone into the contact number. The empty types filter leaves the place types
            // unrestricted.
            val intent = com.google.android.libraries.places.widget.Autocomplete
                .IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .setCountry(country)
                .setLocationBias(locationBias)
                .setTypesFilter(
                    emptyList<String>()
                )
                .build(this)
            startActivityForResult(intent, PLACE_PICKER_REQUEST)
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.ACCESS_COARSE_LOCATION
                ), 1
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // A picked place overwrites the address, city and phone fields and sets placeId.
            // getCityName also sets cityId as a side effect when the geocoder returns a locality.
            if (requestCode == PLACE_PICKER_REQUEST && data != null) {
                binding.btnSaveCancel.text = getString(R.string.save_for_later)
                selectedPlace = com.google.android.libraries.places.widget.Autocomplete.getPlaceFromIntent(data)
                Logger.d(selectedPlace?.address)
                Logger.d(selectedPlace?.latLng)
                binding.etAcademyAddress.setText(selectedPlace?.address)
                val city = getCityName(selectedPlace?.latLng)
                binding.atCity.setText(city)
                val phnNumber = selectedPlace?.phoneNumber ?: ""
                binding.etAcademyNumber.setText(setContactNumber(phnNumber))
                placeId = selectedPlace?.id
                Logger.d("place id $placeId")

                // When the place has no address, the coordinates are reverse geocoded instead,
                // falling back to 0.0 for each coordinate when they are missing, and the first
                // address line fills the address field.
                if (Utils.isEmptyString(selectedPlace?.address ?: "")) {
                    try {
                        val geocoder: Geocoder
                        val addresses: List<Address>
                        geocoder = Geocoder(this)

                        val findlat = selectedPlace?.latLng?.latitude ?: 0.0
                        val findlng = selectedPlace?.latLng?.longitude ?: 0.0
                        addresses = geocoder.getFromLocation(findlat, findlng, 1)!!


                        if (addresses.size > 0) {
                            val address = addresses[0].getAddressLine(0)
                            val city = addresses[0].getAddressLine(1)
                            binding.etAcademyAddress.setText(address)
                            return
                        }
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                    }

                }
            } else if (requestCode == RQ_ADD_COACH) {

                finish()

            } else if (requestCode == REQUEST_TEXT_EDITOR && data != null) {
                if (data.hasExtra("extra_editor_text")) {
                    binding.edtAboutAcademy.setHtml(data.extras?.getString("extra_editor_text", ""))
                }
            }
        } else {
            // Handle the error.
            if (requestCode == PLACE_PICKER_REQUEST) {
                val fm = supportFragmentManager
                val addressDialog = AddressDialogFragment.newInstance("")
                addressDialog.isCancelable = false
                addressDialog.show(fm, "fragment_alert")
            }
        }
    }

    /**
     * This only writes the address text; selectedPlace, placeId and cityId keep their current
     * values.
     */
    fun setAddressData(address: String) {
        binding.etAcademyAddress.setText(address)
    }

    /**
     * Spaces, dashes and parentheses are removed before the country code is stripped; for example,
     * "(022) 123-4567" becomes "0221234567" before that step.
     */
    fun setContactNumber(contactNo: String):String{
        var contact = contactNo.replace(" ", "").replace("-","")
            .replace("(","")
            .replace(")","")
        val cc = Utils.getMobileNumberByRemovingCountryCode(contact)
        return cc
    }

    /**
     * This builds the same request as createAcademyApi but adds academyId and calls the update
     * endpoint. Without a newly picked place, the place id and rating are sent as empty strings
     * rather than falling back to the placeId field.
     */
    fun updateAcademyApi(isPublished: Boolean) {
        facilities = getFacilities()
        val academyPrice = getAcademyPrice()
        val place = selectedPlace
        var create: AcademyRegistrationRequest? = null
        val academyName = binding.etAcademyName.text.toString()
        val academyFees = binding.etAcademyFees.text.toString()
        val academyAddress = binding.etAcademyAddress.text.toString()
        val academyNumber = binding.etAcademyNumber.text.toString()
        val contactName = binding.etContactName.text.toString()
        val description = binding.edtAboutAcademy.html
        if (place != null) {
            create = AcademyRegistrationRequest(
                academyName,
                academyFees,
                academyPrice,
                academyAddress,
                academyNumber,
                contactName, description, facilities,
                place.latLng?.latitude.toString(),
                place.latLng?.longitude.toString(),
                place.id,
                place.rating.toString(),
                cityId, academyId
            )
        } else {
            create = AcademyRegistrationRequest(
                academyName,
                academyFees,
                academyPrice,
                academyAddress,
                academyNumber,
                contactName, description, facilities, "", "",
                "", "",
                cityId, academyId
            )
        }

        val progressDialog = Utils.showProgress(
            this@RegisterAcademyActivityKt,
            getString(R.string.updating_academy),
            false
        )
        ApiCallManager.enqueue(
            "create_tournament_registration", NorviRex.apiClient.updateAcademyDetail(
                Utils.udid(this@RegisterAcademyActivityKt),
                NorviRex.getApp().accessToken,
                create
            ), UpdateAcademyCallback(
                progressDialog,
                this@RegisterAcademyActivityKt,
                isPublished
            )
        )
    }

    /**
     * Each fee row becomes an object holding its price and months; one row with price 500 and 1
     * month gives [{"price":500,"months":1}], and an empty list gives [].
     */
    fun getAcademyPrice(): String {
        val jsonArray =  JSONArray()
        for (fee in academyFees) {
            val jsonObject =  JSONObject()
            jsonObject.put("price", fee.price)
            jsonObject.put("months", fee.months)
            jsonArray.put(jsonObject)
        }
        return jsonArray.toString()
    }

    /**
     * The detail request sends 0.0 for both coordinates along with the academy id and isActive,
     * and the dialog and activity go to the callback that handles the response.
     */
    fun getAcademyDetail() {
        val progressDialog = Utils.showProgress(
            this,
            getString(R.string.creating_tournament),
            false
        )
        ApiCallManager.enqueue(
            "get_coach_detail",
            NorviRex.apiClient.getCoachingDetail(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                academyId, 0.0, 0.0, isActive
            ),
            GetAcademyDetailCallback(progressDialog, this)
        )
    }

    /**
     * Checked facilities are joined by commas in a fixed order, with no leading comma; two checked
     * boxes give "<first label>,<second label>". Text in the other-facilities field is appended
     * whenever it is non-empty, whether or not its checkbox is ticked.
     */
    fun getFacilities(): String {
        val facility = StringBuilder()
        if (binding.cbPhysicalTraining.isChecked) {
            facility.append(binding.cbPhysicalTraining.text.toString())
        }

        if (binding.cbTurfWicket.isChecked) {
            if (!Utils.isEmptyString(facility.toString())) {
                facility.append(",")
            }
            facility.append(binding.cbTurfWicket.text.toString())
        }

        if (binding.cbConcreteWicket.isChecked) {
            if (!Utils.isEmptyString(facility.toString())) {
                facility.append(",")
            }
            facility.append(binding.cbConcreteWicket.text.toString())
        }

        if (binding.cbPlayingKit.isChecked) {
            if (!Utils.isEmptyString(facility.toString())) {
                facility.append(",")
            }
            facility.append(binding.cbPlayingKit.text.toString())
        }

        if (binding.cbOther.isChecked && !Utils.isEmptyString(binding.edtOtherFacilities.text.toString())) {
            if (!Utils.isEmptyString(facility.toString())) {
                facility.append(",")
            }
            facility.append(binding.edtOtherFacilities.text.toString())
        } else {
            if (!Utils.isEmptyString(binding.edtOtherFacilities.text.toString())) {
                if (!Utils.isEmptyString(facility.toString())) {
                    facility.append(",")
                }
                facility.append(binding.edtOtherFacilities.text.toString())
            }
        }
        return facility.toString()
    }

    /**
     * This returns the locality of the first geocoder match and also stores that city's database
     * id in cityId. A null LatLng or a geocoder failure is caught and gives "", and cityId is left
     * unchanged when no locality is found.
     */
    fun getCityName(latLng: LatLng?): String? {
        var destinationAddress: String? = ""
        try {
            val mGeocoder = Geocoder(this, Locale.getDefault())
            val addresses = mGeocoder.getFromLocation(latLng!!.latitude, latLng.longitude, 1)!!
            if (addresses.size > 0) {
                if (addresses[0] != null) {
                    destinationAddress = addresses[0].locality
                    if (!Utils.isEmptyString(destinationAddress)) {

                        cityId = NorviRex.getApp().database.getCityIdFromCity(destinationAddress)
                        return destinationAddress
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return destinationAddress
    }

    /**
     * When permission is already granted, the location is fetched at once; otherwise the fetch
     * waits for the grant in onRequestPermissionsResult.
     */
    fun getLocationPermission() {
        /*
         * Request location permission, so that we can get the location of the
         * device. The result of the permission request is handled by a callback,
         * onRequestPermissionsResult.
         */
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            getDeviceLocation()
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
        }
    }

    fun getDeviceLocation() {
        /*
         * Get the best and most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        try {
            // lastLocation returns a cached fix asynchronously; the listener is tied to this
            // activity, and a null fix leaves mLastKnownLocation as it was.
            val locationResult = mFusedLocationProviderClient!!.lastLocation
            locationResult.addOnSuccessListener(
                this
            ) { location ->
                if (location != null) {
                    mLastKnownLocation = location
                    Logger.d("Latitude: " + mLastKnownLocation?.latitude)
                    Logger.d("Longitude: " + mLastKnownLocation?.longitude)
                } else {
                    Logger.d("Current location is null. Using defaults.")
                }
            }
        } catch (e: Exception) {
            Logger.e("Exception: %s" + e.message)
        }
    }

    /**
     * The receiver is dropped on pause, so a sync that finishes while the activity is paused is
     * not delivered here; onResume covers that case.
     */
    override fun onPause() {
        super.onPause()
        if (receiver != null) {
            val localBroadcastManager =
                LocalBroadcastManager.getInstance( this)
            localBroadcastManager.unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    override fun onResume() {
        super.onResume()
        // A metadata wait still showing from before the pause is resumed the same way
        // SyncReceiver does it, which registers a receiver again if the table is still empty.
        if (receiver == null && progressDialog?.isShowing == true) {
            progressDialog!!.dismiss()
            setAdapterForCityTown()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant on request code 1 triggers the location fetch. The address-field requests
        // also use code 1 and include coarse location, but only the first result, fine location,
        // is checked.
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getDeviceLocation()

        }
    }

    /**
     * On the sync broadcast, this closes the waiting dialog and rebuilds the city adapter from the
     * now-filled table, unless the activity is already finishing.
     */
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!this@RegisterAcademyActivityKt.isFinishing) {
                if (progressDialog != null) progressDialog!!.dismiss()
                setAdapterForCityTown()
            }
        }
    }
}
