/*
 * Lets the user add penalty or bonus runs to one of two teams and hands the run count, team id and
 * reason back to the calling screen. onCreate reads the batting and bowling MatchScore, the match
 * and a bonus flag from the intent, then wires the team radio group, the runs field, the quick run
 * buttons and the OK button. Picking a team fills the reason list in penalty mode. Every change to
 * the runs field, typed or set by a quick button, refreshes a live preview through
 * updateScoreInfo. OK validates the input, then showUpdateScoreAlert repeats the same total
 * calculation, asks for confirmation and finishes with RESULT_OK.
 */
package com.norvirex.norvirex.scorecard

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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityPaneltyRunBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.search.RunSelectionAdapter
import com.orhanobut.logger.Logger

class PenaltyRunActivityKt : MultiLingualBaseActivity() {
    lateinit var match: Match
    lateinit var battinTeamDetail: MatchScore
    lateinit var bowlingTeamDetail: MatchScore
    lateinit var binding: ActivityPaneltyRunBinding
    /**
     * Reused for both teams: it is cleared and refilled each time a team is picked in penalty
     * mode, then handed to a new adapter.
     */
    var filters: ArrayList<FilterModel>? = ArrayList()
    /**
     * Stays null until a team is picked in penalty mode, and the OK handler treats null as "no
     * team chosen"; bonus mode never creates it.
     */
    var adapter: TextWithTickSelectionAdapter? = null
    private var isBonus = false

    var runSelectionAdapter: RunSelectionAdapter? = null
    /**
     * Holds "1" to "5" followed by "+"; generateRunData only appends, so it relies on being called
     * once from onCreate.
     */
    val runsDataSet: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCustomTheme()
        binding = ActivityPaneltyRunBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Show the Up button in the action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0.0f
        // All four extras are required, because each result is forced non-null.
        battinTeamDetail = intent.extras?.getParcelable("bat_match_detail")!!
        bowlingTeamDetail = intent.extras?.getParcelable("bowl_match_detail")!!
        match = intent.extras?.getParcelable("match")!!
        isBonus = intent.extras?.getBoolean("extra_is_bonus")!!
        title = if (isBonus)
            getString(R.string.title_bonus_runs)
        else
            getString(R.string.penalty_runs)

        binding.recyclerViewReasons.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerViewReasons.isNestedScrollingEnabled = false

        // Each switch rebuilds the reason list before refreshing the preview, which reads
        // whichever radio button is now checked.
        binding.rgTeams.setOnCheckedChangeListener { radioGroup, radioButtonID ->
            when (radioButtonID) {
                R.id.rbTeamB -> {
                    setBowlingTeamAdapter()
                    updateScoreInfo()
                }
                R.id.rbTeamA -> {
                    setBattingTeamAdapter()
                    updateScoreInfo()
                }
            }
        }

        binding.rbTeamA.text = "${Utils.getTeamName(match, battinTeamDetail)}(Batting)"
        binding.rbTeamB.text = "${Utils.getTeamName(match, bowlingTeamDetail)}(Bowling)"
        // Bonus mode has no predefined reasons, so the free-text field is shown at once and its
        // text becomes the reason.
        if (isBonus) {
            binding.tvTitle.text = getString(R.string.title_team_select_bonus_run)
            binding.tvTitleRuns.text = getString(R.string.bonus_run)
            binding.tvTitleReason.text = getString(R.string.reason_for_bonus)
            binding.etOther.visibility = View.VISIBLE
        }

