/*
 * Checks that a message published as retained by a separate Paho client on the match topic reaches
 * a local broadcast that carries both the topic and the payload. The publish happens before the
 * manager connects, so delivery depends on the broker holding the retained message until the
 * manager subscribes. The receiver is registered before initMqtt so that the first delivery is not
 * missed. Afterwards the manager is disconnected and the retained message is cleared.
 */
package com.norvirex.norvirex.api;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvirex.norvirex.MqttManager;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A message published on a match topic reaches a registered receiver as the local broadcast. */
@RunWith(RobolectricTestRunner.class)
public class MqttManagerTest {

    @Test
    public void matchTopicMessageReachesTheReceiver() throws Exception {
        String broker = LocalServers.brokerUrl();
        // A client id made unique with nanoTime keeps this publisher from clashing with other
        // clients on the same broker. QoS 1 and retained=true keep the message on the broker after
        // this publish.
        MqttClient scorer = new MqttClient(broker, "scorer-" + System.nanoTime(), new MemoryPersistence());
        scorer.connect();
        scorer.publish("miniscorecard-42", "{\"runs\":120}".getBytes(), 1, true);

        Application app = RuntimeEnvironment.getApplication();
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("intent_filter_mqtt_data"));

        MqttManager manager = MqttManager.getInstance(app);
        // The id 42 is the suffix of the topic published above, and the assertions expect the
        // broadcast to name that topic.
        manager.initMqtt(MqttManager.MqttType.LEANBACK_MATCH, broker, 42);
        LocalServers.idleUntil(() -> !received.isEmpty());
        manager.disconnectClient();
        scorer.publish("miniscorecard-42", new byte[0], 1, true); // the retained message is not left to other tests
        scorer.disconnect();

        // Only the first intent is checked, and the idleUntil condition guarantees that the list
        // is not empty at this point.
        assertEquals("miniscorecard-42", received.get(0).getStringExtra("extra_topic"));
        assertEquals("{\"runs\":120}", received.get(0).getStringExtra("extra_mqtt_msg"));
    }
}
