/*
 * Shows a side-by-side comparison of two teams' insight cards, with charts, lists and statements
 * for each team. Team A and the analytics team id arrive through setData(team, teamId). Team B
 * comes back from the team picker through onActivityResult into setData(team), which hides every
 * card container, tags it with 1, clears the adapters and loads the face-off card at once.
 * loadVisibleInsights then fetches a card only when isViewVisible finds its container fully on
 * screen with tag 1, and flips the tag to 0 so later scrolls skip it. Each fetch is enqueued with
 * ApiCallManager under a name that onStop cancels, parsed with Gson into a model field and drawn
 * into the binding, which exists only between onCreateView and onDestroyView. Info and share icons
 * read those model fields, hide all icons and render the chosen card into a watermarked bitmap for
 * the share sheet, while onApplyFilter switches the types-of-runs charts between all, left-handed
 * and right-handed subsets.
 */
package com.norvirex.norvirex.insights.team

import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.insights.adapter.HighlightPartnershipAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.CommonFilterData
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.google.gson.Gson
import java.util.ArrayList
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Constants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.IntentHelper
import com.norvirex.norvirex.insights.PlayerTypesOfWicketsActivityKt
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt
import timber.log.Timber
import android.os.Bundle
import android.os.Parcelable
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import androidx.fragment.app.DialogFragment
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.isProUser
import com.norvirex.norvirex.insights.SelectPlayerActivity
import com.github.mikephil.charting.charts.BarChart
import com.orhanobut.logger.Logger
import android.graphics.Color
import android.os.Looper
import android.util.TypedValue
import android.widget.TableLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.onViewScrollChanged
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.TitleValueModel
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import android.graphics.Paint
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.google.gson.JsonObject
import androidx.recyclerview.widget.LinearLayoutManager
import android.app.Activity
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.norvirex.norvirex.BuildConfig
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import android.widget.LinearLayout
import android.widget.TableRow
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.model.ExtraGraphModel
import com.norvirex.norvirex.model.GraphConfig
import com.github.mikephil.charting.components.MarkerView
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter


