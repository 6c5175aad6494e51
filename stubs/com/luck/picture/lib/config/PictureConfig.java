// Stand-in for PictureSelector v2 (LuckSiege; not served): a small working replacement with only
// the members this app calls, written from the app's own calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code the picker answers with when the caller gives it. */
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
