package com.norvirex.norvirex;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;

import java.util.Locale;

/** A screen shown in the language the user picked for the app (the app guide language), when one is set. */
public class MultiLingualBaseActivity extends BaseActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        String language = PreferenceUtil.getInstance(newBase, AppConstants.APP_PREF).getString(AppConstants.KEY_APP_LANGUAGE);
        if (TextUtils.isEmpty(language)) {
            super.attachBaseContext(newBase);
            return;
        }
        Locale locale = new Locale(language);
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(locale);
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }
}
