/*
 * Shows the summary tab of a finished match: the score header, a list of cards built from the
 * server response, a rotating strip of quick-insight statements, and share images made from those
 * views. onCreateView loads the summary; getSummaryDataApiCall then fills the header, builds
 * cardsList and starts two follow-up requests (officials ratings and brand promotions). Those
 * follow-ups change items already in cardsList and refresh the shared adapter, so they depend on
 * setCardsData having run first. Click callbacks from the list and from nested card adapters
 * branch on each item's viewItemType to open screens, dialogs, share sheets or further requests.
 * All network callbacks check isAdded before touching the view.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.FoldingFeature

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.addTextAtTop
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.handlePromotionRedirection
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.isShowAssociationDataLockedDialog
import com.norvirex.android.util.isWhiteLabel
import com.norvirex.android.util.openShareSheet
import com.norvirex.android.util.sendDirectMessage
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.toBitmap
import com.norvirex.android.view.Button
import com.norvirex.norvirex.BaseFragment
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.HighlightVideoPlayerActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.UpdateNorviRexRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.databinding.PastSummaryScreenBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.matches.MatchTeamActivity
import com.norvirex.norvirex.model.AiHighlightsPurchase
import com.norvirex.norvirex.model.BrandPromotions
import com.norvirex.norvirex.model.FolloweeListModel
import com.norvirex.norvirex.model.MatchServicesSection
import com.norvirex.norvirex.model.MatchSettings
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.model.ShareIntentData
import com.norvirex.norvirex.model.SubmitCaptainReportData
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.model.scorecard.PastMatchSummary
import com.norvirex.norvirex.model.scorecard.PastMatchSummaryCardItem
import com.norvirex.norvirex.model.scorecard.PastMatchSummaryItem
import com.norvirex.norvirex.player.MilestoneDialogSources
import com.norvirex.norvirex.player.PlayerBadgeDialogFragment
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import java.lang.reflect.Type

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

/**
 * Fragment hosted by ScoreBoardActivity, which the code casts to many times; it also acts as the
 * click listener passed to PastMatchSummaryAdapter for clicks inside nested cards.
 */
