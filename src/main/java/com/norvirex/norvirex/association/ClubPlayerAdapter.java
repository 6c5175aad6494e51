/*
 * Binds TeamPlayers rows into cards showing name, skill labels, a last-match marker and a photo,
 * and tracks which cards are selected. The adapter has two modes. When isSelectMultiplePlayer is
 * false, one player is chosen and held in selectedPos and selectedPlayer, and convert highlights
 * the card whose player id matches. When it is true, each card toggles its own selected flag in
 * the data list, and onPlayerClick keeps dataSelected in step through refreshList. Skill labels
 * come from a static JSON array that the constructor loads from preferences and that getSkillName
 * looks up during binding.
 */
package com.norvirex.norvirex.association;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamPlayers;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClubPlayerAdapter extends BaseQuickAdapter<TeamPlayers,
BaseViewHolder> {

    public boolean isShowUnVerified = false;
    public boolean isSelectMultiplePlayer = false;
    public boolean isSetCardWidth = false;
    /**
     * Shared by every instance. Each constructor call replaces it, and when parsing throws, the
     * earlier array stays because the assignment never runs.
     */
    public static JSONArray skillData = new JSONArray();
    public Activity mActivity;
    public int width;
    public int pos;
    public ArrayList dataSelected = new ArrayList<>();
    public int selectedPos = -1;
    public TeamPlayers selectedPlayer;

    public ClubPlayerAdapter(int layoutResId, ArrayList<TeamPlayers> data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
        this.dataSelected = new ArrayList<>();
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Thirty percent of the screen width in pixels, with integer math that truncates; for
        // example, 1080 px gives 1080 * 30 / 100 = 324.
        width = displayMetrics.widthPixels * 30 / 100;
        try {
            // Reads the "skills" string from the app preference file. A malformed value ends in
            // the catch blocks, which only print a stack trace and leave the adapter usable.
            skillData = new JSONArray(PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("skills"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses selectTeamView: a white card, the tick and its background hidden, and elevation
     * back to 4.
     */
    private void deselectTeamView(View v) {
        CardView cardView = (CardView) v.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        v.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4.0F);
    }

    /**
     * Highlights a card with the accent color, shows the tick and its background, and raises
     * elevation to 10 so it stands above unselected cards at 4.
     */
    private void selectTeamView(View v) {
        CardView cardView = (CardView) v.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        v.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10.0F);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamPlayers item) {

        helper.setText(R.id.tvPlayerName, item.getName());
        // setGone takes a visible flag here, so the role line shows only when the player has
        // skills, and the last-match marker only when its flag equals 1.
        helper.setGone(R.id.tvPlayerRole, !Utils.isEmptyString(item.getPlayerSkills()));
        helper.setGone(R.id.layPlayedLastMatch, item.getIsPlayedLastMatch() == 1);

        String skill = getSkillName(item.getPlayerSkills());
        helper.setText(R.id.tvPlayerRole, skill);

        // In single-selection mode the highlight follows selectedPlayer by player id, not by
        // position, so it lands on the right card after a full redraw. The return skips the
        // multi-select code below.
        if (!isSelectMultiplePlayer) {
            if (item.getProfilePhoto() == null)
                helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
            else
                Utils.setImageFromUrl(mContext, item.getProfilePhoto(), (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");

            if (selectedPos >= 0 && selectedPlayer != null && selectedPlayer.getPlayerId() == item.getPlayerId()) {
                selectTeamView(helper.itemView);
                // Points the stored selection at the object now bound for that id.
                selectedPlayer = item;
            } else
                deselectTeamView(helper.itemView);

            return;
        }

        // Multi-selection mode reads the selected flag from the data list at this holder's
        // position, and leaves that position in the public pos field.
        pos = helper.getAdapterPosition();

        if (item.getProfilePhoto() == null)
            helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        else
            Utils.setImageFromUrl(mContext, item.getProfilePhoto(), (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");

        if (getData().get(pos).isSelected()) {
            selectTeamView(helper.itemView);
        } else
            deselectTeamView(helper.itemView);
    }

    public ArrayList getDataSelected() {
        return dataSelected;
    }

    /**
     * Joins, with ", ", the display value of every skill entry whose key occurs in playerSkills;
     * matching is by substring, not by whole token. For example, "A,B" with entries {key A, value
     * Bat} and {key B, value Bowl} gives "Bat, Bowl". Empty input returns "" without scanning, and
     * an entry that fails to parse is skipped.
     */
    public final String getSkillName(String playerSkills) {
        String skill = "";
        if (Utils.isEmptyString(playerSkills))
            return skill;

        for (int i = 0; i < skillData.length(); i++) {
            try {
                JSONObject skillObject = skillData.getJSONObject(i);

                if (playerSkills.contains(skillObject.getString("key"))) {
                    if (skill.equalsIgnoreCase(""))
                        skill = skillObject.getString("value");
                    else
                        skill = skill + ", " + skillObject.getString("value");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return skill;
    }

    /**
     * Handles a card tap. In multi mode it flips the player's selected flag, repaints that card
     * directly, and adds the player to or removes it from dataSelected. In single mode it stores
     * the position and player and requests a full redraw so convert moves the highlight.
     */
    public void onPlayerClick(View clickedView, TeamPlayers itemData, int position) {
        FrameLayout fmLayoutPlayerGrid = (FrameLayout) clickedView.findViewById(R.id.fmLayoutPlayerGrid);

        if (isSelectMultiplePlayer) {
            Logger.d("clicked");

            if (getData().get(position).isSelected()) {
                refreshList(getData().get(position).getPlayerId());
                getData().get(position).setSelected(false);
                deselectTeamView(clickedView);
            } else {
                dataSelected.add(getData().get(position));
                selectTeamView(clickedView);
                getData().get(position).setSelected(true);
            }
            return;
        }

        if (selectedPos >= 0)
            notifyDataSetChanged();

        selectedPos = position;
        notifyDataSetChanged();
        selectedPlayer = itemData;
    }

    /**
     * Removes only the first entry in dataSelected whose player id equals itemId, then stops. If
     * nothing matches, the list is unchanged.
     */
    public final void refreshList(int itemId) {
        for (int pos = 0; pos < dataSelected.size(); pos++) {
            TeamPlayers players = (TeamPlayers) dataSelected.get(pos);
            if (players.getPlayerId() == itemId) {
                dataSelected.remove(pos);
                return;
            }
        }
    }

}
