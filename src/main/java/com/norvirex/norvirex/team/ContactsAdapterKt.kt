/*
 * Binds contact invite rows with a name and a mobile number, and shows the selection mark only
 * when the contact is selected.
 */
package com.norvirex.norvirex.team

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ContactInviteModel

class ContactsAdapterKt protected constructor() : BaseQuickAdapter<ContactInviteModel, BaseViewHolder>(0)  {

    override fun convert(holder: BaseViewHolder, player: ContactInviteModel) {

        holder.setText(R.id.tvName,player.contactName)
        holder.setText(R.id.tvMobileNumber,player.mobile)

        // Both branches set the mark, so a recycled row never keeps the mark of the contact it
        // showed before.
        if (player.isSelected){
            holder.setGone(R.id.ivSelection,true)
        }else{
            holder.setGone(R.id.ivSelection,false)
        }

    }

}
