/*
 * Collects the two teams and squads, the overs, the overs allowed per bowler and the ball type,
 * then starts the match. The two result launchers store each side's pick in shared fields, and
 * bindTeams shows them. onStartMatch checks the inputs in a fixed order, then takes one of three
 * routes: it resumes an existing match, asks for a player's leave, or calls createMatch. Leave
 * arrives through onApplyFilter and the verification sheet, or through an MQTT broadcast; either
 * way verifyTeam sets isTeamVerified and runs onStartMatch again. On success, createMatch runs
 * saveMatch, then saveSquads, then openToss. openToss reads the match back from the database, so
 * it has to come last.
 */
package com.norvirex.norvirex.matches

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.JsonObject
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.Button
import com.norvirex.android.view.EditText
import com.norvirex.android.view.RadioButton
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.CreateMatchRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.scorecard.MatchSettingsFragment
import org.json.JSONObject

/**
 * Starts a match: the scorer picks both teams with their playing squads (TeamSelectionActivity,
 * then PlayingSquadActivityNew), sets the overs, the overs a bowler may bowl and the ball type,
 * and starts. The match is created on the server; its id, both teams, their players and the
 * playing squads are then stored in the local database, where scoring runs, and the toss opens.
 * A match that exists already ("resume_score") goes straight to the toss once both squads are
 * picked.
 */
class StartMatchActivityV1 : BaseActivity(), com.norvirex.norvirex.InsightsFilter {

    /**
     * Comes from the intent or the team A launcher; onStartMatch refuses to go on while this is
     * null.
     */
    var teamA: Team? = null
    var teamB: Team? = null
    /**
     * Replaced as a whole by each result; when the result carries no list it becomes empty.
     */
    var squadA: ArrayList<Player> = ArrayList()
    var squadB: ArrayList<Player> = ArrayList()
    /**
     * Set only from the intent. It fills in the overs fields and, together with isResumeScore,
     * skips creating a match.
     */
    var match: Match? = null
    var isResumeScore = false
    /**
     * Zero when the intent carries no tournament; it is passed to team selection, the create
     * request and the stored match row.
     */
    var tournamentId = 0
    var tournamentRoundId = 0
    var isTournamentMatch = false

    /**
     * Set once a player of one of the teams allowed this scorer to start the match (by OTP or
     * in-app request).
     */
    var isTeamVerified = false

    /**
     * The match settings chosen before the match exists; stored under the match id once it does.
     */
    var isNoBallRunCount = false
    var isWagonWheel = true
    var isWagonWheelDotBall = true
    var isWagonWheelBoundaries = true

