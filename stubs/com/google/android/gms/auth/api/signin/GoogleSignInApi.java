// Stand-in for Google Sign-In (com.google.android.gms.auth), not the real library: no Google
// account service is reachable here, so nobody is signed in and no auth token is issued.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;

public interface GoogleSignInApi {
    Intent getSignInIntent(GoogleApiClient client);

    OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client);

    GoogleSignInResult getSignInResultFromIntent(Intent data);
}
