/*
 * Tests the Pro marketing screens under Robolectric against one local server that is started
 * before the first test and stopped after the last. Each test registers the JSON answers it needs
 * on that shared server, opens a screen by its Intent or shows a sheet on a bare host, and polls
 * with idleUntil until an adapter or binding exists. It then clicks views and checks the Intent
 * started, the result code set, or what a listener received. The offer-code test also recreates
 * its host and checks that the sheet's content survives.
 */
package com.norvirex.norvirex.insights;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.ProPlanSelectListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.booking.ServicesTests;
import com.norvirex.norvirex.insights.ground.GroundInsightsActivityKt;
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity;
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt;
import com.norvirex.norvirex.model.LimitedOfferDataModel;
import com.norvirex.norvirex.model.ProPlanItem;
import com.norvirex.norvirex.user.ProLearnMoreABTestingActivityKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static com.norvirex.norvirex.api.LocalServers.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What Pro brings (nothing in the app opens these screens, so they start by their Intents): the
 * cards and testimonials served, a card's sample opening that kind of insights, Go Pro handing
 * the choice back or opening the payment screen; the plans sheet reporting the plan picked.
 */
@RunWith(RobolectricTestRunner.class)
public class ProFeaturesTest {

    /**
     * Shared by every test in the class, and created and stopped only by the two class hooks, so
     * no test may stop it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // Runs once before any test, so every answer registered below goes to this one server.
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        // Runs after the last test, so later test classes can start their own server.
        server.stop();
    }

    @Test
    public void whatInsightsBringOpensASampleAndGoesPro() throws Exception {
        // Sign-in and online state are set before the screen is built, because setup() runs the
        // screen's start-up and its first request goes out then.
        LocalServers.signIn(7, false);
        LocalServers.online();
        // Registered before the activity is built because setup() triggers the fetch. One card (id
        // 41) and one testimonial are served, and the asserts below look for the card's
        // description and the testimonial's body.
        server.answer("staticcontent/get-insights-what-you-get-data", "{\"status\":true,\"data\":{\"title\":\"What insights bring\",\"share_message\":\"Try insights\","
                + "\"what_you_get_data\":[{\"id\":41,\"title\":\"Player insights\",\"description\":\"Strengths of any player\",\"background_color\":\"#1B5E20\"}],"
                + "\"testimonial_title\":\"What players say\",\"testimonials\":[{\"name\":\"Ravi\",\"ratting\":4,\"body_content\":\"Great help\",\"is_player_pro\":1}]}}");
        // setup() drives the activity through create, start and resume, and get() returns the
        // instance whose binding and shadow are read below.
        WhatCricInsightsActivityKt screen = Robolectric.buildActivity(WhatCricInsightsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), WhatCricInsightsActivityKt.class)).setup().get();
        // The adapter is attached only once the served data is in, so a non-null adapter is the
        // signal that the data has landed.
        idleUntil(() -> screen.binding.rvList.getAdapter() != null);
        RecyclerView cards = ServicesTests.laidOut(screen.binding.rvList);
        // The toolbar title comes from the served title, not from a resource.
        assertEquals("What insights bring", screen.getSupportActionBar().getTitle().toString());
        assertTrue(shows(cards, "Strengths of any player"));
        assertTrue(shows(cards, "Great help"));

        // Position 0 is the single served card. Its sample button starts PlayerInsightsActivity
        // with the card's id, 41, as playerId and isSample set to true.
        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.btnSample).performClick();
        Intent sample = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerInsightsActivity.class.getName(), sample.getComponent().getClassName());
        assertEquals(41, sample.getIntExtra("playerId", 0));
        assertTrue(sample.getBooleanExtra("isSample", false));

        // The row at position 1 follows the single card and carries the Go Pro button. Clicking it
        // sets RESULT_OK and finishes the screen, handing the choice back rather than starting a
        // payment.
        cards.getLayoutManager().findViewByPosition(1).findViewById(R.id.btnGoPro).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void learnMoreGoesProThroughThePaymentScreen() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // One GROUND card with id 3 and both button texts is served, so the sample checked below
        // goes to ground insights.
        server.answer("staticcontent/v2/get-insights-learn-more-data", "{\"status\":true,\"data\":[{\"id\":3,\"type\":\"GROUND\",\"title\":\"Ground insights\","
                + "\"description\":\"How a ground plays\",\"primary_button_text\":\"Go Pro\",\"secondary_button_text\":\"See a sample\"}]}");
        ProLearnMoreABTestingActivityKt screen = Robolectric.buildActivity(ProLearnMoreABTestingActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), ProLearnMoreABTestingActivityKt.class)).setup().get();
        // This screen's list is looked up by view id rather than through a binding field.
        RecyclerView cards = screen.findViewById(R.id.rvList);
        idleUntil(() -> cards.getAdapter() != null);
        View card = ServicesTests.laidOut(cards).getLayoutManager().findViewByPosition(0);
        assertTrue(shows(card, "How a ground plays"));

        // For a GROUND card, the sample opens GroundInsightsActivityKt with the card id under
        // extra_ground_id, unlike the player card's playerId extra.
        card.findViewById(R.id.btnSample).performClick();
        Intent sample = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroundInsightsActivityKt.class.getName(), sample.getComponent().getClassName());
        assertEquals(3, sample.getIntExtra("extra_ground_id", 0));

        // Go Pro here starts the payment screen for a result instead of finishing at once.
        card.findViewById(R.id.btnGoPro).performClick();
        Intent payment = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ProPaymentScreenActivityKt.class.getName(), payment.getComponent().getClassName());
        // The payment screen's RESULT_OK is fed back through receiveResult, and the asserts then
        // check that this screen passes the same code on and finishes.
        shadowOf(screen).receiveResult(payment, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /** A screen's page that shows the plans sheet and hears the plan picked. */
    public static class PlanPage extends Fragment implements ProPlanSelectListener {
        /**
         * Stays null until the sheet calls onPlanSelect, so the final assert fails if no plan is
         * reported.
         */
        ProPlanItem picked;

