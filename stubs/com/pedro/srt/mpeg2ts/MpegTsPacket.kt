// Stand-in for RootEncoder (not served): a small working replacement with only the members this
// app calls, written from the app's own calls.
package com.pedro.srt.mpeg2ts

/** One packet of an MPEG transport stream, as bytes. */
class MpegTsPacket(val buffer: ByteArray)
