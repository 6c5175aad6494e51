/*
 * A Glide bitmap transformation that scales the source so it covers the target size, centres it
 * horizontally and pins it to the top, cropping only the bottom edge. It draws into a pooled
 * ARGB_8888 bitmap. All instances compare equal and share one disk-cache key, so Glide treats them
 * as the same transformation.
 */
package com.norvirex.android.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util

import java.security.MessageDigest

import kotlin.math.max
import kotlin.math.roundToInt

class TopCropTransformation : BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return topCrop(pool, toTransform, outWidth, outHeight)
    }

    private fun topCrop(
        pool: BitmapPool,
        source: Bitmap,
        width: Int,
        height: Int
    ): Bitmap {
        // Taking the larger ratio makes the image cover the target. For example, a 100x200 source
        // into 100x100 gives scale 1, keeps the top 100 rows and crops the lower half.
        val scale = max(
            width.toFloat() / source.width,
            height.toFloat() / source.height
        )

        val scaledWidth = (source.width * scale).roundToInt()
        val scaledHeight = (source.height * scale).roundToInt()

        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)

        val matrix = Matrix()
        matrix.setScale(scale, scale)
        // A negative x offset centres any extra width; for example, 200x100 into 100x100 shifts by
        // -50. Zero y keeps extra height below the visible area.
        matrix.postTranslate(
            ((width - scaledWidth) / 2).toFloat(),
            0f // ⬆ KEEP TOP VISIBLE
        )

        val canvas = Canvas(result)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(source, matrix, paint)

        return result
    }

    /**
     * This key must stay in step with equals and hashCode. If the drawing changes while the key
     * stays the same, stale cached results will be served.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("top_crop".toByteArray())
    }

    override fun equals(other: Any?) = other is TopCropTransformation
    override fun hashCode() = Util.hashCode("top_crop".hashCode())
}
