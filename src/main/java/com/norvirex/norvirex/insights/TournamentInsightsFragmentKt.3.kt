package com.norvirex.norvirex.insights

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.ScoreOnGround
import com.norvirex.norvirex.model.TournamentInsights
import com.google.android.gms.common.internal.PNq.ViHhaYrZKMxGTU

/**
 * Fragment for the tournament insight cards. Each card's share, info and video handlers are kept
 * as lambdas that take the view binding and the clicked view.
 */
class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {

    var ballWiseBoundaryModel: BallWiseBoundaryModel? = null
    var scoreOnGround: ScoreOnGround? = null
    var shareContentType: String? = null
    var shareText: String? = null
    var shareView: View? = null
    var tournamentInsights: TournamentInsights? = null
    var isUserPro = false

    private val onScoreOnGroundInfoClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        val ivInfoScoreOnGround = binding.ivInfoScoreOnGround
        val helpText = scoreOnGround?.graphConfig?.helpText
        showToolTip(ivInfoScoreOnGround, helpText, 0)
        val s = scoreOnGround?.graphConfig?.name
        setFireBaseCardActionEvent(s, "info")
    }

    private val onScoreOnGroundShareClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        if (!isUserPro) {
            onLockedPrivilegeClick()
        } else {
            // The share steps run in a fixed order: set visibility, pick the card as the share
            // view, set the text and type, add the deep link, then call shareView() last. Keep new
            // assignments ahead of that final call.
            setShareViewVisibility(false)
            val cardScoreOnGround = binding.cardScoreOnGround
            setShareView(cardScoreOnGround)
            // These !! chains throw if tournamentInsights, scoreOnGround or its graphConfig is
            // null when a pro user taps share.
            shareText = tournamentInsights!!.scoreOnGround!!.graphConfig!!.shareText
            shareContentType = tournamentInsights!!.scoreOnGround!!.graphConfig!!.name
            addDeepLink()
            shareView()
        }
    }

    private val onLastMatchesVideoClick = { _: View ->
        if (Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            // No help video available
        } else {
            // Only reached when the help video id is not empty. With an empty id, no player opens
            // and no event is logged.
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            // A seek of 0 seconds starts playback from the beginning.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            val s = tournamentInsights?.lastMatches?.graphConfig?.name
            setFireBaseCardActionEvent(s, "video")
        }
    }

    private val onSpinVsPaceShareClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        if (!isUserPro) {
            onLockedPrivilegeClick()
        } else {
            setShareViewVisibility(false)
            val cardSpinVsPace = binding.cardSpinVsPace
            setShareView(cardSpinVsPace)
            shareText = tournamentInsights!!.spinVsPace!!.graphConfig!!.shareText
            shareContentType = tournamentInsights!!.spinVsPace!!.graphConfig!!.name
            addDeepLink()
            shareView()
        }
    }

    private val onSpinVsPaceInfoClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        val ivInfoSpinVsPace = binding.ivInfoSpinVsPace
        showToolTip(ivInfoSpinVsPace, tournamentInsights!!.spinVsPace!!.graphConfig!!.helpText, 0)
        val s = tournamentInsights?.spinVsPace?.graphConfig?.name
        setFireBaseCardActionEvent(s, "info")
    }

    private val onSpinVsPaceVideoClick = { _: View ->
        if (Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            // No help video available
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            val s = tournamentInsights?.spinVsPace?.graphConfig?.name
            setFireBaseCardActionEvent(s, "video")
        }
    }

    private val onExtrasShareClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        if (!isUserPro) {
            onLockedPrivilegeClick()
        } else {
            setShareViewVisibility(false)
            val cardExtras = binding.cardExtras
            setShareView(cardExtras)
            shareText = tournamentInsights!!.extras!!.graphConfig!!.shareText
            shareContentType = tournamentInsights!!.extras!!.graphConfig!!.name
            addDeepLink()
            shareView()
        }
    }

    private val onExtrasInfoClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        val ivInfoExtras = binding.ivInfoExtras
        showToolTip(ivInfoExtras, tournamentInsights!!.extras!!.graphConfig!!.helpText, 0)
        val name = tournamentInsights?.extras?.graphConfig?.name
        setFireBaseCardActionEvent(name, "info")
    }

    private val onExtrasVideoClick = { _: View ->
        if (Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            // No help video available
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            val name = tournamentInsights?.extras?.graphConfig?.name
            setFireBaseCardActionEvent(name, "video")
        }
    }

    // Ball Wise Boundary
    private val onBallWiseBoundaryShareClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        if (!isUserPro) {
            onLockedPrivilegeClick()
        } else {
            setShareViewVisibility(false)
            val cardStats = binding.cardStats
            setShareView(cardStats)
            // Safe calls here, so shareText and shareContentType become null when the model or its
            // config is missing.
            shareText = ballWiseBoundaryModel?.graphConfig?.shareText
            shareContentType = ballWiseBoundaryModel?.graphConfig?.name
            addDeepLink()
            shareView()
        }
    }

    private val onBallWiseBoundaryInfoClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        val ivInfoExtras = binding.ivInfoExtras
        val helpText = ballWiseBoundaryModel?.graphConfig?.helpText ?: ""
        showToolTip(ivInfoExtras, helpText, 0)
        val name = ballWiseBoundaryModel?.graphConfig?.name
        setFireBaseCardActionEvent(name, "info")
    }

    private val onBallWiseBoundaryVideoClick = { _: View ->
        if (Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            // No help video available
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            val name = ballWiseBoundaryModel?.graphConfig?.name
            setFireBaseCardActionEvent(name, "video")
        }
    }

    // Team analysis
    private val onTeamAnalysisShareClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        setShareViewVisibility(false)
        val cardTeamAnalysis = binding.cardTeamAnalysis
        setShareView(cardTeamAnalysis)
        shareText = ""
        shareContentType = ""
        addDeepLink()
        shareView()
    }

    private val onTeamAnalysisVideoClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        if (Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            // No help video available
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(ViHhaYrZKMxGTU.eLFkBhMIfr, tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            // The event name comes from the card's on-screen title text, not from a graph config
            // name.
            setFireBaseCardActionEvent(binding.tvTeamAnalysis.text.toString(), "video")
        }
    }
}
