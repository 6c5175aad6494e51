/*
 * Holds unrelated string literals as compile-time constants in a single object that has no state
 * or behaviour, and other code reads each value by name.
 */
package org.chromium.support_lib_boundary.util.strings

/**
 * Every member is a const val, so each use has its value copied in at compile time, and code that
 * uses a value must be rebuilt for a change here to reach it.
 */
object StringConstants {
    const val customTabsNavigationLog = "Tracking Custom Tabs navigation finished on ad..."
    const val closingParens = "))"
    const val writeLocalFlagsCldV2Key = "gads:write_local_flags_cld_v2:enabled"
    const val verificationIconKey = "android.verificationIcon"
    const val breadCrumbShortTitleResKey = "mBreadCrumbShortTitleRes=#"
    const val sharedSecretsClassName = "sun.misc.SharedSecrets"
    const val autoCloseTimeUnitKey = "autoCloseTimeUnit"
    /**
     * Takes three integer arguments in the order position, limit, length, so formatting 3, 10 and
     * 5 gives "Pos: 3, limit: 10, len: 5", and a non-integer argument makes String.format throw.
     */
    const val positionLimitLengthFormat = "Pos: %d, limit: %d, len: %d"
    const val resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    const val isOfflineAdKey = "is_offline_ad"
    const val firstLookupName = "zza"
    const val firebaseMessagingName = "FirebaseMessaging"
    const val unknownValue = "UNKNOWN"
    const val provideSdkEventsName = "provideSdkEvents"
    const val ctrlPsValue = "CTRL_PS"
    const val parcelKey = "parcel"
    const val secondLookupName = "zzh"
    const val listCastErrorMessage = "null cannot be cast to non-null type kotlin.collections.List<kotlin.CharSequence>"
    /**
     * The trailing space keeps the text appended after this prefix apart as its own word, and
     * parsedPrefix and invalidFlexDirectionMessage end the same way.
     */
    const val errorDataPrefix = "Error data "
    const val getMessageCallText = "getMessage(...)"
    const val renderProcessGoneEventName = "WebViewRenderProcessGoneEvent"
    const val tooManyRequestsReason = "REASON_WEB_ERROR_TOO_MANY_REQUESTS"
    const val objectIdKey = "objectId"
    const val intCastErrorMessage = "null cannot be cast to non-null type kotlin.Int"
    const val emptyString = ""
    /**
     * Ends with a colon and no space, so an index appended directly is joined to it.
     */
    const val moveChildIndexErrorMessage = "Cannot move a child from non-existing index:"
    const val optionalValue = "OPTIONAL"
    const val noAdServedMessage = "Ad request successful but no ad served."
    const val supportedValue = "Supported"
    const val invalidEventNameMessage = "Invalid public event name. Event will not be logged (FE)"
    const val encodedValue = "PjHrXBXcXoGkJe75zH8RZ0khapXmOV4o2gX+YgkGdus="
    const val sourceClosedMessage = "source is closed"
    const val parsedPrefix = "Parsed "
    const val blocksKey = "blocks"
    const val pluralSuffix = "s"
    const val adUnitNullErrorValue = "ERROR_AD_UNIT_NULL"
    const val queryHasSeparator = "Query has ----"
    const val invalidFlexDirectionMessage = "Invalid flex direction: "
    /**
     * Holds the same text as getMessageCallText, and the two are separate constants, so editing
     * one leaves the other unchanged.
     */
    const val getMessageCallLabel = "getMessage(...)"
    const val givenNameKey = "given_name"
    const val sessionDurationMsKey = "sessionDurationMs"
    const val v6Value = "V6"
    const val valueKey = "value"
    const val notModifiedValue = "not-modified"
    const val leaderboardCastErrorMessage = "null cannot be cast to non-null type com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt"
    const val fileNameKey = "file_name"
    const val nativeVideoMuteButtonTrace = "com.moloco.sdk.internal.publisher.nativead.ui.nativeVideoMuteButton (NativeVideoMuteButton.kt:11)"
    const val isSuggestedEventKey = "_is_suggested_event"
    /**
     * The backslash escapes the dollar sign so Kotlin stores it as a literal character rather than
     * starting a string template.
     */
    const val thisNullName = "\$this\$null"
    const val oversKey = "overs"
    const val itemKey = "item"
    const val bufferKey = "buffer"
    const val translationXKey = "translationX"
    const val containerValue = "CONTAINER"
}
