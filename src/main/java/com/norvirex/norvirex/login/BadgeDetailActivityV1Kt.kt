/*
 * Shows one gamification badge for a player: it reads the badge and player ids from the launching
 * intent, fetches the badge details from the API, and fills the labels and a two-sided flip view
 * with them. The parsed response drives later actions. The text written onto the two
 * match/leaderboard buttons decides which screen they open, and the stored badge data supplies the
 * share text, the leaderboard id and the swipe button's URL. Each flip to the rear redraws two
 * curved labels on the badge back. Sharing renders the main content into one stacked image and
 * hands it to a share bottom sheet.
 */
package com.norvirex.norvirex.login

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.aminography.primedatepicker.utils.gone
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.android.view.SwipeButton
import com.norvirex.android.view.TextArc
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityBadgeDetailV1Binding
import com.norvirex.norvirex.databinding.BadgeBackSideBinding
import com.norvirex.norvirex.databinding.BadgeFrontSideBinding
import com.norvirex.norvirex.insights.MatchesInsightsOrderActivity
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.onboarding.ProfileCameraActivity
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * Screen state is held in public fields that the API callback fills and the click handlers read
 * later, so most actions depend on the response having arrived.
 */
class BadgeDetailActivityV1Kt : MultiLingualBaseActivity() {
    /**
     * Refilled from the badge data right before every share, then passed to the share sheet as its
     * text.
     */
    var shareMessage = ""
    /**
     * Becomes true once a CAMERA grant arrives for request code 1, and nothing here sets it back
     * to false.
     */
    var cameraGranted = false
    lateinit var binding: ActivityBadgeDetailV1Binding
    lateinit var badgeBackSideBinding : BadgeBackSideBinding
    lateinit var frontSideBinding : BadgeFrontSideBinding
    /**
     * Null until the gamification response parses. Every read uses safe calls, so actions taken
     * before then pass null values on.
     */
    var playerBadgeData: PlayerBadgeData? = null
    var id = 0
    /**
     * Starts at -1 but is replaced by the intent extra in initControl, which defaults to 0 when
     * the extra is missing.
     */
    var playerId: Int? = -1
    /**
     * Holds the arc labels currently on the badge back so the next flip can remove them, which
     * keeps exactly two on screen.
     */
    private val backArcViews = mutableListOf<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBadgeDetailV1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        applyInsetsForContentWithoutToolbar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        title = getString(R.string.badge)
        initControl()

        bindWidgetEventHandler()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        // The share menu resource also holds a filter item, and this screen hides it.
        menu.findItem(R.id.action_filter).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_share -> {
                // Without badge data (or a share message) the text is empty.
                shareMessage = playerBadgeData?.shareMessage ?: ""
                shareBadge(binding.lnrMainContent)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // When no other activity sits below this one, the splash screen is started so that
        // finishing here does not leave the app.
        if (Utils.isLastActivity(this)) {
            val startIntent = Intent(this, SplashActivity::class.java)
            startActivity(startIntent)
        }
        // RESULT_OK is set on every back press, whatever happened on the screen.
        setResult(RESULT_OK)
        // Finishes with the shared-element return transition, which pairs with the transition name
        // given to the front badge image.
        supportFinishAfterTransition()
    }

