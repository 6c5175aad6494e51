/*
 * Opens the upcoming-match screen through its intent extras, with the server given a JSON answer
 * for every path each test needs, and checks what appears: the title, the squad page, the head to
 * head rows, the captain's availability flow and its bulk save, and an attendance sheet that
 * survives recreation. One server is shared by all tests, so each test uses its own match id (88
 * to 91) to keep its answers apart. Screen content loads asynchronously, so each check first waits
 * with LocalServers.idleUntil for the expected rows, and the helpers at the end find the pages'
 * lists inside the pager's fragments.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.scorecard.MatchAttendanceInfoModel;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A match not yet started, opened as the match lists open it: its title from the server, both squads side by side, the teams' head to head. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingMatchInfoActivityTest {

    /**
     * Shared by every test in the class; it is created before the first test and stopped after the
     * last.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // Started once for the whole class, so answers registered by one test stay in place; that
        // is why each test uses a different match id in its paths.
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void anUpcomingMatchShowsBothSquads() throws Exception {
        // Team A has two players and team B one, so the squad list must pair them unevenly; the id
        // 88 in the path must match the matchId extra.
        server.answer("scorecard/get-upcoming-scorecard-info/88", "{\"status\":true,\"data\":{\"match_id\":88,\"type\":2,"
                + "\"team_a\":\"Lions\",\"team_a_id\":5,\"team_b\":\"Tigers\",\"team_b_id\":6,\"is_a_home_team\":0,\"is_b_home_team\":0,\"match_inning\":1}}");
        server.answer("scorecard/v5/get-match-squad/88", "{\"status\":true,\"data\":{\"match_id\":88,"
                + "\"team_a_name\":\"Lions\",\"team_b_name\":\"Tigers\",\"squad_section\":[{\"title\":\"Playing squad\","
                + "\"team_a_players\":[" + player(11, "Asha Rao") + "," + player(12, "Vikram Shah") + "],"
                + "\"team_b_players\":[" + player(21, "Neel Joshi") + "]}]}}");
        // extra_squad_tab_selected true is what makes the pager open on its squad page, checked
        // below as item 1.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKtV1.class)
                .putExtra("matchId", 88).putExtra("extra_check_type", false).putExtra("extra_squad_tab_selected", true);
        UpcomingMatchInfoActivityKtV1 activity = Robolectric.buildActivity(UpcomingMatchInfoActivityKtV1.class, open).setup().get();
        // Three children is one section header plus max(2, 1) = 2 paired rows. squadRows returns
        // null until the squad page has a view, so it is checked before its child count.
        LocalServers.idleUntil(() -> squadRows(activity) != null && squadRows(activity).getChildCount() == 3);

        // The title joins team_a and team_b from the info answer with " vs ".
        assertEquals("Lions vs Tigers", activity.getSupportActionBar().getTitle().toString());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pagerMatchInfo)).getCurrentItem());
        RecyclerView rows = squadRows(activity);
        // One section with 2 and 1 players gives 1 + 2 = 3 items; a second section would add its
        // own header and pairs.
        assertEquals(3, rows.getAdapter().getItemCount());
        // The section's header, then team A's i-th player beside team B's; team B's second slot is empty.
        assertEquals("Asha Rao", ((TextView) rows.getChildAt(1).findViewById(R.id.tvPlayerNameA)).getText().toString());
        assertEquals("Neel Joshi", ((TextView) rows.getChildAt(1).findViewById(R.id.tvPlayerNameB)).getText().toString());
        assertEquals("Vikram Shah", ((TextView) rows.getChildAt(2).findViewById(R.id.tvPlayerNameA)).getText().toString());
        // Row 2 has no team B player, so team B's half is hidden (GONE) rather than left blank.
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.rlPlayerDataTeamB).getVisibility());
    }

    @Test
    public void aProUserSeesTheTeamsHeadToHead() throws Exception {
        // Signs in user 7 with the second argument true; going by the test's name, this makes the
        // user a pro user, who gets the head to head.
        LocalServers.signIn(7, true);
        server.answer("scorecard/get-upcoming-scorecard-info/89", "{\"status\":true,\"data\":{\"match_id\":89,\"type\":2,"
                + "\"team_a\":\"Lions\",\"team_a_id\":5,\"is_a_home_team\":0,\"team_b\":\"Tigers\",\"team_b_id\":6,\"is_b_home_team\":0,\"match_inning\":1}}");
        // The path takes team_a_id 5 and team_b_id 6 from the info answer, in that order; if
        // either id changed, this answer would no longer be requested.
        server.answer("insights/team/compare/get-team-head-to-head-stats/5/6", "{\"status\":true,\"data\":{"
                + "\"match_info\":{\"team_a_name\":\"Lions\",\"team_b_name\":\"Tigers\",\"total_matches\":12},"
                + "\"graph_data\":[{\"title\":\"Won\",\"team_a_stats\":\"7\",\"team_b_stats\":\"5\"}]}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKtV1.class).putExtra("matchId", 89);
        UpcomingMatchInfoActivityKtV1 activity = Robolectric.buildActivity(UpcomingMatchInfoActivityKtV1.class, open).setup().get();
        // graph_data holds one entry, so one row is expected.
        LocalServers.idleUntil(() -> headToHead(activity) != null && headToHead(activity).getChildCount() == 1);

        // The total-matches view is outside the list, so it is found from the list's root view.
        View info = headToHead(activity).getRootView();
        // total_matches 12 is shown as "12 Matches".
        assertEquals("12 Matches", ((TextView) info.findViewById(R.id.tvTotalMatches)).getText().toString());
        View row = headToHead(activity).getChildAt(0);
        // Each graph_data entry becomes a row with team A's stat, then the title, then team B's
        // stat.
        assertEquals("7", ((TextView) row.findViewById(R.id.tvTeamAStat)).getText().toString());
        assertEquals("Won", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("5", ((TextView) row.findViewById(R.id.tvTeamBStat)).getText().toString());
    }

    @Test
    public void aCaptainMarksWhichPlayersAreAvailable() throws Exception {
        // Signs in user 7 again, this time with the flag false; user 7 is the captain_id of team 5
        // in the availability answer below.
        LocalServers.signIn(7, false);
        server.answer("scorecard/get-upcoming-scorecard-info/90", "{\"status\":true,\"data\":{\"match_id\":90,\"type\":2,"
                + "\"team_a\":\"Lions\",\"team_a_id\":5,\"is_a_home_team\":0,\"team_b\":\"Tigers\",\"team_b_id\":6,\"is_b_home_team\":0,"
                + "\"match_inning\":1,\"share_message\":\"Are you playing Sunday?\"}}");
        // is_captain 1 with attendance registered gives the strip with "Mark players", which the
        // test waits for; the single captain option is the row tapped later.
        server.answer("match/availability/check-match-availability/90", "{\"status\":true,\"data\":{\"is_match_attendance_available\":1,"
                + "\"is_captain\":1,\"is_part_of_multiple_team\":0,\"is_player_attendance_registered\":1,\"attendance_status_message\":\"Who is playing?\","
                + "\"strip_action_button_text\":\"Mark players\",\"match_available_options_captain\":[{\"title\":\"Mark my players\",\"value\":1}],"
                + "\"match_info\":{\"match_id\":90,\"match_date_time\":\"2026-08-02T10:00:00\"},"
                + "\"teams\":[{\"team_id\":5,\"team_name\":\"Lions\",\"player_id\":7,\"captain_id\":7}]}}");
        // Team 5 of match 90: the first player starts as available and the second has
        // is_player_available switched to 0. This replace depends on the exact text that player()
        // writes.
        server.answer("match/availability/get-team-players-availability-status/90/5", "{\"status\":true,\"data\":["
                + player(11, "Asha Rao") + "," + player(12, "Vikram Shah").replace("\"is_player_available\":1", "\"is_player_available\":0") + "]}");
        server.answer("match/availability/bulk-mark-match-availability", "{\"status\":true,\"message\":\"Saved\",\"data\":{}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKtV1.class).putExtra("matchId", 90);
        // visible() attaches the window, so the strip can be seen and clicked.
        UpcomingMatchInfoActivityKtV1 activity = Robolectric.buildActivity(UpcomingMatchInfoActivityKtV1.class, open).setup().visible().get();
        LocalServers.idleUntil(() -> LocalServers.shows(activity.getWindow().getDecorView(), "Mark players"));
        // The strip's button opens the options sheet as a child fragment of the info page, so it
        // is looked up in that page's child fragment manager.
        activity.getWindow().getDecorView().findViewById(R.id.btnChange).performClick();
        MatchInfoFragmentKtV1 info = (MatchInfoFragmentKtV1) activity.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MatchInfoFragmentKtV1).findFirst().get();
        // The sheet is added and gets its view asynchronously, so both are waited for before its
        // list is read.
        LocalServers.idleUntil(() -> !info.getChildFragmentManager().getFragments().isEmpty()
                && info.getChildFragmentManager().getFragments().get(0).getView() != null);
        RecyclerView options = info.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // There is one row, matching match_available_options_captain.
        LocalServers.idleUntil(() -> options.getChildCount() == 1);
        options.getChildAt(0).performClick();
        // Robolectric records the started activity instead of running it, so the intent is taken
        // here and used below to build the selection screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchPlayerAttendanceSelectionActivity.class.getName(), next.getComponent().getClassName());

        MatchPlayerAttendanceSelectionActivity attendance = Robolectric.buildActivity(MatchPlayerAttendanceSelectionActivity.class, next).setup().visible().get();
        RecyclerView players = attendance.findViewById(R.id.rvPlayers);
        // Two rows, one for each player in the team-players answer.
        LocalServers.idleUntil(() -> players.getChildCount() == 2);
        // The title is the team_name from the availability answer's teams entry.
        assertEquals("Lions", attendance.getSupportActionBar().getTitle().toString());
        // Asha said yes already; Vikram is marked available with a tap, and Asha taken out.
        players.getChildAt(1).performClick();
        // Tapping the first player, who started available, marks them unavailable; the order of
        // the two taps does not change what is sent.
        players.getChildAt(0).performClick();
        attendance.findViewById(R.id.btnDone).performClick();
        // The screen finishes only after the bulk-mark request returns.
        LocalServers.idleUntil(attendance::isFinishing);

        // The request body must name match 90 and team 5 together with each player's new state.
        JSONObject sent = new JSONObject(LocalServers.lastRequest(server, "match/availability/bulk-mark-match-availability").body);
        assertEquals(90, sent.getInt("match_id"));
        assertEquals(5, sent.getInt("team_id"));
        // Each player's state is the opposite of where it started: player 11 goes from 1 to 0 and
        // player 12 from 0 to 1, listed in row order.
        assertEquals("[{\"player_id\":11,\"is_player_available\":0},{\"player_id\":12,\"is_player_available\":1}]", sent.getJSONArray("players").toString());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(attendance).getResultCode());
    }

    @Test
    public void theAttendanceSheetKeepsItsQuestionWhenRecreated() throws Exception {
        LocalServers.signIn(7, false);
        // The model is parsed directly, so the sheet can be tested without the match screen.
        // is_captain 0 with match_availability_title_for_player gives the player's question and
        // its two options.
        MatchAttendanceInfoModel model = new Gson().fromJson("{\"is_captain\":0,\"is_part_of_multiple_team\":0,"
                + "\"match_availability_title_for_player\":\"Playing for Lions?\","
                + "\"match_availability_options\":[{\"title\":\"Yes\",\"value\":1},{\"title\":\"No\",\"value\":0}],"
                + "\"match_info\":{\"match_id\":91,\"match_date_time\":\"2026-08-02T10:00:00\"},"
                + "\"teams\":[{\"team_id\":5,\"team_name\":\"Lions\",\"player_id\":7,\"captain_id\":3}]}", MatchAttendanceInfoModel.class);
        // A plain FragmentActivity is used as host, because the sheet only needs a fragment
        // manager.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        MatchPlayerAttendanceOptionsBottomSheetFragmentKt.Companion.newInstance(model).show(screen.get().getSupportFragmentManager(), "attendance");
        // Runs the main looper so the show transaction commits before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the host, and the fragment manager restores the sheet
        // under its tag; the question and both options must come back without the model being
        // passed again.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = screen.get().getSupportFragmentManager().findFragmentByTag("attendance").getView();
        assertEquals("Playing for Lions?", ((TextView) sheet.findViewById(R.id.tvQuestion)).getText().toString());
        assertEquals(2, ((RecyclerView) sheet.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * Returns null until the info page has a view, which happens on the early calls from
     * idleUntil.
     */
    private static RecyclerView headToHead(UpcomingMatchInfoActivityKtV1 activity) {
        for (androidx.fragment.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MatchInfoFragmentKtV1 && page.getView() != null) {
                return page.getView().findViewById(R.id.recyclerViewHeadToHead);
            }
        }
        return null;
    }

    /**
     * Finds the squad page by its fragment type, not its pager position, and returns null while it
     * has no view yet.
     */
    private static RecyclerView squadRows(UpcomingMatchInfoActivityKtV1 activity) {
        for (androidx.fragment.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MatchSquadPlayerFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    private static String player(int id, String name) {
        // Writes each player as available and in the playing squad. The test at 103 relies on the
        // exact text "\"is_player_available\":1" to flip one player, and match_id is written as 88
        // whatever test uses it.
        return "{\"player_id\":" + id + ",\"player_name\":\"" + name + "\",\"match_id\":88,\"is_player_available\":1,\"is_playing_squad\":1}";
    }
}
