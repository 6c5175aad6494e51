package com.norvirex.norvirex.notification;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.LocalServers;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norvirex.norvirex.api.LocalServers.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notifications screen lists the signed-in user's notifications the server serves; a preference set from its settings is sent. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Static so one server serves every test in the class; startServers creates it and stopServers
     * ends it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        // The path ends in 7, the same id the list test signs in with, so this answer is only
        // reached if the screen builds the path from the signed-in user; the one FOLLOW item's
        // message is the text the test waits for.
        server.answer("notifications/get-notifications/7", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
                + "{\"notification_id\":\"n-1\",\"title\":\"\",\"message\":\"Asha Rao started following you\",\"type\":\"FOLLOW\",\"redirection_id\":\"9\"}]}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void theNotificationsServedAreListed() throws Exception {
        // Sign-in and online state are set before the activity is built, because setup() already
        // runs the activity through create, start and resume.
        LocalServers.signIn(7, false);
        LocalServers.online();
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The answer arrives asynchronously, so the test polls until the text shows; the assertion
        // repeats the check so the test still fails if the wait ended without it.
        LocalServers.runUntil(() -> shows(root, "Asha Rao started following you"));
        assertTrue(shows(root, "Asha Rao started following you"));

        StandInServer.Request sent = null;
        // The loop keeps the last match, so the newest fetch is checked; if nothing matched, sent
        // stays null and the next line throws.
        for (StandInServer.Request request : server.requests()) {
            if (request.path.equals("notifications/get-notifications/7")) {
                sent = request;
            }
        }
        // The list is expected to be asked for with tabType=ALL and the token-7 header that
        // belongs to user 7.
        assertTrue(sent.query.contains("tabType=ALL"));
        assertEquals("token-7", sent.header("Authorization"));
    }

    @Test
    public void aNotificationPreferenceTurnedOffIsSaved() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // These answers are registered before the activity is built, so they are ready when the
        // settings screens ask for them.
        server.answer("notifications/get-notifications-settings", "{\"status\":true,\"data\":["
                + "{\"category_id\":5,\"category_name\":\"Matches\",\"category_description\":\"Scores and results\"}]}");
        // The path ends in 5, the category_id of the only category above; both subcategories start
        // switched on (is_active 1).
        server.answer("notifications/get-notifications-settings-by-category/5", "{\"status\":true,\"data\":["
                + "{\"category_id\":5,\"subcategory_id\":51,\"subcategory_name\":\"Match started\",\"is_active\":1},"
                + "{\"category_id\":5,\"subcategory_id\":52,\"subcategory_name\":\"Match result\",\"is_active\":1}]}");
        server.answer("notifications/update-notifications-settings-for-user", "{\"status\":true,\"data\":{\"message\":\"Saved\"}}");
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The menu click only starts the category screen; the test builds it from that started
        // intent so any extras carry over.
        shadowOf(notifications).clickMenuItem(com.norvirex.norvirex.R.id.action_settings);
        NotificationCategoriesActivityKt categories = Robolectric.buildActivity(NotificationCategoriesActivityKt.class,
                shadowOf(notifications).getNextStartedActivity()).setup().get();
        View list = categories.findViewById(com.norvirex.norvirex.R.id.recycleNotification);
        // Once Matches is drawn, child 0 of the list is its row, and clicking it starts the
        // subcategory screen for category 5.
        LocalServers.idleUntil(() -> shows(list, "Matches"));
        ((ViewGroup) list).getChildAt(0).performClick();

        Intent open = shadowOf(categories).getNextStartedActivity();
        NotificationSettingsActivityKt settings = Robolectric.buildActivity(NotificationSettingsActivityKt.class, open).setup().get();
        ViewGroup rows = settings.findViewById(com.norvirex.norvirex.R.id.recycleNotification);
        // Two rows are expected because the answer lists two subcategories; clicking index 1 flips
        // Match result (id 52) from 1 to 0.
        LocalServers.idleUntil(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        settings.findViewById(com.norvirex.norvirex.R.id.btnDone).performClick();
        // The screen finishing is taken as the end of saving, so the request log is read only
        // after it.
        LocalServers.idleUntil(settings::isFinishing);

        StandInServer.Request sent = null;
        for (StandInServer.Request request : server.requests()) {
            if (request.path.equals("notifications/update-notifications-settings-for-user")) {
                sent = request;
            }
        }
        // Entries are expected in row order: index 0 is subcategory 51 still on, index 1 is 52 now
        // off.
        JSONArray prefs = new JSONObject(sent.body).getJSONArray("notification_setting_data");
        assertEquals(1, prefs.getJSONObject(0).getInt("is_active"));
        assertEquals(52, prefs.getJSONObject(1).getInt("subcategory_id"));
        assertEquals(0, prefs.getJSONObject(1).getInt("is_active"));
    }
}
