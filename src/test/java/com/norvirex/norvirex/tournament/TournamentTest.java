/*
 * Robolectric tests that drive the tournament screens end to end against the server LocalServers
 * starts, whose answers are registered by request path. startServers registers the answers most
 * tests share, and each test adds its own, signs in, builds activities from the intents earlier
 * screens started (read through Robolectric shadows), clicks views and waits on conditions before
 * asserting. Assertions check both what the screens show and the JSON bodies or query strings of
 * the requests the app sent, read back through sent and asked. The static server is shared by
 * every test in the class, and handleLateAnswers idles after each test so replies asked for by one
 * test are handled before the next begins.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.backend.StandInServer;
import com.norvirex.android.util.AppConstants;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.home.ExploreHomeFragmentKt;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.home.TournamentHomeFragmentKt;
import com.norvirex.norvirex.matches.StartMatchSelectionActivityV1;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.search.SearchLiveStreamerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.norvirex.norvirex.model.Standing;
import com.norvirex.norvirex.model.StandingSection;

import java.time.Duration;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tournaments from the home screen's My Cricket tab: the list the server serves, a tap opening the
 * tournament (its matches and points table), and a registration sent; then the registration's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentTest {

    /**
     * Two tournaments with next_page 0, so the list has no further page to ask for. The first test
     * expects the first one, id 41 "Summer Cup", in the first row and 41 in the intent a tap
     * starts; 41 is also the id in the detail, standings and teams paths answered below.
     */
    private static final String TOURNAMENTS = "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
            + "{\"tournament_id\":41,\"name\":\"Summer Cup\",\"city_name\":\"Pune\",\"from_date\":\"2026-04-01T00:00:00\",\"to_date\":\"2026-04-20T00:00:00\",\"type\":1},"
            + "{\"tournament_id\":42,\"name\":\"Monsoon League\",\"city_name\":\"Goa\",\"from_date\":\"2026-07-01T00:00:00\",\"to_date\":\"2026-07-30T00:00:00\",\"type\":1}]}";

    /** The officials step's choices: two official types, one of each count, budget and contact type. */
    private static final String OFFICIALS_DATA = "{\"status\":true,\"data\":{\"currency\":\"INR\","
            + "\"official_type\":[{\"id\":\"UMPIRE\",\"text\":\"Umpire\",\"is_check\":false},{\"id\":\"SCORER\",\"text\":\"Scorer\",\"is_check\":false}],"
            + "\"total_days\":[{\"id\":\"2\",\"text\":\"2 days\"}],\"matches_per_days\":[{\"id\":\"3\",\"text\":\"3 matches\"}],"
            + "\"per_day_range\":[{\"min_range\":500,\"max_range\":1000,\"text\":\"500-1000\"}],"
            + "\"per_match_range\":[{\"min_range\":200,\"max_range\":400,\"text\":\"200-400\"}],\"official_contact_type\":[{\"id\":\"CALL\",\"text\":\"Call\"}]}}";
    /**
     * Class-wide: started once in startServers and stopped in stopServers, so answers a test
     * registers are set on the same object the later tests use, which is why a test that swaps an
     * answer puts back the empty one afterwards.
     */
    private static StandInServer server;

    /**
     * Runs once before any test. The answers here cover the home screen, the My Cricket tab and
     * tournament 41's detail, matches, points-table and teams requests, so tests that open those
     * screens register only what is extra.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        // Bottom-navigation entries in this order: openTournamentsTab waits for item 1's title to
        // read "My Cricket", which holds only because it is the second entry here.
        LocalServers.answerHomeScreen(server, "[{\"title\":\"Home\",\"type\":\"HOME\"},{\"title\":\"My Cricket\",\"type\":\"MY_CRICKET\"}]");
        server.answer("newsfeed/get-news-feeds/", "{\"status\":true,\"data\":[]}");
        server.answer("match/get-my-matches", "{\"status\":true,\"data\":[]}");
        server.answer("match/get-matches/1/-1/-1", "{\"status\":true,\"data\":[]}");
        server.answer("staticcontent/get-blank-state-by-screen-type/MY_MATCHES", "{\"status\":true,\"data\":{\"message\":\"No matches yet\","
                + "\"language_videos\":[{\"video_id\":\"v1\",\"video_lang\":\"en\",\"language_name\":\"English\",\"video_start_time\":\"0\"}]}}");
        // Served to the tournaments page that openTournamentsTab opens, in the home tab and in the
        // participated/favourite/all test before its own tabs are selected.
        server.answer("tournament/get-my-tournaments", TOURNAMENTS);
        // Detail for tournament 41. Its from_date is the start date the auto-schedule settings
        // screen is expected to show, and openTournament waits for the screen's detail field this
        // answer fills.
        server.answer("tournament/v2/get-tournament-detail/41", "{\"status\":true,\"data\":{\"tournament_id\":41,\"name\":\"Summer Cup\","
                + "\"type\":1,\"match_count\":2,\"past_matches_count\":1,\"organizer_profile\":{\"total_tournaments\":3},"
                + "\"from_date\":\"2026-04-01T00:00:00\",\"to_date\":\"2026-04-20T00:00:00\"}}");
        server.answer("tournament/sponsor/get-tab-wise-tournament-sponsor-data/41/matches", "{\"status\":true,\"data\":[]}");
        // The matches tab's request: matchesAsked looks for this path with tournamentid=41 in its
        // query. The answer holds one resulted match with next_page 0.
        server.answer("match/get-matches/-1/-1/-1", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":[{\"match_id\":301,\"type\":3,"
                + "\"match_type\":\"Limited Overs\",\"match_result\":\"Resulted\",\"match_summary\":\"Tigers won by 4 wickets\",\"team_a\":\"Lions\",\"team_b\":\"Tigers\"}]}");
        // Served with the lower-scoring Lions first (2 points) and Tigers second (4 points), so
        // the first test's row order can only come from the client's ranking. Only the Tigers row
        // carries more_info, whose net_rr "+1.250" is the result the run-rate dialog must show.
        server.answer("tournament/get-tournament-standing/41", "{\"status\":true,\"data\":["
                + "{\"team_id\":5,\"team_name\":\"Lions\",\"matches\":\"2\",\"won\":\"1\",\"lost\":\"1\",\"points\":\"2\",\"net_rr\":\"-0.300\"},"
                + "{\"team_id\":6,\"team_name\":\"Tigers\",\"matches\":\"2\",\"won\":\"2\",\"lost\":\"0\",\"points\":\"4\",\"net_rr\":\"+1.250\","
                + "\"more_info\":{\"devision_1\":\"250\",\"devidor_1\":\"40.0\",\"devision_2\":\"200\",\"devidor_2\":\"40.0\",\"net_rr\":\"+1.250\"}}]}");
        // total_count 8 with current_count 2: the teams tab is expected to show "2/8 Teams", and
        // the filter test expects apply to hand back these two teams.
        server.answer("tournament/v2/get-tournament-all-teams/41", "{\"status\":true,\"total_count\":8,\"current_count\":2,\"data\":["
                + "{\"team_id\":5,\"team_name\":\"Lions\"},{\"team_id\":6,\"team_name\":\"Tigers\"}]}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /** Answers still on their way belong to the test that asked: they are handled here, not in the next test. */
    @After
    public void handleLateAnswers() throws InterruptedException {
        // Wall-clock deadline 300 ms ahead; the condition passed to idleUntil below stays false
        // until that deadline has passed.
        long end = System.currentTimeMillis() + 300;
        LocalServers.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * Lists the served tournaments, taps the first, opens that tournament from the captured
     * intent, then checks its matches request, the points-table order and the net-run-rate
     * breakdown dialog.
     */
    @Test
    public void myTournamentsShowWhatIsServedAndATapOpensMatchesAndPointsTable() throws Exception {
        MyCricketFragmentHome myCricket = openTournamentsTab();
        NewsFeedActivity home = (NewsFeedActivity) myCricket.requireActivity();
        RecyclerView list = myCricket.requireView().findViewById(R.id.recycle_tournament);
        // Needs both served items in the adapter and at least one laid-out child, since
        // getChildAt(0) below reads a real row view.
        LocalServers.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2 && list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals("Summer Cup", ((TextView) first.findViewById(R.id.txt_name)).getText().toString());

        // getNextStartedActivity returns the intent the tap started, or null if none was started,
        // hence the assertNotNull before its component is read.
        first.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(TournamentMatchesActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(41, opened.getIntExtra("tournamentId", 0));

        // The captured intent is replayed into a fresh activity, so the tournamentId extra
        // asserted above is exactly what the tournament screen receives.
        TournamentMatchesActivity tournament = Robolectric.buildActivity(TournamentMatchesActivity.class, opened).setup().get();
        // More than two pager pages must exist before the standings tab is looked up among them.
        LocalServers.idleUntil(() -> tournament.adapter != null && tournament.adapter.getCount() > 2);
        // The matches tab asks for this tournament's matches (its pages load after a short delay).
        idle(6);
        // idle(6) above runs 6 × 500 ms = 3 s of main-looper time before the matches request is
        // looked for.
        LocalServers.idleUntil(TournamentTest::matchesAsked);
        assertTrue(matchesAsked());
        // Index of the standings page, found by comparing page titles with the tab_title_standings
        // string; it stays -1 until a title matches, and a later match would overwrite an earlier
        // one.
        int table = -1;
        for (int i = 0; i < tournament.adapter.getCount(); i++) {
            if (tournament.adapter.getPageTitle(i).toString().equals(tournament.getString(R.string.tab_title_standings))) {
                table = i;
            }
        }
        tournament.viewPager.setCurrentItem(table);
        idle(2);
        // table is reassigned inside the loop, so it is not effectively final and a lambda may not
        // capture it; this copy is what the waits and lookups below capture.
        int standings = table;
        // Waits for the fragment's binding and at least two laid-out rows, since both rows are
        // read by index below.
        LocalServers.idleUntil(() -> ((StandingsFragment) tournament.adapter.getFragment(standings)).binding != null
                && ((StandingsFragment) tournament.adapter.getFragment(standings)).binding.rvStandings.getChildCount() > 1);
        RecyclerView rows = ((StandingsFragment) tournament.adapter.getFragment(standings)).binding.rvStandings;
        // The team with more points heads the table, whatever order the server sent.
        assertEquals("Tigers", ((TextView) rows.getChildAt(0).findViewById(R.id.tvTeamName)).getText().toString());
        // Lions, served first with 2 points against the Tigers' 4, must come second.
        assertEquals("Lions", ((TextView) rows.getChildAt(1).findViewById(R.id.tvTeamName)).getText().toString());

        // How the net run rate is made up, down to its result.
        StandingsFragment points = (StandingsFragment) tournament.adapter.getFragment(standings);
        // The click opens the dialog fragment tagged "fragment_nrr_info" in the standings
        // fragment's child fragment manager; idle(1) gives that transaction 500 ms of looper time
        // to run.
        points.binding.layNrrKink.performClick();
        idle(1);
        // requireDialog throws if the fragment holds no dialog, so a dialog that never appeared
        // fails here rather than at the text check.
        View result = ((androidx.fragment.app.DialogFragment) points.getChildFragmentManager().findFragmentByTag("fragment_nrr_info")).requireDialog().findViewById(R.id.tvResult);
        assertEquals("+1.250", ((TextView) result).getText().toString());
        // A positive height shows the result view was laid out inside the dialog, not only given
        // its text.
        assertTrue(result.getHeight() > 0);
    }

    @Test
    public void theParticipatedFollowingAndAllTabsListWhatEachServes() throws Exception {
        // Each of the three answers holds one tournament with its own name, so the first row of
        // each tab shows which request fed it.
        server.answer("tournament/v2/get-participate-tournaments", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":[{\"tournament_id\":51,\"name\":\"Harvest Trophy\",\"type\":1}]}");
        server.answer("tournament/get-my-favourite-tournaments", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":[{\"tournament_id\":52,\"name\":\"Coastal Cup\",\"type\":1}]}");
        server.answer("tournament/get-tournaments/-1", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":[{\"tournament_id\":53,\"name\":\"City Shield\",\"type\":1}]}");
        MyCricketFragmentHome myCricket = openTournamentsTab();
        // The tournaments page is the TournamentHomeFragmentKt among My Cricket's child fragments;
        // get() throws if none is attached.
        TournamentHomeFragmentKt tabs = (TournamentHomeFragmentKt) myCricket.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TournamentHomeFragmentKt).findFirst().get();
        String[] served = {"Harvest Trophy", "Coastal Cup", "City Shield"};
        // Tab i, for i from 1 to 3, must show served[i - 1]: participated, favourites, then all
        // tournaments; tab 0 is left out here.
        for (int tab = 1; tab <= 3; tab++) {
            tabs.binding.tabLayout.getTabAt(tab).select();
            idle(2);
            RecyclerView list = tabs.adapter.getFragment(tab).requireView().findViewById(R.id.recycle_tournament);
            LocalServers.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
            assertEquals(served[tab - 1], ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        }
        // Participated lists the running ones (status 2).
        assertTrue(sent("tournament/v2/get-participate-tournaments").query.contains("status=2"));
    }

    @Test
    public void aRegistrationFilledInSendsItsFields() throws Exception {
        // The manage-tournament answer gives tournament_id 77, which the team-details intent at
        // the end must carry.
        server.answer("tournament/v2/manage-tournament", "{\"status\":true,\"data\":{\"tournament_id\":77}}");
        MyCricketFragmentHome myCricket = openTournamentsTab();
        // The action strip's tap starts the registration screen; its intent is captured and
        // replayed to build that screen.
        myCricket.binding.viewActionStrip.tvAction.performClick();
        Intent opened = shadowOf(myCricket.requireActivity()).getNextStartedActivity();
        assertEquals(TournamentRegistrationActivity.class.getName(), opened.getComponent().getClassName());

        TournamentRegistrationActivity registration = Robolectric.buildActivity(TournamentRegistrationActivity.class, opened).setup().get();
        registration.ettournamenName.setText("Winter Cup");
        registration.edtCityTown.setText("Pune");
        registration.tvStartDate.setText("2026-12-20");
        registration.tvEndDate.setText("2026-12-28");
        // Checking the leather-ball radio is what makes ball_type "LEATHER" in the body below.
        registration.rbLeather.setChecked(true);
        registration.btnSave.performClick();
        // Waits until the last manage-tournament request contains the typed name, so a body left
        // from another test is never the one checked.
        LocalServers.idleUntil(() -> sent("tournament/v2/manage-tournament") != null && sent("tournament/v2/manage-tournament").body.contains("Winter Cup"));

        // getString throws JSONException when a key is absent, so each assertion below also checks
        // that its field was sent.
        JSONObject body = new JSONObject(sent("tournament/v2/manage-tournament").body);
        assertEquals("Winter Cup", body.getString("tournament_name"));
        assertEquals("Pune", body.getString("city_name"));
        assertEquals("2026-12-20", body.getString("from_date"));
        assertEquals("2026-12-28", body.getString("to_date"));
        assertEquals("LEATHER", body.getString("ball_type"));
        // The organiser is the signed-in user.
        assertEquals("Asha", body.getString("organizer_name"));
        assertEquals("9876543210", body.getString("organizer_number"));
        // Next the new tournament's team details are asked for.
        LocalServers.idleUntil(() -> shadowOf(registration).peekNextStartedActivity() != null);
        Intent next = shadowOf(registration).getNextStartedActivity();
        assertEquals(TournamentMoreTeamDetailsActivityKt.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("tournament_id", 0));
    }

    /**
     * The team details step of a registration: looking for more teams shows its labelled fields,
     * which are sent with the tournament, and needing officials leads on to the officials step.
     */
    @Test
    public void theTeamDetailsStepSendsTheTeamsWantedAndLeadsToTheOfficials() throws Exception {
        LocalServers.signIn(7, false);
        server.answer("tournament/v2/manage-tournament", "{\"status\":true,\"data\":{\"tournament_id\":77}}");
        // Opened directly with tournament_id 77, the extra the registration step's intent carries.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TournamentMoreTeamDetailsActivityKt.class).putExtra("tournament_id", 77);
        TournamentMoreTeamDetailsActivityKt details = Robolectric.buildActivity(TournamentMoreTeamDetailsActivityKt.class, open).setup().get();
        // idle(4) gives the screen 2 s of looper time before its labels are read.
        idle(4);
        assertEquals(details.getString(R.string.tournament_looking_for_more_teams), details.binding.cbMoreTeams.getText().toString());
        // Ticking cbMoreTeams is what must make the team-count field shown, as asserted next.
        details.binding.cbMoreTeams.performClick();
        assertTrue(details.binding.etTeamCount.isShown());
        details.binding.etArea.setText("Kothrud");
        details.binding.etTeamCount.setText("12");
        ((ViewGroup) details.binding.chipCloudWinningPrice).getChildAt(0).performClick();
        ((ViewGroup) details.binding.chipCloudMatchesOn).getChildAt(0).performClick();
        // Ticking cbMoreOfficials is what must make the next screen the officials step, checked at
        // the end.
        details.binding.cbMoreOfficials.performClick();
        details.binding.btnContinue.performClick();
        // Waits for a manage-tournament body holding the typed area, so the last such request is
        // this screen's.
        LocalServers.idleUntil(() -> sent("tournament/v2/manage-tournament") != null && sent("tournament/v2/manage-tournament").body.contains("Kothrud"));

        JSONObject body = new JSONObject(sent("tournament/v2/manage-tournament").body);
        // can_contact_for_teams is 1 for the ticked box, total_teams stays the typed string "12",
        // and winning_prize "CASH" must come from the first prize chip clicked above.
        assertEquals(1, body.getInt("can_contact_for_teams"));
        assertEquals("12", body.getString("total_teams"));
        assertEquals("CASH", body.getString("winning_prize"));
        // The screen finishing marks the end of its save before the started intents are read.
        LocalServers.idleUntil(details::isFinishing);
        Intent next;
        // Drops queued intents that have no component, such as implicit ones, until an explicit
        // activity intent comes up.
        do {
            next = shadowOf(details).getNextStartedActivity();
        } while (next.getComponent() == null);
        assertEquals(TournamentMoreOfficialsDetailsActivityKt.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The officials step of a registration (as the team details step opens it): an official type
     * picked from the served list, its budgets, days, matches and contact, sent with the tournament.
     */
    @Test
    public void theOfficialsStepSendsTheOfficialsPicked() throws Exception {
        LocalServers.signIn(7, false);
        // OFFICIALS_DATA supplies the two official types and one choice for each budget, day,
        // match and contact list.
        server.answer("tournament/get-tournament-register-officials-data", OFFICIALS_DATA);
        server.answer("tournament/v2/manage-tournament", "{\"status\":true,\"data\":{\"tournament_id\":77}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TournamentMoreOfficialsDetailsActivityKt.class)
                .putExtra("tournament_id", 77).putExtra("extra_org_number", "9876543210");
        TournamentMoreOfficialsDetailsActivityKt officials = Robolectric.buildActivity(TournamentMoreOfficialsDetailsActivityKt.class, open).setup().get();
        RecyclerView types = officials.findViewById(R.id.recyclerViewOfficialType);
        // Two type rows, one per official_type entry served.
        LocalServers.idleUntil(() -> types.getChildCount() == 2);

        // Picking the first type, UMPIRE, is what must lay out the two budget rows waited for
        // below.
        types.getChildAt(0).performClick();
        RecyclerView budgets = officials.findViewById(R.id.recyclerBudget);
        LocalServers.idleUntil(() -> budgets.getChildCount() == 2);
        // First chip of each budget row: the only range each list serves, 500–1000 per day and
        // 200–400 per match, whose max and min are asserted at the end.
        for (int i = 0; i < 2; i++) {
            ((ViewGroup) budgets.getChildAt(i).findViewById(R.id.chipCloud)).getChildAt(0).performClick();
        }
        // First chip of days, matches and contacts: "2", "3" and CALL in OFFICIALS_DATA.
        for (int chips : new int[] {R.id.chipCloudDays, R.id.chipCloudMatches, R.id.chipCloudContacts}) {
            ((ViewGroup) officials.findViewById(chips)).getChildAt(0).performClick();
        }
        officials.findViewById(R.id.btnContinue).performClick();
        // Waits for a manage-tournament body that holds officials_data, the key read below.
        LocalServers.idleUntil(() -> sent("tournament/v2/manage-tournament") != null && sent("tournament/v2/manage-tournament").body.contains("officials_data"));

        // Entry 0 is the picked UMPIRE: per_day_max_range 1000 and per_match_min_range 200 are the
        // ends of the picked ranges, and total_days stays the string id "2".
        JSONObject umpire = new JSONObject(sent("tournament/v2/manage-tournament").body).getJSONArray("officials_data").getJSONObject(0);
        assertEquals("UMPIRE", umpire.getString("official_type"));
        assertEquals(1000, umpire.getInt("per_day_max_range"));
        assertEquals(200, umpire.getInt("per_match_min_range"));
        assertEquals("2", umpire.getString("total_days"));
        assertEquals("CALL", umpire.getString("contact_type"));
    }

    /**
     * Follows the auto-schedule path: schedule type chosen, round picked on the start-match
     * selection, settings typed, a preview of the generated matches, then one create-match request
     * per previewed match.
     */
    @Test
    public void anAutoScheduleForAGroupIsPreviewedAndSent() throws Exception {
        LocalServers.signIn(7, false);
        server.answer("tournament/get-tournament-teams/41", "{\"status\":true,\"data\":[{\"team_id\":5},{\"team_id\":6},{\"team_id\":8}]}");
        server.answer("tournament/tournament-rounds/41", "{\"status\":true,\"data\":[{\"round_id\":9,\"round_name\":\"League\",\"has_group\":1}]}");
        server.answer("tournament/get-tournament-auto-scheduler-group-by-round-id/41/9", "{\"status\":true,\"data\":{\"team_count\":3}}");
        // Two generated matches in Group A, 5 v 6 then 6 v 8; match/create-match below answers
        // each create the same way.
        server.answer("tournament/generate-tournament-auto-schedule", "{\"status\":true,\"data\":["
                + "{\"team_a_id\":5,\"team_a_name\":\"Lions\",\"team_b_id\":6,\"team_b_name\":\"Tigers\",\"ground_id\":2,\"ground_name\":\"Oval\","
                + "\"city_id\":3,\"city_name\":\"Pune\",\"group_name\":\"Group A\",\"match_start_time\":\"2026-04-04T09:00:00\"},"
                + "{\"team_a_id\":6,\"team_a_name\":\"Tigers\",\"team_b_id\":8,\"team_b_name\":\"Hawks\",\"ground_id\":2,\"ground_name\":\"Oval\","
                + "\"city_id\":3,\"city_name\":\"Pune\",\"group_name\":\"Group A\",\"match_start_time\":\"2026-04-04T13:00:00\"}]}");
        server.answer("match/create-match", "{\"status\":true,\"data\":{\"match_id\":501}}");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), TournamentMatchesActivity.class).putExtra("tournamentId", 41);
        TournamentMatchesActivity tournament = Robolectric.buildActivity(TournamentMatchesActivity.class, open).setup().get();
        // The detail field must be set before the side menu is used.
        LocalServers.idleUntil(() -> tournament.tournamentDetails != null);
        // performIdentifierAction runs the navScheduleMatch item's action as a tap would; idle(1)
        // lets the dialog fragment tagged "fragment_alert" be added.
        tournament.navigationView.getMenu().performIdentifierAction(R.id.navScheduleMatch, 0);
        idle(1);
        MatchScheduleTypeSelectionDialogFragment type = (MatchScheduleTypeSelectionDialogFragment)
                tournament.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        type.requireView().findViewById(R.id.cardAuto).performClick();
        // btnPositive on the latest dialog ShadowDialog tracks, the one shown after cardAuto,
        // confirms the auto path.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        LocalServers.idleUntil(() -> shadowOf(tournament).peekNextStartedActivity() != null);

        // The round to schedule is picked on the start-match selection, which opens the settings.
        StartMatchSelectionActivityV1 selection = Robolectric.buildActivity(StartMatchSelectionActivityV1.class,
                shadowOf(tournament).getNextStartedActivity()).setup().get();
        RecyclerView rounds = selection.findViewById(R.id.recycle_round);
        LocalServers.idleUntil(() -> rounds.getChildCount() > 1);
        // Child 0 is the League round, id 9, which must reach the generate request as
        // tournament_round_id.
        rounds.getChildAt(0).performClick();
        selection.findViewById(R.id.btn_next).performClick();
        LocalServers.idleUntil(() -> shadowOf(selection).peekNextStartedActivity() != null);
        Intent next = shadowOf(selection).getNextStartedActivity();
        assertEquals(ScheduleMatchAutoActivity.class.getName(), next.getComponent().getClassName());

        ScheduleMatchAutoActivity settings = Robolectric.buildActivity(ScheduleMatchAutoActivity.class, next).setup().get();
        // The settings screen must start from the tournament's from_date in the detail answer,
        // shown as a plain date.
        assertEquals("2026-04-01", settings.binding.tvStartDate.getText().toString());
        settings.binding.edtMatchDuration.setText("180");
        settings.binding.edtBreakTime.setText("60");
        settings.binding.edtMatchesPerGround.setText("2");
        settings.binding.edtOvers.setText("20");
        settings.binding.btnGenerate.performClick();
        // btnGenerate starts the preview straight away, so its intent is read with no wait.
        Intent previewed = shadowOf(settings).getNextStartedActivity();
        assertEquals(ScheduleMatchAutoPreviewActivity.class.getName(), previewed.getComponent().getClassName());

        ScheduleMatchAutoPreviewActivity preview = Robolectric.buildActivity(ScheduleMatchAutoPreviewActivity.class, previewed).setup().get();
        // Two rows, one per generated match in the answer.
        LocalServers.idleUntil(() -> preview.getAdapter() != null && preview.binding.recyclerViewMatches.getChildCount() == 2);
        // The generate body: round 9 from the picked round, match_duration 180 as typed, and seven
        // week days although none were picked on the settings screen.
        JSONObject asked = new JSONObject(sent("tournament/generate-tournament-auto-schedule").body);
        assertEquals(9, asked.getInt("tournament_round_id"));
        assertEquals(180, asked.getInt("match_duration"));
        assertEquals(7, asked.getJSONArray("week_day").length());
        View row = preview.binding.recyclerViewMatches.getChildAt(0);
        assertEquals("Group A", ((TextView) row.findViewById(R.id.tvGroupName)).getText().toString());

        // Done must send the create-match requests and finish the preview, which the wait below
        // checks.
        preview.binding.btnDone.performClick();
        LocalServers.idleUntil(preview::isFinishing);
        // Collects every create-match body in request order; sent would return only the last one.
        List<JSONObject> created = new ArrayList<>();
        for (StandInServer.Request request : server.requests()) {
            if (request.path.equals("match/create-match")) {
                created.add(new JSONObject(request.body));
            }
        }
        // Two creates, one per previewed match: the first with team_a_id "5" (Lions v Tigers), the
        // second with team_b_id "8" (Tigers v Hawks), round 9 and the 20 overs typed on the
        // settings screen; team ids are compared as strings.
        assertEquals(2, created.size());
        assertEquals("5", created.get(0).getString("team_a_id"));
        assertEquals("8", created.get(1).getString("team_b_id"));
        assertEquals(9, created.get(1).getInt("tournament_round_id"));
        assertEquals(20, created.get(1).getInt("overs"));
    }

    /**
     * An umpire found by mobile number on the search screen is handed back and sent as an official
     * of type 1 for tournament 41.
     */
    @Test
    public void anUmpireFoundByNumberIsAddedToTheTournament() throws Exception {
        LocalServers.signIn(7, false);
        // Officials lists of types 1, 3 and 7 all answer empty, so the screen starts with no
        // officials.
        for (int type : new int[]{1, 3, 7}) {
            server.answer("tournament/get-tournament-officials/41/" + type, "{\"status\":true,\"data\":[]}");
        }
        // The search path carries type 1 and the number typed below; the one result has service_id
        // 55.
        server.answer("match/search-match-official/1/mobile/9876500001", "{\"status\":true,\"data\":["
                + "{\"service_id\":55,\"name\":\"Ravi Kale\",\"city_name\":\"Pune\",\"service_type\":1}]}");
        server.answer("tournament/set-tournament-officials", "{\"status\":true,\"data\":[{\"service_id\":55,\"name\":\"Ravi Kale\"}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TournamentMatchesActivity.class).putExtra("tournamentId", 41);
        TournamentMatchesActivity tournament = Robolectric.buildActivity(TournamentMatchesActivity.class, open).setup().get();
        LocalServers.idleUntil(() -> tournament.tournamentDetails != null);
        tournament.navigationView.getMenu().performIdentifierAction(R.id.navTournamentOfficial, 0);
        TournamentOfficialsActivityKt officials = Robolectric.buildActivity(TournamentOfficialsActivityKt.class,
                shadowOf(tournament).getNextStartedActivity()).setup().get();
        // The type-1 list request marks the umpires fragment as loaded before its button is used.
        LocalServers.idleUntil(() -> sent("tournament/get-tournament-officials/41/1") != null);
        TournamentOfficialsFragmentKt umpires = (TournamentOfficialsFragmentKt) officials.getSupportFragmentManager().getFragments().get(0);
        // On this fragment btnWriteReview must open the search screen, checked by class name next.
        umpires.requireView().findViewById(R.id.btnWriteReview).performClick();
        Intent find = shadowOf(officials).getNextStartedActivity();
        assertEquals(SearchLiveStreamerActivity.class.getName(), find.getComponent().getClassName());

        SearchLiveStreamerActivity search = Robolectric.buildActivity(SearchLiveStreamerActivity.class, find).setup().get();
        // Add-all with nothing found yet must leave the search screen open.
        search.findViewById(R.id.btnAddAll).performClick();
        assertTrue(!search.isFinishing());
        ((TextView) search.findViewById(R.id.edtNumber)).setText("9876500001");
        search.findViewById(R.id.btnFind).performClick();
        // Waits for the single result the search answer holds.
        LocalServers.idleUntil(() -> search.getAddPlayerAdapter() != null && search.getAddPlayerAdapter().getItemCount() == 1);
        search.findViewById(R.id.btnAddAll).performClick();
        // With one result listed, add-all must finish the screen with a result.
        assertTrue(search.isFinishing());

        // Hands the search screen's result to the officials screen against the intent that started
        // it, as onActivityResult would receive it.
        shadowOf(officials).receiveResult(find, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        LocalServers.idleUntil(() -> sent("tournament/set-tournament-officials") != null);
        // The body must carry tournament 41, type 1 and service_user_id 55 from the search result.
        JSONObject body = new JSONObject(sent("tournament/set-tournament-officials").body);
        assertEquals(41, body.getInt("tournament_id"));
        assertEquals(1, body.getInt("type"));
        assertEquals(55, body.getInt("service_user_id"));
        // The answer lists the umpire (and, handled here, leaves no callback for the next test).
        LocalServers.idleUntil(() -> umpires.getTournamentOfficials().stream().anyMatch(o -> "Ravi Kale".equals(o.getName())));
        assertTrue(umpires.getTournamentOfficials().stream().anyMatch(o -> "Ravi Kale".equals(o.getName())));
    }

    @Test
    public void aRegistrationWithoutANameIsNotSent() throws Exception {
        LocalServers.signIn(7, false);
        // Built without an intent, as a fresh registration.
        TournamentRegistrationActivity registration = Robolectric.buildActivity(TournamentRegistrationActivity.class).setup().get();
        registration.edtCityTown.setText("Pune");
        registration.tvStartDate.setText("2026-12-20");
        registration.rbTennis.setChecked(true);
        // Request count before the save, so only requests made after the click are checked below.
        int before = server.requests().size();
        registration.btnSave.performClick();
        // idle(2) gives 1 s for any request the save might send to go out.
        idle(2);

        // String.valueOf turns a null error into "null", so a missing error fails the equality
        // instead of throwing.
        assertEquals(registration.getString(R.string.error_tournament_name), String.valueOf(registration.ilTournamentname.getError()));
        // subList(before, size) covers only the requests recorded after the save click.
        assertTrue(server.requests().subList(before, server.requests().size()).stream().noneMatch(r -> r.path.equals("tournament/v2/manage-tournament")));
    }

    @Test
    public void thePointsTableSplitsEqualPointsByRunRateWithinEachGroup() throws Exception {
        // Rows served with groups interleaved and points out of order, so the result's order can
        // only come from rank.
        List<Standing> rows = new ArrayList<>();
        rows.add(Standing.fromJson(new JSONObject("{\"team_name\":\"Lions\",\"group\":\"Group A\",\"points\":\"4\",\"net_rr\":\"-0.200\"}"), false));
        rows.add(Standing.fromJson(new JSONObject("{\"team_name\":\"Hawks\",\"group\":\"Group B\",\"points\":\"2\",\"net_rr\":\"+0.100\"}"), false));
        rows.add(Standing.fromJson(new JSONObject("{\"team_name\":\"Tigers\",\"group\":\"Group A\",\"points\":\"4\",\"net_rr\":\"+1.500\"}"), false));
        rows.add(Standing.fromJson(new JSONObject("{\"team_name\":\"Bears\",\"group\":\"Group A\",\"points\":\"6\",\"net_rr\":\"-1.000\"}"), false));

        // rank puts a header before each group, then orders the group by points and, on equal
        // points, by net run rate: Group A gives Bears (6), Tigers (4, +1.500), Lions (4, -0.200),
        // then Group B holds Hawks alone, giving the flat list header A, Bears, Tigers, Lions,
        // header B, Hawks.
        List<StandingSection> table = StandingsFragment.rank(rows, false);

        assertEquals("Group A", table.get(0).header);
        assertEquals("Bears", table.get(1).t.getTeamName());
        assertEquals("Tigers", table.get(2).t.getTeamName());
        assertEquals("Lions", table.get(3).t.getTeamName());
        // getIndex restarts in each group: Lions is third in Group A and Hawks first in Group B.
        assertEquals(3, table.get(3).t.getIndex());
        assertEquals("Group B", table.get(4).header);
        assertEquals(1, table.get(5).t.getIndex());
    }

    @Test
    public void theTabsShowTheTeamsAndAskForLeadersHeroesMediaAndBoundaries() throws Exception {
        LocalServers.signIn(7, false);
        // Answers for the heroes, media and boundary-tracker tabs, plus sponsor data for the stats
        // and teams tabs, each empty.
        server.answer("tournament/get-tournament-matches-media/41", "{\"status\":true,\"data\":[]}");
        server.answer("tournament/get-tournament-heroes-new/41", "{\"status\":true,\"data\":[]}");
        server.answer("special/get-tournament-team-boundary-tracker/41", "{\"status\":true,\"data\":[]}");
        for (String tab : new String[]{"stats", "teams"}) {
            server.answer("tournament/sponsor/get-tab-wise-tournament-sponsor-data/41/" + tab, "{\"status\":true,\"data\":[]}");
        }
        TournamentMatchesActivity tournament = openTournament();
        // Pairs of tab title and request-path prefix; asked matches by prefix, so "leaderboard/"
        // accepts any leaderboard request.
        String[][] asks = {{tournament.getString(R.string.tab_title_Leaderboard), "leaderboard/"},
                {tournament.getString(R.string.menu_Heroes), "tournament/get-tournament-heroes-new/41"},
                {tournament.getString(R.string.tab_title_media), "tournament/get-tournament-matches-media/41"},
                {tournament.getString(R.string.tab_title_stats), "special/get-tournament-team-boundary-tracker/41"}};
        for (String[] ask : asks) {
            // tab throws AssertionError naming the title if no page carries it.
            tournament.viewPager.setCurrentItem(tab(tournament, ask[0]));
            idle(2);
            LocalServers.idleUntil(() -> asked(ask[1]));
            assertTrue(ask[1], asked(ask[1]));
        }
        int teams = tab(tournament, tournament.getString(R.string.title_teams));
        tournament.viewPager.setCurrentItem(teams);
        idle(2);
        TournamentTeamFragment teamTab = (TournamentTeamFragment) tournament.adapter.getFragment(teams);
        // Waits for the count text, built from current_count 2 and total_count 8 in the all-teams
        // answer as "2/8 Teams".
        LocalServers.idleUntil(() -> teamTab.tvTeamCount.getText().length() > 0);
        assertEquals("2/8 Teams", teamTab.tvTeamCount.getText().toString());
    }

    @Test
    public void theMatchFilterListsTheTournamentsTeamsAndApplyHandsThemBack() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        TournamentMatchesActivity tournament = openTournament();
        // Waits for the teams data and the filter button, held in the field named notificaitons,
        // before clicking it.
        LocalServers.idleUntil(() -> tournament.teamsData != null && tournament.notificaitons != null);
        tournament.notificaitons.performClick();
        // getNextStartedActivityForResult returns the intent started for a result, whose intent
        // field is replayed here.
        Intent open = shadowOf(tournament).getNextStartedActivityForResult().intent;
        TournamentDetailsFilterActivity filter = Robolectric.buildActivity(TournamentDetailsFilterActivity.class, open).setup().get();
        // Runs until a "Tigers" label appears anywhere in the filter window.
        LocalServers.runUntil(() -> LocalServers.shows(filter.getWindow().getDecorView(), "Tigers"));

        filter.findViewById(R.id.btnApplyFilterPro).performClick();
        // Apply must hand back both served teams, Lions and Tigers, as a parcelable list under
        // "teams".
        assertEquals(2, shadowOf(filter).getResultIntent().getParcelableArrayListExtra("teams").size());
    }

    @Test
    public void aScorerSeesTheTournamentsPinToShareWithCaptains() throws Exception {
        server.answer("tournament/share-tournament-pin/41", "{\"status\":true,\"data\":{\"tournament_id\":\"41\",\"pin\":\"4821\","
                + "\"is_share_pin_enabled\":1,\"share_text\":\"Join Summer Cup with PIN 4821\",\"language_videos\":[]}}");
        LocalServers.signIn(7, false);
        // The extra key extra_is_toernament_scorer is used exactly as spelled, set to true.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddTeamInTournamentOptionsActivityKt.class)
                .putExtra("tournament_id", 41).putExtra("extra_is_toernament_scorer", true);
        AddTeamInTournamentOptionsActivityKt options = Robolectric.buildActivity(AddTeamInTournamentOptionsActivityKt.class, open).setup().get();
        LocalServers.idleUntil(() -> options.binding.tvPin.getText().length() > 0);
        assertEquals("4821", options.binding.tvPin.getText().toString());
        // getShareText must return the served share_text unchanged.
        assertEquals("Join Summer Cup with PIN 4821", options.getShareText());
    }

    @Test
    public void roundsPickedAreAddedToTheTournament() throws Exception {
        // Two round-robin rounds and one knock-out round; add-tournament-round answers with an
        // empty data object.
        server.answer("tournament/all-rounds", "{\"status\":true,\"data\":{\"roundRobin\":[{\"round_id\":1,\"round_name\":\"League\"},"
                + "{\"round_id\":2,\"round_name\":\"Super Six\"}],\"knockOut\":[{\"round_id\":5,\"round_name\":\"Final\"}]}}");
        server.answer("tournament/add-tournament-round", "{\"status\":true,\"data\":{}}");
        LocalServers.signIn(7, false);
        TournamentMatchesActivity tournament = openTournament();
        tournament.navigationView.getMenu().performIdentifierAction(R.id.navRounds, 0);
        TournamentRoundsActivityKt rounds = Robolectric.buildActivity(TournamentRoundsActivityKt.class,
                shadowOf(tournament).getNextStartedActivity()).setup().get();
        rounds.binding.btnAddTeam.performClick();
        AddRoundsActivityKt add = Robolectric.buildActivity(AddRoundsActivityKt.class, shadowOf(rounds).getNextStartedActivity()).setup().get();
        // Waits for all three round rows before picking.
        LocalServers.idleUntil(() -> add.binding.rvRoundRobin.getChildCount() == 2 && add.binding.rvKnockOut.getChildCount() == 1);
        // First of each list: round 1 (League) and round 5 (Final).
        add.binding.rvRoundRobin.getChildAt(0).performClick();
        add.binding.rvKnockOut.getChildAt(0).performClick();
        // The last add-round request before Done, or null; the wait below compares references, so
        // only a new request ends it.
        StandInServer.Request earlier = sent("tournament/add-tournament-round");
        add.binding.btnDone.performClick();
        LocalServers.idleUntil(() -> sent("tournament/add-tournament-round") != earlier);

        JSONObject body = new JSONObject(sent("tournament/add-tournament-round").body);
        assertEquals("41", body.getString("tournament_id"));
        // Rounds are sent in pick order: round-robin 1, then knock-out 5.
        assertEquals(1, body.getJSONArray("rounds").getJSONObject(0).getInt("round_id"));
        assertEquals(5, body.getJSONArray("rounds").getJSONObject(1).getInt("round_id"));
    }

    @Test
    public void roundsPickedWhenTheServerHasNoKnockoutRoundsAreAdded() throws Exception {
        // knockOut is an empty array, so only the round-robin list has a row.
        server.answer("tournament/all-rounds", "{\"status\":true,\"data\":{\"roundRobin\":[{\"round_id\":1,\"round_name\":\"League\"}],\"knockOut\":[]}}");
        server.answer("tournament/add-tournament-round", "{\"status\":true,\"data\":{}}");
        LocalServers.signIn(7, false);
        // Opened directly with an empty list under extra_tournament_rounds.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddRoundsActivityKt.class)
                .putExtra("tournament_id", 41).putExtra("extra_tournament_rounds", new ArrayList<>());
        AddRoundsActivityKt add = Robolectric.buildActivity(AddRoundsActivityKt.class, open).setup().get();
        LocalServers.idleUntil(() -> add.binding.rvRoundRobin.getChildCount() == 1);
        add.binding.rvRoundRobin.getChildAt(0).performClick();
        add.binding.btnDone.performClick();
        LocalServers.idleUntil(add::isFinishing);
        assertEquals(1, new JSONObject(sent("tournament/add-tournament-round").body).getJSONArray("rounds").getJSONObject(0).getInt("round_id"));
        // The result code must be RESULT_OK once the round is saved.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void aGroupNamedWithItsTeamsIsSent() throws Exception {
        server.answer("tournament/tournament-rounds/41", "{\"status\":true,\"data\":[{\"round_id\":9,\"round_name\":\"League\",\"has_group\":1}]}");
        // Three teams, 5, 6 and 8, available for round 9 of tournament 41.
        server.answer("tournament/get-available-teams-for-group/41/9", "{\"status\":true,\"data\":["
                + "{\"team_id\":5,\"team_name\":\"Lions\"},{\"team_id\":6,\"team_name\":\"Tigers\"},{\"team_id\":8,\"team_name\":\"Hawks\"}]}");
        server.answer("tournament/add-tournament-group-and-teams", "{\"status\":true,\"data\":{}}");
        server.answer("tournament/get-tournament-round-group-teams/41", "{\"status\":true,\"data\":[]}");
        LocalServers.signIn(7, false);
        TournamentMatchesActivity tournament = openTournament();
        tournament.navigationView.getMenu().performIdentifierAction(R.id.navGroups, 0);
        TournamentGroupsActivityKt groups = Robolectric.buildActivity(TournamentGroupsActivityKt.class,
                shadowOf(tournament).getNextStartedActivity()).setup().get();
        // btnAddTeam on the groups screen must start the add-group screen.
        groups.findViewById(R.id.btnAddTeam).performClick();
        AddGroupActivityKt add = Robolectric.buildActivity(AddGroupActivityKt.class, shadowOf(groups).getNextStartedActivity()).setup().get();
        RecyclerView teams = add.findViewById(R.id.rvTeams);
        LocalServers.idleUntil(() -> teams.getChildCount() == 3);
        ((TextView) add.findViewById(R.id.edtGroupName)).setText("Group A");
        // Child 0 is Lions, id 5.
        teams.getChildAt(0).performClick();
        add.findViewById(R.id.btnSave).performClick();
        idle(1);
        // One team is not a group: nothing is sent.
        assertEquals(null, sent("tournament/add-tournament-group-and-teams"));

        // Child 2, Hawks with id 8, makes two picked teams, so this save is sent: team_ids joins
        // the picked ids with commas as "5,8", and round_id 9 comes from the rounds answer.
        teams.getChildAt(2).performClick();
        add.findViewById(R.id.btnSave).performClick();
        LocalServers.idleUntil(() -> sent("tournament/add-tournament-group-and-teams") != null);
        JSONObject body = new JSONObject(sent("tournament/add-tournament-group-and-teams").body);
        assertEquals(9, body.getInt("round_id"));
        assertEquals("Group A", body.getString("group_name"));
        assertEquals("5,8", body.getString("team_ids"));
    }

    @Test
    public void aManualScheduleOpensTheMatchSetupForTheTournament() throws Exception {
        LocalServers.signIn(7, false);
        TournamentMatchesActivity tournament = openTournament();
        tournament.navigationView.getMenu().performIdentifierAction(R.id.navScheduleMatch, 0);
        idle(1);
        MatchScheduleTypeSelectionDialogFragment type = (MatchScheduleTypeSelectionDialogFragment)
                tournament.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        // cardManual must start the start-match selection straight away, with tournament_id 41 and
        // is_from_tournament true.
        type.requireView().findViewById(R.id.cardManual).performClick();
        Intent setup = shadowOf(tournament).getNextStartedActivity();
        assertEquals("com.norvirex.norvirex.matches.StartMatchSelectionActivityV1", setup.getComponent().getClassName());
        assertEquals(41, setup.getIntExtra("tournament_id", 0));
        assertTrue(setup.getBooleanExtra("is_from_tournament", false));
    }

    @Test
    public void teamsPickedFromMyTeamsAreAddedToTheTournament() throws Exception {
        // Two teams, 21 and 22, with next_page 0.
        server.answer("team/get-my-teams", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
                + "{\"team_id\":21,\"team_name\":\"Falcons\"},{\"team_id\":22,\"team_name\":\"Eagles\"}]}");
        server.answer("tournament/add-teams-in-tournament", "{\"status\":true,\"data\":[]}");
        server.answer("tournament/sponsor/get-tab-wise-tournament-sponsor-data/41/teams", "{\"status\":true,\"data\":[]}");
        LocalServers.signIn(7, false);
        LocalServers.online();
        TournamentMatchesActivity tournament = openTournament();
        tournament.navigationView.getMenu().performIdentifierAction(R.id.navAddTeams, 0);
        idle(1);
        // navAddTeams with idle(1) must start the options screen.
        Intent options = shadowOf(tournament).getNextStartedActivity();
        assertEquals(AddTeamInTournamentOptionsActivityKt.class.getName(), options.getComponent().getClassName());

        AddTeamInTournamentOptionsActivityKt optionScreen = Robolectric.buildActivity(AddTeamInTournamentOptionsActivityKt.class, options).setup().get();
        optionScreen.binding.lnrAddFromMyTeams.performClick();
        Intent mine = shadowOf(optionScreen).getNextStartedActivity();
        AddTeamInTournamentFromMyTeamsActivityKt myTeams = Robolectric.buildActivity(AddTeamInTournamentFromMyTeamsActivityKt.class, mine).setup().get();
        RecyclerView list = myTeams.findViewById(R.id.rvTeams);
        // The two teams served, laid out (the load-more row below them goes only 1.5 s later).
        LocalServers.idleUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2 && list.getChildCount() >= 2);
        // Child 1 is team 22, the only team the body below may hold.
        list.getChildAt(1).performClick();
        myTeams.findViewById(R.id.btnDone).performClick();
        assertTrue(myTeams.isFinishing());

        // Results go back down the chain: picker to options screen, which must finish, then
        // options screen to tournament screen, which sends add-teams-in-tournament.
        shadowOf(optionScreen).receiveResult(mine, Activity.RESULT_OK, shadowOf(myTeams).getResultIntent());
        assertTrue(optionScreen.isFinishing());
        shadowOf(tournament).receiveResult(options, Activity.RESULT_OK, shadowOf(optionScreen).getResultIntent());
        LocalServers.idleUntil(() -> sent("tournament/add-teams-in-tournament") != null);
        JSONObject body = new JSONObject(sent("tournament/add-teams-in-tournament").body);
        // tournament_id is sent as the string "41", with one team whose team_id is 22.
        assertEquals("41", body.getString("tournament_id"));
        assertEquals(1, body.getJSONArray("teams").length());
        assertEquals(22, body.getJSONArray("teams").getJSONObject(0).getInt("team_id"));
    }

    @Test
    public void aNewTeamCreatedFromTheTournamentIsHandedBackToAddIt() throws Exception {
        // Inserts a city row with id 3 and name Pune, so the typed "Pune" can resolve to city_id 3
        // in the body.
        NorviRex.database.insert(NorviRexContract.CityMaster.TABLE,
                new City(new JSONObject("{\"city_id\":3,\"city_name\":\"Pune\"}")).getContentValue());
        // add-team answers team id 23, which must come back in the result.
        server.answer("team/add-team", "{\"status\":true,\"data\":{\"team_id\":23,\"team_name\":\"Hawks\"}}");
        LocalServers.signIn(7, false);
        LocalServers.online();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddTeamInTournamentOptionsActivityKt.class)
                .putExtra("tournament_id", 41).putExtra("extra_is_toernament_scorer", true);
        AddTeamInTournamentOptionsActivityKt options = Robolectric.buildActivity(AddTeamInTournamentOptionsActivityKt.class, open).setup().get();
        options.binding.lnrAddNewTeams.performClick();
        AddOneOrMoreNewTeamsInTournamentActivityKt newTeams = Robolectric.buildActivity(AddOneOrMoreNewTeamsInTournamentActivityKt.class,
                shadowOf(options).getNextStartedActivity()).setup().get();
        newTeams.binding.etTeamName.setText("Hawks");
        newTeams.binding.atCityTown.setText("Pune");
        newTeams.binding.btnDone.performClick();
        // Waits for the new-team screen to finish after Done.
        LocalServers.idleUntil(newTeams::isFinishing);
        JSONObject body = new JSONObject(sent("team/add-team").body);
        assertEquals("Hawks", body.getString("name"));
        assertEquals(3, body.getInt("city_id"));
        assertEquals(41, body.getInt("tournament_id"));
        // Unchecked cast of the serializable "Selected Team" extra to a team list; its first team
        // must carry id 23 from the answer.
        List<Team> added = (List<Team>) shadowOf(newTeams).getResultIntent().getSerializableExtra("Selected Team");
        assertEquals(23, added.get(0).getPk_teamID());
    }

    @Test
    public void theMediaTabShowsThePhotosAndAPhotoPickedIsUploadedToTheTournament() throws Exception {
        // One photo with next_page 0; other/upload answers one more photo.
        server.answer("tournament/get-tournament-matches-media/41", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":[{\"media_id\":1,\"is_photo\":1,\"media_url\":\"\"}]}");
        server.answer("other/upload", "{\"status\":true,\"data\":{\"media_id\":2,\"is_photo\":1,\"media_url\":\"\"}}");
        LocalServers.signIn(7, false);
        TournamentMatchesActivity tournament = openTournament();
        int media = tab(tournament, tournament.getString(R.string.tab_title_media));
        tournament.viewPager.setCurrentItem(media);
        idle(2);
        TournamentMediaFragment photos = (TournamentMediaFragment) tournament.adapter.getFragment(media);
        // Waits for the one served photo in the adapter.
        LocalServers.idleUntil(() -> photos.mediaAdapter != null && photos.mediaAdapter.getData().size() == 1);

        // The photo button shows an AlertDialog list; item 1 must start an ACTION_GET_CONTENT
        // gallery intent.
        photos.requireView().findViewById(R.id.btnTakePhoto).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(tournament).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Uri photo = Uri.parse("content://media/external/images/5");
        // Registers three bytes under the picked content URI, so the screen can read the photo.
        shadowOf(tournament.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Returns the gallery result with the URI as its data.
        shadowOf(tournament).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        LocalServers.idleUntil(() -> sent("other/upload") != null);
        // (?s) lets . match line breaks in the multipart body; the tournament_id field name must
        // be followed later by 41 as a whole word.
        assertTrue(sent("other/upload").body.matches("(?s).*name=\"tournament_id\".*\\b41\\b.*"));
        // The upload answer's photo must be added, giving two items.
        LocalServers.idleUntil(() -> photos.mediaAdapter.getData().size() == 2);
    }

    @Test
    public void aLogoPickedFromOurGalleryIsDownloadedForTheNewTeam() throws Exception {
        // The logo URL points at the test server itself, so downloading the picked logo goes to
        // it.
        String logo = server.url() + "/media/logos/hawk.png";
        server.answer("media/get-team-default-media/logo", "{\"status\":true,\"data\":[\"" + server.url() + "/media/logos/lion.png\",\"" + logo + "\"]}");
        LocalServers.signIn(7, false);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddOneOrMoreNewTeamsInTournamentActivityKt.class).putExtra("tournament_id", 41);
        AddOneOrMoreNewTeamsInTournamentActivityKt newTeams = Robolectric.buildActivity(AddOneOrMoreNewTeamsInTournamentActivityKt.class, open).setup().get();
        newTeams.binding.flAddLogo.performClick();
        // rel_gallery in the latest dialog must start the gallery screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.rel_gallery).performClick();
        SelectTournamentGalleryKt gallery = Robolectric.buildActivity(SelectTournamentGalleryKt.class,
                shadowOf(newTeams).getNextStartedActivity()).setup().get();
        LocalServers.idleUntil(() -> gallery.binding.rvTeams.getChildCount() == 2);
        // Child 1 is the second served URL, the hawk logo.
        gallery.binding.rvTeams.getChildAt(1).performClick();
        gallery.binding.btnDone.performClick();
        LocalServers.idleUntil(gallery::isFinishing);
        // The result holds a local file path under KEY_PROFILE_IMAGE_PATH; the path is the failure
        // message, so a wrong one is shown.
        String saved = shadowOf(gallery).getResultIntent().getStringExtra(AppConstants.KEY_PROFILE_IMAGE_PATH);
        assertTrue(saved, saved.endsWith("hawk.png") && new File(saved).exists());
    }

    @Test
    public void aGalleryClosedWithoutALogoKeepsTheNewTeamsLogoAsItWas() throws Exception {
        LocalServers.signIn(7, false);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddOneOrMoreNewTeamsInTournamentActivityKt.class).putExtra("tournament_id", 41);
        AddOneOrMoreNewTeamsInTournamentActivityKt newTeams = Robolectric.buildActivity(AddOneOrMoreNewTeamsInTournamentActivityKt.class, open).setup().get();
        newTeams.binding.flAddLogo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rel_gallery).performClick();
        // An OK result with an empty intent carries no logo, so the label must stay add_team_logo.
        shadowOf(newTeams).receiveResult(shadowOf(newTeams).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals(newTeams.getString(R.string.add_team_logo), newTeams.binding.tvCircleOverlayButton.getText().toString());
    }

    @Test
    public void aLocationFixListsTheTournamentsNearIt() throws Exception {
        // The latitude and longitude are path segments, 18.52 and 73.85, matching the Location set
        // below.
        server.answer("search/v2/near-by-me-tournaments/18.52/73.85", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":[{\"tournament_id\":54,\"name\":\"Riverside Cup\",\"type\":1}]}");
        LocalServers.signIn(7, false);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExploreHomeActivityKt.class).putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
        ExploreHomeActivityKt explore = Robolectric.buildActivity(ExploreHomeActivityKt.class, open).setup().get();
        ExploreHomeFragmentKt nearby = (ExploreHomeFragmentKt) explore.getSupportFragmentManager().findFragmentByTag("ExploreHomeFragmentKt");
        Location here = new Location("gps");
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        // Called directly with the Location, as a location fix would deliver it.
        nearby.onLocationReceived(here);
        // Child fragment 0 of the explore fragment is the tournament list read below.
        TournamentFragment list = (TournamentFragment) nearby.getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = list.requireView().findViewById(R.id.recycle_tournament);
        LocalServers.idleUntil(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        assertEquals("Riverside Cup", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void aScorerPickedIsAddedToTheTournament() throws Exception {
        server.answer("tournament/add-tournament-scorer", "{\"status\":true,\"data\":[{\"user_id\":15,\"name\":\"Kiran Joshi\"}]}");
        LocalServers.signIn(7, false);
        TournamentMatchesActivity tournament = openTournament();
        tournament.navigationView.getMenu().performIdentifierAction(R.id.navAddScorer, 0);
        TournamentScorerActivityKt scorers = Robolectric.buildActivity(TournamentScorerActivityKt.class,
                shadowOf(tournament).getNextStartedActivity()).setup().get();
        // Done must start the add-player screen, named by its class-name string.
        scorers.findViewById(R.id.btnDone).performClick();
        Intent pick = shadowOf(scorers).getNextStartedActivity();
        assertEquals("com.norvirex.norvirex.matches.AddPlayerActivity", pick.getComponent().getClassName());

        // A player with id 15 returned under "Selected Player" as the pick.
        Player kiran = new Player(new JSONObject("{\"player_id\":15,\"name\":\"Kiran Joshi\"}"));
        shadowOf(scorers).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("Selected Player", kiran));
        LocalServers.idleUntil(() -> sent("tournament/add-tournament-scorer") != null);
        JSONObject body = new JSONObject(sent("tournament/add-tournament-scorer").body);
        assertEquals("41", body.getString("tournament_id"));
        JSONArray added = body.getJSONArray("scorers");
        // Checks the last scorers entry, user_id "15" as a string, so entries listed before it do
        // not matter.
        assertEquals("15", added.getJSONObject(added.length() - 1).getString("user_id"));
    }

    @Test
    public void theScorersInfoShowsItsTitleAndMessage() throws Exception {
        LocalServers.signIn(7, false);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TournamentScorerActivityKt.class)
                .putExtra("tournament_id", 41).putExtra("scorerId", 7).putExtra("city_id", 1);
        TournamentScorerActivityKt scorers = Robolectric.buildActivity(TournamentScorerActivityKt.class, open).setup().get();
        // clickMenuItem runs the action_info item; the dialog it shows is the latest one
        // ShadowDialog tracks.
        shadowOf(scorers).clickMenuItem(R.id.action_info);
        View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Scorers", ((TextView) alert.findViewById(R.id.tvAlertTitle)).getText().toString());
        assertEquals(scorers.getString(R.string.add_scorer_msg), ((TextView) alert.findViewById(R.id.tvAlertMessage)).getText().toString());
    }

    @Test
    public void boundariesWithNoFoursOrSixesShowOnlyTheBlankState() throws Exception {
        BoundaryTrackerChildFragment child = new BoundaryTrackerChildFragment();
        // A plain FragmentActivity hosts the fragment, so only the fragment's own code is
        // exercised.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its binding exists before
        // setTotalBoundaries is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, child).commitNow();
        // Called with -1, "0", "0" and null: no fours or sixes, so only the blank-state view may
        // show.
        child.setTotalBoundaries(-1, "0", "0", null);
        assertEquals(View.VISIBLE, child.binding.viewEmpty.getRoot().getVisibility());
        assertEquals(View.GONE, child.binding.layData.getVisibility());
    }

    @Test
    public void theSideMenuOpensTheTournamentsSettings() throws Exception {
        LocalServers.signIn(7, false);
        TournamentMatchesActivity tournament = openTournament();
        tournament.navigationView.getMenu().performIdentifierAction(R.id.navSettings, 0);
        Intent settings = shadowOf(tournament).getNextStartedActivity();
        // The settings screen is checked by its class-name string, with tournament_id 41.
        assertEquals("com.norvirex.norvirex.scorecard.TournamentSettingsActivityKt", settings.getComponent().getClassName());
        assertEquals(41, settings.getIntExtra("tournament_id", 0));
    }

    @Test
    public void theFilterOpensWithItsApplyButton() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        TournamentMatchesActivity tournament = openTournament();
        // getFilterData is called directly and must start the filter screen.
        tournament.getFilterData();
        TournamentDetailsFilterActivity filter = Robolectric.buildActivity(TournamentDetailsFilterActivity.class,
                shadowOf(tournament).getNextStartedActivity()).setup().get();

        // isShown needs the view and every ancestor visible and attached to a window.
        assertTrue(filter.findViewById(R.id.btnApplyFilterPro).isShown());
    }

    @Test
    public void aTournamentHeroIsPickedFromTheTournamentsLeaderboard() throws Exception {
        // One hero slot, so the heroes screen must lay out one row.
        server.answer("tournament/get-tournament-leaderboard-heroes/41", "{\"status\":true,\"data\":[{\"hero_type\":\"Best batter\","
                + "\"player_id\":11,\"player_name\":\"Ravi Kumar\",\"team_name\":\"Lions\"}]}");
        LocalServers.signIn(7, false);
        TournamentMatchesActivity tournament = openTournament();
        tournament.navigationView.getMenu().performIdentifierAction(R.id.navTournamentHeroes, 0);
        TournamentHeroesChangeActivityKt heroes = Robolectric.buildActivity(TournamentHeroesChangeActivityKt.class,
                shadowOf(tournament).getNextStartedActivity()).setup().get();
        RecyclerView slots = heroes.findViewById(R.id.rvHeroes);
        LocalServers.idleUntil(() -> slots.getChildCount() == 1);
        slots.getChildAt(0).performClick();
        // Building the selection screen is what must send the batting leaderboard request, whose
        // query must hold 41.
        Robolectric.buildActivity(TournamentHeroesSelectionActivity.class, shadowOf(heroes).getNextStartedActivity()).setup().get();

        LocalServers.idleUntil(() -> asked("leaderboard/get-batting-leaderboard"));
        assertTrue(sent("leaderboard/get-batting-leaderboard").query.contains("41"));
    }

    /** Signs in, opens the home screen's My Cricket tab and its tournaments page. */
    private static MyCricketFragmentHome openTournamentsTab() throws InterruptedException {
        LocalServers.signIn(7, false);
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        // Waits until the second bottom-navigation item reads "My Cricket", matching the order
        // served in startServers, before selecting it by id.
        LocalServers.idleUntil(() -> "My Cricket".contentEquals(home.bottomNavigationView.getMenu().getItem(1).getTitle()));
        home.bottomNavigationView.setSelectedItemId(home.bottomNavigationView.getMenu().getItem(1).getItemId());
        // idle(5) gives 2.5 s of looper time for the My Cricket fragment to attach.
        idle(5);
        MyCricketFragmentHome myCricket = (MyCricketFragmentHome) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyCricketFragmentHome).findFirst().get();
        // Page 1 is the tournaments page; another 2.5 s lets its list request go out.
        myCricket.binding.viewPager.setCurrentItem(1);
        idle(5);
        return myCricket;
    }

    /**
     * Opens tournament 41 and returns once its detail field is set and the pager has more than two
     * pages, the state that tab lookups and side-menu actions in the tests need.
     */
    private static TournamentMatchesActivity openTournament() throws InterruptedException {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TournamentMatchesActivity.class).putExtra("tournamentId", 41);
        TournamentMatchesActivity tournament = Robolectric.buildActivity(TournamentMatchesActivity.class, open).setup().get();
        LocalServers.idleUntil(() -> tournament.tournamentDetails != null && tournament.adapter != null && tournament.adapter.getCount() > 2);
        return tournament;
    }

    /**
     * Linear scan of the page titles, returning the first page whose title equals the given one;
     * an absent title throws AssertionError naming it rather than handing -1 to setCurrentItem.
     */
    private static int tab(TournamentMatchesActivity tournament, String title) {
        for (int i = 0; i < tournament.adapter.getCount(); i++) {
            if (tournament.adapter.getPageTitle(i).toString().equals(title)) {
                return i;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /**
     * True when any recorded request path starts with the given path, so a prefix matches every
     * path below it.
     */
    private static boolean asked(String path) {
        return server.requests().stream().anyMatch(r -> r.path.startsWith(path));
    }

    /**
     * Delegates to LocalServers.lastRequest. Tests treat null as nothing sent, and compare
     * returned objects by reference to tell a new request from an earlier one.
     */
    private static StandInServer.Request sent(String path) {
        return LocalServers.lastRequest(server, path);
    }

    private static boolean matchesAsked() {
        // String.valueOf turns a null query into "null", so a request without a query counts as no
        // match instead of throwing.
        return server.requests().stream().anyMatch(r -> r.path.startsWith("match/get-matches/") && String.valueOf(r.query).contains("tournamentid=41"));
    }

    /**
     * Each pass runs the main-looper tasks due within the next 500 ms, so idle(6) covers 3 s.
     */
    private static void idle(int times) {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void aTournamentLeftBeforeItsDetailsArriveLoadsThemOnReturn() throws Exception {
        LocalServers.signIn(7, false);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TournamentMatchesActivity.class).putExtra("tournamentId", 41);
        // Stepped through the lifecycle by hand; no idling happens between resume and the pause
        // and stop below, so the screen is left before the test lets any reply be handled.
        org.robolectric.android.controller.ActivityController<TournamentMatchesActivity> screen =
                Robolectric.buildActivity(TournamentMatchesActivity.class, open).create().start().resume();
        // Another screen is opened before the details arrive, and the user comes back.
        screen.pause().stop();
        // restart, start and resume are the steps a return to the screen goes through.
        screen.restart().start().resume();
        TournamentMatchesActivity tournament = screen.get();
        // Passing needs more than two pages after the return.
        LocalServers.idleUntil(() -> tournament.adapter != null && tournament.adapter.getCount() > 2);
    }

    @Test
    public void aHeroFurtherDownTheListIsShared() throws Exception {
        StringBuilder heroes = new StringBuilder();
        // Six heroes, player ids 11 to 16 and names "Player 1" to "Player 6".
        for (int i = 1; i <= 6; i++) {
            heroes.append(i > 1 ? "," : "").append("{\"hero_type\":\"Hero\",\"player_id\":").append(10 + i)
                    .append(",\"player_name\":\"Player ").append(i).append("\",\"team_name\":\"Lions\"}");
        }
        server.answer("tournament/get-tournament-heroes-new/41", "{\"status\":true,\"data\":[" + heroes + "]}");
        LocalServers.signIn(7, false);
        TournamentMatchesActivity tournament = openTournament();
        int tab = tab(tournament, tournament.getString(R.string.menu_Heroes));
        tournament.viewPager.setCurrentItem(tab);
        idle(2);
        RecyclerView list = ((TournamentHeroesFragmentV1) tournament.adapter.getFragment(tab)).binding.rvPlayerHeroes;
        // Waits for all six items in the adapter and at least one laid-out row.
        LocalServers.idleUntil(() -> list.getAdapter().getItemCount() == 6 && list.getChildCount() > 0);
        // The last hero's card, scrolled to: its row is not the list's sixth child.
        list.scrollToPosition(5);
        idle(1);
        // Share requests counted before the click, so only a new one ends the wait below.
        long shares = server.requests().stream().filter(r -> r.path.startsWith("sharesheet/")).count();
        // findViewByPosition looks up adapter position 5, the sixth hero, whatever its child index
        // after scrolling.
        list.getLayoutManager().findViewByPosition(5).findViewById(R.id.layShare).performClick();
        LocalServers.idleUntil(() -> server.requests().stream().filter(r -> r.path.startsWith("sharesheet/")).count() > shares);
        // Puts back an empty heroes list on the shared server, so the six heroes do not reach
        // later tests.
        server.answer("tournament/get-tournament-heroes-new/41", "{\"status\":true,\"data\":[]}");
    }

    /** Editing the officials of a tournament whose saved officials include a type no longer offered restores the others. */
    @Test
    public void editingOfficialsWithATypeNoLongerOfferedRestoresTheOthers() throws Exception {
        LocalServers.signIn(7, false);
        server.answer("tournament/get-tournament-register-officials-data", OFFICIALS_DATA);
        // Saved-official prefix completed twice below, once with REFEREE and once with SCORER.
        String saved = "{\"total_days\":\"2 days\",\"matches_per_day\":\"3 matches\",\"contact_type\":\"CALL\",\"contact_number\":\"9876543210\",\"official_type\":";
        TournamentModel tournament = new TournamentModel(new JSONObject("{\"tournament_id\":77,\"tournament_officials_data\":["
                + saved + "\"REFEREE\"}," + saved + "\"SCORER\"}]}"));
        // Opened for an edit, with the saved tournament passed as an extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TournamentMoreOfficialsDetailsActivityKt.class)
                .putExtra("tournament_id", 77).putExtra("is_tournament_edit", true).putExtra("extra_tournament", tournament);
        TournamentMoreOfficialsDetailsActivityKt officials = Robolectric.buildActivity(TournamentMoreOfficialsDetailsActivityKt.class, open).setup().get();
        // Waits for the checkbox adapter before its rows are read.
        LocalServers.idleUntil(() -> officials.getCheckBoxOnlyAdapter() != null);

        // Offered types are UMPIRE (row 0) and SCORER (row 1): SCORER was saved, so it must be
        // checked; UMPIRE was not, so it must stay unchecked; REFEREE is not offered and has no
        // row.
        assertTrue(officials.getCheckBoxOnlyAdapter().getData().get(1).getIsCheck());
        assertTrue(!officials.getCheckBoxOnlyAdapter().getData().get(0).getIsCheck());
    }

    @Test
    public void aGroupSavedFromTheAddGroupPromptLeavesTheGroupsListOpen() throws Exception {
        server.answer("tournament/get-tournament-round-group-teams/43", "{\"status\":true,\"data\":[]}");
        LocalServers.signIn(7, false);
        // extra_is_add_group true must make the groups screen start the add-group screen on its
        // own, which the wait below catches.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TournamentGroupsActivityKt.class)
                .putExtra("tournament_id", 43).putExtra("extra_is_add_group", true);
        TournamentGroupsActivityKt groups = Robolectric.buildActivity(TournamentGroupsActivityKt.class, open).setup().get();
        LocalServers.idleUntil(() -> shadowOf(groups).peekNextStartedActivity() != null);
        Intent add = shadowOf(groups).getNextStartedActivity();
        assertEquals(AddGroupActivityKt.class.getName(), add.getComponent().getClassName());

        // The answer is swapped to one group before the result comes back, so the reload lists it.
        server.answer("tournament/get-tournament-round-group-teams/43", "{\"status\":true,\"data\":[{\"group_id\":\"3\",\"group_name\":\"Group A\"}]}");
        // RESULT_OK with an empty intent, handed back against the add-group intent.
        shadowOf(groups).receiveResult(add, Activity.RESULT_OK, new Intent());
        RecyclerView rows = groups.findViewById(R.id.rvMatches);
        LocalServers.idleUntil(() -> rows.getChildCount() == 1);
        // The saved group is listed; the add screen does not open again.
        assertEquals(null, shadowOf(groups).getNextStartedActivity());
    }

    @Test
    public void aMatchDeletedFromAFilteredPreviewIsTheOneLeftOut() throws Exception {
        LocalServers.signIn(7, false);
        // Two matches that differ in ground: Oval with id 2 and Eden with id 4.
        server.answer("tournament/generate-tournament-auto-schedule", "{\"status\":true,\"data\":["
                + "{\"team_a_id\":5,\"team_a_name\":\"Lions\",\"team_b_id\":6,\"team_b_name\":\"Tigers\",\"ground_id\":2,\"ground_name\":\"Oval\","
                + "\"city_id\":3,\"city_name\":\"Pune\",\"group_name\":\"Group A\",\"match_start_time\":\"2026-04-04T09:00:00\"},"
                + "{\"team_a_id\":6,\"team_a_name\":\"Tigers\",\"team_b_id\":8,\"team_b_name\":\"Hawks\",\"ground_id\":4,\"ground_name\":\"Eden\","
                + "\"city_id\":3,\"city_name\":\"Pune\",\"group_name\":\"Group A\",\"match_start_time\":\"2026-04-04T13:00:00\"}]}");
        // Schedule data built directly: tournament 41, round 9 and a single week day.
        com.norvirex.norvirex.model.AutoScheduleData data = new com.norvirex.norvirex.model.AutoScheduleData();
        data.setTournamentId(41);
        data.setTournamentRoundId(9);
        data.setWeekDays(new ArrayList<>(List.of("SAT")));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ScheduleMatchAutoPreviewActivity.class).putExtra("extra_auto_schedule_data", data);
        ScheduleMatchAutoPreviewActivity preview = Robolectric.buildActivity(ScheduleMatchAutoPreviewActivity.class, open).setup().get();
        RecyclerView rows = preview.binding.recyclerViewMatches;
        // Waits for both rows and the filter button before filtering.
        LocalServers.idleUntil(() -> rows.getChildCount() == 2 && preview.getNotificaitons() != null);

        // Filtered to the ground Eden, only Tigers v Hawks is listed; that one is deleted.
        Intent none = new Intent().putExtra("teams", new ArrayList<>()).putExtra("extra_location", new ArrayList<>())
                .putExtra("extra_groups", new ArrayList<>()).putExtra("extra_date_times", new ArrayList<>()).putExtra("extraGroundList", new ArrayList<>());
        // The filter result copies the empty lists from none and replaces extraGroundList with
        // Eden, id "4", selected.
        preview.getNotificaitons().performClick();
        shadowOf(preview).receiveResult(shadowOf(preview).getNextStartedActivity(), Activity.RESULT_OK, new Intent(none)
                .putExtra("extraGroundList", new ArrayList<>(List.of(new com.norvirex.norvirex.model.FilterModel("4", "Eden", true)))));
        LocalServers.idleUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        // btnAction on the latest dialog confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();

        // With the filter cleared, Lions v Tigers is the match left.
        preview.getNotificaitons().performClick();
        // Returning none clears every filter list, so the whole remaining schedule is shown.
        shadowOf(preview).receiveResult(shadowOf(preview).getNextStartedActivity(), Activity.RESULT_OK, none);
        idle(2);
        // One row is left after the delete, and it must be Lions v Tigers, the match not filtered
        // to Eden.
        assertEquals(1, rows.getChildCount());
        assertEquals("Lions vs Tigers", ((TextView) rows.getChildAt(0).findViewById(R.id.tvTeamNames)).getText().toString());
    }
}
