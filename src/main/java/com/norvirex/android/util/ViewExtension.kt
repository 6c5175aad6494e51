/*
 * Extension helpers for Android views: they animate a view's height or width through its layout
 * params, fit padding to window insets, style text with blur, gradients and fonts, and load
 * content into web, image, animation and tooltip views. The animation helpers share one pattern:
 * an animator writes each frame's value into layoutParams and requests a layout, and end callbacks
 * go through the lambda overload of addListener declared first. The inset helpers install a single
 * insets listener on the view and return the insets unconsumed, so child views still receive them.
 */
package com.norvirex.android.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.airbnb.lottie.LottieAnimationView
import com.aminography.primedatepicker.utils.gone
import com.norvirex.android.view.Button
import com.norvirex.norvirex.R
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

/**
 * Lambda overload that reacts only to the end of the animation; the other three callbacks do
 * nothing. Android also calls onAnimationEnd after a cancel, so onEnd runs in that case too.
 */
fun ValueAnimator.addListener(onEnd: () -> Unit) = addListener(object : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
})

fun TextView.applyBlur(radiusDivisor: Float = 3f) {
    // Blur mask filters are not drawn on hardware layers, so the view switches to software
    // rendering first.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    // The radius scales with text size: 48 px text with the default divisor 3 gives a 16 px blur.
    val radius = textSize / radiusDivisor
    paint.maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
}

fun TabLayout.applyChipViewStyle() {
    tabGravity = TabLayout.GRAVITY_CENTER
    setSelectedTabIndicatorColor(Color.TRANSPARENT)
    // The tab indicator is hidden by making it transparent and giving it zero height.
    setSelectedTabIndicatorHeight(0)
    tabMode = TabLayout.MODE_AUTO
}

fun View.applyEdgeToEdge(isFullScreen: Boolean = false) =
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime()
        )
        // Padding is replaced outright by the inset sizes, so any padding set in XML is lost. In
        // full-screen mode the top stays 0 so content can run under the status bar.
        view.setPadding(
            insets.left,
            if (isFullScreen) 0 else insets.top, insets.right, insets.bottom
        )
        windowInsets
    }

fun ImageView.applyGrayscale() {
    val colorMatrix = ColorMatrix().apply {
        // Saturation 0 maps each pixel to its grey level.
        setSaturation(0f)
    }
    colorFilter = ColorMatrixColorFilter(colorMatrix)
}

fun View.applySystemBarInsets(
    top: Boolean = true,
    bottom: Boolean = true,
    left: Boolean = false,
    right: Boolean = false
) {
    // Only one insets listener is kept per view, so calling this again, or calling
    // applyEdgeToEdge, replaces the previous one.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime()
        )
        // Sides that are not selected keep the padding they already had.
        view.setPadding(
            if (left) insets.left else view.paddingLeft,
            if (top) insets.top else view.paddingTop,
            if (right) insets.right else view.paddingRight,
            if (bottom) insets.bottom else view.paddingBottom
        )
        windowInsets
    }
    // Requests a fresh insets pass so the listener runs even if the window already sent its insets
    // before it was set.
    requestApplyInsetsWhenAttached()
}

/** The same for a view handed in (from a fragment or an activity). */
fun applySystemBarInsets(view: View?) {
    // Does nothing for a null view; otherwise it pads the top and bottom only.
    view?.applySystemBarInsets()
}

fun View.collapse() {
    // Starts from the last measured height, so the view must already have been measured or nothing
    // animates.
    val initHeight = this.measuredHeight
    val anim: ValueAnimator = ValueAnimator.ofInt(initHeight, 0)
    anim.addUpdateListener { valueAnimator ->
        val value: Int = valueAnimator.animatedValue as Int
        val layoutParams: ViewGroup.LayoutParams = layoutParams
        layoutParams.height = value
        this.requestLayout()
        // The height param stays at 0 after collapsing; expand() measures again and restores a
        // fixed height.
        if (value == 0) {
            this.visibility = View.GONE
        }
    }
    anim.duration = 300
    anim.interpolator = DecelerateInterpolator()
    anim.start()
}

