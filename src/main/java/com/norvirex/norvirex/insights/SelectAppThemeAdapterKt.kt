/*
 * Binds theme cards, each showing a name, an image and a primary-colour fill, and marks at most
 * one card as selected with a tick, a secondary-colour frame and a 2 dp inset. The selection is
 * held only in selectedPos, which onItemClick sets before redrawing every row. convert then
 * restyles each card by comparing its position to that index.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AppThemeModel

class SelectAppThemeAdapterKt(layoutId: Int, data: MutableList<AppThemeModel>) : BaseQuickAdapter<AppThemeModel, BaseViewHolder>(layoutId, data) {
    /**
     * -1 matches no layout position, so every card draws unselected until onItemClick stores a
     * real position.
     */
    var selectedPos = -1

    override fun convert(holder: BaseViewHolder, item: AppThemeModel?) {
        holder.setText(R.id.tvThemeName, item?.themeName.toString())

        val cardViewInner: CardView = holder.getView(R.id.cardViewInner)
        val cardViewMain: CardView = holder.getView(R.id.cardViewMain)
        val imgTick: CircleImageView = holder.getView(R.id.imgTick)

        // Colours are applied only when Utils.isValidHex accepts the value, because
        // Color.parseColor throws on a malformed string.
        if (Utils.isValidHex(item?.primaryColor)) {
            holder.setBackgroundColor(R.id.tvThemeName, Color.parseColor(item?.primaryColor))
            cardViewInner.setCardBackgroundColor(Color.parseColor(item?.primaryColor))
        }

        holder.setVisible(R.id.imgTick, holder.layoutPosition == selectedPos)

        if (holder.layoutPosition == selectedPos) {
            if (Utils.isValidHex(item?.secondaryColor)) {
                cardViewMain.setCardBackgroundColor(Color.parseColor(item?.secondaryColor))
                imgTick.setCircleBackgroundColor(Color.parseColor(item?.secondaryColor))
            }

            // Inset the inner card so the selected theme's outer card shows as a border
            val params = cardViewInner.layoutParams as FrameLayout.LayoutParams
            val margin = Utils.convertDp2Pixels(mContext, 2)
            params.setMargins(margin, margin, margin, margin)
            cardViewInner.layoutParams = params

        } else {
            // The unselected branch resets the white background and zero margin, because a
            // recycled holder may still carry the selected styling from an earlier bind.
            cardViewMain.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            val params = cardViewInner.layoutParams as FrameLayout.LayoutParams
            val margin = Utils.convertDp2Pixels(mContext, 0)
            params.setMargins(margin, margin, margin, margin)
            cardViewInner.layoutParams = params
        }

        // An empty media value shows the placeholder drawable instead of starting a URL load.
        if (Utils.isEmptyString(item?.media)) {
            holder.setImageResource(R.id.ivImage,R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(
                mContext,
                item?.media,
                holder.getView(R.id.ivImage),
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        }
    }

    fun onItemClick(adapterPosition: Int) {
        selectedPos = adapterPosition
        // A full rebind is needed so the previously selected card also loses its tick and border,
        // not just the newly tapped one.
        notifyDataSetChanged()
    }
}
