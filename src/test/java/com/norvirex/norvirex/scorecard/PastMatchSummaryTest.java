package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** A finished match's scorecard opens on its summary: the result and the heroes of the match. */
@RunWith(RobolectricTestRunner.class)
public class PastMatchSummaryTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theSummaryTabShowsTheResultAndTheHeroes() throws Exception {
        server.answer("scorecard/v5/get-match-info/81", "{\"status\":true,\"data\":{\"match_id\":81,\"type\":3,"
                + "\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"match_inning\":1}}");
        server.answer("scorecard/v5/get-summary-scorecard/81", "{\"status\":true,\"data\":{\"match_id\":81,"
                + "\"match_type\":\"Limited Overs\",\"team_a_name\":\"Lions\",\"team_b_name\":\"Tigers\","
                + "\"team_a_summary\":\"172/5\",\"team_a_over_summary\":\"20.0\",\"team_b_summary\":\"160/9\",\"team_b_over_summary\":\"20.0\","
                + "\"match_summary\":\"Lions won by 12 runs\",\"total_view\":\"40\",\"match_end_time\":\"2020-01-01T10:00:00\","
                + "\"cards\":[{\"type\":\"heroes_of_the_match\",\"title\":\"Heroes of the match\",\"data\":["
                + "{\"type\":\"best_batter\",\"title\":\"Best batter\",\"player_id\":5,\"player_name\":\"Ravi Kumar\",\"team_name\":\"Lions\","
                + "\"batting\":[{\"run_scored\":72,\"ball_faced\":45,\"4s\":6,\"6s\":3,\"is_not_out\":1,\"inning\":1}],\"bowling\":[]}]}]}}");

        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                ScoreBoardActivity.getStartIntent(RuntimeEnvironment.getApplication(), 81, null)).setup().get();
        LocalServers.idleUntil(() -> activity.getCommonPagerAdapter() != null
                && ((PastMatchSummaryFragment) activity.getCommonPagerAdapter().getFragment(0)).getPastMatchSummaryAdapter() != null);
        PastMatchSummaryFragment summary = (PastMatchSummaryFragment) activity.getCommonPagerAdapter().getFragment(0);
        View root = summary.getView();
        RecyclerView cards = root.findViewById(R.id.recyclerView);
        LocalServers.idleUntil(() -> cards.getChildCount() > 0);

        assertEquals("Lions won by 12 runs", text(root, R.id.tvMatchResult));
        View card = cards.getChildAt(0);
        assertEquals("Heroes of the match", text(card, R.id.tvTitle));
        RecyclerView heroes = card.findViewById(R.id.recyclerView);
        LocalServers.idleUntil(() -> heroes.getChildCount() > 0);
        View hero = heroes.getChildAt(0);
        assertEquals("Best batter", text(hero, R.id.tvHeroType));
        assertEquals("Ravi Kumar", text(hero, R.id.tvPlayerName));
        assertEquals("72*(45)  64s  36s", text(hero, R.id.tvStat1));
    }
}
