/*
 * Binds one TopBatsman per row into a card and shows either a batting view or a bowling view,
 * chosen by the flag given to the constructor. The base adapter calls convert for each row it
 * shows. convert restyles the card, loads the player photo, then fills the score, subtitle and
 * hand or style labels. It also registers child click targets, so a child-click listener set on
 * the adapter can react to taps on the photo, the wagon-wheel views and the wicket-type views.
 */
package com.norvirex.norvirex.insights;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TopBatsman;

import java.util.List;

public class AttackingPlayerAdapter extends BaseQuickAdapter<TopBatsman, BaseViewHolder> {
    public Context context;
    public List<TopBatsman> players;
    /**
     * True gives the batting view (strike rate, scoring region, batting hand). False gives the
     * bowling view (wickets, per-match label, bowling style).
     */
    public boolean showStrikeRate;

    public AttackingPlayerAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<TopBatsman> data, boolean showStrikeRate) {
        super(layoutResId, data);
        this.players = data;
        this.context = context;
        this.showStrikeRate = showStrikeRate;
    }


    /**
     * Counts only the list passed to the constructor, so that list must not be null even though
     * the parameter is marked nullable.
     */
    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void convert(BaseViewHolder holder, TopBatsman topBatsman) {
        CardView cardView = holder.getView(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text));
        cardView.setRadius(0);
        // In this holder, setGone(id, true) makes the view VISIBLE and false makes it GONE, so
        // this line shows the divider.
        holder.setGone(R.id.viewDivider, true);
        holder.setText(R.id.tvPlayerName, topBatsman.getPlayerName());
        TextView tv = holder.getView(R.id.tvPlayerName);
        ImageView ivPlayer = holder.getView(R.id.ivPlayer);
        // A null photo falls back to the bundled placeholder, which also replaces any image left
        // over from a recycled row.
        if (topBatsman.getProfilePhoto() == null) {
            holder.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            Utils.setImageFromUrl(mContext, topBatsman.getProfilePhoto(), ivPlayer, true, true, -1, false, null, "s", "user_profile/");
        }
        // The pro tag is visible only when the flag equals 1; any other value hides it.
        holder.setGone(R.id.tvProTag, topBatsman.getIsPlayerPro() == 1);

        TextView tvScore = holder.getView(R.id.tvScore);
        holder.addOnClickListener(R.id.ivPlayer);
        if (showStrikeRate) {
            tvScore.setText("SR: " + topBatsman.getSR());
            // The region label is shown only when a scoring region is present, so an empty value
            // hides it instead of leaving an empty format.
            if (Utils.isEmptyString(topBatsman.getScoringRegion())) {
                holder.setGone(R.id.tvScoringRegion, false);
            } else {
                holder.setGone(R.id.tvScoringRegion, true);
                holder.setText(R.id.tvScoringRegion, mContext.getString(R.string.scoring_region, topBatsman.getScoringRegion()));
            }
            holder.setGone(R.id.tvTopPlayerWagonWheel, true);
            holder.setGone(R.id.ivTopPlayerWagonWheel, true);
            // Registering these child ids sends their taps to the adapter's child-click listener
            // together with this row's position.
            holder.addOnClickListener(R.id.ivTopPlayerWagonWheel);
            holder.addOnClickListener(R.id.tvTopPlayerWagonWheel);
            holder.addOnClickListener(R.id.ivPlayer);
            // The hand label is shown only for a non-empty value and is hidden otherwise, so a
            // recycled row never keeps the previous player's hand.
            if (!Utils.isEmptyString(topBatsman.getBattingHand())) {
                holder.setGone(R.id.tvBattingHand, true);
                holder.setText(R.id.tvBattingHand, "(" + topBatsman.getBattingHand());
            } else {
                holder.setGone(R.id.tvBattingHand, false);
            }
        } else {
            // The bowling view reuses the score and region views: the score shows wickets and the
            // region view always shows the per-match label.
            tvScore.setText("Avg. WK: " + topBatsman.getWickets());
            holder.setText(R.id.tvScoringRegion, mContext.getString(R.string.per_match));
            holder.setGone(R.id.tvScoringRegion, true);

            holder.setGone(R.id.tvTopPlayerWagonWheel, true);
            holder.setGone(R.id.ivTopPlayerWagonWheel, true);
            // Only this branch shows the wicket-type views; the batting branch leaves their
            // visibility untouched.
            holder.setGone(R.id.ivTopPlayerTypesOfWickets, true);
            holder.setGone(R.id.tvTopPlayerTypesOfWickets, true);


            holder.addOnClickListener(R.id.ivTopPlayerWagonWheel);
            holder.addOnClickListener(R.id.tvTopPlayerWagonWheel);
            holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets);
            holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets);

            // The bowling style takes the batting-hand label, with the same
            // show-only-when-non-empty rule.
            if (!Utils.isEmptyString(topBatsman.getBowlingStyle())) {
                holder.setGone(R.id.tvBattingHand, true);
                holder.setText(R.id.tvBattingHand, "(" + topBatsman.getBowlingStyle());

            } else {
                holder.setGone(R.id.tvBattingHand, false);
            }


        }

    }
}
