/*
 * Shows a team's players as cards in a multi-type list, mixing player rows (type 1, layout from
 * the constructor) with banner ad rows (type 2). convert fills a player card with name, badges,
 * captain and admin marks, batting and bowling categories, photo, skill icon, highlight and
 * edit-mode selection, then sets a match count for every item. In edit mode onPlayerClick toggles
 * a selected flag kept on the TeamPlayers objects in itemPlayer and restyles the tapped card
 * directly; otherwise it reports the tap to the OnItemClickListener. The constructor also loads
 * shared skill data from preferences and the ad placement used by ad rows.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.TeamPlayers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TeamPlayerAdapter extends BaseMultiItemQuickAdapter<TeamPlayers, BaseViewHolder> {
    /**
     * Static, so every adapter instance shares it; each constructor call replaces it, and a parse
     * failure leaves the previous value in place.
     */
    public static JSONArray skillData = new JSONArray();
    /**
     * Read in convert: true shows the remove button on every player row.
     */
    public boolean isShowRemove = false;
    /**
     * Holds the constructor's list until updateList replaces it; edit-mode selection reads and
     * writes the selected flag of its entries by position.
     */
    public List itemPlayer;
    public Activity mActivity;
    public OnItemClickListener mItemClickListener;
    public Boolean noSelection = false;
    public boolean isEditMode = false;
    /**
     * True shows the match-count block on each item.
     */
    public Boolean isShowMatchCount = false;

    public AdsManager adsManager;
    public AdPlacementConfig adPlacementConfig;

    /**
     * Item types are mapped to layouts before anything is bound: 1 uses layout_id, 2 uses the ad
     * holder layout, and each TeamPlayers' getItemType() picks one.
     */
    public TeamPlayerAdapter(int layout_id, List data, Activity context, Boolean isShowMatchCount) {
        super(data);
        addItemType(1, layout_id);
        addItemType(2, R.layout.raw_card_ad_holder);

        this.itemPlayer = data;
        this.mActivity = context;
        this.isShowMatchCount = isShowMatchCount;

        // Both handlers only print the trace, so a missing or malformed skills preference does not
        // stop construction.
        try {
            skillData = new JSONArray(PreferenceUtil.getInstance(context, AppConstants.APP_PREF).getString("skills"));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        adsManager = new AdsManager(mActivity);
        // The ad placement is read once per adapter, so NorviRex.database must be ready before
        // construction.
        adPlacementConfig = NorviRex.database.getAdPlacementConfig("team_profile_members_tab_listing");
    }

    /**
     * Resets only card_view to white with elevation 4; subCardView is left to selectHighlighted.
     */
    private void deselectTeamView(View itemView) {
        View teamView = itemView.findViewById(R.id.card_view);
        ((CardView) teamView).setCardBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
        ((CardView) teamView).setCardElevation(4);
    }

    private void selectTeamView(View itemView) {
        View teamView = itemView.findViewById(R.id.card_view);
        ((CardView) teamView).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        ((CardView) teamView).setCardElevation(10);
    }

    /**
     * Must be called before any tap outside edit mode, since onPlayerClick calls the listener
     * without a null check.
     */
    public void SetOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TeamPlayers player) {

        // Ad rows skip all player binding and only get a banner for the placement loaded in the
        // constructor.
        if (player.getItemType() == 2) {
            adsManager.showBannerAds(baseViewHolder.itemView, adPlacementConfig, null);
        } else {

            baseViewHolder.setGone(R.id.btnRemove, isShowRemove);
            baseViewHolder.addOnClickListener(R.id.btnRemove);

            // The unverified badge shows when isVerified is 0; setGone shows a view only when its
            // flag is true.
            baseViewHolder.setGone(R.id.ivUnverifyBedge, player.getIsVerified() == 0);
            //update the player information
            baseViewHolder.setText(R.id.tvPlayerName, player.getName());


            // Captain rows show the captain icon; others get a grey name and a hidden icon.
            // setSkillIcon runs later and may put a keeper icon into this same view.
            if (player.getIsCaptain() == 1) {
                baseViewHolder.setGone(R.id.imgCaptain, true);
                baseViewHolder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_captain);
            } else {
                baseViewHolder.setTextColor(R.id.tvPlayerName, ContextCompat.getColor(mContext, R.color.grayscale80));
                baseViewHolder.setGone(R.id.imgCaptain, false);
            }

            if (player.getIsAdmin() == 1) {
                baseViewHolder.setGone(R.id.tvAdmin, true);
                baseViewHolder.setTextColor(R.id.tvAdmin, Color.parseColor("#2ECC71"));
                baseViewHolder.setText(R.id.tvAdmin, mActivity.getString(R.string.admin));
                baseViewHolder.setBackgroundRes(R.id.tvAdmin, R.drawable.round_corner_bg);
            } else
                baseViewHolder.setGone(R.id.tvAdmin, false);

            // Each category chip is visible only for a non-empty value. The dot before the bowler
            // text appears only when both are present: batter A with bowler B gives a dot, batter
            // A with an empty bowler gives none.
            baseViewHolder.setGone(R.id.tvBatterCategory, !Utils.isEmptyString(player.getBatterCategory()));
            baseViewHolder.setGone(R.id.tvBowlerCategory, !Utils.isEmptyString(player.getBowlerCategory()));

            baseViewHolder.setText(R.id.tvBatterCategory, player.getBatterCategory());
            baseViewHolder.setText(R.id.tvBowlerCategory, player.getBowlerCategory());

            if (Utils.isEmptyString(player.getBatterCategory()) || Utils.isEmptyString(player.getBowlerCategory())) {
                ((TextView) baseViewHolder.getView(R.id.tvBowlerCategory)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                ((TextView) baseViewHolder.getView(R.id.tvBowlerCategory)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.typing_indicator_dot, 0, 0, 0);
            }

            baseViewHolder.addOnClickListener(R.id.tvBatterCategory);
            baseViewHolder.addOnClickListener(R.id.tvBowlerCategory);

            //setImage
            ImageView imgProfile = baseViewHolder.getView(R.id.imgPlayer);
            // Only null falls back to the default photo; an empty string still goes to the URL
            // loader.
            if (player.getProfilePhoto() == null) {
                baseViewHolder.setImageResource(R.id.imgPlayer, R.drawable.player_male_default);
            } else {
                Utils.setImageFromUrl(mContext, player.getProfilePhoto(), imgProfile, true, true, -1, false, null, "s", "user_profile/");
            }

            baseViewHolder.addOnClickListener(R.id.imgPlayer);
            // The listener captures this bind's player, so a tap opens that player's photo in the
            // full-image view.
            imgProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Utils.showFullImage(mActivity, player.getProfilePhoto());

                }
            });

            // Both cards get the highlight colour here, but the selection styling below always
            // rewrites card_view, so the highlight survives only on subCardView.
            selectHighlighted(baseViewHolder.convertView, player.isHighlight());
            String skill = player.getPlayerSkills();
            setSkillIcon(baseViewHolder, skill);


            //select player
            if (isEditMode) { //select
                // Selection is read from itemPlayer at the row's layout position, not from the
                // player passed to convert.
                if (((TeamPlayers) itemPlayer.get(baseViewHolder.getLayoutPosition())).isSelected()) {
                    selectTeamView(baseViewHolder.convertView);
                } else {
                    deselectTeamView(baseViewHolder.convertView);
                }
            } else
                deselectTeamView(baseViewHolder.convertView);

            ((TextView) baseViewHolder.getView(R.id.tvPlayerName)).setCompoundDrawablesWithIntrinsicBounds(0, 0, (player.getIsPlayerPro() == 1) ? R.drawable.ic_pro_tag : 0, 0);

            // Text is set in both branches; the tag view is shown only for a non-empty value.
            if (!Utils.isEmptyString(player.getAssociationTag())) {
                baseViewHolder.setText(R.id.tvAssociationTag, player.getAssociationTag());
                baseViewHolder.setGone(R.id.tvAssociationTag, true);
            } else {
                baseViewHolder.setText(R.id.tvAssociationTag, player.getAssociationTag());
                baseViewHolder.setGone(R.id.tvAssociationTag, false);
            }
        }


        // Runs after both branches, so ad rows also have their match-count views set.
        baseViewHolder.setGone(R.id.layMatchCount, isShowMatchCount);
        baseViewHolder.setText(R.id.tvMatchCount, String.valueOf(player.getTournamentMatchCount()));
        baseViewHolder.addOnClickListener(R.id.layMatchCount);
    }

    /**
     * Edit mode toggles the entry's selected flag and restyles view at once without rebinding; the
     * next convert reads the same flag, so both agree. Outside edit mode the verified flag (1
     * gives true) is passed as isHasPremium.
     */
    public void onPlayerClick(View view, TeamPlayers items, int position) {
        if (isEditMode) {
            if (((TeamPlayers) itemPlayer.get(position)).isSelected()) {
                ((TeamPlayers) itemPlayer.get(position)).setSelected(false);
                deselectTeamView(view);
            } else {
                selectTeamView(view);
                ((TeamPlayers) itemPlayer.get(position)).setSelected(true);
            }
        } else {
            mItemClickListener.onItemClick(view, position, (items.getIsVerified() == 1) ? true : false);
        }
    }

    /**
     * Both cards use the light accent colour when isSelected and white otherwise; both ids must
     * exist in convertView, as the lookups are used without null checks.
     */
    public final void selectHighlighted(View convertView, boolean isSelected) {
        CardView cvPlayer = convertView.findViewById(R.id.card_view);
        CardView cvPlayerRoll = convertView.findViewById(R.id.subCardView);
        cvPlayer.setCardBackgroundColor(isSelected ? ContextCompat.getColor(mContext, R.color.colorAccent10) : ContextCompat.getColor(mContext, android.R.color.white));
        cvPlayerRoll.setCardBackgroundColor(isSelected ? ContextCompat.getColor(mContext, R.color.colorAccent10) : ContextCompat.getColor(mContext, android.R.color.white));
    }

    /**
     * skill must not be null. Branches are tried in order and the first match wins: ALL without WK
     * gives the all-rounder icon; with WK, BAT then BOWL then ALL set the role icon plus a keeper
     * icon in imgCaptain; otherwise WK, BAT, then BOWL alone choose the icon. Example: BAT,BOWL
     * shows the batsman icon, since BAT is checked first.
     */
    public final void setSkillIcon(BaseViewHolder holder, String skill) {
        if (skill.contains("ALL") && !skill.contains("WK")) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_allrounder);
        } else if (skill.contains("BAT") && (skill.contains("WK"))) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_batsman);
            holder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            holder.setGone(R.id.imgCaptain, true);
        } else if ((skill.contains("BOWL")) && (skill.contains("WK"))) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_bowler);
            holder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            holder.setGone(R.id.imgCaptain, true);
        } else if ((skill.contains("ALL")) && (skill.contains("WK"))) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_allrounder);
            holder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            holder.setGone(R.id.imgCaptain, true);
        } else if (skill.contains("WK")) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_wkeeper);
        } else if (skill.contains("BAT")) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_batsman);
        } else if (skill.contains("BOWL")) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_bowler);
        } else {
            // No known token: the role icon is hidden and its image cleared.
            holder.setGone(R.id.imgPlayerRoll, false);
            holder.setImageResource(R.id.imgPlayerRoll, 0);
        }


    }

    /**
     * Replaces only itemPlayer, which edit-mode selection and onPlayerClick index; the list the
     * base adapter binds rows from is not swapped here.
     */
    public void updateList(ArrayList arrayList) {
        itemPlayer = arrayList;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        /**
         * isHasPremium carries the player's verified flag from onPlayerClick.
         */
        void onItemClick(View view, int position, boolean isHasPremium);
    }

}
