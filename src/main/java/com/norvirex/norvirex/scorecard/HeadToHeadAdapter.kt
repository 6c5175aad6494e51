/*
 * Binds head-to-head rows for a player, showing the name, a style label, a stats line and a nested
 * horizontal list of run types. The layout manager for the nested list is set once when each
 * holder is created. Each bind then attaches a new RunTypeAdapter for that row's data.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerHeadToHead

class HeadToHeadAdapter(
    private val context: Context,
    layoutResId: Int,
    data: MutableList<PlayerHeadToHead>?,
    private val isBatsman: Boolean
) : BaseQuickAdapter<PlayerHeadToHead, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: PlayerHeadToHead) {
        holder.setText(R.id.tvName, item.name)
        // The style shown depends on the view: for a batsman it shows the opponent's bowling
        // style, otherwise the batting hand.
        holder.setText(
            R.id.tvStyleName,
            if (isBatsman) item.bowlingStyle else item.battingHand
        )
        // Runs, balls and dots are passed as strings into the stats format resource.
        holder.setText(
            R.id.tvStats,
            context.getString(
                R.string.stats_string_data,
                item.runs.toString(),
                item.balls.toString(),
                item.dots.toString()
            )
        )
        // A new adapter is created on every bind, so a recycled holder always shows the current
        // item's run types.
        val runTypeAdapter = RunTypeAdapter(context, R.layout.raw_wagon_legends, item.data, false)
        holder.getView<RecyclerView>(R.id.recycleRunType).adapter = runTypeAdapter
    }

    /**
     * The horizontal LayoutManager is attached here rather than in convert, so each nested
     * RecyclerView gets it once and not on every rebind.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        baseViewHolder.getView<RecyclerView>(R.id.recycleRunType).layoutManager =
            linearLayoutManager
        return baseViewHolder
    }
}
