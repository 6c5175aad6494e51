package com.norvirex.android.easylocation;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.WebViewActivity;

/**
 * Each activity owns one EasyLocationDelegate, created in onCreate. Every other delegate call
 * assumes onCreate has already run.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class LocationBaseActivity extends MultiLingualBaseActivity implements EasyLocationListener {

    private EasyLocationDelegate easyLocationDelegate;

    /**
     * Get the cached location. This is not an accurate location like {@link #onLocationReceived(Location)} rather
     * used to perform some actions.
     * e.g. you can zoom your map on last known location when your activity is resumed using the last known location,
     * then move to current location using {@link #onLocationReceived(Location)}, which is an accurate fix.
     *
     * @return The last known location.
     */
    public Location getLastKnownLocation() {
        return easyLocationDelegate.getLastKnownLocation();
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created only after super.onCreate, so the delegate sees an initialised activity. The
        // activity is passed as both context and listener.
        easyLocationDelegate = new EasyLocationDelegate(this, this);
        easyLocationDelegate.onCreate();
    }

    @Override
    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is forwarded; the delegate does not see resultCode or data.
        easyLocationDelegate.onActivityResult(requestCode);
    }

    @Override
    @CallSuper
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The permissions array is not forwarded; the delegate decides from the request code and
        // grant results alone.
        easyLocationDelegate.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();

        // The delegate is torn down after the framework's own onDestroy.
        easyLocationDelegate.onDestroy();
    }

    /**
     * Request location at regular intervals.
     */
    public void requestLocationUpdates(EasyLocationRequest easyLocationRequest) {
        easyLocationDelegate.requestLocationUpdates(easyLocationRequest);
    }

    /**
     * Request single location fix.
     */
    public void requestSingleLocationFix(EasyLocationRequest easyLocationRequest) {
        easyLocationDelegate.requestSingleLocationFix(easyLocationRequest);
    }

    /**
     * Stop the location updates if in progress.
     */
    public void stopLocationUpdates() {
        easyLocationDelegate.stopLocationUpdates();
    }

    @Override
    public void loadNoInternetConnectionView(int layoutNoInternetViewId, int viewToHideId) {
        loadNoInternetConnectionView(layoutNoInternetViewId, viewToHideId, null);
    }

    // Shows the error layout and hides the content view. A retry restores them only if the network
    // is available again; otherwise the click has no effect.
    @Override
    public void loadNoInternetConnectionView(int layoutNoInternetViewId, int viewToHideId, View.OnClickListener clickListenerRetry) {
        //listener on retry

        final View layoutNoInternetView = findViewById(layoutNoInternetViewId);
        final View vHide = findViewById(viewToHideId); //the view which hide when no internet

        Button btnRetry = layoutNoInternetView.findViewById(R.id.btnRetry);

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable(v.getContext())) {
                    layoutNoInternetView.setVisibility(View.GONE); //hiding error view

                    vHide.setVisibility(View.VISIBLE);

                    if (clickListenerRetry != null) {
                        // The retry listener receives the retry button as its view, not the
                        // content view.
                        clickListenerRetry.onClick(btnRetry);
                    }
                }
            }
        });

        layoutNoInternetView.setVisibility(View.VISIBLE);//setting the error layout to visible
        // now hide your views which we have to hide...

        vHide.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {

        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            // The font span covers the whole title; the action bar title is used when one exists,
            // and the plain framework title otherwise.
            s.setSpan(new TypefaceSpan(this, getString(com.norvirex.android.R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            getSupportActionBar().setTitle(s);

            // Called with the styled text, after the title has been set on the action bar.
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }

    }

    @Override
    public void openInAppBrowser(String url) {
        Intent intentWeb = new Intent(this, WebViewActivity.class);
        intentWeb.putExtra("extra_url", url);
        startActivity(intentWeb);
        //overriding default open and close animation
        Utils.activityChangeAnimationBottom(this, true);
    }

    @Override
    public void openDefaultAppBrowser(String url) {
        try {
            // Any URL containing this text is rewritten through Utils.getFacebookPageURL before it
            // is opened.
            if (url.contains("facebook.com")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Utils.getFacebookPageURL(url,this)));
                startActivity(intent);
            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openInAppBrowserFaq(String url, int faqId) {
        Intent intentWeb = new Intent(this, WebViewActivity.class);
        intentWeb.putExtra("extra_url", url);
        startActivity(intentWeb);
        //overriding default open and close animation
        Utils.activityChangeAnimationBottom(this, true);
    }
}
