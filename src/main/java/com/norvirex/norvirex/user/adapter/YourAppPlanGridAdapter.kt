package com.norvirex.norvirex.user.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.model.TitleValueModel

/**
 * The your-own-app plan grid: one row a feature, with what each of the (up to three) plans gives
 * for it, taken from the plan's description at the row's index. The picked plan's column is
 * highlighted; its cells can be tapped to pick that plan (the screen listens to lnrRawOne..Three).
 */
class YourAppPlanGridAdapter(layoutResId: Int, data: List<TitleValueModel>, val plans: List<ProPlanItem>) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    private var selected = -1

    fun setSelectedPos(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    fun onPlanSelect(position: Int) = setSelectedPos(position)

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvFeature, item.title)
        val cells = intArrayOf(R.id.lnrRawOne, R.id.lnrRawTwo, R.id.lnrRawThree)
        val texts = intArrayOf(R.id.tvRawOne, R.id.tvRawTwo, R.id.tvRawThree)
        for (i in cells.indices) {
            val plan = plans.getOrNull(i)
            holder.setGone(cells[i], plan != null)
            holder.setText(texts[i], plan?.proPlanDescription?.getOrNull(holder.adapterPosition)?.title ?: "")
            holder.setBackgroundColor(cells[i], ContextCompat.getColor(mContext, if (i == selected) R.color.grayscale10 else android.R.color.transparent))
            holder.addOnClickListener(cells[i])
        }
    }
}
