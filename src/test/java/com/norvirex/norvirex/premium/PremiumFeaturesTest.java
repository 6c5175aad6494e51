/*
 * Opens the tournament add-ons landing screen and the super sponsor page against a local server
 * started once for the class, checking what each shows from the served JSON. The landing test
 * reads the sponsor card's click only through the intent it starts, then builds the feature screen
 * from that intent. Three further tests send Gson-built models through an Android Parcel and back
 * through each model's CREATOR, checking that nested lists, nested objects and a null field
 * survive.
 */
package com.norvirex.norvirex.premium;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.FieldingComparison;
import com.norvirex.norvirex.model.FieldingInsightsData;
import com.norvirex.norvirex.model.ProLearnMoreData;
import com.norvirex.norvirex.model.TopThreeBatsman;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tournament add-ons, opened as a tournament's sponsors tab opens them: the cards the stand-in
 * serves; the super sponsor card opens its feature page with the title and price served (the store
 * stand-in has no price, so the server's price shows).
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumFeaturesTest {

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
    public void superSponsorCardOpensItsFeatureWithTheServedPrice() throws Exception {
        LocalServers.signIn(7, false);
        // Two sections are served. The tournament section's title and its two cards are expected
        // on screen, while the contact button text comes from the players' section, which is the
        // only section that has one.
        server.answer("staticcontent/get-premium-feature-landing-screen-data", "{\"status\":true,\"data\":["
                + "{\"title\":\"For players\",\"cards\":[{\"type\":\"PRO\",\"media\":\"\"}],\"contact_us_section\":{\"whatsapp_button_text\":\"Talk to us\"}},"
                + "{\"title\":\"For tournaments\",\"cards\":[{\"type\":\"LIVE_STREAM\",\"media\":\"\"},{\"type\":\"SUPER_SPONSOR\",\"media\":\"\"}]}]}");
        server.answer("staticcontent/get-super-sponsor-page-data-new", "{\"status\":true,\"data\":{\"main_title\":\"Super Sponsor\","
                + "\"cards\":[{\"title\":\"Your logo on every scorecard\"}],\"example_section\":{\"photos\":[]},"
                + "\"contact_us_section\":{\"title\":\"Price\",\"price\":\"1999\"}}}");

        // The test ties this extra to the tournament section being shown and to the player section
        // being GONE.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumFeatureLandingActivity.class)
                .putExtra("is_tournament_match", true);
        PremiumFeatureLandingActivity landing = Robolectric.buildActivity(PremiumFeatureLandingActivity.class, intent).setup().get();
        LocalServers.idleUntil(() -> landing.binding.viewPageForTournament.getAdapter() != null);
        assertEquals("For tournaments", landing.binding.tvBottomTitle.getText().toString());
        assertEquals("Talk to us", landing.binding.btnWhatsAppNow.getText().toString());
        // A count of 2 matches the LIVE_STREAM and SUPER_SPONSOR cards in the tournament section.
        assertEquals(2, landing.binding.viewPageForTournament.getAdapter().getCount());
        assertEquals(View.GONE, landing.binding.layPlayer.getVisibility());

        ViewGroup pages = landing.binding.viewPageForTournament;
        // The pager's child views exist later than its adapter, so they are waited for separately.
        // Child 1 is SUPER_SPONSOR, the second served card.
        LocalServers.idleUntil(() -> pages.getChildCount() == 2);
        pages.getChildAt(1).findViewById(R.id.card_header).performClick();
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals("SUPER_SPONSOR", next.getStringExtra("PREMIUM_FEATURE_TYPE"));

        // The feature screen is built directly from the captured intent, so it receives exactly
        // the extras the landing screen put in it.
        PremiumFeatureActivity feature = Robolectric.buildActivity(PremiumFeatureActivity.class, next).setup().get();
        LocalServers.idleUntil(() -> feature.findViewById(R.id.lnrMainContent).getVisibility() == View.VISIBLE);
        assertEquals("Super Sponsor", ((android.widget.TextView) feature.findViewById(R.id.tvMainTitle)).getText().toString());
        // The server's contact section supplies 1999, and the test expects that value in the top
        // price.
        assertEquals("1999", ((android.widget.TextView) feature.findViewById(R.id.tvTopPrice)).getText().toString());
        LocalServers.idleUntil(() -> LocalServers.shows(feature.findViewById(R.id.recyclerView), "Your logo on every scorecard"));
    }

    @Test
    public void learnMoreCardsComeThroughAParcel() {
        // Gson builds the model from JSON, and the model is then written and read back. Without
        // setDataPosition(0) the read would start after the written bytes rather than at the first
        // one.
        ProLearnMoreData learnMore = new Gson().fromJson("{\"title\":\"Pro\",\"cards\":[{\"title\":\"Wagon wheel\"}]}", ProLearnMoreData.class);
        Parcel parcel = Parcel.obtain();
        learnMore.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ProLearnMoreData copy = ProLearnMoreData.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("Wagon wheel", copy.getCards().get(0).getTitle());
    }

    /** Fielding insights keep their matches, and a field the server sent as null, through a parcel. */
    @Test
    public void fieldingInsightsComeThroughAParcel() {
        Gson gson = new Gson();
        Parcel parcel = Parcel.obtain();
        // Two objects share one parcel, written one after the other, so they must be read back in
        // the same order: the comparison first, then the insight.
        gson.fromJson("{\"matches\":{\"data\":{}}}", FieldingComparison.class).writeToParcel(parcel, 0);
        gson.fromJson("{\"player_name\":\"Ravi\",\"region\":null}", FieldingInsightsData.class).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        FieldingComparison comparison = FieldingComparison.CREATOR.createFromParcel(parcel);
        FieldingInsightsData insight = FieldingInsightsData.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The empty data object must come back non-null, and the null region must not stop the
        // player name from being read.
        assertNotNull(comparison.getMatches().getData());
        assertEquals("Ravi", insight.getPlayerName());
    }

    /** A top batsman keeps its chart's players through a parcel. */
    @Test
    public void topBatsmanGraphDataComesThroughAParcel() {
        // The nested graph_data.team_a list must keep its first player's name after the round
        // trip.
        TopThreeBatsman batsman = new Gson().fromJson("{\"graph_data\":{\"team_a\":[{\"player_name\":\"Ravi\",\"total_runs\":54}]}}", TopThreeBatsman.class);
        Parcel parcel = Parcel.obtain();
        batsman.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TopThreeBatsman copy = TopThreeBatsman.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("Ravi", copy.getGraphDataBestBatsman().getTeamA().get(0).getPlayerName());
    }
}
