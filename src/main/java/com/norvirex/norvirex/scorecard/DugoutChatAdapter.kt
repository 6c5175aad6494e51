/*
 * Binds a match's dugout chat feed into a list, using one layout per entry type as registered in
 * init. convert first sets up what most rows share: the content width, and the sender avatar, name
 * and badge for every type except sent messages. It then casts the entry's data payload to the
 * model for that type and fills the views. It ends by setting the timestamp. Taps on child views
 * are registered through addOnClickListener and reach the host through the adapter's child-click
 * listener. matchTypeId must be set before ball rows bind, because it decides which ball field is
 * shown.
 */
package com.norvirex.norvirex.scorecard

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.MatchTypesIdsEnum
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.toSpannedHTML
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.scorecard.BallData
import com.norvirex.norvirex.model.scorecard.DugoutChatMessage
import com.norvirex.norvirex.model.scorecard.NewPlayerData
import com.norvirex.norvirex.model.scorecard.OverData
import com.norvirex.norvirex.model.scorecard.QuickInsightsData

class DugoutChatAdapter(data: MutableList<DugoutChatMessage>) :
    BaseMultiItemQuickAdapter<DugoutChatMessage, BaseViewHolder>(data) {

    /**
     * Compared against the id of MatchTypesIdsEnum.TheHundred when binding BALL rows. The default
     * 0 takes the over.ball path unless 0 happens to equal that id.
     */
    var matchTypeId: Int = 0
    /**
     * Holds the same list reference handed to the base adapter's constructor.
     */
    val chatList: MutableList<DugoutChatMessage> = data

    init {
        addItemType(DugoutChatMessage.OVER_SUMMARY, R.layout.raw_dugout_over_summary)
        // INSIGHTS and MESSAGE_RECEIVED share one layout, and convert tells them apart by showing
        // or hiding the divider and the action button.
        addItemType(DugoutChatMessage.INSIGHTS, R.layout.raw_dugout_message_received)
        addItemType(DugoutChatMessage.MESSAGE_RECEIVED, R.layout.raw_dugout_message_received)
        addItemType(DugoutChatMessage.MESSAGE_SENT, R.layout.raw_dugout_message_sent)
        addItemType(DugoutChatMessage.NEW_PLAYER, R.layout.raw_dugout_new_player)
        addItemType(DugoutChatMessage.BALL, R.layout.raw_dugout_ball)
    }

    /**
     * Converts a ball such as "5.0" into the last ball of the previous over ("4.6").
     */
    private fun getBall(ball: String): String {
        // A string without a dot yields one part and is returned unchanged; "3.2" also comes back
        // as is.
        val overBall = ball.split(".")
        if (overBall.size > 1 && (overBall[1]).equals("0", true)) {
            // For example, "5.0" splits into "5" and "0", and 5 - 1 gives "4.6".
            return (overBall[0].toInt() - 1).toString() + ".6"
        }
        return ball
    }

    override fun convert(holder: BaseViewHolder, item: DugoutChatMessage?) {
        val displayMetrics = mContext.resources.displayMetrics
        // For example, a 1080 px wide screen gives (1080 * 0.75).toInt() = 810 px for the chat
        // bubble.
        val width = (displayMetrics.widthPixels * 0.75f).toInt()
        holder.getView<View>(R.id.lnrChatContent).layoutParams.width = width
        // Sent messages skip the sender avatar, name and badge setup.
        if (holder.itemViewType != DugoutChatMessage.MESSAGE_SENT) {
            if (item?.photo.isNullOrEmpty().not()) {
                Utils.setImageFromUrl(
                    mContext,
                    item?.photo,
                    holder.getView<ImageView>(R.id.imgPlayer),
                    true,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            } else {
                // Clearing the image matters because holders are recycled; without it an entry
                // with no photo would show the previous occupant's picture.
                holder.setImageDrawable(R.id.imgPlayer, null)
            }
            holder.setText(R.id.tvName, item?.name)
            // Null flags become 0, which leaves the name with no badge drawable.
            updateTextViewDrawable(
                holder.getView(R.id.tvName),
                item?.isVerified ?: 0,
                item?.isPlayerPro ?: 0
            )
            // These taps reach the host through the adapter's child-click listener rather than the
            // row click.
            holder.addOnClickListener(R.id.tvName)
            holder.addOnClickListener(R.id.imgPlayer)
        }

        when (holder.itemViewType) {
            DugoutChatMessage.INSIGHTS -> {
                //Insights
                val data = item?.data as? QuickInsightsData
                holder.addOnClickListener(R.id.tvButtonAction)
                holder.addOnClickListener(R.id.lnrUnlockPro)

                // In this library's holder, setGone's boolean means visible, so insights rows show
                // the divider and the action button, while received messages hide them.
                holder.setGone(R.id.imgDivider, true)
                holder.setGone(R.id.tvButtonAction, true)

                // Pro users see the commentary and the footer button text, while others get the
                // question text and a different button label.
                val spanText = if (isProUser()) data?.commentary?.toSpannedHTML()
                else data?.insightsQuestionText?.toSpannedHTML()
                holder.setText(R.id.tvMessage, spanText)
                val buttonText = if (isProUser()) data?.footerButtonText
                else data?.insightsButtonText
                holder.setText(R.id.tvButtonAction, buttonText)
            }

            DugoutChatMessage.MESSAGE_RECEIVED -> {
                // A safe cast, so a payload that is not a String leaves the message text null.
                val data = item?.data as? String
                holder.setGone(R.id.imgDivider, false)
                holder.setGone(R.id.tvButtonAction, false)
                holder.setText(R.id.tvMessage, data)
            }

            DugoutChatMessage.MESSAGE_SENT -> {
                val data = item?.data as? String
                holder.setText(R.id.tvMessage, data)
            }

            DugoutChatMessage.NEW_PLAYER -> {
                val newPlayerData = item?.data as? NewPlayerData
                // The whole content area is clickable for new-player cards.
                holder.addOnClickListener(R.id.layContent)
                holder.setText(R.id.tvTitle, newPlayerData?.headerText)
                if (newPlayerData?.playerInfo?.profilePhoto.isNullOrEmpty().not()) {
                    Utils.setImageFromUrl(
                        mContext,
                        newPlayerData?.playerInfo?.profilePhoto,
                        holder.getView<ImageView>(R.id.imgPlayerPhoto),
                        true,
                        false,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                } else {
                    holder.setImageDrawable(R.id.imgPlayerPhoto, null)
                }
                // The type is matched case-insensitively, and only the three listed types set the
                // style text and the role icon.
                if (newPlayerData?.type.equals("next_batsman", true)) {
                    holder.setText(R.id.tvStyle, newPlayerData?.playerInfo?.battingHand)
                    holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_striker_batter)
                    holder.setTextColor(
                        R.id.tvTag,
                        ContextCompat.getColor(mContext, R.color.orange_cap)
                    )
                } else if (newPlayerData?.type.equals("out_batsman", true)) {
                    holder.setText(R.id.tvStyle, newPlayerData?.playerInfo?.howToOut)
                    holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_out_graphic)
                } else if (newPlayerData?.type.equals("next_bowler", true)) {
                    holder.setText(R.id.tvStyle, newPlayerData?.playerInfo?.bowlingType)
                    holder.setImageResource(R.id.imgPlayerRoll, R.drawable.leather_ball_stats)
                    holder.setTextColor(
                        R.id.tvTag,
                        ContextCompat.getColor(mContext, R.color.purpal_cap)
                    )
                }

                holder.setText(R.id.tvPlayerName, newPlayerData?.playerInfo?.playerName)


                // The tag is hidden when it is null or empty.
                holder.setText(R.id.tvTag, newPlayerData?.playerInfo?.tag)
                holder.setGone(R.id.tvTag, newPlayerData?.playerInfo?.tag.isNullOrEmpty().not())
                holder.setText(R.id.tvStats, newPlayerData?.playerInfo?.playerStats)
            }

            DugoutChatMessage.OVER_SUMMARY -> {
                val overData = item?.data as? OverData

                holder.setText(R.id.tvOverNumber, overData?.over)
                holder.setText(R.id.tvOverBall, overData?.overBalls)
                holder.setText(
                    R.id.tvRunWicket,
                    mContext.getString(R.string.runs_wicket, overData?.run, overData?.wicket)
                )
                holder.setText(R.id.tvTeamScore, overData?.score)

            }

            DugoutChatMessage.BALL -> {
                val data = item?.data as? BallData

                // For The Hundred, the balls field is shown with a "b" suffix, so 45 becomes
                // "45b". Other matches use the ball field through getBall, so "5.0" becomes "4.6".
                // A null payload prints "null".
                if (MatchTypesIdsEnum.TheHundred.id == matchTypeId) {
                    holder.setText(R.id.tvBall, getBall(data?.balls.toString()) + "b")
                } else {
                    holder.setText(R.id.tvBall, getBall(data?.ball.toString()))
                }
                holder.setText(R.id.tvOutHow, data?.outHow)
                // The dismissal text is visible only when Utils.isEmptyString reports it
                // non-empty.
                holder.setGone(R.id.tvOutHow, !Utils.isEmptyString(data?.outHow))

                // Branch order sets precedence: a wicket wins over a boundary, a boundary wins
                // over an extra, and only a plain delivery reaches the last branch.
                when {
                    data?.isOut == 1 -> {
                        // A null or empty dismissal code falls back to "W".
                        val dismissTypeCode = data.dismissTypeCode.takeIf { Utils.isEmptyString(it).not() }
                            ?: "W"
                        holder.setText(R.id.tvBallLabel, dismissTypeCode)
                        holder.setTextColor(
                            R.id.tvBallLabel,
                            mContext.resources.getColor(R.color.colorPrimary30, null)
                        )
                        holder.setBackgroundRes(
                            R.id.lnrBall,
                            R.drawable.border_background_dugout_chat_wicket
                        )
                    }

                    data?.isBoundary == 1 -> {
                        // The positive run value is used, otherwise extraRun; run 0 with extraRun
                        // 4 shows "4".
                        val run = (data.run.takeIf {
                            it != null && it > 0
                        } ?: data.extraRun)
                        holder.setText(R.id.tvBallLabel, run.toString())
                        // The first element is the text colour and the second the background; any
                        // boundary value other than 4 or 6 takes the six styling.
                        val (ball, ballText) = when (run) {
                            4 -> Pair(
                                R.color.ball_four,
                                R.drawable.border_background_dugout_chat_four
                            )

                            6 -> Pair(
                                R.color.ball_six,
                                R.drawable.border_background_dugout_chat_six
                            )

                            else -> Pair(
                                R.color.ball_six,
                                R.drawable.border_background_dugout_chat_six
                            )

                        }
                        holder.setTextColor(
                            R.id.tvBallLabel,
                            mContext.resources.getColor(ball, null)
                        )
                        holder.setBackgroundRes(R.id.lnrBall, ballText)
                    }

                    // This branch is reached only when the ball is neither a wicket nor a
                    // boundary, and the extra's type code becomes the label.
                    data?.extraTypeCode.isNullOrEmpty().not() -> {
                        holder.setText(R.id.tvBallLabel, data?.extraTypeCode)
                        holder.setTextColor(
                            R.id.tvBallLabel,
                            mContext.resources.getColor(R.color.ball_wide_no, null)
                        )
                        holder.setBackgroundRes(
                            R.id.lnrBall,
                            R.drawable.border_background_dugout_chat_extra_run
                        )
                    }

                    else -> {
                        // The same fallback as for boundaries applies here: run 1 shows "1", while
                        // run 0 with extraRun 0 shows "0".
                        val run = (data?.run.takeIf { it != null && it > 0 }
                            ?: data?.extraRun)
                        holder.setText(R.id.tvBallLabel, run.toString())
                        holder.setTextColor(
                            R.id.tvBallLabel,
                            mContext.resources.getColor(R.color.grayscale40, null)
                        )
                        holder.setBackgroundRes(
                            R.id.lnrBall,
                            R.drawable.border_background_e7e8ea
                        )
                    }
                }

                if (data?.isOut == 1 || data?.isBoundary == 1) {
                    val runCommentary = data.commentary?.split(",")

                    // Wicket and boundary commentary is shown as plain text without span
                    // processing.
                    holder.setText(R.id.tvCommentary, data.commentary)
                } else {
                    // Only other deliveries whose commentary contains "#" go through
                    // Utils.getMultiSpanHasText; all others get the raw text.
                    if (data != null && data.commentary != null && data.commentary!!.contains("#")) {
                        holder.setText(
                            R.id.tvCommentary,
                            Utils.getMultiSpanHasText(mContext, data.commentary)
                        )
                    } else {
                        holder.setText(
                            R.id.tvCommentary,
                            data?.commentary
                        )
                    }

                }


            }

            else -> {

            }

        }

        // The timestamp is parsed with the "yyyy-MM-dd HH:mm:ss" pattern. An entry from today
        // shows a 12-hour clock time with AM/PM, and any earlier entry shows the day and month
        // padded with spaces.
        if (Utils.isToday(Utils.getDateMilisecFromString(item?.time, "yyyy-MM-dd HH:mm:ss"))) {
            holder.setText(
                R.id.tvTime,
                Utils.changeDateformate(item?.time, "yyyy-MM-dd HH:mm:ss", "hh:mm a")
            )
        } else {
            holder.setText(
                R.id.tvTime,
                Utils.changeDateformate(item?.time, "yyyy-MM-dd HH:mm:ss", " dd/MM ")
            )
        }
    }

    /**
     * Called from convert for every row type except sent messages, with the sender's flags.
     */
    fun updateTextViewDrawable(
        textView: TextView,
        isVerified: Int,
        isPro: Int
    ) {

        // Only a flag equal to 1 counts; any other value maps to resource 0, meaning no badge.
        val isVerifiedRes = if (isVerified == 1) R.drawable.ic_verified_tag_14 else 0
        val isProRes = if (isPro == 1) R.drawable.ic_pro_tag else 0

        // The verified tag takes precedence over the pro tag
        val drawableId = when {
            isVerifiedRes != 0 -> isVerifiedRes
            isProRes != 0 -> isProRes
            else -> 0
        }

        // The badge goes in the end (right) slot. Passing null when drawableId is 0 clears a badge
        // left over from a recycled row.
        textView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (drawableId != 0) ContextCompat.getDrawable(textView.context, drawableId) else null,
            null
        )
    }
}
