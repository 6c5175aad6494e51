package com.norvirex.norvirex.premium;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt;
import com.norvirex.norvirex.model.PaymentRequestDetails;
import com.norvirex.norvirex.scorecard.SelectMatchCountBottomSheetFragmentKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tournament add-on (score ticker) for several matches: the price is the plan's per match times the count picked. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTickerAddOnTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void aBulkPlanIsPricedForTheMatchCountPicked() throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", 7);
        user.addProperty("name", "Asha");
        user.addProperty("access_token", "token-7");
        NorviRex.getApp().loginUser(user);
        server.answer("youtube/obsticker/landingscreen/get-ticker-streaming-landing-data/5", "{\"status\":true,\"data\":{\"title\":\"Score ticker\",\"description\":\"Your score on the stream\",\"coupon_code_text\":\"\",\"integrate_section_data\":{\"title\":\"How to add it\",\"description\":\"In three steps\"},\"plan_data\":"
                + "{\"title\":\"Plans\",\"button_text\":\"Buy\",\"data\":[{\"plan_id\":2,\"plan_name\":\"Per match\",\"plan_type\":\"BULK\","
                + "\"plan_price\":\"100\",\"currency\":\"Rs \"}]}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreTickerLandingActivityKtV1.class).putExtra("match_id", 5);
        ScoreTickerLandingActivityKtV1 screen = Robolectric.buildActivity(ScoreTickerLandingActivityKtV1.class, intent).setup().get();
        RecyclerView plans = screen.findViewById(R.id.recyclerViewPlan);
        idleUntil(() -> plans.getChildCount() == 1);

        plans.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectMatchCountBottomSheetFragmentKt) sheet = f.getView();
        }
        sheet.findViewById(R.id.imgPlus).performClick();
        sheet.findViewById(R.id.imgPlus).performClick();
        assertEquals("Rs 300.00", ((TextView) sheet.findViewById(R.id.tvPrice)).getText().toString());
        sheet.findViewById(R.id.tvDone).performClick();
        ((CheckBox) screen.findViewById(R.id.cbTerms)).setChecked(true);
        screen.findViewById(R.id.btnDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent payment = shadowOf(screen).getNextStartedActivityForResult().intent;
        PaymentRequestDetails details = payment.getParcelableExtra("extra_payment_details");
        assertEquals("300", details.getPrice());
        assertEquals(Integer.valueOf(3), details.getMatchCount());
        MakePaymentAlternatePaymentActivityKt pay = Robolectric.buildActivity(MakePaymentAlternatePaymentActivityKt.class, payment).setup().get();
        assertEquals("Rs 300.00", ((TextView) pay.findViewById(R.id.tvFinalPrice)).getText().toString());
    }
}
