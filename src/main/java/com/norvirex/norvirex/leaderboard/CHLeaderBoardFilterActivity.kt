/*
 * Lets the user choose a leaderboard type, a year, an over slot and a country, state or city, then
 * hands all choices back to the caller as the activity result. `onCreate` reads the option lists
 * and the current choices from the Intent extras, fills each spinner and preselects the matching
 * entry, then attaches the listeners. Picking a country checks the local database to decide
 * whether to fetch states or cities from the API, and picking a state fetches its cities, so the
 * location spinners fill in an asynchronous chain. The incoming country, state and city choices
 * are kept apart from the live selections, so the original pick can be selected again when each
 * list arrives. Applying is refused while a paywall config has been delivered.
 */
package com.norvirex.norvirex.leaderboard

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PaywallConfigManager
import com.norvirex.android.util.PaywallPlacements
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.setProPrivilegeAnimation
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTopPerformerFilterBinding
import com.norvirex.norvirex.filter.FilterSpinnerAdapter
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PaywallConfig
import com.norvirex.norvirex.model.State
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class CHLeaderBoardFilterActivity : BaseActivity() {
    /**
     * The live location selections, which are sent back on apply. Null means nothing is chosen,
     * including when the placeholder row is selected.
     */
    var selectedCity: FilterModel? = null
    var selectedState: FilterModel? = null
    var selectedCountry: FilterModel? = null
    /**
     * The location choices passed in by the caller, used only to preselect rows when lists load.
     * The country listener clears `stateFilter` and `cityFilter` once the user moves to a
     * different country, so later lists start at their placeholder.
     */
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    /**
     * These start from the Intent extras and are then overwritten by the spinner listeners. They
     * are returned as the "...Selected" extras.
     */
    var leaderBoardTypeFilter: FilterModel? = null
    var yearFilter: FilterModel? = null
    var overSlotFilter: FilterModel? = null
    /**
     * Read in `initData` and unwrapped with `!!` in `onCreate`, so it has to be non-null by then.
     */
    private var isHideOvers:Boolean? = false
    private var timeFilter: String? = ""
    /**
     * Option lists received from the caller and returned unchanged on apply, so the caller can
     * open this screen again with the same extras.
     */
    private var leaderBoardFilterList = ArrayList<FilterModel>()
    private var yearFilterList = ArrayList<FilterModel>()
    private var overSlotFilterList = ArrayList<FilterModel>()

    /**
     * Backing lists for the location spinners. `stateList` and `cityList` are cleared on every
     * load and start with a placeholder whose id is "-1". `countryList` has no placeholder and is
     * filled only once.
     */
    var countryList = ArrayList<FilterModel>()
    var stateList = ArrayList<FilterModel>()
    var cityList = ArrayList<FilterModel>()
    private lateinit var binding: ActivityTopPerformerFilterBinding
    /**
     * Set by the paywall callback. While it is non-null, the apply button opens the
     * locked-privilege flow instead of returning a result.
     */
    private var paywallConfig: PaywallConfig? = null

    /**
     * Extra keys read in `initData` and written again on apply, so the caller uses the same keys
     * in both directions.
     */
    companion object {
        const val EXTRA_HIDE_OVER_FILTERS = "extra_hide_over_filtes"
        const val EXTRA_FILTER_COUNTRY_ID = "extra_country_id"
        const val EXTRA_FILTER_STATE_ID = "extra_state_id"
        const val CITY_ID = "city_id"
    }

    /**
     * `initData` must run first, because every spinner setter reads the lists and preselected
     * filters it loads. The listeners are attached after the initial `setSelection` calls, yet
     * each listener still fires once when its spinner first lays out. The country listener
     * therefore starts the first state or city load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityTopPerformerFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        binding.layApplyFilterPro.visibility = View.VISIBLE
        binding.btnResetFilter.visibility = View.VISIBLE

        setLeaderBoardFilterData()
        setYearData()
        // The over-slot row is made visible only inside `setOverSlotData`, so when overs are
        // hidden its spinner gets no adapter and stays unseen.
        if (!isHideOvers!!) {
            setOverSlotData()
        }
        setCountryData()
        bindWidgetEventHandler()

        // A locked config only changes how the apply button looks here; blocking the action
        // depends on the `paywallConfig` field.
        if (PaywallConfigManager.getPaywallConfigIfLocked(PaywallPlacements.CH_LEADERBOARD_FILTERS) != null) {
            setProPrivilegeAnimation(
                true,
                binding.viewProPrivilege.rawProPrivilege,
                binding.viewProPrivilege.lottieProPrivilege,
                binding.viewProPrivilege.lottieShimmer
            )
            binding.btnApplyFilterPro.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_pro_tag_white_border, 0)
        }

        PaywallConfigManager.handlePaywallFlow(
            this@CHLeaderBoardFilterActivity, PaywallPlacements.CH_LEADERBOARD_FILTERS, binding.primingContainer, {
            }, { paywallConfig ->
                // Filters stay locked while a paywall config is present
                this.paywallConfig = paywallConfig
            })
    }

    /**
     * Listeners keep the filter fields in sync with the spinners. The location listeners chain
     * network loads: country, then states or cities, then state, then cities.
     */
    private fun bindWidgetEventHandler() {
        binding.spinnerOne.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                leaderBoardTypeFilter = binding.spinnerOne.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }
        binding.spinnerTwo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Stores the year id under a fixed preference key on every selection, including
                // the initial one on layout, so the stored default follows the latest year shown.
                yearFilter = binding.spinnerTwo.selectedItem as FilterModel?
                PreferenceUtil.getInstance(this@CHLeaderBoardFilterActivity, AppConstants.APP_PREF).putString("key_ch_leader_board_default_year", yearFilter?.id)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        binding.spinnerThree.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Same persistence as the year spinner, under a separate key for the over slot.
                overSlotFilter = binding.spinnerThree.selectedItem as FilterModel?
                PreferenceUtil.getInstance(this@CHLeaderBoardFilterActivity, AppConstants.APP_PREF).putString("key_ch_leader_board_default_over", overSlotFilter?.id)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }

        binding.spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A new country invalidates any chosen state and city, because those lists are
                // about to be replaced.
                selectedCountry = binding.spinnerCountry.selectedItem as FilterModel?

                selectedState = null
                selectedCity = null
                // Keeps the incoming state and city only while the country still matches the
                // incoming one. Example: the caller passes country "5" with state "12". The
                // initial layout selects "5", the ids match, and `setStateData` later reselects
                // "12". If the user then picks "7", both filters become null.
                if (!selectedCountry?.id.equals(countyFilter?.id)) {
                    stateFilter=null
                    cityFilter=null
                }
                // Both rows stay hidden until a response arrives, and `setStateData` or
                // `setCityData` shows them again.
                binding.layState.visibility = View.GONE
                binding.layCity.visibility = View.GONE

                // The country's `isHavingState` flag from the local database picks the branch. A
                // value of 1 loads states; any other value loads cities for the whole country,
                // with -1 as the state id.
                if (NorviRex.getApp().database.getCountryFromId(selectedCountry?.id!!.toInt()).isHavingState == 1)
                    getStatsData(selectedCountry?.id!!.toInt())
                else
                    getCitiesData(selectedCountry?.id!!.toInt(), -1)

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        binding.spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the "Select State" placeholder
                if (position > 0) {
                    // Clears the incoming city only when this state differs from the incoming
                    // state, mirroring the country rule one level down.
                    selectedState = binding.spinnerState.selectedItem as FilterModel?
                    selectedCity = null
                    if (!selectedState?.id.equals(stateFilter?.id)) {
                        cityFilter=null
                    }

                    // `parentId` here is the state's country id, copied from `fkCountryId` in
                    // `setStateData`, so cities are requested by country and state id.
                    getCitiesData(selectedState?.parentId!!, selectedState?.id!!.toInt())
                } else {
                    // Going back to the placeholder drops the state and city and hides the city
                    // row without a network call.
                    selectedState = null
                    selectedCity = null
                    binding.layCity.visibility = View.GONE
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        binding.spinnerCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the "Select City" placeholder, which stands for no city.
                if (position > 0)
                    selectedCity = binding.spinnerCity.selectedItem as FilterModel?
                else
                    selectedCity = null
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.btnResetFilter.setOnClickListener {
            resetFilter()
        }
        // Returns both the full option lists and the chosen items under the keys `initData` reads,
        // then closes with the back animation.
        binding.layApplyFilterPro.setOnClickListener {
            Utils.hideSoftKeyboard(this@CHLeaderBoardFilterActivity)
            if(paywallConfig != null) {
                // While a paywall config is held, the tap opens the locked-privilege flow and
                // nothing is returned.
                onLockedPrivilegeClick(this, PaywallPlacements.CH_LEADERBOARD_FILTERS.type)
                return@setOnClickListener
            }
            val data = Intent()
            data.putExtra("leaderboardType", leaderBoardFilterList)
            data.putExtra("year", yearFilterList)
            data.putExtra("yearSelected", yearFilter)
            data.putExtra("overSlot", overSlotFilterList)
            data.putExtra("overSlotSelected", overSlotFilter)
            data.putExtra("leaderboardTypeSelected", leaderBoardTypeFilter)
            data.putExtra(EXTRA_FILTER_COUNTRY_ID, selectedCountry)
            data.putExtra(EXTRA_FILTER_STATE_ID, selectedState)
            data.putExtra(CITY_ID, selectedCity)
            setResult(RESULT_OK, data)
            finish()
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
        }
    }

    /**
     * Moves every spinner to index 0. For the country spinner this is the first real country,
     * because that list has no placeholder. A change of country fires its listener, which reloads
     * states or cities.
     */
    private fun resetFilter() {
        binding.spinnerOne.setSelection(0)
        binding.spinnerTwo.setSelection(0)
        binding.spinnerThree.setSelection(0)
        binding.spinnerCountry.setSelection(0)
        // State and city are reset only when their rows are visible, because a hidden spinner may
        // still hold an adapter from an earlier load.
        if (binding.layState.visibility == View.VISIBLE) {
            binding.spinnerState.setSelection(0)
            selectedState = null
        }
        if (binding.layCity.visibility == View.VISIBLE) {
            binding.spinnerCity.setSelection(0)
            selectedCity = null
            // With the state back on its placeholder there are no cities to choose, so the city
            // row is hidden. When the country has no states, the city row stays visible at "Select
            // City".
            if (binding.layState.visibility == View.VISIBLE)
                binding.layCity.visibility = View.GONE
        }

    }

    /**
     * Shows a blocking progress dialog and requests the cities for a country, and optionally one
     * state (-1 means none). The response is parsed into `City` objects and passed to
     * `setCityData`.
     */
    private fun getCitiesData(parentId: Int, stateId: Int) {
        val dialog = Utils.showProgress(this, true)

        val call = NorviRex.apiClient.getCitiesData(Utils.udid(this),
            NorviRex.getApp().accessToken, parentId, stateId)
        ApiCallManager.enqueue("getCities", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // On an API error the failure is only logged. The rows keep whatever visibility
                // they had; after a country change that means both stay hidden.
                if (errorResponse != null) {
                    Logger.d("getCities err $errorResponse")
                    return
                }

                try {
                    val dataArray = response!!.jsonArray
                    val cityList = ArrayList<City>()
                    Logger.d("getCities $dataArray")
                    val gson = Gson()
                    for (i in 0 until dataArray.length()) {
                        cityList.add(City(dataArray.getJSONObject(i)))
                    }
                    setCityData(cityList)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Works the same way as `getCitiesData`, but for the states of one country, and hands the list
     * to `setStateData`.
     */
    private fun getStatsData(countryId: Int) {
        val dialog = Utils.showProgress(this, true)

        val call = NorviRex.apiClient.getStatesData(Utils.udid(this),
            NorviRex.getApp().accessToken, countryId)
        ApiCallManager.enqueue("getStates", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (errorResponse != null) {
                    Logger.d("getStates err $errorResponse")
                    return
                }

                try {
                    val dataArray = response!!.jsonArray
                    val stateList = ArrayList<State>()
                    Logger.d("getStates $dataArray")
                    val gson = Gson()
                    for (i in 0 until dataArray.length()) {
                        stateList.add(State(dataArray.getJSONObject(i)))
                    }
                    setStateData(stateList)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The three option lists are required extras and are unwrapped with `!!`. The selected items
     * may be absent and then stay null, which makes the setters preselect index 0.
     */
    private fun initData() {
        leaderBoardFilterList =
            intent?.extras?.getParcelableArrayList("leaderboardType")!!
        yearFilterList = intent?.extras?.getParcelableArrayList("year")!!
        overSlotFilterList = intent?.extras?.getParcelableArrayList("overSlot")!!
        countyFilter = intent?.extras?.getParcelable(EXTRA_FILTER_COUNTRY_ID)
        stateFilter = intent?.extras?.getParcelable(EXTRA_FILTER_STATE_ID)
        cityFilter = intent?.extras?.getParcelable(CITY_ID)

        leaderBoardTypeFilter = intent?.extras?.getParcelable("leaderboardTypeSelected")
        yearFilter = intent?.extras?.getParcelable("yearSelected")
        overSlotFilter = intent?.extras?.getParcelable("overSlotSelected")
        isHideOvers = intent?.extras?.getBoolean(EXTRA_HIDE_OVER_FILTERS)

        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // `child_position` chooses the first spinner's label. Any value other than 0, 1 or 2
        // leaves the label from the layout in place.
        when (intent?.extras?.getInt("child_position")) {
            0 -> binding.tvSpinnerOneTitle.text = getString(R.string.batting)
            1 -> binding.tvSpinnerOneTitle.text = getString(R.string.bowling)
            2 -> binding.tvSpinnerOneTitle.text = getString(R.string.fielding)
        }

        // The screen title is built from that label, so it must be set after the `when` above.
        title = "${binding.tvSpinnerOneTitle.text} ${getString(R.string.filters)}"
    }

    /**
     * Finishes without calling `setResult`, so the caller receives a cancelled result and its
     * filters stay as they were.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Preselects the row whose id equals the incoming over slot. The last match wins, and with no
     * match or a null filter the first row is used.
     */
    private fun setOverSlotData() {
        var posOverSlot = 0
        for (i in overSlotFilterList.indices) {
            if (overSlotFilter?.id.equals(overSlotFilterList[i].id))
                posOverSlot = i


        }
        binding.laySpinnerThree.visibility = View.VISIBLE
        val overAdapter = FilterSpinnerAdapter(this,
            R.layout.raw_spinner_item_chart,
            android.R.id.text1,
            overSlotFilterList)
        overAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerThree.adapter = overAdapter
        binding.spinnerThree.setSelection(posOverSlot)
        binding.tvSpinnerThreeTitle.text = getString(R.string.overs)
    }

    /**
     * Puts a "Select City" placeholder first, so every real city sits one index later. Example: if
     * the incoming city id "42" is the third city (i = 2), `selectedCityPos` becomes 3. An empty
     * response hides the row and leaves the old adapter in place.
     */
    fun setCityData(cityListData: java.util.ArrayList<City>) {
        binding.layCity.visibility = View.VISIBLE
        cityList.clear()
        var selectedCityPos = 0
        if (cityListData.size > 0) {
            val model0 = FilterModel()
            model0.id = "-1"
            model0.name = "Select City"
            model0.isCheck = false
            cityList.add(model0)

            for (i in cityListData.indices) {
                val model = FilterModel()
                model.id = "" + cityListData[i].pkCityId
                model.parentId = cityListData[i].fkStateId
                model.name = cityListData[i].cityName
                model.isCheck = false
                if (cityFilter?.id != null) {
                    // Ids are compared as integers rather than strings.
                    if (model.id?.toInt() == cityFilter?.id!!.toInt()) {
                        selectedCityPos = i + 1
                        model.isCheck = true
                    }
                }

                cityList.add(model)
            }
            val cityAdapter = FilterSpinnerAdapter(this,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1,
                cityList)
            cityAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCity.adapter = cityAdapter
            binding.spinnerCity.setSelection(selectedCityPos)
        } else {
            binding.layCity.visibility = View.GONE
        }

    }

    /**
     * Unlike cities, the placeholder is added before the size check. An empty response hides both
     * the state and city rows, because no state can lead to cities.
     */
    fun setStateData(stateListData: java.util.ArrayList<State>) {
        binding.layState.visibility = View.VISIBLE
        stateList.clear()
        var selectedStatePos = 0
        val model0 = FilterModel()
        model0.id = "-1"
        model0.name = "Select State"
        model0.isCheck = false
        stateList.add(model0)
        if (stateListData.size > 0) {
            for (i in stateListData.indices) {
                val modal = FilterModel()
                modal.id = "" + stateListData[i].pkStateId
                modal.parentId = stateListData[i].fkCountryId
                modal.name = stateListData[i].stateName
                modal.isCheck = false
                if (stateFilter?.id != null) {
                    if (modal.id?.toInt() == stateFilter?.id!!.toInt()) {
                        // Offset by one for the placeholder at index 0, as in `setCityData`.
                        selectedStatePos = i + 1
                        modal.isCheck = true

                    }
                }
                stateList.add(modal)
            }
            val stateAdapter = FilterSpinnerAdapter(this,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1,
                stateList)
            stateAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerState.adapter = stateAdapter
            binding.spinnerState.setSelection(selectedStatePos)
        } else {
            binding.layState.visibility = View.GONE
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * Works like `setOverSlotData`. The year row is always shown, and a missing or unmatched year
     * falls back to index 0.
     */
    private fun setYearData() {
        var posYear = 0

        for (i in yearFilterList.indices) {
            if (yearFilter?.id.equals(yearFilterList[i].id))
                posYear = i


        }
        binding.laySpinnerTwo.visibility = View.VISIBLE
        val yearAdapter =
            FilterSpinnerAdapter(this,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1,
                yearFilterList)
        yearAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerTwo.adapter = yearAdapter
        binding.spinnerTwo.setSelection(posYear)


    }

    /**
     * Same matching rule as the other fixed lists. The first spinner's row is never hidden, and
     * its label is set in `initData`.
     */
    fun setLeaderBoardFilterData() {
        var posLeaderBoard = 0

        for (i in leaderBoardFilterList.indices) {
            if (leaderBoardTypeFilter?.id.equals(leaderBoardFilterList[i].id))
                posLeaderBoard = i
        }

        val leaderBoardAdapter = FilterSpinnerAdapter(this,
            R.layout.raw_spinner_item_chart,
            android.R.id.text1,
            leaderBoardFilterList)
        leaderBoardAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerOne.adapter = leaderBoardAdapter
        binding.spinnerOne.setSelection(posLeaderBoard)

    }

    /**
     * Countries come from the local database, not the API, and get no placeholder, so the matching
     * index is used as is. With no countries, no adapter is set and the country listener never
     * fires, so no state or city load starts.
     */
    private fun setCountryData() {
        val arrCountries: ArrayList<Country> =
            NorviRex.getApp().database.countries
        var posCountry = 0

        if (arrCountries.size > 0) {
            for (i in arrCountries.indices) {
                val filterModel = FilterModel()
                filterModel.id = "" + arrCountries[i].pk_CountryId
                filterModel.name = arrCountries[i].countryName
                filterModel.isCheck = false
                if (countyFilter?.id != null) {
                    if (filterModel.id?.toInt() == countyFilter?.id!!.toInt()) {
                        posCountry = i
                        filterModel.isCheck = true


                    }
                }

                countryList.add(filterModel)
            }
            val countryAdapter = FilterSpinnerAdapter(this,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1,
                countryList)
            countryAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCountry.adapter = countryAdapter
            binding.spinnerCountry.setSelection(posCountry)
        }
    }
}
