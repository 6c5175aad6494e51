package com.norvirex.norvirex.leaderboard;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Challenge;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal strip of challenges shown in a challenges card (home feed, leaderboards, player of
 * the match list): icon, title, short description, brand logo, ball and match type, participants,
 * and the join button. The join button is a child click; the card's owner opens the join link.
 */
public class ChallengesAdapter extends BaseQuickAdapter<Challenge, BaseViewHolder> {

    public ChallengesAdapter(Context context, int layoutResId, List<Challenge> data) {
        super(layoutResId, data == null ? new ArrayList<>() : data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Challenge item) {
        helper.setText(R.id.tvChallengeTitle, item.getTitle());
        helper.setText(R.id.tvChallengeDescription, item.getShortDescription());
        helper.setGone(R.id.tvChallengeDescription, !Utils.isEmptyString(item.getShortDescription()));

        // "Leather ball · T20 · 120 joined": the parts the server sent, in that order.
        List<String> parts = new ArrayList<>();
        if (!Utils.isEmptyString(item.getBallType())) parts.add(item.getBallType());
        if (!Utils.isEmptyString(item.getMatchType())) parts.add(item.getMatchType());
        if (!Utils.isEmptyString(item.getTotalParticipants())) parts.add(item.getTotalParticipants());
        helper.setText(R.id.tvChallengeDetail, android.text.TextUtils.join(" · ", parts));
        helper.setGone(R.id.tvChallengeDetail, !parts.isEmpty());

        ImageView icon = helper.getView(R.id.ivChallengeIcon);
        if (!Utils.isEmptyString(item.getChallengeIcon())) {
            Utils.setImageFromUrl(mContext, item.getChallengeIcon(), icon, true, true, -1, false, null, "", "");
        }
        // The brand logo shows only for partnered challenges.
        boolean partnered = item.isPartnered() != null && item.isPartnered() == 1 && !Utils.isEmptyString(item.getBrandLogo());
        helper.setGone(R.id.ivBrandLogo, partnered);
        if (partnered) {
            Utils.setImageFromUrl(mContext, item.getBrandLogo(), helper.getView(R.id.ivBrandLogo), true, true, -1, false, null, "", "");
        }

        helper.setText(R.id.btnJoin, item.getButtonText());
        helper.setGone(R.id.btnJoin, !Utils.isEmptyString(item.getButtonText()));
        helper.addOnClickListener(R.id.btnJoin);
    }
}
