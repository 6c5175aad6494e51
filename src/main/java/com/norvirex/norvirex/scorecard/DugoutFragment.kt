/*
 * Runs a live chat feed for one match, taking older messages from paged HTTP requests and new ones
 * from MQTT pushes. On view creation initData hides the intro and chat views, attaches the MQTT
 * callback, builds the reaction strip and starts the hint loop, then bindWidgetEventHandler wires
 * the input, send, reaction and keyboard handlers. setData, called from outside, fetches the chat
 * config and a promotion; the config reply either plays the full intro fade chain or starts it at
 * the chat bar step, and the chain's last step loads the first page. Every message lives in
 * chatArrayList, which the adapter, paging, MQTT arrival and click handling all share, while
 * isLoading, hasMoreMessages and baseResponse gate paging. MQTT is connected one second after
 * onResume and disconnected in onPause.
 */
package com.norvirex.norvirex.scorecard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.MqttMessageCallback
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.gotoMatchTypeApi
import com.norvirex.android.util.getBrandPromotionData
import com.norvirex.android.util.handlePromotionRedirection
import com.norvirex.android.util.isContainAbusiveWords
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.openMiniProfile
import com.norvirex.android.util.setBrandPromotionViewAndClick
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.visibleGone
import com.norvirex.android.view.OverlapDecoration
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentDugoutBinding
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.model.scorecard.BallData
import com.norvirex.norvirex.model.scorecard.DugoutChatMessage
import com.norvirex.norvirex.model.scorecard.DugoutChatMessageDeserializer
import com.norvirex.norvirex.model.scorecard.NewPlayerData
import com.norvirex.norvirex.player.MiniProfileSources
import com.norvirex.norvirex.proclub.getReactionSmallResource
import com.norvirex.norvirex.proclub.Reactions
import com.norvirex.norvirex.proclub.model.TypeValueModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.AnimationXListener
import com.rommansabbir.animationx.animationXFade

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException

/**
 * Every view access goes through the nullable binding, because network replies, MQTT pushes and
 * animator callbacks can arrive after the view is destroyed; most of these callbacks also check
 * isAdded first.
 */
class DugoutFragmentKt : Fragment() {
    /**
     * Assigned in onCreateView and set to null in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    var binding: FragmentDugoutBinding? = null
        private set
    var dugoutChatAdapter: DugoutChatAdapter? = null
        private set
    /**
     * Read from the activity intent in onCreateView; it is 0 when the extra is missing and -1 when
     * there is no activity. It goes into every chat request, the MQTT subscription and the topic
     * match in messageArrived.
     */
    var matchId = 0
        private set
    var mqttManager: MqttManager? = null
        private set

    /**
     * Stays 0 until setData runs, and refreshData refuses to refresh while it is 0.
     */
    private var lastRefreshTime: Long = 0  // Stores last refresh timestamp
    /**
     * The last successful page reply. onLoadMoreRequested takes nextPage and datetime for the next
     * older page from it, and fadeInChatList treats a null value as "first page not loaded yet".
     */
    var baseResponse: BaseResponse? = null
    /**
     * After each load it is set from the reply's hasNextPage, and it becomes false on an error or
     * when no next page is known. It decides the list's top padding and whether up-fetch may fire.
     */
    internal var hasMoreMessages = true
    /**
     * Zero-pads to two digits, so 5 seconds shows as "05".
     */
    private val FORMAT = "%02d"

    private var reactionsAdapter: ReactionsAdapterKt? = null
    /**
     * Reaction types in display order; the same index picks the adapter row and the emoji that the
     * touch handler emits.
     */
    private var reactions = arrayListOf<TypeValueModel>()
    /**
     * Shared by the hint loop and the delayed banner display; onDestroyView removes all of its
     * callbacks, which stops both.
     */
    private var handler: Handler? = null
    /**
     * Index into hints of the next hint to show, advanced modulo hints.size.
     */
    private var currentHintIndex = 0
    private val hints = listOf("Well played!", "What a shot!", "It's a six!", "Wickkkeeettt!", "Four four four four!", "Keep it up team!")
    /**
     * Set by the chat TextWatcher; while true the hint loop keeps running but leaves the hint
     * unchanged.
     */
    internal var isUserTyping = false
    /**
     * Created by startContinuousAnimation and cleared by stopContinuousAnimation, always together
     * with emojiAnimationHandler.
     */
    private var emojiAnimationRunnable: Runnable? = null
    private var emojiAnimationHandler: Handler? = null
    /**
     * True from the moment getDugoutMatchChat sends a request until its reply is handled.
     */
    internal var isLoading: Boolean = false
    /**
     * Ordered oldest first: older pages are inserted at index 0 and MQTT messages are appended at
     * the end. The adapter is built on this same list.
     */
    internal val chatArrayList = arrayListOf<DugoutChatMessage>()
    /**
     * Mirrors KeyboardVisibilityListener; collapseRecyclerView brings the emoji button back only
     * when this is false.
     */
    private var isKeyboardVisible = false
    private var keyboardVisibilityListener: KeyboardVisibilityListener? = null

    private var branPromotionId: String? = null
    /**
     * Parsed from the "match_dugout_tab" object of the promotion reply. delayedBannerAdCall and
     * the banner click handler read it later.
     */
    var promotionAdModel: PromotionAdModel? = null
    private var adCloseTimer: CountDownTimer? = null
    private var adCountDownTimer: CountDownTimer? = null

