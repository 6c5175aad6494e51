/*
 * Shows player cards for a face-off pick and tracks one chosen card by its position. onPlayerClick
 * stores the position and player and rebinds the list. convert then draws the card at selectedPos
 * with the selected style and every other card unselected, and it also stores that row's player in
 * selectedPlayer. The select-all helpers flag items from index 1 onward and fill or empty
 * dataSelected. When isSelectMultiplePlayer is true, convert leaves card styles as they are.
 */
package com.norvirex.norvirex.insights.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerDataItem;

import java.util.ArrayList;

public class PlayerFaceOffAdapter extends BaseQuickAdapter<PlayerDataItem, BaseViewHolder> {

    public boolean isShowUnVerified = false, isHighlight;
    public boolean isSelectMultiplePlayer = false;
    public Activity activity;
    public ArrayList<PlayerDataItem> dataSelected;
    public boolean isSetCardWidth = false;
    /**
     * selectedPos of -1 means no card is chosen yet.
     */
    public int cardWidth, selectedPos = -1;
    public PlayerDataItem selectedPlayer;

    /**
     * The activity must be non-null because the card width is read from its display metrics here;
     * on a 1080 px wide screen, cardWidth is 1080 * 30 / 100 = 324 px.
     */
    public PlayerFaceOffAdapter(int layoutId, ArrayList<PlayerDataItem> data, Activity activity) {
        super(layoutId, data);
        this.activity = activity;
        dataSelected = new ArrayList<>();
        // Card width is 30% of the screen width
        cardWidth = activity.getResources().getDisplayMetrics().widthPixels * 30 / 100;
    }

    /**
     * Undoes setSelectedStyle. Both methods set every property because recycled rows may still
     * carry the other style.
     */
    public final void setUnselectedStyle(View itemView) {
        CardView cardView = itemView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));
        itemView.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        itemView.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4f);
    }

    public final void setSelectedStyle(View itemView) {
        CardView cardView = itemView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
        itemView.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10f);
    }

    @Override
    public void convert(BaseViewHolder helper, PlayerDataItem player) {
        // Applies the fixed width from the constructor to each card and reserves two lines for the
        // name.
        if (isSetCardWidth) {
            CardView cardView = helper.getView(R.id.card_view);
            cardView.getLayoutParams().width = cardWidth;
            TextView tvPlayerName = helper.getView(R.id.tvPlayerName);
            tvPlayerName.setMinLines(2);
        }
        // The unverified label is always hidden here, whatever isShowUnVerified holds.
        helper.setGone(R.id.tvUnVerified, false);

        helper.setText(R.id.tvPlayerName, player.getPlayerName());
        ((TextView) helper.getView(R.id.tvPlayerName)).setTextSize(12f);
        ((TextView) helper.getView(R.id.tvOvers)).setTextSize(11f);
        helper.setTextColor(R.id.tvOvers, ContextCompat.getColor(mContext, R.color.gray_text));
        helper.setText(R.id.tvOvers, player.getPlayerRole());

        if (player.getProfilePhoto() == null) {
            helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(mContext, player.getProfilePhoto(), (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
        }
        if (!isSelectMultiplePlayer) {
            if (selectedPos >= 0) {
                // Compares against the row's current layout position, so after a full rebind only
                // the clicked position gets the selected style.
                if (selectedPos == helper.getLayoutPosition()) {
                    setSelectedStyle(helper.convertView);
                    // Binding the selected row also refreshes selectedPlayer, which keeps it in
                    // step with selectedPos.
                    selectedPlayer = player;
                } else {
                    setUnselectedStyle(helper.convertView);
                }
            } else {
                setUnselectedStyle(helper.convertView);
            }
        }
        helper.setGone(R.id.btnRemove, false);
    }

    public ArrayList<PlayerDataItem> getDataSelected() {
        return dataSelected;
    }

    public PlayerDataItem getDataSelectedPlayer() {
        return selectedPlayer;
    }

    public void onPlayerClick(View itemView, PlayerDataItem player, int pos) {
        FrameLayout fmLayoutPlayerGrid = itemView.findViewById(R.id.fmLayoutPlayerGrid);

        if (selectedPos >= 0) {
            notifyDataSetChanged();
        }

        // Stores the new position and rebinds all rows, so the old card loses the selected style
        // and the new card gains it.
        selectedPos = pos;
        notifyDataSetChanged();

        selectedPlayer = player;
    }

    public void selectAllPlayer() {
        dataSelected.clear();
        // Starts at index 1, so the first item is never flagged or added; with 5 items, items 1 to
        // 4 become selected.
        for (int i = 1; i < getData().size(); i++) {
            getData().get(i).setSelected(true);
            dataSelected.add(getData().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Ignores an empty list and keeps the current selection. Otherwise it keeps the caller's list
     * object itself, so later clear calls empty that same list.
     */
    public void setPlayerList(ArrayList<PlayerDataItem> dataSelected) {
        if (dataSelected.size() == 0)
            return;
        this.dataSelected = dataSelected;
        notifyDataSetChanged();
    }

    public void setSelectedPlayer(PlayerDataItem selectedPlayer) {
        this.selectedPlayer = selectedPlayer;
    }

    public PlayerDataItem getSelectedPlayer() {
        return selectedPlayer;
    }

    public void unSelectAllPlayer() {
        dataSelected.clear();
        // Like selectAllPlayer, it skips index 0, so the first item's flag is never reset here.
        for (int i = 1; i < getData().size(); i++) {
            getData().get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }
}
