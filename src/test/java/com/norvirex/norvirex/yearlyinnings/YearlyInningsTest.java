package com.norvirex.norvirex.yearlyinnings;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Method;
import java.time.Duration;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A year on a player's profile opens that year's story: its pages are the parts of the year the server sends. */
@RunWith(RobolectricTestRunner.class)
public class YearlyInningsTest {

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
    public void aYearOnTheProfileOpensItsStory() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // One year, titled 2025, in the profile's story list; it is the row clicked below and the
        // year expected in the innings request.
        server.answer("player/get-player-profile-info/9", "{\"status\":true,\"data\":{\"player_id\":9,\"name\":\"Ravi Kumar\","
                + "\"player_year_story\":[{\"title\":\"2025\",\"value\":\"Your year\"}]}}");
        // Besides the intro there are only award, badges and ground sections, so no batting,
        // bowling or fielding pages.
        server.answer("special/get-innings-of-data/9", "{\"status\":true,\"data\":{\"title\":\"Innings of\",\"story_year\":\"2025\","
                + "\"sub_title\":\"Ravi Kumar\",\"story_duration\":5,"
                + "\"award\":{\"title\":\"Awards\",\"statistics\":[{\"title\":\"Player of the match\",\"value\":\"3\"}]},"
                + "\"badges\":{\"title\":\"Badges\",\"count_value\":\"4\",\"statistics\":[{\"title\":\"Century\",\"value\":\"1\"}]},"
                + "\"ground\":{\"title\":\"Home ground\",\"ground_name\":\"Shivaji Park\",\"count_value\":\"12\"}}}");

        PlayerProfileActivity profile = Robolectric.buildActivity(PlayerProfileActivity.class, new Intent().putExtra("playerId", 9)).setup().get();
        TabLayout tabs = profile.findViewById(R.id.tabLayoutPlayer);
        idleUntil(() -> tabs.getTabCount() > 0);
        // The year list sits on the last tab, so the index is taken from the tab count.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // The tab's view may not exist yet, so the wait checks for null before it casts and counts
        // rows.
        idleUntil(() -> profile.findViewById(R.id.rvInningsOf) != null && ((RecyclerView) profile.findViewById(R.id.rvInningsOf)).getChildCount() > 0);
        ((RecyclerView) profile.findViewById(R.id.rvInningsOf)).getChildAt(0).performClick();
        // The click's intent is taken without launching it, then handed to buildActivity so the
        // story gets the extras the profile set.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(PlayerYearlyInningsActivityKt.class.getName(), next.getComponent().getClassName());

