package com.norvirex.norvirex.scorecardedit

import android.content.Intent
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.model.Player
import com.orhanobut.logger.Logger

import java.util.ArrayList

/**
 * Edits a stored scorecard. Each innings keeps its own over data and adapter, and a batsman swap
 * changes only the innings picked by its request code.
 */
class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner, InsightsFilter  {

    /**
     * requestedInnings is compared against these in order. If two share a value, only the earlier
     * branch ever runs.
     */
    val RQUEST_CHANGE_BATSMAN_INN1: Int
    val RQUEST_CHANGE_BATSMAN_INN2: Int
    val RQUEST_CHANGE_BATSMAN_INN3: Int
    val RQUEST_CHANGE_BATSMAN_INN4: Int

    var matchId: Int = 0
    /**
     * Only the list of the requested innings must be assigned before the swap. Reading an
     * unassigned lateinit list throws.
     */
    lateinit var overData1stInn: ArrayList<OverCommentaryData>
    lateinit var overData2ndInn: ArrayList<OverCommentaryData>
    lateinit var overData3rdInn: ArrayList<OverCommentaryData>
    lateinit var overData4thInn: ArrayList<OverCommentaryData>
    var oldPlayerList: ArrayList<Player>? = null
    var newPlayer: Player? = null
    var oldPlayer: Player? = null

