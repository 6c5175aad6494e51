package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SpinVsPaceData

/**
 * Spin against pace in a tournament, one row per bowling type: innings, overs, wickets, average,
 * economy and strike rate.
 */
class TournamentSpinVsPaceAdapter(layoutResId: Int, data: List<SpinVsPaceData>) :
    BaseQuickAdapter<SpinVsPaceData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: SpinVsPaceData) {
        helper.setText(R.id.tvType, item.type)
        helper.setText(R.id.tvInnings, item.innings)
        helper.setText(R.id.tvOvers, item.overs)
        helper.setText(R.id.tvWickets, item.wickets)
        helper.setText(R.id.tvAvg, item.avg)
        helper.setText(R.id.tvEconomy, item.economy)
        helper.setText(R.id.tvSR, item.sR)
    }
}
