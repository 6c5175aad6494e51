/*
 * Finishes a chat disconnect. Both outcomes log, close the chat client and clear the shared
 * mqttAndroidClientChat field, so the next initialiseMqttChat call builds a new client instead of
 * returning early.
 */
package com.norvirex.norvirex;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class ChatDisconnectListener implements IMqttActionListener {

    NorviRex norviRex;

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        norviRex.addToHistory(norviRex.getString(R.string.successfully_disconnected));
        // The null check guards against a field that is already cleared when this callback runs.
        if (norviRex.mqttAndroidClientChat != null) {
            norviRex.mqttAndroidClientChat.close();
            norviRex.mqttAndroidClientChat = null;
        }
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        norviRex.addToHistory(norviRex.getString(R.string.disconnected_anyway));
        if (norviRex.mqttAndroidClientChat != null) {
            norviRex.mqttAndroidClientChat.close();
            norviRex.mqttAndroidClientChat = null;
        }
    }
}
