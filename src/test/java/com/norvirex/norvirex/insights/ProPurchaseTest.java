/*
 * Tests buying Pro and paid add-ons under Robolectric, using one local server shared by the whole
 * class. Before each test, setup logs in a user whose is_pro is 0 and registers default
 * payment-screen, settings and offer answers; tests then add or re-register the paths they need.
 * openPaymentScreen builds the payment screen and waits until the plans have arrived and no
 * progress dialog is showing, since paying earlier does nothing. The tests then drive clicks and
 * read the recorded request bodies to check what was sent, the texts shown, and that isProUser
 * stays false.
 */
package com.norvirex.norvirex.insights;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.ProExtensionKt;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.insights.player.BattingInsightsFragment;
import com.norvirex.norvirex.model.PaymentRequestDetails;
import com.norvirex.norvirex.premium.PremiumFeaturePaymentDetailsActivity;
import com.norvirex.norvirex.premium.ScoreTickerLandingActivityKtV1;
import com.norvirex.norvirex.scorecard.SelectMatchCountBottomSheetFragmentKt;
import com.norvirex.norvirex.user.PurchaseHistoryActivityKt;
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying Pro: a locked insight card opens the paywall with the plans the stand-in serves; a card or
 * UPI payment the gateway stand-in leaves unpaid ends on the failure sheet and the user stays not Pro; an offer
 * code sets the price, an empty one is refused. A tournament add-on (score ticker) for several
 * matches is priced per match times the count picked. The purchase history lists what was bought;
 * the bank-transfer details show the lines served.
 */
@RunWith(RobolectricTestRunner.class)
public class ProPurchaseTest {

    /**
     * Shared by every test in the class. Requests recorded on it can come from earlier tests too,
     * which is why some lookups below take the last match.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // Started once before all tests; every answer below is registered on it.
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        // Stopped once after the last test.
        server.stop();
    }

    @Before
    public void signInNotPro() {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", 7);
        user.addProperty("name", "Asha");
        user.addProperty("email", "asha@example.org");
        user.addProperty("mobile", "9876543210");
        user.addProperty("access_token", "token-7");
        user.addProperty("is_pro", 0);
        // The user is logged in straight through the app object with a JSON user, not through
        // LocalServers.signIn, so is_pro can be set to 0 explicitly.
        NorviRex.getApp().loginUser(user);
        LocalServers.online();
        // Plan 3 costs "499" with currency "Rs " and the button template "Pay {price}". The screen
        // fills the template with currency plus price, which gives the "Pay Rs 499" asserted
        // later.
        server.answer("payment/get-payment-screen-data-version-three", "{\"status\":true,\"data\":{\"screen_title\":\"Go Pro\","
                + "\"plans\":[{\"plan_id\":3,\"name\":\"Yearly\",\"price\":\"499\",\"currency\":\"Rs \",\"button_text\":\"Pay {price}\","
                + "\"is_promo_code_applicable\":1,\"payment_methods\":[\"razorpay\"]}]}}");
        // The UPI test registers its own body on this path after this default has been set.
        server.answer("payment/get-payment-screen-setting", "{\"status\":true,\"data\":{\"razorpay_key\":\"rzp_test\"}}");
        // An empty offers list, so no offer changes the served price.
        server.answer("payment/get-pro-active-offers", "{\"status\":true,\"data\":[]}");
    }

    /**
     * Returns the first fragment of the given type in the activity's top-level fragment manager,
     * or null when there is none. Fragments nested in child managers are not searched.
     */
    private static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static ProPaymentScreenActivityKt openPaymentScreen() throws InterruptedException {
        // The purchase Intent for plan 3 is built the way the app builds it.
        Intent intent = ProExtensionKt.getPaymentScreenIntentForProPurchase(RuntimeEnvironment.getApplication(), 3, "TEST");
        ProPaymentScreenActivityKt screen = Robolectric.buildActivity(ProPaymentScreenActivityKt.class, intent).setup().get();
        // The pay button text is filled from the served plan, so non-empty text means the plans'
        // answer has arrived.
        LocalServers.idleUntil(() -> screen.findViewById(R.id.tvPayNowButtonText) != null
                && ((TextView) screen.findViewById(R.id.tvPayNowButtonText)).getText().length() > 0);
        // The plans' answer starts the payment settings (the Razorpay key) and the offers, each
        // behind a progress dialog: paying before they are in does nothing.
        LocalServers.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        return screen;
    }

