package com.norvirex.norvirex.insights

import android.content.Intent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestPartnershipModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.HighestRunInOverModel
import com.norvirex.norvirex.model.MaidenOverInInningModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.model.RunComparisionModel
import com.norvirex.norvirex.model.TopThreeBatsman

/**
 * Fragment that shows a match's batting insight cards and reacts to taps on each card's video,
 * info, share and filter icons. Each card keeps its own model, its selected filter position and,
 * for some cards, a filter key.
 */
class MatchBattingInsightFragment : Fragment(),  View.OnClickListener , InsightsFilter,
    NestedScrollView.OnScrollChangeListener, Tooltip.Callback{
    /**
     * Nullable so the fragment can exist without a view. Click handling below does nothing while
     * this is null.
     */
    var binding: FragmentMatchBattingInsightsBinding? = null

    /**
     * These lateinit keys must be assigned before their filter icon is tapped. Reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var FILTER_TOP_BATTERS: String
    private var shareContentType: String?=null
    /**
     * The selected positions start as null, but the filter branches read them with !!. Each must
     * therefore be set before its card's filter icon can be tapped, or the tap throws.
     */
    private var selectedPosBestBatsman: Int?=null
    private var selectedPosBestPartnership: Int?=null
    private var selectedPosMaidenOver: Int?=null
    private var selectedPosHighestRunOver: Int? = null
    private var selectedPosFaceOff: Int? = null
    private var selectedPosPhaseOfPlay: Int? = null
    private var selectedPosGameChangingOver: Int? = null
    private var selectedPosRunComparison: Int? = null

    /**
     * Overwritten with the card's share text on every share tap, and may become null when that
     * card's config is missing.
     */
    private var shareText: String? = ""

    /**
     * Each card's model stays null until its data arrives. The video, info and share branches
     * either guard it or dereference it with !!.
     */
    private var runComparisionModel: RunComparisionModel?=null
    private lateinit var FILTER_FACE_OFF: String

    private var faceOffPlayersData: TopThreeBatsman?=null
    private var bestBatsmanInInningModel: BestBatsmanInInningModel?=null
    private var maidenOverInInningModel: MaidenOverInInningModel?=null
    private var bestPartnershipModel: BestPartnershipModel?=null
    private var highestRunInOverModel: HighestRunInOverModel?=null
    private lateinit var FILTER_PHASE_OF_PLAY: String
    private lateinit var FILTER_GAME_CHANGING_OVER: String
    private var phasesOfPlayModel: PhasesOfPlayModel?=null
    private var gameChangingOversModel: GameChangingOversModel?=null

    // Handles the filter, info, share and video actions of each insight card.
    override fun onClick(view: View?) {
        // A local copy lets the compiler smart-cast the mutable property to non-null for the whole
        // handler.
        val binding = this.binding
        if (binding != null) {
            // A null view throws here rather than being ignored.
            when (view!!.id) {
                R.id.ivVideoHighestRunOver -> {
                    // The player opens only when the card has a non-empty help video id. The !!
                    // chain throws if the model or its graphConfig is still null, unlike the safe
                    // calls used by the game-changing and face-off cards.
                    if (!Utils.isEmptyString(getHighestRunInOverModel()!!.graphConfig!!.helpVideo)) {
                        val intent = Intent(
                            activity,
                            VideoYouTubePlayerActivity::class.java
                        )
                        intent.putExtra("extra_video_id", getHighestRunInOverModel()!!.graphConfig!!.helpVideo)
                        // Zero makes the help video play from the start.
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent);

                        // The event is sent only after the player is launched, so taps on cards
                        // without a video are not counted.
                        setFireBaseCardActionEvent(getHighestRunInOverModel()?.graphConfig?.name,"video")
                    }
                }

                R.id.ivVideoRunComparision -> {
                    if (!Utils.isEmptyString(getRunComparisionModel()!!.graphConfig!!.helpVideo)) {
                        val intent = Intent(
                            activity,
                            VideoYouTubePlayerActivity::class.java
                        )
                        intent.putExtra("extra_video_id", getRunComparisionModel()!!.graphConfig!!.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent);

                        setFireBaseCardActionEvent(getRunComparisionModel()?.graphConfig?.name,"video")
                    }
                }

                R.id.ivVideoBestBatsman -> {
                    if (!Utils.isEmptyString(getBestBatsmanInInningModel()!!.graphConfig!!.helpVideo)) {
                        val intent = Intent(
                            activity,
                            VideoYouTubePlayerActivity::class.java
                        )
                        intent.putExtra("extra_video_id", getBestBatsmanInInningModel()!!.graphConfig!!.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent);

                        setFireBaseCardActionEvent(getBestBatsmanInInningModel()?.graphConfig?.name,"video")
                    }
                }

                R.id.ivVideoBestPartnership -> {
                    if (!Utils.isEmptyString(getBestPartnershipModel()!!.graphConfig!!.helpVideo)) {
                        val intent = Intent(
                            activity,
                            VideoYouTubePlayerActivity::class.java
                        )
                        intent.putExtra("extra_video_id", getBestPartnershipModel()!!.graphConfig!!.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent);

                        setFireBaseCardActionEvent(getBestPartnershipModel()?.graphConfig?.name,"video")
                    }
                }
                R.id.ivVideoGameChangingOvers -> {
                    // This card and the face-off card use safe calls, so a missing model or config
                    // gives a null id. That null goes to isEmptyString instead of throwing.
                    if (!Utils.isEmptyString(gameChangingOversModel?.graphConfig?.helpVideo)) {
                        val intent = Intent(
                            activity,
                            VideoYouTubePlayerActivity::class.java
                        )
                        intent.putExtra("extra_video_id", gameChangingOversModel?.graphConfig?.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent);

                        setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name,"video")
                    }
                }
                R.id.ivVideoFaceOff -> {
                    if (!Utils.isEmptyString(faceOffPlayersData?.graphConfig?.helpVideo)) {
                        val intent = Intent(
                            activity,
                            VideoYouTubePlayerActivity::class.java
                        )
                        intent.putExtra("extra_video_id", faceOffPlayersData?.graphConfig?.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent);

                        setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name,"video")
                    }
                }

                R.id.ivInfoRunComparision -> {
                    // The field is checked before the getter is used, so a tap before data loads
                    // neither shows a tooltip nor logs an event.
                    if (runComparisionModel != null) {
                        showToolTip(binding.ivInfoRunComparision, getRunComparisionModel().graphConfig.helpText, 0)

                        setFireBaseCardActionEvent(getRunComparisionModel()?.graphConfig?.name,"info")
                    }
                }

                R.id.ivShareRunComparision -> {
                    // When the lock overlay is visible, the tap goes to the host activity's
                    // locked-privilege handler and returns early. No share or analytics event
                    // happens. The cast throws ClassCastException if the fragment is hosted by any
                    // other activity.
                    if (binding.viewRunComparisionLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    // The card view, share text and content type are stored on the fragment before
                    // commonShareMethod() is called. commonShareMethod() takes no arguments, so
                    // these assignments must stay ahead of the call.
                    setShareView(binding.cardRunComparision)
                    shareText = getRunComparisionModel().graphConfig.shareText
                    shareContentType=getRunComparisionModel().graphConfig.name
                    commonShareMethod()

                    setFireBaseCardActionEvent(getRunComparisionModel()?.graphConfig?.name,"share")
                }

                R.id.ivFilterRunComparision -> {
                    if (binding.viewRunComparisionLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    // The first argument tells openFilterDialog which card's filter is opening.
                    // The second is that card's current selection, which the dialog is opened
                    // with.
                    openFilterDialog("0", selectedPosRunComparison!!)

                    setFireBaseCardActionEvent(getRunComparisionModel()?.graphConfig?.name,"filter")
                }

                R.id.ivShareHighestRunOver -> {
                    if (binding.viewHighestRunOverLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    setShareView(binding.cardHighestRunOver)
                    shareText = getHighestRunInOverModel().graphConfig.shareText
                    shareContentType=getHighestRunInOverModel().graphConfig.name
                    commonShareMethod()

                    setFireBaseCardActionEvent(getHighestRunInOverModel()?.graphConfig?.name,"share")
                }

                R.id.ivFilterHighestRunOver -> {
                    if (binding.viewHighestRunOverLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    openFilterDialog("1", selectedPosHighestRunOver!!)

                    setFireBaseCardActionEvent(getHighestRunInOverModel()?.graphConfig?.name,"filter")
                }

                R.id.ivInfoHighestRunOver -> {
                    if (highestRunInOverModel != null) {
                        showToolTip(binding.ivInfoHighestRunOver, getHighestRunInOverModel().graphConfig.helpText, 0)

                        setFireBaseCardActionEvent(getHighestRunInOverModel()?.graphConfig?.name,"info")
                    }
                }

                R.id.ivShareMaidenOver -> {
                    if (binding.viewMaidenOverLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    setShareView(binding.cardMaidenOver)
                    shareText = getMaidenOverInInningModel().graphConfig.shareText
                    shareContentType=getMaidenOverInInningModel().graphConfig.name
                    commonShareMethod()

                    setFireBaseCardActionEvent(getMaidenOverInInningModel()?.graphConfig?.name,"share")
                }

                R.id.ivFilterMaidenOver -> {
                    if (binding.viewMaidenOverLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    openFilterDialog("3", selectedPosMaidenOver!!)

                    setFireBaseCardActionEvent(getMaidenOverInInningModel()?.graphConfig?.name,"filter")
                }

                R.id.ivInfoMaidenOver -> {
                    if (maidenOverInInningModel != null) {
                        showToolTip(binding.ivInfoMaidenOver, getMaidenOverInInningModel().graphConfig.helpText, 0)

                        setFireBaseCardActionEvent(getMaidenOverInInningModel()?.graphConfig?.name,"info")
                    }
                }

                R.id.ivShareBestPartnership -> {
                    if (binding.viewBestPartnershipLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    // Among the share branches, only this one also skips sharing and the event
                    // when the model is still null.
                    if (bestPartnershipModel != null) {
                        setShareView(binding.cardBestPartnership)
                        shareText=getBestPartnershipModel().graphConfig.shareText
                        shareContentType = getBestPartnershipModel().graphConfig.name
                        commonShareMethod()

                        setFireBaseCardActionEvent(getBestPartnershipModel()?.graphConfig?.name,"share")
                    }
                }

                R.id.ivFilterBestPartnership -> {
                    if (binding.viewBestPartnershipLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    openFilterDialog("5", selectedPosBestPartnership!!)

                    setFireBaseCardActionEvent(getBestPartnershipModel()?.graphConfig?.name,"filter")
                }
                R.id.ivInfoBestPartnership -> {
                    if (bestPartnershipModel != null) {
                        showToolTip(binding.ivInfoBestPartnership, getBestPartnershipModel().graphConfig.helpText, 0)

                        setFireBaseCardActionEvent(getBestPartnershipModel()?.graphConfig?.name,"info")
                    }
                }

                R.id.ivShareBestBatsman -> {
                    if (binding.viewBestBatsmanLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    setShareView(binding.cardBestBatsman)
                    shareText=getBestBatsmanInInningModel().graphConfig.shareText
                    shareContentType=getBestBatsmanInInningModel().graphConfig.name
                    commonShareMethod()

                    setFireBaseCardActionEvent(getBestBatsmanInInningModel()?.graphConfig?.name,"share")
                }
                R.id.ivFilterBestBatsman -> {
                    if (binding.viewBestBatsmanLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    // Best batsman, face-off, phases-of-play and game-changing cards pass their
                    // lateinit filter keys instead of a literal code. Each key must be initialised
                    // before the tap.
                    openFilterDialog(FILTER_TOP_BATTERS , selectedPosBestBatsman!!)

                    setFireBaseCardActionEvent(getBestBatsmanInInningModel()?.graphConfig?.name,"filter")
                }
                R.id.ivInfoBestBatsman -> {
                    if (bestBatsmanInInningModel != null) {
                        showToolTip(binding.ivInfoBestBatsman, getBestBatsmanInInningModel().graphConfig.helpText, 0)

                        setFireBaseCardActionEvent(getBestBatsmanInInningModel()?.graphConfig?.name,"info")
                    }
                }

                R.id.ivShareFaceOff -> {
                    if (binding.viewFaceOffLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    setShareView(binding.cardFaceOff)
                    shareText=faceOffPlayersData?.graphConfig?.shareText
                    shareContentType=faceOffPlayersData?.graphConfig?.name
                    commonShareMethod()

                    setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name,"share")
                }

                R.id.ivFilterFaceOff -> {
                    if (binding.viewFaceOffLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    openFilterDialog(FILTER_FACE_OFF, selectedPosFaceOff!!)

                    setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name,"filter")
                }
                R.id.ivInfoFaceOff -> {
                    // No null check comes first here, so the tooltip can be shown with a null help
                    // text when face-off data is missing.
                    showToolTip(binding.ivInfoFaceOff, faceOffPlayersData?.graphConfig?.helpText, 0)

                    setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name,"info")
                }

                R.id.ivSharePhasesOfPlay -> {

                    setShareView(binding.cardPhasesOfPlay)
                    shareText=phasesOfPlayModel?.graphConfig?.shareText
                    shareContentType=phasesOfPlayModel?.graphConfig?.name
                    commonShareMethod()

                    setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name,"share")
                }
                R.id.ivFilterPhasesOfPlay -> {
                    if (binding.viewPhasesOfPlayLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    openFilterDialog(FILTER_PHASE_OF_PLAY, selectedPosPhaseOfPlay!!)

                    setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name,"filter")
                }
                R.id.ivInfoPhasesOfPlay -> {
                    // The tooltip is shown only when help text exists.
                    phasesOfPlayModel?.graphConfig?.helpText?.let {
                        showToolTip(binding.ivInfoPhasesOfPlay, it, 0)
                    }

                    // The info event is logged even when no tooltip was shown.
                    setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name,"info")
                }

                R.id.ivShareGameChangingOvers -> {
                    if (binding.viewGameChangingOversLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    setShareView(binding.cardGameChangingOvers)

                    shareText=gameChangingOversModel?.graphConfig?.shareText
                    shareContentType=gameChangingOversModel?.graphConfig?.name
                    commonShareMethod()

                    setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name,"share")
                }
                R.id.ivFilterGameChangingOvers -> {
                    if (binding.viewGameChangingOversLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                        return
                    }
                    openFilterDialog(FILTER_GAME_CHANGING_OVER, selectedPosGameChangingOver!!)

                    setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name,"filter")
                }
                R.id.ivInfoGameChangingOvers -> {
                    // Like face-off, the help text may be null if the model or its config is
                    // missing.
                    showToolTip(binding.ivInfoGameChangingOvers, gameChangingOversModel?.graphConfig?.helpText, 0)
                    setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name,"info")
                }
            }
        }
    }

}
