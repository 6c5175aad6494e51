// Stand-in for the Truecaller SDK (com.truecaller.android.sdk), not the real SDK: the Truecaller
// app is never installed here, so the SDK is not usable and no profile is shared.
package com.truecaller.android.sdk;

public class TrueError {
    /** The Truecaller app is not on this device. */
    public static final int ERROR_TYPE_NOT_INSTALLED = 0;
    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
