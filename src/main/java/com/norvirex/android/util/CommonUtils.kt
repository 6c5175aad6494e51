@file:JvmName("CommonUtilsFunctions")

package com.norvirex.android.util

import android.content.res.Resources
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.location.Geocoder
import android.location.LocationManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.Snackbar
import com.norvirex.norvirex.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.ChallengesData
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.model.SponsorPromotion
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1
import org.json.JSONObject
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.Locale

// ---------------------------------------------------------------- bars and toasts

private const val BAR_ERROR = 1
private const val BAR_WARNING = 2
private const val BAR_SUCCESS = 3

/**
 * A bar with the message (and its title in bold above it) at the bottom (or top) of the screen,
 * coloured by kind. Without a screen to hold it, a toast.
 */
private fun showBar(context: Context?, title: String?, message: String?, kind: Int, duration: Int, top: Boolean,
                    actionText: String? = null) {
    if (context == null || (title.isNullOrEmpty() && message.isNullOrEmpty())) return
    val text: CharSequence = if (title.isNullOrEmpty()) message!! else SpannableString(title + "\n" + (message ?: "")).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    val activity = context as? Activity
    val root = activity?.findViewById<View>(android.R.id.content)
    if (activity == null || activity.isFinishing || root == null) {
        Toast.makeText(context.applicationContext ?: context, text, Toast.LENGTH_LONG).show()
        return
    }
    val bar = Snackbar.make(root, text, if (actionText != null) Snackbar.LENGTH_INDEFINITE else duration)
    bar.view.setBackgroundColor(when (kind) {
        BAR_ERROR -> Color.parseColor("#C62828")
        BAR_WARNING -> Color.parseColor("#EF8F00")
        else -> Color.parseColor("#2E7D32")
    })
    bar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
        setTextColor(Color.WHITE)
        maxLines = 5
    }
    if (top) {
        (bar.view.layoutParams as? android.widget.FrameLayout.LayoutParams)?.let {
            it.gravity = android.view.Gravity.TOP
            bar.view.layoutParams = it
        }
    }
    if (actionText != null) {
        bar.setActionTextColor(Color.WHITE)
        bar.setAction(actionText) { bar.dismiss() }
    }
    bar.show()
}

fun showBottomErrorBar(context: Context?, message: String?) = showBar(context, null, message, BAR_ERROR, Snackbar.LENGTH_LONG, false)

fun showBottomErrorBar(context: Context?, title: String?, message: String?) =
    showBar(context, title, message, BAR_ERROR, Snackbar.LENGTH_LONG, false)

@JvmName("showBottomErrorBarOn")
fun Context?.showBottomErrorBar(message: String?) = showBottomErrorBar(this, message)

/** duration in milliseconds. */
@JvmName("showBottomErrorBarOn")
fun Context?.showBottomErrorBar(message: String?, duration: Int) =
    showBar(this, null, message, BAR_ERROR, duration, false)

/** duration in milliseconds, as a Long. */
@JvmName("showBottomErrorBarOn")
fun Context?.showBottomErrorBar(message: String?, duration: Long) =
    showBar(this, null, message, BAR_ERROR, duration.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt(), false)

@JvmName("showBottomErrorBarOn")
fun Context?.showBottomErrorBar(title: String?, message: String?) = showBottomErrorBar(this, title, message)

/** An error that stays until its button is pressed. */
fun showBottomErrorBarWithAction(context: Context?, message: String?, actionText: String?) =
    showBar(context, null, message, BAR_ERROR, Snackbar.LENGTH_INDEFINITE, false, actionText ?: "")

@JvmName("showBottomErrorBarWithActionOn")
fun Context?.showBottomErrorBarWithAction(message: String?, actionText: String?) =
    showBottomErrorBarWithAction(this, message, actionText)

fun showBottomWarningBar(context: Context?, message: String?) = showBar(context, null, message, BAR_WARNING, Snackbar.LENGTH_LONG, false)

fun showBottomWarningBar(context: Context?, title: String?, message: String?) =
    showBar(context, title, message, BAR_WARNING, Snackbar.LENGTH_LONG, false)

