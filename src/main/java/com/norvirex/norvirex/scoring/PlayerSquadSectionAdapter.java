package com.norvirex.norvirex.scoring;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;

import java.util.List;

/**
 * The playing squad, in sections, from which the scorer picks one player (striker, non-striker,
 * bowler, fielder, keeper, ...). The picked player shows a tick. When picking a bowler
 * (showOvers) each row shows the overs, or balls in a 100-ball match, the player has bowled; when
 * picking a batter (batsmanSelection) it shows the runs and balls of a player who batted already.
 */
public class PlayerSquadSectionAdapter extends BaseSectionQuickAdapter<PlayerSection, BaseViewHolder> {

    public Activity activity;
    public Player selectedPlayer;
    public boolean showOvers;
    public boolean batsmanSelection;
    public boolean is100BallsMatch;

    public PlayerSquadSectionAdapter(int layoutResId, int sectionHeadResId, List data, Activity activity) {
        super(layoutResId, sectionHeadResId, data);
        this.activity = activity;
    }

    /**
     * Picks the tapped player; a second tap on another player moves the pick.
     */
    public void onPlayerClick(View view, Player player, int position) {
        selectedPlayer = player;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayerSection item) {
        Player player = item.t;
        holder.setText(R.id.tvPlayerName, player.getName());
        if (player.getPhoto() == null) {
            holder.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(mContext, player.getPhoto(), (ImageView) holder.getView(R.id.imgPlayer), true, true,
                    -1, false, null, "m", "user_profile/");
        }
        holder.setGone(R.id.ivProTag, player.getIsPlayerPro() == 1);

        String role = "";
        if (showOvers && player.getBowlingInfo() != null) {
            role = is100BallsMatch ? mContext.getString(R.string.balls_bowled, String.valueOf(player.getBowlingInfo().getBalls()))
                    : mContext.getString(R.string.overs_bowled, player.getBowlingInfo().getOvers());
        } else if (batsmanSelection && player.getBattingInfo() != null) {
            role = mContext.getString(R.string.runs_and_balls, String.valueOf(player.getBattingInfo().getRunScored()),
                    String.valueOf(player.getBattingInfo().getBallFaced()));
        }
        holder.setText(R.id.tvPlayerRole, role);
        holder.setGone(R.id.tvPlayerRole, !Utils.isEmptyString(role));

        boolean isSelected = selectedPlayer != null && selectedPlayer.getPkPlayerId() == player.getPkPlayerId();
        holder.setImageResource(R.id.floatTick, R.drawable.ic_round_tick_accent);
        holder.setGone(R.id.floatTick, isSelected);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PlayerSection item) {
        helper.setText(R.id.txtSponsors, item.header);
        helper.setGone(R.id.tvTeamProfile, false);
    }
}
