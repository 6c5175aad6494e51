/*
 * Checks the refer-and-earn screen against one local server started for the whole class. The page
 * answer fills the referral code line and the step list. A click on an unlocked Pro step posts a
 * redeem request that carries that step's plan id, after which the signed-in user reads as Pro. A
 * second case leaves out the steps array and checks that the code line still fills. Each test
 * signs in as user 7, the id that ends the page path, and registers its answers before building
 * the activity.
 */
package com.norvirex.norvirex.login;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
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

/** Refer and earn: the steps and the referral code show; redeeming an unlocked Pro step sends its plan and the user is Pro. */
@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnTest {

    /**
     * Started once in startServer and stopped once in stopServer, so both tests use the same
     * instance and the same record of requests.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServers.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void anUnlockedProStepIsRedeemed() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // The first step has is_unlock 1, is_redeem 0 and plan_id 4, so it is the one the click
        // below redeems. The second step is locked and only fills the second row, which is why the
        // wait is for exactly two children.
        server.answer("referandearn/refer-and-earn-page/7", "{\"status\":true,\"data\":{\"description\":\"Invite friends, earn Pro\","
                + "\"footer_content\":{\"text\":\"Your code\",\"code\":\"ASHA7\",\"button_text\":\"Share\",\"share_message\":\"Join me\"},"
                + "\"steps\":[{\"title\":\"3 friends join: 1 month Pro\",\"type\":\"pro\",\"is_unlock\":1,\"is_redeem\":0,\"plan_id\":4,"
                + "\"payment_id\":14,\"price\":0,\"expire_day\":30},{\"title\":\"10 friends join: a T-shirt\",\"type\":\"crictshirt\",\"is_unlock\":0,\"is_redeem\":0}]}}");
        server.answer("cricinsightspayment/make-refer-and-earn-pro", "{\"status\":true,\"data\":{\"message\":\"Pro is on for 30 days\"}}");

        ReferAndEarnActivityKt screen = Robolectric.buildActivity(ReferAndEarnActivityKt.class).setup().get();
        RecyclerView steps = screen.findViewById(R.id.rvList);
        idleUntil(() -> steps.getChildCount() == 2);
        // The code line joins the footer text and the code with one space: "Your code" and "ASHA7"
        // give "Your code ASHA7".
        assertEquals("Your code ASHA7", ((TextView) screen.findViewById(R.id.tvReferralCode)).getText().toString());
        assertEquals("3 friends join: 1 month Pro", ((TextView) steps.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        // The click goes to lnrActiveView inside the first row, not to the row itself.
        steps.getChildAt(0).findViewById(R.id.lnrActiveView).performClick();
        idleUntil(() -> NorviRex.getApp().getCurrentUser().getIsPro() == 1);
        // findFirst().get() throws when no request was recorded on the redeem path, so a missing
        // request fails the test here rather than at the body check.
        StandInServer.Request redeem = server.requests().stream().filter(r -> r.path.equals("cricinsightspayment/make-refer-and-earn-pro")).findFirst().get();
        // The body doubles as the failure message, so a mismatch prints what was actually sent.
        assertTrue(redeem.body, redeem.body.contains("\"plan_id\":4"));
        assertEquals(1, NorviRex.getApp().getCurrentUser().getIsPro());
    }

    @Test
    public void aPageWithoutStepsStillShowsTheReferralCode() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // This answer has no steps key at all, only description and footer_content.
        server.answer("referandearn/refer-and-earn-page/7", "{\"status\":true,\"data\":{\"description\":\"Invite friends\","
                + "\"footer_content\":{\"text\":\"Your code\",\"code\":\"ASHA7\",\"button_text\":\"Share\"}}}");
        ReferAndEarnActivityKt screen = Robolectric.buildActivity(ReferAndEarnActivityKt.class).setup().get();
        TextView code = screen.findViewById(R.id.tvReferralCode);
        // Only the code line is awaited; the test makes no claim about the empty step list.
        idleUntil(() -> "Your code ASHA7".contentEquals(code.getText()));
    }
}
