/*
 * Puts a match into a tournament round, and into one of that round's groups, through a chain of
 * server calls. onCreate reads the ids and wires both lists, then starts getRounds. getRounds
 * loads the rounds and preselects the match's current round, and only after that starts getGroups.
 * The groups of all rounds are kept in one list, and showGroups filters it again whenever the
 * picked round changes. Save runs mapMatch, which reads the picked round and group back out of the
 * two adapters.
 */
package com.norvirex.norvirex.tournament

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.JsonObject
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.GroupsModelKt
import com.norvirex.norvirex.model.Round
import com.orhanobut.logger.Logger

/**
 * Puts a tournament match in a round of its tournament, and in one of that round's groups when the
 * round has groups. Opened from the match screen's add-rounds item and from the scorecard editor's
 * round, with "tournament_id", "matchId" and the match's current "tournament_round_id", for a
 * result: RESULT_OK with "isFinishActivity" once the server has mapped the match.
 */
class MapRoundsGroupsActivityKt : MultiLingualBaseActivity() {

    /**
     * Both ids come from the intent and are 0 when the extra is missing. They are sent unchanged
     * in every request.
     */
    private var tournamentId = 0
    private var matchId = 0
    /**
     * Refilled by each getRounds call and handed to the round adapter, so a click position indexes
     * this list directly.
     */
    private val rounds = ArrayList<Round>()
    /**
     * Groups of every round of the tournament, not only the picked one.
     */
    private val groups = ArrayList<GroupsModelKt>()
    /**
     * Null until the rounds arrive. Until then, selectedRound() returns null and Save reports that
     * no round is picked.
     */
    private var roundAdapter: AddRoundAdapterKt? = null
    private var groupAdapter: GroupAdapterKt? = null
    private lateinit var rvRounds: RecyclerView
    private lateinit var rvGroups: RecyclerView
    private lateinit var tvGroups: TextView
    private lateinit var tvEmpty: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        setContentView(R.layout.activity_map_rounds_groups)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.map_round_group_title)
        tournamentId = intent.getIntExtra("tournament_id", 0)
        matchId = intent.getIntExtra("matchId", 0)
        rvRounds = findViewById(R.id.rvRounds)
        rvGroups = findViewById(R.id.rvGroups)
        tvGroups = findViewById(R.id.tvGroups)
        tvEmpty = findViewById(R.id.tvEmpty)
        rvRounds.layoutManager = LinearLayoutManager(this)
        rvGroups.layoutManager = LinearLayoutManager(this)
        rvRounds.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The adapter records the new pick first, then showGroups rebuilds the group list
                // for that round, which also drops any group picked before.
                roundAdapter?.onRoundClick(position, rounds[position])
                showGroups()
            }
        })
        rvGroups.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // A group tap only records the pick inside the group adapter; mapMatch reads it
                // from there.
                groupAdapter?.onRoundClick(position)
            }
        })
        findViewById<Button>(R.id.btnSave).setOnClickListener { mapMatch() }
        getRounds()
    }

    /** The tournament's rounds, the match's own one picked; then the groups of all its rounds. */
    private fun getRounds() {
        // The progress dialog covers only the rounds call; getGroups runs without one.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getTournamentRound", NorviRex.apiClient.getTournamentRound(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // The dialog is hidden before this check, so a closing screen does not leave it
                // open, yet no view is touched after that.
                if (isFinishing) return
                // An error and a missing array end the same way: rounds stays empty and the empty
                // text shows the server's message, or a default one when there is no error.
                val array = if (err == null) response?.jsonArray else null
                rounds.clear()
                for (i in 0 until (array?.length() ?: 0)) {
                    rounds.add(Round(array!!.getJSONObject(i)))
                }
                if (rounds.isEmpty()) {
                    tvEmpty.text = err?.message ?: getString(R.string.error_no_tournament_round)
                    tvEmpty.visibility = View.VISIBLE
                    return
                }
                roundAdapter = AddRoundAdapterKt(R.layout.raw_add_rounds, rounds, this@MapRoundsGroupsActivityKt, true, false)
                // When no round id matches the match's round id, indexOfFirst gives -1 and no
                // round starts picked.
                roundAdapter!!.selectedPos = rounds.indexOfFirst { it.roundId == intent.getIntExtra("tournament_round_id", 0) }
                rvRounds.adapter = roundAdapter
                getGroups()
            }
        })
    }

    private fun getGroups() {
        ApiCallManager.enqueue("getTournamentGroups", NorviRex.apiClient.getTournamentGroups(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (isFinishing) return
                // A failed groups call is shown to the user only if some round has groups;
                // otherwise the groups are not needed and the error is only logged.
                if (err != null) {
                    Logger.d("getTournamentGroups $err")
                    if (rounds.any { it.hasGroup == 1 }) showBottomErrorBar(err.message)
                    return
                }
                val array = response?.jsonArray
                groups.clear()
                for (i in 0 until (array?.length() ?: 0)) {
                    groups.add(GroupsModelKt(array!!.getJSONObject(i)))
                }
                // Shows the groups of the preselected round at once, without waiting for a tap.
                showGroups()
            }
        })
    }

    /**
     * getOrNull turns the -1 that means no pick, or any position out of range, into null.
     */
    private fun selectedRound(): Round? = roundAdapter?.let { rounds.getOrNull(it.selectedPos) }

    /** The groups of the picked round, when it has any; none is picked until the user taps one. */
    private fun showGroups() {
        val round = selectedRound()
        // The round check sits inside the filter, so a null round or a round with hasGroup other
        // than 1 gives an empty list.
        val roundGroups = groups.filter { round != null && round.hasGroup == 1 && it.roundId == round.roundId }
        // An empty list hides both the heading and the list. The adapter is still replaced, so
        // mapMatch cannot find a group left over from another round.
        tvGroups.visibility = if (roundGroups.isEmpty()) View.GONE else View.VISIBLE
        rvGroups.visibility = tvGroups.visibility
        // The width passed is 28% of the screen width in whole pixels, for example 1080 * 28 / 100
        // = 302.
        groupAdapter = GroupAdapterKt(R.layout.raw_add_groups, roundGroups.toMutableList(), resources.displayMetrics.widthPixels * 28 / 100)
        groupAdapter!!.setSelectionOption(true)
        rvGroups.adapter = groupAdapter
    }

    private fun mapMatch() {
        val round = selectedRound()
        if (round == null) {
            showBottomErrorBar(getString(R.string.error_pick_round))
            return
        }
        // When no group has been tapped, getOrNull gives null and the request maps the match to
        // the round alone.
        val group = groupAdapter?.let { it.data.getOrNull(it.getSelectedPos()) }
        val request = JsonObject()
        request.addProperty("match_id", matchId)
        request.addProperty("tournament_id", tournamentId)
        request.addProperty("tournament_round_id", round.roundId)
        // A group id that does not parse as an integer is added as a JSON null.
        if (group != null) request.addProperty("tournament_group_id", group.groupId.toIntOrNull())
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("mapRoundsGroupsToMatch", NorviRex.apiClient.mapRoundsGroupsToMatch(Utils.udid(this), NorviRex.getApp().accessToken, request), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // On failure the screen stays open so the user can change the pick and save again.
                if (err != null) {
                    showBottomErrorBar(err.message)
                    return
                }
                CommonUtilsKt.showToastSuccess(this@MapRoundsGroupsActivityKt, response?.message)
                // The result is set before finishing so that it reaches the screen that opened
                // this one.
                setResult(RESULT_OK, Intent().putExtra("isFinishActivity", true))
                Utils.finishActivitySlide(this@MapRoundsGroupsActivityKt)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes with the slide animation but still passes the item on to the superclass.
        if (item.itemId == android.R.id.home) Utils.finishActivitySlide(this)
        return super.onOptionsItemSelected(item)
    }
}
