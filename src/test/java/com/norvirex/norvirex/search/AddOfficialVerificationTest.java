/*
 * Tests AddOfficialVerificationFragment, shown as a child dialog of a page fragment that
 * implements its verification listener. A local server, started once for the class, answers the
 * send-code request with a message that contains a code. The test signs in and goes online, opens
 * the check for an official and taps resend. It waits for the code field to fill, then checks that
 * the request carried the official's mobile. It then verifies first with the filled-in code and
 * then with the last five digits of the number.
 */
package com.norvirex.norvirex.search;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.model.MatchOfficials;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norvirex.norvirex.api.LocalServers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Checking a match official before adding them (nothing in the app opens the check, so a page
 * hosts it): the code sent to the official fills in, wrong digits are refused, the last five
 * digits of their number pass the official on.
 */
@RunWith(RobolectricTestRunner.class)
public class AddOfficialVerificationTest {

    /**
     * Shared by all tests in the class: started before the first and stopped after the last.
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

    /** A page adding officials, which hears the one verified. */
    public static class OfficialsPage extends Fragment implements AddOfficialVerificationFragment.OfficialVerificationListener {
        /**
         * Stays null until onVerify is called, which lets the test see that a refused code passes
         * no one on.
         */
        MatchOfficials verified;

        @Override
        public void onVerify(MatchOfficials playerInfo) {
            verified = playerInfo;
        }
    }

    @Test
    public void theLastFiveDigitsOfTheNumberVerifyTheOfficial() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // Canned reply whose message holds 48213; the test expects the code field to fill with it.
        server.answer("player/send-otp-at-player-add-in-team", "{\"status\":true,\"data\":{\"message\":\"Code 48213 sent to the official\"}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OfficialsPage page = new OfficialsPage();
        // commitNow attaches the page at once, so its child fragment manager can be used on the
        // next lines.
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        Bundle args = new Bundle();
        // Mobile 9876512345, whose last five digits are 12345.
        args.putParcelable("Selected Player", new MatchOfficials(new JSONObject("{\"name\":\"Umpire Raj\",\"primary_mobile\":\"9876512345\","
                + "\"country_code\":\"+91\",\"service_type_name\":\"Umpire\"}")));
        AddOfficialVerificationFragment check = new AddOfficialVerificationFragment();
        check.setArguments(args);
        // Shown through the page's child fragment manager, which makes the page its parent.
        check.show(page.getChildFragmentManager(), "verify");
        idleUntil(() -> check.getView() != null);
        EditText code = check.getView().findViewById(R.id.etCode);

        check.getView().findViewById(R.id.btnResendCode).performClick();
        // Waits for the server reply to fill the code field.
        idleUntil(() -> code.getText().length() > 0);
        assertEquals("9876512345", new JSONObject(LocalServers.lastRequest(server, "player/send-otp-at-player-add-in-team").body).getString("mobile"));
        assertEquals("48213", code.getText().toString());

        // 48213, the code that filled in, is not the number's last five digits, so it is refused
        // and verified stays null.
        check.getView().findViewById(R.id.btnVerify).performClick();
        assertNull(page.verified);
        // 12345 is the last five digits of 9876512345, so this attempt passes the official on.
        code.setText("12345");
        check.getView().findViewById(R.id.btnVerify).performClick();
        assertEquals("Umpire Raj", page.verified.getName());
    }
}
