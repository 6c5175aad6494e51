/*
 * Opens a ground's detail screen, signed in and online, against a local server. The server answers
 * ground 12 with a name and address but no facilities. After the name appears, the main looper is
 * advanced and getGroundDetail is called again. The test then runs until the facilities card is
 * GONE.
 */
package com.norvirex.norvirex.booking;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.robolectric.Shadows.shadowOf;

/** A ground's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class BookGroundDetailTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        // The answer carries no facilities field, and for that answer the test expects the
        // facilities card to be hidden.
        server.answer("booking/get-ground-detail-app/12", "{\"status\":true,\"data\":{\"name\":\"Green Park\",\"address\":\"Ring Road\"}}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void aGroundWithoutFacilitiesShowsItsOverview() throws Exception {
        LocalServers.online();
        LocalServers.signIn(7, false);
        BookGroundDetailActivity ground = Robolectric.buildActivity(BookGroundDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookGroundDetailActivity.class).putExtra("groundId", 12)).setup().visible().get();
        // Seeing the name proves that the first detail answer was applied.
        idleUntil(() -> "Green Park".contentEquals(((TextView) ground.findViewById(R.id.tvGroundName)).getText()));
        // the detail is loaded again once the pages are laid out (the first answer may come before them)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ground.getGroundDetail();
        // The test ends successfully once the facilities card reports GONE after the second load.
        LocalServers.runUntil(() -> ground.findViewById(R.id.cardFacilities).getVisibility() == View.GONE);
    }
}
