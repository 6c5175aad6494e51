/*
 * Covers two detail screens, a coaching centre and a cricket shop, through two shared helpers.
 * retryLoadsTheDetail opens the screen without first calling online(), and checks that the
 * no-internet layout shows and the coordinate layout does not. It then goes online, taps Retry,
 * and waits for the given detail path to be requested. promoteOpensTheOffer works from detail
 * answers whose created_by and user_id equal the signed-in user 7. It waits for the contact button
 * to read Promote, then checks that a tap opens the premium feature screen for POWER_PROMOTE. One
 * server is started for the whole class and shared by every test.
 */
package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A coaching centre's and a shop's detail screens opened offline: the no-internet view, and Retry once online loads the detail. */
@RunWith(RobolectricTestRunner.class)
public class CoachAndShopDetailTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // Answers are registered only in the promote test. The Retry tests check only that the
        // detail path is requested, not what that request returns.
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void aCoachingCentreOpenedOfflineLoadsOnRetry() throws Exception {
        retryLoadsTheDetail(CoachDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CoachDetailActivity.class)
                .putExtra("centerId", 4).putExtra("title", "Pace Academy"), "booking/get-coaching-center-detail/4");
    }

    @Test
    public void aShopOpenedOfflineLoadsOnRetry() throws Exception {
        // The extra_shop_id 9 likewise ends the expected path booking/get-cricket-shops-detail/9.
        retryLoadsTheDetail(CricketShopDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CricketShopDetailActivity.class)
                .putExtra("extra_shop_id", 9).putExtra("activity_title", "Bat House"), "booking/get-cricket-shops-detail/9");
    }

    @Test
    public void theOwnersPromoteButtonOpensThePromoteOffer() throws Exception {
        // User 7 is signed in so that the created_by and user_id of 7 in the answers below refer
        // to the viewer. The test expects the screen to show the Promote label for that owner.
        LocalServers.signIn(7, false);
        LocalServers.online();
        // These answers stay on the shared server for any test that runs later in this class.
        server.answer("booking/get-cricket-shops-detail/9", "{\"status\":true,\"data\":{\"shop_name\":\"Bat House\",\"created_by\":7,"
                + "\"user_id\":7,\"media\":[]}}");
        server.answer("booking/get-coaching-center-detail/4", "{\"status\":true,\"data\":{\"center_name\":\"Pace Academy\",\"created_by\":7,"
                + "\"user_id\":7,\"media\":[]}}");
        promoteOpensTheOffer(new Intent(RuntimeEnvironment.getApplication(), CricketShopDetailActivity.class)
                .putExtra("extra_shop_id", 9).putExtra("activity_title", "Bat House"), CricketShopDetailActivity.class);
        promoteOpensTheOffer(new Intent(RuntimeEnvironment.getApplication(), CoachDetailActivity.class)
                .putExtra("centerId", 4).putExtra("title", "Pace Academy"), CoachDetailActivity.class);
    }

    /** Opens the owner's detail screen as the lists do and taps the Promote button it shows him. */
    private static void promoteOpensTheOffer(Intent open, Class<? extends Activity> type) throws InterruptedException {
        Activity screen = Robolectric.buildActivity(type, open.putExtra("key_eco_latitude", 18.5).putExtra("key_eco_longitude", 73.8)).setup().visible().get();
        TextView contact = screen.findViewById(R.id.tvContact);
        // The contact text changing to the Promote string is what shows that the owner's detail
        // has been applied.
        LocalServers.runUntil(() -> screen.getString(R.string.btn_promote).contentEquals(contact.getText()));

        contact.performClick();
        // Reads the intent of the activity that the click started. If the click started nothing,
        // this is null and the next line fails.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(PremiumFeatureActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("POWER_PROMOTE", opened.getStringExtra("PREMIUM_FEATURE_TYPE"));
    }

    /** Opens the screen as the lists do (with the location they hold), offline, then retries online. */
    private static void retryLoadsTheDetail(Class<? extends Activity> type, Intent open, String detail) throws InterruptedException {
        LocalServers.signIn(7, false);
        // online() is not called before the screen opens, and the assertions that follow expect
        // the no-internet layout.
        Activity screen = Robolectric.buildActivity(type, open.putExtra("key_eco_latitude", 18.5).putExtra("key_eco_longitude", 73.8)).setup().visible().get();
        View noInternet = screen.findViewById(R.id.layoutNoInternet);
        assertTrue(noInternet.isShown());
        assertFalse(screen.findViewById(R.id.layCoordinate).isShown());

        LocalServers.online();
        noInternet.findViewById(R.id.btnRetry).performClick();
        // The expected path appearing among the recorded requests shows that Retry issued the
        // detail call.
        LocalServers.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals(detail)));
        // After Retry, the state is the reverse of the one before it: the no-internet layout is
        // GONE and the coordinate layout is shown.
        assertEquals(View.GONE, noInternet.getVisibility());
        assertTrue(screen.findViewById(R.id.layCoordinate).isShown());
    }
}
