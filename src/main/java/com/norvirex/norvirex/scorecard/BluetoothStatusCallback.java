package com.norvirex.norvirex.scorecard;

/**
 * Receives the state of the link to the external Bluetooth scoreboard from {@link BluetoothService}:
 * whether it is connected, and the device name or status message to show.
 */
public interface BluetoothStatusCallback {
    void onBluetoothStatusChanged(boolean isBluetoothConnected, String message);
}
