/*
 * Shows a dialog that narrows graph data by innings and by one bowling type or batting hand, then
 * reports the choice to the host fragment. All data arrives as arguments. onViewCreated reads
 * them, fills the innings spinner through setTeamSpinnerWagon and wires the buttons. It then sets
 * the spinner index before calling setBowlingStyleData, which rebuilds the single visible list in
 * rvBatsman from the graph items that match the chosen innings. Each spinner change repeats that
 * rebuild. Done and Cancel pass the result to the AnalysisFilterPlayer taken from the target
 * fragment in onCreate, then dismiss.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.DialogFilterGraphDataBinding
import com.norvirex.norvirex.filter.FilterAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.scorecard.FilterPlayerAdapterKt
import com.fyber.inneractive.sdk.cache.session.enums.constants.PlayerKeys

/**
 * The host must set a target fragment that implements AnalysisFilterPlayer before this dialog is
 * created, or no result is delivered; see onCreate.
 */
class OutBetweenFilterDialogFragmentKt : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through binding?. so
     * calls made after the view is gone do nothing.
     */
    private var binding: DialogFilterGraphDataBinding? = null
    private var title: String = ""
    /**
     * Read from the filterType argument and handed back unchanged in every onApplyFilter call, so
     * the host can tell which filter produced the result.
     */
    private var filterType: String = ""
    /**
     * Id of the row to preselect in the list. It starts from the selectedFilterBatId argument and
     * is reset to -1, the id of the "All" row, whenever a new innings is picked.
     */
    private var bowlingTypeId: Int = -1
    /**
     * Filled from the selectedFilterBowlId argument in onViewCreated.
     */
    var bowlId: Int = -1
    /**
     * Spinner index applied once in onViewCreated; it is 0 when the selectedFilter argument is
     * absent, because Bundle.getInt defaults to 0.
     */
    private var defaultInning: Int = 0
    /**
     * True when the isBatsman argument is false. It makes the list take batting-hand rows from
     * WagonWheelDataItem and labels the first row "All" instead of "All bowlers".
     */
    private var isBattingType: Boolean = false

    /**
     * Mixed list from the filter_data_list argument; setBowlingStyleData reads only OutTypeGraph,
     * OutBetweenGraph and WagonWheelDataItem elements and passes over anything else.
     */
    private var filterGraphData: ArrayList<*>? = null

    /**
     * Innings choices whose names become the spinner items in the same order, so spinner index n
     * corresponds to entry n here.
     */
    private var filterInningsData: ArrayList<FilterModel> = arrayListOf()
    /**
     * Rebuilt by setBowlingStyleData, which then attaches a new adapter over it. Index 0 is always
     * the "All" row, so btnDone can map a selected index straight back to a row here.
     */
    private var bowlingTypeData: ArrayList<FilterModel> = arrayListOf()

    /**
     * Spinner labels built from filterInningsData. It is never cleared, so a second call to
     * setTeamSpinnerWagon would duplicate every label.
     */
    private val list: ArrayList<String> = ArrayList()
    /**
     * Scratch list handed to Utils.getSpanText; btnDone clears it first so it holds exactly one
     * name.
     */
    private val spannableString = ArrayList<String>()

    /**
     * Receiver of the result. It is null when no target fragment is set, and then the buttons only
     * dismiss.
     */
    var callback: AnalysisFilterPlayer? = null

    /**
     * Receives tap positions from rvFilters when something has assigned it.
     */
    var filterAdapter: FilterAdapter? = null

    /**
     * Adapter for rvBatsman, replaced on each setBowlingStyleData call; btnDone reports its
     * selectedPlayerId and selectedPlayerIndex.
     */
    var batsmanAdapter: FilterPlayerAdapterKt? = null
    /**
     * Nothing in this class assigns it, so btnDone sends an empty string for the bowler id.
     */
    var bowlerAdapter: FilterPlayerAdapterKt? = null

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called here because it must run before the dialog is created; the style
        // drops the title bar.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        // The cast to AnalysisFilterPlayer? yields null when no target is set. It throws only when
        // a target exists but does not implement the interface, and that case is rethrown with a
        // clearer message.
        try {
            // Instantiate the AnalysisFilterPlayer so we can send events to the host
            callback = targetFragment as AnalysisFilterPlayer?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement AnalysisFilter")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window's default background so only the inflated layout paints the dialog
        // area; dialog is non-null here because the fragment is shown as a dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // attachToParent is false because the DialogFragment places the returned root in the
        // dialog itself.
        binding = DialogFilterGraphDataBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding once the view is destroyed keeps the fragment from holding old
        // views while the fragment itself lives on.
        binding = null
    }

    override fun onStop() {
        // cancel pending api calls
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")

        super.onStop()
    }

    /**
     * Maps a batting-hand label to its row id, ignoring case. "rhb" or "RHB" gives "1", "LHB"
     * gives "2", and null or any other text gives PlayerKeys.defaultBattingHandId. The nullable
     * String.equals extension returns false for null rather than throwing.
     */
    fun getBattingHandId(battingHand: String?): String {
        return if (battingHand.equals("RHB", true)) {
            "1"
        } else if (battingHand.equals("LHB", true)) {
            "2"
        } else {
            PlayerKeys.defaultBattingHandId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument block is skipped unless both dialog_title and filter_data_list are present.
        // In that case the spinner stays empty and the list holds only the "All" row.
        binding?.apply {
            // All data comes from arguments with no loading step, so the progress bar is hidden at
            // once.
            progressBar.visibility = View.GONE
            if (arguments != null && requireArguments().containsKey("dialog_title") && requireArguments().containsKey(
                    "filter_data_list"
                )
            ) {
                title = requireArguments().getString("dialog_title", null)
                filterGraphData = requireArguments().getParcelableArrayList<android.os.Parcelable>("filter_data_list")
                // filter_data is not part of the guard above, so it must also be supplied or the
                // !! throws.
                filterInningsData = arguments?.getParcelableArrayList("filter_data")!!
                // toString() turns a missing filterType into the text "null" rather than failing.
                filterType = requireArguments().getString("filterType").toString()
                defaultInning = requireArguments().getInt("selectedFilter")
                // getInt returns 0 for absent keys, so without selectedFilterBatId the preselected
                // id is "0", not the "All" row's "-1".
                bowlingTypeId = requireArguments().getInt("selectedFilterBatId")
                bowlId = requireArguments().getInt("selectedFilterBowlId")

                moreFilter.visibility = View.VISIBLE


                // isBatsman defaults to true. When true, the list is titled by bowling style; when
                // false, it is titled by batting style and isBattingType switches the source of
                // its rows.
                if (requireArguments().getBoolean("isBatsman", true)) {
                    tvListOne.text = getString(R.string.title_bowling_style)
                } else {
                    tvListOne.text = getString(R.string.title_batting_style)
                    isBattingType = true
                }

                // Only the first list is used: its second title and rvBowler are hidden, so
                // rvBatsman carries both the bowling-type and the batting-hand rows.
                tvListTwo.visibility = View.GONE

                tvTitle.text = title

                // Nested scrolling is off so the list scrolls with its parent layout rather than
                // separately.
                rvBatsman.isNestedScrollingEnabled = false
                rvBowler.visibility = View.GONE

                // Spinner items and the list tap handlers must exist before the spinner index is
                // set and setBowlingStyleData runs at the end of this method.
                setTeamSpinnerWagon()

                // The note is shown only when the key exists and its text is non-empty per
                // Utils.isEmptyString; otherwise the view is hidden so it takes no space.
                if (requireArguments().containsKey("filterExtraNote") && !Utils.isEmptyString(
                        requireArguments().getString("filterExtraNote", "")
                    )
                ) {
                    tvInfoMsg.visibility = View.VISIBLE
                    tvInfoMsg.text = requireArguments().getString("filterExtraNote", "")
                } else {
                    tvInfoMsg.visibility = View.GONE
                }
            }

            // A tap on rvFilters moves the check mark in filterAdapter to that position.
            rvFilters.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    filterAdapter?.setCheckItem(position)
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    view!!.id
                }
            })

            // Cancel clears the filter instead of just closing. It reports innings 0 and -1 for
            // both ids, matching the "All" row's id.
            btnCancel.setOnClickListener {
                val spannablePlayerString = SpannableString(list[0])
                // The label is the first spinner name, so list[0] needs filterInningsData to hold
                // at least one entry.
                callback?.onApplyFilter(0, "-1", "-1", filterType, spannablePlayerString)

                dialog!!.dismiss()
            }

            // Close dismisses without calling back, so the host keeps its current filter.
            btnClose.setOnClickListener {
                dialog!!.dismiss()
            }

            // Done reports the spinner index, the selected row's id and a label. With innings
            // index 0, the label is always the first spinner name, whatever row is picked;
            // otherwise it is built from the picked row's name. Example: innings index 2 with row
            // 3 selected sends 2, the id of row 3 and a span of bowlingTypeData[3].name.
            btnDone.setOnClickListener {
                val spannableTeamString: SpannableString
                if (spinnerInnings.selectedIndex == 0)
                    spannableTeamString = SpannableString(list[0])
                else {
                    spannableString.clear()
                    // The index falls back to 0, the "All" row, when the adapter or its index is
                    // null.
                    spannableString.add(bowlingTypeData.get(batsmanAdapter?.selectedPlayerIndex ?: 0).name)
                    // Utils.getSpanText gets an empty prefix and the one-name list.
                    spannableTeamString = Utils.getSpanText(activity, "", spannableString)
                }

                // A null adapter or null id is sent as an empty string.
                callback?.onApplyFilter(
                    spinnerInnings.selectedIndex,
                    batsmanAdapter?.selectedPlayerId ?: "",
                    bowlerAdapter?.selectedPlayerId ?: "",
                    filterType,
                    spannableTeamString
                )
                dialog!!.dismiss()
            }

            // The saved innings index is applied before the list is built, so setBowlingStyleData
            // filters by it.
            spinnerInnings.selectedIndex = defaultInning
            setBowlingStyleData()
        }
    }


    /**
     * Fills the innings spinner and attaches tap handlers for both lists; onViewCreated calls it
     * once, before the first list build.
     */
    private fun setTeamSpinnerWagon() {
        for (i in filterInningsData.indices) {
            list.add(filterInningsData[i].name)
        }
        binding?.apply {
            spinnerInnings.setItems(list)
            // Any new innings choice drops the preselected id to -1, so the rebuilt list starts on
            // the "All" row rather than on a type that may be absent from that innings.
            spinnerInnings.setOnItemSelectedListener { view, p1, p2, item ->
                bowlingTypeId = -1
                setBowlingStyleData()
            }

            // A tap hands the position and the tapped row to batsmanAdapter.onFilterModelClick.
            // The cast relies on every row being a FilterModel, which holds because
            // setBowlingStyleData adds nothing else.
            rvBatsman.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
                ) {
                    batsmanAdapter?.onFilterModelClick(
                        position,
                        adapter!!.data[position] as FilterModel
                    )
                }
            })

            // Mirrors the rvBatsman handler for rvBowler, forwarding to bowlerAdapter.
            rvBowler.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
                ) {
                    bowlerAdapter?.onFilterModelClick(
                        position,
                        adapter!!.data[position] as FilterModel
                    )
                }
            })
        }
    }

    /**
     * Rebuilds bowlingTypeData for the current spinner index and attaches a fresh adapter. It runs
     * at the end of onViewCreated and again on every spinner change.
     */
    fun setBowlingStyleData() {
        bowlingTypeData.clear()
        // The "All" row uses id -1 and starts checked; its label depends on isBattingType.
        val allItem = PlayerDataItem(
            -1,
            -1,
            if (isBattingType) "All" else "All bowlers"
        )
        // playerId -1 becomes the row id "-1", the same id Cancel reports and the default
        // bowlingTypeId, so this row is preselected whenever bowlingTypeId is -1.
        bowlingTypeData.add(
            FilterModel(allItem.playerId.toString(), allItem.playerName!!, true)
        )
        binding?.apply {
            // orEmpty() means a null filterGraphData gives no iterations, so the !! inside the
            // loop runs only when the list exists.
            for (i in filterGraphData.orEmpty().indices) {
                // Each element is matched by type in this order and only the first matching branch
                // runs. So in batting mode a WagonWheelDataItem never falls through to the
                // bowling-type branch, even when its battingHand is empty.
                if (filterGraphData!![i] is OutTypeGraph) {
                    val wagonWheel = filterGraphData!![i] as OutTypeGraph
                    // Items with no bowling type name add no row.
                    if (!Utils.isEmptyString(wagonWheel.bowlingTypeName)) {
                        // Index 0 takes items from every innings. Indexes 1 to 4 take only items
                        // whose inning equals the index, and any higher index adds nothing,
                        // leaving just "All". Duplicates are skipped with contains, which compares
                        // with FilterModel.equals. Example: items (inning 1, Pace), (inning 2,
                        // Spin) and (inning 1, Pace) give All and Pace for index 1, and All, Pace
                        // and Spin for index 0.
                        if (spinnerInnings.selectedIndex == 0) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                        } else if (spinnerInnings.selectedIndex == 1 && wagonWheel.inning != null && wagonWheel.inning == 1) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                        } else if (spinnerInnings.selectedIndex == 2 && wagonWheel.inning != null && wagonWheel.inning == 2) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                        } else if (spinnerInnings.selectedIndex == 3 && wagonWheel.inning != null && wagonWheel.inning == 3) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                        } else if (spinnerInnings.selectedIndex == 4 && wagonWheel.inning != null && wagonWheel.inning == 4) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                        }
                    }
                } else if (filterGraphData!![i] is OutBetweenGraph) {
                    // OutBetweenGraph items follow the same innings and duplicate rules, using
                    // their bowling type id and name.
                    val wagonWheel = filterGraphData!![i] as OutBetweenGraph
                    if (!Utils.isEmptyString(wagonWheel.bowlingTypeName)) {
                        if (spinnerInnings.selectedIndex == 0) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                        } else if (spinnerInnings.selectedIndex == 1 && wagonWheel.inning != null && wagonWheel.inning == 1) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                        } else if (spinnerInnings.selectedIndex == 2 && wagonWheel.inning != null && wagonWheel.inning == 2) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                        } else if (spinnerInnings.selectedIndex == 3 && wagonWheel.inning != null && wagonWheel.inning == 3) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                        } else if (spinnerInnings.selectedIndex == 4 && wagonWheel.inning != null && wagonWheel.inning == 4) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        wagonWheel.bowlingTypeId,
                                        wagonWheel.bowlingTypeName,
                                        false
                                    )
                                )
                        }
                    }
                } else if (filterGraphData!![i] is WagonWheelDataItem && isBattingType) {
                    // In batting mode rows come from batting hands. The id is derived with
                    // getBattingHandId and the label keeps the text as given. Example: "rhb" in
                    // inning 2, with spinner index 2, adds a row with id "1" named "rhb".
                    val wagonWheel = filterGraphData!![i] as WagonWheelDataItem
                    if (!Utils.isEmptyString(wagonWheel.battingHand)) {
                        if (spinnerInnings.selectedIndex == 0) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        getBattingHandId(wagonWheel.battingHand),
                                        wagonWheel.battingHand,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        getBattingHandId(wagonWheel.battingHand),
                                        wagonWheel.battingHand,
                                        false
                                    )
                                )
                        } else if (spinnerInnings.selectedIndex == 1 && wagonWheel.inning != null && wagonWheel.inning == 1) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        getBattingHandId(wagonWheel.battingHand),
                                        wagonWheel.battingHand,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        getBattingHandId(wagonWheel.battingHand),
                                        wagonWheel.battingHand,
                                        false
                                    )
                                )
                        } else if (spinnerInnings.selectedIndex == 2 && wagonWheel.inning != null && wagonWheel.inning == 2) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        getBattingHandId(wagonWheel.battingHand),
                                        wagonWheel.battingHand,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        getBattingHandId(wagonWheel.battingHand),
                                        wagonWheel.battingHand,
                                        false
                                    )
                                )
                        } else if (spinnerInnings.selectedIndex == 3 && wagonWheel.inning != null && wagonWheel.inning == 3) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        getBattingHandId(wagonWheel.battingHand),
                                        wagonWheel.battingHand,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        getBattingHandId(wagonWheel.battingHand),
                                        wagonWheel.battingHand,
                                        false
                                    )
                                )
                        } else if (spinnerInnings.selectedIndex == 4 && wagonWheel.inning != null && wagonWheel.inning == 4) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        getBattingHandId(wagonWheel.battingHand),
                                        wagonWheel.battingHand,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        getBattingHandId(wagonWheel.battingHand),
                                        wagonWheel.battingHand,
                                        false
                                    )
                                )
                        }
                    }
                } else if (filterGraphData!![i] is WagonWheelDataItem) {
                    // Outside batting mode a WagonWheelDataItem contributes its bowling type,
                    // under the same innings and duplicate rules as the graph items.
                    val out = filterGraphData!![i] as WagonWheelDataItem
                    if (!Utils.isEmptyString(out.bowlingTypeName)) {
                        if (spinnerInnings.selectedIndex == 0) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        out.bowlingTypeId,
                                        out.bowlingTypeName,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        out.bowlingTypeId,
                                        out.bowlingTypeName,
                                        false
                                    )
                                )
                        } else if (spinnerInnings.selectedIndex == 1 && out.inning != null && out.inning == 1) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        out.bowlingTypeId,
                                        out.bowlingTypeName,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        out.bowlingTypeId,
                                        out.bowlingTypeName,
                                        false
                                    )
                                )
                        } else if (spinnerInnings.selectedIndex == 2 && out.inning != null && out.inning == 2) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        out.bowlingTypeId,
                                        out.bowlingTypeName,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        out.bowlingTypeId,
                                        out.bowlingTypeName,
                                        false
                                    )
                                )
                        } else if (spinnerInnings.selectedIndex == 3 && out.inning != null && out.inning == 3) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        out.bowlingTypeId,
                                        out.bowlingTypeName,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        out.bowlingTypeId,
                                        out.bowlingTypeName,
                                        false
                                    )
                                )
                        } else if (spinnerInnings.selectedIndex == 4 && out.inning != null && out.inning == 4) {
                            if (!bowlingTypeData.contains(
                                    FilterModel(
                                        out.bowlingTypeId,
                                        out.bowlingTypeName,
                                        false
                                    )
                                )
                            )
                                bowlingTypeData.add(
                                    FilterModel(
                                        out.bowlingTypeId,
                                        out.bowlingTypeName,
                                        false
                                    )
                                )
                        }
                    }
                }
            }

            // A new layout manager and a new adapter are attached on every rebuild, so the list
            // and its selection start over each time the innings changes.
            rvBatsman.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            batsmanAdapter = FilterPlayerAdapterKt(
                R.layout.raw_add_rounds,
                bowlingTypeData,
                requireActivity(),
                false
            )

            // Preselects by comparing row ids with bowlingTypeId as text; for example, -1 matches
            // the "All" row's "-1".
            batsmanAdapter?.selectedPlayerId = bowlingTypeId.toString()

            rvBatsman.adapter = batsmanAdapter
        }
    }

    /**
     * Commits with commitAllowingStateLoss, so showing the dialog after the host has saved its
     * state does not throw IllegalStateException, though the addition may be lost on restore. Any
     * exception while committing is printed and swallowed, so the caller is not told when the
     * dialog fails to appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
