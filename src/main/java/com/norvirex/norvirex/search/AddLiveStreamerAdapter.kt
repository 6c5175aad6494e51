package com.norvirex.norvirex.search

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchOfficials

/**
 * The officials SearchLiveStreamerActivity found by number: photo, name and city, with a Remove
 * action that the screen handles as a child click on tvRemove.
 */
class AddLiveStreamerAdapter(layoutResId: Int, officials: MutableList<MatchOfficials>) :
    BaseQuickAdapter<MatchOfficials, BaseViewHolder>(layoutResId, officials) {

    override fun convert(holder: BaseViewHolder, official: MatchOfficials) {
        holder.setText(R.id.tvPlayerName, official.name)
        holder.setText(R.id.tvCity, official.cityName)
        Utils.setImageFromUrl(mContext, official.profilePhoto, holder.getView<ImageView>(R.id.imgPlayerLogo), true, true,
            R.drawable.player_male_default, false, null, "s", "user_profile/")
        holder.addOnClickListener(R.id.tvRemove)
    }
}
