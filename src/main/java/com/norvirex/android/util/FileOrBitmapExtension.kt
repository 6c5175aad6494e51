package com.norvirex.android.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale

import com.norvirex.norvirex.R
import com.orhanobut.logger.Logger

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

// Places a header image above the bitmap and the website link below it.
fun Bitmap.addHeaderFooter(
    context: Context,
    headerImage: Int,
    backgroundColor: Int,
    textColor: Int
): Bitmap {
    // Layout: 20px top margin, header, 10px gap, this image, 10px gap, 50px footer strip, 10px
    // bottom margin. That is why the total height adds 50 beyond the footer height. A header wider
    // than this image gets a negative x and is cropped on both sides.
    val headerBitmap = BitmapFactory.decodeResource(context.resources, headerImage)
    val footerText = context.getString(R.string.website_link)
    // createTextBitmap always returns a 50px-tall strip, so the footer height is fixed and does
    // not follow the text size.
    val footerBitmap = createTextBitmap(context, footerText, textColor, this.width)

    val combinedBitmap = createBitmap(
        this.width,
        this.height + headerBitmap.height + footerBitmap.height + 50,
        Bitmap.Config.ARGB_8888
    )
    Canvas(combinedBitmap).apply {
        drawColor(ContextCompat.getColor(context, backgroundColor))
        drawBitmap(
            headerBitmap,
            (this@addHeaderFooter.width / 2 - headerBitmap.width / 2).toFloat(),
            20f,
            null
        )
        drawBitmap(this@addHeaderFooter, 0f, headerBitmap.height + 30f, null)
        // With a 100px header and a 400px image, the footer spans y=540..590 in a 600px canvas.
        drawBitmap(footerBitmap, 0f, headerBitmap.height + this@addHeaderFooter.height + 40f, null)
    }

    return combinedBitmap
}

fun Bitmap.addTextAtBottom(
    context: Context,
    text: String,
    backgroundColor: Int = com.norvirex.android.R.color.transparent,
    textColor: Int = com.norvirex.android.R.color.grayscale90,
    font: Int = com.tenbis.library.R.font.secondary_regular_400,
    textSize: Float = dpToPx(14).toFloat(),
    paddingInPx: Int = dpToPx(7)
): Bitmap {
    // Configure paint for text.
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, textColor)
        this.textSize = textSize
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, font)
    }

    // Calculate the height of the text and add padding.
    val textBounds = Rect()
    paint.getTextBounds(text, 0, text.length, textBounds)
    // Band height is the measured glyph height plus padding above and below. The text is drawn on
    // one line and clipped if wider than the bitmap.
    val textHeight = textBounds.height() + paddingInPx * 2

    val fontMetrics = paint.fontMetrics
    // fontMetrics.top is negative, so this baseline centers the top..bottom metric box in the
    // band. With band 40, top -30 and bottom 8: (40 - 8 + 30) / 2 = 31, so the box spans 1..39.
    val offsetCal = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2

    // Create a new bitmap large enough to hold the original bitmap and the text.
    val totalHeight = this.height + textHeight
    val combinedBitmap = createBitmap(this.width, totalHeight, Bitmap.Config.ARGB_8888)

    // Draw the original bitmap and text onto the new bitmap.
    Canvas(combinedBitmap).apply {
        drawColor(ContextCompat.getColor(context, backgroundColor)) // Set the background color.
        drawBitmap(this@addTextAtBottom, 0f, 0f, null)
        drawText(
            text,
            this@addTextAtBottom.width / 2f,
            (this@addTextAtBottom.height.toFloat() + offsetCal),
            paint
        )
    }

    return combinedBitmap
}


fun Bitmap.addImageAtBottom(
    context: Context,
    bottomImage: Bitmap,
    backgroundColor: Int = com.norvirex.android.R.color.transparent,
    paddingInPx: Int = dpToPx(7)
): Bitmap {
    // Calculate the new width of the combined bitmap.
    // Use the maximum width among the current image and the bottom image.
    val newWidth = Math.max(this.width, bottomImage.width)

    // Calculate the total height of the new combined bitmap.
    // Add padding for the top and bottom edges.
    // Total height = current image height + bottom image height + 2 * padding
    val totalHeight = this.height + bottomImage.height + paddingInPx * 2

    // Create a new bitmap with the specified width and total height.
    val combinedBitmap = createBitmap(newWidth, totalHeight, Bitmap.Config.ARGB_8888)
    // The bottom image starts exactly where this image ends (height + padding). All padding goes
    // above this image and below the bottom image, none between them.
    Canvas(combinedBitmap).apply {
        // Set the background color for the combined bitmap.
        drawColor(ContextCompat.getColor(context, backgroundColor))

        // Calculate the x-coordinate for centering the current image horizontally.
        val currentImageX = ((newWidth - this@addImageAtBottom.width) / 2f)
        // Draw the current image at the center the new width, starting at the vertical padding position (top edge).
        drawBitmap(this@addImageAtBottom, currentImageX, paddingInPx.toFloat(), null)

        // Calculate the x-coordinate for centering the bottom image horizontally.
        val bottomImageX = ((newWidth - bottomImage.width) / 2f)
        // Draw the bottom image directly below the current image.
        drawBitmap(
            bottomImage,
            bottomImageX,
            (this@addImageAtBottom.height + paddingInPx).toFloat(), // Y-coordinate is right below the current image.
            null
        )
    }
    return combinedBitmap
}

