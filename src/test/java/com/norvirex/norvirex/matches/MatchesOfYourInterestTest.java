/*
 * Checks the matches-of-interest screen against a list the local server serves. The list is
 * answered once for the whole class and holds two matches. The first match, 401, carries a
 * followee name; the second, 402, has none. Tests open the screen through one shared helper that
 * waits until both matches are in the adapter. One test opens the followee sheet from the first
 * row and unfollows from it. Another shows the same sheet on a plain host activity to see what
 * happens when the activity is recreated. A small helper finds the sheet's first follow button and
 * gives null until that button exists.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.FolloweeListModel;
import com.norvirex.norvirex.model.MultipleMatchItem;

import java.util.ArrayList;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Matches of your interest: the screen lists the matches the server serves for the user's follows. */
@RunWith(RobolectricTestRunner.class)
public class MatchesOfYourInterestTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        // next_page is 0 and two matches are served, so open() can wait for an exact count of 2.
        server.answer("match/interest/get-matches-of-your-interest", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
                + "{\"match_id\":401,\"type\":3,\"match_type\":\"Limited Overs\",\"match_result\":\"Resulted\","
                + "\"match_summary\":\"Lions won by 5 runs\",\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"followee_name\":\"Ravi Kumar plays\"},"
                + "{\"match_id\":402,\"type\":3,\"match_type\":\"Limited Overs\",\"match_result\":\"Resulted\","
                + "\"match_summary\":\"Eagles won by 2 wickets\",\"team_a\":\"Hawks\",\"team_b\":\"Eagles\"}]}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /**
     * Builds the screen and gives back its match list only once the adapter holds both served
     * matches and at least one row is laid out. Callers can then read child 0 without a null
     * check.
     */
    private static RecyclerView open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchesOfYourInterestActivity.class)
                .putExtra("isFromSource", "test");
        MatchesOfYourInterestActivity screen = Robolectric.buildActivity(MatchesOfYourInterestActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvMatches);
        // The adapter is cast to BaseQuickAdapter to count its data. If the screen used another
        // adapter type, the cast would throw inside the wait.
        LocalServers.idleUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2 && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void listsTheServedMatches() throws Exception {
        RecyclerView list = open();

        assertEquals("Lions", ((TextView) list.getChildAt(0).findViewById(R.id.tvTeamAName)).getText().toString());
        // The kinds to search in show only once a text is typed.
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.rvSearchType).getVisibility());
        // The second match is read from the adapter's data rather than from a row view. Its
        // team_b, "Eagles", comes back through getTeamB().
        assertEquals("Eagles", ((MultipleMatchItem) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(1)).getTeamB());
    }

    @Test
    public void theFolloweesOfAMatchCanBeUnfollowedFromIt() throws Exception {
        LocalServers.signIn(7, false);
        // The path ends in 401, the id of the first served match. That match's row is the one
        // whose cancel icon is tapped below.
        server.answer("match/interest/get-matches-of-your-interest-followee-list/401", "{\"status\":true,\"data\":["
                + "{\"id\":21,\"name\":\"Ravi Kumar\",\"is_follow\":1,\"type\":\"player\",\"is_suggested\":0}]}");
        // The route is answered before the click, so the unfollow request finds an answer when the
        // sheet sends it.
        server.answer("player/unfollow-player", "{\"status\":true,\"data\":{\"message\":\"Unfollowed\"}}");
        RecyclerView list = open();
        // The list's context is cast to FragmentActivity to reach the fragment manager that holds
        // the "followee_list" sheet.
        FragmentActivity screen = (FragmentActivity) list.getContext();

        list.getChildAt(0).findViewById(R.id.ivCancel).performClick();
        // followButton gives null until the sheet, its view and a first row all exist. So this
        // waits for the sheet to fill.
        LocalServers.idleUntil(() -> followButton(screen) != null);
        View row = (View) followButton(screen).getParent();
        assertEquals("Ravi Kumar", ((TextView) row.findViewById(R.id.tvFolloweeName)).getText().toString());
        // The served followee has is_follow 1, so its button offers "Unfollow".
        assertEquals("Unfollow", followButton(screen).getText().toString());

        followButton(screen).performClick();
        // The text turns to "Follow" once the unfollow answer is handled. Waiting for it also
        // makes sure the request was recorded before it is looked up.
        LocalServers.idleUntil(() -> followButton(screen).getText().toString().equals("Follow"));
        // findFirst().get() throws if no unfollow request was recorded, which fails the test
        // before the assertion runs.
        String body = server.requests().stream().filter(r -> r.path.equals("player/unfollow-player")).findFirst().get().body;
        // The body must carry 21, the followee's id. The body is also passed as the failure
        // message, so a mismatch shows what was sent.
        assertTrue(body, body.contains("21"));
    }

    @Test
    public void theFolloweesSheetClosesWhenItIsRecreated() throws Exception {
        ArrayList<FolloweeListModel> followees = new ArrayList<>();
        followees.add(new FolloweeListModel(21, "Ravi Kumar", 1, "player", 0));
        // This screen drops its saved fragments; a host that keeps them recreates the sheet.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The Kotlin callback must return Unit, so the Java lambda returns Unit.INSTANCE.
        FolloweeListBottomSheetFragmentKt.Companion.newInstance(followees, changed -> Unit.INSTANCE)
                .show(host.get().getSupportFragmentManager(), "followee_list");
        // Idling runs the show transaction and lays out the sheet's rows before the button is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unfollow", followButton(host.get()).getText().toString());

        // recreate() destroys the host and builds it again from its saved state.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The host keeps its saved fragments, yet the sheet is not back under its tag. So the
        // sheet itself closes when it is recreated.
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("followee_list"));
    }

    /** The follow button of the first row of the followees sheet, once it shows. */
    private static TextView followButton(FragmentActivity screen) {
        // Each step can be missing while the sheet is still opening, so every lookup below falls
        // through to null rather than throwing.
        androidx.fragment.app.Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("followee_list");
        RecyclerView rows = sheet == null || sheet.getView() == null ? null : sheet.getView().findViewById(R.id.rvFolloweeList);
        return rows == null || rows.getChildCount() == 0 ? null : rows.getChildAt(0).findViewById(R.id.tvFollowButton);
    }
}
