package com.norvirex.norvirex.scorecard

import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkIsBehindPayWallFeatures
import com.norvirex.android.util.isProUser
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.PlayingPositionGraphData
import com.norvirex.norvirex.model.PlayingStyleGraph
import com.norvirex.norvirex.model.PlayingStyleInningInsightsGraphData
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.orhanobut.logger.Logger

/**
 * Draws a player's match charts and wagon wheel, locking insight cards behind the paywall for
 * non-pro users.
 */
class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {

    var binding: FragmentPlayerMatchDetailBinding? = null
    private var tfRegular: Typeface? = null
    var matchHighlightAdapterKt: MatchHighlightAdapterKt? = null
    var matchPlayerBadgesAdapter: MatchPlayerBadgesAdapter? = null
    internal var typesOfRunsGraphData: BowlingCompareTypesOfRuns? = null
    internal var manHattanData: PlayingPositionGraphData? = null
    internal var playingPositionGraphData: PlayingPositionGraphData? = null
    internal var playingStyleGraphData: PlayingStyleInningInsightsGraphData? = null
    internal var playerWagonWheelData: PlayerWagonWheelData? = null
    private var selectedFilterWagonWheel: Int = 0
    private var isBatsman: Boolean = false
    private val listOfFilter = ArrayList<FilterModel>()
    private var infoView: SquaredImageView? = null
    private var startTime: Long = 0
    private var playerName: String? = null

    companion object {
        private const val MAX_CHART_BAR_ENTRY_SIZE = 10
    }

    fun setManHattanBarData(dataCompareRun: List<PlayingPositionGraph>) {
        binding?.chartManHattan?.setDrawMarkers(true)
        val simpleMarker = WormMarkerView(requireActivity())
        simpleMarker.chartView = binding?.chartManHattan
        binding?.chartManHattan!!.marker = simpleMarker
        val xValues = ArrayList<String>()
        var entries = ArrayList<BarEntry>()
        if (dataCompareRun.isNotEmpty()) {
            for (i in dataCompareRun.indices) {
                xValues.add(dataCompareRun[i].over.toInt().toString())
                // The x value is the bar's index rather than its over number, and the formatter
                // maps each index back to its label. For example, overs 1, 2 and 5 become x = 0, 1
                // and 2, labelled "1", "2" and "5".
                entries.add(
                    BarEntry(
                        xValues.size.toFloat() - 1,
                        dataCompareRun[i].runs.toFloat(),
                        getDrawable(dataCompareRun[i]),
                        "Runs : " + dataCompareRun[i].runs + " \nWickets : " + dataCompareRun[i].totalWickets
                    )
                )
            }
            if (entries.size > 0) {
                val run1 = BarDataSet(entries, "")
                run1.setDrawIcons(true)
                run1.setColors(ContextCompat.getColor(requireActivity(), R.color.color_3))
                val dataSets = java.util.ArrayList<IBarDataSet>()
                dataSets.add(run1)
                val barData = BarData(dataSets)
                // Bar values are hidden. The runs and wickets text attached to each entry is shown
                // through the marker instead.
                barData.setDrawValues(false)
                barData.setValueTextColor(Color.WHITE)
                binding?.chartManHattan?.data = barData
                // With both the maximum and the minimum set to 6.5, the window always shows six
                // and a half bars. Longer innings scroll horizontally instead of squeezing the
                // bars.
                binding?.chartManHattan?.setVisibleXRangeMaximum(6.5f)
                binding?.chartManHattan?.setVisibleXRangeMinimum(6.5f)
                //set label for x and y axis
                binding?.chartManHattan?.xAxis?.valueFormatter = CustomStringValueFormatter(xValues)
                binding?.chartManHattan?.axisRight?.valueFormatter = CustomStringValueFormatter(xValues)

                binding?.chartManHattan?.visibility = View.VISIBLE
                binding?.chartManHattan?.invalidate()
                // Animation runs only for pro users. Others see the bars drawn at once.
                if (isProUser()) {
                    binding?.chartManHattan?.animateXY(1500, 1500)
                }
                // The scroll arrow appears only when there are more than MAX_CHART_BAR_ENTRY_SIZE
                // bars. At ten bars or fewer it stays hidden.
                binding?.ivArrowManHattan?.visibility = if (entries.size <= MAX_CHART_BAR_ENTRY_SIZE) View.GONE else View.VISIBLE
            }
        } else {
            // An empty list wipes any previously drawn bars. An already empty chart is left
            // untouched.
            if (!binding?.chartManHattan!!.isEmpty) {
                binding?.chartManHattan?.clear()
            }
        }
    }

    fun setNoChartMassage(chart: Chart<*>) {
        val p = chart.getPaint(Chart.PAINT_INFO)
        // This styles the paint the chart uses for its no-data message, at 16 dp.
        p.textSize = dipToPixels(16F)
        p.color = resources.getColor(R.color.grayscale40)
        p.typeface = tfRegular
    }

