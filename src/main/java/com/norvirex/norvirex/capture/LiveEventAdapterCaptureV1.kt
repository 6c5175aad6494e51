/*
 * List adapter for EventData items that shows each item as a card with a title and a thumbnail
 * loaded from thumbUri. The constructor works out the card width once from the screen width.
 * convert applies that width and binds each row, and it registers the delete and resume views as
 * child click targets for the adapter's child click handling.
 */
package com.norvirex.norvirex.capture

import android.content.Context
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.livestream.models.EventData

class LiveEventAdapterCaptureV1(context: Context, layoutResId: Int, data: MutableList<EventData>?) :
    BaseQuickAdapter<EventData, BaseViewHolder>(layoutResId, data) {
    var width = 0

    init {
        try {
            // The card width is half the screen width; for example, 1080 px gives 540. If reading
            // the metrics throws, width stays 0.
            width = context.resources.displayMetrics.widthPixels * 50 / 100
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun convert(helper: BaseViewHolder, item: EventData?) {

        val mainCard = helper.getView<CardView>(R.id.main_card)
        // With width 0 the card keeps the width from its layout.
        if (width > 0 ) mainCard.layoutParams.width = width
        helper.setText(R.id.tvTitle, item?.title)
        Utils.setImageFromUrl(mContext,item?.thumbUri,helper.getView<ImageView>(R.id.thumbnail),false,false,-1,false,null,"","")


        // Child clicks on the delete and resume views are sent to the adapter's child click
        // listener, not handled here.
        helper.addOnClickListener(R.id.layDelete)
        helper.addOnClickListener(R.id.layResume)
    }
}
