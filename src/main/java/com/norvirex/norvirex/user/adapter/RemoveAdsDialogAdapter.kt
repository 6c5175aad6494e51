/*
 * Binds ProLearnMoreData items into a caller-supplied layout. Each of title, description and note
 * is hidden when null or blank, and the image is loaded from mediaUrl when present.
 */
package com.norvirex.norvirex.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProLearnMoreData

class RemoveAdsDialogAdapter(layoutResId: Int, data: List<ProLearnMoreData>?) :
    BaseQuickAdapter<ProLearnMoreData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, data: ProLearnMoreData?) {
        holder.setText(R.id.tvTitle, data?.title)
        holder.setText(R.id.tvDescription, data?.description)
        holder.setText(R.id.tvNote, data?.note)
        // The texts are set before visibility is decided, so a blank field leaves its view hidden.
        // A null item hides all three views.
        holder.setGone(R.id.tvTitle, !data?.title.isNullOrBlank())
        holder.setGone(R.id.tvDescription, !data?.description.isNullOrBlank())
        holder.setGone(R.id.tvNote, !data?.note.isNullOrBlank())
        // A null or blank URL skips
        // the image load.
        if (!data?.mediaUrl.isNullOrBlank()) {
            Utils.setImageFromUrl(
                mContext,
                data?.mediaUrl,
                holder.getView<ImageView>(R.id.ivIcon),
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
        }
    }

}
