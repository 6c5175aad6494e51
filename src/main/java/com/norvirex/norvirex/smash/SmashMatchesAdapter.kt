/*
 * Binds each SmashMatch to one list row of a BaseQuickAdapter. convert fills the title, the team
 * names and the per-set score lines. It resets the team-name styling, shows a blinking dot when
 * the match has a video id and sets the status badge from matchStatus. Only for finished matches
 * (status 3) does convert call calculateWinner, which counts sets won and, if one team leads,
 * highlights that team's name and fills the summary line. Rows are recycled, so convert must reset
 * fonts, colours and the summary before calculateWinner may change them.
 */
package com.norvirex.norvirex.smash

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.norvirex.R
import com.norvirex.norvirex.smash.model.SmashMatch

class SmashMatchesAdapterKt(layoutResId: Int, data: ArrayList<SmashMatch>): BaseQuickAdapter<SmashMatch, BaseViewHolder>(layoutResId, data) {
    /**
     * Loads the blink animation with the adapter's context and attaches it to the given view;
     * convert calls this on each bind of a row that has a video id.
     */
    private fun setAnimation(viewToAnimate: View) {
        val animation: Animation = AnimationUtils.loadAnimation(mContext, R.anim.blink)

        viewToAnimate.animation = animation
    }

    /**
     * Counts sets won by each team. When the counts differ, it gives the leading team's name the
     * medium font and the accent colour and shows tvSummary with the leader's name and the score,
     * leader first. Example: sets 6-4, 6-6 with tie wins 7-5, and 3-6 give A 2 and B 1, so the
     * summary gets teamAName and "2-1". When the counts are equal nothing is styled, and tvSummary
     * stays hidden as convert left it.
     */
    fun calculateWinner(helper: BaseViewHolder, item: SmashMatch) {
        var teamA = 0
        var teamB = 0
        // A set level on plain wins goes to its tie-break winner. Sets level on both wins and tie
        // wins count for nobody.
        for (set in item.matchSetData) {
            if (set.teamAWins > set.teamBWins) {
                teamA++
            } else if (set.teamBWins > set.teamAWins) {
                teamB++
            } else if (set.teamATieWins > set.teamBTieWins) {
                teamA++
            } else if (set.teamBTieWins > set.teamATieWins) {
                teamB++
            }
        }

        if (teamA > teamB) {
            helper.setTypeface(
                R.id.tvTeamAName,
                mContext.resources.getFont(R.font.secondary_medium_500)
            )
            helper.setTextColor(
                R.id.tvTeamAName,
                mContext.resolveColorAttr(R.attr.colorAccent)
            )
            // In this holder a true flag makes the view visible, so the summary appears only when
            // there is a leader.
            helper.setGone(R.id.tvSummary, true)
            helper.setText(
                R.id.tvSummary,
                mContext.getString(R.string.smash_match_win_summary, item.teamAName, "$teamA-$teamB")
            )
        } else if (teamB > teamA) {
            helper.setTypeface(
                R.id.tvTeamBName,
                mContext.resources.getFont(R.font.secondary_medium_500)
            )
            helper.setTextColor(
                R.id.tvTeamBName,
                mContext.resolveColorAttr(R.attr.colorAccent)
            )
            helper.setGone(R.id.tvSummary, true)
            helper.setText(
                R.id.tvSummary,
                mContext.getString(R.string.smash_match_win_summary, item.teamBName, "$teamB-$teamA")
            )
        }
    }

    override fun convert(helper: BaseViewHolder, item: SmashMatch?) {
        helper.setText(
            R.id.tvMatchTitle,
            mContext.getString(R.string.match_on, Utils.changeDateformate(item?.matchStartDate, "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a"))
        )

        helper.setText(R.id.tvTeamAName, item?.teamAName)
        helper.setText(R.id.tvTeamBName, item?.teamBName)

        // Each set shows its plain wins, with tie wins in brackets only when above zero, and the
        // sets are joined by a spaced bar. Example: sets (6, tie 7) and (4, tie 0) give "6(7)  |
        // 4". A null item or set list gives null text.
        val teamAScore = item?.matchSetData?.joinToString(separator = "  |  ") {
            "${it.teamAWins}${if (it.teamATieWins > 0) "(" + it.teamATieWins + ")" else ""}"
        }
        val teamBScore = item?.matchSetData?.joinToString(separator = "  |  ") {
            "${it.teamBWins}${if (it.teamBTieWins > 0) "(" + it.teamBTieWins + ")" else ""}"
        }

        helper.setText(R.id.tvTeamASetScore, teamAScore)
        helper.setText(R.id.tvTeamBSetScore, teamBScore)

        val cvMatchStatus = helper.getView<CardView>(R.id.cvMatchStatus)

        // Resets both names to the regular font and the base colour, and hides the summary, on
        // every bind. A recycled row may still carry the previous match's winner styling.
        helper.setTypeface(
            R.id.tvTeamAName,
            mContext.resources.getFont(R.font.secondary_regular_400)
        )
        helper.setTypeface(
            R.id.tvTeamBName,
            mContext.resources.getFont(R.font.secondary_regular_400)
        )

        helper.setTextColor(
            R.id.tvTeamAName,
            mContext.resolveColorAttr(R.attr.chColor2a373f)
        )
        helper.setTextColor(
            R.id.tvTeamBName,
            mContext.resolveColorAttr(R.attr.chColor2a373f)
        )
        helper.setGone(R.id.tvSummary, false)

        // The dot is shown only when youtubeVideoId is non-empty, and only then does it get the
        // blink animation.
        helper.setGone(R.id.ivDot, !Utils.isEmptyString(item?.youtubeVideoId))
        if (!Utils.isEmptyString(item?.youtubeVideoId)) {
            val view = helper.getView<View>(R.id.ivDot)
            setAnimation(view)
        }

        // Status 1 maps to live, 2 to upcoming and 3 to past, each with its own badge colour; only
        // past matches get a winner summary.
        if (item?.matchStatus == 1) {
            helper.setText(R.id.tvMatchStatus, Utils.getLocaleString(mContext, R.string.match_live))
            cvMatchStatus.setCardBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorPrimary
                )
            )
        } else if (item?.matchStatus == 2) {
            helper.setText(R.id.tvMatchStatus, Utils.getLocaleString(mContext, R.string.upcoming))
            cvMatchStatus.setCardBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.orange_light
                )
            )
        } else if (item?.matchStatus == 3) {
            helper.setText(R.id.tvMatchStatus, Utils.getLocaleString(mContext, R.string.match_past))
            cvMatchStatus.setCardBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.grayscale80
                )
            )
            // add winner summary
            calculateWinner(helper, item)
        }
    }
}
