/*
 * Shows a list of FilterModel items in a recycler with an index bar, optional name search and
 * single or multiple selection, and reports each tab's selection state to the hosting
 * FilterCommonActivity. newInstance hands in the full list, onCreateView inflates the binding and
 * reads the position, selection-mode and filterType arguments, and onViewCreated calls setData to
 * build FilterAdapter or show the empty view. Search watchers swap the adapter's data between a
 * name-matched subset and the full list. Every tap goes to the adapter and then to
 * setActiveTab(position, hasChecked). The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.norvirex.norvirex.filter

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
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentFilterBinding
import com.norvirex.norvirex.model.FilterModel
import java.util.ArrayList
import java.util.Locale

/* whenever need same UI for single and multiple selection than use this fragment */
class FilterCommonFragment : Fragment(), View.OnClickListener {

    /**
     * Stays null until setData finds a non-empty list, so callers must handle null; only this
     * class assigns it.
     */
    var filterAdapter: FilterAdapter? = null
        private set
    /**
     * Index of this fragment's tab in the activity, read from the "position" argument and passed
     * back in every setActiveTab call.
     */
    private var position: Int = 0
    private var isMultiselect = true
    /**
     * Only FilterTabType.LOCATION turns on the search bar; a missing argument leaves this null and
     * the search bar hidden.
     */
    private var filterType: FilterTabType? = null
    private var binding: FragmentFilterBinding? = null
    /**
     * The full, unfiltered list, shared by reference with the caller of newInstance and with the
     * adapter; deselectAll clears its isCheck flags in place.
     */
    var filteredModelList: ArrayList<FilterModel> = ArrayList()

    companion object {
        // Sets no arguments, so the caller must add a Bundle with "position" before the view is
        // created, because onCreateView reads it with bundle!!.
        fun newInstance(filteredData: ArrayList<FilterModel>): FilterCommonFragment {
            val fragment = FilterCommonFragment().apply {
                filteredModelList = filteredData
            }

            return fragment
        }
    }

    //showing empty view if no data found
    private fun emptyViewVisibility(status: Boolean, msg: String?) {
        // Passing false hides the empty view; passing true shows it with the empty-card image and
        // msg as the title. The !! calls below mean it must run while the binding is set.
        if (!status) {
            if (binding?.viewEmpty?.root != null) {
                binding?.viewEmpty?.root?.visibility = View.GONE
            }
        } else {
            binding?.viewEmpty?.let {
                it.let {
                    binding?.viewEmpty?.root?.visibility = View.VISIBLE
                }
            }
            binding?.viewEmpty?.ivImage!!.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage!!.setImageResource(R.drawable.tournament_match_empty_card)
            binding?.viewEmpty?.tvTitle!!.text = msg
            binding?.viewEmpty?.tvDetail!!.visibility = View.GONE
        }
    }

