package com.norvirex.norvirex.insights;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.model.TeamLastMatches;

import java.util.List;

/**
 * Lists a team's recent matches. Each row shows the opponent, the date as dd/MM/yy, the result
 * worded from teamId's side, and the overs.
 */
public class TeamLastMatchesAdapter extends BaseQuickAdapter<TeamLastMatches, BaseViewHolder> {

    public List<TeamLastMatches> matches;
    public boolean hasHeaderView = false;
    public String teamId;

    /**
     * Team last matches adapter
     * @param teamId id of the team whose results are shown
     * @param layoutResId layout resource id of each item
     * @param data matches to show
     */
    public TeamLastMatchesAdapter(String teamId, int layoutResId, List<TeamLastMatches> data) {
        super(layoutResId, data);
        this.matches = data;
        this.teamId = teamId;
    }

    // The team insights card lists the team's matches in the last-matches row.
    public TeamLastMatchesAdapter(int teamId, List<TeamLastMatches> data) {
        this(String.valueOf(teamId), R.layout.raw_last_matches, data);
    }

    /**
     * The size is read before clearing because the removal notice needs the old count. With 5 rows
     * it reports positions 0 to 4 as removed.
     */
    public void clear() {
        int oldSize = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, oldSize);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, TeamLastMatches item) {
        helper.setText(R.id.tvMatch, item.getOppositeTeamName().trim());
        // When a header takes position 0, the first match is already at position 1 and reads "1".
        // Without a header it sits at position 0 and needs the +1.
        helper.setText(R.id.tvSrNo, (hasHeaderView ? helper.getAdapterPosition() : helper.getAdapterPosition() + 1) + "");
        helper.setText(R.id.tvDate, Utils.changeDateformate(item.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss","dd/MM/yy"));

        // In setGone, true shows the view and false hides it.
        helper.setGone(R.id.tvScore, false);
        helper.setGone(R.id.tvEconomy, false);
        helper.setGone(R.id.tvOutType, true);

        // Only a "Resulted" match gets "Won by"/"Lost by" wording, compared case-insensitively
        // against teamId. Any other result text, including empty, is shown as it is.
        if (!Utils.isEmptyString(item.getMatchResult())&&item.getMatchResult().equalsIgnoreCase("Resulted")) {
            if (teamId.equalsIgnoreCase(String.valueOf(item.getWonTeamId()))) {
                helper.setText(R.id.tvOutType, "Won by " + item.getWinBy());
            } else {
                helper.setText(R.id.tvOutType, "Lost by " + item.getWinBy());
            }
        } else {
            helper.setText(R.id.tvOutType, item.getMatchResult());
        }
        TextView tvOvers=helper.getView(R.id.tvOvers);
        // Overs of "-1" show an underlined, clickable "T". The else branch clears the underline flag
        // and the click so a recycled row loses both.
        if(item.getOvers().equalsIgnoreCase("-1")) {
            helper.setText(R.id.tvOvers, "T");
            helper.addOnClickListener(R.id.tvOvers);

            tvOvers.setPaintFlags(tvOvers.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            tvOvers.setPaintFlags(tvOvers.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            tvOvers.setOnClickListener(null);
            tvOvers.setClickable(false);
            helper.setText(R.id.tvOvers, item.getOvers() + "");
        }
    }
}
