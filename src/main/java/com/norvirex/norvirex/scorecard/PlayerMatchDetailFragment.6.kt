package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.PlayingPositionGraphData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.ArrayList

class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {
    fun getInning(): Int {
        return inning
    }

    private var matchId = 0
    private var tfRegular: Typeface? = null
    private var playerId: Int = 0
    private var inning: Int = 0
    private var shareText: String? = null
    private var shareContentType: String? = null

    private var binding: FragmentPlayerMatchDetailBinding? = null

    internal lateinit var gson: Gson

    private var typesOfRunsGraphData: BowlingCompareTypesOfRuns? = null

    /**
     * 0 means all batters with no filter. See filterTypesOfRuns and checkIsFilterApplied.
     */
    private var selectedFilterTypesOfRuns: Int? = 0
    /**
     * This is an index into listOfFilter and may be out of range. getCurrentOppPlayerId handles
     * that case.
     */
    private var selectedFilterWagonWheel = 0

    private var listOfFilter = ArrayList<FilterModel>()

    private var wagonWheelData: List<WagonWheelDataItem>? = null
    private var isWagonWheelShare = false

    private var badgeUnlockedPlayers: ArrayList<Any>? = null

    /**
     * Sets the wagon wheel player data.
     */
    private fun setWagonWheelPlayerData() {
        if (wagonWheelData != null && wagonWheelData!!.isNotEmpty()) {

            for (index in wagonWheelData!!.indices) {
                val wagonData = wagonWheelData!![index]

                // An item whose degrees and percentage are both "0" counts as having no shot data,
                // even though neither string is empty. Both values must be non-null here, or the
                // !! throws.
                if (!(wagonData.wagonDegrees!!.equals("0", true) && wagonData.wagonPercentage!!.equals(
                        "0", true
                    ))
                ) {

                    if (!Utils.isEmptyString(wagonData.wagonDegrees) || !Utils.isEmptyString(
                            wagonData.wagonPercentage
                        )
                    ) {
                        binding?.layEmptyView?.visibility = View.GONE
                        setWagonWheelData(-1)
                        // The same draw runs again 500 ms later. The isAdded check stops it from
                        // touching views after the fragment has been detached in the meantime.
                        Handler().postDelayed({
                            if (isAdded) setWagonWheelData(-1)
                        }, 500)
                        // The first item with data draws the whole wheel, so the rest of the loop
                        // is not needed.
                        break
                    }
                }

                // This is reached only when no item had data, because an item that draws breaks
                // out of the loop before this check on its own index.
                if (index == wagonWheelData!!.size - 1) {
                    binding?.layEmptyView?.visibility = View.VISIBLE

                    if (binding?.ivGround != null) {
                        binding?.ivGround?.setDrawDataAll(ArrayList())
                        binding?.ivGround?.clearWagonData()
                    }
                }
            }
        } else {
            // A null or empty list shows the empty view and wipes any wheel drawn before.
            binding?.layEmptyView?.visibility = View.VISIBLE
            if (binding?.ivGround != null) {
                binding?.ivGround?.setDrawDataAll(ArrayList())
                binding?.ivGround?.clearWagonData()
            }
        }
    }

