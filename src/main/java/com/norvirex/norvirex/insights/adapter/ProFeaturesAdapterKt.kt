/*
 * Binds each Pro feature entry to one card row of a BaseQuickAdapter list. For every row, convert
 * sets the card to the fixed height given to the constructor and shows or hides the Go Pro button
 * from hideGoPro. It fills the title and description, and loads the image and background colour
 * only when the entry supplies them. Both buttons are registered so their taps go to the adapter's
 * child-click listener rather than being handled here.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProWhatYouGetModel

import java.util.ArrayList

class ProFeaturesAdapterKt(
    layoutResId: Int,
    var whatYouGetList: ArrayList<ProWhatYouGetModel>,
    val height: Int,
    var hideGoPro: Boolean
) :
    BaseQuickAdapter<ProWhatYouGetModel, BaseViewHolder>(
        layoutResId,
        whatYouGetList

    ) {
    override fun convert(holder: BaseViewHolder, whatYouGetModel: ProWhatYouGetModel?) {
        holder.getView<LinearLayout>(R.id.card)?.layoutParams?.height = height
        // In this adapter version setGone takes a visible flag, so passing the negation keeps
        // btnGoPro visible only while hideGoPro is false.
        holder.setGone(R.id.btnGoPro, !hideGoPro)
        holder.setText(R.id.tvTitle, whatYouGetModel?.title)
        holder.setText(R.id.tvDescription, whatYouGetModel?.description)
        if (!whatYouGetModel?.image.isNullOrEmpty()) {
            Utils.setImageFromUrl(
                mContext,
                whatYouGetModel?.image,
                holder.getView<View>(R.id.ivImage) as ImageView,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
        }
        // Color.parseColor throws on malformed strings, so the hex check guards both the card
        // background and the button text colour, which use the same value.
        if (Utils.isValidHex(whatYouGetModel?.backgroundColor)) {
            holder.setBackgroundColor(R.id.card, Color.parseColor(whatYouGetModel?.backgroundColor))
            holder.setTextColor(
                R.id.btnGoPro,
                Color.parseColor(whatYouGetModel?.backgroundColor)
            )
        }
        holder.addOnClickListener(R.id.btnGoPro)
        holder.addOnClickListener(R.id.btnSample)

    }


}
