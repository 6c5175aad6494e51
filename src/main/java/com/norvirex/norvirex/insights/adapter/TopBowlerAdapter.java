/*
 * Binds top bowlers into flat card rows with a photo, a name and a stats line of overs, maidens,
 * runs, wickets and economy. Card color and divider come from public fields read on each bind.
 * Every row shows both the wagon-wheel and the types-of-wickets views and registers them as child
 * clicks, along with the photo and name, for the item-child listener.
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
import com.norvirex.norvirex.insights.model.TopBowlerData;

import java.util.List;

public class TopBowlerAdapter extends BaseQuickAdapter<TopBowlerData, BaseViewHolder> {

    public List<TopBowlerData> bowlers;
    /**
     * A color resource id, resolved through mContext at bind time; the default is dark gray.
     */
    public int cardBgColor = R.color.dark_gray;
    /**
     * The visible flag for viewDivider; false, the default, hides it.
     */
    public boolean hasDivider = false;

    /**
     * The context argument is not kept; rows use the base class mContext.
     */
    public TopBowlerAdapter(Context context, int layoutResId, List<TopBowlerData> data) {
        super(layoutResId, data);
        this.bowlers = data;
    }

    // The team insights cards build it without a context; the rows read the adapter's own.
    public TopBowlerAdapter(int layoutResId, List<TopBowlerData> data) {
        this(null, layoutResId, data);
    }


    public void clear() {
        int oldSize = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, oldSize);
    }

    /**
     * Returns the size of the list shared with super, without header, footer or empty-view rows.
     */
    @Override
    public int getItemCount() {
        return bowlers.size();
    }

    @Override
    public void convert(BaseViewHolder helper, TopBowlerData item) {
        CardView cardView = helper.getView(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, cardBgColor));
        cardView.setRadius(0);

        helper.setGone(com.norvirex.norvirex.alpha.R.id.viewDivider, hasDivider);

        helper.setText(com.norvirex.norvirex.alpha.R.id.tvPlayerName, item.getPlayerName());

        ImageView mUserImage = helper.getView(com.norvirex.norvirex.alpha.R.id.ivPlayer);
        if (item.getProfilePhoto() == null) {
            helper.setImageResource(com.norvirex.norvirex.alpha.R.id.ivPlayer, R.drawable.default_player);
        } else {
            // Bowler photos are loaded with "m", while the batter rows pass "s".
            Utils.setImageFromUrl(mContext, item.getProfilePhoto(),  mUserImage, true, true, -1,
                    false, null, "m", "user_profile/");
        }
        helper.addOnClickListener(com.norvirex.norvirex.alpha.R.id.ivPlayer);
        helper.addOnClickListener(com.norvirex.norvirex.alpha.R.id.tvPlayerName);
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel);
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel);
        helper.addOnClickListener(R.id.ivTopPlayerTypesOfWickets);
        helper.addOnClickListener(R.id.tvTopPlayerTypesOfWickets);

        // Both insight pairs are made visible on every bind after their clicks are registered;
        // doing these two steps in the other order gives the same result.
        helper.setGone(R.id.ivTopPlayerTypesOfWickets,true);
        helper.setGone(R.id.tvTopPlayerTypesOfWickets,true);
        helper.setGone(R.id.ivTopPlayerWagonWheel,true);
        helper.setGone(R.id.tvTopPlayerWagonWheel,true);

        // highlight text
        TextView tvPlayerData = helper.getView(R.id.tvPlayerData);
        // setText clears the previous row's text first. For example, 4 overs, 1 maiden, 22 runs, 3
        // wickets and economy 5.5 give "Ov: 4 | M: 1 | R: 22 | W: 3 | E: 5.5".
        tvPlayerData.setText(Utils.getSpanTextSingle(mContext, "Ov: " + item.getOvers() + " | ","|",ContextCompat.getColor(mContext, R.color.gray_text),1f));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext, "M: " + item.getMaidens() +" | ","|",ContextCompat.getColor(mContext, R.color.gray_text),1f));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext, "R: " + item.getRuns() + " | ","|",ContextCompat.getColor(mContext, R.color.gray_text),1f));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext, "W: " + item.getTotalWickets() + " | ","|",ContextCompat.getColor(mContext, R.color.gray_text),1f));
        tvPlayerData.append("E: " + item.getEconomy());
    }

}
