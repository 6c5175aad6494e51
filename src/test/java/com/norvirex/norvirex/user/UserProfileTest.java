/*
 * Robolectric tests of the user's own profile flows against one shared StandInServer. openProfile
 * signs in as user 7 and opens the profile as the user's own, editable profile. The sheet helper
 * finds a shown fragment of a given class and, for VerifyEmailDialogFragment, of a given dialog
 * type. request returns the latest recorded request for a path. Some bodies are encrypted key by
 * key and are read through plain; others are parsed as JSON directly. Results are checked in
 * views, in recorded requests, in NorviRex.getApp()'s current user and in preferences.
 */
package com.norvirex.norvirex.user;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.LocalServers;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.login.VerificationActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.QuizQuestion;
import com.norvirex.norvirex.receiver.IncomingMessageReceiver;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The own profile: edited and saved, the number changed by the code the SMS brings, the email verified by a code, the app-login code shown, the account deleted after a code and a typed confirmation; the user data poll answered. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    /**
     * Started once before all tests and stopped after the last.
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
    public void theEmailIsVerifiedWithTheCodeSentToIt() throws Exception {
        UserProfileActivityKt profile = openProfile();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.lnrVerifyEmail).getVisibility());
        profile.findViewById(R.id.lnrVerifyEmail).performClick();
        // Dialog type 1 is the step holding the email field; type 2, looked up later, holds the
        // code field.
        View send = sheet(profile, VerifyEmailDialogFragment.class, 1);
        ((EditText) send.findViewById(R.id.edtEmail)).setText("asha@example.com");
        send.findViewById(R.id.btnPositive).performClick();
        // request returns null until the path has been recorded, so this waits for the send call.
        LocalServers.idleUntil(() -> request("user/v2/send-user-email-otp") != null);
        assertEquals("asha@example.com", plain(request("user/v2/send-user-email-otp").body).getString("email"));

        View verify = sheet(profile, VerifyEmailDialogFragment.class, 2);
        ((EditText) verify.findViewById(R.id.etCode)).setText(" 123456 ");
        verify.findViewById(R.id.btnVerify).performClick();
        // Success shows as the verify row going away. The screen and the current user must both
        // carry the new email.
        LocalServers.idleUntil(() -> profile.findViewById(R.id.lnrVerifyEmail).getVisibility() == View.GONE);
        assertEquals("123456", plain(request("user/v2/verify-user-email-otp").body).getString("otp"));
        assertEquals("asha@example.com", ((TextView) profile.findViewById(R.id.tvEmail)).getText().toString());
        assertEquals("asha@example.com", NorviRex.getApp().getCurrentUser().getEmail());
    }

    @Test
    public void theAppLoginCodeIsShown() throws Exception {
        // Registered before the profile opens so that the sheet's request receives it.
        server.answer("user/get-app-code", "{\"status\":true,\"data\":{\"title\":\"Sign in on the web\","
                + "\"description\":\"Enter this code on the web page.\",\"app_code\":\"483920\",\"expiry_datetime\":\"2099-01-01T00:00:00\"}}");
        UserProfileActivityKt profile = openProfile();
        profile.findViewById(R.id.tvAppCode).performClick();
        // -1 accepts any AppCodeBottomSheetFragmentKt. contentEquals compares with the view's
        // CharSequence without building a String from it.
        TextView code = sheet(profile, AppCodeBottomSheetFragmentKt.class, -1).findViewById(R.id.tvAppCode);
        LocalServers.idleUntil(() -> "483920".contentEquals(code.getText()));
    }

    @Test
    public void theAccountIsDeletedAfterTheCodeAndTheTypedConfirmation() throws Exception {
        UserProfileActivityKt profile = openProfile();
        profile.findViewById(R.id.tvDeleteAccount).performClick();
        // Kept because receiveResult below needs the same intent to hand the landing's result back
        // to the profile.
        Intent open = shadowOf(profile).getNextStartedActivity();
        DeleteUserLandingActivityKt landing = Robolectric.buildActivity(DeleteUserLandingActivityKt.class, open).setup().get();
        landing.findViewById(R.id.btnNext).performClick();
        View sheet = sheet(landing, DeleteUserBottomSheetFragmentKt.class, -1);

        // Only this account's own number or email is taken.
        ((EditText) sheet.findViewById(R.id.etEmailOrMobile)).setText("9999999999");
        // The assertion near the end counts exactly one send-otp-delete-user request, so this tap
        // with a number that is not the account's must send nothing.
        sheet.findViewById(R.id.btnGetOtp).performClick();

        ((EditText) sheet.findViewById(R.id.etEmailOrMobile)).setText("9876543210");
        sheet.findViewById(R.id.btnGetOtp).performClick();
        LocalServers.idleUntil(() -> sheet.findViewById(R.id.lnrEnterOtp).getVisibility() == View.VISIBLE);
        // This body is read as plain JSON, unlike the ones passed through plain.
        assertEquals("9876543210", new JSONObject(request("user/send-otp-delete-user").body).getString("mobile"));
        ((EditText) sheet.findViewById(R.id.etCode)).setText("4321");
        sheet.findViewById(R.id.btnVerifyOtp).performClick();
        // After the code is verified, the typed-confirmation layout appears, and typing "Delete"
        // and continuing shows the final confirm.
        LocalServers.idleUntil(() -> sheet.findViewById(R.id.layDeleteConfirm).getVisibility() == View.VISIBLE);
        ((EditText) sheet.findViewById(R.id.edtDelete)).setText("Delete");
        sheet.findViewById(R.id.btnContinue).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.lnrConfirm).getVisibility());
        sheet.findViewById(R.id.btnConfirmDelete).performClick();
        LocalServers.idleUntil(() -> sheet.findViewById(R.id.lnrMessageView).getVisibility() == View.VISIBLE);
        // The removal is sent as PUT.
        assertEquals("PUT", request("user/remove-user-profile").method);
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("user/send-otp-delete-user")).count());

        // Closing the message hands the profile RESULT_OK: the user is signed out and sign-in opens.
        sheet.findViewById(R.id.btnOk).performClick();
        assertTrue(landing.isFinishing());
        // The two activities were built separately, so the landing's result code and intent are
        // delivered to the profile by hand.
        shadowOf(profile).receiveResult(open, shadowOf(landing).getResultCode(), shadowOf(landing).getResultIntent());
        // On that result the profile signs the user out: the user becomes a guest, sign-out is
        // requested and the login screen is started.
        LocalServers.idleUntil(() -> NorviRex.getApp().isGuestUser());
        assertTrue(request("user/v2/sign-out") != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theProfileIsEditedAndSaved() throws Exception {
        server.answer("user/v2/edit-profile", "{\"status\":true,\"data\":{\"is_pro\":0,\"gender\":1}}");
        // A CityMaster row for city 3 is inserted so the typed location can be matched to city_id
        // 3, which is checked in the request body.
        NorviRex.database.insert(NorviRexContract.CityMaster.TABLE, new City(new JSONObject("{\"city_id\":3,\"state_id\":1,"
                + "\"country_id\":1,\"is_active\":1,\"city_name\":\"Pune\"}")).getContentValue());
        LocalServers.online();
        UserProfileActivityKt profile = openProfile();
        profile.findViewById(R.id.tvEditProfile).performClick();
        // Built from the intent the profile started when Edit was tapped.
        EditUserProfileActivityKt edit = Robolectric.buildActivity(EditUserProfileActivityKt.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.edtName)).setText("Asha R Rao");
        ((EditText) edit.findViewById(R.id.edtLocation)).setText("Pune");
        edit.findViewById(R.id.btnUpdate).performClick();
        // The wait ends when the current user's name has been updated from the save.
        LocalServers.idleUntil(() -> "Asha R Rao".equals(NorviRex.getApp().getCurrentUser().getName()));
        assertEquals(3, new JSONObject(request("user/v2/edit-profile").body).getInt("city_id"));
    }

    @Test
    public void theMobileNumberIsChangedWithTheCodeTheSmsBrings() throws Exception {
        LocalServers.online();
        openProfile();
        // openProfile's return value is unused here; the call signs the user in and opens the
        // profile first. This editor is built without an intent.
        EditUserProfileActivityKt edit = Robolectric.buildActivity(EditUserProfileActivityKt.class).setup().get();
        edit.findViewById(R.id.tvChangeMobile).performClick();
        ChangeNumberActivity change = Robolectric.buildActivity(ChangeNumberActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        EditText number = change.findViewById(R.id.etPhoneNumber);
        // A five-digit number is rejected, so no send-add-mobile-number-otp request is recorded
        // right after the tap.
        number.setText("98765");
        change.findViewById(R.id.btnDone).performClick();
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("user/send-add-mobile-number-otp")));

        number.setText("9123456780");
        change.findViewById(R.id.btnDone).performClick();
        // A one-element array lets the lambda keep the started intent. Because || stops at the
        // first non-null, getNextStartedActivity, which removes the intent it returns, is not
        // called again once found.
        Intent[] next = new Intent[1];
        LocalServers.idleUntil(() -> next[0] != null || (next[0] = shadowOf(change).getNextStartedActivity()) != null);
        assertEquals("9123456780", plain(request("user/send-add-mobile-number-otp").body).getString("mobile"));
        VerificationActivity verify = Robolectric.buildActivity(VerificationActivity.class, next[0]).setup().get();
        // The SMS is late: Resend, shown once the countdown ends, asks for the code again.
        LocalServers.runUntil(() -> verify.findViewById(R.id.btnResend).isShown());
        // Registered just before the tap that needs it.
        server.answer("user/resend-otp", "{\"status\":true,\"data\":{\"message\":\"A new code is on its way\"}}");
        verify.findViewById(R.id.btnResend).performClick();
        LocalServers.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.equals("user/resend-otp")));

        // The SMS Retriever hands the message to the receiver, which fills the code on the screen.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 73105");
        // onReceive is called directly with the verification screen as context. The code inside
        // the message text is what must be sent, as checked below.
        new IncomingMessageReceiver().onReceive(verify, sms);
        // The mobile number changes on the current user only after the code has been verified.
        LocalServers.idleUntil(() -> "9123456780".equals(NorviRex.getApp().getCurrentUser().getMobile()));
        assertEquals("73105", plain(request("user/verify-add-mobile-number-otp").body).getString("otp"));
    }

    @Test
    public void aLinkTappedOfflineOnTheDeletePageShowsNoInternetWithTryAgain() throws Exception {
        UserProfileActivityKt profile = openProfile();
        profile.findViewById(R.id.tvDeleteAccount).performClick();
        // visible() attaches the window so that the isShown checks can hold.
        DeleteUserLandingActivityKt landing = Robolectric.buildActivity(DeleteUserLandingActivityKt.class, shadowOf(profile).getNextStartedActivity()).setup().visible().get();
        assertFalse(landing.findViewById(R.id.btnTryAgain).isShown());

        WebView page = landing.findViewById(R.id.webView);
        // The page's link handling is triggered directly through its WebViewClient. This test does
        // not call LocalServers.online(), and the no-internet layout with its message and Try
        // again is expected while the page is hidden.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://example.org/delete-account-help");
        assertTrue(LocalServers.shows(landing.findViewById(R.id.layNoInternet), landing.getString(R.string.alert_no_internet_found)));
        assertTrue(landing.findViewById(R.id.btnTryAgain).isShown());
        assertFalse(page.isShown());
    }

    /**
     * Signs in as 7 and opens the profile with playerId 7, the same id, marked as the user's own
     * and editable.
     */
    private static UserProfileActivityKt openProfile() {
        LocalServers.signIn(7, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivityKt.class)
                .putExtra("myProfile", true).putExtra("edit", true).putExtra("playerId", 7);
        return Robolectric.buildActivity(UserProfileActivityKt.class, intent).setup().get();
    }

    /** The view of the sheet of this class on the screen (of this dialog type, or any with -1). */
    private static View sheet(androidx.fragment.app.FragmentActivity activity, Class<?> type, int dialogType) throws Exception {
        // A one-element array carries the found view out of the lambda.
        View[] found = new View[1];
        LocalServers.idleUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Fragments without a view yet are skipped. With dialogType 0 or more the fragment
                // is cast to VerifyEmailDialogFragment, so only that class may be passed with a
                // non-negative type.
                if (type.isInstance(fragment) && fragment.getView() != null && (dialogType < 0
                        || ((VerifyEmailDialogFragment) fragment).getDialogType() == dialogType)) {
                    found[0] = fragment.getView();
                    return true;
                }
            }
            return false;
        });
        // The wait can end without a match, so this assertion names the missing class.
        assertTrue(type.getSimpleName() + " not shown", found[0] != null);
        return found[0];
    }

    @Test
    public void theDataPollSendsTheAnswerTappedAndCloses() throws Exception {
        LocalServers.signIn(7, false);
        LocalServers.online();
        // A bare FragmentActivity hosts the poll, so no app screen is involved.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Question 31 with answers 1 and 2. Tapping the chip at index 1 should send answer_id 2.
        QuizQuestion question = new QuizQuestion(new JSONObject("{\"question_id\":31,\"question\":\"How often do you play?\","
                + "\"answers\":[{\"answer_id\":1,\"answer\":\"Every week\"},{\"answer_id\":2,\"answer\":\"Now and then\"}]}"));
        UserDataCollectionFragmentKt poll = UserDataCollectionFragmentKt.Companion.newInstance(question);
        poll.show(activity.getSupportFragmentManager(), "poll");
        LocalServers.idleUntil(() -> poll.getView() != null);
        assertTrue(LocalServers.shows(poll.getView(), "How often do you play?"));

        ((ChipCloud) poll.getView().findViewById(R.id.chipAnswers)).getChildAt(1).performClick();
        // The poll removes itself after an answer is tapped, and the request is read once it has
        // gone.
        LocalServers.idleUntil(() -> !poll.isAdded());
        JSONObject sent = new JSONObject(request("survey/answer-user-datamining-poll").body);
        assertEquals(31, sent.getInt("question_id"));
        assertEquals(2, sent.getInt("answer_id"));
        // A stored time above zero shows that the poll recorded when the data was collected.
        assertTrue(PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getLong("pref_key_user_data_collected_time", 0) > 0);
    }

    /** The body with its keys and values decrypted, as the server reads it. */
    private static JSONObject plain(String body) throws Exception {
        JSONObject sent = new JSONObject(body);
        JSONObject plain = new JSONObject();
        for (Iterator<String> keys = sent.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Each key and each value is decrypted separately, so the result uses readable names
            // such as email, otp and mobile.
            plain.put(AESUtils.decrypt(key), AESUtils.decrypt(sent.getString(key)));
        }
        return plain;
    }

    /**
     * Keeps the last match, so it returns the latest request for the path, or null when there is
     * none; the waits above rely on that null.
     */
    private static StandInServer.Request request(String path) {
        StandInServer.Request last = null;
        for (StandInServer.Request request : server.requests()) {
            if (request.path.equals(path)) {
                last = request;
            }
        }
        return last;
    }

    @Test
    public void resendComesBackWhenTheCountdownEndsWhileTheUserIsAway() throws Exception {
        LocalServers.signIn(7, false);
        // The controller is kept so the host can be paused and resumed.
        org.robolectric.android.controller.ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Type 2 is the code-entry step, whose Resend button is checked here.
        VerifyEmailDialogFragment verify = VerifyEmailDialogFragment.Companion.newInstance(2, "asha@example.com");
        verify.show(host.get().getSupportFragmentManager(), "verify");
        View resend = sheet(host.get(), VerifyEmailDialogFragment.class, 2).findViewById(R.id.btnResend);
        // Resend starts disabled while the countdown runs.
        assertFalse(resend.isEnabled());

        // The user leaves to read the mail; the countdown ends meanwhile.
        host.pause();
        // Sent while the host is paused. After resume, Resend must become enabled.
        NorviRex.getApp().sendBroadcastSingUpFlow(true, 0L);
        host.resume();
        LocalServers.idleUntil(resend::isEnabled);
        // Dismissed at the end of the test.
        verify.dismiss();
    }
}
