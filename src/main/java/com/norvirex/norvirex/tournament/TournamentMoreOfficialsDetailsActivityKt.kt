/*
 * Collects the officials a tournament organizer needs and sends them, with the tournament's
 * details, to a registration endpoint: the official types, the days, the matches per day, a
 * contact option with a number, and a price range per day and per match. onCreate wires the
 * listeners, reads the intent extras, then requests the option lists, which setData puts into the
 * widgets and, in edit mode, uses to restore the saved choices. Ticking official types builds
 * budget rows, either one shared per-day/per-match pair or a pair for each ticked type. Chip picks
 * in those rows come back through onChipSelect and onChipDeselected, which write the range onto
 * the officialType entries. On Continue, validate checks the choices in a fixed order and
 * createTournamentApi turns each ticked type into one JSON entry.
 */
package com.norvirex.norvirex.tournament

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.chipcloud.ChipListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ActivityTournamentMoreOfficialsDetailsBinding
import com.norvirex.norvirex.marketplace.model.OfficialsPriceRangeData
import com.norvirex.norvirex.model.OfficialsData
import com.norvirex.norvirex.model.PerMatchAndDayRange
import com.norvirex.norvirex.model.TextIdModel
import com.norvirex.norvirex.model.TournamentModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Implements ChipSelectListener so the price slot adapter can report range picks and un-picks back
 * to this screen.
 */
class TournamentMoreOfficialsDetailsActivityKt : MultiLingualBaseActivity(), OfficialsPriceSlotAdapterKt.ChipSelectListener {
    private lateinit var binding: ActivityTournamentMoreOfficialsDetailsBinding
    /**
     * Option lists from the server; the chip listeners, setData and createTournamentApi
     * dereference it with !!, so they expect it to be filled before they run.
     */
    var officialsData: OfficialsData? = null
    var checkBoxOnlyAdapter: CheckBoxOnlyAdapter? = null
        private set
    private var adapterRange: OfficialsPriceSlotAdapterKt? = null
    private var selectedContact: TextIdModel? = null
    private var tournamentModel: TournamentModel? = null
    /**
     * Read from the "tournament_id" extra, 0 when it is missing.
     */
    var tournamentId: Int = 0
    private var tournamentName: String? = ""
    private var tournamentType: String? = ""
    private var startDate: String? = ""
    private var balltype: String? = ""
    private var organizerNumber: String? = ""
    private var longitude: Double? = 0.0
    private var latitude: Double? = 0.0
    /**
     * Each holds the id of the picked chip, or "" when none is picked, which validate rejects.
     */
    private var selectedDays = ""
    private var selectedMatches = ""
    /**
     * Null only when the intent carries no extras; only true puts the screen in edit mode.
     */
    var isUpdate: Boolean? = false
        private set
    /**
     * These are the two lists the budget adapter can show, and cbSameRange decides which one is in
     * use. sameRangeList is built once and then reused, so its selection flags survive toggling,
     * while individualRangeList is rebuilt.
     */
    private var sameRangeList = ArrayList<OfficialsPriceRangeData>()
    private var individualRangeList = ArrayList<OfficialsPriceRangeData>()
    private var matchesPlayedOn: String? = ""
    private var isMoreTeam: Boolean? = false
    /**
     * Bounds for the trimmed contact number length, both 10 unless the user's country supplies
     * others; maxLength also caps typing through the input filter.
     */
    private var maxLength: Int = 10
    private var minLength: Int = 10

