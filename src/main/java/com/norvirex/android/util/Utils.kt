package com.norvirex.android.util

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.ProgressDialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvirex.norvirex.R
import com.norvirex.norvirex.NorviRex
import java.io.File
import java.io.FileOutputStream
import java.net.NetworkInterface
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.ShareIntentData
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import com.norvirex.android.flashbar.Flashbar
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.reaction.ReactionPopup
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.api.response.ErrorResponse
import com.yalantis.ucrop.UCropMulti
import com.yalantis.ucrop.model.CutInfo
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The app's shared helpers: text and number formats, dates, validation, dialogs and toasts,
 * keyboard, animations, images, sharing, device and language, and where screens lead.
 */
object Utils {

    enum class SelectedTabs { SQUAD, MATCHES, STATS, AWARDS, BADGES, HIGHLIGHTS }

    enum class LoginType { MOBILE, EMAIL }

    /**
     * Scoring side-menu options, matched by name with the option values the server sends. Their
     * order is read as well: MatchScoreCardActivity.enableOrDisableOptions switches on ordinal().
     */
    enum class ScoringSideMenuOptions {
        FORCE_END_OVER, ADD_ANOTHER_BALL, EDIT_SCORECARD, CHANGE_MATCH_OVERS, CHANGE_BOWLER,
        SELECT_POWER_PLAY_OVERS, PENALTY_RUNS, CHANGE_KEEPER, END_INNINGS, BONUS_RUNS,
        CHANGE_MATCH_BALLS, SET_MATCH_BREAKS, FULL_SCORECARD, CHANGE_PLAYING_SQUAD,
        RETIRED_HURT_BATTER, INTRODUCE_IMPACT_PLAYER, MATCH_SETTINGS, END_MATCH, REVISE_TARGET,
        CHANGE_SCORER, DROPPED_CATCH, RUNS_SAVED_MISSED, SWAP_BATTERS, ADD_MATCH_OFFICIAL_STREAMER,
        ADD_SCORER_NOTES, SHARE_THE_APP, SCORING_HELP, NEED_HELP, SHARE_SYNC_FILE, NEGATIVE_RUNS,
        TOURNAMENT_NAME, TEAMS_NAME, BATTER_NAME, BATTING_SCORE, BOWLER_SCORE, TARGET_SCORE,
        LAST_BATTER_SCORE, INNINGS_SCORE
    }

    private const val APP_PACKAGE = "com.norvirex.norvirex"

    /** An Intent for one of the app's screens, named relative to the app package ("newsfeed.NewsFeedActivity"). */
    @JvmStatic
    fun screenIntent(context: Context, screen: String): Intent =
        Intent().setClassName(context.packageName, "$APP_PACKAGE.$screen")

    // ---------------------------------------------------------------- strings and validation

    /** null, blank and the text "null" (as JSON optString gives it) all count as empty. */
    @JvmStatic
    fun isEmptyString(text: String?): Boolean =
        text == null || text.trim().isEmpty() || text.trim().equals("null", ignoreCase = true)

    /** True when the field holds text: the validators treat a filled field as the usable case. */
    @JvmStatic
    fun isEmpty(editText: EditText?): Boolean = editText != null && editText.text.toString().trim().isNotEmpty()

    @JvmStatic
    fun isEmailValid(email: String?): Boolean =
        !isEmptyString(email) && Patterns.EMAIL_ADDRESS.matcher(email!!.trim()).matches()

    /**
     * Letters (any script), digits, spaces and the punctuation names carry; at least one letter or
     * digit. Its callers pass team and place names with numbers and the number on a T-shirt too.
     */
    @JvmStatic
    fun isNameValid(name: String?): Boolean {
        if (isEmptyString(name)) return false
        val trimmed = name!!.trim()
        return trimmed.any { Character.isLetterOrDigit(it) } &&
            trimmed.all { Character.isLetterOrDigit(it) || it == ' ' || it == '.' || it == '\'' || it == '-' || Character.getType(it) == Character.NON_SPACING_MARK.toInt() || Character.getType(it) == Character.COMBINING_SPACING_MARK.toInt() }
    }

    /** Names may be written in any language, but must not contain digits or symbols other than . ' - */
    @JvmStatic
    fun isLanguageValid(name: String?): Boolean = isNameValid(name) && name!!.none { Character.isDigit(it) }

    @JvmStatic
    fun isValidMobileNumber(number: String?): Boolean {
        if (isEmptyString(number)) return false
        val digits = number!!.trim()
        return digits.matches(Regex("\\d{6,15}"))
    }

    @JvmStatic
    fun isStringNumber(text: String?): Boolean = !isEmptyString(text) && text!!.trim().matches(Regex("-?\\d+"))

    @JvmStatic
    fun isValidUrl(url: String?): Boolean = !isEmptyString(url) && Patterns.WEB_URL.matcher(url!!.trim()).matches()

    /** "#RGB", "#RRGGBB" or "#AARRGGBB", the forms Color.parseColor accepts. */
    @JvmStatic
    fun isValidHex(color: String?): Boolean =
        color != null && color.matches(Regex("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$"))

    /** The first match of the pattern in the text (an OTP in a message, for example), or "". */
    @JvmStatic
    fun findTextWithRegex(text: String?, regex: String): String {
        if (text == null) return ""
        val matcher = Pattern.compile(regex).matcher(text)
        return if (matcher.find()) matcher.group() else ""
    }

    @JvmStatic
    fun isNorvirexDomain(host: String?): Boolean {
        if (host == null) return false
        val h = host.lowercase(Locale.ROOT)
        return h == "norvirex.com" || h == "norvirex.in" || h.endsWith(".norvirex.com") || h.endsWith(".norvirex.in")
    }

    /** Shows only the first two and last two characters of a number. */
    @JvmStatic
    fun convertPhonePrivate(mobile: String?): String {
        if (isEmptyString(mobile)) return ""
        val m = mobile!!.trim()
        if (m.length <= 4) return m
        return m.substring(0, 2) + "*".repeat(m.length - 4) + m.substring(m.length - 2)
    }

    /** Keeps the first two characters of the name part and the domain: "ab*****@mail.com". */
    @JvmStatic
    fun convertEmailToPrivate(email: String?): String {
        if (isEmptyString(email)) return ""
        val e = email!!.trim()
        val at = e.indexOf('@')
        if (at <= 2) return e
        return e.substring(0, 2) + "*".repeat(at - 2) + e.substring(at)
    }

    /** "+91 98765 43210" and "(+91) 9876543210" give "9876543210": the last ten digits. */
    @JvmStatic
    fun getMobileNumberByRemovingCountryCode(mobile: String?): String {
        if (isEmptyString(mobile)) return ""
        var m = mobile!!.trim()
        val close = m.indexOf(')')
        if (m.startsWith("(") && close > 0) m = m.substring(close + 1)
        val digits = m.filter { it.isDigit() }
        return if (digits.length > 10) digits.substring(digits.length - 10) else digits
    }

    @JvmStatic
    fun getTwoDigit(value: Int): String = String.format(Locale.ENGLISH, "%02d", value)

    /** 1st, 2nd, 3rd, 4th ... for an innings number given as text. */
    @JvmStatic
    fun getInnSupText(inning: String?): String {
        val n = inning?.trim()?.toIntOrNull() ?: return inning ?: ""
        return n.toString() + ordinalSuffix(n)
    }

    private fun ordinalSuffix(n: Int): String = if (n % 100 in 11..13) "th" else when (n % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }

    @JvmStatic
    fun getInningText(inning: Int): String = getInnSupText(inning.toString()) + " Inning"

    @JvmStatic
    fun getInningTextSuperOver(inning: Int): String = "Super Over " + (if (inning > 2) (inning + 1) / 2 else 1)

    /** The answer slots of a quiz are lettered A, B, C ... by position. */
    @JvmStatic
    fun getAnswerLater(position: Int): String = ('A' + position).toString()