    fun setPlayingStyleData(dataCompareRun: List<PlayingStyleGraph>?) {
        val simpleMarker = WormMarkerView(requireActivity())
        simpleMarker.chartView = binding?.chartPlayingStyle
        binding?.chartPlayingStyle?.marker = simpleMarker

        if (dataCompareRun != null) {
            if (dataCompareRun.isNotEmpty()) {

                val values: ArrayList<Entry> = ArrayList()
                for (i in dataCompareRun.indices) {
                    Entry(dataCompareRun[i].ball, dataCompareRun[i].cruns, "${dataCompareRun[i].cruns}(${dataCompareRun[i].ball})").icon =
                        resources.getDrawable(R.drawable.chart_dots)
                    values.add(
                        Entry(
                            dataCompareRun[i].ball, dataCompareRun[i].cruns,
                            resources.getDrawable(R.drawable.chart_dots), "${Math.round(dataCompareRun[i].cruns)}(${
                                Math.round(dataCompareRun[i].ball)
                            })"
                        )
                    )
                }

                val chartPlayerType = binding?.chartPlayingStyle
                chartPlayerType?.let {
                    // An existing first data set is reused with its values swapped. Both the data
                    // and the chart must be notified so axes and bounds are recomputed.
                    if (it.data != null && it.data!!.dataSetCount > 0) {
                        var set1 = it.data!!.getDataSetByIndex(0) as LineDataSet
                        set1.values = values

                        chartPlayerType.data!!.notifyDataChanged()
                        chartPlayerType.notifyDataSetChanged()
                    } else {
                        val set1 = getLineDataSet(values, "", Color.parseColor("#d68A0E"))
                        val dataSets = java.util.ArrayList<ILineDataSet>()
                        dataSets.add(set1)
                        // create a data object with the data sets
                        val data = LineData(dataSets)
                        chartPlayerType.data = data
                        chartPlayerType.invalidate()
                    }
                    // Both branches above leave data set on the chart, so this access has a value.
                    chartPlayerType.data.isHighlightEnabled = true
                    if (isProUser()) {
                        chartPlayerType.animateXY(3000, 3000)
                    }
                }
            } else {
                // An empty list and a null list both end in a cleared chart.
                binding?.chartPlayingStyle?.clear()
            }
        } else {
            binding?.chartPlayingStyle?.clear()
        }
    }

    fun setWagonLockView(containerLayout: RelativeLayout?, contentImage: RawLockInsightCardOverlayBinding?) {
        // Guests and any user whose isPro is not exactly 1 get the lock overlay.
        if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) {
            // Show the lock overlay once the card has been laid out
            Handler().postDelayed({
                // The callback runs 500 ms later, so the fragment may have been detached by then.
                // The view is changed only while it is still added.
                if (isAdded && containerLayout != null && contentImage != null) {
                    contentImage.root.visibility = View.VISIBLE
                }
            }, 500)
        }
    }

    fun setWagonWheelData() {
        // "All" always sits at index 0, which is what selectedFilterWagonWheel == 0 refers to.
        listOfFilter.add(FilterModel("-1", "All", true))
        if (playerWagonWheelData?.wagonWheelPlayerFilter != null) {
            listOfFilter.addAll(playerWagonWheelData!!.wagonWheelPlayerFilter!!)
        }
        // playerWagonWheelData must already be set, since the !! throws otherwise.
        val adapter = StatesAdapter(requireActivity(), R.layout.raw_player_insights, playerWagonWheelData!!.statistics)
        adapter.isSetMargin = true
        binding?.recycleTop?.adapter = adapter
        setAllData(playerWagonWheelData)

        // This needs the fragment to be attached, because a null activity makes the !! throw. The
        // lock is applied only when paywalled features are on, scorecardInsights is 1, and the
        // user is a signed-in non-pro.
        if (activity?.let { checkIsBehindPayWallFeatures(it) }!! && NorviRex.getApp().premiumFeaturesSetting != null) {
            val scorecardInsights = NorviRex.getApp().premiumFeaturesSetting.scorecardInsights
            if (scorecardInsights != null && scorecardInsights == 1) {
                if (!NorviRex.getApp().isGuestUser) {
                    if (NorviRex.getApp().currentUser.isPro == 0) {
                        setWagonLockView(binding?.layWagonWheelData, binding?.viewWagonWheelLock)
                    }
                }
            }
        }
    }

    fun setWagonWheelTitle() {
        if (selectedFilterWagonWheel == 0) {
            // For the unfiltered view, the opponent label depends on the player's role: a batsman
            // faces all bowlers, a bowler faces all batsmen.
            val arr = arrayListOf(playerName, if (isBatsman) "All Bowlers" else "All Batsmen")
            binding?.tvWagonWheelNote?.text =
                Utils.getSpanText(requireActivity(), getString(R.string.player_wagon_title, playerName, arr[1]), arr)
        } else {
            // selectedFilterWagonWheel must be a valid index into listOfFilter, or this throws.
            val arr = arrayListOf(playerName, listOfFilter[selectedFilterWagonWheel].name)
            binding?.tvWagonWheelNote?.text = Utils.getSpanText(
                requireActivity(),
                getString(R.string.player_wagon_title, playerName, listOfFilter[selectedFilterWagonWheel].name),
                arr
            )
        }
    }

    fun showToolTip(view: View, msg: String, timeInterval: Long) {
        // The anchor is kept only when it is a SquaredImageView.
        if (view is SquaredImageView) {
            infoView = view
        }
        // The tooltip closes on a touch anywhere, which consumes that touch, or after timeInterval
        // milliseconds.
        val aligner = Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout).anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, timeInterval).fitToScreen(true).text(msg).withOverlay(false)
            .withCallback(this).withArrow(true).typeface(tfRegular).build()
        Tooltip.make(requireActivity(), aligner).show()
    }

    fun startTimer() {
        // Only the first call records the time. Later calls keep the original start.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }
}
