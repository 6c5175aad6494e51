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

class MatchBattingInsightFragment : Fragment(),View.OnClickListener ,InsightsFilter,NestedScrollView.OnScrollChangeListener,
    Tooltip.Callback {

    internal lateinit var shareView: View
    var binding: FragmentMatchBattingInsightsBinding? = null
    internal var matchId=0
    private var startTime = 0L
    private val FILTER_FACE_OFF="filterFaceOff"
    private val FILTER_PHASE_OF_PLAY="filterPhaseOfPlay"
    private val FILTER_GAME_CHANGING_OVER="filterGameChangingOver"
    private var filterTypeModel: ArrayList<*>?=null
    private val FILTER_TOP_BATTERS="filterTopBatters"
    var gson: Gson?=null
    var handler: Handler? = null
    var tfRegular: Typeface? = null
    var runComparisionModel: RunComparisionModel?=null
    var highestRunInOverModel: HighestRunInOverModel?=null
    var matchScoreModel: MatchScoreModel? = null
    var  phasesOfPlayModel: PhasesOfPlayModel? = null
    var gameChangingOversModel: GameChangingOversModel? = null
    /**
     * Every card starts with its first option selected.
     */
    private var selectedPosRunComparison: Int? =0
    private var selectedPosHighestRunOver: Int? = 0
    private var selectedPosGameChangingOver: Int? = 0
    private var selectedPosPhaseOfPlay: Int? = 0
    private var selectedPosFaceOff: Int? = 0
    private var selectedPosMaidenOver: Int? = 0
    private var selectedPosBestBatsman: Int? = 0
    private var selectedPosBestPartnership: Int? = 0
    var shareContentType: String?=null
    var infoView: SquaredImageView? = null
    var shareText: String?=null
    var maidenOverInInningModel: MaidenOverInInningModel? = null
    private var maidenOverAdaperTeamA: MaidenOverinInningAdaperKt?=null
    private var maidenOverAdaperTeamB: MaidenOverinInningAdaperKt?=null
    var headToHeadPhasesAdapterKt: HeadToHeadPhasesAdapterKt?=null

    var bestBatsmanInInningModel: BestBatsmanInInningModel?=null
    private var pastMatchPlayerFaceOffAdapterKt: PastMatchPlayerFaceOffAdapterKt?=null
    var gameChangingOversAdapterKt: GameChangingOversAdapterKt?=null
    var faceOffPlayersData:TopThreeBatsman?=null
    private val onLockClickListener: View.OnClickListener = LockClickListener(this)
    var bestPartnershipModel: BestPartnershipModel?=null
    var bestBatsmanAdapter: PastMatchTopBattersAdapter?=null

    /**
     * Wires list taps and radio changes; does nothing when the binding is null.
     */
    private fun bindWidgetEventHandler() {
        binding?.let {

            it.recyclerViewPhases.addOnItemTouchListener(object :OnItemClickListener(){
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // Marks the tapped phase as selected and redraws the list so the highlight
                    // moves.
                    headToHeadPhasesAdapterKt?.selectedPosition = position
                    headToHeadPhasesAdapterKt?.notifyDataSetChanged()
                    // Rebuilds the statement list from the tapped past match's head-to-head stats;
                    // graphData must be non-null here or the call throws.
                    val adapter = TeamHeadToHeadAdapterKt(phasesOfPlayModel?.graphData!!.pastMatchHeadToHead?.get(position)?.teamHeadToHeadStats)
                    binding?.recycleStatementPhasesOfPlay?.adapter = adapter
                }
            })

            it.recycleBestBatters.addOnItemTouchListener(object :OnItemClickListener(){
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    // The row is looked up only when the adapter and its data exist; otherwise the
                    // tap is ignored.
                    val topBattersData=if (bestBatsmanAdapter!=null && bestBatsmanAdapter?.data!=null)bestBatsmanAdapter?.data!!.get(position) else null
                    topBattersData?.let {
                        when(view?.id){
                            R.id.ivWagonWheel->{
                                // Only the wagon wheel icon in a row opens a screen; other child
                                // views do nothing.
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

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}

            })

            // Any change of radio selection reloads the face-off data, whichever button was
            // checked.
            it.radioGroupFaceOff.setOnCheckedChangeListener { radioGroup, checkedId -> setFaceOffPlayerData() }
            it.radioGroupGameChangingOvers.setOnCheckedChangeListener { radioGroup, checkedId -> setGameChangingOversData() }

        }
    }

    /**
     * Redirects only when the fragment is attached, the intent names a card and the selected tab
     * is exactly "batting"; the match is case-sensitive, and a missing tab extra never matches.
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
     * Hides the share controls before building the shared view so they are left out of the
     * capture.
     */
    private fun commonShareMethod() {
        setShareViewVisibility(false)
        shareView()
    }

    private fun getShareBitmap(): Bitmap? {
        // Returns null when image sharing is not allowed, so callers must handle a missing bitmap.
        if (isAllowToShareInsightsWithImage()) {
            try {
                val bgBitmap = Bitmap.createBitmap(
                    shareView.width,
                    shareView.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvasSquareImage = Canvas(bgBitmap)
                val logo = BitmapFactory.decodeResource(
                    this.resources,
                    R.drawable.norvirex_logo_white
                )
                // Copies the view exactly as it is drawn on screen; the captured area is the
                // view's current width and height.
                shareView.draw(canvasSquareImage)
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
                canvas1.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                val sharedTitlePaint = getPaint(
                    requireActivity(),
                    R.color.white,
                    binding?.tvRunComparisionTitle?.textSize ?: 10f,
                    R.font.secondary_medium_500
                )
                canvas1.drawText(
                    getString(R.string.menu_match_insight),
                    (canvas2.width / 2).toFloat(),
                    70F,
                    sharedTitlePaint
                )

                // The final image stacks the logo, the title band, the captured view and the
                // website line, so its height is their sum: for example, a 100 px logo, a 120 px
                // title, a 1000 px view and an 80 px website line give 1300 px.
                val newBitmap = Bitmap.createBitmap(
                    bgBitmap.width,
                    bgBitmap.height + sharedTitleBitmap.height + logo.height + websiteTitleBmp.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(newBitmap)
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
                e.printStackTrace()
                // No image is produced on failure, so the share controls hidden before the capture
                // are shown again.
                setShareViewVisibility(true)
                return null
            }
        }
        return null
    }

    private fun initBarChart(chart: BarChart?) {
        // Throws if the chart is null.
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
        // Touch, zoom and highlighting are all turned off, so the charts are display-only.
        chart.setTouchEnabled(false)

        val xAxis: XAxis = chart.xAxis
        setXAxisProperty(xAxis)

        val yAxis: YAxis = chart.axisLeft
        setYAxisProperty(yAxis)

        chart.axisRight.isEnabled = false
        val legend: Legend = chart.legend
        legend.isEnabled = true
        chart.extraBottomOffset = 5f
        chart.tag = 1
        // The legend ends up disabled even though it is enabled a few lines above.
        legend.isEnabled = false

        setNoChartMassage(chart)
    }


    companion object {

        // Sets the grid column count from the list's width in dp
        private fun applyColumnCount(instance: MatchBattingInsightFragment,columnCount: Ref.IntRef,rvStatementPhasesOfPlay: RecyclerView) {
            val metrics = instance.requireActivity().resources.displayMetrics
            // Converts the list's pixel width to dp so the column count is the same across screen
            // densities.
            columnCount.element = (rvStatementPhasesOfPlay.width / metrics.density).toInt()
            Logger.e("width ",">> "+columnCount.element)
            // Worked example: a list 344 px wide at density 2.0 is 172 dp, and 172 / 43 gives 4
            // columns; while the list has not been laid out its width is 0, so 5 columns are used.
            rvStatementPhasesOfPlay.layoutManager = GridLayoutManager(instance.activity, if(columnCount.element >0) columnCount.element/43 else 5)
        }


    }

}
