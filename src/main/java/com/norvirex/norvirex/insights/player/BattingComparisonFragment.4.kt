package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.shareContent
import com.norvirex.android.view.InsightsCardHeaderView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.databinding.RawWagonWheelBinding
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.insights.model.CompareBattingPositionData
import com.norvirex.norvirex.model.BadgesData
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.CompareWagonWheelData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.OutBetweenGraphData
import com.norvirex.norvirex.model.OutTypeGraphData
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    var currentForm: LastMatches? = null
    var outTypeGraphData: OutTypeGraphData? = null
    var outBetweenRunsGraphData: OutBetweenGraphData? = null
    var outBetweenBallsGraphData: OutBetweenGraphData? = null
    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    internal var outTypeCompareAdapter: OutTypeCompareAdapter? = null
    var compareWagonWheelData: CompareWagonWheelData? = null
    var compareBattingPositionData: CompareBattingPositionData? = null
    var playerADetails: PlayerInsights? = null
    var playerBDetails: PlayerDataItem? = null
    var awardsData: BadgesData? = null
    var badgesData: BadgesData? = null
    var shareContentType: String? = null
    var shareText: String? = null
    private var binding: FragmentBattingComparisonBinding? = null
    private var isWagonWheelShare: Boolean = false
    @JvmField
    var tfRegular: Typeface? = null
    private var infoView: SquaredImageView? = null
    internal var shareView: View? = null
    var typeOfRunsFilterTypes: ArrayList<FilterModel>? = ArrayList()
    private var isShareOrSave: Boolean? = null
    internal var gson: Gson = Gson()

    companion object {

        @JvmStatic
        fun setWagonWheelPlayerData68(
            fragment: BattingComparisonFragmentKt,
            list: List<*>?,
            binding: RawWagonWheelBinding
        ) {
            fragment.setWagonWheelData(-1, list, binding)
        }


        @JvmStatic
        fun setupInfoClickListener55(
            tooltipProvider: () -> String,
            it: InsightsCardHeaderView,
            fragment: BattingComparisonFragmentKt,
            view: View
        ) {
            val tooltipText = tooltipProvider()
            Logger.d("setupInfoClickListener ---  $tooltipText ${it.infoView()}")
            fragment.showToolTip(it.infoView(), tooltipText, 0L)
            fragment.insightsCardActionEvent(it.titleView(), "info")
        }

        @JvmStatic
        fun setupShareClickListener56(
            configProvider: () -> GraphConfig?,
            fragment: BattingComparisonFragmentKt,
            cardView: View,
            view: View
        ) {
            val config = configProvider()
            // A locked card goes to the privilege flow and is never shared. A null config is not
            // treated as locked, so it still shares, with a null text and type.
            if (config != null && config.isLocked == 1) {
                fragment.onLockedPrivilegeClick()
                return
            }
            fragment.isShareOrSave = false
            // The share controls are hidden before capture. shareBitmap sets them visible again on
            // both success and failure.
            fragment.setShareViewVisibility(false)
            // These fields must be set before shareView(), because shareBitmap reads shareText and
            // shareContentType when it builds the share and logs the event.
            fragment.shareView = cardView
            fragment.shareText = config?.shareText
            fragment.shareContentType = config?.name
            fragment.shareView()
        }

        @JvmStatic
        fun setupVideoClickListener58(
            videoIdProvider: () -> String?,
            fragment: BattingComparisonFragmentKt,
            it: InsightsCardHeaderView,
            view: View
        ) {
            val videoId = videoIdProvider()
            // A null or empty id does nothing, and no video event is logged.
            if (!Utils.isEmptyString(videoId)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", videoId)
                // A seek of 0 starts playback from the beginning.
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(it.titleView(), "video")
            }
        }

        @JvmStatic
        fun setWagonWheelPlayerData69(
            fragment: BattingComparisonFragmentKt,
            list: List<*>?,
            binding: RawWagonWheelBinding,
            view: View
        ) {
            fragment.setWagonWheelData(-1, list, binding)
        }
    }

    private fun setTypeOfRunsFilterTypes() {
        // The list is filled only once. Later calls keep the existing entries and selection.
        if (typeOfRunsFilterTypes.isNullOrEmpty()) {
            val bowlingStyle = NorviRex.getApp().database.getBowlingStyle(true)
            // The "all bowlers" entry is always first, has a null id, and starts selected. Each
            // bowling style after it starts unselected.
            typeOfRunsFilterTypes?.add(FilterModel(null, getString(R.string.all_bowlers), true))
            for (i in bowlingStyle.indices) {
                typeOfRunsFilterTypes?.add(
                    FilterModel(
                        bowlingStyle[i].pkBowlingTypeId.toString(),
                        bowlingStyle[i].type,
                        false
                    )
                )
            }
        }
    }

    private fun shareBitmap() {
        try {
            // With no activity attached nothing is shared, but visibility is still restored.
            activity?.let {
                it.shareContent(
                    if (isWagonWheelShare) getWagonWheelShareBitmap() else getShareBitmap(),
                    ShareSheetSource.PLAYER_INSIGHTS,
                    "image/*",
                    shareText,
                    true,
                    "Player Compare Insights",
                    shareContentType
                )
            }
            // Analytics failures are caught here so they cannot skip restoring the share controls
            // below.
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent(
                        "player_insights_compare_card_action",
                        "type",
                        "batting",
                        "cardname",
                        shareContentType,
                        "actiontype",
                    "share"
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setShareViewVisibility(true)

        } catch (e: Exception) {
            e.printStackTrace()
            // Restores the controls when building or sharing the bitmap throws, so the card is not
            // left with them hidden.
            setShareViewVisibility(true)
        }
    }

    private fun shareView() {
        shareBitmap()
    }

    fun checkIsFilterApplied(view: SquaredImageView?, isSeriesFilterApplied: Int?) {
        // Only an explicit 0 gives white. Null or any other value gives orange. requireActivity
        // throws if the fragment is detached.
        if (isSeriesFilterApplied == 0) {
            view?.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            view?.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.orange),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun setXAxisProperty(xAxis: XAxis) {
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // The colours are applied only while attached to an activity. Otherwise the chart defaults
        // stay.
        activity?.let { xAxis.textColor = ContextCompat.getColor(it, R.color.grayscale40) }
        activity?.let { xAxis.axisLineColor = ContextCompat.getColor(it, R.color.grayscale80) }
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    private fun setYAxisProperty(yAxis: YAxis) {
        yAxis.typeface = tfRegular
        // With force set to false, 8 is only an upper guide for the label count, not an exact
        // number.
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // This leaves 15 percent headroom above the tallest value.
        yAxis.spaceTop = 15f
        activity?.let { yAxis.gridColor = ContextCompat.getColor(it, R.color.grayscale80) }
        yAxis.setDrawGridLines(true)
        activity?.let { yAxis.textColor = ContextCompat.getColor(it, R.color.grayscale40) }
        // The bars start from zero, and a granularity of 1 keeps the whole-number counts from
        // getting fractional labels.
        yAxis.axisMinimum = 0f
        yAxis.granularity = 1f
        activity?.let { yAxis.axisLineColor = ContextCompat.getColor(it, R.color.grayscale80) }
        yAxis.setDrawAxisLine(true)
    }


    /**
     * The result depends on screen density. At density 2.0, 8dp gives 16px.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            resources.displayMetrics
        )
    }

    fun getMaximumCount(): Float {
        var totalCountA = 0
        var totalCountB = 0
        var maxCount = 0F
        // Throws a NullPointerException if outTypeGraphData, its data list or any per-player count
        // is null. Empty data returns 0 and shows both totals as 0.
        for (i in outTypeGraphData?.data!!.indices) {

            totalCountA += outTypeGraphData?.data?.get(i)?.totalCountPlayerA!!
            totalCountB += outTypeGraphData?.data?.get(i)?.totalCountPlayerB!!

            // maxCount is the largest single out-type count for either player, not either total.
            // For A = [3, 5] and B = [4, 1], the totals are 8 and 5 and the result is 5.
            if (outTypeGraphData?.data?.get(i)?.totalCountPlayerA!!.toFloat() > maxCount) {
                maxCount = outTypeGraphData?.data?.get(i)?.totalCountPlayerA!!.toFloat()
            }

            if (outTypeGraphData?.data?.get(i)?.totalCountPlayerB!!.toFloat() > maxCount) {
                maxCount = outTypeGraphData?.data?.get(i)?.totalCountPlayerB!!.toFloat()
            }

        }
        // Writing the totals here is a side effect, so calling this method also refreshes the
        // out-type total labels.
        binding?.includeOutType?.tvOutTypePlayerATotal?.text = "Total: $totalCountA"
        binding?.includeOutType?.tvOutTypePlayerBTotal?.text = "Total: $totalCountB"
        return maxCount
    }


}
