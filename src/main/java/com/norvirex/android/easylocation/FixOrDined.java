package com.norvirex.android.easylocation;

import android.location.Location;

/**
 * Turns the delegate's reports into the two answers the V1 screens hear: a fix
 * (onLocationUpdate), or none (onLocationDined: permission refused, location off, no fix in time).
 */
final class FixOrDined implements EasyLocationListener {

    interface Target {
        void onLocationUpdate(double latitude, double longitude);

        void onLocationDined();
    }

    private final Target target;

    FixOrDined(Target target) {
        this.target = target;
    }

    @Override
    public void onLocationReceived(Location location) {
        target.onLocationUpdate(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void noLocationReceived() {
        target.onLocationDined();
    }

    @Override
    public void onLocationPermissionDenied() {
        target.onLocationDined();
    }

    @Override
    public void onLocationProviderDisabled() {
        target.onLocationDined();
    }

    @Override
    public void onLocationProviderEnabled() {
    }

    @Override
    public void onLocationPermissionGranted() {
    }
}
