/*
 * Binds one Team per row of the team boundary table: team name, fours and sixes counts as text,
 * and the team logo loaded from its URL, or a placeholder when the URL is empty. The logo view
 * reports child clicks, which the owning screen uses to show the full logo. The row count is the
 * size of the list passed in.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;

import java.util.List;

public class BoundaryTeamLeaderBoardAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {
    public List itemPlayer;
    public Context context;

    public BoundaryTeamLeaderBoardAdapter(Context context, int layoutResId, List data) {
        super(layoutResId, data);
        this.itemPlayer = data;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Team item) {
        helper.setText(R.id.tvTeamName, item.getName());
        helper.setText(R.id.tv4s, String.valueOf(item.getFours()));
        // Counts are shown as plain numbers, e.g. 12 fours and 3 sixes give "12" and "3".
        helper.setText(R.id.tv6s, String.valueOf(item.getSixs()));

        //load image
        CircleImageView imagePlayer = helper.getView(R.id.ivPlayer);
        if (Utils.isEmptyString(item.getTeamLogoUrl())) {
            imagePlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(context, item.getTeamLogoUrl(), imagePlayer, true, true, -1, false, null, "s", "team_logo/");
        }

        //register child click on team logo
        helper.addOnClickListener(R.id.ivPlayer);
    }

    @Override
    public int getItemCount() {
        // Counts only the entries of the list given at construction.
        return itemPlayer.size();
    }
}
