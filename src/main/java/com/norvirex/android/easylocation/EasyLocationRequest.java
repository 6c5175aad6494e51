package com.norvirex.android.easylocation;

/**
 * How a location is asked for: how often updates come (ms), how old a last known location may be
 * and still be used at once (ms), and how long a single fix is waited for (ms).
 */
public class EasyLocationRequest {

    final long interval;
    final long fallBackToLastLocationTime;
    final long locationFetchTimeout;

    private EasyLocationRequest(Builder builder) {
        this.interval = builder.interval;
        this.fallBackToLastLocationTime = builder.fallBackToLastLocationTime;
        this.locationFetchTimeout = builder.locationFetchTimeout;
    }

    public static class Builder {
        private long interval = 5000;
        private long fallBackToLastLocationTime = 3000;
        private long locationFetchTimeout = 15000;

        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Builder setFallBackToLastLocationTime(long fallBackToLastLocationTime) {
            this.fallBackToLastLocationTime = fallBackToLastLocationTime;
            return this;
        }

        public Builder setLocationFetchTimeout(long locationFetchTimeout) {
            this.locationFetchTimeout = locationFetchTimeout;
            return this;
        }

        public EasyLocationRequest build() {
            return new EasyLocationRequest(this);
        }
    }
}
