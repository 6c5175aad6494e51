/*
 * Shared text values live on one Kotlin object as public vars marked @JvmField, so Java code reads
 * and writes each one as a plain static field of SharedStrings, with no getter or INSTANCE. None
 * of them is final: any caller can reassign a value at run time, and every later read sees the new
 * text.
 */
package com.taltetia.constants

public object SharedStrings {

  @JvmField public var usingLegacyApiKey: String = "isUsingLegacyApi"

  @JvmField public var letterT: String = "T"

  @JvmField public var isLikedKey: String = "is_liked"

  /**
   * Ends in a colon and a space, so a path is appended straight after it: "file not found: " +
   * "a.png" gives "file not found: a.png".
   */
  @JvmField public var fileNotFoundPrefix: String = "file not found: "

  @JvmField public var rewardItemDescriptor: String = "com.google.android.gms.ads.internal.rewarded.client.IRewardItem"

  @JvmField public var lengthPrefix: String = "lenth "

  @JvmField public var sixesLegend: String = "Sixes"

  @JvmField public var publishMediaEventName: String = "publishMediaEvent"

  /**
   * The spaces on both sides let it sit between two parts: "x" + " at path " + "$.a" gives "x at
   * path $.a".
   */
  @JvmField public var atPathSeparator: String = " at path "

  /**
   * The 62 symbols run digits, then upper case, then lower case, so the character at index i is
   * digit i in base 62. Index 9 is '9', 10 is 'A', 36 is 'a' and 61 is 'z'.
   */
  @JvmField public var base62Digits: String = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"

  @JvmField public var bfarudValue: String = "bfarud"

  @JvmField public var priorityKey: String = "PRIORITY"

  @JvmField public var receiverName: String = "<this>"

  @JvmField public var jobNodeCastMessage: String = "null cannot be cast to non-null type kotlinx.coroutines.JobNode"

  /**
   * The query stops right after fk_matchID=, so a match id is appended to finish it. The count
   * comes back in a column named penalize.
   */
  @JvmField public var penalizeCountQueryPrefix: String = "SELECT COUNT(*) as penalize FROM tbl_MatchPlayerBat WHERE fk_matchID="

  @JvmField public var extraPlayerId: String = "playerId"

  /**
   * TEXT is a column type name used in SQL table definitions.
   */
  @JvmField public var textColumnType: String = "TEXT"

  @JvmField public var soundtrackLabel: String = "Soundtrack"

  @JvmField public var contextName: String = "context"

  @JvmField public var cloneableClassName: String = "kotlin.Cloneable"

  @JvmField public var batSkill: String = "BAT"

  @JvmField public var inMobiBannerName: String = "InMobiBanner"

  @JvmField public var imageListKey: String = "imageList"

  @JvmField public var extraIntroduceImpactPlayer: String = "extra_introduce_impact_player"

  @JvmField public var actuallyRemovedSeparator: String = ", but actually removed: "

  @JvmField public var trackersKey: String = "trackers"

  @JvmField public var imageLabelingCloseEvent: String = "AUTOML_IMAGE_LABELING_CLOSE"

  @JvmField public var anyMimeType: String = "*/*"

  @JvmField public var disableGetTitleFromWebviewFlag: String = "gads:content_fetch_disable_get_title_from_webview"

  @JvmField public var playerNameKey: String = "player_name"

  @JvmField public var adSpecificRequestParamsGetterPrefix: String = "adSpecificRequestParams getter "

  @JvmField public var valueName: String = "value"

  /**
   * This is the HTML entity for the right single quotation mark.
   */
  @JvmField public var rightQuoteEntity: String = "&rsquo;"

  @JvmField public var encryptCallText: String = "encrypt(...)"

  @JvmField public var component3CallText: String = "component3(...)"

  @JvmField public var executorShutdownMessage: String = "Executor already shutdown"

  @JvmField public var stMatrixUniform: String = "uSTMatrix"

  @JvmField public var clientLabel: String = "Client"

  @JvmField public var mraidXDelayKey: String = "mraid_x_delay_v2"

  @JvmField public var dataKey: String = "data"

  @JvmField public var serverBidTokenFetchName: String = "ServerBidTokenFetch"

  @JvmField public var managerName: String = "manager"

  @JvmField public var errorResetRangePrefix: String = "onError code = -38, now reset status and init again.Range="

  @JvmField public var lineLeftAlignment: String = "LINE_LEFT"

  @JvmField public var failedToDisplayPrefix: String = "Failed to display "

  @JvmField public var timeOffsetNotSet: String = "TIMEOFFSET_NOT_SET"

  @JvmField public var adComponentViewTag: String = "internal_ad_component_view"

  @JvmField public var extraCurrentInning: String = "current_inning"

  /**
   * String.format fills the %s, for example with a type name: "Unable to create converter for
   * Foo".
   */
  @JvmField public var converterErrorFormat: String = "Unable to create converter for %s"

  @JvmField public var unityPlayerClassName: String = "com.unity3d.player.UnityPlayer"

  @JvmField public var analyticsMissingMessage: String = "Disabling data collection. Found google_app_id in strings.xml but Google Analytics for Firebase is missing. Remove this value or add Google Analytics for Firebase to resume data collection."

  @JvmField public var appExitReasonReportingName: String = "AppExitReasonReporting"

  @JvmField public var completeEvent: String = "complete"

  @JvmField public var urlMarkFailPrefix: String = "[bigo url] mark fail, url is "

  @JvmField public var cardExpiryYearKey: String = "card[expiry_year]"

  @JvmField public var dnsKey: String = "dns"
}
