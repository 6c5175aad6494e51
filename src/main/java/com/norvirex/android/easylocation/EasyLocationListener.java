package com.norvirex.android.easylocation;

import android.location.Location;

/**
 * Callbacks that EasyLocationDelegate reports back to its host; both LocationBaseActivity and
 * LocationBaseFragment implement them.
 */
interface EasyLocationListener {
    /**
     * If location provider is disabled.
     */
    void onLocationProviderDisabled();

    /**
     * If location provider is enabled or already if was disabled before.
     */
    void onLocationProviderEnabled();

    /**
     * Location received.
     */
    void onLocationReceived(Location location);

    /**
     * No location received.
     */
    void noLocationReceived();

    /**
     * Location permission granted.
     */
    void onLocationPermissionGranted();

    /**
     * Location permission denied.
     */
    void onLocationPermissionDenied();
}
