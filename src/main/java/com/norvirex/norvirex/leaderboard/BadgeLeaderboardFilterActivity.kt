/*
 * Runs a filter screen for a badge leaderboard and returns the chosen filters to the screen that
 * opened it. Match formats, badge types and all badges arrive in the launching intent, along with
 * any earlier selections, which are preselected. Changing the match format or badge type rebuilds
 * the badge spinner from the badge list. Countries come from the local database. Picking a country
 * fetches its states, or its cities if it has none, and picking a state fetches its cities. The
 * incoming location filters preselect these fetched lists until the user moves to a different
 * parent. Apply hands every current selection back through the activity result.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import butterknife.ButterKnife
import com.norvirex.android.barcodescanner.camera.constants.StringConstants
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityBadgeLeaderboardFilterBinding
import com.norvirex.norvirex.filter.FilterSpinnerAdapter
import com.norvirex.norvirex.model.BadgeFilterModel
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.State
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * The six selected fields hold the live choices and are what Apply returns. The three *Filter
 * fields hold the location picked before this screen opened, and they only steer which row is
 * preselected when a list arrives.
 */
class BadgeLeaderboardFilterActivity : BaseActivity(), View.OnClickListener {
    companion object {
    }

    lateinit var binding: ActivityBadgeLeaderboardFilterBinding
    /**
     * Both lists are read from the intent in onCreate; setMatchFormatData and setBadgeTypeData
     * dereference them with !!, so the launching intent must supply them.
     */
    private var matchFormatList: ArrayList<BadgeFilterModel>? = arrayListOf()
    private var badgeTypeList: ArrayList<BadgeFilterModel>? = arrayListOf()
    /**
     * Holds badges of every type and format; setBadgeData narrows it to the current badge type and
     * match format each time either changes.
     */
    var badgeList: ArrayList<BadgeFilterModel>? = arrayListOf()
    var selectedMatchFormat: FilterModel? = null
    var selectedBadge: FilterModel? = null
    var selectedBadgeType: FilterModel? = null
    var selectedCountry: FilterModel? = null
    var selectedState: FilterModel? = null
    var selectedCity: FilterModel? = null
    /**
     * These keep the incoming location until the user picks a different country or state; the
     * listeners then null them, so later fetched lists open on their placeholder instead of a
     * stale row.
     */
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null


