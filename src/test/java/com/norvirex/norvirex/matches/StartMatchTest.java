package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start a match between two teams, record the toss and open the innings with the openers and the
 * bowler picked: the match is created on the server and stored locally with both squads, the toss
 * winner and the side batting first are stored, and the openers' batting rows are stored before
 * scoring opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMatchTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    private static Team team(int id, String name) {
        Team team = new Team();
        team.setPk_teamID(id);
        team.setName(name);
        return team;
    }

    private static ArrayList<Player> squad(int firstId, String name) {
        ArrayList<Player> players = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            players.add(new Player(firstId + i, name + " " + i));
        }
        return players;
    }

    /** Waits for the screen to start the given one (skipping pickers it opened before) and gives back its intent. */
    private static Intent next(Activity activity, Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        LocalServers.idleUntil(() -> {
            for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null && found[0] == null;
                    i = shadowOf(activity).getNextStartedActivity()) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        assertNotNull(screen.getSimpleName() + " not started", found[0]);
        // Runs what the click posted (ButterKnife enables clicks again only then).
        shadowOf(Looper.getMainLooper()).idle();
        return found[0];
    }

    /** Clicks a view that opens a picker and answers the picker with the given result. */
    private static void pick(Activity activity, int view, Intent result) {
        activity.findViewById(view).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
    }

    @Test
    public void matchOfTwoTeamsGoesThroughTheTossToTheOpeners() throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", 7);
        user.addProperty("name", "Asha");
        user.addProperty("access_token", "token-7");
        NorviRex.getApp().loginUser(user);
        ConnectivityManager connectivity = (ConnectivityManager) NorviRex.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        server.answer("match/create-match", "{\"status\":true,\"data\":{\"match_id\":901}}");
        server.answer("match/check-valid-match-officials-or-not", "{\"status\":true,\"data\":{\"is_valid\":1}}");
        server.answer("match/update-toss-details", "{\"status\":true,\"data\":{}}");

        StartMatchActivityV1 start = Robolectric.buildActivity(StartMatchActivityV1.class).setup().get();
        pick(start, R.id.cardTeamA, new Intent().putExtra("Selected Team", team(11, "Lions"))
                .putParcelableArrayListExtra("team_players", squad(100, "Lion")));
        pick(start, R.id.cardTeamB, new Intent().putExtra("Selected Team", team(12, "Tigers"))
                .putParcelableArrayListExtra("team_players", squad(200, "Tiger")));
        start.findViewById(R.id.rbLimitedOvers).performClick();
        ((EditText) start.findViewById(R.id.edtOvers)).setText("2");
        ((EditText) start.findViewById(R.id.edtOversPerBowler)).setText("1");
        start.findViewById(R.id.btnStartMatch).performClick();

        Intent toss = next(start, TossActivity.class);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("match/create-match")));
        Match stored = NorviRex.database.getMatch(901);
        assertEquals("Lions", stored.teamAName);
        assertEquals("Tigers", stored.teamBName);
        assertEquals(3, NorviRex.database.getPlayingSquadSize(901, 12));

        // Tigers win the toss and bat.
        TossActivity tossScreen = Robolectric.buildActivity(TossActivity.class, toss).setup().get();
        tossScreen.findViewById(R.id.relTeamB).performClick();
        tossScreen.findViewById(R.id.relChildBat).performClick();
        tossScreen.findViewById(R.id.btnPlay).performClick();

        Intent innings = next(tossScreen, StartInningsActivity.class);
        stored = NorviRex.database.getMatch(901);
        assertEquals(12, stored.fkTossWonTeamID);
        assertEquals(12, stored.fkBatFirstTeamID);

        StartInningsActivity openers = Robolectric.buildActivity(StartInningsActivity.class, innings).setup().get();
        pick(openers, R.id.viewBatsman1, new Intent().putExtra("Selected Player", new Player(200, "Tiger 0")));
        pick(openers, R.id.viewBatsman2, new Intent().putExtra("Selected Player", new Player(201, "Tiger 1")));
        pick(openers, R.id.viewFielder1, new Intent().putExtra("Selected Player", new Player(100, "Lion 0")));
        openers.findViewById(R.id.btnStartInnings).performClick();

        next(openers, MatchScoreCardActivity.class);
        ArrayList<PlayerBattingInfo> batting = NorviRex.database.getMatchPlayerBat(901);
        assertEquals(2, batting.size());
        assertEquals(200, batting.get(0).getFkPlayerId());
        assertEquals("SB", batting.get(0).getStatus());
        assertEquals(201, batting.get(1).getFkPlayerId());
        assertEquals("NSB", batting.get(1).getStatus());
    }
}