    // Swaps the old batsman with the new one in the over data of the requested innings,
    // the change log and the database; -1 marks entries of the new player while swapping.
    fun batsmanChangeEffect(requestedInnings: Int, data: Intent?) {
        // The loops below test the literal -1 rather than this value, so both must stay equal or
        // parked entries are never restored.
        val changePosition = -1
        data!!.extras?.getInt("position")
        data.extras?.getInt("extra_parent_position")


        // The id and name are read once here, so later passes compare against fixed values while
        // entries are being rewritten.
        var oldPlayerId: Int? = oldPlayer?.pkPlayerId
        var oldPlayerName: String? = oldPlayer?.name
        // The old player is recorded only when both oldPlayer and oldPlayerList are non-null. The
        // same object is added, and nothing removes it here.
        oldPlayer?.let { oldPlayerList?.add(it) }
        // This log entry is written before the innings is matched, so it is recorded even when
        // requestedInnings equals none of the request codes.
        val inning: String = getString(R.string.overall)
        val message = getString(R.string.batsman_change_detail, newPlayer?.name, oldPlayerName)
        addDataToChangeLog(inning, message)

        // The four branches differ only in the list, the adapter and the innings number. Any
        // change to one branch has to be repeated in the other three.
        if (requestedInnings == RQUEST_CHANGE_BATSMAN_INN1) {


            for (i in 0 until overData1stInn.size) {
                // A null batsmen or balls list on any over throws, because every pass asserts
                // non-null.
                for (j in 0 until overData1stInn[i].batsmen!!.size) {
                    Logger.d("i - $i J - $j id ${overData1stInn[i].batsmen!![j].playerId} old id $oldPlayerId")
                    // The new player's entry is parked at -1 first, so the old-id test just below
                    // cannot catch it. The name is filled in again by the restore loop.
                    if (overData1stInn[i].batsmen!![j].playerId == newPlayer?.pkPlayerId) {
                        overData1stInn[i].batsmen!![j].edited = true
                        overData1stInn[i].batsmen!![j].playerId = changePosition
                        overData1stInn[i].batsmen!![j].playerName = ""
                    }
                    //new player in batsmen
                    if (overData1stInn[i].batsmen!![j].playerId == oldPlayerId) {
                        overData1stInn[i].batsmen!![j].edited = true
                        overData1stInn[i].batsmen!![j].playerId = newPlayer?.pkPlayerId
                        overData1stInn[i].batsmen!![j].playerName = newPlayer?.name
                    }

                }
            }


            // This runs only after every over has been through the first pass. A placeholder
            // restored earlier would become the old id, and the rename step would then turn it
            // into the new id.
            for (i in 0 until overData1stInn.size) {
                for (j in 0 until overData1stInn[i].batsmen!!.size) {
                    if (overData1stInn[i].batsmen!![j].playerId == -1) {
                        overData1stInn[i].batsmen!![j].edited = true
                        overData1stInn[i].batsmen!![j].playerId = oldPlayerId
                        overData1stInn[i].batsmen!![j].playerName = oldPlayerName
                    }
                }
            }

            //swap player in overs
            for (i in 0 until overData1stInn.size) {
                for (j in 0 until overData1stInn[i].balls!!.size) {
                    // With else-if, a ball whose striker matched the new player leaves its
                    // non-striker unchecked in this step. The same holds for the old-player test
                    // below.
                    if (overData1stInn[i].balls?.get(j)?.sbPlayerID == newPlayer?.pkPlayerId) {
                        overData1stInn[i].balls?.get(j)?.sbPlayerID = changePosition
                        overData1stInn[i].balls?.get(j)?.edit = true
                    } else if (overData1stInn[i].balls?.get(j)?.nsbPlayerID == newPlayer?.pkPlayerId) {
                        overData1stInn[i].balls?.get(j)?.nsbPlayerID = changePosition
                        overData1stInn[i].balls?.get(j)?.edit = true
                    }
                    // This test comes after the parking step, so a slot just set to -1 is only
                    // renamed if oldPlayerId is itself -1.
                    if (overData1stInn[i].balls?.get(j)?.sbPlayerID == oldPlayerId) {
                        overData1stInn[i].balls?.get(j)?.sbPlayerID = newPlayer?.pkPlayerId
                        overData1stInn[i].balls?.get(j)?.edit = true
                    } else if (overData1stInn[i].balls?.get(j)?.nsbPlayerID == oldPlayerId) {
                        overData1stInn[i].balls?.get(j)?.nsbPlayerID = newPlayer?.pkPlayerId
                        overData1stInn[i].balls?.get(j)?.edit = true
                    }
                }

                //update old player in batsman
                for (j in 0 until overData1stInn[i].balls!!.size) {
                    // This runs per over, right after that over's swap loop, so every placeholder
                    // in the over is resolved before the next over. If the striker was parked, the
                    // non-striker is not examined.
                    if (overData1stInn[i].balls?.get(j)?.sbPlayerID == -1) {
                        overData1stInn[i].balls?.get(j)?.sbPlayerID = oldPlayerId
                        overData1stInn[i].balls?.get(j)?.edit = true
                    } else {
                        if (overData1stInn[i].balls?.get(j)?.nsbPlayerID == -1) {
                            overData1stInn[i].balls?.get(j)?.nsbPlayerID = oldPlayerId
                            overData1stInn[i].balls?.get(j)?.edit = true
                        }
                    }
                    // a dismissed player who is neither striker nor non-striker becomes the new player

                    if (overData1stInn[i].balls?.get(j)?.dismissPlayerId!! > 0) {
                        // This runs after the slots of this ball are final, so the dismissal is
                        // compared with the swapped striker and non-striker. Any positive
                        // dismissal id that matches neither slot is rewritten to the new player,
                        // not only one equal to the old id. Ids of zero or below are left alone. A
                        // null ball, a null dismissal id or a null newPlayer throws here.
                        if (overData1stInn[i].balls?.get(j)?.dismissPlayerId != overData1stInn[i].balls?.get(j)?.sbPlayerID && overData1stInn[i].balls?.get(j)?.dismissPlayerId != overData1stInn[i].balls?.get(j)?.nsbPlayerID) {
                            Logger.d("Update old dismiss ball  >> ${overData1stInn[i].balls?.get(j)?.ball}")
                            overData1stInn[i].balls?.get(j)?.dismissPlayerId = newPlayer?.pkPlayerId!!
                        }
                    }
                }
            }
            // The list is refreshed from the edited in-memory data before the database writes. The
            // screen shows the swap even if a later storage call fails.
            adapter1stInn.notifyDataSetChanged()

            // Three writes swap the ids in storage using -1 as a parking value, and their order
            // matters. Example with new id 12 and old id 7: rows with 12 become -1, rows with 7
            // become 12, then rows with -1 become 7. Renaming 7 to 12 first would leave no way to
            // tell the two players' rows apart.
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData1stInn[0].balls!![0].teamId,
                newPlayer?.pkPlayerId ?: 0,
                -1,
                1
            )
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData1stInn[0].balls!![0].teamId,
                oldPlayerId ?: 0,
                newPlayer?.pkPlayerId ?: 0,
                1
            )
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData1stInn[0].balls!![0].teamId,
                -1,
                oldPlayerId ?: 0,
                1
            )

            // This squad check runs after the swap. If the new player is missing from the playing
            // squad of the first ball's team, they are added and the addition is logged. A null
            // newPlayer throws here.
            if (!NorviRex.getApp().database.checkIsPlayerInPlayingSquad(
                    matchId,
                    newPlayer?.pkPlayerId!!
                )
            ) {
                Logger.d("Player is not ins squad")
                //directly add player
                val inning: String = getString(R.string.match)
                val message = getString(R.string.added_player_in_squad, newPlayer?.name)
                addDataToChangeLog(inning, message)

                // The squad addition uses the same first-ball team id as the storage swap. It
                // needs the same non-empty innings.
                addPlayerInSquad(overData1stInn[0].balls!![0].teamId)
            }
        } else if (requestedInnings == RQUEST_CHANGE_BATSMAN_INN2) {


            //swap player in batsman
            for (i in 0 until overData2ndInn.size) {
                for (j in 0 until overData2ndInn[i].batsmen!!.size) {
                    if (overData2ndInn[i].batsmen!![j].playerId == newPlayer?.pkPlayerId) {
                        overData2ndInn[i].batsmen!![j].edited = true
                        overData2ndInn[i].batsmen!![j].playerId = changePosition
                        overData2ndInn[i].batsmen!![j].playerName = ""
                    }
                    //new player in batsmen
                    if (overData2ndInn[i].batsmen!![j].playerId == oldPlayerId) {
                        overData2ndInn[i].batsmen!![j].edited = true
                        overData2ndInn[i].batsmen!![j].playerId = newPlayer?.pkPlayerId
                        overData2ndInn[i].batsmen!![j].playerName = newPlayer?.name
                    }

                }
            }


            for (i in 0 until overData2ndInn.size) {
                for (j in 0 until overData2ndInn[i].batsmen!!.size) {
                    if (overData2ndInn[i].batsmen!![j].playerId == -1) {
                        overData2ndInn[i].batsmen!![j].edited = true
                        overData2ndInn[i].batsmen!![j].playerId = oldPlayerId
                        overData2ndInn[i].batsmen!![j].playerName = oldPlayerName
                    }
                }
            }

            //swap player in overs
            for (i in 0 until overData2ndInn.size) {
                for (j in 0 until overData2ndInn[i].balls!!.size) {
                    if (overData2ndInn[i].balls?.get(j)?.sbPlayerID == newPlayer?.pkPlayerId) {
                        overData2ndInn[i].balls?.get(j)?.sbPlayerID = changePosition
                        overData2ndInn[i].balls?.get(j)?.edit = true
                    } else if (overData2ndInn[i].balls?.get(j)?.nsbPlayerID == newPlayer?.pkPlayerId) {
                        overData2ndInn[i].balls?.get(j)?.nsbPlayerID = changePosition
                        overData2ndInn[i].balls?.get(j)?.edit = true
                    }
                    if (overData2ndInn[i].balls?.get(j)?.sbPlayerID == oldPlayerId) {
                        overData2ndInn[i].balls?.get(j)?.sbPlayerID = newPlayer?.pkPlayerId
                        overData2ndInn[i].balls?.get(j)?.edit = true
                    } else if (overData2ndInn[i].balls?.get(j)?.nsbPlayerID == oldPlayerId) {
                        overData2ndInn[i].balls?.get(j)?.nsbPlayerID = newPlayer?.pkPlayerId
                        overData2ndInn[i].balls?.get(j)?.edit = true
                    }
                }

                //update old player in batsman
                for (j in 0 until overData2ndInn[i].balls!!.size) {
                    if (overData2ndInn[i].balls?.get(j)?.sbPlayerID == -1) {
                        overData2ndInn[i].balls?.get(j)?.sbPlayerID = oldPlayerId
                        overData2ndInn[i].balls?.get(j)?.edit = true
                    } else {
                        if (overData2ndInn[i].balls?.get(j)?.nsbPlayerID == -1) {
                            overData2ndInn[i].balls?.get(j)?.nsbPlayerID = oldPlayerId
                            overData2ndInn[i].balls?.get(j)?.edit = true
                        }
                    }
                    // a dismissed player who is neither striker nor non-striker becomes the new player
                    if (overData2ndInn[i].balls?.get(j)?.dismissPlayerId!! > 0) {
                        if (overData2ndInn[i].balls?.get(j)?.dismissPlayerId == overData2ndInn[i].balls?.get(
                                j
                            )?.sbPlayerID || overData2ndInn[i].balls?.get(j)?.dismissPlayerId == overData2ndInn[i].balls?.get(
                                j
                            )?.nsbPlayerID
                        ) {

                        } else {
                            Logger.d("Update old dismiss ball  >> ${overData2ndInn[i].balls?.get(j)?.ball}")
                            overData2ndInn[i].balls?.get(j)?.dismissPlayerId = newPlayer?.pkPlayerId!!
                        }
                    }
                }
            }
            adapter2ndInn.notifyDataSetChanged()

            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData2ndInn[0].balls!![0].teamId,
                newPlayer?.pkPlayerId ?: 0,
                -1,
                2
            )
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData2ndInn[0].balls!![0].teamId,
                oldPlayerId ?: 0,
                newPlayer?.pkPlayerId ?: 0,
                2
            )
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData2ndInn[0].balls!![0].teamId,
                -1,
                oldPlayerId ?: 0,
                2
            )

            if (!NorviRex.getApp().database.checkIsPlayerInPlayingSquad(
                    matchId,
                    newPlayer?.pkPlayerId!!
                )
            ) {
                Logger.d("Player is not ins squad")
                //directly add player

                val inning: String = getString(R.string.match)
                val message = getString(R.string.added_player_in_squad, newPlayer?.name)
                addDataToChangeLog(inning, message)

                addPlayerInSquad(overData2ndInn[0].balls!![0].teamId)
            }
        } else if (requestedInnings == RQUEST_CHANGE_BATSMAN_INN3) {
            //swap player in batsman
            for (i in 0 until overData3rdInn.size) {
                for (j in 0 until overData3rdInn[i].batsmen!!.size) {
                    if (overData3rdInn[i].batsmen!![j].playerId == newPlayer?.pkPlayerId) {
                        overData3rdInn[i].batsmen!![j].edited = true
                        overData3rdInn[i].batsmen!![j].playerId = changePosition
                        overData3rdInn[i].batsmen!![j].playerName = ""
                    }
                    //new player in batsmen
                    if (overData3rdInn[i].batsmen!![j].playerId == oldPlayerId) {
                        overData3rdInn[i].batsmen!![j].edited = true
                        overData3rdInn[i].batsmen!![j].playerId = newPlayer?.pkPlayerId
                        overData3rdInn[i].batsmen!![j].playerName = newPlayer?.name
                    }

                }
            }


            for (i in 0 until overData3rdInn.size) {
                for (j in 0 until overData3rdInn[i].batsmen!!.size) {
                    if (overData3rdInn[i].batsmen!![j].playerId == -1) {
                        overData3rdInn[i].batsmen!![j].edited = true
                        overData3rdInn[i].batsmen!![j].playerId = oldPlayerId
                        overData3rdInn[i].batsmen!![j].playerName = oldPlayerName
                    }
                }
            }

            //swap player in overs
            for (i in 0 until overData3rdInn.size) {
                for (j in 0 until overData3rdInn[i].balls!!.size) {
                    if (overData3rdInn[i].balls?.get(j)?.sbPlayerID == newPlayer?.pkPlayerId) {
                        overData3rdInn[i].balls?.get(j)?.sbPlayerID = changePosition
                        overData3rdInn[i].balls?.get(j)?.edit = true
                    } else if (overData3rdInn[i].balls?.get(j)?.nsbPlayerID == newPlayer?.pkPlayerId) {
                        overData3rdInn[i].balls?.get(j)?.nsbPlayerID = changePosition
                        overData3rdInn[i].balls?.get(j)?.edit = true
                    }
                    if (overData3rdInn[i].balls?.get(j)?.sbPlayerID == oldPlayerId) {
                        overData3rdInn[i].balls?.get(j)?.sbPlayerID = newPlayer?.pkPlayerId
                        overData3rdInn[i].balls?.get(j)?.edit = true
                    } else if (overData3rdInn[i].balls?.get(j)?.nsbPlayerID == oldPlayerId) {
                        overData3rdInn[i].balls?.get(j)?.nsbPlayerID = newPlayer?.pkPlayerId
                        overData3rdInn[i].balls?.get(j)?.edit = true
                    }
                }

                //update old player in batsman
                for (j in 0 until overData3rdInn[i].balls!!.size) {
                    if (overData3rdInn[i].balls?.get(j)?.sbPlayerID == -1) {
                        overData3rdInn[i].balls?.get(j)?.sbPlayerID = oldPlayerId
                        overData3rdInn[i].balls?.get(j)?.edit = true
                    } else {
                        if (overData3rdInn[i].balls?.get(j)?.nsbPlayerID == -1) {
                            overData3rdInn[i].balls?.get(j)?.nsbPlayerID = oldPlayerId
                            overData3rdInn[i].balls?.get(j)?.edit = true
                        }
                    }
                    // a dismissed player who is neither striker nor non-striker becomes the new player
                    if (overData3rdInn[i].balls?.get(j)?.dismissPlayerId!! > 0) {
                        if (overData3rdInn[i].balls?.get(j)?.dismissPlayerId == overData3rdInn[i].balls?.get(
                                j
                            )?.sbPlayerID || overData3rdInn[i].balls?.get(j)?.dismissPlayerId == overData3rdInn[i].balls?.get(
                                j
                            )?.nsbPlayerID
                        ) {

                        } else {
                            Logger.d("Update old dismiss ball  >> ${overData3rdInn[i].balls?.get(j)?.ball}")
                            overData3rdInn[i].balls?.get(j)?.dismissPlayerId = newPlayer?.pkPlayerId!!
                        }
                    }

                }
            }
            adapter3rdInn.notifyDataSetChanged()

            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData3rdInn[0].balls!![0].teamId,
                newPlayer?.pkPlayerId ?: 0,
                -1,
                3
            )
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData3rdInn[0].balls!![0].teamId,
                oldPlayerId ?: 0,
                newPlayer?.pkPlayerId ?: 0,
                3
            )
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData3rdInn[0].balls!![0].teamId,
                -1,
                oldPlayerId ?: 0,
                3
            )

            if (!NorviRex.getApp().database.checkIsPlayerInPlayingSquad(
                    matchId,
                    newPlayer?.pkPlayerId!!
                )
            ) {
                Logger.d("Player is not ins squad")
                //directly add player

                val inning: String = getString(R.string.match)
                val message = getString(R.string.added_player_in_squad, newPlayer?.name)
                addDataToChangeLog(inning, message)

                addPlayerInSquad(overData3rdInn[0].balls!![0].teamId)
            }
        } else if (requestedInnings == RQUEST_CHANGE_BATSMAN_INN4) {
            //swap player in batsman
            for (i in 0 until overData4thInn.size) {
                for (j in 0 until overData4thInn[i].batsmen!!.size) {
                    if (overData4thInn[i].batsmen!![j].playerId == newPlayer?.pkPlayerId) {
                        overData4thInn[i].batsmen!![j].edited = true
                        overData4thInn[i].batsmen!![j].playerId = changePosition
                        overData4thInn[i].batsmen!![j].playerName = ""
                    }
                    //new player in batsmen
                    if (overData4thInn[i].batsmen!![j].playerId == oldPlayerId) {
                        overData4thInn[i].batsmen!![j].edited = true
                        overData4thInn[i].batsmen!![j].playerId = newPlayer?.pkPlayerId
                        overData4thInn[i].batsmen!![j].playerName = newPlayer?.name
                    }

                }
            }


            for (i in 0 until overData4thInn.size) {
                for (j in 0 until overData4thInn[i].batsmen!!.size) {
                    if (overData4thInn[i].batsmen!![j].playerId == -1) {
                        overData4thInn[i].batsmen!![j].edited = true
                        overData4thInn[i].batsmen!![j].playerId = oldPlayerId
                        overData4thInn[i].batsmen!![j].playerName = oldPlayerName
                    }
                }
            }

            //swap player in overs
            for (i in 0 until overData4thInn.size) {
                for (j in 0 until overData4thInn[i].balls!!.size) {
                    if (overData4thInn[i].balls?.get(j)?.sbPlayerID == newPlayer?.pkPlayerId) {
                        overData4thInn[i].balls?.get(j)?.sbPlayerID = changePosition
                        overData4thInn[i].balls?.get(j)?.edit = true
                    } else if (overData4thInn[i].balls?.get(j)?.nsbPlayerID == newPlayer?.pkPlayerId) {
                        overData4thInn[i].balls?.get(j)?.nsbPlayerID = changePosition
                        overData4thInn[i].balls?.get(j)?.edit = true
                    }
                    if (overData4thInn[i].balls?.get(j)?.sbPlayerID == oldPlayerId) {
                        overData4thInn[i].balls?.get(j)?.sbPlayerID = newPlayer?.pkPlayerId
                        overData4thInn[i].balls?.get(j)?.edit = true
                    } else if (overData4thInn[i].balls?.get(j)?.nsbPlayerID == oldPlayerId) {
                        overData4thInn[i].balls?.get(j)?.nsbPlayerID = newPlayer?.pkPlayerId
                        overData4thInn[i].balls?.get(j)?.edit = true
                    }
                }

                //update old player in batsman
                for (j in 0 until overData4thInn[i].balls!!.size) {
                    if (overData4thInn[i].balls?.get(j)?.sbPlayerID == -1) {
                        overData4thInn[i].balls?.get(j)?.sbPlayerID = oldPlayerId
                        overData4thInn[i].balls?.get(j)?.edit = true
                    } else {
                        if (overData4thInn[i].balls?.get(j)?.nsbPlayerID == -1) {
                            overData4thInn[i].balls?.get(j)?.nsbPlayerID = oldPlayerId
                            overData4thInn[i].balls?.get(j)?.edit = true
                        }
                    }
                    // a dismissed player who is neither striker nor non-striker becomes the new player
                    if (overData4thInn[i].balls?.get(j)?.dismissPlayerId!! > 0) {
                        if (overData4thInn[i].balls?.get(j)?.dismissPlayerId == overData4thInn[i].balls?.get(
                                j
                            )?.sbPlayerID || overData4thInn[i].balls?.get(j)?.dismissPlayerId == overData4thInn[i].balls?.get(
                                j
                            )?.nsbPlayerID
                        ) {

                        } else {
                            Logger.d("Update old dismiss ball  >> ${overData4thInn[i].balls?.get(j)?.ball}")
                            overData4thInn[i].balls?.get(j)?.dismissPlayerId = newPlayer?.pkPlayerId!!
                        }
                    }
                }
            }

            adapter4thInn.notifyDataSetChanged()


            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData4thInn[0].balls!![0].teamId,
                newPlayer?.pkPlayerId ?: 0,
                -1,
                4
            )
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData4thInn[0].balls!![0].teamId,
                oldPlayerId ?: 0,
                newPlayer?.pkPlayerId ?: 0,
                4
            )
            NorviRex.getApp().database.swapBatsman(
                matchId,
                overData4thInn[0].balls!![0].teamId,
                -1,
                oldPlayerId ?: 0,
                4
            )

            if (!NorviRex.getApp().database.checkIsPlayerInPlayingSquad(
                    matchId,
                    newPlayer?.pkPlayerId!!
                )
            ) {
                Logger.d("Player is not ins squad")
                //directly add player

                val inning: String = getString(R.string.match)
                val message = getString(R.string.added_player_in_squad, newPlayer?.name)
                addDataToChangeLog(inning, message)

                addPlayerInSquad(overData4thInn[0].balls!![0].teamId)
            }
        } 
    }

}
