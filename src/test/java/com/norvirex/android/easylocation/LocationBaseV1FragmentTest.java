/*
 * Drives a LocationBaseV1Fragment subclass through its permission and location flow under
 * Robolectric. The shadow permission list and the shadow LocationManager stand in for the device.
 * Each test sets up the case, builds a host activity with start(), and calls startLocationUpdates.
 * Where a prompt would appear, the test then calls onRequestPermissionsResult as the system would.
 * The subclass only records what reaches its two callbacks, and the assertions read those fields.
 * Any permission, enabled provider or last known fix that a test needs before the call is set
 * before startLocationUpdates runs.
 */
package com.norvirex.android.easylocation;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "Near me" lists start from the device's location: a fix goes to onLocationUpdate, a refused permission to onLocationDined. */
@RunWith(RobolectricTestRunner.class)
public class LocationBaseV1FragmentTest {

    /**
     * Public and static with the implicit no-argument constructor, as the fragment framework
     * requires of any fragment it may re-create.
     */
    public static class NearMeFragment extends LocationBaseV1Fragment {
        /**
         * latitude and longitude stay 0.0 until onLocationUpdate runs, so an assertion on them
         * fails when no fix was delivered.
         */
        double latitude;
        double longitude;
        /**
         * Stays false unless onLocationDined is called, so it separates "not yet answered" from
         * "refused".
         */
        boolean dined;

        @Override
        public void onLocationUpdate(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public void onLocationDined() {
            dined = true;
        }
    }

    /**
     * The activity is set up to the resumed state. The fragment is added without a container,
     * under the tag "near".
     */
    private NearMeFragment start() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NearMeFragment fragment = new NearMeFragment();
        // commitNow attaches the fragment before this method returns; with a plain commit it would
        // not yet be attached when the test calls startLocationUpdates.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "near").commitNow();
        return fragment;
    }

    @Test
    public void aRecentFixIsReported() {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted and GPS enabled before the call, so this case never reaches the
        // permission result path.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(18.5204);
        location.setLongitude(73.8567);
        // Stamping the fix with the current elapsed realtime gives it an age of zero, matching the
        // test's premise that a recent fix is reported.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        NearMeFragment fragment = start();
        fragment.startLocationUpdates();

        // A 1e-9 tolerance compares the doubles as effectively exact.
        assertEquals(18.5204, fragment.latitude, 1e-9);
        assertEquals(73.8567, fragment.longitude, 1e-9);
        assertFalse(fragment.dined);
    }

    @Test
    public void approximateLocationAloneIsEnough() {
        // No permission is granted here, and only the network provider is enabled with a last
        // known fix.
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(18.5204);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        NearMeFragment fragment = start();
        // With no permission yet, the outcome can only come from the result delivered below.
        fragment.startLocationUpdates();

        // The coarse grant is recorded on the application before the result is delivered, so the
        // application's permission state agrees with the result array the fragment receives.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Fine is denied and coarse granted. The test expects this mix to yield the network fix
        // rather than onLocationDined, and the request code must be
        // EasyLocationDelegate.PERMISSIONS_REQUEST.
        fragment.onRequestPermissionsResult(EasyLocationDelegate.PERMISSIONS_REQUEST,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // Only latitude was set on this fix, so only it is checked.
        assertEquals(18.5204, fragment.latitude, 1e-9);
        assertFalse(fragment.dined);
    }

    @Test
    public void aRefusedPermissionEndsInDined() {
        NearMeFragment fragment = start();
        fragment.startLocationUpdates();
        // No permission and no provider are set up. Before any result arrives the refusal callback
        // has not fired, so refusal is reported only once the result comes in.
        assertFalse(fragment.dined);

        // A single denied fine-location entry is enough to end in onLocationDined.
        fragment.onRequestPermissionsResult(EasyLocationDelegate.PERMISSIONS_REQUEST,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(fragment.dined);
    }
}
