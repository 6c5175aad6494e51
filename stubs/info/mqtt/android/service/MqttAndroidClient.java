// Stand-in for the Paho Android service client (info.mqtt.android.service, not served): a small
// replacement with only the members this app calls, handing the work on to Paho's MqttAsyncClient
// (served). As with the service, every callback and action listener runs on the main thread.
package info.mqtt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttToken;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/** One connection to a broker. Failures, even those found before anything is sent, reach the listener. */
public class MqttAndroidClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String serverURI;
    private final String clientId;
    /**
     * Here the Paho client runs in the app's own process with in-memory persistence, so
     * unacknowledged messages are lost with the process. The Android service client keeps the
     * connection in an Android service that stores messages on the device.
     */
    private MqttAsyncClient client;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        this.serverURI = serverURI;
        this.clientId = clientId;
    }

    /** The token handed back: its action callback may be set after the call, as the app does. */
    private static class AndroidToken extends MqttToken {
        private IMqttActionListener listener;
        private final Object userContext;

        /**
         * Paho completes only its own token, never this one, so isComplete stays false and only
         * the listener reports the outcome. The service client's token, by contrast, is completed
         * when the action ends.
         */
        AndroidToken(Object userContext, IMqttActionListener listener) {
            super("MqttAndroidClient");
            this.userContext = userContext;
            this.listener = listener;
        }

        @Override
        public void setActionCallback(IMqttActionListener listener) {
            this.listener = listener;
        }

        @Override
        public IMqttActionListener getActionCallback() {
            return listener;
        }

        @Override
        public Object getUserContext() {
            return userContext;
        }
    }

    /** What Paho calls, on its own thread: reports to the token's listener on the main thread. */
    private IMqttActionListener onMain(AndroidToken token) {
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                main.post(() -> {
                    if (token.listener != null) {
                        token.listener.onSuccess(token);
                    }
                });
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                main.post(() -> {
                    if (token.listener != null) {
                        token.listener.onFailure(token, exception);
                    }
                });
            }
        };
    }

    private MqttAsyncClient client() throws MqttException {
        if (client == null) {
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        }
        return client;
    }

    public void setCallback(MqttCallback callback) {
        try {
            client().setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    if (callback instanceof MqttCallbackExtended) {
                        main.post(() -> ((MqttCallbackExtended) callback).connectComplete(reconnect, serverURI));
                    }
                }

                @Override
                public void connectionLost(Throwable cause) {
                    main.post(() -> callback.connectionLost(cause));
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    main.post(() -> {
                        try {
                            callback.messageArrived(topic, message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                    main.post(() -> callback.deliveryComplete(token));
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) {
        AndroidToken token = new AndroidToken(userContext, callback);
        try {
            client().connect(options, userContext, onMain(token));
        } catch (MqttException e) {
            onMain(token).onFailure(token, e);
        }
        return token;
    }

    public IMqttToken disconnect() {
        AndroidToken token = new AndroidToken(null, null);
        try {
            client().disconnect(null, onMain(token));
        } catch (MqttException e) {
            onMain(token).onFailure(token, e);
        }
        return token;
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    public IMqttToken publish(String topic, MqttMessage message, Object userContext, IMqttActionListener callback) {
        AndroidToken token = new AndroidToken(userContext, callback);
        try {
            client().publish(topic, message, userContext, onMain(token));
        } catch (MqttException e) {
            onMain(token).onFailure(token, e);
        }
        return token;
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback) {
        AndroidToken token = new AndroidToken(userContext, callback);
        try {
            client().subscribe(topic, qos, userContext, onMain(token));
        } catch (MqttException e) {
            onMain(token).onFailure(token, e);
        }
        return token;
    }

    public IMqttToken unsubscribe(String topic, Object userContext, IMqttActionListener callback) {
        AndroidToken token = new AndroidToken(userContext, callback);
        try {
            client().unsubscribe(topic, userContext, onMain(token));
        } catch (MqttException e) {
            onMain(token).onFailure(token, e);
        }
        return token;
    }

    /** Frees the connection's resources; the client is not used after this. */
    public void close() {
        try {
            if (client != null) {
                client.close();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }
}
