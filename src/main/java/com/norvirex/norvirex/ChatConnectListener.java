/*
 * Handles the result of the chat client's connect request. On success it subscribes the
 * conversation topic, then the topic for its mode: that same conversation in the chat window, or
 * the user's conversation list otherwise. On failure it only logs. All fields must be filled
 * before connect is called.
 */
package com.norvirex.norvirex;

import com.orhanobut.logger.Logger;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class ChatConnectListener implements IMqttActionListener {
    NorviRex norviRex;
    boolean isChatWindow;
    long conversationId, userId;

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        String topic = norviRex.topicChatConversation + conversationId;
        norviRex.subscribeToTopicChat(topic);

        if (isChatWindow) {
            norviRex.addToHistory("conversationId  " + conversationId);
            norviRex.subscribeChatConversation(conversationId);
        } else {
            norviRex.addToHistory("User ID  " + userId);
            norviRex.subscribeChatList(userId);
        }
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        Logger.d(exception.getMessage());
        exception.printStackTrace();
        norviRex.addToHistory(norviRex.getString(R.string.failed_to_connect) + norviRex.serverUriChat);
    }
}
