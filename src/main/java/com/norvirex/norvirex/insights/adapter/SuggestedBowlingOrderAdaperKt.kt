/*
 * Binds a sectioned list of suggested bowlers to rows, with a header row for each section. The
 * base section adapter gets the item layout, header layout and list, then calls convert for player
 * rows and convertHead for header rows. convert gives each card a flat dark style and sets the
 * name. When the player id is positive, it loads the photo or a default image, shows the stats
 * line and the wicket views, and registers clicks. Otherwise it hides those views and shows the
 * unknown-player image.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.Context
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SuggestedBowlingOrderData
import com.norvirex.norvirex.model.SuggestedBowlingSection
import com.orhanobut.logger.Logger

class SuggestedBowlingOrderAdaperKt(internal var batsmans: List<SuggestedBowlingSection>, internal var context: Context, layoutResId: Int, headerResId: Int)
    : BaseSectionQuickAdapter<SuggestedBowlingSection, BaseViewHolder>(layoutResId, headerResId, batsmans) {

    override fun convert(holder: BaseViewHolder, data: SuggestedBowlingSection) {
        val view=holder.getView<CardView>(R.id.card_view)
        view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text))
        view.radius=0f
        // Here setGone takes a visibility flag, so true shows the divider and false would remove
        // it from the layout.
        holder.setGone(R.id.viewDivider,true)
        holder.setText(R.id.tvPlayerName,data.t.playerName)

        val view1=holder.getView<ImageView>(R.id.ivPlayer)
        // A null playerId throws. Ids of 0 or below show the unknown-player image with the stats
        // and wicket views hidden.
        if(data.t.playerId!!>0) {
            if (data.t.profilePhoto == null)
                holder.setImageResource(R.id.ivPlayer, R.drawable.default_player)
            else
                Utils.setImageFromUrl(mContext, data.t.profilePhoto, view1, true, true, -1, false,null,"s", "user_profile/")

            // Requires data.t to be a SuggestedBowlingOrderData with a non-null wk. The
            // wicket-types icon and label appear only when wk is non-empty.
            holder.setGone(R.id.ivTopPlayerTypesOfWickets, (data.t as SuggestedBowlingOrderData).wk!!.size>0)
            holder.setGone(R.id.tvTopPlayerTypesOfWickets, (data.t as SuggestedBowlingOrderData).wk!!.size>0)
            holder.setGone(R.id.tvPlayerData,  true)


            // These clicks go to the adapter's item-child click listener, so the host screen can
            // tell the tapped view apart by its id.
            holder.addOnClickListener(R.id.ivPlayer)
            holder.addOnClickListener(R.id.tvPlayerName)
            holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
            holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)

            holder.getView<com.norvirex.android.view.TextView>(R.id.tvPlayerData).apply {
                // For example, avg 21.3, SR 18 and eco 7.1 give "Avg: 21.3 | SR: 18 | Eco: 7.1".
                text = Utils.getSpanTextSingle(mContext, "Avg: " +  data.t.avg + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f)
                append(Utils.getSpanTextSingle(mContext, "SR: " + data.t.sr + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f))
                append("Eco: " + data.t.eco)
            }

        }else{
            // These views are hidden here rather than left alone because holders are reused, and a
            // row bound earlier may have made them visible.
            holder.setGone(R.id.ivTopPlayerTypesOfWickets, false)
            holder.setGone(R.id.tvTopPlayerTypesOfWickets, false)
            holder.setGone(R.id.tvPlayerData,  false)
            holder.setImageResource(R.id.ivPlayer, R.drawable.user_unknown)
        }


    }

    /**
     * Header rows show only the section's header text, which is also written to the debug log.
     */
    override fun convertHead(helper: BaseViewHolder, item: SuggestedBowlingSection) {
        helper.setText(R.id.tvHeader, item.header)
        Logger.d(item.header)
    }

    }
