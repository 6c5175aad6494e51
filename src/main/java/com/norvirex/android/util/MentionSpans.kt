package com.norvirex.android.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.norvirex.norvirex.model.UserMention

/**
 * A post or comment text with its mentions shown: each "@<user id>" the writer tagged (as the add
 * screens send them) becomes the user's name, coloured, sized and tappable to open the user's mini
 * profile. An "@" word that names no tagged user stays as written.
 */
fun getClickableSpanForMention(text: String?, context: Context?, mentions: List<UserMention>?, colorAttr: Int,
                               relativeSize: Float, isBold: Boolean): SpannableStringBuilder {
    val builder = SpannableStringBuilder(text ?: "")
    val color = resolveColorAttr(context, colorAttr)
    for (mention in mentions.orEmpty()) {
        val tag = "@" + mention.userId
        val name = mention.displayName ?: continue
        var start = builder.indexOf(tag)
        while (start >= 0) {
            // "@12" must not match the start of "@123".
            val end = start + tag.length
            if (end < builder.length && builder[end].isDigit()) {
                start = builder.indexOf(tag, end)
                continue
            }
            builder.replace(start, end, name)
            val nameEnd = start + name.length
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    (context as? AppCompatActivity)?.let { Utils.openMiniProfile(it, mention.userId, "", "") }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, start, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(RelativeSizeSpan(relativeSize), start, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (isBold) builder.setSpan(StyleSpan(Typeface.BOLD), start, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = builder.indexOf(tag, nameEnd)
        }
    }
    return builder
}