    /**
     * The Yearly and Monthly plans served on the paywall path are the ones asserted below.
     */
    @Test
    public void aLockedCardOpensThePaywallWithThePlansServed() throws Exception {
        // PAYWALL_DRAWER is served as the redirection type, and the test then expects the lock's
        // unlock button to show the paywall bottom sheet.
        server.answer("other/homescreen/get-become-pro-redirection-config", "{\"status\":true,\"data\":{\"redirection_type\":\"PAYWALL_DRAWER\"}}");
        server.answer("insights/get-player-profile-insights/21", "{\"status\":true,\"data\":{\"player_id\":21,\"name\":\"Ravi Kumar\"}}");
        // is_locked 1 makes the current-form card show its lock view, which the test waits for.
        server.answer("insights/player/get-player-batting-current-form/21", "{\"status\":true,\"data\":{\"graph_config\":"
                + "{\"name\":\"Current Form\",\"is_locked\":1,\"lock_text\":\"Go Pro to see the form\"}}}");
        server.answer("insights/landingscreen/get-paywall-screen-data/PLAYER_INSIGHTS_NUDGE", "{\"status\":true,\"data\":{\"title\":\"Unlock insights\","
                + "\"plans\":[{\"plan_id\":3,\"title\":\"Yearly\",\"price\":\"499\",\"currency\":\"Rs \",\"is_popular\":1,"
                + "\"features\":[\"All insights\"],\"button_text\":\"Continue\"},{\"plan_id\":4,\"title\":\"Monthly\",\"price\":\"99\","
                + "\"currency\":\"Rs \",\"features\":[\"Insights\"],\"button_text\":\"Continue\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerInsightsActivity.class).putExtra("playerId", 21);
        PlayerInsightsActivity screen = Robolectric.buildActivity(PlayerInsightsActivity.class, intent).setup().get();
        // lock() returns null until the pager, its adapter, the batting fragment and its view all
        // exist, so polling it is safe from the first frame.
        LocalServers.runUntil(() -> lock(screen) != null && lock(screen).getVisibility() == View.VISIBLE);

        lock(screen).findViewById(R.id.lnrUnlockPro).performClick();
        // The wait covers the sheet being added, its view being created and both served plans
        // being bound as rows. Reading earlier could find fewer rows.
        LocalServers.idleUntil(() -> shown(screen, PayWallGoProBottomSheetFragmentKt.class) != null
                && shown(screen, PayWallGoProBottomSheetFragmentKt.class).getView() != null
                && ((RecyclerView) shown(screen, PayWallGoProBottomSheetFragmentKt.class).getView().findViewById(R.id.recyclerViewPlan)).getChildCount() == 2);

        View sheet = shown(screen, PayWallGoProBottomSheetFragmentKt.class).getView();
        RecyclerView plans = sheet.findViewById(R.id.recyclerViewPlan);
        assertEquals("Unlock insights", ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Yearly", ((TextView) plans.getChildAt(0).findViewById(R.id.tvPlanName)).getText().toString());
        // The second row is the Monthly plan, and its price is currency plus price: "Rs " + "99"
        // gives "Rs 99".
        assertEquals("Rs 99", ((TextView) plans.getChildAt(1).findViewById(R.id.tvPrice)).getText().toString());
        // The note shows the Yearly plan's feature, the plan served first and marked popular.
        assertEquals("All insights", ((TextView) sheet.findViewById(R.id.tvPlanWiseNote)).getText().toString());
    }

    /**
     * Walks from the pager to the CommonPagerAdapter, then to the fragment at index 0 cast to
     * BattingInsightsFragment, then to its view and the current-form lock. It returns null as soon
     * as any step is missing.
     */
    private static View lock(PlayerInsightsActivity screen) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        CommonPagerAdapter adapter = (CommonPagerAdapter) pager.getAdapter();
        BattingInsightsFragment batting = adapter == null ? null : (BattingInsightsFragment) adapter.getFragment(0);
        return batting == null || batting.getView() == null ? null : batting.getView().findViewById(R.id.viewCurrentFormLock);
    }

    @Test
    public void anUnpaidPaymentShowsTheFailureSheetAndTheUserStaysNotPro() throws Exception {
        // Both payment endpoints are answered, so the screen can create an order and then report
        // the outcome.
        server.answer("cricinsightspayment/add-cricinsights-payment", "{\"status\":true,\"data\":{\"order_id\":\"order_9\",\"amount\":\"49900\",\"currency\":\"INR\"}}");
        server.answer("cricinsightspayment/update-payment-status", "{\"status\":true,\"data\":{\"message\":\"Payment failed\"}}");
        ProPaymentScreenActivityKt screen = openPaymentScreen();
        assertEquals("Pay Rs 499", ((TextView) screen.findViewById(R.id.tvPayNowButtonText)).getText().toString());

        LocalServers.payByCard(screen);
        // The failure sheet appearing is the one signal waited on. The request and Pro checks
        // below depend on the flow having reached it.
        LocalServers.idleUntil(() -> shown(screen, PaymentFailedBottomSheetFragmentKt.class) != null);

        assertNotNull(shown(screen, PaymentFailedBottomSheetFragmentKt.class));
        // The first recorded status update is read. Its body must carry TXN_FAILURE, and the body
        // is passed as the assert message so a failure prints what was sent.
        StandInServer.Request update = server.requests().stream().filter(r -> r.path.equals("cricinsightspayment/update-payment-status")).findFirst().get();
        assertTrue(update.body, update.body.contains("TXN_FAILURE"));
        // is_pro was 0 at login and the failed payment leaves it unchanged.
        assertFalse(CommonUtilsKt.isProUser());
    }

    @Test
    public void aUpiAppPickedStartsThePaymentAndAnUnpaidOneLeavesTheUserNotPro() throws Exception {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "org.example.upipay";
        app.activityInfo.name = "org.example.upipay.Pay";
        app.nonLocalizedLabel = "UPI Pay";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), app);
        // The settings are answered again, now with a UPI method whose intent flow is enabled, so
        // the screen lists the matching apps.
        server.answer("payment/get-payment-screen-setting", "{\"status\":true,\"data\":{\"razorpay_key\":\"rzp_test\","
                + "\"payment_methods\":{\"upi\":{\"title\":\"Pay by UPI\",\"is_upi_intent_enable\":1}}}}");
        server.answer("cricinsightspayment/add-cricinsights-payment", "{\"status\":true,\"data\":{\"order_id\":\"order_9\",\"amount\":\"49900\",\"currency\":\"INR\"}}");
        server.answer("cricinsightspayment/update-payment-status", "{\"status\":true,\"data\":{\"message\":\"Payment failed\"}}");
        ProPaymentScreenActivityKt screen = openPaymentScreen();
        RecyclerView apps = screen.findViewById(R.id.recyclerViewUPIOptions);
        // Exactly one app was registered, so the list settles at one row.
        LocalServers.idleUntil(() -> apps.getChildCount() == 1);

