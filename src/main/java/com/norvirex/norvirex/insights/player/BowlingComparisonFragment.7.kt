package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.util.TypedValue
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.shareContent
import com.norvirex.android.view.InsightsCardHeaderView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.databinding.RawWagonWheelBinding
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.insights.model.CompareBowlingPositionData
import com.norvirex.norvirex.model.BadgesData
import com.norvirex.norvirex.model.CompareWagonWheelData
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.TitleValueModelKt
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.orhanobut.logger.Logger

class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null
    var compareBowlingPositionData: CompareBowlingPositionData? = null

    private var tfRegular: Typeface? = null
    private var selectedFilterWagonInning = 0

    var compareWagonWheelData : CompareWagonWheelData?=null
    private var binding: FragmentBowlingComparisionBinding? = null
    private var infoView: SquaredImageView? = null
    var currentForm: LastMatches? = null
    var badgesData: BadgesData? = null

    private var shareContentType: String? = null
    private var shareText: String? = null
    var isShareOrSave: Boolean? = false
    internal var comparisonData: Statistics? = null
    internal var shareView: View? = null
    private var isWagonWheelShare: Boolean = false

    private fun setTypeOfRunsData() {

        // The marker is attached before the data is set so taps on bars can show values.
        binding?.includeTypesOfRuns?.chartBarChart?.setDrawMarkers(true)
        val mv = WormMarkerView(context)
        mv.setChartView(binding?.includeTypesOfRuns?.chartBarChart) // For bounds control
        binding?.includeTypesOfRuns?.chartBarChart?.setMarker(mv)

        binding?.includeTypesOfRuns?.headerView?.filterView()?.visible()

        // graph
        setTypeOfRunsData(
            typesOfRunsGraphData?.playerA,
            typesOfRunsGraphData?.playerB,
            true,
            true
        )


        // The formatter labels x positions by run type once the data is in place.
        binding?.includeTypesOfRuns?.chartBarChart?.xAxis?.valueFormatter = RunsTypeAxisValueFormatter()
    }

    private fun setWagonLegends(rawWagonWheel: RawWagonWheelBinding, wagonWheelData: List<WagonWheelDataItem>?) {
        rawWagonWheel.recycleWagonLegend.visibility = View.VISIBLE
        rawWagonWheel.recycleWagonLegend.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rawWagonWheel.recycleWagonLegend.isNestedScrollingEnabled = false

        val legendAdapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList())
        rawWagonWheel.recycleWagonLegend.adapter = legendAdapter

        rawWagonWheel.recycleWagonLegend.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val item = adapter.data[i]
                if (item is TitleValueModelKt) {

                    // A legend item whose value is null becomes -1, which shows the full wheel.
                    setWagonWheelData(item.value?.toInt() ?: -1, wagonWheelData,rawWagonWheel)
                }
            }
        })

    }

    private fun setWagonWheelData(i: Int, wagonWheelData: List<WagonWheelDataItem>?, binding: RawWagonWheelBinding?) {
        var wagonWheelData = wagonWheelData
        // The inning filter runs before the legend filter, so the two always combine. 0 means no
        // inning filter. Values 1 to 4 keep only that inning, and any other value drops every
        // entry.
        if (selectedFilterWagonInning != 0) {

            var newList = ArrayList<WagonWheelDataItem>()
            // A non-null list is required whenever an inning filter is set.
            for (w in wagonWheelData!!) {
                val inning = w.inning

                if(selectedFilterWagonInning == 1 && inning==1) {
                    newList.add(w)
                }
                else if (selectedFilterWagonInning == 2 && inning==2) {
                    newList.add(w)

                } else if (selectedFilterWagonInning == 3 && inning==3) {
                    newList.add(w)

                } else if (selectedFilterWagonInning == 4 && inning==4) {
                    newList.add(w)
                }
            }

            wagonWheelData = newList
        }
        // A negative i draws every entry. Otherwise i selects a legend bucket by the conditions
        // below: 7 keeps isOut == 1, 0 keeps run and extraRun both 0, 1 keeps either equal to 1, 4
        // and 6 need isBoundary == 1, and 2 keeps run or extraRun above 1 with isBoundary == 0.
        // Any other value leaves the list empty.
        if (i >= 0) {
            var newList = ArrayList<WagonWheelDataItem>()
            for (w in wagonWheelData!!) {
                // Entries with both fields equal to "0", or both empty, have no position and are
                // skipped. This is the same rule setWagonWheelPlayerData uses to decide the card
                // is empty.
                if (w.wagonDegrees.equals("0", ignoreCase = true) && w.wagonPercentage.equals("0", ignoreCase = true)) {

                } else {
                    if (!Utils.isEmptyString(w.wagonDegrees) || !Utils.isEmptyString(w.wagonPercentage)) {
                        var showRun = w.run
                        if (i == 7 && w.isOut == 1) {
                            newList.add(w)
                        } else if (i == 0 && showRun == 0 && w.extraRun == 0) {
                            newList.add(w)
                        } else if (i == 1 && (showRun == 1 || w.extraRun == 1)) {
                            newList.add(w)
                        } else if (i == 4 && ((w.run == 4 || w.extraRun == 4)) && w.isBoundary == 1) {
                            newList.add(w)
                        } else if (i == 6 && ((w.run == 6 || w.extraRun == 6)) && w.isBoundary == 1) {
                            newList.add(w)
                        } else if (i == 2 && (w.run!! > 1 || w.extraRun!! > 1) && w.isBoundary == 0) {
                            newList.add(w)
                        }
                    }
                }
            }

            // Bucket 7 draws without percentage-by-runs. Every other bucket, and the full view,
            // draws with it.
            if (i == 7) {
                binding?.let { it.ivGround.setShowPercentageByRuns(false) }
                binding?.let { it.ivGround.setDrawDataAll(newList) }
            } else {
                binding?.let { it.ivGround.setShowPercentageByRuns(true) }
                binding?.let { it.ivGround.setDrawDataAll(newList) }
            }
            binding?.rtlWagonNote?.visibility = View.VISIBLE
            binding?.tvWagonWheelReset?.paintFlags = binding?.tvWagonWheelReset?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG
            // For example, "<run type> : 12" when 12 entries matched the chosen bucket.
            binding?.tvShotsCount?.text = "${getRunType(i)} : ${newList.size}"
        } else {
            // Only the inning filter applies here, and the list must be non-null.
            binding?.let { it.ivGround.setShowPercentageByRuns(true) }
            binding?.let { it.ivGround.setDrawDataAll(wagonWheelData!!) }

            binding?.rtlWagonNote?.visibility = View.GONE
            binding?.tvShotsCount?.text = ""
        }

    }

    private fun setWagonWheelPlayerData(binding: RawWagonWheelBinding, wagonWheelData: List<WagonWheelDataItem>?, view: CardView) {
        if (wagonWheelData == null || wagonWheelData.isEmpty()) {
            binding.layEmptyView.visibility = View.VISIBLE
            binding.ivGround.setDrawDataAll(ArrayList())
            binding.recycleWagonLegend.visibility = View.GONE
            binding.ivGround.clearWagonData()
            binding.rtlWagonNote.visibility = View.GONE
        } else {
            // isEmpty stays true only when no entry has a usable position, so a list of all-"0"
            // entries still shows the empty state.
            var isEmpty = true
            for (w in wagonWheelData) {
                if (w.wagonDegrees.equals("0", ignoreCase = true) && w.wagonPercentage.equals("0", ignoreCase = true)) {
                } else {
                    if (!Utils.isEmptyString(w.wagonDegrees) || !Utils.isEmptyString(w.wagonPercentage)) {
                        isEmpty = false
                        break
                    }
                }
            }

            if (isEmpty) {
                binding.layEmptyView.visibility = View.VISIBLE
                binding.ivGround.setDrawDataAll(ArrayList())
                binding.recycleWagonLegend.visibility = View.GONE
                binding.ivGround.clearWagonData()
                binding.rtlWagonNote.visibility = View.GONE
            } else {
                binding.layEmptyView.gone()
                // The legend setup reads activity and the fragment's resources, so it only runs
                // while the fragment is attached.
                if (isAdded) {
                    view.visibility = View.VISIBLE
                    setWagonLegends(binding, wagonWheelData)
                    setWagonWheelData(-1, wagonWheelData, binding)
                    // This repeats the same full draw 500 ms later. The Handler uses the calling
                    // thread's Looper, and the posted call is never removed.
                    Handler().postDelayed(
                        { setWagonWheelData(-1, wagonWheelData, binding) },
                        500
                    )
                    // Reset clears only the legend bucket. selectedFilterWagonInning is reapplied
                    // inside setWagonWheelData.
                    binding.tvWagonWheelReset.setOnClickListener {
                        setWagonWheelData(-1, wagonWheelData, binding)
                    }
                }
            }

        }
    }
    private fun setXAxisProperty(xAxis: XAxis) {
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        // Granularity 1 keeps axis labels on whole-number steps.
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.grayscale40)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
        xAxis.setDrawAxisLine(true)

        xAxis.setDrawGridLines(false)
    }

    private fun setYAxisProperty(yAxis: YAxis) {
        yAxis.typeface = tfRegular;
        // This allows up to 8 labels without forcing exactly 8.
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // Leaves 15% headroom above the tallest bar so it is not cut at the top.
        yAxis.spaceTop = 15f
        yAxis.gridColor = requireContext().resources.getColor(R.color.grayscale80)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = requireContext().resources.getColor(R.color.grayscale40)
        yAxis.setAxisMinimum(0f)
        yAxis.granularity = 1f
        yAxis.axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
        yAxis.setDrawAxisLine(true)

    }

    /**
     * Converts dp using the screen density, e.g. 16 dp at density 2.0 gives 32 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    fun InsightsCardHeaderView.setupInfoClickListener(infoClick: () -> String) {
        this.infoView().setOnClickListener {
            val info = infoClick()
            Logger.d("setupInfoClickListener ---  $info ${this.infoView()}")
            showToolTip(this.infoView(), info, 0)
            insightsCardActionEvent(this.titleView(), "info")
        }
    }

    fun InsightsCardHeaderView.setupVideoClickListener(videoClick: () -> String?) {
        this.videoView().setOnClickListener {
            val videoId = videoClick()
            // The player opens, and the event is logged, only for a non-empty video id.
            if (!Utils.isEmptyString(videoId)) {
                val youtube = Intent(activity, VideoYouTubePlayerActivity::class.java)
                youtube.putExtra("extra_video_id", videoId)
                youtube.putExtra("video_seek_seconds", 0)
                startActivity(youtube)
                insightsCardActionEvent(this.titleView(), "video")
            }
        }
    }

    private fun shareView() {
        shareBitmap()
    }

    private fun shareBitmap() {
        try {
            // isWagonWheelShare selects which bitmap is captured.
            activity?.shareContent(
               if(isWagonWheelShare) getWagonWheelShareBitmap() else getShareBitmap(),
                ShareSheetSource.PLAYER_INSIGHTS,
                "image/*",
                shareText,
                true,
                "Player Compare Insights",
                shareContentType
            )
            // Analytics has its own try so a logging failure still reaches the visibility restore
            // below.
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent(
                        "player_insights_compare_card_action",
                        "type", "bowling",
                        "cardname", shareContentType,
                        "actiontype","share"
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The share controls hidden before capture are shown again whether sharing succeeds or
            // fails.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    fun InsightsCardHeaderView.setupShareClickListener(
        infoClick: () -> GraphConfig?,
        shareView: View
    ) {
        this.shareView().setOnClickListener {
            val graphConfig = infoClick()
            // A locked card goes to the privilege flow instead of sharing. A null config still
            // shares, with null text and name.
            if (graphConfig != null && graphConfig.isLocked == 1) {
                onLockedPrivilegeClick()
            } else {
                isShareOrSave = false
                // The controls are hidden before the bitmap is built so they are left out of the
                // image.
                setShareViewVisibility(false)
                // These fields must be set before shareView() because shareBitmap reads them.
                this@BowlingComparisonFragment.shareView = shareView
                this@BowlingComparisonFragment.shareText = graphConfig?.shareText
                this@BowlingComparisonFragment.shareContentType = graphConfig?.name
                this@BowlingComparisonFragment.shareView()
            }
        }
    }

}
