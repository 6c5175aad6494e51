/*
 * Finishes a disconnect of the match client. On success it logs and closes mqttAndroidClient but
 * keeps the field set. On failure it only logs and does not close the client.
 */
package com.norvirex.norvirex;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class DisconnectListener implements IMqttActionListener {

    NorviRex norviRex;

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        norviRex.addToHistory(norviRex.getString(R.string.successfully_disconnected));
        if (norviRex.mqttAndroidClient != null) {
            norviRex.mqttAndroidClient.close();
        }


    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        norviRex.addToHistory(norviRex.getString(R.string.disconnected_anyway));
    }
}