fun View.collapseVertically(duration: Long = 300, onEnd: (() -> Unit)? = null) {
    if (this.visibility == View.GONE) {
        return
    }

    // Despite the name, this animates the width from its current value down to 0.
    val valueAnimator = ValueAnimator.ofInt(width, 0)
    valueAnimator.addUpdateListener { valueAnimator ->
        val height = valueAnimator.animatedValue as Int
        val layoutParams = layoutParams
        layoutParams.width = height
        setLayoutParams(layoutParams)
        requestLayout()
    }

    // At the end, gone() runs before the caller's callback, so the callback sees the view already
    // hidden.
    valueAnimator.addListener {
        gone()
        onEnd?.invoke()
    }

    valueAnimator.duration = duration
    valueAnimator.start()
}

fun View.expand() {
    // Measures with the parent's exact width and an unbounded height to get the height the content
    // needs; it falls back to the view's own width when there is no parent view.
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetHeight = measuredHeight
    // Height is set to 0 before the view becomes visible, so it does not flash at full size on the
    // first frame.
    layoutParams.height = 0
    visibility = View.VISIBLE
    val anim: ValueAnimator = ValueAnimator.ofInt(0, targetHeight)
    anim.addUpdateListener { valueAnimator ->
        val height = valueAnimator.animatedValue as Int
        val layoutParams: ViewGroup.LayoutParams = layoutParams
        layoutParams.height = height
        this.requestLayout()
    }

    anim.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The animation leaves layoutParams.height at the measured pixel value rather than a
            // wrap setting. The posted layout pass settles the final size.
            this@expand.post {
                this@expand.requestLayout()
                this@expand.invalidate()
            }
        }
    })

    anim.duration = 300
    anim.interpolator = DecelerateInterpolator()
    anim.start()
}

fun View.expandVertically(duration: Long = 300, onEnd: (() -> Unit)? = null) {
    // Only a VISIBLE view is skipped, so INVISIBLE and GONE views both expand.
    if (this.visibility == View.VISIBLE) {
        return
    }

    visibility = View.VISIBLE

    // Posting waits for the layout pass started by the visibility change, so measuredWidth
    // reflects the content before the width drops to 0.
    post {
        val targetWidth = measuredWidth
        layoutParams.width = 0

        val valueAnimator = ValueAnimator.ofInt(0, targetWidth)
        valueAnimator.addUpdateListener { animation ->
            val width = animation.animatedValue as Int
            val layoutParams = layoutParams
            layoutParams.width = width
            setLayoutParams(layoutParams)
            requestLayout()
        }

        valueAnimator.addListener {
            onEnd?.invoke()
        }

        valueAnimator.duration = duration
        valueAnimator.start()
    }
}

/**
 * INVISIBLE counts as neither gone nor visible.
 */
fun View.isGone(): Boolean {
    return this.visibility == View.GONE
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

@SuppressLint("SetJavaScriptEnabled")
fun WebView.loadAppText(htmlText: String?) {
    settings.apply {
        javaScriptEnabled = true
        defaultTextEncodingName = "utf-8"
    }
    loadUrl("file:///android_asset/global_text_template.html")
    // The client is assigned after loadUrl, so the page finishing later still reaches
    // onPageFinished.
    webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            // Escape the text so it stays inside the single-quoted JavaScript string
            val sanitizedText = htmlText?.trim()?.replace("\\", "\\\\")?.replace("\r", "")?.replace("\n", "<br>")
                ?.replace("'", "\\'") ?: ""
            // Backslashes are doubled first so the escapes added for quotes are not doubled again:
            // it's becomes it\'s. Line breaks become br tags, because a raw newline would end the
            // JavaScript string.
            evaluateJavascript("setContent('$sanitizedText');", null)
        }
    }
}

