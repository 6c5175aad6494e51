/*
 * Binds Player items into cards showing team, player name, title, photo, background colors and a
 * stat summary. convert drives everything: it sets the header fields, picks a run or wicket badge
 * from the item's type, and then fills tvBatValue and tvBowlValue through setBattingStates,
 * setBowlingStates and setFieldingStates. Each of these builds an HTML string of separated values,
 * one line per entry, and passes it to Html.fromHtml. Fielding stats, when present, run last and
 * take over tvBowlValue and hide the batting text, so they replace what the batting and bowling
 * steps wrote. isHundredBallTournament must be set before rows bind, so that bowling lines show
 * balls instead of overs.
 */
package com.norvirex.norvirex.tournament

import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.currentUserId
import com.norvirex.android.util.isNorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.ScoreInfo

class TournamentHeroesAdapter(resId: Int, data: ArrayList<Player>) :
    BaseQuickAdapter<Player, BaseViewHolder>(resId, data) {

    /**
     * Read only by setBowlingStates: when true, the first bowling column uses bowlBalls instead of
     * bowlOver. Rows already bound keep their old text until they are bound again.
     */
    var isHundredBallTournament: Boolean = false

    override fun convert(helper: BaseViewHolder, item: Player) {
        helper.setText(R.id.tvTeamName, item.teamName)
        helper.setText(R.id.tvPlayerName, item.playerName)
        helper.setText(R.id.tvTitle, item.heroesType)
        // setGone's flag means visible here, so the pro tag shows only when isPlayerPro is exactly
        // 1, and any other value hides it.
        helper.setGone(R.id.ivProTag, item.isPlayerPro == 1)
        // The endorse row is visible only when isNorviRex is true and the player is not the
        // current user.
        helper.setGone(R.id.layEndorseRaw, !(item.pkPlayerId == currentUserId || !isNorviRex))

        // With no photo URL, a bundled default avatar is set, so a recycled row never keeps the
        // previous player's picture.
        if (Utils.isEmptyString(item.photo)) {
            helper.setImageResource(R.id.ivPlayer, R.drawable.player_male_default)
        } else {
            Utils.setImageFromUrl(
                mContext,
                item.photo,
                helper.getView<ImageView>(R.id.ivPlayer),
                false,
                false,
                -1,
                false,
                null,
                "sq",
                "user_profile/"
            )
        }

        // Both header containers share titleColor. Color.parseColor throws
        // IllegalArgumentException on a non-empty string that is not a color it can parse, such as
        // "#RRGGBB".
        if (!Utils.isEmptyString(item.titleColor)) {
            helper.setBackgroundColor(R.id.rlMain, Color.parseColor(item.titleColor))
            helper.setBackgroundColor(R.id.llMainData, Color.parseColor(item.titleColor))
        }

        if (!Utils.isEmptyString(item.statsBgColor))
            helper.setBackgroundColor(R.id.llBottom, Color.parseColor(item.statsBgColor))

        // The type selects the badge beside the stats. Type 5 shows first-innings runs with "R",
        // and type 6 shows first-innings wickets with "W". Type 4 or any other value hides the
        // badge and its divider. Only type 4 leaves ivBottomVertical untouched.
        if (item.getType() == 4) {
            helper.setGone(R.id.tvRunWicketStatus, false)
            helper.setGone(R.id.tvTeamRunOrWicket, false)
            helper.setGone(R.id.imgDividerOne, false)
        } else if (item.getType() == 5) {
            helper.setImageResource(R.id.ivBottomVertical, R.color.white_50_opacity)
            helper.setGone(R.id.tvRunWicketStatus, true)
            helper.setGone(R.id.tvTeamRunOrWicket, true)
            helper.setGone(R.id.imgDividerOne, true)
            // scoreInfoBat1st is read without a null check, so type 5 items need it present, just
            // as type 6 items need scoreInfoBowl1st.
            helper.setText(R.id.tvTeamRunOrWicket, item.scoreInfoBat1st.onlyRuns)
            helper.setText(R.id.tvRunWicketStatus, "R")
        } else if (item.getType() == 6) {
            helper.setImageResource(R.id.ivBottomVertical, R.color.white_50_opacity)
            // Explicitly shows the count, status label and divider, because type 4 and the default
            // branch hide them.
            helper.setGone(R.id.tvRunWicketStatus, true)
            helper.setGone(R.id.tvTeamRunOrWicket, true)
            helper.setGone(R.id.imgDividerOne, true)
            helper.setText(R.id.tvTeamRunOrWicket, item.scoreInfoBowl1st.onlyWickets)
            helper.setText(R.id.tvRunWicketStatus, "W")
        } else {
            helper.setImageResource(R.id.ivBottomVertical, R.color.white_50_opacity)
            helper.setGone(R.id.tvRunWicketStatus, false)
            helper.setGone(R.id.tvTeamRunOrWicket, false)
            helper.setGone(R.id.imgDividerOne, false)
        }

        // The divider starts visible and is hidden when batting or bowling data is missing or
        // fielding data exists. It therefore shows only when both batting and bowling text are
        // filled in.
        helper.setGone(R.id.ivDivider, true)
        // Example: two batting entries and an empty bowling list give a two-line tvBatValue, a
        // gone tvBowlValue and no divider.
        if (item.heroesBattingInfo != null && item.heroesBattingInfo.size > 0) {
            setBattingStates(item, helper.getView(R.id.tvBatValue))
        } else {
            helper.setGone(R.id.tvBatValue, false)
            helper.setGone(R.id.ivDivider, false)
        }

        if (item.heroesBowlingInfo != null && item.heroesBowlingInfo.size > 0) {
            setBowlingStates(item, helper.getView(R.id.tvBowlValue))
        } else {
            helper.setGone(R.id.tvBowlValue, false)
            helper.setGone(R.id.ivDivider, false)
        }

        // This step runs after batting and bowling and writes into tvBowlValue, replacing any
        // bowling text and hiding the batting text. A player with scoreInfoField therefore shows
        // fielding stats only.
        if (item.scoreInfoField != null) {
            setFieldingStates(item, helper.getView(R.id.tvBowlValue))
            helper.setGone(R.id.tvBatValue, false)
            helper.setGone(R.id.ivDivider, false)
        }

        // Clicks on these three children go to the adapter's child-click listener, which the host
        // tells apart by view id.
        helper.addOnClickListener(R.id.layShare)
        helper.addOnClickListener(R.id.ivPlayer)
        helper.addOnClickListener(R.id.layEndorseRaw)
        helper.setGone(R.id.tvNoteForAutoGenerated, item.isAutoGenerated == 1)
    }

    /**
     * Columns per entry are runs, fours, sixes and strike rate, with entries separated by "<br>".
     * The whole text passes through Html.fromHtml, so every piece must be valid HTML text.
     */
    fun setBattingStates(player: Player, view: TextView) {
        val sb = StringBuilder()
        // Visibility is restored here because convert may have hidden this view for an earlier
        // player bound to the same holder.
        view.visibility = View.VISIBLE
        view.text = ""
        // "<br>" goes before every entry after the first, so there is no trailing break. Example:
        // with two entries, sb holds entry one, then "<br>", then entry two, which Html.fromHtml
        // shows as two lines.
        for (i in player.heroesBattingInfo.indices) {
            if (i > 0) {
                sb.append("<br>")
            }
            // The four &#160 entities are non-breaking spaces, so HTML parsing keeps the gap
            // before the "|" separator instead of collapsing it.
            sb.append(
                Utils.getSpanTextSingle(
                    mContext,
                    (player.heroesBattingInfo[i] as ScoreInfo).batRun
                        .toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                    "|",
                    ContextCompat.getColor(mContext, R.color.white_50_opacity),
                    1f
                )
            )
            sb.append(
                Utils.getSpanTextSingle(
                    mContext,
                    (player.heroesBattingInfo[i] as ScoreInfo).batFour
                        .toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                    "|",
                    ContextCompat.getColor(mContext, R.color.white_50_opacity),
                    1f
                )
            )
            sb.append(
                Utils.getSpanTextSingle(
                    mContext,
                    (player.heroesBattingInfo[i] as ScoreInfo).batSix
                        .toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                    "|",
                    ContextCompat.getColor(mContext, R.color.white_50_opacity),
                    1f
                )
            )
            // Strike rate is appended as plain text with no separator, closing the line.
            sb.append((player.heroesBattingInfo[i] as ScoreInfo).strikeRate)
        }
        // The text is parsed once, after all entries are joined, using the single-argument
        // Html.fromHtml form.
        view.text = Html.fromHtml(sb.toString())
    }

    /**
     * Both branches build one line per bowling entry from overs or balls, a second column,
     * optional runs, wickets and economy. They differ only in the second column.
     */
    fun setBowlingStates(player: Player, view: TextView) {
        val sb = StringBuilder()
        view.visibility = View.VISIBLE
        view.text = ""
        // Award id 14 uses dot balls as the second column. Every other id uses maiden overs.
        if (player.tournamentAwardId == 14) {
            for (i in player.heroesBowlingInfo.indices) {
                if (i > 0) {
                    sb.append("<br>")
                }
                // isHundredBallTournament picks bowlBalls over bowlOver for this first column.
                sb.append(
                    Utils.getSpanTextSingle(
                        mContext,
                        (if (!isHundredBallTournament) (player.heroesBowlingInfo[i] as ScoreInfo).bowlOver else (player.heroesBowlingInfo[i] as ScoreInfo).bowlBalls).toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                        "|",
                        ContextCompat.getColor(mContext, R.color.white_50_opacity),
                        1f
                    )
                )
                sb.append(
                    Utils.getSpanTextSingle(
                        mContext,
                        (player.heroesBowlingInfo[i] as ScoreInfo).dotBalls.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                        "|",
                        ContextCompat.getColor(mContext, R.color.white_50_opacity),
                        1f
                    )
                )
                // Runs are skipped when bowlRun is empty. Such a line then has one column fewer:
                // overs, dots, wickets, economy.
                if (!Utils.isEmptyString((player.heroesBowlingInfo[i] as ScoreInfo).bowlRun)) {
                    sb.append(
                        Utils.getSpanTextSingle(
                            mContext,
                            (player.heroesBowlingInfo[i] as ScoreInfo).bowlRun.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                            "|",
                            ContextCompat.getColor(mContext, R.color.white_50_opacity),
                            1f
                        )
                    )
                }
                sb.append(
                    Utils.getSpanTextSingle(
                        mContext,
                        (player.heroesBowlingInfo[i] as ScoreInfo).bowlWicket.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                        "|",
                        ContextCompat.getColor(mContext, R.color.white_50_opacity),
                        1f
                    )
                )
                // Economy closes the line with no separator after it.
                sb.append((player.heroesBowlingInfo[i] as ScoreInfo).bowlEco)
            }
        } else {
            for (i in player.heroesBowlingInfo.indices) {
                if (i > 0) {
                    sb.append("<br>")
                }
                sb.append(
                    Utils.getSpanTextSingle(
                        mContext,
                        (if (!isHundredBallTournament) (player.heroesBowlingInfo[i] as ScoreInfo).bowlOver else (player.heroesBowlingInfo[i] as ScoreInfo).bowlBalls).toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                        "|",
                        ContextCompat.getColor(mContext, R.color.white_50_opacity),
                        1f
                    )
                )
                sb.append(
                    Utils.getSpanTextSingle(
                        mContext,
                        (player.heroesBowlingInfo[i] as ScoreInfo).maidenOvers.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                        "|",
                        ContextCompat.getColor(mContext, R.color.white_50_opacity),
                        1f
                    )
                )
                if (!Utils.isEmptyString((player.heroesBowlingInfo[i] as ScoreInfo).bowlRun)) {
                    sb.append(
                        Utils.getSpanTextSingle(
                            mContext,
                            (player.heroesBowlingInfo[i] as ScoreInfo).bowlRun.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                            "|",
                            ContextCompat.getColor(mContext, R.color.white_50_opacity),
                            1f
                        )
                    )
                }

                sb.append(
                    Utils.getSpanTextSingle(
                        mContext,
                        (player.heroesBowlingInfo[i] as ScoreInfo).bowlWicket.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                        "|",
                        ContextCompat.getColor(mContext, R.color.white_50_opacity),
                        1f
                    )
                )
                sb.append((player.heroesBowlingInfo[i] as ScoreInfo).bowlEco)
            }
        }
        view.text = Html.fromHtml(sb.toString())
    }

    /**
     * Builds a single line from scoreInfoField rather than one line per entry. convert calls this
     * only when that object is non-null.
     */
    fun setFieldingStates(player: Player, view: TextView) {
        val sb = StringBuilder()
        view.visibility = View.VISIBLE
        view.text = ""

        // Award id 15 shows catches, caught-behind and caught-and-bowled, each passed with a
        // separator. Other ids show catches, run-outs, stumpings and runs saved, followed by
        // brilliant catches.
        if (player.tournamentAwardId == 15) {
            sb.append(
                Utils.getSpanTextSingle(
                    mContext,
                    player.scoreInfoField.cathches.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                    "|",
                    ContextCompat.getColor(mContext, R.color.white_50_opacity),
                    1f
                )
            )
            sb.append(
                Utils.getSpanTextSingle(
                    mContext,
                    player.scoreInfoField.caughtBehind.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                    "|",
                    ContextCompat.getColor(mContext, R.color.white_50_opacity),
                    1f
                )
            )
            sb.append(
                Utils.getSpanTextSingle(
                    mContext,
                    player.scoreInfoField.caughtAndBowled.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                    "|",
                    ContextCompat.getColor(mContext, R.color.white_50_opacity),
                    1f
                )
            )
        } else {
            sb.append(
                Utils.getSpanTextSingle(
                    mContext,
                    player.scoreInfoField.cathches.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                    "|",
                    ContextCompat.getColor(mContext, R.color.white_50_opacity),
                    1f
                )
            )
            sb.append(
                Utils.getSpanTextSingle(
                    mContext,
                    player.scoreInfoField.runOuts.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                    "|",
                    ContextCompat.getColor(mContext, R.color.white_50_opacity),
                    1f
                )
            )
            sb.append(
                Utils.getSpanTextSingle(
                    mContext,
                    player.scoreInfoField.stumpings.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                    "|",
                    ContextCompat.getColor(mContext, R.color.white_50_opacity),
                    1f
                )
            )
            sb.append(
                Utils.getSpanTextSingle(
                    mContext,
                    player.scoreInfoField.runSaved.toString() + "<font color='#BA4234'>&#160&#160&#160&#160</font>",
                    "|",
                    ContextCompat.getColor(mContext, R.color.white_50_opacity),
                    1f
                )
            )
            // Only this last value bypasses getSpanTextSingle, so no separator follows it.
            sb.append(player.scoreInfoField.brilliantCatches)
        }
        view.text = Html.fromHtml(sb.toString())
    }
}
