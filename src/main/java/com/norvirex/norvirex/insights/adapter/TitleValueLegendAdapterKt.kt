/*
 * Binds legend rows: each one shows its title and paints the ivLegend swatch with the item's
 * textColor.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.alpha.R
import com.norvirex.norvirex.model.TitleValueModel

class TitleValueLegendAdapterKt(layoutResId: Int, data: List<TitleValueModel>?) : BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, data: TitleValueModel) {
        holder.setText(R.id.tvPlayerName,data.title)
        // Only valid hex strings reach Color.parseColor; otherwise the swatch keeps its previous
        // background.
        if(Utils.isValidHex(data.textColor))
            holder.setBackgroundColor(R.id.ivLegend, Color.parseColor(data.textColor))
    }
}
