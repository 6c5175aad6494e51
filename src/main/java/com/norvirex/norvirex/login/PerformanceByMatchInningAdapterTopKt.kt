/*
 * Lays out a list of stat rows whose cells line up as columns. Each row hosts an inner horizontal
 * RecyclerView backed by PerformanceByMatchInningAdapterInsideKt, and every row gets the same
 * columnWidths list. After a row is laid out, its measured item widths are merged into that list.
 * Once the last row has been measured, the widths are stretched to fill the screen and all rows
 * are rebound so they pick up the final widths.
 */
package com.norvirex.norvirex.login

import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.orhanobut.logger.Logger
import kotlin.math.min

class PerformanceByMatchInningAdapterTopKt(layoutResId: Int, private val headers: ArrayList<String>?, val statData: ArrayList<HashMap<String, String>>?) :
    BaseQuickAdapter<HashMap<String, String>, BaseViewHolder>(layoutResId, statData) {

    // Store column widths to ensure uniformity
    private var columnWidths = mutableListOf<Int>()
    /**
     * Set once the last row has been measured, so later binds no longer attach layout listeners.
     */
    private var widthsMeasured = false

    /**
     * Spreads any gap between the summed widths and the screen width across the columns. For
     * example, widths [300,300,300] on a 1000 px screen leave 100 spare: each column gets 33, and
     * the leftover 1 px goes to the first column, giving [334,333,333]. Nothing changes when the
     * columns already fill or exceed the screen.
     */
    fun adjustColumnWidths() {
        val totalWidth = columnWidths.sum()
        val screenWidth = mContext.resources.displayMetrics.widthPixels

        if (totalWidth < screenWidth) {
            val extraSpace = screenWidth - totalWidth

            // Distribute extra space uniformly across columns
            val extraSpacePerColumn = extraSpace / columnWidths.size
            for (i in columnWidths.indices) {
                columnWidths[i] += extraSpacePerColumn
            }

            // Distribute remaining extra space sequentially across columns
            val remainingExtraSpace = extraSpace % columnWidths.size
            for (i in 0 until remainingExtraSpace) {
                columnWidths[i] += 1
            }
        }
    }

    override fun convert(holder: BaseViewHolder, statDataItem: HashMap<String, String>) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)

        holder.setBackgroundColor(R.id.lnrMain, ContextCompat.getColor(mContext, R.color.grayscale80))

        // The adapter receives the shared columnWidths list, and row 0 is flagged as the first
        // row.
        val teamRecycleAdapter = PerformanceByMatchInningAdapterInsideKt(R.layout.raw_player_stats_value_data, headers, statDataItem, holder.adapterPosition == 0, columnWidths)

        // At most six columns share the screen width. For example, 4 headers give 102 / 4 = 25
        // percent, which is 270 px on a 1080 px screen. A null headers list throws at the !!
        // operator.
        val columnCount = min(headers?.size!!, 6)
        val perColumnPercent = 102 / columnCount
        val columnWidth = mContext.resources.displayMetrics.widthPixels * perColumnPercent / 100
        teamRecycleAdapter.width = columnWidth
        recyclerView.adapter = teamRecycleAdapter

        if (!widthsMeasured) {
            // Waits until the inner list has laid out its children, so getItemWidths can read real
            // sizes.
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (recyclerView.adapter != null) {
                        // Row 0 seeds the widths, and every later row only raises a column to its
                        // own wider item, or adds a column not yet seeded.
                        if (holder.adapterPosition == 0 && columnWidths.isEmpty()) {
                            columnWidths.addAll(teamRecycleAdapter.getItemWidths(recyclerView))
                        } else {
                            val currentWidths = teamRecycleAdapter.getItemWidths(recyclerView)
                            currentWidths.forEachIndexed { index, width ->
                                if (index >= columnWidths.size) {
                                    columnWidths.add(width)
                                } else if (width > columnWidths[index]) {
                                    columnWidths[index] = width
                                }
                            }
                        }

                        // Detaching the listener here keeps the measurement to one run per bind.
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // Check if this is the last row
                        if (holder.adapterPosition == data.size - 1) {
                            adjustColumnWidths() // Adjust column widths
                            widthsMeasured = true
                            Logger.i("adapter ----  viewTreeObserver  ${columnWidths.size} ${columnWidths.toString()}")
                            // Rebinds every row; because widthsMeasured is now true, those binds
                            // attach no new listeners.
                            notifyItemRangeChanged(0, data.size) // Refresh the entire list to adjust to the new widths
                        }
                    }
                }
            })
        }
    }


}
