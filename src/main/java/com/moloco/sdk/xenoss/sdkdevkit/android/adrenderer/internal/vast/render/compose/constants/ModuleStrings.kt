/*
 * Holds a fixed set of string values in one object, each exposed as a field. Because of @JvmField
 * they compile to static fields rather than getter and setter pairs. They are declared var, so any
 * code with access can reassign them. Every later read then sees the new text, since nothing here
 * copies or locks the values. Several entries are fragments, such as prefixes, separators or
 * parenthesised pieces, meant to be joined with other text rather than used alone. The object
 * keeps no other state and has no methods.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.constants

/** Shared string values. */
object ModuleStrings {
    /**
     * Ends with a space so an ID can be appended straight after it.
     */
    @JvmField var missingRequiredViewWithId = "Missing required view with ID: "
    @JvmField var jsonObject = "jsonObject"
    @JvmField var getStringCall = "getString(...)"
    @JvmField var playerCaptain = "player_captain"
    @JvmField var utf8 = "UTF-8"
    @JvmField var info = "info"
    @JvmField var lexmarkInternationalInc = "Lexmark International Inc."
    @JvmField var onSizeChanged = "onSizeChanged"
    /**
     * A bare separator, which is useful when splitting or joining delimited text.
     */
    @JvmField var comma = ","
    @JvmField var slowMotionData = "SlowMotion_Data"
    @JvmField var noBallsLegalDelivery = "no_balls_legal_delivery"
    @JvmField var queued = "QUEUED"
    @JvmField var retrying = "retrying"
    @JvmField var nb = "NB"
    /**
     * Starts with a comma and a space, so it goes after a preceding value rather than at the start
     * of a string.
     */
    @JvmField var durationSeparator = ", duration="
    @JvmField var streamModeSmoothingRatio = "streamModeSmoothingRatio"
    @JvmField var wordprocessingMlDocument = "vnd.openxmlformats-officedocument.wordprocessingml.document"
    @JvmField var assistantSettings = "ASSISTANT_SETTINGS"
    @JvmField var extraIsByeRun = "extra_is_bye_run"
    @JvmField var deviceSensorPeriodMs = "device_sensor_period_ms"
    @JvmField var jsonArrayCastError = "null cannot be cast to non-null type com.google.gson.JsonArray"
    /**
     * Opens with a closing parenthesis and ends with an open one, so it only reads correctly
     * between two other pieces of text.
     */
    @JvmField var closeRegionSizeError = ") that doesn't allow the close region to appear within the max allowed size ("
    @JvmField var mqtt = "MQTT"
    @JvmField var asyncWebviewStartup = "ASYNC_WEBVIEW_STARTUP"
    @JvmField var shortIdentifier = "zzi"
    @JvmField var billingLoggerTag = "BillingLogger"
    @JvmField var readOnlyCollectionError = "Operation is not supported for read-only collection"
    @JvmField var slashFive = "/5"
    /**
     * A closing parenthesis followed by a space, for joining after a bracketed value.
     */
    @JvmField var closingParenSpace = ") "
    @JvmField var javaUtilSet = "java.util.Set"
    @JvmField var maxServedImpressionsPerIdKey = "gads:max_served_impressions_per_id"
    @JvmField var technoIndustrial = "Techno-Industrial"
    @JvmField var indexLabel = "Index:"
    @JvmField var utf16be = "UTF-16BE"
    @JvmField var peerHostSeparator = ", Peer Host: "
    @JvmField var hasAddOption = "hasAddOption"
    @JvmField var adOverlayDescriptor = "com.google.android.gms.ads.internal.overlay.client.IAdOverlay"
    @JvmField var invalidFormatArgumentIndex = "Invalid format argument index at position "
    @JvmField var maxAdPlacer = "MaxAdPlacer"
}
