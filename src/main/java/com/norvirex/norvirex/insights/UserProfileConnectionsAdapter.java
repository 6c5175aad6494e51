/*
 * Binds a list of players into rows, setting only each row's player image from the photo URL or a
 * placeholder.
 */
package com.norvirex.norvirex.insights;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.alpha.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;

public class UserProfileConnectionsAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public boolean isShowUnVerified =false;
    public boolean isSelectMultiplePlayer = false;
    /**
     * It is created empty in the constructor, so callers can add to it without a null check.
     */
    public ArrayList<Player>dataSelected;

    /**
     * User profile connections adapter
     *
     * @param layoutResId The layout resource id of each item.
     * @param data        Players to show
     */
    public UserProfileConnectionsAdapter(int layoutResId, ArrayList<Player> data) {
        super(layoutResId, data);
        dataSelected = new ArrayList<>();
    }


       @Override
    public void convert(BaseViewHolder helper, Player item) {
           // A null photo uses the placeholder drawable. Otherwise the URL loader is called with
           // "m" and "user_profile/" as given.
           if (item.getPhoto() == null) {
               helper.setImageResource(R.id.imgPlayer, com.norvirex.norvirex.R.drawable.ic_placeholder_player);
           } else {
               Utils.setImageFromUrl(mContext, item.getPhoto(),  (ImageView) helper.getView(R.id.imgPlayer), true, true, -1,
                       false, null, "m", "user_profile/");
           }
    }



}
