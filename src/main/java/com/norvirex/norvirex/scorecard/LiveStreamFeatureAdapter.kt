/*
 * Fills one feature card per Card item with its title and description, and loads the card's media
 * url into its image view through Utils.setImageFromUrl.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Card

/** The cards of what a premium feature offers: each one's image, title and text. */
class LiveStreamFeatureAdapter(val context: Context, layoutResId: Int, data: List<Card>) :
    BaseQuickAdapter<Card, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Card) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvDescription, item.description)
        // An empty media url skips the load, so the image view is left as it was. On a recycled
        // row that can be the previous card's image.
        if (!Utils.isEmptyString(item.media)) {
            Utils.setImageFromUrl(context, item.media, holder.getView<ImageView>(R.id.imgMedia), true, true, -1, false, null, "", "")
        }
    }
}
