package com.norvirex.norvirex.notification;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.LocalServers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notifications screen lists the signed-in user's notifications the server serves. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        server.answer("notifications/get-notifications/7", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
                + "{\"notification_id\":\"n-1\",\"title\":\"\",\"message\":\"Asha Rao started following you\",\"type\":\"FOLLOW\",\"redirection_id\":\"9\"}]}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void theNotificationsServedAreListed() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> shows(root, "Asha Rao started following you"));

        StandInServer.Request sent = null;
        for (StandInServer.Request request : server.requests()) {
            if (request.path.equals("notifications/get-notifications/7")) {
                sent = request;
            }
        }
        assertTrue(sent.query.contains("tabType=ALL"));
        assertEquals("token-7", sent.header("Authorization"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