    /**
     * initData runs before the options request, so isUpdate and tournamentModel, which setData
     * reads, are already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityTournamentMoreOfficialsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindWidgetEventHandler()
        initData()
        getOfficialsData_2()
    }

    private fun bindWidgetEventHandler() {
        binding.btnContinue.setOnClickListener {

            if (validate()) {
                createTournamentApi()
                try {
                    FirebaseHelper.getInstance(this).logEvent("continue_tournament_register_button")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.btnSkip.setOnClickListener {
            // In edit mode Skip only returns RESULT_OK to the caller. Otherwise it opens the
            // matches screen on its team tab without the menu, finishes this screen and logs the
            // skip.
            if (isUpdate == true) {
                setResult(RESULT_OK)
                finish()
            } else {
                val intent = Intent(this@TournamentMoreOfficialsDetailsActivityKt, TournamentMatchesActivity::class.java)
                intent.putExtra("tournamentId", tournamentId)
                intent.putExtra("extra_selected_tab_name", "team")
                intent.putExtra("extra_show_menu", false)
                startActivity(intent)

                finish()
                Utils.activityChangeAnimationBottom(this@TournamentMoreOfficialsDetailsActivityKt, true)
                try {
                    FirebaseHelper.getInstance(this).logEvent("skip_tournament_register_button")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.chipCloudDays.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {

                // The chip index is a position in officialsData.totalDays, so the stored value is
                // that entry's id, not its text; deselecting resets it to "".
                selectedDays = officialsData!!.totalDays[index].id
            }

            override fun chipDeselected(index: Int) {
                selectedDays = ""
            }

            override fun chipMaximumLimitExceed() {

            }

        })

        binding.chipCloudMatches.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {

                // Same as the days chips, but indexing matchesPerDays.
                selectedMatches = officialsData!!.matchesPerDays[index].id
            }

            override fun chipDeselected(index: Int) {
                selectedMatches = ""
            }

            override fun chipMaximumLimitExceed() {

            }

        })

        binding.chipCloudContacts.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {

                // The option with id NORVIREX_DM hides the mobile field, and validate then skips
                // the length check. Any other option shows the field and fills in the organizer
                // number only if the field is empty.
                selectedContact = officialsData!!.officialContactType[index]
                if (selectedContact?.id == "NORVIREX_DM")
                    binding.ilMobile.visibility = View.GONE
                else {

                    binding.ilMobile.visibility = View.VISIBLE
                    if (Utils.isEmptyString(binding.edtMobile.text.toString()))
                        binding.edtMobile.setText(organizerNumber)
                }
            }

            override fun chipDeselected(index: Int) {
                selectedContact = null
            }

            override fun chipMaximumLimitExceed() {

            }

        })

        binding.recyclerViewOfficialType.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (checkBoxOnlyAdapter != null) {

                    // setCheckItem runs first, so the isCheck read below already reflects the new
                    // state: a newly checked type gets its budget rows, and an unchecked one loses
                    // them.
                    checkBoxOnlyAdapter?.setCheckItem(position)
                    val officialTypeData = checkBoxOnlyAdapter?.data?.get(position) as TextIdModel
                    // The same-budget checkbox is visible only while the checked-list text
                    // contains a comma, and hidden otherwise.
                    if (checkBoxOnlyAdapter?.getCheckedList()?.contains(",") == true) {
                        binding.cbSameRange.visible()
                    } else {
                        binding.cbSameRange.gone()
                    }
                    if (checkBoxOnlyAdapter?.data?.get(position)?.isCheck!!) {
                        addNewOfficialRange(officialTypeData)
                    } else {
                        removeOfficialRange(officialTypeData)
                    }
                }
            }
        })

        binding.cbSameRange.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (sameRangeList.size == 0) {
                    sameRangeList = ArrayList()
                    sameRangeList.add(OfficialsPriceRangeData(true, getString(R.string.per_day_same, officialsData?.currency), officialsData!!.perDayRange, ""))
                    sameRangeList.add(OfficialsPriceRangeData(false, getString(R.string.per_match_same, officialsData?.currency), officialsData!!.perMatchRange, ""))

                }
                adapterRange = OfficialsPriceSlotAdapterKt(this@TournamentMoreOfficialsDetailsActivityKt, R.layout.raw_official_price_range, sameRangeList)
                binding.recyclerBudget.adapter = adapterRange
            } else {
                // Unchecking rebuilds the individual rows from scratch, so earlier picks in that
                // list are dropped. Each checked type gets a per-day row then a per-match row,
                // tagged with the type id. Example: types A and B checked give four rows: A per
                // day, A per match, B per day, B per match.
                individualRangeList.clear()
                for (i in 0 until checkBoxOnlyAdapter?.data?.size!!) {
                    val model = checkBoxOnlyAdapter?.data?.get(i)
                    if (model?.isCheck == true) {
                        val id = model?.id
                        val name = model?.text

                        individualRangeList.add(OfficialsPriceRangeData(true, getString(R.string.per_day_individual, name, officialsData?.currency), officialsData!!.perDayRange, id!!))
                        individualRangeList.add(OfficialsPriceRangeData(false, getString(R.string.per_match_individual, name, officialsData?.currency), officialsData!!.perMatchRange, id!!))
                    }
                }

                adapterRange = OfficialsPriceSlotAdapterKt(this@TournamentMoreOfficialsDetailsActivityKt, R.layout.raw_official_price_range, individualRangeList)
                binding.recyclerBudget.adapter = adapterRange
            }
        }
    }

    private fun initData() {
        // Missing string extras default to "0", except the organizer number and matches-played-on,
        // which default to "".
        tournamentId = intent.getIntExtra("tournament_id", 0)
        tournamentName = intent.extras?.getString("extra_tournament_name", "0")
        tournamentType = intent.extras?.getString("extra_tournament_type", "0")
        startDate = intent.extras?.getString("extra_init_date", "0")
        balltype = intent.extras?.getString(AppConstants.TOUR_PREF_BALL_TYPE, "0")
        isUpdate = intent.extras?.getBoolean("is_tournament_edit")
        isMoreTeam = intent.extras?.getBoolean("extra_is_looking_for_more_teams")
        organizerNumber = intent.extras?.getString("extra_org_number", "")
        matchesPlayedOn = intent.extras?.getString("extra_matches_player_on", "")
        latitude = intent.extras?.getDouble("extra_latitude", 0.0)
        longitude = intent.extras?.getDouble("extra_longitude", 0.0)
        // Edit mode reads the saved tournament and relabels the buttons Update and Back; create
        // mode fills in the organizer number at once.
        if (isUpdate == true) {
            tournamentModel = intent.extras?.getParcelable("extra_tournament")
            binding.btnContinue.text = getString(R.string.btn_update)
            binding.btnSkip.text = getString(R.string.btn_back)
        } else {
            binding.edtMobile.setText(organizerNumber)
        }

        val user = NorviRex.getApp().currentUser
        val userMobileDigitModel = NorviRex.database.getMobileMaxLengthBaseOnCountry(user.countryId)
        // With no length model for the user's country, both bounds stay at 10.
        if (userMobileDigitModel != null) {
            maxLength = userMobileDigitModel.mobileMaxLength
            minLength = userMobileDigitModel.mobileMinLength
        }
        // Assigning a new one-item array replaces any filters already on the field, leaving only
        // the length cap.
        val FilterArray = arrayOfNulls<InputFilter>(1)
        FilterArray[0] = InputFilter.LengthFilter(maxLength)
        binding.edtMobile.filters = FilterArray
    }

    fun setData() {
        // Builds the checkbox adapter over officialsData.officialType, which must not be null
        // here, then fills the three chip clouds and the note.
        checkBoxOnlyAdapter = CheckBoxOnlyAdapter(R.layout.raw_check_box_only, officialsData?.officialType!!, true)
        binding.recyclerViewOfficialType.adapter = checkBoxOnlyAdapter
        binding.chipCloudDays.addChipsTextId(officialsData?.totalDays)
        binding.chipCloudMatches.addChipsTextId(officialsData?.matchesPerDays)
        binding.chipCloudContacts.addChipsTextId(officialsData?.officialContactType)
        binding.tvNote.text = officialsData?.note

        if (isUpdate == true) {

            // Setting isChecked fires the cbSameRange listener only when the state changes. When
            // it turns on, the shared rows are built before the saved types are restored, so
            // addNewOfficialRange below works in the right mode.
            binding.cbSameRange.isChecked = tournamentModel?.isOfficialsHavingSameBudget == 1
            binding.cbSameRange.visible()
            // Days, matches, contact and number come from the first saved entry only, since the
            // screen keeps one value of each for all types.
            if (tournamentModel?.tournamentOfficialsData?.size ?: 0 > 0) {

                val ofData = tournamentModel?.tournamentOfficialsData?.get(0)

                // Days and matches are looked up by chip text, but the contact by id. Each helper
                // returns 0 when its list is null and -1 when nothing matches.
                binding.chipCloudDays.setSelectedChip(getSelectedDaysIndex(ofData?.totalDays!!))
                binding.chipCloudMatches.setSelectedChip(getSelectedMatchesOnIndex(ofData.matchesPerDay!!))
                binding.chipCloudContacts.setSelectedChip(getSelectedContactTypeOnIndex(ofData.contactType!!))

                if (ofData.contactNumber!!.isNotEmpty()) {
                    binding.edtMobile.setText(ofData.contactNumber)
                }

                for (i in 0 until tournamentModel!!.tournamentOfficialsData!!.size) {
                    val data = tournamentModel?.tournamentOfficialsData?.get(i)
                    // Without an official type list the first item is used
                    val index = officialsData?.officialType?.indexOfFirst { it.id.equals(data?.officialType) } ?: 0
                    // A saved type that is no longer offered is skipped.
                    if (index < 0) continue

                    checkBoxOnlyAdapter?.setCheckItem(index)

                    val officialTypeData = checkBoxOnlyAdapter?.data?.get(index) as TextIdModel
                    if (checkBoxOnlyAdapter?.data?.get(index)?.isCheck!!) {
                        addNewOfficialRange(officialTypeData)
                    } else {
                        removeOfficialRange(officialTypeData)
                    }
                }

                Logger.d("sameRangeList size ${sameRangeList.size}")
                Logger.d("tournamentModel?.tournamentOfficialsData ${tournamentModel?.tournamentOfficialsData}")

                // Second pass: for each saved entry, every budget row whose type is empty (shared
                // mode) or equals the entry's type looks for a range whose min and max both equal
                // the saved per-day or per-match values. Example: a saved per-day range of 500 to
                // 1000 selects the per-day row's range with min 500 and max 1000.
                for (i in 0 until tournamentModel!!.tournamentOfficialsData!!.size) {
                    val data = tournamentModel?.tournamentOfficialsData!![i]

                    Logger.d("selected perDayMaxRange ${data?.perDayMaxRange} selected perMatchMaxRange ${data?.perMatchMaxRange} ")
                    for (j in 0 until (adapterRange?.data?.size ?: 0)) {
                        val officialItem = adapterRange?.data?.get(j)
                        Logger.d("main off type ${data?.officialType} selected perMatchMaxRange ${data?.perMatchMaxRange} is day ${officialItem?.isPerDay}  } ")
                        if (officialItem?.officialType!!.isEmpty() || officialItem?.officialType == data?.officialType) {
                            val index: Int? = if (officialItem?.isPerDay ?: false)
                                officialItem?.rangeData?.indexOfFirst { range ->
                                    range.maxRange.equals(data?.perDayMaxRange) && range.minRange.equals(data?.perDayMinRange)
                                }
                            else officialItem?.rangeData?.indexOfFirst { range ->
                                range.maxRange.equals(data?.perMatchMaxRange) && range.minRange.equals(data?.perMatchMinRange)
                            }
                            Logger.d("Index $index")
                            // Only the isSelected flags are set here. onChipSelect is not called,
                            // so this loop does not fill perDay or perMatch on
                            // officialsData.officialType.
                            if (index != null && index >= 0) {
                                adapterRange?.data?.get(j)?.isSelected = true
                                adapterRange?.data?.get(j)?.rangeData?.get(index)?.isSelected = true
                            }
                        }
                    }
                }

                // A single refresh after all flags are set.
                adapterRange?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Checks run in this order and stop at the first failure, each with its own error bar: a
     * checked type, days, matches, both ranges on every checked type, a contact option, then the
     * number length.
     */
    private fun validate(): Boolean {
        Logger.d("ID ${officialsData?.officialType?.firstOrNull { it.isCheck == true && (it.perDay == null || it.perMatch == null) }?.id}")
        if (Utils.isEmptyString(checkBoxOnlyAdapter?.getCheckedList())) {
            showBottomErrorBar(this, getString(R.string.please_select_required_official))
            return false
        }

        if (Utils.isEmptyString(selectedDays)) {
            showBottomErrorBar(this, getString(R.string.please_select_days))
            return false
        }

        if (Utils.isEmptyString(selectedMatches)) {
            showBottomErrorBar(this, getString(R.string.please_select_matches_per_day))
            return false
        }

        // Relies on the perDay and perMatch fields that onChipSelect fills and onChipDeselected
        // clears.
        if (officialsData?.officialType?.firstOrNull { it.isCheck == true && (it.perDay == null || it.perMatch == null) } != null) {
            showBottomErrorBar(this, getString(R.string.please_select_budget_for_officials))
            return false
        }
        selectedContact ?: run {
            showBottomErrorBar(this, getString(R.string.please_select_contact_options))
            return false
        }
        // The trimmed length must lie within minLength..maxLength inclusive. With both at 10, a
        // 9-digit or 11-digit number fails.
        if (selectedContact?.id != "NORVIREX_DM" && (binding.edtMobile.text.toString().trim().length > maxLength || binding.edtMobile.text.toString().trim().length < minLength)) {
            showBottomErrorBar(this, getString(R.string.please_select_contact_number, selectedContact?.text
                ?: ""))
            return false
        }
        return true
    }