    private fun initControl() {
        // A missing extra gives 0 for both ids, and both ids are sent with the request.
        id = intent.getIntExtra("gamification_id", 0)
        playerId = intent.getIntExtra("playerId", 0)
        // The request starts before the side bindings below are inflated, and its response handler
        // writes into both of them.
        getGamificationDetail(id)

        //set front side data
        frontSideBinding = BadgeFrontSideBinding.inflate(layoutInflater)
        // This name ties the front badge image to the shared-element transition from the calling
        // screen.
        frontSideBinding.imgBadgeFrontSide.transitionName = getString(R.string.activity_text_trans)
        binding.flipImageView.frontLayout = frontSideBinding.root

        // The back side is only inflated here. It becomes the flip view's rear in the API
        // callback, once data exists.
        badgeBackSideBinding = BadgeBackSideBinding.inflate(layoutInflater)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindWidgetEventHandler() {
        binding.tvPlayerName.setOnClickListener {
            // A null player id falls back to 0.
            Utils.openMiniProfile(this, playerId ?: 0, null, null)
        }

        binding.btnPositive.setOnClickListener {
            shareMessage = playerBadgeData?.shareMessage ?: ""
            shareBadge(binding.lnrMainContent)
        }

        binding.btnNegative.setOnClickListener {
            // The route is chosen by comparing the label text. getGamificationDetail sets it to
            // the leaderboard string for locked badges and for unlocked ALL_MATCHES badges; any
            // other label opens match insights with the whole badge as an extra.
            if (binding.btnNegative.text == getString(R.string.leaderboard)) {
                val intent = Intent(this, BadgesLeaderBoardActivityKt::class.java)
                intent.putExtra("gamification_id", playerBadgeData?.gamificationId)
                intent.putExtra("extra_from_scource", "Badge detail")
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this, true)
                return@setOnClickListener
            }
            val intent = Intent(this, MatchesInsightsOrderActivity::class.java)
            intent.putExtra("extra_badge", playerBadgeData)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
        }

        binding.tvViewMatch.setOnClickListener {
            // Same routing as btnNegative, and it depends on the same label text set in
            // getGamificationDetail.
            if (binding.tvViewMatch.text == getString(R.string.leaderboard)) {
                val intent = Intent(this, BadgesLeaderBoardActivityKt::class.java)
                intent.putExtra("gamification_id", playerBadgeData?.gamificationId)
                intent.putExtra("extra_from_scource", "Badge detail")
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this, true)
                return@setOnClickListener
            }
            val intent = Intent(this, MatchesInsightsOrderActivity::class.java)
            intent.putExtra("extra_badge", playerBadgeData)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
        }

        // Set flip listener
        binding.flipImageView.setOnFlippingListener { layout, isFlipped ->
            if (layout.rearLayout.visibility == View.VISIBLE) {
                // Posted so the back image has been measured; its width sets both arc radii.
                badgeBackSideBinding.imgBadgeBackSide.post {
                    var topText = TextArc(this)
                    var topPadding = Utils.convertDp2Pixels(this, 18)
                    var bottomPadding = Utils.convertDp2Pixels(this, 9)

                    // The top arc repeats the activated-date label, which holds the unlock date,
                    // the unlock count or the locked message.
                    topText.setText(binding.tvActivatedDate.text.toString())
                    // The arc radius is the image radius (half its width) minus twice the 18dp
                    // padding. For example, with a 150 px radius and density 2, 18dp is 36 px, so
                    // 150 - 72 = 78 px.
                    topText.setRadius((badgeBackSideBinding.imgBadgeBackSide.width / 2f - (2 * topPadding)).roundToInt())
                    topText.setCenterAngle(-90)
                    topText.setTextColor(ContextCompat.getColor(this, R.color.white))
                    topText.setTextSize(Utils.convertSp2Pixels(this, 16))
                    topText.setFontFamily(ResourcesCompat.getFont(this, R.font.secondary_regular_400))

                    var params = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    // Only the top arc gets a 9dp top margin; the bottom arc fills the frame with
                    // no margin.
                    params.setMargins(0, bottomPadding, 0, 0)
                    topText.layoutParams = params

                    var bottomText = TextArc(this)
                    bottomText.setText(getString(R.string.your_cricket_matters))
                    bottomText.setRadius((badgeBackSideBinding.imgBadgeBackSide.width / 2f - (2 * topPadding)).roundToInt())
                    bottomText.setCenterAngle(90)
                    bottomText.setTextColor(ContextCompat.getColor(this, R.color.white))
                    bottomText.setTextSize(Utils.convertSp2Pixels(this, 16))
                    bottomText.setFontFamily(ResourcesCompat.getFont(this, R.font.secondary_regular_400))


                    params = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    bottomText.layoutParams = params

                    // Arcs from the previous flip are removed first, so repeated flips never stack
                    // extra labels.
                    backArcViews.forEach { badgeBackSideBinding.frmMain.removeView(it) }
                    backArcViews.clear()
                    badgeBackSideBinding.frmMain.addView(topText)
                    badgeBackSideBinding.frmMain.addView(bottomText)
                    backArcViews.add(topText)
                    backArcViews.add(bottomText)

                }
            }
            // These handlers are set inside the flip listener, so taps and swipes only take effect
            // after the first flip. The automatic flips scheduled in the API callback trigger that
            // first flip, and each later flip sets the handlers again.
            binding.flipImageView.setOnClickListener {
                binding.flipImageView.showNext()
            }
            binding.flipImageView.setOnTouchListener(object : OnSwipeTouchListener(this@BadgeDetailActivityV1Kt) {
                override fun onSwipeRight() {
                    binding.flipImageView.showNext()
                }

                override fun onSwipeLeft() {
                    binding.flipImageView.showNext()
                }

                override fun onSingleTap() {
                    binding.flipImageView.showNext()
                }
            })
        }

