/*
 * Binds challenge notification rows. Each row shows its statement with the team name coloured in
 * the accent colour, a logo or a default image, and action buttons. The buttons' labels and
 * visibility follow the challenge status. Taps on the image, message and buttons are registered so
 * that they reach the adapter's child click callback.
 */
package com.norvirex.norvirex.team

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ChallengesKt
import com.norvirex.norvirex.model.SpannableTextKt

class ChallengesAdapterKt(val context: Context,val notifications: List<ChallengesKt>) : BaseQuickAdapter<ChallengesKt, BaseViewHolder>(R.layout.raw_notification, notifications) {

    override fun convert(holder: BaseViewHolder, item: ChallengesKt) {
        val list = arrayListOf<SpannableTextKt>()
        // teamName and statement are asserted non-null, so a null in either throws while the row
        // binds.
        if (!Utils.isEmptyString(item.teamName!!)) {
            // The span list tells getMultiSpanText which text to colour; when the team name is
            // empty, the statement is shown without colouring.
            list.add(SpannableTextKt(item.teamName!!, ContextCompat.getColor(mContext, R.color.colorAccent), 1f))
        }

        holder.setText(R.id.tvMag, Utils.getMultiSpanText(mContext, item.statement!!, list))
        holder.setText(R.id.tvAgo, item.ago)
        // In this holder, passing true makes the view visible and passing false sets it to GONE.
        holder.setGone(R.id.layoutButton,true)
        val imgPlayer = holder.getView<View>(R.id.imgPlayer) as ImageView

        //Load image
        if (Utils.isEmptyString(item.logo)) {
            Utils.setImageFromUrl(mContext, "", imgPlayer, true, true, R.drawable.player_male_default, false, null, "", "")
        } else {

            Utils.setImageFromUrl(mContext, item.logo, imgPlayer, true, true, -1, false, null, "", "")
        }
        holder.addOnClickListener(R.id.imgPlayer)
        holder.addOnClickListener(R.id.tvMag)
        holder.addOnClickListener(R.id.btnAccept)
        holder.addOnClickListener(R.id.btnIgnore)

        // Opens the logo full screen using the adapter's own context rather than the holder's.
        imgPlayer.setOnClickListener {
            Utils.showFullImage(context,  item.logo)
        }

        // Status is matched ignoring case; any other value hides both buttons.
        if(item.status.equals("CALL",true)){
            // CALL shows only the accept button, labelled to call the captain; ACCEPT shows the
            // same button labelled to view the challenge; SEND shows only the ignore button,
            // labelled to cancel.
            holder.setGone(R.id.btnAccept,true)
            holder.setGone(R.id.btnIgnore,false)
            holder.setText(R.id.btnAccept,mContext.getString(R.string.btn_call_captain))
        }else if(item.status.equals("ACCEPT",true)){
            holder.setText(R.id.btnAccept,mContext.getString(R.string.btn_view_challenge))
            holder.setGone(R.id.btnAccept,true)
            holder.setGone(R.id.btnIgnore,false)
        }else if(item.status.equals("SEND",true)){
            holder.setText(R.id.btnIgnore,mContext.getString(R.string.btn_cancel_challenge))
            holder.setGone(R.id.btnAccept,false)
            holder.setGone(R.id.btnIgnore,true)
        }else{
            holder.setGone(R.id.btnAccept,false)
            holder.setGone(R.id.btnIgnore,false)
        }
    }

}
