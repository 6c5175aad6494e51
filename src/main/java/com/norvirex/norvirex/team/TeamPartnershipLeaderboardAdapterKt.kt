/*
 * Binds partnership leaderboard entries to list rows: each row shows both batters' names, their
 * runs and balls, the partnership total, the wicket it was for, and both player photos.
 * BaseQuickAdapter takes the layout and the list, then calls convert once for each row it binds.
 */
package com.norvirex.norvirex.team

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TeamPartnershipLeaderboardData

class TeamPartnershipLeaderboardAdapterKt(layoutResId: Int, itemPlayer: List<TeamPartnershipLeaderboardData>) :
    BaseQuickAdapter<TeamPartnershipLeaderboardData, BaseViewHolder>(layoutResId, itemPlayer) {
    /**
     * Fills the text fields first, then loads each player's photo and makes it open full size when
     * tapped.
     */
    override fun convert(holder: BaseViewHolder, item: TeamPartnershipLeaderboardData) {
        holder.setText(R.id.tvPlayerAName, item.playerAName)
        holder.setText(R.id.tvPlayerBName, item.playerBName)
        // Scores read runs, then balls in brackets: 45 runs off 30 balls shows as "45(30)".
        holder.setText(R.id.tvPlayerAScore, "${item.playerARuns}(${item.playerABalls})")
        holder.setText(R.id.tvPlayerBScore, "${item.playerBRuns}(${item.playerBBalls})")
        // An unbroken partnership is marked with "*"
        holder.setText(R.id.tvPartnershipScore, "${item.runs}(${item.balls})${if (item.isBroken == 1) "" else "*" }")

        // A forWicket of 3 shows as "3 Wicket".
        holder.setText(R.id.tvPartnershipWicket, item.forWicket.toString() + " Wicket")

        val ivPlayerA: ImageView = holder.getView(R.id.imgPlayerA)
        val ivPlayerB: ImageView = holder.getView(R.id.imgPlayerB)

        // With no photo, an empty URL is passed along with the default male player drawable;
        // otherwise the photo URL is passed with -1 in that slot.
        if (Utils.isEmptyString(item.playerAProfilePhoto)) {
            Utils.setImageFromUrl(mContext, "", ivPlayerA, true, true, R.drawable.player_male_default, false, null, "", "")

        } else {
            Utils.setImageFromUrl(mContext, item.playerAProfilePhoto, ivPlayerA, true, true, -1, false, null, "", "")
        }

        // Setting the listener on each bind replaces the one from a reused row's previous item.
        ivPlayerA.setOnClickListener { Utils.showFullImage(mContext, item.playerAProfilePhoto) }

        if (Utils.isEmptyString(item.playerBProfilePhoto)) {
            Utils.setImageFromUrl(mContext, "", ivPlayerB, true, true, R.drawable.player_male_default, false, null, "", "")
        } else {
            Utils.setImageFromUrl(mContext, item.playerBProfilePhoto, ivPlayerB, true, true, -1, false, null, "", "")
        }

        ivPlayerB.setOnClickListener { Utils.showFullImage(mContext, item.playerBProfilePhoto) }
    }

}
