/*
 * Binds Team rows for search lists with three action layouts: a QR-code icon, edit and delete
 * icons, or a members link. isShowQRCode is checked first, then isShowEdit. Selection works in one
 * of two ways. It is either a single index, selectedPos, with selectedTeam, or, when
 * hasMultipleSelection is on, a selected flag on each Team plus the selectedTeams list.
 * onTeamClick updates that state and rebinds the touched rows. convert then redraws their
 * highlight through selectTeamView or deselectTeamView, which do nothing unless
 * highlightSelectedTeam is set.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class SearchTeamAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {
    public List itemTeam;
    public Team selectedTeam;
    public ArrayList selectedTeams = new ArrayList<>();
    public Context activity;
    public int selectedPos = -1;
    public boolean isInsights = false;
    /**
     * When false, selection is still tracked but rows never change look.
     */
    public boolean highlightSelectedTeam;
    public boolean isShowQRCode = false;
    public boolean isShowEdit = false;
    public boolean hasMultipleSelection = false;

    public SearchTeamAdapter(int resId, List data, Activity activity, boolean highlightView) {
        super(resId, data);
        this.itemTeam = data;
        this.activity = activity;
        highlightSelectedTeam = highlightView;
    }

    @Override
    public void convert(BaseViewHolder helper, Team team) {
        helper.setGone(R.id.imgInsightsIcon, isInsights);
        helper.setText(R.id.tvTeamName, team.getName());
        helper.setText(R.id.tvCity, team.getCityName());

        helper.setText(R.id.tvCaptain, team.getCaptainName());
        helper.setGone(R.id.tvCaptain, !Utils.isEmptyString(team.getCaptainName()));
        helper.setGone(R.id.tvCity, !Utils.isEmptyString(team.getCityName()));

        // If both isShowQRCode and isShowEdit are true, the QR layout wins.
        if (isShowQRCode) {
            helper.setGone(R.id.ivQrCode, true);
            helper.setGone(R.id.tvMembers, false);
            helper.addOnClickListener(R.id.ivQrCode);
        } else if (isShowEdit) {
            helper.setGone(R.id.ivEdit, true);
            helper.setGone(R.id.ivDelete, true);
            helper.setGone(R.id.tvMembers, false);
            helper.setGone(R.id.ivQrCode, false);
            helper.addOnClickListener(R.id.ivEdit);
            helper.addOnClickListener(R.id.ivDelete);
        } else {
            helper.setGone(R.id.ivQrCode, false);
            helper.setGone(R.id.tvMembers, true);
            helper.setText(R.id.tvMembers, Html.fromHtml(mContext.getString(R.string.member)));
            helper.addOnClickListener(R.id.tvMembers);
        }


        helper.setGone(R.id.ivVerifiedTag, team.getIsVerified() == 1);

        // A null logo URL shows a fixed local drawable instead.
        if (team.getTeamLogoUrl() != null) {
            Utils.setImageFromUrl(activity, team.getTeamLogoUrl(), helper.getView(R.id.imgTeamLogoTeamA), false, false, -1, false, null, "m", "team_logo/");
        } else {
            helper.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);
        }

        // Single-selection styling: the row at selectedPos is highlighted and every other row is
        // reset.
        if (selectedPos >= 0) {
            if (selectedPos == helper.getLayoutPosition()) {
                selectTeamView(helper);
            } else {
                deselectTeamView(helper);
            }
        }

        // Runs after the single-selection block, so in multi-select mode each team's own flag
        // decides the final look.
        if (hasMultipleSelection) {
            if (team.isSelected()) {
                selectTeamView(helper);
            } else {
                deselectTeamView(helper);
            }
        }
    }

    private void deselectTeamView(BaseViewHolder helper) {

        if (!highlightSelectedTeam) {
            return;
        }
        // Styles the card_view child by id rather than the row root.
        CardView cardView = helper.getView(R.id.card_view);
        // The color comes from a theme attribute, so it follows the active theme.
        cardView.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(mContext, R.attr.cardBgColor));
        helper.getView(R.id.imgSelected).setVisibility(View.GONE);
        helper.getView(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }

    private void selectTeamView(BaseViewHolder helper) {
        if (!highlightSelectedTeam) {
            return;
        }
        CardView cardView = helper.getView(R.id.card_view);
        cardView.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(mContext, R.attr.colorAccent));
        helper.getView(R.id.imgSelected).setVisibility(View.VISIBLE);
        helper.getView(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10);
    }

    /**
     * Set only in single-select mode; in multi-select mode read selectedTeams instead.
     */
    public Team getSelectedTeam() {
        return selectedTeam;
    }


    public void onTeamClick(int position, Team team) {
        if (hasMultipleSelection) {
            // Toggle example: tapping an unselected team sets its flag and appends it, and tapping
            // it again clears the flag and removes it. Removal depends on Team equality, so
            // callers should pass the same object held at position.
            if (getData().get(position).isSelected()) {
                getData().get(position).setSelected(false);
                selectedTeams.remove(team);
            } else {
                getData().get(position).setSelected(true);
                selectedTeams.add(team);
            }
        } else {
            // Rebinds the old row so it redraws unhighlighted. Example: going from 2 to 5 rebinds
            // row 2, stores 5 and then rebinds row 5 below.
            if (selectedPos > -1)
                notifyItemChanged(selectedPos);
            selectedPos = position;
            selectedTeam = mData.get(position);
            Logger.d("sele pos " + selectedPos + "  highlightSelectedTeam " + highlightSelectedTeam);
        }
        notifyItemChanged(position);
    }


}
