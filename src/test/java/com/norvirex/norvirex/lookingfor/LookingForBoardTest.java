/*
 * Drives the looking-for tab of the home screen against a local server whose home-screen answer
 * puts a LOOKING tab second in the bottom bar. openBoard signs in as user 9, the user_id of the
 * single post in the my-feed answer, then selects that tab, lets its delayed load run and waits
 * until the board's adapter holds at least two items. Tests then read rows by index, call
 * onPostClick on item 0 to open its sheet under the tag "fragment_alert", or press that sheet's
 * main button so the close sheet takes the same tag. One test is separate: it shows a filter sheet
 * on a plain FragmentActivity and checks that the sheet is gone after the activity is recreated.
 */
package com.norvirex.norvirex.lookingfor;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;
import com.norvirex.norvirex.filter.FilterBottomSheetKt;
import com.norvirex.norvirex.filter.FilterSourcesType;
import com.norvirex.norvirex.lookingfor.model.LookingFor;
import com.norvirex.norvirex.model.FilterModelV1;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The looking-for tab of the home screen: my post first, then the posts of the board the server serves. */
@RunWith(RobolectricTestRunner.class)
public class LookingForBoardTest {

    /**
     * One instance serves every test in the class, and the answers set in startServers back every
     * call to openBoard.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        // Tab order matters: openBoard reads menu item 1, the second entry, and expects its title
        // to be "Looking".
        LocalServers.answerHomeScreen(server, "[{\"title\":\"Home\",\"type\":\"HOME\"},{\"title\":\"Looking\",\"type\":\"LOOKING\"}]");
        // user_id 9 equals the id that openBoard signs in with, which is what the sheet tests rely
        // on when they expect the owner's delete and close options.
        server.answer("looking/get-my-looking-feed-limited-with-count", "{\"status\":true,\"data\":{\"count\":1,\"posts\":["
                + "{\"_id\":\"p-1\",\"user_id\":9,\"user_name\":\"Asha\",\"type\":\"Team\",\"text\":\"Looking for a team to play on Sunday\"}]}}");
        // The general feed serves one post, so together with the my-feed post the board holds the
        // two rows that the first test reads.
        server.answer("looking/get-looking-for-feed", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
                + "{\"_id\":\"p-2\",\"user_name\":\"Ravi\",\"type\":\"Umpire\",\"text\":\"Need an umpire for a T20 final\",\"city_name\":\"Pune\"}]}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void theBoardShowsMyPostThenTheServedOnes() throws Exception {
        LookingForFragmentKt tab = openBoard();
        RecyclerView board = tab.requireView().findViewById(R.id.rvDashboard);

        // The rows are laid out before getChildAt is used, so child index 0 and 1 map to adapter
        // items 0 and 1.
        ServicesTests.laidOut(board);
        // Row 0 must be the my-feed post and row 1 the general feed's post; this pins the order my
        // post first, served posts after.
        assertEquals("Looking for a team to play on Sunday", ((TextView) board.getChildAt(0).findViewById(R.id.tvLookingText)).getText().toString());
        assertEquals("Need an umpire for a T20 final", ((TextView) board.getChildAt(1).findViewById(R.id.tvLookingText)).getText().toString());
        // Confirms that the general feed path was actually requested from the server.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("looking/get-looking-for-feed")));
    }

    @Test
    public void theFilterSheetClosesWhenItIsRecreated() throws Exception {
        // A single filter tab with a name and a query parameter is enough content to build the
        // sheet.
        FilterModelV1 tab = new FilterModelV1();
        tab.setTabName("Type");
        tab.setQueryParam("typeid");
        ArrayList<FilterModelV1> filters = new ArrayList<>();
        filters.add(tab);
        // The home screen keeps its saved fragments, so the board's filter sheet is recreated.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The callback ignores the chosen query map, because only whether the sheet survives
        // recreation is checked.
        new FilterBottomSheetKt("Filter", FilterSourcesType.LOOKING_FOR, filters, queryMap -> { })
                .show(host.get().getSupportFragmentManager(), "filter");
        // Idling the main looper lets the fragment transaction from show() commit before the
        // activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys the activity and builds a new one, and the fragment manager restores
        // the saved fragments into it.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The assertion passes only if nothing is left under the tag "filter" once the looper has
        // idled after recreation.
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("filter"));
    }

    @Test
    public void myPostOpensWithCloseAndDeleteForMe() throws Exception {
        LookingForFragmentKt tab = openBoard();
        RecyclerView board = tab.requireView().findViewById(R.id.rvDashboard);
        // Calls the fragment's click handler directly with adapter item 0 and position 0 instead
        // of clicking the row; the cast assumes item 0 is a LookingFor.
        tab.onPostClick((LookingFor) ((BaseQuickAdapter<?, ?>) board.getAdapter()).getData().get(0), 0); // as a tap on my post's row
        // The wait covers the sheet's view as well as the fragment, because the assertions below
        // call requireView on it.
        idleUntil(() -> tab.getChildFragmentManager().findFragmentByTag("fragment_alert") != null
                && tab.getChildFragmentManager().findFragmentByTag("fragment_alert").getView() != null);

        View sheet = tab.getChildFragmentManager().findFragmentByTag("fragment_alert").requireView();
        // A visible delete icon and the close_post label on the main button are the owner's
        // options, which is what a post whose user_id matches the signed-in user should open with.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.imgDelete).getVisibility());
        assertEquals(tab.getString(R.string.close_post), ((TextView) sheet.findViewById(R.id.btnProfile)).getText().toString());
    }

    @Test
    public void closingMyPostFromItsSheetAsksWhy() throws Exception {
        // The config answer gives one close reason, with id "3".
        server.answer("looking/get-looking-for-config-data", "{\"status\":true,\"data\":{\"close_reasons\":[{\"id\":\"3\",\"text\":\"Found one here\"}]}}");
        LookingForFragmentKt tab = openBoard();
        RecyclerView board = tab.requireView().findViewById(R.id.rvDashboard);
        tab.onPostClick((LookingFor) ((BaseQuickAdapter<?, ?>) board.getAdapter()).getData().get(0), 0);
        idleUntil(() -> tab.getChildFragmentManager().findFragmentByTag("fragment_alert") != null
                && tab.getChildFragmentManager().findFragmentByTag("fragment_alert").getView() != null);

        tab.getChildFragmentManager().findFragmentByTag("fragment_alert").requireView().findViewById(R.id.btnProfile).performClick();
        // Both sheets share the tag "fragment_alert", so the wait checks the fragment's type
        // rather than just its presence.
        idleUntil(() -> tab.getChildFragmentManager().findFragmentByTag("fragment_alert") instanceof CloseLookingPostBottomSheetKt);
        // getDeletePosition must be 0, the position passed to onPostClick, which ties the close
        // sheet to the tapped row.
        assertEquals(0, (int) ((CloseLookingPostBottomSheetKt) tab.getChildFragmentManager().findFragmentByTag("fragment_alert")).getDeletePosition());
    }

    /** The looking-for tab of the home screen, signed in as the author of my post, once its rows are laid out. */
    private static LookingForFragmentKt openBoard() throws Exception {
        LocalServers.online();
        LocalServers.signIn(9, false);
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        // Waits until the second menu item carries the title from the home-screen answer before it
        // selects the tab.
        idleUntil(() -> "Looking".contentEquals(home.bottomNavigationView.getMenu().getItem(1).getTitle()));
        // bottomNavTwo is the second slot, the same one as getItem(1).
        home.bottomNavigationView.setSelectedItemId(R.id.bottomNavTwo);
        // idleFor moves the main looper's clock on by one second, so work posted with a delay
        // within that second runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tab loads its data after a delay
        // The tab is found by the tag "LOOKING", the type string from the home-screen answer.
        LookingForFragmentKt tab = (LookingForFragmentKt) home.getSupportFragmentManager().findFragmentByTag("LOOKING");
        RecyclerView board = tab.requireView().findViewById(R.id.rvDashboard);
        // Both conditions are needed: attached child views for tests that read rows, and at least
        // two items so that both feeds have arrived.
        idleUntil(() -> board.getChildCount() > 0 && board.getAdapter().getItemCount() >= 2); // a row as the tab lays it out
        return tab;
    }
}
