/*
 * Shows one story card of match insights, either as a vertical list of statement strings or as a
 * two-column grid of match officials, depending on the "extra_is_official" argument. The arguments
 * supply the match id and a JSON string whose "title" and "data" fill the card, and onViewCreated
 * runs initViews before bindWidgetEventHandler. Footer actions go through the parent
 * StoryMatchResultFragmentKt: the save toggle and share text come from it, and setSaveState
 * updates the footer's icon, hashtag and counts. Sharing hides the footer, draws the main layout
 * into a bitmap with the hashtag and logo added at the bottom, then shows the footer again.
 */
package com.norvirex.norvirex.story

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryMatchQuickInsghitsCardBinding
import com.norvirex.norvirex.insights.adapter.QuickInsightsStatementAdapterKt
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONObject

class StoryMatchQuickInsightsFragmentKt : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses safe calls and does
     * nothing while no view exists.
     */
    private var binding: FragmentStoryMatchQuickInsghitsCardBinding? = null
    private var jsonData: JSONObject? = null
    private var matchId: Int = 0
    /**
     * Share text copied from the parent on each share tap and passed to the share call.
     */
    private var linkText: String? = null
    /**
     * Reset to empty on each share tap; shareBitmap starts a share only while this is empty, and
     * restores the footer either way.
     */
    private var packageValue: String? = null

    companion object {}


    private fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            // The cast throws if this fragment is not hosted by a StoryMatchResultFragmentKt; the
            // same holds for the other parentFragment casts.
            linkText = (parentFragment as StoryMatchResultFragmentKt).shareMessage
            // The footer is hidden before the layout is drawn, and shareBitmap or the failure path
            // in getShareBitmap makes it visible again.
            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.ivHart?.setOnClickListener {
            // Analytics errors are caught so they never stop the save toggle below.
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent("story_highlights", "categories", "Your Match")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryMatchResultFragmentKt).saveUnsaveStory()
        }

        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {

            override fun onSwipeTop() {
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("story_seemore", "categories", "Your Match")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")
                // Opens the scoreboard for the match id read in initViews, which has run by the
                // time any touch arrives.
                val scoreBoardIntent = ScoreBoardActivity.getStartIntent(requireActivity(), matchId, null)
                startActivity(scoreBoardIntent)
                Utils.activityChangeAnimationBottom(activity, true)
            }


            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })
    }

    /**
     * Draws layMain at full size, then adds a 50-pixel hashtag strip and the logo near the bottom.
     * For example, with a 1080x1920 layout and a 200-pixel-tall logo, the strip spans the full
     * width at y = 1920-200-50-20 = 1650, and the logo is centred at y = 1920-200-30 = 1690. It
     * returns null on any failure.
     */
    private fun getShareBitmap(): Bitmap? {
        return try {
            // Before layout the width or height is 0, and createBitmap throws for that; the catch
            // below turns it into a null result.
            val bitmap =
                Bitmap.createBitmap(
                    binding?.layMain?.width ?: 0,
                    binding?.layMain?.height ?: 0,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)

            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            // The strip is as wide as the canvas, so its x offset when drawn is 0. The text is
            // placed at the strip's horizontal midpoint with its baseline at y = 30.
            val bitmapTagText = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val canvasTagText = Canvas(bitmapTagText)
            val paint =
                getPaint(requireActivity(), R.color.grayscale80, 40.0f, R.font.secondary_regular_400)
            canvasTagText.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (canvasTagText.width / 2).toFloat(),
                30.0f,
                paint
            )

            canvas.drawBitmap(
                bitmapTagText,
                (bitmap.width / 2 - bitmapTagText.width / 2).toFloat(),
                (bitmap.height - logoBitmap.height - bitmapTagText.height - 20).toFloat(),
                null
            )
            canvas.drawBitmap(
                logoBitmap,
                (bitmap.width / 2 - logoBitmap.width / 2).toFloat(),
                (bitmap.height - logoBitmap.height - 30).toFloat(),
                null
            )
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // The caller hid the footer before capture, so it is restored here when capture fails.
            setShareViewVisibility(true)
            return null
        }
    }

    private fun initViews() {

        // requireArguments throws if the fragment was created without arguments.
        matchId = requireArguments().getInt("match_id")
        // A missing key becomes the string "null", which is not a JSON object, so this constructor
        // throws.
        jsonData = JSONObject(requireArguments().getString("filter_data_list").toString())
        binding?.tvTitle?.text = jsonData?.optString("title")
        val isOfficial = requireArguments().getBoolean("extra_is_official", false)
        // Footer text, icons and tints are set to grayscale90 to match the dark swipe-up animation
        // used below.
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

        // The heart is shown only when the parent's flag is exactly 1.
        binding?.viewFooter?.ivHart?.visibility =
            if ((parentFragment as StoryMatchResultFragmentKt).isStorySaveEnable == 1) View.VISIBLE else View.GONE
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // The animation starts 200 ms later on the current thread's looper. isAdded skips it if
        // the fragment has left by then, and any animation error is ignored.
        Handler().postDelayed({
            if (isAdded) try {
                binding?.viewFooter?.lottieView?.setLottiAnimation(R.raw.swipe_up_dark)
            } catch (_: Exception) {
            }
        }, 200)

        binding?.tvUnlockQuickInsightsText?.text = Utils.getSpanTextSingle(
            activity,
            getString(R.string.unlock_quick_tips_msg),
            getString(R.string.unlock_quick_tips_title),
            ContextCompat.getColor(requireActivity(), R.color.yellow_text),
            1.0f
        )

        // Officials use a grid without the remote background; all other cards load the background
        // image and the statement list.
        if (isOfficial) {
            setOfficialsDataData()
        } else {
            Utils.setImageFromUrl(
                activity,
                "https://media.app.example/android_resources/insights_story_bg.png",
                binding?.ivBackground,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
            setInsightsData()
        }
    }

    private fun setShareViewVisibility(visibility: Boolean) {
        binding?.viewFooter?.root?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * getShareBitmap may return null; it is passed to the share call unchanged. The footer is made
     * visible again on both success and failure.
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
                    "Story Match Quick Insights",
                    ""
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
        binding =
            FragmentStoryMatchQuickInsghitsCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Dropping the binding releases the view tree while the fragment instance may live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * initViews must run first so that matchId and jsonData are set before any footer handler can
     * use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    /**
     * Reads each element of "data" as a string into a non-scrolling vertical list. Then it shows
     * the unlock-pro banner to guests or to users whose isPro is 0, and hides it for everyone
     * else.
     */
    fun setInsightsData() {
        val listOfInsights = jsonData?.optJSONArray("data")
        val quickInsightsAdapter: QuickInsightsStatementAdapterKt
        val insights = arrayListOf<String>()
        // A missing "data" array gives null here and the !! throws; an empty array yields an empty
        // list.
        for (i in 0 until listOfInsights!!.length()) {
            insights.add(listOfInsights.getString(i))
        }
        binding?.recyclerViewInsights?.visibility = View.VISIBLE
        binding?.recyclerViewInsights?.isNestedScrollingEnabled = false
        binding?.recyclerViewInsights?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        quickInsightsAdapter =
            QuickInsightsStatementAdapterKt(R.layout.raw_match_quick_insights, insights)
        binding?.recyclerViewInsights?.adapter = quickInsightsAdapter
        if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro == 0) {
            binding?.lnrUnlockPro?.visibility = View.VISIBLE
        } else {
            binding?.lnrUnlockPro?.visibility = View.GONE
        }
    }

    /**
     * Each element of "data" must be a JSON object, or getJSONObject throws; each one becomes a
     * MatchOfficials item in a two-column grid. This path never changes the unlock-pro banner.
     */
    fun setOfficialsDataData() {
        val listOfInsights = jsonData?.optJSONArray("data")
        val listOfOfficials = ArrayList<MatchOfficials?>()
        val quickInsightsAdapter: StoryMatchOfficialAdapterKt
        for (index in 0 until listOfInsights!!.length()) {
            val match = listOfInsights.getJSONObject(index)
            listOfOfficials.add(MatchOfficials(match))
        }
        binding?.recyclerViewInsights?.visibility = View.VISIBLE
        binding?.recyclerViewInsights?.layoutManager = GridLayoutManager(activity, 2)
        quickInsightsAdapter = StoryMatchOfficialAdapterKt(
            requireActivity(),
            listOfOfficials
        )
        binding?.recyclerViewInsights?.adapter = quickInsightsAdapter
    }

    /**
     * Fills the footer from the given values. isSaved 1 selects the filled heart and any other
     * value the outline one. A viewCount of 0 or less hides the count; 12 shows "12". Calls made
     * while no view exists do nothing.
     */
    fun setSaveState(isSaved: Int, hasTag: String, seeMore: String, viewCount: Int) {
        binding?.viewFooter?.tvSeeMore?.text = seeMore
        binding?.viewFooter?.tvHasTag?.text = hasTag
        binding?.viewFooter?.ivHart?.setImageResource(if (isSaved == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        binding?.viewFooter?.tvViews?.visibility = if (viewCount > 0) View.VISIBLE else View.GONE
        binding?.viewFooter?.tvViews?.text = "$viewCount"
    }
}
