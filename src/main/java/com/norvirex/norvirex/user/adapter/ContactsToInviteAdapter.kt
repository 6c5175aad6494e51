package com.norvirex.norvirex.user.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ContactInviteModel

/**
 * Phone contacts not on NorviRex yet: name and number, with WhatsApp and SMS invites (child clicks);
 * a contact already invited says so on its SMS button.
 */
class ContactsToInviteAdapter(layoutResId: Int, data: List<ContactInviteModel>, val activity: Activity) :
    BaseQuickAdapter<ContactInviteModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, contact: ContactInviteModel) {
        holder.setText(R.id.tvName, contact.contactName)
        holder.setText(R.id.tvMobile, contact.mobile)
        holder.setText(R.id.tvInvite, mContext.getString(if (contact.isInvite) R.string.invited else R.string.invite))
        holder.addOnClickListener(R.id.ivWhatsApp)
        holder.addOnClickListener(R.id.frmInviteSendSMS)
    }
}