fun ImageView.loadImageWithDrawableFallback(context: Context, imageUrl: String) {
    // For a path like a/b/icon_star.png the drawable name is icon_star.
    val imageName = imageUrl.substringAfterLast("/")
        .substringBeforeLast(".")
    val drawableResourceId = context.resources.getIdentifier(
        imageName,
        "drawable",
        context.packageName
    )
    // getIdentifier returns 0 when no drawable has that name; only then is the image loaded from
    // the URL.
    if (drawableResourceId != 0) {
        setImageResource(drawableResourceId)
        Logger.d("image --- from resource")
    } else {
        Utils.setImageFromUrl(context, imageUrl, this, false, false, -1, false, null, "", "")
        Logger.d("image --- from url")
    }
}

fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself, so insets are requested once on the first attach
                // only.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

fun TextView.setHorizontalGradientRes(@ColorRes vararg colorResIds: Int) {
    // The gradient spans the text's current pixel width, so it does not follow later text changes
    // until this is called again. The end point at textSize on y gives a slight diagonal.
    val width = paint.measureText(text.toString())

    val linearGradient = LinearGradient(
        0f,
        0f,
        width,
        textSize,
        colorResIds.map { ContextCompat.getColor(context, it) }.toIntArray(),
        null, Shader.TileMode.CLAMP
    )
    paint.shader = linearGradient
    invalidate()
}

fun Button.setHorizontalGradientRes(@ColorRes vararg colorResIds: Int) {
    val width = paint.measureText(text.toString())

    val linearGradient = LinearGradient(
        0f,
        0f,
        width,
        textSize,
        colorResIds.map { ContextCompat.getColor(context, it) }.toIntArray(),
        null, Shader.TileMode.CLAMP
    )
    paint.shader = linearGradient
    invalidate()
}

fun LottieAnimationView.setLottiAnimation(resId: Int) {
    setAnimation(resId)
    playAnimation()
}

fun TextView.setTypeFaceById(resId: Int) {
    typeface = ResourcesCompat.getFont(context, resId)
}

fun TextView.setVerticalGradientRes(@ColorRes vararg colorResIds: Int) {
    // The gradient runs top to bottom over one text-size height; multi-line text repeats the end
    // colour below that through CLAMP.
    val height = getTextSize()

    val linearGradient = LinearGradient(
        0f,
        0f,
        0f,
        height,
        colorResIds.map { ContextCompat.getColor(context, it) }.toIntArray(),
        null, Shader.TileMode.CLAMP
    )
    paint.shader = linearGradient
    invalidate()
}

fun View.showSimpleTooltip(
    note: String,
    dismissCallback: OnTooltipCallback? = null,
    showCallback: OnTooltipCallback? = null
) {
    if (context == null)
        return
    // An empty note shows no tooltip, and neither callback runs.
    if (note.isEmpty())
        return
    val tooltip = SimpleTooltip.Builder(context)
        .anchorView(this@showSimpleTooltip)
        .arrowColor(
            ContextCompat.getColor(
                context,
                com.norvirex.android.R.color.grayscale70
            )
        )
        .arrowWidth(Utils.dp2px(resources, 16f))
        .arrowHeight(Utils.dp2px(resources, 12f))
        .textColor(ContextCompat.getColor(context, com.norvirex.android.R.color.white))
        .text(note)
        .contentView(R.layout.tooltip_custom, R.id.tv_text)
        .gravity(Gravity.BOTTOM)
        .onShowListener {
            showCallback?.let {
                it.onEvent()
            }
        }
        .onDismissListener {
            dismissCallback?.let {
                it.onEvent()
            }
        }
        .animated(true)
        .transparentOverlay(true)
        .build()
    tooltip.show()
}

fun View.toBitmap(): Bitmap? {
    // A view that has not been laid out has zero size, so it yields null instead of an empty
    // bitmap.
    if (this.width == 0 || this.height == 0) {
        return null
    }
    // ARGB_8888 uses 4 bytes per pixel, so a 100×50 view needs 20,000 bytes.
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    this.draw(Canvas(bitmap))
    return bitmap
}
