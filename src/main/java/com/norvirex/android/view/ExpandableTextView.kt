package com.norvirex.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.norvirex.norvirex.R

/**
 * A text that shows its first collapsedLines lines, with a state label under it (mStateTv, "more" /
 * "less") that opens and closes the rest. The label shows only when the text is longer than that;
 * its visibility is known once the text has been laid out.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The text itself. */
    @JvmField
    val mTv: AppCompatTextView = AppCompatTextView(context)

    /** The "more" / "less" label. */
    @JvmField
    val mStateTv: AppCompatTextView = AppCompatTextView(context)

    /** Lines shown while collapsed. */
    var collapsedLines: Int = 3
        set(value) {
            field = value
            if (!expanded) mTv.maxLines = value
            refreshState()
        }

    private var expanded = false

    var text: CharSequence?
        get() = mTv.text
        set(value) {
            expanded = false
            mTv.maxLines = collapsedLines
            mTv.text = value ?: ""
            refreshState()
        }

    init {
        orientation = VERTICAL
        mTv.maxLines = collapsedLines
        addView(mTv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        mStateTv.visibility = View.GONE
        mStateTv.setText(R.string.util_read_more)
        addView(mStateTv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        mStateTv.setOnClickListener {
            expanded = !expanded
            mTv.maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
            mStateTv.setText(if (expanded) R.string.util_read_less else R.string.util_read_more)
        }
    }

    private fun refreshState() {
        mTv.post {
            val layout = mTv.layout ?: return@post
            val lines = layout.lineCount
            val cut = lines > 0 && layout.getEllipsisCount(lines - 1) > 0
            mStateTv.visibility = if (expanded || cut || lines > collapsedLines) View.VISIBLE else View.GONE
        }
    }
}
