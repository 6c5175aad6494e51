/*
 * Shows each user's share of an expense as a card with the name, the amount prefixed by the
 * current user's currency, and a photo. Selected cards get the accent background, a tick, a
 * highlighted backing view and higher elevation. setOnItemClick toggles a card's selection and
 * mirrors it in selectedPlayers. The settle button is registered so its tap reaches the adapter's
 * child click callback.
 */
package com.norvirex.norvirex.team

import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ExpensePerUserModel

class ExpenseUsersAdapterKt(itemLayoutId: Int, itemPlayer: List<ExpensePerUserModel>) : BaseQuickAdapter<ExpensePerUserModel, BaseViewHolder>(itemLayoutId,itemPlayer)  {


    var selectedPlayers=ArrayList<ExpensePerUserModel?>()
    /**
     * Both this and selectTeamView set colour, both overlay views and elevation, so a recycled
     * card never keeps the look of a previous row.
     */
    private fun deselectTeamView(view: View) {
        val card = view.findViewById<View>(R.id.card_view) as CardView
        card.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.white))
        view.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        view.findViewById<View>(R.id.cvSelectedBackground).visibility=View.GONE

        card.cardElevation = 8f

    }
    private fun selectTeamView(view: View) {
        val card = view.findViewById<View>(R.id.card_view) as CardView
        card.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.colorAccent))
        view.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        view.findViewById<View>(R.id.cvSelectedBackground).visibility=View.VISIBLE
        card.cardElevation = 10f
    }
    override fun convert(holder: BaseViewHolder, expenseModel: ExpensePerUserModel) {

        holder.setText(R.id.tvUserName,expenseModel.splitUserName)
        // The currency and amount are joined with one space, so currency "X" and amount 250 show
        // as "X 250".
        holder.setText(R.id.tvExpenseAmount,NorviRex.getApp().database.currentUserCurrency+" "+expenseModel.splitUserAmount)
        val ivPlayer = holder.getView<CircleImageView>(R.id.imgPlayer)
        // An empty photo uses a local placeholder with no URL request.
        if (Utils.isEmptyString(expenseModel.profilePhoto)) {
            ivPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext, expenseModel.profilePhoto, ivPlayer,true,true,-1,false,null,"m","user_profile/")
        }
        holder.addOnClickListener(R.id.btnSettle)
        if (expenseModel.isSelected) {
            selectTeamView(holder.itemView)
        } else {
            deselectTeamView(holder.itemView)
        }
    }

    /**
     * A selected item is unselected and removed from selectedPlayers, and an unselected item is
     * selected and added. teamPlayers is the object that gets added or removed, so the caller
     * should pass the item at this position to keep the list matching the flags.
     */
    fun setOnItemClick(position: Int, teamPlayers: ExpensePerUserModel) {

        if (data[position].isSelected) {
            data[position].isSelected = !data[position].isSelected
            selectedPlayers.remove(teamPlayers)

        }else{  data[position].isSelected = !data[position].isSelected
            selectedPlayers.add(teamPlayers)
        }
        // Rebinding the row lets convert apply selectTeamView or deselectTeamView for the new
        // state.
        notifyItemChanged(position)
    }


}