    /**
     * Posted on handler by loadMiddleMediumRectangleBannerAd after defaultAdDisplayDuration
     * seconds. It expands the ad layout and calls setBrandPromotionViewAndClick with 1, 0 (the
     * banner click passes 0, 1). A positive timerSecond then runs a countdown and shows the close
     * button when it ends if isDisplayCloseButton is 1; otherwise that flag shows the close button
     * at once.
     */
    private val delayedBannerAdCall = Runnable {
        Logger.d("onAd----- runnable")

        // The post is delayed, so the model and the fragment's attachment are checked again when
        // it runs.
        if (promotionAdModel != null && isAdded) {

            binding?.let { layoutBinding ->
                Utils.expand(layoutBinding.layAdMiddleAd)

                activity?.let {
                    setBrandPromotionViewAndClick(it, promotionAdModel, "match_summary", 1, 0)
                }

                val time: Int? = promotionAdModel?.timerSecond
                // Only a positive timerSecond starts a countdown; 0 or null falls through to the
                // immediate close-button branch.
                time?.takeIf { it > 0 }?.let { duration ->
                    layoutBinding.tvMiddleAdTimer.visible()
                    // Any earlier countdown is cancelled so two timers never write to the same
                    // label.
                    cancelAdCountDownTimer()
                    adCountDownTimer = object : CountDownTimer(duration * 1000L, 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            // The remaining time is cut to whole seconds and 1 is added, so 4999
                            // ms left shows "05" and 200 ms left shows "01"; the label never shows
                            // "00" because onFinish hides it.
                            layoutBinding.tvMiddleAdTimer.text = String.format(FORMAT, millisUntilFinished / 1000 + 1)
                        }

                        override fun onFinish() {
                            layoutBinding.tvMiddleAdTimer.gone()
                            // The close button appears only when the flag is exactly 1; otherwise
                            // the ad stays without a close button once the timer ends.
                            if (promotionAdModel?.isDisplayCloseButton == 1) {
                                layoutBinding.ivCloseMiddleAdView.visible()
                            }
                        }
                    }
                    adCountDownTimer?.start() ?: return@Runnable
                    // Returning here keeps the immediate close-button branch below from running
                    // while the countdown is active.
                    return@Runnable
                }

                // Without a countdown the close button is shown right away
                val isDisplayCloseButton: Number? = promotionAdModel?.isDisplayCloseButton
                isDisplayCloseButton?.let {
                    if (isDisplayCloseButton.toInt() == 1) {
                        layoutBinding.ivCloseMiddleAdView.visible()
                        layoutBinding.tvMiddleAdTimer.gone()
                    }
                }
            }
        }
    }

    /**
     * Called once from onViewCreated. It captures a non-null local binding, so every listener
     * keeps working on that view hierarchy. It also creates the keyboard listener that
     * onDestroyView releases.
     */
    private fun bindWidgetEventHandler() {
        val binding = binding ?: return

        binding.swipeLayout.setOnRefreshListener {
            refreshData()
        }

        // When the field gains focus while the reaction strip is open, the strip collapses. If
        // match settings give isDugoutChatAllowed as 0, an error bar is shown instead and the
        // strip stays open.
        binding.edtChat.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            Log.d("FocusDebug", "EditText has focus: $hasFocus")
            if (hasFocus) {
                if (binding.recyclerViewReactions.isVisible) {
                    if ((activity as ScoreBoardActivity?)?.matchSettings?.isDugoutChatAllowed?.toInt() == 0) {
                        activity?.let {
                            showBottomErrorBar(it, getString(R.string.err_dugout_chat_allowes_msg))
                        }
                        return@OnFocusChangeListener
                    }
                    showHideReaction()
                }
            }
        }

        // Repeats the focus check for taps on a field that already has focus, since focus-change
        // callbacks do not fire again then.
        binding.edtChat.setOnClickListener {
            if (binding.recyclerViewReactions.isVisible) {
                if ((activity as ScoreBoardActivity?)?.matchSettings?.isDugoutChatAllowed?.toInt() == 0) {
                    activity?.let {
                        showBottomErrorBar(it, getString(R.string.err_dugout_chat_allowes_msg))
                    }
                    return@setOnClickListener
                }
                showHideReaction()
            }
        }

        // Tapping the limit label also closes an open reaction strip.
        binding.tvLimit.setOnClickListener {
            if (binding.recyclerViewReactions.isVisible) {
                showHideReaction()
            }
        }

        binding.edtChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {
                // While the field has content the user is typing and hints are not rotated
                isUserTyping = !text.isNullOrEmpty()
            }

            override fun afterTextChanged(editable: Editable?) {

            }

        })


        binding.emojiButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showHideReaction()
            }

        })
        // Returning false from the intercept hook leaves scrolling and item handling to the
        // RecyclerView. ACTION_DOWN on a row starts a repeating emoji burst from that row's
        // position, and ACTION_UP or ACTION_CANCEL stops it.
        binding.recyclerViewReactions.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val child = binding.recyclerViewReactions.findChildViewUnder(e.x, e.y)
                        if (child != null) {
                            val position = binding.recyclerViewReactions.getChildAdapterPosition(child)
                            // Guards the index into reactions; a touch that misses a row or falls
                            // on an unbound position starts nothing.
                            if (position != RecyclerView.NO_POSITION && position < reactions.size) {
                                // Keep emitting the pressed reaction until the finger is lifted
                                val (startX, startY) = getAdjustedCoordinates(child)
                                startContinuousAnimation(position, startX, startY)
                                // Logged once per press, not once per emitted emoji.
                                logDugoutReactionEvent(reactions[position].type.toString())
                            }
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopContinuousAnimation()
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })

        // Blank text shows a toast; text with abusive words hides the keyboard and shows an error
        // bar; anything else hides the keyboard and posts the message. The list is not changed
        // here; addNewMessage only sends the request.
        binding.ivSend.setOnClickListener {
            if (Utils.isEmptyString(binding.edtChat.text.toString())) {
                Utils.showToast(activity, getString(R.string.error_chat_text_blank), 1, true)
                return@setOnClickListener
            }

            context?.let { ctx ->
                if (isContainAbusiveWords(
                        ctx, binding.edtChat.text.toString()
                    )
                ) {
                    Utils.hideKeyboard(activity, binding.edtChat)
                    activity?.let {
                        showBottomErrorBar(it, getString(R.string.abusive_word_error))
                    }
                    return@setOnClickListener
                }
            }

            Utils.hideKeyboard(activity, binding.edtChat)

            addNewMessage()
        }

        // canScrollVertically(1) is false only when the list cannot move further toward its end,
        // so reaching the bottom hides the badge.
        binding.recycleChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Hide the new messages badge once the end of the list is reached
                if (!recyclerView.canScrollVertically(1)) {
                    binding.cardNewMessages.gone()
                }
            }
        })


        // Set up keyboard visibility listener
        keyboardVisibilityListener = KeyboardVisibilityListener(activity) { visible ->
            isKeyboardVisible = visible
            // On open it scrolls to the newest message when allowed and hides the emoji button. On
            // close it toggles the strip: after the focus handler has collapsed it, this expands
            // it again. Either way the activity's banner is told the new state.
            if (visible) {
                Logger.d("Keyboard ---- Open")
                // Keyboard opened - scroll to bottom immediately
                scrollRecyclerViewToEnd()
                // Logged each time the keyboard opens.
                logDugoutActionEvent("chat")

                this.binding?.emojiButton?.gone()
            } else {
                Logger.d("Keyboard ---- Closed")
                showHideReaction()
            }
            (activity as ScoreBoardActivity?)?.updateBannerWithKeyboard(visible)
        }

        // Hides the badge and scrolls smoothly to the newest message.
        binding.cardNewMessages.setOnClickListener {
            binding.cardNewMessages.gone()
            binding.recycleChat.smoothScrollToPosition(chatArrayList.size - 1)
        }

        binding.recycleChat.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                Logger.d("here ---  position $position size ${chatArrayList.size}")
                val item: DugoutChatMessage = chatArrayList[position]
            }

            // Child-view clicks in chat rows are handled by onPostChildItemClick, which dispatches
            // on the clicked view's id.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                onPostChildItemClick(view, position)
            }
        })
    }

    /**
     * The insights button opens the match-type flow for pro users and the locked-privilege prompt
     * for others. A sender's name or photo opens their mini profile. The content area of a
     * NEW_PLAYER row opens the new player's profile. Positions past the adapter data are ignored.
     */
    private fun onPostChildItemClick(view: View?, position: Int) {
        Logger.d("here ---  position $position size ${chatArrayList.size} data ${dugoutChatAdapter?.data?.size}")
        // The bound is the adapter's last index: with 3 items a position of 3 returns, and null
        // data gives a bound of 0.
        if (position > (dugoutChatAdapter?.data?.let { it.size - 1 } ?: 0)) {
            return
        }
        dugoutChatAdapter?.data?.get(position).let { data ->
            data ?: return
            when (view?.id) {
                R.id.tvButtonAction -> {
                    if (data.viewItemType == DugoutChatMessage.INSIGHTS) {
                        if (isProUser()) {
                            activity?.gotoMatchTypeApi(matchId, true, "match_dugout_tab", "")
                        } else {
                            activity?.onLockedPrivilegeClick(ProPrivilegesSources.DUGOUT_MATCH_INSIGHTS.source)
                        }
                        logDugoutActionEvent("match insights")
                    }
                    return
                }

                R.id.tvName, R.id.imgPlayer -> {
                    // A null or zero sender id means there is no profile to open, so the click
                    // does nothing.
                    if ((data.id ?: 0) > 0) {
                        activity?.openMiniProfile(data.id, MiniProfileSources.SCORE_BOARD.source)

                        logDugoutActionEvent("mini profile")
                    }
                }

                R.id.layContent -> {
                    if (data.viewItemType == DugoutChatMessage.NEW_PLAYER) {
                        (data.data as? NewPlayerData)?.playerInfo?.let {
                            activity?.openMiniProfile(it.playerId, MiniProfileSources.SCORE_BOARD.source)
                        }

                        logDugoutActionEvent("mini profile")
                    }
                }
            }
        }
    }

    /**
     * Detects the soft keyboard from the height of the activity's content root. On each global
     * layout it compares the root height with the bottom of the visible window frame and reports
     * only changes of state. release must be called before the view goes away so the listener does
     * not outlive it.
     */
    class KeyboardVisibilityListener(
        private val activity: FragmentActivity?,
        private val onKeyboardVisibilityChanged: (Boolean) -> Unit,
    ) {
        private var isKeyboardVisible = false
        /**
         * With a null activity this is null, the listener is never attached and the callback never
         * fires.
         */
        private val rootView: View? = activity?.findViewById(android.R.id.content)
        private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

        /**
         * The listener is stored through also so that release removes the same instance that was
         * added.
         */
        init {
            rootView?.viewTreeObserver?.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)

                val screenHeight = rootView.height
                // Example: root height 2000 and visible bottom 1400 give 600 > 300, so the
                // keyboard counts as shown; a bottom of 1900 gives 100, under the threshold, so
                // small system bars are not read as a keyboard.
                val keypadHeight = screenHeight - rect.bottom

                val isVisible = keypadHeight > screenHeight * 0.15 // 15% screen height threshold

                // Only call the callback if visibility state changed
                if (isVisible != isKeyboardVisible) {
                    isKeyboardVisible = isVisible
                    onKeyboardVisibilityChanged(isVisible)
                }
            }.also { layoutListener = it })
        }

        /**
         * Removes the layout listener registered in init.
         */
        fun release() {
            rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * Binds each reaction to its small icon in a row fixed at 36dp tall.
     */
    inner class ReactionsAdapterKt(layoutResId: Int, private val data: ArrayList<TypeValueModel>) :
        BaseQuickAdapter<TypeValueModel, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, proClubPostModel: TypeValueModel) {
            helper.itemView.layoutParams.height = Utils.convertDp2Pixels(mContext, 36)
            val view = helper.getView<AppCompatImageView>(R.id.imgReaction)
            helper.setImageResource(R.id.imgReaction, getReactionSmallResource(proClubPostModel.type.toString()))
            // The post runs after layout, when the measured size is known.
            view.post {
                // Keep the reaction icon between 26dp and 30dp
                val measuredWidth = view.measuredWidth
                val measuredHeight = view.measuredHeight
                val minSize = Utils.convertDp2Pixels(mContext, 26)
                val maxSize = Utils.convertDp2Pixels(mContext, 30)
                // Example at a density of 2: the bounds are 52 and 60 px, so 80 becomes 60, 40
                // becomes 52, and 56 is kept and returns early without another layout pass.
                val width = measuredWidth.coerceAtLeast(minSize).coerceAtMost(maxSize)
                val height = measuredHeight.coerceAtLeast(minSize).coerceAtMost(maxSize)
                if (measuredWidth == width && measuredHeight == height) {
                    return@post
                }
                val layoutParams = view.layoutParams
                layoutParams.width = width
                layoutParams.height = height
                view.layoutParams = layoutParams
                view.requestLayout()
            }
        }
    }

    /**
     * Requests the "match_dugout_tab" promotion. On success it stores promotion_id, parses the tab
     * object into promotionAdModel, keeps the ad layout hidden, applies valid hex colours to the
     * close icon and timer badge, loads the media image, and schedules the delayed display. A
     * missing object, empty media or null binding stops it early, and errors are ignored.
     */
    private fun getBrandPromotionData() {
        if (!isAdded || "0".equals("1", ignoreCase = true)) return

        activity?.getBrandPromotionData("match_dugout_tab", object : OnCallBackResponse {
            override fun doOnSuccess(response: Any?) {
                if (!isAdded) return

                try {
                    val r = (response as BaseResponse?) ?: return
                    val jsonObject = r.jsonObject ?: return
                    Logger.d("getBrandPromotionData --  $jsonObject")
                    branPromotionId = jsonObject.optString("promotion_id")
                    // Without a "match_dugout_tab" key no ad is set up.
                    if (!jsonObject.has("match_dugout_tab")) return

                    val obj = jsonObject.optJSONObject("match_dugout_tab") ?: return
                    val gson = Gson()

                    promotionAdModel = gson.fromJson(obj.toString(), PromotionAdModel::class.java)
                    val promotion = promotionAdModel ?: return

                    // Without media nothing is shown or scheduled, although promotionAdModel stays
                    // set.
                    if (Utils.isEmptyString(promotion.media)) return

                    val binding = binding ?: return
                    // The layout stays hidden until delayedBannerAdCall expands it.
                    binding.layAdMiddleAd.gone()

                    // Color.parseColor throws IllegalArgumentException for strings it cannot read.
                    // This inner catch keeps a bad colour from stopping the image load and
                    // scheduling, since the outer catch handles only JSONException.
                    try {
                        val iconTintColor = promotion.iconTintColor
                        if (iconTintColor != null && Utils.isValidHex(iconTintColor)) {
                            binding.ivCloseMiddleAdView.setColorFilter(
                                Color.parseColor(iconTintColor), PorterDuff.Mode.SRC_IN
                            )
                        }

                        val timerBadgeColor = promotion.timerTextColor
                        if (timerBadgeColor != null && Utils.isValidHex(timerBadgeColor)) {
                            binding.tvMiddleAdTimer.setTextColor(Color.parseColor(timerBadgeColor))
                            // wrap and mutate give this view its own drawable state, so the tint
                            // does not spread to other users of the same background resource.
                            DrawableCompat.setTint(
                                DrawableCompat.wrap(binding.tvMiddleAdTimer.background).mutate(),
                                Color.parseColor(timerBadgeColor)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Utils.setImageFromUrl(
                        activity, promotion.media, binding.imgMiddleAdBanner,
                        true, false, -1, false, null, "", ""
                    )

                    loadMiddleMediumRectangleBannerAd()

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun doOnError(response: Any?) {}
        })
    }

    /**
     * Hides the intro pieces, list and chat bar so the fade chain can reveal them one by one,
     * styles the load-more view with a white background and 8dp padding, and hides the MQTT status
     * card. It then sets messageCallBack on the instance MqttManager.getInstance returns, builds
     * the reactions and starts the hint loop.
     */
    private fun initData() {

        binding?.let { binding ->
            binding.ivMedia.gone()
            binding.tvIntroTitle.gone()
            binding.tvIntroDescription.gone()
            binding.swipeLayout.gone()
            binding.lnrChat.gone()

            activity?.let {
                binding.viewLoadMore.setBackgroundColor(ContextCompat.getColor(it, R.color.white))
                val padding = Utils.convertDp2Pixels(it, 8)
                binding.viewLoadMore.setPadding(padding, padding, padding, padding)
            }

            binding.swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)

            binding.cardMqttStatus.visibleGone(false)

        }

        // A null context leaves mqttManager null, and every later MQTT call is then skipped by its
        // safe call.
        mqttManager = context?.let { MqttManager.getInstance(it) }
        mqttManager?.messageCallBack = mqttMessageCallback

        addDugoutReactions()
        startHintAnimationLoop()
    }

    /**
     * The status card turns colorAccent when the connection is lost and on a first connect, and
     * yellow on a reconnect. Only messages whose topic is topicDugoutChat followed by the match id
     * are parsed as chat.
     */
    private val mqttMessageCallback = object : MqttMessageCallback {
        override fun connectionLost() {
            super.connectionLost()

            activity?.let {
                binding?.let { binding ->
                    binding.cardMqttStatus.setCardBackgroundColor(
                        ContextCompat.getColor(it, R.color.colorAccent)
                    )
                }
            }
        }

        override fun connectComplete(reconnect: Boolean) {
            super.connectComplete(reconnect)

            activity?.let {
                binding?.let { binding ->
                    binding.cardMqttStatus.setCardBackgroundColor(
                        ContextCompat.getColor(it, if (reconnect) R.color.yellow else R.color.colorAccent)
                    )
                }
            }
        }

        override fun messageArrived(topic: String, message: String) {
            Logger.d("MQTT ---- fragment $topic ---  $message")
            // For match 123 the topic must equal the prefix followed by "123"; every other topic
            // is ignored.
            if (topic == mqttManager?.topicDugoutChat + matchId) {
                addNewMessage(message)
            }
        }
    }

    /**
     * The MQTT client is disconnected whenever the fragment pauses, and onResume reconnects it.
     */
    override fun onPause() {
        try {
            super.onPause()
            mqttManager?.disconnectClient()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // After one second, if still attached, an existing connection only subscribes to this
        // match's chat topics; otherwise a new connection is started for GlobalConstant.MQTT_URL.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    if (mqttManager?.isMqttConnected() == true) {
                        mqttManager?.subscribeAllTopic(MqttManager.MqttType.DUGOUT_MATCH_CHAT, matchId)
                    } else {
                        mqttManager?.initMqtt(MqttManager.MqttType.DUGOUT_MATCH_CHAT, GlobalConstant.MQTT_URL, matchId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 1000)
    }

    /**
     * Cancels pending calls by tag; three of the tags match the enqueue tags used in this class.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getDugoutChatConfig")
        ApiCallManager.cancelCall("getDugoutMatchChat")
        ApiCallManager.cancelCall("getBrandPromotionData")
        ApiCallManager.cancelCall("addDugoutChat")
        super.onStop()
    }

    /**
     * Clears binding first and then stops work that would touch views: the keyboard listener,
     * every callback on the shared handler (the banner display and the hint loop), and both ad
     * timers.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        keyboardVisibilityListener?.release()
        keyboardVisibilityListener = null
        handler?.let { h ->
            h.removeCallbacks(delayedBannerAdCall)
            h.removeCallbacksAndMessages(null)
        }
        cancelAdCountDownTimer()
        cancelAdCloseTimer()
    }

    /**
     * Records the refresh time, so a pull-to-refresh within 10 seconds is ignored, and starts the
     * config and promotion requests. Guests, and matches where chat is not allowed, get a dimmed
     * input that cannot take focus. The whole input is hidden unless isDugoutChatEnable is 1, and
     * then the reaction strip is toggled.
     */
    fun setData() {
        lastRefreshTime = System.currentTimeMillis()

        getDugoutChatConfig()

        getBrandPromotionData()

        binding?.let { binding ->
            if (NorviRex.getApp().isGuestUser) {
                binding.layChatEdit.alpha = 0.3f
                binding.edtChat.isFocusable = false
                binding.edtChat.isFocusableInTouchMode = false
            } else {
                // Configure chat input state
                if ((activity as ScoreBoardActivity?)?.matchSettings?.isDugoutChatAllowed?.toInt() == 0) {
                    binding.layChatEdit.alpha = 0.3f
                    binding.edtChat.isFocusable = false
                    binding.edtChat.isFocusableInTouchMode = false
                }
            }

            //  Dugout chat enable or not
            val enableExpenses = (activity as ScoreBoardActivity?)?.matchSettings?.isDugoutChatEnable?.toInt() == 1
            // Null match settings compare as not equal to 1, so the input is hidden.
            binding.layChatEdit.visibleGone(enableExpenses)
        }

        // Toggles the strip: an open strip collapses and a closed one expands.
        showHideReaction()
    }

    // Setup the adapter for RecyclerView
    fun setRecyclerAdapter() {
        // The adapter is built on chatArrayList itself, so changes to that list followed by a
        // notify show up without copying.
        dugoutChatAdapter = DugoutChatAdapter(chatArrayList).apply {
            setEnableLoadMore(true)
        }

        binding?.recycleChat?.adapter = dugoutChatAdapter

        // Disable default animations on RecyclerView for performance
        binding?.recycleChat?.itemAnimator = null

        // Set match type ID for the adapter
        dugoutChatAdapter?.matchTypeId = (activity as ScoreBoardActivity?)?.matchInfo?.matchTypeId ?: 0

        // Set up listener for load more (up fetch)
        dugoutChatAdapter?.setUpFetchListener {
            Logger.d("onLoadMoreRequested----- up fetch")
            // Fetch next page when nearing the start of the list
            if (((binding?.recycleChat?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0) <= 2) {
                if (!isLoading && hasMoreMessages) {
                    onLoadMoreRequested()
                }
            }
        }

        showEmptyMessage()
    }

    // Adjust padding for loading state
    fun setRecyclerViewLoadingPadding() {
        // The 26dp top padding leaves room for the load indicator only while older pages remain.
        binding?.recycleChat?.setPadding(0, if (hasMoreMessages) Utils.convertDp2Pixels(context, 26) else 0, 0, 0)
    }

    // Toggles between the intro section and the chat list
    fun showEmptyMessage() {
        if (chatArrayList.isEmpty()) {
            // An empty list replays the intro chain. The chain's last step loads the first page
            // only while no adapter exists or no page has been loaded yet.
            startDefaultDugoutAnimation()
            binding?.rtlIntro?.visible()
            binding?.swipeLayout?.gone()
        } else {
            binding?.rtlIntro?.gone()
            binding?.swipeLayout?.visible()
        }
    }

    // Scrolls to the last message only when the user is already near the end and not scrolling
    fun scrollRecyclerViewToEnd(): Boolean {
        binding?.recycleChat?.let { recycleChat ->
            val manager = recycleChat.layoutManager as? LinearLayoutManager
            // Example: with 20 messages the end counts as near from index 15; a last visible index
            // of 16 scrolls, while 10 returns false and addNewMessage then shows the new-messages
            // badge.
            val lastPosition = chatArrayList.size - 1
            val lastVisiblePosition = manager?.findLastVisibleItemPosition() ?: -1
            val isNearEnd = lastVisiblePosition >= chatArrayList.size - 5
            val isIdle = recycleChat.scrollState == RecyclerView.SCROLL_STATE_IDLE
            if (isNearEnd && isIdle) {
                recycleChat.scrollToPosition(lastPosition)
                // The return value tells the caller whether the user was taken to the newest
                // message.
                return true
            }
        }
        return false
    }

    // Logs events related to dugout reactions using Firebase
    fun logDugoutReactionEvent(s: String) {
        try {
            // Analytics failures are caught so they never interrupt the UI flow.
            FirebaseHelper.getInstance(activity).logEvent("dugout_reaction", "reaction", s)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Logs events related to dugout actions using Firebase
    fun logDugoutActionEvent(s: String) {
        try {
            FirebaseHelper.getInstance(activity).logEvent("dugout_action", "action", s)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Inflates the layout for this fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching; the fragment manager attaches the returned root.
        binding = FragmentDugoutBinding.inflate(inflater, container, false)
        // Retrieve match ID from activity intent
        matchId = activity?.intent?.getIntExtra("match_id", 0) ?: -1
        return binding?.root
    }

    // Called immediately after onCreateView() has returned
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initData builds the reactions list before bindWidgetEventHandler attaches the touch
        // listener that indexes into it.
        initData()
        bindWidgetEventHandler()
    }

    // Generates default reactions to add to the dugout
    fun addDugoutReactions() {
        // Clearing first keeps repeated calls from duplicating entries; five reactions are added,
        // each with value 1.
        reactions.clear()
        reactions.add(TypeValueModel(Reactions.WELL_PLAY.type, 1))
        reactions.add(TypeValueModel(Reactions.RESPECT.type, 1))
        reactions.add(TypeValueModel(Reactions.FOUR.type, 1))
        reactions.add(TypeValueModel(Reactions.SIX.type, 1))
        reactions.add(TypeValueModel(Reactions.OUT.type, 1))

        // Initialize the adapter for the reactions list
        reactionsAdapter = ReactionsAdapterKt(R.layout.raw_reactions_item, reactions)
        // Rows are drawn overlapping through OverlapDecoration with an 8dp value.
        binding?.recyclerViewReactions?.addItemDecoration(OverlapDecoration(Utils.convertDp2Pixels(activity, 8)))
        binding?.recyclerViewReactions?.adapter = reactionsAdapter
    }

    // Called to refresh data, triggering actions like fetching messages and updating UI
    fun refreshData() {
        // Example: if the last refresh happened at time t, a pull at t+4 s only stops the spinner,
        // while a pull at t+12 s resets the timestamp and reloads from the newest page, and that
        // reload clears the list.
        if (isAdded) {
            // Refresh is allowed only 10 seconds after the last refresh
            if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 10000) {
                // Update the refresh timestamp and fetch new data
                lastRefreshTime = System.currentTimeMillis()
                getDugoutMatchChat(null, null, true)
                return
            }

            binding?.swipeLayout?.isRefreshing = false
        }
    }

    // Sends the typed chat message
    fun addNewMessage() {
        // Builds the request from the field text, the current user's photo and id, and matchId,
        // logs the text to Firebase, clears the field, then posts it. With no current user nothing
        // is sent and the field keeps its text.
        NorviRex.getApp()?.currentUser?.let { user ->
            JsonObject().apply {
                addProperty("text", binding?.edtChat?.text.toString())
                addProperty("profile_photo", user.profilePhoto)
                addProperty("user_id", user.userId)
                addProperty("match_id", matchId)
                Logger.d("request $this")

                try {
                    FirebaseHelper.getInstance(activity).logEvent("dugout_chat", "chat_text", binding?.edtChat?.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.let { requestBody ->
                binding?.edtChat?.setText("")
                // Send chat message to backend
                ApiCallManager.enqueue(
                    "addDugoutChat", NorviRex.apiClient.addDugoutChat(
                        Utils.udid(activity),
                        NorviRex.getApp().accessToken,
                        requestBody
                    ), object : CallbackAdapter() {
                        // The reply is only logged; the message reaches the list through MQTT, not
                        // from this reply.
                        override fun onApiResponse(errorResponse: ErrorResponse?, br: BaseResponse?) {
                            if (errorResponse != null) {
                                Logger.d("addDugoutChat err $errorResponse")
                                return
                            }
                            Logger.d("addDugoutChat response ${br?.jsonObject}")
                        }
                    }
                )
            }
        }
    }

    // Each message's "type" picks its row and the class of its "data".
    private fun chatGson() =
        GsonBuilder().registerTypeAdapter(DugoutChatMessage::class.java, DugoutChatMessageDeserializer()).create()

    // Method to parse and add new message from MQTT
    fun addNewMessage(jsonObject: String) {
        // Runs on the main thread so parsing, list changes and view updates happen there whatever
        // thread delivered the push; lifecycleScope cancels it when the fragment is destroyed. Bad
        // JSON or a null result is dropped.
        lifecycleScope.launch(Dispatchers.Main) {
            if (!isAdded) return@launch
            val chatMessage = try {
                chatGson().fromJson(jsonObject, DugoutChatMessage::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: return@launch

            // A push can arrive before the first page has loaded, so the adapter is created on
            // demand. fadeInChatList still loads the first page afterwards because baseResponse is
            // still null.
            if (dugoutChatAdapter == null) {
                setRecyclerAdapter()
            }
            chatArrayList.add(chatMessage)
            dugoutChatAdapter?.notifyDataSetChanged()
            showEmptyMessage()
            checkIsRequiredToDisplayBallAnimation(chatMessage)

            // Show the new messages badge when the user is reading older messages
            if (!scrollRecyclerViewToEnd()) {
                binding?.cardNewMessages?.visible()
            }
        }
    }

    // Plays a reaction burst for wickets and boundaries
    fun checkIsRequiredToDisplayBallAnimation(message: DugoutChatMessage?) {
        // Only BALL rows that carry BallData can trigger a burst. A wicket with a dismissed player
        // id above 0 takes priority, and then a boundary plays FOUR for 4 runs or 4 extras and SIX
        // for any other boundary. Each burst asks the activity for 7 repeats.
        if (message == null || message.viewItemType != DugoutChatMessage.BALL) return
        val ballData = message.data as? BallData ?: return

        // A null dismissPlayerId counts as 0, so isOut 1 without a dismissed player falls through
        // to the boundary check.
        if (ballData.isOut == 1 && (ballData.dismissPlayerId ?: 0) > 0) {
            (activity as ScoreBoardActivity?)?.animateEmojiMultipleTimes(getReactionSmallResource(Reactions.OUT.type), 7)
            return
        }

        if (ballData.isBoundary == 1) {
            // Example: isBoundary 1 with run 6 plays SIX, and run 0 with extraRun 4 plays FOUR.
            if (ballData.run == 4 || ballData.extraRun == 4) {
                (activity as ScoreBoardActivity?)?.animateEmojiMultipleTimes(getReactionSmallResource(Reactions.FOUR.type), 7)
            } else {
                (activity as ScoreBoardActivity?)?.animateEmojiMultipleTimes(getReactionSmallResource(Reactions.SIX.type), 7)
            }
        }
    }

    /**
     * Loads the next older page only if nothing is loading, more pages are expected, and the last
     * reply has page data with a next page, passing that reply's nextPage and datetime. Otherwise
     * it sets hasMoreMessages to false, which stops the up-fetch guard in setRecyclerAdapter from
     * calling again.
     */
    fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested-----")
        if (!isLoading && hasMoreMessages && baseResponse?.hasPage() == true && baseResponse?.page?.hasNextPage() == true) {
            // Fetch the next page of older messages
            getDugoutMatchChat(baseResponse?.page?.nextPage, baseResponse?.page?.datetime, false)
        } else {
            hasMoreMessages = false
        }
    }

    // Shows/hides reactions view based on its current visibility
    fun showHideReaction() {
        // An open strip collapses; a closed one expands to a width computed from the reaction
        // count, and the emoji button is hidden meanwhile.
        binding?.let { binding ->
            if (binding.recyclerViewReactions.isVisible) {
                // Hide reactions view by collapsing the layout
                collapseRecyclerView(binding.recyclerViewReactions)
            } else {
                // Dynamically calculate the width of the reactions RecyclerView
                val width = calculateRecyclerViewWidthWithHiddenState(reactions.size)
                Logger.d("here ---  width $width")
                expandRecyclerView(binding.recyclerViewReactions, width)
                binding.emojiButton.gone()
            }
        }
    }

    fun calculateRecyclerViewWidthWithHiddenState(count: Int): Int {
        // Example at a density of 2: 5 reactions give 68 * 5 + 32 = 372 px.
        return Utils.convertDp2Pixels(activity, 34) * count + Utils.convertDp2Pixels(activity, 16)
    }

    fun collapseRecyclerView(recyclerView: RecyclerView, duration: Long = 300L) {
        // The width is animated from its current value to 0 by rewriting the layout params on each
        // frame. The attached listener hides the strip and brings the emoji button back only if
        // the keyboard is hidden and the fragment is still added.
        val animator = ValueAnimator.ofInt(recyclerView.width, 0)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = recyclerView.layoutParams
            layoutParams.width = value
            recyclerView.layoutParams = layoutParams
        }
        animator.addListener {
            if (isAdded) {
                recyclerView.gone()
                if (!isKeyboardVisible) {
                    binding?.emojiButton?.visible()
                }
            }
        }
        animator.duration = duration
        animator.start()
    }

    fun expandRecyclerView(recyclerView: RecyclerView, targetWidth: Int, duration: Long = 300L) {
        // The strip is made visible first so each width step is drawn, growing from 0 to
        // targetWidth over the duration.
        recyclerView.visibility = View.VISIBLE
        val animator = ValueAnimator.ofInt(0, targetWidth)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = recyclerView.layoutParams
            layoutParams.width = value
            recyclerView.layoutParams = layoutParams
        }
        animator.duration = duration
        animator.start()
    }

    // Position of the view relative to the main container
    fun getAdjustedCoordinates(view: View): Pair<Float, Float> {
        // Converts screen positions into the main container's coordinates. Example: a view at
        // (300, 1800) in a container at (0, 200) gives (300, 1600), which animateEmoji uses as its
        // start point.
        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)
        val containerLocation = IntArray(2)
        binding?.rtlMainContainer?.getLocationOnScreen(containerLocation)
        val x = viewLocation[0] - containerLocation[0]
        val y = viewLocation[1] - containerLocation[1]
        return x.toFloat() to y.toFloat()
    }

    // Floats a reaction icon upwards from the given position
    fun animateEmoji(resId: Int, startX: Float, startY: Float) {
        if (isAdded) {
            // Adds a 100 x 100 px icon to the main container, moves it up by the container's
            // height with a random sideways drift of -200 to 200 px, fades it out over 3 seconds,
            // and removes it when the animation ends.
            val emojiView = AppCompatImageView(requireActivity())
            emojiView.setImageResource(resId)
            emojiView.layoutParams = RelativeLayout.LayoutParams(100, 100)
            binding?.let { binding ->
                binding.rtlMainContainer.addView(emojiView)
                emojiView.x = startX
                emojiView.y = startY
                emojiView.animate()
                    .translationYBy(-binding.rtlMainContainer.height.toFloat())
                    .translationXBy((-200..200).random().toFloat())
                    .alpha(0f)
                    .setDuration(3000)
                    .withEndAction { binding.rtlMainContainer.removeView(emojiView) }
                    .start()
            }
        }
    }

    /**
     * Any running loop is stopped first. One emoji is emitted at once and another every 200 ms
     * until stopContinuousAnimation, so holding for 1 second emits about 6.
     */
    fun startContinuousAnimation(position: Int, startX: Float, startY: Float) {
        stopContinuousAnimation()
        emojiAnimationHandler = Handler(Looper.getMainLooper())
        emojiAnimationRunnable = object : Runnable {
            override fun run() {
                animateEmoji(getReactionSmallResource(reactions[position].type.toString()), startX, startY)
                emojiAnimationHandler?.postDelayed(this, 200)
            }
        }
        emojiAnimationHandler?.post(emojiAnimationRunnable!!)
    }

    fun stopContinuousAnimation() {
        // With a null handler the safe call skips evaluating its argument, so stopping again only
        // clears values that are already null.
        emojiAnimationHandler?.removeCallbacks(emojiAnimationRunnable!!)
        emojiAnimationHandler = null
        emojiAnimationRunnable = null
    }

    // Updates chat hint dynamically with a fade-out and fade-in animation
    fun animateHintChange(newHint: String) {
        // Fades the field out while lifting it 10 px over 300 ms, swaps the hint at the end, then
        // fades it in while moving down from 10 px below its place. If the fragment is detached by
        // then, the field is left faded out.
        val edtChat = binding?.edtChat ?: return

        val fadeOut = ObjectAnimator.ofFloat(edtChat, "alpha", 1f, 0f).apply {
            duration = 300
        }

        val slideUp = ObjectAnimator.ofFloat(edtChat, "translationY", 0f, -10f).apply {
            duration = 300
        }

        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (isAdded) {
                    edtChat.hint = newHint
                    // Reset the position for slide-down effect
                    edtChat.translationY = 10f
                    edtChat.alpha = 0f

                    // Create animations for new hint appearance
                    val fadeIn = ObjectAnimator.ofFloat(edtChat, "alpha", 0f, 1f).apply {
                        duration = 300
                    }

                    val slideDown = ObjectAnimator.ofFloat(edtChat, "translationY", 10f, 0f).apply {
                        duration = 300
                    }

                    // Play fade-in and slide-down together
                    AnimatorSet().apply {
                        playTogether(fadeIn, slideDown)
                        start()
                    }
                }
            }
        })

        // Play fade-out and slide-up together
        AnimatorSet().apply {
            playTogether(fadeOut, slideUp)
            start()
        }
    }

    // Starts a loop to change chat hints every 3 seconds
    fun startHintAnimationLoop() {
        // Shares handler with the banner display. Each run reposts itself after 3 seconds only
        // while the fragment is added and the field exists, so the loop ends on its own after
        // detach.
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }

        handler?.postDelayed(object : Runnable {
            override fun run() {
                if (isAdded && binding?.edtChat != null) {
                    if (!isUserTyping) {
                        // Example: at index 5 it shows "Keep it up team!" and the index wraps to
                        // (5 + 1) % 6 = 0.
                        animateHintChange(hints[currentHintIndex])
                        currentHintIndex = (currentHintIndex + 1) % hints.size
                    }
                    handler?.postDelayed(this, 3000)
                }
            }
        }, 3000)
    }

    // Retrieves the configuration for dugout chat from the API
    fun getDugoutChatConfig() {
        // Fills the intro media, title and subtitle from the reply. If the
        // "intro_dugout_chat_shown_first_time" preference is true, the chain starts at the chat
        // bar step; otherwise the full intro plays first. Both routes end in fadeInChatList, which
        // loads the first page, so an error reply, which is only logged, loads nothing.
        ApiCallManager.enqueue(
            "getDugoutChatConfig",
            NorviRex.apiClient.getDugoutChatConfig(Utils.udid(activity), NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, br: BaseResponse?) {
                    if (isAdded.not()) return

                    when {
                        err != null -> Logger.d("getDugoutChatConfig err $err")
                        else -> {
                            // Process the JSON response if no error
                            br?.jsonObject.let { j ->
                                Logger.d("getDugoutChatConfig response $j")
                                // Set up binding for the dugout intro section
                                binding?.let { binding ->
                                    // Load the media URL in the image view if present
                                    if (!j?.optString("media").isNullOrEmpty()) {
                                        Utils.setImageFromUrl(
                                            activity, j?.optString("media"),
                                            binding.ivMedia, true, true, -1, false, null, "", ""
                                        )
                                    }
                                    // Set title and subtitle text
                                    binding.tvIntroTitle.text = j?.optString("title")
                                    binding.tvIntroDescription.text = j?.optString("subtitle")
                                    // Check if this is the first time the dugout intro is shown
                                    if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                                            .getBoolean("intro_dugout_chat_shown_first_time", false)
                                    ) {
                                        // For returning users, go straight to the chat input
                                        fadeInBottomChat()
                                    } else {
                                        // For first-time users, start the default animation
                                        startDefaultDugoutAnimation()
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    // Requests dugout match chat messages from the API
    fun getDugoutMatchChat(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {
        // Shows the full progress bar for a first or refresh load (nextPage null) and the small
        // load-more view for older pages, asking for 10 messages each time. An indicator is shown
        // only if no request is already running.
        if (isAdded.not()) return
        // Show progress indicator based on whether it's the first request or a paginated request
        if (!isLoading) {
            when (nextPage) {
                null -> binding?.progressBar?.visible()
                else -> binding?.viewLoadMore?.visible()
            }
        }
        // Mark as loading to prevent multiple calls
        isLoading = true
        // Up-fetch stays off until the reply turns it back on according to hasMoreMessages.
        dugoutChatAdapter?.setUpFetchEnable(false)

        // Fetch chat messages for the match
        ApiCallManager.enqueue(
            "getDugoutMatchChat",
            NorviRex.apiClient.getDugoutMatchChat(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,
                nextPage,
                datetime,
                10
            ), object : CallbackAdapter() {
                // Every indicator and the refresh spinner are cleared first. An error ends paging
                // by setting hasMoreMessages to false.
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    isLoading = false
                    binding?.progressBar?.gone()
                    binding?.viewLoadMore?.gone()
                    binding?.swipeLayout?.isRefreshing = false

                    if (err != null) {
                        Logger.d("getDugoutMatchChat err $err")
                        hasMoreMessages = false
                        setRecyclerViewLoadingPadding()
                        return
                    }

                    // Kept so onLoadMoreRequested can read the page cursor from it.
                    baseResponse = response
                    val jsonArray = response?.jsonArray
                    Logger.d("getDugoutMatchChat response $jsonArray")
                    val messages = ArrayList<DugoutChatMessage>()
                    if (jsonArray != null) {
                        val gson = chatGson()
                        for (i in 0 until jsonArray.length()) {
                            jsonArray.optJSONObject(i)?.let {
                                // Null array elements and messages of an unknown type are skipped.
                                gson.fromJson<DugoutChatMessage?>(it.toString(), DugoutChatMessage::class.java)?.let { m -> messages.add(m) }
                            }
                        }
                    }

                    // Older pages are placed before the messages already shown
                    if (isRefresh) {
                        // A refresh clears the list, so the newest page replaces everything shown.
                        chatArrayList.clear()
                    }
                    // Inserting at index 0 keeps each page in reply order ahead of the existing
                    // messages: a shown [m11..m20] and a page [m1..m10] become [m1..m20].
                    chatArrayList.addAll(0, messages)
                    hasMoreMessages = response?.page?.hasNextPage() == true
                    setRecyclerViewLoadingPadding()

                    // The first load builds the adapter, which also updates intro and list
                    // visibility, and jumps to the newest message. Later loads refresh the adapter
                    // and update visibility without moving the scroll position.
                    if (dugoutChatAdapter == null) {
                        setRecyclerAdapter()
                        binding?.recycleChat?.scrollToPosition(chatArrayList.size - 1)
                    } else {
                        dugoutChatAdapter?.notifyDataSetChanged()
                        showEmptyMessage()
                    }
                    dugoutChatAdapter?.setUpFetchEnable(hasMoreMessages)
                }
            }
        )
    }

    // Cancel the ad close timer
    fun cancelAdCloseTimer() {
        // Safe to call when no timer exists; the field is cleared so a later cancel does nothing.
        adCloseTimer?.cancel()
        adCloseTimer = null
    }

    /**
     * The close button collapses the ad, and a banner tap redirects, logs and calls
     * setBrandPromotionViewAndClick with 0, 1. Any pending display is removed before posting
     * again, so repeated promotion replies never queue two displays.
     */
    private fun loadMiddleMediumRectangleBannerAd() {
        binding?.ivCloseMiddleAdView?.setOnClickListener {
            Utils.collapse(binding?.layAdMiddleAd)
        }

        binding?.imgMiddleAdBanner?.setOnClickListener {
            if (promotionAdModel != null) {
                activity?.handlePromotionRedirection(promotionAdModel, "SUMMARY_COLLAPSIBLE")
                try {
                    FirebaseHelper.getInstance(activity).logEvent("scorecard_summary_middle_rectangle", "source", "SUMMARY")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                activity?.let {
                    setBrandPromotionViewAndClick(it, promotionAdModel, "match_summary", 0, 1)
                }
            }
        }

        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }

        Logger.d("onAd----- start")
        handler?.removeCallbacks(delayedBannerAdCall)

        // Example: defaultAdDisplayDuration 5 gives 5000 ms; null gives 0, so the display runs on
        // the next pass of the main loop.
        val delay = promotionAdModel?.defaultAdDisplayDuration?.let { it * 1000L } ?: 0L
        handler?.postDelayed(delayedBannerAdCall, delay)
    }

    // Cancel the ad countdown timer
    fun cancelAdCountDownTimer() {
        // Cancels the ad countdown if one exists and clears the field.
        adCountDownTimer?.cancel()
        adCountDownTimer = null
    }


    // Start the default fade-in animations for the dugout fragment sequence.
    fun startDefaultDugoutAnimation() {
        // The first of five chained fades: media 400 ms, title 500, description 500, chat bar 600
        // and list 600, about 2.6 seconds in all. Each view is made visible when its fade starts,
        // and each step checks isAdded before starting the next.
        binding?.apply {
            ivMedia.animationXFade(
                "FADE_IN", 400, object : AnimationXListener {
                    override fun onAnimationStart(animation: Animator?) {
                        ivMedia.visible()
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        if (isAdded.not()) return
                        fadeInTitle()
                        Log.d("animation", "Media animation completed.")
                    }

                    override fun onAnimationCancel(animation: Animator?) {}

                    override fun onAnimationRepeat(animation: Animator?) {}
                })
        }
    }


    // Fade-in animation for the title
    fun fadeInTitle() {
        // Second step, started when the media fade ends.
        if (isAdded.not())return
        binding?.apply {
            tvIntroTitle.animationXFade(
                "FADE_IN", duration = 500, object : AnimationXListener {
                    override fun onAnimationStart(animation: Animator?) {
                        tvIntroTitle.visible()
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        if (isAdded.not()) return
                        fadeInDescription()
                        Log.d("animation", "Title animation completed.")
                    }

                    override fun onAnimationCancel(animation: Animator?) {}

                    override fun onAnimationRepeat(animation: Animator?) {}
                })
        }
    }

    // Fade-in animation for the description
    fun fadeInDescription() {
        if (isAdded.not())return
        binding?.apply {
            tvIntroDescription.animationXFade(
                "FADE_IN", duration = 500, object : AnimationXListener {
                    override fun onAnimationStart(animation: Animator?) {
                        tvIntroDescription.visible()
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        if (isAdded.not()) return
                        fadeInBottomChat()
                        Log.d("animation", "Description animation completed.")
                    }

                    override fun onAnimationCancel(animation: Animator?) {}

                    override fun onAnimationRepeat(animation: Animator?) {}
                })
        }
    }

    // Fade-in animation for the bottom chat layout
    fun fadeInBottomChat() {
        // Fourth step, and also where returning users start, since getDugoutChatConfig calls it
        // directly.
        if (isAdded.not())return
        binding?.apply {
            lnrChat.animationXFade(
                "FADE_IN", duration = 600, object : AnimationXListener {
                    override fun onAnimationStart(animation: Animator?) {
                        lnrChat.visible()
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        if (isAdded.not()) return
                        fadeInChatList()
                        Log.d("animation", "Bottom chat animation completed.")
                    }

                    override fun onAnimationCancel(animation: Animator?) {}

                    override fun onAnimationRepeat(animation: Animator?) {}
                })
        }
    }

    // Fade-in animation for the chat list (RecyclerView)
    fun fadeInChatList() {
        // The last step; when its fade ends it may load the first page.
        if (isAdded.not())return
        binding?.apply {
            swipeLayout.animationXFade(
                "FADE_IN", duration = 600, object : AnimationXListener {
                    override fun onAnimationStart(animation: Animator?) {
                        swipeLayout.visible()
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        Log.d("animation", "Chat list animation completed.")
                        // The first page of messages is loaded once the intro has finished
                        if (isAdded && (dugoutChatAdapter == null || baseResponse == null)) {
                            // Without this guard an empty reply would call showEmptyMessage,
                            // replay the chain and fetch again without end; once a reply exists
                            // and the adapter is built, replaying the chain loads nothing.
                            getDugoutMatchChat(null, null, false)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator?) {}

                    override fun onAnimationRepeat(animation: Animator?) {}
                })
        }
    }


}
