/*
 * Lets a user register a new shop or edit an existing one, depending on whether the launching
 * intent carries a positive "extra_shop_id". When editing, getShopDetail loads the saved record
 * into the form and the photo grid. The address field opens the Places autocomplete screen once
 * fine-location permission is held. A chosen place fills the address, city, phone and place id,
 * and getCityName maps the geocoded locality to a city id from the local database. City
 * suggestions come from the same database, and when that table is empty a metadata sync is queued
 * and SyncReceiver rebuilds the list once the sync is done. Save runs validate, then createShopApi
 * or updateShopApi, and both pass shopId, placeId and cityId on to ServicesImagesActivityKt.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityShopRegistrationBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.ShopRegistrationRequest
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.tournament.TextEditorActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.Arrays
import java.util.Locale
import kotlin.collections.emptyList

/**
 * Holds form state shared across callbacks: shopId chooses between create and update, cityId must
 * be non-zero for validate to pass, and selectedPlace and placeId carry the picked location into
 * the request.
 */
class RegisterShopActivityKt : BaseActivity() {
    /**
     * Zero means a new shop. It is set from "extra_shop_id" in onCreate and then replaced by the
     * "shop_id" that createShopApi gets back.
     */
    var shopId = 0
    /**
     * Read from "extra_is_active" only when editing, and sent with the detail request in
     * getShopDetail.
     */
    var isActive = 0
    /**
     * Read from "extra_is_published" only when an existing shop is opened.
     */
    var isPublish = 0
    /**
     * Request code for TextEditorActivity, matched in onActivityResult to copy the edited HTML
     * back.
     */
    private val REQUEST_TEXT_EDITOR = 5

    /**
     * Value 1 serves both as the autocomplete request code and as the permission request code in
     * startPlacePicker. PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION is also 1, so
     * onRequestPermissionsResult handles a permission grant from either path the same way.
     */
    private val PLACE_PICKER_REQUEST = 1
    /**
     * Backing list for the photo grid, filled from the "media" array in getShopDetail.
     * mediaAdapter is built on this same list, so adding to it and calling notifyDataSetChanged is
     * enough to refresh the grid.
     */
    private val academyMedia = ArrayList<Media>()
    private lateinit var mediaAdapter: MediaAdapter

    /**
     * Phone length bounds, 10 by default and replaced by the per-country config in onCreate.
     * maxLength also sets the input filter on the three number fields, and validate rejects a
     * trimmed primary number whose length falls outside minLength..maxLength.
     */
    private var maxLength = 10
    private var minLength = 10
    /**
     * Filled in setAdapterForCityTown. The dropdown click listener uses it to map a chosen name
     * back to its pkCityId.
     */
    internal lateinit var cities: ArrayList<City>

    /**
     * Request code for ServicesImagesActivityKt. An OK result from that screen closes this one.
     */
    private val RQ_ADD_PHOTOS = 9
    /**
     * Blocking dialog shown while the metadata sync runs. It is dismissed by SyncReceiver or by
     * onResume.
     */
    private var progressDialog: ProgressDialog? = null
    private var gravity: Int = Gravity.START
    /**
     * Zero means no city has been resolved, and validate refuses to save in that case. It is set
     * by a dropdown selection, by getCityName from a geocoded locality, or from "city_id" in the
     * shop detail.
     */
    var cityId = 0
    /**
     * Place id from the autocomplete result or from the loaded shop. It is always passed to the
     * photo screen, and updateShopApi sends it when no place was picked in this session.
     */
    var placeId:String?=""
    private val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
    /**
     * Filled from the shop detail only when the value strings are non-empty. The save requests
     * take their coordinates from selectedPlace, not from these fields.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Created in onCreate before getLocationPermission runs, which matters because
     * getDeviceLocation dereferences it with !!.
     */
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null

    // The geographical location where the device is currently located. That is, the last-known location retrieved by the Fused Location Provider.
    private var mLastKnownLocation: Location? = null
    lateinit var binding: ActivityShopRegistrationBinding
    /**
     * Non-null only while registered for the metadata sync broadcast. onPause unregisters it and
     * sets it back to null, and onResume reads that null together with a showing dialog to catch a
     * sync that finished while paused.
     */
    var receiver: SyncReceiver? = null
    /**
     * Posting delays the scroll until pending layout has run, so view.bottom holds the laid-out
     * position. The scroll view then moves to that vertical offset.
     */
    private fun focusOnView(view: View) {
        binding.tournamentScrollView.post { binding.tournamentScrollView.scrollTo(0, view.bottom) }
    }

