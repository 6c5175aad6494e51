// Stand-in for Google Sign-In (com.google.android.gms.auth), not the real library: no Google
// account service is reachable here, so nobody is signed in and no auth token is issued. The options keep the scopes and whether the e-mail is asked for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GoogleSignInOptions implements Api.ApiOptions.HasOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(Collections.<Scope>emptyList(), false);

    private final List<Scope> scopes;
    private final boolean emailRequested;

    GoogleSignInOptions(List<Scope> scopes, boolean emailRequested) {
        this.scopes = Collections.unmodifiableList(new ArrayList<>(scopes));
        this.emailRequested = emailRequested;
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    public boolean isEmailRequested() {
        return emailRequested;
    }

    public static final class Builder {
        private final List<Scope> scopes;
        private boolean emailRequested;

        public Builder(GoogleSignInOptions options) {
            scopes = new ArrayList<>(options.scopes);
            emailRequested = options.emailRequested;
        }

        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, emailRequested);
        }
    }
}
