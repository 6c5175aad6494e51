package com.norvirex.norvirex;

import android.content.Context;
import android.content.res.Configuration;

import com.norvirex.android.util.Utils;

import java.util.Locale;

/** A screen shown in the language the user picked for the app (the app guide language). */
public class MultiLingualBaseActivity extends BaseActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(new Locale(Utils.getAppGuideLanguage(newBase)));
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }
}
