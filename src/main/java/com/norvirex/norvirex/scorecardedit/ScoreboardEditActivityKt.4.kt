package com.norvirex.norvirex.scorecardedit

import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.OverCommentaryData
import com.orhanobut.logger.Logger

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner, InsightsFilter {

    @JvmField
    var matchId: Int = 0
    /**
     * Indexed by over number, and each element is cast to OverCommentaryData.
     */
    lateinit var overData3rdInn: ArrayList<*>

    // Swaps the dismissed batsman of two balls in the third innings, walking back from the
    // given over and ball, then updates the stored batting records.
    fun dismissPLayerChangeEffectInn3(ball: OverBall, otherBall: OverBall, startOver: Int?, startBall: Int?) {

        // Both names are read before any edits and are only used for the batsmen rows.
        val replacedPlayerName = NorviRex.getApp().database.getPlayerName(otherBall.dismissPlayerId)
        val batPlayerName = NorviRex.getApp().database.getPlayerName(ball.dismissPlayerId)

        // If either start value is null, no over data changes, but the batting records below are
        // still swapped.
        if (startOver != null && startBall != null) {
            // Walks backwards from startOver to the first over. Only the starting over begins
            // partway; for example, startOver 5 and startBall 3 cover over 5 from ball index 3,
            // then overs 4 to 0 from index 0.
            for (dismissOverNo in startOver downTo 0) {

                val startBallNo = if (dismissOverNo == startOver) {
                    startBall
                } else {
                    0
                }


                // Swap the dismissed batsman in this over's batsmen list
                for (i in 0 until (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!!.size) {
                    // This is a three-step swap using -1 as a temporary marker. Renaming ball's
                    // player straight to otherBall's would let the next check turn it back.
                    if ((overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerId == ball.dismissPlayerId) {
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerId = -1
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerName = ""
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].isEdited = true
                    }

                    if ((overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerId == otherBall.dismissPlayerId) {
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerId = ball.dismissPlayerId
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerName = batPlayerName
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].isEdited = true
                    }
                }

                // The second pass fills the marker slots with otherBall's player. It has to run
                // after the first pass has finished over the whole list.
                for (i in 0 until (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!!.size) {
                    if ((overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerId == -1) {
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerId = otherBall.dismissPlayerId
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].playerName = replacedPlayerName
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).batsmen!![i].isEdited = true
                    }
                }

                for (j in startBallNo until (overData3rdInn[dismissOverNo] as OverCommentaryData).balls!!.size) {
                    // The ball that started the swap keeps its own striker and non-striker IDs and
                    // is not saved here.
                    if ((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j) == ball) {
                        Logger.d("Same ball " + (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.ball, *arrayOfNulls<Any>(0))

                    } else {
                        // Striker is checked before non-striker, so at most one of the two takes
                        // each marker or replacement.
                        if ((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.sbPlayerID == ball.dismissPlayerId) {
                            (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.sbPlayerID = -1

                        } else if ((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == ball.dismissPlayerId) {
                            (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.nsbPlayerID = -1
                        }

                        if ((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.sbPlayerID == otherBall.dismissPlayerId) {
                            (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.sbPlayerID = ball.dismissPlayerId

                        } else if ((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == otherBall.dismissPlayerId) {
                            (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.nsbPlayerID = ball.dismissPlayerId
                        }
                    }
                }

                // Mark all balls as edit
                for (j in startBallNo until (overData3rdInn[dismissOverNo] as OverCommentaryData).balls!!.size) {
                    if ((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j) == ball) {
                        Logger.d("Same ball >> " + (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.ball, *arrayOfNulls<Any>(0))

                    } else {
                        (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.edit = true

                        // Each ball changed here is saved below with edit set.
                        if ((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.sbPlayerID == -1) {
                            (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.sbPlayerID = otherBall.dismissPlayerId
                        } else if ((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == -1) {
                            (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.nsbPlayerID = otherBall.dismissPlayerId
                        }
                        // A null dismissPlayerId on any ball still in range makes the non-null
                        // assertion below throw.
                        val dismissPlayerId1: Int? = (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.dismissPlayerId

                        // Only positive IDs count as a dismissal. A dismissed player who is no
                        // longer striker or non-striker after the swap is replaced by otherBall's
                        // player.
                        if (dismissPlayerId1!! > 0 && (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.dismissPlayerId != (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.sbPlayerID &&
                                (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.dismissPlayerId != (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.nsbPlayerID) {
                            Logger.d("Update old dismiss ball  >> " + (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.ball, *arrayOfNulls<Any>(0))
                            (overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j)?.dismissPlayerId = otherBall.dismissPlayerId
                        }

                        //save updated ball into db
                        NorviRex.getApp().database.updateBallAfterChanges((overData3rdInn[dismissOverNo] as OverCommentaryData).balls?.get(j))
                    }
                }
            }
        }
        adapter3rdInn.notifyDataSetChanged()

        //Update batting record
        val battingRecord = NorviRex.getApp().database.getOldMatchPlayerBatData(matchId, 3)
        // The batting records use the same marker swap as the batsmen list. Every record is
        // written after each pass, so each one is saved twice.
        for (ii in 0 until battingRecord.size) {
            if (battingRecord[ii].fkPlayerId == ball.dismissPlayerId) {
                battingRecord[ii].fkPlayerId = -1
            }
            if (battingRecord[ii].fkPlayerId == otherBall.dismissPlayerId) {
                battingRecord[ii].fkPlayerId = ball.dismissPlayerId
            }

            NorviRex.getApp().database.updateBatInfo(battingRecord[ii].pkPlayerBatId, battingRecord[ii].contentValues)
        }
        for (j in battingRecord.indices) {
            if (battingRecord[j].fkPlayerId == -1) {
                battingRecord[j].fkPlayerId = otherBall.dismissPlayerId
            }
            NorviRex.getApp().database.updateBatInfo(battingRecord[j].pkPlayerBatId, battingRecord[j].contentValues)
        }
    }

}
