/*
 * Collects filter choices for a list of officials (match type, year, month, country, state and
 * city) and returns them to the caller as an OK result. onCreate reads the option lists and
 * earlier selections from the launching Intent, fills the type, year and country spinners, then
 * attaches selection listeners. Choosing a country looks it up in the local database and fetches
 * either its states or its cities from the API, and choosing a state fetches its cities, so the
 * spinners cascade from country to state to city. The countyFilter, stateFilter and cityFilter
 * fields carry the incoming ids used to preselect the fetched lists, while the selected* fields
 * hold what Apply sends back.
 */
package com.norvirex.norvirex.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.core.view.isVisible
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityOfficialsFilterBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.State
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * Filter screen for officials: match type, year, month, country, state and city.
 */
class OfficialsFilterActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityOfficialsFilterBinding
    /**
     * The selected* fields hold the current choices that Apply returns; the spinner listeners set
     * them and resetFilter clears some of them.
     */
    var selectedYear: FilterModel? = null
    var selectedCountry: FilterModel? = null
    var selectedState: FilterModel? = null
    var selectedType: FilterModel? = null
    var selectedMonth: FilterModel? = null
    var selectedCity: FilterModel? = null
    /**
     * These are the ids received in the Intent, used only to pick the starting position when the
     * country, state and city lists are built. They are nulled once the user picks a different
     * parent, so an id that no longer applies is not reselected.
     */
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    /**
     * These start empty but are replaced in onCreate by the lists passed in the Intent.
     */
    private var typeList: ArrayList<FilterModel>? = ArrayList()
    private var monthList: ArrayList<FilterModel>? = ArrayList()
    private var yearList: ArrayList<FilterModel>? = ArrayList()
    /**
     * countryList is built from the local database; stateList and cityList are rebuilt on each API
     * response, with a placeholder at index 0.
     */
    private var countryList = ArrayList<FilterModel>()
    private var stateList = ArrayList<FilterModel>()
    private var cityList = ArrayList<FilterModel>()
    /**
     * Picks the analytics source value and, when true, stops resetFilter from touching year and
     * month.
     */
    private var isFromOfficialsProfile = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityOfficialsFilterBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val title = getString(R.string.filters)
        setTitle(title)
        // These keys must match both the launching screen and the keys written back in onClick.
        // The year list arrives under "year", but the chosen year arrives under "yearSelected".
        typeList = intent?.extras?.getParcelableArrayList("extra_type_filter")
        monthList = intent?.extras?.getParcelableArrayList("extra_months")
        yearList = intent?.extras?.getParcelableArrayList("year")
        countyFilter = intent?.extras?.getParcelable("extra_country_id")
        stateFilter = intent?.extras?.getParcelable("extra_state_id")
        cityFilter = intent?.extras?.getParcelable("city_id")
        selectedType = intent?.extras?.getParcelable("extra_selected_type")
        selectedMonth = intent?.extras?.getParcelable("extra_selected_month")
        selectedYear = intent?.extras?.getParcelable("yearSelected")
        isFromOfficialsProfile =
            intent?.extras?.getBoolean("extra_is_from_officals_profile") == true
        binding.btnApplyFilter.visibility = View.VISIBLE
        binding.btnApplyFilter.setOnClickListener(this)
        binding.btnResetFilter.visibility = View.VISIBLE
        binding.btnResetFilter.setOnClickListener(this)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The spinners are filled before the listeners are attached. Because this still happens
        // inside onCreate, before the first layout, each spinner reports its initial selection to
        // its listener, and that is how a preselected country starts its state or city fetch.
        setTypeData()
        setYearData()
        setCountryData()
        bindWidgetEventHandler()
    }

    /**
     * Wires the cascade: year controls the month row, country rebuilds state or city, and state
     * rebuilds city. Position 0 of the state and city spinners is a placeholder meaning "none".
     */
    private fun bindWidgetEventHandler() {
        binding.spinnerMatchType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedType =
                    binding.spinnerMatchType.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerYear.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedYear =
                    binding.spinnerYear.selectedItem as FilterModel?
                if (selectedYear?.id == "-1") {
                    binding.laySpinnerMonth.visibility = View.GONE
                    selectedMonth = null
                } else {
                    binding.laySpinnerMonth.visibility = View.VISIBLE
                    setMonthData()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerMonth.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedMonth =
                    binding.spinnerMonth.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerCountry.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // State and city are cleared because their spinners are about to be rebuilt; their
                // own listeners set them again once the new lists are selected.
                selectedCountry =
                    binding.spinnerCountry.selectedItem as FilterModel?
                selectedState = null
                selectedCity = null
                //if selected country differs from the one passed via bundle then reset state & city
                if (selectedCountry?.id.equals(
                        countyFilter?.id
                    ).not()) {
                    stateFilter = null
                    cityFilter = null
                }
                binding.layState.visibility = View.GONE
                binding.layCity.visibility = View.GONE


                // Countries whose isHavingState is 1 fetch states first. All others fetch cities
                // directly with stateId -1, and the state row stays hidden.
                val country =
                    NorviRex.getApp().database.getCountryFromId(selectedCountry?.id?.toInt()!!)
                if (country.isHavingState == 1) {
                    getStatsData(selectedCountry?.id?.toInt()!!)
                } else {
                    getCitiesData(selectedCountry?.id?.toInt()!!, -1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerState.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A real state fetches its cities using parentId, which setStateData filled from
                // the state's fkCountryId, together with the state's id. The placeholder clears
                // both state and city and hides the city row.
                if (position > 0) {
                    selectedState = binding.spinnerState.selectedItem as FilterModel?
                    selectedCity = null
                    //if selected state differs from the one passed via bundle then reset city
                    if (selectedState?.id.equals(stateFilter?.id).not()) {
                        cityFilter = null
                    }
                    getCitiesData(selectedState?.parentId!!, selectedState?.id?.toInt()!!)
                } else {
                    selectedState = null
                    selectedCity = null
                    binding.layCity.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerCity.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the "Select City" placeholder, so it maps to no city.
                if (position > 0) {
                    selectedCity = binding.spinnerCity.selectedItem as FilterModel?
                } else {
                    selectedCity = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * The home arrow is routed through onBackPressed, so leaving this way never calls setResult.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Finishing without setResult gives the caller a canceled result, so the caller's previous
     * filters are kept.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Each selection is written under the same key onCreate reads, so the caller can pass
            // the result straight back next time; any choice that is unset goes out as a null
            // extra.
            R.id.btnApplyFilter -> {
                Utils.hideSoftKeyboard(this)
                val resultIntent = Intent()
                resultIntent.putExtra("yearSelected", selectedYear)
                resultIntent.putExtra("extra_selected_month", selectedMonth)
                resultIntent.putExtra("extra_selected_type", selectedType)
                resultIntent.putExtra("extra_country_id", selectedCountry)
                resultIntent.putExtra("extra_state_id", selectedState)
                resultIntent.putExtra("city_id", selectedCity)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)

                // The analytics event is logged after finish and wrapped in try, so a logging
                // failure cannot affect the result already set.
                try {
                    FirebaseHelper.getInstance(this)
                        .logEvent(
                            "officials_filter_apply",
                            "source",
                            if (isFromOfficialsProfile) "officials_profile" else "officials_leaderboard",
                            "year",
                            selectedYear?.name,
                            "month",
                            selectedMonth?.name,
                            "type",
                            selectedType?.name,
                            "country",
                            selectedCountry?.name,
                            "state",
                            selectedState?.name,
                            "city",
                            selectedCity?.name
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.btnResetFilter -> {
                resetFilter()
            }
        }
    }

    /**
     * Match type is never reset here, and year and month are left alone when the screen was opened
     * from the profile. setSelection only notifies a listener when the position actually changes,
     * so the explicit clearing and hiding below cover the case where a spinner is already at 0.
     */
    private fun resetFilter() {
        if (!isFromOfficialsProfile) {
            binding.spinnerYear.setSelection(0)
            if (binding.spinnerMonth.isVisible) {
                selectedMonth = null
                binding.laySpinnerMonth.visibility = View.GONE //hide month spinner
            }
        }
        // If the country was not already at index 0, its listener runs again and refetches states
        // or cities for the first country.
        binding.spinnerCountry.setSelection(0)
        if (binding.layState.isVisible) {
            binding.spinnerState.setSelection(0)
            selectedState = null
        }
        if (binding.layCity.isVisible) {
            binding.spinnerCity.setSelection(0)
            selectedCity = null
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * Sets check on the item whose id equals selectedType's id, clears the others, and selects
     * that index. For example, ids "1","2","3" with "2" selected give index 1. With no match, or
     * with no selection, index stays 0.
     */
    fun setTypeData() {
        var index = 0
        for (i in typeList!!.indices) {
            if (typeList!![i].id.equals(selectedType?.id)) {
                typeList!![i].check = true
                index = i
            } else {
                typeList!![i].check = false
            }
        }

        val dataAdapter = FilterSpinnerAdapter(
            this, R.layout.raw_spinner_item_chart,
            android.R.id.text1, typeList!!
        )
        dataAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerMatchType.adapter = dataAdapter
        binding.spinnerMatchType.setSelection(index)
    }

    /**
     * Uses the same matching as setTypeData, against selectedMonth. It is called each time a real
     * year is chosen, so the month adapter is rebuilt every time.
     */
    fun setMonthData() {
        var index = 0
        for (i in monthList!!.indices) {
            if (monthList!![i].id.equals(selectedMonth?.id)) {
                monthList!![i].check = true
                index = i
            } else {
                monthList!![i].check = false
            }
        }

        val dataAdapter = FilterSpinnerAdapter(
            this, R.layout.raw_spinner_item_chart,
            android.R.id.text1, monthList!!
        )
        dataAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerMonth.adapter = dataAdapter
        binding.spinnerMonth.setSelection(index)
    }

    /**
     * Uses the same matching as setTypeData, against the year that came from the Intent.
     */
    fun setYearData() {
        var index = 0
        for (i in yearList!!.indices) {
            if (yearList!![i].id.equals(selectedYear?.id)) {
                yearList!![i].check = true
                index = i
            } else {
                yearList!![i].check = false
            }
        }

        val dataAdapter = FilterSpinnerAdapter(
            this,
            R.layout.raw_spinner_item_chart,
            android.R.id.text1,
            yearList!!
        )
        dataAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerYear.adapter = dataAdapter
        binding.spinnerYear.setSelection(index)
    }

    /**
     * Builds one FilterModel for each stored country, using the numeric key as a string id. The
     * incoming countyFilter is compared as an Int, so "05" would match "5". If the database has no
     * countries, no adapter is set and the country listener never fires, so state and city never
     * appear.
     */
    fun setCountryData() {
        val database = NorviRex.getApp().database
        val countries = database.countries
        if (countries.size > 0) {
            var index = 0
            for (i in countries.indices) {
                val countryModel = FilterModel()
                countryModel.id = countries[i].pk_CountryId.toString() + ""
                countryModel.name = countries[i].countryName
                countryModel.check = false
                if (countyFilter != null && countyFilter!!.id != null) {
                    if (countryModel.id!!.toInt() == countyFilter!!.id.toInt()) {
                        countryModel.check = true
                        index = i
                    }
                }
                countryList.add(countryModel)
            }

            val dataAdapter = FilterSpinnerAdapter(
                this, R.layout.raw_spinner_item_chart,
                android.R.id.text1, countryList
            )
            dataAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCountry.adapter = dataAdapter
            binding.spinnerCountry.setSelection(index)
        }
    }

    /**
     * Shows a progress dialog and queues a getStates request with the device id and access token.
     * On an error response it only logs, leaving the state row hidden as the country listener left
     * it. Otherwise each JSON object becomes a State and the list goes to setStateData; a
     * JSONException is printed and the spinner is not updated.
     */
    fun getStatsData(countryId: Int) {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getStates",
            NorviRex.apiClient.getStatesData(
                Utils.udid(this@OfficialsFilterActivity),
                NorviRex.getApp().accessToken,
                countryId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // The progress dialog is hidden first, so it closes on both the error path and
                    // the success path.
                    Utils.hideProgress(progressDialog)
                    if (errorResponse != null) {
                        Logger.d("getStates err $errorResponse")
                        return
                    }
                    try {
                        val data = baseResponse!!.jsonArray
                        val states = ArrayList<State>()
                        Logger.d("getStates $data")
                        val gson = Gson()
                        val arrLen = data.length()
                        for (i in 0 until arrLen) {
                            states.add(
                                State(
                                    data.getJSONObject(i)
                                )
                            )
                        }
                        setStateData(states)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Works like getStatsData, but for cities. A stateId of -1 is passed for countries without
     * states, and the parsed list goes to setCityData.
     */
    fun getCitiesData(countryId: Int, stateId: Int) {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getCities",
            NorviRex.apiClient.getCitiesData(
                Utils.udid(this@OfficialsFilterActivity),
                NorviRex.getApp().accessToken,
                countryId, stateId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    Utils.hideProgress(progressDialog)
                    if (errorResponse != null) {
                        Logger.d("getCities err $errorResponse")
                        return
                    }
                    try {
                        val data = baseResponse!!.jsonArray
                        val cities = ArrayList<City>()
                        Logger.d("getCities $data")
                        val gson = Gson()
                        val arrLen = data.length()
                        for (i in 0 until arrLen) {
                            cities.add(
                                City(
                                    data.getJSONObject(i)
                                )
                            )
                        }
                        setCityData(cities)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * The placeholder with id "-1" sits at index 0, so the state at data[i] ends up at position i
     * + 1. For example, a stateFilter id of "12" matching data[3] gives selectedIndex 4. Setting
     * that selection makes the state listener fetch that state's cities, and index 0 makes it
     * clear state and city instead.
     */
    fun setStateData(data: ArrayList<State>) {
        binding.layState.visibility = View.VISIBLE
        stateList.clear()
        var selectedIndex = 0
        // The placeholder is added even when data is empty, but in that case it is never shown,
        // because both rows are hidden below.
        val stateModel = FilterModel()
        stateModel.id = "-1"
        stateModel.name = "Select State"
        stateModel.check = false
        stateList.add(stateModel)

        if (data.size > 0) {
            for (i in data.indices) {
                val state = FilterModel()
                state.id = data[i].pkStateId.toString() + ""
                state.parentId = data[i].fkCountryId
                state.name = data[i].stateName
                state.check = false
                if (stateFilter != null && stateFilter!!.id != null) {
                    if (state.id!!.toInt() == stateFilter!!.id.toInt()) {
                        state.check = true
                        selectedIndex = i + 1//+1 for first item "Select State"
                    }
                }
                stateList.add(state)
            }

            val dataAdapter = FilterSpinnerAdapter(
                this,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1,
                stateList
            )
            dataAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerState.adapter = dataAdapter
            binding.spinnerState.setSelection(selectedIndex)
        } else {
            // A country with no states shows neither a state row nor a city row.
            binding.layState.visibility = View.GONE
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * Unlike setStateData, the "Select City" placeholder is added only when cities exist. An empty
     * response hides the city row, leaving selectedCity null as the country and state listeners
     * set it.
     */
    fun setCityData(data: ArrayList<City>) {
        binding.layCity.visibility = View.VISIBLE
        cityList.clear()
        var selectedIndex = 0
        if (data.size > 0) {
            val cityModel = FilterModel()
            cityModel.id = "-1"
            cityModel.name = "Select City"
            cityModel.check = false
            cityList.add(cityModel)
            for (i in data.indices) {
                val city = FilterModel()
                city.id = data[i].pkCityId.toString() + ""
                // parentId is taken from fkStateId here, while the state spinner's listener reads
                // parentId from its states, which setStateData set from the country.
                city.parentId = data[i].fkStateId
                city.name = data[i].cityName
                city.check = false
                if (cityFilter != null && cityFilter!!.id != null) {
                    if (city.id!!.toInt() == cityFilter!!.id.toInt()) {
                        city.check = true
                        selectedIndex = i + 1 //+1 for first item "Select City"
                    }
                }
                cityList.add(city)
            }

            val dataAdapter = FilterSpinnerAdapter(
                this, R.layout.raw_spinner_item_chart,
                android.R.id.text1, cityList
            )
            dataAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCity.adapter = dataAdapter
            // Selecting the matched index makes the city listener set selectedCity. Index 0, which
            // is used when cityFilter is null or matches nothing, leaves selectedCity null.
            binding.spinnerCity.setSelection(selectedIndex)
        } else {
            binding.layCity.visibility = View.GONE
        }
    }

    companion object {}
}
