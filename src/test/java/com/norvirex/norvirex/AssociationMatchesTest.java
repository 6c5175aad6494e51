/*
 * Tests that an association's Upcoming page lists the matches the server serves for it. A local
 * server started once for the class answers requests by path. The screen is opened for association
 * "12", the Upcoming tab is found by its title, and the test idles until that page's list has an
 * adapter. The test checks the match request's query and the first listed item.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.model.MultipleMatchItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An association's upcoming matches: its page lists the matches the server serves for the association. */
@RunWith(RobolectricTestRunner.class)
public class AssociationMatchesTest {

    /**
     * Static and shared by all tests in the class; it is started once and stopped once.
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

    @Test
    public void theUpcomingPageListsTheAssociationsMatches() throws Exception {
        // The other paths get minimal successful answers, with empty lists, so the screen's
        // loading can finish.
        server.answer("association/get-association-detail/12", "{\"status\":true,\"data\":{\"name\":\"Pune League\","
                + "\"association_year_id\":\"3\",\"cities\":[]}}");
        server.answer("association/get-tournaments-by-association/12", "{\"status\":true,\"data\":[]}");
        server.answer("tournament/get-tournaments/-1", "{\"status\":true,\"data\":[]}");
        // One limited-overs match, with next_page 0.
        server.answer("match/get-matches/2/-1/-1", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
                + "{\"match_id\":401,\"type\":2,\"match_type\":\"Limited Overs\",\"team_a\":\"Lions\",\"team_b\":\"Tigers\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssociationDetailActivity.class)
                .putExtra("association_id", "12").putExtra("title", "Pune League");
        AssociationDetailActivity screen = Robolectric.buildActivity(AssociationDetailActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.id.pagerPlayer);
        // idleUntil keeps running main-thread work until the condition holds, here until the pager
        // has an adapter.
        LocalServers.idleUntil(() -> pager.getAdapter() != null);
        int upcoming = -1;
        // The tab is found by title rather than a fixed index; if titles repeated, the last match
        // would win. contentEquals is used because getPageTitle returns a CharSequence.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (screen.getString(R.string.fr_Upcoming_matches).contentEquals(pager.getAdapter().getPageTitle(i))) upcoming = i;
        }
        assertTrue(upcoming >= 0);
        // Selecting the page before asking the adapter for its fragment.
        pager.setCurrentItem(upcoming);
        MatchesUpcomingFragment page = (MatchesUpcomingFragment) ((com.norvirex.norvirex.tournament.CommonPagerAdapter) pager.getAdapter()).getFragment(upcoming);
        // Both checks are needed: the list view exists before its adapter is set.
        LocalServers.idleUntil(() -> page.recyclerView != null && page.recyclerView.getAdapter() != null);

        // Takes the query of the first request whose path starts with the match list path;
        // findFirst().get() throws if no such request was made.
        String request = server.requests().stream().filter(r -> r.path.startsWith("match/get-matches/2")).findFirst().get().query;
        // The query is passed as the failure message so a mismatch shows what was sent.
        assertTrue(request, request.contains("associationid=12"));
        // Item 0 is expected to be the single served match, read back as a MultipleMatchItem.
        MultipleMatchItem match = (MultipleMatchItem) ((MyMatchesAdapter) page.recyclerView.getAdapter()).getData().get(0);
        assertEquals(401, match.getMatchId());
        assertEquals("Lions", match.getTeamA());
        assertEquals("Tigers", match.getTeamB());
    }
}
