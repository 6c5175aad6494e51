package com.norvirex.norvirex.insights

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.VerticalTextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Compares two teams with charts filled from API replies; teamA and teamB must be set before any
 * loader runs.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    var typeface: Typeface? = null
    internal var gson: Gson? = null
    private var filterImageView: SquaredImageView? = null
    private var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null
    private var helpText: String? = null
    private var teamA: Team? = null
    private var teamB: Team? = null
    private var teamId: String? = null

    private lateinit var chartCategory: String
    private val insightsType: Int

    /**
     * Fetches the runs-scored comparison of teamA and teamB; an error hides the card, and a reply
     * where both teams lack data hides it as well.
     */
    fun loadTypesOfRunsScored() {
        ApiCallManager.enqueue("getTeamTypesOfRunsScoredComparison",
            NorviRex.apiClient.getTeamTypesOfRunsScoredComparison(
                Utils.udid(
                    requireActivity()
                ), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The reply can arrive after the fragment is detached, when requireView() and
                    // requireActivity() would throw, so late replies are dropped.
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("getTeamTypesOfRunsScoredComparison err $err")
                        requireView().findViewById<CardView>(R.id.cardTypesOfRunsScored).visibility =
                            View.GONE
                        return
                    }

                    gson = Gson()
                    val data = response!!.data.toString()
                    Logger.d("getTeamTypesOfRunsScoredComparison $data")
                    // The response payload is expected to be a JSON object
                    val jsnobject = response.data as JsonObject
                    teamTypesOfRunsScored = gson!!.fromJson(
                        response.data.toString(),
                        BowlingCompareTypesOfRuns::class.java
                    )
                    requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsScored).visibility =
                        View.VISIBLE

                    // Both team blocks must be present in the payload; only their "all" values may
                    // be null.
                    typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                    typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
                    // The card is hidden only when both teams lack data; if one side is null the
                    // chart is still drawn with the other.
                    if (typesOfRunsScoredAllTeamA == null && typesOfRunsScoredAllTeamB == null) {
                        requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored).clear()
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored).visibility =
                            View.INVISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsScored).visibility =
                            View.INVISIBLE
                        requireView().findViewById<CardView>(R.id.cardTypesOfRunsScored).visibility =
                            View.GONE
                    } else {
                        // chartCategory is lateinit, so it has to be assigned before anything
                        // reads it.
                        chartCategory = "All Batter"
                        requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored).visibility =
                            View.VISIBLE
                        setTypesOfRunsChartData(
                            requireView().findViewById(R.id.chartTypesOfRunsScored),
                            requireView().findViewById(R.id.tvTypesOfRunsScoredTeamAName),
                            requireView().findViewById(R.id.tvTypesOfRunsScoredTeamBName),
                            typesOfRunsScoredAllTeamA, typesOfRunsScoredAllTeamB, true, true,
                            teamTypesOfRunsScored!!.graphConfig
                        )
                        requireView().findViewById<TextView>(R.id.tvTypesOfRunsScored).text =
                            teamTypesOfRunsScored!!.graphConfig!!.name
                        requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredXaxis).text =
                            teamTypesOfRunsScored!!.graphConfig!!.xAxisText
                        requireView().findViewById<VerticalTextView>(R.id.tvTypesOfRunsScoredYAxis).text =
                            teamTypesOfRunsScored!!.graphConfig!!.yAxisText
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored).visibility =
                            View.VISIBLE
                        requireView().findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsScored).visibility =
                            View.VISIBLE
                        setTeamLegend(
                            requireView().findViewById(R.id.tvTypesOfRunsScoredTeamAName),
                            requireView().findViewById(R.id.tvTypesOfRunsScoredTeamBName),
                            requireView().findViewById(R.id.ivTypesOfRunsScoredLegendTeamA),
                            requireView().findViewById(R.id.ivTypesOfRunsScoredLegendTeamB), teamTypesOfRunsScored!!.graphConfig!!
                        )
                        requireView().findViewById<CardView>(R.id.cardTypesOfRunsScored).visibility =
                            View.VISIBLE
                        logTeamCompareEvent(teamTypesOfRunsScored?.graphConfig?.name)
                    }
                    // Statement grids are filled whether or not the chart was shown.
                    setupStatementGrid(
                        teamTypesOfRunsScored!!.statementsTeamA,
                        requireView().findViewById(R.id.rvTypesOfRunsScoredTeamAStatement),
                        requireView().findViewById(R.id.rawTypesOfRunsScoredTeamADivider),
                        0
                    )
                    setupStatementGrid(
                        teamTypesOfRunsScored!!.statementsTeamB,
                        requireView().findViewById(R.id.rvTypesOfRunsScoredTeamBStatement),
                        requireView().findViewById(R.id.rawTypesOfRunsScoredTeamADivider),
                        0
                    )
                }
            })
    }
    fun checkIsFilterApplied(ivFilter: SquaredImageView, appliedFilter: Int?) {
        // A null filter counts as applied, since null != 0, so the icon turns orange; only 0 gives
        // white.
        if (appliedFilter!=0){
            ivFilter.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.orange),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            ivFilter.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        }
    }
    /**
     * Zoom and scaling are off, only the left axis is drawn, and the chart stays invisible until
     * data is set.
     */
    fun setupBarChart(mGraphView: BarChart?) {
        mGraphView!!.setDrawGridBackground(false)
        mGraphView.description.isEnabled = false
        mGraphView.setDrawBorders(false)
        mGraphView.setPinchZoom(false)
        mGraphView.setScaleEnabled(false)
        mGraphView.isDoubleTapToZoomEnabled = false
        mGraphView.isHighlightFullBarEnabled = true
        mGraphView.setDrawMarkers(true)
        mGraphView.isHighlightPerTapEnabled = true
        mGraphView.setTouchEnabled(true)

        val xAxis = mGraphView.xAxis
        setXAxisStyle(xAxis)

        val leftAxis = mGraphView.axisLeft
        setYAxisStyle(leftAxis)
        mGraphView.axisRight.isEnabled = false
        mGraphView.legend.isEnabled = false

        mGraphView.setExtraBottomOffset(5f)
        mGraphView.tag = 1
        // Charts start hidden; the loaders set them VISIBLE once data arrives.
        mGraphView.visibility = View.INVISIBLE
        setNoChartMassage(mGraphView)
    }

    // Blurs the target view unless the signed-in user is a pro member
    fun showBlurIfNotPro(blurredViewContainer: View, target: View) {
          // Guests and users whose isPro is anything but 1 get the blur; pro users leave target
          // untouched.
          if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) { target.background = BlurDrawable(blurredViewContainer, 30)
              Utils.animateVisible(target)
        }
    }

    fun logTeamCompareEvent(chartName:String?){
        // Analytics failures are caught so they never stop a chart from rendering.
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "team_compare",
                "carName",
                chartName,
                "teamId",
                teamId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * On a screen with density 2.0, 10 dp becomes 20 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.displayMetrics)
    }

    fun initGsonAndTypeface() {
        requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE
        // setSample is called only when the extra is present and true, so it always receives true.
        if (requireActivity().intent.hasExtra("isSample")) {
            if (requireActivity().intent.extras!!.getBoolean("isSample", false)) {
                setSample(requireActivity().intent.extras!!.getBoolean("isSample", false))
            }
        }
        gson = Gson()
        typeface = Typeface.createFromAsset(
            requireActivity().assets,
            getString(R.string.font_sourcesans_pro_regular)
        )
    }

    /**
     * Draws the slices with the app's chart colors and rebuilds the custom legend table.
     */
    fun setupPieChartData(
        pieChart: PieChart?,
        pieValues: ArrayList<PieEntry?>?,
        tablePie: TableLayout?
    ) {
        // Old data is cleared first so a reload never mixes with earlier slices.
        if (!pieChart!!.isEmpty) {
            pieChart.clear()
        }
        // pieValues must be non-null; an empty list clears and hides the legend table and leaves
        // the chart empty.
        if (pieValues!!.size > 0) {
            val pieDataSet = PieDataSet(pieValues, "")
            pieDataSet.sliceSpace = 0f
            pieDataSet.setDrawIcons(false)
            pieDataSet.iconsOffset = MPPointF(0f, 40f)
            pieDataSet.selectionShift = 2f

            val colors = ColorUtils.getChartColor(requireActivity())
            pieDataSet.setColors(*colors)
            val pieData = PieData(pieDataSet)

            // Values are already percentages here, and the pattern drops decimals, so 33.4 shows
            // as "33 %".
            pieData.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            pieData.setValueTextSize(12f)
            pieData.setValueTextColor(resources.getColor(R.color.dark_gray))
            pieData.setValueTypeface(typeface)

            pieChart.data = pieData

            // Drops any earlier selection so no stale slice stays raised on the new data.
            pieChart.highlightValues(null)
            pieChart.invalidate()
            pieChart.animateXY(1500, 1500)
            // The built-in legend is disabled in setupPieChart, so this table is the only legend
            // shown.
            setCustomLegend(tablePie, pieChart)
        } else {
            tablePie!!.removeAllViews()
            tablePie.visibility = View.GONE
        }
    }

    /**
     * Configures a pie with no hole and percentage values, hidden until data is set.
     */
    fun setupPieChart(mGraphView: PieChart?) {
        mGraphView!!.description.isEnabled = false
        mGraphView.isDrawHoleEnabled = false
        mGraphView.rotationAngle = 0f

        mGraphView.isRotationEnabled = true
        mGraphView.isHighlightPerTapEnabled = true
        // Slices are shown as shares of the total; entries 1 and 3 display as 25 % and 75 %.
        mGraphView.setUsePercentValues(true)

        val legend = mGraphView.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.textColor = resources.getColor(R.color.white)
        legend.typeface = typeface
        legend.textSize = 14f
        legend.setDrawInside(false)
        // The styling above has no visible effect while the built-in legend stays disabled.
        legend.isEnabled = false
        mGraphView.setEntryLabelColor(resources.getColor(R.color.pie_text))
        mGraphView.setEntryLabelTypeface(typeface)
        mGraphView.setEntryLabelTextSize(12f)

        // This later setting wins, so the chart cannot be rotated by touch.
        mGraphView.isRotationEnabled = false

        mGraphView.setDrawEntryLabels(false)

        mGraphView.tag = 1
        mGraphView.visibility = View.INVISIBLE
        setNoChartMassage(mGraphView)
    }
}
