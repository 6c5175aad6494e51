/*
 * Tests BaseActivity.loadNoInternetConnectionView with a minimal subclass that builds its own
 * layout. The shadow ConnectivityManager is first set offline, then online. After each setting the
 * test clicks Retry and checks which view is visible and how often the retry listener ran.
 */
package com.norvirex.norvirex;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A screen that finds no internet shows the no-internet view; Retry brings the content back only once the network is there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    /**
     * Builds the layout in code. The content view gets layMain and the inflated no-internet view
     * gets layoutNoInternet, the ids the test passes to loadNoInternetConnectionView.
     */
    public static class ListScreen extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, as it must be for it to apply to this
            // activity's views.
            setTheme(R.style.AppTheme_NoActionBar);
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            View content = new View(this);
            content.setId(R.id.layMain);
            // Inflated against root for its layout params but not attached; it is added explicitly
            // after the content view.
            View noInternet = LayoutInflater.from(this).inflate(R.layout.raw_no_internet_connection, root, false);
            // The id is set on the inflated root so findViewById can reach it by layoutNoInternet.
            noInternet.setId(R.id.layoutNoInternet);
            root.addView(content);
            root.addView(noInternet);
            setContentView(root);
        }
    }

    /**
     * Counts calls to the retry listener; each test instance starts it at 0.
     */
    private int retries;

    @Test
    public void retryRestoresTheContentOnlyOnline() {
        ListScreen screen = Robolectric.buildActivity(ListScreen.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        screen.loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layMain, v -> retries++);
        View noInternet = screen.findViewById(R.id.layoutNoInternet);
        View content = screen.findViewById(R.id.layMain);
        assertEquals(View.VISIBLE, noInternet.getVisibility());
        assertEquals(View.GONE, content.getVisibility());

        // Retry while offline leaves the no-internet view up and does not call the listener.
        noInternet.findViewById(R.id.btnRetry).performClick();
        assertEquals(View.VISIBLE, noInternet.getVisibility());
        assertEquals(0, retries);

        // Online is set both as an active connected Wi-Fi NetworkInfo and as an INTERNET
        // capability on the active network. This covers both ways the platform reports
        // connectivity.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        noInternet.findViewById(R.id.btnRetry).performClick();
        // Once online, Retry swaps the views back and calls the listener exactly once.
        assertEquals(View.GONE, noInternet.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(1, retries);
    }
}
