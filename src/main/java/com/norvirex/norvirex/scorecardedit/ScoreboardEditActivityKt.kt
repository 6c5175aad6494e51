package com.norvirex.norvirex.scorecardedit

import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverBall

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener,
    OnMatchOverClickListner, InsightsFilter {

    // Compares two versions of a ball and records each difference in the change log.
    fun ballChangeLog(existingBall: OverBall, updatedBall: OverBall) {
        // Each field is checked on its own, so one edit can add several entries, in this order.
        if (existingBall.run != updatedBall.run) {
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(R.string.ball_run_change_detail, existingBall.run.toString(), updatedBall.run.toString())
            addDataToChangeLog(ball, data)
        }
        // Extra-run changes reuse the run-change text.
        if (existingBall.extraRun != updatedBall.extraRun) {
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(R.string.ball_run_change_detail, existingBall.extraRun.toString(), updatedBall.extraRun.toString())
            addDataToChangeLog(ball, data)
        }
        if (existingBall.extraTypeId != updatedBall.extraTypeId) {
            // Extra-type changes log one of three forms, and any other pair of ids logs nothing
            // here. Example: a 2-run ball re-entered as a wide with 1 run logs "2" against "WD+1".
            if (existingBall.extraTypeId > 0 && updatedBall.extraTypeId > 0) {
                val ball = getString(R.string.ball, existingBall.ball)
                val data = getString(R.string.ball_extra_change_detail, existingBall.extraTypeCode, updatedBall.extraTypeCode)
                addDataToChangeLog(ball, data)
            } else if (existingBall.extraTypeId == 0 && updatedBall.extraTypeId > 0) {
                val ball = getString(R.string.ball, existingBall.ball)
                val data = getString(
                    R.string.ball_run_extra_change_detail,
                    existingBall.run.toString(),
                    updatedBall.extraTypeCode + "+" + updatedBall.extraRun
                )
                addDataToChangeLog(ball, data)
            } else if (existingBall.extraTypeId > 0 && updatedBall.extraTypeId == 0) {
                val ball = getString(R.string.ball, existingBall.ball)
                val data = getString(
                    R.string.ball_extra_run_change_detail, existingBall.extraTypeCode + "+" + existingBall.extraRun,
                    updatedBall.run.toString()
                )
                addDataToChangeLog(ball, data)
            }
        }
        // Both dismissTypeId values must be non-null, or !! throws. The new dismissal type is
        // passed before the old one.
        if (existingBall.dismissTypeId != updatedBall.dismissTypeId) {
            val outPlayerName = NorviRex.getApp().database.getPlayerName(existingBall.dismissPlayerId)
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(
                R.string.ball_out_change_detail, outPlayerName,
                NorviRex.getApp().database.getDismissType(updatedBall.dismissTypeId!!).type,
                NorviRex.getApp().database.getDismissType(existingBall.dismissTypeId!!).type
            )
            addDataToChangeLog(ball, data)
        }
        if (existingBall.bowlerPlayerID != updatedBall.bowlerPlayerID) {
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(
                R.string.ball_bowler_change_detail, NorviRex.getApp().database.getPlayerName(updatedBall.bowlerPlayerID!!),
                NorviRex.getApp().database.getPlayerName(existingBall.bowlerPlayerID!!)
            )
            addDataToChangeLog(ball, data)
        }
        // Only the new drop-catch fielder is named, so the updated dcPlayerId must be non-null.
        if (existingBall.dcPlayerId != updatedBall.dcPlayerId) {
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(R.string.ball_drop_catch, NorviRex.getApp().database.getPlayerName(updatedBall.dcPlayerId!!))
            addDataToChangeLog(ball, data)
        }
        // Fires when either the missed runs or their fielder changed, and always logs the updated
        // pair. The updated fkRMPlayerID must be non-null.
        if (existingBall.missedRuns != updatedBall.missedRuns || existingBall.fkRMPlayerID != updatedBall.fkRMPlayerID) {
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(
                R.string.ball_change_miss_run_with_fielder, updatedBall.missedRuns.toString(),
                NorviRex.getApp().database.getPlayerName(updatedBall.fkRMPlayerID!!)
            )
            addDataToChangeLog(ball, data)
        }
        // Same rule as missed runs: logs the updated saved runs and fielder, and fkRSPlayerID must
        // be non-null.
        if (existingBall.savedRuns != updatedBall.savedRuns || existingBall.fkRSPlayerID != updatedBall.fkRSPlayerID) {
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(
                R.string.ball_change_save_run_with_fielder, updatedBall.savedRuns.toString(),
                NorviRex.getApp().database.getPlayerName(updatedBall.fkRSPlayerID!!)
            )
            addDataToChangeLog(ball, data)
        }
        // A missing old striker is looked up as id 0. The updated sbPlayerID must be non-null.
        if (existingBall.sbPlayerID != updatedBall.sbPlayerID) {
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(
                R.string.ball_striker_change_detail, NorviRex.getApp().database.getPlayerName(updatedBall.sbPlayerID!!),
                NorviRex.getApp().database.getPlayerName(existingBall.sbPlayerID ?: 0)
            )
            addDataToChangeLog(ball, data)
        }
        // The old dismissed player's name is held in strikerName and the new one in
        // nonStrikerName. The new name is passed to the string first.
        if (existingBall.dismissPlayerId != updatedBall.dismissPlayerId) {
            val strikerName =
                NorviRex.getApp().database.getPlayerName(existingBall.dismissPlayerId)
            val nonStrikerName =
                NorviRex.getApp().database.getPlayerName(updatedBall.dismissPlayerId)
            val ball = getString(R.string.ball, existingBall.ball)
            val data = getString(R.string.out_batsman_change, nonStrikerName, strikerName)
            addDataToChangeLog(ball, data)
        }
    }

}
