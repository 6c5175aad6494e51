/*
 * Shows the batting insight cards of one past match inside a nested scroll view and loads each
 * card's data from the API on demand. Setup runs from onViewCreated: initControls wires layout
 * managers and click listeners, hides the cards with tag 1 and fetches the match score, whose
 * callback then fetches the top batters; the other cards fetch only once the scroll listener finds
 * them fully on screen, which flips their tag to 0. Each response is parsed with Gson into a model
 * field that a set…Data method binds to views, and setLockView covers the card with a blurred
 * overlay for users who are not pro. Filter icons open a dialog, and onApplyFilter stores the
 * chosen innings index in a selectedPos field, then either rebinds from the cached model or
 * requests the card again with that index. Share icons hide the card's action icons, render the
 * card into a branded bitmap and restore the icons, while analytics events record card views after
 * five seconds of dwell, card actions and time spent.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.GameChangingOversAdapterKt
import com.norvirex.norvirex.insights.adapter.MaidenOverinInningAdaperKt
import com.norvirex.norvirex.insights.adapter.PastMatchPlayerFaceOffAdapterKt
import com.norvirex.norvirex.insights.adapter.PastMatchTopBattersAdapter
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestPartnershipModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.HighestRunInOverModel
import com.norvirex.norvirex.model.MaidenOverInInningModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.model.RunComparisionModel
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.scorecard.HeadToHeadPhasesAdapterKt
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import kotlin.jvm.internal.Ref
import android.graphics.Color
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.model.GraphDataRunComparision
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.LargeValueFormatter
import android.animation.AnimatorSet
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import java.util.Locale
import android.text.Html
import android.util.TypedValue
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.shareContent
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.adapter.StatementAdaperKt
import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.JsonObject
import com.norvirex.norvirex.model.FilterModel
import org.json.JSONObject
import com.norvirex.norvirex.insights.adapter.PastMatchFaceOffAdapterKt
import com.norvirex.norvirex.model.PastMatchFaceOffData
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.norvirex.norvirex.insights.model.TopBattersData
import com.norvirex.norvirex.model.GraphDataMaidenOverInInning
import com.norvirex.norvirex.model.GraphDataOver
import java.util.ArrayList

/**
 * Acts as the click listener for every card icon, as the InsightsFilter that receives filter
 * choices, and as the Tooltip.Callback that swaps the info icon's image while a tooltip is up; the
 * scroll-change override only logs.
 */