    /**
     * In shared mode a new adapter is set over the same sameRangeList, so adding a type adds no
     * rows. In individual mode a per-day and a per-match row are appended for the type, and a
     * fresh adapter is set. Nothing checks for an existing pair, so two calls for one type append
     * two pairs.
     */
    fun addNewOfficialRange(model: TextIdModel) {
        if (binding.cbSameRange.isChecked) {
            if (sameRangeList.size == 0) {
                sameRangeList = ArrayList()
                sameRangeList.add(OfficialsPriceRangeData(true, getString(R.string.per_day_same, officialsData?.currency), officialsData!!.perDayRange, ""))
                sameRangeList.add(OfficialsPriceRangeData(false, getString(R.string.per_match_same, officialsData?.currency), officialsData!!.perMatchRange, ""))
            }
            adapterRange = OfficialsPriceSlotAdapterKt(this@TournamentMoreOfficialsDetailsActivityKt, R.layout.raw_official_price_range, sameRangeList)
            binding.recyclerBudget.adapter = adapterRange
        } else {
            individualRangeList.add(OfficialsPriceRangeData(true, getString(R.string.per_day_individual, model.text, officialsData?.currency), officialsData!!.perDayRange, model.id!!))

            individualRangeList.add(OfficialsPriceRangeData(false, getString(R.string.per_match_individual, model.text, officialsData?.currency), officialsData!!.perMatchRange, model.id!!))

            adapterRange = OfficialsPriceSlotAdapterKt(this@TournamentMoreOfficialsDetailsActivityKt, R.layout.raw_official_price_range, individualRangeList)
            binding.recyclerBudget.adapter = adapterRange
        }
    }

