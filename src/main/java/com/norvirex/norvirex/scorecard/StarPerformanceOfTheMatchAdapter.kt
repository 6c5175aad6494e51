/*
 * Binds each star-performer card of a past match summary: name, photo, pro tag and one multi-line
 * stats text. The stats text holds up to two batting innings and two bowling spells. matchSummary
 * supplies the match type, which switches bowling figures between overs-maidens and balls-0s.
 * Share and play taps go to the adapter's child click listener.
 */
package com.norvirex.norvirex.scorecard

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.scorecard.Batting
import com.norvirex.norvirex.model.scorecard.Bowling
import com.norvirex.norvirex.model.scorecard.PastMatchSummary
import com.norvirex.norvirex.model.scorecard.PastMatchSummaryCardItem

/**
 * matchSummary is mutable and read on every bind, so assigning a new one only affects rows bound
 * afterwards.
 */
class StarPerformanceOfTheMatchAdapter(layoutResId: Int, data: List<PastMatchSummaryCardItem>?, var matchSummary: PastMatchSummary) : BaseQuickAdapter<PastMatchSummaryCardItem, BaseViewHolder>(layoutResId, data) {

    /**
     * Returns "*" only when isNotOut equals 1; a null batting, a null flag or any other value
     * gives "".
     */
    private fun getNotOutSymboal(batting: Batting?): String {
        var notOutSymbol = ""
        if (batting != null && batting.isNotOut != null && batting.isNotOut == 1 /*1- not out*/)
            notOutSymbol = "*"

        return notOutSymbol
    }

    override fun convert(holder: BaseViewHolder, player: PastMatchSummaryCardItem) {
        holder.setText(R.id.tvPlayerName, player.playerName)
        holder.addOnClickListener(R.id.ivShare)
        holder.addOnClickListener(R.id.ivPlay)
        // An empty photo URL shows the default player drawable, so a recycled row does not keep a
        // previous player's image.
        if (Utils.isEmptyString(player.profilePhoto)) {
            holder.setImageResource(R.id.ivPlayer, R.drawable.player_male_default)
        } else {
            Utils.setImageFromUrl(mContext, player.profilePhoto, holder.getView<ImageView>(R.id.ivPlayer), true, true, -1, false, null, "sq"
                    , "user_profile/")
        }

        // Passing 0 clears the end drawable, which is needed because views are recycled between
        // pro and non-pro players.
        holder.getView<TextView>(R.id.tvPlayerName).setCompoundDrawablesWithIntrinsicBounds(0, 0, if (player.isPlayerPro == 1) R.drawable.ic_pro_tag_white_border else 0, 0)
        // Every token added here is passed to getSpanTextMultiple along with the gray colour, the
        // 0.8f factor and the secondary font.
        val highlightWords = ArrayList<String>()
        highlightWords.add("4s")
        highlightWords.add("6s")
        var scriptStat = ""
        val batting = player.batting
        if (batting != null && batting.isNotEmpty()) {
            // The parentheses and two trailing spaces are part of the token so it matches the
            // exact text inserted. For example, 45 not out off 30 with 4 fours and 2 sixes gives
            // "45*(30)  4 4s  2 6s".
            val ballFaced = "(" + batting[0].ballFaced + ")  "
            highlightWords.add(ballFaced)
            scriptStat = batting[0].runScored.toString() + getNotOutSymboal(batting[0]) + ballFaced + batting[0]._4s.toString() + " 4s  " + batting[0]._6s + " 6s"
            if (batting.size > 1) {
                val ballFaced1 = "(" + batting[1].ballFaced + ")  "
                highlightWords.add(ballFaced1)
                // In the second innings the boundary counts are on their own line, for example
                // "\n12(10)  \n1 4s  0 6s".
                scriptStat += "\n" + batting[1].runScored.toString() + getNotOutSymboal(batting[1]) + ballFaced1 + "\n" + batting[1]._4s + " 4s  " + batting[1]._6s + " 6s"
            }
        }
        val bowling = player.bowling
        if (bowling != null && bowling.isNotEmpty()) {
            val overs: String
            val maidens: String
            // In 100-ball matches the figures show balls and 0s instead of overs and maidens, in
            // the form overs-maidens-runs-wickets, for example "4-1-22-3".
            if (Utils.is100BallsMatch(matchSummary.matchType)) {
                overs = bowling[0].balls.toString()
                maidens = bowling[0].get0s().toString()
            } else {
                overs = bowling[0].overs.toString()
                maidens = bowling[0].maidens.toString()
            }
            // A newline is added only when batting text exists, so a bowling-only card has no
            // leading blank line.
            if (!Utils.isEmptyString(scriptStat))
                scriptStat += "\n"
            scriptStat += "" + overs + "-" + maidens + "-" + bowling[0].runs + "-" + bowling[0].wickets
            // Only the first two bowling entries are shown; any further entries are ignored, as
            // with batting.
            if (bowling.size > 1) {
                val overs: String
                val maidens: String
                if (Utils.is100BallsMatch(matchSummary.matchType)) {
                    overs = bowling[1].balls.toString()
                    maidens = bowling[1].get0s().toString()
                } else {
                    overs = bowling[1].overs.toString()
                    maidens = bowling[1].maidens.toString()
                }
                scriptStat += "\n" + overs + "-" + maidens + "-" + bowling[1].runs + "-" + bowling[1].wickets


            }


        }
        holder.getView<TextView>(R.id.tvStat1).text = Utils.getSpanTextMultiple(mContext,
                scriptStat, highlightWords
                , ContextCompat.getColor(mContext, R.color.grayscale80), 0.8f
                , ResourcesCompat.getFont(mContext, R.font.secondary_regular_400))

    }
}
