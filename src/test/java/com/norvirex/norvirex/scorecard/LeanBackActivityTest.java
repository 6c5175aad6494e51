package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen live score: the chasing side's overs and run rate, what it still needs, and MQTT updates. */
@RunWith(RobolectricTestRunner.class)
public class LeanBackActivityTest {

    /**
     * One server is shared by both tests; each test registers its own answer for the same path
     * before it opens the screen.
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

    /** A mini scorecard of a chase: team B batting in the second inning. */
    static String miniScorecard(String teamBSummary, String overs, String runRate, String need) {
        // The values are pasted into the JSON unescaped, so they must not contain quotes or
        // backslashes. Team B's innings carries the overs and run rate the screen shows, and
        // match_summary.summary carries the "need" line.
        return "{\"match_id\":42,\"current_inning\":2,\"match_type\":\"Limited Overs\",\"overs\":20,"
                + "\"city_name\":\"Pune\",\"ground_name\":\"Deccan Gymkhana\","
                + "\"match_summary\":{\"summary\":\"" + need + "\"},"
                + "\"team_a\":{\"name\":\"Lions\",\"summary\":\"160/6\",\"innings\":[{\"inning\":1,\"total_run\":160,\"total_wicket\":6,"
                + "\"overs_played\":\"20.0\",\"run_rate_summary\":\"8.00\"}]},"
                + "\"team_b\":{\"name\":\"Tigers\",\"summary\":\"" + teamBSummary + "\",\"innings\":[{\"inning\":2,\"overs_played\":\"" + overs + "\","
                + "\"run_rate_summary\":\"" + runRate + "\"}]},"
                + "\"batsmen\":{\"sb\":{\"name\":\"R Iyer\",\"status\":\"SB\",\"runs\":44,\"balls\":30},\"nsb\":{\"name\":\"K Nair\",\"runs\":12,\"balls\":10}},"
                + "\"recent_over\":\"1 4 0 | 2 W 6\"}";
    }

    private static ActivityController<LeanBackActivity> open() {
        // Match id 42 must agree with the answered path scorecard/get-mini-scorecard/42 and with
        // the topic miniscorecard-42.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeanBackActivity.class)
                .putExtra("match_id", 42).putExtra("extraTitle", "Lions vs Tigers");
        return Robolectric.buildActivity(LeanBackActivity.class, intent).setup();
    }

    private static String text(LeanBackActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aChaseShowsItsRunRateAndWhatItNeeds() throws Exception {
        server.answer("scorecard/get-mini-scorecard/42", "{\"status\":true,\"data\":"
                + miniScorecard("121/3", "15.0", "8.07", "Tigers need 40 runs in 30 balls (RRR 8.00)") + "}");
        LeanBackActivity activity = open().get();
        // The card loads asynchronously, so the assertions wait until the batting side's name has
        // been drawn.
        idleUntil(() -> text(activity, R.id.txt_teamA).equals("Tigers"));

        // The side batting now, team B "Tigers", is shown in the teamA views, and the fielding
        // side "Lions" in the teamB view.
        assertEquals("Tigers", text(activity, R.id.txt_teamA));
        assertEquals("121/3", text(activity, R.id.txt_teamA_score));
        assertEquals("Lions", text(activity, R.id.txt_teamB));
        // Built from team B's innings: overs_played "15.0" and run_rate_summary "8.07" give "Overs
        // 15.0     CRR  8.07".
        assertEquals("Overs  15.0     CRR  8.07", text(activity, R.id.txt_over));
        assertEquals("Tigers need 40 runs in 30 balls (RRR 8.00)", text(activity, R.id.txt_need_run));
        // One row each for the striker (sb) and the non-striker (nsb).
        assertEquals(2, ((android.widget.LinearLayout) activity.findViewById(R.id.lnr_bat)).getChildCount());
    }

    @Test
    public void aScoreMessageOnTheMatchTopicUpdatesTheCard() throws Exception {
        server.answer("scorecard/get-mini-scorecard/42", "{\"status\":true,\"data\":"
                + miniScorecard("121/3", "15.0", "8.07", "Tigers need 40 runs in 30 balls") + "}");
        ActivityController<LeanBackActivity> controller = open();
        LeanBackActivity activity = controller.get();
        idleUntil(() -> text(activity, R.id.txt_teamA_score).equals("121/3"));
        // The screen subscribes to the match's topics two seconds after it resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // A unique client id keeps this connection from clashing with any other client on the
        // broker that uses the same id.
        MqttClient scorer = new MqttClient(LocalServers.brokerUrl(), "scorer-" + System.nanoTime(), new MemoryPersistence());
        scorer.connect();
        String update = "{\"data\":" + miniScorecard("127/3", "15.1", "8.37", "Tigers need 34 runs in 29 balls") + "}";
        // Retained, so the screen gets it even if its subscription lands after the publish.
        scorer.publish("miniscorecard-42", update.getBytes(), 1, true);
        // Waits for the pushed score to be drawn before the retained message is cleared.
        idleUntil(() -> text(activity, R.id.txt_teamA_score).equals("127/3"));
        // An empty retained publish clears the retained message on the topic, so later subscribers
        // do not receive this update.
        scorer.publish("miniscorecard-42", new byte[0], 1, true);
        scorer.disconnect();

        assertEquals("127/3", text(activity, R.id.txt_teamA_score));
        assertEquals("Overs  15.1     CRR  8.37", text(activity, R.id.txt_over));
        assertTrue(text(activity, R.id.txt_need_run).startsWith("Tigers need 34 runs"));
        // Takes the activity through pause, stop and destroy once the assertions have passed.
        controller.pause().stop().destroy();
    }
}
