package com.norvirex.norvirex;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.onboarding.LoginActivity;

/**
 * The launcher, and the screen that deep-linked screens restart through when they are the last one
 * left. It shows nothing of its own: a signed-in user goes on where sign-in leads
 * (Utils.getIntentAfterLogin), anyone else to sign-in. It finishes behind the screen it opens.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent next;
        if (NorviRex.getApp().isGuestUser()) {
            next = new Intent(this, LoginActivity.class);
        } else {
            next = Utils.getIntentAfterLogin(this);
        }
        startActivity(next);
        finish();
    }
}
