package com.norvirex.norvirex.insights.player

import android.animation.AnimatorSet
import android.graphics.Rect
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.TitleValueModelKt
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieEntry

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback,
    View.OnClickListener {
    var binding: FragmentBowlingInsightsBinding? = null
    /**
     * The type allows null, but the field starts at 0.
     */
    var playerId: Int? = 0
    var performanceByMatchInningsGraphConfig: GraphConfig? = null
    var pitchTypeAnalysisGraphConfig: GraphConfig? = null
    var bowlingSideAnalysisGraphConfig: GraphConfig? = null

    private fun onLockedPrivilegeClick() {
        // Records PLAYER_INSIGHTS_NUDGE as the source of the locked-feature tap. requireActivity
        // throws if the fragment is detached.
        onLockedPrivilegeClick(
            requireActivity(),
            ProPrivilegesSources.PLAYER_INSIGHTS_NUDGE.source
        )
    }

    /**
     * Returns true at most once per view: only when the tag is 1 and the view's full height is
     * inside the visible rect, after which the tag is reset to 0. The tag must be null or an Int,
     * or the cast throws.
     */
    private fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            val scrollBounds = Rect()
            if (view.getLocalVisibleRect(scrollBounds)) {
                // A tag of 1 marks a view that has not been shown yet
                if (view.tag != null && view.tag as Int == 1 && scrollBounds.height() >= view.height) {
                    view.tag = 0
                    view.visibility = View.VISIBLE
                    return true
                }
            }
        }
        return false
    }

    private fun scrollView(view: View, milliSecond: Long) {
        (activity as PlayerInsightsActivity).binding.appBarLayout.setExpanded(false, true)
        // Posting to the view defers the scroll until after layout, so view.top holds a measured
        // value.
        view.post {
            // The scroll starts a fixed 800 ms later; milliSecond sets only the animation's
            // length, not this delay.
            Handler().postDelayed({

                // view.top is measured from the view's parent, so the target scrollY matches only
                // when that parent is the scroll view's content.
                val objectAnim = ViewPropertyObjectAnimator.animate(binding?.nestedScrollView)
                    .scrollY(view.top).get()

                val mSet = AnimatorSet()
                mSet.play(objectAnim)
                mSet.duration = milliSecond
                mSet.start()
            }, 800)
        }
    }

    private fun setCustomLegend(
        tableLegend: TableLayout?,
        chartDataSet: PieChart
    ) {
        val legend = chartDataSet.legend

        /*
          Manually create the legend
         */
        tableLegend!!.removeAllViews()
        tableLegend.visibility = View.VISIBLE
        val legendEntries = legend.colors
        for (i in 0 until legend.colors.size - 1) {
            val inflatedLayout =
                layoutInflater.inflate(R.layout.table_row_legend, tableLegend, false) as TableRow
            tableLegend.addView(inflatedLayout)
            val colorSquare = inflatedLayout.getChildAt(0) as LinearLayout
            val legendTitle = inflatedLayout.getChildAt(1) as TextView

            run {
                // Colors and labels are read by the same index, so the legend's color and label
                // lists must stay paired.
                colorSquare.setBackgroundColor(legendEntries[i])
                legendTitle.text = legend.labels[i]
                legendTitle.isSelected = true

            }
        }
    }

    private fun setShareViewVisibility(isVisible: Boolean) {
        // After the view is destroyed, binding is null and this call does nothing.
        if (binding == null) return
        binding!!.apply {
            ivInfoStatsYearByYear.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareStatsYearByYear.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoPerformanceByMatchInning.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivSharePerformanceByMatchInning.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoPitchTypeAnalysis.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivSharePitchTypeAnalysis.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoBowlingSideAnalysis.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareBowlingSideAnalysis.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivVideoStatsYearByYear.visibility = if (isVisible) View.VISIBLE else View.GONE
            // These three video icons also need a non-blank helpVideo in their GraphConfig. If the
            // config is null, the icon stays hidden even when isVisible is true.
            ivVideoPerformanceByMatchInning.visibility =
                if (!performanceByMatchInningsGraphConfig?.helpVideo.isNullOrBlank() && isVisible) View.VISIBLE else View.GONE
            ivVideoPitchTypeAnalysis.visibility =
                if (!pitchTypeAnalysisGraphConfig?.helpVideo.isNullOrBlank() && isVisible) View.VISIBLE else View.GONE
            ivVideoBowlingSideAnalysis.visibility =
                if (!bowlingSideAnalysisGraphConfig?.helpVideo.isNullOrBlank() && isVisible) View.VISIBLE else View.GONE

            if (isVisible) {
                ivInfoCurrentForm.visibility = View.VISIBLE
                ivShareCurrentForm.visibility = View.VISIBLE
                ivInfoBowlingPosition.visibility = View.VISIBLE
                ivShareBowlingPosition.visibility = View.VISIBLE
                ivInfoTypesOfWickets.visibility = View.VISIBLE
                ivShareTypesOfWickets.visibility = View.VISIBLE
                ivInfoTypeOfRuns.visibility = View.VISIBLE
                ivShareTypeOfRuns.visibility = View.VISIBLE
                ivInfoExtras.visibility = View.VISIBLE
                ivShareExtras.visibility = View.VISIBLE
                ivInfoWicketsInInnings.visibility = View.VISIBLE
                ivShareWicketsInInnings.visibility = View.VISIBLE
                ivShareStat.visibility = View.VISIBLE
                ivShareWagonWheel.visibility = View.VISIBLE
                ivInfoPositionWiseWickets.visibility = View.VISIBLE
                ivSharePositionWiseWickets.visibility = View.VISIBLE

                ivVideoCurrentForm.visibility = View.VISIBLE
                ivVideoBowlingPosition.visibility = View.VISIBLE
                ivVideoTypeOfRuns.visibility = View.VISIBLE
                ivVideoTypeOfRuns.visibility = View.VISIBLE
                ivVideoExtras.visibility = View.VISIBLE
                ivVideoWicketsInInnings.visibility = View.VISIBLE
                ivVideoStat.visibility = View.VISIBLE
                ivVideoWagonWheel.visibility = View.VISIBLE
                ivVideoPositionWiseWickets.visibility = View.VISIBLE
            } else {
                ivInfoCurrentForm.visibility = View.GONE
                ivShareCurrentForm.visibility = View.GONE
                ivInfoBowlingPosition.visibility = View.GONE
                ivShareBowlingPosition.visibility = View.GONE
                ivInfoTypesOfWickets.visibility = View.GONE
                ivShareTypesOfWickets.visibility = View.GONE
                ivInfoTypeOfRuns.visibility = View.GONE
                ivShareTypeOfRuns.visibility = View.GONE
                ivInfoExtras.visibility = View.GONE
                ivShareExtras.visibility = View.GONE
                ivInfoWicketsInInnings.visibility = View.GONE
                ivShareWicketsInInnings.visibility = View.GONE
                ivShareStat.visibility = View.GONE
                ivShareWagonWheel.visibility = View.GONE
                ivInfoPositionWiseWickets.visibility = View.GONE
                ivSharePositionWiseWickets.visibility = View.GONE

                ivVideoCurrentForm.visibility = View.GONE
                ivVideoBowlingPosition.visibility = View.GONE
                ivVideoTypeOfRuns.visibility = View.GONE
                ivVideoTypeOfRuns.visibility = View.GONE
                ivVideoExtras.visibility = View.GONE
                ivVideoWicketsInInnings.visibility = View.GONE
                ivVideoStat.visibility = View.GONE
                ivVideoWagonWheel.visibility = View.GONE
                ivVideoPositionWiseWickets.visibility = View.GONE

            }
        }
    }

    private fun setTypeOfWicketsData(outType: List<OutTypeGraph>?) {
        if (binding == null) return
        binding!!.apply {
            // Define a custom MarkerView (extends MarkerView)
            val mv: MarkerView = WormMarkerView(
                context
            )

            // Set the marker to the chart
            mv.chartView = chartTypesOfWickets
            chartTypesOfWickets.marker = mv

            val yValues: ArrayList<PieEntry> = ArrayList()
            var totalWickets = 0
            // A null or empty list hides the note and leaves the chart as it was.
            // setPieChartDataSet is not called.
            if (!outType.isNullOrEmpty()) {
                for (i in 0 until outType.size) {
                    // The total adds every entry truncated to a whole number, but only entries
                    // above zero get a slice. Example: wickets 3.0, 0.0 and 2.0 give a total of 5
                    // and two slices, labelled "<type> : 3.0" and "<type> : 2.0".
                    totalWickets += outType[i].totalWickets.toInt()
                    if (
                        outType[i].totalWickets > 0f
                    ) {
                        yValues.add(
                            PieEntry(
                                outType[i].totalWickets,
                                outType[i].dismisstypeType,
                                outType[i].dismisstypeType + " : " + outType[i].totalWickets
                            )
                        )
                    }
                }
                lnrTypesOfWicketsNote.visibility = View.VISIBLE
                // The leading space separates the number from the label text before it in the
                // layout.
                tvTypesOfWicketsTotalWickets.text = " $totalWickets"
                setPieChartDataSet(chartTypesOfWickets, yValues, chartTypesOfWicketsLegend)
            } else {
                lnrTypesOfWicketsNote.visibility = View.GONE
                if (yValues.isNotEmpty())
                    yValues.clear()
            }
        }
    }

    private fun setWagonLegends() {
        binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.VISIBLE
        binding?.rawWagonWheel?.recycleWagonLegend?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The horizontal legend list is turned off for nested scrolling, so the outer
        // NestedScrollView handles vertical scrolling on its own.
        binding?.rawWagonWheel?.recycleWagonLegend?.isNestedScrollingEnabled = false
        val adapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList())
        binding?.rawWagonWheel?.recycleWagonLegend?.adapter = adapter
        binding?.rawWagonWheel?.recycleWagonLegend?.addOnItemTouchListener(
            object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                    val wagonItem = (adapter.data[position])
                    if (wagonItem != null && wagonItem is TitleValueModelKt) {
                        // An item without a value passes -1 to setWagonWheelData.
                        setWagonWheelData(wagonItem.value?.toInt() ?: -1)
                    }
                }
            }
        )
    }

}