@JvmName("showBottomWarningBarOn")
fun Context?.showBottomWarningBar(message: String?) = showBottomWarningBar(this, message)

fun showBottomSuccessBar(context: Context?, message: String?) = showBar(context, null, message, BAR_SUCCESS, Snackbar.LENGTH_LONG, false)

fun showBottomSuccessBar(context: Context?, title: String?, message: String?) =
    showBar(context, title, message, BAR_SUCCESS, Snackbar.LENGTH_LONG, false)

@JvmName("showBottomSuccessBarOn")
fun Context?.showBottomSuccessBar(message: String?) = showBottomSuccessBar(this, message)

@JvmName("showBottomSuccessBarOn")
fun Context?.showBottomSuccessBar(title: String?, message: String?) = showBottomSuccessBar(this, title, message)

fun showTopSuccessBar(context: Context?, message: String?) = showBar(context, null, message, BAR_SUCCESS, Snackbar.LENGTH_LONG, true)

fun showToastSuccess(context: Context?, message: String?) = Utils.showToast(context, message, 2, false)

fun showToastError(context: Context?, message: String?) = Utils.showToast(context, message, 1, false)

@JvmName("showToastErrorOn")
fun Context?.showToastError(message: String?) = showToastError(this, message)

fun showErrorToast(context: Context?, message: String?) = Utils.showToast(context, message, 1, true)

/** setLottiAnimation for a view given as the first argument. */
fun setLottiAnimation(view: LottieAnimationView?, resId: Int) {
    view?.setLottiAnimation(resId)
}

/** The view as it is on screen (null before it is laid out). */
fun toBitmap(view: View?): Bitmap? = view?.toBitmap()

/** The picture saved to the app's cache (saveBitmapToFile for a bitmap given as an argument). */
fun saveBitmapToFile(bitmap: Bitmap?, context: Context): File? = bitmap?.saveBitmapToFile(context)

/** Shares the text through the system chooser. */
fun Context.share(text: String?) = Utils.shareText(this, text)

/** Shares the picture, with the text, through the system chooser. */
fun Context.shareBitmap(bitmap: Bitmap?, text: String?) =
    Utils.startShare(this, bitmap, "image/*", "", text, true, "", "")

// ---------------------------------------------------------------- theme, text and views

/** The colour a theme attribute (R.attr.colorAccent ...) holds in the context's theme. */
fun resolveColorAttr(context: Context?, attr: Int): Int {
    if (context == null) return Color.BLACK
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return Color.BLACK
    return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
}

@JvmName("resolveColorAttrOn")
fun Context?.resolveColorAttr(attr: Int): Int = resolveColorAttr(this, attr)

/** The resource a theme attribute points at (a drawable or a colour), 0 when none. */
fun resolveThemeAttrId(context: Context?, attr: Int): Int {
    if (context == null) return 0
    val value = TypedValue()
    return if (context.theme.resolveAttribute(attr, value, true)) value.resourceId else 0
}

/** A paint for drawing text on shared pictures: colour, size in px and font resource. */
fun getPaint(context: Context?, color: Int, textSize: Float, fontRes: Int): Paint {
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    if (context != null) {
        paint.color = ContextCompat.getColor(context, color)
        paint.typeface = try {
            ResourcesCompat.getFont(context, fontRes)
        } catch (e: Exception) {
            Typeface.DEFAULT
        }
    }
    paint.textSize = textSize
    return paint
}

/** The same with the text size in whole pixels (Utils.convertDp2Pixels). */
fun getPaint(context: Context?, color: Int, textSize: Int, fontRes: Int): Paint = getPaint(context, color, textSize.toFloat(), fontRes)

@JvmName("getPaintOn")
fun Context?.getPaint(color: Int, textSize: Float, fontRes: Int): Paint = getPaint(this, color, textSize, fontRes)

@JvmName("getPaintOn")
fun Fragment.getPaint(color: Int, textSize: Float, fontRes: Int): Paint = getPaint(context, color, textSize, fontRes)

/** A font resource by its name ("secondary_bold_700"), 0 when there is none. */
fun getFontResIdByName(context: Context?, name: String?): Int = resIdByName(context, name, "font")

