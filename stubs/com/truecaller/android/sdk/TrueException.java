// Stand-in for the Truecaller SDK (com.truecaller.android.sdk), not the real SDK: the Truecaller
// app is never installed here, so the SDK is not usable and no profile is shared.
package com.truecaller.android.sdk;

public class TrueException extends Exception {
    public TrueException(int exceptionType, String message) {
        super(message);
    }

    public String getExceptionMessage() {
        return getMessage();
    }
}
