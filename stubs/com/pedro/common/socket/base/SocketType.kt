// Stand-in for RootEncoder (not served): a small working replacement with only the members this
// app calls, written from the app's own calls.
package com.pedro.common.socket.base

/** Which socket implementation to use; both are java.net sockets here. */
enum class SocketType {
    KTOR, JAVA
}
