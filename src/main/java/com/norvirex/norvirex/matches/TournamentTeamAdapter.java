/*
 * Binds a mixed list of Team rows. Types 0 and 1 both use the team row layout and show logo, name
 * and city. Type 2 shows a horizontal strip from the fragment's super sponsor list. The organiser
 * flag, set through setOrganiser, decides whether each team row shows its remove cross. Taps on
 * the cross and on the view-all link go to the adapter's child click listener.
 */
package com.norvirex.norvirex.matches;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.tournament.TournamentMatchListSponsorAdapter;
import com.norvirex.norvirex.tournament.TournamentTeamFragment;

import java.util.List;

/**
 * The teams of a tournament (its Teams tab): logo, name and city, with the remove cross for
 * organisers; a row of type 2 holds the tournament's super sponsors with "view all".
 */
public class TournamentTeamAdapter extends BaseMultiItemQuickAdapter<Team, BaseViewHolder> {

    public TournamentTeamFragment fragment;
    public boolean isOrganiser;

    public TournamentTeamAdapter(List<Team> data, TournamentTeamFragment fragment) {
        super(data);
        this.fragment = fragment;
        // Types 0 and 1 share one layout, so convert treats them alike and only type 2 branches.
        addItemType(0, R.layout.raw_tournament_team);
        addItemType(1, R.layout.raw_tournament_team);
        addItemType(2, R.layout.raw_tournament_super_sponsors);
    }

    /**
     * Redraws every row, because the cross in each team row depends on this flag.
     */
    public void setOrganiser(boolean organiser) {
        isOrganiser = organiser;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Team item) {
        if (item.getItemType() == 2) {
            RecyclerView sponsors = helper.getView(R.id.rvSuperSponsors);
            // Every bind of this row makes a new layout manager and sponsor adapter, reading
            // fragment.superSponsorList at that moment.
            sponsors.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            sponsors.setAdapter(new TournamentMatchListSponsorAdapter(R.layout.raw_super_sponsor_tournament, fragment.superSponsorList));
            helper.addOnClickListener(R.id.tvViewAllSuperSponsor);
            return;
        }
        helper.setText(R.id.tvTeamName, item.getName());
        helper.setText(R.id.tvCity, item.getCityName());
        // True shows the cross and false hides it, so only organisers see it.
        helper.setGone(R.id.ivCross, isOrganiser);
        helper.addOnClickListener(R.id.ivCross);
        // An empty logo URL falls back to the default player drawable instead of loading.
        if (Utils.isEmptyString(item.getTeamLogoUrl())) {
            helper.setImageResource(R.id.imgTeam, R.drawable.player_male_default);
        } else {
            Utils.setImageFromUrl(mContext, item.getTeamLogoUrl(), helper.getView(R.id.imgTeam), true, true, -1, false, null, "", "");
        }
    }
}
