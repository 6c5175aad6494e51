/*
 * Robolectric tests of CityGroundSearchActivityKt, the ground picker, run against a StandInServer
 * started once for the class and stopped after all its tests. Before each test a user is signed in
 * and three grounds are written to the app database: Oval and Marine Ground in city 3, and Marine
 * Park in city 4. The picker is opened either from the schedule preview's match editor or directly
 * by an intent carrying city and tournament extras. Each test then types into the search box, taps
 * rows or buttons, and reads the result intent the picker sets before it finishes.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.AutoScheduleData;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.tournament.ScheduleMatchAutoPreviewActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a ground: the grounds of the match's city stored on the device, found by the typed text. */
@RunWith(RobolectricTestRunner.class)
public class CityGroundSearchTest {

    /**
     * Static, so the one server from startServer serves every test; each test registers the paths
     * it needs with answer.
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

    /**
     * Builds a ground from an id, a name and a city id, and sets its active flag to 1 before its
     * content values are stored.
     */
    private static Ground ground(int id, String name, int city) {
        Ground ground = new Ground(id, name, city);
        ground.setIsActive(1);
        return ground;
    }

    @Before
    public void storeGrounds() {
        // Signs in as user 7 before the grounds are written, so every test starts signed in.
        LocalServers.signIn(7, false);
        // Marine Park is the only row in city 4, so a search scoped to city 3 for "marine" narrows
        // to the single row Marine Ground, and "Marine Park" is a name no city-3 ground has.
        NorviRex.getApp().database.insert(NorviRexContract.GroundMaster.TABLE, new android.content.ContentValues[]{
                ground(2, "Oval", 3).getContentValue(), ground(31, "Marine Ground", 3).getContentValue(),
                ground(40, "Marine Park", 4).getContentValue()});
    }

    @Test
    public void aGroundPickedInTheScheduleEditorShowsThere() throws Exception {
        // One scheduled match at ground 2 (Oval) in city 3, so the preview lists one row and the
        // editor opened from it belongs to city 3.
        server.answer("tournament/generate-tournament-auto-schedule", "{\"status\":true,\"data\":["
                + "{\"team_a_id\":5,\"team_a_name\":\"Lions\",\"team_b_id\":6,\"team_b_name\":\"Tigers\",\"ground_id\":2,\"ground_name\":\"Oval\","
                + "\"city_id\":3,\"city_name\":\"Pune\",\"group_name\":\"Group A\",\"match_start_time\":\"2026-04-04T09:00:00\"}]}");
        // Schedule inputs passed under extra_auto_schedule_data: tournament 41, round 9, a date
        // range and the weekdays SUN and SAT.
        AutoScheduleData data = new AutoScheduleData();
        data.setTournamentId(41);
        data.setTournamentRoundId(9);
        data.setTournamentFromDate("2026-04-01T00:00:00");
        data.setTournamentToDate("2026-04-20T00:00:00");
        data.setWeekDays(new ArrayList<>(Arrays.asList("SUN", "SAT")));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ScheduleMatchAutoPreviewActivity.class).putExtra("extra_auto_schedule_data", data);
        ScheduleMatchAutoPreviewActivity preview = Robolectric.buildActivity(ScheduleMatchAutoPreviewActivity.class, open).setup().get();
        RecyclerView matches = preview.findViewById(R.id.recyclerViewMatches);
        // The row must be laid out before its edit icon can be clicked.
        LocalServers.idleUntil(() -> matches.getChildCount() == 1);

        // The match's edit opens the schedule editor, whose ground opens the ground search.
        matches.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        // The editor is added as a fragment of the preview; the test waits until one exists and
        // takes the first.
        LocalServers.idleUntil(() -> !preview.getSupportFragmentManager().getFragments().isEmpty());
        Fragment editor = preview.getSupportFragmentManager().getFragments().get(0);
        // The fragment's view exists only after it is created, so tvGround is looked up after this
        // wait.
        LocalServers.idleUntil(() -> editor.getView() != null);
        editor.requireView().findViewById(R.id.tvGround).performClick();
        // The picker is started for a result, so its intent is read from the preview's shadow and
        // checked to name CityGroundSearchActivityKt.
        ShadowActivity.IntentForResult opened = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(CityGroundSearchActivityKt.class.getName(), opened.intent.getComponent().getClassName());

