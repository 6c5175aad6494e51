/*
 * Builds SplashActivity under Robolectric and compares the class name of the activity it starts
 * next. Whether a user is stored decides the route, so the second test signs user 7 in before the
 * splash is built.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import com.norvirex.norvirex.api.LocalServers;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher sends a new user to sign-in and a signed-in user to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Reads the last intent Robolectric recorded as started. If the splash started nothing, next
     * is null and the test ends with a NullPointerException rather than an assertion failure.
     */
    private static String nextScreen(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void newUserReachesSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("com.norvirex.norvirex.onboarding.LoginActivity", nextScreen(splash));
    }

    @Test
    public void signedInUserReachesHome() {
        LocalServers.signIn(7, false);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("com.norvirex.norvirex.newsfeed.NewsFeedActivity", nextScreen(splash));
    }
}
