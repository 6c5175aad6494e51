/*
 * Collects fixed texts as compile-time constants: keys, names, log prefixes, MIME types and
 * patterns. Because each is a const val, its value is copied into the code that reads it, so a
 * changed value takes effect only once those callers are rebuilt.
 */
package com.google.ads.mediation.constants

object CommonStrings {
    const val notAttachedState = "notAttached"
    /**
     * The value is a backslash followed by a dot. As a regular expression it matches only a
     * literal dot, so splitting "4.2" gives "4" and "2", whereas an unescaped "." would match
     * every character.
     */
    const val dotRegex = "\\."
    const val imgRightArrowName = "imgRightArrow"
    const val audioRawMimeType = "audio/raw"
    const val mainBundleKey = "main_bundle"
    const val goProKey = "go_pro"
    const val registerGroundName = "REGISTER_GROUND"
    /**
     * Prefixes like this end in a space so the text appended after them stays apart, as in "err
     * timeout".
     */
    const val errPrefix = "err "
    const val pauseEngagementInBackgroundFlag = "measurement.client.sessions.enable_pause_engagement_in_background"
    const val base64Hash = "2EDSTVCwfkpT+1duJ+umEyNIZ3jEP0NWyK78oeLPLhI="
    const val baseWebViewTag = "BaseWebView"
    const val getSponsorsListErrorPrefix = "getSponsorsList err "
    const val ghostViewApi21Tag = "GhostViewApi21"
    /**
     * The leading semicolon and space let this follow a content-disposition value such as
     * form-data without adding another separator.
     */
    const val filenameParamPrefix = "; filename="
    const val amMarker = "AM"
    const val resourcesCompatTag = "ResourcesCompat"
    const val noneName = "NONE"
    const val faceOffInsightsEvent = "pro_player_insights_faceoff"
    const val vastTrackerSuccessPrefix = "Vast tracker request success, action: "
    const val receiverParamName = "<this>"
    const val clientSentBytesMeasure = "opencensus.io/http/client/sent_bytes"
    const val externalRedirectFailureAction = "com.applovin.external_redirect_failure"
    const val revealedState = "Revealed"
    const val itemsSnapshotName = "itemsSnapshot"
    const val extraNewUser = "new_user"
    const val zznFieldName = "zzn"
    const val lastClearedTimeKey = "LAST_CLEARED_TIME"
    const val ac4Extension = ".ac4"
    const val wildcard = "*"
    const val nullScreenCaptureActivityCastMessage = "null cannot be cast to non-null type com.norvirex.norvirex.ScreenCaptureActivity"
    const val commaSeparator = ", "
    const val cannotMoveDirectoryPrefix = "Cannot move directory: "
    /**
     * Begins with a space, so a count reads "512 Byte".
     */
    const val byteSuffix = " Byte"
    const val nullResultMessage = "Result must not be null"
    const val fabStartMatchFieldDescription = "field 'fabStartMatch'"
    const val levelZeroItemPosPrefix = "Level 0 item pos: "
    /**
     * Its single %s takes one argument when passed to String.format.
     */
    const val responseErrorFormat = "Response <Error>: %s"
    const val spaceSeparator = " "
    /**
     * It holds the same text as receiverParamName, but the two are separate constants, so editing
     * one leaves the other unchanged.
     */
    const val receiverName = "<this>"
    const val runnableExceptionPrefix = "Exception while executing runnable "
    const val atIndexPrefix = "at index "
    const val loggingEventPrefix = "Logging event "
    const val drawerStateName = "drawerState"
    const val rolloutsPrefix = ", rollouts="
    const val rtpAnyAddressUrl = "rtp://0.0.0.0"
    const val vp9CodecName = "VP9"
    const val debuggerConnectedMessage = "Debugger connected"
    const val appDetailsNotFoundError = "APP_DETAILS_NOT_FOUND"
    const val groupKey = "group"
    const val renderingCustomAdViewMessage = "Rendering custom ad view"
    const val g3123Code = "G3123"
    const val childViewName = "childView"
    const val phoneNoKey = "phone_no"
    const val outLegendValue = "7"
}
