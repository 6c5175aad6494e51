package com.norvirex.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawCardTitleOnlyBinding

/**
 * The header of an insights card: its title (from the layout's cardTitle or from code), an optional
 * subtitle (the filter picked), and the filter, video, info and share icons the screens wire up.
 */
class InsightsCardHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val rawCardTitleOnly: RawCardTitleOnlyBinding =
        RawCardTitleOnlyBinding.inflate(LayoutInflater.from(context), this, true)

    var cardTitle: String?
        get() = rawCardTitleOnly.tvTitle.text?.toString()
        set(value) {
            rawCardTitleOnly.tvTitle.text = value
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.InsightsCardHeaderView)
        cardTitle = a.getString(R.styleable.InsightsCardHeaderView_cardTitle)
        a.recycle()
    }

    fun titleView(): TextView = rawCardTitleOnly.tvTitle

    fun filterView(): SquaredImageView = rawCardTitleOnly.ivFilter

    fun videoView(): SquaredImageView = rawCardTitleOnly.ivVideo

    fun infoView(): SquaredImageView = rawCardTitleOnly.ivInfo

    fun shareView(): SquaredImageView = rawCardTitleOnly.ivShare
}
