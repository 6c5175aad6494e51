package com.norvirex.norvirex.livestream.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.livestream.models.EventData

/**
 * The broadcasts of the user's own YouTube channel: title and thumbnail, with resume and delete
 * handed to the list's child click listener.
 */
class LiveEventAdapterV1(context: Context, layoutResId: Int, data: MutableList<EventData>?) :
    BaseQuickAdapter<EventData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: EventData?) {
        helper.setText(R.id.tvTitle, item?.title)
        Utils.setImageFromUrl(mContext, item?.thumbUri, helper.getView<ImageView>(R.id.thumbnail), false, false, -1, false, null, "", "")
        helper.addOnClickListener(R.id.layDelete)
        helper.addOnClickListener(R.id.layResume)
    }

    fun removeItem(position: Int) {
        if (position < data.size) {
            data.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}
