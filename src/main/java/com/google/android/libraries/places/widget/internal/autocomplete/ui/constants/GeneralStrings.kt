/*
 * Collects compile-time string constants, such as keys, call names, prefixes, messages and a
 * format, with no code of its own. Each is inlined into its callers when they are compiled.
 * Several names hold equal text: three of them are "binding" and two are empty. Each is still a
 * separate constant, so editing one leaves the others as they were.
 */
package com.google.android.libraries.places.widget.internal.autocomplete.ui.constants

object GeneralStrings {
    const val polyBase2DefaultDeserializerProviderName = "polyBase2DefaultDeserializerProvider"
    const val isDownloadedKey = "isDownloaded"
    /**
     * Ends with "=" so the value follows directly, e.g. "fields=" + "id,name" gives
     * "fields=id,name".
     */
    const val fieldsParamPrefix = "fields="
    /**
     * Standard charset name that every Java platform is required to support.
     */
    const val utf8CharsetName = "UTF-8"
    /**
     * HTTP header that carries the authentication challenge on a 401 response.
     */
    const val wwwAuthenticateHeader = "WWW-Authenticate"
    const val consentFlowUnityDocUrlKey = "consent_flow_unity_doc_url"
    const val layoutDirectionName = "layoutDirection"
    const val getStatesCallName = "getStates"
    const val downName = "DOWN"
    const val commaSeparator = ", "
    const val nullKSerializerCastMessage = "null cannot be cast to non-null type kotlinx.serialization.KSerializer<kotlin.Any>"
    /**
     * Hex digits in value order, so index n gives the digit for n: byte 0x3C becomes "3C" from
     * indices 3 and 12.
     */
    const val hexDigits = "0123456789ABCDEF"
    const val temperatureUniformName = "uTemperature"
    const val serviceConnectedState = "SERVICE_CONNECTED"
    /**
     * Leading ", " lets it follow an earlier part, e.g. "a" + this + 3 gives "a, diff: 3".
     */
    const val diffPrefix = ", diff: "
    const val boolListPackedName = "BOOL_LIST_PACKED"
    const val zzeFieldName = "zze"
    const val getScoreCallExpression = "getScore(...)"
    const val chansonGenre = "Chanson"
    const val nullSupervisorMessage = "Supervisor must not be null"
    /**
     * HTML named character reference for lowercase Greek beta, with the ampersand and semicolon
     * included.
     */
    const val betaEntity = "&beta;"
    const val noResumeBall = ""
    const val fourSpaceIndent = "    "
    const val emptyString = ""
    /**
     * One %s placeholder; the message needs exactly one argument.
     */
    const val unregisterObserverStorePromoFormat = "InneractiveFullscreenAdRendererImpl : unregisterObserver: %s doesnt support Store Promo"
    const val bowlingTabName = "bowling"
    const val noNodeMessage = "No node specified."
    const val mlkitInternalPackage = "com.google.mlkit.internal"
    const val serviceUpdatingMessage = "Service updating"
    const val ignitePackageNameKey = "KEY_IGNITE_PACKAGE_NAME"
    /**
     * Trailing space keeps the appended name apart, e.g. "Serializing " + "Foo" gives "Serializing
     * Foo".
     */
    const val serializingPrefix = "Serializing "
    const val bindingName = "binding"
    const val inMobiInitializedMessage = "InMobi SDK initialized."
    /**
     * Bare entity name, without the & and ; that betaEntity carries, so a caller must add them to
     * form an entity reference.
     */
    const val crarrEntityName = "crarr"
    const val bindingParamName = "binding"
    const val timestampKey = "timestamp"
    const val mvppLayerName = "mvppLayer"
    const val scrollDeltaBeforeStartMessage = "Cannot compute scroll delta before calling start()"
    const val appBarLayoutName = "appBarLayout"
    /**
     * Trailing underscore separates an appended suffix, e.g. "options_" + 2 gives "options_2".
     */
    const val optionsPrefix = "options_"
    const val btnViewAllFieldDescription = "field 'btnViewAll'"
    const val aspectRatioMismatchMessage = "The aspect ratio of record and stream resolution must be the same"
    const val rohdeSchwarzCompanyName = "Rohde & Schwarz GmbH & Co. KG"
    const val nextCallExpression = "next(...)"
    const val bindingPropertyName = "binding"
}
