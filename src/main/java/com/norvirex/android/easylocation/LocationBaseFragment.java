package com.norvirex.android.easylocation;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.orhanobut.logger.Logger;

/**
 * The delegate is built from the host activity once the view is created. Callers of
 * requestLocationUpdates and getLastKnownLocation must wait until then, because those two methods
 * have no null check.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class LocationBaseFragment extends Fragment implements EasyLocationListener {

    private EasyLocationDelegate easyLocationDelegate;

    /**
     * Get the cached location. This is not an accurate location like {@link #onLocationReceived(Location)} rather
     * used to perform some actions.
     * e.g. you can zoom your map on last known location when your activity is resumed using the last known location,
     * then move to current location using {@link #onLocationReceived(Location)}, which is an accurate fix.
     *
     * @return The last known location.
     */
    public Location getLastKnownLocation() {
        return easyLocationDelegate.getLastKnownLocation();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // getActivity() is used, so the fragment must already be attached. The fragment itself
        // receives the callbacks.
        if (easyLocationDelegate == null) {
            easyLocationDelegate = new EasyLocationDelegate(getActivity(), this);
            easyLocationDelegate.onCreate();
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fallback for subclasses whose onCreateView does not call super; a delegate that already
        // exists is kept.
        if (easyLocationDelegate == null) {
            easyLocationDelegate = new EasyLocationDelegate(getActivity(), this);
            easyLocationDelegate.onCreate();
        }
    }

    @Override
    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The delegate may still be null if the result arrives before the view was ever created.
        if (easyLocationDelegate != null) {
            easyLocationDelegate.onActivityResult(requestCode);
        }
    }

    @Override
    @CallSuper
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (easyLocationDelegate != null) {
            easyLocationDelegate.onRequestPermissionsResult(requestCode, grantResults);
        }

        // Only the first result is checked. An empty array, as when the request is interrupted, is
        // logged as not granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Logger.d("GRANTED");
        } else {
            Logger.d(" NOT GRANTED");

        }
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();

        if (easyLocationDelegate != null)
            easyLocationDelegate.onDestroy();
    }

    /**
     * Request location at regular intervals.
     */
    public void requestLocationUpdates(EasyLocationRequest easyLocationRequest) {
        easyLocationDelegate.requestLocationUpdates(easyLocationRequest);
    }

    /**
     * Request single location fix.
     */
    public void requestSingleLocationFix(EasyLocationRequest easyLocationRequest) {
        if (easyLocationDelegate != null) {
            easyLocationDelegate.requestSingleLocationFix(easyLocationRequest);
        }
    }

    /**
     * Stop the location updates if in progress.
     */
    public void stopLocationUpdates() {
        if (easyLocationDelegate != null) {
            easyLocationDelegate.stopLocationUpdates();
        }
    }
}
