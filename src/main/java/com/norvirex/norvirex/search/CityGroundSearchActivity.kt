/*
 * Lets the user pick a city, or one or more grounds in a city, and hands the choice back to the
 * calling screen as an activity result. initData reads the intent extras to choose a mode. City
 * mode lists cities from the local database. Ground mode lists that city's grounds, and when a
 * tournament id is given it first asks the server for the tournament's grounds, falling back to
 * setUpSearchView on error or an empty reply. Typing filters whichever adapter is current, and in
 * tournament mode clicks toggle entries in groundSelected until btnAddGrounds returns them. The
 * location menu action loads nearby grounds page by page and, once the map is ready, shows the
 * filtered grounds as clustered markers; ivMapView and ivListView switch between the map and the
 * list.
 */
package com.norvirex.norvirex.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.easylocation.LocationBaseV1Activity
import com.norvirex.android.util.InfoMarkerRenderer
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexDbOperations
import com.norvirex.norvirex.databinding.ActivityCityGroundSearchBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.GroundClusterItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.orhanobut.logger.Logger
import org.json.JSONException

class CityGroundSearchActivityKt : LocationBaseV1Activity(), OnMapReadyCallback {
    /**
     * Used only in city mode; it stays null in ground mode, so every use goes through a safe call.
     */
    var searchCityAdapter: SearchCityAdapter? = null
        private set
    /**
     * Replaced wholesale by initData, getTournamentGroundData, getNearbyGround and
     * setUpSearchView. The text watcher, item clicks and setMapData all read whichever adapter was
     * assigned last.
     */
    var searchGroundAdapter: SearchGroundAdapter? = null
    private var cities = ArrayList<City>()
    /**
     * Starts as the city's grounds from the local database. getNearbyGround replaces it on its
     * first page and appends active grounds on later pages.
     */
    var grounds = ArrayList<Ground>()
    var tournamentGrounds = ArrayList<Ground>()
    /**
     * Grounds picked in tournament mode. It is seeded from the "extraGroundList" extra and
     * returned under the same key. Entries are matched by pkGroundId, or by name for typed-in
     * grounds whose id is 0.
     */
    var groundSelected = ArrayList<Ground>()
        private set

    /**
     * City whose grounds are listed; it is 0 when the extra is absent.
     */
    private var cityId = 0
    /**
     * A value above zero sends ground mode through the server's tournament-ground list instead of
     * the plain search.
     */
    private var tournamentId = 0
    /**
     * Read only in onCreateOptionsMenu, so every change is followed by invalidateOptionsMenu to
     * take effect.
     */
    private var isShowLocation = false
    var isCity = false
        private set
    var isTournament: Boolean = false
        private set
    lateinit var binding: ActivityCityGroundSearchBinding

    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Set by the first location fix. Every map update from the search box is gated on it.
     */
    var isCurrentLocation: Boolean = false
        private set
    /**
     * Keeps the user's map or list choice, so getNearbyGround can restore the matching toggle icon
     * after it reloads results.
     */
    var isMapViewVisible: Boolean = false
        private set

