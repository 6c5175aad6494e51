// Stand-in for RootEncoder (not served): a small working replacement with only the members this
// app calls, written from the app's own calls.
package com.pedro.common.socket.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.MulticastSocket

/** Sends each written buffer as one UDP datagram to host:port. */
class UdpStreamSocket(
    private val host: String,
    private val port: Int,
    private val bufferSize: Int?,
    private val udpType: UdpType
) : StreamSocket() {
    private var socket: DatagramSocket? = null
    private var address: InetAddress? = null

    override suspend fun connect() = withContext(Dispatchers.IO) {
        val target = InetAddress.getByName(host)
        val s = if (udpType == UdpType.MULTICAST) MulticastSocket() else DatagramSocket()
        if (udpType == UdpType.BROADCAST) {
            s.broadcast = true
        }
        bufferSize?.let { s.sendBufferSize = it }
        address = target
        socket = s
    }

    suspend fun write(bytes: ByteArray) = withContext(Dispatchers.IO) {
        val s = socket ?: throw java.net.SocketException("not connected")
        s.send(DatagramPacket(bytes, bytes.size, address, port))
    }

    override suspend fun close() = withContext(Dispatchers.IO) {
        socket?.close()
        socket = null
    }
}
