/*
 * Opens finished match 90 in ScoreBoardActivity and checks one of its tabs per test. Each test
 * first registers the answers its tab needs, then calls openTab. openTab adds the match's shared
 * answers, waits for the pager adapter and both innings, selects the page whose title matches, and
 * waits for its view. listWithRows and filterSheet return only once the wanted views exist, so
 * tests can poll with LocalServers.idleUntil before asserting. All tests share one server started
 * once for the class.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.norvirex.android.spinner.MaterialSpinner;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The scorecard's tabs of a finished match: the full card, the commentary, the analysis, the MVP, the media,
 * and the AI highlights, whose purchase the unpaid gateway stand-in refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreBoardTabsTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // Started once; all tests reuse it and match 90, and each registers its own tab's answers.
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        // Stopped only after the last test.
        server.stop();
    }

    /** Opens finished match 90 (Lions 160/6 then Tigers 161/6) and shows the tab of that title. */
    private static Fragment openTab(String title) throws Exception {
        // type 3 is the value these tests use for finished matches, which is the set of tabs
        // searched below.
        server.answer("scorecard/v5/get-match-info/90", "{\"status\":true,\"data\":{\"match_id\":90,\"type\":3,"
                + "\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"match_inning\":1}}");
        // The settings answer sets is_upload_match_media to 1.
        server.answer("match/get-match-settings/0/90", "{\"status\":true,\"data\":{\"is_upload_match_media\":1}}");
        // Two innings, team 5 then team 6, make getMatchInnings reach the size of 2 awaited below;
        // the current inning is 2.
        server.answer("scorecard/get-mini-scorecard/90", "{\"status\":true,\"data\":{\"match_id\":90,\"current_inning\":2,"
                + "\"team_a\":{\"name\":\"Lions\",\"summary\":\"160/6 (20.0 Ov)\",\"innings\":[{\"team_id\":5,\"inning\":1,\"overs_played\":\"20.0\"}]},"
                + "\"team_b\":{\"name\":\"Tigers\",\"summary\":\"161/6 (18.2 Ov)\",\"innings\":[{\"team_id\":6,\"inning\":2,\"overs_played\":\"18.2\"}]}}}");
        // Every page is made at once; the media page fetches as it is made.
        server.answer("match/get-match-media/90", "{\"status\":true,\"data\":["
                + "{\"media_id\":1,\"media_url\":\"a.jpg\",\"is_photo\":1},{\"media_id\":2,\"media_url\":\"b.jpg\",\"is_photo\":1}]}");
        // setup() runs the activity up to resumed, which starts its requests.
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 90, null)).setup().get();
        // Waits for both the adapter and the two innings, since some pages take their team and
        // inning from those innings.
        LocalServers.idleUntil(() -> activity.getCommonPagerAdapter() != null && activity.getMatchInnings().size() == 2);
        CommonPagerAdapter pages = activity.getCommonPagerAdapter();
        // The search starts at page 0 and stops at the first title equal to the one asked for,
        // with no upper bound in the loop.
        int index = 0;
        while (!pages.getPageTitle(index).toString().equals(title)) index++;
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(index);
        // The fragment comes from the adapter, which keeps each page's instance.
        Fragment page = pages.getFragment(index);
        // The selected page's view is created asynchronously, so the test waits until it exists.
        LocalServers.idleUntil(() -> page.getView() != null);
        return page;
    }

    /**
     * Checks that the view exists before casting it, and uses >= so a list with more rows than
     * asked for also passes.
     */
    private static RecyclerView listWithRows(View root, int id, int rows) throws Exception {
        LocalServers.idleUntil(() -> root.findViewById(id) != null && ((RecyclerView) root.findViewById(id)).getChildCount() >= rows);
        return root.findViewById(id);
    }

    /**
     * Reads a TextView's text inside a row or page by id.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theFullCardListsEachInningsBatters() throws Exception {
        // The second innings' batter has is_out 0 and no dismissal text, unlike the first innings'
        // batter.
        server.answer("scorecard/get-scorecard/90", "{\"status\":true,\"data\":{\"current_inning\":2,\"match_inning\":1,"
                + "\"team_a\":{\"name\":\"Lions\",\"innings\":[{\"inning\":1,\"overs_played\":\"20.0\",\"score_summary\":\"160/6\","
                + "\"batting\":[{\"player_id\":1,\"name\":\"Ravi Kumar\",\"runs\":54,\"balls\":40,\"how_to_out\":\"c Dev b Ali\"}],\"bowling\":[]}]},"
                + "\"team_b\":{\"name\":\"Tigers\",\"innings\":[{\"inning\":2,\"overs_played\":\"18.2\",\"score_summary\":\"161/6\","
                + "\"batting\":[{\"player_id\":2,\"name\":\"Sam Dev\",\"runs\":80,\"balls\":50,\"is_out\":0}],\"bowling\":[]}]}}}");
        // Opens the full card; the answer above must be registered first.
        Fragment card = openTab("Scorecard");
        // The card's innings are child fragments, and the one tagged "fragment_2" holds the
        // Tigers' batting, as the check below confirms.
        LocalServers.idleUntil(() -> card.getChildFragmentManager().findFragmentByTag("fragment_2") != null);
        // Both innings stack in the card, the last one open: the Tigers' batters under its header.
        RecyclerView batting = listWithRows(card.getChildFragmentManager().findFragmentByTag("fragment_2").getView(), R.id.recycleBatting, 2);

        // Row 1, not row 0, holds the batter, with the header above it; the name shows with an
        // asterisk added to the served name.
        assertEquals("Sam Dev*", text(batting.getChildAt(1), R.id.txtName));
        // Runs are shown as served: 80.
        assertEquals("80", text(batting.getChildAt(1), R.id.txtRun));
    }

    @Test
    public void theCommentaryListsTheBallsOfTheCurrentInnings() throws Exception {
        // One ball entry with its over, runs, boundary flag and text.
        server.answer("scorecard/get-commentary/90", "{\"status\":true,\"data\":{\"commentary_with_extended_summary\":["
                + "{\"type\":\"ball\",\"data\":{\"ball\":\"18.2\",\"run\":4,\"is_boundry\":1,\"commentary\":\"Ali to Dev, FOUR to win it\"}}]}}");
        View commentary = openTab("Commentary").getView();
        RecyclerView balls = listWithRows(commentary, R.id.recyclerView, 1);

        // The ball's over number is shown as served.
        assertEquals("18.2", text(balls.getChildAt(0), R.id.tvBall));
        assertEquals("Ali to Dev, FOUR to win it", text(balls.getChildAt(0), R.id.tvCommentary));
        // The query ties the commentary to the current innings: current_inning 2, and inning 2 is
        // team 6's, so teamId=6 and inning=2.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.startsWith("scorecard/get-commentary/90")
                && r.query != null && r.query.contains("teamId=6") && r.query.contains("inning=2")));
    }

    @Test
    public void theAnalysisDrawsEachInningsRunsPerOver() throws Exception {
        // Every chart's answer carries the same match_info: team a is 5 and team b is 6.
        String teams = "\"match_info\":{\"team_a_name\":\"Lions\",\"team_b_name\":\"Tigers\",\"team_a_id\":5,\"team_b_id\":6,\"inning\":1}";
        // The charts below load one after another, each answer naming the teams (the shot charts with empty lists).
        String players = ",\"player_data\":[{\"player_id\":1,\"team_id\":5,\"player_name\":\"Asha\"},{\"player_id\":2,\"team_id\":6,\"player_name\":\"Dev\"}]";
        // Five chart paths get the same body; its wagon-wheel, shot and type-of-run lists are
        // empty.
        for (String chart : new String[]{"partnership", "how-to-out", "wagon-wheel", "type-of-run", "shots-analysis"}) {
            server.answer("graph/get-match-" + chart + "-data/90", "{\"status\":true,\"data\":{" + teams + players
                    + ",\"wagon_wheel_data\":[],\"shot_data\":[],\"type_of_runs_graph_data\":[]}}");
        }
        // Lions have overs 1 and 2 (7 and 12 runs) and Tigers only over 1 (3 runs), so two data
        // sets with two entries and one.
        server.answer("graph/get-match-over-summary/90", "{\"status\":true,\"data\":{" + teams + ",\"graph_data\":["
                + "{\"team_id\":5,\"inning\":1,\"over\":1,\"runs\":7},{\"team_id\":5,\"inning\":1,\"over\":2,\"runs\":12},"
                + "{\"team_id\":6,\"inning\":2,\"over\":1,\"runs\":3}]}}");
        // Signs in user 7 before the tab opens; the second argument is true here, unlike the false
        // in the scorecard tests.
        LocalServers.signIn(7, true);
        LocalServers.online();
        Fragment graphs = openTab("Analysis");
        View analysis = graphs.getView();
        BarChart manhattan = analysis.findViewById(R.id.chartManhattan);
        // Waits for two data sets, one per team, before reading the chart.
        LocalServers.idleUntil(() -> manhattan.getData() != null && manhattan.getData().getDataSetCount() == 2);

        // Data set 0 is the Lions' and is labelled with team_a_name.
        assertEquals("Lions", manhattan.getData().getDataSetByIndex(0).getLabel());
        // Entry index 1 is the Lions' second over: 12 runs.
        assertEquals(12f, manhattan.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        // The Tigers' set has one entry for their one over.
        assertEquals(1, manhattan.getData().getDataSetByIndex(1).getEntryCount());

        // The types-of-runs filter lists the players of the innings picked (its button's handler is
        // called as ButterKnife calls it: an earlier test's last click can leave ButterKnife's flag off).
        LocalServers.idleUntil(() -> ((GraphFragment) graphs).typeOfRunsGraphData != null);
        ((GraphFragment) graphs).filterTypeOfRuns(analysis.findViewById(R.id.btnTypeOfRunsFilter));
        // The filter sheet is shown in the activity's fragment manager under the tag
        // "fragment_alert".
        LocalServers.idleUntil(() -> filterSheet(graphs) != null);
        ((MaterialSpinner) filterSheet(graphs).findViewById(R.id.spinnerInnings)).setSelectedIndex(1);
        // Index 1 picks the second innings, whose team 6 has one player in player_data, so that
        // player should be listed.
        LocalServers.idleUntil(() -> LocalServers.shows(filterSheet(graphs).findViewById(R.id.rvBatsman), "Dev"));
    }

    /**
     * Returns null until both the sheet and its view exist, so callers can poll on it.
     */
    private static View filterSheet(Fragment page) {
        Fragment sheet = page.requireActivity().getSupportFragmentManager().findFragmentByTag("fragment_alert");
        return sheet == null ? null : sheet.getView();
    }

    @Test
    public void theMvpTabRanksThePlayersServed() throws Exception {
        // One ranked player with rank 1 and a total score.
        server.answer("mvp/get-match-player-mvp/90", "{\"status\":true,\"data\":[{\"player_id\":2,\"name\":\"Sam Dev\","
                + "\"team_name\":\"Tigers\",\"rank\":1,\"total\":\"4.2\",\"batting\":\"4.2\",\"bowling\":\"0\",\"fielding\":\"0\"}]}");
        View mvp = openTab("MVP").getView();
        RecyclerView players = listWithRows(mvp, R.id.recycle_MVPPlayer, 1);

        // The name is shown as served.
        assertEquals("Sam Dev", text(players.getChildAt(0), R.id.tvPlayerName));
        // The rank 1 shows as "1" in txt_count.
        assertEquals("1", text(players.getChildAt(0), R.id.txt_count));
    }

    @Test
    public void theMediaTabShowsTheMatchPhotos() throws Exception {
        // The media answer was registered in openTab, and the page requests it as soon as it is
        // made.
        View media = openTab("Photos").getView();
        RecyclerView photos = listWithRows(media, R.id.rvTeams, 1);

        // The adapter's count matches the two photos served, whatever the number of rows laid out.
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    @Test
    public void aPaidHighlightIsRefusedByTheUnpaidGateway() throws Exception {
        // Signed in with an email, which the payment gateway asks for (LocalServers.signIn leaves it out).
        com.norvirex.norvirex.NorviRex.getApp().loginUser(com.google.gson.JsonParser.parseString(
                "{\"user_id\":7,\"name\":\"Asha Rao\",\"mobile\":\"9876543210\",\"email\":\"asha@example.org\",\"access_token\":\"token-7\"}").getAsJsonObject());
        // One batting highlight for inning 2; its ids are the ones the access-check path below is
        // built from.
        server.answer("highlights/v2/get-ai-match-highlights/90", "{\"status\":true,\"data\":[{\"match_id\":90,\"player_id\":2,"
                + "\"inning\":2,\"highlight_type\":\"batting\",\"highlight_sub_type\":\"all\",\"video_name\":\"Sam Dev 80\"}]}");
        // is_payment_required 1 makes a tap on the clip open the purchase sheet rather than play
        // it; payment_drawer fills that sheet.
        server.answer("highlights/v2/check-user-highlight-access/90/batting/2/2", "{\"status\":true,\"data\":{\"is_payment_required\":1,"
                + "\"match_id\":90,\"player_id\":2,\"inning\":2,\"highlight_type\":\"batting\",\"highlight_sub_type\":\"all\","
                + "\"payment_drawer\":{\"plan_id\":4,\"plan_name\":\"Sam Dev's innings\",\"title\":\"Buy highlights\","
                + "\"product_description\":\"Every ball of the innings\",\"button_text\":\"Buy\",\"price\":\"49\",\"amount\":49,\"currency\":\"INR\"}}}");
        // The answer the screen gets when it records a new payment.
        server.answer("payment/highlights/add-highlight-payment-data", "{\"status\":true,\"data\":{\"order_id\":\"order_5\",\"amount\":\"4900\",\"currency\":\"INR\"}}");
        // The answer to the payment update that the screen sends after the card payment.
        server.answer("payment/highlights/edit-highlight-payment-data", "{\"status\":true,\"data\":{\"message\":\"Payment failed\"}}");
        Fragment highlights = openTab("Highlights");
        // Waits for the one clip row before tapping it.
        RecyclerView clips = listWithRows(highlights.getView(), R.id.recyclerViewHighlight, 1);

        // A tap on the clip: it is to be paid for, so the purchase sheet opens; Buy opens the payment screen.
        clips.getChildAt(0).performClick();
        // Waits until the purchase sheet is in the page's child fragment manager and its view
        // exists.
        LocalServers.idleUntil(() -> highlights.getChildFragmentManager().findFragmentByTag("fragment_alert") != null
                && highlights.getChildFragmentManager().findFragmentByTag("fragment_alert").getView() != null);
        // Buy on the sheet starts the payment screen.
        highlights.getChildFragmentManager().findFragmentByTag("fragment_alert").getView().findViewById(R.id.btnBuy).performClick();
        // The intent is taken from the page's host activity, which started it.
        android.content.Intent payment = org.robolectric.Shadows.shadowOf(highlights.requireActivity()).getNextStartedActivity();
        // The payment screen class is checked by name.
        assertEquals(com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt.class.getName(), payment.getComponent().getClassName());

        // Paying by card: the gateway stand-in leaves it unpaid and the server is told it failed.
        android.app.Activity screen = Robolectric.buildActivity(com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt.class, payment).setup().get();
        // LocalServers.payByCard goes through the card payment on that screen, and the payment
        // ends unpaid.
        LocalServers.payByCard(screen);
        // Waits for the update request, the last step of a failed payment.
        LocalServers.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("payment/highlights/edit-highlight-payment-data")));

        // The first request records the purchase for the player and highlight type of the clip
        // tapped.
        String add = server.requests().stream().filter(r -> r.path.equals("payment/highlights/add-highlight-payment-data")).findFirst().get().body;
        assertTrue(add, add.contains("\"player_id\":2") && add.contains("\"highlight_type\":\"batting\""));
        String update = server.requests().stream().filter(r -> r.path.equals("payment/highlights/edit-highlight-payment-data")).findFirst().get().body;
        // The update marks the payment as failed and never as successful.
        assertTrue(update, update.contains("TXN_FAILURE") && !update.contains("TXN_SUCCESS"));
    }
}
