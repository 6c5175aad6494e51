/*
 * Renders one story page for a badge milestone from a JSON object passed in the fragment
 * arguments, filling a title, player name and photo, three stat value/label pairs, a badge icon
 * and a strip whose colour depends on the badge type. onViewCreated runs initViews, which parses
 * the arguments, styles the footer and calls setData, and only then bindWidgetEventHandler,
 * because the handlers read the parsed JSON and playerId. Sharing hides the footer, draws the main
 * layout into a bitmap with the hashtag and app logo added, and passes it to Utils.startShare
 * before showing the footer again. setSaveState is public and updates the heart icon and plays a
 * confetti burst.
 */
package com.norvirex.norvirex.story

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.toColorIntOrNull
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryCareerLevelBadgeMilestoneBinding
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.StoryHome
import com.orhanobut.logger.Logger
import kotlinx.io.unsafe.constants.MixedStrings
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import org.json.JSONObject

class StoryCareerLevelBadgeMilestoneFragmentKt : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; nearly every access goes through ?. so
     * calls outside that window do nothing.
     */
    private var binding: FragmentStoryCareerLevelBadgeMilestoneBinding? = null
    /**
     * Parsed once in initViews; setData dereferences it with !!, so it must run after initViews.
     */
    private var jsonObject: JSONObject? = null
    var storyHome: StoryHome? = null
    /**
     * Filled from the "position" argument, which Bundle.getInt turns into 0 when missing, and
     * spliced into the share link by setData.
     */
    var position: Int? = 0
    /**
     * Reset to "" on every share tap, and shareBitmap only starts sharing when it counts as empty.
     */
    var packageValue: String? = null
    var linkText: String? = null
    var gamificationId: Int? = -1
    /**
     * Set from the JSON "player_id"; the swipe-up handler passes it to the profile screen and
     * compares it with the current user.
     */
    var playerId: Int? = -1
    var date: String? = ""
    private var badgeType: String? = null
    private var matchType: String? = null


    /**
     * Wires the footer: share tap, swipe gestures on the footer root, and the heart tap that logs
     * an event and defers to the parent fragment.
     */
    private fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivShare?.setOnClickListener {
            // The footer is hidden before the snapshot so the drawn bitmap leaves it out;
            // shareBitmap makes it visible again.
            packageValue = ""
            setShareViewVisibility(false)
            shareView()
        }
        binding?.viewFooter?.root?.setOnTouchListener(object :
            OnSwipeTouchListener(activity) {

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }

            override fun onSwipeTop() {

                val intent = Intent(activity, PlayerProfileActivity::class.java)
                // The profile opens in own-profile mode only for a signed-in, non-guest user whose
                // id equals the story's playerId.
                if (!NorviRex.getApp().isGuestUser && playerId == NorviRex.getApp().currentUser.userId) {
                    intent.putExtra("myProfile", true)
                } else {
                    intent.putExtra("myProfile", false)
                }
                intent.putExtra("playerId", playerId)
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)

            }

        })
        binding?.viewFooter?.ivHart?.setOnClickListener {
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent("story_highlights", "categories", jsonObject?.optString("badge_name"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryCommonFragmentKt).saveUnsaveStory()
        }

    }

    /**
     * Builds the share image by drawing layMain into a bitmap of its current size, then adding a
     * 50 px strip with the hashtag text and the white logo near the bottom edge. Returns null
     * after any exception, for example when layMain has not been measured and createBitmap rejects
     * a zero width or height, and in that case the footer is shown again here.
     */
    private fun getShareBitmap(): Bitmap? {
        try {

            val width = binding?.layMain?.width ?: 0
            val height = binding?.layMain?.height ?: 0
            val resultBitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(resultBitmap)
            binding?.layMain?.draw(canvas)

            val bmpLogo =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            val bmpDesc = Bitmap.createBitmap(
                canvas.width, 50, Bitmap.Config.ARGB_8888
            )
            val cDesc = Canvas(bmpDesc)
            val paintDesc = getPaint(
                requireActivity(),
                R.color.white, 40f, R.font.secondary_regular_400
            )
            cDesc.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (cDesc.width / 2).toFloat(),
                30f,
                paintDesc
            )

            // The strip sits above the logo: with a 1000 px tall bitmap and a 100 px logo, its top
            // edge is at 1000 - 100 - 50 - 20 = 830.
            canvas.drawBitmap(
                bmpDesc,
                (resultBitmap.width / 2 - bmpDesc.width / 2).toFloat(),
                (resultBitmap.height - bmpLogo.height - bmpDesc.height - 20).toFloat(),
                null
            )
            // Horizontally centred, with its top at height - logo height - 30, which is 870 for
            // the same 1000 px bitmap and 100 px logo.
            canvas.drawBitmap(
                bmpLogo,
                (resultBitmap.width / 2 - bmpLogo.width / 2).toFloat(),
                (resultBitmap.height - bmpLogo.height - 30).toFloat(),
                null
            )


            return resultBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
        return null
    }

    private fun initViews() {
        // The "filter_data_list" argument must hold a JSON object string; a missing or malformed
        // value makes this constructor throw and the view is never filled.
        jsonObject = JSONObject(requireArguments().getString("filter_data_list"))
        storyHome = arguments?.getParcelable("extra_story")
        position = arguments?.getInt("position")

        // These grey footer colours are overwritten within this same call, because setData
        // finishes by calling setRedTheme, which repaints the same views white.
        binding?.viewFooter?.tvHasTag?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.grayscale90
            )
        )
        binding?.viewFooter?.tvSeeMore?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.grayscale90
            )
        )
        binding?.viewFooter?.tvViews?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.grayscale90
            )
        )
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_views_dark,
            0,
            0
        )
        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.grayscale90
            )
        )
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.grayscale90
            )
        )
        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.grayscale90
            )
        )
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // The delay and the isAdded check keep the animation from being started on a fragment that
        // was detached during the 500 ms wait.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    binding?.viewFooter?.lottieView?.setLottiAnimation(R.raw.swipe_up)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 500)
        setData()
    }


    /**
     * Switches the footer, its icons, the swipe animation and the title and description text to
     * white, for use over the coloured background that setData applies.
     */
    private fun setRedTheme() {
        binding?.viewFooter?.tvHasTag?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.tvSeeMore?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.tvViews?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_views,
            0,
            0
        )
        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.lottieView?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        Handler().postDelayed({
            if (isAdded) {
                try {
                    binding?.viewFooter?.lottieView?.setLottiAnimation(R.raw.swipe_up)
                } catch (e: Exception) {
                }
            }
        }, 500)

        binding?.tvTitle?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.tvDesc?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }

    private fun setShareViewVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the footer also gives up its layout space while hidden.
        binding?.viewFooter?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE

    }


    /**
     * Starts the share chooser with the snapshot, linkText, and the badge name used twice, but
     * only while packageValue counts as empty; in every path, failures included, the footer is
     * made visible again afterwards.
     */
    private fun shareBitmap() {
        try {
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share via",
                    linkText,
                    true,
                    jsonObject?.optString("badge_name"),
                    jsonObject?.optString("badge_name")
                )
            }
            setShareViewVisibility(true)

        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }


    }


    private fun shareView() {
        shareBitmap()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentStoryCareerLevelBadgeMilestoneBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Dropping the binding lets the destroyed view hierarchy be released while the fragment
     * instance itself lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    /**
     * Copies the JSON fields into the views and into the fields used later by sharing, swiping and
     * tooltips. optString yields "" for a missing key, so absent text fields show as blank instead
     * of throwing.
     */
    fun setData() {
        binding?.tvTitle?.text = jsonObject!!.optString("badge_name")
        // Every "/position" occurrence becomes the page index; with position 3, "/story/position"
        // turns into "/story/3".
        linkText = jsonObject!!.optString("share_text")
            .replace("/position", "/${position}")
        binding?.viewFooter?.tvHasTag?.text = jsonObject!!.optString("hash_code")
        binding?.viewFooter?.tvSeeMore?.text = jsonObject!!.optString("bottom_text")
        binding?.viewFooter?.ivHart?.visibility =
            if (jsonObject!!.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE
        binding?.viewFooter?.ivHart?.setImageResource(if (jsonObject!!.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        // optString never returns null, so this test only hides the view count when "total_views"
        // is empty or absent.
        binding?.viewFooter?.tvViews?.visibility =
            if (jsonObject!!.optString("total_views").isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.viewFooter?.tvViews?.text = jsonObject!!.optString("total_views").toString()

        date = jsonObject!!.optString("date")
        badgeType = jsonObject!!.optString("badge_type")
        matchType = jsonObject!!.optString("match_type")

        binding?.tvPlayerName?.text = jsonObject!!.optString("name")
        binding?.tvRunsWickets?.text = jsonObject!!.optString("sub_title_value")
        binding?.tvRunsWicketsLabel?.text = jsonObject!!.optString("sub_title_text")

        // The key for the first stat value comes from a shared constant, while every other key in
        // this method is written inline.
        binding?.tvStats1?.text = jsonObject!!.optString(MixedStrings.label1ValueKey)
        binding?.tvStats1label?.text = jsonObject!!.optString("label_1_text")

        binding?.tvStats2?.text = jsonObject!!.optString("label_2_value")
        binding?.tvStats2label?.text = jsonObject!!.optString("label_2_text")

        binding?.tvStats3?.text = jsonObject!!.optString("label_3_value")
        binding?.tvStats3label?.text = jsonObject!!.optString("label_3_text")

        val badgeDesc = jsonObject!!.optString("badge_description")

        gamificationId = jsonObject!!.optInt("gamification_id")
        playerId = jsonObject!!.optInt("player_id")

        // Shows the date followed by " | " and the city, falling back to the country name only
        // when the city is empty or missing.
        if (jsonObject!!.optString("city_name").isNullOrEmpty())
            binding?.tvDesc?.text = date + " | " + jsonObject!!.optString("country_name")
        else
            binding?.tvDesc?.text = date + " | " + jsonObject!!.optString("city_name")


        // An empty or malformed "color" value leaves the background as it was.
        jsonObject!!.optString("color").toColorIntOrNull()?.let { binding?.layMain?.setBackgroundColor(it) }

        Utils.setImageFromUrl(
            activity,
            jsonObject!!.optString("icon"),
            binding?.ivBadge,
            false,
            false,
            -1,
            false,
            null,
            "m",
            "gamification_icon/"
        )

        Utils.setImageFromUrl(
            activity,
            jsonObject!!.optString("profile_photo"),
            binding?.ivPlayerPhoto,
            false,
            false,
            -1,
            false,
            null,
            "m",
            "user_profile/"
        )
        // Case-insensitive; any other value, including an empty or missing "badge_type", takes the
        // green batsman styling.
        if (badgeType.equals("bowling", true)) {
            binding?.ivBall?.setImageResource(R.drawable.other_ball_stats)
            binding?.layStrip?.setBackgroundResource(R.drawable.ic_strip_red)
        } else {
            binding?.ivBall?.setImageResource(R.drawable.ic_squad_batsman)
            binding?.layStrip?.setBackgroundResource(R.drawable.ic_strip_green)
        }

        // The badge and the header show the same tooltip, always anchored on the badge icon, and
        // do nothing when the description is empty.
        binding?.ivBadge?.setOnClickListener {
            if (!badgeDesc.isNullOrEmpty())
                Utils.showToolTipDarkBg(requireActivity(), binding?.ivBadge, badgeDesc, null)
        }
        binding?.layHeader?.setOnClickListener {
            if (!badgeDesc.isNullOrEmpty())
                Utils.showToolTipDarkBg(requireActivity(), binding?.ivBadge, badgeDesc, null)
        }
        setRedTheme()
    }

    /**
     * Shows or hides the heart according to saveEnable == 1 and picks the filled icon for isSave
     * == 1. Only when isSave is 0 does it reveal the confetti view and, after 100 ms, burst 1500
     * particles from its centre.
     */
    fun setSaveState(isSave: Int, saveEnable: Int) {
        binding?.viewFooter?.ivHart?.visibility =
            if (saveEnable == 1) View.VISIBLE else View.GONE
        binding?.viewFooter?.ivHart?.setImageResource(if (isSave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        if (isSave == 0) {
            binding?.viewKonfetti!!.visibility = View.VISIBLE
        }
        // The short delay gives the newly shown confetti view a chance to be laid out, so that its
        // width and height yield a real centre; for a 1080 by 600 view the burst starts at 540,
        // 300.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    if (isSave == 0) {
                        val centerX = binding?.viewKonfetti!!.width / 2
                        val centerY = binding?.viewKonfetti!!.height / 2
                        binding?.viewKonfetti!!.build()
                            .addColors(
                                Color.parseColor("#f99f0d"),
                                Color.parseColor("#5acab2"),
                                Color.parseColor("#ad2112")
                            )
                            .setDirection(0.0, 359.0)
                            .setSpeed(3f, 10f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(2000L)
                            .addShapes(Shape.RECT, Shape.CIRCLE)
                            .addSizes(Size(12, 5f))
                            .setPosition(
                                centerX.toFloat(),
                                centerY.toFloat()
                            )
                            .burst(1500)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 100)

    }


    companion object {
    }
}
