/*
 * Robolectric tests of the connections screen opened with the "find friends" source. A
 * StandInServer is shared by the whole class. Each test signs in as user 7, registers JSON answers
 * by path, builds the activity and waits with idleUntil for views or recorded requests. The
 * adapter's fragment 0 holds the players to follow and fragment 1 the contacts to invite. The
 * asked helper reads the server's recorded requests, so sent calls are checked there rather than
 * through app state. The tests cover follow and invite, contact removal that succeeds or fails,
 * and a failed next page.
 */
package com.norvirex.norvirex.user;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone contacts already uploaded: those on the app can be followed, the others invited. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * Shared by every test in the class: startServer sets it before the first test and stopServer
     * stops it after the last.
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
     * True when any recorded request has exactly this path. Order and count are ignored, and a
     * path that differs in any segment does not match.
     */
    private static boolean asked(String path) {
        return server.requests().stream().anyMatch(r -> r.path.equals(path));
    }

    @Test
    public void aContactIsFollowedAndAnotherInvited() throws Exception {
        LocalServers.signIn(7, false);
        // Every test here registers this answer before the screen opens.
        server.answer("user/check-user-already-upload-contact", "{\"status\":true,\"data\":{}}");
        server.answer("user/uploaded-contact-follow-player", "{\"status\":true,\"data\":[{\"player_id\":21,\"name\":\"Smriti M\",\"is_follow\":0}]}");
        server.answer("player/follow-player", "{\"status\":true,\"data\":{\"message\":\"Followed\"}}");
        server.answer("user/uploaded-contact-invite-player", "{\"status\":true,\"data\":[{\"name\":\"Dev Rao\",\"mobile\":\"9800000001\",\"countryCode\":\"+91\",\"is_invite\":0}]}");
        // The invite path is the row's countryCode followed by its mobile, then "/sms"; the wait
        // and assertion at the end check that exact path.
        server.answer("user/uploaded-contact-invite-to-player/+919800000001/sms", "{\"status\":true,\"data\":{\"message\":\"Invited\"}}");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ConnectionsActivityKt.class).putExtra("isFromSource", "find friends");
        ConnectionsActivityKt screen = Robolectric.buildActivity(ConnectionsActivityKt.class, open).setup().get();
        // The adapter is null until the pager is set up, so getFragment would fail without this
        // wait.
        idleUntil(() -> screen.getAdapter() != null);
        // The page loads its list half a second after the pager is set up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getChildCount counts rows that have been laid out, so a value above zero means the
        // follow list has been bound.
        idleUntil(() -> ((RecyclerView) screen.getAdapter().getFragment(0).getView().findViewById(R.id.recycleNews)).getChildCount() > 0);
        RecyclerView onApp = screen.getAdapter().getFragment(0).getView().findViewById(R.id.recycleNews);
        assertEquals("Smriti M", ((TextView) onApp.getChildAt(0).findViewById(R.id.tvPlayerName)).getText().toString());
        // Tapping Follow on the first row, player_id 21, should send player/follow-player.
        onApp.getChildAt(0).findViewById(R.id.btnFollow).performClick();
        idleUntil(() -> asked("player/follow-player"));
        assertTrue(asked("player/follow-player"));

        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The null check comes first, and && stops evaluation, so findViewById is never called on
        // a view that does not exist yet.
        idleUntil(() -> screen.getAdapter().getFragment(1).getView() != null
                && ((RecyclerView) screen.getAdapter().getFragment(1).getView().findViewById(R.id.recycleNews)).getChildCount() > 0);
        RecyclerView toInvite = screen.getAdapter().getFragment(1).getView().findViewById(R.id.recycleNews);
        // frmInviteSendSMS is the row's SMS invite control; its tap builds the path registered
        // above.
        toInvite.getChildAt(0).findViewById(R.id.frmInviteSendSMS).performClick();
        idleUntil(() -> asked("user/uploaded-contact-invite-to-player/+919800000001/sms"));
        assertTrue(asked("user/uploaded-contact-invite-to-player/+919800000001/sms"));
    }

    @Test
    public void afterRemovingTheContactsFindingThemOfflineShowsNoInternet() throws Exception {
        LocalServers.signIn(7, false);
        server.answer("user/check-user-already-upload-contact", "{\"status\":true,\"data\":{}}");
        server.answer("user/upload-contact-remove", "{\"status\":true,\"data\":{\"message\":\"Contacts removed\"}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ConnectionsActivityKt.class).putExtra("isFromSource", "find friends");
        // visible() attaches the window, which the isShown checks below need in order to return
        // true.
        ConnectionsActivityKt screen = Robolectric.buildActivity(ConnectionsActivityKt.class, open).setup().visible().get();
        idleUntil(() -> screen.getAdapter() != null);
        // The delete item is passed straight to onOptionsItemSelected, so no menu is inflated. It
        // opens a dialog whose btnAction confirms the removal.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        // Looked up before the wait so the condition can check it. btnCreateTeam is what the
        // screen shows once the contacts are gone.
        View find = screen.findViewById(R.id.btnCreateTeam);
        idleUntil(() -> asked("user/upload-contact-remove") && find.isShown());

        // This test never calls LocalServers.online(), and the tap is expected to show
        // layoutNoInternet and hide container.
        find.performClick();
        assertTrue(screen.findViewById(R.id.layoutNoInternet).isShown());
        assertFalse(screen.findViewById(R.id.container).isShown());
    }

    @Test
    public void aFailedRemovalKeepsTheContactsShown() throws Exception {
        LocalServers.signIn(7, false);
        server.answer("user/check-user-already-upload-contact", "{\"status\":true,\"data\":{}}");
        // The removal answers with HTTP 500 and status false, so the screen has to handle a failed
        // removal.
        server.answer("user/upload-contact-remove", 500, "{\"status\":false,\"message\":\"Try again later\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ConnectionsActivityKt.class).putExtra("isFromSource", "find friends");
        ConnectionsActivityKt screen = Robolectric.buildActivity(ConnectionsActivityKt.class, open).setup().visible().get();
        idleUntil(() -> screen.getAdapter() != null);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        // Read right after the confirm tap, so the latest dialog is the one opened by confirming.
        // Its closing marks the end of the request.
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        idleUntil(() -> !progress.isShowing());

        assertTrue(screen.getAdapter() != null);
        assertTrue(screen.findViewById(R.id.pager).isShown());
        // After the failure the pager stays visible and the post-removal button stays hidden.
        assertFalse(screen.findViewById(R.id.btnCreateTeam).isShown());
    }

    @Test
    public void aFailedNextPageKeepsTheRowsShown() throws Exception {
        LocalServers.signIn(7, false);
        server.answer("user/check-user-already-upload-contact", "{\"status\":true,\"data\":{}}");
        // The first page carries page.next_page 2, which leaves the fragment with a further page
        // to request.
        server.answer("user/uploaded-contact-follow-player", "{\"status\":true,\"page\":{\"next_page\":2,\"datetime\":0},\"data\":[{\"player_id\":21,\"name\":\"Smriti M\",\"is_follow\":0}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ConnectionsActivityKt.class).putExtra("isFromSource", "find friends");
        ConnectionsActivityKt screen = Robolectric.buildActivity(ConnectionsActivityKt.class, open).setup().visible().get();
        idleUntil(() -> screen.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The cast gives access to getPlayerAdapter, getLoadingData and onLoadMoreRequested.
        ContactsFollowFragmentKt follow = (ContactsFollowFragmentKt) screen.getAdapter().getFragment(0);
        // Waiting for the first page to finish keeps the 500 answer below from reaching it.
        idleUntil(() -> follow.getPlayerAdapter() != null && !follow.getLoadingData());

        // Registered again for the same path. The test relies on this answer being served to the
        // next request.
        server.answer("user/uploaded-contact-follow-player", 500, "{\"status\":false,\"message\":\"Try again later\"}");
        follow.onLoadMoreRequested();
        idleUntil(() -> !follow.getLoadingData());
        // An empty view hidden after the failed page means the rows already loaded stay on screen.
        assertFalse(follow.getView().findViewById(R.id.viewEmpty).isShown());
    }
}
