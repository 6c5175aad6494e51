/*
 * Shows one player's badge card (photo, badge icon and texts) with two action buttons whose
 * meaning depends on whether the badge belongs to the current user. The factory packs the badge,
 * match id and source into the arguments, onCreate reads them back, and onViewCreated fills the
 * views before wiring the clicks. The owner gets "share" and "view all badges", while anyone else
 * gets a direct message carrying a snapshot of the card, with "share" as the secondary action.
 * Both snapshot paths briefly hide the buttons while the card is drawn to a bitmap, and share,
 * congratulate and view-all actions are logged with the same badge, match and source fields.
 */
package com.norvirex.norvirex.player

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.setDrawableAtStartBySize
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.setBitmapBackgroundColor
import com.norvirex.android.util.toBitmap
import com.norvirex.android.util.openShareSheet
import com.norvirex.android.util.sendDirectMessage
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.PlayerBadgeFragmentV1Binding
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.model.ShareIntentData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerBadgeFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call, so
     * work that finishes after the view is gone touches nothing.
     */
    var bindingMain: PlayerBadgeFragmentV1Binding? = null
    var playerBadgeData: PlayerBadgeData? = null

    /**
     * Set only by newInstance and not stored in the arguments, so a fragment the system recreates
     * has this as null.
     */
    var innerFragmentCallback: InnerFragmentCallback? = null
    var milestoneDialogSource: MilestoneDialogSources? = null
    /**
     * Starts at 0 but onCreate overwrites it with the argument, which may be null;
     * matchId.toString() then yields the text "null" in the message redirection and in the log.
     */
    var matchId:Int?=0
        set(value) {
            field=value
        }
    companion object {
        fun newInstance(
            playerBadgeData: PlayerBadgeData,
            matchId:Int?,
            milestoneDialogSource: MilestoneDialogSources?,
            innerFragmentCallback: InnerFragmentCallback
        ): PlayerBadgeFragment {
            // The callback is assigned as a field on the instance, unlike the other three values,
            // which travel in the arguments bundle.
            return PlayerBadgeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("badge", playerBadgeData)
                    putSerializable("match_id", matchId)
                    putSerializable("source", milestoneDialogSource)
                }
                this.innerFragmentCallback=innerFragmentCallback
            }
        }
    }

    /**
     * The badge, match id and source are read back from the arguments, so a card the system
     * recreates shows the same badge and sends the same ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            playerBadgeData = it.getParcelable("badge")
            matchId = it.getSerializable("match_id") as Int?
            milestoneDialogSource = it.getSerializable("source") as MilestoneDialogSources?
        }
    }

    interface InnerFragmentCallback {

    }
    private fun bindWidgetEventHandler() {
        bindingMain?.apply {
            // A null playerId never matches the current user, so a badge without a player falls
            // into the congratulate branch.
            btnPrimaryAction.setOnClickListener {
                val playerId = playerBadgeData?.playerId
                if (playerId != null && playerId == getCurrentUserId()) {
                    openShareSheet()
                    logFirebaseEvent("share")
                }
                else{
                    // A coroutine is needed because getShareBitmap suspends; the "congratulate"
                    // event is logged even when there is no activity and no message is sent.
                    lifecycleScope.launch {
                        activity?.apply {
                            val bitmap =getShareBitmap()
                            sendDirectMessage(
                                bitmap,
                                toPlayerId = playerBadgeData?.playerId,

                                message = playerBadgeData?.dmMessage,
                                InAppRedirectionType.SPECIFIC_MATCH.type,
                                redirectionId =matchId.toString()
                            )
                        }
                        logFirebaseEvent("congratulate")
                    }
                }
            }
            // For the owner, guests see only a login warning and nothing is logged, and signed-in
            // users open their own profile. Non-owners and a missing badge both fall back to
            // sharing.
            tvSecondaryAction.setOnClickListener {
                playerBadgeData?.let { data ->
                    val playerId = data.playerId
                    if (playerId != null && playerId == getCurrentUserId()) {
                        if(NorviRex.getApp().isGuestUser)
                        showBottomWarningBar(requireActivity(), getString(R.string.please_login_msg))
                        else {
                            val intent =
                                Intent(requireContext(), PlayerProfileActivity::class.java)
                            intent.putExtra("myProfile", true);
                            intent.putExtra("position", 3);
                            // The profile is opened for the signed-in user's id, not the badge's
                            // playerId, though the two are equal on this path.
                            intent.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(requireActivity(), true)
                            logFirebaseEvent("view all")
                        }
                    } else {
                        openShareSheet()
                        logFirebaseEvent("share")
                    }
                }?: run {
                    openShareSheet()
                    logFirebaseEvent("share")
                }
            }
        }
    }

    /**
     * An empty photo or icon URL shows a bundled placeholder instead of loading from the network.
     */
    private fun initData() {
        bindingMain?.apply {
            if (Utils.isEmptyString(playerBadgeData?.photo))
                ivPlayerPhoto.setImageResource(R.drawable.player_male_default)
            else
                Utils.setImageFromUrl(activity, playerBadgeData?.photo, ivPlayerPhoto, true, true, -1, false, null, "sq", "user_profile/")

            if (Utils.isEmptyString(playerBadgeData?.unlockedIcon))
                ivBadge.setImageResource(R.drawable.badge_blank_stat)
            else
                Utils.setImageFromUrl(activity, playerBadgeData?.unlockedIcon, ivBadge, true, true, -1, false, null, "m", "gamification_icon/")

            tvBadgeName.text = playerBadgeData?.badgeName
            tvBadgeTitle.text = playerBadgeData?.badgeTitle
            tvBadgeDescription.text = playerBadgeData?.badgeDescription
            playerBadgeData?.let { data ->
                val playerId = data.playerId
                if (playerId != null && playerId == getCurrentUserId()) {
                    tvPrimaryAction.text=getString(R.string.share_your_achievement)
                    tvPrimaryAction.setDrawableAtStartBySize(R.drawable.ic_share_20)
                    bindingMain?.tvSecondaryAction?.text = getString(R.string.view_all_badges)
                    tvSecondaryAction.setCompoundDrawables(null,null,null,null)
                    // This is a non-local return from initData through the inline apply and let
                    // lambdas, so the non-owner setup below is skipped entirely.
                    return
                }
            }
            tvPrimaryAction.setDrawableAtStartBySize(R.drawable.ic_chat_message_white)
            // The "{name}" placeholder in the server text is replaced by the player's name. If the
            // name is absent, an empty string is inserted.
            tvPrimaryAction.text = playerBadgeData?.primaryButtonText?.replace("{name}",playerBadgeData?.playerName ?: "")
            tvSecondaryAction.setDrawableAtStartBySize(R.drawable.ic_share_20)
            bindingMain?.tvSecondaryAction?.text = getString(R.string.share)

        }
    }
    /**
     * Returns null when there is no activity, no binding or the capture throws. The bitmap's
     * background is filled with grayscale80 before it is returned.
     */
    suspend fun getShareBitmap(): Bitmap? {
        // Hide the action buttons so they are not part of the captured image
        bindingMain?.btnPrimaryAction?.gone()
        bindingMain?.tvSecondaryAction?.gone()
        // The 100 ms pause lets the hidden buttons take effect before the root is drawn, so they
        // do not appear in the image.
        delay(100)
        return try {
            activity?.let { activity ->

                val bitmap: Bitmap? = bindingMain?.root?.toBitmap()
                bitmap?.setBitmapBackgroundColor(activity, R.color.grayscale80)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }finally {
            bindingMain?.btnPrimaryAction?.visible()
            bindingMain?.tvSecondaryAction?.visible()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here; the fragment manager adds the returned root to the
        // container.
        bindingMain = PlayerBadgeFragmentV1Binding.inflate(inflater, container, false)
        return bindingMain?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        bindingMain = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are filled before click handlers are attached; both read the same playerBadgeData
        // set in onCreate.
        initData()
        bindWidgetEventHandler()
    }
    /**
     * Runs asynchronously on the fragment's lifecycle scope; the shared image links back to the
     * badge's player, and a null playerId becomes the text "null".
     */
    fun openShareSheet(){
        lifecycleScope.launch {
            val bitmap =getShareBitmap()
            activity?.let {
                it.openShareSheet(
                    ShareIntentData(
                        bitmap = bitmap,
                        shareSource = ShareSheetSource.PLAYER_BADGE,
                        mimeType = "image/*",
                        url = "",
                        shareText = playerBadgeData?.shareMessage,
                        isShareEvent = true,
                        contentType = ShareSheetSource.PLAYER_BADGE.source,
                        entityId = "",
                        redirectionType = InAppRedirectionType.SPECIFIC_PLAYER.type,
                        redirectionId = playerBadgeData?.playerId.toString(),
                        externalShareText = ""
                    )
                )

            }
        }
    }
    /**
     * Parameters are passed as alternating key and value pairs; any exception from the helper is
     * caught and printed so a logging failure never interrupts the click that triggered it.
     */
    fun logFirebaseEvent(action:String){
        try {
            FirebaseHelper.getInstance(activity).logEvent("player_badge_action",
                "actionType", action,
                "player_id", playerBadgeData?.playerId.toString(),
                "match_id", matchId.toString(),
                "badge_name", playerBadgeData?.badgeName,
                "source", milestoneDialogSource?.source
            )
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
