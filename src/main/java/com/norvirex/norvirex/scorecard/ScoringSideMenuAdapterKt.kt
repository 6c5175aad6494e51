package com.norvirex.norvirex.scorecard

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.scoring.ScoringOption
import com.norvirex.norvirex.model.scoring.ScoringSideMenu

/**
 * The scoring screen's side menu: one row per group, whose options open below it when the group is
 * expanded. A tap on an enabled option goes to the host's onSubSideMenuClick; disabled options are
 * shown faded and do nothing.
 */
class ScoringSideMenuAdapterKt(layoutResId: Int, data: List<ScoringSideMenu>?, val subSideMenuClick: OnSubSideMenuClick) :
    BaseQuickAdapter<ScoringSideMenu, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ScoringSideMenu) {
        helper.setText(R.id.tvTitle, item.title)
        helper.addOnClickListener(R.id.lnrMainMenu)
        helper.setGone(R.id.imgExpandCollapse, item.options.isNotEmpty())
        val options = helper.getView<RecyclerView>(R.id.recyclerViewSideMenu)
        options.layoutManager = LinearLayoutManager(mContext)
        options.adapter = OptionAdapter(item.options)
        options.visibility = if (item.isExpand() == 0) View.GONE else View.VISIBLE
    }

    inner class OptionAdapter(data: List<ScoringOption>) :
        BaseQuickAdapter<ScoringOption, BaseViewHolder>(R.layout.raw_scoring_side_menu_option_item, data) {
        override fun convert(helper: BaseViewHolder, item: ScoringOption) {
            val enabled = item.isEnable != false
            helper.setText(R.id.tvTitle, item.title)
            helper.setAlpha(R.id.tvTitle, if (enabled) 1f else 0.4f)
            helper.convertView.setOnClickListener {
                if (enabled) {
                    subSideMenuClick.onSubSideMenuClick(item)
                }
            }
        }
    }
}