    /**
     * Assigned in onMapReady. setMapData and clearMapCluster check isInitialized before using it;
     * populateMap has no check of its own and is reached only through setMapData.
     */
    private lateinit var mMap: GoogleMap
    private var mClusterManager: ClusterManager<GroundClusterItem>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        // The screen is driven by typing in edtSearch, so the soft keyboard is requested as the
        // window opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        binding = ActivityCityGroundSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseHelper.getInstance(this)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // initData must run first: it sets isCity and isTournament, which the listeners attached
        // next read at event time.
        initData()
        bindWidgetEventHandler()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_location, menu)
        val item = menu.findItem(R.id.action_location)
        // isShowLocation stays false except in plain ground search, so the location action appears
        // only there or after setUpSearchView.
        item.isVisible = isShowLocation

        return true
    }

    override fun onBackPressed() {
        // Hides the keyboard before the finishing transition so it does not stay open over the
        // previous screen.
        Utils.hideSoftKeyboard(this)
        supportFinishAfterTransition()
    }

    private fun getCurrentLocation() {
        // Nothing is returned here; the position arrives later through onLocationUpdate.
        startLocationUpdates()
    }

    private fun initData() {
        val operations = NorviRexDbOperations(this)
        // Missing extras read as false and 0, so an intent without extras opens a ground search
        // for city 0.
        isCity = intent?.extras?.getBoolean("extra_is_city_search") ?: false
        isTournament = intent?.extras?.getBoolean("is_tournament_match") ?: false
        if (isCity) {
            Utils.openKeyBoard(binding.edtSearch, this)
            binding.cardSearch.transitionName = "search"
            title = getString(R.string.title_search_city)
            // Loaded synchronously from the local database; filtering is done by the adapter.
            cities = operations.cities
            searchCityAdapter = SearchCityAdapter(this, R.layout.raw_city_search, cities)
            binding.recyclerViewSearch.adapter = searchCityAdapter
        } else {
            cityId = intent?.extras?.getInt("city_id") ?: 0
            title = getString(R.string.add_ground)
            grounds = operations.getGrounds(cityId)
            if (isTournament) {
                // Grounds picked earlier by the caller; if the extra is missing, an empty list is
                // used.
                groundSelected = intent?.extras?.getParcelableArrayList("extraGroundList")
                ?: ArrayList<Ground>()
                if (groundSelected.size > 0) {
                    binding.layBottom.visibility = View.VISIBLE
                    setSelectedGrounds()

                    // Marks each city ground whose id appears in the incoming selection, so the
                    // adapter shows it as already picked. The nested loop compares every pair: 40
                    // grounds and 3 selections make 120 comparisons.
                    for (i in 0 until grounds.size) {
                        for (j in 0 until groundSelected.size) {
                            if (grounds[i].pkGroundId == groundSelected[j].pkGroundId) {
                                grounds[i].isSelected = true
                            }
                        }
                    }
                }
            }

            // Without the extra, tournamentId stays 0 and the plain ground search below is used.
            if (intent.hasExtra("tournament_id")) {
                tournamentId = intent.extras?.getInt("tournament_id", 0) ?: 0
            }
            // With a tournament, the search card is hidden and the list comes from the server. The
            // location action stays hidden until setUpSearchView enables it.
            if (tournamentId > 0) {
                binding.tvTournamentGroundNote.visibility = View.VISIBLE
                binding.cardSearch.visibility = View.GONE
                getTournamentGroundData()
                isShowLocation = false
            } else {
                Utils.openKeyBoard(binding.edtSearch, this)
                binding.cardSearch.transitionName = "searchGround"
                searchGroundAdapter =
                    SearchGroundAdapter(
                        this,
                        R.layout.raw_city_search,
                        grounds,
                        isTournament
                    )
                binding.recyclerViewSearch.adapter = searchGroundAdapter
                isShowLocation = true
            }
        }
        // Re-runs onCreateOptionsMenu so the location item reflects the isShowLocation value just
        // set.
        invalidateOptionsMenu()
        Utils.showKeyboardForce(this, binding.edtSearch)
    }

    /**
     * Loads the tournament's grounds for cityId. The progress dialog is hidden first on every
     * reply. An error falls back to setUpSearchView, so the user can still search the city's
     * grounds.
     */
    fun getTournamentGroundData() {
        val dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "getTournamentGroundData",
            NorviRex.apiClient.getTournamentGroundData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                tournamentId,
                cityId
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (error != null) {
                        Logger.d("getTournamentGroundData " + error)
                        setUpSearchView()
                        return
                    }
                    try {
                        Logger.d("getTournamentGroundData  " + responseData!!.jsonArray)
                        try {
                            binding.tvTournamentGroundNote.setTransitionName("searchGround")
                            // Reset on each reply so that a repeated call does not append to an
                            // earlier result.
                            tournamentGrounds = ArrayList<Ground>()
                            val jsonArray = responseData.jsonArray
                            // A missing or empty array falls back to the plain ground search.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                val length = jsonArray.length()
                                for (i in 0 until length) {
                                    val group = Ground(jsonArray.getJSONObject(i))
                                    tournamentGrounds.add(group)
                                }
                                if (tournamentGrounds.isNotEmpty()) {
                                    // Shows the tournament grounds with the bottom bar.
                                    // btnAddGrounds is labelled add_ground, which its click
                                    // handler reads as a request to switch to the full city
                                    // search.
                                    title = getString(R.string.title_select_ground)
                                    binding.recyclerViewSearch.visibility = View.VISIBLE
                                    searchGroundAdapter =
                                        SearchGroundAdapter(
                                            this@CityGroundSearchActivityKt,
                                            R.layout.raw_ground_list,
                                            tournamentGrounds,
                                            isTournament
                                        )
                                    binding.recyclerViewSearch.adapter = searchGroundAdapter
                                    binding.layBottom.visibility = View.VISIBLE
                                    binding.tvGrounds.visibility = View.GONE
                                    binding.tvTournamentGroundNote.visibility = View.VISIBLE
                                    binding.btnAddGrounds.text = getString(R.string.add_ground)
                                }
                            } else {
                                setUpSearchView()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (_: Exception) {
                    }
                }
            })
    }

    /**
     * Attaches the list's layout manager and all widget listeners once. The handlers branch on the
     * current mode and adapter at event time.
     */
    private fun bindWidgetEventHandler() {

        binding.recyclerViewSearch.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // One touch listener serves every adapter, because it looks up isCity and the current
        // adapter on each click.
        binding.recyclerViewSearch.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                Utils.hideSoftKeyboard(this@CityGroundSearchActivityKt)
                val i = Intent()
                if (isCity) {
                    // position indexes the current adapter's data list, which is read twice: once
                    // for the name shown in the box and once for the object returned.
                    val name = (searchCityAdapter?.data?.get(position) as City?)?.cityName
                    binding.edtSearch.setText(name)
                    val city = searchCityAdapter?.data?.get(position) as City?

                    i.putExtra("city_id", city)
                    setResult(Activity.RESULT_OK, i)
                    supportFinishAfterTransition()
                } else {
                    // Ground clicks share onGroundItemClick with the map's info-window clicks.
                    onGroundItemClick(position)
                }
            }
        })

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Empty text hides the list, the map and the add button and clears markers. Any
                // other text filters the adapter of the current mode.
                if (!Utils.isEmptyString(binding.edtSearch.text.toString())) {
                    if (isCity) {
                        searchCityAdapter?.filter?.filter(editable)
                    } else {
                        searchGroundAdapter?.filter?.filter(editable)
                        // Wait for the filter to finish before updating the add button and map
                        binding.edtSearch.postDelayed({
                            if (searchGroundAdapter?.data?.size == 0) {
                                binding.btnAddGround.visibility = View.VISIBLE
                                if (isCurrentLocation) clearMapCluster()
                            } else {
                                binding.btnAddGround.visibility = View.GONE
                                if (isCurrentLocation) setMapData()
                            }
                        }, 200)
                    }

                    // With a location fix, a visible map icon means list mode, so the list is
                    // shown, and a visible list icon means map mode, so the map panel is shown.
                    // Without a fix, the list is always shown.
                    if (isCurrentLocation && binding.ivMapView.visibility == View.VISIBLE) {
                        binding.recyclerViewSearch.visibility = View.VISIBLE
                    } else if (isCurrentLocation && binding.ivListView.visibility == View.VISIBLE) {
                        binding.lnrMapView.visibility = View.VISIBLE
                    } else {
                        binding.recyclerViewSearch.visibility = View.VISIBLE
                    }
                } else {
                    binding.btnAddGround.visibility = View.GONE
                    binding.lnrMapView.visibility = View.GONE
                    binding.recyclerViewSearch.visibility = View.GONE
                    if (isCurrentLocation) {
                        clearMapCluster()
                    }
                }
            }
        })

        binding.btnAddGround.setOnClickListener {
            if (!isTournament) {
                Utils.hideSoftKeyboard(this@CityGroundSearchActivityKt)
                val i = Intent()
                // Outside a tournament, the typed name is returned at once as a Ground with id 0
                // in the current city, under the same key used for picked grounds.
                i.putExtra("extra_ground_id", Ground(0, binding.edtSearch.text.toString(), cityId))
                setResult(Activity.RESULT_OK, i)
                supportFinishAfterTransition()
            } else {
                // With id 0, refreshSelectedList matches by name. It first drops an entry with the
                // same name, so adding the same typed name twice keeps a single entry.
                refreshSelectedList(0, binding.edtSearch.text.toString())
                groundSelected.add(Ground(0, binding.edtSearch.text.toString(), cityId))
                if (groundSelected.size > 0) {
                    binding.layBottom.visibility = View.VISIBLE
                    setSelectedGrounds()
                } else {
                    binding.layBottom.visibility = View.GONE
                }
                // Clearing the box runs the text watcher's empty branch, which hides the list and
                // the add button.
                binding.edtSearch.setText("")
                Utils.hideSoftKeyboard(this@CityGroundSearchActivityKt)
            }
        }
        binding.btnAddGrounds.setOnClickListener {
            // The button has two roles, told apart only by its label. btn_add_grounds returns
            // groundSelected. add_ground, set by getTournamentGroundData, opens the full city
            // search. Any other label does nothing.
            if (binding.btnAddGrounds.text.toString() == getString(R.string.btn_add_grounds)) {
                Utils.hideSoftKeyboard(this@CityGroundSearchActivityKt)
                val i = Intent()
                i.putExtra("extraGroundList", groundSelected)
                setResult(Activity.RESULT_OK, i)
                supportFinishAfterTransition()
            } else if (binding.btnAddGrounds.text.toString() == getString(R.string.add_ground)) {
                setUpSearchView()
            }
        }

        binding.ivMapView.setOnClickListener {
            // Switches to map mode. The map panel appears only when there is search text, since an
            // empty search hides results in both modes.
            binding.ivListView.visibility = View.VISIBLE
            binding.ivMapView.visibility = View.GONE
            if (!Utils.isEmptyString(binding.edtSearch.text.toString())) {
                binding.lnrMapView.visibility = View.VISIBLE
            }
            binding.recyclerViewSearch.visibility = View.GONE
            Utils.hideSoftKeyboard(this)
            isMapViewVisible = true
        }

        binding.ivListView.setOnClickListener {
            // Switches back to the list. The list is again shown only when the box has text.
            binding.ivMapView.visibility = View.VISIBLE
            binding.ivListView.visibility = View.GONE
            binding.lnrMapView.visibility = View.GONE
            if (!Utils.isEmptyString(binding.edtSearch.text.toString())) {
                binding.recyclerViewSearch.visibility = View.VISIBLE
            }
            isMapViewVisible = false
        }

    }

    /**
     * In tournament mode, toggles the ground at position in the current adapter's data. Otherwise
     * it returns that ground and closes. The map passes cluster-item indexes that setMapData took
     * from the same data list, so both callers use the same positions.
     */
    fun onGroundItemClick(position: Int) {
        if (isTournament) {
            val ground = searchGroundAdapter?.data?.get(position) as Ground
            if (ground.isSelected!!) {
                // Deselecting removes the entry by pkGroundId, or by name when the id is 0, then
                // clears the flag and redraws the row.
                refreshSelectedList(ground.pkGroundId, ground.groundName)
                ground.isSelected = false
                searchGroundAdapter?.notifyItemChanged(position)
            } else {
                val ground = searchGroundAdapter?.data?.get(position) as Ground
                // The contains check keeps a ground from being added twice when it is already in
                // the list.
                if (!groundSelected.contains(ground)) {
                    groundSelected.add(ground)
                }
                searchGroundAdapter?.notifyItemChanged(position)
                ground.isSelected = true
            }
            // The bottom bar and the tvGrounds summary follow the selection, and are hidden once
            // the last ground is removed.
            if (groundSelected.size > 0) {
                binding.layBottom.visibility = View.VISIBLE
                setSelectedGrounds()
            } else {
                binding.layBottom.visibility = View.GONE
            }
        } else {
            val name = (searchGroundAdapter?.data?.get(position) as Ground?)?.groundName
            binding.edtSearch.setText(name)
            val ground = searchGroundAdapter?.data?.get(position) as Ground?
            intent.putExtra("extra_ground_id", ground)
            setResult(Activity.RESULT_OK, intent)
            supportFinishAfterTransition()
        }
    }

    /**
     * Removes at most one entry: the first, in list order, whose id equals a positive id or whose
     * name equals name. With id 12, an earlier entry that has the same name but a different id is
     * removed instead. The break also stops the loop before its fixed index range overruns the
     * shortened list.
     */
    fun refreshSelectedList(id: Int, name: String) {
        for (i in 0 until groundSelected.size) {
            if (id > 0 && groundSelected[i].pkGroundId == id) {
                groundSelected.removeAt(i)
                break
            } else if (groundSelected[i].groundName == name) {
                groundSelected.removeAt(i)
                break
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home behaves like back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_location) {
            val listener = View.OnClickListener { v: View ->
                if (v.id != R.id.btnPositive) {
                    return@OnClickListener
                }
                getCurrentLocation()
            }
            // If both location permissions are held, the location is requested at once. Otherwise
            // a dialog explains the feature, and only a click on btnPositive starts the request.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                getCurrentLocation()
            } else {
                Utils.showAlertCustomWithUrlImage(
                    this@CityGroundSearchActivityKt,
                    "https://media.sports-app.example/android_resources/grounds_graphic.png", false, null,
                    getString(R.string.ground_near_me),
                    getString(R.string.ground_near_me_message),
                    getString(R.string.btn_yes),
                    getString(R.string.btn_no), listener
                )
            }
        }
        // Both handled items still fall through to the superclass.
        return super.onOptionsItemSelected(item)
    }


    /**
     * Each fix stores the coordinates, marks isCurrentLocation, reloads nearby grounds and asks
     * for the map. getMapAsync then calls onMapReady, which builds a new cluster manager each
     * time.
     */
    override fun onLocationUpdate(lat: Double, lng: Double) {
        super.onLocationUpdate(lat, lng)
        latitude = lat
        longitude = lng
        isCurrentLocation = true
        // A null page starts from the first page, which replaces grounds.
        getNearbyGround(lat, lng, null, null, null)
        try {
            val mapFragment = supportFragmentManager.findFragmentById(R.id.mapFragment)
            if (mapFragment is SupportMapFragment) {
                mapFragment.getMapAsync(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches nearby grounds around the coordinates for cityId. While the reply reports a next
     * page, it calls itself again with that page and datetime, adding to grounds. Only the final
     * page rebuilds the adapter and toggle icons. serverDatetime is passed along unchanged.
     */
    fun getNearbyGround(
        latitude: Double,
        longitude: Double,
        page: Long?,
        datetime: Long?,
        serverDatetime: Long?
    ) {
        ApiCallManager.enqueue("get_near_by_matches",
            NorviRex.apiClient.getNearByGround(
                Utils.udid(this), NorviRex.getApp().accessToken, cityId, latitude, longitude, page, datetime, null, 5000
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                    if (error != null) {
                        Logger.d("get_near_by_matches $error")
                        // On error, the message is shown and the current list and adapter are left
                        // as they were.
                        showBottomErrorBar(this@CityGroundSearchActivityKt, error.message)
                        return
                    }
                    try {
                        Logger.d("get_near_by_matches  " + responseData!!.jsonArray)
                        try {
                            // Only the first request, with a null page, starts a fresh list; later
                            // pages append.
                            if (page == null) grounds = ArrayList<Ground>()
                            val jsonArray = responseData.jsonArray
                            if (jsonArray != null && jsonArray.length() > 0) {
                                val length = jsonArray.length()
                                for (i in 0 until length) {
                                    val ground = Ground(jsonArray.getJSONObject(i))
                                    // Grounds whose isActive is not 1 are left out of the results.
                                    if (ground.isActive == 1) {
                                        grounds.add(ground)
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        if (responseData.hasPage() && responseData.page.hasNextPage()) {
                            getNearbyGround(
                                latitude,
                                longitude,
                                responseData.page.nextPage,
                                responseData.page.datetime,
                                serverDatetime
                            )
                        } else {
                            // When no grounds came back, the previous adapter is kept.
                            if (grounds.isNotEmpty()) {
                                if (groundSelected.size > 0) {
                                    binding.layBottom.visibility = View.VISIBLE
                                    setSelectedGrounds()

                                    // Re-marks picked grounds on the new objects, as initData does
                                    // for the local list.
                                    for (i in 0 until grounds.size) {
                                        for (j in 0 until groundSelected.size) {
                                            if (grounds[i].pkGroundId == groundSelected[j].pkGroundId) {
                                                grounds[i].isSelected = true
                                            }
                                        }
                                    }
                                }
                                searchGroundAdapter = SearchGroundAdapter(
                                    this@CityGroundSearchActivityKt,
                                    R.layout.raw_city_search,
                                    grounds,
                                    isTournament
                                )
                                binding.recyclerViewSearch.adapter = searchGroundAdapter
                                // Setting the text to its own value runs the text watcher again.
                                // The new adapter is then filtered with the current query and the
                                // map redrawn, and the cursor is moved to the end.
                                if (!binding.edtSearch.text.isNullOrEmpty()) {
                                    binding.edtSearch.setText(binding.edtSearch.text)
                                    binding.edtSearch.setSelection(binding.edtSearch.text?.length ?: 0)
                                }
                            }
                            // The icons show the mode the user is not in, so they are restored
                            // from isMapViewVisible.
                            binding.ivMapView.visibility = if (isMapViewVisible) View.GONE else View.VISIBLE
                            binding.ivListView.visibility = if (isMapViewVisible) View.VISIBLE else View.GONE
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (_: Exception) {
                    }
                }
            })
    }

    /**
     * Sets up clustered markers. The cluster manager gets camera-idle and marker-click events. Its
     * marker collection has an info window showing the title and snippet, which setMapData fills
     * with the name and distance. Info-window clicks lead back to onGroundItemClick.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        Logger.d("onMapReady")
        mMap = googleMap
        mMap.setOnMapClickListener {
            Logger.d("On map click")
        }

        mClusterManager = ClusterManager(this, mMap)
        mClusterManager!!.renderer = InfoMarkerRenderer(this, mMap, mClusterManager, R.drawable.ic_ground_pin_active)

        mMap.setOnCameraIdleListener { mClusterManager?.onCameraIdle() }

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The my-location layer is enabled only when both permissions are held, since the map
            // throws a SecurityException otherwise.
            mMap.isMyLocationEnabled = true
        }

        mMap.setOnMarkerClickListener(mClusterManager)
        mClusterManager!!.markerCollection.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View {
                val customInfoWindow =
                    LayoutInflater.from(this@CityGroundSearchActivityKt).inflate(R.layout.raw_info_window, null)

                val tvName = customInfoWindow.findViewById<TextView>(R.id.tvName)
                val tvDistance = customInfoWindow.findViewById<TextView>(R.id.tvDistance)
                tvDistance.visibility = View.VISIBLE

                tvName.text = marker.title
                tvDistance.text = marker.snippet
                return customInfoWindow
            }
        })
        mMap.setOnInfoWindowClickListener { marker: Marker ->
            Logger.d("setOnInfoWindowClickListener------")
            // When the marker has no tag, the click does nothing.
            val clusterItem = marker.tag as GroundClusterItem?
            clusterItem?.let {
                onGroundItemClick(it.itemPosition)
            }

        }
        // The cluster manager's marker manager becomes the map's info-window adapter, so the
        // marker collection's adapter above is the one used.
        mMap.setInfoWindowAdapter(mClusterManager?.markerManager)
    }

    /**
     * Rebuilds the summary as each name followed by a comma, so picks A and B read "A,B,".
     */
    fun setSelectedGrounds() {
        binding.tvGrounds.text = ""
        for (i in 0 until groundSelected.size) {
            if (groundSelected[i] != null) {
                binding.tvGrounds.append(groundSelected[i].groundName + ",")
            }
        }
    }

    /**
     * Rebuilds all markers from the current adapter data, which is the filtered list after a
     * search. Each item keeps its index i, so a marker click resolves to the same row. The camera
     * centres on the last ground; with no data, only the zoom is applied.
     */
    fun setMapData() {
        if (!::mMap.isInitialized) return
        if (searchGroundAdapter?.data != null) {
            var ground: Ground? = null
            mMap.clear()
            mClusterManager?.clearItems()
            val listItems: List<Ground> = searchGroundAdapter!!.data
            for (i in listItems.indices) {
                ground = listItems[i]
                val clusterItem = GroundClusterItem(
                    ground.latitude, ground.longitude, ground.groundName,
                    ground.distance.toString() + " km",
                    i, ground
                )
                mClusterManager?.addItem(clusterItem)
            }
            // ground holds the last item in the loop, or null when the list is empty.
            populateMap(ground?.latitude, ground?.longitude, true)
        }
    }

    /**
     * Does nothing until the map exists; otherwise it removes every marker and cluster item.
     */
    fun clearMapCluster() {
        if (!::mMap.isInitialized) return
        mMap.clear()
        mClusterManager?.clearItems()
    }

    /**
     * Switches to the plain search over the city's grounds. The search card is shown and the list
     * stays hidden until text is typed. btnAddGrounds is relabelled so its next click returns
     * groundSelected, and the location action is turned on.
     */
    fun setUpSearchView() {
        title = getString(R.string.add_ground)
        searchGroundAdapter =
            SearchGroundAdapter(
                this@CityGroundSearchActivityKt,
                R.layout.raw_city_search,
                grounds,
                isTournament
            )
        binding.recyclerViewSearch.adapter = searchGroundAdapter
        binding.layBottom.visibility = View.GONE
        binding.btnAddGrounds.text = getString(R.string.btn_add_grounds)
        binding.cardSearch.visibility = View.VISIBLE
        binding.tvTournamentGroundNote.visibility = View.GONE
        binding.recyclerViewSearch.visibility = View.GONE
        binding.cardSearch.transitionName = "searchGround"
        isShowLocation = true
        invalidateOptionsMenu()
    }

    /**
     * Moves the camera first so the zoom to level 10 centres on the new point. cluster() then
     * redraws the markers from the items just added.
     */
    fun populateMap(lat: Double?, lng: Double?, zoomWorld: Boolean) {
        if (lat != null && lng != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lng)))
        }
        if (zoomWorld) {
            mMap.animateCamera(CameraUpdateFactory.zoomTo(10f))
        }
        mClusterManager?.cluster()
    }
}
