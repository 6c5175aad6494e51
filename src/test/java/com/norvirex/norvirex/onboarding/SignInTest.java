package com.norvirex.norvirex.onboarding;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.OpenGlEs2Device;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.receiver.IncomingMessageReceiver;
import com.norvirex.norvirex.user.EditUserProfileActivityKt;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Iterator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in from the start: a new user reaches it (Truecaller, not installed, leaves the landing as it is); the mobile number or the email and the OTP (typed or read from the SMS), the WhatsApp link, or the PIN, sign in and lead home; a forgotten PIN is reset with a code; a PIN is set from the profile. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * One server for the whole class, started before the first test and stopped after the last.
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
    public void aNewUserReachesSignIn() {
        // With no user stored, the splash screen is expected to start LoginActivity during setup;
        // that same intent is used to build the login screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Lets the landing fragment's transaction commit so step() can find it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(step(login) instanceof LoginLandingFragment);
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnMobile).getVisibility());
        // Truecaller is not installed (its stand-in is not usable): no profile is asked for, the landing stays.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(step(login) instanceof LoginLandingFragment);
    }

    @Test
    public void anOtpEnteredSignsInAndReachesHome() throws Exception {
        // is_new is false here, so after the code is verified the test expects home rather than
        // the profile steps of the new-user test.
        server.answer("user/v2/user-sign-in", "{\"status\":true,\"data\":{\"is_new\":false,\"is_pin\":false,\"message\":\"OTP sent\"}}");
        server.answer("user/v2/verify-otp", "{\"status\":true,\"access_token\":\"token-7\",\"data\":"
                + "{\"user_id\":7,\"name\":\"Asha Rao\",\"mobile\":\"9876543210\",\"country_code\":\"+91\",\"city_id\":3}}");
        LoginActivity login = toOtpStep("9876543210");

        ((EditText) login.findViewById(R.id.edtPinView)).setText("48213");
        Intent home = waitForStart(login);

        assertFalse(NorviRex.getApp().isGuestUser());
        assertEquals(7, NorviRex.getApp().getCurrentUser().getUserId());
        assertEquals("token-7", NorviRex.getApp().getAccessToken());
        assertEquals("com.norvirex.norvirex.newsfeed.NewsFeedActivity", home.getComponent().getClassName());
        // Sign-in bodies arrive encrypted, so they are read through decrypted before the otp,
        // number and country code are compared.
        JSONObject sent = decrypted(lastRequest("user/v2/verify-otp"));
        assertEquals("48213", sent.getString("otp"));
        assertEquals("9876543210", sent.getString("mobile"));
        assertEquals("+91", sent.getString("country_code"));
    }

    @Test
    public void aNewUserCompletesTheProfileAndFollowsSuggestedPlayers() throws Exception {
        server.answer("user/v2/user-sign-in", "{\"status\":true,\"data\":{\"is_new\":true,\"message\":\"OTP sent\"}}");
        server.answer("user/v2/verify-otp", "{\"status\":true,\"access_token\":\"token-8\",\"data\":"
                + "{\"user_id\":8,\"name\":\"\",\"mobile\":\"9876500000\",\"country_code\":\"+91\",\"is_new\":true}}");
        server.answer("user/v2/edit-profile", "{\"status\":true,\"data\":{\"user_id\":8,\"name\":\"Ravi K\",\"city_id\":3}}");
        server.answer("newsfeed/get-popular-cricketers", "{\"status\":true,\"data\":[{\"player_id\":21,\"name\":\"Smriti M\",\"is_follow\":0}]}");
        // Pune is inserted so that typing Pune in the city step can resolve to city_id 3, which
        // the edit-profile body must then carry.
        NorviRex.database.insert(NorviRexContract.CityMaster.TABLE, new City(new JSONObject("{\"city_id\":3,\"state_id\":1,"
                + "\"country_id\":1,\"is_active\":1,\"city_name\":\"Pune\"}")).getContentValue());
        LoginActivity login = toOtpStep("9876500000");
        // The SMS Retriever hands the message to the receiver, which fills the code in and sends it.
        new IncomingMessageReceiver().onReceive(login, new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "48213 is your sign-in code"));
        // Verification of a new user should replace the code step with the profile step rather
        // than start home.
        LocalServers.idleUntil(() -> step(login) instanceof LoginProfileFragment);
        assertEquals("48213", decrypted(lastRequest("user/v2/verify-otp")).getString("otp"));

        // Name, city, gender and birth date, one step each.
        ((EditText) login.findViewById(R.id.edtUserName)).setText("Ravi K");
        login.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AutoCompleteTextView city = login.findViewById(R.id.acCityName);
        city.setText("Pune");
        login.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tvMale).performClick();
        // idleFor moves the looper clock on by one second, so work posted with a delay after the
        // gender tap runs; a plain idle would leave it queued.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((EditText) login.findViewById(R.id.edtDay)).setText("05");
        ((EditText) login.findViewById(R.id.edtMonth)).setText("08");
        ((EditText) login.findViewById(R.id.edtYear)).setText("1990");
        login.findViewById(R.id.btnNext).performClick();
        // The photo step opens (on a device with OpenGL ES 2, which its photo view needs) and is skipped.
        Intent camera = shadowOf(login).getNextStartedActivityForResult().intent;
        // Registered before the camera activity is built, so the callback is in place when that
        // activity is created.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new OpenGlEs2Device());
        ProfileCameraActivity photo = Robolectric.buildActivity(ProfileCameraActivity.class, camera).setup().get();
        photo.findViewById(R.id.btnSkip).performClick();
        // Hands the photo screen's result code back to the login screen, as the system would after
        // the skip; an empty intent stands as the result data.
        shadowOf(login).receiveResult(camera, shadowOf(photo).getResultCode(), new Intent());
        LocalServers.idleUntil(() -> step(login) instanceof LoginWelcomeFragment);
        // The profile body is read as plain JSON, unlike the encrypted sign-in bodies; dob
        // 1990-08-05 comes from day 05, month 08, year 1990.
        JSONObject sent = new JSONObject(lastRequest("user/v2/edit-profile").body);
        assertEquals("Ravi K", sent.getString("name"));
        assertEquals(3, sent.getInt("city_id"));
        assertEquals("1990-08-05", sent.getString("dob"));

        // The welcome step's next button is expected to start the suggested-players screen.
        login.findViewById(R.id.btnNext).performClick();
        Intent follow = shadowOf(login).getNextStartedActivity();
        assertEquals(com.norvirex.norvirex.user.SuggestedPlayerToFollowActivityKt.class.getName(), follow.getComponent().getClassName());
        com.norvirex.norvirex.user.SuggestedPlayerToFollowActivityKt players =
                Robolectric.buildActivity(com.norvirex.norvirex.user.SuggestedPlayerToFollowActivityKt.class, follow).setup().get();
        androidx.recyclerview.widget.RecyclerView list = players.findViewById(R.id.recycleNews);
        // One row is expected, for the single cricketer answered; following it must send a request
        // that names player 21.
        LocalServers.idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.btnFollow).performClick();
        LocalServers.idleUntil(() -> lastRequest("player/follow-player") != null);
        assertTrue(lastRequest("player/follow-player").body.contains("21"));
    }

    @Test
    public void aWrongOrAnIncompleteOtpIsRefused() throws Exception {
        server.answer("user/v2/user-sign-in", "{\"status\":true,\"data\":{\"is_new\":false,\"message\":\"OTP sent\"}}");
        // The code check fails with HTTP 400 and status false.
        server.answer("user/v2/verify-otp", 400, "{\"status\":false,\"message\":\"The code is not valid\"}");
        LoginActivity login = toOtpStep("9876543210");
        EditText otp = login.findViewById(R.id.edtPinView);

        // The request count is taken first, so equal counts afterwards prove a three-digit code
        // sent nothing.
        int before = server.requests().size();
        otp.setText("482");
        login.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.requests().size());
        assertEquals(View.VISIBLE, login.findViewById(R.id.viewError).getVisibility());

        // A five-digit code is sent on its own; the wait ends once the refusal shows the error and
        // clears the field.
        otp.setText("11111");
        LocalServers.idleUntil(() -> lastRequest("user/v2/verify-otp") != null
                && login.findViewById(R.id.viewError).getVisibility() == View.VISIBLE && otp.length() == 0);
        // After the refusal there is no signed-in user, no screen change and the code step
        // remains.
        assertTrue(NorviRex.getApp().isGuestUser());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(step(login) instanceof LoginOTPVerificationFragment);
    }

    @Test
    public void aPinSignsInAndReachesHome() throws Exception {
        // A PIN sign-in answers at once with a token and user, with no code step between.
        server.answer("user/v2/user-sign-in-pin", "{\"status\":true,\"access_token\":\"token-8\",\"data\":"
                + "{\"user_id\":8,\"name\":\"Ravi Das\",\"mobile\":\"9876500000\",\"country_code\":\"+91\",\"city_id\":3}}");
        LoginActivity login = toPinStep("9876500000");

        ((EditText) login.findViewById(R.id.edtPinView)).setText("2580");
        Intent home = waitForStart(login);

        assertEquals(8, NorviRex.getApp().getCurrentUser().getUserId());
        assertEquals("com.norvirex.norvirex.newsfeed.NewsFeedActivity", home.getComponent().getClassName());
        JSONObject sent = decrypted(lastRequest("user/v2/user-sign-in-pin"));
        assertEquals("2580", sent.getString("pin"));
        assertEquals("9876500000", sent.getString("mobile"));
    }

    @Test
    public void aWrongOrAShortPinIsRefused() throws Exception {
        server.answer("user/v2/user-sign-in-pin", 400, "{\"status\":false,\"message\":\"The PIN is not valid\"}");
        LoginActivity login = toPinStep("9876500000");
        EditText pin = login.findViewById(R.id.edtPinView);

        int before = server.requests().size();
        // Two digits are too short, so nothing may be sent and the error shows.
        pin.setText("25");
        login.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.requests().size());
        assertEquals(View.VISIBLE, login.findViewById(R.id.viewError).getVisibility());

        // Four digits are sent on their own; the field clearing marks the refusal handled.
        pin.setText("1111");
        LocalServers.idleUntil(() -> lastRequest("user/v2/user-sign-in-pin") != null && pin.length() == 0);
        assertTrue(NorviRex.getApp().isGuestUser());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(step(login) instanceof LoginWithPinFragment);
    }

    @Test
    public void aSignedInUserSetsAPinFromTheProfile() throws Exception {
        server.answer("user/v2/edit-user-pin", "{\"status\":true,\"data\":{\"message\":\"Your PIN is set\"}}");
        // Signs user 8 in directly, with country_id 1 matching the India row inserted next.
        NorviRex.getApp().loginUser(com.google.gson.JsonParser.parseString("{\"user_id\":8,\"name\":\"Ravi Das\",\"mobile\":\"9876500000\","
                + "\"country_code\":\"+91\",\"country_id\":1,\"city_id\":3,\"access_token\":\"token-8\"}").getAsJsonObject());
        insertIndia();
        // With no PIN set, the profile screen is expected to show its PIN row.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putBoolean("pref_is_set_pin", false);

        EditUserProfileActivityKt profile = Robolectric.buildActivity(EditUserProfileActivityKt.class).setup().get();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.rtlPin).getVisibility());
        profile.findViewById(R.id.tvChangePin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtPinView)).setText("4321");
        LocalServers.idleUntil(() -> lastRequest("user/v2/edit-user-pin") != null);

        JSONObject sent = decrypted(lastRequest("user/v2/edit-user-pin"));
        assertEquals("4321", sent.getString("pin"));
        // Success is expected to flip pref_is_set_pin to true.
        LocalServers.idleUntil(() -> PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).getBoolean("pref_is_set_pin", false));
    }

    @Test
    public void anEmailAndItsCodeSignInAndReachHome() throws Exception {
        server.answer("user/v2/send-email-otp-without-user", "{\"status\":true,\"data\":{\"is_new\":false,\"message\":\"Code sent\"}}");
        server.answer("user/v2/verify-email-otp-without-user", "{\"status\":true,\"access_token\":\"token-9\",\"data\":"
                + "{\"user_id\":9,\"name\":\"Meera J\",\"email\":\"meera@example.com\",\"mobile\":\"9876511111\",\"country_code\":\"+91\"}}");
        insertIndia();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The email option shows the email field; btnLatsPlay then asks the server for a code sent
        // to that address.
        login.findViewById(R.id.layEmail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.edtEmail)).setText("meera@example.com");
        login.findViewById(R.id.btnLatsPlay).performClick();
        LocalServers.idleUntil(() -> step(login) instanceof LoginOTPVerificationFragment);
        assertEquals("meera@example.com", decrypted(lastRequest("user/v2/send-email-otp-without-user")).getString("email"));

        ((EditText) login.findViewById(R.id.edtPinView)).setText("51234");
        Intent home = waitForStart(login);
        assertEquals(9, NorviRex.getApp().getCurrentUser().getUserId());
        assertEquals("com.norvirex.norvirex.newsfeed.NewsFeedActivity", home.getComponent().getClassName());
        JSONObject sent = decrypted(lastRequest("user/v2/verify-email-otp-without-user"));
        assertEquals("51234", sent.getString("otp"));
        assertEquals("meera@example.com", sent.getString("email"));
    }

    @Test
    public void theWhatsAppLinkSignsInAndReachesHome() throws Exception {
        server.answer("user/v2/sign-in-with-otp-less", "{\"status\":true,\"access_token\":\"token-6\",\"data\":"
                + "{\"user_id\":6,\"name\":\"Kiran P\",\"mobile\":\"9876522222\",\"country_code\":\"+91\",\"country_id\":1,\"is_new\":false}}");
        insertIndia();
        // The controller is kept so newIntent can deliver the WhatsApp return to this same
        // activity.
        org.robolectric.android.controller.ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.layWhatsApp).performClick();
        // Tapping WhatsApp starts an ACTION_VIEW intent, which hands the link to another app.
        assertEquals(Intent.ACTION_VIEW, shadowOf(login).getNextStartedActivity().getAction());

        // The WhatsApp link comes back to the sign-in screen with the account's id.
        screen.newIntent(new Intent(login, LoginActivity.class).putExtra("waid", "wa-6"));
        Intent home = waitForStart(login);
        assertEquals(6, NorviRex.getApp().getCurrentUser().getUserId());
        assertEquals("com.norvirex.norvirex.newsfeed.NewsFeedActivity", home.getComponent().getClassName());
        assertEquals("wa-6", decrypted(lastRequest("user/v2/sign-in-with-otp-less")).getString("wa_id"));
    }

    @Test
    public void aForgottenPinIsResetWithTheCodeSent() throws Exception {
        // Three answers are used in turn: resend-otp, then verify-otp, then set-user-pin.
        server.answer("user/v2/resend-otp", "{\"status\":true,\"data\":{\"message\":\"Your code is 48213\"}}");
        server.answer("user/v2/verify-otp", "{\"status\":true,\"access_token\":\"token-8\",\"data\":"
                + "{\"user_id\":8,\"name\":\"Ravi Das\",\"mobile\":\"9876500000\",\"country_code\":\"+91\"}}");
        server.answer("user/v2/set-user-pin", "{\"status\":true,\"data\":{\"message\":\"Your PIN is set\"}}");
        LoginActivity login = toPinStep("9876500000");
        login.findViewById(R.id.btnForgotPin).performClick();
        // The code in the answer fills the OTP step, which sends it; the PIN step for the new PIN follows.
        LocalServers.idleUntil(() -> step(login) instanceof LoginSetPinFragment);
        assertEquals("48213", decrypted(lastRequest("user/v2/verify-otp")).getString("otp"));
        // Although the verify answer carries a token, the user stays a guest while the new PIN is
        // chosen.
        assertTrue(NorviRex.getApp().isGuestUser());

        ((EditText) login.findViewById(R.id.edtPinView)).setText("7391");
        LocalServers.idleUntil(() -> PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).getBoolean("pref_is_set_pin", false));
        JSONObject sent = decrypted(lastRequest("user/v2/set-user-pin"));
        assertEquals("7391", sent.getString("pin"));
        // Compared as text because decrypted stores every value as the decrypted string.
        assertEquals("8", sent.getString("user_id"));
    }

    /** From the landing step, "mobile number", the number typed, "sign in with PIN": the PIN step. */
    private LoginActivity toPinStep(String mobile) throws Exception {
        LoginActivity login = toMobileStep(mobile);
        // Switching to the PIN step needs no server answer, so one idle() is enough; toOtpStep
        // waits with idleUntil because its step follows a server reply.
        login.findViewById(R.id.btnPinLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(step(login) instanceof LoginWithPinFragment);
        return login;
    }

    /** From the landing step, "mobile number", the number typed and sent: the OTP step. */
    private LoginActivity toOtpStep(String mobile) throws Exception {
        LoginActivity login = toMobileStep(mobile);
        login.findViewById(R.id.btnLatsPlay).performClick();
        // The code step appears only after the user-sign-in answer, so the wait polls for it.
        LocalServers.idleUntil(() -> step(login) instanceof LoginOTPVerificationFragment);
        JSONObject sent = decrypted(lastRequest("user/v2/user-sign-in"));
        assertEquals(mobile, sent.getString("mobile"));
        return login;
    }

    private LoginActivity toMobileStep(String mobile) throws Exception {
        // The country row is inserted before the screen is built, so the mobile step can find
        // India when it loads.
        insertIndia();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.layMobile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(step(login) instanceof LoginWithMobileOrEmailFragment);
        ((EditText) login.findViewById(R.id.edtMobileNumber)).setText(mobile);
        return login;
    }

    /** India, with mobile, email and PIN sign-in, in the local country table. */
    private static void insertIndia() throws Exception {
        // Length 10 at both ends matches the ten-digit numbers the tests type; the enabled flags
        // allow all three sign-in methods.
        Country india = new Country(new JSONObject("{\"pk_country_id\":1,\"country_name\":\"India\",\"country_short_name\":\"IN\","
                + "\"country_code\":\"+91\",\"mobile_min_length\":10,\"mobile_max_length\":10,\"is_mobile_login_enabled\":1,"
                + "\"is_email_login_enabled\":1,\"is_pin_login_enabled\":1}"));
        NorviRex.database.insert(NorviRexContract.CountryMaster.TABLE, india.getContentValue());
    }

    private static Fragment step(LoginActivity login) {
        // layContainer holds whichever sign-in step is showing.
        return login.getSupportFragmentManager().findFragmentById(R.id.layContainer);
    }

    private static StandInServer.Request lastRequest(String path) {
        // Returns null when no request matched, which callers either test for or let decrypted
        // reject.
        return LocalServers.lastRequest(server, path);
    }

    /** The sign-in bodies are sent with keys and values AES-encrypted. */
    private static JSONObject decrypted(StandInServer.Request request) throws Exception {
        // A missing request fails here with an assertion rather than a NullPointerException
        // further on.
        assertNotNull(request);
        JSONObject body = new JSONObject(request.body);
        JSONObject plain = new JSONObject();
        // Each key and each value is decrypted on its own, giving a plain object with the same
        // entries.
        for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
            String key = keys.next();
            plain.put(AESUtils.decrypt(key), AESUtils.decrypt(body.getString(key)));
        }
        return plain;
    }

    private static Intent waitForStart(LoginActivity login) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda store the found intent; once set, the first test
        // short-circuits so later polls do not take another started intent.
        LocalServers.idleUntil(() -> started[0] != null || (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void aNewWhatsAppUserGoesOnToTheProfileAndIsAddedToThisDevicesPlayers() throws Exception {
        // A new WhatsApp user is expected to go to the profile step instead of home.
        server.answer("user/v2/sign-in-with-otp-less", "{\"status\":true,\"access_token\":\"token-5\",\"data\":"
                + "{\"user_id\":5,\"name\":\"\",\"mobile\":\"9876555555\",\"country_code\":\"+91\",\"country_id\":1,\"is_new\":true}}");
        // Metadata answers with empty data, enough for a request the new-user path makes.
        server.answer("metadata/get-metadata", "{\"status\":true,\"data\":{}}");
        // One player id is already stored on this device, so the new user's id 5 should be added
        // after it as 15,5.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putString("my_player_ids", "15");
        insertIndia();
        org.robolectric.android.controller.ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.layWhatsApp).performClick();

        screen.newIntent(new Intent(login, LoginActivity.class).putExtra("waid", "wa-5"));
        LocalServers.idleUntil(() -> step(login) instanceof LoginProfileFragment);
        assertEquals("15,5", PreferenceUtil.getInstance(login, AppConstants.APP_PREF).getString("my_player_ids"));
    }
}
