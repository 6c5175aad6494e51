/*
 * Binds a list of TournamentModel rows into four view types: types 1 and 2 share the caller's
 * layout, type 3 uses a banner-ad holder and type 4 a native-ad layout. convert branches on the
 * item type. Type 2 shows a sponsor card image, type 3 hands the row to AdsManager, type 4 loads a
 * native ad and keeps it on the model, and any other type fills a tournament card. The
 * loadingNativeAds set and the isInsights flag are shared across binds, and the constructor needs
 * the Context to be an Activity.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SponsorImpressionListener;
import com.norvirex.norvirex.ads.AdsExtensionKt;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.model.TournamentModel;
import com.orhanobut.logger.Logger;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class TournamentAdapter extends BaseMultiItemQuickAdapter<TournamentModel, BaseViewHolder> {
    public List itemTournament;
    public Context context;
    public boolean isNotificationEnable = false;
    /**
     * Read on every bind of a tournament card, so a change only shows on rows bound after it.
     */
    public boolean isInsights = false;
    public int position = -1;
    public SponsorImpressionListener impressionListener;
    public AdsManager adsManager;
    /**
     * Models whose native-ad request is still pending, compared by identity so that two equal()
     * models still each get a load; add() returning false blocks a second request for the same
     * model.
     */
    private final Set<TournamentModel> loadingNativeAds = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * The context is cast to Activity for AdsManager, so passing any other Context throws here;
     * types 1 and 2 share one layout and convert tells them apart by toggling views.
     */
    public TournamentAdapter(Context context, int layout, List itemTournament, SponsorImpressionListener impressionListener) {
        super(itemTournament);
        addItemType(1, layout);
        addItemType(2, layout);
        addItemType(3, R.layout.raw_card_ad_holder);
        addItemType(4, R.layout.raw_native_ad_tournament);
        this.itemTournament = itemTournament;
        this.impressionListener = impressionListener;
        this.context = context;
        adsManager = new AdsManager((Activity) context);
    }

    @Override
    public void convert(BaseViewHolder helper, TournamentModel item) {
        if (item.getItemType() == 2) {
            // setGone(id, visible) shows the view when the flag is true and hides it when false,
            // so this hides the tournament card and shows the image.
            helper.setGone(R.id.layTournament, false);
            helper.setGone(R.id.ivPramotion, true);
            Utils.setImageFromUrl(context, item.getPromotional().getSponsorAppCardImage(), ((ImageView) helper.getView(R.id.ivPramotion)), true, false, -1, false, null, "", "newsfeed_content/");
            if (impressionListener != null) {
                // Runs on every bind, so scrolling a sponsor card back into view reports it again.
                impressionListener.onCardView(item.getPromotional());
            }
        } else if (item.getItemType() == 3) {
            // With no placement config the banner holder is left empty.
            if (item.getAdPlacementConfig() != null) {
                adsManager.showBannerAds(helper.itemView, item.getAdPlacementConfig(), null);
            }
        } else if (item.getItemType() == 4) {
            // The card stays hidden until an ad exists, and the row is tagged with its model so
            // the async callback can tell whether the view still shows this item.
            helper.setGone(R.id.cardView, false);
            helper.itemView.setTag(R.id.nativeAdView, item);
            if (item.getAdPlacementConfig() != null) {
                if (item.getNativeAd() == null) {
                    // Load the native ad once and keep it on the model for rebinding
                    if (loadingNativeAds.add(item)) {
                        // The loaded ad is stored on the model even if the row was recycled
                        // meanwhile, so the next bind takes the cached branch below instead of
                        // loading again.
                        AdsExtensionKt.loadNativeAds(mContext, item.getAdPlacementConfig(), ad -> {
                            Logger.d("here ---  native Ad Loaded ");
                            loadingNativeAds.remove(item);
                            item.setNativeAd(ad);
                            // The tag is compared by reference: if the holder now shows another
                            // item, the ad is not drawn into it.
                            if (helper.itemView.getTag(R.id.nativeAdView) == item) {
                                helper.setGone(R.id.cardView, true);
                                AdsExtensionKt.populateNativeAdView(helper.getView(R.id.nativeAdView), item.getNativeAd());
                            }
                        });
                    }
                } else {
                    helper.setGone(R.id.cardView, true);
                    AdsExtensionKt.populateNativeAdView(helper.getView(R.id.nativeAdView), item.getNativeAd());
                }
            }
        } else {
            helper.setGone(R.id.ivPramotion, false);
            helper.setGone(R.id.layTournament, true);
            // The insights icon follows the adapter-wide flag, not the item.
            helper.setGone(R.id.imgInsightsIcon, isInsights);
            helper.setText(R.id.txt_name, item.getName());
            // The premium badge shows only when the category matches PREMIUM in any letter case,
            // for example "premium" or "Premium".
            if (!item.getCategoryName().isEmpty() && item.getCategoryName().equalsIgnoreCase("PREMIUM")) {
                helper.setGone(R.id.imgPremium, true);
            } else {
                helper.setGone(R.id.imgPremium, false);
            }

            helper.setText(R.id.txt_from_date, "" + Utils.changeDateformate(item.getFromDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));

            helper.setText(R.id.txt_to_date, "to " + Utils.changeDateformate(item.getToDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
            helper.setText(R.id.tvLocation, item.getCityName());

            ImageView img_bg = (ImageView) helper.getView(R.id.img_bg);

            // With no cover URL the bundled drawable is shown instead.
            if (Utils.isEmptyString(item.getCoverPhoto())) {
                img_bg.setImageResource(R.drawable.about);
            } else {
                Utils.setImageFromUrl(context, item.getCoverPhoto(), img_bg, false, false, -1, false, null, "l", "tournament_cover/");
            }

            CardView cvMatchStatus = helper.getView(R.id.cvMatchStatus);

            // In-review status takes precedence over the tournament type, and only this status
            // badge is registered for child clicks.
            if (item.getIsInReview() == 1) {
                helper.setGone(R.id.tvMatchType, true);
                helper.setText(R.id.tvMatchType, mContext.getString(R.string.in_review));
                helper.setTextColor(R.id.tvMatchType, ContextCompat.getColor(context, R.color.grayscale80));
                cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_FBC56D));
                helper.addOnClickListener(R.id.cvMatchStatus);
            } else {
                helper.setTextColor(R.id.tvMatchType, ContextCompat.getColor(context, R.color.white));
                // Type 1 is shown as ongoing, 2 as upcoming, and every other value as past.
                if (item.getType() == 1) {
                    helper.setGone(R.id.tvMatchType, true);
                    helper.setText(R.id.tvMatchType, mContext.getString(R.string.ongoing));
                    cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                } else if (item.getType() == 2) {
                    helper.setGone(R.id.tvMatchType, true);
                    helper.setText(R.id.tvMatchType, mContext.getString(R.string.upcoming));
                    cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange_light));
                } else {
                    helper.setGone(R.id.tvMatchType, true);
                    helper.setText(R.id.tvMatchType, mContext.getString(R.string.past));
                    cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grayscale80));
                }
            }

            helper.setGone(R.id.imgNotification, false);
            // Guests, and past tournaments the user does not follow, get neither the follow button
            // nor the distance.
            if (NorviRex.getApp().isGuestUser() || (item.getType() == 3 && item.getIsFavourite() == 0)) {
                helper.setGone(R.id.btnFollow, false);
                helper.setGone(R.id.tvDistance, false);
            } else {
                helper.setGone(R.id.btnFollow, true);
                helper.addOnClickListener(R.id.btnFollow);
                // Label precedence: organizer, then following, then join (upcoming and open to
                // team contact), then follow.
                if (item.isOrganizer()) {
                    helper.setText(R.id.btnFollow, context.getString(R.string.menu_go_live));
                } else if (item.getIsFavourite() == 1) {
                    helper.setText(R.id.btnFollow, context.getString(R.string.following));
                } else if (item.getType() == 2 && item.getCanContactForTeams() == 1) {
                    helper.setText(R.id.btnFollow, context.getString(R.string.btn_join));
                } else {
                    helper.setText(R.id.btnFollow, context.getString(R.string.follow));
                }
                // These last lines decide the final visibility: a non-empty distance shows the
                // distance and hides the button, and an empty one shows the button with the label
                // chosen above.
                helper.setGone(R.id.tvDistance, !Utils.isEmptyString(item.getDistance()));
                helper.setGone(R.id.btnFollow, Utils.isEmptyString(item.getDistance()));
                helper.setText(R.id.tvDistance, item.getDistance());
            }
        }
    }
}
