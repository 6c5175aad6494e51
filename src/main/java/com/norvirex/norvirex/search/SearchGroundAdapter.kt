/*
 * Shows Ground items with a name, match count, distance, selection check and verified tag, and
 * narrows them with a case-insensitive substring search on ground names. The filter reads a copy
 * taken at construction, and publishResults clears and refills the shown list in place before
 * refreshing. isTournament only decides whether each row's check view is shown.
 */
package com.norvirex.norvirex.search

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.setDrawableAtEnd
import com.norvirex.android.util.setDrawableAtEndBySize
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Ground
import java.util.Locale

class SearchGroundAdapter(val context: Context, layoutResId: Int, data: ArrayList<Ground>,var isTournament:Boolean) :
    BaseQuickAdapter<Ground, BaseViewHolder>(layoutResId, data), Filterable {
    var mDataArray: MutableList<Ground> = ArrayList()
    var mDataArrayFull = mutableListOf<Ground>()

    init {
        mDataArray = data
        mDataArrayFull = ArrayList(mDataArray)
    }

    override fun convert(holder: BaseViewHolder, item: Ground) {
        holder.setGone(R.id.ivCheckView, isTournament)
        // Selection sets both the check icon and the row background, each for both cases, so a
        // reused row does not keep an earlier item's look.
        holder.setImageResource(
            R.id.ivCheckView,
            if (item.isSelected) {
                R.drawable.player_selection_active
            } else {
                R.drawable.player_selection
            }
        )
        holder.setBackgroundRes(
            R.id.layMain,
            if (item.isSelected) R.color.colorAccent10 else R.color.white
        )
        holder.setText(R.id.tvName, item.groundName)
        holder.setGone(R.id.tvMatches, true)
        holder.setText(R.id.tvMatches, "${item.matchCount} Matches")
        // The distance container and its text share one condition: whether distance is null or
        // blank.
        holder.setGone(R.id.lnrDistance, !item.distance.isNullOrBlank())
        holder.setGone(R.id.tvDistance, !item.distance.isNullOrBlank())
        holder.setText(R.id.tvDistance, "${item.distance} Km")
        val tvName = holder.getView<TextView>(R.id.tvName)
        // Only the value 1 shows the verified tag. Any other value clears the end drawable, which
        // a reused row may still hold.
        if (item.isBMGVerified == 1)
            tvName.setDrawableAtEndBySize(R.drawable.ic_verified_tag)
        else
            tvName.setDrawableAtEnd(0)
    }

    override fun getFilter(): Filter {
        return exampleFilter
    }

    val exampleFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList: MutableList<Ground> = ArrayList()
            if (constraint.isEmpty()) {
                filteredList.addAll(mDataArrayFull)
            } else {
                // Strip leading and trailing control characters and spaces
                val filterPattern = constraint.toString().lowercase(Locale.ROOT).trim { it <= ' ' }
                for (item in mDataArrayFull) {
                    if (item.groundName.lowercase(Locale.ROOT).contains(filterPattern)) {
                        filteredList.add(item)
                    }
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            mDataArray.clear()
            // This runs on the UI thread after performFiltering built the new list off it, so the
            // shown list changes only here.
            mDataArray.addAll(results.values as Collection<Ground>)
            notifyDataSetChanged()
        }
    }
}
