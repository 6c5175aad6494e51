/*
 * Shows squad players as selectable cards, using each player's isPlayerAvailable flag in the
 * adapter's data as the selection state, where 1 means selected. convert paints each row from that
 * flag. onPlayerClick flips the flag and restyles the clicked view directly, without a rebind. The
 * bulk methods rewrite flags across the list and then call notifyDataSetChanged, so every row
 * repaints through convert.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.scorecard.TeamSquadPlayer
import com.orhanobut.logger.Logger

class MatchPlayerAttendanceAdapter(
    layoutResId: Int,
    data: ArrayList<TeamSquadPlayer>,
    private val mActivity: Activity
) :
    BaseQuickAdapter<TeamSquadPlayer, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, player: TeamSquadPlayer) {
        holder.setText(R.id.tvPlayerName, player.playerName)
        holder.setGone(R.id.tvPlayerRole, false)
        // The played-last-match marker's visibility follows isPlayedLastMatch, and only the value
        // 1 counts as played.
        holder.setGone(R.id.layPlayedLastMatch, player.isPlayedLastMatch == 1)
        holder.setGone(R.id.layMatchCount, false)
        holder.setText(R.id.tvMatchCount, player.tournamentMatchCount.toString() + "")
        holder.addOnClickListener(R.id.layMatchCount)
        Utils.setImageFromUrl(mContext,player.profilePhoto,holder.getView(R.id.imgPlayer),true,true,-1,false,null, "m", "user_profile/")
        if (data!![holder.layoutPosition].isPlayerAvailable == 1) {
            selectTeamView(holder.itemView)
        } else {
            deselectTeamView(holder.itemView)
        }
    }

    /**
     * The caller must pass the row's item view, because the styling helpers search v for
     * card_view, imgSelected and cvSelectedBackground; for example, a flag of 1 becomes 0 and the
     * card turns white at elevation 4.
     */
    fun onPlayerClick(v: View, position: Int) {
        Logger.d("clicked")
        if (data!![position].isPlayerAvailable == 1) {
            data!![position].isPlayerAvailable = 0
            deselectTeamView(v)
        } else {
            selectTeamView(v)
            data!![position].isPlayerAvailable = 1
        }
    }

    private fun deselectTeamView(view: View) {
        val cardView = view.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        view.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        view.findViewById<View>(R.id.cvSelectedBackground).visibility = View.GONE
        cardView.cardElevation = 4.0f
    }

    private fun selectTeamView(view: View) {
        val cardView = view.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(mContext.resolveColorAttr(R.attr.colorAccent))
        view.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        view.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        cardView.cardElevation = 10f
    }

    fun selectAllPlayer() {
        for (i in data!!.indices) {
            data!![i].isPlayerAvailable = 1
        }
        notifyDataSetChanged()
    }

    fun setSelectedPlayerList(selectedPlayerList: List<TeamSquadPlayer>) {
        // An empty list returns before any change or notify. Otherwise matched players are set to
        // 1 and nobody is cleared, so ids [5,7,9] with selected [7] set only 7 and leave 5 and 9
        // as they were.
        if (selectedPlayerList.isEmpty()) return
        for (i in data!!.indices) {
            var i1 = 0
            while (i1 < selectedPlayerList.size) {
                if (selectedPlayerList[i1].playerId == data!![i].playerId) {
                    data!![i].isPlayerAvailable = 1
                    break
                }
                i1++
            }
        }
        notifyDataSetChanged()
    }

    fun unSelectAllPlayer() {
        for (i in data!!.indices) {
            data!![i].isPlayerAvailable = 0
        }
        notifyDataSetChanged()
    }
}
