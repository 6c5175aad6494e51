/*
 * Shows a team's tournament awards, one row per tournament. Each row gets a champion, runners-up
 * or blank label and a matching trophy or default logo from the isWinner and isRunnerUp flags. It
 * also shows the match date in a readable format, the ball type and match info, and a like count
 * with a liked or unliked icon. Clicks on the like and share layouts go to the adapter's
 * child-click listener.
 */
package com.norvirex.norvirex.team

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TeamAwardsData

class TeamAwardsAdapterKt(layoutResId: Int,
                          itemPlayer: MutableList<TeamAwardsData>) : BaseQuickAdapter<TeamAwardsData, BaseViewHolder>(layoutResId, itemPlayer) {

    override fun convert(holder: BaseViewHolder, item: TeamAwardsData) {
        val text: String
        // isWinner is tested first, so a row with both flags set to 1 reads as champion.
        if (item.isWinner == 1) {
            text = mContext.getString(R.string.champion)
        } else if (item.isRunnerUp == 1) {
            text = mContext.getString(R.string.runners_up)
        } else {
            text = ""
        }

        holder.setText(R.id.tvChampionOrRunnersUp, text)
        holder.setBackgroundColor(R.id.tvChampionOrRunnersUp, ContextCompat.getColor(mContext, R.color.colorAccent))

        val drawable: Int
        if (item.isWinner == 1) {
            drawable = R.drawable.trophy
        } else if (item.isRunnerUp == 1) {
            drawable = R.drawable.runnersup_trophy
        } else {
            drawable = R.drawable.default_team_logo
        }
        holder.setImageResource(R.id.imgChampionOrRunnersUp, drawable)

        holder.setText(R.id.tvTournamentName, item.tournamentName.toString())
        // Converts the ISO-style stored timestamp into day, short month name and year.
        holder.setText(R.id.tvDate, Utils.changeDateformate(item.matchDateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy").toString())

        holder.setText(R.id.tvBallType, item.ballType + " | " + item.matchInfo)

        // A count of 5 shows the like label followed by " (5)"; a count of zero shows the bare
        // label.
        if (item.totalLikes!! > 0) {
            holder.setText(R.id.tvLike, mContext.getString(R.string.like) + " (" + item.totalLikes + ")")
        } else {
            holder.setText(R.id.tvLike, mContext.getString(R.string.like))
        }
        (holder.getView(R.id.tvLike) as TextView).setCompoundDrawablesWithIntrinsicBounds(if (item.isLikedByUser == 1) R.drawable.liked else R.drawable.like_newsfeed, 0, 0, 0)

        holder.addOnClickListener(R.id.layLike)
        holder.addOnClickListener(R.id.layShare)
        // Passing false hides the like layout, even though its click listener was registered just
        // above.
        holder.setGone(R.id.layLike, false)
    }
}
