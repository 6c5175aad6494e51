/*
 * Fills a search results list where each row is one of six kinds: a header, a footer, a player, a
 * tournament, a match card or a team. Each SearchMultiItemModel carries an item type, and that
 * type picks one of the layouts registered in init. The base adapter inflates that layout and
 * calls convert on every bind. There, a when on the holder's view type reads the matching model
 * field (player, tournament, multipleMatchItem or team) and writes text, colours, fonts, icons and
 * images into the row. Holders are recycled between items of the same type, so most branches set
 * both states of each toggle instead of relying on layout defaults. Taps on some child views are
 * registered through addOnClickListener, and whoever listens for the adapter's child clicks
 * handles them.
 */
package com.norvirex.norvirex

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.makeSpannableText
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.model.SearchMultiItemModel
import com.orhanobut.logger.Logger

/**
 * The list passed in becomes the base adapter's data. Each model's item type should be one of the
 * six numbers registered in init, because convert only fills rows for those numbers.
 */
class SearchResultMultiItemAdapterKt(private val dataList: List<SearchMultiItemModel>) : BaseMultiItemQuickAdapter<SearchMultiItemModel, BaseViewHolder>(dataList) {

    /**
     * HTML separators set in init. divider joins the parts of a match card's info line and only
     * shows as intended after the text goes through Html.fromHtml, where the &#160 entities become
     * non-breaking spaces around the pipe.
     */
    private var divider = ""
    private var dividerMatch = ""
    private var volumeIsMute = true

    private var hashMap = HashMap<Any, Any>()

    init {
        // These type numbers are shared with the when in convert: 1 header, 2 player, 3
        // tournament, 4 match card, 5 team, 6 footer. Renumbering one here means renumbering its
        // branch there too.
        addItemType(1, R.layout.raw_search_multi_item_header)
        addItemType(2, R.layout.raw_player_search)
        addItemType(3, R.layout.raw_tournament)
        addItemType(4, R.layout.raw_match_card)
        addItemType(5, R.layout.raw_team_search)
        addItemType(6, R.layout.raw_search_multi_item_footer)
        divider = "<font color='#14987D'>&#160&#160 | &#160&#160</font>"
        dividerMatch = "<font color='#444444'>&#160&#160 | &#160&#160</font>"
    }

    /**
     * Attaches the blink animation to the live dot instead of starting it directly. A freshly
     * loaded animation attached with setAnimation runs from the view's next draw.
     */
    private fun setAnimation(viewToAnimate: View) {
        // blinking animation for the live indicator
        viewToAnimate.animation = AnimationUtils.loadAnimation(mContext, R.anim.blink)
    }

