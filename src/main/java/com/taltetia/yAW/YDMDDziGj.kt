package com.taltetia.yAW

/**
 * Each field is a mutable public static field, so an assignment anywhere changes what every later
 * reader sees.
 */
public object YDMDDziGj {

  @JvmField public var ACO: String = "isUsingLegacyApi"

  @JvmField public var AeX: String = "T"

  @JvmField public var AlhqHRMJdfRK: String = "is_liked"

  /**
   * The trailing space keeps this prefix apart from the appended path.
   */
  @JvmField public var BDmnLnai: String = "file not found: "

  @JvmField public var BjqhPICRutHtfqx: String = "com.google.android.gms.ads.internal.rewarded.client.IRewardItem"

  @JvmField public var CAClFMG: String = "lenth "

  @JvmField public var DdbsQWvduyowjp: String = "Sixes"

  @JvmField public var EgahHuJ: String = "publishMediaEvent"

  @JvmField public var Eruq: String = " at path "

  /**
   * Holds 62 characters in order: ten digits, then uppercase, then lowercase. '0' is at index 0,
   * 'A' at 10, 'a' at 36 and 'z' at 61.
   */
  @JvmField public var EtohfIYA: String = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"

  @JvmField public var FFBdblL: String = "bfarud"

  @JvmField public var GZiKGRvTVnXFTPW: String = "PRIORITY"

  @JvmField public var GyyzKWBnd: String = "<this>"

  @JvmField public var IeBjYW: String = "null cannot be cast to non-null type kotlinx.coroutines.JobNode"

  /**
   * The query is incomplete until a match id is appended after the final "=". The count comes back
   * under the column name penalize.
   */
  @JvmField public var McxOo: String = "SELECT COUNT(*) as penalize FROM tbl_MatchPlayerBat WHERE fk_matchID="

  @JvmField public var MuSgRWt: String = "playerId"

  @JvmField public var NVExjsDQ: String = "TEXT"

  @JvmField public var NbvCRXwVDMHM: String = "Soundtrack"

  @JvmField public var NyYBFx: String = "context"

  @JvmField public var NzQakormvheO: String = "kotlin.Cloneable"

  @JvmField public var ODgEzSViRULgMK: String = "BAT"

  @JvmField public var OpQFSEHFfHUka: String = "InMobiBanner"

  @JvmField public var OuPNjCAkhLKmUBS: String = "imageList"

  @JvmField public var OvibziOgClqY: String = "extra_introduce_impact_player"

  @JvmField public var PrtgtisF: String = ", but actually removed: "

  @JvmField public var PticQEopnS: String = "trackers"

  @JvmField public var RKYUdZBCVbxUT: String = "AUTOML_IMAGE_LABELING_CLOSE"

  /**
   * Matches any MIME type.
   */
  @JvmField public var RXI: String = "*/*"

  @JvmField public var RkCriUZqtuYCQ: String = "gads:content_fetch_disable_get_title_from_webview"

  @JvmField public var SDdfWgMVpi: String = "player_name"

  @JvmField public var SRgia: String = "adSpecificRequestParams getter "

  @JvmField public var SeF: String = "value"

  @JvmField public var UTEqixwgXi: String = "&rsquo;"

  @JvmField public var VDOcwm: String = "encrypt(...)"

  @JvmField public var VtDgqsroNamm: String = "component3(...)"

  @JvmField public var WIHMJHyqkBJHuJ: String = "Executor already shutdown"

  @JvmField public var bLdCc: String = "uSTMatrix"

  @JvmField public var cXbBgxkuEmxFU: String = "Client"

  @JvmField public var coiAkwbqeGt: String = "mraid_x_delay_v2"

  @JvmField public var doQdNFmPpdEe: String = "data"

  @JvmField public var fUCqIPxtqFdUv: String = "ServerBidTokenFetch"

  @JvmField public var gSlU: String = "manager"

  /**
   * Ends at "Range=" so the range value can be appended directly.
   */
  @JvmField public var hnbvRTKZRPuSyFV: String = "onError code = -38, now reset status and init again.Range="

  @JvmField public var iyPD: String = "LINE_LEFT"

  @JvmField public var jaSd: String = "Failed to display "

  @JvmField public var joCfckuoAbDSI: String = "TIMEOFFSET_NOT_SET"

  @JvmField public var kQJxRzVw: String = "internal_ad_component_view"

  @JvmField public var lwTKwLmFIBcgPTv: String = "current_inning"

  /**
   * Needs exactly one format argument for %s. Java's String.format throws
   * MissingFormatArgumentException when it is missing.
   */
  @JvmField public var muD: String = "Unable to create converter for %s"

  @JvmField public var tWAIsqqqL: String = "com.unity3d.player.UnityPlayer"

  @JvmField public var tdp: String = "Disabling data collection. Found google_app_id in strings.xml but Google Analytics for Firebase is missing. Remove this value or add Google Analytics for Firebase to resume data collection."

  @JvmField public var vjJOJAcKBSVOx: String = "AppExitReasonReporting"

  @JvmField public var wBSluetCayLneh: String = "complete"

  @JvmField public var xBl: String = "[bigo url] mark fail, url is "

  @JvmField public var yunDjneUyGZG: String = "card[expiry_year]"

  @JvmField public var zSAGSYwkofJyRfG: String = "dns"
}
