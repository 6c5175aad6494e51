/*
 * Binds each BookGroundModel row of a BaseQuickAdapter list, showing its name, city and an image.
 * Several optional views are hidden for every row.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BookGroundModel

class GroundListingAdapterKt(
    mContext: Activity, layoutResId: Int,
    data: MutableList<BookGroundModel>
) : BaseQuickAdapter<BookGroundModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, searchResult: BookGroundModel) {
        helper.setText(R.id.txt_name, searchResult.name)
        helper.setText(R.id.txt_location, searchResult.cityName)
        // Passing false to setGone hides these four views on every row, whatever the model holds.
        helper.setGone(R.id.ivIsPromoted, false)
        helper.setGone(R.id.tvDistance, false)
        helper.setGone(R.id.llBottomData, false)
        helper.setGone(R.id.txt_ground, false)

        val ivPlayer = helper.getView<ImageView>(R.id.img_bg)
        // Rows with no media show the player placeholder. Otherwise the media value is loaded into
        // the same ImageView through Utils.setImageFromUrl.
        if (Utils.isEmptyString(searchResult.media)) {
            ivPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(
                mContext,
                searchResult.media,
                ivPlayer,
                true,
                true,
                -1,
                false,
                null,
                "l",
                "ground_media/"
            )
        }
    }
}
