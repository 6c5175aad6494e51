/*
 * Collects the settings of an automatic schedule and passes them on for a preview. onCreate fills
 * the defaults from the intent and the tournament, adds seven day check boxes and wires the date
 * and time pickers. The pickers write their results back into the two text views through the
 * listener callbacks, and generate later reads those texts as they stand. generate checks the
 * fields in a fixed order, packs them into AutoScheduleData and launches the preview through the
 * registered launcher, whose result decides whether this screen closes.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.CheckBox
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityScheduleMatchAutoBinding
import com.norvirex.norvirex.model.AutoScheduleData
import com.norvirex.norvirex.model.TournamentModel
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * Settings of an automatic schedule for one round of a tournament (opened from the start-match
 * selection in auto mode): first day and time, match days, match length, break, matches a day on
 * each ground, how often two teams meet, and the match rules. Generate hands them to
 * ScheduleMatchAutoPreviewActivity, which asks the server for the schedule and sends its matches;
 * when they are all created this screen closes.
 */
class ScheduleMatchAutoActivity : MultiLingualBaseActivity(), DateTimePicker.DateTimePickerListener {

    lateinit var binding: ActivityScheduleMatchAutoBinding
    private var tournament: TournamentModel? = null
    /**
     * tournamentId, roundId and teamCount are 0 when their extras are missing; a teamCount of 0
     * makes generate refuse.
     */
    private var tournamentId = 0
    private var roundId = 0
    private var roundName: String? = null
    private var teamCount = 0

    /** Week days by their English name, upper case (MONDAY ... SUNDAY), as the schedule asks for them. */
    private val weekDays = ArrayList<CheckBox>()

