package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityWagonWheelBinding
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.Player

/**
 * The wagon wheel as a screen, opened for a result when a ball of a finished scorecard is edited
 * (EditBallActivity, EditBallOutActivity); live scoring uses the sheet form,
 * WagonWheelBottomSheetFragmentKt. The scorer taps where the ball went; Done hands back
 * "extra_wagon_angle" and "extra_wagon_percentage" (degrees clockwise from straight down the
 * ground, and the distance as a percentage of the boundary) with the fielder, runs saved and runs
 * missed of the edited ball ("extra_ball_statistics") and the striker's batting hand. Skip keeps
 * the ball's stored direction.
 *
 * Extras in: "match_id", "striker" (Player), "extra_wagon_run" (runs as text), "wagon_is_boundary",
 * "extra_ball_statistics" (OverBall, optional).
 */
class WagonWheelActivityKt : MultiLingualBaseActivity() {

    private lateinit var binding: ActivityWagonWheelBinding
    private var striker: Player? = null
    private var ball: OverBall? = null
    private var wagonAngle = 0.0
    private var wagonPercentage = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWagonWheelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_wagon_wheel)

        striker = intent.getParcelableExtra("striker")
        ball = intent.getParcelableExtra("extra_ball_statistics")
        val run = intent.getStringExtra("extra_wagon_run")

        binding.ivGround.isDraw = true
        binding.ivGround.isEdit = false
        binding.ivGround.isBoundary = intent.getBooleanExtra("wagon_is_boundary", false)
        binding.ivGround.run = run?.trim()?.toIntOrNull() ?: 0

        ball?.let { edited ->
            wagonAngle = edited.wagonDegrees?.toDouble() ?: 0.0
            wagonPercentage = edited.wagonPercentage?.toDouble() ?: 0.0
            if (wagonPercentage > 0) {
                // The stored shot is drawn once the view has its size.
                binding.ivGround.post {
                    binding.ivGround.isEdit = true
                    binding.ivGround.endX = binding.ivGround.getEndXY(wagonPercentage.toFloat(), wagonAngle, true)
                    binding.ivGround.endY = binding.ivGround.getEndXY(wagonPercentage.toFloat(), wagonAngle, false)
                    binding.ivGround.invalidate()
                }
            }
        }

        binding.ivGround.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // The view works out the angle and distance of the touch itself; they are read once
                // it has handled the event.
                binding.ivGround.post {
                    wagonAngle = binding.ivGround.getAngle()
                    wagonPercentage = binding.ivGround.percentage
                }
            }
            false
        }
        binding.btnDone.setOnClickListener { passResult() }
        binding.btnSkip.setOnClickListener {
            wagonAngle = ball?.wagonDegrees?.toDouble() ?: 0.0
            wagonPercentage = ball?.wagonPercentage?.toDouble() ?: 0.0
            passResult()
        }

        striker?.let {
            if (Utils.isEmptyString(it.battingHand)) {
                val battingStyleFragment = BattingStyleFragment.newInstance(it, 0)
                battingStyleFragment.isCancelable = false
                battingStyleFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                battingStyleFragment.show(supportFragmentManager, getString(R.string.verify))
            }
        }
        setBattingHand()
    }

    /** BattingStyleFragment saved the striker's batting hand: the ground turns to face it. */
    fun updateBatingHand(player: Player?) {
        if (player != null) {
            striker = player
        }
        setBattingHand()
    }

    /** A right-hand batter (or one with no hand) sees the off side on the left; a left-hander mirrored. */
    private fun setBattingHand() {
        val hand = striker?.battingHand
        val leftHanded = hand != null && hand.equals(getString(R.string.lhb), true)
        binding.tvTitle.text = if (striker == null) getString(R.string.title_wagon_wheel)
        else striker!!.name + if (!hand.isNullOrBlank()) " ($hand)" else ""
        binding.ivGround.isLeftBatsman = leftHanded
        binding.ivGround.isRightBatsman = !leftHanded
        binding.tvOff.text = getString(if (leftHanded) R.string.leg_side else R.string.off)
        binding.tvLeg.text = getString(if (leftHanded) R.string.off else R.string.leg_side)
        binding.ivGround.invalidate()
    }

    private fun passResult() {
        val data = Intent()
        intent.extras?.let { data.putExtras(it) }
        data.putExtra("extra_wagon_angle", wagonAngle)
        data.putExtra("extra_wagon_percentage", wagonPercentage)
        data.putExtra("playerId", ball?.dcPlayerId ?: 0)
        data.putExtra("rs_playerId", ball?.fkRSPlayerID ?: 0)
        data.putExtra("runs_saved", ball?.savedRuns ?: 0)
        data.putExtra("rm_playerId", ball?.fkRMPlayerID ?: 0)
        data.putExtra("runs_missed", ball?.missedRuns ?: 0)
        data.putExtra("extra_batting_hand", striker?.battingHand)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
