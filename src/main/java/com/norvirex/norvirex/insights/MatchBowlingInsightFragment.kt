/*
 * Shows a finished match's score and each innings' best bowling figures, and measures how long the
 * tab is viewed. The host hands in the score through setMatchScore, and onViewCreated shows it
 * again whenever the view is rebuilt. getBestBowlingInInningData fetches the figures for the host
 * activity's match_id and flattens every innings' team lists into one list for the adapter.
 * startTimer and resetTimer bracket a visit and log its length in seconds.
 */
package com.norvirex.norvirex.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchBowlingInsightsBinding
import com.norvirex.norvirex.insights.model.TopBattersData
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * The bowling tab of a past match's insights (PastMatchInsightActivityKT): the match score the
 * batting tab loaded, and the best bowling figures of each innings, requested when the tab is
 * first opened.
 */
class MatchBowlingInsightFragment : Fragment() {

    /**
     * Cleared in onDestroyView, so network callbacks that arrive later update nothing through the
     * null-safe calls.
     */
    var binding: FragmentMatchBowlingInsightsBinding? = null
    /**
     * 0 means no visit is being timed.
     */
    private var startTime = 0L
    /**
     * Kept so a rebuilt view can show the score again without another call to setMatchScore.
     */
    private var matchScoreModel: MatchScoreModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMatchBowlingInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMatchScore()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The match id comes from the host activity's intent, 0 when there is no extra or no activity.
     */
    private fun matchId() = activity?.intent?.getIntExtra("match_id", 0) ?: 0

    fun setMatchScore(model: MatchScoreModel?) {
        // The model is kept even when no view exists yet; onViewCreated shows it later.
        matchScoreModel = model
        showMatchScore()
    }

    private fun showMatchScore() {
        val model = matchScoreModel ?: return
        binding?.apply {
            tvTeamAName.text = model.teamA?.name
            tvTeamAScore.text = model.teamA?.summary
            tvTeamBName.text = model.teamB?.name
            tvTeamBScore.text = model.teamB?.summary
            tvMatchSummary.text = model.matchSummary
        }
    }

    fun getBestBowlingInInningData() {
        ApiCallManager.enqueue(
            "getBestBowlersInInning",
            NorviRex.apiClient.getBestBowlersInInning(Utils.udid(activity), NorviRex.getApp().accessToken, matchId()),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Replies that arrive after the fragment is detached are ignored.
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("getBestBowlersInInning err $err")
                        // On error the whole best-bowlers card is hidden, not just the list.
                        binding?.cardBestBowlers?.visibility = View.GONE
                        return
                    }
                    // A missing JSON object becomes the text "null", which Gson turns into a null
                    // model, so the list is empty and the no-bowlers text shows.
                    val model = Gson().fromJson(response?.jsonObject.toString(), BestBatsmanInInningModel::class.java)
                    // Each innings adds its team A bowlers then its team B bowlers, e.g. two and
                    // one give three rows in that order.
                    val bowlers = model?.graphData.orEmpty().flatMap { it.teamA.orEmpty() + it.teamB.orEmpty() }
                    binding?.apply {
                        tvBestBowlersTitle.text = model?.graphConfig?.name
                        tvNoBowlers.visibility = if (bowlers.isEmpty()) View.VISIBLE else View.GONE
                        recycleBestBowlers.adapter = BestBowlersAdapter(bowlers.toMutableList())
                    }
                }
            })
    }

    fun startTimer() {
        startTime = System.currentTimeMillis()
    }

    /**
     * Logs whole seconds since startTimer: 2500 ms logs "2", under a second logs nothing. The
     * finally block always clears startTime, so a second call logs nothing.
     */
    fun resetTimer() {
        try {
            if (startTime > 0) {
                val duration = (System.currentTimeMillis() - startTime) / 1000
                if (duration > 0) {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "past_match_bowling_insights_time_spent", "timeSpent", duration.toString()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            startTime = 0
        }
    }

    /** One bowler a row: name and team, overs, maidens, runs, wickets and economy. */
    private class BestBowlersAdapter(data: MutableList<TopBattersData>) :
        BaseQuickAdapter<TopBattersData, BaseViewHolder>(R.layout.raw_best_bowler_in_inning, data) {
        override fun convert(helper: BaseViewHolder, item: TopBattersData) {
            helper.setText(R.id.tvPlayerName, item.playerName)
            helper.setText(R.id.tvTeamName, item.teamName)
            // Figures read overs-maidens-runs-wickets, e.g. "4-0-28-3", with 0 for any missing
            // value.
            helper.setText(R.id.tvFigures, "${item.overs ?: "0"}-${item.maidens ?: 0}-${item.totalRuns ?: 0}-${item.wickets ?: "0"}")
            helper.setText(R.id.tvEconomy, item.economyRate)
        }
    }
}
