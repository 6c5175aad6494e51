/*
 * Shows one quiz story card and lets the user share it or open the full quiz. The view binding is
 * created in onCreateView and cleared in onDestroyView, so every view access goes through the
 * nullable binding. Once the view exists, initViews reads the story detail from arguments, loads
 * the images, fills the text and builds the share text from the parent fragment's link. Tapping
 * share hides the footer, draws the card with a hashtag strip and logo into a bitmap, opens a
 * share chooser and then shows the footer again. Swiping up on the footer logs an event and opens
 * QuizActivity.
 */
package com.norvirex.norvirex.story

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.norvirex.android.util.getPaint
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryQuizCardBinding
import com.norvirex.norvirex.quiz.QuizActivity
import com.orhanobut.logger.Logger


class StoryQuizCardFragmentKt : Fragment() {
    /**
     * Set in initViews from the "extra_story_detail" argument; when that argument is missing it
     * stays null and setData fills nothing.
     */
    var cricQuiz: StoryDetailCommon? = null
        private set
    private var _binding: FragmentStoryQuizCardBinding? = null
    /**
     * Returns null after onDestroyView, so delayed and click callbacks using binding?. do nothing
     * instead of touching a destroyed view.
     */
    private val binding get() = _binding
    private var packageValue: String? = null
    private var linkText: String? = null
    companion object {

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentStoryQuizCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    private fun initViews() {
        cricQuiz = arguments?.getParcelable("extra_story_detail")

        Utils.setImageFromUrl(
            activity,
            "https://media.example/android_resources/quiz_story_bg.png",
            binding?.ivQuizBgImage, true, true, -1, false, null, "", ""
        )

        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE

        // Runs 500 ms later on the current thread's looper; isAdded skips the animation if the
        // fragment was detached meanwhile, and any exception from loading it is ignored.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    binding?.viewFooter?.lottieView?.apply {
                        setLottiAnimation(R.raw.swipe_up)
                    }

                } catch (ignore: Exception) {
                }
            }
        }, 500)

        setData()
    }

    fun setData() {
        cricQuiz?.apply {
            Utils.setImageFromUrl(activity, media, binding?.ivBanner, false, false, -1, false, null, "", "question/")
            binding?.tvQuizTitle?.text = title
            binding?.tvQuizDesc?.text = description
            binding?.viewFooter?.tvHasTag?.text = hashCode
            binding?.viewFooter?.tvSeeMore?.text = bottomText
            // The share text is shareText followed directly by the parent's appLinkUrl, so the
            // cast requires this fragment to be a child of StoryCommonFragmentKt.
            linkText = "$shareText${(parentFragment as StoryCommonFragmentKt).appLinkUrl}"
        }

    }


    private fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivShare?.setOnClickListener {
            // An empty packageValue is the condition shareBitmap checks before opening the
            // chooser.
            packageValue = ""
            // The footer is set to GONE while the card is captured; shareBitmap makes it visible
            // again on both success and failure.
            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                    FirebaseHelper.getInstance(activity).logEvent("story_seemore", "categories", "Quiz")
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
                //Open quiz detail
                var intent = Intent(activity, QuizActivity::class.java)
                // The story's typeId is passed on as the quiz id, with an empty news-feed id.
                intent.putExtra("extra_quiz_id", cricQuiz!!.typeId)
                intent.putExtra("activity_title", cricQuiz!!.title)
                intent.putExtra("extra_news_feed_id", "")
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)

            }
            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }

        })
    }

    private fun shareView() {
        shareBitmap()
    }

    private fun shareBitmap() {
        try {
            // The chooser opens only when packageValue is empty, which is always the case when
            // sharing starts from the share button.
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(activity, getShareBitmap(), "image/*", "Share via", linkText, true, "Story Quiz Card", "")
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    private fun getShareBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        try {

            // The bitmap takes layMain's current size; if the layout has no size yet, createBitmap
            // throws, the catch below runs and null is returned.
            bitmap = Bitmap.createBitmap(
                binding?.layMain?.width ?: 0,
                binding?.layMain?.height ?: 0, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)

            val paint = requireActivity().getPaint(
                R.color.grayscale10, 40f,
                R.font.secondary_regular_400
            )
            // A strip as wide as the card and 50 px tall; the hashtag is drawn with its baseline
            // at y=30 and x at half the strip width.
            val txtBitmap =
                Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val tempAddressCanvas = Canvas(txtBitmap)
            val x = (tempAddressCanvas.width / 2).toFloat()
            tempAddressCanvas.drawText(binding?.viewFooter?.tvHasTag?.text.toString(), x, 30f, paint)


            //logo
            val logo: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // Both images sit near the bottom. For example, a 1000 px tall card with a 100 px logo
            // puts the strip's top at 1000-100-50-20=830 and the logo's top at 1000-100-30=870.
            canvas.drawBitmap(txtBitmap, (bitmap.width / 2 - txtBitmap.width / 2).toFloat(), (bitmap.height - logo.height - txtBitmap.height - 20).toFloat(), null)
            canvas.drawBitmap(logo, (bitmap.width / 2 - logo.width / 2).toFloat(), (bitmap.height - logo.height - 30).toFloat(), null)

        } catch (e: Exception) {
            e.printStackTrace()
            // This restores the footer here too, so a capture failure never leaves it hidden.
            setShareViewVisibility(true)
            bitmap = null
        }
        return bitmap
    }

    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

}
