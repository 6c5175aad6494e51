/*
 * Drives LocationManager for a screen and reports through an EasyLocationListener. Both request
 * methods store the request and its mode and call start(). start() asks for the permission and
 * returns when it is missing, checks that a non-passive provider is on, offers a recent enough
 * last known location, and registers for updates on the main looper. In single-fix mode, the first
 * location or the timeout ends the updates. Permission and settings results re-enter start() while
 * a request is pending, so the host forwards onRequestPermissionsResult, onActivityResult and
 * onDestroy here.
 */
package com.norvirex.android.easylocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Gets locations for a screen from the device's location service: asks for the permission when it
 * is missing (through the fragment, when there is one, so the fragment hears the answer), uses a
 * recent enough last known location at once, else waits for a fix (one, or updates until stopped),
 * and reports all of it to the screen's {@link EasyLocationListener}.
 */
class EasyLocationDelegate {

    /**
     * Request code sent with the permission request; results that carry any other code are
     * ignored.
     */
    static final int PERMISSIONS_REQUEST = 1201;

    private final Activity activity;
    private final Fragment fragment;
    private final EasyLocationListener listener;
    /**
     * Runs the single-fix timeout on the main thread, the same thread the location callbacks use.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationManager locationManager;
    /**
     * Kept after start() so that a permission or settings result can resume the request; cleared
     * when the permission is refused.
     */
    private EasyLocationRequest pendingRequest;
    private boolean singleFix;
    private boolean updating;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // In single-fix mode, the first location removes the updates and cancels the timeout
            // before it is reported.
            if (singleFix) {
                stopLocationUpdates();
            }
            listener.onLocationReceived(location);
        }

        @Override
        public void onProviderEnabled(String provider) {
            listener.onLocationProviderEnabled();
        }

        @Override
        public void onProviderDisabled(String provider) {
            listener.onLocationProviderDisabled();
        }
    };

    private final Runnable fixTimeout = this::onFixTimeout;

    EasyLocationDelegate(Activity activity, EasyLocationListener listener) {
        this(activity, null, listener);
    }

    EasyLocationDelegate(Activity activity, Fragment fragment, EasyLocationListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
    }

    void onCreate() {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    Location getLastKnownLocation() {
        if (locationManager == null || !hasLocationPermission()) {
            return null;
        }
        Location best = null;
        // Picks the newest fix across all enabled providers, passive included, by its
        // elapsed-realtime timestamp.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos())) {
                best = location;
            }
        }
        return best;
    }

    /** Location settings turned on (or not) where the screen sent the user: carry on with the waiting request. */
    void onActivityResult(int requestCode) {
        // Any request code resumes the waiting request, but only when some provider is now
        // enabled.
        if (pendingRequest != null && locationManager != null && !locationManager.getProviders(true).isEmpty()) {
            listener.onLocationProviderEnabled();
            start();
        }
    }

    void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != PERMISSIONS_REQUEST) {
            return;
        }
        if (hasLocationPermission()) {
            listener.onLocationPermissionGranted();
            if (pendingRequest != null) {
                start();
            }
        } else {
            // Dropping the request keeps a later settings result from restarting it.
            pendingRequest = null;
            listener.onLocationPermissionDenied();
        }
    }

    void onDestroy() {
        stopLocationUpdates();
    }

    void requestLocationUpdates(EasyLocationRequest request) {
        pendingRequest = request;
        singleFix = false;
        start();
    }

    void requestSingleLocationFix(EasyLocationRequest request) {
        pendingRequest = request;
        singleFix = true;
        start();
    }

    /** No fix came in time: the last known location if there is one, else no location. */
    private void onFixTimeout() {
        stopLocationUpdates();
        Location last = getLastKnownLocation();
        if (last != null) {
            listener.onLocationReceived(last);
        } else {
            listener.noLocationReceived();
        }
    }

    /**
     * Can be called repeatedly: it cancels the timeout, and it removes the listener only while it
     * is registered.
     */
    void stopLocationUpdates() {
        handler.removeCallbacks(fixTimeout);
        if (updating && locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        updating = false;
    }

    @SuppressLint("MissingPermission")
    private void start() {
        if (!hasLocationPermission()) {
            // Both permissions are asked for, and hasLocationPermission accepts either one.
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            if (fragment != null) {
                // Asking through the fragment sends the result to the fragment rather than to the
                // activity.
                fragment.requestPermissions(permissions, PERMISSIONS_REQUEST);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, PERMISSIONS_REQUEST);
            }
            return;
        }
        // Gets the service here when start() runs before onCreate().
        if (locationManager == null) {
            onCreate();
        }
        java.util.List<String> providers = new java.util.ArrayList<>(locationManager.getProviders(true));
        // The passive provider makes no fixes of its own, so it does not count as location being
        // on.
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        if (providers.isEmpty()) {
            listener.onLocationProviderDisabled();
            return;
        }
        EasyLocationRequest request = pendingRequest;
        Location last = getLastKnownLocation();
        // The fix's age in ms is compared with fallBackToLastLocationTime: with the default 3,000,
        // a fix 2,000 ms old is used and one 4,000 ms old is not. In single-fix mode a fresh
        // enough fix ends the request without registering.
        if (last != null && (SystemClock.elapsedRealtimeNanos() - last.getElapsedRealtimeNanos()) / 1_000_000 <= request.fallBackToLastLocationTime) {
            listener.onLocationReceived(last);
            if (singleFix) {
                return;
            }
        }
        // Clears any earlier registration and timeout so that a repeated request never registers
        // twice.
        stopLocationUpdates();
        // GPS is used when it is on; otherwise the first remaining enabled provider is used.
        String provider = providers.contains(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : providers.get(0);
        // A minimum distance of 0 means updates come by time alone, at the request's interval.
        locationManager.requestLocationUpdates(provider, request.interval, 0f, locationListener, Looper.getMainLooper());
        updating = true;
        if (singleFix) {
            // If no fix arrives within locationFetchTimeout (15,000 ms by default), onFixTimeout
            // falls back to the last known location.
            handler.postDelayed(fixTimeout, request.locationFetchTimeout);
        }
    }
}
