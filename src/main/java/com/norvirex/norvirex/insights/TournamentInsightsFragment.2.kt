package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.insights.team.TeamInsightsActivity
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TournamentInsights
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import java.text.DecimalFormat

/**
 * Fragment that fills the tournament or ground insight cards: pie charts with a table legend,
 * statement grids, lock overlays and share and analytics actions.
 */
class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {
    private var binding: FragmentTournamentInsigtsBinding? = null
    private var tournamentInsights: TournamentInsights? = null

    private var shareText: String? = null
    private var shareView: View? = null
    private var shareContentType = ""

    private var isUserPro: Boolean = false
    private var isGroundInsights: Boolean = false
    private var handler: Handler? = null
    internal var gson: Gson? = null

    private fun initPieChart(chart: PieChart) {
        chart.description.isEnabled = false
        chart.setDrawHoleEnabled(false)
        chart.rotationAngle = 0f
        chart.isHighlightPerTapEnabled = true

        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.textColor = requireContext().resources.getColor(R.color.white)
        l.typeface = tfRegular
        l.textSize = 14f
        l.setDrawInside(false)
        l.isEnabled = false

        chart.setEntryLabelColor(requireContext().resources.getColor(R.color.grayscale80))
        chart.setEntryLabelTypeface(tfRegular)
        chart.setEntryLabelTextSize(12f)
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        // Tag 1 marks the chart as not yet revealed; isViewVisible looks for this tag, shows the
        // chart and resets it to 0.
        chart.tag = 1

        // Pro users get an invisible chart that isViewVisible shows once it is fully on screen.
        // Other users keep it visible.
        if (isUserPro)
            chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
    }

