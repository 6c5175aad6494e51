/*
 * Shows a list of tournaments as selectable cards and tracks at most one selected row by its
 * position. Each row shows the name and either the tournament logo or a default image. A row is
 * highlighted when its position equals tournamentSelect. setTournamentSelect moves the highlight,
 * and getTournament returns the chosen model.
 */
package com.norvirex.norvirex.matches;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;

import java.util.List;

/**
 * Holds the same list reference handed to the base adapter, so positions used here index the rows
 * being shown.
 */
public class TournamentSelectionAdapter extends BaseQuickAdapter<TournamentModel, BaseViewHolder> {

    public List<TournamentModel> data;
    /**
     * Position of the highlighted row, or -1 when nothing is selected.
     */
    public int tournamentSelect = -1;
    public int width;

    public TournamentSelectionAdapter(Context context, List<TournamentModel> data) {
        super(R.layout.raw_tournamet_selection, data);
        this.data = data;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // Width is 90% of the screen width in pixels, so a 1080 px screen gives 972.
        width = (screenWidth * 90) / 100;
    }

    /**
     * Undoes everything selectTeamView sets, so a recycled row that showed a selection loses it.
     */
    private void deselectTeamView(View itemView) {
        CardView cardView = itemView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.grayscale10));
        itemView.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        itemView.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
    }

    private void selectTeamView(View itemView) {
        CardView cardView = itemView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(mContext, R.attr.colorAccent));
        itemView.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TournamentModel tournament) {
        baseViewHolder.setText(R.id.tvName, tournament.getName());
        CardView cardView = baseViewHolder.getView(R.id.card_view);
        CircleImageView imageView = baseViewHolder.getView(R.id.img);

        // A missing logo URL falls back to the bundled default drawable instead of a network load.
        if(tournament.getLogo() == null){
            imageView.setImageResource(R.drawable.player_male_default);
        } else {
            Utils.setImageFromUrl(mContext, tournament.getLogo(), imageView, false, false, -1,
                    false, null, "s",
                    "tournament_logo/");
        }


        // Compares against the holder's layout position, the same index that setTournamentSelect
        // stores.
        if (tournamentSelect == baseViewHolder.getLayoutPosition()) {
            selectTeamView(baseViewHolder.convertView);
        } else {
            deselectTeamView(baseViewHolder.convertView);
        }
    }

    public TournamentModel getTournament() {
        // The -1 sentinel returns null; any other value is read straight from data and must still
        // be a valid index.
        if (tournamentSelect != -1) {
            return data.get(tournamentSelect);
        }
        return null;
    }

    public void setTournamentSelect(int tournamentSelect) {
        this.tournamentSelect = tournamentSelect;
        // Rebinds every row, so the old highlight is cleared and the new one drawn in a single
        // pass.
        notifyDataSetChanged();
    }


}
