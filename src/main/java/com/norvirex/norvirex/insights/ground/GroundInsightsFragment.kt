/*
 * Shows a set of cricket-ground statistic cards and loads each card's data lazily, the first time
 * that card scrolls at least 30% into view. setData stores the ground id, resets the per-card load
 * flags and, after 400 ms, requests past match ids and highlights; scroll callbacks then run
 * checkAllVisibleCardsManually, which starts each remaining card once. A card load goes through
 * PaywallConfigManager: when access is granted, the request is enqueued on ApiCallManager under a
 * string tag; otherwise the bundled sample JSON is read and drawn under a lock view. Response
 * handlers parse JSON with Gson into model fields, which the header info, video and share buttons
 * read at click time. onStop cancels the tagged requests, and onDestroyView drops the binding so
 * late results skip the UI.
 */
package com.norvirex.norvirex.insights.ground

import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.databinding.FragmentGroundInsightsBinding
import com.norvirex.norvirex.insights.adapter.HighlightsMultiPartAdapter
import com.norvirex.norvirex.insights.adapter.ScoreOnGroundAdapter
import com.norvirex.norvirex.insights.model.GroundBoundariesModel
import com.norvirex.norvirex.insights.model.GroundInsightsModel
import com.norvirex.norvirex.insights.model.GroundLastMatchesModel
import com.norvirex.norvirex.insights.model.GroundSpinVsPaceModel
import com.norvirex.norvirex.insights.model.GroundTypesOfWicketModel
import com.norvirex.norvirex.insights.model.GroundWinningRatioModel
import com.norvirex.norvirex.insights.model.TeamExtraGivenModel
import com.norvirex.norvirex.model.Highlights
import com.norvirex.norvirex.model.ScoreOnGround
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import java.util.ArrayList
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.AdapterView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.view.InsightsCardHeaderView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.ScoreOnGroundData
import java.util.Locale
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.PaywallConfigManager
import com.norvirex.android.util.PaywallPlacements
import com.norvirex.android.util.Utils
import com.norvirex.android.util.readJsonFromAssetsAsync
import com.norvirex.android.util.setLockView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.TournamentLastMatchesAdapter
import com.norvirex.norvirex.model.PaywallConfig
import org.json.JSONObject
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.util.goneVisible
import com.norvirex.norvirex.insights.adapter.StatementAdaperKt
import com.norvirex.norvirex.insights.getMappedList
import com.norvirex.norvirex.insights.setSpinnerAdapter
import android.graphics.Bitmap
import com.norvirex.android.util.addLogoAndTagLineDarkTheme
import com.norvirex.android.util.addTextAtTop
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.toBitmap
import com.norvirex.norvirex.insights.adapter.GroundSpinVsPaceAdapter
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.HighlightsPlayerData
import android.os.Looper
import android.widget.TableLayout
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.insights.model.ExtraGraphModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.visibleGone
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.TitleValueModel
import com.orhanobut.logger.Logger
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableRow
import androidx.recyclerview.widget.DividerItemDecoration
import com.aminography.primedatepicker.utils.invisible
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.onViewScrollChanged
import com.norvirex.norvirex.chart.applyCommonPieChartProperties
import com.norvirex.norvirex.databinding.RawGroundLastMatchesHeaderBinding
import com.norvirex.norvirex.databinding.RawGroundSpinVsPaceHeaderBinding
import com.norvirex.norvirex.insights.PlayerTypesOfWicketsActivityKt
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import io.ktor.util.logging.constants.AssortedStrings

/**
 * Implements Tooltip.Callback so the info icon can switch between yellow and gray as its tooltip
 * shows and hides, and InsightsFilter so the wicket-type filter dialog can report a choice through
 * onApplyFilter.
 */
class GroundInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    /**
     * Non-null only between onCreateView and onDestroyView. UI writers reach views through
     * binding?, so a response that arrives after the view is gone updates no views.
     */
    var binding: FragmentGroundInsightsBinding? = null
    private lateinit var gson: Gson
    /**
     * Sent with every card request except the past-match-ids request, and read when the request is
     * enqueued. A card requested while this is still null sends null.
     */
    internal var matchIds: String? = null
    /**
     * Id of the chosen match-overs spinner item, or null before any choice; only the overall stats
     * request sends it.
     */
    private var matchOvers: String? = null
    /**
     * Id of the chosen ball-type spinner item, or null before any choice; only the overall stats
     * request sends it.
     */
    private var ballTypes: String? = null
    /**
     * Requests send groundId ?: -1, so a null id passed to setData reaches the API as -1, the same
     * as this default.
     */
    private var groundId: Int? = -1
    /**
     * The info icon whose tooltip is currently open; onTooltipShown and onTooltipHidden recolour
     * it, and onTooltipHidden clears it.
     */
    private var infoView: SquaredImageView? = null
    private var shareContentType: String? = null
    private var shareText: String? = null
    /**
     * Set to the card being shared before shareView() captures it; reading it before any share
     * click throws UninitializedPropertyAccessException.
     */
    private lateinit var shareView: View
    /**
     * Passed to the filter dialog as filterType, and compared case-insensitively in onApplyFilter
     * to recognise the dialog's reply.
     */
    private val FILTER_TYPE_OF_WICKETS = "filterTypesOfWickets"
    private var isShareOrSave: Boolean? = false
    /**
     * 0 draws the all-batters wicket list, 1 the left-handed list and 2 the right-handed list (see
     * filterTypeOfWickets).
     */
    private var selectedFilterTypesOfWickets: Int? = 0
    /**
     * Built on the first filter-dialog open and reused afterwards, so the three options are
     * created once per fragment instance.
     */
    private var typeOfRunsFilterTypes: ArrayList<Any>? = null
    var highlightsData: List<HighlightsPlayerData>? = null
    var highlightsMultiPartAdapter: HighlightsMultiPartAdapter? = null
    var highlights: Highlights? = null
    var team: Team? = null
    private var scoreOnGround: ScoreOnGround? = null
    var scoreOnGroundAdapter: ScoreOnGroundAdapter? = null
    private var groundInsightsData: GroundInsightsModel? = null
    var groundWinningRatioModel: GroundWinningRatioModel? = null
    private var groundLastMatchesModel: GroundLastMatchesModel? = null
    var groundTypesOfWicketModel: GroundTypesOfWicketModel? = null
    private var groundSpinVsPaceModel: GroundSpinVsPaceModel? = null
    private var groundBoundariesModel: GroundBoundariesModel? = null
    private var teamExtraGivenModel: TeamExtraGivenModel? = null

    var tfRegular: Typeface? = null
    /**
     * Created lazily on the main looper in insightsCardLoadEvent and reused there to debounce
     * card-view events.
     */
    lateinit var handler: Handler
    /**
     * Set only by startTimer, and only while it is still 0.
     */
    private var startTime: Long = 0
    /**
     * Keyed by each card's include view id. A true value means that card's load has already
     * started; a missing key counts as not loaded, and invalidateViews resets every card to false.
     */
    private val apiCalledFlags = mutableMapOf<Any?, Any>()
    @SuppressLint("ClickableViewAccessibility")
    private fun bindWidgetHandler() {
        binding?.let { mBinding ->
            onViewScrollChanged(mBinding.nestedScrollView) {
                checkAllVisibleCardsManually()
            }

            // Once scrolling stops, report the first card whose title is on screen
            mBinding.nestedScrollView.onScrollStateChanged { isScrolling ->
                if (!isScrolling) {
                    // Titles are tested in this list order, so when several cards are visible, the
                    // first one listed is reported; the event itself is posted with a 5 s delay in
                    // insightsCardLoadEvent.
                    listOf(
                        mBinding.includeGroundInsights.headerView.titleView(),
                        mBinding.includeCurrentForm.headerView.titleView(),
                        mBinding.includeWinningRatio.headerView.titleView(),
                        mBinding.includeBoundaries.headerView.titleView(),
                        mBinding.includeTypesOfWicket.headerView.titleView(),
                        mBinding.includeSpinVsPace.headerView.titleView(),
                        mBinding.includeScores.headerView.titleView(),
                        mBinding.includeHighlights.headerView.titleView(),
                        mBinding.includeExtras.headerView.titleView()
                    ).firstOrNull { isViewAnyPortionVisible(it) }
                        ?.let { insightsCardLoadEvent(it) }
                }
            }


            mBinding.includeCurrentForm.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }
            })

            mBinding.includeHighlights.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }
            })

            mBinding.includeScores.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                // Only child clicks are handled here: a tap on the scorecard link opens the
                // scoreboard for that row's match.
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // position indexes the adapter's current list, which
                    // handleGroundScoresResponse extends with the grid rows. The row is cast to
                    // ScoreOnGroundData, and a null matchId is sent as 0.
                    if (view?.id == R.id.tvMatchScoreCard){
                        startActivity(
                            ScoreBoardActivity.getStartIntent(
                                requireActivity(),
                                (scoreOnGroundAdapter?.data?.get(position) as ScoreOnGroundData).matchId ?: 0,
                                null
                            )
                        )
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }
            })

            // --- START: Insight graph header card click handlers

            data class SectionConfig<T : Any>(
                val headerView: InsightsCardHeaderView,
                val cardView: CardView,
                val configProvider: () -> T?
            )

            // Each provider is a lambda read at click time, not at setup. Info, video and share
            // therefore see models loaded after these listeners were bound, and return null while
            // a model is still absent.
            listOf(
                SectionConfig(
                    mBinding.includeGroundInsights.headerView,
                    mBinding.includeGroundInsights.cardView
                ) { groundInsightsData?.graphConfig },
                SectionConfig(
                    mBinding.includeCurrentForm.headerView,
                    mBinding.includeCurrentForm.cardRecyclerView
                ) { groundLastMatchesModel?.graphConfig },
                SectionConfig(
                    mBinding.includeWinningRatio.headerView,
                    mBinding.includeWinningRatio.cardPieChart
                ) { groundWinningRatioModel?.graphConfig },
                SectionConfig(
                    mBinding.includeBoundaries.headerView,
                    mBinding.includeBoundaries.cardRecyclerView
                ) { groundBoundariesModel?.graphConfig },
                SectionConfig(
                    mBinding.includeTypesOfWicket.headerView,
                    mBinding.includeTypesOfWicket.cardPieChart
                ) { groundTypesOfWicketModel?.graphConfig },
                SectionConfig(
                    mBinding.includeSpinVsPace.headerView,
                    mBinding.includeSpinVsPace.cardRecyclerView
                ) { groundSpinVsPaceModel?.graphConfig },
                SectionConfig(
                    mBinding.includeScores.headerView,
                    mBinding.includeScores.cardRecyclerView
                ) { scoreOnGround?.graphConfig },
                SectionConfig(
                    mBinding.includeHighlights.headerView,
                    mBinding.includeHighlights.cardRecyclerView
                ) { highlights?.graphConfig },
                SectionConfig(
                    mBinding.includeExtras.headerView,
                    mBinding.includeExtras.cardPieChart
                ) { teamExtraGivenModel?.graphConfig },
            ).forEach { section ->
                setupInfoClickListener(section.headerView) {
                    // The config is looked up on each tap, so help text loaded after binding is
                    // shown; if the model is still absent, null text reaches the tooltip.
                    section.configProvider()?.helpText
                }
                setupVideoClickListener(section.headerView) {
                    section.configProvider()?.helpVideo
                }

                // The card view, not the whole screen, becomes the share bitmap source; the config
                // lambda also lets shareClickHandler refuse locked cards.
                setupShareClickListener(
                    headerView = section.headerView,
                    cardView = section.cardView,
                    getGraphConfig = { section.configProvider() }
                )

            }

            // The wicket-type filter is a pro feature: other users get the locked-privilege nudge
            // and no dialog.
            mBinding.includeTypesOfWicket.headerView.filterView().setOnClickListener {
                if (!isProUser()) {
                    onLockedPrivilegeClick()
                } else {
                    // Must run before the bundle is built, because the bundle carries
                    // typeOfRunsFilterTypes as the dialog's option list.
                    setTypeOfRunsFilterTypes()
                    val newFragment = FilterDialogFragmentKt.newInstance()
                    newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    val fBundle = Bundle()
                    fBundle.putString("dialog_title", getString(R.string.type_of_wicket))
                    fBundle.putString("filterType", FILTER_TYPE_OF_WICKETS)
                    // The FilterModel list travels as a parcelable list under filter_data, so
                    // FilterModel has to be Parcelable for the cast to hold at runtime.
                    fBundle.putParcelableArrayList("filter_data", typeOfRunsFilterTypes as ArrayList<out Parcelable>)
                    // Passes the current choice so the dialog opens with it selected; it starts at
                    // 0, the all-batters option.
                    fBundle.putInt("selectedFilter", selectedFilterTypesOfWickets!!)
                    fBundle.putString("filterExtraNote", getString(R.string.info_msg_for_lhb_rhb))
                    newFragment.arguments = fBundle
                    newFragment.isCancelable = true
                    // Shown through childFragmentManager, so the dialog is attached to this
                    // fragment rather than to the activity.
                    newFragment.show(childFragmentManager, "fragment_alert")

                    //track filter dialog open event
                    insightsCardActionEvent(mBinding.includeTypesOfWicket.headerView.titleView(), "filter")
                }
            }

            mBinding.includeGroundInsights.imgGroundInsightsLocation.setOnClickListener {
                try {
                    // Locale.ENGLISH keeps the decimal point as a dot whatever the device locale.
                    // For latitude 19.5 and longitude 72.25, the URI becomes
                    // geo:19.500000,72.250000?z=17&q=19.500000,72.250000(name), because %f prints
                    // six decimals.
                    val uri = String.format(
                        Locale.ENGLISH,
                        "geo:%f,%f?z=17&q=%f,%f(" + groundInsightsData?.graphData?.groundName + ")",
                        groundInsightsData?.graphData?.groundLatitude,
                        groundInsightsData?.graphData?.groundLongitude,
                        groundInsightsData?.graphData?.groundLatitude,
                        groundInsightsData?.graphData?.groundLongitude
                    )

                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(uri)
                    )
                    // Pins the intent to one maps activity. If that package is not installed,
                    // startActivity throws, the catch only prints the stack trace, and nothing
                    // opens.
                    intent.setClassName(
                        "com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity"
                    );
                    startActivity(intent);
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // Picking a ball type stores its id and reloads only the overall stats card through
            // the paywall flow, so the request carries the new ballTypes together with the current
            // matchOvers.
            mBinding.includeGroundInsights.spinnerBallType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // getOrNull yields null when the position is past the end of the list or the
                    // filters are absent, and a null ball type is then sent.
                    ballTypes = groundInsightsData?.filters?.ballsTypes?.getOrNull(position)?.id
                    getGroundOverAllStats()

                }
                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

            mBinding.includeGroundInsights.spinnerMatchOvers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Same flow as the ball-type spinner: the chosen overs id replaces matchOvers,
                    // then the overall stats card is requested again.
                    matchOvers = groundInsightsData?.filters?.matchOvers?.getOrNull(position)?.id
                    getGroundOverAllStats()

                }
                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }


        }
    }
    // Tints the filter icon white when filter 0 is selected, orange otherwise
    private fun checkIsFilterApplied(imageView: SquaredImageView?, selectedFilter: Int?) {
        // A null id falls into the else branch, so it tints the icon orange just like ids 1 or 2.
        when (selectedFilter) {
            0 -> imageView?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN)
            else ->    imageView?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN)
        }
    }

    // Filter 1 shows left-handed batters, 2 right-handed batters, anything else all
    private fun filterTypeOfWickets() {
        // If the list for the chosen hand is null, nothing is redrawn and the chart keeps its
        // previous slices.
        when (selectedFilterTypesOfWickets) {
            1 -> {
                groundTypesOfWicketModel?.graphData?.lHB?.let { setTypeOfWicketsData(it) }
            }

            2 -> {
                groundTypesOfWicketModel?.graphData?.rHB?.let { setTypeOfWicketsData(it) }
            }

            else -> {
                groundTypesOfWicketModel?.graphData?.all?.let { setTypeOfWicketsData(it) }
            }
        }
    }

    // --- Boundary Analysis Logic ---

    fun callBoundariesApi(activity: FragmentActivity) {
        // Enqueued under the tag getGroundBoundaries, which onStop cancels; BoundariesApiCallback
        // receives this fragment and hands the JSON to handleBoundariesResponse.
        ApiCallManager.enqueue(
            "getGroundBoundaries",
            NorviRex.apiClient.getGroundBoundaries(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                groundId ?: -1,
                matchIds
            ), BoundariesApiCallback(this, activity)
        )
    }

    /**
     * Draws the boundaries card from a JSON response, either a live one or the bundled sample
     * (with paywallConfig for the lock).
     */
    fun handleBoundariesResponse(
        activity: FragmentActivity,
        response: JSONObject?,
        paywallConfig: PaywallConfig?
    ) {
        // A null response becomes the string "null", which Gson parses to a null model, so the
        // card then takes the empty branch with a null message.
        groundBoundariesModel = gson?.fromJson(response.toString(), GroundBoundariesModel::class.java)
        binding?.includeBoundaries?.apply {
            setGraphHeader(
                headerView,
                groundBoundariesModel?.graphConfig,
                tvNote
            )
            val data = groundBoundariesModel?.graphData
            // The empty branch hides layData and shows only the model's noDataMessage; the
            // statements and the lock are left as they were.
            if (data.isNullOrEmpty()) {
                emptyView.root.visible()
                emptyView.tvTitle.text = groundBoundariesModel?.graphConfig?.noDataMessage
                emptyView.tvDescription.gone()
                layData.gone()
            } else {
                emptyView.root.gone()
                layData.visible()
                recyclerView.adapter =
                    FaceOffAdapter(
                        activity,
                        R.layout.raw_player_states,
                        groundBoundariesModel?.graphData ?: arrayListOf()
                    )
                // Add Statements for Boundaries if available
                setStatements(groundBoundariesModel?.statements, recyclerViewStatements, rawDivider, 0)
                // The lock is applied only when there is data, so the empty view never carries a
                // lock overlay.
                activity.setLockView(layData, viewLock, paywallConfig, PaywallPlacements.GROUND_BOUNDARIES)
            }
        }
    }

    // --- Current Form Logic ---

    fun callGroundLastMatchApi(activity: FragmentActivity) {
        // This one-argument member requests last-match data; the two-argument companion function
        // of the same name requests overall stats instead, and the argument count decides which
        // one runs.
        ApiCallManager.enqueue(
            "getGroundLastMatchData",
            NorviRex.apiClient.getGroundLastMatchData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                groundId ?: -1,
                matchIds
            ),
            CurrentFormApiCallback(this, activity)
        )
    }

    /**
     * Fills the current-form card from the last-matches model; an empty or missing list shows the
     * no-data message instead of the table.
     */
    fun handleTeamCurrentFormResponse(activity: FragmentActivity, response: JSONObject?, paywallConfig: PaywallConfig?) {
        groundLastMatchesModel = gson?.fromJson(response.toString(),
            GroundLastMatchesModel::class.java)
        binding?.includeCurrentForm?.apply {
            setGraphHeader(
                headerView,
                groundLastMatchesModel?.graphConfig,
                tvNote
            )
            val data = groundLastMatchesModel?.graphData
            if (data.isNullOrEmpty()) {
                emptyView.root.visible()
                emptyView.tvTitle.text = groundLastMatchesModel?.graphConfig?.noDataMessage
                emptyView.tvDescription.gone()
                layData.gone()
            } else {
                emptyView.root.gone()
                layData.visible()
                val adapter =
                    TournamentLastMatchesAdapter(
                        data
                    )
                // The layout manager, divider and header row for this list were set up once in
                // setRecyclerLayoutManager; only the adapter changes per response.
                recyclerView.adapter = adapter
                activity.setLockView(layData, viewLock, paywallConfig, PaywallPlacements.GROUND_LAST_5_MATCHES)
            }
        }
    }

    /**
     * Unlike the other cards, the declined branch here receives paywallConfig directly from
     * handleInsightsPaywallFlow rather than looking it up through lockedConfig.
     */
    private fun getCurrentFormData() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(activity,
                PaywallPlacements.GROUND_LAST_5_MATCHES,
                { callGroundLastMatchApi(activity) },
                { paywallConfig ->
                    // Without access, show the card filled from the bundled sample response
                    activity.readJsonFromAssetsAsync(
                        "ground_insights_sample_response.json",
                        PaywallPlacements.GROUND_LAST_5_MATCHES.type
                    ) { response ->
                        handleTeamCurrentFormResponse(activity, response as? JSONObject, paywallConfig)
                    }
                })
        }
    }

    // --- Extras Logic ---

    fun callExtrasDataApi(activity: FragmentActivity) {
        // Requests the extras breakdown under the tag getGroundExtras; ExtrasApiCallback routes
        // the result to the instance handleExtrasDataResponse.
        ApiCallManager.enqueue(
            "getGroundExtras",
            NorviRex.apiClient.getGroundExtras(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                groundId ?: -1,
                matchIds
            ),
            ExtrasApiCallback(this, activity)
        )
    }

    /**
     * Draws the extras pie card. The companion function with the same name but a fragment first
     * parameter draws the winning-ratio card instead.
     */
    fun handleExtrasDataResponse(
        activity: FragmentActivity,
        response: JSONObject?,
        paywallConfig: PaywallConfig?
    ) {
        teamExtraGivenModel =
            gson?.fromJson(response.toString(), TeamExtraGivenModel::class.java)
        binding?.includeExtras?.apply {
            // Runs before the empty check because setGraphHeader makes the share icon visible; the
            // empty branch below then hides it again, along with info and video.
            setGraphHeader(
                headerView,
                teamExtraGivenModel?.graphConfig,
                tvFooterNote
            )
            val data = teamExtraGivenModel?.graphData
            // On empty data the chart is cleared and its legend and totals hidden, but the card
            // itself is not hidden and no lock is applied.
            if (data.isNullOrEmpty()) {
                // Clear the pie chart and hide its legend, totals and header actions
                pieChart.clear()
                chartLegend.removeAllViews()
                lnrTotalCount.gone()
                chartLegend.gone()
                headerView.shareView().gone()
                headerView.infoView().gone()
                headerView.videoView().gone()
            } else {
                cardPieChart.visible()
                // Fill the pie chart with the extras breakdown
                teamExtraGivenModel?.graphData?.let { setExtraData(it) }
                // The lock covers only the pie-chart area, not the statements, which are set after
                // this branch whether or not there is data.
                activity.setLockView(layPieChartData, viewPieChartLock, paywallConfig, PaywallPlacements.GROUND_EXTRAS)
            }
            // Add Statements for Extras
            setStatements(teamExtraGivenModel?.statements, recyclerViewStatements, rawDivider, 0)
        }
    }
    /**
     * Helpers that take the fragment as a parameter; being inside the class, they can read and
     * write its private fields such as gson, groundId and the models.
     */
    companion object {
        /**
         * Requests overall ground stats under the tag getGroundOverAllStats and sends the spinner
         * selections ballTypes and matchOvers; OverAllPaywallAccepted reaches this function.
         */
        fun callGroundLastMatchApi(requireActivity: FragmentActivity, fragment: GroundInsightsFragment) {
            ApiCallManager.enqueue(
                "getGroundOverAllStats",
                NorviRex.apiClient.getGroundOverAllStats(
                    Utils.udid(requireActivity),
                    NorviRex.getApp().getAccessToken(),
                    fragment.groundId ?: -1,
                    fragment.matchIds,
                    fragment.ballTypes,
                    fragment.matchOvers
                ),
                GroundLastMatchApiCallback(
                    fragment,
                    requireActivity
                )
            )
        }

        /**
         * Fills the overall insights card. It has no empty-data branch: the empty view is always
         * hidden and the fields show whatever the model holds, including null.
         */
        internal fun handleTeamCurrentFormResponse(
            fragment: GroundInsightsFragment,
            requireActivity: FragmentActivity,
            jobj: JSONObject?,
            paywallConfig: PaywallConfig? = null
        ) {
            // String interpolation turns a null jobj into "null", which Gson parses to a null
            // model.
            fragment.groundInsightsData =
                fragment.gson?.fromJson("$jobj", GroundInsightsModel::class.java)
            // Skips all UI work after onDestroyView, but the model field above has already been
            // replaced.
            if (fragment.binding != null && fragment.binding?.includeGroundInsights != null) {
                val includeData = fragment.binding?.includeGroundInsights!!
                val graphData = fragment.groundInsightsData?.graphData
                includeData.headerView.setGraphHeader(
                    fragment.groundInsightsData?.graphConfig,
                    includeData.tvNote
                )
                includeData.emptyView.root.gone()
                includeData.layData.visible()
                includeData.layGraphData.visible()
                includeData.tvGroundInsightsGroundName.text = graphData?.groundName
                includeData.tvGroundInsightsOverAll.text = graphData?.overall
                includeData.tvGroundInsightsBestSuitedFor.text = graphData?.bestSuitedFor
                includeData.tvGroundInsightsFirstInningAvgScore.text =
                    "${graphData?.avgRunsFirstInning}"
                includeData.tvGroundInsightsHighestScoreChased.text =
                    "${graphData?.highestRunsSecondInning}"
                includeData.tvGroundInsightsPacePer.text =
                    "${graphData?.paceWicketsPercentage}%"
                includeData.tvGroundInsightsSpinPer.text =
                    "${graphData?.spinWicketsPercentage}%"
                // The pace percentage is a string parsed with toIntOrNull: "62" sets the bar to
                // 62, while "45.5", null or non-numeric text sets it to 0.
                includeData.progressBar.progress =
                    (graphData?.paceWicketsPercentage?.toIntOrNull() ?: 0)
                // The location icon is shown only when both coordinates are positive
                if ((graphData?.groundLatitude ?: 0.0) > 0.0 &&
                    (graphData?.groundLongitude ?: 0.0) > 0.0
                ) {
                    includeData.imgGroundInsightsLocation.visibility = View.VISIBLE
                } else {
                    includeData.imgGroundInsightsLocation.visibility = View.GONE
                }
                // Statements here use a one-column vertical list, unlike setStatements, which uses
                // a two-column grid.
                includeData.recyclerViewStatements.layoutManager =
                    LinearLayoutManager(
                        fragment.requireActivity(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )

                val adapter = StatementAdaperKt(
                    R.layout.raw_insights_statements,
                    graphData?.statements?.toMutableList()
                )
                includeData.recyclerViewStatements.adapter = adapter
                includeData.recyclerViewStatements.goneVisible(
                    fragment.groundInsightsData?.graphData?.statements.isNullOrEmpty()
                )
                // Called on every response, so a sample drawn under a lock and a later live
                // response each apply their own paywallConfig.
                requireActivity.setLockView(
                    includeData.layData,
                    includeData.viewLock,
                    paywallConfig,
                    PaywallPlacements.GROUND_OVERALL_INSIGHTS
                )

                val filterList = fragment.groundInsightsData?.filters?.ballsTypes
                // The tag marks the spinner as populated. A reload triggered by the spinners
                // themselves therefore does not rebuild the adapter and reset the user's choice to
                // the server's preselected item.
                if (includeData.spinnerBallType.tag == null) {
                    val namesList = filterList?.let { getMappedList(it) }

                    // Set the mapped list to the spinner
                    val preSelectedIndex = (filterList?.indexOfFirst { it.selected == 1 })
                        .takeIf { it != -1 } ?: 0
                    // preSelectedIndex is the first item with selected == 1. With flags [0, 1, 0]
                    // it is 1; with none set, or a null list, indexOfFirst's -1 or null falls back
                    // to 0.
                    includeData.spinnerBallType.setSpinnerAdapter(namesList, preSelectedIndex)
                    includeData.spinnerBallType.tag = 1
                }

                val listMatchOvers = fragment.groundInsightsData?.filters?.matchOvers
                // Same one-time population as the ball-type spinner, using the match-overs filter
                // list.
                if (includeData.spinnerMatchOvers.tag == null) {
                    val namesList = listMatchOvers?.let { getMappedList(it) }

                    // Set the mapped list to the spinner
                    val preSelectedIndex = (listMatchOvers?.indexOfFirst { it.selected == 1 })
                        .takeIf { it != -1 } ?: 0
                    includeData.spinnerMatchOvers.setSpinnerAdapter(namesList, preSelectedIndex)
                    includeData.spinnerMatchOvers.tag = 1
                }
            }
        }

        /**
         * Retrying simply enqueues the overall stats request again with the current filters.
         */
        fun groundOverAllStatsRetry(requireActivity: FragmentActivity, fragment: GroundInsightsFragment) {
            callGroundLastMatchApi(requireActivity, fragment)
        }

        /**
         * Requests highlights under the tag getGroundHighlight; besides the visibility check,
         * setData also calls this path directly after its 400 ms delay.
         */
        fun callGroundHighlightApi(requireActivity: FragmentActivity, fragment: GroundInsightsFragment) {
            ApiCallManager.enqueue(
                "getGroundHighlight",
                NorviRex.apiClient.getGroundHighlight(
                    Utils.udid(requireActivity),
                    NorviRex.getApp().getAccessToken(),
                    fragment.groundId ?: -1,
                    fragment.matchIds
                ),
                GroundHighlightApiCallback(
                    fragment,
                    requireActivity
                )
            )
        }

        /**
         * Parses the highlights, flattens the groups into one list and shows them through
         * HighlightsMultiPartAdapter, or shows the no-data message.
         */
        internal fun handleGroundHighlightResponse(
            fragment: GroundInsightsFragment,
            requireActivity: FragmentActivity,
            jobj: JSONObject?,
            paywallConfig: PaywallConfig? = null
        ) {
            fragment.highlights =
                fragment.gson?.fromJson("$jobj", Highlights::class.java)

            if (fragment.binding != null && fragment.binding?.includeHighlights != null) {
                val includeData = fragment.binding?.includeHighlights!!
                includeData.headerView.setGraphHeader(
                    fragment.highlights?.graphConfig,
                    includeData.tvNote
                )

                if (fragment.highlights?.highlightsData.isNullOrEmpty()) {
                    includeData.emptyView.root.visible()

                    includeData.emptyView.tvTitle.text =
                        fragment.highlights?.graphConfig?.noDataMessage
                    includeData.emptyView.tvDescription.gone()
                    includeData.layData.gone()
                } else {
                    includeData.emptyView.root.gone()
                    includeData.layData.visible()
                    // The flattened list is kept on the fragment as well as given to the adapter.
                    fragment.highlightsData = fragment.getHighLightData(fragment.highlights?.highlightsData)
                    // getHighLightData never returns null, so an adapter is always built here; it
                    // gets its own mutable copy of the list.
                    fragment.highlightsMultiPartAdapter = fragment.highlightsData?.let { data ->
                        HighlightsMultiPartAdapter(
                            data.toMutableList(),
                            fragment.highlights?.graphConfig
                        )
                    }
                    includeData.recyclerView.adapter = fragment.highlightsMultiPartAdapter
                    requireActivity.setLockView(
                        includeData.layData,
                        includeData.viewLock,
                        paywallConfig,
                        PaywallPlacements.GROUND_HIGHLIGHTS
                    )
                }
            }
        }

        fun groundHighlightApiRetry(
            requireActivity: FragmentActivity,
            fragment: GroundInsightsFragment
        ) {
            callGroundHighlightApi(requireActivity, fragment)
        }


        /**
         * Used when highlights are locked: reads the highlights section of the bundled sample and
         * draws it with the given paywallConfig.
         */
        fun groundHighlightPaywall(
            requireActivity: FragmentActivity,
            fragment: GroundInsightsFragment,
            paywallConfig: PaywallConfig
        ) {
            readJsonFromAssetsAsync(
                requireActivity,
                "ground_insights_sample_response.json",
                key = PaywallPlacements.GROUND_HIGHLIGHTS.type
            ) {
                groundHighlightSample(paywallConfig, fragment, requireActivity, it)
            }
        }

        /**
         * The parsed sample goes to the companion handleExtrasDataResponse, which fills the
         * winning-ratio card; a non-object value becomes null.
         */
        fun extrasDataLambda(
            paywallConfig: PaywallConfig,
            insightsHeaderFragment: GroundInsightsFragment,
            requireActivity: FragmentActivity,
            it: Any?
        ) {
            val jsonObject = it as? JSONObject
            handleExtrasDataResponse(
                insightsHeaderFragment,
                requireActivity,
                jsonObject,
                paywallConfig
            )
        }

        /**
         * Adapts the asset callback's untyped value to handleGroundHighlightResponse; anything
         * other than a JSONObject becomes null.
         */
        fun groundHighlightSample(
            paywallConfig: PaywallConfig,
            insightsHeaderFragment: GroundInsightsFragment,
            requireActivity: FragmentActivity,
            it: Any?
        ) {
            handleGroundHighlightResponse(
                insightsHeaderFragment,
                requireActivity,
                it as? JSONObject,
                paywallConfig
            )
        }

    
        /**
         * A fresh response draws the all-batters list whatever selectedFilterTypesOfWickets holds;
         * the left- and right-handed lists are drawn only through filterTypeOfWickets.
         */
        fun handleTypesOfWicketsDataResponse(
            fragment: GroundInsightsFragment,
            activity: FragmentActivity,
            response: JSONObject?,
            privilegeConfig: PaywallConfig?
        ) {
            fragment.groundTypesOfWicketModel =
                fragment.gson?.fromJson(response.toString(), GroundTypesOfWicketModel::class.java)

            fragment.binding?.includeTypesOfWicket?.apply {
                headerView.setGraphHeader(
                    fragment.groundTypesOfWicketModel?.graphConfig,
                    tvFooterNote
                )

                val data = fragment.groundTypesOfWicketModel?.graphData?.all
                // Emptiness is judged by the all-batters list alone, even when the left- or
                // right-handed lists have entries.
                if (data.isNullOrEmpty()) {
                    pieChart.clear()
                    chartLegend.removeAllViews()
                    chartLegend.gone()
                    headerView.shareView().gone()
                    headerView.infoView().gone()
                    headerView.videoView().gone()
                    lnrTotalCount.gone()
                } else {
                    cardPieChart.visible()
                    fragment.groundTypesOfWicketModel?.graphData?.all?.let {
                        fragment.setTypeOfWicketsData(it)
                    }
                    activity.setLockView(layPieChartData, viewPieChartLock, privilegeConfig, PaywallPlacements.GROUND_TYPES_OF_WICKETS)
                }
            }
        }

        /**
         * Retry re-enqueues the types-of-wickets request through the fragment's private function.
         */
        private fun onRetryTypesOfWicketsData(activity: FragmentActivity, fragment: GroundInsightsFragment) {
            fragment.callTypesOfWicketsDataApi(activity, fragment)
        }

        /**
         * Reads the types-of-wickets section of the bundled sample and draws it with the lock
         * config.
         */
        private fun loadTypesOfWicketsSample(activity: FragmentActivity, fragment: GroundInsightsFragment, privilegeConfig: PaywallConfig) {
            activity.readJsonFromAssetsAsync("ground_insights_sample_response.json", PaywallPlacements.GROUND_TYPES_OF_WICKETS.type) { response ->
                handleTypesOfWicketsDataResponse(fragment, activity, response as? JSONObject, privilegeConfig)
            }
        }

        /**
         * This two-argument function enqueues the winning-ratio request (tag
         * getGroundWinningRatio), not extras; WinningRatioPaywallAccepted and onWinningRatioRetry
         * reach it.
         */
        fun callExtrasDataApi(activity: FragmentActivity, fragment: GroundInsightsFragment) {
            ApiCallManager.enqueue("getGroundWinningRatio", NorviRex.apiClient.getGroundWinningRatio(Utils.udid(activity), NorviRex.getApp().accessToken, fragment.groundId ?: -1, fragment.matchIds), WinningRatioApiCallback(fragment, activity))
        }

        /**
         * Fills the winning-ratio card. There is no empty branch: the card is made visible and its
         * statements area hidden, and the chart is redrawn only when graphData is non-null.
         */
        fun handleExtrasDataResponse(
            fragment: GroundInsightsFragment,
            activity: FragmentActivity,
            response: JSONObject?,
            privilegeConfig: PaywallConfig?
        ) {
            fragment.groundWinningRatioModel =
                fragment.gson?.fromJson(response.toString(), GroundWinningRatioModel::class.java)

            fragment.binding?.includeWinningRatio?.apply {
                headerView.setGraphHeader(
                    fragment.groundWinningRatioModel?.graphConfig,
                    tvFooterNote
                )
                cardPieChart.visible()
                rawDivider.root.gone()
                recyclerViewStatements.gone()

                fragment.groundWinningRatioModel?.graphData?.let {
                    fragment.setWinningRatioData(it)
                }
                activity.setLockView(layPieChartData, viewPieChartLock, privilegeConfig, PaywallPlacements.GROUND_WINNING_RATIO)
            }
        }

        /**
         * Retries the winning-ratio request through the two-argument callExtrasDataApi.
         */
        private fun onWinningRatioRetry(activity: FragmentActivity, fragment: GroundInsightsFragment) {
            callExtrasDataApi(activity, fragment)
        }

        /**
         * Reads the winning-ratio section of the bundled sample and passes it to the companion
         * handler that fills that card.
         */
        private fun loadWinningRatioSample(activity: FragmentActivity, fragment: GroundInsightsFragment, privilegeConfig: PaywallConfig) {
            activity.readJsonFromAssetsAsync("ground_insights_sample_response.json", PaywallPlacements.GROUND_WINNING_RATIO.type) { response ->
                handleExtrasDataResponse(fragment, activity, response as? JSONObject, privilegeConfig)
            }
        }

        //insight card response block end

        // used for graph card load view event
        fun logInsightsCardView(fragment: GroundInsightsFragment, view: TextView) {
            // Re-checks at fire time, after the 5 s delay, so a card scrolled away or a fragment
            // detached in the meantime is not logged.
            if (fragment.isAdded() && fragment.isViewAnyPortionVisible(view)) {
                try {
                    FirebaseHelper.getInstance(fragment.getActivity()).logEvent("team_insights_card_view", "cardName",
                        view.getText().toString(), "teamId", fragment.groundId.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Delegates to the instance request so callers holding only the fragment can start it.
         */
        fun loadGroundPastMatchIds(fragment: GroundInsightsFragment) {
            fragment.getGroundPastMatchIds()
        }

    
        @JvmStatic
        fun spanSizeForStatement(statements: List<TitleValueModel>, layoutManager: GridLayoutManager, position: Int): Int {
            return statements[position].getSpanSize()
        }

        @JvmStatic
        fun infoClickHandler(type: () -> String?, cardHeaderView: InsightsCardHeaderView, fragment: GroundInsightsFragment, it: View) {
            val helpMessage = type()
            Logger.d("setupInfoClickListener ---  $helpMessage ${cardHeaderView.infoView()}")
            fragment.showToolTip(cardHeaderView.infoView(), helpMessage, 0L)
            fragment.insightsCardActionEvent(cardHeaderView.titleView(), "info")
        }

        @JvmStatic
        fun shareClickHandler(getConfig: () -> GraphConfig?, fragment: GroundInsightsFragment, videoView: View, it: View) {
            val currentModel = getConfig()
            if (currentModel?.isLocked == 1) {
                fragment.requireActivity().onLockedPrivilegeClick(
                    com.norvirex.android.util.ProPrivilegesSources.GROUND_INSIGHTS_NUDGE.source
                )
                return
            }

            fragment.isShareOrSave = false
            // Must come before shareView(), which captures the card; shareView() restores the
            // icons afterwards, including when it fails.
            fragment.setShareViewVisibility(false)
            fragment.shareView = videoView
            fragment.shareText = currentModel?.shareText
            fragment.shareContentType = currentModel?.name
            fragment.shareView()
        }

        @JvmStatic
        fun videoClickHandler(type: () -> String?, fragment: GroundInsightsFragment, cardHeaderView: InsightsCardHeaderView, it: View) {
            val videoId = type()
            if (!Utils.isEmptyString(videoId)) {
                val videoIntent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java).apply {
                    putExtra("extra_video_id", videoId)
                    putExtra("video_seek_seconds", 0)
                }
                fragment.startActivity(videoIntent)
                fragment.insightsCardActionEvent(cardHeaderView.titleView(), "video")
            }
        }
    }
    // Loads the bundled sample response to show behind the paywall lock
    fun onOverAllStatsPaywallSelected(
        activity: FragmentActivity,
        fragment: GroundInsightsFragment,
        paywallConfig: PaywallConfig
    ) {
        // The key selects this card's placement type; a non-object callback value becomes null and
        // takes the handler's null-model path.
        readJsonFromAssetsAsync(
            activity,
            "ground_insights_sample_response.json",
            PaywallPlacements.GROUND_OVERALL_INSIGHTS.type
        ) { handleTeamCurrentFormResponse(fragment, activity, it as? JSONObject, paywallConfig) }
    }

    /**
     * Reads the scores section of the bundled sample and draws it under the lock.
     */
    private fun onGroundScoresPaywallSelected(
        activity: FragmentActivity,
        fragment: GroundInsightsFragment,
        paywallConfig: PaywallConfig
    ) {
        readJsonFromAssetsAsync(
            activity,
            "ground_insights_sample_response.json",
            PaywallPlacements.GROUND_SCORES.type
        ) { handleGroundScoresResponse(fragment, activity, it as? JSONObject, paywallConfig) }
    }

    /**
     * Requests ground scores; GroundScoresApiCallback passes the result to
     * handleGroundScoresResponse.
     */
    private fun callGroundScoresApi(activity: FragmentActivity, fragment: GroundInsightsFragment) {
        ApiCallManager.enqueue(
            "getGroundScore", NorviRex.apiClient.getGroundScore(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, fragment.groundId ?: -1, fragment.matchIds
            ), GroundScoresApiCallback(fragment, activity)
        )
    }

    /**
     * Expression body over fragment.binding?.run, so when the view is gone nothing runs at all,
     * and even scoreOnGround keeps its old value.
     */
    internal fun handleGroundScoresResponse(
        fragment: GroundInsightsFragment,
        activity: FragmentActivity,
        jsonObject: JSONObject?,
        paywallConfig: PaywallConfig?
    ) = fragment.binding?.run {
        fragment.scoreOnGround =
            fragment.gson?.fromJson<ScoreOnGround>(jsonObject.toString(), ScoreOnGround::class.java)
        includeScores.headerView.run { setGraphHeader(fragment.scoreOnGround?.graphConfig, includeScores.tvNote) }
        // An empty data list shows the no-data message, even if scoreOnGroundGrids has entries.
        if (fragment.scoreOnGround?.data.isNullOrEmpty()) {
            includeScores.emptyView.root.visible()
            includeScores.emptyView.tvTitle.text =
                fragment.scoreOnGround?.graphConfig?.noDataMessage
            includeScores.emptyView.tvDescription.gone()
            includeScores.layData.gone()
        } else {
            includeScores.emptyView.root.gone()
            includeScores.layData.visible()
            // Grid rows are appended to the parsed data list in place, so one adapter shows both
            // kinds: 3 data rows plus 2 grids give 5 rows.
            if (fragment.scoreOnGround?.scoreOnGroundGrids.isNullOrEmpty().not()) {
                fragment.scoreOnGround?.data?.addAll(fragment.scoreOnGround?.scoreOnGroundGrids!!)
            }
            // The non-null assertion holds because the empty check above already returned false
            // for this list.
            val data = fragment.scoreOnGround?.data!!
            fragment.scoreOnGroundAdapter = ScoreOnGroundAdapter(data)
            includeScores.recyclerView.adapter = fragment.scoreOnGroundAdapter
            activity.setLockView(
                includeScores.layData,
                includeScores.viewLock,
                paywallConfig,
                PaywallPlacements.GROUND_SCORES
            )
        }
    }

    /**
     * Retry re-enqueues the scores request for the same ground and match ids.
     */
    fun onGroundScoresRetry(activity: FragmentActivity, fragment: GroundInsightsFragment) {
        callGroundScoresApi(activity, fragment)
    }

    /**
     * Reads the spin-vs-pace section of the bundled sample and draws it under the lock.
     */
    private fun onSpinVsPacePaywallSelected(
        activity: FragmentActivity,
        fragment: GroundInsightsFragment,
        paywallConfig: PaywallConfig
    ) {
        readJsonFromAssetsAsync(
            activity,
            "ground_insights_sample_response.json",
            PaywallPlacements.GROUND_SPIN_VS_PACE.type
        ) { handleGroundSpinVsPaceResponse(fragment, activity, it as? JSONObject, paywallConfig) }
    }

    /**
     * Requests the spin-vs-pace split under the tag getGroundSpinVsPace, which onStop cancels.
     */
    private fun callGroundSpinVsPaceApi(
        activity: FragmentActivity,
        fragment: GroundInsightsFragment
    ) {
        ApiCallManager.enqueue(
            "getGroundSpinVsPace", NorviRex.apiClient.getGroundSpinVsPace(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, fragment.groundId ?: -1, fragment.matchIds
             ), GroundSpinVsPaceApiCallback(fragment, activity)
        )
    }

    /**
     * Like the scores handler, it runs only while the binding exists, so the model is not stored
     * when the view is gone.
     */
    internal fun handleGroundSpinVsPaceResponse(
        fragment: GroundInsightsFragment,
        activity: FragmentActivity,
        jsonObject: JSONObject?,
        paywallConfig: PaywallConfig?
    ) = fragment.binding?.run {
        fragment.groundSpinVsPaceModel =
            fragment.gson?.fromJson<GroundSpinVsPaceModel>(
                jsonObject.toString(),
                GroundSpinVsPaceModel::class.java
            )
        includeSpinVsPace.headerView.run {
            setGraphHeader(fragment.groundSpinVsPaceModel?.graphConfig, includeSpinVsPace.tvNote)
        }
        if (fragment.groundSpinVsPaceModel?.graphData.isNullOrEmpty()) {
            includeSpinVsPace.emptyView.root.visible()
            includeSpinVsPace.emptyView.tvTitle.text =
                fragment.groundSpinVsPaceModel?.graphConfig?.noDataMessage
            includeSpinVsPace.emptyView.tvDescription.gone()
            includeSpinVsPace.layData.gone()
        } else {
            includeSpinVsPace.emptyView.root.gone()
            includeSpinVsPace.layData.visible()
            // The list uses the linear layout, shared divider and header row set in
            // setRecyclerLayoutManager; the lock is applied only when rows exist.
            fragment.groundSpinVsPaceModel?.graphData?.let {
                val adapter =
                    GroundSpinVsPaceAdapter(R.layout.raw_tournament_spin_vs_pace, it)
                includeSpinVsPace.recyclerView.adapter = adapter
                activity.setLockView(
                    includeSpinVsPace.layData,
                    includeSpinVsPace.viewLock,
                    paywallConfig,
                    PaywallPlacements.GROUND_SPIN_VS_PACE
                )
            }
        }
    }

    /**
     * Retry re-enqueues the spin-vs-pace request.
     */
    fun onSpinVsPaceRetry(activity: FragmentActivity, fragment: GroundInsightsFragment) {
        callGroundSpinVsPaceApi(activity, fragment)
    }

    /**
     * Requests wicket types under the tag getGroundTypesOfWickets; TypesOfWicketsApiCallback
     * forwards to the companion handler.
     */
    private fun callTypesOfWicketsDataApi(
        activity: FragmentActivity,
        fragment: GroundInsightsFragment
    ) {
        ApiCallManager.enqueue(
            "getGroundTypesOfWickets",
            NorviRex.apiClient.getGroundTypesOfWickets(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                fragment.groundId ?: -1,
                fragment.matchIds
            ),
            TypesOfWicketsApiCallback(fragment, activity)
        )
    }

    // Flattens the highlight groups into one list; only the first item of a group keeps the
    // title and only the last one keeps the extra note
    private fun getHighLightData(dataList: List<HighlightsData>?): List<HighlightsPlayerData> {
        // Each group must have non-null data and type, or the assertions throw. Groups A (3 items)
        // and B (2 items) give 5 entries: A1 and B1 keep their group titles, A3 and B2 keep the
        // extra notes, and the other title and note fields are set to empty strings.
        val grounds = mutableListOf<HighlightsPlayerData>()
        if (!dataList.isNullOrEmpty()) {
            repeat(dataList.size) {
                repeat(dataList[it].data!!.size) { position ->
                    val playerData = dataList[it].data!![position]
                    // These setters change the player objects from the parsed model in place, so
                    // the model's nested items carry the same titles and notes.
                    playerData.title = if (position == 0) dataList[it].title else ""
                    playerData.itemTypeId = getItemType(dataList[it].type)
                    playerData.itemTypeName = dataList[it].type!!
                    playerData.extraNote =
                        if (position == dataList[it].data!!.size.minus(1)) dataList[it].extraNote else ""
                    grounds.add(playerData)
                }
            }
        }
        return grounds
    }

    /**
     * Maps a group type to the item type matching HighlightsPlayerData, ignoring case; unknown
     * types fall back to batting, and a null type throws at the assertion.
     */
    private fun getItemType(type: String?) = when {
        type!!.equals(HighlightsData.newInstance().TYPE_BATTING, true) -> {
            HighlightsPlayerData.newInstance().TYPE_BATTING
        }

        type.equals(HighlightsData.newInstance().TYPE_BOWLING, true) -> {
            HighlightsPlayerData.newInstance().TYPE_BOWLING
        }

        type.equals(HighlightsData.newInstance().TYPE_DUO, true) -> {
            HighlightsPlayerData.newInstance().TYPE_DUO
        }

        type.equals(HighlightsData.newInstance().TYPE_FASTEST_FIFTY, true) -> {
            HighlightsPlayerData.newInstance().TYPE_FASTEST_FIFTY
        }

        type.equals(HighlightsData.newInstance().TYPE_FASTEST_CENTURY, true) -> {
            HighlightsPlayerData.newInstance().TYPE_FASTEST_CENTURY
        }

        type.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_GIVEN, true) -> {
            HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_GIVEN
        }

        type.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_SCORED, true) -> {
            HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_SCORED
        }

        type.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true) -> {
            HighlightsPlayerData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED
        }

        type.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_FIFTY, true) -> {
            HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_FIFTY
        }

        type.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_CENTURY, true) -> {
            HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_CENTURY
        }

        else -> HighlightsPlayerData.newInstance().TYPE_BATTING
    }

    /**
     * Returns null without capturing when image sharing is not allowed. Otherwise it renders
     * shareView, puts the title on top and adds the dark-theme logo and tagline, and returns null
     * if any step throws.
     */
    private fun getShareBitmap(): Bitmap? {
        if (isAllowToShareInsightsWithImage().not()) return null
        try {
            val title = team?.name.orEmpty()
            return activity?.let {
                shareView.toBitmap()
                    ?.addTextAtTop(
                        it,
                        title,
                        R.color.grayscale80,
                        R.color.white,
                        R.font.secondary_medium_500
                    )
                    ?.addLogoAndTagLineDarkTheme(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true) // if error on share image then set visibility true in all view
            return null
        }
    }

    /**
     * Logs a card action with the title text as the card name and the ground id under the teamId
     * key; a logging failure is printed and ignored.
     */
    private fun insightsCardActionEvent(view: TextView, actionType: String?) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "team_insights_card_action", "cardName", view.getText().toString(), "teamId",
                groundId.toString(), "actionType", actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pro users only. Each call cancels the pending post and schedules a new one, so only a card
     * that stays in place for 5 s after scrolling stops is logged.
     */
    private fun insightsCardLoadEvent(view: TextView) {
        if (isProUser()) {
            try {
                if (!::handler.isInitialized) {
                    handler = Handler(Looper.getMainLooper())
                }
                // removeCallbacksAndMessages(null) clears everything pending on this handler; only
                // the newest card stays scheduled.
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({ logInsightsCardView(this, view) }, 5000L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears every card's load flag so the next visibility check loads each card again for the new
     * ground, and re-shows the list cards.
     */
    private fun invalidateViews() {
        binding?.apply {
            apiCalledFlags[R.id.includeGroundInsights] = false
            apiCalledFlags[R.id.includeCurrentForm] = false
            apiCalledFlags[R.id.includeWinningRatio] = false
            apiCalledFlags[R.id.includeBoundaries] = false
            apiCalledFlags[R.id.includeTypesOfWicket] = false
            apiCalledFlags[R.id.includeSpinVsPace] = false
            apiCalledFlags[R.id.includeScores] = false
            apiCalledFlags[R.id.includeHighlights] = false
            apiCalledFlags[R.id.includeExtras] = false
            includeCurrentForm.cardRecyclerView.visible()
            includeBoundaries.cardRecyclerView.visible()
            includeSpinVsPace.cardRecyclerView.visible()
            includeScores.cardRecyclerView.visible()
            includeHighlights.cardRecyclerView.visible()
        }
    }

    /**
     * Sends the ground-insights nudge as the source of the pro-upgrade screen.
     */
    private fun onLockedPrivilegeClick() {
        onLockedPrivilegeClick(requireActivity(), ProPrivilegesSources.GROUND_INSIGHTS_NUDGE.source)
    }

    /**
     * Builds one slice per extras entry. Entries of 5 and 3 runs give a total of 8 and slices
     * labelled "type : 5" and "type : 3"; a null extraRuns counts as 0 both in the total and in
     * the slice.
     */
    private fun setExtraData(extraData: List<ExtraGraphModel>) {
        val chartData = ArrayList<PieEntry>()
        val total = extraData.sumOf { it.extraRuns?.toInt() ?: 0 }

        for (index in 0 until extraData.size) {
            chartData.add(
                PieEntry(extraData[index].extraRuns?.toFloat() ?: 0f, extraData[index].type,
                    (extraData[index].type + " : " + extraData[index].extraRuns))
            )
        }

        binding?.includeExtras?.apply {
            // used for pie chart card total count
            tvTotalCountMessage.text = getString(R.string.total_runs_given)
            tvTotalCountValue.text = "$total"
            lnrTotalCount.visible()
            // Draws the slices and the custom legend; the marker set below shows a slice's value
            // when it is tapped.
            setPieChartDataSet(pieChart, chartData, chartLegend)
            // to show value on click on chart element
            pieChart.setDrawMarkers(true)
            val mv: MarkerView = WormMarkerView(requireActivity())
            mv.chartView = pieChart
            pieChart.marker = mv
        }
    }

    /**
     * Shared by the three pie cards. It clears any previous data first, so an empty entry list
     * leaves a blank chart with its legend hidden.
     */
    private fun setPieChartDataSet(pieChart: PieChart?, pieEntries: ArrayList<PieEntry>?, chartLegend: TableLayout?) {
        if (pieChart != null) {
            if (!pieChart.isEmpty)
                pieChart.clear()
        }

        if (pieEntries.isNullOrEmpty()) {
            chartLegend?.removeAllViews()
            chartLegend?.gone()
            return
        }
        val dataSet = PieDataSet(pieEntries, "")

        dataSet.sliceSpace = 0f
        dataSet.setDrawIcons(false)
        dataSet.iconsOffset = MPPointF(0f, 40f)

        dataSet.selectionShift = 2f

        // Colours come from the app palette and are assigned to slices in entry order.
        val c = ColorUtils.getChartColor(requireActivity())
        dataSet.setColors(*c)

        val data = PieData(dataSet)
        // PercentFormatter formats each value with this pattern, with grouping and no decimals,
        // and appends a percent sign.
        data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
        data.setValueTextSize(12f)
        data.setValueTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        data.setValueTypeface(tfRegular)
        pieChart?.data = data

        // Clears any slice left selected from an earlier dataset before the redraw.
        pieChart?.highlightValues(null)
        pieChart?.invalidate()
        // Animate the chart on plot for pro users
        if (isProUser()) {
            // Only pro users see the 1.5 s build-up; others get the chart drawn at once.
            pieChart?.animateXY(1500, 1500)
        }
        setCustomLegend(chartLegend, pieChart)
    }
    /**
     * With false, the share, info and video icons are hidden on every header; with true, share
     * reappears on every header, while info and video reappear only where the mapped config has
     * help text or a video id.
     */
    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.let { b ->
            val cards = listOf(
                b.includeGroundInsights.headerView to groundLastMatchesModel?.graphConfig,
                b.includeCurrentForm.headerView to groundLastMatchesModel?.graphConfig,
                b.includeWinningRatio.headerView to groundWinningRatioModel?.graphConfig,
                b.includeBoundaries.headerView to groundBoundariesModel?.graphConfig,
                b.includeTypesOfWicket.headerView to groundTypesOfWicketModel?.graphConfig,
                b.includeSpinVsPace.headerView to groundSpinVsPaceModel?.graphConfig,
                b.includeScores.headerView to scoreOnGround?.graphConfig,
                b.includeHighlights.headerView to highlights?.graphConfig,
                b.includeExtras.headerView to teamExtraGivenModel?.graphConfig
            )
            cards.forEach { (header, config) ->
                header.infoView().visibleGone(isVisible && (!config?.helpText.isNullOrEmpty()))
                header.videoView().visibleGone(isVisible && (!config?.helpVideo.isNullOrEmpty()))
                header.shareView().visibleGone(isVisible)
            }
        }
    }

    /**
     * Shows statements in a two-column grid whose per-item span comes from spanSizeForStatement;
     * with none, both the list and its divider are hidden. rvStatement must be non-null.
     */
    private fun setStatements(
        statement: List<TitleValueModel>?,
        rvStatement: RecyclerView?,
        vDevider: RawDividerInsightsBinding,
        lastInningsCount: Int = -1
    ) {
        val layoutManager = GridLayoutManager(requireActivity(), 2)
        rvStatement!!.layoutManager = layoutManager
        // Nested scrolling is off so the grid scrolls with the outer scroll view instead of on its
        // own.
        rvStatement.isNestedScrollingEnabled = false
        if (statement.isNullOrEmpty()) {
            vDevider.root.visibility = View.GONE
            rvStatement.visibility = View.GONE
        } else {
            val adapter = StatementAdapter(requireActivity(), statement.toMutableList())
            adapter.lastInningCount = lastInningsCount
            adapter.setSpanSizeLookup { manager, position -> spanSizeForStatement(statement, manager, position) }
            rvStatement.adapter = adapter
            // The divider is shown only when there are at least 2 statements; a single statement
            // hides it.
            vDevider.root.visibleGone(statement.size > 1)
            rvStatement.visibility = View.VISIBLE
        }
    }


    /**
     * Returns at once if the list already exists. The order all, left, right matches the ids 0, 1
     * and 2 that filterTypeOfWickets handles.
     */
    private fun setTypeOfRunsFilterTypes() {
        if (!typeOfRunsFilterTypes.isNullOrEmpty()) return

        typeOfRunsFilterTypes = arrayListOf(
            FilterModel("All Batter", true),
            FilterModel("Left Handed Batter", false),
            FilterModel("Right Handed Batter", false)
        )
    }

    /**
     * The total counts every dismissal type, but only types with more than 0 wickets get a slice.
     * With 5, 0 and 2 wickets, the total is 7 and there are two slices.
     */
    private fun setTypeOfWicketsData(dismissalTypes: List<GroundTypesOfWicketModel.GraphData.Data>) {
        var totalCount = 0
        dismissalTypes.forEach {
            totalCount += it.totalWickets ?: 0
        }

        val filteredTypes: List<GroundTypesOfWicketModel.GraphData.Data> =
            dismissalTypes.filter { (it.totalWickets ?: 0) > 0 }

        // The filter above dropped null and zero counts, so the totalWickets assertions below
        // cannot fail.
        val entries = ArrayList<PieEntry>(filteredTypes.size)
        filteredTypes.forEach { data ->
            entries.add(
                PieEntry(
                    data.totalWickets!!.toFloat(),
                    data.dismissType,
                    "${data.dismissType} : ${data.totalWickets}"
                )
            )
        }
        binding?.includeTypesOfWicket?.let { b ->
            b.tvTotalCountMessage.text = getString(R.string.total_wickets)
            b.tvTotalCountValue.text = totalCount.toString()
            b.lnrTotalCount.visible()
            setPieChartDataSet(b.pieChart, ArrayList(entries), b.chartLegend)
            b.pieChart.setDrawMarkers(true)
            val marker: MarkerView = WormMarkerView(requireActivity())
            marker.chartView = b.pieChart
            b.pieChart.marker = marker
        }
    }

    /**
     * Shares the bitmap (or null when image sharing is not allowed) with the recorded text, logs a
     * share action under the card name and restores the header icons; a failure still restores
     * them.
     */
    private fun shareView() {
        try {
            activity?.let { activity ->
                activity.shareContent(
                    getShareBitmap(),
                    ShareSheetSource.TEAM_INSIGHTS,
                    "image/*",
                    shareText,
                    true,
                    "Team Insights",
                    shareContentType
                )
            }
            insightsCardActionEvent(shareContentType)
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Runs on every scroll change. It first makes the insight container visible and then tests
     * each card in order, starting any card not yet loaded.
     */
    fun checkAllVisibleCardsManually() {
        binding?.let { b ->
            b.lnrInsightData?.let {
                // Must precede the checks: isShown is false for any child of an invisible
                // container, so no card could pass the visibility test.
                it.visible()
            }

            checkAndLoadData(b.includeGroundInsights.root, R.id.includeGroundInsights) { this.getGroundOverAllStats() }
            checkAndLoadData(b.includeCurrentForm.root, R.id.includeCurrentForm) { this.getCurrentFormData() }
            checkAndLoadData(b.includeWinningRatio.root, R.id.includeWinningRatio) { this.getWinningRatioData() }
            checkAndLoadData(b.includeBoundaries.root, R.id.includeBoundaries) { this.getBoundariesData() }
            checkAndLoadData(b.includeTypesOfWicket.root, R.id.includeTypesOfWicket) { this.getTypesOfWicketsData() }
            checkAndLoadData(b.includeSpinVsPace.root, R.id.includeSpinVsPace) { this.getSpinVsPaceData() }
            checkAndLoadData(b.includeScores.root, R.id.includeScores) { this.getGroundScoresData() }
            checkAndLoadData(b.includeHighlights.root, R.id.includeHighlights) { this.getGroundHighlightData() }
            checkAndLoadData(b.includeExtras.root, R.id.includeExtras) { this.getExtrasData() }
        }
    }

    // Loads a card's data only once, the first time the card is at least partially visible
    fun checkAndLoadData(view: View, cardId: Int, loadData: () -> Unit) {
        // The flag is set before loadData runs, so a scroll event arriving while the load is in
        // flight cannot start the same card twice.
        if (apiCalledFlags[cardId] != true && isViewPartiallyVisible(view)) {
            apiCalledFlags[cardId] = true
            loadData()
        }
    }

    /**
     * Each card getter has this shape: onAccepted enqueues the live request, and onDeclined draws
     * the bundled sample under a lock. Here the boundaries card uses the instance request and
     * handler.
     */
    fun getBoundariesData() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = activity,
                placement = com.norvirex.android.util.PaywallPlacements.GROUND_BOUNDARIES,
                onAccepted = { BoundariesPaywallAccepted(activity, this) },
                onDeclined = { BoundariesPaywallDeclined(activity, this) }
            )
        }
    }

    /**
     * Accepted runs the one-argument extras request; declined draws the extras sample through
     * loadLockedSample.
     */
    fun getExtrasData() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = activity,
                placement = com.norvirex.android.util.PaywallPlacements.GROUND_EXTRAS,
                onAccepted = { ExtrasPaywallAccepted(activity, this) },
                onDeclined = { ExtrasPaywallDeclined(activity, this) }
            )
        }
    }

    /**
     * The highlights card goes through the same paywall gate, whether it is started from setData
     * or by scrolling.
     */
    fun getGroundHighlightData() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = activity,
                placement = com.norvirex.android.util.PaywallPlacements.GROUND_HIGHLIGHTS,
                onAccepted = { HighlightsPaywallAccepted(activity, this) },
                onDeclined = { HighlightsPaywallDeclined(activity, this) }
            )
        }
    }

    /**
     * Also called by both filter spinners, so each filter change goes through the paywall gate
     * again before the request is made.
     */
    fun getGroundOverAllStats() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = activity,
                placement = com.norvirex.android.util.PaywallPlacements.GROUND_OVERALL_INSIGHTS,
                onAccepted = { OverAllPaywallAccepted(activity, this) },
                onDeclined = { OverAllPaywallDeclined(activity, this) }
            )
        }
    }

    /**
     * Not gated by the paywall; GroundPastMatchIdsCallback receives only the fragment.
     */
    fun getGroundPastMatchIds() {
        ApiCallManager.enqueue(
            "getGroundPastMatchIds", NorviRex.apiClient.getGroundPastMatchIds(
                Utils.udid(activity), NorviRex.getApp().accessToken, groundId ?: -1
            ), GroundPastMatchIdsCallback(this)
        )
    }

    fun getGroundScoresData() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = activity,
                placement = com.norvirex.android.util.PaywallPlacements.GROUND_SCORES,
                onAccepted = { ScoresPaywallAccepted(activity, this) },
                onDeclined = { ScoresPaywallDeclined(activity, this) }
            )
        }
    }

    fun getSpinVsPaceData() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = activity,
                placement = com.norvirex.android.util.PaywallPlacements.GROUND_SPIN_VS_PACE,
                onAccepted = { SpinVsPacePaywallAccepted(activity, this) },
                onDeclined = { SpinVsPacePaywallDeclined(activity, this) }
            )
        }
    }

    fun getTypesOfWicketsData() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = activity,
                placement = com.norvirex.android.util.PaywallPlacements.GROUND_TYPES_OF_WICKETS,
                onAccepted = { TypesOfWicketsPaywallAccepted(activity, this) },
                onDeclined = { TypesOfWicketsPaywallDeclined(activity, this) }
            )
        }
    }

    fun getWinningRatioData() {
        activity?.let { activity ->
            PaywallConfigManager.handleInsightsPaywallFlow(
                activity = activity,
                placement = com.norvirex.android.util.PaywallPlacements.GROUND_WINNING_RATIO,
                onAccepted = { WinningRatioPaywallAccepted(activity, this) },
                onDeclined = { WinningRatioPaywallDeclined(activity, this) }
            )
        }
    }

    // What each card's paywall step runs: the request when the card is open, else the bundled
    // sample under the lock (with the placement's paywall config).
    private fun lockedConfig(placement: PaywallPlacements) =
        PaywallConfigManager.getPaywallConfigIfLocked(placement)

    /**
     * Looks up the lock config and then reads this placement's sample section; the sample is drawn
     * even when the config is null.
     */
    private fun loadLockedSample(activity: FragmentActivity, placement: PaywallPlacements,
                                 handle: (JSONObject?, PaywallConfig?) -> Unit) {
        val config = lockedConfig(placement)
        readJsonFromAssetsAsync(activity, "ground_insights_sample_response.json", placement.type) {
            handle(it as? JSONObject, config)
        }
    }

    /**
     * Accepted steps just start the live request for their card.
     */
    private fun BoundariesPaywallAccepted(activity: FragmentActivity, fragment: GroundInsightsFragment) =
        fragment.callBoundariesApi(activity)

    /**
     * Draws the boundaries sample through the instance handler with the looked-up lock config.
     */
    private fun BoundariesPaywallDeclined(activity: FragmentActivity, fragment: GroundInsightsFragment) =
        loadLockedSample(activity, PaywallPlacements.GROUND_BOUNDARIES) { json, config ->
            fragment.handleBoundariesResponse(activity, json, config)
        }

    private fun ExtrasPaywallAccepted(activity: FragmentActivity, fragment: GroundInsightsFragment) =
        fragment.callExtrasDataApi(activity)

    private fun ExtrasPaywallDeclined(activity: FragmentActivity, fragment: GroundInsightsFragment) =
        loadLockedSample(activity, PaywallPlacements.GROUND_EXTRAS) { json, config ->
            fragment.handleExtrasDataResponse(activity, json, config)
        }

    private fun HighlightsPaywallAccepted(activity: FragmentActivity, fragment: GroundInsightsFragment) =
        callGroundHighlightApi(activity, fragment)

    /**
     * When no locked config is returned, this step draws nothing and the highlights card stays
     * unfilled.
     */
    private fun HighlightsPaywallDeclined(activity: FragmentActivity, fragment: GroundInsightsFragment) {
        lockedConfig(PaywallPlacements.GROUND_HIGHLIGHTS)?.let { groundHighlightPaywall(activity, fragment, it) }
    }

    /**
     * The two-argument call resolves to the companion function, which requests overall stats with
     * the current spinner filters.
     */
    private fun OverAllPaywallAccepted(activity: FragmentActivity, fragment: GroundInsightsFragment) =
        callGroundLastMatchApi(activity, fragment)

    /**
     * Draws the overall sample only when a locked config exists.
     */
    private fun OverAllPaywallDeclined(activity: FragmentActivity, fragment: GroundInsightsFragment) {
        lockedConfig(PaywallPlacements.GROUND_OVERALL_INSIGHTS)?.let { onOverAllStatsPaywallSelected(activity, fragment, it) }
    }

    private fun ScoresPaywallAccepted(activity: FragmentActivity, fragment: GroundInsightsFragment) =
        callGroundScoresApi(activity, fragment)

    private fun ScoresPaywallDeclined(activity: FragmentActivity, fragment: GroundInsightsFragment) {
        lockedConfig(PaywallPlacements.GROUND_SCORES)?.let { onGroundScoresPaywallSelected(activity, fragment, it) }
    }

    private fun SpinVsPacePaywallAccepted(activity: FragmentActivity, fragment: GroundInsightsFragment) =
        callGroundSpinVsPaceApi(activity, fragment)

    private fun SpinVsPacePaywallDeclined(activity: FragmentActivity, fragment: GroundInsightsFragment) {
        lockedConfig(PaywallPlacements.GROUND_SPIN_VS_PACE)?.let { onSpinVsPacePaywallSelected(activity, fragment, it) }
    }

    private fun TypesOfWicketsPaywallAccepted(activity: FragmentActivity, fragment: GroundInsightsFragment) =
        callTypesOfWicketsDataApi(activity, fragment)

    private fun TypesOfWicketsPaywallDeclined(activity: FragmentActivity, fragment: GroundInsightsFragment) {
        lockedConfig(PaywallPlacements.GROUND_TYPES_OF_WICKETS)?.let { loadTypesOfWicketsSample(activity, fragment, it) }
    }

    /**
     * The two-argument callExtrasDataApi resolves to the companion function, which enqueues the
     * winning-ratio request.
     */
    private fun WinningRatioPaywallAccepted(activity: FragmentActivity, fragment: GroundInsightsFragment) =
        callExtrasDataApi(activity, fragment)

    /**
     * The sample is loaded only when a locked config exists, and then goes to the companion
     * winning-ratio handler.
     */
    private fun WinningRatioPaywallDeclined(activity: FragmentActivity, fragment: GroundInsightsFragment) {
        lockedConfig(PaywallPlacements.GROUND_WINNING_RATIO)?.let { loadWinningRatioSample(activity, fragment, it) }
    }

    /**
     * Forwards to the top-level extension so the instance handlers can pass the header view as an
     * argument.
     */
    private fun setGraphHeader(headerView: InsightsCardHeaderView, config: GraphConfig?, noteView: TextView?) =
        headerView.setGraphHeader(config, noteView)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept for the view's lifetime; onDestroyView clears it.
        binding = FragmentGroundInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before any listener is bound, since every response handler parses through this
        // gson.
        gson = Gson()



        setRecyclerLayoutManager()

        // Runs after the layout managers are set, so card lists already have their layouts when
        // the first scroll triggers a load.
        bindWidgetHandler()

        binding?.run {
            activity?.run {
                // The three pie charts share base styling before any data is drawn.
                includeWinningRatio.pieChart.applyCommonPieChartProperties(this)

                includeTypesOfWicket.pieChart.applyCommonPieChartProperties(this)

                includeExtras.pieChart.applyCommonPieChartProperties(this)
            }
            // Stays invisible until checkAllVisibleCardsManually runs on the first scroll change
            // and shows it.
            binding?.lnrInsightData?.invisible()
        }
    }


    /**
     * Must run only once per view: each call adds another header row at index 0 and another item
     * decoration to the same lists.
     */
    fun setRecyclerLayoutManager() {
        binding?.run {
            val linearLayoutManager = LinearLayoutManager(
                requireActivity(),
                RecyclerView.VERTICAL,
                false
            )
            includeCurrentForm.recyclerView.layoutManager = linearLayoutManager
            val dividerItemDecoration = DividerItemDecoration(
                includeCurrentForm.recyclerView.context,
                linearLayoutManager.orientation
            )
            val dividerDrawable =
                ContextCompat.getDrawable(requireActivity(), R.drawable.divider)
            // The assertion requires the divider drawable resource to exist.
            dividerItemDecoration.setDrawable(dividerDrawable!!)
            includeCurrentForm.recyclerView.addItemDecoration(dividerItemDecoration)

            val headerView = RawGroundLastMatchesHeaderBinding.inflate(layoutInflater)
            // Inserted at index 0 of layData so the column header sits above the match list.
            includeCurrentForm.layData.addView(headerView.root, 0)

            val linearLayoutManagerSpinVsPAce = LinearLayoutManager(
                requireActivity(),
                RecyclerView.VERTICAL,
                false
            )
            includeSpinVsPace.recyclerView.layoutManager = linearLayoutManagerSpinVsPAce
            // The same decoration instance draws dividers in both the current-form and the
            // spin-vs-pace lists.
            includeSpinVsPace.recyclerView.addItemDecoration(dividerItemDecoration)

            val headerViewSpinVsPace = RawGroundSpinVsPaceHeaderBinding.inflate(layoutInflater)
            includeSpinVsPace.layData.addView(headerViewSpinVsPace.root, 0)

            val padding12 = resources.getDimensionPixelSize(R.dimen.dp_12)
            val padding6 = resources.getDimensionPixelSize(R.dimen.dp_6)
            includeBoundaries.recyclerView.layoutManager =
                GridLayoutManager(requireActivity(), 2)


            // The boundaries grid has 2 columns with 12 dp spacing, and the true flag covers the
            // outer edges.
            includeBoundaries.recyclerView.addItemDecoration(GridSpacingItemDecoration(2, padding12,true,0))

            includeScores.recyclerView.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            // No bottom padding, so the last row sits flush with the card's bottom edge.
            includeScores.recyclerView.setPadding(padding12, padding12, padding12, 0)

            includeHighlights.recyclerView.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            includeHighlights.recyclerView.setPadding(padding12, padding12, padding12, 0)
        }
    }

    /**
     * Clearing the binding makes every later response or scroll callback skip its view work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Reads the help text on each tap and anchors a tooltip below the icon. It records the icon in
     * infoView so the Tooltip callbacks can recolour it, and the close policy is given 6000.
     */
    fun setupInfoClickListener(
        headerView: InsightsCardHeaderView,
        getHelpText: () -> String?
    ) {
        headerView.infoView().setOnClickListener {
            val view = it as SquaredImageView
            infoView = view
            Tooltip.make(
                requireActivity(),
                Tooltip.Builder(101)
                    .withStyleId(R.style.ToolTipLayout)
                    .anchor(view, Tooltip.Gravity.BOTTOM)
                    .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, 6000)
                    .fitToScreen(true)
                    .text(getHelpText())
                    .withOverlay(false)
                    .withCallback(this@GroundInsightsFragment)
                    .withArrow(true)
                    .typeface(tfRegular)
                    .build()
            ).show()
        }
    }

    /**
     * Records the card as the share target and passes a config getter. A value that is not a
     * GraphConfig becomes null, which counts as unlocked with no share text.
     */
    fun setupShareClickListener(
        headerView: InsightsCardHeaderView,
        cardView: View,
        getGraphConfig: () -> Any?
    ) {
        headerView.shareView().setOnClickListener {
            shareView = cardView
            shareClickHandler({ getGraphConfig() as? GraphConfig }, this, cardView, it)
        }
    }

    /**
     * Delegates to videoClickHandler, which reads the video id at tap time.
     */
    fun setupVideoClickListener(
        headerView: InsightsCardHeaderView,
        getVideoId: () -> String?
    ) {
        headerView.videoView().setOnClickListener {
            videoClickHandler(getVideoId, this, headerView, it)
        }
    }

    /**
     * Does nothing for null or blank text. Any SquaredImageView anchor becomes infoView, even when
     * no tooltip is shown.
     */
    fun showToolTip(view: View, helpText: String?, duration: Long) {
        if (view is SquaredImageView) {
            infoView = view
        }
        if (!helpText.isNullOrBlank()) {
            Tooltip.make(
                requireActivity(),
                Tooltip.Builder(101)
                    .withStyleId(R.style.ToolTipLayout)
                    .anchor(view, Tooltip.Gravity.BOTTOM)
                    .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, duration)
                    .fitToScreen(true)
                    .text(helpText)
                    .withOverlay(false)
                    .withCallback(this)
                    .withArrow(true)
                    .typeface(tfRegular)
                    .build()
            ).show()
        }
    }

    /**
     * Only the first call sets startTime; later calls keep the earlier timestamp and only log.
     */
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }

        Logger.d("timer--- Start")
    }

    /**
     * Rebuilds the legend as table rows of a colour swatch and a label taken from the chart's own
     * legend.
     */
    fun setCustomLegend(legendLayout: TableLayout?, pieChart: PieChart?) {
        val legend = pieChart?.legend
        legendLayout?.removeAllViews()
        legendLayout?.visible()

        val legendColors = legend?.colors

        // The chart legend ends with an entry for the data set label, which is skipped here
        var legendSize = if (legend != null && legendColors != null) legendColors.size - 1 else 0
        // Two slices give a legend colour list of 3, so 2 rows are made; a null legend or a null
        // colour list makes 0 rows.
        for (index in 0 until legendSize) {
            val legendItem: TableRow =
                layoutInflater.inflate(R.layout.table_row_legend, legendLayout, false) as TableRow

            legendLayout?.addView(legendItem)
            var colorView: LinearLayout
            val titleView: TextView?
            colorView = legendItem.getChildAt(0) as LinearLayout
            titleView = legendItem.getChildAt(1) as TextView
            colorView.setBackgroundColor(legendColors?.get(index) ?: 0)
            titleView.text = legend?.labels?.get(index)
            titleView.isSelected = true
        }
    }

    /**
     * Adds a slice only for a count above 0, while the total shows totalMatches, not the sum of
     * the slices: 6 and 0 make one slice next to whatever totalMatches holds.
     */
    fun setWinningRatioData(data: GroundWinningRatioModel.GraphData) {
        val entries = ArrayList<PieEntry>()
        data.totalMatchWonBattingFirst?.let {
            if (it > 0) {
                entries.add(
                    PieEntry(it.toFloat(), "Matches won batting 1st", "Matches won batting 1st : $it")
                )
            }
        }
        data.totalMatchWonBowlingFirst?.let {
            if (it > 0) {
                entries.add(
                    PieEntry(it.toFloat(), "Matches won bowling 1st", "Matches won bowling 1st : $it")
                )
            }
        }
        binding?.includeWinningRatio?.run {
            tvTotalCountMessage.text = getString(R.string.total_matches_winning_count)
            tvTotalCountValue.text = data.totalMatches.toString()
            lnrTotalCount.visible()
            setPieChartDataSet(pieChart, entries, chartLegend)
            pieChart.setDrawMarkers(true)
            val markerView: MarkerView = WormMarkerView(requireActivity())
            markerView.chartView = pieChart
            pieChart.marker = markerView
        }
    }

    /**
     * True when the view and its ancestors are shown and any non-zero area of it is on screen;
     * this is used for analytics, not for loading.
     */
    fun isViewAnyPortionVisible(view: View?): Boolean {
        if (view != null && view.isShown) {
            val rect = Rect()
            if (view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0) {
                return true
            }
        }
        return false
    }

    /**
     * Loads use the stricter 30% rule: a 1000×400 view (400000 px²) needs at least 120000 px²
     * visible, for example a 1000×120 strip.
     */
    fun isViewPartiallyVisible(view: View?, visibleFraction: Float = 0.3f): Boolean {
        if (view != null && view.isShown) {
            val rect = Rect()
            if (!view.getGlobalVisibleRect(rect)) {
                return false
            }
            val visibleArea = rect.width() * rect.height()
            val totalArea = view.width * view.height
            // A zero-size view fails because totalArea must be positive.
            if (totalArea > 0 && visibleArea >= totalArea * visibleFraction) {
                return true
            }
        }
        return false
    }

    /**
     * Switching grounds: stores the id, resets the card flags at once, and after 400 ms requests
     * past match ids and highlights.
     */
    fun setData(groundId: Int?) {
        this.groundId = groundId

        // The no-argument Handler posts on the calling thread's looper; when the post runs, the
        // fragment's activity must be available for the requests.
        Handler().postDelayed({
            getGroundPastMatchIds()
            getGroundHighlightData()
        }, 400)
        // Runs before the delayed post fires, so the flags are already reset when the next
        // visibility checks happen.
        invalidateViews()
    }

    /**
     * Logs a share action; the caller passes the card name, and the action type is always share.
     */
    fun insightsCardActionEvent(cardName: String?) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "team_insights_card_action",
                "cardName",
                cardName,
                "teamId",
                groundId.toString(),
                "actionType",
                "share"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

        /**
         * Reacts only to the wicket-type filter key (case-insensitive): it tints the filter icon,
         * stores the id and redraws the chart from the matching list.
         */
        override fun onApplyFilter(id: Int?, filterFor: String?) {
            if (filterFor.equals(FILTER_TYPE_OF_WICKETS, true)) {
                binding?.includeTypesOfWicket?.headerView?.filterView()?.let {
                    checkIsFilterApplied(it, id)
                }
                selectedFilterTypesOfWickets = id
                filterTypeOfWickets()
            }
        }

    /**
     * Opens the wagon wheel for a highlight row. For the team-most-runs card the team name is sent
     * as playerName; missing ids and overs default to -1 and "-1".
     */
    fun onPlayerWagonWheelClick(playerItem: HighlightsPlayerData, cardType: String) {
        startActivity(Intent(activity, PlayerWagonWheelActivityKt::class.java).apply {
            putExtra("is_tournament_match", true)
            putExtra("playerId", playerItem.playerId ?: -1)
            if(cardType.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true))
                putExtra("playerName", playerItem.teamName)
            else
                putExtra("playerName", playerItem.name)

            putExtra("match_id", playerItem.matchId ?: -1)
            putExtra("match_inning", playerItem.inning ?: -1)
            putExtra("match_overs", playerItem.overs ?: "-1")
            putExtra("cardType", cardType)
            putExtra("extra_ground_id",groundId)
        })
    }

    /**
     * Opens the player's dismissal breakdown with the same ids and defaults as the wagon-wheel
     * screen, always sending the player's name.
     */
    fun onPlayerTypesOfWicketsClick(playerItem: HighlightsPlayerData, cardType: String) {
        startActivity(Intent(activity, PlayerTypesOfWicketsActivityKt::class.java).apply {
            putExtra("is_tournament_match", true)
            putExtra("playerId", playerItem.playerId ?: -1)
            putExtra("playerName", playerItem.name)
            putExtra("match_id", playerItem.matchId ?: -1)
            putExtra("match_inning", playerItem.inning ?: -1)
            putExtra("match_overs", playerItem.overs ?: "-1")
            putExtra("extra_ground_id",groundId)
            putExtra("cardType", cardType)
        })
    }

    /**
     * Cancels the in-flight card requests by tag; each tag must equal the one given to enqueue for
     * that request. The load flags are not reset here.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getGroundPastMatchIds")
        ApiCallManager.cancelCall("getGroundOverAllStats")
        ApiCallManager.cancelCall("getGroundLastMatchData")
        ApiCallManager.cancelCall("getGroundWinningRatio")
        ApiCallManager.cancelCall("getGroundBoundaries")
        ApiCallManager.cancelCall("getGroundTypesOfWickets")
        ApiCallManager.cancelCall("getGroundSpinVsPace")
        ApiCallManager.cancelCall(AssortedStrings.getGroundScoreTag)
        ApiCallManager.cancelCall("getGroundHighlight")
        ApiCallManager.cancelCall("getGroundExtras")

    }

    override fun onTooltipClose(
        tooltipView: Tooltip.TooltipView?,
        fromUser: Boolean,
        containsTouch: Boolean
    ) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    /**
     * Restores the gray help icon and forgets it, so the next tooltip records its own anchor.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        infoView?.run {
            setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    /**
     * Marks the icon whose tooltip is open; infoView is cleared only when that tooltip hides.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        infoView?.run {
            setImageResource(R.drawable.ic_help_yellow_18)
        }
    }
}

/**
 * Sets a card header from its config: the title is the config name, info and video depend on
 * whether helpText and helpVideo are empty, share is always made visible, and the note is shown
 * only when non-empty. A null config leaves the title and note blank.
 */
fun InsightsCardHeaderView.setGraphHeader(config: GraphConfig?, noteView: TextView?) {
    titleView()?.text = config?.name
    infoView()?.goneVisible(config?.helpText.isNullOrEmpty())
    videoView()?.goneVisible(config?.helpVideo.isNullOrEmpty())
    shareView()?.visible()
    noteView?.text = config?.note
    noteView?.goneVisible(config?.note.isNullOrEmpty())

}
