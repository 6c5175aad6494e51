// Stand-in for Firebase Authentication, not the real SDK: there is no Firebase user here, so
// signing out only clears the (always empty) local state.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }
}
