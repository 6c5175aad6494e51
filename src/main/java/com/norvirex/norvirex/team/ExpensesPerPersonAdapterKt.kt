/*
 * Binds each ExpensePerUserModel row of one expense's split list, showing what each participant
 * owes and whether that share is settled. expenseModel is the parent expense and is used only to
 * decide whether the Pay button shows. A settled share is struck through in the accent colour,
 * with its payment date, payment method and note. An unsettled share reverses each of those
 * settings so that a recycled row does not keep them. The currency and the current user are read
 * from the NorviRex app on every bind.
 */
package com.norvirex.norvirex.team

import android.graphics.Paint
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ExpenseModel
import com.norvirex.norvirex.model.ExpensePerUserModel

class ExpensesPerPersonAdapterKt(
    layoutResId: Int,
    itemPlayer: List<ExpensePerUserModel>,
    val expenseModel: ExpenseModel?
) :
    BaseQuickAdapter<ExpensePerUserModel, BaseViewHolder>(layoutResId, itemPlayer) {

    override fun convert(helper: BaseViewHolder, item: ExpensePerUserModel) {

        // Builds text such as "X 120.0 from You" when the split user is the signed-in user, and
        // puts splitUserName in place of "You" otherwise.
        val value = "${NorviRex.getApp().database.currentUserCurrency} ${item.splitUserAmount} from ${
        if (NorviRex.getApp().currentUser?.userId == item.splitUserId) {
            "You"
        } else {
            item.splitUserName
        }
        }"

        val tvExpenseNote = helper.getView<TextView>(R.id.tvExpenseNote)

        if (item.isSettleUp == 1) {
            // The strike-through bit is OR-ed into the existing paint flags so that other flags
            // stay intact; the unsettled branch clears only this bit.
            tvExpenseNote.paintFlags = tvExpenseNote.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // The whole value is passed both as the text and as the span target, so the entire
            // line is styled.
            val spannableValue = Utils.getSpanTextSingle(
                mContext,
                value,
                value
            )
            tvExpenseNote.text = spannableValue
            tvExpenseNote.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorAccent
                )
            )

            helper.setGone(R.id.tvPaidOnVia, true)
            helper.setGone(R.id.btnPay, false)
            helper.setGone(
                R.id.tvNote,
                item.note.isNullOrEmpty().not()
            )
            helper.setText(R.id.tvNote, item.note)
            // The payment date is shortened to dd-MM-yyyy from the same yyyy-MM-dd'T'HH:mm:ss form
            // that expense dates use.
            helper.setText(
                R.id.tvPaidOnVia,
                mContext.getString(
                    R.string.paid_on_date_via_payment_method,
                    Utils.changeDateformate(
                        item.paidOnDate,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd-MM-yyyy"
                    ), item.paidPaymentMethodType
                )
            )

        } else {

            helper.setGone(R.id.tvPaidOnVia, false)
            helper.setGone(R.id.tvNote, false)

            tvExpenseNote.paintFlags = tvExpenseNote.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            tvExpenseNote.text = value
            tvExpenseNote.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.grayscale80
                )
            )

            helper.setGone(R.id.tvPaidOnVia, false)

            // Pay shows only on the current user's own share, only when that user is not
            // paidByUsersIds, and only when the payer has a UPI id. A null expenseModel gives a
            // null UPI id, so the button stays hidden.
            helper.setGone(
                R.id.btnPay,
                NorviRex.getApp().currentUser?.userId == item.splitUserId && NorviRex.getApp().currentUser?.userId != expenseModel?.paidByUsersIds && expenseModel?.payerUpiId.isNullOrEmpty().not()
            )
            // This click target is registered only for unsettled rows, and taps go to the
            // adapter's child-click listener.
            helper.addOnClickListener(R.id.btnPay)
        }
    }
}
