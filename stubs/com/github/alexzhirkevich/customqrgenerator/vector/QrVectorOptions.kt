// Stand-in for custom-qr-generator (not served): a small working replacement with only the
// members this app calls, written from the app's own calls; the code is made by zxing.
package com.github.alexzhirkevich.customqrgenerator.vector

import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorShapes

/** How a QR code is drawn. */
class QrVectorOptions private constructor(
    val logo: QrVectorLogo?,
    val colors: QrVectorColors,
    val shapes: QrVectorShapes
) {
    class Builder {
        private var logo: QrVectorLogo? = null
        private var colors = QrVectorColors()
        private var shapes = QrVectorShapes()

        fun setLogo(logo: QrVectorLogo): Builder = apply { this.logo = logo }

        fun setColors(colors: QrVectorColors): Builder = apply { this.colors = colors }

        fun setShapes(shapes: QrVectorShapes): Builder = apply { this.shapes = shapes }

        fun build(): QrVectorOptions = QrVectorOptions(logo, colors, shapes)
    }
}