class MatchBattingInsightFragment : Fragment(),View.OnClickListener ,InsightsFilter,NestedScrollView.OnScrollChangeListener,
    Tooltip.Callback {
    /**
     * Card view rendered by the next share; onClick assigns it just before commonShareMethod, and
     * getShareBitmap sizes the bitmap from it, so it must be laid out by then.
     */
    internal lateinit var shareView: View
    /**
     * Non-null only between onCreateView and onDestroyView; every network callback and helper
     * reaches views through binding?. or a local copy, so a response arriving after the view is
     * gone touches no view.
     */
    var binding: FragmentMatchBattingInsightsBinding? = null
    /**
     * Match id read from the host activity's intent in initControls, 0 when absent; every API
     * request and analytics event in this fragment carries it.
     */
    internal var matchId=0
    /**
     * Epoch milliseconds at which time tracking started; 0 means not running, which lets
     * startTimer keep the first start and resetTimer skip logging when nothing was started.
     */
    private var startTime = 0L
    /**
     * Filter type keys for the cards that refetch on a filter change; openFilterDialog sends one
     * as filterType and onApplyFilter matches the type against them, next to the plain keys "0",
     * "1", "3" and "5" used by the cards that rebind locally.
     */
    private val FILTER_FACE_OFF="filterFaceOff"
    private val FILTER_PHASE_OF_PLAY="filterPhaseOfPlay"
    private val FILTER_GAME_CHANGING_OVER="filterGameChangingOver"
    /**
     * Options shown by the filter dialog, rebuilt by getFilterModelData before every open: index 0
     * is both teams' first innings and index 1 their second innings, matching the selectedPos
     * values.
     */
    private var filterTypeModel: ArrayList<FilterModel>?=null
    private val FILTER_TOP_BATTERS="filterTopBatters"
    /**
     * Replaced with a new Gson in each successful response before parsing.
     */
    internal lateinit var gson: Gson
    /**
     * Main-looper handler created on first use by insightsCardLoadEvent; it carries at most one
     * pending card-view event, because each schedule clears it first.
     */
    var handler: Handler? = null
    /**
     * Regular font loaded in initControls and used by chart axes, chart values, the no-data text
     * and tooltips, so initBarChart has to run after initControls.
     */
    var tfRegular: Typeface? = null
    /**
     * Set from the run-comparison response; setRunComparisonChartData and the onClick branches
     * read it, and a lateinit read throws UninitializedPropertyAccessException if they run before
     * that response.
     */
    internal lateinit var runComparisionModel: RunComparisionModel
    internal lateinit var highestRunInOverModel: HighestRunInOverModel
    /**
     * Set by getMatchScore; its matchInning decides whether over counts appear in the score header
     * and whether the top-batters and game-changing-overs filter icons are shown.
     */
    var matchScoreModel: MatchScoreModel? = null
    var  phasesOfPlayModel: PhasesOfPlayModel? = null
    var gameChangingOversModel: GameChangingOversModel? = null
    /**
     * Filter positions per card, all starting at 0 for the first-innings option. Requests send
     * (position ?: -1) + 1, so 0 becomes 1, 1 becomes 2 and null becomes 0; the local binders
     * treat null like any non-zero choice. onClick unwraps them with !!, so they must be non-null
     * when a filter icon is tapped.
     */
    private var selectedPosRunComparison: Int? =0
    private var selectedPosHighestRunOver: Int? = 0
    private var selectedPosGameChangingOver: Int? = 0
    private var selectedPosPhaseOfPlay: Int? = 0
    private var selectedPosFaceOff: Int? = 0
    private var selectedPosMaidenOver: Int? = 0
    private var selectedPosBestBatsman: Int? = 0
    private var selectedPosBestPartnership: Int? = 0
    /**
     * Card name handed to shareContent with the next share, set together with shareText in
     * onClick.
     */
    var shareContentType: String?=null
    /**
     * Info icon whose tooltip is showing; the tooltip callbacks tint it yellow on show, then reset
     * it to gray and clear it on hide.
     */
    var infoView: SquaredImageView? = null
    /**
     * Share text taken from the card's graph config for the next share.
     */
    var shareText: String?=null
    internal lateinit var maidenOverInInningModel: MaidenOverInInningModel
    /**
     * Maiden-over adapters for the two team lists, rebuilt on every bind by
     * setMaidenOverInInningData.
     */
    private var maidenOverAdaperTeamA: MaidenOverinInningAdaperKt?=null
    private var maidenOverAdaperTeamB: MaidenOverinInningAdaperKt?=null
    /**
     * Phases-of-play list adapter; the row-tap listener in bindWidgetEventHandler moves its
     * selectedPosition and redraws it.
     */
    var headToHeadPhasesAdapterKt: HeadToHeadPhasesAdapterKt?=null

    /**
     * Top-batters model parsed by getMatchTopBatters; setShareViewVisibility checks isInitialized
     * before reading it.
     */
    internal lateinit var bestBatsmanInInningModel: BestBatsmanInInningModel
    /**
     * Face-off players adapter and its touch listener; the listener is kept so
     * setFaceOffPlayerData can remove it before adding a new one, otherwise every rebind would add
     * another listener and a single tap would send several requests.
     */
    private var pastMatchPlayerFaceOffAdapterKt: PastMatchPlayerFaceOffAdapterKt?=null
    private var faceOffPlayersTouchListener: OnItemClickListener? = null
    /**
     * Game-changing overs adapter, rebuilt by setGameChangingOversData for the team whose radio
     * button is checked.
     */
    var gameChangingOversAdapterKt: GameChangingOversAdapterKt?=null
    /**
     * Face-off response; null until the first successful load, and setFaceOffPlayerData fetches
     * instead of binding while it is null.
     */
    var faceOffPlayersData:TopThreeBatsman?=null
    /**
     * One shared listener for all eight unlock buttons; it routes to the host activity's unlock
     * flow through onLockClicked, which assumes the host is a PastMatchInsightActivityKT.
     */
    private val onLockClickListener = View.OnClickListener { view -> onLockClicked(this, view) }
    /**
     * Best-partnership model; setBestPartnershipData reads it without a check, so it must be
     * loaded before that runs, including through the "5" filter.
     */
    internal lateinit var bestPartnershipModel: BestPartnershipModel
    /**
     * Top-batters adapter, read by the wagon-wheel click handler to find the tapped row's player.
     */
    var bestBatsmanAdapter: PastMatchTopBattersAdapter?=null

    /**
     * Adds the item-touch and radio-group listeners; onViewCreated calls it after initControls, so
     * the layout managers are already in place.
     */
    private fun bindWidgetEventHandler() {
        binding?.let {

            // Tapping a phases row highlights it and replaces the statement list with that row's
            // team head-to-head stats.
            it.recyclerViewPhases.addOnItemTouchListener(object :OnItemClickListener(){
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    headToHeadPhasesAdapterKt?.selectedPosition = position
                    headToHeadPhasesAdapterKt?.notifyDataSetChanged()
                    // The row position indexes pastMatchHeadToHead directly; phasesOfPlayModel and
                    // its graphData must be loaded, because the !! throws on null.
                    val adapter = TeamHeadToHeadAdapterKt(phasesOfPlayModel?.graphData!!.pastMatchHeadToHead?.get(position)?.teamHeadToHeadStats)
                    binding?.recycleStatementPhasesOfPlay?.adapter = adapter
                }
            })

            // Only child views of a top-batter row react; the wagon-wheel icon opens the
            // wagon-wheel screen for that player.
            it.recycleBestBatters.addOnItemTouchListener(object :OnItemClickListener(){
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    // Looks the tapped row up in the adapter's data; with no adapter or no data
                    // the lookup yields null and the let block is skipped.
                    val topBattersData=if (bestBatsmanAdapter!=null && bestBatsmanAdapter?.data!=null)bestBatsmanAdapter?.data!!.get(position) else null
                    topBattersData?.let {
                        when(view?.id){
                            R.id.ivWagonWheel->{
                                // Opens PlayerWagonWheelActivityKt with the player id and name,
                                // this match id and the fixed cardType value as extras.
                                val intent = Intent(this@MatchBattingInsightFragment.activity, PlayerWagonWheelActivityKt::class.java)
                                intent.putExtra("playerId", it.playerId)
                                intent.putExtra("playerName", it.playerName)
                                intent.putExtra("match_id", matchId)
                                intent.putExtra("cardType", "PAST_MATCH_BATTING_INSIGHTS")
                                startActivity(intent)
                            }
                        }
                    }

                }

                // Plain row taps are ignored; only the child clicks above do anything.
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}

            })

            // Switching team rebinds from the cached response; each setter requests the data
            // instead while its model is still null.
            it.radioGroupFaceOff.setOnCheckedChangeListener { radioGroup, checkedId -> setFaceOffPlayerData() }
            it.radioGroupGameChangingOvers.setOnCheckedChangeListener { radioGroup, checkedId -> setGameChangingOversData() }

        }
    }

    /**
     * Scrolls to a card named in the host activity's intent, only while attached and only when
     * extra_selected_tab_name equals "batting" exactly; ignoreCase is false, so "Batting" does not
     * match, and a missing tab extra yields the empty default, which fails the match.
     */
    fun checkRedirectToSpecificCard(){
        if(isAdded){
            if(activity?.intent!=null && activity?.intent?.hasExtra("extra_selected_card_name")==true && activity?.intent?.extras?.getString("extra_selected_tab_name","")
                    .equals("batting",false)
            ){
                 redirectToSpecificCard(activity?.intent?.extras?.getString("extra_selected_card_name",""))
            }
        }
    }

    /**
     * Icons are hidden first so the info, share and video buttons are not drawn into the captured
     * card; shareBitmap shows them again.
     */
    private fun commonShareMethod() {
        setShareViewVisibility(false)
        shareView()
    }

    /**
     * Builds the share image, or returns null when isAllowToShareInsightsWithImage is false or
     * drawing fails. From top to bottom it stacks the white logo at y 10, a 120 px title band at
     * logo height + 25, the card at title + logo + 10 and an 80 px website band at title + logo +
     * card + 25. Example: a 100 px logo and a 600 px card give a 900 px tall image with the title
     * at 125, the card at 230 and the website band at 825.
     */
    private fun getShareBitmap(): Bitmap? {
        if (isAllowToShareInsightsWithImage()) {
            try {
                // Same size as the card; a card with zero width or height makes createBitmap throw
                // IllegalArgumentException, which the catch below turns into null.
                val bgBitmap = Bitmap.createBitmap(
                    shareView.width,
                    shareView.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvasSquareImage = Canvas(bgBitmap)
                // The logo is drawn at its decoded size and centred horizontally further down.
                val logo = BitmapFactory.decodeResource(
                    this.resources,
                    R.drawable.norvirex_logo_white
                )
                // Draws the card as it is on screen at this moment, with the icons already hidden
                // by commonShareMethod.
                shareView.draw(canvasSquareImage)
                // Transparent 80 px strip that carries the website text with its baseline at y 30.
                val websiteTitleBmp = Bitmap.createBitmap(
                    canvasSquareImage.width,
                    80,
                    Bitmap.Config.ARGB_8888
                )
                val canvas2 = Canvas(websiteTitleBmp)
                val paint = getPaint(
                    requireActivity(),
                    R.color.white,
                    40F,
                    R.font.secondary_regular_400
                )
                // The text's x is half the strip width; where the text sits around that point
                // depends on the alignment of the paint getPaint returns.
                canvas2.drawText(
                    getString(R.string.website_link),
                    (canvas2.width / 2).toFloat(),
                    30F,
                    paint
                )


                val sharedTitleBitmap = Bitmap.createBitmap(
                    canvasSquareImage.width,
                    120,
                    Bitmap.Config.ARGB_8888
                )
                val canvas1 = Canvas(sharedTitleBitmap)
                // Band filled with grayscale80; its text uses the on-screen run-comparison title
                // size, or 10f when that view is gone.
                canvas1.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                val sharedTitlePaint = getPaint(
                    requireActivity(),
                    R.color.white,
                    binding?.tvRunComparisionTitle?.textSize ?: 10f,
                    R.font.secondary_medium_500
                )
                // canvas2 and canvas1 share the card width, so half of canvas2's width is also the
                // middle of this band.
                canvas1.drawText(
                    getString(R.string.menu_match_insight),
                    (canvas2.width / 2).toFloat(),
                    70F,
                    sharedTitlePaint
                )

                // The height adds the four parts; the extra 10, 25 and 25 px offsets used below
                // are not included in it.
                val newBitmap = Bitmap.createBitmap(
                    bgBitmap.width,
                    bgBitmap.height + sharedTitleBitmap.height + logo.height + websiteTitleBmp.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(newBitmap)
                // grayscale90 fills every area the four bitmaps leave uncovered.
                canvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
                canvas.drawBitmap(logo, (bgBitmap.width / 2 - logo.width / 2).toFloat(), 10F, null)
                canvas.drawBitmap(sharedTitleBitmap, 0f, (logo.height + 25).toFloat(), null)
                canvas.drawBitmap(
                    bgBitmap,
                    0f,
                    (sharedTitleBitmap.height + logo.height + 10).toFloat(),
                    null
                )
                canvas.drawBitmap(
                    websiteTitleBmp,
                    0f,
                    (sharedTitleBitmap.height + logo.height + bgBitmap.height + 25).toFloat(),
                    null
                )
                return newBitmap
            } catch (e: Exception) {
                // On any failure the icons are restored here, since the caller gets no bitmap to
                // share.
                e.printStackTrace()
                setShareViewVisibility(true)
                return null
            }
        }
        return null
    }

    /**
     * Makes the run-comparison chart static: zoom, scaling, highlighting, markers and touch are
     * all off, only the left axis is shown and the legend ends up disabled, as the team names and
     * colours are shown in separate views. Requires tfRegular to be loaded already.
     */
    private fun initBarChart(chart: BarChart?) {
        // The !! throws when binding is null, so this must run while the view exists.
        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDrawValueAboveBar(true)
        chart.setDoubleTapToZoomEnabled(false)
        chart.isHighlightFullBarEnabled = false
        chart.setDrawMarkers(false)
        chart.isHighlightPerTapEnabled = false
        chart.isHighlightPerDragEnabled = false
        chart.setTouchEnabled(false)

        val xAxis: XAxis = chart.xAxis
        setXAxisProperty(xAxis)

        val yAxis: YAxis = chart.axisLeft
        setYAxisProperty(yAxis)

        // The right axis is hidden so values are read only from the left axis.
        chart.axisRight.isEnabled = false
        val legend: Legend = chart.legend
        legend.isEnabled = true
        chart.extraBottomOffset = 5f
        chart.tag = 1
        legend.isEnabled = false

        setNoChartMassage(chart)
    }


    /**
     * Helpers that take the fragment as a parameter and reach its binding and state through that
     * reference.
     */
    companion object {

        // Sets the grid column count from the list's width in dp
        private fun applyColumnCount(instance: MatchBattingInsightFragment,columnCount: Ref.IntRef,rvStatementPhasesOfPlay: RecyclerView) {
            val metrics = instance.requireActivity().resources.displayMetrics
            columnCount.element = (rvStatementPhasesOfPlay.width / metrics.density).toInt()
            Logger.e("width ",">> "+columnCount.element)
            // Example: an 860 px wide list at density 2 is 430 dp and gets 430 / 43 = 10 columns;
            // a list not yet laid out has width 0 and gets 5.
            rvStatementPhasesOfPlay.layoutManager = GridLayoutManager(instance.activity, if(columnCount.element >0) columnCount.element/43 else 5)
        }

        /**
         * Runs on every scroll change and requests each listed section that has just come fully
         * into view. isViewVisible returns true once per section, so each request here is made at
         * most once while the tags stay 0; the highest-run-over and top-batters sections are not
         * checked here.
         */
        private fun checkVisibleSections(
            binding: FragmentMatchBattingInsightsBinding,
            fragment: MatchBattingInsightFragment
        ) {
            val scrollBounds = Rect()
            binding.nestedScrollView.getHitRect(scrollBounds)
            if (fragment.isViewVisible(binding.layRunComparision)) {
                fragment.getBattingRunComparision()
            }
            if (fragment.isViewVisible(binding.layGameChangingOvers)) {
                fragment.getMatchGameChangingOversData()
            }
            if (fragment.isViewVisible(binding.layFaceOff)) {
                fragment.getBattingFaceOffPlayers()
            }
            if (fragment.isViewVisible(binding.layBestPartnership)) {
                fragment.getBestPartnershipData()
            }

            if (fragment.isViewVisible(binding.layMaidenOver)) {
                fragment.getMaidenOversInInningData()
            }
            if (fragment.isViewVisible(binding.layPhasesOfPlay)) {
                fragment.getPhasesOfMatchesData()
            }
        }

        /**
         * Runs when the scroll state changes; on a stop it schedules a card-view event for the
         * first title that is on screen, checked in the order below. Example: if both the
         * top-batters and phases titles are visible, only the top-batters card is scheduled.
         */
        private fun onScrollStopped(
            fragment: MatchBattingInsightFragment,
            binding: FragmentMatchBattingInsightsBinding,
            isScrolling: Boolean
        ) {
            if (!isScrolling) {
                Logger.d("event----  stop scrolling")
                //Check visibility of a view on screen
                when {
                    fragment.isVisible(binding.tvBestBatsmanTitle) -> fragment.insightsCardLoadEvent(
                        binding.tvBestBatsmanTitle
                    )
                    fragment.isVisible(binding.tvPhasesOfPlayTitle) -> fragment.insightsCardLoadEvent(
                        binding.tvPhasesOfPlayTitle
                    )
                    fragment.isVisible(binding.tvGameChangingOversTitle) -> fragment.insightsCardLoadEvent(
                        binding.tvGameChangingOversTitle
                    )
                    fragment.isVisible(binding.tvFaceOffTitle) -> fragment.insightsCardLoadEvent(
                        binding.tvFaceOffTitle
                    )
                    fragment.isVisible(binding.tvRunComparisionTitle) -> fragment.insightsCardLoadEvent(
                        binding.tvRunComparisionTitle
                    )
                    fragment.isVisible(binding.tvMaidenOverTitle) -> fragment.insightsCardLoadEvent(
                        binding.tvMaidenOverTitle
                    )
                    fragment.isVisible(binding.tvBestPartnershipTitle) -> fragment.insightsCardLoadEvent(
                        binding.tvBestPartnershipTitle
                    )

                }
            }
        }

        /**
         * Runs five seconds after insightsCardLoadEvent scheduled it and checks again that the
         * title is still on screen, so a card scrolled past in that time is not logged. A detached
         * fragment logs nothing, and logging failures are only printed.
         */
        private fun logCardView(fragment: MatchBattingInsightFragment, textView: TextView) {
            if (!fragment.isAdded) {
                return
            }
            if (fragment.isVisible(textView)) {
                try {
                    FirebaseHelper.getInstance(fragment.activity)
                        .logEvent(
                            "past_match_batting_insights_card_view",
                            "cardName",
                            textView.text.toString(),
                            "matchId",
                            fragment.matchId.toString()
                        )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Casts the host activity; a host of another type throws ClassCastException.
         */
        private fun onLockClicked(fragment: MatchBattingInsightFragment, view: View) {
            (fragment.activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
        }

        /**
         * Animates the scroll view's scrollY to the view's top over the given time. view.top is
         * relative to the view's direct parent, so this lands on the card only when that parent
         * starts at the top of the scroll content.
         */
        private fun animateScrollToView(fragment: MatchBattingInsightFragment, view: View, duration: Long) {
            val anim = ViewPropertyObjectAnimator.animate(fragment.binding?.nestedScrollView)
                .scrollY(view.top)
                .get()
            val animatorSet = AnimatorSet()
            animatorSet.play(anim)
            animatorSet.setDuration(duration)
            animatorSet.start()

        }
    }

    /**
     * Styles the chart's info paint, which the chart library uses for its no-data text: 16 dp
     * converted to pixels, grayscale40 and the regular typeface.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)

        p.color = requireContext().resources.getColor(R.color.grayscale40)
        p.typeface = tfRegular
    }

    /**
     * Rebuilds the run-comparison bar chart with six run categories per team. graphData holds
     * per-team entries, indices 0 and 1 for the first innings and 2 and 3 for the second, and each
     * entry is placed in team A's or team B's list by comparing its teamId with the match info as
     * below. Any exception, such as a missing index or a bad colour string, is caught and printed,
     * and the rest of the build is skipped.
     */
    fun setRunComparisonChartData() {
        binding?.let { binding ->
            try {

                // Card and section are shown before any data check, so they stay visible even if
                // the build below fails.
                binding.cardRunComparision.visibility = View.VISIBLE
                binding.layRunComparision.visibility = View.VISIBLE

                // Clears the previous filter's data and touch state before rebuilding.
                binding.chartRunComparision.clear()
                binding.chartRunComparision.invalidate()
                binding.chartRunComparision.resetTracking()

                val valuessA = ArrayList<BarEntry>()

                val valuessB = ArrayList<BarEntry>()

                // Labels in x order; entry x values 0 to 5 map to these, so x 5 is "6s" and there
                // is no 5s bar.
                val xa = ArrayList<String>()
                xa.add("Dots")
                xa.add("1s")
                xa.add("2s")
                xa.add("3s")
                xa.add("4s")
                xa.add("6s")

                // Null or any non-zero position takes the second-innings entries; position 0 takes
                // the first-innings entries in the else branch.
                if (selectedPosRunComparison == null || selectedPosRunComparison != 0) {


                    // Second-innings entries are optional: with 3 entries only index 2 is used,
                    // and with 2 or fewer both lists stay empty and no data set is added.
                    if (runComparisionModel.graphData.size > 2) {
                        // Index 2 goes to team A only when its teamId matches team A; otherwise it
                        // fills team B's list.
                        if (runComparisionModel.matchInfo.teamAId == (runComparisionModel.graphData[2] as GraphDataRunComparision).teamId) {
                            valuessA.add(
                                BarEntry(0f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get0s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(1f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get1s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(2f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get2s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(3f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get3s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(4f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get4s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(5f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get6s().toFloat())
                            )
                        } else {
                            valuessB.add(
                                BarEntry(0f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get0s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(1f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get1s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(2f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get2s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(3f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get3s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(4f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get4s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(5f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get6s().toFloat())
                            )
                        }
                    }
                    if (runComparisionModel.graphData.size > 3) {
                        // Index 3 is matched against team B; an entry of any other team lands in
                        // team A's list.
                        if (runComparisionModel.matchInfo.teamBId == (runComparisionModel.graphData[3] as GraphDataRunComparision).teamId) {
                            valuessB.add(
                                BarEntry(0f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get0s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(1f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get1s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(2f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get2s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(3f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get3s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(4f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get4s().toFloat())
                            )
                            valuessB.add(
                                BarEntry(5f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get6s().toFloat())
                            )
                        } else {
                            valuessA.add(
                                BarEntry(0f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get0s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(1f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get1s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(2f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get2s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(3f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get3s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(4f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get4s().toFloat())
                            )
                            valuessA.add(
                                BarEntry(5f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get6s().toFloat())
                            )
                        }
                    }

                } else {

                    // The first innings needs both index 0 and 1, read without a size check. If
                    // index 0 belongs to team A, index 1 fills team B; otherwise the two swap
                    // lists.
                    if (runComparisionModel.matchInfo.teamAId == (runComparisionModel.graphData[0] as GraphDataRunComparision).teamId) {
                        valuessA.add(
                            BarEntry(0f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get0s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(1f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get1s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(2f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get2s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(3f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get3s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(4f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get4s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(5f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get6s().toFloat())
                        )

                        valuessB.add(
                            BarEntry(0f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get0s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(1f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get1s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(2f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get2s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(3f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get3s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(4f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get4s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(5f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get6s().toFloat())
                        )


                    } else {


                        valuessA.add(
                            BarEntry(0f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get0s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(1f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get1s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(2f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get2s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(3f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get3s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(4f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get4s().toFloat())
                        )
                        valuessA.add(
                            BarEntry(5f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get6s().toFloat())
                        )

                        valuessB.add(
                            BarEntry(0f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get0s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(1f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get1s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(2f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get2s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(3f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get3s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(4f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get4s().toFloat())
                        )
                        valuessB.add(
                            BarEntry(5f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get6s().toFloat())
                        )
                    }


                }


                val chart = binding.chartRunComparision
                chart.xAxis.valueFormatter = CustomStringValueFormatter(xa)
                val data = BarData()
                var set1: BarDataSet
                // A data set is added only for a team that has entries, so a team with no data for
                // the chosen innings draws no bars and its legend label keeps its previous text.
                if (valuessA.size > 0) {
                    binding.tvRunComparisonA.text = runComparisionModel.matchInfo.teamAName
                    // Team A uses colour index 0 and team B index 1 from the graph config; a null
                    // colour list falls back to a fixed hex colour. Color.parseColor throws
                    // IllegalArgumentException on a malformed string, which ends in the catch.
                    binding.ivRunComparisonA.setBackgroundColor(
                        Color.parseColor(
                            runComparisionModel.graphConfig.color?.get(
                                0
                            ) ?: "#E21C28"
                        )
                    )
                    set1 = BarDataSet(valuessA, runComparisionModel.matchInfo.teamAName)
                    set1.setDrawValues(false)
                    set1.color = Color.parseColor(
                        runComparisionModel.graphConfig.color?.get(0) ?: "#E21C28"
                    )
                    set1.setDrawIcons(true)
                    data.addDataSet(set1)
                }

                if (valuessB.size > 0) {
                    binding.tvRunComparisonB.text = runComparisionModel.matchInfo.teamBName
                    binding.ivRunComparisonB.setBackgroundColor(
                        Color.parseColor(
                            runComparisionModel.graphConfig.color?.get(1) ?: "#E21C28"
                        )
                    )
                    set1 = BarDataSet(valuessB, runComparisionModel.matchInfo.teamBName)
                    set1.setDrawValues(false)
                    set1.color =
                        Color.parseColor(runComparisionModel.graphConfig.color?.get(1) ?: "#E21C28")
                    set1.setDrawIcons(true)
                    data.addDataSet(set1)
                }

                // Calling setDrawValues on the BarData applies to every data set it holds, so the
                // value labels are drawn even though each set turned them off above.
                data.setValueFormatter(LargeValueFormatter())
                data.setValueTypeface(tfRegular)
                data.setValueTextColor(Color.WHITE)
                data.setDrawValues(true)
                data.setValueTextSize(12f)
                binding.chartRunComparision.data = data

                // With two data sets each group spans (0.4 + 0.03) × 2 + 0.14 = 1.0 x unit, so
                // group n starts at n − 0.2 and lines up with label n.
                binding.chartRunComparision.barData.barWidth =
                    0.4f //set custom bar width

                val groupSpace = 0.14f //set the space between the bar groups -> groups
                val barSpace = 0.03f // set the space between the bars -> in-groups


                //start half a bar before 0 so the first group is fully visible
                binding.chartRunComparision.xAxis.axisMinimum = (-binding.chartRunComparision.barData.barWidth / 2)

                // Larger of the two list sizes, normally 6; with 6 the axis runs from −0.2 to 5.8,
                // exactly the width of six 1.0-wide groups starting at −0.2.
                var valuessSize: Int
                valuessSize = if (valuessA.size > valuessB.size)
                    valuessA.size
                else
                    valuessB.size

                binding.chartRunComparision.xAxis.axisMaximum = ((valuessSize).toFloat()
                        - binding.chartRunComparision.barData.barWidth / 2)

                // Groups start at −0.2, the same value as the axis minimum, so the first group
                // touches the left edge.
                binding.chartRunComparision.groupBars(
                    (-binding.chartRunComparision.barData.barWidth) / 2,
                    groupSpace,
                    barSpace
                ) // perform the grouping

                binding.chartRunComparision.invalidate()
                // Only pro users get the entry animation; the cast assumes the host activity type.
                if ((activity as PastMatchInsightActivityKT).isUserPro) {
                    binding.chartRunComparision.animateXY(1500, 1500)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows a help tooltip below the view. An info icon is remembered even when the message is
     * null or empty, in which case no tooltip appears. Every tooltip uses id 101, and anchorBottom
     * is passed as the close-policy timeout; every caller here passes 0.
     */
    fun showToolTip(view: View, message: String?, anchorBottom: Long) {

        if (view is SquaredImageView) {
            infoView = view
        }

        if (message.isNullOrEmpty()) {
            return
        }
        val tooltip = Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, anchorBottom)
                .fitToScreen(true)
                .text(message)
                .withCallback(this)
                .withOverlay(false)
                .withArrow(true)
                .typeface(tfRegular)
                .build()
        )
        tooltip.show()
    }

    /**
     * Starts time-spent tracking only when not already running, so calling it twice keeps the
     * first start time.
     */
    fun startTimer() {
        if (startTime == 0L)
            startTime = System.currentTimeMillis()

        Logger.d("timer--- Start")

    }

    /**
     * Reads the match id, loads the font, sets up list layout managers and icon listeners, starts
     * the timer and the match-score request, then hides the lazily loaded sections and adds the
     * scroll listeners that load them. The match id has to be read first because getMatchScore
     * sends it.
     */
    private fun initControls() {
        matchId = requireActivity().intent.getIntExtra("match_id", 0)
        tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
        // Column counts are worked out after layout, because calculateNoOfColumns posts its work.
        binding?.recycleTeamA?.let { calculateNoOfColumns(it) }
        binding?.recycleTeamB?.let { calculateNoOfColumns(it) }


        val teamArtunLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val secondTurnLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val teamAWktTurnLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val teamBWktTurnLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val teamAOverLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val teamBOverLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val bestBatsmenLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        val dcLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        binding?.let {
            // Three-column grid for the phases-of-play won list, with the dp_12 dimension passed
            // to GridSpacingItemDecoration as spacing.
            it.recycleViewPhasesOfPlayWon.layoutManager = GridLayoutManager(requireActivity(),3)
            val itemDecoration = resources.getDimensionPixelSize(R.dimen.dp_12)
            it.recycleViewPhasesOfPlayWon.addItemDecoration(GridSpacingItemDecoration(3, itemDecoration, true, 0))

            it.recycleTeamABatsman.layoutManager = teamArtunLayoutManager
            it.recycleTeamBBatsman.layoutManager = secondTurnLayoutManager

            it.recycleTeamABowler.layoutManager = teamAWktTurnLayoutManager
            it.recycleTeamBBowler.layoutManager = teamBWktTurnLayoutManager

            it.recycleTeamAMaidenOver.layoutManager = teamAOverLayoutManager
            it.recycleTeamBMaidenOver.layoutManager = teamBOverLayoutManager

            it.recycleBestBatters.layoutManager = bestBatsmenLayoutManager
            // Nested scrolling is off so the list moves with the outer NestedScrollView instead of
            // scrolling on its own.
            it.recycleBestBatters.isNestedScrollingEnabled = false

            //view click
            it.ivInfoPhasesOfPlay.setOnClickListener(this)

            it.ivInfoRunComparision.setOnClickListener(this)
            it.ivInfoHighestRunOver.setOnClickListener(this)
            it.ivInfoMaidenOver.setOnClickListener(this)
            it.ivInfoBestBatsman.setOnClickListener(this)
            it.ivInfoBestPartnership.setOnClickListener(this)
            it.ivInfoFaceOff.setOnClickListener(this)
            it.ivInfoGameChangingOvers.setOnClickListener(this)


            it.ivSharePhasesOfPlay.setOnClickListener(this)

            it.ivShareRunComparision.setOnClickListener(this)
            it.ivVideoRunComparision.setOnClickListener(this)
            it.ivShareMaidenOver.setOnClickListener(this)
            it.ivShareHighestRunOver.setOnClickListener(this)
            it.ivShareBestBatsman.setOnClickListener(this)
            it.ivShareBestPartnership.setOnClickListener(this)
            it.ivShareFaceOff.setOnClickListener(this)
            it.ivShareGameChangingOvers.setOnClickListener(this)

            it.ivVideoPhasesOfPlay.setOnClickListener(this)
            it.ivVideoRunComparision.setOnClickListener(this)
            it.ivVideoMaidenOver.setOnClickListener(this)
            it.ivVideoHighestRunOver.setOnClickListener(this)
            it.ivVideoBestBatsman.setOnClickListener(this)
            it.ivVideoBestPartnership.setOnClickListener(this)
            it.ivVideoFaceOff.setOnClickListener(this)
            it.ivVideoGameChangingOvers.setOnClickListener(this)

            it.ivFilterPhasesOfPlay.setOnClickListener(this)
            it.ivFilterRunComparision.setOnClickListener(this)
            it.ivFilterHighestRunOver.setOnClickListener(this)
            it.ivFilterFaceOff.setOnClickListener(this)
            it.ivFilterGameChangingOvers.setOnClickListener(this)
            it.ivFilterMaidenOver.setOnClickListener(this)
            it.ivFilterBestBatsman.setOnClickListener(this)
            it.ivFilterBestPartnership.setOnClickListener(this)

            // Filter icons start in their tinted state; see checkIsFilterApplied.
            checkIsFilterApplied(it.ivFilterRunComparision, 0)
            checkIsFilterApplied(it.ivFilterHighestRunOver, 0)
            checkIsFilterApplied(it.ivFilterFaceOff, 0)
            checkIsFilterApplied(it.ivFilterGameChangingOvers, 0)
            checkIsFilterApplied(it.ivFilterPhasesOfPlay, 0)
            checkIsFilterApplied(it.ivFilterMaidenOver, 0)
            checkIsFilterApplied(it.ivFilterBestBatsman, 0)
            checkIsFilterApplied(it.ivFilterBestPartnership, 0)

            // Time spent on this screen counts from here.
            startTimer()
            //get current inning score
            getMatchScore()

            // INVISIBLE keeps each section's space in the layout while it waits for data; tag 1
            // marks it as not yet loaded, and isViewVisible casts the tag to Int, so every section
            // it checks needs this tag.
            it.layRunComparision.visibility = View.INVISIBLE
            it.layGameChangingOvers.visibility = View.INVISIBLE
            it.layHighestRunOver.visibility =View.INVISIBLE
            it.layMaidenOver.visibility = View.INVISIBLE
            it.layPhasesOfPlay.visibility = View.INVISIBLE
            it.layFaceOff.visibility = View.INVISIBLE
            it.layBestPartnership.visibility = View.INVISIBLE

            it.layHighestRunOver.tag = 1
            it.layRunComparision.tag =1
            it.layGameChangingOvers.tag =1
            it.layMaidenOver.tag =1
            it.layPhasesOfPlay.tag =1
            it.layFaceOff.tag =1
            it.layBestPartnership.tag =1

            // nested scroll view check card visibilty
            it.nestedScrollView.viewTreeObserver
                .addOnScrollChangedListener { checkVisibleSections(it, this) }

            // When scrolling stops, schedules the card-view event for the title on screen.
            it.nestedScrollView.onScrollStateChanged { isScrolling ->
                onScrollStopped(this, it, isScrolling)
            }


            // Unlock buttons on every lock overlay share onLockClickListener.
            it.viewRunComparisionLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            it.viewHighestRunOverLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            it.viewMaidenOverLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            it.viewBestBatsmanLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            it.viewBestPartnershipLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            it.viewGameChangingOversLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            it.viewFaceOffLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            it.viewPhasesOfPlayLock.lnrUnlockPro.setOnClickListener(onLockClickListener)

        }

    }

    /**
     * Debounces card-view analytics: each call drops whatever is pending on the handler and
     * schedules a new check five seconds later. Example: a stop on the top-batters title and
     * another on the phases title three seconds later log only the phases card, at eight seconds.
     */
    private fun insightsCardLoadEvent(textView: TextView) {
        try {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({ logCardView(this, textView) }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // A section counts once: its tag is reset to 0 when it first becomes fully visible
    private fun isViewVisible(view: View?): Boolean {
        val rect = Rect()
        // getLocalVisibleRect is true when any part shows; the height test then demands the whole
        // height. Example: a 400 px section with 300 px on screen returns false and keeps tag 1;
        // once all 400 px show it returns true, and later calls return false. A null view or a tag
        // that is not an Int throws.
        return if (view!!.getLocalVisibleRect(rect) && view.tag as Int == 1 && rect.height() >= view.height) {
            view.tag = 0
            true
        } else {
            false
        }
    }


    /**
     * Opens the filter dialog with a title, the card's type key, the two innings options and the
     * current position under selectedFilter; the target fragment is set to this fragment so the
     * dialog can reach it.
     */
    private fun openFilterDialog(filterType: String, type: Int) {
        getFilterModelData()
        val createInsightFilterDialog =
            FilterDialogFragmentKt.newInstance()
        createInsightFilterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.select_filter_type))
        bundle.putString("filterType", filterType)
        // The cast relies on FilterModel being Parcelable.
        bundle.putParcelableArrayList("filter_data", filterTypeModel as ArrayList<out Parcelable>)
        bundle.putInt("selectedFilter", type)

        createInsightFilterDialog.arguments = bundle
        createInsightFilterDialog.isCancelable = true
        createInsightFilterDialog.setTargetFragment(this, 0)
        createInsightFilterDialog.show(requireActivity().supportFragmentManager, "fragment_alert")
    }

    /**
     * Scrolls to a card named by a key lower-cased with Locale.ROOT, so the result does not depend
     * on the device language; unknown names and a null name do nothing. Each card uses its own
     * scroll duration.
     */
    private fun redirectToSpecificCard(cardName: String?) {
        binding?.let {
            when (cardName?.lowercase(Locale.ROOT)) {
                "top-three-batsmen" -> {
                    scrollView(it.cardBestBatsman, 1000)
                }
                "best-partnership" -> {
                    scrollView(it.cardBestPartnership, 1200)
                }
                "runs-comparison" -> {
                    scrollView(it.cardRunComparision, 500)
                }
                "highest-runs-in-over" -> {
                    scrollView(it.cardHighestRunOver, 600)
                }
            }
        }
    }

    private fun scrollView(view: View, duration: Long) {
        // Waits 800 ms on a Handler bound to the calling thread's looper before scrolling, so it
        // has to be called from a thread with a looper.
        Handler().postDelayed({ animateScrollToView(this, view, duration) }, 800)
    }

    /**
     * Logs a card action with the card name, match id and action type ("video", "info", "share" or
     * "filter"); failures are printed and ignored.
     */
    private fun setFireBaseCardActionEvent(cardName: String?, actionType: String) {
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "past_match_batting_insights_action",
                    "cardName",
                    cardName,
                    "matchId",
                    "$matchId",
                    "actionType",
                    "$actionType"
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Covers a card with the lock overlay unless the user is pro or config.isLocked is 0; a null
     * config is not 0, so it gets the overlay with empty texts. The message and button texts are
     * hidden when empty and rendered as HTML otherwise, and the overlay background blurs the given
     * data view at 35. onClick treats a visible overlay root as locked and sends share and filter
     * taps to the unlock flow.
     */
    internal fun setLockView(
        binding: RawLockInsightCardOverlayBinding,
        view: View,
        config: GraphConfig?
    ) {
        if (activity != null && isAdded) {
            if ((activity as PastMatchInsightActivityKT).isUserPro) {
                return
            }
            if (config?.isLocked == 0) {
                return
            }
            binding.tvLockMessage.visibility =
                if (config?.lockText != null && config.lockText?.isNotEmpty() == true) View.VISIBLE else View.GONE
            binding.tvLockAction.visibility =
                if (config?.lockButtonText != null && config.lockButtonText?.isNotEmpty() == true) View.VISIBLE else View.GONE
            binding.tvLockMessage.text = Html.fromHtml(config?.lockText ?: "")
            binding.tvLockAction.text = Html.fromHtml(config?.lockButtonText ?: "")
            binding.root.background = BlurDrawable(view, 35)


            Utils.animateVisible(binding.root)
        }
    }

    /**
     * Hides the info, share and video icons for a capture, or shows them again. Video icons come
     * back only when the card's model is loaded and has a non-blank help video; the isInitialized
     * checks keep unset lateinit models from throwing.
     */
    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.apply {
            ivInfoPhasesOfPlay.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivSharePhasesOfPlay.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoRunComparision.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareRunComparision.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoHighestRunOver.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareHighestRunOver.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoMaidenOver.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareMaidenOver.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoBestBatsman.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareBestBatsman.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoBestPartnership.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoFaceOff.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoGameChangingOvers.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareBestPartnership.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareFaceOff.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareGameChangingOvers.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivVideoPhasesOfPlay.visibility =
                if (isVisible && !phasesOfPlayModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoRunComparision.visibility =
                if (isVisible && this@MatchBattingInsightFragment::runComparisionModel.isInitialized && !runComparisionModel.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoHighestRunOver.visibility =
                if (isVisible && this@MatchBattingInsightFragment::highestRunInOverModel.isInitialized && !highestRunInOverModel.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoMaidenOver.visibility =
                if (isVisible && this@MatchBattingInsightFragment::maidenOverInInningModel.isInitialized && !maidenOverInInningModel.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoBestBatsman.visibility =
                if (isVisible && this@MatchBattingInsightFragment::bestBatsmanInInningModel.isInitialized && !bestBatsmanInInningModel.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoBestPartnership.visibility =
                if (isVisible && this@MatchBattingInsightFragment::bestPartnershipModel.isInitialized && !bestPartnershipModel.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoFaceOff.visibility =
                if (isVisible && !faceOffPlayersData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoGameChangingOvers.visibility =
                if (isVisible && !gameChangingOversModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        }
    }

    /**
     * x labels sit below the chart, one per integer step, centred on the bar groups.
     */
    private fun setXAxisProperty(xAxis: XAxis) {
        xAxis.typeface = tfRegular
        xAxis.textSize = 12.0f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.grayscale40)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
    }

    /**
     * The y axis starts at 0 with about 8 labels (not forced), integer steps and 15 % headroom
     * above the tallest bar.
     */
    private fun setYAxisProperty(yAxis: YAxis) {
        yAxis.typeface = tfRegular
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12.0f
        yAxis.granularity = 1f
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.spaceTop = 15f
        yAxis.gridColor = requireContext().resources.getColor(R.color.grayscale80)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = requireContext().resources.getColor(R.color.grayscale40)
        yAxis.axisMinimum = 0f
        yAxis.axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
    }

    private fun shareBitmap() {
        try {
            activity?.let {
                it.shareContent(
                    getShareBitmap(),
                    ShareSheetSource.MATCH_INSIGHTS,
                    "image/*",
                    shareText,
                    true,
                    "Past Match Batting Insights",
                    shareContentType
                )
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Entry point for sharing; it only forwards to shareBitmap.
     */
    private fun shareView() {
        shareBitmap()
    }

    /**
     * Runs after the current layout pass through a Handler post, so the list's width is known.
     * Example: 1280 px at density 2 is 640 dp and gives 3 columns; 900 px at density 3 is 300 dp
     * and gives 1. The span count changes only when the layout manager is a GridLayoutManager.
     */
    fun calculateNoOfColumns(gridView: RecyclerView) {
        var numColumns = 1
        Handler().post {
            // One column for every 200dp of list width, never less than one
            val displayMetrics = resources.displayMetrics
            val widthInDp = (gridView.width / displayMetrics.density).toInt()
            val columns = widthInDp / 200
            if (columns > numColumns) {
                numColumns = columns
            }
            (gridView.layoutManager as? GridLayoutManager)?.spanCount = numColumns
        }
    }

    /**
     * SRC_IN keeps the icon's shape and fills its opaque pixels with orange, whatever value is
     * passed.
     */
    fun checkIsFilterApplied(ivFilter: SquaredImageView, value: Int?) {
        ivFilter.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.orange
            ), android.graphics.PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Example: 16 dp at density 2.625 gives 42 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    /**
     * Requests the face-off players with the filter position sent 1-based, so the default position
     * 0 goes out as 1. Errors are only logged and leave the card as it is. On success the section
     * is shown, its title and radio labels are set, the checked team's players are bound and the
     * lock overlay is applied.
     */
    fun getBattingFaceOffPlayers() {
        ApiCallManager.enqueue("getBattingFaceOffPlayers",
            NorviRex.apiClient.getBattingFaceOffPlayers(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, matchId,
                (selectedPosFaceOff ?: -1) + 1
            )
            , object : CallbackAdapter() {

                override fun onApiResponse(
                    err: ErrorResponse?,
                    apiResponse: BaseResponse?
                ) {
                    // Responses arriving after the fragment is detached are dropped.
                    if (isAdded) {
                        if (err != null) {
                            Logger.d("err $err")
                        } else {
                            gson = Gson()
                            // The cast throws if data is null or not a JSON object.
                            val data = apiResponse?.data as JsonObject
                            Logger.d("getBattingFaceOffPlayers $data")
                            faceOffPlayersData = gson.fromJson(
                                data.toString(),
                                TopThreeBatsman::class.java
                            )
                            binding?.apply {
                                ivVideoFaceOff.visibility =
                                    if (!faceOffPlayersData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                                // The title and team labels come from the response, so they follow
                                // each filter load.
                                tvFaceOffTitle.text = faceOffPlayersData?.graphConfig?.name
                                radioFaceOffTeamA.text = faceOffPlayersData?.matchInfo?.teamAName
                                radioFaceOffTeamB.text = faceOffPlayersData?.matchInfo?.teamBName
                                layFaceOff.visibility = View.VISIBLE
                                setFaceOffPlayerData()
                                setLockView(viewFaceOffLock, lnrFaceOffData, faceOffPlayersData?.graphConfig)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Requests run-comparison data; an error hides the whole card. On success it shows the
     * statements, the video icon when a help video exists and the filter unless matchInfo.inning
     * is 1, then draws the chart and applies the lock overlay.
     */
    fun getBattingRunComparision() {
        ApiCallManager.enqueue("get_batting_runcomparision_insights",
            NorviRex.apiClient.getMatchBattingRunComparisonInsight(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, matchId
            )

            , object : CallbackAdapter() {

                override fun onApiResponse(
                    err: ErrorResponse?,
                    apiResponse: BaseResponse?
                ) {
                    if (isAdded) {
                        if (err != null) {
                            Logger.d("err $err")
                            // The card stays hidden afterwards, and scrolling sends no new request
                            // because isViewVisible already set the section's tag to 0.
                            binding?.cardRunComparision?.visibility = View.GONE
                        } else {
                            gson = Gson()
                            val data = apiResponse?.data as JsonObject
                            Logger.d("get_batting_runcomparision_insights $data")
                            runComparisionModel = gson.fromJson(
                                data.toString(),
                                RunComparisionModel::class.java
                            )
                            binding?.apply {
                                // The statement list appears only when there are statements; their
                                // titles feed the adapter.
                                if (runComparisionModel.statement.size > 0) {
                                    recycleStatementRunComparision.visibility = View.VISIBLE
                                    recycleStatementRunComparision.apply {
                                        isNestedScrollingEnabled = false
                                        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                        val runComparisionStatementAdapter = StatementAdaperKt(R.layout.raw_insights_statements, runComparisionModel.statement.map { it.title }.toMutableList())
                                        adapter = runComparisionStatementAdapter
                                    }
                                }
                                ivVideoRunComparision.visibility =
                                    if (!runComparisionModel.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                                ivFilterRunComparision.visibility =
                                    if (runComparisionModel.matchInfo.inning != 1) View.VISIBLE else View.GONE
                                setRunComparisonChartData()

                                setLockView(
                                    viewRunComparisionLock,
                                    lnrRunComparasionData,
                                    runComparisionModel.graphConfig
                                )
                            }
                        }
                    }
                }
            })
    }

    /**
     * Requests best-partnership data; an error hides the card. On success it shows the filter
     * unless matchInfo.inning is 1, binds the partnerships for the current position, then the
     * statements, the video icon and the lock overlay.
     */
    fun getBestPartnershipData() {
        ApiCallManager.enqueue("get_best_partnership_in_inning_insights",
            NorviRex.apiClient.getBestPartnershipInInning(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, matchId
            )

            , object : CallbackAdapter() {

                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (isAdded) {


                        if (error != null) {
                            Logger.d("err $error")
                            binding?.cardBestPartnership?.visibility = View.GONE
                        } else {
                            gson = Gson()
                            val data = baseResponse?.data as JsonObject
                            Logger.d("get_best_partnership_in_inning_insights $data")
                            bestPartnershipModel = gson.fromJson(
                                data.toString(),
                                BestPartnershipModel::class.java
                            )
                            binding?.apply {

                                ivFilterBestPartnership.visibility =
                                    if (bestPartnershipModel.matchInfo.inning != 1) View.VISIBLE else View.GONE
                                setBestPartnershipData()
                                if (bestPartnershipModel.statement.size > 0) {
                                    recycleStatementPartnerShip.visibility = View.VISIBLE
                                    recycleStatementPartnerShip.apply {
                                        isNestedScrollingEnabled = false
                                        layoutManager =
                                            LinearLayoutManager(
                                                activity,
                                                RecyclerView.VERTICAL,
                                                false
                                            )
                                        val bestPartnershipStatementAdapter =
                                            StatementAdaperKt(R.layout.raw_insights_statements, bestPartnershipModel.statement)
                                        adapter = bestPartnershipStatementAdapter
                                    }
                                }
                                ivVideoBestPartnership.visibility =
                                    if (!bestPartnershipModel.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                                setLockView(
                                    viewBestPartnershipLock,
                                    lnrBestPartnershipData,
                                    bestPartnershipModel.graphConfig
                                )
                            }
                        }
                    }
                }
            })

    }
    /**
     * Clears and refills the two options on each open, so repeated opens never add duplicates; the
     * first option is flagged true whatever position is selected.
     */
    fun getFilterModelData() {
        if (filterTypeModel == null) {
            filterTypeModel = ArrayList()
        }
        if (filterTypeModel != null) {
            filterTypeModel!!.clear()
            filterTypeModel!!.add(FilterModel("Both Team 1st Inning", true))
            filterTypeModel!!.add(FilterModel("Both Team 2nd Inning", false))
        }
    }

    /**
     * Requests the match score behind a progress dialog; this is the first request, and it starts
     * the top-batters request in both outcomes. On error the score card is hidden; on success the
     * host activity gets the title "teamA vs teamB" and the model, and the score header is filled.
     * Running top batters after the score lets that callback read matchScoreModel.matchInning.
     */
    fun getMatchScore() {
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "get_match_score_insights", NorviRex.apiClient.getMatchScoreInsight(
                Utils.udid(activity), NorviRex.getApp().accessToken, matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The progress dialog is hidden only while attached; a detached fragment
                    // returns before anything else.
                    if (isAdded) {
                        Utils.hideProgress(dialog)
                    } else {
                        return
                    }

                    if (errorResponse != null) {
                        Logger.d("err " + errorResponse)
                        binding?.cardMatchScore?.visibility = View.GONE
                        getMatchTopBatters()
                        return
                    }

                    gson = Gson()
                    val jsonObject: JsonObject = baseResponse?.data as JsonObject
                    Logger.d("get_match_score_insights " + jsonObject)

                    matchScoreModel = gson.fromJson(jsonObject.toString(), MatchScoreModel::class.java)
                    if (isAdded) {
                        (activity as PastMatchInsightActivityKT).titleText = matchScoreModel?.teamA?.name + " vs " + matchScoreModel?.teamB?.name
                        setMatchScoreData()

                        (activity as PastMatchInsightActivityKT).setMatchScoreData(matchScoreModel)

                        getMatchTopBatters()
                    }
                }
            })
    }

    /**
     * Requests maiden-over data; an error hides the card. On success the model is stored and the
     * lists are bound for the current position, the filter is hidden for inning 1, and the
     * statements, video icon and lock overlay are applied.
     */
    fun getMaidenOversInInningData() {
        ApiCallManager.enqueue("get_maiden_over_in_inning_insights", NorviRex.apiClient.getMaidenOversInInning(
            Utils.udid(activity), NorviRex.getApp().accessToken, matchId
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The empty branch only lets an attached fragment continue.
                if (isAdded) {
                } else {
                    return
                }
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse)
                    binding?.cardMaidenOver?.visibility = View.GONE
                    return
                }

                gson = Gson()
                val jsonObject: JsonObject = baseResponse?.data as JsonObject
                Logger.d("get_maiden_over_in_inning_insights " + jsonObject)
                maidenOverInInningModel = gson.fromJson(jsonObject.toString(), MaidenOverInInningModel::class.java)
                setMaidenOverInInningData()

                binding?.let {
                    if (maidenOverInInningModel.matchInfo.inning == 1)
                        it.ivFilterMaidenOver.visibility = View.GONE
                    else
                        it.ivFilterMaidenOver.visibility = View.VISIBLE


                    if (maidenOverInInningModel.statement.size > 0) {
                        it.recycleStatementMaidenOver.visibility = View.VISIBLE
                        it.recycleStatementMaidenOver.isNestedScrollingEnabled = false
                        it.recycleStatementMaidenOver.layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        val adapter =
                            StatementAdaperKt(R.layout.raw_insights_statements, maidenOverInInningModel.statement.map { it.title }.toMutableList())
                        it.recycleStatementMaidenOver.adapter = adapter
                    }
                    it.ivVideoMaidenOver.visibility =
                        if (maidenOverInInningModel.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    setLockView(it.viewMaidenOverLock, it.lnrMaidenOverData, maidenOverInInningModel.graphConfig)
                }
            }
        })
    }

    /**
     * Requests game-changing overs for batting with the filter position sent 1-based. The body
     * comes from the response's org.json object, turned into text and parsed with Gson; an error
     * hides the card.
     */
    fun getMatchGameChangingOversData() {
        ApiCallManager.enqueue(
            "getMatchGameChangingOversData", NorviRex.apiClient.getMatchGameChangingOversData(
                Utils.udid(activity), NorviRex.getApp().accessToken, matchId,
                "batting",
                // Over position is sent 1-based; no selection sends 0
                (selectedPosGameChangingOver ?: -1) + 1
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (isAdded) {
                    } else {
                        return
                    }
                    if (errorResponse != null) {
                        Logger.d("getMatchGameChangingOversData err " + errorResponse)
                        binding?.cardGameChangingOvers?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    val jsonObject: JSONObject? = baseResponse?.jsonObject
                    Logger.d("getMatchGameChangingOversData " + jsonObject)
                    gameChangingOversModel = gson.fromJson(jsonObject.toString(), GameChangingOversModel::class.java)

                    binding?.let {
                        // The section is shown as soon as data arrives, before binding.
                        binding?.layGameChangingOvers?.visibility = View.VISIBLE
                        // Filter visibility follows matchScoreModel, not this response; if the
                        // score has not loaded, null differs from 1 and the icon is shown.
                        if (matchScoreModel?.matchInning == 1)
                            it.ivFilterGameChangingOvers.visibility = View.GONE
                        else
                            it.ivFilterGameChangingOvers.visibility = View.VISIBLE

                        it.tvGameChangingOversTitle.text = gameChangingOversModel?.graphConfig?.name
                        setGameChangingOversData()
                        it.ivVideoGameChangingOvers.visibility =
                            if (gameChangingOversModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        setLockView(it.viewGameChangingOversLock, it.lnrGameChangingOversData, gameChangingOversModel?.graphConfig)
                    }
                }
            })
    }

    /**
     * Requests the top batters for the current filter position; it runs after the match score and
     * again on each filter change. An adapter is set only when graphData is non-empty, so an empty
     * result keeps any earlier adapter. Since this card loads without a scroll trigger, it
     * schedules its own card-view event.
     */
    fun getMatchTopBatters() {
        ApiCallManager.enqueue(
            "getMatchTopBatters",
            NorviRex.apiClient.getMatchTopBatters(Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,
                (selectedPosBestBatsman ?: -1) + 1),

            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    res: com.norvirex.norvirex.api.response.BaseResponse?,
                ) {
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("getMatchTopBatters err " + err)
                        binding?.cardBestBatsman?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    val resObj = res?.jsonObject
                    Logger.d("getMatchTopBatters " + resObj)

                    bestBatsmanInInningModel =
                        gson.fromJson(resObj.toString(), BestBatsmanInInningModel::class.java)

                    binding?.let { binding ->
                        if (matchScoreModel?.matchInning == 1) {
                            binding.ivFilterBestBatsman.visibility = View.GONE
                        } else {
                            binding.ivFilterBestBatsman.visibility = View.VISIBLE
                        }
                        binding.tvBestBatsmanTitle.text =
                            bestBatsmanInInningModel.graphConfig.name

                        if (!bestBatsmanInInningModel?.graphData.isNullOrEmpty()) {
                            // The adapter is also kept in bestBatsmanAdapter so the wagon-wheel
                            // click can find the tapped player.
                            binding.recycleBestBatters.adapter =
                                bestBatsmanInInningModel?.graphData?.let { it1 ->
                                    bestBatsmanAdapter = PastMatchTopBattersAdapter(
                                        R.layout.raw_top_batters,
                                        it1)
                                    bestBatsmanAdapter
                                }
                        }

                        if (bestBatsmanInInningModel!!.statement.size > 0) {
                            binding.recycleStatementBestBatsman.visibility = View.VISIBLE
                            binding.recycleStatementBestBatsman.isNestedScrollingEnabled = false
                            binding.recycleStatementBestBatsman.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            val statementAdapter =
                                StatementAdaperKt(R.layout.raw_insights_statements,
                                    bestBatsmanInInningModel!!.statement.map { it.title }.toMutableList())
                            binding.recycleStatementBestBatsman.adapter = statementAdapter
                        }

                        // This card is not in checkVisibleSections, so its view event is scheduled
                        // here once the data is bound.
                        insightsCardLoadEvent(binding.tvBestBatsmanTitle)

                        var isVideoShow = false
                        if (!bestBatsmanInInningModel?.graphConfig?.helpVideo.isNullOrBlank()) {
                            isVideoShow = true
                        }

                        binding.ivVideoBestBatsman.visibility =
                            if (isVideoShow) View.VISIBLE else View.GONE


                        setLockView(binding.viewBestBatsmanLock,
                            binding.lnrBestBatsmanData,
                            bestBatsmanInInningModel?.graphConfig)
                    }

                }
            })
    }


    /*
   * Matches -Phases of matches
   * */
    fun getPhasesOfMatchesData() {
        // Phases-of-play request with the filter position sent 1-based; PhasesOfMatchesCallback
        // receives this fragment and handles the response.
        ApiCallManager.enqueue(
            "getPhasesOfMatchesData",
            NorviRex.apiClient.getPhasesOfMatchesData(Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,
                "batting",
                (selectedPosPhaseOfPlay ?: -1) + 1
            ), PhasesOfMatchesCallback(this))
    }

    /*
    * Player Player Against Bowler
    * */
    fun getPlayerAgainstBowler(integer: Int?) {
        // Requests one batter's record against bowlers; a null player id is sent as -1. Errors are
        // only logged, and the previous list stays.
        ApiCallManager.enqueue(
            "getPlayerAgainstBowler",
            NorviRex.apiClient.getPlayerAgainstBowler(Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,
                integer ?: -1),

            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {

                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("getPlayerAgainstBowler err " + err)
                        return
                    }

                    gson = Gson()
                    val resObj = res?.jsonObject
                    Logger.d("getPlayerAgainstBowler " + resObj)

                    // optJSONArray gives null when graph_data is missing or not an array.
                    val resGraphData = resObj?.optJSONArray("graph_data")

                    // The TypeToken keeps the element type for Gson, which builds a List as an
                    // ArrayList, matching the declared type.
                    val type: Type = object : TypeToken<List<PastMatchFaceOffData>>() {}.type
                    val list: ArrayList<PastMatchFaceOffData> =
                        gson.fromJson(resGraphData.toString(), type)

                    val adapter = PastMatchFaceOffAdapterKt(R.layout.raw_past_match_face_off_item,
                        list, true)
                    // Replaces the adapter each time, dropping the earlier player's rows.
                    binding?.rvPerformanceAgainstBowler?.adapter = adapter
                }
            })
    }

    /**
     * True when the view and its ancestors are shown and any part of its on-screen rectangle
     * overlaps the screen; unlike isViewVisible it needs no full height and changes no tag.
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
        val screen =
            Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    /**
     * Receives a filter choice whose type matches the key openFilterDialog sent: "0", "3" and "5"
     * store the position and rebind from the cached run-comparison, maiden-over and partnership
     * models, while the named keys store it and request the card again. Example: position 1 with
     * FILTER_FACE_OFF sets selectedPosFaceOff to 1 and requests face-off players with 2. An
     * unknown type changes nothing.
     */
    override fun onApplyFilter(selectedPosition: Int?, type: String?) {
        binding?.run {
            when {
                type.equals("0", true) -> {
                    selectedPosRunComparison = selectedPosition
                    checkIsFilterApplied(binding!!.ivFilterRunComparision, selectedPosition)
                    setRunComparisonChartData()
                }
                type.equals("1", true) -> {
                    selectedPosHighestRunOver = selectedPosition
                    checkIsFilterApplied(binding!!.ivFilterHighestRunOver, selectedPosition)
                    setHighestRunInOverData()
                }
                type.equals("3", true) -> {
                    selectedPosMaidenOver = selectedPosition
                    checkIsFilterApplied(binding!!.ivFilterMaidenOver, selectedPosition)
                    setMaidenOverInInningData()
                }
                type.equals(FILTER_TOP_BATTERS, true) -> {
                    selectedPosBestBatsman = selectedPosition
                    checkIsFilterApplied(binding!!.ivFilterBestBatsman, selectedPosition)
                    getMatchTopBatters()
                }
                type.equals("5", true) -> {
                    selectedPosBestPartnership = selectedPosition
                    checkIsFilterApplied(binding!!.ivFilterBestPartnership, selectedPosition)
                    setBestPartnershipData()
                }
                type.equals(FILTER_PHASE_OF_PLAY, true) -> {
                    selectedPosPhaseOfPlay = selectedPosition
                    checkIsFilterApplied(binding!!.ivFilterPhasesOfPlay, selectedPosition)
                    getPhasesOfMatchesData()
                }
                type.equals(FILTER_FACE_OFF, true) -> {
                    selectedPosFaceOff = selectedPosition
                    checkIsFilterApplied(binding!!.ivFilterFaceOff, selectedPosition)
                    getBattingFaceOffPlayers()
                }
                type.equals(FILTER_GAME_CHANGING_OVER, true) -> {
                    selectedPosGameChangingOver = selectedPosition
                    checkIsFilterApplied(binding!!.ivFilterGameChangingOvers, selectedPosition)
                    getMatchGameChangingOversData()
                }
            }
        }
    }
    /**
     * These lateinit keys must be assigned before their filter icon is tapped. Reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    // Handles the filter, info, share and video actions of each insight card.
    override fun onClick(view: View?) {
        // The local copy lets the branches use the binding without null checks.
        val binding = this.binding
        if (binding != null) {
            // view!! throws on a null view.
            when (view!!.id) {
                // Video branches open the video player with the card's help video id from the
                // start (seek 0) and log a "video" action; a blank id does nothing.
                R.id.ivVideoHighestRunOver -> {
                    // Reads a lateinit model, which throws if this card's data has not loaded.
                    if (!Utils.isEmptyString(highestRunInOverModel!!.graphConfig!!.helpVideo)) {
                        val intent = Intent(
                            activity,
                            VideoYouTubePlayerActivity::class.java
                        )
                        intent.putExtra("extra_video_id", highestRunInOverModel!!.graphConfig!!.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent);

                        setFireBaseCardActionEvent(highestRunInOverModel?.graphConfig?.name,"video")
                    }
                }

                R.id.ivVideoRunComparision -> {
                    if (!Utils.isEmptyString(runComparisionModel!!.graphConfig!!.helpVideo)) {
                        val intent = Intent(
                            activity,
                            VideoYouTubePlayerActivity::class.java
                        )
                        intent.putExtra("extra_video_id", runComparisionModel!!.graphConfig!!.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent);

                        setFireBaseCardActionEvent(runComparisionModel?.graphConfig?.name,"video")
                    }
                }

                R.id.ivVideoBestBatsman -> {
                    if (!Utils.isEmptyString(bestBatsmanInInningModel!!.graphConfig!!.helpVideo)) {
                        val intent = Intent(
                            activity,
                            VideoYouTubePlayerActivity::class.java
                        )
                        intent.putExtra("extra_video_id", bestBatsmanInInningModel!!.graphConfig!!.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent);

                        setFireBaseCardActionEvent(bestBatsmanInInningModel?.graphConfig?.name,"video")
                    }
                }

                R.id.ivVideoBestPartnership -> {
                    if (!Utils.isEmptyString(bestPartnershipModel!!.graphConfig!!.helpVideo)) {
                        val intent = Intent(
                            activity,
                            VideoYouTubePlayerActivity::class.java
                        )
                        intent.putExtra("extra_video_id", bestPartnershipModel!!.graphConfig!!.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent);

                        setFireBaseCardActionEvent(bestPartnershipModel?.graphConfig?.name,"video")
                    }
                }
                R.id.ivVideoGameChangingOvers -> {
                    if (!Utils.isEmptyString(gameChangingOversModel?.graphConfig?.helpVideo)) {
                        val intent = Intent(
                            activity,
                            VideoYouTubePlayerActivity::class.java
                        )
                        intent.putExtra("extra_video_id", gameChangingOversModel?.graphConfig?.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent);

                        setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name,"video")
                    }
                }
                R.id.ivVideoFaceOff -> {
                    if (!Utils.isEmptyString(faceOffPlayersData?.graphConfig?.helpVideo)) {
                        val intent = Intent(
                            activity,
                            VideoYouTubePlayerActivity::class.java
                        )
                        intent.putExtra("extra_video_id", faceOffPlayersData?.graphConfig?.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent);

                        setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name,"video")
                    }
                }

                R.id.ivInfoRunComparision -> {
                    // isInitialized guards the lateinit model, so a tap before the data loads does
                    // nothing.
                    if (this::runComparisionModel.isInitialized) {
                        showToolTip(binding.ivInfoRunComparision, runComparisionModel.graphConfig.helpText, 0)

                        setFireBaseCardActionEvent(runComparisionModel?.graphConfig?.name,"info")
                    }
                }

                R.id.ivShareRunComparision -> {
                    // Share and filter taps on a locked card open the unlock flow instead; the
                    // overlay's visibility is the lock state set by setLockView.
                    if (binding.viewRunComparisionLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    // The card view, text and name must be set before commonShareMethod, since the
                    // share reads them.
                    shareView = binding.cardRunComparision
                    shareText = runComparisionModel.graphConfig.shareText
                    shareContentType=runComparisionModel.graphConfig.name
                    commonShareMethod()

                    setFireBaseCardActionEvent(runComparisionModel?.graphConfig?.name,"share")
                }

                R.id.ivFilterRunComparision -> {
                    if (binding.viewRunComparisionLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    // Run comparison uses key "0"; the current position is passed so the dialog
                    // gets the selection.
                    openFilterDialog("0", selectedPosRunComparison!!)

                    setFireBaseCardActionEvent(runComparisionModel?.graphConfig?.name,"filter")
                }

                R.id.ivShareHighestRunOver -> {
                    if (binding.viewHighestRunOverLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    // Reads highestRunInOverModel, which must have been assigned before this tap.
                    shareView = binding.cardHighestRunOver
                    shareText = highestRunInOverModel.graphConfig.shareText
                    shareContentType=highestRunInOverModel.graphConfig.name
                    commonShareMethod()

                    setFireBaseCardActionEvent(highestRunInOverModel?.graphConfig?.name,"share")
                }

                R.id.ivFilterHighestRunOver -> {
                    if (binding.viewHighestRunOverLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    openFilterDialog("1", selectedPosHighestRunOver!!)

                    setFireBaseCardActionEvent(highestRunInOverModel?.graphConfig?.name,"filter")
                }

                R.id.ivInfoHighestRunOver -> {
                    if (highestRunInOverModel != null) {
                        showToolTip(binding.ivInfoHighestRunOver, highestRunInOverModel.graphConfig.helpText, 0)

                        setFireBaseCardActionEvent(highestRunInOverModel?.graphConfig?.name,"info")
                    }
                }

                R.id.ivShareMaidenOver -> {
                    if (binding.viewMaidenOverLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    shareView = binding.cardMaidenOver
                    shareText = maidenOverInInningModel.graphConfig.shareText
                    shareContentType=maidenOverInInningModel.graphConfig.name
                    commonShareMethod()

                    setFireBaseCardActionEvent(maidenOverInInningModel?.graphConfig?.name,"share")
                }

                R.id.ivFilterMaidenOver -> {
                    if (binding.viewMaidenOverLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    openFilterDialog("3", selectedPosMaidenOver!!)

                    setFireBaseCardActionEvent(maidenOverInInningModel?.graphConfig?.name,"filter")
                }

                R.id.ivInfoMaidenOver -> {
                    if (maidenOverInInningModel != null) {
                        showToolTip(binding.ivInfoMaidenOver, maidenOverInInningModel.graphConfig.helpText, 0)

                        setFireBaseCardActionEvent(maidenOverInInningModel?.graphConfig?.name,"info")
                    }
                }

                R.id.ivShareBestPartnership -> {
                    if (binding.viewBestPartnershipLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    if (bestPartnershipModel != null) {
                        shareView = binding.cardBestPartnership
                        shareText=bestPartnershipModel.graphConfig.shareText
                        shareContentType = bestPartnershipModel.graphConfig.name
                        commonShareMethod()

                        setFireBaseCardActionEvent(bestPartnershipModel?.graphConfig?.name,"share")
                    }
                }

                R.id.ivFilterBestPartnership -> {
                    if (binding.viewBestPartnershipLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    openFilterDialog("5", selectedPosBestPartnership!!)

                    setFireBaseCardActionEvent(bestPartnershipModel?.graphConfig?.name,"filter")
                }
                R.id.ivInfoBestPartnership -> {
                    if (bestPartnershipModel != null) {
                        showToolTip(binding.ivInfoBestPartnership, bestPartnershipModel.graphConfig.helpText, 0)

                        setFireBaseCardActionEvent(bestPartnershipModel?.graphConfig?.name,"info")
                    }
                }

                R.id.ivShareBestBatsman -> {
                    if (binding.viewBestBatsmanLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    shareView = binding.cardBestBatsman
                    shareText=bestBatsmanInInningModel.graphConfig.shareText
                    shareContentType=bestBatsmanInInningModel.graphConfig.name
                    commonShareMethod()

                    setFireBaseCardActionEvent(bestBatsmanInInningModel?.graphConfig?.name,"share")
                }
                R.id.ivFilterBestBatsman -> {
                    if (binding.viewBestBatsmanLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    openFilterDialog(FILTER_TOP_BATTERS , selectedPosBestBatsman!!)

                    setFireBaseCardActionEvent(bestBatsmanInInningModel?.graphConfig?.name,"filter")
                }
                R.id.ivInfoBestBatsman -> {
                    if (bestBatsmanInInningModel != null) {
                        showToolTip(binding.ivInfoBestBatsman, bestBatsmanInInningModel.graphConfig.helpText, 0)

                        setFireBaseCardActionEvent(bestBatsmanInInningModel?.graphConfig?.name,"info")
                    }
                }

                R.id.ivShareFaceOff -> {
                    if (binding.viewFaceOffLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    shareView = binding.cardFaceOff
                    shareText=faceOffPlayersData?.graphConfig?.shareText
                    shareContentType=faceOffPlayersData?.graphConfig?.name
                    commonShareMethod()

                    setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name,"share")
                }

                R.id.ivFilterFaceOff -> {
                    if (binding.viewFaceOffLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    openFilterDialog(FILTER_FACE_OFF, selectedPosFaceOff!!)

                    setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name,"filter")
                }
                R.id.ivInfoFaceOff -> {
                    // showToolTip returns without a tooltip when the help text is null or empty,
                    // but the info action is still logged.
                    showToolTip(binding.ivInfoFaceOff, faceOffPlayersData?.graphConfig?.helpText, 0)

                    setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name,"info")
                }

                // Shares the phases card with whatever phasesOfPlayModel holds; while it is null,
                // null text and name are passed on.
                R.id.ivSharePhasesOfPlay -> {

                    shareView = binding.cardPhasesOfPlay
                    shareText=phasesOfPlayModel?.graphConfig?.shareText
                    shareContentType=phasesOfPlayModel?.graphConfig?.name
                    commonShareMethod()

                    setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name,"share")
                }
                R.id.ivFilterPhasesOfPlay -> {
                    if (binding.viewPhasesOfPlayLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    openFilterDialog(FILTER_PHASE_OF_PLAY, selectedPosPhaseOfPlay!!)

                    setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name,"filter")
                }
                R.id.ivInfoPhasesOfPlay -> {
                    // Tooltip only when help text exists; the info event is logged either way.
                    phasesOfPlayModel?.graphConfig?.helpText?.let {
                        showToolTip(binding.ivInfoPhasesOfPlay, it, 0)
                    }

                    setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name,"info")
                }

                R.id.ivShareGameChangingOvers -> {
                    if (binding.viewGameChangingOversLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    shareView = binding.cardGameChangingOvers

                    shareText=gameChangingOversModel?.graphConfig?.shareText
                    shareContentType=gameChangingOversModel?.graphConfig?.name
                    commonShareMethod()

                    setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name,"share")
                }
                R.id.ivFilterGameChangingOvers -> {
                    if (binding.viewGameChangingOversLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    openFilterDialog(FILTER_GAME_CHANGING_OVER, selectedPosGameChangingOver!!)

                    setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name,"filter")
                }
                R.id.ivInfoGameChangingOvers -> {
                    showToolTip(binding.ivInfoGameChangingOvers, gameChangingOversModel?.graphConfig?.helpText, 0)
                    setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name,"info")
                }
            }
        }
    }

    /**
     * Inflates without attaching; the container attaches the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMatchBattingInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Dropping the binding releases the views; later callbacks see null and skip view work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Logs the distance left to the bottom of the content. Example: last child bottom 3000, height
     * 1800 and scrollY 1200 give 0, so the end is reached.
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Distance between the bottom of the last child and the bottom of the visible area
        val view = v.getChildAt(v.childCount - 1)
        val diff = view.bottom - (v.height +
                v.scrollY)
        Logger.d("Diff > $diff")
    }

    /**
     * Cancels requests by the tags they were enqueued with. The face-off, game-changing-overs and
     * player-against-bowler requests use other tags and keep running, and their callbacks check
     * isAdded.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_batting_runcomparision_insights")
        ApiCallManager.cancelCall("get_highest_run_over_insights")
        ApiCallManager.cancelCall("get_batting_overcomparision_insights")
        ApiCallManager.cancelCall("get_best_five_over_insights")
        ApiCallManager.cancelCall("get_maiden_over_in_inning_insights")
        ApiCallManager.cancelCall("getMatchTopBatters")
        ApiCallManager.cancelCall("get_match_score_insights")
        ApiCallManager.cancelCall("get_best_partnership_in_inning_insights")
        ApiCallManager.cancelCall("get_boundary_comparison_insights")
        ApiCallManager.cancelCall("getPhasesOfMatchesData")
    }

    /**
     * Nothing is done when a tooltip closes or fails; the icon is reset in onTooltipHidden.
     */
    override fun onTooltipClose(tooltipView: Tooltip.TooltipView?, byUser: Boolean, animated: Boolean) {
    }

    override fun onTooltipFailed(tooltipView: Tooltip.TooltipView?) {
    }

    /**
     * Restores the gray icon and forgets it, so the next tooltip starts clean.
     */
    override fun onTooltipHidden(tooltipView: Tooltip.TooltipView?) {
        infoView?.let {
            infoView?.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    /**
     * The yellow icon marks the info button whose tooltip is open; infoView stays set until the
     * tooltip hides.
     */
    override fun onTooltipShown(tooltipView: Tooltip.TooltipView?) {
        infoView?.let {
            infoView?.setImageResource(R.drawable.ic_help_yellow_18)
        }
    }

    /**
     * initControls must come first: it loads the font initBarChart uses, sets the layout managers
     * the listeners rely on and starts the first request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        initBarChart(binding?.chartRunComparision)
        bindWidgetEventHandler()
    }

    /**
     * Logs whole seconds since startTimer when at least one second passed, then always zeroes
     * startTime so the next startTimer starts fresh. Example: 4700 ms gives 4 and logs "4"; 800 ms
     * gives 0 and logs nothing.
     */
    fun resetTimer() {
        try {
            if (startTime > 0) {
                val duration = (System.currentTimeMillis() - startTime) / 1000
                Logger.d("timer--- Sec " + duration.toInt())
                if (duration.toInt() > 0) {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "past_match_batting_insights_time_spent",
                        "timeSpent",
                        duration.toInt().toString()
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            startTime = 0
        }
    }

    /**
     * Fills the best partnership cards. Position 0 shows the first two graph entries,
     * any other position the third and fourth.
     */
    fun setBestPartnershipData() {
        binding?.apply {
            // Empty graphData leaves the card as it was, neither shown nor hidden.
            if (bestPartnershipModel.graphData.size > 0) {
                cardBestPartnership.setVisibility(View.VISIBLE)
                layBestPartnership.setVisibility(View.VISIBLE)

                tvBestPartnershipTitle.text = bestPartnershipModel.graphConfig.name

                // Position 0 takes entry 0 as team A's and entry 1 as team B's and titles the
                // cards that way; both cards are shown even when only entry 0 exists.
                if (selectedPosBestPartnership == 0) {
                    tvTeamABestPartnershipTitle.text =
                        this@MatchBattingInsightFragment.getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamAName)
                    tvTeamBBestPartnershipTitle.text =
                        this@MatchBattingInsightFragment.getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamBName)
                    if (bestPartnershipModel.graphData.size > 0) {
                        cardTeamABestPartnership.setVisibility(View.VISIBLE)
                        cardTeamBBestPartnership.setVisibility(View.VISIBLE)

                        //1st card
                        ivProTeamAPlayerA.setVisibility(if (bestPartnershipModel.graphData[0].isPlayerAPro == 1) View.VISIBLE else View.GONE)
                        ivProTeamAPlayerB.setVisibility(if (bestPartnershipModel.graphData[0].isPlayerBPro == 1) View.VISIBLE else View.GONE)

                        tvTeamAPlayerAName.text = bestPartnershipModel.graphData[0].playerAName
                        tvTeamAPlayerBName.text = bestPartnershipModel.graphData[0].playerBName

                        // Card one uses colour indices 0 and 1 and card two 2 and 3; a null colour
                        // list falls back to the fixed hex colour.
                        tvTeamAPlayerAName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(0) ?: "#E21C28"))
                        tvTeamAPlayerBName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(1) ?: "#E21C28"))

                        // An empty photo path shows the placeholder; otherwise the image loads
                        // from the user_profile path through Utils.setImageFromUrl.
                        if (Utils.isEmptyString(bestPartnershipModel.graphData[0].playerAProfilePhoto)) {
                            ivTeamAPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                activity,
                                bestPartnershipModel.graphData[0].playerAProfilePhoto,
                                ivTeamAPlayerAPhoto,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        }
                        if (Utils.isEmptyString(bestPartnershipModel.graphData[0].playerBProfilePhoto)) {
                            ivTeamAPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                activity,
                                bestPartnershipModel.graphData[0].playerBProfilePhoto,
                                ivTeamAPlayerBPhoto,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        }


                        // Example: forWicket 3, runs 85 and balls 62 show "3 Wicket", "85" and
                        // "OFF 62"; a player with 40 runs from 30 balls shows "40(30)".
                        tvTeamAPartnershipForWicket.text = "${bestPartnershipModel.graphData[0].forWicket} Wicket"
                        tvTeamAPartnershipRuns.text = bestPartnershipModel.graphData[0].runs.toString()
                        tvTeamAPartnershipBalls.text = "OFF ${bestPartnershipModel.graphData[0].balls}"

                        tvTeamAPartnershipPlayerAScore.text =
                            "${bestPartnershipModel.graphData[0].playerARuns}(" + "${bestPartnershipModel.graphData[0].playerABalls})"
                        tvTeamAPartnershipPlayerBScore.text =
                            "${bestPartnershipModel.graphData[0].playerBRuns}(" + "${bestPartnershipModel.graphData[0].playerBBalls})"

                        tvTeamAPartnershipPlayerAScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(0) ?: "#E21C28"))
                        tvTeamAPartnershipPlayerBScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(1) ?: "#E21C28"))

                        tvTeamAPartnershipStartOver.text = bestPartnershipModel.graphData[0].fromOver
                        tvTeamAPartnershipEndOver.text = bestPartnershipModel.graphData[0].toOver
                        tvTeamAPartnershipStartRun.text = bestPartnershipModel.graphData[0].fromRun
                        tvTeamAPartnershipEndRun.text = bestPartnershipModel.graphData[0].toRun
                    }

                    // Card two is filled only when a second entry exists; with one entry it keeps
                    // its earlier contents.
                    if (bestPartnershipModel.graphData.size > 1) {
                        //2nd card
                        ivProTeamBPlayerA.setVisibility(if (bestPartnershipModel.graphData[1].isPlayerAPro == 1) View.VISIBLE else View.GONE)
                        ivProTeamBPlayerB.setVisibility(if (bestPartnershipModel.graphData[1].isPlayerBPro == 1) View.VISIBLE else View.GONE)

                        tvTeamBPlayerAName.text = bestPartnershipModel.graphData[1].playerAName
                        tvTeamBPlayerBName.text = bestPartnershipModel.graphData[1].playerBName

                        tvTeamBPlayerAName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(2) ?: "#E21C28"))
                        tvTeamBPlayerBName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(3) ?: "#E21C28"))

                        if (Utils.isEmptyString(bestPartnershipModel.graphData[1].playerAProfilePhoto)) {
                            ivTeamBPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                activity,
                                bestPartnershipModel.graphData[1].playerAProfilePhoto,
                                ivTeamBPlayerAPhoto,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        }
                        if (Utils.isEmptyString(bestPartnershipModel.graphData[1].playerBProfilePhoto)) {
                            ivTeamBPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                activity,
                                bestPartnershipModel.graphData[1].playerBProfilePhoto,
                                ivTeamBPlayerBPhoto,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        }


                        tvTeamBPartnershipForWicket.text = "${bestPartnershipModel.graphData[1].forWicket} Wicket"
                        tvTeamBPartnershipRuns.text = bestPartnershipModel.graphData[1].runs.toString()
                        tvTeamBPartnershipBalls.text = "OFF ${bestPartnershipModel.graphData[1].balls}"

                        tvTeamBPartnershipPlayerAScore.text =
                            "${bestPartnershipModel.graphData[1].playerARuns}(" + "${bestPartnershipModel.graphData[1].playerABalls})"
                        tvTeamBPartnershipPlayerBScore.text =
                            "${bestPartnershipModel.graphData[1].playerBRuns}(" + "${bestPartnershipModel.graphData[1].playerBBalls})"

                        tvTeamBPartnershipPlayerAScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(2) ?: "#E21C28"))
                        tvTeamBPartnershipPlayerBScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(3) ?: "#E21C28"))

                        tvTeamBPartnershipStartOver.text = bestPartnershipModel.graphData[1].fromOver
                        tvTeamBPartnershipEndOver.text = bestPartnershipModel.graphData[1].toOver
                        tvTeamBPartnershipStartRun.text = bestPartnershipModel.graphData[1].fromRun
                        tvTeamBPartnershipEndRun.text = bestPartnershipModel.graphData[1].toRun
                    }
                } else {
                    // Other positions title each card by its entry's own teamId, so team order in
                    // graphData does not matter, and hide a card whose entry is missing. Example:
                    // 3 entries fill card one from entry 2 and hide card two.
                    if (bestPartnershipModel.graphData.size > 2) {
                        if (bestPartnershipModel.graphData[2].teamId == bestPartnershipModel.matchInfo.teamAId) {
                            tvTeamABestPartnershipTitle.text =
                                this@MatchBattingInsightFragment.getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamAName)
                        } else {
                            tvTeamABestPartnershipTitle.text =
                                this@MatchBattingInsightFragment.getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamBName)
                        }
                        cardTeamABestPartnership.setVisibility(View.VISIBLE)

                        //1st card
                        ivProTeamAPlayerA.setVisibility(if (bestPartnershipModel.graphData[2].isPlayerAPro == 1) View.VISIBLE else View.GONE)
                        ivProTeamAPlayerB.setVisibility(if (bestPartnershipModel.graphData[2].isPlayerBPro == 1) View.VISIBLE else View.GONE)

                        tvTeamAPlayerAName.text = bestPartnershipModel.graphData[2].playerAName
                        tvTeamAPlayerBName.text = bestPartnershipModel.graphData[2].playerBName

                        tvTeamAPlayerAName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(0) ?: "#E21C28"))
                        tvTeamAPlayerBName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(1) ?: "#E21C28"))

                        if (Utils.isEmptyString(bestPartnershipModel.graphData[2].playerAProfilePhoto)) {
                            ivTeamAPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                activity,
                                bestPartnershipModel.graphData[2].playerAProfilePhoto,
                                ivTeamAPlayerAPhoto,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        }
                        if (Utils.isEmptyString(bestPartnershipModel.graphData[2].playerBProfilePhoto)) {
                            ivTeamAPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                activity,
                                bestPartnershipModel.graphData[2].playerBProfilePhoto,
                                ivTeamAPlayerBPhoto,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        }


                        tvTeamAPartnershipForWicket.text = "${bestPartnershipModel.graphData[2].forWicket} Wicket"
                        tvTeamAPartnershipRuns.text = bestPartnershipModel.graphData[2].runs.toString()
                        tvTeamAPartnershipBalls.text = "OFF ${bestPartnershipModel.graphData[2].balls}"

                        tvTeamAPartnershipPlayerAScore.text =
                            "${bestPartnershipModel.graphData[2].playerARuns}(" + "${bestPartnershipModel.graphData[2].playerABalls})"
                        tvTeamAPartnershipPlayerBScore.text =
                            "${bestPartnershipModel.graphData[2].playerBRuns}(" + "${bestPartnershipModel.graphData[2].playerBBalls})"

                        tvTeamAPartnershipPlayerAScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(0) ?: "#E21C28"))
                        tvTeamAPartnershipPlayerBScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(1) ?: "#E21C28"))

                        tvTeamAPartnershipStartOver.text = bestPartnershipModel.graphData[2].fromOver
                        tvTeamAPartnershipEndOver.text = bestPartnershipModel.graphData[2].toOver
                        tvTeamAPartnershipStartRun.text = bestPartnershipModel.graphData[2].fromRun
                        tvTeamAPartnershipEndRun.text = bestPartnershipModel.graphData[2].toRun
                    } else {
                        cardTeamABestPartnership.setVisibility(View.GONE)
                    }

                    if (bestPartnershipModel.graphData.size > 3) {
                        if (bestPartnershipModel.graphData[3].teamId == bestPartnershipModel.matchInfo.teamBId) {
                            tvTeamBBestPartnershipTitle.text =
                                this@MatchBattingInsightFragment.getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamBName)
                        } else {
                            tvTeamBBestPartnershipTitle.text =
                                this@MatchBattingInsightFragment.getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamAName)
                        }
                        cardTeamBBestPartnership.setVisibility(View.VISIBLE)
                        //2nd card
                        ivProTeamBPlayerA.setVisibility(if (bestPartnershipModel.graphData[3].isPlayerAPro == 1) View.VISIBLE else View.GONE)
                        ivProTeamBPlayerB.setVisibility(if (bestPartnershipModel.graphData[3].isPlayerBPro == 1) View.VISIBLE else View.GONE)

                        tvTeamBPlayerAName.text = bestPartnershipModel.graphData[3].playerAName
                        tvTeamBPlayerBName.text = bestPartnershipModel.graphData[3].playerBName

                        tvTeamBPlayerAName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(2) ?: "#E21C28"))
                        tvTeamBPlayerBName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(3) ?: "#E21C28"))

                        if (Utils.isEmptyString(bestPartnershipModel.graphData[3].playerAProfilePhoto)) {
                            ivTeamBPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                activity,
                                bestPartnershipModel.graphData[3].playerAProfilePhoto,
                                ivTeamBPlayerAPhoto,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        }
                        if (Utils.isEmptyString(bestPartnershipModel.graphData[3].playerBProfilePhoto)) {
                            ivTeamBPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                activity,
                                bestPartnershipModel.graphData[3].playerBProfilePhoto,
                                ivTeamBPlayerBPhoto,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        }


                        tvTeamBPartnershipForWicket.text = "${bestPartnershipModel.graphData[3].forWicket} Wicket"
                        tvTeamBPartnershipRuns.text = bestPartnershipModel.graphData[3].runs.toString()
                        tvTeamBPartnershipBalls.text = "OFF ${bestPartnershipModel.graphData[3].balls}"

                        tvTeamBPartnershipPlayerAScore.text =
                            "${bestPartnershipModel.graphData[3].playerARuns}(" + "${bestPartnershipModel.graphData[3].playerABalls})"
                        tvTeamBPartnershipPlayerBScore.text =
                            "${bestPartnershipModel.graphData[3].playerBRuns}(" + "${bestPartnershipModel.graphData[3].playerBBalls})"

                        tvTeamBPartnershipPlayerAScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(2) ?: "#E21C28"))
                        tvTeamBPartnershipPlayerBScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(3) ?: "#E21C28"))

                        tvTeamBPartnershipStartOver.text = bestPartnershipModel.graphData[3].fromOver
                        tvTeamBPartnershipEndOver.text = bestPartnershipModel.graphData[3].toOver
                        tvTeamBPartnershipStartRun.text = bestPartnershipModel.graphData[3].fromRun
                        tvTeamBPartnershipEndRun.text = bestPartnershipModel.graphData[3].toRun
                    } else {
                        cardTeamBBestPartnership.setVisibility(View.GONE)
                    }
                }
            }
        }
    }
    /**
     * Binds the face-off list for the team whose radio button is checked and loads the first
     * player's record against bowlers; with no data yet it requests it instead.
     */
    fun setFaceOffPlayerData() {
        binding?.let {

            if (faceOffPlayersData == null) {
                getBattingFaceOffPlayers()
            } else {
                val list: MutableList<TopBattersData>?
                if (it.radioFaceOffTeamA.isChecked) {
                    list = faceOffPlayersData?.graphDataBestBatsman?.teamA?.toMutableList()
                } else {
                    list = faceOffPlayersData?.graphDataBestBatsman?.teamB?.toMutableList()
                }
                // A new adapter is built from a copy of the team's list on every bind.
                pastMatchPlayerFaceOffAdapterKt = PastMatchPlayerFaceOffAdapterKt(R.layout.raw_past_match_player_face_off, list)
                it.recyclerViewFaceOffPlayers.adapter = pastMatchPlayerFaceOffAdapterKt
                // The old listener is removed before the new one is added, so each tap sends one
                // request.
                faceOffPlayersTouchListener?.let { old -> it.recyclerViewFaceOffPlayers.removeOnItemTouchListener(old) }
                faceOffPlayersTouchListener = object : OnItemClickListener() {
                    override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                        pastMatchPlayerFaceOffAdapterKt?.setSelectedIndex(i)
                        pastMatchPlayerFaceOffAdapterKt?.notifyDataSetChanged()
                        // Tapping a player marks them selected and requests their record against
                        // bowlers.
                        getPlayerAgainstBowler((pastMatchPlayerFaceOffAdapterKt?.data?.get(i) as TopBattersData?)?.playerId)
                    }
                }
                it.recyclerViewFaceOffPlayers.addOnItemTouchListener(faceOffPlayersTouchListener!!)
                // The first player loads automatically; an empty list sends a null id, which
                // becomes -1.
                getPlayerAgainstBowler(list?.firstOrNull()?.playerId)
            }
        }
    }


    /**
     * Binds game-changing overs for the checked team and sets both radio labels from the team
     * names; requests the data instead while the model is null.
     */
    fun setGameChangingOversData() {
        if (gameChangingOversModel == null) {
            getMatchGameChangingOversData()
        } else {
            binding?.radioGameChangingOversTeamA?.text = gameChangingOversModel?.graphData?.teamAData?.teamName
            binding?.radioGameChangingOversTeamB?.text = gameChangingOversModel?.graphData?.teamBData?.teamName
            val list: MutableList<GraphDataOver> ?= if (binding?.radioGameChangingOversTeamA?.isChecked == true) {
                gameChangingOversModel?.graphData?.teamAData?.oversData
            } else {
                gameChangingOversModel?.graphData?.teamBData?.oversData
            }
            gameChangingOversAdapterKt = GameChangingOversAdapterKt(R.layout.raw_game_changing_overs_item, list)
            binding?.recycleViewGameChangingOvers?.adapter = gameChangingOversAdapterKt
            binding?.recycleViewGameChangingOvers?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                }
            })
        }
    }

    fun setHighestRunInOverData() {
    }


    /**
     * Splits maiden overs between the two team lists for the current filter. Position 0 puts
     * inning 1 entries in team A's list and inning 2 in team B's by inning alone; any other
     * position takes innings 3 and 4 and places each by teamId. Empty graphData hides the whole
     * card.
     */
    fun setMaidenOverInInningData() {
        binding?.let {
            if (maidenOverInInningModel.graphData.size > 0) {
                it.cardMaidenOver.setVisibility(View.VISIBLE)
                it.layMaidenOver.setVisibility(View.VISIBLE)
                it.tvMaidenOverTitle.text = maidenOverInInningModel.graphConfig.name
                it.tvTeamAMaidenOverTitle.text = getString(R.string.title_team_name_by, maidenOverInInningModel.matchInfo.teamAName)
                it.tvTeamBMaidenOverTitle.text = getString(R.string.title_team_name_by, maidenOverInInningModel.matchInfo.teamBName)

                val teamAMaidenOver = ArrayList<GraphDataMaidenOverInInning>()
                val teamBMaidenOver = ArrayList<GraphDataMaidenOverInInning>()
                if(selectedPosMaidenOver == null || selectedPosMaidenOver != 0) {
                    for (i in 0 until maidenOverInInningModel.graphData.size) {
                        // Inning 3 goes to team A only when its teamId is team A's, and inning 4
                        // to team B only when it is team B's; any other team id falls to the other
                        // list. Entries of other innings are skipped.
                        if (maidenOverInInningModel.graphData[i].inning == 3) {
                            if (maidenOverInInningModel.graphData[i].teamId == maidenOverInInningModel.matchInfo.teamAId) {
                                teamAMaidenOver.add(maidenOverInInningModel.graphData[i])
                            } else {
                                teamBMaidenOver.add(maidenOverInInningModel.graphData[i])
                            }
                        } else if (maidenOverInInningModel.graphData[i].inning == 4) {
                            if (maidenOverInInningModel.graphData[i].teamId == maidenOverInInningModel.matchInfo.teamBId) {
                                teamBMaidenOver.add(maidenOverInInningModel.graphData[i])
                            } else {
                                teamAMaidenOver.add(maidenOverInInningModel.graphData[i])
                            }
                        }
                    }
                } else {
                    for (i in 0 until maidenOverInInningModel.graphData.size) {
                        if (maidenOverInInningModel.graphData[i].inning == 1) {
                            teamAMaidenOver.add(maidenOverInInningModel.graphData[i])
                        } else if (maidenOverInInningModel.graphData[i].inning == 2) {
                            teamBMaidenOver.add(maidenOverInInningModel.graphData[i])
                        }
                    }
                }

                if (teamAMaidenOver.size > 0) {
                    it.recycleTeamAMaidenOver.setVisibility(View.VISIBLE)
                    it.layTeamAMaidenOverheader.setVisibility(View.VISIBLE)
                    it.tvNoDataTeamAMaidenOver.setVisibility(View.GONE)
                    // More than four rows get a fixed 150 dp height so the list scrolls inside the
                    // card; four or fewer wrap their content. Example: six rows get 150 dp, three
                    // rows wrap.
                    if (teamAMaidenOver.size > 4) {
                        val dpHeight = dipToPixels(150F).toInt()
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpHeight)
                        it.recycleTeamAMaidenOver.layoutParams = params
                    } else {
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        it.recycleTeamAMaidenOver.layoutParams = params
                    }
                    maidenOverAdaperTeamA = MaidenOverinInningAdaperKt(requireActivity(), R.layout.raw_maiden_over_match_insight, teamAMaidenOver)
                    it.recycleTeamAMaidenOver.adapter = maidenOverAdaperTeamA
                } else {
                    // An empty team list hides its list and header and shows the no-data text.
                    it.recycleTeamAMaidenOver.setVisibility(View.GONE)
                    it.layTeamAMaidenOverheader.setVisibility(View.GONE)
                    it.tvNoDataTeamAMaidenOver.setVisibility(View.VISIBLE)
                }
                if (teamBMaidenOver.size > 0) {
                    it.recycleTeamBMaidenOver.setVisibility(View.VISIBLE)
                    it.layTeamBMaidenOverheader.setVisibility(View.VISIBLE)
                    it.tvNoDataTeamBMaidenOver.setVisibility(View.GONE)
                    if (teamBMaidenOver.size > 4) {
                        val dpHeight = dipToPixels(150F).toInt()
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpHeight)
                        it.recycleTeamBMaidenOver.layoutParams = params
                    } else {
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        it.recycleTeamBMaidenOver.layoutParams = params
                    }
                    maidenOverAdaperTeamB = MaidenOverinInningAdaperKt(requireActivity(), R.layout.raw_maiden_over_match_insight, teamBMaidenOver)
                    it.recycleTeamBMaidenOver.adapter = maidenOverAdaperTeamB
                } else {
                    it.recycleTeamBMaidenOver.setVisibility(View.GONE)
                    it.layTeamBMaidenOverheader.setVisibility(View.GONE)
                    it.tvNoDataTeamBMaidenOver.setVisibility(View.VISIBLE)
                }
            } else {
                it.cardMaidenOver.setVisibility(View.GONE)
            }
        }
    }


    /**
     * Fills the score header from matchScoreModel; over counts such as "(20.0)" show only when
     * matchInning is 1, and are otherwise hidden with nothing here showing them again.
     */
    fun setMatchScoreData() {
        binding?.let {
            it.tvTeamAName.text = matchScoreModel?.teamA?.name
            it.tvTeamBName.text = matchScoreModel?.teamB?.name
            it.tvTeamAScore.text = matchScoreModel?.teamA?.summary
            it.tvTeamBScore.text = matchScoreModel?.teamB?.summary
            it.tvMatchSummary.text = matchScoreModel?.matchSummary
            if (matchScoreModel?.matchInning == 1) {
                it.tvTeamAOvers.text = "(${matchScoreModel?.teamA?.oversPlayed})"
                it.tvTeamBOvers.text = "(${matchScoreModel?.teamB?.oversPlayed})"
            } else {
                it.tvTeamAOvers.setVisibility(View.GONE)
                it.tvTeamBOvers.setVisibility(View.GONE)
            }
        }
    }
}
