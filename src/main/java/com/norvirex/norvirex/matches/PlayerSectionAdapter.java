/*
 * Binds a sectioned list of players, with a team name on each section header and a player card on
 * each row. Flags set by the caller before binding choose the row's action button: isChangeSquad
 * makes it Add/Remove, otherwise it is Follow/Following. isEditScore hides the button in both
 * cases, and isDisableSelection dims impact substitutes. The button and the header's profile link
 * register child click listeners, leaving the actions to the host. playerId, fixed at
 * construction, keeps the follow button off the signed-in user's own row and is 0 for guests.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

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

public class PlayerSectionAdapter extends BaseSectionQuickAdapter<PlayerSection, BaseViewHolder> {

    public Activity mActivity;
    public ArrayList dataSelected;

    public int playerId;
    public boolean isChangeSquad = false;
    public boolean isEditScore = false;
    public boolean isDisableSelection = false;

    public PlayerSectionAdapter(int layoutResId, int sectionHeadResId, ArrayList<PlayerSection> data, Activity activity) {
        super(layoutResId, sectionHeadResId, data);

        mActivity = activity;
        dataSelected = new ArrayList();

        // Guests get 0. The follow check below also tests isGuestUser separately, so guests never
        // see the button.
        if (NorviRex.getApp().isGuestUser()) {
            playerId = 0;
        } else {
            playerId = NorviRex.getApp().getCurrentUser().getUserId();
        }

    }

    @Override
    public void convert(BaseViewHolder holder, PlayerSection item) {
        Player player = item.t;

        CardView cv = holder.getView(R.id.card_view);

        // A 50% white foreground dims impact substitutes only while selection is disabled; the
        // transparent branch resets recycled cards.
        cv.setForeground(player.getIsImpactSubstitute() == 1 && isDisableSelection ? new ColorDrawable(ContextCompat.getColor(mContext, R.color.white_50_opacity)) : new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));

        holder.addOnClickListener(R.id.btnModify);

        holder.setGone(R.id.ivProTag, player.getIsPlayerPro() == 1);

        // Both branches set the text, and the tag is shown only when it is non-empty.
        if (!Utils.isEmptyString(player.getAssociationTag())) {
            holder.setText(R.id.tvAssociationTag, player.getAssociationTag());
            holder.setGone(R.id.tvAssociationTag, true);
        } else {
            holder.setText(R.id.tvAssociationTag, player.getAssociationTag());
            holder.setGone(R.id.tvAssociationTag, false);
        }

        // Impact-in wins if both flags are 1. The last branch clears an arrow left over from a
        // recycled row.
        if (player.getIsImpactPlayerIn() == 1) {
            TextView tvPlayerName = holder.getView(R.id.tvPlayerName);
            tvPlayerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_in_arrow, 0);
        } else if (player.getIsImpactPlayerOut() == 1) {
            TextView tvPlayerName = holder.getView(R.id.tvPlayerName);
            tvPlayerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_out_arrow, 0);
        } else {
            TextView tvPlayerName = holder.getView(R.id.tvPlayerName);
            tvPlayerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        holder.setText(R.id.tvPlayerName, player.getName());

        if (player.getPhoto() == null)
            holder.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        else {
            Utils.setImageFromUrl(mContext, player.getPhoto(), (ImageView) holder.getView(R.id.imgPlayer), true, true,
                    -1, false, null, "m", "user_profile/");
        }

        // In squad-change mode the button shows only for players whose isSecured is 0, unless
        // score editing hides it.
        if (isChangeSquad) {
            if (isEditScore) {
                holder.setGone(R.id.btnModify, false);
            } else {
                holder.setGone(R.id.btnModify, player.getIsSecured() == 0);
            }

            // Substitutes are treated as not in the playing side here, so they get Add even when
            // isInSquad is 1.
            if (player.getIsInSquad() == 1 && !player.isSubstitute()) {

                holder.setBackgroundRes(R.id.btnModify, R.drawable.ripple_btn_from_gallary_corner);
                holder.setText(R.id.btnModify, mContext.getString(R.string.remove));
                holder.setTextColor(R.id.btnModify, mContext.getResources().getColor(R.color.grayscale40));

            } else {
                holder.setBackgroundRes(R.id.btnModify, R.drawable.ripple_btn_save_corner);
                holder.setTextColor(R.id.btnModify, mContext.getResources().getColor(R.color.white));
                holder.setText(R.id.btnModify, mContext.getString(R.string.btn_title_add));
            }
        } else {
            // Follow state picks only the label and colours; visibility is decided just below.
            if (player.getIsFollow() == 1) {

                holder.setBackgroundRes(R.id.btnModify, R.drawable.ripple_btn_from_gallary_corner);
                holder.setText(R.id.btnModify, mContext.getString(R.string.following));
                holder.setTextColor(R.id.btnModify, mContext.getResources().getColor(R.color.grayscale40));
            } else {
                holder.setBackgroundRes(R.id.btnModify, R.drawable.ripple_btn_save_corner);
                holder.setTextColor(R.id.btnModify, mContext.getResources().getColor(R.color.white));
                holder.setText(R.id.btnModify, mContext.getString(R.string.follow));

            }

            if (isEditScore) {
                holder.setGone(R.id.btnModify, false);
            } else {
                // Shown only when the row is not the signed-in user and the user is not a guest.
                holder.setGone(R.id.btnModify, playerId != player.getPkPlayerId() && !NorviRex.getApp().isGuestUser());

            }
        }

        // In-squad rows always show the icon: substitutes get the substitute image, others a role
        // badge. Outside the squad the icon shows only for substitutes.
        if (player.getIsInSquad() == 1) {
            holder.setGone(R.id.floatTick, true);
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
    }

    /**
     * The combined captain and keeper case must be tested first, or the captain branch would catch
     * it. Plain squad members get the tick.
     */
    public final int getImageResourse(Player player) {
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
        // setVisible leaves the link invisible but still taking space. It shows only on the header
        // at layout position 0, and only when the section id is positive.
        helper.setVisible(R.id.tvTeamProfile, item.getId() > 0 && helper.getLayoutPosition() == 0);
        helper.addOnClickListener(R.id.tvTeamProfile);
    }

}
