package com.norvirex.norvirex.scorecardedit

import android.content.ContentValues
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.matches.ResumeLiveScoreManager
import com.norvirex.norvirex.model.BallByBallExtendedCommentary
import com.norvirex.norvirex.model.BallStatistics
import com.norvirex.norvirex.model.BattingDuration
import com.norvirex.norvirex.model.FallOfWicket
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.MatchNote
import com.norvirex.norvirex.model.MatchOverSummary
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.model.Partnership
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerBattingInfo
import com.norvirex.norvirex.model.PlayerBowlingInfo
import com.norvirex.norvirex.model.PlayingSquad
import com.norvirex.norvirex.model.Team
import org.json.JSONObject

/**
 * Screen for editing a match scorecard innings by innings. It refreshes the local database from a
 * server sync and lets users replace the bowler of an over.
 */
class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner, InsightsFilter {

    internal var matchId = 0
    var isLiveMatch = false
    var team1 = ""
    var team2 = ""
    lateinit var binding: ActivityScoreboardEditBinding
    var team1Id = 0
    internal var overData1stInn = ArrayList<OverCommentaryData>()
    internal var overData2ndInn = ArrayList<OverCommentaryData>()
    var isScorer = false
    val RQUEST_CHANGE_BOWLER_INN1: Int
    val RQUEST_CHANGE_BOWLER_INN2: Int

