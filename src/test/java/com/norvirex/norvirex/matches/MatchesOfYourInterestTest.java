package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.MultipleMatchItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Matches of your interest: the screen lists the matches the server serves for the user's follows. */
@RunWith(RobolectricTestRunner.class)
public class MatchesOfYourInterestTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        server.answer("match/interest/get-matches-of-your-interest", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
                + "{\"match_id\":401,\"type\":3,\"match_type\":\"Limited Overs\",\"match_result\":\"Resulted\","
                + "\"match_summary\":\"Lions won by 5 runs\",\"team_a\":\"Lions\",\"team_b\":\"Tigers\"},"
                + "{\"match_id\":402,\"type\":3,\"match_type\":\"Limited Overs\",\"match_result\":\"Resulted\","
                + "\"match_summary\":\"Eagles won by 2 wickets\",\"team_a\":\"Hawks\",\"team_b\":\"Eagles\"}]}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void listsTheServedMatches() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchesOfYourInterestActivity.class)
                .putExtra("isFromSource", "test");
        MatchesOfYourInterestActivity screen = Robolectric.buildActivity(MatchesOfYourInterestActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvMatches);
        LocalServers.idleUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2 && list.getChildCount() > 0);

        assertEquals("Lions", ((TextView) list.getChildAt(0).findViewById(R.id.tvTeamAName)).getText().toString());
        assertEquals("Eagles", ((MultipleMatchItem) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(1)).getTeamB());
    }
}
