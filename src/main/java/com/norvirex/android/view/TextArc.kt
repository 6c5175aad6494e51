/*
 * A view that draws one string along a half circle, centred on centerAngle. Its measured size is a
 * square: the circle's diameter plus an offset on each side, where the offset scales with the text
 * size in onMeasure. Attributes are read in init, and setters update fields and request a redraw
 * or relayout. onLayout reapplies the paint settings, and onDraw rebuilds the arc path on every
 * frame.
 */
package com.norvirex.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.R

class TextArc @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private var offset: Int = 0
    /**
     * Measured in pixels. Without the tArc_radius attribute, it is 362 raw pixels, not density
     * scaled.
     */
    private var radius: Int = 362 // radius of the arc of the text
    /**
     * Uses Path.addArc degrees, where 0 is three o'clock and positive angles turn clockwise. A
     * negative value selects the top branch in onDraw.
     */
    private var centerAngle: Int = -90 // the angle of the center of the text arc
    /**
     * At density 2, the default is 32px.
     */
    private var textSize: Int = (16 * resources.displayMetrics.density).toInt()
    // text default size = 16dp
    private var textColor: Int = Color.WHITE
    private var fontFamily: Typeface? = null

    private var text: String = ""
    private val rect = RectF()
    private val path = Path()
    private val paintText = Paint(Paint.ANTI_ALIAS_FLAG)

    private fun updateSize() {
        // A radius of 100 with offset 35 gives 270 by 270. A non-positive radius measures to 0 by
        // 0.
        val width = if (radius > 0) offset * 2 + radius * 2 else 0
        val height = if (radius > 0) offset * 2 + radius * 2 else 0
        // Replaces whatever super.onMeasure set, so the parent's measure specs never change the
        // final size.
        setMeasuredDimension(width, height)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    public override fun onDraw(canvas: Canvas) {
        // textLength is the angle in degrees that the text spans. A 200px string on radius 362
        // (circumference about 2274px) spans about 31.7°, so a centre of -90 starts at about
        // -105.8.
        val length = paintText.measureText(text)
        // one perimeter --> one 360° turn
        val textLength = 360 * length / (radius.toDouble() * 2.0 * Math.PI).toFloat()
        // The angle where the text starts
        val startAngle: Float =
            if (centerAngle < 0) centerAngle - textLength / 2 else centerAngle + textLength / 2
        // The bounds are inset by offset on every side, matching the padding that updateSize adds.
        rect.left = offset.toFloat()
        rect.top = offset.toFloat()
        rect.right = (radius * 2 + offset).toFloat()
        rect.bottom = (radius * 2 + offset).toFloat()
        path.reset()
        // The top arc sweeps clockwise and the bottom arc sweeps counterclockwise, so both read
        // left to right. On the bottom, a centre of 90 starts at about 105.8.
        if (centerAngle < 0) {
            // Draw on the top of the circle
            path.addArc(rect, startAngle, 180f)
        } else {
            // Draw on the bottom of the circle
            path.addArc(rect, startAngle, -180f)
        }
        // With zero offsets, the text starts exactly at startAngle, with its baseline on the arc.
        canvas.drawTextOnPath(text, path, 0f, 0f, paintText)
    }

    /**
     * The paint is refreshed on every layout pass, so values read in init reach it before the
     * first draw.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        paintText.color = textColor
        paintText.typeface = fontFamily
        paintText.textSize = textSize.toFloat()
        paintText.letterSpacing = 0.1f
        super.onLayout(changed, left, top, right, bottom)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Calculate the view size
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A textSize of 32 gives an offset of 35.
        offset = (textSize * 1.12f).toInt()
        updateSize()
    }
    /**
     * The angle does not affect size, so a redraw is enough.
     */
    fun setCenterAngle(centerAngle: Int) {
        this.centerAngle = centerAngle
        invalidate()
    }

    fun setFontFamily(fontFamily: Typeface?) {
        this.fontFamily = fontFamily
        paintText.typeface = fontFamily
        invalidate()
    }

    /**
     * The radius drives the measured size, so it needs a relayout as well as a redraw.
     */
    fun setRadius(radius: Int) {
        this.radius = radius
        requestLayout()
        invalidate()
    }

    fun setText(text: String?) {
        this.text = text ?: ""
        invalidate()
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        paintText.color = textColor
        invalidate()
    }

    fun setTextSize(textSize: Int) {
        // The paint's text size is not set here; it picks up the new value in the next onLayout.
        this.textSize = textSize.toFloat().toInt()
        requestLayout()
        invalidate()
    }
    init{
        // With null attrs, every lookup below falls back to its default.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextArc)
        radius = typedArray.getDimensionPixelSize(R.styleable.TextArc_tArc_radius, radius)
        centerAngle = typedArray.getInteger(R.styleable.TextArc_tArc_center_angle, centerAngle)
        textSize = typedArray.getDimensionPixelSize(R.styleable.TextArc_tArc_text_size, textSize)
        text = typedArray.getString(R.styleable.TextArc_tArc_text)?:""
        textColor = typedArray.getColor(R.styleable.TextArc_tArc_text_color, Color.WHITE)
        // A value of -1 means no font attribute was given, so fontFamily stays null and the paint
        // keeps its default typeface.
        val fontFamLal  = typedArray.getResourceId(R.styleable.TextArc_tArc_font_family, -1)
        if(fontFamLal!=-1){
            fontFamily = ResourcesCompat.getFont(context, fontFamLal)
        }
        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }

}
