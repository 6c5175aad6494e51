/*
 * Offers the choices for a live match. The caller sets the public fields after construction and
 * before showing the sheet. onViewCreated reads isScorer and isStreamer to show or hide two of the
 * buttons; the scorecard button always shows. Each button closes the sheet and then passes the
 * stored position, id and item to the listener. The fields are not saved in arguments, so a sheet
 * recreated by the system has both flags at 0 and no listener.
 */
package com.norvirex.norvirex.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.android.view.Button
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MultipleMatchItem

/**
 * Offered on a live match the user scores or streams: resume scoring (scorers only), start the
 * live stream (streamers only), or open the scorecard. The choice goes to the listener.
 */
class ResumeScoringBottomSheetFragmentKt : BottomSheetDialogFragment() {

    var position = 0
    var matchId = 0
    var matchItem: MultipleMatchItem? = null
    /**
     * Only 1 shows the resume button; any other value hides it. isStreamer works the same way for
     * the stream button.
     */
    var isScorer = 0
    var isStreamer = 0
    /**
     * With no listener, a tap only closes the sheet.
     */
    var resumeMatchListener: OnResumeMatchListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.raw_bottom_sheet_resume_scoring, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnResume = view.findViewById<Button>(R.id.btnResumeScoring)
        val btnStream = view.findViewById<Button>(R.id.btnStartStreaming)
        btnResume.visibility = if (isScorer == 1) View.VISIBLE else View.GONE
        btnStream.visibility = if (isStreamer == 1) View.VISIBLE else View.GONE
        btnResume.setOnClickListener {
            // dismissAllowingStateLoss closes the sheet even after the host's state is saved. The
            // listener runs after the dismiss, so it may open another screen.
            dismissAllowingStateLoss()
            resumeMatchListener?.onResumeMatch(position, matchId, matchItem)
        }
        btnStream.setOnClickListener {
            dismissAllowingStateLoss()
            resumeMatchListener?.onStartStreaming(matchId, matchItem)
        }
        view.findViewById<Button>(R.id.btnScorecard).setOnClickListener {
            dismissAllowingStateLoss()
            resumeMatchListener?.onScorecard(position, matchItem)
        }
    }
}
