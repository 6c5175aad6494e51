package com.norvirex.android.easylocation;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.norvirex.BaseFragment;

/**
 * A fragment that fetches the device's location: {@link #startLocationUpdates()} asks for the
 * permission if needed and reports one fix to {@link #onLocationUpdate}, or calls
 * {@link #onLocationDined()} when the permission is refused or no location can be had. As the
 * app's other fragments, it hears the fold state (BaseFragment).
 */
public abstract class LocationBaseV1Fragment extends BaseFragment implements FixOrDined.Target {

    private EasyLocationDelegate easyLocationDelegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        easyLocationDelegate = new EasyLocationDelegate(requireActivity(), this, new FixOrDined(this));
        easyLocationDelegate.onCreate();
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
