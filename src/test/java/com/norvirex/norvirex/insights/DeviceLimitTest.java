/*
 * Drives the team profile screen against a local server to check that a signed-in Pro user whose
 * device is marked invalid is kept out of insights and shown a device list instead. One server is
 * started before the class's tests and stopped after them. The test logs a user in, registers JSON
 * answers for each path the screen calls, then clicks through the insights button, a device row's
 * remove button and the confirmation dialog. It ends by checking that the current user now has a
 * valid device and that the removal reached the server as a DELETE.
 */
package com.norvirex.norvirex.insights;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device limit: a Pro user on a device the server no longer counts is not let into a team's
 * insights; the devices dialog lists the devices served, and removing one tells the server and
 * marks this device valid.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLimitTest {

    /**
     * Shared by the class's tests; set in startServers before any test and stopped in stopServers
     * after all of them.
     */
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
    public void aProUserOnAnUncountedDeviceRemovesAnotherBeforeTheInsightsOpen() throws Exception {
        // The user record sets is_pro to 1 and is_valid_device to 0, the combination under test:
        // Pro, but on a device not counted.
        JsonObject user = new JsonObject();
        user.addProperty("user_id", 7);
        user.addProperty("access_token", "token-7");
        user.addProperty("is_pro", 1);
        user.addProperty("is_valid_device", 0);
        // loginUser makes this JSON the current user; the final checks read is_valid_device from
        // getCurrentUser and expect it to go from 0 to 1.
        NorviRex.getApp().loginUser(user);
        // Marked online so the screen makes its requests; compare the offline test in
        // InsightsHelpVideosTest, where the no-internet view shows instead.
        LocalServers.online();
        // Team 5 matches the id passed to getIntent below, and the team_name Strikers is what the
        // first idleUntil condition looks for in tvPlayerName.
        server.answer("team/get-team-profile-info/5", "{\"status\":true,\"data\":{\"data\":{\"team_id\":5,\"team_name\":\"Strikers\"}}}");
        // User 7 in the path matches user_id above; the two devices, tracker ids 31 and 32, are
        // expected as two rows, with Galaxy S21 second.
        server.answer("cricinsightspayment/get-user-payment-details/7", "{\"status\":true,\"data\":{\"title\":\"Pro is in use on two devices\","
                + "\"devices\":[{\"tracker_id\":31,\"device_info\":\"Pixel 6\"},{\"tracker_id\":32,\"device_info\":\"Galaxy S21\"}]}}");
        // Only tracker 32 gets a removal answer, because the test removes the second row, whose
        // tracker_id is 32.
        server.answer("cricinsightspayment/remove-user-registered-device/32", "{\"status\":true,\"data\":{}}");

        // setup() and visible() bring the activity to the resumed state and attach it to a window,
        // so views can be found and clicked.
        TeamDetailProfileActivity screen = Robolectric.buildActivity(TeamDetailProfileActivity.class,
                TeamDetailProfileActivity.getIntent(RuntimeEnvironment.getApplication(), 5)).setup().visible().get();
        // The insights button is clicked only once the profile has loaded, judged by the served
        // team name reaching the view.
        idleUntil(() -> "Strikers".contentEquals(((TextView) screen.findViewById(R.id.tvPlayerName)).getText()));
        screen.findViewById(R.id.btnInsights).performClick();
        // Idling the main looper runs work the click posted before the next-started-activity
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // No activity was started: the invalid device keeps the user out of the insights screen.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The device list is a DevicesFragment added to the profile screen; findFirst().get()
        // throws if none was added, failing the test.
        DevicesFragment devices = (DevicesFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DevicesFragment).findFirst().get();
        RecyclerView list = devices.requireView().findViewById(R.id.rvDevices);
        // Two children means both served devices were bound, so index 1 is the Galaxy S21 row.
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("Galaxy S21", ((TextView) list.getChildAt(1).findViewById(R.id.tvDeviceName)).getText().toString());

        // Remove opens a confirmation dialog; getLatestDialog picks it up and its btnAction
        // confirms the removal.
        list.getChildAt(1).findViewById(R.id.btnRemove).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnAction).performClick();
        // Only a successful removal is expected to set the current user's is_valid_device to 1, so
        // this condition marks the end of the flow.
        idleUntil(() -> NorviRex.getApp().getCurrentUser().getIsValidDevice() == 1);

        assertEquals(1, NorviRex.getApp().getCurrentUser().getIsValidDevice());
        // Among the recorded requests, the one to the removal path for tracker 32 must have used
        // the DELETE method.
        assertEquals("DELETE", server.requests().stream()
                .filter(r -> r.path.equals("cricinsightspayment/remove-user-registered-device/32")).findFirst().get().method);
    }
}
