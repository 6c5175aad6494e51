/*
 * Binds each tournament of the featured list into one row: name, city and start date as text, and
 * the logo loaded from its URL into ivLogo.
 */
package com.norvirex.norvirex.newsfeed

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TournamentModel

/** Tournaments around the user (feed card 43): logo, name, city and dates. */
class FeaturedTournamentAdapterKt(layoutResId: Int, val context: Context?, data: List<TournamentModel>?) :
    BaseQuickAdapter<TournamentModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: TournamentModel) {
        helper.setText(R.id.tvTournamentName, item.name)
        helper.setText(R.id.tvCity, item.cityName)
        // Only fromDate is shown, as the model gives it, with no end date and no formatting.
        helper.setText(R.id.tvDate, item.fromDate)
        Utils.setImageFromUrl(
            mContext, item.logo, helper.getView(R.id.ivLogo), true, true,
            -1, false, null, "s", "tournament_logo/"
        )
    }
}
