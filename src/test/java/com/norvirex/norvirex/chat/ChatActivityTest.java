/*
 * Runs ChatActivity under Robolectric against a local HTTP server and MQTT broker started once for
 * the class. Each test registers answers for a conversation and its history, opens the screen with
 * a playerId, and waits with idleUntil for loading or the chat client's connection. Checks cover
 * the rows shown, the visibility of the request and message-box layouts, how one adapter row is
 * reused, and what is published on playerChat-<conversation id>. Messages published with the
 * retained flag are cleared at the end with an empty retained payload, which the MQTT standard
 * treats as deleting the retained message, so later tests on the broker do not receive them.
 */
package com.norvirex.norvirex.chat;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.chat.adapter.ChatAdapter;
import com.norvirex.norvirex.chat.model.ChatMessage;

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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The conversation screen: the history the stand-in serves shows, a typed message is published on
 * the conversation's topic, and a message another player publishes there shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * One server serves every test; each test uses its own player and conversation ids so the
     * answers do not clash.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // Runs once before any test, so the answer table and broker exist before any screen is
        // built.
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        // Runs once after all tests.
        server.stop();
    }

    /**
     * Joins the tvMsg text of the rows currently attached to the list, each followed by '|'; rows
     * without tvMsg are skipped, rows not laid out are not seen, and an empty list gives "".
     */
    private static String texts(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            com.norvirex.android.view.TextView msg = list.getChildAt(i).findViewById(R.id.tvMsg);
            if (msg != null) {
                all.append(msg.getText()).append('|');
            }
        }
        return all.toString();
    }

    @Test
    public void typedMessageIsPublishedAndOneReceivedShows() throws Exception {
        // User 7 signs in; the published message is later expected to carry from_id 7.
        LocalServers.signIn(7, false);
        // Called after sign-in and before the screen is built, so the app's chat client uses the
        // current MQTT URL.
        NorviRex.getApp().updateMqttUrl();
        // Player 9 maps to conversation 42, whose topic is playerChat-42; both accept flags are 1,
        // so the message box shows instead of the request view.
        server.answer("chat/player/get-player-chat-single-conversation/9",
                "{\"status\":true,\"data\":{\"conversation_id\":42,\"player_id\":9,\"name\":\"Ravi\",\"is_accept\":1,\"is_accept_by_opponent\":1}}");
        server.answer("chat/player/get-player-chat-list-message/42",
                "{\"status\":true,\"data\":[{\"_id\":\"m1\",\"text\":\"Are you free on Sunday?\",\"from_id\":9,\"to_id\":7,"
                        + "\"conversation_id\":42,\"created_date\":\"2024-03-14T10:00:00\"}]}");
        MqttClient other = new MqttClient(LocalServers.brokerUrl(), "ravi-" + System.nanoTime(), new MemoryPersistence());
        other.connect();
        List<String> heard = new CopyOnWriteArrayList<>();
        // Subscribed before the screen opens, so the message the user types cannot be published
        // before it is heard.
        other.subscribe("playerChat-42", 1, (topic, message) -> heard.add(new String(message.getPayload())));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("playerId", 9)
                .putExtra("isFromSource", "player_profile");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.recycleChat);
        NorviRex app = NorviRex.getApp();
        // Sending needs a connected chat client and the history check needs a bound row, so both
        // are awaited together.
        idleUntil(() -> app.mqttAndroidClientChat != null && app.mqttAndroidClientChat.isConnected() && list.getChildCount() > 0);
        assertTrue(texts(list), texts(list).contains("Are you free on Sunday?"));

        ((EditText) screen.findViewById(R.id.edtChat)).setText("Yes, at 9");
        // The publish arrives on the Paho callback thread, so the test polls the shared list
        // instead of reading it at once.
        screen.findViewById(R.id.ivSend).performClick();
        idleUntil(() -> !heard.isEmpty());
        assertTrue(heard.toString(), heard.get(0).contains("\"text\":\"Yes, at 9\""));
        assertTrue(heard.get(0), heard.get(0).contains("\"from_id\":7"));
        // After a send the input box is expected to be empty.
        assertEquals("", ((EditText) screen.findViewById(R.id.edtChat)).getText().toString());

        // Retained, so it reaches the screen even if its subscription is still on its way.
        // Retained, so it reaches the screen even while its subscription is still on its way.
        other.publish("playerChat-42", ("{\"_id\":\"m3\",\"text\":\"See you there\",\"from_id\":9,\"to_id\":7,"
                + "\"conversation_id\":42,\"created_date\":\"2024-03-14T10:05:00\"}").getBytes(), 1, true);
        // The received message is awaited as a row, and the sent one must still be present beside
        // it.
        idleUntil(() -> texts(list).contains("See you there"));
        assertTrue(texts(list), texts(list).contains("See you there"));
        assertTrue(texts(list), texts(list).contains("Yes, at 9"));

        // The screen is destroyed before the retained message is cleared; the empty retained
        // payload removes it from the broker.
        controller.pause().stop().destroy();
        other.publish("playerChat-42", new byte[0], 1, true);
        other.disconnect();
    }

    /**
     * Two screens show the same conversation; closing the one on top must not stop the screen
     * below from receiving on the shared topic.
     */
    @Test
    public void theChatUnderneathKeepsHearingMessagesAfterTheSameChatOpenedFromTheProfileCloses() throws Exception {
        LocalServers.signIn(7, false);
        NorviRex.getApp().updateMqttUrl();
        server.answer("chat/player/get-player-chat-single-conversation/14",
                "{\"status\":true,\"data\":{\"conversation_id\":46,\"player_id\":14,\"name\":\"Anil\",\"is_accept\":1,\"is_accept_by_opponent\":1}}");
        server.answer("chat/player/get-player-chat-list-message/46",
                "{\"status\":true,\"data\":[{\"_id\":\"m7\",\"text\":\"Net session today?\",\"from_id\":14,\"to_id\":7,"
                        + "\"conversation_id\":46,\"created_date\":\"2024-03-14T10:00:00\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("playerId", 14);
        ActivityController<ChatActivity> first = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        RecyclerView list = first.get().findViewById(R.id.recycleChat);
        NorviRex app = NorviRex.getApp();
        // The app-wide chat client and the first history row must be ready before the second
        // screen opens.
        idleUntil(() -> app.mqttAndroidClientChat != null && app.mqttAndroidClientChat.isConnected() && list.getChildCount() > 0);

        // The player's profile opens the same chat on top, and the user comes back from it.
        first.pause().stop();
        // Built from the same intent, so the second screen joins the same conversation, 46, while
        // the first is only stopped.
        ActivityController<ChatActivity> second = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        RecyclerView secondList = second.get().findViewById(R.id.recycleChat);
        idleUntil(() -> secondList.getChildCount() > 0);
        // The second screen goes all the way to destroy before the first is restarted and resumed.
        second.pause().stop().destroy();
        first.restart().resume();

        // The message is published only after the first screen resumes and is retained, so it is
        // delivered even if the resumed screen subscribes late.
        MqttClient other = new MqttClient(LocalServers.brokerUrl(), "anil-" + System.nanoTime(), new MemoryPersistence());
        other.connect();
        other.publish("playerChat-46", ("{\"_id\":\"m8\",\"text\":\"Six at the ground\",\"from_id\":14,\"to_id\":7,"
                + "\"conversation_id\":46,\"created_date\":\"2024-03-14T10:05:00\"}").getBytes(), 1, true);
        idleUntil(() -> texts(list).contains("Six at the ground"));
        assertTrue(texts(list), texts(list).contains("Six at the ground"));

        // The screen is closed before the retained message is cleared with an empty payload.
        first.pause().stop().destroy();
        other.publish("playerChat-46", new byte[0], 1, true);
        other.disconnect();
    }

    @Test
    public void aTextRowThatShowedAPictureBeforeTakesTheWidthOfItsText() throws Exception {
        LocalServers.signIn(7, false);
        server.answer("chat/player/get-player-chat-single-conversation/13",
                "{\"status\":true,\"data\":{\"conversation_id\":45,\"player_id\":13,\"name\":\"Sam\",\"is_accept\":1,\"is_accept_by_opponent\":1}}");
        // Three messages: position 0 has a picture with width and height data, position 1 is plain
        // text, position 2 is marked deleted.
        server.answer("chat/player/get-player-chat-list-message/45", "{\"status\":true,\"data\":["
                + "{\"_id\":\"m4\",\"text\":\"Nets\",\"from_id\":13,\"to_id\":7,\"data\":{\"media\":\"nets.jpg\",\"width\":90,\"height\":60},\"created_date\":\"2024-03-14T10:00:00\"},"
                + "{\"_id\":\"m5\",\"text\":\"See you at the nets at six then\",\"from_id\":13,\"to_id\":7,\"created_date\":\"2024-03-14T10:01:00\"},"
                + "{\"_id\":\"m6\",\"is_deleted\":1,\"from_id\":13,\"to_id\":7,\"created_date\":\"2024-03-14T10:02:00\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("playerId", 13);
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleChat);
        idleUntil(() -> texts(list).contains("See you"));

        // One row bound to the picture message, then reused for the text one and for a deleted one.
        ChatAdapter adapter = (ChatAdapter) list.getAdapter();
        // A holder of the other-player type is created directly, so one row can be bound to
        // several positions in turn, as the list does when it reuses rows.
        BaseViewHolder row = adapter.createViewHolder(list, ChatMessage.Companion.getCHAT_OTHER_MSG());
        // The picture message is bound first and the text one next; the text view's width must go
        // back to WRAP_CONTENT.
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.getView(R.id.tvMsg).getLayoutParams().width);
        // The same check for a deleted message bound after the picture message.
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 2);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.getView(R.id.tvMsg).getLayoutParams().width);
    }

    @Test
    public void blankTextIsNotSent() throws Exception {
        LocalServers.signIn(7, false);
        server.answer("chat/player/get-player-chat-single-conversation/11",
                "{\"status\":true,\"data\":{\"conversation_id\":43,\"player_id\":11,\"name\":\"Dev\",\"is_accept\":1,\"is_accept_by_opponent\":1}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("playerId", 11);
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleChat);
        // The empty view must show before typing, so the first load has finished and its data
        // cannot be mistaken for a sent message.
        idleUntil(() -> screen.findViewById(R.id.layoutEmptyView).getVisibility() == View.VISIBLE);

        ((EditText) screen.findViewById(R.id.edtChat)).setText("   ");
        screen.findViewById(R.id.ivSend).performClick();
        // Idling runs any work the send click posted before the adapter is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Three spaces count as blank, so the adapter's data stays at 0 items.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void requestWaitingForTheUserShowsAcceptInsteadOfTheMessageBox() throws Exception {
        LocalServers.signIn(7, false);
        // is_accept 0 with is_accept_by_opponent 1 means the request waits on the user, so the
        // request view shows and the message box is hidden.
        server.answer("chat/player/get-player-chat-single-conversation/12",
                "{\"status\":true,\"data\":{\"conversation_id\":44,\"player_id\":12,\"name\":\"Kiran\",\"is_accept\":0,\"is_accept_by_opponent\":1}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("playerId", 12);
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idleUntil(() -> screen.findViewById(R.id.layRequestView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.layChatEdit).getVisibility());

        // Accepting swaps the two layouts only after the answer arrives, hence the wait.
        screen.findViewById(R.id.btnAccept).performClick();
        idleUntil(() -> screen.findViewById(R.id.layChatEdit).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, screen.findViewById(R.id.layRequestView).getVisibility());
        // The acceptance must go out as a PUT on the path that ends with the player id, 12.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("chat/player/accept-player-chat-request/12") && r.method.equals("PUT")));
    }
}
