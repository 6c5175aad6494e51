package com.norvirex.norvirex.marketplace;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The market tab of the home screen: the served posts, and saving one. */
@RunWith(RobolectricTestRunner.class)
public class MarketPlaceTest {

    private static StandInServer server;
    private RecyclerView feed;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        ServicesTests.answerHomeScreen(server, "[{\"title\":\"Home\",\"type\":\"HOME\"},{\"title\":\"Market\",\"type\":\"MARKET\"}]");
        server.answer("marketplace/get-market-place-filter-data", "{\"status\":true,\"data\":{\"cities\":[{\"city_id\":\"5\",\"city_name\":\"Pune\"}],"
                + "\"category_data\":[{\"category_id\":2,\"sub_category_data\":[{\"sub_category_master_id\":\"7\",\"sub_category_name\":\"Bats\"}]}]}}");
        server.answer("marketplace/get-market-place-feed", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
                + "{\"_id\":\"f-1\",\"type\":\"market-place\",\"market_place_id\":11,\"total_like\":2,"
                + "\"data\":{\"title\":\"English willow bat\",\"price\":\"4500\",\"cities\":[{\"city_name\":\"Pune\"}]}},"
                + "{\"_id\":\"f-2\",\"type\":\"start-selling\",\"title\":\"Sell your gear\"}]}");
        server.answer("marketplace/market-place-feed-bookmark/f-1/bookmark", "{\"status\":true,\"data\":{}}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Before
    public void openTheMarket() throws Exception {
        LocalServers.online();
        LocalServers.signIn(12, false);
        NewsFeedActivity home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        idleUntil(() -> "Market".contentEquals(home.bottomNavigationView.getMenu().getItem(1).getTitle()));
        home.bottomNavigationView.setSelectedItemId(R.id.bottomNavTwo);
        MarketPlaceFragmentKt tab = (MarketPlaceFragmentKt) home.getSupportFragmentManager().findFragmentByTag("MARKET");
        feed = tab.requireView().findViewById(R.id.rvDashboard);
        idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 2);
        ServicesTests.laidOut(feed);
    }

    @Test
    public void theTabShowsTheServedPosts() {
        assertEquals("English willow bat", ((TextView) feed.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Sell your gear", ((TextView) feed.getChildAt(1).findViewById(R.id.tvCardTitle)).getText().toString());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("marketplace/get-market-place-feed")));
    }

    @Test
    public void aTapOnSaveBookmarksThePost() throws Exception {
        feed.getChildAt(0).findViewById(R.id.imgBookMark).performClick();
        MarketPlaceFeed post = (MarketPlaceFeed) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().get(0);
        idleUntil(() -> post.getIsBookmark() == 1);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("marketplace/market-place-feed-bookmark/f-1/bookmark")));
    }
}
