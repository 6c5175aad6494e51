/*
 * Fills in the curated-insights form for a next match and checks the screen it opens. pick taps a
 * field and answers the screen it started with a result extra, which is how the teams, the city
 * and the ground are chosen; overs and ball type are set directly. Choosing the city fetches that
 * city's grounds first. Next opens the upcoming-match insights, whose first page must show the
 * single served batter, and the batters request must carry every detail picked.
 */
package com.norvirex.norvirex.insights;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.insights.ground.GroundInsightsActivityTest;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.Team;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Curated insights: the next match's teams, overs, city, ground and ball type picked, Next opens the
 * upcoming match insights, which ask for the batters with those details and list the ones served.
 */
@RunWith(RobolectricTestRunner.class)
public class CuratedInsightsTest {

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

    /** Taps the view, then answers the screen it opened with the extra given. */
    private static void pick(GenerateCuratedInsightsMatchDetailsActivity screen, android.view.View view, String key, android.os.Parcelable value) {
        // The tap must start a screen for result; otherwise opened is null and the next line
        // throws.
        view.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putExtra(key, value));
    }

    @Test
    public void nextMatchDetailsOpenTheCuratedInsights() throws Exception {
        LocalServers.signIn(7, true);
        LocalServers.online();
        // City 9 has no grounds, with a serverdatetime of 77 that must not be stored as the user's
        // sync time.
        server.answer("metadata/get-all-grounds/9", "{\"status\":true,\"data\":[],\"page\":{\"next_page\":0,\"serverdatetime\":77}}");
        // Answered so that the insights screen's other request for team 11 gets data as well.
        server.answer("insights/match/upcoming/get-analyse-batsman-player-stats/5/-1/11", "{\"status\":true,\"data\":{"
                + "\"wagon_wheel_data\":[],\"spin_pace_data\":[],\"bowling_option_data\":[],\"option_config\":[]}}");
        server.answer("insights/match/upcoming/v2/get-analyze-batters-list/-1", "{\"status\":true,\"data\":["
                + "{\"team_id\":11,\"player_id\":5,\"player_name\":\"Ravi Kumar\"}]}");

        GenerateCuratedInsightsMatchDetailsActivity screen = Robolectric.buildActivity(GenerateCuratedInsightsMatchDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GenerateCuratedInsightsMatchDetailsActivity.class)).setup().get();
        pick(screen, screen.findViewById(R.id.lnrTeamA), "Selected Team", team(11, "Lions"));
        pick(screen, screen.findViewById(R.id.lnrTeamB), "Selected Team", team(12, "Tigers"));
        ((android.widget.EditText) screen.findViewById(R.id.etOvers)).setText("20");
        City city = new City();
        city.setPkCityId(9);
        city.setCityName("Kochi");
        pick(screen, screen.findViewById(R.id.edtCityTown), "city_id", city);
        // The city's grounds are fetched and stored before a ground is picked.
        LocalServers.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("metadata/get-all-grounds/9"))
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Kochi is not the user's own city: its sync time is no cutoff for the user's city.
        assertEquals(0, PreferenceUtil.getInstance(screen, AppConstants.APP_PREF).getLong("sync_ground_date_time", 0));
        // Ground 31 belongs to city 9, the city picked above.
        pick(screen, screen.findViewById(R.id.edtGround), "extra_ground_id", new Ground(31, "Marine Ground", 9));
        ((android.widget.RadioButton) screen.findViewById(R.id.rbLeather)).setChecked(true);
        screen.findViewById(R.id.btnNext).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        UpcomingMatchInsightsActivityKt insights = Robolectric.buildActivity(UpcomingMatchInsightsActivityKt.class, next).setup().get();
        // The batters' page is the first fragment of the insights adapter.
        MatchBatsmanAnalysisFragmentKt batters = (MatchBatsmanAnalysisFragmentKt) insights.getAdapter().getFragment(0);
        LocalServers.idleUntil(() -> batters.getAdapter() != null);

        assertEquals("Lions vs Tigers", insights.getSupportActionBar().getTitle().toString());
        assertEquals(1, batters.getAdapter().getData().size());
        StandInServer.Request asked = server.requests().stream()
                .filter(r -> r.path.equals("insights/match/upcoming/v2/get-analyze-batters-list/-1")).findFirst().get();
        // The batters query must carry team ids 11 and 12, 20 overs, ground 31 and the LEATHER
        // ball type.
        assertTrue(asked.query, asked.query.contains("teamAId=11") && asked.query.contains("teamBId=12")
                && asked.query.contains("noOfOvers=20") && asked.query.contains("groundId=31") && asked.query.contains("ballType=LEATHER"));
    }
}
