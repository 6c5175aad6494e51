/*
 * Opens a match's scoreboard against a local server whose settings allow dugout chat. It moves the
 * pager to the last tab, the dugout, and waits for the chat adapter filled from the served first
 * page. The first test then types and sends a message and checks the posted body. It plays the
 * server's role by publishing the message on the match's MQTT topic, waits for a second row, and
 * clears the topic so the message is not delivered again. The second test checks that a served
 * message with a null photo still loads.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dugout tab of a match that allows chat: a message typed is posted, and comes back into the chat. */
@RunWith(RobolectricTestRunner.class)
public class DugoutChatTest {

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
    public void aMessagePostedShowsInTheDugout() throws Exception {
        LocalServers.signIn(7, false);
        // Match 83 is served with settings that enable and allow dugout chat, plus one chat
        // message from Ravi as the first page.
        server.answer("scorecard/v5/get-match-info/83", "{\"status\":true,\"data\":{\"match_id\":83,\"type\":1,"
                + "\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"match_inning\":1}}");
        server.answer("match/get-match-settings/0/83", "{\"status\":true,\"data\":{\"is_match_chat\":1,"
                + "\"is_dugout_chat_enable\":1,\"is_dugout_chat_allowed\":1}}");
        server.answer("dugout/get-dugout-chat/83", "{\"status\":true,\"data\":[{\"type\":\"chat\",\"id\":9,"
                + "\"name\":\"Ravi\",\"data\":\"Good luck Lions\"}]}");

        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 83, null)).setup().get();
        LocalServers.idleUntil(() -> activity.getCommonPagerAdapter() != null);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The dugout is expected to be the last tab, so its index is the count minus one; the
        // title check guards that.
        int dugout = activity.getCommonPagerAdapter().getCount() - 1;
        assertEquals("Dugout", activity.getCommonPagerAdapter().getPageTitle(dugout).toString());
        pager.setCurrentItem(dugout);
        DugoutFragmentKt fragment = (DugoutFragmentKt) activity.getCommonPagerAdapter().getFragment(dugout);
        // The intro plays, then the chat and its first page come in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        LocalServers.idleUntil(() -> fragment.getDugoutChatAdapter() != null);
        // Row 0 must be the served message from the first page.
        assertEquals("Good luck Lions", fragment.getDugoutChatAdapter().getData().get(0).getData());

        ((EditText) fragment.getView().findViewById(R.id.edtChat)).setText("What a catch!");
        fragment.getView().findViewById(R.id.ivSend).performClick();
        // Only the path prefix is matched, so the rest of the add path is not checked.
        LocalServers.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.startsWith("dugout/add")));
        String body = server.requests().stream().filter(r -> r.path.startsWith("dugout/add")).findFirst().get().body;
        assertTrue(body, body.contains("\"text\":\"What a catch!\"") && body.contains("\"match_id\":83"));

        // The server hands the message on to everyone in the dugout, the sender too.
        MqttClient backend = new MqttClient(LocalServers.brokerUrl(), "backend-" + System.nanoTime(), new MemoryPersistence());
        backend.connect();
        // The message uses QoS 1 and the retained flag, so it still reaches the app if the app
        // subscribes to dugoutchat-83 after the publish.
        backend.publish("dugoutchat-83", "{\"type\":\"chat\",\"id\":7,\"name\":\"Asha\",\"data\":\"What a catch!\"}".getBytes(), 1, true);
        // A size of 2 is the served message plus the published one.
        LocalServers.idleUntil(() -> fragment.getDugoutChatAdapter().getData().size() == 2);
        // An empty retained payload removes the retained message from the broker under MQTT, so it
        // is not delivered to later subscribers.
        backend.publish("dugoutchat-83", new byte[0], 1, true);
        backend.disconnect();

        // The sender's own message is scrolled into view at the end of the chat.
        RecyclerView chat = fragment.getView().findViewById(R.id.recycleChat);
        // The row at position 1 is the sender's message; its view holder exists only once that row
        // has been laid out.
        LocalServers.idleUntil(() -> chat.findViewHolderForAdapterPosition(1) != null);
        View sent = chat.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("What a catch!", ((TextView) sent.findViewById(R.id.tvMessage)).getText().toString());
    }

    // A message from a user without a photo comes with "photo":null and shows like any other.
    @Test
    public void aMessageFromAUserWithoutAPhotoShows() throws Exception {
        LocalServers.signIn(7, false);
        // A separate match id, 84, keeps this test's answers apart from the first test's answers
        // on the shared server.
        server.answer("scorecard/v5/get-match-info/84", "{\"status\":true,\"data\":{\"match_id\":84,\"type\":1,"
                + "\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"match_inning\":1}}");
        server.answer("match/get-match-settings/0/84", "{\"status\":true,\"data\":{\"is_match_chat\":1,"
                + "\"is_dugout_chat_enable\":1,\"is_dugout_chat_allowed\":1}}");
        // The first page carries "photo":null, the case under test.
        server.answer("dugout/get-dugout-chat/84", "{\"status\":true,\"data\":[{\"type\":\"chat\",\"id\":9,"
                + "\"name\":\"Ravi\",\"photo\":null,\"data\":\"Good luck Lions\"}]}");

        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 84, null)).setup().get();
        LocalServers.idleUntil(() -> activity.getCommonPagerAdapter() != null);
        int dugout = activity.getCommonPagerAdapter().getCount() - 1;
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(dugout);
        DugoutFragmentKt fragment = (DugoutFragmentKt) activity.getCommonPagerAdapter().getFragment(dugout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        LocalServers.idleUntil(() -> fragment.getDugoutChatAdapter() != null);
        assertEquals("Good luck Lions", fragment.getDugoutChatAdapter().getData().get(0).getData());
    }
}
