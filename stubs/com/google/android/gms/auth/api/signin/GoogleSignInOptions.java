// Stand-in for Google Sign-In (com.google.android.gms.auth), not the real library: no Google
// account service is reachable here, so nobody is signed in and no auth token is issued.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public class GoogleSignInOptions implements Api.ApiOptions.HasOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    GoogleSignInOptions() {
    }

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() {
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
