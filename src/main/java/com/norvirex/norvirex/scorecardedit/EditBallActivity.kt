/*
 * Lets the user edit one recorded delivery, received as a parcelled OverBall, and returns the
 * changed ball to the caller along with its list position. onCreate loads the ball and fills the
 * screen through setBallData and setExtraButtonSelected, then attaches the listeners. As the user
 * works, the run field's TextWatcher, the extra buttons (through btnCommonClick) and the batsman
 * cards all write into the shared ball field. The bowler picker and the wagon wheel screen return
 * their choices through onActivityResult. On Done the no-ball type is recomputed from the bye
 * checkboxes, the runs are split between run and extraRun, and the ball is set as the activity
 * result.
 */
package com.norvirex.norvirex.scorecardedit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityEditBallBinding
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerDetail
import com.norvirex.norvirex.scorecard.WagonWheelActivityKt
import java.util.ArrayList

/**
 * The activity is its own click listener: every clickable control is routed to onClick, which
 * dispatches on the view id.
 */
class EditBallActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityEditBallBinding
    /**
     * These request codes tell the two sub-screen results apart in onActivityResult, so they must
     * stay distinct.
     */
    private val RQUEST_CHANGE_BOWLER = 2
    private val RQUEST_WAGON_RESULT = 3
    /**
     * Builds the per-match preference keys for wide and no-ball settings and is passed on to both
     * sub-screens.
     */
    private var matchId: Int = 0
    /**
     * position and parentPosition are not used here except to be handed back unchanged in the Done
     * result, so the caller can find the ball it sent.
     */
    private var position: Int = 0
    private var parentPosition: Int = 0
    /**
     * The ball being edited. Every control writes straight into this object, and Done returns this
     * same object.
     */
    lateinit var ball: OverBall
    /**
     * bowler, striker and nonStriker are loaded from the database in setBallData from the ball's
     * current player ids. They are read again each time setBallData runs.
     */
    lateinit var bowler: Player
    lateinit var striker: Player
    lateinit var nonStriker: Player
    /**
     * Lets the first, programmatic batsman-1 click in onCreate highlight the card without
     * rewriting the ball's batsman ids.
     */
    var isFirst = true
    /**
     * The extra type the ball had when the screen opened. Only onCreate assigns it, so it goes on
     * deciding which extra buttons are shown and how runs are first displayed, whatever the user
     * selects later.
     */
    var mainExtraTypeId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyInsetsForContentWithoutToolbar()
        binding = ActivityEditBallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing int extras fall back to 0. The ball extra must be present, because the !! throws
        // otherwise.
        matchId = intent.extras?.getInt("match_id") ?: 0
        position = intent.extras?.getInt("position") ?: 0
        parentPosition = intent.extras?.getInt("extra_parent_position") ?: 0
        ball = intent.extras?.getParcelable<OverBall>("extra_ball_statistics")!!

        supportActionBar!!.elevation = 0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_edit_ball)

        // Must be captured before setBallData and setExtraButtonSelected run, because both branch
        // on it.
        mainExtraTypeId = ball.extraTypeId

        // setBallData fills edtRun before the TextWatcher below is attached, so loading the
        // initial text does not rewrite run, extraRun or the boundary flag.
        setBallData()
        setExtraButtonSelected()

        binding.viewBatsman1.root.setOnClickListener(this)
        binding.viewBatsman2.root.setOnClickListener(this)
        binding.cardBowler.setOnClickListener(this)
        binding.btnDone.setOnClickListener(this)
        binding.btnWideBall.setOnClickListener(this)
        binding.btnNoBall.setOnClickListener(this)
        binding.btnBye.setOnClickListener(this)
        binding.btnLegBye.setOnClickListener(this)
        binding.ivWagonWheel.setOnClickListener(this)

        // Runs the batsman-1 branch of onClick. With isFirst still true, it only highlights the
        // striker card and marks the ball as edited, then clears isFirst so that later taps
        // restore the original striker order.
        binding.viewBatsman1.root.callOnClick()
        // Attached after setBallData, so the initial checked state comes from the ball and not
        // from this listener.
        binding.cbIsBoundary.setOnCheckedChangeListener { buttonView, isChecked ->
            ball.isBoundry = if (isChecked) 1 else 0
        }

        binding.edtRun.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Each edit re-splits the typed number: any extra type above zero stores it in
                // extraRun, and a plain delivery stores it in run. For plain no balls (ids 2 and
                // 10) this leaves the runs in extraRun until the no-ball button or Done moves them
                // back into run.
                if (!Utils.isEmptyString(binding.edtRun.text!!.toString())) {
                    val run = Integer.parseInt(binding.edtRun.text!!.toString())
                    if (ball.extraTypeId > 0) {
                        ball.extraRun = run
                        ball.run = 0
                    } else {
                        ball.run = run
                        ball.extraRun = 0
                    }

                    // For a no-ball type with a nonzero run, the bye / leg bye / from bat row is
                    // shown so the source of the runs can be chosen. The boundary box is offered
                    // only for exactly 4 or 6; for example, typing 5 hides and unchecks it and
                    // sets isBoundry to 0.
                    if (run != 0) {
                        if (ball.extraTypeId == 2
                            || ball.extraTypeId == 6
                            || ball.extraTypeId == 7
                            || ball.extraTypeId == 10
                            || ball.extraTypeId == 11
                            || ball.extraTypeId == 12
                        ) {
                            binding.layBye.visibility = View.VISIBLE
                        }

                        if (run == 4 || run == 6) {
                            binding.cbIsBoundary.visibility = View.VISIBLE
                        } else {
                            ball.isBoundry = 0
                            binding.cbIsBoundary.visibility = View.GONE
                            binding.cbIsBoundary.isChecked = false
                        }
                    } else {
                        // With zero runs, the boundary flag and checkbox are cleared and the
                        // run-source row is hidden with all three boxes unchecked.
                        binding.cbIsBoundary.visibility = View.GONE
                        binding.cbIsBoundary.isChecked = false
                        ball.isBoundry = 0
                        binding.layBye.visibility = View.GONE
                        binding.cbBye.isChecked = false
                        binding.cbLegBye.isChecked = false
                        binding.cbFromBat.isChecked = false
                    }
                } else {
                    // An empty field resets the same state as zero runs but leaves run and
                    // extraRun at their last values.
                    ball.isBoundry = 0
                    binding.cbIsBoundary.visibility = View.GONE
                    binding.cbIsBoundary.isChecked = false
                    binding.layBye.visibility = View.GONE
                    binding.cbBye.isChecked = false
                    binding.cbLegBye.isChecked = false
                    binding.cbFromBat.isChecked = false
                }
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Handles the four extra buttons as a single-choice toggle. It first deselects all buttons and
     * resets the bye row. It then either clears the tapped extra, turning the ball back into a
     * plain delivery with the typed runs moved into run, or applies it. Applying sets extraTypeId,
     * extraTypeCode and extraTypeRun, moves the typed runs into extraRun and highlights only that
     * button.
     */
    private fun btnCommonClick(view: View) {
        binding.btnWideBall.isSelected = false
        binding.btnNoBall.isSelected = false
        binding.btnBye.isSelected = false
        binding.btnLegBye.isSelected = false

        // Every tap resets the run-source row, so a no ball chosen earlier loses its bye or leg
        // bye choice and starts again from no box checked.
        binding.layBye.visibility = View.GONE
        binding.layBye.clearCheck()
        binding.cbBye.isChecked = false
        binding.cbLegBye.isChecked = false
        binding.cbFromBat.isChecked = false

        when (view.id) {
            R.id.btnWideBall -> {
                // Clearing happens only when the ball is a wide and did not open as a wide or no
                // ball. Otherwise, tapping the button applies the wide settings again.
                if (isWideBall(ball.extraTypeId) && !isExtraBall()) {
                    binding.btnWideBall.setBackgroundResource(R.drawable.score_out_selector)
                    ball.extraTypeRun = 0
                    ball.extraTypeId = 0
                    ball.extraTypeCode = ""
                    if (!Utils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val run = Integer.parseInt(binding.edtRun.text!!.toString())
                        ball.run = run
                        ball.extraRun = 0
                    }
                } else {
                    binding.btnWideBall.isSelected = true
                    // The WD-L code is used only when isCountBall is 1 and the per-match boolean
                    // preference is on (for match 57 its key is pref_wide_ball_legal_ball-57). The
                    // id is then looked up from the chosen code in the database.
                    if (ball.isCountBall == 1 && PreferenceUtil.getInstance(
                            NorviRex.getApp().applicationContext,
                            AppConstants.APP_PREF
                        )
                            .getBoolean("pref_wide_ball_legal_ball-" + matchId, false)
                    ) {
                        ball.extraTypeCode = "WD-L"
                    } else {
                        ball.extraTypeCode = "WD"
                    }
                    ball.extraTypeId = NorviRex.database.getExtraTypeId(ball.extraTypeCode)
                    // Wide extra runs come from the per-match preference, so they follow the match
                    // settings rather than any value already stored on the ball.
                    ball.extraTypeRun = PreferenceUtil.getInstance(
                        NorviRex.getApp().applicationContext,
                        AppConstants.APP_PREF
                    ).getInteger(
                        "pref_wide_ball_runs-" + matchId
                    )
                    if (!Utils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val run = Integer.parseInt(binding.edtRun.text!!.toString())
                        ball.extraRun = run
                        ball.run = 0
                    }
                    binding.btnWideBall.setBackgroundResource(R.color.colorAccent)
                    binding.btnNoBall.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnBye.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnLegBye.setBackgroundResource(R.drawable.score_out_selector)
                }
            }

            R.id.btnNoBall -> {
                // Same toggle rule as the wide button: a no ball is cleared only if the ball did
                // not open as a wide or no ball.
                if (isNoBall(ball.extraTypeId) && !isExtraBall()) {
                    binding.btnNoBall.setBackgroundResource(R.drawable.score_out_selector)
                    ball.extraTypeRun = 0
                    ball.extraTypeId = 0
                    ball.extraTypeCode = ""
                    if (!Utils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val run = Integer.parseInt(binding.edtRun.text!!.toString())
                        ball.run = run
                        ball.extraRun = 0
                    }
                } else {
                    // With runs already typed, the run-source row opens with from bat checked.
                    // Because bye and leg bye were unchecked above, the helpers below can only
                    // give NB or NB-L (id 2 or 10).
                    if (!Utils.isEmptyString(binding.edtRun.text!!.toString()) && Integer.parseInt(
                            binding.edtRun.text!!.toString()
                        ) > 0
                    ) {
                        binding.layBye.visibility = View.VISIBLE
                        binding.cbFromBat.isChecked = true
                    }

                    binding.btnNoBall.isSelected = true
                    ball.extraTypeRun = PreferenceUtil.getInstance(
                        NorviRex.getApp().applicationContext,
                        AppConstants.APP_PREF
                    ).getInteger(
                        "pref_no_ball_runs-" + matchId
                    )

                    // Both the code and the id are derived from the checkboxes and isCountBall.
                    // Example: 3 runs typed and isCountBall 1 give from bat checked, code NB-L and
                    // id 10, so run becomes 3 and extraRun 0.
                    ball.extraTypeCode = getExtraTypeCodeForNoBall(ball)
                    ball.extraTypeId = getExtraTypeIdForNoBall(ball)
                    if (!Utils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val run = Integer.parseInt(binding.edtRun.text!!.toString())
                        // Plain no ball: the runs come off the bat
                        if (ball.extraTypeId == 2 ||
                            ball.extraTypeId == 10
                        ) {
                            ball.extraRun = 0
                            ball.run = run
                        } else {
                            ball.extraRun = run
                            ball.run = 0
                        }
                    }
                    binding.btnWideBall.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnNoBall.setBackgroundResource(R.color.colorAccent)
                    binding.btnBye.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnLegBye.setBackgroundResource(R.drawable.score_out_selector)
                }
            }

            R.id.btnBye -> {
                // Id 4 is the bye type set in the else branch, so tapping Bye on a bye turns the
                // ball back into a plain delivery.
                if (ball.extraTypeId == 4) {
                    binding.btnBye.setBackgroundResource(R.drawable.score_out_selector)
                    ball.extraTypeRun = 0
                    ball.extraTypeId = 0
                    ball.extraTypeCode = ""
                    if (!Utils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val run = Integer.parseInt(binding.edtRun.text!!.toString())
                        ball.run = run
                        ball.extraRun = 0
                    }
                } else {
                    // Byes carry no extraTypeRun; all the typed runs go into extraRun.
                    binding.btnBye.isSelected = true
                    ball.extraTypeCode = "B"
                    ball.extraTypeId = 4
                    ball.extraTypeRun = 0
                    if (!Utils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val run = Integer.parseInt(binding.edtRun.text!!.toString())
                        ball.extraRun = run
                        ball.run = 0
                    }

                    binding.btnWideBall.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnNoBall.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnBye.setBackgroundResource(R.color.colorAccent)
                    binding.btnLegBye.setBackgroundResource(R.drawable.score_out_selector)
                }
            }

            R.id.btnLegBye -> {
                // Id 3 is the leg bye type set in the else branch. The toggling works the same as
                // for byes.
                if (ball.extraTypeId == 3) {
                    binding.btnLegBye.setBackgroundResource(R.drawable.score_out_selector)
                    ball.extraTypeRun = 0
                    ball.extraTypeId = 0
                    ball.extraTypeCode = ""
                    if (!Utils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val run = Integer.parseInt(binding.edtRun.text!!.toString())
                        ball.run = run
                        ball.extraRun = 0
                    }
                } else {
                    binding.btnLegBye.isSelected = true
                    ball.extraTypeCode = "LB"
                    ball.extraTypeId = 3
                    ball.extraTypeRun = 0
                    if (!Utils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val run = Integer.parseInt(binding.edtRun.text!!.toString())
                        ball.extraRun = run
                        ball.run = 0
                    }
                    binding.btnWideBall.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnNoBall.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnBye.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnLegBye.setBackgroundResource(R.color.colorAccent)
                }
            }
        }
    }

    /**
     * Swaps the batsmen on the ball relative to the striker and nonStriker loaded in setBallData.
     * Calling it twice does not swap them back, because it always reads from those fields and not
     * from the ball.
     */
    fun changeStriker() {
        ball.sbPlayerID = nonStriker.pkPlayerId
        ball.nsbPlayerID = striker.pkPlayerId
        ball.batsmanName = nonStriker.name
        ball.batsmanBName = striker.name
    }

    /**
     * Maps the run-source checkboxes and isCountBall to a no-ball type id. Bye is tested first,
     * and having neither bye nor leg bye checked means a plain no ball. It must agree with
     * getExtraTypeCodeForNoBall: 7/12 go with NB-B/NB-B-L, 6/11 with NB-LB/NB-LB-L, and 2/10 with
     * NB/NB-L.
     */
    fun getExtraTypeIdForNoBall(ball: OverBall): Int {
        return if (binding.cbBye.isChecked) {
            if (ball.isCountBall == 1) {
                12
            } else {
                7
            }
        } else if (binding.cbLegBye.isChecked) {
            if (ball.isCountBall == 1) {
                11
            } else {
                6
            }
        } else {
            if (ball.isCountBall == 1) {
                10
            } else {
                2
            }
        }
    }

    /**
     * Gives the code for the same choice as getExtraTypeIdForNoBall. The -L suffix goes with
     * isCountBall equal to 1, matching ids 10 to 12.
     */
    fun getExtraTypeCodeForNoBall(ball: OverBall): String {
        return if (binding.cbBye.isChecked) {
            if (ball.isCountBall == 1) {
                "NB-B-L"
            } else {
                "NB-B"
            }
        } else if (binding.cbLegBye.isChecked) {
            if (ball.isCountBall == 1) {
                "NB-LB-L"
            } else {
                "NB-LB"
            }
        } else {
            if (ball.isCountBall == 1) {
                "NB-L"
            } else {
                "NB"
            }
        }
    }

    /**
     * Restores a batsman card to its unselected look: white background, selection marks hidden,
     * elevation 4. The view must be a CardView containing imgSelected and cvSelectedBackground.
     */
    fun deselectTeamView(view: View?) {
        val cv = view as CardView
        cv.setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        view.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        view.findViewById<View>(R.id.cvSelectedBackground).visibility = View.GONE
        cv.cardElevation = 4f
    }

    /**
     * Selecting a batsman, changing the bowler and Done all set isEdit on the ball. The extra
     * buttons share btnCommonClick, and Done validates the ball before returning it.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.viewBatsman1 -> {
                ball.isEdit = true
                selectTeamView(binding.viewBatsman1.root)
                deselectTeamView(binding.viewBatsman2.root)

                // On later taps, this restores the striker and non-striker order that
                // changeStriker may have swapped.
                if (!isFirst) {
                    ball.sbPlayerID = striker.pkPlayerId
                    ball.nsbPlayerID = nonStriker.pkPlayerId
                    ball.batsmanName = striker.name
                    ball.batsmanBName = nonStriker.name
                }

                isFirst = false
            }

            R.id.viewBatsman2 -> {
                ball.isEdit = true
                selectTeamView(binding.viewBatsman2.root)
                deselectTeamView(binding.viewBatsman1.root)

                changeStriker()
            }


            R.id.cardBowler -> {
                ball.isEdit = true
                // The picker receives the current bowler and the opposite team id. Its choice
                // comes back under RQUEST_CHANGE_BOWLER.
                val player = PlayerDetail(bowler.name, bowler.pkPlayerId)

                val intent = Intent(this@EditBallActivity, ChangesPlayerActivityKt::class.java)
                intent.putExtra("extra_player", player)
                intent.putExtra("teamId", ball.oppositeTeamId)
                intent.putExtra("match_id", matchId)
                intent.putExtra("extra_is_bowler_change", true)
                intent.putExtra("position", position)
                startActivityForResult(intent, RQUEST_CHANGE_BOWLER)
            }

            R.id.btnBye, R.id.btnWideBall, R.id.btnNoBall, R.id.btnLegBye -> {
                btnCommonClick(view)
            }

            R.id.ivWagonWheel -> {
                // A fielder id above zero is resolved to a name for the wagon screen; otherwise an
                // empty PlayerDetail with id 0 is sent.
                val dc = if (ball.dcPlayerId!! > 0) {
                    PlayerDetail(
                        NorviRex.getApp().database.getPlayerName(ball.dcPlayerId!!),
                        ball.dcPlayerId!!
                    )
                } else {
                    PlayerDetail("", 0)
                }
                startActivityForResult(Intent(this@EditBallActivity, WagonWheelActivityKt::class.java).apply {
                    putExtra("match_id", matchId)
                    putExtra("striker", striker)
                    // The wagon screen gets the runs as a string: extraRun when it is above zero,
                    // otherwise run. For example, 2 leg byes send "2".
                    putExtra(
                        "extra_wagon_run",
                        (if (ball.extraRun > 0) ball.extraRun else ball.run).toString()
                    )
                    putExtra(
                        "wagon_is_boundary",
                        (ball.isBoundry != null && ball.isBoundry == 1)
                    )
                    putExtra("extra_ball_statistics", ball)
                    putExtra("extra_player", dc)
                    putExtra("teamId", ball.oppositeTeamId)
                    putExtra("extra_is_bowler_change", false)
                    putExtra("extra_fielder_change", true)
                }, RQUEST_WAGON_RESULT)
            }

            R.id.btnDone -> {

                // Byes and leg byes need at least one run
                if (ball.extraTypeId == 4 || ball.extraTypeId == 3) {
                    if (ball.extraRun == 0) {
                        showBottomErrorBar(getString(R.string.bye_run_non_zero))
                        binding.edtRun.requestFocus()
                        binding.edtRun.isFocusable = true
                        return
                    }
                }

                // The no-ball type is recomputed here because the user may change bye or leg bye
                // after pressing the no-ball button, and the TextWatcher keeps runs in extraRun.
                // Example: type 2 with leg bye checked, isCountBall 0 and 1 typed becomes NB-LB,
                // id 6, with extraRun 1 and run 0.
                if (ball.extraTypeId == 2
                    || ball.extraTypeId == 6
                    || ball.extraTypeId == 7
                    || ball.extraTypeId == 10
                    || ball.extraTypeId == 11
                    || ball.extraTypeId == 12
                ) {
                    ball.extraTypeCode = getExtraTypeCodeForNoBall(ball)
                    ball.extraTypeId = getExtraTypeIdForNoBall(ball)

                    if (!Utils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val run = Integer.parseInt(binding.edtRun.text!!.toString())
                        if (ball.extraTypeId == 2 ||
                            ball.extraTypeId == 10
                        ) {
                            ball.extraRun = 0
                            ball.run = run
                        } else {
                            ball.extraRun = run
                            ball.run = 0
                        }
                        // Fewer than 4 runs also forces the boundary flag off, whatever the
                        // checkbox held.
                        if (run < 4) {
                            ball.isBoundry = 0
                        }
                    }
                }

                // Returns the edited ball with the original position and parentPosition so the
                // caller can replace the right entry.
                ball.isEdit = true
                val intent = Intent()
                intent.putExtra("extra_ball_statistics", ball)
                intent.putExtra("position", position)
                intent.putExtra("extra_parent_position", parentPosition)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Gives a batsman card its selected look: accent background, selection marks visible and
     * raised elevation 10. It has the same view requirements as deselectTeamView.
     */
    fun selectTeamView(view: View?) {
        val cv = view as CardView
        cv.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
        view.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        view.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        cv.cardElevation = 10f
    }

    /**
     * Fills the screen from ball and loads the three players by id. It runs at start-up and again
     * after a bowler change, which is why onActivityResult restores the run text and checkboxes
     * after calling it.
     */
    fun setBallData() {
        binding.tvBall.text = ball.ball
        val textToBold: ArrayList<String> = ArrayList()

        if (ball.bowlerName != null) textToBold.add(ball.bowlerName!!)
        if (ball.batsmanName != null) textToBold.add(ball.batsmanName!!)

        // The bowler and batsman names, when present, are passed for bold styling inside the
        // ball_detail string.
        binding.tvBallDetail.text = Utils.getSpanText(
            this,
            getString(R.string.ball_detail, ball.bowlerName, ball.batsmanName),
            textToBold
        )
        // Plain deliveries and no balls off the bat keep their runs in run, other extras in extraRun
        if (mainExtraTypeId == 0 || mainExtraTypeId == 2 || mainExtraTypeId == 10) {
            binding.tvRun.text = ball.run.toString() + " Runs"
            binding.edtRun.setText(ball.run.toString())
        } else {
            binding.tvRun.text = ball.extraRun.toString() + " Runs"
            binding.edtRun.setText(ball.extraRun.toString())
        }

        // The boundary box is shown here only for a ball already flagged as a boundary; otherwise
        // the TextWatcher shows it once 4 or 6 is typed.
        if (ball.isBoundry != null && ball.isBoundry == 1) {
            binding.cbIsBoundary.visibility = View.VISIBLE
            binding.cbIsBoundary.isChecked = true
        } else {
            binding.cbIsBoundary.visibility = View.GONE
            binding.cbIsBoundary.isChecked = false
        }

        // A ball that opened as a wide or no ball can only switch between those two, and any other
        // ball only between bye and leg bye, so the two groups never mix.
        if (isExtraBall()) {
            binding.btnBye.visibility = View.GONE
            binding.btnLegBye.visibility = View.GONE
        } else {
            binding.btnWideBall.visibility = View.GONE
            binding.btnNoBall.visibility = View.GONE
        }

        // The ball's player ids must be set here. The database lookup supplies names and photos,
        // and a null photo falls back to the placeholder.
        bowler =
            NorviRex.getApp().database.getPlayerFromID(ball.bowlerPlayerID!!)
        binding.tvBowlerName.text = bowler.name
        if (bowler.photo == null) {
            binding.ivBowler.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(
                this, bowler.photo, binding.ivBowler,
                true, true, -1, false, null, "m", "user_profile/"
            )
        }
        striker =
            NorviRex.getApp().database.getPlayerFromID(ball.sbPlayerID!!)
        binding.viewBatsman1.tvPlayerName.text = striker.name
        if (striker.photo == null) {
            binding.viewBatsman1.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(
                this, striker.photo, binding.viewBatsman1.imgPlayer,
                true, true, -1, false, null, "m", "user_profile/"
            )
        }
        nonStriker =
            NorviRex.getApp().database.getPlayerFromID(ball.nsbPlayerID!!)
        binding.viewBatsman2.tvPlayerName.text = nonStriker.name
        if (nonStriker.photo == null) {
            binding.viewBatsman2.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(
                this,
                nonStriker.photo,
                binding.viewBatsman2.imgPlayer,
                true, true, -1, false, null, "m", "user_profile/"
            )
        }
    }

    /**
     * Up navigation finishes without calling setResult, so the caller receives RESULT_CANCELED and
     * the edits are not returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results or missing data leave the ball untouched.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == RQUEST_CHANGE_BOWLER) {
                val player = data.extras?.getParcelable<Player>("Selected Player")

                // If no player came back, the old bowler is kept, but the screen is still rebuilt
                // below.
                if (player != null) {
                    ball.bowlerPlayerID = player.pkPlayerId
                    ball.bowlerName = player.name
                }
                // setBallData rewrites edtRun from the ball, which fires the TextWatcher and can
                // hide the run-source row or clear the boundary box. So the current text,
                // checkboxes and boundary flag are saved first and put back afterwards, in this
                // order.
                val runText = binding.edtRun.text.toString()
                val bye = binding.cbBye.isChecked
                val legBye = binding.cbLegBye.isChecked
                val fromBat = binding.cbFromBat.isChecked
                val boundary = ball.isBoundry
                setBallData()
                binding.edtRun.setText(runText)
                binding.cbBye.isChecked = bye
                binding.cbLegBye.isChecked = legBye
                binding.cbFromBat.isChecked = fromBat
                binding.cbIsBoundary.isChecked = boundary != null && boundary == 1
            } else if (requestCode == RQUEST_WAGON_RESULT) {
                // Missing extras default to zero: no angle, no fielder, and no saved or missed
                // runs.
                val wagonDegree: Double = data.extras?.getDouble("extra_wagon_angle") ?: 0.0
                val wagonPercentage: Double = data.extras?.getDouble("extra_wagon_percentage") ?: 0.0
                val fielderId: Int = data.extras?.getInt("playerId") ?: 0
                val rsPlayerId: Int = data.getIntExtra("rs_playerId", 0)
                val runsSaved: Int = data.getIntExtra("runs_saved", 0)
                val rmPlayerId: Int = data.getIntExtra("rm_playerId", 0)
                val runsMissed: Int = data.getIntExtra("runs_missed", 0)
                // Wagon wheel is split into eight 45 degree parts
                var wagonPart = 0
                // Example: 100 degrees gives 100/45 + 1 = 3.2, truncated to part 3. 360 gives 9,
                // which is capped at 8, and 0 or less stays at 0.
                if (wagonDegree > 0) {
                    wagonPart = (wagonDegree / 45 + 1).toInt()
                }
                if (wagonPart > 8) wagonPart = 8

                // The percentage and degrees are truncated to ints when stored on the ball.
                ball.wagonPercentage = wagonPercentage.toInt()
                ball.wagonDegrees = wagonDegree.toInt()
                ball.wagonPart = wagonPart
                ball.dcPlayerId = fielderId
                ball.fkRSPlayerID = rsPlayerId
                ball.fkRMPlayerID = rmPlayerId
                ball.savedRuns = runsSaved
                ball.missedRuns = runsMissed
            }
        }
    }

    // No ball type ids, with and without bye / leg bye and legal-ball counting
    fun isNoBall(extraTypeId: Int): Boolean {
        // Covers all six no-ball ids that the two no-ball helpers can produce.
        return extraTypeId == 2 || extraTypeId == 6
                || extraTypeId == 7 || extraTypeId == 10
                || extraTypeId == 11 || extraTypeId == 12
    }

    fun isWideBall(extraTypeId: Int): Boolean {
        // The two wide ids. Which one is WD and which is WD-L comes from the database lookup in
        // btnCommonClick.
        return extraTypeId == 1 || extraTypeId == 9
    }

    // Whether the ball was originally a wide or a no ball
    fun isExtraBall(): Boolean {
        // Checks mainExtraTypeId rather than the current extraTypeId, so the answer stays fixed
        // while the ball is edited.
        return mainExtraTypeId == 1 || mainExtraTypeId == 2
                || mainExtraTypeId == 6 || mainExtraTypeId == 7
                || mainExtraTypeId == 9 || mainExtraTypeId == 10
                || mainExtraTypeId == 11 || mainExtraTypeId == 12
    }

    /**
     * Highlights the button matching the type the ball opened with. For no-ball types with runs,
     * it also opens the run-source row and checks the matching box: bye for 7 and 12, leg bye for
     * 6 and 11, and from bat for 2 and 10. Type 0 and ids not listed select nothing.
     */
    fun setExtraButtonSelected() {
        when (mainExtraTypeId) {
            2, 10 -> {
                binding.btnNoBall.isSelected = true
                binding.btnNoBall.setBackgroundResource(R.color.colorAccent)

                if (ball.run > 0 || ball.extraRun > 0) {
                    binding.layBye.visibility = View.VISIBLE
                    when (mainExtraTypeId) {
                        7 -> binding.cbBye.isChecked = true
                        6 -> binding.cbLegBye.isChecked =
                            true

                        12 -> binding.cbBye.isChecked =
                            true

                        11 -> binding.cbLegBye.isChecked =
                            true

                        else -> binding.cbFromBat.isChecked = true
                    }
                }
            }

            1, 9 -> {
                binding.btnWideBall.isSelected = true
                binding.btnWideBall.setBackgroundResource(R.color.colorAccent)
            }

            4 -> {
                binding.btnBye.isSelected = true
                binding.btnBye.setBackgroundResource(R.color.colorAccent)
            }

            3 -> {
                binding.btnLegBye.isSelected = true
                binding.btnLegBye.setBackgroundResource(R.color.colorAccent)
            }

            6,
            7,
            11,
            12 -> {
                binding.btnNoBall.isSelected = true
                binding.btnNoBall.setBackgroundResource(R.color.colorAccent)
                if (ball.run > 0 || ball.extraRun > 0) {
                    binding.layBye.visibility = View.VISIBLE
                    when (mainExtraTypeId) {
                        7 -> binding.cbBye.isChecked = true
                        6 -> binding.cbLegBye.isChecked =
                            true

                        12 -> binding.cbBye.isChecked =
                            true

                        11 -> binding.cbLegBye.isChecked =
                            true
                    }
                }
            }
        }
    }

}
