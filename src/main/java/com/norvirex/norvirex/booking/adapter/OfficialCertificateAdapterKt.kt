package com.norvirex.norvirex.booking.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OfficialCertificateModel

/**
 * An official's certificates, one card each with its share button (the list shares the card as an
 * image with the certificate's message).
 */
class OfficialCertificateAdapterKt(layoutResId: Int, data: List<OfficialCertificateModel>) :
    BaseQuickAdapter<OfficialCertificateModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: OfficialCertificateModel) {
        Utils.setImageFromUrl(mContext, item.certificateMedia, holder.getView(R.id.ivCertificate), false, false, -1, false, null, "", "")
        holder.addOnClickListener(R.id.lnrShare)
    }
}
