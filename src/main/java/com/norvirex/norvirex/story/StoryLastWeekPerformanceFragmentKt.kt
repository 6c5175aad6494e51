package com.norvirex.norvirex.story

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.LastWeeKPerformanceAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentStoryLastWeekPerformanceBinding
import com.norvirex.norvirex.home.adapter.LastWeekPerformanceAdapterKt
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity
import com.norvirex.norvirex.model.LastWeekPerformance
import com.norvirex.norvirex.model.LastWeekPerformanceChartData
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.util.Locale

import org.json.JSONObject

class StoryLastWeekPerformanceFragmentKt : Fragment() {

    var binding: FragmentStoryLastWeekPerformanceBinding? = null
    private var tfRegular: Typeface? = null
    var linkText: String? = null
    var packageValue: String? = null
    var jsonObject: JSONObject? = null
    private var lastWeekPerformance: LastWeekPerformance? = null

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStoryLastWeekPerformanceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view so it is not held past the view's life. This is why
        // every access is null-safe.
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    /**
     * This function is used for Bind widget event handler.
     * */
    private fun bindWidgetEventHandler() {

        binding?.viewFooter?.ivShare?.setOnClickListener {
            // An empty packageValue sends the share to the generic chooser branch in shareBitmap.
            packageValue = ""
            // The footer is hidden before capture so it does not appear in the shared image.
            // shareBitmap shows it again afterwards.
            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                    // Analytics failures are caught so the swipe still opens the insights screen.
                    FirebaseHelper.getInstance(activity).logEvent("story_seemore", "categories", "Last Week Performance")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")
                val intent = Intent(activity, PlayerInsightsActivity::class.java)
                intent.putExtra("pro_from_tag", StoryDetailActivityKt::class.java.simpleName)
                // currentUser must be non-null here, or opening insights throws.
                intent.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
                try { FirebaseHelper.getInstance(activity).logEvent("my_performance_for_you", "source", "last_week_performance_story", "is_pro", (NorviRex.getApp().currentUser.isPro == 1).toString()) } catch (e: Exception) { e.printStackTrace() }
                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })

