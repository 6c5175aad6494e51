package com.norvirex.norvirex.newsfeed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.List;

/**
 * Players in a grid (the players a feed card suggests, see all): photo, name, city and a follow
 * button that reads Following once followed; the screen handles the button (child click) and the
 * card (item click).
 */
public class NewsFeedPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    private final boolean showCity;

    public NewsFeedPlayerAdapter(Context context, List<Player> players, boolean hideCity) {
        super(R.layout.raw_news_feed_player, players);
        this.showCity = !hideCity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Player item) {
        helper.setText(R.id.tvPlayerName, item.getName());
        helper.setText(R.id.tvCity, item.getCityName());
        helper.setGone(R.id.tvCity, showCity && !Utils.isEmptyString(item.getCityName()));
        Utils.setImageFromUrl(mContext, item.getPhoto(), helper.getView(R.id.ivPlayer), true, true,
                R.drawable.ic_placeholder_player, false, null, "s", "user_profile/");
        helper.setText(R.id.btnFollow, mContext.getString(item.getIsFollow() == 1 ? R.string.following : R.string.follow));
        helper.addOnClickListener(R.id.btnFollow);
    }
}
