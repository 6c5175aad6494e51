/*
 * Builds one team's playing squad for a match. onCreate reads the team and tournament from the
 * intent and wires the views, then getTeamPlayers loads the team's players into a multiple-choice
 * list with every player ticked. Each tap calls bindRoles, which refills the captain and keeper
 * spinners with the ticked players and keeps earlier picks that are still ticked. onDone checks
 * the squad size, marks the captain and keeper on the Player objects and returns them. The list,
 * players and roleSquad must stay in the same order, because rows and spinner positions are mapped
 * to players by index.
 */
package com.norvirex.norvirex.matches

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Spinner
import com.google.gson.JsonArray
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import org.json.JSONArray

/**
 * Picks a team's playing squad for a match: the team's players come from the server, the scorer
 * ticks the players who play and names the captain and the wicket keeper among them. The squad
 * goes back to the caller as "team_players" (with the captain and keeper flags set),
 * "captain_id" and "wicket_keeper_id".
 */
class PlayingSquadActivityNew : BaseActivity() {

    /**
     * With no team in the intent, nothing is loaded and the list stays empty.
     */
    var team: Team? = null
    var tournamentId = 0
    /**
     * Index i here is row i of listPlayers; selectedPlayers depends on that order.
     */
    var players: List<Player> = ArrayList()
    private lateinit var listPlayers: ListView
    private lateinit var spinnerCaptain: Spinner
    private lateinit var spinnerKeeper: Spinner
    /**
     * The players the spinners show right now, so a spinner position can be turned back into a
     * player before the spinners are rebuilt.
     */
    private var roleSquad: List<Player> = ArrayList()
    /**
     * Set only after a successful response; onRestart uses it to try again.
     */
    private var playersLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playing_squad)
        team = intent.getParcelableExtra("selected_team_name")
        tournamentId = intent.getIntExtra("tournament_id", 0)
        title = getString(R.string.title_playing_squad, team?.name ?: "")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        listPlayers = findViewById(R.id.listPlayers)
        spinnerCaptain = findViewById(R.id.spinnerCaptain)
        spinnerKeeper = findViewById(R.id.spinnerKeeper)
        listPlayers.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        listPlayers.setOnItemClickListener { _, _, _, _ -> bindRoles() }
        findViewById<Button>(R.id.btnDone).setOnClickListener { onDone() }
        getTeamPlayers()
    }

    private fun getTeamPlayers() {
        val team = team ?: return
        val progressBar = findViewById<View>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        // The tag lets onStop cancel this call.
        ApiCallManager.enqueue("get_team_player", NorviRex.apiClient.getTeamPlayer(Utils.udid(this),
            NorviRex.getApp().accessToken, team.pk_teamID.toString(), 0, 100), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                progressBar.visibility = View.GONE
                // playersLoaded stays false on error, so coming back to the screen loads again.
                if (error != null) {
                    showBottomErrorBar(error.message)
                    return
                }
                playersLoaded = true
                val list = ArrayList<Player>()
                val data = baseResponse?.data
                // The Gson array is rebuilt as an org.json array from its text because Player is
                // built from a JSONObject. Data that is not an array gives an empty list and shows
                // the empty text.
                if (data is JsonArray) {
                    val arr = JSONArray(data.toString())
                    for (i in 0 until arr.length()) {
                        list.add(Player(arr.getJSONObject(i), false))
                    }
                }
                players = list
                findViewById<TextView>(R.id.tvEmpty).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                listPlayers.adapter = ArrayAdapter(this@PlayingSquadActivityNew,
                    android.R.layout.simple_list_item_multiple_choice, list.map { it.name })
                // Every player starts in the squad; the scorer unticks those who do not play.
                for (i in list.indices) {
                    listPlayers.setItemChecked(i, true)
                }
                // Fills the spinners once the ticks are set, so at first they list every player.
                bindRoles()
            }
        })
    }

    private fun selectedPlayers(): List<Player> {
        // A position never ticked reads as false, so only ticked rows pass the filter.
        val checked = listPlayers.checkedItemPositions
        return players.filterIndexed { index, _ -> checked.get(index) }
    }

    /**
     * The captain and keeper are chosen among the ticked players.
     */
    private fun bindRoles() {
        // Both ids are read before new adapters replace the old ones, because setting an adapter
        // resets the selection. For example, if the captain sat at position 2 and row 0 is
        // unticked, the same id is found at position 1 and selected again. An unticked captain
        // gives -1, and the spinner keeps its default first entry.
        val captainId = roleSquad.getOrNull(spinnerCaptain.selectedItemPosition)?.pkPlayerId
        val keeperId = roleSquad.getOrNull(spinnerKeeper.selectedItemPosition)?.pkPlayerId
        val squad = selectedPlayers()
        roleSquad = squad
        val names = squad.map { it.name }
        spinnerCaptain.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, names)
        spinnerKeeper.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, names)
        val captainPos = squad.indexOfFirst { it.pkPlayerId == captainId }
        if (captainPos >= 0) spinnerCaptain.setSelection(captainPos)
        val keeperPos = squad.indexOfFirst { it.pkPlayerId == keeperId }
        if (keeperPos >= 0) spinnerKeeper.setSelection(keeperPos)
    }

    private fun onDone() {
        val squad = selectedPlayers()
        // Two batters are needed to start an innings.
        if (squad.size < 2) {
            showBottomErrorBar(getString(R.string.error_min_playing_squad))
            return
        }
        // coerceIn keeps the index in range, so a spinner position of -1 picks the first player.
        val captain = squad[spinnerCaptain.selectedItemPosition.coerceIn(0, squad.size - 1)]
        val keeper = squad[spinnerKeeper.selectedItemPosition.coerceIn(0, squad.size - 1)]
        val result = ArrayList<Player>()
        // Every ticked player gets an explicit 0 or 1 for each role. One player may be both
        // captain and keeper.
        for (player in squad) {
            player.isCaptain = if (player.pkPlayerId == captain.pkPlayerId) 1 else 0
            player.isWicketKeeper = if (player.pkPlayerId == keeper.pkPlayerId) 1 else 0
            result.add(player)
        }
        val data = Intent()
        // Player must be Parcelable for this extra.
        data.putParcelableArrayListExtra("team_players", result)
        data.putExtra("captain_id", captain.pkPlayerId)
        data.putExtra("wicket_keeper_id", keeper.pkPlayerId)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Retries when the first load failed or was cancelled by onStop before it answered.
     */
    override fun onRestart() {
        super.onRestart()
        if (!playersLoaded) getTeamPlayers()
    }

    override fun onStop() {
        // Cancelling stops the callback from updating this screen's views after it is no longer
        // visible.
        ApiCallManager.cancelCall("get_team_player")
        super.onStop()
    }
}
