package com.moloco.sdk.acm.eventprocessing.messages

/**
 * Fields are mutable public statics. GoOGVRL and IEhiwdeuAhcqet hold equal text but are separate
 * fields, so reassigning one leaves the other unchanged.
 */
public object esajX {

@JvmField public var AAwkADCKQXIop: String = "Could not retrieve app details for this package name; app-ads.txt row will not show on the mediation debugger."

@JvmField public var CWiWQog: String = "Score share"

@JvmField public var EGCVw: String = "l.na.vc"

@JvmField public var EaNS: String = "layCity"

/**
 * Matches any image subtype.
 */
@JvmField public var FOdkxWEJDbII: String = "image/*"

@JvmField public var GoOGVRL: String = "<this>"

@JvmField public var IEhiwdeuAhcqet: String = "<this>"

@JvmField public var IWfuWqbTF: String = "priority_override"

@JvmField public var IewEXgEg: String = "gads:interscroller:min_width"

@JvmField public var KPuNlF: String = "applicationId"

@JvmField public var NGxf: String = ", hasRemoteParent="

@JvmField public var OIIJbsTa: String = "coupon_code"

@JvmField public var OdAToook: String = "is_certified"

@JvmField public var OrdfTbuo: String = "["

@JvmField public var PPRCFK: String = "call to 'resume' before 'invoke' with coroutine"

@JvmField public var ScJcSozjGhgBNB: String = "database backed up..."

@JvmField public var UeeFKFMShao: String = "<set-?>"

@JvmField public var UiRLkTSsQOViiyj: String = "binding"

@JvmField public var VPnbYShqk: String = "Image labeler not initialized."

@JvmField public var VvMNPUYMVO: String = "#007 Could not call remote method."

@JvmField public var WDquVxdE: String = "server-response-parse-start"

@JvmField public var WVaAhsuEqJaiX: String = ","

@JvmField public var XNKOtLpQODSyz: String = ""

@JvmField public var ZTRQneNIP: String = "Error instantiating VP9 extension"

@JvmField public var ZjmPSzo: String = "actiontype"

@JvmField public var aNcwFiHA: String = "extra_min_date"

@JvmField public var bHLMBfkdzTKzZd: String = "+INF"

@JvmField public var bpSpSR: String = "io.ktor.http.Url"

@JvmField public var cnzONbGYVbX: String = "sourceCenter"

@JvmField public var fYqHBMA: String = "email"

@JvmField public var fqYbqGPuwIOUh: String = "Missing required view with ID: "

/**
 * Ends with ": " so the rejected index can be appended directly.
 */
@JvmField public var lEtVyDiAgNwLDON: String = "beginIndex < 0: "

@JvmField public var mHyxKF: String = "Cannot be cancelling child in this state: "

@JvmField public var npQWfkxPqUzt: String = "V_MS/VFW/FOURCC"

@JvmField public var pWUiXB: String = "buildLevel"

@JvmField public var qAUU: String = ")"

/**
 * This is a standard JVM system property name and only works when spelled exactly.
 */
@JvmField public var qNswAUeZseo: String = "java.version"

@JvmField public var rLWNzAMPH: String = "application/x-quicktime-tx3g"

@JvmField public var rlIqJbWgJIhVdhZ: String = "match_id"

@JvmField public var vFGFwuA: String = "a"

@JvmField public var vntygIFAR: String = "key_eco_longitude"

@JvmField public var weiBEuBVwZY: String = "message"

@JvmField public var zPHmZM: String = "index"

}