        assertEquals("UPI Pay", ((TextView) apps.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        apps.getChildAt(0).performClick();
        LocalServers.idleUntil(() -> shown(screen, PaymentFailedBottomSheetFragmentKt.class) != null);

        // reduce((a, b) -> b) keeps the last matching request, so this test's request is read even
        // if earlier tests on the shared server sent the same path.
        StandInServer.Request add = server.requests().stream().filter(r -> r.path.equals("cricinsightspayment/add-cricinsights-payment")).reduce((a, b) -> b).get();
        // The chosen app's package name is sent in the order request.
        assertTrue(add.body, add.body.contains("\"package_name\":\"org.example.upipay\""));
        StandInServer.Request update = server.requests().stream().filter(r -> r.path.equals("cricinsightspayment/update-payment-status")).reduce((a, b) -> b).get();
        assertTrue(update.body, update.body.contains("TXN_FAILURE"));
        assertFalse(CommonUtilsKt.isProUser());
    }

    @Test
    public void anOfferCodeSetsThePriceAndAnEmptyOneIsRefused() throws Exception {
        // The served discount_amount, 399, is what the pay button is expected to show after the
        // code is applied.
        server.answer("special/apply-coupon-code", "{\"status\":true,\"data\":{\"discount_amount\":\"399\",\"is_display_offer_price\":1,\"coupon_master_id\":5}}");
        ProPaymentScreenActivityKt screen = openPaymentScreen();

        // Coupon requests are counted before Apply is tapped with an empty field. An equal count
        // after idling proves that an empty code sends nothing.
        long applied = server.requests().stream().filter(r -> r.path.equals("special/apply-coupon-code")).count();
        screen.findViewById(R.id.tvApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(applied, server.requests().stream().filter(r -> r.path.equals("special/apply-coupon-code")).count());

        ((EditText) screen.findViewById(R.id.edtPromoCode)).setText("SAVE100");
        screen.findViewById(R.id.tvApply).performClick();
        // The button text changes only when the coupon answer has been handled.
        LocalServers.idleUntil(() -> ((TextView) screen.findViewById(R.id.tvPayNowButtonText)).getText().toString().equals("Pay Rs 399"));

        assertEquals("Pay Rs 399", ((TextView) screen.findViewById(R.id.tvPayNowButtonText)).getText().toString());
        // The applied code is echoed in its own row.
        assertEquals("SAVE100", ((TextView) screen.findViewById(R.id.tvAppliedPromoCode)).getText().toString());
        StandInServer.Request apply = server.requests().stream().filter(r -> r.path.equals("special/apply-coupon-code")).reduce((a, b) -> b).get();
        // The coupon request carries the typed code and the plan price, "499", as amount.
        assertTrue(apply.body, apply.body.contains("\"coupon_code\":\"SAVE100\"") && apply.body.contains("\"amount\":\"499\""));
    }

    @Test
    public void anOfferCodeTheServerRefusesLeavesThePriceAndTheUserNotPro() throws Exception {
        // The coupon endpoint answers with HTTP 400 and status false.
        server.answer("special/apply-coupon-code", 400, "{\"status\":false,\"message\":\"This code is not valid\"}");
        ProPaymentScreenActivityKt screen = openPaymentScreen();

        ((EditText) screen.findViewById(R.id.edtPromoCode)).setText("BADCODE");
        screen.findViewById(R.id.tvApply).performClick();
        // The wait covers both the request carrying BADCODE and no progress dialog still showing,
        // so the screen has finished handling the error before the asserts run.
        LocalServers.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("special/apply-coupon-code") && r.body.contains("BADCODE"))
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));