        @Override
        public void onPlanSelect(ProPlanItem plan) {
            picked = plan;
        }
    }

    @Test
    public void thePlansSheetReportsThePlanPicked() throws Exception {
        LocalServers.signIn(7, false);
        // A bare FragmentActivity hosts the page. commitNow attaches the page at once, so its
        // child fragment manager is usable for the sheet straight away.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlanPage page = new PlanPage();
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        // The pricing is parsed from JSON with two plans, ids 1 and 2, so the two rows can be told
        // apart by the id that comes back.
        InsightPricingPlanPaymentKt pricing = new Gson().fromJson("{\"plans\":[{\"plan_id\":1,\"title\":\"Monthly\",\"price\":\"99\"},"
                + "{\"plan_id\":2,\"title\":\"Yearly\",\"price\":\"799\"}]}", InsightPricingPlanPaymentKt.class);
        GoProPlansBottomSheetFragmentKt sheet = GoProPlansBottomSheetFragmentKt.Companion.newInstance(pricing, 2);
        // The sheet goes into the page's child manager, and the last assert shows the pick
        // reaching that page.
        sheet.show(page.getChildFragmentManager(), "plans");
        // The binding exists only after the show transaction runs and the view is created, so the
        // wait comes before any row is read.
        idleUntil(() -> sheet.getBinding() != null);
        RecyclerView plans = ServicesTests.laidOut(sheet.getBinding().recyclerViewPlans);
        assertTrue(shows(plans, "Yearly"));

        // Row 0 is the Monthly plan, plan_id 1. The row is tapped and then Done is pressed, and
        // the id 1 that reaches the page shows that the tap changed the selection.
        plans.getLayoutManager().findViewByPosition(0).performClick();
        sheet.getBinding().tvDone.performClick();
        assertEquals(Integer.valueOf(1), page.picked.getPlanId());
    }

    @Test
    public void theOfferCodeSheetKeepsItsOfferWhenTheScreenIsRecreated() throws Exception {
        // The controller is kept rather than the activity alone, because recreate() is called on
        // it later.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        OfferCodeBottomSheetFragmentKt sheet = new OfferCodeBottomSheetFragmentKt();
        // The offer is set through a setter, not passed as arguments, and the served title
        // contains bold tags that the assert later expects to be gone from the shown text.
        sheet.setOfferData(new Gson().fromJson("{\"title\":\"<b>20%</b> off bats\",\"code\":\"BAT20\",\"button_text\":\"Redeem\","
                + "\"redirection_url\":\"https://example.org/bats\"}", LimitedOfferDataModel.class));
        sheet.show(host.get().getSupportFragmentManager(), "offer");
        // Idling the main looper runs the show transaction so the sheet is added before
        // recreation.
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys the activity and builds a new one, and the fragment manager restores
        // the sheet under the tag "offer".
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by the same tag passed to show, on the new activity's fragment
        // manager.
        OfferCodeBottomSheetFragmentKt shown = (OfferCodeBottomSheetFragmentKt) host.get().getSupportFragmentManager().findFragmentByTag("offer");
        assertEquals("20% off bats", shown.getBinding().tvTitle.getText().toString());
        assertEquals("BAT20", shown.getBinding().tvCode.getText().toString());
        assertEquals("Redeem", shown.getBinding().btnRedeem.getText().toString());
    }
}