    /**
     * Replaces this match's rows in the local database with the tables in the sync JSON. A null
     * json throws before any delete, and the catch below swallows it, so nothing changes in that
     * case.
     */
    fun processSyncRequest(json: JSONObject?){
        try {
            var jsonArray = json!!.optJSONArray(NorviRexContract.BallByBallStatistic.TABLE)
            // The ball by ball statistic table is cleared even when the key is missing from the
            // JSON, so a sync without it leaves this match with no statistic rows. This step runs
            // for live and finished matches alike.
            NorviRex.getApp().database.deleteMatchdata(NorviRexContract.BallByBallStatistic.TABLE, matchId)

            if (jsonArray != null) {
                // LMD ball by ball statistic
                val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArray.length())
                // Every slot of the array is filled, one ContentValues per JSON element. A
                // non-object element makes getJSONObject throw and ends the whole sync at that
                // point.
                for (i in 0 until jsonArray.length()) {
                    val jsonPlayerData = jsonArray!!.getJSONObject(i)
                    bulkValuesTeam[i] = BallStatistics(jsonPlayerData.toString()).contentValuesAll
                }
                NorviRex.getApp().database.insert(NorviRexContract.BallByBallStatistic.TABLE, bulkValuesTeam)
            }
            // For a live match only the ball by ball statistics are refreshed. All other tables
            // keep their local rows.
            if(!isLiveMatch) {
                // jsonArray is reused here to hold the match master rows.
                jsonArray = json.optJSONArray(NorviRexContract.MatchMaster.TABLE)
                var jsonArrayplayerBat = json.optJSONArray(NorviRexContract.MatchPlayerBat.TABLE)
                var jsonArrayBattingDuration = json.optJSONArray(NorviRexContract.BattingDurations.TABLE)
                var jsonArrayplayerBall = json.optJSONArray(NorviRexContract.MatchPlayerBowl.TABLE)
                var jsonArrayFow = json.optJSONArray(NorviRexContract.FallOfWicket.TABLE)
                var jsonArrayScore = json.optJSONArray(NorviRexContract.MatchScore.TABLE)
                var jsonArrayPartnership = json.optJSONArray(NorviRexContract.Partnership.TABLE)
                var jsonArraySquad = json.optJSONArray(NorviRexContract.MatchPlayingSquad.TABLE)

                var jsonArrayTeam = json.optJSONArray(NorviRexContract.TeamMaster.TABLE)
                var jsonArrayUser = json.optJSONArray(NorviRexContract.UserMaster.TABLE)
                var jsonArrayNote = json.optJSONArray(NorviRexContract.MatchNote.TABLE)
                var jsonArrayMatchOverSummary = json.optJSONArray(NorviRexContract.MatchOverSummary.TABLE)
                var jsonArrayExtendedCommentary = json.optJSONArray(NorviRexContract.BallByBallExtendedCommentary.TABLE)

                // Deletes run before any insert so rows from an earlier sync cannot survive next
                // to the new ones. User, match, team and extended commentary rows are inserted
                // without a delete here.
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchScore.TABLE, matchId)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchPlayingSquad.TABLE, matchId)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchPlayerBat.TABLE, matchId)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.BattingDurations.TABLE, matchId)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchPlayerBowl.TABLE, matchId)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.FallOfWicket.TABLE, matchId)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.Partnership.TABLE, matchId)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchNote.TABLE, matchId)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchOverSummary.TABLE, matchId)

                // Each block below is skipped when its key is absent, so that table stays empty
                // for this match after the deletes above.
                if (jsonArrayUser != null) {
                    // LMD player
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArrayUser.length())
                    for (i in 0 until jsonArrayUser.length()) {
                        val jsonPlayerData = jsonArrayUser.getJSONObject(i)
                        bulkValuesTeam[i] = Player(jsonPlayerData).contentValue
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, bulkValuesTeam)
                }

                if (jsonArray != null) {
                    // LMD match
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArray.length())
                    for (i in 0 until jsonArray.length()) {
                        val jsonPlayerData = jsonArray.getJSONObject(i)
                        val match = Match(jsonPlayerData)
                        // With several match rows, the last one parsed is the one left in
                        // ResumeLiveScoreManager.match.
                        ResumeLiveScoreManager.match =match
                        bulkValuesTeam[i] = match.contentValueAll
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchMaster.TABLE, bulkValuesTeam)
                }

                if (jsonArrayBattingDuration != null) {
                    // LMD player bat duration
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArrayBattingDuration.length())
                    for (i in 0 until jsonArrayBattingDuration.length()) {
                        val jsonPlayerData = jsonArrayBattingDuration.getJSONObject(i)
                        bulkValuesTeam[i] = BattingDuration(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.BattingDurations.TABLE, bulkValuesTeam)
                }

                if (jsonArrayFow != null) {
                    // LMD match Fall of wicket
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArrayFow.length())
                    for (i in 0 until jsonArrayFow.length()) {
                        val jsonPlayerData = jsonArrayFow.getJSONObject(i)
                        bulkValuesTeam[i] = FallOfWicket(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.FallOfWicket.TABLE, bulkValuesTeam)
                }

                if (jsonArrayNote != null) {
                //LMD Match note
                    val bulkValues = arrayOfNulls<ContentValues>(jsonArrayNote.length())
                    for (i in 0 until jsonArrayNote.length()) {
                        val jsonPlayerData = jsonArrayNote.getJSONObject(i)
                        bulkValues[i] = MatchNote(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchNote.TABLE, bulkValues)
                }

                if (jsonArrayMatchOverSummary != null) {
                    //LMD Match Over Summary
                    val bulkValues = arrayOfNulls<ContentValues>(jsonArrayMatchOverSummary.length())
                    for (i in 0 until jsonArrayMatchOverSummary.length()) {
                        val jsonPlayerData = jsonArrayMatchOverSummary.getJSONObject(i)
                        bulkValues[i] = MatchOverSummary(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchOverSummary.TABLE, bulkValues)
                }

                if (jsonArrayScore != null) {
                    // LMD match score
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArrayScore.length())
                    for (i in 0 until jsonArrayScore.length()) {
                        val jsonPlayerData = jsonArrayScore.getJSONObject(i)
                        bulkValuesTeam[i] = MatchScore(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchScore.TABLE, bulkValuesTeam)
                }

                if (jsonArrayplayerBall != null) {
                    // LMD match player bowling
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArrayplayerBall.length())
                    for (i in 0 until jsonArrayplayerBall.length()) {
                        val jsonPlayerData = jsonArrayplayerBall.getJSONObject(i)
                        bulkValuesTeam[i] = PlayerBowlingInfo(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchPlayerBowl.TABLE, bulkValuesTeam)
                }

                if (jsonArrayPartnership != null) {
                    // LMD match partnership
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArrayPartnership.length())
                    for (i in 0 until jsonArrayPartnership.length()) {
                        val jsonPlayerData = jsonArrayPartnership.getJSONObject(i)
                        bulkValuesTeam[i] = Partnership(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.Partnership.TABLE, bulkValuesTeam)
                }

                if (jsonArraySquad != null) {
                    // LMD match playing squad
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArraySquad.length())
                    for (i in 0 until jsonArraySquad.length()) {
                        val jsonPlayerData = jsonArraySquad.getJSONObject(i)
                        bulkValuesTeam[i] = PlayingSquad(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchPlayingSquad.TABLE, bulkValuesTeam)
                }

                if (jsonArrayplayerBat != null) {
                    // LMD match player batting
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArrayplayerBat.length())
                    for (i in 0 until jsonArrayplayerBat.length()) {
                        val jsonPlayerData = jsonArrayplayerBat.getJSONObject(i)
                        bulkValuesTeam[i] = PlayerBattingInfo(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.MatchPlayerBat.TABLE, bulkValuesTeam)
                }

                if (jsonArrayTeam != null) {
                    // LMD team
                    val bulkValuesTeam = arrayOfNulls<ContentValues>(jsonArrayTeam.length())
                    for (i in 0 until jsonArrayTeam.length()) {
                        val jsonPlayerData = jsonArrayTeam.getJSONObject(i)
                        // Team is built with the extra true flag here, unlike the other models,
                        // which take only the JSON object.
                        bulkValuesTeam[i] = Team(jsonPlayerData, true).contentValue
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, bulkValuesTeam)
                }

                if(jsonArrayExtendedCommentary != null){
                    //LMD Extended commentary
                    val bulkValues = arrayOfNulls<ContentValues>(jsonArrayExtendedCommentary.length())
                    for (i in 0 until jsonArrayExtendedCommentary.length()) {
                        val jsonPlayerData = jsonArrayExtendedCommentary.getJSONObject(i)
                        bulkValues[i] = BallByBallExtendedCommentary(jsonPlayerData).contentValues
                    }
                    NorviRex.getApp().database.insert(NorviRexContract.BallByBallExtendedCommentary.TABLE, bulkValues)

                }
            }
            //LMD end

        } catch (e: Exception) {
            // Any failure is printed and dropped. Deletes and inserts that already ran are not
            // rolled back here, so a failure midway can leave some tables cleared and others
            // refilled.
            e.printStackTrace()
        }
    }

    /**
     * Rotates the view about its own centre, because both pivots are 0.5 of the view's size.
     * Duration is in milliseconds. For example, from 0 to 180 over 300 turns the image half a turn
     * in 0.3 s.
     */
    fun rotateViewAnimation(duration: Int, from: Int, to: Int, view: ImageView) {
        val rotate = RotateAnimation(from.toFloat(), to.toFloat(), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = duration.toLong()
        // Keeps the view at the end angle once the animation finishes; otherwise it would snap
        // back to the start angle.
        rotate.fillAfter = true
        rotate.interpolator = LinearInterpolator()
        view.startAnimation(rotate)

    }

    /**
     * Fills the first innings header and list. It also opens the bowler change screen when the
     * bowler label of an over is tapped.
     */
    fun set1stInnAdapter(matchInning: MatchInning) {

        // With no overs the adapter is not replaced, so any adapter set earlier stays on the list.
        if(overData1stInn.size>0) {
            // The trailing 1 tells the adapter which innings it shows. This activity is passed as
            // the over click listener.
            adapter1stInn = OverEditScorecardAdapterKt(R.layout.raw_over_edit_scorecard, overData1stInn, this, 1)
            binding.recycle1stInn.adapter = adapter1stInn
        }

        // Any team id other than team1Id shows team2's name.
        binding.tv1stInnTeamName.text = if(matchInning.teamId==team1Id) team1 else team2
        binding.tv1stInnScore.text = matchInning.scoreSummary
        binding.tv1stInnOvers.text = matchInning.overSummary
        binding.recycle1stInn.addOnItemTouchListener(object : OnItemClickListener(){

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {

            }
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Only taps on the bowler label are handled; other child views do nothing here.
                if (view!!.id == R.id.tvBowler) {

                    // A scorer may edit any over. Anyone else must pass checkTeamCaptain for the
                    // team of the over's first listed bowler.
                    if (!isScorer && !checkTeamCaptain(overData1stInn[position].bowlers!![0].teamId)) {
                        showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
                        return
                    }

                    val intent =
                        Intent(this@ScoreboardEditActivityKt, ChangesPlayerActivityKt::class.java)
                    // Only the first bowler of the over is sent for change, the same one used for
                    // the rights check above.
                    intent.putExtra("extra_player", overData1stInn[position].bowlers!![0])
                    intent.putExtra("teamId", overData1stInn[position].bowlers!![0].teamId)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("extra_is_bowler_change", true)
                    // The tapped position travels with the request so the result can be matched to
                    // the over it came from.
                    intent.putExtra("position", position)
                    // The first innings request code lets the result be told apart from a second
                    // innings change.
                    startActivityForResult(intent, RQUEST_CHANGE_BOWLER_INN1)
                }
            }
            })
    }
    /**
     * Same flow as set1stInnAdapter, but for the second innings. It uses overData2ndInn, innings
     * number 2 and the second innings request code.
     */
    fun set2ndInnAdapter(matchInning: MatchInning) {

        if(overData2ndInn.size>0) {
            adapter2ndInn = OverEditScorecardAdapterKt(R.layout.raw_over_edit_scorecard, overData2ndInn, this, 2)
            binding.recycle2ndInn.adapter = adapter2ndInn
        }

        binding.tv2ndInnTeamName.text = if(matchInning.teamId==team1Id) team1 else team2
        binding.tv2ndInnScore.text = matchInning.scoreSummary
        binding.tv2ndInnOvers.text = matchInning.overSummary
        binding.recycle2ndInn.addOnItemTouchListener(object : OnItemClickListener(){

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {

            }
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.tvBowler) {

                    // A scorer may edit any over. Anyone else must pass checkTeamCaptain for the
                    // team of the over's first listed bowler.
                    if (!isScorer && !checkTeamCaptain(overData2ndInn[position].bowlers!![0].teamId)) {
                        showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
                        return
                    }

                    val intent =
                        Intent(this@ScoreboardEditActivityKt, ChangesPlayerActivityKt::class.java)
                    intent.putExtra("extra_player", overData2ndInn[position].bowlers!![0])
                    intent.putExtra("teamId", overData2ndInn[position].bowlers!![0].teamId)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("extra_is_bowler_change", true)
                    intent.putExtra("position", position)
                    // The second innings request code keeps this result separate from a first
                    // innings bowler change.
                    startActivityForResult(intent, RQUEST_CHANGE_BOWLER_INN2)
                }
            }
        })
    }
}
