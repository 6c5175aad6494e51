package com.imagehelper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A picked picture: its original path, the cropped copy (cutPath), the file to upload
 * (compressPath), its MIME type, whether it was cropped, its size in pixels, and the caption typed for it.
 */
@Parcelize
class LocalMedia(
    var path: String? = null,
    var cutPath: String? = null,
    var compressPath: String? = null,
    var pictureType: String? = null,
    var isCut: Boolean = false,
    var width: Int = 0,
    var height: Int = 0,
    var caption: String? = null
) : Parcelable
