/*
 * Phantom twin: not a library class. Some of the app's code imports this holder under this package,
 * while the holder itself is in the tree under another package (named below). This class re-exports
 * the members those callers use from the in-tree one.
 */
package com.google.android.libraries.places.widget.internal.autocomplete.ui.views

import com.google.android.libraries.places.widget.internal.autocomplete.ui.qSOz.wtofbTgnwPY as Twin

/** Re-exports com.google.android.libraries.places.widget.internal.autocomplete.ui.qSOz.wtofbTgnwPY. */
object wtofbTgnwPY {
    const val JenfOVmVkQVMyZ = Twin.JenfOVmVkQVMyZ
    const val Wwij = Twin.Wwij
    const val fhrghDYO = Twin.fhrghDYO
    const val wuqX = Twin.wuqX
}
