/*
 * Shows one tab of a player/team filter: a checkable list of FilterModel items with an index bar,
 * a search box that narrows the list by name, and an empty state when there is no data. The list
 * is set through newInstance, while the tab index comes from the "position" argument read in
 * onCreateView. onViewCreated builds the adapter through setData, and onActivityCreated then adds
 * the search watcher, which switches the adapter between the full list and filtered results. Each
 * change in selection tells the host FilterPlayerProfileActivity whether this tab has any checked
 * item.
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

import java.util.ArrayList
import java.util.Locale

class FilterPlayerTeamFragment : Fragment(), View.OnClickListener {

    private var position: Int = 0
    var filterAdapter: FilterAdapter? = null
        private set
    private var binding: FragmentFilterBinding? = null
    /**
     * Full, unsearched list; filter and deselectAll always work from it, whatever the adapter is
     * currently showing.
     */
    var filteredModelList = ArrayList<FilterModel>()
    private var applyFilter: ApplyFilter? = null

    companion object {
        fun newInstance(filteredData: ArrayList<FilterModel>): FilterPlayerTeamFragment {
            val pageFragment = FilterPlayerTeamFragment()
            pageFragment.filteredModelList = filteredData
            return pageFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        // The caller must attach an arguments bundle holding "position", because newInstance sets
        // only the list; without a bundle this line throws.
        position = arguments!!.getInt("position")
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding?. calls do nothing, but the binding!! calls would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before setData hands the adapter to the list.
        binding?.recycleFilter?.layoutManager = LinearLayoutManager(activity)
        binding?.imgToolCross!!.setOnClickListener(this)
        setData()
    }

    fun setData() {
        if (filteredModelList.size == 0) {
            binding?.recycleFilter?.visibility = View.GONE
            emptyViewVisibility(true, "No filter data found")
        } else {
            emptyViewVisibility(false, "")
            binding?.recycleFilter?.visibility = View.VISIBLE
            filterAdapter = FilterAdapter(activity, R.layout.raw_filter, filteredModelList, true, false)

            binding?.recycleFilter?.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color))
            binding?.recycleFilter?.setIndexBarHighLightTextVisibility(true)
            binding?.recycleFilter?.setIndexBarTextColor(getString(R.string.bar_text_color))
            binding?.recycleFilter?.setIndexBarColor(getString(R.string.index_bar_color))
            // Short lists don't need the alphabet index bar
            if (filteredModelList.size < 25) {
                binding?.recycleFilter?.setIndexBarVisibility(false)
            }

            binding?.recycleFilter?.setAdapter(filterAdapter)
            binding?.recycleFilter?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                    // The host must be FilterPlayerProfileActivity. The tab is marked active while
                    // any item is checked.
                    filterAdapter!!.setCheckItem(i)
                    (activity as FilterPlayerProfileActivity).setActiveTab(position, !Utils.isEmptyString(filterAdapter!!.checkedList))
                }
            })

            // Reports the tab state again one second after the adapter is built. The isAdded and
            // activity checks stop the cast from running on a fragment that has left its host.
            Handler().postDelayed({
                if (isAdded && activity != null) {
                    (activity as FilterPlayerProfileActivity).setActiveTab(position, !Utils.isEmptyString(filterAdapter!!.checkedList))
                }
            }, 1000)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement ApplyFilter, the error is only logged and applyFilter
            // stays null.
            applyFilter = context as ApplyFilter
        } catch (e: ClassCastException) {
            Logger.e("TAG", "must implement ApplyFilter")
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.edtSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                if (filterAdapter != null) {
                    val str = binding?.edtSearch?.text
                    // Search starts at two non-blank characters: " ab " trims to "ab" and is
                    // filtered, while "a" shows the full list again. The trim removes spaces and
                    // control characters.
                    if (str.toString().trim { it <= ' ' }.length >= 2) {
                        filterAdapter!!.setNewData(filter(str.toString().trim { it <= ' ' }))
                        binding?.imgToolCross!!.setImageResource(R.drawable.ic_clear_enabled)
                        filterAdapter!!.notifyDataSetChanged()
                    } else {
                        // Under two characters the full list comes back. The clear icon is
                        // disabled only when the box is blank.
                        filterAdapter!!.setNewData(filteredModelList)
                        filterAdapter!!.notifyDataSetChanged()

                        binding?.imgToolCross!!.setImageResource(R.drawable.ic_clear_enabled)
                        var strEnter = binding?.edtSearch?.text
                        if (strEnter.toString().trim { it <= ' ' }.isEmpty()) {
                            binding?.imgToolCross!!.setImageResource(R.drawable.ic_clear_disabled)
                        }
                    }
                }
            }
        })
    }

    /**
     * Case-insensitive substring match on getName using the default locale. It returns a new list
     * in the original order, so "ar" keeps "Mark" but drops "Tom".
     */
    fun filter(searchStr: String): ArrayList<FilterModel> {
        val charString = searchStr.lowercase(Locale.getDefault())
        val filteredList: ArrayList<FilterModel> = ArrayList()
        for (model in filteredModelList) {
            if (model.getName().lowercase(Locale.getDefault()).contains(charString)) {
                filteredList.add(model)
            }
        }

        return filteredList
    }

    override fun onDetach() {
        applyFilter = null
        super.onDetach()
    }

    /**
     * Does nothing when no adapter was built, which happens when the list is empty. Otherwise it
     * unchecks every item in the full list, including ones hidden by the search, resets the
     * adapter's count and marks the tab inactive.
     */
    fun deselectAll() {
        if (filterAdapter != null) {
            val sizeSeating = filteredModelList.size
            for (i in 0 until sizeSeating) {
                filteredModelList[i].isCheck = false
            }
            filterAdapter!!.count = 0
            filterAdapter!!.notifyDataSetChanged()
            (activity as FilterPlayerProfileActivity).setActiveTab(position, false)

        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            // Clearing the text fires afterTextChanged, which restores the full list and disables
            // the icon.
            R.id.imgToolCross -> binding?.edtSearch?.setText("")
        }
    }

    /**
     * When true, it shows the empty card with msg as its title and hides the detail line. When
     * false, it only hides the card.
     */
    fun emptyViewVisibility(visibility: Boolean, msg: String) {
        if (!visibility) {
            binding?.viewEmpty?.root?.visibility = View.GONE
        } else {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.tournament_match_empty_card)
            binding?.viewEmpty?.tvTitle?.text = msg
            binding?.viewEmpty?.tvDetail?.visibility = View.GONE
        }
    }
}
