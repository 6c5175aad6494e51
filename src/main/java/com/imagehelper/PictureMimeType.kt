package com.imagehelper

import java.util.Locale

/** MIME types and file suffixes of picked pictures, read from their file names. */
object PictureMimeType {
    private val imageTypes = mapOf(
        "png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg",
        "gif" to "image/gif", "webp" to "image/webp", "bmp" to "image/bmp", "heic" to "image/heic"
    )

    private fun extension(path: String?): String =
        path?.substringAfterLast('/')?.substringAfterLast('.', "")?.lowercase(Locale.ROOT) ?: ""

    /** The picture's MIME type by its extension; JPEG when the extension is unknown. */
    @JvmStatic
    fun createImageType(path: String?): String = imageTypes[extension(path)] ?: "image/jpeg"

    /** The picture's suffix with its dot, such as ".png"; ".jpg" when it has no picture extension. */
    @JvmStatic
    fun getLastImgType(path: String?): String {
        val ext = extension(path)
        return if (ext in imageTypes) ".$ext" else ".jpg"
    }
}