@JvmName("getFontResIdByNameOf")
fun String?.getFontResIdByName(context: Context?): Int = getFontResIdByName(context, this)

fun resIdByName(context: Context?, name: String?, type: String): Int {
    if (context == null || name.isNullOrEmpty()) return 0
    return context.resources.getIdentifier(name, type, context.packageName)
}

/** Shown when true, gone otherwise. */
fun View?.visibleGone(isVisible: Boolean) {
    this?.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@JvmName("visibleGoneFor")
fun visibleGone(view: View?, isVisible: Boolean) = view.visibleGone(isVisible)

/** Gone when true, shown otherwise. */
fun View?.goneVisible(isGone: Boolean) {
    this?.visibility = if (isGone) View.GONE else View.VISIBLE
}

@JvmName("goneVisibleFor")
fun goneVisible(view: View?, isGone: Boolean) = view.goneVisible(isGone)

private fun drawable(view: TextView, resId: Int, sizePx: Int?): Drawable? {
    if (resId == 0) return null
    val d = ContextCompat.getDrawable(view.context, resId) ?: return null
    val size = sizePx ?: return d
    d.setBounds(0, 0, size, size)
    return d
}

fun TextView?.setDrawableAtEnd(resId: Int) {
    this ?: return
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable(this, resId, null), null)
}

fun TextView?.setDrawableAtStart(resId: Int) {
    this ?: return
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable(this, resId, null), null, null, null)
}

/** The drawable at the size of the text (its line height). */
fun TextView?.setDrawableAtEndBySize(resId: Int) {
    this ?: return
    setCompoundDrawablesRelative(null, null, drawable(this, resId, lineHeight), null)
}

fun TextView?.setDrawableAtStartBySize(resId: Int) {
    this ?: return
    setCompoundDrawablesRelative(drawable(this, resId, lineHeight), null, null, null)
}

