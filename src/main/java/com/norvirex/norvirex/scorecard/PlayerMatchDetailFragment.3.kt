package com.norvirex.norvirex.scorecard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.PlayingPositionGraphData
import com.norvirex.norvirex.model.PlayingStyleInningInsightsGraphData
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.orhanobut.logger.Logger
import java.util.ArrayList

class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {
    /**
     * Stays null until assigned. onTypesOfRunsFilterClick unwraps it with !!.
     */
    var selectedFilterTypesOfRuns: Int? = null
    var listOfFilter: ArrayList<Parcelable>? = null
    var typeOfRunsFilterTypes: ArrayList<Parcelable>? = null
    val FILTER_WAGON_WHEEL: String
    val FILTER_TYPES_OF_RUNS: String
    /**
     * Assigned by the share click handlers just before shareView() and read by getShareBitmap.
     */
    var shareView: View? = null
    var shareContentType: String? = null
    var performanceAgainstBatsman: BallWiseBoundaryModel? = null
    var typesOfRunsGraphData: BowlingCompareTypesOfRuns? = null
    var manHattanData: PlayingPositionGraphData? = null
    var playingPositionGraphData: PlayingPositionGraphData? = null
    var battingPerformanceAgainstModelSpinVsPace: BattingPerformanceAgainstModel? = null
    var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null
    var playingStyleGraphData: PlayingStyleInningInsightsGraphData? = null
    var isWagonWheelShare = false
    /**
     * Starts at 0 and is sent to the wagon wheel filter dialog as the preselected entry.
     */
    var selectedFilterWagonWheel = 0
    var isBatsman = false
    /**
     * Gates every share and filter click in the companion object, but not highlights, profile or
     * insights navigation.
     */
    var isFeatureAllowed = false

