package com.c.a;

import com.orhanobut.logger.Logger;

/** Debug log lines, optionally under a tag of their own. */
public final class e {
    private e() {
    }

    public static void a(String message) {
        Logger.d(message);
    }

    public static void a(String tag, String message) {
        if (tag == null || tag.isEmpty()) {
            Logger.d(message);
        } else {
            Logger.t(tag).d(message);
        }
    }
}
