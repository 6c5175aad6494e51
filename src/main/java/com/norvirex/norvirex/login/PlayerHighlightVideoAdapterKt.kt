/*
 * Binds PlayerHighlight rows in a quick-adapter list, labelling each row with its type and
 * colouring two cards, one by selection and one by type. convert runs per row during binding and
 * reads selectedPosition, so a change to that field shows only after the affected rows are
 * rebound.
 */
package com.norvirex.norvirex.login

import android.content.Context

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerHighlight

class PlayerHighlightVideoAdapterKt(var context: Context, layoutResId: Int, data: MutableList<PlayerHighlight>?) :
    BaseQuickAdapter<PlayerHighlight, BaseViewHolder>(layoutResId, data) {
    /**
     * Layout position whose top card gets the accent colour. It starts at 0, so the first row is
     * highlighted by default.
     */
    var selectedPosition = 0
    override fun convert(helper: BaseViewHolder, item: PlayerHighlight?) {

        helper.setText(R.id.tvBallText, item?.type)
        helper.setGone(R.id.tvExtraText, false)
        // The label is reset to gray on every bind, so a recycled row that was given white text
        // does not keep it.
        helper.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.grayscale80))

        val card = helper.getView<CardView>(R.id.card)
        val cardTop = helper.getView<CardView>(R.id.cardTop)
        if (helper.layoutPosition == selectedPosition) {
            cardTop?.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent))
        } else {
            cardTop?.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }

        // Types "6" and "4" get their own card colours and keep the gray label. Any other value,
        // including a null item, gets the primary colour with white text.
        if (item?.type == "6") {
            card?.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.color_AFC01F))
        } else if (item?.type == "4") {
            card?.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_light))
        } else {
            helper.setTextColor(R.id.tvBallText, ContextCompat.getColor(mContext, R.color.white))
            card?.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
        }
    }
}
