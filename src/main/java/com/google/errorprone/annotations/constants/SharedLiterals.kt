/*
 * Keeps string literals, such as keys, MIME types, entity texts and message prefixes, as @JvmField
 * vars on a singleton, with no code that reads them. Java code reaches each one as a static field
 * without a getter. Because they are vars and not const vals, every read sees the current value
 * instead of a copy fixed when the caller was compiled.
 */
package com.google.errorprone.annotations.constants

/**
 * Each field is a mutable public static field. Assigning one changes the value for every reader in
 * the process.
 */
public object SharedLiterals {

  @JvmField public var sourceObjectLabel: String = "Source object"

  /**
   * HTML named reference for capital Greek Chi. Case matters, since "&chi;" names the lowercase
   * letter.
   */
  @JvmField public var chiEntity: String = "&Chi;"

  @JvmField public var preqsKey: String = "preqs"

  /**
   * The trailing space keeps this prefix apart from the text appended to it. Trimming it would run
   * the words together.
   */
  @JvmField public var notePrefix: String = "NOTE "

  @JvmField public var brCode: String = "BR"

  @JvmField public var copyOfCallText: String = "copyOf(...)"

  @JvmField public var playViewRecycledMessage: String = "playView is recycled, remove it"

  @JvmField public var smartReplyLibraryName: String = "play-services-mlkit-smart-reply"

  @JvmField public var g711MlawAudioMime: String = "audio/g711-mlaw"

  /**
   * HTTP Cache-Control directive telling caches not to store the response.
   */
  @JvmField public var noStoreDirective: String = "no-store"

  @JvmField public var nlClassifierInitName: String = "OPTIONAL_MODULE_NLCLASSIFIER_INIT"

  @JvmField public var byteCountPrefix: String = "The byte count "

  @JvmField public var timeoutKey: String = "timeout"

  @JvmField public var deviceInfoRepositoryName: String = "deviceInfoRepository"

  /**
   * Starts with a closing quote, so it ends a value quoted earlier, e.g. "'a" + this + "'b'" gives
   * "'a' And 'b'".
   */
  @JvmField public var andSeparator: String = "' And "

  @JvmField public var unableToInvokePrefix: String = "Unable to invoke "

  @JvmField public var closeParen: String = ")"

  @JvmField public var stringCastErrorMessage: String =
    "null cannot be cast to non-null type java.lang.String"

  /**
   * Prefix of a negative exponent, e.g. "1.0" + this + "5" gives "1.0E-5".
   */
  @JvmField public var negativeExponentPrefix: String = "E-"

  @JvmField public var goodForChildrenKey: String = "goodForChildren"

  @JvmField public var pnKey: String = "_pn"

  /**
   * Opens a parenthesis without closing it; closeParen holds the ")".
   */
  @JvmField public var plusPrefix: String = " (plus "

  @JvmField public var packageVersionCodePrefix: String = "packageVersionCode="

  @JvmField public var entryPointKey: String = "entryPoint"

  @JvmField public var callerIpPrefix: String = "callerIp_"

  @JvmField public var playbackSpeedArgumentKey: String = "android.support.v4.media.session.action.ARGUMENT_PLAYBACK_SPEED"

  @JvmField public var skipEnabledKey: String = "SKIP_ENABLED"

  @JvmField public var expectedPrimitiveClassMessage: String = "expected primitive class, but got: "

  @JvmField public var implKey: String = "impl"

  @JvmField public var ac3AudioMime: String = "audio/ac3"

  @JvmField public var extraSelectedTabName: String = "extra_selected_tab_name"

  /**
   * Ends with a space so the URL can follow directly.
   */
  @JvmField public var missingUrlSchemeMessage: String = "Expected URL scheme 'http' or 'https' but no scheme was found for "

  @JvmField public var bindingKey: String = "binding"

  @JvmField public var changedViewKey: String = "changedView"
}
