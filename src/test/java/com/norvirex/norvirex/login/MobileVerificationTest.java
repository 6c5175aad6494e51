/*
 * Exercises the mobile step of email sign-up, and the profile step that follows it, against one
 * shared local server. The verification test registers answers for send, resend and verify, types
 * a number, and lets the countdown expose Resend. It then checks the decrypted request bodies and
 * the profile screen that starts. Two tests open the profile step directly, to check its
 * no-network layout and that a failed city download is asked for once until Retry. The last test
 * checks that skipping the number appends the new user's id to the stored player id list.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Iterator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new user who signed in by email adds a mobile number: the code sent to it is read from the answer, verified, and the profile step follows. */
@RunWith(RobolectricTestRunner.class)
public class MobileVerificationTest {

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
    public void aNewEmailUserAddsAndVerifiesAMobileNumber() throws Exception {
        // Send answers without a code, so verification can go on only through resend, whose
        // message contains 54321.
        server.answer("user/send-mobile-otp-without-user", "{\"status\":true,\"data\":{\"is_new\":true,\"message\":\"A code is on its way\"}}");
        server.answer("user/resend-mobile-otp-without-user", "{\"status\":true,\"data\":{\"message\":\"Your code is 54321\"}}");
        // Verify returns access token token-9 and is_new true; the test later expects that token
        // stored on the app and the profile screen started.
        server.answer("user/verify-mobile-otp-without-user", "{\"status\":true,\"access_token\":\"token-9\","
                + "\"data\":{\"user_id\":9,\"name\":\"\",\"mobile\":\"9876543210\",\"country_code\":\"+91\",\"email\":\"asha@example.com\",\"is_new\":true}}");
        // The intent the email sign-in gives a new user.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MobileVerificationActivity.class)
                .putExtra("extra_email_address", "asha@example.com").putExtra("country_code", "+91")
                .putExtra("new_user", true).putExtra("extra_country_id", 1).putExtra("extra_otp", "1111");
        MobileVerificationActivity screen = Robolectric.buildActivity(MobileVerificationActivity.class, open).setup().get();

        ((EditText) screen.findViewById(R.id.etPhoneNumber)).setText("9876543210");
        screen.findViewById(R.id.btnDone).performClick();
        // No code came: Resend, shown once the countdown ends, brings it in its answer, which fills
        // the field, which sends it at five digits.
        LocalServers.runUntil(() -> screen.findViewById(R.id.btnResend).isShown());
        screen.findViewById(R.id.btnResend).performClick();
        // Waiting with peekNextStartedActivity leaves the intent in place for
        // getNextStartedActivity below.
        LocalServers.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Request bodies are encrypted key by key, so plain turns them back into readable fields
        // before they are checked.
        JSONObject sent = plain(request("user/send-mobile-otp-without-user").body);
        assertEquals("9876543210", sent.getString("mobile"));
        assertEquals("asha@example.com", sent.getString("email"));
        // 54321 is the code taken from the resend message, not the 1111 passed in the intent.
        assertEquals("54321", plain(request("user/verify-mobile-otp-without-user").body).getString("otp"));
        // The label joins the country code and the number with one space.
        assertEquals("+91 9876543210", ((TextView) screen.findViewById(R.id.tvPhoneNumber)).getText().toString());

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("token-9", NorviRex.getApp().getAccessToken());
    }

    @Test
    public void offlineTheProfileStepShowsNoInternetInPlaceOfItsForm() {
        // No online call comes before opening, so the screen must show the no-internet layout in
        // place of the profile form.
        LocalServers.signIn(9, false);
        // Opened with no network, as the verification opens it for a new user.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra("phone_no", "9876543210").putExtra("country_code", "+91").putExtra("new_user", true)).setup().visible().get();
        assertTrue(profile.findViewById(R.id.layoutNoInternet).isShown());
        assertTrue(profile.findViewById(R.id.btnRetry).isShown());
        assertFalse(profile.findViewById(R.id.layoutProfile).isShown());
    }

    @Test
    public void aFailedCityDownloadIsNotSentAgainUntilRetry() throws Exception {
        LocalServers.signIn(9, false);
        // The 500 answer, with status false, makes the city download fail.
        server.answer("other/get-all-cities/0", 500, "{\"status\":false,\"message\":\"Try again later\"}");
        long before = cityRequests(); // the other tests' profile steps asked too
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra("phone_no", "9876543210").putExtra("country_code", "+91").putExtra("new_user", true)).setup().visible().get();
        LocalServers.idleUntil(() -> cityRequests() > before);
        // Idles the main looper in 10 ms steps for one second, giving any automatic repeat time to
        // reach the server; the count must still be only one above before.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(before + 1, cityRequests());

        // Registered before Retry, so the second download succeeds with one city.
        server.answer("other/get-all-cities/0", "{\"status\":true,\"data\":[{\"city_id\":5,\"country_id\":0,\"city_name\":\"Pune\",\"is_active\":1}]}");
        // The network is marked available before Retry so that the retried download can go out.
        LocalServers.online();
        profile.findViewById(R.id.btnRetry).performClick();
        LocalServers.idleUntil(() -> ((AutoCompleteTextView) profile.findViewById(R.id.atCityTown)).getAdapter() != null);
        // Before plus two: the failed download and the retried one, with no request in between.
        assertEquals(before + 2, cityRequests());
    }

    /**
     * Counts across all tests of the class, which is why each test takes a before value.
     */
    private static long cityRequests() {
        return server.requests().stream().filter(r -> r.path.equals("other/get-all-cities/0")).count();
    }

    /**
     * Decrypts each key and each value with AESUtils.decrypt into a new object whose values are
     * all strings, so fields can be read by their plain names.
     */
    private static JSONObject plain(String body) throws Exception {
        JSONObject sent = new JSONObject(body);
        JSONObject plain = new JSONObject();
        for (Iterator<String> keys = sent.keys(); keys.hasNext(); ) {
            String key = keys.next();
            plain.put(AESUtils.decrypt(key), String.valueOf(AESUtils.decrypt(sent.getString(key))));
        }
        return plain;
    }

    /**
     * Returns the newest request on the path, and fails the test with the path as its message when
     * lastRequest gives null.
     */
    private static StandInServer.Request request(String path) {
        StandInServer.Request last = LocalServers.lastRequest(server, path);
        assertNotNull(path, last);
        return last;
    }

    /** A new user who skips the number is added to this device's player ids, also when an id holding its digits is stored. */
    @Test
    public void skippingAddsTheNewUsersIdBesideALongerStoredOne() throws Exception {
        // The stored list holds 19, which contains the digit 9; the new id 9 must still be
        // appended, giving 19,9.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putString("my_player_ids", "19");
        // The create-user-with-email answer carries user id 9, the id expected in the stored list.
        server.answer("user/create-user-with-email", "{\"status\":true,\"access_token\":\"token-9\","
                + "\"data\":{\"user_id\":9,\"name\":\"\",\"country_code\":\"+91\",\"email\":\"asha@example.com\",\"is_new\":true}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MobileVerificationActivity.class)
                .putExtra("extra_email_address", "asha@example.com").putExtra("country_code", "+91")
                .putExtra("new_user", true).putExtra("extra_country_id", 1).putExtra("extra_otp", "1111");
        MobileVerificationActivity screen = Robolectric.buildActivity(MobileVerificationActivity.class, open).setup().get();

        screen.findViewById(R.id.btnSkip).performClick();
        // The next screen starting marks the skip as done before the stored list is read.
        LocalServers.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals("19,9", PreferenceUtil.getInstance(screen, AppConstants.APP_PREF).getString("my_player_ids"));
    }
}
