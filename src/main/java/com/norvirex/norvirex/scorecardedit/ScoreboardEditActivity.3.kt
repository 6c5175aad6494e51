package com.norvirex.norvirex.scorecardedit

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.model.OverCommentaryData

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner, InsightsFilter {

    var teamAId: Int = 0
    var teamBId: Int = 0
    var myId: Int = 0
    var teamACaptainId: Int = 0
    var teamBCaptainId: Int = 0

    /**
     * Index of the over in the selected innings list; editBallPosition indexes the balls inside
     * that over.
     */
    var editBallParentPosition: Int = 0
    var editBallPosition: Int = 0
    var overData1stInn: ArrayList<*> = ArrayList<Any>()
    var overData2ndInn: ArrayList<*> = ArrayList<Any>()
    var overData3rdInn: ArrayList<*> = ArrayList<Any>()
    var overData4thInn: ArrayList<*> = ArrayList<Any>()

    /**
     * Selects which overData list and adapter deleteBall works on: 1 to 4.
     */
    var editBallInnings: Int = 0
    lateinit var binding: ActivityScoreboardEditBinding

    /**
     * True only when the user captains the side opposite bowlingTeamId, i.e. the batting side when
     * that id is one of the two teams. A null id never matches.
     */
    fun checkBowlingTeamCaptain(bowlingTeamId: Int?): Boolean {
        if (myId == teamACaptainId && teamBId == bowlingTeamId) {
            return true
        }
        if (myId == teamBCaptainId && teamAId == bowlingTeamId) {
            return true
        }
        return false
    }

    /**
     * True only when the user captains the team with teamId. A null id never matches.
     */
    fun checkTeamCaptain(teamId: Int?): Boolean {
        if (myId == teamACaptainId && teamAId == teamId) {
            return true
        }
        if (myId == teamBCaptainId && teamBId == teamId) {
            return true
        }
        return false
    }


    /**
     * Hides the section, turns the arrow from 180 back to 0, and restores the light header for
     * that innings.
     */
    fun collapse(v2: View, innings: Int, imageViewToRotate: ImageView) {
        v2.visibility = View.GONE
        rotateViewAnimation(200, 180, 0, imageViewToRotate)
        liteHeader(innings)
    }

    /**
     * 0 is the match-info header and 1 to 4 are the innings headers. Any other value changes
     * nothing.
     */
    fun darkHeader(innings: Int) {
        when (innings) {
            0 -> {
                binding.tvMatchInfoTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.layMatchInfo.setBackgroundResource(R.color.grayscale80)
            }
            1 -> {
                binding.tv1stInnTeamName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv1stInnOvers.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv1stInnScore.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv1stInnName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.lay1stInn.setBackgroundResource(R.color.grayscale80)
            }
            2 -> {
                binding.tv2ndInnTeamName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv2ndInnOvers.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv2ndInnScore.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv2ndInnName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.lay2ndInn.setBackgroundResource(R.color.grayscale80)
            }
            3 -> {
                binding.tv3rdInnTeamName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv3rdInnOvers.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv3rdInnScore.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv3rdInnName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.lay3rdInn.setBackgroundResource(R.color.grayscale80)
            }

            4 -> {
                binding.tv4thInnTeamName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv4thInnOvers.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv4thInnScore.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv4thInnName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.lay4thInn.setBackgroundResource(R.color.grayscale80)
            }
        }
    }

    /**
     * Removes the selected ball (editBallInnings, editBallParentPosition, editBallPosition) from
     * its over, its stored statistics and the list, and shows Publish. Any editBallInnings outside
     * 1 to 4 leaves everything unchanged except the Publish button.
     */
    fun deleteBall() {
        binding.btnPublish.visibility = View.VISIBLE
        when (editBallInnings) {
            1 -> {
                // The log text and the database id are read before removeAt. After removal the
                // same index points at the next ball, or past the end of the list.
                val eventTypeName = getString(R.string.ball, (overData1stInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].ball)
                // The extra part is the extraTypeCode, plus "+extraRun" only when extraRun is
                // above 0. For example, code "WD" with 2 runs gives "WD+2", and with 0 runs gives
                // just "WD".
                val msgSpannable = getString(R.string.delete_ball_change_note, "${(overData1stInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraTypeCode}${if ((overData1stInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraRun > 0) "+${(overData1stInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraRun}" else ""}")

                addDataToChangeLog(eventTypeName, msgSpannable)

                // Stored statistics are deleted by matchBallId before the in-memory ball is
                // dropped, so the id is still reachable.
                NorviRex.getApp().database.deleteBallStatics(((overData1stInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition]).matchBallId)
                (overData1stInn[editBallParentPosition] as OverCommentaryData).balls!!.removeAt(editBallPosition)
                // The whole list is refreshed, since one over's ball list shrank.
                adapter1stInn.notifyDataSetChanged()
            }
            2 -> {
                val eventTypeName = getString(R.string.ball, (overData2ndInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].ball)
                val msgSpannable = getString(R.string.delete_ball_change_note, "${(overData2ndInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraTypeCode}${if ((overData2ndInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraRun > 0) "+${(overData2ndInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraRun}" else ""}")

                addDataToChangeLog(eventTypeName, msgSpannable)

                NorviRex.getApp().database.deleteBallStatics(((overData2ndInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition]).matchBallId)
                (overData2ndInn[editBallParentPosition] as OverCommentaryData).balls!!.removeAt(editBallPosition)
                adapter2ndInn.notifyDataSetChanged()
            }
            3 -> {
                val eventTypeName = getString(R.string.ball, (overData3rdInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].ball)
                val msgSpannable = getString(R.string.delete_ball_change_note, "${(overData3rdInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraTypeCode}${if ((overData3rdInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraRun > 0) "+${(overData3rdInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraRun}" else ""}")

                addDataToChangeLog(eventTypeName, msgSpannable)

                NorviRex.getApp().database.deleteBallStatics(((overData3rdInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition]).matchBallId)
                (overData3rdInn[editBallParentPosition] as OverCommentaryData).balls!!.removeAt(editBallPosition)
                adapter3rdInn.notifyDataSetChanged()
            }
            4 -> {
                val eventTypeName = getString(R.string.ball, (overData4thInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].ball)
                val msgSpannable = getString(R.string.delete_ball_change_note, "${(overData4thInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraTypeCode}${if ((overData4thInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraRun > 0) "+${(overData4thInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition].extraRun}" else ""}")

                addDataToChangeLog(eventTypeName, msgSpannable)

                NorviRex.getApp().database.deleteBallStatics(((overData4thInn[editBallParentPosition] as OverCommentaryData).balls!![editBallPosition]).matchBallId)
                (overData4thInn[editBallParentPosition] as OverCommentaryData).balls!!.removeAt(editBallPosition)
                adapter4thInn.notifyDataSetChanged()
            }
        }
    }
}
