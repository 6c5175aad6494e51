/*
 * Drives the screen that links a stream URL to a match against a local server that is started once
 * for the class and stopped after it. The open helper signs in, serves the two team names and
 * starts the screen with the match id encrypted in its intent. Each test then types into the link
 * box, taps Add and reads or counts the requests the server recorded on the linking path.
 */
package com.norvirex.norvirex.premium;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.norvirex.android.util.AESUtils;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Linking a stream URL to a match: the link goes to the server with the match and its platform. */
@RunWith(RobolectricTestRunner.class)
public class MapStreamingVideoLinkTest {

    /**
     * The only request path the tests inspect; the screen's other calls are recorded on the same
     * server but ignored.
     */
    private static final String PATH = "match/set-match-social-media-streaming-url";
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
     * Each test passes its own match id, so each gets its own team-names answer; the screen
     * receives the id only encrypted, under the match_id extra.
     */
    private static MapStreamingVideoLinkWithMatchActivityKt open(int matchId) throws Exception {
        LocalServers.signIn(5, false);
        server.answer("scorecard/get-upcoming-scorecard-info/" + matchId,
                "{\"status\":true,\"data\":{\"team_a\":{\"name\":\"Blue Star\",\"logo\":\"\"},\"team_b\":{\"name\":\"Red Fort\",\"logo\":\"\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapStreamingVideoLinkWithMatchActivityKt.class)
                .putExtra("match_id", AESUtils.encrypt(String.valueOf(matchId)));
        return Robolectric.buildActivity(MapStreamingVideoLinkWithMatchActivityKt.class, intent).setup().get();
    }

    /**
     * Counts every request to the linking path since the class started, so it includes requests
     * from the other test on the shared server.
     */
    private static long sent() {
        return server.requests().stream().filter(r -> r.path.equals(PATH)).count();
    }

    @Test
    public void linkIsSentWithTheMatch() throws Exception {
        server.answer(PATH, "{\"status\":true,\"data\":{\"message\":\"Link added\"}}");
        MapStreamingVideoLinkWithMatchActivityKt screen = open(42);
        TextView teamA = screen.findViewById(R.id.tvTeamAName);
        idleUntil(() -> teamA.getText().length() > 0);
        assertEquals("Blue Star", teamA.getText().toString());

        ((EditText) screen.findViewById(R.id.edtYoutubeLink)).setText("https://www.youtube.com/watch?v=abc123");
        screen.findViewById(R.id.btnAdd).performClick();
        idleUntil(() -> sent() > 0);

        // The body is parsed as JSON and must carry the plain match id 42, the platform youtube
        // and the URL exactly as typed.
        JSONObject body = new JSONObject(server.requests().stream().filter(r -> r.path.equals(PATH)).findFirst().get().body);
        assertEquals(42, body.getInt("match_id"));
        assertEquals("youtube", body.getString("url_type"));
        assertEquals("https://www.youtube.com/watch?v=abc123", body.getString("url"));
    }

    @Test
    public void textThatIsNoLinkIsNotSent() throws Exception {
        // The starting count is kept because the other test may already have sent a link to the
        // same server.
        long before = sent();
        MapStreamingVideoLinkWithMatchActivityKt screen = open(43);
        ((EditText) screen.findViewById(R.id.edtYoutubeLink)).setText("my stream");
        screen.findViewById(R.id.btnAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is drained, the test waits briefly and then drains it again, so a request
        // made off the main thread has time to reach the server before the count is compared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, sent());
    }
}
