/*
 * Pages through a list of Gamification badges, inflating one raw_gamification_pager view per
 * position and returning that view as the page key. Each page shows the badge name and
 * description. A locked badge shows only its icon; an unlocked badge adds a player photo and name,
 * taken from the badge's own player fields or else from the player passed in. Tapping the center
 * area, or the photo when the player has a real photo, opens the match scoreboard when the badge
 * has a match id and the badge leaderboard otherwise. The hosting context must implement
 * ImageClickListner.
 */
package com.norvirex.norvirex.badges;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.orhanobut.logger.Logger;

import java.util.List;

public class BadgesPagerAdapter extends PagerAdapter {
    public Context context;
    public List gamificationList;
    public LayoutInflater mLayoutInflater;
    /**
     * Overwritten by each instantiateItem call, so it holds the page built most recently. That
     * need not be the page on screen, because the pager also builds neighboring pages.
     */
    public View rowView;
    public Player player;
    /**
     * Receives the photo tap when the player still has the default photo.
     */
    public ImageClickListner clickListner;

    public interface ImageClickListner {
        public void onImageClick();
    }

    public BadgesPagerAdapter(Context context, List gamificationList, Player player) {
        this.context = context;
        // Throws ClassCastException when the context does not implement ImageClickListner.
        this.clickListner = (ImageClickListner) context;
        this.gamificationList = gamificationList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.player = player;
    }

    @Override
    public int getCount() {
        return gamificationList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        // Each element is cast to Gamification, so the list must hold only that type.
        final Gamification gamification = (Gamification) gamificationList.get(position);
        rowView = mLayoutInflater.inflate(R.layout.raw_gamification_pager, container, false);
        ImageView ivBadge = (ImageView) rowView.findViewById(R.id.ivBadge);
        ImageView ivProTag = (ImageView) rowView.findViewById(R.id.ivProTag);
        CircleImageView ivUnlockedBadge = (CircleImageView) rowView.findViewById(R.id.ivUnlockedBadge);
        CircleImageView ivPlayerPhoto = (CircleImageView) rowView.findViewById(R.id.ivPlayerPhoto);
        TextView tvPlayerName = (TextView) rowView.findViewById(R.id.tvPlayerName);
        final android.widget.TextView tvName = (TextView) rowView.findViewById(R.id.tvName);
        final android.widget.TextView tvDesc = (TextView) rowView.findViewById(R.id.tvDesc);
        final Button btnViewMatch = (Button) rowView.findViewById(R.id.btnViewMatch);
        final RelativeLayout layCenter = (RelativeLayout) rowView.findViewById(R.id.layCenter);
        tvName.setText(gamification.getName());
        tvDesc.setText(gamification.getDescription());
        // Hidden on every page, so the scoreboard listener set just below cannot fire while the
        // button stays gone.
        btnViewMatch.setVisibility(View.GONE);
        btnViewMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("On MATCH CLICK");
                Intent intent = ScoreBoardActivity.Companion.getStartIntent(context, gamification.getMatchId(), null);
                context.startActivity(intent);
            }
        });

        ivPlayerPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A photo path containing "default.png" counts as no photo, and the tap goes to
                // the host through onImageClick. With a null player the tap does nothing.
                if (player != null && player.getPhoto() != null && player.getPhoto().contains("default.png")) {
                    clickListner.onImageClick();
                } else {
                    if (player != null) {
                        // A match id above zero opens that match's scoreboard. Zero or below opens
                        // this badge's leaderboard, with "Badge detail" passed as the source.
                        if (gamification.getMatchId() > 0) {
                            Intent intent = ScoreBoardActivity.Companion.getStartIntent(context, gamification.getMatchId(), null);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, BadgesLeaderBoardActivityKt.class);
                            intent.putExtra("gamification_id", gamification.getGamificationId());
                            intent.putExtra("extra_from_scource","Badge detail");
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });

        layCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the same routing as the photo tap but without any player checks, so it
                // works even when player is null.
                if (gamification.getMatchId() > 0) {
                    Intent intent = ScoreBoardActivity.Companion.getStartIntent(context, gamification.getMatchId(), null);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, BadgesLeaderBoardActivityKt.class);
                    intent.putExtra("gamification_id", gamification.getGamificationId());
                    intent.putExtra("extra_from_scource","Badge detail");
                    context.startActivity(intent);
                }
            }
        });

        // A locked badge shows only its icon on ivBadge, with the name in white. The player photo,
        // player name, unlocked icon and pro tag are all hidden.
        if (gamification.isLocked()) {
            ivPlayerPhoto.setVisibility(View.GONE);
            tvName.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvPlayerName.setVisibility(View.GONE);
            ivUnlockedBadge.setVisibility(View.GONE);
            ivBadge.setVisibility(View.VISIBLE);

            if (Utils.isEmptyString(gamification.getIcon())) {
                ivBadge.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                Utils.setImageFromUrl(context, gamification.getIcon(), ivBadge, true, true, -1, false, null, "m", "gamification_icon/");
            }

            ivProTag.setVisibility(View.GONE);
        } else {

            ivPlayerPhoto.setVisibility(View.VISIBLE);
            ivUnlockedBadge.setVisibility(View.VISIBLE);
            ivBadge.setVisibility(View.GONE);

            if (Utils.isEmptyString(gamification.getIcon())) {
                ivUnlockedBadge.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                Utils.setImageFromUrl(context, gamification.getIcon(), ivUnlockedBadge, true, true, -1, false, null, "m", "gamification_icon/");
            }

            tvName.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));

            // An unlocked badge names its own player when it has a player name; otherwise it shows
            // the passed-in player. If both are missing, tvPlayerName and ivProTag keep the
            // visibility set in the layout.
            if (!Utils.isEmptyString(gamification.getPlayerName())) {
                if (Utils.isEmptyString(gamification.getPlayerPhoto())) {
                    ivPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player);
                } else {
                    Utils.setImageFromUrl(context, gamification.getPlayerPhoto(), ivPlayerPhoto, true, true, -1, false, null, "m", "user_profile/");
                }

                tvPlayerName.setVisibility(View.VISIBLE);
                tvPlayerName.setText(gamification.getPlayerName());
                // The pro tag appears only when the flag equals 1.
                ivProTag.setVisibility(gamification.getIsPlayerPro() == 1 ? View.VISIBLE : View.GONE);
            } else {
                if (player != null) {
                    if (Utils.isEmptyString(player.getPhoto())) {
                        ivPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player);
                    } else {
                        Utils.setImageFromUrl(context, player.getPhoto(), ivPlayerPhoto, true, true, -1, false, null, "m", "user_profile/");
                    }

                    tvPlayerName.setVisibility(View.VISIBLE);
                    tvPlayerName.setText(player.getName());
                    ivProTag.setVisibility(player.getIsPlayerPro() == 1 ? View.VISIBLE : View.GONE);
                }
            }
        }
        container.addView(rowView);
        // Tags the page with "myview" plus its position, for example "myview2" for the third page,
        // so it can be found with findViewWithTag.
        rowView.setTag("myview" + position);
        return rowView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed and nothing is cached, so a position that comes back is
        // inflated and filled again.
        container.removeView((View) object);
    }

}
