package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.norvirex.android.util.Utils;

/**
 * The base of the app's screens (on top of {@link ScreenCaptureActivity}): the no-internet view
 * with its retry, and opening links in the in-app browser or the device's browser.
 */
public class BaseActivity extends ScreenCaptureActivity {

    public void loadNoInternetConnectionView(int layoutNoInternetViewId, int viewToHideId) {
        loadNoInternetConnectionView(layoutNoInternetViewId, viewToHideId, null);
    }

    /**
     * Shows the no-internet layout in place of the given content view. Retry brings the content
     * back, and calls the listener, only once the network is there again.
     */
    public void loadNoInternetConnectionView(int layoutNoInternetViewId, int viewToHideId, View.OnClickListener clickListenerRetry) {
        final View layoutNoInternetView = findViewById(layoutNoInternetViewId);
        final View contentView = findViewById(viewToHideId);
        final View btnRetry = layoutNoInternetView.findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(v -> {
            if (Utils.isNetworkAvailable(v.getContext())) {
                layoutNoInternetView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                if (clickListenerRetry != null) {
                    clickListenerRetry.onClick(btnRetry);
                }
            }
        });
        layoutNoInternetView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    public void openInAppBrowser(String url) {
        Intent intentWeb = new Intent(this, WebViewActivity.class);
        intentWeb.putExtra("extra_url", url);
        startActivity(intentWeb);
        Utils.activityChangeAnimationBottom(this, true);
    }

    public void openInAppBrowserFaq(String url, int faqId) {
        openInAppBrowser(url);
    }

    /** Opens the link in the device's browser (a Facebook page in the Facebook app where it can). */
    public void openDefaultAppBrowser(String url) {
        try {
            String target = url.contains("facebook.com") ? Utils.getFacebookPageURL(url, this) : url;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Colours the status bar of the screen with the dark colour of an app's theme (an association's
     * app gives its colours as "#RRGGBB"); a colour that cannot be read leaves the bar as it is.
     */
    public void setStatusBarColor(Activity activity, String colorPrimary, String colorPrimaryDark) {
        String color = Utils.isValidHex(colorPrimaryDark) ? colorPrimaryDark : colorPrimary;
        if (activity != null && Utils.isValidHex(color)) {
            activity.getWindow().setStatusBarColor(Color.parseColor(color));
        }
    }
}
