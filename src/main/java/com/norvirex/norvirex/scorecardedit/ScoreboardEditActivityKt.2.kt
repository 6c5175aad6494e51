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

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner, InsightsFilter {

    var matchId = 0

    /**
     * Each innings list is indexed by the position returned from the bowler picker. The first
     * bowler of each over is the one that gets edited.
     */
    var overData1stInn: ArrayList<OverCommentaryData>? = null
    var overData2ndInn: ArrayList<OverCommentaryData>? = null
    var overData3rdInn: ArrayList<OverCommentaryData>? = null
    var overData4thInn: ArrayList<OverCommentaryData>? = null

    /**
     * There is one request code per innings. bowlerChangeEffect picks the innings list, adapter
     * and innings number from whichever code matches.
     */
    val RQUEST_CHANGE_BOWLER_INN1: Int
    val RQUEST_CHANGE_BOWLER_INN2: Int
    val RQUEST_CHANGE_BOWLER_INN3: Int
    val RQUEST_CHANGE_BOWLER_INN4: Int

    /**
     * bowlerChangeEffect reads newPlayer and oldPlayer, so both must be set before it is called.
     */
    var newPlayer: Player? = null
    var oldPlayer: Player? = null
    var oldPlayerList: ArrayList<Player>? = null

    /**
     * Applies a picked bowler either to the over at the returned position or to every over
     * of the innings bowled by the old bowler, and adds the new bowler to the playing squad
     * when he is not in it yet.
     */
    fun bowlerChangeEffect(requestCode: Int, data: Intent?, banApplyForAllOver: Boolean) {
        // The old bowler is added to oldPlayerList first, on every call, even when requestCode
        // matches none of the four innings codes.
        oldPlayer?.let {
            oldPlayerList?.add(it)
        }
        if (requestCode == RQUEST_CHANGE_BOWLER_INN1) {

            val bundle = data!!.extras
            // data must not be null for a matching request code. A missing "position" extra or
            // missing extras both fall back to over 0.
            val position: Int = bundle?.getInt("position") ?: 0

            // When banApplyForAllOver is true, only the over at position is changed. Otherwise
            // every over in the innings whose first bowler has the old bowler's id is changed.
            if (banApplyForAllOver) {

                val text = getString(R.string.over, overData1stInn!![position].over)
                // The log text is built before the overwrite below, so it still names the bowler
                // being replaced.
                val newText = getString(R.string.change_bowler_tex, newPlayer?.name, overData1stInn!![position].bowlers!![0].playerName)
                addDataToChangeLog(text, newText)

                overData1stInn!![position].bowlers!![0].edited = true
                overData1stInn!![position].bowlers!![0].playerName = newPlayer?.name
                overData1stInn!![position].bowlers!![0].playerId = newPlayer?.pkPlayerId

                // This runs after playerId is reassigned, so it sees the new bowler on that row.
                setNewBowlerId(1,position)

                adapter1stInn!!.notifyDataSetChanged()
                // The over value must be non-null and parse as an integer, or toInt() throws after
                // the list and adapter have already changed.
                NorviRex.getApp().database.changeBowlerForOver(matchId,1, overData1stInn!![position].over?.toInt()!!,newPlayer)
            } else {
                val text = getString(R.string.all_over)
                // The replaced name comes from the over at position, not from oldPlayer.
                val newText = getString(R.string.change_bowler_tex, newPlayer?.name, overData1stInn!![position].bowlers!![0]?.playerName)
                addDataToChangeLog(text,newText)
                
                // Only the first bowler of each over is compared and replaced.
                overData1stInn!!.forEachIndexed{index ,it ->
                    if (overData1stInn!![index].bowlers!![0].playerId == oldPlayer?.pkPlayerId) {
                        overData1stInn!![index].bowlers!![0].edited = true
                        overData1stInn!![index].bowlers!![0].playerName = newPlayer?.name
                        overData1stInn!![index].bowlers!![0].playerId = newPlayer?.pkPlayerId
                        setNewBowlerId(1,index)
                    }
                }
                adapter1stInn!!.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForInning(matchId,1, oldPlayer,newPlayer)
            }

            // newPlayer must be set by this point; the !! throws otherwise. The squad check runs
            // after the innings edits, so those edits stay even if the player is added to the
            // squad next.
            if(!NorviRex.getApp().database.checkIsPlayerInPlayingSquad(matchId,newPlayer?.pkPlayerId!!)){
                Logger.d("Player is not ins squad")

                val text = getString(R.string.match)
                val newText = getString(R.string.added_player_in_squad, newPlayer?.name)
                addDataToChangeLog(text,newText)

                // The editing code above leaves teamId untouched, so the new bowler joins the team
                // of the bowler at position. Nothing is added when teamId is null.
                overData1stInn!![position]?.bowlers!![0]?.teamId?.let { addPlayerInSquad(it.toInt()) }
                return
            }

        } else if (requestCode == RQUEST_CHANGE_BOWLER_INN2) {

            val bundle = data!!.extras
            val position: Int = bundle?.getInt("position") ?: 0

            if (banApplyForAllOver) {
                val text = getString(R.string.over, overData2ndInn!![position].over)
                val newText = getString(R.string.change_bowler_tex, newPlayer?.name, overData2ndInn!![position].bowlers!![0].playerName)
                addDataToChangeLog(text, newText)

                overData2ndInn!![position].bowlers!![0].edited = true
                overData2ndInn!![position].bowlers!![0].playerName = newPlayer?.name
                overData2ndInn!![position].bowlers!![0].playerId = newPlayer?.pkPlayerId

                setNewBowlerId(2,position)

                adapter2ndInn!!.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForOver(matchId,2, overData2ndInn!![position].over?.toInt()!!,newPlayer)

            } else {
                val text = getString(R.string.all_over)
                val newText = getString(R.string.change_bowler_tex, newPlayer?.name, overData2ndInn!![position].bowlers!![0]?.playerName)
                addDataToChangeLog(text,newText)

                overData2ndInn!!.forEachIndexed{index ,it ->
                    if (overData2ndInn!![index].bowlers!![0].playerId == oldPlayer?.pkPlayerId) {
                        overData2ndInn!![index].bowlers!![0].edited = true
                        overData2ndInn!![index].bowlers!![0].playerName = newPlayer?.name
                        overData2ndInn!![index].bowlers!![0].playerId = newPlayer?.pkPlayerId
                        setNewBowlerId(2,index)
                    }
                }

                adapter2ndInn!!.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForInning(matchId,2, oldPlayer,newPlayer)
            }

            if(!NorviRex.getApp().database.checkIsPlayerInPlayingSquad(matchId,newPlayer?.pkPlayerId!!)){

                val text = getString(R.string.match)
                val newText = getString(R.string.added_player_in_squad, newPlayer?.name)
                addDataToChangeLog(text,newText)
                Logger.d("Player is not ins squad")
                overData2ndInn!![position]?.bowlers!![0]?.teamId?.let { addPlayerInSquad(it.toInt()) }
                return
            }

        } else if (requestCode == RQUEST_CHANGE_BOWLER_INN3) {

            val bundle = data!!.extras
            val position: Int = bundle?.getInt("position") ?: 0

            if (banApplyForAllOver) {
                val text = getString(R.string.over, overData3rdInn!![position].over)
                val newText = getString(R.string.change_bowler_tex, newPlayer?.name, overData3rdInn!![position].bowlers!![0].playerName)
                addDataToChangeLog(text, newText)

                overData3rdInn!![position].bowlers!![0].edited = true
                overData3rdInn!![position].bowlers!![0].playerName = newPlayer?.name
                overData3rdInn!![position].bowlers!![0].playerId = newPlayer?.pkPlayerId

                setNewBowlerId(3,position)

                adapter3rdInn!!.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForOver(matchId,3, overData3rdInn!![position].over?.toInt()!!,newPlayer)
            } else {
                val text = getString(R.string.all_over)
                val newText = getString(R.string.change_bowler_tex, newPlayer?.name, overData3rdInn!![position].bowlers!![0]?.playerName)
                addDataToChangeLog(text,newText)

                overData3rdInn!!.forEachIndexed{index ,it ->
                    if (overData3rdInn!![index].bowlers!![0].playerId == oldPlayer?.pkPlayerId) {
                        overData3rdInn!![index].bowlers!![0].edited = true
                        overData3rdInn!![index].bowlers!![0].playerName = newPlayer?.name
                        overData3rdInn!![index].bowlers!![0].playerId = newPlayer?.pkPlayerId
                        setNewBowlerId(3,index)
                    }
                }
                adapter3rdInn!!.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForInning(matchId,3, oldPlayer,newPlayer)
            }

            if(!NorviRex.getApp().database.checkIsPlayerInPlayingSquad(matchId,newPlayer?.pkPlayerId!!)){
                val text = getString(R.string.match)
                val newText = getString(R.string.added_player_in_squad, newPlayer?.name)
                addDataToChangeLog(text,newText)
                Logger.d("Player is not ins squad")
                overData3rdInn!![position]?.bowlers!![0]?.teamId?.let { addPlayerInSquad(it.toInt()) }
                return
            }

        } else if (requestCode == RQUEST_CHANGE_BOWLER_INN4) {

            val bundle = data!!.extras
            val position: Int = bundle?.getInt("position") ?: 0

            if (banApplyForAllOver) {

                val text = getString(R.string.over, overData4thInn!![position].over)
                val newText = getString(R.string.change_bowler_tex, newPlayer?.name, overData4thInn!![position].bowlers!![0].playerName)
                addDataToChangeLog(text, newText)

                overData4thInn!![position].bowlers!![0].edited = true
                overData4thInn!![position].bowlers!![0].playerName = newPlayer?.name
                overData4thInn!![position].bowlers!![0].playerId = newPlayer?.pkPlayerId

                setNewBowlerId(4,position)

                adapter4thInn!!.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForOver(matchId,4, overData4thInn!![position].over?.toInt()!!,newPlayer)
            } else {
                val text = getString(R.string.all_over)
                val newText = getString(R.string.change_bowler_tex, newPlayer?.name, overData4thInn!![position].bowlers!![0]?.playerName)
                addDataToChangeLog(text,newText)

                overData4thInn!!.forEachIndexed{index ,it ->
                    if (overData4thInn!![index].bowlers!![0].playerId == oldPlayer?.pkPlayerId) {
                        overData4thInn!![index].bowlers!![0].edited = true
                        overData4thInn!![index].bowlers!![0].playerName = newPlayer?.name
                        overData4thInn!![index].bowlers!![0].playerId = newPlayer?.pkPlayerId
                        setNewBowlerId(4,index)
                    }
                }
                adapter4thInn!!.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForInning(matchId,4, oldPlayer,newPlayer)
            }

            if(!NorviRex.getApp().database.checkIsPlayerInPlayingSquad(matchId,newPlayer?.pkPlayerId!!)){
                val text = getString(R.string.match)
                val newText = getString(R.string.added_player_in_squad, newPlayer?.name)
                addDataToChangeLog(text,newText)
                Logger.d("Player is not ins squad")
                overData4thInn!![position]?.bowlers!![0]?.teamId?.let { addPlayerInSquad(it.toInt()) }
                return
            }

        }
    }

}
