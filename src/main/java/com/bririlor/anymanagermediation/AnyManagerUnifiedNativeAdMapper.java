/*
 * Copies the assets of a loaded NativeAd into a UnifiedNativeAdMapper so the mediation layer can
 * render them. The constructor sets each text asset only when the ad has it, and it wraps the icon
 * and the images in the older formats.NativeAd.Image type. It also turns on override of click
 * handling and impression recording. When views are tracked, the original ad is attached to a
 * NativeAdView container.
 */
package com.bririlor.anymanagermediation;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Forwards loaded ads to the mediation adapter. */
public class AnyManagerUnifiedNativeAdMapper extends UnifiedNativeAdMapper{
	/**
	 * Kept so the icon wrapper can read the icon lazily and trackViews can attach the ad to its
	 * view.
	 */
	public final NativeAd mNativeAd;

	public  AnyManagerUnifiedNativeAdMapper(@NonNull NativeAd nativeAd){
		mNativeAd = nativeAd;

		// Set the mapped ad apparatus.
		if (nativeAd.getHeadline() != null) {
			setHeadline(nativeAd.getHeadline());
		}
		if (nativeAd.getBody() != null) {
			setBody(nativeAd.getBody());
		}
		if (nativeAd.getCallToAction() != null) {
			setCallToAction(nativeAd.getCallToAction());
		}
		if (nativeAd.getStarRating() != null) {
			setStarRating(nativeAd.getStarRating());
		}
		if (nativeAd.getStore() != null) {
			setStore(nativeAd.getStore());
		}

		// The icon is set only when the ad provides one and is read lazily. Its getters return
		// null if the icon has no drawable or URI.
		if (nativeAd.getIcon() != null) {
			setIcon(new com.google.android.gms.ads.formats.NativeAd.Image() {
				@Nullable
				@Override
				public Drawable getDrawable() {
					NativeAd.Image icon = mNativeAd.getIcon();
					return icon != null ? icon.getDrawable() : null;
				}

				@Override
				public double getScale() {
					// Both the icon and image wrappers report a scale of 0 rather than reading one
					// from the source image.
					return 0;
				}

				@Nullable
				@Override
				public Uri getUri() {
					NativeAd.Image icon = mNativeAd.getIcon();
					return icon != null ? icon.getUri() : null;
				}

			});
		}

		if (nativeAd.getAdvertiser() != null) {
			setAdvertiser(nativeAd.getAdvertiser());
		}

		// Set individual images in all rendered cases where null is not returned.
		List<com.google.android.gms.ads.formats.NativeAd.Image> images =
				new ArrayList<>();
		// Images lacking either a drawable or a URI are dropped; for example, three images where
		// one has no URI yield a list of two.
		for (final NativeAd.Image image : nativeAd.getImages()) {
			// Final copy captured by the anonymous wrapper below.
			final NativeAd.Image locImage = image;
			if (image.getDrawable() != null && image.getUri() != null) {
				images.add(new com.google.android.gms.ads.formats.NativeAd.Image() {
					@NonNull
					@Override
					public Drawable getDrawable() {
						return locImage.getDrawable();
					}

					@Override
					public double getScale() {
						return 0;
					}

					@NonNull
					@Override
					public Uri getUri() {
						return locImage.getUri();
					}

				});
			}
		}
		// Set even when empty, so the mapper always gets a list.
		setImages(images);

		if (mNativeAd.getPrice() != null) {
			setPrice(mNativeAd.getPrice());
		}

		// Both overrides are true, so clicks and impressions are left to the mapper rather than
		// recorded by the SDK for it.
		setOverrideClickHandling(true);
		setOverrideImpressionRecording(true);

	}

	@Override
	public void trackViews(@NonNull View containerView,
						   @NonNull Map<String, View> clickableAssetViews, @NonNull Map<String, View> nonClickableAssetViews){
		super.trackViews(containerView, clickableAssetViews, nonClickableAssetViews);
		// Only a NativeAdView container receives the ad; any other view type is tracked by the
		// superclass alone.
		if (containerView instanceof NativeAdView) {
			((NativeAdView) containerView).setNativeAd(mNativeAd);
		}

	}

	/**
	 * Like recordImpression and handleClick below, this adds nothing to the superclass behaviour.
	 */
	@Override
	public void untrackView(@NonNull View view) {
		super.untrackView(view);
	}

	@Override
	public void recordImpression() {
		super.recordImpression();
	}

	@Override
	public void handleClick(@NonNull View view){
		super.handleClick(view);
	}

}
