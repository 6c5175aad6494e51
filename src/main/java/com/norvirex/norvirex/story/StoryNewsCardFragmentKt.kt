/*
 * Shows one news story as a card and lets the user either share a snapshot of it or swipe up on
 * the footer to open the full story. Once the view exists, the story is read from the arguments,
 * its fields fill the views, and a swipe-up animation is scheduled before the share tap and the
 * swipe gestures are wired. A share hides the footer, draws the main layout into a bitmap with a
 * hashtag strip and logo stamped near the bottom, passes it with the share text to the share
 * helper, then shows the footer again. Building the share text requires the parent fragment to be
 * a StoryCommonFragmentKt.
 */
package com.norvirex.norvirex.story

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryNewsCardBinding
import com.orhanobut.logger.Logger

class StoryNewsCardFragmentKt : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so callbacks
     * that run after the view is gone do nothing.
     */
    var binding: FragmentStoryNewsCardBinding? = null

    var newsStory: StoryDetailCommon? = null
    /**
     * Built in setData from the story's share text, a space and the parent's app link URL; stays
     * "" when no story was passed.
     */
    var linkText: String? = ""
    /**
     * Cleared on every share tap, so shareBitmap always takes its share branch.
     */
    var packageValue: String? = ""

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentStoryNewsCardBinding.inflate(inflater, container, false)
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


    private fun bindWidgetEventHandler() {

        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            // The footer stays hidden while the snapshot is taken; shareBitmap shows it again
            // whether sharing succeeds or throws.
            setShareViewVisibility(false)
            shareView()
        }

        // newsStory!! throws if the arguments held no story; the analytics call's own failures are
        // only printed so they never block opening the detail view.
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                    FirebaseHelper.getInstance(this@StoryNewsCardFragmentKt.activity).logEvent(
                        "story_seemore",
                        "categories", "News"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Utils.openNewsDetailWebView(
                    requireActivity(),
                    newsStory!!.typeId.toString(),
                    newsStory!!.cityName,
                    newsStory!!.title,
                    ""
                )
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })
    }


    private fun initViews() {
        newsStory = arguments?.getParcelable("extra_story_detail")
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        binding?.viewFooter?.lottieView?.visibility = View.VISIBLE
        // Runs 500 ms later; the isAdded check skips it if the fragment was detached meanwhile,
        // and any error from starting the animation is ignored.
        Handler().postDelayed({
            if (!isAdded) {
                return@postDelayed
            }

            try {
                binding?.viewFooter?.lottieView?.setLottiAnimation(R.raw.swipe_up)
            } catch (ex: Exception) {
            }
        }, 500)
        setData()
    }


    fun setData() {

        if (newsStory != null) {
            Utils.setImageFromUrl(
                activity, newsStory!!.media, binding?.ivBanner, false,
                false,
                -1,
                false,
                null,
                "",
                "question/"
            )

            binding?.tvNewsTitle?.setText(newsStory!!.title)
            binding?.tvNewsTitle?.setText(newsStory!!.title)
            // Reformats the ISO-style timestamp into day, full month name and year, then appends
            // ", " and the city name.
            binding?.tvNewsDate?.setText(
                Utils.changeDateformate(
                    newsStory!!.dateTime,
                    "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM, yyyy"
                ) + ", " + newsStory!!.cityName
            )
            // The description holds HTML, so it is rendered as styled text rather than shown raw.
            binding?.tvNewsDesc?.setText(Html.fromHtml(newsStory!!.description))

            binding?.viewFooter?.tvHasTag?.text = newsStory!!.hashCode
            binding?.viewFooter?.tvSeeMore?.text = newsStory!!.bottomText

            linkText = newsStory!!.shareText
            // The cast fails unless this fragment sits inside a StoryCommonFragmentKt.
            linkText +=
                " " + (parentFragment as StoryCommonFragmentKt).appLinkUrl;
        }
    }


    private fun shareView() {
        shareBitmap()
    }

    private fun shareBitmap() {
        try {
            // getShareBitmap may hand back null when drawing failed, and that null is still passed
            // to startShare.
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share via",
                    linkText,
                    true,
                    "Story News Card",
                    ""
                )
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    private fun getShareBitmap(): Bitmap? {
        try {
            // If layMain is not yet laid out its size is 0, createBitmap throws, and the catch
            // turns that into a null return.
            val bitmap = Bitmap.createBitmap(
                binding?.layMain?.width ?: 0,
                binding?.layMain?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)

            //bind watermark
            val watermark = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            val watermarkHasTag =
                Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val canvasHasTag = Canvas(watermarkHasTag)
            val paint = getPaint(
                requireActivity(),
                R.color.grayscale10,
                40f,
                R.font.secondary_regular_400
            )
            canvasHasTag.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (canvasHasTag.width / 2).toFloat(),
                30f,
                paint
            )
            // With a 1080x1920 layout and a 200x100 logo, the strip spans rows 1750 to 1800 at x
            // 0, and the logo starts at row 1790 at x 440.
            canvas.drawBitmap(
                watermarkHasTag,
                (bitmap.width / 2 - watermarkHasTag.width / 2).toFloat(),
                (bitmap.height - watermark.height - watermarkHasTag.height - 20).toFloat(),
                null
            )

            canvas.drawBitmap(
                watermark,
                (bitmap.width / 2 - watermark.width / 2).toFloat(),
                (bitmap.height - watermark.height - 30).toFloat(),
                null
            )
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
            return null
        }
    }

    private fun setShareViewVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the footer takes no space while hidden.
        binding?.viewFooter?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
