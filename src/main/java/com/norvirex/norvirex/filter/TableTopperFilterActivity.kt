/*
 * Lets the user choose filter values for a table-topper listing and hands them back to the calling
 * screen. onCreate reads option lists and earlier selections from the intent extras and fills each
 * spinner, preselecting the entry whose id matches. It then attaches listeners that write each
 * choice into the shared selected* fields. Countries come from the local database. Choosing a
 * country fetches either its states or its cities from the API, and choosing a state fetches that
 * state's cities. The apply button packs the selected* fields into a result intent, and reset
 * moves the spinners back to their first entries.
 */
package com.norvirex.norvirex.filter

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.ActionBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTableTopperFilterBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.State
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class TableTopperFilterActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityTableTopperFilterBinding
    /**
     * Option lists for the plain spinners. onCreate replaces them with the lists from the extras,
     * and each set*Data method then marks one entry as checked.
     */
    var timeList: ArrayList<FilterModel>? = arrayListOf()
    var typeList: ArrayList<FilterModel>? = arrayListOf()
    var monthList: ArrayList<FilterModel>? = arrayListOf()
    var yearList: ArrayList<FilterModel>? = arrayListOf()
    var overSlotList: ArrayList<FilterModel>? = arrayListOf()
    /**
     * Selections passed in by the caller, used only to preselect entries when the country, state
     * and city lists are built. The listeners clear stateFilter and cityFilter when the user picks
     * a different parent, so an old state or city is not preselected under a new country or state.
     */
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    /**
     * Current choices. The spinner listeners write them and the apply button reads them.
     * selectedState and selectedCity stay null while a placeholder entry is shown.
     */
    var selectedTime: FilterModel? = null
    var selectedType: FilterModel? = null
    var selectedMonth: FilterModel? = null
    var selectedYear: FilterModel? = null
    var selectedOverSlot: FilterModel? = null
    var selectedCountry: FilterModel? = null
    var selectedState: FilterModel? = null
    var selectedCity: FilterModel? = null
    /**
     * Backing lists for the location spinner adapters. In the state and city lists, index 0 is a
     * placeholder with id -1, so real entries start at index 1.
     */
    var countryList = ArrayList<FilterModel>()
    var stateList = ArrayList<FilterModel>()
    var cityList = ArrayList<FilterModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityTableTopperFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val titleText = getString(R.string.table_topper_filter_title)
        title = titleText

        val extras = intent.extras
        // The selection keys read here are the same keys onClick writes into its result, so the
        // caller can pass a returned result straight back in. The country chosen there is read
        // back into countyFilter.
        timeList = extras?.getParcelableArrayList("extra_time_filter")
        typeList = extras?.getParcelableArrayList("extra_type_filter")
        monthList = extras?.getParcelableArrayList("extra_months")
        yearList = extras?.getParcelableArrayList("year")
        overSlotList = extras?.getParcelableArrayList("overSlot")
        countyFilter = extras?.getParcelable("extra_country_id")
        stateFilter = extras?.getParcelable("extra_state_id")
        cityFilter = extras?.getParcelable("city_id")
        selectedTime = extras?.getParcelable("extra_selected_time")
        selectedType = extras?.getParcelable("extra_selected_type")
        selectedMonth = extras?.getParcelable("extra_selected_month")
        selectedYear = extras?.getParcelable("yearSelected")
        selectedOverSlot = extras?.getParcelable("overSlotSelected")

        binding.btnApplyFilter.visibility = View.VISIBLE
        binding.btnApplyFilter.setOnClickListener(this)
        binding.btnResetFilter.visibility = View.VISIBLE
        binding.btnResetFilter.setOnClickListener(this)

        (supportActionBar as ActionBar).elevation = 0f
        (supportActionBar as ActionBar).setDisplayHomeAsUpEnabled(true)
        
        Logger.d("state " + selectedState?.name)
        Logger.d("City  " + selectedCity?.name)
        // The adapters are filled before the listeners are attached. A spinner still reports its
        // current selection to the listener once it lays out, and that first country callback
        // starts the state or city fetch that preselects stateFilter and cityFilter.
        setTypeData()
        setTimeData()
        setMonthData()
        setYearData()
        setOverSlotData()
        setCountryData()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {

        binding.spinnerTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The choice is matched by display name against the localized yearly and monthly
                // strings. Yearly shows the year spinner and clears the month, monthly does the
                // reverse, and any other value hides both and clears both. This way only the
                // choice that fits the period is returned.
                selectedTime = binding.spinnerTime.selectedItem as FilterModel?
                if (selectedTime?.name == getString(R.string.yearly)) {
                    selectedMonth = null
                    binding.laySpinnerMonth.setVisibility(View.GONE)
                    binding.laySpinnerYear.setVisibility(View.VISIBLE)
                } else if (selectedTime?.name == getString(R.string.monthly)) {
                    selectedYear = null
                    binding.laySpinnerYear.setVisibility(View.GONE)
                    binding.laySpinnerMonth.setVisibility(View.VISIBLE)
                } else {
                    selectedYear = null
                    selectedMonth = null
                    binding.laySpinnerYear.setVisibility(View.GONE)
                    binding.laySpinnerMonth.setVisibility(View.GONE)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        //type spinner
        binding.spinnerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedType = binding.spinnerType.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        
        //yearly spinner
        binding.spinnerYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedYear = binding.spinnerYear.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        
        //month spinner
        binding.spinnerMonth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedMonth = binding.spinnerMonth.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        //overSlot spinner
        binding.spinnerOvers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedOverSlot = binding.spinnerOvers.selectedItem as FilterModel?
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        //country spinner
        binding.spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // A new country clears the chosen state and city and hides their rows until the
                // fetch below fills them again. The incoming state and city filters are kept only
                // while the country still equals the one passed in.
                selectedCountry = binding.spinnerCountry.selectedItem as FilterModel?
                selectedState = null
                selectedCity = null
                if (selectedCountry?.id != countyFilter?.id) {
                    stateFilter = null
                    cityFilter = null
                }
                binding.layState.visibility = View.GONE
                binding.layCity.visibility = View.GONE

                // The country is looked up in the local database by id. If isHavingState is 1, its
                // states are fetched. Otherwise its cities are fetched directly, with -1 as the
                // state id.
                if (NorviRex.getApp().database.getCountryFromId(selectedCountry?.id?.toInt()!!).isHavingState == 1) {
                    getStatsData(selectedCountry?.id?.toInt()!!)
                } else {
                    getCitiesData(selectedCountry?.id?.toInt()!!, -1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        //spinner State
        binding.spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the "Select State" placeholder, so it counts as no state and the
                // city row is hidden.
                if (position > 0) {
                    selectedState = binding.spinnerState.selectedItem as FilterModel?
                    selectedCity = null
                    if (selectedState?.id != stateFilter?.id) {
                        cityFilter = null
                    }
                    // setStateData stores each state's country id as parentId, so the city request
                    // gets both the country id and the state id.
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

        //spinner CITY
        binding.spinnerCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the "Select City" placeholder, which leaves no city selected.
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

    override fun onBackPressed() {
        // This finishes without calling setResult, so the caller receives a cancelled result and
        // keeps its old filters.
        Utils.hideSoftKeyboard(this)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    private fun getCitiesData(countryId: Int, stateId: Int) {
        // Shows a progress dialog, requests the cities for the country and optional state, and
        // hides the dialog when the callback runs. An error response is only logged, so the city
        // row keeps whatever state it had. Each element of the returned JSON array becomes a City,
        // and setCityData shows them. A JSON parse error is printed and nothing is shown.
        var dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getCities", NorviRex.apiClient.getCitiesData(Utils.udid(this), NorviRex.getApp().accessToken, countryId, stateId),
                object : CallbackAdapter() {
                    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                        Utils.hideProgress(dialog)

                        if (errorResponse != null) {
                            Logger.d("getCities err $errorResponse")
                            return
                        }
                        try {
                            val jsonObjMain = response!!.jsonArray

                            val cities = ArrayList<City>()

                            Logger.d("getCities $jsonObjMain")

                            val builder = Gson()
                            (0 until jsonObjMain.length())
                                    .mapTo(cities) { City(jsonObjMain.getJSONObject(it)) }
                            setCityData(cities)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * Rebuilds the city spinner with the "Select City" placeholder at index 0, followed by one
     * entry per city. The preselected position is i + 1 because of the placeholder. For example,
     * if cityFilter has id 57 and the third city (i = 2) has id 57, the spinner opens at position
     * 3. An empty list hides the city row and leaves the old adapter in place.
     */
    fun setCityData(list: ArrayList<City>) {
        binding.layCity.visibility = View.VISIBLE
        cityList.clear()

        if (list.size > 0) {
            var position = 0
            var model = FilterModel()
            model.setId("-1")
            model.setName("Select City")
            model.setCheck(false)
            cityList.add(model)
            for (i in 0 until list.size) {
                model = FilterModel()
                model.setId(list[i].pkCityId.toString())
                model.setParentId(list[i].fkStateId)
                model.setName(list[i].cityName)
                model.setCheck(false)
                // Ids are compared as integers parsed from their string form, so a non-numeric id
                // throws NumberFormatException.
                if (cityFilter != null && cityFilter?.id != null && Integer.parseInt(model.id) == Integer.parseInt(cityFilter?.id)) {
                    model.setCheck(true)
                    position = i + 1
                }
                cityList.add(model)
            }
            val spinnerArrayAdapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, cityList)
            spinnerArrayAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCity.setAdapter(spinnerArrayAdapter)
            binding.spinnerCity.setSelection(position)
        } else {
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * Follows the same flow as getCitiesData, but requests the states of a country and passes each
     * parsed State to setStateData. An error response is only logged, and parse errors are
     * printed.
     */
    private fun getStatsData(countryId: Int) {
        var dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getStates", NorviRex.apiClient.getStatesData(Utils.udid(this), NorviRex.getApp().accessToken, countryId),
                object : CallbackAdapter() {
                    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                        Utils.hideProgress(dialog)

                        if (errorResponse != null) {
                            Logger.d("getStates err $errorResponse")
                            return
                        }
                        try {
                            val jsonObjMain = response!!.jsonArray

                            val states = ArrayList<State>()

                            Logger.d("getStates $jsonObjMain")

                            val builder = Gson()

                            (0 until jsonObjMain.length())
                                    .mapTo(states) { State(jsonObjMain.getJSONObject(it)) }

                            setStateData(states)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * Moves the type, time, overs and country spinners to index 0. A spinner only reports a change
     * if its index actually moves, so the country listener, and with it a fresh state or city
     * fetch, runs only when a different country was selected. The year and month spinners are not
     * reset here. They follow the time listener if the time choice changes.
     */
    private fun resetFilter() {
        binding.spinnerType.setSelection(0)
        binding.spinnerTime.setSelection(0)
        binding.spinnerOvers.setSelection(0)
        binding.spinnerCountry.setSelection(0)
        if (binding.layState.visibility == View.VISIBLE) {
            binding.spinnerState.setSelection(0)
            selectedState = null
        }
        if (binding.layCity.visibility == View.VISIBLE) {
            binding.spinnerCity.setSelection(0)
            selectedCity = null
            // When a state row is visible, resetting the state to its placeholder leaves no state
            // for the cities, so the city row is hidden. Without a state row, the city row stays
            // visible at its placeholder.
            if (binding.layState.visibility == View.VISIBLE)
                binding.layCity.visibility = View.GONE
        }

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnResetFilter -> {
                resetFilter()
            }
            // Writes every selected* value under the keys onCreate reads, so the same filters can
            // be passed back in next time. Null selections are written as null extras.
            R.id.btnApplyFilter -> {
                Utils.hideSoftKeyboard(this)

                Logger.d("Team data " + "")
                val intent = Intent()
                intent.putExtra("yearSelected", selectedYear)
                intent.putExtra("extra_selected_month", selectedMonth)
                intent.putExtra("overSlotSelected", selectedOverSlot)
                intent.putExtra("extra_selected_time", selectedTime)
                intent.putExtra("extra_selected_type", selectedType)
                intent.putExtra("extra_country_id", selectedCountry)
                intent.putExtra("extra_state_id", selectedState)
                intent.putExtra("city_id", selectedCity)

                setResult(RESULT_OK, intent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
        }
    }

    /**
     * Marks the year whose id equals selectedYear's id as checked, clears every other year, and
     * opens the spinner at the match. There is no placeholder here, so the match at index i gives
     * position i. If nothing matches, the spinner opens at 0. If several entries match, the last
     * one wins.
     */
    private fun setYearData() {
        var position = 0
        for (i in 0 until yearList!!.size) {
            if (yearList?.get(i)?.id == selectedYear?.id) {
                yearList?.get(i)?.setCheck(true)
                position = i
            } else {
                yearList?.get(i)?.setCheck(false)
            }
        }
        val yearArrayAdapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, yearList!!)
        yearArrayAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerYear.setAdapter(yearArrayAdapter)
        binding.spinnerYear.setSelection(position)
    }

    /**
     * Uses the same matching as setYearData, applied to the month list and selectedMonth.
     */
    private fun setMonthData() {
        var position = 0
        for (i in 0 until monthList!!.size) {
            if (monthList?.get(i)?.id == selectedMonth?.id) {
                monthList?.get(i)?.setCheck(true)
                position = i
            } else {
                monthList?.get(i)?.setCheck(false)
            }
        }
        val monthArrayAdapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, monthList!!)
        monthArrayAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerMonth.setAdapter(monthArrayAdapter)
        binding.spinnerMonth.setSelection(position)
    }

    /**
     * Uses the same matching as setYearData, applied to the overs list and selectedOverSlot.
     */
    fun setOverSlotData() {
        var position = 0
        for (i in 0 until overSlotList!!.size) {
            if (overSlotList?.get(i)?.id == selectedOverSlot?.id) {
                overSlotList?.get(i)?.setCheck(true)
                position = i
            } else {
                overSlotList?.get(i)?.setCheck(false)
            }
        }
        val overListArrayAdapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, overSlotList!!)
        overListArrayAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerOvers.setAdapter(overListArrayAdapter)
        binding.spinnerOvers.setSelection(position)
    }

    /**
     * Uses the same matching as setYearData, applied to the time list. The time listener later
     * shows or hides the year and month rows based on the entry preselected here.
     */
    fun setTimeData() {
        var position = 0
        for (i in 0 until timeList!!.size) {
            if (timeList?.get(i)?.id == selectedTime?.id) {
                timeList?.get(i)?.setCheck(true)
                position = i
            } else {
                timeList?.get(i)?.setCheck(false)
            }
        }
        val mSelectedTimeAdapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, timeList!!)
        mSelectedTimeAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerTime.setAdapter(mSelectedTimeAdapter)
        binding.spinnerTime.setSelection(position)
    }

    /**
     * Uses the same matching as setYearData, applied to the type list and selectedType.
     */
    private fun setTypeData() {
        var position = 0
        for (i in 0 until typeList!!.size) {
            if (typeList?.get(i)?.id == selectedType?.id) {
                typeList?.get(i)?.setCheck(true)
                position = i
            } else {
                typeList?.get(i)?.setCheck(false)
            }
        }
        val mSpinnerStatisticsTypeAdapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, typeList!!)
        mSpinnerStatisticsTypeAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerType.setAdapter(mSpinnerStatisticsTypeAdapter)
        binding.spinnerType.setSelection(position)
    }

    /**
     * Builds the country spinner from the local database, with no placeholder entry, so the match
     * at index i opens at position i, and 0 if there is no match. countryList is appended to
     * without being cleared, so the method relies on being called once. With no countries in the
     * database, no adapter is set.
     */
    private fun setCountryData() {
        val dbCountries = NorviRex.getApp().database.countries

        if (dbCountries.size > 0) {
            var countryposition = 0
            for (i in 0 until dbCountries.size) {
                val country = FilterModel()
                country.setId(dbCountries[i].pk_CountryId.toString())
                country.setName(dbCountries[i].countryName)
                country.setCheck(false)
                if (countyFilter != null && countyFilter?.id != null && Integer.parseInt(country.id) == Integer.parseInt(countyFilter?.id)) {
                    country.setCheck(true)
                    countryposition = i
                }
                countryList.add(country)
            }
            val spinnerArrayAdapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, countryList)
            spinnerArrayAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCountry.setAdapter(spinnerArrayAdapter)
            binding.spinnerCountry.setSelection(countryposition)
        }
    }

    /**
     * Rebuilds the state spinner with the "Select State" placeholder first, so a stateFilter match
     * at index i opens at position i + 1. Each state's parentId holds its country id, which the
     * state listener passes to the city request. An empty list hides both the state and city rows.
     */
    fun setStateData(list: ArrayList<State>) {
        binding.layState.visibility = View.VISIBLE
        stateList.clear()
        var stateposition = 0

        var model = FilterModel()
        model.setId("-1")
        model.setName("Select State")
        model.setCheck(false)
        stateList.add(model)

        if (list.size > 0) {
            for (i in 0 until list.size) {
                model = FilterModel()
                model.setId(list[i].pkStateId.toString())
                model.setParentId(list[i].fkCountryId)
                model.setName(list[i].stateName)
                model.setCheck(false)
                if (stateFilter != null && stateFilter?.id != null && Integer.parseInt(model.id) == Integer.parseInt(stateFilter?.id)) {
                    model.setCheck(true)
                    stateposition = i + 1
                }
                stateList.add(model)
            }

            val spinnerArrayAdapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, stateList)
            spinnerArrayAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerState.setAdapter(spinnerArrayAdapter)
            binding.spinnerState.setSelection(stateposition)
        } else {
            binding.layState.visibility = View.GONE
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * The toolbar up arrow takes the same cancelled exit as the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