    /**
     * Sets the x axis property.
     */
    private fun setXAxisProperty(xAxis: XAxis) {
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        // A granularity of 1 keeps x labels on whole steps, so the labels are not repeated or
        // fractional.
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = resources.getColor(R.color.grayscale40)
        xAxis.axisLineColor = resources.getColor(R.color.grayscale80)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    /**
     * Sets the y axis property.
     */
    private fun setYAxisProperty(yAxis: YAxis) {
        yAxis.typeface = tfRegular
        // This asks for about 8 labels without forcing the exact count.
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // This leaves 15% headroom above the tallest bar.
        yAxis.spaceTop = 15f
        yAxis.gridColor = resources.getColor(R.color.grayscale80)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = resources.getColor(R.color.grayscale40)
        // The axis starts at 0 so that bar heights stay proportional to their values.
        yAxis.axisMinimum = 0f
        yAxis.granularity = 1f
        yAxis.axisLineColor = resources.getColor(R.color.grayscale80)
        yAxis.setDrawAxisLine(true)
    }

    /**
     * This method is used to share bitmap
     */
    private fun shareBitmap() {
        try {
            val myBitmap = if (isWagonWheelShare) {
                getWagonwheelBitmmap()
            } else {
                getShareBitmap()
            }

            Utils.startShare(
                requireActivity(),
                myBitmap,
                "image/*",
                "Share Via",
                shareText,
                true,
                "Live Match Insights",
                shareContentType
            )
            // This runs on both success and failure, so the share views become visible again
            // whichever path is taken.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Shares the view.
     */
    private fun shareView() {
        shareBitmap()
    }

    /**
     * Opens the player insights, or asks the user to log in, to verify the device
     * or to unlock the feature.
     */
    internal fun btnViewInsights() {
        // Guests stop here, so the currentUser!! below is reached only for logged-in users.
        if (NorviRex.getApp().isGuestUser) {
            CommonUtilsKt.showBottomWarningBar(
                activity, getString(R.string.please_login_msg)
            )
            return
        }

        val currentUser = NorviRex.getApp().currentUser!!
        // Pro users with a valid device open insights. Pro users on an unverified device get the
        // device dialog. Non-pro users go to the locked-feature flow.
        if (currentUser.isPro == 1) {
            if (currentUser.isValidDevice == 1) {
                val playerInsightsIntent = Intent(
                    requireActivity(), PlayerInsightsActivity::class.java
                )
                playerInsightsIntent.putExtra("pro_from_tag", "ScoreBoardPlayerInsightsWagonWheel")
                playerInsightsIntent.putExtra("playerId", playerId)
                startActivity(playerInsightsIntent)
            } else {
                val deviceFragment: DevicesFragment = DevicesFragment.newInstance()
                deviceFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                deviceFragment.isCancelable = true
                deviceFragment.show(childFragmentManager, "fragment_alert")
            }
        } else {
            onLockedPrivilegeClick()
        }
    }

    /**
     * Opens the player's profile.
     */
    internal fun btnViewProfile() {
        val intent = Intent(
            requireActivity(),
            PlayerProfileActivity::class.java
        )
        // The guest check comes first, so currentUser is not dereferenced for guests. "myProfile"
        // is true only for a logged-in user viewing their own player id.
        if (!NorviRex.getApp().isGuestUser) {
            if (playerId == NorviRex.getApp().currentUser!!.userId) {
                intent.putExtra("myProfile", true)
            } else {
                intent.putExtra("myProfile", false)
            }
        } else {
            intent.putExtra("myProfile", false)
        }
        intent.putExtra("playerId", playerId)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(requireActivity(), true)
    }

    /**
     * This method is used for check is filter applied or not and set color
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        // Only 0 means no filter is applied. Null or any other value tints the icon orange as an
        // active filter.
        if (selectedFilter == null || selectedFilter != 0) {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(), R.color.orange
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(), R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Converts dip to pixels.
     */
    fun dipToPixels(dipValue: Float): Float {
        // The result scales with screen density. For example, 8 dp at density 2.0 gives 16 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dipValue,
            resources.displayMetrics
        )
    }

    /**
     * Filters the types of runs.
     */
    fun filterTypesOfRuns() {
        // 0 selects all batters, 1 selects lhb and 2 selects rhb. Any other value, including null,
        // falls back to all. typesOfRunsGraphData must already be loaded, or the !! throws.
        when (selectedFilterTypesOfRuns) {
            0 -> {
                setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.all)
            }
            1 -> {
                setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.lhb)
            }
            2 -> {
                setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.rhb)
            }
            else -> {
                setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.all)
            }
        }
    }

    fun getBadgeUnlockedPlayers(): ArrayList<Any>? {
        return badgeUnlockedPlayers
    }

    /**
     * Gets the batting position wise wicket chart.
     */
    fun getBattingPositionWiseWicketChart() {
        ApiCallManager.enqueue("getBattingPositionWiseWicketChart",
            NorviRex.apiClient.getBattingPositionWiseWicketChart(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                matchId,
                inning,
                playerId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached. Nothing here runs
                    // then, so binding and resources are not touched.
                    if (isAdded) {
                        if (error == null) {
                            gson = Gson()
                            // The response data must be a JsonObject, or this cast throws.
                            val jsonObject = response?.data as JsonObject
                            Logger.d("getBattingPositionWiseWicketChart $jsonObject")
                            playingPositionGraphData = gson.fromJson(
                                jsonObject.toString(),
                                PlayingPositionGraphData::class.java
                            )

                            binding?.run {
                                tvPositionWiseWickets.text =
                                    playingPositionGraphData?.graphConfig?.name

                                // Statements are filled before the empty check, so they still show
                                // when the graph has no bars.
                                setStatements(
                                    playingPositionGraphData?.statements,
                                    rvPositionWiseWicketsStatement,
                                    rawPositionWiseWicketsDivider, 0
                                )

                                if (playingPositionGraphData?.graphData != null && playingPositionGraphData?.graphData!!.isNotEmpty()) {
                                    setPositionWiseWicketsBarData(playingPositionGraphData!!.graphData)
                                    tvPositionWiseWicketsXAxis.text =
                                        playingPositionGraphData?.graphConfig?.xAxisText
                                    tvPositionWiseWicketsYAxis.text =
                                        playingPositionGraphData?.graphConfig?.yAxisText

                                    tvPositionWiseWicketsXAxis.visibility = View.VISIBLE
                                    tvPositionWiseWicketsYAxis.visibility = View.VISIBLE
                                    ivSharePositionWiseWickets.visibility = View.VISIBLE

                                    // set Lock view from common insight card overlay
                                    setLockView(
                                        layPositionWiseWicketData,
                                        viewPositionWiseWicketLock
                                    )

                                } else {
                                    // With no graph data, clearing the chart drops bars left from
                                    // an earlier response.
                                    chartPositionWiseWickets.clear()
                                    tvPositionWiseWicketsXAxis.visibility = View.GONE
                                    tvPositionWiseWicketsYAxis.visibility = View.INVISIBLE
                                    ivSharePositionWiseWickets.visibility = View.INVISIBLE
                                }
                            }
                        } else {
                            Logger.d("err $error")
                            // On an API error the whole position-wise wickets card is hidden, not
                            // just the chart.
                            binding?.cardPositionWiseWickets?.visibility = View.GONE
                        }
                    }
                }
            })
    }

    /**
     * Gets the bottom stats.
     */
    fun getBottomStats(): View? {
        return binding?.layBottomStats
    }

    /**
     * Gets the current opp player id.
     */
    fun getCurrentOppPlayerId(): String {
        // Returns "-1" when the selected index is out of range. For example, an empty filter list
        // with index 0 gives "-1".
        return if (listOfFilter.size > selectedFilterWagonWheel) {
            listOfFilter[selectedFilterWagonWheel].id
        } else {
            "-1"
        }
    }

    /**
     * Gets the drawable.
     */
    fun getDrawable(it: PlayingPositionGraph): Drawable? {
        // Null or a count of zero or less gives no icon. Counts from 1 to 6 get their own icon.
        if (it.totalWickets != null && it.totalWickets > 0) {
            return when (it.totalWickets) {
                1 -> {
                    resources.getDrawable(R.drawable.ic_wicket_1_manhattan)
                }
                2 -> {
                    resources.getDrawable(R.drawable.ic_wicket_2_manhattan)
                }
                3 -> {
                    resources.getDrawable(R.drawable.ic_wicket_3_manhattan)
                }
                4 -> {
                    resources.getDrawable(R.drawable.ic_wicket_4_manhattan)
                }
                5 -> {
                    resources.getDrawable(R.drawable.ic_wicket_5_manhattan)
                }
                6 -> {
                    resources.getDrawable(R.drawable.ic_wicket_6_manhattan)
                }
                else -> {
                    resources.getDrawable(R.drawable.ic_wicket_1_manhattan)
                }
            }
        }
        return null
    }
}
