/*
 * Shows and edits a tournament's scoring settings. On creation it reads the tournament id, overs
 * count and match type from the launching intent, and uses the match type to show or hide groups
 * of settings. It then fetches the current settings from the server and fills the switches,
 * checkboxes and counters with them. Plus and minus buttons keep each Int field and its label in
 * step, and saving reads those labels and switches back into a JSON body. Save and reset are both
 * confirmed in a dialog, then post the body and close the screen on success. Server flags named
 * disable_* are stored inverted against their switches, so 0 means the switch is on.
 */
package com.norvirex.norvirex.scorecard

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTournamentSettingsBinding
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * Holds the editable counter values as fields, and every plus or minus handler changes a field and
 * rewrites its label. submitMatchSettings reads the wide, no-ball, run-gain and run-loos counters
 * from their labels, but reads penalisedPerWicket from the field.
 */
class TournamentSettingsActivityKt:MultiLingualBaseActivity() {
    lateinit var binding:ActivityTournamentSettingsBinding
    /**
     * A value of 0 is shown as "All" by the minus handler, and the server value replaces this
     * field on load.
     */
    var penalisedPerWicket: Int = 0
    var runGainPerWicket: Int = 0

    /**
     * Stays -1 until initControl replaces it, and becomes 0 when the intent has no extras. The
     * same id keys the overs preference and both API calls.
     */
    internal var tournamentId = -1
    /**
     * Only a positive value reveals the ignore-overs group.
     */
    var  matchOver=-1
    /**
     * Starts at 1, the same value resetToDefault restores. It changes in steps of one and the
     * minus button never takes it below 0.
     */
    var wideRuns=1
    var noBallRuns=1
    var runLoosPerWicket:Int=5
    /**
     * Empty when the intent has no match_type. Every match-type check first tests for emptiness,
     * so an empty type keeps the layout defaults, except that the last-batter row is hidden.
     */
    var matchType=""
    /**
     * Builds a comma-separated list of the checked rule keys in fixed A, B, C, D order, adding a
     * comma only after the first entry. With B and D checked it returns
     * "wides_runs,no_balls_runs". The load path splits this same format, so the keys must stay in
     * step with it.
     */
    private fun getSelectedRules(): String {
        var rulesResult = ""

        if (binding.cbRuleA.isChecked) {
            rulesResult = if (rulesResult.isEmpty()) "wides_legal_delivery" else "$rulesResult,wides_legal_delivery"
        }
        if (binding.cbRuleB.isChecked) {
            rulesResult = if (rulesResult.isEmpty()) "wides_runs" else "$rulesResult,wides_runs"
        }
        if (binding.cbRuleC.isChecked) {
            rulesResult =
                if (rulesResult.isEmpty()) "no_balls_legal_delivery" else "$rulesResult,no_balls_legal_delivery"
        }
        if (binding.cbRuleD.isChecked) {
            rulesResult = if (rulesResult.isEmpty()) "no_balls_runs" else "$rulesResult,no_balls_runs"
        }

        // With nothing checked it sends "-" rather than an empty string, and the load path treats
        // "-" as no rules and leaves the checkboxes untouched.
        if (rulesResult.isEmpty()) {
            rulesResult = "-"
        }

        return rulesResult
    }