    /**
     * stateList and cityList are cleared and refilled on every fetch response, while countryList
     * is filled once from the database.
     */
    private var countryList: ArrayList<FilterModel> = ArrayList()
    private var stateList: ArrayList<FilterModel> = ArrayList()
    private var cityList: ArrayList<FilterModel> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityBadgeLeaderboardFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)
        title = getString(R.string.badge_leaderboard_filter_title)
        // These extra keys are the same ones onClick writes back on Apply, so the caller can feed
        // a result straight into the next launch.
        matchFormatList = intent?.extras?.getParcelableArrayList("extra_match_format")
        badgeTypeList = intent?.extras?.getParcelableArrayList("extra_badge_type")
        badgeList = intent?.extras?.getParcelableArrayList("extra_badge")
        countyFilter = intent?.extras?.getParcelable("extra_country_id")
        stateFilter = intent?.extras?.getParcelable("extra_state_id")
        cityFilter = intent?.extras?.getParcelable("city_id")
        selectedMatchFormat = intent?.extras?.getParcelable("extra_match_format_selected")
        selectedBadgeType = intent?.extras?.getParcelable("extra_bedge_type_selected")
        selectedBadge = intent?.extras?.getParcelable("extra_bedge_selected")
        binding.btnApplyFilter.visibility = View.VISIBLE
        binding.btnApplyFilter.setOnClickListener(this)
        binding.btnResetFilter.visibility = View.VISIBLE
        binding.btnResetFilter.setOnClickListener(this)
        supportActionBar!!.elevation = 0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        Logger.d("state " + selectedState?.name)
        Logger.d("City  " + selectedCity?.name)

        // Adapters and initial positions are set before the listeners exist. Spinners report their
        // selection after layout, so the listeners attached next still receive these initial
        // selections. That first callback is what fills the badge spinner and starts the state or
        // city fetch.
        setMatchFormatData()
        setBadgeTypeData()
        setCountryData()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding.spinnerBadgeType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // A new badge type changes which badges apply, so the badge spinner is rebuilt;
                // the earlier selectedBadge is kept as the preselection if its name is still
                // present.
                selectedBadgeType = binding.spinnerBadgeType.selectedItem as FilterModel?
                setBadgeData()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerMatchFormat.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                selectedMatchFormat = binding.spinnerMatchFormat.selectedItem as FilterModel?
                setBadgeData()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerBadge.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // Spinner rows carry only id and name, so the description is found by matching all
                // three names against badgeList. lastOrNull means a duplicate entry yields the
                // last one. The match is case-sensitive, while setBadgeData preselects ignoring
                // case.
                selectedBadge = binding.spinnerBadge.selectedItem as FilterModel?

                val selectedBadgeId = badgeList?.lastOrNull { it.badgeName.equals(selectedBadge?.name) && it.matchType.equals(selectedMatchFormat?.name) && it.badgeType.equals(selectedBadgeType?.name) }
                if (selectedBadgeId != null)
                    binding.tvBadgeDesc.text = selectedBadgeId.description
                else
                    binding.tvBadgeDesc.text = ""
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                selectedBadge = null
                binding.tvBadgeDesc.text = ""
            }
        }

        binding.spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // Any country pick, including the initial one, drops the state and city choices
                // and hides both sections until a fetch response shows them again.
                selectedCountry = binding.spinnerCountry.selectedItem as FilterModel?
                selectedState = null
                selectedCity = null
                // Example: opened with country id 5 and state 12, the user picks country 7;
                // stateFilter and cityFilter go null, so state 12 is not preselected even if the
                // user returns to country 5.
                if (selectedCountry?.id != countyFilter?.id) {
                    stateFilter = null
                    cityFilter = null
                }
                binding.layState.visibility = View.GONE
                binding.layCity.visibility = View.GONE

                // The local database decides the path: isHavingState == 1 fetches states,
                // otherwise cities are fetched directly with -1 as the state id.
                if (NorviRex.getApp().database.getCountryFromId(selectedCountry?.id?.toInt()!!).isHavingState == 1)
                    getStatsData(selectedCountry?.id?.toInt()!!)
                else
                    getCitiesData(selectedCountry?.id?.toInt()!!, -1)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // Position 0 is the "Select State" placeholder, so only positions above it count
                // as a real state. Picking the placeholder clears selectedState and the city, and
                // hides the city list.
                if (pos > 0) {
                    selectedState = binding.spinnerState.selectedItem as FilterModel?
                    selectedCity = null
                    if (selectedState?.id != stateFilter?.id) {
                        cityFilter = null
                    }
                    // parentId was set to the state's country id in setStateData, so the city
                    // request gets both the country and the state id.
                    getCitiesData(selectedState?.parentId?.toInt()!!, selectedState?.id?.toInt()!!)
                } else {
                    selectedState = null
                    selectedCity = null
                    binding.layCity.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.spinnerCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // Position 0 is the city placeholder, so it leaves selectedCity null.
                if (pos > 0) {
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
     * Rows are built from each item's id and matchType. The row whose name matches the previous
     * selection ignoring case is checked and selected. Example: selected "t20" against ["ODI",
     * "T20"] gives pos 1. With no match pos stays 0, the first format.
     */
    fun setMatchFormatData() {
        val filterList = ArrayList<FilterModel>()
        for (item in matchFormatList!!) {
            filterList.add(FilterModel("${item.id}", "${item.matchType}", false))
        }
        var pos = 0
        for (i in filterList.indices) {
            if (filterList[i].name!!.equals(selectedMatchFormat?.name, ignoreCase = true)) {
                filterList[i].check = true
                pos = i
            } else
                filterList[i].check = false
        }
        val filterSpinnerAdapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, filterList)
        filterSpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerMatchFormat.adapter = filterSpinnerAdapter
        binding.spinnerMatchFormat.setSelection(pos)
    }

    /**
     * Same build-and-preselect as setMatchFormatData, using badgeType names; a null previous
     * selection matches nothing, so the first row is selected.
     */
    fun setBadgeTypeData() {
        val filterList = ArrayList<FilterModel>()
        for (item in badgeTypeList!!) {
            filterList.add(FilterModel("${item.id}", "${item.badgeType}", false))
        }
        var pos = 0
        for (i in filterList.indices) {
            if (filterList[i].name.equals(selectedBadgeType?.name, ignoreCase = true)) {
                filterList[i].check = true
                pos = i
            } else {
                filterList[i].check = false
            }
        }
        val filterSpinnerAdapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, filterList)
        filterSpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerBadgeType.adapter = filterSpinnerAdapter
        binding.spinnerBadgeType.setSelection(pos)
    }

    /**
     * Keeps only badges whose badgeType and matchType equal the selected names exactly, so the
     * filter is case-sensitive. The previous badge is preselected by name ignoring case, or the
     * first row otherwise. Replacing the adapter and selecting a row makes the badge listener
     * refresh the description.
     */
    fun setBadgeData() {
        Logger.d("setBadgeData ")
        val filterList = ArrayList<FilterModel>()
        val badges = badgeList!!.filter { it.badgeType == selectedBadgeType?.name && it.matchType == selectedMatchFormat?.name }
        for (item in badges) {
            filterList.add(FilterModel("${item.id}", "${item.badgeName}", false))
        }
        var pos = 0
        for (i in filterList.indices) {
            if (filterList[i].name.equals(selectedBadge?.name, ignoreCase = true)) {
                filterList[i].check = true
                pos = i
            } else
                filterList[i].check = false
        }
        val filterSpinnerAdapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, filterList)
        filterSpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerBadge.adapter = filterSpinnerAdapter
        binding.spinnerBadge.setSelection(pos)
    }

    /**
     * The progress dialog is hidden on every response. On success each JSON object becomes a State
     * and setStateData shows the list. A JSON error or an API error is only logged, so the state
     * section stays hidden as the country listener left it.
     */
    private fun getStatsData(countryId: Int) {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getStates", NorviRex.apiClient.getStatesData(Utils.udid(this), NorviRex.getApp().accessToken, countryId), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (error == null) {
                    try {
                        val data = baseResponse!!.jsonArray
                        var statList = ArrayList<State>()
                        Logger.d("getStates $data")
                        val mGson = Gson()
                        for (i in 0 until data.length()) {
                            statList.add(State(data.getJSONObject(i)))
                        }
                        setStateData(statList)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    Logger.d("getStates err $error")
                }
            }
        }
        )
    }
    
    /**
     * Row 0 is a "Select State" placeholder with id -1, so a real state at index i sits at spinner
     * position i + 1.
     */
    fun setStateData(statList: ArrayList<State>) {
        binding.layState.visibility = View.VISIBLE
        stateList.clear()
        val state = FilterModel()
        state.id = "-1"
        state.name = "Select State"
        state.check = false
        stateList.add(state)

        // An empty result hides both sections and leaves the spinner's previous adapter in place.
        if (statList.size > 0) {

            var pos = 0
            for (i in statList.indices) {
                val state = FilterModel()
                state.id = "${statList[i].pkStateId}"
                // Stored so the state listener can pass this country id to the city request.
                state.parentId = statList[i].fkCountryId
                state.name = statList[i].stateName
                state.check = false
                if (stateFilter != null) {
                    // Example: stateFilter id 12 is the third state (i = 2), giving pos 3. With no
                    // match pos stays 0, the placeholder, and the state listener then clears the
                    // state and city.
                    if (state.id?.toInt() == stateFilter?.id?.toInt()) {
                        state.check = true
                        pos = i + 1
                    }
                }
                stateList.add(state)
            }
            val filterSpinnerAdapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, stateList)
            filterSpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerState.adapter = filterSpinnerAdapter
            binding.spinnerState.setSelection(pos)
        } else {
            binding.layState.visibility = View.GONE
            binding.layCity.visibility = View.GONE
        }
    }

    /**
     * Unlike states and cities, countries have no placeholder, so pos equals the list index and a
     * pick always exists. Without an incoming filter, the first country is selected and its states
     * or cities are fetched. An empty database sets no adapter, so no location data loads.
     */
    private fun setCountryData() {

        val countryList1: ArrayList<Country> = NorviRex.getApp().database.countries
        if (countryList1.size > 0) {
            var pos = 0
            for (i in countryList1.indices) {
                val country = FilterModel()
                country.id = "${countryList1[i].pk_CountryId}"
                country.name = countryList1[i].countryName
                country.check = false
                if (countyFilter != null) {
                    if (country.id?.toInt() == countyFilter?.id?.toInt()) {
                        country.check = true
                        pos = i
                    }
                }
                countryList.add(country)
            }

            val filterSpinnerAdapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, countryList)
            filterSpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCountry.adapter = filterSpinnerAdapter
            binding.spinnerCountry.setSelection(pos)
        }
    }

    /**
     * Apply returns whatever is selected now; any selection may be null, for example selectedState
     * when no state was picked or the country has none.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnApplyFilter -> {
                Utils.hideSoftKeyboard(this@BadgeLeaderboardFilterActivity)

                Logger.d("Team data " + "")
                val returnIntent = Intent()
                returnIntent.putExtra("extra_bedge_type_selected", selectedBadgeType)
                returnIntent.putExtra("extra_match_format_selected", selectedMatchFormat)
                returnIntent.putExtra("extra_bedge_selected", selectedBadge)
                // The location selections go back under the keys onCreate read them from, so a
                // caller can pass them in again as the next launch's filters.
                returnIntent.putExtra("extra_country_id", selectedCountry)
                returnIntent.putExtra("extra_state_id", selectedState)
                returnIntent.putExtra("city_id", selectedCity)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
            R.id.btnResetFilter -> {
                resetFilter()
            }
        }
    }

    /**
     * Only the location spinners are reset; match format, badge type and badge keep their
     * selections. Position 0 of the country spinner is the first real country. If that is a
     * different country, its listener clears the state and city and refetches.
     */
    private fun resetFilter() {
        binding.spinnerCountry.setSelection(0)
        // Only visible sections are reset, since a hidden spinner may still hold an adapter from
        // an earlier country.
        if (binding.layState.visibility == View.VISIBLE) {
            binding.spinnerState.setSelection(0)
            selectedState = null
        }
        if (binding.layCity.visibility == View.VISIBLE) {
            binding.spinnerCity.setSelection(0)
            selectedCity = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //Respond to the action bar's Up/Home button
        if (item.itemId == android.R.id.home) {
            // onBackPressed finishes without setResult, so leaving through Up or Back returns the
            // default cancelled result and the caller's filters stay as they were.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this@BadgeLeaderboardFilterActivity)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    /**
     * stateId is -1 when the country has no states, so cities are requested for the whole country.
     * The response handling mirrors getStatsData: parse each object into a City, or only log on
     * failure.
     */
    private fun getCitiesData(countryId: Int, stateId: Int) {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getCities", NorviRex.apiClient.getCitiesData(Utils.udid(this), NorviRex.getApp().accessToken, countryId, stateId), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (error == null) {
                    try {
                        val data = baseResponse!!.jsonArray
                        var cityList = ArrayList<City>()
                        Logger.d("getCities $data")
                        val mGson = Gson()
                        for (i in 0 until data.length()) {
                            cityList.add(City(data.getJSONObject(i)))
                        }
                        setCityData(cityList)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    Logger.d("getCities err $error")
                }
            }
        })
    }

    /**
     * Unlike setStateData, the "select city" placeholder is added only when cities exist; an empty
     * result just hides the city section.
     */
    fun setCityData(cityListMain: ArrayList<City>) {
        binding.layCity.visibility = View.VISIBLE
        cityList.clear()
        var pos = 0
        if (cityListMain.size > 0) {
            val cityF = FilterModel()
            cityF.id = "-1"
            cityF.name = StringConstants.selectCityLabel
            cityF.check = false
            cityList.add(cityF)
            for (i in cityListMain.indices) {
                val city = FilterModel()
                city.id = "${cityListMain[i].pkCityId}"
                // parentId here is the state id, which the city rows keep for reference.
                city.parentId = cityListMain[i].fkStateId
                city.name = cityListMain[i].cityName
                city.check = false
                if (cityFilter != null) {
                    // Example: cityFilter id 40 is the first city (i = 0), giving pos 1, just
                    // after the placeholder. With no match pos stays 0 and selectedCity stays
                    // null.
                    if (city.id?.toInt() == cityFilter?.id?.toInt()) {
                        city.check = true
                        pos = i + 1
                    }
                }
                cityList.add(city)
            }
            val filterSpinnerAdapter = FilterSpinnerAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, cityList)
            filterSpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
            binding.spinnerCity.adapter = filterSpinnerAdapter
            binding.spinnerCity.setSelection(pos)
        } else {
            binding.layCity.visibility = View.GONE
        }
    }

}
