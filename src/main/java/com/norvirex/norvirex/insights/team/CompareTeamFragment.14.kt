package com.norvirex.norvirex.insights.team

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.BuildConfig
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    internal var averageRunsGiven: AverageRunsModel? = null
    internal var averageRunsScored: AverageRunsModel? = null
    private var binding: FragmentTeamCompareBinding? = null
    private var teamA: Team? = null
    private var teamB: Team? = null
    private val REQ_SEARCH_TEAM = 0
    private var startTime: Long = 0

    var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null
    private var typesOfRunsBatsmanType: String? = null
    private var selectedFilterTypesOfRunsScored: Int? = null
    private val FILTER_TYPES_OF_RUNS_SCORED = BuildConfig.APPLICATION_ID + ".types_of_runs_batting"

    private var selectedFilterTypesOfRunsGiven: Int? = null
    private val FILTER_TYPES_OF_RUNS_GIVEN = BuildConfig.APPLICATION_ID + ".types_of_runs_bowling"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentTeamCompareBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        initBarChart(binding?.chartAvgRunScored)
        initBarChart(binding?.chartAvgRunGiven)
        initBarChart(binding?.chartTypesOfRunsScored)
        initBarChart(binding?.chartTypesOfRunsGiven)

        initPieChart(binding?.chartExtrasTeamA)
        initPieChart(binding?.chartExtrasTeamB)
        bindWidgetEventHandler()


    }


    /**
     * teamA and teamB must both be set before this is called; both are force-unwrapped for the
     * request.
     */
    fun getTypesOfRunsScoredComparison() {
        val apiCallTypesOfRunsScored = NorviRex.apiClient.getTeamTypesOfRunsScoredComparison(
            Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID)
        // This tag must match the one cancelled in onStop, or the call outlives the screen.
        ApiCallManager.enqueue("getTeamTypesOfRunsScoredComparison", apiCallTypesOfRunsScored, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response can arrive after the fragment is detached, so nothing is touched
                // unless it is still added.
                if (this@CompareTeamFragment.isAdded) {
                    if (error != null) {
                        Logger.d("getTeamTypesOfRunsScoredComparison err $error")
                        // A failed request hides the whole card instead of showing an empty chart.
                        binding?.cardTypesOfRunsScored!!.visibility = GONE
                        return
                    }

                    gson = Gson()
                    Logger.d("getTeamTypesOfRunsScoredComparison ${baseResponse!!.data}")
                    val jsonObject: JsonObject = baseResponse.data as JsonObject
                    teamTypesOfRunsScored = gson!!.fromJson(baseResponse.data.toString(), BowlingCompareTypesOfRuns::class.java)
                    binding?.let { binding ->
                        binding.lnrTypesOfRunsScored.visibility = VISIBLE

                        // The response must contain both teamA and teamB sections; only their
                        // "all" series may be null.
                        typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                        typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all

                        // The card is hidden only when neither team has data; if one side is null
                        // the chart is still drawn.
                        if (typesOfRunsScoredAllTeamA == null && typesOfRunsScoredAllTeamB == null) {
                            binding.chartTypesOfRunsScored.clear()
                            binding.ivFilterTypesOfRunsScored.visibility = INVISIBLE
                            binding.ivShareTypesOfRunsScored.visibility = INVISIBLE
                            binding.cardTypesOfRunsScored.visibility = GONE
                        } else {
                            // A fresh load always resets the label to the unfiltered batter group.
                            typesOfRunsBatsmanType = "All Batter"
                            binding.chartTypesOfRunsScored.visibility = VISIBLE
                            setTypesOfRunsData(binding.chartTypesOfRunsScored,binding.tvTypesOfRunsScoredTeamAName,binding.tvTypesOfRunsScoredTeamBName,typesOfRunsScoredAllTeamA, typesOfRunsScoredAllTeamB, true, true, teamTypesOfRunsScored!!.graphConfig)

                            binding.tvTypesOfRunsScored.text = teamTypesOfRunsScored!!.graphConfig!!.name
                            binding.tvTypesOfRunsScoredXaxis.text = teamTypesOfRunsScored!!.graphConfig!!.xAxisText
                            binding.tvTypesOfRunsScoredYAxis.text = teamTypesOfRunsScored!!.graphConfig!!.yAxisText

                            binding.ivFilterTypesOfRunsScored.visibility = VISIBLE
                            binding.ivShareTypesOfRunsScored.visibility = VISIBLE

                            setTeamLegend(binding.tvTypesOfRunsScoredTeamAName,binding.tvTypesOfRunsScoredTeamBName,binding.ivTypesOfRunsScoredLegendTeamA, binding.ivTypesOfRunsScoredLegendTeamB, teamTypesOfRunsScored!!.graphConfig!!)

                            binding.cardTypesOfRunsScored.visibility = VISIBLE
                        }

                        // Statements are bound in both branches, so they update even when the
                        // chart card is hidden.
                        setStatements(teamTypesOfRunsScored!!.statementsTeamA, binding.rvTypesOfRunsScoredTeamAStatement, binding.rawTypesOfRunsScoredTeamADivider, 0)
                        setStatements(teamTypesOfRunsScored!!.statementsTeamB, binding.rvTypesOfRunsScoredTeamBStatement, binding.rawTypesOfRunsScoredTeamADivider, 0)
                    }
                }
            }
        })
    }

    /**
     * True only when the view is shown and some part of its on-screen rectangle overlaps the
     * screen bounds.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        // intersect() narrows actualPosition in place and returns false when there is no overlap.
        return actualPosition.intersect(screen)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_SEARCH_TEAM) {
                if (data != null) {
                    // Only teamB is replaced; teamA keeps the team this screen was opened with.
                    teamB = data.getParcelableExtra("Selected Team")
                    // activity is needed below for FirebaseHelper, so a detached fragment skips
                    // the update.
                    if (null != teamB && null != activity) {
                        setData(teamB!!)
                        // An analytics failure is logged and ignored so it cannot undo the team
                        // change.
                        try {
                            FirebaseHelper.getInstance(activity)
                                    .logEvent("pro_team_insights_compare", "compareTeamId", teamB?.pk_teamID.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    }


    override fun onApplyFilter(filterIndex: Int?, type: String?) {
        // Types are matched ignoring case against the package-prefixed keys; any other type is
        // ignored.
        if(type.equals(FILTER_TYPES_OF_RUNS_SCORED,true)){
            binding?.let {
                checkIsFilterApplied(it.ivFilterTypesOfRunsScored, filterIndex)
            }
            // filterIndex may be null; it is stored as given and the chart is re-filtered from it.
            selectedFilterTypesOfRunsScored = filterIndex
            filterTypesOfRunsScored()
        }else if(type.equals(FILTER_TYPES_OF_RUNS_GIVEN,true)){
            binding?.let {
                checkIsFilterApplied(it.ivFilterTypesOfRunsGiven, filterIndex)
            }
            selectedFilterTypesOfRunsGiven=filterIndex
            filterTypesOfRunsGiven()
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view; the async callbacks use binding?. so late results
        // do nothing.
        binding = null
    }

    override fun onStop() {
        super.onStop()

        // Every request this screen may start is cancelled by tag; a new call needs its tag added
        // here.
        ApiCallManager.cancelCall("getTeamStatsComparison")
        ApiCallManager.cancelCall("getTeamCurrentFormComparison")
        ApiCallManager.cancelCall("getTeamTossComparison")
        ApiCallManager.cancelCall("getTeamTopBatsmanComparison")
        ApiCallManager.cancelCall("getTeamTopBowlerComparison")
        ApiCallManager.cancelCall("getTeamOverAllComparison")
        ApiCallManager.cancelCall("getHighestPartnershipComparison")
        ApiCallManager.cancelCall("getAvgRunsScoredComparison")
        ApiCallManager.cancelCall("getAvgRunsGivenComparison")
        ApiCallManager.cancelCall("getTeamTypesOfRunsScoredComparison")
        ApiCallManager.cancelCall("getTeamTypesOfRunsGivenComparison")
        ApiCallManager.cancelCall("getTeamExtrasComparison")
    }

    /**
     * This holds the help icon of the tooltip now showing, so hiding can restore its grey image.
     */
    private var infoView: SquaredImageView? = null
    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        infoView?.let {
            it.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.ic_help_yellow_18)
    }

    /**
     * startTime 0 means no timer is running. Seconds are truncated: 2500 ms logs 2, and anything
     * under 1 s logs nothing.
     */
    fun resetTimer() {
        if (startTime > 0) {
            try {
                val diff: Int = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $diff")
                if (diff > 0)
                    FirebaseHelper.getInstance(activity).logEvent("team_insights_compare_time_spent", "timeSpent", diff.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The timer is always cleared, so a second call without a new start logs nothing.
        startTime = 0
    }
    
}
