/*
 * Shows the server's filter tabs beside the options of the chosen tab, and hands the chosen option
 * ids back to a listener as query parameters. onCreateView first prepares every tab: it gives each
 * an empty selection list and marks each option as check box or radio button. It then wires two
 * lists: picking a tab clears the search and loads that tab's options, and a change of choice
 * redraws the tab's row through the option adapter's callback. The FilterModelV1 objects in
 * filterList are the shared state; reset clears their selections in place and apply reads them
 * through getQueryMap.
 */
package com.norvirex.norvirex.filter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.filter.adapter.FilterOptionAdapter
import com.norvirex.norvirex.filter.adapter.FilterTabAdapter
import com.norvirex.norvirex.model.FilterModelV1

/**
 * The filter sheet of the profile, team and looking-for screens: the filter tabs the server sent on
 * the left, the selected tab's options on the right (check boxes where several may be chosen, radio
 * buttons otherwise), a search over the options, reset and apply. Apply hands the listener one
 * entry per tab with a choice: the tab's query parameter and the chosen option ids, comma-separated.
 */
class FilterBottomSheetKt(
    val title: String = "",
    val filterSourcesType: FilterSourcesType = FilterSourcesType.LOOKING_FOR,
    val filterList: List<FilterModelV1> = emptyList(),
    val listener: FilterSelectionListener? = null
) : BottomSheetDialogFragment() {

    private var tabAdapter: FilterTabAdapter? = null
    private var optionAdapter: FilterOptionAdapter? = null
    private var edtSearch: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the sheet has neither its tabs nor the screen's listener: it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.raw_filter_bottom_sheet, container, false)
        view.findViewById<TextView>(R.id.tvTitle).text = title
        edtSearch = view.findViewById(R.id.edtSearch)
        for (tab in filterList) {
            // An empty list lets the adapters add to it and reset clear it without null checks;
            // the tabs are changed in place, so the choices land in the very objects the caller
            // passed.
            if (tab.selectedOptions == null) tab.selectedOptions = arrayListOf()
            // Only an isMultiSelect of exactly 1 gives check boxes; any other value gives radio
            // buttons.
            val type = if (tab.isMultiSelect == 1) FilterModelV1.FilterOption.CHECK_BOX else FilterModelV1.FilterOption.RADIO_BUTTON
            tab.options?.forEach { it.optionType = type }
        }

        val rvOptions = view.findViewById<RecyclerView>(R.id.rvOptions)
        rvOptions.layoutManager = LinearLayoutManager(requireActivity())
        // The callback gets a tab position, possibly null, and redraws only that row of the tab
        // list.
        optionAdapter = FilterOptionAdapter(R.layout.raw_filter, arrayListOf()) { tabPosition ->
            tabPosition?.let { tabAdapter?.notifyItemChanged(it) }
        }
        rvOptions.adapter = optionAdapter
        // A row tap goes to onFilterSelect with that row's position; a child click is acted on
        // only when it comes from the info icon.
        rvOptions.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                optionAdapter?.onFilterSelect(position)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (view?.id == R.id.ivInfo) {
                    // getOrNull returns null for an out-of-range position instead of throwing.
                    val note = optionAdapter?.data?.getOrNull(position)?.note
                    Utils.showToast(activity, note, 3, true)
                }
            }
        })

        val rvTabs = view.findViewById<RecyclerView>(R.id.rvTabs)
        rvTabs.layoutManager = LinearLayoutManager(requireActivity())
        tabAdapter = FilterTabAdapter(R.layout.raw_filter_tab, filterList) { tab, position ->
            edtSearch?.setText("")
            optionAdapter?.updateOptions(tab, position)
        }
        rvTabs.adapter = tabAdapter
        // Fills the options list with the first tab's options, at position 0, so it is not empty
        // when the sheet opens.
        optionAdapter?.updateOptions(tabAdapter?.getFirstTab(), 0)

        edtSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The query is trimmed, or empty when the editable is null, so spaces around the
                // text never change the match.
                optionAdapter?.filterOptions(s?.toString()?.trim() ?: "")
            }
        })

        view.findViewById<View>(R.id.btnReset).setOnClickListener {
            // Reset only empties the selection lists and redraws both lists; the search text and
            // the shown tab stay as they are, and the listener hears nothing until apply.
            filterList.forEach { it.selectedOptions?.clear() }
            tabAdapter?.notifyDataSetChanged()
            optionAdapter?.notifyDataSetChanged()
        }
        view.findViewById<View>(R.id.btnApply).setOnClickListener {
            // Apply reports even when nothing is chosen, passing an empty map, and then closes the
            // sheet.
            listener?.onFiltersApplied(getQueryMap(filterList))
            dismiss()
        }
        return view
    }

    companion object {
        /** One entry per tab with a choice: its query parameter and the chosen ids, comma-separated. */
        @JvmStatic
        fun getQueryMap(filterList: List<FilterModelV1>): MutableMap<String, String> {
            // LinkedHashMap keeps entries in tab order. Example: a tab with queryParam ball_type
            // and selections 2 and 5 gives ball_type -> "2,5"; a tab with no param or no selection
            // is left out.
            val queryMap = LinkedHashMap<String, String>()
            for (tab in filterList) {
                val selected = tab.selectedOptions
                val param = tab.queryParam
                if (!param.isNullOrEmpty() && !selected.isNullOrEmpty()) {
                    queryMap[param] = selected.joinToString(",")
                }
            }
            return queryMap
        }
    }
}
