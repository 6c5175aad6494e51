package com.norvirex.norvirex.livestream;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.NorviRex;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the streaming tests share: waiting on the main looper and a signed-in user. */
public final class StreamingTestSupport {

    private StreamingTestSupport() {
    }

    /** Runs the main looper until the condition holds (at most 10 s, for the servers' answers). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static void signIn(int userId) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", userId);
        user.addProperty("name", "Asha");
        user.addProperty("access_token", "token-" + userId);
        NorviRex.getApp().loginUser(user);
    }
}
