// Stand-in for Google Sign-In (com.google.android.gms.auth), not the real library: no Google
// account service is reachable here, so nobody is signed in and no auth token is issued. An account is only what a sign-in result intent carries, under EXTRA_ACCOUNT as a Bundle
// with "id", "email", "displayName" and "photoUrl"; the stand-in itself never puts one there.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class GoogleSignInAccount {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    private final String id;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    GoogleSignInAccount(Bundle bundle) {
        id = bundle.getString("id");
        email = bundle.getString("email");
        displayName = bundle.getString("displayName");
        String photo = bundle.getString("photoUrl");
        photoUrl = photo == null ? null : Uri.parse(photo);
    }

    static GoogleSignInAccount fromResult(Intent data) {
        Bundle bundle = data == null ? null : data.getBundleExtra(EXTRA_ACCOUNT);
        return bundle == null ? null : new GoogleSignInAccount(bundle);
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
