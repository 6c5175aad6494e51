/*
 * Opens WebViewActivity on the cricket tips URL, passed in the "extra_url" extra, against servers
 * started once for the whole class. It checks the no-internet layout and its retry, then feeds the
 * page bridge registered as "Android" a message directly. Both tests share the static server,
 * which is stopped in @AfterClass.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.LocalServers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web page (cricket tips): opened offline it loads on Try again, and the page's messages reach the app. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void aPageOpenedOfflineShowsOnTryAgain() throws Exception {
        // online() is not called yet, so the network lacks the internet capability and the screen
        // opens with layNoInternet visible.
        LocalServers.signIn(7, false);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("extra_url", GlobalConstant.CRICKET_TIPS_URL);
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        View noInternet = screen.findViewById(R.id.layNoInternet);
        assertEquals(View.VISIBLE, noInternet.getVisibility());

        // The capability must be granted before the click, or the retry would find the device
        // still offline.
        LocalServers.online();
        screen.findViewById(R.id.btnTryAgain).performClick();
        assertEquals(View.GONE, noInternet.getVisibility());
        // The test takes a set download listener as the sign that the retry set the page up.
        assertNotNull(shadowOf(screen.byWebView.getWebView()).getDownloadListener());
    }

    @Test
    public void aPageMessageWithoutDataIsIgnored() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("extra_url", GlobalConstant.CRICKET_TIPS_URL);
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        WebView page = screen.byWebView.getWebView();
        ((WebViewActivity.TDRJSObject) shadowOf(page).getJavascriptInterface("Android")).webViewHandler("{\"action\":\"share-content\"}");
        // The message has an action but no data field, so no activity (such as a share) may be
        // started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
