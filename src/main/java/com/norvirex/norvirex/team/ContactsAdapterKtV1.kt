/*
 * Lists contacts with a checkbox and keeps selectedContacts in step with each contact's isSelected
 * flag. The host calls onContactSelect with a row position. The rebind that follows makes the
 * checkbox match the flag.
 */
package com.norvirex.norvirex.team

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.deepakkumardk.kontactpickerlib.model.MyContacts

class ContactsAdapterKtV1(itemLayoutId: Int, val itemPlayer: List<MyContacts>) : BaseQuickAdapter<MyContacts, BaseViewHolder>(itemLayoutId,itemPlayer)  {

    var selectedContacts=ArrayList<MyContacts>()

    override fun convert(holder: BaseViewHolder, player: MyContacts) {

        holder.setText(R.id.tvName,player.contactName)
        holder.setText(R.id.tvMobileNumber,player.contactNumber)

        if (player.isSelected){
            holder.setChecked(R.id.cbFilterCheck,true)
        }else{
            holder.setChecked(R.id.cbFilterCheck,false)
          }

    }

    /**
     * Flips the flag and then adds the contact to selectedContacts or removes it, depending on the
     * new value; the position must index into data.
     */
    fun onContactSelect(position: Int) {
        val contactDetail = data[position]
        data[position].isSelected = !data[position].isSelected

        if (!data[position].isSelected) {
            selectedContacts.remove(contactDetail)
        } else {
            selectedContacts.add(contactDetail)
        }

        // Rebinding only this row is enough for convert to redraw its checkbox.
        notifyItemChanged(position)
    }
}
