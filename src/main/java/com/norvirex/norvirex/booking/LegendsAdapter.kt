package com.norvirex.norvirex.booking

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

/**
 * The key of the slot colours: each row shows the swatch (the item's id, a drawable) and its label.
 */
class LegendsAdapter(layoutResId: Int, data: List<TitleValueModel>) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {
    /** On a story card the key sits on a dark picture: its labels are white. */
    private var transparentTheme = false

    fun setTransparentTheme(transparent: Boolean) {
        transparentTheme = transparent
    }

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvLegend, item.title)
        if (transparentTheme) {
            holder.setTextColor(R.id.tvLegend, ContextCompat.getColor(mContext, R.color.white))
        }
        holder.setImageResource(R.id.ivLegend, item.id)
    }
}