    /**
     * Builds one JSON object per checked type, holding the shared days, matches, contact and
     * number plus that type's own ranges. Only the same-budget branch also adds
     * contact_country_code from the current user.
     */
    fun createTournamentApi() {
        val jsonArray = JsonArray()
        // Declared outside the loops so that afterwards it points to the last entry created, or to
        // this unattached empty object when no type is checked.
        var jObjOfficial = JsonObject()

        if (binding.cbSameRange.isChecked) {
            val countryCode = NorviRex.getApp().currentUser.countryCode
            for (i in 0 until officialsData?.officialType!!.size) {
                val model = officialsData?.officialType!![i]
                if (model.isCheck == true) {
                    jObjOfficial = JsonObject()
                    jObjOfficial.addProperty("official_type", model.id)
                    jObjOfficial.addProperty("total_days", selectedDays)
                    jObjOfficial.addProperty("matches_per_day", selectedMatches)
                    jObjOfficial.addProperty("contact_type", selectedContact?.id)
                    jObjOfficial.addProperty("contact_number", binding.edtMobile.text.toString())
                    jObjOfficial.addProperty("contact_country_code", countryCode)
                    jObjOfficial.addProperty("per_day_min_range", model.perDay?.minRange)
                    jObjOfficial.addProperty("per_day_max_range", model.perDay?.maxRange)
                    jObjOfficial.addProperty("per_match_min_range", model.perMatch?.minRange)
                    jObjOfficial.addProperty("per_match_max_range", model.perMatch?.maxRange)
                    jsonArray.add(jObjOfficial)
                }
            }
        } else {
            for (i in 0 until officialsData?.officialType!!.size) {
                val model = officialsData?.officialType!![i]
                if (model.isCheck == true) {
                    jObjOfficial = JsonObject()
                    jObjOfficial.addProperty("official_type", model.id)
                    jObjOfficial.addProperty("total_days", selectedDays)
                    jObjOfficial.addProperty("matches_per_day", selectedMatches)
                    jObjOfficial.addProperty("contact_type", selectedContact?.id)
                    jObjOfficial.addProperty("contact_number", binding.edtMobile.text.toString())
                    jObjOfficial.addProperty("per_day_min_range", model.perDay?.minRange)
                    jObjOfficial.addProperty("per_day_max_range", model.perDay?.maxRange)
                    jObjOfficial.addProperty("per_match_min_range", model.perMatch?.minRange)
                    jObjOfficial.addProperty("per_match_max_range", model.perMatch?.maxRange)
                    jsonArray.add(jObjOfficial)
                }
            }
        }

        // The outer request carries the tournament fields from the intent, the officials array,
        // and 1/0 flags for same budget and for looking for more teams; can_contact_for_officials
        // is always 1.
        val jsonObject = JsonObject().apply {
            addProperty("can_contact_for_officials", 1)
            addProperty("tournament_id", tournamentId)
            add("officials_data", jsonArray)
            addProperty("is_officials_having_same_budget", if (binding.cbSameRange.isChecked == true) 1 else 0)
            addProperty("tournament_name", tournamentName)
            addProperty("tournament_type", tournamentType)
            addProperty("from_date", startDate)
            addProperty("ball_type", balltype)
            addProperty("can_contact_for_teams", if (isMoreTeam == true) 1 else 0)
            addProperty("matches_played_on", matchesPlayedOn)
        }
        // Location goes on the last official entry
        jObjOfficial.addProperty("latitude", latitude)
        jObjOfficial.addProperty("longitude", longitude)

        // The progress dialog is handed to the callback together with this activity.
        val dialog = Utils.showProgress(this, true)
        Logger.d("tournament officials  Request$jsonObject")

        ApiCallManager.enqueue("tournamentRegistration", NorviRex.apiClient.tournamentRegistration(Utils.udid(this), NorviRex.getApp().accessToken, jsonObject), CreateTournamentApiCallback(dialog, this))
    }

