/*
 * Lets the user deduct negative runs from either the batting or the bowling team. Two MatchScore
 * objects and a Match arrive as intent extras and label two radio buttons. Changing the selected
 * team or the runs field calls updateScoreInfo, which recomputes a preview line. OK with a
 * non-empty runs value opens a confirmation dialog through showUpdateScoreAlert. Confirming
 * returns the run count, team id and reason to the caller and closes the screen.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityPaneltyRunBinding
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchScore
import com.orhanobut.logger.Logger
import java.util.ArrayList

class NegativeRunActivityKt : MultiLingualBaseActivity() {
    lateinit var battinTeamDetail: MatchScore
    lateinit var bowlingTeamDetail: MatchScore
    lateinit var match: Match
    lateinit var binding: ActivityPaneltyRunBinding
    var filters = ArrayList<Any>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityPaneltyRunBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f

        // getParcelable returns null when an extra is absent, so the !! on each of these three
        // lines throws unless the caller supplied "bat_match_detail", "bowl_match_detail" and
        // "match".
        battinTeamDetail = intent?.extras?.getParcelable<MatchScore>("bat_match_detail")!!
        bowlingTeamDetail = intent?.extras?.getParcelable<MatchScore>("bowl_match_detail")!!
        match = intent?.extras?.getParcelable<Match>("match")!!

        title = getString(R.string.title_negative_runs)

        binding.tvTitle.text = getString(R.string.title_negative_run_team)
        binding.tvTitleRuns.text = getString(R.string.how_many_negative_run)
        binding.tvTitleReason.text = getString(R.string.reason_negative_run)

        binding.etOther.hint = ""

        binding.recyclerViewReasons.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerViewReasons.isNestedScrollingEnabled = false
        // Only the typed-entry section of the layout is shown here; the run list stays hidden.
        binding.recyclerRuns.gone()
        binding.layoutPenaltyRun.visible()

        // Only the two team ids refresh the preview; any other checked id in the group is ignored.
        binding.rgTeams.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbTeamA || checkedId == R.id.rbTeamB)
                updateScoreInfo()
        }
        binding.rbTeamA.text = "${Utils.getTeamName(match, battinTeamDetail)}(Batting)"
        binding.rbTeamB.text = "${Utils.getTeamName(match, bowlingTeamDetail)}(Bowling)"
        // Every edit of the runs field, including clearing it, reruns updateScoreInfo, which hides
        // the preview line when the field is empty.
        binding.etRuns.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateScoreInfo()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.btnCancel.setOnClickListener {
            finish()
        }

        // A run value is required before confirming, while the reason is optional.
        binding.btnOk.setOnClickListener {
            if (!Utils.isEmptyString(binding.etRuns.text.toString())) {
                // When the reason field counts as empty by Utils.isEmptyString, an empty string is
                // passed instead of the field's text.
                showUpdateScoreAlert(if (Utils.isEmptyString(binding.etOther.text.toString())) "" else binding.etOther.text.toString())
            } else {
                Utils.hideKeyboard(this, binding.etRuns)
                showBottomErrorBar(this, getString(R.string.error_enter_negative_run))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Utils.hideSoftKeyboard(this)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        Logger.d("onPause")
    }

    override fun onResume() {
        super.onResume()
        Logger.d("onResume")
    }

    /**
     * Builds the team label and the score text that the dialog shows. If neither radio button is
     * checked, the else branch picks the bowling team. For example, totalRun 150 and field text
     * "7" give "143 (150-7)". toInt needs the field to hold an integer string.
     */
    fun showUpdateScoreAlert(reason: String?) {

        var fkTeamId = 0
        var teamName = ""
        var updateScore = ""
        if (binding.rbTeamA.isChecked) {
            fkTeamId = battinTeamDetail.fkTeamId
            teamName = Utils.getTeamName(match, battinTeamDetail)
            updateScore = "${battinTeamDetail.totalRun - binding.etRuns.text.toString()
                .toInt()} (${battinTeamDetail.totalRun}-${binding.etRuns.text})"
        } else {
            fkTeamId = bowlingTeamDetail.fkTeamId
            teamName = Utils.getTeamName(match, bowlingTeamDetail)
            updateScore = "${bowlingTeamDetail.totalRun - binding.etRuns.text.toString()
                .toInt()} (${bowlingTeamDetail.totalRun}-${binding.etRuns.text})"
        }
        // These two strings go to Utils.getSpanText together with the full message.
        val filterArray = ArrayList<String>()
        filterArray.add(teamName)
        filterArray.add(updateScore)

        Utils.showAlertNew(
            this, getString(R.string.update_score),
            getString(R.string.update_penalty_run_msg, teamName, updateScore),
            "", false, 3, getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel), View.OnClickListener {
                // Only a click whose view id is btnAction sends a result back; clicks with any
                // other id do nothing in this listener.
                if (it.id == R.id.btnAction) {
                    Utils.hideSoftKeyboard(this)
                    val intent = Intent()
                    // The run count is parsed again from the field at confirmation time. The team
                    // id is the value chosen when the dialog opened.
                    intent.putExtra("run", binding.etRuns.text.toString().toInt())
                    intent.putExtra("teamId", fkTeamId)
                    intent.putExtra("extra_end_reason", reason)
                    setResult(Activity.RESULT_OK, intent);
                    finish()
                }
            }, false
        )
        // The preview line is refreshed each time the dialog is opened, using the same team and
        // score text.
        binding.tvRunChanges.visibility = View.VISIBLE
        binding.tvRunChanges.text =
            Utils.getSpanText(
                this,
                getString(R.string.update_penalty_run_msg_info, teamName, updateScore),
                filterArray
            )

    }

    /**
     * Recomputes the preview from the checked team and the typed runs, using the same arithmetic
     * as showUpdateScoreAlert.
     */
    fun updateScoreInfo() {
        // The detail section is shown on every call, even when the runs field is empty; only the
        // preview line is hidden in that case.
        binding.layDetail.visibility = View.VISIBLE

        if (!Utils.isEmptyString(binding.etRuns.text.toString())) {
            var teamName = ""
            var updateScore = ""
            if (binding.rbTeamA.isChecked) {
                teamName = Utils.getTeamName(match, battinTeamDetail)
                updateScore = "${battinTeamDetail.totalRun - binding.etRuns.text.toString()
                    .toInt()} (${battinTeamDetail.totalRun}-${binding.etRuns.text})"
            } else {
                teamName = Utils.getTeamName(match, bowlingTeamDetail)
                updateScore = "${bowlingTeamDetail.totalRun - binding.etRuns.text.toString()
                    .toInt()} (${bowlingTeamDetail.totalRun}-${binding.etRuns.text})"
            }
            val filterArray = ArrayList<String>()
            filterArray.add(teamName)
            filterArray.add(updateScore)


            // The reason field appears once runs are entered. It stays visible after the runs
            // field is cleared, since the else branch hides only the preview line.
            binding.etOther.visibility = View.VISIBLE
            binding.tvRunChanges.visibility = View.VISIBLE
            binding.tvRunChanges.text =

                Utils.getSpanText(
                    this,
                    getString(R.string.update_penalty_run_msg_info, teamName, updateScore),
                    filterArray
                )
        } else {
            binding.tvRunChanges.visibility = View.GONE
        }
    }
}
