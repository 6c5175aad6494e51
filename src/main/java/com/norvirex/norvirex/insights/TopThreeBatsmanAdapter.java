/*
 * Binds a list of top players into rows that show either batting or bowling figures, chosen once
 * by the isBatting flag given at construction. Each row gets a flat dark card, a photo or default
 * image, a name with an optional pro tag, and a pipe-separated stats line built by one setText
 * followed by appends. Taps on the photo and insight views are registered as child clicks, so the
 * adapter's item-child click listener handles them.
 */
package com.norvirex.norvirex.insights;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TopBatsman;

import java.util.List;

public class TopThreeBatsmanAdapter extends BaseQuickAdapter<TopBatsman, BaseViewHolder> {

    /**
     * This is the same list object handed to super, so getItemCount follows whatever is added to
     * or removed from it.
     */
    public List<TopBatsman> batsmen;
    /**
     * It is only used for the card background color; the other lookups use the base class
     * mContext.
     */
    public Context context;
    /**
     * Fixed per adapter: true binds Avg, SR, 4s, 6s, scoring region and batting hand, false binds
     * Eco, Avg, SR and bowling style.
     */
    public boolean isBatting;
    public boolean isCompact;

    /**
     * Top batsman adapter
     *
     * @param context context used for colors
     * @param layoutResId layout resource id of each item
     * @param batsmenList players to show
     * @param isBatting true to show batting stats, false to show bowling stats
     * @param isCompact compact display flag
     */
    public TopThreeBatsmanAdapter(Context context, int layoutResId, List<TopBatsman> batsmenList,
                                  boolean isBatting, boolean isCompact) {
        super(layoutResId, batsmenList);
        this.batsmen = batsmenList;
        this.context = context;
        this.isBatting = isBatting;
        this.isCompact = isCompact;
    }

    /**
     * Counts only list entries, so any header, footer or empty-view rows the base class would add
     * are not included.
     */
    @Override
    public int getItemCount() {
        return batsmen.size();
    }

    @Override
    public void convert(BaseViewHolder helper, TopBatsman item) {
        // A radius of 0 gives square corners, and the color is set on every bind so a recycled
        // card matches.
        CardView cardView = helper.getView(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text));
        cardView.setRadius(0);

        helper.setGone(com.norvirex.norvirex.alpha.R.id.viewDivider, true);

        helper.setText(com.norvirex.norvirex.alpha.R.id.tvPlayerName, item.getPlayerName());
        // The second argument of setGone is the visible flag, so the tag shows only when
        // getIsPlayerPro() is exactly 1.
        helper.setGone(R.id.tvProTag, item.getIsPlayerPro()==1);

        ImageView mUserImage = helper.getView(com.norvirex.norvirex.alpha.R.id.ivPlayer);
        // A null photo falls back to the bundled default image; any non-null value, even an empty
        // one, goes to the URL loader.
        if (item.getProfilePhoto() == null) {
            helper.setImageResource(com.norvirex.norvirex.alpha.R.id.ivPlayer, R.drawable.default_player);
        } else {
            Utils.setImageFromUrl(mContext, item.getProfilePhoto(), mUserImage, true, true, -1,
                    false, null, "s", "user_profile/");
        }
        helper.addOnClickListener(com.norvirex.norvirex.alpha.R.id.ivPlayer);


        // setText replaces the old text before the appends, so a recycled row doesn't keep
        // growing. For example, average 32.5, SR 120.0, 10 fours and 3 sixes give "Avg: 32.5 | SR:
        // 120.0 | 4s: 10 | 6s: 3".
        TextView tvPlayerData = helper.getView(R.id.tvPlayerData);
        if (isBatting) {
            tvPlayerData.setText(Utils.getSpanTextSingle(mContext, "Avg: " + item.getAverage() + " | ",
                    "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f));
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "SR: " + item.getSR() + " | ",
                    "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f));
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "4s: " + item.get4s() + " | ",
                    "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f));
            tvPlayerData.append("6s: " + item.get6s() );

            // Both branches set the visibility, so a recycled row never keeps a stale region. A
            // non-empty region is formatted into R.string.scoring_region and passed with the
            // yellow color.
            if(Utils.isEmptyString(item.getScoringRegion())){
                helper.setGone(R.id.tvScoringRegion,false);
            }else{
                helper.setGone(R.id.tvScoringRegion,true);
                String scoringRegion = mContext.getString(R.string.scoring_region, item.getScoringRegion());
                helper.setText(R.id.tvScoringRegion, Utils.getSpanTextSingleNormal(scoringRegion,
                        item.getScoringRegion(), ContextCompat.getColor(mContext, R.color.yellow_text), 1f));
            }

            helper.setGone(R.id.tvTopPlayerWagonWheel, true);
            helper.setGone(R.id.ivTopPlayerWagonWheel, true);
            helper.addOnClickListener(R.id.ivTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.tvTopPlayerWagonWheel);

            // A non-empty hand value v shows as "(v)", and an empty one hides the view.
            if(!Utils.isEmptyString(item.getBattingHand())){
                helper.setGone(R.id.tvBattingHand,true);
                helper.setText(R.id.tvBattingHand,"("+item.getBattingHand()+")");
            }else{
                helper.setGone(R.id.tvBattingHand,false);
            }
        } else {
            // For example, economy 6.5, average 24.0 and SR 22.1 give "Eco: 6.5 | Avg: 24.0 | SR:
            // 22.1".
            tvPlayerData.setText(Utils.getSpanTextSingle(mContext, "Eco: " + item.getEconomyRate() + " | ",
                    "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f));
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "Avg: " + item.getAverage() + " | ",
                    "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f));
            tvPlayerData.append("SR: " + item.getSR() );

            if(!Utils.isEmptyString(item.getBowlingStyle())){
                helper.setGone(com.norvirex.norvirex.alpha.R.id.tvBowlingStyle,true);
                helper.setText(com.norvirex.norvirex.alpha.R.id.tvBowlingStyle,item.getBowlingStyle());
            }else{
                helper.setGone(com.norvirex.norvirex.alpha.R.id.tvBowlingStyle,false);
            }

            helper.setGone(R.id.tvTopPlayerWagonWheel, true);
            helper.setGone(R.id.ivTopPlayerWagonWheel, true);

            // Only the bowling branch shows the types-of-wickets views. Both insight pairs are
            // then registered for child clicks.
            helper.setGone(R.id.ivTopPlayerTypesOfWickets, true);
            helper.setGone(R.id.tvTopPlayerTypesOfWickets, true);

            helper.addOnClickListener(R.id.ivTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.tvTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.ivTopPlayerTypesOfWickets);
            helper.addOnClickListener(R.id.tvTopPlayerTypesOfWickets);
        }
    }


}
