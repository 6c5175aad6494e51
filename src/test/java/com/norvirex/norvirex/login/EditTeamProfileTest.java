/*
 * Drives the team editor opened with a team whose id is 5 and city id 3, fills its fields, and
 * reads what the server receives on the team/update-team path. Cities are written to the app
 * database before each test so that a typed city name can be matched to an id. The server and its
 * request log are shared across the class. For that reason each test either counts updates before
 * acting or, in one case, relies on the fixed name order of the tests.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Team;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Editing a team (the screen the tournament's team list opens with the team under "team_name"):
 * the edited name, city and captain are sent to the server; a valid captain number without a
 * captain name is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // editedTeamIsSent reads the first update the server got
public class EditTeamProfileTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Before
    public void signInWithCities() throws Exception {
        LocalServers.signInInIndia(7);
        // Pune gets id 3, the team's own city, and Nagpur id 4, so a test can tell a kept city
        // from a typed one by the id that is sent.
        for (String city : new String[]{"{\"city_id\":3,\"city_name\":\"Pune\"}", "{\"city_id\":4,\"city_name\":\"Nagpur\"}"}) {
            NorviRex.database.insert(NorviRexContract.CityMaster.TABLE, new City(new JSONObject(city)).getContentValue());
        }
    }

    private static EditTeamProfileActivity openEditor() throws Exception {
        // The Team object itself goes on the intent, under the extra key team_name.
        Team team = new Team(new JSONObject("{\"team_id\":5,\"team_name\":\"Strikers\",\"city_id\":3}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTeamProfileActivity.class).putExtra("team_name", team);
        return Robolectric.buildActivity(EditTeamProfileActivity.class, intent).setup().get();
    }

    /**
     * Counts every update request the shared server has seen since the class started, not only
     * those from the current test.
     */
    private static long updates() {
        return server.requests().stream().filter(r -> r.path.equals("team/update-team")).count();
    }

    @Test
    public void editedTeamIsSent() throws Exception {
        EditTeamProfileActivity screen = openEditor();
        // The editor holds its own form only, not the match team picker's quick add-team fields.
        assertEquals(null, screen.findViewById(R.id.btnAddTeam));
        ((EditText) screen.findViewById(R.id.etSearchName)).setText("Pune Strikers");
        ((EditText) screen.findViewById(R.id.etCaptainName)).setText("Ravi Kumar");
        ((EditText) screen.findViewById(R.id.etCaptainPhoneNumber)).setText("9876543210");

        screen.findViewById(R.id.btnAdd).performClick();
        // Under the fixed name order, captainNumberWithoutNameIsRefused runs first and sends
        // nothing, so the first update on record is this test's own.
        idleUntil(() -> updates() > 0);

        JSONObject body = new JSONObject(server.requests().stream()
                .filter(r -> r.path.equals("team/update-team")).findFirst().get().body);
        assertEquals(5, body.getInt("team_id"));
        assertEquals(3, body.getInt("city_id"));
        assertEquals("Pune Strikers", body.getString("name"));
        assertEquals("Ravi Kumar", body.getString("captain_name"));
        assertEquals("9876543210", body.getString("captain_mobile"));
        // The country code is never typed here; it is expected to match the India sign-in done
        // before each test.
        assertEquals("+91", body.getString("captain_country_code"));
    }

    @Test
    public void captainNumberWithoutNameIsRefused() throws Exception {
        EditTeamProfileActivity screen = openEditor();
        // Taken before the click so the check below can show that this click sent no update.
        long before = updates();
        ((EditText) screen.findViewById(R.id.etCaptainPhoneNumber)).setText("9876543210");

        screen.findViewById(R.id.btnAdd).performClick();
        // The refusal shows as an error on the captain name layout, and the test waits for that
        // error before asserting on it.
        idleUntil(() -> ((TextInputLayout) screen.findViewById(R.id.ilCaptainName)).getError() != null);

        assertEquals(screen.getString(R.string.err_team_captain_name_msg),
                ((TextInputLayout) screen.findViewById(R.id.ilCaptainName)).getError().toString());
        assertEquals(before, updates());
        // A refusal must leave the editor open.
        assertFalse(screen.isFinishing());
    }

    /** A city typed over the team's city, without picking a suggestion, is the one sent. */
    @Test
    public void typedCityReplacesTheTeamsCity() throws Exception {
        EditTeamProfileActivity screen = openEditor();
        // The count taken here lets the wait below end only on this test's update, not on one from
        // an earlier test.
        long before = updates();
        ((EditText) screen.findViewById(R.id.atCityTown)).setText("Nagpur");

        screen.findViewById(R.id.btnAdd).performClick();
        idleUntil(() -> updates() > before);

        // lastRequest gives the newest update, which is this test's; Nagpur's id 4 must replace
        // the team's id 3.
        JSONObject body = new JSONObject(LocalServers.lastRequest(server, "team/update-team").body);
        assertEquals(4, body.getInt("city_id"));
    }
}