    /**
     * Runs for every bind, including rebinding a recycled holder. Each branch must therefore
     * overwrite whatever the previous item of the same type left in the views.
     */
    override fun convert(holder: BaseViewHolder, item: SearchMultiItemModel) {
        when (holder.itemViewType) {

            // Header and footer rows only show the model's text.
            1 -> {

                holder.setText(R.id.tvTitle, item.text)

            }

            6 -> {

               holder.setText(R.id.tvFooter,item.text)
            }

            2 -> {
                // Nothing is bound when player is null, so the views keep whatever they last
                // showed.
                if(item.player!=null) {
                    val player = item.player!!
                    // setGone shows the view when its flag is true and hides it when false. The
                    // unverified label therefore appears only when isVerified is 0.
                    holder.setGone(R.id.tvUnverified, player?.isVerified == 0)
                    holder.setText(R.id.tvPlayerName, player.name)
                    holder.setText(R.id.tvCity, player.cityName)
                    holder.setText(R.id.tvTeams, Html.fromHtml(mContext.getString(R.string.teams)))
                    //hide mobile option
                    holder.setGone(R.id.tvMobile, false)

                    // Registers the teams label for the adapter's child-click listener, so the
                    // screen that owns the adapter can react to taps on it.
                    holder.addOnClickListener(R.id.tvTeams)
                    //display skill info if available otherwise hide it
                    if (Utils.isEmptyString(player.playerSkill)) {
                        holder.setGone(R.id.tvPlayingRole, false)
                    } else {
                        holder.setGone(R.id.tvPlayingRole, true)
                        holder.setText(R.id.tvPlayingRole, player.playerSkill)
                        //display player skill details
                        val tvPlayingRole = holder.getView<TextView>(R.id.tvPlayingRole)

                        if (player.playerSkill != null) {
                            // The tests run in this order and the first substring found wins,
                            // matching case-sensitively. A skill of "Batsman, Wicket keeper" gets
                            // the wicket keeper icon because that test comes first. Text with none
                            // of the four phrases clears any icon left over from a recycled row.
                            if (player.playerSkill.contains("All Rounder")) {
                                tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_allrounder, 0, 0, 0)
                            } else if (player.playerSkill.contains("Wicket keeper")) {
                                tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wicket_keeper, 0, 0, 0)
                            } else if (player.playerSkill.contains("Bowler")) {
                                tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bowler, 0, 0, 0)
                            } else if (player.playerSkill.contains("Batsman")) {
                                tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_batsman, 0, 0, 0)
                            } else {
                                tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                        }
                    }

                    // The pro badge shows only when isPlayerPro is exactly 1.
                    if (player?.isPlayerPro == 1) {
                        holder.setGone(R.id.ivProTag, true)
                    } else {
                        holder.setGone(R.id.ivProTag, false)
                    }

                    // A null photo falls back to the placeholder drawable. Setting it explicitly
                    // replaces the image a recycled row may still be holding.
                    if (player.photo != null) {
                        Utils.setImageFromUrl(mContext,
                            player.photo,
                            holder.getView(R.id.imgPlayerLogo),
                            false,
                            false,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/")

                    } else {
                        holder.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player)
                    }
                }

            }

            3 -> {
                // Tournament rows bind nothing when tournament is null.
                val itemData=item.tournament
              if(itemData!=null)
              {
                  holder.setText(R.id.txt_name,itemData.name)
                  // The premium badge shows only when the category name equals PREMIUM in any
                  // letter case. An empty name hides it.
                  if (itemData.categoryName.isNotEmpty() && itemData.categoryName.equals("PREMIUM", true))
                      holder.setGone(R.id.imgPremium,true)
                  else
                      holder.setGone(R.id.imgPremium,false)
                  // Both dates arrive as text in yyyy-MM-dd'T'HH:mm:ss and are reformatted to day,
                  // short month and year. The end date gets a "to " prefix. What shows for badly
                  // formatted input is up to Utils.changeDateformate.
                  holder.setText(R.id.txt_from_date,""+Utils.changeDateformate(itemData.fromDate,"yyyy-MM-dd'T'HH:mm:ss","dd MMM, yyyy"))
                  holder.setText(R.id.txt_to_date,"to "+Utils.changeDateformate(itemData.toDate,"yyyy-MM-dd'T'HH:mm:ss","dd MMM, yyyy"))

                  holder.setText(R.id.tvLocation,itemData.cityName)
                  // An empty cover photo shows a bundled drawable. Otherwise the image is loaded
                  // from its URL.
                  if (Utils.isEmptyString(itemData.coverPhoto)) {
                      holder.getView<ImageView>(R.id.img_bg).setImageResource(R.drawable.about)
                  } else {

                      Utils.setImageFromUrl(mContext,
                          itemData.coverPhoto,
                          holder.getView(R.id.img_bg),
                          false,
                          false,
                          -1,
                          false,
                          null,
                          "l",
                          "tournament_cover/")
                  }

                  //manage upcoming or past tab icon
                  val cvMatchStatus=holder.getView<CardView>(R.id.cvMatchStatus)
                  // type selects the status chip. 1 gives Ongoing on the primary colour, 2 gives
                  // Upcoming on light orange, and any other value gives Past on grey. The chip is
                  // made visible in all three cases.
                  if (itemData.type == 1) {
                      holder.setGone(R.id.tvMatchType,true)
                      holder.setText(R.id.tvMatchType,"Ongoing")
                      cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                  } else if (itemData.type == 2) {
                      holder.setGone(R.id.tvMatchType,true)
                      holder.setText(R.id.tvMatchType,"Upcoming")
                      cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_light))
                  } else {
                      holder.setGone(R.id.tvMatchType,true)
                      holder.setText(R.id.tvMatchType,"Past")
                      cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.grayscale80))
                  }


                 if ("0".equals("1", ignoreCase = true) && NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig.isHavingNotification == 1) {
                     holder.setGone(R.id.imgNotification,true)
                     holder.addOnClickListener(R.id.imgNotification)
                  } else
                     holder.setGone(R.id.imgNotification,false)

                  val uiThemeApplied = "0"
                  // Guest users get no follow button. For everyone else the button is shown and
                  // registered for child clicks. An isFavourite of 1 gives Following in grey on
                  // one background; any other value gives Follow in white on another.
                  if (NorviRex.getApp().isGuestUser || uiThemeApplied.equals("1", ignoreCase = true))
                      holder.setGone(R.id.btnFollow,false)
                  else {
                      holder.setGone(R.id.btnFollow,true)
                      holder.addOnClickListener(R.id.btnFollow)
                      if (itemData.isFavourite == 1) {
                          holder.setText(R.id.btnFollow, mContext.getString(R.string.following))
                          holder.setTextColor(R.id.btnFollow, mContext.resources.getColor(R.color.grayscale40))
                          holder.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_from_gallary_corner)
                      } else {
                          holder.setText(R.id.btnFollow, mContext.getString(R.string.follow))
                          holder.setTextColor(R.id.btnFollow, mContext.resources.getColor(R.color.white))
                          holder.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_save_corner)
                      }

                  }
              }
            }

            4 -> {

                // Match cards: the model's multipleMatchItem supplies every field below.
                val multipleMatchItem=item.multipleMatchItem

                // layMatchDetails is hidden before the null check, so it stays hidden on every
                // match card, even when no match is attached.
                holder.setGone(R.id.layMatchDetails,false)
                if(multipleMatchItem!=null) {

                    val cvMatchStatus = holder.getView<CardView>(R.id.cvMatchStatus)

                    // Joins ground and city with a comma, then adds the divider and the start date
                    // in dd-MMM-yy. For example, ground "Ground A" and city "City B" give "Ground
                    // A, City B | " followed by the date. Some branches later append the overs
                    // count to this text.
                    val strLocation = multipleMatchItem.groundName + ", " + multipleMatchItem.cityName + divider + Utils.changeDateformate(multipleMatchItem.matchStartTime, "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy")

                    // A blank round name becomes an empty string, so the check below has a single
                    // case that hides the label.
                    val tournamentRoundName: String = if (!Utils.isEmptyString(multipleMatchItem.tournamentRoundName)) multipleMatchItem.tournamentRoundName.orEmpty() else ""

                    // An empty match summary shows placeholder text. Otherwise the event is
                    // appended in brackets when present: summary "Won by 5 runs" with event
                    // "Final" gives "Won by 5 runs (Final)", and no event gives just "Won by 5
                    // runs".
                    val strSummary = if (Utils.isEmptyString(multipleMatchItem.matchSummary)) "Match summary will be here" else multipleMatchItem.matchSummary + if (Utils.isEmptyString(multipleMatchItem.matchEvent)) "" else " (" + multipleMatchItem.matchEvent + ")"


                    //tournament round name
                    if (!Utils.isEmptyString(tournamentRoundName)) {
                        // The round name is rendered as HTML.
                        holder.setGone(R.id.tvRoundName,true)
                        holder.setText(R.id.tvRoundName, Html.fromHtml(tournamentRoundName))
                    } else {
                        holder.setGone(R.id.tvRoundName,false)
                    }

                    // The live dot is hidden first. Only the live and completed branches show it
                    // again, so upcoming cards and unknown types never show a dot left over from a
                    // recycled row.
                    holder.setGone(R.id.ivDot,false)
                    // type selects the card style: 1 live, 3 completed, 2 upcoming. Any other
                    // value binds none of the team, score or status views.
                    when (multipleMatchItem.type) {
                        // live match
                        1 -> {

                          // The dot is shown, and its blink attached, only when isWatchLive is 1.
                          holder.setGone(R.id.ivDot,multipleMatchItem.isWatchLive==1)
                            if (multipleMatchItem.isWatchLive == 1) {
                                val viewToAnimate: View = holder.getView(R.id.ivDot)
                                setAnimation(viewToAnimate)
                            }

                            // Colours and the regular font are reset first. Later steps may switch
                            // a score to the accent colour, and a recycled completed card may
                            // still carry a medium winner font.
                            holder.setTextColor(R.id.tvTeamAScore,ContextCompat.getColor(mContext, R.color.grayscale90))
                            holder.setTextColor(R.id.tvTeamBScore,ContextCompat.getColor(mContext, R.color.grayscale90))
                            holder.setTextColor(R.id.tvTeamAName,ContextCompat.getColor(mContext, R.color.grayscale90))
                            holder.setTextColor(R.id.tvTeamBName,ContextCompat.getColor(mContext, R.color.grayscale90))

                            holder.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_regular_400),R.id.tvTeamBName,R.id.tvTeamAName)


                            // Matches without a tournament name are labelled Individual Match.
                            if (!Utils.isEmptyString(multipleMatchItem.tournamentName))
                                holder.setText(R.id.tvTournamentTitle, multipleMatchItem.tournamentName)
                            else
                                holder.setText(R.id.tvTournamentTitle, "Individual Match")

                            // An event type of STUMPS or HOLD, in any case, replaces the LIVE chip
                            // with the event text on grey.
                            if (!Utils.isEmptyString(multipleMatchItem.matchEventType) && (multipleMatchItem.matchEventType.equals("STUMPS", true) || multipleMatchItem.matchEventType.equals("HOLD", true))) {
                                holder.setText(R.id.tvMatchStatus,multipleMatchItem.matchEventType)
                                cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.grayscale40))
                            } else {
                                holder.setText(R.id.tvMatchStatus,"LIVE")
                                cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                            }

                            holder.setText(R.id.tvTeamAName,multipleMatchItem.teamA)
                            holder.setText(R.id.tvTeamBName,multipleMatchItem.teamB)

                            holder.setText(R.id.tvSummary,strSummary)
                            // When matchInning is 1, each team's first innings supplies the overs
                            // text. A positive overs count is appended to the info line: overs 20
                            // adds " | 20 Ov." after the location, while 0 leaves the location
                            // alone.
                            if (multipleMatchItem.matchInning == 1) {

                                if (multipleMatchItem.overs > 0)
                                    holder.setText(R.id.tvMatchInfo,Html.fromHtml(strLocation + divider + multipleMatchItem.overs + " Ov."))
                                else
                                    holder.setText(R.id.tvMatchInfo,Html.fromHtml(strLocation))

                                holder.setText(R.id.tvTeamAScore,multipleMatchItem.teamASummary)
                                // "Yet To Bat", in any case, blanks the overs. Otherwise the overs
                                // come from the first innings' overSummary, or stay blank when the
                                // innings list is null or empty.
                                if (multipleMatchItem.teamASummary.equals("Yet To Bat", true))
                                    holder.setText(R.id.tvTeamAOvers,"")
                                else {
                                    if (multipleMatchItem.teamAInnings != null && multipleMatchItem.teamAInnings.size > 0)
                                        holder.setText(R.id.tvTeamAOvers,multipleMatchItem.teamAInnings[0].overSummary)
                                    else
                                        holder.setText(R.id.tvTeamAOvers,"")
                                }

                                if (multipleMatchItem.teamAInnings != null && multipleMatchItem.teamAInnings.size > 0) {
                                    // A team's score turns to the accent colour when its first
                                    // innings is the current one. For example, currentInning 2
                                    // with teamBInnings[0].inning 2 and teamAInnings[0].inning 1
                                    // highlights only team B. With no innings the colour stays as
                                    // reset above.
                                    if (multipleMatchItem.teamAInnings[0].inning == multipleMatchItem.currentInning)
                                        holder.setTextColor(R.id.tvTeamAScore,ContextCompat.getColor(mContext, R.color.colorAccent))
                                    else
                                        holder.setTextColor(R.id.tvTeamAScore,ContextCompat.getColor(mContext, R.color.grayscale90))
                                }

                                holder.setText(R.id.tvTeamBScore,multipleMatchItem.teamBSummary)
                                if (multipleMatchItem.teamBSummary.equals("Yet To Bat", true))
                                    holder.setText(R.id.tvTeamBOvers,"")
                                else {
                                    if (multipleMatchItem.teamBInnings != null && multipleMatchItem.teamBInnings.size > 0)
                                        holder.setText(R.id.tvTeamBOvers,multipleMatchItem.teamBInnings[0].overSummary)
                                    else
                                        holder.setText(R.id.tvTeamBOvers,"")
                                }

                                if (multipleMatchItem.teamBInnings != null && multipleMatchItem.teamBInnings.size > 0) {
                                    if (multipleMatchItem.teamBInnings[0].inning == multipleMatchItem.currentInning)
                                        holder.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(mContext, R.color.colorAccent))
                                    else
                                        holder.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(mContext, R.color.grayscale90))
                                }

                            } else {
                                // For any other matchInning value, the info line shows the
                                // location only. Scores start as plain summaries with blank overs,
                                // and the loops below fill in the innings in progress.
                                holder.setText(R.id.tvMatchInfo,Html.fromHtml(strLocation))

                                holder.setText(R.id.tvTeamAScore,multipleMatchItem.teamASummary)
                                holder.setText(R.id.tvTeamAOvers,"")
                                holder.setText(R.id.tvTeamBScore,multipleMatchItem.teamBSummary)
                                holder.setText(R.id.tvTeamBOvers,"")

                                // highlight the score of the inning currently being played
                                if (multipleMatchItem.teamAInnings != null) {
                                    // Walks team A's innings until one matches currentInning. Each
                                    // innings before the match resets the score colour and blanks
                                    // the overs. The match fills in the overs and rebuilds the
                                    // score with makeSpannableText from the text the view already
                                    // holds, so the summary setText above must run first. For
                                    // example, innings [1, 3] with current 3 resets on the first
                                    // pass and fills on the second; with no match the overs stay
                                    // blank.
                                    for (i in 0 until multipleMatchItem.teamAInnings.size) {
                                        if (multipleMatchItem.teamAInnings[i].inning == multipleMatchItem.currentInning) {
                                            Logger.d("TEAM A")
                                            holder.setText(R.id.tvTeamAOvers,multipleMatchItem.teamAInnings[i].overSummary)
                                            holder.setText(R.id.tvTeamAScore,makeSpannableText(mContext, holder.getView<TextView>(R.id.tvTeamAScore).text.toString(), 0))
                                            break
                                        }
                                        holder.setTextColor(R.id.tvTeamAScore,ContextCompat.getColor(mContext, R.color.grayscale90))
                                        holder.setText(R.id.tvTeamAOvers,"")
                                    }
                                }

                                // Same pass for team B, reading back the team B summary set above.
                                if (multipleMatchItem.teamBInnings != null) {
                                    for (i in 0 until multipleMatchItem.teamBInnings.size) {
                                        if (multipleMatchItem.teamBInnings[i].inning == multipleMatchItem.currentInning) {
                                            Logger.d("TEAM B")
                                            holder.setText(R.id.tvTeamBOvers,multipleMatchItem.teamBInnings[i].overSummary)
                                            holder.setText(R.id.tvTeamBScore,makeSpannableText(mContext, holder.getView<TextView>(R.id.tvTeamBScore).text.toString(), 0))
                                            break
                                        }
                                        holder.setTextColor(R.id.tvTeamBScore,ContextCompat.getColor(mContext, R.color.grayscale90))
                                        holder.setText(R.id.tvTeamBOvers,"")
                                    }
                                }
                            }

                        }
                        // completed match
                        3 -> {

                            holder.setGone(R.id.ivDot,multipleMatchItem.isWatchLive==1)
                            if (multipleMatchItem.isWatchLive == 1) {
                                val viewToAnimate: View = holder.getView(R.id.ivDot)
                                setAnimation(viewToAnimate)
                            }

                            holder.setTextColor(R.id.tvTeamAScore,ContextCompat.getColor(mContext, R.color.grayscale90))
                            holder.setTextColor(R.id.tvTeamBScore,ContextCompat.getColor(mContext, R.color.grayscale90))
                            holder.setTextColor(R.id.tvTeamAName,ContextCompat.getColor(mContext, R.color.grayscale90))
                            holder.setTextColor(R.id.tvTeamBName,ContextCompat.getColor(mContext, R.color.grayscale90))

                                holder.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_regular_400),R.id.tvTeamAName,R.id.tvTeamBName)

                            // Completed cards always show a grey RESULT chip; STUMPS and HOLD are
                            // not checked here.
                            cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.grayscale90))
                            holder.setText(R.id.tvMatchStatus,"RESULT")

                            if (!Utils.isEmptyString(multipleMatchItem.tournamentName))
                                holder.setText(R.id.tvTournamentTitle, multipleMatchItem.tournamentName)
                            else {
                                holder.setText(R.id.tvTournamentTitle, "Individual Match")
                            }

                                holder.setText(R.id.tvTeamAName,multipleMatchItem.teamA)
                                holder.setText(R.id.tvTeamBName,multipleMatchItem.teamB)

                            holder.setText(R.id.tvSummary,strSummary)
                            // When matchInning is 1, each team shows its first innings' score and
                            // overs. Other values show the team summary without overs. In both
                            // cases a team with a null or empty innings list gets blank score and
                            // overs.
                            if (multipleMatchItem.matchInning == 1) {
                                if (multipleMatchItem.overs > 0)
                                    holder.setText(R.id.tvMatchInfo,Html.fromHtml(strLocation + divider + multipleMatchItem.overs + " Ov."))
                                else
                                    holder.setText(R.id.tvMatchInfo,Html.fromHtml(strLocation))

                                if (multipleMatchItem.teamAInnings != null && multipleMatchItem.teamAInnings.size > 0) {
                                    holder.setText(R.id.tvTeamAScore,multipleMatchItem.teamAInnings[0].scoreSummary)
                                    holder.setText(R.id.tvTeamAOvers,multipleMatchItem.teamAInnings[0].overSummary)
                                } else {
                                    holder.setText(R.id.tvTeamAScore,"")
                                    holder.setText(R.id.tvTeamAOvers,"")
                                }

                                if (multipleMatchItem.teamBInnings != null && multipleMatchItem.teamBInnings.size > 0) {
                                    holder.setText(R.id.tvTeamBScore,multipleMatchItem.teamBInnings[0].scoreSummary)
                                    holder.setText(R.id.tvTeamBOvers,multipleMatchItem.teamBInnings[0].overSummary)
                                } else {
                                    holder.setText(R.id.tvTeamBScore,"")
                                    holder.setText(R.id.tvTeamBOvers,"")
                                }

                            } else {
                                holder.setText(R.id.tvMatchInfo,Html.fromHtml(strLocation))

                                if (multipleMatchItem.teamAInnings != null && multipleMatchItem.teamAInnings.size > 0) {
                                    holder.setText(R.id.tvTeamAScore,multipleMatchItem.teamASummary)
                                    holder.setText(R.id.tvTeamAOvers,"")
                                } else {
                                    holder.setText(R.id.tvTeamAScore,"")
                                    holder.setText(R.id.tvTeamAOvers,"")
                                }

                                if (multipleMatchItem.teamBInnings != null && multipleMatchItem.teamBInnings.size > 0) {
                                    holder.setText(R.id.tvTeamBScore,multipleMatchItem.teamBSummary)
                                    holder.setText(R.id.tvTeamBOvers,"")
                                } else {
                                    holder.setText(R.id.tvTeamBScore,"")
                                    holder.setText(R.id.tvTeamBOvers,"")
                                }
                            }

                            // highlight the winning team
                            if (multipleMatchItem.winningTeam.equals(multipleMatchItem.teamA, true)) {
                                holder.setTextColor(R.id.tvTeamAName,ContextCompat.getColor(mContext, R.color.colorAccent))
                                holder.setTextColor(R.id.tvTeamBName,ContextCompat.getColor(mContext, R.color.grayscale80))

                                holder.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_regular_400),R.id.tvTeamBName)
                                holder.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_medium_500),R.id.tvTeamAName)

                            }else if (multipleMatchItem.winningTeam.equals(multipleMatchItem.teamB, true)) {
                            holder.setTextColor(R.id.tvTeamBName,ContextCompat.getColor(mContext, R.color.colorAccent))
                            holder.setTextColor(R.id.tvTeamAName,ContextCompat.getColor(mContext, R.color.grayscale80))
                            holder.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_regular_400),R.id.tvTeamAName)
                            holder.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_medium_500),R.id.tvTeamBName)
                            } else {
                                holder.setTextColor(R.id.tvTeamAName,ContextCompat.getColor(mContext, R.color.grayscale80))
                                holder.setTextColor(R.id.tvTeamBName,ContextCompat.getColor(mContext, R.color.grayscale80))
                                holder.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_regular_400),R.id.tvTeamAName,R.id.tvTeamBName)
                            }


                        }

                        // upcoming match
                        2 -> {
                            // Upcoming cards reset colours and fonts, then blank every score and
                            // overs field at the end, since no innings exist yet.
                            holder.setTextColor(R.id.tvTeamAScore,ContextCompat.getColor(mContext, R.color.grayscale90))
                            holder.setTextColor(R.id.tvTeamBScore,ContextCompat.getColor(mContext, R.color.grayscale90))
                            holder.setTextColor(R.id.tvTeamAName,ContextCompat.getColor(mContext, R.color.grayscale90))
                            holder.setTextColor(R.id.tvTeamBName,ContextCompat.getColor(mContext, R.color.grayscale90))

                            holder.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_regular_400),R.id.tvTeamAName,R.id.tvTeamBName)

                            if (!Utils.isEmptyString(multipleMatchItem.tournamentName))  {
                                holder.setText(R.id.tvTournamentTitle, multipleMatchItem.tournamentName)
                            }else {
                                holder.setText(R.id.tvTournamentTitle, "Individual Match")
                            }

                            // The same STUMPS or HOLD override as on live cards. Without it the
                            // chip reads UPCOMING on light orange.
                            if (!Utils.isEmptyString(multipleMatchItem.matchEventType) && (multipleMatchItem.matchEventType.equals("STUMPS", true) || multipleMatchItem.matchEventType.equals("HOLD", true))) {
                                holder.setText(R.id.tvMatchStatus,multipleMatchItem.matchEventType)

                                cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.grayscale40))
                            } else {
                                holder.setText(R.id.tvMatchStatus,"UPCOMING")


                                cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_light))
                            }
                            Logger.d("MATCH TIME " + multipleMatchItem.matchStartTime)
                            // Without a match event, the summary is the upcoming_match_time_msg
                            // resource filled with the start time as weekday, day, month and
                            // 12-hour clock time. The same formatted time is passed again as the
                            // second argument of Utils.getSpanTextSingle. A non-empty event
                            // replaces all of this text.
                            if (Utils.isEmptyString(multipleMatchItem.matchEvent)) {
                                holder.setText(R.id.tvSummary,Utils.getSpanTextSingle(mContext, mContext.getString(R.string.upcoming_match_time_msg, Utils.changeDateformate(multipleMatchItem.matchStartTime, "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a")), Utils.changeDateformate(multipleMatchItem.matchStartTime, "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a")))
                            } else {
                                holder.setText(R.id.tvSummary,multipleMatchItem.matchEvent)
                            }
                            // Overs are appended here only when matchInning is 1 and the count is
                            // positive.
                            if (multipleMatchItem.matchInning == 1 && multipleMatchItem.overs > 0)
                                holder.setText(R.id.tvMatchInfo,Html.fromHtml(strLocation + divider + multipleMatchItem.overs + " Ov."))
                            else
                                holder.setText(R.id.tvMatchInfo,Html.fromHtml(strLocation))

                                holder.setText(R.id.tvTeamAName,multipleMatchItem.teamA)
                                holder.setText(R.id.tvTeamBName,multipleMatchItem.teamB)

                            holder.setText(R.id.tvTeamAScore,"")
                            holder.setText(R.id.tvTeamAOvers,"")
                            holder.setText(R.id.tvTeamBScore,"")
                            holder.setText(R.id.tvTeamBOvers,"")
                            holder.setTextColor(R.id.tvTeamBScore,ContextCompat.getColor(mContext, R.color.grayscale90))
                            holder.setTextColor(R.id.tvTeamAScore,ContextCompat.getColor(mContext, R.color.grayscale90))
                        }
                    }


                    if ("0".equals("1", ignoreCase = true) && NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig.isHavingNotification == 1) {
                        holder.setGone(R.id.imgNotification,true)
                        holder.addOnClickListener(R.id.imgNotification)
                    } else
                        holder.setGone(R.id.imgNotification,false)


                }



            }

            5 -> {

                // The local item shadows the model parameter, so from here item means the team.
                val item =item.team
                if(item!=null) {


                    holder.setText(R.id.tvTeamName,item.name)
                    holder.setText(R.id.tvCity,item.cityName)
                    holder.setText(R.id.tvCaptain,item.captainName)

                    // The captain and city labels are set first, then hidden when their text is
                    // empty.
                    holder.setGone(R.id.tvCaptain,!Utils.isEmptyString(item.captainName))
                    holder.setGone(R.id.tvCity,!Utils.isEmptyString(item.cityName))


                    // The members label comes from an HTML string resource and is registered for
                    // child clicks.
                    holder.setText(R.id.tvMembers,Html.fromHtml(mContext.getString(R.string.member)))
                    holder.addOnClickListener(R.id.tvMembers)

                    // Teams without a logo URL show a bundled drawable, which replaces any logo
                    // left over from a recycled row.
                    if (!Utils.isEmptyString(item.teamLogoUrl)) {
                        Utils.setImageFromUrl(mContext,
                            item.teamLogoUrl,
                            holder.getView(R.id.imgTeamLogoTeamA),
                            false,
                            false,
                            -1,
                            false,
                            null,
                            "m",
                            "team_logo/")
                    }else
                        holder.setImageResource(R.id.imgTeamLogoTeamA,R.drawable.about)
                }

            }

        }
    }

    /**
     * Logs the view type and returns the base class's holder. The base class chooses the layout
     * from the type registered in init.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        Logger.d("VIEW TYPE "+viewType)
        val viewHolder= super.onCreateDefViewHolder(parent, viewType)

        viewHolder.itemViewType

        return viewHolder
    }

}
