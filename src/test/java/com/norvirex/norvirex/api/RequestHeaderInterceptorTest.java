/*
 * Sends one real call through a client built with RequestHeaderInterceptor to a local server, then
 * inspects the headers that the server recorded. The device language is stored in preferences
 * first, which gives the lang header a known value. The call is enqueued through ApiCallManager.
 * The test waits for the callback, stops the server, and reads the first recorded request.
 */
package com.norvirex.norvirex.api;

import android.app.Application;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.backend.StandInServer;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The headers the app sends with every call, besides the udid and token each call gives. */
@RunWith(RobolectricTestRunner.class)
public class RequestHeaderInterceptorTest {

    @Test
    public void everyCallCarriesDeviceAppAndLanguageAndOnlyTheGivenToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Setting "hi" here gives the lang header asserted below a known expected value.
        PreferenceUtil.getInstance(app, AppConstants.APP_PREF).putString("pref_key_device_default_language", "hi");
        StandInServer server = LocalServers.start(null);
        NorviRexClient client = ServiceGenerator.createService(NorviRexClient.class, new RequestHeaderInterceptor(app));
        // A one-element array lets the anonymous callback increment a count that the idleUntil
        // lambda can read, because captured locals must be effectively final.
        int[] answers = new int[1];
        ApiCallManager.enqueue("guest_token", client.addGuestUserPushToken("udid-1", new com.google.gson.JsonObject()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                answers[0]++;
            }
        });
        LocalServers.idleUntil(() -> answers[0] > 0);
        server.stop();

        StandInServer.Request request = server.requests().get(0);
        assertEquals("udid-1", request.header("udid"));
        assertEquals("android", request.header("device-type"));
        assertEquals("hi", request.header("lang"));
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, request.header("app-version"));
        // The call is given only a udid and a body, so no Authorization header is expected on the
        // request.
        assertNull(request.header("Authorization"));
    }
}
