package com.norvirex.norvirex.login

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R

/**
 * A player's stats table (one section of PlayerStatsChildFragmentKt): one row a line of data,
 * the first being the header row, each row the values under [titles] side by side.
 */
class PlayerStatsAdapterTopKt(layoutResId: Int, private val titles: ArrayList<String>, data: ArrayList<HashMap<String, String>>) :
    BaseQuickAdapter<HashMap<String, String>, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, row: HashMap<String, String>) {
        val isHeader = holder.adapterPosition == 0
        holder.setBackgroundColor(R.id.lnrMain, ContextCompat.getColor(mContext, if (isHeader) R.color.grayscale20 else R.color.white))
        val cells = holder.getView<RecyclerView>(R.id.recyclerView)
        cells.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        cells.adapter = PlayerStatsAdapterInsideKt(R.layout.raw_player_stats_value_data, titles, row, isHeader)
    }
}

/** The table's left column: each row's label, read under [key] (the first header). */
class PlayerStatsAdapterLeftBarKt(layoutResId: Int, private val key: String, data: ArrayList<HashMap<String, String>>) :
    BaseQuickAdapter<HashMap<String, String>, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, row: HashMap<String, String>) {
        val cell = holder.getView<TextView>(R.id.tvValue)
        cell.text = row[key] ?: "-"
        cell.setTypeface(null, if (holder.adapterPosition == 0) Typeface.BOLD else Typeface.NORMAL)
    }
}

/**
 * The cells of one stats row, one a title: in the table only the value (bold on the header row);
 * in the grid view (setGridView(true)) a card with the title over its value.
 */
class PlayerStatsAdapterInsideKt(layoutResId: Int, titles: ArrayList<String>, private val row: HashMap<String, String>, private val isHeader: Boolean) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, titles.toMutableList()) {

    private var isGridView = false

    fun setGridView(isGridView: Boolean) {
        this.isGridView = isGridView
    }

    override fun convert(holder: BaseViewHolder, title: String) {
        val value = holder.getView<TextView>(R.id.tvValue)
        value.text = row[title] ?: "-"
        if (isGridView) {
            holder.setText(R.id.tvTitle, title)
        } else {
            value.setTypeface(null, if (isHeader) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