/** For "score & score": the earlier innings in the colour (none for -1 or 0), smaller; the current one bold. */
fun makeSpannableText(context: Context?, text: String?, colorRes: Int): SpannableString {
    val spannable = SpannableString(text ?: "")
    if (text == null) return spannable
    val at = text.lastIndexOf('&')
    if (at > 0) {
        if (context != null && colorRes > 0) {
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannable.setSpan(RelativeSizeSpan(0.8f), 0, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    spannable.setSpan(StyleSpan(Typeface.BOLD), if (at < 0) 0 else at + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/** Each marker in the text (such as "{pro}") replaced by the drawable, at the text's size. */
fun CharSequence.replaceWithImageSpans(context: Context?, placeholder: String, drawableRes: Int): SpannableString {
    val marker = placeholder
    val spannable = SpannableString(this)
    if (context == null || marker.isEmpty()) return spannable
    val text = toString()
    var start = text.indexOf(marker)
    while (start >= 0) {
        val d = ContextCompat.getDrawable(context, drawableRes)
        if (d != null) {
            val height = Math.round(14 * context.resources.displayMetrics.scaledDensity)
            val width = if (d.intrinsicHeight > 0) d.intrinsicWidth * height / d.intrinsicHeight else height
            d.setBounds(0, 0, width, height)
            spannable.setSpan(ImageSpan(d, ImageSpan.ALIGN_BOTTOM), start, start + marker.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        start = text.indexOf(marker, start + marker.length)
    }
    return spannable
}

@JvmName("replaceWithImageSpansIn")
fun replaceWithImageSpans(text: CharSequence?, context: Context?, placeholder: String, drawableRes: Int): SpannableString =
    (text ?: "").replaceWithImageSpans(context, placeholder, drawableRes)

/** A clickable span over the first occurrence of word, coloured (a colour resource), sized and optionally bold. */
fun getClickableSpan(text: String?, context: Context?, word: String?, colorRes: Int, relativeSize: Float, isBold: Boolean,
                     onClick: ((View) -> Unit)? = null): SpannableString =
    clickable(text, word, context?.let { ContextCompat.getColor(it, colorRes) }, relativeSize, isBold, onClick)

/** The same for an @mention, its colour given as a theme attribute. */
fun getClickableSpanForMention(text: String?, context: Context?, word: String?, colorAttr: Int, relativeSize: Float, isBold: Boolean,
                               onClick: ((View) -> Unit)? = null): SpannableString =
    clickable(text, word, resolveColorAttr(context, colorAttr), relativeSize, isBold, onClick)

private fun clickable(text: String?, word: String?, color: Int?, size: Float, bold: Boolean, onClick: ((View) -> Unit)?): SpannableString {
    val spannable = SpannableString(text ?: "")
    if (text == null || word.isNullOrEmpty()) return spannable
    val start = text.indexOf(word)
    if (start < 0) return spannable
    val end = start + word.length
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick?.invoke(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            if (color != null) ds.color = color
            ds.isUnderlineText = false
        }
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(RelativeSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (bold) spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/** Makes the web addresses in the text view tappable, each opening in the in-app browser. */
fun TextView.convertUrlsToCustomClickableSpans() {
    val text = SpannableString(this.text)
    val matcher = Patterns.WEB_URL.matcher(text)
    while (matcher.find()) {
        val url = matcher.group()
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Utils.openInAppBrowser(widget.context, if (url.startsWith("http")) url else "https://$url")
            }
        }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setText(text, TextView.BufferType.SPANNABLE)
    movementMethod = LinkTouchMovementMethod.getInstance()
}

/** "the quick BROWN" gives "The Quick Brown". */
fun String?.toCamelCase(): String =
    (this ?: "").lowercase(Locale.ROOT).split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.ROOT) } }

/** Counts people read at a glance: 999, 1.2K, 3.4M. */
fun formatNumber(number: Long): String = when {
    number >= 1_000_000_000 -> trimDecimal(number / 1_000_000_000.0) + "B"
    number >= 1_000_000 -> trimDecimal(number / 1_000_000.0) + "M"
    number >= 1_000 -> trimDecimal(number / 1_000.0) + "K"
    else -> number.toString()
}

private fun trimDecimal(value: Double): String {
    val rounded = BigDecimal.valueOf(value).setScale(1, RoundingMode.DOWN)
    return rounded.stripTrailingZeros().toPlainString()
}

/** Rounded half up to the places: round(10.0 / 3, 2) is 3.33. */
fun round(value: Double, places: Int): Double = BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).toDouble()

fun round(value: Float, places: Int): Double = round(value.toDouble(), places)

/** Whole years from the date to today. */
fun Date.getAge(): Int {
    val birth = Calendar.getInstance().apply { time = this@getAge }
    val today = Calendar.getInstance()
    var age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
    if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
        (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH) &&
            today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) age--
    return age
}

/** The file's size in MB. */
fun getSizeInMb(file: File?): Double = if (file == null) 0.0 else file.length() / (1024.0 * 1024.0)

@JvmName("getSizeInMbOf")
fun File?.getSizeInMb(): Double = getSizeInMb(this)

/** A gradient in the colours, with corner radius and a border of the given width (0 for none). */
fun createGradientDrawable(context: Context?, colors: IntArray, orientation: GradientDrawable.Orientation, cornerRadius: Int,
                           strokeWidth: Int): GradientDrawable {
    val drawable = GradientDrawable(orientation, colors)
    drawable.cornerRadius = cornerRadius.toFloat()
    if (strokeWidth > 0) drawable.setStroke(strokeWidth, colors.last())
    return drawable
}

/** A wide (unfolded or tablet) screen: 600dp or more across. */
fun isUnFold(context: Context?): Boolean {
    if (context == null) return false
    return context.resources.configuration.screenWidthDp >= 600
}

val Context?.isUnFold: Boolean
    @JvmName("isUnFoldOf") get() = isUnFold(this)

fun isGpsEnabled(context: Context?): Boolean {
    val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

@JvmName("isGpsEnabledOn")
fun Context?.isGpsEnabled(): Boolean = isGpsEnabled(this)

/** The place of a position as (area, city): "Andheri", "Mumbai"; null when it cannot be looked up. */
fun getAddressFromLatLng(context: Context?, latitude: Double, longitude: Double): Pair<String, String>? {
    if (context == null) return null
    return try {
        @Suppress("DEPRECATION")
        val address = Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)?.firstOrNull() ?: return null
        Pair(address.subLocality ?: "", address.locality ?: address.subAdminArea ?: address.adminArea ?: "")
    } catch (e: Exception) {
        null
    }
}

/** Only the checked radio button of the group stays shown. */
fun RadioGroup.setVisibleCheckedOnly() {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is RadioButton) child.visibility = if (child.isChecked) View.VISIBLE else View.GONE
    }
}

/**
 * Reports true when the view starts scrolling and false once it has been still for 300 ms (the
 * screens start the animations of the cards that then show).
 */
fun View.onScrollStateChanged(onChange: (isScrolling: Boolean) -> Unit) =
    onScrollStateChanged { _: View, _: Int, isScrolling: Boolean -> onChange(isScrolling) }

/** The same with the view and its vertical scroll position. */
fun View.onScrollStateChanged(onChange: (view: View, scrollY: Int, isScrolling: Boolean) -> Unit) {
    var scrolling = false
    val idle = Runnable {
        scrolling = false
        onChange(this, scrollY, false)
    }
    setOnScrollChangeListener { v, _, y, _, _ ->
        if (!scrolling) {
            scrolling = true
            onChange(v, y, true)
        }
        removeCallbacks(idle)
        postDelayed(idle, 300)
    }
}

/**
 * Runs action on each scroll change of view, a view of this fragment, until the fragment's view is
 * destroyed. The listener sits on the window's tree, which outlives the fragment's view, so it is
 * removed then.
 */
fun Fragment.onViewScrollChanged(view: View, action: () -> Unit) {
    val listener = ViewTreeObserver.OnScrollChangedListener(action)
    view.viewTreeObserver.addOnScrollChangedListener(listener)
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            view.viewTreeObserver.removeOnScrollChangedListener(listener)
        }
    })
}

