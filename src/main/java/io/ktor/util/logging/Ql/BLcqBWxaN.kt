package io.ktor.util.logging.Ql

open class BLcqBWxaN {
    companion object {
        @JvmField
        var AcssnPZCSfKT: String = "deviceCategory"
        @JvmField
        var BXhlEQscHfRmt: String = "keyValueMap"
        @JvmField
        var BZo: String = "getSignature"
        @JvmField
        var BhyPvzFWIzr: String = "getsubscription_id "
        @JvmField
        var EFNSdJfCs: String = "l"
        @JvmField
        var EOMmhJ: String = "Cities"
        @JvmField
        var IuhSEOOaDhAfJ: String = "playerId"
        @JvmField
        var JzJcCwhuLjbKkm: String = "}"
        @JvmField
        var KVDZNz: String = "errorCode"
        @JvmField
        var MicQvX: String = "graph_data"
        @JvmField
        var MrFFazolHZm: String = "call to 'resume' before 'invoke' with coroutine"
        @JvmField
        var NRdQ: String = "TEXT"
        @JvmField
        var OZBD: String = ""
        @JvmField
        var PJdVKac: String = ""
        @JvmField
        var PSlrCaHugqbTN: String = "Ground - "
        @JvmField
        var PcfokUgBGNtkTM: String = "The bufferSupplier returned a null buffer"
        @JvmField
        var QmnNZKLRVWwQw: String = "internal-keys"
        @JvmField
        var RBMxti: String = ", method="
        @JvmField
        var RGkLEnIHd: String = "zzi"
        @JvmField
        var RPe: String = "mLLgbGPnthnmbtiY4qwSRZlP76fxHEn5RINQ3z6Wy79B89SpuoxQV8DFaf5u5bey"
        @JvmField
        var RseHSVGIE: String = "context"
        @JvmField
        var TQBVQhpqRqoB: String = "CLOUD_SAFE_SEARCH_CLOSE"
        @JvmField
        var XKVAvpCjNXaaNOq: String = "MultiPolygon"
        /**
         * The escaped backslash makes the stored text a backslash followed by n, not a newline
         * character.
         */
        @JvmField
        var XnX: String = "append('\\n')"
        @JvmField
        var ZCqNGZMWeNa: String = "getGroundScore"
        @JvmField
        var ZXrSXazgX: String = "is_vpaid"
        @JvmField
        var aDzQrwSaCwWo: String = "field 'btnAddPlayer'"
        @JvmField
        var adwrKaClWc: String = "0"
        @JvmField
        var atHTKazQZDta: String = "audioBuffer"
        @JvmField
        var cAhqQmRqVuUKL: String = "getId(...)"
        @JvmField
        var gRFupshTIfgvFAS: String = "null cannot be cast to non-null type com.google.gson.JsonObject"
        @JvmField
        var hLnPxYL: String = "factory"
        @JvmField
        var hOmMJAayDVbMak: String = ""
        @JvmField
        var ihUfkQobvLD: String = "placementId_"
        @JvmField
        var ioBFxOnfXNy: String = "drawableTint"
        @JvmField
        var kiNJExhEEAZs: String = "TB"
        @JvmField
        var lQiymPQFGWkJXoH: String = "getFusedLocationProviderClient(...)"
        @JvmField
        var oUzRrCmUXDCWzy: String = "extra_is_news_feed"
        @JvmField
        var pkdCWFJnL: String = "AFTB"
        @JvmField
        var qDCepZpSh: String = "closed"
        /**
         * Has three %s placeholders. String.format with fewer than three arguments throws
         * MissingFormatArgumentException, and extra arguments are ignored.
         */
        @JvmField
        var qDOQNbOcPZzjI: String = "%s %s %s"
        @JvmField
        var qzetwJdzFgnGd: String = "TournamentData "
        @JvmField
        var sYDODQdbC: String = "CONTENT_VIDEO"
        @JvmField
        var tZj: String = "<i>"
        @JvmField
        var vCEEXAzE: String = ""
        @JvmField
        var xAT: String = "drawableTintMode"
        @JvmField
        var zriqPrgrc: String = "android.support.v4.media.session.action.ARGUMENT_URI"
        @JvmField
        var ztDWQhPPLgOM: String = "scaleY"
    }
}