        // The Lottie view is handed to the swipe button before the listener is set.
        binding.btnSwipe.setLottieAnimationView(binding.lottieSwipe)
        binding.btnSwipe.setOnSwipeListener(object : SwipeButton.OnSwipeListener {
            override fun onSwipe(percent: Float) {

            }

            override fun onSwipeComplete() {
                Logger.d("onSwipeComplete")
                // The redirection URL may be null if no badge data has arrived.
                Utils.openInAppBrowserWithOutActionbar(this@BadgeDetailActivityV1Kt , playerBadgeData?.redirectionUrl)
                Utils.vibrate(this@BadgeDetailActivityV1Kt )
                // Posting the reset lets the animation return to its start after the current
                // frame.
                binding.lottieSwipe.post {
                    binding.lottieSwipe.progress = 0f
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun getGamificationDetail(id: Int) {
        // The progress dialog is hidden first in the callback, on success and on error alike.
        val dialog = Utils.showProgress(this, true)
        // A null player id is sent as -1.
        ApiCallManager.enqueue("getGamificationInfo", NorviRex.apiClient.getGamificationInfo(Utils.udid(this), NorviRex.getApp().accessToken, id, playerId
                ?: -1), object : CallbackAdapter() {
            override fun onApiResponse(result: ErrorResponse?, responses: BaseResponse?) {
                Utils.hideProgress(dialog)

                // An error response is only logged, and parsing still runs on whatever responses
                // holds.
                if (result != null) {
                    Logger.d("getGamificationInfo err $result")
                }
                try {
                    val data: JSONObject? = responses?.getJsonObject()
                    Logger.d("getGamificationInfo$data")

                    // With no JSON object, data.toString() yields "null" and Gson returns null, so
                    // every label set below receives null.
                    playerBadgeData = Gson().fromJson(data.toString(), PlayerBadgeData::class.java)
                    // isUnlocked == 1 selects the unlocked icon, and any other value selects the
                    // locked icon.
                    var badgeUrl: String? = if (playerBadgeData != null) {
                        if (playerBadgeData?.isUnlocked == 1) {
                            playerBadgeData?.unlockedIcon
                        } else playerBadgeData?.lockedIcon
                    } else playerBadgeData?.lockedIcon
                    // A null or empty URL shows the placeholder drawable instead of loading an
                    // image.
                    if (!badgeUrl.isNullOrEmpty()) {
                        Utils.setImageFromUrl(this@BadgeDetailActivityV1Kt, badgeUrl,
                                frontSideBinding.imgBadgeFrontSide, true, true, -1,
                                false, null, "m", "gamification_icon/")
                    } else frontSideBinding.imgBadgeFrontSide.setImageResource(R.drawable.ic_placeholder_player)

                    binding.tvPlayerName.text = playerBadgeData?.playerName
                    binding.tvBadgeName.text = playerBadgeData?.badgeName
                    binding.tvBadgeDesc.text = playerBadgeData?.badgeDescription
                    // The challenges block shows only when the badge has a redirection URL.
                    binding.layChallenges.visibility = if (!Utils.isEmptyString(playerBadgeData?.redirectionUrl)) View.VISIBLE else View.GONE
                    if (playerBadgeData?.isUnlocked == 1) {
                        if (playerBadgeData?.type.equals("ALL_MATCHES")) {
                            // The unlock timestamp is parsed as yyyy-MM-dd HH:mm:ss and shown as
                            // day, short month and year.
                            binding.tvActivatedDate.text = getString(R.string.unlocked_on_date, Utils.changeDateformate(playerBadgeData?.unlockedAt,
                                    "yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy"))
                            binding.btnNegative.text = getString(R.string.leaderboard)
                            binding.tvViewMatch.text = getString(R.string.leaderboard)
                            // For unlocked ALL_MATCHES badges only btnNegative can appear, and
                            // only when hasLeaderboard is 1; tvViewMatch is always hidden.
                            binding.btnNegative.visibility = if (playerBadgeData?.hasLeaderboard == 1) View.VISIBLE else View.GONE
                            binding.tvViewMatch.gone()
                        } else {
                            // The label is plural only above one. For example, totalValue 3 gives
                            // view all matches, while 1 or null gives view match.
                            binding.btnNegative.text = if ((playerBadgeData?.totalValue
                                            ?: 0) > 1) getString(R.string.view_all_matches) else getString(R.string.view_match)
                            binding.tvViewMatch.text = if ((playerBadgeData?.totalValue
                                            ?: 0) > 1) getString(R.string.view_all_matches) else getString(R.string.view_match)
                            // Here the date label shows the unlock count instead of a date, and a
                            // null count appears as the text "null".
                            binding.tvActivatedDate.text = getString(R.string.unlocked_count, playerBadgeData?.totalValue.toString())
                        }
                        // Signed-in users viewing their own badge get the share-success label;
                        // guests and other players' badges get share-this-success.
                        binding.btnPositive.text = if (!NorviRex.getApp().isGuestUser)
                            if (NorviRex.getApp().currentUser.userId == playerId) getString(R.string.share_success)
                            else getString(R.string.share_this_success)
                        else getString(R.string.share_this_success)
                    } else {
                        // Locked badges offer only the leaderboard: btnNegative is restyled as a
                        // filled white-text button, tvViewMatch ends up hidden and sharing is
                        // removed.
                        binding.btnNegative.visibility = if (playerBadgeData?.hasLeaderboard == 1) View.VISIBLE else View.GONE
                        binding.tvViewMatch.visibility = if (playerBadgeData?.hasLeaderboard == 1) View.VISIBLE else View.GONE
                        binding.btnNegative.text = getString(R.string.leaderboard)
                        binding.tvViewMatch.text = getString(R.string.leaderboard)
                        binding.tvViewMatch.gone()
                        binding.btnNegative.setBackgroundResource(R.drawable.ripple_btn_save)
                        binding.btnNegative.setTextColor(ContextCompat.getColor(this@BadgeDetailActivityV1Kt, R.color.white))
                        binding.btnPositive.visibility = View.GONE
                        binding.tvActivatedDate.text = getString(R.string.badge_locked)

                    }
                    // The rear is attached only after data is bound, so the flips below can show
                    // the filled back side.
                    binding.flipImageView.addRearLayout(badgeBackSideBinding.root)
                    // These flip to the back at 1 s and back to the front at 2 s. The first flip
                    // also fires the listener that draws the arcs and sets the tap handlers.
                    binding.flipImageView.postDelayed({ binding.flipImageView.showNext() }, 1000)
                    binding.flipImageView.postDelayed({ binding.flipImageView.showNext() }, 2000)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Request code 1 is treated as the camera request, and other codes go to the
            // superclass.
            1 -> {
                run {
// If request is cancelled, the result arrays are empty.
                    if (grantResults.isNotEmpty()) {
                        // permissions and grantResults are read by the same index, so the CAMERA
                        // entry is matched with its own result.
                        for (i in permissions.indices) {
                            val permission = permissions[i]
                            if (permission == Manifest.permission.CAMERA && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                Logger.e("msg", "CAMERA granted")
                                cameraGranted = true
                            }
                        }
                    }
                    // Because cameraGranted is never cleared, a grant from an earlier result also
                    // launches the camera.
                    if (cameraGranted)
                        launch()
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    private fun launch() {
        // An empty string is stored under the profile image path key before the camera screen
        // opens.
        PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "")

        ProfileCameraActivity.startActivity(this)
    }

    fun shareBadge(view: View) {
        // Its only step is to render and share the bitmap of the given view.
        shareBitmap(view)
    }

    private fun shareBitmap(view: View) {

        try {
            //Create bitmap
            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            // The logo strip is as wide as the view and 20 px taller than the logo. Drawing the
            // logo at y 10 leaves 10 px above and below it, and its x centres it: width 1080 and
            // logo 400 give x 340.
            var headerBgBitmap = Bitmap.createBitmap(view.width, logoBitmap.height + 20, Bitmap.Config.ARGB_8888)
            var headerCanvas = Canvas(headerBgBitmap)
            headerCanvas.drawColor(ContextCompat.getColor(this, R.color.white))
            headerCanvas.drawBitmap(logoBitmap, ((view.width / 2) - (logoBitmap.width / 2)).toFloat(), 10f, null)

            //Create bitmap
            val screenshot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(screenshot)
            view.draw(canvas)
            var leftClapImage = BitmapFactory.decodeResource(resources, R.drawable.left_clap)
            // The right clap is derived from the left clap through Utils.rotateBitmap.
            var rightClapImage = Utils.rotateBitmap(leftClapImage)

            // The congratulations header is 100dp tall and as wide as the view.
            var badgeHeaderBitmap = Utils.headerBitmap(this, view.width, Utils.convertDp2Pixels(this, 100), R.color.white,
                    R.color.grayscale80, Utils.convertDp2Pixels(this, 65),
                    getString(R.string.congratulations), Utils.convertDp2Pixels(this, 28), "")

            // The footer is a 40dp grayscale10 band. The website text is centred horizontally,
            // with its baseline at 20dp.
            var badgeFooterBitmap = Bitmap.createBitmap(view.width, Utils.convertDp2Pixels(this, 40), Bitmap.Config.ARGB_8888)
            var footerCanvas = Canvas(badgeFooterBitmap)
            val tf = ResourcesCompat.getFont(this, R.font.secondary_regular_400)
            val p = Paint()
            p.color = ContextCompat.getColor(this, R.color.grayscale40)
            p.textAlign = Paint.Align.CENTER
            p.typeface = tf
            p.textSize = Utils.convertDp2Pixels(this, 14).toFloat()
            footerCanvas.drawColor(ContextCompat.getColor(this, R.color.grayscale10))
            footerCanvas.drawText(getString(R.string.website_link), (footerCanvas.width / 2).toFloat(), Utils.convertDp2Pixels(this, 20).toFloat(), p)

            // The image stacks the logo strip, the congratulations header, the screenshot and the
            // footer. For example, with logo 100 (a 120 strip), header 200, screenshot 1000 and
            // footer 80, the height is 1400 and the footer starts at 1320.
            val shareBitmap = Bitmap.createBitmap(screenshot.width, screenshot.height + logoBitmap.height + 20 + badgeHeaderBitmap.height + badgeFooterBitmap.height,
                    Bitmap.Config.ARGB_8888)
            val shareBitmapCanvas = Canvas(shareBitmap)
            // The grayscale80 fill shows only where the stacked layers leave transparent pixels.
            shareBitmapCanvas.drawColor(ContextCompat.getColor(this, R.color.grayscale80))
            shareBitmapCanvas.drawBitmap(headerBgBitmap, 0f, 0f, null)
            shareBitmapCanvas.drawBitmap(badgeHeaderBitmap, 0f, (logoBitmap.height + 20).toFloat(), null)
            // Both claps share the header's top edge. The right one starts 70dp from the right
            // edge: width 1080 at density 3 gives x 870.
            shareBitmapCanvas.drawBitmap(leftClapImage, 0f, (logoBitmap.height + 20).toFloat(), null)
            shareBitmapCanvas.drawBitmap(rightClapImage, (screenshot.width - Utils.convertDp2Pixels(this, 70)).toFloat(), (logoBitmap.height + 20).toFloat(), null)
            shareBitmapCanvas.drawBitmap(screenshot, 0f, (logoBitmap.height + 20 + badgeHeaderBitmap.height).toFloat(), null)
            shareBitmapCanvas.drawBitmap(badgeFooterBitmap, 0f, (logoBitmap.height + 20 + badgeHeaderBitmap.height + screenshot.height).toFloat(), null)

            // The share sheet gets the bitmap through newInstance, and the text, type and title
            // through these argument keys.
            val dialogFragment = ShareBottomSheetFragment.newInstance(shareBitmap)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareMessage)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Badges share")
            dialogFragment.arguments = bundle
            dialogFragment.show(supportFragmentManager, dialogFragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
    }

}
