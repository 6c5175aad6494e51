/*
 * Shows a team's insights as a scrolling set of cards: current form, toss, overall insights,
 * extras, top batters, top bowlers, players of the match, team combination and stats. The host
 * calls setData with the team and a filter map. That resets the per-card flags in apiCalledFlags
 * and schedules the past-match-ids request. From then on, scroll changes run
 * checkAllVisibleCardsManually, which uses checkAndLoadData to start each listed card's get...
 * method once that card is at least 30% on screen. Each get... method lets PaywallConfigManager
 * choose between a live request and a sample read from a bundled JSON asset. Both paths end in the
 * card's handle...Response, which parses with Gson, stores the model in a field and binds either
 * the data or an empty state. Header info, video and share buttons read those stored models
 * lazily, and analytics events record card actions, cards that pro users keep in view for five
 * seconds, and time spent between startTimer and resetTimer.
 */
package com.norvirex.norvirex.insights.team

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.PaywallConfigManager
import com.norvirex.android.util.PaywallPlacements
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.addLogoAndTagLineDarkTheme
import com.norvirex.android.util.addTextAtTop
import com.norvirex.android.util.goneVisible
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.util.openMiniProfile
import com.norvirex.android.util.readJsonFromAssetsAsync
import com.norvirex.android.util.setLockView
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.toBitmap
import com.norvirex.android.util.visibleGone
import com.norvirex.android.util.onViewScrollChanged
import com.norvirex.android.view.InsightsCardHeaderView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.model.TeamLastMatches
import com.norvirex.norvirex.insights.model.PlayerOfTheMatch
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.chart.applyCommonPieChartProperties
import com.norvirex.norvirex.databinding.FragmentTeamInsightsBinding
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.databinding.RawInsightsFooterViewAllBinding
import com.norvirex.norvirex.databinding.RawTeamCurrentFormHeaderBinding
import com.norvirex.norvirex.insights.CurrentFormType
import com.norvirex.norvirex.insights.CurrentFormViewAllActivity
import com.norvirex.norvirex.insights.PlayerTypesOfWicketsActivityKt
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.PlayerOfTheMatchAdapter
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.insights.adapter.TeamCombinationAdapter
import com.norvirex.norvirex.insights.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.insights.model.ExtraGraphModel
import com.norvirex.norvirex.insights.model.InsightsStatsModel
import com.norvirex.norvirex.insights.model.TeamCombinationModel
import com.norvirex.norvirex.insights.model.TeamCurrentFormModel
import com.norvirex.norvirex.insights.model.TeamExtraGivenModel
import com.norvirex.norvirex.insights.model.TeamOverAllInsightsModel
import com.norvirex.norvirex.insights.model.TeamPlayerOfTheMatchModel
import com.norvirex.norvirex.insights.model.TeamTopBattersModel
import com.norvirex.norvirex.insights.model.TeamTopBowlersModel
import com.norvirex.norvirex.insights.model.TeamTossInsightsModel
import com.norvirex.norvirex.insights.model.TopBattersData
import com.norvirex.norvirex.insights.model.TopBowlerData
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.PaywallConfig
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.player.MiniProfileSources
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.fasterxml.jackson.core.json.constants.GeneralStrings
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.text.DecimalFormat

import org.json.JSONObject

/**
 * Implements Tooltip.Callback so the help tooltip can recolour the info icon that opened it,
 * through onTooltipShown and onTooltipHidden.
 */
class TeamInsightsFragment : Fragment(), Tooltip.Callback {


    /**
     * The card view that getShareBitmap turns into an image. It is lateinit and is assigned only
     * in setupShareClickListener, just before shareView() reads it, so reading it on any earlier
     * path would throw.
     */
    internal lateinit var shareView: View
    /**
     * Wall-clock milliseconds at which the time-spent timer started; 0 means the timer is not
     * running.
     */
    private var startTime: Long = 0
    private var tfRegular: Typeface? = null
    private var gson: Gson? = null
    /**
     * Keyed by the include view id of each card. A value of true means that card's load has
     * already been started; a missing or false entry lets checkAndLoadData start it.
     */
    private val apiCalledFlags: MutableMap<Int, Boolean> = mutableMapOf()
    /**
     * Created lazily on the main looper by insightsCardLoadEvent. It carries nothing but the
     * pending delayed card-view event.
     */
    private var handler: Handler? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?. so a
     * response that arrives after the view is gone still stores its model but touches no views.
     */
    internal var binding: FragmentTeamInsightsBinding? = null
    private var team: Team? = null
    /**
     * Defaults to -1. Each request also sends -1 when this is null.
     */
    internal var teamId: Int? = -1
    /**
     * Filter parameters sent unchanged with every request, and copied into the extras for the
     * current-form view-all screen.
     */
    internal var queryMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Filled on each share click from the card's GraphConfig shareText, then passed to the share
     * sheet as its title.
     */
    private var shareText: String? = null
    /**
     * GraphConfig name of the card being shared, logged as the card name in the share event.
     */
    private var shareContentType: String? = null
    /**
     * Footer under the current-form list. It is created in setRecyclerLayoutManager, clicked
     * through bindWidgetHandler and shown or hidden by handleTeamCurrentFormResponse.
     */
    private var currentFormViewAll: RawInsightsFooterViewAllBinding? = null
    private var teamCombinationAdapter: TeamCombinationAdapter? = null
    internal var playerOfTheMatchAdapter: PlayerOfTheMatchAdapter? = null
    /**
     * The child-click handler looks players up in this adapter by position, so it must be the
     * adapter of the list that was tapped; each top-batters response replaces it.
     */
    private var topBatsManAdapter: TopBatsManAdapter? = null
    /**
     * Replaced on each top-bowlers response and read by the bowler child-click handler to find the
     * tapped player.
     */
    private var topBowlerAdapter: TopBowlerAdapter? = null
    /**
     * Set to false on each share click; nothing else in this file reads it.
     */
    private var isShareOrSave = false
    /**
     * The info icon the current tooltip is anchored to. It is kept so the tooltip callbacks can
     * swap its image between yellow and gray.
     */
    private var infoView: SquaredImageView? = null

