package com.google.ads.mediation.WDI

/**
 * Kotlin inlines const val values at each use site, so callers compiled elsewhere keep the old
 * text until they are rebuilt.
 */
object gzrcmFTZkmla {
    const val BRKJU = "notAttached"
    /**
     * Regex for a literal dot, as used with split or Regex; a bare "." would match any character.
     */
    const val BqxQczomZTOT = "\\."
    const val BsTDjQGQF = "imgRightArrow"
    const val CvVAuXal = "audio/raw"
    const val DDjI = "main_bundle"
    const val EHUtFtdbGV = "go_pro"
    const val EIkh = "REGISTER_GROUND"
    /**
     * The trailing space lets a detail be appended directly, e.g. "err " + "timeout" gives "err
     * timeout".
     */
    const val ErljKNjIj = "err "
    const val GTTKCfpRbv = "measurement.client.sessions.enable_pause_engagement_in_background"
    const val GuubeoY = "2EDSTVCwfkpT+1duJ+umEyNIZ3jEP0NWyK78oeLPLhI="
    const val HVbfMePNPB = "BaseWebView"
    const val HwdxUNYCm = "getSponsorsList err "
    const val LQeLJbEDiBQp = "GhostViewApi21"
    /**
     * Starts with "; " so it can follow another header parameter without extra joining.
     */
    const val MkRl = "; filename="
    const val OIlInoXFK = "AM"
    const val PVCGR = "ResourcesCompat"
    const val QHKmrEGJxFPEM = "NONE"
    const val QQj = "pro_player_insights_faceoff"
    const val QUmMnhnBsNXxuR = "Vast tracker request success, action: "
    const val QjszjL = "<this>"
    const val RbYCWij = "opencensus.io/http/client/sent_bytes"
    const val SBQghLklXcerv = "com.applovin.external_redirect_failure"
    const val UwVvRM = "Revealed"
    const val WJcomQgSjdmLWH = "itemsSnapshot"
    const val Ycph = "new_user"
    const val YvohphJpT = "zzn"
    const val aaNvtFauDWpl = "LAST_CLEARED_TIME"
    const val axWlExHNoKgBl = ".ac4"
    const val bewPrXsQk = "*"
    const val bxwJiCNvTHttnA = "null cannot be cast to non-null type com.norvirex.norvirex.ScreenCaptureActivity"
    const val cNkaPH = ", "
    const val coSmOQ = "Cannot move directory: "
    const val dfaHu = " Byte"
    const val eDbWsXMx = "Result must not be null"
    const val erOkHOEt = "field 'fabStartMatch'"
    const val fjqIM = "Level 0 item pos: "
    /**
     * One %s placeholder; formatting with no argument throws MissingFormatArgumentException.
     */
    const val gjJBZwFwafWx = "Response <Error>: %s"
    const val hBOxOzXsCTNBd = " "
    const val honvenVD = "<this>"
    const val kOttxX = "Exception while executing runnable "
    const val lLlqlkdVHOhF = "at index "
    const val mCaGEHKzIeX = "Logging event "
    const val mZFrg = "drawerState"
    const val nhZKi = ", rollouts="
    const val nwOXqieIagPGEei = "rtp://0.0.0.0"
    const val oRSENMqG = "VP9"
    const val sPf = "Debugger connected"
    const val ssqzYA = "APP_DETAILS_NOT_FOUND"
    const val tlls = "group"
    const val wAvH = "Rendering custom ad view"
    const val wRdjIaOuFkIOhWx = "G3123"
    const val wwVEDjHQoUOffpZ = "childView"
    const val zFgzayKuyGbyyE = "phone_no"
    const val zlrYDVa = "7"
}
