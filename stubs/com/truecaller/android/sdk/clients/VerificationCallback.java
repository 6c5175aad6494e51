// Stand-in for the Truecaller SDK (com.truecaller.android.sdk), not the real SDK: the Truecaller
// app is never installed here, so the SDK is not usable and no profile is shared.
package com.truecaller.android.sdk.clients;

import com.truecaller.android.sdk.TrueException;

public interface VerificationCallback {
    int TYPE_VERIFICATION_COMPLETE = 2;

    void onRequestSuccess(int requestCode, VerificationDataBundle dataBundle);

    void onRequestFailure(int requestCode, TrueException e);
}
