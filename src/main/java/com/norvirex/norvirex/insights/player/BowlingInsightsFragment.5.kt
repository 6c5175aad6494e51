package com.norvirex.norvirex.insights.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.TitleValueModelKt
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.google.ads.mediation.WDI.gzrcmFTZkmla

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer,
    Tooltip.Callback, View.OnClickListener {

    private var binding: FragmentBowlingInsightsBinding? = null
    /**
     * Stays true until initControls reads the real status.
     */
    private var isUserPro: Boolean = true
    private var isShareOrSave: Boolean? = false
    internal lateinit var shareView: View
    private var tfRegular: Typeface? = null
    private var queryMap = mutableMapOf<Any, Any>()
    private var currentFormData: BowlingInsightsModel? = null
    private var typesOfWicketData: BowlingInsightsModel? = null
    private var shareContentType: String? = null
    private var shareText: String? = null

    /**
     * Spinner position 1 selects left-handed batters and 2 selects right-handed ones. Any other
     * position, or a missing binding, falls back to all batters. If typesOfWicketData is not
     * loaded yet, null is passed on.
     */
    private fun filterTypeOfWickets() {
        when (binding?.spinnerTypesOfWicketsBattingHand?.selectedItemPosition) {
            1 -> typesOfWicketData?.typesOfWicketGraphData?.getLHB()
            2 -> typesOfWicketData?.typesOfWicketGraphData?.getRHB()
            else -> typesOfWicketData?.typesOfWicketGraphData?.getAll()
        }.let {
            setTypeOfWicketsData(it)
        }
    }

    companion object {

        /**
         * Data loads start for every section that is on screen. Chart animations run only for pro
         * users. Returns early when the fragment is detached, so no binding or context access
         * happens then.
         */
        fun animateVisibleSections(fragment: BowlingInsightsFragment, binding: FragmentBowlingInsightsBinding) {
            if (!fragment.isAdded) return

            val scrollBounds = android.graphics.Rect()
            binding.nestedScrollView.getHitRect(scrollBounds)

            // Each loader is called again on every pass while its section stays visible.
            if (fragment.isViewVisible(binding.tvBowlingPosition)) {
                fragment.getBowlingPositionData()
            }

            if (fragment.isViewVisible(binding.chartOverCount) && fragment.isUserPro) {
                binding.chartOverCount.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.chartTotalRuns) && fragment.isUserPro) {
                binding.chartTotalRuns.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.chartTotalWickets) && fragment.isUserPro) {
                binding.chartTotalWickets.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.tvTypesOfWickets)) {
                fragment.getBowlingTypesOfWicketsData()
            }

            if (fragment.isViewVisible(binding.chartTypesOfWickets) && fragment.isUserPro) {
                binding.chartTypesOfWickets.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.tvShotAnalysis)) {
                fragment.getBowlingShotsInsightsData()
            }

            if (fragment.isViewVisible(binding.lnrPerformanceByMatchInning)) {
                fragment.getPlayerPerformanceByMatchInningBatting()
            }

            if (fragment.isViewVisible(binding.lnrPitchTypeAnalysis)) {
                fragment.getPlayerPitchTypeAnalysisBowling()
            }

            if (fragment.isViewVisible(binding.lnrBowlingSideAnalysis)) {
                fragment.getPlayerBowlingSideAnalysisBowling()
            }

            if (fragment.isViewVisible(binding.lnrPositionWiseWickets)) {
                fragment.getBattingPositionWiseWicketsData()
            }

            if (fragment.isViewVisible(binding.chartPositionWiseWickets) && fragment.isUserPro) {
                binding.chartPositionWiseWickets.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.lnrWicketsInInnings)) {
                fragment.getBowlingWicketsInningsData()
            }

            if (fragment.isViewVisible(binding.chartWicketsInInnings) && fragment.isUserPro) {
                binding.chartWicketsInInnings.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.lnrTypeOfRuns)) {
                fragment.getBowlerTypesOfRunsGivenData()
            }

            if (fragment.isViewVisible(binding.chartTypeOfRuns) && fragment.isUserPro) {
                binding.chartTypeOfRuns.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.rawWagonWheel.root)) {
                fragment.getBowlingWagonWheelData()
            }

            if (fragment.isViewVisible(binding.lnrExtras)) {
                fragment.getBowlingExtrasData()
            }

            if (fragment.isViewVisible(binding.chartExtras) && fragment.isUserPro) {
                binding.chartExtras.animateXY(2000, 2000)
            }

            if (fragment.isViewVisible(binding.lnrStatsYearByYear)) {
                fragment.getPlayerStatsYearByYearBatting()
            }

            if (fragment.isViewVisible(binding.lnrStats)) {
                fragment.getBowlingOverAllStats()
            }
        }

        fun onShareCurrentForm(
            binding: FragmentBowlingInsightsBinding, fragment: BowlingInsightsFragment, view: View?
        ) {
            // While the lock overlay covers the card, tapping share goes to the locked-privilege
            // flow and nothing is shared.
            if (binding.viewCurrentFormLock.root.visibility == View.VISIBLE) {
                fragment.onLockedPrivilegeClick()
            } else {
                // Share controls are hidden before the card is captured. The failure path in
                // getShareBitmap sets them visible again.
                fragment.isShareOrSave = false
                fragment.setShareViewVisibility(false)
                fragment.shareView = binding.cardCurrentForm
                // shareView, shareText and shareContentType must all be set before shareView()
                // runs, because it reads these fields.
                fragment.shareText = fragment.currentFormData?.graphConfig?.shareText
                fragment.shareContentType = fragment.currentFormData?.graphConfig?.name
                fragment.shareView()
            }
        }

        fun onInfoCurrentForm(
            fragment: BowlingInsightsFragment, binding: FragmentBowlingInsightsBinding, view: View?
        ) {
            fragment.showToolTip(binding.ivInfoCurrentForm, fragment.currentFormData?.graphConfig?.helpText, 0L)
            fragment.insightsCardActionEvent(binding.tvCurrentForm, "info")
        }
    }

    // Stacks the logo, the player name bar, the shared card and the website link into one image
    private fun getShareBitmap(): Bitmap? {
        // Returns null without drawing anything when sharing with an image is not allowed.
        if (!isAllowToShareInsightsWithImage()) return null

        val bitmap: Bitmap?
        val canvasShare: Canvas?
        try {
            // createBitmap throws when the view has not been laid out (zero width or height). The
            // catch below then returns null.
            val shareBitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            canvasShare = Canvas(shareBitmap)
            val watermark =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            shareView.draw(canvasShare)

            val websiteLink =
                Bitmap.createBitmap(canvasShare.width, 80, Bitmap.Config.ARGB_8888)
            val canvasWebsite = Canvas(websiteLink)
            val textPaint =
                getPaint(requireActivity(), R.color.white, 40f, R.font.secondary_regular_400)
            canvasWebsite.drawText(
                getString(R.string.website_link),
                (canvasWebsite.width / 2).toFloat(),
                30f,
                textPaint
            )

            val barBitmap =
                Bitmap.createBitmap(canvasShare.width, 120, Bitmap.Config.ARGB_8888)
            val canvasBar = Canvas(barBitmap)
            canvasBar.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))

            val fontTextPaint = getPaint(
                requireActivity(),
                R.color.white,
                binding?.tvCurrentForm?.textSize
                    ?: 10f,
                R.font.secondary_medium_500
            )
            // A host other than PlayerInsightsActivity makes this cast throw, which the catch
            // turns into a null result. A null player name draws an empty bar.
            canvasBar.drawText(
                (activity as PlayerInsightsActivity).playerInsights?.name
                    ?: "",
                (canvasWebsite.width / 2).toFloat(),
                70f,
                fontTextPaint
            )

            // Height is the sum of the four pieces. For example, a 100 px logo, the 120 px bar, a
            // 600 px card and the 80 px link strip give 900 px.
            bitmap = Bitmap.createBitmap(
                shareBitmap.width,
                barBitmap.height + shareBitmap.height + watermark.height + websiteLink.height,
                Bitmap.Config.ARGB_8888
            )
            val finalCanvas = Canvas(bitmap)
            finalCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
            finalCanvas.drawBitmap(
                watermark,
                ((shareBitmap.width / 2) - (watermark.width / 2)).toFloat(),
                10f,
                null
            )
            finalCanvas.drawBitmap(barBitmap, 0f, (watermark.height + 25).toFloat(), null)
            finalCanvas.drawBitmap(
                shareBitmap,
                0f,
                (barBitmap.height + watermark.height + 10).toFloat(),
                null
            )
            finalCanvas.drawBitmap(
                websiteLink,
                0f,
                (barBitmap.height + watermark.height + shareBitmap.height + 25).toFloat(),
                null
            )
        } catch (e: Exception) {
            // Any failure while drawing puts the share controls back and yields no image.
            e.printStackTrace()
            setShareViewVisibility(true)
            return null
        }
        return bitmap
    }

    /**
     * Each entry holds a label, a value string and two colour codes. The value strings match the
     * ball outcomes drawn on the wagon wheel.
     */
    private fun getWagonWheelLegendList(): List<TitleValueModelKt> {
        return ArrayList<TitleValueModelKt>().apply {
            add(TitleValueModelKt("Out", gzrcmFTZkmla.zlrYDVa, "#f37338", "#FFFFFF"))
            add(TitleValueModelKt("Dots", "0", "#FFFFFF", "#333333"))
            add(TitleValueModelKt("1's", "1", "#00719C", "#FFFFFF"))
            add(TitleValueModelKt("2's", "2", "#E5B344", "#FFFFFF"))
            add(TitleValueModelKt("4's", "4", "#AD56A4", "#FFFFFF"))
            add(TitleValueModelKt("6's", "6", "#E04B35", "#FFFFFF"))
        }
    }

    private fun initControls() {
        binding?.let {
            // Guest users are never treated as pro. Otherwise pro means isPro equals exactly 1.
            isUserPro = if (NorviRex.getApp().isGuestUser)
                false
            else NorviRex.getApp().currentUser.isPro == 1

            it.tvPositionWiseWickets.isSelected = true
            // Three columns. The spacing decoration below must use the same span count or gaps
            // will be misplaced.
            it.rvStates.layoutManager = GridLayoutManager(activity, 3)
            val itemDecoration =
                resources.getDimensionPixelSize(R.dimen.dp_12)
            it.rvStates.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    itemDecoration,
                    true,
                    0
                )
            )
            val matchLayoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            it.rvLastMatches.layoutManager = matchLayoutManager
            it.rvStatsYearByYear.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            it.lnrInsightData.visibility = View.GONE

            val dividerItemDecoration =
                DividerItemDecoration(
                    it.rvLastMatches.context,
                    (matchLayoutManager).orientation
                )
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.divider
                )!!
            )
            // Lets these lists scroll with the outer NestedScrollView instead of scrolling on
            // their own.
            it.rvStates.isNestedScrollingEnabled = false
            it.rvLastMatches.isNestedScrollingEnabled = false
            tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)

        }
    }

    private fun initPieChart(mChart: PieChart?) {
        // Throws if no chart is passed in.
        mChart!!.description.isEnabled = false

        mChart.isDrawHoleEnabled = false
        mChart.rotationAngle = 0f
        mChart.isRotationEnabled = true
        mChart.isHighlightPerTapEnabled = true
        mChart.isUsePercentValues = true
        val l = mChart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.textColor = requireContext().resources.getColor(R.color.white)
        l.typeface = tfRegular
        l.textSize = 14f
        l.setDrawInside(false)
        l.isEnabled = false
        mChart.entryLabelColor = requireContext().resources.getColor(R.color.grayscale80)
        mChart.setEntryLabelTypeface(tfRegular)
        mChart.setEntryLabelTextSize(12f)
        // This later call takes effect, so rotation ends up disabled.
        mChart.isRotationEnabled = false
        mChart.setDrawEntryLabels(false)
        mChart.setTag(1)

        // Pro users get the chart hidden at first, while others keep it visible. The no-chart
        // message is set up in both cases.
        if (isUserPro)
            mChart.visibility = View.INVISIBLE
        setNoChartMassage(mChart)
    }
}
