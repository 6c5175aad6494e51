package com.norvirex.norvirex.livestream;

import com.google.gson.JsonObject;
import com.norvirex.norvirex.NorviRex;

/** What the streaming tests share: a signed-in user. */
public final class StreamingTestSupport {

    private StreamingTestSupport() {
    }

    public static void signIn(int userId) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", userId);
        user.addProperty("name", "Asha");
        user.addProperty("access_token", "token-" + userId);
        NorviRex.getApp().loginUser(user);
    }
}
