/*
 * Binds scorer entries to card rows, setting name, pro tag and photo, and showing a delete button
 * depending on who is logged in. When multiple selection is on, it also styles each card as
 * selected or not. Set creatorId and loginUserId before binding so the delete rule applies.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ScorerModelKt

class ScorerAdapterKt(layoutResId: Int, data: MutableList<ScorerModelKt>, mContext: Activity, var hasMultipleSelection: Boolean) : BaseQuickAdapter<ScorerModelKt, BaseViewHolder>(layoutResId,
    data
) {
    var selectedTeams = ArrayList<ScorerModelKt>()
    internal var creatorId: String = ""
    internal var loginUserId : String = ""
    /**
     * Restores the unselected look with a neutral background, hidden selection overlays and lower
     * elevation.
     */
    private fun deselectTeamView(holder: BaseViewHolder) {
        val teamCardView = holder.itemView as CardView
        teamCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.grayscale10))
        holder.getView<View>(R.id.imgSelected).visibility = View.GONE
        holder.getView<View>(R.id.cvSelectedBackground).visibility = View.GONE
        teamCardView.cardElevation = 4.0f
    }

    /**
     * Mirrors deselectTeamView on the same views, so a recycled holder always ends up in one
     * consistent state.
     */
    private fun selectTeamView(holder: BaseViewHolder) {
        val teamCardView = holder.itemView as CardView
        holder.getView<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        teamCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent))
        holder.getView<View>(R.id.imgSelected).visibility = View.VISIBLE
        teamCardView.cardElevation = 10.0f
    }

    override fun convert(helper: BaseViewHolder, item: ScorerModelKt) {
        helper.setText(R.id.tvTeamName, item.name)
        // setGone shows the view when the flag is true, so the tag appears only when isPlayerPro
        // equals 1.
        helper.setGone(R.id.ivProTag, item.isPlayerPro == 1)
        if (!item.profilePhoto!!.isBlank()) {
            val ivDP = helper.getView<SquaredImageView>(R.id.imgTeamLogoTeamA)
            Utils.setImageFromUrl(
                mContext,
                item.profilePhoto,
                ivDP,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )


        } else {
            // Without this branch a recycled row would keep the previous row's photo.
            helper.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about)
        }

        // Routes btnDelete taps to the adapter's child-click listener.
        helper.addOnClickListener(R.id.btnDelete)
        // The button shows only when the logged-in user is the creator and the row is another
        // user's. With creator "a", a row for user "b" shows it and a row for "a" hides it.
        if (loginUserId == creatorId) {
            if (creatorId == item.userId) {
                helper.setGone(R.id.btnDelete, false)
            } else
                helper.setGone(R.id.btnDelete, true)

        } else {
            helper.setGone(R.id.btnDelete, false)
        }

        // Selection is read from the list entry at the holder's position; when multiple selection
        // is off, neither style is applied.
        if (hasMultipleSelection) {
            val teamModel = data[helper.adapterPosition]
            if (teamModel.isSelected) {
                selectTeamView(helper)
            } else {
                deselectTeamView(helper)
            }
        }

    }


}
