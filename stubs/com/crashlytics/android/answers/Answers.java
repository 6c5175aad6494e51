// Stand-in for Fabric Answers (com.crashlytics.android.answers), not the real library: there is no
// Fabric service here; a logged event is written to the Android log.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logShare(ShareEvent event) {
        Log.i("Answers", "share " + event.attributes);
    }
}
