/*
 * Opens highlight screens from two entry points against one local server shared by both tests. The
 * first builds the explore screen on its highlights content, taps the first feed row, and builds
 * the PlayerHighlightVideosActivity that the tap recorded, checking that it fetched that player's
 * balls by player and match id and shows the first ball. The second opens the home screen with a
 * menu that includes My Cricket, switches to my highlights, and taps a highlight whose access
 * check asks for no payment. highlightsTab and myHighlights return null until the tab, its adapter
 * and its first page exist, so the waits can poll them.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.login.PlayerHighlightParentFragmentKt;
import com.norvirex.norvirex.model.AiHighlightsPurchase;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.model.PremiumFeaturesSettings;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A highlight of the Watch page opens that player's highlight balls of the match: they are listed and the first plays with its commentary.
 * My Cricket's Highlights tab lists the user's own highlights, and one free to watch opens in the player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerHighlightVideosTest {

    /**
     * Started once for the class, so requests() includes those of both tests.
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

    @Test
    public void aWatchedHighlightListsThePlayersBallsAndPlaysTheFirst() throws Exception {
        // Signs in user 7 with the second argument true, unlike the false used in the other test.
        LocalServers.signIn(7, true);
        // Stores a default PremiumFeaturesSettings before the explore screen is built.
        NorviRex.getApp().storePremiumSetting(new PremiumFeaturesSettings());
        server.answer("match/get-live-stream-videos", "{\"status\":true,\"data\":[]}");
        // One feed highlight with player_id 21 and match_id 40; opening it must ask for the match
        // highlights on the path built from those two ids.
        server.answer("highlights/get-feed-highlights", "{\"status\":true,\"data\":[{\"match_id\":40,\"player_id\":21,"
                + "\"player_name\":\"Ravi Kumar\",\"summary\":\"72 (45)\",\"ball_type\":\"6\",\"video_url\":\"\"}]}");
        // Two balls, so the ball list waits for exactly two rows; the first is the one shown as
        // playing.
        server.answer("highlights/get-match-highlights/21/40", "{\"status\":true,\"data\":["
                + "{\"match_id\":40,\"player_name\":\"Ravi Kumar\",\"ball\":\"5.0\",\"type\":\"6\",\"commentary\":\"Lofted over long-on\",\"video_url\":\"\"},"
                + "{\"match_id\":40,\"player_name\":\"Ravi Kumar\",\"ball\":\"7.3\",\"type\":\"4\",\"commentary\":\"Cut past point\",\"video_url\":\"\"}]}");

        Intent explore = new Intent(RuntimeEnvironment.getApplication(), ExploreHomeActivityKt.class)
                .putExtra("Content Type", ExploreHomeActivityKt.ContentType.HIGHLIGHTS);
        ExploreHomeActivityKt home = Robolectric.buildActivity(ExploreHomeActivityKt.class, explore).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView feed = home.findViewById(R.id.recyclerViewHighlight);
        idleUntil(() -> feed.getChildCount() > 0);
        // Runs posts that are already due, so the row's click handling is set up before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        feed.getChildAt(0).performClick();
        // The start can come after the tap on a later post, so the test waits for it before
        // reading it.
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerHighlightVideosActivity.class.getName(), next.getComponent().getClassName());

        // Built by hand from the recorded Intent, which carries what the feed row passed on.
        PlayerHighlightVideosActivity screen = Robolectric.buildActivity(PlayerHighlightVideosActivity.class, next).setup().get();
        RecyclerView balls = screen.findViewById(R.id.recyclerviewBallVideos);
        idleUntil(() -> balls.getChildCount() == 2);
        // The player and match ids from the tapped feed row, 21 and 40, appear in this path.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("highlights/get-match-highlights/21/40")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layBottom).getVisibility());
        assertNotNull("the playing video is on the screen", screen.findViewById(R.id.mVideoView));
        // The second row shows its ball type "4" from the second item's type.
        assertEquals("4", ((TextView) balls.getChildAt(1).findViewById(R.id.tvBallText)).getText().toString());
        // The first ball plays: an over's last ball "5.0" reads as "4.6".
        assertEquals("4.6", ((TextView) screen.findViewById(R.id.tvBall)).getText().toString());
        // The playing ball's commentary comes from the first item.
        assertEquals("Lofted over long-on", ((TextView) screen.findViewById(R.id.tvBallDetailExtra)).getText().toString());
    }

    @Test
    public void myCricketHighlightsListMineAndAFreeOneOpensInThePlayer() throws Exception {
        LocalServers.online();
        LocalServers.signIn(7, false);
        // A home-screen menu with My Cricket second, which the wait below checks at bottom
        // navigation index 1.
        LocalServers.answerHomeScreen(server, "[{\"title\":\"Home\",\"type\":\"HOME\"},{\"title\":\"My Cricket\",\"type\":\"MY_CRICKET\"}]");
        server.answer("highlights/v2/get-my-ai-highlights", "{\"status\":true,\"data\":["
                + "{\"match_id\":90,\"player_id\":7,\"inning\":1,\"highlight_type\":\"batting\",\"highlight_sub_type\":\"all\",\"video_name\":\"Asha 54\"},"
                + "{\"match_id\":91,\"player_id\":7,\"inning\":2,\"highlight_type\":\"bowling\",\"highlight_sub_type\":\"all\",\"video_name\":\"Asha 3/20\"}]}");
        // The path is built from the first highlight's match_id 90, highlight_type batting,
        // player_id 7 and inning 1; is_payment_required 0 makes this highlight free to open.
        server.answer("highlights/v2/check-user-highlight-access/90/batting/7/1", "{\"status\":true,\"data\":{\"is_payment_required\":0,"
                + "\"match_id\":90,\"player_id\":7,\"inning\":1,\"highlight_type\":\"batting\",\"ai_highlights\":[{\"match_id\":90,"
                + "\"player_id\":7,\"file_name\":\"asha\",\"video_name\":\"Asha 54\",\"video_url\":\"http://127.0.0.1:9/asha.mp4\"}]}}");
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        idleUntil(() -> "My Cricket".contentEquals(home.bottomNavigationView.getMenu().getItem(1).getTitle()));

        home.setMyHighlightsTab();
        // The tab and its pages are switched on delayed posts, so the clock moves on while waiting.
        LocalServers.runUntil(() -> myHighlights(home) != null && myHighlights(home).getChildCount() == 2);
        // The page shows no empty insights card under the highlights.
        assertFalse(highlightsTab(home).requireView().findViewById(R.id.cardAnalyse).isShown());

        myHighlights(home).getChildAt(0).performClick();
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(HighlightVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The extra passed to the player carries match 90, the highlight from the first row.
        assertEquals(90, (int) ((AiHighlightsPurchase) play.getParcelableExtra("extra_player_highlight")).getMatchId());
    }

    /**
     * Returns null while the MY_CRICKET fragment is not added or has no
     * PlayerHighlightParentFragmentKt child yet.
     */
    private static PlayerHighlightParentFragmentKt highlightsTab(NewsFeedActivity home) {
        Fragment myCricket = home.getSupportFragmentManager().findFragmentByTag("MY_CRICKET");
        return myCricket == null ? null : myCricket.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlayerHighlightParentFragmentKt).map(f -> (PlayerHighlightParentFragmentKt) f).findFirst().orElse(null);
    }

    private static RecyclerView myHighlights(NewsFeedActivity home) {
        PlayerHighlightParentFragmentKt highlights = highlightsTab(home);
        // Each part can still be missing while the tab switches, so null is returned instead of
        // throwing, and the wait polls again.
        if (highlights == null || highlights.getAdapter() == null || highlights.getAdapter().getFragment(0).getView() == null) {
            return null;
        }
        return highlights.getAdapter().getFragment(0).getView().findViewById(R.id.recyclerViewHighlight);
    }
}
