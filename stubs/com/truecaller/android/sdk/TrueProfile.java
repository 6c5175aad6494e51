// Stand-in for the Truecaller SDK (com.truecaller.android.sdk), not the real SDK: the Truecaller
// app is never installed here, so the SDK is not usable and no profile is shared. A profile holds what Truecaller would share; Gson reads and writes its public fields.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String countryCode;
    public String email;
    public String city;
    public String companyName;
    public String avatarUrl;
    public String url;
    public String payload;
    public String signature;
    public String accessToken;

    public TrueProfile() {
    }

    TrueProfile(Builder builder) {
        firstName = builder.firstName;
        lastName = builder.lastName;
    }

    public static class Builder {
        private final String firstName;
        private final String lastName;

        public Builder(String firstName, String lastName) {
            this.firstName = firstName;
            this.lastName = lastName;
        }

        public TrueProfile build() {
            return new TrueProfile(this);
        }
    }
}
