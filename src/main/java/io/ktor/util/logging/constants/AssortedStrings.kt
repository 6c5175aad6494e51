/*
 * Keeps shared text values as @JvmField vars in a companion object, which exposes them to Java as
 * static fields of AssortedStrings. The class has no methods, so it is used only by reading or
 * assigning these fields. Several fields hold the same text, such as textType beside the other
 * holders' TEXT values and the four fields holding an empty string. Each one is still its own
 * field, so reassigning one leaves the others unchanged.
 */
package io.ktor.util.logging.constants

open class AssortedStrings {
    companion object {
        @JvmField
        var deviceCategoryKey: String = "deviceCategory"
        @JvmField
        var keyValueMapKey: String = "keyValueMap"
        @JvmField
        var getSignatureName: String = "getSignature"
        /**
         * Ends in a space so that an id can be appended directly.
         */
        @JvmField
        var getSubscriptionIdPrefix: String = "getsubscription_id "
        /**
         * A single lowercase letter. Comparisons with equals are case-sensitive, so "L" does not
         * match.
         */
        @JvmField
        var letterL: String = "l"
        @JvmField
        var citiesLabel: String = "Cities"
        @JvmField
        var playerIdKey: String = "playerId"
        @JvmField
        var closingBrace: String = "}"
        @JvmField
        var errorCodeKey: String = "errorCode"
        @JvmField
        var graphDataKey: String = "graph_data"
        @JvmField
        var resumeBeforeInvokeMessage: String = "call to 'resume' before 'invoke' with coroutine"
        @JvmField
        var textType: String = "TEXT"
        @JvmField
        var emptyText: String = ""
        @JvmField
        var noImageWidth: String = ""
        /**
         * Ends in a spaced dash, so an appended name reads as "Ground - name".
         */
        @JvmField
        var groundTabNamePrefix: String = "Ground - "
        @JvmField
        var nullBufferMessage: String = "The bufferSupplier returned a null buffer"
        @JvmField
        var internalKeysName: String = "internal-keys"
        /**
         * Starts with a comma and a space to follow earlier text, and ends at "=" so the method
         * value comes straight after.
         */
        @JvmField
        var methodPrefix: String = ", method="
        @JvmField
        var zziName: String = "zzi"
        @JvmField
        var opaqueToken: String = "mLLgbGPnthnmbtiY4qwSRZlP76fxHEn5RINQ3z6Wy79B89SpuoxQV8DFaf5u5bey"
        @JvmField
        var contextKey: String = "context"
        @JvmField
        var cloudSafeSearchCloseEvent: String = "CLOUD_SAFE_SEARCH_CLOSE"
        @JvmField
        var multiPolygonType: String = "MultiPolygon"
        /**
         * The escaped backslash makes the stored text a backslash followed by n, not a newline
         * character.
         */
        @JvmField
        var appendNewlineCall: String = "append('\\n')"
        @JvmField
        var getGroundScoreTag: String = "getGroundScore"
        @JvmField
        var isVpaidKey: String = "is_vpaid"
        @JvmField
        var addPlayerButtonField: String = "field 'btnAddPlayer'"
        /**
         * The digit zero as text, not as a number. Integer.parseInt on it gives 0.
         */
        @JvmField
        var zeroText: String = "0"
        @JvmField
        var audioBufferName: String = "audioBuffer"
        /**
         * The "(...)" is part of the value, written as literal dots.
         */
        @JvmField
        var getIdLabel: String = "getId(...)"
        @JvmField
        var nullJsonObjectCastMessage: String = "null cannot be cast to non-null type com.google.gson.JsonObject"
        @JvmField
        var factoryName: String = "factory"
        @JvmField
        var emptyString: String = ""
        /**
         * Ends with an underscore so that an id joins it with no separator, for example
         * "placementId_42".
         */
        @JvmField
        var placementIdPrefix: String = "placementId_"
        /**
         * Matches the name of the Android attribute drawableTint. Attribute names are
         * case-sensitive.
         */
        @JvmField
        var drawableTintAttribute: String = "drawableTint"
        @JvmField
        var tbCode: String = "TB"
        @JvmField
        var getFusedLocationProviderClientLabel: String = "getFusedLocationProviderClient(...)"
        @JvmField
        var extraIsNewsFeed: String = "extra_is_news_feed"
        @JvmField
        var aftbDeviceModel: String = "AFTB"
        @JvmField
        var closedState: String = "closed"
        /**
         * Has three %s placeholders. String.format with fewer than three arguments throws
         * MissingFormatArgumentException, and extra arguments are ignored.
         */
        @JvmField
        var threePartFormat: String = "%s %s %s"
        /**
         * The trailing space is part of the tag, so the appended text is separated from it.
         */
        @JvmField
        var tournamentDataLogTag: String = "TournamentData "
        @JvmField
        var contentVideoType: String = "CONTENT_VIDEO"
        /**
         * Only the opening tag is held here; this class holds no matching closing tag.
         */
        @JvmField
        var italicOpenTag: String = "<i>"
        @JvmField
        var emptyValue: String = ""
        /**
         * Matches the name of the Android attribute drawableTintMode, the partner of drawableTint.
         */
        @JvmField
        var drawableTintModeAttribute: String = "drawableTintMode"
        @JvmField
        var argumentUriAction: String = "android.support.v4.media.session.action.ARGUMENT_URI"
        /**
         * Matches the name of View's scaleY property, whose setter is setScaleY.
         */
        @JvmField
        var scaleYProperty: String = "scaleY"
    }
}
