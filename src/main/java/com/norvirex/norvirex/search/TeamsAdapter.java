/*
 * Binds each TeamData into a row showing the team name and a circular logo. A blank logo value
 * falls back to a bundled drawable. Otherwise the image is fetched by Utils.setImageFromUrl with
 * the "m" and "team_logo/" arguments, using the context kept from the constructor.
 */
package com.norvirex.norvirex.search;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamData;

import java.util.ArrayList;

public class TeamsAdapter extends BaseQuickAdapter<TeamData, BaseViewHolder> {
    public Context context;

    public TeamsAdapter(@Nullable Context context, @LayoutRes int layoutResId, @Nullable ArrayList<TeamData> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, TeamData team) {

        helper.setText(R.id.tvTeamName, team.getTeamName());
        CircleImageView ivTeam = helper.getView(R.id.ivTeam);
        if (Utils.isEmptyString(team.getLogo())) {
            ivTeam.setImageResource(R.drawable.about);
        } else {
            Utils.setImageFromUrl(context, team.getLogo(), ivTeam, true, true, -1, false, null, "m", "team_logo/");
        }
    }
}
