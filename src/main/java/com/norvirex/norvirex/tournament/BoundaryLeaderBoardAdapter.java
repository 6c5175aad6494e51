/*
 * Binds one Player per row of a boundary leaderboard, showing the player's fours or sixes count
 * depending on the flag given at construction. Row 0 is styled as the leader with a larger photo,
 * larger text, a red gradient and white text. Every other row gets its sizes and colours put back
 * from values captured on the first bind, because a recycled row holder may still carry the leader
 * styling. The photo view also reports child clicks, which the owning screen handles.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.List;

public class BoundaryLeaderBoardAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    /**
     * True shows getTotalFour() in tvBoundary; false shows getTotalSix().
     */
    public boolean isFourLeaderBoard;
    /**
     * The same list handed to the base adapter; getItemCount() counts its entries.
     */
    public List itemPlayer;
    public Context context;
    // Layout values of a freshly inflated row, read on the first bind and restored on rows after 0.
    private ColorStateList defaultNameColors;
    private ColorStateList defaultTeamColors;
    private int defaultImageWidth, defaultImageHeight, defaultBorderWidth, defaultBorderHeight;

    public BoundaryLeaderBoardAdapter(Context context, int layoutResId, List data, boolean isFourLeaderBoard) {
        super(layoutResId, data);
        this.itemPlayer = data;
        this.context = context;
        this.isFourLeaderBoard = isFourLeaderBoard;
    }

    @Override
    public void convert(BaseViewHolder helper, Player item) {
        // Captured before this method changes any view, so the values come from the row as
        // inflated, even when the first row bound is row 0.
        if (defaultNameColors == null) {
            defaultNameColors = ((TextView) helper.getView(R.id.tvPlayerName)).getTextColors();
            defaultTeamColors = ((TextView) helper.getView(R.id.tvTeamName)).getTextColors();
            defaultImageWidth = helper.getView(R.id.ivPlayer).getLayoutParams().width;
            defaultImageHeight = helper.getView(R.id.ivPlayer).getLayoutParams().height;
            defaultBorderWidth = helper.getView(R.id.layImage).getLayoutParams().width;
            defaultBorderHeight = helper.getView(R.id.layImage).getLayoutParams().height;
        }
        // getLayoutPosition() is the row's place in the list as laid out, so only the top row
        // takes the leader styling.
        if (helper.getLayoutPosition() == 0) {// first position of leaderboard
            //resize user image
            CircleImageView ivPlayer = helper.getView(R.id.ivPlayer);
            RelativeLayout layProfilePic = helper.getView(R.id.layImage);//border of profile image
            //adjust size of profile image and its container
            ivPlayer.getLayoutParams().height = Utils.convertDp2Pixels(context, 64);
            ivPlayer.getLayoutParams().width = Utils.convertDp2Pixels(context, 64);
            layProfilePic.getLayoutParams().height = Utils.convertDp2Pixels(context, 74);
            layProfilePic.getLayoutParams().width = Utils.convertDp2Pixels(context, 74);
            //change font size of player name, team name and boundary count
            TextView tvUserName = helper.getView(R.id.tvPlayerName);
            tvUserName.setTextSize(20);

            TextView tvTeamName = helper.getView(R.id.tvTeamName);
            tvTeamName.setTextSize(12);

            TextView tvRunNo = helper.getView(R.id.tvBoundary);
            tvRunNo.setTextSize(36);
            //set red background for first user
            helper.setBackgroundRes(R.id.llBoundryData, R.drawable.red_shade_horizontal_gradient);
            helper.setTextColor(R.id.tvPlayerName, ContextCompat.getColor(context, R.color.white));
            helper.setTextColor(R.id.tvTeamName, ContextCompat.getColor(context, R.color.white));

        } else {
            //reset background of other users
            helper.setBackgroundRes(R.id.llBoundryData, R.color.white);
            // Sizes are restored from the captured defaults while text sizes 14, 11 and 28 are
            // fixed values. Without these resets, a holder that once showed row 0 would keep its
            // large photo and white text at another position.
            helper.getView(R.id.ivPlayer).getLayoutParams().width = defaultImageWidth;
            helper.getView(R.id.ivPlayer).getLayoutParams().height = defaultImageHeight;
            helper.getView(R.id.layImage).getLayoutParams().width = defaultBorderWidth;
            helper.getView(R.id.layImage).getLayoutParams().height = defaultBorderHeight;
            TextView tvUserName = helper.getView(R.id.tvPlayerName);
            tvUserName.setTextSize(14);
            tvUserName.setTextColor(defaultNameColors);

            TextView tvTeamName = helper.getView(R.id.tvTeamName);
            tvTeamName.setTextSize(11);
            tvTeamName.setTextColor(defaultTeamColors);

            TextView tvRunNo = helper.getView(R.id.tvBoundary);
            tvRunNo.setTextSize(28);


        }
        //set player name, team name and boundary count
        helper.setText(R.id.tvPlayerName, item.getName());
        helper.setText(R.id.tvTeamName, item.getTeamName());
        // The count becomes text through String.valueOf, e.g. a player with 7 sixes on the sixes
        // board shows "7".
        helper.setText(R.id.tvBoundary, String.valueOf(isFourLeaderBoard ? item.getTotalFour() : item.getTotalSix()));
        //load image
        CircleImageView imagePlayer = helper.getView(R.id.ivPlayer);
        // An empty photo string gets the bundled placeholder instead of a network load.
        if (Utils.isEmptyString(item.getPhoto())) {
            imagePlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(context, item.getPhoto(), imagePlayer, true, true, -1, false, null, "s", "user_profile/");
        }
        //register child click on player image
        helper.addOnClickListener(R.id.ivPlayer);

        // The end drawable is set on every bind, with 0 meaning none, so a recycled row shows the
        // pro tag only when getIsPlayerPro() is 1.
        TextView tvProTag = helper.getView(R.id.tvProTag);
        tvProTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getIsPlayerPro() == 1 ? R.drawable.ic_pro_tag : 0, 0);
    }

    @Override
    public int getItemCount() {
        // Counts only the entries of the data list, with nothing added for headers or footers.
        return itemPlayer.size();
    }
}
