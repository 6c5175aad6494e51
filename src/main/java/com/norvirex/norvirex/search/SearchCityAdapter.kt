/*
 * Shows City items as a name plus a fixed location icon, and narrows the list with a
 * case-insensitive substring search on city names. The filter searches a copy taken at
 * construction, then refills the shown list in place and refreshes the view. Cities added to the
 * list later are therefore not searchable.
 */
package com.norvirex.norvirex.search

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.City
import java.util.Locale

class SearchCityAdapter(val context: Context, layoutResId: Int, data: ArrayList<City>) :
    BaseQuickAdapter<City, BaseViewHolder>(layoutResId, data), Filterable {
    var mDataArray: MutableList<City> = ArrayList()
    var mDataArrayFull = mutableListOf<City>()

    init {
        // Keeps the same list object that was handed to the base adapter, so publishResults
        // changes that list directly rather than a separate one.
        mDataArray = data
        // This is a snapshot copy that filtering always reads, so clearing the shown list never
        // loses the entries searched against.
        mDataArrayFull = ArrayList(mDataArray)
    }

    override fun convert(holder: BaseViewHolder, item: City) {
        holder.setText(R.id.tvName, item.cityName)
        holder.setImageResource(R.id.ivIcon, R.drawable.ic_location_icon)
    }

    override fun getFilter(): Filter {
        return exampleFilter
    }

    val exampleFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList: MutableList<City> = ArrayList()
            // The check runs before trimming, so a query of only spaces trims to an empty pattern,
            // which every name contains, and all cities come back.
            if (constraint.isEmpty()) {
                filteredList.addAll(mDataArrayFull)
            } else {
                // Strip leading and trailing control characters and spaces
                val filterPattern = constraint.toString().lowercase(Locale.ROOT).trim { it <= ' ' }
                for (item in mDataArrayFull) {
                    if (item.cityName.lowercase(Locale.ROOT).contains(filterPattern)) {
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
            // The cast is unchecked and relies on performFiltering always storing a list of City
            // in values.
            mDataArray.addAll(results.values as Collection<City>)
            notifyDataSetChanged()
        }
    }
}
