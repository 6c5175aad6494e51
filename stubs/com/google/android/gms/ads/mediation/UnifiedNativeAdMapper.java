// Stand-in for the Google Mobile Ads mediation API (com.google.android.gms.ads.mediation), not the
// real SDK: the shapes a custom-event adapter implements and is called with. No SDK here calls an
// adapter; a caller that does drives it as the real SDK would. A mapper keeps the native ad's assets an adapter sets.
package com.google.android.gms.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class UnifiedNativeAdMapper {
    private String headline;
    private String body;
    private String callToAction;
    private Double starRating;
    private String store;
    private NativeAd.Image icon;
    private String advertiser;
    private List<NativeAd.Image> images = new ArrayList<>();
    private String price;

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public Double getStarRating() {
        return starRating;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public void setIcon(NativeAd.Image icon) {
        this.icon = icon;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public void setImages(List<NativeAd.Image> images) {
        this.images = images;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOverrideClickHandling(boolean overrideClickHandling) {
    }

    public void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
    }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    }

    public void untrackView(View view) {
    }

    public void recordImpression() {
    }

    public void handleClick(View view) {
    }
}
