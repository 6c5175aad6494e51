// Stand-in for the Facebook SDK (com.facebook), not the real SDK: no Facebook app, login or Graph API
// is reachable here. No earlier login can be found (retrieveLoginStatus fails), and logging out clears the
// current token.
package com.facebook.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.LoginStatusCallback;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void retrieveLoginStatus(Context context, LoginStatusCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onFailure);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
