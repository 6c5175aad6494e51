/*
 * Shows a bottom sheet where the user picks one player from a team's match squad, and for run
 * types also a run count from 1 to 6, then passes the choice to a listener. onCreate finds that
 * listener. onViewCreated then runs initData to read the arguments and load players,
 * bindWidgetEventHandler to wire the buttons, the search box and the runs list, and setPlayerList
 * to build the player adapter. Search and load-more both work on playerDataSet, which is the
 * master list. Done checks the input before it calls onPlayerSelect and closes the dialog.
 */
package com.norvirex.norvirex.insights

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.PlayerSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.DialogDroppedCatchPlayerSelectionBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.PlayerSelectionAdapter
import com.norvirex.norvirex.search.RunSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class DroppedCatchPlayerSelectionDialogFragmentKt : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every handler reaches views through
     * binding?. and does nothing once the view is gone.
     */
    private var binding: DialogDroppedCatchPlayerSelectionBinding? = null
    internal var callback: PlayerSelectionListener? = null
    internal var selectionAdapter: PlayerSelectionAdapter? = null
    /**
     * The full unfiltered player list: initData replaces it, load-more appends to it, and an empty
     * search puts it back in the adapter.
     */
    private var playerDataSet = kotlin.collections.ArrayList<Player>()
    private var runsDataSet = kotlin.collections.ArrayList<String>()
    private var teamId: Int? = 0
    private var matchId: Int? = 0
    /**
     * initData overwrites this from the "filterType" argument, and the radio group can later
     * switch it between "runs_saved" and "runs_missed"; it is sent as the first argument of
     * onPlayerSelect.
     */
    var selectionType: String? = "dropped_catch"  //"dropped_catch","runs_saved_missed"
    internal var runSelectionAdapter: RunSelectionAdapter? = null

    private fun bindWidgetEventHandler() {


        // Closes without calling the listener, so nothing is reported.
        binding?.btnCancel?.setOnClickListener { dialog!!.dismiss() }
        binding?.btnDone?.setOnClickListener {

            if (validate()) {
                Utils.hideKeyboard(activity, binding?.edSearch)

                // The run value is the selected run string parsed to an Int, for example "4" gives
                // 4; with no run selected it is 0.
                callback?.onPlayerSelect(
                    selectionType,
                    selectionAdapter?.selectedPlayer,
                    if (runSelectionAdapter?.selectedRun
                            ?.isNotEmpty() == true
                    ) runSelectionAdapter?.selectedRun?.toIntOrNull() else 0
                )

                dialog!!.dismiss()
            }
        }

        binding?.ivCross?.setOnClickListener {
            // Clearing the text fires the watcher below, which restores the full list and hides
            // this cross button.
            binding?.edSearch?.setText("")

            if (Utils.isEmptyString(binding?.edSearch?.text!!.toString())) {
                Utils.hideKeyboard(
                    activity,
                    binding?.edSearch
                )

            }
        }

        binding?.edSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(
                s: Editable
            ) {

                val str = binding?.edSearch?.text?.toString()
                if (Utils.isEmptyString(str)) {
                    Utils.hideKeyboard(
                        activity,
                        binding?.edSearch
                    )

                }

            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
                // Runs on every keystroke, so the list is filtered again after each character.
                updateAdapter()
            }
        })


        //Select a player and show the runs selection
        binding?.rvSelectedPlayer?.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Marks the tapped player and then shows the run-count section.
                selectionAdapter?.setSelection(position)

                binding?.lnrRunsMissedSaved?.visibility = View.VISIBLE
                binding?.recyclerviewRuns?.visibility = View.VISIBLE
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                }
            }
        })


        binding?.recyclerviewRuns!!.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                runSelectionAdapter?.setSelection(position)

            }
        })


        // The run choices are fixed at 1 to 6 and are shown through RunSelectionAdapter.
        runsDataSet.add("1")
        runsDataSet.add("2")
        runsDataSet.add("3")
        runsDataSet.add("4")
        runsDataSet.add("5")
        runsDataSet.add("6")
        runSelectionAdapter =
            RunSelectionAdapter(
                activity,
                R.layout.raw_select_run_scoring,
                runsDataSet
            )
        binding?.recyclerviewRuns?.adapter = runSelectionAdapter

        // Load the team's remaining players as substitutes, excluding those already listed
        binding?.tvLoadMore?.setOnClickListener {
            binding?.viewSearch?.visibility = View.VISIBLE
            // Builds a comma-separated id list with no trailing comma; for example ids 7, 9 and 12
            // give "7,9,12". The query uses it to return only team players not already listed.
            var playerIds = ""
            for (i in playerDataSet.indices) {
                if (i == playerDataSet.size - 1) {
                    playerIds += (playerDataSet[i]?.getPkPlayerId())
                } else {
                    playerIds += "${playerDataSet[i]?.getPkPlayerId()},"
                }
            }

            val playerSubstitute =
                NorviRex.getApp().database.getPlayersFromTeamId(this@DroppedCatchPlayerSelectionDialogFragmentKt.teamId!!, playerIds)
            for (index in playerSubstitute.indices) {
                // Each fetched player is flagged as a substitute before it is added to the master
                // list.
                playerSubstitute[index].isSubstitute = true
                playerDataSet.add(playerSubstitute[index])
            }


            // Hiding the link stops the substitutes from being added a second time.
            binding?.tvLoadMore?.visibility = View.GONE
            selectionAdapter?.notifyDataSetChanged()
        }


    }


    /**
     * Returns the master list itself when there is no adapter yet or the list is empty. Otherwise
     * it returns a new list of players whose name contains the search text, ignoring case; for
     * example "SH" matches "Rashid". Locale.ROOT keeps the case folding independent of the device
     * language.
     */
    private fun getFilteredData(): ArrayList<Player> {
        if (selectionAdapter == null) {
            return playerDataSet
        } else if (playerDataSet.size <= 0) {
            return playerDataSet
        }

        val filteredData = ArrayList<Player>()
        for (i in playerDataSet.indices) {
            if (playerDataSet.get(i).name?.lowercase(Locale.ROOT)
                    ?.contains(binding?.edSearch?.text!!.toString().lowercase(Locale.ROOT))!!
            ) {
                filteredData.add(playerDataSet[i])
            }

        }
        return filteredData
    }


    private fun initData() {
        // Both "dialog_title" and "filterType" must be present; if either is missing, the defaults
        // stay and no players are loaded.
        if (arguments != null && requireArguments().containsKey("dialog_title") && requireArguments().containsKey("filterType")) {
            selectionType = requireArguments().getString("filterType")
            binding?.tvTitle?.text = requireArguments().getString("dialog_title", "")
            // The listener is registered before the buttons are checked, so the checks below fire
            // it. For "runs_saved_missed", rbMissed gets checked and selectionType becomes
            // "runs_missed".
            if (selectionType == "runs_saved_missed" || selectionType == "runs_saved" || selectionType == "runs_missed") {
                binding?.rgSavedOrMissed?.visibility = View.VISIBLE
                binding?.rgSavedOrMissed?.setOnCheckedChangeListener { group, checkedId ->
                    when (checkedId) {
                        R.id.rbSaved -> selectionType = "runs_saved"

                        R.id.rbMissed -> selectionType = "runs_missed"

                    }
                }
                binding?.rbMissed?.isChecked = selectionType == "runs_missed" || selectionType == "runs_saved_missed"
                binding?.rbSaved?.isChecked = selectionType == "runs_saved"

            } else {
                // Any other type hides the run section and the Saved option and leaves Missed
                // checked.
                binding?.lnrRunsMissedSaved?.visibility = View.GONE
                binding?.recyclerviewRuns?.visibility = View.GONE
                binding?.rbMissed?.isChecked = true
                binding?.rbSaved?.visibility = View.GONE
            }

            // teamId falls back to 0 when the argument is absent; the database query and load-more
            // both use it.
            teamId = if (requireArguments().containsKey("teamId"))
                requireArguments().getInt("teamId")
            else
                0
            matchId = requireArguments().getInt("match_id")
            // Loads the squad for this team and match from the local database, and the result
            // becomes the new master list.
            playerDataSet = NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(
                teamId!!,
                matchId ?: -1,
                "",
                false
            )

        }

    }


    /**
     * Does nothing until setPlayerList has created the adapter. With search text it shows the
     * filtered copy and the cross button; with empty text it shows the master list and hides the
     * cross.
     */
    private fun updateAdapter() {
        if (selectionAdapter != null) {
            if (binding?.edSearch?.text.toString().isNotEmpty())
            {
                selectionAdapter!!.setNewData(getFilteredData())
                binding?.ivCross?.visibility = View.VISIBLE
            } else {
                selectionAdapter!!.setNewData(playerDataSet)
                binding?.ivCross?.visibility = View.GONE
            }
        }

    }


    /**
     * A player is always required. The three run types also need a non-blank selected run. Each
     * failure shows a toast and returns false, so Done leaves the dialog open.
     */
    private fun validate(): Boolean {

        if (selectionAdapter?.selectedPlayer == null) {
            Utils.showToast(activity, getString(R.string.select_player_face_off), 1, false)
            return false
        }

        if ((selectionType == "runs_saved"
                    || selectionType == "runs_missed"
                    || selectionType == "runs_saved_missed")
            && runSelectionAdapter?.selectedRun.isNullOrBlank()
        ) {
            Utils.showToast(activity, getString(R.string.please_enter_runs_saved_missed), 1, false)
            return false
        }

        return true

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom sheet style in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
        try {
            // Looks for the listener in the target fragment first, then the parent fragment, then
            // the activity. A failed cast is thrown again as a ClassCastException, so the dialog
            // cannot run without a listener.
            callback = if (targetFragment != null) {
                targetFragment as PlayerSelectionListener
            } else if (parentFragment != null) {
                parentFragment as PlayerSelectionListener
            } else {
                activity as PlayerSelectionListener
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DialogDroppedCatchPlayerSelectionBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        // Cancels the two named requests through ApiCallManager before the fragment stops.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState)
        // initData must run before setPlayerList so the adapter gets the loaded list.
        // bindWidgetEventHandler runs before the player adapter exists, which updateAdapter's null
        // check allows for.
        initData()
        bindWidgetEventHandler()
        setPlayerList()

    }

    fun setPlayerList() {
        // Hands playerDataSet to the adapter; later search results and substitutes reach the
        // screen through setNewData and notifyDataSetChanged.
        selectionAdapter = PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, playerDataSet, true)
        binding?.rvSelectedPlayer?.layoutManager = LinearLayoutManager(activity)
        binding?.rvSelectedPlayer?.setAdapter(selectionAdapter)
    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            // Committing with state loss allowed means showing the dialog after the host has saved
            // its state does not throw; any exception is printed and ignored.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    companion object {

        /**
         * Sets no arguments, so the caller must supply "dialog_title", "filterType", "teamId" and
         * "match_id" before showing the dialog, or initData loads nothing.
         */
        fun newInstance(): DroppedCatchPlayerSelectionDialogFragmentKt {
            return DroppedCatchPlayerSelectionDialogFragmentKt()
        }
    }
}
