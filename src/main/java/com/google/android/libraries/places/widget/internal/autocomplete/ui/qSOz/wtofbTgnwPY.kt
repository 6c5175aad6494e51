package com.google.android.libraries.places.widget.internal.autocomplete.ui.qSOz

object wtofbTgnwPY {
    const val EToQePUoO = "polyBase2DefaultDeserializerProvider"
    const val FMpLbOTjgQTFeyu = "isDownloaded"
    const val FruoXElhxucYy = "fields="
    /**
     * Standard charset name that every Java platform is required to support.
     */
    const val GFlObSqiuka = "UTF-8"
    /**
     * HTTP header that carries the authentication challenge on a 401 response.
     */
    const val IIb = "WWW-Authenticate"
    const val IoolDKogHeqfxlV = "consent_flow_unity_doc_url"
    const val JEFKqwtUMujHs = "layoutDirection"
    const val JenfOVmVkQVMyZ = "getStates"
    const val MoLepyfKNWmEWU = "DOWN"
    const val MxjGOEsNjB = ", "
    const val OndiWDfZttCxc = "null cannot be cast to non-null type kotlinx.serialization.KSerializer<kotlin.Any>"
    /**
     * Hex digits in value order, so index n gives the digit for n: byte 0x3C becomes "3C" from
     * indices 3 and 12.
     */
    const val PyI = "0123456789ABCDEF"
    const val QIfiZUtABLiURjO = "uTemperature"
    const val RHQ = "SERVICE_CONNECTED"
    const val TSyQp = ", diff: "
    const val TZAFXXuSDe = "BOOL_LIST_PACKED"
    const val TZYSRlHdxnVNP = "zze"
    const val UuMaNhX = "getScore(...)"
    const val VGmd = "Chanson"
    const val VQyB = "Supervisor must not be null"
    const val VatHZsPDnVN = "&beta;"
    const val Wwij = ""
    const val YDZHjDuIlux = "    "
    const val cMXAanf = ""
    /**
     * One %s placeholder; the message needs exactly one argument.
     */
    const val dEfYDkjysAvud = "InneractiveFullscreenAdRendererImpl : unregisterObserver: %s doesnt support Store Promo"
    const val fhrghDYO = "bowling"
    const val fjwc = "No node specified."
    const val gYHZzdACy = "com.google.mlkit.internal"
    const val htDhiELhJaFNyr = "Service updating"
    const val jXDlRUwbPSKlLE = "KEY_IGNITE_PACKAGE_NAME"
    const val kIbnhxIWPcdE = "Serializing "
    const val lbWpBUa = "binding"
    const val mtVWuqBO = "InMobi SDK initialized."
    const val pGiYMPpTaKrQfh = "crarr"
    const val pcYYqsuwQHHlOkD = "binding"
    const val rKqVttcpFIbig = "timestamp"
    const val sDmPluYYEGYoXj = "mvppLayer"
    const val vDvGSZzTFDoYd = "Cannot compute scroll delta before calling start()"
    const val vYpvk = "appBarLayout"
    const val wOjadzKmY = "options_"
    const val wuqX = "field 'btnViewAll'"
    const val wxvsPujWZXDa = "The aspect ratio of record and stream resolution must be the same"
    const val xqDRXQipPv = "Rohde & Schwarz GmbH & Co. KG"
    const val yYSHyyHY = "next(...)"
    const val yqngcQSOw = "binding"
}
