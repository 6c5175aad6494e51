/*
 * Renders a sectioned list of players in which one row can be shown as selected. Header rows show
 * the section title, and only the first header with a positive id also shows a team profile link.
 * Player rows show the name and a photo, with a placeholder when there is no photo. The row whose
 * layout position equals `selectedPos` gets the accent look. Callers set `selectedPos` themselves
 * and must rebind the rows for the change to appear, because styling only happens in `convert`.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerSection

import java.util.ArrayList

class PlayerSelectionAdapter(
    layoutResId: Int,
    sectionHeadResId: Int,
    data: ArrayList<PlayerSection>,
    var mActivity: Activity
) :
    BaseSectionQuickAdapter<PlayerSection, BaseViewHolder>(layoutResId, sectionHeadResId, data) {

    /**
     * -1 means no row is selected. The value is compared with the holder's layout position, so it
     * counts section header rows as well as player rows.
     */
    var selectedPos = -1
    /**
     * Resets the background, both selection markers and the elevation. Recycled views may still
     * carry the selected look, so every bind must set each of these properties.
     */
    private fun deselectTeamView(itemView: View) {
        val cardView = itemView.findViewById(R.id.card_view) as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.grayscale10))
        itemView.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        itemView.findViewById<View>(R.id.cvSelectedBackground).visibility = View.GONE
        cardView.cardElevation = 4f
    }


    /**
     * Mirrors `deselectTeamView` for the same four properties, so the two states never leave a
     * view half styled.
     */
    private fun selectTeamView(itemView: View) {
        val cardView = itemView.findViewById(R.id.card_view) as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent))
        itemView.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        itemView.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        cardView.cardElevation = 10f
    }


    override fun convert(helper: BaseViewHolder, item: PlayerSection) {
        val playerData = item.t
        helper.setText(R.id.tvPlayerName, playerData.name)

        if (playerData.photo == null) {
            helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(
                mContext,
                playerData.photo,
                helper.getView<View>(R.id.imgPlayer) as ImageView,
                true,
                true,
                -1,
                false,
                null,
                "m", "user_profile/"
            )
        }

        // Any negative value, not only -1, falls through to the deselected style. For example,
        // with `selectedPos` set to 3, only the row at layout position 3 is highlighted.
        if (selectedPos >= 0) {
            if (selectedPos == helper.layoutPosition) {
                selectTeamView(helper.convertView)
            } else {
                deselectTeamView(helper.convertView)
            }
        } else {
            deselectTeamView(helper.convertView)
        }
    }

    override fun convertHead(helper: BaseViewHolder, item: PlayerSection) {
        helper.setText(R.id.txtSponsors,item.header)

        // The link shows only when both conditions hold. A header with id 0, or any header below
        // the top of the list, keeps it hidden.
        helper.setVisible(R.id.tvTeamProfile,(item.id>0 && helper.layoutPosition == 0))
        // The click listener is registered whether or not the link is visible. Clicks reach the
        // adapter's item child click listener.
        helper.addOnClickListener(R.id.tvTeamProfile)
    }
}
