/*
 * Phantom twin: not a library class. Some of the app's code imports this holder under this package,
 * while the holder itself is in the tree under another package (named below). This class re-exports
 * the members those callers use from the in-tree one.
 */
package com.google.android.exoplayer2.metadata.subtitle

import com.google.android.exoplayer2.metadata.qU.fwZFSQGdk as Twin

/** Re-exports com.google.android.exoplayer2.metadata.qU.fwZFSQGdk. */
object fwZFSQGdk {
    const val CFFpWPiIttBv = Twin.CFFpWPiIttBv
    const val EflMurs = Twin.EflMurs
    const val FTWnPyYqxCgMXHn = Twin.FTWnPyYqxCgMXHn
    const val brmqvgJWVerg = Twin.brmqvgJWVerg
    const val ifG = Twin.ifG
    const val vyPmTAIRSYPTm = Twin.vyPmTAIRSYPTm
}
