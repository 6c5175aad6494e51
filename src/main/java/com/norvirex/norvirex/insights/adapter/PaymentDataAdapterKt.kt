/*
 * Binds each PaymentDataModel to a name and an icon, and the name's colour follows isBlackTheme.
 * The icon loads from its URL when one is set.
 */
package com.norvirex.norvirex.insights.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PaymentDataModel

/** Wallets (or banks) to pay with: the icon and the name. */
class PaymentDataAdapterKt(layoutResId: Int, data: List<PaymentDataModel>?) :
    BaseQuickAdapter<PaymentDataModel, BaseViewHolder>(layoutResId, data) {

    /**
     * This is read on each bind, so a change reaches only rows bound after it, and nothing here
     * notifies the list.
     */
    var isBlackTheme = false

    override fun convert(holder: BaseViewHolder, item: PaymentDataModel) {
        holder.setText(R.id.tvName, item.title)
        holder.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, if (isBlackTheme) R.color.white else R.color.grayscale90))
        if (!item.icon.isNullOrEmpty()) {
            Utils.setImageFromUrl(mContext, item.icon, holder.getView<ImageView>(R.id.imgIcon), true, true, -1, false, null, "", "")
        } else {
            // Clearing the image stops a recycled row from keeping the icon of the row it showed
            // before.
            holder.getView<ImageView>(R.id.imgIcon).setImageDrawable(null)
        }
    }
}
