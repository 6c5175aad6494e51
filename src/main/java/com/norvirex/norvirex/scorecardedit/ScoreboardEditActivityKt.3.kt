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
    var matchId = 0

    @JvmField
    var overData1stInn: ArrayList<OverCommentaryData> = ArrayList()

    /**
     * Swaps the dismissed batsmen of [ball1stInn] and [ball1stInn1] across the first innings overs,
     * from over [overIndex] (starting at ball [ballIndex]) back to the first over, and in the stored
     * batting data.
     */
    fun dismissPLayerChangeEffectInn1(ball1stInn: OverBall, ball1stInn1: OverBall, overIndex: Int?, ballIndex: Int?) {

        // Temporary id for the first player while the two ids are swapped
        val unassignedPlayerId = -1
        // Both names are read by id before any list or row is rewritten, so each one follows its
        // player through the swap.
        val dismissPlayerName2 =
            NorviRex.getApp().database.getPlayerName(ball1stInn1.dismissPlayerId)
        val dismissPlayerName1 =
            NorviRex.getApp().database.getPlayerName(ball1stInn.dismissPlayerId)

        // If either index is null, no over is touched, but the stored batting rows below are still
        // swapped.
        if (overIndex != null && ballIndex != null) {
            var i = overIndex
            // Overs are walked backwards from overIndex down to the first over, index 0.
            while (i > -1) {
                var ii = 0
                // Only the starting over begins at ballIndex. Earlier overs are scanned from their
                // first ball.
                if (i == overIndex) {
                    ii = ballIndex
                }
                // Every batsman entry of each visited over is swapped, whatever ballIndex is.
                for (j in (overData1stInn[i] as OverCommentaryData).batsmen!!.indices) {
                    // This is the first step of a three-step swap through -1. For ids A=7 and
                    // B=12, 7 becomes -1, then 12 becomes 7, then -1 becomes 12. Swapping directly
                    // would merge both players into one id.
                    if ((overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId != null && (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId == ball1stInn.dismissPlayerId) {
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId =
                            unassignedPlayerId
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerName = ""
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].isEdited = true
                    }
                    if ((overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId != null && (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId == ball1stInn1.dismissPlayerId) {
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId =
                            ball1stInn.dismissPlayerId
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerName =
                            dismissPlayerName1
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].isEdited = true
                    }
                }

                for (j in (overData1stInn[i] as OverCommentaryData).batsmen!!.indices) {
                    // The literal -1 here must stay equal to unassignedPlayerId, or the
                    // placeholder is never replaced.
                    if ((overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId != null && (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId == -1) {
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerId =
                            ball1stInn1.dismissPlayerId
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].playerName =
                            dismissPlayerName2
                        (overData1stInn[i] as OverCommentaryData).batsmen!![j].isEdited = true
                    }
                }

                for (j in ii until (overData1stInn[i] as OverCommentaryData).balls!!.size) {
                    // The edited ball itself keeps its striker, non-striker and dismissal ids.
                    if ((overData1stInn[i] as OverCommentaryData).balls?.get(j) == ball1stInn) {
                        Logger.d(
                            "Same ball " + (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.ball,
                            *emptyArray<Any>()
                        )
                    } else {
                        // The else-if renames at most one of striker and non-striker per step on a
                        // ball.
                        if (((overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID != null)
                            && (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID == ball1stInn.dismissPlayerId
                        ) {
                            (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID =
                                unassignedPlayerId
                        } else if (((overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID != null)
                            && (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == ball1stInn.dismissPlayerId
                        ) {
                            (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID =
                                unassignedPlayerId
                        }

                        // This pass changes ids only in memory. The loop below finishes the swap
                        // and persists each ball.
                        if (((overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID != null)
                            && (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID == ball1stInn1.dismissPlayerId
                        ) {
                            (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID =
                                ball1stInn.dismissPlayerId
                        } else if (((overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID != null)
                            && (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == ball1stInn1.dismissPlayerId
                        ) {
                            (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID =
                                ball1stInn.dismissPlayerId
                        }
                    }
                }

                for (j in ii until (overData1stInn[i] as OverCommentaryData).balls!!.size) {
                    if ((overData1stInn[i] as OverCommentaryData).balls?.get(j) == ball1stInn) {
                        Logger.d(
                            "Same ball >> " + (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.ball,
                            *emptyArray<Any>()
                        )
                    } else {
                        (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.isEdit = true

                        // The placeholder left by the loop above becomes B's id.
                        if ((overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID != null && (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID == -1) {
                            (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID =
                                ball1stInn1.dismissPlayerId
                        } else if (((overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID != null)
                            && (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID == -1
                        ) {
                            (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID =
                                ball1stInn1.dismissPlayerId
                        }

                        // A dismissal id that matches neither batsman on the ball after the swap
                        // is reassigned to B. The !! throws if dismissPlayerId is null.
                        if ((overData1stInn[i] as OverCommentaryData).balls?.get(j)?.dismissPlayerId!! > 0 && (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.dismissPlayerId != (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.sbPlayerID && (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.dismissPlayerId != (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.nsbPlayerID
                        ) {
                            Logger.d(
                                "Update old dismiss ball  >> " + (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.ball,
                                *emptyArray<Any>()
                            )
                            (overData1stInn[i] as OverCommentaryData).balls?.get(j)?.dismissPlayerId =
                                ball1stInn1.dismissPlayerId
                        }

                        // Balls are saved only once their swap is complete, so no -1 id is written
                        // for a ball.
                        NorviRex.getApp().database.updateBallAfterChanges((overData1stInn[i] as OverCommentaryData).balls?.get(j))
                    }
                }

                i--
            }
        }

        adapter1stInn.notifyDataSetChanged()
        // Innings 1 batting rows get the same three-step swap, keyed on fkPlayerId.
        val mPlayersBatData =
            NorviRex.getApp().database.getOldMatchPlayerBatData(matchId, 1)

        for (i in mPlayersBatData.indices) {
            if (mPlayersBatData[i].fkPlayerId == ball1stInn.dismissPlayerId) {
                mPlayersBatData[i].fkPlayerId = -1
            }
            if (mPlayersBatData[i].fkPlayerId == ball1stInn1.dismissPlayerId) {
                mPlayersBatData[i].fkPlayerId = ball1stInn.dismissPlayerId
            }
            // Each row is saved after the first step, so a row can sit in storage with -1 until
            // the second loop runs.
            NorviRex.getApp().database.updateBatInfo(
                mPlayersBatData[i].pkPlayerBatId,
                mPlayersBatData[i].contentValues
            )
        }

        // This second full pass is needed because a row turned to -1 above must become B only
        // after every row holding B has become A.
        for (i in mPlayersBatData.indices) {
            if (mPlayersBatData[i].fkPlayerId == -1) {
                mPlayersBatData[i].fkPlayerId = ball1stInn1.dismissPlayerId
            }
            NorviRex.getApp().database.updateBatInfo(
                mPlayersBatData[i].pkPlayerBatId,
                mPlayersBatData[i].contentValues
            )
        }
    }
}
