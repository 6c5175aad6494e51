/*
 * Binds each SquadTemplateModel into a card showing the template name and its thumbnail, and marks
 * the chosen one with a coloured stroke. The highlight depends only on the model's isSelected
 * flag, so the caller must set those flags and refresh the adapter to move the highlight.
 */
package com.norvirex.norvirex.matches

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SquadTemplateModel
import com.google.android.material.card.MaterialCardView

class SquadBannerTemplatesAdapter(layoutResId: Int, data: List<SquadTemplateModel>) : BaseQuickAdapter<SquadTemplateModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, design: SquadTemplateModel) {
        // Both stroke width and colour are set in each branch, because recycled cards would
        // otherwise keep a highlight from an earlier row.
        if (design.isSelected) {
            // setStrokeWidth takes pixels, so the highlight is 5 px whatever the screen density.
            holder.getView<MaterialCardView>(R.id.cardMain).strokeWidth = 5
            holder.getView<MaterialCardView>(R.id.cardMain).setStrokeColor(ContextCompat.getColor(mContext, R.color.colorAccent_65))
        } else {
            holder.getView<MaterialCardView>(R.id.cardMain).strokeWidth = -1
            holder.getView<MaterialCardView>(R.id.cardMain).setStrokeColor(ContextCompat.getColor(mContext, R.color.colorWhite))
        }
        holder.setText(R.id.tvDesignName, design.templateName)
        // The thumbnail is reloaded on every bind, selected or not, so a change in selection also
        // triggers new image loads.
        Utils.setImageFromUrl(
            mContext
            , design.thumbnailImage, holder.getView(R.id.ivDesign), false, false, -1, false, null, "l", "app_custom_banners"
        )
    }
}
