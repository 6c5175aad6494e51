package com.norvirex.norvirex.newsfeed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R

/** The statements of a match quick-tips card (feed card 33), one a row. */
class NewsFeedMatchTipsAdapter(data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.raw_news_feed_match_tip, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvStatement, item)
    }
}
