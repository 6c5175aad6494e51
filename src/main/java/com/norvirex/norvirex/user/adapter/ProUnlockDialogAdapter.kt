/*
 * Binds ProLearnMoreData items into rows with a title, a description, a note shown only when
 * non-empty, and an image loaded from mediaUrl when one is present.
 */
package com.norvirex.norvirex.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProLearnMoreData

class ProUnlockDialogAdapter protected constructor() :
    BaseQuickAdapter<ProLearnMoreData, BaseViewHolder>(0) {

    override fun convert(holder: BaseViewHolder, data: ProLearnMoreData?) {
        // For a null item the safe calls pass null texts, which leaves the views empty instead of
        // throwing.
        holder.setText(R.id.tvTitle, data?.title)
        holder.setText(R.id.tvDescription, data?.description)
        holder.setGone(R.id.tvNote, !Utils.isEmptyString(data?.note))
        holder.setText(R.id.tvNote, data?.note)
        // A null data item or a null or blank URL skips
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
