/*
 * Adapter for the MVP list that chooses a layout per item type. Type 2 items show a banner ad
 * configured for the placement "tournament_leaderboard_tab_listing". All other types are filled
 * from MVPPLayerModel fields: name, team, score breakdown, rank, photo, pro tag and association
 * tag. playerSelect highlights at most one row by layout position.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.MVPPLayerModel;

import java.util.List;

public class MatchMVPPlayerAdapter extends BaseMultiItemQuickAdapter<MVPPLayerModel, BaseViewHolder> {
    /**
     * -1 means no row is highlighted.
     */
    public int playerSelect = -1;
    public Activity mActivity;
    /**
     * When true, row card clicks are not registered; the fragment passes true.
     */
    public boolean mvpClick;
    public AdsManager adsManager;
    public AdPlacementConfig adPlacementConfig;


    public MatchMVPPlayerAdapter(int layoutResId, @Nullable List<MVPPLayerModel> data, Activity activity, boolean mvpClick) {
        super(data);
        // item types: 1 player row, 2 banner ad, 3 promo card
        addItemType(1, layoutResId);
        addItemType(2, R.layout.raw_card_ad_holder);
        addItemType(3, R.layout.raw_challenges_list_item);
        mActivity = activity;
        this.mvpClick = mvpClick;
        adsManager = new AdsManager(mActivity);
        adPlacementConfig = NorviRex.database.getAdPlacementConfig("tournament_leaderboard_tab_listing");
    }

    private void selectTeamView(View view) {
        CardView cardView = view.findViewById(R.id.card_view);
        int colorSelect = ContextCompat.getColor(mContext, R.color.colorAccent);
        cardView.setCardBackgroundColor(colorSelect);
    }

    private void deselectTeamView(View view) {
        CardView cardView = view.findViewById(R.id.card_view);
        int cardColor = CommonUtilsKt.resolveColorAttr(mContext, R.attr.cardBgColor);
        cardView.setCardBackgroundColor(cardColor);
    }

    /**
     * Binds one item according to its type. Player rows get text, rank, photo and tags, plus a
     * highlight that depends on playerSelect.
     */
    @Override
    public void convert(BaseViewHolder helper, MVPPLayerModel item) {
        if (item.getItemType() == 2) {
            adsManager.showBannerAds(helper.itemView,adPlacementConfig, null );
        }else {
            helper.setText(R.id.tvPlayerName, item.getName());
            helper.setText(R.id.tvTeamName, item.getTeamName());
            helper.setText(R.id.tvTotal, Html.fromHtml(mContext.getString(R.string.match_mvp_data, item.getBatting(), item.getBowling(), item.getFielding(), item.getTotal())));
            helper.setText(R.id.tvTotalHeader, item.getTotal());
            // Hides the detail section on every bind, so a row the fragment expanded starts
            // collapsed when it is rebound.
            helper.setGone(R.id.layDetail, false);

            if (!mvpClick) {
                helper.addOnClickListener(R.id.card_view);
            }
            helper.setText(R.id.txt_count, String.valueOf(item.getRank()));
            CircleImageView imgView = helper.getView(R.id.img_player);
            // An empty photo URL shows the player placeholder instead of loading an image.
            if (Utils.isEmptyString(item.getProfilePhoto())) {
                imgView.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                Utils.setImageFromUrl(mContext, item.getProfilePhoto(), imgView, true, true, -1, false, null, "s", "user_profile/");
            }

            // Routes image taps to the fragment's onItemChildClick, which opens the player's mini
            // profile.
            helper.addOnClickListener(R.id.img_player);

            TextView tvProTag = helper.getView(R.id.tvProTag);

            // set pro-tag
            tvProTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getIsPlayerPro() == 1 ? R.drawable.ic_pro_tag : 0, 0);

            // association tag
            if (!Utils.isEmptyString(item.getAssociationTag())) {
                helper.setText(R.id.tvAssociationTag, item.getAssociationTag());
                helper.setGone(R.id.tvAssociationTag, true);
            } else {
                helper.setText(R.id.tvAssociationTag, item.getAssociationTag());
                helper.setGone(R.id.tvAssociationTag, false);
            }

            // Uses the accent card colour for the selected position and the theme's cardBgColor
            // for every other row.
            if (playerSelect == helper.getLayoutPosition()) {
                selectTeamView(helper.convertView);
            } else {
                deselectTeamView(helper.convertView);
            }
        }

    }

    /**
     * Marks the player at the given position as selected and refreshes the list
     *
     * @param playerSelect Position
     */
    public void setPlayerSelect(int playerSelect) {
        // notifyDataSetChanged rebinds every row, so the highlight moves to the new position.
        this.playerSelect = playerSelect;
        notifyDataSetChanged();
    }

}
