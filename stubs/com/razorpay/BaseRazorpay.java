// Stand-in for Razorpay Custom UI (com.razorpay), not the real SDK: no payment gateway is reachable
// here, so it answers unpaid. Fields are checked, but every submitted payment fails. The UPI apps are the installed apps that open a upi:// payment (or mandate) link.
package com.razorpay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class BaseRazorpay {
    public static void getAppsWhichSupportUpi(Context context, RzpUpiSupportedAppsCallback callback) {
        callback.onReceiveUpiSupportedApps(appsOpening(context, "upi://pay"));
    }

    public static void getAppsWhichSupportAutoPayIntent(Context context, RzpUpiSupportedAppsCallback callback) {
        callback.onReceiveUpiSupportedApps(appsOpening(context, "upi://mandate"));
    }

    private static List<ApplicationDetails> appsOpening(Context context, String link) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationDetails> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), 0)) {
            apps.add(new ApplicationDetails(String.valueOf(info.loadLabel(pm)), "", info.activityInfo.packageName));
        }
        return apps;
    }
}
