// Stand-in for the Facebook SDK (com.facebook), not the real SDK: no Facebook app, login or Graph API
// is reachable here.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException() {
    }

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }
}
