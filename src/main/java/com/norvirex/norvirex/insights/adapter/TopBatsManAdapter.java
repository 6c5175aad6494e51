/*
 * Binds top batters into flat card rows with a photo, a name and a pipe-separated stats line of
 * matches, runs, fours, sixes and strike rate. Card color and divider visibility come from two
 * public fields read on every bind. The photo, name and wagon-wheel views are registered as child
 * clicks for the item-child listener.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.model.TopBattersData;

import java.util.List;

public class TopBatsManAdapter extends BaseQuickAdapter<TopBattersData, BaseViewHolder> {

    public List<TopBattersData> batsmen;
    /**
     * A color resource id, resolved through mContext on each bind, so a change shows once the rows
     * are rebound.
     */
    public int cardBgColor = R.color.dark_gray;
    /**
     * It is passed to setGone as the visible flag, so the default false hides the divider.
     */
    public boolean hasDivider = false;

    /**
     * The context argument is not stored; bindings use the base class mContext.
     */
    public TopBatsManAdapter(Context context, int layoutResId, List<TopBattersData> data) {
        super(layoutResId, data);
        this.batsmen = data;
    }

    // The team insights cards build it without a context; the rows read the adapter's own.
    public TopBatsManAdapter(int layoutResId, List<TopBattersData> data) {
        this(null, layoutResId, data);
    }
    public void clear() {
        int oldSize = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, oldSize);
    }

    /**
     * Counts only entries of the list given to super, leaving out any header, footer or empty-view
     * rows the base class would add.
     */
    @Override
    public int getItemCount() {
        return batsmen.size();
    }


    @Override
    public void convert(BaseViewHolder helper, TopBattersData item) {

        CardView cardView = helper.getView(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, cardBgColor));
        cardView.setRadius(0);

        helper.setGone(com.norvirex.norvirex.alpha.R.id.viewDivider, hasDivider);

        helper.setText(com.norvirex.norvirex.alpha.R.id.tvPlayerName, item.getPlayerName());

        ImageView mUserImage = helper.getView(com.norvirex.norvirex.alpha.R.id.ivPlayer);
        if (item.getProfilePhoto() == null) {
            helper.setImageResource(com.norvirex.norvirex.alpha.R.id.ivPlayer, R.drawable.default_player);
        } else {
            Utils.setImageFromUrl(mContext, item.getProfilePhoto(),  mUserImage, true, true, -1,
                    false, null, "s", "user_profile/");
        }

        helper.setGone(R.id.ivTopPlayerWagonWheel,true);
        helper.setGone(R.id.tvTopPlayerWagonWheel,true);
        helper.addOnClickListener(com.norvirex.norvirex.alpha.R.id.ivPlayer);
        helper.addOnClickListener(com.norvirex.norvirex.alpha.R.id.tvPlayerName);
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel);
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel);
        // highlight text
        TextView tvPlayerData = helper.getView(R.id.tvPlayerData);
        // setText resets the line before the appends. For example, 12 matches, 410 runs, 38 fours,
        // 15 sixes and SR 135.2 give "M: 12 | R: 410 | 4s: 38 | 6s: 15 | SR: 135.2".
        tvPlayerData.setText(Utils.getSpanTextSingle(mContext, "M: " + item.getTotalMatch() + " | ","|",ContextCompat.getColor(mContext, R.color.gray_text),1f));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext,"R: " + item.getTotalRuns() + " | ","|",ContextCompat.getColor(mContext, R.color.gray_text),1f));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext,"4s: " + item.getFours() + " | ","|",ContextCompat.getColor(mContext, R.color.gray_text),1f));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext,"6s: " + item.getSixes() + " | ","|",ContextCompat.getColor(mContext, R.color.gray_text),1f));
        tvPlayerData.append("SR: " + item.getSR() );
    }
}
