package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.model.GroundSpinVsPaceModel

/**
 * Spin against pace at a ground, one row per bowling type under RawGroundSpinVsPaceHeaderBinding:
 * innings, overs, wickets, average, economy and strike rate.
 */
class GroundSpinVsPaceAdapter(layoutResId: Int, data: List<GroundSpinVsPaceModel.GraphData?>) :
    BaseQuickAdapter<GroundSpinVsPaceModel.GraphData?, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: GroundSpinVsPaceModel.GraphData?) {
        helper.setText(R.id.tvType, item?.type)
        helper.setText(R.id.tvInnings, "${item?.innings ?: 0}")
        helper.setText(R.id.tvOvers, item?.overs)
        helper.setText(R.id.tvWickets, "${item?.wickets ?: 0}")
        helper.setText(R.id.tvAvg, item?.avg)
        helper.setText(R.id.tvEconomy, item?.economy)
        helper.setText(R.id.tvSR, item?.sR)
    }
}
