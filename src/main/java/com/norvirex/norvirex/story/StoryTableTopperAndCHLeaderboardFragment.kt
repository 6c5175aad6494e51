/*
 * Shows one story card that ranks a team or a player, fills it from a JSON string passed in the
 * fragment arguments, and offers share, save and swipe-up actions. On view creation initViews
 * parses the arguments and calls setData, which copies JSON values into the views and into private
 * fields (year, month, overSlot, cityId, field, isTenisBall), then applies the white footer theme.
 * The swipe-up handler later reads those same fields to build the extras for one of two
 * leaderboard screens, chosen by the story's typeCode. Sharing hides the footer, draws the card
 * into a bitmap with the hashtag text and logo added near the bottom, and makes the footer visible
 * again on every path. The save heart is handled by the parent StoryCommonFragmentKt, which this
 * fragment casts to, so it must be hosted as that fragment's child.
 */
package com.norvirex.norvirex.story

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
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
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryTableTopperChLeaderboardCardBinding
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt
import com.norvirex.norvirex.model.StoryHome
import com.orhanobut.logger.Logger

import org.json.JSONObject

/**
 * This fragment represents the table topper and leaderboard story card.
 * It displays player/team information, ranking details, and handles sharing
 * and navigation to detailed leaderboard screens.
 */
