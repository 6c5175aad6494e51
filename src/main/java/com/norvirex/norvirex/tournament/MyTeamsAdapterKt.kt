/*
 * Binds Team items into card rows that show the team name and logo, using BaseQuickAdapter. When
 * multiple selection is enabled, onTeamClick toggles the item's isSelected flag, mirrors it in
 * selectedTeams and rebinds the row, and convert then draws either the selected or the deselected
 * card style. isAddTeamOption turns position 0 into an add-team tile. isRequiredCardWidth forces
 * each card to the pixel width stored in width.
 */
package com.norvirex.norvirex.tournament

import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Team

class MyTeamsAdapterKt(layoutResId: Int, data: MutableList<Team>, hasMultipleSelection: Boolean) :
    BaseQuickAdapter<Team, BaseViewHolder>(layoutResId, data) {

    /**
     * Fixed at construction; when false, convert applies no selection styling at all.
     */
    private var hasMultipleSelection = false
    /**
     * Kept in step with isSelected only through onTeamClick, and removal relies on Team equality.
     */
    internal var selectedTeams: MutableList<Team> = ArrayList()
    var isAddTeamOption = false
    var isRequiredCardWidth = false
    /**
     * Applied to the card only while isRequiredCardWidth is true; it is 0 until set.
     */
    internal var width = 0

    init {
        this.hasMultipleSelection = hasMultipleSelection
    }

    override fun convert(helper: BaseViewHolder, team: Team?) {
        // Items must be non-null, or the !! throws.
        helper.setText(R.id.tvTeamName, team!!.name)

        if (team.teamLogoUrl != null) {
            Utils.setImageFromUrl(
                mContext,
                team.teamLogoUrl,
                helper.getView<SquaredImageView>(R.id.imgTeamLogoTeamA),
                true,
                true,
                -1,
                false,
                null,
                "m",
                "team_logo/"
            )
        } else {
            helper.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);
        }

        if (hasMultipleSelection) {
            // Selection is read from the data list at the holder's adapter position, not from the
            // bound item.
            val team = data[helper.adapterPosition]
            if (team.isSelected) {
                selectTeamView(helper)
            } else {
                deselectTeamView(helper)
            }
        }

        // This runs after the selection styling, so position 0 always shows the add icon, no
        // delete button and the deselected look, whatever its flag says.
        if (isAddTeamOption && helper.layoutPosition == 0) {
            helper.setGone(R.id.btnDelete, false)
            helper.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.add_icon_square);
            deselectTeamView(helper)
        }

        if (isRequiredCardWidth) {
            val card = helper.getView<CardView>(R.id.card_view)
            // Set on every bind because holders are recycled and may carry another layout width.
            card.layoutParams.width = width
        }
    }

    /**
     * Requires the row root to be a CardView, otherwise the cast throws. The selected look uses
     * the accent color and elevation 10, while the deselected look uses grayscale10 and elevation
     * 4.
     */
    private fun selectTeamView(helper: BaseViewHolder) {
        (helper.itemView as CardView).setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.colorAccent
            )
        )
        helper.getView<View>(R.id.imgSelected).visibility = View.VISIBLE
        helper.getView<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        (helper.itemView as CardView).cardElevation = 10f
    }

    private fun deselectTeamView(helper: BaseViewHolder) {
        (helper.itemView as CardView).setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.grayscale10
            )
        )
        helper.getView<View>(R.id.imgSelected).visibility = View.GONE
        helper.getView<View>(R.id.cvSelectedBackground).visibility = View.GONE
        (helper.itemView as CardView).cardElevation = 4f
    }

    /**
     * Toggles the item. For example, an unselected item at position 2 becomes selected and is
     * added to selectedTeams; a second click unselects and removes it. Either way row 2 is
     * rebound.
     */
    fun onTeamClick(position: Int, team: Team) {
        if ((data[position]).isSelected) {
            (data[position]).isSelected = false
            selectedTeams.remove(team)
        } else {
            (data[position]).isSelected = true
            selectedTeams.add(team)
        }
        notifyItemChanged(position)
    }
}