    // api response
    private var teamOverAllInsightsModel: TeamOverAllInsightsModel? = null
    /**
     * Each model field holds the last parsed response for one card. It stays null until that
     * response is parsed, and the header listeners and setShareViewVisibility read it at call
     * time.
     */
    private var teamTossInsightsModel: TeamTossInsightsModel? = null
    private var teamTopBattersModel: TeamTopBattersModel? = null
    private var teamTopBowlersModel: TeamTopBowlersModel? = null
    private var teamCurrentFormModel: TeamCurrentFormModel? = null
    private var teamExtraGivenModel: TeamExtraGivenModel? = null
    private var teamCombination: TeamCombinationModel? = null
    private var teamPlayerOfTheMatchModel: TeamPlayerOfTheMatchModel? = null
    private var insightsStatsModel: InsightsStatsModel? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentTeamInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means no destroyed view hierarchy is kept alive; later
        // binding?. blocks simply skip their UI work.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Each call cancels by the same tag string that ApiCallManager.enqueue received, for
        // example "getTeamCurrentForm" in teamCurrentFormApi. A cancelled card keeps its
        // apiCalledFlags entry set to true.
        ApiCallManager.cancelCall("get_team_profile_insights_stat")
        ApiCallManager.cancelCall("getTeamPastMatchIds")
        ApiCallManager.cancelCall("getTeamCurrentForm")
        ApiCallManager.cancelCall("getTeamTossInsights")
        ApiCallManager.cancelCall("getTeamOverAllInsights")
        ApiCallManager.cancelCall("getTeamExtraGiven")
        ApiCallManager.cancelCall("getTeamTopBatters")
        ApiCallManager.cancelCall("getTeamTopBowlers")
        ApiCallManager.cancelCall("getTeamRecentPlayerOfMatch")
        ApiCallManager.cancelCall("getTeamCombination")
        ApiCallManager.cancelCall("getTeamOverallStats")
    }

    /**
     * Marks every card as not yet loaded and shows the card containers again, so the next
     * visibility check requests fresh data under the current team and filters.
     */
    private fun invalidateViews() {
        binding?.run {
            apiCalledFlags[R.id.includeCurrentForm] = false
            apiCalledFlags[R.id.includeTossInsights] = false
            apiCalledFlags[R.id.includeExtras] = false
            apiCalledFlags[R.id.includeTeamOverAllInsights] = false
            apiCalledFlags[R.id.includeTopBatsman] = false
            apiCalledFlags[R.id.includeTopBowler] = false
            apiCalledFlags[R.id.includePlayerOfTheMatch] = false
            apiCalledFlags[R.id.includeTeamCombination] = false
            apiCalledFlags[R.id.includeStats] = false
            // checkAndLoadData only loads views for which isShown is true, so these containers
            // must be visible again before any reload can start.
            includeCurrentForm.cardRecyclerView.visible()
            includeTossInsights.cardTossInsights.visible()
            includeTeamOverAllInsights.cardRecyclerView.visible()
            includeTopBatsman.cardRecyclerView.visible()
            includeTopBowler.cardRecyclerView.visible()
            includeTeamCombination.cardRecyclerView.visible()
            includeStats.cardRecyclerView.visible()
        }
    }

    /**
     * Entry point for the host. It stores the team and filters, posts the past-match-ids request
     * 400 ms later, and resets the card flags right away, before that delayed request runs.
     */
    fun setData(teamId: Int?, team: Team?, queryMap: MutableMap<String, String>) {
        this.teamId = teamId
        this.team = team
        this.queryMap = queryMap
        // Handler() binds to the looper of the calling thread, so setData must be called on a
        // thread that has one, such as the main thread.
        Handler().postDelayed({
            getTeamPastMatchIds()
        }, 400)
        invalidateViews()
    }

    /**
     * Called once per view from onViewCreated. Each call adds decorations, a header and a footer
     * rather than replacing them, so a second call on the same view would duplicate all of them.
     */
    private fun setRecyclerLayoutManager() {
        binding?.run {
            val linearLayoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            includeCurrentForm.recyclerView.layoutManager = linearLayoutManager
            val dividerItemDecoration = DividerItemDecoration(
                includeCurrentForm.recyclerView.context,
                linearLayoutManager.orientation
            )
            val dividerDrawable = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.divider
            )
            // The !! requires R.drawable.divider to resolve to a drawable; if it returned null
            // this would throw before any list was set up.
            dividerItemDecoration.setDrawable(dividerDrawable!!)
            includeCurrentForm.recyclerView.addItemDecoration(dividerItemDecoration)

            // The header row is inserted at index 0 so it sits above the current-form list inside
            // layData. Its own title is hidden because the card header already shows one.
            RawTeamCurrentFormHeaderBinding.inflate(layoutInflater).run {
                tvCurrentForm.gone()
                includeCurrentForm.layData.addView(root, 0)
            }

            // Kept in a field so that bindWidgetHandler can attach its click listener and the
            // current-form response can toggle its visibility.
            currentFormViewAll = RawInsightsFooterViewAllBinding.inflate(layoutInflater)
            includeCurrentForm.layData.addView(currentFormViewAll!!.root)

            val spacing12 = resources.getDimensionPixelSize(R.dimen.dp_12)
            val spacing6 = resources.getDimensionPixelSize(R.dimen.dp_6)
            // The column count passed to GridLayoutManager matches the span argument of
            // GridSpacingItemDecoration. Here both are 2; they are 3 for combination and stats and
            // 1 for the two top-player lists.
            includeTeamOverAllInsights.recyclerView.layoutManager =
                GridLayoutManager(requireActivity(), 2)
            includeTeamOverAllInsights.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    spacing12,
                    true,
                    0
                )
            )
            includeTeamCombination.recyclerView.layoutManager =
                GridLayoutManager(requireActivity(), 3)
            includeTeamCombination.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    spacing12,
                    true,
                    0
                )
            )

            includeTopBatsman.recyclerView.layoutManager =
                GridLayoutManager(requireActivity(), 1)
            includeTopBatsman.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    1,
                    spacing12,
                    true,
                    0
                )
            )
            includeStats.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
            includeStats.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    spacing12,
                    true,
                    0
                )
            )

            includeTopBowler.recyclerView.layoutManager =
                GridLayoutManager(requireActivity(), 1)
            includeTopBowler.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    1,
                    spacing12,
                    true,
                    0
                )
            )
            // The player-of-the-match list gets plain padding on all four sides instead of a
            // spacing decoration.
            includePlayerOfTheMatch.recyclerView.setPadding(
                spacing6,
                spacing6,
                spacing6,
                spacing6
            )

            // With nested scrolling off, this RecyclerView does not take part in the enclosing
            // nestedScrollView's scrolling and scrolls with the page as a whole.
            includeStats.recyclerView.isNestedScrollingEnabled = false

        }

    }

    /**
     * Relies on currentFormViewAll already existing. onViewCreated runs setRecyclerLayoutManager
     * first; in the other order the ?. on the view-all footer would silently skip its click
     * listener.
     */
    private fun bindWidgetHandler() {
        binding?.run {
            // Every scroll change reruns the visibility check, so cards start loading as they come
            // into view. The per-card flags make the repeated calls do nothing for cards that have
            // already loaded.
            onViewScrollChanged(nestedScrollView) {
                checkAllVisibleCardsManually()
            }
            // When scrolling settles, the first title in this list order that shows any pixel is
            // passed to insightsCardLoadEvent. For example, if the current-form title is scrolled
            // off and the toss title shows one row of pixels, the toss card is reported.
            nestedScrollView.onScrollStateChanged { isScrolling ->
                if (!isScrolling) {
                    val allCardTitles = listOf(
                        includeCurrentForm.headerView.titleView(),
                        includeTossInsights.headerView.titleView(),
                        includeTeamOverAllInsights.headerView.titleView(),
                        includeExtras.headerView.titleView(),
                        includeTopBatsman.headerView.titleView(),
                        includeTopBowler.headerView.titleView(),
                        includePlayerOfTheMatch.headerView.titleView(),
                        includeTeamCombination.headerView.titleView(),
                        includeStats.headerView.titleView(),
                    )

                    allCardTitles.firstOrNull { textView ->
                        isViewAnyPortionVisible(textView)
                    }?.let { visibleTextView ->
                        insightsCardLoadEvent(visibleTextView)
                    }
                }
            }

            // A tap on a current-form row opens that match's scorecard through
            // currentFormTouchListener.
            includeCurrentForm.recyclerView.addOnItemTouchListener(currentFormTouchListener(this@TeamInsightsFragment))

            currentFormViewAll?.tvCurrentFormViewAll?.setOnClickListener {
                onCurrentFormViewAllClick()
            }

            includeTeamCombination.recyclerView.addOnItemTouchListener(
                teamCombinationTouchListener(this@TeamInsightsFragment)
            )


            // Taps on a top-batter row itself do nothing; only its child views react, in
            // onItemChildClick.
            includeTopBatsman.recyclerView.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View?,
                    position: Int
                ) {
                    // do nothing
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // Wagon-wheel taps pass the player's id as an Int, along with the name, team
                    // and isBatsman = true. If the adapter is null or the item is not
                    // TopBattersData, those extras are null.
                    if (view.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        intent.putExtra(
                            "playerId",
                            (topBatsManAdapter?.data?.get(position) as TopBattersData?)?.playerId?.toInt()
                        )
                        intent.putExtra(
                            "playerName",
                            (topBatsManAdapter?.data?.get(position) as TopBattersData?)?.playerName
                        )
                        intent.putExtra("teamId", teamId)
                        intent.putExtra("isBatsman", true)
                        startActivity(intent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {

                        val playerId =
                            (topBatsManAdapter?.data?.get(position) as TopBattersData?)?.playerId

                        playerId?.let { pId ->
                            activity?.let {
                                openMiniProfile(it, pId.toInt(), MiniProfileSources.TEAM_INSIGHTS.source)
                            }
                        }
                    }
                }
            })
            // Bowler rows have three child targets: the wagon wheel with isBatsman = false, types
            // of wickets, and the player's mini profile.
            includeTopBowler.recyclerView.addOnItemTouchListener(object :
                OnItemClickListener() {

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    if (view.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        intent.putExtra(
                            "playerId",
                            (topBowlerAdapter?.data?.get(position) as TopBowlerData?)?.playerId?.toInt()
                        )
                        intent.putExtra(
                            "playerName",
                            (topBowlerAdapter?.data?.get(position) as TopBowlerData?)?.playerName
                        )
                        intent.putExtra("teamId", teamId)
                        intent.putExtra("isBatsman", false)
                        startActivity(intent)
                    } else if (view.id == R.id.ivTopPlayerTypesOfWickets || view.id == R.id.tvTopPlayerTypesOfWickets) {
                        val intent =
                            Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                        intent.putExtra(
                            "playerId",
                            (topBowlerAdapter?.data?.get(position) as TopBowlerData?)?.playerId?.toInt()
                        )
                        intent.putExtra("teamId", teamId)
                        intent.putExtra(
                            "playerName",
                            (topBowlerAdapter?.data?.get(position) as TopBowlerData?)?.playerName
                        )
                        intent.putExtra("isBatsman", false)
                        startActivity(intent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        activity?.let {
                            // Unlike the batter handler, this passes the id straight through, so a
                            // missing id reaches openMiniProfile as null.
                            openMiniProfile(it, (topBowlerAdapter?.data?.get(position) as TopBowlerData?)?.playerId?.toInt(), MiniProfileSources.TEAM_INSIGHTS.source)
                        }
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View?,
                    position: Int
                ) {

                    // do nothing
                }
            })

            includePlayerOfTheMatch.recyclerView.addOnItemTouchListener(
                playerOfTheMatchTouchListener(this@TeamInsightsFragment)
            )


            // Each SectionConfig pairs a card header with the card view captured for sharing and a
            // lambda that reads the model field. The lambda is needed because the models are still
            // null when these listeners are bound; it is evaluated on each click, after a response
            // may have filled the field.
            val graphConfigs = listOf<SectionConfig<GraphConfig?>>(
                SectionConfig(
                    includeCurrentForm.headerView,
                    includeCurrentForm.cardRecyclerView
                ) { teamCurrentFormModel?.graphConfig },

                SectionConfig(
                    includeTossInsights.headerView,
                    includeTossInsights.cardTossInsights
                ) { teamTossInsightsModel?.graphConfig },

                SectionConfig(
                    includeTeamOverAllInsights.headerView,
                    includeTeamOverAllInsights.cardRecyclerView
                ) { teamOverAllInsightsModel?.graphConfig },

                SectionConfig(
                    includeExtras.headerView,
                    includeExtras.cardPieChart
                ) { teamExtraGivenModel?.graphConfig },

                SectionConfig(
                    includeTopBatsman.headerView,
                    includeTopBatsman.cardRecyclerView
                ) { teamTopBattersModel?.graphConfig },

                SectionConfig(
                    includeTopBowler.headerView,
                    includeTopBowler.cardRecyclerView
                ) { teamTopBowlersModel?.graphConfig },

                SectionConfig(
                    includePlayerOfTheMatch.headerView,
                    includePlayerOfTheMatch.cardRecyclerView
                ) { teamPlayerOfTheMatchModel?.graphConfig },

                SectionConfig(
                    includeTeamCombination.headerView,
                    includeTeamCombination.cardRecyclerView
                ) { teamCombination?.graphConfig },

                SectionConfig(
                    includeStats.headerView,
                    includeStats.cardRecyclerView
                ) { insightsStatsModel?.graphConfig }
            )

            // Every header gets info, video and share listeners. Each listener calls
            // configProvider at click time, so it always sees the latest parsed response.
            graphConfigs.forEach { config ->
                setupInfoClickListener(
                    config.headerView
                ) {
                    config.configProvider()?.helpText
                }
                setupVideoClickListener(
                    config.headerView
                ) {
                    config.configProvider()?.helpVideo
                }
                setupShareClickListener(
                    config.headerView,
                    config.cardView
                ) {
                    config.configProvider()
                }
            }
        }

    }

    /**
     * Shows the help text as a tooltip under the info icon, passing 0 as the tooltip delay. The
     * "info" action is logged even when the text is blank, in which case showToolTip returns
     * without showing anything.
     */
    fun setupInfoClickListener(
        headerView: InsightsCardHeaderView,
        getHelpText: () -> String?
    ) {
        headerView.infoView().setOnClickListener {
            val helpText = getHelpText()
            Logger.d("setupInfoClickListener ---  $helpText ${headerView.infoView()}")
            showToolTip(headerView.infoView(), helpText, 0)
            insightsCardActionEvent(headerView.titleView(), "info")
        }
    }

    /**
     * Does nothing when the link is empty. Otherwise it opens the video player at second 0 and
     * logs a "video" action for the card.
     */
    fun setupVideoClickListener(
        headerView: InsightsCardHeaderView,
        getVideoId: () -> String?
    ) {
        headerView.videoView().setOnClickListener {
            val videoLink = getVideoId()
            if (!Utils.isEmptyString(videoLink)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", videoLink)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                insightsCardActionEvent(headerView.titleView(), "video")
            }
        }
    }

    /**
     * Only isLocked == 1 opens the upgrade nudge. Any other value, including a null config, goes
     * on to share; for example, a null config shares with a null title and a null content type.
     */
    fun setupShareClickListener(
        headerView: InsightsCardHeaderView,
        cardView: View,
        getGraphConfig: () -> GraphConfig?
    ) {
        headerView.shareView().setOnClickListener {
            if (getGraphConfig()?.isLocked == 1) {
                onLockedPrivilegeClick()
            } else {
                isShareOrSave = false
                // Hides the header icons before the card is captured so they do not show in the
                // image. shareView() turns them back on once it is done.
                setShareViewVisibility(false)
                shareView = cardView
                shareText = getGraphConfig()?.shareText
                shareContentType = getGraphConfig()?.name
                shareView()
            }
        }
    }

    /**
     * Also makes lnrInsightData visible, which starts out invisible in onViewCreated. The seven
     * cards listed here each load at most once between resets by invalidateViews.
     */
    internal fun checkAllVisibleCardsManually() {
        binding?.run {
            lnrInsightData?.visible()
            checkAndLoadData(
                includeCurrentForm.root,
                R.id.includeCurrentForm
            ) { getCurrentFormData() }

            checkAndLoadData(
                includeTossInsights.root,
                R.id.includeTossInsights
            ) { getTossInsightsData() }

            checkAndLoadData(
                includeTeamOverAllInsights.root,
                R.id.includeTeamOverAllInsights
            ) { getTeamOverallInsightsData() }
            checkAndLoadData(
                includeTopBatsman.root,
                R.id.includeTopBatsman
            ) { getTop3BattersData() }
            checkAndLoadData(
                includeTopBowler.root,
                R.id.includeTopBowler
            ) { getTop3BowlersData() }
            checkAndLoadData(
                includeTeamCombination.root,
                R.id.includeTeamCombination
            ) { getTeamCombination() }
            checkAndLoadData(
                includeStats.root,
                R.id.includeStats
            ) { getTeamOverallStats() }
        }
    }

    /**
     * The flag is set before the loader runs, so another scroll event while the request is in
     * flight cannot enqueue it a second time. If the load fails, the card is not requested again
     * until invalidateViews clears the flag.
     */
    private fun checkAndLoadData(
        view: View,
        id: Int,
        function: () -> Unit
    ) {
        // each card loads its data only once
        if (apiCalledFlags[id] != true && isViewPartiallyVisible(view)) {
            apiCalledFlags[id] = true
            function()
        }
    }

    /**
     * Compares the on-screen area with the full area. For a 1000x400 view, the total is 400000 and
     * the default 0.3 threshold needs at least 120000 visible pixels, so a 1000x120 visible strip
     * passes and 1000x119 does not.
     */
    fun isViewPartiallyVisible(view: View?, threshold: Float = 0.3f): Boolean {
        // isShown is false when the view or any of its ancestors is not visible, or when the view
        // is not attached to a window.
        if (view == null || !view.isShown) return false
        val rect = Rect()
        val visibleRectExists = view.getGlobalVisibleRect(rect)
        if (!visibleRectExists) return false
        val visibleArea = rect.width() * rect.height()
        val totalArea = view.width * view.height
        // A view that has not been laid out has a total area of 0 and counts as not visible, so no
        // loader starts for it.
        return totalArea > 0 && visibleArea >= totalArea * threshold
    }


    /**
     * Turns each extras entry into a pie slice and adds up the total. A null run count adds 0 and
     * gives a 0-sized slice; for example, entries of 5 and 3 give a total of 8 and slices of 5 and
     * 3, each labelled with its type.
     */
    private fun setExtraData(model: List<ExtraGraphModel>) {
        val entries = ArrayList<PieEntry>()
        var totalRuns = 0
        for (i in model.indices) {
            totalRuns += model[i].extraRuns ?: 0
            entries.add(
                PieEntry(
                    (model[i].extraRuns ?: 0).toFloat(),
                    model[i].type,  // label
                    model[i].type + " : " + model[i].extraRuns  // data
                )
            )
        }

        // The total-runs row is filled and shown before the chart itself is built.
        binding?.includeExtras?.run {
            tvTotalCountMessage.text = getString(R.string.total_runs_given)
            tvTotalCountValue.text = totalRuns.toString()
            lnrTotalCount.visible()
            // The chart's data is set before markers are turned on, so the WormMarkerView shows
            // details for the slices that were just added.
            setPieChartDataSet(pieChart, entries, chartLegend)
            pieChart.setDrawMarkers(true)
            val mv = WormMarkerView(requireActivity())
            mv.setChartView(pieChart)
            pieChart.marker = mv
        }
    }

    /**
     * Clears any existing chart first. With no entries, it empties and hides the legend table and
     * returns, leaving the chart empty; otherwise it builds one data set, formats it, sets it on
     * the chart and rebuilds the custom legend.
     */
    private fun setPieChartDataSet(
        mChart: PieChart?,
        mEntries: ArrayList<PieEntry>?,
        tableLayout: TableLayout?
    ) {
        if (mChart != null) {
            if (!mChart.isEmpty) {
                mChart.clear()
            }
        }
        if (mEntries.isNullOrEmpty()) {
            tableLayout?.removeAllViews()
            tableLayout?.gone()
            return
        }
        // GeneralStrings.pieDataSetLabel is used as the label of the data set.
        val dataSet = PieDataSet(mEntries, GeneralStrings.pieDataSetLabel)
        dataSet.sliceSpace = 0f
        dataSet.setDrawIcons(false)
        dataSet.iconsOffset = MPPointF(0f, 40f)
        // The selection shift is how far, in dp, a highlighted slice moves outward; 2 keeps that
        // movement small.
        dataSet.selectionShift = 2f

        val colors = ColorUtils.getChartColor(requireActivity())
        // The colours are spread into the data set. MPAndroidChart reuses them in a cycle when
        // there are more slices than colours.
        dataSet.setColors(*colors)
        val pieData = PieData(dataSet as IPieDataSet?)
        // The DecimalFormat groups thousands and drops decimals, so a value of 1234.6 prints as
        // 1,235.
        pieData.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
        pieData.setValueTextSize(12f)
        pieData.setValueTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        pieData.setValueTypeface(tfRegular)

        mChart?.data = pieData
        // undo all highlights
        mChart?.highlightValues(null)
        mChart?.invalidate()
        // Only pro users see the 1.5-second animation on both axes; for everyone else the chart
        // appears at once after invalidate.
        if (isProUser() && mChart != null) {
            mChart.animateXY(1500, 1500)
        }

        // MPAndroidChart computes its legend when data is set, so this must run after mChart.data
        // is assigned or it would read the old legend.
        setCustomLegend(tableLayout, mChart)
    }

    /**
     * Replaces the chart's own legend with table rows inflated from table_row_legend. Child 0 of
     * each row must be a LinearLayout used as the colour swatch and child 1 a TextView for the
     * label; otherwise the casts throw.
     */
    fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart?) {
        val legend = pieChart?.legend
        tableLayout?.removeAllViews()
        tableLayout?.visible()
        val counts =
            legend?.colors?.size?.minus(1) ?: 0
        for (i in 0 until counts) {
            val tableRow =
                layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as TableRow
            tableLayout?.addView(tableRow)
            val colorKey =
                (tableRow.getChildAt(0) as LinearLayout)
            val lableKey = tableRow.getChildAt(1) as TextView
            colorKey.setBackgroundColor(legend?.colors?.get(i) ?: 0)
            lableKey.text = legend?.labels?.get(i)
            lableKey.isSelected = true
        }
    }

    /**
     * Returns null when image sharing is not allowed. Otherwise it captures shareView, draws the
     * team name above it on a white band, and adds the logo and tag line.
     */
    private fun getShareBitmap(): Bitmap? {
        if (!isAllowToShareInsightsWithImage()) {
            return null
        }
        try {

            // With no team set, the heading is an empty string.
            val name = team?.name ?: ""

            activity?.let { ctx ->
                toBitmap(shareView)?.let { bitmap ->
                    return bitmap.addTextAtTop(
                        context = ctx,
                        text = name,
                        textColor = R.color.grayscale80,
                        backgroundColor = R.color.white,
                        font = R.font.secondary_medium_500
                    )?.addLogoAndTagLineDarkTheme(ctx)
                }
            }
            // Reached when the fragment has no activity or toBitmap returned null.
            return null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Puts the header icons back, because the normal restore in shareView() is only
            // reached if nothing throws first.
            setShareViewVisibility(true)
            return null
        }
    }

    /**
     * Opens the share sheet with the captured card image, if any, and the card's share text. It
     * then logs the share and restores the header icons.
     */
    private fun shareView() {
        try {

            activity?.let { ctx ->
                ctx.shareContent(
                    bitmap = getShareBitmap(),
                    shareSource = ShareSheetSource.TEAM_INSIGHTS,
                    mimeType = "image/*",
                    title = this.shareText,
                    autoShare = false,
                    redirectionType = null,
                    redirectionId = null
                )
            }

            // Logs using the GraphConfig name saved by the share click, not the header title text.
            insightsCardActionEvent(shareContentType)
            setShareViewVisibility(true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * With isVisible true, the info icon shows only when its card has help text and the video icon
     * only when it has a help video; the share icon follows isVisible alone. For example,
     * isVisible true with an empty helpText keeps the info icon hidden.
     */
    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.run {
            listOf(
                Pair(includeCurrentForm.headerView, teamCurrentFormModel?.graphConfig),
                Pair(includeTossInsights.headerView, teamTossInsightsModel?.graphConfig),
                Pair(includeTeamOverAllInsights.headerView, teamOverAllInsightsModel?.graphConfig),
                Pair(includeExtras.headerView, teamExtraGivenModel?.graphConfig),
                Pair(includeTopBatsman.headerView, teamTopBattersModel?.graphConfig),
                Pair(includeTopBowler.headerView, teamTopBowlersModel?.graphConfig),
                Pair(includeTeamCombination.headerView, teamCombination?.graphConfig),
                Pair(includeStats.headerView, insightsStatsModel?.graphConfig)
            ).forEach {
                it.first.infoView()
                    .visibleGone(isVisible && !it.second?.helpText.isNullOrEmpty())
                it.first.videoView()
                    .visibleGone(isVisible && !it.second?.helpVideo.isNullOrEmpty())
                it.first.shareView()
                    .visibleGone(isVisible)
            }
        }
    }


    /**
     * Opens the upgrade nudge instead of the list when the current-form config has isLocked == 1.
     */
    private fun onCurrentFormViewAllClick() {
        if (teamCurrentFormModel?.graphConfig?.isLocked == 1) {
            onLockedPrivilegeClick()
            return
        }
        Intent(activity, CurrentFormViewAllActivity::class.java).run {
            putExtra("activity_title", team?.name)
            putExtra("extra_type", CurrentFormType.TEAM_INSIGHTS)
            putExtra("Conntent Id", teamId)
            // Requires the host activity to be TeamInsightsActivity; the unchecked cast throws for
            // any other host.
            putExtra("extra_filter_count", (activity as TeamInsightsActivity).filterCount)
            // The filter map is copied key by key into a Bundle of strings, so the view-all screen
            // applies the same filters as this screen.
            putExtra("extra_query_params", Bundle().apply {
                queryMap.forEach { (key, value) ->
                    putString(key, value)
                }
            })

            startActivity(this)
            // Runs the slide transition after the new activity has been started.
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    // A tap on a recent match opens its scorecard.
    private fun currentFormTouchListener(fragment: TeamInsightsFragment) = object : OnItemClickListener() {
        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
            // The safe cast returns early on any item that is not TeamLastMatches. A missing
            // matchId is sent as 0.
            val match = adapter.getItem(position) as? TeamLastMatches ?: return
            fragment.startActivity(Intent(fragment.requireActivity(), ScoreBoardActivity::class.java)
                .putExtra("match_id", match.matchId ?: 0).putExtra("fromMatch", true))
        }
    }

    // A tap on a player of the team's combination opens their mini profile.
    private fun teamCombinationTouchListener(fragment: TeamInsightsFragment) = object : OnItemClickListener() {
        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
            // Items that are not TeamCombinationModel.GraphData are ignored. The profile is opened
            // with the "team_insights" source and null for the third argument.
            val player = adapter.getItem(position) as? TeamCombinationModel.GraphData ?: return
            openMiniProfile(fragment.activity, "team_insights", null, player.playerId)
        }
    }

    // A tap on a player of the match opens their mini profile.
    private fun playerOfTheMatchTouchListener(fragment: TeamInsightsFragment) = object : OnItemClickListener() {
        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
            val player = adapter.getItem(position) as? PlayerOfTheMatch ?: return
            openMiniProfile(fragment.activity, "team_insights", null, player.playerId)
        }
    }

    /**
     * Wraps the shared helper and supplies the team-insights nudge source, so every locked path on
     * this screen reports the same source.
     */
    private fun onLockedPrivilegeClick() {
        onLockedPrivilegeClick(
            requireActivity(),
            ProPrivilegesSources.TEAM_INSIGHTS_NUDGE.source
        )
    }

    /**
     * Logs an action from a card header, using the visible title text as the card name. A null
     * teamId is logged as the string "null".
     */
    private fun insightsCardActionEvent(textView: TextView, type: String) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "team_insights_card_action",
                "cardName",
                textView.text.toString(),
                "teamId",
                teamId.toString(),
                "actionType",
                type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs a share action, with the card name taken from the GraphConfig instead of the header
     * text.
     */
    private fun insightsCardActionEvent(cardName: String?) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "team_insights_card_action",
                "cardName",
                cardName,
                "teamId",
                teamId.toString(),
                "actionType",
                "share"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only pro users are tracked. Each settled scroll replaces any pending check, so only a card
     * that stays in view for the full 5 seconds is logged.
     */
    private fun insightsCardLoadEvent(textView: TextView) {
        if (!isProUser()) {
            return
        }

        try {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            // Removing all callbacks means rapid stops report only the last one. For example,
            // stops at 0 s and at 3 s lead to a single check at 8 s for the second card.
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                insightsCardLoadEventDelayed(textView)
            }, 5000) // delay -> 5 sec

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks again after the delay that the fragment is still attached and the title is still on
     * screen, so a card the user has already scrolled past is not logged.
     */
    private fun insightsCardLoadEventDelayed(textView: TextView) {
        if (!isAdded) {
            return
        }
        if (!isViewAnyPortionVisible(textView)) {
            return
        }
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "team_insights_card_view",
                "cardName",
                textView.text.toString(),
                "teamId",
                teamId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looser than isViewPartiallyVisible: any visible rectangle with positive width and height
     * counts, with no area threshold.
     */
    fun isViewAnyPortionVisible(view: View?): Boolean {
        if (view == null || !view.isShown) return false

        val rect = Rect()
        val visible = view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0
        return visible
    }


    /**
     * Public entry point, also posted from setData. The response goes to TeamPastMatchIdsCallback,
     * which holds this fragment.
     */
    fun getTeamPastMatchIds() {
        ApiCallManager.enqueue(
            "getTeamPastMatchIds",
            NorviRex.apiClient.getTeamPastMatchIds(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                teamId ?: -1,
                queryMap
            ), TeamPastMatchIdsCallback(this)
        )
    }

    /**
     * Lets PaywallConfigManager decide: accepted runs the live request, declined reads the sample
     * JSON stored under the current-form placement type. Both feed handleTeamCurrentFormResponse,
     * with the declined callback's argument passed on as the paywall config.
     */
    private fun getCurrentFormData() {
        activity?.run {
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = this,
                placement = PaywallPlacements.TEAM_CURRENT_FORM,
                onAccepted = {
                    teamCurrentFormApi(this, this@TeamInsightsFragment)
                },
                onDeclined = {
                    readJsonFromAssetsAsync(
                        activity = this,
                        fileName = "team_insights_sample_response.json",
                        key = PaywallPlacements.TEAM_CURRENT_FORM.type
                    ) { json ->
                        handleTeamCurrentFormResponse(this, json as? JSONObject, it)
                    }
                }
            )
        }
    }

    /**
     * teamId and queryMap are read from the fragment when the request is built, so a later setData
     * does not change a request that is already queued.
     */
    private fun teamCurrentFormApi(activity: FragmentActivity, fragment: TeamInsightsFragment) {
        ApiCallManager.enqueue(
            "getTeamCurrentForm",
            NorviRex.apiClient.getTeamCurrentForm(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                fragment.teamId ?: -1,
                fragment.queryMap
            ),
            CurrentFormCallback(this@TeamInsightsFragment, activity)
        )
    }

    /**
     * Parses the JSON into the current-form model and fills the card. The list and lock view are
     * shown when matches exist; otherwise the config's noDataMessage is shown in the empty view.
     */
    internal fun handleTeamCurrentFormResponse(
        activity: FragmentActivity,
        jsonResponse: JSONObject?,
        paywallConfig: PaywallConfig?
    ) {
        // A null response becomes the string "null", which Gson parses to a null model, so the
        // empty branch runs. The model also stays null if gson has not been created yet in
        // onViewCreated.
        teamCurrentFormModel = gson?.fromJson(
            jsonResponse.toString(),
            TeamCurrentFormModel::class.java
        )
        binding?.includeCurrentForm?.run {
            headerView.setGraphHeader(teamCurrentFormModel?.graphConfig, tvNote)
            if (!teamCurrentFormModel?.graphData.isNullOrEmpty()) {
                emptyView.root.gone()
                layData.visible()
                // The !! is reached only after the non-empty check just above.
                val teamLastMatchesAdapter = TeamLastMatchesAdapter(teamId ?: -1, teamCurrentFormModel?.graphData!!)
                recyclerView.adapter = teamLastMatchesAdapter
                // The footer's visibility depends on whether fewer than five matches came back,
                // for example 3 compared with 7.
                currentFormViewAll?.root?.goneVisible(
                    teamCurrentFormModel?.graphData?.size!! < 5
                )
                // The lock state is applied after the adapter is set, so it covers the list that
                // was just filled.
                activity.setLockView(layData, viewLock, paywallConfig, PaywallPlacements.TEAM_CURRENT_FORM)
            } else {
                emptyView.root.visible()
                emptyView.tvTitle.text = teamCurrentFormModel?.graphConfig?.noDataMessage
                emptyView.tvDescription.gone()
                layData.gone()
            }
        }
    }

    /**
     * Fills the extras pie chart and its statements. With no data it clears the chart and legend
     * and hides the total and all three header icons.
     */
    internal fun handleExtrasDataResponse(
        activity: FragmentActivity,
        jsonResponse: JSONObject?,
        paywallConfig: PaywallConfig?
    ) {
        teamExtraGivenModel = gson?.fromJson(
            jsonResponse.toString(),
            TeamExtraGivenModel::class.java
        )
        binding?.includeExtras?.run {
            headerView.setGraphHeader(teamExtraGivenModel?.graphConfig, tvFooterNote)
            if (!teamExtraGivenModel?.graphData.isNullOrEmpty()) {
                cardPieChart.visible()
                teamExtraGivenModel?.graphData?.let { setExtraData(it) }
                activity.setLockView(layPieChartData, viewPieChartLock, paywallConfig, PaywallPlacements.TEAM_EXTRAS_GIVEN)
            } else {
                pieChart.clear()
                chartLegend.removeAllViews()
                chartLegend.gone()
                headerView.shareView().gone()
                headerView.infoView().gone()
                headerView.videoView().gone()
                lnrTotalCount.gone()
            }
            // Statements are bound in both branches, so they can still show when the chart has no
            // data.
            setStatements(teamExtraGivenModel?.statements, recyclerViewStatements, rawDivider, 0)
        }
    }

    internal fun handlePlayerOfTheMatchResponse(
        activity: FragmentActivity,
        jsonResponse: JSONObject?,
        paywallConfig: PaywallConfig?
    ) {
        teamPlayerOfTheMatchModel = gson?.fromJson(
            jsonResponse.toString(),
            TeamPlayerOfTheMatchModel::class.java
        )
        binding?.includePlayerOfTheMatch?.run {
            headerView.setGraphHeader(teamPlayerOfTheMatchModel?.graphConfig, tvNote)
            if (!teamPlayerOfTheMatchModel?.graphData.isNullOrEmpty()) {
                emptyView.root.gone()
                layData.visible()
                // Stored in a field and also set on the list. A null list falls back to an empty
                // ArrayList.
                playerOfTheMatchAdapter =
                    PlayerOfTheMatchAdapter(activity, R.layout.raw_player_of_the_match, teamPlayerOfTheMatchModel?.graphData ?: ArrayList())
                recyclerView.adapter = playerOfTheMatchAdapter
                activity.setLockView(layData, viewLock, paywallConfig, PaywallPlacements.TEAM_RECENT_PLAYER_OF_MATCH)
            } else {
                emptyView.root.visible()
                emptyView.tvTitle.text = teamPlayerOfTheMatchModel?.graphConfig?.noDataMessage
                emptyView.tvDescription.gone()
                layData.gone()
            }
        }
    }


    /**
     * Queues the team-combination request under its cancel tag, using the fragment's current team
     * and filters.
     */
    private fun getTeamCombinationApi(activity: FragmentActivity, fragment: TeamInsightsFragment) {
        ApiCallManager.enqueue(
            "getTeamCombination",
            NorviRex.apiClient.getTeamCombination(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                fragment.teamId ?: -1,
                fragment.queryMap
            ), TeamCombinationCallback(this, activity)
        )
    }

    /**
     * Uses the last-match playing XI placement for both the paywall decision and the sample JSON
     * key.
     */
    fun getTeamCombination() {
        activity?.run {
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = this,
                placement = PaywallPlacements.TEAM_LAST_MATCH_PLAYING_XI,
                onAccepted = {
                    getTeamCombinationApi(this, this@TeamInsightsFragment)
                },
                onDeclined = {
                    readJsonFromAssetsAsync(
                        activity = this,
                        fileName = "team_insights_sample_response.json",
                        key = PaywallPlacements.TEAM_LAST_MATCH_PLAYING_XI.type
                    ) { json ->
                        handleTeamCombinationResponse(this, json as? JSONObject, it)
                    }
                }
            )
        }
    }

    /**
     * Parses the combination model and fills a three-column grid with the team's players, or shows
     * the config's noDataMessage when the list is empty or missing.
     */
    internal fun handleTeamCombinationResponse(activity: FragmentActivity, jsonResponse: JSONObject?, paywallConfig: PaywallConfig?) {
        teamCombination = gson?.fromJson(
            jsonResponse.toString(),
            TeamCombinationModel::class.java
        )
        binding?.includeTeamCombination?.run {
            headerView.setGraphHeader(teamCombination?.graphConfig, tvNote)
            if (!teamCombination?.graphData.isNullOrEmpty()) {
                emptyView.root.gone()
                layData.visible()
                teamCombinationAdapter =
                    TeamCombinationAdapter(
                        activity, R.layout.raw_team_player_combination,
                        teamCombination?.graphData ?: emptyList()
                    )
                recyclerView.adapter = teamCombinationAdapter
                activity.setLockView(layData, viewLock, paywallConfig, PaywallPlacements.TEAM_LAST_MATCH_PLAYING_XI)
            } else {
                emptyView.root.visible()
                emptyView.tvTitle.text = teamCombination?.graphConfig?.noDataMessage
                emptyView.tvDescription.gone()
                layData.gone()
            }
        }
    }

    /**
     * Queues the overall-insights request; the callback receives both the fragment and the
     * activity.
     */
    private fun getTeamOverallInsightsApi(activity: FragmentActivity, fragment: TeamInsightsFragment) {
        ApiCallManager.enqueue(
            "getTeamOverAllInsights",
            NorviRex.apiClient.getTeamOverAllInsights(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                fragment.teamId ?: -1,
                fragment.queryMap
            ), TeamOverallInsightsCallback(fragment, activity)
        )
    }

    /**
     * Same paywall and sample-fallback flow as the other cards, keyed by the overall-insights
     * placement.
     */
    fun getTeamOverallInsightsData() {
        activity?.run {
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = this,
                placement = PaywallPlacements.TEAM_OVERALL_INSIGHTS,
                onAccepted = {
                    getTeamOverallInsightsApi(this, this@TeamInsightsFragment)
                },
                onDeclined = {
                    readJsonFromAssetsAsync(
                        activity = this,
                        fileName = "team_insights_sample_response.json",
                        key = PaywallPlacements.TEAM_OVERALL_INSIGHTS.type
                    ) { json ->
                        handleTeamOverallInsightsResponse(this, json as? JSONObject, it)
                    }
                }
            )
        }
    }

    /**
     * Parses the overall-insights model and binds it through FaceOffAdapter in the two-column grid
     * set up in setRecyclerLayoutManager.
     */
    internal fun handleTeamOverallInsightsResponse(activity: FragmentActivity, jsonResponse: JSONObject?, paywallConfig: PaywallConfig?) {
        teamOverAllInsightsModel = gson?.fromJson(
            jsonResponse.toString(),
            TeamOverAllInsightsModel::class.java
        )
        binding?.includeTeamOverAllInsights?.run {
            headerView.setGraphHeader(teamOverAllInsightsModel?.graphConfig, tvNote)
            if (!teamOverAllInsightsModel?.graphData.isNullOrEmpty()) {
                emptyView.root.gone()
                layData.visible()
                val faceOffAdapter = FaceOffAdapter(
                    requireActivity(),
                    R.layout.raw_player_states,
                    teamOverAllInsightsModel?.graphData ?: emptyList()
                )
                recyclerView.adapter = faceOffAdapter
                activity.setLockView(layData, viewLock, paywallConfig, PaywallPlacements.TEAM_OVERALL_INSIGHTS)
            } else {
                emptyView.root.visible()
                emptyView.tvTitle.text = teamOverAllInsightsModel?.graphConfig?.noDataMessage
                emptyView.tvDescription.gone()
                layData.gone()
            }
        }
    }

    /**
     * Queues the overall-stats request under the tag that onStop cancels.
     */
    private fun getTeamOverallStatsApi(activity: FragmentActivity, fragment: TeamInsightsFragment) {
        ApiCallManager.enqueue(
            "getTeamOverallStats",
            NorviRex.apiClient.getTeamOverallStats(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                fragment.teamId ?: -1,
                fragment.queryMap
            ), TeamOverallStatsCallback(fragment, activity)
        )
    }

    /**
     * Paywall flow for the stats card; the declined path reads the overall-stats entry of the
     * sample JSON.
     */
    fun getTeamOverallStats() {
        activity?.run {
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = this,
                placement = PaywallPlacements.TEAM_OVERALL_STATS,
                onAccepted = {
                    getTeamOverallStatsApi(this, this@TeamInsightsFragment)
                },
                onDeclined = {
                    readJsonFromAssetsAsync(
                        activity = this,
                        fileName = "team_insights_sample_response.json",
                        key = PaywallPlacements.TEAM_OVERALL_STATS.type,
                    ) { json ->
                        handleTeamOverallStatsResponse(this, json as? JSONObject, it)
                    }
                }
            )
        }
    }

    /**
     * Parses the stats model and binds it in a three-column grid, or shows the config's
     * noDataMessage when there is no data.
     */
    internal fun handleTeamOverallStatsResponse(activity: FragmentActivity, jsonResponse: JSONObject?, paywallConfig: PaywallConfig?) {
        insightsStatsModel = gson?.fromJson(
            jsonResponse.toString(),
            InsightsStatsModel::class.java
        )
        binding?.includeStats?.run {
            headerView.setGraphHeader(insightsStatsModel?.graphConfig, tvNote)
            if (!insightsStatsModel?.graphData.isNullOrEmpty()) {
                emptyView.root.gone()
                layData.visible()
                // Swaps in a new layout manager on each response. The spacing decoration added in
                // setRecyclerLayoutManager belongs to the RecyclerView, so it stays in place.
                recyclerView.layoutManager = GridLayoutManager(activity, 3)
                val adapter = InsightsAdapter(
                    requireActivity(),
                    R.layout.raw_player_insights,
                    insightsStatsModel?.graphData ?: emptyList()
                )
                recyclerView.adapter = adapter
                activity.setLockView(layData, viewLock, paywallConfig, PaywallPlacements.TEAM_OVERALL_STATS)
            } else {
                emptyView.root.visible()
                emptyView.tvTitle.text = insightsStatsModel?.graphConfig?.noDataMessage
                emptyView.tvDescription.gone()
                layData.gone()
            }
        }
    }

    /**
     * Queues the top-batters request; TopBattersApiCallback gets the fragment and the activity.
     */
    private fun getTop3BattersApi(activity: FragmentActivity, fragment: TeamInsightsFragment) {
        ApiCallManager.enqueue(
            "getTeamTopBatters",
            NorviRex.apiClient.getTeamTopBatters(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                fragment.teamId ?: -1,
                fragment.queryMap
            ), TopBattersApiCallback(fragment, activity)
        )
    }


    /**
     * Paywall flow for top batters, with the sample JSON keyed by the top-batters placement.
     */
    fun getTop3BattersData() {
        activity?.run {
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = this,
                placement = PaywallPlacements.TEAM_TOP_BATTERS,
                onAccepted = {
                    getTop3BattersApi(this, this@TeamInsightsFragment)
                },
                onDeclined = {
                    readJsonFromAssetsAsync(
                        activity = this,
                        fileName = "team_insights_sample_response.json",
                        key = PaywallPlacements.TEAM_TOP_BATTERS.type,
                    ) { json ->
                        handleTopBattersResponse(this, json as? JSONObject, it)
                    }
                }
            )
        }
    }

    /**
     * Parses the top-batters model and binds it with the raw_top_player layout.
     */
    internal fun handleTopBattersResponse(activity: FragmentActivity, jsonResponse: JSONObject?, paywallConfig: PaywallConfig?) {
        teamTopBattersModel = gson?.fromJson(
            jsonResponse.toString(),
            TeamTopBattersModel::class.java
        )
        binding?.includeTopBatsman?.run {
            headerView.setGraphHeader(teamTopBattersModel?.graphConfig, tvNote)
            if (!teamTopBattersModel?.graphData.isNullOrEmpty()) {
                emptyView.root.gone()
                layData.visible()
                // Kept in a field because the batter child-click handler finds the tapped player
                // through this adapter's data.
                topBatsManAdapter =
                    TopBatsManAdapter(R.layout.raw_top_player, teamTopBattersModel?.graphData ?: emptyList())
                recyclerView.adapter = topBatsManAdapter
                activity.setLockView(layData, viewLock, paywallConfig, PaywallPlacements.TEAM_TOP_BATTERS)
            } else {
                emptyView.root.visible()
                emptyView.tvTitle.text = teamTopBattersModel?.graphConfig?.noDataMessage
                emptyView.tvDescription.gone()
                layData.gone()
            }
        }
    }

    /**
     * Queues the top-bowlers request under the "getTeamTopBowlers" tag.
     */
    private fun getTop3BowlersApi(activity: FragmentActivity, fragment: TeamInsightsFragment) {
        ApiCallManager.enqueue(
            "getTeamTopBowlers",
            NorviRex.apiClient.getTeamTopBowlers(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                fragment.teamId ?: -1,
                fragment.queryMap
            ), TopBowlersApiCallback(fragment, activity)
        )
    }

    /**
     * Paywall flow for top bowlers; both the live and the sample path end in
     * handleTopBowlersResponse.
     */
    fun getTop3BowlersData() {
        activity?.run {
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = this,
                placement = PaywallPlacements.TEAM_TOP_BOWLERS,
                onAccepted = {
                    getTop3BowlersApi(this, this@TeamInsightsFragment)
                },
                onDeclined = {
                    readJsonFromAssetsAsync(
                        activity = this,
                        fileName = "team_insights_sample_response.json",
                        key = PaywallPlacements.TEAM_TOP_BOWLERS.type,
                    ) { json ->
                        handleTopBowlersResponse(this, json as? JSONObject, it)
                    }
                }
            )
        }
    }

    /**
     * Parses the top-bowlers model and binds it. The adapter it creates is the one the bowler
     * click handler indexes by position.
     */
    internal fun handleTopBowlersResponse(activity: FragmentActivity, jsonResponse: JSONObject?, paywallConfig: PaywallConfig?) {
        teamTopBowlersModel = gson?.fromJson(
            jsonResponse.toString(),
            TeamTopBowlersModel::class.java
        )
        binding?.includeTopBowler?.run {
            headerView.setGraphHeader(teamTopBowlersModel?.graphConfig, tvNote)
            if (!teamTopBowlersModel?.graphData.isNullOrEmpty()) {
                emptyView.root.gone()
                layData.visible()
                topBowlerAdapter =
                    TopBowlerAdapter(R.layout.raw_top_player, teamTopBowlersModel?.graphData ?: emptyList())
                recyclerView.adapter = topBowlerAdapter
                activity.setLockView(layData, viewLock, paywallConfig, PaywallPlacements.TEAM_TOP_BOWLERS)
            } else {
                emptyView.root.visible()
                emptyView.tvTitle.text = teamTopBowlersModel?.graphConfig?.noDataMessage
                emptyView.tvDescription.gone()
                layData.gone()
            }
        }
    }

    /**
     * Queues the toss-insights request; TossInsightsApiCallback gets the fragment and the
     * activity.
     */
    private fun getTossInsightsApi(activity: FragmentActivity, fragment: TeamInsightsFragment) {
        ApiCallManager.enqueue(
            "getTeamTossInsights",
            NorviRex.apiClient.getTeamTossInsights(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                fragment.teamId ?: -1,
                fragment.queryMap
            ), TossInsightsApiCallback(fragment, activity)
        )
    }

    /**
     * Paywall flow for toss insights, with the sample JSON keyed by the toss placement type.
     */
    fun getTossInsightsData() {
        activity?.run {
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = this,
                placement = PaywallPlacements.TEAM_TOSS_INSIGHTS,
                onAccepted = {
                    getTossInsightsApi(this, this@TeamInsightsFragment)
                },
                onDeclined = {
                    readJsonFromAssetsAsync(
                        activity = this,
                        fileName = "team_insights_sample_response.json",
                        key = PaywallPlacements.TEAM_TOSS_INSIGHTS.type,
                    ) { json ->
                        handleTossInsightsResponse(this, json as? JSONObject, it)
                    }
                }
            )
        }
    }

    /**
     * Fills the toss table with won and lost counts and percentages, and adds one statement. Any
     * non-null graphData object is treated as data, without checking its fields.
     */
    internal fun handleTossInsightsResponse(activity: FragmentActivity, jsonResponse: JSONObject?, paywallConfig: PaywallConfig?) {
        teamTossInsightsModel = gson?.fromJson(
            jsonResponse.toString(),
            TeamTossInsightsModel::class.java
        )
        binding?.includeTossInsights?.run {
            headerView.setGraphHeader(teamTossInsightsModel?.graphConfig, tvNote)
            // Only null selects the empty state, because graphData is a single object rather than
            // a list.
            if (teamTossInsightsModel?.graphData != null) {
                teamTossInsightsModel?.graphData?.run {
                    includeTossData.emptyView.root.gone()
                    includeTossData.clTossInsightsData.visible()
                    includeTossData.tvTeamName.gone()
                    includeTossData.tvWonToss.text = wonToss
                    includeTossData.tvWonBatFirst.text = wonBatFirst
                    includeTossData.tvWonBallFirst.text = wonFieldFirst
                    includeTossData.tvWonPerc.text = win
                    includeTossData.tvLostToss.text = lostToss
                    includeTossData.tvLostBatFirst.text = lostBatFirst
                    includeTossData.tvLostBallFirst.text = lostFieldFirst
                    includeTossData.tvLostPerc.text = loss

                    // Builds one statement from winningBatFirstPerc. Since setStatements shows its
                    // divider only for more than one item, the divider stays hidden here.
                    val mData: MutableList<TitleValueModel> = ArrayList()
                    Utils.getSpanTextSingle(
                        requireActivity(),
                        getString(R.string.wins_batting_first, winningBatFirstPerc),
                        winningBatFirstPerc,
                        ContextCompat.getColor(requireActivity(), R.color.colorAccent),
                        1.4f
                    )
                    mData.add(
                        TitleValueModel(
                            getString(R.string.wins_batting_first, winningBatFirstPerc),
                            ""
                        )
                    )
                    setStatements(
                        mData,
                        includeTossData.recyclerViewStatement,
                        includeTossData.rawStatementDivider,
                        0
                    )
                    includeTossData.bottomSpacer.visibleGone(mData.isEmpty())
                    activity.setLockView(
                        includeTossData.clTossInsightsData,
                        includeTossData.viewTossInsightsLock,
                        paywallConfig,
                        PaywallPlacements.TEAM_CURRENT_FORM
                    )
                }
            } else {
                includeTossData.emptyView.root.visible()
                includeTossData.emptyView.tvTitle.text =
                    teamTossInsightsModel?.graphConfig?.noDataMessage
                includeTossData.emptyView.tvDescription.gone()
                includeTossData.clTossInsightsData.gone()
            }
        }
    }

    /**
     * Requires a non-null recyclerView, because !! throws otherwise. It lays statements out in two
     * columns, lets each statement's spanSize set its width (2 is full width, 1 half), and shows
     * the divider only for more than one statement.
     */
    private fun setStatements(
        statements: List<TitleValueModel>?,
        recyclerView: RecyclerView?,
        dividerBinding: RawDividerInsightsBinding,
        lastInningCount: Int
    ) {
        recyclerView!!.layoutManager = GridLayoutManager(requireActivity(), 2)
        recyclerView.isNestedScrollingEnabled = false
        if (!statements.isNullOrEmpty()) {
            val statementAdapter = StatementAdapter(requireActivity(), statements.toMutableList())
            statementAdapter.lastInningCount = lastInningCount
            // The span lookup indexes the original statements list, which has the same order and
            // size as the copy given to the adapter.
            statementAdapter.setSpanSizeLookup { _, position -> statements[position].spanSize }
            recyclerView.adapter = statementAdapter
            dividerBinding.root.visibleGone(statements.size > 1)
            recyclerView.visibility = View.VISIBLE
        } else {
            dividerBinding.root.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * Turns the anchor icon yellow while its tooltip is shown.
     */
    override fun onTooltipShown(tooltip: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.ic_help_yellow_18)
    }

    override fun onTooltipClose(
        tooltip: Tooltip.TooltipView?,
        fromUser: Boolean,
        containsTouch: Boolean
    ) {
        // Do nothing
    }

    override fun onTooltipFailed(tooltip: Tooltip.TooltipView?) {
        // Do nothing
    }

    /**
     * Turns the icon gray again and clears the reference, so the next tooltip starts with no
     * anchor left over.
     */
    override fun onTooltipHidden(tooltip: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    /**
     * Remembers the anchor only when it is a SquaredImageView, and shows nothing for blank text.
     * The tooltip sits below the anchor with an arrow and no overlay, fits the screen, and closes
     * on a touch anywhere, consuming that touch.
     */
    fun showToolTip(view: View, text: String?, delayInMs: Long) {
        if (view is SquaredImageView) {
            infoView = view as SquaredImageView?
        }
        if (text.isNullOrBlank()) {
            return
        }
        Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, delayInMs)
                .fitToScreen(true)
                .text(text)
                .withOverlay(false)
                .withCallback(this@TeamInsightsFragment)
                .withArrow(true)
                .typeface(tfRegular)
                .build()

        ).show()
    }


    /**
     * Creates Gson before any response can be parsed. It then sets up the lists before binding
     * listeners, because bindWidgetHandler needs the view-all footer that setRecyclerLayoutManager
     * creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gson = Gson()
        setRecyclerLayoutManager()
        bindWidgetHandler()
        binding?.run {
            activity?.let {
                includeExtras.pieChart.applyCommonPieChartProperties(it)
            }
            // The insight data stays invisible until the first visibility check in
            // checkAllVisibleCardsManually makes it visible.
            binding?.lnrInsightData?.invisible()
        }
    }

    /**
     * Logs whole seconds since startTimer and then stops the timer. For example, a start at 10000
     * and a reset at 13500 give 3500 ms, which is 3 s and gets logged; anything under 1000 ms
     * gives 0 and is not logged.
     */
    fun resetTimer() {
        if (startTime > 0) {
            try {
                val duration: Long = System.currentTimeMillis() - startTime
                val sec: Int = (duration / 1000).toInt()
                Logger.d("timer--- Sec $sec")
                if (sec > 0) {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "team_insights_time_spent",
                        "timeSpent",
                        sec.toString()
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        startTime = 0
    }

    /**
     * Starts the timer only when it is not already running, so repeated calls keep the earliest
     * start time.
     */
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    /**
     * Forwarders that let code holding a fragment reference, such as the response callbacks, call
     * the fragment's own response handlers.
     */
    companion object {
        internal fun handleTopBattersResponse(fragment: TeamInsightsFragment, activity: FragmentActivity, json: JSONObject?, config: PaywallConfig?) =
            fragment.handleTopBattersResponse(activity, json, config)

        internal fun handleTopBowlersResponse(fragment: TeamInsightsFragment, activity: FragmentActivity, json: JSONObject?, config: PaywallConfig?) =
            fragment.handleTopBowlersResponse(activity, json, config)

        internal fun handleTossInsightsResponse(fragment: TeamInsightsFragment, activity: FragmentActivity, json: JSONObject?, config: PaywallConfig?) =
            fragment.handleTossInsightsResponse(activity, json, config)
    }
}
