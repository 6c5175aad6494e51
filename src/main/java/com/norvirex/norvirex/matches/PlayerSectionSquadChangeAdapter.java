/*
 * Binds a sectioned squad list, showing each player's name, photo, association and pro tags,
 * impact in/out arrows, role badge and batter/bowler categories. tournamentId, passed at
 * construction, switches every row between two layouts: a tournament match count when it is
 * positive, or follow and message icons otherwise. Clicks on the icons, categories, match count
 * and header link are registered as child clicks for the host to handle.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class PlayerSectionSquadChangeAdapter extends BaseSectionQuickAdapter<PlayerSection, BaseViewHolder> {

    public Activity mActivity;
    public ArrayList dataSelected;
    /**
     * Signed-in user's id, or 0 for guests.
     */
    public int playerId;
    public int tournamentId;


    public PlayerSectionSquadChangeAdapter(int layoutResId, int sectionHeadResId, ArrayList<PlayerSection> data, Activity activity, int tournamentId) {
        super(layoutResId, sectionHeadResId, data);

        mActivity = activity;
        dataSelected = new ArrayList();

        if (NorviRex.getApp().isGuestUser()) {
            playerId = 0;
        } else {
            playerId = NorviRex.getApp().getCurrentUser().getUserId();
        }

        this.tournamentId = tournamentId;
    }

    @Override
    public void convert(BaseViewHolder holder, PlayerSection item) {
        Player player = item.t;
        holder.addOnClickListener(R.id.ivFollow);
        holder.addOnClickListener(R.id.ivMessage);

        holder.setGone(R.id.ivProTag, player.getIsPlayerPro() == 1);

        if (!Utils.isEmptyString(player.getAssociationTag())) {
            holder.setText(R.id.tvAssociationTag, player.getAssociationTag());
            holder.setGone(R.id.tvAssociationTag, true);
        } else {
            holder.setText(R.id.tvAssociationTag, player.getAssociationTag());
            holder.setGone(R.id.tvAssociationTag, false);
        }
        holder.setText(R.id.tvPlayerName, player.getName());
        TextView tvPlayerName = holder.getView(R.id.tvPlayerName);
        // The nested ternary gives impact-in priority over impact-out; 0 clears the arrow on
        // recycled rows.
        tvPlayerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, player.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow_filled : player.getIsImpactPlayerOut() == 1 ? R.drawable.ic_out_arrow_filled : 0, 0);


        if (player.getPhoto() == null)
            holder.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        else {
            Utils.setImageFromUrl(mContext, player.getPhoto(), (ImageView) holder.getView(R.id.imgPlayer), true, true,
                    -1, false, null, "m", "user_profile/");
        }

        // Followed players get the unfollow icon, others the follow icon.
        holder.setImageResource(R.id.ivFollow, player.getIsFollow() == 1 ? R.drawable.ic_unfollow : R.drawable.ic_follow);



        if (player.getIsInSquad() == 1) {
            // In the squad the badge hides for impact substitutes, but a substitute row then
            // forces it visible with the substitute icon.
            holder.setGone(R.id.floatTick, player.getIsImpactSubstitute() == 0);
            if (player.isSubstitute()) {
                holder.setGone(R.id.floatTick, true);
                holder.setImageResource(R.id.floatTick, R.drawable.substitute);
            } else {
                holder.setImageResource(R.id.floatTick, getImageResourse(player));
            }

        } else {
            Logger.d("SUBSTITUTE " + player.isSubstitute());
            if (player.isSubstitute()) {
                holder.setGone(R.id.floatTick, true);
                holder.setImageResource(R.id.floatTick, R.drawable.substitute);
            } else {
                holder.setGone(R.id.floatTick, false);
            }
        }

        // Each category label shows only when its text is non-empty.
        holder.setGone(R.id.tvBatterCategory, !Utils.isEmptyString(player.getBatterCategory()));
        holder.setGone(R.id.tvBowlerCategory, !Utils.isEmptyString(player.getBowlerCategory()));
        holder.setText(R.id.tvBatterCategory, player.getBatterCategory());
        holder.setText(R.id.tvBowlerCategory, player.getBowlerCategory());

        // The dot is placed at the start of the bowler label only when both categories are
        // present, so it appears between the two labels.
        if (!Utils.isEmptyString(player.getBatterCategory()) && !Utils.isEmptyString(player.getBowlerCategory())) {
            TextView tvBowlerCategory = holder.getView(R.id.tvBowlerCategory);
            tvBowlerCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.typing_indicator_dot, 0, 0, 0);
        } else {
            TextView tvBowlerCategory = holder.getView(R.id.tvBowlerCategory);
            tvBowlerCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.addOnClickListener(R.id.tvBatterCategory);
        holder.addOnClickListener(R.id.tvBowlerCategory);

        // A positive tournamentId shows the match count and hides follow and message; zero or a
        // negative value does the reverse.
        holder.setGone(R.id.layMatchCount, tournamentId > 0);

        holder.setGone(R.id.ivFollow, tournamentId <=0 );
        holder.setGone(R.id.ivMessage, tournamentId <=0 );
        holder.setText(R.id.tvMatchCount, String.valueOf(player.getTournamentMatchCount()));
        holder.addOnClickListener(R.id.layMatchCount);
    }

    /**
     * Captain plus keeper is checked before either alone; any other squad member falls through to
     * the plain tick.
     */
    private int getImageResourse(Player player) {
        if (player.getIsCaptain() == 1 && player.getIsWicketKeeper() == 1) {
            return R.drawable.captain_wicketkeeper;
        } else if (player.getIsCaptain() == 1) {
            return R.drawable.captain;
        } else if (player.getIsWicketKeeper() == 1) {
            return R.drawable.wicket_keeper_active;
        } else {
            return R.drawable.tick_active;
        }
    }

    @Override
    public void convertHead(BaseViewHolder helper, PlayerSection item) {
        helper.setText(R.id.txtSponsors, item.header);
        // There is no section id test here: the link is visible on the header at position 0 and
        // invisible, with its space kept, on every other header.
        helper.setVisible(R.id.tvTeamProfile, helper.getLayoutPosition() == 0);
        helper.addOnClickListener(R.id.tvTeamProfile);
    }

}