fun Bitmap.addImageAtTop(
    context: Context,
    topImage: Bitmap,
    backgroundColor: Int = com.norvirex.android.R.color.transparent,
    paddingInPx: Int = dpToPx(7)
): Bitmap {
    // Calculate the new width of the combined bitmap.
    // Use the maximum width among current image and the top image.
    val newWidth = Math.max(this.width, topImage.width)

    // Calculate the total height of the new combined bitmap.
    // Add padding above the top image and between the top image and the current image.
    // Total height = current image height + top image height + 2 * padding
    val totalHeight = this.height + topImage.height + paddingInPx * 2

    // Create a new bitmap with the specified width and total height.
    val combinedBitmap = createBitmap(newWidth, totalHeight, Bitmap.Config.ARGB_8888)
    // This image is drawn at topImage.height + 2 * padding, which ends flush with the canvas
    // bottom. The padding is above and below the top image only.
    Canvas(combinedBitmap).apply {
        // Set the background color for the combined bitmap.
        drawColor(ContextCompat.getColor(context, backgroundColor))

        // Calculate the x-coordinate for centering the top image horizontally.
        val topImageX = ((newWidth - topImage.width) / 2f)
        // Draw the top image at the center the new width, starting at the vertical padding position (top edge).
        drawBitmap(topImage, topImageX, paddingInPx.toFloat(), null)

        // Calculate the x-coordinate for centering the current image horizontally.
        val currentImageX = ((newWidth - this@addImageAtTop.width) / 2f)
        // Draw the current image below the top image, positioned vertically after the top image and twice the padding.
        drawBitmap(
            this@addImageAtTop,
            currentImageX,
            (topImage.height + paddingInPx * 2).toFloat(), // Y-coordinate is below top image and padding.
            null
        )
    }

    return combinedBitmap
}

fun Bitmap.addTextAtTop(
    context: Context,
    text: String,
    backgroundColor: Int = com.norvirex.android.R.color.transparent,
    textColor: Int = com.norvirex.android.R.color.grayscale90,
    font: Int = com.tenbis.library.R.font.secondary_regular_400,
    textSize: Float = dpToPx(14).toFloat(),
    paddingInPx: Int = dpToPx(7)
): Bitmap {
    // Configure paint for text.
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, textColor)
        this.textSize = textSize
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, font)
    }

    // Calculate the height of the text and add padding.
    val textBounds = Rect()
    paint.getTextBounds(text, 0, text.length, textBounds)
    // Same band and baseline math as addTextAtBottom, but the band is placed first and the bitmap
    // is shifted down by its full height.
    val textHeight = textBounds.height() + paddingInPx * 2

    val fontMetrics = paint.fontMetrics
    val offsetCal = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2

    val totalHeight = this.height + textHeight
    val combinedBitmap = createBitmap(this.width, totalHeight, Bitmap.Config.ARGB_8888)
    Canvas(combinedBitmap).apply {
        drawColor(ContextCompat.getColor(context, backgroundColor)) // Set the background color.

        drawText(
            text,
            this@addTextAtTop.width / 2f,
            offsetCal,
            paint
        )

        drawBitmap(this@addTextAtTop, 0f, textHeight.toFloat(), null)
    }

    return combinedBitmap
}

