package com.norvirex.norvirex.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.orhanobut.logger.Logger

// Batting insights screen for a match.
class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    private var binding: FragmentMatchBattingInsightsBinding? = null
    private var infoView: SquaredImageView? = null

    private var startTime: Long = 0
    internal lateinit var bestBatsmanInInningModel: BestBatsmanInInningModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMatchBattingInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is destroyed while the fragment may live on, so the binding is dropped to avoid
        // keeping the old view.
        binding = null
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Distance between the bottom of the last child and the bottom of the visible area
        val view = v.getChildAt(v.childCount - 1)
        // Zero when scrolled to the bottom: child bottom 2000, height 800, scrollY 1200 gives 0.
        val diff = view.bottom - (v.height +
                v.scrollY)
        Logger.d("Diff > $diff")
    }

    override fun onStop() {
        super.onStop()
        // Cancels the pending requests by tag so their responses are not handled after the
        // fragment stops.
        ApiCallManager.cancelCall("get_batting_runcomparision_insights")
        ApiCallManager.cancelCall("get_highest_run_over_insights")
        ApiCallManager.cancelCall("get_batting_overcomparision_insights")
        ApiCallManager.cancelCall("get_best_five_over_insights")
        ApiCallManager.cancelCall("get_maiden_over_in_inning_insights")
        ApiCallManager.cancelCall("getMatchTopBatters")
        ApiCallManager.cancelCall("get_match_score_insights")
        ApiCallManager.cancelCall("get_best_partnership_in_inning_insights")
        ApiCallManager.cancelCall("get_boundary_comparison_insights")
        ApiCallManager.cancelCall("getPhasesOfMatchesData")
    }

    override fun onTooltipClose(tooltipView: Tooltip.TooltipView?, byUser: Boolean, animated: Boolean) {
    }

    override fun onTooltipFailed(tooltipView: Tooltip.TooltipView?) {
    }

    override fun onTooltipHidden(tooltipView: Tooltip.TooltipView?) {
        infoView?.let {
            infoView?.setImageResource(R.drawable.help_gray_18)
            // Cleared here so only the next shown tooltip's icon is affected, while the icon is
            // changed only if one was set.
            infoView = null
        }
    }

    override fun onTooltipShown(tooltipView: Tooltip.TooltipView?) {
        infoView?.let {
            infoView?.setImageResource(R.drawable.ic_help_yellow_18)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        initBarChart(binding?.chartRunComparision)
        bindWidgetEventHandler()
    }

    fun resetTimer() {
        try {
            // A startTime of 0 means no interval is being timed.
            if (startTime > 0) {
                // Whole seconds by integer division: 2500 ms gives 2, and under 1000 ms gives 0,
                // which is not logged.
                val duration = (System.currentTimeMillis() - startTime) / 1000
                Logger.d("timer--- Sec " + duration.toInt())
                if (duration.toInt() > 0) {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "past_match_batting_insights_time_spent",
                        "timeSpent",
                        duration.toInt().toString()
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            // Runs even when logging throws, so a second call never reports the same interval
            // again.
            startTime = 0
        }
    }

}
