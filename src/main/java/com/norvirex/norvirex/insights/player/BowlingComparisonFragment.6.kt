package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.toSpannedHTML
import com.norvirex.android.util.Utils
import com.norvirex.android.util.visibleGone
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Legend

class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    var playerId: Int? = null
    var playerADetails: PlayerInsights? = null
    var playerBDetails: PlayerDataItem? = null
    var tfRegular: Typeface? = null
    var binding: FragmentBowlingComparisionBinding? = null

    var selectedFilterBowlingPosition: Int? = null
    var selectedFilterTypesOfWickets: Int? = null
    var selectedFilterTypesOfRuns: Int? = null
    var selectedFilterWagonInning = 0
    var selectedFilterExtras: Int? = null

    var handler: Handler? = null


    private fun insightsCardActionEvent(textView: TextView, actionType: String) {
        try {
            // A failure while logging is only printed and never reaches the caller.
            FirebaseHelper.getInstance(activity).logEvent("player_insights_compare_card_action",
                "type", "bowling", "cardname", textView.text.toString(), "actiontype", actionType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun insightsCardLoadEvent(textView: TextView) {
        try {
            // Created lazily on the main looper, so the delayed view checks run on the UI thread.
            if (handler == null) handler = Handler(Looper.getMainLooper())
            // Clears any pending card-view log, so only the last card requested within the 5 s
            // window is logged.
            handler?.removeCallbacksAndMessages(null)

            handler?.postDelayed({
                // Runs 5000 ms later and logs only if the fragment is still attached and the card
                // still passes isVisible.
                if (isAdded && isVisible(textView)) {
                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "player_insights_compare_card_view",
                            "type",
                            "bowling",
                            "cardname",
                            textView.text.toString(),
                            "playerid",
                            playerId.toString(),
                            "isMyInsights",
                            if (playerId == NorviRex.getApp().currentUser.userId) "1" else "0"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun invalidateView() {
        binding?.let {
            it.includeBowlingComparison.cardRecyclerView.visible()
            it.includeBowlingStats.cardRecyclerView.visible()
            // INVISIBLE rather than GONE keeps the view laid out with its real height, which
            // isViewVisible compares against. Tag 1 marks it as waiting to be revealed.
            it.includeBowlingStats.layData.visibility = View.INVISIBLE
            it.includeBowlingStats.layData.tag = 1


            it.includeOutType.cardOutType.visible()
            it.includeOutType.layOutTypeData.visibility = View.INVISIBLE
            it.includeOutType.layOutTypeData.tag = 1


            it.includeCurrentForm.cardCurrentForm.visible()
            it.includeCurrentForm.lnrCurrentForm.visibility = View.INVISIBLE
            it.includeCurrentForm.lnrCurrentForm.tag = 1
            it.includeCurrentForm.rvPlayerALastMatches.gone()
            it.includeCurrentForm.rvPlayerBLastMatches.gone()
            it.includeCurrentForm.cardPlayerACurrentForm.invisible()
            it.includeCurrentForm.cardPlayerBCurrentForm.invisible()

            it.includeBattingPosition.cardBattingPosition.visible()
            it.includeBattingPosition.chartTotalMatches.visibility = View.INVISIBLE
            it.includeBattingPosition.chartTotalMatches.tag = 1
            it.includeBattingPosition.chartTotalMatches.clear()

            it.includeBattingPosition.chartStrikeRate.visibility = View.INVISIBLE
            it.includeBattingPosition.chartStrikeRate.clear()
            it.includeBattingPosition.chartStrikeRate.tag = 1

            it.includeBattingPosition.chartTotalRuns.visibility = View.INVISIBLE
            it.includeBattingPosition.chartTotalRuns.clear()
            it.includeBattingPosition.chartTotalRuns.tag = 1

            it.includeWagonWheel.cardWagonWheel.visible()
            it.includeWagonWheel.cardWagonWheelPlayerA.visibility = View.INVISIBLE
            it.includeWagonWheel.cardWagonWheelPlayerA.tag = 1


            it.includeWicketsInInnings.cardBarChart.visible()
            it.includeWicketsInInnings.layBarChartData.visibility = View.INVISIBLE
            it.includeWicketsInInnings.layBarChartData.tag = 1
            it.includeWicketsInInnings.chartBarChart.clear()

            it.includeTypesOfRuns.cardBarChart.visible()
            it.includeTypesOfRuns.layBarChartData.visibility = View.INVISIBLE
            it.includeTypesOfRuns.layBarChartData.tag = 1
            it.includeTypesOfRuns.chartBarChart.clear()

            it.includeExtras.cardBarChart.visible()
            it.includeExtras.layBarChartData.visibility = View.INVISIBLE
            it.includeExtras.layBarChartData.tag = 1
            it.includeExtras.chartBarChart.clear()

            it.includeBadges.cardRecyclerView.visible()
            it.includeBadges.layData.visibility = View.INVISIBLE
            it.includeBadges.layData.tag = 1


            // Every filter goes back to 0 (no filter), and each card's header filter view is
            // refreshed to match. The types-of-wickets filter belongs to the out-type card, and
            // the bowling-position filter to the batting-position card.
            selectedFilterTypesOfWickets = 0
            selectedFilterBowlingPosition = 0
            selectedFilterWagonInning = 0
            selectedFilterTypesOfRuns = 0
            selectedFilterExtras = 0
            checkIsFilterApplied(it.includeOutType.headerView.filterView(), selectedFilterTypesOfWickets)
            checkIsFilterApplied(it.includeBattingPosition.headerView.filterView(), selectedFilterBowlingPosition)
            checkIsFilterApplied(it.includeWagonWheel.headerView.filterView(), selectedFilterWagonInning)
            checkIsFilterApplied(it.includeTypesOfRuns.headerView.filterView(), selectedFilterTypesOfRuns)
            checkIsFilterApplied(it.includeExtras.headerView.filterView(), selectedFilterExtras)
        }
    }

    // Shows a view tagged 1 once it is fully on screen, and marks it as shown.
    private fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            val scrollBounds = Rect()
            // Any tag set on these views must be an Int, since a tag of another type throws here.
            // A null tag or 0 means the view was already revealed, so this returns true at most
            // once per invalidateView.
            if (view.getLocalVisibleRect(scrollBounds) && view.tag != null && view.tag as Int == 1) {
                // Fully on screen means the visible part is at least as tall as the view itself. A
                // partly scrolled-in card stays hidden and is checked again on a later call.
                if (scrollBounds.height() >= view.height) {
                    view.tag = 0
                    view.visibility = View.VISIBLE
                    return true
                }
            }
            return false
        } else {
            return false
        }
    }

    private fun onLockedPrivilegeClick() {
        (activity as? PlayerInsightsActivity)?.let {
            // Does nothing unless the host activity is a PlayerInsightsActivity.
            onLockedPrivilegeClick(it, ProPrivilegesSources.PLAYER_INSIGHTS_NUDGE.source)
        }
    }

    private fun setLegendProperty(legend: Legend) {

        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        // The legend sits outside the chart area, at the top left, laid out horizontally.
        legend.setDrawInside(false)
        legend.form = Legend.LegendForm.SQUARE
        legend.textColor = requireContext().resources.getColor(R.color.grayscale40)
        legend.formSize = 9f
        legend.typeface = tfRegular
        legend.stackSpace = 8f
        legend.textSize = 12f
        legend.yEntrySpace = 0f
        legend.xEntrySpace = 12f
    }

    private fun setLockView(view: View, bindingLock: RawLockInsightCardOverlayBinding?, graphConfig: GraphConfig?) {
        // Only a config with isLocked exactly 1 gets the overlay. A null config or any other value
        // leaves the card as it is.
        if (!isAdded || graphConfig == null || graphConfig.isLocked != 1)
            return

        // Blurs the card content behind the lock overlay, using a radius of 30.
        val blurDrawable = BlurDrawable(view, 30)
        bindingLock?.root?.background = blurDrawable
        bindingLock?.root?.let { Utils.animateVisible(it) }
        // Message and button are hidden when their text is null or empty, so an empty label never
        // takes up space.
        bindingLock?.tvLockMessage?.visibility =
            if (graphConfig.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
        bindingLock?.tvLockAction?.visibility =
            if (graphConfig.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        bindingLock?.tvLockMessage?.text =
            graphConfig.lockText?.toSpannedHTML()
        bindingLock?.tvLockAction?.text =
            graphConfig.lockButtonText?.toSpannedHTML()
        bindingLock?.lnrUnlockPro?.setOnClickListener {
            onLockedPrivilegeClick()
        }
    }

    private fun setNoChartMassage(chartView: Chart<*>) {
        chartView.apply {
            // PAINT_INFO is the paint MPAndroidChart uses for its no-data text. 16 dp is converted
            // to pixels for the current screen density.
            val p: Paint = getPaint(Chart.PAINT_INFO)

            p.textSize = dipToPixels(16f)
            p.color = requireContext().resources.getColor(R.color.grayscale40)
            p.typeface = tfRegular
        }
    }

    private fun setPlayerLegend(
        tvPlayerAName: TextView?,
        tvPlayerBName: TextView?,
        tvColorPlayerA: SquaredImageView?,
        tvColorPlayerB: SquaredImageView?,
        graphConfig: GraphConfig?
    ) {
        // Update player names
        tvPlayerAName?.text = playerADetails?.name
        // Player A's name comes from PlayerInsights.name, and player B's from
        // PlayerDataItem.playerName.
        tvPlayerBName?.text = playerBDetails?.playerName

        // Index 0 colours player A and index 1 colours player B. A missing config or colour list
        // falls back to the same red for both. Color.parseColor throws on a string it cannot
        // parse.
        tvColorPlayerA?.setBackgroundColor(Color.parseColor(graphConfig?.color?.get(0) ?: "#E21C28"))
        tvColorPlayerB?.setBackgroundColor(Color.parseColor(graphConfig?.color?.get(1) ?: "#E21C28"))
    }

    private fun setShareViewVisibility(isLock: Boolean) {

        binding?.let { binding ->
            binding.includeOutType.headerView.infoView().visibleGone(isLock)
            binding.includeOutType.headerView.shareView().visibleGone(isLock)
            binding.includeOutType.headerView.filterView().visibleGone(isLock)


            binding.includeCurrentForm.headerView.infoView().visibleGone(isLock)
            binding.includeCurrentForm.headerView.shareView().visibleGone(isLock)

            binding.includeBattingPosition.headerView.infoView().visibleGone(isLock)
            binding.includeBattingPosition.headerView.shareView().visibleGone(isLock)
            binding.includeBattingPosition.headerView.filterView().visibleGone(isLock)

            binding.includeWagonWheel.headerView.filterView().visibleGone(isLock)
            binding.includeWagonWheel.headerView.shareView().visibleGone(isLock)

            binding.includeWicketsInInnings.headerView.infoView().visibleGone(isLock)
            binding.includeWicketsInInnings.headerView.shareView().visibleGone(isLock)

            binding.includeTypesOfRuns.headerView.infoView().visibleGone(isLock)
            binding.includeTypesOfRuns.headerView.shareView().visibleGone(isLock)
            binding.includeTypesOfRuns.headerView.filterView().visibleGone(isLock)

            binding.includeExtras.headerView.infoView().visibleGone(isLock)
            binding.includeExtras.headerView.shareView().visibleGone(isLock)
            binding.includeExtras.headerView.filterView().visibleGone(isLock)

            // This runs after the visibleGone call above for the same view, so this direct
            // assignment decides the wagon wheel filter's final visibility.
            binding.includeWagonWheel.headerView.filterView().visibility = if (isLock) View.VISIBLE else View.GONE
            // The bowling comparison and badges cards expose no filter view, and current form has
            // none either.
            binding.includeBowlingComparison.headerView.infoView().visibility =
                if (isLock) View.VISIBLE else View.GONE
            binding.includeBowlingComparison.headerView.shareView().visibility =
                if (isLock) View.VISIBLE else View.GONE


            binding.includeBadges.headerView.infoView().visibleGone(isLock)
            binding.includeBadges.headerView.shareView().visibleGone(isLock)


        }
    }
}
