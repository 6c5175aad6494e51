/*
 * Opens the live-stream landing screen for match 5 against a local server whose landing data lists
 * two plans, then drives it as a user would. payForTheFirstPlan waits for both plan rows, picks
 * the first, ticks the terms box, presses done and returns the intent that was started for a
 * result. One test reads the payment details from that intent, another builds the payment screen
 * from it under a German default locale, and a third clicks the first link in the terms line and
 * expects the terms bottom sheet. Each test signs in, goes online and answers the landing data
 * before open, since open builds and sets up the activity at once.
 */
package com.norvirex.norvirex.premium;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt;
import com.norvirex.norvirex.model.PaymentRequestDetails;
import com.norvirex.norvirex.scorecard.LiveStreamTermsBottomSheetFragmentKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A match's live-stream plan (the add-on the go-live options open): the plans served are listed;
 * the one picked, once the terms are ticked, opens the payment for its price and plan.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamPlanTest {

    /**
     * Shared by all three tests, started before the class and stopped after it.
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
    public void thePlanPickedOpensItsPayment() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        answerLanding();

        // open comes after answerLanding because setup runs the activity's lifecycle straight
        // away.
        LiveStreamLandingActivityKtV1 screen = open();
        Intent payment = payForTheFirstPlan(screen);
        assertEquals("Stream your match", ((TextView) screen.findViewById(R.id.tvMainTitle)).getText().toString());
        assertEquals(MakePaymentAlternatePaymentActivityKt.class.getName(), payment.getComponent().getClassName());
        // The served plan_price "199" is expected as "199.00" with two decimals, and the plan id 6
        // is that of the first served plan.
        PaymentRequestDetails details = payment.getParcelableExtra("extra_payment_details");
        assertEquals("199.00", details.getPrice());
        assertEquals(Integer.valueOf(6), details.getPlanId());
        assertEquals("LIVE_STREAM", details.getPaymentFor());
    }

    /** The terms line beside the tick box opens the plan's terms and conditions. */
    @Test
    public void theTermsLineOpensTheTerms() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        answerLanding();
        LiveStreamLandingActivityKtV1 screen = open();
        // A non-empty title shows the landing data has been bound, so the terms text and its spans
        // are in place before they are read.
        idleUntil(() -> ((TextView) screen.findViewById(R.id.tvMainTitle)).length() > 0);

        TextView terms = screen.findViewById(R.id.tvTermOfService);
        // Spans are collected over the whole text and the first clickable one is taken; with none,
        // indexing the array would throw.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        links[0].onClick(terms);
        // Idling the main looper lets the sheet's fragment transaction commit before the fragments
        // are listed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LiveStreamTermsBottomSheetFragmentKt));
    }

    private static void answerLanding() {
        // The path ends in 5, the match_id that open puts in its intent; the first plan (id 6,
        // price "199") is the one the tests pick.
        server.answer("youtube/landingscreen/get-live-streaming-landing-data/5", "{\"status\":true,\"data\":{\"title\":\"Stream your match\",\"coupon_code_text\":\"\","
                + "\"is_enable_for_payment\":1,\"examples_section\":{\"title\":\"Examples\",\"description\":\"\"},"
                + "\"need_section\":{\"title\":\"What you need\",\"description\":\"\"},\"plan_data\":{\"title\":\"Plans\",\"data\":["
                + "{\"plan_id\":6,\"plan_name\":\"This match\",\"plan_type\":\"MATCH\",\"plan_price\":\"199\",\"currency\":\"Rs \"},"
                + "{\"plan_id\":7,\"plan_name\":\"Five matches\",\"plan_type\":\"BULK\",\"plan_price\":\"149\",\"currency\":\"Rs \"}]}}}");
    }

    /** Waits for the plans, picks the first, accepts the terms and returns the payment screen's intent. */
    private static Intent payForTheFirstPlan(LiveStreamLandingActivityKtV1 screen) throws Exception {
        RecyclerView plans = screen.findViewById(R.id.recyclerViewPlan);
        // Exactly two rows, one per served plan; waiting for both ensures the first is bound
        // before it is clicked.
        idleUntil(() -> plans.getChildCount() == 2);
        plans.getChildAt(0).performClick();
        ((CheckBox) screen.findViewById(R.id.cbTerms)).setChecked(true);
        screen.findViewById(R.id.btnDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The payment screen is started for a result, so its intent is read from the next activity
        // started for a result.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    private static LiveStreamLandingActivityKtV1 open() {
        // match_id 5 selects the landing data answered for match 5.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveStreamLandingActivityKtV1.class).putExtra("match_id", 5);
        return Robolectric.buildActivity(LiveStreamLandingActivityKtV1.class, intent).setup().get();
    }

    /** A device whose locale writes decimals with a comma still pays the plan's own price. */
    @Test
    public void aCommaLocalePaysThePlansPrice() throws Exception {
        // Saved so the finally block can put the JVM-wide default back.
        Locale before = Locale.getDefault();
        // Germany's locale writes decimals with a comma, so a price formatted with the default
        // locale would read "199,00".
        Locale.setDefault(Locale.GERMANY);
        try {
            LocalServers.signIn(7, false);
            LocalServers.online();
            answerLanding();
            Intent payment = payForTheFirstPlan(open());
            MakePaymentAlternatePaymentActivityKt pay = Robolectric.buildActivity(MakePaymentAlternatePaymentActivityKt.class, payment).setup().get();
            // The served currency "Rs " with its trailing space, followed by the price with a
            // decimal point whatever the device locale.
            assertEquals("Rs 199.00", ((TextView) pay.findViewById(R.id.tvFinalPrice)).getText().toString());
        } finally {
            // Restored in finally so that later tests in the same JVM keep the earlier locale even
            // when an assertion fails.
            Locale.setDefault(before);
        }
    }
}
