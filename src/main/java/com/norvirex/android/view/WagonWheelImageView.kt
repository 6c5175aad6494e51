/*
 * Custom image view that draws a circular diagram with eight 45° sectors around its centre. It
 * either lets the user drag out a single shot line or shows stored shot lines with a total for
 * each sector. Angles run clockwise from straight up (0° up, 90° right, 180° down, 270° left), and
 * distances are a percentage of startX, so 100% reaches half the canvas width. getEndXY,
 * setDrawData and setDrawDataAll convert angles and percentages to points this way, and onDraw
 * does the reverse for touches. onDraw resets the centre from the canvas on each pass, so points
 * made by the data setters depend on an earlier draw having set startX and startY. drawAll picks
 * the mode: false draws the touch line from endX/endY, and true draws the lists filled by the
 * setters.
 */
package com.norvirex.android.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Toast

import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.RunWagonModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.orhanobut.logger.Logger

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class WagonWheelImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CircleImageView(context, attrs) {
    /**
     * Master switch for onDraw: while false, only the base image is drawn. setDrawData and
     * setDrawDataAll turn it on.
     */
    var isDraw: Boolean = false
    /**
     * One-shot flag: onDraw draws the edit-mode line once and then clears it, so it must be set
     * again before each redraw that should show it.
     */
    var isEdit = false
    /**
     * Turns on the short upward line from drawWicketkeeperPos; every touch event clears it.
     */
    var isWK = false
    var isRightBatsman = false
    var isLeftBatsman = false
    var isFieldingWagonWheel = false
    /**
     * Last touch position in view pixels; onDraw treats exactly (0, 0) as no touch yet and draws
     * no shot line.
     */
    var endX = 0f
    var endY = 0f

    /**
     * Centre of the diagram; init seeds it from the pivot, and onDraw overwrites it with half the
     * canvas width and height whenever isDraw is true.
     */
    private var startX = 0f
    private var startY = 0f
    private var point: FloatArray? = null
    private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Runs for the current shot. It picks the line colour and, together with isBoundary, decides
     * whether the drawn line is clamped to 90% or pushed out to 110%.
     */
    var run: Int = 0
    /**
     * Selects the onDraw mode: false draws the interactive line from endX/endY, true draws
     * runDataList and the sector labels. Only the setters set it, and nothing here clears it.
     */
    private var drawAll: Boolean = false
    /**
     * Stays false until the first interactive pass, which only sets it; the shot line is drawn
     * from the second pass on.
     */
    private var isFirst: Boolean = false
    /**
     * Results of the last interactive draw: the angle in degrees clockwise from up, the distance
     * as a percentage of startX, and sector 1 to 8 (part is -1 before any).
     */
    private var angle = 0.0
    var percentage = 0.0
    var part = -1
    /**
     * Stored lines drawn in drawAll mode; setDrawDataAll and clearWagonData empty it, while
     * setDrawData only appends.
     */
    private val runDataList = ArrayList<RunWagonModel>()
    /**
     * Eight sector label slots built by setPartsAngleData; setDrawDataAll adds each item's amount
     * into the slot for its wagonPart.
     */
    private val partsTotalRunList = ArrayList<RunWagonModel>()
    /**
     * Denominator for the sector percentages: either summed runs plus extras or the item count,
     * depending on isShowPercentageByRunsOrCount.
     */
    private var totalRuns = 0f
    private lateinit var toast: Toast
    private var angleData = ArrayList<Double>()
    /**
     * Read by onDraw when labelling sectors: true shows a percentage, false shows the raw total.
     */
    private var isShowPercentage = true
    /**
     * Read only by setDrawDataAll, so a change applies from its next call: true sums runs and
     * extras per sector, false counts items.
     */
    private var isShowPercentageByRunsOrCount = true
    /**
     * With run 4 or 6 it switches the line colour, and with run of 4 or more it lets a short line
     * be pushed out to 110%.
     */
    var isBoundary = false
    /**
     * Outer end points of the eight sector dividers, refilled by setDrawParts on every pass.
     */
    var partsDataList = ArrayList<RunWagonModel>()

    /**
     * Shared stroke paint reused by all line drawing; each method sets its colour and width before
     * use.
     */
    init {
        with(mPaint) {
            style = Paint.Style.STROKE
            color = Color.RED
            strokeWidth = 3.0f
        }
        startX = (pivotX / 2).toInt().toFloat()
        startY = (pivotY / 2).toInt().toFloat()
    }

    /**
     * Draws a line from the centre straight to the touch point, coloured by run. Run 0, run 1, a
     * boundary 4, a boundary 6 and everything else each get their own colour, so a 4 or 6 without
     * isBoundary takes the last colour.
     */
    private fun drawEditModeLine(canvas: Canvas) {
        mPaint.strokeWidth = 3.0f

        when {
            run == 0 -> mPaint.color = Color.parseColor("#ffffff")
            run == 1 -> mPaint.color = Color.parseColor("#00719c")
            run == 4 && isBoundary -> mPaint.color = Color.parseColor("#ad56a4")
            run == 6 && isBoundary -> mPaint.color = Color.parseColor("#e04b35")
            else -> mPaint.color = Color.parseColor("#e5b344")
        }

        canvas.drawLine(startX, startY, endX, endY, mPaint)
    }

    /**
     * Draws a fixed line upward from the centre, 9% of the canvas height long, using the same
     * run-to-colour rule; a 1000 px tall canvas gives a 90 px line.
     */
    private fun drawWicketkeeperPos(canvas: Canvas) {
        mPaint.strokeWidth = 3.0f
        when {
            run == 0 -> mPaint.color = Color.parseColor("#ffffff")
            run == 1 -> mPaint.color = Color.parseColor("#00719c")
            run == 4 && isBoundary -> mPaint.color = Color.parseColor("#ad56a4")
            run == 6 && isBoundary -> mPaint.color = Color.parseColor("#e04b35")
            else -> mPaint.color = Color.parseColor("#e5b344")
        }

        canvas.drawLine(startX, startY, startX, (startY - canvas.height * 9.0f / 100), mPaint)
    }

    // Angle (in degrees) opposite to side L, by the law of cosines
    private fun getAngle(b1: Double, b2: Double, L: Double): Double {
        val a1 = b1.pow(2.0) + b2.pow(2.0) - L.pow(2.0)
        val a2 = 2 * b1 * b2
        val a = a1 / a2
        val ans = acos(a)
        return ans * 180 / Math.PI
    }

    /**
     * Fills one 45° pie slice of the full-canvas oval for sector s. Canvas arcs start at 3 o'clock
     * and sweep clockwise, so sector 1 (0–45° from up) starts at 270 and sector 3 at 360. Any
     * other value, including -1, falls to 0 and shades the 90–135° sector.
     */
    private fun highlightScoringPart(canvas: Canvas, s: Int) {
        val paint = Paint()

        paint.strokeWidth = 2.0f
        paint.color = Color.parseColor("#4D000000")
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = false
        val oval = RectF(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat())
        val angle = when {
            s == 1 -> 270
            s == 2 -> 315
            s == 3 -> 360
            s == 4 -> 45
            s == 5 -> 90
            s == 6 -> 135
            s == 7 -> 180
            s == 8 -> 225
            else -> 0
        }
        canvas.drawArc(oval, angle.toFloat(), 45f, true, paint)
    }

    /**
     * Rounds to zero decimal places, half up: 24.5 becomes 25.0 and 24.49 becomes 24.0.
     */
    private fun round2Decimal(num: Float): Float {
        val bigDecimal = BigDecimal(num.toDouble())
        return bigDecimal.setScale(0, RoundingMode.HALF_UP).toFloat()
    }

    /**
     * Draws the fixed background on each pass: a rectangle, an outline oval and a small filled
     * oval around the centre, eight divider lines and, if a flag is set, the batsman image.
     * Dividers are 100% long, and their end points are stored in partsDataList.
     */
    private fun setDrawParts(canvas: Canvas) {

        // Shapes are sized as percentages of the canvas around the centre. On a 400x400 canvas,
        // the rectangle spans 12 px on each side of the centre and runs from 10 px above it to 60
        // px below.
        val rect = RectF(
            (startX - canvas.width * 3 / 100f),
            startY - canvas.height * 2.5f / 100,
            startX + canvas.width * 3 / 100f,
            startY + canvas.height * 15 / 100f
        )
        val crease = RectF(
            (startX - canvas.width * 23 / 100f),
            startY - canvas.height * 25 / 100f,
            startX + canvas.width * 23 / 100f,
            startY + canvas.height * 25 / 100f
        )
        val gap = RectF(
            startX - canvas.width / 100f,
            (startY - canvas.height * 10.0f / 100),
            startX + canvas.width / 100f,
            startY - canvas.height * 8 / 100f
        )

        val paintCrease = Paint()
        paintCrease.style = Paint.Style.STROKE
        paintCrease.color = Color.WHITE

        val paintWK = Paint()
        paintWK.color = Color.parseColor("#E1C48A")

        val paintGap = Paint()
        paintGap.color = Color.parseColor("#ffBC00")

        canvas.drawRect(rect, paintWK)
        canvas.drawOval(crease, paintCrease)
        canvas.drawOval(gap, paintGap)

        mPaint.strokeWidth = 2.0f

        // One angle per sector boundary, in the same clockwise-from-up convention as getEndXY; 360
        // points the same way as 0, straight up.
        angleData.clear()
        angleData.add(45.0)
        angleData.add(90.0)
        angleData.add(135.0)
        angleData.add(180.0)
        angleData.add(225.0)
        angleData.add(270.0)
        angleData.add(315.0)
        angleData.add(360.0)

        partsDataList.clear()

        val count = angleData.size
        for (i in 0 until count) {
            val wagonWheel = RunWagonModel()
            // A radius of 100% of startX, so with the centre mid-canvas the horizontal dividers
            // reach the side edges.
            val run1 = (100 * startX / 100).toInt()
            // Subtracting 90° turns clockwise-from-up into the screen's trig angle: 90 gives c =
            // 0, so cos is 1, sin is 0 and the divider points right.
            val c = (angleData[i] - 90) * Math.PI / 180

            val x1 = startX + run1 * cos(c)
            val y1 = startY + run1 * sin(c)
            wagonWheel.endX = x1.toFloat()
            wagonWheel.endY = y1.toFloat()
            partsDataList.add(wagonWheel)

            mPaint.color = Color.LTGRAY

            canvas.drawLine(startX, startY, x1.toFloat(), y1.toFloat(), mPaint)
        }

        val bmpBatsman: Bitmap?
        var actualImage: Bitmap? = null
        // The right-handed image wins when both flags are set, and with neither no image is drawn.
        // The bitmap is decoded again on every draw.
        if (isRightBatsman) {
            actualImage = BitmapFactory.decodeResource(resources, R.drawable.ww_right_batsman)
        } else if (isLeftBatsman) {
            actualImage = BitmapFactory.decodeResource(resources, R.drawable.ww_left_batsman)
        }

        bmpBatsman = actualImage
        if (bmpBatsman != null) {
            canvas.drawBitmap(
                bmpBatsman,
                (startX - canvas.width * 2.0f / 100),
                (startY - canvas.height * 3.5f / 100),
                null
            )
        }
    }

    /**
     * Rebuilds the eight label slots at 80% radius and at 23, 68, … 338 degrees, each inside one
     * 45° sector, all with a zero amount. Positions use the current startX and startY, so they
     * match the diagram only once onDraw has set the centre.
     */
    private fun setPartsAngleData() {
        partsTotalRunList.clear()
        partsTotalRunList.add(
            RunWagonModel(
                getEndXY(80.0f, 23.0, true),
                getEndXY(80.0f, 23.0, false),
                0,
                com.tenbis.library.R.color.white_60_opacity
            )
        )
        partsTotalRunList.add(
            RunWagonModel(
                getEndXY(80.0f, 68.0, true),
                getEndXY(80.0f, 68.0, false),
                0,
                com.tenbis.library.R.color.white_60_opacity
            )
        )
        partsTotalRunList.add(
            RunWagonModel(
                getEndXY(80.0f, 113.0, true),
                getEndXY(80.0f, 113.0, false),
                0,
                com.tenbis.library.R.color.white_60_opacity
            )
        )
        partsTotalRunList.add(
            RunWagonModel(
                getEndXY(80.0f, 158.0, true),
                getEndXY(80.0f, 158.0, false),
                0,
                com.tenbis.library.R.color.white_60_opacity
            )
        )
        partsTotalRunList.add(
            RunWagonModel(
                getEndXY(80.0f, 203.0, true),
                getEndXY(80.0f, 203.0, false),
                0,
                com.tenbis.library.R.color.white_60_opacity
            )
        )
        partsTotalRunList.add(
            RunWagonModel(
                getEndXY(80.0f, 248.0, true),
                getEndXY(80.0f, 248.0, false),
                0,
                com.tenbis.library.R.color.white_60_opacity
            )
        )
        partsTotalRunList.add(
            RunWagonModel(
                getEndXY(80.0f, 293.0, true),
                getEndXY(80.0f, 293.0, false),
                0,
                com.tenbis.library.R.color.white_60_opacity
            )
        )
        partsTotalRunList.add(
            RunWagonModel(
                getEndXY(80.0f, 338.0, true),
                getEndXY(80.0f, 338.0, false),
                0,
                com.tenbis.library.R.color.white_60_opacity
            )
        )
    }

    /**
     * Drops the stored lines and redraws; the sector slots and totalRuns keep their values.
     */
    fun clearWagonData() {
        runDataList.clear()
        invalidate()
    }

    /**
     * Converts an angle and percentage to a screen coordinate: the radius is percentage of startX,
     * cut to whole pixels. For example, startX 200, 80% and 90° give radius 160, x = 360 and y =
     * startY. isX picks which coordinate comes back, so callers call it twice per point.
     */
    fun getEndXY(percentage: Float, angle: Double, isX: Boolean): Float {
        val run = (percentage * startX / 100).toInt()
        val c = (angle - 90) * Math.PI / 180
        val retValue = if (isX) startX + run * cos(c) else startY + run * sin(c)
        return retValue.toFloat()
    }

    /**
     * Resets the centre and draws the background, then either the interactive shot or the stored
     * data. In interactive mode it also derives angle, percentage and part from the touch point.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isDraw) {
            // Integer division: a 401 px wide canvas gives startX 200.
            startX = (canvas.width / 2).toFloat()
            startY = (canvas.height / 2).toFloat()

            setDrawParts(canvas)

            mPaint.strokeWidth = 3.0f

            if (isWK)
                drawWicketkeeperPos(canvas)

            if (isEdit) {
                drawEditModeLine(canvas)
                isEdit = false
            }
            if (!drawAll) {
                if (isFirst) {
                    // A touch at exactly (0, 0) counts as no touch, so nothing more is drawn on
                    // this pass.
                    if (endX == 0f && endY == 0f) {
                        return
                    }
                    when {
                        run == 0 -> mPaint.color = Color.parseColor("#ffffff")
                        run == 1 -> mPaint.color = Color.parseColor("#00719c")
                        run == 4 && isBoundary -> mPaint.color = Color.parseColor("#ad56a4")
                        run == 6 && isBoundary -> mPaint.color = Color.parseColor("#e04b35")
                        else -> mPaint.color = Color.parseColor("#e5b344")
                    }
                    println("startX $startX  startY $startY")
                    println("endX $endX  endY $endY")
                    // Each branch measures the touch from the centre: h is the distance, the legs
                    // feed getAngle, and adding 0, 90, 180 or 270 makes the angle clockwise from
                    // up. part splits each quadrant at its 45° midpoint. A touch exactly at the
                    // centre matches no branch and keeps angle, percentage and part from the
                    // previous pass.
                    when {
                        // For example, centre (200, 200) and touch (230, 170) give h ≈ 42.43, both
                        // legs 30, angle 45, part 2 (45 is not below 45) and percentage ≈ 21.2.
                        endX > startX && endY < startY -> {
                            //first quad(right)
                            val height = sqrt(((startX - endX) * (startX - endX) + (startY - endY) * (startY - endY)).toDouble())
                            val base = (startY - endY).toDouble()
                            val perpendicular = (endX - startX).toDouble()
                            angle = getAngle(height, base, perpendicular)

                            percentage = (height * 100) / startX
                            part = if (angle < 45) 1 else 2

                            println("angle = $angle")
                            println("percentage = $percentage")
                        }
                        // The angle is measured from the right-pointing axis down towards the
                        // touch, then 90 is added; touch (230, 230) gives 45 + 90 = 135 and part
                        // 4.
                        endX > startX && endY > startY -> {
                            //second quad(right)
                            val h = sqrt(((startX - endX) * (startX - endX) + (endY - startY) * (endY - startY)).toDouble())
                            val b = (endY - startY).toDouble()
                            val p = (endX - startX).toDouble()
                            angle = getAngle(h, p, b) + 90

                            percentage = (h * 100) / startX
                            part = if (angle < 135) 3 else 4

                            println("angle = $angle")
                            println("percentage = $percentage")
                        }
                        // Points on an axis get a fixed angle and part: right is 90 → 2, down is
                        // 180 → 4, up is 360 → 8 and left is 270 → 7.
                        endX > startX && endY == startY -> {
                            val h = sqrt(((startX - endX) * (startX - endX) + (endY - startY) * (endY - startY)).toDouble())
                            angle = 90.0
                            part = 2
                            percentage = (h * 100) / startX
                            println("angle = $angle")
                            println("percentage = $percentage")
                        }
                        endX == startX && endY > startY -> {
                            val h = sqrt(((startX - endX) * (startX - endX) + (endY - startY) * (endY - startY)).toDouble())
                            angle = 180.0
                            part = 4
                            percentage = (h * 100) / startX
                            println("angle = $angle")
                            println("percentage = $percentage")
                        }
                        //180 to 270
                        endX < startX && endY > startY -> {
                            println("3")
                            // The angle is measured from the downward axis towards the left, then
                            // 180 is added.
                            val h = sqrt(((startX - endX) * (startX - endX) + (endY - startY) * (endY - startY)).toDouble())
                            val b = (endY - startY).toDouble()
                            val p = (startX - endX).toDouble()
                            angle = getAngle(h, b, p) + 180

                            percentage = (h * 100) / startX
                            part = if (angle < 225) 5 else 6

                            println("angle = $angle")
                            println("percentage = $percentage")
                        }
                        //270 to 360
                        endX < startX && endY < startY -> {
                            println("4")
                            // The angle is measured from the leftward axis up towards the touch,
                            // then 270 is added.
                            val h = sqrt(((startX - endX) * (startX - endX) + (endY - startY) * (endY - startY)).toDouble())
                            val b = (startY - endY).toDouble()
                            val p = (startX - endX).toDouble()
                            angle = getAngle(h, p, b) + 270

                            percentage = (h * 100) / startX

                            part = if (angle < 315) 7 else 8

                            println("angle = $angle")
                            println("percentage = $percentage")
                        }
                        endX == startX && endY < startY -> {
                            val h = sqrt(((startX - endX) * (startX - endX) + (endY - startY) * (endY - startY)).toDouble())
                            angle = 360.0
                            percentage = (h * 100) / startX
                            part = 8
                            println("angle = $angle")
                            println("percentage = $percentage")
                        }
                        endX < startX && endY == startY -> {
                            val h = sqrt(((startX - endX) * (startX - endX) + (endY - startY) * (endY - startY)).toDouble())
                            angle = 270.0
                            percentage = (h * 100) / startX
                            part = 7
                            println("angle = $angle")
                            println("percentage = $percentage")
                        }
                    }
                    // Clamps the drawn line. Below 4 runs, or 4 and more without isBoundary, a
                    // line past 99% is redrawn at 90%; 4 and more with isBoundary shorter than
                    // 100% is pushed out to 110%. With startX 200 and h 210 (105%), run 2 redraws
                    // at radius 180 px along the same angle. percentage is overwritten, so readers
                    // see the clamped value.
                    if (percentage > 99 && run < 4) {
                        percentage = 90.0
                        val startXX = startX
                        val c = (angle - 90) * Math.PI / 180
                        val c2 = (90.0 * startXX / 100).toInt()
                        val x1 = startXX + c2 * cos(c)
                        val y1 = startY + c2 * sin(c)

                        println("endX -2 $x1  endY -2 $y1")
                        println("percentage = -2 $percentage")

                        canvas.drawLine(startX, startY, x1.toFloat(), y1.toFloat(), mPaint)
                    } else if (percentage < 100 && run >= 4 && isBoundary) {
                        percentage = 110.0
                        val startXX = startX
                        val c = (angle - 90) * Math.PI / 180
                        val c2 = (110.0 * startXX / 100).toInt()
                        val x1 = startXX + c2 * cos(c)
                        val y1 = startY + c2 * sin(c)

                        canvas.drawLine(startX, startY, x1.toFloat(), y1.toFloat(), mPaint)
                        println("endX -2  $x1  endY -2 $y1")
                        println("percentage = -2 $percentage")
                    } else if (percentage > 99 && run >= 4 && !isBoundary) {
                        percentage = 90.0
                        val startXX = startX
                        val c = (angle - 90) * Math.PI / 180
                        val c2 = (90.0 * startXX / 100).toInt()
                        val x1 = startXX + c2 * cos(c)
                        val y1 = startY + c2 * sin(c)

                        canvas.drawLine(startX, startY, x1.toFloat(), y1.toFloat(), mPaint)
                        println("endX -2 $x1  endY -2 $y1")
                        println("percentage = -2 $percentage")
                    } else {
                        canvas.drawLine(startX, startY, endX, endY, mPaint)
                    }
                    println(part)

                    highlightScoringPart(canvas, part)
                } else {

                    isFirst = true
                }
            } else {

                // Stored lines are drawn with the 3 px stroke set above, each in the colour its
                // model carries.
                for (i in runDataList.indices) {
                    val data = runDataList[i]
                    mPaint.color = data.color
                    canvas.drawLine(startX, startY, data.endX, data.endY, mPaint)
                }
                if (!isFieldingWagonWheel) {
                    for (i in partsTotalRunList.indices) {
                        // The sort uses RunWagonModel's own ordering and runs on every pass, so
                        // index i refers to the sorted list. The first two positions get the
                        // orange_light style at 18 dp, the rest their slot's colour at 16 dp.
                        partsTotalRunList.sort()
                        val paint: Paint
                        if (i < 2) {
                            paint = getPaint(
                                context, com.norvirex.android.R.color.orange_light,
                                Utils.convertDp2Pixels(context, 18), com.tenbis.library.R.font.secondary_medium_500
                            )
                        } else {
                            paint = getPaint(
                                context, partsTotalRunList[i].color,
                                Utils.convertDp2Pixels(context, 16), com.tenbis.library.R.font.secondary_medium_500
                            )
                        }

                        // Sectors with nothing in them get no label. The percentage is the sector
                        // amount over totalRuns, rounded half up to a whole number: 30 of 120
                        // gives 25%.
                        if (partsTotalRunList[i].runs > 0) {
                            if (isShowPercentage) {
                                canvas.drawText(
                                    "" + round2Decimal(partsTotalRunList[i].runs / totalRuns * 100).toInt() + "%",
                                    partsTotalRunList[i].endX, partsTotalRunList[i].endY, paint
                                )
                            } else {
                                canvas.drawText(
                                    "" + partsTotalRunList[i].runs,
                                    partsTotalRunList[i].endX, partsTotalRunList[i].endY, paint
                                )
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Move and up events update the touch point and redraw, so the line follows the finger; down
     * and other actions change nothing here. Every event clears isWK, and returning true keeps the
     * view receiving the rest of the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE
            -> {
                endX = event.x
                endY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP       // finger leaves the screen
            -> {
                Logger.d(" ACTION_UP INSIDE")
                endX = event.x
                endY = event.y
                invalidate()
            }

            else -> {
            }
        }
        isWK = false
        return true
    }

    /**
     * Stores a copy of points, switches onDraw to drawAll mode and requests a redraw.
     */
    fun setPoints(points: ArrayList<Float>) {

        this@WagonWheelImageView.point = FloatArray(points.size)
        for (i in points.indices)
            this@WagonWheelImageView.point!![i] = points[i]
        drawAll = true
        invalidate()
    }

    /**
     * Appends one line per percentage and angle pair to runDataList without clearing it, so
     * repeated calls add up until clearWagonData. angle must have at least as many entries as
     * percentage. End points use the centre from the last draw.
     */
    fun setDrawData(percentage: ArrayList<Double>, angle: ArrayList<Double>) {
        isDraw = true
        drawAll = true
        val points = ArrayList<Float>()
        for (i in percentage.indices) {
            val wagonWheel = RunWagonModel()
            val run1 = (percentage[i] * startX / 100).toInt()
            val c = (angle[i] - 90) * Math.PI / 180
            val x1 = startX + run1 * cos(c)
            val y1 = startY + run1 * sin(c)
            points.run {
                add(startX)
                add(startY)
                add(x1.toFloat())
                add(y1.toFloat())
            }
            wagonWheel.endX = x1.toFloat()
            wagonWheel.endY = y1.toFloat()

            // Colour by distance: 100 and above is red, 85 up to 100 blue, 50 up to 85 yellow, and
            // lower values white; 90 gives blue.
            if (percentage[i] >= 100) {
                wagonWheel.color = Color.RED
            } else if (percentage[i] >= 85) {
                wagonWheel.color = Color.BLUE
            } else if (percentage[i] >= 50) {
                wagonWheel.color = Color.YELLOW
            } else {
                wagonWheel.color = Color.WHITE
            }
            runDataList.add(wagonWheel)
        }

        drawAll = true
        invalidate()
    }

    /**
     * Replaces all stored data: it resets totalRuns and runDataList, rebuilds the eight slots with
     * zero amounts, then adds one line per item and builds the sector totals. invalidate only
     * schedules a redraw, so the draw sees the lists and flags set below.
     */
    fun setDrawDataAll(dataItemList: List<WagonWheelDataItem>) {
        totalRuns = 0f
        runDataList.clear()
        setPartsAngleData()
        invalidate()
        isDraw = true
        drawAll = true
        val points = ArrayList<Float>()

        for (i in dataItemList.indices) {
            val item = dataItemList[i]
            if (isShowPercentageByRunsOrCount) {
                // run and extraRun are read with !!, so either being null throws here.
                totalRuns += item.run!! + item.extraRun!!

                // wagonPart is parsed as an integer: 1–7 map to slots 0–6, 8 and above to slot 7,
                // and 0 or negatives are clamped to slot 0. For example, "3" adds to slot 2. A
                // non-numeric value throws.
                if (!Utils.isEmptyString(item.wagonPart)) {
                    val position = if (item.wagonPart?.toInt()!! < 8) item.wagonPart?.toInt()!!
                        .minus(
                            1
                        ) else 7
                    partsTotalRunList[if (position < 0) 0 else position].runs =
                        (partsTotalRunList[if (position < 0) 0 else position].runs).plus(
                            item.run!! + item.extraRun!!
                        )
                }
            } else {
                // Count mode: the denominator is the number of items, and each item adds 1 to its
                // sector.
                totalRuns = dataItemList.size.toFloat()
                if (!Utils.isEmptyString(item.wagonPart)) {
                    val position = if (item.wagonPart?.toInt()!! < 8) item.wagonPart?.toInt()!!
                        .minus(
                            1
                        ) else 7
                    partsTotalRunList[if (position < 0) 0 else position].runs =
                        (partsTotalRunList[if (position < 0) 0 else position].runs).plus(1)
                }
            }

            val wagonWheel = RunWagonModel()
            // A missing percentage gives radius 0, so the line collapses to the centre; a missing
            // angle gives c = 0, the 90° direction pointing right.
            val run1 = if (!Utils.isEmptyString(item.wagonPercentage)) {
                (item.wagonPercentage!!.toDouble() * startX / 100).toInt()
            } else {
                0
            }
            val c = if (!Utils.isEmptyString(item.wagonDegrees)) {
                (item.wagonDegrees!!.toDouble() - 90) * Math.PI / 180
            } else {
                0.0
            }
            val x1 = startX + run1 * cos(c)
            val y1 = startY + run1 * sin(c)
            points.run {
                add(startX)
                add(startY)
                add(x1.toFloat())
                add(y1.toFloat())
            }
            wagonWheel.endX = x1.toFloat()
            wagonWheel.endY = y1.toFloat()

            // Fielding mode colours by the first positive id, checked in the order dcPlayerId,
            // rmPlayerId, rsPlayerId, with a null id counting as 0. Otherwise the first matching
            // rule wins, and isOut comes first, so an out on a boundary four still gets the out
            // colour.
            when {
                isFieldingWagonWheel -> {
                    wagonWheel.color = if ((item.dcPlayerId ?: 0) > 0) {
                        Color.parseColor("#00719c")
                    } else if ((item.rmPlayerId ?: 0) > 0) {
                        Color.parseColor("#ad56a4")
                    } else if ((item.rsPlayerId ?: 0) > 0) {
                        Color.parseColor("#e04b35")
                    } else if (item.isBrilliantCatch == 1) {
                        // Brilliant catch
                        Color.parseColor("#e5b344")
                    } else {
                        Color.parseColor("#e5b344")
                    }

                }
                item.isOut == 1 -> {
                    wagonWheel.color = Color.parseColor("#f37338")
                }

                item.run == 6 && item.isBoundary == 1 -> {
                    wagonWheel.color = Color.parseColor("#e04b35")
                }

                item.run == 4 && item.isBoundary == 1 -> {
                    wagonWheel.color = Color.parseColor("#ad56a4")
                }

                item.run == 1 -> {
                    wagonWheel.color = Color.parseColor("#00719c")
                }
                item.extraRun == 1 -> {
                    wagonWheel.color = Color.parseColor("#00719c")
                }
                // Reached only when no rule above matched. Extras of 4 or 6 with isBoundary reuse
                // the colours of boundary fours and sixes.
                item.run == 0 && item.isBoundary == 0 && item.extraRun == 0 -> {
                    wagonWheel.color = Color.parseColor("#ffffff")
                }
                item.isBoundary == 1 && item.extraRun == 4 -> {
                    wagonWheel.color = Color.parseColor("#ad56a4")
                }
                item.isBoundary == 1 && item.extraRun == 6 -> {
                    wagonWheel.color = Color.parseColor("#e04b35")
                }
                else -> {
                    wagonWheel.color = Color.parseColor("#e5b344")
                }
            }

            runDataList.add(wagonWheel)
        }

        drawAll = true
        invalidate()
    }

    /**
     * Affects only the next setDrawDataAll call; totals already built are not recomputed.
     */
    fun setShowPercentageByRuns(showPercentageByRunsOrCount: Boolean) {
        isShowPercentageByRunsOrCount = showPercentageByRunsOrCount
    }

    /**
     * Read at draw time; no redraw is requested, so the change shows on the next invalidate.
     */
    fun setIsShowPercentage(isShowPercentage: Boolean) {
        this@WagonWheelImageView.isShowPercentage = isShowPercentage
    }

    /**
     * Angle from the last interactive draw or from setAngle; the next interactive pass overwrites
     * a set value unless the touch is exactly at the centre.
     */
    fun getAngle(): Double {

        return angle
    }

    fun setAngle(angle: Double) {
        this.angle = angle
    }

    companion object {

        /**
         * Rounds d half up to the given number of decimal places and throws
         * IllegalArgumentException for a negative count; round(1.25, 1) gives 1.3. BigDecimal
         * keeps the double's exact binary value, so an input that a double cannot store exactly
         * may round down.
         */
        fun round(d: Double, decimal: Int): Double {
            if (decimal < 0)
                throw IllegalArgumentException()
            var bd = BigDecimal(d)
            bd = bd.setScale(decimal, RoundingMode.HALF_UP)
            return bd.toDouble()
        }
    }
}