    /**
     * To Show tournament's scoring setting Api
     */
    private fun getTournamentScoringSettings() {
        // Uses the tournamentId set in initControl, so this must run after that assignment.
        val call = NorviRex.apiClient.getTournamentScoringSettings(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            tournamentId
        )

        val dialog = Utils.showProgress(this, true)

        // The progress dialog is hidden both on the error path and after the fields are filled.
        ApiCallManager.enqueue("get-tournament-scoring-settings", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (null != errorResponse) {
                    showBottomErrorBar(this@TournamentSettingsActivityKt, errorResponse.message)
                    Logger.d("err $errorResponse")
                    Utils.hideProgress(dialog)
                    return
                }

                // When no error is reported, the response body is taken to be present.
                val responseObj = baseResponse!!.jsonObject
                Logger.d("get tournament settings $responseObj")

                try {
                    // The server stores a disable flag, so 0 (not disabled) turns the switch on,
                    // and submitMatchSettings inverts it back the same way.
                    binding.switchWagonDotBall.isChecked = responseObj.optInt("wagon_wheel_disable_dot_ball") == 0

                    binding.switchWagon123.isChecked =
                        responseObj.optInt("wagon_wheel_disable_small_runs") == 0

                    binding.switchWideBall.isChecked =
                        responseObj.optInt("wides_legal_delivery") == 1

                    binding.switchNoBall.isChecked =
                        responseObj.optInt("no_balls_legal_delivery") == 1

                    binding.switchShotSelection.isChecked =
                        responseObj.optInt("disable_shot_selection") == 0

                    // The field and the label are set together so that later plus and minus clicks
                    // start from the loaded value.
                    noBallRuns = responseObj.optInt("no_balls_runs")
                    binding.tvNoBallRuns.text = "" + noBallRuns

                    wideRuns = responseObj.optInt("wides_runs")
                    binding.tvWideBallRuns.text = "" + wideRuns

                    // The overs text keeps its layout value when the server sends an empty string
                    // or "-".
                    val selectedOvers = responseObj.optString("wide_no_balls_ignore_for_these_overs")
                    if (!Utils.isEmptyString(selectedOvers) && selectedOvers != "-") {
                        binding.tvSelectedOvers.text = selectedOvers
                    }

                    val selectedRules = responseObj.optString("wide_no_balls_ignore_rules")
                    if (!Utils.isEmptyString(selectedRules) && selectedRules != "-") {
                        // For example, "wides_runs,no_balls_runs" splits into two keys and checks
                        // only B and D, while A and C are set unchecked explicitly.
                        val rulesList = selectedRules.split(",")
                        binding.cbRuleA.isChecked = rulesList.contains("wides_legal_delivery")
                        binding.cbRuleB.isChecked = rulesList.contains("wides_runs")
                        binding.cbRuleC.isChecked = rulesList.contains("no_balls_legal_delivery")
                        binding.cbRuleD.isChecked = rulesList.contains("no_balls_runs")
                    }
                    penalisedPerWicket = responseObj.optInt("penalised_wickets_per_player_pair")
                    runLoosPerWicket = responseObj.optInt("runs_loos_per_wicket_pair")
                    runGainPerWicket = responseObj.optInt("runs_gained_per_wicket_pair")
                    // At 0 the label is left as it is, and only the minus handler writes "All" for
                    // 0.
                    if (penalisedPerWicket>0){
                        binding.tvPenalisedWicket.text="" + penalisedPerWicket
                    }
                    binding.tvRunGain.text = "" + runGainPerWicket
                    binding.tvRunLoos.text = "" + runLoosPerWicket
                    binding.edtStartInningRun.setText(responseObj.optString("innings_score_start_from_pair"))
                    binding.switchSamePairAllowInSameInning.isChecked = responseObj.optInt("same_pair_allow_in_same_innings_pair") == 1
                    binding.switchBonusRunsEnable.isChecked = responseObj.optInt("enable_bonus_runs") == 1
                    binding.switchImpactPlayer.isChecked = responseObj.optInt("enable_impact_player_rule") == 1
                    binding.switchLastBatterRule.isChecked = responseObj.optInt("enable_last_batter_batting_rule") == 1
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                Utils.hideProgress(dialog)
                // Runs after the fields are filled, so the highlight falls on rows that already
                // show loaded values. SETTING_WD, SETTING_NB and SETTING_WW pick the wide-runs
                // row, the no-ball row or the dot-ball switch, and any other value highlights
                // nothing.
                if (intent.hasExtra("extra_setting_type")) {
                    val extras = intent.extras
                    val settingType = extras?.getString("extra_setting_type")
                    Logger.d("settingType $settingType")
                    if (settingType!! == "SETTING_WD") {
                        highliteView(binding.layWDruns)
                    } else if (settingType == "SETTING_NB") {
                        highliteView(binding.layNBruns)
                    } else if (settingType == "SETTING_WW") {
                        highliteView(binding.switchWagonDotBall)
                    }
                }
            }
        })

    }

    /**
     * Fades the view's background from colorPrimary_10 to white over five seconds, setting the
     * interpolated ARGB colour on every animation frame, so the view ends with a plain white
     * background.
     */
    private fun highliteView(view: View) {
        val colorFrom = ContextCompat.getColor(this, R.color.colorPrimary_10)
        val colorTo = ContextCompat.getColor(this, R.color.white)

        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        colorAnimation.duration = 5000 // milliseconds
        colorAnimation.addUpdateListener { animator -> view.setBackgroundColor(animator.animatedValue as Int) }

        colorAnimation.start()
    }

    private fun initControl() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Bundle.getInt gives 0 when the key is absent, so a missing id or overs count also
        // becomes 0.
        tournamentId = if (intent.extras != null) intent.extras!!.getInt("tournament_id") else 0

        matchOver = if (intent.extras != null) intent.extras!!.getInt("match_overs") else 0

        title = getString(R.string.menu_setting)
        // Order matters here: this step may show the ignore-overs group, and the 100-ball or test
        // check below hides it again. For those match types it stays hidden whatever the overs
        // count.
        if (matchOver > 0) {
            binding.layIgnoreOvers.visibility = View.VISIBLE
        }
        if (intent.hasExtra("match_type")) {
             matchType = intent.extras?.getString("match_type","") ?: ""
        }
        Logger.d("matchType $matchType")
        if (!Utils.isEmptyString(matchType) && (
                    Utils.is100BallsMatch(matchType) ||
                            Utils.isTestMatch(
                                matchType
                            )
                    )
        ) {
            binding.layIgnoreOvers.visibility = View.GONE
            binding.layImpactPlayer.visibility = View.GONE
        }

        // Box cricket and pair cricket both hide the wagon-wheel group.
        if (!Utils.isEmptyString(matchType) && (Utils.isBoxCricket(
                matchType
            ) || Utils.isPairCricket(
                matchType
            ))
        ) {
            binding.layWagonWheel.visibility = View.GONE
        }

        // Pair cricket reveals the pair fields, which submitMatchSettings sends only for this
        // type, and hides the impact player group.
        if (!Utils.isEmptyString(matchType) && (Utils.isPairCricket(
                matchType
            ))
        ) {
            binding.layPairCricket.visibility = View.VISIBLE
            binding.layImpactPlayer.visibility = View.GONE
        }
        // The last-batter row is shown only for box cricket and is explicitly hidden otherwise,
        // including when matchType is empty.
        if (!Utils.isEmptyString(matchType) && (Utils.isBoxCricket(
                matchType
            ))
        ) {
            binding.layLastBatterRule.visibility = View.VISIBLE
        } else {
            binding.layLastBatterRule.visibility = View.GONE
        }

        // Nothing is sent until the user confirms with the button whose id is btnAction, and any
        // other button leaves the settings unsaved.
        binding.btnDone.setOnClickListener {
            Utils.showAlertNew(
                this@TournamentSettingsActivityKt,
                getString(R.string.title_save_changes),
                getString(R.string.msg_save_changesp_tournament),
                "",
                true,
                3,
                getString(R.string.btn_yes),
                getString(R.string.btn_no),
                { view ->
                    if (view.id == R.id.btnAction) {
                        submitMatchSettings()
                    }
                },
                false
            )
        }

        // A confirmed reset restores the defaults and saves them in the same step.
        binding.btnReset.setOnClickListener {
            Utils.showAlertNew(
                this@TournamentSettingsActivityKt,
                getString(R.string.title_reset_settings),
                getString(R.string.msg_reset_setting),
                "",
                true,
                3,
                getString(R.string.btn_yes),
                getString(R.string.btn_no),
                { view ->
                    if (view.id == R.id.btnAction) {
                        resetToDefault()
                    }
                },
                false
            )
        }

        // The guard stops the value at 0, and the label is rewritten even when the value did not
        // change.
        binding.ivWideBallMinus.setOnClickListener {
            if (wideRuns>0)
            wideRuns--
            binding.tvWideBallRuns.text = "" + wideRuns
        }
        binding.ivWideBallPlus.setOnClickListener {
            // The plus buttons have no upper limit.
            wideRuns++
            binding.tvWideBallRuns.text = "" + wideRuns
        }
        binding.ivNoBallMinus.setOnClickListener {
            if (noBallRuns>0)
            noBallRuns--
            binding.tvNoBallRuns.text = "" + noBallRuns
        }
        binding.ivNoBallPlus.setOnClickListener {
            noBallRuns++
            binding.tvNoBallRuns.text = "" + noBallRuns
        }
        binding.ivRunGainMinus.setOnClickListener {
            if (runGainPerWicket > 0)
                runGainPerWicket--
            binding.tvRunGain.text = "" + runGainPerWicket
        }
        binding.ivRunGainPlus.setOnClickListener {
            runGainPerWicket++
            binding.tvRunGain.text = "" + runGainPerWicket
        }

        binding.ivRunLoosMinus.setOnClickListener {
            if (runLoosPerWicket>0)
            runLoosPerWicket--
            binding.tvRunLoos.text = "" + runLoosPerWicket
        }
        binding.ivRunLoosPlus.setOnClickListener {
            runLoosPerWicket++
            binding.tvRunLoos.text = "" + runLoosPerWicket
        }
        // Reaching 0 shows "All" instead of the number, while the plus handler always writes the
        // digits.
        binding.ivPenalisedWicketMinus.setOnClickListener {
            if (penalisedPerWicket>0)
            penalisedPerWicket--
            binding.tvPenalisedWicket.text = if (penalisedPerWicket==0) "All"  else ""+penalisedPerWicket
        }
        binding.ivPenalisedWicketPlus.setOnClickListener {
            penalisedPerWicket++
            binding.tvPenalisedWicket.text =   ""+penalisedPerWicket
        }

        // Opens the overs picker with the currently shown selection and the tournament's overs
        // count from preferences.
        binding.tvSelectedOvers.setOnClickListener {
            val oversSelectionBottomSheetFragment = OversSelectionBottomSheetFragmentKt.newInstance()
            val bundle = Bundle()
            // Read from preferences under a key that includes the tournament id, defaulting to
            // "50".
            val matchOvers = PreferenceUtil.getInstance(
                this,
                AppConstants.APP_PREF
            ).getString(AppConstants.TOUR_PREF_OVERS + "_" + tournamentId, "50")

            bundle.putString("overs", binding.tvSelectedOvers.text.toString())
            // A stored empty string also falls back to 50, and a non-empty value must parse as an
            // integer.
            bundle.putInt("match_overs", if (matchOvers.isEmpty()) 50 else matchOvers.toInt())
            oversSelectionBottomSheetFragment.arguments = bundle
            oversSelectionBottomSheetFragment.show(supportFragmentManager, oversSelectionBottomSheetFragment.tag)
        }
        // The fetch starts only after every listener and visibility rule is in place.
        getTournamentScoringSettings()
    }



    /**
     * Each event sits in its own try block, so a failure in the first still lets the second be
     * logged. The values reflect the switches at submit time, whether or not the save then
     * succeeds.
     */
    private fun logFirebaseEvent() {
        try {
            val firebase = FirebaseHelper.getInstance(this)
            firebase.logEvent(
                "wagon_wheel_change",
                "type", "dot_balla",
                "value", if (binding.switchWagonDotBall.isChecked) "on" else "off",
                "source", "tournament_settings",
                "tournament_id", "" + tournamentId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val firebase = FirebaseHelper.getInstance(this)
            firebase.logEvent(
                "shot_selection_change",
                "value", if (binding.switchShotSelection.isChecked) "on" else "off",
                "source", "tournament_settings",
                "tournament_id", "" + tournamentId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Restores the switches, the rule checkboxes, the wide and no-ball runs and the overs text,
     * then saves at once. The pair-cricket counters and the bonus runs, impact player and
     * last-batter switches keep their current values.
     */
    private fun resetToDefault() {
        binding.switchWagonDotBall.isChecked = true
        binding.switchWagon123.isChecked = true
        binding.switchWideBall.isChecked = false
        binding.switchNoBall.isChecked = false
        binding.cbRuleA.isChecked = false
        binding.cbRuleB.isChecked = false
        binding.cbRuleC.isChecked = false
        binding.cbRuleD.isChecked = false
        binding.switchShotSelection.isChecked = true

        wideRuns = 1
        noBallRuns = 1
        binding.tvNoBallRuns.text = "" + noBallRuns
        binding.tvWideBallRuns.text = "" + wideRuns
        // The empty overs text is what gets sent as wide_no_balls_ignore_for_these_overs.
        binding.tvSelectedOvers.text = ""

        submitMatchSettings()
    }

    /**
     * To Submit match setting Api
     */
    private fun submitMatchSettings() {
        // Request values mirror the load mapping: disable flags are 0 when their switch is on, and
        // the other switches send 1 when on.
        val submitMatchSettingRequest = JsonObject()
        submitMatchSettingRequest.addProperty(
            "wagon_wheel_disable_dot_ball",
            if (binding.switchWagonDotBall.isChecked) 0 else 1
        )

        submitMatchSettingRequest.addProperty(
            "wagon_wheel_disable_small_runs",
            if (binding.switchWagon123.isChecked) 0 else 1
        )

        submitMatchSettingRequest.addProperty(
            "wides_legal_delivery",
            if (binding.switchWideBall.isChecked) 1 else 0
        )
        // Sent as the label's text, a string, which the counter handlers keep equal to wideRuns.
        submitMatchSettingRequest.addProperty("wides_runs", binding.tvWideBallRuns.text.toString())


        submitMatchSettingRequest.addProperty(
            "wide_no_balls_ignore_for_these_overs",
            binding.tvSelectedOvers.text.toString()
        )

        submitMatchSettingRequest.addProperty(
            "no_balls_legal_delivery",
            if (binding.switchNoBall.isChecked) 1 else 0
        )
        submitMatchSettingRequest.addProperty("no_balls_runs", binding.tvNoBallRuns.text.toString())

        // Sends either the comma list or "-" from getSelectedRules.
        submitMatchSettingRequest.addProperty("wide_no_balls_ignore_rules", getSelectedRules())


        submitMatchSettingRequest.addProperty(
            "disable_shot_selection",
            if (binding.switchShotSelection.isChecked) 0 else 1
        )
        submitMatchSettingRequest.addProperty(
            "enable_bonus_runs",
            if (binding.switchBonusRunsEnable.isChecked) 1 else 0
        )
        submitMatchSettingRequest.addProperty(
            "enable_impact_player_rule",
            if (binding.switchImpactPlayer.isChecked) 1 else 0
        )
        submitMatchSettingRequest.addProperty(
            "enable_last_batter_batting_rule",
            if (binding.switchLastBatterRule.isChecked) 1 else 0
        )
        // Pair-cricket keys are added only for that match type and are left out of the body for
        // all other types.
        if (!Utils.isEmptyString(matchType) && (Utils.isPairCricket(matchType))) {
            submitMatchSettingRequest.addProperty("runs_gained_per_wicket_pair", binding.tvRunGain.text.toString())
            submitMatchSettingRequest.addProperty("runs_loos_per_wicket_pair", binding.tvRunLoos.text.toString())
            // Sent from the field as a number, while the run counters go as label strings.
            submitMatchSettingRequest.addProperty("penalised_wickets_per_player_pair",
                penalisedPerWicket)
            submitMatchSettingRequest.addProperty(
                "innings_score_start_from_pair",
                binding.edtStartInningRun.text.toString()
            )
            submitMatchSettingRequest.addProperty(
                "same_pair_allow_in_same_innings_pair",
                if (binding.switchSamePairAllowInSameInning.isChecked) 1 else 0
            )
        }
        Logger.d("match settings request $submitMatchSettingRequest")

        // Logged before the request is made.
        logFirebaseEvent()

        val call = NorviRex.apiClient.setTournamentScoringSettings(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            tournamentId,
            submitMatchSettingRequest
        )

        val dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("set-match-scoring-settings", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The dialog is hidden first so that it closes on both outcomes. On error the
                // screen stays open with the user's edits still in place.
                Utils.hideProgress(dialog)
                if (null != errorResponse) {
                    showBottomErrorBar(this@TournamentSettingsActivityKt, errorResponse.message)
                    Logger.d("err $errorResponse")
                    return
                }
                Logger.d("set tournament settings $submitMatchSettingRequest ${baseResponse!!.jsonObject}")
                // On success the screen closes with a slide.
                Utils.finishActivitySlide(this@TournamentSettingsActivityKt)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the binding is inflated and set as content.
        setCustomTheme()
        binding = ActivityTournamentSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // binding must be assigned before this call, since initControl and every listener it
        // installs read it.
        initControl()
    }

    /**
     * The home button closes the screen with the slide transition, and the call still falls
     * through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> Utils.finishActivitySlide(
                this@TournamentSettingsActivityKt
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Public so that other components can set the chosen overs string. The value is held only in
     * the label, which submitMatchSettings reads when saving.
     */
    fun setSelectedOvers(selectedOvers: String) {
        binding.tvSelectedOvers.text = selectedOvers
    }
}
