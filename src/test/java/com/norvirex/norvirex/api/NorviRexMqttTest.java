/*
 * Exercises the application's match client and chat client against a local broker. The app()
 * helper sets both broker URL constants to that broker and calls updateMqttUrl. It then registers
 * one receiver that collects both the data action and the publish-notify action into the shared
 * received list. The match test publishes a retained scorecard before the app subscribes and
 * expects it to be delivered. The chat test listens on the conversation topic with a second client
 * and expects both the message there and a successful publish report.
 */
package com.norvirex.norvirex.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvirex.norvirex.NorviRex;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's two MQTT clients: a match message and a chat message reach the screens as local broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class NorviRexMqttTest {

    /**
     * Filled by the receiver that app() registers. JUnit creates a new test object for each test
     * method, so each test starts with an empty list.
     */
    private final List<Intent> received = new ArrayList<>();

    private NorviRex app() throws Exception {
        NorviRex app = (NorviRex) RuntimeEnvironment.getApplication();
        GlobalConstant.MQTT_URL = LocalServers.brokerUrl();
        // Chat points at the same local broker as the match data, so one broker serves both
        // clients.
        GlobalConstant.MQTT_URL_CHAT = GlobalConstant.MQTT_URL;
        // Runs only after both URL constants have been assigned.
        app.updateMqttUrl();
        IntentFilter filter = new IntentFilter("intent_filter_mqtt_data");
        // One filter carries both actions, so match data and publish reports land in the same list
        // and have to be told apart by getAction.
        filter.addAction("intent_filter_mqtt_publish_notify");
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);
        return app;
    }

    /**
     * Connects, publishes with QoS 1 as retained, and disconnects. The retained flag lets a client
     * that subscribes later still receive the message. An empty message clears the retained
     * message on that topic.
     */
    private static void publishRetained(String topic, String message) throws Exception {
        MqttClient scorer = new MqttClient(LocalServers.brokerUrl(), "scorer-" + System.nanoTime(), new MemoryPersistence());
        scorer.connect();
        scorer.publish(topic, message.getBytes(), 1, true);
        scorer.disconnect();
    }

    @Test
    public void scorecardMessageOfTheMatchReachesTheScreens() throws Exception {
        // Published before app() and initialiseMqtt, so the delivery relies on the broker keeping
        // the retained message.
        publishRetained("scorecard-42", "{\"runs\":87}");
        NorviRex app = app();

        app.initialiseMqtt(NorviRex.MqttType.MATCH, 42, false, -1);
        LocalServers.idleUntil(() -> !received.isEmpty());
        app.disconnectMqtt(false);
        publishRetained("scorecard-42", ""); // the retained message is not left to other tests

        assertEquals("scorecard-42", received.get(0).getStringExtra("extra_topic"));
        assertEquals("{\"runs\":87}", received.get(0).getStringExtra("extra_mqtt_msg"));
    }

    @Test
    public void chatMessageIsPublishedOnItsConversationAndReported() throws Exception {
        MqttClient other = new MqttClient(LocalServers.brokerUrl(), "other-" + System.nanoTime(), new MemoryPersistence());
        other.connect();
        List<String> heard = new ArrayList<>();
        // The listener is subscribed before the app connects, so the chat message is not missed.
        // Payloads are stored as strings for the final assertion.
        other.subscribe("playerChat-7", 1, (topic, message) -> heard.add(new String(message.getPayload())));
        NorviRex app = app();

        // The number 7 is the same one used by the topic playerChat-7 and by publishChatMessage
        // below.
        app.initialiseMqttChat(true, 7, 3);
        // The null check keeps the condition from throwing before the chat client field is set.
        // Publishing waits until that client reports that it is connected.
        LocalServers.idleUntil(() -> app.mqttAndroidClientChat != null && app.mqttAndroidClientChat.isConnected());
        app.publishChatMessage(7, "hello");
        // Waits for both sides: the other client hearing the message, and the app broadcasting its
        // publish report.
        LocalServers.idleUntil(() -> !heard.isEmpty() && received.stream().anyMatch(intent -> "intent_filter_mqtt_publish_notify".equals(intent.getAction())));
        app.disconnectMqttChat();
        other.disconnect();

        // extra_status defaults to false here, so a report without that extra fails the assertion.
        assertTrue(received.stream().anyMatch(intent -> "intent_filter_mqtt_publish_notify".equals(intent.getAction())
                && intent.getBooleanExtra("extra_status", false)));
        assertEquals("hello", heard.get(0));
    }
}
