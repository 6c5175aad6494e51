// Stand-in for Fyber Marketplace SDK internals (com.fyber.inneractive.sdk), not the real SDK: the
// session counters and network types the in-tree session and cellular classes use. File helper: the session file (a, unset until a caller names one) and a whole-file write.
package com.fyber.inneractive.sdk.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class o {
    public static File a;

    private o() {
    }

    /** Replaces the file's content with data; does nothing without a file. */
    public static boolean a(File file, byte[] data) {
        if (file == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
