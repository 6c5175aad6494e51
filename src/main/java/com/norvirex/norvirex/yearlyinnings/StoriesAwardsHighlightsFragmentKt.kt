/*
 * Shows one award page of a yearly innings story. setData fills the header, title, note and a
 * vertical list of award statistics, and a Lottie start animation then hands off to a chain of
 * fades: header, divider with trophy, title with list, note, and finally the footer. Once the note
 * has faded in, the story container is drawn into a bitmap with a centred logo and written to a
 * PNG file exposed through shareImage. Each footer button hides the footer, captures the same
 * bitmap, sends it to the generic share sheet or to one app package, and then shows the footer
 * again. A delayed handler swaps in the end animation shortly before the story duration ends.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.applySystemBarInsets
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.openShareSheet
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoriesAwardsBinding
import com.norvirex.norvirex.model.ShareIntentData
import com.norvirex.norvirex.model.YearlyInningsModel
import com.moloco.sdk.acm.eventprocessing.messages.MessageStrings
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXFade

import java.io.File
import java.io.FileOutputStream

class StoriesAwardsHighlightsFragmentKt : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so that callbacks
     * arriving after the view is gone do nothing instead of crashing.
     */
    var binding: FragmentStoriesAwardsBinding? = null
    private var yearlyInningsModel: YearlyInningsModel? = null
    /**
     * Set by saveImage to the newest PNG of this page, so it stays null until the note fade-in has
     * finished at least once.
     */
    var shareImage: File? = null
        private set
    /**
     * Becomes true only when the delayed callback in setData runs, so the shared Lottie end
     * listener can tell the end animation from the start animation.
     */
    var isAnimationFinished = false
        private set
    private var linkText: String? = null
    /**
     * Set by the last footer button tapped. shareBitmap checks it with Utils.isEmptyString to
     * choose between the generic share sheet and a share aimed at this package.
     */
    private var packageValue: String? = null
    var type: String = "batting"

    companion object {
        /**
         * Sets type on a new instance before it is attached; a fragment created any other way
         * keeps the default "batting".
         */
        fun newInstance(type: String): StoriesAwardsHighlightsFragmentKt {
            val statsFragment = StoriesAwardsHighlightsFragmentKt()
            statsFragment.type = type
            return statsFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStoriesAwardsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held; the fade steps and
        // delayed callbacks check isAdded or binding and then stop.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.viewHeader?.root?.applySystemBarInsets()
        binding?.viewFooter?.root?.applySystemBarInsets()

        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        // If Utils.appInstalledOrNot does not find the first package, the other package is
        // targeted instead.
        binding?.viewFooter?.ivWhatsApp?.setOnClickListener { view ->
            packageValue = if (!Utils.appInstalledOrNot("com.whatsapp", activity)) {
                "com.whatsapp.w4b"
            } else {
                "com.whatsapp"
            }
            linkText = linkText?.replace(" ", "-")
            // The footer is hidden before the capture, and shareBitmap makes it visible again on
            // both success and failure.
            setShareViewVisibility(false)
            shareView()
        }
        binding?.viewFooter?.ivInstagram?.setOnClickListener { view ->
            packageValue = "com.instagram.android"
            linkText = linkText?.replace(" ", "-")

            setShareViewVisibility(false)
            shareView()
        }
        binding?.viewFooter?.ivFacebook?.setOnClickListener { view ->
            packageValue = "com.facebook.katana"

            linkText = linkText?.replace(" ", "-")

            setShareViewVisibility(false)
            shareView()
        }
        // The More button uses the library constant as its package value, so whether the generic
        // sheet opens depends on how Utils.isEmptyString judges that constant.
        binding?.viewFooter?.ivMore?.setOnClickListener { view ->
            packageValue = MessageStrings.noSharePackage
            linkText = linkText?.replace(" ", "-")

            setShareViewVisibility(false)
            shareView()

            try {
                // Runs after the share has already been started; any analytics failure is only
                // printed.
                FirebaseHelper.getInstance(requireActivity()).logEvent("innings_story_share", "tab_name", "awards", "year", binding?.viewHeader?.tvInningsOf?.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Passes list touches to the host's listener. The cast requires the host activity to be
        // PlayerYearlyInningsActivityKt, otherwise it throws ClassCastException.
        binding?.recyclerView?.setOnTouchListener((activity as PlayerYearlyInningsActivityKt).onTouchListener)
    }

    private fun shareView() {
        shareBitmap()
    }

    /**
     * True shows the footer (VISIBLE); false hides it (GONE).
     */
    private fun setShareViewVisibility(setVisibiliy: Boolean) {
        binding?.viewFooter?.root?.visibility = if (setVisibiliy) View.VISIBLE else View.GONE
    }

    private fun shareBitmap() {
        try {
            if (Utils.isEmptyString(packageValue)) {
                val shareIntentData = ShareIntentData(
                    getShareBitmap(),
                    ShareSheetSource.YEARLY_INNING,
                    "image/*",
                    getString(R.string.share_via),
                    yearlyInningsModel?.shareMessage,
                    true,
                    "Year Story share",
                    "Year Story share",
                    "",
                    "",
                    yearlyInningsModel?.shareLink
                )
                // The generic sheet gets the bitmap together with the message and link from the
                // model passed to setData.
                requireActivity().openShareSheet(
                    shareIntentData,
                    InAppRedirectionType.INNINGS_OF_YEAR.type
                )
            } else {
                // The targeted share reads its message from the host activity's model rather than
                // this fragment's model, and it passes no link.
                Utils.startShareOnsocialMedia(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share Via",
                    (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage,
                    true,
                    "Year Story share",
                    "",
                    packageValue
                )
            }

            // The footer comes back on both paths; the catch below restores it if sharing throws.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Returns null and shows the footer again on any exception. For example, before layout the
     * container's width is 0, and Bitmap.createBitmap throws IllegalArgumentException for a zero
     * size.
     */
    private fun getShareBitmap(): Bitmap? {
        return try {
            val b = Bitmap.createBitmap(
                binding?.rtlFullStory?.width ?: 0,
                binding?.rtlFullStory?.height ?: 0,
                Bitmap.Config.ARGB_8888
            );
            val c = Canvas(b);
            val bitmap = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo_white_with_lines
            )
            // Renders the container exactly as it is on screen now, so children that are invisible
            // at this moment are left out of the image.
            binding?.rtlFullStory?.draw(c)

            // The snapshot is copied into a second bitmap so the logo can be painted over it
            // without touching the rendered view.
            val finalBitmap = Bitmap.createBitmap(b.width, b.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(finalBitmap)
            canvas.drawBitmap(b, 0f, 0f, null)
            // Centres the logo horizontally and places its bottom edge 20px above the image's
            // bottom. For example, a 1080x1920 capture with a 300x100 logo puts the logo at x =
            // 540 - 150 = 390 and y = 1920 - 100 - 20 = 1800.
            canvas.drawBitmap(bitmap, (b.width / 2 - bitmap.width / 2).toFloat(), b.height - bitmap.height - 20f, null)
            finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
            null
        }
    }

    class ItemOffsetDecoration internal constructor(context: Context) : RecyclerView.ItemDecoration() {
        /**
         * The dimension is resolved to pixels once, when the decoration is built.
         */
        private val spacing: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_4)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Every side gets the same inset, so two neighbouring items end up separated by twice
            // the spacing.
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }

    fun setData(yearlyInningsModel: YearlyInningsModel?) {
        this.yearlyInningsModel = yearlyInningsModel
        // If the view does not exist yet, only the model is stored, but the end-animation timer
        // below is still started.
        binding?.let {
            // The colour is applied only when Utils.isValidHex accepts it, because
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            if (Utils.isValidHex(yearlyInningsModel?.award?.bgColor))
                it.rtlFullStory.setBackgroundColor(
                Color.parseColor(yearlyInningsModel?.award?.bgColor)
            )
            it.viewHeader.tvInningsOf.text = "${yearlyInningsModel?.title} ${yearlyInningsModel?.storyYear}"
            it.viewHeader.tvInningsTitle.text = yearlyInningsModel?.award?.inningTypeTitle
            it.viewHeader.tvInningsTitle.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            it.viewHeader.tvInningsOf.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            it.viewFooter.tvShareThisStory.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            it.viewFooter.imgUpArrow.setImageResource(R.drawable.ic_up_arrow_white)

            it.tvTitle.text = yearlyInningsModel?.award?.title
            it.tvNote.text = yearlyInningsModel?.award?.note
            // With null or empty statistics there is no adapter, no hiding and no start animation,
            // so the fade chain never runs and no image is saved.
            if (yearlyInningsModel?.award?.statistics != null && !yearlyInningsModel?.award?.statistics?.isEmpty()!!) {
                val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                it.recyclerView.layoutManager = layoutManager
                // The two heights are read at this moment. Before the first layout pass both are
                // 0, so the adapter receives 0.
                it.recyclerView.adapter = YearlyInningsAwardsAdapterKt(
                    R.layout.raw_yearly_innings_awards,
                    yearlyInningsModel?.award?.statistics!!,
                    it.rtlFullStory.height - it.lottieViewTrophy.height
                )
                it.recyclerView.addItemDecoration(ItemOffsetDecoration(requireActivity()))
                // Views are hidden first so that each step of the fade chain can reveal them in
                // turn.
                makeAllViewInvisible()
                // The listener is registered before playAnimation so it receives the start
                // callback of this run.
                animateBackGroundLottie()
                it.lottieView.setAnimation(R.raw.story_start_animation_light)
                it.lottieView.playAnimation()
            }
        }

        // Play the end animation shortly before the story duration runs out
        Handler().postDelayed({
            // The delay is the story duration minus 600 ms. For example, a duration of 10 (also
            // the value used when it is null) gives 10 * 1000 - 600 = 9400 ms.
            if (isAdded) {
                isAnimationFinished = true
                // This run fires the same listener again: its start hides the views, and its end,
                // with the flag now true, shows every view at once.
                binding?.lottieView?.setAnimation(R.raw.story_end_animation_light)
                binding?.lottieView?.playAnimation()
            }
        }, (yearlyInningsModel?.storyDuration ?: 10) * 1000L - 600L)
    }

    /**
     * imgBackground is not hidden here, but makeAllViewVisible does show it.
     */
    fun makeAllViewInvisible() {
        binding?.let {
            it.viewHeader.root.invisible()
            it.imgDivider.invisible()
            it.tvTitle.invisible()
            it.lottieViewTrophy.invisible()
            it.recyclerView.invisible()
            it.tvNote.invisible()
        }
    }

    fun makeAllViewVisible() {
        binding?.let {
            it.viewHeader.root.visible()
            it.imgDivider.visible()
            it.tvTitle.visible()
            it.lottieViewTrophy.visible()
            it.recyclerView.visible()
            it.tvNote.visible()
            it.imgBackground.visible()
        }
    }

    fun animateBackGroundLottie() {
        binding?.lottieView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                makeAllViewInvisible()
            }

            // A false flag means the start animation just ended, so the staged fade-in begins. A
            // true flag means the end animation ended, so everything is shown at once.
            override fun onAnimationEnd(animation: Animator) {
                if (isAnimationFinished) {
                    makeAllViewVisible()
                } else {
                    fadeInHeader()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    fun fadeInHeader() {
        if (isAdded) {
            binding?.let {
                // Posting defers the fade until after pending layout work on the header.
                it.viewHeader.root?.post(Runnable {
                    it.viewHeader.root.animationXFade(
                        "FADE_IN",
                        500L,
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                it.viewHeader.root?.visible()
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                fadeInDivider()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }

                        })
                })
            }
        }
    }

    fun fadeInDivider() {
        if (isAdded) {
            binding?.let {
                it.imgDivider.animationXFade(
                    "FADE_IN",
                    500L,
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            it.imgDivider.visible()
                            it.lottieViewTrophy.visible()
                        }

                        // A failure to load the trophy animation is ignored so that the chain
                        // still moves on to the title.
                        override fun onAnimationEnd(animation: Animator) {
                            try {
                                binding?.lottieViewTrophy?.setLottiAnimation(R.raw.trophy)
                            } catch (e: Exception) {

                            }
                            fadeInTitle()

                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
            }
        }
    }

    fun fadeInTitle() {
        if (isAdded) {
            binding?.let {
                it.tvTitle.animationXFade(
                    "FADE_IN",
                    500L,
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            it.tvTitle.visible()
                        }

                        // The list starts its entry animation at once, and the note follows 2000
                        // ms later.
                        override fun onAnimationEnd(animation: Animator) {
                            runLayoutAnimation()
                            val handler = android.os.Handler()
                            handler.postDelayed({
                                run {
                                    fadeInNote()
                                }
                            }, 2000)
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
            }
        }
    }

    fun fadeInNote() {
        if (isAdded) {
            binding?.let {
                it.tvNote.animationXFade(
                    "FADE_IN",
                    500L,
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            it.tvNote.visible()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Checked again because the fragment may have been removed during the
                            // 500 ms fade. The image is saved synchronously on the main thread
                            // before the footer fade starts.
                            if (isAdded) {
                                saveStory()
                                fadeInFooter()
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
            }
        }
    }

    fun fadeInFooter() {
        if (isAdded) {
            binding?.let {
                it.viewFooter.root?.post(Runnable {
                    it.viewFooter.root?.animationXFade(
                        "FADE_IN",
                        500L,
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                it.viewFooter.root?.visible()
                            }

                            override fun onAnimationEnd(animation: Animator) {
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }

                        })
                })
            }
        }
    }

    /**
     * Returns the list, or null when there is no view.
     */
    fun runLayoutAnimation(): RecyclerView? {
        binding?.let {
            val recyclerView: RecyclerView = it.recyclerView
            it.recyclerView.visible()
            val controller = AnimationUtils.loadLayoutAnimation(
                recyclerView.context,
                R.anim.innings_layout_animation_from_bottom
            )
            // The controller is reassigned on every call. notifyDataSetChanged makes the items
            // rebind, so scheduleLayoutAnimation plays on the next layout pass.
            recyclerView.layoutAnimation = controller
            val adapter = recyclerView.adapter
            adapter?.notifyDataSetChanged()
            recyclerView.scheduleLayoutAnimation()

            return recyclerView
        } ?: run {
            return null
        }
    }

    fun saveStory() {
        Logger.d("here --saveStory award")
        saveImage()
    }

    private fun saveImage() {
        // The folder sits under the app's external pictures directory, inside a subfolder named
        // after the package, so each save goes to the same place.
        val directory: File = File(
            (getContext()?.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                .toString() + File.separator +
                    requireActivity().packageName + File.separator +
                    "CriHeroesStory" + File.separator
        )
        // mkdirs does nothing when the folders already exist.
        directory.mkdirs()
        // A timestamped name gives each save its own file; the exists check only matters if two
        // saves fall in the same millisecond.
        val fileName = "innings-stories--" + System.currentTimeMillis() + ".png"
        shareImage = File(directory, fileName)
        if (shareImage?.exists() == true)
            shareImage?.delete()
        val ostream: FileOutputStream = FileOutputStream(shareImage)
        ostream.use {
            // If the capture fails, this returns from saveImage itself. use still closes the
            // stream, the new file stays empty, and the media scan is skipped; getShareBitmap has
            // already shown the footer again.
            val image = getShareBitmap() ?: return
            // PNG is lossless, so the quality value 60 has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 60, ostream)
            ostream.flush()
        }
        // ownerOnly is false, so the file becomes readable by every user, not only the app.
        shareImage?.setReadable(true, false)
        Utils.scanMountedMedia(requireActivity(), shareImage);
        setShareViewVisibility(true)
}
}