fun Bitmap.mergeWith(
    context: Context,
    other: Bitmap,
    mergeDirection: MergeDirection = MergeDirection.VERTICAL,
    backgroundColor: Int = com.norvirex.android.R.color.transparent,
    paddingInPx: Int = dpToPx(0),
    yOffset: Int = 0
): Bitmap {
    // Determine the dimensions of the combined bitmap and the position for drawing based on the merge direction.
    val (totalWidth, totalHeight, drawOtherX, drawOtherY) = when (mergeDirection) {
        // Vertical layout with p = 10, heights 100 and 50: canvas 180, this at 10..110, other at
        // 120..170, leaving 10 below. The default padding of 0 butts them together.
        MergeDirection.VERTICAL -> {
            arrayOf(
                Math.max(this.width, other.width).toFloat(),
                (this.height + other.height + paddingInPx * 3 + yOffset).toFloat(),
                ((Math.max(this.width, other.width) - other.width) / 2f),
                (this.height + paddingInPx * 2 + yOffset).toFloat()
            )
        }

        // Mirror of the vertical case along x. The narrower dimension is centered, so odd
        // differences give half-pixel offsets.
        MergeDirection.HORIZONTAL -> {
            arrayOf(
                (this.width + other.width + paddingInPx * 3).toFloat(),
                Math.max(this.height, other.height).toFloat(),
                (this.width + paddingInPx * 2).toFloat(),
                ((Math.max(this.height, other.height) - other.height) / 2f)
            )
        }
    }

    // All four values are whole-number sums or halves, so converting the sizes back to Int loses
    // nothing.
    val combinedBitmap = createBitmap(totalWidth.toInt(), totalHeight.toInt(), Bitmap.Config.ARGB_8888)
    Canvas(combinedBitmap).apply {
        drawColor(ContextCompat.getColor(context, backgroundColor))

        val (drawX, drawY) = when (mergeDirection) {
            MergeDirection.VERTICAL -> {
                Pair(
                    (totalWidth - this@mergeWith.width) / 2f,
                    (paddingInPx).toFloat()
                )

            }

            MergeDirection.HORIZONTAL -> {
                Pair(
                    (paddingInPx).toFloat(),
                    (totalHeight - this@mergeWith.height) / 2f
                )

            }
        }

        drawBitmap(this@mergeWith, drawX, drawY, null)
        drawBitmap(other, drawOtherX, drawOtherY, null)
    }

    return combinedBitmap
}

fun Bitmap.addLogoAndTagline(
    context: Context,
    logoResourceId: Int? = R.drawable.norvirex_logo,
    backgroundColor: Int = com.norvirex.android.R.color.grayscale10,
    textColor: Int = com.norvirex.android.R.color.grayscale80,
    font: Int = com.tenbis.library.R.font.secondary_regular_400
): Bitmap {
    var combinedBitmap: Bitmap = this
    // Check if the logoResourceId is not null and decode the logo resource into a Bitmap.
    if (logoResourceId != null) {
        // Order matters: logo above, then tagline below the combined image, then a solid fill. The
        // fill replaces transparent areas left by the earlier steps.
        val logoBitmap = BitmapFactory.decodeResource(context.resources, logoResourceId)
        // Add the logo image at the top of the image.
        combinedBitmap = this.addImageAtTop(context, logoBitmap, backgroundColor)
    }

    // Add the tagline text at the bottom of the merged bitmap.
    val tagLine = context.getString(R.string.website_link)

    combinedBitmap = combinedBitmap.addTextAtBottom(
        context,
        tagLine,
        backgroundColor,
        textColor,
        font,
        dpToPx(14).toFloat(),
        dpToPx(7)
    )

    // Set the background color for the combined bitmap.
    combinedBitmap = combinedBitmap.setBitmapBackgroundColor(context, backgroundColor)
    return combinedBitmap
}

fun Bitmap.addLogoAndTagLineDarkTheme(
    context: Context,
    logoResourceId: Int? = R.drawable.norvirex_logo_white,
    backgroundColor: Int = com.norvirex.android.R.color.grayscale90,
    textColor: Int = com.norvirex.android.R.color.white,
): Bitmap {
    // The font is left at its default.
    return addLogoAndTagline(context, logoResourceId, backgroundColor, textColor)
}

fun Bitmap.applyLogoAndTagLineBySource(
    source: ShareSheetSource?,
    context: Context
): Bitmap {
    return when (source) {
        // Only player badges get branding. Null and every other source return the receiver itself,
        // not a copy.
        ShareSheetSource.PLAYER_BADGE -> addLogoAndTagLineDarkTheme(context)
        else -> this
    }
}

fun Bitmap.setBitmapBackgroundColor(context: Context, backgroundColor: Int): Bitmap {
    // The color is painted first, so translucent pixels of this bitmap blend over it instead of
    // staying transparent.
    val newBitmap = createBitmap(this.width, this.height)
    val canvas = Canvas(newBitmap)
    canvas.apply {
        drawColor(ContextCompat.getColor(context, backgroundColor)) // Set the background color.
        drawBitmap(this@setBitmapBackgroundColor, 0f, 0f, null)
    }
    return newBitmap
}

