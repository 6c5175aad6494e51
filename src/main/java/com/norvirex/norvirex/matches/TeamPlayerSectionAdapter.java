/*
 * Binds a sectioned player list where each entry is either a player row (item type 0) or a banner
 * ad row (item type 1), and convertHead draws the section headers. The constructor registers both
 * row layouts, creates the ad manager, loads the ad placement config for the team members tab and
 * parses the stored skill data into a shared static array. convert sends ad rows to the ad manager
 * and fills each player row with name, categories, captain and pro markers, photo, role icons,
 * association tag and match count. isShowRemove decides at bind time whether rows show their
 * remove button.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.MemberSection;
import com.norvirex.norvirex.model.TeamPlayers;
import com.taltetia.constants.SharedStrings;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TeamPlayerSectionAdapter extends BaseSectionMultiItemQuickAdapter<MemberSection, BaseViewHolder> {
    public List itemPlayer;
    public boolean isShowRemove = false;
    public boolean isShowUnVerified = false;
    /**
     * Static, so every adapter instance shares this array and each new instance overwrites it; if
     * parsing fails, the value left by an earlier instance (or the initial empty array) stays.
     */
    public static JSONArray skillData = new JSONArray();
    public AdsManager adsManager;
    public AdPlacementConfig adPlacementConfig;
    public Activity mActivity;

    /**
     * The third argument goes to the superclass as the section header layout, while layoutResId
     * becomes the player row layout for type 0 and raw_ad_holder the ad row for type 1; the same
     * data list is held by the superclass and by itemPlayer.
     */
    public TeamPlayerSectionAdapter(Activity mContext, int layoutResId, int adLayoutResId, final List data) {
        super(adLayoutResId, data);
        addItemType(0, layoutResId);
        addItemType(1, R.layout.raw_ad_holder);
        adsManager = new AdsManager(mContext);
        adPlacementConfig = NorviRex.database.getAdPlacementConfig("team_profile_members_tab_listing");
        itemPlayer = data;
        mActivity = mContext;
        try {
            // Reads the "skills" preference string; JSON errors and any other exception are only
            // printed, so construction carries on with the previous skillData.
            skillData = new JSONArray(PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF).getString("skills"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public interface OnItemClickListener {
    }

    @Override
    public void convertHead(BaseViewHolder holder, MemberSection item) {
        holder.setText(R.id.txtSponsors, item.header);
    }

    /**
     * Picks role icons by substring tests on the skills text, so branch order settles overlaps:
     * "ALL" without "WK" is checked first, then each role combined with "WK", then single roles.
     * For example "ALL,BOWL" matches the first branch and shows only the all-rounder icon even
     * though it contains "BOWL"; text with none of the markers hides the role icon.
     */
    private void setSkillIcon(BaseViewHolder holder, String skills) {
        if (skills.contains("ALL") && !skills.contains("WK")) { //if player is all rounder
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_allrounder);
        } else if (skills.contains(SharedStrings.batSkill) && skills.contains("WK")) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_batsman);
            // The keeper badge reuses the imgCaptain view, and because convert calls this after
            // its captain step, a keeper's badge replaces the captain icon on that row.
            holder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            holder.setGone(R.id.imgCaptain, true);
        } else if (skills.contains("BOWL") && skills.contains("WK")) {//if player is bowler and wicket keeper
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_bowler);
            holder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            holder.setGone(R.id.imgCaptain, true);
        } else if (skills.contains("ALL") && skills.contains("WK")) {//if player is all rounder and wicket keeper
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_allrounder);
            holder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            holder.setGone(R.id.imgCaptain, true);
        } else if (skills.contains("WK")) {//if player is wicket keeper
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_wkeeper);
        } else if (skills.contains(SharedStrings.batSkill)) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_batsman);
        } else if (skills.contains("BOWL")) {//if player is bowler
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_bowler);
        } else {
            holder.setGone(R.id.imgPlayerRoll, false);
            holder.setImageResource(R.id.imgPlayerRoll, 0);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, MemberSection item) {
        // Ad rows get a transparent holder background, a hidden remove-ads label and the banner
        // from the ad manager; the return keeps player binding from running on an ad row, which
        // has no TeamPlayers data to read.
        if (item.getItemType() == 1) {
            Logger.d("ads --- here convert");
            LinearLayout lnrAdView = holder.getView(R.id.lnrAdView);
            LinearLayout lnrAdHolder = holder.getView(R.id.lnrAdHolder);

            holder.setBackgroundColor(R.id.lnrAdHolder, ContextCompat.getColor(mContext, R.color.transparent));
            holder.setGone(R.id.tvRemoveAds, false);

            adsManager.showBannerAds(holder.itemView, adPlacementConfig, null);
            return;
        }
        final TeamPlayers player = item.t;
        // setGone shows the view when its flag is true and hides it otherwise, so the remove
        // button follows isShowRemove; its taps reach the adapter's child click listener.
        holder.setGone(R.id.btnRemove, isShowRemove);
        holder.addOnClickListener(R.id.btnRemove);
        holder.setText(R.id.tvPlayerName, player.getName());
        // Each category label is visible only when its text is non-empty.
        holder.setGone(R.id.tvBatterCategory, !Utils.isEmptyString(player.getBatterCategory()));
        holder.setGone(R.id.tvBowlerCategory, !Utils.isEmptyString(player.getBowlerCategory()));
        holder.setText(R.id.tvBatterCategory, player.getBatterCategory());
        holder.setText(R.id.tvBowlerCategory, player.getBowlerCategory());

        // When both labels show, a dot drawable at the start of the bowler label separates them;
        // otherwise drawables are cleared so a recycled row does not keep an earlier dot.
        if (!Utils.isEmptyString(player.getBatterCategory()) && !Utils.isEmptyString(player.getBowlerCategory())) {
            ((TextView) holder.getView(R.id.tvBowlerCategory)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.typing_indicator_dot, 0, 0, 0);
        } else {
            ((TextView) holder.getView(R.id.tvBowlerCategory)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        holder.addOnClickListener(R.id.tvBatterCategory);
        holder.addOnClickListener(R.id.tvBowlerCategory);

        // Captain flag 1 gives an accent-coloured name and captain icon; any other value resets
        // the colour and hides the icon a recycled holder may still show.
        if (player.getIsCaptain() == 1) {
            holder.setTextColor(R.id.tvPlayerName, ContextCompat.getColor(mContext, R.color.colorAccent));
            holder.setGone(R.id.imgCaptain, true);
            holder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_captain);
        } else {
            holder.setTextColor(R.id.tvPlayerName, ContextCompat.getColor(mContext, R.color.grayscale80));
            holder.setGone(R.id.imgCaptain, false);
        }
        ImageView imgViewLogo = holder.getView(R.id.imgPlayer);
        // Only null falls back to the default picture; any other value, even an empty string, goes
        // to the image loader.
        if (player.getProfilePhoto() == null) {
            holder.setImageResource(R.id.imgPlayer, R.drawable.player_male_default);

        } else {
            Utils.setImageFromUrl(mContext, player.getProfilePhoto(), imgViewLogo, true, true, -1, false, null, "s", "user_profile/");
        }
        holder.addOnClickListener(R.id.imgPlayer);
        // Tapping the photo opens it full size in the activity, passing the same profile photo
        // value even when it is null.
        imgViewLogo.setOnClickListener(view -> {
            Utils.showFullImage(mActivity, player.getProfilePhoto());
        });
        setSkillIcon(holder, player.getPlayerSkills());
        ((TextView) holder.getView(R.id.tvPlayerName)).setCompoundDrawablesWithIntrinsicBounds(0, 0, player.getIsPlayerPro() == 1 ? R.drawable.ic_pro_tag : 0, 0);
        if (!Utils.isEmptyString(player.getAssociationTag())) {
            holder.setText(R.id.tvAssociationTag, player.getAssociationTag());
            holder.setGone(R.id.tvAssociationTag, true);
        } else {
            holder.setText(R.id.tvAssociationTag, player.getAssociationTag());
            holder.setGone(R.id.tvAssociationTag, false);
        }
        // The match count block shows only for a non-zero tournament id, though the count text is
        // set either way.
        holder.setGone(R.id.layMatchCount, player.getTournamentId() != 0);

        holder.setText(R.id.tvMatchCount, String.valueOf(player.getTournamentMatchCount()));


        holder.addOnClickListener(R.id.layMatchCount);
    }
}
