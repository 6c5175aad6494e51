/*
 * Tests that the Pro check reads only the signed-in user's record. setUp clears the APP_PREF
 * preferences and calls logoutUser before each test, so no user carries over between tests.
 * LocalServers.signIn(id, pro) then sets up a user with the given Pro flag. Calling logoutUser
 * afterwards shows the result read back from what was stored.
 */
package com.norvirex.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.LocalServers;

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
        // The cast requires the test application to be a NorviRex, which is what the tests run
        // against here.
        app = (NorviRex) RuntimeEnvironment.getApplication();
        // Preferences are cleared before logoutUser, so a stored user from an earlier test cannot
        // be read back.
        PreferenceUtil.getInstance(app, AppConstants.APP_PREF).clearAll();
        app.logoutUser();
    }

    @Test
    public void aGuestIsNotPro() {
        assertTrue(NorviRex.getApp().isGuestUser());
        assertFalse(CommonUtilsKt.isProUser());
        assertFalse(Utils.isProUser());
    }

    @Test
    public void aSignedInUserIsProOnlyWhenTheirRecordSaysSo() {
        // User 42 with the Pro flag false; both Pro checks must agree.
        LocalServers.signIn(42, false);
        assertFalse(CommonUtilsKt.isProUser());
        assertFalse(Utils.isProUser());

        // Signing in again with the same id and the flag true switches both checks to true.
        LocalServers.signIn(42, true);
        assertTrue(CommonUtilsKt.isProUser());
        assertTrue(Utils.isProUser());
    }

    @Test
    public void theCheckFollowsTheStoredUserAcrossALaunch() {
        LocalServers.signIn(42, true);
        // A new launch keeps only what was stored: the cached user is dropped and read back.
        app.logoutUser();
        // Still Pro after the cached user is dropped, because the record is read back from
        // storage.
        assertTrue(CommonUtilsKt.isProUser());

        LocalServers.signIn(42, false);
        app.logoutUser();
        assertFalse(CommonUtilsKt.isProUser());
    }

    @Test
    public void storingAProFlagInThePreferencesDoesNotMakeAUserPro() {
        LocalServers.signIn(42, false);
        // Writes the key directly into the same preference file; the check must ignore it.
        PreferenceUtil.getInstance(app, AppConstants.APP_PREF).putBoolean("pref_key_is_pro_user", true);
        assertFalse(CommonUtilsKt.isProUser());
    }

    @Test
    public void signInLeadsToTheHomeFeed() {
        LocalServers.signIn(42, false);
        // Only the target class name is compared, as a string.
        assertEquals("com.norvirex.norvirex.newsfeed.NewsFeedActivity",
                Utils.getIntentAfterLogin(app).getComponent().getClassName());
    }
}