    fun getOfficialsData_2() {
        // Requests the option lists behind a progress dialog and passes both to
        // GetOfficialsDataCallback. This request and the registration are both enqueued under the
        // name "tournamentRegistration".
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("tournamentRegistration", NorviRex.apiClient.getTournamentRegistrationOfficialsData(Utils.udid(this), NorviRex.getApp().accessToken), GetOfficialsDataCallback(dialog, this))
    }

    override fun onBackPressed() {
        // Finishes with the bottom transition and sets no result.
        finish()
        Utils.activityChangeAnimationBottom(this@TournamentMoreOfficialsDetailsActivityKt, false)
    }

    override fun onChipSelect(officials: OfficialsPriceRangeData, range: PerMatchAndDayRange) {

        // An exact id match gets the range as perDay or perMatch, depending on the row. In shared
        // mode, a row with an empty or null type also writes the range to every other type,
        // checked or not. Example: a shared per-day pick sets perDay on all types, so each checked
        // type passes validate's budget check once a per-match range is also picked.
        for (i in 0 until officialsData?.officialType?.size!!) {

            val offalType = officialsData?.officialType?.get(i)?.id
            if (offalType == officials.officialType) {
                if (officials.isPerDay!!) {
                    officialsData?.officialType?.get(i)?.perDay = range
                } else {
                    officialsData?.officialType?.get(i)?.perMatch = range
                }
            } else {
                if (binding.cbSameRange.isChecked) {
                    if (officials.officialType.isNullOrEmpty()) {

                        if (officials.isPerDay!!) {
                            officialsData?.officialType?.get(i)?.perDay = range
                        } else {
                            officialsData?.officialType?.get(i)?.perMatch = range
                        }
                    }
                }
            }
        }
    }

