package com.norvirex.norvirex.insights.player

import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.google.android.libraries.places.widget.internal.autocomplete.ui.views.wtofbTgnwPY

// Members used here but declared elsewhere in the class:
//   fun redirectToSpecificCard(s: String?)
//   fun setBowlingStyleData(list: List<PlayerOverRunsGraph>?)
//   fun setExtraData(model: ExtraGraphModel?)
//   fun setMatchWicketBarData(list: List<WicketMatchInfoGraph>?)
//   fun setPositionWiseWicketsBarData(list: List<PlayingPositionGraph>?)
//   fun setTypeOfRunsBarData(model: TypeOfRunsGraphModel?)
class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback,
    View.OnClickListener {
    var binding: FragmentBowlingInsightsBinding? = null
    var bowlingPositionData: BowlingInsightsModel? = null
    var typesOfRunsData: BowlingInsightsModel? = null
    var extrasData: BowlingInsightsModel? = null
    var wicketsInInningsData: BowlingInsightsModel? = null
    var battingYearByYearStatsAdapterKt: BattingYearByYearStatsAdapterKt? = null
    /**
     * Defaults to 0 rather than null, so the -1 fallback in the requests applies only after an
     * explicit null.
     */
    var playerId: Int? = 0
    /**
     * The same filter map goes with every request, so changing it affects all of them.
     */
    var queryMap: MutableMap<Any, Any> = mutableMapOf()
    var battingPositionWiseWickets: BowlingInsightsModel? = null

    fun checkRedirectToSpecificCard() {
        // Activity, intent and resources are only reachable while the fragment is attached.
        if (isAdded) {
            if (activity?.intent != null) {
                val url = activity?.intent?.data
                // Deep-link path takes precedence over the extras. A null data URI becomes the
                // string "null", which fails this check and falls through to the extras branch.
                if (url.toString().contains("my-performance/bowling")) {
                    // Guarded so get(2) cannot throw. For "/my-performance/bowling/economy" the
                    // segments are [my-performance, bowling, economy], so the card name is
                    // "economy".
                    if ((url?.pathSegments?.size ?: 0) > 2) {
                        val redirectCardName = url?.pathSegments?.get(2)
                        redirectToSpecificCard(redirectCardName)
                    }
                } else if (activity?.intent!!.hasExtra("extra_selected_card_name")) {
                    val selectedTabName = activity?.intent?.extras?.getString("extra_selected_tab_name", "")
                    if (selectedTabName == wtofbTgnwPY.fhrghDYO) {
                        redirectToSpecificCard(
                            activity?.intent?.extras?.getString("extra_selected_card_name", "")
                        )
                    }
                }
            }
        }
    }

    /**
     * The container stays visible while its decorations are hidden. INVISIBLE keeps layout space
     * for the x-axis label, share icon and arrows, while GONE collapses the rest.
     */
    fun clearBowlingPositionChart() {
        binding?.run {
            layBowlingPositionData.visibility = View.VISIBLE
            chartOverCount?.clear()
            chartTotalRuns?.clear()
            chartTotalWickets?.clear()
            tvBowlingPositionRuns.visibility = View.GONE
            tvBowlingPositionWickets.visibility = View.GONE
            tvBowlingPositionOverCount.visibility = View.GONE
            tvBowlingPositionXAxis.visibility = View.INVISIBLE
            ivShareBowlingPosition.visibility = View.INVISIBLE
            ivInfoBowlingPosition.visibility = View.GONE
            ivArrowOverCount.visibility = View.INVISIBLE
            ivArrowTotalWickets.visibility = View.INVISIBLE
            ivArrowTotalRuns.visibility = View.INVISIBLE
        }
    }

    /**
     * With density 2.0, 8dp gives 16px. This needs an attached fragment because it reads
     * resources.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dipValue,
            resources.displayMetrics
        )
    }

    fun filterBowlingPosition() {
        binding?.let { binding ->
            val bowlingStyleGraphData = if (binding.radioBowlingPositionAll.isChecked) {
                bowlingPositionData?.bowlingPositionOverWiseGraphData
            } else {
                bowlingPositionData?.bowlingPositionSlotWiseGraphData
            }
            // Positions 0 to 4 map to all and innings one to four. Any other position, including
            // -1 when nothing is selected, falls back to all.
            val graphData = when (binding.spinnerBowlingPositionInnings.selectedItemPosition) {
                0 -> {
                    bowlingStyleGraphData?.all
                }
                1 -> {
                    bowlingStyleGraphData?.one
                }
                2 -> {
                    bowlingStyleGraphData?.two
                }
                3 -> {
                    bowlingStyleGraphData?.three
                }
                4 -> {
                    bowlingStyleGraphData?.four
                }
                else -> bowlingStyleGraphData?.all
            }
            // An empty list counts as no data, so the chart is cleared instead of plotting
            // nothing.
            if (graphData.isNullOrEmpty()) {
                clearBowlingPositionChart()
            } else {
                setBowlingStyleData(graphData)
                // Labels and share return only with data. The info icon and arrows keep whatever
                // state they already had.
                binding.tvBowlingPositionRuns.visibility = View.VISIBLE
                binding.tvBowlingPositionOverCount.visibility = View.VISIBLE
                binding.tvBowlingPositionWickets.visibility = View.VISIBLE
                binding.tvBowlingPositionXAxis.visibility = View.VISIBLE
                binding.ivShareBowlingPosition.visibility = View.VISIBLE
            }
        }
    }

    fun filterExtras() {
        // A null binding gives a null position, which takes the else branch (all). Position 1 is
        // lhb and 2 is rhb.
        val extraData = when (binding?.spinnerExtrasBattingHand?.selectedItemPosition) {
            0 -> {
                extrasData?.extrasGraphData?.all
            }
            1 -> {
                extrasData?.extrasGraphData?.lhb
            }
            2 -> {
                extrasData?.extrasGraphData?.rhb
            }
            else -> extrasData?.extrasGraphData?.all
        }
        setExtraData(extraData)
    }

    fun filterPositionWiseWickets() {
        val wicketsData = when (binding?.spinnerPositionWiseWicketsInnings?.selectedItemPosition) {
            0 -> {
                battingPositionWiseWickets?.positionWiseWicketGraphData?.all
            }
            1 -> {
                battingPositionWiseWickets?.positionWiseWicketGraphData?.one
            }
            2 -> {
                battingPositionWiseWickets?.positionWiseWicketGraphData?.two
            }
            3 -> {
                battingPositionWiseWickets?.positionWiseWicketGraphData?.three
            }
            4 -> {
                battingPositionWiseWickets?.positionWiseWicketGraphData?.four
            }
            else -> battingPositionWiseWickets?.positionWiseWicketGraphData?.all
        }
        setPositionWiseWicketsBarData(wicketsData)
    }

    fun filterTypeOfRunsInnings() {
        val typeOfRunsData =
            when (binding?.spinnerTypeOfRunsInnings?.selectedItemPosition) {
                0 -> {
                    typesOfRunsData?.typesOfRunsGraphData?.all
                }
                1 -> {
                    typesOfRunsData?.typesOfRunsGraphData?.lhb
                }
                2 -> {
                    typesOfRunsData?.typesOfRunsGraphData?.rhb
                }
                else -> typesOfRunsData?.typesOfRunsGraphData?.all
            }
        setTypeOfRunsBarData(typeOfRunsData)
    }

    fun filterWicketsInInnings() {
        val wicketsData = when (binding?.spinnerWicketsInInnings?.selectedItemPosition) {
            0 -> {
                wicketsInInningsData?.wicketsInInningsGraphData?.all
            }
            1 -> {
                wicketsInInningsData?.wicketsInInningsGraphData?.one
            }
            2 -> {
                wicketsInInningsData?.wicketsInInningsGraphData?.two
            }
            3 -> {
                wicketsInInningsData?.wicketsInInningsGraphData?.three
            }
            4 -> {
                wicketsInInningsData?.wicketsInInningsGraphData?.four
            }
            else -> wicketsInInningsData?.wicketsInInningsGraphData?.all
        }
        setMatchWicketBarData(wicketsData)
    }

    /**
     * The match ignores case. "1" is RHB and "2" is LHB, and null or any other code yields "All".
     * These codes are not the spinner positions used in filterExtras.
     */
    fun getBattingHand(battingHand: String?): String {
        return when {
            battingHand.equals("1", true) -> {
                "RHB"
            }
            battingHand.equals("2", true) -> {
                "LHB"
            }
            else -> {
                "All"
            }
        }
    }

    fun getBattingPositionWiseWicketsData() {
        // The result goes to BattingPositionWiseWicketsCallback, which holds this fragment.
        ApiCallManager.enqueue("getBattingPositionWiseWicketsData",
            NorviRex.apiClient.getBattingPositionWiseWicketsData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ), BattingPositionWiseWicketsCallback(this))
    }

    fun getBowlerTypesOfRunsGivenData() {
        ApiCallManager.enqueue("getBowlerTypesOfRunsGivenData",
            NorviRex.apiClient.getBowlerTypesOfRunsGivenData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                queryMap
            ), BowlerTypesOfRunsGivenCallback(this))
    }
}
