package com.norvirex.norvirex.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds to every request the headers that say which app and device asks: "device-type",
 * "app-version", "os-version" and "lang" (the language chosen in the app, else the device's).
 * The udid and Authorization headers are given per call by NorviRexClient, so a call made
 * without them stays without them.
 */
public class RequestHeaderInterceptor implements Interceptor {

    private final Context context;

    public RequestHeaderInterceptor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("device-type", "android")
                .header("os-version", String.valueOf(Build.VERSION.RELEASE))
                .header("lang", language());
        String version = appVersion();
        if (version != null) {
            builder.header("app-version", version);
        }
        return chain.proceed(builder.build());
    }

    private String language() {
        String language = PreferenceUtil.getInstance(context, AppConstants.APP_PREF).getString("pref_key_device_default_language");
        return TextUtils.isEmpty(language) ? Locale.getDefault().getLanguage() : language;
    }

    private String appVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