    /*filter with array list*/
    private fun filter(text: String): ArrayList<FilterModel> {
        // creating a new array list to filter our data.
        val list = ArrayList<FilterModel>()
        // running a for loop to compare elements.
        for (item in filteredModelList) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.name.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                // if the item is matched we are
                // adding it to our filtered list.
                list.add(item)
            }
        }
        // at last we are returning that filtered list.
        return list
    }

    /**
     * Clears isCheck on every item of the full list, not only the visible search subset, then
     * tells the activity the tab has no selection. It does nothing when no adapter was built
     * because the list was empty.
     */
    fun deselectAll() {
        if (filterAdapter != null) {
            val countOfItems = filteredModelList.size
            for (i in 0 until countOfItems) {
                filteredModelList[i].isCheck = false
            }
            // Sets the adapter's count back to zero alongside the cleared flags before redrawing.
            filterAdapter?.count = 0
            filterAdapter?.notifyDataSetChanged()
            (activity as FilterCommonActivity).setActiveTab(position, false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Added for every filter type; for LOCATION, setSearchOption adds a second watcher, so
        // both run on each edit. Typing "ab" keeps only the items whose name contains "ab",
        // ignoring case.
        binding?.edtSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (filterAdapter != null) {
                    // The two-character threshold and the filter both use the trimmed text.
                    val text: String = binding?.edtSearch?.text.toString().trim { it <= ' ' }
                    //filter with array
                    if (text.length >= 2) {
                        filterAdapter?.setNewData(filter(text))
                        binding?.imgToolCross?.setImageResource(R.drawable.ic_clear_enabled)
                        filterAdapter?.notifyDataSetChanged()
                    } else {
                        // Below two trimmed characters the full list comes back, so "a" shows
                        // every item.
                        filterAdapter?.setNewData(filteredModelList)
                        filterAdapter?.notifyDataSetChanged()
                        binding?.imgToolCross?.setImageResource(R.drawable.ic_clear_enabled)
                        // Only fully empty text greys out the clear icon; the return just ends
                        // this callback early.
                        if (binding?.edtSearch?.text.toString().trim { it <= ' ' }.isEmpty()) {
                            binding?.imgToolCross?.setImageResource(R.drawable.ic_clear_disabled)
                            return
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Clearing the text fires the watchers, which restore the full list and disable the clear
     * icon.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.imgToolCross) {
            binding?.edtSearch?.setText("")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        val view = binding?.root
        val bundle = arguments
        position = bundle!!.getInt("position")
        isMultiselect = bundle.getBoolean("extra_is_multiple_selection", true)
        // A missing key yields null here rather than a LOCATION search bar.
        filterType = bundle.getSerializable("filterType") as FilterTabType?

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference; later binding?. calls then do nothing until the next
        // onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before setData attaches the adapter.
        binding?.recycleFilter?.layoutManager = LinearLayoutManager(activity)
        binding?.imgToolCross!!.setOnClickListener(this)
        setData()
    }

    /**
     * With an empty list it hides the recycler, shows the message and returns, leaving
     * filterAdapter as it was.
     */
    fun setData() {
        if (filteredModelList.size == 0) {
            binding?.recycleFilter?.visibility = View.GONE
            emptyViewVisibility(true, "No filter data found")
            return
        }
        emptyViewVisibility(false, "")
        binding?.recycleFilter?.visibility = View.VISIBLE
        // The adapter gets the same list instance, so selection flags it changes are visible
        // through filteredModelList.
        filterAdapter = FilterAdapter(
            activity,
            R.layout.raw_filter,
            filteredModelList,
            isMultiselect,
            false
        )

        binding?.recycleFilter?.setIndexbarHighLightTextColor(R.color.colorAccent)
        binding?.recycleFilter?.setIndexBarHighLightTextVisibility(true)
        binding?.recycleFilter?.setIndexBarTextColor(R.color.grayscale40)
        binding?.recycleFilter?.setIndexBarColor(R.color.grayscale10)
        // The initial threshold is 25, while updateRecyclerFastScroll uses 40. With 30 items the
        // bar starts visible but is hidden after a search restores all 30.
        binding?.recycleFilter?.setIndexBarVisibility(filteredModelList.size > 25)
        binding?.recycleFilter?.adapter = filterAdapter
        // Positions passed here index the adapter's current data, which may be a filtered subset.
        binding?.recycleFilter?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Multiselect toggles the tapped item; single mode uses setSingleCheckItem
                // instead. The tab state is then sent as true when Utils.isEmptyString reports
                // checkedList as not empty.
                if (isMultiselect) {
                    filterAdapter!!.setCheckItem(position)
                } else {
                    filterAdapter!!.setSingleCheckItem(position)
                }
                (activity as FilterCommonActivity).setActiveTab(
                    this@FilterCommonFragment.position,
                    !Utils.isEmptyString(filterAdapter!!.checkedList)
                )
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                // The tooltip note is read from adapter.data, not filteredModelList, so the index
                // matches the filtered rows.
                if (view.id == R.id.ivInfo) {
                    Utils.showToolTip(activity, view,
                        (filterAdapter!!.data[position] as FilterModel).note
                        , null)
                }
            }
        })

        // Search is wired only for location filters, after the adapter exists, so its watcher can
        // use filterAdapter!!.
        if (filterType == FilterTabType.LOCATION) {
            binding?.relTop?.visibility = View.VISIBLE
            setSearchOption()
        }

        // A Handler made without a Looper uses the current thread's Looper. After one second it
        // reports the tab's selection state, and only if the fragment is still added to an
        // activity.
        Handler().postDelayed({
            if (isAdded && activity != null) {
                (activity as FilterCommonActivity).setActiveTab(
                    position,
                    !Utils.isEmptyString(filterAdapter!!.checkedList)
                )
            }
        }, 1000)
    }

    fun setSearchOption() {
        binding?.edtSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Trims characters at or below a space before both the two-character check and the
                // filter.
                val text: String = binding?.edtSearch?.text.toString().trim { it <= ' ' }
                //filter with array
                if (text.length >= 2) {
                    if (filterAdapter != null) {
                        filterAdapter?.setNewData(filter(text))
                        binding?.imgToolCross?.setImageResource(R.drawable.ic_clear_enabled)
                        filterAdapter?.notifyDataSetChanged()
                        // The matched subset may cross the 40-item threshold, so the index bar is
                        // re-evaluated after each change.
                        updateRecyclerFastScroll()
                    }
                } else {
                    // setSearchOption is only called from setData after filterAdapter is assigned,
                    // which these !! calls rely on.
                    filterAdapter!!.setNewData(filteredModelList)
                    filterAdapter!!.notifyDataSetChanged()
                    updateRecyclerFastScroll()
                    binding?.imgToolCross?.setImageResource(R.drawable.ic_clear_enabled)
                    if (binding?.edtSearch?.text.toString().trim { it <= ' ' }.isEmpty()) {
                        binding?.imgToolCross?.setImageResource(R.drawable.ic_clear_disabled)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Shows the index bar only when the displayed data has more than 40 rows; with 41 it shows,
     * with 40 or with no adapter it hides.
     */
    fun updateRecyclerFastScroll() {
        if (filterAdapter != null) {
            if (filterAdapter!!.data.size > 40) {
                binding?.recycleFilter?.setIndexBarVisibility(true)
            } else {
                binding?.recycleFilter?.setIndexBarVisibility(false)
            }
        } else {
            binding?.recycleFilter?.setIndexBarVisibility(false)
        }
    }
}
