/*
 * Robolectric tests of the team insights screen, run against one local server that the whole class
 * shares and that @Before primes with the team profile and the four compare answers for the pair
 * LIONS/TIGERS. open() builds the screen straight from an intent. openFromTeamProfile() first
 * loads paywall settings that lock the overall stats card, then reaches the screen through the
 * team profile's Insights button. The helpers insightsPage, comparePage, statsRows and cell find
 * pages in the ViewPager adapter and read row text. They return null while a page, view or row is
 * not ready yet, so the conditions polled by runUntil can call them again and again without
 * throwing.
 */
package com.norvirex.norvirex.insights.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.insights.CompareTeamFragment;
import com.norvirex.norvirex.insights.FilterDialogFragmentKt;
import com.norvirex.norvirex.insights.SelectPlayerActivity;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Team insights (Pro): comparing the team with a second one picked on the team picker shows both
 * sides' figures as the stand-in serves them; a card the served paywall settings lock shows a user
 * who is not Pro the bundled sample under its lock, and a Pro user the figures served.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamInsightsActivityTest {

    /**
     * LIONS is the screen's own team, so it is team A on the compare page, and TIGERS is the team
     * later picked as team B; the team_id 11 in the profile answer matches LIONS.
     */
    private static final int LIONS = 11;
    private static final int TIGERS = 12;
    /**
     * Static because it is started once in startServers and stopped once in stopServers, so every
     * test in the class talks to the same server.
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

    @Before
    public void answers() {
        // The profile answer supplies the name "Lions", which the compare test waits for in team
        // A's name view.
        server.answer("insights/get-team-profile-insights/" + LIONS,
                "{\"status\":true,\"data\":{\"team_id\":11,\"team_name\":\"Lions\"}}");
        // Here pair is "11/12", and each compare path ends with it, so these answers match only
        // once TIGERS has been picked as team B.
        String pair = LIONS + "/" + TIGERS;
        // team_a and team_b line up by position: row 0 is Matches (24 against 19) and row 1 is Won
        // (15 against 7), and the compare test reads them by row index.
        server.answer("insights/team/compare/get-team-compare-stats/" + pair,
                "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Stats\"},"
                        + "\"team_a\":[{\"title\":\"Matches\",\"value\":\"24\"},{\"title\":\"Won\",\"value\":\"15\"}],"
                        + "\"team_b\":[{\"title\":\"Matches\",\"value\":\"19\"},{\"title\":\"Won\",\"value\":\"7\"}]}}");
        // The face-off, current-form and toss cards each get only a graph name, "Card", with no
        // data.
        String card = "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Card\"}}}";
        server.answer("insights/team/compare/get-team-compare-faceoff-data/" + pair, card);
        server.answer("insights/team/compare/get-team-compare-current-form/" + pair, card);
        server.answer("insights/team/compare/get-team-compare-toss/" + pair, card);
    }

    private static TeamInsightsActivity open() {
        LocalServers.online();
        // Callers pass the team id as a String.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamInsightsActivity.class)
                .putExtra("teamId", String.valueOf(LIONS)).putExtra("pro_from_tag", "TeamDetailProfileActivity");
        return Robolectric.buildActivity(TeamInsightsActivity.class, intent).setup().visible().get();
    }

    /** Locks the team's overall stats card for users who are not Pro. */
    private static final String STATS_LOCKED = "{\"team_insights\":[{\"placement_type\":\"team_overall_stats\",\"is_locked\":1,"
            + "\"lock_title\":\"Team stats are for Pro\",\"lock_button_text\":\"Become Pro\"}]}";

    /** As the program opens it: the home loads the paywall settings, the team profile's Insights button opens the screen. */
    private static TeamInsightsActivity openFromTeamProfile() throws Exception {
        LocalServers.online();
        LocalServers.openHomeWithInsightsPaywall(server, STATS_LOCKED);
        TeamDetailProfileActivity profile = Robolectric.buildActivity(TeamDetailProfileActivity.class,
                TeamDetailProfileActivity.getIntent(RuntimeEnvironment.getApplication(), LIONS)).setup().visible().get();
        profile.findViewById(R.id.btnInsights).performClick();
        // The screen is built from the intent that the Insights click started, so it carries
        // whatever extras the profile puts in, rather than the hand-made ones used by open().
        return Robolectric.buildActivity(TeamInsightsActivity.class, shadowOf(profile).getNextStartedActivity()).setup().visible().get();
    }

    private static RecyclerView statsRows(TeamInsightsActivity screen) {
        TeamInsightsFragment page = insightsPage(screen);
        // Returns null until the first page and its view exist, so a runUntil condition can call
        // it repeatedly before the page is created.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.includeStats).findViewById(R.id.recyclerView);
    }

    /**
     * Looks at every page rather than assuming a position; the tests still switch to item 1 to
     * show it.
     */
    private static CompareTeamFragment comparePage(TeamInsightsActivity screen) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        CommonPagerAdapter adapter = (CommonPagerAdapter) pager.getAdapter();
        if (adapter == null) return null;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getFragment(i) instanceof CompareTeamFragment) return (CompareTeamFragment) adapter.getFragment(i);
        }
        return null;
    }

    private static String cell(RecyclerView rows, int row, int id) {
        // Returns null when the row has not been laid out yet, and row counts from zero, so
        // cell(rows, 1, R.id.tvValue) reads the second row.
        if (rows == null || rows.getChildCount() <= row) return null;
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void aProUserSeesTheTeamsFiguresServedOnALockedCard() throws Exception {
        // The match ids "501,502" are what the final assertion expects to find in the overall
        // stats request's query.
        server.answer("insights/get-team-past-match-ids-by-teamId/" + LIONS, "{\"status\":true,\"data\":{\"match_id\":\"501,502\"}}");
        server.answer("insights/team/v2/get-team-overall-stats/" + LIONS,
                "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Team Stats\"},"
                        + "\"graph_data\":[{\"title\":\"Matches\",\"value\":\"24\"},{\"title\":\"Won\",\"value\":\"15\"}]}}");
        LocalServers.signIn(7, true);
        TeamInsightsActivity screen = openFromTeamProfile();
        // Waits for exactly two rows, one for each graph_data entry in the answer above.
        LocalServers.runUntil(() -> statsRows(screen) != null && statsRows(screen).getChildCount() == 2);
        View stats = insightsPage(screen).requireView().findViewById(R.id.includeStats);
        RecyclerView rows = stats.findViewById(R.id.recyclerView);
        assertEquals("Matches", cell(rows, 0, R.id.tvTitle));
        assertEquals("24", cell(rows, 0, R.id.tvValue));
        assertEquals("15", cell(rows, 1, R.id.tvValue));
        // STATS_LOCKED locks this card, yet a Pro user sees no lock over it.
        assertFalse(stats.findViewById(R.id.viewLock).isShown());
        // The cards' requests carry the team's past matches the server named.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.contains("get-team-overall-stats/" + LIONS)
                && r.query != null && r.query.contains("501")));
    }

    @Test
    public void aUserWhoIsNotProSeesTheSampleUnderTheCardsLock() throws Exception {
        LocalServers.signIn(7, false);
        TeamInsightsActivity screen = openFromTeamProfile();
        // Any row count will do here, because the rows come from the bundled sample and not from
        // this test's answers.
        LocalServers.runUntil(() -> statsRows(screen) != null && statsRows(screen).getChildCount() > 0);
        View stats = insightsPage(screen).requireView().findViewById(R.id.includeStats);
        View lock = stats.findViewById(R.id.viewLock);
        assertTrue(lock.isShown());
        assertTrue(LocalServers.shows(lock, "Team stats are for Pro"));
        // Under the lock: the bundled sample, not the team's figures.
        assertTrue(LocalServers.shows(stats, "Overall Stats"));
        assertEquals("Matches", cell(statsRows(screen), 0, R.id.tvTitle));
        // A locked card is not fetched at all for a user who is not Pro: no request may contain
        // the overall stats path.
        assertFalse(server.requests().stream().anyMatch(r -> r.path.contains("get-team-overall-stats/")));
        // A card the settings leave open is fetched as for anyone.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.contains("get-team-current-form/" + LIONS)));
    }

    private static TeamInsightsFragment insightsPage(TeamInsightsActivity screen) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        CommonPagerAdapter adapter = (CommonPagerAdapter) pager.getAdapter();
        // Assumes the insights page sits at position 0 and casts it without checking.
        return adapter == null ? null : (TeamInsightsFragment) adapter.getFragment(0);
    }

    @Test
    public void comparingTwoTeamsShowsBothSidesFigures() throws Exception {
        LocalServers.signIn(7, true);
        TeamInsightsActivity screen = open();
        // The name "Lions" in team A's slot shows that the team profile answer has reached the
        // compare page.
        LocalServers.runUntil(() -> comparePage(screen) != null && comparePage(screen).getView() != null
                && "Lions".contentEquals(((TextView) comparePage(screen).getView().findViewById(R.id.tvTeamAName)).getText()));
        CompareTeamFragment compare = comparePage(screen);
        assertNotNull(compare);
        // The compare page (a swipe: Robolectric draws no page-change animation).
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        View page = compare.requireView();
        assertEquals("Lions", ((TextView) page.findViewById(R.id.tvTeamAName)).getText().toString());

        // Tapping the second team's slot opens the team picker; it answers with the Tigers.
        page.findViewById(R.id.lnrSelectTeamB).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // The picker is started for a result, which is what lets receiveResult below hand it back
        // an answer.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SelectPlayerActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("isSelectTeam", false));
        // Its id TIGERS is what turns the compare requests into the pair path answered in
        // answers().
        Team tigers = new Team(TIGERS, 0, 0, 0, "Tigers", "");
        // The team goes back under the key "Selected Team", as a RESULT_OK result for the same
        // intent that started the picker.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("Selected Team", tigers));

        // The cards load as they scroll into view.
        LocalServers.runUntil(() -> ((TextView) page.findViewById(R.id.tvFaceOff)).getText().length() > 0);
        View data = page.findViewById(R.id.lnrInsightData);
        NestedScrollView scroll = page.findViewById(R.id.nestedScrollView);
        // Adds the two tops, taking lnrStats as laid out inside lnrInsightData, to scroll the
        // stats card into view within the scroll content.
        scroll.scrollTo(0, data.getTop() + page.findViewById(R.id.lnrStats).getTop());
        // The window reports the scroll to its observers when it draws, which Robolectric's window does not.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        RecyclerView stats = page.findViewById(R.id.rvStats);
        // Two rows, one for each entry in team_a and team_b.
        LocalServers.runUntil(() -> stats.getChildCount() == 2);

        assertEquals("Tigers", ((TextView) page.findViewById(R.id.tvTeamBName)).getText().toString());
        assertEquals("Lions", ((TextView) page.findViewById(R.id.tvStatsTeamA)).getText().toString());
        assertEquals("Tigers", ((TextView) page.findViewById(R.id.tvStatsTeamB)).getText().toString());
        assertEquals("Matches", cell(stats, 0, R.id.tvTitle));
        // tvPlayerA holds team_a's value and tvPlayerB holds team_b's, so row 1's tvPlayerB is
        // team_b's Won, 7.
        assertEquals("24", cell(stats, 0, R.id.tvPlayerA));
        assertEquals("19", cell(stats, 0, R.id.tvPlayerB));
        assertEquals("7", cell(stats, 1, R.id.tvPlayerB));
    }

    @Test
    public void aUserWhoIsNotProCannotPickATeamToCompare() throws Exception {
        LocalServers.signIn(7, false);
        TeamInsightsActivity screen = open();
        LocalServers.runUntil(() -> comparePage(screen) != null && comparePage(screen).getView() != null);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        View page = comparePage(screen).requireView();
        // Clears the activities started earlier, so the check below sees only what the tap starts.
        shadowOf(screen).clearNextStartedActivities();

        page.findViewById(R.id.lnrSelectTeamB).performClick();
        // Waits for the Pro redirection config request, which shows that the tap has been handled.
        LocalServers.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.contains("get-become-pro-redirection-config")));

        // No team picker: the tap leads to the Pro offer instead.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // Passes when nothing was started for a result, or when whatever was started is not the
        // picker.
        assertTrue(picker == null || !SelectPlayerActivity.class.getName().equals(picker.intent.getComponent().getClassName()));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.contains("get-become-pro-redirection-config")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnBecomePro).getVisibility());
    }

    @Test
    public void theTypesOfRunsFiltersOpen() throws Exception {
        LocalServers.signIn(7, true);
        TeamInsightsActivity screen = open();
        LocalServers.runUntil(() -> comparePage(screen) != null && comparePage(screen).getView() != null);
        CompareTeamFragment compare = comparePage(screen);

        // The runs-given filter first, before the runs-scored one was ever opened.
        compare.requireView().findViewById(R.id.ivFilterTypesOfRunsGiven).performClick();
        compare.requireView().findViewById(R.id.ivFilterTypesOfRunsScored).performClick();
        // Idling the main looper runs the pending fragment transactions, so both dialogs are added
        // before the count.
        shadowOf(Looper.getMainLooper()).idle();

        // Both taps must leave a FilterDialogFragmentKt among the compare page's child fragments,
        // so the count is 2.
        assertEquals(2, compare.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FilterDialogFragmentKt).count());
    }
}
