package com.norvirex.norvirex.scorecardedit

import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.OverCommentaryData
import com.orhanobut.logger.Logger

/**
 * Screen activity that edits a scorecard; the method shown here rewrites second-innings data after
 * a dismissal is changed.
 */
class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner,
    InsightsFilter {

    @JvmField
    var matchId = 0

    /**
     * Indexed by over number. It must be assigned before dismissPLayerChangeEffectInn2 runs, or
     * access throws.
     */
    lateinit var overData2ndInn: ArrayList<OverCommentaryData>

    // When a dismissal is changed in the second innings, swaps the dismissed player of the two
    // balls through the batsmen, the balls from the given position back to the first over and
    // the stored batting records.
    fun dismissPLayerChangeEffectInn2(dismissedBall: OverBall, selectedBall: OverBall, overNum: Int?, pos: Int?) {


        var selected =
            NorviRex.getApp().database.getPlayerName(selectedBall.dismissPlayerId)
        var dismiss =
            NorviRex.getApp().database.getPlayerName(dismissedBall.dismissPlayerId)


        // With a null position or over, only the batting card below is rewritten.
        if (pos != null && overNum != null) {

            // In the over being edited, the walk starts at the given ball; in every earlier over
            // it starts at ball 0.
            var j: Int

            for (z in overNum downTo 0) {
                if (z == overNum) {
                    j = pos
                } else {
                    j = 0
                }

                // This is a three-step swap through the placeholder -1, so the two ids never
                // collide. With a dismissed id of 7 and a selected id of 12: 7 becomes -1, 12
                // becomes 7, then -1 becomes 12. It assumes no real player id is -1.
                for (x in 0 until (overData2ndInn[z].batsmen!!.size)) {
                    if (overData2ndInn[z].batsmen!![x].playerId != null && overData2ndInn[z].batsmen!![x].playerId == dismissedBall.dismissPlayerId) {
                        overData2ndInn[z].batsmen!![x].playerId = -1
                        overData2ndInn[z].batsmen!![x].playerName = ""
                        overData2ndInn[z].batsmen!![x].edited = true
                    }

                    if (overData2ndInn[z].batsmen!![x].playerId != null && overData2ndInn[z].batsmen!![x].playerId == selectedBall.dismissPlayerId) {
                        overData2ndInn[z].batsmen!![x].playerId = dismissedBall.dismissPlayerId
                        overData2ndInn[z].batsmen!![x].playerName = dismiss
                        overData2ndInn[z].batsmen!![x].edited = true
                    }
                }

                for (i in 0 until (overData2ndInn[z].batsmen!!.size)) {
                    if (overData2ndInn[z].batsmen!![i].playerId != null && overData2ndInn[z].batsmen!![i].playerId == -1) {
                        overData2ndInn[z].batsmen!![i].playerId = selectedBall.dismissPlayerId
                        overData2ndInn[z].batsmen!![i].playerName = selected
                        overData2ndInn[z].batsmen!![i].edited = true
                    }
                }

                for (k in j until (overData2ndInn[z].balls!!.size)) {

                    // The dismissed ball itself is skipped in both passes, so its ids stay as they
                    // are and it is not saved here.
                    if (overData2ndInn[z].balls?.get(k) != null && overData2ndInn[z].balls?.get(k) == dismissedBall) {
                        Logger.d("Same ball ${overData2ndInn[z].balls?.get(k)!!.ball}")
                    } else {
                        // Only one end changes per ball. The striker is checked before the
                        // non-striker.
                        if (overData2ndInn[z].balls?.get(k) != null && overData2ndInn[z].balls?.get(
                                k
                            ) != null && overData2ndInn[z].balls?.get(k)!!.sbPlayerID == dismissedBall.dismissPlayerId
                        ) {
                            overData2ndInn[z].balls?.get(k)!!.sbPlayerID = -1
                        } else if (overData2ndInn[z].balls?.get(k) != null && overData2ndInn[z].balls?.get(
                                k
                            ) != null && overData2ndInn[z].balls?.get(k)!!.nsbPlayerID == dismissedBall.dismissPlayerId
                        ) {
                            overData2ndInn[z].balls?.get(k)!!.nsbPlayerID = -1
                        }

                        if (overData2ndInn[z].balls?.get(k) != null && overData2ndInn[z].balls?.get(
                                k
                            ) != null && overData2ndInn[z].balls?.get(k)!!.sbPlayerID == selectedBall.dismissPlayerId
                        ) {
                            overData2ndInn[z].balls?.get(k)!!.sbPlayerID = dismissedBall.dismissPlayerId
                        } else if (overData2ndInn[z].balls?.get(k) != null && overData2ndInn[z].balls?.get(
                                k
                            ) != null && overData2ndInn[z].balls?.get(k)!!.nsbPlayerID == selectedBall.dismissPlayerId
                        ) {
                            overData2ndInn[z].balls?.get(k)!!.nsbPlayerID = dismissedBall.dismissPlayerId
                        }
                    }
                }

                // This second pass must follow the first, because it turns the -1 placeholders
                // into the selected id.
                for (k in j until (overData2ndInn[z].balls!!.size)) {

                    if (overData2ndInn[z].balls?.get(k) != null && overData2ndInn[z].balls?.get(
                            k
                        ) == dismissedBall
                    ) {
                        Logger.d("Same ball >> ${overData2ndInn[z].balls?.get(k)!!.ball}")
                    } else {
                        overData2ndInn[z].balls?.get(k)!!.edit = true
                        if (overData2ndInn[z].balls?.get(k)!!.sbPlayerID == -1) {
                            overData2ndInn[z].balls?.get(k)!!.sbPlayerID = selectedBall.dismissPlayerId
                        } else if (overData2ndInn[z].balls?.get(k)!!.nsbPlayerID == -1) {
                            overData2ndInn[z].balls?.get(k)!!.nsbPlayerID = selectedBall.dismissPlayerId
                        }

                        // If a ball's dismissal no longer matches either batsman after the swap,
                        // it is moved to the selected player.
                        if(overData2ndInn[z].balls?.get(k)!!.dismissPlayerId > 0 && overData2ndInn[z].balls?.get(k)!!.dismissPlayerId!=overData2ndInn[z].balls?.get(k)!!.sbPlayerID && overData2ndInn[z].balls?.get(k)!!.dismissPlayerId!=overData2ndInn[z].balls?.get(k)!!.nsbPlayerID){
                            Logger.d("Update old dismiss ball  >> ${overData2ndInn[z].balls?.get(k)!!.ball}")
                            overData2ndInn[z].balls?.get(k)!!.dismissPlayerId= selectedBall.dismissPlayerId
                        }

                        NorviRex.getApp().database.updateBallAfterChanges(overData2ndInn[z].balls?.get(k))

                    }


                }
            }

        }

        // This runs even when nothing in the overs changed.
        adapter2ndInn.notifyDataSetChanged()

        //Update Batting card
        var playerBatInfoList =
            NorviRex.getApp().database.getOldMatchPlayerBatData(matchId, 2)

        // The same -1 swap is applied to the stored batting rows. Each row is saved after both
        // passes, and the second save overwrites the -1.
        for (i in 0 until (playerBatInfoList.size)) {
            if (playerBatInfoList[i].fkPlayerId == dismissedBall.dismissPlayerId) {
                playerBatInfoList[i].fkPlayerId = -1
            }

            if (playerBatInfoList[i].fkPlayerId == selectedBall.dismissPlayerId) {
                playerBatInfoList[i].fkPlayerId = dismissedBall.dismissPlayerId
            }

            NorviRex.getApp().database.updateBatInfo(
                playerBatInfoList[i].pkPlayerBatId,
                playerBatInfoList[i].contentValues
            )

        }

        for (i in 0 until (playerBatInfoList.size)) {
            if (playerBatInfoList[i].fkPlayerId == -1) {
                playerBatInfoList[i].fkPlayerId = selectedBall.dismissPlayerId
            }

            NorviRex.getApp().database.updateBatInfo(
                playerBatInfoList[i].pkPlayerBatId,
                playerBatInfoList[i].contentValues
            )

        }


    }

}
