/*
 * A filter screen where the user picks a time period, a country and, where the data has them, a
 * state and a city, and gets those choices back as the activity result. onCreate reads the
 * previous filters from the intent extras. It fills the time spinner from a string array and the
 * country spinner from the local database, then attaches selection listeners. Picking a country
 * starts an API load of its states or its cities, and picking a state loads that state's cities;
 * each callback parses JSON into models and hands them to setStateData or setCityData, which
 * rebuild the spinner with a placeholder at position 0. The selected* fields hold the live
 * choices, while the *Filter fields hold the incoming values used only to preselect entries, and
 * those are dropped when a different parent is picked.
 */
package com.norvirex.norvirex.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTopPerformerFilterBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.State
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * Registers itself as the click listener for both the apply and reset buttons, and onClick tells
 * them apart by view id.
 */
class TopPerformerFilterActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityTopPerformerFilterBinding
    /**
     * Current choices, written by the spinner listeners and copied into the result intent on
     * apply; a null state or city means nothing is chosen at that level.
     */
    var selectedTime: FilterModel? = null
    /**
     * Values passed in by the caller, compared by integer id when spinners are filled so the
     * matching entry is preselected.
     */
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    var selectedCountry: FilterModel? = null
    var selectedState: FilterModel? = null
    var selectedCity: FilterModel? = null

    /**
     * Time name from the caller, matched case-insensitively against the names in the string array.
     */
    private var timeFilter: String? = ""

    /**
     * Backing lists for the spinner adapters; the state and city lists are cleared on each reload
     * so they only hold the current parent's entries.
     */
    private var timeList: ArrayList<FilterModel> = ArrayList()
    private var countryList: ArrayList<FilterModel> = ArrayList()
    private var stateList: ArrayList<FilterModel> = ArrayList()
    private var cityList: ArrayList<FilterModel> = ArrayList()

    companion object

    /**
     * Shows a progress dialog and asks the API for the cities of a country, narrowed by stateId
     * (the country listener passes -1 when the country has no states). On success the parsed City
     * list goes to setCityData; on an error it only logs, so the city row stays hidden as the
     * country listener left it.
     */
    private fun getCitiesData(countryId: Int, stateId: Int) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getCities",
            NorviRex.apiClient.getCitiesData(Utils.udid(this),
                NorviRex.getApp().accessToken,
                countryId, stateId), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The dialog is hidden before the error check so it closes on both paths.
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("getCities err $err")
                        return
                    }
                    try {
                        // Expects a response whenever err is null; a JSONException while parsing
                        // is printed and setCityData is not called, so the city spinner keeps its
                        // old contents.
                        val respArr = baseResponse!!.jsonArray
                        val cityList = ArrayList<City>()
                        Logger.d("getCities $respArr")
                        val gson = Gson()

                        for (j in 0 until respArr.length()) {
                            val objArrr = respArr.getJSONObject(j)
                            val cityModel = City(objArrr)
                            cityList.add(cityModel)
                        }
                        setCityData(cityList)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Same flow as getCitiesData but for a country's states, with the parsed list handed to
     * setStateData.
     */
    private fun getStatsData(countryId: Int) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getStates",
            NorviRex.apiClient.getStatesData(Utils.udid(this),
                NorviRex.getApp().accessToken,
                countryId), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("getStates err $err")
                        return
                    }
                    try {
                        val respArr = baseResponse!!.jsonArray
                        val stateList = ArrayList<State>()
                        Logger.d("getStates $respArr")
                        val gson = Gson()

                        for (j in 0 until respArr.length()) {
                            val objArrr = respArr.getJSONObject(j)
                            val cityModel = State(objArrr)
                            stateList.add(cityModel)
                        }
                        setStateData(stateList)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Moves the time and country spinners back to their first entries, and the state and city
     * spinners only while their rows are shown. The country listener runs again only if the
     * country position actually changes, and it then clears the state and city and reloads them.
     */
    private fun resetFilter() {
        binding.spinnerOne.setSelection(0)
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
     * Rebuilds the city list with "Select City" first, then one FilterModel per city, with the id
     * stored as a string and the state id stored as parentId. If cityFilter's id is 42 and that
     * city is third in the input (i = 2), index becomes 3. With no cities the row is hidden and
     * the adapter is left as it was.
     */
    internal fun setCityData(cityList: ArrayList<City>) {
        var index = 0
        binding.layCity.visibility = View.VISIBLE
        this.cityList.clear()
        if (cityList.size > 0) {
            val selectCity = FilterModel()
            selectCity.id = "-1"
            selectCity.name = "Select City"
            selectCity.isCheck = false
            this.cityList.add(selectCity)
            for (i in cityList.indices) {
                val cityObj = FilterModel()
                cityObj.id = cityList[i].pkCityId.toString()
                cityObj.parentId = cityList[i].fkStateId
                cityObj.name = cityList[i].cityName
                cityObj.isCheck = false
                // Ids are compared as integers, so "07" and "7" count as the same city.
                if (cityFilter?.id != null && cityObj.id.toInt() == cityFilter?.id?.toInt()) {
                    cityObj.isCheck = true
                    // position 0 holds the "Select City" placeholder
                    index = i + 1
                }
                this.cityList.add(cityObj)
            }
            val adSpinner = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, this.cityList)
            adSpinner.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCity.adapter = adSpinner
            binding.spinnerCity.setSelection(index)
        } else {
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * Fills countries from the database without a placeholder, so index is the loop position
     * itself. When nothing matches countyFilter, index 0 selects the first country, and that
     * selection still triggers a state or city load. It is called once from onCreate and appends
     * to the list without clearing it.
     */
    private fun setCountryData() {
        var index = 0
        val countryList = NorviRex.getApp().database.countries
        if (countryList.size > 0) {
            for (i in countryList.indices) {
                val timeObj = FilterModel()
                timeObj.id = countryList[i].pk_CountryId.toString()
                timeObj.name = countryList[i].countryName
                timeObj.isCheck = false
                if (countyFilter?.id != null && timeObj.id.toInt() == countyFilter?.id?.toInt()) {
                    timeObj.isCheck = true
                    index = i
                }
                this.countryList.add(timeObj)
            }

            val adSpinner = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, this.countryList)
            adSpinner.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCountry.adapter = adSpinner
            binding.spinnerCountry.setSelection(index)
        }
    }

    /**
     * The placeholder is added before the size check, so a filled list always starts with "Select
     * State". For example, a match at i = 0 gives index 1. An empty result hides both the state
     * and city rows.
     */
    internal fun setStateData(stateList: ArrayList<State>) {
        var index = 0
        binding.layState.visibility = View.VISIBLE
        this.stateList.clear()
        val selectState = FilterModel()
        selectState.id = "-1"
        selectState.name = "Select State"
        selectState.isCheck = false
        this.stateList.add(selectState)

        if (stateList.size > 0) {
            for (i in stateList.indices) {
                val timeObj = FilterModel()
                timeObj.id = stateList[i].pkStateId.toString()
                timeObj.parentId = stateList[i].fkCountryId
                timeObj.name = stateList[i].stateName
                timeObj.isCheck = false

                if (stateFilter?.id != null && timeObj.id.toInt() == stateFilter?.id?.toInt()) {
                    timeObj.isCheck = true
                    // position 0 holds the "Select State" placeholder
                    index = i + 1
                }
                this.stateList.add(timeObj)
            }

            val adSpinner = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, this.stateList)
            adSpinner.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerState.adapter = adSpinner
            binding.spinnerState.setSelection(index)
        } else {
            binding.layState.visibility = View.GONE
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * Ids count from 1 because of the pre-increment of i, while index uses the 0-based spinner
     * position j. For example, a match on the second name gives id "2" and index 1, and with no
     * match the first entry stays selected.
     */
    private fun setTimeData() {
        var index = 0
        val timeArr = resources.getStringArray(R.array.arrayTime)
        var i = 0
        var j = 0
        val len = timeArr.size
        while (j < len) {
            val timeObj = FilterModel()
            timeObj.id = (++i).toString()
            timeObj.name = timeArr[j]
            timeObj.isCheck = false
           if (timeObj.name.equals(timeFilter, true)) {
                timeObj.isCheck = true
                index = j
            }
            timeList.add(timeObj)
            j++
        }

        val adSpinner = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, timeList)
        adSpinner.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerOne.adapter = adSpinner
        binding.spinnerOne.setSelection(index)
    }

    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    /**
     * Apply returns the time as a plain name and the country, state and city as FilterModel
     * extras, under the same keys onCreate reads, so the result can be passed back in to preselect
     * next time.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnApplyFilter -> {
                Utils.hideSoftKeyboard(this)
                Logger.d("Team data " + "")
                val data = Intent()
                data.putExtra("extra_time_filter", selectedTime?.name)
                data.putExtra("extra_country_id", selectedCountry)
                data.putExtra("extra_state_id", selectedState)
                data.putExtra("city_id", selectedCity)
                setResult(Activity.RESULT_OK, data)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }

            // Reset only changes the spinners; the screen stays open until apply or back is
            // pressed.
            R.id.btnResetFilter -> {
                resetFilter()
            }
        }
    }

    /**
     * The listeners are attached after the spinners are filled. The selection set during filling
     * is reported once the spinners are laid out, and that report starts the first state or city
     * load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityTopPerformerFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        timeFilter = intent.extras?.getString("extra_time_filter")
        val titleText = getString(R.string.dtp_filter_title)
        title = titleText
        // With no extras every filter is null and nothing beyond the first entries is preselected.
        countyFilter = intent?.extras?.getParcelable("extra_country_id")
        stateFilter = intent?.extras?.getParcelable("extra_state_id")
        cityFilter = intent?.extras?.getParcelable("city_id")
        binding.btnApplyFilter.visibility = View.VISIBLE
        binding.btnApplyFilter.setOnClickListener(this)
        binding.btnResetFilter.visibility = View.VISIBLE
        binding.btnResetFilter.setOnClickListener(this)

        supportActionBar!!.elevation = 0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTimeData()
        setCountryData()
        binding.spinnerOne.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, j: Long) {
                selectedTime = binding.spinnerOne.selectedItem as FilterModel
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }
        binding.spinnerCountry.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, j: Long) {
                // A new country clears the chosen state and city. The incoming state and city
                // filters are kept only when this country's id equals the one passed in, so they
                // can be reselected after the reload.
                selectedCountry = binding.spinnerCountry.selectedItem as FilterModel
                selectedState = null
                selectedCity = null
                if (selectedCountry?.id != countyFilter?.id) {
                    stateFilter = null
                    cityFilter = null
                }
                // Both rows stay hidden until a load finishes; setStateData and setCityData make
                // them visible again.
                binding.layState.visibility = View.GONE
                binding.layCity.visibility = View.GONE

                val database = NorviRex.getApp().database
                val countryModel = database.getCountryFromId(selectedCountry?.id?.toInt()!!)
                // A flag of 1 means the country is split into states. Otherwise cities are loaded
                // directly, with -1 for the state.
                if (countryModel.isHavingState == 1) {
                    getStatsData(selectedCountry?.id?.toInt()!!)
                } else {
                    getCitiesData(selectedCountry?.id?.toInt()!!, -1)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }
        binding.spinnerState.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, j: Long) {
                // Position 0 is the "Select State" placeholder. Choosing it clears the state and
                // the city, and hides the city list.
                if (i > 0) {
                    selectedState = binding.spinnerState.selectedItem as FilterModel
                    selectedCity = null
                    // The incoming city filter is kept only if this is the state that was passed
                    // in.
                    if (selectedState?.id != stateFilter?.id) {
                        cityFilter = null
                    }
                    // The country id comes from parentId, which setStateData filled from the
                    // state's country id.
                    getCitiesData(selectedState?.parentId!!, selectedState?.id?.toInt()!!)
                } else {
                    selectedState = null
                    selectedCity = null
                    binding.layCity.visibility = View.GONE
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }
        binding.spinnerCity.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, j: Long) {
                // Position 0 is the "Select City" placeholder, so it maps to no city.
                if (i > 0)
                    selectedCity = binding.spinnerCity.selectedItem as FilterModel
                else
                    selectedCity = null
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up button goes through onBackPressed, so it closes with the same
            // animation and returns no result.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
