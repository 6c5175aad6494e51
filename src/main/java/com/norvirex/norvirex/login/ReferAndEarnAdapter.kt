/*
 * Binds each refer-and-earn step to one row of a list through BaseQuickAdapter, which calls
 * convert once per visible row with that row's step. The step's isUnlock, isDisplayReferNow and
 * isRedeem flags are compared with 1, and its type string picks the footer. Together these set the
 * row's texts, icon, section visibility and progress-line colour. Clicks on the action button, the
 * active area and the contact button are registered here for the adapter's item-child click
 * listener to handle.
 */
package com.norvirex.norvirex.login

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ReferEarnStep

class ReferAndEarnAdapterKt(layoutResId: Int, data: ArrayList<ReferEarnStep>) : BaseQuickAdapter<ReferEarnStep, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, referEarnStep: ReferEarnStep) {

        holder.setText(R.id.tvTitle, referEarnStep.title)
        holder.setText(R.id.btnAction, referEarnStep.buttonText)
        holder.setText(R.id.tvRemaining, referEarnStep.remainingText)
        // afterRedeem may be null, so the redeem title gets a null text in that case.
        holder.setText(R.id.tvRedeemTitle, referEarnStep.afterRedeem?.text)

        holder.addOnClickListener(R.id.btnAction)
        holder.addOnClickListener(R.id.lnrActiveView)
        holder.addOnClickListener(R.id.btnContact)

        // Only photo is checked for emptiness, even in the unlocked branch that loads activePhoto.
        if (Utils.isEmptyString(referEarnStep.photo)) {
            holder.setImageResource(R.id.ivIcon, R.drawable.promo_code_icon)
        } else {
            if (referEarnStep.isUnlock == 1) {
                Utils.setImageFromUrl(mContext, referEarnStep.activePhoto, holder.getView(R.id.ivIcon), true, true, -1, false, null, "", "")
            } else {
                Utils.setImageFromUrl(mContext, referEarnStep.photo, holder.getView(R.id.ivIcon), true, true, -1, false, null, "", "")
            }
        }

        // In this adapter library setGone(id, visible) shows the view when the flag is true and
        // sets it to GONE otherwise.
        holder.setGone(R.id.lnrReferView, referEarnStep.isDisplayReferNow == 1)
        holder.setGone(R.id.lnrRedeemView, referEarnStep.isUnlock == 1)
        holder.setGone(R.id.tvRedeemDate, referEarnStep.isRedeem == 1)

        if (referEarnStep.isUnlock == 1) {
            holder.setBackgroundColor(R.id.lnrProgressLine, ContextCompat.getColor(mContext, R.color.colorAccent))
        } else {
            holder.setBackgroundColor(R.id.lnrProgressLine, ContextCompat.getColor(mContext, R.color.grayscale20))
        }

        // The connector line is shown on every row except the last, so with 3 steps positions 0
        // and 1 show it and position 2 does not.
        holder.setGone(R.id.lnrProgressLine, holder.adapterPosition != data.size - 1)
        // This later call decides tvRedeemDate's visibility: it is shown only when afterRedeem has
        // a non-empty dateTime, and the else branch below then hides it for other types.
        holder.setGone(R.id.tvRedeemDate, !Utils.isEmptyString(referEarnStep.afterRedeem?.dateTime))
        // The comparison is case-sensitive, so only the exact strings "pro" and "market" get their
        // own footer and every other type falls to the contact-button branch.
        if (referEarnStep.type.equals("pro", false)) {
            // The redeem timestamp is read with the pattern yyyy-MM-dd'T'HH:mm:ss and shown as
            // dd-MM-yyyy.
            holder.setText(R.id.tvRedeemDate, "Activated on ${Utils.changeDateformate(referEarnStep.afterRedeem?.dateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy")}")
            holder.setGone(R.id.lnrActiveView, referEarnStep.isUnlock == 1)
        } else if (referEarnStep.type.equals("market", false)) {
            holder.setText(R.id.tvRedeemDate, "Posted on ${Utils.changeDateformate(referEarnStep.afterRedeem?.dateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy")}")
            holder.setGone(R.id.lnrActiveView, referEarnStep.isUnlock == 1)
        } else {
            holder.setGone(R.id.tvRedeemDate, false)
            holder.setGone(R.id.btnContact, referEarnStep.isUnlock == 1)
            holder.setText(R.id.btnContact, referEarnStep.afterRedeem?.buttonText)
        }

    }
}
