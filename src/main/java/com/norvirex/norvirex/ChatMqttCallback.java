/*
 * Receives events from the chat client. It logs connects and losses, registers the chat topic
 * again after an automatic reconnect, and passes every incoming payload to screens through
 * sendBroadcastToActivity. conversationId and userId are the values initialiseMqttChat copied in
 * when it built the client.
 */
package com.norvirex.norvirex;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Callback for the chat client. norviRex must be set before the client calls into it.
 * isChatWindow picks between one conversation and the user's conversation list.
 */
class ChatMqttCallback implements MqttCallbackExtended {

    NorviRex norviRex;
    boolean isChatWindow;
    long conversationId, userId;

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        if (reconnect) {
            norviRex.addToHistory(norviRex.getString(R.string.reconnect_to) + serverURI);

            // After a reconnect the topic is unsubscribed and then subscribed again. The two
            // requests go out one after the other, and the first is not awaited before the second
            // is sent.
            if (isChatWindow) {
                norviRex.addToHistory("conversationId  " + conversationId);
                norviRex.unSubscribeChatConversation(conversationId);
                norviRex.subscribeChatConversation(conversationId);
            } else {
                norviRex.addToHistory("User ID  " + userId);
                norviRex.unSubscribeChatList(userId);
                norviRex.subscribeChatList(userId);
            }
        } else {
            norviRex.addToHistory(norviRex.getString(R.string.connect_to) + serverURI);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        norviRex.addToHistory(norviRex.getString(R.string.connection_lost));
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // The payload bytes are decoded with the platform default charset, while
        // publishChatMessage encodes them as UTF-8.
        norviRex.addToHistory("Chat Message: " + topic + " : " + new String(message.getPayload()));
        norviRex.addToHistory(norviRex.getString(R.string.message_arrived));
        norviRex.sendBroadcastToActivity(topic, new String(message.getPayload()));
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }
}
