/*
 * Shows a titled list of filter options in a dialog and reports the chosen index back to an
 * InsightsFilter listener. onCreate finds that listener, and onViewCreated reads the title,
 * options, filter type and starting selection from the arguments, then builds the list through
 * setFilter. It also picks the button labels from the title. Row taps change the selection inside
 * the FilterAdapter, and Done passes the adapter's selectionIndex together with the filter type.
 * Cancel either reports index 0 or just closes. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.DialogFilterGraphDataBinding
import com.norvirex.norvirex.filter.FilterAdapter

class FilterDialogFragmentKt : DialogFragment() {
    /**
     * Assigned in onCreate from the host fragment or activity, replacing any value set before the
     * fragment was created.
     */
    var callback: InsightsFilter? = null
    var title = ""
    /**
     * Replaced by the "filter_data" argument in onViewCreated; setFilter builds the list only
     * while this is non-null.
     */
    var filters: ArrayList<Parcelable>? = arrayListOf()
    /**
     * Stays null until setFilter runs with an activity and non-null filters; while it is null,
     * Done closes the dialog without calling the listener.
     */
    var filterAdapter: FilterAdapter? = null

    /**
     * Row checked when the list opens, read from "selectedFilter" (0 when that key is absent); a
     * negative value leaves no row pre-checked.
     */
    private var defaultSelection = 0
    /**
     * Passed unchanged with every onApplyFilter call so the listener knows which filter the index
     * belongs to.
     */
    private var filterType = ""

    private var binding: DialogFilterGraphDataBinding? = null


    companion object {
        /**
         * Returns an instance with no arguments; the caller must set "dialog_title" and
         * "filter_data", or onViewCreated skips the title, the list and the label changes.
         */
        fun newInstance(): FilterDialogFragmentKt {
            return FilterDialogFragmentKt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set Custom Theme
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        // The target fragment wins over the parent fragment, and the activity is used only when
        // neither exists; a host that does not implement InsightsFilter makes the cast fail, and
        // the error is rethrown with a clearer message.
        try {
            callback = when {
                targetFragment != null -> {
                    targetFragment as InsightsFilter?
                }
                parentFragment != null -> {
                    parentFragment as InsightsFilter?
                }
                else -> {
                    activity as InsightsFilter
                }
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the inflated layout's own views visible
        // around the dialog content.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFilterGraphDataBinding.inflate(inflater, container, false)
        binding?.let {
            return it.root
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views; later binding?. calls then do
        // nothing.
        binding = null
    }

    override fun onStop() {
        // Cancels any calls registered under these two names with ApiCallManager before the
        // superclass stop runs.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.progressBar!!.visibility = View.GONE

        // get bundle data or params
        if (arguments != null && requireArguments().containsKey("dialog_title") && requireArguments().containsKey(
                "filter_data"
            )
        ) {
            title = requireArguments().getString("dialog_title", "")
            filters = requireArguments().getParcelableArrayList("filter_data")
            // toString on a missing value gives the text "null" rather than a null reference.
            filterType = requireArguments().getString("filterType").toString()
            // Must be read before setFilter, which uses it to pre-check a row.
            defaultSelection = requireArguments().getInt(
                "selectedFilter",
            )
            binding?.tvTitle!!.text = title

            // setting filter data in list
            setFilter()

            // The note appears only when the key exists and Utils.isEmptyString rejects its value;
            // otherwise the line is hidden.
            if (requireArguments().containsKey("filterExtraNote") && !Utils.isEmptyString(
                    requireArguments().getString(
                        "filterExtraNote",
                        ""
                    )
                )
            ) {
                binding?.tvInfoMsg?.visibility = View.VISIBLE
                binding?.tvInfoMsg?.text = requireArguments().getString("filterExtraNote", "")
            } else {
                binding?.tvInfoMsg?.visibility = View.GONE
            }

            //for manage wide and no ball counter filter
            if (title.equals(getString(R.string.wide_ball), true) || title.equals(
                    getString(
                        R.string.no_ball
                    ), true
                )
            ) {
                // Titles are matched case-insensitively: wide ball and no ball get Cancel/Next,
                // and the logout title gets Cancel/Logout. Any other title keeps the labels from
                // the layout.
                binding?.btnCancel?.text = getString(R.string.btn_cancel)
                binding?.btnDone?.text = getString(R.string.next)
            } else if (title.equals(getString(R.string.logout_title), true)){
                //change text for logout confirmation
                binding?.btnCancel?.text = getString(R.string.btn_cancel)
                binding?.btnDone?.text = getString(R.string.menu_logout)
            }

            // change action text when a step popup description is given
            if (arguments != null && requireArguments().containsKey("step_popup_desc") && !Utils.isEmptyString(
                    requireArguments().getString(
                        "step_popup_desc",
                        ""
                    )
                )
            ) {
                // This check runs after the title check, so its Cancel/Apply labels override
                // those; for example, a wide ball title with a step description ends up showing
                // Apply, not Next.
                binding?.tvDesc?.visibility = View.VISIBLE
                binding?.tvDesc?.text = requireArguments().getString("step_popup_desc", "")
                binding?.btnCancel?.text = getString(R.string.btn_cancel)
                binding?.btnDone?.text = getString(R.string.apply)

            } else {
                binding?.tvDesc?.visibility = View.GONE
            }
        }

        //clicks
        binding?.rvFilters?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                view!!.id
            }

            // The adapter's own multi-selection flag decides whether a tap toggles one more row or
            // replaces the single selection.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (filterAdapter!!.hasMultiSelection) {
                    filterAdapter!!.setCheckItem(position)
                } else {
                    filterAdapter!!.setSingleCheckItem(position)
                }
            }
        })


        // For titles other than wide ball, no ball and logout, Cancel reports index 0 as a reset
        // before closing; for those three it only closes and the listener hears nothing.
        binding?.btnCancel?.setOnClickListener {
            //Handle Wide and No ball counter Filter
            //Both Action for logout cancel same as close action
            if (!title.equals(getString(R.string.wide_ball), true)
                && !title.equals(
                    getString(R.string.no_ball), true)
                && !title.equals(getString(R.string.logout_title), true)){
                defaultSelection = 0
                // reset filter data
                callback?.onApplyFilter(defaultSelection, filterType)
                dialog!!.dismiss()
            } else {
                dialog!!.dismiss()
            }
        }

        // Close never calls the listener, whatever the title.
        binding?.btnClose?.setOnClickListener {
            dialog!!.dismiss()
        }

        binding?.btnDone?.setOnClickListener {
            // Reports the adapter's current selectionIndex, which may be null; the dialog closes
            // either way.
            if (callback != null && filterAdapter != null) {
                callback?.onApplyFilter(filterAdapter?.selectionIndex, filterType)
            }
            dialog!!.dismiss()
        }
    }

    /**
     * Needs an attached activity and non-null filters, or it leaves the list empty. The two false
     * flags are passed to FilterAdapter as they stand.
     */
    fun setFilter() {
        if (activity != null && filters != null) {
            binding?.rvFilters?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            filterAdapter = FilterAdapter(
                activity,
                R.layout.raw_filter_radio,
                filters!!,
                false,
                false
            )
            // Example: "selectedFilter" of 2 pre-checks the third row, and -1 checks none.
            if (defaultSelection >= 0){
                filterAdapter?.setSingleCheckItem(defaultSelection)
            }
            binding?.rvFilters?.adapter = filterAdapter
        }
    }

    /**
     * Allowing state loss means showing the dialog after the host has saved its state does not
     * throw; any other exception is printed rather than propagated.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()

            //Add the fragment to the activity
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