    /**
     * The launcher is registered as the activity is built, because the Activity Result API needs
     * registration before the activity is started.
     */
    private val preview: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // An OK result from the preview is passed on to this screen's own opener before
            // closing. Any other result keeps the screen open and shows extra_message only if the
            // preview sent one.
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            } else if (it.data?.hasExtra("extra_message") == true) {
                showBottomErrorBar(it.data?.getStringExtra("extra_message"))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityScheduleMatchAutoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.schedule_match_auto)

        tournamentId = intent.getIntExtra("tournament_id", 0)
        roundId = intent.getIntExtra("tournament_round_id", 0)
        roundName = intent.getStringExtra("extra_tournament_round_name")
        teamCount = intent.getIntExtra("teams", 0)
        tournament = intent.getParcelableExtra("extra_tournament_data")

        // The round name falls back to the tournament name and then to an empty string; the team
        // count fills the second format argument.
        binding.tvRoundName.text = getString(R.string.auto_schedule_round, roundName ?: tournament?.name ?: "", teamCount)
        val startDate = tournament?.fromDate
        // The start date is the tournament's first day, or today when there is none, cut from the
        // full date-time format down to yyyy-MM-dd.
        binding.tvStartDate.text = if (startDate.isNullOrEmpty()) Utils.changeDateformate(Utils.getCurrentDateTime(),
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd") else Utils.changeDateformate(startDate, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")
        // Defaults are a 09:00 start and each pair of teams meeting once.
        binding.tvStartTime.text = "09:00"
        binding.edtTimesTeamsPlay.setText("1")
        // Tennis is matched without regard to case; anything else, including null, preselects
        // leather.
        if ("TENNIS".equals(tournament?.ballType, true)) binding.rbTennis.isChecked = true else binding.rbLeather.isChecked = true

        // English full names become the tags, so the value sent does not depend on the device
        // language, while the labels use short names in the device language. The arrays are
        // indexed by Calendar day numbers, Sunday = 1 to Saturday = 7, and index 0 is empty, so
        // the boxes run from Sunday to Saturday.
        val names = DateFormatSymbols.getInstance(Locale.ENGLISH).weekdays
        val labels = DateFormatSymbols.getInstance().shortWeekdays
        for (day in 1..7) {
            val box = CheckBox(this)
            box.text = labels[day]
            box.tag = names[day].uppercase(Locale.ENGLISH)
            box.isChecked = true
            weekDays.add(box)
            binding.layWeekDays.addView(box)
        }

        // One picker serves both the date and the time, and its results come back through
        // onDatePicked and onTimePicked.
        val picker = DateTimePicker(this)
        binding.tvStartDate.setOnClickListener {
            // The date picker gets the tournament's first day as the lower bound and its last day
            // as the upper bound, with 0 passed when there is no end date. It opens on the date
            // already shown.
            picker.showDatePicker(this, "yyyy-MM-dd",
                Utils.getDateFromString(tournament?.fromDate, "yyyy-MM-dd'T'HH:mm:ss").time,
                if (tournament?.toDate.isNullOrEmpty()) 0L else Utils.getDateFromString(tournament?.toDate, "yyyy-MM-dd'T'HH:mm:ss").time,
                Utils.getDateFromString(binding.tvStartDate.text.toString(), "yyyy-MM-dd").time)
        }
        binding.tvStartTime.setOnClickListener {
            // The time picker opens on the time already shown.
            picker.showTimePicker(this, "HH:mm", Utils.getDateFromString(binding.tvStartTime.text.toString(), "HH:mm").time, false, 0L)
        }
        binding.btnGenerate.setOnClickListener { generate() }
    }

    /**
     * Checks the settings and opens the preview with them; nothing is sent while a round has fewer
     * than two teams, no match day is picked, or a number is missing.
     */
    fun generate() {
        // The checks run as teams, then days, then numbers, and the first failure stops generate.
        if (teamCount < 2) {
            showBottomErrorBar(getString(R.string.auto_schedule_error_teams))
            return
        }
        // Keeps the Sunday-first order of the boxes: ticking Friday and Monday gives [MONDAY,
        // FRIDAY].
        val days = ArrayList(weekDays.filter { it.isChecked }.map { it.tag as String })
        if (days.isEmpty()) {
            showBottomErrorBar(getString(R.string.auto_schedule_error_days))
            return
        }
        // Each required number goes through positive(); the first bad field is marked and generate
        // returns, so the fields after it are not checked yet.
        val duration = positive(binding.edtMatchDuration) ?: return
        val perGround = positive(binding.edtMatchesPerGround) ?: return
        val timesPlay = positive(binding.edtTimesTeamsPlay) ?: return
        val overs = positive(binding.edtOvers) ?: return
        // Break time and overs per bowler are optional: a blank or non-numeric entry becomes 0.
        val breakTime = binding.edtBreakTime.text.toString().trim().toIntOrNull() ?: 0
        val oversPerBowler = binding.edtOversPerBowler.text.toString().trim().toIntOrNull() ?: 0

        val data = AutoScheduleData()
        data.tournamentId = tournamentId
        data.tournamentName = tournament?.name
        data.tournamentRoundId = roundId
        data.tournamentRoundName = roundName
        data.tournamentFromDate = tournament?.fromDate
        data.tournamentToDate = tournament?.toDate
        // The date and time are sent as the shown text, in yyyy-MM-dd and HH:mm.
        data.startDate = binding.tvStartDate.text.toString()
        data.startTime = binding.tvStartTime.text.toString()
        data.matchDuration = duration
        data.breakTime = breakTime
        data.dailyPerGroundMatches = perGround
        data.weekDays = days
        data.numberOfTimeTeamPlay = timesPlay
        data.matchOvers = overs
        data.oversPerBowler = oversPerBowler
        // Innings, match type and pitch type are fixed here; the screen does not ask for them.
        data.matchInning = 1
        data.matchType = AppConstants.MATCH_TYPE_LIMITED_OVERS
        data.ballType = if (binding.rbTennis.isChecked) "TENNIS" else "LEATHER"
        data.pitchType = ""

        val intent = Intent(this, ScheduleMatchAutoPreviewActivity::class.java)
        intent.putExtra("extra_auto_schedule_data", data)
        preview.launch(intent)
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * A blank or non-numeric entry parses as 0, so "", "0" and "abc" all set the error and return
     * null, while "12" returns 12.
     */
    private fun positive(field: EditText): Int? {
        val value = field.text.toString().trim().toIntOrNull() ?: 0
        if (value <= 0) {
            field.error = getString(R.string.auto_schedule_error_number)
            field.requestFocus()
            return null
        }
        return value
    }

    override fun onDatePicked(date: String?) {
        binding.tvStartDate.text = date
    }

    override fun onTimePicked(time: String?) {
        binding.tvStartTime.text = time
    }

    /**
     * Date and time are picked separately, so the combined callback has nothing to do.
     */
    override fun onDateTimePicked(date: String?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
