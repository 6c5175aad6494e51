package com.norvirex.norvirex.tournament;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Standing;
import com.norvirex.norvirex.model.StandingSection;

import java.util.List;

/**
 * Rows of the points table: a group's name as a header, then one row per team with its place,
 * matches, wins, losses, ties and no results, points and net run rate (or quotient).
 */
public class PointsTableAdapter extends BaseSectionQuickAdapter<StandingSection, BaseViewHolder> {

    private final boolean byQuotient;

    public PointsTableAdapter(List<StandingSection> data, boolean byQuotient) {
        super(R.layout.raw_points_table_team, R.layout.raw_points_table_group, data);
        this.byQuotient = byQuotient;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, StandingSection item) {
        helper.setText(R.id.tvGroupName, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, StandingSection item) {
        Standing standing = item.t;
        helper.setText(R.id.tvIndex, String.valueOf(standing.getIndex()))
                .setText(R.id.tvTeamName, standing.getTeamName())
                .setText(R.id.tvMatches, standing.getMatches())
                .setText(R.id.tvWon, standing.getWon())
                .setText(R.id.tvLost, standing.getLost())
                .setText(R.id.tvTied, standing.getTied())
                .setText(R.id.tvNoResult, standing.getNoResult())
                .setText(R.id.tvPoints, standing.getPoints())
                .setText(R.id.tvNetRunRate, byQuotient ? standing.getQuotient() : standing.getNetRr())
                .addOnClickListener(R.id.tvNetRunRate);
    }
}