        // Fires on programmatic setText from the quick run buttons as well as on typing, so the
        // preview follows either input.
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
        // Checks run in order: an empty runs field blocks everything; bonus mode then goes
        // straight to confirmation with the free text, even if that text is empty; penalty mode
        // needs a team and then a reason.
        binding.btnOk.setOnClickListener {
            if (Utils.isEmptyString(binding.etRuns.text.toString())) {
                Utils.hideKeyboard(this, binding.etRuns)
                showBottomErrorBar(getString(R.string.error_enter_penalty_run))
                return@setOnClickListener
            }

            if (isBonus) {
                showUpdateScoreAlert(binding.etOther.text.toString())
            } else {
                if (adapter != null) {
                    val otherReason: String

                    // In penalty mode the free-text field is only visible after the last reason is
                    // tapped; if it is left blank the generic "other" string is used instead.
                    if (binding.etOther.getVisibility() == View.VISIBLE) {
                        if (Utils.isEmptyString(binding.etOther.text.toString())) {
                            otherReason = this.getString(R.string.other_reason)
                        } else {
                            otherReason = binding.etOther.text.toString()
                        }
                    } else {
                        // A selectionIndex of -1 means no reason has been tapped since the adapter
                        // was built.
                        val selectedValue = adapter!!.selectionIndex
                        otherReason = if (selectedValue == -1) {
                            Utils.hideKeyboard(this, binding.etRuns)
                            showBottomErrorBar(getString(R.string.error_select_reason))
                            return@setOnClickListener
                        } else {
                            // A null name becomes an empty string, and that makes the check below
                            // skip the confirmation dialog without any message.
                            adapter!!.data[selectedValue]?.name ?: ""
                        }
                    }

                    if (!Utils.isEmptyString(otherReason)) {
                        showUpdateScoreAlert(otherReason)
                    }
                } else {
                    Utils.hideKeyboard(this, binding.etRuns)
                    showBottomErrorBar(getString(R.string.error_select_team_for_penalty))
                }
            }


        }

