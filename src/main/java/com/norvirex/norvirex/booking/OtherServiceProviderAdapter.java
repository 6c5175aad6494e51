/*
 * Binds a list of service provider models into a list view with two row kinds: banner ad slots and
 * provider cards. The constructor maps each item type to its layout, creates one AdsManager and
 * loads the "community_listing" ad placement config once. convert runs for each bound row. Ad rows
 * hand their view to AdsManager. Card rows report an impression, then fill the text, rating,
 * status, logo and click targets. isMyProvider switches cards between owner mode (edit/delete
 * buttons, publish status) and public mode (partner badge), so set it before rows are bound.
 */
package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.content.Context;
import android.text.Html;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.OtherServiceProviderModel;

import java.util.List;

public class OtherServiceProviderAdapter extends BaseMultiItemQuickAdapter<OtherServiceProviderModel, BaseViewHolder> {

    /**
     * False by default, which gives public mode. Read on every bind, so changing it only affects
     * rows bound afterwards.
     */
    public boolean isMyProvider = false;
    public AdsManager adsManager;
    public AdPlacementConfig adPlacementConfig;
    public ImpressionListener impressionListener;

    public OtherServiceProviderAdapter(Context context, int layout, List<OtherServiceProviderModel> data, ImpressionListener impressionListener) {
        super(data);
        addItemType(OtherServiceProviderModel.CREATOR.getDEFAULT(), layout);
        addItemType(OtherServiceProviderModel.CREATOR.getBANNER_AD(), R.layout.raw_ad_holder);
        // The passed context is cast to Activity, so a non-Activity context throws
        // ClassCastException here.
        adsManager = new AdsManager((Activity) context);
        adPlacementConfig = NorviRex.database.getAdPlacementConfig("community_listing");
        this.impressionListener = impressionListener;
    }

    @Override
    public void convert(final BaseViewHolder holder, OtherServiceProviderModel item) {
        // In this library's setGone, a true flag makes the view visible and false makes it GONE.
        if (item.getItemType() == OtherServiceProviderModel.CREATOR.getBANNER_AD()) {
            adsManager.showBannerAds(holder.itemView, adPlacementConfig, null);
        } else {
            // Fires on every bind, so a card scrolled out and back into view reports again.
            if (impressionListener != null) {
                impressionListener.onItemView(item);
            }
            holder.setText(R.id.txt_name, item.getName());
            // The city name is parsed as HTML, so markup in it is rendered rather than shown as
            // text.
            holder.setText(R.id.txt_location, Html.fromHtml(item.getCityName()));
            holder.setGone(R.id.txt_match_count, false);
            // With any reviews the rating reads like "4/5" next to the review count; with none the
            // whole rating row is hidden.
            if (item.getTotalRating() > 0) {
                holder.setGone(R.id.lnrRating, true);
                holder.setText(R.id.tvRatings, item.getRating() + "/" + 5);
                holder.setText(R.id.tvTotalRatings, item.getTotalRating() + " " + mContext.getResources().getString(R.string.label_review));
            } else {
                holder.setGone(R.id.lnrRating, false);
            }

            holder.setGone(R.id.txt_cost, false);
            holder.setGone(R.id.lnrEdit, isMyProvider);
            // This repeats the rating setup above, then also sets the bottom background to grey
            // and shows both rating texts.
            if (item.getTotalRating() > 0) {
                holder.setGone(R.id.lnrRating, true);
                holder.setText(R.id.tvRatings, item.getRating() + "/" + 5);
                holder.setText(R.id.tvTotalRatings, item.getTotalRating() + " " + mContext.getResources().getString(R.string.label_review));
                holder.setBackgroundColor(R.id.rlBottomData, mContext.getResources().getColor(R.color.grayscale10));
                holder.setGone(R.id.tvRatings, true);
                holder.setGone(R.id.tvTotalRatings, true);
            } else {
                // When isMyProvider is true, !isMyProvider is false, so both rating texts are
                // hidden.
                if (isMyProvider) {
                    holder.setGone(R.id.tvRatings, !isMyProvider);
                    holder.setGone(R.id.tvTotalRatings, !isMyProvider);
                    holder.setBackgroundColor(R.id.rlBottomData, mContext.getResources().getColor(R.color.white));
                } else {
                    holder.setGone(R.id.lnrRating, false);
                    holder.setBackgroundColor(R.id.rlBottomData, mContext.getResources().getColor(R.color.white));
                }
            }


            // Runs after the rating block, so in owner mode the bottom background always ends up
            // white, even when the card has ratings.
            if (isMyProvider) {
                holder.setBackgroundColor(R.id.rlBottomData, mContext.getResources().getColor(R.color.white));
                holder.addOnClickListener(R.id.ivDelete);
                holder.addOnClickListener(R.id.ivEdit);

                // A provider that is neither published nor active shows "unpublished". One that is
                // published but not active shows "in review". Any active provider hides the label.
                if (item.isPublish() == 0 && item.isActive() == 0) {
                    holder.setGone(R.id.tvUnPublished, true);
                    holder.setText(R.id.tvUnPublished, mContext.getString(R.string.unpublished));
                } else if (item.isPublish() == 1 && item.isActive() == 0) {
                    holder.setGone(R.id.tvUnPublished, true);
                    holder.setText(R.id.tvUnPublished, mContext.getString(R.string.in_review));
                } else {
                    holder.setGone(R.id.tvUnPublished, false);
                }
            } else {
                // The partner badge shows only when isPartner is exactly 1.
                holder.setGone(R.id.cardPartner, item.isPartner() == 1);
            }

            // The img_pic view must be a SquaredImageView, or this cast throws.
            AppCompatImageView imgPlayerPic = (SquaredImageView) holder.getView(R.id.img_pic);
            if (Utils.isEmptyString(item.getLogo())) {
                imgPlayerPic.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                Utils.setImageFromUrl(mContext, item.getLogo(), imgPlayerPic, true, true, -1, false, null, "s", "live_stream_provider_logo/");
            }
            // Registered ids reach the adapter's child click listener rather than the row click.
            holder.addOnClickListener(R.id.btn_contact);
            holder.addOnClickListener(R.id.img_pic);
        }
    }
}
