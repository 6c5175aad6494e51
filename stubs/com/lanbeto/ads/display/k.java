// Stand-in for the LanbeTo ad SDK internals (com.lanbeto.ads), not the real SDK: there is no ad
// server or ad network here, so nothing is fetched or shown. Keeps the user mode the app sets.
package com.lanbeto.ads.display;

public final class k {
    private static final k INSTANCE = new k();
    private String mode;

    private k() {
    }

    public static k b() {
        return INSTANCE;
    }

    public void a(String mode) {
        this.mode = mode;
    }

    public String mode() {
        return mode;
    }
}