        // Tapping the last reason reveals the free-text field for a custom reason, and any other
        // row hides it. INVISIBLE keeps its layout space, so the list does not jump.
        binding.recyclerViewReasons.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adptr: BaseQuickAdapter<*, *>, view: View, position: Int) {
                adapter!!.setSingleCheckItem(position)
                if (position == adapter!!.data.size - 1) {
                    binding.etOther.visibility = View.VISIBLE
                } else {
                    binding.etOther.visibility = View.INVISIBLE
                }
            }
        })

        generateRunData()
    }

    /**
     * Works out which team gets the runs and its new total, shows a confirmation dialog, and also
     * refreshes the on-screen preview with the same figures.
     */
    private fun showUpdateScoreAlert(reason: String) {

        var totalRun: String
        var team: String
        var calcaulation: String
        var teamId = 0


        // In penalty mode the runs go to the side opposite the selected team: choosing team A
        // (batting) adds to the bowling team's total. In bonus mode they go to the selected team.
        if (binding.rbTeamA.isChecked) {
            if (isBonus) {
                //bonus batting run for team
                team = Utils.getTeamName(match, battinTeamDetail)
                // For example, with a batting total of 120 and "5" entered, totalRun is "125" and
                // the calculation reads "(120+5)".
                totalRun = (battinTeamDetail.totalRun + binding.etRuns.text.toString().toInt()).toString()
                calcaulation = "(${battinTeamDetail.totalRun}+${binding.etRuns.text})"
                teamId = battinTeamDetail.fkTeamId
            } else {
                //penalty batting
                team = Utils.getTeamName(match, bowlingTeamDetail)
                // For example, if team A is penalised, the bowling total is 98 and "5" is entered,
                // then totalRun is "103" and teamId is the bowling team's fkTeamId.
                totalRun = (bowlingTeamDetail.totalRun + binding.etRuns.text.toString().toInt()).toString()
                calcaulation = "(${bowlingTeamDetail.totalRun}+${binding.etRuns.text})"
                teamId = bowlingTeamDetail.fkTeamId
            }
        } else {
            if (isBonus) {
                //bonus bowling run for team
                team = Utils.getTeamName(match, bowlingTeamDetail)
                totalRun = (bowlingTeamDetail.totalRun + binding.etRuns.text.toString().toInt()).toString()
                calcaulation = "(${bowlingTeamDetail.totalRun}+${binding.etRuns.text})"
                teamId = bowlingTeamDetail.fkTeamId
            } else {
                //penalty to bowling
                team = Utils.getTeamName(match, battinTeamDetail)
                totalRun = (battinTeamDetail.totalRun + binding.etRuns.text.toString().toInt()).toString()
                calcaulation = "(${battinTeamDetail.totalRun}+${binding.etRuns.text})"
                teamId = battinTeamDetail.fkTeamId
            }
        }

        // These strings are the parts of the message that getSpanTextMultiple highlights in the
        // accent color.
        val words: ArrayList<String> = ArrayList()
        words.add(team)
        words.add(totalRun)
        Utils.showAlertNew(this, getString(R.string.update_score), getString(R.string.update_penalty_run_msg,team,totalRun), "", false, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), View.OnClickListener {
            // Only the button with id btnAction returns a result; any other click id passed to
            // this listener falls through with no action.
            when (it.id) {
                R.id.btnAction -> {
                    Utils.hideSoftKeyboard(this)
                    val returnIntent = Intent()
                    // The caller reads the extras "run", "teamId" and "extra_end_reason"; "run" is
                    // parsed again from the field as it is at confirmation time.
                    returnIntent.putExtra("run", binding.etRuns.text.toString().toInt())
                    returnIntent.putExtra("teamId", teamId)
                    returnIntent.putExtra("extra_end_reason", reason)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
            }

        }, false)

        // Runs right after the dialog is requested, so the preview matches the figures in the
        // dialog.
        binding.layRunChanges.visibility = View.VISIBLE
        binding.tvRunChanges.text = Utils.getSpanTextMultiple(this, getString(R.string.update_penalty_run_msg_info, team, totalRun), words, resolveColorAttr(this, R.attr.colorAccent), 1F)
        binding.tvRunCalculation.text = getString(R.string.calculation, calcaulation)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Leaving through the Up button never calls setResult, so the caller gets the default
        // cancelled result.
        if (id == android.R.id.home) {
            Utils.hideSoftKeyboard(this)
            finish()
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
     * In bonus mode this only reveals the detail area and the free-text field. In penalty mode it
     * rebuilds the reason list from the batting reasons array.
     */
    fun setBattingTeamAdapter() {
        if (isBonus) {
            binding.layDetail.visibility = View.VISIBLE
            binding.etOther.visibility = View.VISIBLE
        } else {

            filters?.clear()

            val reasons = resources.getStringArray(R.array.penalty_reason_batting)

            for (i in reasons.indices) {
                val filterModel = FilterModel()
                // Ids are 1-based strings, so the first reason (index 0) gets id "1".
                filterModel.id = (i + 1).toString()
                filterModel.name = reasons[i]
                filterModel.isCheck = false

                filters?.add(filterModel)
            }

            // A new adapter is built on every switch, so any earlier reason selection is dropped
            // and selectionIndex starts at -1.
            adapter = TextWithTickSelectionAdapter(R.layout.raw_text_with_tick_selection, filters!!)
            adapter!!.selectionIndex = -1
            binding.recyclerViewReasons.adapter = adapter
            binding.layDetail.visibility = View.VISIBLE
            binding.etOther.visibility = View.INVISIBLE
        }
    }

    /**
     * Mirrors setBattingTeamAdapter but reads the bowling reasons array. Switching teams throws
     * away the batting list, because filters is shared.
     */
    fun setBowlingTeamAdapter() {
        if (isBonus) {
            binding.layDetail.visibility = View.VISIBLE
            binding.etOther.visibility = View.VISIBLE
        } else {

            filters?.clear()

            val reasons = resources.getStringArray(R.array.penalty_reason_bowling)

            for (i in reasons.indices) {
                val filterModel = FilterModel()
                filterModel.id = (i + 1).toString()
                filterModel.name = reasons[i]
                filterModel.isCheck = false

                filters?.add(filterModel)
            }

            adapter = TextWithTickSelectionAdapter(R.layout.raw_text_with_tick_selection, filters!!)
            adapter!!.selectionIndex = -1
            binding.recyclerViewReasons.adapter = adapter
            binding.layDetail.visibility = View.VISIBLE
            binding.etOther.visibility = View.INVISIBLE
        }
    }

    /**
     * Refreshes the preview panel from the current runs field and selected team, and hides the
     * panel when the field is empty.
     */
    private fun updateScoreInfo() {
        if (Utils.isEmptyString(binding.etRuns.text.toString())) {
            binding.layRunChanges.visibility = View.GONE
            return
        }

        var totalRun = ""
        var team: String = ""
        var calcaulation: String = ""


        // Uses the same team mapping as showUpdateScoreAlert: a penalty on team A credits the
        // bowling side, a penalty on team B credits the batting side, and a bonus credits the
        // selected team. If no radio button is checked, it falls into the team B branches.
        if (binding.rbTeamA.isChecked) {
            if (isBonus) {
                //bonus batting run for team
                team = Utils.getTeamName(match, battinTeamDetail)
                totalRun = (battinTeamDetail.totalRun + binding.etRuns.text.toString().toInt()).toString()
                calcaulation = "(${battinTeamDetail.totalRun}+${binding.etRuns.text})"
            } else {
                //penalty batting
                team = Utils.getTeamName(match, bowlingTeamDetail)
                totalRun = (bowlingTeamDetail.totalRun + binding.etRuns.text.toString().toInt()).toString()
                calcaulation = "(${bowlingTeamDetail.totalRun}+${binding.etRuns.text})"
            }
        } else {
            if (isBonus) {
                //bonus bowling run for team
                team = Utils.getTeamName(match, bowlingTeamDetail)
                totalRun = (bowlingTeamDetail.totalRun + binding.etRuns.text.toString().toInt()).toString()
                calcaulation = "(${bowlingTeamDetail.totalRun}+${binding.etRuns.text})"
            } else {
                //penalty to bowling
                team = Utils.getTeamName(match, battinTeamDetail)
                totalRun = (battinTeamDetail.totalRun + binding.etRuns.text.toString().toInt()).toString()
                calcaulation = "(${battinTeamDetail.totalRun}+${binding.etRuns.text})"
            }
        }

        val words: ArrayList<String> = ArrayList()
        words.add(team)
        words.add(totalRun)

        binding.layRunChanges.visibility = View.VISIBLE
        binding.tvRunChanges.text = Utils.getSpanTextMultiple(this, getString(R.string.update_penalty_run_msg_info, team, totalRun), words, resolveColorAttr(this, R.attr.colorAccent), 1F)
        binding.tvRunCalculation.text = getString(R.string.calculation, calcaulation)
    }

    /**
     * Builds the quick run buttons as five digit entries and a trailing "+" entry, then attaches
     * the tap handler.
     */
    fun generateRunData() {

        for (i in 1..5) {
            runsDataSet.add("$i")
        }
        runsDataSet.add("+")
        runSelectionAdapter = RunSelectionAdapter(this, R.layout.raw_select_run_scoring, runsDataSet)
        binding.recyclerRuns.adapter = runSelectionAdapter
        binding.recyclerRuns.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

                runSelectionAdapter?.setSelection(position)
                // Positions 0 to 4 hold "1" to "5"; tapping position 2, for example, sets the
                // field to "3" and hides the manual entry layout. Position 5 is the "+" entry.
                if (position < 5) {
                    binding.etRuns.setText(runsDataSet[position])
                    binding.layoutPenaltyRun.gone()
                    binding.recyclerRuns.visible()
                } else {
                    // "+" chosen: clear the run and show the manual entry field
                    binding.etRuns.setText("")
                    binding.recyclerRuns.visible()
                    // The button row stays visible next to the manual entry, so the user can still
                    // go back to a preset value.
                    binding.layoutPenaltyRun.visible()
                }

            }
        })
    }
}
