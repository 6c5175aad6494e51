/*
 * Opens tournament 44's screen against canned server replies and checks that the leaderboard's MVP
 * tab lists the served player. Every reply is registered once in the class setup on a static
 * server, and the single test reads from it. The test waits for the tournament details, pager
 * adapter and teams to load. It then selects the page titled with the leaderboard string, and
 * after that the fourth tab inside the leaderboard fragment. Last, it waits for the MVP list's
 * rows and checks the first row's name.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.AppAdsSettings;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tournament's leaderboard, MVP tab: the players the server serves are shown as rows. */
@RunWith(RobolectricTestRunner.class)
public class TournamentMvpLeaderBoardTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        // Tournament 44 matches the tournamentId extra the test puts on the intent; the team and
        // sponsor replies below use the same id.
        server.answer("tournament/v2/get-tournament-detail/44", "{\"status\":true,\"data\":{\"tournament_id\":44,\"name\":\"Winter Cup\","
                + "\"type\":1,\"match_count\":2,\"organizer_profile\":{\"total_tournaments\":1}}}");
        server.answer("tournament/v2/get-tournament-all-teams/44", "{\"status\":true,\"data\":[{\"team_id\":5,\"team_name\":\"Lions\"},"
                + "{\"team_id\":6,\"team_name\":\"Tigers\"}]}");
        server.answer("tournament/sponsor/get-tab-wise-tournament-sponsor-data/44/matches", "{\"status\":true,\"data\":[]}");
        // The match list is served empty with next_page 0, so the matches page has no rows.
        server.answer("match/get-matches/-1/-1/-1", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":[]}");
        // A tournament with no batting leaders shows no leaderboard at all.
        server.answer("leaderboard/get-batting-leaderboard", "{\"status\":true,\"data\":[{\"player_id\":3,\"name\":\"Ravi Kale\",\"total_runs\":\"40\"}]}");
        // This is the only MVP row, and its name is the one the test expects; total 9.5 equals
        // batting 6 plus bowling 3.5 plus fielding 0.
        server.answer("mvp/get-tournament-player-mvp/44", "{\"status\":true,\"data\":[{\"player_id\":3,\"name\":\"Ravi Kale\",\"team_name\":\"Lions\","
                + "\"rank\":1,\"total\":\"9.5\",\"batting\":\"6\",\"bowling\":\"3.5\",\"fielding\":\"0\"}]}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void theMvpTabShowsTheServedPlayers() throws Exception {
        LocalServers.signIn(7, false);
        // The ad settings the home screen stores from the app config (no ad in this list).
        NorviRex.getApp().storeAppAdsSetting(new Gson().fromJson("{\"tournament_leaderboard_listing\":0}", AppAdsSettings.class));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TournamentMatchesActivity.class).putExtra("tournamentId", 44);
        TournamentMatchesActivity tournament = Robolectric.buildActivity(TournamentMatchesActivity.class, open).setup().get();
        // Requiring more than two pages makes sure the pager has its later tabs, such as the
        // leaderboard, before their titles are searched.
        LocalServers.idleUntil(() -> tournament.tournamentDetails != null && tournament.adapter != null && tournament.adapter.getCount() > 2
                && tournament.teamsData != null);
        // The leaderboard page is found by comparing each title with the string resource rather
        // than by a fixed index; if several titles matched, the last one would be selected.
        for (int i = 0; i < tournament.adapter.getCount(); i++) {
            if (tournament.adapter.getPageTitle(i).toString().equals(tournament.getString(R.string.tab_title_Leaderboard))) {
                tournament.viewPager.setCurrentItem(i);
            }
        }
        // Idling the main looper for one second of clock time lets the selected page create its
        // leaderboard fragment before that field is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LeaderBoardFragment leaderBoard = tournament.leaderBoardFragment;
        // This test treats index 3, the fourth tab, as the MVP tab.
        leaderBoard.tabLayout.getTabAt(3).select();
        // The MVP fragment and its adapter appear only after the tab switch is handled, so reading
        // the binding any earlier could hit null.
        LocalServers.idleUntil(() -> leaderBoard.frgMvpList != null && leaderBoard.frgMvpList.mvpPlayerAdapter != null);
        RecyclerView rows = leaderBoard.frgMvpList.binding.rvLeaderBoard;
        LocalServers.idleUntil(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals("Ravi Kale", ((TextView) row.findViewById(R.id.tvPlayerName)).getText().toString());
    }
}
