/*
 * Lets the user pick a year, month, country and, where they exist, a state and a city for a scorer
 * leaderboard, then hands the choices back to the caller as an activity result. onCreate reads the
 * current filter from the intent extras, fills the month, year and country spinners, and only then
 * attaches the selection listeners. Choosing a country loads either its states or its cities from
 * the API, and choosing a state loads that state's cities. The incoming country, state and city
 * filters preselect rows in each reloaded list. Apply returns the selections under the same extra
 * keys that were read on entry.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView

import butterknife.ButterKnife

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityScorerLeaderboardFilterV2Binding
import com.norvirex.norvirex.filter.FilterSpinnerAdapter
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.State
import com.google.android.libraries.places.widget.internal.autocomplete.ui.constants.GeneralStrings
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException

class ScorerLeaderboardFilterActivityV2 : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any other member reads it, so nothing may touch the views
     * earlier.
     */
    lateinit var binding: ActivityScorerLeaderboardFilterV2Binding

    /**
     * Replaced in onCreate by the "extra_months" extra; setMonthData dereferences it with !!, so
     * the caller must always supply that extra.
     */
    var monthList: ArrayList<FilterModel>? =
        ArrayList<FilterModel>()

    /**
     * Starts as the caller's month and then follows the month spinner; it is returned unchanged if
     * the user never touches that spinner.
     */
    var selectedMonth: FilterModel? = null

    var selectedYear: FilterModel? = null

    var selectedCountry: FilterModel? = null

    /**
     * Null means no state is chosen; the "Select State" placeholder row also maps to null.
     */
    var selectedState: FilterModel? = null

    /**
     * Null means no city is chosen; the "Select City" placeholder row also maps to null.
     */
    var selectedCity: FilterModel? = null

    var yearList: ArrayList<FilterModel>? =
        ArrayList<FilterModel>()

    /**
     * countryList is filled once, in setCountryData, while stateList and cityList are cleared and
     * rebuilt on every API load.
     */
    var countryList = ArrayList<FilterModel>()
    var stateList = ArrayList<FilterModel>()
    var cityList = ArrayList<FilterModel>()

    /**
     * These hold the caller's filter and are used only to pick the initial row of each list.
     * stateFilter and cityFilter are dropped once the user picks a different country or state, so
     * later lists open on their placeholder; countyFilter is never cleared.
     */
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityScorerLeaderboardFilterV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)

        val actionBarTitle = getString(
            R.string.scorer_leaderboard_filter_title
        )
        setTitle(actionBarTitle)

        monthList =
            intent.extras?.getParcelableArrayList(
                "extra_months"
            )
        yearList =
            intent.extras?.getParcelableArrayList(
                "year"
            )

        // Each location filter arrives as a FilterModel and is later matched against list rows by
        // its id, parsed as an Int.
        countyFilter = intent.extras?.getParcelable("extra_country_id")
        stateFilter = intent.extras?.getParcelable("extra_state_id")
        cityFilter = intent.extras?.getParcelable("city_id")
        selectedMonth =
            intent.extras?.getParcelable("extra_selected_month")


        selectedYear =
            intent.extras?.getParcelable("yearSelected")

        binding.btnApplyFilter!!.visibility = View.VISIBLE
        binding.btnApplyFilter!!.setOnClickListener(this)
        binding.btnResetFilter!!.visibility = View.VISIBLE
        binding.btnResetFilter!!.setOnClickListener(this)

        supportActionBar!!.elevation = 0.0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        Logger.d("state " + selectedState?.name)
        Logger.d("City  " + selectedCity?.name)

        // Adapters and selections are set before the listeners are attached. Each spinner still
        // reports its current selection to its listener after layout, and the country spinner's
        // report is what starts the first state or city load for the preselected country.
        setMonthData()
        setYearData()
        setCountryData()

        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding.spinnerYear.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedYear = binding.spinnerYear.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerMonth.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedMonth = binding.spinnerMonth.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerCountry.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Each country change wipes the chosen state and city. The incoming state and city
                // filters are kept only while the country still matches the incoming one, so the
                // first callback for the preselected country can restore them.
                selectedCountry = binding.spinnerCountry.selectedItem as FilterModel?

                selectedState = null
                selectedCity = null
                if (selectedCountry?.id != countyFilter?.id) {
                    stateFilter = null
                    cityFilter = null
                }
                // Both rows stay hidden until a load finishes; setStateData and setCityData show
                // them again only when the response has entries.
                binding.layState.visibility = View.GONE
                binding.layCity.visibility = View.GONE
                // State
                if (NorviRex.getApp().database.getCountryFromId(selectedCountry?.id!!.toInt()).isHavingState == 1) {
                    getStatsData(selectedCountry?.id!!.toInt())
                } else {
                    getCitiesData(selectedCountry?.id!!.toInt(), -1)
                }


            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerState.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                // Position 0 is the "Select State" placeholder added in setStateData, so it clears
                // the state and hides the city instead of loading cities.
                if (position > 0) {
                    // Any real state row resets the city, and it drops the incoming city filter
                    // unless this is the state the caller passed in.
                    selectedState = binding.spinnerState.selectedItem as FilterModel?

                    selectedCity = null
                    if (selectedState?.id != stateFilter?.id) {
                        cityFilter = null
                    }

                    // A state row's parentId is its country id (set in setStateData), so both ids
                    // needed by the cities call come from the row itself.
                    getCitiesData(selectedState!!.parentId!!, selectedState!!.id!!.toInt())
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
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the "Select City" placeholder added in setCityData.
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
     * Shows a blocking progress dialog, enqueues the cities call, and hides the dialog in the
     * callback whether or not it failed. On an error it only logs, so the city row stays hidden.
     * On success each JSON object becomes a City and the list goes to setCityData; a JSONException
     * on any element abandons the whole list.
     */
    private fun getCitiesData(countryId: Int, stateId: Int) {
        val dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("getCities",
            NorviRex.apiClient.getCitiesData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                countryId,
                stateId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("getCities err $err")

                    } else {
                        try {
                            val jResponse = baseResponse!!.jsonArray
                            val city = ArrayList<City>()
                            Logger.d("getCities $jResponse")
                            Gson()
                            for (i in 0 until jResponse.length()) {
                                val s = jResponse.getJSONObject(i)
                                city.add(City(s))
                            }

                            setCityData(city)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }
            })
    }

    /**
     * Works like getCitiesData but for states. It fetches the country's states and passes the
     * parsed list to setStateData, and an error leaves the state and city rows hidden.
     */
    private fun getStatsData(countryId: Int) {
        val dialog = Utils.showProgress(this, true)



        ApiCallManager.enqueue(GeneralStrings.getStatesCallName,
            NorviRex.apiClient.getStatesData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                countryId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("getStates err $err")

                    } else {
                        try {
                            val jResponse = baseResponse!!.jsonArray
                            val state = ArrayList<State>()
                            Logger.d("getStates $jResponse")
                            Gson()
                            for (i in 0 until jResponse.length()) {
                                val s = jResponse.getJSONObject(i)
                                state.add(State(s))
                            }

                            setStateData(state)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }
            })
    }


    /**
     * Puts the country spinner back on its first row. The country listener then reloads that
     * country's states or cities and clears the chosen state and city. The state and city spinners
     * are reset here only while their rows are visible. Month and year are left as they are.
     */
    private fun resetFilter() {
        binding.spinnerCountry.setSelection(0)
        if (binding.layState.visibility == View.VISIBLE) {
            binding.spinnerState.setSelection(0)
            selectedState = null
        }

        if (binding.layCity.visibility == View.VISIBLE) {
            binding.spinnerCity.setSelection(0)
            selectedCity = null
        }
    }

    /**
     * Finishes without calling setResult, so the caller receives the default cancelled result and
     * keeps its old filter.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    /**
     * The toolbar Up arrow goes through the same close path as the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View) {
        when (view.id) {

            // Sends the selections back under the keys onCreate reads, so the caller can pass this
            // result straight into the next launch. Null values are sent for an unchosen state or
            // city.
            R.id.btnApplyFilter -> {
                Utils.hideSoftKeyboard(this)
                Logger.d("Team data ${""}")
                val data = Intent()
                data.putExtra("yearSelected", selectedYear)
                data.putExtra("extra_selected_month", selectedMonth)
                data.putExtra("extra_country_id", selectedCountry)
                data.putExtra("extra_state_id", selectedState)
                data.putExtra("city_id", selectedCity)
                setResult(Activity.RESULT_OK, data)
                finish()

                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }

            R.id.btnResetFilter -> {
                resetFilter()
            }
        }
    }

    /**
     * Rebuilds the city list as a "Select City" placeholder followed by one row per city, then
     * preselects the row whose id matches cityFilter. Example: cityFilter id "12" and cities 10,
     * 12, 15 give rows [Select City, 10, 12, 15] and select index 2. With no cities the row is
     * hidden, and the spinner keeps whatever adapter it had before.
     */
    fun setCityData(citys: ArrayList<City>) {
        binding.layCity.visibility = View.VISIBLE
        cityList.clear()
        var selectedIndex = 0 // Initialize selectedIndex to the "Select City" index


        if(citys.size>0) {
            val item = FilterModel()
            item.id = "-1" // Set the ID for "Select City"
            item.name = "Select City"
            item.isCheck = false
            cityList.add(item)

            val it = citys
            for (i in it.indices) {
                    val localState = FilterModel()
                    localState.id = "${it[i].pkCityId}"
                    localState.parentId = it[i].fkStateId
                    localState.name = it[i].cityName
                    localState.isCheck = false

                    // Both ids are parsed with toInt; a null cityFilter yields null, which never
                    // equals a row id, so the placeholder stays selected.
                    if (cityFilter?.id?.toInt() == localState.id?.toInt()) {
                        localState.isCheck = true
                        selectedIndex = i + 1 // +1 to account for the "Select City" item
                    }

                    cityList.add(localState)
                }


            val adapter = FilterSpinnerAdapter(
                    this,
                    R.layout.raw_spinner_item_chart,
                android.R.id.text1,
                cityList
            )
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCity.adapter = adapter

            binding.spinnerCity.setSelection(selectedIndex)
        }

        else{
            binding.layCity.visibility=View.GONE
        }
    }

    /**
     * Builds the country list from the local database. There is no placeholder row, so index 0 is
     * a real country and it becomes the selection when no incoming country matches. With no
     * countries stored, the spinner gets no adapter and the country listener never runs.
     */
    private fun setCountryData() {
        val mCountry = NorviRex.getApp().database.countries
        if (mCountry.size > 0) {
            var selectedIndex = 0
            for (i in mCountry.indices) {
                val localState = FilterModel()
                localState.id = "${mCountry[i].pk_CountryId}"
                localState.name = mCountry[i].countryName
                localState.isCheck = false
                // Records the match and its index in one pass; if several rows match, the last one
                // wins.
                if (countyFilter?.id?.toInt() == localState.id?.toInt()) {
                    localState.isCheck = true
                    selectedIndex = i
                }

                countryList.add(localState)
            }

            val adapter = FilterSpinnerAdapter(
                this,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1,
                countryList
            )
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCountry.adapter = adapter

            binding.spinnerCountry.setSelection(selectedIndex)

        }
    }

    /**
     * Marks isCheck on the list passed in by the caller and selects the row whose id equals the
     * incoming month's id. With no match, or with no incoming month, index 0 is selected.
     */
    private fun setMonthData() {
        var selectedIndex = 0
        for (i in 0 until monthList!!.size) {
            if (monthList!![i].id == selectedMonth?.id) {
                monthList!![i].isCheck = true
                selectedIndex = i
            } else {
                monthList!![i].isCheck = false
            }
        }
        val adapter = FilterSpinnerAdapter(
            this,
            R.layout.raw_spinner_item_chart,
            android.R.id.text1,
            monthList!!
        )
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerMonth.adapter = adapter

        binding.spinnerMonth.setSelection(selectedIndex)
    }

    /**
     * Rebuilds the state list as a "Select State" placeholder followed by one row per state, then
     * preselects the row matching the stateFilter field. The placeholder is added before the size
     * check, but with no states both the state and city rows are hidden and the old adapter stays.
     */
    fun setStateData(stateData: ArrayList<State>) {
        binding.layState.visibility = View.VISIBLE
        stateList.clear()
        // This local value shadows the field of the same name, which is why the loop reads
        // this.stateFilter to compare against the caller's state.
        val stateFilter=FilterModel()
        stateFilter.id = "-1" // Set the ID for "Select State"
        stateFilter.name = "Select State"
        stateFilter.isCheck = false
        stateList.add(stateFilter)
        var selectedIndex = 0 // Initialize selectedIndex to the "Select State" index
        if(stateData.size>0) {
            val it = stateData
            for (i in it.indices) {

                val localState = FilterModel()
                localState.id = "${it[i].pkStateId}"
                localState.parentId =it[i].fkCountryId
                localState.name = it[i].stateName
                localState.isCheck = false

                if (this.stateFilter?.id?.toInt() == localState.id?.toInt()) {
                    localState.isCheck = true
                    // Example: stateFilter id "7" matching the third state (i = 2) selects index
                    // 3, one past the placeholder.
                    selectedIndex = i + 1 // +1 to account for the "Select State" item
                }

                stateList.add(localState)
            }


            val adapter = FilterSpinnerAdapter(
                this,
                R.layout.raw_spinner_item_chart,
                android.R.id.text1,
                stateList
            )
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerState.adapter = adapter

            binding.spinnerState.setSelection(selectedIndex)
        }
        else{
            binding.layState.visibility=View.GONE
            binding.layCity.visibility=View.GONE
        }
    }


    /**
     * Same matching as setMonthData, applied to the year list from the "year" extra. It selects
     * the row whose id equals the incoming year's id, or index 0 when nothing matches.
     */
    private fun setYearData() {
        var selectedIndex = 0
        for (i in 0 until yearList!!.size) {
            if (yearList!![i].id == selectedYear?.id) {
                yearList!![i].isCheck = true
                selectedIndex = i
            } else {
                yearList!![i].isCheck = false
            }
        }
        val adapter = FilterSpinnerAdapter(
            this,
            R.layout.raw_spinner_item_chart,
            android.R.id.text1,
            yearList!!
        )
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerYear.adapter = adapter

        binding.spinnerYear.setSelection(selectedIndex)
    }

    companion object
}
