/*
 * Renders filter options as chips whose look follows each model's isCheck flag. A checked chip is
 * marked selected with a green filled background and white text. An unchecked one gets a
 * transparent background and the theme's accent colour.
 */
package com.norvirex.norvirex.booking

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel

class BallTypeOfficialsAdapter(layoutResId: Int, data: ArrayList<FilterModel>) :
    BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, filterModel: FilterModel?) {
        holder.setText(R.id.tvContentTitle, filterModel?.name)
        // Both branches set the selected state, background and text colour, so a recycled row
        // never keeps a previous item's look. A null model is drawn as unchecked.
        if (filterModel != null && filterModel.isCheck)  {
            holder.getView<LinearLayout>(R.id.lnrRawMain).isSelected = true
            holder.setBackgroundRes(R.id.lnrRawMain, R.drawable.round_corner_green_fill_r_16)
            holder.setTextColor(R.id.tvContentTitle, ContextCompat.getColor(mContext ,R.color.white))
        } else {
            holder.getView<LinearLayout>(R.id.lnrRawMain).isSelected = false
            holder.setBackgroundRes(R.id.lnrRawMain, R.drawable.round_corner_green_bg_trans_r_16)
            holder.setTextColor(R.id.tvContentTitle, resolveColorAttr(mContext, R.attr.colorAccent))
        }
    }
}
