/*
 * Binds highlight tiles, each showing a thumbnail and a purchased badge; unlike the card adapter,
 * it leaves item sizing to the layout.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AiHighlight

class AiMatchHighlightTabAdapterKt(
    private val context: Context, layoutResId: Int, data: List<AiHighlight>?
) : BaseQuickAdapter<AiHighlight, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, data: AiHighlight) {

        val thumbnailUrl = data.thumbnailUrl
        Utils.setImageFromUrl(
            mContext,
            thumbnailUrl,
            holder.getView(R.id.ivThumbnail),
            withCrop = true,
            withPlaceHolder = false,
            drawableIcon = -1,
            isBlur = false,
            blurPlaceHolder = null, width = "l", imagePath = "video_thumbnail/"
        )

        // An isPurchased() value of 1 shows the purchased icon. Any other value sets resource 0,
        // which clears the image so that a recycled row does not keep an earlier badge.
        holder.setImageResource(
            R.id.ivIsPurchased, if (data.isPurchased() == 1) R.drawable.ic_highlight_purchased else 0
        )
    }
}
