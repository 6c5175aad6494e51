/*
 * Shows score-on-ground entries either as list rows, with score, overs and a highlighted team, or
 * as grid rows that hold a nested two-column adapter. Each item's type is matched against
 * TYPE_LIST and TYPE_GRID, read from a fresh ScoreOnGroundData instance. Grid holders get their
 * layout manager when they are created, and each bind only attaches a nested adapter. Clicks on
 * the score-card text go to the base adapter's child click listener.
 */
package com.norvirex.norvirex.insights.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ScoreOnGroundData

class ScoreOnGroundAdapter(val scoreOnGroundData: MutableList<ScoreOnGroundData>) :
    BaseMultiItemQuickAdapter<ScoreOnGroundData, BaseViewHolder>(scoreOnGroundData) {
    init {
        addItemType(
            ScoreOnGroundData.newInstance().TYPE_LIST,
            R.layout.raw_score_on_ground
        )
        addItemType(
            ScoreOnGroundData.newInstance().TYPE_GRID,
            R.layout.raw_score_on_ground_grid
        )
    }

    override fun convert(helper: BaseViewHolder, item: ScoreOnGroundData) {
        helper.setText(R.id.tvTitle, item.title.toString())
        when (helper.itemViewType) {
            ScoreOnGroundData.newInstance().TYPE_LIST -> {
                // Wickets are appended only when overPlayed is not "0" (case ignored). For
                // example, totalRun 145, totalWicket 6 and overPlayed 20 give "145/6", while
                // overPlayed 0 gives "145".
                helper.setText(
                    R.id.tvScore,
                    "${item.totalRun}${
                        if (item.overPlayed.toString().equals("0", true)) "" else "/${item.totalWicket}"
                    }"
                )
                helper.setText(R.id.tvOvers, getOverPlayed(item))
                var spanType: String? = ""
                // When the highlighted id matches either team, that team's name becomes the span
                // target inside the "A vs B" line; when neither matches, the target stays empty.
                if (item.highlightTeamId == item.teamAId) {
                    spanType = item.teamAName
                } else if (item.highlightTeamId == item.teamBId) {
                    spanType = item.teamBName
                }
                helper.setText(
                    R.id.tvTeamName,
                    Utils.getSpanTextSingle(
                        this.mContext,
                        "${item.teamAName} vs ${item.teamBName}",
                        spanType
                    )
                )
                helper.addOnClickListener(R.id.tvMatchScoreCard)
            }
            ScoreOnGroundData.newInstance().TYPE_GRID -> {
                val recyclerView = helper.getView<RecyclerView>(R.id.rvAverageScore)
                recyclerView?.let {

                    // Grid items must carry non-null data or the !! throws, and a new nested
                    // adapter is built on every bind.
                    val rvAdapter =
                        InsightsAdapter(mContext, R.layout.raw_team_grid, item.data!!)
                    rvAdapter.hasDivider = true


                    recyclerView.adapter = rvAdapter
                }
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val vh = super.onCreateDefViewHolder(parent, viewType)
        // The layout manager is set once per created holder rather than per bind, so recycled grid
        // rows keep their two-column layout.
        if (viewType == ScoreOnGroundData.newInstance().TYPE_GRID) {
            val recyclerView = vh.getView<RecyclerView>(R.id.rvAverageScore)
            val layoutManager = GridLayoutManager(mContext, 2)
            recyclerView.layoutManager = layoutManager
        }
        return vh
    }

    /**
     * Maps innings 1 to 4 to ordinal labels; any other value, including null, yields an empty
     * string.
     */
    fun getInning(inning: Int?): String {
        return when (inning) {
            1 -> "1st"
            2 -> "2nd"
            3 -> "3rd"
            4 -> "4th"
            else -> ""
        }

    }

    /**
     * Returns "" when overPlayed is "0". When matchInning is 2 it returns a Test label, such as
     * "(Test -2nd Inning)" for scoreInning 2. Otherwise it returns the overs, for example "(20 Ov
     * )".
     */
    fun getOverPlayed(data: ScoreOnGroundData): String {
        return if (data.overPlayed.toString().equals("0", true)) {
            ""
        } else if (data.matchInning == 2) {
            "(Test -${getInning(data.scoreInning)} Inning)"
        } else {
            "(${data.overPlayed} Ov )"
        }
    }
}
