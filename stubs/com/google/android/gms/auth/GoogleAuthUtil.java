// Stand-in for Google Sign-In (com.google.android.gms.auth), not the real library: no Google
// account service is reachable here, so nobody is signed in and no auth token is issued. Token requests (made by the served Google API client) fail.
package com.google.android.gms.auth;

import android.content.Context;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        throw new GoogleAuthException("No Google account service in this build: no token for " + scope);
    }

    public static void clearToken(Context context, String token) {
    }
}
