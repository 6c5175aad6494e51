/*
 * Shows a preview of automatically generated tournament matches, lets the user filter, edit or
 * delete them, and then creates the remaining ones on the server. The activity requests the
 * generated schedule in onCreate, stores it in previewList and builds filter options from its
 * values. Filter results come back through the result launcher and replace the rows the adapter
 * shows. The edit and delete actions and the Done button work from those rows and previewList.
 * Done sends previewList one match per request, removing each match after it succeeds, until the
 * list is empty and the activity finishes with RESULT_OK.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomErrorBarWithAction
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.CreateMatchRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityScheduleMatchAutoPreviewBinding
import com.norvirex.norvirex.filter.FilterAutoScheduleActivity
import com.norvirex.norvirex.model.AutoScheduleData
import com.norvirex.norvirex.model.AutoScheduleMatchPreview
import com.norvirex.norvirex.model.FilterModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every filter, edit and delete acts on the same AutoScheduleMatchPreview objects. Filtered lists
 * keep references to previewList's elements, so an edit made through the adapter also changes the
 * match that createMatch later sends.
 */
class ScheduleMatchAutoPreviewActivity : MultiLingualBaseActivity() {

    lateinit var autoScheduleData: AutoScheduleData
    var adapter: AutoScheduleMatchPreviewAdapter? = null
    var dailog: Dialog? = null
    var notificaitons: View? = null
    var txtViewCount: TextView? = null
    var filterCount = 0
    var editPosition = -1
    var previewList = ArrayList<AutoScheduleMatchPreview>()
    var groundList = ArrayList<FilterModel>()
    var cityList = ArrayList<FilterModel>()
    var dateTimeList = ArrayList<FilterModel>()
    var teamList = ArrayList<FilterModel>()
    var groupList = ArrayList<FilterModel>()
    lateinit var binding: ActivityScheduleMatchAutoPreviewBinding
    /**
     * Registered as a field initializer so registration happens before the activity starts, as
     * AndroidX requires. The callback re-filters previewList from scratch each time, so earlier
     * filter choices never narrow the next result.
     */
    val result: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Reset here because each getFilterIds call below adds one for every checked
                // option, which rebuilds the badge count from the returned selections.
                filterCount = 0
                val intent: Intent? = it.data
                val extras: Bundle? = intent!!.extras
                if (extras != null) {
                    teamList = extras.getParcelableArrayList("teams")!!
                    cityList = extras.getParcelableArrayList("extra_location")!!
                    groundList = extras.getParcelableArrayList("extraGroundList")!!
                    groupList = extras.getParcelableArrayList("extra_groups")!!
                    dateTimeList = extras.getParcelableArrayList("extra_date_times")!!

                    // Each list holds the names of checked options, not ids. The matching below
                    // compares them with the preview's name and time fields.
                    val filterTeams = getFilterIds(teamList)
                    var filterCities = getFilterIds(cityList)
                    val filterGrounds = getFilterIds(groundList)
                    val filterGroups = getFilterIds(groupList)
                    val filterDateTimes = getFilterIds(dateTimeList)

                    Logger.d("filterTeams $filterTeams")
                    Logger.d("filterCities $filterCities")
                    Logger.d("filterGrounds $filterGrounds")
                    Logger.d("filterGroups $filterGroups")
                    Logger.d("filterDateTimes $filterDateTimes")

                    // Starts from the full previewList and narrows it in the order ground, group,
                    // city, date-time, team. Categories combine with AND and options within a
                    // category with OR. For example, grounds {G1} and teams {A} keep only G1
                    // matches where A plays on either side. A category with nothing checked is
                    // skipped.
                    var filterMatchesData = previewList
                    if (filterGrounds?.size!! > 0) {
                        var list = previewList.filter {
                            filterGrounds.contains(it.groundName)
                        }
                        filterMatchesData = list as ArrayList<AutoScheduleMatchPreview>
                    }

                    if (filterGroups?.size!! > 0) {
                        var list = filterMatchesData.filter {
                            filterGroups.contains(it.groupName)
                        }
                        filterMatchesData = list as ArrayList<AutoScheduleMatchPreview>
                    }
                    if (filterCities?.size!! > 0) {
                        var list = filterMatchesData.filter {
                            filterCities.contains(it.cityName)
                        }
                        filterMatchesData = list as ArrayList<AutoScheduleMatchPreview>
                    }


                    if (filterDateTimes?.size!! > 0) {
                        var list = filterMatchesData.filter {
                            filterDateTimes.contains(it.matchStartTime)
                        }
                        filterMatchesData = list as ArrayList<AutoScheduleMatchPreview>
                    }

                    // A match passes if either side's name is selected. The team options are built
                    // from both sides' names.
                    if (filterTeams?.size!! > 0) {
                        // A filter keeps the same element objects, so rows in the filtered list
                        // are still previewList's matches.
                        var list = filterMatchesData.filter {
                            (filterTeams.contains(it.teamAName) || filterTeams.contains(it.teamBName))
                        }
                        filterMatchesData = list as ArrayList<AutoScheduleMatchPreview>
                    }


                    // Shows the total of checked options across all five categories, or hides the
                    // badge when the total is zero.
                    updateFilterCount(filterCount)
                    Logger.d("filterMatchesData $filterMatchesData")

                    // The empty state appears only when filters leave no rows. With no filter
                    // checked, filterMatchesData is previewList itself.
                    emptyViewVisibility(
                        filterMatchesData?.size == 0,
                        getString(R.string.err_msg_autoschedule_filter)
                    )
                    // The adapter now shows either previewList itself or a separate filtered list.
                    // deleteTournamentScheduleConfirmation checks which of the two it has.
                    adapter?.setNewData(filterMatchesData)
                    adapter?.notifyDataSetChanged()
                }
            }
        }

    /**
     * Switches between the list and the empty-state card. The image and title are set only in the
     * empty case, and the detail line is hidden there.
     */
    private fun emptyViewVisibility(isEmpty: Boolean, msg: String) {
        if (!isEmpty) {
            binding.layData.visibility = View.VISIBLE
            binding.viewEmpty.root.visibility = View.GONE

        } else {
            binding.layData.visibility = View.GONE
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.tournament_match_empty_card)
            binding.viewEmpty.tvTitle.text = msg
            binding.viewEmpty.tvDetail.visibility = View.GONE
        }
    }

    private fun initWidgetControl() {
        autoScheduleData = intent.getParcelableExtra<Parcelable>("extra_auto_schedule_data")!! as AutoScheduleData
        // Child clicks pass an adapter position. That position indexes the currently shown
        // (possibly filtered) rows, not previewList.
        binding.recyclerViewMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                // Delete opens a confirmation first. The row is removed only when its action
                // button is pressed.
                if (view != null && view.id == R.id.ivDelete) {
                    deleteTournamentScheduleConfirmation(position)

                } else if (view != null && view.id == R.id.ivEdit) {
                    // Kept so updateMatchInfo and validateGroundAndTeam know which shown row is
                    // being edited once the dialog returns.
                    editPosition = position
                    val scheduleMatchFragment = EditScheduleDialogFragment.newInstance()
                    scheduleMatchFragment.isCancelable = false
                    scheduleMatchFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    val bundle = Bundle()
                    // The dialog receives the shown row plus the tournament's date bounds, which
                    // are passed under the min and max date keys.
                    bundle.putParcelable(
                        "extra_match_summary",
                        this@ScheduleMatchAutoPreviewActivity.adapter!!.data[position] as AutoScheduleMatchPreview?
                    )

                    bundle.putString(
                        "extra_min_date",
                        autoScheduleData.tournamentFromDate
                    )

                    bundle.putString(
                        "extra_max_date",
                        autoScheduleData.tournamentToDate
                    )
                    scheduleMatchFragment.arguments = bundle
                    val tag = supportFragmentManager
                    scheduleMatchFragment.show(tag, "Dialog Fragment")

                }

            }
        })

        binding.btnDone.setOnClickListener {
            // Sends previewList, not only the filtered rows, so every remaining match is created
            // regardless of the active filter. Nothing happens if the list is empty.
            if (previewList.size > 0) {
                dailog = Utils.showProgress(
                    this@ScheduleMatchAutoPreviewActivity,
                    getString(R.string.generating_schedule),
                    false
                )
                // Starts the chain with the head of the list. createMatch calls itself for each
                // next match after a success.
                createMatch(previewList[0])
            }

        }
    }

    /**
     * Passes the current option lists, including their checked flags, so the filter screen opens
     * with earlier selections. The same keys are read back in the result callback.
     */
    private fun onFilterActivity() {
        val intent = Intent(this, FilterAutoScheduleActivity::class.java)
        intent.putParcelableArrayListExtra("extraGroundList", groundList!!)
        intent.putParcelableArrayListExtra("teams", teamList!!)
        intent.putParcelableArrayListExtra("extra_groups", groupList!!)
        intent.putParcelableArrayListExtra("extra_location", cityList!!)
        intent.putParcelableArrayListExtra("extra_date_times", dateTimeList!!)
        result.launch(intent)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * The adapter starts on previewList. Rows are later replaced through setNewData by the filter
     * callback.
     */
    private fun setAdapter() {
        adapter = AutoScheduleMatchPreviewAdapter(
            R.layout.raw_auto_schedule_generate_preview,
            previewList, this
        )
        binding.recyclerViewMatches.adapter = adapter
    }

    /**
     * Builds the create request from one preview row plus the shared settings in autoScheduleData.
     * Team, city and ground ids are sent as strings, and the start time goes through
     * Utils.getUTCTimeZoneDate. On error the progress dialog closes and the unsent matches stay in
     * previewList, so pressing Done again resumes with the first unsent match.
     */
    fun createMatch(autoScheduleMatchPreview: AutoScheduleMatchPreview) {
        val request = CreateMatchRequest(
            autoScheduleMatchPreview.teamAId.toString(),
            autoScheduleMatchPreview.teamBId.toString(),
            autoScheduleMatchPreview.cityId.toString(),
            autoScheduleMatchPreview.groundId.toString(),
            "",
            Utils.getUTCTimeZoneDate(autoScheduleMatchPreview.matchStartTime),
            autoScheduleData.matchOvers,
            autoScheduleData.ballType,
            autoScheduleData.matchInning,
            autoScheduleData.matchType,
            autoScheduleData.pitchType,
            autoScheduleData.tournamentId,
            autoScheduleData.tournamentRoundId,
            0,
            autoScheduleData.oversPerBowler,
            autoScheduleData.matchBalls,
            autoScheduleData.ballsPerBowler,
            autoScheduleData.oversPerPair,
            Utils.getAppGuideLanguage(this),
            1,
            0,
            0,
            -1
        )
        Logger.d("request $request")
        ApiCallManager.enqueue(
            "create_match",
            NorviRex.apiClient.createMatch(
                Utils.udid(this), NorviRex.getApp().accessToken, request
            ), object : CallbackAdapter() {
                // Requests are sent one after another. The next one is sent only from this
                // callback, so matches are created in list order and never in parallel.
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Utils.hideProgress(dailog)
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                        return
                    }
                    // The returned object is only logged. Nothing from it is stored.
                    val jsonObject = response!!.data as JsonObject
                    Logger.d("jsonObject $jsonObject")
                    // Matches are created one at a time; the created one is dropped and the next is sent
                    if (previewList.size > 0) {
                        previewList.removeAt(0)
                    }

                    // Still non-empty means more matches remain. When empty, the progress dialog
                    // closes and the activity returns RESULT_OK.
                    if (previewList.size > 0) {
                        createMatch(previewList[0])
                    } else {
                        Utils.hideProgress(dailog)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }


                }
            })
    }

    /**
     * The position comes from the shown rows. The confirmation listener removes the row at that
     * index once the action button is pressed.
     */
    fun deleteTournamentScheduleConfirmation(position: Int) {
        val listener = View.OnClickListener { v ->
            if (v.id == R.id.btnAction) {
                // The item is read before any removal, so the index still points at the tapped
                // row.
                val item = adapter?.data!![position]
                // Removes by identity (===), so a different match with equal field values stays in
                // previewList.
                previewList?.removeAll { it === item }
                // When the adapter's list is previewList itself, the line above already removed
                // the row. Removing at position again would drop a second match.
                if (adapter?.data !== previewList) {
                    adapter?.data?.removeAt(position)
                }
                adapter?.notifyItemRemoved(position)
            }
        }

        Utils.showAlertNew(
            this@ScheduleMatchAutoPreviewActivity,
            getString(R.string.mnu_title_delete),
            getString(R.string.alert_msg_confirmed_delete_schedule),
            "",
            true,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            listener, false
        )

    }

    /**
     * Returns the names of checked options and never returns null, even for a null or empty list.
     * Each checked option also raises the activity's filterCount, so two checked teams and one
     * checked ground add 3.
     */
    fun getFilterIds(list: ArrayList<FilterModel>?): ArrayList<String>? {
        val filterIdsSet = ArrayList<String>()
        if (list != null && list.size > 0) {
            for (filter in list) {
                if (filter.isCheck) {
                    filterCount++
                    filterIdsSet.add(filter.name)
                }
            }

        }
        return filterIdsSet
    }

    /**
     * Needs autoScheduleData to be set, so it runs only after initWidgetControl. The request body
     * is built with org.json and converted to a Gson JsonObject through its string form for the
     * API call.
     */
    fun getScheduleData() {
        dailog = Utils.showProgress(this@ScheduleMatchAutoPreviewActivity, true)
        val json: JSONObject = JSONObject().apply {
            put("tournament_id", autoScheduleData.tournamentId)
            put("tournament_round_id", autoScheduleData.tournamentRoundId)
            put("start_date", autoScheduleData.startDate)
            put("start_time", autoScheduleData.startTime)
            put("match_duration", autoScheduleData.matchDuration)
            put("break_between_2_match", autoScheduleData.breakTime)
            put("daily_per_ground_match", autoScheduleData.dailyPerGroundMatches)
            put("week_day", JSONArray().apply {
                // weekDays must be non-null. Each day is added as one element of the week_day
                // array.
                for (day in autoScheduleData.weekDays!!) {
                    put(day)
                }
            })

            put(
                "no_of_time_team_play_against_each_other",
                autoScheduleData.numberOfTimeTeamPlay
            )
        }

        Logger.d("Request $json")


        ApiCallManager.enqueue(
            "add_tournament_ground_and_city",
            NorviRex.apiClient.generateTournamentAutoSchedule(
                Utils.udid(this@ScheduleMatchAutoPreviewActivity),
                NorviRex.getApp().accessToken,
                Gson().fromJson(json.toString(), JsonObject::class.java)
            ),
            object : CallbackAdapter() {
                // The progress dialog closes on both paths. A failure ends the activity with
                // RESULT_CANCELED and the server's message under extra_message.
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dailog)
                    if (err != null) {
                        // Replaces the activity's intent property with a new Intent that carries
                        // only the result extra.
                        intent = Intent()
                        intent.putExtra("extra_message", err.message)
                        setResult(RESULT_CANCELED, intent)
                        finish()
                        return
                    }
                    try {
                        val jsonArray = baseResponse!!.jsonArray
                        Logger.d("auto schedule preview data: $jsonArray")
                        var autoScheduleMatchPreview: AutoScheduleMatchPreview
                        val gson = Gson()
                        // With an empty array, the filter lists stay empty, the title shows a
                        // count of 0 and the adapter is still attached.
                        if (jsonArray.length() > 0) {

                            for (i in 0..jsonArray.length() - 1) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                autoScheduleMatchPreview = gson.fromJson(
                                    jsonObject.toString(),
                                    AutoScheduleMatchPreview::class.java
                                )
                                previewList.add(autoScheduleMatchPreview)
                            }
                            // groupBy keys give the distinct values in first-seen order. Each
                            // value becomes both the id and the name of an unchecked FilterModel.
                            // For example, grounds G1, G2, G1 produce the options G1 and G2.
                            groupList = ArrayList(previewList.groupBy { it.groupName }
                                .map { FilterModel(it.key, it.key, false) })
                            groundList = ArrayList(previewList.groupBy { it.groundName }
                                .map { FilterModel(it.key, it.key, false) })
                            cityList = ArrayList(previewList.groupBy { it.cityName }
                                .map { FilterModel(it.key, it.key, false) })
                            dateTimeList = ArrayList(previewList.groupBy { it.matchStartTime }
                                .map { FilterModel(it.key, it.key, false) })
                            // Team options merge both sides. Matches A vs B and B vs C give the
                            // options A, B and C.
                            teamList = ArrayList(previewList.flatMap { listOf(it.teamAName, it.teamBName) }
                                .groupBy { it }
                                .map { FilterModel(it.key, it.key, false) })
                        }
                        // Uses the round name followed by the match count in brackets, for example
                        // a round named Final with 3 matches gives Final(3).
                        title =
                            autoScheduleData.tournamentRoundName + "(" + previewList.size + ")"
                        setAdapter()
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                    }
                }
            })
    }

    /**
     * Builds the share text from the shown rows, so an active filter limits what is shared. Each
     * match becomes a block with the formatted start time, the teams, the group, and the ground
     * with its city, followed by a blank line. Returns null when no rows are shown.
     */
    fun getScheduleText(): String? {
        // A null adapter counts as zero rows, so the method returns null.
        if (adapter?.data?.size ?: 0 > 0) {
            val builder = StringBuilder()

            for (scheduleMatch in adapter?.data!!) {
                val scheduleMatch = scheduleMatch as AutoScheduleMatchPreview?
                builder.append(
                    Utils.changeDateformate(
                        scheduleMatch?.matchStartTime,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "EE dd, MMM (hh:mm a)"
                    ) + "\n"
                )

                builder.append(scheduleMatch?.teamAName + " vs " + scheduleMatch?.teamBName + "\n")

                builder.append(scheduleMatch?.groupName + "\n")
                builder.append(scheduleMatch?.groundName + ", " + scheduleMatch?.cityName + "\n\n")
            }
            return builder.toString()
        }
        return null
    }

    /**
     * setCustomTheme runs before inflation so the layout uses that theme. initWidgetControl must
     * come before getScheduleData because it sets autoScheduleData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityScheduleMatchAutoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.schedule_match_auto)
        initWidgetControl()
        getScheduleData()

    }

    /**
     * The filter item uses a custom action view with a count badge. Clicks go to that view rather
     * than through onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)

        notificaitons = menu.findItem(R.id.action_filter).actionView
        txtViewCount = notificaitons?.findViewById(R.id.txtCount) as TextView
        // Shows the current count at once, since filters may already be applied when the menu is
        // rebuilt.
        updateFilterCount(filterCount)

        notificaitons?.setOnClickListener {

            onFilterActivity()
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            // Does nothing when getScheduleText returns null, but still reports the item as
            // handled.
            R.id.action_share -> {
                val text = getScheduleText()
                if (text != null) {
                    val titlePart = getString(
                        R.string.share_msg_share_shedule,
                        autoScheduleData.tournamentRoundName,
                        autoScheduleData.tournamentName
                    )

                    // Every space in the assembled link, including those in the tournament name,
                    // is replaced with a hyphen before sharing.
                    val tournamentLink =
                        "https://site.example/tournament/" + autoScheduleData.tournamentId + "/" + autoScheduleData.tournamentName
                    Utils.shareText(
                        this@ScheduleMatchAutoPreviewActivity,
                        titlePart + "\n\n" + text + "\n" + tournamentLink.replace(" ", "-")
                    )

                }
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does nothing until onCreateOptionsMenu has found the badge view. The update is posted with
     * runOnUiThread. A count of zero hides the badge.
     */
    fun updateFilterCount(filterCount: Int) {
        if (txtViewCount != null) {
            runOnUiThread {
                if (filterCount == 0) {
                    txtViewCount?.visibility = View.GONE

                } else {
                    txtViewCount?.visibility = View.VISIBLE
                    txtViewCount?.text = filterCount.toString()
                }
            }

        }
    }

    /**
     * Applies an edited start time and ground to the row at editPosition, but only if
     * validateGroundAndTeam finds no clash. The row object is shared with previewList, so the
     * change also reaches the match that createMatch sends.
     */
    fun updateMatchInfo(
        preview: AutoScheduleMatchPreview,
        dateTime: String,
        groundName: String,
        groundId: Int?
    ) {

        // Writes to the shown row at editPosition, which must still point at the edited match.
        if (validateGroundAndTeam(preview, dateTime, groundId)) {
            (adapter?.data!![editPosition] as AutoScheduleMatchPreview).matchStartTime = dateTime
            (adapter?.data!![editPosition] as AutoScheduleMatchPreview).groundName = groundName
            (adapter?.data!![editPosition] as AutoScheduleMatchPreview).groundId = groundId
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Returns false and shows an error for the first clashing match. Otherwise it returns true.
     * With the edited match at a new time T on ground 5, another match at T on ground 5 fails.
     * Another match at T on a different ground fails only if it shares a team.
     */
    fun validateGroundAndTeam(
        preview: AutoScheduleMatchPreview,
        dateTime: String,
        groundId: Int?
    ): Boolean {
        //validate ground and time slot for all matches
        for (i in 0..previewList.size - 1) {
            val previewModel: AutoScheduleMatchPreview = previewList[i]
            // The match being edited is skipped by identity, so it never clashes with its own old
            // values.
            if (previewModel === adapter?.data?.get(editPosition)) continue
            Logger.d("Preview " + dateTime + "  match " + previewModel.matchStartTime)
            // A clash is an exact, case-sensitive match of start-time strings combined with the
            // same ground or any shared team. Every match in previewList other than the one being
            // edited is checked, not just the filtered rows.
            if (dateTime.equals(previewModel.matchStartTime, false) &&
                (groundId == previewModel.groundId || validateTeams(previewModel, preview))
            ) {
                showBottomErrorBarWithAction(
                    getString(
                        R.string.err_ground_team_same_on_same_time,
                        previewModel.teamAName,
                        previewModel.teamBName,
                        Utils.changeDateformate(
                            previewModel.matchStartTime,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "EE dd, MMM (hh:mm a)"
                        ),
                        previewModel.groundName
                    ),
                    getString(R.string.btn_ok)
                )

                return false
            }
        }
        return true
    }

    /**
     * Returns true if any team id of one match equals either team id of the other. For example, 1
     * vs 2 and 2 vs 3 share team 2 and return true, while 1 vs 2 and 3 vs 4 return false.
     */
    fun validateTeams(
        previewModel: AutoScheduleMatchPreview,
        preview: AutoScheduleMatchPreview?
    ): Boolean {
        if ((previewModel.teamAId == preview?.teamAId) || (previewModel.teamAId == preview?.teamBId)
            || (previewModel.teamBId == preview?.teamAId) || (previewModel.teamBId == preview?.teamBId)
        )
            return true
        return false
    }

}
