package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.os.Handler
import android.text.Html
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.shareContent
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.adapter.StatementAdaperKt
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestPartnershipModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.HighestRunInOverModel
import com.norvirex.norvirex.model.MaidenOverInInningModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.model.RunComparisionModel
import com.norvirex.norvirex.model.TopThreeBatsman
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    private var binding: FragmentMatchBattingInsightsBinding? = null
    private var phasesOfPlayModel: PhasesOfPlayModel? = null
    internal lateinit var runComparisionModel: RunComparisionModel
    internal lateinit var highestRunInOverModel: HighestRunInOverModel
    internal lateinit var maidenOverInInningModel: MaidenOverInInningModel
    internal lateinit var bestBatsmanInInningModel: BestBatsmanInInningModel
    internal lateinit var bestPartnershipModel: BestPartnershipModel
    var faceOffPlayersData: TopThreeBatsman? = null
    private var gameChangingOversModel: GameChangingOversModel? = null
    private var matchId = 0
    private var shareContentType: String? = ""
    private var shareView: View? = null
    private var tfRegular: Typeface? = null
    private var selectedPosFaceOff: Int? = null
    private var shareText: String? = null

    /**
     * Shows the lock overlay over a card unless the host reports a pro user or the config says
     * isLocked is 0. A null config is not read as unlocked: the overlay still appears, with both
     * texts hidden.
     */
    private fun setLockView(
        binding: RawLockInsightCardOverlayBinding,
        view: View,
        config: GraphConfig?
    ) {
        if (activity != null && isAdded) {
            // The cast assumes this fragment is hosted by PastMatchInsightActivityKT; the activity
            // and isAdded checks run first so the cast is only reached while attached.
            if ((activity as PastMatchInsightActivityKT).isUserPro()) {
                return
            }
            if (config?.isLocked == 0) {
                return
            }
            // Message and action are shown only when their text is non-empty, so an absent field
            // leaves no empty gap in the overlay.
            binding.tvLockMessage.visibility =
                if (config?.lockText != null && config.lockText?.isNotEmpty() == true) View.VISIBLE else View.GONE
            binding.tvLockAction.visibility =
                if (config?.lockButtonText != null && config.lockButtonText?.isNotEmpty() == true) View.VISIBLE else View.GONE
            binding.tvLockMessage.text = Html.fromHtml(config?.lockText)
            binding.tvLockAction.text = Html.fromHtml(config?.lockButtonText)
            // The background is built from the data view passed in, so callers run this after that
            // view has been filled.
            binding.root.background = BlurDrawable(view, 35)


            Utils.animateVisible(binding.root)
        }
    }

    /**
     * Toggles every info, share and video icon together around a share. Video icons also need a
     * non-blank helpVideo, so turning visibility back on never reveals a video icon that has no
     * video.
     */
    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.apply {
            ivInfoPhasesOfPlay.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivSharePhasesOfPlay.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoRunComparision.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareRunComparision.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoHighestRunOver.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareHighestRunOver.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoMaidenOver.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareMaidenOver.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoBestBatsman.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareBestBatsman.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoBestPartnership.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoFaceOff.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoGameChangingOvers.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareBestPartnership.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareFaceOff.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareGameChangingOvers.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivVideoPhasesOfPlay.visibility =
                if (isVisible && !phasesOfPlayModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            // The lateinit models may not be assigned yet if their request has not answered.
            // isInitialized is checked first so reading them cannot throw.
            ivVideoRunComparision.visibility =
                if (isVisible && this@MatchBattingInsightFragment::runComparisionModel.isInitialized && !runComparisionModel.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoHighestRunOver.visibility =
                if (isVisible && this@MatchBattingInsightFragment::highestRunInOverModel.isInitialized && !highestRunInOverModel.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoMaidenOver.visibility =
                if (isVisible && this@MatchBattingInsightFragment::maidenOverInInningModel.isInitialized && !maidenOverInInningModel.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoBestBatsman.visibility =
                if (isVisible && this@MatchBattingInsightFragment::bestBatsmanInInningModel.isInitialized && !bestBatsmanInInningModel.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoBestPartnership.visibility =
                if (isVisible && this@MatchBattingInsightFragment::bestPartnershipModel.isInitialized && !bestPartnershipModel.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoFaceOff.visibility =
                if (isVisible && !faceOffPlayersData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoGameChangingOvers.visibility =
                if (isVisible && !gameChangingOversModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        }
    }

    private fun setXAxisProperty(xAxis: XAxis) {
        xAxis.typeface = tfRegular
        xAxis.textSize = 12.0f
        // Granularity 1 keeps axis steps at whole values, so labels do not repeat when zoomed.
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.grayscale40)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        // Centred labels sit between grid positions, which matches grouped bars where each group
        // spans one unit.
        xAxis.setCenterAxisLabels(true)
    }

    private fun setYAxisProperty(yAxis: YAxis) {
        yAxis.typeface = tfRegular
        // Eight is a target count, not a forced one (false), so labels can fall on round values.
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12.0f
        yAxis.granularity = 1f
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // Leaves 15 percent headroom above the tallest bar so its value label is not clipped.
        yAxis.spaceTop = 15f
        yAxis.gridColor = requireContext().resources.getColor(R.color.grayscale80)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = requireContext().resources.getColor(R.color.grayscale40)
        // A zero floor keeps bars measured from 0 even when every value is large.
        yAxis.axisMinimum = 0f
        yAxis.axisLineColor = requireContext().resources.getColor(R.color.grayscale80)
    }

    /**
     * Icons are switched back on in both branches, so a failed share never leaves the cards
     * without their buttons.
     */
    private fun shareBitmap() {
        try {
            activity?.let {
                shareContent(
                    it,
                    getShareBitmap(),
                    ShareSheetSource.MATCH_INSIGHTS,
                    "image/*",
                    shareText,
                    true,
                    "Past Match Batting Insights",
                    shareContentType
                )
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    private fun shareView() {
        shareBitmap()
    }

    fun calculateNoOfColumns(gridView: RecyclerView) {
        var numColumns = 1
        // Posted so the width is read after the list has been laid out. Before layout the width is
        // 0, which would give 0 columns.
        Handler().post {
            // One column for every 200dp of list width, never less than one
            val displayMetrics = resources.displayMetrics
            // Example: 450dp of width gives 450 / 200 = 2 columns. 150dp gives 0, so numColumns
            // stays at 1.
            val widthInDp = (gridView.width / displayMetrics.density).toInt()
            val columns = widthInDp / 200
            if (columns > numColumns) {
                numColumns = columns
            }
            (gridView.layoutManager as? GridLayoutManager)?.spanCount = numColumns
        }
    }

    fun checkIsFilterApplied(ivFilter: SquaredImageView, value: Int?) {
        // SRC_IN keeps the icon's shape and alpha and replaces its colour with orange. The value
        // argument does not change the result.
        ivFilter.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.orange
            ), android.graphics.PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Example: 10dp at density 2.0 gives 20px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    fun getBattingFaceOffPlayers() {
        ApiCallManager.enqueue("getBattingFaceOffPlayers",
            NorviRex.apiClient.getBattingFaceOffPlayers(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, matchId,
                (selectedPosFaceOff ?: -1) + 1
            )
            , object : CallbackAdapter() {

                override fun onApiResponse(
                    err: ErrorResponse?,
                    apiResponse: BaseResponse?
                ) {
                    // The response can arrive after the fragment is detached. Touching views or
                    // requireContext then would fail, so the result is dropped.
                    if (isAdded) {
                        if (err != null) {
                            Logger.d("err $err")
                        } else {
                            gson = Gson()
                            // When err is null, data is expected to be a JsonObject. The cast
                            // throws otherwise.
                            val data = apiResponse?.data as JsonObject
                            Logger.d("getBattingFaceOffPlayers $data")
                            faceOffPlayersData = gson.fromJson(
                                data.toString(),
                                TopThreeBatsman::class.java
                            )
                            binding?.apply {
                                ivVideoFaceOff.visibility =
                                    if (!faceOffPlayersData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                            }
                        }
                    }
                }
            })
    }

    fun getBattingRunComparision() {
        ApiCallManager.enqueue("get_batting_runcomparision_insights",
            NorviRex.apiClient.getMatchBattingRunComparisonInsight(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, matchId
            )

            , object : CallbackAdapter() {

                override fun onApiResponse(
                    err: ErrorResponse?,
                    apiResponse: BaseResponse?
                ) {
                    if (isAdded) {
                        if (err != null) {
                            Logger.d("err $err")
                            // On error the whole card is hidden rather than left half-empty.
                            binding?.cardRunComparision?.visibility = View.GONE
                        } else {
                            gson = Gson()
                            val data = apiResponse?.data as JsonObject
                            Logger.d("get_batting_runcomparision_insights $data")
                            runComparisionModel = gson.fromJson(
                                data.toString(),
                                RunComparisionModel::class.java
                            )
                            binding?.apply {
                                // The statement list is made visible only when it has entries, so
                                // an empty statement keeps its default visibility.
                                if (runComparisionModel.statement.size > 0) {
                                    recycleStatementRunComparision.visibility = View.VISIBLE
                                    recycleStatementRunComparision.apply {
                                        // The list sits inside the scroll view and scrolls with
                                        // the page instead of on its own.
                                        isNestedScrollingEnabled = false
                                        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                        val runComparisionStatementAdapter = StatementAdaperKt(R.layout.raw_insights_statements, runComparisionModel.statement)
                                        adapter = runComparisionStatementAdapter
                                    }
                                }
                                ivVideoRunComparision.visibility =
                                    if (!runComparisionModel.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                                // The filter icon is hidden when matchInfo.inning is 1.
                                ivFilterRunComparision.visibility =
                                    if (runComparisionModel.matchInfo.inning != 1) View.VISIBLE else View.GONE
                                setDataInBarChart(
                                    runComparisionModel.xAxis.toFloatArray(),
                                    runComparisionModel.yAxis.toFloatArray(),
                                    runComparisionModel.matchInfo.firstInningTeamName,
                                    runComparisionModel.matchInfo.secondInningTeamName,
                                    runComparisionModel.matchInfo.inning,
                                    barChartRunComparision, true,
                                    ivLegendFirstInning,
                                    ivLegendSecondInning,
                                    tvLegendFirstInning, tvLegendSecondInning, isScrollView = true
                                )

                                // Runs after the chart and statements are filled, so the view
                                // given to the overlay already holds the data.
                                setLockView(
                                    viewRunComparisionLock,
                                    lnrRunComparasionData,
                                    runComparisionModel.graphConfig
                                )
                            }
                        }
                    }
                }
            })
    }

    fun getBestPartnershipData() {
        ApiCallManager.enqueue("get_best_partnership_in_inning_insights",
            NorviRex.apiClient.getBestPartnershipInInning(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, matchId
            )

            , object : CallbackAdapter() {

                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (isAdded) {


                        if (error != null) {
                            Logger.d("err $error")
                            binding?.cardBestPartnership?.visibility = View.GONE
                        } else {
                            gson = Gson()
                            val data = baseResponse?.data as JsonObject
                            Logger.d("get_best_partnership_in_inning_insights $data")
                            bestPartnershipModel = gson.fromJson(
                                data.toString(),
                                BestPartnershipModel::class.java
                            )
                            binding?.apply {

                                ivFilterBestPartnership.visibility =
                                    if (bestPartnershipModel.matchInfo.inning != 1) View.VISIBLE else View.GONE
                                // Called only after bestPartnershipModel is assigned above, so the
                                // lateinit model it reads is set.
                                setBestPartnershipData()
                                if (bestPartnershipModel.statement.size > 0) {
                                    recycleStatementPartnerShip.visibility = View.VISIBLE
                                    recycleStatementPartnerShip.apply {
                                        isNestedScrollingEnabled = false
                                        layoutManager =
                                            LinearLayoutManager(
                                                activity,
                                                RecyclerView.VERTICAL,
                                                false
                                            )
                                        val bestPartnershipStatementAdapter =
                                            StatementAdaperKt(R.layout.raw_insights_statements, bestPartnershipModel.statement)
                                        adapter = bestPartnershipStatementAdapter
                                    }
                                }
                                ivVideoBestPartnership.visibility =
                                    if (!bestPartnershipModel.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                                setLockView(
                                    viewBestPartnershipLock,
                                    lnrBestPartnershipData,
                                    bestPartnershipModel.graphConfig
                                )
                            }
                        }
                    }
                }
            })

    }
}