// ---------------------------------------------------------------- the signed-in user and this build

/** The signed-in user's id, 0 for a guest. */
fun getCurrentUserId(): Int = if (NorviRex.getApp().isGuestUser) 0 else NorviRex.getApp().currentUser?.userId ?: 0

val currentUserId: Int
    @JvmName("currentUserIdValue") get() = getCurrentUserId()

/**
 * A Pro user: signed in with a Pro plan. Nothing else makes a user Pro; the flag comes from the
 * server with the user (sign-in, profile, a confirmed purchase).
 */
fun isProUser(): Boolean {
    val app = NorviRex.getApp()
    if (app.isGuestUser) return false
    return app.currentUser?.isPro == 1
}

/** The main NorviRex app, as opposed to a white-label build for an association or a client. */
fun isNorviRex(): Boolean = NorviRex.getApp().packageName == "com.norvirex.norvirex"

val isNorviRex: Boolean
    @JvmName("isNorviRexValue") get() = isNorviRex()

fun isWhiteLabel(): Boolean = !isNorviRex()

/** A client's own app ("Your App") built on NorviRex. */
fun checkIsYourApp(): Boolean = isWhiteLabel()

/** Insights show on NorviRex, and in a client's app that has them. */
fun shouldShowInsights(): Boolean = isNorviRex() || NorviRex.getApp().yourAppConfig?.isHavingInsights == 1

/** Ads are for everyone but Pro users. */
fun checkAllowToDisplayAds(): Boolean = !isProUser()

@JvmName("checkAllowToDisplayAdsOn")
fun Context?.checkAllowToDisplayAds(): Boolean = !isProUser()

/** Insights go out as a picture only for Pro users; others share the link alone. */
fun isAllowToShareInsightsWithImage(): Boolean = isProUser()

/** Pro features are open to Pro users; others are sent to the Pro offer (from the source given). */
@JvmOverloads
fun checkAllowProFeature(activity: FragmentActivity?, source: String = ""): Boolean {
    if (isProUser()) return true
    if (activity != null) onLockedPrivilegeClick(activity, source)
    return false
}

