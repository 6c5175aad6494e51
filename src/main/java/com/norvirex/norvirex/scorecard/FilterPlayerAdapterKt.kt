/*
 * Binds FilterModel rows as selectable cards, either with multiple selections or with one
 * selection. In multi mode each row's isCheck flag picks the highlighted card and active tick. In
 * single mode the row whose id matches selectedPlayerId is highlighted. onFilterModelClick updates
 * those flags and ids, then redraws every row through convert.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel

class FilterPlayerAdapterKt(layoutResId: Int, data: List<FilterModel>, mContext: Activity, hasMultipleSelection: Boolean) :
    BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, data) {
    /**
     * This index is updated both by clicks and by convert when it binds the row that matches
     * selectedPlayerId.
     */
    var selectedPlayerIndex = 0
        private set
    private var hasMultipleSelection = false
    private var selectedFilterModels = ArrayList<FilterModel>()
    init {
        this.hasMultipleSelection = hasMultipleSelection
    }
    /**
     * The starting value is used until a click sets a real id.
     */
    var selectedPlayerId = "-1"

    private fun deselectTeamView(holder: BaseViewHolder) {
        (holder.getView<View>(R.id.card_view) as CardView).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        (holder.getView<View>(R.id.card_view) as CardView).cardElevation = 4f
    }

    /**
     * A selected card gets the accent colour and more elevation (10 against 4), so it stands out
     * from deselected cards.
     */
    private fun selectTeamView(holder: BaseViewHolder) {
        (holder.getView<View>(R.id.card_view) as CardView).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent))
        (holder.getView<View>(R.id.card_view) as CardView).cardElevation = 10f

    }



    override fun convert(holder: BaseViewHolder, round: FilterModel) {
        holder.setText(R.id.tvName, round.name)

        if (hasMultipleSelection) {
            // The flag is read through data at the holder's adapter position rather than from
            // round; both refer to the same row when that position is current.
            if (data[holder.adapterPosition].isCheck) {
                selectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
            } else {
                deselectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
        } else {
            // Matching is by id, so after a click sets selectedPlayerId every bound row is
            // compared with it and only matching rows are highlighted.
            if (selectedPlayerId == round.id) {
                selectedPlayerIndex = holder.adapterPosition
                selectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
            } else {
                deselectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
            holder.setGone(R.id.ivTick, true)
        }
    }

    /**
     * Tapping a row flips its isCheck flag and adds or removes the model in selectedFilterModels.
     * For example, tapping an unchecked row 2 sets its flag, adds it, and sets selectedPlayerId to
     * data[2].id. The whole list is then redrawn.
     */
    fun onFilterModelClick(selectedPlayerIndex: Int, round: FilterModel) {
        if (data[selectedPlayerIndex].isCheck) {
            data[selectedPlayerIndex].isCheck = false
            selectedFilterModels.remove(round)
        } else {
            data[selectedPlayerIndex].isCheck = true
            selectedFilterModels.add(round)
        }

        this.selectedPlayerIndex = selectedPlayerIndex
        selectedPlayerId = data[this.selectedPlayerIndex].id

        notifyDataSetChanged()
    }
}
