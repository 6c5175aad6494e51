/*
 * Tests the tournament insights screen under Robolectric, using one local server shared by the
 * class. Each test registers the tournament's ground-insights answer for tournament 7.
 * openUntilWinningCountShows then signs in, opens the screen with that id and waits until the
 * winning-count title has text. The tests check the pie chart's slices, the help video Intent, and
 * that sharing the team-analysis card leaves out another card's share text.
 */
package com.norvirex.norvirex.insights;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.user.ShareBottomSheetV1Kt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Tournament insights: the cards show what the stand-in serves for the tournament. */
@RunWith(RobolectricTestRunner.class)
public class TournamentInsightsActivityTest {

    /**
     * Shared by every test in the class.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // Started once before all tests.
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        // Stopped once after the last test.
        server.stop();
    }

    @Test
    public void tournamentInsightsShowTheWinsServed() throws Exception {
        // The 7 in this path matches the tournament_id extra put in the opening Intent, so the
        // screen's request hits this answer.
        server.answer("insights/tournament/get-tournament-ground-insights-data/7/-1",
                "{\"status\":true,\"data\":{\"winning_count\":{\"graph_config\":{\"name\":\"Winning Count\"},"
                        + "\"data\":{\"won_count_bat_first\":9,\"won_count_bowl_first\":4}}}}");
        // Opening waits for the winning-count title, so the chart is filled once this returns.
        TournamentInsightsActivityKt screen = openUntilWinningCountShows();

        assertEquals("Winning Count", ((TextView) screen.findViewById(R.id.tvWinningCount)).getText().toString());
        PieChart wins = screen.findViewById(R.id.chartWinningCount);
        // One slice for the wins batting first, one for the wins bowling first.
        assertEquals(2, wins.getData().getEntryCount());
        // The first entry of the first data set is 9, the won_count_bat_first value, so the
        // bat-first slice comes first.
        assertEquals(9f, wins.getData().getDataSetByIndex(0).getEntryForIndex(0).getValue(), 0f);
    }

    /** The winning-count card's help video icon plays that card's video. */
    @Test
    public void theWinningCountVideoIconPlaysItsVideo() throws Exception {
        // Only help_video differs from the first test; its value should come back as the video
        // extra.
        server.answer("insights/tournament/get-tournament-ground-insights-data/7/-1",
                "{\"status\":true,\"data\":{\"winning_count\":{\"graph_config\":{\"name\":\"Winning Count\",\"help_video\":\"wc1\"},"
                        + "\"data\":{\"won_count_bat_first\":9,\"won_count_bowl_first\":4}}}}");
        TournamentInsightsActivityKt screen = openUntilWinningCountShows();

        // The icon starts the player directly, so the next started Intent carries the card's
        // help_video as extra_video_id.
        screen.findViewById(R.id.ivVideoWinningCount).performClick();
        assertEquals("wc1", shadowOf(screen).getNextStartedActivity().getStringExtra("extra_video_id"));
    }

    /** The team-analysis card is shared without the score-on-ground card's share text. */
    @Test
    public void theTeamAnalysisShareCarriesNoOtherCardsText() throws Exception {
        // The score-on-ground card carries share_text "Ground scores", the text that must not leak
        // into the team-analysis share.
        server.answer("insights/tournament/get-tournament-ground-insights-data/7/-1",
                "{\"status\":true,\"data\":{\"winning_count\":{\"graph_config\":{\"name\":\"Winning Count\"},"
                        + "\"data\":{\"won_count_bat_first\":9,\"won_count_bowl_first\":4}},"
                        + "\"score_on_ground_data\":{\"graph_config\":{\"name\":\"Score on ground\",\"share_text\":\"Ground scores\"}}}}");
        // The share sheet is served a single "more" option, so there is one target to tap.
        server.answer("sharesheet/get-share-sheet-drawer-data", "{\"status\":true,\"data\":{\"title\":\"Share\","
                + "\"share_sheet_options\":[{\"type\":\"more\",\"title\":\"More\"}]}}");
        LocalServers.forgetFileProviderRoots();
        // LocalServers.forgetFileProviderRoots() is called before the screen opens.
        TournamentInsightsActivityKt screen = openUntilWinningCountShows();

        screen.findViewById(R.id.ivShareTeamAnalysis).performClick();
        // The share icon opens a ShareBottomSheetV1Kt. The wait covers both its presence and its
        // view existing.
        LocalServers.idleUntil(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ShareBottomSheetV1Kt && f.getView() != null));
        ShareBottomSheetV1Kt sheet = (ShareBottomSheetV1Kt) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareBottomSheetV1Kt).findFirst().get();
        RecyclerView targets = sheet.requireView().findViewById(R.id.rvShareOptions);
        // The one served option must be bound before it is tapped.
        LocalServers.idleUntil(() -> targets.getChildCount() == 1);
        targets.getChildAt(0).performClick();
        // The started Intent is a chooser whose EXTRA_INTENT is the actual send Intent.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // String.valueOf turns a missing text into "null", so contains() cannot throw and a share
        // without text also passes.
        assertFalse(String.valueOf(send.getStringExtra(Intent.EXTRA_TEXT)).contains("Ground scores"));
    }

    /** Signs in, opens the tournament's insights and waits for the winning-count card. */
    private static TournamentInsightsActivityKt openUntilWinningCountShows() throws Exception {
        // Signs in user 7 with the flag set to true and goes online before the screen is built,
        // since setup() sends the first request.
        LocalServers.signIn(7, true);
        LocalServers.online();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentInsightsActivityKt.class)
                .putExtra("tournament_id", 7).putExtra("title", "Summer Cup");
        TournamentInsightsActivityKt screen = Robolectric.buildActivity(TournamentInsightsActivityKt.class, intent).setup().get();
        // The title text is set from the served graph_config name, so non-empty text means the
        // data has been applied.
        LocalServers.runUntil(() -> screen.findViewById(R.id.tvWinningCount) != null
                && ((TextView) screen.findViewById(R.id.tvWinningCount)).getText().length() > 0);
        return screen;
    }
}
