// Stand-in for custom-qr-generator (not served): a small working replacement with only the
// members this app calls, written from the app's own calls; the code is made by zxing.
package com.github.alexzhirkevich.customqrgenerator

/** What a QR code holds. */
sealed class QrData {
    abstract fun encode(): String

    class Url(val url: String) : QrData() {
        override fun encode(): String = url
    }
}
