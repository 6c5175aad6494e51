package com.norvirex.norvirex.marketplace.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

/**
 * One row a search type while text is typed: "Search <text> in <type>". The screen keeps the typed
 * text in each row's value.
 */
class SearchV2AdapterKt(layoutResId: Int, data: ArrayList<TitleValueModel>) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvTitle, Html.fromHtml(mContext.getString(R.string.search_in_type, Html.escapeHtml(item.value ?: ""), item.name ?: "")))
    }
}
