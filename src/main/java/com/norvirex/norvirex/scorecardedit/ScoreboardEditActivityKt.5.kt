package com.norvirex.norvirex.scorecardedit

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.model.PlayerBattingInfo
import com.orhanobut.logger.Logger

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner,
    InsightsFilter {

    @JvmField
    var isScorer: Boolean = false
    @JvmField
    var isLiveMatch: Boolean = false
    @JvmField
    val RQUEST_CHANGE_BALL_INN1: Int
    @JvmField
    val RQUEST_CHANGE_BALL_INN2: Int
    @JvmField
    val RQUEST_CHANGE_BALL_INN3: Int
    @JvmField
    val RQUEST_CHANGE_BALL_INN4: Int
    @JvmField
    var matchId: Int = 0
    /**
     * This must be assigned before dismissPLayerChangeEffectInn4 runs, and each element is cast to
     * OverCommentaryData.
     */
    lateinit var overData4thInn: ArrayList<*>

    /**
     * This function is used for if user make changes in the dismissal statistics of the player and his both info stored in different over ball then we need to swap ball information between both
     */
    fun dismissPLayerChangeEffectInn4(selectBall: OverBall, selectPlayerDelBall: OverBall, selectedOverPos: Int?, selectedPos: Int?) {


        // -1 is a temporary placeholder for a three-step swap: the first id becomes -1, the second
        // id becomes the first, then -1 becomes the second. For example, with 10 and 20, rows with
        // 10 become -1, rows with 20 become 10, and rows with -1 become 20. No real player may
        // have id -1, or that player would be swapped too.
        val playerID = -1
        // Both names are read before any id changes, so each name still matches the id it is
        // assigned with.
        val playerNameSelectPlayer = NorviRex.getApp().database.getPlayerName(selectPlayerDelBall.dismissPlayerId)
        val playerNameDismissPlayer = NorviRex.getApp().database.getPlayerName(selectBall.dismissPlayerId)
        if (selectedOverPos != null && selectedPos != null) {
            // The range is selectedOverPos down to 0, so the selected over and every over at a
            // lower index are rewritten.
            for (i in selectedOverPos downTo -1 + 1) {
                var initBal = 0
                // Only the selected over starts at the selected ball. Every other over is
                // processed from its first ball.
                if (i == selectedOverPos) {
                    initBal = selectedPos!!
                }

                // Inside one row the second check sees the value the first check just wrote. A row
                // turned into -1 here is only filled in by the next loop.
                for (j in 0 until (overData4thInn[i] as OverCommentaryData).batsmen!!.size) {
                    //Replace Delete ball player with NO PLAYER

                    if ((overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId != null && (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId!! == selectBall.dismissPlayerId) {
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId = playerID
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerName = ""
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].edited = true
                    }
                    //To Replace Dismissal ball player with the Delete ball player
                    if ((overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId != null && (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId!! == selectPlayerDelBall.dismissPlayerId) {
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId = selectBall.dismissPlayerId
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerName = playerNameDismissPlayer
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].edited = true
                    }


                }

                // This pass must run after the loop above has finished. If it ran in the same
                // loop, rows just set to the first id would be swapped again.
                for (j in 0 until (overData4thInn[i] as OverCommentaryData).batsmen!!.size) {
                    //Replace dismissal ball-with player Delete ball player
                    if ((overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId != null && (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId!! == playerID) {
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerId = selectPlayerDelBall.dismissPlayerId
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].playerName = playerNameSelectPlayer
                        (overData4thInn[i] as OverCommentaryData).batsmen!![j].edited = true
                    }
                }
                for (j in initBal until (overData4thInn[i] as OverCommentaryData).balls!!.size) {
                    // The selected ball is compared with equals() and skipped in both ball passes,
                    // so its own striker and non-striker ids stay as they are.
                    if ((overData4thInn[i] as OverCommentaryData).balls?.get(j) != null && (overData4thInn[i] as OverCommentaryData).balls?.get(j)!! == selectBall) {
                        Logger.d("Same ball ${(overData4thInn[i] as OverCommentaryData).balls?.get(j)?.ball}")
                    } else {
                        //Delete ball info will be replaced by replaced ball will be replaced by Delete ball's player

                        if ((overData4thInn[i] as OverCommentaryData).balls?.get(j) != null && (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID == selectBall.dismissPlayerId) {

                            (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID = playerID

                        } else if ((overData4thInn[i] as OverCommentaryData).balls?.get(j) != null && (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == selectBall.dismissPlayerId) {
                            (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID = playerID
                        }


                        //Replace Delete ball's player info  will be replaced by ball's player which has to be replaced
                        if ((overData4thInn[i] as OverCommentaryData).balls?.get(j) != null && (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID == selectPlayerDelBall.dismissPlayerId) {
                            (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID = selectBall.dismissPlayerId

                        } else if ((overData4thInn[i] as OverCommentaryData).balls?.get(j) != null && (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == selectPlayerDelBall.dismissPlayerId) {
                            (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID = selectBall.dismissPlayerId
                        }


                    }

                }


                for (j in initBal until (overData4thInn[i] as OverCommentaryData).balls!!.size) {
                    //Delete ball will be replaced by ball will be replaced

                    if ((overData4thInn[i] as OverCommentaryData).balls?.get(j) != null && (overData4thInn[i] as OverCommentaryData).balls?.get(j)!! == selectBall) {
                        Logger.d("Same ball >> ${(overData4thInn[i] as OverCommentaryData).balls?.get(j)?.ball}")
                    } else {
                        //if delete ball is only delete ball
                        (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.edit = true

                        //if ball has PLayer ID then it is replaced by Delete ball's player --start
                        if ((overData4thInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID == -1) {
                            (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID = selectPlayerDelBall.dismissPlayerId
                        } else if ((overData4thInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == -1) {
                            (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID = selectPlayerDelBall.dismissPlayerId
                        }


                        // A ball whose dismissed player is neither of its two batsmen gets the
                        // second id as its dismissed player. Each ball reached here must be
                        // non-null with a non-null dismissPlayerId, or the !! throws.
                        if ((overData4thInn[i] as OverCommentaryData).balls?.get(j)?.dismissPlayerId!! > 0 && (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.dismissPlayerId != (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID && (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.dismissPlayerId != (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID) {
                            Logger.d("Update old dismiss ball  >> ${(overData4thInn[i] as OverCommentaryData).balls?.get(j)?.ball}")
                            (overData4thInn[i] as OverCommentaryData).balls?.get(j)?.dismissPlayerId = selectPlayerDelBall.dismissPlayerId


                        }
                        // Every ball from initBal onward except the selected one is written back,
                        // even if no id on it changed.
                        NorviRex.getApp().database.updateBallAfterChanges((overData4thInn[i] as OverCommentaryData).balls?.get(j))

                    }

                }

            }
        }
        // The list is refreshed even when the positions are null and nothing in memory changed.
        adapter4thInn.notifyDataSetChanged()


        // The batting rows for innings 4 go through the same three-step swap. Each row must have a
        // non-null fkPlayerId.
        val oldPlayerBatData = NorviRex.getApp().database.getOldMatchPlayerBatData(matchId, 4)
        for (i in 0 until oldPlayerBatData.size) {
            if ((oldPlayerBatData[i] as PlayerBattingInfo).fkPlayerId!! == selectBall.dismissPlayerId) {
                (oldPlayerBatData[i] as PlayerBattingInfo).fkPlayerId = -1

            }
            if (((oldPlayerBatData[i] as PlayerBattingInfo).fkPlayerId!!) == selectPlayerDelBall.dismissPlayerId) {
                (oldPlayerBatData[i] as PlayerBattingInfo).fkPlayerId = selectBall.dismissPlayerId

            }
            // Rows are saved while they can still hold -1. The loop below saves them again with
            // the real id.
            NorviRex.getApp().database.updateBatInfo((oldPlayerBatData[i] as PlayerBattingInfo).pkPlayerBatId, (oldPlayerBatData[i] as PlayerBattingInfo).contentValues)

        }
        // Any row still at -1 here is one that held the first id, and it now gets the second id.
        for (i in 0 until oldPlayerBatData.size) {
            if (((oldPlayerBatData[i] as PlayerBattingInfo).fkPlayerId!!) == -1) {
                (oldPlayerBatData[i] as PlayerBattingInfo).fkPlayerId = selectPlayerDelBall.dismissPlayerId

            }
            NorviRex.getApp().database.updateBatInfo((oldPlayerBatData[i] as PlayerBattingInfo).pkPlayerBatId, (oldPlayerBatData[i] as PlayerBattingInfo).contentValues)

        }


    }

    /**
     * To display the ball help dialog, only the first time.
     */
    fun displayBallHelp() {
        val appPreferences = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        // The help is shown only while this flag is unset.
        if (appPreferences.getBoolean("keyEditScoreHelp", false))
            return
        try {
            // The runnable runs later, so the catch below only covers scheduling it. An exception
            // inside the runnable is not caught here.
            Handler().postDelayed({
                val scoreBoardHelpDialog = Dialog(this@ScoreboardEditActivityKt, R.style.dialogwinnerTheme)
                scoreBoardHelpDialog.setContentView(R.layout.dialog_scoreboard_info_help)
                // The dialog cannot be cancelled, so the button below is the only way to close it.
                scoreBoardHelpDialog.setCancelable(false)
                scoreBoardHelpDialog.show()


                val btnGotItScoreboard = scoreBoardHelpDialog.findViewById<View>(R.id.btnGotItScoreboard)
                btnGotItScoreboard.setOnClickListener {
                    if (scoreBoardHelpDialog != null)
                        scoreBoardHelpDialog.dismiss()


                }


            }, 600)
            // The flag is saved as soon as the dialog is scheduled, before it shows. If the dialog
            // never appears, it is still not offered again.
            val appPreferences = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            appPreferences.putBoolean("keyEditScoreHelp", true)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    fun displayBatsmanHelp() {
        try {
            // There is no preference check here, so this help is shown on every call.
            Handler().postDelayed({
                val scoreBoardHelpDialog = Dialog(this@ScoreboardEditActivityKt, R.style.dialogwinnerTheme)
                scoreBoardHelpDialog.setContentView(R.layout.dialog_scoreboard_batting_info_help)
                scoreBoardHelpDialog.setCancelable(false)
                scoreBoardHelpDialog.show()


                val btnGotIt = scoreBoardHelpDialog.findViewById<View>(R.id.btnGotItBatting)
                btnGotIt.setOnClickListener {
                    if (scoreBoardHelpDialog != null)
                        scoreBoardHelpDialog.dismiss()


                }


            }, 100)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    fun displayBowlerHelp() {
        try {
            Handler().postDelayed({
                val scoreBoardHelpDialog = Dialog(this@ScoreboardEditActivityKt, R.style.dialogwinnerTheme)
                scoreBoardHelpDialog.setContentView(R.layout.dialog_scoreboard_bowler_info_help)
                scoreBoardHelpDialog.setCancelable(false)
                scoreBoardHelpDialog.show()


                val btnGotIt = scoreBoardHelpDialog.findViewById<View>(R.id.btnGotItbowler)
                btnGotIt.setOnClickListener {
                    if (scoreBoardHelpDialog != null)
                        scoreBoardHelpDialog.dismiss()


                }


            }, 100)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    fun displayMatchInfoHelp() {
        try {
            Handler().postDelayed({
                val scoreBoardHelpDialog = Dialog(this@ScoreboardEditActivityKt, R.style.dialogwinnerTheme)
                scoreBoardHelpDialog.setContentView(R.layout.dialog_scoreboard_match_info_help)
                scoreBoardHelpDialog.setCancelable(false)
                scoreBoardHelpDialog.show()


                val btnGotIt = scoreBoardHelpDialog.findViewById<View>(R.id.btnGotItmatchInfo)
                btnGotIt.setOnClickListener {
                    if (scoreBoardHelpDialog != null)
                        scoreBoardHelpDialog.dismiss()


                }


            }, 100)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun editBallOption(ball: OverBall, position: Int, parentPosition: Int, innings: Int) {


        var intent = Intent()
        // A null dismissTypeId counts as -1, so only a ball with a positive dismissal type opens
        // the out editor.
        intent = if ((ball.dismissTypeId ?: -1) > 0) {
            Intent(this, EditBallOutActivity::class.java)
        } else {
            Intent(this, EditBallActivity::class.java)
        }

        intent.putExtra("match_id", matchId)
        intent.putExtra("extra_parent_position", parentPosition)
        intent.putExtra("position", position)
        intent.putExtra("extra_ball_statistics", ball)
        intent.putExtra("is_edit_score", isScorer)
        intent.putExtra("extra_is_live", isLiveMatch)
        // The request code tells which innings the result belongs to. Any innings other than 1 to
        // 4 starts nothing.
        when (innings) {
            1 -> {
                startActivityForResult(intent, RQUEST_CHANGE_BALL_INN1)
            }
            2 -> {
                startActivityForResult(intent, RQUEST_CHANGE_BALL_INN2)
            }
            4 -> {
                startActivityForResult(intent, RQUEST_CHANGE_BALL_INN4)
            }
            3 -> {
                startActivityForResult(intent, RQUEST_CHANGE_BALL_INN3)
            }
        }
    }


    fun expand(viewToExpand: View, position1: Int, arrow: ImageView) {

        viewToExpand.visibility = View.VISIBLE
        rotateViewAnimation(200, 0, 180, arrow)
        darkHeader(position1)
    }

}
