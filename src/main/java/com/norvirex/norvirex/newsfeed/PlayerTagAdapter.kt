package com.norvirex.norvirex.newsfeed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.UserMention

/** The players offered while an @name is typed in a comment: photo and name; a tap tags the player. */
class PlayerTagAdapter(layoutResId: Int, data: List<UserMention>?) :
    BaseQuickAdapter<UserMention, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: UserMention) {
        helper.setText(R.id.tvPlayerName, item.displayName)
        Utils.setImageFromUrl(
            mContext, item.avatar, helper.getView(R.id.ivPlayer), true, true,
            R.drawable.ic_placeholder_player, false, null, "s", "user_profile/"
        )
    }
}
