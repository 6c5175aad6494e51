/*
 * Shows one story card built from a JSON string passed in the fragment arguments: a title, a date
 * and city line, a player list, a badge, a ball graphic and a background color. onViewCreated runs
 * initViews, which parses the arguments and paints the footer grayscale, then calls setData, which
 * fills the views and repaints the footer white through setRedTheme. The fields date, over,
 * isTenisBall and linkText are written by setData and read later by the swipe and share handlers.
 * Swiping up on the footer opens the leaderboard screen. Tapping share hides the footer, renders
 * layMain to a bitmap with the hashtag and logo stamped near its bottom, and shows the footer
 * again.
 */
package com.norvirex.norvirex.story

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.toColorIntOrNull
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryCenturyFiftyFiferCardBinding
import com.norvirex.norvirex.leaderboard.CenturyFiftyFiferLeaderBoardActivityKt
import com.norvirex.norvirex.model.MVPPLayerModel
import com.norvirex.norvirex.model.StoryHome
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONObject

class StoryCenturyFiftyFiferOfTheDayFragmentKt : Fragment() {

    /**
     * Built in setData from the JSON "share_text" plus the parent fragment's appLinkUrl, and
     * passed to Utils.startShare as the share text.
     */
    private var linkText: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so calls
     * outside that window do nothing.
     */
    private var binding: FragmentStoryCenturyFiftyFiferCardBinding? = null
    var jsonObject: JSONObject? = null
    /**
     * Raw "over" value; the swipe handler sends only the text before the first space, so "20
     * overs" becomes "20".
     */
    private var over = ""
    /**
     * The swipe handler reads this value as "dd MMM yyyy" and converts it to "yyyy-MM-dd".
     */
    private var date = ""
    var storyHome: StoryHome? = null
    /**
     * Reset to "" on each share tap; shareBitmap starts the share only while this is empty.
     */
    private var packageValue: String? = null
    /**
     * True only when "ball_type" is exactly "TENNIS". It selects the logo, the hashtag paint
     * color, the ball graphic and leaderboard tab 0 instead of 1.
     */
    private var isTenisBall = false

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStoryCenturyFiftyFiferCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The binding is dropped so the destroyed view hierarchy is not kept alive by the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews fills the fields that the handlers bound next read when they fire.
        initViews()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        // The footer is hidden before the capture. shareBitmap or getShareBitmap shows it again on
        // every path.
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.root?.setOnTouchListener(object :
            OnSwipeTouchListener(
                activity
            ) {
            override fun onSwipeTop() {
                // Analytics failures are caught so they cannot stop the navigation below.
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("story_seemore", "categories", jsonObject?.optString("title"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")
                val i = Intent(activity, CenturyFiftyFiferLeaderBoardActivityKt::class.java)
                i.putExtra("extra_init_date", Utils.changeDateformate(date, "dd MMM yyyy", "yyyy-MM-dd"))
                // With no space in the value, split returns the whole string.
                i.putExtra("overs", over.split(" ")?.get(0))
                i.putExtra("position", if (isTenisBall) 0 else 1)
                i.putExtra("extra_story", storyHome)
                startActivity(i)

                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })

        // The cast below requires this fragment to be hosted in a StoryCommonFragmentKt. It sits
        // outside the try, so a different parent makes it throw.
        binding?.viewFooter?.ivHart?.setOnClickListener {

            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent("story_highlights", "categories", jsonObject?.optString("title"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryCommonFragmentKt).saveUnsaveStory()
        }
    }

    /**
     * Returns a snapshot of layMain with a 50-pixel text strip and the app logo drawn over its
     * lower part, or null on failure.
     */
    private fun getShareBitmap(): Bitmap? {

        try {

            // If layMain has not been laid out, width or height is 0, createBitmap throws, and the
            // catch below returns null.
            val image: Bitmap = Bitmap.createBitmap(
                binding?.layMain?.width ?: 0,
                binding?.layMain?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(image)
            binding?.layMain?.draw(canvas)

            val bm: Bitmap = BitmapFactory.decodeResource(
                resources,
                if (isTenisBall) R.drawable.norvirex_logo else R.drawable.norvirex_logo_white
            )

            // The strip is as wide as the capture, so its x offset below works out to 0.
            val dynamicLink = Bitmap.createBitmap(
                canvas.width, 50, Bitmap.Config.ARGB_8888
            )

            val canvasLink = Canvas(dynamicLink)
            var paint =
                requireActivity().getPaint(
                    if (isTenisBall) R.color.grayscale80 else R.color.white,
                    40f,
                    R.font.secondary_regular_400
                )
            canvasLink.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(), (canvasLink.width / 2).toFloat(), 30f, paint
            )
            // For a 1000-pixel-high capture and a 100-pixel logo, the strip's top lands at 1000 -
            // 100 - 50 - 20 = 830.
            canvas.drawBitmap(
                dynamicLink,
                (image.width / 2 - dynamicLink.width / 2).toFloat(),
                (image.height - bm.height - dynamicLink.height - 20).toFloat(),
                null
            )
            // The logo is centered horizontally; with the same numbers its top is at 1000 - 100 -
            // 30 = 870.
            canvas.drawBitmap(
                bm, (image.width / 2 - bm.width / 2).toFloat(),
                (image.height - bm.height - 30).toFloat(), null
            )
            return image
        } catch (e: Exception) {
            e.printStackTrace()
            // Restores the footer that the share tap hid, because no bitmap will be shared.
            setShareViewVisibility(true)
        }
        return null
    }

    private fun initViews() {
        // Throws if the arguments or the "filter_data_list" entry are missing, or if the text is
        // not valid JSON.
        jsonObject = JSONObject(requireArguments().getString("filter_data_list"))
        // May be null; later reads use ?. and pass a null story through as is.
        storyHome = arguments?.getParcelable("extra_story")

        // A dark grayscale footer is set here, but setData calls setRedTheme, which overrides
        // these colors with white.
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views_dark, 0, 0)
        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.grayscale90))

        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // Starts the swipe-up animation after 500 ms on the current thread's looper. isAdded skips
        // it if the fragment was detached during the delay.
        Handler().postDelayed(
            {
                if (isAdded) {
                    try {
                        binding?.viewFooter?.lottieView?.setLottiAnimation(R.raw.swipe_up)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            500
        )
        setData()
    }

    /**
     * Turns the footer and title texts and icons white and swaps in the light views icon. It also
     * posts the same delayed Lottie start as initViews, swallowing any error silently.
     */
    private fun setRedTheme() {
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views, 0, 0)
        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        // Only this theme tints the Lottie view.
        binding?.viewFooter?.lottieView?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))

        Handler().postDelayed(
            {
                if (isAdded) {
                    try {
                        binding?.viewFooter?.lottieView?.setLottiAnimation(R.raw.swipe_up)
                    } catch (e: Exception) {
                    }
                }
            },
            500
        )

        binding?.tvTitle?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.tvDesc?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }

    private fun setShareViewVisibility(isShow: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * getShareBitmap may return null, and that value is passed to Utils.startShare as is. The
     * footer is made visible again whether or not sharing throws.
     */
    private fun shareBitmap() {
        try {
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(
                    activity, getShareBitmap(), "image/*", "Share via",
                    linkText,
                    true, jsonObject?.optString("title"),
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

    /**
     * Reads every display value from jsonObject. Missing keys give "" or 0 through optString and
     * optInt rather than throwing, except for "list".
     */
    fun setData() {
        binding?.tvTitle?.text = jsonObject?.optString("title")
        // When "share_text" is absent, optString yields "", so the link text is just the URL.
        linkText = jsonObject?.optString("share_text") + (parentFragment as StoryCommonFragmentKt).appLinkUrl
        binding?.viewFooter?.tvHasTag?.text = jsonObject?.optString("hash_code")
        binding?.viewFooter?.tvSeeMore?.text = jsonObject?.optString("bottom_text")

        // optInt returns 0 for a missing key, so the save heart stays hidden unless the flag is
        // exactly 1.
        binding?.viewFooter?.ivHart?.visibility = if (jsonObject?.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE

        binding?.viewFooter?.ivHart?.setImageResource(if (jsonObject?.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)

        // Both a missing key and an empty value hide the views counter.
        binding?.viewFooter?.tvViews?.visibility = if (jsonObject?.optString("total_views").isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.viewFooter?.tvViews?.text = jsonObject?.optString("total_views")

        // toString turns a null jsonObject into the text "null" rather than failing.
        date = jsonObject?.optString("date").toString()
        over = jsonObject?.optString("over").toString()
        binding?.tvDesc?.text = (date + " | " + jsonObject?.optString("city_name"))

        // The comparison is case-sensitive, so "tennis" counts as leather.
        isTenisBall = jsonObject?.optString("ball_type").equals("TENNIS")

        // Throws if "list" is missing or not an array.
        val list = jsonObject?.optJSONArray("list")!!
        val listFinal = ArrayList<MVPPLayerModel>()
        val gson = Gson()
        for (i in 0 until list.length()) {
            // Each entry is turned back into a string and parsed by Gson, so the field mapping is
            // defined by MVPPLayerModel.
            listFinal.add(gson.fromJson(list.getJSONObject(i).toString(), MVPPLayerModel::class.java))
        }
        Logger.d("Ball type " + jsonObject?.optString("ball_type"))
        Logger.d("Is tennis ball " + isTenisBall)
        binding?.recyclerViewPlayers?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Type code 25 switches the adapter to its alternate layout mode
        val playerAdapter = StoryCenturyFiftyFiferAdapterKt(R.layout.raw_story_century_fifty_fifer, listFinal, storyHome?.typeCode == 25)
        binding?.recyclerViewPlayers?.adapter = playerAdapter

        // A "color" value parseColor cannot read, such as "red1", leaves the backgrounds as they were.
        jsonObject?.optString("color").toColorIntOrNull()?.let {
            // layMain is also recolored because getShareBitmap draws layMain, so the shared image
            // keeps the story color.
            binding?.layRoot?.setBackgroundColor(it)
            binding?.layMain?.setBackgroundColor(it)
        }
        Utils.setImageFromUrl(activity, jsonObject?.optString("icon"), binding?.ivBadge, false, false, -1, false, null, "m", "gamification_icon/")
        if (isTenisBall) {
            binding?.ivBall?.setImageResource(R.drawable.tennis_ball_graphic)
        } else {
            binding?.ivBall?.setImageResource(R.drawable.leather_ball_graphic)
        }
        // Runs after the data is bound, overriding the grayscale footer set in initViews.
        setRedTheme()

        binding?.recyclerViewPlayers?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The row's model is taken from the adapter's data at the clicked position.
                val item: MVPPLayerModel = adapter.data[position] as MVPPLayerModel
                try {
                    FirebaseHelper.getInstance(activity).logEvent("news_feed_story_user_clicked", "categories", jsonObject?.optString("title"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Utils.openMiniProfile(requireActivity() as AppCompatActivity, item.playerId.toInt(), null, null)
            }
        })
    }

    /**
     * Pads every item by the same spacing on all four sides. spacing starts at 0, so it adds no
     * offset until a value is assigned.
     */
    class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
        var spacing: Int = 0
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }
}