    override fun onChipDeselected(officials: OfficialsPriceRangeData, range: PerMatchAndDayRange) {
        // Mirrors onChipSelect but resets the same field to null, so validate then fails for the
        // affected types.
        for (i in 0 until officialsData?.officialType?.size!!) {

            val offalType = officialsData?.officialType?.get(i)?.id
            if (offalType == officials.officialType) {
                if (officials.isPerDay!!) {
                    officialsData?.officialType?.get(i)?.perDay = null
                } else {
                    officialsData?.officialType?.get(i)?.perMatch = null
                }
            } else {
                if (binding.cbSameRange.isChecked) {
                    if (officials.officialType.isNullOrEmpty()) {
                        if (officials.isPerDay!!) {
                            officialsData?.officialType?.get(i)?.perDay = null
                        } else {
                            officialsData?.officialType?.get(i)?.perMatch = null
                        }
                    }
                }
            }
        }
    }

    fun getSelectedDaysIndex(days: String): Int {
        Logger.d(days)
        // forEachIndexed returns Unit, so the elvis branch runs only when totalDays is null.
        // Otherwise the first chip whose text equals days gives the index, and no match falls
        // through to -1.
        officialsData?.totalDays?.forEachIndexed { index, textIdModel ->
            if (textIdModel.text == days)
                return index
        } ?: return 0


        return -1
    }

