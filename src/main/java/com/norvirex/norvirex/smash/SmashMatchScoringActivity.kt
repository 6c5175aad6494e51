/*
 * Runs one smash match on screen against the server: a new match is posted with the two names and
 * set 1 is started, or a resumed match's detail is read into the same fields. Each set score comes
 * back from the score sheet through onSetEnd or onMatchEnd. The score is posted first, and only an
 * accepted one is added to matchSetData and shown, followed by starting the next set or by
 * finishing the screen. matchId, the names, currentSet and matchSetData are the state that every
 * request and the score display read.
 */
package com.norvirex.norvirex.smash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySmashMatchScoringBinding
import com.norvirex.norvirex.smash.model.SmashMatch
import com.norvirex.norvirex.smash.model.SmashMatchDetail

/**
 * Scores a smash (set-based) match: a new match is created from the two team names, or an existing
 * one is resumed by its id; each set's score is entered in [AddTennisSetScoreSheetFragmentKt] and
 * sent to the server, and the sets so far show under each team. Ending the match returns RESULT_OK
 * so the match list reloads.
 */
class SmashMatchScoringActivity : MultiLingualBaseActivity(), OnSmashMatchUpdateListener {

    lateinit var binding: ActivitySmashMatchScoringBinding
    /**
     * Empty until the server creates the match or the intent carries one; every set request sends
     * it.
     */
    var matchId: String = ""
    var teamAName: String = ""
    var teamBName: String = ""
    /**
     * The number of the set being played; the score sheet and the add-score button both show it.
     */
    var currentSet: Int = 1
    /**
     * Sets the server has accepted, in order; showScore builds both score lines from it.
     */
    val matchSetData = ArrayList<SmashMatch.MatchSetData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmashMatchScoringBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The sheet reports back through this activity as its OnSmashMatchUpdateListener.
        binding.btnStartMatch.setOnClickListener { createMatch() }
        binding.btnAddSetScore.setOnClickListener {
            AddTennisSetScoreSheetFragmentKt.newInstance(this, currentSet, teamAName, teamBName)
                .show(supportFragmentManager, AddTennisSetScoreSheetFragmentKt::class.java.simpleName)
        }

