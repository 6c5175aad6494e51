// Stand-in for the Truecaller SDK (com.truecaller.android.sdk), not the real SDK: the Truecaller
// app is never installed here, so the SDK is not usable and no profile is shared. The scope keeps the caller's settings and callback.
package com.truecaller.android.sdk;

import android.content.Context;

public class TruecallerSdkScope {
    final Context context;
    final ITrueCallback callback;
    /**
     * The stub only stores these settings, and nothing reads them. In the Truecaller SDK the
     * consent mode, title, footer and button options shape the consent screen, which never appears
     * here.
     */
    final int consentMode;
    final int consentTitleOption;
    final int footerType;
    final int buttonShapeOptions;
    final int buttonColor;
    final int sdkOptions;

    TruecallerSdkScope(Builder builder) {
        context = builder.context;
        callback = builder.callback;
        consentMode = builder.consentMode;
        consentTitleOption = builder.consentTitleOption;
        footerType = builder.footerType;
        buttonShapeOptions = builder.buttonShapeOptions;
        buttonColor = builder.buttonColor;
        sdkOptions = builder.sdkOptions;
    }

    public static class Builder {
        private final Context context;
        private final ITrueCallback callback;
        private int consentMode;
        private int consentTitleOption;
        private int footerType;
        private int buttonShapeOptions;
        private int buttonColor;
        private int sdkOptions;

        public Builder(Context context, ITrueCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        public Builder consentMode(int consentMode) {
            this.consentMode = consentMode;
            return this;
        }

        public Builder consentTitleOption(int consentTitleOption) {
            this.consentTitleOption = consentTitleOption;
            return this;
        }

        public Builder footerType(int footerType) {
            this.footerType = footerType;
            return this;
        }

        public Builder buttonShapeOptions(int buttonShapeOptions) {
            this.buttonShapeOptions = buttonShapeOptions;
            return this;
        }

        public Builder buttonColor(int buttonColor) {
            this.buttonColor = buttonColor;
            return this;
        }

        public Builder sdkOptions(int sdkOptions) {
            this.sdkOptions = sdkOptions;
            return this;
        }

        public TruecallerSdkScope build() {
            return new TruecallerSdkScope(this);
        }
    }
}
