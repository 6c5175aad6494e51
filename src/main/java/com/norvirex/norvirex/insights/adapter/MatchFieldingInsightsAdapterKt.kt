package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FieldingInsightsData

/**
 * The rows of a past match's fielding cards (type "dropped_catch", "brilliant_catch", "runs_missed"
 * or "runs_saved"): the innings title on the first row of each innings, the fielder, what happened
 * and when, and the card's statement for the row.
 */
class MatchFieldingInsightsAdapterKt(
    layoutResId: Int,
    data: MutableList<FieldingInsightsData>,
    private val type: String
) : BaseQuickAdapter<FieldingInsightsData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: FieldingInsightsData) {
        helper.setText(R.id.tvInningTitle, item.inningTitle)
        helper.setGone(R.id.tvInningTitle, !item.inningTitle.isNullOrEmpty())
        helper.setText(R.id.tvPlayerName, item.playerName)
        helper.setText(
            R.id.tvDetail,
            when (type) {
                "dropped_catch" -> "${item.droppedAtText.orEmpty()} ${item.droppedAtOvers.orEmpty()} ${item.droppedAtScore.orEmpty()}".trim()
                "runs_missed" -> "${item.lostAtText.orEmpty()} ${item.lostAtOvers.orEmpty()} ${item.runsLost.orEmpty()}".trim()
                "runs_saved" -> "${item.savedAtText.orEmpty()} ${item.savedAtOvers.orEmpty()} ${item.runsSaved.orEmpty()}".trim()
                else -> "${item.batsmanName.orEmpty()} ${item.bowlerName.orEmpty()}".trim()
            }
        )
        helper.setText(R.id.tvStatement, item.statement)
        helper.setGone(R.id.tvStatement, !item.statement.isNullOrEmpty())
    }
}
