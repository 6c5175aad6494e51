package com.google.android.exoplayer2.metadata.qU

/**
 * Several names here share a value ("zzf", "binding"), so changing one leaves its twin unchanged.
 */
object fwZFSQGdk {
    const val AGmmZr = "More"
    const val CFFpWPiIttBv = ""
    const val CHQQIvwgCNv = "DEC_LOADED_WITH_NO_APP_ICON"
    const val EflMurs = "is_upi_intent_enable"
    const val FTWnPyYqxCgMXHn = "popup_strike_change_manual"
    /**
     * Same text as brkqlNenfzBO.WteNxTt, but a separate constant; editing one does not change the
     * other.
     */
    const val FdDyzCl = "call to 'resume' before 'invoke' with coroutine"
    const val FsLKptEs = "getSimpleName(...)"
    const val GuACr = "inflater"
    const val JBpeOMq = "Data offset must be positive!"
    const val KtQeElo = "ON_DEVICE_TRANSLATOR_CLOSE"
    /**
     * Fully qualified key; lookups must use this exact string, prefix included.
     */
    const val KwcnfeGVhgsnmBA = "androidx.media2.common.SessionPlayer.TrackInfo.KEY_IS_SELECTABLE"
    const val LDnMnAOhdK = "eng"
    const val LwFcZFMcTchJfk = "zzf"
    const val QPDMty = "firebaseApp"
    const val Qsv = "ORGANIZER"
    const val SFXzTwM = ", arcStartDy="
    const val UuhJe = "style"
    const val VSlLNMLb = "null cannot be cast to non-null type com.google.android.material.bottomsheet.BottomSheetDialog"
    const val YQDVwgCkARho = "1"
    const val YoJRxgYZvtQNI = "<this>"
    const val aNpi = "Suyin Corporation"
    const val aqClq = "zzg"
    const val bIcAlLMVXVy = "binding"
    const val bXl = "zzf"
    const val brMBDMQFr = "Enabling container click"
    const val brmqvgJWVerg = ""
    const val eDixyuCJMW = "pubContent"
    const val fKQwFFlJOgJb = ".wgt"
    const val fSKpenqgKvnf = "Unable to find an appropriate codec for audio/mp4a-latm"
    const val fYbXsEY = "vignetteStart"
    const val gyeWcRyB = "mContext"
    const val ifG = "rating"
    const val jBo = "no network... skipping cleanup"
    const val jGUjXO = "ConnectionSpec()"
    const val knPIJOCwu = "persistFlagsClient"
    const val mEpXTQP = "WEBVTT"
    const val pMPt = "context"
    const val qIzjyUhGiW = "dest"
    const val qMdlZYvyCF = "iTunSMPB"
    const val vAqLUfdosjqG = "sun.misc.JavaLangAccess"
    const val vyPmTAIRSYPTm = ""
    const val wBUepve = "binding"
    const val zLGBTmQ = "value"
}
