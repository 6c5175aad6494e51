/*
 * Binds each example row: the title always, and the picture from the item's media URL when there
 * is one.
 */
package com.norvirex.norvirex.premium

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Content

/** Examples of a premium feature in use (PremiumFeatureActivity): picture and title; a tap acts on the item's action. */
class PremiumFeatureExampleAdapter(val context: Context, layoutResId: Int, data: List<Content>?) :
    BaseQuickAdapter<Content, BaseViewHolder>(layoutResId, data ?: ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: Content) {
        holder.setText(R.id.tvTitle, item.title)
        // Loads only a non-empty URL.
        if (!Utils.isEmptyString(item.media)) {
            Utils.setImageFromUrl(context, item.media, holder.getView<ImageView>(R.id.imgMedia), true, true, -1, false, null, "", "")
        } else {
            // Clears the image so a recycled row does not keep the previous item's picture.
            holder.getView<ImageView>(R.id.imgMedia).setImageDrawable(null)
        }
    }
}
