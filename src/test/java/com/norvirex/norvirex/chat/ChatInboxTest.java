/*
 * Drives the direct-message inbox screen against a local HTTP server that is started once for the
 * class. The test signs in, scripts three chat answers (the counts, the conversation list and the
 * request list), opens the activity, and waits on the main looper until both the rows and the
 * requests entry appear. Tapping the requests entry puts a different RecyclerView under the same
 * id. The test waits for that new instance, taps its only row, and checks that the started chat
 * Intent carries the conversation id from the served request.
 */
package com.norvirex.norvirex.chat;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.chat.model.ChatUserMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The direct-message inbox: the conversations the server lists, and the requests behind their count. */
@RunWith(RobolectricTestRunner.class)
public class ChatInboxTest {

    /**
     * Shared by every test in the class, so an answer set by one test stays in place for any test
     * that runs after it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Reads only the first laid-out row, and throws if the list has no child yet, so callers must
     * wait for a child first.
     */
    private static String name(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.tvUserName)).getText().toString();
    }

    @Test
    public void theInboxListsConversationsAndARequestOpensItsConversation() throws Exception {
        LocalServers.signIn(7, false);
        // The wait below expects the requests entry to become visible once these counts are
        // served.
        server.answer("chat/player/get-dm-counts", "{\"status\":true,\"data\":{\"unread_messages_count\":1,\"request_count\":1}}");
        server.answer("chat/player/get-player-chat-list-conversation", "{\"status\":true,\"data\":[{\"player_id\":9,"
                + "\"name\":\"Ravi Kumar\",\"conversation_id\":42,\"text\":\"Hi\",\"modified_date\":\"2024-03-14T10:00:00\"}]}");
        server.answer("chat/player/get-player-chat-list-request", "{\"status\":true,\"data\":[{\"player_id\":12,"
                + "\"name\":\"Meera Rao\",\"conversation_id\":50,\"text\":\"Join our team?\",\"modified_date\":\"2024-03-15T10:00:00\"}]}");
        ChatUserModulesActivity inbox = Robolectric.buildActivity(ChatUserModulesActivity.class).setup().get();
        RecyclerView conversations = inbox.findViewById(R.id.recyclerView);
        View requests = inbox.findViewById(R.id.layRequest);
        // Rows and the requests entry depend on different answers, so waiting on only one of them
        // could read the other too early.
        idleUntil(() -> conversations.getChildCount() == 1 && requests.getVisibility() == View.VISIBLE);
        assertEquals("Ravi Kumar", name(conversations));
        // The sender's photo place shows beside the name.
        assertTrue(conversations.getChildAt(0).findViewById(R.id.imgUserIcon).getHeight() > 0);

        requests.performClick();
        // Comparing against the old instance keeps this wait from passing on the inbox list, which
        // also has exactly one row.
        idleUntil(() -> inbox.findViewById(R.id.recyclerView) != conversations
                && ((RecyclerView) inbox.findViewById(R.id.recyclerView)).getChildCount() == 1);
        RecyclerView asked = inbox.findViewById(R.id.recyclerView);
        assertEquals("Meera Rao", name(asked));
        asked.getChildAt(0).performClick();

        Intent opened = shadowOf(inbox).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        // The expected conversation_id is 50 from the served request, not 42 from the inbox
        // conversation, so this proves the tap opened the request row.
        assertEquals(Long.valueOf(50), ((ChatUserMessage) opened.getParcelableExtra("extra_player")).getConversationId());
    }
}
