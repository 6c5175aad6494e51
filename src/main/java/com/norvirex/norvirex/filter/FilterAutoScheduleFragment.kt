/*
 * Shows one tab of a filter screen: a checkable, searchable list of FilterModel items hosted by
 * FilterAutoScheduleActivity. newInstance hands in the list, onCreateView reads the tab position
 * and type from the arguments, and onViewCreated calls setData to build the adapter and list.
 * onActivityCreated then attaches the search box watcher, which swaps the adapter's data between
 * the full list and filtered copies. Each check change, and a delayed call after setData, reports
 * to the activity through setActiveTab whether this tab has any checked items.
 */
package com.norvirex.norvirex.filter

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.ApplyFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentFilterBinding
import com.norvirex.norvirex.model.FilterModel
import com.orhanobut.logger.Logger
import java.util.Locale

class FilterAutoScheduleFragment : Fragment(), View.OnClickListener {

    /**
     * Created only by setData when the list is non-empty, so with an empty list it stays null and
     * deselectAll and the search watcher do nothing.
     */
    var filterAdapter: FilterAdapter? = null
        private set
    private var position: Int = 0
    private var applyFilter: ApplyFilter? = null
    /**
     * The full source list; search results are new lists, and clearing the search puts this one
     * back into the adapter.
     */
    var filteredModelList = arrayListOf<FilterModel>()
    private var filterType: FilterTabType? = null
    private var binding: FragmentFilterBinding? = null

    /**
     * The forced unwraps mean this may only run while the view binding exists.
     */
    private fun emptyViewVisibility(isEmpty: Boolean, textMsg: String) {
        if (isEmpty) {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE

            binding?.viewEmpty?.ivImage!!.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage!!.setImageResource(R.drawable.tournament_match_empty_card)
            binding?.viewEmpty?.tvTitle!!.text = textMsg
            binding?.viewEmpty?.tvDetail!!.visibility = View.GONE
        } else {
            binding?.viewEmpty?.root?.visibility = View.GONE
        }
    }

    /**
     * Case-insensitive substring match using the default locale, keeping source order; for example
     * "Ab" matches "Cabin" but not "Bay".
     */
    private fun filter(query: String): ArrayList<FilterModel> {
        var query = query
        query = query.lowercase(Locale.getDefault())

        val filteredModelList = ArrayList<FilterModel>()
        for (model in this.filteredModelList) {
            val text = model.name.lowercase(Locale.getDefault())
            if (text.contains(query)) {
                filteredModelList.add(model)
            }
        }

        return filteredModelList
    }

    fun deselectAll() {
        if (filterAdapter != null) {
            // Unchecks every item in the full list, not only the visible search results, then
            // resets the adapter's count and marks the tab inactive.
            for (i in filteredModelList.indices) filteredModelList[i].check = false
            filterAdapter!!.count = 0
            filterAdapter!!.notifyDataSetChanged()
            (activity as FilterAutoScheduleActivity).setActiveTab(position, false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.let {
            it.edtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                // A trimmed query of two or more characters filters the list; anything shorter
                // restores the full list, so "a" shows everything and "ab" filters. The clear icon
                // is disabled only when the box is empty.
                override fun afterTextChanged(s: Editable) {
                    if (filterAdapter != null) {
                        val searchText = it.edtSearch.text.toString().trim()
                        if (searchText.length >= 2) {
                            val filteredModelList = filter(searchText)
                            it.imgToolCross.setImageResource(R.drawable.ic_clear_enabled)
                            filterAdapter!!.setNewData(filteredModelList)
                            filterAdapter?.notifyDataSetChanged()
                        } else {
                            filterAdapter!!.setNewData(filteredModelList)
                            filterAdapter?.notifyDataSetChanged()
                            it.imgToolCross.setImageResource(R.drawable.ic_clear_enabled)
                            if (it.edtSearch.text.toString().trim().isEmpty())
                                it.imgToolCross.setImageResource(R.drawable.ic_clear_disabled)

                        }
                    }
                }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The container activity is expected to implement ApplyFilter; otherwise only a log entry is written
        try {
            // The cast throws when the host does not implement ApplyFilter, and the catch then
            // leaves applyFilter null.
            applyFilter = context as ApplyFilter
        } catch (e: ClassCastException) {
            Logger.e("TAG", "must implement ApplyFilter")
        }

    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.imgToolCross -> {
                // Clearing the text fires afterTextChanged, which restores the full list and
                // disables the clear icon.
                binding?.edtSearch?.setText("")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        val bundle = arguments
        // Arguments must be set with "position" before the view is created, or the forced unwrap
        // throws.
        position = bundle!!.getInt("position")
        filterType = bundle.getSerializable("filterType") as FilterTabType?
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding turns the binding?.let blocks in setData and the watcher into
        // no-ops once the view is gone.
        binding = null
    }

    override fun onDetach() {
        applyFilter = null
        super.onDetach()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recycleFilter?.layoutManager = LinearLayoutManager(activity)
        binding?.imgToolCross?.setOnClickListener(this)
        setData()
    }

    fun setData() {
        binding?.let {
            var isDate = false
            if (filteredModelList.size == 0) {
                it.recycleFilter.visibility = View.GONE
                emptyViewVisibility(true, "No filter data found")
            } else {
                emptyViewVisibility(false, "")
                it.recycleFilter.visibility = View.VISIBLE
                filterAdapter =
                    FilterAdapter(activity, R.layout.raw_filter, filteredModelList, true, false)
                // Only the DATE_TIME tab sets the adapter's isDate flag.
                if (filterType == FilterTabType.DATE_TIME) {
                    isDate = true
                }
                filterAdapter?.isDate = isDate
                it.recycleFilter.setIndexbarHighLightTextColor(R.color.colorAccent)
                it.recycleFilter.setIndexBarHighLightTextVisibility(true)
                it.recycleFilter.setIndexBarTextColor(R.color.grayscale40)
                it.recycleFilter.setIndexBarColor(R.color.grayscale10)
                // Lists with fewer than 25 items hide the index bar; larger ones keep it visible.
                if (filteredModelList.size < 25) {
                    it.recycleFilter.setIndexBarVisibility(false)
                }
                it.recycleFilter.adapter = filterAdapter
                it.recycleFilter.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View,
                        position: Int
                    ) {
                        // The parameter shadows the field, so the field is reached through the
                        // qualified this when passing the tab index to the activity.
                        this@FilterAutoScheduleFragment.filterAdapter!!.setCheckItem(position)
                        (activity as FilterAutoScheduleActivity).setActiveTab(
                            this@FilterAutoScheduleFragment.position,
                            !Utils.isEmptyString(this@FilterAutoScheduleFragment.filterAdapter!!.checkedList)
                        )
                    }
                })
            }
            // Reports the tab state one second later even when the list is empty; isAdded and the
            // activity check skip the call if the fragment has been detached meanwhile.
            Handler().postDelayed({
                if(isAdded && activity != null) {
                    (activity as FilterAutoScheduleActivity).setActiveTab(
                        this@FilterAutoScheduleFragment.position,
                        !Utils.isEmptyString(filterAdapter?.checkedList)
                    )
                }
            }, 1000)

        }
    }

    companion object {
        /**
         * The fragment keeps the caller's list object itself, so check changes made here show up
         * in the caller's list.
         */
        fun newInstance(filteredData: ArrayList<FilterModel>): FilterAutoScheduleFragment {
            val fragment = FilterAutoScheduleFragment()
            fragment.filteredModelList = filteredData
            return fragment
        }
    }
}
