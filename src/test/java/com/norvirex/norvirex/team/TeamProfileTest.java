/*
 * Opens team profile and challenge screens against a class-wide server and checks what they show
 * or start. The profile tests build TeamDetailProfileActivity from its getIntent with a team id
 * and wait for the header name. They then select a tab by index (2 for stats, 3 for members, 4 for
 * awards) and find that tab's fragment by its type. The challenge tests open
 * ArrangeMatchActivityKt at position 1 and look for the ChallengesListFragmentKt that has a view.
 * Each profile test answers a different team id, so their profile answers do not overlap.
 */
package com.norvirex.norvirex.team;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A team profile (opened the way search and the feed open it, by team id): the header shows the
 * served team, and its Members tab lists the members the server sends; a challenge received opens
 * the challenging team's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamProfileTest {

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
    public void profileShowsTheServedMembers() throws Exception {
        LocalServers.signIn(7, false);
        // The profile info is nested twice under data. The header name is expected to come from
        // the inner object.
        server.answer("team/get-team-profile-info/5", "{\"status\":true,\"data\":{\"data\":{\"team_id\":5,"
                + "\"team_name\":\"Strikers\",\"city\":\"Pune\",\"captain_name\":\"Ravi Kumar\"}}}");
        server.answer("team/get-team-member-pagination/5", "{\"status\":true,\"data\":["
                + "{\"player_id\":11,\"name\":\"Ravi Kumar\",\"is_captain\":1},{\"player_id\":12,\"name\":\"Sunil Rao\"}]}");

        LocalServers.online();

        TeamDetailProfileActivity screen = Robolectric.buildActivity(TeamDetailProfileActivity.class,
                TeamDetailProfileActivity.getIntent(RuntimeEnvironment.getApplication(), 5)).setup().visible().get();
        com.norvirex.android.view.TextView name = screen.findViewById(R.id.tvPlayerName);
        // contentEquals compares against the CharSequence directly, so no toString is needed while
        // polling.
        idleUntil(() -> "Strikers".contentEquals(name.getText()));

        ((TabLayout) screen.findViewById(R.id.tabLayoutPlayer)).getTabAt(3).select();
        Fragment members = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeamPlayerFragmentKt).findFirst().get();
        RecyclerView list = members.requireView().findViewById(R.id.rvMatches);
        // Two rows are expected, one per served member, in the order served.
        idleUntil(() -> list.getChildCount() == 2);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tvPlayerName)).getText().toString());
        }
        assertEquals(List.of("Ravi Kumar", "Sunil Rao"), shown);
        // The header still shows the team name after the tab switch.
        assertEquals("Strikers", name.getText().toString());
    }

    @Test
    public void theAwardsTabOfATeamWithoutAwardsShowsItsEmptyState() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        server.answer("team/get-team-profile-info/6", "{\"status\":true,\"data\":{\"data\":{\"team_id\":6,\"team_name\":\"Rising XI\"}}}");
        // A 404 that carries a message; the empty state is expected to show that message as its
        // title.
        server.answer("team/record/get-champion-and-runner-up/6", 404, "{\"status\":false,\"message\":\"No awards won yet\"}");
        TeamDetailProfileActivity screen = Robolectric.buildActivity(TeamDetailProfileActivity.class,
                TeamDetailProfileActivity.getIntent(RuntimeEnvironment.getApplication(), 6)).setup().visible().get();
        idleUntil(() -> "Rising XI".contentEquals(((android.widget.TextView) screen.findViewById(R.id.tvPlayerName)).getText()));

        ((TabLayout) screen.findViewById(R.id.tabLayoutPlayer)).getTabAt(4).select();
        Fragment awards = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeamAwardsFragmentKt).findFirst().get();
        View empty = awards.requireView().findViewById(R.id.viewEmpty);
        LocalServers.runUntil(empty::isShown);
        assertEquals("No awards won yet", ((android.widget.TextView) empty.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(false, empty.findViewById(R.id.btnAction).isShown()); // no action, so no empty button
    }

    @Test
    public void aChallengeReceivedOpensTheChallengingTeamsProfile() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // Serves one challenge from team 31. Tapping the row's tvMag should open that team's
        // profile, whose info is answered two lines below.
        server.answer("match/arrange/history-arrange-match/CHALLENGES_FOR_YOU", "{\"status\":true,\"data\":[{\"challenge_id\":4,"
                + "\"arrange_match_id\":8,\"team_id\":31,\"team_name\":\"Royal Blasters\",\"statement\":\"Royal Blasters challenged your team\","
                + "\"status\":\"ACCEPT\"}]}");
        // Answered empty, because this test needs no city teams.
        server.answer("match/arrange/get-team-list-by-city/0", "{\"status\":true,\"data\":[]}");
        server.answer("team/get-team-profile-info/31", "{\"status\":true,\"data\":{\"data\":{\"team_id\":31,\"team_name\":\"Royal Blasters\"}}}");
        ArrangeMatchActivityKt challenges = Robolectric.buildActivity(ArrangeMatchActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                ArrangeMatchActivityKt.class).putExtra("position", 1)).setup().visible().get();
        // A one-slot array lets the lambda hand the found row out, because locals captured by a
        // lambda must be effectively final.
        View[] row = new View[1];
        // Polls until the challenges fragment has a view and its list has drawn a first row.
        LocalServers.runUntil(() -> challenges.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ChallengesListFragmentKt && f.getView() != null)
                .map(f -> (RecyclerView) f.requireView().findViewById(R.id.rvMatches)).anyMatch(list -> (row[0] = list.getChildAt(0)) != null));

        row[0].findViewById(R.id.tvMag).performClick();
        Intent open = shadowOf(challenges).getNextStartedActivity();
        // The team id travels as a string extra.
        assertEquals("31", open.getStringExtra("teamId"));
        TeamDetailProfileActivity team = Robolectric.buildActivity(TeamDetailProfileActivity.class, open).setup().visible().get();
        idleUntil(() -> "Royal Blasters".contentEquals(((android.widget.TextView) team.findViewById(R.id.tvPlayerName)).getText()));
    }

    @Test
    public void anEmptyChallengeListShowsItsEmptyStateAndStillRefreshes() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // Serves an empty list first, so the fragment shows its empty state.
        server.answer("match/arrange/history-arrange-match/CHALLENGES_FOR_YOU", "{\"status\":true,\"data\":[]}");
        server.answer("match/arrange/get-team-list-by-city/0", "{\"status\":true,\"data\":[]}");
        ArrangeMatchActivityKt challenges = Robolectric.buildActivity(ArrangeMatchActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                ArrangeMatchActivityKt.class).putExtra("position", 1)).setup().visible().get();
        ChallengesListFragmentKt[] received = new ChallengesListFragmentKt[1];
        // The assignment inside anyMatch always yields a non-null value, so it only records the
        // fragment once its empty view is shown.
        LocalServers.runUntil(() -> challenges.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ChallengesListFragmentKt && f.getView() != null)
                .anyMatch(f -> f.requireView().findViewById(R.id.viewEmpty).isShown() && (received[0] = (ChallengesListFragmentKt) f) != null));

        // Swaps the answer and then refreshes: the same fragment must leave its empty state and
        // draw the new challenge.
        server.answer("match/arrange/history-arrange-match/CHALLENGES_FOR_YOU", "{\"status\":true,\"data\":[{\"challenge_id\":4,"
                + "\"arrange_match_id\":8,\"team_id\":31,\"team_name\":\"Royal Blasters\",\"status\":\"ACCEPT\"}]}");
        // Calls onRefresh directly, as a pull-to-refresh would.
        received[0].onRefresh();
        RecyclerView list = received[0].requireView().findViewById(R.id.rvMatches);
        LocalServers.runUntil(() -> list.getChildCount() == 1);
    }

    @Test
    public void aMemberOpeningATeamInvitationLinkGoesToTheTeamsProfile() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        LocalServers.answerHomeScreen(server, "[{\"title\":\"Home\",\"type\":\"HOME\"}]");
        // User 7 is a listed player of team 31, so the invitation should offer to go to the team
        // rather than to join it.
        server.answer("team/get-team-with-players/31", "{\"status\":true,\"data\":{\"team_id\":31,\"team_name\":\"Royal Blasters\","
                + "\"players\":[{\"player_id\":7,\"name\":\"Asha Rao\",\"is_captain\":1}]}}");
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://example.org/invite-team/31/1700000000"))).setup().visible().get();
        View[] join = new View[1];
        // Waits until the invitation dialog is up, its button is enabled and the team lookup has
        // been recorded. join[0] keeps the button for the steps that follow.
        LocalServers.runUntil(() -> home.getSupportFragmentManager().findFragmentByTag("team_invitation") instanceof DialogFragment
                && (join[0] = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("team_invitation")).getDialog()
                        .findViewById(R.id.btnJoinTeam)).isEnabled() && server.requests().stream().anyMatch(r -> r.path.startsWith("team/get-team-with-players/31")));
        // The button's label is expected to become "Go to team" once membership is known.
        LocalServers.idleUntil(() -> "Go to team".contentEquals(((android.widget.TextView) join[0]).getText()));

        join[0].performClick();
        // The tap starts the team profile with team id 31 as a string extra.
        assertEquals("31", shadowOf(home).getNextStartedActivity().getStringExtra("teamId"));
    }

    @Test
    public void aFailedStatsLoadShowsTheServersMessage() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        server.answer("team/get-team-profile-info/8", "{\"status\":true,\"data\":{\"data\":{\"team_id\":8,\"team_name\":\"Night Owls\"}}}");
        // The stats request fails with a message that the stats tab is expected to show in its
        // error text.
        server.answer("team/get-team-statistic/8", 404, "{\"status\":false,\"message\":\"Stats are not ready yet\"}");
        TeamDetailProfileActivity screen = Robolectric.buildActivity(TeamDetailProfileActivity.class,
                TeamDetailProfileActivity.getIntent(RuntimeEnvironment.getApplication(), 8)).setup().visible().get();
        idleUntil(() -> "Night Owls".contentEquals(((android.widget.TextView) screen.findViewById(R.id.tvPlayerName)).getText()));

        ((TabLayout) screen.findViewById(R.id.tabLayoutPlayer)).getTabAt(2).select();
        // Tab 2 is stats. Its fragment type is written out in full because it lives in another
        // package.
        View stats = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.norvirex.norvirex.login.TeamStatsFragment).findFirst().get().requireView();
        android.widget.TextView error = stats.findViewById(R.id.txtError);
        idleUntil(error::isShown);
        assertEquals("Stats are not ready yet", error.getText().toString());
    }

    @Test
    public void aProfileLoadCutOffByLeavingTheAppLoadsOnReturn() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        server.answer("team/get-team-profile-info/9", "{\"status\":true,\"data\":{\"data\":{\"team_id\":9,\"team_name\":\"Late Risers\"}}}");
        org.robolectric.android.controller.ActivityController<TeamDetailProfileActivity> screen = Robolectric.buildActivity(
                TeamDetailProfileActivity.class, TeamDetailProfileActivity.getIntent(RuntimeEnvironment.getApplication(), 9));
        // Pauses and stops right after the first resume, then restarts. Any load cut off by
        // leaving must run again for the name to appear.
        screen.create().start().resume().pause().stop();
        screen.restart().resume();
        idleUntil(() -> "Late Risers".contentEquals(((android.widget.TextView) screen.get().findViewById(R.id.tvPlayerName)).getText()));
    }
}
