/*
 * Binds one team expense row for each ArrangeMatchTeamData in a BaseQuickAdapter list, showing the
 * team name, an amount prefixed with the user's currency, and a tappable logo image. The
 * isPendingExpense flag, fixed at construction, decides which amount field every row shows.
 */
package com.norvirex.norvirex.team

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ArrangeMatchTeamData

class YourExpenseHistoryAdapterKt(layoutResId: Int, itemPlayer: List<ArrangeMatchTeamData>, private var isPendingExpense: Boolean) :
        BaseQuickAdapter<ArrangeMatchTeamData, BaseViewHolder>(layoutResId, itemPlayer) {
    override fun convert(holder: BaseViewHolder, item: ArrangeMatchTeamData) {
        holder.setText(R.id.tvTeamName, item.teamName)
        // Pending rows show amountPayable and settled rows show amountSettled; for example,
        // currency "INR" with amountPayable 250 renders as "INR 250".
        holder.setText(R.id.tvExpenseAmount, "${NorviRex.getApp().database.currentUserCurrency} ${if(isPendingExpense) item.amountPayable else item.amountSettled}")
        val imgPalyerIcon = holder.getView<ImageView>(R.id.imgPlayer)
        // With no logo, an empty URL is passed together with the default male player drawable;
        // otherwise the logo URL is loaded with -1 in that slot.
        if (Utils.isEmptyString(item.logo)) {
            Utils.setImageFromUrl(mContext, "", imgPalyerIcon, true, true, R.drawable.player_male_default, false, null, "", "")
        } else {
            Utils.setImageFromUrl(mContext, item.logo, imgPalyerIcon, true, true, -1, false, null, "", "")
        }
        imgPalyerIcon.setOnClickListener {
            Utils.showFullImage(mContext, item.logo)
        }
        if(isPendingExpense){
            holder.setTextColor(R.id.tvExpenseAmount,ContextCompat.getColor(mContext,R.color.colorAccent))
        }else{
            holder.setTextColor(R.id.tvExpenseAmount,ContextCompat.getColor(mContext,R.color.colorAccent))
        }
    }
}
