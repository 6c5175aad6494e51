/*
 * Keeps one MQTT client for the whole app and moves each screen's topic subscriptions onto it. An
 * init call goes through connect, which reuses a live connection or closes the old client and
 * builds a new one, then runs the screen's subscribe step once connected. Subscribed topics are
 * kept in a set, so the same topic is never subscribed twice and every topic can be subscribed
 * again after an automatic reconnect. disconnectClient clears the client field before the old
 * client finishes, so its late callbacks do nothing.
 */
package com.norvirex.norvirex

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.MqttMessageCallback
import com.orhanobut.logger.Logger
import info.mqtt.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONObject
import java.util.UUID

/**
 * The MQTT connection of the screens that follow one thing live: a match being scored, the lean-back
 * score, a match's dugout chat, the user's DM list, a capture camera. One connection for the app;
 * each init call connects to the given broker and subscribes to that screen's topics. Every message
 * goes to messageCallBack and, as the local broadcast "intent_filter_mqtt_data" (extras
 * "extra_topic", "extra_mqtt_msg"), to every registered receiver.
 */
class MqttManager private constructor(context: Context) {

    /**
     * The type decides which subscribe branch runs: SCORING_MATCH gets two topics, LEANBACK_MATCH
     * and DUGOUT_MATCH_CHAT one each, DM_LIST only through subscribeAllTopicChat and CAPTURE only
     * through subscribeAllTopicCapture.
     */
    enum class MqttType {
        SCORING_MATCH,
        LEANBACK_MATCH,
        DUGOUT_MATCH_CHAT,
        DM_LIST,
        CAPTURE
    }

    /**
     * The application context, so the long-lived manager holds no activity; getInstance also
     * compares it to decide whether to reuse this instance.
     */
    private val context: Context = context.applicationContext

    /**
     * Null until the first init and again after disconnectClient; a connect that finds no live
     * connection replaces it.
     */
    var mqttClient: MqttAndroidClient? = null
    /**
     * The single listener set by the current screen; every use is null-safe, so with none set,
     * messages still go out as broadcasts.
     */
    var messageCallBack: MqttMessageCallback? = null

    /**
     * Topic prefixes: the id is appended, e.g. "miniscorecard-" + 42 gives "miniscorecard-42".
     */
    val topicMiniScoreCard = "miniscorecard-"
    val topicMatchScorerAlert = "matchScorerAlert-"
    val topicMatchScorerNotification = "scorernotification-"
    val topicDugoutChat = "dugoutchat-"
    val topicChatList = "conversationList-"
    val topicChCamCommand = "topicChCamCommand-"

    /** Where commands to the capture camera go; set by the capture init. */
    var topicChAppCommand: String? = null

    /** The topics subscribed now, resubscribed after an automatic reconnect. */
    private val topics = LinkedHashSet<String>()

    /**
     * True only when a client exists and reports itself connected; a client that is still
     * connecting counts as false.
     */
    val isMqttConnected: Boolean
        get() = mqttClient?.isConnected == true

    /**
     * The property's getter already has the JVM name isMqttConnected(), so this function needs
     * another JVM name to avoid a clashing signature; both return the same value.
     */
    @JvmName("isMqttConnectedNow")
    fun isMqttConnected(): Boolean = isMqttConnected

    fun isConnected(): Boolean = isMqttConnected

    /**
     * With a live connection the url is not used and the new topics join those already held;
     * nothing is unsubscribed.
     */
    fun initMqtt(type: MqttType, url: String, matchId: Int) = connect(url) { subscribeAllTopic(type, matchId) }

    fun initMqttChat(type: MqttType, url: String, conversationId: Long, userId: Int) =
        connect(url) { subscribeAllTopicChat(type, conversationId, userId) }

    fun initMqttCapture(type: MqttType, url: String, deviceId: String) =
        connect(url) { subscribeAllTopicCapture(type, deviceId) }

    fun subscribeAllTopic(type: MqttType, matchId: Int) {
        when (type) {
            MqttType.SCORING_MATCH -> {
                subscribe(topicMatchScorerAlert + matchId)
                subscribe(topicMatchScorerNotification + matchId)
            }
            MqttType.LEANBACK_MATCH -> subscribe(topicMiniScoreCard + matchId)
            MqttType.DUGOUT_MATCH_CHAT -> subscribe(topicDugoutChat + matchId)
            else -> Logger.d("MQTT no match topics for $type")
        }
    }

