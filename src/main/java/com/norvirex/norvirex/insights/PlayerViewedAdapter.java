/*
 * Fills one list row per Player with the player's name, a photo loaded from its URL or a
 * placeholder when none is set, and a pro tag.
 */
package com.norvirex.norvirex.insights;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.alpha.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;

public class PlayerViewedAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public boolean isShowUnVerified = false;
    public boolean isSelectMultiplePlayer = false;
    public ArrayList<Player> dataSelected = new ArrayList<>();

    public PlayerViewedAdapter(int layoutId, ArrayList<Player> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Player player) {
        // setGone takes a visible flag, so the pro tag shows only when getIsPlayerPro() returns 1
        // and is hidden for every other value.
        helper.setGone(R.id.ivProTag, player.getIsPlayerPro() == 1);

        helper.setText(R.id.tvPlayerName, player.getName());

        // Both branches set the image so a recycled row never keeps the previous player's photo.
        if (player.getPhoto() == null) {
            helper.setImageResource(R.id.imgPlayer, com.norvirex.norvirex.R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(mContext, player.getPhoto(), (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
        }
    }
}
