/*
 * Shows insights for the tournament whose id comes in the launching intent, hosting a fragment in
 * the container and handing it the tournament id, a ground id and team ids. Filter options are
 * fetched from the API only the first time the toolbar filter action is tapped with both lists
 * empty. They are then kept in groundList and teams and passed to the filter screen. That screen's
 * result replaces both lists, recomputes groundId, teamIds and the badge count, and re-attaches
 * the fragment. Fragment data is always set through an 800 ms delayed post after the transaction
 * is committed.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityGroundInsightsBinding
import com.norvirex.norvirex.filter.FilterTournamentInsightsActivity
import com.norvirex.norvirex.model.FilterModel
import com.orhanobut.logger.Logger
import org.json.JSONException

class TournamentInsightsActivityKt : BaseActivity(), AnalysisFilterPlayer {

    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    private val RC_FILTER = 501
    private lateinit var binding: ActivityGroundInsightsBinding
    private var tournamentId: Int = 0
    private var notificaitons: View? = null
    private var txtViewCount: TextView? = null
    private var frgTournament: TournamentInsightsFragmentKt? = null
    private var tournamentName: String? = ""
    private var tagForEvent: String? = ""
    /**
     * Stays -1 unless exactly one ground is checked. With grounds "3" and "7" checked, the joined
     * "3,7" fails toIntOrNull, so the value falls back to -1.
     */
    private var groundId = -1
    private var selectedGroundIndex = 0
    /**
     * An empty list, together with an empty teams list, tells the filter action to call the API
     * first. A non-empty list is reused with its checked state.
     */
    var groundList: ArrayList<FilterModel> = ArrayList()
        private set
    var teams: ArrayList<FilterModel> = ArrayList()
        private set
    private var teamIds: String? = null
    /**
     * Accumulates across getFilterIds calls and is reset only in onActivityResult, so the badge
     * shows checked grounds plus checked teams.
     */
    private var filterCount = 0

    // Joins the ids of checked filters with commas and counts them in filterCount
    private fun getFilterIds(inputArray: ArrayList<FilterModel>?): String? {
        // Stays null when nothing is checked. With checked ids "4" and "9", the result is "4,9"
        // and filterCount grows by 2.
        var values: String? = null
        if (inputArray != null && inputArray.isNotEmpty())
            for (i in 0 until inputArray.size) {
                val filterModel = inputArray[i]
                if (filterModel.isCheck) {
                    filterCount++
                    if (Utils.isEmptyString(values))
                        values = filterModel.id
                    else
                        values += "," + filterModel.id
                }
            }

        return values
    }

    /**
     * Also runs as the retry action of the no-internet view. Each call builds a new fragment and
     * replaces the container, adding a back stack entry.
     */
    private fun initPageControls() {
        binding.layoutNoInternet.root.visibility = View.GONE
        frgTournament = TournamentInsightsFragmentKt()
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            frgTournament!!
        ).addToBackStack(null).commit()
        // Reads frgTournament, groundId and teamIds when the post runs, not when it is scheduled.
        Handler().postDelayed({
            frgTournament?.setData(tournamentId, groundId, teamIds, "tournament")
        }, 800)
        // Without this extra, tagForEvent stays "" and is logged as the event source.
        if (intent.hasExtra("pro_from_tag")) {
            val extras = intent.extras
            tagForEvent = extras!!.getString("pro_from_tag")
        }
        // Any analytics exception is caught so the page setup has already finished and is not
        // interrupted.
        try {
            FirebaseHelper.getInstance(this)
                .logEvent(
                    "pro_tournament_insights_visit", "source",
                    tagForEvent, "tournamentId", tournamentId.toString()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The filter screen is expected to return both lists under these same keys, which
     * onActivityResult reads back.
     */
    private fun onFilterActivity() {
        val i = Intent(this@TournamentInsightsActivityKt, FilterTournamentInsightsActivity::class.java)
        i.putExtra("extraGroundList", groundList)
        i.putExtra("teams", teams)
        startActivityForResult(i, RC_FILTER)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Shows a progress dialog, then either reports the error or rebuilds both lists from the
     * response, all unchecked, and opens the filter screen.
     */
    fun getTournamentFilterApi() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get-tournament-ground-details-data",
            NorviRex.apiClient.getTournamentInsightsFilterData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                tournamentId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResp: ErrorResponse?, response: BaseResponse?) {
                    // A response arriving after the activity started finishing is ignored.
                    if (isFinishing)
                        return

                    if (errorResp != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("err $errorResp")
                        showBottomErrorBar(this@TournamentInsightsActivityKt, errorResp.message)
                    } else {
                        Logger.d("get-tournament-ground-details-data ${response?.data}")
                        try {
                            val jsonObject = response?.jsonObject
                            Logger.d("getTeamFilter response: $jsonObject")

                            // Cleared before parsing so a repeated call does not append duplicate
                            // entries.
                            groundList.clear()
                            teams.clear()
                            jsonObject?.apply {
                                // A missing "grounds" array leaves groundList empty; the same
                                // holds for "teams" below.
                                val jsonArray = jsonObject.optJSONArray("grounds")
                                if (jsonArray != null) {
                                    for (i in 0 until jsonArray.length()) {
                                        val filterModel = FilterModel()
                                        filterModel.id =
                                            jsonArray.optJSONObject(i).optString("ground_id")
                                        filterModel.name =
                                            jsonArray.optJSONObject(i).optString("name")
                                        filterModel.isCheck = false
                                        groundList.add(filterModel)
                                    }
                                }

                                val teamsArray = jsonObject.optJSONArray("teams")
                                if (teamsArray != null) {
                                    for (i in 0 until teamsArray.length()) {
                                        val filterModel = FilterModel()
                                        filterModel.id =
                                            teamsArray.optJSONObject(i).optString("team_id")
                                        filterModel.name =
                                            teamsArray.optJSONObject(i).optString("team_name")
                                        filterModel.isCheck = false
                                        teams.add(filterModel)
                                    }
                                }

                                // The filter screen opens only when the response carried a JSON
                                // object.
                                onFilterActivity()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // Reached on success whether or not a JSONException was caught, so the
                        // dialog is dismissed either way.
                        Utils.hideProgress(dialog)
                    }
                }
            }
        )
    }

    /**
     * Only an OK result with data changes the filters; a cancelled filter screen leaves the
     * previous selection in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == RC_FILTER) {
            if (data != null) {
                filterCount = 0
                groundList =
                    data.getParcelableArrayListExtra<FilterModel>("extraGroundList")!!
                teams = data.getParcelableArrayListExtra<FilterModel>("teams")!!
                val groundIds = getFilterIds(groundList)
                groundId = groundIds?.toIntOrNull() ?: -1
                teamIds = getFilterIds(teams)
                if (filterCount > 0) {
                    updateFilterCount(filterCount)
                } else {
                    updateFilterCount(0)
                }

                // Rebuilds the menu, and onCreateOptionsMenu re-applies filterCount to the badge.
                invalidateOptionsMenu()

                // set ground data to fragment
                frgTournament?.let {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, frgTournament!!).addToBackStack(null).commit()
                    Handler().postDelayed({
                        frgTournament?.setData(tournamentId, groundId, teamIds, "tournament")
                    }, 800)
                }


            }
        }
    }

    /**
     * Back and the toolbar home button both set RESULT_OK and close with the slide animation.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setIsAllowToTakeScreenshot()
        binding = ActivityGroundInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        applyInsetsForContentWithToolbar()

        // Defaults to 0 when the extra is absent, and that 0 is then used in the API call and the
        // fragment data.
        tournamentId = intent.getIntExtra("tournament_id", 0)
        if (intent.hasExtra("title")) {
            tournamentName = intent.getStringExtra("title")
            title = tournamentName
        }
        supportActionBar!!.elevation = 0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // When offline, the page stays unloaded until the user taps retry in the no-internet view.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.rtlMainContainer,
                View.OnClickListener { initPageControls() })
        } else {
            binding.layoutNoInternet.root.visibility = View.GONE
            initPageControls()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        notificaitons = menu.findItem(R.id.action_filter).actionView
        txtViewCount = notificaitons?.findViewById<View>(R.id.txtCount) as TextView
        // Re-applies the stored count, so the badge keeps its number after invalidateOptionsMenu.
        updateFilterCount(filterCount)

        notificaitons?.setOnClickListener {

            // Both lists empty means the options were never fetched, so the API is called first
            // and opens the filter screen itself.
            if (groundList.isEmpty() && teams.isEmpty()) {
                getTournamentFilterApi()
            } else {
                onFilterActivity()
            }
        }
        menu.findItem(R.id.action_filter)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only home is handled here; every item still falls through to the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_OK)
                Utils.finishActivitySlide(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Does nothing before the menu has created the badge view. Zero hides the badge; one ground
     * plus two teams shows "3".
     */
    fun updateFilterCount(count: Int) {

        if (txtViewCount != null) {
            runOnUiThread {
                if (count == 0) {
                    txtViewCount?.visibility = View.GONE
                } else {
                    txtViewCount?.visibility = View.VISIBLE
                    txtViewCount?.text = count.toString()
                }
            }

        }
    }

    /**
     * Only ageindex is stored; the !! throws if it is null, and the other arguments are ignored.
     */
    override fun onApplyFilter(
        ageindex: Int?,
        agetitle: String?,
        date: String?,
        month: String?,
        textformat: SpannableString?
    ) {
        selectedGroundIndex = ageindex!!
    }

}