        // After the refusal the price stays at the served "Pay Rs 499", and the applied-code row
        // is gone.
        assertEquals("Pay Rs 499", ((TextView) screen.findViewById(R.id.tvPayNowButtonText)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.lnrAppliedPromoCode).getVisibility());
        assertFalse(CommonUtilsKt.isProUser());
    }

    @Test
    public void aBulkPlanIsPricedForTheMatchCountPicked() throws Exception {
        // Match 5's landing data serves one BULK plan, plan 2, at "100" per match.
        server.answer("youtube/obsticker/landingscreen/get-ticker-streaming-landing-data/5", "{\"status\":true,\"data\":{\"title\":\"Score ticker\",\"coupon_code_text\":\"\","
                + "\"integrate_section_data\":{\"title\":\"How to add it\",\"description\":\"In three steps\"},\"plan_data\":"
                + "{\"title\":\"Plans\",\"button_text\":\"Buy\",\"data\":[{\"plan_id\":2,\"plan_name\":\"Per match\",\"plan_type\":\"BULK\","
                + "\"plan_price\":\"100\",\"currency\":\"Rs \"}]}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreTickerLandingActivityKtV1.class).putExtra("match_id", 5);
        ScoreTickerLandingActivityKtV1 screen = Robolectric.buildActivity(ScoreTickerLandingActivityKtV1.class, intent).setup().get();
        RecyclerView plans = screen.findViewById(R.id.recyclerViewPlan);
        LocalServers.idleUntil(() -> plans.getChildCount() == 1);

        // Tapping the BULK plan row opens the match-count sheet, and idling lets it be added.
        plans.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = shown(screen, SelectMatchCountBottomSheetFragmentKt.class).getView();
        // The count starts at 1, as the later match count of 3 shows. Two taps on plus make it 3,
        // and 3 × 100 is shown as "Rs 300.00", with two decimals after the currency.
        sheet.findViewById(R.id.imgPlus).performClick();
        sheet.findViewById(R.id.imgPlus).performClick();
        assertEquals("Rs 300.00", ((TextView) sheet.findViewById(R.id.tvPrice)).getText().toString());
        sheet.findViewById(R.id.tvDone).performClick();
        ((CheckBox) screen.findViewById(R.id.cbTerms)).setChecked(true);
        screen.findViewById(R.id.btnDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Done shows a confirmation dialog, and its action button starts the payment screen for a
        // result.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent payment = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The price travels as the plain string "300", without the currency or decimals the sheet
        // showed, and the count travels as 3.
        PaymentRequestDetails details = payment.getParcelableExtra("extra_payment_details");
        assertEquals("300", details.getPrice());
        assertEquals(Integer.valueOf(3), details.getMatchCount());
        // The payment screen built from the same Intent shows the final price formatted like the
        // sheet.
        MakePaymentAlternatePaymentActivityKt pay = Robolectric.buildActivity(MakePaymentAlternatePaymentActivityKt.class, payment).setup().get();
        assertEquals("Rs 300.00", ((TextView) pay.findViewById(R.id.tvFinalPrice)).getText().toString());
    }

    @Test
    public void theCountSheetsKeepTheirCountAndPriceWhenRecreated() throws Exception {
        // Sponsor details priced at "100" per unit in "Rs ", passed to the sponsor-count sheet.
        PaymentRequestDetails details = new PaymentRequestDetails();
        details.setPaymentFor("SUPER_SPONSOR");
        details.setPrice("100");
        details.setCurrency("Rs ");
        // The payment screens drop their saved fragments; a host that keeps them gets the sheets back.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Both sheets start at a count of 2 with a unit price of 100, so each should show "2" and
        // 2 × 100 = "Rs 200.00".
        SelectMatchCountBottomSheetFragmentKt.Companion.newInstance(2, "100", "Rs ", false).show(host.get().getSupportFragmentManager(), "count");
        SelectSponsorCountBottomSheetFragmentKt.Companion.newInstance(2, details).show(host.get().getSupportFragmentManager(), "sponsorCount");
        shadowOf(Looper.getMainLooper()).idle();

        // After recreation each sheet is looked up by its show tag on the new activity, and both
        // must still show the same count and price.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        for (String tag : new String[] {"count", "sponsorCount"}) {
            View sheet = host.get().getSupportFragmentManager().findFragmentByTag(tag).getView();
            assertEquals("2", ((TextView) sheet.findViewById(R.id.tvMatchCount)).getText().toString());
            assertEquals("Rs 200.00", ((TextView) sheet.findViewById(R.id.tvPrice)).getText().toString());
        }
    }

    @Test
    public void thePurchasesServedAreListed() throws Exception {
        // Two purchases are served, and the rows are expected in the served order.
        server.answer("payment/get-user-purchase-history", "{\"status\":true,\"data\":[{\"feature_name\":\"Score ticker\",\"price_summery\":\"Rs 300\","
                + "\"purchase_datetime\":\"2026-01-05T10:00:00\"},{\"feature_name\":\"Live stream\",\"price_summery\":\"Rs 99\",\"purchase_datetime\":\"2026-02-01T09:30:00\"}]}");
        PurchaseHistoryActivityKt screen = Robolectric.buildActivity(PurchaseHistoryActivityKt.class).setup().get();
        // The history list is found by its view id.
        RecyclerView list = screen.findViewById(R.id.recycleNotification);
        LocalServers.idleUntil(() -> list.getChildCount() >= 2);

        assertEquals("Score ticker", ((TextView) list.getChildAt(0).findViewById(R.id.tvProductName)).getText().toString());
        // The second row shows the second purchase's price_summery as its amount.
        assertEquals("Rs 99", ((TextView) list.getChildAt(1).findViewById(R.id.tvAmount)).getText().toString());
    }

    @Test
    public void theBankTransferDetailsServedAreShown() throws Exception {
        // One header and two NEFT rows are served. The second row's value is checked below.
        server.answer("staticcontent/get-payment-details", "{\"status\":true,\"data\":{\"neft_header_title\":\"Pay by bank transfer\","
                + "\"neft_body\":[{\"title\":\"Account number\",\"value\":\"001122\"},{\"title\":\"IFSC\",\"value\":\"BANK0001\"}]}}");
        PremiumFeaturePaymentDetailsActivity screen = Robolectric.buildActivity(PremiumFeaturePaymentDetailsActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerNEFT);
        // Both served rows must be bound before any is read.
        LocalServers.idleUntil(() -> rows.getChildCount() == 2);

        assertEquals("Pay by bank transfer", ((TextView) screen.findViewById(R.id.tvNEFTTitle)).getText().toString());
        assertEquals("BANK0001", ((TextView) rows.getChildAt(1).findViewById(R.id.tvValue)).getText().toString());
    }
}
