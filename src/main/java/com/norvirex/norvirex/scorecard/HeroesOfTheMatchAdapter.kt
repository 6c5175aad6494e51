/*
 * Binds the "heroes of the match" cards: each card shows a player's award, name, team, MVP rank,
 * photo and stats, plus an optional brand promotion. The card's type chooses the stats layout
 * (best batter, best bowler, or any other type treated as man of the match), and
 * matchSummary.matchType picks test-match, 100-ball or standard formatting. Binding a card can
 * also have side effects. It may write a Firebase user property when the signed-in user is the
 * awarded player, and when a promotion is present it sends a view impression to the server.
 */
package com.norvirex.norvirex.scorecard

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isNorviRex
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.MatchSettings
import com.norvirex.norvirex.model.scorecard.Batting
import com.norvirex.norvirex.model.scorecard.PastMatchSummary
import com.norvirex.norvirex.model.scorecard.PastMatchSummaryCardItem
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * matchSummary supplies the match type used by every stats branch. matchSettings may be null, and
 * then the change-heroes link stays hidden.
 */
class HeroesOfTheMatchAdapter(
    layoutResId: Int,
    data: MutableList<PastMatchSummaryCardItem>?,
    var matchSummary: PastMatchSummary,
    var matchSettings: MatchSettings?
) : BaseQuickAdapter<PastMatchSummaryCardItem, BaseViewHolder>(layoutResId, data) {

    /**
     * Reports a promotion view or click for the match summary screen. The flags are sent as given,
     * and convert always passes viewed=1 and clicked=0.
     */
    private fun callBrandPromotionImpression(id: String, bannerType: String, isViewed: Int, isClicked: Int) {
        // Guests never send impressions, so no request is built for them.
        if (NorviRex.getApp().isGuestUser)
            return
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        jsonObject.addProperty("screen_type", "match_summary")
        jsonObject.addProperty("banner_type", bannerType)
        jsonObject.addProperty("is_viewed", isViewed)
        jsonObject.addProperty("is_clicked", isClicked)

        // Only failures are handled, and they are just logged. A successful response is ignored,
        // and nothing is retried.
        ApiCallManager.enqueue("setBrandPromotionViewAndClick",
            NorviRex.apiClient.setBrandPromotionViewAndClick(
                Utils.udid(mContext),
                NorviRex.getApp().accessToken,
                jsonObject
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    err?.let {
                        Logger.d("err $err")
                    }
                }
            })
    }

    /**
     * Bound for each visible card. Every view that some branch may change is first reset or set
     * here, because holders are recycled between cards of different types.
     */
    override fun convert(helper: BaseViewHolder, player: PastMatchSummaryCardItem) {
        helper.setText(R.id.tvHeroType, player.title)
        helper.setText(R.id.tvPlayerName, player.playerName)
        helper.setText(R.id.tvTeamName, player.teamName)
        helper.setText(R.id.tvMvpRank, player.mvp)

        // The NorviRex build always shows the MVP rank. Other builds show it only when the app
        // config has isHavingMVP == 1, and it stays hidden when there is no config.
        var showMvpRank = isNorviRex()
        if (!showMvpRank) {
            NorviRex.getApp().yourAppConfig?.let {
                showMvpRank = it.isHavingMVP == 1
            }
        }
        helper.setGone(R.id.lnrMvpRank, showMvpRank)

        // These ids forward taps to the adapter's child-click listener, and the screen tells the
        // targets apart by view id.
        helper.addOnClickListener(R.id.ivPlay)
        helper.addOnClickListener(R.id.ivShare)
        helper.addOnClickListener(R.id.tvPlayerName)
        helper.addOnClickListener(R.id.tvMvpRank)

        //load user profile pic
        if (Utils.isEmptyString(player.profilePhoto)) {
            // With no photo the default image is shown. A photo, when present, is loaded into both
            // the main image and the blurred image.
            helper.setImageResource(R.id.ivPlayer, R.drawable.player_male_default)
        } else {
            Utils.setImageTopCrop(mContext, player.profilePhoto, 0, null, helper.getView(R.id.ivPlayer))
            Utils.setImageTopCrop(mContext, player.profilePhoto, 0, null, helper.getView(R.id.ivPlayerBlure))
        }

        //show pro tag
        val tvPlayerName = helper.getView<TextView>(R.id.tvPlayerName)
        val isPlayerPro = player.isPlayerPro
        // The four arguments are left, top, right and bottom drawables, where 0 means none. The
        // pro tag sits to the right of the name only when isPlayerPro equals 1; null or any other
        // value clears it.
        tvPlayerName.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (isPlayerPro?.equals(1) == true) {
                R.drawable.ic_pro_tag_white_border
            } else {
                0
            },
            0
        )

        //bind stats values
        val strStatsColorPart = mutableListOf<String>()
        // Collects the substrings passed to Utils.getSpanTextMultiple with the gray color. The
        // separator " | " is always included, and each branch adds its ball counts and labels.
        strStatsColorPart.add(" | ")
        var statsText = ""
        var statsText1 = ""
        // Both stat lines are cleared and the change-heroes link hidden, so a recycled card keeps
        // nothing from an earlier type.
        helper.setText(R.id.tvStat1, "")
        helper.setText(R.id.tvStat2, "")
        helper.setGone(R.id.tvChangeHeroes, false)
        // type must not be null, or the !! throws. Any value other than the two batter and bowler
        // strings takes the man-of-the-match branch.
        when (player.type!!) {
            "best_batter" -> {
                setAwardsUserProperty(player.playerId, "BBat")
                player.batting?.let {
                    if (it.size > 0) {
                        // A null or empty batting list leaves both stat lines blank. Example test
                        // match: 45 not out off 60 balls gives "45*(60)".
                        if (Utils.isTestMatch(matchSummary.matchType)) {
                            //Test match
                            statsText = player.batting!![0].runScored.toString() + getNotOutSymboal(
                                player.batting!![0]
                            )
                            statsText1 += "(" + player.batting!![0].ballFaced + ")"
                            strStatsColorPart.add(statsText1)
                            statsText += statsText1

                            // A second innings is appended after two spaces. For example, 12 off
                            // 20 balls gives "45*(60)  12(20)".
                            if (player.batting!!.size > 1) {
                                //we have second bat then show second bat figure
                                val secondBatStats =
                                    player.batting!![1].runScored.toString() + getNotOutSymboal(
                                        player.batting!![1]
                                    )
                                statsText1 = "(" + player.batting!![1].ballFaced + ")"
                                strStatsColorPart.add(statsText1)
                                statsText = "$statsText  $secondBatStats$statsText1"


                            }
                            // Test figures use a size factor of 1, while the other formatted lines
                            // below use 0.8.
                            helper.setText(
                                R.id.tvStat1, Utils.getSpanTextMultiple(
                                    mContext,
                                    statsText,
                                    strStatsColorPart,
                                    ContextCompat.getColor(mContext, R.color.grayscale80),
                                    1f,
                                    androidx.core.content.res.ResourcesCompat.getFont(mContext, R.font.secondary_regular_400)
                                )
                            )
                        } else {
                            //show balls and 4's 6's
                            strStatsColorPart.add("4s")
                            // Standard format: runs, "*" when not out, balls in brackets followed
                            // by two spaces, then the fours count followed by "4s", two spaces,
                            // and the sixes count followed by "6s". The "4s", "6s" and ball parts
                            // are passed as gray parts.
                            strStatsColorPart.add("6s")
                            statsText1 = "(" + player.batting!![0].ballFaced + ")  "
                            strStatsColorPart.add(statsText1)
                            statsText =
                                "${player.batting!![0].runScored.toString() + getNotOutSymboal(player.batting!![0]) + statsText1}${player.batting!![0]._4s}4s  ${player.batting!![0]._6s}6s"
                            helper.setText(
                                R.id.tvStat1, Utils.getSpanTextMultiple(
                                    mContext,
                                    statsText,
                                    strStatsColorPart,
                                    ContextCompat.getColor(mContext, R.color.grayscale80),
                                    0.8f,
                                    androidx.core.content.res.ResourcesCompat.getFont(mContext, R.font.secondary_regular_400)
                                )
                            )
                        }


                    }
                }
            }

            "best_bowler" -> {
                setAwardsUserProperty(player.playerId, "BBow")
                // For this type bowling must not be null, or the !! throws. An empty list leaves
                // both lines blank.
                player.bowling!!.let {
                    if (it.size > 0) {
                        //show best bowling
                        var balls = "0"
                        var maidens = "0"
                        // In 100-ball matches the first two figures are balls and the get0s()
                        // value. Otherwise they are overs and maidens.
                        if (Utils.is100BallsMatch(matchSummary.matchType)) {
                            balls = player.bowling!![0].balls.toString()
                            maidens = player.bowling!![0].get0s().toString()
                        } else {
                            balls = player.bowling!![0].overs.toString()
                            maidens = player.bowling!![0].maidens.toString()
                        }
                        // Figures are joined as first-second-runs-wickets. For example, 4 overs, 0
                        // maidens, 28 runs and 3 wickets gives "4-0-28-3".
                        helper.setText(
                            R.id.tvStat1,
                            "$balls-$maidens-${player.bowling!![0].runs}-${player.bowling!![0].wickets}"
                        )

                        // A second bowling entry goes on the second line and always uses overs and
                        // maidens, whatever the match type.
                        if (player.bowling!!.size > 1) {
                            //we have second bowl then show second bowl figure
                            helper.setText(
                                R.id.tvStat2,
                                "${player.bowling!![1].overs}-${player.bowling!![1].maidens}-${player.bowling!![1].runs}-${player.bowling!![1].wickets}"
                            )
                        }
                    }
                }
            }

            else -> {
                // Man-of-the-match cards alone can show the change-heroes link. It is visible only
                // when matchSettings exists and isChangeMatchHeroes equals 1. Both batting and
                // bowling must be non-null here.
                setAwardsUserProperty(player.playerId, "MoM")
                //show change heroes only in case of MOM
                helper.setGone(R.id.tvChangeHeroes, matchSettings != null && matchSettings?.isChangeMatchHeroes == 1)
                helper.addOnClickListener(R.id.tvChangeHeroes)

                // The first line joins the first innings' batting and bowling, and the second line
                // joins the second innings' batting and bowling. For example, "45*(60) | 3/28" and
                // "12(20) | 1/40", where bowling is shown as wickets/runs.
                if (Utils.isTestMatch(matchSummary.matchType)) {
                    //show bat bowl figure, if we have both
                    statsText = ""
                    statsText1 = ""
                    if (player.batting!!.size > 0) {
                        statsText = player.batting!![0].runScored.toString() + getNotOutSymboal(
                            player.batting!![0]
                        )
                        val ballsText = "(" + player.batting!![0].ballFaced + ")"
                        strStatsColorPart.add(ballsText)
                        statsText += ballsText
                    }

                    // The pipe is added only when a batting figure came first, so a bowling-only
                    // line reads "3/28".
                    if (player.bowling!!.size > 0) {
                        //we have bowl figure, append with bat figure
                        if (!Utils.isEmptyString(statsText)) {
                            //our bat figure is not empty so add pipe
                            statsText += " | "
                        }
                        //add bowl figure
                        statsText += "${player.bowling!![0].wickets}/${player.bowling!![0].runs}"
                    }

                    //second bat/bowl figure's
                    if (player.batting!!.size > 1) {
                        //we have second bat then show second bat figure
                        val secondBatStats =
                            player.batting!![1].runScored.toString() + getNotOutSymboal(
                                player.batting!![1]
                            )
                        val ballsText = "(" + player.batting!![1].ballFaced + ")"
                        strStatsColorPart.add(ballsText)
                        statsText1 = secondBatStats + ballsText
                    }
                    // The same pipe rule applies on the second line, so it can hold batting only,
                    // bowling only, or both.
                    if (player.bowling!!.size > 1) {
                        //we have second bowl then show second bowl figure
                        if (!Utils.isEmptyString(statsText1)) {
                            //our bat figure is not empty so add pipe
                            statsText1 += " | "
                        }
                        statsText1 += "${player.bowling!![1].wickets}/${player.bowling!![1].runs}"
                    }

                    //no first figure, so show the second figure on top
                    if (Utils.isEmptyString(statsText)) {
                        // statsText stays empty only when both lists are empty. In that case
                        // statsText1 goes on the first line and the second line keeps its cleared
                        // text.
                        helper.setText(
                            R.id.tvStat1, Utils.getSpanTextMultiple(
                                mContext,
                                statsText1,
                                strStatsColorPart,
                                ContextCompat.getColor(mContext, R.color.grayscale80),
                                0.8f,
                                androidx.core.content.res.ResourcesCompat.getFont(mContext, R.font.secondary_regular_400)
                            )
                        )
                    } else {
                        helper.setText(
                            R.id.tvStat1, Utils.getSpanTextMultiple(
                                mContext,
                                statsText,
                                strStatsColorPart,
                                ContextCompat.getColor(mContext, R.color.grayscale80),
                                0.8f,
                                androidx.core.content.res.ResourcesCompat.getFont(mContext, R.font.secondary_regular_400)
                            )
                        )

                        helper.setText(
                            R.id.tvStat2, Utils.getSpanTextMultiple(
                                mContext,
                                statsText1,
                                strStatsColorPart,
                                ContextCompat.getColor(mContext, R.color.grayscale80),
                                0.8f,
                                androidx.core.content.res.ResourcesCompat.getFont(mContext, R.font.secondary_regular_400)
                            )
                        )
                    }


                } else {
                    //check if we have batting/bowling data or not
                    //show btting figure on top
                    player.batting!!.let {
                        // The batting figure uses the same standard format as the best-batter
                        // branch and always goes on the first line.
                        if (it.size > 0) {
                            strStatsColorPart.add("4s")
                            strStatsColorPart.add("6s")
                            statsText1 = "(" + player.batting!![0].ballFaced + ")  "
                            strStatsColorPart.add(statsText1)
                            statsText =
                                "${player.batting!![0].runScored.toString() + getNotOutSymboal(player.batting!![0]) + statsText1}${player.batting!![0]._4s}4s  ${player.batting!![0]._6s}6s"
                            helper.setText(
                                R.id.tvStat1, Utils.getSpanTextMultiple(
                                    mContext,
                                    statsText,
                                    strStatsColorPart,
                                    ContextCompat.getColor(mContext, R.color.grayscale80),
                                    0.8f,
                                    androidx.core.content.res.ResourcesCompat.getFont(mContext, R.font.secondary_regular_400)
                                )
                            )
                        }
                    }
                    player.bowling!!.let {
                        if (it.size > 0) {
                            //show best bowling
                            var balls = "0"
                            var maidens = "0"
                            if (Utils.is100BallsMatch(matchSummary.matchType)) {
                                balls = player.bowling!![0].balls.toString()
                                maidens = player.bowling!![0].get0s().toString()
                            } else {
                                balls = player.bowling!![0].overs.toString()
                                maidens = player.bowling!![0].maidens.toString()
                            }
                            val strBowl =
                                "$balls-$maidens-${player.bowling!![0].runs}-${player.bowling!![0].wickets}"
                            // The bowling figure moves up to the first line when there is no
                            // batting figure. Otherwise it goes on the second line.
                            if (Utils.isEmptyString(statsText)) {
                                helper.setText(R.id.tvStat1, strBowl)
                            } else {
                                helper.setText(R.id.tvStat2, strBowl)
                            }
                        }
                    }

                }
            }
        }

        //Show promotion ad
        if (player.promotionAdModel != null) {
            // The promotion block is shown only when the card carries a promotion model; otherwise
            // it is hidden again for recycled cards.
            helper.setGone(R.id.layPromotion, true)
            helper.setText(R.id.tvBrandTitle, player.promotionAdModel?.title)
            Logger.d("media>>>  ${player.promotionAdModel?.media} title  ${player.promotionAdModel?.title}")
            Utils.setImageFromUrl(
                mContext,
                player.promotionAdModel?.media,
                helper.getView(R.id.ivBrandLogo),
                true,
                false,
                -1,
                false, null, "", ""
            )

            // The view impression is sent on every bind, so scrolling a card back into view sends
            // it again. promotionId and bannerType must not be null, or the !! throws.
            callBrandPromotionImpression(player.promotionAdModel?.promotionId!!, player.promotionAdModel?.bannerType!!, 1, 0)
            helper.addOnClickListener(R.id.ivBrandLogo)
            helper.addOnClickListener(R.id.layPromotion)
        } else {
            helper.setGone(R.id.layPromotion, false)
        }
    }

    /**
     * Returns "*" only when isNotOut equals 1. A null batting entry, a null flag or any other
     * value gives "".
     */
    fun getNotOutSymboal(player: Batting?): String {
        if (player != null && (player.isNotOut ?: -1) == 1) {
            return "*"
        }
        return ""
    }

    /**
     * Writes "Latest_Awards" with the award code when the signed-in, non-guest user's id matches
     * the awarded player. The card bound last for that user sets the final value, and any
     * exception is swallowed so binding continues.
     */
    fun setAwardsUserProperty(playerId: Int?, awardType: String) {
        try {
            if (!NorviRex.getApp().isGuestUser) {
                val user = NorviRex.getApp().currentUser
                if (playerId != null && user.userId == playerId) {
                    FirebaseHelper.getInstance(mContext).setUserProperty("Latest_Awards", awardType)
                }
            }
        } catch (e: Exception) {
        }
    }
}
