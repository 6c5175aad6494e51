package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.login.EditPlayerProfileActivity;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.team.AddPlayerOptionsActivityKt;
import com.norvirex.norvirex.team.AddPlayerViaPhoneNumberActivityKt;
import com.norvirex.norvirex.team.BecomeVerifiedTeamActivityKt;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A team's squad screen (matches.TeamProfileActivity): it lists the players the server sends, and
 * a player found by phone number on the add-player screen is sent to the server for the team and
 * then shows in the squad. A number too short for the country is refused before any lookup. A
 * member can leave the team; only an admin of an unverified team is offered the verified badge.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamSquadTest {

    /**
     * Started once for the class and shared by every test, so checks compare counts taken before
     * and after an action, or read the last request for a path, rather than assuming an empty
     * request log.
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
        // Runs before each test so every screen sees the same signed-in player 7; the phone lookup
        // answered later in this class is keyed on the +91 code.
        LocalServers.signInInIndia(7);
    }

    /**
     * Builds the add-by-phone screen for team 5 and returns the fragment hosted in layContainer;
     * the team travels in the extra named team_name, just as it does for the squad screen.
     */
    private static AddPlayerFragment openPhoneScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPlayerViaPhoneNumberActivityKt.class)
                .putExtra("team_name", new Team(5, "Strikers"));
        AddPlayerViaPhoneNumberActivityKt screen = Robolectric.buildActivity(AddPlayerViaPhoneNumberActivityKt.class, intent).setup().get();
        return (AddPlayerFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layContainer);
    }

    /**
     * Counts recorded requests whose path starts with the prefix, so trailing path segments still
     * match; for example player/get-player-profile-details also counts the +91/9876543210 lookup.
     */
    private static long requests(String path) {
        return server.requests().stream().filter(r -> r.path.startsWith(path)).count();
    }

    /**
     * Queues the player list for team 5 before building the screen, since setup makes the request,
     * then waits until the list has drawn at least one row so callers can read and tap rows at
     * once.
     */
    private static TeamProfileActivity openSquad(String players) throws InterruptedException {
        server.answer("team/get-team-players/5", "{\"status\":true,\"data\":" + players + "}");
        TeamProfileActivity squad = Robolectric.buildActivity(TeamProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamProfileActivity.class).putExtra("team_name", new Team(5, "Strikers")))
                .setup().get();
        RecyclerView list = squad.findViewById(R.id.rvPlayers);
        idleUntil(() -> list.getChildCount() > 0);
        return squad;
    }

    @Test
    public void memberLeavesTheTeam() throws Exception {
        // Player 7, the signed-in user, is a plain member here and player 8 is the admin, so the
        // badge row must stay hidden.
        TeamProfileActivity squad = openSquad("[{\"player_id\":7,\"name\":\"Asha\"},{\"player_id\":8,\"name\":\"Ravi Kumar\",\"is_admin\":1}]");
        // Only an admin of an unverified team is offered the badge.
        assertEquals(View.GONE, squad.findViewById(R.id.lnrBecomeVerifiedTeam).getVisibility());
        // The leave request goes out only after the confirmation dialog that this tap opens is
        // accepted with its positive button.
        squad.findViewById(R.id.btnLeaveTeam).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the screen to finish ensures the leave answer was handled before the request
        // count and result code are read; exactly one leave request is expected.
        idleUntil(squad::isFinishing);
        assertEquals(1, requests("team/left-from-team/5"));
        assertEquals(Activity.RESULT_OK, shadowOf(squad).getResultCode());
    }

    @Test
    public void adminOfUnverifiedTeamIsOfferedTheBadge() throws Exception {
        // Here the signed-in player 7 is the admin, so the badge row is shown and tapping it
        // launches the verified-team screen.
        TeamProfileActivity squad = openSquad("[{\"player_id\":7,\"name\":\"Asha\",\"is_admin\":1}]");
        squad.findViewById(R.id.lnrBecomeVerifiedTeam).performClick();
        assertEquals(BecomeVerifiedTeamActivityKt.class.getName(),
                shadowOf(squad).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adminRenamesAnUnverifiedPlayerAndTheRenameGoesToSupport() throws Exception {
        // The update answer is queued first because the editor sends it on Save and then finishes.
        server.answer("player/update-player", "{\"status\":true,\"data\":{\"player_id\":21,\"name\":\"Ravi K\",\"mobile\":\"9876543210\"}}");
        // One row comes before the players in this list (one player gives two rows in a later
        // test), so row 2, tapped next, is Ravi Kumar, player 21.
        TeamProfileActivity squad = openSquad("[{\"player_id\":7,\"name\":\"Asha\",\"is_admin\":1},"
                + "{\"player_id\":21,\"name\":\"Ravi Kumar\",\"mobile\":\"9876543210\",\"country_code\":\"+91\",\"country_id\":1}]");
        ((RecyclerView) squad.findViewById(R.id.rvPlayers)).getChildAt(2).performClick();
        // The player's detail opens as a fragment tagged with PlayerSkillFragment's simple name;
        // the wait lets it attach before its view is used.
        idleUntil(() -> squad.getSupportFragmentManager().findFragmentByTag(PlayerSkillFragment.class.getSimpleName()) != null);
        squad.getSupportFragmentManager().findFragmentByTag(PlayerSkillFragment.class.getSimpleName()).requireView().findViewById(R.id.tvViewProfile).performClick();
        // The editor is started for result with REQ_EDIT_PLAYER, and that pending result is what
        // the squad later receives.
        ShadowActivity.IntentForResult edit = shadowOf(squad).getNextStartedActivityForResult();
        assertEquals(TeamProfileActivity.REQ_EDIT_PLAYER, edit.requestCode);

        // The editor is built from the very intent the squad sent, so it opens on player 21 with
        // the stored number already in the phone field.
        EditPlayerProfileActivity editor = Robolectric.buildActivity(EditPlayerProfileActivity.class, edit.intent).setup().get();
        assertEquals("9876543210", ((EditText) editor.findViewById(R.id.etPhoneNumber)).getText().toString());
        ((EditText) editor.findViewById(R.id.edt_playerName)).setText("Ravi K");
        editor.findViewById(R.id.btnAdd).performClick();
        idleUntil(editor::isFinishing);
        // The number is unchanged, so only the name goes out; a new name is also asked of support.
        JSONObject update = new JSONObject(LocalServers.lastRequest(server, "player/update-player").body);
        assertEquals("Ravi K", update.getString("name"));
        assertEquals("21", update.getString("player_id"));
        assertTrue(!update.has("mobile"));
        assertEquals("CHANGE_PLAYER_NAME", new JSONObject(LocalServers.lastRequest(server, "cms/save-contact-us-detail").body).getString("type"));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // Records how many squad loads have been made so far; delivering the editor's OK result
        // should trigger one more load, which the wait sees as a larger count.
        long loads = requests("team/get-team-players/5");
        shadowOf(squad).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idleUntil(() -> requests("team/get-team-players/5") > loads);
    }

    @Test
    public void playerAddedByPhoneNumberJoinsTheSquad() throws Exception {
        TeamProfileActivity squad = openSquad("[{\"player_id\":7,\"name\":\"Asha\",\"is_admin\":1}]");
        RecyclerView players = squad.findViewById(R.id.rvPlayers);
        // One player gives two rows, so the list holds one row besides the players.
        assertEquals(2, players.getChildCount());

        squad.findViewById(R.id.btnAddPlayer).performClick();
        // Add Player starts the options screen for result; its intent is kept so the result can be
        // delivered against it later.
        ShadowActivity.IntentForResult options = shadowOf(squad).getNextStartedActivityForResult();
        assertEquals(AddPlayerOptionsActivityKt.class.getName(), options.intent.getComponent().getClassName());

        // The number belongs to a player the server knows: he is listed, then handed back.
        server.answer("player/get-player-profile-details/+91/9876543210", "{\"status\":true,\"data\":{\"player_id\":21,\"name\":\"Ravi Kumar\"}}");
        // The phone screen is built directly for team 5 instead of being reached through the
        // options screen.
        AddPlayerFragment add = openPhoneScreen();
        ((EditText) add.requireView().findViewById(R.id.edtNumber)).setText("9876543210");
        add.requireView().findViewById(R.id.btnFind).performClick();
        RecyclerView found = add.requireView().findViewById(R.id.rvPlayerList);
        // One row means the lookup for +91/9876543210 returned player 21.
        idleUntil(() -> found.getChildCount() == 1);
        add.requireView().findViewById(R.id.btnAddAll).performClick();
        // Add All sets an OK result carrying the found players; that intent is what the squad
        // receives below.
        Intent result = shadowOf(add.requireActivity()).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(add.requireActivity()).getResultCode());

        // The team list is answered again with both players before the result is delivered, since
        // the squad's reload must bring back three rows.
        server.answer("team/get-team-players/5", "{\"status\":true,\"data\":[{\"player_id\":7,\"name\":\"Asha\",\"is_admin\":1},"
                + "{\"player_id\":21,\"name\":\"Ravi Kumar\"}]}");
        // Delivering the OK result against the options intent makes the squad send the returned
        // players to player/add-players-to-team for team 5.
        shadowOf(squad).receiveResult(options.intent, Activity.RESULT_OK, result);
        idleUntil(() -> players.getChildCount() == 3);

        // findFirst().get() fails the test if no add request was recorded.
        StandInServer.Request sent = server.requests().stream()
                .filter(r -> r.path.equals("player/add-players-to-team")).findFirst().get();
        JSONObject body = new JSONObject(sent.body);
        assertEquals("5", body.getString("team_id"));
        assertEquals(21, body.getJSONArray("player_ids").getInt(0));
        // Row 2 is the new player: the extra row, then Asha, then Ravi Kumar.
        com.norvirex.android.view.TextView name = players.getChildAt(2).findViewById(R.id.tvPlayerName);
        assertEquals("Ravi Kumar", name.getText().toString());
    }

    /**
     * A new player created with a photo: once the photo is uploaded he is listed, and the add step
     * goes on as it does without a photo, handing the players back.
     */
    @Test
    public void aNewPlayerWithAPhotoIsHandedBackOnceItIsUploaded() throws Exception {
        AddPlayerFragment add = openPhoneScreen();
        Player player = new Player(22, "Sunil Rao");
        // The upload callback is called by hand with a successful answer holding the photo url, so
        // the photo step is exercised without a real upload.
        new AddPlayerFragmentUploadPlayerProfilePicCallback(new Dialog(add.requireActivity()), add, player)
                .onApiResponse(null, new BaseResponse(JsonParser.parseString(
                        "{\"status\":true,\"data\":{\"url\":\"https://img.example/22.jpg\"}}").getAsJsonObject()));
        // Handing the players back finishes the phone screen, so the wait ends once that happens.
        idleUntil(() -> add.requireActivity().isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(add.requireActivity()).getResultCode());
        // The returned players come in the player_list extra; player 22 must carry the uploaded
        // url as his photo.
        ArrayList<Player> back = shadowOf(add.requireActivity()).getResultIntent().getParcelableArrayListExtra("player_list");
        assertEquals(22, back.get(0).getPkPlayerId());
        assertEquals("https://img.example/22.jpg", back.get(0).getPhoto());
    }

    @Test
    public void phoneNumberTooShortIsRefused() throws Exception {
        AddPlayerFragment add = openPhoneScreen();
        // The count before the tap is kept because the shared server may already hold lookups from
        // other tests.
        long before = requests("player/get-player-profile-details");
        ((EditText) add.requireView().findViewById(R.id.edtNumber)).setText("98765");
        add.requireView().findViewById(R.id.btnFind).performClick();

        View content = add.requireActivity().findViewById(android.R.id.content);
        // Waits for the invalid-number message after five digits; it is searched for under the
        // whole content view.
        idleUntil(() -> findText(content, add.getString(R.string.error_please_enter_valid__phone_number)));
        assertTrue(findText(content, add.getString(R.string.error_please_enter_valid__phone_number)));
        // Sleeps briefly so that a lookup sent off the main thread would have time to reach the
        // server before the counts are compared.
        Thread.sleep(200);
        assertEquals(before, requests("player/get-player-profile-details"));
        // The results list stays hidden because no lookup was made.
        assertEquals(View.GONE, add.requireView().findViewById(R.id.lnrPlayerListView).getVisibility());
    }

    /** Whether a text view under view shows text (the bottom bar is added to the content view). */
    private static boolean findText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        // Depth-first over the children; returns on the first match and false when no view in the
        // tree shows the text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
