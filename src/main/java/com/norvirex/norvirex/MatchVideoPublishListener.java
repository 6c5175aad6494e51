/*
 * Logs the result of a match video publish. Success reads norviRex.matchId when the callback runs,
 * so the logged topic shows the id stored at that moment.
 */
package com.norvirex.norvirex;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class MatchVideoPublishListener implements IMqttActionListener {
    NorviRex norviRex;

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        norviRex.addToHistory(norviRex.getString(R.string.published) + norviRex.topicMatchVideo + norviRex.matchId);
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        norviRex.addToHistory(norviRex.getString(R.string.publish_fail) + norviRex.topicMatchVideo);
        exception.printStackTrace();
    }
}
