/*
 * Binds Player rows into a card grid and tracks a selection in one of two modes, chosen by
 * isSelectMultiplePlayer. In single mode, onPlayerClick records selectedPos and selectedPlayer and
 * asks for a full rebind; convert then highlights the row whose pk id matches selectedPlayer. In
 * multi mode, each Player's own selected flag drives the highlight, and dataSelected mirrors the
 * flagged players. onPlayerClick, selectAllPlayer, unSelectAllPlayer and setSelectedPlayerList
 * each update both the flags and the list. Role text comes from the static skillData array, which
 * the constructor loads from preferences and getSkillName reads.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerAdapterNew extends BaseQuickAdapter<Player, BaseViewHolder> {

    public Activity mActivity;
    public int width;
    public int pos;
    public boolean isShowUnVerified = false;
    public boolean isShowAvailable = false;

    /**
     * Static, so every instance shares it. Each construction replaces it, and a failed load leaves
     * the previous array (initially empty) in place.
     */
    public static JSONArray skillData = new JSONArray();
    public boolean isSelectMultiplePlayer = false;
    public boolean isSetCardWidth = false;
    public boolean isShowMatchCount = false;
    /**
     * Raw list of the Player objects picked in multi mode; refreshList casts entries back to
     * Player.
     */
    public ArrayList dataSelected = new ArrayList();
    /**
     * A value of -1 means nothing has been picked in single mode, so convert highlights no row
     * until onPlayerClick sets it.
     */
    public int selectedPos = -1;
    public Player selectedPlayer;

    public PlayerAdapterNew(int layoutResId, ArrayList<Player> data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
        dataSelected = new ArrayList();
        // Width is 30% of the screen width in pixels: a 1080 px screen gives 30*1080/100 = 324.
        // Multiplying before dividing keeps integer division from dropping the fraction early.
        width = 30 * activity.getResources().getDisplayMetrics().widthPixels / 100;
        try {
            // Any exception, including a missing or malformed "skills" value, is caught below, so
            // the adapter is still built and keeps the old skillData.
            skillData = new JSONArray(PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("skills"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Player item) {
        holder.setText(R.id.tvPlayerName, item.getName());

        // With isShowAvailable, the role line becomes an "available" label, shown only when the
        // player's flag is 1 (setGone with true shows the view). Otherwise it lists skill names
        // and is hidden when the skill key is empty.
        if (isShowAvailable) {
            holder.setText(R.id.tvPlayerRole, mContext.getString(R.string.available));
            holder.setGone(R.id.tvPlayerRole, item.getIsPlayerAvailable() == 1);
        } else {
            holder.setGone(R.id.tvPlayerRole, !Utils.isEmptyString(item.getPlayerSkill()));
            holder.setText(R.id.tvPlayerRole, getSkillName(item.getPlayerSkill()));
        }

        // The badge appears only when the flag is exactly 1. The match count block appears only
        // when isShowMatchCount is set.
        holder.setGone(R.id.layPlayedLastMatch, item.getIsPlayedLastMatch() == 1);
        holder.setGone(R.id.layMatchCount, isShowMatchCount);
        holder.setText(R.id.tvMatchCount, String.valueOf(item.getTournamentMatchCount()));

        holder.addOnClickListener(R.id.layMatchCount);

        // In single mode the highlight comes from comparing pk ids with selectedPlayer, not from
        // the row's selected flag. The early return skips the multi mode path.
        if (!isSelectMultiplePlayer) {
            if (item.getPhoto() == null)
                holder.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
            else {
                Utils.setImageFromUrl(mContext, item.getPhoto(), (ImageView) holder.getView(R.id.imgPlayer), true, true,
                        -1, false, null, "m", "user_profile/");
            }

            // Ids are compared rather than references, so a different object for the same player
            // still highlights. Reassigning selectedPlayer then points it at the bound instance.
            if (selectedPos >= 0 && selectedPlayer != null && selectedPlayer.getPkPlayerId() == item.getPkPlayerId()) {
                selectTeamView(holder.itemView);
                selectedPlayer = item;
            } else {
                // The card is set in both branches because recycled views keep the previous row's
                // look.
                deselectTeamView(holder.itemView);
            }

            return;
        }


        // pos is overwritten on every bind, so it only ever holds the last bound row's position.
        pos = holder.getAdapterPosition();

        if (item.getPhoto() == null)
            holder.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        else {
            Utils.setImageFromUrl(mContext, item.getPhoto(), (ImageView) holder.getView(R.id.imgPlayer), true, true,
                    -1, false, null, "m", "user_profile/");
        }
        if (getData().get(pos).isSelected()) {
            selectTeamView(holder.itemView);
        } else {
            deselectTeamView(holder.itemView);
        }
    }


    /**
     * Builds a comma-separated list of skill values, testing whether key contains each entry's
     * "key" as a substring, in skillData order. For example, key "ab" with entries {a: X} and {b:
     * Y} yields "X, Y". Because the test is a substring match, a short key can match inside a
     * longer one. Entries that fail to parse are skipped, and an empty key returns "".
     */
    private String getSkillName(String key) {
        if (Utils.isEmptyString(key)) {
            return "";
        }
        String value = "";
        for (int i = 0; i < skillData.length(); i++) {
            try {
                JSONObject jsonObject = skillData.getJSONObject(i);

                //check if key contain the key value
                if (key.contains(jsonObject.getString("key"))) {
                    if (value.equalsIgnoreCase("")) {
                        value = jsonObject.getString("value");
                    } else {
                        value += ", " + jsonObject.getString("value");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return value;
    }

    /**
     * Restores the plain card: white background, tick and overlay hidden, and elevation 4 instead
     * of the selected 10.
     */
    private void deselectTeamView(View view) {
        CardView cardView = view.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4.0f);
    }

    /**
     * Selected look: accent colour resolved from the theme attribute, tick and overlay shown, and
     * a raised elevation.
     */
    private void selectTeamView(View view) {
        CardView cardView = view.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(mContext, R.attr.colorAccent));

        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10.0f);
    }

    public ArrayList getDataSelected() {
        return dataSelected;
    }

    /**
     * Multi mode toggles the clicked row and restyles view directly without notifying the adapter,
     * keeping the flag, dataSelected and the view in step. Single mode only records the choice and
     * requests a full rebind, and convert paints the highlight.
     */
    public void onPlayerClick(View view, Player item, int adapterPosition) {
        FrameLayout frameLayout = view.findViewById(R.id.fmLayoutPlayerGrid);
        if (isSelectMultiplePlayer) {
            Logger.d("clicked");

            if (getData().get(adapterPosition).isSelected()) {
                // Removal is by pk id, so the entry is removed even if dataSelected holds a
                // different object for the same player.
                refreshList(getData().get(adapterPosition).getPkPlayerId());
                getData().get(adapterPosition).setSelected(false);
                deselectTeamView(view);
            } else {
                dataSelected.add(getData().get(adapterPosition));
                selectTeamView(view);
                getData().get(adapterPosition).setSelected(true);
            }
        } else {

            if (selectedPos >= 0) {
                notifyDataSetChanged();
            }
            selectedPos = adapterPosition;
            notifyDataSetChanged();

            // This is set after the notify calls, because RecyclerView rebinds on its next layout
            // pass, by which time selectedPlayer is this item.
            selectedPlayer = item;
        }
    }


    /**
     * Removes only the first entry with this id and stops; nothing changes when no entry matches.
     */
    private void refreshList(int pkPlayerId) {
        for (int j = 0; j < dataSelected.size(); j++) {
            if (((Player) dataSelected.get(j)).getPkPlayerId() == pkPlayerId) {
                dataSelected.remove(j);
                break;
            }
        }
    }

    //select all player
    public void selectAllPlayer() {
        // Clearing first prevents duplicate entries when some players were already selected.
        dataSelected.clear();
        for (int a = 0; a < getData().size(); a++) {
            getData().get(a).setSelected(true);
            dataSelected.add(getData().get(a));
        }
        notifyDataSetChanged();
    }

    public void setSelectedPlayerList(ArrayList playerList) {

        // An empty list returns at once and leaves the current flags and dataSelected untouched.
        if (playerList.size() == 0) {
            return;
        }

        // dataSelected is not cleared, but rows absent from playerList are removed from it below.
        if (dataSelected == null) {
            dataSelected = new ArrayList();
        }

        //mark players contained in the given list as selected
        for (int i = 0; i < getData().size(); i++) {
            // Each mismatch sets the flag false, and a match sets it true and breaks, so the final
            // flag is true exactly when some entry shares the row's id. For example, list ids [7,
            // 9] against row 9 give false after 7, then true.
            for (int j = 0; j < playerList.size(); j++) {
                if (((Player) playerList.get(j)).getPkPlayerId() == getData().get(i).getPkPlayerId()) {
                    getData().get(i).setSelected(true);

                    if (!dataSelected.contains(getData().get(i))) {
                        dataSelected.add(getData().get(i));
                    }
                    break;
                } else {
                    getData().get(i).setSelected(false);
                }
            }
            // Rows left unselected are dropped from dataSelected by id, so the list ends up
            // matching the flags.
            if (!getData().get(i).isSelected()) {
                refreshList(getData().get(i).getPkPlayerId());
            }
        }

        //sort data. selected players on top
        Collections.sort(getData(), new Comparator<Player>() {
            @Override
            public int compare(Player player1, Player player2) {
                // Boolean.compare(p2, p1) orders true before false, putting selected players
                // first. Collections.sort is stable, so each group keeps its prior order.
                return Boolean.compare(player2.isSelected(), player1.isSelected());
            }
        });

        notifyDataSetChanged();
    }

    /**
     * Clears dataSelected and every row flag, then rebinds so all highlights disappear.
     */
    public void unSelectAllPlayer() {
        dataSelected.clear();
        //deselect all
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }
}
