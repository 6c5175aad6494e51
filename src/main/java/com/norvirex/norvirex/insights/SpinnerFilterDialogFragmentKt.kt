/*
 * A dialog where the user picks an innings entry from a spinner, then one batsman and one bowler,
 * and the choice is sent to an AnalysisFilterPlayer callback. onCreate takes the callback from the
 * target fragment. onViewCreated reads the arguments and builds the spinner labels in
 * setTeamSpinnerWagon. It then wires the buttons, restores the spinner index and calls
 * setSpinnerData, which rebuilds both player lists on every spinner selection. The labels in list
 * and the two player lists are shared state that the Cancel and Done buttons read, so the spinner
 * must be filled and positioned before setSpinnerData runs.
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
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.WagonWheelData
import com.norvirex.norvirex.scorecard.FilterPlayerAdapterKt

class SpinnerFilterDialogFragmentKt : DialogFragment() {

    companion object {
        /**
         * Returns a dialog with no arguments attached; unless the caller sets "dialog_title" and
         * "filter_data_list", onViewCreated builds no spinner labels.
         */
        fun newInstance(): SpinnerFilterDialogFragmentKt {
            return SpinnerFilterDialogFragmentKt()
        }

    }

    /**
     * Cleared in onDestroyView so the dialog does not keep the inflated views after they are
     * destroyed.
     */
    var binding: DialogFilterGraphDataBinding? = null
    var title: String = ""
    var filterGraphData: WagonWheelData? = null
    var callback: AnalysisFilterPlayer? = null
    var filterAdapter: FilterAdapter? = null
    var defaultInning = 0
    var filterType: String = ""
    var batsmanAdapter: FilterPlayerAdapterKt? = null
    var bowlerAdapter: FilterPlayerAdapterKt? = null

    /**
     * The value -1 matches the id of the "All players" entry. It is passed to the adapters as
     * their selected id and keeps its value across rebuilds, except when the spinner is at index 0
     * or 3.
     */
    var batId = -1
    var bowlId = -1

    /**
     * Rebuilt by setSpinnerData; index 0 is always the "All players" entry, so a fallback index of
     * 0 in the Done handler selects it.
     */
    var teamAPlayer = ArrayList<FilterModel>()
    var teamBPlayer = ArrayList<FilterModel>()
    /**
     * Spinner labels in index order. Cancel and Done read index 0 as the both-teams label.
     */
    val list = ArrayList<String>()
    /**
     * Names handed to Utils.getSpanText as the parts of the label to mark.
     */
    val spannableString = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        try {
            // A null target fragment leaves callback null. A target of the wrong type fails the
            // cast and is rethrown with the message below.
            callback = targetFragment as AnalysisFilterPlayer?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Replaces the window's default background with a transparent one.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFilterGraphDataBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.progressBar.visibility = View.GONE
            // Both keys must be present, or no labels are added and the spinner stays empty.
            if (arguments != null && requireArguments().containsKey("dialog_title") &&
                    requireArguments().containsKey("filter_data_list")
            ) {

                title = requireArguments().getString("dialog_title", null)
                filterGraphData = requireArguments().getParcelable("filter_data_list")
                // A missing "filterType" gives the text "null", because toString is called on the
                // nullable result.
                filterType = arguments?.getString("filterType").toString()
                // getInt returns 0 for an absent key, so a missing "selectedFilterBatId" gives 0
                // rather than -1.
                defaultInning = requireArguments().getInt("selectedFilter")
                batId = requireArguments().getInt("selectedFilterBatId")
                bowlId = requireArguments().getInt("selectedFilterBowlId")
                binding.moreFilter.visibility = View.VISIBLE
                binding.tvTitle.text = title
                binding.rvBatsman.isNestedScrollingEnabled = false
                binding.rvBowler.isNestedScrollingEnabled = false
                // Fills list before the spinner index is set further down, so that index points at
                // an existing label.
                setTeamSpinnerWagon()

            }


            binding.rvFilters.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                ) {
                    filterAdapter?.setCheckItem(position)

                }

                override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    when (view.id) {

                    }
                }
            })

            // Resets the filter: index 0, ids "-1", and the first label. list[0] needs the labels
            // to have been built.
            binding.btnCancel.setOnClickListener {
                val sp1 = SpannableString(list[0])
                callback?.onApplyFilter(0, "-1", "-1", filterType, sp1)
                dialog?.dismiss()
            }

            binding.btnClose.setOnClickListener {
                dialog?.dismiss()
            }

            binding.btnDone.setOnClickListener {

                // At index 0 the label is the both-teams text. Otherwise, picking player "P" and
                // bowler "Q" gives "P vs Q", with both names passed as the spans to mark.
                val spantext: SpannableString = if (binding.spinnerInnings.selectedIndex == 0) {
                    if (list.isNullOrEmpty()) {
                        SpannableString("")
                    } else {
                        SpannableString(list[0])
                    }
                } else {
                    spannableString.clear()
                    spannableString.add(teamAPlayer[batsmanAdapter?.selectedPlayerIndex ?: 0].name)
                    spannableString.add(teamBPlayer[bowlerAdapter?.selectedPlayerIndex ?: 0].name)
                    val name =
                            teamAPlayer[batsmanAdapter?.selectedPlayerIndex ?: 0].name + " vs " + teamBPlayer[bowlerAdapter?.selectedPlayerIndex ?: 0].name

                    Utils.getSpanText(activity, name, spannableString)
                }
                // A missing adapter sends an empty id rather than "-1".
                callback?.onApplyFilter(binding.spinnerInnings.selectedIndex, batsmanAdapter?.selectedPlayerId ?: "", bowlerAdapter?.selectedPlayerId ?: "", filterType, spantext)
                dialog?.dismiss()
            }

            // Set before setSpinnerData so its index checks pick the right branch.
            binding.spinnerInnings.selectedIndex = defaultInning

            setSpinnerData()
        }

    }

    /**
     * Index 0 or 3 gives lists holding only "All players". Index 1 or 4 puts team B players in the
     * batsman list and the rest in the bowler list. Index 2 or 5 puts team A players in the
     * batsman list. A name "X" with batting hand "L" shows as "X (L)", and a blank hand leaves
     * "X".
     */
    private fun setSpinnerData() {
        teamAPlayer.clear()
        teamBPlayer.clear()

        val defaultPlayer = PlayerDataItem(-1, -1, "All players")
        teamAPlayer.add(FilterModel(defaultPlayer.playerId.toString(), defaultPlayer.playerName!!, true))
        teamBPlayer.add(FilterModel(defaultPlayer.playerId.toString(), defaultPlayer.playerName!!, true))
        // A null filter or player list yields no players beyond the default entry.
        val mList: List<PlayerDataItem?> = filterGraphData?.playerData ?: arrayListOf()
        if (binding?.spinnerInnings?.selectedIndex == 0 || binding?.spinnerInnings?.selectedIndex == 3) {
            batId = -1
            bowlId = -1
        } else {

            for (data in mList.indices) {
                val playerData = mList[data]
                if (binding?.spinnerInnings?.selectedIndex == 1 || binding?.spinnerInnings?.selectedIndex == 4) {
                    // Elvis binds tighter than ==, so a null teamBId is compared as 0.
                    if (playerData?.teamId == filterGraphData?.matchInfo?.teamBId ?: 0) {
                        teamAPlayer.add(
                                FilterModel(
                                        playerData?.playerId.toString(),
                                        playerData?.playerName + if (playerData?.battingHand.isNullOrBlank()) "" else " (${playerData?.battingHand})",
                                        false
                                )
                        )
                    } else {
                        teamBPlayer.add(FilterModel(playerData?.playerId.toString(), playerData?.playerName + if (
                                        playerData?.bowlingTypeCode.isNullOrBlank()
                                ) "" else " (${playerData?.bowlingTypeCode})", false))
                    }
                } else {
                    if (playerData?.teamId == filterGraphData?.matchInfo?.teamAId ?: 0) {
                        teamAPlayer.add(
                                FilterModel(playerData?.playerId.toString(), playerData?.playerName + if (
                                                playerData?.battingHand.isNullOrBlank()
                                        ) "" else " (${playerData?.battingHand})", false)
                        )
                    } else {
                        teamBPlayer.add(FilterModel(playerData?.playerId.toString(), playerData?.playerName + if (
                                        playerData?.bowlingTypeCode.isNullOrBlank()
                                ) "" else " (${playerData?.bowlingTypeCode})", false))
                    }
                }
            }
        }


        binding?.rvBatsman?.layoutManager =  LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // New adapters are created on each call. They take the selected id from batId and bowlId,
        // which index 0 or 3 resets to -1 just above.
        batsmanAdapter =  FilterPlayerAdapterKt(R.layout.raw_add_rounds, teamAPlayer, requireActivity(), false)
        batsmanAdapter?.selectedPlayerId = batId.toString()
        binding?.rvBatsman?.adapter = batsmanAdapter


        binding?.rvBowler?.layoutManager =  LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        bowlerAdapter =  FilterPlayerAdapterKt(R.layout.raw_add_rounds, teamBPlayer, requireActivity(), false)
        bowlerAdapter?.selectedPlayerId = bowlId.toString()
        binding?.rvBowler?.adapter = bowlerAdapter

    }

    /**
     * A match whose inning is 1 gets three labels (both, A, B). Otherwise it gets six, with the
     * same order repeated for the 2nd innings. This keeps indices 0/3, 1/4 and 2/5 aligned with
     * the branches in setSpinnerData. matchInfo must not be null here.
     */
    private fun setTeamSpinnerWagon() {

        if (filterGraphData != null) {

            if (filterGraphData!!.matchInfo!!.inning == 1) {
                list.add(getString(R.string.both_teams))
                list.add(filterGraphData?.matchInfo?.teamAName!!)
                list.add(filterGraphData?.matchInfo?.teamBName!!)
            } else {
                list.add(getString(R.string.both_teams) + " 1st innings")
                list.add(filterGraphData?.matchInfo?.teamAName!! + " 1st innings")
                list.add(filterGraphData?.matchInfo?.teamBName!! + " 1st innings")
                list.add(getString(R.string.both_teams) + " 2nd innings")
                list.add(filterGraphData?.matchInfo?.teamAName!! + " 2nd innings")
                list.add(filterGraphData?.matchInfo?.teamBName!! + " 2nd innings")
            }


            binding?.spinnerInnings?.setItems(list)

            // Every selection rebuilds both player lists and their adapters.
            binding?.spinnerInnings?.setOnItemSelectedListener { _, _, _, _ ->
                setSpinnerData()
            }

            // The adapter field is read at tap time, so taps reach whichever adapter
            // setSpinnerData created last.
            binding?.rvBatsman?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                ) {
                    batsmanAdapter?.onFilterModelClick(position, adapter.data[position] as FilterModel)
                }
            })

            binding?.rvBowler?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                ) {
                    bowlerAdapter?.onFilterModelClick(position, adapter.data[position] as FilterModel)

                }
            })
        }

    }

    /**
     * commitAllowingStateLoss lets the add go through after the manager has saved its state. Any
     * exception is printed and not rethrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
