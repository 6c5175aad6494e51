// Stand-in for the Truecaller SDK (com.truecaller.android.sdk), not the real SDK: the Truecaller
// app is never installed here, so the SDK is not usable and no profile is shared. What a verification step hands back: the verified profile.
package com.truecaller.android.sdk.clients;

import com.truecaller.android.sdk.TrueProfile;

public class VerificationDataBundle {
    private final TrueProfile profile;

    public VerificationDataBundle(TrueProfile profile) {
        this.profile = profile;
    }

    public TrueProfile getProfile() {
        return profile;
    }
}
