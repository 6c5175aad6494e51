/*
 * Tests the renewal path for a Pro user. The Pro screen shows a renewal card when the server marks
 * the plan for renewal. Its button opens the payment screen, which asks for the target plan's data
 * and shows that plan's price. One server is shared by the class and stopped after it.
 */
package com.norvirex.norvirex.insights;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Renewing Pro: the Pro screen of a Pro user whose plan the server marks for renewal shows the
 * renewal card; it opens the payment screen for the plan to renew, whose plans are asked for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProRenewTest {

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
    public void renewOpensThePaymentForThePlanToRenew() throws Exception {
        // Signs in user 7 with the flag set to true, where the other test classes pass false for
        // their not-Pro users.
        LocalServers.signIn(7, true);
        LocalServers.online();
        // The served user data marks is_renew 1, with plan_id 3 and target_plan_id 4. Renewal is
        // expected to use 4, not 3.
        server.answer("insights/proprivileges/get-pro-privileges-screen-data", "{\"status\":true,\"data\":{\"screen_title\":\"My Pro\","
                + "\"user_data\":{\"name\":\"Asha\",\"plan_id\":3,\"target_plan_id\":4,\"is_renew\":1,\"plan_expiry_date\":\"2027-01-05T10:00:00\"},"
                + "\"active_devices_section\":{\"title\":\"Devices\",\"devices\":[]}}}");
        server.answer("payment/get-payment-screen-data-version-three", "{\"status\":true,\"data\":{\"screen_title\":\"Renew Pro\","
                + "\"plans\":[{\"plan_id\":4,\"name\":\"Yearly\",\"price\":\"499\",\"currency\":\"Rs \",\"button_text\":\"Renew for {price}\"}]}}");

        ProPrivilegesActivityKt pro = Robolectric.buildActivity(ProPrivilegesActivityKt.class).setup().get();
        idleUntil(() -> pro.findViewById(R.id.cardRenew).getVisibility() == View.VISIBLE);
        // The served expiry timestamp is shown as a two-digit day, a short month name, a comma and
        // the year.
        assertEquals("05 Jan, 2027", ((TextView) pro.findViewById(R.id.tvExpiryDate)).getText().toString());
        pro.findViewById(R.id.btnRenew).performClick();
        // The Intent the renew button started is used to build the payment screen directly.
        Intent next = shadowOf(pro).getNextStartedActivity();
        ProPaymentScreenActivityKt payment = Robolectric.buildActivity(ProPaymentScreenActivityKt.class, next).setup().get();
        TextView pay = payment.findViewById(R.id.tvPayNowButtonText);
        idleUntil(() -> pay.getText().length() > 0);

        // The template "Renew for {price}" is filled with currency plus price, giving "Rs " +
        // "499".
        assertEquals("Renew for Rs 499", pay.getText().toString());
        // The payment data request carries selectedPlanId=4, the target plan, which shows the
        // screen asks for the plan to renew.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("payment/get-payment-screen-data-version-three")
                && r.query != null && r.query.contains("selectedPlanId=4")));
    }
}
