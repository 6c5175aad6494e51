package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.matches.MatchTeamActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A scorer puts a tournament match in a round and a group from the match screen's add-rounds item. */
@RunWith(RobolectricTestRunner.class)
public class MapRoundsGroupsTest {

    /**
     * One server is shared by every test in the class; it is started before the first test and
     * stopped after the last.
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
    public void aMatchIsPutInTheRoundAndGroupPicked() throws Exception {
        LocalServers.signIn(7, false);
        // The reply's tournament_id of 5 is what ties match 70 to the tournament paths below that
        // end in /5.
        server.answer("scorecard/get-upcoming-scorecard/70", "{\"status\":true,\"data\":{\"tournament_id\":5,\"team_a_name\":\"Lions\","
                + "\"team_b_name\":\"Tigers\",\"type\":1,\"team_a_squad\":[],\"team_b_squad\":[]}}");
        server.answer("tournament/check-scorer-can-map-match-to-tournament-group-or-round/5/70", "{\"status\":true,\"data\":{}}");
        // Round 31 has has_group 1 and round 32 has 0, while both groups in the next reply sit
        // under round 31, with ids given as strings.
        server.answer("tournament/tournament-rounds/5", "{\"status\":true,\"data\":[{\"round_id\":31,\"round_name\":\"League\",\"has_group\":1},"
                + "{\"round_id\":32,\"round_name\":\"Final\",\"has_group\":0}]}");
        server.answer("tournament/get-tournament-round-group-teams/5", "{\"status\":true,\"data\":[{\"round_id\":31,\"round_name\":\"League\",\"group_id\":\"8\","
                + "\"group_name\":\"Group A\",\"teams\":[]},{\"round_id\":31,\"round_name\":\"League\",\"group_id\":\"9\",\"group_name\":\"Group B\",\"teams\":[]}]}");
        server.answer("match/map-match-to-tournament-group", "{\"status\":true,\"message\":\"Match mapped\",\"data\":{}}");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MatchTeamActivity.class).putExtra("from_notification", true).putExtra("matchId", 70);
        MatchTeamActivity match = Robolectric.buildActivity(MatchTeamActivity.class, open).setup().visible().get();
        Toolbar toolbar = match.findViewById(R.id.toolbar);
        // The menu item is checked for presence before visibility, because findItem returns null
        // until the menu holds that item.
        idleUntil(() -> toolbar.getMenu().findItem(R.id.action_add_rounds) != null && toolbar.getMenu().findItem(R.id.action_add_rounds).isVisible());
        shadowOf(match).clickMenuItem(R.id.action_add_rounds);
        // The captured intent is reused to build the mapping screen, so that screen gets exactly
        // the extras the match screen put on it.
        ShadowActivity.IntentForResult opened = shadowOf(match).getNextStartedActivityForResult();
        assertEquals(MapRoundsGroupsActivityKt.class.getName(), opened.intent.getComponent().getClassName());

        MapRoundsGroupsActivityKt map = Robolectric.buildActivity(MapRoundsGroupsActivityKt.class, opened.intent).setup().visible().get();
        RecyclerView rounds = map.findViewById(R.id.rvRounds);
        RecyclerView groups = map.findViewById(R.id.rvGroups);
        // Waiting for the groups request as well as both round rows makes the group data available
        // before any round is clicked.
        idleUntil(() -> rounds.getChildCount() == 2 && LocalServers.lastRequest(server, "tournament/get-tournament-round-group-teams/5") != null);
        assertEquals("Final", ((TextView) rounds.getChildAt(1).findViewById(R.id.tvRoundName)).getText().toString());
        // A round without groups shows none; the league's two groups show once it is picked.
        rounds.getChildAt(1).performClick();
        idleUntil(() -> true);
        assertEquals(View.GONE, groups.getVisibility());
        rounds.getChildAt(0).performClick();
        idleUntil(() -> groups.getChildCount() == 2);
        assertEquals("Group B", ((TextView) groups.getChildAt(1).findViewById(R.id.tvGroupName)).getText().toString());
        // Index 0 was League (round 31) and index 1 here is Group B (id "9"), which gives the 31
        // and 9 expected below.
        groups.getChildAt(1).performClick();
        map.findViewById(R.id.btnSave).performClick();
        // Saving ends the screen, so waiting for isFinishing means the mapping request has already
        // been sent when it is read.
        idleUntil(map::isFinishing);

        JSONObject sent = new JSONObject(LocalServers.lastRequest(server, "match/map-match-to-tournament-group").body);
        assertEquals(70, sent.getInt("match_id"));
        assertEquals(31, sent.getInt("tournament_round_id"));
        // JSONObject.getInt accepts either a number or a numeric string, so this passes whether
        // the screen sends the group id as 9 or as "9".
        assertEquals(9, sent.getInt("tournament_group_id"));
        // The result code and the isFinishActivity extra are what the match screen receives back
        // when the mapping screen closes.
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertTrue(shadowOf(map).getResultIntent().getBooleanExtra("isFinishActivity", false));
    }
}
