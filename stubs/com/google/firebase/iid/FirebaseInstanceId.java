// Stand-in for Firebase Instance ID, not the real SDK: no push registration exists here, so no
// token is available (getToken answers null, as the real one does before registration).
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
