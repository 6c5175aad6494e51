package com.norvirex.norvirex.tournament

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Round

/**
 * Rows of a tournament's rounds. In single selection (picking the round to start a match in) a tap
 * marks one round, selectedPos; in multiple selection (choosing the rounds a tournament has) taps
 * toggle rounds in selectedRounds, matched by round id. Otherwise a row offers its delete button.
 */
class AddRoundAdapterKt(
    layoutResId: Int,
    data: MutableList<Round>,
    val context: Context,
    private val isRoundSelection: Boolean,
    private val isMultiSelection: Boolean
) : BaseQuickAdapter<Round, BaseViewHolder>(layoutResId, data) {

    var selectedPos = -1
    var selectedRounds = ArrayList<Round>()

    override fun convert(helper: BaseViewHolder, item: Round) {
        helper.setText(R.id.tvRoundName, item.roundName)
        val selected = if (isMultiSelection) isSelected(item) else helper.layoutPosition == selectedPos
        helper.setGone(R.id.ivSelect, isRoundSelection || isMultiSelection)
        helper.setImageResource(R.id.ivSelect, if (selected) R.drawable.player_selection_active else R.drawable.player_selection)
        helper.setGone(R.id.ivDelete, !isRoundSelection && !isMultiSelection)
        helper.addOnClickListener(R.id.ivDelete)
    }

    private fun isSelected(round: Round): Boolean = selectedRounds.any { it.roundId == round.roundId }

    fun onRoundClick(position: Int, round: Round) {
        if (isMultiSelection) {
            if (isSelected(round)) {
                selectedRounds.removeAll { it.roundId == round.roundId }
            } else {
                selectedRounds.add(round)
            }
        } else if (isRoundSelection) {
            selectedPos = position
        }
        notifyDataSetChanged()
    }
}
