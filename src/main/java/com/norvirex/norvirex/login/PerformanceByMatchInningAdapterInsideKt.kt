package com.norvirex.norvirex.login

import android.graphics.Typeface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R

/**
 * One row of a stats table (the cells of PerformanceByMatchInningAdapterTopKt): the row's value
 * under each header, in header order. The header row shows in bold. A cell takes its column's
 * measured width once the table has measured it, else [width].
 */
class PerformanceByMatchInningAdapterInsideKt(
    layoutResId: Int,
    headers: ArrayList<String>?,
    private val row: HashMap<String, String>,
    private val isHeader: Boolean,
    private val columnWidths: List<Int>
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, headers?.toMutableList() ?: mutableListOf()) {

    /** Width (px) of a cell before the columns are measured; 0 leaves the layout's own. */
    var width = 0

    override fun convert(holder: BaseViewHolder, header: String) {
        val cell = holder.getView<TextView>(R.id.tvValue)
        cell.text = row[header] ?: "-"
        cell.setTypeface(null, if (isHeader) Typeface.BOLD else Typeface.NORMAL)
        val cellWidth = columnWidths.getOrNull(holder.adapterPosition) ?: width
        if (cellWidth > 0) {
            cell.layoutParams = cell.layoutParams.apply { this.width = cellWidth }
        }
    }

    /** The width each cell of this row takes on screen, in column order. */
    fun getItemWidths(recyclerView: RecyclerView): List<Int> =
        (0 until itemCount).map { recyclerView.layoutManager?.findViewByPosition(it)?.width ?: width }
}
