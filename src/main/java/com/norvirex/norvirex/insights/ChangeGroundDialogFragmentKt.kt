/*
 * Shows a dialog that lists grounds passed in through the fragment arguments and lets the user
 * pick one, then reports the pick to a host implementing AnalysisFilterPlayer. onCreate finds that
 * host, and onViewCreated reads the arguments, wires the click handlers and only then builds the
 * nested adapter with the default ground preselected. Tapping a row calls the adapter's
 * onGroundClick, which stores the selected index and id and redraws the list. Done passes the
 * adapter's selectedGroundIndex and the filter type to the host and dismisses, so the adapter's
 * selection fields are the state both classes share.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.DialogFilterGraphDataBinding
import com.norvirex.norvirex.model.BookGroundModel

class ChangeGroundDialogFragmentKt : DialogFragment() {

    private var title: String = ""
    private var groundData: ArrayList<BookGroundModel> = ArrayList()
    /**
     * Index into groundData of the row to preselect; it must be below groundData.size when that
     * list is non-empty.
     */
    private var defaultGround: Int = 0
    private var binding: DialogFilterGraphDataBinding? = null
    private var callback: AnalysisFilterPlayer? = null
    private var filterType: String = ""

    private var groundAdapterKt: GroundAdapterKt? = null
    val list: ArrayList<Any> = ArrayList()
    val spannableString: ArrayList<Any> = ArrayList()

    companion object

    /**
     * Must run after groundData and defaultGround are read from the arguments, because the adapter
     * is built on the groundData list as it stands then. For example, with three grounds and
     * defaultGround 1, row 1 starts highlighted.
     */
    private fun setGroundData() {
        binding?.rvFilters?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        groundAdapterKt = GroundAdapterKt(R.layout.raw_add_rounds, groundData)

        // An empty list skips preselection, so indexing groundData cannot fail; the adapter then
        // keeps index 0 and id -1.
        if (groundData.size > 0) {
            groundAdapterKt?.selectedGroundId = groundData[defaultGround].groundId
            groundAdapterKt?.selectedGroundIndex = defaultGround
        }

        binding?.rvFilters?.adapter = groundAdapterKt
    }


    /**
     * The host is looked up as target fragment, then parent fragment, then activity; the first
     * non-null one must implement AnalysisFilterPlayer or creation fails with the rethrown
     * ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        try {
            callback = if (targetFragment != null) {
                targetFragment as AnalysisFilterPlayer
            } else if (parentFragment != null) {
                parentFragment as AnalysisFilterPlayer
            } else {
                activity as AnalysisFilterPlayer
            }

        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement AnalysisFilterPlayer")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the dialog window's own background so only the inflated layout is drawn.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFilterGraphDataBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; every later binding access uses ?. and
        // does nothing.
        binding = null
    }

    override fun onStop() {
        // Cancels any pending calls registered under these two tags before the dialog stops.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.progressBar?.visibility = View.GONE

        // Both the title and the list keys are required; without them groundData stays empty and
        // the title stays blank.
        if (arguments != null && requireArguments().containsKey("dialog_title") && requireArguments().containsKey("filter_data_list")) {
            title = requireArguments().getString("dialog_title", null)
            groundData = arguments?.getParcelableArrayList<BookGroundModel>("filter_data_list")!!
            // A missing filterType becomes the text "null" through toString.
            filterType = arguments?.getString("filterType").toString()
            // A missing selectedFilter reads as 0, the first row.
            defaultGround = requireArguments().getInt("selectedFilter")

            binding?.tvTitle!!.apply {
                text = title
            }

            // The note is shown only when present and non-empty; otherwise the view is hidden.
            if (requireArguments().containsKey("filterExtraNote") && !Utils.isEmptyString(requireArguments().getString("filterExtraNote", ""))) {
                binding?.tvInfoMsg?.visibility = View.VISIBLE
                binding?.tvInfoMsg?.text = requireArguments().getString("filterExtraNote", "")
            } else {
                binding?.tvInfoMsg?.visibility = View.GONE
            }
        }

        binding?.apply {
            btnCancel?.text = getString(R.string.btn_cancel)
        }

        binding?.rvFilters!!.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Row taps are handed to the adapter, which owns the selection state.
                groundAdapterKt?.onGroundClick(position, adapter!!.data[position] as BookGroundModel)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {

                }
            }
        })

        binding?.btnCancel?.setOnClickListener {
            dialog!!.dismiss()
        }
        binding?.btnClose?.setOnClickListener {
            dialog!!.dismiss()
        }
        binding?.btnDone?.setOnClickListener {
            // Reports only the selected index and filterType. If no row was tapped, this is the
            // default index, or the index of the selected row once it has been drawn.
            callback?.onApplyFilter(groundAdapterKt?.selectedGroundIndex, "", "", filterType, null)

            dialog!!.dismiss()
        }

        setGroundData()
    }

    override fun show(
        manager: FragmentManager,
        tag: String?
    ) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            // Committing with state loss allowed means showing after the host has saved its state
            // does not throw. Any other exception is printed and the dialog is not shown.
            ft.commitAllowingStateLoss()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    class GroundAdapterKt(layoutResId: Int, data: List<BookGroundModel>) :
        BaseQuickAdapter<BookGroundModel, BaseViewHolder>(layoutResId, data) {
        /**
         * Tracks toggled models separately from the single highlighted ground; Done does not read
         * it.
         */
        val selectedFilterModels: ArrayList<BookGroundModel> = ArrayList()
        var selectedGroundIndex = 0
        /**
         * -1 marks that no ground is selected, which holds until setGroundData or a tap sets it.
         */
        var selectedGroundId: Int = -1

        override fun convert(holder: BaseViewHolder, filterModel: BookGroundModel) {
            holder.setText(R.id.tvName, filterModel.getName())

            if (selectedGroundId == filterModel.groundId) {
                // The index is recorded while binding; until the selected row is drawn it holds
                // the default ground's index.
                selectedGroundIndex = holder.adapterPosition
                selectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection_active)
            } else {
                deselectTeamView(holder)
                holder.setImageResource(R.id.ivTick, R.drawable.player_selection)
            }
        }

        private fun selectTeamView(holder: BaseViewHolder) {
            holder.getView<CardView>(R.id.card_view).apply {
                setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                cardElevation = 10f
            }
        }

        private fun deselectTeamView(holder: BaseViewHolder) {
            holder.getView<CardView>(R.id.card_view).apply {
                setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                cardElevation = 4f
            }
        }

        /**
         * isCheck and selectedFilterModels toggle on each tap, but the highlight always moves to
         * the tapped row. For example, tapping row 2 twice sets isCheck true and then false, while
         * row 2 stays highlighted.
         */
        fun onGroundClick(
            position: Int,
            round: BookGroundModel
        ) {
            if (data[position].isCheck) {
                data[position].isCheck = false
                selectedFilterModels.remove(round)

            } else {
                data[position].isCheck = true
                selectedFilterModels.add(round)

            }
            selectedGroundIndex = position
            selectedGroundId = data[position].groundId

            // Redraws every row so the old highlight is cleared and convert re-marks the new one.
            notifyDataSetChanged()
        }
    }
}
