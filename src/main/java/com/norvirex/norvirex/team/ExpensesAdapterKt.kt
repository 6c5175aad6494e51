/*
 * Binds each ExpenseModel row of a BaseQuickAdapter list. Each row shows the title, a reformatted
 * date and a "paid by" line in which the total and the payer name are highlighted, plus controls
 * for settling or paying. The currency is read from the app database's current user currency on
 * every bind. The settle and pay buttons are registered as child click targets, so the screen that
 * owns the adapter handles their taps. Which of them shows depends on isUserPaidBy, isSettleUp,
 * amountPayable and payerUpiId.
 */
package com.norvirex.norvirex.team

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ExpenseModel
import com.norvirex.norvirex.model.SpannableTextKt

class ExpensesAdapterKt(layoutResId: Int, list: List<ExpenseModel>) : BaseQuickAdapter<ExpenseModel, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, item: ExpenseModel) {
        item.run {
            helper.setText(R.id.tvExpenseTitle, expenseTitle)
            // Converts a timestamp in yyyy-MM-dd'T'HH:mm:ss form into a weekday-first display
            // using the EEE, dd-MM-yyyy pattern; the parsing itself is done by Utils.
            helper.setText(
                R.id.tvDate,
                Utils.changeDateformate(
                    expenseDate,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "EEE, dd-MM-yyyy"
                )
            )
            helper.setText(R.id.tvExpenseTitle, expenseTitle)

            val currency = NorviRex.getApp().database.currentUserCurrency
            // isUserPaidBy == 1 means the current user is the payer, so the name is replaced by
            // "you".
            val paidByName = if (isUserPaidBy == 1) "you" else paidByUsers

            // These values fill the placeholders of R.string.paid_by in order: first the currency
            // joined to the total, such as a currency of "X" and a total of 250.0 giving "X
            // 250.0", then the payer name.
            val values: Array<Any?> = arrayOf("$currency $totalExpense", paidByName)
            val spannableList = ArrayList<SpannableTextKt>()
            // The raw total, without the currency, and the payer name are the substrings handed to
            // getMultiSpanText for grayscale80 styling inside the formatted sentence.
            spannableList.add(
                SpannableTextKt(
                    totalExpense.toString(),
                    ContextCompat.getColor(mContext, R.color.grayscale80),
                    1f
                )
            )
            spannableList.add(
                SpannableTextKt(
                    paidByName.toString(),
                    ContextCompat.getColor(mContext, R.color.grayscale80),
                    1f
                )
            )
            helper.setText(
                R.id.tvTotalExpense,
                Utils.getMultiSpanText(
                    mContext,
                    mContext.getString(
                        R.string.paid_by,
                        *values
                    ).toString(),
                    spannableList
                )
            )

            //Settle self
            helper.addOnClickListener(R.id.btnSettle)

            //pay
            helper.addOnClickListener(R.id.btnPay)

            // Settle is shown only to the payer of an unsettled expense. The self-settle note also
            // needs a positive amountPayable, and a null amount counts as 0.0.
            helper.setGone(R.id.btnSettle, isUserPaidBy == 1 && isSettleUp == 0)
            helper.setGone(
                R.id.tvSettleForSelfNote,
                (amountPayable ?: 0.0) > 0.0 &&
                        isUserPaidBy == 1 && isSettleUp == 0
            )
            helper.setGone(R.id.tvSettleUp, isSettleUp == 1)
            // The pay-related views are for non-payers (isUserPaidBy == 0) who owe a positive
            // amount; the Pay button also needs a non-empty payerUpiId.
            helper.setGone(
                R.id.tvAmountToPay,
                (amountPayable ?: 0.0) > 0.0 && isUserPaidBy == 0
            )
            helper.setGone(
                R.id.btnPay,
                (amountPayable ?: 0.0) > 0.0 && isUserPaidBy == 0 && payerUpiId.isNullOrEmpty()
                    .not()
            )

            // Both messages are set on every bind even when their views are hidden, and a null
            // amountPayable is rendered as the text "null".
            helper.setText(
                R.id.tvAmountToPay,
                mContext.getString(R.string.need_to_pay_message, currency, amountPayable.toString())
            )
            helper.setText(
                R.id.tvSettleForSelfNote,
                mContext.getString(R.string.settle_your, currency, amountPayable.toString())
            )

            // The background is set in both cases so that a recycled card does not keep the other
            // state's colour; settled expenses get the accent tint.
            helper.getView<CardView>(R.id.cardView)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        if (isSettleUp == 1) R.color.colorAccent10 else R.color.grayscale10
                    )
                )
        }
    }
}