        PlayerYearlyInningsActivityKt story = Robolectric.buildActivity(PlayerYearlyInningsActivityKt.class, next).setup().get();
        idleUntil(() -> story.getYearlyInningsModel() != null);
        // The first recorded request to the innings path; get() throws when none was made. Its
        // query is also the assert message, so a failure shows what was sent.
        StandInServer.Request asked = server.requests().stream().filter(r -> r.path.equals("special/get-innings-of-data/9")).findFirst().get();
        assertTrue(asked.query, asked.query.contains("year=2025"));
        // The intro, awards, badges and ground pages.
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) story.findViewById(R.id.viewPagerStories)).getAdapter().getCount());
        idleUntil(() -> "Ravi Kumar".equals(((TextView) story.findViewById(R.id.tvName)).getText().toString()));
        assertEquals("Ravi Kumar", ((TextView) story.findViewById(R.id.tvName)).getText().toString());
    }

    /**
     * The year's batting, bowling and fielding each get a page after the intro; the batting page
     * shows its total and, once its opening animation has played, its figures. Robolectric keeps
     * windows hidden and runs animation frames at once unless its choreographer is paused, so the
     * test shows the window (as a device does) and moves the clock itself.
     */
    @Test
    public void theBattingBowlingAndFieldingPagesShowTheirFigures() throws Exception {
        ShadowChoreographer.setPaused(true);
        LocalServers.signIn(7, false);
        // Three sections give three pages after the intro; batting has two figures, which is why
        // the wait below is for two rows.
        server.answer("special/get-innings-of-data/9", "{\"status\":true,\"data\":{\"title\":\"Innings of\",\"story_year\":\"2025\",\"story_duration\":8,"
                + "\"batting\":{\"inning_type_title\":\"Batting\",\"title\":\"Runs scored\",\"count_value\":\"512\",\"bg_color\":\"#FFE0B2\","
                + "\"statistics\":[{\"title\":\"Fours\",\"value\":\"54\"},{\"title\":\"Sixes\",\"value\":\"12\"}]},"
                + "\"bowling\":{\"title\":\"Wickets\",\"count_value\":\"18\",\"statistics\":[{\"title\":\"Economy\",\"value\":\"6.1\"}]},"
                + "\"fielding\":{\"title\":\"Catches\",\"statistics\":[{\"title\":\"Run outs\",\"value\":\"2\"}]}}}");
        PlayerYearlyInningsActivityKt story = openShown();
        ViewPager pages = story.findViewById(R.id.viewPagerStories);
        // The pages are laid out on a frame, so the clock moves on while the year comes.
        LocalServers.runUntil(() -> pages.getAdapter() != null && page(story, 3) != null);
        assertEquals(4, pages.getAdapter().getCount());
        // The fourth page is a StoriesBattingStatsFragmentKt whose type names its section.
        assertEquals("fielding", ((StoriesBattingStatsFragmentKt) page(story, 3)).getType());

        // Next moves the pager from the intro to page 1, the batting page, which starts its
        // opening animation.
        story.findViewById(R.id.next).performClick();
        View batting = page(story, 1).getView();
        RecyclerView figures = batting.findViewById(R.id.recyclerView);
        // The figures show only after that animation, so the clock is run until both rows are
        // bound.
        LocalServers.runUntil(() -> figures.getChildCount() == 2);
        assertEquals("Runs scored", ((TextView) batting.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("512", ((TextView) batting.findViewById(R.id.tvTotalRuns)).getText().toString());
        // Rows follow the order of the statistics array: Fours first, Sixes second.
        assertEquals("54", ((TextView) figures.getChildAt(0).findViewById(R.id.tvValue)).getText().toString());
        assertEquals("Sixes", ((TextView) figures.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
    }

    /** Player 9's 2025 story, opened and shown, so that its pages are laid out on frames. */
    private static PlayerYearlyInningsActivityKt openShown() throws Exception {
        // The player and year go in as extras directly, so this path needs no profile answer.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayerYearlyInningsActivityKt.class).putExtra("playerId", 9).putExtra("year", "2025");
        PlayerYearlyInningsActivityKt story = Robolectric.buildActivity(PlayerYearlyInningsActivityKt.class, open).setup().visible().get();
        // With the choreographer paused, this moves the main looper's clock on by 100 ms so that
        // work posted during setup runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The view root is held as Object. getDeclaredMethod finds dispatchAppVisibility on its
        // class whatever its access, setAccessible allows the call, and passing true marks the
        // window shown.
        Object window = story.getWindow().getDecorView().getViewRootImpl();
        Method show = window.getClass().getDeclaredMethod("dispatchAppVisibility", boolean.class);
        show.setAccessible(true);
        show.invoke(window, true);
        return story;
    }

    private static Fragment page(PlayerYearlyInningsActivityKt story, int position) {
        // The cast throws if the pager holds another adapter; the tests treat a null fragment as a
        // page not yet made and wait on it.
        return ((CommonPagerAdapter) ((ViewPager) story.findViewById(R.id.viewPagerStories)).getAdapter()).getFragment(position);
    }

    /**
     * An insights page with batting lines only still ends its reveal with the share buttons, and
     * they are still there after a share.
     */
    @Test
    public void anInsightsPageWithoutBowlingLinesKeepsItsShareButtons() throws Exception {
        ShadowChoreographer.setPaused(true);
        LocalServers.signIn(7, false);
        // This answer has insights with batting lines, no bowling lines and no other sections, so
        // insights is page 1.
        server.answer("special/get-innings-of-data/9", "{\"status\":true,\"data\":{\"title\":\"Innings of\",\"story_year\":\"2025\","
                + "\"insights\":{\"title\":\"Insights\",\"count_value\":\"3\",\"batting_statistics\":[\"Most runs in May\"]}}}");
        PlayerYearlyInningsActivityKt story = openShown();
        LocalServers.runUntil(() -> ((ViewPager) story.findViewById(R.id.viewPagerStories)).getAdapter() != null && page(story, 1) != null);

        story.findViewById(R.id.next).performClick();
        View footer = page(story, 1).getView().findViewById(R.id.viewFooter);
        // The footer turns visible at the end of the reveal, which the clock is run to.
        LocalServers.runUntil(() -> footer.getVisibility() == View.VISIBLE);
        footer.findViewById(R.id.ivFacebook).performClick();
        assertEquals(View.VISIBLE, footer.getVisibility());
    }
}
