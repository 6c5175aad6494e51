/*
 * Exercises the market tab of the home screen and the screens it leads to, against one local
 * server whose default answers are set in startServers. Those answers give a home bar with MARKET
 * second, filter options with city 5 and sub-category 7, a feed with one post and one
 * start-selling card, and replies for bookmark, details, form, search and posting. openTheMarket,
 * before each test, signs in as user 12, opens a fresh home activity, selects the market tab and
 * waits for at least two laid-out feed rows. Tests then click views or call screen methods
 * directly, follow started activities through ServicesTests.next or shadow intents, and assert on
 * views and on the recorded requests' path, query, body and method. Tests that change a shared
 * answer restore it in finally, so tests run in any order still see the defaults.
 */
package com.norvirex.norvirex.marketplace;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt;
import com.norvirex.norvirex.marketplace.adapter.PostAdapter;
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed;
import com.norvirex.norvirex.marketplace.model.Post;
import com.norvirex.norvirex.model.PaymentRequestDetails;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The market tab of the home screen: the served posts, saving one, opening one, and selling. */
@RunWith(RobolectricTestRunner.class)
public class MarketPlaceTest {

    /**
     * Kept as a constant because two tests overwrite the filter answer and put this one back. Once
     * picked, city_id "5" shows up as cityids=5 in feed queries, and sub_category_master_id "7" as
     * subcategoryids=7.
     */
    private static final String FILTER_OPTIONS = "{\"status\":true,\"data\":{\"cities\":[{\"city_id\":\"5\",\"city_name\":\"Pune\"}],"
            + "\"category_data\":[{\"category_id\":2,\"sub_category_data\":[{\"sub_category_master_id\":\"7\",\"sub_category_name\":\"Bats\"}]}]}}";
    private static StandInServer server;
    /**
     * home, tab and feed are reassigned by openTheMarket before every test.
     */
    private NewsFeedActivity home;
    private MarketPlaceFragmentKt tab;
    private RecyclerView feed;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
        LocalServers.answerHomeScreen(server, "[{\"title\":\"Home\",\"type\":\"HOME\"},{\"title\":\"Market\",\"type\":\"MARKET\"}]");
        server.answer("marketplace/get-market-place-filter-data", FILTER_OPTIONS);
        // Item 0 is a post with _id f-1 and market_place_id 11, matching the bookmark path and the
        // details path below. Item 1 is a start-selling card, which gives the two rows that
        // openTheMarket waits for.
        server.answer("marketplace/get-market-place-feed", "{\"status\":true,\"page\":{\"next_page\":0},\"data\":["
                + "{\"_id\":\"f-1\",\"type\":\"market-place\",\"market_place_id\":11,\"total_like\":2,"
                + "\"data\":{\"title\":\"English willow bat\",\"price\":\"4500\",\"cities\":[{\"city_name\":\"Pune\"}]}},"
                + "{\"_id\":\"f-2\",\"type\":\"start-selling\",\"title\":\"Sell your gear\"}]}");
        server.answer("marketplace/market-place-feed-bookmark/f-1/bookmark", "{\"status\":true,\"data\":{}}");
        server.answer("marketplace/get-market-place-post-details/11", "{\"status\":true,\"data\":{\"title\":\"English willow bat\","
                + "\"price\":\"4500\",\"seller_name\":\"Ravi\",\"cities\":[{\"city_name\":\"Pune\"}],\"description\":\"Hardly used\"}}");
        // The form data's only sub-category, 7, is the chip openTheSellForm clicks, which leads to
        // sub_category_ids "7" in the posted ad.
        server.answer("marketplace/get-market-place-form-data", "{\"status\":true,\"data\":{\"category_data\":[{\"category_name\":\"Gear\","
                + "\"sub_category_data\":[{\"sub_category_master_id\":7,\"sub_category_name\":\"Bats\"}]}]}}");
        // The search result carries the same market_place_id 11, so opening it can load the
        // details answer above.
        server.answer("marketplace/market-search", "{\"status\":true,\"data\":[{\"_id\":\"f-1\",\"type\":\"market-place\",\"market_place_id\":11,"
                + "\"data\":{\"title\":\"English willow bat\",\"price\":\"4500\"}}]}");
        server.answer("marketplace/add-market-place-post", "{\"status\":true,\"data\":{}}");
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Before
    public void openTheMarket() throws Exception {
        LocalServers.online();
        LocalServers.signIn(12, false);
        home = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        // Waits until the second menu item has the title from the home-screen answer, then selects
        // that slot.
        idleUntil(() -> "Market".contentEquals(home.bottomNavigationView.getMenu().getItem(1).getTitle()));
        home.bottomNavigationView.setSelectedItemId(R.id.bottomNavTwo);
        // The tab is found by the tag "MARKET", the type string from the home-screen answer.
        tab = (MarketPlaceFragmentKt) home.getSupportFragmentManager().findFragmentByTag("MARKET");
        feed = tab.requireView().findViewById(R.id.rvDashboard);
        idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 2);
        // Laying the rows out lets tests read row views by index.
        ServicesTests.laidOut(feed);
    }

    @Test
    public void theTabShowsTheServedPosts() {
        // The two rows use different layouts: the post shows tvTitle and the card shows
        // tvCardTitle.
        assertEquals("English willow bat", ((TextView) feed.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Sell your gear", ((TextView) feed.getChildAt(1).findViewById(R.id.tvCardTitle)).getText().toString());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("marketplace/get-market-place-feed")));
    }

    @Test
    public void aTapOnSaveBookmarksThePost() throws Exception {
        feed.getChildAt(0).findViewById(R.id.imgBookMark).performClick();
        // Reads the model behind row 0 so the wait can watch its isBookmark value turn to 1.
        MarketPlaceFeed post = (MarketPlaceFeed) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().get(0);
        idleUntil(() -> post.getIsBookmark() == 1);
        // The bookmark path is keyed on the post's _id f-1, not on its market_place_id.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("marketplace/market-place-feed-bookmark/f-1/bookmark")));
    }

    @Test
    public void aTappedPostOpensWithItsDetails() throws Exception {
        // A tap on the post row opens MarketMultiplePostActivityKt. The seller name only comes
        // from the details answer, so waiting for it means that answer has been applied.
        feed.getChildAt(0).performClick();
        MarketMultiplePostActivityKt post = ServicesTests.next(home, MarketMultiplePostActivityKt.class);
        TextView seller = post.findViewById(R.id.tvPostByName);
        idleUntil(() -> "Ravi".contentEquals(seller.getText()));
        assertEquals("English willow bat", ((TextView) post.findViewById(R.id.tvPostTitle)).getText().toString());
        // The location shown is the name of the first entry in the post's cities.
        assertEquals("Pune", ((TextView) post.findViewById(R.id.tvLocation)).getText().toString());
    }

    @Test
    public void aCityPickedInTheFilterReloadsTheFeedForIt() throws Exception {
        // Robolectric records started activities instead of launching them, so the filter screen
        // is built by hand from the captured intent.
        tab.requireView().findViewById(R.id.tvCity).performClick();
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent opened = shadowOf(home).getNextStartedActivity();
        MarketPlaceFilterActivity filter = Robolectric.buildActivity(MarketPlaceFilterActivity.class, opened).setup().get();
        ListView choices = filter.findViewById(R.id.lvFilter);
        // "Pune" is the only city in FILTER_OPTIONS, so it is item 0 of the list.
        assertEquals("Pune", choices.getAdapter().getItem(0));
        choices.setItemChecked(0, true);
        filter.findViewById(R.id.btnApply).performClick();
        // receiveResult hands the filter's result code and intent back to home, as a returning
        // activity would.
        shadowOf(home).receiveResult(opened, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // The picked city's id 5 has to reach the feed query as cityids=5.
        LocalServers.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("marketplace/get-market-place-feed") && r.query.contains("cityids=5")));
    }

    @Test
    public void aProductChipPickedReloadsTheFeedForIt() throws Exception {
        RecyclerView chips = tab.requireView().findViewById(R.id.recyclerViewProductFilter);
        // One chip, for the single sub-category in FILTER_OPTIONS.
        idleUntil(() -> chips.getChildCount() == 1);
        assertEquals("Bats", ((TextView) chips.getChildAt(0).findViewById(R.id.tvFilter)).getText().toString());
        chips.getChildAt(0).performClick();
        // String.valueOf keeps requests that have a null query from throwing inside the match.
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("marketplace/get-market-place-feed")
                && String.valueOf(r.query).contains("subcategoryids=7")));
    }

    @Test
    public void aSearchFindsPostsThatOpenWithTheirDetails() throws Exception {
        // Calls the tab's menu handler directly, with a RoboMenuItem that carries only the search
        // id.
        tab.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        ActivityMarketSearchKt search = ServicesTests.next(home, ActivityMarketSearchKt.class);
        EditText words = search.findViewById(R.id.edtToolSearch);
        words.setText("willow");
        // IME_ACTION_SEARCH runs the search as the keyboard's search key would.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rvDashboard);
        idleUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        // The typed word has to appear in the search query as search=willow.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("marketplace/market-search") && r.query.contains("search=willow")));

        ServicesTests.laidOut(results).getChildAt(0).performClick();
        // A search result opens MarketPlacePostDetailActivity, not the multiple-post screen that
        // the feed opens.
        MarketPlacePostDetailActivity post = ServicesTests.next(search, MarketPlacePostDetailActivity.class);
        TextView title = post.findViewById(R.id.tvPostTitle);
        // The title comes from the details answer for id 11.
        LocalServers.idleUntil(() -> "English willow bat".contentEquals(title.getText()));
    }

    @Test
    public void aSearchThatFailsAfterAnEarlierOneShowsTheError() throws Exception {
        tab.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        ActivityMarketSearchKt search = ServicesTests.next(home, ActivityMarketSearchKt.class);
        EditText words = search.findViewById(R.id.edtToolSearch);
        words.setText("willow");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rvDashboard);
        idleUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);

        // The second search is answered with status 500 and a message, which the screen is
        // expected to show.
        server.answer("marketplace/market-search", 500, "{\"status\":false,\"message\":\"Search is down\"}");
        try {
            words.setText("leather");
            words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            LocalServers.runUntil(() -> LocalServers.shows(search.getWindow().getDecorView(), "Search is down"));
        } finally {
            // The success answer is put back for the other tests.
            server.answer("marketplace/market-search", "{\"status\":true,\"data\":[{\"_id\":\"f-1\",\"type\":\"market-place\",\"market_place_id\":11,"
                    + "\"data\":{\"title\":\"English willow bat\",\"price\":\"4500\"}}]}");
        }
        // After the failed search the progress bar must no longer be shown.
        assertFalse(search.findViewById(R.id.progressBar).isShown());
    }

    @Test
    public void anAdIsPostedWithItsCategoryAndDetails() throws Exception {
        // openTheSellForm has already picked sub-category 7 and pressed Next once, so this Next
        // sends the ad.
        ActivityChooseCategoryKt sell = openTheSellForm();
        ((EditText) sell.findViewById(R.id.edtPostTitle)).setText("Kashmir willow bat");
        ((EditText) sell.findViewById(R.id.edtPrice)).setText("2500");
        sell.findViewById(R.id.btnNext).performClick();
        // The form finishing is the signal that the ad was sent.
        idleUntil(sell::isFinishing);
        StandInServer.Request sent = server.requests().stream().filter(r -> r.path.equals("marketplace/add-market-place-post")).findFirst().get();
        // sub_category_ids goes out as the string "7" even though the form data gives 7 as a
        // number.
        assertTrue(sent.body, sent.body.contains("\"title\":\"Kashmir willow bat\"") && sent.body.contains("\"sub_category_ids\":\"7\""));
    }

    @Test
    public void anAdWithoutATitleIsRefused() throws Exception {
        // Only the price is filled; the title is left empty.
        ActivityChooseCategoryKt sell = openTheSellForm();
        ((EditText) sell.findViewById(R.id.edtPrice)).setText("2500");
        sell.findViewById(R.id.btnNext).performClick();
        // Idling runs whatever the click posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // A refused ad shows an error on ilPostTitle and leaves the form open.
        assertNotNull(((TextInputLayout) sell.findViewById(R.id.ilPostTitle)).getError());
        assertFalse(sell.isFinishing());
    }

    @Test
    public void aFeaturedShopShowsItsDetailsAndItsPostsForTheCityPicked() throws Exception {
        // One brand with id 4; the details path is keyed on the same id.
        server.answer("marketplace/get-market-place-brands", "{\"status\":true,\"data\":{\"data\":[{\"marketplace_brand_id\":4,\"marketplace_brand_name\":\"Willow House\"}]}}");
        server.answer("marketplace/get-market-place-brand-details/4", "{\"status\":true,\"data\":{\"marketplace_brand_name\":\"Willow House\","
                + "\"marketplace_brand_description\":\"Bats made in Pune\",\"marketplace_brand_country\":\"India\",\"total_views\":120}}");
        try {
            // onRefresh reloads the feed with the new brands answer, and the wait holds until item
            // 0's type is TYPE_FEATURES_BRAND.
            tab.onRefresh();
            idleUntil(() -> ((MarketPlaceFeed) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().get(0)).getItemType()
                    == MarketPlaceFeed.TYPE_FEATURES_BRAND);
        } finally {
            // The other tests' feeds have no featured shops.
            server.answer("marketplace/get-market-place-brands", StandInServer.EMPTY_SUCCESS);
        }
        // Row 0 is now the brands row, and child 0 of layBrands is brand 4.
        ViewGroup brands = ServicesTests.laidOut(feed).getChildAt(0).findViewById(R.id.layBrands);
        brands.getChildAt(0).performClick();
        MarketBrandDetailsActivityKt shop = ServicesTests.next(home, MarketBrandDetailsActivityKt.class);
        RecyclerView posts = shop.findViewById(R.id.recyclerView);
        idleUntil(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
        // The line is built from the country and the view count: "India", two spaces, a bullet,
        // two spaces, then 120 followed by " Views".
        assertEquals("India  \u2022  120 Views", ((TextView) shop.findViewById(R.id.tvLocationAndViewer)).getText().toString());
        // lastRequest gives the most recent request on the path; brandid=4 scopes the shop's posts
        // to this brand.
        assertTrue(LocalServers.lastRequest(server, "marketplace/get-market-place-feed").query.contains("brandid=4"));

        // The same filter round trip as the city test, this time started from the shop screen.
        shop.findViewById(R.id.tvChangeLocation).performClick();
        idleUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent opened = shadowOf(shop).getNextStartedActivity();
        MarketPlaceFilterActivity filter = Robolectric.buildActivity(MarketPlaceFilterActivity.class, opened).setup().get();
        ((ListView) filter.findViewById(R.id.lvFilter)).setItemChecked(0, true);
        filter.findViewById(R.id.btnApply).performClick();
        shadowOf(shop).receiveResult(opened, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Both filters are sent, the city first and then the brand: cityids=5&brandid=4.
        idleUntil(() -> LocalServers.lastRequest(server, "marketplace/get-market-place-feed").query.contains("cityids=5&brandid=4"));
        // tvPostLocation takes the name of the picked city.
        assertEquals("Pune", ((TextView) shop.findViewById(R.id.tvPostLocation)).getText().toString());
    }

    @Test
    public void yourAdsListEveryAdAndOneIsDeleted() throws Exception {
        // seller_id 31 is sent back later as sellerid=31 in the all-posts query.
        server.answer("marketplace/get-market-place-seller-profile", "{\"status\":true,\"data\":{\"seller_id\":31,\"name\":\"Asha Rao\",\"city_name\":\"Pune\"}}");
        // Ad 11 is active and available, ad 13 is a draft; the second row's status must therefore
        // read "Draft".
        server.answer("marketplace/get-my-all-post", "{\"status\":true,\"data\":[{\"market_place_id\":11,\"title\":\"English willow bat\","
                + "\"is_active\":1,\"is_available\":1},{\"market_place_id\":13,\"title\":\"Pads\",\"is_draft\":1}]}");
        // The delete path is keyed on 11, the first item in the list.
        server.answer("marketplace/remove-market-place-post/11", "{\"status\":true,\"message\":\"Deleted\",\"data\":{}}");
        tab.requireView().findViewById(R.id.cardYou).performClick();
        SellerProfileActivityKt you = ServicesTests.next(home, SellerProfileActivityKt.class);
        RecyclerView mine = you.findViewById(R.id.rvMyPost);
        idleUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 2);
        assertEquals("Asha Rao", ((TextView) you.findViewById(R.id.tvName)).getText().toString());

        you.findViewById(R.id.tvMyPostSeeAll).performClick();
        ActivityPostListKt all = ServicesTests.next(you, ActivityPostListKt.class);
        RecyclerView rows = all.findViewById(R.id.rvCategory);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertTrue(LocalServers.lastRequest(server, "marketplace/get-my-all-post").query.contains("sellerid=31"));
        assertEquals("Draft", ((TextView) ServicesTests.laidOut(rows).getChildAt(1).findViewById(R.id.tvStatus)).getText().toString());
        // Calls showRemoveConfirmation directly with item 0 and position 0; the latest dialog's
        // btnAction confirms the delete.
        all.showRemoveConfirmation(((PostAdapter) rows.getAdapter()).getData().get(0), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        // The list drops from two rows to one once the delete is answered.
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("DELETE", LocalServers.lastRequest(server, "marketplace/remove-market-place-post/11").method);
    }

    @Test
    public void aDraftThatNeedsAPlanOpensThePlansAndThenThePayment() throws Exception {
        // Only the draft 13 is listed.
        server.answer("marketplace/get-my-all-post", "{\"status\":true,\"data\":[{\"market_place_id\":13,\"title\":\"Pads\",\"is_draft\":1}]}");
        // The payment check answers true with plan_id 2, and the test expects the plan screen to
        // open after the draft is tapped.
        server.answer("marketplace/check-seller-payment", "{\"status\":true,\"data\":{\"is_payment_flag\":true,\"plan_id\":2}}");
        server.answer("marketplace/get-market-place-plans", "{\"status\":true,\"data\":{\"plans\":[{\"id\":1,\"title\":\"7 days\",\"value\":\"49\"},"
                + "{\"id\":2,\"title\":\"30 days\",\"value\":\"149\"}]}}");
        // Opens the seller list directly with the list type SELLER and seller 31, without going
        // through the profile screen.
        Intent open = new Intent(home, ActivityPostListKt.class).putExtra("extra_list_type", "SELLER").putExtra("seller_id", 31);
        ActivityPostListKt all = Robolectric.buildActivity(ActivityPostListKt.class, open).setup().get();
        RecyclerView rows = all.findViewById(R.id.rvCategory);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        ServicesTests.laidOut(rows).getChildAt(0).performClick();
        idleUntil(() -> shadowOf(all).peekNextStartedActivity() != null);
        ActivityChooseMarketPlacePlan plans = ServicesTests.next(all, ActivityChooseMarketPlacePlan.class);
        RecyclerView choices = plans.findViewById(R.id.rvPostPlans);
        idleUntil(() -> choices.getAdapter() != null && choices.getAdapter().getItemCount() == 2);
        // Next is pressed without choosing a plan, yet the payment details carry plan 2, the
        // plan_id from the payment check and not id 1, the first plan listed.
        plans.findViewById(R.id.btnNext).performClick();
        Intent pay = shadowOf(plans).getNextStartedActivity();
        PaymentRequestDetails details = pay.getParcelableExtra("extra_payment_details");
        assertEquals(Integer.valueOf(2), details.getPlanId());
        // 13 is the draft's market_place_id, passed on to the payment.
        assertEquals(Integer.valueOf(13), details.getMarketPlaceOrJobOrTournamentId());
    }

    /** The outcome of a post's plan payment goes to the marketplace, not to the live-stream payments. */
    @Test
    public void aPostsPlanPaymentOutcomeIsSentToTheMarketplace() throws Exception {
        // Signed in with an email, which the payment gateway asks for (LocalServers.signIn leaves it out).
        com.norvirex.norvirex.NorviRex.getApp().loginUser(com.google.gson.JsonParser.parseString(
                "{\"user_id\":7,\"name\":\"Asha Rao\",\"mobile\":\"9876543210\",\"email\":\"asha@example.org\",\"access_token\":\"token-7\"}").getAsJsonObject());
        // The order answer supplies order_13, which the failure report must carry.
        server.answer("marketplace/add-market-place-payment", "{\"status\":true,\"data\":{\"order_id\":\"order_13\",\"amount\":\"14900\",\"currency\":\"INR\"}}");
        server.answer("marketplace/update-market-place-payment", "{\"status\":true,\"data\":{\"message\":\"Payment failed\"}}");
        PaymentRequestDetails details = new PaymentRequestDetails();
        // MARKET_PLACE as the payment target, with plan 2, price "149", post 13 and seller 31, the
        // same values the draft test produced.
        details.setPaymentFor("MARKET_PLACE");
        details.setPlanId(2);
        details.setPrice("149");
        details.setMarketPlaceOrJobOrTournamentId(13);
        details.setSellerOrJobUserId(31);
        Intent open = new Intent(home, MakePaymentAlternatePaymentActivityKt.class).putExtra("extra_payment_details", details);
        // Built directly from an intent that carries the payment details extra.
        Activity screen = Robolectric.buildActivity(MakePaymentAlternatePaymentActivityKt.class, open).setup().get();

        // Paying by card: the gateway stand-in leaves it unpaid and the server is told it failed.
        LocalServers.payByCard(screen);
        // Waits for any request whose path contains "payment" and whose body reports TXN_FAILURE;
        // the checks below then look at which path received it.
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.contains("payment") && r.body != null && r.body.contains("TXN_FAILURE")));

        StandInServer.Request update = LocalServers.lastRequest(server, "marketplace/update-market-place-payment");
        assertNotNull("the outcome reaches the marketplace", update);
        assertTrue(update.body, update.body.contains("order_13") && update.body.contains("TXN_FAILURE"));
        // The live-stream payment path must not be requested at all.
        assertFalse(server.requests().stream().anyMatch(r -> r.path.equals("youtube/update-live-streaming-payment-status")));
    }

    @Test
    public void twoAdsUnsavedInQuickSuccessionAreTheOnesThatGo() throws Exception {
        // Three saved posts, so the two removals below leave exactly one.
        server.answer("marketplace/get-my-save-post-all", "{\"status\":true,\"data\":[{\"id\":\"p-1\",\"title\":\"Bat\"},"
                + "{\"id\":\"p-2\",\"title\":\"Pads\"},{\"id\":\"p-3\",\"title\":\"Gloves\"}]}");
        // SAVED_POST selects the saved-posts list.
        Intent open = new Intent(home, ActivityPostListKt.class).putExtra("extra_list_type", "SAVED_POST");
        ActivityPostListKt saved = Robolectric.buildActivity(ActivityPostListKt.class, open).setup().get();
        RecyclerView rows = saved.findViewById(R.id.rvCategory);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // posts is the adapter's own data list, so removals show up as changes to its size.
        List<Post> posts = ((PostAdapter) rows.getAdapter()).getData();
        // Pads is captured before the first removal because its index moves from 1 to 0.
        Post pads = posts.get(1);
        // Unsaves item 0 at position 0, leaving Pads and Gloves.
        saved.setMarketPlaceFeedBookMark(posts.get(0), 0, null);
        idleUntil(() -> posts.size() == 2);
        // The second ad's menu was opened, at its first place, before the first unsave was answered.
        saved.setMarketPlaceFeedBookMark(pads, 1, null);
        idleUntil(() -> posts.size() == 1);
        assertEquals("Gloves", posts.get(0).getTitle());
    }

    @Test
    public void aRefreshThatFindsNoAdsLeftShowsNone() throws Exception {
        // A single ad, 11, so one row is listed.
        server.answer("marketplace/get-my-all-post", "{\"status\":true,\"data\":[{\"market_place_id\":11,\"title\":\"English willow bat\","
                + "\"is_active\":1,\"is_available\":1}]}");
        Intent open = new Intent(home, ActivityPostListKt.class).putExtra("extra_list_type", "SELLER").putExtra("seller_id", 31);
        ActivityPostListKt all = Robolectric.buildActivity(ActivityPostListKt.class, open).setup().get();
        RecyclerView rows = all.findViewById(R.id.rvCategory);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        ServicesTests.laidOut(rows).getChildAt(0).performClick();
        // The tap starts the details screen, and its intent is captured so a result can be
        // returned for it.
        Intent details = shadowOf(all).getNextStartedActivity();
        // The ad was taken down on its detail screen.
        server.answer("marketplace/get-my-all-post", "{\"status\":true,\"data\":[]}");
        // RESULT_OK makes the list reload, and the reload now returns the empty answer.
        shadowOf(all).receiveResult(details, Activity.RESULT_OK, null);
        idleUntil(() -> rows.getAdapter().getItemCount() == 0);
        // viewEmpty becomes visible once the list is down to zero rows.
        assertEquals(View.VISIBLE, all.findViewById(R.id.viewEmpty).getVisibility());
    }

    @Test
    public void yourAdsThatFailToLoadAreNotShownAsNone() throws Exception {
        server.answer("marketplace/get-market-place-seller-profile", "{\"status\":true,\"data\":{\"seller_id\":31,\"name\":\"Asha Rao\"}}");
        // The ads request fails with 500 and an error message, which must appear on the profile.
        server.answer("marketplace/get-my-all-post", 500, "{\"error\":{\"code\":500,\"message\":\"Ads could not be loaded\"}}");
        tab.requireView().findViewById(R.id.cardYou).performClick();
        SellerProfileActivityKt you = ServicesTests.next(home, SellerProfileActivityKt.class);
        idleUntil(() -> LocalServers.shows(you.getWindow().getDecorView(), "Ads could not be loaded"));
        // lnrNoPost stays GONE, so a failed load is not shown as an empty list.
        assertEquals(View.GONE, you.findViewById(R.id.lnrNoPost).getVisibility());
    }

    @Test
    public void theFeedLoadsWhenTheFilterOptionsFail() throws Exception {
        // The filter options fail for a new home activity, since the one from openTheMarket has
        // already loaded them.
        server.answer("marketplace/get-market-place-filter-data", 500, "{\"error\":{\"code\":500,\"message\":\"Try again later\"}}");
        try {
            NewsFeedActivity again = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
            idleUntil(() -> "Market".contentEquals(again.bottomNavigationView.getMenu().getItem(1).getTitle()));
            again.bottomNavigationView.setSelectedItemId(R.id.bottomNavTwo);
            MarketPlaceFragmentKt market = (MarketPlaceFragmentKt) again.getSupportFragmentManager().findFragmentByTag("MARKET");
            RecyclerView posts = market.requireView().findViewById(R.id.rvDashboard);
            // The feed still reaches its two items despite the failed filter request.
            idleUntil(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() >= 2);
        } finally {
            // The normal filter answer is put back for the other tests.
            server.answer("marketplace/get-market-place-filter-data", FILTER_OPTIONS);
        }
    }

    @Test
    public void aShopsFilterWithoutCitiesStillOpens() throws Exception {
        // This filter answer has categories but no cities key.
        server.answer("marketplace/get-market-place-filter-data", "{\"status\":true,\"data\":{\"category_data\":[{\"category_id\":2,"
                + "\"sub_category_data\":[{\"sub_category_master_id\":\"7\",\"sub_category_name\":\"Bats\"}]}]}}");
        // The details for brand 4 carry no country and no view count.
        server.answer("marketplace/get-market-place-brand-details/4", "{\"status\":true,\"data\":{\"marketplace_brand_name\":\"Willow House\","
                + "\"marketplace_brand_description\":\"Bats made in Pune\"}}");
        try {
            Intent open = new Intent(home, MarketBrandDetailsActivityKt.class).putExtra("market_place_brand_id", 4);
            MarketBrandDetailsActivityKt shop = Robolectric.buildActivity(MarketBrandDetailsActivityKt.class, open).setup().get();
            shop.findViewById(R.id.tvChangeLocation).performClick();
            idleUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
            // The location control still starts MarketPlaceFilterActivity.
            assertEquals(MarketPlaceFilterActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.answer("marketplace/get-market-place-filter-data", FILTER_OPTIONS);
        }
    }

    @Test
    public void aShopsPostsLeftWhileTheyLoadComeOnReturn() throws Exception {
        // The brand details answer is set again here with only a name and a description.
        server.answer("marketplace/get-market-place-brand-details/4", "{\"status\":true,\"data\":{\"marketplace_brand_name\":\"Willow House\","
                + "\"marketplace_brand_description\":\"Bats made in Pune\"}}");
        Intent open = new Intent(home, MarketBrandDetailsActivityKt.class).putExtra("market_place_brand_id", 4);
        ActivityController<MarketBrandDetailsActivityKt> controller = Robolectric.buildActivity(MarketBrandDetailsActivityKt.class, open).setup();
        MarketBrandDetailsActivityKt shop = controller.get();
        RecyclerView posts = shop.findViewById(R.id.recyclerView);
        idleUntil(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
        // Starts a new post load, as applying a new filter would, right before the screen is left.
        shop.getAllPostList(null, null, true); // as a new filter asks
        // The stop comes before the looper idles, so the load's answer arrives while the screen is
        // stopped.
        controller.pause().stop(); // away before the posts come
        controller.restart().start().resume();
        // Passes once the progress bar is GONE after the screen returns.
        LocalServers.runUntil(() -> shop.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    @Test
    public void whatIsInTheMarketShowsWhatTheServerTells() throws Exception {
        // One statement, one plan and one testimonial, and no tips key.
        server.answer("marketplace/get-whats-in-market-place", "{\"status\":true,\"data\":{\"text_one\":\"Buy and sell gear near you\","
                + "\"statements\":[{\"title\":\"Post for free\"}],\"plans\":[{\"id\":1,\"title\":\"7 days\",\"value\":\"49\"}],"
                + "\"testimonials\":[{\"name\":\"Ravi\",\"body_content\":\"Sold my bat in a day\"}]}}");
        tab.onOptionsItemSelected(new RoboMenuItem(R.id.action_info));
        ActivityWhatsInMarketKt market = ServicesTests.next(home, ActivityWhatsInMarketKt.class);
        RecyclerView statements = market.findViewById(R.id.rvMarketStatements);
        idleUntil(() -> statements.getAdapter() != null && statements.getAdapter().getItemCount() == 1);
        assertEquals("Buy and sell gear near you", ((TextView) market.findViewById(R.id.tvTextOne)).getText().toString());
        // lnrTips is GONE because the answer has no tips.
        assertEquals(android.view.View.GONE, market.findViewById(R.id.lnrTips).getVisibility());
        // The testimonial pager has one page for the one testimonial.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) market.findViewById(R.id.pagerTestimonial)).getAdapter().getCount());
        market.findViewById(R.id.btnPostAd).performClick();
        // The post-ad button must lead to the category screen.
        ServicesTests.next(market, ActivityChooseCategoryKt.class);
    }

    /** Post on the market tab, the served sub-category chosen, Next: the details form. */
    private ActivityChooseCategoryKt openTheSellForm() throws Exception {
        // cardPost on the market tab starts the category screen.
        tab.requireView().findViewById(R.id.cardPost).performClick();
        ActivityChooseCategoryKt sell = ServicesTests.next(home, ActivityChooseCategoryKt.class);
        RecyclerView categories = sell.findViewById(R.id.rvCategory);
        idleUntil(() -> categories.getAdapter() != null);
        ServicesTests.laidOut(categories);
        ((ViewGroup) categories.getChildAt(0).findViewById(R.id.layChips)).getChildAt(0).performClick();
        // Next moves the same activity on to the details form, which is why it is returned and not
        // a new screen.
        sell.findViewById(R.id.btnNext).performClick();
        return sell;
    }
}
