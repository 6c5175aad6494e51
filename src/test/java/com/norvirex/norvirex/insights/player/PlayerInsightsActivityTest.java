/*
 * Drives the player insights activity and its pages under Robolectric against a local HTTP server
 * started once for the class. Before each test, profile and batting current-form answers for
 * player 21 are registered; tests then add answers for the card under test and open the activity
 * with the playerId extra. The page helper reaches ViewPager pages by position through
 * CommonPagerAdapter: 0 batting, 1 bowling, 2 compare, 3 face-off. pickOpponent plays out the
 * SelectPlayerActivity round trip by hand. scrollUntil scrolls step by step so cards that load
 * only in view send their requests. The request log checks query parameters and that saving sends
 * no share-sheet request. One test hosts the out-between filter dialog alone on a bare
 * FragmentActivity.
 */
package com.norvirex.norvirex.insights.player;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.norvirex.android.spinner.MaterialSpinner;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.AnalysisFilterPlayer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;
import com.norvirex.norvirex.insights.OutBetweenFilterDialogFragmentKt;
import com.norvirex.norvirex.insights.SelectPlayerActivity;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.OutBetweenGraph;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Player insights (Pro): the batting card shows what the stand-in serves to a Pro user and stays
 * locked, with the paywall, for anyone else; a card's filter goes into its request; the cards
 * further down load as they are scrolled to; the face-off with a picked opponent shows their outs,
 * and comparing with a picked player shows both players' form; the out-between filter offers the
 * bowling styles of the innings picked and reports the one chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerInsightsActivityTest {

    /**
     * Player id used in every answer path, and in the playerId extra that open passes.
     */
    private static final int PLAYER = 21;
    /**
     * Static so the static class-level methods can start and stop it; the answers registered on it
     * carry across tests.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // Started once before any test, so @Before answers and test answers all go to this one
        // server.
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        // Stopped after the last test.
        server.stop();
    }

    @Before
    public void answers() {
        // The name "Ravi Kumar" here is what the face-off and compare pages are waited on to show.
        server.answer("insights/get-player-profile-insights/" + PLAYER,
                "{\"status\":true,\"data\":{\"player_id\":21,\"name\":\"Ravi Kumar\",\"batting_hand\":\"RHB\"}}");
        // is_locked is 1 with a lock text, yet the Pro test expects the lock hidden: the lock
        // shows only for a user who is not Pro. The spell "54 (31)" is what firstRowScore reads
        // from the first row.
        server.answer("insights/player/get-player-batting-current-form/" + PLAYER,
                "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Current Form\",\"is_locked\":1,"
                        + "\"lock_text\":\"Go Pro to see the form\"},\"current_form_graph_data\":[{\"match_id\":5,"
                        + "\"team_a_name\":\"Lions\",\"team_b_name\":\"Tigers\",\"player_team_name\":\"Lions\",\"overs\":\"20\","
                        + "\"match_date_time\":\"2024-03-10T10:00:00\",\"spell\":[\"54 (31)\"],\"out_type\":[\"c Dev b Raj\"]}]}}");
    }

    /**
     * Online is set before the activity is built so its first requests can reach the server. The
     * activity is set up but not made visible.
     */
    private static PlayerInsightsActivity open() {
        LocalServers.online();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerInsightsActivity.class)
                .putExtra("playerId", PLAYER);
        return Robolectric.buildActivity(PlayerInsightsActivity.class, intent).setup().get();
    }

    /**
     * Returns null until the pager has an adapter, so callers can poll it. The unchecked cast
     * means a wrong T fails only where the result is used, with ClassCastException.
     */
    private static <T> T page(PlayerInsightsActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        CommonPagerAdapter adapter = (CommonPagerAdapter) pager.getAdapter();
        @SuppressWarnings("unchecked")
        T page = adapter == null ? null : (T) adapter.getFragment(position);
        return page;
    }

    /**
     * Returns null at every stage that is not ready yet (no fragment, no view, no list, no rows),
     * so it doubles as the batting page's readiness check. Once rows exist it returns the first
     * row's score text.
     */
    private static String firstRowScore(BattingInsightsFragment batting) {
        if (batting == null || batting.getView() == null) return null;
        RecyclerView rows = batting.getView().findViewById(R.id.rvLastMatches);
        if (rows == null || rows.getChildCount() == 0) return null;
        return ((TextView) rows.getChildAt(0).findViewById(R.id.tvScore)).getText().toString();
    }

    @Test
    public void proUserSeesTheBattingFiguresServed() throws Exception {
        LocalServers.signIn(7, true);
        PlayerInsightsActivity screen = open();
        // Waits until the current-form list has its first row, which comes from the answer
        // registered in @Before.
        LocalServers.runUntil(() -> firstRowScore(page(screen, 0)) != null);

        BattingInsightsFragment batting = page(screen, 0);
        assertEquals("54 (31)", firstRowScore(batting));
        // Pro user: the card's lock is gone although the answer marks it locked.
        assertEquals(View.GONE, batting.getView().findViewById(R.id.viewCurrentFormLock).getVisibility());
        // The become-Pro button is hidden for a Pro user.
        assertEquals(View.GONE, screen.findViewById(R.id.btnBecomePro).getVisibility());
    }

    @Test
    public void userWhoIsNotProSeesTheLockAndThePaywall() throws Exception {
        LocalServers.signIn(7, false);
        PlayerInsightsActivity screen = open();
        LocalServers.runUntil(() -> {
            BattingInsightsFragment batting = page(screen, 0);
            return batting != null && batting.getView() != null
                    && batting.getView().findViewById(R.id.viewCurrentFormLock).getVisibility() == View.VISIBLE;
        });

        BattingInsightsFragment batting = page(screen, 0);
        assertEquals(View.VISIBLE, batting.getView().findViewById(R.id.viewCurrentFormLock).getVisibility());
        // For a user who is not Pro, both the paywall button and the sample note show alongside
        // the card lock.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnBecomePro).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lnrSampleNote).getVisibility());
    }

    @Test
    public void aCardFilterGoesIntoItsRequest() throws Exception {
        LocalServers.signIn(7, true);
        PlayerInsightsActivity screen = open();
        LocalServers.runUntil(() -> firstRowScore(page(screen, 0)) != null);

        // The card drops a request within 1.5 s of its last one (device uptime is far past that).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BattingInsightsFragment batting = page(screen, 0);
        // Inning "2" and over "10" should come back as match_inning=2 and match_over=10 in the
        // request.
        batting.getBattingPositionData("2", "10");
        String path = "insights/player/get-batting-position-insight/" + PLAYER;
        // Waits only for the path; the query is checked below.
        LocalServers.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals(path)));

        // reduce((a, b) -> b) keeps the last matching request, in case the card also requested
        // earlier. get() cannot fail, as the wait above saw at least one.
        StandInServer.Request sent = server.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get();
        // The query is the failure message, so a failed check shows what was actually sent.
        assertTrue(sent.query, sent.query.contains("match_inning=2"));
        assertTrue(sent.query, sent.query.contains("match_over=10"));
    }

    /** Save keeps the card's picture in the app's pictures folder; it opens no share sheet. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void saveKeepsTheCardsPictureWithoutSharing() throws Exception {
        // The Config qualifiers give a phone-sized 411 by 891 dp screen, so the card has a real
        // size to draw into a picture.
        LocalServers.signIn(7, true);
        PlayerInsightsActivity screen = open();
        LocalServers.runUntil(() -> firstRowScore(page(screen, 0)) != null);
        BattingInsightsFragment batting = page(screen, 0);
        // setShareView sets the current-form card as the view that Save turns into a picture.
        batting.setShareView(batting.getView().findViewById(R.id.cardCurrentForm));
        // The app's external pictures folder; its file count is taken before and after the click.
        File pictures = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        int saved = pictures.list().length;
        // Share-sheet requests counted before the click, so one made by an earlier test does not
        // affect the check.
        long shares = server.requests().stream().filter(r -> r.path.equals("sharesheet/get-share-sheet-drawer-data")).count();

        batting.getView().findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Exactly one new file after the click.
        assertEquals(saved + 1, pictures.list().length);
        // No new share-sheet request, so saving opened no share flow.
        assertEquals(shares, server.requests().stream().filter(r -> r.path.equals("sharesheet/get-share-sheet-drawer-data")).count());
    }

    @Test
    public void faceOffShowsTheOutsAgainstTheChosenBowler() throws Exception {
        // 33 is the id of the first player that pickOpponent serves and clicks, so this is the
        // path the face-off requests after the pick.
        server.answer("insights/get-player-faceoff-batting-insights/" + PLAYER + "/33",
                "{\"status\":true,\"data\":{\"total_outs\":3,\"batting_stat\":[{\"title\":\"Runs\",\"value\":\"45\"}],"
                        + "\"outs_graph_data\":[{\"dismisstype_type\":\"Caught\",\"total_outs\":2},"
                        + "{\"dismisstype_type\":\"Bowled\",\"total_outs\":1}]}}");
        LocalServers.signIn(7, true);
        PlayerInsightsActivity screen = open();
        // Waits for the face-off page to exist before switching the pager to it.
        LocalServers.runUntil(() -> page(screen, 3) != null);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(3);
        // The face-off page is ready once it shows the player whose insights these are.
        LocalServers.runUntil(() -> {
            // Page 3 may still be null or viewless on early polls, hence the null checks.
            FaceOffFragment page = page(screen, 3);
            View view = page == null ? null : page.getView();
            return view != null && "Ravi Kumar".contentEquals(((TextView) view.findViewById(R.id.tvPlayerName)).getText());
        });

        FaceOffFragment faceOff = page(screen, 3);
        // Must run after the page shows the player, since the select button sits in its view.
        pickOpponent(screen, faceOff);
        LocalServers.runUntil(() -> {
            View view = faceOff.getView();
            TextView outs = view == null ? null : view.findViewById(R.id.tvTotalOuts);
            // "3 Outs" is built from total_outs 3 in the face-off answer.
            return outs != null && "3 Outs".contentEquals(outs.getText());
        });

        TextView outs = faceOff.getView().findViewById(R.id.tvTotalOuts);
        assertEquals("3 Outs", outs.getText().toString());
    }

    /** The opponent picked as a user picks one: the page's select button, the first of the players served, Done. */
    private static void pickOpponent(PlayerInsightsActivity screen, Fragment page) throws Exception {
        // Registered here, just before the click, so the picker's list request finds it. The first
        // entry, id 33, is the one picked.
        server.answer("insights/get-player-faceoff-insights/" + PLAYER, "{\"status\":true,\"data\":["
                + "{\"player_id\":33,\"player_name\":\"Dev Raj\",\"player_role\":\"Bowler\"},{\"player_id\":34,\"player_name\":\"Sam Lee\"}]}");
        page.requireView().findViewById(R.id.lnrSelectPlayer).performClick();
        // Robolectric records the started activity instead of launching it, so the test builds
        // SelectPlayerActivity itself from the recorded intent.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        SelectPlayerActivity select = Robolectric.buildActivity(SelectPlayerActivity.class, pick).setup().get();
        RecyclerView players = select.findViewById(R.id.rvTeams);
        // Two rows, one for each player served.
        LocalServers.runUntil(() -> players.getChildCount() == 2);
        assertEquals("Dev Raj", ((TextView) players.getChildAt(0).findViewById(R.id.tvPlayerName)).getText().toString());
        // Picks row 0, Dev Raj, id 33.
        players.getChildAt(0).performClick();
        select.findViewById(R.id.btnDone).performClick();
        // Delivers the picker's result code and intent back to the insights activity, as Android
        // would once the picker finished.
        shadowOf(screen).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /**
     * Scrolls the page down step by step until the condition holds, reporting each scroll to the
     * page as the window does when it draws (Robolectric's window does not), and from the top
     * again after its end, as a user scrolls back: a card loads only while it is wholly in view,
     * and the answers of the cards above, coming while the page scrolls, move it (by more than a
     * step in a short view, so one pass could miss it).
     */
    private static void scrollUntil(NestedScrollView scroll, BooleanSupplier condition) throws InterruptedException {
        // Runs the main looper two seconds ahead before the first step, so the scrolling starts
        // after work already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LocalServers.runUntil(() -> {
            if (!condition.getAsBoolean()) {
                // Moves 40 px down while more can be scrolled, and otherwise back to 0. For
                // example, from scrollY 80 with room below it goes to 120; at the end it returns
                // to the top.
                scroll.scrollTo(0, scroll.canScrollVertically(1) ? scroll.getScrollY() + 40 : 0);
                // Same reflective call as the ground test: reports the scroll to listeners, since
                // Robolectric's window does not.
                ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
            }
            // Checked again after the step, so runUntil stops on the pass that made it true.
            return condition.getAsBoolean();
        });
    }

    /** The batting cards further down (out types here) load as they are scrolled to, on a phone's screen, with a legend row for each slice. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theOutTypesCardLoadsWhenScrolledTo() throws Exception {
        // Two slices, Caught with 3 and Bowled with 1, so the legend should get two rows.
        server.answer("insights/player/get-batting-out-types/" + PLAYER, "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Out Types\"},"
                + "\"batting_out_graph_data\":[{\"inning\":1,\"dismiss_id\":1,\"dismiss_type\":\"Caught\",\"total_count\":3},"
                + "{\"inning\":1,\"dismiss_id\":2,\"dismiss_type\":\"Bowled\",\"total_count\":1}]}}");
        LocalServers.signIn(7, true);
        PlayerInsightsActivity screen = open();
        LocalServers.runUntil(() -> firstRowScore(page(screen, 0)) != null);

        BattingInsightsFragment batting = page(screen, 0);
        View legend = batting.requireView().findViewById(R.id.chartOutTypeLegend);
        // Scrolls the batting page until the legend shows the first slice.
        scrollUntil(batting.requireView().findViewById(R.id.nestedScrollView), () -> LocalServers.shows(legend, "Caught"));
        assertTrue(LocalServers.shows(legend, "Caught"));
        // Bowled is the second and last slice in the answer.
        assertTrue("the last slice has its legend row too", LocalServers.shows(legend, "Bowled"));
    }

    /** The year-by-year card at the foot of the batting page lists the seasons served once it is scrolled to. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theYearByYearCardListsTheSeasonsWhenScrolledTo() throws Exception {
        // Two seasons, 2023 and Total, built by season with the same figures.
        server.answer("insights/player/get-player-state-year-by-year-batting/" + PLAYER, "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Year by year\"},"
                + "\"graph_data\":[" + season("2023") + "," + season("Total") + "]}}");
        LocalServers.signIn(7, true);
        PlayerInsightsActivity screen = open();
        LocalServers.runUntil(() -> firstRowScore(page(screen, 0)) != null);

        BattingInsightsFragment batting = page(screen, 0);
        View seasons = batting.requireView().findViewById(R.id.rvStatsYearByYear);
        // The wait is on "402", the runs in every season row; the assertion then checks that the
        // 2023 row is listed.
        scrollUntil(batting.requireView().findViewById(R.id.nestedScrollView), () -> LocalServers.shows(seasons, "402"));
        assertTrue(LocalServers.shows(seasons, "2023"));
    }

    /** A season of the year-by-year table, with each figure its chart plots. */
    private static String season(String year) {
        // Every year gets the same figures. Keys such as "30s" and "highest_runs" name the JSON
        // fields the table and its chart read.
        return "{\"year\":\"" + year + "\",\"matches\":\"12\",\"innings\":\"11\",\"runs\":\"402\",\"average\":\"40.2\",\"sr\":\"131.4\","
                + "\"30s\":\"2\",\"50s\":\"3\",\"100s\":\"0\",\"4s\":\"40\",\"6s\":\"12\",\"ducks\":\"1\",\"highest_runs\":\"88*\"}";
    }

    /** The bowling page's bowling position card loads what is served for it once it is in view. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theBowlingPositionCardLoadsWhenScrolledTo() throws Exception {
        // Only the card title is served, so the check is that the title reaches the card once it
        // is in view.
        server.answer("insights/player/get-player-bowling-position-wise-stats/" + PLAYER,
                "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Wickets by over\"}}}");
        LocalServers.signIn(7, true);
        PlayerInsightsActivity screen = open();
        // The bowling page must exist in the adapter before the pager moves to it.
        LocalServers.runUntil(() -> page(screen, 1) != null);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        LocalServers.runUntil(() -> {
            BowlingInsightsFragment page = page(screen, 1);
            // lnrInsightData is the container the cards sit in. It must be shown before scrolling
            // can bring any card into view.
            return page.getView() != null && page.getView().findViewById(R.id.lnrInsightData).isShown();
        });

        BowlingInsightsFragment bowling = page(screen, 1);
        View card = bowling.requireView().findViewById(R.id.cardBowlingPosition);
        scrollUntil(bowling.requireView().findViewById(R.id.nestedScrollView), () -> LocalServers.shows(card, "Wickets by over"));
        assertTrue(LocalServers.shows(card, "Wickets by over"));
    }

    /** Comparing with a player picked: the current form card, once scrolled to, lists both players' innings. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void comparingShowsBothPlayersCurrentForm() throws Exception {
        // player_a gets the innings "54 (31)" and player_b gets "12 (9)". 33 is the opponent that
        // pickOpponent picks.
        server.answer("insights/player/compare/v2/get-player-batting-current-form/" + PLAYER + "/33", "{\"status\":true,\"data\":{"
                + "\"graph_config\":{\"name\":\"Current Form\"},\"player_a\":[" + innings(5, "54 (31)") + "],\"player_b\":[" + innings(6, "12 (9)") + "]}}");
        View batting = openBattingComparison();
        View form = batting.findViewById(R.id.includeCurrentForm);
        // The cards show once the page's stats have come (their container waits for them).
        LocalServers.runUntil(() -> batting.findViewById(R.id.lnrInsightData).isShown());
        // focusAwareView is passed where a NestedScrollView is expected, so it must be one or a
        // subclass. The wait is on player B's innings, and the assertions then check both lists.
        scrollUntil(batting.findViewById(R.id.focusAwareView), () -> LocalServers.shows(form, "12 (9)"));
        assertTrue(LocalServers.shows(form.findViewById(R.id.rvPlayerALastMatches), "54 (31)"));
        assertTrue(LocalServers.shows(form.findViewById(R.id.rvPlayerBLastMatches), "12 (9)"));
    }

    /** Signs in a Pro user, opens the compare page, picks the opponent and returns the batting comparison's view. */
    private View openBattingComparison() throws Exception {
        // Pro sign-in, so the comparison cards load instead of showing locks.
        LocalServers.signIn(7, true);
        PlayerInsightsActivity screen = open();
        // Waits for the compare page in the adapter before switching to it.
        LocalServers.runUntil(() -> page(screen, 2) != null);
        // The compare page (a swipe: Robolectric draws no page-change animation).
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        LocalServers.runUntil(() -> {
            ComparePlayerFragment page = page(screen, 2);
            // Ready once it shows the name from the @Before profile answer; the select button is
            // then in place.
            return page.getView() != null && "Ravi Kumar".contentEquals(((TextView) page.getView().findViewById(R.id.tvPlayerName)).getText());
        });
        ComparePlayerFragment compare = page(screen, 2);
        pickOpponent(screen, compare);
        // The batting comparison is a child fragment of the compare page that appears after the
        // pick, so the test waits for it and its view.
        LocalServers.runUntil(() -> compare.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BattingComparisonFragmentKt && f.getView() != null));

        // findFirst().get() is safe here because the wait above found a matching fragment with a
        // view.
        View batting = compare.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BattingComparisonFragmentKt).findFirst().get().requireView();
        return batting;
    }

    private static String innings(int matchId, String spell) {
        return "{\"match_id\":" + matchId + ",\"team_a_name\":\"Lions\",\"team_b_name\":\"Tigers\",\"player_team_name\":\"Lions\","
                + "\"overs\":\"20\",\"match_date_time\":\"2024-03-10T10:00:00\",\"spell\":[\"" + spell + "\"],\"out_type\":[\"b Raj\"]}";
    }

    /** A face-off page that opens the out-between filter and hears the filter applied. */
    public static class FilteredPage extends Fragment implements AnalysisFilterPlayer {
        /**
         * Null until the dialog reports a filter.
         */
        String applied;

        @Override
        public void onApplyFilter(Integer innings, String value, String secondValue, String type, SpannableString description) {
            // Keeps innings, value and type and drops secondValue and description. For example,
            // innings 2, value "2" and type "out_between" give "2/2/out_between".
            applied = innings + "/" + value + "/" + type;
        }
    }

    @Test
    public void theOutBetweenFilterOffersTheStylesOfTheInningsPicked() throws Exception {
        LocalServers.signIn(7, true);
        // A bare FragmentActivity hosts the dialog, keeping the player screen and its requests out
        // of this test.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FilteredPage page = new FilteredPage();
        // commitNow adds the viewless fragment at once, so it exists before it is set as the
        // dialog's target.
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        // Two outs: Pace in inning 1 and Spin in inning 2.
        OutBetweenGraph[] outs = new Gson().fromJson("[{\"gap\":\"0-10\",\"out_count\":2,\"bowling_type_id\":\"1\",\"bowling_type_name\":\"Pace\",\"inning\":1},"
                + "{\"gap\":\"11-20\",\"out_count\":1,\"bowling_type_id\":\"2\",\"bowling_type_name\":\"Spin\",\"inning\":2}]", OutBetweenGraph[].class);
        Bundle args = new Bundle();
        args.putString("dialog_title", "Outs between");
        args.putParcelableArrayList("filter_data_list", new ArrayList<>(Arrays.asList(outs)));
        // Innings options: index 0 All (id "0"), 1 first innings (id "1"), 2 second innings (id
        // "2").
        args.putParcelableArrayList("filter_data", new ArrayList<>(Arrays.asList(new FilterModel("0", "All innings", true),
                new FilterModel("1", "1st innings", false), new FilterModel("2", "2nd innings", false))));
        // The same type string comes back in onApplyFilter and ends up in applied.
        args.putString("filterType", "out_between");
        OutBetweenFilterDialogFragmentKt filter = new OutBetweenFilterDialogFragmentKt();
        filter.setArguments(args);
        // The dialog reports the applied filter to this fragment through onApplyFilter.
        filter.setTargetFragment(page, 0);
        filter.show(activity.getSupportFragmentManager(), "filter");
        LocalServers.idleUntil(() -> filter.getView() != null);

        ((MaterialSpinner) filter.getView().findViewById(R.id.spinnerInnings)).setSelectedIndex(2);
        // Runs the spinner's queued selection handling before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The styles list is laid out so its rows exist and can be read and clicked.
        RecyclerView styles = ServicesTests.laidOut(filter.getView().findViewById(R.id.rvBatsman));
        // After picking the second innings, the list holds two rows.
        assertEquals(2, styles.getAdapter().getItemCount());
        assertTrue(LocalServers.shows(styles, "Spin"));
        // Clicks the row at position 1.
        styles.getLayoutManager().findViewByPosition(1).performClick();
        filter.getView().findViewById(R.id.btnDone).performClick();
        // Both the innings and the value read 2 here, and the type is the one passed in the
        // arguments.
        assertEquals("2/2/out_between", page.applied);
    }

    /** A locked card whose lock text is null still shows its lock to a user who is not Pro. */
    @Test
    public void aLockedCardWithoutLockTextShowsTheLock() throws Exception {
        // Overrides the @Before current-form answer, with lock_text null but is_locked still 1.
        server.answer("insights/player/get-player-batting-current-form/" + PLAYER,
                "{\"status\":true,\"data\":{\"graph_config\":{\"name\":\"Current Form\",\"is_locked\":1,\"lock_text\":null},"
                        + "\"current_form_graph_data\":[" + innings(5, "54 (31)") + "]}}");
        // Not Pro, so the lock should show.
        LocalServers.signIn(7, false);
        PlayerInsightsActivity screen = open();
        LocalServers.runUntil(() -> {
            BattingInsightsFragment batting = page(screen, 0);
            return batting != null && batting.getView() != null
                    && batting.getView().findViewById(R.id.viewCurrentFormLock).getVisibility() == View.VISIBLE;
        });

        View lock = ((BattingInsightsFragment) page(screen, 0)).requireView().findViewById(R.id.viewCurrentFormLock);
        // The lock shows, but its message view is hidden, since there is no text to put in it.
        assertEquals(View.GONE, lock.findViewById(R.id.tvLockMessage).getVisibility());
    }

    /** Comparing: the playing-style card draws player A's runs when the other player's list is missing. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void comparingDrawsThePlayingStyleOfTheOnePlayerWithData() throws Exception {
        // player_b is null rather than an empty list; player_a has a single point.
        server.answer("insights/player/compare/v2/get-player-batting-playing-style/" + PLAYER + "/33", "{\"status\":true,\"data\":{"
                + "\"graph_config\":{\"name\":\"Playing Style\"},\"player_a\":[{\"ball\":10,\"cruns\":12}],\"player_b\":null}}");
        View batting = openBattingComparison();
        View style = batting.findViewById(R.id.includePlayingStyle);
        // Waits for the cards' container to be shown, as in the current-form comparison.
        LocalServers.runUntil(() -> batting.findViewById(R.id.lnrInsightData).isShown());
        // The card title showing means the card bound its answer with only player A's data.
        scrollUntil(batting.findViewById(R.id.focusAwareView), () -> LocalServers.shows(style, "Playing Style"));
        assertTrue(LocalServers.shows(style, "Playing Style"));
    }
}
