/*
 * Binds each string in the list as an HTML-formatted statement inside a card row. The base adapter
 * calls convert for every visible position, and each bind also resets the card's bottom margin so
 * rows stay spaced 12dp apart.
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

class QuickInsightsStatementAdapterKt(
    layoutResId: Int,
    data: List<String>?,

    ) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, data: String?) {
        val tvStatement = holder.getView<TextView>(R.id.tvStatement)
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks, which keeps
        // short statements compact.
        val htmlText = Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT)
        tvStatement?.text = htmlText
        val view = holder.getView<CardView>(R.id.card_view)
        val params = view?.layoutParams as RecyclerView.LayoutParams
        params.setMargins(0, 0, 0, Utils.convertDp2Pixels(mContext, 12))
        view.layoutParams = params
    }
}
