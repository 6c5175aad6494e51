/*
 * Sends MPEG-TS packets over UDP through a socket that StreamSocket builds with a 188-byte buffer,
 * which is the standard MPEG-TS packet size. Callers connect first, then write packets, then
 * close.
 */
package com.pedro.udp.utils

import com.pedro.common.socket.base.SocketType
import com.pedro.common.socket.base.StreamSocket
import com.pedro.common.socket.base.UdpStreamSocket
import com.pedro.common.socket.base.UdpType
import com.pedro.srt.mpeg2ts.MpegTsPacket
import java.net.SocketException
import java.net.UnknownHostException

class UdpSocket(type: SocketType, host: String, udpType: UdpType, port: Int) {

  @JvmField
  val socket: UdpStreamSocket = StreamSocket.createUdpSocket(type, host, port, bufferSize = 188, udpType = udpType)

  @Throws(SocketException::class, UnknownHostException::class)
  suspend fun connect() = socket.connect()
  suspend fun write(packet: MpegTsPacket): Int {
    val buffer = packet.buffer
    socket.write(buffer)
    // Reports the length of the packet's buffer, not a byte count returned by the socket.
    return buffer.size
  }
  suspend fun close() = socket.close()
}
