package com.imagehelper

import android.content.Context

/** Where picked and cropped pictures are kept. */
object PictureFileUtils {
    /** The app's external cache folder, or its internal one when no external storage is mounted. */
    @JvmStatic
    fun getDiskCacheDir(context: Context): String = (context.externalCacheDir ?: context.cacheDir).path
}
