// Stand-in for custom-qr-generator (not served): a small working replacement with only the
// members this app calls, written from the app's own calls; the code is made by zxing.
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * A QR code of the data, drawn at the drawable's bounds: rounded dark modules, the three eyes
 * (ring and centre) in their shapes and colours, and the logo cut to a circle in the middle.
 * The code uses the high error correction level, so the logo leaves it readable.
 */
class QrCodeDrawable(data: QrData, private val options: QrVectorOptions) : Drawable() {
    private val matrix = QRCodeWriter().encode(
        data.encode(), BarcodeFormat.QR_CODE, 0, 0,
        mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H, EncodeHintType.MARGIN to 0)
    )
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private fun inEye(x: Int, y: Int, n: Int): Boolean =
        (x < 7 && y < 7) || (x >= n - 7 && y < 7) || (x < 7 && y >= n - 7)

    override fun draw(canvas: Canvas) {
        val n = matrix.width
        val cell = minOf(bounds.width(), bounds.height()) / n.toFloat()
        val left = bounds.left.toFloat()
        val top = bounds.top.toFloat()
        val pixelCorner = options.shapes.darkPixel.corner * cell / 2f
        paint.style = Paint.Style.FILL
        paint.color = options.colors.dark.color
        for (y in 0 until n) {
            for (x in 0 until n) {
                if (matrix.get(x, y) && !inEye(x, y, n)) {
                    val r = RectF(left + x * cell, top + y * cell, left + (x + 1) * cell, top + (y + 1) * cell)
                    canvas.drawRoundRect(r, pixelCorner, pixelCorner, paint)
                }
            }
        }
        for ((ex, ey) in listOf(0 to 0, n - 7 to 0, 0 to n - 7)) {
            val outer = RectF(left + ex * cell, top + ey * cell, left + (ex + 7) * cell, top + (ey + 7) * cell)
            val inner = RectF(outer).apply { inset(cell, cell) }
            val frameCorner = options.shapes.frame.corner * outer.width() / 2f
            val ring = Path().apply {
                addRoundRect(outer, frameCorner, frameCorner, Path.Direction.CW)
                addRoundRect(inner, frameCorner * 5 / 7, frameCorner * 5 / 7, Path.Direction.CCW)
            }
            paint.color = options.colors.dark.color
            canvas.drawPath(ring, paint)
            val ball = RectF(outer).apply { inset(2 * cell, 2 * cell) }
            val ballCorner = options.shapes.ball.corner * ball.width() / 2f
            paint.color = options.colors.ball.color
            canvas.drawRoundRect(ball, ballCorner, ballCorner, paint)
        }
        val logo = options.logo?.drawable ?: return
        val size = n * cell * 0.2f
        val pad = size * options.logo.padding.value
        val cx = left + n * cell / 2f
        val cy = top + n * cell / 2f
        paint.color = 0xFFFFFFFF.toInt()
        canvas.drawCircle(cx, cy, size / 2f + pad, paint)
        val save = canvas.save()
        canvas.clipPath(Path().apply { addCircle(cx, cy, size / 2f, Path.Direction.CW) })
        logo.setBounds((cx - size / 2f).toInt(), (cy - size / 2f).toInt(), (cx + size / 2f).toInt(), (cy + size / 2f).toInt())
        logo.draw(canvas)
        canvas.restoreToCount(save)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
