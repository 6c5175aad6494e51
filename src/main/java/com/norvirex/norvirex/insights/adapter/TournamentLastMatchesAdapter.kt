package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.model.GroundLastMatchesModel

/**
 * The last matches of a ground or tournament, one row each under RawGroundLastMatchesHeaderBinding:
 * number, the two teams, the date as dd/MM/yy, the overs and the result ("<winner> won by ...").
 */
class TournamentLastMatchesAdapter(data: List<GroundLastMatchesModel.GraphData?>) :
    BaseQuickAdapter<GroundLastMatchesModel.GraphData?, BaseViewHolder>(R.layout.raw_last_matches, data) {

    override fun convert(helper: BaseViewHolder, item: GroundLastMatchesModel.GraphData?) {
        helper.setText(R.id.tvSrNo, "${helper.adapterPosition + 1}")
        helper.setText(R.id.tvMatch, "${item?.teamAName.orEmpty()} vs ${item?.teamBName.orEmpty()}")
        helper.setText(R.id.tvDate, Utils.changeDateformate(item?.matchDateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yy"))
        helper.setText(R.id.tvOvers, item?.overs)
        helper.setGone(R.id.tvScore, false)
        helper.setGone(R.id.tvEconomy, false)
        helper.setText(
            R.id.tvOutType,
            if (!item?.winningTeamName.isNullOrEmpty()) "${item?.winningTeamName} won by ${item?.winBy.orEmpty()}"
            else item?.matchResult
        )
    }
}
