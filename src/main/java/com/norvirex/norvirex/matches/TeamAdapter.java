/*
 * Binds a list of Team objects into card rows of a quick adapter, showing each team's name and
 * logo and, depending on public flags, a delete/link button, a following button or a verified tag.
 * A single selection is tracked by position: onTeamClick stores the position and team, then asks
 * the adapter to rebind the old and new rows, and convert styles each row as selected or not as it
 * is bound. The flags are read on every bind, so changing them needs a refresh of the affected
 * rows to take effect.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {
    public List itemTeam;
    /**
     * Position of the selected row, or -1 when none; convert compares it with each row's layout
     * position.
     */
    public int selectedPos = -1;
    /**
     * Only read in add/delete mode for rows after the first: true shows the delete controls, false
     * hides them.
     */
    public boolean teamHasDeleteOption = false;
    /**
     * Set together with selectedPos by onTeamClick; null until the first click.
     */
    public Team selectedTeam;
    /**
     * When true, selectTeamView and deselectTeamView return at once, leaving the card styling as
     * the layout defines it.
     */
    public boolean highlightSelectedTeam;
    /**
     * Turns the first row into an add tile and shows a link-styled button on the others; when
     * false, the follow and verified-tag branches are used instead.
     */
    public boolean teamHasAddDeleteOption = false;
    public boolean isShowFollow = false;

    /**
     * The activity becomes the base class's mContext, which the styling and string lookups need;
     * itemTeam holds the same list reference passed to the base class.
     */
    public TeamAdapter(int layoutResId, List data, Activity context, boolean highlightSelectedTeam) {
        super(layoutResId, data);
        this.mContext = context;
        this.itemTeam = data;
        this.highlightSelectedTeam = highlightSelectedTeam;
    }

    /**
     * Restores the unselected look: light grey card, selection tick and its background hidden,
     * elevation 4.
     */
    private void deselectTeamView(BaseViewHolder builder) {
        if (highlightSelectedTeam)
            return;
        View teamView = builder.itemView;
        ((CardView) teamView).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.grayscale10));
        builder.getView(R.id.imgSelected).setVisibility(View.GONE);
        builder.getView(R.id.cvSelectedBackground).setVisibility(View.GONE);
        ((CardView) teamView).setCardElevation(4);
    }

    /**
     * Counterpart of deselectTeamView: card coloured from the theme's accent attribute, tick and
     * background shown, elevation raised to 10.
     */
    private void selectTeamView(BaseViewHolder builder) {
        if (highlightSelectedTeam)
            return;
        View teamView = builder.itemView;
        ((CardView) teamView).setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(mContext, R.attr.colorAccent));
        builder.getView(R.id.imgSelected).setVisibility(View.VISIBLE);
        builder.getView(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        ((CardView) teamView).setCardElevation(10);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Team team) {
        baseViewHolder.setText(R.id.tvTeamName, team.getName());
        // A null or blank logo URL falls back to a bundled drawable instead of the URL loader.
        if (team.getTeamLogoUrl() != null && !team.getTeamLogoUrl().trim().isEmpty()) {

            SquaredImageView imgTeamA = baseViewHolder.getView(R.id.imgTeamLogoTeamA);
            Utils.setImageFromUrl(mContext, team.getTeamLogoUrl(), imgTeamA, true, true, -1, false, null, "m", "team_logo/");
        } else {
            baseViewHolder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);
        }

        if (teamHasAddDeleteOption) {
            // The first row becomes the add tile: delete controls hidden (setGone shows a view
            // only when its flag is true), add icon drawn over the logo, unselected styling
            // applied.
            if (baseViewHolder.getLayoutPosition() == 0) {
                baseViewHolder.setGone(R.id.btnDelete, false);
                baseViewHolder.setGone(R.id.imgDelete, false);
                baseViewHolder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.add_icon_square);
                deselectTeamView(baseViewHolder);
            } else {
                // Click listeners are registered even when the controls are hidden; the delete
                // button is restyled here as a link button with its own text, icon, colour and
                // background resources.
                baseViewHolder.setGone(R.id.btnDelete, teamHasDeleteOption);
                baseViewHolder.setGone(R.id.imgDelete, teamHasDeleteOption);
                baseViewHolder.addOnClickListener(R.id.btnDelete);
                baseViewHolder.addOnClickListener(R.id.imgDelete);

                Button btn = baseViewHolder.getView(R.id.btnDelete);
                btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_whatsapp_white_14, 0, 0, 0);
                baseViewHolder.setTextColor(R.id.btnDelete, ContextCompat.getColor(mContext, R.color.white));
                baseViewHolder.setText(R.id.btnDelete, mContext.getString(R.string.team_link));
                baseViewHolder.setBackgroundRes(R.id.btnDelete, R.drawable.ripple_btn_save_corner);
            }
        } else {

            if (isShowFollow) {
                baseViewHolder.setText(R.id.btnDelete, mContext.getString(R.string.following));
                baseViewHolder.setGone(R.id.btnDelete, true);
                baseViewHolder.addOnClickListener(R.id.btnDelete);
                baseViewHolder.setTextColor(R.id.btnDelete, ContextCompat.getColor(mContext, R.color.grayscale40));
                baseViewHolder.setBackgroundRes(R.id.btnDelete, R.drawable.ripple_btn_from_gallary_corner);

            } else {
                // The verified tag shows only when isVerified is 1; any other value hides it.
                baseViewHolder.setGone(R.id.ivProTag, team.getIsVerified() == 1);
                baseViewHolder.setImageResource(R.id.ivProTag, R.drawable.ic_verified_tag);
            }
        }


        /*set view when team is selected*/
        if (selectedPos >= 0) {
            // Runs last, so it overrides earlier styling, the add tile included: with selectedPos
            // 0 the first row is drawn selected. With selectedPos -1 no selection styling is
            // applied at all.
            if (selectedPos == baseViewHolder.getLayoutPosition()) {
                selectTeamView(baseViewHolder);
            } else {
                deselectTeamView(baseViewHolder);
            }
        }

    }

    public Team getSelectedTeam() {
        return selectedTeam;
    }

    /**
     * Example: with row 2 selected, a click on row 5 rebinds row 2 (now deselected) and row 5 (now
     * selected). position must be a valid index into getData(), or get throws.
     */
    public void onTeamClick(int position) {
        if (selectedPos > -1) {
            notifyItemChanged(selectedPos);
        }
        selectedPos = position;
        selectedTeam = getData().get(position);
        notifyItemChanged(position);
    }

    public interface OnTeamClickListener {
    }
}
