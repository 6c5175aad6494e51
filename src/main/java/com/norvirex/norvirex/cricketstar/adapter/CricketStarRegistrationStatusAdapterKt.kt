/*
 * Renders registration steps as a vertical timeline: each TitleValueModel supplies a step's title
 * and description. Its isCompleted value picks either the pink completed style or the gray pending
 * style for the dot, the title color and the connector line.
 */
package com.norvirex.norvirex.cricketstar.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

class CricketStarRegistrationStatusAdapterKt(layoutResId: Int, data: List<TitleValueModel>?) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    /**
     * The parameter is a TitleValueModel despite its name, and it is null-safe: a null item sets
     * both texts to null.
     */
    override fun convert(holder: BaseViewHolder, cricketStarVideosSample: TitleValueModel?) {

        holder.setText(R.id.tvTitle, cricketStarVideosSample?.title)

        holder.setText(R.id.tvDescription, cricketStarVideosSample?.text)

        // Only isCompleted equal to 1 counts as done; 0, any other number or a null item gets the
        // gray pending styling.
        if (cricketStarVideosSample?.isCompleted == 1) {

            holder.setImageResource(R.id.imgRound, R.drawable.circle_e50695)
            holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.color_e50695))
            holder.setBackgroundColor(R.id.lnrLine, ContextCompat.getColor(mContext, R.color.color_e50695))

        } else {

            holder.setImageResource(R.id.imgRound, R.drawable.circle_eeeeee)
            holder.setBackgroundColor(R.id.lnrLine, ContextCompat.getColor(mContext, R.color.light_divider))
            holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.dark_gray))
        }

        // Connector line is shown for every item except the last one
        holder.setGone(R.id.lnrLine, data.size - 1 != holder.adapterPosition)

    }
}
