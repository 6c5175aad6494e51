package com.norvirex.norvirex.newsfeed

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R

/** Ready-made comments under a card; a tap opens the comment screen with that text. */
class AutoCommentSuggestionsAdapterKt(val context: Context?, layoutResId: Int, data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvComment, item)
    }
}
