// Stand-in for custom-qr-generator (not served): a small working replacement with only the
// members this app calls, written from the app's own calls; the code is made by zxing.
package com.github.alexzhirkevich.customqrgenerator.vector.style

import android.graphics.drawable.Drawable

/** A colour of a part of the code. */
sealed class QrVectorColor {
    abstract val color: Int

    class Solid(override val color: Int) : QrVectorColor()
}

/** Colours of the dark modules and of the eyes' centres (balls). */
class QrVectorColors(
    val dark: QrVectorColor = QrVectorColor.Solid(0xFF000000.toInt()),
    val ball: QrVectorColor = dark
)

/** Shape of the dark modules: squares with corners rounded by a share of half their side. */
sealed class QrVectorPixelShape {
    abstract val corner: Float

    class RoundCorners(override val corner: Float) : QrVectorPixelShape()
}

/** Shape of the 3x3 centre of each eye. */
sealed class QrVectorBallShape {
    abstract val corner: Float

    class RoundCorners(override val corner: Float) : QrVectorBallShape()
}

/** Shape of the 7x7 ring of each eye. */
sealed class QrVectorFrameShape {
    abstract val corner: Float

    class RoundCorners(override val corner: Float) : QrVectorFrameShape()
}

class QrVectorShapes(
    val darkPixel: QrVectorPixelShape = QrVectorPixelShape.RoundCorners(0f),
    val ball: QrVectorBallShape = QrVectorBallShape.RoundCorners(0f),
    val frame: QrVectorFrameShape = QrVectorFrameShape.RoundCorners(0f)
)

/** Room around the logo, as a share of the logo's size. */
sealed class QrVectorLogoPadding {
    abstract val value: Float

    class Natural(override val value: Float) : QrVectorLogoPadding()
}

sealed class QrVectorLogoShape {
    object Circle : QrVectorLogoShape()
}

/** A picture in the middle of the code. */
class QrVectorLogo(
    val drawable: Drawable? = null,
    val padding: QrVectorLogoPadding = QrVectorLogoPadding.Natural(0f),
    val shape: QrVectorLogoShape = QrVectorLogoShape.Circle
)
