/*
 * Exercises the Pro Club tab of the home screen against a local server. That server is started
 * once, with a single home tab and two feed posts that every test shares. Before each test the app
 * is set online and signed in, a fresh home activity is built, and the test waits until the home
 * fragment's pager has an adapter. It then waits a second for the tabs to be linked, selects tab 1
 * and keeps the club fragment. The tests tap feed rows, the filter and the add-post button, then
 * check the requests the server recorded, the activity started next or the bottom sheet shown.
 */
package com.norvirex.norvirex.proclub;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.proclub.adapter.ProClubAdapterKt;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Pro Club tab of the home screen: the feed the server serves, and writing a post, which needs Pro. */
@RunWith(RobolectricTestRunner.class)
public class ProClubFeedTest {

    private static StandInServer server;
    /**
     * Both fields are replaced in openTheClub before every test, so no test sees a previous test's
     * screens.
     */
    private NewsFeedActivity home;
    private ProClubFragmentKt club;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        LocalServers.answerHomeScreen(server, "[{\"title\":\"Home\",\"type\":\"HOME\"}]");
        // Post f-1 carries the token @41 in its description and a tagged user whose player_id is
        // 41. Post f-2 has an empty my_reaction, and the react test taps that post.
        server.answer("proclubfeed/get-pro-club-feed", "{\"status\":true,\"data\":["
                + "{\"_id\":\"f-1\",\"user_id\":5,\"name\":\"Kiran\",\"description\":\"Nets at six tomorrow, @41 bring the new balls\","
                + "\"tag_user\":[{\"player_id\":41,\"name\":\"Dev Rao\"}],\"total_reactions\":3,\"ago\":\"2h\"},"
                + "{\"_id\":\"f-2\",\"user_id\":6,\"name\":\"Meera\",\"my_reaction\":\"\",\"description\":\"Who is up for a weekend game?\",\"ago\":\"5h\"}]}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Before
    public void openTheClub() throws Exception {
        LocalServers.online();
        LocalServers.signIn(12, false);
        home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        // Each link in the chain may still be null while the home screen loads, so all of them are
        // checked before the tabs are read.
        idleUntil(() -> home.homeFragmentKt != null && home.homeFragmentKt.getViewPager2() != null
                && home.homeFragmentKt.getViewPager2().getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tabs are linked to the pages after a delay
        TabLayout tabs = home.homeFragmentKt.requireView().findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        // The cast assumes the fragment behind tab 1 is a ProClubFragmentKt; otherwise this step
        // fails with ClassCastException.
        club = (ProClubFragmentKt) home.homeFragmentKt.getProClubFragmentKt();
    }

    @Test
    public void theFeedShowsTheServedPostsWithTheirMentions() throws Exception {
        RecyclerView feed = club.requireView().findViewById(R.id.recyclerView);
        // A count of at least 2 means both served posts have arrived.
        idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 2);
        // A first visit's introduction ends with Let's start, which brings the feed in under the header.
        club.requireView().findViewById(R.id.btnLetStart).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(feed.isShown());
        ServicesTests.laidOut(feed);
        // The token @41 is expected to show as the tagged user's name, Dev Rao, in the first row.
        assertEquals("Nets at six tomorrow, Dev Rao bring the new balls",
                ((TextView) feed.getChildAt(0).findViewById(R.id.tvPostDescription)).getText().toString());
        assertEquals("Meera", ((TextView) feed.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void myPostsWithNoPostsLeaveNoneOfTheFeedShown() throws Exception {
        // This answer is registered before the filter is tapped, so the request the tap makes gets
        // an empty list.
        server.answer("proclubfeed/get-my-pro-club-feed-post", "{\"status\":true,\"data\":[]}");
        RecyclerView feed = club.requireView().findViewById(R.id.recyclerView);
        idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 2);
        club.requireView().findViewById(R.id.ivFilter).performClick();
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("proclubfeed/get-my-pro-club-feed-post")));

        // The adapter's data, not just the view, must end up empty once the empty answer arrives.
        idleUntil(() -> ((ProClubAdapterKt) feed.getAdapter()).getData().isEmpty());
    }

    @Test
    public void aTapOnReactLikesThePost() throws Exception {
        RecyclerView feed = club.requireView().findViewById(R.id.recyclerView);
        idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 2);
        // Child 1 is Meera's post f-2, so the reaction path carries that id followed by like.
        ServicesTests.laidOut(feed).getChildAt(1).findViewById(R.id.imgReact).performClick();
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("proclubfeed/add-pro-club-feed-reaction/f-2/like")));

        // The recorded requests are the failure message, so a wrong method or path shows what was
        // actually sent.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("proclubfeed/add-pro-club-feed-reaction/f-2/like")));
    }

    @Test
    public void aTapOnAPostsTimeOpensThePost() throws Exception {
        // The single-post answer is served before the tap, for the post f-2 that row 1 holds.
        server.answer("proclubfeed/get-pro-club-feed-by-id/f-2", "{\"status\":true,\"data\":{\"_id\":\"f-2\",\"user_id\":6,"
                + "\"name\":\"Meera\",\"description\":\"Who is up for a weekend game?\",\"ago\":\"5h\"}}");
        RecyclerView feed = club.requireView().findViewById(R.id.recyclerView);
        idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 2);
        ServicesTests.laidOut(feed).getChildAt(1).findViewById(R.id.tvPostTime).performClick();

        ActivityProClubPostDetailsKt post = ServicesTests.next(home, ActivityProClubPostDetailsKt.class);
        RecyclerView rows = post.findViewById(R.id.rvPost);
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("proclubfeed/get-pro-club-feed-by-id/f-2")));
        // The details screen's first row must show f-2's description from the by-id answer, not
        // from the feed.
        assertEquals("Who is up for a weekend game?", ((TextView) ServicesTests.laidOut(rows).getChildAt(0).findViewById(R.id.tvPostDescription)).getText().toString());
    }

    @Test
    public void aUserWithoutProIsOfferedProInsteadOfTheEditor() {
        // @Before signed in with false as the second argument, and the test expects a paywall
        // sheet instead of an editor.
        club.requireView().findViewById(R.id.lnrAddPost).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A null next activity means the tap started nothing, so the editor did not open.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(club.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PayWallGoProBottomSheetFragmentKt));
    }

    @Test
    public void aProUserPostsToTheClub() throws Exception {
        RecyclerView feed = club.requireView().findViewById(R.id.recyclerView);
        idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 2);
        // The sign-in with true comes after the feed has loaded and before the add-post tap, which
        // is the step that must see it.
        LocalServers.signIn(12, true);
        club.requireView().findViewById(R.id.lnrAddPost).performClick();
        ActivityAddProClubPostKt editor = ServicesTests.next(home, ActivityAddProClubPostKt.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.findViewById(R.id.btnAddPost).getHeight() > 0); // the Post button shows below the photos
        assertTrue(editor.findViewById(R.id.imgGallery).getHeight() > 0); // and the button that adds them beside it
        ((EditText) editor.findViewById(R.id.edtCaption)).setText("Nets at seven, all welcome");
        editor.findViewById(R.id.btnAddPost).performClick();

        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("proclubfeed/add-pro-club-feed-content")));
        // The caption must appear somewhere in the recorded body; the exact JSON shape is not
        // checked.
        String sent = server.requests().stream().filter(r -> r.path.equals("proclubfeed/add-pro-club-feed-content")).findFirst().get().body;
        assertTrue(sent, sent.contains("Nets at seven, all welcome"));
    }
}
