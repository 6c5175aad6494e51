/*
 * Binds a sectioned list of teams and tracks one selected team. convertHead draws section headers;
 * convert fills each team row with name and logo, shows a delete button when enabled, and styles
 * the row as selected or not by comparing its team id with selectedTeam. onTeamClick records the
 * tapped position and team and asks both the old and the new row to rebind, which is how the
 * selection styling moves between rows. The styling itself is applied only while
 * highlightSelectedTeam is false.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamsSection;

import java.util.List;

public class TeamSectionAdapter extends BaseSectionQuickAdapter<TeamsSection, BaseViewHolder> {
    /**
     * -1 means nothing is selected; convert skips selection styling until onTeamClick stores a
     * position.
     */
    public int selectedPos = -1;
    public Team selectedTeam;
    public boolean highlightSelectedTeam;
    public boolean teamHasDeleteOption = false;
    public List itemTeam;

    public TeamSectionAdapter(int resIdSection, int layoutResId, List data, Activity context, boolean highlightSelectedTeam) {
        super(resIdSection, layoutResId, data);
        // The activity is stored in the superclass's mContext, which the binding code uses for
        // colours and image loading.
        mContext = context;
        itemTeam = data;
        this.highlightSelectedTeam = highlightSelectedTeam;
    }

    @Override
    public void convertHead(BaseViewHolder helper, TeamsSection item) {
        helper.setText(R.id.txtSponsors, item.header);
    }

    @Override
    public void convert(BaseViewHolder holder, TeamsSection item) {
        Team team = item.t;
        holder.setText(R.id.tvTeamName, team.getName());
        // A null or whitespace-only logo URL falls back to a bundled drawable instead of calling
        // the loader.
        if (team.getTeamLogoUrl() != null && !team.getTeamLogoUrl().trim().isEmpty()) {
            SquaredImageView imgLogo = (SquaredImageView) holder.getView(R.id.imgTeamLogoTeamA);
            Utils.setImageFromUrl(mContext, team.getTeamLogoUrl(), imgLogo, true, true, -1, false, null, "m", "team_logo/");
        } else {
            holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);
        }

        // teamHasDeleteOption must be set before rows bind; only then is the delete button shown
        // and its taps routed to the child click listener.
        if (teamHasDeleteOption) {
            holder.setGone(R.id.btnDelete, true);
            holder.addOnClickListener(R.id.btnDelete);
        }

        // Rows are matched to the selection by getPk_teamID() rather than by position, so the
        // styling follows the team itself.
        if (selectedPos >= 0) {
            if (selectedTeam.getPk_teamID() == team.getPk_teamID()) {
                selectTeamView(holder);
            } else {
                deselectTeamView(holder);
            }
        }
    }

    /**
     * Returns at once when highlightSelectedTeam is true, leaving the row's current look
     * unchanged.
     */
    private void deselectTeamView(BaseViewHolder holder) {
        if (highlightSelectedTeam) {
            return;
        }

        CardView cardViewTeam = (CardView) holder.itemView;
        cardViewTeam.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.grayscale10));
        holder.getView(R.id.imgSelected).setVisibility(View.GONE);
        holder.getView(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardViewTeam.setCardElevation(4.0f);
    }

    private void selectTeamView(BaseViewHolder holder) {
        if (highlightSelectedTeam) {
            return;
        }

        CardView cardViewTeam = (CardView) holder.itemView;
        cardViewTeam.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(mContext, R.attr.colorAccent));
        holder.getView(R.id.imgSelected).setVisibility(View.VISIBLE);
        holder.getView(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardViewTeam.setCardElevation(10.0f);
    }

    /**
     * With row 2 selected, tapping row 5 rebinds row 2 (now deselected), stores 5 and its team,
     * then rebinds row 5 as selected; the first tap skips the old-row refresh because selectedPos
     * is still -1.
     */
    public void onTeamClick(int position) {
        if (selectedPos > -1) {
            notifyItemChanged(selectedPos);
        }
        selectedPos = position;
        selectedTeam = mData.get(selectedPos).t;
        notifyItemChanged(position);
    }

    public Team getSelectedTeam() {
        return selectedTeam;
    }

    public interface OnTeamClickListener {
    }
}
