/*
 * Opens a player's mini profile dialog in two ways under Robolectric and checks what it shows:
 * from the picture in a signed-in user's conversation list, and directly through the companion
 * show method after logging out. Both tests serve the same profile for player 9 through
 * answerProfile and find the dialog by its "PlayerMiniProfile" tag through cardView. The signed-in
 * card must show the chat icon, while the guest card hides it and a click on it starts no
 * activity.
 */
package com.norvirex.norvirex.player;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.search.SearchActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static com.norvirex.norvirex.api.LocalServers.shows;
import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player's mini profile card: opened from a conversation's picture it shows what the stand-in
 * serves for the player; a guest's card has no chat, and its chat button starts no conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerMiniProfileTest {

    /**
     * Shared by both tests, set in startServer and stopped after the class.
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
     * Returns the dialog's decor view, or null while the fragment is not yet added or its dialog
     * not yet created, so the waits can test for null instead of throwing.
     */
    private static View cardView(FragmentActivity activity) {
        PlayerMiniProfileDialogFragmentKt card = (PlayerMiniProfileDialogFragmentKt)
                activity.getSupportFragmentManager().findFragmentByTag("PlayerMiniProfile");
        return card == null || card.getDialog() == null ? null : card.getDialog().getWindow().getDecorView();
    }

    private static void answerProfile() {
        // Served for player 9, the id both tests open; city_name is the field the waits look for,
        // and statistics is left empty.
        server.answer("player/get-player-mini-profile-version-two/9", "{\"status\":true,\"data\":{\"player_id\":9,"
                + "\"name\":\"Ravi Kumar\",\"city_name\":\"Pune\",\"player_skill\":\"Batsman\",\"statistics\":[]}}");
    }

    @Test
    public void cardFromAConversationShowsThePlayer() throws Exception {
        LocalServers.signIn(7, false);
        // The single conversation is with player 9, so its picture opens the profile answered
        // below.
        server.answer("chat/player/get-player-chat-list-conversation", "{\"status\":true,\"data\":[{\"player_id\":9,"
                + "\"name\":\"Ravi Kumar\",\"conversation_id\":42,\"text\":\"Hi\",\"modified_date\":\"2024-03-14T10:00:00\"}]}");
        answerProfile();
        ChatUserModulesActivity screen = Robolectric.buildActivity(ChatUserModulesActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() > 0);

        // The click goes to the user icon inside the first row, not to the row itself.
        list.getChildAt(0).findViewById(R.id.imgUserIcon).performClick();
        // cardView is checked for null first because the dialog appears only after the click has
        // been handled.
        idleUntil(() -> cardView(screen) != null && shows(cardView(screen), "Pune"));

        assertTrue(shows(cardView(screen), "Ravi Kumar"));
        assertTrue(shows(cardView(screen), "Pune"));
        assertEquals(View.VISIBLE, cardView(screen).findViewById(R.id.ivChat).getVisibility());
    }

    @Test
    public void guestCardHasNoChatAndStartsNone() throws Exception {
        // Makes this test run as a guest; the other test signs in at its own start, so the order
        // of the two does not matter.
        NorviRex.getApp().logoutCurrentUser();
        answerProfile();
        SearchActivity host = Robolectric.buildActivity(SearchActivity.class).setup().get();

        // A list holding the single id 9, with index 0 selecting it and "home_feed" as the source
        // string.
        PlayerMiniProfileDialogFragmentKt.Companion.show(host.getSupportFragmentManager(), new ArrayList<>(Collections.singletonList(9)), 0, "home_feed");
        idleUntil(() -> cardView(host) != null && shows(cardView(host), "Pune"));
        View chat = cardView(host).findViewById(R.id.ivChat);
        // View.performClick calls the listener whatever the visibility, so this tests the guest's
        // click handler even though the icon is GONE.
        chat.performClick();
        // Drains the main looper so that any activity start posted by the click is recorded before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shows(cardView(host), "Ravi Kumar"));
        assertEquals(View.GONE, chat.getVisibility());
        // null here means no activity was started by the click.
        assertNull(shadowOf((Activity) host).getNextStartedActivity());
    }
}
