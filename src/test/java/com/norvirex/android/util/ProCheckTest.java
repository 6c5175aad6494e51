package com.norvirex.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.NorviRex;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Pro check as the screens use it (CommonUtilsKt.isProUser, Utils.isProUser): it reads the
 * signed-in user that NorviRex keeps, and nothing else makes a user Pro.
 */
@RunWith(RobolectricTestRunner.class)
public class ProCheckTest {

    private NorviRex app;

    @Before
    public void setUp() {
        app = (NorviRex) RuntimeEnvironment.getApplication();
        PreferenceUtil.getInstance(app, AppConstants.APP_PREF).clearAll();
        app.logoutUser();
    }

    private void signIn(int isPro) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", 42);
        user.addProperty("name", "Test User");
        user.addProperty("mobile", "9999999999");
        user.addProperty("access_token", "token");
        user.addProperty("is_pro", isPro);
        app.loginUser(user);
    }

    @Test
    public void aGuestIsNotPro() {
        assertTrue(NorviRex.getApp().isGuestUser());
        assertFalse(CommonUtilsKt.isProUser());
        assertFalse(Utils.isProUser());
    }

    @Test
    public void aSignedInUserIsProOnlyWhenTheirRecordSaysSo() {
        signIn(0);
        assertFalse(CommonUtilsKt.isProUser());
        assertFalse(Utils.isProUser());

        signIn(1);
        assertTrue(CommonUtilsKt.isProUser());
        assertTrue(Utils.isProUser());
    }

    @Test
    public void theCheckFollowsTheStoredUserAcrossALaunch() {
        signIn(1);
        // A new launch keeps only what was stored: the cached user is dropped and read back.
        app.logoutUser();
        assertTrue(CommonUtilsKt.isProUser());

        signIn(0);
        app.logoutUser();
        assertFalse(CommonUtilsKt.isProUser());
    }

    @Test
    public void storingAProFlagInThePreferencesDoesNotMakeAUserPro() {
        signIn(0);
        PreferenceUtil.getInstance(app, AppConstants.APP_PREF).putBoolean("pref_key_is_pro_user", true);
        assertFalse(CommonUtilsKt.isProUser());
    }

    @Test
    public void signInLeadsToTheHomeFeed() {
        signIn(0);
        assertEquals("com.norvirex.norvirex.newsfeed.NewsFeedActivity",
                Utils.getIntentAfterLogin(app).getComponent().getClassName());
    }
}
