package com.norvirex.android.easylocation;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.norvirex.norvirex.MultiLingualBaseActivity;

/**
 * A screen that fetches the device's location: {@link #startLocationUpdates()} asks for the
 * permission if needed and reports one fix to {@link #onLocationUpdate}, or calls
 * {@link #onLocationDined()} when the permission is refused or no location can be had.
 */
public abstract class LocationBaseV1Activity extends MultiLingualBaseActivity implements FixOrDined.Target {

    private EasyLocationDelegate easyLocationDelegate;

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        easyLocationDelegate = new EasyLocationDelegate(this, new FixOrDined(this));
        easyLocationDelegate.onCreate();
    }

    public boolean hasLocationPermission() {
        return easyLocationDelegate.hasLocationPermission();
    }

    public void startLocationUpdates() {
        easyLocationDelegate.requestSingleLocationFix(new EasyLocationRequest.Builder().build());
    }

    public void stopLocationUpdates() {
        easyLocationDelegate.stopLocationUpdates();
    }

    public void onLocationUpdate(double latitude, double longitude) {
    }

    public void onLocationDined() {
    }

    @Override
    @CallSuper
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        easyLocationDelegate.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        easyLocationDelegate.onDestroy();
    }

}
