// Stand-in for RootEncoder (not served): a small working replacement with only the members this
// app calls, written from the app's own calls.
package com.pedro.common.socket.base

enum class UdpType {
    UNICAST, MULTICAST, BROADCAST
}
