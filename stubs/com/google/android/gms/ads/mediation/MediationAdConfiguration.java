// Stand-in for the Google Mobile Ads mediation API (com.google.android.gms.ads.mediation), not the
// real SDK: the shapes a custom-event adapter implements and is called with. No SDK here calls an
// adapter; a caller that does drives it as the real SDK would. What an adapter is given for one load: the context and the server parameters.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationAdConfiguration {
    private final Context context;
    private final Bundle serverParameters;

    public MediationAdConfiguration(Context context, Bundle serverParameters) {
        this.context = context;
        this.serverParameters = serverParameters != null ? serverParameters : new Bundle();
    }

    public Context getContext() {
        return context;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }
}
