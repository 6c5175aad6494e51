/*
 * Lets the user pick a round of the tournament, name a group and check the teams that play in it,
 * then sends them to the server to create or update that group. onCreate reads the tournament id
 * and the optional group, wires the views and calls getRounds. Setting the round spinner's adapter
 * selects its first round, and that selection, like every later one, calls getTeams, which
 * replaces the team list with a new CheckBoxOnlyAdapter. saveGroup reads the spinner position, the
 * name and the adapter's checked ids, and a successful save ends the activity with RESULT_OK. The
 * dialog field holds whichever progress dialog was shown last.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.AddGroupToTournamentRequestKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddGroupBinding
import com.norvirex.norvirex.model.GroupsModelKt
import com.norvirex.norvirex.model.Round
import com.norvirex.norvirex.model.TextIdModel
import com.google.gson.JsonElement
import org.json.JSONArray

/**
 * Adds a group to a round of a tournament, or edits the group handed in ("hasGroups"): its round,
 * its name and the teams of the round that play in it. The result is RESULT_OK once the group is
 * saved.
 */
class AddGroupActivityKt : MultiLingualBaseActivity() {

    private lateinit var binding: ActivityAddGroupBinding
    private var tournamentId = 0
    /**
     * The group being edited, or null when adding. Its roundId picks the starting round, its teams
     * pre-check boxes, and its groupId goes into the save request.
     */
    private var group: GroupsModelKt? = null
    /**
     * Kept in the same order as the spinner entries, so a spinner position indexes straight into
     * this list.
     */
    private val rounds = ArrayList<Round>()
    /**
     * Rebuilt on every round change. It is null until the first team list arrives, and until then
     * saveGroup sees no checked teams.
     */
    private var teamsAdapter: CheckBoxOnlyAdapter? = null
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.msg_add_group)
        tournamentId = intent.getIntExtra("tournament_id", 0)
        group = intent.getParcelableExtra("hasGroups")
        group?.let { binding.edtGroupName.setText(it.groupName) }
        binding.rvTeams.layoutManager = LinearLayoutManager(this)
        binding.rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // A tap anywhere on a row is passed to the adapter by its position.
                teamsAdapter?.setCheckItem(position)
            }
        })
        binding.spinnerRound.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Each round shows only the teams the server offers for it, so changing the round
                // reloads the list and drops checks made under the previous round.
                getTeams(rounds[position].roundId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.btnSave.setOnClickListener { saveGroup() }
        getRounds()
    }

    private fun getRounds() {
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getTournamentRound", NorviRex.apiClient.getTournamentRound(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (errorResponse != null) {
                    CommonUtilsKt.showBottomErrorBar(this@AddGroupActivityKt, errorResponse.message)
                    return
                }
                rounds.clear()
                // The data is read through its JSON text into an org.json array, giving one Round
                // per element in server order.
                val array = JSONArray((response!!.data as JsonElement).toString())
                for (i in 0 until array.length()) {
                    rounds.add(Round(array.getJSONObject(i)))
                }
                binding.spinnerRound.adapter = ArrayAdapter(this@AddGroupActivityKt, android.R.layout.simple_spinner_dropdown_item, rounds.map { it.roundName })
                // indexOfFirst gives -1 when adding (group is null) or when the group's round is
                // not listed. Position 0 is already selected, so only a later index needs
                // setSelection.
                val index = rounds.indexOfFirst { it.roundId == group?.roundId }
                if (index > 0) binding.spinnerRound.setSelection(index)
            }
        })
    }

    private fun getTeams(roundId: Int) {
        ApiCallManager.enqueue("getAvailableTeamForGroup", NorviRex.apiClient.getAvailableTeamForGroup(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId, roundId), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // On error this list stays empty, so the old round's teams are still cleared from
                // the screen.
                val teams = ArrayList<TextIdModel>()
                if (errorResponse == null) {
                    val array = JSONArray((response!!.data as JsonElement).toString())
                    for (i in 0 until array.length()) {
                        val json = array.getJSONObject(i)
                        val team = TextIdModel()
                        team.id = json.optString("team_id")
                        team.text = json.optString("team_name")
                        // Pre-checks a team the edited group already has. Ids are compared as
                        // text, so pk_teamID 12 matches team_id "12". With no group the test is
                        // null == true, which is false.
                        team.isCheck = group?.teams?.any { it.pk_teamID.toString() == team.id } == true
                        teams.add(team)
                    }
                } else {
                    CommonUtilsKt.showBottomErrorBar(this@AddGroupActivityKt, errorResponse.message)
                }
                teamsAdapter = CheckBoxOnlyAdapter(R.layout.raw_check_box_only, teams, true)
                binding.rvTeams.adapter = teamsAdapter
            }
        })
    }

    /** A group needs a round, a name and at least two teams. */
    private fun saveGroup() {
        val name = binding.edtGroupName.text.toString().trim()
        // The ids are treated as a comma-separated list. With no adapter yet they are empty and
        // fail the team check below.
        val teamIds = teamsAdapter?.getCheckedList() ?: ""
        when {
            // Rounds are checked first, so the spinner position used to index rounds further down
            // is in range.
            rounds.isEmpty() -> CommonUtilsKt.showBottomErrorBar(this, getString(R.string.add_Rounds_msg))
            name.isEmpty() -> CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_group_name))
            // Blank pieces are dropped before counting, so "" counts 0 and "4,9" counts 2. Fewer
            // than two teams is refused.
            teamIds.split(",").filter { it.isNotEmpty() }.size < 2 -> CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_group_teams))
            else -> {
                // group?.groupId is null for a new group and holds the group's id when editing.
                val request = AddGroupToTournamentRequestKt(tournamentId, rounds[binding.spinnerRound.selectedItemPosition].roundId, group?.groupId, name, teamIds)
                dialog = Utils.showProgress(this, true)
                ApiCallManager.enqueue("addTournamentGroup", NorviRex.apiClient.addTournamentGroup(Utils.udid(this), NorviRex.getApp().accessToken, request), object : CallbackAdapter() {
                    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                        Utils.hideProgress(dialog)
                        if (errorResponse != null) {
                            CommonUtilsKt.showBottomErrorBar(this@AddGroupActivityKt, errorResponse.message)
                            return
                        }
                        setResult(Activity.RESULT_OK)
                        Utils.finishActivitySlide(this@AddGroupActivityKt)
                    }
                })
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow acts like Back, and the call still falls through to super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
