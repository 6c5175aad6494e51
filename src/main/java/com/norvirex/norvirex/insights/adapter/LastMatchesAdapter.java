/*
 * Binds one LastMatch per row: the fixture with a highlighted team name, the date, a serial
 * number, and either bowling columns or batting columns. joinLines turns the per-match string
 * lists into multi-line text. The public flags control date visibility and whether a header shifts
 * the numbering, so they should be set before rows bind.
 */
package com.norvirex.norvirex.insights.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LastMatch;

import java.util.ArrayList;
import java.util.List;

public class LastMatchesAdapter extends BaseQuickAdapter<LastMatch, BaseViewHolder> {
    public boolean showBowling = false;
    public boolean isDateRequired = true;
    /**
     * When true, the header takes position 0, so the first match at position 1 is shown as "1".
     * Otherwise 1 is added, so position 0 shows "1".
     */
    public boolean hasHeaderView = false;

    public LastMatchesAdapter(@LayoutRes int layoutResId, List<LastMatch> data, boolean showBowling) {
        super(layoutResId, data);
        this.showBowling = showBowling;
    }


    /**
     * Joins the entries with newlines, for example ["a", "b"] gives "a\nb". A null or empty list
     * gives "".
     */
    public final String joinLines(List<String> spell) {
        String fantasyText = "";
        if (spell != null && spell.size() > 0) {
            fantasyText = spell.get(0);
            for (int i = 1; i < spell.size(); i++) {
                String value = spell.get(i);
                fantasyText += "\n" + value;
            }

        }
        return fantasyText;
    }

    @Override
    public void convert(BaseViewHolder holder, LastMatch item) {
        // Colours the player's team name green inside "A vs B" and underlines the whole text.
        SpannableString playerTeamSpan = Utils.getSpanTextSingle(mContext, item.getTeamAName() + " vs " + item.getTeamBName(), item.getPlayerTeamName(), Color.parseColor("#14B493"), 1.0f);
        playerTeamSpan.setSpan(new UnderlineSpan(), 0, playerTeamSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.setText(R.id.tvMatch, playerTeamSpan);
        holder.setGone(R.id.tvDate, isDateRequired);
        holder.setText(R.id.tvSrNo, (hasHeaderView ? holder.getBindingAdapterPosition() : holder.getBindingAdapterPosition() + 1) + "");
        // Reformats a "yyyy-MM-dd'T'HH:mm:ss" timestamp as "dd/MM/yy".
        holder.setText(R.id.tvDate, Utils.changeDateformate(item.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yy"));
        holder.addOnClickListener(R.id.tvOvers);
        String overs = "";
        // An overs value of "-1" is shown as "T", and only then is the economy view clickable.
        // Other values clear the listener and clickability so a recycled row that showed "T" stops
        // reacting. getOvers must not be null.
        if (item.getOvers().equalsIgnoreCase("-1")) {
            overs = "T";
            holder.addOnClickListener(R.id.tvEconomy);
        } else {
            overs = item.getOvers() + "";
            holder.getView(R.id.tvEconomy).setOnClickListener(null);
            holder.getView(R.id.tvEconomy).setClickable(false);
        }
        // Bowling puts the spell lines in the overs view and hides the score and out type. Batting
        // puts the spell lines in the score view, shows the out types and hides the overs view.
        if (showBowling) {
            holder.setGone(R.id.tvOutType, false);
            holder.setGone(R.id.tvEconomy, true);
            holder.setGone(R.id.tvScore, false);
            holder.setText(R.id.tvEconomy, Utils.getUnderLineText(mContext, overs, "T"));
            holder.setText(R.id.tvOvers, joinLines(item.getSpell()) + "");
        } else {
            holder.setText(R.id.tvEconomy, Utils.getUnderLineText(mContext, overs, "T"));
            holder.setGone(R.id.tvOvers, false);
            holder.setGone(R.id.tvEconomy, true);
            holder.setGone(R.id.tvOutType, true);
            holder.setText(R.id.tvScore, joinLines(item.getSpell()) + "");
            holder.setText(R.id.tvOutType, joinLines(item.getOutTypeList()) + "");
        }
    }
}
