/*
 * Binds one row per match official with name, service type, rating and photo, and shows or hides
 * the rate action on all rows at once through isPlayerCanRateMatch.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchOfficials

/**
 * The officials of a match (umpires, scorers, commentators, streamers): photo, name, role and
 * rating. Players of the match who may rate see the rate action.
 */
class MatchOfficialsAdapter(layoutResId: Int, data: List<MatchOfficials>?, val context: Context?) :
    BaseQuickAdapter<MatchOfficials, BaseViewHolder>(layoutResId, data) {
    /**
     * Setting this redraws every row, so the rate action appears or disappears on all of them
     * together.
     */
    var isPlayerCanRateMatch = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: MatchOfficials) {
        helper.setText(R.id.tvName, item.name)
        helper.setText(R.id.tvType, item.matchServiceType)
        // A rating of 0 or below shows nothing; any other rating shows one decimal place, so 4.56
        // shows as 4.6.
        helper.setText(R.id.tvRating, if (item.rating > 0) String.format("%.1f", item.rating) else "")
        // With no photo url, the grey player icon is shown instead of a loaded image.
        if (Utils.isEmptyString(item.profilePhoto)) {
            helper.setImageResource(R.id.ivImage, R.drawable.ic_player_gray_24)
        } else {
            Utils.setImageFromUrl(mContext, item.profilePhoto, helper.getView(R.id.ivImage), true, true, -1, false, null, "s", "user_profile/")
        }
        // The rate text is visible only while isPlayerCanRateMatch is true, and gone otherwise.
        helper.setGone(R.id.tvRate, isPlayerCanRateMatch)
        // Taps on the rate text, the photo and the name go to the adapter's child-click listener,
        // which the host screen sets.
        helper.addOnClickListener(R.id.tvRate, R.id.ivImage, R.id.tvName)
    }
}
