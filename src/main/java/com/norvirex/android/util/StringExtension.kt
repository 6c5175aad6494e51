/*
 * Provides String extensions for HTML parsing, share-text cleanup, clipboard copy, span styling,
 * price formatting, colour parsing and lenient number parsing. Most return a new value and leave
 * the receiver unchanged, because Kotlin strings are immutable. Two exceptions are
 * copyToClipboard, which also shows a toast, and setClickableSpans, which builds a SpannableString
 * with click callbacks.
 */
package com.norvirex.android.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View

import com.norvirex.norvirex.R

fun String.toSpannedHTML(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

fun String.cleanShareText(): String {
    return this
        .removeUrls()
        .replace("via NorviRex App", "", ignoreCase = true)
        .trim()
}

fun String.removeUrls(): String {
    return replace(Regex("""\bhttps?://\S+"""), "").trim()
}

fun String.copyToClipboard(activity: Activity) {
    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("label", this)
    clipboard.setPrimaryClip(clip)

    showToastSuccess(activity, activity.getString(R.string.copied))
}

/**
 * Styles only the first occurrence. If the word is absent, indexOf gives -1, so no span is set and
 * the text is returned unstyled.
 */
fun String.applyRelativeSizeSpan(wordToStyle: String, scale: Float): SpannableString {
    val spannable = SpannableString(this)
    val start = indexOf(wordToStyle)
    val end = start + wordToStyle.length

    if (start >= 0 && end <= length) {
        spannable.setSpan(
            RelativeSizeSpan(scale),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannable
}

/**
 * Only countryId 1 is reformatted, and only the first number match. For example, "Rs 12,345.99"
 * parses to 12345.99, truncates to 12345, and "%,d" gives "Rs 12,345". The separator comes from
 * the default locale, the fraction is dropped, and every copy of the matched text is replaced.
 */
fun String.formatPriceForCountry(countryId: Int): String {
    if (countryId != 1) return this
    val regex = Regex("\\d{1,3}(,\\d{3})*(\\.\\d+)?")

    return regex.find(this)?.let { match ->
        val number = match.value.replace(",", "").toDoubleOrNull()?.toInt() ?: return this
        val formattedNumber = String.format("%,d", number)
        this.replace(match.value, formattedNumber)
    } ?: this
}

fun String.setClickableSpans(
    context: Context,
    linkColor: Int,
    onPhoneClick: (String) -> Unit,
    onEmailClick: (String) -> Unit,
    onUrlClick: (String) -> Unit
): SpannableString {
    val spannable = SpannableString(this)

    // Replaces each linkified URLSpan with a ClickableSpan that passes the link, without its prefix, to the action
    fun applyLinks(linkType: Int, action: (String) -> Unit, prefix: String) {
        Linkify.addLinks(spannable, linkType)
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            val clickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val linkVal = span.url.replace(prefix, "")
                    action(linkVal)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The colour still comes from the paint's linkColor through super; only the
                    // underline is turned off.
                    ds.isUnderlineText = false
                }
            }
            spannable.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.removeSpan(span)
        }
    }

    // The passes run in order: phone, then email, then web. Each pass removes the URLSpans it
    // converted, so a later getSpans sees only the links added by its own pass. Web URLs use an
    // empty prefix and are passed whole.
    applyLinks(Linkify.PHONE_NUMBERS, onPhoneClick, "tel:")
    applyLinks(Linkify.EMAIL_ADDRESSES, onEmailClick, "mailto:")
    applyLinks(Linkify.WEB_URLS, onUrlClick, "")

    return spannable
}

/**
 * Null or blank input gives null without parsing. A malformed colour string makes parseColor throw
 * IllegalArgumentException, which is mapped to null.
 */
fun String?.toColorIntOrNull(): Int? = try {
    if (this.isNullOrBlank()) null else Color.parseColor(this)
} catch (e: IllegalArgumentException) {
    null
}

/**
 * Removes thousands commas first, so "1,234.5" becomes 1234.5. Null or unparseable text gives 0f,
 * which cannot be told apart from a real zero.
 */
fun String?.toFloatSafe(): Float {
    return this?.replace(",", "")?.toFloatOrNull() ?: 0f
}

fun String.removeSpaces(): String {
    return this.replace(Regex("\\s+"), "")
}
