/*
 * Binds each string as an HTML statement in a card row, hiding the value text and divider so that
 * only the statement shows.
 */
package com.norvirex.norvirex.insights.adapter

import android.annotation.SuppressLint
import android.text.Html
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R

class StatementAdaperKt(
    layoutResId: Int,
    data: MutableList<String>?,

    ) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, data: String) {
        holder.setGone(R.id.tvValue, false)
        holder.setGone(R.id.ivDivider, false)
        val tvStatement = holder.getView<TextView>(R.id.tvTitle)
        tvStatement.text = Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT)
        val view = holder.getView<CardView>(R.id.card_view)
        val params = view.layoutParams as RecyclerView.LayoutParams
        // The bottom margin is reassigned on every bind, so each card sits 12dp (converted to
        // device pixels) above the next.
        params.setMargins(0, 0, 0, Utils.convertDp2Pixels(mContext, 12))
        view.layoutParams = params
    }
}