    private fun getLineDataSet(
        entries: ArrayList<Entry>,
        label: String,
        color: Int
    ): LineDataSet {
        val lineDataSet = LineDataSet(entries, label)
        // Values are left off; the data is conveyed by the line and its points.
        lineDataSet.setDrawValues(false)

        // line color and black points
        lineDataSet.color = color
        lineDataSet.setCircleColor(Color.BLACK)

        // line thickness and point size
        lineDataSet.lineWidth = 2f
        lineDataSet.circleRadius = 3f

        // draw points as circles
        lineDataSet.setDrawCircles(true)
        return lineDataSet

    }
    private fun getShareBitmap(): Bitmap? {
        // When image sharing is not allowed, nothing is drawn and null is returned. Visibility is
        // not restored on this path.
        if(isAllowToShareInsightsWithImage()) {
            try {
                //creating the bitmap according to the provided view and canvas
                val bitmap = Bitmap.createBitmap(
                    shareView!!.width,
                    shareView!!.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)

                //fetching the assets
                val bitmapLogo =
                    BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                //Drawing the layout on canvas

                shareView!!.draw(canvas);


                //creating footer bitmap
                val footerBitmap = Bitmap.createBitmap(
                    canvas.width, 80, Bitmap.Config.ARGB_8888
                )

                //canvas for footer
                val footerCanvas = Canvas(footerBitmap);

                //paint for footer text
                val p = getPaint(
                    requireActivity(), R.color.white, 40f,
                    R.font.secondary_regular_400
                )
                footerCanvas.drawText(
                    getString(R.string.website_link), (footerCanvas.width / 2).toFloat(), 30f, p
                );


                //creating combined bitmap for all elements
                val combinedBitmap = Bitmap.createBitmap(
                    bitmap.width, bitmap.height + bitmapLogo.height + footerBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                val combinedCanvas = Canvas(combinedBitmap)

                //canvas background color
                combinedCanvas.drawColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.grayscale90
                    )
                )
                // Logo goes 10px from the top and is centred horizontally. For a 1000px-wide view
                // and a 200px logo it starts at x = 500 - 100 = 400.
                combinedCanvas.drawBitmap(
                    bitmapLogo,
                    (bitmap.width / 2 - bitmapLogo.width / 2).toFloat(),
                    10f,
                    null
                )
                // View is drawn just under the logo, at y = logo height + 10. With a 100px logo
                // that is y = 110, so it ends at 710 for a 600px view.
                combinedCanvas.drawBitmap(
                    bitmap,
                    0f,
                    (bitmapLogo.height + 10).toFloat(),
                    null
                )
                // Footer starts 15px below the end of the view, at logo + view + 25. With the
                // numbers above that is y = 725.
                combinedCanvas.drawBitmap(
                    footerBitmap, 0f,
                    (bitmapLogo.height + bitmap.height + 25).toFloat(),
                    null
                )
                return combinedBitmap

            } catch (e: Exception) {
                // Any failure lands here, including a null shareView or a zero width or height,
                // which makes createBitmap throw. Visibility turned off by the share handlers is
                // turned back on before returning null.
                e.printStackTrace()
                setShareViewVisibility(true)
                return null;
            }

        }
        return null
    }

    private fun getTypesOfRunsColors(): IntArray {
        // Six colours in a fixed order. requireActivity() throws if the fragment is not attached,
        // so call this only while attached.
        val color = intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.white),
            ContextCompat.getColor(requireActivity(), R.color.color_13),
            ContextCompat.getColor(requireActivity(), R.color.color_3),
            ContextCompat.getColor(requireActivity(), R.color.insights_3),
            ContextCompat.getColor(requireActivity(), R.color.color_6),
            ContextCompat.getColor(requireActivity(), R.color.color_11),
        )
        return color
    }

    private fun initBarChart(barChart: BarChart?) {

        //hiding the grey background of the chart
        barChart!!.setDrawGridBackground(false)

        //remove the description label text located at the lower right corner
        barChart.getDescription().setEnabled(false)
        barChart.setDrawBorders(false)

        // if disabled, scaling can be done on x- and y-axis separately
        barChart.setPinchZoom(false)

        // disable scaling and double tap zoom
        barChart.setScaleEnabled(false)
        barChart.isDoubleTapToZoomEnabled = false

        // A tap highlights the whole stacked bar instead of a single segment.
        barChart.setHighlightFullBarEnabled(true)

        barChart.setDrawMarkers(true)
        barChart.isHighlightPerTapEnabled = true

        barChart.setTouchEnabled(true)

        val xAxis = barChart.xAxis
        setXAxisProperty(xAxis)

        val yAxisLeft = barChart.axisLeft
        setYAxisProperty(yAxisLeft)
        val yAxisRight = barChart.axisRight
        // Only the left axis shows values.
        yAxisRight.isEnabled = false

        val l = barChart.legend
        l.isEnabled = false
        barChart.extraBottomOffset = 5f
        // The chart's tag is always set to 1 here, after all other setup.
        barChart.tag = 1
        setNoChartMassage(barChart)
    }

    companion object {
        fun onPlayingStyleShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            // Every share and filter handler checks the privilege first. When it is missing,
            // nothing is hidden and shareView is left unchanged.
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            // Visibility is switched off before capture. getShareBitmap switches it back on only
            // if drawing fails.
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.cardPlayingStyle
            // shareContentType is null when the graph data or its graphConfig has not been loaded.
            playerMatchDetailFragment.shareContentType = playerMatchDetailFragment.playingStyleGraphData?.graphConfig?.name
            playerMatchDetailFragment.shareView()
        }

        fun onWagonWheelShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            // isWagonWheelShare is set only in this handler; the other share handlers do not reset
            // it.
            playerMatchDetailFragment.isWagonWheelShare = true
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.recycleTop
            playerMatchDetailFragment.shareContentType =
                playerMatchDetailFragment.getString(R.string.title_wagon_wheel)
            playerMatchDetailFragment.shareView()
        }

        fun onHeadToHeadShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.cardHeadToHead
            playerMatchDetailFragment.shareContentType =
                playerMatchDetailFragment.getString(R.string.title_head_to_head)
            playerMatchDetailFragment.shareView()
        }

        fun onBowlingTypeShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.cardPerformanceAgainstBowlingType
            playerMatchDetailFragment.shareContentType =
                playerMatchDetailFragment.performanceAgainstBowlingTypeModel?.graphConfig?.name
            playerMatchDetailFragment.shareView()
        }

        fun onPerformanceAgainstShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.cardPerformanceAgainst
            playerMatchDetailFragment.shareContentType =
                playerMatchDetailFragment.battingPerformanceAgainstModelSpinVsPace?.graphConfig?.name
            playerMatchDetailFragment.shareView()
        }

        fun onManHattanShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.cardManHattan
            playerMatchDetailFragment.shareContentType =
                playerMatchDetailFragment.manHattanData?.graphConfig?.name
            playerMatchDetailFragment.shareView()
        }

        fun onScrollingChanged(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            isScrolling: Boolean
        ) {
            // once scrolling stops, log the first visible insights card
            if (!isScrolling) {
                Logger.d("event----  stop scrolling")
                when {
                    // when takes only the first matching branch, so each scroll stop logs at most
                    // one card. Reordering these branches changes which card is reported when
                    // several are visible together.
                    playerMatchDetailFragment.isVisible(binding.tvManHattan) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvManHattan
                        )
                    }
                    playerMatchDetailFragment.isVisible(binding.tvPlayingStyle) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvPlayingStyle
                        )
                    }
                    playerMatchDetailFragment.isVisible(binding.tvPositionWiseWickets) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvPositionWiseWickets
                        )
                    }
                    playerMatchDetailFragment.isVisible(binding.tvWagonWheel) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvWagonWheel
                        )
                    }
                    playerMatchDetailFragment.isVisible(binding.tvPerformanceAgainstBowlingType) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvPerformanceAgainstBowlingType
                        )
                    }
                    playerMatchDetailFragment.isVisible(binding.tvPerformanceAgainst) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvPerformanceAgainst
                        )
                    }
                    playerMatchDetailFragment.isVisible(binding.tvTypesOfRuns) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvTypesOfRuns
                        )
                    }
                    playerMatchDetailFragment.isVisible(binding.tvPerformanceAgainstBatsmen) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvPerformanceAgainstBatsmen
                        )
                    }
                    playerMatchDetailFragment.isVisible(binding.tvHeadToHead) -> {
                        playerMatchDetailFragment.insightsCardLoadEvent(
                            binding.tvHeadToHead
                        )
                    }
                }
            }
        }

        fun onPositionWiseWicketsShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.cardPositionWiseWickets
            playerMatchDetailFragment.shareContentType =
                playerMatchDetailFragment.playingPositionGraphData?.graphConfig?.name
            playerMatchDetailFragment.shareView()
        }

        fun onTypesOfRunsShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.cardTypeOfRuns
            playerMatchDetailFragment.shareContentType =
                playerMatchDetailFragment.typesOfRunsGraphData?.graphConfig?.name
            playerMatchDetailFragment.shareView()
        }

        fun onBatsmenShareClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            playerMatchDetailFragment.setShareViewVisibility(false)
            playerMatchDetailFragment.shareView = binding.cardPerformanceAgainstBatsmen
            playerMatchDetailFragment.shareContentType =
                playerMatchDetailFragment.performanceAgainstBatsman?.graphConfig?.name
            playerMatchDetailFragment.shareView()
        }

        fun onTypesOfRunsFilterClick(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            it: View
        ) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            // Rebuilds the filter list before every opening, so the dialog always receives the
            // current options.
            playerMatchDetailFragment.setTypeOfRunsFilterTypes()
            val filterDialogFragment: FilterDialogFragmentKt = FilterDialogFragmentKt.newInstance()
            filterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            val bundle = Bundle()
            bundle.putString("dialog_title", playerMatchDetailFragment.getString(R.string.type_of_runs))
            bundle.putString("filterType", playerMatchDetailFragment.FILTER_TYPES_OF_RUNS)
            // setTypeOfRunsFilterTypes above must fill this list first. Casting null to a non-null
            // ArrayList throws, so an empty but non-null list is required.
            bundle.putParcelableArrayList("filter_data", playerMatchDetailFragment.typeOfRunsFilterTypes as ArrayList<out Parcelable>)
            // selectedFilterTypesOfRuns has no default and is unwrapped with !!. It must be set
            // before this click is handled.
            bundle.putInt("selectedFilter", playerMatchDetailFragment.selectedFilterTypesOfRuns!!)
            bundle.putString("filterExtraNote", playerMatchDetailFragment.getString(R.string.info_msg_for_lhb_rhb))

            filterDialogFragment.arguments = bundle
            filterDialogFragment.isCancelable = true
            filterDialogFragment.show(
                playerMatchDetailFragment.childFragmentManager,
                "fragment_alert"
            )
        }

        fun onHighlightsClick(playerMatchDetailFragment: PlayerMatchDetailFragment, it: View) {
            playerMatchDetailFragment.gotoHighlightsDetail()
        }

        fun onWagonWheelFilterClick(playerMatchDetailFragment: PlayerMatchDetailFragment, it: View) {
            if(!playerMatchDetailFragment.isFeatureAllowed){
                playerMatchDetailFragment.onLockedPrivilegeClick()
                return
            }
            val fm: FragmentManager = playerMatchDetailFragment.childFragmentManager
            val filterDialogFragment: FilterDialogFragmentKt = FilterDialogFragmentKt.newInstance()
            filterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            val bundle = Bundle()
            bundle.putString("dialog_title",
                if (playerMatchDetailFragment.isBatsman) playerMatchDetailFragment.getString(R.string.bowlers) else playerMatchDetailFragment.getString(R.string.batsmen))
            bundle.putString("filterType", playerMatchDetailFragment.FILTER_WAGON_WHEEL)
            // listOfFilter is passed as it is; putParcelableArrayList accepts null here, unlike
            // the types-of-runs path.
            bundle.putParcelableArrayList("filter_data", playerMatchDetailFragment.listOfFilter)
            bundle.putInt("selectedFilter", playerMatchDetailFragment.selectedFilterWagonWheel)

            // Arguments are attached before show so the dialog reads them when it is created.
            filterDialogFragment.arguments = bundle
            filterDialogFragment.isCancelable = true
            // Both filter dialogs share the "fragment_alert" tag on the child fragment manager.
            filterDialogFragment.show(fm, "fragment_alert")
        }

        fun onBattingStatsCheckedChangeFirst(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // isChecked is ignored. Checking and unchecking both refetch stats for the current
            // opponent.
            playerMatchDetailFragment.getPlayerBattingStatsData(playerMatchDetailFragment.getCurrentOppPlayerId())
        }

        fun onBattingStatsCheckedChangeSecond(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            playerMatchDetailFragment.getPlayerBattingStatsData(playerMatchDetailFragment.getCurrentOppPlayerId())
        }

        fun onBattingStatsCheckedChangeThird(
            playerMatchDetailFragment: PlayerMatchDetailFragment,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            playerMatchDetailFragment.getPlayerBattingStatsData(playerMatchDetailFragment.getCurrentOppPlayerId())
        }

        fun onViewProfileClick(playerMatchDetailFragment: PlayerMatchDetailFragment, it: View) {
            playerMatchDetailFragment.btnViewProfile()
        }

        fun onViewInsightsClick(playerMatchDetailFragment: PlayerMatchDetailFragment, it: View) {
            playerMatchDetailFragment.btnViewInsights()
        }
    }



}