    private fun insightsCardViewEvent(cardName: TextView) {
        // Card view events are logged only for pro users.
        if (isUserPro.not())
            return

        try {
            if (handler == null)
                handler = Handler(Looper.getMainLooper())
            // Cancels any pending card event, so only a card that stays in place for the full 5
            // seconds gets logged.
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                // After the delay the fragment may be detached, so it is checked again before
                // logging.
                if (isAdded && isVisible(cardName))
                    if (isGroundInsights)
                        FirebaseHelper.getInstance(activity).logEvent(
                            "ground_insights_card_view",
                            "cardName", cardName.text.toString(),
                            "groundId", groundId.toString()
                        )
                    else
                        FirebaseHelper.getInstance(activity).logEvent(
                            "tournament_insights_card_view",
                            "cardName", cardName.text.toString(),
                            "tournamentId", tournamentId.toString()
                        )
            }, 5000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Reveals a chart still tagged as hidden once it is fully on screen
    private fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            val rect = Rect()
            if (view.getLocalVisibleRect(rect) && view.tag != null) {
                // The tag must be an Int here. Setting it to 0 below means each chart is revealed
                // at most once, and later calls return false.
                if ((view.tag as Int) == 1 && rect.height() >= view.height) {
                    view.tag = 0
                    view.visibility = View.VISIBLE
                    return true
                }
            }
        }
        return false
    }

    private fun onLockedPrivilegeClick() {
        requireActivity().onLockedPrivilegeClick(ProPrivilegesSources.TOURNAMENT_INSIGHTS_NUDGE.source)
    }

    var groundId: Int? = null
    var tournamentId: Int? = null
    private fun openTeamInsights(teamId: Int) {
        // Guest users get a login prompt instead of team insights.
        if (NorviRex.getApp().isGuestUser) {
            activity.showBottomWarningBar(getString(R.string.please_login_msg))
        } else {
            val intent = Intent(activity, TeamInsightsActivity::class.java)
            // The team id travels as a String extra.
            intent.putExtra("teamId", teamId.toString())
            startActivity(intent)
        }
    }

    private fun setCustomLegend(tl: TableLayout, pieChart: PieChart) {
        tl.visibility = View.VISIBLE
        tl.removeAllViews()
        val legend = pieChart.legend
        val entries = legend.colors
        // The last legend color gets no row, so a three-color legend makes two rows. An empty
        // legend gives -1, and the loop does not run.
        val legendCount = legend.colors.size - 1
        for (i in 0 until legendCount) {
            val tr = layoutInflater.inflate(R.layout.table_row_legend, tl, false) as TableRow
            val label = (tr.getChildAt(0) as LinearLayout)
            val value = tr.getChildAt(1) as TextView
            value.textSize = 12f
            label.setBackgroundColor(entries[i])
            value.text = legend.labels[i]
            tl.addView(tr, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun setFireBaseCardActionEvent(cardName: String?, actionType: String?) {
        try {
            if (isGroundInsights) {
                FirebaseHelper.getInstance(activity).logEvent(
                    "ground_insights_card_action",
                    "cardName", cardName,
                    "groundId", groundId.toString(),
                    "actionType", actionType
                )
            } else {
                FirebaseHelper.getInstance(activity).logEvent(
                    "tournament_insights_card_action",
                    "cardName", cardName,
                    "tournamentId", tournamentId.toString(),
                    "actionType", actionType
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setLockView(
        cardView: View?,
        binding: RawLockInsightCardOverlayBinding,
        graphConfig: GraphConfig?
    ) {
        if (isUserPro.not()) {
            // Only an explicit isLocked of 0 skips the overlay. A null config still shows it, with
            // both texts hidden.
            if (graphConfig?.isLocked == 0)
                return
            val cornerRadius = 30
            val blurDrawable = BlurDrawable(cardView, cornerRadius)
            binding.root.background = blurDrawable
            Utils.animateVisible(binding.root)
            binding.tvLockMessage.isVisible = graphConfig?.lockText.isNullOrEmpty().not()
            binding.tvLockAction.isVisible = graphConfig?.lockButtonText.isNullOrEmpty().not()

            binding.tvLockMessage.text = Html.fromHtml(graphConfig?.lockText.orEmpty())
            binding.tvLockAction.text = Html.fromHtml(graphConfig?.lockButtonText.orEmpty())
        }
    }

    private fun setPieChartDataSet(
        chart: PieChart,
        dataSet: ArrayList<PieEntry>,
        view: TableLayout?
    ) {
        // A reused chart drops its old data before new entries are set.
        if (!chart.isEmpty)
            chart.clear()

        if (dataSet.size > 0) {
            val dataSet = PieDataSet(dataSet, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            // add a lot of colors
            dataSet.colors = ColorUtils.getChartColor(activity).toList()

            val data = PieData(dataSet)
            // Whole percentages with grouping, so 33.3 shows as "33 %" and 1234.6 as "1,235 %".
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.grayscale80))
            data.setValueTypeface(tfRegular)
            chart.data = data
            // Clears any slice selection carried over from earlier data.
            chart.highlightValues(null)
            chart.invalidate()
            // Callers must pass a legend table whenever entries exist, because it is dereferenced
            // without a null check.
            setCustomLegend(view!!, chart)
        } else {
            // With no entries the legend table is emptied and removed from layout.
            view?.removeAllViews()
            view?.visibility = View.GONE
        }
    }

    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.apply {
            ivInfoScoreOnGround.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareScoreOnGround.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoTotalBoundaries.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareTotalBoundaries.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoWinningCount.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareWinningCount.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoHighlights.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareHighlights.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoTypeOfWickets.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareTypeOfWickets.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivFilterTypeOfWickets.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoLastMatches.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareLastMatches.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoSpinVsPace.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareSpinVsPace.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoTypeOfWicketsPaceVsSpin.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareTypeOfWicketsPaceVsSpin.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoStats.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareStats.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun setStatements(
        statementsList: List<TitleValueModel>?,
        statementsRV: RecyclerView,
        binding: RawDividerInsightsBinding,
        showLastInningsStatistics: Int
    ) {
        statementsRV.layoutManager = GridLayoutManager(activity, 2)
        statementsRV.isNestedScrollingEnabled = false
        // A null or empty list hides both the divider and the list.
        if (statementsList.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
            statementsRV.visibility = View.GONE
        } else {
            val statementAdapter = StatementAdapter(requireActivity(), statementsList)
            statementAdapter.setLastInningCount(showLastInningsStatistics)

            // Each statement sets its own span in the 2-column grid, so a span of 2 fills the
            // whole row.
            statementAdapter.setSpanSizeLookup { _, position -> statementsList[position].spanSize }
            statementsRV.adapter = statementAdapter
            binding.root.visibility = View.VISIBLE
            statementsRV.visibility = View.VISIBLE
        }
    }

    var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null

    private fun setTypeOfRunsFilterTypes() {
        if (typeOfRunsFilterTypes == null)
            typeOfRunsFilterTypes = ArrayList()

        // The filters are filled only while the list is empty, so repeated calls add no
        // duplicates. "All Batter" starts selected.
        if (typeOfRunsFilterTypes?.isEmpty() == true) {
            typeOfRunsFilterTypes!!.add(FilterModel("All Batter", true))
            typeOfRunsFilterTypes!!.add(FilterModel("Left Handed Batter", false))
            typeOfRunsFilterTypes!!.add(FilterModel("Right Handed Batter", false))
        }
    }

    private fun setTypeOfWicketsData(list: MutableList<OutTypeGraph>) {
        val mv = WormMarkerView(activity)
        binding?.run {
            // IMP, need to apply for markers to the chart
            mv.setChartView(chartTypeOfWickets)
            chartTypeOfWickets.marker = mv
            // Slices show each dismissal type's share of the total, not the raw count.
            chartTypeOfWickets.setUsePercentValues(true)

            val values = ArrayList<PieEntry>()
            if (list.isNotEmpty()) {
                var totalWicketsCount = 0
                for (i in list.indices) {
                    // The total counts every dismissal type, but only types with at least one
                    // wicket become slices. For counts 3, 0 and 2 the total is 5 and there are two
                    // slices.
                    totalWicketsCount = (totalWicketsCount.toFloat() + list[i].totalWickets).toInt()
                    if (list[i].totalWickets > 0)
                        values.add(
                            PieEntry(
                                list[i].totalWickets.toFloat(),
                                list[i].dismisstypeType,
                                list[i].dismisstypeType + " : " + list[i].totalWickets
                            )
                        )
                }
                binding?.lnrTypeOfWicketsNote?.visibility = View.VISIBLE
                tvTypeOfWicketsTotalWickets.text = " " + totalWicketsCount
                setPieChartDataSet(chartTypeOfWickets, values, chartTypeOfWicketsLegend)

                // The lock overlay is applied after the chart data, blurring the filled card.
                setLockView(lnrTypeOfWicketsData, viewTypeOfWicketsLock, tournamentInsights?.typesOfWickets?.graphConfig)
            } else {
                binding?.lnrTypeOfWicketsNote?.visibility = View.GONE
                if (values.isNotEmpty())
                    values.clear()
            }
        }
    }

    private fun shareBitmap() {
        try {
            activity?.let { activity ->
                activity.shareContent(getShareBitmap(), ShareSheetSource.TOURNAMENT_INSIGHTS, "image/*", shareText, true, "Tournament Insights", shareContentType)
            }
            // The card icons are restored whether or not sharing throws.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    private fun shareView() {
        shareBitmap()
    }

    fun addDeepLink() {
        // The share action is logged with the shared content type as the card name.
        setFireBaseCardActionEvent(shareContentType, "share")
    }

    fun checkIsFilterApplied(imageView: SquaredImageView, isFilterApplied: Int?) {
        // Only 0 counts as no filter. Null or any other value paints the icon orange.
        if (isFilterApplied == 0) {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), PorterDuff.Mode.SRC_IN)
        } else {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), PorterDuff.Mode.SRC_IN)
        }
    }

    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        // Scales by screen density, so 10 dp at density 2.0 gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    private var tfRegular: Typeface? = null
}
