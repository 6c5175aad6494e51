/*
 * Lets the user replace the dismissal type recorded for a ball and returns the chosen type id to
 * the calling screen. onCreate reads the current out type, runs, ball type and extra type from the
 * intent extras, and all the buttons share one click handler. onClick turns the tapped button into
 * a dismissal id and checks it against a fixed chain of rules. Each rule pairs the current out
 * type and the ball's state with one of the group predicates. The first rule that matches shows a
 * warning and keeps the screen open; if none matches, the id is returned with RESULT_OK.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityOutHowBinding

class SelectOutTypeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Id of the dismissal being replaced, read from "out_type"; it decides which rules in onClick
     * apply.
     */
    var outType = 0
    /**
     * Runs on the ball; it is only tested for being above zero.
     */
    var run = 0
    /**
     * Read from "extra_type_ID" and classified only by isNoBall and isWideBall.
     */
    var extraType = 0
    var ballType: String = ""

    lateinit var binding : ActivityOutHowBinding

    /**
     * True for the extraType ids 10, 2, 6, 12, 7 and 11; the no-ball rules combine this with group
     * D or E.
     */
    private fun isNoBall(): Boolean {
        return when (extraType) {
            10, 2, 6, 12, 7, 11 -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * True only for extraType 1 or 9; the wide rules combine this with group B.
     */
    fun isWideBall(): Boolean {
        return when (extraType) {
            1, 9 -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Holds the ids that onClick gives to Timed out (12), Other (15), Mankad (20) and Absent (21).
     */
    fun isOutTypeGroupA(outTypeId: Int): Boolean {
        return when (outTypeId) {
            15, 20, 21, 12 -> {
                true
            }
            else -> {
                false
            }
        }
    }
    /**
     * Group A plus Bowled (1), Caught (2), Caught and bowled (4), LBW (5), Hit the ball twice (9)
     * and Caught behind (10).
     */
    fun isOutTypeGroupB(outTypeId: Int): Boolean {
        return when (outTypeId) {
            12, 15, 20, 21, 1, 2, 4, 5, 9, 10 -> {
                true
            }
            else -> {
                false
            }
        }
    }


    /**
     * Group B plus Stumped (3) and Hit wicket (8); Run out (6), Obstructing the field (11), 13 and
     * 14 stay outside it.
     */
    fun isOutTypeGroupC(outTypeId: Int): Boolean {
        return when (outTypeId) {
            10, 8, 9, 3, 1, 2, 4, 5, 20, 21, 12, 15 -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Group C without Hit the ball twice (9).
     */
    fun isOutTypeGroupD(outTypeId: Int): Boolean {
        return when (outTypeId) {
            10, 12, 15, 20, 21, 1, 2, 4, 5, 8, 3 -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Group C without Stumped (3).
     */
    fun isOutTypeGroupE(outTypeId: Int): Boolean {
        return when (outTypeId) {
            10, 8, 9, 1, 2, 4, 5, 20, 21, 12, 15 -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Unlike the other groups, it contains Obstructing the field (11) and lacks Other (15) and Hit
     * the ball twice (9).
     */
    fun isOutTypeGroupF(outTypeId: Int): Boolean {
        return when (outTypeId) {
            10, 11, 12, 1, 2, 3, 4, 5, 8, 20, 21 -> {
                true
            }
            else -> {
                false
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        applyInsetsForContentWithoutToolbar()

        binding = ActivityOutHowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The non-null assertions throw if the activity's theme provides no action bar.
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_change_out_type)

        // Missing extras fall back to 0. With outType 0, no rule in onClick matches, so any
        // selection is accepted.
        outType = intent.extras?.getInt("out_type") ?: 0
        run = intent.extras?.getInt("run") ?: 0
        ballType = intent.extras?.getString("ball_type") ?: ""
        extraType = intent.extras?.getInt("extra_type_ID") ?: 0

        // Every button shares this listener, so onClick has to tell them apart by view id.
        binding.btnBowled.setOnClickListener(this)
        binding.btnCaught.setOnClickListener(this)
        binding.btnCaughtBehind.setOnClickListener(this)
        binding.btnCaughtAndBowled.setOnClickListener(this)
        binding.btnStumped.setOnClickListener(this)
        binding.btnRunOut.setOnClickListener(this)
        binding.btnLBW.setOnClickListener(this)
        binding.btnHitWicket.setOnClickListener(this)
        binding.btnHitTheBallTwice.setOnClickListener(this)
        binding.btnObstrTheField.setOnClickListener(this)
        binding.btnTimedOut.setOnClickListener(this)
        binding.btnRetiredHurt.setOnClickListener(this)
        binding.btnRetiredOut.setOnClickListener(this)
        binding.btnMankad.setOnClickListener(this)
        binding.btnOther.setOnClickListener(this)
        binding.btnAbsent.setOnClickListener(this)

        // Hiding the Retired hurt button means id 13 cannot be chosen here, although onClick still
        // maps it.
        binding.btnRetiredHurt.visibility = View.GONE
        binding.tvRetiredHurt.visibility = View.GONE

    }

    /**
     * Up finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?) {
        val outTypeId: Int
        when (v!!.id) {
            R.id.btnCaught -> {
                outTypeId = 2
            }
            R.id.btnBowled -> {
                outTypeId = 1
            }
            R.id.btnStumped -> {
                outTypeId = 3
            }
            R.id.btnCaughtAndBowled -> {
                outTypeId = 4
            }
            R.id.btnLBW -> {
                outTypeId = 5
            }
            R.id.btnRunOut -> {
                outTypeId = 6
            }
            R.id.btnObstrTheField -> {
                outTypeId = 11
            }
            R.id.btnHitWicket -> {
                outTypeId = 8
            }
            R.id.btnHitTheBallTwice -> {
                outTypeId = 9
            }
            R.id.btnTimedOut -> {
                outTypeId = 12
            }
            R.id.btnRetiredHurt -> {
                outTypeId = 13
            }
            R.id.btnRetiredOut -> {
                outTypeId = 14
            }
            R.id.btnMankad -> {
                outTypeId = 20
            }
            R.id.btnCaughtBehind -> {
                outTypeId = 10
            }
            R.id.btnOther -> {
                outTypeId = 15
            }
            R.id.btnAbsent -> {
                outTypeId = 21
            }
            else -> {
                // An unrecognised view falls through to id 0, which still passes through the rules
                // and can be returned.
                outTypeId = 0

            }
        }
        // Both names are looked up before any rule runs, because every warning message uses them.
        val currentOutTypeName = NorviRex.getApp().database.getDismissType(
            outType
        ).type
        val selectedOutTypeName = NorviRex.getApp().database.getDismissType(
            outTypeId
        ).type

        // This first rule rejects group A for every listed current type, whatever the ball.
        // Example: outType 6 and a tap on Mankad gives id 20, which is in group A, so the warning
        // shows.
        when (outType) {
            6, 9, 3, 5, 1,
            2, 4, 10, 8, 11 -> {
                if (isOutTypeGroupA(outTypeId)) {
                    val msg =
                        getString(
                            R.string.this_out_type_will_not_apply,
                            selectedOutTypeName, currentOutTypeName
                        )
                    // The return leaves the screen open so another type can be picked. The rules
                    // run in order, and the first match ends the click.
                    CommonUtilsKt.showBottomWarningBar(this, msg)
                    return
                }
            }
        }

        // Caught or hit wicket && wide
        if ((outType == 2 || outType == 8) && (isWideBall() && isOutTypeGroupB(outTypeId))) {
            // Caught or hit wicket on a wide rejects group B, so a tap on LBW (5) is refused.
            val msg =
                getString(
                    R.string.this_out_type_will_not_apply,
                    selectedOutTypeName, currentOutTypeName
                )
            CommonUtilsKt.showBottomWarningBar(this, msg)
            return
        }

        // Run out, retired hurt or retired out && runs > 0
        if ((outType == 6 || outType == 18 || outType == 13 || outType == 14)
            && run > 0 && isOutTypeGroupC(outTypeId)
        ) {
            // For current types 6, 18, 13 or 14 with runs scored, group C is rejected. Example:
            // outType 6 and run 2 with a tap on Stumped (3) is refused, while Run out (6) passes.
            val msg =
                getString(
                    R.string.this_out_type_will_not_apply,
                    selectedOutTypeName, currentOutTypeName
                )
            CommonUtilsKt.showBottomWarningBar(this, msg)
            return
        }

        // Run out or retired hurt && wide
        if ((outType == 6 || outType == 18 || outType == 13) && (isWideBall() && isOutTypeGroupB(
                outTypeId
            ))
        ) {
            // This is the same wide check for 6, 18 and 13; current type 14 gets its wide check in
            // a later rule.
            val msg =
                getString(
                    R.string.this_out_type_will_not_apply,
                    selectedOutTypeName, currentOutTypeName
                )
            CommonUtilsKt.showBottomWarningBar(this, msg)
            return
        }

        // Run out or retired hurt && no ball
        if ((outType == 6 || outType == 18 || outType == 13) && (isNoBall() && isOutTypeGroupD(
                outTypeId
            ))
        ) {
            // For 6, 18 or 13 on a no ball, group D is rejected. Example: extraType 10 and outType
            // 13 refuses Hit wicket (8) but lets Hit the ball twice (9) past this rule.
            val msg =
                getString(
                    R.string.this_out_type_will_not_apply,
                    selectedOutTypeName, currentOutTypeName
                )
            CommonUtilsKt.showBottomWarningBar(this, msg)
            return
        }

        // Retired out or obstructing the field && wide
        if ((outType == 14 || outType == 11) && (isWideBall() && isOutTypeGroupB(
                outTypeId
            ))
        ) {
            // Retired out (14) or obstructing (11) on a wide rejects group B.
            val msg =
                getString(
                    R.string.this_out_type_will_not_apply,
                    selectedOutTypeName, currentOutTypeName
                )
            CommonUtilsKt.showBottomWarningBar(this, msg)
            return
        }


        // Retired out or obstructing the field && no ball
        if ((outType == 14 || outType == 11) && (isNoBall() && isOutTypeGroupE(
                outTypeId
            ))
        ) {
            // Group E leaves out Stumped (3), so that choice passes this no-ball rule even though
            // group D would reject it.
            val msg =
                getString(
                    R.string.this_out_type_will_not_apply,
                    selectedOutTypeName, currentOutTypeName
                )
            CommonUtilsKt.showBottomWarningBar(this, msg)
            return
        }

        //Hit the ball twice && no ball
        if (outType == 9 && (isNoBall() && isOutTypeGroupD(
                outTypeId
            ))
        ) {
            // Current type 9 is also in the first rule's list, so group A choices never get this
            // far.
            val msg =
                getString(
                    R.string.this_out_type_will_not_apply,
                    selectedOutTypeName, currentOutTypeName
                )
            CommonUtilsKt.showBottomWarningBar(this, msg)
            return
        }

        if ((outType == 14 || outType == 13) && ballType == "dot_ball" && isOutTypeGroupF(
                outTypeId
            )
        ) {
            // This rule needs an exact match with "dot_ball". For current types 13 or 14 on a dot
            // ball, only 6, 9, 13, 14, 15 or 0 get past it.
            val msg =
                getString(
                    R.string.this_out_type_will_not_apply,
                    selectedOutTypeName, currentOutTypeName
                )
            CommonUtilsKt.showBottomWarningBar(this, msg)
            return
        }

        // Stumped or hit wicket && wide
        if ((outType == 3 || outType == 8) && (isWideBall() && isOutTypeGroupB(
                outTypeId
            ))
        ) {
            // outType 8 on a wide was already rejected by the caught-or-hit-wicket rule with the
            // same group, so this rule adds a case only for Stumped (3).
            val msg =
                getString(
                    R.string.this_out_type_will_not_apply,
                    selectedOutTypeName, currentOutTypeName
                )
            CommonUtilsKt.showBottomWarningBar(this, msg)
            return
        }

        // This line is reached only when no rule rejected the choice, and only the selected id
        // goes into the result.
        val intent = Intent()
        intent.putExtra("extra_dismiss_type_id", outTypeId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
