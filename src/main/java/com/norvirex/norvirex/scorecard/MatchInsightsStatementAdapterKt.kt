/*
 * Renders each String item of the list as HTML-styled text in the tvStatement view, parsing the
 * markup in compact mode so block elements are separated by single line breaks.
 */
package com.norvirex.norvirex.scorecard

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R

class MatchInsightsStatementAdapterKt(layoutResId: Int, data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: String?) {
        val textView = holder.getView<TextView>(R.id.tvStatement)
        val styledText = Html.fromHtml(item, Html.FROM_HTML_MODE_COMPACT)
        textView?.text = styledText
    }
}
