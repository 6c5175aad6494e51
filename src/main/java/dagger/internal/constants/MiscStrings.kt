/*
 * Holds shared text values as mutable fields of a companion object. @JvmField turns each one into
 * a plain static field of MiscStrings, so Java code reads and writes it directly, without getters.
 * The fields are var and not const, so every read sees the current value at run time, and an
 * assignment anywhere changes it for all later readers.
 */
package dagger.internal.constants

/**
 * The class is open and has no members of its own, so all of its state lives in the companion.
 */
open class MiscStrings {
    companion object {
        /**
         * Ends in an equals sign, so a value appended straight after it forms a start=value pair.
         */
        @JvmField
        var startPrefix: String = "start="
        @JvmField
        var onAdInteractionPrefix: String = "onAdInteraction "
        @JvmField
        var viewTargetTag: String = "ViewTarget"
        /**
         * The bracket is left open, so the text appended after it has to supply the closing
         * bracket.
         */
        @JvmField
        var accessibilityWindowInfoPrefix: String = "AccessibilityWindowInfo["
        @JvmField
        var nonPersonalizedAdsLabel: String = "non_personalized_ads(_npa)"
        @JvmField
        var bannerType: String = "banner"
        /**
         * Ends in a space so that a type name can be appended directly.
         */
        @JvmField
        var castFailedMessage: String = "Value cannot be cast to "
        @JvmField
        var colorsKey: String = "colors"
        /**
         * Opens a single quote without closing it; the appended name must be followed by the
         * closing quote.
         */
        @JvmField
        var destinationPrefix: String = "Destination '"
        @JvmField
        var headerKey: String = "header"
        @JvmField
        var tvEconomyFieldLabel: String = "field 'tvEconomy'"
        @JvmField
        var toBuilderLabel: String = "this.toBuilder()"
        @JvmField
        var omsdkName: String = "OMSDK"
        @JvmField
        var effectsKey: String = "effects"
        @JvmField
        var applovinMediationPackage: String = "com.google.ads.mediation.applovin"
        @JvmField
        var joCode: String = "JO"
        @JvmField
        var setterParameterLabel: String = "<set-?>"
        @JvmField
        var s2Code: String = "S2"
        @JvmField
        var orientationKey: String = "orientation"
        @JvmField
        var tdCode: String = "TD"
        @JvmField
        var nullEventDataCastMessage: String = "null cannot be cast to non-null type com.norvirex.norvirex.livestream.models.EventData"
        @JvmField
        var cbBoundaryKey: String = "cbBoundary"
        @JvmField
        var emptyRtpPacketMessage: String = "Empty RTP data packet."
        @JvmField
        var logoShapeKey: String = "logoShape"
        /**
         * The leading space separates this suffix from the value it is appended to.
         */
        @JvmField
        var grantedQosSuffix: String = " granted Qos"
        @JvmField
        var sigKey: String = "sig"
        /**
         * The text itself states the inclusive range of -90 to 90. It ends with a colon and a
         * space so the rejected value can follow.
         */
        @JvmField
        var tiltOutOfRangeMessage: String = "Tilt needs to be between -90 and 90 inclusive: "
        @JvmField
        var httpScheme: String = "http"
        @JvmField
        var unknownWavChunkMessage: String = "Ignoring unknown WAV chunk: "
        @JvmField
        var emptyText: String = ""
        /**
         * The leading comma and space follow an earlier value, and the trailing space comes before
         * the URL.
         */
        @JvmField
        var urlSeparator: String = ", url - "
        /**
         * Ends in a space so that a type or value name can be appended directly.
         */
        @JvmField
        var nonSerializablePrefix: String = "Non-serializable "
        @JvmField
        var bindingKey: String = "binding"
        @JvmField
        var eventDbHelperTag: String = "EventDbHelper"
        @JvmField
        var errorLabel: String = "Error"
        @JvmField
        var sslSocketName: String = "sslSocket"
        @JvmField
        var appsTelepathAndroidPrimes: String = "APPS_TELEPATH_ANDROID_PRIMES"
        @JvmField
        var tagKey: String = "tag"
        @JvmField
        var mraidWebviewClientUnrecoverableError: String = "MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR"
        /**
         * Like httpScheme, this holds the scheme name alone, with no colon. That is the form
         * android.net.Uri.getScheme() returns.
         */
        @JvmField
        var javascriptScheme: String = "javascript"
        /**
         * Holds the same text as bindingKey but is a separate field, so reassigning one leaves
         * the other unchanged.
         */
        @JvmField
        var bindingLabel: String = "binding"
    }
}