        binding?.viewFooter?.ivHart?.setOnClickListener {
            try { FirebaseHelper.getInstance(activity).logEvent("story_highlights", "categories", "Last Week Performance") } catch (e: Exception) { e.printStackTrace() }
            (parentFragment as StoryCommonFragmentKt).saveUnsaveStory()
        }
    }

    /**
     * This function is used for Get share bitmap.
     * @return - Returns bitmap
     * */
    private fun getShareBitmap(): Bitmap? {
        try {
            // Before layout the width or height is 0, and createBitmap throws for that. The catch
            // below then returns null and shows the footer again.
            val bitmap = Bitmap.createBitmap(binding?.layMain?.width?:0, binding?.layMain?.height?:0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)

            val icon = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            val img2 = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val canvas2 = Canvas(img2)
            val paint = requireActivity().getPaint(R.color.grayscale80, 40f, R.font.secondary_regular_400)

            canvas2.drawText(binding?.viewFooter?.tvHasTag?.text.toString(), (canvas2.width / 2).toFloat(), 30f, paint)

            // The hashtag strip is drawn above the logo, with a 20 px gap, and both are centered
            // horizontally over the captured view.
            canvas.drawBitmap(img2, ((bitmap.width / 2) - (img2.width / 2)).toFloat(), (bitmap.height - icon.height - img2.height - 20).toFloat(), null)
            canvas.drawBitmap(icon, ((bitmap.width / 2) - (icon.width / 2)).toFloat(), (bitmap.height - icon.height - 30).toFloat(), null)
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // The footer was hidden by the share click, so it must be restored here or it stays
            // gone after a failed capture.
            setShareViewVisibility(true)
        }
        return null
    }

    /**
     * This function is used for Init bar chart.
     * @param chart - Chart of BarChart.
     * */
    private fun initBarChart(chart: BarChart) {
        chart.setDrawGridBackground(false)

        // no description text
        chart.description.isEnabled = false
        chart.setDrawBorders(false)

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)

        chart.setHighlightFullBarEnabled(true)
        chart.setDrawMarkers(true)

        chart.setHighlightPerTapEnabled(true)
        chart.setTouchEnabled(true)

        val xAxis: XAxis = chart.xAxis
        setXAxisProperty(xAxis)

        val leftAxis: YAxis = chart.axisLeft
        setYAxisProperty(leftAxis)
        val rightAxis: YAxis = chart.axisRight
        rightAxis.isEnabled = false

        val l = chart.legend
        l.isEnabled = true
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        chart.setExtraBottomOffset(5f)

        chart.tag = 1
        setNoChartMassage(chart)
    }

    /**
     * This function is used for Set no chart massage.
     * @param barChart - Bar chart of BarChart.
     * */
    private fun setNoChartMassage(barChart: Chart<*>) {

        // Paint class holds the style and color information about how to draw geometries,text and bitmaps.
        val mPaint = barChart.getPaint(Chart.PAINT_INFO)

        // get the size
        val textSize = dipToPixels(16F)
        // dipToPixels returns null only if given null, so the !! holds for a literal argument.
        mPaint.textSize = textSize!!

        mPaint.color = resources.getColor(R.color.grayscale40)

        // set typeface
        mPaint.typeface = tfRegular
    }

    /**
     * This function is used for Init views.
     * */
    private fun initViews() {
        // The "filter_data_list" argument must be present and be valid JSON, or view setup throws.
        jsonObject = JSONObject(requireArguments().getString("filter_data_list"))

        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views_dark, 0, 0)
        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        // The heart starts hidden, and setData shows it only when the story allows saving.
        binding?.viewFooter?.ivHart?.visibility = View.GONE

        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE

        // The animation starts after 500 ms. isAdded skips it if the fragment has been detached by
        // then, and any failure only means no swipe hint is shown.
        Handler().postDelayed({
            if (isAdded) {
                try { binding?.viewFooter?.lottieView!!.setLottiAnimation(R.raw.swipe_up_dark) }catch (e: Exception){}
            }
        }, 500)

        // The font must be loaded before initBarChart, because the axes and the no-data paint read
        // tfRegular once when they are set up.
        tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
        initBarChart(binding?.chartLastWeekPerformance!!)
        setData()
    }
    /**
     * This function is used for Set shade view visibility.
     * @param visibility - Boolean type value to set visibility.
     * */
    private fun setShareViewVisibility(visibility: Boolean) {
        binding?.viewFooter?.root?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * This function is used for Share view.
     * */
    private fun shareView() {
        shareBitmap()
    }

    /**
     * This function is used for Share bitmap.
     * */
    private fun shareBitmap() {
        try {
            // The share click always clears packageValue, so from there this branch always runs.
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(activity, getShareBitmap(), "image/*", "Share via", linkText, true, "Story Last Week Performance", "")
            }
            // The footer is shown again once the share intent has been started.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * This function is used for Dip to pixels.
     * @param dip -Dip float value .
     * @return - Returns float.
     * */
    fun dipToPixels(dip: Float?): Float? {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip!!, resources.displayMetrics)
    }

    /**
     * This function is used for Set x axis property.
     * @param xAxis - X axis of XAxis.
     * */
    private fun setXAxisProperty(xAxis: XAxis) {
        xAxis.typeface = tfRegular
        //text size
        xAxis.textSize = 12f
        // A granularity of 1 keeps at most one x label per day index when labels are spaced out.
        xAxis.granularity = 1f

        xAxis.position = XAxis.XAxisPosition.BOTTOM

        // color value for setting the textColor of xAxis
        xAxis.textColor = resources.getColor(R.color.grayscale40)

        xAxis.axisLineColor = resources.getColor(R.color.grayscale80)
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
    }

    /**
     * This function is used for Set y axis property.
     * @param yAxis - Y axis of YAxis.
     * */
    private fun setYAxisProperty(yAxis: YAxis) {
        yAxis.typeface = tfRegular
        yAxis.isEnabled = false
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f

        // horizontal Y axis GridLine place (used LEFT_OUTSIDE for horizontal otherwise INSIDE)
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)


        // Maximum range of Y axis will increased from highest Y Value(highest bar Y value) with given percentage
        yAxis.spaceTop = 15f
        // color of grid
        yAxis.gridColor = resources.getColor(R.color.grayscale80)
        // vertical grid lines
        yAxis.setDrawGridLines(false)

        yAxis.textColor = resources.getColor(R.color.grayscale40)
        // With a minimum of 0, bar heights are measured from zero, and a zero-run day draws no
        // bar.
        yAxis.axisMinimum = 0f
        yAxis.granularity = 1f
        yAxis.axisLineColor = resources.getColor(R.color.grayscale80)
        yAxis.setDrawAxisLine(false)
    }

    /**
     * This function is used for Set bar chart data.
     * @param chart - Chart of BarChart.
     * @param start - X value where the grouped bars start.
     * */
    fun setBarChartData(chart: BarChart, noDataText: SquaredImageView?, runEntries: ArrayList<BarEntry>, wktEntries: ArrayList<BarEntry>, start: Float) {
        chart.clear()
        // Labels must be centered because grouped bars sit side by side around each group's
        // middle. Without this, each day label would line up with the runs bar only.
        chart.xAxis.setCenterAxisLabels(true)
        var barWidth: Float
        var spaceForBar: Float
        val groupSpace = 0.14f

        barWidth = 0.4f
        spaceForBar = 0.0f

        // If both lists are empty, the chart stays cleared with no data, and the arrow's
        // visibility is left as it was.
        if (runEntries.size > 0 || wktEntries.size > 0) {
            val set1 = BarDataSet(runEntries, getString(R.string.runs).uppercase(Locale.ROOT))
            val set2 = BarDataSet(wktEntries, getString(R.string.wickets).uppercase(Locale.ROOT))
            set1.setDrawIcons(true)
            set2.setDrawIcons(true)
            set1.setDrawValues(false)
            set2.setDrawValues(false)

            val data = BarData()
            data.barWidth = barWidth
            //Normal colour
            set1.color = Color.parseColor("#F9E4C2")
            set2.color = Color.parseColor("#8EDBCB")
            data.addDataSet(set1)
            data.addDataSet(set2)
            chart.data = data

            chart.barData.barWidth = barWidth
            spaceForBar = 0.03f

            chart.xAxis.axisMinimum = start
            // Both sets are always added just above, so grouping always runs here.
            if (data.dataSets.size > 1) {
                // x-axis limit = start + group count * group width
                val groupWidth = chart.barData.getGroupWidth(groupSpace, spaceForBar)
                val groupCount = if (runEntries.size > wktEntries.size) runEntries.size else wktEntries.size
                // The two data sets always make a group span exactly one x unit, since 2 × (0.4
                // bar width + 0.03 bar space) + 0.14 group space = 1.0. With seven days and start
                // 1, the axis runs from 1 to 8.
                chart.xAxis.setAxisMaximum(groupCount * groupWidth + start)
                // groupBars moves every entry's x to its slot in the group, so the x values given
                // when the entries were built do not decide where bars are drawn.
                chart.groupBars(start, groupSpace, spaceForBar)
            }
        } else {
            return
        }


        // Setting both the minimum and maximum visible range to 7 locks the viewport to seven
        // groups. Any later days are reached by scrolling, which is what the arrow below points
        // to.
        chart.setVisibleXRangeMaximum(7f)
        chart.setVisibleXRangeMinimum(7f)
        chart.invalidate()

        chart.animateXY(1500, 1500)

        // the arrow is shown only when there are more bars than fit on screen
        noDataText!!.visibility = if (runEntries.size > 7 || wktEntries.size > 7) View.VISIBLE else View.GONE
    }

    /**
     * This function is used for Set data.
     * */
    fun setData() {
        binding?.tvTitle?.text = jsonObject!!.optString("title")
        // The parent fragment must be a StoryCommonFragmentKt, or this cast throws.
        linkText = jsonObject!!.optString("share_text") + (parentFragment as StoryCommonFragmentKt).appLinkUrl
        binding?.viewFooter?.tvHasTag?.text = jsonObject!!.optString("hash_code")
        binding?.viewFooter?.tvSeeMore?.text = jsonObject!!.optString("bottom_text")

        // Only a value of exactly 1 enables saving; a missing key reads as 0 and keeps the heart
        // hidden.
        binding?.viewFooter?.ivHart?.visibility = if (jsonObject!!.optInt("is_story_save_enable")==1) View.VISIBLE else View.GONE
        binding?.viewFooter?.ivHart?.setImageResource(if (jsonObject!!.optInt("is_story_save")==1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        // optString returns an empty string for a missing key, so a missing count hides the views
        // label.
        binding?.viewFooter?.tvViews?.visibility = if (jsonObject!!.optString("total_views").isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.viewFooter?.tvViews?.text = jsonObject!!.optString("total_views").toString()

        // The same story JSON is parsed again into the model. statData in it must be non-null, or
        // the adapter line throws.
        lastWeekPerformance = Gson().fromJson(jsonObject.toString(), LastWeekPerformance::class.java)

        val statAdapter = LastWeekPerformanceAdapterKt(R.layout.raw_last_week_performance_stat, lastWeekPerformance?.statData!!)
        binding?.recyclerView?.adapter = statAdapter
        setPlayingPositionData(binding?.chartLastWeekPerformance, binding?.ivArrowRight, lastWeekPerformance?.chartDatumForYous)

        val user = NorviRex.getApp().currentUser
        if (user != null) {
            Utils.setImageFromUrl(activity, user.profilePhoto, binding?.ivProfilePhoto, false, false, -1, false, null, "m", "user_profile/")
            binding?.tvName?.text = user.name
        }
    }

    /**
     * This function is used for Set Playing position data.
     * @param chart - Chart of BarChart.
     * @param ivArrowRight - Arrow of SquaredImageView.
     * @param chartData - Chart data of ArrayList<LastWeekPerformanceChartData>
     * */
    fun setPlayingPositionData(chart: BarChart?, ivArrowRight: SquaredImageView?, chartData: ArrayList<LastWeekPerformanceChartData>?) {
        // each ValuePosition item represents one bar
        val runEntries = ArrayList<BarEntry>()
        val wktEntries = ArrayList<BarEntry>()

        val mv: MarkerView = WormMarkerView(activity)
        mv.chartView = chart // For bounds control
        chart?.marker = mv // Set the marker to the chart


        // chartData must be non-null. An empty list gives no entries, so setBarChartData returns
        // early.
        chartData!!.forEachIndexed { indexDate, _ ->
            runEntries.add(BarEntry((indexDate.toFloat() + 1), chartData[indexDate].totalRuns!!.toFloat(), "Runs : ${chartData[indexDate].totalRuns}"))
            wktEntries.add(BarEntry((indexDate.toFloat() + 1), chartData[indexDate].totalWickets!!.toFloat(), "Wickets : ${chartData[indexDate].totalWickets}"))
        }


        chart?.xAxis?.valueFormatter = LastWeeKPerformanceAxisValueFormatter(chartData)
        setBarChartData(chart!!, ivArrowRight, runEntries, wktEntries, 1f)

    }

    /**
     * This function is used for Set save state.
     * @param isStorySave - Integer type value.
     * */
    fun setSaveState(isStorySave: Int) {
        // A value of 1 shows the filled heart; any other value shows the outline.
        binding?.viewFooter?.ivHart?.setImageResource(if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
    }
}
