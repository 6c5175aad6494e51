package com.google.android.gms.internal.base.TwmL

/**
 * Several names share a value ("it", "event", "<this>"), so a change to one must be repeated in
 * the others if they are meant to stay equal.
 */
object brkqlNenfzBO {
    const val BPp = "RO"
    const val BYo = "range unbounded on this side"
    const val CbuEcXZJEESCsuv = "imageAlpha"
    const val EgxC = "country"
    const val FGSXTIGmVyO = "FADE_OUT_DOWN"
    const val GXiNQDlR = "Unable to call defaultInstance in "
    const val GsXz = "get_player_profile"
    const val Jfo = "onClick"
    const val JgfkzvY = "<this>"
    const val LaiE = ", "
    const val MYuKoxf = "result"
    const val McnxSUyzF = "source"
    const val NwGhHPwSGnTF = " importance"
    const val OhO = "options"
    const val PDsD = "app"
    const val PIpJNn = "onVideoSizeChanged(): size: "
    const val PVtFuCugNSNN = "resume must be called on the main UI thread."
    const val PnGi = "networkName_"
    const val PnydeTSEoQKW = "messages"
    const val RMJs = "Invalid time querying triggered conditional properties"
    const val SGolGrWLaVod = "Unexpected response: "
    const val WteNxTt = "call to 'resume' before 'invoke' with coroutine"
    const val WxoikDYtmuHKjaw = "extra_ground_id"
    /**
     * Spaces on both sides so it can sit between two values, e.g. "failed" + this + url.
     */
    const val YaoKlberMXFo = " for url: "
    const val aUoodYnh = "it"
    const val akUmZF = "getString(...)"
    const val apKkWV = "event"
    const val euTDf = "context"
    const val fjK = "null cannot be cast to non-null type android.content.ClipboardManager"
    const val fxPmMXp = "field 'ivImage'"
    const val hTlEAWjKvcN = "CTRL_US"
    const val iWUcyCC = "BETWEEN"
    const val ktv = "onError called with null. Null values are generally not allowed in 2.x operators and sources."
    const val ncENt = "file handle is read-only"
    const val nqVkSB = "beacon hit completed... cleaning up"
    const val nxaVavY = "android.media.browse.extra.PAGE_SIZE"
    const val oEUcRdxRn = "onLoadMoreRequested"
    /**
     * Matches exactly two percentages separated by one space, e.g. "50% 12.5%"; groups 1 and 2
     * capture "50" and "12.5". A value with no leading digit such as ".5%" does not match.
     */
    const val ofbpc = "^(\\d+\\.?\\d*?)% (\\d+\\.?\\d*?)%$"
    const val pnYvxL = "configuration"
    const val pwquaihR = "it"
    const val qikVwFyQtZ = "root"
    const val rrK = "Speed Tech Corp."
    const val uRDbaGZu = "Alcorlink Corp."
    const val vAcH = "status_bar_height"
    const val vSJQldJTzykZ = "event"
    /**
     * Two %s placeholders, filled in order: key first, then value.
     */
    const val vpD = "Key: %s; value: %s"
    const val wJWHSyLM = "name"
    const val wRO = "lineHeightStyle="
    const val xmmf = "Operation is not supported for read-only collection"
    const val xqBHFojTU = "binding"
    const val yxeQ = "privacy"
    const val zHVfdFBOWDIjJ = "data_"
    const val zwZxvpfXqQPEZD = "buffer"
}
