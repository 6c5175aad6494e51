/*
 * Lists team players with a checkbox and an amount field, so a fixed total can either be shared
 * evenly among the checked players or typed per player. A row tap goes through setOnItemClick,
 * which flips the player's isSelected, keeps selectedPlayers in step, redraws every row and
 * recomputes perPersonAmount. convert then fills each amount field from that shared value or from
 * the player's own perPersonAmount, depending on isSplitEqually. Text typed into a field is
 * written straight back onto the player at that row.
 */
package com.norvirex.norvirex.team

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.round
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TeamPlayers

/**
 * Adapter to show players and their split amount
 */

class SplitExpensesAdapterKt(layoutResId: Int,
                             itemPlayer: MutableList<TeamPlayers>,
                             private val totalAmount: Double) : BaseQuickAdapter<TeamPlayers, BaseViewHolder>(layoutResId, itemPlayer) {

    /**
     * Kept in step with each player's isSelected flag by setOnItemClick; its size is the divisor
     * for the equal share.
     */
    val selectedPlayers = ArrayList<TeamPlayers>()
    var perPersonAmount = 0.0
    /**
     * Changed only through setSplitEqually, which does not redraw, so rows show the new mode only
     * after the next bind.
     */
    private var isSplitEqually: Boolean = true

    override fun convert(holder: BaseViewHolder, player: TeamPlayers) {
        holder.setText(R.id.tvPlayerName, player.name)
        val imageView = holder.getView<ImageView>(R.id.imgPlayerLogo)
        if (player.profilePhoto == null) {
            holder.setImageResource(R.id.imgPlayerLogo, R.drawable.player_male_default)
        } else {
            Utils.setImageFromUrl(mContext, player.profilePhoto, imageView, true, true, -1, false, null, "s", "user_profile/")
        }
        holder.addOnClickListener(R.id.imgPlayer)
        imageView.setOnClickListener {
            Utils.showFullImage(mContext, player.profilePhoto)
        }
        holder.setGone(R.id.tvLastMatchPlayed, player.isPlayedLastMatch == 1)
        holder.setChecked(R.id.cbFilterCheck, player.isSelected)
        val edtAmount = holder.getView<EditText>(R.id.edtAmount)
        if (player.isSelected) {
            if (isSplitEqually)
                // A zero share shows an empty field rather than "0.0", which is the case when
                // nobody is selected.
                edtAmount.setText(if (perPersonAmount == 0.0) "" else perPersonAmount.toString())
            else if (player.perPersonAmount.isNullOrEmpty()) {
                edtAmount.setText("")
            } else {
                edtAmount.setText(player.perPersonAmount.toString())
            }
        } else {
            edtAmount.setText("")
        }
        holder.addOnClickListener(R.id.cbFilterCheck)
        holder.addOnClickListener(R.id.imgPlayerLogo)
        holder.addOnClickListener(R.id.tvPlayerName)
        holder.addOnClickListener(R.id.tvLastMatchPlayed)

        // The amount can be edited only when splitting by hand and the player is checked; with an
        // equal split the field is read-only.
        holder.setEnabled(R.id.edtAmount, !isSplitEqually && player.isSelected)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        val edtAmount = viewHolder.getView(R.id.edtAmount) as EditText
        // Attached once per created holder and not per bind, so recycled views keep a single
        // watcher. The setText calls in convert also fire it, which writes the displayed text,
        // including the equal share, back onto the player.
        edtAmount.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keep the typed amount on the bound player
                data[viewHolder.adapterPosition].perPersonAmount = edtAmount.text.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        return viewHolder
    }

    fun setOnItemClick(pos: Int, teamPlayers: TeamPlayers) {
        if (data[pos].isSelected) {
            // Both branches flip the flag the same way; only the list update differs. Removal goes
            // through equals on the passed player.
            data[pos].isSelected = !data[pos].isSelected
            selectedPlayers.remove(teamPlayers)
        } else {
            data[pos].isSelected = !data[pos].isSelected
            selectedPlayers.add(teamPlayers)
        }

        if (!isSplitEqually) {
            // In manual mode, toggling a player clears any amount typed for them, whether they
            // were checked or unchecked.
            data[pos].perPersonAmount = ""
        }

        notifyDataSetChanged()
        updatePerPersonAmount()
    }

    fun setSplitEqually(isSplitEqually: Boolean) {
        this.isSplitEqually = isSplitEqually
    }

    fun updatePerPersonAmount() {
        // The total is divided evenly over the selected players, e.g. 1000 with 3 selected gives
        // 333.333… before rounding to 2 places; with nobody selected there is no share.
        perPersonAmount = if (selectedPlayers.isEmpty()) 0.0 else round((totalAmount / selectedPlayers.size), 2)
    }
}
