/*
 * Gathers compile-time string constants, such as keys, names, log texts and error messages, with
 * no logic of their own. As const vals they are copied into each caller when it is compiled, so a
 * new value reaches other modules only after they are rebuilt.
 */
package com.google.android.exoplayer2.metadata.constants

/**
 * Several names here share a value ("zzf", "binding"), so changing one leaves its twin unchanged.
 */
object MiscStrings {
    const val moreLabel = "More"
    const val noImagePath = ""
    const val decLoadedWithNoAppIconName = "DEC_LOADED_WITH_NO_APP_ICON"
    const val isUpiIntentEnableKey = "is_upi_intent_enable"
    const val strikeChangeManualEvent = "popup_strike_change_manual"
    /**
     * Same text as com.google.android.gms.internal.base.constants.MiscStrings.resumeBeforeInvokeMessage,
     * but a separate constant; editing one does not change the other.
     */
    const val resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    const val getSimpleNameCallExpression = "getSimpleName(...)"
    const val inflaterName = "inflater"
    const val negativeDataOffsetMessage = "Data offset must be positive!"
    const val onDeviceTranslatorCloseEvent = "ON_DEVICE_TRANSLATOR_CLOSE"
    /**
     * Fully qualified key; lookups must use this exact string, prefix included.
     */
    const val trackInfoIsSelectableKey = "androidx.media2.common.SessionPlayer.TrackInfo.KEY_IS_SELECTABLE"
    /**
     * Three-letter ISO 639-2 language code, not the two-letter "en", so a comparison against "en"
     * would not match.
     */
    const val englishLanguageCode = "eng"
    const val zzfFieldName = "zzf"
    const val firebaseAppName = "firebaseApp"
    const val organizerRole = "ORGANIZER"
    /**
     * Leading ", " and trailing "=" place it between fields, e.g. "x=1" + this + 4.0 gives "x=1,
     * arcStartDy=4.0".
     */
    const val arcStartDyPrefix = ", arcStartDy="
    const val styleName = "style"
    const val nullBottomSheetDialogCastMessage = "null cannot be cast to non-null type com.google.android.material.bottomsheet.BottomSheetDialog"
    /**
     * The digit as text. Compare it with string equality, not against the number 1.
     */
    const val oneValue = "1"
    const val receiverParamName = "<this>"
    const val suyinCompanyName = "Suyin Corporation"
    const val zzgFieldName = "zzg"
    const val bindingName = "binding"
    const val zzfName = "zzf"
    const val enablingContainerClickMessage = "Enabling container click"
    const val scheduledStartTimeSuffix = ""
    const val pubContentKey = "pubContent"
    const val wgtExtension = ".wgt"
    const val noAacCodecMessage = "Unable to find an appropriate codec for audio/mp4a-latm"
    const val vignetteStartName = "vignetteStart"
    const val mContextFieldName = "mContext"
    const val ratingKey = "rating"
    const val noNetworkSkipCleanupMessage = "no network... skipping cleanup"
    const val emptyConnectionSpecText = "ConnectionSpec()"
    const val persistFlagsClientName = "persistFlagsClient"
    /**
     * WebVTT text files begin with this exact signature, uppercase included.
     */
    const val webvttHeader = "WEBVTT"
    const val contextName = "context"
    const val destName = "dest"
    const val iTunSmpbKey = "iTunSMPB"
    /**
     * Fully qualified JDK class name. A reflective lookup by it succeeds only on runtimes that
     * include that class.
     */
    const val javaLangAccessClassName = "sun.misc.JavaLangAccess"
    const val noPitchTypeHelpText = ""
    const val bindingParamName = "binding"
    const val valueName = "value"
}