        // Built from the editor's own intent, so the picker gets the extras the editor passed.
        CityGroundSearchActivityKt search = Robolectric.buildActivity(CityGroundSearchActivityKt.class, opened.intent).setup().get();
        search.binding.edtSearch.setText("marine");
        // Waits until the typed text has filtered the list down to one row.
        LocalServers.runUntil(() -> search.binding.recyclerViewSearch.getChildCount() == 1);
        assertEquals("Marine Ground", ((TextView) search.binding.recyclerViewSearch.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        // Tapping the row sets the picker's result and finishes it, which the next assertion
        // checks.
        search.binding.recyclerViewSearch.getChildAt(0).performClick();
        assertTrue(search.isFinishing());

        // Hands the picker's result intent to the preview as RESULT_OK; only then does the editor
        // show the picked ground's name.
        shadowOf(preview).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("Marine Ground", ((TextView) editor.requireView().findViewById(R.id.tvGround)).getText().toString());
    }

    /** A tournament's grounds, one more added from the city's search: both go back together. */
    @Test
    public void groundsPickedAfterAddingFromTheSearchGoBackToTheTournament() throws Exception {
        // The path holds tournament 41 and city 3, the same values as the extras below, and the
        // answer lists only Oval.
        server.answer("tournament/get-tournament-ground-data/41/3", "{\"status\":true,\"data\":[{\"ground_id\":2,\"city_id\":3,\"ground_name\":\"Oval\"}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CityGroundSearchActivityKt.class)
                .putExtra("city_id", 3).putExtra("is_tournament_match", true).putExtra("tournament_id", 41);
        CityGroundSearchActivityKt search = Robolectric.buildActivity(CityGroundSearchActivityKt.class, open).setup().get();
        // With is_tournament_match set, the list first shows the tournament's grounds from the
        // server: one row, Oval.
        LocalServers.idleUntil(() -> search.binding.recyclerViewSearch.getChildCount() == 1);
        search.binding.recyclerViewSearch.getChildAt(0).performClick();
        // Pressed once after picking Oval and again after picking Marine Ground. The result at 119
        // keeps that order: Oval at index 0, Marine Ground at index 1.
        search.binding.btnAddGrounds.performClick();
        search.binding.edtSearch.setText("Marine Ground");
        LocalServers.runUntil(() -> search.binding.recyclerViewSearch.getChildCount() == 1);
        search.binding.recyclerViewSearch.getChildAt(0).performClick();
        search.binding.btnAddGrounds.performClick();

        assertTrue(search.isFinishing());
        // The grounds come back as a parcelable list under extraGroundList.
        ArrayList<Ground> picked = shadowOf(search).getResultIntent().getParcelableArrayListExtra("extraGroundList");
        assertEquals("Oval", picked.get(0).getGroundName());
        assertEquals("Marine Ground", picked.get(1).getGroundName());
    }

    @Test
    public void aNameNoGroundHasIsOfferedAsANewGround() throws Exception {
        // Opened with extra_is_city_search false and only a city id: no tournament extras.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CityGroundSearchActivityKt.class)
                .putExtra("extra_is_city_search", false).putExtra("city_id", 3);
        CityGroundSearchActivityKt search = Robolectric.buildActivity(CityGroundSearchActivityKt.class, open).setup().get();
        search.binding.edtSearch.setText("Marine Park");
        // No city-3 ground is named Marine Park, so the add-ground button appears instead of a
        // match.
        LocalServers.runUntil(() -> search.binding.btnAddGround.getVisibility() == android.view.View.VISIBLE);
        search.binding.btnAddGround.performClick();

        // The new ground comes back as a Ground under extra_ground_id. It has id 0, the typed
        // name, and city 3 taken from the opening intent.
        Ground added = shadowOf(search).getResultIntent().getParcelableExtra("extra_ground_id");
        assertEquals(0, added.getPkGroundId());
        assertEquals("Marine Park", added.getGroundName());
        assertEquals(3, added.getFkCityId());
    }
}
