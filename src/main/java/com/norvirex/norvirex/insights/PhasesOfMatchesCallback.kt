package com.norvirex.norvirex.insights

import android.view.View
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.scorecard.HeadToHeadPhasesAdapterKt
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * Answers the phases-of-play request of a past match's batting insights: keeps the model on the
 * fragment, lists the phases (the first one picked) with that phase's head-to-head figures, and
 * puts the Pro lock over the card when its config locks it. A failure hides the card.
 */
class PhasesOfMatchesCallback(private val fragment: MatchBattingInsightFragment) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
        if (!fragment.isAdded) return
        val binding = fragment.binding ?: return
        if (errorResponse != null) {
            Logger.d("getPhasesOfMatchesData err $errorResponse")
            binding.cardPhasesOfPlay.visibility = View.GONE
            return
        }
        val model = Gson().fromJson(response?.jsonObject.toString(), PhasesOfPlayModel::class.java)
        fragment.phasesOfPlayModel = model
        val phases = model?.graphData?.pastMatchHeadToHead
        binding.layPhasesOfPlay.visibility = View.VISIBLE
        binding.tvPhasesOfPlayTitle.text = model?.graphConfig?.name
        if (phases.isNullOrEmpty()) {
            binding.cardPhasesOfPlay.visibility = View.GONE
            return
        }
        binding.cardPhasesOfPlay.visibility = View.VISIBLE
        val phasesAdapter = HeadToHeadPhasesAdapterKt(R.layout.raw_phase_of_play_tab, phases)
        fragment.headToHeadPhasesAdapterKt = phasesAdapter
        binding.recyclerViewPhases.adapter = phasesAdapter
        binding.recycleStatementPhasesOfPlay.adapter = TeamHeadToHeadAdapterKt(phases[0].teamHeadToHeadStats)
        fragment.setLockView(binding.viewPhasesOfPlayLock, binding.lnrPhasesOfPlayData, model.graphConfig)
    }
}