@JvmName("checkAllowProFeatureOn")
fun FragmentActivity?.checkAllowProFeature(): Boolean = checkAllowProFeature(this, "")

/** True once the server's priming settings say the paywalled features are locked (the priming period is over). */
fun checkIsBehindPayWallFeatures(activity: Activity? = null): Boolean =
    PaywallConfigManager.paywallPrimingConfig?.isPaywallFeaturesLocked == 1

@JvmName("checkIsBehindPayWallFeaturesOn")
fun Activity?.checkIsBehindPayWallFeatures(): Boolean = checkIsBehindPayWallFeatures(this)

/** Screenshots of another player's insights are blocked for users who are not Pro. */
fun setIsAllowToTakeScreenshot(activity: Activity?) {
    val window = activity?.window ?: return
    if (isProUser()) window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    else window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

@JvmName("setIsAllowToTakeScreenshotOn")
fun Activity?.setIsAllowToTakeScreenshot() = setIsAllowToTakeScreenshot(this)

/** Keeps the stored user's Pro state where the rest of the app reads it, after it changed. */
fun setProStatus(context: Context?, callback: OnCallBackResponse?) {
    if (context == null) return
    PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putBoolean("pref_key_is_pro_user", isProUser())
    callback?.doOnSuccess(isProUser())
}

@JvmName("setProStatusOn")
fun Context?.setProStatus(callback: OnCallBackResponse?) = setProStatus(this, callback)

/** A server error that carries its own title and text is an association's locked data, shown in its dialog. */
fun isShowAssociationDataLockedDialog(activity: Activity?, error: ErrorResponse?): Boolean =
    activity != null && error != null && !error.title.isNullOrEmpty() && !error.description.isNullOrEmpty()

/** Words the app does not accept in names, listed by the server in the app config. */
fun isContainAbusiveWords(context: Context?, text: String?): Boolean {
    if (context == null || text.isNullOrEmpty()) return false
    val words = PreferenceUtil.getInstance(context, AppConstants.APP_PREF).getString("pref_key_abusive_words")
    if (words.isEmpty()) return false
    val lower = text.lowercase(Locale.ROOT)
    return words.split(",").map { it.trim().lowercase(Locale.ROOT) }.filter { it.isNotEmpty() }
        .any { Regex("\\b" + Regex.escape(it) + "\\b").containsMatchIn(lower) }
}

// ---------------------------------------------------------------- server helpers for screens

private fun udid(context: Context) = Utils.udid(context)

private fun token() = NorviRex.getApp().accessToken

/** Asks what kind of match it is and opens it: its scorecard, or the upcoming match's page. */
fun gotoMatchTypeApi(activity: Activity?, matchId: Int?, isInsights: Boolean = false, source: String? = "", tab: String? = "") {
    if (activity == null || matchId == null) return
    ApiCallManager.enqueue("get_match_type", NorviRex.apiClient.getMatchType(udid(activity), token(), matchId), object : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
            if (error != null || activity.isFinishing) return
            val data = (response?.data as? JsonObject)?.let { JSONObject(it.toString()) } ?: return
            val intent = when (data.optInt("type")) {
                1, 3 -> Intent(activity, ScoreBoardActivity::class.java).putExtra("match_id", matchId)
                    .putExtra("extra_is_insights", isInsights).putExtra("extra_selected_tab_name", tab)
                2 -> Intent(activity, UpcomingMatchInfoActivityKtV1::class.java).putExtra("matchId", matchId)
                else -> return
            }
            intent.putExtra("extra_from_scource", source)
            activity.startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    })
}

@JvmName("gotoMatchTypeApiOn")
fun Activity?.gotoMatchTypeApi(matchId: Int?, isInsights: Boolean = false, source: String? = "", tab: String? = "") =
    gotoMatchTypeApi(this, matchId, isInsights, source, tab)

