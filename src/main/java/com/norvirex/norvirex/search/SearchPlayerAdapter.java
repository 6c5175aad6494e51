/*
 * Binds each Player in a search result list to a card row showing name, city, an unverified label,
 * a pro tag, a role icon and a photo. In add-player mode it also shows a masked contact line. That
 * line is the registration id when players are added by national id, or else a masked mobile
 * number or e-mail chosen by login type. Selection is a single index, selectedPos, set by the
 * owner. convert restyles each bound row as selected or not, and getSelectedPlayer reads that same
 * index from the list given to the constructor.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;
import java.util.List;

public class SearchPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public List itemPlayer;
    public ArrayList dataSelected;
    public Activity mActivity;
    /**
     * -1 means no selection; both convert and getSelectedPlayer test for it before using the
     * index.
     */
    public int selectedPos = -1;
    public boolean isAddPlayer = false;
    public boolean isInsights = false;

    public SearchPlayerAdapter(int resId, List data, Activity activity, boolean isAddPlayer) {
        super(resId, data);
        this.itemPlayer = data;
        this.mActivity = activity;
        this.isAddPlayer = isAddPlayer;

        dataSelected = new ArrayList<>();

    }

    @Override
    public void convert(BaseViewHolder helper, Player item) {
        // setGone shows the view when the flag is true. The label is shown whenever the verified
        // flag is 0, whatever the app config returns, and is hidden otherwise.
        helper.setGone(R.id.tvUnverified, (item.getIsVerified() == 0 || (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingVerifyPlayerFeatureEnabled() == 1 && item.getIsVerified() == 0)));
        helper.setGone(R.id.imgInsightsIcon, isInsights);
        helper.setText(R.id.tvPlayerName, item.getName());
        helper.setText(R.id.tvCity, item.getCityName());
        // The teams link is always shown; taps on it reach the owner's child-click listener
        // registered below.
        helper.setGone(R.id.tvTeams, true);
        helper.setText(R.id.tvTeams, Html.fromHtml(mContext.getString(R.string.teams)));
        if (isAddPlayer) {
            if (Utils.isAddPlayerViaNationalId()) {
                // An empty registration id hides the contact line instead of showing a blank one.
                if (!Utils.isEmptyString(item.getRegistrationId())) {
                    helper.setText(R.id.tvMobile, item.getRegistrationId());
                    // isAddPlayer is true in this branch, so this always shows the line.
                    helper.setGone(R.id.tvMobile, isAddPlayer);
                } else {
                    helper.setGone(R.id.tvMobile, false);
                }
            } else {
                // Login type 0 is mobile; otherwise the e-mail is shown
                if (item.getPrimaryLoginType() == 0) {
                    // The number is passed through Utils to a private form before display, so the
                    // raw value is never set on the view.
                    helper.setText(R.id.tvMobile, Utils.convertPhonePrivate(item.getMobile()));
                } else {
                    helper.setText(R.id.tvMobile, Utils.convertEmailToPrivate(item.getEmail()));
                }
                helper.setGone(R.id.tvMobile, isAddPlayer);
            }
        } else {
            // Outside add-player mode the contact line is always hidden.
            helper.setGone(R.id.tvMobile, false);
        }

        helper.addOnClickListener(R.id.tvTeams);
        if (!Utils.isEmptyString(item.getPlayerSkill())) {
            helper.setGone(R.id.tvPlayingRole, true);
            helper.setText(R.id.tvPlayingRole, item.getPlayerSkill());
            TextView tvPlayingRole = helper.getView(R.id.tvPlayingRole);
            // Checks run in this order and the first match wins, so "Wicket keeper Batter" gets
            // the wicket keeper icon and never the batter icon.
            if (item.getPlayerSkill().contains("All Rounder")) {
                tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_allrounder, 0, 0, 0);
            } else if (item.getPlayerSkill().contains("Wicket keeper")) {
                tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wicket_keeper, 0, 0, 0);
            } else if (item.getPlayerSkill().contains("Bowler")) {
                tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bowler, 0, 0, 0);
            } else if (item.getPlayerSkill().contains("Batter")) {
                tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_batsman, 0, 0, 0);
            } else {
                // Clears any icon left from an earlier binding, since rows are recycled.
                tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            helper.setGone(R.id.tvPlayingRole, false);
        }

        helper.setGone(R.id.ivProTag, item.getIsPlayerPro() == 1);

        // Only a null photo falls back to the placeholder; any non-null value, even an empty one,
        // goes to the URL loader.
        if (item.getPhoto() != null) {
            Utils.setImageFromUrl(mContext, item.getPhoto(), helper.getView(R.id.imgPlayerLogo), false, false, -1, false, null, "m", "user_profile/");
        } else {
            helper.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player);
        }
        // With no selection (-1) the card styling is left untouched. Otherwise every bound row is
        // set explicitly, so recycled rows drop a stale highlight.
        if (selectedPos >= 0) {
            if (selectedPos == helper.getLayoutPosition()) {
                selectTeamView(helper);
            } else {
                deselectTeamView(helper);
            }
        }
    }

    private void deselectTeamView(BaseViewHolder helper) {

        // The row layout's root must be a CardView, or this cast throws.
        CardView cardView = (CardView) helper.itemView;
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.grayscale10));
        helper.getView(R.id.imgSelected).setVisibility(View.GONE);
        helper.getView(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }

    private void selectTeamView(BaseViewHolder helper) {
        CardView cardView = (CardView) helper.itemView;
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        helper.getView(R.id.imgSelected).setVisibility(View.VISIBLE);
        helper.getView(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10);
    }

    /**
     * selectedPos must be a valid index into itemPlayer, the list given at construction.
     */
    public Player getSelectedPlayer() {
        if (selectedPos != -1) {
            return (Player) itemPlayer.get(selectedPos);
        } else {
            return null;
        }
    }
}
