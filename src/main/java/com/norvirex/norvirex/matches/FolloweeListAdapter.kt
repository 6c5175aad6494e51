/*
 * Binds each FolloweeListModel to a followee row. The row gets the name text, a left icon chosen
 * by the type string, and a show button or a follow button picked by isSuggested. Click listeners
 * are registered on both buttons, so the adapter's child-click listener receives their taps.
 */
package com.norvirex.norvirex.matches

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FolloweeListModel

import java.util.ArrayList

class FolloweeListAdapter(layoutResId: Int, itemPlayer: ArrayList<FolloweeListModel>) :
    BaseQuickAdapter<FolloweeListModel, BaseViewHolder>(layoutResId, itemPlayer) {

    override fun convert(holder: BaseViewHolder, followee: FolloweeListModel) {
        holder.setText(R.id.tvFolloweeName, followee.name)
        // For isSuggested 0 or 1 the two buttons get opposite flags; any other value passes false
        // to both.
        holder.setGone(R.id.tvShowButton, (followee.isSuggested == 1))
        holder.setGone(R.id.tvFollowButton, (followee.isSuggested == 0))

        holder.setText(R.id.tvShowButton, if (followee.isSuggested == 1) {
            mContext.getString(R.string.btn_dont_show)
        } else mContext.getString(R.string.unfollow))
        // The label reads unfollow only for a followed, non-suggested entry; otherwise it reads
        // follow.
        holder.setText(R.id.tvFollowButton, if (followee.isFollow == 1 && followee.isSuggested==0) {
            mContext.getString(R.string.unfollow)
        } else mContext.getString(R.string.follow))
        holder.addOnClickListener(R.id.tvFollowButton)
        holder.addOnClickListener(R.id.tvShowButton)
        val view=holder.getView<TextView>(R.id.tvFolloweeName)
        // Types other than player, tournament and team set no icon here.
        when(followee.type){
            "player"->view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_player_gray_24, 0, 0, 0)
            "tournament"->view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tournament_name, 0, 0, 0)
            "team"->view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_team, 0, 0, 0)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        return holder
    }
}
