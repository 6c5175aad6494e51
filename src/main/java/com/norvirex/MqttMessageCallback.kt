package com.norvirex

/**
 * What MqttManager tells the screen that set itself as its messageCallBack, on the main thread.
 */
interface MqttMessageCallback {

    fun connectionLost() {}

    fun connectComplete(reconnect: Boolean) {}

    fun messageArrived(topic: String, message: String)
}