    /**
     * Assigned in onCreate before bindTeams first runs; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvTeamA: TextView
    private lateinit var tvTeamB: TextView
    private lateinit var tvSquadA: TextView
    private lateinit var tvSquadB: TextView
    private lateinit var edtOvers: EditText
    private lateinit var edtOversPerBowler: EditText
    private lateinit var rbLimitedOvers: RadioButton
    private lateinit var rbTennis: RadioButton

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. A cancelled result, or one without data, keeps the earlier
     * choice.
     */
    private val teamAResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            teamA = result.data!!.getParcelableExtra("Selected Team")
            // A missing player list becomes an empty squad, which the two-player check in
            // onStartMatch then rejects.
            squadA = result.data!!.getParcelableArrayListExtra("team_players") ?: ArrayList()
            bindTeams()
        }
    }

    /**
     * Same as the team A launcher, but writes teamB and squadB.
     */
    private val teamBResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            teamB = result.data!!.getParcelableExtra("Selected Team")
            squadB = result.data!!.getParcelableArrayListExtra("team_players") ?: ArrayList()
            bindTeams()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_match_v1)
        title = getString(R.string.start_a_match)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Missing extras fall back to false or 0, which is how a match outside any tournament is
        // recognised.
        isTournamentMatch = intent.getBooleanExtra("is_tournament_match", false)
        tournamentId = intent.getIntExtra("tournament_id", 0)
        tournamentRoundId = intent.getIntExtra("tournament_round_id", 0)
        isResumeScore = intent.getBooleanExtra("resume_score", false)
        // Teams may arrive already chosen; the bindTeams call at the end of onCreate shows them,
        // with squad counts of 0.
        teamA = intent.getParcelableExtra("selected_team_a")
        teamB = intent.getParcelableExtra("selected_team_b")
        match = intent.getParcelableExtra("match")

        tvTeamA = findViewById(R.id.tvTeamA)
        tvTeamB = findViewById(R.id.tvTeamB)
        tvSquadA = findViewById(R.id.tvSquadA)
        tvSquadB = findViewById(R.id.tvSquadB)
        edtOvers = findViewById(R.id.edtOvers)
        edtOversPerBowler = findViewById(R.id.edtOversPerBowler)
        rbLimitedOvers = findViewById(R.id.rbLimitedOvers)
        rbTennis = findViewById(R.id.rbTennis)

        // Each card uses its own launcher, so the result lands on the matching side.
        findViewById<View>(R.id.cardTeamA).setOnClickListener { selectTeam(teamAResult, teamB) }
        findViewById<View>(R.id.cardTeamB).setOnClickListener { selectTeam(teamBResult, teamA) }
        findViewById<TextView>(R.id.tvMatchSettings).setOnClickListener {
            MatchSettingsFragment().show(supportFragmentManager, "match_settings")
        }
        findViewById<Button>(R.id.btnStartMatch).setOnClickListener { onStartMatch() }
        // Only an existing match fills these fields; otherwise they start empty.
        match?.let {
            edtOvers.setText(it.overs)
            edtOversPerBowler.setText(it.oversPerBowler.toString())
        }
        bindTeams()
    }

    private fun selectTeam(launcher: androidx.activity.result.ActivityResultLauncher<Intent>, otherTeam: Team?) {
        val intent = Intent(this, TeamSelectionActivity::class.java)
        intent.putExtra("activity_title", getString(R.string.title_activity_select_team))
        intent.putExtra("tournament_id", tournamentId)
        // The team already chosen for the other side is not offered again.
        intent.putExtra("teamId", otherTeam?.pk_teamID ?: 0)
        launcher.launch(intent)
    }

    private fun bindTeams() {
        // A null team shows its select prompt. The squad count is formatted as text, so a squad of
        // 11 fills the squad_size string with "11".
        tvTeamA.text = teamA?.name ?: getString(R.string.select_team_a)
        tvTeamB.text = teamB?.name ?: getString(R.string.select_team_b)
        tvSquadA.text = getString(R.string.squad_size, squadA.size.toString())
        tvSquadB.text = getString(R.string.squad_size, squadB.size.toString())
    }

    /**
     * Called by MatchSettingsFragment before the match exists.
     */
    fun setMatchSettingsValue(noBallRunCount: Boolean, wagonWheel: Boolean, wagonWheelDotBall: Boolean, wagonWheelBoundaries: Boolean) {
        isNoBallRunCount = noBallRunCount
        isWagonWheel = wagonWheel
        isWagonWheelDotBall = wagonWheelDotBall
        isWagonWheelBoundaries = wagonWheelBoundaries
    }

    private fun onStartMatch() {
        // Local copies let Kotlin smart-cast the teams to non-null after the check; the mutable
        // properties could not be smart-cast.
        val teamA = teamA
        val teamB = teamB
        if (teamA == null || teamB == null) {
            showBottomErrorBar(getString(R.string.error_select_both_teams))
            return
        }
        if (teamA.pk_teamID == teamB.pk_teamID) {
            showBottomErrorBar(getString(R.string.error_same_teams))
            return
        }
        // Each side needs at least two players, so squads of 11 and 1 are rejected.
        if (squadA.size < 2 || squadB.size < 2) {
            showBottomErrorBar(getString(R.string.error_min_playing_squad))
            return
        }
        // Blank or non-numeric text counts as 0. Limited overs rejects 0; otherwise 0 is accepted.
        val overs = edtOvers.text.toString().trim().toIntOrNull() ?: 0
        if (rbLimitedOvers.isChecked && overs <= 0) {
            edtOvers.error = getString(R.string.error_enter_overs)
            return
        }
        val oversPerBowler = edtOversPerBowler.text.toString().trim().toIntOrNull() ?: 0
        // Only checked for limited overs. With 20 overs, 5 per bowler passes; with 4 overs, 5 per
        // bowler is rejected.
        if (oversPerBowler > overs && rbLimitedOvers.isChecked) {
            edtOversPerBowler.error = getString(R.string.error_overs_per_bowler)
            return
        }
        val existing = match
        // The resume route neither creates a match nor asks for leave. It stores the squads under
        // the existing id and opens the toss.
        if (isResumeScore && existing != null) {
            saveSquads(existing.pkMatchId)
            openToss(existing.pkMatchId)
            return
        }
        // verifyTeam sets isTeamVerified and calls this method again, so every earlier check is
        // repeated on the current inputs before createMatch runs.
        if (!isTeamVerified && (needsVerification(teamA, squadA) || needsVerification(teamB, squadB))) {
            openVerificationChoice()
            return
        }
        createMatch(teamA, teamB, overs, oversPerBowler)
    }

    /**
     * A secured team plays a match only when its scorer is one of its squad or created the team;
     * anyone else needs leave from one of the players.
     */
    private fun needsVerification(team: Team, squad: ArrayList<Player>): Boolean {
        // An unsecured team never needs leave. A missing current user counts as id 0.
        if (team.isTeamSecured != 1) return false
        val userId = NorviRex.getApp().currentUser?.userId ?: 0
        // For example, a secured team created by user 5, with scorer 7 not in its squad, needs
        // leave.
        return team.fk_createdBy != userId && squad.none { it.pkPlayerId == userId }
    }

    /**
     * Asks how to get a player's leave: in the app (0) or by an OTP sent to the player (1); the
     * answer comes back in onApplyFilter.
     */
    private fun openVerificationChoice() {
        // The in-app choice, "0", is passed in as preselected.
        val choices = arrayListOf(
            FilterModel("0", getString(R.string.verify_by_in_app_request), true),
            FilterModel("1", getString(R.string.verify_by_otp), false)
        )
        IndividualMatchStartVerificationFragmentKt.newInstance(choices, getString(R.string.title_verify_team_to_start),
            getString(R.string.verify_team_to_start_desc)).show(supportFragmentManager, "start_verification")
    }

    override fun onApplyFilter(selectedPosition: Int?, filterType: String?) {
        // The chosen position becomes the permission type; a null position counts as 0, the in-app
        // request.
        openVerificationPlayerSelectionDialog(selectedPosition ?: 0)
    }

    private fun createMatch(teamA: Team, teamB: Team, overs: Int, oversPerBowler: Int) {
        // Limited overs stores 1 in the inning value and anything else stores 2; saveMatch derives
        // the match type id from this value too.
        val inning = if (rbLimitedOvers.isChecked) 1 else 2
        val matchType = if (rbLimitedOvers.isChecked) AppConstants.MATCH_TYPE_LIMITED_OVERS else AppConstants.MATCH_TYPE_UNLIMITED_OVERS
        val ballType = if (rbTennis.isChecked) "TENNIS" else "LEATHER"
        // One timestamp is used for the request and for the stored match, created and modified
        // dates.
        val matchDateTime = Utils.getCurrentDateTime()
        val request = CreateMatchRequest(
            teamA.pk_teamID.toString(), teamB.pk_teamID.toString(), teamA.fk_cityID.toString(), "0", "",
            matchDateTime, overs, ballType, inning, matchType, "", tournamentId, tournamentRoundId, 0,
            oversPerBowler, 0, 0, 0, Utils.getAppGuideLanguage(this), 0, 0, 0, -1
        )
        val progress = Utils.showProgress(this, true)
        // The "create_match" tag lets onStop cancel this call.
        ApiCallManager.enqueue("create_match", NorviRex.apiClient.createMatch(Utils.udid(this), NorviRex.getApp().accessToken, request),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Hidden first, so the progress dialog closes on both the error and the
                    // success path.
                    Utils.hideProgress(progress)
                    if (err != null) {
                        showBottomErrorBar(err.message)
                        return
                    }
                    val data = response?.data
                    // The Gson object is re-parsed as an org.json object to read match_id. Data
                    // that is not a JSON object, or a missing key, gives 0, which is reported as a
                    // failure.
                    val matchId = if (data is JsonObject) JSONObject(data.toString()).optInt("match_id") else 0
                    if (matchId <= 0) {
                        showBottomErrorBar(getString(R.string.error_match_not_created))
                        return
                    }
                    // saveSquads and openToss use this same id. openToss reads the match row that
                    // saveMatch inserts, so these three calls must stay in this order.
                    saveMatch(matchId, teamA, teamB, overs, oversPerBowler, inning, matchType, ballType, matchDateTime)
                    saveSquads(matchId)
                    openToss(matchId)
                }
            })
    }

    /**
     * Stores the new match with its two teams; scoring reads it from here.
     */
    private fun saveMatch(matchId: Int, teamA: Team, teamB: Team, overs: Int, oversPerBowler: Int, inning: Int,
                          matchType: String, ballType: String, matchDateTime: String) {
        val db = NorviRex.getApp().database
        // Both teams are stored before the match row that refers to them by id.
        db.insert(NorviRexContract.TeamMaster.TABLE, arrayOf(teamA.contentValue, teamB.contentValue))
        val values = ContentValues()
        values.put(NorviRexContract.MatchMaster.C_PK_MACTHID, matchId)
        values.put(NorviRexContract.MatchMaster.C_FK_A_TEAMID, teamA.pk_teamID)
        values.put(NorviRexContract.MatchMaster.C_FK_B_TEAMID, teamB.pk_teamID)
        values.put(NorviRexContract.MatchMaster.C_TEAM_A_NAME, teamA.name)
        values.put(NorviRexContract.MatchMaster.C_TEAM_B_NAME, teamB.name)
        values.put(NorviRexContract.MatchMaster.C_OVERS, overs.toString())
        // A new match starts in the first innings, with no balls bowled and no super over or
        // rain-rule flags set.
        values.put(NorviRexContract.MatchMaster.C_BALLS, 0)
        values.put(NorviRexContract.MatchMaster.C_OVERSPERBOWLER, oversPerBowler)
        values.put(NorviRexContract.MatchMaster.C_INNING, inning)
        values.put(NorviRexContract.MatchMaster.C_CURRENTINNING, 1)
        values.put(NorviRexContract.MatchMaster.C_ISSUPEROVER, 0)
        values.put(NorviRexContract.MatchMaster.C_ISDL, 0)
        values.put(NorviRexContract.MatchMaster.C_ISVJD, 0)
        values.put(NorviRexContract.MatchMaster.C_MATCHTYPE, matchType)
        // Follows the inning value: 1 stays 1, and anything else is stored as 2.
        values.put(NorviRexContract.MatchMaster.C_MATCHTYPE_ID, if (inning == 1) 1 else 2)
        values.put(NorviRexContract.MatchMaster.C_BALLTYPE, ballType)
        values.put(NorviRexContract.MatchMaster.C_FK_CITYID, teamA.fk_cityID)
        values.put(NorviRexContract.MatchMaster.C_FK_GROUNDID, 0)
        values.put(NorviRexContract.MatchMaster.C_MATCHDATETIME, matchDateTime)
        values.put(NorviRexContract.MatchMaster.C_FK_TOURNAMENTID, tournamentId)
        values.put(NorviRexContract.MatchMaster.C_FK_TOURNAMENT_ROUNDID, tournamentRoundId)
        values.put(NorviRexContract.MatchMaster.C_FK_CREATEDBY, NorviRex.getApp().currentUser?.userId ?: 0)
        values.put(NorviRexContract.MatchMaster.C_CREATEDDATE, matchDateTime)
        values.put(NorviRexContract.MatchMaster.C_MODIFIEDDATE, matchDateTime)
        db.insert(NorviRexContract.MatchMaster.TABLE, arrayOf(values))

        // The settings picked before the match existed are kept under its id, where scoring reads
        // them.
        val prefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        // The no-ball setting is keyed by the bare match id, for example "345"; the wagon wheel
        // keys add a prefix, for example "waagon_eneble_small_runs-345".
        prefs.putBoolean(matchId.toString(), isNoBallRunCount)
        prefs.putBoolean("waagon_eneble_small_runs-$matchId", isWagonWheel)
        prefs.putBoolean("waagon_eneble_dot_ball-$matchId", isWagonWheelDotBall)
        prefs.putBoolean("waagon_eneble_boundaries-$matchId", isWagonWheelBoundaries)
    }

    /**
     * Stores both playing squads (and their players) for the match.
     */
    private fun saveSquads(matchId: Int) {
        val db = NorviRex.getApp().database
        // Runs for this match id before any rows are inserted, and both the new-match and resume
        // routes call it.
        db.deleteMatchdata(NorviRexContract.MatchPlayingSquad.TABLE, matchId)
        val players = ArrayList<ContentValues>()
        val squad = ArrayList<ContentValues>()
        // Both sides go through the same loop. A null team stores team id 0, and squads of 11 and
        // 11 give 22 player rows and 22 squad rows.
        for ((team, list) in listOf(teamA to squadA, teamB to squadB)) {
            for (player in list) {
                players.add(player.contentValue)
                val values = ContentValues()
                values.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, matchId)
                values.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, team?.pk_teamID ?: 0)
                values.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, player.pkPlayerId)
                values.put(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME, player.name)
                values.put(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN, player.isCaptain)
                values.put(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER, player.isWicketKeeper)
                // The active wicketkeeper starts out as whoever is marked wicketkeeper.
                values.put(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER, player.isWicketKeeper)
                // Nobody starts as a substitute or as an impact player in or out; only the impact
                // substitute flag is copied from the player.
                values.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, 0)
                values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, player.isImpactSubstitute)
                values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN, 0)
                values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0)
                squad.add(values)
            }
        }
        // All player rows go in one insert, then all squad rows in a second.
        db.insert(NorviRexContract.UserMaster.TABLE, players.toTypedArray())
        db.insert(NorviRexContract.MatchPlayingSquad.TABLE, squad.toTypedArray())
    }

    private fun openToss(matchId: Int) {
        val intent = Intent(this, TossActivity::class.java)
        intent.putExtra("selected_team_a", teamA)
        intent.putExtra("selected_team_b", teamB)
        // The match passed on is the row just read from the local database, not the intent's
        // match.
        intent.putExtra("match", NorviRex.getApp().database.getMatch(matchId))
        startActivity(intent)
        Utils.activityChangeAnimationSlide(this, true)
        // Finishing the activity means Back from the toss does not return to this screen.
        finish()
    }

    /**
     * Opens the sheet in which a player of either squad allows the scorer to start the match.
     */
    fun openVerificationPlayerSelectionDialog(permissionType: Int) {
        // The sheet receives both squads and both teams, along with the permission type chosen in
        // the verification dialog (0 for an in-app request, 1 for OTP).
        val sheet = TeamVerifyViaOtpFragment.newInstance(squadA, squadB, teamA, teamB, permissionType)
        sheet.show(supportFragmentManager, "team_verify")
    }

    /**
     * A player of one of the teams allowed the scorer to start the match.
     */
    fun verifyTeam() {
        // The flag is set before onStartMatch runs again, so the verification step is skipped on
        // that pass.
        isTeamVerified = true
        onStartMatch()
    }

    /**
     * The scorer asked a player of one of the teams, in the app, for leave to score the match
     * (request [requestId]); the answer comes over MQTT on "startMatchRequest-<id>" and an
     * accepted request ({"status": 1}) starts the match as a verified team does.
     */
    fun subscribeStartMatchRequestMqtt(requestId: Int) {
        // Later calls subscribe to the new topic and replace the stored topic, so only the most
        // recent request's replies are acted on.
        val topic = "startMatchRequest-$requestId"
        NorviRex.getApp().subscribeToTopic(topic)
        startMatchRequestTopic = topic
        // The receiver is registered once only; later calls reuse it.
        if (startMatchRequestReceiver == null) {
            startMatchRequestReceiver = object : android.content.BroadcastReceiver() {
                override fun onReceive(context: android.content.Context?, intent: Intent?) {
                    // Broadcasts for any other topic are ignored.
                    if (intent?.getStringExtra("extra_topic") != startMatchRequestTopic) return
                    val message = try {
                        // A missing message parses as an empty string, which throws JSONException;
                        // that gives null, and the message is ignored.
                        JSONObject(intent?.getStringExtra("extra_mqtt_msg") ?: "")
                    } catch (e: org.json.JSONException) {
                        null
                    }
                    // Any status other than 1, or a message that did not parse, leaves the scorer
                    // unverified.
                    if (message?.optInt("status") == 1) {
                        verifyTeam()
                    }
                }
            }
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this)
                .registerReceiver(startMatchRequestReceiver!!, android.content.IntentFilter("intent_filter_mqtt_data"))
        }
    }

    /**
     * Null until the first subscription; onDestroy unregisters it and sets it back to null.
     */
    private var startMatchRequestReceiver: android.content.BroadcastReceiver? = null

    /**
     * The topic the receiver currently accepts.
     */
    private var startMatchRequestTopic: String? = null

    override fun onDestroy() {
        // Unregistering before destroy stops later broadcasts from calling verifyTeam on a
        // finished activity.
        startMatchRequestReceiver?.let {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        startMatchRequestReceiver = null
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onStop() {
        // A create request still running when the activity stops is cancelled by its tag.
        ApiCallManager.cancelCall("create_match")
        super.onStop()
    }
}
