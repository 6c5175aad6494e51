package com.norvirex.squarecamera.stickercamera.app.camera;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvirex.android.util.Utils;

/**
 * The base of the photo editing screens: a progress dialog while a photo is saved, and toasts
 * that may be raised from a background thread.
 */
public class CameraBaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public void showProgressDialog(String message) {
        dismissProgressDialog();
        progressDialog = Utils.showProgress(this, message, false);
    }

    public void dismissProgressDialog() {
        Utils.hideProgress(progressDialog);
        progressDialog = null;
    }

    public void toast(final String message, final int duration) {
        runOnUiThread(() -> Toast.makeText(this, message, duration).show());
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