    /** 0 is January. */
    @JvmStatic
    fun getMonthNameFromNumer(month: Int): String {
        val cal = Calendar.getInstance()
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.MONTH, month)
        return SimpleDateFormat("MMMM", Locale.ENGLISH).format(cal.time)
    }

    @JvmStatic
    fun getUnderLineHtml(text: String?): String = "<u>" + (text ?: "") + "</u>"

    // ---------------------------------------------------------------- numbers and cricket arithmetic

    /** Overs as written on the card ("12.3" is 12 overs and 3 balls) to balls. */
    @JvmStatic
    fun getOverToBalls(overs: String?): Float {
        if (isEmptyString(overs)) return 0f
        val parts = overs!!.trim().split(".")
        val full = parts[0].toIntOrNull() ?: 0
        val balls = if (parts.size > 1) parts[1].take(1).toIntOrNull() ?: 0 else 0
        return (full * 6 + balls).toFloat()
    }

    /** Balls to overs as written on the card: 75 balls give "12.3". */
    @JvmStatic
    fun getBallToOver(balls: Float): String {
        val b = balls.toInt()
        return (b / 6).toString() + "." + (b % 6)
    }

    @JvmStatic
    fun getBallToOver(balls: Int): String = getBallToOver(balls.toFloat())

    /** The over a ball is bowled in: "12.3" is the 13th over. */
    @JvmStatic
    fun getCurrentOver(oversPlayed: String?): Int {
        val balls = getOverToBalls(oversPlayed).toInt()
        return balls / 6 + 1
    }

    /**
     * The overs at the end of the ball being recorded: a legal ball adds one ball to the overs
     * played, a wide or a no ball (isExtraBall) does not.
     */
    @JvmStatic
    fun getOver(oversPlayed: String?, isExtraBall: Boolean): String {
        val balls = getOverToBalls(oversPlayed)
        return getBallToOver(if (isExtraBall) balls else balls + 1)
    }

    /** Runs per over, rounded to two places: 45 runs in 27 balls is 10.0. */
    @JvmStatic
    fun getRunRate(runs: Int, balls: Float): Float = if (balls <= 0f) 0f else round2(runs * 6f / balls)

    /** Runs per 100 balls. */
    @JvmStatic
    fun getRunRate100Balls(runs: Int, balls: Int): Float = if (balls <= 0) 0f else round2(runs * 100f / balls)

    /** The required rate as text, from the balls left and the runs needed. */
    @JvmStatic
    fun getRunRateString(balls: Int, requiredRuns: Int): String =
        if (balls <= 0) "0.00" else DecimalFormat("0.00").format(requiredRuns * 6.0 / balls)

    /** The required rate per 100 balls as text. */
    @JvmStatic
    fun getRunRateBallsString(balls: Int, requiredRuns: Int): String =
        if (balls <= 0) "0.00" else DecimalFormat("0.00").format(requiredRuns * 100.0 / balls)

    /** Runs per over conceded: 30 runs in "4.0" overs is 7.5. */
    @JvmStatic
    fun getEconomy(runs: Int, overs: String?): Float = getRunRate(runs, getOverToBalls(overs))

    @JvmStatic
    fun getFloatForRunRate(overs: Float, runs: Int): Float = getRunRate(runs, getOverToBalls(overs.toString()))

    /** The score at the current rate over the match's full overs. */
    @JvmStatic
    fun getProjectedScore(overs: String?, runRate: String?): String {
        val rate = runRate?.trim()?.toFloatOrNull() ?: 0f
        return Math.round(getOverToBalls(overs) / 6f * rate).toString()
    }

    @JvmStatic
    fun getProjectedScore100Balls(balls: Int, runRate: String?): String {
        val rate = runRate?.trim()?.toFloatOrNull() ?: 0f
        return Math.round(balls / 100f * rate).toString()
    }

    private fun round2(value: Float): Float = Math.round(value * 100f) / 100f

    /** A row's value as a percentage of the leader's, for the progress bars (0 when unreadable). */
    @JvmStatic
    fun countLeaderBoard(leaderValue: String?, value: String?): Int {
        val leader = leaderValue?.replace(",", "")?.trim()?.toFloatOrNull() ?: return 0
        val v = value?.replace(",", "")?.trim()?.toFloatOrNull() ?: return 0
        if (leader == 0f) return 0
        return Math.round(v * 100f / leader)
    }

    // ---------------------------------------------------------------- dates

    private fun format(pattern: String, zone: TimeZone = TimeZone.getDefault()): SimpleDateFormat {
        val f = SimpleDateFormat(pattern, Locale.ENGLISH)
        f.timeZone = zone
        return f
    }

    private fun parse(date: String?, pattern: String, zone: TimeZone = TimeZone.getDefault()): Date? {
        if (isEmptyString(date)) return null
        return try {
            format(pattern, zone).parse(date!!.trim())
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Rewrites a date from one pattern into another ("2024-03-05T18:30:00", "yyyy-MM-dd'T'HH:mm:ss",
     * "dd MMM, yyyy" gives "05 Mar, 2024"). Text that does not fit the pattern comes back as it was.
     */
    @JvmStatic
    fun changeDateformate(date: String?, fromFormat: String, toFormat: String): String {
        val d = parse(date, fromFormat) ?: return date ?: ""
        return format(toFormat).format(d)
    }

    @JvmStatic
    fun getDefaultTimeZoneDate(date: String?, fromFormat: String, toFormat: String): String =
        changeDateformate(date, fromFormat, toFormat)

    /** A local date and time rewritten in UTC. */
    @JvmStatic
    fun getUTCTimeZoneDate(date: String?, fromFormat: String, toFormat: String): String {
        val d = parse(date, fromFormat) ?: return date ?: ""
        return format(toFormat, TimeZone.getTimeZone("UTC")).format(d)
    }

    /** A local "yyyy-MM-dd'T'HH:mm:ss" time in UTC, in the server's "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" form. */
    @JvmStatic
    fun getUTCTimeZoneDate(date: String?): String =
        getUTCTimeZoneDate(date, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    @JvmStatic
    fun getFormatedDateFromDate(date: Date?, pattern: String, zone: TimeZone?): String =
        if (date == null) "" else format(pattern, zone ?: TimeZone.getDefault()).format(date)

    /** The date the text holds; now when it does not fit the pattern. */
    @JvmStatic
    fun getDateFromString(date: String?, pattern: String): Date = parse(date, pattern) ?: Date()

    @JvmStatic
    fun getDateMilisecFromString(date: String?, pattern: String): Long = parse(date, pattern)?.time ?: 0L

    @JvmStatic
    fun isToday(timeInMillis: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance()
        then.timeInMillis = timeInMillis
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun getCurrentDateByFormat(pattern: String): String = format(pattern).format(Date())

    @JvmStatic
    fun getCurrentDateByFormatDefaultTimeZone(pattern: String): String = format(pattern).format(Date())

    /** Now in UTC, in the "yyyy-MM-dd'T'HH:mm:ss" form the database and the server keep. */
    @JvmStatic
    fun getCurrentDateTime(): String = format("yyyy-MM-dd'T'HH:mm:ss", TimeZone.getTimeZone("UTC")).format(Date())

    /** Now, local, "yyyy-MM-dd HH:mm:ss" (audit log rows). */
    @JvmStatic
    fun getCurrentDateTimeWithYearDBFormat(): String = format("yyyy-MM-dd HH:mm:ss").format(Date())

    /** Now, local, as people read it: "05-03-2024 06:30 PM". */
    @JvmStatic
    fun getMyCurrentDateTime(): String = format("dd-MM-yyyy hh:mm a").format(Date())

    @JvmStatic
    fun currentDateInUtc(): String = format("yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC")).format(Date())

    @JvmStatic
    fun getCurrentDateWithMinusYears(pattern: String, years: Int): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.YEAR, -years)
        return format(pattern).format(cal.time)
    }

    /** The time some minutes after the given one, in the same pattern. */
    @JvmStatic
    fun addMinutes(time: String?, pattern: String, minutes: Int): String {
        val d = parse(time, pattern) ?: return time ?: ""
        return format(pattern).format(Date(d.time + minutes * 60_000L))
    }

    /** True when the first date is before the second. */
    @JvmStatic
    fun compareDates(first: String?, second: String?, pattern: String): Boolean {
        val a = parse(first, pattern) ?: return false
        val b = parse(second, pattern) ?: return false
        return a.before(b)
    }

    /** True when the end date is after the current one. */
    @JvmStatic
    fun endDateGreater(endDate: String?, currentDate: String?, pattern: String): Boolean {
        val end = parse(endDate, pattern) ?: return false
        val now = parse(currentDate, pattern) ?: return false
        return end.after(now)
    }

    /** dd-MM-yyyy dates: true when the date is within from..to, both ends included. */
    @JvmStatic
    fun checkGivenDateIsBetween(date: String?, from: String?, to: String?): Boolean {
        val d = parse(date, "dd-MM-yyyy") ?: return false
        val f = parse(from, "dd-MM-yyyy") ?: return false
        val t = parse(to, "dd-MM-yyyy") ?: return false
        return !d.before(f) && !d.after(t)
    }

    /** True when the text is a real date in the pattern (no 31/02). */
    @JvmStatic
    fun isValidDate(date: String?, pattern: String): Boolean {
        if (isEmptyString(date)) return false
        return try {
            val f = format(pattern)
            f.isLenient = false
            f.parse(date!!.trim()) != null
        } catch (e: ParseException) {
            false
        }
    }

    /** A dd/MM/yyyy date from 1900 on. */
    @JvmStatic
    fun validDate(date: String?): Boolean {
        if (!isValidDate(date, "dd/MM/yyyy")) return false
        val cal = Calendar.getInstance()
        cal.time = getDateFromString(date, "dd/MM/yyyy")
        return cal.get(Calendar.YEAR) >= 1900
    }

    /** A birth date lies before today. */
    @JvmStatic
    fun validBirthDate(date: String?): Boolean {
        val d = parse(date, "dd/MM/yyyy") ?: return false
        return d.before(Date())
    }

    // ---------------------------------------------------------------- dimensions

    @JvmStatic
    fun convertDp2Pixels(context: Context?, dp: Int): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return Math.round(dp * density)
    }

    @JvmStatic
    fun convertSp2Pixels(context: Context?, sp: Int): Int {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics))
    }

    @JvmStatic
    fun dp2px(resources: Resources, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    @JvmStatic
    fun sp2px(resources: Resources, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)

    @JvmStatic
    fun pixel2Dp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density

    @JvmStatic
    fun getScreenDensity(context: Context?): Float = (context?.resources ?: Resources.getSystem()).displayMetrics.density

    /** How many columns of the given width in dp fit across the screen. */
    @JvmStatic
    fun calculateNoOfColumns(context: Context?, columnWidthDp: Int): Int {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        val screenDp = metrics.widthPixels / metrics.density
        return Math.max(1, (screenDp / columnWidthDp).toInt())
    }

    // ---------------------------------------------------------------- keyboard

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity?) {
        if (activity == null) return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        if (context == null || view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(context: Context?, view: View?) {
        if (context == null || view == null) return
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun showKeyboardForce(context: Context?, view: View?) {
        if (context == null || view == null) return
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /** Opens the keyboard on the field once it is laid out. */
    @JvmStatic
    fun openKeyBoard(view: View?, context: Context?) {
        if (context == null || view == null) return
        view.post { showKeyboard(context, view) }
    }

    // ---------------------------------------------------------------- progress, toasts, alerts

    /**
     * A modal progress dialog with an optional message. It is shown when the screen is still
     * there; without a context it is made on the application and not shown.
     */
    @JvmStatic
    @JvmOverloads
    @Suppress("DEPRECATION")
    fun showProgress(context: Context?, message: String?, cancelable: Boolean = false): ProgressDialog {
        val dialog = ProgressDialog(context ?: fallbackContext())
        dialog.setMessage(message ?: "")
        dialog.isIndeterminate = true
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(false)
        if (context != null && !(context is Activity && (context.isFinishing || context.isDestroyed))) dialog.show()
        return dialog
    }

    private fun fallbackContext(): Context =
        NorviRex.getApp()

    @JvmStatic
    fun showProgress(context: Context?, cancelable: Boolean): ProgressDialog = showProgress(context, null, cancelable)

    @JvmStatic
    fun showProgressDialog(context: Context?, cancelable: Boolean): ProgressDialog = showProgress(context, null, cancelable)

    @JvmStatic
    fun hideProgress(dialog: Dialog?) {
        try {
            if (dialog != null && dialog.isShowing) dialog.dismiss()
        } catch (e: IllegalArgumentException) {
            // the window it belonged to is gone already
        }
    }

    @JvmStatic
    fun hideProgressDialog(dialog: Dialog?) = hideProgress(dialog)

    @JvmStatic
    fun dismissProgressDialog(dialog: Dialog?) = hideProgress(dialog)

    /**
     * type 1 is an error, 2 a success, 3 a notice; they differ in colour. isLong keeps it on
     * screen for the long duration.
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context?, message: String?, type: Int = 3, isLong: Boolean = false) {
        if (context == null || isEmptyString(message)) return
        val toast = Toast.makeText(context.applicationContext ?: context, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        toast.show()
    }

    @JvmStatic
    fun showToast(message: String?, context: Context?) = showToast(context, message, 3, false)

    @JvmStatic
    fun showErrorResponse(context: Context?, message: String?) = showToast(context, message, 1, false)

    private fun alertView(context: Context, title: String?, message: CharSequence?, note: String?, imageRes: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.util_alert_dialog, null)
        val ivImage = view.findViewById<ImageView>(R.id.ivAlertImage)!!
        if (imageRes > 0) {
            ivImage.setImageResource(imageRes)
            ivImage.visibility = View.VISIBLE
        }
        setTextOrGone(view.findViewById<TextView>(R.id.tvAlertTitle)!!, title)
        setTextOrGone(view.findViewById<TextView>(R.id.tvAlertMessage)!!, message)
        setTextOrGone(view.findViewById<TextView>(R.id.tvAlertNote)!!, note)
        return view
    }

    private fun setTextOrGone(textView: TextView, text: CharSequence?) {
        textView.text = text ?: ""
        textView.visibility = if (text == null || isEmptyString(text.toString())) View.GONE else View.VISIBLE
    }

    /**
     * Wires the named buttons of an alert view: each one with text is shown, closes the dialog and
     * is handed to the listener (which tells them apart by id).
     */
    private fun wireButtons(dialog: Dialog, view: View, listener: View.OnClickListener?, vararg buttons: Pair<Int, String?>) {
        for ((id, text) in buttons) {
            val button = view.findViewById<Button>(id)!!
            if (isEmptyString(text)) continue
            button.text = text
            button.visibility = View.VISIBLE
            button.setOnClickListener { v ->
                dialog.dismiss()
                listener?.onClick(v)
            }
        }
    }

    private fun showDialog(context: Context?, view: (Dialog) -> View, cancelable: Boolean, bottomSheet: Boolean = false): Dialog? {
        if (context == null || (context is Activity && (context.isFinishing || context.isDestroyed))) return null
        val dialog: Dialog = if (bottomSheet) BottomSheetDialog(context) else Dialog(context)
        if (!bottomSheet) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view(dialog))
        dialog.setCancelable(cancelable)
        dialog.show()
        if (!bottomSheet) dialog.window?.setLayout((context.resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * A title given as a number is a string resource id (isResourceText), read in the app guide
     * language and, for the message, formatted with the extra arguments. An id the app does not
     * hold reads as empty.
     */
    private fun resourceText(context: Context, text: String?, isResourceText: Boolean, vararg formatArgs: Any?): String {
        if (!isResourceText) return text ?: ""
        val id = text?.trim()?.toIntOrNull() ?: return text ?: ""
        return try {
            if (formatArgs.isEmpty()) guideResources(context).getString(id) else guideResources(context).getString(id, *formatArgs)
        } catch (e: Resources.NotFoundException) {
            ""
        }
    }

    /**
     * The app's standard alert: title, message, an optional note, an action button (R.id.btnAction)
     * and a cancel button (R.id.btnCancel); both close it and reach the listener. type picks the
     * icon: 1 remove, 2 information, 3 warning, 4 none.
     */
    @JvmStatic
    @JvmOverloads
    fun showAlertNew(
        context: Context?, title: String?, message: String?, note: String?, cancelable: Boolean?, type: Int,
        actionText: String?, cancelText: String?, listener: View.OnClickListener? = null,
        isResourceText: Boolean = false, messageArg1: String? = null, messageArg2: String? = null
    ) {
        if (context == null) return
        val args = listOfNotNull(messageArg1, messageArg2).toTypedArray()
        showDialog(context, { dialog ->
            val view = alertView(context, resourceText(context, title, isResourceText),
                Html.fromHtml(resourceText(context, message, isResourceText, *args)), note, alertIcon(type))
            wireButtons(dialog, view, listener, R.id.btnCancel to cancelText, R.id.btnAction to actionText)
            view
        }, cancelable ?: true)
    }

    /** showAlertNew for a listener told the alert's type and whether the action button was tapped. */
    @JvmStatic
    fun showAlertNew(
        context: Context?, title: String?, message: String?, note: String?, cancelable: Boolean?, type: Int,
        actionText: String?, cancelText: String?, listener: (Int, Boolean) -> Unit, isResourceText: Boolean
    ) = showAlertNew(context, title, message, note, cancelable, type, actionText, cancelText,
        View.OnClickListener { listener(type, it.id == R.id.btnAction) }, isResourceText)

    private fun alertIcon(type: Int): Int = when (type) {
        1 -> android.R.drawable.ic_menu_delete
        2 -> android.R.drawable.ic_dialog_info
        3 -> android.R.drawable.ic_dialog_alert
        else -> 0
    }

    /** showAlertNew as a bottom sheet. */
    @JvmStatic
    @JvmOverloads
    fun showAlertBottomSheet(
        context: Context?, title: String?, message: String?, note: String?, cancelable: Boolean?, type: Int,
        actionText: String?, cancelText: String?, listener: View.OnClickListener? = null,
        isResourceText: Boolean = false, source: String? = null
    ) {
        if (context == null) return
        showDialog(context, { dialog ->
            val view = alertView(context, resourceText(context, title, isResourceText),
                Html.fromHtml(resourceText(context, message, isResourceText)), note, alertIcon(type))
            wireButtons(dialog, view, listener, R.id.btnCancel to cancelText, R.id.btnAction to actionText)
            view
        }, cancelable ?: true, bottomSheet = true)
    }

    @JvmStatic
    @JvmOverloads
    fun showAlertBottomSheetTransperant(
        context: Context?, title: String?, message: String?, note: String?, cancelable: Boolean?, type: Int,
        actionText: String?, cancelText: String?, listener: View.OnClickListener? = null,
        isResourceText: Boolean = false
    ) = showAlertBottomSheet(context, title, message, note, cancelable, type, actionText, cancelText, listener, isResourceText)

    /** A two-button confirmation: R.id.btnPositive and R.id.btnNegative. */
    @JvmStatic
    @JvmOverloads
    fun showConfirmAlertCustom(
        context: Context?, title: String?, message: CharSequence?, positiveText: String?, negativeText: String?,
        cancelable: Boolean, listener: View.OnClickListener? = null, isHtml: Boolean = false
    ) {
        if (context == null) return
        showDialog(context, { dialog ->
            val view = alertView(context, title, if (isHtml) Html.fromHtml(message?.toString() ?: "") else message, null, 0)
            wireButtons(dialog, view, listener, R.id.btnNegative to negativeText, R.id.btnPositive to positiveText)
            view
        }, cancelable)
    }

    /** Three buttons: R.id.btnPositive, R.id.btnNegative and R.id.btnNatural. */
    @JvmStatic
    fun ShowAlertCustom(
        context: Context?, title: String?, message: String?, note: String?, positiveText: String?,
        negativeText: String?, neutralText: String?, cancelable: Boolean, listener: View.OnClickListener?,
        closeOnTouchOutside: Boolean
    ) {
        if (context == null) return
        showDialog(context, { dialog ->
            dialog.setCanceledOnTouchOutside(closeOnTouchOutside)
            val view = alertView(context, title, message, note, 0)
            wireButtons(dialog, view, listener, R.id.btnNatural to neutralText, R.id.btnNegative to negativeText,
                R.id.btnPositive to positiveText)
            view
        }, cancelable)
    }

    /** An illustrated prompt (a permission, the notification nudge): R.id.btnPositive and R.id.btnNegative. */
    @JvmStatic
    @JvmOverloads
    fun ShowPermissionAlertCustom(
        context: Context?, imageRes: Int, title: String?, message: String?, positiveText: String?,
        negativeText: String?, listener: View.OnClickListener? = null
    ) {
        if (context == null) return
        showDialog(context, { dialog ->
            val view = alertView(context, title, message, null, imageRes)
            wireButtons(dialog, view, listener, R.id.btnNegative to negativeText, R.id.btnPositive to positiveText)
            view
        }, true)
    }

    @JvmStatic
    fun showAlertCustomWithImage(
        context: Context?, imageRes: Int, title: String?, message: String?, positiveText: String?,
        negativeText: String?, listener: View.OnClickListener?
    ) = ShowPermissionAlertCustom(context, imageRes, title, message, positiveText, negativeText, listener)

    @JvmStatic
    fun ShowRateUsAlertCustom(
        context: Context?, imageRes: Int, title: String?, message: String?, positiveText: String?,
        negativeText: String?, cancelable: Boolean, listener: View.OnClickListener?
    ) {
        if (context == null) return
        showDialog(context, { dialog ->
            val view = alertView(context, title, message, null, imageRes)
            wireButtons(dialog, view, listener, R.id.btnNegative to negativeText, R.id.btnPositive to positiveText)
            view
        }, cancelable)
    }

    /** The permission explainer: its button is R.id.btnAction, the other one R.id.btnCancel. */
    @JvmStatic
    fun showNewPermission(
        context: Context?, imageRes: Int, title: String?, message: String?, actionText: String?,
        cancelText: String?, listener: View.OnClickListener?, cancelable: Boolean
    ) {
        if (context == null) return
        showDialog(context, { dialog ->
            val view = alertView(context, title, message, null, imageRes)
            wireButtons(dialog, view, listener, R.id.btnCancel to cancelText, R.id.btnAction to actionText)
            view
        }, cancelable)
    }

    /** An alert whose picture is loaded from a URL (tinted with a hex colour when one is given). */
    @JvmStatic
    fun showAlertCustomWithUrlImage(
        context: Context?, imageUrl: String?, isTint: Boolean, tintColor: String?, title: String?,
        message: String?, positiveText: String?, negativeText: String?, listener: View.OnClickListener?
    ) {
        if (context == null) return
        showDialog(context, { dialog ->
            val view = alertView(context, title, message, null, 0)
            val image = view.findViewById<ImageView>(R.id.ivAlertImage)!!
            if (!isEmptyString(imageUrl)) {
                image.visibility = View.VISIBLE
                Glide.with(context).load(imageUrl).into(image)
                if (isTint && isValidHex(tintColor)) image.setColorFilter(Color.parseColor(tintColor))
            }
            wireButtons(dialog, view, listener, R.id.btnNegative to negativeText, R.id.btnPositive to positiveText)
            view
        }, true)
    }

    /** A platform alert with positive and negative buttons handed to a DialogInterface listener. */
    @JvmStatic
    @JvmOverloads
    fun showAlert(
        context: Context?, title: String?, message: String?, positiveText: String?, negativeText: String?,
        listener: DialogInterface.OnClickListener? = null, cancelable: Boolean = true
    ) {
        if (context == null || (context is Activity && context.isFinishing)) return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText, listener)
            .setNegativeButton(negativeText, listener)
            .setCancelable(cancelable)
            .show()
    }

    /**
     * Title and message given as string resources, read in the app guide language; the listener
     * gets the dialog's positive and negative buttons.
     */
    @JvmStatic
    fun showAlertWithLangChange(
        context: Context?, titleRes: Int, messageRes: Int, actionText: String?, cancelText: String?,
        listener: DialogInterface.OnClickListener?, cancelable: Boolean
    ) {
        if (context == null) return
        val res = guideResources(context)
        AlertDialog.Builder(context).setTitle(res.getString(titleRes)).setMessage(res.getString(messageRes))
            .setPositiveButton(actionText, listener).setNegativeButton(cancelText, listener)
            .setCancelable(cancelable).show()
    }

    private fun guideResources(context: Context): Resources =
        getLocalizedResources(context)

    // ---------------------------------------------------------------- language

    private const val PREF_APP_GUIDE_LANGUAGE = "pref_key_app_guide_language"

    /** The language the app guide (help, tips, alerts) is read in: the saved choice, else English. */
    @JvmStatic
    fun getAppGuideLanguage(context: Context?): String {
        if (context == null) return "en"
        val code = PreferenceUtil.getInstance(context, AppConstants.APP_PREF).getString(PREF_APP_GUIDE_LANGUAGE)
        return if (isEmptyString(code)) "en" else code
    }

    /** Keeps the guide language choice by its position in AppConstants.LANGUAGE_ARRAY. */
    @JvmStatic
    fun setMultiLang(context: Context?, languageIndex: Int) {
        if (context == null) return
        PreferenceUtil.getInstance(context, AppConstants.APP_PREF)
            .putString(PREF_APP_GUIDE_LANGUAGE, getSelectedLanguageCode(languageIndex))
    }

    @JvmStatic
    fun getSelectedLanguageCode(index: Int): String =
        AppConstants.LANGUAGE_ARRAY.getOrNull(index) ?: AppConstants.LANGUAGE_ARRAY[0]

    @JvmStatic
    fun getSelectedLanguageIndex(code: String?): Int = Math.max(0, AppConstants.LANGUAGE_ARRAY.indexOf(code))

    /** Resources read in the guide language. */
    @JvmStatic
    fun getLocalizedResources(context: Context): Resources = localized(context, getAppGuideLanguage(context))

    private fun localized(context: Context, language: String?): Resources {
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(if (isEmptyString(language)) "en" else language!!))
        return context.createConfigurationContext(config).resources
    }

    @JvmStatic
    fun getLocaleString(context: Context?, resId: Int): String {
        if (context == null) return ""
        return getLocalizedResources(context).getString(resId)
    }

    /** The string resource in the guide language, formatted with the arguments. */
    @JvmStatic
    fun getLocaleString(context: Context?, resId: Int, vararg formatArgs: Any?): String {
        if (context == null) return ""
        return getLocalizedResources(context).getString(resId, *formatArgs)
    }

    @JvmStatic
    fun getLocaleString(context: Context?, language: String?, resId: Int): String {
        if (context == null) return ""
        return localized(context, language).getString(resId)
    }

    /** Applies the guide language to the screen's resources, so its texts read in it. */
    @JvmStatic
    fun setAppGuideLanguage(context: Context?) {
        if (context == null) return
        changeLocale(Locale(getAppGuideLanguage(context)), context)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun changeLocale(locale: Locale, context: Context?) {
        if (context == null) return
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    // ---------------------------------------------------------------- spans

    private fun spanWord(
        text: String?, word: String?, color: Int?, relativeSize: Float?, style: Int?, underline: Boolean = false,
        typeface: Typeface? = null
    ): SpannableString {
        val spannable = SpannableString(text ?: "")
        if (text == null || isEmptyString(word)) return spannable
        val start = text.indexOf(word!!)
        if (start < 0) return spannable
        applySpans(spannable, start, start + word.length, color, relativeSize, style, underline, typeface)
        return spannable
    }

    private fun applySpans(
        spannable: android.text.Spannable, start: Int, end: Int, color: Int?, relativeSize: Float?, style: Int?,
        underline: Boolean, typeface: Typeface?
    ) {
        val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        if (color != null) spannable.setSpan(ForegroundColorSpan(color), start, end, flag)
        if (relativeSize != null) spannable.setSpan(RelativeSizeSpan(relativeSize), start, end, flag)
        if (style != null) spannable.setSpan(StyleSpan(style), start, end, flag)
        if (underline) spannable.setSpan(UnderlineSpan(), start, end, flag)
        if (typeface != null && Build.VERSION.SDK_INT >= 28) spannable.setSpan(TypefaceSpan(typeface), start, end, flag)
    }

    /** The text with its first occurrence of the word in bold. */
    @JvmStatic
    fun getSpanTextSingle(context: Context?, text: String?, word: String?): SpannableString =
        spanWord(text, word, null, null, Typeface.BOLD)

    /** The text with its first occurrence of the word in bold, in the colour and relative size. */
    @JvmStatic
    fun getSpanTextSingle(context: Context?, text: String?, word: String?, color: Int, relativeSize: Float): SpannableString =
        spanWord(text, word, color, relativeSize, Typeface.BOLD)

    @JvmStatic
    fun getSpanTextSingleBold(context: Context?, text: String?, word: String?, color: Int, relativeSize: Float): SpannableString =
        spanWord(text, word, color, relativeSize, Typeface.BOLD)

    @JvmStatic
    fun getSpanTextSingleItalic(context: Context?, text: String?, word: String?): SpannableString =
        spanWord(text, word, null, null, Typeface.ITALIC)

    /** Colour and size only, the weight stays. */
    @JvmStatic
    fun getSpanTextSingleNormal(text: String?, word: String?, color: Int, relativeSize: Float): SpannableString =
        spanWord(text, word, color, relativeSize, null)

    @JvmStatic
    fun getSpanTextSingleNormalUnderLine(text: String?, word: String?, color: Int, relativeSize: Float): SpannableString =
        spanWord(text, word, color, relativeSize, null, underline = true)

    /** The word in the regular weight, for a count after a bold title: "Umpires (12)". */
    @JvmStatic
    fun getSpanTextRegular(context: Context?, text: String?, word: String?): SpannableString =
        spanWord(text, word, null, 0.9f, Typeface.NORMAL)

    @JvmStatic
    fun getUnderLineText(context: Context?, text: String?, word: String?): SpannableString =
        spanWord(text, word, null, null, null, underline = true)

    @JvmStatic
    fun getSubScriptSpan(text: String?, word: String?): SpannableString {
        val spannable = spanWord(text, word, null, 0.6f, null)
        val start = if (text == null || word == null) -1 else text.indexOf(word)
        if (start >= 0) spannable.setSpan(SubscriptSpan(), start, start + word!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /** Every word of the list in bold. */
    @JvmStatic
    fun getSpanText(context: Context?, text: String?, words: List<String?>?): SpannableString =
        multiple(text, words, null, null, Typeface.BOLD, null)

    @JvmStatic
    @JvmOverloads
    fun getSpanTextMultiple(
        context: Context?, text: String?, words: List<String?>?, color: Int, relativeSize: Float, typeface: Typeface? = null
    ): SpannableString = multiple(text, words, color, relativeSize, if (typeface == null) Typeface.BOLD else null, typeface)

    private fun multiple(text: String?, words: List<String?>?, color: Int?, size: Float?, style: Int?, typeface: Typeface?): SpannableString {
        val spannable = SpannableString(text ?: "")
        if (text == null || words == null) return spannable
        for (word in words) {
            if (isEmptyString(word)) continue
            var start = text.indexOf(word!!)
            while (start >= 0) {
                applySpans(spannable, start, start + word.length, color, size, style, false, typeface)
                start = text.indexOf(word, start + word.length)
            }
        }
        return spannable
    }

    /** "#words" in the text in the accent colour and bold. */
    @JvmStatic
    fun getMultiSpanHasText(context: Context?, text: String?): SpannableString {
        val spannable = SpannableString(text ?: "")
        if (context == null || text == null) return spannable
        val matcher = Pattern.compile("#\\w+").matcher(text)
        val color = ContextCompat.getColor(context, R.color.colorAccent)
        while (matcher.find()) {
            applySpans(spannable, matcher.start(), matcher.end(), color, null, Typeface.BOLD, false, null)
        }
        return spannable
    }

    /** For "score & score": the innings in progress (after the last "&") stands out in bold. */
    @JvmStatic
    fun makeSpannableText(text: String?): SpannableString {
        val spannable = SpannableString(text ?: "")
        if (text == null) return spannable
        val at = text.lastIndexOf('&')
        applySpans(spannable, if (at < 0) 0 else at + 1, text.length, null, null, Typeface.BOLD, false, null)
        return spannable
    }

    /** Turns each given word of the text view into a link that runs its span. */
    @JvmStatic
    fun makeLinks(textView: TextView?, links: Array<String?>, clickableSpans: Array<ClickableSpan?>) {
        if (textView == null) return
        val text = textView.text.toString()
        val spannable = SpannableString(textView.text)
        for (i in links.indices) {
            val link = links[i] ?: continue
            val span = clickableSpans.getOrNull(i) ?: continue
            val start = text.indexOf(link)
            if (start < 0) continue
            spannable.setSpan(span, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /** Sets a font from the app's assets ("fonts/<name>"), keeping the current one when it is missing. */
    @JvmStatic
    fun setTypeFace(context: Context?, textView: TextView?, fontName: String?) {
        if (context == null || textView == null || isEmptyString(fontName)) return
        try {
            textView.typeface = Typeface.createFromAsset(context.assets, "fonts/$fontName")
        } catch (e: RuntimeException) {
            // the font is not in the assets
        }
    }

    /** A drawable resource (vectors included) for compound drawables. */
    @JvmStatic
    fun setVectorForPreLollipop(resId: Int, context: Context?): Drawable? =
        if (context == null) null else ContextCompat.getDrawable(context, resId)

    /** A drawable id from its resource name, 0 when there is none. */
    @JvmStatic
    fun getResourceFromName(context: Context?, name: String?): Int {
        if (context == null || isEmptyString(name)) return 0
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }

    /** Each SpannableTextKt item's text in its colour and relative size, bold. */
    @JvmStatic
    fun getMultiSpanText(context: Context?, text: String?, items: List<com.norvirex.norvirex.model.SpannableTextKt>?): SpannableString {
        val spannable = SpannableString(text ?: "")
        if (text == null || items == null) return spannable
        for (item in items) {
            if (isEmptyString(item.titleData)) continue
            val start = text.indexOf(item.titleData)
            if (start < 0) continue
            applySpans(spannable, start, start + item.titleData.length, item.textColor, item.textSize, Typeface.BOLD, false, null)
        }
        return spannable
    }

    // ---------------------------------------------------------------- views and animations

    @JvmStatic
    fun collapse(view: View?) {
        view?.collapse()
    }

    @JvmStatic
    fun expand(view: View?) {
        view?.expand()
    }

    /** Shows the view with a short fade in. */
    @JvmStatic
    fun animateVisible(view: View?) {
        if (view == null) return
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(300).start()
    }

    /** A short press-in-and-out pulse on the tapped view. */
    @JvmStatic
    fun clickViewScalAnimation(context: Context?, view: View?) {
        if (view == null) return
        val anim = ScaleAnimation(1f, 0.85f, 1f, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 120
        anim.repeatCount = 1
        anim.repeatMode = Animation.REVERSE
        view.startAnimation(anim)
    }

    /** A pulse that grows the view twice, to draw the eye to it. */
    @JvmStatic
    fun highlightViewScalAnimation(context: Context?, view: View?) {
        if (view == null) return
        val anim = ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 250
        anim.repeatCount = 3
        anim.repeatMode = Animation.REVERSE
        view.startAnimation(anim)
    }

    /** Fades the view's background from one colour to the other and back. */
    @JvmStatic
    fun animateColorView(view: View?, colorFrom: Int, colorTo: Int) {
        if (view == null) return
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo, colorFrom)
        animator.duration = 1000
        animator.addUpdateListener { view.setBackgroundColor(it.animatedValue as Int) }
        animator.start()
    }

    /** Sets the digit, rolling it in from below when it changed. */
    @JvmStatic
    fun animateTextDigitChange(textView: TextView?, text: String?) {
        if (textView == null) return
        if (textView.text.toString() == text) return
        textView.text = text
        textView.translationY = textView.height.toFloat()
        textView.animate().translationY(0f).setDuration(300).start()
    }

    /** Nudges a pager half a page and back, to show it can be swiped. */
    @JvmStatic
    fun animatePagerSmooth(pager: ViewPager?) {
        if (pager == null || pager.adapter == null || pager.adapter!!.count < 2) return
        val next = (pager.currentItem + 1) % pager.adapter!!.count
        pager.postDelayed({ pager.setCurrentItem(next, true) }, 500)
        pager.postDelayed({ pager.setCurrentItem(next - 1 + if (next == 0) pager.adapter!!.count else 0, true) }, 1500)
    }

    /**
     * Takes a shared player out of the list row's container (a FrameLayout) it last played in, so it
     * can be added to another row; a player placed in a screen's own layout stays where it is.
     */
    @JvmStatic
    fun removeViewFormParent(view: View?) {
        val parent = view?.parent as? android.widget.FrameLayout ?: return
        parent.removeView(view)
    }

    /** Lets the action bar title scroll when it is too long, by finding its TextView. */
    @JvmStatic
    fun findTextViewTitle(title: String?, actionBar: ActionBar?, activity: Activity?) {
        if (activity == null || title == null) return
        val found = ArrayList<View>()
        activity.window?.decorView?.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
        for (v in found) {
            if (v is TextView) {
                v.ellipsize = TextUtils.TruncateAt.MARQUEE
                v.marqueeRepeatLimit = -1
                v.isSelected = true
                v.setSingleLine(true)
            }
        }
    }

    @JvmStatic
    fun setLottieAnimation(context: Context?, view: LottieAnimationView?, url: String?) {
        if (view == null || isEmptyString(url)) return
        view.setAnimationFromUrl(url)
        view.playAnimation()
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun vibrate(context: Context?) {
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= 26) vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        else vibrator.vibrate(100)
    }

    @JvmStatic
    fun enableWebDebuging() {
        WebView.setWebContentsDebuggingEnabled(true)
    }

    // ---------------------------------------------------------------- screen transitions

    @JvmStatic
    fun activityChangeAnimationSlide(activity: Activity?, isForward: Boolean) {
        activity ?: return
        if (isForward) activity.overridePendingTransition(R.anim.util_slide_in_right, R.anim.util_slide_out_left)
        else activity.overridePendingTransition(R.anim.util_slide_in_left, R.anim.util_slide_out_right)
    }

    @JvmStatic
    fun activityChangeAnimationBottom(activity: Activity?, isForward: Boolean) {
        activity ?: return
        if (isForward) activity.overridePendingTransition(R.anim.util_slide_in_up, R.anim.util_stay)
        else activity.overridePendingTransition(R.anim.util_stay, R.anim.util_slide_out_down)
    }

    @JvmStatic
    fun finishActivitySlide(activity: Activity?) {
        activity ?: return
        activity.finish()
        activityChangeAnimationSlide(activity, false)
    }

    @JvmStatic
    fun finishActivitySlideRight(activity: Activity?) = finishActivitySlide(activity)

    @JvmStatic
    fun finishActivityBottom(activity: Activity?) {
        activity ?: return
        activity.finish()
        activityChangeAnimationBottom(activity, false)
    }

    /** True when the screen is the only one left in its task, so closing it would leave the app. */
    @JvmStatic
    fun isLastActivity(activity: Activity?): Boolean = activity != null && activity.isTaskRoot

    /** True when a screen of that simple class name is on top of one of the app's tasks. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun checkIsActivityRunning(context: Context?, activityName: String?): Boolean {
        if (context == null || activityName == null) return false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (task in manager.appTasks) {
            val top = task.taskInfo.topActivity ?: continue
            if (top.className.endsWith(".$activityName")) return true
        }
        return false
    }

    // ---------------------------------------------------------------- images

    /** Softens a picture by drawing it small and scaling it back up. */
    private class BlurTransformation : BitmapTransformation() {
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
            blur(toTransform)

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update("util.blur".toByteArray())
        }

        override fun equals(other: Any?): Boolean = other is BlurTransformation

        override fun hashCode(): Int = "util.blur".hashCode()
    }

    private fun blur(bitmap: Bitmap): Bitmap {
        val small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.width / 12), Math.max(1, bitmap.height / 12), true)
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }

    private fun canLoad(context: Context?): Boolean =
        context != null && !(context is Activity && (context.isFinishing || context.isDestroyed))

    private fun placeholder(context: Context, drawableIcon: Int): Drawable? =
        if (drawableIcon > 0) ContextCompat.getDrawable(context, drawableIcon) else ColorDrawable(Color.LTGRAY)

    /**
     * Loads an image URL into the view. withCrop fills the view (centre crop) instead of fitting;
     * withPlaceHolder shows drawableIcon (or a plain grey) while loading and when the URL is empty
     * or fails; isBlur softens it; blurPlaceHolder is a local file shown until the URL arrives.
     * width and imagePath name the size and the storage folder the server keeps the file under.
     */
    @JvmStatic
    fun setImageFromUrl(
        context: Context?, url: String?, imageView: ImageView?, withCrop: Boolean, withPlaceHolder: Boolean,
        drawableIcon: Int, isBlur: Boolean, blurPlaceHolder: File?, width: String?, imagePath: String?
    ) {
        if (!canLoad(context) || imageView == null) return
        val ctx = context!!
        val hold = if (withPlaceHolder || drawableIcon > 0) placeholder(ctx, drawableIcon) else null
        if (isEmptyString(url) && blurPlaceHolder == null) {
            if (hold != null) imageView.setImageDrawable(hold)
            return
        }
        var request: RequestBuilder<Drawable> = Glide.with(ctx).load(if (isEmptyString(url)) blurPlaceHolder else url)
        if (hold != null) request = request.placeholder(hold).error(hold)
        if (blurPlaceHolder != null && !isEmptyString(url)) request = request.thumbnail(Glide.with(ctx).load(blurPlaceHolder))
        request = if (isBlur) request.transform(if (withCrop) CenterCrop() else FitCenter(), BlurTransformation())
        else request.transform(if (withCrop) CenterCrop() else FitCenter())
        request.into(imageView)
    }

    /** A blurred background picture at the given size (-1 keeps the view's size); the drawable stands in for an empty URL. */
    @JvmStatic
    fun setImageBlur(
        context: Context?, url: String?, drawableIcon: Int, placeholderFile: File?, width: Int, height: Int, imageView: ImageView?
    ) {
        if (!canLoad(context) || imageView == null) return
        var request: RequestBuilder<Drawable> = if (isEmptyString(url) && drawableIcon > 0) Glide.with(context!!).load(drawableIcon)
        else Glide.with(context!!).load(if (isEmptyString(url)) placeholderFile else url)
        if (width > 0 && height > 0) request = request.override(width, height)
        request.transform(CenterCrop(), BlurTransformation()).into(imageView)
    }

    /** A picture cropped to the view keeping its top (faces in portraits). */
    @JvmStatic
    fun setImageTopCrop(context: Context?, url: String?, drawableIcon: Int, placeholderFile: File?, imageView: ImageView?) {
        if (!canLoad(context) || imageView == null) return
        var request: RequestBuilder<Drawable> = Glide.with(context!!).load(if (isEmptyString(url)) placeholderFile else url)
        if (drawableIcon > 0) request = request.placeholder(drawableIcon).error(drawableIcon)
        request.transform(TopCropTransformation()).into(imageView)
    }

    /** A local picture (a chosen or cropped photo). */
    @JvmStatic
    fun setImageFromUri(context: Context?, uri: Uri?, imageView: ImageView?, withCrop: Boolean, withPlaceHolder: Boolean) {
        if (!canLoad(context) || imageView == null || uri == null) return
        var request: RequestBuilder<Drawable> = Glide.with(context!!).load(uri)
        if (withPlaceHolder) request = request.placeholder(ColorDrawable(Color.LTGRAY))
        request.transform(if (withCrop) CenterCrop() else FitCenter()).into(imageView)
    }

    /** A logo loaded whole, without cropping. */
    @JvmStatic
    fun setImageFromUrlWithTarget(context: Context?, url: String?, imageView: ImageView?, withCrop: Boolean) =
        setImageFromUrl(context, url, imageView, withCrop, false, -1, false, null, "", "")

    @JvmStatic
    fun setImage(imageView: ImageView?, url: String?, drawableIcon: Int) {
        if (imageView == null) return
        setImageFromUrl(imageView.context, url, imageView, true, true, drawableIcon, false, null, "", "")
    }

    /** Shows a photo file scaled down to the view's size. */
    @JvmStatic
    fun setResizedImage(path: String?, imageView: ImageView?) {
        if (path == null || imageView == null) return
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, bounds)
        val target = Math.max(1, Math.max(imageView.width, imageView.height).takeIf { it > 0 } ?: 512)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= target && bounds.outHeight / (sample * 2) >= target) sample *= 2
        val options = BitmapFactory.Options()
        options.inSampleSize = sample
        BitmapFactory.decodeFile(path, options)?.let { imageView.setImageBitmap(it) }
    }

    /** Shows the picture over the whole screen; a tap closes it. */
    @JvmStatic
    fun showFullImage(context: Context?, url: String?) {
        if (!canLoad(context) || isEmptyString(url)) return
        val dialog = Dialog(context!!, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(image)
        Glide.with(context).load(url).into(image)
        dialog.show()
    }

    /** Downloads a picture (call off the main thread); null when it cannot be read. */
    @JvmStatic
    fun getBitmapfromUrl(url: String?): Bitmap? {
        if (isEmptyString(url)) return null
        return try {
            Glide.with(NorviRex.getApp()).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            null
        }
    }

    /** Draws the view as it is on screen. */
    @JvmStatic
    fun getBitmapfromView(view: View?): Bitmap? = view?.toBitmap()

    @JvmStatic
    fun getBlurBitmap(context: Context?, bitmap: Bitmap?): Bitmap? = bitmap?.let { blur(it) }

    /** The picture mirrored left to right. */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val matrix = Matrix()
        matrix.preScale(-1f, 1f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * A header strip for shared pictures: background colour, the title in the text colour, and a
     * logo line under it.
     */
    @JvmStatic
    fun headerBitmap(
        context: Context, width: Int, height: Int, backgroundColorRes: Int, textColorRes: Int, logoHeight: Int,
        title: String?, textSize: Int, subTitle: String?
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(ContextCompat.getColor(context, backgroundColorRes))
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(context, textColorRes)
        paint.textSize = textSize.toFloat()
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = Typeface.DEFAULT_BOLD
        val y = (height + textSize) / 2f - (if (isEmptyString(subTitle)) 0 else textSize / 2)
        canvas.drawText(title ?: "", width / 2f, y, paint)
        if (!isEmptyString(subTitle)) {
            paint.typeface = Typeface.DEFAULT
            paint.textSize = textSize * 0.6f
            canvas.drawText(subTitle!!, width / 2f, y + textSize, paint)
        }
        return bitmap
    }

    /** Saves the picture as "<name>.jpg" in the app's cache. */
    @JvmStatic
    fun bitmapToFile(context: Context, bitmap: Bitmap?, name: String): File? {
        if (bitmap == null) return null
        return try {
            val file = File(context.cacheDir, "$name.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file
        } catch (e: Exception) {
            null
        }
    }

    /** Makes a saved picture show in the gallery. */
    @JvmStatic
    fun scanMountedMedia(context: Context?, file: File?) {
        if (context == null || file == null) return
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
    }

    // ---------------------------------------------------------------- sharing and outside apps

    private const val WHATSAPP = "com.whatsapp"

    private fun sendIntent(context: Context, type: String?, text: String?, stream: Uri?, packageName: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = if (stream != null) (if (isEmptyString(type) || type == "text/plain") "image/*" else type) else "text/plain"
        if (!isEmptyString(text)) intent.putExtra(Intent.EXTRA_TEXT, text)
        if (stream != null) {
            intent.putExtra(Intent.EXTRA_STREAM, stream)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        if (!isEmptyString(packageName)) intent.setPackage(packageName)
        return intent
    }

    private fun start(context: Context, intent: Intent, chooserTitle: String?): Boolean = try {
        val toStart = if (intent.`package` == null) Intent.createChooser(intent, chooserTitle) else intent
        if (context !is Activity) toStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(toStart)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    /** Shares the text, with the picture when one is given, through the system chooser. */
    @JvmStatic
    fun startShare(
        context: Context?, bitmap: Bitmap?, type: String?, chooserTitle: String?, text: String?, isShare: Boolean,
        contentType: String?, contentName: String?
    ) = ShareUtils.startShare(context, ShareIntentData(bitmap, null, type, chooserTitle, text, isShare, contentType, contentName))

    /** Shares straight to one app (WhatsApp, Instagram ...) when it is installed, else through the chooser. */
    @JvmStatic
    fun startShareOnsocialMedia(
        context: Context?, bitmap: Bitmap?, type: String?, chooserTitle: String?, text: String?, isShare: Boolean,
        contentType: String?, contentName: String?, packageName: String?
    ) = ShareUtils.startShare(context, ShareIntentData(bitmap, null, type, chooserTitle, text, isShare, contentType, contentName),
        packageName?.takeIf { context != null && appInstalledOrNot(it, context) })

    /** The same with a picture file given by its path. */
    @JvmStatic
    fun startShareOnsocialMedia(
        context: Context?, path: String?, type: String?, chooserTitle: String?, text: String?, isShare: Boolean,
        contentType: String?, contentName: String?, packageName: String?
    ) {
        if (context == null) return
        val uri = fileUri(context, path)
        val target = if (packageName != null && appInstalledOrNot(packageName, context)) packageName else null
        start(context, sendIntent(context, type, text, uri, target), chooserTitle)
    }

    private fun fileUri(context: Context, path: String?): Uri? {
        if (isEmptyString(path)) return null
        val file = File(path!!)
        return if (file.exists()) FileProvider.getUriForFile(context, context.packageName + ".provider", file) else Uri.parse(path)
    }

    @JvmStatic
    fun startShareOnWhatsApp(context: Context?, bitmap: Bitmap?, text: String?) =
        startShareOnsocialMedia(context, bitmap, "text/plain", "", text, true, "", "", WHATSAPP)

    /** Opens a WhatsApp chat with the number and the message typed in; false when that cannot open. */
    @JvmStatic
    fun startShareWhatsAppStatus(context: Context?, message: String?, phoneNumber: String?): Boolean {
        if (context == null) return false
        val number = (phoneNumber ?: "").filter { it.isDigit() }
        val uri = Uri.parse("https://wa.me/" + number + "?text=" + Uri.encode(message ?: ""))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (appInstalledOrNot(WHATSAPP, context)) intent.setPackage(WHATSAPP)
        return start(context, intent, null)
    }

    @JvmStatic
    fun shareText(context: Context?, text: String?) {
        if (context == null || isEmptyString(text)) return
        start(context, sendIntent(context, "text/plain", text, null, null), "")
    }

    /** Shares a file (a video, the scoring sync archive ...) given by its path. */
    @JvmStatic
    fun shareWithFile(
        context: Context?, type: String?, path: String?, chooserTitle: String?, text: String?, isShare: Boolean,
        contentType: String?, contentName: String?
    ) {
        if (context == null) return
        val intent = sendIntent(context, type, text, fileUri(context, path), null)
        intent.type = type ?: "*/*"
        start(context, intent, chooserTitle)
    }

    @JvmStatic
    fun shareWithFile(context: Context?, type: String?, file: File?, chooserTitle: String?) =
        shareWithFile(context, type, file?.absolutePath, chooserTitle, null, true, "", "")

    @JvmStatic
    fun shareMultipleImages(context: Context?, text: String?, uris: ArrayList<Uri>?, chooserTitle: String?) {
        if (context == null || uris.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = "image/*"
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        if (!isEmptyString(text)) intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        start(context, intent, chooserTitle)
    }

    @JvmStatic
    fun shareWithFileFacebook(context: Context?, path: String?) = shareVideoTo(context, path, "com.facebook.katana")

    @JvmStatic
    fun shareWithFileYoutube(context: Context?, path: String?) = shareVideoTo(context, path, "com.google.android.youtube")

    private fun shareVideoTo(context: Context?, path: String?, packageName: String) {
        if (context == null) return
        val intent = sendIntent(context, "video/*", null, fileUri(context, path), if (appInstalledOrNot(packageName, context)) packageName else null)
        intent.type = "video/*"
        start(context, intent, "")
    }

    /** Hands the video to the system download manager, into Downloads. */
    @JvmStatic
    fun downloadVideo(context: Context?, url: String?) {
        if (context == null || isEmptyString(url)) return
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? android.app.DownloadManager ?: return
        val uri = Uri.parse(url)
        val request = android.app.DownloadManager.Request(uri)
            .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment ?: "video.mp4")
        manager.enqueue(request)
    }

    @JvmStatic
    fun openDefaultAppBrowser(context: Context?, url: String?) {
        if (context == null || isEmptyString(url)) return
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
    }

    /** A Facebook page opens in the Facebook app when it is installed, else as a web page. */
    @JvmStatic
    fun getFacebookPageURL(url: String?, context: Context?): String {
        if (url == null) return ""
        return if (context != null && appInstalledOrNot("com.facebook.katana", context)) "fb://facewebmodal/f?href=$url" else url
    }

    @JvmStatic
    fun appInstalledOrNot(packageName: String?, context: Context?): Boolean {
        if (context == null || packageName == null) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isWhatsappInstall(context: Context?): Boolean = appInstalledOrNot(WHATSAPP, context)

    /** The app's store page. */
    @JvmStatic
    fun rateApp(context: Context?) {
        if (context == null) return
        if (!start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)), null)) {
            openDefaultAppBrowser(context, "https://play.google.com/store/apps/details?id=" + context.packageName)
        }
    }

    // ---------------------------------------------------------------- device, network, permissions

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** "WIFI", "MOBILE", "ETHERNET" or "NONE". */
    @JvmStatic
    fun getConnectivityStatusString(context: Context?): String {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "NONE"
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return "NONE") ?: return "NONE"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "NONE"
        }
    }

    /** The device's first non-loopback address, IPv4 unless asked otherwise; "" when there is none. */
    @JvmStatic
    fun getMyIpAddress(useIPv4: Boolean): String {
        try {
            for (networkInterface in NetworkInterface.getNetworkInterfaces()?.toList() ?: emptyList()) {
                for (address in networkInterface.inetAddresses.toList()) {
                    if (address.isLoopbackAddress) continue
                    val host = address.hostAddress ?: continue
                    val isIPv4 = host.indexOf(':') < 0
                    if (useIPv4 == isIPv4) return if (isIPv4) host else host.substringBefore('%')
                }
            }
        } catch (e: Exception) {
            // no readable interface
        }
        return ""
    }

    @JvmStatic
    fun getAndroidVersion(): String = Build.VERSION.RELEASE ?: ""

    @SuppressWarnings("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context?): String {
        if (context == null) return ""
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /** Total memory of the device in GB. */
    @JvmStatic
    fun getDeviceMemory(context: Context?): Double {
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return 0.0
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.totalMem / (1024.0 * 1024.0 * 1024.0)
    }

    /** Free space of the app's storage in MB. */
    @JvmStatic
    fun getAvailableFreeSpace(): Long {
        val stat = StatFs(Environment.getDataDirectory().path)
        return stat.availableBytes / (1024 * 1024)
    }

    @JvmStatic
    fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
        if (context == null) return false
        return permissions.all { it == null || ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    /** The last part of the app's package: "norvirex" for the main app, the client's name for a white-label one. */
    @JvmStatic
    @JvmOverloads
    fun getAppLastPackage(context: Context? = null): String {
        val name = (context?.packageName ?: APP_PACKAGE)
        return name.substring(name.lastIndexOf('.') + 1)
    }

    /** Clears the app's notifications from the tray. */
    @JvmStatic
    fun removeNotifications(context: Context?) {
        val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        manager.cancelAll()
    }

    /** The system notification settings of the app. */
    @JvmStatic
    fun startNotiSettingsScreen(context: Context?) {
        if (context == null) return
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        if (!start(context, intent, null)) {
            start(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName)), null)
        }
    }

    /** Where VideoDownloader keeps a highlight: "<match id>/<file name>" under Downloads/Norvirex/highlights/video. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getLocalFilePath(relativePath: String?): String {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Norvirex/highlights/video")
        return File(dir, relativePath ?: "").absolutePath
    }

    @JvmStatic
    fun isFileExist(relativePath: String?): Boolean = File(getLocalFilePath(relativePath)).exists()

    /** The remote config the app reads its switches from. */
    @JvmStatic
    fun getRemoteConfigDate(): com.google.firebase.remoteconfig.FirebaseRemoteConfig =
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()

    // ---------------------------------------------------------------- identity

    /**
     * The device id sent with every request. A white-label build adds its own name, so each app on
     * the same device is a separate client.
     */
    @JvmStatic
    fun udid(context: Context?): String {
        val id = getDeviceId(context)
        val app = getAppLastPackage(context)
        return if (context == null || context.packageName == APP_PACKAGE) id else "$id-$app"
    }

    @JvmStatic
    fun udidWithoutYourAppName(context: Context?): String = getDeviceId(context)

    /** A chat between two users has one id whoever starts it: the smaller id first. */
    @JvmStatic
    fun getConversationId(userId: Long, otherUserId: Long): String =
        if (userId < otherUserId) "${userId}_$otherUserId" else "${otherUserId}_$userId"

    @JvmStatic
    fun getConversationId(userId: Long, otherUserId: Int): String = getConversationId(userId, otherUserId.toLong())

    /** The profile page link that the player, team and tournament QR codes hold. */
    @JvmStatic
    fun getQrCodeUrl(type: String?, id: Int, name: String?): String {
        val path = when (type?.lowercase(Locale.ROOT)) {
            "team" -> "team-profile"
            "tournament" -> "tournament"
            else -> "player-profile"
        }
        val slug = (name ?: "").trim().lowercase(Locale.ROOT).replace(Regex("[^a-z0-9]+"), "-").trim('-')
        return "https://norvirex.com/$path/$id/$slug"
    }

    /** A picture URL asking the image server for the given width. */
    @JvmStatic
    fun getProfileImageUrl(url: String?, width: Int): String {
        if (isEmptyString(url)) return ""
        return url + (if (url!!.contains("?")) "&" else "?") + "width=" + width
    }

    @JvmStatic
    fun isProUser(): Boolean = com.norvirex.android.util.isProUser()

    /**
     * The notification nudge is offered when the app's notifications are off and the last one
     * was turned down more than 15 days ago.
     */
    @JvmStatic
    fun isNotificationNudge(context: Context?): Boolean {
        if (context == null) return false
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) return false
        val last = PreferenceUtil.getInstance(context, AppConstants.APP_PREF).getLong("key_last_notification_dialog_nudge_time", 0)
        return System.currentTimeMillis() > last + 15L * 24 * 60 * 60 * 1000
    }

    /** Adding players by national id is on for the association builds that set it. */
    @JvmStatic
    fun isAddPlayerViaNationalId(): Boolean =
        PreferenceUtil.getInstance(NorviRex.getApp(), AppConstants.APP_PREF).getInteger("pref_is_add_player_via_national_id", 0) == 1

    /** Logs who signed in and on which device (the user_login event). */
    @JvmStatic
    fun logUserData(context: Context?) {
        if (context == null) return
        val user = NorviRex.getApp().currentUser ?: return
        try {
            com.norvirex.norvirex.FirebaseHelper.getInstance(context).logEvent(
                "user_login", "user_id", user.userId.toString(), "device", Build.MANUFACTURER + "-" + Build.MODEL)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ---------------------------------------------------------------- where screens lead

    /** Where sign-in leads: the home screen. */
    @JvmStatic
    fun getIntentAfterLogin(context: Context): Intent = Intent(context, com.norvirex.norvirex.newsfeed.NewsFeedActivity::class.java)

    /** A guest is asked to sign in; yes opens the sign-in screen. */
    @JvmStatic
    fun openGusetUserPopup(context: Context?) {
        if (context == null) return
        showAlertNew(context, context.getString(R.string.util_guest_title), context.getString(R.string.util_guest_message), "",
            true, 2, context.getString(R.string.util_guest_sign_in), context.getString(R.string.util_not_now),
            { v -> if (v.id == R.id.btnAction) startScreen(context, Intent(context, com.norvirex.norvirex.onboarding.LoginActivity::class.java)) })
    }

    private fun startScreen(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
            if (context is Activity) activityChangeAnimationSlide(context, true)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun openInAppBrowser(context: Context?, url: String?) {
        if (context == null || isEmptyString(url)) return
        startScreen(context, Intent(context, com.norvirex.norvirex.WebViewActivity::class.java).putExtra("extra_url", url).putExtra("isShowActionBar", true))
    }

    @JvmStatic
    fun openInAppBrowserWithOutActionbar(context: Context?, url: String?) {
        if (context == null || isEmptyString(url)) return
        startScreen(context, Intent(context, com.norvirex.norvirex.WebViewActivity::class.java).putExtra("extra_url", url).putExtra("isShowActionBar", false))
    }

    @JvmStatic
    fun openNewsDetailWebView(context: Context?, newsId: String?, cityName: String?, title: String?, source: String?) {
        if (context == null) return
        startScreen(context, Intent(context, com.norvirex.norvirex.NewsDetailActivity::class.java)
            .putExtra("newsId", newsId?.trim()?.toIntOrNull() ?: 0)
            .putExtra("title", title)
            .putExtra("extra_from_scource", source))
    }

    /** The language chooser for the app guide; the screen picks the result up through InsightsFilter. */
    @JvmStatic
    fun openMultiLanguagePopup(activity: AppCompatActivity?) {
        if (activity == null) return
        val fragment = com.norvirex.norvirex.user.ChooseLanguageDialogFragmentKt.newInstance()
        val languages = ArrayList<android.os.Parcelable>()
        activity.resources.getStringArray(R.array.language_names).forEachIndexed { i, name ->
            languages.add(com.norvirex.norvirex.model.FilterModel(AppConstants.LANGUAGE_ARRAY[i], name, false))
        }
        fragment.arguments = android.os.Bundle().apply {
            putInt("selectedFilter", getSelectedLanguageIndex(getAppGuideLanguage(activity)))
            putString("dialog_title", activity.getString(R.string.change_language))
            putParcelableArrayList("filter_data", languages)
            putString("filterType", AppConstants.CHANGE_LANGUAGE)
        }
        fragment.show(activity.supportFragmentManager, "ChooseLanguage")
    }

    /** The Pro payment screen (a plan, an upgrade or a renewal), tagged with where the user came from. */
    @JvmStatic
    fun goCricInsightsPro(context: Context?, source: String?, planId: String?, isUpgrade: Boolean, isRenew: Boolean): Intent? {
        if (context == null) return null
        val plan = planId?.toIntOrNull() ?: -1
        return when {
            isRenew -> getPaymentScreenIntentForRenewProPurchase(context, plan, source)
            isUpgrade -> getPaymentScreenIntentForUpgradeProPurchase(context, plan, source)
            else -> getPaymentScreenIntentForProPurchase(context, plan, source)
        }
    }

    /**
     * The screen a push message or an in-app link names by its type, with the id it carries; null
     * for a type no screen answers, so the caller falls back to the home screen.
     */
    @JvmStatic
    fun startNotificationActivity(
        context: Context, type: String?, subType: String?, id: String?, mappingId: Int,
        isFromNotification: Boolean, isClearTop: Boolean, url: String?
    ): Intent? {
        val intId = id?.trim()?.toIntOrNull() ?: 0
        val intent: Intent = when (type?.uppercase(Locale.ROOT)) {
            null, "" -> return null
            AppConstants.NOTIFICATION_TYPE_MATCH, "MATCH_INSIGHT", "SPECIFIC_MATCH", "MATCH_PLAYER_HEROES",
            "MATCH_BATSMAN_HEROES", "MATCH_BOWLER_HEROES", "UPCOMING_MATCH", "UPCOMING_MATCH_INSIGHTS" ->
                Intent(context, com.norvirex.norvirex.scorecard.ScoreBoardActivity::class.java).putExtra("match_id", intId)
                    .putExtra("fromMatch", true)
            AppConstants.NOTIFICATION_TYPE_TOURNAMENT, "TOURNAMENT_PLUS", "TOURNAMENT_INSIGHT", "HEROES_TOURNAMENT",
            "SPECIFIC_TOURNAMENT" ->
                Intent(context, com.norvirex.norvirex.tournament.TournamentMatchesActivity::class.java).putExtra("tournamentId", intId)
                    .putExtra("extra_from_scource", "notification")
            AppConstants.NOTIFICATION_TYPE_TEAM, "TEAM_INSIGHT", "SPECIFIC_TEAM" ->
                Intent(context, com.norvirex.norvirex.team.TeamDetailProfileActivity::class.java).putExtra("teamId", intId.toString())
                    .putExtra("extra_from_scource", "notification")
            AppConstants.NOTIFICATION_TYPE_PLAYER, "PLAYER_INSIGHT", "FOLLOW", "SPECIFIC_PLAYER", "MY_PROFILE", "MY_STATS" ->
                Intent(context, com.norvirex.norvirex.login.PlayerProfileActivity::class.java).putExtra("playerId", if (intId == 0) currentUserIdOrZero() else intId)
                    .putExtra("extra_from_scource", "notification")
            "NEWS", "NEWS_UPDATE" ->
                Intent(context, com.norvirex.norvirex.NewsDetailActivity::class.java).putExtra("newsId", intId)
            "ASSOCIATION_DETAIL" ->
                Intent(context, com.norvirex.norvirex.association.AssociationDetailActivity::class.java).putExtra("association_id", intId.toString())
            "PLAYER_CHAT", "PLAYER_DM", "NORVIREX_DM" ->
                Intent(context, com.norvirex.norvirex.chat.ChatActivity::class.java).putExtra("playerId", intId)
            "WEB_VIEW", "WEB_LINK", "EMBED_CODE" ->
                Intent(context, com.norvirex.norvirex.WebViewActivity::class.java).putExtra("extra_url", url).putExtra("isShowActionBar", true)
            "PRO_LANDING_SCREEN", "PRO_FEATURE", "PRO_UPGRADE", "PRO_PAYMENT" ->
                goCricInsightsPro(context, "notification", "", type.equals("PRO_UPGRADE", true), false)!!
            "GENERAL_MSG", "MERGE_NOTIFICATION" ->
                Intent(context, com.norvirex.norvirex.notification.NotificationActivity::class.java)
            "ADMIN_NEWSFEED" ->
                Intent(context, com.norvirex.norvirex.newsfeed.NewsFeedDetailActivity::class.java).putExtra("extra_news_feed_id", id)
            "REPLY_FEED_COMMENT", "STORY_NOTIFICATION", "PROMOTIONAL_MSG" ->
                Intent(context, com.norvirex.norvirex.newsfeed.NewsFeedActivity::class.java).putExtra("extra_post_feed_id", id)
            else -> if (!isEmptyString(url)) Intent(context, com.norvirex.norvirex.WebViewActivity::class.java).putExtra("extra_url", url)
                .putExtra("isShowActionBar", true) else return null
        }
        intent.putExtra("extra_notification_type", type)
        intent.putExtra("extra_notification_sub_type", subType)
        intent.putExtra("extra_mapping_id", mappingId)
        intent.putExtra("extra_is_from_notification", isFromNotification)
        if (isClearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    /** The player's mini profile card (source and tag name where it was opened from). */
    @JvmStatic
    fun openMiniProfile(activity: AppCompatActivity?, playerId: Int?, source: String?, tag: String?) =
        com.norvirex.android.util.openMiniProfile(activity, source, null, playerId)

    /** The mini profile of the user whose booking code was scanned (a ground owner checking a booking in). */
    @JvmStatic
    fun openMiniProfileForScanCode(activity: AppCompatActivity?, userId: Int?, isFromScan: Boolean) =
        com.norvirex.android.util.openMiniProfile(activity, if (isFromScan) "scan_code" else "booking", null, userId)

    private fun currentUserIdOrZero(): Int = NorviRex.getApp().currentUser?.userId ?: 0

    /**
     * A sponsor's or a web page's in-app link: the screen of its type and id, else its URL in the
     * in-app browser; null when neither is there.
     */
    @JvmStatic
    fun getIntentSponsorRedirection(
        context: Context?, type: String?, redirectionId: String?, redirectionUrl: String?, source: String?, position: Int
    ): Intent? {
        if (context == null) return null
        val intent = startNotificationActivity(context, type, "", redirectionId, 0, false, false, redirectionUrl)
            ?: if (!isEmptyString(redirectionUrl)) Intent(context, com.norvirex.norvirex.WebViewActivity::class.java).putExtra("extra_url", redirectionUrl)
                .putExtra("isShowActionBar", true) else return null
        intent.putExtra("extra_from_scource", source)
        intent.putExtra("position", position)
        return intent
    }

    /** A link inside a web page that names one of the app's own pages opens that screen. */
    @JvmStatic
    fun getDeepLinkIntent(context: Context?, url: String?, isFromNotification: Boolean): Intent? {
        if (context == null || isEmptyString(url)) return null
        val uri = Uri.parse(url!!.replace("norvirex.in", "norvirex.com"))
        if (!isNorvirexDomain(uri.host)) return null
        val segments = uri.pathSegments
        if (segments.size < 2) return null
        val type = when (segments[0]) {
            "player-profile" -> "PLAYER"
            "team-profile" -> "TEAM"
            "tournament" -> "TOURNAMENT"
            "scorecard", "live-cricket-scores" -> "MATCH"
            else -> return null
        }
        return startNotificationActivity(context, type, "", segments[1], 0, isFromNotification, false, url)
    }

    /** A side menu or search entry: its web link in the in-app browser, or the screen its type names. */
    @JvmStatic
    fun redirectionOfSideMenu(
        context: Context?, type: String?, url: String?, id: String?, source: String?, title: String?
    ): Intent? {
        if (context == null || isEmptyString(type)) return null
        val screen = when (type) {
            AppConstants.SideMenuNavigationTypes.WEB_LINK, AppConstants.SideMenuNavigationTypes.SOCIAL_MEDIA ->
                return if (isEmptyString(url)) null else Intent(context, com.norvirex.norvirex.WebViewActivity::class.java).putExtra("extra_url", url).putExtra("isShowActionBar", true)
            AppConstants.SideMenuNavigationTypes.START_MATCH -> com.norvirex.norvirex.matches.StartMatchSelectionActivityV1::class.java
            AppConstants.SideMenuNavigationTypes.PREMIUM_FEATURES -> com.norvirex.norvirex.premium.PremiumFeatureActivity::class.java
            AppConstants.SideMenuNavigationTypes.GO_LIVE -> com.norvirex.norvirex.premium.LiveStreamLandingActivityKtV1::class.java
            AppConstants.SideMenuNavigationTypes.MY_PERFORMANCE -> com.norvirex.norvirex.insights.MyInsightsLandingActivityKt::class.java
            AppConstants.SideMenuNavigationTypes.PRO, AppConstants.SideMenuNavigationTypes.PRO_LANDING ->
                return goCricInsightsPro(context, source, "", false, false)
            else -> return startNotificationActivity(context, type, "", id, 0, false, false, url)
        }
        return Intent(context, screen).putExtra("extra_from_scource", source)
    }

    // ---------------------------------------------------------------- bars, tooltips, photo pick and crop

    /**
     * A message bar (Flashbar) for duration ms at the gravity given. type 1 is an error (red), 2 a
     * success (green), anything else a notice. An action shows when its text is not empty; an
     * action without a listener closes the bar. swipeToDismiss is taken for the callers; this bar
     * closes by time or by its actions.
     */
    @JvmStatic
    fun showSnackBar(
        activity: Activity?, gravity: Flashbar.Gravity, duration: Long, title: String?, message: String?, type: Int,
        swipeToDismiss: Boolean, positiveText: String?, positiveListener: Flashbar.OnActionTapListener?,
        negativeText: String?, negativeListener: Flashbar.OnActionTapListener?
    ): Flashbar? {
        if (activity == null || activity.isFinishing || (isEmptyString(title) && isEmptyString(message))) return null
        val builder = Flashbar.Builder(activity).gravity(gravity).duration(duration)
        if (!isEmptyString(title)) builder.title(title)
        if (!isEmptyString(message)) builder.message(message)
        when (type) {
            1 -> builder.backgroundColor(Color.parseColor("#C62828"))
            2 -> builder.backgroundColor(Color.parseColor("#2E7D32"))
        }
        if (!isEmptyString(positiveText)) builder.positiveActionText(positiveText).positiveActionTapListener(positiveListener)
        if (!isEmptyString(negativeText)) builder.negativeActionText(negativeText).negativeActionTapListener(negativeListener)
        return builder.show()
    }

    private fun tooltip(context: Context?, view: View?, text: CharSequence?, callback: Tooltip.Callback?, overlay: Boolean) {
        if (context == null || view == null || isEmptyString(text?.toString())) return
        if (context is Activity && context.isFinishing) return
        val builder = Tooltip.Builder(101)
            .withStyleId(R.style.ToolTipLayout)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, 0)
            .fitToScreen(true)
            .text(text)
            .withOverlay(overlay)
            .withArrow(true)
        if (callback != null) builder.withCallback(callback)
        Tooltip.make(context, builder.build()).show()
    }

    /** A help bubble under the view with the text; it closes on a touch anywhere. */
    @JvmStatic
    fun showToolTip(context: Context?, view: View?, text: CharSequence?, callback: Tooltip.Callback?) =
        tooltip(context, view, text, callback, false)

    /** The same bubble over a dimmed screen. */
    @JvmStatic
    fun showToolTipDarkBg(context: Context?, view: View?, text: CharSequence?, callback: Tooltip.Callback?) =
        tooltip(context, view, text, callback, true)

    /**
     * Asks where a photo comes from (titled title): the camera or the gallery; with isVideo, a new
     * video or one from the gallery. The choice goes to the listener (onCameraClick, onGalleryClick,
     * onVideoClick, onMultiPhotoClick).
     */
    @JvmStatic
    fun selectImage(context: Context?, listener: OnPhotoSelect?, isVideo: Boolean, title: String?) {
        if (context == null || listener == null) return
        if (context is Activity && context.isFinishing) return
        val items = if (isVideo) arrayOf(context.getString(R.string.util_video), context.getString(R.string.util_gallery_videos))
        else arrayOf(context.getString(R.string.util_camera), context.getString(R.string.util_gallery))
        val builder = AlertDialog.Builder(context)
        if (!isEmptyString(title)) builder.setTitle(title)
        builder.setItems(items) { dialog, which ->
            dialog.dismiss()
            when {
                isVideo && which == 0 -> listener.onVideoClick()
                isVideo -> listener.onMultiPhotoClick()
                which == 0 -> listener.onCameraClick()
                else -> listener.onGalleryClick()
            }
        }
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }

    /**
     * Crops the pictures at these paths (UCropMulti): to ratioX:ratioY, or freely when either is 0.
     * The cropped files go to the app's cache; the activity gets UCropMulti.REQUEST_MULTI_CROP back
     * and reads them with UCropMulti.getOutput.
     */
    @JvmStatic
    @JvmOverloads
    fun startCrop(activity: Activity?, paths: List<String?>?, ratioX: Float = 0f, ratioY: Float = 0f) {
        if (activity == null || paths.isNullOrEmpty()) return
        val pictures = ArrayList<CutInfo>()
        for (path in paths) if (!isEmptyString(path)) pictures.add(CutInfo(path))
        if (pictures.isEmpty()) return
        val folder = File(activity.cacheDir, "crop")
        folder.mkdirs()
        var crop = UCropMulti.of(pictures, Uri.fromFile(folder))
        if (ratioX > 0f && ratioY > 0f) crop = crop.withAspectRatio(ratioX, ratioY)
        crop.withMaxResultSize(1080, 1080).start(activity)
    }

    /** The text with each "{pro}" shown as the Pro tag. */
    @JvmStatic
    fun getProTagSpannedText(context: Context?, text: String?): CharSequence =
        (text ?: "").replaceWithImageSpans(context, "{pro}", R.drawable.ic_pro_tag)

    /**
     * The association's data is locked for this user (the server says so with a title, a
     * description and a help link): a dialog tells why, "help" opens the link, and closing it
     * finishes the screen when finish is true.
     */
    @JvmStatic
    fun showAssociationDataLocked(activity: Activity?, error: ErrorResponse?, finish: Boolean) {
        if (activity == null || activity.isFinishing || error == null) return
        val title = error.title?.takeIf { it.isNotBlank() } ?: activity.getString(R.string.app_name)
        val message = error.description?.takeIf { it.isNotBlank() } ?: error.message ?: ""
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        val link = error.helpLink
        if (!isEmptyString(link)) {
            builder.setNeutralButton(R.string.util_help) { dialog, _ ->
                dialog.dismiss()
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                } catch (e: android.content.ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        builder.setOnDismissListener { if (finish && !activity.isFinishing) activity.finish() }
        builder.show()
    }

    // ---------------------------------------------------------------- feed reactions

    private val REACTION_ICONS = intArrayOf(
        R.drawable.ic_reaction_like_small, R.drawable.ic_reaction_love_small, R.drawable.util_reaction_respect,
        R.drawable.util_reaction_wellplay, R.drawable.ic_reaction_wow_small, R.drawable.ic_reaction_sad_small
    )

    /** The reaction picker: like, love, respect, well played, wow, sad (the order of R.array.reaction_value). */
    @JvmStatic
    fun getReactionPopup(context: Context): ReactionPopup = ReactionPopup(context, REACTION_ICONS)

    private fun reactionCounts(item: FeedReactions): IntArray = intArrayOf(
        item.totalLikes, item.totalLove, item.totalRespect, item.totalWellplay, item.totalWow, item.totalSad
    )

    /** The reaction the user gave, as an index of the picker's order; -1 when none. */
    private fun myReaction(item: FeedReactions?): Int {
        if (item == null) return -1
        val given = intArrayOf(item.isLike, item.isLove, item.isRespect, item.isWellplay, item.isWow, item.isSad)
        return given.indexOfFirst { it == 1 }
    }

    /** Whether the user has reacted to the post in any way. */
    @JvmStatic
    fun isFeedReacted(item: FeedReactions?): Boolean = myReaction(item) >= 0

    /**
     * The icons of the post's count most given reactions, most given last; a slot with no reaction
     * holds 0 and the empty slots come first (two kinds among three slots: {0, second, first}).
     * With reactions but no counts by kind, the like icon stands alone.
     */
    @JvmStatic
    fun getMyReactionIcon(item: FeedReactions?, count: Int): IntArray {
        val result = IntArray(maxOf(count, 0))
        if (item == null || result.isEmpty()) return result
        val counts = reactionCounts(item)
        val top = counts.indices.filter { counts[it] > 0 }.sortedByDescending { counts[it] }.take(result.size)
        if (top.isEmpty()) {
            result[result.size - 1] = REACTION_ICONS[0]
            return result
        }
        top.reversed().forEachIndexed { i, kind -> result[result.size - top.size + i] = REACTION_ICONS[kind] }
        return result
    }

    /** The post's react button: the user's reaction (its icon, name and colour), or "Like" when none. */
    @JvmStatic
    fun getReactionResource(context: Context?, item: FeedReactions?, textView: TextView?) {
        if (context == null || textView == null) return
        val names = intArrayOf(
            R.string.util_reaction_like, R.string.util_reaction_love, R.string.util_reaction_respect,
            R.string.util_reaction_wellplay, R.string.util_reaction_wow, R.string.util_reaction_sad
        )
        val colors = intArrayOf(0, R.color.pink_dark, R.color.grayscale20, 0, R.color.green_yellow, R.color.grayscale20)
        val mine = myReaction(item)
        if (mine < 0) {
            textView.setText(R.string.util_reaction_none)
            textView.setTextColor(ContextCompat.getColor(context, R.color.grayscale40))
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.like_newsfeed, 0, 0, 0)
            return
        }
        textView.setText(names[mine])
        textView.setTextColor(if (colors[mine] == 0) resolveColorAttr(context, R.attr.colorAccent) else ContextCompat.getColor(context, colors[mine]))
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(REACTION_ICONS[mine], 0, 0, 0)
    }

    // ---------------------------------------------------------------- scanned codes (QR of profiles)

    /** The id a profile link carries: https://norvirex.com/<kind>/<id>/<name-slug>. */
    private fun scannedId(url: String?): Int = try {
        Uri.parse(url ?: "").pathSegments.getOrNull(1)?.toIntOrNull() ?: 0
    } catch (e: Exception) {
        0
    }

    private fun scanNotSupported(activity: Activity) =
        showToast(activity, activity.getString(R.string.util_scan_not_supported), 1, false)

    /** Opens what a scanned code leads to (a profile link by default) and closes the scanner. */
    private fun openScanned(activity: Activity, url: String?, intent: Intent? = getDeepLinkIntent(activity, url, false)) {
        if (intent == null) {
            scanNotSupported(activity)
            return
        }
        startScreen(activity, intent)
        activity.finish()
    }

    /**
     * A scanned player code. When the scanner was opened to add a player (scanType "addPlayer"),
     * the add dialog shows the player and hands him back as "Selected Player"; otherwise the
     * player's profile opens.
     */
    @JvmStatic
    fun playerBarcodeFound(activity: Activity?, url: String?, scanType: String?, team: com.norvirex.norvirex.model.Team?, isFinishActivity: Boolean) {
        if (activity == null || activity.isFinishing) return
        val id = scannedId(url)
        if (id <= 0) {
            scanNotSupported(activity)
            return
        }
        if (scanType.equals("addPlayer", ignoreCase = true)) {
            showScannedToAdd(activity, bundleOf("isPlayerOrTeam" to "player", "playerId" to id, "team_name" to team,
                "isFinishActivity" to isFinishActivity))
        } else {
            openScanned(activity, url)
        }
    }

    /** The add dialog of a scanned player or team; its Add hands the one shown back to the scanner's opener. */
    private fun showScannedToAdd(activity: Activity, args: android.os.Bundle) {
        val dialog = com.norvirex.norvirex.team.AddTeamOrPlayerDialogFragment.newInstance()
        dialog.arguments = args
        dialog.show((activity as FragmentActivity).supportFragmentManager, "add_scanned")
    }

    /**
     * A scanned team code. To add a team (scanType "addTeam") the add dialog shows the team and
     * hands it back as a one-team list under "Selected Team", unless it is the team already chosen
     * on the other side (otherTeamId); otherwise the team's profile opens.
     */
    @JvmStatic
    fun teamBarcodeFound(activity: Activity?, url: String?, scanType: String?, otherTeamId: Int, isFinishActivity: Boolean) {
        if (activity == null || activity.isFinishing) return
        val id = scannedId(url)
        if (id <= 0) {
            scanNotSupported(activity)
            return
        }
        if (scanType.equals("addTeam", ignoreCase = true)) {
            if (otherTeamId > 0 && id == otherTeamId) {
                showToast(activity, activity.getString(R.string.util_scan_same_team), 1, false)
                return
            }
            showScannedToAdd(activity, bundleOf("isPlayerOrTeam" to "team", "teamId" to id, "isFinishActivity" to isFinishActivity))
        } else {
            openScanned(activity, url)
        }
    }

    /** A scanned tournament code: the tournament opens. */
    @JvmStatic
    fun tournamentBarcodeFound(activity: Activity?, url: String?, scanType: String?, fromFragment: Boolean) {
        if (activity == null || activity.isFinishing) return
        openScanned(activity, url)
    }

    /** A scanned ground booking code: its booking page opens in the in-app browser. */
    @JvmStatic
    fun bookAGroundBarcodeFound(activity: Activity?, url: String?, scanType: String?, fromFragment: Boolean) {
        if (activity == null || activity.isFinishing || isEmptyString(url)) return
        openInAppBrowser(activity, url)
        activity.finish()
    }

    /**
     * A scanned match code (match-resume/<match id>/<time stamp>): the scorer-change sheet shows the
     * match, and its Resume takes the scoring over.
     */
    @JvmStatic
    fun resumeMatchScan(activity: Activity?, url: String?, scanType: String?, isFinishActivity: Boolean) {
        if (activity == null || activity.isFinishing) return
        val id = scannedId(url)
        if (id <= 0) {
            scanNotSupported(activity)
            return
        }
        val sheet = com.norvirex.norvirex.matches.ChangeScorerResumeBottomSheetFragmentKt()
        sheet.arguments = bundleOf("match_id" to id, "isFinishActivity" to isFinishActivity,
            "extra_time_stamp" to (Uri.parse(url).pathSegments.getOrNull(2)?.toLongOrNull() ?: 0L))
        sheet.show((activity as FragmentActivity).supportFragmentManager, "resume_match")
    }

    // ---------------------------------------------------------------- match types and the scoring rules

    /** The Hundred: a match of balls (match type id 3) rather than overs. */
    @JvmStatic
    fun is100BallsMatch(match: Match?): Boolean = match != null &&
            (match.matchTypeID == MatchTypesIdsEnum.TheHundred.id || is100BallsMatch(match.matchType))

    @JvmStatic
    fun is100BallsMatch(matchType: String?): Boolean = "The Hundred".equals(matchType?.trim(), ignoreCase = true)

    /** Pair cricket (match type id 4): batters bat in pairs for a set of overs. */
    @JvmStatic
    fun isPairCricket(match: Match?): Boolean = match != null &&
            (match.matchTypeID == MatchTypesIdsEnum.PairCricket.id || isPairCricket(match.matchType))

    @JvmStatic
    fun isPairCricket(matchType: String?): Boolean = "Pair Cricket".equals(matchType?.trim(), ignoreCase = true)

    /** Box cricket (match type id 5). */
    @JvmStatic
    fun isBoxCricket(match: Match?): Boolean = match != null &&
            (match.matchTypeID == MatchTypesIdsEnum.BoxCricket.id || isBoxCricket(match.matchType))

    @JvmStatic
    fun isBoxCricket(matchType: String?): Boolean = "Box Cricket".equals(matchType?.trim(), ignoreCase = true)

    /** A match of two innings a side, without an overs limit. */
    @JvmStatic
    fun isTestMatch(matchType: String?): Boolean = "Unlimited Overs".equals(matchType?.trim(), ignoreCase = true)

    @JvmStatic
    fun isTestMatch(match: Match?): Boolean = match != null &&
            (match.inning == 2 || match.matchTypeID == MatchTypesIdsEnum.UnlimitedOvers.id || isTestMatch(match.matchType))

    /** The name of the team a score row belongs to. */
    @JvmStatic
    fun getTeamName(match: Match?, matchScore: MatchScore?): String = getTeamName(match, matchScore?.fkTeamId ?: 0)

    @JvmStatic
    fun getTeamName(match: Match?, teamId: Int): String = when {
        match == null -> ""
        teamId == match.fkATeamID -> match.teamAName ?: ""
        teamId == match.fkBTeamID -> match.teamBName ?: ""
        else -> ""
    }

    /** The team that won the toss. */
    @JvmStatic
    fun getTeamNameTossWon(match: Match?): String = getTeamName(match, match?.fkTossWonTeamID ?: 0)

    /** What the toss winner chose: to bat when it bats first, else to field. */
    @JvmStatic
    fun getTossWonTeamDisision(match: Match?): String =
        if (match != null && match.fkTossWonTeamID != 0 && match.fkTossWonTeamID == match.fkBatFirstTeamID) "bat" else "field"

    /** A wide or a no-ball, by the extra type of its scoring rule ("wide_ball", "no_ball_bye", ...). */
    @JvmStatic
    fun isWideOrNoBall(extraType: String?): Boolean =
        extraType != null && (extraType.startsWith("wide_ball") || extraType.startsWith("no_ball"))

    /**
     * Extra type ids of the extra type table: 1 wide (WD), 2 no-ball (NB), 3 leg bye (LB), 4 bye (B),
     * 6 and 7 no-ball with byes or leg byes, 9 a wide counted as a legal ball, 10 to 12 the no-balls
     * counted as legal balls.
     */
    @JvmStatic
    fun isExtraTypeWide(extraTypeId: Int): Boolean = extraTypeId == 1 || extraTypeId == 9

    @JvmStatic
    fun isExtraTypeNoBall(extraTypeId: Int): Boolean = extraTypeId in intArrayOf(2, 6, 7, 10, 11, 12)

    /** A wide or no-ball that the match's settings count as a legal ball of the over. */
    @JvmStatic
    fun isExtraLegalDilivery(extraTypeId: Int): Boolean = extraTypeId in 9..12

    /**
     * The shot types of the wagon wheel are kept for pace (1) and spin (2): the fast and medium
     * bowling types (1 to 4, 13, 14) are pace, the others spin.
     */
    @JvmStatic
    fun getShotBowlingTypeId(bowlingTypeId: Int): Int = if (bowlingTypeId in intArrayOf(1, 2, 3, 4, 13, 14)) 1 else 2
    // ------------------------------------------------- the match settings' wide and no-ball exceptions

    private fun appPrefs() = PreferenceUtil.getInstance(NorviRex.getApp()?.applicationContext, AppConstants.APP_PREF)

    /**
     * Whether the ball about to be bowled is in an over the match's settings exempt from the
     * special wide and no-ball rules (pref "key_wide_no_ball_ingnor_these_overs-<match id>", overs
     * as "1,2,20"). The over is the one after the batting side's overs played: after "2.0" and
     * "2.3" the ball is in over 3.
     */
    @JvmStatic
    fun isIgnoreSpecialRule(match: Match?, battingTeamMatchDetail: MatchScore?): Boolean {
        if (match == null || battingTeamMatchDetail == null) return false
        val overs = appPrefs().getString("key_wide_no_ball_ingnor_these_overs-" + match.pkMatchId, "") ?: ""
        if (overs.isBlank()) return false
        val current = getCurrentOver(battingTeamMatchDetail.oversPlayed).toString()
        return overs.split(",").any { it.trim() == current }
    }

    /** Whether the exemption covers that rule ("wides_legal_delivery", "wides_runs", ...). */
    private fun isIgnoreRule(matchId: Int, rule: String): Boolean {
        val rules = appPrefs().getString("key_wide_no_balls_ignore_rules-$matchId", "") ?: ""
        return rules.split(",").any { it.trim() == rule }
    }

    /** In an exempt over a wide is not counted as a legal ball. */
    @JvmStatic
    fun isIgnoreForWideLegal(matchId: Int): Boolean = isIgnoreRule(matchId, "wides_legal_delivery")

    /** In an exempt over a wide gives 1 run, not the match's wide runs. */
    @JvmStatic
    fun isIgnoreForWideBallRun(matchId: Int): Boolean = isIgnoreRule(matchId, "wides_runs")

    /** In an exempt over a no-ball is not counted as a legal ball. */
    @JvmStatic
    fun isIgnoreForNoBallLegal(matchId: Int): Boolean = isIgnoreRule(matchId, "no_balls_legal_delivery")

    /** In an exempt over a no-ball gives 1 run, not the match's no-ball runs. */
    @JvmStatic
    fun isIgnoreForNoBallRun(matchId: Int): Boolean = isIgnoreRule(matchId, "no_balls_runs")

    // ------------------------------------------------------------------------- the chase

    /**
     * The chase in a one-innings match: the batting side's runs and wickets, the target (the
     * other side's total + 1, or the revised target), the runs still needed (0 or less once the
     * target is reached), the balls left of the overs (revised overs when set) and, in a 100-ball
     * match, of the hundred, and [ScoringSummaryData.scotAt]: the other side's score after the
     * overs the batting side has completed ("45/2"), empty before the first over ends.
     */
    @JvmStatic
    fun getScoringSummaryData(data: com.norvirex.norvirex.model.ScoringRuleData?): com.norvirex.norvirex.model.ScoringSummaryData {
        val summary = com.norvirex.norvirex.model.ScoringSummaryData()
        val batting = data?.battingTeamMatchDetail ?: return summary
        val match = data.match
        summary.totalRun = batting.totalRun
        summary.battingTeamWickets = batting.totalWicket
        val ballsPlayed = getOverToBalls(batting.oversPlayed).toInt()
        val revised = batting.revisedOvers
        val overs = if (!isEmptyString(revised) && getOverToBalls(revised) > 0f) revised else match?.overs
        summary.balls = maxOf(0, getOverToBalls(overs).toInt() - ballsPlayed)
        if (match != null && is100BallsMatch(match)) {
            summary.ballsOf100Balls = maxOf(0, (if (match.balls > 0) match.balls else 100) - ballsPlayed)
        }
        val bowling = data.bowlingTeamMatchDetail
        val target = if (batting.revisedTarget > 0) batting.revisedTarget else (bowling?.totalRun ?: 0) + 1
        summary.targetRun = target
        summary.requiredRun = target - batting.totalRun
        summary.scotAt = ""
        val completedOvers = ballsPlayed / 6
        val database = NorviRex.database
        if (match != null && bowling != null && completedOvers > 0 && database != null) {
            var runs = 0
            var wickets = 0
            database.getBallByBallDataForInning(match.pkMatchId, bowling.inning)
                .filter { it.fkTeamId == bowling.fkTeamId && it.currentOver <= completedOvers }
                .forEach {
                    runs += it.run + it.extraRun + it.extraTypeRun
                    wickets += it.isOut
                }
            summary.scotAt = "$runs/$wickets"
        }
        return summary
    }

    /**
     * Under the last-batter rule the last batter bats alone; his partner at the crease is the
     * placeholder player 1 ("Last batter"), with an empty batting row of that team and innings.
     */
    @JvmStatic
    fun getLastBatterPlayer(matchId: Int, teamId: Int, inning: Int): com.norvirex.norvirex.model.Player {
        val player = com.norvirex.norvirex.model.Player(1, "Last batter")
        val info = com.norvirex.norvirex.model.PlayerBattingInfo()
        info.fkMatchId = matchId
        info.fkTeamId = teamId
        info.fkPlayerId = 1
        info.inning = inning
        info.status = "NOT OUT"
        player.battingInfo = info
        return player
    }

    // ------------------------------------------------------------------------- over summaries

    /** A batter's figures as an over summary keeps them (batsmanA_Data / batsmanB_Data). */
    @JvmStatic
    fun getBatsmanJsonData(info: com.norvirex.norvirex.model.PlayerBattingInfo): org.json.JSONObject = info.toJSON()

    /** A bowler's figures as an over summary keeps them (bowlerA_Data / bowlerB_Data). */
    @JvmStatic
    fun getBowlerJsonData(info: com.norvirex.norvirex.model.PlayerBowlingInfo): org.json.JSONObject = info.toJSON()

    /** The batter's figures kept in an over summary; empty figures when none are kept. */
    @JvmStatic
    fun getBatsmanFromJson(data: String?): com.norvirex.norvirex.model.PlayerBattingInfo =
        if (isEmptyString(data)) com.norvirex.norvirex.model.PlayerBattingInfo()
        else com.norvirex.norvirex.model.PlayerBattingInfo(org.json.JSONObject(data!!))

    /** The bowler's figures kept in an over summary; empty figures when none are kept. */
    @JvmStatic
    fun getBowlerFromJson(data: String?): com.norvirex.norvirex.model.PlayerBowlingInfo =
        if (isEmptyString(data)) com.norvirex.norvirex.model.PlayerBowlingInfo()
        else com.norvirex.norvirex.model.PlayerBowlingInfo(org.json.JSONObject(data!!))

    /** The chase summary kept in an over summary's summaryData. */
    @JvmStatic
    fun getSummaryJsonData(data: com.norvirex.norvirex.model.ScoringSummaryData): org.json.JSONObject {
        val json = org.json.JSONObject()
        json.put("totalRun", data.totalRun)
        json.put("battingTeamWickets", data.battingTeamWickets)
        json.put("balls", data.balls)
        json.put("ballsOf100Balls", data.ballsOf100Balls)
        json.put("targetRun", data.targetRun)
        json.put("requiredRun", data.requiredRun)
        json.put("scotAt", data.scotAt ?: "")
        return json
    }

    /**
     * The chase after [overs] overs of the second innings of an edited scorecard: the chasing
     * side's runs and wickets ([battingScore]), the target (the first side's total + 1, or the
     * revised target), the runs still needed, the balls left of the overs (revised overs when set;
     * of the hundred in a 100-ball match), and [ScoringSummaryData.scotAt]: the first side's runs
     * after the same overs ([bowlingTeamScore]).
     */
    @JvmStatic
    fun getScoringSummaryDataEditScore(
        match: Match?,
        battingScore: com.norvirex.norvirex.model.MatchScore?,
        bowlingScore: com.norvirex.norvirex.model.MatchScore?,
        bowlingTeamScore: Int,
        overs: Int
    ): com.norvirex.norvirex.model.ScoringSummaryData {
        val summary = com.norvirex.norvirex.model.ScoringSummaryData()
        summary.totalRun = battingScore?.totalRun ?: 0
        summary.battingTeamWickets = battingScore?.totalWicket ?: 0
        val ballsPlayed = overs * 6
        val revised = battingScore?.revisedOvers
        val matchOvers = if (!isEmptyString(revised) && getOverToBalls(revised) > 0f) revised else match?.overs
        summary.balls = maxOf(0, getOverToBalls(matchOvers).toInt() - ballsPlayed)
        if (match != null && is100BallsMatch(match)) {
            summary.ballsOf100Balls = maxOf(0, (if (match.balls > 0) match.balls else 100) - ballsPlayed)
        }
        val revisedTarget = battingScore?.revisedTarget ?: 0
        val target = if (revisedTarget > 0) revisedTarget else (bowlingScore?.totalRun ?: 0) + 1
        summary.targetRun = target
        summary.requiredRun = target - summary.totalRun
        summary.scotAt = bowlingTeamScore.toString()
        return summary
    }
}