/**
 * Implements InsightsFilter so onApplyFilter can receive a filter index with its type key, and
 * Tooltip.Callback so the info icon that opened a tooltip changes colour while the tooltip is
 * shown and again when it is hidden. Most handlers dereference teamA, teamB and the loaded models
 * with !!, so they expect both teams to be set and the matching card's response to have arrived
 * before they run.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * Request code shared by onSelectTeamClick, which starts the team picker with it, and
     * onActivityResult, which only accepts a result that carries this code.
     */
    private val REQ_SEARCH_TEAM = 5

    /**
     * Created on first use in insightsCardLoadEvent and bound to the main looper, so the delayed
     * card-view log runs on the UI thread; clearing its queue there keeps at most one such log
     * pending at a time.
     */
    private var handler: Handler? = null
    /**
     * The team the comparison starts from; addDeepLink, the share watermark, the chart legends and
     * every comparison request read it with !!.
     */
    private var teamA: Team? = null
    /**
     * The opponent, assigned at the end of setData(team); every comparison request and
     * setTeamLegend read it with !!, so those calls expect a team to have been picked first.
     */
    private var teamB: Team? = null
    /**
     * Team id sent as a parameter with the card-view and card-action analytics events; it is set
     * only through setData(team, teamId).
     */
    private var teamId: String? = null
    /**
     * Parsed current-form response; its graphConfig supplies the card title, the tooltip help text
     * and the share name used by the current-form handlers.
     */
    private var lastMatches: LastMatches?=null
    /**
     * Parsed top-batsman response; its team A and team B lists become the two TopBatsManAdapter
     * instances.
     */
    private var topBatsman: GraphDataBestBatsman?=null
    /**
     * Parsed top-bowler response; its two lists become the two TopBowlerAdapter instances.
     */
    private var topBowler: GraphDataBestBowler?=null
    /**
     * Parsed highest-partnership response; each non-empty team list gets its own
     * HighlightPartnershipAdapter and sub-card.
     */
    private var highestPartnership: HighestPartnershipModel?=null
    /**
     * Adapters are rebuilt on each response and cleared by setData(team); the item-touch listeners
     * in bindWidgetEventHandler read rows from them by adapter position, so they must be the
     * adapters the lists currently show.
     */
    private var teamALastMatchesAdapter: TeamLastMatchesAdapter?=null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter?=null
    private var topBatsmanAdapterTeamA: TopBatsManAdapter?=null
    private var topBatsmanAdapterTeamB: TopBatsManAdapter?=null
    private var topBowlerAdapterTeamA: TopBowlerAdapter?=null
    private var topBowlerAdapterTeamB: TopBowlerAdapter?=null
    private var teamAHighestPartnershipAdapter: HighlightPartnershipAdapter?=null
    private var teamBHighestPartnershipAdapter: HighlightPartnershipAdapter?=null
    /**
     * Replaced with a new instance just before each response is parsed, so the gson!! dereferences
     * that follow those assignments always find a value.
     */
    private var gson: Gson?=null
    private var isShareOrSave: Boolean?=false
    /**
     * Card name passed to the share sheet and, through addDeepLink, to the share analytics event;
     * each share handler assigns it before calling addDeepLink.
     */
    private var shareContentType: String? = null
    /**
     * Info icon whose tooltip is open: showToolTip records it, onTooltipShown tints it and
     * onTooltipHidden restores its icon and clears the field.
     */
    private var infoView: SquaredImageView? = null
    /**
     * Card that getShareBitmap draws; it needs a laid-out, non-zero width and height, because
     * Bitmap.createBitmap throws on zero and the catch then returns null after restoring the
     * icons.
     */
    private var shareView: View? = null
    /**
     * Help text of the card being shared; addDeepLink appends the team link to it, so each share
     * handler assigns it before that call.
     */
    private var shareText: String? = null
    /**
     * Start of the time-spent measurement in milliseconds; 0 means no measurement is running,
     * which is what startTimer checks and resetTimer restores.
     */
    private var startTime: Long = 0
    private var battingShareOption: Boolean? = false
    private var bowlingShareOption: Boolean? = false
    /**
     * Inflated in onCreateView and set to null in onDestroyView; response callbacks can arrive
     * after that, which is why most of them reach views through binding?. or a local copy.
     */
    private var binding: FragmentTeamCompareBinding?=null

    /**
     * Filter choices built once by setTypeOfWicketFilterTypes; the position of each entry is the
     * index that the filter dialog, onApplyFilter and the filterTypesOf functions exchange.
     */
    private var typesOfWicketsFilterTypes: ArrayList<CommonFilterData>?=null
    /**
     * Parsed average-runs responses; graphData holds one slot per row with runs and wickets for
     * both teams, which setAvgRunsData turns into grouped bars.
     */
    private var averageRunsScored: AverageRunsModel? = null
    private var averageRunsGiven: AverageRunsModel? = null
    /**
     * Full types-of-runs responses, holding all, lhb and rhb breakdowns for each team; the filter
     * functions pick one breakdown per team from these.
     */
    private var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    private var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    /**
     * Breakdowns the two types-of-runs charts currently draw; they are set to the all breakdown
     * when a response loads and replaced when a filter is applied, and the team-name toggles
     * redraw from them.
     */
    private var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null
    private var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null
    /**
     * Name of the filter entry last applied; it is reset to "All Batter" whenever a types-of-runs
     * response loads.
     */
    private var typesOfRunsBatsmanType: String?="All Batter"
    /**
     * Key sent to the filter dialog as filterType and matched case-insensitively in onApplyFilter
     * to tell the runs-scored chart from the runs-given chart.
     */
    private val FILTER_TYPES_OF_RUNS_SCORED = "filterTypesOfRunsScored"
    /**
     * Index into typesOfWicketsFilterTypes for the runs-scored chart: 0 selects all, 1 lhb, 2 rhb;
     * setData(team) resets it to 0.
     */
    private var selectedFilterTypesOfRunsScored: Int? = 0
    private val FILTER_TYPES_OF_RUNS_GIVEN = "filterTypesOfRunsGiven"
    /**
     * Starts from the value selectedFilterTypesOfRunsScored holds when this initialiser runs,
     * which is 0; after that the two indices change independently.
     */
    private var selectedFilterTypesOfRunsGiven: Int?=selectedFilterTypesOfRunsScored

    /**
     * Parsed overall, face-off and stats responses; each fills a StatisticsAdapter built from two
     * lists, one per side of the comparison.
     */
    private var overAllInsights: Statistics? = null
    private var faceOff: Statistics? = null
    /**
     * Parsed toss response; setTossInsightData copies its won and lost counts into the toss card
     * for both teams.
     */
    private var tossComparision: TossCompareModel? = null
    private var statsComparision: Statistics? = null
    /**
     * Parsed extras response; each team's list of extra types becomes one pie chart with a table
     * legend and a total.
     */
    private var extrasGraphData: Extras? = null
    private var overAllInsightsAdapter: StatisticsAdapter? = null
    private var faceOffAdapter: StatisticsAdapter? = null
    private var statisticsAdapter: StatisticsAdapter? = null
    private var tossAdapter: StatisticsAdapter? = null

    /**
     * Copied from the host activity's intent in initControls and forwarded to the team picker in
     * onSelectTeamClick.
     */
    private var isSample = false
    /**
     * Loaded in initControls, which onViewCreated runs before the charts are styled, so axis,
     * legend, marker and tooltip text all receive this typeface.
     */
    private var tfRegular: Typeface? = null

    // Appends the team insight deep link to the share text and logs the share action.
    private fun addDeepLink() {
        // Builds the team-insight link from team A's id and its name with every space turned into
        // a hyphen, so a team named Blue Hawks XI gives Blue-Hawks-XI, adds a compare fragment,
        // and appends the result to shareText after a space. Needs teamA and an already assigned
        // shareText.
        shareText += " " + getString(
            R.string.deep_link_common,
            "https://teamstats.example/team-insight/" + teamA!!.pk_teamID + "/" + teamA!!.name.replace(
                " ",
                "-"
            )
        ) + "#compare"
        // Logs the share with whatever shareContentType holds at this moment, which is why each
        // caller assigns it before calling addDeepLink.
        setFireBaseCardActionEvent(shareContentType, "share")
    }


    /**
     * Wires every click, scroll and list-touch listener once, from onViewCreated after the charts
     * are initialised. Several views get a listener here and then another one further down; a View
     * keeps only one click listener, so for those views the later block is the one that runs.
     */
    private fun bindWidgetEventHandler() {
        binding?.apply {

            // Picking team B is refused with a message until team A has arrived through
            // setData(team, teamId); otherwise the search screen opens with code 1.
            lnrSelectTeamB.setOnClickListener {
                if (teamA == null) {
                    showToast(getString(R.string.please_wait_loading_team_a))
                    return@setOnClickListener
                }
                openSearchScreen(1)
            }

            // Keeps ivViewTeamA hidden while its y lies below the scroll offset; otherwise it
            // shows only when 1.35 times the screen height exceeds ivLayoutBase.y. With a 2000 px
            // screen the limit is 2700.0, so the view shows once scrollY has reached its y and
            // ivLayoutBase.y is under 2700.
            onViewScrollChanged(nestedScrollView) {
                if (binding!!.ivViewTeamA.y.toInt() > binding!!.nestedScrollView.scrollY) {
                    binding!!.ivViewTeamA.visibility = View.INVISIBLE
                } else if ((resources?.displayMetrics?.heightPixels?.div(1)?.times(1.35)).toString().toDouble() > binding!!.ivLayoutBase.y.toInt()) {
                    binding!!.ivViewTeamA.visibility = View.VISIBLE
                } else {
                    binding!!.ivViewTeamA.visibility = View.INVISIBLE
                }
            }
            // Only the settling state, entered after a fling, is logged; idle and dragging are
            // ignored.
            nestedScrollView.onScrollStateChanged { scrollState ->
                when (scrollState) {
                    NestedScrollView.SCROLL_STATE_IDLE -> {}
                    NestedScrollView.SCROLL_STATE_DRAGGING -> {}
                    NestedScrollView.SCROLL_STATE_SETTLING -> Timber.d("Fling happened")
                }
            }

            // A tap on the match icon of a team A row opens the tournament scoring screen for
            // either tournament activity type, and the return stops it from also opening the
            // scorecard.
            rvTeamALastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    if (view.id == R.id.ivMatch) {
                        if (teamALastMatchesAdapter!!.getItem(position)?.matchType == Constants.ACTIVITY_TYPE_TOURNAMENT || teamALastMatchesAdapter!!.getItem(position)?.matchType == Constants.ACTIVITY_TYPE_TOURNAMENT_OLD) {
                            IntentHelper.openTournamentMatchScoringActivity(requireActivity(), teamALastMatchesAdapter!!.getItem(position)?.matchId?.toInt(), false)
                            return
                        }
                        // Any other match type opens the regular scorecard with the row's match id
                        // converted to Int.
                        IntentHelper.openScorecardActivity(requireActivity(),teamALastMatchesAdapter!!.getItem(position)?.matchId?.toInt(),0,false,false)
                    }
                }

            })

            // Same routing as team A's list, applied to the rows of team B's last matches.
            rvTeamBLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    if (view.id == R.id.ivMatch) {
                        if (lastMatchesAdapterTeamB!!.getItem(position)?.matchType == Constants.ACTIVITY_TYPE_TOURNAMENT || lastMatchesAdapterTeamB!!.getItem(position)?.matchType == Constants.ACTIVITY_TYPE_TOURNAMENT_OLD) {
                            IntentHelper.openTournamentMatchScoringActivity(requireActivity(), lastMatchesAdapterTeamB!!.getItem(position)?.matchId?.toInt(), false)
                            return
                        }
                        IntentHelper.openScorecardActivity(requireActivity(),lastMatchesAdapterTeamB!!.getItem(position)?.matchId?.toInt(),0,false,false)
                    }
                }

            })

            // Wagon-wheel taps open PlayerWagonWheelActivityKt with the row's player id and name,
            // team A's id and isBatsman true; taps on the photo or name open the mini profile only
            // when the player id is present.
            rvTeamATopBatsman.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id== R.id.ivTopPlayerWagonWheel || view.id== R.id.tvTopPlayerWagonWheel) {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        intent.putExtra("playerId", (topBatsmanAdapterTeamA!!.data[position].playerId))
                        intent.putExtra("playerName", (topBatsmanAdapterTeamA!!.data[position].playerName))
                        intent.putExtra("teamId", (teamA!!.pk_teamID))
                        intent.putExtra("isBatsman", true)
                        startActivity(intent)
                    }else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        topBatsmanAdapterTeamA?.data?.get(position)?.let { player ->
                            player.playerId?.toInt()?.let {
                                Utils.openMiniProfile(activity as AppCompatActivity?, it, null, null)
                            }
                        }
                    }
                }

                // Plain row taps do nothing; only the child views checked in onItemChildClick
                // react.
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

            })

            // Team B's top batsmen, routed like team A's but with team B's id in the wagon-wheel
            // extras.
            rvTeamBTopBatsman.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id== R.id.ivTopPlayerWagonWheel || view.id== R.id.tvTopPlayerWagonWheel) {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        intent.putExtra("playerId", (topBatsmanAdapterTeamB!!.data[position].playerId))
                        intent.putExtra("playerName", (topBatsmanAdapterTeamB!!.data[position].playerName))
                        intent.putExtra("teamId", (teamB!!.pk_teamID))
                        intent.putExtra("isBatsman", true)
                        startActivity(intent)
                    }else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        topBatsmanAdapterTeamB!!.data[position].playerId?.let {
                            Utils.openMiniProfile(activity as AppCompatActivity?, it.toInt(), null, null)
                        }
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

            })

            // Bowler rows open the wagon wheel with isBatsman false, the types-of-wickets screen,
            // or the mini profile, depending on which child view was tapped.
            rvTeamATopBowler.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id==R.id.ivTopPlayerWagonWheel || view.id== R.id.tvTopPlayerWagonWheel) {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        intent.putExtra("playerId", (topBowlerAdapterTeamA!!.data[position].playerId))
                        intent.putExtra("playerName", (topBowlerAdapterTeamA!!.data[position].playerName))
                        intent.putExtra("teamId", (teamA!!.pk_teamID))
                        intent.putExtra("isBatsman", false)
                        startActivity(intent)
                    }else if (view.id==R.id.ivTopPlayerTypesOfWickets || view.id== R.id.tvTopPlayerTypesOfWickets) {
                        val intent = Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                        intent.putExtra("playerId", (topBowlerAdapterTeamA!!.data[position].playerId))
                        intent.putExtra("teamId", (teamA!!.pk_teamID))
                        intent.putExtra("playerName", (topBowlerAdapterTeamA!!.data[position].playerName))
                        intent.putExtra("isBatsman", false)
                        startActivity(intent)
                    }else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        topBowlerAdapterTeamA?.let { it.data[position] }?.playerId?.let {
                            Utils.openMiniProfile(activity as AppCompatActivity?, it.toInt(), null, null)
                        }
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

            })

            // Team B's top bowlers, routed exactly like team A's but carrying team B's id.
            rvTeamBTopBowler.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id==R.id.ivTopPlayerWagonWheel || view.id== R.id.tvTopPlayerWagonWheel) {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        intent.putExtra("playerId", (topBowlerAdapterTeamB!!.data[position].playerId))
                        intent.putExtra("playerName", (topBowlerAdapterTeamB!!.data[position].playerName))
                        intent.putExtra("teamId", (teamB!!.pk_teamID))
                        intent.putExtra("isBatsman", false)
                        startActivity(intent)
                    }else if (view.id==R.id.ivTopPlayerTypesOfWickets || view.id== R.id.tvTopPlayerTypesOfWickets) {
                        val intent = Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                        intent.putExtra("playerId", (topBowlerAdapterTeamB!!.data[position].playerId))
                        intent.putExtra("teamId", (teamB!!.pk_teamID))
                        intent.putExtra("playerName", (topBowlerAdapterTeamB!!.data[position].playerName))
                        intent.putExtra("isBatsman", false)
                        startActivity(intent)
                    }else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        topBowlerAdapterTeamB?.let { it.data[position] }?.playerId?.let {
                            Utils.openMiniProfile(activity as AppCompatActivity?, it.toInt(), null, null)
                        }
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

            })

            // Only records which card and text a later share would use; this handler shows no
            // tooltip.
            ivInfoStats.setOnClickListener {
                isShareOrSave = false
                shareView = cardStats
                shareText = statsComparision!!.graphConfig!!.helpText
                shareContentType = statsComparision!!.graphConfig!!.name
            }
            // Hides every info, share and filter icon before the capture so GONE icons are not
            // drawn into the image, then builds the text, appends the link and shares.
            ivShareStats.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                shareView = cardStats
                shareText = statsComparision!!.graphConfig!!.helpText
                shareContentType = statsComparision!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivInfoCurrentForm.setOnClickListener {
                isShareOrSave = false
                shareView = cardCurrentForm
                shareText = lastMatches!!.graphConfig!!.helpText
                shareContentType = lastMatches!!.graphConfig!!.name
            }
            ivShareCurrentForm.setOnClickListener {
                onShareCurrentFormClick(binding!!, it)
            }

            ivInfoToss.setOnClickListener {
                isShareOrSave = false
                shareView = cardToss
                shareText = tossComparision!!.graphConfig!!.helpText
                shareContentType = tossComparision!!.graphConfig!!.name
            }
            ivShareToss.setOnClickListener {
                onShareTossClick(binding!!, it)
            }

            ivInfoAvgRunScored.setOnClickListener {
                isShareOrSave = false
                shareView = cardAvgRunScored
                shareText = averageRunsInEveryPeriodComparisonTeamA!!.graphConfig!!.helpText
                shareContentType = averageRunsInEveryPeriodComparisonTeamA!!.graphConfig!!.name
            }
            ivShareAvgRunScored.setOnClickListener {
                onAverageRunScoredClick(binding!!, it)
            }
            // Team-name taps reset the share flag and then run the same handler as the card's
            // share icon.
            tvAvgRunScoredTeamAName.setOnClickListener { isShareOrSave = false
                onAverageRunScoredClick(binding!!, it)
            }
            tvAvgRunScoredTeamBName.setOnClickListener { isShareOrSave = false
                onAverageRunScoredClick(binding!!, it)
            }

            ivInfoAvgRunGiven.setOnClickListener {
                isShareOrSave = false
                shareView = cardAvgRunsGiven
                shareText = averageRunsInEveryPeriodComparisonTeamA!!.graphConfig!!.helpText
                shareContentType = averageRunsInEveryPeriodComparisonTeamA!!.graphConfig!!.name
            }
            ivShareAvgRunGiven.setOnClickListener {
                onAverageRunGivenClick(binding!!, it)
            }
            tvAvgRunGivenTeamAName.setOnClickListener { isShareOrSave = false
                onAverageRunGivenClick(binding!!, it)
            }
            tvAvgRunGivenTeamBName.setOnClickListener { isShareOrSave = false
                onAverageRunGivenClick(binding!!, it)
            }

            ivInfoTypesOfRunsScored.setOnClickListener {
                isShareOrSave = false
                shareView = cardTypesOfRunScored
                shareText = typesOfRunBattingStatsComparisonTeamA!!.graphConfig!!.helpText
                shareContentType = typesOfRunBattingStatsComparisonTeamA!!.graphConfig!!.name
            }
            // Retries loadPlayerStatistics for team A if its load was flagged as failed, otherwise
            // for team B if that one failed; at most one side is retried per tap.
            ivShareTypesOfRunsScored.setOnClickListener {
                if(statsLoadingTeamAFail)
                    loadPlayerStatistics(true)
                else if(statsLoadingTeamBFail)
                    loadPlayerStatistics(false)
                onTypesOfRunScoredClick(binding!!, it)
            }
            // Opens the search screen with code 3; the runs-given filter icon below uses code 4.
            ivFilterTypesOfRunsScored.setOnClickListener {
                openSearchScreen(3)
            }
            // Calls loadPlayerStatistics(true) and redraws through the scored handler; a later
            // setOnClickListener on this label in this method takes its place.
            tvTypesOfRunsScoredTeamAName.setOnClickListener { isShareOrSave = false
                loadPlayerStatistics(true)
                onTypesOfRunScoredClick(binding!!, it)
            }
            tvTypesOfRunsScoredTeamBName.setOnClickListener { isShareOrSave = false
                loadPlayerStatistics(false)
                onTypesOfRunScoredClick(binding!!, it)
            }

            ivInfoTypesOfRunsGiven.setOnClickListener {
                isShareOrSave = false
                shareView = cardTypesOfRunScored
                shareText = typesOfRunBowlingStatsComparisonTeamA!!.graphConfig!!.helpText
                shareContentType = typesOfRunBowlingStatsComparisonTeamA!!.graphConfig!!.name
            }
            ivShareTypesOfRunsGiven.setOnClickListener {
                if(statsLoadingTeamAFail)
                    loadPlayerStatistics(true)
                else if(statsLoadingTeamBFail)
                    loadPlayerStatistics(false)
                onTypesOfRunGivenClick(binding!!, it)
            }
            ivFilterTypesOfRunsGiven.setOnClickListener {
                openSearchScreen(4)
            }
            tvTypesOfRunsGivenTeamAName.setOnClickListener { isShareOrSave = false
                loadPlayerStatistics(true)
                onTypesOfRunGivenClick(binding!!, it)
            }
            tvTypesOfRunsGivenTeamBName.setOnClickListener { isShareOrSave = false
                loadPlayerStatistics(false)
                onTypesOfRunGivenClick(binding!!, it)
            }

            // Sets only the share target; the tooltip handler for this icon further down replaces
            // it.
            ivInfoExtras.setOnClickListener {
                isShareOrSave = false
                shareView = cardExtras

            }
            ivShareExtras.setOnClickListener {
                onExtrasClicks(binding!!, it)
            }

            ivInfoTopBatsman.setOnClickListener {
                isShareOrSave = false
                shareView = cardTopBatsman
            }
            ivShareTopBatsman.setOnClickListener {
                onTopBatsmanClick(binding!!,it)
            }

            ivInfoTopBowler.setOnClickListener {
                isShareOrSave = false
                shareView = cardTopBowler
            }
            ivShareTopBowler.setOnClickListener {
                onTopBowlerClick(binding!!,it)
            }

            ivInfoOverAllInsights.setOnClickListener {
                isShareOrSave = false
                shareView = cardOverAllInsights
                shareText = overAllStatsComparison!!.graphConfig!!.helpText
                shareContentType = overAllStatsComparison!!.graphConfig!!.name
            }
            ivShareOverAllInsights.setOnClickListener {
                onOverAllToolsClick(binding!!,it)
            }

            ivInfoHighestPartnership.setOnClickListener {
                isShareOrSave = false
                shareView = cardHighestPartnership
                val graphConfig = highestPartnershipData!!.graphConfig
                shareContentType = graphConfig!!.name
                shareText = graphConfig!!.name + " http://graphs.example/"
            }
            ivShareHighestPartnership.setOnClickListener {
                onHighestPartnershipToolsClick(binding!!,it)
            }

            ivInfoFaceOff.setOnClickListener {
                isShareOrSave = false
                shareView = cardFaceOff
                shareText = teamVsData!!.graphConfig!!.helpText
                shareContentType = teamVsData!!.graphConfig!!.name
            }
            ivShareFaceOff.setOnClickListener {
                onTeamVsTeamToolsClick(binding!!, it)
            }

            // Only users without the expert-plus version are sent to the subscribe flow; for
            // others the tap does nothing.
            viewSelectTeamLock.lnrUnlockPro.setOnClickListener {
                if (!NorviRex.appPreferences.getIsExpertPlusVersion()) {
                    onSubscribeNowClickFromNonPRoUserDialog("compare_team_screen")
                }
            }
            //region Types of runs scored filtered by team
            tvTypesOfRunsScoredTeamAName.setOnClickListener {
                // Replaces this label's earlier listener. Team A's bars are shown when the label
                // is not underlined and hidden when it is, while team B is always drawn; this
                // works because setTypesOfRunsData sets paintFlags to exactly the underline flag
                // or to 0. With both teams drawn, a first tap hides team A and a second tap brings
                // it back.
                setTypesOfRunsData(
                    chartTypesOfRunsScored,
                    tvTypesOfRunsScoredTeamAName,
                    tvTypesOfRunsScoredTeamBName,
                    typesOfRunsScoredAllTeamA,
                    typesOfRunsScoredAllTeamB,
                    tvTypesOfRunsScoredTeamAName.paintFlags == 0,
                    true,
                    teamTypesOfRunsScored!!.graphConfig!!
                )
            }

            tvTypesOfRunsScoredTeamBName.setOnClickListener {
                // Mirror of the team A toggle: team A is always drawn and team B flips, so one tap
                // can never leave both teams hidden.
                setTypesOfRunsData(
                    chartTypesOfRunsScored,
                    tvTypesOfRunsScoredTeamAName,
                    tvTypesOfRunsScoredTeamBName,
                    typesOfRunsScoredAllTeamA,
                    typesOfRunsScoredAllTeamB,
                    true,
                    tvTypesOfRunsScoredTeamBName.paintFlags == 0,
                    teamTypesOfRunsScored!!.graphConfig!!
                )
            }
            //endregion

            //region Types of runs given
            ivInfoTypesOfRunsGiven.setOnClickListener {
                // Replaces this icon's earlier listener: shows the help text anchored under the
                // icon, which also makes it the infoView tinted while the tooltip is open, and
                // logs an info action.
                showToolTip(ivInfoTypesOfRunsGiven, teamTypesOfRunsGiven!!.graphConfig!!.helpText, 0L)
                setFireBaseCardActionEvent(teamTypesOfRunsGiven?.graphConfig?.name, "info")
            }

            // Replaces the earlier share listener and captures cardTypesOfRunsGiven with its own
            // help text and name; icons are hidden first so they stay out of the image.
            ivShareTypesOfRunsGiven.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                shareView = cardTypesOfRunsGiven
                shareText = teamTypesOfRunsGiven!!.graphConfig!!.helpText
                shareContentType = teamTypesOfRunsGiven!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            // Builds the filter list on demand, then opens the dialog in the child fragment
            // manager with the title, the runs-given key, the choices and the current index;
            // onApplyFilter tells scored from given by that same key.
            llFilterLayoutTypesOfRunsGiven.setOnClickListener {
                setTypeOfWicketFilterTypes()
                val filterDialog = FilterDialogFragmentKt.newInstance()
                filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                val bundle = Bundle()
                bundle.putString("dialog_title", getString(R.string.type_of_runs))
                bundle.putString("filterType", FILTER_TYPES_OF_RUNS_GIVEN)
                bundle.putParcelableArrayList("filter_data", typesOfWicketsFilterTypes as ArrayList<out Parcelable>)
                bundle.putInt("selectedFilter", selectedFilterTypesOfRunsGiven!!)
                filterDialog.arguments = bundle
                filterDialog.isCancelable = true
                filterDialog.show(childFragmentManager, "fragment_alert")
                setFireBaseCardActionEvent(teamTypesOfRunsGiven?.graphConfig?.name, "filter")
            }
            //endregion

            //region Types of runs given filtered by team
            tvTypesOfRunsGivenTeamAName.setOnClickListener {
                // Runs-given version of the team A toggle, reading the underline state of its own
                // label and redrawing from the runs-given breakdowns.
                setTypesOfRunsData(
                    chartTypesOfRunsGiven,
                    tvTypesOfRunsGivenTeamAName,
                    tvTypesOfRunsGivenTeamBName,
                    typesOfRunsGivenAllTeamA,
                    typesOfRunsGivenAllTeamB,
                    tvTypesOfRunsGivenTeamAName.paintFlags == 0,
                    true,
                    teamTypesOfRunsGiven!!.graphConfig!!
                )
            }

            tvTypesOfRunsGivenTeamBName.setOnClickListener {
                // Runs-given version of the team B toggle; team A stays drawn.
                setTypesOfRunsData(
                    chartTypesOfRunsGiven,
                    tvTypesOfRunsGivenTeamAName,
                    tvTypesOfRunsGivenTeamBName,
                    typesOfRunsGivenAllTeamA,
                    typesOfRunsGivenAllTeamB,
                    true,
                    tvTypesOfRunsGivenTeamBName.paintFlags == 0,
                    teamTypesOfRunsGiven!!.graphConfig!!
                )
            }
            //endregion

            //region Extras
            ivInfoExtras.setOnClickListener {
                // Replaces the earlier extras info listener with a tooltip of the extras help text
                // and an info event.
                showToolTip(ivInfoExtras, extrasGraphData!!.graphConfig!!.helpText, 0L)
                setFireBaseCardActionEvent(extrasGraphData?.graphConfig?.name, "info")
            }

            // Replaces the earlier extras share listener and shares cardExtras with its help text,
            // name and deep link.
            ivShareExtras.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                setShareView(cardExtras)
                shareText = extrasGraphData!!.graphConfig!!.helpText
                shareContentType = extrasGraphData!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }
            //endregion

            //region Top Batsman
            ivInfoTopBatsman.setOnClickListener {
                // Replaces the earlier top-batsman info listener; needs topBatsman to have loaded
                // because of the !! on its config.
                showToolTip(ivInfoTopBatsman, topBatsman!!.graphConfig!!.helpText, 0L)
                setFireBaseCardActionEvent(topBatsman?.graphConfig?.name, "info")
            }

            // Replaces the earlier top-batsman share listener; the capture covers both teams'
            // top-batsman sub-cards.
            ivShareTopBatsman.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                setShareView(cardTopBatsman)
                shareText = topBatsman!!.graphConfig!!.helpText
                shareContentType = topBatsman!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }
            //endregion

            //region Top Bowler
            ivInfoTopBowler.setOnClickListener {
                // Replaces the earlier top-bowler info listener with a tooltip and an info event.
                showToolTip(ivInfoTopBowler, topBowler!!.graphConfig!!.helpText, 0L)
                setFireBaseCardActionEvent(topBowler?.graphConfig?.name, "info")
            }

            // Replaces the earlier top-bowler share listener and shares cardTopBowler.
            ivShareTopBowler.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                setShareView(cardTopBowler)
                shareText = topBowler!!.graphConfig!!.helpText
                shareContentType = topBowler!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }
            //endregion

            //region Overall Insights
            ivInfoOverAllInsights.setOnClickListener {
                // Replaces the earlier overall-insights info listener; reads overAllInsights,
                // which getOverAllInsightsComparison fills.
                showToolTip(ivInfoOverAllInsights, overAllInsights!!.graphConfig!!.helpText, 0L)
                setFireBaseCardActionEvent(overAllInsights?.graphConfig?.name, "info")
            }

            // Replaces the earlier overall-insights share listener and shares cardOverAllInsights
            // with its help text.
            ivShareOverAllInsights.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                setShareView(cardOverAllInsights)
                shareText = overAllInsights!!.graphConfig!!.helpText
                shareContentType = overAllInsights!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }
            //endregion
        }
    }


    /**
     * Shows the current-form help text under its info icon and logs an info action; lastMatches
     * must already be loaded.
     */
    fun onInfoCurrentFormClick(binding: FragmentTeamCompareBinding, view: View) {
        showToolTip(
            binding.ivInfoCurrentForm,
            this@CompareTeamFragment.lastMatches!!.graphConfig!!.helpText,
            0L
        )
        setFireBaseCardActionEvent(
            this@CompareTeamFragment.lastMatches?.graphConfig?.name,
            "info"
        )
    }

    /**
     * Share sequence used by every card: reset the flag, hide the icons, choose the card, assign
     * text and name, append the link, then share. The text must be assigned before addDeepLink
     * appends to it, and the name before addDeepLink logs it.
     */
    fun onCurrentFormShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardCurrentForm)
        shareText = this@CompareTeamFragment.lastMatches!!.graphConfig!!.helpText
        shareContentType = this@CompareTeamFragment.lastMatches!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    /**
     * Shows the toss help text under its icon and logs an info action; tossComparision must be
     * loaded.
     */
    fun onInfoTossClick(binding: FragmentTeamCompareBinding, view: View) {
        showToolTip(
            binding.ivInfoToss,
            this@CompareTeamFragment.tossComparision!!.graphConfig!!.helpText,
            0L
        )
        setFireBaseCardActionEvent(
            this@CompareTeamFragment.tossComparision?.graphConfig?.name,
            "info"
        )
    }

    /**
     * Shares cardToss with the toss help text and deep link, using the same order as the other
     * share handlers.
     */
    fun onTossShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardToss)
        shareText = this@CompareTeamFragment.tossComparision!!.graphConfig!!.helpText
        shareContentType = this@CompareTeamFragment.tossComparision!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    /**
     * Shows the average-runs-scored help text and logs an info action.
     */
    fun onInfoAvgRunScoredClick(binding: FragmentTeamCompareBinding, view: View) {
        showToolTip(
            binding.ivInfoAvgRunScored,
            this@CompareTeamFragment.averageRunsScored!!.graphConfig!!.helpText,
            0L
        )
        setFireBaseCardActionEvent(
            this@CompareTeamFragment.averageRunsScored?.graphConfig?.name,
            "info"
        )
    }

    /**
     * Shares the average-runs-scored card with its help text and deep link.
     */
    fun onAvgRunScoredShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardAvgRunScored)
        shareText = averageRunsScored!!.graphConfig!!.helpText
        shareContentType = averageRunsScored!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    /**
     * Toggles team A on the average-runs-scored chart by its underline state while keeping team B
     * drawn; setAvgRunsData sets the underline again to match what it draws.
     */
    fun onAvgRunScoredTeamAClick(binding: FragmentTeamCompareBinding, view: View) {
        setAvgRunsData(
            binding.chartAvgRunScored,
            binding.tvAvgRunScoredTeamAName,
            binding.tvAvgRunScoredTeamBName,
            binding.ivArrowAvgRunScored,
            averageRunsScored!!,
            binding.tvAvgRunScoredTeamAName.paintFlags == 0,
            true,
            R.string.avg_runs_marker
        )
    }

    /**
     * Toggles team B on the average-runs-scored chart, keeping team A drawn.
     */
    fun onAvgRunScoredTeamBClick(binding: FragmentTeamCompareBinding, view: View) {
        setAvgRunsData(
            binding.chartAvgRunScored,
            binding.tvAvgRunScoredTeamAName,
            binding.tvAvgRunScoredTeamBName,
            binding.ivArrowAvgRunScored,
            averageRunsScored!!,
            true,
            binding.tvAvgRunScoredTeamBName.paintFlags == 0,
            R.string.avg_runs_marker
        )
    }

    /**
     * Shows the average-runs-given help text and logs an info action.
     */
    fun onInfoAvgRunGivenClick(binding: FragmentTeamCompareBinding, view: View) {
        showToolTip(
            binding.ivInfoAvgRunGiven,
            this@CompareTeamFragment.averageRunsGiven!!.graphConfig!!.helpText,
            0L
        )
        setFireBaseCardActionEvent(
            this@CompareTeamFragment.averageRunsGiven?.graphConfig?.name,
            "info"
        )
    }

    /**
     * Shares the average-runs-given card with its help text and deep link.
     */
    fun onAvgRunGivenShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardAvgRunGiven)
        shareText = averageRunsGiven!!.graphConfig!!.helpText
        shareContentType = averageRunsGiven!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    /**
     * Toggles team A on the average-runs-given chart by its underline state while keeping team B
     * drawn.
     */
    fun onAvgRunGivenTeamAClick(binding: FragmentTeamCompareBinding, view: View) {
        setAvgRunsData(
            binding.chartAvgRunGiven,
            binding.tvAvgRunGivenTeamAName,
            binding.tvAvgRunGivenTeamBName,
            binding.ivArrowAvgRunGiven,
            averageRunsGiven!!,
            binding.tvAvgRunGivenTeamAName.paintFlags == 0,
            true,
            R.string.avg_runs_marker
        )
    }

    /**
     * Toggles team B on the average-runs-given chart, keeping team A drawn.
     */
    fun onAvgRunGivenTeamBClick(binding: FragmentTeamCompareBinding, view: View) {
        setAvgRunsData(
            binding.chartAvgRunGiven,
            binding.tvAvgRunGivenTeamAName,
            binding.tvAvgRunGivenTeamBName,
            binding.ivArrowAvgRunGiven,
            averageRunsGiven!!,
            true,
            binding.tvAvgRunGivenTeamBName.paintFlags == 0,
            R.string.avg_runs_marker
        )
    }

    /**
     * Shows the runs-scored help text and logs an info action; teamTypesOfRunsScored must be
     * loaded.
     */
    fun onInfoTypesOfRunsScoredClick(binding: FragmentTeamCompareBinding, view: View) {
        showToolTip(
            binding.ivInfoTypesOfRunsScored,
            this@CompareTeamFragment.teamTypesOfRunsScored!!.graphConfig!!.helpText,
            0L
        )
        setFireBaseCardActionEvent(
            this@CompareTeamFragment.teamTypesOfRunsScored?.graphConfig?.name,
            "info"
        )
    }

    /**
     * Shares the runs-scored card with its help text and deep link.
     */
    fun onTypesOfRunsScoredShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        setShareViewVisibility(false)
        setShareView(binding.cardTypesOfRunsScored)
        shareText = teamTypesOfRunsScored!!.graphConfig!!.helpText
        shareContentType = teamTypesOfRunsScored!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    /**
     * Opens the same filter dialog as the runs-given card but with the runs-scored key and index,
     * and logs a filter action for the runs-scored card.
     */
    fun onTypesOfRunsScoredFilterClick(view: View) {
        setTypeOfWicketFilterTypes()
        val df = FilterDialogFragmentKt.newInstance()
        // Style 1 is DialogFragment.STYLE_NO_TITLE, with the default theme
        df.setStyle(1, 0)
        val args1 = Bundle()

        args1.putString("dialog_title", getString(R.string.type_of_runs))
        args1.putString("filterType", FILTER_TYPES_OF_RUNS_SCORED)
        @Suppress("UNCHECKED_CAST")
        args1.putParcelableArrayList("filter_data", typesOfWicketsFilterTypes as ArrayList<out Parcelable>)
        args1.putInt("selectedFilter", selectedFilterTypesOfRunsScored!!)

        df.arguments = args1
        df.isCancelable = true
        df.show(childFragmentManager, "fragment_alert")
        setFireBaseCardActionEvent(
            this@CompareTeamFragment.teamTypesOfRunsScored?.graphConfig?.name,
            "filter"
        )
    }

    /**
     * Tints the filter icon white when the index is 0, the all choice, and orange for any other
     * value, including null, since null is not equal to 0.
     */
    private fun checkIsFilterApplied(view: SquaredImageView, integer: Int?) {
        if (integer == 0) {
            view.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), PorterDuff.Mode.SRC_IN)
        } else {
            view.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Composes the share image: the app logo on top, a strip with both team names, the drawn card,
     * and a footer with the website text. It returns null when sharing with an image is not
     * allowed, and also when drawing fails, after putting the icons back.
     */
    private fun getShareBitmap(): Bitmap? {
        var b: Bitmap? = null

        if (isAllowToShareInsightsWithImage()) {
            try {
                // The card is drawn at its current on-screen size, so its icons must already be
                // hidden before this runs.
                val bitmap = Bitmap.createBitmap(shareView!!.width, shareView!!.height, Bitmap.Config.ARGB_8888)
                val canWatermark = Canvas(bitmap)
                val chLogoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                shareView!!.draw(canWatermark)

                // Footer strip 80 px high and as wide as the card; the website text is drawn at
                // baseline 30.
                val watermarkBitmap = Bitmap.createBitmap(canWatermark.width, 80, Bitmap.Config.ARGB_8888)
                val canWatermark1 = Canvas(watermarkBitmap)
                val paintText = getPaint(requireActivity(), R.color.white, 40f, R.font.secondary_regular_400)
                canWatermark1.drawText(getString(R.string.website_link), (canWatermark1.width / 2).toFloat(), 30.toFloat(), paintText)


                // Team-name strip 120 px high on a grayscale80 background; its text size follows
                // the current-form title, or 10 when the binding is gone.
                val watermarkTeamName = Bitmap.createBitmap(canWatermark.width, 120, Bitmap.Config.ARGB_8888)
                val canWatermark2 = Canvas(watermarkTeamName)
                canWatermark2.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                val textSize = binding?.tvCurrentForm?.textSize ?: 10f
                val paintTeamName = getPaint(requireActivity(), R.color.white, textSize, R.font.secondary_medium_500)
                canWatermark2.drawText("${teamA!!.name} vs ${teamB!!.name}", (canWatermark1.width / 2).toFloat(), 70.toFloat(), paintTeamName)

                // Total height is the 120 px strip, the card, the logo and the 80 px footer; with
                // a 100 px logo and an 800 px card that is 1100 px.
                b = Bitmap.createBitmap(bitmap.width, watermarkTeamName.height + bitmap.height + chLogoBitmap.height + watermarkBitmap.height, Bitmap.Config.ARGB_8888)
                val canWatermark11 = Canvas(b)

                canWatermark11.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))

                // Offsets for the same example: logo at y 10, name strip at 125, card at 230,
                // footer at 1045.
                canWatermark11.drawBitmap(chLogoBitmap, (bitmap.width / 2 - chLogoBitmap.width / 2).toFloat(), 10.toFloat(), null)
                canWatermark11.drawBitmap(watermarkTeamName, 0f, (chLogoBitmap.height + 25).toFloat(), null)
                canWatermark11.drawBitmap(bitmap, 0.toFloat(), (watermarkTeamName.height + chLogoBitmap.height + 10).toFloat(), null)
                canWatermark11.drawBitmap(watermarkBitmap, 0.toFloat(), (watermarkTeamName.height + chLogoBitmap.height + bitmap.height + 25).toFloat(), null)

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
                return null
            }
        }

        return b
    }

    /**
     * Styles a bar chart for tap-to-highlight only, with scaling, pinch and double-tap zoom off, a
     * single left axis and no legend, and hides it until a response handler makes it visible.
     */
    private fun initBarChart(chart: BarChart?) {
        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)

        chart.setScaleEnabled(false)
        chart.isDoubleTapToZoomEnabled = false

        chart.isHighlightFullBarEnabled = true
        chart.setDrawMarkers(true)
        chart.isHighlightPerTapEnabled = true
        chart.isTouchEnabled = true

        var xAxis = chart.xAxis
        setXAxisProperty(xAxis)
        var leftAxis = chart.axisLeft
        setYAxisProperty(leftAxis)
        chart.axisRight.isEnabled = false


        val l = chart.legend
        l.isEnabled = false

        chart.extraBottomOffset = 5f

        // The chart starts with tag 1 and invisible; the response handlers set it visible once
        // they have data.
        chart.tag = 1
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)

    }

    /**
     * Hides the insight area until setData(team) shows it, copies the sample flag, and prepares
     * the Gson instance and typeface needed before the charts are styled.
     */
    private fun initControls() {
        binding?.lnrInsightData?.visibility = View.GONE
        // isSample stays false unless the host intent carries the extra set to true.
        if (requireActivity().intent.hasExtra("isSample")) {
            if (requireActivity().intent.extras!!.getBoolean("isSample", false)) {
                isSample = requireActivity().intent.extras!!.getBoolean("isSample", false)

            }
        }
        gson = Gson()
        tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
    }

    /**
     * Handlers written as companion functions that take the fragment as an argument; being inside
     * the class, they can reach its private fields and methods.
     */
    companion object {

        /**
         * Highest-partnership tooltip with its help text, followed by an info event.
         */
        fun onHighestPartnershipInfoClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View
        ) {
            fragment.showToolTip(binding.ivInfoHighestPartnership, fragment.highestPartnership!!.graphConfig!!.helpText, 0)
            fragment.setFireBaseCardActionEvent(fragment.highestPartnership?.graphConfig?.name, "info")
        }

        /**
         * Highest-partnership share, following the same order as the instance share handlers.
         */
        fun onHighestPartnershipShareClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View
        ) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardHighestPartnership
            fragment.shareText = fragment.highestPartnership!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.highestPartnership!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()

        }

        /**
         * Face-off tooltip with its help text, followed by an info event.
         */
        fun onFaceOffInfoClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View
        ) {
            fragment.showToolTip(binding.ivInfoFaceOff, fragment.faceOff!!.graphConfig!!.helpText, 0)
            fragment.setFireBaseCardActionEvent(fragment.faceOff?.graphConfig?.name, "info")
        }

        /**
         * Shares cardFaceOff with the face-off help text and deep link.
         */
        fun onFaceOffShareClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View
        ) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardFaceOff
            fragment.shareText = fragment.faceOff!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.faceOff!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()

        }

        /**
         * Casts the host to TeamInsightsActivity, so this handler assumes that host;
         * onSelectTeamClick checks the type before making the same call.
         */
        fun onLockedPrivilegeRequested(
            fragment: CompareTeamFragment,
            view: View
        ) {
            (fragment.activity as TeamInsightsActivity).onLockedPrivilegeClick()
        }

        /**
         * Pro users open SelectPlayerActivity in team-selection compare mode, with team A's id
         * when known, and the result comes back to onActivityResult through REQ_SEARCH_TEAM. Other
         * users get the locked-privilege prompt, but only when the host is a TeamInsightsActivity.
         */
        fun onSelectTeamClick(
            fragment: CompareTeamFragment,
            view: View
        ) {
            if (isProUser()) {
                val intent = Intent(fragment.activity, SelectPlayerActivity::class.java)
                if (fragment.teamA != null) intent.putExtra("teamId", fragment.teamA!!.pk_teamID)
                intent.putExtra("isSelectTeam", true)
                intent.putExtra("isSample", fragment.isSample)
                intent.putExtra("isComapre", true)
                fragment.startActivityForResult(intent, fragment.REQ_SEARCH_TEAM)
            } else {
                if (fragment.activity is TeamInsightsActivity) {
                    (fragment.activity as TeamInsightsActivity).onLockedPrivilegeClick()

                }
            }
        }

        /**
         * Fetches each card whose container isViewVisible accepts. That check needs tag 1 and the
         * whole container on screen, and it sets the tag to 0, so a card is fetched once per
         * setData(team) however often this runs; the face-off card is not in this list because
         * setData(team) fetches it directly.
         */
        fun loadVisibleInsights(
            binding: FragmentTeamCompareBinding,
            fragment: CompareTeamFragment
        ) {
            val visibleHitRect = Rect()
            binding.nestedScrollView.getHitRect(visibleHitRect)

            // The stats request also shows a blocking progress dialog until its response arrives.
            if (fragment.isViewVisible(binding.lnrStats))
                fragment.getTeamStatsComparison()

            if (fragment.isViewVisible(binding.lnrCurrentForm))
                fragment.getTeamCurrentFormComparison()

            if (fragment.isViewVisible(binding.lnrToss))
                fragment.getTossComparison()

            if (fragment.isViewVisible(binding.lnrAvgRunScored))
                fragment.getAvgRunsScoredComparison()

            if (fragment.isViewVisible(binding.lnrAvgRunsGiven))
                fragment.getAvgRunsGivenComparison()

            if (fragment.isViewVisible(binding.lnrTypesOfRunsScored))
                fragment.getTypesOfRunsScoredComparison()

            if (fragment.isViewVisible(binding.lnrTypesOfRunsGiven))
                fragment.getTypesOfRunsGivenComparison()

            if (fragment.isViewVisible(binding.lnrExtras))
                fragment.getTeamExtrasComparison()

            if (fragment.isViewVisible(binding.lnrTopBatsman))
                fragment.getTeamTopBatsmanComparison()

            if (fragment.isViewVisible(binding.lnrTopBowler))
                fragment.getTeamTopBowlerComparison()

            if (fragment.isViewVisible(binding.lnrOverAllInsights))
                fragment.getOverAllInsightsComparison()

            if (fragment.isViewVisible(binding.lnrHighestPartnership))
                fragment.getHighestPartnershipComparison()

        }

        /**
         * Acts only when scrolling stops: the first card title found on screen, in the fixed order
         * below, gets a delayed card-view log, which replaces any log still pending.
         */
        fun onNestedScrollStopped(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            isStarted: Boolean
        ) {
            if (!isStarted) {
                Logger.d("event----  stop scrolling")
                if (fragment.isVisible(binding.tvFaceOff)) {
                    fragment.insightsCardLoadEvent(binding.tvFaceOff)
                } else if (fragment.isVisible(binding.tvStats)) {
                    fragment.insightsCardLoadEvent(binding.tvStats)
                } else if (fragment.isVisible(binding.tvCurrentForm)) {
                    fragment.insightsCardLoadEvent(binding.tvCurrentForm)
                } else if (fragment.isVisible(binding.tvToss)) {
                    fragment.insightsCardLoadEvent(binding.tvToss)
                } else if (fragment.isVisible(binding.tvAvgRunScored)) {
                    fragment.insightsCardLoadEvent(binding.tvAvgRunScored)
                } else if (fragment.isVisible(binding.tvAvgRunGiven)) {
                    fragment.insightsCardLoadEvent(binding.tvAvgRunGiven)
                } else if (fragment.isVisible(binding.tvTypesOfRunsScored)) {
                    fragment.insightsCardLoadEvent(binding.tvTypesOfRunsScored)
                } else if (fragment.isVisible(binding.tvTypesOfRunsGiven)) {
                    fragment.insightsCardLoadEvent(binding.tvTypesOfRunsGiven)
                } else if (fragment.isVisible(binding.tvExtras)) {
                    fragment.insightsCardLoadEvent(binding.tvExtras)
                } else if (fragment.isVisible(binding.tvTopBatsman)) {
                    fragment.insightsCardLoadEvent(binding.tvTopBatsman)
                } else if (fragment.isVisible(binding.tvTopBowler)) {
                    fragment.insightsCardLoadEvent(binding.tvTopBowler)
                } else if (fragment.isVisible(binding.tvHighestPartnership)) {
                    fragment.insightsCardLoadEvent(binding.tvHighestPartnership)
                } else if (fragment.isVisible(binding.tvOverAllInsights)) {
                    fragment.insightsCardLoadEvent(binding.tvOverAllInsights)
                }
            }
        }

        /**
         * Stats tooltip with its help text, followed by an info event.
         */
        fun onStatsInfoClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View
        ) {
            fragment.showToolTip(binding.ivInfoStats, fragment.statsComparision!!.graphConfig!!.helpText, 0)
            fragment.setFireBaseCardActionEvent(fragment.statsComparision?.graphConfig?.name, "info")

        }
    }

    /**
     * Styles the extras pie: a full disc with no hole, no rotation, values drawn as percentages,
     * and no slice labels. The chart's own legend is turned off; setCustomLegend draws a table
     * from that legend's colours and labels instead.
     */
    private fun initPieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false
        chart.isDrawHoleEnabled = false
        chart.rotationAngle = 0f
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true
        // With percent values on, each slice shows its share of the total: extras of 6, 3 and 1
        // show as 60, 30 and 10.
        chart.setUsePercentValues(true)
        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.textColor = resources.getColor(R.color.white)
        l.typeface = tfRegular
        l.textSize = 14f
        l.setDrawInside(false)
        l.isEnabled = false
        chart.setEntryLabelColor(resources.getColor(R.color.grayscale80))
        chart.setEntryLabelTypeface(tfRegular)
        chart.setEntryLabelTextSize(12f)
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.tag = 1
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
    }

    /**
     * For firebase log cardName, if view is still visible after 5 sec that time log event
     */
    private fun insightsCardLoadEvent(view: TextView) {
        // Waits 5000 ms, then logs the card title only if the fragment is still added and the view
        // still intersects the screen. Clearing the queue first means that a card scrolled past
        // within those 5 seconds is never logged.
        try {
            if (handler == null)
                handler = Handler(Looper.getMainLooper())
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                if (isAdded) {
                    if (isVisible(view)) {
                        try {
                            FirebaseHelper.getInstance(activity)
                                .logEvent(
                                    "team_insights_compare_card_view",
                                    "cardName",
                                    view.text.toString(),
                                    "teamId",
                                    teamId
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * To check view visibility
     */
    private fun isViewVisible(view: View?): Boolean {
        // Fragment version of the visibility check used for lazy loading; unlike isVisible, it
        // needs the whole height on screen and it consumes the tag.
        val rect = Rect()
        if (view != null) {
            binding?.nestedScrollView?.getHitRect(rect)
            // getLocalVisibleRect overwrites the rectangle filled by getHitRect. For a 600 px view
            // with only 400 px showing the check fails and the tag stays 1; once all 600 px show
            // it passes.
            if (view.getLocalVisibleRect(rect) && view.tag != null && view.tag as Int == 1 && rect.height() >= view.height) {
                // Setting the tag to 0 makes later checks fail, so loadVisibleInsights fetches
                // this card only once until setData(team) sets the tag back to 1.
                view.tag = 0
                return true
            }
        }
        return false
    }

    /**
     * Draws two bar groups per x slot, team A then team B, named after the teams. groupBars
     * repositions the entries from fromX, so the x values callers give only fix their order. When
     * both lists are empty the chart is only cleared and the maximize icon is left as it was.
     */
    private fun setBarChartData(
        barChart: BarChart?,
        ivMaximize: SquaredImageView?,
        barSet1: ArrayList<BarEntry>,
        barSet2: ArrayList<BarEntry>,
        colorList: List<String>?,
        fromX: Float,
        xAxisMinVisibleRange: Float,
        xAxisMaxVisibleRange: Float
    ) {

        barChart!!.clear()
        val yVals1 = barSet1

        barChart.xAxis.setCenterAxisLabels(true)

        if (yVals1.size > 0 || barSet2.size > 0) {
            val set1 = BarDataSet(yVals1, teamA!!.name)
            val set2 = BarDataSet(barSet2, teamB!!.name)
            set1.setDrawIcons(true)
            set2.setDrawIcons(true)
            set1.setDrawValues(false)
            set2.setDrawValues(false)

            val data = BarData()
            data.barWidth = 0.4f

            // colorList must hold at least two entries when it is not empty: the first colours
            // team A and the second team B.
            if (!colorList.isNullOrEmpty()) {
                set1.color = Color.parseColor(colorList[0])
                set2.color = Color.parseColor(colorList[1])
            }

            data.addDataSet(set1)
            data.addDataSet(set2)
            barChart.data = data

            barChart.barData.barWidth = 0.4f
            barChart.xAxis?.axisMinimum = fromX
            if (data.dataSetCount > 1) {
                // Group width is (0.4 + 0.03) × 2 + 0.14 = 1.0, so the axis runs from fromX to
                // fromX plus the longer list's size; six slots from 0 end at 6.
                barChart.xAxis?.axisMaximum =
                    (barChart.barData.getGroupWidth(
                        0.14f,
                        0.03f
                    ) * (if (yVals1.size > barSet2.size) yVals1.size else barSet2.size) + fromX)
                val groupSpace = 0.14f
                val barSpace = 0.03f
                barChart.groupBars(fromX, groupSpace, barSpace)
            }

            // Callers pass 6 for both limits, so exactly six groups are visible and longer data
            // scrolls sideways.
            if (xAxisMaxVisibleRange > 0f) {
                barChart.setVisibleXRangeMaximum(xAxisMaxVisibleRange)
            }

            if (xAxisMinVisibleRange > 0f) {
                barChart.setVisibleXRangeMinimum(xAxisMinVisibleRange)
            }

            barChart.invalidate()
            // Returns the viewport to the start after new data, then animates both axes over 1500
            // ms.
            barChart.moveViewToX(0f)
            barChart.animateXY(1500, 1500)

            // The maximize icon appears only when either team has more than six bars, which is
            // more than the visible range holds.
            ivMaximize!!.visibility = if (yVals1.size <= 6 && barSet2.size <= 6) View.GONE else View.VISIBLE
        }
    }


    private fun setFireBaseCardActionEvent(cardName: String? = null, actionType: String? = null) {
        // Logs a card action with the card name, the team id and the action type; any exception is
        // printed and ignored.
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "team_compare_card_action", "cardName", cardName, "teamId", teamId, "actionType", actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This method use to set no chart massage
     */
    private fun setNoChartMassage(chart: Chart<*>) {
        // Styles the chart's info paint, used for its no-data text, at 16 dp converted to pixels:
        // 48 px on a density-3 screen.
        val p = chart.getPaint(Chart.PAINT_INFO)
        val size = 16f
        val scaledSizeInPixels = dipToPixels(size)
        p.textSize = scaledSizeInPixels
        p.color = requireContext().resources.getColor(R.color.grayscale40)
        p.typeface = tfRegular
    }

    /*****
     *  @param pieChart :   Pass the value for pie chart
     */
    private fun setPieChartDataSet(pieChart: PieChart?, yVal: ArrayList<PieEntry>?, tableLayoutChartLegend: TableLayout?) {

        // Clears old data, then builds one dataset with the app's chart colours and whole-number
        // percentage labels. An empty list leaves the chart cleared and removes and hides the
        // legend table; a null list is not accepted because of the !!.
        if (!pieChart!!.isEmpty)
            pieChart.clear()

        if (yVal!!.size > 0) {
            val colors: MutableList<Int> = ArrayList()

            val dataSet = PieDataSet(yVal, "")

            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            for (c in ColorUtils.getChartColor(requireActivity())) {
                colors.add(c)
            }

            dataSet.setColors(colors)

            val data = PieData(dataSet)

            // The pattern shows whole numbers with grouping separators, so 33.4 shows as 33.
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.grayscale80))
            data.setValueTypeface(tfRegular)


            pieChart.data = data

            // undo all highlights
            pieChart.highlightValues(null)

            pieChart.invalidate()
            pieChart.animateXY(1500, 1500)
            setCustomLegend(tableLayoutChartLegend, pieChart)
        } else {
            // Removing the rows as well as hiding the table prevents stale legend rows from
            // showing when data returns later.
            tableLayoutChartLegend!!.removeAllViews()
           tableLayoutChartLegend.visibility = View.GONE
        }

    }

    /**
     * use to show and hide share view specially with all parent view
     * Which are share, info, filter image view
     */
    private fun setShareViewVisibility(isVisible: Boolean) {
        // Sets every info, share and filter icon on every card to the same state. GONE icons are
        // not drawn into the share capture, and true shows all of them, whatever visibility the
        // load handlers had given each one.
        binding?.apply {
            ivInfoStats.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareStats.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoCurrentForm.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareCurrentForm.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoToss.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareToss.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoAvgRunScored.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareAvgRunScored.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoAvgRunGiven.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareAvgRunGiven.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoTypesOfRunsScored.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareTypesOfRunsScored.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivFilterTypesOfRunsScored.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoTypesOfRunsGiven.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareTypesOfRunsGiven.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivFilterTypesOfRunsGiven.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoExtras.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareExtras.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoTopBatsman.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareTopBatsman.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoTopBowler.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareTopBowler.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoOverAllInsights.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareOverAllInsights.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoHighestPartnership.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareHighestPartnership.visibility = if (isVisible) View.VISIBLE else View.GONE

            ivInfoFaceOff.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareFaceOff.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

    }


    private fun setStatements(
        faceOffIvm: List<TitleValueModel>?,
        rvFaceOff: RecyclerView?,
        includeFaceOffBinding: RawDividerInsightsBinding,
        lastInningCount: Int
    ) {
        // Two-column grid whose span per row comes from each item's getSpanSize; a null or empty
        // list hides both the list and its divider.
        rvFaceOff!!.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvFaceOff.isNestedScrollingEnabled = false
        if (!faceOffIvm.isNullOrEmpty()) {
            val adapter = StatementAdapter(requireActivity(), faceOffIvm)
            // Every caller shown here passes 0 as the last-inning count.
            adapter.setLastInningCount(lastInningCount)
            adapter.setSpanSizeLookup { _, position ->
                faceOffIvm[position].getSpanSize()
            }

            rvFaceOff.adapter = adapter
            includeFaceOffBinding.root.visibility = View.VISIBLE
            rvFaceOff.visibility = View.VISIBLE
        } else {
            includeFaceOffBinding.root.visibility = View.GONE
            rvFaceOff.visibility = View.GONE
        }
    }

    private fun setXAxisProperty(xAxis: XAxis) {
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        // Granularity 1 keeps labels on whole x steps, matching the one-slot-per-unit grouping in
        // setBarChartData.
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.grayscale40)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)


    }


    private fun setYAxisProperty(yAxis: YAxis) {
        yAxis.typeface = tfRegular
        // Eight labels, not forced, starting at 0 with 15 percent headroom above the tallest bar.
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.spaceTop = 15f
        yAxis.gridColor = requireContext().resources.getColor(R.color.grayscale80)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = requireContext().resources.getColor(R.color.grayscale40)
        yAxis.axisMinimum = 0f
        yAxis.granularity = 1f
        yAxis.axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
        yAxis.setDrawAxisLine(true)
    }

    private fun shareBitmap() {
        // Builds the bitmap and passes it with the text and card name to the share sheet, then
        // shows the icons again whether sharing succeeded or threw.
        try {
            activity?.let {
                it.shareContent(
                    getShareBitmap(),
                    shareSource = ShareSheetSource.TEAM_INSIGHTS,
                    fileType = "image/*",
                    text = shareText,
                    title = "Team Compare Insights",
                    appendImage = true,
                    shareContentType = this@CompareTeamFragment.shareContentType
                )
            }
            setShareViewVisibility(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    private fun shareView() {
        // Every share path goes through here, so any step added before the share sheet applies to
        // all cards.
        shareBitmap()
    }

    fun dipToPixels(dipValue: Float): Float {
        // Converts using the device density: 16 dp at density 2.625 gives 42 px.
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    // Filter index: 0 = all, 1 = left-handed, 2 = right-handed batters
    fun filterTypesOfRunsGiven() {
        // Any index outside 0 to 2 falls back to the all breakdown.
        when (selectedFilterTypesOfRunsGiven) {
            0 -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all
            }
            1 -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.lhb
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.lhb
            }
            2 -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.rhb
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.rhb
            }
            else -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all
            }
        }
        // Needs the filter list built by setTypeOfWicketFilterTypes, which opening the filter
        // dialog does.
        typesOfRunsBatsmanType = (typesOfWicketsFilterTypes!!.get(selectedFilterTypesOfRunsGiven!!) as FilterModel).name

        // Redraws with both teams shown, which underlines both labels again and undoes any earlier
        // team toggle.
        setTypesOfRunsData(
            binding?.chartTypesOfRunsGiven,
            binding?.tvTypesOfRunsGivenTeamAName,
            binding?.tvTypesOfRunsGivenTeamBName,
            typesOfRunsGivenAllTeamA, typesOfRunsGivenAllTeamB,
            true,
            true,
            teamTypesOfRunsGiven!!.graphConfig
        )
    }

    fun filterTypesOfRunsScored() {
        // Same selection as filterTypesOfRunsGiven, applied to the runs-scored breakdowns and
        // chart.
        when (selectedFilterTypesOfRunsScored) {
            0 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
            }
            1 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.lhb
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.lhb
            }
            2 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.rhb
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.rhb
            }
            else -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
            }
        }

        typesOfRunsBatsmanType = (typesOfWicketsFilterTypes!!.get(selectedFilterTypesOfRunsScored!!) as FilterModel).name

        setTypesOfRunsData(
            binding?.chartTypesOfRunsScored,
            binding?.tvTypesOfRunsScoredTeamAName,
            binding?.tvTypesOfRunsScoredTeamBName, typesOfRunsScoredAllTeamA,
            typesOfRunsScoredAllTeamB,
            true,
            true,
            teamTypesOfRunsScored!!.graphConfig
        )
    }

    //getAvgRunsGivenComparison
    fun getAvgRunsGivenComparison() {
        // Enqueued under the same name that onStop cancels. Nothing happens when the fragment is
        // no longer added; an error hides the card; an answer without graphData clears the chart
        // and hides the card.
        ApiCallManager.enqueue(
            "getAvgRunsGivenComparison",
            NorviRex.apiClient.getTeamAverageRunsGivenComparison(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                teamA!!.pk_teamID,
                teamB!!.pk_teamID
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(response: ErrorResponse?, response1: BaseResponse?) {
                    if (isAdded) {
                        if (response == null) {
                            gson = Gson()
                            Logger.d("getAvgRunsGivenComparison ${response1!!.data}")
                            averageRunsGiven = (response1.data as JsonObject).let {
                                gson!!.fromJson(
                                    it.toString(),
                                    AverageRunsModel::class.java
                                )
                            }

                            // The container is made visible first so the card inside can show or
                            // hide on its own.
                            binding?.run {
                                binding?.lnrAvgRunsGiven!!.visibility = View.VISIBLE
                                when {
                                    averageRunsGiven!!.graphData != null -> {
                                        chartAvgRunGiven.visibility = View.VISIBLE
                                        // Both teams start drawn, which underlines both labels;
                                        // the team toggles read that underline state.
                                        setAvgRunsData(
                                            chartAvgRunGiven,
                                            tvAvgRunGivenTeamAName,
                                            tvAvgRunGivenTeamBName,
                                            ivArrowAvgRunGiven,
                                            averageRunsGiven!!,
                                            true,
                                            true,
                                            R.string.avg_runs_marker
                                        )
                                        tvAvgRunGiven.text = averageRunsGiven!!.graphConfig!!.name
                                        tvAvgRunGivenXaxis.text =
                                            averageRunsGiven!!.graphConfig!!.xAxisText
                                        tvAvgRunGivenYAxis.text =
                                            averageRunsGiven!!.graphConfig!!.yAxisText

                                        tvAvgRunGivenXaxis.visibility = View.VISIBLE
                                        tvAvgRunGivenYAxis.visibility = View.VISIBLE
                                        ivShareAvgRunGiven.visibility = View.VISIBLE

                                        setTeamLegend(
                                            tvAvgRunGivenTeamAName,
                                            tvAvgRunGivenTeamBName,
                                            ivAvgRunGivenLegendTeamA,
                                            ivAvgRunGivenLegendTeamB,
                                            averageRunsGiven!!.graphConfig!!
                                        )

                                        tvAvgRunGivenTeamAName.paintFlags =
                                            Paint.UNDERLINE_TEXT_FLAG
                                        tvAvgRunGivenTeamBName.paintFlags =
                                            Paint.UNDERLINE_TEXT_FLAG

                                        cardAvgRunGiven.visibility = View.VISIBLE
                                    }
                                    else -> {
                                        // Clearing the chart and hiding the axis titles keeps an
                                        // earlier pair's chart from showing after a new team B is
                                        // picked.
                                        chartAvgRunGiven.clear()
                                        tvAvgRunGivenXaxis.visibility = View.GONE
                                        tvAvgRunGivenYAxis.visibility = View.GONE
                                        ivShareAvgRunGiven.visibility = View.INVISIBLE
                                        cardAvgRunGiven.visibility = View.GONE
                                    }
                                }
                            }
                        } else {
                            Logger.d("getAvgRunsGivenComparison err $response")
                            binding?.cardAvgRunGiven!!.visibility = View.GONE
                        }
                    }
                }
            })
    }

    /**
     * Same flow as the runs-given request, for the runs-scored card, with early returns instead of
     * nested checks.
     */
    fun getAvgRunsScoredComparison() {
        ApiCallManager.enqueue("getAvgRunsScoredComparison", NorviRex.apiClient.getTeamAverageRunsScoredComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(ex: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return
                if (ex != null) {
                    Logger.d("getAvgRunsScoredComparison err $ex")
                    binding?.cardAvgRunScored!!.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.d("getAvgRunsScoredComparison ${response!!.data}")
                // The response data is expected to be a JSON object
                response.data as JsonObject
                averageRunsScored = gson!!.fromJson(response.data.toString(), AverageRunsModel::class.java)
                binding?.let {
                    it.lnrAvgRunScored.visibility = View.VISIBLE
                    // Without graphData the card is hidden after the chart is cleared and the
                    // share icon made invisible.
                    if (averageRunsScored!!.graphData != null) {
                        it.chartAvgRunScored.visibility = View.VISIBLE
                        setAvgRunsData(it.chartAvgRunScored, it.tvAvgRunScoredTeamAName, it.tvAvgRunScoredTeamBName, it.ivArrowAvgRunScored, averageRunsScored!!, true, true, R.string.avg_runs_marker)

                        it.tvAvgRunScored.text = averageRunsScored!!.graphConfig!!.name
                        it.tvAvgRunScoredXaxis.text = averageRunsScored!!.graphConfig!!.xAxisText
                        it.tvAvgRunScoredYAxis.text = averageRunsScored!!.graphConfig!!.yAxisText
                        it.tvAvgRunScoredXaxis.visibility = View.VISIBLE
                        it.tvAvgRunScoredYAxis.visibility = View.VISIBLE
                        it.ivShareAvgRunScored.visibility = View.VISIBLE

                        // set legend
                        setTeamLegend(it.tvAvgRunScoredTeamAName, it.tvAvgRunScoredTeamBName, it.ivAvgRunScoredLegendTeamA, it.ivAvgRunScoredLegendTeamB, averageRunsScored!!.graphConfig!!)

                        it.tvAvgRunScoredTeamAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        it.tvAvgRunScoredTeamBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG

                        it.cardAvgRunScored.visibility = View.VISIBLE
                    } else {
                        it.chartAvgRunScored.clear()
                        it.tvAvgRunScoredXaxis.visibility = View.GONE
                        it.tvAvgRunScoredYAxis.visibility = View.GONE
                        it.ivShareAvgRunScored.visibility = View.INVISIBLE
                        it.cardAvgRunScored.visibility = View.GONE
                    }
                }
            }
        })
    }

    fun getHighestPartnershipComparison() {
        // Each team's sub-card shows only for a non-empty list, and the outer card shows when at
        // least one of them does.
        ApiCallManager.enqueue("getHighestPartnershipComparison", NorviRex.apiClient.getTeamHighestPartnershipComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(ex: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return
                if (ex != null) {
                    Logger.d("getHighestPartnershipComparison err $ex")
                    binding?.cardHighestPartnership!!.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.d("getHighestPartnershipComparison ${response!!.data}")
                // The response data is expected to be a JSON object
                response.data as JsonObject
                highestPartnership = gson!!.fromJson(response.data.toString(), HighestPartnershipModel::class.java)

                binding?.let {
                    it.lnrHighestPartnership.visibility = View.VISIBLE
                    it.tvHighestPartnership.text = highestPartnership!!.graphConfig!!.name

                    // The adapter and its list are built only when team A has partnerships;
                    // otherwise the sub-card is hidden and the old adapter stays in place.
                    if (highestPartnership!!.teamA != null && highestPartnership!!.teamA!!.isNotEmpty()) {
                        teamAHighestPartnershipAdapter = HighlightPartnershipAdapter(R.layout.raw_highlights_best_duo, highestPartnership!!.teamA!!, highestPartnership!!.graphConfig!!)
                        it.rvTeamAHighestPartnership.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        it.rvTeamAHighestPartnership.isNestedScrollingEnabled = false
                        it.rvTeamAHighestPartnership.adapter = teamAHighestPartnershipAdapter
                        it.tvHighestPartnershipTeamAName.text = teamA!!.name
                        it.cardTeamAHighestPartnership.visibility = View.VISIBLE
                    } else {
                        it.cardTeamAHighestPartnership.visibility = View.GONE
                    }

                    if (highestPartnership!!.teamB != null && highestPartnership!!.teamB!!.isNotEmpty()) {
                        teamBHighestPartnershipAdapter = HighlightPartnershipAdapter(R.layout.raw_highlights_best_duo, highestPartnership!!.teamB!!, highestPartnership!!.graphConfig!!)
                        it.rvTeamBHighestPartnership.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        it.rvTeamBHighestPartnership.isNestedScrollingEnabled = false
                        it.rvTeamBHighestPartnership.adapter = teamBHighestPartnershipAdapter

                        it.cardTeamBHighestPartnership.visibility = View.VISIBLE
                        it.tvHighestPartnershipTeamBName.text = teamB!!.name
                    } else {
                        it.cardTeamBHighestPartnership.visibility = View.GONE
                    }

                    if ((highestPartnership!!.teamA != null && highestPartnership!!.teamA!!.isNotEmpty()) || (highestPartnership!!.teamB != null && highestPartnership!!.teamB!!.isNotEmpty())) {
                        it.cardHighestPartnership.visibility = View.VISIBLE
                    } else {
                        it.cardHighestPartnership.visibility = View.GONE
                    }
                }
            }
        })
    }

    fun getOverAllInsightsComparison() {
        // Enqueued under the name onStop cancels for this card. Both team lists must be present:
        // apply is inline, so the return on a missing side leaves onApiResponse with the card
        // hidden.
        ApiCallManager.enqueue("getTeamOverAllComparison", NorviRex.apiClient.getTeamOverAllComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResp: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (errorResp != null) {
                        Logger.d("getTeamOverAllComparison err $errorResp")
                        binding?.cardOverAllInsights!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.d("getTeamOverAllComparison ${response!!.data}")
                    val json = response.data as JsonObject

                    overAllInsights = gson!!.fromJson(response.data.toString(), Statistics::class.java)

                    binding?.apply {
                        lnrOverAllInsights.visibility = View.VISIBLE

                        if (overAllInsights!!.teamA == null || overAllInsights!!.teamB == null) {
                            cardOverAllInsights!!.visibility = View.GONE
                            return
                        }

                        rvOverAllInsights!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        rvOverAllInsights!!.isNestedScrollingEnabled = false
                        overAllInsightsAdapter = StatisticsAdapter(
                            R.layout.raw_statistics, overAllInsights!!.teamA, overAllInsights!!.teamB, false)
                        rvOverAllInsights!!.adapter = overAllInsightsAdapter
                        tvOverAllInsights.text = overAllInsights!!.graphConfig!!.name
                        cardOverAllInsights!!.visibility = View.VISIBLE
                        tvOverAllInsightsTeamA.text = teamA!!.name
                        tvOverAllInsightsTeamB.text = teamB!!.name
                    }
                }
            }
        )
    }

    fun getTeamCurrentFormComparison() {
        // Fills each team's list of recent matches and statements; team rows are built with the
        // team id, or -1 when a team is null.
        ApiCallManager.enqueue("getTeamCurrentFormComparison", NorviRex.apiClient.getTeamCurrentFormComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResp: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (errorResp != null) {
                        Logger.d("getTeamCurrentFormComparison err $errorResp")
                        binding?.apply {
                            cardCurrentForm?.visibility = View.GONE
                        }
                        return
                    }

                    gson = Gson()
                    Logger.d("getTeamCurrentFormComparison ${response!!.data}")
                    val json = response.data as JsonObject

                    lastMatches = gson!!.fromJson(response.data.toString(), LastMatches::class.java)

                    binding?.apply {
                        lnrCurrentForm.visibility = View.VISIBLE

                        tvCurrentForm.text = lastMatches!!.graphConfig!!.name

                        if (lastMatches!!.teamA != null && lastMatches!!.teamA!!.isNotEmpty()) {
                            teamALastMatchesAdapter = TeamLastMatchesAdapter(teamA?.pk_teamID
                                ?: -1, lastMatches?.teamA)
                            rvTeamALastMatches.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            rvTeamALastMatches.isNestedScrollingEnabled = false
                            rvTeamALastMatches.adapter = teamALastMatchesAdapter
                            tvCurrentFormTeamAName.text = teamA!!.name
                            cardTeamACurrentForm.visibility = View.VISIBLE
                        } else {
                            cardTeamACurrentForm.visibility = View.GONE
                        }

                        if (lastMatches!!.teamB != null && lastMatches!!.teamB!!.isNotEmpty()) {
                            teamBLastMatchesAdapter = TeamLastMatchesAdapter(teamB?.pk_teamID
                                ?: -1, lastMatches?.teamB)
                            rvTeamBLastMatches.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            rvTeamBLastMatches.isNestedScrollingEnabled = false
                            rvTeamBLastMatches.adapter = teamBLastMatchesAdapter
                            cardTeamBCurrentForm.visibility = View.VISIBLE
                            tvCurrentFormTeamBName.text = teamB!!.name
                        } else {
                            cardTeamBCurrentForm.visibility = View.GONE
                        }

                        // The outer card stays visible while either team has recent matches.
                        if ((lastMatches!!.teamA != null && lastMatches!!.teamA!!.isNotEmpty()) || (lastMatches!!.teamB != null && lastMatches!!.teamB!!.isNotEmpty())) {
                            cardCurrentForm.visibility = View.VISIBLE
                        } else {
                            cardCurrentForm.visibility = View.GONE
                        }

                        // Statements are filled even when the card is hidden; setStatements hides
                        // an empty list together with its divider.
                        setStatements(lastMatches!!.statementsTeamA, rvCurrentFormTeamAStatement, rawCurrentFormTeamADivider, 0)
                        setStatements(lastMatches!!.statementsTeamB, rvCurrentFormTeamBStatement, rawCurrentFormTeamBDivider, 0)
                    }
                }
            }
        )
    }

    fun getTeamExtrasComparison() {
        // Builds one pie per team; a team without extras gets its chart cleared, its legend rows
        // removed and its total blanked.
        ApiCallManager.enqueue("getTeamExtrasComparison",
            NorviRex.apiClient.getTeamExtrasComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return
                    if (error != null) {
                        Logger.d("getTeamExtrasComparison err $error")
                        binding?.cardExtras!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.d("getTeamExtrasComparison ${baseResponse!!.data}")

                    val json = baseResponse.data as JsonObject
                    extrasGraphData = gson!!.fromJson(baseResponse.data.toString(), Extras::class.java)

                    binding?.apply {
                        lnrExtras.visibility = View.VISIBLE
                        // When team A has no extras the share icon is hidden here, and team B's
                        // branch may show it again.
                        if (extrasGraphData!!.teamA == null || extrasGraphData!!.teamA!!.isEmpty()) {
                            chartExtrasTeamA.clear()
                            chartExtrasTeamALegend.removeAllViews()
                            chartExtrasTeamALegend.visibility = View.GONE
                            ivShareExtras.visibility = View.GONE
                            lnrExtrasTeamANote.visibility = View.GONE
                            tvExtrasTeamATotalRuns.text = ""
                            cardExtrasTeamA.visibility = View.GONE
                        } else {
                            setExtraData(chartExtrasTeamA, extrasGraphData!!.teamA!!, chartExtrasTeamALegend, tvExtrasTeamATotalRuns)
                            ivShareExtras.visibility = View.VISIBLE
                            lnrExtrasTeamANote.visibility = View.VISIBLE
                            tvExtrasTeamAName.text = teamA!!.name
                            chartExtrasTeamA.visibility = View.VISIBLE
                            cardExtrasTeamA.visibility = View.VISIBLE
                        }

                        if (extrasGraphData!!.teamB == null || extrasGraphData!!.teamB!!.isEmpty()) {
                            chartExtrasTeamB.clear()
                            chartExtrasTeamBLegend.removeAllViews()
                            chartExtrasTeamBLegend.visibility = View.GONE
                            // ivShareExtras keeps the value that team A's branch gave it.
                            lnrExtrasTeamBNote.visibility = View.GONE
                            tvExtrasTeamBTotalRuns.text = ""
                            cardExtrasTeamB.visibility = View.GONE
                        } else {
                            setExtraData(chartExtrasTeamB, extrasGraphData!!.teamB!!, chartExtrasTeamBLegend, tvExtrasTeamBTotalRuns)
                            ivShareExtras.visibility = View.VISIBLE
                            lnrExtrasTeamBNote.visibility = View.VISIBLE
                            tvExtrasTeamBName.text = teamB!!.name
                            chartExtrasTeamB.visibility = View.VISIBLE
                            cardExtrasTeamB.visibility = View.VISIBLE
                        }

                        // The extras card stays visible while either team has data
                        if ((extrasGraphData!!.teamA == null || extrasGraphData!!.teamA!!.isEmpty()) && (extrasGraphData!!.teamB == null || extrasGraphData!!.teamB!!.isEmpty())) {
                            cardExtras.visibility = View.GONE
                        } else {
                            cardExtras.visibility = View.VISIBLE
                        }

                        // Statements for both teams are set regardless of which pies are shown.
                        setStatements(extrasGraphData!!.statementsTeamA, rvExtrasTeamAStatement, rawExtrasTeamADivider, 0)
                        setStatements(extrasGraphData!!.statementsTeamB, rvExtrasTeamBStatement, rawExtrasTeamBDivider, 0)
                    }
                }
            })
    }

    fun getTeamFaceOff() {
        // Called directly from setData(team), not through loadVisibleInsights. The adapter gets
        // the face-off list and team B's list, and the card-view log is scheduled as soon as the
        // card fills.
        ApiCallManager.enqueue("getTeamFaceOff",
            NorviRex.apiClient.getTeamFaceOff(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return
                    if (error != null) {
                        Logger.d("getTeamFaceOff err $error")
                        binding?.cardFaceOff!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.d("getTeamFaceOff ${baseResponse!!.data}")

                    val json = baseResponse.data as JsonObject
                    faceOff = gson!!.fromJson(baseResponse.data.toString(), Statistics::class.java)

                    binding?.apply {
                        lnrFaceOff.visibility = View.VISIBLE
                        if (faceOff != null) {
                            tvFaceOff.text = faceOff!!.graphConfig!!.name
                            cardFaceOff.visibility = View.VISIBLE
                            rvFaceOff.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                            rvFaceOff.isNestedScrollingEnabled = false
                            faceOffAdapter = StatisticsAdapter(R.layout.raw_statistics, faceOff!!.faceOffData, faceOff!!.teamB, false)
                            rvFaceOff.adapter = faceOffAdapter
                            tvFaceOff.text = faceOff!!.graphConfig!!.name
                            insightsCardLoadEvent(tvFaceOff)
                        } else {
                            cardFaceOff.visibility = View.GONE
                        }
                        setStatements(faceOff!!.statements, rvFaceOffStatement, rawFaceOffDivider, 0)
                    }
                }
            })
    }

    fun getTeamStatsComparison() {
        // The progress dialog is dismissed on every path: fragment detached, success, or error.
        val progressDialog = Utils.showProgress(requireActivity(), true)
        ApiCallManager.enqueue("getTeamStatsComparison", NorviRex.apiClient.getTeamStatsComparison(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            teamA!!.pk_teamID,
            teamB!!.pk_teamID
        ), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response can arrive after the fragment has left its activity, so only the
                // progress dialog is dismissed then.
                if (!isAdded) {
                    Utils.hideProgress(progressDialog)
                    return
                }

                if (error == null) {
                    gson = Gson()

                    Logger.d("getTeamStatsComparison " + baseResponse!!.data)
                    if (binding != null) {
                        binding!!.lnrStats.visibility = View.VISIBLE
                        val data: JsonObject = baseResponse.data as JsonObject

                        statsComparision = gson!!.fromJson(
                            baseResponse.data.toString(),
                            Statistics::class.java
                        )

                        // Both team lists must be present for the adapter; otherwise the card is
                        // hidden.
                        if (statsComparision!!.teamA != null && statsComparision!!.teamB != null) {
                            binding!!.rvStats.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            binding!!.rvStats.isNestedScrollingEnabled = false

                            statisticsAdapter = StatisticsAdapter(
                                R.layout.raw_statistics, statsComparision!!.teamA,
                                statsComparision!!.teamB, false
                            )
                            binding!!.rvStats.adapter = statisticsAdapter
                            binding!!.tvStats.text = statsComparision!!.graphConfig!!.name

                            binding!!.cardStats.visibility = View.VISIBLE

                            binding!!.tvStatsTeamA.text = teamA!!.name
                            binding!!.tvStatsTeamB.text = teamB!!.name
                        } else {
                            binding!!.cardStats.visibility = View.GONE
                        }
                    }
                    Utils.hideProgress(progressDialog)
                } else {
                    Utils.hideProgress(progressDialog)
                    Logger.d("getTeamStatsComparison err " + error)
                     binding?.cardStats?.visibility = View.GONE

                }
            }
        })
    }

    fun getTeamTopBatsmanComparison() {
        // Builds each team's top-batsman list with a grayscale90 card background and dividers, the
        // same styling as the top-bowler lists.
        ApiCallManager.enqueue("getTeamTopBatsmanComparison", NorviRex.apiClient.getTeamTopBatsmanComparison(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            teamA!!.pk_teamID,
            teamB!!.pk_teamID
        ), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded)
                    return

                if (error == null) {
                    gson = Gson()

                    Logger.d("getTeamTopBatsmanComparison " + baseResponse!!.data)
                    val data: JsonObject = baseResponse.data as JsonObject
                    topBatsman = gson!!.fromJson(
                        baseResponse.data.toString(),
                        GraphDataBestBatsman::class.java
                    )
                    if (binding != null) {
                        binding!!.lnrTopBatsman.visibility = View.VISIBLE

                        binding!!.tvTopBatsman.text = topBatsman!!.graphConfig!!.name

                        if (topBatsman!!.teamA != null && topBatsman!!.teamA!!.isNotEmpty()) {
                            // let returns null when the list is null, but the check above has
                            // already ruled that out.
                            topBatsmanAdapterTeamA = topBatsman?.teamA?.let {
                                TopBatsManAdapter(R.layout.raw_top_player, it)
                            }
                            topBatsmanAdapterTeamA!!.setCardBgColor(R.color.grayscale90)
                            topBatsmanAdapterTeamA!!.setHasDivider(true)

                            binding!!.rvTeamATopBatsman.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            binding!!.rvTeamATopBatsman.isNestedScrollingEnabled = false
                            binding!!.rvTeamATopBatsman.adapter = topBatsmanAdapterTeamA
                            binding!!.tvTopBatsmanTeamAName.text = teamA!!.name
                            binding!!.cardTeamATopBatsman.visibility = View.VISIBLE
                        } else {
                            binding!!.cardTeamATopBatsman.visibility = View.GONE
                        }

                        if (topBatsman!!.teamB != null && topBatsman!!.teamB!!.isNotEmpty()) {
                            topBatsmanAdapterTeamB = topBatsman?.teamB?.let {
                                TopBatsManAdapter(R.layout.raw_top_player, it)
                            }
                            topBatsmanAdapterTeamB!!.setCardBgColor(R.color.grayscale90)
                            topBatsmanAdapterTeamB!!.setHasDivider(true)

                            binding!!.rvTeamBTopBatsman.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            binding!!.rvTeamBTopBatsman.isNestedScrollingEnabled = false
                            binding!!.rvTeamBTopBatsman.adapter = topBatsmanAdapterTeamB
                            binding!!.cardTeamBTopBatsman.visibility = View.VISIBLE
                            binding!!.tvTopBatsmanTeamBName.text = teamB!!.name
                        } else {
                            binding!!.cardTeamBTopBatsman.visibility = View.GONE
                        }

                        // The outer card is shown when at least one team has top batsmen
                        if ((topBatsman!!.teamA != null && topBatsman!!.teamA!!.isNotEmpty())
                            || (topBatsman!!.teamB != null && topBatsman!!.teamB!!.isNotEmpty())) {
                            binding!!.cardTopBatsman.visibility = View.VISIBLE
                        } else {
                            binding!!.cardTopBatsman.visibility = View.GONE
                        }
                    }

                } else {
                    Logger.d("getTeamTopBatsmanComparison err " + error)
                     binding?.cardTopBatsman?.visibility = View.GONE

                }
            }
        })
    }

    fun getTeamTopBowlerComparison() {
        // let is inline, so the return inside error?.let leaves onApiResponse after hiding the
        // card.
        ApiCallManager.enqueue(
            "getTeamTopBowlerComparison",
            NorviRex.apiClient.getTeamTopBowlerComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return
                    error?.let {
                        Logger.d("getTeamTopBowlerComparison err $error")
                        binding?.cardTopBowler!!.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    Logger.d("getTeamTopBowlerComparison " + response!!.data)
                    val obj: JsonObject = response.data as JsonObject
                    topBowler = gson!!.fromJson(response.data.toString(), GraphDataBestBowler::class.java)
                    binding?.let { binding ->
                        binding.lnrTopBowler.visibility = View.VISIBLE
                        binding.tvTopBowler.text = topBowler!!.graphConfig!!.name

                        if (topBowler!!.teamA != null && !topBowler!!.teamA!!.isEmpty()) {
                            topBowlerAdapterTeamA = topBowler?.teamA?.let { TopBowlerAdapter(R.layout.raw_top_player, it) }
                            topBowlerAdapterTeamA!!.setCardBgColor(R.color.grayscale90)
                            topBowlerAdapterTeamA!!.setHasDivider(true)
                            binding.rvTeamATopBowler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                            binding.rvTeamATopBowler.isNestedScrollingEnabled = false
                            binding.rvTeamATopBowler.adapter = topBowlerAdapterTeamA
                            binding.tvTopBowlerTeamAName.text = teamA!!.name
                            binding.cardTeamATopBowler.visibility = View.VISIBLE
                        } else {
                            binding.cardTeamATopBowler.visibility = View.GONE
                        }


                        if (topBowler!!.teamB != null && !topBowler!!.teamB!!.isEmpty()) {
                            topBowlerAdapterTeamB = topBowler?.teamB?.let { TopBowlerAdapter(R.layout.raw_top_player, it) }
                            topBowlerAdapterTeamB!!.setCardBgColor(R.color.grayscale90)
                            topBowlerAdapterTeamB!!.setHasDivider(true)
                            binding.rvTeamBTopBowler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                            binding.rvTeamBTopBowler.isNestedScrollingEnabled = false
                            binding.rvTeamBTopBowler.adapter = topBowlerAdapterTeamB
                            binding.cardTeamBTopBowler.visibility = View.VISIBLE
                            binding.tvTopBowlerTeamBName.text = teamB!!.name
                        } else {
                            binding.cardTeamBTopBowler.visibility = View.GONE
                        }
                        // The outer card shows when either team has top bowlers.
                        if (((topBowler!!.teamA != null && !topBowler!!.teamA!!.isEmpty()))
                            || ((topBowler!!.teamB != null && !topBowler!!.teamB!!.isEmpty())))
                            binding.cardTopBowler.visibility = View.VISIBLE
                        else
                            binding.cardTopBowler.visibility = View.GONE
                    }

                }
            }
        )
    }

    fun getTossComparison() {
        // Shows both teams' toss sub-cards, filled by setTossInsightData, and the statements of
        // both teams.
        ApiCallManager.enqueue(
            "getTeamTossComparison",
            NorviRex.apiClient.getTeamTossComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return
                    error?.let {
                        Logger.d("getTeamTossComparison err $error")
                        binding?.cardToss?.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    Logger.d("getTeamTeamComparison " + response!!.data)
                    val obj: JsonObject = response.data as JsonObject
                    tossComparision = gson!!.fromJson(response.data.toString(), TossCompareModel::class.java)
                    binding?.let { binding ->
                        binding.lnrToss.visibility = View.VISIBLE
                        if (tossComparision != null) {
                            binding.tvToss.text = tossComparision!!.graphConfig!!.name
                            binding.tvTossInsightsTeamAName.text = teamA!!.name
                            binding.tvTossInsightsTeamBName.text = teamB!!.name
                            binding.cardToss.visibility = View.VISIBLE
                            binding.cardTossInsightsTeamA.visibility = View.VISIBLE
                            binding.cardTossInsightsTeamB.visibility = View.VISIBLE
                            setTossInsightData(tossComparision!!)
                        } else
                            binding.cardToss.visibility = View.GONE

                        // Statements are read with safe calls, so a null model hides them instead
                        // of failing.
                        val listTeamA = tossComparision?.statementsTeamA
                        setStatements(listTeamA, binding.rvTossInsightsTeamAStatement, binding.rawTossInsightsTeamADivider, 0)
                        val listTeamB = tossComparision?.statementsTeamB
                        setStatements(listTeamB, binding.rvTossInsightsTeamBStatement, binding.rawTossInsightsTeamBDivider, 0)
                    }

                }
            }
        )
    }

    // Loads the types of runs given by both teams and shows the chart, legends and statements
    fun getTypesOfRunsGivenComparison() {
        // Enqueued under the name onStop cancels. Both teams start on their all breakdown, and the
        // chart, filter and share icons are hidden only when neither team has one.
        ApiCallManager.enqueue("getTeamTypesOfRunsGivenComparison",
            NorviRex.apiClient.getTeamTypesOfRunsGivenComparison(Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                teamA!!.pk_teamID,
                teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    } else if (errorResponse != null) {
                        Logger.d("getTeamTypesOfRunsGivenComparison err $errorResponse")
                        binding?.cardTypesOfRunsGiven!!.visibility = View.GONE
                    } else {
                        gson = Gson()
                        Logger.d("getTeamTypesOfRunsGivenComparison ${response!!.data}")
                        val gsonResponse = response.data as JsonObject
                        teamTypesOfRunsGiven = gson!!.fromJson(
                            response.data.toString(),
                            BowlingCompareTypesOfRuns::class.java
                        )
                        // Shadows the field with a non-null local; when the view has already been
                        // destroyed the callback stops here.
                        val binding = binding ?: return
                        binding.lnrTypesOfRunsGiven.visibility = View.VISIBLE
                        //for teams
                        typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                        typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all

                        if (typesOfRunsGivenAllTeamA == null && typesOfRunsGivenAllTeamB == null) {
                            binding.chartTypesOfRunsGiven.clear()
                            binding.ivFilterTypesOfRunsGiven.visibility = View.INVISIBLE
                            binding.ivShareTypesOfRunsGiven.visibility = View.INVISIBLE
                            binding.cardTypesOfRunsGiven.visibility = View.GONE
                        } else {
                            // Resets the filter name, while selectedFilterTypesOfRunsGiven keeps
                            // its value.
                            typesOfRunsBatsmanType = "All Batter"
                            binding.chartTypesOfRunsGiven.visibility = View.VISIBLE
                            setTypesOfRunsData(
                                binding.chartTypesOfRunsGiven,
                                binding.tvTypesOfRunsGivenTeamAName,
                                binding.tvTypesOfRunsGivenTeamBName,
                                typesOfRunsGivenAllTeamA,
                                typesOfRunsGivenAllTeamB,
                                true,
                                true,
                                teamTypesOfRunsGiven!!.graphConfig
                            )
                            binding.tvTypesOfRunsGiven.text =
                                teamTypesOfRunsGiven!!.graphConfig!!.name
                            binding.tvTypesOfRunsGivenXaxis.text =
                                teamTypesOfRunsGiven!!.graphConfig!!.xAxisText
                            binding.tvTypesOfRunsGivenYAxis.text =
                                teamTypesOfRunsGiven!!.graphConfig!!.yAxisText

                            binding.ivFilterTypesOfRunsGiven.visibility = View.VISIBLE
                            binding.ivShareTypesOfRunsGiven.visibility = View.VISIBLE

                            setTeamLegend(
                                binding.tvTypesOfRunsGivenTeamAName,
                                binding.tvTypesOfRunsGivenTeamBName,
                                binding.ivTypesOfRunsGivenLegendTeamA,
                                binding.ivTypesOfRunsGivenLegendTeamB, teamTypesOfRunsGiven!!.graphConfig!!
                            )

                            binding.cardTypesOfRunsGiven.visibility = View.VISIBLE
                        }

                        //team statement
                        setStatements(
                            teamTypesOfRunsGiven!!.statementsTeamA,
                            binding.rvTypesOfRunsGivenTeamAStatement,
                            binding.rawTypesOfRunsGivenTeamADivider,
                            0
                        )
                        setStatements(
                            teamTypesOfRunsGiven!!.statementsTeamB,
                            binding.rvTypesOfRunsGivenTeamBStatement,
                            binding.rawTypesOfRunsGivenTeamBDivider,
                            0
                        )

                    }
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Not attached to the container, since the fragment manager attaches the returned root.
        binding = FragmentTeamCompareBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initControls must run first so tfRegular is set when the charts are styled, and the
        // charts must exist before the listeners that redraw them.
        initControls()
        initBarChart(binding?.chartAvgRunScored)
        initBarChart(binding?.chartAvgRunGiven)
        initBarChart(binding?.chartTypesOfRunsScored)
        initBarChart(binding?.chartTypesOfRunsGiven)

        initPieChart(binding?.chartExtrasTeamA)
        initPieChart(binding?.chartExtrasTeamB)
        bindWidgetEventHandler()


    }


    fun getTypesOfRunsScoredComparison() {
        // Runs-scored version of getTypesOfRunsGivenComparison; the same rules apply to empty and
        // failed responses.
        val apiCallTypesOfRunsScored = NorviRex.apiClient.getTeamTypesOfRunsScoredComparison(
            Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID)
        ApiCallManager.enqueue("getTeamTypesOfRunsScoredComparison", apiCallTypesOfRunsScored, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (this@CompareTeamFragment.isAdded) {
                    if (error != null) {
                        Logger.d("getTeamTypesOfRunsScoredComparison err $error")
                        binding?.cardTypesOfRunsScored!!.visibility = GONE
                        return
                    }

                    gson = Gson()
                    Logger.d("getTeamTypesOfRunsScoredComparison ${baseResponse!!.data}")
                    val jsonObject: JsonObject = baseResponse.data as JsonObject
                    teamTypesOfRunsScored = gson!!.fromJson(baseResponse.data.toString(), BowlingCompareTypesOfRuns::class.java)
                    binding?.let { binding ->
                        binding.lnrTypesOfRunsScored.visibility = VISIBLE

                        typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                        typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all

                        // Only when both teams lack an all breakdown is the card hidden; a single
                        // team with data still gets a chart.
                        if (typesOfRunsScoredAllTeamA == null && typesOfRunsScoredAllTeamB == null) {
                            binding.chartTypesOfRunsScored.clear()
                            binding.ivFilterTypesOfRunsScored.visibility = INVISIBLE
                            binding.ivShareTypesOfRunsScored.visibility = INVISIBLE
                            binding.cardTypesOfRunsScored.visibility = GONE
                        } else {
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

                        setStatements(teamTypesOfRunsScored!!.statementsTeamA, binding.rvTypesOfRunsScoredTeamAStatement, binding.rawTypesOfRunsScoredTeamADivider, 0)
                        setStatements(teamTypesOfRunsScored!!.statementsTeamB, binding.rvTypesOfRunsScoredTeamBStatement, binding.rawTypesOfRunsScoredTeamBDivider, 0)
                    }
                }
            }
        })
    }

    fun isVisible(view: View?): Boolean {
        // Passes when any part of a shown view intersects the screen rectangle; unlike
        // isViewVisible, it does not need the full height and leaves the tag alone.
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        // intersect also trims actualPosition to the overlap, which is discarded here.
        return actualPosition.intersect(screen)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful team pick with this request code and a non-null intent is handled; the
        // team is read from the Selected Team extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_SEARCH_TEAM) {
                if (data != null) {
                    teamB = data.getParcelableExtra("Selected Team")
                    if (null != teamB && null != activity) {
                        // setData(team) resets the cards and loads face-off for the new pair, and
                        // only then is the compare event logged.
                        setData(teamB!!)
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
        // The icon tint is updated before the index is stored, then the matching chart is redrawn
        // from the chosen breakdown.
        if(type.equals(FILTER_TYPES_OF_RUNS_SCORED,true)){
            binding?.let {
                checkIsFilterApplied(it.ivFilterTypesOfRunsScored, filterIndex)
            }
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
        // Cleared so that late callbacks find null and skip their view updates.
        binding = null
    }

    override fun onStop() {
        super.onStop()

        // Each name matches the key the request was enqueued under; a request enqueued under
        // another name keeps running after onStop.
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

    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        // Restores the grey help icon and forgets it, so the next tooltip starts clean.
        infoView?.let {
            it.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        // Tints the anchoring icon yellow while its tooltip is shown.
        infoView?.setImageResource(R.drawable.ic_help_yellow_18)
    }

    fun resetTimer() {
        // Logs whole seconds only when a measurement is running: 12500 ms gives 12, and anything
        // under one second gives 0 and is not logged.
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

        // Resets even when logging fails, so the next startTimer begins a fresh measurement.
        startTime = 0
    }
    
    fun setAvgRunsData(
        chart: BarChart?,
        tvTeamA: TextView,
        tvTeamB: TextView,
        ivFilterView: SquaredImageView,
        avgRunsModel: AverageRunsModel,
        isTeamA: Boolean,
        isTeamB: Boolean,
        text: Int
    ) {
        // Attaches a marker view bound to this chart, which the highlight-per-tap setting from
        // initBarChart relies on.
        val mv: MarkerView = WormMarkerView(context)
        mv.chartView = chart // For bounds control
        chart!!.marker = mv

        val graphDataList = avgRunsModel.graphData
        val yValsTeamA = ArrayList<BarEntry>()
        val yValsTeamB = ArrayList<BarEntry>()
        val avgLabel: MutableList<String> = ArrayList()

        // Each slot adds its label first, so the entry x values count from 1; the marker text is
        // formatted from the string resource with the slot, runs and wickets.
        for (i in graphDataList!!.indices) {

            avgLabel.add(graphDataList[i].slot)
            if (isTeamA) {
                tvTeamA.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                val msg =
                    getString(text, graphDataList[i].slot, graphDataList[i].teamARuns, graphDataList[i].teamAWickets)
                yValsTeamA.add(BarEntry(avgLabel.size.toFloat(), graphDataList[i].teamARuns.toFloat(), msg))
            } else {
                // A hidden team gets no entries and a plain label, which the team toggles read as
                // hidden on the next tap; with empty graphData the labels are left unchanged.
                tvTeamA.paintFlags = 0
            }

            if (isTeamB) {
                tvTeamB.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                val msg =
                    getString(text, graphDataList[i].slot, graphDataList[i].teamBRuns, graphDataList[i].teamBWickets)
                yValsTeamB.add(BarEntry(avgLabel.size.toFloat(), graphDataList[i].teamBRuns.toFloat(), msg))
            } else {
                tvTeamB.paintFlags = 0
            }

        }

        val graphConfig = avgRunsModel.graphConfig

        // Starts grouping at 0 with a six-slot window, so four slots leave room and ten scroll.
        setBarChartData(chart, ivFilterView, yValsTeamA, yValsTeamB, graphConfig!!.color, 0f, 6f, 6f)
        chart.xAxis.setCenterAxisLabels(true)

        // Labels come from the slot names gathered above, in the same order as the bars.
        chart.xAxis.valueFormatter = CustomStringValueFormatter(avgLabel)
        chart.axisRight.valueFormatter = CustomStringValueFormatter(avgLabel)

    }

    fun setCustomLegend(legend: TableLayout?, pieChart: PieChart) {
        val leg: Legend = pieChart.legend
        // Rebuilds the table on every call from the pie legend's colours and labels; each row gets
        // its colour on the first child and its label on the second.
        legend!!.removeAllViews()
        legend.visibility = View.VISIBLE
        val colors = leg.colors
        val entries = leg.labels

        // create a table row for legend
        for (i in 0 until colors.size - 1) {
            val row = layoutInflater.inflate(R.layout.table_row_legend, legend, false) as TableRow
            legend.addView(row)
            (row.getChildAt(0) as LinearLayout).setBackgroundColor(colors[i])
            (row.getChildAt(1) as TextView).text = entries[i]
            (row.getChildAt(1) as TextView).isSelected = true
        }
    }

    fun setData(team: Team?, teamId: String?) {
        // Stores team A and the analytics id, then after 400 ms posts the per-team loads on the
        // calling thread's looper, plus the stats comparison when team B is already known.
        this.teamA = team
        this.teamId = teamId

        Handler().postDelayed({
            getTeamLastMatches(team)
            if (teamB != null) getTeamStatsComparison()
            getTeamCurrentForm(team)
            getTossBatFieldInsights(team)
            getTeamTopBatsman(team)
            getTeamTopBowler(team)
            getTeamHighestPartnership(team)
            getTeamAvgRunsGiven(team)
            getTeamAvgRunsScored(team)
            getTeamTypesOfRunsGiven(team, selectedFilterTypesOfRunsGiven)
            getTeamTypesOfRunsScored(team, selectedFilterTypesOfRunsScored)
            getTeamExtras(team)
            getTeamOverallInsights(team)
        }, 400)

        // With a team B already chosen, setData(team) runs again so its cards are reset and the
        // face-off card reloads.
        if (teamB != null && activity != null) {
            setData(teamB!!)
        }
        if (binding != null) {
            // Lays the lock overlay over the team-B selector for guests and non-pro users.
            binding!!.lnrSelectTeamB?.let { setLockView(it, binding?.viewSelectTeamLock) }
        }
    }

    fun setExtraData(chart: PieChart?, extraList: List<ExtraGraphModel>, legendTable: TableLayout?, tvTotal: TextView?) {
        // Sums the extras and gives each slice its type as label and a type-and-runs string as
        // data: Wides 6 and No balls 3 give a total of 9 and the data Wides : 6.
        val pieEntries = ArrayList<PieEntry>()
        var totalExtras = 0
        for (i in extraList.indices) {
            totalExtras += extraList[i].extraRuns!!
            val label = extraList[i].type!! + " : " + extraList[i].extraRuns!!
            pieEntries.add(PieEntry(extraList[i].extraRuns!!.toFloat(), extraList[i].type!!, label))
        }
        tvTotal!!.text = totalExtras.toString()
        // The pie is drawn before the marker view is attached, and the total text is set before
        // either.
        setPieChartDataSet(chart, pieEntries, legendTable)
        chart!!.setDrawMarkers(true)

        val mv: MarkerView = WormMarkerView(requireActivity())
        mv.chartView = chart // For bounds control
        chart.marker = mv
    }

    fun setData(team: Team?) {
        // Resets both filter indices to 0 and tints both filter icons white to match.
        selectedFilterTypesOfRunsScored = 0
        selectedFilterTypesOfRunsGiven = 0
        binding?.lnrInsightData?.setVisibility(View.VISIBLE)
        binding?.ivFilterTypesOfRunsScored?.let { checkIsFilterApplied(it, selectedFilterTypesOfRunsScored) }
        binding?.ivFilterTypesOfRunsGiven?.let { checkIsFilterApplied(it, selectedFilterTypesOfRunsGiven) }
        // Clears the adapters so rows from the previous opponent disappear before the new
        // responses arrive.
        teamALastMatchesAdapter?.clear()
        teamBLastMatchesAdapter?.clear()
        tossAdapter?.clear()
        topBatsmanAdapterTeamA?.clear()
        topBatsmanAdapterTeamB?.clear()
        topBowlerAdapterTeamA?.clear()
        topBowlerAdapterTeamB?.clear()
        teamAHighestPartnershipAdapter?.clear()
        teamBHighestPartnershipAdapter?.clear()
        overAllInsightsAdapter?.clear()

        binding?.apply {
            // Each container goes back to invisible with tag 1, which lets loadVisibleInsights
            // fetch it again once it is fully on screen.
            lnrStats.visibility = View.INVISIBLE
            lnrStats.tag = 1
            lnrCurrentForm.visibility = View.INVISIBLE
            lnrCurrentForm.tag = 1
            lnrToss.visibility = View.INVISIBLE
            lnrToss.tag = 1
            cardTossInsightsTeamA.visibility = View.GONE
            cardTossInsightsTeamB.visibility = View.GONE
            lnrAvgRunScored.visibility = View.INVISIBLE
            lnrAvgRunScored.tag = 1
            lnrAvgRunsGiven.visibility = View.INVISIBLE
            lnrAvgRunsGiven.tag = 1
            lnrTypesOfRunsScored.visibility = View.INVISIBLE
            lnrTypesOfRunsScored.tag = 1
            lnrTypesOfRunsGiven.visibility = View.INVISIBLE
            lnrTypesOfRunsGiven.tag = 1
            cardExtrasTeamA.visibility = View.GONE
            cardExtrasTeamB.visibility = View.GONE
            lnrExtras.visibility = View.INVISIBLE
            lnrExtras.tag = 1
            lnrTopBatsman.visibility = View.INVISIBLE
            lnrTopBatsman.tag = 1
            lnrTopBowler.visibility = View.INVISIBLE
            lnrTopBowler.tag = 1
            lnrOverAllInsights.visibility = View.INVISIBLE
            lnrOverAllInsights.tag = 1
            lnrHighestPartnership.visibility = View.INVISIBLE
            lnrHighestPartnership.tag = 1
            lnrFaceOff.visibility = View.INVISIBLE
            lnrFaceOff.tag = 1
            // Shows the placeholder image when the team has no logo URL, otherwise loads the logo
            // from that URL.
            if (Utils.isEmptyString(team!!.teamLogoUrl)) {
                Utils.setImageBlur(
                    activity,
                    "",
                    R.drawable.select_team,
                    null,
                    -1,
                    -1,
                    imgTeamB
                )
            } else {
                Utils.setImageFromUrl(
                    activity,
                    team.teamLogoUrl,
                    imgTeamB,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "team_logo/"
                )
            }
            tvTeamBName.text = team.name

        }
        // teamB is assigned only after the views are reset, and getTeamFaceOff needs it, so the
        // face-off call must stay after this line.
        teamB = team
        /*get faceoff insight of teamA and teamB*/
        getTeamFaceOff()
    }

    fun setLockView(view: View, viewSelectTeamLock: RawLockInsightCardOverlayBinding?) {
        // Guests and users whose isPro is not 1 get a blur of radius 30 taken from the given view
        // and the overlay animated in; for pro users nothing here changes.
        if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) {
            val blurDrawable = BlurDrawable(view, 30)
            viewSelectTeamLock?.root?.background = blurDrawable
            viewSelectTeamLock?.root?.let { Utils.animateVisible(it) }
        }
    }

    fun setTeamLegend(
        tvTeamA: TextView?,
        tvTeamB: TextView?,
        ivTeamAColor: SquaredImageView?,
        ivTeamBColor: SquaredImageView?,
        config: GraphConfig
    ) {
        // Names come from the fragment's teams, not from the config; only the colours come from
        // the config, falling back to the default when it has none.
        tvTeamA?.text = teamA!!.name
        tvTeamB?.text = teamB!!.name
        // Fall back to the default legend colour when the config has none
        ivTeamAColor?.setBackgroundColor(Color.parseColor(config.color?.get(0) ?: "#E21C28"))
        ivTeamBColor?.setBackgroundColor(Color.parseColor(config.color?.get(1) ?: "#E21C28"))
    }

    fun setTossInsightData(tossCompareModel: TossCompareModel?) {
        // Copies every won and lost figure for both teams as text; team B's fields are
        // dereferenced with !!.
        binding?.run {
            tvWonTossTeamA.text = tossCompareModel!!.teamA?.wonToss
            tvWonMatchesTeamA.text = tossCompareModel.teamA?.wonMatches
            tvWonBatFirstTeamA.text = tossCompareModel.teamA!!.wonBatFirst
            tvWonBallFirstTeamA.text = tossCompareModel.teamA!!.wonFieldFirst
            tvWonPercTeamA.text = tossCompareModel.teamA!!.win
            tvLostTossTeamA.text = tossCompareModel.teamA!!.lostToss
            tvLostMatchesTeamA.text = tossCompareModel.teamA!!.lostMatches
            tvLostBatFirstTeamA.text = tossCompareModel.teamA!!.lostBatFirst
            tvLostBallFirstTeamA.text = tossCompareModel.teamA!!.lostFieldFirst
            tvLostPercTeamA.text = tossCompareModel.teamA!!.loss

            tvWonTossTeamB.text = tossCompareModel.teamB!!.wonToss
            tvWonMatchesTeamB.text = tossCompareModel.teamB!!.wonMatches
            tvWonBatFirstTeamB.text = tossCompareModel.teamB!!.wonBatFirst
            tvWonBallFirstTeamB.text = tossCompareModel.teamB!!.wonFieldFirst
            tvWonPercTeamB.text = tossCompareModel.teamB!!.win
            tvLostTossTeamB.text = tossCompareModel.teamB!!.lostToss
            tvLostMatchesTeamB.text = tossCompareModel.teamB!!.lostMatches
            tvLostBatFirstTeamB.text = tossCompareModel.teamB!!.lostBatFirst
            tvLostBallFirstTeamB.text = tossCompareModel.teamB!!.lostFieldFirst
            tvLostPercTeamB.text = tossCompareModel.teamB!!.loss

        }
    }

    fun setTypeOfWicketFilterTypes() {
        // Builds the list once; the entry order fixes the indices, with 0 for all, 1 for
        // left-handed and 2 for right-handed, matching the lhb and rhb breakdowns.
        if (typesOfWicketsFilterTypes == null) {
            typesOfWicketsFilterTypes = ArrayList()
        }
        if ((typesOfWicketsFilterTypes)?.size == 0) {
            typesOfWicketsFilterTypes?.add(FilterModel("All Batter", true))
            typesOfWicketsFilterTypes?.add(FilterModel("Left Handed Batter", false))
            typesOfWicketsFilterTypes?.add(FilterModel("Right Handed Batter", false))
        }
    }

    fun setTypesOfRunsData(
        chart: BarChart?,
        tvTeamA: TextView?,
        tvTeamB: TextView?,
        teamAData: TypeOfRunsGraphModel?,
        teamBData: TypeOfRunsGraphModel?,
        showTeamA: Boolean,
        showTeamB: Boolean,
        graphConfig: GraphConfig?
    ) {
        // Draws six bars per shown team at x 1 to 6: dot balls, 1s, 2s, 3s, 4s and 6s percentages,
        // with marker text such as 35% Dot Balls.
        chart!!.setDrawMarkers(true)
        val mv: MarkerView = WormMarkerView(requireActivity())
        mv.chartView = chart
        chart.marker = mv
        val values = ArrayList<BarEntry>()
        val values2 = ArrayList<BarEntry>()

        if (showTeamA) {
            teamAData?.let { item ->
                tvTeamA?.paintFlags = Paint.UNDERLINE_TEXT_FLAG // Set underline
                // Only team A's dot-ball percentage falls back to 0 when absent; the other values
                // are dereferenced with !!.
                values.add(BarEntry(1f, item.dotsPer?.toFloat() ?: 0f, "${item.dotsPer}% Dot Balls"))
                values.add(BarEntry(2f, item.get1sPer()?.toFloat()!!, "${item.get1sPer()}% 1s"))
                values.add(BarEntry(3f, item.get2sPer()?.toFloat()!!, "${item.get2sPer()}% 2s"))
                values.add(BarEntry(4f, item.get3sPer()?.toFloat()!!, "${item.get3sPer()}% 3s"))
                values.add(BarEntry(5f, item.get4sPer()?.toFloat()!!, "${item.get4sPer()}% 4s"))
                values.add(BarEntry(6f, item.get6sPer()?.toFloat()!!, "${item.get6sPer()}% 6s"))
            }
        } else {
            // A hidden team gets an empty list and a plain label, which the team toggles read on
            // the next tap.
            tvTeamA?.paintFlags = 0 // Unset underline
        }

        // The team B bars use the same six x positions and marker texts as team A.
        if (showTeamB) {
            teamBData?.let { item ->
                tvTeamB?.paintFlags = Paint.UNDERLINE_TEXT_FLAG // Set underline
                values2.add(
                    BarEntry(
                        1f,
                        item.dotsPer!!.toFloat(),
                        "${item.dotsPer}% Dot Balls"
                    )
                )
                values2.add(BarEntry(2f, item.get1sPer()!!.toFloat(), "${item.get1sPer()}% 1s"))
                values2.add(BarEntry(3f, item.get2sPer()!!.toFloat(), "${item.get2sPer()}% 2s"))
                values2.add(BarEntry(4f, item.get3sPer()!!.toFloat(), "${item.get3sPer()}% 3s"))
                values2.add(BarEntry(5f, item.get4sPer()!!.toFloat(), "${item.get4sPer()}% 4s"))
                values2.add(BarEntry(6f, item.get6sPer()!!.toFloat(), "${item.get6sPer()}% 6s"))
            }
        } else {
            tvTeamB?.paintFlags = 0 // Unset underline
        }

        // The run-type formatter supplies the x labels, and setCenterAxisLabels centres them under
        // each group.
        chart.xAxis.valueFormatter = RunsTypeAxisValueFormatter()
        chart.xAxis.setCenterAxisLabels(true)

        // Picks the runs-scored maximize icon when this is the runs-scored chart and the
        // runs-given one otherwise; with the 1.0 group width, grouping from 1 gives an axis from 1
        // to 7.
        setBarChartData(chart, if (chart == binding?.chartTypesOfRunsScored) binding?.ivArrowTypesOfRunsScored else binding?.ivArrowTypesOfRunsGiven, values, values2, graphConfig!!.color, 1F, 6F, 6F)
    }

    /**
     * Replaces the breakdown the runs-given chart draws for team A; nothing is redrawn until the
     * next setTypesOfRunsData call.
     */
    fun setTypesOfRunsGivenAllTeamA(typesOfRunsGivenAll: TypeOfRunsGraphModel?) {
        this.typesOfRunsGivenAllTeamA = typesOfRunsGivenAll
    }

    fun setTypesOfRunsGivenAllTeamB(typesOfRunsGivenAll: TypeOfRunsGraphModel?) {
        this.typesOfRunsGivenAllTeamB = typesOfRunsGivenAll
    }

    fun setTypesOfRunsScoredAllTeamA(typesOfRunsScoredAll: TypeOfRunsGraphModel?) {
        this.typesOfRunsScoredAllTeamA = typesOfRunsScoredAll
    }

    fun setTypesOfRunsScoredAllTeamB(typesOfRunsScoredAll: TypeOfRunsGraphModel?) {
        this.typesOfRunsScoredAllTeamB = typesOfRunsScoredAll
    }

    fun showToolTip(view: View, message: String?, timeDuration: Long) {
        // The icon is recorded even when no tooltip follows, because an empty or null message
        // returns before the tooltip is built.
        if (view is SquaredImageView) infoView = view
        if (message == null || message.isEmpty()) return
        // Anchors below the view with an arrow and no overlay, fitted to the screen, and sends its
        // show and hide callbacks to this fragment.
        val tooltip = Tooltip.make(requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(
                    Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                    timeDuration
                )
                .fitToScreen(true)
                .text(message)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(tfRegular).build()
        )

        tooltip.show()
    }

    fun startTimer() {
        // Only the first call after a reset sets the start, so repeated calls keep measuring from
        // the earliest one.
        if (startTime == 0L)
            startTime = System.currentTimeMillis()
        Logger.d("timer--- Start")
    }


}
