/*
 * Shows a suggested batting order as a sectioned list: convertHead fills header rows and convert
 * binds player rows. Each player card is restyled first. It is then split on playerId into a known
 * player with photo, stats and click targets, or an unknown placeholder. Last, it gets a badge for
 * its status. Each branch sets the visibility of every view its sibling branches show, so recycled
 * holders keep no visibility from an earlier row.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SuggestedBattingSection
import com.orhanobut.logger.Logger

class SuggestedBattingOrderAdaperKt(internal var batsmans: List<SuggestedBattingSection>, internal var context: Context, layoutResId: Int, headerResId: Int)
    : BaseSectionQuickAdapter<SuggestedBattingSection, BaseViewHolder>(layoutResId, headerResId, batsmans) {


    /**
     * Every player card gets the same flat look: dark background, square corners and a visible
     * divider.
     */
    override fun convert(holder: BaseViewHolder, data: SuggestedBattingSection?) {
        val view=holder.getView<CardView>(R.id.card_view)
        view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text))
        view.radius=0f
        holder.setGone(R.id.viewDivider,true)


        // The item is asserted non-null, so a null item throws here.
        data!!.let {
            holder.setText(R.id.tvPlayerName,it.t.playerName)
                val view = holder.getView<ImageView>(R.id.ivPlayer)
                // playerId is asserted non-null. A positive id marks a known player; any other id,
                // such as 0, gets the unknown image and hidden stats.
                if(it.t.playerId!! >0){
                if (it.t.profilePhoto == null)
                    holder.setImageResource(R.id.ivPlayer, R.drawable.default_player)
                else
                    Utils.setImageFromUrl(mContext, it.t.profilePhoto, view, true, true, -1, false,null,"s", "user_profile/")


                holder.setGone(R.id.ivTopPlayerWagonWheel, true)
                holder.setGone(R.id.tvTopPlayerWagonWheel, true)
                holder.setGone(R.id.tvPlayerData, true)

                // Clicks on these four views reach the adapter's child-click listener by view id.
                holder.addOnClickListener(R.id.ivPlayer)
                holder.addOnClickListener(R.id.tvPlayerName)
                holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
                holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)

                holder.getView<com.norvirex.android.view.TextView>(R.id.tvPlayerData).apply {
                    // Builds text such as "Avg: 32.5 | SR: 128.4". Only the first part goes
                    // through Utils.getSpanTextSingle, with "|" and the gray color.
                    text = Utils.getSpanTextSingle(mContext, "Avg: " + it.t.average + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f)
                    append("SR: " + it.t.sr)
                }
            }else{
                holder.setGone(R.id.ivTopPlayerWagonWheel, false)
                holder.setGone(R.id.tvTopPlayerWagonWheel, false)
                holder.setGone(R.id.tvPlayerData, false)
                holder.setImageResource(R.id.ivPlayer, R.drawable.user_unknown)
            }
            // Matches ignore case, so "out" still matches. OUT shows a red layer and the raw
            // status text. The three not-out codes show a green layer with a tick. Any other or
            // null status hides all three views.
            if (it.t.status.equals("OUT",true)) {
                holder.setBackgroundRes(R.id.ivPlayerLayer, R.color.red_link)
                holder.setGone(R.id.ivPlayerLayer, true)
                holder.setGone(R.id.tvPlayerStatus, true)
                holder.setGone(R.id.ivPlayerNotOut, false)
                holder.setText(R.id.tvPlayerStatus, it.t.status)
            } else if (it.t.status.equals("SB",true) ||
                    it.t.status.equals("NSB",true) ||
                    it.t.status.equals("NOT OUT",true)) {
                holder.setBackgroundRes(R.id.ivPlayerLayer, R.color.green_color)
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

    /**
     * Header rows need a non-null item, and the header text is also logged.
     */
    override fun convertHead(helper: BaseViewHolder, item: SuggestedBattingSection?) {
         item!!.let {
            helper.setText(R.id.tvHeader,it.header)
        Logger.d(it.header)
        }
    }

    }
