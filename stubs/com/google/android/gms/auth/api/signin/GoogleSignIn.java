// Stand-in for Google Sign-In (com.google.android.gms.auth), not the real library: no Google
// account service is reachable here, so nobody is signed in and no auth token is issued. The sign-in intent names an activity this build does not have; a result intent without an
// account reads as the user cancelling.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private GoogleSignIn() {
    }

    /** The intent that would open the sign-in screen (shared with Auth.GoogleSignInApi). */
    public static Intent signInIntent(Context context) {
        return new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
    }

    /** The account a sign-in result carries, else a cancelled sign-in (shared with Auth.GoogleSignInApi). */
    public static GoogleSignInResult resultFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.fromResult(data);
        return account != null
                ? new GoogleSignInResult(account, Status.RESULT_SUCCESS)
                : new GoogleSignInResult(null, new Status(GoogleSignInResult.SIGN_IN_CANCELLED));
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInResult result = resultFromIntent(data);
        return result.isSuccess()
                ? Tasks.forResult(result.getSignInAccount())
                : Tasks.<GoogleSignInAccount>forException(new ApiException(result.getStatus()));
    }
}
