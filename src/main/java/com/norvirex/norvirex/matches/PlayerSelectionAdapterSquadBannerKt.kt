/*
 * Shows a team's players as cards that can be picked for a squad banner. The selection lives on
 * each model's isSelected flag. convert draws a card from that flag, onPlayerClick flips it and
 * repaints only the tapped card, and selectAllPlayer and unSelectAllPlayer set it on every row and
 * redraw the list. dataSelected reads the picked players back from the same flags.
 */
package com.norvirex.norvirex.matches

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.scorecard.SquadBannerPlayerModel

/**
 * The team's players to pick for a squad banner (SelectPlayerForSquadBannerFragment): each row
 * keeps its own isSelected flag; a tap toggles it.
 */
class PlayerSelectionAdapterSquadBannerKt(
    layoutResId: Int,
    data: ArrayList<SquadBannerPlayerModel>?,
    activity: Activity,
    fragment: SelectPlayerForSquadBannerFragment
) : BaseQuickAdapter<SquadBannerPlayerModel, BaseViewHolder>(layoutResId, data) {

    var isShowUnVerified = false
    var isSelectMultiplePlayer = false
    /**
     * When on, players whose isPlayerAvailable is 1 show the "Available" label.
     */
    var isShowAvailable = false

    /** The selected players among the rows the adapter holds. */
    val dataSelected: List<SquadBannerPlayerModel>
        get() = data.filter { it.isSelected }

    override fun convert(holder: BaseViewHolder, item: SquadBannerPlayerModel) {
        holder.setText(R.id.tvPlayerName, item.playerName)
        holder.setText(R.id.tvPlayerRole, mContext.getString(R.string.available))
        // setGone shows the view when its second argument is true, so the label shows only when
        // both conditions hold.
        holder.setGone(R.id.tvPlayerRole, isShowAvailable && item.isPlayerAvailable == 1)
        holder.setGone(R.id.layPlayedLastMatch, item.isPlayedLastMatch == 1)
        // The match count is hidden on every row.
        holder.setGone(R.id.layMatchCount, false)
        // A missing or blank photo, or one marked as default, gets the placeholder, so no image is
        // fetched for it.
        if (item.profilePhoto.isNullOrEmpty() || item.isImageDefault) {
            holder.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext, item.profilePhoto, holder.getView<ImageView>(R.id.imgPlayer), true, true,
                -1, false, null, "m", "user_profile/")
        }
        // Rows are recycled, so the selected look is set both ways on every bind. Otherwise a
        // reused card could keep another player's highlight.
        showSelected(holder.itemView, item.isSelected)
    }

    private fun showSelected(view: View, selected: Boolean) {
        val card = view.findViewById<CardView>(R.id.card_view)
        card.setCardBackgroundColor(
            if (selected) resolveColorAttr(mContext, R.attr.colorAccent) else ContextCompat.getColor(mContext, R.color.white)
        )
        // Both markers follow the same flag as the card colour, so they show and hide together.
        view.findViewById<View>(R.id.imgSelected).visibility = if (selected) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.cvSelectedBackground).visibility = if (selected) View.VISIBLE else View.GONE
    }

    /**
     * A null item is ignored. Only the tapped view is repainted, with no notify of the adapter.
     */
    fun onPlayerClick(view: View, item: SquadBannerPlayerModel?, position: Int) {
        val player = item ?: return
        // The flag changes on the model itself, so the card keeps its state when it scrolls away
        // and is bound again.
        player.isSelected = !player.isSelected
        showSelected(view, player.isSelected)
    }

    fun selectAllPlayer() {
        data.forEach { it.isSelected = true }
        // Every row changes, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    fun unSelectAllPlayer() {
        data.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }
}
