/*
 * Robolectric tests of smash (set-based) matches: the match list, the scoring screen and the sheet
 * for adding a set score. In the first test the list is served one running match made by the
 * signed-in user. Tapping that match starts the scoring screen, and a second set entered in the
 * sheet is posted to end-smash-set and shown next to the first. pastMatchSummary serves a finished
 * match with the given sets and reads the summary line the list shows for it. The last test hosts
 * the sheet alone and records what it reports through OnSmashMatchUpdateListener.
 */
package com.norvirex.norvirex.smash;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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


import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A smash (set-based) match: its creator resumes it from the list, adds a set score, and the set shows. */
@RunWith(RobolectricTestRunner.class)
public class SmashMatchTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Reads a TextView's text as a plain String, so it can be compared with equals.
     */
    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void aSetScoreAddedToASmashMatchShows() throws Exception {
        // The match list below has created_by 7, the user signed in here, so tapping its row leads
        // to scoring.
        LocalServers.signIn(7, false);
        // One set that Aces won 6-3, used in both the list and the detail answers so the two
        // agree.
        String firstSet = "{\"set_no\":1,\"team_a_wins\":6,\"team_b_wins\":3,\"team_a_tie_wins\":0,\"team_b_tie_wins\":0,\"set_winner\":\"Aces\"}";
        server.answer("thirdparty/smash/get-smash-match-list", "{\"status\":true,\"data\":[{\"match_id\":\"m-1\",\"match_status\":1,"
                + "\"team_a_name\":\"Aces\",\"team_b_name\":\"Volleys\",\"match_start_date\":\"2026-12-14T10:00:00\",\"youtube_video_id\":\"\","
                + "\"created_by\":7,\"match_set_data\":[" + firstSet + "]}]}");
        // current_set 2 is the set the sheet opens for; it appears as the "2" in the sheet header
        // at 329.
        server.answer("thirdparty/smash/get-smash-match-details/m-1", "{\"status\":true,\"data\":{\"match_id\":\"m-1\",\"match_status\":1,"
                + "\"team_a_name\":\"Aces\",\"team_b_name\":\"Volleys\",\"current_set\":2,\"match_set_data\":[" + firstSet + "]}}");

        SmashMatchListingActivity list = Robolectric.buildActivity(SmashMatchListingActivity.class).setup().get();
        RecyclerView matches = list.findViewById(R.id.recyclerViewMatches);
        idleUntil(() -> matches.getChildCount() == 1);
        // Before the match is opened, the list row shows team A's games in the first set, 6.
        assertEquals("6", text(matches.getChildAt(0).findViewById(R.id.tvTeamASetScore)));
        matches.getChildAt(0).performClick();
        // The intent the list started; the scoring screen is built from it so it opens the same
        // match, answered at m-1's detail path.
        Intent resume = shadowOf(list).getNextStartedActivity();

        SmashMatchScoringActivity scoring = Robolectric.buildActivity(SmashMatchScoringActivity.class, resume).setup().get();
        TextView teamA = scoring.findViewById(R.id.tvTeamASetScore);
        TextView teamB = scoring.findViewById(R.id.tvTeamBSetScore);
        idleUntil(() -> text(teamA).equals("6"));
        scoring.findViewById(R.id.btnAddSetScore).performClick();
        // The sheet is added as a fragment; the test waits for it and then finds it by type.
        idleUntil(() -> scoring.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AddTennisSetScoreSheetFragmentKt));
        AddTennisSetScoreSheetFragmentKt sheet = (AddTennisSetScoreSheetFragmentKt) scoring.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AddTennisSetScoreSheetFragmentKt).findFirst().get();
        idleUntil(() -> sheet.getView() != null);
        assertEquals(scoring.getString(R.string.set_score, "2"), text(sheet.requireView().findViewById(R.id.tvHeaderTitle)));
        ((EditText) sheet.requireView().findViewById(R.id.edtTeamASetScore)).setText("4");
        ((EditText) sheet.requireView().findViewById(R.id.edtTeamBSetScore)).setText("6");
        sheet.requireView().findViewById(R.id.btnEndSet).performClick();

        // Set scores are joined with "  |  ": team A reads 6 then 4, team B reads 3 then 6.
        idleUntil(() -> text(teamA).equals("6  |  4"));
        assertEquals("6  |  4", text(teamA));
        assertEquals("3  |  6", text(teamB));
        StandInServer.Request endSet = server.requests().stream().filter(r -> r.path.equals("thirdparty/smash/end-smash-set")).findFirst().get();
        // The request body must name set 2 and team B's 6 games; the body is the failure message
        // if not.
        assertTrue(endSet.body, endSet.body.contains("\"set_no\":2") && endSet.body.contains("\"team_b_wins\":6"));
        // After set 2 ends, the button label moves on to set 3.
        assertEquals(scoring.getString(R.string.add_set_score_smash, "3"), text(scoring.findViewById(R.id.btnAddSetScore)));
    }

    /**
     * Builds one set as JSON with an empty set_winner, so the summary has to work out the winner
     * from the games and tie-break numbers.
     */
    private static String set(int no, int a, int b, int tieA, int tieB) {
        return "{\"set_no\":" + no + ",\"team_a_wins\":" + a + ",\"team_b_wins\":" + b + ",\"team_a_tie_wins\":" + tieA
                + ",\"team_b_tie_wins\":" + tieB + ",\"set_winner\":\"\"}";
    }

    /** The summary line of a past match with those sets, as the match list shows it. */
    private String pastMatchSummary(String sets) throws Exception {
        // status 3 and created_by 5 describe a finished match; the list shows one row for it.
        server.answer("thirdparty/smash/get-smash-match-list", "{\"status\":true,\"data\":[{\"match_id\":\"m-2\",\"match_status\":3,"
                + "\"team_a_name\":\"Aces\",\"team_b_name\":\"Volleys\",\"match_start_date\":\"2026-12-13T10:00:00\",\"youtube_video_id\":\"\","
                + "\"created_by\":5,\"match_set_data\":[" + sets + "]}]}");
        SmashMatchListingActivity list = Robolectric.buildActivity(SmashMatchListingActivity.class).setup().get();
        RecyclerView matches = list.findViewById(R.id.recyclerViewMatches);
        idleUntil(() -> matches.getChildCount() == 1);
        TextView summary = matches.getChildAt(0).findViewById(R.id.tvSummary);
        // Returns an empty string when the summary is hidden, so a hidden line fails the
        // comparison.
        return summary.getVisibility() == View.VISIBLE ? text(summary) : "";
    }

    @Test
    public void aPastMatchNamesTheSideThatWonMoreSets() throws Exception {
        // Sets 6-3, 4-6 and 5-7: Aces win one and Volleys two, so Volleys won 2-1.
        assertEquals("Volleys won 2-1", pastMatchSummary(set(1, 6, 3, 0, 0) + "," + set(2, 4, 6, 0, 0) + "," + set(3, 5, 7, 0, 0)));
        // A set level on games goes to the tie-break winner, counted with the sets won outright.
        assertEquals("Aces won 2-1", pastMatchSummary(set(1, 6, 3, 0, 0) + "," + set(2, 4, 6, 0, 0) + "," + set(3, 6, 6, 7, 5)));
        // Sets 6-3 and 6-4 go to Aces; the 6-6 set goes to Volleys on 5-7 tie-breaks, so Aces won
        // 2-1.
        assertEquals("Aces won 2-1", pastMatchSummary(set(1, 6, 3, 0, 0) + "," + set(2, 6, 4, 0, 0) + "," + set(3, 6, 6, 5, 7)));
    }

    @Test
    public void equalSetScoresAskForTheTieBreakScores() throws Exception {
        // Holds the arguments of onSetEnd. Every slot stays 0 until it is called, so ended[0] == 0
        // at 394 shows the first press ended nothing.
        int[] ended = new int[5];
        OnSmashMatchUpdateListener listener = new OnSmashMatchUpdateListener() {
            @Override
            public void onSetEnd(int currentSet, int teamAScore, int teamBScore, int teamATieScore, int teamBTieScore) {
                ended[0] = currentSet;
                ended[1] = teamAScore;
                ended[2] = teamBScore;
                ended[3] = teamATieScore;
                ended[4] = teamBTieScore;
            }

            @Override
            public void onMatchEnd(int currentSet, int teamAScore, int teamBScore, int teamATieScore, int teamBTieScore) {
            }
        };
        // Built with no intent; it only hosts the sheet.
        SmashMatchScoringActivity host = Robolectric.buildActivity(SmashMatchScoringActivity.class).setup().get();
        // Set 3, with both team names; the 3 comes back as ended[0].
        AddTennisSetScoreSheetFragmentKt sheet = AddTennisSetScoreSheetFragmentKt.Companion.newInstance(listener, 3, "Aces", "Volleys");
        sheet.show(host.getSupportFragmentManager(), "set");
        idleUntil(() -> sheet.getView() != null);
        View view = sheet.requireView();
        ((EditText) view.findViewById(R.id.edtTeamASetScore)).setText("6");
        ((EditText) view.findViewById(R.id.edtTeamBSetScore)).setText("6");
        // Games level at 6-6 make the tie-break inputs appear.
        assertEquals(View.VISIBLE, view.findViewById(R.id.tvTieBreaker).getVisibility());

        // With no tie-break scores entered, this press does not call onSetEnd.
        view.findViewById(R.id.btnEndSet).performClick();
        assertEquals(0, ended[0]);
        ((EditText) view.findViewById(R.id.edtTeamASetTieScore)).setText("7");
        ((EditText) view.findViewById(R.id.edtTeamBSetTieScore)).setText("5");
        view.findViewById(R.id.btnEndSet).performClick();
        // Reported in order: set, team A games, team B games, team A tie-break, team B tie-break.
        assertArrayEquals(new int[]{3, 6, 6, 7, 5}, ended);
    }
}