/** Counts a listing sponsor card as seen (or, with isClicked, tapped). */
fun listingSponsorImpressionCall(activity: Activity?, sponsor: SponsorPromotion?, isViewed: Boolean) {
    if (activity == null || sponsor == null) return
    val body = JsonObject()
    body.addProperty("listing_ad_master_id", sponsor.listingAdMasterId)
    body.addProperty("listing_ad_transaction_id", sponsor.listingAdTransactionId)
    body.addProperty("is_viewed", if (isViewed) 1 else 0)
    body.addProperty("is_clicked", if (isViewed) 0 else 1)
    ApiCallManager.enqueue("setListingSponsorImpression", NorviRex.apiClient.setListingSponsorImpression(udid(activity), token(), body),
        object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {}
        })
}

/** A sponsor card opens the screen or page it names. */
fun handleMatchTournamentSponsorCardRedirection(activity: Activity?, sponsor: SponsorPromotion?, source: String?) {
    if (activity == null || sponsor == null) return
    val intent = Utils.getIntentSponsorRedirection(activity, sponsor.redirectionType, sponsor.redirectionId, sponsor.redirectionUrl, source, 0)
        ?: return
    activity.startActivity(intent)
}

/** The brand promotions of a screen (placement): the callback gets the server's answer, each promotion under its placement's name. */
fun getBrandPromotionData(activity: Activity?, placement: String?, callback: OnCallBackResponse?) {
    if (activity == null) return
    ApiCallManager.enqueue("getBrandPromotionData", NorviRex.apiClient.getBrandPromotionData(udid(activity), token(), placement),
        object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    callback?.doOnError(error)
                    return
                }
                if (response?.data == null) return callback?.doOnError(null) ?: Unit
                callback?.doOnSuccess(response)
            }
        })
}

@JvmName("getBrandPromotionDataOn")
fun Activity?.getBrandPromotionData(placement: String?, callback: OnCallBackResponse?) = getBrandPromotionData(this, placement, callback)

/** Counts a brand promotion as seen or tapped (1 or 0 each). */
fun setBrandPromotionViewAndClick(activity: Activity?, promotion: PromotionAdModel?, screenType: String?, isViewed: Int, isClicked: Int) {
    if (activity == null || promotion == null) return
    val body = JsonObject()
    body.addProperty("id", promotion.promotionId)
    body.addProperty("screen_type", screenType)
    body.addProperty("banner_type", promotion.bannerType)
    body.addProperty("is_viewed", isViewed)
    body.addProperty("is_clicked", isClicked)
    ApiCallManager.enqueue("setBrandPromotionViewAndClick", NorviRex.apiClient.setBrandPromotionViewAndClick(udid(activity), token(), body),
        object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {}
        })
}

@JvmName("setBrandPromotionViewAndClickOn")
fun Activity?.setBrandPromotionViewAndClick(promotion: PromotionAdModel?, screenType: String?, isViewed: Int, isClicked: Int) =
    setBrandPromotionViewAndClick(this, promotion, screenType, isViewed, isClicked)

/** A tapped promotion is counted and opens what it links to. */
fun handlePromotionRedirection(activity: Activity?, promotion: PromotionAdModel?, screenType: String?) {
    if (activity == null || promotion == null) return
    setBrandPromotionViewAndClick(activity, promotion, screenType, 0, 1)
    if (promotion.isExternalLink == 1 && !promotion.redirectionUrl.isNullOrEmpty()) {
        Utils.openDefaultAppBrowser(activity, promotion.redirectionUrl)
        return
    }
    val intent = Utils.getIntentSponsorRedirection(activity, promotion.redirectionType, promotion.redirectionId,
        promotion.redirectionUrl, screenType, 0) ?: return
    activity.startActivity(intent)
}

@JvmName("handlePromotionRedirectionOn")
fun Activity?.handlePromotionRedirection(promotion: PromotionAdModel?, screenType: String?) =
    handlePromotionRedirection(this, promotion, screenType)

/** The challenge card shown inside a leaderboard, handed to the callback as ChallengesData. */
fun getChallengesDataForLeaderboard(activity: Activity?, callback: OnCallBackResponse?, categoryType: String?, ballType: String?,
                                    matchTypeId: Int, source: String?) {
    if (activity == null) return
    ApiCallManager.enqueue("getLeaderboardChallengesData", NorviRex.apiClient.getLeaderboardChallengesData(udid(activity), token(),
        categoryType ?: "-1", ballType ?: "-1", matchTypeId, source, 1), object : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
            if (error != null) {
                callback?.doOnError(error)
                return
            }
            val data = response?.data ?: return
            callback?.doOnSuccess(Gson().fromJson(data.toString(), ChallengesData::class.java))
        }
    })
}

