package com.google.errorprone.annotations.constants

/**
 * Each field is a mutable public static field. Assigning one changes the value for every reader in
 * the process.
 */
public object MkwonlQrhmH {

  @JvmField public var CHkTzHuCS: String = "Source object"

  @JvmField public var CiSXHN: String = "&Chi;"

  @JvmField public var DALkhA: String = "preqs"

  /**
   * The trailing space keeps this prefix apart from the text appended to it. Trimming it would run
   * the words together.
   */
  @JvmField public var GMOw: String = "NOTE "

  @JvmField public var HaBGFxGAYyR: String = "BR"

  @JvmField public var IyZNRl: String = "copyOf(...)"

  @JvmField public var JIpanbAekAcGq: String = "playView is recycled, remove it"

  @JvmField public var JtxTIReOUKJ: String = "play-services-mlkit-smart-reply"

  @JvmField public var LsEGnJugIKgoAp: String = "audio/g711-mlaw"

  @JvmField public var OeNE: String = "no-store"

  @JvmField public var OpDuUJVf: String = "OPTIONAL_MODULE_NLCLASSIFIER_INIT"

  @JvmField public var QJE: String = "The byte count "

  @JvmField public var RMfWXVLD: String = "timeout"

  @JvmField public var SVxvBYoBD: String = "deviceInfoRepository"

  @JvmField public var TdYFAc: String = "' And "

  @JvmField public var TiCXTMMi: String = "Unable to invoke "

  @JvmField public var XhMok: String = ")"

  @JvmField public var ZFocXrgVMcGW: String =
    "null cannot be cast to non-null type java.lang.String"

  @JvmField public var aomYEYDcukXZ: String = "E-"

  @JvmField public var bHJkc: String = "goodForChildren"

  @JvmField public var dwMzouA: String = "_pn"

  @JvmField public var ebT: String = " (plus "

  @JvmField public var hAPBW: String = "packageVersionCode="

  @JvmField public var iRXSbVHfRPmag: String = "entryPoint"

  @JvmField public var ipXULmf: String = "callerIp_"

  @JvmField public var kVCVYtE: String = "android.support.v4.media.session.action.ARGUMENT_PLAYBACK_SPEED"

  @JvmField public var oQtzLR: String = "SKIP_ENABLED"

  @JvmField public var osN: String = "expected primitive class, but got: "

  @JvmField public var pKDPEMGJKd: String = "impl"

  @JvmField public var ppByy: String = "audio/ac3"

  @JvmField public var tNrWkXpenYuZH: String = "extra_selected_tab_name"

  /**
   * Ends with a space so the URL can follow directly.
   */
  @JvmField public var uSnbVPtZgqRS: String = "Expected URL scheme 'http' or 'https' but no scheme was found for "

  @JvmField public var usldaRoYEu: String = "binding"

  @JvmField public var vdJkVF: String = "changedView"
}
