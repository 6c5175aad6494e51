/*
 * Drives the bulk add-player screen for team 5 through its rows and Done button, then reads the
 * requests the class-wide server recorded to check what was sent. Each test opens the screen with
 * openBulkScreen and types into the first row. The sending tests press Done twice: the first press
 * is expected to add a second row, and the second to send the bulk request. bulkRequests counts
 * the recorded bulk posts, so a test can wait for more than it saw before and, when a number is
 * refused, check that none followed.
 */
package com.norvirex.norvirex.team;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Team;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Adding players to a team by phone number (the bulk screen the add-player options open): a
 * number and a name typed are sent to the server for the team; a number too short for the
 * country is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPlayersToTeamTest {

    /**
     * Started once for the class and shared by every test, so its recorded requests pile up across
     * tests. That is why counts are compared with a value taken before acting.
     */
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
    public void signInWithCountry() throws Exception {
        // Runs before each test, so every test starts signed in through the same call.
        LocalServers.signInInIndia(7);
    }

    /**
     * Opens the screen the way the add-player options do, with the team in the team_name extra. It
     * returns only once the list has drawn at least one row, because every test reads row 0
     * straight away.
     */
    private static AddPlayerInTeamBulkActivityKt openBulkScreen() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPlayerInTeamBulkActivityKt.class)
                .putExtra("team_name", new Team(5, "Strikers"));
        AddPlayerInTeamBulkActivityKt screen = Robolectric.buildActivity(AddPlayerInTeamBulkActivityKt.class, intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        idleUntil(() -> rows.getChildCount() > 0);
        return screen;
    }

    private static long bulkRequests() {
        // Counts every bulk post recorded since the server started, not just this test's. Callers
        // either compare against an earlier count or wait for the count to rise.
        return server.requests().stream().filter(r -> r.path.equals("player/add-players-to-team-bulk")).count();
    }

    @Test
    public void playerAddedByPhoneNumberIsSent() throws Exception {
        // A 404 for this number makes the lookup find nobody, which is what brings up the name
        // field the test fills next.
        server.answer("player/get-player-profile-details/+91/9876543210", 404, "{\"status\":false,\"message\":\"No player with this number\"}");
        AddPlayerInTeamBulkActivityKt screen = openBulkScreen();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        EditText phone = rows.getChildAt(0).findViewById(R.id.etPhoneNumber);
        phone.setText("9876543210");
        // Pressing Done on the keyboard is what starts the number lookup that the next wait
        // depends on.
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Nobody has the number yet, so the row asks for the new player's name.
        idleUntil(() -> rows.getChildAt(0).findViewById(R.id.ilName).getVisibility() == View.VISIBLE);
        ((EditText) rows.getChildAt(0).findViewById(R.id.etPlayerName)).setText("Ravi Kumar");

        // The first Done is expected to accept the filled row and add an empty second one. Waiting
        // for two rows keeps the second press from racing that change.
        screen.findViewById(R.id.btnDone).performClick();
        idleUntil(() -> rows.getChildCount() == 2);
        // The second Done, pressed with only an empty row after the filled one, is the press that
        // sends the bulk request.
        screen.findViewById(R.id.btnDone).performClick();
        idleUntil(() -> bulkRequests() > 0);

        // findFirst reads the first bulk post of the class, which is this one here. The assertions
        // below expect exactly one player, so the empty second row must not be sent.
        StandInServer.Request sent = server.requests().stream()
                .filter(r -> r.path.equals("player/add-players-to-team-bulk")).findFirst().get();
        JSONObject body = new JSONObject(sent.body);
        assertEquals(5, body.getInt("team_id"));
        assertEquals(1, body.getJSONArray("players").length());
        assertEquals("9876543210", body.getJSONArray("players").getJSONObject(0).getString("mobile"));
        assertEquals("Ravi Kumar", body.getJSONArray("players").getJSONObject(0).getString("name"));
    }

    @Test
    public void playerIsSentWhenTheUsersCountryIsNotStored() throws Exception {
        // Clearing the stored country table shows that a missing country does not block the send.
        NorviRex.getApp().getDatabase().deleteTableData(NorviRexContract.CountryMaster.TABLE);
        AddPlayerInTeamBulkActivityKt screen = openBulkScreen();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        ((EditText) rows.getChildAt(0).findViewById(R.id.etPhoneNumber)).setText("9876543210");
        ((EditText) rows.getChildAt(0).findViewById(R.id.etPlayerName)).setText("Ravi Kumar");
        // Taken before acting so the wait below ignores bulk posts left by earlier tests.
        long before = bulkRequests();

        screen.findViewById(R.id.btnDone).performClick();
        idleUntil(() -> rows.getChildCount() == 2);
        screen.findViewById(R.id.btnDone).performClick();
        idleUntil(() -> bulkRequests() > before);

        // lastRequest picks the newest bulk post, which is this test's, rather than an older one
        // from the shared server.
        JSONObject player = new JSONObject(LocalServers.lastRequest(server, "player/add-players-to-team-bulk").body)
                .getJSONArray("players").getJSONObject(0);
        assertEquals("9876543210", player.getString("mobile"));
    }

    @Test
    public void phoneNumberTooShortIsRefused() throws Exception {
        AddPlayerInTeamBulkActivityKt screen = openBulkScreen();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        ((EditText) rows.getChildAt(0).findViewById(R.id.etPhoneNumber)).setText("98765");
        long before = bulkRequests();

        screen.findViewById(R.id.btnDone).performClick();
        // The refusal shows as a toast; waiting for it means validation has run.
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(screen.getString(R.string.error_please_enter_valid__phone_number), ShadowToast.getTextOfLatestToast());
        // Still one row: the refused row was not accepted and no new row was added.
        assertEquals(1, rows.getAdapter().getItemCount());
        // A short pause gives any request that did start time to be recorded before the count is
        // compared.
        Thread.sleep(200);
        assertEquals(before, bulkRequests());
        // The screen stays open so the number can be corrected.
        assertTrue(!screen.isFinishing());
    }
}
