// Stand-in for the Truecaller SDK (com.truecaller.android.sdk), not the real SDK: the Truecaller
// app is never installed here, so the SDK is not usable and no profile is shared.
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile profile);

    void onFailureProfileShared(TrueError error);

    void onVerificationRequired(TrueError error);
}
