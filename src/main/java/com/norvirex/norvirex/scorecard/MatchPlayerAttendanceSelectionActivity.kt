/*
 * Loads one team's players with their availability answers for a match into a three-column grid,
 * then sends every player's answer back in a single request. startAttendanceSelection builds the
 * intent whose extras onCreate reads. getPlayers creates the adapter, which holds the list and
 * handles each toggle, and submitAttendance reads that same list back. Until players arrive the
 * adapter is null, so taps, Select all and Done do nothing; only Share works.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonArray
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
import com.norvirex.norvirex.model.scorecard.TeamSquadPlayer

/**
 * A captain marks which players of the team are available for the match: the team's players with
 * their answers so far, a tap turning a player in or out, all at once with "Select all", and the
 * whole list sent in one request. The match's share text asks the players to answer themselves.
 * The result is RESULT_OK once the server has stored the list, so the match info reloads.
 */
class MatchPlayerAttendanceSelectionActivity : MultiLingualBaseActivity() {

    /**
     * Falls back to 0 when the extra is missing. It is read once in onCreate and sent with both
     * requests, and teamId below works the same way.
     */
    private var matchId = 0
    private var teamId = 0
    private var adapter: MatchPlayerAttendanceAdapter? = null
    private lateinit var rvPlayers: RecyclerView
    private lateinit var tvEmpty: TextView

    companion object {
        /**
         * matchId may be null. A null id reaches onCreate as the getIntExtra default of 0.
         */
        fun startAttendanceSelection(context: Context, matchId: Int?, teamId: Int, teamName: String?, shareText: String?): Intent =
            Intent(context, MatchPlayerAttendanceSelectionActivity::class.java)
                .putExtra("match_id", matchId)
                .putExtra("team_id", teamId)
                .putExtra("team_name", teamName)
                .putExtra("share_text", shareText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        setContentView(R.layout.activity_match_player_attendance_selection)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        matchId = intent.getIntExtra("match_id", 0)
        teamId = intent.getIntExtra("team_id", 0)
        // The toolbar title is the team name that the caller passed in.
        title = intent.getStringExtra("team_name")
        rvPlayers = findViewById(R.id.rvPlayers)
        tvEmpty = findViewById(R.id.tvEmpty)
        rvPlayers.layoutManager = GridLayoutManager(this, 3)
        rvPlayers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Passes the tapped view and position to the adapter, which decides how that
                // player's answer changes.
                adapter?.onPlayerClick(view, position)
            }
        })
        // Both states are handled by the adapter. Before the list has loaded, toggling the box
        // changes nothing.
        findViewById<CheckBox>(R.id.cbSelectAll).setOnCheckedChangeListener { _, checked ->
            if (checked) adapter?.selectAllPlayer() else adapter?.unSelectAllPlayer()
        }
        findViewById<Button>(R.id.btnShare).setOnClickListener {
            // Shares the text the caller put in the intent, unchanged.
            Utils.startShare(this, null, "text/plain", getString(R.string.share), intent.getStringExtra("share_text"),
                true, "Match attendance", "Match attendance")
        }
        findViewById<Button>(R.id.btnDone).setOnClickListener { submitAttendance() }
        getPlayers()
    }

    private fun getPlayers() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get-team-players-availability-status", NorviRex.apiClient.getMatchTeamPlayerAvailableStatus(
            Utils.udid(this), NorviRex.getApp().accessToken, matchId, teamId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The progress dialog is hidden before the finishing check, so it closes even when
                // the screen is going away.
                Utils.hideProgress(dialog)
                if (isFinishing) return
                // An error counts as an empty list. The empty text then shows the error message,
                // or the no-data text when the request succeeded with nothing in it.
                val array = if (err == null) response?.jsonArray else null
                val players = ArrayList<TeamSquadPlayer>()
                for (i in 0 until (array?.length() ?: 0)) {
                    // Each element is parsed on its own with Gson into a TeamSquadPlayer.
                    players.add(Gson().fromJson(array!!.getJSONObject(i).toString(), TeamSquadPlayer::class.java))
                }
                if (players.isEmpty()) {
                    tvEmpty.text = err?.message ?: getString(R.string.no_data)
                    tvEmpty.visibility = View.VISIBLE
                    return
                }
                // The adapter is created only once players exist, so for an empty team it stays
                // null and Done sends nothing.
                adapter = MatchPlayerAttendanceAdapter(R.layout.raw_team_player_grid_activity, players, this@MatchPlayerAttendanceSelectionActivity)
                rvPlayers.adapter = adapter
            }
        })
    }

    /** Every player of the list with the answer now shown for them. */
    private fun submitAttendance() {
        val players = adapter?.data ?: return
        // The request holds match_id, team_id and a players array with one object of player_id and
        // is_player_available per player; for example, three loaded players give three objects.
        val list = JsonArray()
        for (player in players) {
            val item = JsonObject()
            item.addProperty("player_id", player.playerId)
            item.addProperty("is_player_available", player.isPlayerAvailable)
            list.add(item)
        }
        val request = JsonObject()
        request.addProperty("match_id", matchId)
        request.addProperty("team_id", teamId)
        request.add("players", list)
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("bulk-mark-match-availability", NorviRex.apiClient.bulkUpdatePlayerAttendance(
            Utils.udid(this), NorviRex.getApp().accessToken, request), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // On error the screen stays open with the answers unchanged, so Done can be tapped
                // again.
                if (err != null) {
                    showBottomErrorBar(err.message)
                    return
                }
                CommonUtilsKt.showToastSuccess(this@MatchPlayerAttendanceSelectionActivity, response?.message)
                // RESULT_OK is set only on success and before finishing, so the caller receives
                // it.
                setResult(RESULT_OK)
                Utils.finishActivitySlide(this@MatchPlayerAttendanceSelectionActivity)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Leaving through Up sets no result, so the caller gets the default result rather than
        // RESULT_OK.
        if (item.itemId == android.R.id.home) Utils.finishActivitySlide(this)
        return super.onOptionsItemSelected(item)
    }
}
