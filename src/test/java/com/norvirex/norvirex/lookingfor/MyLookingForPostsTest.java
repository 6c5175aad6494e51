/*
 * Covers the list of the signed-in user's own looking-for posts against a local server answered in
 * startServers. openMyPosts, before each test, signs in as user 9, builds the list activity, takes
 * its fragment from R.id.container and waits for at least one laid-out row. Tests tap that row to
 * open the matching-posts screen, whose request must name the post p-1. Another taps the row's
 * close control, picks the first reason in the sheet and checks the close request. Two tests swap
 * the my-posts answer for empty shapes and look for the no-data text, putting MY_POSTS back in
 * finally because the server is shared across tests.
 */
package com.norvirex.norvirex.lookingfor;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My looking-for posts: one opens the posts that match it; one is closed with the reason chosen. */
@RunWith(RobolectricTestRunner.class)
public class MyLookingForPostsTest {

    /**
     * The one path whose answer the empty-list tests replace and then restore.
     */
    private static final String MINE = "looking/get-my-looking-active-for-feed";
    /**
     * The default answer has one post, p-1; the relevant-feed query and the close path are both
     * keyed on that id.
     */
    private static final String MY_POSTS = "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
            + "{\"_id\":\"p-1\",\"user_name\":\"Asha\",\"type\":\"Team\",\"text\":\"Looking for a team to play on Sunday\",\"city_id\":[5],\"ground_id\":[]}]}";
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        server.answer(MINE, MY_POSTS);
        server.answer("looking/get-relevant-looking-for-feed", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
                + "{\"_id\":\"p-7\",\"user_name\":\"Ravi\",\"type\":\"Team\",\"text\":\"Our team needs a Sunday match\"}]}");
        server.answer("looking/get-looking-for-config-data", "{\"status\":true,\"data\":{\"close_reasons\":[{\"id\":\"3\",\"text\":\"Found one here\"}]}}");
        // The post id p-1 from MY_POSTS forms the last part of this path.
        server.answer("looking/close-looking-for/p-1", "{\"status\":true,\"data\":{}}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /**
     * Assigned fresh in openMyPosts before every test; the close test also reads updateRequest on
     * it.
     */
    private MyLookingForPostListActivityKt mine;
    private MyLookingForPostListFragmentKt list;
    private RecyclerView posts;

    @Before
    public void openMyPosts() throws Exception {
        LocalServers.online();
        LocalServers.signIn(9, false);
        mine = Robolectric.buildActivity(MyLookingForPostListActivityKt.class).setup().get();
        // The list fragment is the one hosted in R.id.container of the activity.
        list = (MyLookingForPostListFragmentKt) mine.getSupportFragmentManager().findFragmentById(R.id.container);
        posts = list.requireView().findViewById(R.id.rvCategory);
        // Waits for an adapter with items before laying out, so getChildAt(0) in the tests has a
        // row.
        idleUntil(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
        ServicesTests.laidOut(posts);
    }

    @Test
    public void myPostOpensThePostsThatMatchIt() throws Exception {
        posts.getChildAt(0).performClick();
        // The tap is expected to start RelevantLookingForPostListActivityKt next.
        RelevantLookingForPostListActivityKt matches = ServicesTests.next(mine, RelevantLookingForPostListActivityKt.class);
        idleUntil(() -> matches.binding.rvCategory.getAdapter() != null && matches.binding.rvCategory.getAdapter().getItemCount() > 0);

        View first = ServicesTests.laidOut(matches.binding.rvCategory).getChildAt(0);
        assertEquals("Our team needs a Sunday match", ((TextView) first.findViewById(R.id.tvLookingText)).getText().toString());
        // The tapped post's id p-1 must appear in the relevant-feed query, which is how the
        // matches are tied to it.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("looking/get-relevant-looking-for-feed") && r.query.contains("p-1")));
    }

    @Test
    public void withNoPostsTheListSaysSo() throws Exception {
        // First empty shape: an empty data array and no page object.
        server.answer(MINE, "{\"status\":true,\"data\":[]}");
        try {
            MyLookingForPostListActivityKt none = Robolectric.buildActivity(MyLookingForPostListActivityKt.class).setup().get();
            // Looks for the no_data string anywhere in the new activity's view tree.
            idleUntil(() -> LocalServers.shows(none.getWindow().getDecorView(), none.getString(R.string.no_data)));
        } finally {
            // Restored so that later tests, in whatever order they run, see the one-post answer
            // again.
            server.answer(MINE, MY_POSTS);
        }
    }

    @Test
    public void withNoPostsOnTheOnlyPageTheListSaysSo() throws Exception {
        // Second empty shape: a page object with next_page 0 around an empty data array, so the
        // two tests cover an empty list with and without paging.
        server.answer(MINE, "{\"status\":true,\"page\":{\"next_page\":0},\"data\":[]}");
        try {
            MyLookingForPostListActivityKt none = Robolectric.buildActivity(MyLookingForPostListActivityKt.class).setup().get();
            idleUntil(() -> LocalServers.shows(none.getWindow().getDecorView(), none.getString(R.string.no_data)));
        } finally {
            server.answer(MINE, MY_POSTS);
        }
    }

    @Test
    public void aPostIsClosedWithTheChosenReason() throws Exception {
        // A height above zero shows that the close control is laid out with room to be tapped, not
        // collapsed.
        assertTrue(posts.getChildAt(0).findViewById(R.id.lnrClose).getHeight() > 0); // a row the owner can tap
        posts.getChildAt(0).findViewById(R.id.lnrClose).performClick();
        // The reason sheet is added to the list fragment's child fragment manager, not to the
        // activity's.
        idleUntil(() -> list.getChildFragmentManager().findFragmentByTag("fragment_alert") != null);

        DialogFragment sheet = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("fragment_alert");
        // Picks the first reason in the sheet, id "3" from the config answer.
        ServicesTests.<RecyclerView>laidOut(sheet.requireDialog().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        sheet.requireDialog().findViewById(R.id.btnPrimary).performClick();
        // updateRequest on the activity is the flag the wait uses to know the close has gone
        // through.
        idleUntil(() -> mine.updateRequest);

        String sent = server.requests().stream().filter(r -> r.path.equals("looking/close-looking-for/p-1")).findFirst().get().body;
        // close_reason is sent as the string "3", the same JSON type the id has in the config
        // answer.
        assertTrue(sent, sent.contains("\"close_reason\":\"3\""));
    }
}