fun Bitmap.reduceBitmapSize(maxSizeInBytes: Int): Bitmap {
    // Compress the bitmap to a JPEG format with a quality of 100.
    var outputStream = ByteArrayOutputStream()
    var quality = 100
    this.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
    Logger.d("file path --- " + " bitmap size " + outputStream.toByteArray().size)

    // Compress the bitmap to a JPEG format with a progressive quality reduction.
    while (outputStream.toByteArray().size > maxSizeInBytes && quality > 0) {
        outputStream = ByteArrayOutputStream()
        quality -= 5 // Reduce quality by 5 points
        this.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
    }

    // Still too large at quality 0, so the image is shrunk by 10% and the quality search restarts
    // at 100. For example, 1000x500 becomes 900x450. Only the bitmap is returned, not the quality
    // found, so the caller's own compression sets the final byte size.
    return if (outputStream.toByteArray().size > maxSizeInBytes) {
        val aspectRatio = this.width.toFloat() / this.height.toFloat()

        // Calculate the new dimensions to maintain the aspect ratio.
        val newWidth = (this.width * 0.90).toInt() // Scaling down by 10% each iteration.
        val newHeight = (newWidth / aspectRatio).toInt()

        // Create a new scaled bitmap with the calculated dimensions.
        val scaledBitmap = this.scale(newWidth, newHeight)

        // Recursively call reduceBitmapSize on the scaled bitmap.
        scaledBitmap.reduceBitmapSize(maxSizeInBytes)
    } else {
        this
    }
}

fun Bitmap.saveBitmapToFile(context: Context): File? {
    val pictureFolder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // The millisecond timestamp gives each save a distinct name. JPEG drops any alpha, so
    // transparent areas are not kept.
    val imageFile = File(pictureFolder, "share_media_${System.currentTimeMillis()}.jpeg")

    return try {
        val fileOutputStream = FileOutputStream(imageFile)
        // Compress the bitmap to a JPEG format.
        compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()

        Logger.d("file path --- ${imageFile.getSizeInMb()}")
        imageFile
    } catch (e: IOException) {
        e.printStackTrace()
        // Only IOException is mapped to null.
        null
    }
}


fun Uri.getFilePath(context: Context): String? {
    return when (scheme) {
        // File URIs already carry a path. Content URIs are copied into the cache and the copy's
        // path is returned. Any other scheme yields null.
        ContentResolver.SCHEME_FILE -> path
        ContentResolver.SCHEME_CONTENT -> {
            try {
                // A null cursor, a missing DISPLAY_NAME column or a failed copy all end in null.
                context.contentResolver.query(this, null, null, null, null)
                    ?.use { cursor ->
                        val nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                        cursor.moveToFirst()

                        saveFileToCache(context, this, cursor.getString(nameIndex))
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        else -> null
    }
}

fun File.getFileUri(): Uri? {
    return try {
        Uri.fromFile(this)
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

private fun createTextBitmap(
    context: Context,
    text: String,
    textColor: Int,
    width: Int
): Bitmap {
    val textPaint = Paint().apply {
        color = ContextCompat.getColor(context, textColor)
        textAlign = Paint.Align.CENTER
        textSize = dpToPx(14).toFloat()
        isAntiAlias = true
        typeface = ResourcesCompat.getFont(context, com.tenbis.library.R.font.secondary_regular_400)
    }

    // Height is fixed at 50px regardless of textSize, and addHeaderFooter relies on this.
    val textBitmap = createBitmap(width, 50)
    val textBitmapCanvas = Canvas(textBitmap)
    val fontMetrics = textPaint.fontMetrics
    // Same baseline centering as addTextAtBottom, using the strip height.
    val offsetCal = (textBitmap.height - fontMetrics.bottom - fontMetrics.top) / 2

    textBitmapCanvas.drawText(
        text,
        (width / 2).toFloat(),
        offsetCal,
        textPaint
    )
    return textBitmap
}

private fun saveFileToCache(context: Context, uri: Uri, fileName: String): String? {
    return try {
        // openInputStream returning null makes the whole result null.
        val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
        inputStream?.use { input ->
            // Keep only the last path segment so the copy stays inside the cache directory.
            var outputFile = File(context.cacheDir, File(fileName).name)
            // A name already taken gets a number in front, so an earlier copy is not replaced.
            var i = 0
            while (outputFile.exists()) outputFile = File(context.cacheDir, "${++i}_${File(fileName).name}")
            FileOutputStream(outputFile).use { output -> input.copyTo(output) }
            outputFile.absolutePath
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