    /** The DM list follows the user's conversation list. */
    fun subscribeAllTopicChat(type: MqttType, conversationId: Long, userId: Int) {
        // Only DM_LIST subscribes, keyed by user: userId 7 gives "conversationList-7".
        if (type == MqttType.DM_LIST) subscribe(topicChatList + userId)
    }

    /** The camera answers on its command topic; the app's commands go to topicChAppCommand. */
    fun subscribeAllTopicCapture(type: MqttType, deviceId: String) {
        if (type != MqttType.CAPTURE) return
        // For deviceId "abc", the app sends to "topicChAppCommand-abc" and listens on
        // "topicChCamCommand-abc".
        topicChAppCommand = "topicChAppCommand-$deviceId"
        subscribe(topicChCamCommand + deviceId)
    }

    fun publishMessage(topic: String, message: String) {
        // With no client the message is dropped; the result of a publish is only logged and never
        // retried.
        val client = mqttClient ?: return
        client.publish(topic, MqttMessage(message.toByteArray(Charsets.UTF_8)), null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) = Logger.d("MQTT published $topic")

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) =
                Logger.d("MQTT publish failed $topic ${exception?.message}")
        })
    }

    fun publishMessage(topic: String, message: JSONObject) = publishMessage(topic, message.toString())

    /** Drops the connection and its topics. */
    fun disconnectClient() {
        // The field and topic set are cleared before the disconnect completes, so a connect
        // started now builds a fresh client and the old client's pending connect success fails its
        // identity check.
        val client = mqttClient ?: return
        mqttClient = null
        topics.clear()
        // The client is closed whether the disconnect succeeds or fails.
        client.disconnect().setActionCallback(object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) = client.close()

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) = client.close()
        })
    }

    fun disconnect() = disconnectClient()

    private fun connect(url: String, onConnected: () -> Unit) {
        if (isMqttConnected) {
            onConnected()
            return
        }
        // The old client may still be connecting or may have lost its connection; its topics are
        // forgotten because the new client starts with no subscriptions.
        mqttClient?.close()
        topics.clear()
        val client = MqttAndroidClient(context, url, "cha-m-" + UUID.randomUUID()) // one id per client: the broker drops an older client of the same id
        mqttClient = client
        client.setCallback(object : MqttCallbackExtended {
            override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                // A clean session drops subscriptions on the broker, so after an automatic
                // reconnect every recorded topic is sent again; the first connect leaves
                // subscribing to onSuccess.
                if (reconnect) topics.forEach { resubscribe(client, it) }
                messageCallBack?.connectComplete(reconnect)
            }

            override fun connectionLost(cause: Throwable?) {
                messageCallBack?.connectionLost()
            }

            // The payload is decoded as UTF-8 and then goes both to the listener and to the local
            // broadcast.
            override fun messageArrived(topic: String, message: MqttMessage) {
                val text = String(message.payload, Charsets.UTF_8)
                messageCallBack?.messageArrived(topic, text)
                val intent = Intent("intent_filter_mqtt_data")
                intent.putExtra("extra_topic", topic)
                intent.putExtra("extra_mqtt_msg", text)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {}
        })
        val options = MqttConnectOptions()
        options.isAutomaticReconnect = true
        options.isCleanSession = true
        client.connect(options, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                // If a later connect or a disconnect has replaced the client meanwhile, a stale
                // success does not subscribe anything.
                if (mqttClient === client) onConnected()
            }

            // A failed first connect is only logged; nothing happens until an init is called
            // again.
            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                Logger.d("MQTT connect to $url failed: ${exception?.message}")
            }
        })
    }

    private fun subscribe(topic: String) {
        val client = mqttClient ?: return
        // A topic already in the set is skipped, so repeated init calls do not subscribe it twice.
        if (topics.add(topic)) resubscribe(client, topic)
    }

    private fun resubscribe(client: MqttAndroidClient, topic: String) {
        // Subscribes at QoS 0; a failure removes the topic from the set so the next subscribe call
        // tries it again.
        client.subscribe(topic, 0, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) = Logger.d("MQTT subscribed $topic")

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                topics.remove(topic)
                Logger.d("MQTT subscribe failed $topic ${exception?.message}")
            }
        })
    }

    /**
     * getInstance is synchronized so two threads cannot create two managers; an instance is reused
     * only while its application context matches the caller's.
     */
    companion object {
        private var instance: MqttManager? = null

        /** One manager per application (a new application gets a new one). */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MqttManager =
            instance?.takeIf { it.context === context.applicationContext }
                ?: MqttManager(context).also { instance = it }
    }
}
