/*
 * Shows one story card whose data comes as a parcelable in the fragment arguments: it fills the
 * banner, title and footer and reports a view impression to the server. Swiping up on the footer
 * reports a click, then branches on the story's redirectionType to open the dialer, a browser, a
 * WhatsApp share or an in-app screen. Match links need a server lookup of the match type before a
 * screen is chosen. The share button hides the footer, draws the card into a bitmap with a hashtag
 * strip and logo, and passes it to the system share sheet. The view binding exists only between
 * onCreateView and onDestroyView, and the asynchronous callbacks check isAdded before touching the
 * UI.
 */
package com.norvirex.norvirex.story

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.ContactUsActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationDetailActivity
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.CoachDetailActivity
import com.norvirex.norvirex.booking.CricketShopDetailActivity
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.databinding.FragmentStoryGeneralCardBinding
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.user.UserProfileActivityKt
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject


class StoryGeneralCardFragmentKt : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses a safe call; a
     * delayed or network callback that runs after the view is gone finds null and changes nothing.
     */
    private var binding: FragmentStoryGeneralCardBinding? = null
    /**
     * Read from the "extra_story_detail" argument in initViews; other classes can read it but only
     * this fragment assigns it.
     */
    var generalStory: StoryDetailCommon? = null
        private set
    /**
     * Built in setData from the story's share text followed by the parent fragment's app link, and
     * sent as the text beside the shared image.
     */
    private var linkText: String? = null
    /**
     * shareBitmap starts the generic share chooser only while this is empty, and the share button
     * resets it to "" before every share.
     */
    private var packageValue: String? = ""

    companion object {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStoryGeneralCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    private fun initViews() {


        // Must run before setData, which does nothing when this is null.
        generalStory=arguments?.getParcelable("extra_story_detail")
        // The swipe-up hint is shown only when the story has a redirection type, because the swipe
        // handler has nothing to open without one.
        if (!Utils.isEmptyString(generalStory?.redirectionType)) {
            binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
            binding?.viewFooter?.lottieView?.visibility = View.VISIBLE
            // The animation starts 500 ms later, so the runnable checks isAdded because the
            // fragment may be detached by then; any exception from loading the animation is
            // swallowed so the card still shows.
            Handler().postDelayed(
                {
                    if (isAdded) {
                        try {
                            binding?.viewFooter?.lottieView?.let { setLottiAnimation(it, R.raw.swipe_up) }
                        } catch (e: Exception) {
                        }
                    }
                },
                500
            )
        }
        setData()


    }

    /**
     * Every field is read only after the null check above; when no story was passed, the card
     * stays blank and no impression is sent.
     */
    fun setData() {
        if (generalStory != null) {
            Utils.setImageFromUrl(activity, generalStory!!.media, binding?.ivBanner, false, false, -1, false, null, "", "question/")
            binding?.tvTitle?.text = generalStory!!.title
            binding?.tvTitle?.visibility = View.VISIBLE
            binding?.viewFooter?.tvHasTag?.text = generalStory!!.hashCode
            binding?.viewFooter?.tvSeeMore?.text = generalStory!!.bottomText
            // The cast assumes this fragment is always hosted as a child of StoryCommonFragmentKt,
            // and it throws if the parent is missing or of another type.
            linkText = generalStory!!.shareText + (parentFragment as StoryCommonFragmentKt).appLinkUrl
            // Reports the card as viewed (is_viewed 1, is_clicked 0); the swipe-up handler sends
            // the opposite pair when the user acts on it.
            callImpressionAPI(1, 0);
        }
    }

    private fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivShare?.setOnClickListener {
            // An empty value sends the capture down the generic share-chooser path in shareBitmap.
            packageValue = ""
            // Hides the footer while the card is captured; shareBitmap makes it visible again
            // whether capture succeeds or fails.
            setShareViewVisibility(false)
            shareView()
        }
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            // Logs the analytics event and reports a click, then tries the redirection types in
            // order and handles only the first match. The types from "GROUND" down are compared
            // without regard to case, so "ground" matches, while the earlier ones must match
            // exactly, so "Player" does not match "player". An unknown or null type still logs and
            // reports the click but opens nothing.
            override fun onSwipeTop() {
                try {
                    // Analytics failures are caught and printed so they never block the
                    // redirection below.
                    FirebaseHelper.getInstance(activity).logEvent("story_seemore", "categories", "News")

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                callImpressionAPI(0, 1);
                if (generalStory?.redirectionType.equals("whatsapp"))
                {
                    Utils.startShareWhatsAppStatus(activity, "", generalStory?.redirectionValue)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
                else if (generalStory?.redirectionType.equals("call"))
                {
                    try {
                        // The dialer only gets the number filled in; the user still has to place
                        // the call.
                        startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:${generalStory?.redirectionValue}")
                            ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                        )
                        Utils.activityChangeAnimationBottom(activity, true)
                    }
                    catch (e:Exception)
                    {
                        // startActivity throws when no app can handle ACTION_DIAL, as on devices
                        // without telephony, so the user sees an error bar instead of a crash.
                        e.printStackTrace()
                        activity?.let { showBottomErrorBar(it, getString(R.string.error_device_not_supported)) }
                    }
                }
                else if (generalStory?.redirectionType.equals("website"))
                {
                    // Play Store links are sent as a plain ACTION_VIEW intent so the system can
                    // pick the app that handles them; all other URLs go through the app's
                    // default-browser helper.
                    if (generalStory?.redirectionValue?.contains("play.google") == true) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(generalStory?.redirectionValue)))
                    } else {
                        Utils.openDefaultAppBrowser(activity, generalStory?.redirectionValue)
                    }
                    Utils.activityChangeAnimationBottom(activity, true)
                }
                else if (generalStory?.redirectionType.equals("player"))
                {
                    val playerProfileIntent = Intent(activity, PlayerProfileActivity::class.java)
                    // The profile opens in "my profile" mode only for a signed-in user whose id
                    // equals the story's value; for example, value "42" with current user 42 gives
                    // true, and a guest always gets false.
                    if (!NorviRex.app.isGuestUser && (generalStory?.redirectionValue?.toInt() == NorviRex.app.currentUser.userId)
                    )
                        playerProfileIntent.putExtra("myProfile",true)
                    else playerProfileIntent.putExtra("myProfile",false)
                    playerProfileIntent.putExtra("playerId",generalStory?.redirectionValue?.toInt())
                    startActivity(playerProfileIntent)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
                else if (generalStory?.redirectionType.equals("team"))
                {
                    activity?.let { act ->
                        TeamDetailProfileActivity.start(act,generalStory?.redirectionValue?.toInt())
                    }
                    Utils.activityChangeAnimationBottom(activity, true)
                }
                 else if (generalStory?.redirectionType.equals("match"))
                {
                    // Unlike the other branches, no screen or animation starts here; the server
                    // lookup decides which screen to open after it replies.
                    getoMatchTypeApi(generalStory?.redirectionValue?.toInt()!!,false)
                }
                else if (generalStory?.redirectionType.equals("tournament"))
                {
                    val tournamentDetailIntent = Intent(activity, TournamentMatchesActivity::class.java)
                    tournamentDetailIntent.putExtra("tournamentId",generalStory?.redirectionValue?.toInt())
                    startActivity(tournamentDetailIntent)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
                else if (generalStory?.redirectionType.equals("tournament_organiser"))
                {
                    val tournamentOrganizerIntent = Intent(activity, TournamentOrganizersDetailsActivityKt::class.java)
                    tournamentOrganizerIntent.putExtra("ecosystemId",generalStory?.redirectionValue?.toInt())
                    startActivity(tournamentOrganizerIntent)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
                 else if (generalStory?.redirectionType.equals("association") || generalStory?.redirectionType.equals("club"))
                {
                    val associationIntent = Intent(activity, AssociationDetailActivity::class.java)
                    // The association or club id is passed as the raw string, while the other
                    // id-based branches convert it to Int first.
                    associationIntent.putExtra("association_id",generalStory?.redirectionValue)
                    startActivity(associationIntent)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
                else if (generalStory?.redirectionType.equals("contact_us"))
                {
                    val contactUsIntent = Intent(activity, ContactUsActivity::class.java)
                    // The fixed contact type tells the contact screen that the request came from a
                    // story announcement.
                    contactUsIntent.putExtra("extra_contact_type","ANNOUNCEMENT(STORY)")
                    startActivity(contactUsIntent)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
                else if (generalStory?.redirectionType.equals("go_pro"))
                {
                    // Guests, pro users and non-pro users each take a different path inside
                    // goCricInsightsPro.
                    goCricInsightsPro("CRICINSIGHT_ANNOUNCEMENT", "")
                }
                else if (generalStory?.redirectionType.equals("GROUND",ignoreCase = true))
                {
                    val groundIntent = Intent(activity, BookGroundDetailActivity::class.java)
                    groundIntent.putExtra("groundId", generalStory?.redirectionValue?.toInt())
                    startActivity(groundIntent)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
                else if (generalStory?.redirectionType.equals("ACADEMY", true))
                {
                    val coachIntent = Intent(activity, CoachDetailActivity::class.java)
                    coachIntent.putExtra("centerId", generalStory?.redirectionValue?.toInt())
                    startActivity(coachIntent)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
                 else if (generalStory?.redirectionType.equals("SHOP", true))
                {
                    val shopIntent = Intent(context, CricketShopDetailActivity::class.java).apply {
                        putExtra("extra_shop_id", generalStory?.redirectionValue?.toInt())
                    }
                    startActivity(shopIntent)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
                else if (generalStory?.redirectionType.equals("LIVE_CONTESTS",true))
                {
                    // The target screen is named by class path and resolved through
                    // Utils.screenIntent instead of a class reference.
                    val scoreContestIntent = Utils.screenIntent(requireContext(), "livecontests.LiveContentsLandingActivity")
                    startActivity(scoreContestIntent)
                    Utils.activityChangeAnimationBottom(activity,true)
                }
                else if (generalStory?.redirectionType.equals("MONTHLY_SCORER_CONTESTS",true))
                {
                    val intent = Utils.screenIntent(requireContext(), "livecontests.MonthlyScorerContestActivity")
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
                else if (generalStory?.redirectionType.equals("SCORER_LEADERBOARD",true)) {
                    val intent = Intent(activity, ScorerLeaderBoardActivityKt::class.java)
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
                else if (generalStory?.redirectionType.equals("CH_LEADER_BOARD",true)) {
                    val intent = Intent(activity, GlobalLeaderBoardActivityKt::class.java)
                    intent.putExtra("isFromSource","STORY")
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
                else if (generalStory?.redirectionType.equals("TABLE_TOPPER",true)) {
                    val intent = Intent(activity, TableToppersActivityKt::class.java)
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
                else if (generalStory?.redirectionType.equals("NORVIREX_DM",true)) {
                    val intent = Intent(activity, ChatUserModulesActivity::class.java)
                    intent.putExtra("isFromSource","story")
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
                else if (generalStory?.redirectionType.equals("DAILY_TOP_PERFORMER",true)) {
                    val intent = Intent(activity, DailyTopPerformersActivityKt::class.java)
                    // The three top-performer branches open the same screen and differ only in the
                    // time-filter string; they use the slide transition instead of the bottom one.
                    intent.putExtra("extra_time_filter",getString(R.string.daily))
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
                else if (generalStory?.redirectionType.equals("WEEKLY_TOP_PERFORMER",true)) {
                    val intent = Intent(activity, DailyTopPerformersActivityKt::class.java)
                    intent.putExtra("extra_time_filter",getString(R.string.weekly))
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
                else if (generalStory?.redirectionType.equals("MONTHLY_TOP_PERFORMER",true)) {
                    val intent = Intent(activity, DailyTopPerformersActivityKt::class.java)
                    intent.putExtra("extra_time_filter", getString(R.string.monthly))
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            }

            override fun onSwipeBottom() {
                // Swiping down only logs and triggers no action.
                Logger.d("onSwipeBottom")
            }
        })
    }

    /**
     * When packageValue is empty, the captured bitmap and linkText go to the share chooser under
     * the "Story News Card" label; in every case the footer is shown again afterwards.
     */
    private fun shareBitmap() {
        try {

            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(
                    activity, getShareBitmap(), "image/*", "Share via", linkText, true,
                    "Story News Card", ""
                )

            }
            setShareViewVisibility(true)

        } catch (e: Exception) {
            e.printStackTrace()
            // Restores the footer hidden by the share click, so a failed share does not leave the
            // card without it.
            setShareViewVisibility(true)
        }

    }

    /**
     * The share button calls this; it only forwards to shareBitmap.
     */
    private fun shareView() {
        shareBitmap()
    }

    /**
     * Renders layMain into a new bitmap the size of that view. It then draws a 50 px high strip
     * with the hashtag text above the bottom logo, and draws the logo itself near the bottom edge.
     * Returns null if anything fails, for example when layMain has not been laid out yet and its
     * zero width or height makes Bitmap.createBitmap throw.
     */
    private fun getShareBitmap(): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(
                binding?.layMain?.width ?: 0,
                binding?.layMain?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)
            // watermark
            val watermarkImage = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // set Text
            val filigranBitmap = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val canvasFiligran = Canvas(filigranBitmap)
            val filigranTextString = binding?.viewFooter?.tvHasTag?.text.toString()
            var filigranPaint: Paint?
            // set hash tag Text
            filigranPaint = getPaint(requireActivity(), R.color.grayscale10, 40F, R.font.secondary_regular_400)
            // The text starts at x = strip width / 2 with its baseline 30 px from the strip top;
            // whether it appears centred depends on the alignment set in the paint returned by
            // getPaint.
            canvasFiligran.drawText(filigranTextString, (canvasFiligran.width / 2).toFloat(), 30F, filigranPaint)

            // The strip's top is at height − logo height − 50 − 20; for a 1080×1920 card and an 80
            // px tall logo, that gives y = 1770.
            canvas.drawBitmap(
                filigranBitmap,
                (bitmap.width / 2 - filigranBitmap.width / 2).toFloat(),
                (bitmap.height - watermarkImage.height - filigranBitmap.height - 20).toFloat(),
                null
            )
            // With the same 1080×1920 card and a 200×80 logo, the logo is drawn at x = 540 − 100 =
            // 440 and y = 1920 − 80 − 30 = 1810.
            canvas.drawBitmap(
                watermarkImage,
                (bitmap.width / 2 - watermarkImage.width / 2).toFloat(),
                (bitmap.height - watermarkImage.height - 30).toFloat(),
                null
            )
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // Restores the footer here as well, because the caller gets null back and does not
            // know the capture failed.
            setShareViewVisibility(true)
        }
        return null
    }


    private fun setShareViewVisibility(isShow: Boolean) {
        // GONE rather than INVISIBLE, so the footer takes no layout space while hidden.
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }


    /**
     * Adds the same spacing on all four sides of each item, so two neighbouring items end up 2 ×
     * spacing apart while items at the edges get spacing once; with spacing 8, the gap between
     * items is 16 and the edge margin is 8. The default of 0 adds no offset.
     */
    class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
        var spacing = 0
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }

    /**
     * Sends the story id with view and click flags; setData passes (1, 0) and a swipe up passes
     * (0, 1). The response is only logged on error and changes no state, and the callback returns
     * early once the fragment is detached.
     */
    fun callImpressionAPI(isViewed:Int,isClicked:Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", generalStory?.id)
        jsonObject.addProperty("is_viewed", isViewed)
        jsonObject.addProperty("is_clicked", isClicked)
        Logger.d(jsonObject)
        ApiCallManager.enqueue("setStoryImpression",
            NorviRex.apiClient.setStoryImpression(Utils.udid(activity), NorviRex.app.accessToken, jsonObject),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, responseSuccess: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("setStoryImpression err ${err!!}")
                    }
                }
            })
    }

    /**
     * Asks the server for the match's type, then opens a screen based on the reply: 1 opens live
     * insights or the scoreboard, 2 opens upcoming insights or the upcoming-match info, and 3
     * opens past insights or the scoreboard. isForInsights picks the insights screen; in this file
     * it is always called with false. Any other type opens nothing.
     */
    fun getoMatchTypeApi(mMatchId: Int, isForInsights: Boolean) {
        ApiCallManager.enqueue("get_match_type", NorviRex.apiClient.getMatchType(Utils.udid(activity), NorviRex.app.accessToken, mMatchId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, responseSuccess: BaseResponse?) {
                    // The reply can arrive after the user has left, and startActivity or
                    // requireActivity would fail on a detached fragment.
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("err ${err!!}")
                        return
                    }

                    val mJsonObject = responseSuccess?.data as JsonObject
                    Logger.d("JSON match Type$mJsonObject")
                    try {
                        // The Gson object is turned into org.json by serialising it, so a missing
                        // or non-integer "type" throws JSONException, which is caught below and
                        // results in no navigation.
                        val jsonData = JSONObject(mJsonObject.toString())
                        val mType = jsonData.getInt("type")
                        val mCurrentUser = NorviRex.app.currentUser
                        if (mType == 1) {
                            if (isForInsights) {
                                val mIntent = Intent(activity, LiveMatchInsightsActivityKt::class.java)
                                mIntent.putExtra("match_id", mMatchId)
                                mIntent.putExtra("pro_from_tag", "story")
                                startActivity(mIntent)
                                Utils.activityChangeAnimationBottom(activity, true)
                            } else {
                                val mIntent = ScoreBoardActivity.getStartIntent(requireActivity(), mMatchId, null)
                                startActivity(mIntent)
                                Utils.activityChangeAnimationBottom(activity, true)
                            }
                        } else if (mType == 2) {
                            if (isForInsights) {
                                val mIntent = Intent(activity, UpcomingMatchInsightsActivityKt::class.java)
                                mIntent.putExtra("match_id", mMatchId)
                                mIntent.putExtra("pro_from_tag", "story")
                                startActivity(mIntent)
                                Utils.activityChangeAnimationBottom(activity, true)
                            } else {
                                val onClickIntent = Intent(activity, UpcomingMatchInfoActivityKtV1::class.java)
                                onClickIntent.putExtra("matchId", mMatchId)
                                // Marks the launch with from_notification = true, which is the
                                // flag the upcoming-match screen receives from this path.
                                onClickIntent.putExtra("from_notification", true)
                                startActivity(onClickIntent)
                                Utils.activityChangeAnimationBottom(activity, true)
                            }
                        } else if (mType == 3) {
                            if (isForInsights) {
                                val mIntent = Intent(activity, PastMatchInsightActivityKT::class.java)
                                mIntent.putExtra("match_id", mMatchId)
                                mIntent.putExtra("pro_from_tag", "story")
                                startActivity(mIntent)
                                Utils.activityChangeAnimationBottom(activity, true)
                            } else {
                                val mIntent = ScoreBoardActivity.getStartIntent(requireActivity(), mMatchId, null)
                                startActivity(mIntent)
                                Utils.activityChangeAnimationBottom(activity, true)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Guests get the guest popup. Signed-in users whose isPro equals 1 open their own editable
     * profile, tagged with proFromTag. All other signed-in users go through the locked-privilege
     * flow with the story-card source.
     */
    fun goCricInsightsPro(proFromTag: String?, sponsorUrl: String?) {
        if (NorviRex.app.isGuestUser) {
            Utils.openGusetUserPopup(activity)
        } else {
            val mCurrentUser = NorviRex.app.currentUser
            // Only the exact value 1 counts as pro; any other value takes the locked-privilege
            // path.
            if (mCurrentUser.isPro == 1) {
                val proStartProfile = Intent(activity, UserProfileActivityKt::class.java)
                proStartProfile.putExtra("pro_from_tag", proFromTag)
                proStartProfile.putExtra("myProfile", true)
                proStartProfile.putExtra("edit", true)
                proStartProfile.putExtra("playerId", mCurrentUser.userId)
                startActivity(proStartProfile)
                Utils.activityChangeAnimationBottom(activity, true)
            } else {
                activity?.let {
                    it.onLockedPrivilegeClick(ProPrivilegesSources.STORY_CARD.source)

                }
            }
        }
    }
}
