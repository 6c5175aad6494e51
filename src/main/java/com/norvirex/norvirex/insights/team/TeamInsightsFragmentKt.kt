/*
 * Fills an insights card header from a GraphConfig: name as title, info and video icons toggled by
 * whether help text and a help video exist, share always shown, and the note put in an optional
 * text view.
 */
@file:JvmName("TeamInsightsFragmentKt")

package com.norvirex.norvirex.insights.team

import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.goneVisible
import com.norvirex.android.view.InsightsCardHeaderView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.model.GraphConfig

fun InsightsCardHeaderView.setGraphHeader(config: GraphConfig?, textView: TextView?) {
    titleView().text = config?.name

    infoView().goneVisible(config?.helpText.isNullOrEmpty())
    videoView().goneVisible(config?.helpVideo.isNullOrEmpty())
    shareView().visible()

    textView?.text = config?.note
    textView?.goneVisible(config?.note.isNullOrEmpty())
}
