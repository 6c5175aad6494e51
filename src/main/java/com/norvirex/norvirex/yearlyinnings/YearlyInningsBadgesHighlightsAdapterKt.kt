package com.norvirex.norvirex.yearlyinnings

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

/**
 * The badges (or challenges) page of a player's year: one tile a badge with its icon (image), name
 * (title) and count (value). isSelected marks every tile as chosen.
 */
class YearlyInningsBadgesHighlightsAdapterKt(layoutResId: Int, data: List<TitleValueModel>?, private val isSelected: Boolean) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvValue, item.value)
        if (Utils.isEmptyString(item.image)) {
            holder.setImageResource(R.id.ivBadge, R.drawable.badge_blank_stat)
        } else {
            Utils.setImageFromUrl(mContext, item.image, holder.getView<ImageView>(R.id.ivBadge), true, true, -1, false, null, "m", "gamification_icon/")
        }
        holder.itemView.isSelected = isSelected
    }
}