class PastMatchSummaryFragment : BaseFragment(), PastMatchSummaryItemClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that arrive late read it
     * through safe calls or check it for null first.
     */
    var binding: PastSummaryScreenBinding? = null
        private set
    /**
     * Parsed from the whole response of the summary request; it is replaced on each reload and
     * passed to every new adapter and card item.
     */
    var matchSummary: PastMatchSummary? = null
    /**
     * The same list instance is handed to PastMatchSummaryAdapter, so follow-up requests can
     * change items in place and then call notifyDataSetChanged instead of building a new adapter.
     */
    var cardsList: ArrayList<PastMatchSummaryItem> = ArrayList()
        private set
    /**
     * Taken from the first "match_insights" card that has statements, and shown one at a time in
     * the text switcher.
     */
    private var quickInsightsStatements: ArrayList<String> = ArrayList()
    /**
     * Index into quickInsightsStatements of the statement on screen; the rotation runnable moves
     * it forward and wraps it back to zero.
     */
    var currentIndex = 0
    var matchId = 0
        private set
    /**
     * Number of statements at the time rotation started; rotation is only scheduled when this is
     * above 1.
     */
    var statementsCount = 0
        private set
    /**
     * Bound to the main looper so posted runnables can update views; onDestroyView clears it.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Moves to the next statement. With 3 statements the index runs 0, 1, 2, and the step that
     * would reach 3 resets it to 0, so the rotation loops. The size check guards against the list
     * having shrunk since statementsCount was set.
     */
    private val quickInsightsRunnable = Runnable {
        currentIndex++

        if (currentIndex == statementsCount) {
            currentIndex = 0
        }

        if (currentIndex < quickInsightsStatements.size) {
            setQuickInsightsStatement(quickInsightsStatements[currentIndex])
        }
    }
    /**
     * Cached share image. shareBitmap() builds it only when it is null, and setShareBitmapNull
     * clears it so the next request draws the views again.
     */
    private var shareBitmap: Bitmap? = null
    var matchSettings: MatchSettings? = null
    private var matchOfficialsList: ArrayList<MatchServicesSection> = ArrayList()
    /**
     * Set from "can_user_give_rating" in the ratings response; the submit button only sends
     * ratings when this is true.
     */
    private var canUserGiveRatting = false
    var pastMatchSummaryAdapter: PastMatchSummaryAdapter? = null
        private set
    /**
     * Checked by the change-hero dialog's confirm button; the hero is updated only while this is
     * false.
     */
    private var isOldPlayer: Boolean = false
    /**
     * The hero card the user chose to replace, remembered across the player-picker activity so the
     * result callback can show both players.
     */
    private var playerOfHeroesItem: PastMatchSummaryCardItem? = null
    /**
     * Registered as a property initializer, so it is registered while the fragment is being
     * constructed, which the Activity Result API requires. A returned player opens the
     * confirmation dialog.
     */
    private val intentChangeHeroesLuncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // The key must match the extra the picker activity puts on its result intent;
                    // a missing extra gives a null player to the dialog.
                    val player = data.getParcelableExtra<Player>("Selected Player")
                    changeHeroDialog(playerOfHeroesItem, player)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = PastSummaryScreenBinding.inflate(inflater, container, false)
        val rootView = binding!!.root

        // Read from the host activity's intent, not from fragment arguments; without the extra it
        // is 0.
        matchId = requireActivity().intent.getIntExtra("match_id", 0)
        // Requires the host to be ScoreBoardActivity; any other host makes this cast throw.
        matchSettings = (requireActivity() as ScoreBoardActivity).matchSettings

        // Listeners and the switcher's view factory are set up before the request starts, because
        // the response handler writes to the switcher and needs its child views to exist.
        initWidgetControl()

        loadAnimations()

        // Loads the data; the view comes back at once and the list fills in when the response
        // arrives.
        getSummaryDataApiCall()

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the statement rotation so it does not run against a view that is gone.
        handler.removeCallbacks(quickInsightsRunnable)
        // Also removes the delayed 1200 ms text updates, which are posted as anonymous runnables
        // and cannot be removed by reference.
        handler.removeCallbacksAndMessages(null)
        // After this, callbacks that check isAdded or use binding?. do nothing to the destroyed
        // view.
        binding = null
    }

    /**
     * A new adapter over the same cardsList and summary is attached so the rows are laid out again
     * for the new fold state.
     */
    override fun onFoldStateChanged(fold: FoldingFeature.State?) {
        super.onFoldStateChanged(fold)
        // Skipped before the first successful load, when no adapter exists yet and setCardsData
        // will create one.
        if (pastMatchSummaryAdapter != null) {
            pastMatchSummaryAdapter =
                PastMatchSummaryAdapter(this, cardsList, matchSummary)
            binding?.recyclerView?.adapter = pastMatchSummaryAdapter
        }
    }

    fun setMatchPastResult() {
    }

    /**
     * Fetches the summary and cards for matchId. It is also called again after a hero change,
     * which is why cardsList is cleared before parsing.
     */
    fun getSummaryDataApiCall() {
        ApiCallManager.enqueue(
            "get_mini_score",
            NorviRex.apiClient.getSummaryScorecardApi(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response may come back after the fragment is detached; then nothing is
                    // done.
                    if (isAdded) {
                        binding?.progressBar?.visibility = View.GONE
                        if (err == null) {
                            binding?.relError?.visibility = View.GONE
                            // A success without a body skips parsing, and the progress bar stays
                            // hidden.
                            val jsonObject: JSONObject? = response!!.jsonObject
                            if (jsonObject != null && activity != null) {
                                Logger.d("getSummaryDataApiCall jsonObject $jsonObject")
                                try {
                                    // Cleared first so a reload does not add a second copy of
                                    // every card.
                                    cardsList.clear()
                                    // Gson maps the whole response onto PastMatchSummary, and the
                                    // activity receives the same object so its other tabs can use
                                    // it.
                                    matchSummary = Gson().fromJson(
                                        jsonObject.toString(),
                                        PastMatchSummary::class.java
                                    )
                                    (requireActivity() as ScoreBoardActivity).setPastMatchSummaryData(
                                        matchSummary
                                    )
                                    // The header is filled before the cards, and both read
                                    // matchSummary.
                                    setMatchScoreData()

                                    // Builds cardsList and the adapter from the raw JSON, because
                                    // each card is parsed from its own JSONObject.
                                    setCardsData(jsonObject)

                                    // The end time is parsed with this pattern; the difference
                                    // below compares it with the device clock in milliseconds.
                                    val date = Utils.getDateFromString(
                                        matchSummary?.matchEndTime,
                                        "yyyy-MM-dd'T'HH:mm:ss"
                                    )
                                    Logger.d("match time " + date.time + " And Current " + System.currentTimeMillis())
                                    // Ratings are only fetched within a day of the match end
                                    if (System.currentTimeMillis() - date.time < 86400000L) {
                                        // Adds officials and the rating form to the rate card
                                        // already in cardsList.
                                        getMatchEcoSystemRatingData()
                                    }

                                    // Runs after every successful load and attaches promotions to
                                    // cards that already exist.
                                    getPlayerOfMatchSponsoredAdsData()

                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            Logger.d("err $err")
                            // When the error is an association data lock, a dedicated dialog
                            // replaces the inline error, and the return keeps the error text
                            // hidden.
                            if (activity != null && isShowAssociationDataLockedDialog(
                                    requireActivity(),
                                    err
                                )
                            ) {
                                Utils.showAssociationDataLocked(requireActivity(), err, true)
                                return
                            }
                            // The error layout shows the server's message in place of the content.
                            binding?.txtError?.visibility = View.VISIBLE
                            binding?.relError?.visibility = View.VISIBLE
                            binding?.txtError?.text = err.message
                        }
                    }
                }
            }
        )
    }

    /**
     * Fills the header from matchSummary; it returns early if the view is gone.
     */
    private fun setMatchScoreData() {
        if (binding == null) {
            return
        }
        binding!!.tvTeamAName.text = matchSummary?.teamAName
        binding!!.tvTeamBName.text = matchSummary?.teamBName
        // Test matches show the summary strings exactly as the server sends them; other formats
        // get overs or balls added in brackets.
        if (Utils.isTestMatch(matchSummary?.matchType)) {
            binding!!.tvTeamAScore.text = matchSummary?.teamASummary
            binding!!.tvTeamBScore.text = matchSummary?.teamBSummary
        } else {
            // Holds the bracketed parts of both teams; the span helper gets the whole list for
            // each score and styles matching text in a smaller grey font.
            val extraTextList = arrayListOf<String>()

            val teamAScore: String
            val teamBScore: String
            // 100-ball matches show balls, others show overs. Example: summary "150/4" with overs
            // "20.0" gives "150/4 (20.0)", and "(20.0)" is drawn at 0.7 size in grayscale40.
            if (Utils.is100BallsMatch(matchSummary?.matchType)) {
                extraTextList.add("(" + matchSummary?.teamABallSummary + ")")
                extraTextList.add("(" + matchSummary?.teamBBallSummary + ")")
                teamAScore =
                    matchSummary?.teamASummary + " (" + matchSummary?.teamABallSummary + ")"
                teamBScore =
                    matchSummary?.teamBSummary + " (" + matchSummary?.teamBBallSummary + ")"
            } else {
                extraTextList.add("(" + matchSummary?.teamAOverSummary + ")")
                extraTextList.add("(" + matchSummary?.teamBOverSummary + ")")
                teamAScore =
                    matchSummary?.teamASummary + " (" + matchSummary?.teamAOverSummary + ")"
                teamBScore =
                    matchSummary?.teamBSummary + " (" + matchSummary?.teamBOverSummary + ")"
            }

            // Span for team A's score; spannable2 below does the same for team B.
            val spannable = Utils.getSpanTextMultiple(
                requireActivity(),
                teamAScore,
                extraTextList,
                ContextCompat.getColor(requireActivity(), R.color.grayscale40),
                0.7f,
                ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
            )
            val spannable2 = Utils.getSpanTextMultiple(
                requireActivity(),
                teamBScore,
                extraTextList,
                ContextCompat.getColor(requireActivity(), R.color.grayscale40),
                0.7f,
                ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
            )

            binding!!.tvTeamAScore.text = spannable
            binding!!.tvTeamBScore.text = spannable2
        }

        // Only one home icon is drawn: team B gets it only when team A is not marked home.
        if (matchSummary?.isAHomeTeam != null && matchSummary?.isAHomeTeam == 1) {
            binding!!.tvTeamAName.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_home_icon_filled,
                0,
                0,
                0
            );
        } else if (matchSummary?.isBHomeTeam != null && matchSummary?.isBHomeTeam == 1) {
            binding!!.tvTeamBName.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_home_icon_filled,
                0,
                0,
                0
            )
        }

        // The view count inside the formatted string is drawn larger (1.1) and in grayscale80.
        binding!!.tvViews.text = Utils.getSpanTextSingle(
            requireActivity(),
            getString(R.string.match_views, matchSummary?.totalView),
            matchSummary?.totalView,
            ContextCompat.getColor(requireActivity(), R.color.grayscale80),
            1.1f
        )

        binding!!.tvMatchResult.text = matchSummary?.matchSummary

        // The tournament links are shown only for tournament matches; otherwise the section keeps
        // its layout default.
        if (!Utils.isEmptyString(matchSummary?.tournamentId)) {
            Logger.e(matchSummary?.tournamentId.toString())
            binding!!.layMatchDetails.visibility = View.VISIBLE
            binding!!.tvPointsTable.setOnClickListener {
                openTournamentActivity("pointsTable")
            }
            binding!!.tvLeaderBoard.setOnClickListener {
                openTournamentActivity("leaderboard")
            }
        }
    }

    /**
     * Opens the tournament screen on the tab named by fragmentToOpen ("pointsTable" or
     * "leaderboard" from the header links).
     */
    private fun openTournamentActivity(fragmentToOpen: String) {
        val intent = Intent(requireContext(), TournamentMatchesActivity::class.java)
        intent.putExtra("title", matchSummary?.tournamentName)
        // The summary stores the tournament id as text, and it is converted to Int for the extra.
        intent.putExtra("tournamentId", matchSummary?.tournamentId?.toInt())
        intent.putExtra("extra_selected_tab_name", fragmentToOpen)
        intent.putExtra("extra_from_scource", "past match summary")
        startActivity(intent)
        Utils.activityChangeAnimationSlide(requireActivity(), true)
    }

    /**
     * Shows one statement and, when rotation applies, schedules the next one 7 seconds later.
     */
    private fun setQuickInsightsStatement(statement: String) {
        Logger.d("statement ---- $statement")

        // Guests and single-statement lists get no rotation. Removing the callback first keeps at
        // most one pending rotation, whichever path calls this.
        if (!NorviRex.getApp().isGuestUser && statementsCount > 1) {
            handler.removeCallbacks(quickInsightsRunnable)
            handler.postDelayed(quickInsightsRunnable, 7000)
        }

        // The text changes 1.2 seconds after the call, with the lottie animation started at the
        // same moment; isAdded is checked again because the fragment may be gone by then.
        handler.postDelayed({
            if (isAdded) {
                try {
                    binding?.lottieInsights?.playAnimation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The statement is HTML, and the compact mode renders its tags as spans before the
                // switcher animates the change.
                binding
                    ?.textSwitchesStatement?.setText(
                        Html.fromHtml(
                            statement,
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    )
            }
        }, 1200)
    }

    /**
     * Sets up list click handling and the insights entry points; it runs once from onCreateView,
     * before any data exists.
     */
    fun initWidgetControl() {
        // The insights teaser stays hidden until a match_insights card with statements is parsed.
        binding?.cardViewInsights?.gone()

        // The list scrolls together with its parent instead of on its own.
        binding?.recyclerView?.isNestedScrollingEnabled = false
        // Handles clicks on whole rows and on child views of rows of the outer adapter; clicks
        // inside nested card lists go to onItemClick and onItemChildClick below.
        binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                val item = adapter.data[position] as PastMatchSummaryItem
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "pms_item_click",
                        "card_name",
                        item.cardType
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // An in-house ad row opens its promotion and reports a click; an insights row
                // opens match insights.
                if (item.viewItemType == PastMatchSummaryItem.IN_HOUSE_AD) {
                    val promoModel = item.promotionAdModel
                    handlePromotionRedirection(requireActivity(), promoModel, "SUMMARY_COLLAPSIBLE")
                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "scorecard_summary_middle_rectangle",
                            "source",
                            "SUMMARY"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Reported as clicked (1) and not viewed (0); missing ids become empty
                    // strings.
                    callBrandPromotionImpression(
                        promoModel?.promotionId ?: "",
                        promoModel?.bannerType ?: "",
                        0,
                        1
                    )
                } else if (item.viewItemType == PastMatchSummaryItem.MATCH_INSIGHTS) {
                    gotoMatchInside()
                }
            }

            // Child clicks are matched by view id; the item is read from cardsList at the adapter
            // position.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val item = cardsList[position]
                // "View more" opens insights or switches the host to its highlights tab, depending
                // on the card type.
                if (view?.id == R.id.tvViewMore) {
                    if (item?.viewItemType == PastMatchSummaryItem.MATCH_INSIGHTS) {
                        gotoMatchInside()
                    } else if (item?.viewItemType == PastMatchSummaryItem.AI_HIGHLIGHTS) {
                        (requireActivity() as ScoreBoardActivity).setHighlightTab(null)
                    }
                } else if (view?.id == R.id.btnSubmit) {
                    // With the submit report flow enabled and a non-empty link, the button opens
                    // the report page and no ratings are sent.
                    if (item.reportData?.isEnableSubmitReportFlow == 1 && item.reportData?.link != null && item.reportData?.link!!.isNotEmpty()) {
                        Utils.openInAppBrowserWithOutActionbar(
                            requireActivity(),
                            item.reportData?.link
                        )
                        return
                    }
                    // Otherwise the ratings entered on this card are sent, but only if the ratings
                    // response allowed the user to rate.
                    if (canUserGiveRatting) {
                        giveRatting(item)
                    }
                } else if (view?.id == R.id.layBrandPromotion) {
                    // Only the star performers card carries this promotion, and the promotion is
                    // attached later by getPlayerOfMatchSponsoredAdsData.
                    if (item.viewItemType == PastMatchSummaryItem.START_PERFORMANCES && item.promotionAdModel != null) {
                        handlePromotionRedirection(requireActivity(), item.promotionAdModel!!, "PMS_START_PERFORM")
                        callBrandPromotionImpression(item.promotionAdModel!!.promotionId!!, item.promotionAdModel!!.bannerType!!, 0, 1)
                    }
                }
            }
        })

        // The quick-insights card and the button both lead to the same insights checks.
        binding?.cardQuickInsights?.setOnClickListener {
            gotoMatchInside()
        }

        binding?.btnViewInsights?.setOnClickListener {
            gotoMatchInside()
        }
    }

    /**
     * Turns the "cards" array into PastMatchSummaryItem rows and sets up quick insights, the badge
     * dialog and the adapter as it goes.
     */
    fun setCardsData(jsonObject: JSONObject) {
        // A missing or empty array leaves cardsList empty and no adapter is created.
        val cardsArray = jsonObject.optJSONArray("cards")

        val playersToShowBadgesDialog: MutableList<PlayerBadgeData> = ArrayList()

        // Both ad placement configs are read once, before the loop, and reused for every ad card.
        if (cardsArray != null && cardsArray.length() > 0) {
            val adConfig = NorviRex.database.getAdPlacementConfig(
                "match_summary_native_ad"
            )
            val adsConfigScorecommentary = NorviRex.database.getAdPlacementConfig(
                "match_summary_end"
            )

            // Each card is parsed inside its own try, so a card that throws is skipped and the
            // rest still load.
            for (i in 0 until cardsArray.length()) {
                try {
                    val item = PastMatchSummaryItem(
                        cardsArray.optJSONObject(i),
                        requireActivity(),
                        matchSummary!!,
                        matchSettings
                    )

                    // Only items with a positive view type are added to the list; the
                    // quick-insights and badge checks below run for every parsed card.
                    if (item.viewItemType > 0) {
                        // Ad data is attached only when ads may be shown; otherwise the ad item is
                        // added without it.
                        if (checkAllowToDisplayAds()) {
                            if (item.viewItemType == PastMatchSummaryItem.GOOGLE_NATIVE_AD) {
                                if (adConfig != null) {
                                    item.setGoogleNativeAdData(adConfig)
                                }
                            } else if (item.viewItemType == PastMatchSummaryItem.GOOGLE_AD) {
                                if (adsConfigScorecommentary != null) {
                                    item.setGoogleAdData(adsConfigScorecommentary)
                                }
                            }
                        }

                        // White-label builds leave out badges, milestones, insights and AI
                        // highlight cards.
                        if (isWhiteLabel() && (item.viewItemType == PastMatchSummaryItem.BADGES_UNLOCKED
                                    || item.viewItemType == PastMatchSummaryItem.CAREER_MILESTONE
                                    || item.viewItemType == PastMatchSummaryItem.MATCH_INSIGHTS
                                    || item.viewItemType == PastMatchSummaryItem.AI_HIGHLIGHTS)
                        )
                            // The continue also skips the insight and badge handling below for
                            // these cards.
                            continue
                        cardsList.add(item)
                    }

                    // A later insights card with statements replaces the statements of an earlier
                    // one and restarts the rotation.
                    if (item.cardType == "match_insights" && item.insightStatements.isNotEmpty()) {
                        quickInsightsStatements = item.insightStatements

                        // Used only for white-label builds, where guests, non-pro users and apps
                        // without insights get no teaser.
                        val isHavingInsights =
                            NorviRex.getApp().yourAppConfig?.isHavingInsights == 1

                        // Outside white-label builds the teaser is shown to everyone and the
                        // rotation starts at once.
                        if (isWhiteLabel()) {
                            if (NorviRex.getApp().isGuestUser || !isProUser() || !isHavingInsights) {
                                binding?.cardViewInsights?.gone()
                            } else {
                                binding?.cardViewInsights?.visible()
                                setQuickInsightsStatement()
                            }
                        } else {
                            binding?.cardViewInsights?.visible()
                            setQuickInsightsStatement()
                        }
                    }
                    // Unlocked badges are collected for the one-time dialog, limited to followed
                    // players and the current user.
                    if (item.cardType == "badges_unlocked") {
                        // The host's followee list must already be loaded and non-empty; otherwise
                        // no badges go into the dialog.
                        if (((activity) as ScoreBoardActivity?)?.followeeList != null && (activity as ScoreBoardActivity?)?.followeeList!!.isNotEmpty() && item.badgeUnlockedPlayers.isNotEmpty()) {
                            playersToShowBadgesDialog.addAll(filterPlayerBadges(item.badgeUnlockedPlayers, (activity as ScoreBoardActivity?)!!.followeeList as ArrayList<FolloweeListModel>, getCurrentUserId()))
                        }
                    }

                    // Career milestones go into the same dialog list as badges.
                    if (item.cardType == "career_milestone") {
                        if (((activity) as ScoreBoardActivity?)?.followeeList != null && (activity as ScoreBoardActivity?)?.followeeList!!.isNotEmpty() && item.careerMilestoneUnlocked.isNotEmpty()) {
                            playersToShowBadgesDialog.addAll(filterPlayerBadges(item.careerMilestoneUnlocked, (activity as ScoreBoardActivity?)!!.followeeList as ArrayList<FolloweeListModel>, getCurrentUserId()))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The key includes matchId, so the dialog shows at most once per match on this device.
            val isShowDialog = "pref_key_show_match_badge_dialog_$matchId"
            val sharedPrefs =
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
            val isShown = sharedPrefs.getBoolean(isShowDialog, false)
            // Shown only when the flag is unset and at least one badge or milestone is left after
            // filtering.
            if (!isShown && playersToShowBadgesDialog.isNotEmpty()) {
                Logger.d("badge found ---- $playersToShowBadgesDialog")
                PlayerBadgeDialogFragment.show(
                    childFragmentManager,
                    MilestoneDialogSources.PAST_MATCH_FOLLOWING,
                    ArrayList(playersToShowBadgesDialog),
                    matchId
                )
                // The flag is written right after show() and whatever the user does with the
                // dialog, so it does not come back on reload.
                sharedPrefs.putBoolean(isShowDialog, true)
            }

            // A new adapter is built on each load; an empty list keeps any previous adapter.
            if (cardsList.isNotEmpty()) {
                pastMatchSummaryAdapter = PastMatchSummaryAdapter(this, cardsList, matchSummary)
                binding?.recyclerView?.adapter = pastMatchSummaryAdapter
            }
        }
    }

    /**
     * Keeps only the entries whose playerId belongs to a followed player or to currentUserId.
     * Example: followees 5 and 9, current user 12, badges for players 5, 7 and 12 gives the badges
     * of 5 and 12.
     */
    fun filterPlayerBadges(
        badgeList: List<PlayerBadgeData>,
        followees: List<FolloweeListModel>,
        currentUserId: Int
    ): List<PlayerBadgeData> {
        // Keep badges of followed players and of the current user
        val followeePlayerIds = followees.map { it.id }.toMutableSet()
        // The set makes each contains check constant time, and adding the current user keeps their
        // own badges.
        followeePlayerIds.add(currentUserId)
        return badgeList.filter { followeePlayerIds.contains(it.playerId) }
    }

    /**
     * Prepares the statement switcher and the lottie views once the binding exists.
     */
    private fun loadAnimations() {
        binding?.let {
            // ViewSwitcher builds its two child views from this factory; setText and
            // setCurrentText need those children.
            it.textSwitchesStatement.setFactory(object : ViewSwitcher.ViewFactory {
                override fun makeView(): View? {
                    return LayoutInflater.from(activity)
                        .inflate(R.layout.raw_text_view_item, null)
                }
            })

            // Each setText on the switcher runs the fade-out on the old text and the fade-in on
            // the new one.
            it.textSwitchesStatement.inAnimation =
                AnimationUtils.loadAnimation(activity, R.anim.view_face_in)
            it.textSwitchesStatement.outAnimation =
                AnimationUtils.loadAnimation(activity, R.anim.view_face_out)

            // A failure loading the lottie resources is only printed, so the screen still works
            // without the animations.
            try {
                setLottiAnimation(it.lottieInsights, R.raw.insights)
                setLottiAnimation(it.lottieTap, R.raw.tap)
                setLottiAnimation(it.lottieUnlockTap, R.raw.tap)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts the quick-insights cycle from the first statement and swaps the teaser card for the
     * statement card.
     */
    fun setQuickInsightsStatement() {
        // Called from the response loop, which can run after the fragment is detached.
        if (activity == null || !isAdded) {
            return
        }

        if (binding == null) {
            return
        }

        // Clears the visible text without animation, so the first statement fades in over an empty
        // view.
        binding!!.textSwitchesStatement.setCurrentText("")

        if (quickInsightsStatements.isNotEmpty()) {
            Logger.d("statement ---- start load")
            // Each start begins at the first statement.
            currentIndex = 0

            val cardViewInsights = binding!!.cardViewInsights
            // The teaser slides out and the statement card slides in; each checks the current
            // visibility so a second call does not replay an animation.
            if (cardViewInsights.visibility == View.VISIBLE) {
                animateViewWithFade(cardViewInsights, R.anim.view_slide_out, false)
            }

            val cardQuickInsights = binding!!.cardQuickInsights
            if (cardQuickInsights.visibility != View.VISIBLE) {
                animateViewWithFade(cardQuickInsights, R.anim.view_slide_in, true)
            }
        }

        // The count is taken here and fixed for the rotation; an empty list gives 0, so nothing is
        // shown and nothing is scheduled.
        statementsCount = quickInsightsStatements.size
        // Starts the chain: setQuickInsightsStatement(String) schedules the runnable, which calls
        // it again with the next statement.
        if (currentIndex < quickInsightsStatements.size) {
            setQuickInsightsStatement(quickInsightsStatements[currentIndex])
        }
    }

    /**
     * Plays an animation on a view and then sets its visibility from isVisible.
     */
    fun animateViewWithFade(view: View, animationId: Int, isVisible: Boolean) {
        if (activity != null && isAdded) {
            val animation = AnimationUtils.loadAnimation(
                activity,
                animationId
            )
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Visibility changes only when the animation ends, so a sliding-out view stays
                    // visible while it moves.
                    view.visibility = if (isVisible) View.VISIBLE else View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            view.startAnimation(animation)
        }
    }

    /**
     * Opens the insights screen for this match, tagged with the summary tab as its source.
     */
    fun checkUserBuyMatchInsight() {
        val intent = Intent(activity, PastMatchInsightActivityKT::class.java)
        intent.putExtra("pro_from_tag", "SummaryTab")
        intent.putExtra("match_id", matchId)
        startActivity(intent)
    }

    /**
     * Checks run in order: guest, match in review, abandoned or walkover, then the device check
     * for pro users.
     */
    fun gotoMatchInside() {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(activity, getString(R.string.please_login_msg))
            return
        }
        // Matches still in review have no insights.
        if (matchSummary != null && matchSummary!!.isInReview == 1) {
            showBottomErrorBar(activity, getString(R.string.error_in_review_match))
            return
        }

        // Abandoned and walkover matches are detected by looking for the localized phrase inside
        // the result text; an empty result skips both checks.
        if (!Utils.isEmptyString(matchSummary?.matchSummary)) {
            if (matchSummary?.matchSummary!!.contains(getString(R.string.abandoned_match))) {
                showBottomWarningBar(
                    activity,
                    getString(R.string.no_match_insight_available)
                )
                return
            }
        }
        if (!Utils.isEmptyString(matchSummary?.matchSummary)) {
            if (matchSummary?.matchSummary!!.contains(getString(R.string.walkover))) {
                showBottomWarningBar(
                    activity,
                    getString(R.string.no_match_insight_available)
                )
                return
            }
        }

        // Non-pro users and pro users on a valid device both go to the insights screen.
        val user: User = NorviRex.getApp().currentUser
        if (user.isPro == 1) {
            // A pro user on a device that is not valid gets the devices dialog instead of
            // insights.
            if (user.isValidDevice != 1) {
                val fragmentManager = childFragmentManager
                val alertDialog = DevicesFragment.newInstance()
                alertDialog.setStyle(
                    DialogFragment.STYLE_NO_TITLE,
                    0
                )
                alertDialog.isCancelable = true
                alertDialog.show(fragmentManager, "fragment_alert")
            } else
                checkUserBuyMatchInsight()
        } else {
            checkUserBuyMatchInsight()
        }
    }

    /**
     * Reports a promotion view or click to the server; only errors are logged.
     */
    private fun callBrandPromotionImpression(
        requestId: String,
        bannerType: String,
        view: Int,
        click: Int
    ) {

        // Guests report nothing.
        if (NorviRex.getApp().isGuestUser) {
            return
        }

        // The flags are sent as numbers; callers here pass view 0 and click 1.
        val request = JsonObject()
        request.addProperty("id", requestId)
        request.addProperty("screen_type", "match_summary")
        request.addProperty("banner_type", bannerType)
        request.addProperty("is_viewed", view)
        request.addProperty("is_clicked", click)

        ApiCallManager.enqueue(
            "setBrandPromotionViewAndClick",
            NorviRex.apiClient.setBrandPromotionViewAndClick(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                request
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Success is ignored and errors are only logged, so the user never sees the
                    // outcome.
                    if (isAdded && err != null) {
                        Logger.d("err $err")
                    }
                }
            }
        )
    }

    /**
     * Handles taps on entries inside nested card lists: itemPosition is the outer row,
     * adapterPosition the entry in that row's inner list.
     */
    override fun onItemClick(itemPosition: Int, adapterPosition: Int, cardItem: PastMatchSummaryCardItem?) {
        Logger.d("onItemClick $itemPosition")
        // Reads the fragment's own list; the local copy has the same name.
        val cardsList =
            cardsList

        Logger.d("cards size " + cardsList.size)

        if (cardsList.isNotEmpty()) {
            // itemPosition indexes cardsList directly, so it must be a position in the outer
            // adapter.
            val item = cardsList[itemPosition]

            Logger.d("item type " + item.viewItemType)
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "pms_item_click",
                    "card_name",
                    item.cardType
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Hero and star performer entries open player details with a shared-element transition
            // from the tapped card.
            if (item.viewItemType == PastMatchSummaryItem.HEROES_OF_THE_MATCH) {
                // Looks up the outer row, its inner RecyclerView, the entry at adapterPosition,
                // and the entry's CardView; the cast here expects that view to be found.
                val itemAdapter = (binding?.recyclerView?.layoutManager?.findViewByPosition(itemPosition)
                    ?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager?.findViewByPosition(adapterPosition)
                    ?.findViewById<CardView>(R.id.cardView)) as View

                // The "profile" name must match the transition name used on the detail screen for
                // the animation to run.
                val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(), *arrayOf(
                        Pair.create<View, String?>(
                            itemAdapter,
                            "profile"
                        )
                    )
                )

                gotoInningInsights(
                    cardItem,
                    options
                )
            } else if (item.viewItemType == PastMatchSummaryItem.START_PERFORMANCES) {
                // Here a missing view is allowed: options become null and the detail screen opens
                // without the transition.
                val itemAdapter = (binding?.recyclerView?.layoutManager?.findViewByPosition(itemPosition)
                    ?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager?.findViewByPosition(adapterPosition)
                    ?.findViewById<CardView>(R.id.cardView)) as View?

                val options: ActivityOptionsCompat? = itemAdapter?.let {
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        it,
                        "profile"
                    )
                }

                gotoInningInsights(
                    cardItem,
                    options
                )
            } else if (item.viewItemType == PastMatchSummaryItem.BADGES_UNLOCKED) {
                // Opens the badge dialog with every unlocked badge of the card, starting at the
                // tapped one.
                PlayerBadgeDialogFragment.show(
                    childFragmentManager,
                    MilestoneDialogSources.PAST_BADGES_UNLOCKED,
                    item.badgeUnlockedPlayers,
                    matchId,
                    adapterPosition
                )

                try {
                    FirebaseHelper.getInstance(activity).logEvent("badge_click", "badgeName", cardItem?.name)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (item.viewItemType == PastMatchSummaryItem.CAREER_MILESTONE) {
                PlayerBadgeDialogFragment.show(
                    childFragmentManager,
                    MilestoneDialogSources.PAST_CAREER_MILESTONE,
                    item.careerMilestoneUnlocked,
                    matchId,
                    adapterPosition
                )

                try {
                    FirebaseHelper.getInstance(activity).logEvent("badge_click", "badgeName", cardItem?.name)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (item.viewItemType == PastMatchSummaryItem.AI_HIGHLIGHTS) {
                // adapterPosition indexes the card's highlight list; the highlight's type, player,
                // inning and subtype decide what access is checked.
                val highlight = item.aiMatchHighlight[adapterPosition]
                checkPlayerHighlightsAccess(
                    highlight.highlightType,
                    highlight.playerId,
                    highlight.inning,
                    highlight.highlightSubType
                )
            }
        }
    }

    /**
     * Pair cricket and 100-ball matches open the mini profile; other formats load player details
     * and open the match detail screen.
     */
    fun gotoInningInsights(item: PastMatchSummaryCardItem?, options: ActivityOptionsCompat?) {
        // The guest check applies only to the detail screen path; the mini profile opens for
        // guests too.
        if (!Utils.isPairCricket(matchSummary?.matchType) && !Utils.is100BallsMatch(matchSummary?.matchType)) {
            if (NorviRex.getApp().isGuestUser) {
                Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                return
            }

            // The innings come from the player's first batting and bowling entries; 0 means the
            // player has no entry.
            var batInning = 0
            var bowlInning = 0
            if ((item?.batting?.size ?: 0) > 0) {
                batInning = item?.batting?.get(0)?.inning ?: 0
            }
            if ((item?.bowling?.size ?: 0) > 0) {
                bowlInning = item?.bowling?.get(0)?.inning ?: 0
            }
            // Derive the missing inning from the other one
            if (batInning == 0) {
                // Example: no batting and bowled in inning 1 gives batting 2. With neither,
                // batting becomes 1 and then bowling 2.
                batInning = if (bowlInning == 1) 2 else 1
            }
            if (bowlInning == 0) {
                bowlInning = if (batInning == 1) 2 else 1
            }

            // A blocking progress dialog stays up until the response arrives.
            val dialog = Utils.showProgress(requireActivity(), true)
            val call: Call<JsonObject> = NorviRex.apiClient.getPlayerinfo(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                matchId,
                item?.playerId!!
            )
            ApiCallManager.enqueue("get_player_info", call, object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // When detached, the dialog is not hidden here; the activity takes it down
                    // with itself.
                    if (!isAdded) {
                        return
                    }
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(requireActivity(), err.message)
                        return
                    }
                    try {
                        // The data part of the response is parsed into the card model and passed
                        // whole to the detail screen.
                        val playerData = Gson().fromJson(
                            response?.data.toString(),
                            PastMatchSummaryCardItem::class.java
                        )
                        Logger.d("get_player_info " + response!!.data)
                        val intent = Intent(activity, PlayerMatchDetailActivity::class.java)
                        intent.putExtra("extra_new_player_data", playerData)
                        intent.putExtra("playerId", item?.playerId)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("match_type", matchSummary?.matchType)
                        intent.putExtra("extra_inning_bowl", bowlInning)
                        intent.putExtra("extra_match_innings", batInning)
                        // The screen shows the batting view unless the card's type contains
                        // "bowler".
                        intent.putExtra("isBatsman", !item?.type?.contains("bowler")!!)
                        intent.putExtra("match", (activity as ScoreBoardActivity?)!!.matchTitle)
                        // Matches without a tournament show the localized individual match label.
                        val tournamentName = if (Utils.isEmptyString(matchSummary?.tournamentName)) {
                            getString(R.string.individual_match)
                        } else {
                            matchSummary?.tournamentName
                        }
                        intent.putExtra("extra_tournament_name", tournamentName)
                        // A null options value starts the activity without a transition.
                        startActivity(intent, options?.toBundle())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            return
        }
        // A missing player id opens the mini profile with id 0.
        Utils.openMiniProfile(requireActivity() as AppCompatActivity, item?.playerId ?: 0, null, null)
    }

    /**
     * Asks the server whether the user may watch a highlight, then plays it or offers a purchase.
     */
    private fun checkPlayerHighlightsAccess(
        highlightType: String?,
        playerId: Int,
        inning: Int,
        highlightSubType: String?
    ) {
        // Guests get no response here; the ivPlay path shows a login toast before calling.
        if (NorviRex.getApp().isGuestUser) {
            return
        }

        ApiCallManager.enqueue(
            "checkPlayerHighlightsAccess",
            NorviRex.apiClient.checkPlayerHighlightsAccess(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,
                highlightType,
                playerId,
                inning,
                highlightSubType
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err checkPlayerHighlightsAccess $err")
                        showBottomErrorBar(requireActivity(), err.message)
                        return
                    }

                    Logger.d("checkPlayerHighlightsAccess Response ${response?.jsonObject}")

                    val purchase = Gson().fromJson(
                        response?.jsonObject.toString(),
                        AiHighlightsPurchase::class.java
                    )
                    // Only a value of exactly 1 requires payment; null and any other value go
                    // straight to the player with the parsed purchase object.
                    val paymentRequired = purchase.isPaymentRequired()
                    if (paymentRequired == null || paymentRequired != 1) {
                        val intent = Intent(activity, HighlightVideoPlayerActivity::class.java)
                        intent.putExtra("extra_player_highlight", purchase)
                        intent.putExtra("extra_from_scource", "match summary")
                        startActivity(intent)
                    } else {
                        val fragmentManager = childFragmentManager
                        val newFragment = AiHighlightsPurchaseDialogFragment.newInstance(
                            purchase,
                            "match summary"
                        )
                        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        newFragment.isCancelable = true
                        newFragment.show(fragmentManager, "fragment_alert")
                    }
                }
            }
        )
    }

    /**
     * Returns -1 when no hero card exists.
     */
    fun getHeroesOfTheMatchCardIndex(): Int {
        return cardsList.indexOfFirst { it.viewItemType == PastMatchSummaryItem.HEROES_OF_THE_MATCH }
    }

    /**
     * Draws the share image: the score header above the given card, or the score header alone.
     */
    fun generateShareBitmap(viewDynamic: View?) {
        try {
            // Any view other than layScore is combined with the score header.
            if (viewDynamic == null || viewDynamic.id != R.id.layScore) {
                val viewA = binding!!.layScore
                val bitmap = Bitmap.createBitmap(viewA.width, viewA.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                viewA.draw(canvas)

                val viewB = viewDynamic as View
                val bitmapViewB = Bitmap.createBitmap(viewB.width, viewB.height, Bitmap.Config.ARGB_8888)
                val canvasViewB = Canvas(bitmapViewB)
                viewB.draw(canvasViewB)

                // The canvas is as wide as the header and 20 px taller than both images. Example:
                // header 1080x300 and card 600x400 give 1080x720, with the header at y=10 and the
                // card at x=(540-300)=240, y=320.
                val combineBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height + bitmapViewB.height + 20,
                    Bitmap.Config.ARGB_8888
                )
                val canvasCombine = Canvas(combineBitmap)
                // Pixels left uncovered stay transparent, as a new ARGB_8888 bitmap starts that
                // way.
                canvasCombine.drawBitmap(bitmap, 0f, 10f, null)
                // The card is centered under the header using integer division; a card wider than
                // the header gets a negative x and is clipped on both sides.
                canvasCombine.drawBitmap(
                    bitmapViewB,
                    (bitmap.width / 2 - bitmapViewB.width / 2).toFloat(),
                    20f + bitmap.height,
                    null
                )
                shareBitmap = combineBitmap
            } else {
                // The header alone gets 10 extra transparent rows at the bottom.
                val bitmap = Bitmap.createBitmap(viewDynamic.width, viewDynamic.height + 10, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                viewDynamic.draw(canvas)
                shareBitmap = bitmap
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the cached share image or builds one from the first hero card, falling back to the
     * score header.
     */
    fun shareBitmap(): Bitmap? {
        // Once built, the cached image is returned until setShareBitmapNull clears it, even if the
        // views change.
        if (shareBitmap == null) {
            try {
                // Position 0 of the hero card's inner list is the first hero shown.
                val viewDynamic =
                    (binding?.recyclerView?.layoutManager?.findViewByPosition(getHeroesOfTheMatchCardIndex())
                        ?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager?.findViewByPosition(0)
                        ?.findViewById<CardView>(R.id.cardView))
                // With no hero card on screen the header alone is used; layScore takes the
                // header-only branch.
                if (viewDynamic == null) {
                    generateShareBitmap(binding?.layScore)
                } else {
                    generateShareBitmap(viewDynamic)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return shareBitmap
    }

    /**
     * Clears the cache so the next shareBitmap call draws fresh views.
     */
    fun setShareBitmapNull() {
        shareBitmap = null
    }

    /**
     * Sends every official rating above zero from the rate card in one request and shows the
     * server's message.
     */
    fun giveRatting(item: PastMatchSummaryItem?) {
        // Null items and cards without officials send nothing.
        if (item?.officialsList.isNullOrEmpty()) {
            return
        }

        item?.officialsList?.let { officialsListRatting ->
            val array = JsonArray()
            for (i in 0 until officialsListRatting.size) {
                // Header rows in the sectioned list carry no data and are skipped.
                if (!officialsListRatting[i].isHeader) {
                    val data = officialsListRatting[i].t
                    // Only ratings that are present and above 0.0 are sent. Example: officials
                    // rated "4", "0" and "" give one entry.
                    if (!Utils.isEmptyString(data?.userRating) && data?.userRating!!.toDouble() > 0.0) {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("community_type", data.communityType)
                        jsonObject.addProperty("community_profile_id", data.communityProfileId)
                        jsonObject.addProperty("match_id", matchId)
                        jsonObject.addProperty("rating_id", data.ratingId)
                        jsonObject.addProperty("user_rating", data.userRating)
                        jsonObject.addProperty("user_comment", data.userComment)

                        array.add(jsonObject)
                    }

                    // The analytics event is logged for each non-header row, rated or not.
                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "pms_ratings_submit_click",
                            "service_provider_type",
                            data?.communityType
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // The keyboard is hidden because rating comments are typed on this card.
            Utils.hideSoftKeyboard(requireActivity())
            Logger.d("request gave ratting $array")

            // The progress dialog is hidden by the callback whether the request fails or succeeds.
            val dialog = Utils.showProgress(activity, true)
            val call: Call<JsonObject> = NorviRex.apiClient.giveMatchOfficialsRatting(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                array
            )

            ApiCallManager.enqueue("giveRate", call, object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(requireActivity(), err.message)
                        return
                    }

                    Logger.d("giveRate " + response!!)
                    try {
                        // optString returns an empty string for a missing key, so the success bar
                        // may be empty but is still shown.
                        val msg = response.jsonObject.optString("message")

                        showBottomSuccessBar(requireActivity(), msg!!)

                    } catch (_: JSONException) {
                    }
                }
            })
        }
    }

    /**
     * Handles taps on child views of entries in nested card lists; the tapped view id picks the
     * action.
     */
    override fun onItemChildClick(
        view: View?,
        itemPosition: Int,
        adapterPosition: Int,
        cardItem: PastMatchSummaryCardItem?
    ) {
        // The outer item is looked up for every branch, so itemPosition must be valid even for
        // branches that only use cardItem.
        if (!cardsList.isNullOrEmpty()) {
            val item = cardsList[itemPosition]
            if (view?.id == R.id.ivShare) {
                // Hero and star performer cards share the tapped card plus the score header, using
                // that card's share message.
                if (item.viewItemType == PastMatchSummaryItem.HEROES_OF_THE_MATCH || item.viewItemType == PastMatchSummaryItem.START_PERFORMANCES) {
                    // The share image is drawn before the host's share sheet opens, and the host
                    // presumably gets the image from shareBitmap().
                    val itemShare = (binding?.recyclerView?.layoutManager?.findViewByPosition(itemPosition)
                        ?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager?.findViewByPosition(adapterPosition)
                        ?.findViewById<CardView>(R.id.cardView)) as View?

                    generateShareBitmap(itemShare)

                    if (item.viewItemType == PastMatchSummaryItem.HEROES_OF_THE_MATCH) {
                        (activity as ScoreBoardActivity?)?.shareScore(
                            item.heroesOfTheMatch[adapterPosition].shareMessage,
                            "pms_${item.cardType}"
                        )
                    } else if (item.viewItemType == PastMatchSummaryItem.START_PERFORMANCES) {
                        (activity as ScoreBoardActivity?)?.shareScore(
                            item.starPerformersOfTheMatch[adapterPosition].shareMessage,
                            "pms_${item.cardType}"
                        )
                    }
                } else if (item.viewItemType == PastMatchSummaryItem.CAREER_MILESTONE) {
                    // The share icon on a milestone always goes to the story share sheet.
                    shareOrSendPlayerImage(itemPosition, adapterPosition, true, cardItem)
                }
            } else if (view?.id == R.id.ivPlay) {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                    return
                }

                val playerId = cardItem?.playerId ?: 0
                // Tapping play checks access to this player's highlight for the entry's inning.
                checkPlayerHighlightsAccess("player", playerId, cardItem?.inning ?: 0, null)
            } else if (view?.id == R.id.tvPlayerName) {
                // Opens the player's mini profile.
                Utils.openMiniProfile(requireActivity() as AppCompatActivity, cardItem?.playerId!!, null, null)
            } else if (view?.id == R.id.tvMvpRank) {
                (activity as ScoreBoardActivity?)?.setMVPTab()
            } else if (view?.id == R.id.tvChangeHeroes) {
                // The entry is kept for the picker's result callback, which pairs it with the
                // chosen replacement.
                playerOfHeroesItem = cardItem
                val intent = Intent(activity, MatchTeamActivity::class.java)
                intent.putExtra("extra_change_heroes", true)
                intent.putExtra("match_id", matchId)
                // Opens the team list in hero-change mode; the chosen player comes back through
                // intentChangeHeroesLuncher.
                intentChangeHeroesLuncher.launch(intent)
            } else if (view?.id == R.id.ivImage || view?.id == R.id.tvName) {
                // Only the rate card opens an official's profile from the image or name.
                if (item.viewItemType == PastMatchSummaryItem.RATE_YOUR_EXPERIENCE) {
                    val data = item.officialsList[adapterPosition].t
                    val ecoId: Int? = data?.communityProfileId
                    // The profile opens unless the id is exactly 0.
                    if (ecoId == null || ecoId != 0) {
                        val intent = Intent(activity, ServicesProfileActivity::class.java)
                        intent.putExtra("ecosystemId", ecoId)
                        startActivity(intent)
                    }
                }
            } else if (view?.id == R.id.ivBrandLogo || view?.id == R.id.layPromotion) {
                // open promotion page
                val promotionAdModel = cardItem?.promotionAdModel
                // Opens the hero entry's promotion and records a click.
                promotionAdModel?.let {
                    activity?.let { it1 ->
                        handlePromotionRedirection(it1, it, "PMS_HEROES")
                    }
                    // Reported with view 0 and click 1; the id and banner type must be present.
                    callBrandPromotionImpression(it.promotionId!!, it.bannerType!!, 0, 1)
                }
            } else if (view?.id == R.id.tvActionButton) {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                    return
                }

                // The action button shares a milestone image: the user's own milestone goes to the
                // story sheet, anyone else's goes to a direct message.
                if (item.viewItemType == PastMatchSummaryItem.CAREER_MILESTONE) {
                    val isAddToStory = cardItem?.playerId == getCurrentUserId()
                    shareOrSendPlayerImage(itemPosition, adapterPosition, isAddToStory, cardItem)
                }
            }
        }
    }

    /**
     * Draws a milestone entry's share view as an image, adds the player's name on top, and opens
     * the share sheet or a direct message.
     */
    fun shareOrSendPlayerImage(
        itemPosition: Int,
        adapterPosition: Int,
        isAddToStory: Boolean,
        item: PastMatchSummaryCardItem?
    ) {
        // Finds the lnrShareView of the entry at adapterPosition inside the outer row; if either
        // row is off screen it is null and nothing is shared.
        val viewItem = (
                binding?.recyclerView?.layoutManager?.findViewByPosition(itemPosition)
                    ?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager?.findViewByPosition(
                        adapterPosition
                    )?.findViewById<LinearLayout>(
                        R.id.lnrShareView
                    )
                )
        try {
            var newBitmap: Bitmap? = null

            if (activity != null && viewItem != null) {
                val bitmap = viewItem.toBitmap()
                if (bitmap != null) {
                    // The name is drawn in white above the card image, using the colors and font
                    // named here.
                    newBitmap = bitmap.addTextAtTop(
                        activity!!,
                        item?.playerName.toString(),
                        R.color.white,
                        R.color.grayscale80,
                        R.font.secondary_medium_500,
                    )
                }
            }

            if (newBitmap != null) {
                // The story path passes a badge share source and a redirection to this player; the
                // message path links to the match.
                if (isAddToStory) {
                    val shareIntentData = ShareIntentData(
                        newBitmap,
                        ShareSheetSource.PLAYER_BADGE,
                        "image/*",
                        "",
                        item?.shareMessage,
                        true,
                        ShareSheetSource.PLAYER_BADGE.source,
                        "",
                        InAppRedirectionType.SPECIFIC_PLAYER.type,
                        item?.playerId.toString(),
                        "",
                    )
                    activity?.let { activityNonNull ->
                        activityNonNull.openShareSheet(shareIntentData)
                    }
                } else {
                    // The direct message carries the image, the player id, the card's message and
                    // a redirection to this match.
                    activity?.let { it1 ->
                        it1.sendDirectMessage(
                            newBitmap,
                            item?.playerId, item?.dmMessage,
                            InAppRedirectionType.SPECIFIC_MATCH.type,
                            matchId.toString()
                        )
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the user to confirm replacing a hero with the player picked in the team list, then
     * sends the update.
     */
    fun changeHeroDialog(selectedMvp: PastMatchSummaryCardItem?, newMvp: Player?) {

        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialogStyle)
        val inflater = requireActivity().layoutInflater
        //inflate the custom alert dialog xml
        val dialogView = inflater.inflate(R.layout.raw_dialog_strike_change, null)
        //setting custom layout to dialog
        builder.setView(dialogView)
        val alert = builder.create()
        alert.setCancelable(true)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)

        val tvTitleMessage = dialogView.findViewById<TextView>(R.id.tvDesc)

        tvTitle.text = getString(R.string.title_change_hero)
        tvTitleMessage.visibility = View.VISIBLE
        tvTitleMessage.text = getString(R.string.title_change_hero_desc)

        val btnPositive = dialogView.findViewById<Button>(R.id.btnPositive)
        val btnNegative = dialogView.findViewById<Button>(R.id.btnNegative)

        val viewPlayer1 = dialogView.findViewById<View>(R.id.viewBatsman1)
        val viewPlayer2 = dialogView.findViewById<View>(R.id.viewBatsman2)

        val layHeroTag = dialogView.findViewById<LinearLayout>(R.id.layHeroTag)
        layHeroTag.visibility = View.VISIBLE

        // Choosing the new player clears isOldPlayer and highlights that view.
        viewPlayer2.setOnClickListener {
            isOldPlayer = false

            selectTeamView(viewPlayer2)
            deselectTeamView(viewPlayer1)
        }

        val imgPlayer1 = viewPlayer1.findViewById<ImageView>(R.id.imgPlayer)
        val imgPlayer2 = viewPlayer2.findViewById<ImageView>(R.id.imgPlayer)
        val tvName1 = viewPlayer1.findViewById<TextView>(R.id.tvPlayerName)
        val tvName2 = viewPlayer2.findViewById<TextView>(R.id.tvPlayerName)

        tvName1.text = selectedMvp?.playerName
        tvName2.text = newMvp?.name

        Utils.setImageFromUrl(
            context,
            selectedMvp?.profilePhoto,
            imgPlayer1,
            false,
            false,
            -1,
            false,
            null,
            "m",
            "user_profile/"
        )
        Utils.setImageFromUrl(context, newMvp?.photo, imgPlayer2, false, false, -1, false, null, "m", "user_profile/")

        // Selects the new player before the dialog shows, so confirming right away replaces the
        // hero.
        viewPlayer2.callOnClick()

        btnNegative.setOnClickListener {
            alert.dismiss()
        }

        // The dialog closes first, then the update request runs with its own progress dialog.
        btnPositive.setOnClickListener {
            alert.dismiss()
            // A new player without an id makes this non-null assertion throw.
            if (!isOldPlayer) {
                updateNorviRex(newMvp?.pkPlayerId!!)
            }
        }
        alert.show()
    }

    /**
     * Unselected look: white card, selection markers hidden, lower elevation (4 against 10).
     */
    private fun deselectTeamView(view: View) {
        view as CardView
        view.setCardBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                android.R.color.white
            )
        )
        view.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        view.findViewById<View>(R.id.cvSelectedBackground).visibility = View.GONE
        view.cardElevation = 4f
    }

    /**
     * Selected look: accent color, markers shown, raised to 10.
     */
    private fun selectTeamView(view: View) {
        view as CardView
        view.setCardBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorAccent
            )
        )
        view.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        view.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        view.cardElevation = 10f
    }

    /**
     * Sends the new hero for this match and reloads the summary on success.
     */
    fun updateNorviRex(newMvpId: Int) {
        val dialog = Utils.showProgress(requireActivity(), true)
        // Both ids are sent as strings; the last two fields are fixed at "0".
        val request = UpdateNorviRexRequest("" + matchId, "" + newMvpId, "0", "0")
        Logger.d("request $request")
        ApiCallManager.enqueue(
            "update_match_heroes", NorviRex.apiClient.updateMatchHeroes(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                request
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Errors are only logged; the user sees the progress dialog close and nothing
                    // else.
                    if (!isAdded) {
                        return
                    }
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }

                    val jsonObject = response!!.data as JsonObject
                    Logger.d("jsonObject $jsonObject")

                    try {
                        // Clearing this flag in the shared settings is done before the reload, so
                        // any code that reads it no longer offers the change.
                        matchSettings?.isChangeMatchHeroes = 0
                        // The full reload rebuilds cardsList and the adapter with the new hero.
                        getSummaryDataApiCall()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Fetches the summary screen's brand promotions and attaches them to matching cards already in
     * the list.
     */
    private fun getPlayerOfMatchSponsoredAdsData() {
        if ("0".equals("1", ignoreCase = true)) return
        ApiCallManager.enqueue(
            "get_ads_data",
            NorviRex.apiClient.getBrandPromotionData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                "past_match_summary"
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (isAdded) {
                        if (err != null) {
                            Logger.d("err " + err)
                            return
                        }
                        try {
                            val jsonObject = response!!.jsonObject
                            Logger.d("getBrandPromotionData --  $jsonObject")

                            val data = Gson().fromJson(
                                jsonObject.toString(),
                                BrandPromotions::class.java
                            )

                            if (data != null) {

                                var isUpdated = false

                                // Each promotion is used only when it has media; it goes to the
                                // first card of its type.
                                if (data.scorecardSummaryMiddleRectanglePromotion != null &&
                                    !Utils.isEmptyString(data.scorecardSummaryMiddleRectanglePromotion?.media)
                                ) {
                                    val item = cardsList.firstOrNull { it.viewItemType == PastMatchSummaryItem.IN_HOUSE_AD }
                                    if (item != null) {
                                        item.setInHouseAdsData(data.scorecardSummaryMiddleRectanglePromotion!!)
                                        isUpdated = true
                                    }
                                }

                                if (data.playerOfMatchPromotion != null &&
                                    !Utils.isEmptyString(data.playerOfMatchPromotion?.media)
                                ) {
                                    val item = cardsList.firstOrNull { it.viewItemType == PastMatchSummaryItem.HEROES_OF_THE_MATCH }

                                    if (item != null) {
                                        // Inside the heroes card, each promotion goes to the first
                                        // entry whose type matches; with no such entry nothing is
                                        // attached, but isUpdated is still set.
                                        val heroesOfTheMatchCard = item.heroesOfTheMatch.firstOrNull { it.type == "player_of_the_match" }
                                        heroesOfTheMatchCard?.setPromotionData(data.playerOfMatchPromotion!!)
                                        isUpdated = true
                                    }
                                }

                                if (data.bestBatterPromotion != null &&
                                    !Utils.isEmptyString(data.bestBatterPromotion?.media)
                                ) {
                                    val item = cardsList.firstOrNull { it.viewItemType == PastMatchSummaryItem.HEROES_OF_THE_MATCH }

                                    if (item != null) {
                                        val heroesOfTheMatchCard = item.heroesOfTheMatch.firstOrNull { it.type == "best_batter" }
                                        heroesOfTheMatchCard?.setPromotionData(data.bestBatterPromotion!!)
                                        isUpdated = true
                                    }
                                }

                                if (data.bestBowlerPromotion != null &&
                                    !Utils.isEmptyString(data.bestBowlerPromotion?.media)
                                ) {
                                    val item = cardsList.firstOrNull { it.viewItemType == PastMatchSummaryItem.HEROES_OF_THE_MATCH }

                                    if (item != null) {
                                        val heroesOfTheMatchCard = item.heroesOfTheMatch.firstOrNull { it.type == "best_bowler" }
                                        heroesOfTheMatchCard?.setPromotionData(data.bestBowlerPromotion!!)
                                        isUpdated = true
                                    }
                                }

                                if (data.startPerformancePromotion != null &&
                                    !Utils.isEmptyString(data.startPerformancePromotion?.media)
                                ) {
                                    // The star performers promotion is stored on the card itself;
                                    // the layBrandPromotion click reads it from there.
                                    val item = cardsList.firstOrNull { it.viewItemType == PastMatchSummaryItem.START_PERFORMANCES }

                                    if (item != null) {
                                        item.promotionAdModel = data.startPerformancePromotion
                                        isUpdated = true
                                    }
                                }

                                // One refresh covers all changes; with no change the list is left
                                // alone.
                                if (isUpdated) {
                                    pastMatchSummaryAdapter?.notifyDataSetChanged()
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }

    /**
     * Loads the officials that can be rated for this match and adds them and the report settings
     * to the rate card.
     */
    private fun getMatchEcoSystemRatingData() {
        ApiCallManager.enqueue(
            "getMatchEcoSystemRatingData ",
            NorviRex.apiClient.getMatchCommunitymRatingData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (isAdded) {
                        if (err != null) {
                            Logger.d("getMatchEcoSystemRatingData err $err")
                            return
                        }
                        try {
                            val jsonObject: JSONObject? = response!!.jsonObject
                            Logger.d("getMatchEcoSystemRatingData JSON $jsonObject")

                            val gson = Gson()
                            if (jsonObject != null) {

                                val ecoJsonArr = jsonObject.optJSONArray("ecosystem")

                                // Anything other than 1, including a missing key, disables rating
                                // and leaves the card untouched.
                                canUserGiveRatting = jsonObject.optInt("can_user_give_rating") == 1

                                // The "ecosystem" array is parsed into sections only when rating
                                // is allowed.
                                if (canUserGiveRatting) {
                                    val listMatchServices: Type =
                                        object : TypeToken<ArrayList<MatchServicesSection>>() {}.type
                                    matchOfficialsList = gson.fromJson(
                                        ecoJsonArr.toString(),
                                        listMatchServices
                                    )

                                    // With no officials the rate card keeps its server content and
                                    // the adapter is not refreshed.
                                    if (matchOfficialsList.size > 0) {

                                        val data = gson.fromJson(
                                            jsonObject.optJSONObject("submit_report_data")
                                                ?.toString(),
                                            SubmitCaptainReportData::class.java
                                        )

                                        val item = cardsList.firstOrNull { it.viewItemType == PastMatchSummaryItem.RATE_YOUR_EXPERIENCE }

                                        if (item != null) {
                                            // Report data is stored only when its flow is enabled,
                                            // so the submit button sends ratings in every other
                                            // case.
                                            if (data?.isEnableSubmitReportFlow == 1) {
                                                item.reportData = data
                                            }

                                            // Fills the card with the title, the officials and the
                                            // permission; the button handler later reads them back
                                            // as officialsList.
                                            item.setOfficialData(
                                                getString(R.string.rate_your_experience),
                                                matchOfficialsList,
                                                canUserGiveRatting, matchId
                                            )

                                            pastMatchSummaryAdapter?.notifyDataSetChanged()
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }
}