class StoryTableTopperAndCHLeaderboardFragmentKt : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through safe
     * calls and does nothing while no view exists.
     */
    var binding: FragmentStoryTableTopperChLeaderboardCardBinding? = null
    var storyHome: StoryHome? = null
    /**
     * Parsed once from the "filter_data_list" argument; setData dereferences it with !!, so it
     * must be set before setData runs.
     */
    var jsonObject: JSONObject? = null
    private var over: String = ""
    private var overSlot: String = ""
    private var cityId: Int = 0
    /**
     * True only when the JSON "ball_type" is exactly "TENNIS"; it picks the ball graphic and the
     * position extra, 1 for tennis and 0 otherwise.
     */
    private var isTenisBall: Boolean = false
    private var field: String = ""
    private var date: String = ""
    private var month: String = ""
    private var year: String = ""
    /**
     * Built in setData from "share_text" followed by the parent's appLinkUrl, and passed to the
     * share call as its text.
     */
    var linkText: String? = null
    /**
     * The click handler resets this to "" right before sharing, so the share branch in shareBitmap
     * is taken on that path.
     */
    var packageValue: String? = null

    private fun initViews() {
        // The arguments must hold "filter_data_list" as a JSON object string; otherwise the
        // JSONObject constructor throws and the view cannot be set up.
        jsonObject = JSONObject(arguments?.getString("filter_data_list"))
        storyHome = arguments?.getParcelable("extra_story")

        // These grayscale footer colours are set before setData, and setData ends by calling
        // setRedTheme, which turns the same views white, so the white values are what shows.
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(
            0, R.drawable.ic_views_dark, 0, 0
        )
        binding?.viewFooter?.ivAppIcon?.setImageTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(), R.color.grayscale90
                )
            )
        )
        binding?.viewFooter?.ivShare?.setImageTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(), R.color.grayscale90
                )
            )
        )
        binding?.viewFooter?.ivHart?.setImageTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(), R.color.grayscale90
                )
            )
        )
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // The swipe-up animation starts 500 ms later; isAdded stops it from running if the
        // fragment has been detached in the meantime, and any exception from loading it is only
        // printed.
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
     * Turns the footer text, icons and animation tint white, along with the title and description;
     * it is the last step of setData, so it overrides the colours set in initViews.
     */
    private fun setRedTheme() {
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(
            0, R.drawable.ic_views, 0, 0
        )
        binding?.viewFooter?.ivAppIcon?.setImageTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(), R.color.white
                )
            )
        )
        binding?.viewFooter?.ivShare?.setImageTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(), R.color.white
                )
            )
        )
        binding?.viewFooter?.ivHart?.setImageTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(), R.color.white
                )
            )
        )
        binding?.viewFooter?.lottieView?.setImageTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(), R.color.white
                )
            )
        )
        // This schedules a second start of the same animation, again after 500 ms and only while
        // the fragment is still added.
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

    /**
     * The share click hides the footer before the snapshot is drawn, and shareBitmap shows it
     * again once sharing returns or fails.
     */
    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding?.viewFooter?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Renders layRoot into a bitmap sized from layMain, then draws a 50 px strip with the hashtag
     * text and the white logo near the bottom edge. For a 1080x1920 card with a logo 100 px high,
     * the strip's top is at 1920-100-50-20 = 1750 and the logo's top at 1920-100-30 = 1790, so the
     * strip ends 20 px above where the logo begins. Returns null if anything throws, such as
     * createBitmap given a zero width or height before layout.
     */
    private fun getShareBitmap(): Bitmap? {
        try {
            val width = binding?.layMain?.width ?: 0
            val height = binding?.layMain?.height ?: 0
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding?.layRoot?.draw(canvas)

            val reactionImage = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // The strip is as wide as the card, so the x offset below comes to 0; the text is
            // drawn at the strip's centre x with its baseline 30 px from the top.
            val footerBitmap = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val footerCanvas = Canvas(footerBitmap)
            val paint = requireActivity().getPaint(R.color.white, 40f, R.font.secondary_regular_400)

            footerCanvas.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (footerCanvas.width / 2).toFloat(),
                30f,
                paint
            )

            canvas.drawBitmap(
                footerBitmap,
                (bitmap.width / 2 - (footerBitmap.width / 2)).toFloat(),
                (bitmap.height - reactionImage.height - footerBitmap.height - 20).toFloat(),
                null
            )

            canvas.drawBitmap(
                reactionImage,
                (bitmap.width / 2 - (reactionImage.width / 2)).toFloat(),
                (bitmap.height - reactionImage.height - 30).toFloat(),
                null
            )

            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // Shows the footer again here, because the caller hid it and gets no bitmap back to
            // tell it that drawing failed.
            setShareViewVisibility(true)
            return null
        }
    }

    /**
     * Shares only when packageValue is empty, sending the snapshot together with linkText and the
     * JSON "title". The footer is shown again afterwards whether or not the share call throws.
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
                    jsonObject?.optString("title"),
                    jsonObject?.optString("title")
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

    private fun bindWidgetEventHandler() {
        // it here is the footer binding; the click lambda below declares its own it, which is not
        // used.
        binding?.viewFooter?.let {
            it.ivShare?.setOnClickListener {
                packageValue = ""
                setShareViewVisibility(false)
                shareView()
            }

            // Swiping up on the footer opens the full leaderboard. The extras come from fields
            // that setData filled, so they hold the values of the last data bind.
            it.root?.setOnTouchListener(object :
                OnSwipeTouchListener(activity) {
                override fun onSwipeBottom() {
                    Logger.d("onSwipeBottom")
                }

                override fun onSwipeTop() {
                    try {
                        FirebaseHelper.getInstance(activity)
                            .logEvent("story_seemore", "categories", "table topper and ch leaderboard")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.d("onSwipeTop isTenisBall $isTenisBall")
                    // typeCode 27 opens the global leaderboard and passes the rank label as it
                    // appears on screen; any other code opens the table toppers screen, which gets
                    // the month text in place of the rank label.
                    if (storyHome!=null && storyHome!!.typeCode== 27){

                        val intent = Intent(activity, GlobalLeaderBoardActivityKt::class.java).apply {
                            putExtra("isFromSource","story")
                            putExtra("year", year)
                            putExtra("overSlot", overSlot)
                            putExtra("position", if (isTenisBall) 1 else 0)
                            putExtra("city_id", cityId)
                            putExtra("extra_field", field)
                            putExtra("extra_rank_of", binding?.tvRankType?.text.toString())
                        }
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)

                    }else{
                        val intent = Intent(activity, TableToppersActivityKt::class.java).apply {
                            putExtra("year", year)
                            putExtra("extra_months", month)
                            putExtra("overSlot", overSlot)
                            putExtra("position", if (isTenisBall) 1 else 0)
                            putExtra("city_id", cityId)
                            putExtra("extra_field", field)
                            putExtra("isFromSource","story")
                        }

                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)
                    }
                }
            })
        }

        // Throws ClassCastException if the parent fragment is not a StoryCommonFragmentKt; the
        // parent later reports the result through setSaveState.
        binding?.viewFooter?.ivHart?.setOnClickListener {
            (parentFragment as StoryCommonFragmentKt).saveUnsaveStory()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStoryTableTopperChLeaderboardCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clearing the binding stops the fragment from keeping the destroyed view tree alive, and
     * turns any delayed callback that runs later into a no-op.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * initViews runs before the listeners are attached, so the fields that the swipe handler reads
     * are already filled from the JSON.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    /**
     * Binds the story data to the UI components.
     * Populates text fields, loads images, and configures the display
     * based on whether the story is for a team or individual player.
     */
    fun setData() {
        // optString returns "" and optInt returns 0 for missing keys, so absent data gives blank
        // text and a hidden save heart, with no exception.
        binding?.tvTitle?.text = jsonObject!!.optString("title")
        // Also needs the parent to be a StoryCommonFragmentKt, since the share link suffix is read
        // from it.
        linkText = jsonObject!!.optString("share_text") + (parentFragment as StoryCommonFragmentKt).appLinkUrl
        binding?.viewFooter?.tvHasTag?.text = jsonObject!!.optString("hash_code")
        binding?.viewFooter?.tvSeeMore?.text = jsonObject!!.optString("bottom_text")
        binding?.viewFooter?.ivHart?.visibility =
            if (jsonObject!!.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE
        binding?.viewFooter?.ivHart?.setImageResource(
            if (jsonObject!!.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white
        )
        // The view count is hidden when "total_views" is missing or empty, and shown as the raw
        // string otherwise.
        binding?.viewFooter?.tvViews?.visibility =
            if (jsonObject!!.optString("total_views").isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.viewFooter?.tvViews?.text = jsonObject!!.optString("total_views").toString()
        date = jsonObject!!.optString("date")
        year = jsonObject!!.optString("year")
        over = jsonObject!!.optString("over")
        overSlot = jsonObject!!.optString("over_slot")
        cityId = jsonObject!!.optInt("city_id")
        month = jsonObject!!.optString("month_text")
        field = jsonObject!!.optString("field")
        // The comparison is case sensitive, so "tennis" or "Tennis" counts as leather.
        isTenisBall = jsonObject!!.optString("ball_type")=="TENNIS"


        binding?.tvRank?.text = jsonObject!!.optString("rank")
        binding?.tvRankType?.text = jsonObject!!.optString("rank_text")

        binding?.tvLeftValue?.text = (jsonObject!!.optString("left_value"))
        binding?.tvLeftText?.text = jsonObject!!.optString("left_text")

        binding?.tvRightValue?.text = (jsonObject!!.optString("right_value"))
        binding?.tvRightText?.text = jsonObject!!.optString("right_text")

        // The badge path from the JSON is appended to a fixed media prefix; ivBadge is loaded
        // again further down from the "icon" key.
        Utils.setImageFromUrl(
            activity,
            "https://media.norvirex.in/android_resources/" + jsonObject!!.optString("badge_icon"),
            binding?.ivBadge,
            false,
            false,
            -1,
            false,
            null,
            "",
            ""
        )
        // Type 26 is a team card, otherwise a player card
        if (storyHome!=null && storyHome!!.typeCode== 26){
            // Team cards show the team logo, name and since date, and a description of month, year
            // and city; a verified tick is added only when "is_verified" is 1.
            Utils.setImageFromUrl(
                requireContext(),
                jsonObject!!.optString("team_logo"),
                binding?.ivLogo,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "team_logo/"
            )
            binding?.tvName?.text = jsonObject!!.optString("team_name")
            binding?.tvSinceDate?.text = jsonObject!!.optString("since_date")
            binding?.tvDesc?.text =
                "${jsonObject!!.optString("month_text")}, $year | ${jsonObject!!.optString("city_name")}"
            if (jsonObject!!.optInt("is_verified")==1){
                binding?.tvName?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_verified_tag, 0
                )
            }
        }else{
            // Player cards show the profile photo, name and role, and a description of "data_text"
            // and city; the pro tag is added only when "is_player_pro" is 1.
            Utils.setImageFromUrl(
                requireContext(),
                jsonObject!!.optString("profile_photo"),
                binding?.ivLogo,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
            binding?.tvName?.text = jsonObject!!.optString("name")
            binding?.tvSinceDate?.text = jsonObject!!.optString("player_role")
            binding?.tvDesc?.text = "${jsonObject!!.optString("data_text")} | ${jsonObject!!.optString("city_name")}"
            if (jsonObject!!.optInt("is_player_pro")==1){
                binding?.tvName?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_pro_tag_white_border, 0
                )
            }
        }

        Logger.d("Ball type ${jsonObject!!.optString("ball_type")}")
        Logger.d("Is tennis ball $isTenisBall")
        // A value parseColor cannot read, such as "red1", leaves the background as it was.
        if (jsonObject!!.has("color")) {
            // The colour is applied only when the key is present and its value turns into a colour
            // int.
            jsonObject!!.optString("color").toColorIntOrNull()?.let { binding?.layRoot?.setBackgroundColor(it) }
        }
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

        // The ball graphic follows isTenisBall, so any ball_type other than exactly "TENNIS" shows
        // the leather ball.
        if (isTenisBall) {
            binding?.ivBall?.setImageResource(R.drawable.tennis_ball_graphic)
        } else {
            binding?.ivBall?.setImageResource(R.drawable.leather_ball_graphic)
        }

        // Called last so the white theme wins over the grayscale set in initViews, and the title
        // and description are recoloured after their text is set.
        setRedTheme()
    }

    /**
     * Updates the save/unsave state of the story.
     * Changes the heart icon based on whether the story is saved.
     *
     * @param success 1 if story is saved, otherwise unsaved
     */
    fun setSaveState(success: Int) {
        // Any value other than 1, including error codes, shows the outline heart.
        binding?.viewFooter?.ivHart?.setImageResource(
            if (success == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white
        )
    }

    companion object {}

}
