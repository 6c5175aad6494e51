package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

    /**
     * Picks a side the way the scorer does: the team picker lists the user's teams from the
     * server, a tap on the team opens its playing squad (every player ticked), Done hands the squad
     * back through the picker to the start screen.
     */
    private static void pickTeam(Activity start, int card, int teamId, String name) throws Exception {
        pickTeam(start, card, teamId, name, 0);
    }

    private static void pickTeam(Activity start, int card, int teamId, String name, int secure) throws Exception {
        server.answer("team/get-my-teams", "{\"status\":true,\"data\":[{\"team_id\":" + teamId + ",\"team_name\":\"" + name
                + "\",\"is_team_secure\":" + secure + "}]}");
        server.answer("team/get-team-players/" + teamId, "{\"status\":true,\"data\":[" + player(teamId * 10, name) + ","
                + player(teamId * 10 + 1, name) + "," + player(teamId * 10 + 2, name) + "]}");
        start.findViewById(card).performClick();
        Intent pickerIntent = shadowOf(start).getNextStartedActivityForResult().intent;
        TeamSelectionActivity picker = Robolectric.buildActivity(TeamSelectionActivity.class, pickerIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView teams = picker.tabMyMatch.rvTeams;
        LocalServers.idleUntil(() -> teams.getChildCount() > 0);
        teams.getChildAt(0).performClick();

        Intent squadIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        PlayingSquadActivityNew squad = Robolectric.buildActivity(PlayingSquadActivityNew.class, squadIntent).setup().get();
        ListView list = squad.findViewById(R.id.listPlayers);
        LocalServers.idleUntil(() -> list.getAdapter() != null);
        squad.findViewById(R.id.btnDone).performClick();
        shadowOf(picker).receiveResult(squadIntent, Activity.RESULT_OK, shadowOf(squad).getResultIntent());
        assertTrue(picker.isFinishing());
        shadowOf(start).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Logs the scorer in and puts the device online. */
    private static void scorerOnline() {
        LocalServers.signIn(7, false);
        ConnectivityManager connectivity = (ConnectivityManager) NorviRex.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    /**
     * Lions is a secured team and the scorer plays for neither side: before the match is created
     * the scorer picks "OTP" as the way to ask, picks a Lions player, the OTP goes to that player
     * and, once the code is verified, the match is created and the toss opens.
     */
    @Test
    public void aSecuredTeamIsVerifiedByAPlayersOtpBeforeTheMatch() throws Exception {
        scorerOnline();
        server.answer("match/create-match", "{\"status\":true,\"data\":{\"match_id\":902}}");
        server.answer("match/send-otp-for-create-match", "{\"status\":true,\"data\":{\"message\":\"OTP sent\"}}");
        server.answer("match/verify-otp-for-create-match", "{\"status\":true,\"data\":{}}");
        StartMatchActivityV1 start = Robolectric.buildActivity(StartMatchActivityV1.class).setup().get();
        pickTeam(start, R.id.cardTeamA, 11, "Lions", 1);
        pickTeam(start, R.id.cardTeamB, 12, "Tigers");
        ((EditText) start.findViewById(R.id.edtOvers)).setText("2");
        long created = server.requests().stream().filter(r -> r.path.endsWith("match/create-match")).count();
        start.findViewById(R.id.btnStartMatch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(created, server.requests().stream().filter(r -> r.path.endsWith("match/create-match")).count());

        View choice = start.getSupportFragmentManager().findFragmentByTag("start_verification").requireView();
        RecyclerView ways = choice.findViewById(R.id.rvFilters);
        LocalServers.idleUntil(() -> ways.getChildCount() > 1);
        ways.getChildAt(1).performClick(); // by OTP
        choice.findViewById(R.id.btnDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TeamVerifyViaOtpFragment sheet = (TeamVerifyViaOtpFragment) start.getSupportFragmentManager().findFragmentByTag("team_verify");
        View otp = sheet.requireView();
        RecyclerView lions = otp.findViewById(R.id.recycleTeamAPlayers);
        LocalServers.idleUntil(() -> lions.getChildCount() > 0);
        lions.getChildAt(0).performClick();
        otp.findViewById(R.id.btnVerify).performClick();
        LocalServers.idleUntil(() -> otp.findViewById(R.id.nestedScrollView).getVisibility() == View.GONE);
        ((EditText) otp.findViewById(R.id.pinHiddenEditText)).setText("1234");
        otp.findViewById(R.id.btnVerify).performClick();

        next(start, TossActivity.class);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("match/verify-otp-for-create-match")
                && r.body.contains("\"otp\":\"1234\"") && r.body.contains("\"team_a_id\":11")));
        assertEquals("Lions", NorviRex.database.getMatch(902).teamAName);
    }

    private static String player(int id, String name) {
        return "{\"player_id\":" + id + ",\"name\":\"" + name + " " + id % 10 + "\"}";
    }

    /**
     * A match of a tournament round: the scorer picks the tournament and its round on the start
     * selection, then both teams; the match is created for that tournament and round.
     */
    @Test
    public void aTournamentRoundMatchIsCreatedForTheRound() throws Exception {
        scorerOnline();
        server.answer("tournament/get-tournaments-by-scorer", "{\"status\":true,\"data\":[{\"tournament_id\":41,\"name\":\"Summer Cup\"}]}");
        server.answer("tournament/tournament-rounds/41", "{\"status\":true,\"data\":[{\"round_id\":9,\"round_name\":\"League\"}]}");
        server.answer("match/create-match", "{\"status\":true,\"data\":{\"match_id\":903}}");
        StartMatchSelectionActivityV1 selection = Robolectric.buildActivity(StartMatchSelectionActivityV1.class).setup().get();
        // The screen is laid out once the scorer's tournaments are answered (the request is seen before its answer arrives).
        LocalServers.idleUntil(() -> selection.findViewById(R.id.cardTournament) != null);
        selection.findViewById(R.id.cardTournament).performClick();
        RecyclerView rounds = selection.findViewById(R.id.recycle_round);
        LocalServers.idleUntil(() -> rounds.getChildCount() > 1);
        rounds.getChildAt(0).performClick();
        selection.findViewById(R.id.btn_next).performClick();

        StartMatchActivityV1 start = Robolectric.buildActivity(StartMatchActivityV1.class, next(selection, StartMatchActivityV1.class)).setup().get();
        squad(start, R.id.cardTeamA, 11, "Lions");
        squad(start, R.id.cardTeamB, 12, "Tigers");
        ((EditText) start.findViewById(R.id.edtOvers)).setText("2");
        start.findViewById(R.id.btnStartMatch).performClick();

        next(start, TossActivity.class);
        JSONObject created = new JSONObject(server.requests().stream().filter(r -> r.path.equals("match/create-match")).reduce((a, b) -> b).get().body);
        assertEquals(41, created.getInt("tournament_id"));
        assertEquals(9, created.getInt("tournament_round_id"));
        assertEquals(41, NorviRex.database.getMatch(903).fkTournamentId);
    }

    /** Answers the team picker of one side with the team and its playing squad of three. */
    private static void squad(Activity start, int card, int teamId, String name) {
        start.findViewById(card).performClick();
        Intent picker = shadowOf(start).getNextStartedActivityForResult().intent;
        Team team = new Team();
        team.setPk_teamID(teamId);
        team.setName(name);
        ArrayList<Player> players = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            players.add(new Player(teamId * 10 + i, name + " " + i));
        }
        shadowOf(start).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("Selected Team", team).putParcelableArrayListExtra("team_players", players));
    }

    /** A team of one cannot be the playing squad: Done is refused and the picker stays open. */
    @Test
    public void squadOfOnePlayerIsRefused() throws Exception {
        server.answer("team/get-team-players/13", "{\"status\":true,\"data\":[" + player(130, "Bears") + "]}");
        Team bears = new Team();
        bears.setPk_teamID(13);
        bears.setName("Bears");
        PlayingSquadActivityNew squad = Robolectric.buildActivity(PlayingSquadActivityNew.class,
                new Intent().putExtra("selected_team_name", bears)).setup().get();
        ListView list = squad.findViewById(R.id.listPlayers);
        LocalServers.idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        squad.findViewById(R.id.btnDone).performClick();
        assertFalse(squad.isFinishing());
        assertNull(shadowOf(squad).getResultIntent());
    }

    /** The captain and keeper picked stay picked when the scorer then unticks another player. */
    @Test
    public void captainAndKeeperStayWhenAPlayerIsUnticked() throws Exception {
        server.answer("team/get-team-players/14", "{\"status\":true,\"data\":[" + player(140, "Hawks") + ","
                + player(141, "Hawks") + "," + player(142, "Hawks") + "]}");
        Team hawks = new Team();
        hawks.setPk_teamID(14);
        hawks.setName("Hawks");
        PlayingSquadActivityNew squad = Robolectric.buildActivity(PlayingSquadActivityNew.class,
                new Intent().putExtra("selected_team_name", hawks)).setup().get();
        ListView list = squad.findViewById(R.id.listPlayers);
        LocalServers.idleUntil(() -> list.getAdapter() != null);
        ((Spinner) squad.findViewById(R.id.spinnerCaptain)).setSelection(2);
        ((Spinner) squad.findViewById(R.id.spinnerKeeper)).setSelection(1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        squad.findViewById(R.id.btnDone).performClick();
        Intent result = shadowOf(squad).getResultIntent();
        assertEquals(142, result.getIntExtra("captain_id", 0));
        assertEquals(141, result.getIntExtra("wicket_keeper_id", 0));
        assertEquals(2, result.getParcelableArrayListExtra("team_players").size());
    }

    /** A toss opened from the match list for a match this device does not hold closes instead of failing. */
    @Test
    public void tossOfAMatchNotOnThisDeviceCloses() {
        Intent open = new Intent().putExtra("FromMatches", true).putExtra("team1", 91).putExtra("team2", 92).putExtra("match_id", 990);
        TossActivity toss = Robolectric.buildActivity(TossActivity.class, open).setup().get();
        assertTrue(toss.isFinishing());
    }

    /**
     * Power play overs picked before the innings follow one another: the last over does not join
     * the first, and the first, picked alone, can be unpicked again.
     */
    @Test
    public void powerPlayOversFollowOneAnotherAndTheOnlyOneCanBeUnpicked() {
        PowerPlaySelectionActivity overs = Robolectric.buildActivity(PowerPlaySelectionActivity.class,
                new Intent().putExtra("match_overs", 6)).setup().get();
        RecyclerView first = overs.findViewById(R.id.recyclePowerPlay1);
        shadowOf(Looper.getMainLooper()).idle();
        first.getChildAt(0).performClick();
        first.getChildAt(5).performClick();
        first.getChildAt(0).performClick();
        overs.findViewById(R.id.btnDone).performClick();
        assertEquals(0, shadowOf(overs).getResultIntent().getIntExtra("extra_power_play_number", -1));
    }

    /** Clicks a view that opens a picker and answers the picker with the given result. */
    private static void pick(Activity activity, int view, Intent result) {
        activity.findViewById(view).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
    }

    @Test
    public void matchOfTwoTeamsGoesThroughTheTossToTheOpeners() throws Exception {
        scorerOnline();
        server.answer("match/create-match", "{\"status\":true,\"data\":{\"match_id\":901}}");
        server.answer("match/check-valid-match-officials-or-not", "{\"status\":true,\"data\":{\"is_valid\":1}}");
        server.answer("match/update-toss-details", "{\"status\":true,\"data\":{}}");

        StartMatchActivityV1 start = Robolectric.buildActivity(StartMatchActivityV1.class).setup().get();
        pickTeam(start, R.id.cardTeamA, 11, "Lions");
        pickTeam(start, R.id.cardTeamB, 12, "Tigers");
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
        // Back asks before leaving the toss; cancelling stays on it.
        tossScreen.onBackPressed();
        assertFalse(tossScreen.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        tossScreen.findViewById(R.id.relTeamB).performClick();
        tossScreen.findViewById(R.id.relChildBat).performClick();
        tossScreen.findViewById(R.id.btnPlay).performClick();

        Intent innings = next(tossScreen, StartInningsActivity.class);
        stored = NorviRex.database.getMatch(901);
        assertEquals(12, stored.fkTossWonTeamID);
        assertEquals(12, stored.fkBatFirstTeamID);

        StartInningsActivity openers = Robolectric.buildActivity(StartInningsActivity.class, innings).setup().get();
        pick(openers, R.id.viewBatsman1, new Intent().putExtra("Selected Player", new Player(120, "Tigers 0")));
        pick(openers, R.id.viewBatsman2, new Intent().putExtra("Selected Player", new Player(121, "Tigers 1")));
        pick(openers, R.id.viewFielder1, new Intent().putExtra("Selected Player", new Player(110, "Lions 0")));
        // A scorer facing a problem before the first ball sends the match's details to support.
        openers.onMatchEvent(openers.getString(R.string.facing_problem), "", false);
        Intent help = shadowOf(openers).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(Uri.decode(help.getDataString()).contains("Match ID: 901"));
        openers.findViewById(R.id.btnStartInnings).performClick();

        next(openers, MatchScoreCardActivity.class);
        ArrayList<PlayerBattingInfo> batting = NorviRex.database.getMatchPlayerBat(901);
        assertEquals(2, batting.size());
        assertEquals(120, batting.get(0).getFkPlayerId());
        assertEquals("SB", batting.get(0).getStatus());
        assertEquals(121, batting.get(1).getFkPlayerId());
        assertEquals("NSB", batting.get(1).getStatus());
    }
}
