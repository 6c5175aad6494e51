/*
 * Feeds a tournament leaderboard list that mixes three row kinds chosen by item type: ranked
 * player or team rows, banner ad rows, and challenge carousel rows. convert binds one row of any
 * kind, and it returns early for ads and challenges. onCreateDefViewHolder attaches the touch
 * listeners on the nested lists once per holder; these open a scoreboard confirmation or an in-app
 * browser. Highlighting depends on shared fields: currentUserId marks the signed-in user's row,
 * filterType adds a cap on the first row, and playerSelect marks the selected card. Change
 * playerSelect through setPlayerSelect so the whole list redraws.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.leaderboard.ChallengesAdapter;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.Challenge;
import com.norvirex.norvirex.model.LeaderBoardModel;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;

import java.util.List;

public class LeaderBoardAdapter extends BaseMultiItemQuickAdapter<LeaderBoardModel, BaseViewHolder> {
    /**
     * Stays -1 for guest users; convert compares each row's player id with it to tint the current
     * user's row.
     */
    public int currentUserId = -1;
    public Context context;
    /**
     * Matched case-insensitively in convert: "MRUNS" and "MW" put a cap on the row at position 0,
     * and any other value, including the empty default, hides the cap.
     */
    public String filterType = "";
    /**
     * Layout position of the selected card, or -1 for none.
     */
    public int playerSelect = -1;
    public List itemPlayer;
    public AdsManager adsManager;
    public AdPlacementConfig adPlacementConfig;
    public boolean isTeam;
    /**
     * Only consulted for rows that have no match info and are not expand-locked, where true shows
     * the shimmer placeholder.
     */
    public boolean isSimmerView;

    /**
     * context must be an Activity because it is cast for the AdsManager; any other Context throws
     * ClassCastException here.
     */
    public LeaderBoardAdapter(Context context, int layout, List query, boolean isTeam, boolean isSimmerView) {
        super(query);

        // Item types: 1 = leaderboard row, 2 = banner ad, 3 = challenges list
        addItemType(1, layout);
        addItemType(2, R.layout.raw_card_ad_holder);
        addItemType(3, R.layout.raw_challenges_list_item);
        itemPlayer = query;
        this.context = context;
        this.isTeam = isTeam;
        this.isSimmerView = isSimmerView;
        // Guests have no current user to read, so the id lookup is skipped for them.
        if (!NorviRex.getApp().isGuestUser())
            currentUserId = NorviRex.getApp().getCurrentUser().getUserId();

        adsManager = new AdsManager((Activity) context);
        // Placement settings are read once for this listing key and reused by every ad row.
        adPlacementConfig = NorviRex.database.getAdPlacementConfig("tournament_leaderboard_tab_listing");
    }

    /**
     * Needed because holders are recycled: without resetting to white, a card tinted for the
     * selected position would keep the accent color at another position.
     */
    private void deselectTeamView(View convertView) {
        CardView card_view = convertView.findViewById(R.id.card_view);
        card_view.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    }

    private void selectTeamView(View convertView) {
        CardView card_view = convertView.findViewById(R.id.card_view);

        card_view.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
    }

    @Override
    public void convert(BaseViewHolder holder, LeaderBoardModel leaderBoardModel) {
        // Ad rows return straight after the banner call, so none of the leaderboard views below
        // are looked up in the ad layout.
        if (leaderBoardModel.getItemType() == 2) {
            adsManager.showBannerAds(holder.itemView, adPlacementConfig, null);
            return;
        }
        if (leaderBoardModel.getItemType() == 3) {
            holder.setText(R.id.tvTitle, leaderBoardModel.getChallengesData().getTitle());
            holder.setText(R.id.tvDescription, leaderBoardModel.getChallengesData().getDescription());
            // In these setGone calls a true second argument makes the view visible, so the
            // description shows only when it is non-empty.
            holder.setGone(R.id.tvDescription, !Utils.isEmptyString(leaderBoardModel.getChallengesData().getDescription()));
            holder.setText(R.id.btnMore, leaderBoardModel.getChallengesData().getButtonText());
            holder.addOnClickListener(R.id.btnMore);
            holder.addOnClickListener(R.id.ivClose);
            // With a null challenge list the nested RecyclerView gets a null adapter, which clears
            // any adapter left over from a recycled holder.
            ChallengesAdapter challengesAdapter = null;
            if (leaderBoardModel.getChallengesData().getChallengesList() != null)
                challengesAdapter = new ChallengesAdapter(mContext, R.layout.raw_challenges_card, leaderBoardModel.getChallengesData().getChallengesList());

            RecyclerView recycleView = holder.getView(R.id.recycleView);
            recycleView.setAdapter(challengesAdapter);
            return;
        }

        holder.setText(R.id.txt_name, leaderBoardModel.getName());
        // The team name is shown only when isTeam is true, but its text is still set on every
        // bind.
        holder.setGone(R.id.txt_team, !isTeam);
        holder.setText(R.id.txt_team, "(" + leaderBoardModel.getTeamName() + ")");
        // Detail strings may carry HTML markup, which Html.fromHtml turns into styled text.
        holder.setText(R.id.txt_detail, Html.fromHtml(leaderBoardModel.getDetail()));
        holder.setText(R.id.txt_more_detail, Html.fromHtml(leaderBoardModel.getMoreDetails()));

        // Ranks below 10 get a leading zero: rank 7 shows "07" and rank 12 shows "12".
        if (leaderBoardModel.getRank() < 10) {
            holder.setText(R.id.txt_count, "0" + leaderBoardModel.getRank());
        } else {
            holder.setText(R.id.txt_count, "" + leaderBoardModel.getRank());
        }

        LinearLayout llMainHeader = holder.getView(R.id.llMainHeader);
        // Both branches set a color, so a recycled holder never keeps another row's highlight.
        if (currentUserId == leaderBoardModel.getPlayerId()) {
            llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent10));
        } else {
            llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

        CircleImageView imageView = holder.getView(R.id.img_player);

        // Registering these ids lets the adapter's item-child click listener receive taps on these
        // views.
        holder.addOnClickListener(R.id.img_player);
        holder.addOnClickListener(R.id.imgCap);
        holder.addOnClickListener(R.id.llMainHeader);
        holder.addOnClickListener(R.id.lnrUnlockPro);

        if (!Utils.isEmptyString(leaderBoardModel.getProfilePhoto())) {
            Utils.setImageFromUrl(context, leaderBoardModel.getProfilePhoto(), imageView, true, true, -1, false, null, "s", "user_profile/");
        } else {
            imageView.setImageResource(R.drawable.ic_placeholder_player);
        }

        // The cap goes only on layout position 0: under "MRUNS" that row gets the orange cap,
        // under "MW" the purple one.
        if (filterType.equalsIgnoreCase("MRUNS") && holder.getLayoutPosition() == 0) {
            holder.setImageResource(R.id.imgCap, R.drawable.ic_orange_cap);
            holder.setGone(R.id.imgCap, true);
        } else if (filterType.equalsIgnoreCase("MW") && holder.getLayoutPosition() == 0) {
            holder.setImageResource(R.id.imgCap, R.drawable.ic_purple_cap);
            holder.setGone(R.id.imgCap, true);
        } else {
            holder.setGone(R.id.imgCap, false);
        }
        if (playerSelect == holder.getLayoutPosition()) {
            selectTeamView(holder.convertView);
        } else {
            deselectTeamView(holder.convertView);
        }

        // Only a flag of exactly 1 shows the pro tag, and the drawable is set again on each bind.
        if (leaderBoardModel.getIsPlayerPro() == 1) {
            holder.setGone(R.id.tvProTag, true);
            ImageView imgProTag = holder.getView(R.id.tvProTag);
            imgProTag.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pro_tag));
        } else {
            holder.setGone(R.id.tvProTag, false);
        }

        // Both branches set the text so a recycled row never shows an older tag; only visibility
        // differs.
        if (!Utils.isEmptyString(leaderBoardModel.getAssociationTag())) {
            holder.setText(R.id.tvAssociationTag, leaderBoardModel.getAssociationTag());
            holder.setGone(R.id.tvAssociationTag, true);
        } else {
            holder.setText(R.id.tvAssociationTag, leaderBoardModel.getAssociationTag());
            holder.setGone(R.id.tvAssociationTag, false);
        }

        // The extra-detail block follows the model's expand flag.
        holder.setGone(R.id.layMoreDetail, leaderBoardModel.isExpand());
        // Inside TournamentHeroesSelectionActivity the progress bar is forced to 0 whatever the
        // model's rate.
        if (context != null && context instanceof TournamentHeroesSelectionActivity) {
            holder.setProgress(R.id.progressLeaderboard, 0);
        } else {
            holder.setProgress(R.id.progressLeaderboard, leaderBoardModel.getProgressRate());
        }
        // Match info takes precedence: when present it fills the nested list and hides the
        // shimmer, an expand-locked row also hides it, and otherwise isSimmerView decides. The
        // match list must be non-null because size() is called on it.
        if (leaderBoardModel.getMatchInfoArrayList().size() > 0) {
            holder.setGone(R.id.shimmerView, false);
            LeaderboardMatchInfoAdapter leaderboardMatchInfoAdapter = new LeaderboardMatchInfoAdapter(R.layout.raw_leaderboard_match_info, leaderBoardModel.getMatchInfoArrayList());
            RecyclerView recyclerView = holder.getView(R.id.recyclerViewMatchInfo);

            recyclerView.setAdapter(leaderboardMatchInfoAdapter);
        } else if (leaderBoardModel.isExpandLock()){
            holder.setGone(R.id.shimmerView, false);
        } else{
            if (isSimmerView) {
                holder.setGone(R.id.shimmerView, true);
            } else {
                holder.setGone(R.id.shimmerView, false);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Listeners are attached here instead of in convert so each holder gets one touch listener
        // rather than one more per bind.
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);

        // Type 1 holders are leaderboard rows, whose nested list shows match info.
        if (viewType == 1) {
            ((RecyclerView) holder.getView(R.id.recyclerViewMatchInfo)).addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // Only a tap on the score text opens the confirmation; other child taps do
                    // nothing.
                    if (view.getId() == R.id.tvScore) {
                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The outer row is read from holder.getLayoutPosition() at tap
                                // time, so it is the row this recycled holder currently shows, and
                                // position indexes that row's match list.
                                Intent i = ScoreBoardActivity.Companion.getStartIntent(LeaderBoardAdapter.this.context, getData().get(holder.getLayoutPosition()).getMatchInfoArrayList().get(position).getMatchId(), null);
                                mContext.startActivity(i);
                            }
                        };
                        // clickListener is handed to the alert helper, and the scoreboard opens
                        // only from that listener.
                        com.norvirex.android.util.Utils.showAlertNew(mContext, mContext.getString(R.string.mnu_title_full_scoreboard),
                                mContext.getString(R.string.confirm_view_scoreboard), "", true, 3, mContext.getString(R.string.yes_i_am_sure), mContext.getString(R.string.btn_cancel), clickListener, false);
                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    View.OnClickListener clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the child-click path, this listener opens the scoreboard only
                            // when the clicked view is btnAction.
                            if (v.getId() == R.id.btnAction) {
                                Intent i = ScoreBoardActivity.Companion.getStartIntent(LeaderBoardAdapter.this.context, getData().get(holder.getLayoutPosition()).getMatchInfoArrayList().get(position).getMatchId(), null);
                                mContext.startActivity(i);
                            }
                        }
                    };
                    com.norvirex.android.util.Utils.showAlertNew(mContext, mContext.getString(R.string.mnu_title_full_scoreboard),
                            mContext.getString(R.string.confirm_view_scoreboard), "", true, 3, mContext.getString(R.string.yes_i_am_sure), mContext.getString(R.string.btn_cancel), clickListener, false);
                }
            });
        } else if (viewType == 3) {
            ((RecyclerView) holder.getView(R.id.recycleView)).addOnItemTouchListener(new OnItemClickListener() {
                // Type 3 holders are challenge rows; their nested adapter is the ChallengesAdapter
                // set in convert, which is why items are cast to Challenge.
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    Challenge challenge = (Challenge) adapter.getData().get(position);
                    // The join button opens the in-app join link rather than the challenge page.
                    if (view.getId() == R.id.btnJoin && challenge != null) {
                        com.norvirex.android.util.Utils.openInAppBrowserWithOutActionbar(mContext, challenge.getFromAppJoinLink());
                        // The event is logged after the browser opens, and any exception is
                        // printed, so a logging failure cannot undo the navigation.
                        try {
                            FirebaseHelper.getInstance(mContext).logEvent("challenge_join_click", "source", "tournament_leaderboard");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap anywhere on the card opens the challenge page and logs a separate
                    // card-click event.
                    Challenge challenge = (Challenge) adapter.getData().get(position);
                    if (challenge != null) {
                        com.norvirex.android.util.Utils.openInAppBrowserWithOutActionbar(mContext, challenge.getChallengeLink());
                        try {
                            FirebaseHelper.getInstance(mContext).logEvent("challenge_card_click", "source", "tournament_leaderboard");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }


        return holder;
    }

    /**
     * notifyDataSetChanged rebinds every row so the old and new selections both repaint; selecting
     * 3 after 1 turns card 1 white and card 3 accent.
     */
    public void setPlayerSelect(int playerSelect) {
        this.playerSelect = playerSelect;
        notifyDataSetChanged();
    }
}
