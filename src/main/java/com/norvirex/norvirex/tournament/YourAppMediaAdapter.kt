package com.norvirex.norvirex.tournament

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.YourAppVideoModel

/** The videos of an association app's media tab, one titled row each; a tap plays the video. */
class YourAppMediaAdapter(layoutResId: Int, data: MutableList<YourAppVideoModel>) :
    BaseQuickAdapter<YourAppVideoModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: YourAppVideoModel) {
        helper.setText(R.id.tvTitle, item.title)
    }
}
