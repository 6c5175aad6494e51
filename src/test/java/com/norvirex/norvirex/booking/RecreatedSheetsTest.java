/*
 * Most tests put a bottom sheet, a badge page or a badge dialog into a bare FragmentActivity,
 * recreate that activity through its ActivityController, and idle the main looper. They then find
 * the fragment again by its tag and check that the new instance still uses the match or badges it
 * was created with. The video link test types a link and reads match_id from the body that was
 * sent. One badge test instead stops and restarts the host before its badge detail arrives, and
 * expects the server's title once the host is back. One server is started for the class and shared
 * by all its tests.
 */
package com.norvirex.norvirex.booking;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.PlayerBadgeData;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sheets and pages of the services screens that the system recreates keep what they were opened with
 * (recreated here in a plain host that keeps its fragments).
 */
@RunWith(RobolectricTestRunner.class)
public class RecreatedSheetsTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServers.start(null);
        // The answer for the request that saves the video link, which the first test waits for.
        server.answer("match/set-match-social-media-streaming-url", "{\"status\":true,\"data\":{\"message\":\"Link added\"}}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aRecreatedVideoLinkSheetSendsTheLinkForItsMatch() throws Exception {
        LocalServers.signIn(7, false);
        // Only match_id is set, so the 82 found in the sent body can come only from this item
        // being kept through recreation.
        MultipleMatchItem match = new Gson().fromJson("{\"match_id\":82}", MultipleMatchItem.class);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        AddMatchVideoLinkBottomSheetFragmentKt.Companion.newInstance(match).show(host.get().getSupportFragmentManager(), "video_link");
        // Idling runs the pending show transaction, so the sheet exists before the host is
        // recreated.
        shadowOf(Looper.getMainLooper()).idle();

        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up again by the tag given to show, because recreate builds a new
        // host activity that holds its own fragment instances.
        AddMatchVideoLinkBottomSheetFragmentKt sheet = (AddMatchVideoLinkBottomSheetFragmentKt) host.get().getSupportFragmentManager().findFragmentByTag("video_link");
        ((TextView) sheet.requireView().findViewById(R.id.edtYoutubeLink)).setText("https://www.youtube.com/watch?v=abc123");
        sheet.requireView().findViewById(R.id.btnDone).performClick();
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("match/set-match-social-media-streaming-url")));
        // optInt with -1 as the default makes a missing match_id fail the comparison with 82.
        JSONObject sent = new JSONObject(LocalServers.lastRequest(server, "match/set-match-social-media-streaming-url").body);
        assertEquals(82, sent.optInt("match_id", -1));
    }

    @Test
    public void aRecreatedOfficialBadgePageShowsItsBadge() throws Exception {
        LocalServers.signIn(7, false);
        PlayerBadgeData badge = new Gson().fromJson("{\"badge_id\":3,\"official_type\":\"UMPIRE\",\"badge_title\":\"50 matches umpired\","
                + "\"badge_description\":\"Umpired fifty matches\"}", PlayerBadgeData.class);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the page synchronously, so no idle is needed before recreate.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                OfficialBadgesDetailsFragment.Companion.newInstance(badge, "UMPIRE", "official_profile", null), "badge").commitNow();

        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        OfficialBadgesDetailsFragment page = (OfficialBadgesDetailsFragment) host.get().getSupportFragmentManager().findFragmentByTag("badge");
        // No answer for badge 3 is registered in this class, so the title is expected to come from
        // the badge passed to newInstance.
        assertEquals("50 matches umpired", ((TextView) page.requireView().findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aBadgePageLeftWhileItLoadsShowsItsBadgeOnReturn() throws Exception {
        LocalServers.signIn(7, false);
        // The page is built from a badge that carries only id 5, so the title checked below has to
        // come from this answer for badge 5 and type UMPIRE.
        server.answer("officialbadge/get-official-badges-detail-by-id/5/UMPIRE/-1", "{\"status\":true,\"data\":{\"badge_id\":5,\"badge_title\":\"Ten finals\",\"badge_description\":\"Stood in ten finals\"}}");
        PlayerBadgeData badge = new Gson().fromJson("{\"badge_id\":5}", PlayerBadgeData.class);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        OfficialBadgesDetailsFragment page = OfficialBadgesDetailsFragment.Companion.newInstance(badge, "UMPIRE", "official_profile", null);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "badge").commitNow();
        host.pause().stop(); // away before the badge arrives
        // Brings the host back through restart, start and resume. The test then expects the title
        // from the server to be shown on the same page instance.
        host.restart().start().resume();
        LocalServers.runUntil(() -> LocalServers.shows(page.requireView(), "Ten finals"));
    }

    @Test
    public void aRecreatedOfficialBadgesDialogKeepsItsBadgesAndClosesOnViewAll() throws Exception {
        LocalServers.signIn(7, false);
        ArrayList<PlayerBadgeData> badges = new Gson().fromJson("[{\"badge_id\":3,\"official_type\":\"UMPIRE\",\"badge_title\":\"50 matches umpired\","
                + "\"badge_description\":\"Umpired fifty matches\"},{\"badge_id\":4,\"official_type\":\"UMPIRE\",\"badge_title\":\"100 matches umpired\","
                + "\"badge_description\":\"Umpired a hundred matches\"}]", new TypeToken<ArrayList<PlayerBadgeData>>() { }.getType());
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Passing 1 is expected to open on the second badge, which is why the current page should
        // show "100 matches umpired".
        OfficialBadgesDetailsDialogFragment.show(host.get().getSupportFragmentManager(), "home_screen", badges, 1, "");
        shadowOf(Looper.getMainLooper()).idle();

        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup tag official_badges is not passed in by this test; the lookup relies on the
        // tag that the dialog's show registers.
        OfficialBadgesDetailsDialogFragment dialog = (OfficialBadgesDetailsDialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("official_badges");
        // The cast expects the dialog's root view to be the ViewPager itself.
        ViewPager pager = (ViewPager) dialog.requireView();
        // A count of 2 shows that both badges came through recreation.
        assertEquals(2, pager.getAdapter().getCount());
        // CommonPagerAdapter.getFragment gives the page at the current item, which is expected to
        // still be the second badge.
        OfficialBadgesDetailsFragment page = (OfficialBadgesDetailsFragment) ((CommonPagerAdapter) pager.getAdapter()).getFragment(pager.getCurrentItem());
        assertEquals("100 matches umpired", ((TextView) page.requireView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.includeBadge).getVisibility());
        page.requireView().findViewById(R.id.tvViewAllBadge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // View all is expected to close the dialog, so after idling no fragment with its tag
        // remains.
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("official_badges"));
    }
}
