/*
 * Opens the my-insights hub through the side-menu redirect for MY_PERFORMANCE and checks the cards
 * it builds from the static-content answer. openFromSideMenu signs user 7 in without Pro, takes
 * the intent returned by Utils.redirectionOfSideMenu and sets up the activity with it. When
 * my_insights_data is served along with a displayed T-shirt card, the pager has two cards and the
 * header shows the first card's two texts. When there is nothing to display, the screen finishes.
 */
package com.norvirex.norvirex.insights;

import android.content.Intent;

import com.norvirex.android.util.Utils;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The my-insights hub, opened from the side menu entry: it lists the cards the stand-in serves
 * (the T-shirt card only when it is to be displayed) and heads the screen with the first card's text.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInsightsLandingTest {

    /**
     * The one path the hub reads; each test sets its own answer here before opening the screen.
     */
    private static final String PATH = "insights/get-my-insights-static-content";
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    private static ActivityController<MyInsightsLandingActivityKt> openFromSideMenu() {
        LocalServers.signIn(7, false);
        // The activity receives whatever extras the side-menu redirect puts into the intent for
        // MY_PERFORMANCE.
        Intent intent = Utils.redirectionOfSideMenu(RuntimeEnvironment.getApplication(), "MY_PERFORMANCE", "", "", "side_menu", "");
        return Robolectric.buildActivity(MyInsightsLandingActivityKt.class, intent).setup();
    }

    @Test
    public void hubListsTheCardsServed() throws Exception {
        // The shirt has is_display 1 and the shop 0, so two cards are expected: the my-insights
        // card and the shirt, with the shop left out.
        server.answer(PATH, "{\"status\":true,\"data\":{"
                + "\"my_insights_data\":{\"header_text_one\":\"Hi Asha\",\"header_text_two\":\"Your game in numbers\"},"
                + "\"claim_t_shirt_data\":{\"is_display\":1,\"pro_tshirt_price_text\":\"Free with Pro\",\"header_text_one\":\"Your shirt\"},"
                + "\"partner_shop_data\":{\"is_display\":0,\"header_text_one\":\"Shop\"}}}");
        MyInsightsLandingActivityKt screen = openFromSideMenu().get();
        LocalServers.idleUntil(() -> screen.binding.viewPager.getAdapter() != null);

        CommonPagerAdapter cards = (CommonPagerAdapter) screen.binding.viewPager.getAdapter();
        assertEquals(2, cards.getCount());
        // The header takes header_text_one and header_text_two from my_insights_data, the first
        // card.
        assertEquals("Hi Asha", screen.binding.tvName.getText().toString());
        assertEquals("Your game in numbers", screen.binding.tvHeaderTitle.getText().toString());
        // Card 1 is the shirt card; its text comes from pro_tshirt_price_text, not from its
        // header_text_one.
        MyInsightsLandingFragmentKt shirt = (MyInsightsLandingFragmentKt) cards.getFragment(1);
        assertEquals("CLAIM_T_SHIRT", shirt.getCardType());
        assertEquals("Free with Pro", shirt.getBinding().tvCardText.getText().toString());
        // For this user without Pro, the become-Pro footer button is visible.
        assertEquals(android.view.View.VISIBLE, screen.binding.btnBecomeProFooter.getVisibility());
    }

    @Test
    public void hubWithNothingToShowCloses() throws Exception {
        // The only card served is the shirt, with is_display 0, which leaves nothing to show.
        server.answer(PATH, "{\"status\":true,\"data\":{\"claim_t_shirt_data\":{\"is_display\":0}}}");
        MyInsightsLandingActivityKt screen = openFromSideMenu().get();
        // The outcome checked is the screen closing itself, seen as isFinishing turning true.
        LocalServers.idleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
