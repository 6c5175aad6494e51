/*
 * Holds string literals as @JvmField vars on a singleton: Java sees static fields, Kotlin sees
 * properties, and each read returns the current value. No code here uses them; each is read
 * wherever it is referenced. Some texts, such as resumeBeforeInvokeMessage, also appear under
 * their own names in other constant holders, so those copies do not follow a change made here.
 */
package com.moloco.sdk.acm.eventprocessing.messages

/**
 * Fields are mutable public statics. thisLabel and thisLabelAlt hold equal text but are separate
 * fields, so reassigning one leaves the other unchanged.
 */
public object MessageStrings {

@JvmField public var appDetailsUnavailableMessage: String = "Could not retrieve app details for this package name; app-ads.txt row will not show on the mediation debugger."

@JvmField public var scoreShareLabel: String = "Score share"

/**
 * The dots belong to the key itself, so a lookup must use the whole string.
 */
@JvmField public var lNaVcKey: String = "l.na.vc"

@JvmField public var layCityId: String = "layCity"

/**
 * Matches any image subtype.
 */
@JvmField public var anyImageMimeType: String = "image/*"

@JvmField public var thisLabel: String = "<this>"

@JvmField public var thisLabelAlt: String = "<this>"

@JvmField public var priorityOverrideKey: String = "priority_override"

/**
 * Colon-separated key that matches only as the whole string, prefix included.
 */
@JvmField public var interscrollerMinWidthKey: String = "gads:interscroller:min_width"

@JvmField public var applicationIdKey: String = "applicationId"

/**
 * Leading ", " and trailing "=" put it between fields, e.g. "a=1" + this + true gives "a=1,
 * hasRemoteParent=true".
 */
@JvmField public var hasRemoteParentSeparator: String = ", hasRemoteParent="

@JvmField public var couponCodeKey: String = "coupon_code"

@JvmField public var isCertifiedKey: String = "is_certified"

@JvmField public var openBracket: String = "["

@JvmField public var resumeBeforeInvokeMessage: String = "call to 'resume' before 'invoke' with coroutine"

@JvmField public var databaseBackedUpMessage: String = "database backed up..."

/**
 * Kotlin's name for a property setter's implicit parameter, as it appears in null-check messages.
 */
@JvmField public var setterParamMarker: String = "<set-?>"

@JvmField public var bindingKey: String = "binding"

@JvmField public var labelerNotInitializedMessage: String = "Image labeler not initialized."

@JvmField public var remoteMethodFailedMessage: String = "#007 Could not call remote method."

@JvmField public var responseParseStartEvent: String = "server-response-parse-start"

/**
 * Has no trailing space, unlike the ", " separators elsewhere, so joining "a" and "b" with it
 * gives "a,b".
 */
@JvmField public var comma: String = ","

@JvmField public var noSharePackage: String = ""

@JvmField public var vp9ExtensionErrorMessage: String = "Error instantiating VP9 extension"

@JvmField public var actionTypeKey: String = "actiontype"

@JvmField public var extraMinDate: String = "extra_min_date"

@JvmField public var positiveInfinityText: String = "+INF"

/**
 * Fully qualified class name. A reflective lookup by it finds the class only when that library is
 * present.
 */
@JvmField public var ktorUrlClassName: String = "io.ktor.http.Url"

@JvmField public var sourceCenterKey: String = "sourceCenter"

@JvmField public var emailBackStackName: String = "email"

@JvmField public var missingRequiredViewPrefix: String = "Missing required view with ID: "

/**
 * Ends with ": " so the rejected index can be appended directly.
 */
@JvmField public var negativeBeginIndexPrefix: String = "beginIndex < 0: "

@JvmField public var cancellingChildStateMessage: String = "Cannot be cancelling child in this state: "

@JvmField public var vfwFourccCodecId: String = "V_MS/VFW/FOURCC"

@JvmField public var buildLevelKey: String = "buildLevel"

@JvmField public var closeParen: String = ")"

/**
 * This is a standard JVM system property name and only works when spelled exactly.
 */
@JvmField public var javaVersionProperty: String = "java.version"

@JvmField public var tx3gMimeType: String = "application/x-quicktime-tx3g"

@JvmField public var matchIdKey: String = "match_id"

/**
 * A one-character lowercase string, not a Char.
 */
@JvmField public var letterA: String = "a"

@JvmField public var ecoLongitudeKey: String = "key_eco_longitude"

@JvmField public var messageKey: String = "message"

@JvmField public var indexKey: String = "index"

}
