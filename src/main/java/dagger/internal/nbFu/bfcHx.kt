package dagger.internal.nbFu

open class bfcHx {
    companion object {
        @JvmField
        var BdopIzxCnu: String = "start="
        @JvmField
        var BtHYmelWixPVjpm: String = "onAdInteraction "
        @JvmField
        var CsNWSeo: String = "ViewTarget"
        @JvmField
        var DYMsQxlVpjLg: String = "AccessibilityWindowInfo["
        @JvmField
        var Drf: String = "non_personalized_ads(_npa)"
        @JvmField
        var DySlscvsTvcGO: String = "banner"
        @JvmField
        var EWApoAN: String = "Value cannot be cast to "
        @JvmField
        var FrhDDwAaSxPq: String = "colors"
        @JvmField
        var GxORwe: String = "Destination '"
        @JvmField
        var JjMaqpzxvVeOmaN: String = "header"
        @JvmField
        var KtocNY: String = "field 'tvEconomy'"
        @JvmField
        var MifNXY: String = "this.toBuilder()"
        @JvmField
        var OJgOrz: String = "OMSDK"
        @JvmField
        var PNhgfsw: String = "effects"
        @JvmField
        var Qqzh: String = "com.google.ads.mediation.applovin"
        @JvmField
        var RiAFmd: String = "JO"
        @JvmField
        var SYpq: String = "<set-?>"
        @JvmField
        var TcRrYdczmpGbu: String = "S2"
        @JvmField
        var UBZoanfXOQudKdS: String = "orientation"
        @JvmField
        var UUqVEr: String = "TD"
        @JvmField
        var Usx: String = "null cannot be cast to non-null type com.norvirex.norvirex.livestream.models.EventData"
        @JvmField
        var VXCF: String = "cbBoundary"
        @JvmField
        var WGKgCxzcdK: String = "Empty RTP data packet."
        @JvmField
        var WHpkxizsKbp: String = "logoShape"
        @JvmField
        var cZaDxJdQFZhYvY: String = " granted Qos"
        @JvmField
        var cnzbUXSGMVue: String = "sig"
        @JvmField
        var eKueBNWKxMLWH: String = "Tilt needs to be between -90 and 90 inclusive: "
        @JvmField
        var eNkfQpvHJKhZ: String = "http"
        @JvmField
        var fiultUEBa: String = "Ignoring unknown WAV chunk: "
        @JvmField
        var iwsPZJLGsjez: String = ""
        @JvmField
        var kpSoe: String = ", url - "
        @JvmField
        var lAthTc: String = "Non-serializable "
        @JvmField
        var mfBgcGgetfwJ: String = "binding"
        @JvmField
        var pRINciDzGl: String = "EventDbHelper"
        @JvmField
        var szpOZKKm: String = "Error"
        @JvmField
        var wYruZKF: String = "sslSocket"
        @JvmField
        var xYLBkTHD: String = "APPS_TELEPATH_ANDROID_PRIMES"
        @JvmField
        var xsWRA: String = "tag"
        @JvmField
        var yKhptmXENW: String = "MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR"
        @JvmField
        var yimxoKrD: String = "javascript"
        /**
         * Holds the same text as mfBgcGgetfwJ but is a separate field, so reassigning one leaves
         * the other unchanged.
         */
        @JvmField
        var ziQ: String = "binding"
    }
}
