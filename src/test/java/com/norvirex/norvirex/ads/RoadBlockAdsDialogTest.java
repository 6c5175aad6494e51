/*
 * Shows RoadBlockAdsDialogKt for screen type "HOME" in a host activity and waits until its
 * promotion model arrives from the answer set for get-brand-promotion-data. The first test checks
 * the close button, the session counter in APP_PREF, and the timed close. The second test
 * recreates the host and checks that the restored dialog asks for its screen's promotion again.
 */
package com.norvirex.norvirex.ads;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.insights.ProPrivilegesActivityKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The road-block ad: the promotion served for the screen is shown with its close button when the
 * server asks for one, counted once for the session, and closed when its timer runs out.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadBlockAdsDialogTest {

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
    public void theServedAdShowsItsCloseButtonIsCountedAndClosesWhenItsTimerEnds() throws Exception {
        LocalServers.signIn(7, false);
        // An is_display_close_button of 1 should make imgCloseAd visible. A timer_second of 3 is
        // what the four-second idleFor below must pass.
        server.answer("promotion/get-brand-promotion-data", "{\"status\":true,\"data\":{\"road_block_ad\":{\"media\":\"\","
                + "\"is_display_close_button\":1,\"timer_second\":3}}}");
        ProPrivilegesActivityKt screen = Robolectric.buildActivity(ProPrivilegesActivityKt.class).setup().get();
        RoadBlockAdsDialogKt ad = RoadBlockAdsDialogKt.Companion.newInstance("HOME");
        ad.show(screen.getSupportFragmentManager(), "road_block");
        LocalServers.idleUntil(() -> ad.getPromotionAdModel() != null);

        assertEquals(View.VISIBLE, ad.getView().findViewById(R.id.imgCloseAd).getVisibility());
        // The count is read with a default of 0, so 1 means this showing raised it exactly once.
        assertEquals(1, PreferenceUtil.getInstance(screen, AppConstants.APP_PREF).getInteger(AppConstants.PREF_ROAD_BLOCK_AD_COUNT_FOR_CURRENT_SESSION, 0));
        // Moves the looper clock on 4 s, one second past timer_second 3, so the delayed close has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Passes however the dialog closed: removed, without a dialog, or hidden.
        assertFalse(ad.isAdded() && ad.getDialog() != null && ad.getDialog().isShowing());
    }

    @Test
    public void aRecreatedAdStillAsksForItsScreensPromotion() throws Exception {
        LocalServers.signIn(7, false);
        server.answer("promotion/get-brand-promotion-data", "{\"status\":true,\"data\":{\"road_block_ad\":{\"media\":\"\"}}}");
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Idling commits the show transaction, so the fragment is in the manager under
        // "road_block" before the recreate.
        RoadBlockAdsDialogKt.Companion.newInstance("HOME").show(screen.get().getSupportFragmentManager(), "road_block");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate rebuilds the activity and its fragments. The dialog found by tag afterwards is
        // a new instance that must still know "HOME", since nothing is passed to it again.
        screen.recreate();
        RoadBlockAdsDialogKt ad = (RoadBlockAdsDialogKt) screen.get().getSupportFragmentManager().findFragmentByTag("road_block");
        LocalServers.idleUntil(() -> ad.getPromotionAdModel() != null);
        // lastRequest returns the latest request on the path, which is the restored dialog's; the
        // one sent before the recreate comes earlier in the list.
        assertEquals("screenType=HOME", LocalServers.lastRequest(server, "promotion/get-brand-promotion-data").query);
    }
}
