/*
 * Keeps one Bluetooth RFCOMM link to a device named in the start intent and reports its state to
 * one registered callback. onStartCommand stores the device name and address and calls
 * startConnection, which starts a ConnectThread to open the socket and creates the main-thread
 * Handler that turns what-3 messages into updateBluetoothStatus calls. After a successful connect,
 * ConnectedThread takes the socket's streams and polls for input, while sendData writes through
 * the shared outputStream. A receiver for ACL disconnects starts a new ConnectThread unless one is
 * already flagged as running. isReconnecting and isDisConnectBluetooth carry that state between
 * threads, and clients bind through LocalBinder to reach this instance.
 */
package com.norvirex.norvirex.scorecard;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.UUID;

public class BluetoothService extends Service {

    static public final UUID BT_MODULE_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); // Serial Port Profile UUID
    /**
     * Static, so it can be read without binding; updateBluetoothStatus sets it and onDestroy
     * clears it.
     */
    static public boolean isConnected = false;
    /**
     * Static and set from the start intent; it fills the connecting and connected status texts.
     */
    static public String deviceName;
    public final IBinder binder = new LocalBinder();
    public String deviceAddress;
    public BluetoothAdapter bluetoothAdapter = null;
    public BluetoothDevice bluetoothDevice = null;
    public BluetoothSocket bluetoothSocket = null;
    public ConnectThread mConnectedThread;
    public Handler mHandler; // regular android handler
    public InputStream inputStream = null;
    public OutputStream outputStream = null;
    /**
     * Only one listener is kept; registerCallback replaces any earlier one.
     */
    public BluetoothStatusCallback callback;
    /**
     * True while a ConnectThread attempt is pending, which stops the disconnect receiver from
     * starting a second one; it is cleared when socket creation or connect succeeds or fails.
     */
    public boolean isReconnecting = false;

    /**
     * Set by each ACL disconnect and cleared by a successful connect; while it is set, a failed
     * connect immediately starts another attempt.
     */
    public boolean isDisConnectBluetooth = false;

    //Method to create the socket.
    public final BluetoothSocket createBluetoothSocket(BluetoothDevice device) throws IOException {
        BluetoothSocket bluetoothSocket = null;
        try {
            final Method insecure = device.getClass().getMethod("createInsecureRfcommSocketToServiceRecord", new Class[]{UUID.class});
            bluetoothSocket = (BluetoothSocket) insecure.invoke(device, new Object[]{BT_MODULE_UUID});
        } catch (Exception e) {
            Log.e("BluetoothService   ", "Could not create Insecure RFComm Connection", e);
            bluetoothSocket = device.createRfcommSocketToServiceRecord(BT_MODULE_UUID);
        }
        return bluetoothSocket;
    }

    public String getAddressedDevice() {
        return deviceAddress;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.d("BluetoothService    onBind ");
        return binder;
    }

    /**
     * bluetoothReceiver is registered here for ACL disconnects and unregistered in onDestroy, so
     * it listens for the whole service lifetime.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("BluetoothService   onCreate  " + deviceName);

        // Define the filters
        IntentFilter filters = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Register the receiver
        registerReceiver(bluetoothReceiver, filters, Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
    }

    /**
     * Every disconnect sets the disconnect flag and reports isEnable false with the connecting
     * text; a new ConnectThread starts only if no attempt is already flagged.
     */
    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {

                Logger.d("BluetoothService   isReconnecting " + isReconnecting);
                    isDisConnectBluetooth = true;
                    if (!isReconnecting) {
                        isReconnecting = true;
                        mConnectedThread = new ConnectThread();
                        mConnectedThread.start();
                    }
                    updateBluetoothStatus(false, getString(R.string.connecting_to, deviceName));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("BluetoothService    onDestroy");

        // The socket is closed before the streams; an IOException from any close is printed and
        // the closes after it are not attempted.
        unregisterReceiver(bluetoothReceiver);
        isConnected = false;
        try {
            if (bluetoothSocket != null)
                bluetoothSocket.close();
            if (inputStream != null)
                inputStream.close();
            if (outputStream != null)
                outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service with a null intent, in which case no
        // connection is started.
        if (intent != null && intent.getExtras() != null) {
            deviceName = intent.getExtras().getString("extra_device_name");
            deviceAddress = intent.getExtras().getString("extra_device_Address");
            startConnection();
        }
        Logger.d("BluetoothService   onStartCommand");
        return START_STICKY;
    }

    public void reTry() {
        // Reuses the name and address kept from the last start intent.
        startConnection();
    }

    @SuppressLint("MissingPermission")
    public final void startConnection() {
        Logger.d("BluetoothService   " + "startConnection " + deviceAddress);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth, so the service stops without
        // trying.
        if (bluetoothAdapter == null) {
            stopSelf();
            Logger.d("BluetoothService   Stop self");
            return;
        }
        isReconnecting = true;
        mConnectedThread = new ConnectThread();
        mConnectedThread.start();
        // ConnectThread's run does nothing for an empty address, and stopSelf then asks the
        // service to end.
        if (Utils.isEmptyString(deviceAddress)) {
            stopSelf();
        }

        // Replaced on every startConnection. Only what 3 is handled: arg1 1 gives "connected to"
        // with obj as the name, and any other arg1 gives "connection failed"; what 2 from
        // ConnectedThread is ignored.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // connection state change
                    case 3:
                        if (msg.arg1 == 1) {
                            updateBluetoothStatus(true, getString(R.string.connected_to, msg.obj));
                        } else {
                            updateBluetoothStatus(false, getString(R.string.connection_failed));
                        }
                        break;
                }
            }
        };
    }

    public final void updateBluetoothStatus(boolean isEnable, String message) {
        // The static flag changes even when no callback is registered.
        isConnected = isEnable;
        if (callback != null) {
            callback.onBluetoothStatusChanged(isEnable, message);
        }
    }

    public void registerCallback(BluetoothStatusCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("MissingPermission")
    public void sendData(byte[] b) {
        Logger.d("BluetoothService   " + "isReconnecting " + isReconnecting + " this.isConnected " + isConnected);
        // outputStream stays null until a ConnectedThread constructor gets the socket's streams,
        // so sends before that report "not connected".
        if (outputStream == null) {
            updateBluetoothStatus(false, getString(R.string.not_connected));
            return;
        }
        try {
            outputStream.write(b);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.d("BluetoothService   Error writing to output stream", e);
            updateBluetoothStatus(false, getString(R.string.not_connected));
        }
    }

    public class LocalBinder extends Binder {
        /**
         * Works only within the same process; the caller gets this exact service object and can
         * call registerCallback and sendData on it.
         */
        public BluetoothService getService() {
            // Return this service so clients can call public methods.
            return BluetoothService.this;
        }
    }

    @SuppressLint("MissingPermission")
    public class ConnectThread extends Thread {

        /**
         * Private, so attempts can only start inside this service.
         */
        private ConnectThread() {
        }

        @Override
        public void run() {
            Logger.d("BluetoothService    ConnectThread " + deviceAddress);
            boolean fail = false;

            if (bluetoothAdapter == null) {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }

            // With an empty address run returns without sending any status message.
            if (!Utils.isEmptyString(deviceAddress)) {
                // Any earlier socket is closed before a new one is made, so a reconnect replaces
                // it rather than adding a second link.
                if (bluetoothSocket != null) {
                    try {
                        bluetoothSocket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceAddress);
                try {
                    bluetoothSocket = createBluetoothSocket(bluetoothDevice);

                } catch (IOException e) {
                    e.printStackTrace();
                    // Reported as what 3 with arg1 -1, which the handler shows as "connection
                    // failed"; the string in obj is not used on that path.
                    mHandler.obtainMessage(3, -1, -1, getString(R.string.ErrSockCrea)).sendToTarget();
                    isReconnecting = false;
                    return;
                }
                // Establish the Bluetooth socket connection.
                try {
                    bluetoothSocket.connect();
                    isReconnecting = false;
                    isDisConnectBluetooth = false;
                } catch (IOException e) {
                    try {
                        e.printStackTrace();
                        Logger.d("BluetoothService    ERROR " + e.getMessage());
                        bluetoothSocket.close();
                        // isReconnecting was just cleared, so the retry depends only on
                        // isDisConnectBluetooth: after a drop seen by the receiver, each failed
                        // connect starts another thread at once, with no delay, until one
                        // succeeds.
                        mHandler.obtainMessage(3, -1, -1).sendToTarget();
                        isReconnecting = false;
                        if (!isReconnecting && isDisConnectBluetooth) {
                            isReconnecting = true;
                            Logger.d("BluetoothService    Thread wait started");
                            mConnectedThread = new ConnectThread();
                            mConnectedThread.start();
                            Logger.d("BluetoothService   Thread wait finish");
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        // If even closing fails, the error toast is posted to the main thread and
                        // no retry is started.
                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getBaseContext(), getString(R.string.ErrSockCrea), Toast.LENGTH_SHORT).show());
                    }
                    fail = true;
                }

                if (!fail) {
                    // The constructor fetches the streams; if that failed, inputStream is null, so
                    // failure is reported and the reader never starts.
                    ConnectedThread connectedThread = new ConnectedThread();
                    if (inputStream != null) {
                        connectedThread.start();
                        // arg1 1 with the device name makes the handler report "connected to" with
                        // that name.
                        mHandler.obtainMessage(3, 1, -1, deviceName).sendToTarget();
                    } else {
                        mHandler.obtainMessage(3, -1, -1).sendToTarget();
                    }
                }
            }
        }
    }

    /**
     * Runs its constructor on the ConnectThread, writing the shared stream fields that sendData
     * and onDestroy later use.
     */
    public class ConnectedThread extends Thread {

        public ConnectedThread() {
            // Get the input and output streams of the connected socket.
            try {
                inputStream = bluetoothSocket.getInputStream();
                outputStream = bluetoothSocket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
                inputStream = null;
                outputStream = null;
            }
        }

        @Override
        public void run() {
            byte[] buffer;
            int bytes = 0;
            // Polls available() in a loop with no pause while nothing is waiting; once data
            // appears it sleeps 100 ms and reads at most 1024 bytes. For example, with 1500 bytes
            // ready it reads 1024 and gets the rest on the next pass. Any IOException ends the
            // loop.
            while (true) {
                try {
                    if (inputStream.available() != 0) {
                        buffer = new byte[1024];
                        SystemClock.sleep(100); //pause and wait for rest of data. Adjust this depending on your sending speed.
                        bytes = inputStream.available(); // how many bytes are ready to be read?
                        bytes = inputStream.read(buffer, 0, Math.min(bytes, buffer.length)); // record how many bytes we actually read
                        mHandler.obtainMessage(2, bytes, -1, buffer).sendToTarget(); // Send the obtained bytes to the UI activity.
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }
}
