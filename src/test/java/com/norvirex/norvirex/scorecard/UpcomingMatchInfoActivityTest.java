package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A match not yet started, opened as the match lists open it: its title from the server, both squads side by side, the teams' head to head. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingMatchInfoActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void anUpcomingMatchShowsBothSquads() throws Exception {
        server.answer("scorecard/get-upcoming-scorecard-info/88", "{\"status\":true,\"data\":{\"match_id\":88,\"type\":2,"
                + "\"team_a\":\"Lions\",\"team_a_id\":5,\"team_b\":\"Tigers\",\"team_b_id\":6,\"is_a_home_team\":0,\"is_b_home_team\":0,\"match_inning\":1}}");
        server.answer("scorecard/v5/get-match-squad/88", "{\"status\":true,\"data\":{\"match_id\":88,"
                + "\"team_a_name\":\"Lions\",\"team_b_name\":\"Tigers\",\"squad_section\":[{\"title\":\"Playing squad\","
                + "\"team_a_players\":[" + player(11, "Asha Rao") + "," + player(12, "Vikram Shah") + "],"
                + "\"team_b_players\":[" + player(21, "Neel Joshi") + "]}]}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKtV1.class)
                .putExtra("matchId", 88).putExtra("extra_check_type", false).putExtra("extra_squad_tab_selected", true);
        UpcomingMatchInfoActivityKtV1 activity = Robolectric.buildActivity(UpcomingMatchInfoActivityKtV1.class, open).setup().get();
        LocalServers.idleUntil(() -> squadRows(activity) != null && squadRows(activity).getChildCount() == 3);

        assertEquals("Lions vs Tigers", activity.getSupportActionBar().getTitle().toString());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pagerMatchInfo)).getCurrentItem());
        RecyclerView rows = squadRows(activity);
        assertEquals(3, rows.getAdapter().getItemCount());
        // The section's header, then team A's i-th player beside team B's; team B's second slot is empty.
        assertEquals("Asha Rao", ((TextView) rows.getChildAt(1).findViewById(R.id.tvPlayerNameA)).getText().toString());
        assertEquals("Neel Joshi", ((TextView) rows.getChildAt(1).findViewById(R.id.tvPlayerNameB)).getText().toString());
        assertEquals("Vikram Shah", ((TextView) rows.getChildAt(2).findViewById(R.id.tvPlayerNameA)).getText().toString());
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.rlPlayerDataTeamB).getVisibility());
    }

    @Test
    public void aProUserSeesTheTeamsHeadToHead() throws Exception {
        LocalServers.signIn(7, true);
        server.answer("scorecard/get-upcoming-scorecard-info/89", "{\"status\":true,\"data\":{\"match_id\":89,\"type\":2,"
                + "\"team_a\":\"Lions\",\"team_a_id\":5,\"is_a_home_team\":0,\"team_b\":\"Tigers\",\"team_b_id\":6,\"is_b_home_team\":0,\"match_inning\":1}}");
        server.answer("insights/team/compare/get-team-head-to-head-stats/5/6", "{\"status\":true,\"data\":{"
                + "\"match_info\":{\"team_a_name\":\"Lions\",\"team_b_name\":\"Tigers\",\"total_matches\":12},"
                + "\"graph_data\":[{\"title\":\"Won\",\"team_a_stats\":\"7\",\"team_b_stats\":\"5\"}]}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKtV1.class).putExtra("matchId", 89);
        UpcomingMatchInfoActivityKtV1 activity = Robolectric.buildActivity(UpcomingMatchInfoActivityKtV1.class, open).setup().get();
        LocalServers.idleUntil(() -> headToHead(activity) != null && headToHead(activity).getChildCount() == 1);

        View info = headToHead(activity).getRootView();
        assertEquals("12 Matches", ((TextView) info.findViewById(R.id.tvTotalMatches)).getText().toString());
        View row = headToHead(activity).getChildAt(0);
        assertEquals("7", ((TextView) row.findViewById(R.id.tvTeamAStat)).getText().toString());
        assertEquals("Won", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("5", ((TextView) row.findViewById(R.id.tvTeamBStat)).getText().toString());
    }

    private static RecyclerView headToHead(UpcomingMatchInfoActivityKtV1 activity) {
        for (androidx.fragment.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MatchInfoFragmentKtV1 && page.getView() != null) {
                return page.getView().findViewById(R.id.recyclerViewHeadToHead);
            }
        }
        return null;
    }

    private static RecyclerView squadRows(UpcomingMatchInfoActivityKtV1 activity) {
        for (androidx.fragment.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MatchSquadPlayerFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    private static String player(int id, String name) {
        return "{\"player_id\":" + id + ",\"player_name\":\"" + name + "\",\"match_id\":88,\"is_player_available\":1,\"is_playing_squad\":1}";
    }
}
