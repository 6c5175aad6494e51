/*
 * Reports the result of one chat publish. It logs the conversation topic and broadcasts true or
 * false through notifyPublished, which screens read as extra_status. conversationId is used only
 * in the log text.
 */
package com.norvirex.norvirex;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class ChatPublishListener implements IMqttActionListener {
    NorviRex norviRex;
    long conversationId;

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        norviRex.addToHistory(norviRex.getString(R.string.published) + norviRex.topicChatConversation + conversationId);
        norviRex.notifyPublished(true);
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        norviRex.addToHistory(norviRex.getString(R.string.publish_fail) + norviRex.topicChatConversation + conversationId);
        norviRex.notifyPublished(false);
        exception.printStackTrace();
    }
}
