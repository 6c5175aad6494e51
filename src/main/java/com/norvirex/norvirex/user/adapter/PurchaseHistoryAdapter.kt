/*
 * Lists purchases, one row per PurchaseHistoryModel, with product name, optional expiry date,
 * optional note, purchase date and price summary. Both dates arrive as yyyy-MM-dd'T'HH:mm:ss
 * strings and are reformatted to dd MMM, yyyy through Utils.changeDateformate. A tap on the
 * download icon is reported through the adapter's item-child click listener.
 */
package com.norvirex.norvirex.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PurchaseHistoryModel

class PurchaseHistoryAdapter(val notifications: List<PurchaseHistoryModel>) :
    BaseQuickAdapter<PurchaseHistoryModel, BaseViewHolder>(R.layout.raw_purchase_history, notifications) {

    override fun convert(holder: BaseViewHolder, model: PurchaseHistoryModel) {
        holder.setText(R.id.tvProductName, model.featureName)
        // The expiry line is shown only when expiryDatetime is non-empty, though its text is set
        // either way.
        holder.setGone(R.id.tvValidDate, !Utils.isEmptyString(model.expiryDatetime))
        holder.setText(
            R.id.tvValidDate,
            mContext.getString(
                R.string.valid_till,
                Utils.changeDateformate(model.expiryDatetime, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy")
            )
        )
        // The note follows the same rule; its text is wrapped in the purchase_note string.
        holder.setGone(R.id.tvNote, !Utils.isEmptyString(model.note))
        holder.setText(R.id.tvNote, mContext.getString(R.string.purchase_note, model.note))
        holder.setText(
            R.id.tvPurchaseDate,
            mContext.getString(
                R.string.purchase_date,
                Utils.changeDateformate(model.purchaseDatetime, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy")
            )
        )
        holder.setText(R.id.tvAmount, model.priceSummary)
        holder.addOnClickListener(R.id.ivDownload)
    }
}
