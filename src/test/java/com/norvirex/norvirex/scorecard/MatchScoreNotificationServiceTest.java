/*
 * Tests MatchScoreNotificationService under Robolectric against a local MQTT broker started once
 * for the class, with each test building the service from an intent that carries a score JSON
 * under "json_data" inside a "bundle" extra. The helper shown() inflates the posted notification's
 * RemoteViews so its TextViews can be read like ordinary views. The flow is to start the service,
 * check the first render, then feed a newer score in and check it again, or to destroy the service
 * and check that a later score posts nothing. Each test destroys the service and idles the main
 * looper so teardown work runs before the next test.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The live score pinned to a notification: shown from the scorecard's data, kept current by the match's MQTT topic. */
@RunWith(RobolectricTestRunner.class)
public class MatchScoreNotificationServiceTest {

    /**
     * Shared by every test in the class; it is started before the first test and stopped after the
     * last one.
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

    /**
     * Builds a match 51 score in which only team B's summary and overs vary. Team B's innings
     * entry is inning 2, the same as current_inning, which makes team B the side batting in the
     * current inning.
     */
    static String score(String teamBSummary, String overs) {
        return "{\"match_id\":51,\"type\":1,\"current_inning\":2,"
                + "\"team_a\":{\"name\":\"Lions\",\"summary\":\"160/6\",\"innings\":[{\"inning\":1,\"overs_played\":\"20.0\"}]},"
                + "\"team_b\":{\"name\":\"Tigers\",\"summary\":\"" + teamBSummary + "\",\"innings\":[{\"inning\":2,\"overs_played\":\"" + overs + "\"}]},"
                + "\"batsmen\":{\"sb\":{\"name\":\"R Iyer\",\"status\":\"SB\",\"runs\":44,\"balls\":30},\"nsb\":{}}}";
    }

    /** The text a view of the posted notification shows. */
    private static String shown(int viewId) {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The score JSON uses match_id 51, and the notification is looked up under that same id.
        Notification notification = shadowOf(manager).getNotification(51);
        // Returns an empty string when no notification exists, so the idleUntil predicates stay
        // false and keep polling instead of throwing.
        if (notification == null) return "";
        // Applying the RemoteViews inflates a real view tree into a throwaway parent, so
        // findViewById works on it.
        View view = notification.contentView.apply(context, new FrameLayout(context));
        return ((TextView) view.findViewById(viewId)).getText().toString();
    }


    @Test
    public void aScoreMessageOnTheMatchTopicUpdatesTheNotification() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("json_data", score("121/3", "15.0"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MatchScoreNotificationService.class).putExtra("bundle", bundle);
        // Flags 0 and startId 1; create() must come before startCommand, as it does on a device.
        org.robolectric.android.controller.ServiceController<MatchScoreNotificationService> service =
                Robolectric.buildService(MatchScoreNotificationService.class, start).create().startCommand(0, 1);

        assertEquals("Tigers", shown(R.id.tvTeamBName));
        assertEquals("121/3 (15.0)", shown(R.id.tvTeamBScore));

        MqttClient scorer = new MqttClient(LocalServers.brokerUrl(), "scorer-" + System.nanoTime(), new MemoryPersistence());
        scorer.connect();
        // Retained, so the service gets it even if its subscription lands after the publish.
        scorer.publish("matchnotification-51", ("{\"data\":" + score("127/3", "15.1") + "}").getBytes(), 1, true);
        LocalServers.idleUntil(() -> shown(R.id.tvTeamBScore).equals("127/3 (15.1)"));
        // Under MQTT, a retained message with a zero-byte payload clears the broker's retained
        // message, so a later subscriber to this topic does not receive the stale score.
        scorer.publish("matchnotification-51", new byte[0], 1, true);
        scorer.disconnect();

        // Team B's inning 2 matches current_inning 2, so it renders as summary plus overs, "127/3
        // (15.1)". Team A's inning 1 does not match, so it shows only "160/6".
        assertEquals("127/3 (15.1)", shown(R.id.tvTeamBScore));
        // Only the side batting in the current inning shows its overs.
        assertEquals("160/6", shown(R.id.tvTeamAScore));
        service.destroy();
        // Runs anything the destroy posted, so it cannot leak into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent start(String json) {
        Bundle bundle = new Bundle();
        bundle.putString("json_data", json);
        return new Intent(RuntimeEnvironment.getApplication(), MatchScoreNotificationService.class).putExtra("bundle", bundle);
    }

    @Test
    public void aScoreSentAfterTheServiceStartedTwiceIsClosedShowsNoNotification() {
        // The service is started twice, with startIds 1 and 2, and then destroyed before the score
        // arrives.
        org.robolectric.android.controller.ServiceController<MatchScoreNotificationService> service =
                Robolectric.buildService(MatchScoreNotificationService.class, start(score("121/3", "15.0"))).create().startCommand(0, 1).startCommand(0, 2);
        service.destroy();
        shadowOf(Looper.getMainLooper()).idle();

        // sendBroadcastSync delivers to the registered local receivers before it returns, so the
        // assertion that follows already sees any effect of the broadcast.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcastSync(new Intent("intent_filter_mqtt_data")
                .putExtra("extra_topic", "matchnotification-51").putExtra("extra_mqtt_msg", "{\"data\":" + score("127/3", "15.1") + "}"));
        assertNull(shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(51));
    }

    @Test
    public void aLiveScoreBetweenOversWithNoBowlerStillShowsTheScore() {
        // The "}$" regex anchors at the final brace of the outer object, so an empty "bowlers"
        // object is added at the top level of the score.
        String betweenOvers = score("121/3", "15.0").replaceFirst("}$", ",\"bowlers\":{}}");
        org.robolectric.android.controller.ServiceController<MatchScoreNotificationService> service =
                Robolectric.buildService(MatchScoreNotificationService.class, start(betweenOvers)).create().startCommand(0, 1);

        assertEquals("121/3 (15.0)", shown(R.id.tvTeamBScore));
        service.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