fun getChallengesDataForLeaderboard(activity: Activity?, callback: OnCallBackResponse?, categoryType: String?, ballType: String?,
                                    matchTypeId: String?, source: String?) =
    getChallengesDataForLeaderboard(activity, callback, categoryType, ballType, matchTypeId?.toIntOrNull() ?: -1, source)

/** A looking-for post type by its id, handed to the callback as the server's answer (its BaseResponse). */
fun getLookingForTypeById(activity: Activity?, id: String?, callback: OnCallBackResponse?) {
    if (activity == null || id == null) return
    ApiCallManager.enqueue("getLookingForTypeById", NorviRex.apiClient.getLookingForTypeById(udid(activity), token(), id), jsonCallback(callback))
}

/** The looking-for settings (post types, their fields), handed to the callback as the server's answer (its BaseResponse). */
fun getLookingForConfigData(activity: Activity?, callback: OnCallBackResponse?) {
    if (activity == null) return
    ApiCallManager.enqueue("getLookingForConfigData", NorviRex.apiClient.getLookingForConfigData(udid(activity), token()), jsonCallback(callback))
}

/**
 * Whether the seller's post can be edited as it is or needs a plan paid first (is_payment_flag,
 * plan_id): the server's answer (its BaseResponse) goes to the callback; an error is shown and
 * handed on.
 */
fun checkSellerPayment(activity: Activity?, sellerId: Int, marketPlaceId: Int?, callback: OnCallBackResponse?) {
    if (activity == null) return
    val dialog = Utils.showProgress(activity, true)
    ApiCallManager.enqueue("checkSellerPayment", NorviRex.apiClient.checkSellerPayment(udid(activity), token(), sellerId, marketPlaceId), object : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
            Utils.hideProgress(dialog)
            if (error != null) {
                activity.showBottomErrorBar(error.message)
                callback?.doOnError(error)
            } else {
                callback?.doOnSuccess(response)
            }
        }
    })
}

private fun jsonCallback(callback: OnCallBackResponse?) = object : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) callback?.doOnError(error) else callback?.doOnSuccess(response)
    }
}

/** This many dp in pixels, on the device's screen (the Bitmap helpers size their text and padding with it). */
fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

/**
 * Ends a match on the server (match/set-match-end): how it ended (status), the result text and the
 * winning team. The callback gets the response, or the error.
 */
fun setMatchEnd(activity: Activity?, matchId: String?, matchStatus: String?, matchResult: String?, wonTeamId: String?,
                callback: OnCallBackResponse?) {
    if (activity == null) return
    val request = com.norvirex.norvirex.api.request.SetMatchEndRequest(matchId, matchStatus, matchResult, wonTeamId)
    ApiCallManager.enqueue("setMatchEnd", NorviRex.apiClient.setMatchEnd(udid(activity), token(), request), object : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
            if (error != null) {
                callback?.doOnError(error)
                return
            }
            callback?.doOnSuccess(response)
        }
    })
}

/**
 * The key of a ground's slot colours (free, booked, half booked, cancelled), each with the swatch
 * SlotTimeAdapterKt gives such a slot.
 */
fun getGroundBookingLegendList(): ArrayList<com.norvirex.norvirex.model.TitleValueModel> {
    val context = NorviRex.getApp()
    val legends = arrayListOf(
        R.string.legend_available to R.drawable.border_background_green_border_no_padding,
        R.string.legend_booked to R.drawable.border_background_green,
        R.string.legend_half_booked to R.drawable.border_background_light_orange,
        R.string.legend_cancelled to R.drawable.background_gray_fill
    )
    return ArrayList(legends.map { (label, swatch) ->
        com.norvirex.norvirex.model.TitleValueModel().apply {
            title = context.getString(label)
            id = swatch
        }
    })
}
