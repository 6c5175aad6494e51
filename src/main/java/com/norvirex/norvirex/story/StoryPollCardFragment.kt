/*
 * Shows one story card for a poll. onCreateView inflates the binding, and onViewCreated reads a
 * StoryDetailCommon from the arguments, loads the background and banner images, fills the texts
 * and builds the share text. Swiping up on the footer opens PollActivity for that poll. Tapping
 * share hides the footer, renders layMain into a bitmap with the hashtag text and logo drawn near
 * its bottom, hands it to Utils.startShare, then shows the footer again. binding is set only
 * between onCreateView and onDestroyView, so view access goes through safe calls.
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

import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryPollCardBinding
import com.norvirex.norvirex.quiz.PollActivity
import com.orhanobut.logger.Logger


class StoryPollCardFragmentKt : Fragment() {

    /**
     * Cleared in onDestroyView so the fragment holds no views after they are destroyed; delayed
     * callbacks may therefore find it null.
     */
    var binding: FragmentStoryPollCardBinding? = null
    var detailCommon: StoryDetailCommon? = null
    /**
     * Share message built in setData from the card's shareText and the parent fragment's
     * appLinkUrl; read only when sharing.
     */
    var linkText: String? = null
    /**
     * Checked by shareBitmap to decide whether the generic share runs; set to an empty value
     * before each share.
     */
    var packageValue: String? = null

    companion object {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoryPollCardBinding.inflate(inflater, container, false)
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
            // The footer stays hidden while the share runs; shareBitmap shows it again on both the
            // success and the failure path.
            setShareViewVisibility(false)
            shareView()
        }
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
           override fun onSwipeTop() {
                try {
                    // Analytics failure is caught so it never stops the swipe from opening the
                    // poll.
                    FirebaseHelper.getInstance(this@StoryPollCardFragmentKt.activity).logEvent("story_seemore", "categories", "Poll")
                } catch (e:Exception) {
                    e.printStackTrace()
                }
                val intent = Intent(this@StoryPollCardFragmentKt.activity, PollActivity::class.java)
                // Requires detailCommon, which initViews reads from the "extra_story_detail"
                // argument, to be set before the user can swipe.
                intent.putExtra("extra_poll_id",detailCommon!!.typeId)
                startActivity(intent)
                Utils.activityChangeAnimationBottom(this@StoryPollCardFragmentKt.activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })
    }

    private fun initViews() {
        detailCommon = arguments?.getParcelable<StoryDetailCommon>("extra_story_detail")

        Utils.setImageFromUrl(
            activity, "https://media.appmaker.example/android_resources/poll_story_bg.png", binding?.ivPollBgImage, true, true, -1, false, null, "", ""
        )

        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // Starts the swipe-up animation 500 ms after the view is set up; isAdded skips it if the
        // fragment has been detached in the meantime.
        Handler().postDelayed({
            if(isAdded){
                try {
                    binding?.viewFooter?.lottieView?.setLottiAnimation(R.raw.swipe_up)
                }catch (e:Exception){

                }
            }
        }, 500)

        setData()
    }

    fun setData() {
        detailCommon?.let {
            Utils.setImageFromUrl(activity, detailCommon!!.media, binding?.ivBanner, false, false, -1, false, null, "", "question/")
            binding?.tvPollitle?.text = it.description

            binding?.viewFooter?.tvHasTag?.text = it.hashCode
            binding?.viewFooter?.tvSeeMore?.text = it.bottomText
            val shareText = detailCommon!!.shareText
            // Casts parentFragment, so this card must be hosted inside StoryCommonFragmentKt.
            linkText = shareText + (parentFragment as StoryCommonFragmentKt).appLinkUrl
        }
    }

    private fun shareView() {
        shareBitmap()
    }

    private fun shareBitmap() {
        try {
            if (Utils.isEmptyString(packageValue)) {
                // Called only when packageValue counts as empty by Utils.isEmptyString; the bitmap
                // may be null if rendering failed.
                Utils.startShare(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share via",
                    linkText,
                    true,
                    "Story Poll Card",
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
            // Uses layMain's measured size; before layout the width and height are 0, so
            // Bitmap.createBitmap throws and the catch returns null.
            val viewWithoutShareRow = Bitmap.createBitmap(
                binding?.layMain?.width ?: 0,
                binding?.layMain?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val c = Canvas(viewWithoutShareRow)
            binding?.layMain?.draw(c)

            // Create watermark bitmap
            val inputStreamLogo =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // A full-width strip 50 px tall that holds only the hashtag text, drawn at x = half
            // the width with its baseline at y = 30.
            val appNameBitmap =
                Bitmap.createBitmap(c.width, 50, Bitmap.Config.ARGB_8888)
            val watermarkCanvas = Canvas(appNameBitmap)

            val paint = requireActivity().getPaint(
                R.color.grayscale10,
                40f,
                R.font.secondary_regular_400
            )
            watermarkCanvas.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (watermarkCanvas.width / 2).toFloat(),
                30f,
                paint
            )


            // The strip sits above the logo. For a height of 1600 and a logo 100 px tall, its top
            // is 1600 - 100 - 50 - 20 = 1430, so it runs to 1480 and overlaps the logo by 10 px.
            c.drawBitmap(
                appNameBitmap,
                (viewWithoutShareRow.width / 2 - appNameBitmap.width / 2).toFloat(),
                (viewWithoutShareRow.height - inputStreamLogo.height - appNameBitmap.height - 20).toFloat(),
                null
            )
            // The logo is centred horizontally with its bottom edge 30 px above the image bottom;
            // in the example it spans 1470 to 1570.
            c.drawBitmap(
                inputStreamLogo,
                (viewWithoutShareRow.width / 2 - inputStreamLogo.width / 2).toFloat(),
                (viewWithoutShareRow.height - inputStreamLogo.height - 30).toFloat(),
                null
            )
            return viewWithoutShareRow
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the footer is restored here because shareBitmap only restores it after
            // this returns.
            setShareViewVisibility(true)
        }
        return null
    }

    private fun setShareViewVisibility(isShow: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

}
