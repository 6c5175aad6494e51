/*
 * Shows the players of a team-combination graph: name, photo or a default image, and a role icon
 * chosen from the player's skill string. The bold font is loaded once in the constructor and held
 * in typeface. The item count comes from the list given to the constructor, which is also handed
 * to the base adapter.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.model.TeamCombinationModel;

import java.util.List;

public class TeamCombinationAdapter extends BaseQuickAdapter<TeamCombinationModel.GraphData, BaseViewHolder> {
    public List<TeamCombinationModel.GraphData> combinations;
    public Typeface typeface;

    public TeamCombinationAdapter(Context context, int layoutResId, List<TeamCombinationModel.GraphData> combinations) {
        super(layoutResId, combinations);
        this.combinations = combinations;
        // Loads the font from the asset path named by the string resource;
        // Typeface.createFromAsset throws if that asset is missing.
        typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_roboto_slab_bold));
    }

    @Override
    public int getItemCount() {
        return combinations.size();
    }

    @Override
    public void convert(BaseViewHolder helper, TeamCombinationModel.GraphData selectedPlayer) {
        helper.setText(com.norvirex.norvirex.alpha.R.id.tvName, selectedPlayer.getName());

        ImageView imgPlayer = helper.getView(com.norvirex.norvirex.alpha.R.id.ivPlayer);

        // Both branches set the image so a recycled row never shows the previous player's photo.
        if (selectedPlayer.getProfilePhoto() == null) {
            helper.setImageResource(com.norvirex.norvirex.alpha.R.id.ivPlayer, R.drawable.default_player);
        } else {
            Utils.setImageFromUrl(mContext, selectedPlayer.getProfilePhoto(), imgPlayer, true, true, -1, false, null, "m", "user_profile/");
        }

        setRoleIcon(helper, selectedPlayer.getPlayerSkill());
    }

    /**
     * The checks run in order and match case-sensitive substrings. "ALL" wins over everything
     * else. A skill containing both "BAT" and "WK" shows the batsman icon, not the keeper icon.
     * Only "WK" without "BAT", "BOWL" or "ALL" gives the keeper icon. A null playerSkill throws.
     */
    public final void setRoleIcon(BaseViewHolder helper, String playerSkill) {
        if (playerSkill.contains("ALL")) {
            helper.setImageResource(com.norvirex.norvirex.alpha.R.id.ivIcon, R.drawable.ic_squad_allrounder);
        } else if (playerSkill.contains("BAT") && playerSkill.contains("WK")) {
            helper.setImageResource(com.norvirex.norvirex.alpha.R.id.ivIcon, R.drawable.ic_squad_batsman);
        } else if (playerSkill.contains("BOWL") && playerSkill.contains("WK")) {
            helper.setImageResource(com.norvirex.norvirex.alpha.R.id.ivIcon, R.drawable.ic_squad_bowler);
        } else if (playerSkill.contains("WK")) {
            helper.setImageResource(com.norvirex.norvirex.alpha.R.id.ivIcon, R.drawable.ic_squad_wkeeper);
        } else if (playerSkill.contains("BAT")) {
            helper.setImageResource(com.norvirex.norvirex.alpha.R.id.ivIcon, R.drawable.ic_squad_batsman);
        } else if (playerSkill.contains("BOWL")) {
            helper.setImageResource(com.norvirex.norvirex.alpha.R.id.ivIcon, R.drawable.ic_squad_bowler);
        } else {
            // Resource id 0 clears the icon for skills that match none of the keys, so a recycled
            // row does not keep an old icon.
            helper.setImageResource(com.norvirex.norvirex.alpha.R.id.ivIcon, 0);
        }
    }
}
