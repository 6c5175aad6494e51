// Stand-in for the LanbeTo ad SDK internals (com.lanbeto.ads), not the real SDK: there is no ad
// server or ad network here, so nothing is fetched or shown. The mediation settings: without an ad server none are fetched, so ad groups stay off and
// no retry delay is set.
package com.lanbeto.ads.mediation;

public final class d {
    private static final d INSTANCE = new d();
    private final Settings settings = new Settings();

    private d() {
    }

    public static d l() {
        return INSTANCE;
    }

    public static Settings m() {
        return INSTANCE.settings;
    }

    public static final class Settings {
        private boolean adGroupEnabled;
        private long adRetryDelay;
        private long zoneAdRetryDelay;

        public boolean getAdGroupEnabled() {
            return adGroupEnabled;
        }

        public long getAdRetryDelay() {
            return adRetryDelay;
        }

        public long getZoneAdRetryDelay() {
            return zoneAdRetryDelay;
        }
    }
}
