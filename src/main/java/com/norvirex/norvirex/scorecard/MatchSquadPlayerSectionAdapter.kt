/*
 * Binds a two-column squad list in which each row pairs one team A player with one team B player,
 * and section header rows sit between groups of rows. The base section adapter receives the
 * SquadPlayerSection list: header entries go to convertHead and all other entries go to convert.
 * convert fills the A half and then the B half with the same steps: visibility, availability tint,
 * role icon, then either match count or categories, then photo. The two public flags are read on
 * every bind, so a change shows only on rows bound after it. Taps on either half or on the sort
 * icon are registered as child clicks.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.isNorviRex
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SquadPlayerSection
import com.norvirex.norvirex.model.scorecard.TeamSquadModel
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXSlide

/**
 * player is also passed to the base adapter as its data list, and resSection and layoutResId are
 * the header and row layouts.
 */
class MatchSquadPlayerSectionAdapterKt(
    var player: MutableList<SquadPlayerSection>,
    mContext: Context,
    resSection: Int,
    layoutResId: Int
) : BaseSectionQuickAdapter<SquadPlayerSection, BaseViewHolder>(resSection, layoutResId, player) {
    var context: Context = mContext
    /**
     * Read by convertHead; it lets the sort icon appear only on the first headers.
     */
    var isShowFilter = false
    /**
     * When true, each filled half shows the tournament match count instead of the batter and
     * bowler categories.
     */
    var isShowMatchCount = false
    override fun convert(helper: BaseViewHolder, item: SquadPlayerSection?) {
        // Non-header entries carry their pair in t; a null item throws here.
        val model: TeamSquadModel = item!!.t


        // In this adapter setGone(id, true) makes the view visible and false makes it gone. A side
        // with an empty or missing name is drawn as a blank half.
        if (!Utils.isEmptyString(model.teamAPlayer?.playerName)) {
            helper.setGone(R.id.rlPlayerDataTeamA, true)
            helper.setGone(R.id.rlPlayerImageTeamA, true)
            helper.setGone(R.id.ivEmptyRecordTeamA, false)

            helper.setText(R.id.tvPlayerNameA, model.teamAPlayer?.playerName)
            // The pro tag is shown only when isPlayerPro() returns exactly 1.
            helper.setGone(R.id.ivProTagA, model.teamAPlayer?.isPlayerPro() == 1)
            // Every case sets a background, so a recycled row never keeps the tint of its previous
            // player. For example, 1 gives the accent tint, 0 gives the primary tint, and any
            // other value gives white.
            if (model.teamAPlayer?.isPlayerAvailable() == 1) {
                helper.setBackgroundRes(R.id.layTeamAPlayer, R.color.colorAccent_10)
            } else if (model.teamAPlayer?.isPlayerAvailable() == 0) {
                helper.setBackgroundRes(R.id.layTeamAPlayer, R.color.colorPrimary_10)
            } else {
                helper.setBackgroundRes(R.id.layTeamAPlayer, R.color.white)
            }

            model.teamAPlayer?.let {
                // The branches are checked in order and only the first match wins. A player
                // flagged both captain and substitute gets only the captain icon.
                when {
                    it.isCaptain() == 1 && it.isWicketkeeper() == 1 -> {
                        helper.setImageResource(
                            R.id.imgCaptainA /* viewId */,R.drawable.captain_wicketkeeper /* imageResId */)
                    }
                    it.isCaptain() == 1 -> {
                        helper.setImageResource(
                            R.id.imgCaptainA /* viewId */, R.drawable.captain /* imageResId */)
                    }
                    it.isWicketkeeper() == 1 -> {
                        helper.setImageResource(
                            R.id.imgCaptainA /* viewId */, R.drawable.wicket_keeper_active /* imageResId */)
                    }
                    it.isImpactPlayerIn() == 1 -> {
                        helper.setImageResource(
                            R.id.imgCaptainA /* viewId */, R.drawable.ic_in_arrow_filled /* imageResId */)
                    }
                    it.isImpactPlayerOut() == 1 -> {
                        helper.setImageResource(
                            R.id.imgCaptainA /* viewId */, R.drawable.ic_out_arrow_filled /* imageResId */)
                    }
                    it.isSubstitute() == 1 -> {
                        helper.setImageResource(
                            R.id.imgCaptainA /* viewId */, R.drawable.substitute /* imageResId */)
                    }
                    else -> {
                        // Resource 0 clears the icon so that a recycled view does not keep another
                        // player's badge.
                        helper.setImageResource(
                            R.id.imgCaptainA /* viewId */, 0 /* imageResId */,)
                    }
                }
            }

            if (isShowMatchCount) {
                // The category labels are hidden while the count is shown, so the two never appear
                // together.
                helper.setGone(R.id.tvPlayerBatterCategoryA, false)
                helper.setGone(R.id.tvPlayerBowlerCategoryA, false)
                helper.setGone(R.id.tvMatchCountA, true)

                helper.setText(
                    R.id.tvMatchCountA,
                    mContext.getString(
                        R.string.tournament_match_count,
                        model.teamAPlayer?.tournamentMatchCount.toString()
                    )
                )
                // post delays the slide until the view has been through layout, so the animation
                // starts from its laid-out position. Team A slides in from the left over 800 ms.
                helper.getView<TextView>(R.id.tvMatchCountA).post {
                    helper.getView<View>(R.id.tvMatchCountA)
                        .animationXSlide("SLIDE_IN_LEFT", 800L)
                }
            } else {
                helper.setGone(R.id.tvMatchCountA, false)
                // The text is cleared as well as hidden, so that a later count bind starts empty.
                helper.setText(R.id.tvMatchCountA, "")

                // Categories appear only in the isNorviRex() build, and only when the text is
                // non-empty.
                if (!Utils.isEmptyString(model.teamAPlayer?.batterCategory) && isNorviRex()) {
                    helper.setGone(R.id.tvPlayerBatterCategoryA, true)
                    helper.setText(R.id.tvPlayerBatterCategoryA, model.teamAPlayer?.batterCategory)
                } else {
                    helper.setGone(R.id.tvPlayerBatterCategoryA, false)
                }


                if (!Utils.isEmptyString(model.teamAPlayer?.bowlerCategory) && isNorviRex()) {
                    helper.setGone(R.id.tvPlayerBowlerCategoryA, true)
                    helper.setText(R.id.tvPlayerBowlerCategoryA, model.teamAPlayer?.bowlerCategory)
                    // The dot drawable separates the bowler label from the batter label, so it is
                    // added only when both are shown. isNorviRex() is already true in this branch.
                    if (!Utils.isEmptyString(model.teamAPlayer?.batterCategory)) {
                        helper.getView<AppCompatTextView>(R.id.tvPlayerBowlerCategoryA)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.typing_indicator_dot,
                                0,
                                0,
                                0
                            )
                    } else {
                        // The drawable is cleared explicitly because recycled views may still hold
                        // the dot.
                        helper.getView<AppCompatTextView>(R.id.tvPlayerBowlerCategoryA)
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                } else {
                    helper.setGone(R.id.tvPlayerBowlerCategoryA, false)
                }
            }
            // A missing photo is passed on as an empty string. The other arguments are handed to
            // Utils unchanged.
            Utils.setImageFromUrl(
                mContext,
                model.teamAPlayer?.profilePhoto ?: "",
                helper.getView<ImageView>(R.id.imgPlayerA),
                true,
                false,
                -1,
                false,
                null,
                "s",
                "user_profile/"
            )
        } else {
            // The player data and image blocks are removed, and the empty-record image is made
            // invisible, which keeps its space. The background is reset to white so that no tint
            // from a previous player remains.
            helper.setGone(R.id.rlPlayerDataTeamA, false)
            helper.setGone(R.id.rlPlayerImageTeamA, false)
            helper.setVisible(R.id.ivEmptyRecordTeamA, false)
            helper.setBackgroundRes(R.id.layTeamAPlayer, R.color.white)
        }

        // The team B half repeats the team A logic on the B view ids. Any change to one side must
        // be mirrored here.
        if (!Utils.isEmptyString(model.teamBPlayer?.playerName)) {
            helper.setGone(R.id.rlPlayerDataTeamB, true)
            helper.setGone(R.id.rlPlayerImageTeamB, true)
            // The empty-record image is removed whenever a B player is present.
            helper.setGone(R.id.ivEmptyRecordTeamB, false)
            helper.setText(R.id.tvPlayerNameB, model.teamBPlayer?.playerName)
            // As on side A, true here shows the pro tag.
            helper.setGone(R.id.ivProTagB, model.teamBPlayer?.isPlayerPro() == 1)

            // A null player or any value other than 0 or 1 falls through to white.
            if (model.teamBPlayer?.isPlayerAvailable() == 1) {
                helper.setBackgroundRes(R.id.layTeamBPlayer, R.color.colorAccent_10)
            } else if (model.teamBPlayer?.isPlayerAvailable() == 0) {
                helper.setBackgroundRes(R.id.layTeamBPlayer, R.color.colorPrimary_10)
            } else {
                helper.setBackgroundRes(R.id.layTeamBPlayer, R.color.white)
            }

            model.teamBPlayer?.let {
                when {
                    // The B icon priority is the same: captain plus keeper, captain, keeper,
                    // impact in, impact out, substitute, then none.
                    it.isCaptain() == 1 && it.isWicketkeeper() == 1 -> {
                        helper.setImageResource(
                            R.id.imgCaptainB /* viewId */,R.drawable.captain_wicketkeeper /* imageResId */)
                    }
                    it.isCaptain() == 1 -> {
                        helper.setImageResource(
                            R.id.imgCaptainB /* viewId */,R.drawable.captain /* imageResId */)
                    }
                    it.isWicketkeeper() == 1 -> {
                        helper.setImageResource(
                            R.id.imgCaptainB /* viewId */,R.drawable.wicket_keeper_active /* imageResId */)
                    }
                    it.isImpactPlayerIn() == 1 -> {
                        helper.setImageResource(
                            R.id.imgCaptainB /* viewId */, R.drawable.ic_in_arrow_filled /* imageResId */)
                    }
                    it.isImpactPlayerOut() == 1 -> {
                        helper.setImageResource(
                            R.id.imgCaptainB /* viewId */, R.drawable.ic_out_arrow_filled /* imageResId */)
                    }
                    it.isSubstitute() == 1 -> {
                        helper.setImageResource(
                            R.id.imgCaptainB /* viewId */, R.drawable.substitute /* imageResId */)
                    }
                    else -> {
                        // Clearing the image matters because this view holder may have shown a
                        // badge for another row.
                        helper.setImageResource(
                            R.id.imgCaptainB /* viewId */, 0 /* imageResId */,)
                    }
                }
            }

            // Hides both B category labels before showing the B match count.
            if (isShowMatchCount) {
                helper.setGone(R.id.tvPlayerBatterCategoryB, false)
                helper.setGone(R.id.tvPlayerBowlerCategoryB, false)
                helper.setGone(R.id.tvMatchCountB, true)

                helper.setText(
                    R.id.tvMatchCountB,
                    mContext.getString(
                        R.string.tournament_match_count,
                        model.teamBPlayer?.tournamentMatchCount.toString()
                    )
                )
                // Team B slides in from the right, mirroring side A.
                helper.getView<TextView>(R.id.tvMatchCountB).post {
                    helper.getView<View>(R.id.tvMatchCountB)
                        .animationXSlide("SLIDE_IN_RIGHT", 800L)
                }
            } else {
                helper.setGone(R.id.tvMatchCountB, false)
                // Clears the B count so that stale text cannot reappear when the count is shown
                // again.
                helper.setText(R.id.tvMatchCountB, "")

                // The B labels follow the same rule as side A: non-empty text and the isNorviRex()
                // build.
                if (!Utils.isEmptyString(model.teamBPlayer?.batterCategory) && isNorviRex()) {
                    helper.setGone(R.id.tvPlayerBatterCategoryB, true)
                    helper.setText(R.id.tvPlayerBatterCategoryB, model.teamBPlayer?.batterCategory)
                } else {
                    helper.setGone(R.id.tvPlayerBatterCategoryB, false)
                }

                if (!Utils.isEmptyString(model.teamBPlayer?.bowlerCategory) && isNorviRex()) {
                    helper.setGone(R.id.tvPlayerBowlerCategoryB, true)
                    helper.setText(R.id.tvPlayerBowlerCategoryB, model.teamBPlayer?.bowlerCategory)

                    // Adds the separator dot only when a B batter label is also visible.
                    if (!Utils.isEmptyString(model.teamBPlayer?.batterCategory)) {
                        helper.getView<AppCompatTextView>(R.id.tvPlayerBowlerCategoryB)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.typing_indicator_dot,
                                0,
                                0,
                                0
                            )
                    } else {
                        // Removes the dot when the bowler label stands alone.
                        helper.getView<AppCompatTextView>(R.id.tvPlayerBowlerCategoryB)
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                } else {
                    helper.setGone(R.id.tvPlayerBowlerCategoryB, false)
                }
            }

            // Loads the team B photo with the same arguments as side A.
            Utils.setImageFromUrl(
                mContext,
                model.teamBPlayer?.profilePhoto ?: "",
                helper.getView<ImageView>(R.id.imgPlayerB),
                true,
                false,
                -1,
                false,
                null,
                "s",
                "user_profile/"
            )
        } else {
            // Side B is blanked the same way as side A when no B player name is present.
            helper.setGone(R.id.rlPlayerDataTeamB, false)
            helper.setGone(R.id.rlPlayerImageTeamB, false)
            helper.setVisible(R.id.ivEmptyRecordTeamB, false)
            helper.setBackgroundRes(R.id.layTeamBPlayer, R.color.white)
        }
        // Both halves get a listener even when empty, so the click handler must expect a blank
        // side.
        helper.addOnClickListener(R.id.layTeamAPlayer)
        helper.addOnClickListener(R.id.layTeamBPlayer)
    }

    /**
     * A null header item throws at item!!.
     */
    override fun convertHead(helper: BaseViewHolder, item: SquadPlayerSection?) {
        helper.setText(R.id.tvHeader, item!!.header)
        Logger.d(item.header)
        // Logs the header position and flag, which helps when checking why the sort icon did or
        // did not show.
        Logger.d("header pos ${helper.layoutPosition} isShowFilter $isShowFilter")

        // This local shadows the field, combining the field flag with the row position. Only
        // headers at layout positions 0 and 1 can show the sort icon.
        val isShowFilter = helper.layoutPosition < 2 && isShowFilter
        helper.setGone(R.id.ivSort, isShowFilter)
        // The listener is registered even when the icon is gone. A gone view receives no taps, so
        // no clicks arrive from it.
        helper.addOnClickListener(R.id.ivSort)
    }

}
