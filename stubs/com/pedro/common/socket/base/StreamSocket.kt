// Stand-in for RootEncoder (not served): a small working replacement with only the members this
// app calls, written from the app's own calls.
package com.pedro.common.socket.base

/** A socket a stream is written to. */
abstract class StreamSocket {
    abstract suspend fun connect()
    abstract suspend fun close()

    companion object {
        @JvmStatic
        fun createUdpSocket(
            type: SocketType,
            host: String,
            port: Int,
            bufferSize: Int? = null,
            udpType: UdpType = UdpType.UNICAST
        ): UdpStreamSocket = UdpStreamSocket(host, port, bufferSize, udpType)
    }
}