        // A match id in the intent means resume: once its detail loads, the score panel replaces
        // the new-match form.
        matchId = intent.getStringExtra(EXTRA_MATCH_ID) ?: ""
        if (matchId.isNotEmpty()) {
            getMatchDetail()
        }
    }

    private fun createMatch() {
        val teamA = binding.edtTeamAName.text.toString().trim()
        val teamB = binding.edtTeamBName.text.toString().trim()
        // Both names are needed before anything is sent.
        if (teamA.isEmpty() || teamB.isEmpty()) {
            showBottomErrorBar(this, getString(R.string.error_enter_team_names_smash))
            return
        }
        val request = JsonObject()
        request.addProperty("team_a_name", teamA)
        request.addProperty("team_b_name", teamB)
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("add-smash-match",
            NorviRex.apiClient.createSmashMatch(Utils.udid(this), NorviRex.getApp().accessToken, request),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (errorResponse != null) {
                        showBottomErrorBar(this@SmashMatchScoringActivity, errorResponse.message)
                        return
                    }
                    // The names and set counter are kept only after the server accepts the match,
                    // so a failed call leaves the form as it was.
                    matchId = baseResponse?.jsonObject?.optString("match_id") ?: ""
                    teamAName = teamA
                    teamBName = teamB
                    currentSet = 1
                    showScore()
                    // Tells the server that set 1 has begun.
                    startSet()
                }
            })
    }

    private fun getMatchDetail() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get-smash-match-details",
            NorviRex.apiClient.getSmashMatchDetail(Utils.udid(this), NorviRex.getApp().accessToken, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (errorResponse != null) {
                        showBottomErrorBar(this@SmashMatchScoringActivity, errorResponse.message)
                        return
                    }
                    // A reply with no data leaves the screen on the new-match form.
                    val json = baseResponse?.jsonObject ?: return
                    val gson = Gson()
                    val detail = gson.fromJson(json.toString(), SmashMatchDetail::class.java)
                    teamAName = detail.teamAName
                    teamBName = detail.teamBName
                    matchSetData.clear()
                    // The set scores are read through the match list's set type, which shows them.
                    val match = gson.fromJson(json.toString(), SmashMatch::class.java)
                    match.matchSetData?.let { matchSetData.addAll(it) }
                    // Uses the server's current set when it gives one above 0. Otherwise it takes
                    // the set after those recorded, so two recorded sets and 0 from the server
                    // give 3.
                    currentSet = if (detail.currentSet > 0) detail.currentSet else matchSetData.size + 1
                    showScore()
                }
            })
    }

    private fun startSet() {
        val request = JsonObject()
        request.addProperty("match_id", matchId)
        request.addProperty("set_no", currentSet)
        // No progress dialog here: this runs right after another call's dialog closes, and a
        // failure only shows the error.
        ApiCallManager.enqueue("start-smash-set",
            NorviRex.apiClient.startSmashSet(Utils.udid(this), NorviRex.getApp().accessToken, request),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (errorResponse != null) {
                        showBottomErrorBar(this@SmashMatchScoringActivity, errorResponse.message)
                    }
                }
            })
    }

    /**
     * The same body ends a set or the match; the tie-break fields are 0 when no tie-break was
     * played.
     */
    private fun setRequest(set: Int, teamAScore: Int, teamBScore: Int, teamATieScore: Int, teamBTieScore: Int): JsonObject {
        val request = JsonObject()
        request.addProperty("match_id", matchId)
        request.addProperty("set_no", set)
        request.addProperty("team_a_wins", teamAScore)
        request.addProperty("team_b_wins", teamBScore)
        request.addProperty("team_a_tie_wins", teamATieScore)
        request.addProperty("team_b_tie_wins", teamBTieScore)
        return request
    }

    private fun addSet(set: Int, teamAScore: Int, teamBScore: Int, teamATieScore: Int, teamBTieScore: Int) {
        // More set wins decides; equal wins fall to tie-break wins. For example, 6–4 is team A's,
        // 6–6 with tie-breaks 5–7 is team B's, and equal on both gives an empty winner.
        val winner = when {
            teamAScore > teamBScore || (teamAScore == teamBScore && teamATieScore > teamBTieScore) -> teamAName
            teamBScore > teamAScore || (teamAScore == teamBScore && teamBTieScore > teamATieScore) -> teamBName
            else -> ""
        }
        matchSetData.add(SmashMatch.MatchSetData(set, teamAScore, teamBScore, teamATieScore, teamBTieScore, winner))
    }

    override fun onSetEnd(currentSet: Int, teamAScore: Int, teamBScore: Int, teamATieScore: Int, teamBTieScore: Int) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("end-smash-set",
            NorviRex.apiClient.endSmashSet(Utils.udid(this), NorviRex.getApp().accessToken,
                setRequest(currentSet, teamAScore, teamBScore, teamATieScore, teamBTieScore)),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (errorResponse != null) {
                        showBottomErrorBar(this@SmashMatchScoringActivity, errorResponse.message)
                        return
                    }
                    // Recorded only after the server accepts, so a failed call adds nothing
                    // locally.
                    addSet(currentSet, teamAScore, teamBScore, teamATieScore, teamBTieScore)
                    // The parameter shadows the property, so the property is named through the
                    // activity; the next set is one past the one just ended.
                    this@SmashMatchScoringActivity.currentSet = currentSet + 1
                    showScore()
                    startSet()
                }
            })
    }

    override fun onMatchEnd(currentSet: Int, teamAScore: Int, teamBScore: Int, teamATieScore: Int, teamBTieScore: Int) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("end-smash-match",
            NorviRex.apiClient.endSmashMatch(Utils.udid(this), NorviRex.getApp().accessToken,
                setRequest(currentSet, teamAScore, teamBScore, teamATieScore, teamBTieScore)),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (errorResponse != null) {
                        showBottomErrorBar(this@SmashMatchScoringActivity, errorResponse.message)
                        return
                    }
                    addSet(currentSet, teamAScore, teamBScore, teamATieScore, teamBTieScore)
                    showScore()
                    // The final set is added and shown before finishing, then RESULT_OK goes back
                    // to the screen that opened this one.
                    setResult(RESULT_OK)
                    finish()
                }
            })
    }

    /** Each side's sets as the match list shows them: wins, with tie-break wins in brackets. */
    private fun showScore() {
        // Once a match exists, the new-match form gives way to the score panel; creation and
        // resume both end here.
        binding.layNewMatch.visibility = android.view.View.GONE
        binding.layScore.visibility = android.view.View.VISIBLE
        binding.tvTeamAName.text = teamAName
        binding.tvTeamBName.text = teamBName
        // One entry per set, joined by bars. Sets 6–4 and then 6–7 with tie-breaks 5–7 give team A
        // "6  |  6(5)" and team B "4  |  7(7)"; a tie-break score of 0 adds nothing.
        binding.tvTeamASetScore.text = matchSetData.joinToString(separator = "  |  ") {
            "${it.teamAWins}${if (it.teamATieWins > 0) "(" + it.teamATieWins + ")" else ""}"
        }
        binding.tvTeamBSetScore.text = matchSetData.joinToString(separator = "  |  ") {
            "${it.teamBWins}${if (it.teamBTieWins > 0) "(" + it.teamBTieWins + ")" else ""}"
        }
        // The add-score button names the set to be scored next.
        binding.btnAddSetScore.text = getString(R.string.add_set_score_smash, currentSet.toString())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow behaves like Back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_MATCH_ID = "extra_match_id"

        fun getIntentActivity(context: Context): Intent = Intent(context, SmashMatchScoringActivity::class.java)

        /**
         * Carries the id that makes onCreate load and resume the match.
         */
        fun getIntentForResumeActivity(context: Context, matchId: String): Intent =
            Intent(context, SmashMatchScoringActivity::class.java).putExtra(EXTRA_MATCH_ID, matchId)
    }
}
