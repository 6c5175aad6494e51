package com.norvirex.norvirex.newsfeed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FindFriendData

/**
 * "Cricketers you may know" (feed card 10): one card a player with photo, city, matches, runs and
 * wickets, and a follow button that reads Following once followed. A player with a negative id is
 * the "find friends" card at the end.
 */
class CricketersYouMapKnowAdapter(layoutResId: Int, val context: Context?, data: List<FindFriendData.Player>?) :
    BaseQuickAdapter<FindFriendData.Player, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: FindFriendData.Player) {
        val isFindFriend = item.playerId < 0
        helper.setGone(R.id.layPlayer, !isFindFriend)
        helper.setGone(R.id.btnFindFriend, isFindFriend)
        helper.setText(R.id.tvPlayerName, item.name)
        helper.setText(R.id.tvCity, item.cityName)
        helper.setText(
            R.id.tvStats,
            mContext.getString(R.string.suggested_player_stats, item.matches, item.runs, item.wickets)
        )
        Utils.setImageFromUrl(
            mContext, item.profilePhoto, helper.getView(R.id.ivPlayer), true, true,
            R.drawable.ic_placeholder_player, false, null, "s", "user_profile/"
        )
        helper.setGone(R.id.ivProTag, item.isPlayerPro == 1)
        helper.setText(R.id.btnFollow, mContext.getString(if (item.isFollow == 1) R.string.following else R.string.follow))
        helper.addOnClickListener(R.id.btnFollow)
        helper.addOnClickListener(R.id.btnFindFriend)
    }

    /** After a follow the list moves on to the next player. */
    fun scrollToNext(position: Int) {
        val list: RecyclerView? = recyclerView
        if (list != null && position + 1 < itemCount) {
            list.smoothScrollToPosition(position + 1)
        }
    }
}
