/*
 * Checks team creation on the create screen when the name is already used in the chosen city. A
 * city row is stored locally so the typed city name resolves to id 3. The server is answered for
 * the similar-teams check and for the add request. The test follows three steps: the warning
 * screen opens first, and no team is created at that point. Then the warning's result is passed
 * back by hand, and the team is created with the typed name and city id. Last, the new team's
 * profile screen is started.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.search.SearchTeamAdapter;
import com.norvirex.norvirex.team.SimilarTeamsActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Creating a team (My Teams' create screen): a name that teams in the city already use brings up
 * those teams first; the new team is sent only once the user goes on without picking one, and its
 * squad opens next.
 */
@RunWith(RobolectricTestRunner.class)
public class NewTeamTest {

    /**
     * Static, so both class-level methods share it and created() can read its request log.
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

    /**
     * Counts every recorded add-team request. The test compares it with 0 before the warning and
     * waits for it to rise above 0 after.
     */
    private static long created() {
        return server.requests().stream().filter(r -> r.path.equals("team/add-team")).count();
    }

    @Test
    public void existingTeamNameWarnsBeforeTheTeamIsCreated() throws Exception {
        LocalServers.signIn(7, false);
        // Stores Pune with id 3 in the local city table. The typed city maps to that id, which
        // shows up in the similar-teams path and in the add-team body.
        NorviRex.database.insert(NorviRexContract.CityMaster.TABLE,
                new City(new JSONObject("{\"city_id\":3,\"city_name\":\"Pune\"}")).getContentValue());
        // The path carries the team name and the city id 3. It serves one existing "Strikers"
        // team, so the warning has something to list.
        server.answer("team/get-similar-teams-exists/Strikers/3",
                "{\"status\":true,\"data\":[{\"team_id\":9,\"team_name\":\"Strikers\",\"city_name\":\"Pune\"}]}");
        server.answer("team/add-team", "{\"status\":true,\"data\":{\"team_id\":12,\"team_name\":\"Strikers\"}}");

        MyMatchTeamSelectionActivity screen = Robolectric.buildActivity(MyMatchTeamSelectionActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etSearchName)).setText("Strikers");
        ((AutoCompleteTextView) screen.findViewById(R.id.atCityTown)).setText("Pune");
        screen.findViewById(R.id.btnAdd).performClick();

        // The warning is started for a result, which the test must later pass back to this screen
        // itself.
        ShadowActivity.IntentForResult similar = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SimilarTeamsActivity.class.getName(), similar.intent.getComponent().getClassName());
        // No add-team request yet: the create step waits for the user's answer to the warning.
        assertEquals(0, created());

        SimilarTeamsActivity warning = Robolectric.buildActivity(SimilarTeamsActivity.class, similar.intent).setup().get();
        RecyclerView teams = warning.findViewById(R.id.rvList);
        // The wait asks for at least two items even though one team is served. The check below
        // then reads only the first.
        idleUntil(() -> teams.getAdapter() != null && teams.getAdapter().getItemCount() >= 2);
        assertEquals("Strikers", ((SearchTeamAdapter) teams.getAdapter()).getData().get(0).getName());

        // Going on without picking one of them creates the new team.
        warning.onBackPressed();
        // Robolectric does not carry the result between activities built one by one, so the
        // warning's result code and intent are handed to the create screen here.
        shadowOf(screen).receiveResult(similar.intent, shadowOf(warning).getResultCode(), shadowOf(warning).getResultIntent());
        idleUntil(() -> created() > 0);
        // The add-team body is parsed as JSON to check the typed name and the city id taken from
        // the local table.
        JSONObject body = new JSONObject(server.requests().stream().filter(r -> r.path.equals("team/add-team")).findFirst().get().body);
        assertEquals("Strikers", body.getString("name"));
        assertEquals(3, body.getInt("city_id"));
        // The new team's squad opens next, to add its players.
        List<String> opened = new ArrayList<>();
        // Started activities are drained on each pass and kept in a list, because other screens
        // may start before the profile does.
        idleUntil(() -> {
            for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) opened.add(next.getComponent().getClassName());
            return opened.contains(TeamProfileActivity.class.getName());
        });
        assertTrue(opened.contains(TeamProfileActivity.class.getName()));
    }
}
