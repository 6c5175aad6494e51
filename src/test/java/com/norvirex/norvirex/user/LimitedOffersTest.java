/*
 * A Robolectric test of the limited-offers list. It serves two offers, waits for both rows,
 * expects the primary action to be visible, then taps an offer and checks that the app asks the
 * server for the become-pro redirection config.
 */
package com.norvirex.norvirex.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Limited offers: the served offers show, and a user without Pro who taps one is led to become Pro. */
@RunWith(RobolectricTestRunner.class)
public class LimitedOffersTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void anOfferTappedWithoutProAsksHowToBecomePro() throws Exception {
        LocalServers.signIn(7, false);
        // Two offers, each with a media path, give the two rows waited for below.
        server.answer("insights/get-view-offer-data", "{\"status\":true,\"data\":[{\"media\":\"offers/pro-half-price.png\"},{\"media\":\"offers/team-pack.png\"}]}");

        LimitedOfferListActivityKt screen = Robolectric.buildActivity(LimitedOfferListActivityKt.class).setup().get();
        RecyclerView offers = screen.findViewById(R.id.rvList);
        idleUntil(() -> offers.getChildCount() == 2);
        // Expected to be visible for the user signed in at the start of this test.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnPrimaryAction).getVisibility());

        // No answer is registered for the redirection config, so only the fact that the request
        // was sent is checked.
        offers.getChildAt(0).performClick();
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("other/homescreen/get-become-pro-redirection-config")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("other/homescreen/get-become-pro-redirection-config")));
    }
}
