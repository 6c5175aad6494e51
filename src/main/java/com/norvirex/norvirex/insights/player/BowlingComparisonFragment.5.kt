package com.norvirex.norvirex.insights.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aminography.primedatepicker.utils.gone
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareCurrentFormBowlingHeaderBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareStatsDataHeaderBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.TitleValueModelKt
import com.github.mikephil.charting.charts.BarChart

class BowlingComparisonFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    private var binding: FragmentBowlingComparisionBinding? = null
    private var secondPlayerName: String? = null
    private var playerADetails: PlayerInsights? = null
    private var tfRegular: Typeface? = null
    private var isWagonWheelShare = false


    private var statsDataHeaderBinding: RawPlayerCompareStatsDataHeaderBinding? = null
    private var comparisionHeaderBinding: RawPlayerCompareStatsDataHeaderBinding? = null
    private var bowlingPositionLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    private var wicketsInInningsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    private var typesOfRunsLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    private var extrasLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    private var badgesLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null


    /**
     * Builds one share image, stacked top to bottom as logo, title strip, captured share view and
     * website-link strip, on a grayscale90 background. It returns null when image sharing is not
     * allowed or when any step throws.
     */
    private fun getShareBitmap(): Bitmap? {
        if (isAllowToShareInsightsWithImage()) {
            try {
                // Bitmap.createBitmap throws for a zero width or height, so a share view that has
                // not been laid out yet lands in the catch block and yields null.
                val shareViewBitmap: Bitmap = Bitmap.createBitmap(getShareView().width, getShareView().height, Bitmap.Config.ARGB_8888)
                val imageCanvas: Canvas = Canvas(shareViewBitmap)
                // logo
                val norvirexLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                // The view is drawn into the bitmap at its current on-screen state, so anything
                // hidden or scrolled away is captured that way.
                getShareView().draw(imageCanvas)

                // text
                val webisteLinkBitmap: Bitmap = Bitmap.createBitmap(imageCanvas.width, 80, Bitmap.Config.ARGB_8888)
                val webisteLinkCanvas: Canvas = Canvas(webisteLinkBitmap)
                val paintWebisteLink: Paint = getPaint(requireActivity(), R.color.white, 40f, R.font.secondary_regular_400)
                // Text is drawn from the horizontal midpoint of the strip, with its baseline 30 px
                // down in an 80 px tall strip.
                webisteLinkCanvas.drawText(getString(R.string.website_link), (webisteLinkCanvas.width / 2).toFloat(), 30f, paintWebisteLink)

                // title bitmap
                val titleBitmap: Bitmap = Bitmap.createBitmap(imageCanvas.width,120 , Bitmap.Config.ARGB_8888)
                val titleCanvas: Canvas = Canvas(titleBitmap)
                titleCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                // The title reuses the header title's text size so the image matches the screen,
                // and falls back to 10f when that view is not available.
                val paintTitle: Paint = getPaint(requireActivity(), R.color.white, binding?.includeBowlingComparison?.headerView?.titleView()?.textSize?: 10f, R.font.secondary_medium_500)
                // playerADetails is forced non-null here. A null value throws, is caught below and
                // gives a null bitmap.
                titleCanvas.drawText("${playerADetails!!.name} vs ${secondPlayerName}", (webisteLinkCanvas.width / 2).toFloat(), 70f, paintTitle)

                //merge all bitmap
                val bitmapMarged: Bitmap = Bitmap.createBitmap(shareViewBitmap.width, shareViewBitmap.height+norvirexLogo.height+ webisteLinkBitmap.height + titleBitmap.height, Bitmap.Config.ARGB_8888)
                val margeCanvas: Canvas = Canvas(bitmapMarged)
                margeCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
                margeCanvas.drawBitmap(norvirexLogo, shareViewBitmap.width/2 - (norvirexLogo.width/2).toFloat(), 10f, null)
                margeCanvas.drawBitmap(titleBitmap, 0f, norvirexLogo.height.toFloat() + 25, null)
                margeCanvas.drawBitmap(shareViewBitmap, 0f, norvirexLogo.height.toFloat() + titleBitmap.height + 10, null)
                margeCanvas.drawBitmap(webisteLinkBitmap, 0f,  norvirexLogo.height.toFloat() + shareViewBitmap.height + titleBitmap.height + 25, null)
                return bitmapMarged
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // After a failure the share view is made visible again, so the screen is not left
                // altered by the capture attempt.
                setShareViewVisibility(true)
            }
        }
        return null

    }

    /**
     * Fixed legend for the wagon wheel. Each entry is a label, a value string and two color
     * strings. A new list is built on every call.
     */
    private fun getWagonWheelLegendList(): List<TitleValueModelKt> {
        val list = ArrayList<TitleValueModelKt>()
        list.add(TitleValueModelKt("Out", "7", "#f37338","#FFFFFF"))
        list.add(TitleValueModelKt("Dots", "0", "#FFFFFF","#333333"))
        list.add(TitleValueModelKt("1's", "1", "#00719C", "#FFFFFF"))
        list.add(TitleValueModelKt("2's", "2", "#E5B344","#FFFFFF"))
        list.add(TitleValueModelKt("4's", "4", "#AD56A4","#FFFFFF"))
        list.add(TitleValueModelKt("6's", "6", "#E04B35","#FFFFFF"))
        return list
    }

    private fun getWagonWheelShareBitmap(): Bitmap? {
        // The flag is cleared before anything else, so it ends up false whether or not a bitmap is
        // produced.
        isWagonWheelShare = false
        if (isAllowToShareInsightsWithImage()) {
            try {
                val shareViewBitmap: Bitmap = Bitmap.createBitmap(getShareView().width, getShareView().height, Bitmap.Config.ARGB_8888)
                val imageCanvas: Canvas = Canvas(shareViewBitmap)
                getShareView().draw(imageCanvas)

                // wagon wheel bitmap
                val wagonWheelBitmap: Bitmap = Bitmap.createBitmap(binding?.includeWagonWheel?.rawWagonWheelPlayerB?.ivGround?.width?:0, binding?.includeWagonWheel?.rawWagonWheelPlayerB?.ivGround?.height?:0, Bitmap.Config.ARGB_8888)
                val wagonWheelCanvas: Canvas = Canvas(wagonWheelBitmap)
                binding?.includeWagonWheel?.rawWagonWheelPlayerB?.ivGround?.draw(wagonWheelCanvas)

                // logo
                val norvirexLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                // text
                val webisteLinkBitmap: Bitmap = Bitmap.createBitmap(shareViewBitmap.width, 80, Bitmap.Config.ARGB_8888)
                val webisteLinkCanvas: Canvas = Canvas(webisteLinkBitmap)
                val paintWebisteLink: Paint = getPaint(requireActivity(), R.color.white, 40f, R.font.secondary_regular_400)
                webisteLinkCanvas.drawText(getString(R.string.website_link), (webisteLinkCanvas.width / 2).toFloat(), 30f, paintWebisteLink)

                // title btmp
                val titleBitmapA: Bitmap = Bitmap.createBitmap(shareViewBitmap.width,120 , Bitmap.Config.ARGB_8888)
                val titleCanvasA: Canvas = Canvas(titleBitmapA)
                titleCanvasA.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                // One paint is shared by both player title strips, so the two names are drawn with
                // the same size and font.
                val paintTitle: Paint = getPaint(requireActivity(), R.color.white, binding?.includeBowlingComparison?.headerView?.titleView()?.textSize ?: 10f, R.font.secondary_medium_500)
                titleCanvasA.drawText("${binding?.includeWagonWheel?.tvWagonWheelPlayerA?.text}", (webisteLinkCanvas.width / 2).toFloat(), 70f, paintTitle)

                val titleBitmapB: Bitmap = Bitmap.createBitmap(shareViewBitmap.width,120 , Bitmap.Config.ARGB_8888)
                val titleCanvasB: Canvas = Canvas(titleBitmapB)
                titleCanvasB.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                titleCanvasB.drawText("${binding?.includeWagonWheel?.tvWagonWheelPlayerB?.text}", (webisteLinkCanvas.width / 2).toFloat(), 70f, paintTitle)

                //merge all bitmap
                val bitmapMarged: Bitmap = Bitmap.createBitmap(
                    shareViewBitmap.width,
                    shareViewBitmap.height + norvirexLogo.height + titleBitmapA.height + titleBitmapB.height + wagonWheelBitmap.height + webisteLinkBitmap.height + 25, Bitmap.Config.ARGB_8888)
                val margeCanvas: Canvas = Canvas(bitmapMarged)
                margeCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
                margeCanvas.drawBitmap(norvirexLogo, shareViewBitmap.width/2 - (norvirexLogo.width/2).toFloat(), 10f, null)
                margeCanvas.drawBitmap(titleBitmapA, 0f, norvirexLogo.height.toFloat() + 25, null)
                margeCanvas.drawBitmap(shareViewBitmap, 0f, norvirexLogo.height.toFloat() + titleBitmapA.height + 35, null)
                margeCanvas.drawBitmap(titleBitmapB, 0f, norvirexLogo.height.toFloat() + shareViewBitmap.height + titleBitmapA.height + 40, null)
                margeCanvas.drawBitmap(wagonWheelBitmap, 0f, norvirexLogo.height.toFloat() + shareViewBitmap.height + titleBitmapA.height + titleBitmapB.height + 50, null)
                margeCanvas.drawBitmap(webisteLinkBitmap, 0f,  norvirexLogo.height.toFloat() + shareViewBitmap.height + titleBitmapA.height + titleBitmapB.height + wagonWheelBitmap.height + 60, null)
                return bitmapMarged
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
            }
        }
        return null

    }

    /**
     * chart is forced non-null, so passing null throws here. Zoom, scaling and double-tap zoom are
     * turned off, while tap highlighting of whole bars stays on.
     */
    private fun initBarChart(chart: BarChart?) {
        chart!!.setDrawGridBackground(false)
        val description = chart.description
        description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.isDoubleTapToZoomEnabled = false
        chart.isHighlightFullBarEnabled = true
        chart.setDrawMarkers(true)
        chart.setHighlightPerTapEnabled(true)
        chart.setTouchEnabled(true)

        val x = chart.xAxis
        setXAxisProperty(x)

        val left = chart.axisLeft
        setYAxisProperty(left)

        // Only the left axis carries values, so the right axis is hidden.
        val yleft = chart.axisRight
        yleft.isEnabled = false

        // The built-in legend is hidden, since legends are supplied by separately inflated legend
        // views.
        val l = chart.legend
        l.isEnabled = false
        chart.extraBottomOffset = 5f
        setLegendProperty(l)
        chart.extraBottomOffset = 5f
        setNoChartMassage(chart)
    }

    private fun initControls() {
        // Nothing is set up when binding is null, for example once the view has been torn down.
        binding?.let {
            it.lnrInsightData.gone()
            tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)

            val crossPadding: Int = Utils.convertDp2Pixels(requireActivity(), 10)
            val padding: Int = Utils.convertDp2Pixels(requireActivity(), 12)

            // stats data include
            comparisionHeaderBinding = RawPlayerCompareStatsDataHeaderBinding.inflate(layoutInflater)
            it.includeBowlingComparison.layData.addView(comparisionHeaderBinding?.root, 0)

            // stats data include
            statsDataHeaderBinding = RawPlayerCompareStatsDataHeaderBinding.inflate(layoutInflater)
            it.includeBowlingStats.layData.addView(statsDataHeaderBinding?.root, 0)

            // battingposition include
            bowlingPositionLegendsBinding = RawPlayerCompareHorizontalLegendsBinding.inflate(layoutInflater)
            it.includeBattingPosition.layBattingPositionData.addView(bowlingPositionLegendsBinding?.root, 0)

            // out type list include
            it.includeOutType.rvOutTypes.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL,false))
            it.includeOutType.rvOutTypes.setNestedScrollingEnabled(false)

            // current form performance include
            val currentFormDataPlayerA = RawPlayerCompareCurrentFormBowlingHeaderBinding.inflate(layoutInflater)
            val currentFormDataPlayerB = RawPlayerCompareCurrentFormBowlingHeaderBinding.inflate(layoutInflater)
            // Index 1 places each header after the first existing child rather than at the top.
            it.includeCurrentForm.lnrPlayerACurrentFormData.addView(currentFormDataPlayerA.root, 1)
            it.includeCurrentForm.lnrPlayerBCurrentFormData.addView(currentFormDataPlayerB.root, 1)

            // wickets in innings include
            wicketsInInningsLegendsBinding = RawPlayerCompareHorizontalLegendsBinding.inflate(layoutInflater)
            // The bottom padding is zero so the legend sits directly on the chart below it.
            wicketsInInningsLegendsBinding?.root?.setPadding(padding, padding, padding, 0)
            it.includeWicketsInInnings.layBarChartData.addView(wicketsInInningsLegendsBinding?.root, 0)

            // type of runs include
            typesOfRunsLegendsBinding = RawPlayerCompareVerticalLegendsBinding.inflate(layoutInflater)
            it.includeTypesOfRuns.layBarChartData.addView(typesOfRunsLegendsBinding?.root, 0)

            // Extras include
            extrasLegendsBinding = RawPlayerCompareVerticalLegendsBinding.inflate(layoutInflater)
            it.includeExtras.layBarChartData.addView(extrasLegendsBinding?.root, 0)

            // badges include
            badgesLegendsBinding = RawPlayerCompareHorizontalLegendsBinding.inflate(layoutInflater)
            it.includeBadges.layData.addView(badgesLegendsBinding?.root, 0)
            // Badges are laid out three per row. Nested scrolling is off so the list scrolls
            // together with the outer page.
            it.includeBadges.recyclerView.setLayoutManager(GridLayoutManager(requireActivity(), 3))
            it.includeBadges.recyclerView.setNestedScrollingEnabled(false)
            it.includeBadges.recyclerView.setPadding(crossPadding, 0, crossPadding, padding)
        }
    }
}