    fun getSelectedMatchesOnIndex(days: String): Int {
        Logger.d(days)
        // Same lookup over matchesPerDays, also compared by text.
        officialsData?.matchesPerDays?.forEachIndexed { index, textIdModel ->
            if (textIdModel.text == days)
                return index
        } ?: return 0

        return -1
    }

    fun getSelectedContactTypeOnIndex(contactType: String): Int {
        Logger.d(contactType)
        // Same pattern over the contact options, but compared by id.
        officialsData?.officialContactType?.forEachIndexed { index, textIdModel ->
            if (textIdModel.id == contactType)
                return index
        } ?: return 0
        return -1
    }

    fun removeOfficialRange(model: TextIdModel) {
        // Only individual mode removes rows; in shared mode the single pair serves all types, so
        // nothing changes. Rows are matched by rebuilding their category names, so every row with
        // the same name and currency text is removed.
        if (!binding.cbSameRange.isChecked) {
            if (individualRangeList.size > 0) {
                individualRangeList.removeIf { it.categoryName == getString(R.string.per_day_individual, model.text, officialsData?.currency) }
                individualRangeList.removeIf { it.categoryName == getString(R.string.per_match_individual, model.text, officialsData?.currency) }
                adapterRange?.notifyDataSetChanged()
            }
        }
    }
}
