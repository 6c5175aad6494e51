package com.norvirex.norvirex.insights.ground

import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.goneVisible
import com.norvirex.android.view.InsightsCardHeaderView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.model.GraphConfig

/**
 * Binds a graph card header from config; a null config clears the title and note text.
 */
fun InsightsCardHeaderView.setGraphHeader(config: GraphConfig?, noteView: TextView?) {
    titleView()?.text = config?.name
    // Info and video icons are toggled by whether help text and a help video are present.
    infoView()?.goneVisible(config?.helpText.isNullOrEmpty())
    videoView()?.goneVisible(config?.helpVideo.isNullOrEmpty())
    shareView()?.visible()
    noteView?.text = config?.note
    noteView?.goneVisible(config?.note.isNullOrEmpty())

}
