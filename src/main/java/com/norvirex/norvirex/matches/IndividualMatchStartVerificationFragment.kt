/*
 * Shows a frameless confirmation dialog with a title, a description and a radio-style list of
 * FilterModel entries, then reports the picked index to a host that implements InsightsFilter.
 * newInstance stores the list and texts, onCreate finds the host, and onCreateView inflates the
 * binding. onViewCreated fills the views, builds the adapter through setFilter and wires the
 * buttons. The confirm button passes the adapter's selectionIndex and filterType to the host and
 * logs an analytics event, while cancel only logs and dismisses.
 */
package com.norvirex.norvirex.matches

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.DialogFilterGraphDataBinding
import com.norvirex.norvirex.filter.FilterAdapter
import com.norvirex.norvirex.model.FilterModel

class IndividualMatchStartVerificationFragmentKt : DialogFragment() {
    var callback: com.norvirex.norvirex.InsightsFilter? = null
    private var binding: DialogFilterGraphDataBinding? = null
    /**
     * May be null, and setFilter then builds no adapter, so the list stays empty and the confirm
     * button skips the callback.
     */
    var filters: ArrayList<FilterModel>? = ArrayList()
    var filterAdapter: FilterAdapter? = null
    /**
     * Applied once when the adapter is built: 0 pre-checks the first row, and any negative value
     * leaves no row checked.
     */
    var defaultSelection = 0
    internal var title: String = ""
    internal var description: String = ""
    /**
     * Passed unchanged to onApplyFilter; this class never assigns it, so it stays empty unless a
     * caller sets it.
     */
    var filterType = ""

    companion object {
        /**
         * The values go into plain fields, not the arguments Bundle, so an instance the system
         * recreates starts with the defaults.
         */
        fun newInstance(filters: ArrayList<FilterModel>?, title: String, description: String): IndividualMatchStartVerificationFragmentKt {
            val f = IndividualMatchStartVerificationFragmentKt()
            f.filters = filters
            f.title = title
            f.description = description
            return f
        }
    }

    private fun setFilter() {
        // Both the host activity and the list are needed, which also makes the filters!! below
        // non-null.
        if (activity != null && filters != null) {
            if (binding?.rvFilters != null) {
                binding?.rvFilters?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            }
            filterAdapter = FilterAdapter(activity, R.layout.raw_filter_radio, filters!!, false, false)
            if (defaultSelection >= 0) filterAdapter?.setSingleCheckItem(defaultSelection)
            if (binding?.rvFilters != null) {
                binding?.rvFilters?.adapter = filterAdapter
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
        try {
            // The host is chosen in this order: target fragment, then parent fragment, then
            // activity.
            callback = (if (targetFragment != null) targetFragment else if (parentFragment != null) parentFragment else activity) as com.norvirex.norvirex.InsightsFilter

        } catch (e: ClassCastException) {
            // The original cast error is replaced with a message naming the interface the host
            // must implement.
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets the inflated layout draw its own shape instead of
        // the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFilterGraphDataBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so nothing holds the destroyed view hierarchy.
        binding = null
    }

    override fun onStop() {
        // Cancels any pending requests under these two names before the dialog stops.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding is null, no text, list or listener is set up.
        binding?.let { bind ->
            bind.progressBar.visibility = View.GONE
            bind.tvTitle.text = title

            bind.tvDesc.visibility = View.VISIBLE
            // The close button stays hidden, although its listener is still attached below.
            bind.btnClose.visibility = View.GONE
            bind.tvDesc.text = description

            bind.btnCancel.text = getString(R.string.btn_cancel)
            bind.btnDone.text = getString(R.string.sure)

            // Must run after the binding exists, because it sets the adapter on rvFilters.
            setFilter()

            bind.rvFilters.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // In multi-selection mode a tap toggles that row; otherwise the single check
                    // moves to the tapped row.
                    if (filterAdapter!!.hasMultiSelection) {
                        filterAdapter!!.setCheckItem(position)
                    } else {
                        filterAdapter!!.setSingleCheckItem(position)
                    }
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                }
            })

            bind.btnCancel.setOnClickListener {
                try {
                    // Logging is wrapped so that a logging failure cannot stop the dismiss below.
                    FirebaseHelper.getInstance(activity).logEvent("verify_player_cancel")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                dialog?.dismiss()
            }

            bind.btnClose.setOnClickListener { dialog!!.dismiss() }

            bind.btnDone.setOnClickListener {
                if (callback != null && filterAdapter != null) {
                    // The host is told before logging, so it still gets the selection if logging
                    // throws.
                    callback?.onApplyFilter(if (filterAdapter != null) filterAdapter?.selectionIndex else null, filterType)

                    try {
                        // The row's name is looked up by selectionIndex; an index outside the list
                        // throws inside the try and is only printed.
                        FirebaseHelper.getInstance(activity).logEvent("verify_player_sure", "selection", if (filterAdapter != null) filters?.get(filterAdapter!!.selectionIndex)?.name else null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Dismisses in every case, even when no callback or adapter exists.
                dialog?.dismiss()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // Committing with state loss allows showing after the host has saved its state; any
            // exception is printed and the dialog just does not appear.
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
