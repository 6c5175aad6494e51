/*
 * Fills a sectioned batting-order list: header items show a title, and the other items each show
 * one batsman's photo, name, stats and status. Items with a positive playerId get a photo, average
 * and strike-rate text, wagon-wheel views, and click targets handed to the base adapter's child
 * click listener. Other items show an unknown-player image with those views hidden. A status
 * overlay then marks the batsman as out or still batting.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.Context
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SuggestedBattingSection
import com.orhanobut.logger.Logger

class SuggestedBattingOrderAdaperKt(
    var batsmans: MutableList<SuggestedBattingSection>,
    context: Context,
    layoutResId: Int,
    sectionHeadResId: Int,

    ) : BaseSectionQuickAdapter<SuggestedBattingSection?, BaseViewHolder>(
    layoutResId, sectionHeadResId, batsmans
) {

    /**
     * Context from the constructor, used for the card background colour lookup.
     */
    var context: Context

    init {
        this.context = context
    }

    override fun convertHead(helper: BaseViewHolder, item: SuggestedBattingSection?) {
        // Header items must be non-null or the !! throws; the header text is also written to the
        // debug log.
        helper.setText(R.id.tvHeader, item!!.header)
        Logger.d(item.header)
    }

    override fun convert(holder: BaseViewHolder, item: SuggestedBattingSection?) {

        val cvPlayer = holder.getView<CardView>(R.id.card_view)
        cvPlayer.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.grayscale90
            )
        )
        cvPlayer.radius = 0f
        holder.setGone(R.id.viewDivider, true)
        holder.setText(R.id.tvPlayerName, item!!.t.playerName)

        val ivPlayer = holder.getView<ImageView>(R.id.ivPlayer)
        // playerId must be non-null; a value of 0 or less selects the placeholder branch.
        if (item.t.playerId!! > 0) {
            if (item.t.profilePhoto == null) {
                holder.setImageResource(R.id.ivPlayer, R.drawable.player_male_default)
            } else {
                Utils.setImageFromUrl(
                    mContext,
                    item.t.profilePhoto,
                    ivPlayer,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "user_profile/"
                )
            }
            holder.setGone(R.id.ivTopPlayerWagonWheel, true)
            holder.setGone(R.id.tvTopPlayerWagonWheel, true)
            holder.setGone(R.id.tvPlayerData, true)
            holder.addOnClickListener(R.id.ivPlayer)
            holder.addOnClickListener(R.id.tvPlayerName)
            holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
            holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)

            val tvAddtionalInfo = holder.getView<TextView>(R.id.tvPlayerData)
            // Builds "Avg: x | " with the "|" span coloured grayscale40, then appends the strike
            // rate. For example, average 34.5 and sr 128.2 read "Avg: 34.5 | SR: 128.2".
            tvAddtionalInfo.text = Utils.getSpanTextSingle(
                mContext,
                "Avg: ${item.t.average} | ",
                "|",
                ContextCompat.getColor(mContext, R.color.grayscale40),
                1.0F
            )
            tvAddtionalInfo.append("SR: ${item.t.sr}")
        } else {
            holder.setGone(R.id.ivTopPlayerWagonWheel, false)
            holder.setGone(R.id.tvTopPlayerWagonWheel, false)
            holder.setGone(R.id.tvPlayerData, false)
            holder.setImageResource(R.id.ivPlayer, R.drawable.user_unknown)
        }

        // Statuses are compared ignoring case, and each branch sets all three status views because
        // recycled holders keep the previous row's visibility. OUT shows the accent layer and the
        // status text. SB, NSB and NOT OUT show the layer with a success icon. Anything else hides
        // all three.
        if (item.t.status.equals("OUT", true)) {
            holder.setBackgroundRes(R.id.ivPlayerLayer, R.color.colorAccent)
            holder.setGone(R.id.ivPlayerLayer, true)
            holder.setGone(R.id.tvPlayerStatus, true)
            holder.setGone(R.id.ivPlayerNotOut, false)
            holder.setText(R.id.tvPlayerStatus, item.t.status)
        } else if (item.t.status.equals("SB", true) || item.t.status.equals(
                "NSB",
                true
            ) || item.t.status.equals("NOT OUT", true)
        ) {
            holder.setBackgroundRes(R.id.ivPlayerLayer, R.color.colorAccent)
            holder.setGone(R.id.ivPlayerLayer, true)
            holder.setGone(R.id.ivPlayerNotOut, true)
            holder.setImageResource(R.id.ivPlayerNotOut, R.drawable.ic_success)
            holder.setGone(R.id.tvPlayerStatus, false)
        } else {
            holder.setGone(R.id.ivPlayerLayer, false)
            holder.setGone(R.id.tvPlayerStatus, false)
            holder.setGone(R.id.ivPlayerNotOut, false)
        }
    }

}
