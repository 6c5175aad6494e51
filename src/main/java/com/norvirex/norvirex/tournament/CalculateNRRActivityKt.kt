/*
 * Works out a net run rate outcome on the server for a chosen team, opponent, overs and runs.
 * onCreate turns the "teams" JSON into parallel lists of ids and names at the same indexes, and
 * fills both spinners with the same names. calculate checks the choices, sends the request and
 * shows the message from the answer in tvResult.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.GenerateNrrRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityCalculateNrrBinding
import com.norvirex.norvirex.model.TournamentModel
import org.json.JSONArray

/**
 * The smart NRR calculator of a tournament: pick a team, its opponent, the overs and the runs of
 * a coming match, and the server works out what it does to the net run rate. The tournament
 * ("tournaments") and its teams ("teams", the teams JSON) are handed in.
 */
class CalculateNRRActivityKt : MultiLingualBaseActivity() {

    private lateinit var binding: ActivityCalculateNrrBinding
    private var tournament: TournamentModel? = null
    /**
     * teamIds and teamNames share indexes, so a spinner position selects the id at the same index.
     */
    private val teamIds = ArrayList<Int>()
    private val teamNames = ArrayList<String>()
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalculateNrrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.smart_nrr_calulator)
        tournament = intent.getParcelableExtra("tournaments")
        // A missing extra is read as an empty array, so both spinners stay empty.
        val teams = JSONArray(intent.getStringExtra("teams") ?: "[]")
        for (i in 0 until teams.length()) {
            val team = teams.getJSONObject(i)
            teamIds.add(team.optInt("team_id"))
            teamNames.add(team.optString("team_name"))
        }
        binding.spinnerTeam.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, teamNames)
        binding.spinnerOpponent.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, teamNames)
        // The opponent starts on the second team so the default pair differs. With one team, both
        // spinners show it and calculate refuses the pair.
        if (teamNames.size > 1) binding.spinnerOpponent.setSelection(1)
        binding.btnCalculate.setOnClickListener { calculate() }
    }

    private fun calculate() {
        val team = binding.spinnerTeam.selectedItemPosition
        val opponent = binding.spinnerOpponent.selectedItemPosition
        val overs = binding.edtOvers.text.toString().trim()
        val runs = binding.edtRuns.text.toString().trim()
        when {
            // An empty spinner reports position -1 (for example, when no teams extra was given). A
            // team cannot also be its own opponent.
            team < 0 || opponent < 0 || team == opponent -> CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_nrr_teams))
            overs.isEmpty() || runs.isEmpty() -> CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_nrr_overs_runs))
            else -> {
                // Overs and runs go as the trimmed text the user typed. Without a tournament the
                // id sent is 0.
                val request = GenerateNrrRequest(tournament?.tournamentId ?: 0, teamIds[team], teamIds[opponent], overs, runs)
                dialog = Utils.showProgress(this, true)
                ApiCallManager.enqueue("generateNrr", NorviRex.apiClient.generateNrr(Utils.udid(this), NorviRex.getApp().accessToken, request), object : CallbackAdapter() {
                    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                        Utils.hideProgress(dialog)
                        if (errorResponse != null) {
                            CommonUtilsKt.showBottomErrorBar(this@CalculateNRRActivityKt, errorResponse.message)
                            return
                        }
                        // Shows the "message" field of the answer's JSON object, or nothing if it
                        // is absent.
                        binding.tvResult.text = response?.jsonObject?.optString("message")
                    }
                })
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
