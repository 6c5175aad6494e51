/*
 * Shows the options of one filter tab as check-box or radio rows, and records which are selected
 * in the current FilterModelV1's selectedOptions id list. updateOptions must run first: it stores
 * the model, the multi-select flag, the tab position and a snapshot of orderedOptions that
 * filterOptions searches. Rows are drawn from selectedOptions membership, and onFilterSelect edits
 * that list and the tapped option's selected flag, then reports the tab position through
 * onOptionSelected.
 */
package com.norvirex.norvirex.filter.adapter

import androidx.core.content.res.ResourcesCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModelV1

class FilterOptionAdapter(
    checkBoxLayout: Int,
    private var displayedOptions: MutableList<FilterModelV1.FilterOption> = arrayListOf(),
    private val onOptionSelected: (Int?) -> Unit,
) : BaseMultiItemQuickAdapter<FilterModelV1.FilterOption, BaseViewHolder>(displayedOptions) {

    private var filterModelV1: FilterModelV1? = null
    private var isMultiSelect = false
    private var fullOptions: List<FilterModelV1.FilterOption> =
        emptyList()    // Backup for search
    /**
     * Passed back unchanged to onOptionSelected after every selection; updateOptions replaces it.
     */
    private var tabPosition: Int? = 0

    init {
        // Each option's item type picks its row layout: check-box options use the layout given to
        // the constructor, radio options a fixed radio layout.
        addItemType(FilterModelV1.FilterOption.CHECK_BOX, checkBoxLayout)
        addItemType(FilterModelV1.FilterOption.RADIO_BUTTON, R.layout.raw_filter_radio)
    }

    override fun convert(helper: BaseViewHolder, option: FilterModelV1.FilterOption) {
        helper.setText(R.id.txt_filter_title, option.text)

        // The checked state and the medium font come from the model's selectedOptions ids, not
        // from the option's selected field, so onFilterSelect must keep both in step.
        if (filterModelV1?.selectedOptions?.contains(option.id) == true) {
            helper.setChecked(R.id.txt_filter_check, true)
            helper.setTypeface(
                R.id.txt_filter_title,
                ResourcesCompat.getFont(mContext, R.font.secondary_medium_500)
            )
        } else {
            helper.setChecked(R.id.txt_filter_check, false)
            helper.setTypeface(
                R.id.txt_filter_title,
                ResourcesCompat.getFont(mContext, R.font.secondary_regular_400)
            )
        }

        // In this library setGone's flag means visible, so the info icon shows only when the
        // option has a note; its taps go to the adapter's child-click listener.
        helper.setGone(R.id.ivInfo, !option.note.isNullOrEmpty())
        helper.addOnClickListener(R.id.ivInfo)
    }

    // Filter options based on search text
    fun filterOptions(query: String) {
        val filteredList = if (query.isEmpty()) {
            filterModelV1?.orderedOptions // Show all if query is empty
        } else {
            // Matching is a case-insensitive substring test on the option text, and options with
            // null text never match; for example, query "ba" keeps "Batting" and "Left bat".
            fullOptions.filter {
                it.text?.contains(query, ignoreCase = true) == true
            }.toMutableList()
        }
        setNewData(filteredList)
    }

    fun onFilterSelect(position: Int?) {
        // The position indexes the list shown now, which may be a search result; a null position
        // returns before the callback runs.
        data[position ?: return].let {
            if (isMultiSelect) {
                if (filterModelV1?.selectedOptions?.contains(it.id) == true) {
                    filterModelV1?.selectedOptions?.remove(it.id)
                    it.selected = 0
                } else {
                    it.id?.let { id -> filterModelV1?.selectedOptions?.add(id) }
                    it.selected = 1
                }
                notifyItemChanged(position)
            } else {
                // Single-select clears every option in the model, not just the shown ones, and
                // redraws the whole list because the previously checked row may be anywhere;
                // tapping the already selected option leaves it selected.
                filterModelV1?.options?.forEachIndexed { _, option -> option.selected = 0 }
                filterModelV1?.selectedOptions?.clear()
                it.id?.let { id -> filterModelV1?.selectedOptions?.add(id) }
                it.selected = 1
                notifyDataSetChanged()
            }
        }
        onOptionSelected(tabPosition)
    }

    fun updateOptions(filterModelV1: FilterModelV1?, tabPosition: Int?) {
        this.filterModelV1 = filterModelV1
        this.isMultiSelect = this.filterModelV1?.isMultiSelect == 1
        this.tabPosition = tabPosition

        fullOptions = filterModelV1?.orderedOptions ?: arrayListOf() // Backup for search
        this.setNewData(filterModelV1?.orderedOptions)
    }
}