    /**
     * Reverse-geocodes the point to at most one address and returns its locality. An IOException,
     * a null result or an empty list all give "". When the locality is non-empty, it also sets
     * cityId from the local database, keeping the city text and cityId in step. lng must be
     * non-null because it is dereferenced with !!.
     */
    private fun getCityName(lng: LatLng?): String? {
        val geocoder = Geocoder(this, Locale.getDefault())
        val addressList: List<Address>

        // The elvis operator applies to the whole try expression, so both a thrown IOException and
        // a null list return "" early.
        addressList = try {
            geocoder.getFromLocation(lng!!.latitude, lng.longitude, 1)
        } catch (e: IOException) {
            null
        } ?: return ""
        if (addressList.isNotEmpty() && addressList[0] != null) {
            val city = addressList[0].locality
            if (!Utils.isEmptyString(city)) {
                cityId = NorviRex.getApp().database.getCityIdFromCity(city)
            }
            return city
        }
        return ""
    }

    /**
     * Asks for the cached last location asynchronously and stores only a non-null result. If none
     * arrives, mLastKnownLocation stays null and startPlacePicker keeps its fixed bias bounds.
     * Binding the listener to this activity ties its lifetime to the activity.
     */
    private fun getDeviceLocation() {
        try {
            val locationResult = mFusedLocationProviderClient!!.lastLocation
            locationResult.addOnSuccessListener(this) { lastKnownLocation ->
                if (lastKnownLocation != null) {
                    mLastKnownLocation = lastKnownLocation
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
     * Called at the end of onCreate. If permission is already granted, the location is fetched
     * right away with no prompt.
     */
    private fun getLocationPermission() { /**
     * Request location permission, so that we can get the location of the
     * device. The result of the permission request is handled by a callback,
     * onRequestPermissionsResult.
     */
        if (ContextCompat.checkSelfPermission(applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getDeviceLocation()
        } else {
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Sends the current description HTML and a title to TextEditorActivity. The edited text comes
     * back in onActivityResult under the same "extra_editor_text" key.
     */
    private fun openEditor() {
        val intent = Intent(this, TextEditorActivity::class.java)
        intent.putExtra("extra_editor_text",
            binding.edtAboutAcademy?.html)
        intent.putExtra("activity_title",
            getString(R.string.describe_your_tournament))
        startActivityForResult(intent, REQUEST_TEXT_EDITOR)
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * If the city table is empty, it resets the "sync_date_time" preference to 0, queues
     * MetaDataIntentJobService, shows a non-cancelable progress dialog and registers SyncReceiver.
     * When the broadcast arrives this method runs again and, once cities exist, takes the else
     * branch to build the autocomplete list.
     */
    private fun setAdapterForCityTown() {
        cities = NorviRex.getApp().database.cities
        if (cities.size == 0) {
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!.putLong("sync_date_time", 0)
            val intent = Intent(this, MetaDataIntentJobService::class.java)
            MetaDataIntentJobService.enqueueWork(this, intent)
            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)
            // The null check stops a second receiver from being registered when this method runs
            // again before onPause.
            if (receiver == null) {
                receiver = SyncReceiver()
                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(receiver!!,
                        IntentFilter("intent_action_metadata_sync"))
            }
        } else {
            val adapterCity: ArrayAdapter<String>
            // Names are stored in the same order as cities, so index i in the array matches
            // cities[i].
            val cityName = arrayOfNulls<String>(cities.size)
            for ((i, city) in cities.withIndex()) {
                cityName[i] = city.cityName
            }
            adapterCity = ArrayAdapter(
                this,
                R.layout.raw_autocomplete_city_item,
                cityName)
            // Suggestions appear only after two characters have been typed.
            binding.atCity.threshold = 2
            binding.atCity.setAdapter(adapterCity)

            // position refers to the adapter's current, possibly filtered, list, so the name is
            // read back from adapterCity. It is then compared case-insensitively with every city.
            // The first match sets cityId, so when two cities share a name the earlier one wins.
            binding.atCity.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    for (city in cities) {
                        val selectedItem = adapterCity.getItem(position)
                        if (selectedItem!!.equals(city.cityName, ignoreCase = true)) {
                            cityId = city.pkCityId
                            break
                        }
                    }
                }
        }
    }

    /**
     * Strips spaces, dashes and parentheses, then removes the country code through Utils. For
     * example, "(022) 555-1234" becomes "0225551234" before the country-code step.
     */
    private fun setContactNumber(mobile: String): String {
        var mobile = mobile

        mobile = Utils.getMobileNumberByRemovingCountryCode(
            mobile.replace(" ", "").replace("-", "").replace("(",
                "").replace(")", ""))
        return mobile
    }

    /**
     * Asks Places for id, address, name, coordinates and phone. Results are limited to the user's
     * country short name, using country id 1 when there is no user. Without fine-location
     * permission it instead requests fine and coarse location with code 1.
     * onRequestPermissionsResult then only fetches the device location, so the user has to trigger
     * the picker again.
     */
    private fun startPlacePicker() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            val fields = Arrays.asList(Place.Field.ID, Place.Field.ADDRESS,
                Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.PHONE_NUMBER)

            val user = NorviRex.getApp().currentUser
            val countryShortName =
                NorviRex.getApp().database.getCountryShortName(user?.countryId ?: 1)

            // Default bias used when no device location is known. Both corners are the same fixed
            // point.
            var bounds = RectangularBounds.newInstance(
                LatLng(20.5937, 78.9629), LatLng(20.5937, 78.9629))
            // With a known location, both corners are set to that location, so the bias is a
            // single point.
            if (mLastKnownLocation != null) {
                val southwest = LatLng(mLastKnownLocation!!.latitude, mLastKnownLocation!!.longitude)
                    bounds = RectangularBounds.newInstance(southwest,
                        LatLng(mLastKnownLocation!!.latitude, mLastKnownLocation!!.longitude))
            }
            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .setCountry(countryShortName)
                .setLocationBias(bounds)
                .setTypesFilter(emptyList())
                .build(this)
            startActivityForResult(intent, PLACE_PICKER_REQUEST)
        } else {
            ActivityCompat.requestPermissions(this,
                arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION),
                PLACE_PICKER_REQUEST)
        }
    }

    /**
     * Set only by a successful autocomplete result. When non-null, create and update take the
     * coordinates and place id from it. Otherwise the coordinates are sent as empty strings.
     */
    private var selectedPlace: Place? = null

    /*  * Method for checking the validation of the fields on boolean base
     */
    private fun validate(): Boolean {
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
            showBottomErrorBar(this, getString(R.string.error_Please_enter_valid_city_town))
            return false
        } else if (TextUtils.isEmpty(binding.etContactName.text.toString().trim { it <= ' ' })) {
            binding.ilContactName.error = getString(R.string.error_please_enter_contact_person)
            binding.etContactName.requestFocus()
            return false
        } else if (!Utils.isValidMobileNumber(binding.etAcademyNumber.text.toString())) {
            binding.ilAcademyNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etAcademyNumber.requestFocus()
            return false
        } else if (binding.etAcademyNumber.text.toString().trim { it <= ' ' }.length > maxLength
            || binding.etAcademyNumber.text.toString().trim { it <= ' ' }.length < minLength
        ) {
            binding.ilAcademyNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etAcademyNumber.requestFocus()
            return false
        }
        return true
    }

    // Create shop api
    fun createShopApi(isShowBottombar: Boolean) {
        // With a picked place, its latLng values are turned into strings, and a null latLng
        // becomes the text "null". The else branch sends empty coordinates and an empty placeId
        // whatever placeId currently holds.
        val registrationRequest: ShopRegistrationRequest

        if (selectedPlace != null) {
            val place = selectedPlace as Place
            registrationRequest = ShopRegistrationRequest(name = binding.etAcademyName.text.toString(),
                address = binding.etAcademyAddress.text.toString(),
                city_id = cityId,
                natitude = place.latLng?.latitude.toString(),
                longitude = place.latLng?.longitude.toString(),
                countryCode = NorviRex.getApp().currentUser.countryCode,
                primaryMobile = binding.etAcademyNumber.text.toString(),
                landLineNo = binding.etShopLandLine.text.toString(),
                std = binding.etShopStd.text.toString(),
                contactPerson = binding.etContactName.text.toString(),
                secondaryMobile = binding.etAcademyNumber2.text.toString(),
                description = binding.edtAboutAcademy.html,
                placeId = place.id
            )
        } else {
            registrationRequest = ShopRegistrationRequest(name = binding.etAcademyName.text.toString(),
                address = binding.etAcademyAddress.text.toString(),
                city_id = cityId,
                countryCode = NorviRex.getApp().currentUser.countryCode,
                primaryMobile = binding.etAcademyNumber.text.toString(),
                landLineNo = binding.etShopLandLine.text.toString(),
                std = binding.etShopStd.text.toString(),
                contactPerson = binding.etContactName.text.toString(),
                secondaryMobile = binding.etAcademyNumber2.text.toString(),
                description = binding.edtAboutAcademy.html,
                natitude = "",
                longitude = "",
                placeId = ""
            )
        }

        // The dialog is hidden in the callback on both the error and the success path.
        var dialog = Utils.showProgress(this, getString(R.string.creating_shop), false)
        // On success it reads "shop_id" from the response (0 if the key is absent), opens the
        // photo screen with the new id, placeId, cityId and type 2, then finishes this activity.
        ApiCallManager.enqueue("create_shop_registration",
            NorviRex.apiClient.shopRegistration(Utils.udid(this),
                NorviRex.getApp().accessToken, registrationRequest), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (errorResponse != null) {
                        showBottomErrorBar(this@RegisterShopActivityKt,
                            errorResponse.getMessage())
                    } else {
                        val resObj = baseResponse!!.jsonObject
                        Logger.d("Response$resObj")
                        shopId = resObj.optInt("shop_id")
                        try {
                            val intent = Intent(
                                this@RegisterShopActivityKt,
                                ServicesImagesActivityKt::class.java)
                            intent.putExtra("extra_academy_id",
                                shopId)
                            intent.putExtra("extra_place_id", placeId)
                            intent.putExtra("city_id", cityId)
                            intent.putExtra("extra_type_ID",
                                2)
                            this@RegisterShopActivityKt.startActivityForResult(intent,
                                RQ_ADD_PHOTOS)

                            finish()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }
            })
    }

    //Shop Detail
    fun getShopDetail() {
        // Loads the shop by shopId, passing zero coordinates and isActive. It then fills every
        // form field, cityId, placeId and the screen title from the response keys. API errors are
        // only logged, so the form stays empty in that case.
        var dialog = Utils.showProgress(this, getString(R.string.creating_tournament), false)
        ApiCallManager.enqueue("get_shop_detail",
            NorviRex.apiClient.getCricketShopDetail(Utils.udid(this),
                NorviRex.getApp().accessToken, shopId, 0.0, 0.0, isActive),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    dialog.dismiss()
                    if (errorResponse != null) {
                        Logger.d("getShopDetail $errorResponse")
                    } else {
                        Logger.d("getShopDetail $baseResponse")
                        // The Gson object is re-parsed as org.json so the opt* getters can supply
                        // defaults for missing keys: optString gives "" and optInt gives 0.
                        val element = baseResponse!!.data as JsonObject
                        try {
                            val resObj = JSONObject(element.toString())
                            try {
                                binding.etAcademyAddress.setText(resObj.optString("address"))
                                val name = resObj.optString("shop_name")
                                placeId = resObj.optString("place_id")
                                binding.etAcademyName.setText(name)
                                // Replaces the register title set in onCreate with the shop's
                                // name.
                                title = name
                                binding.etShopStd.setText(resObj.optString("pin_code"))
                                binding.etShopLandLine.setText(resObj.optString("land_line_no"))
                                binding.etAcademyNumber.setText(resObj.optString("primary_mobile"))
                                binding.etAcademyNumber2.setText(resObj.optString("secondary_mobile"))
                                binding.etContactName.setText(resObj.optString("contact_person_name"))
                                binding.edtAboutAcademy.setHtml(resObj.optString("description"))
                                cityId = resObj.optInt("city_id")
                                binding.atCity.setText(resObj.optString("city_name"))
                                // Coordinates are overwritten only when the string is non-empty,
                                // because optDouble on a non-numeric value returns NaN.
                                if (!Utils.isEmptyString(resObj.optString("latitude")))
                                    latitude = resObj.optDouble("latitude")
                                if (!Utils.isEmptyString(resObj.optString("longitude")))
                                    longitude = resObj.optDouble("longitude")
                                // getJSONArray throws when "media" is missing or is not an array.
                                // The catch below then skips the photo section, and the fields
                                // already set stay filled.
                                val ob = resObj.getJSONArray("media")
                                if (ob != null) {
                                    val len = ob.length()
                                    for (i in 0 until len) {
                                        val jsonObject = ob.getJSONObject(i)
                                        val media = jsonObject.optString("media")
                                        // Entries whose media URL contains "default" are skipped
                                        // and not shown in the grid.
                                        if (!media.contains("default")) {
                                            val m = Media(jsonObject.optInt("media_id"),
                                                jsonObject.optString("media_type"),jsonObject.optString("media")
                                                  , jsonObject.optString("uploaded_by"),
                                                "",
                                                jsonObject.optString("orientation"))
                                            m.isPhoto = 1
                                            academyMedia.add(m)
                                        }
                                    }
                                }
                                // With no photos, only the outer photos layout is hidden.
                                if (academyMedia.size > 0) {
                                    binding.layPhotos.visibility = View.VISIBLE
                                    binding.recycleAcademyPhoto.visibility = View.VISIBLE
                                    mediaAdapter.notifyDataSetChanged()
                                } else {
                                    binding.layPhotos.visibility = View.GONE
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }
            })
    }

    /**
     * Routes results by request code. An OK place result fills the address, the city (through
     * getCityName, which also sets cityId), the cleaned phone ("" when the place has none) and
     * placeId. An OK photo result closes this screen, and an OK editor result replaces the
     * description HTML. A non-OK place result opens a non-cancelable AddressDialogFragment.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PLACE_PICKER_REQUEST && data != null) {
                //Getting the place
                 selectedPlace = Autocomplete.getPlaceFromIntent(data)
                Logger.d(selectedPlace?.address)
                binding.etAcademyAddress.setText(selectedPlace?.address)
                Logger.d("lat long " + selectedPlace?.latLng)
                binding.atCity.setText(getCityName(selectedPlace?.latLng))
                binding.etAcademyNumber.setText(selectedPlace?.phoneNumber?.let {
                    setContactNumber(it) } ?: "")
                placeId = selectedPlace?.id

            } else if (requestCode == RQ_ADD_PHOTOS) {
                finish()
            } else if (requestCode == REQUEST_TEXT_EDITOR && data != null
                    && data.hasExtra("extra_editor_text")
            ) {
                binding.edtAboutAcademy.html = data.extras?.getString(
                    "extra_editor_text", "") ?: ""
            }
        } else {
            if (requestCode == PLACE_PICKER_REQUEST) {
                val fm = supportFragmentManager
                val alertDialog = AddressDialogFragment.newInstance("")
                alertDialog.isCancelable = false
                alertDialog.show(fm, "fragment_alert")

            }
        }

    }

    /**
     * Override Method: onCreate
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // binding is assigned just below, before any other code reads it, since the later setup
        // depends on the inflated views.
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityShopRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        val title = getString(R.string.title_register_shop)
        setTitle(title)
        // A positive id switches to edit mode: the flags are read, the cancel button reads "save
        // for later", and the details load. A zero id hides the photo section.
        shopId = intent.getIntExtra("extra_shop_id", 0)
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
        }
        // Must be created before getLocationPermission is called at the end of this method.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        if (shopId > 0) {
            isActive = intent.getIntExtra("extra_is_active", 0)
            isPublish = intent.getIntExtra("extra_is_published", 0)
            binding.btnSaveCancel.text = getString(R.string.save_for_later)
            getShopDetail()
        } else {
            binding.layPhotos.visibility = View.GONE
        }
        // Falls back to country id 1 when no user is signed in, the same fallback startPlacePicker
        // uses.
        var countryId = 1
        if (NorviRex.getApp().currentUser != null) {
            countryId = NorviRex.getApp().currentUser.countryId
        }
        val config = NorviRex.getApp().database
            .getMobileMaxLengthBaseOnCountry(countryId)
        if (config != null) {
            maxLength = config.mobileMaxLength
            minLength = config.mobileMinLength
        }

        // One filter array is shared by the primary, secondary and landline fields, so all three
        // are capped at maxLength. maxLength must therefore already hold the config value at this
        // point.
        val FilterArray = arrayOfNulls<InputFilter>(1)

        val lengthFilter = InputFilter.LengthFilter(maxLength)
        FilterArray[0] = lengthFilter
        binding.etAcademyNumber.filters = FilterArray
        binding.etAcademyNumber2.filters = FilterArray
        binding.etShopLandLine.filters = FilterArray


        // Focusing an empty address field opens the picker, or asks for permission. A field that
        // already holds text is left for manual editing.
        binding.etAcademyAddress.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (Utils.isEmptyString(binding.etAcademyAddress.text.toString())) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        startPlacePicker()
                    } else {
                        ActivityCompat.requestPermissions(this,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION),
                            PLACE_PICKER_REQUEST)
                    }
                }
            }
        }
        // Covers a tap on a field that already has focus, where no focus change fires.
        binding.etAcademyAddress.setOnClickListener {
            if (Utils.isEmptyString(binding.etAcademyAddress.text.toString())) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    startPlacePicker()
                } else {
                    ActivityCompat.requestPermissions(this,
                        arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION),
                        PLACE_PICKER_REQUEST)
                }
            }
        }
        setAdapterForCityTown()
        binding.recycleAcademyPhoto.isNestedScrollingEnabled = false
        mediaAdapter = MediaAdapter(R.layout.raw_media, academyMedia)

        mediaAdapter.bucket = "shop/"
        // Photos are laid out in a two-column grid.
        val layoutManager = GridLayoutManager(this, 2)
        binding.recycleAcademyPhoto.layoutManager = layoutManager
        binding.recycleAcademyPhoto.adapter = mediaAdapter

        binding.recycleAcademyPhoto
            .addOnItemTouchListener(object : OnItemClickListener() {
                // Plain taps on a photo do nothing. Only the delete child view acts.
                public override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.ivDelete -> {
                            // Deletion only removes the item through the adapter. No API call is
                            // made here.
                            mediaAdapter.removeItem(position)
                        }
                    }
                }

            })

        // Opens the photo screen with the current ids. For a shop that has not been created yet,
        // shopId is still 0 here.
        binding.tvAddPhoto.setOnClickListener {
            val intent = Intent(
                this@RegisterShopActivityKt,
                ServicesImagesActivityKt::class.java)
            intent.putExtra("extra_academy_id", shopId)
            intent.putExtra("extra_place_id", placeId)
            intent.putExtra("city_id", cityId)
            intent.putExtra("extra_type_ID", 2)
            startActivityForResult(intent, RQ_ADD_PHOTOS)
        }
        // A failed validate leaves the form as it is. Otherwise shopId > 0 updates and 0 creates.
        // The analytics event is logged on every tap, whether or not validation passed.
        binding.btnSave.setOnClickListener {
            if (validate())
                if (shopId > 0) {
                    updateShopApi(true)
                } else {
                    createShopApi(true)
                }
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("ecosystem_register_next_click", "tabName", "SHOP")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Closes without saving in both modes, including when the button reads "save for later".
        binding.btnSaveCancel.setOnClickListener {
            finish()
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("ecosystem_register_cancel_click", "tabName", "SHOP")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // The inline editor has input disabled, so the decoration-change callback below is what
        // opens the full-screen TextEditorActivity.
        binding.edtAboutAcademy?.setPadding(10, 8, 10, 10)
        binding.edtAboutAcademy?.setPlaceholder(getString(R.string.shop_about))
        binding.edtAboutAcademy?.setEditorHeight(100)
        binding.edtAboutAcademy?.setInputEnabled(false)
        binding.edtAboutAcademy?.setOnDecorationChangeListener { text, types ->
            Logger.e("onStateChangeListener ")
            openEditor()
        }
        // Runs last so that mFusedLocationProviderClient is already set when getDeviceLocation
        // dereferences it.
        getLocationPermission()
    }

    /**
     * Home hides the keyboard and finishes, and the item is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            Utils.hideSoftKeyboard(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * If onPause unregistered the receiver while the sync dialog was still showing, the broadcast
     * may have been missed. The dialog is closed and the city table checked again, and if it is
     * still empty setAdapterForCityTown queues another sync and registers a new receiver.
     */
    override fun onResume() {
        super.onResume()
        if (receiver == null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
            setAdapterForCityTown()
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering and nulling the receiver here is what lets onResume tell that a sync was
        // interrupted.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(receiver!!)
            receiver = null
        }
    }



    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handles only request code 1, which both permission paths use, and checks only the first
        // result, which is fine location.
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                getDeviceLocation()
    }

    /**
     * Sets only the address text. selectedPlace, placeId and cityId are left unchanged.
     */
    fun setAddressData(address: String) {
        binding.etAcademyAddress.setText(address)
    }
    // Update shop api
    fun updateShopApi(isShowBottombar: Boolean) {
        // Builds the same request as createShopApi plus shopId. Without a picked place it sends
        // the placeId loaded in getShopDetail. On success it shows the server "message" as a toast
        // and opens the photo screen while this activity stays open. An OK result from that screen
        // then finishes this one through onActivityResult.
        val registrationRequest: ShopRegistrationRequest
        if (selectedPlace != null) {
            val place = selectedPlace as Place
            registrationRequest = ShopRegistrationRequest(name = binding.etAcademyName.text.toString(),
                address = binding.etAcademyAddress.text.toString(),
                city_id = cityId,
                natitude = place.latLng?.latitude.toString(),
                longitude = place.latLng?.longitude.toString(),
                countryCode = NorviRex.getApp().currentUser.countryCode,
                primaryMobile = binding.etAcademyNumber.text.toString(),
                landLineNo = binding.etShopLandLine.text.toString(),
                std = binding.etShopStd.text.toString(),
                contactPerson = binding.etContactName.text.toString(),
                secondaryMobile = binding.etAcademyNumber2.text.toString(),
                description = binding.edtAboutAcademy.html,
                placeId = place.id,
                shopId = shopId
            )
        } else {
            registrationRequest = ShopRegistrationRequest(name = binding.etAcademyName.text.toString(),
                address = binding.etAcademyAddress.text.toString(),
                city_id = cityId,
                countryCode = NorviRex.getApp().currentUser.countryCode,
                primaryMobile = binding.etAcademyNumber.text.toString(),
                landLineNo = binding.etShopLandLine.text.toString(),
                std = binding.etShopStd.text.toString(),
                contactPerson = binding.etContactName.text.toString(),
                secondaryMobile = binding.etAcademyNumber2.text.toString(),
                description = binding.edtAboutAcademy.html,
                natitude = "",
                longitude = "",
                placeId = placeId,
                shopId = shopId
            )
        }

        var dialog = Utils.showProgress(this, getString(R.string.updating_shop), false)
        ApiCallManager.enqueue("create_tournament_registration",
            NorviRex.apiClient.updateShopDetail(Utils.udid(this),
                NorviRex.getApp().accessToken, registrationRequest), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {

                    Utils.hideProgress(dialog)
                    if (errorResponse != null) {
                        showBottomErrorBar(this@RegisterShopActivityKt,
                            errorResponse.getMessage())
                    } else {
                        val resObj = baseResponse!!.jsonObject
                        Logger.d("Response$resObj")
                        Utils.showToast(this@RegisterShopActivityKt,
                            resObj.optString("message"),
                            2, false)
                        try {
                            val intent = Intent(this@RegisterShopActivityKt,
                                ServicesImagesActivityKt::class.java)
                            intent.putExtra("extra_academy_id", shopId)
                            intent.putExtra("extra_place_id", placeId)
                            intent.putExtra("city_id", cityId)
                            intent.putExtra("extra_type_ID",
                                2)
                            this@RegisterShopActivityKt.startActivityForResult(intent,
                                RQ_ADD_PHOTOS)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }
            })
    }
   /**
    * Runs when the metadata sync broadcast arrives: unless the activity is finishing, it dismisses
    * the sync dialog and rebuilds the city list. It stays registered until onPause, so any later
    * broadcast rebuilds the list again.
    */
   inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isFinishing) {
                if (progressDialog != null)
                    progressDialog?.dismiss()
                setAdapterForCityTown()
            }
        }
    }
}
