/*
 * Gathers unrelated string values as fields of one object: map and bundle keys, property names,
 * log tags, error texts, a MIME type and an HTTP method. Each field is a @JvmField var, so Java
 * code sees a public static field with no getter. Any code can reassign these fields, and the new
 * value is then what every later reader gets, because all callers share the same fields.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.menu.defaultMenu.constants

object StringConstants {
    @JvmField var cardKey = "card"
    @JvmField var interstitialAdName = "InMobiInterstitial"
    @JvmField var cardOutTypeKey = "cardOutType"
    @JvmField var aquariumKey = "aquarium"
    @JvmField var borderColorKey = "borderColor"
    @JvmField var deviceVolumeKey = "deviceVolume"
    @JvmField var parcelKey = "parcel"
    /**
     * Ends with a space, so appending a name gives, for example, "Error in parsing config".
     */
    @JvmField var parseErrorPrefix = "Error in parsing "
    @JvmField var globalConfigUrlKey = "ia.testEnvironmentConfiguration.globalConfigUrl"
    @JvmField var imePaddingKey = "imePadding"
    @JvmField var couldntGetValueError = "COULDNT_GET_VALUE"
    @JvmField var reactionTextProviderKey = "reactionTextProvider"
    @JvmField var facebookMonitorEnabledKey = "com.facebook.sdk.MonitorEnabled"
    @JvmField var patchMethod = "PATCH"
    @JvmField var officialTypeKey = "official_type"
    @JvmField var audioEac3Mime = "audio/eac3"
    @JvmField var barDataGroupingError = "BarData needs to hold at least 2 BarDataSets to allow grouping."
    @JvmField var endPageCloseClickSecondsKey = "endpage.close_click_seconds"
    @JvmField var metadataUtilTag = "MetadataUtil"
    @JvmField var optionsKey = "options"
    @JvmField var childViewsKey = "childViews"
    @JvmField var otherKey = "other"
    @JvmField var inKey = "in"
    @JvmField var emptyBraces = "{}"
    @JvmField var zziFieldName = "zzi"
    @JvmField var lookingForIdKey = "looking_for_id"
    /**
     * Holds the same text as parcelKey, but it is a separate field, so reassigning one leaves the
     * other unchanged.
     */
    @JvmField var parcelAltKey = "parcel"
    @JvmField var httpsCastError = "null cannot be cast to non-null type javax.net.ssl.HttpsURLConnection"
    @JvmField var displayLogoKey = "display_logo"
    @JvmField var albumArtistKey = "ALBUMARTIST"
    @JvmField var inningKey = "inning"
    @JvmField var windowKey = "window"
    @JvmField var emptyString = ""
    @JvmField var getBytesCharsetSuffix = "this as java.lang.String).getBytes(charset)"
    @JvmField var unknownValue = "UNKNOWN"
    @JvmField var wildcardUpperBoundError = "Wildcard should have only one upper bound."
    @JvmField var byteKey = "byte"
    @JvmField var tagKey = "TAG"
    @JvmField var renderingCachedAdMessage = "Rendering cached ad"
    /**
     * The trailing space lets a name follow, as in "Thread main".
     */
    @JvmField var threadPrefix = "Thread "
    @JvmField var onDeviceTextDetectName = "ON_DEVICE_TEXT_DETECT"
    @JvmField var bindingKey = "binding"
    @JvmField var commentaryKey = "COMMENTARY"
    @JvmField var thisReferenceAlt = "<this>"
    /**
     * Holds the same text as thisReferenceAlt, and the two fields change independently of each
     * other.
     */
    @JvmField var thisReference = "<this>"
    /**
     * Holds the same text as zziFieldName, and reassigning either field does not affect the other.
     */
    @JvmField var zziFieldNameAlt = "zzi"
    @JvmField var errorKey = "error"
    @JvmField var negativeInfinityText = "-Infinity"
    @JvmField var faceOptionalModuleKey = "OptionalModule__enable_face_optional_module_v25"
    /**
     * Starts with a space so it can follow a number, for example 188 gives "188 bytes".
     */
    @JvmField var bytesSuffix = " bytes"
    @JvmField var contentInsetStartKey = "contentInsetStart"
    @JvmField var zzdFieldName = "zzd"
    @JvmField var zzgFieldName = "zzg"
    @JvmField var getStringPlaceholder = "getString(...)"
    @JvmField var zzlFieldName = "zzl"
    @JvmField var audienceBundleTimestampKey = "measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters"
    /**
     * A single slash used as a separator, so joining "a" and "b" with it gives "a/b".
     */
    @JvmField var pathSeparator = "/"
}
