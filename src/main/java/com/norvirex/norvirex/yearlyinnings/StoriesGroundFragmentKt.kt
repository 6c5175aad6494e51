/*
 * Plays one timed story page about a player's ground for the year and lets the user share a
 * snapshot of it. setData fills the views from a YearlyInningsModel, starts the opening Lottie
 * animation, hides the content and starts a chain in which each animation's end starts the next
 * one: center note, header, divider, title, count value, subtitle, ground name with arrows, then
 * note. When the note finishes, the story layout is saved as a watermarked PNG and the share
 * footer fades in. A delayed task switches to the closing Lottie animation, whose end makes every
 * view visible again.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.applySystemBarInsets
import com.norvirex.android.util.openShareSheet
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoriesGroundBinding
import com.norvirex.norvirex.model.ShareIntentData
import com.norvirex.norvirex.model.YearlyInningsModel
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXFade
import com.rommansabbir.animationx.animationXSlide
import java.io.File
import java.io.FileOutputStream

/**
 * Holds its view state only through the binding and the fields below. Every animation step checks
 * isAdded and reads binding with ?., so callbacks that arrive after the view is destroyed do
 * nothing.
 */
class StoriesGroundFragmentKt : Fragment() {

    companion object {
        /**
         * Takes no arguments. The story content arrives later through setData, so a fresh instance
         * shows nothing until that call.
         */
        fun newInstance(): StoriesGroundFragmentKt {
            return StoriesGroundFragmentKt()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Every method reads it with ?. and
     * silently skips its work while it is null.
     */
    private var binding: FragmentStoriesGroundBinding? = null
    /**
     * Target app package for the next share: a WhatsApp, Instagram or Facebook package, or an
     * empty string, which shareBitmap treats as a request for the generic share sheet.
     */
    private var packageValue: String? = null
    /**
     * Points at the PNG most recently prepared by saveImage. It is assigned before the bitmap is
     * rendered, so if rendering fails it names a file that was never written.
     */
    var shareImage: File? = null
        private set
    private var linkText: String? = null
    /**
     * Stored by setData. shareBitmap reads its shareMessage and shareLink when it opens the
     * generic share sheet.
     */
    private var yearlyInningsModel: YearlyInningsModel? = null
    /**
     * Becomes true only when the delayed end-of-story task starts the closing Lottie animation.
     * The Lottie listener uses it to restore all views after that closing animation, not after the
     * opening one.
     */
    var isAnimationFinished: Boolean = false
        private set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentStoriesGroundBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        // Pending handlers and animation callbacks then find null and do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only insets and click handlers are set up here. Content and animations start later, when
        // setData is called.
        initViews()
        bindWidgetEventHandler()
    }

    /**
     * Registers a listener on the Lottie view. Each time an animation starts, all story views are
     * hidden. When an animation ends after isAnimationFinished was set, all of them are shown
     * again.
     */
    private fun animateBackGroundLottie() {
        binding?.lottieView?.apply {
            addAnimatorListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Runs for both the opening and the closing animation, so content shown by the
                    // fade chain is hidden again when the closing animation begins.
                    makeAllViewInvisible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The opening animation ends while the flag is still false, so only the
                    // closing animation's end brings the views back.
                    if (isAnimationFinished){
                        makeAllViewVisible()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        }
    }

    /**
     * Every share button follows the same order: choose packageValue, hide the footer, then call
     * shareView. shareBitmap shows the footer again when it finishes, whether it succeeds or
     * fails.
     */
    private fun bindWidgetEventHandler() {
        binding?.viewFooter?.apply {
            ivWhatsApp.setOnClickListener {
                // Falls back to the WhatsApp Business package when the regular WhatsApp package is
                // not reported as installed. The business app itself is not checked.
                packageValue =
                    if (!Utils.appInstalledOrNot("com.whatsapp", activity)) {
                        "com.whatsapp.w4b"
                    } else {
                        "com.whatsapp"
                    }
                linkText = linkText?.replace(" ", "-")
                setShareViewVisibility(false)
                shareView()
            }

            ivInstagram.setOnClickListener {
                packageValue = "com.instagram.android"
                linkText = linkText?.replace(" ", "-")
                setShareViewVisibility(false)
                shareView()
            }

            ivFacebook.setOnClickListener {
                packageValue = "com.facebook.katana"
                linkText = linkText?.replace(" ", "-")
                setShareViewVisibility(false)
                shareView()
            }

            ivMore.setOnClickListener {
                // An empty package makes shareBitmap open the app's own share sheet instead of
                // targeting one app.
                packageValue = ""
                linkText = linkText?.replace(" ", "-")
                setShareViewVisibility(false)
                shareView()

                try {
                    // Logged after shareView returns. The year parameter is the header's "title
                    // year" text set in setData. Any analytics exception is printed and ignored,
                    // so sharing is not affected.
                    FirebaseHelper.getInstance(requireActivity()).logEvent(
                        "innings_story_share", "tab_name", "ground", "year",
                        binding?.viewHeader?.tvInningsOf?.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Writes the rendered story as a PNG named with the current time in milliseconds. The file
     * goes under the app's external pictures directory, in a package-named folder and then a
     * CriHeroesStory folder. The file is made readable by everyone and passed to the media
     * scanner. If no bitmap can be produced, the method returns before writing anything.
     */
    private fun saveImage() {
        val path = requireActivity().packageName + File.separator + "CriHeroesStory"
        val destination =
            File(context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + path + File.separator)

        // The result of mkdirs is ignored. It returns false when the folder already exists, and a
        // real creation failure shows up later as an exception from FileOutputStream.
        destination.mkdirs()

        // The millisecond timestamp gives each save its own name, so the exists check below
        // matters only if two saves happen in the same millisecond.
        shareImage = File(destination, "innings-stories-" + "-" + System.currentTimeMillis() + ".png")

        //delete existing image file if exist
        if (shareImage!!.exists()) {
            shareImage!!.delete()
        }

        val image = getShareBitmap() ?: return
        // use closes the stream even if compress or flush throws.
        FileOutputStream(shareImage).use { fos ->
            image.compress(Bitmap.CompressFormat.PNG, 60, fos)

            fos.flush()
        }
        // ownerOnly is false, so the file is readable by other apps that receive it.
        shareImage!!.setReadable(true, false)
        //scan the file so the image is visible in the gallery
        Utils.scanMountedMedia(requireActivity(), shareImage)
        // Sets the footer to VISIBLE after saving. fadeInFooter also makes it visible on its
        // start.
        setShareViewVisibility(true)

    }

    /**
     * Draws rtlFullStory at its current size into an ARGB_8888 bitmap, copies that onto a second
     * bitmap and stamps the logo centred horizontally, 20 px above the bottom edge. Example: a
     * 1080×1920 layout with a 300×100 logo puts the logo at x = 540 − 150 = 390 and y = 1920 − 100
     * − 20 = 1800. If the layout is unmeasured or the binding is null, width or height is 0 and
     * createBitmap throws. The footer is then shown again and null is returned.
     */
    private fun getShareBitmap(): Bitmap? {
        try {
            val width: Int = binding?.rtlFullStory?.width ?: 0
            val height: Int = binding?.rtlFullStory?.height ?: 0
            val leftBitmap = Bitmap.createBitmap(
                width, height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(leftBitmap)
            // decodeResource scales the drawable to the screen density, so the logo's pixel size,
            // and therefore its offset, varies by device.
            val watermark =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_red_with_lines)
            binding?.rtlFullStory?.draw(canvas)
            val result = Bitmap.createBitmap(
                leftBitmap.width, leftBitmap.height, Bitmap.Config.ARGB_8888
            )
            val fullCanvas = Canvas(result)
            fullCanvas.drawBitmap(leftBitmap, 0f, 0f, null)
            fullCanvas.drawBitmap(
                watermark,
                (leftBitmap.width / 2 - watermark.width / 2).toFloat(),
                (leftBitmap.height - watermark.height - 20).toFloat(),
                null
            )
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
        return null
    }


    private fun shareView() {
        shareBitmap()
    }

    /**
     * Passing true sets the footer to VISIBLE and false sets it to GONE. Callers pass false before
     * capturing and sharing, and true afterwards.
     */
    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * An empty packageValue builds ShareIntentData from a fresh bitmap and the stored model's
     * message and link, then opens the app's share sheet. Any other value goes to
     * Utils.startShareOnsocialMedia for that package, with the message read from the host
     * activity's model. That cast requires the host to be PlayerYearlyInningsActivityKt, and
     * otherwise the exception is caught. A null bitmap from getShareBitmap is passed on unchanged.
     * The footer is made visible again on every path.
     */
    private fun shareBitmap() {
        try {

            if (Utils.isEmptyString(packageValue)) {
                val shareData = ShareIntentData(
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
                requireActivity().openShareSheet(shareData, InAppRedirectionType.INNINGS_OF_YEAR.type)
            } else {
                Utils.startShareOnsocialMedia(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share Via",
                    (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage,
                    true,
                    "Year Story share",
                    "", packageValue
                )
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Applies system bar insets to the header and footer, so they are padded away from the status
     * and navigation bars.
     */
    private fun initViews() {
        binding?.viewHeader?.root?.applySystemBarInsets()
        binding?.viewFooter?.root?.applySystemBarInsets()
    }

    /**
     * Third step of the chain, started from the center note's fade-out. post delays the fade until
     * the header's pending layout has run. When the header finishes, the center note is removed
     * from layout and the divider fade begins.
     */
    private fun fadeInHeader() {
        if (isAdded) {
            binding?.let {
                it.viewHeader.root.post {
                    it.viewHeader.root.animationXFade(
                        "FADE_IN",
                        500,
                        object : AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                it.viewHeader.root.visible()
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                it.tvCenterNote.gone()
                                fadeInDivider()
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }

                        })
                }
            }

        }
    }

    /**
     * First step of the content chain, called from setData. After a 500 ms fade-in, the note stays
     * on screen for another 1000 ms before fadeOutCenterNote runs.
     */
    fun fadeInCenterNote() {
        if (isAdded) {
            binding?.let {
                it.tvCenterNote.post {
                    it.tvCenterNote.animationXFade(
                        "FADE_IN",
                        500,
                        object : AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                it.tvCenterNote.visible()
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // fadeOutCenterNote checks isAdded itself, so a fragment removed
                                // during the pause skips the fade-out.
                                Handler().postDelayed({
                                    fadeOutCenterNote()

                                }, 1000)
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }

                        })
                }
            }

        }
    }

    /**
     * Fades the divider in over 500 ms, then starts the title fade.
     */
    private fun fadeInDivider() {
        if (isAdded) {
            binding?.let {
                it.imgDivider.animationXFade(
                    "FADE_IN",
                    500,
                    object : AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            it.imgDivider.visible()
                        }

                        override fun onAnimationEnd(animation: Animator) {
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

    /**
     * Fades the title in over 500 ms, then slides the count value in.
     */
    private fun fadeInTitle() {
        if (isAdded) {
            binding?.let {
                it.tvTitle.animationXFade(
                    "FADE_IN",
                    500,
                    object : AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            it.tvTitle.visible()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            slideInFromRightValue()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
            }

        }
    }

    /**
     * Slides the count value in from the right over 700 ms after layout, then starts the subtitle
     * fade.
     */
    private fun slideInFromRightValue() {
        if (isAdded) {
            binding?.let {
                it.tvCountValue.post {
                    it.tvCountValue.animationXSlide(
                        "SLIDE_IN_RIGHT",
                        700,
                        object : AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                it.tvCountValue.visible()
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                fadeInSubTitle()
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }

                        })
                }
            }
        }
    }

    /**
     * Fades the subtitle in over 500 ms, then starts the ground name and arrow step.
     */
    private fun fadeInSubTitle() {
        if (isAdded) {
            binding?.let {
                it.tvSubTitle.animationXFade(
                    "FADE_IN",
                    500,
                    object : AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            it.tvSubTitle.visible()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            fadeInGroundNameWithArrow()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
            }

        }
    }

    /**
     * Visible within the module. It saves synchronously on the caller's thread, including the PNG
     * encoding and the media scan request.
     */
    internal fun saveStory() {
        Logger.d("here --saveStory ground")
        saveImage()
    }

    /**
     * Last content step. Saving runs before fadeInFooter, so the snapshot is taken once every
     * content view has appeared. isAdded is checked again because the end callback fires 500 ms
     * after the first check.
     */
    private fun fadeInNote() {
        if (isAdded) {
            binding?.let {
                it.tvNote.animationXFade(
                    "FADE_IN",
                    500,
                    object : AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            it.tvNote.visible()
                        }

                        override fun onAnimationEnd(animation: Animator) {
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

    /**
     * Starts three animations at once. The left arrow slides from minus its own width to 0 and the
     * right arrow from plus its width to 0, both over 500 ms with ease-in-out. The ground name
     * fades in over 800 ms. Each one is posted so the widths are measured before being read; a 48
     * px arrow starts at translationX −48 or +48. Only the ground name's end continues the chain,
     * and at 800 ms it outlasts both arrows.
     */
    fun fadeInGroundNameWithArrow() {
        if (isAdded) {
            binding?.let {
                it.imgLeftArrow.post {
                    val width: Float = it.imgLeftArrow.width.toFloat()
                    val animator: ObjectAnimator =
                        ObjectAnimator.ofFloat(it.imgLeftArrow, "translationX", -width, 0F)
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.duration = 500L
                    animator.addListener(object : AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            Logger.d("here --onAnimationStart imgLeftArrow $width")
                            it.imgLeftArrow.visible()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            Logger.d("here --onAnimationEnd imgLeftArrow")

                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                    animator.start()
                }

                it.imgRightArrow.post {
                    val width: Float = it.imgRightArrow.width.toFloat()
                    val animator: ObjectAnimator =
                        ObjectAnimator.ofFloat(it.imgRightArrow, "translationX", width, 0F)
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.duration = 500L
                    animator.addListener(object : AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            Logger.d("here --onAnimationStart imgRightArrow $width")
                            it.imgRightArrow.visible()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            Logger.d("here --onAnimationEnd imgRightArrow")
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                    animator.start()
                }

                it.tvGroundName.post {
                    it.tvGroundName.animationXFade(
                        "FADE_IN",
                        800,
                        object : AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                it.tvGroundName.visible()
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                fadeInNote()
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }

                        })
                }
            }


        }
    }

    /**
     * Fades the share footer in over 500 ms. Nothing follows it in the chain.
     */
    private fun fadeInFooter() {
        if (isAdded) {
            binding?.let {
                it.viewFooter.root.post {
                    it.viewFooter.root.animationXFade(
                        "FADE_IN",
                        500,
                        object : AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                it.viewFooter.root.visible()
                            }

                            override fun onAnimationEnd(animation: Animator) {
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }

                        })
                }
            }
        }
    }

    /**
     * Must run after the view exists. With a null binding it only stores the model, and nothing is
     * drawn, animated or scheduled.
     */
    fun setData(yearlyInningsModel: YearlyInningsModel?) {
        this.yearlyInningsModel = yearlyInningsModel
        binding?.let { it ->
            val colorCode = yearlyInningsModel?.ground?.bgColor
            // A missing or invalid hex leaves the layout's existing background in place.
            // Color.parseColor would throw on such input.
            if (Utils.isValidHex(colorCode)) {
                it.rtlFullStory.setBackgroundColor(Color.parseColor(colorCode))
            }

            it.viewHeader.tvInningsOf.text =
                "${yearlyInningsModel?.title} ${yearlyInningsModel?.storyYear}"
            it.viewHeader.tvInningsTitle.text = yearlyInningsModel?.ground?.inningTypeTitle
            it.tvTitle.text = yearlyInningsModel?.ground?.title
            it.tvCountValue.text = yearlyInningsModel?.ground?.countValue
            it.tvSubTitle.text = yearlyInningsModel?.ground?.subTitle
            it.tvGroundName.text = yearlyInningsModel?.ground?.groundName

            // With no note, tvNote keeps whatever text it already had. A non-empty note is parsed
            // as HTML, so markup in it is rendered.
            if (!yearlyInningsModel?.ground?.note.isNullOrEmpty()) {
                it.tvNote.text = Html.fromHtml(yearlyInningsModel?.ground?.note)
            }

            it.viewFooter.let {
                it.imgDividerLeft.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.black_20_opacity
                    )
                )
                it.imgDividerRight.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.black_20_opacity
                    )
                )
                it.ivLogo.setImageResource(R.drawable.logo_top_bar)
            }


            // The listener is registered before playAnimation, so its start callback sees the
            // opening animation and hides the views.
            animateBackGroundLottie()

            it.lottieView?.setAnimation(R.raw.story_start_animation_light)
            it.lottieView?.playAnimation()

            // Hides the content directly as well, so the chain starts from an all-invisible state
            // even before Lottie reports its start.
            makeAllViewInvisible()

            // Starts the content chain alongside the opening Lottie animation rather than after
            // it.
            fadeInCenterNote()

            // play the end animation shortly before the story duration runs out
            Handler().postDelayed({
                // The delay is storyDuration seconds minus 600 ms, with 10 s as the default: 10 ×
                // 1000 − 600 = 9400 ms, and a 15 s story gives 14400 ms. The isAdded check skips
                // the step if the fragment was removed in the meantime.
                if (isAdded) {
                    // The flag is set before playAnimation, so the listener's end callback for
                    // this closing animation restores all views.
                    isAnimationFinished = true
                    binding?.lottieView?.setAnimation(R.raw.story_end_animation_light)
                    binding?.lottieView?.playAnimation()
                }

            }, ((yearlyInningsModel?.storyDuration ?: 10) * 1000) - 600L)

        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so each view keeps its space and the layout does not shift
     * as views fade in. The footer and imgBackground are not touched.
     */
    private fun makeAllViewInvisible() {
        binding?.let {
            it.viewHeader.root.invisible()
            it.imgDivider.invisible()
            it.tvTitle.invisible()
            it.tvCountValue.invisible()
            it.tvSubTitle.invisible()
            it.tvGroundName.invisible()
            it.tvCenterNote.invisible()
            it.tvNote.invisible()
            it.imgLeftArrow.invisible()
            it.imgRightArrow.invisible()
        }
    }

    /**
     * Also shows tvCenterNote, which the chain had set to GONE, and imgBackground, which
     * makeAllViewInvisible never hides.
     */
    private fun makeAllViewVisible() {
        binding?.let {
            it.viewHeader.root.visible()
            it.imgDivider.visible()
            it.tvTitle.visible()
            it.tvCountValue.visible()
            it.tvSubTitle.visible()
            it.tvGroundName.visible()
            it.tvCenterNote.visible()
            it.tvNote.visible()
            it.imgLeftArrow.visible()
            it.imgRightArrow.visible()
            it.imgBackground.visible()

        }
    }

    /**
     * The header fade starts from this fade-out's start callback, so the header fading in and the
     * note fading out overlap for 500 ms. The note is made visible at the start so the fade can be
     * seen, then set to GONE at the end so it takes no space.
     */
    fun fadeOutCenterNote() {
        if (isAdded) {
            binding?.let {
                it.tvCenterNote.post {
                    it.tvCenterNote.animationXFade(
                        "FADE_OUT",
                        500,
                        object : AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                it.tvCenterNote.visible()
                                fadeInHeader()
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                it.tvCenterNote.gone()
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }

                        })
                }
            }
        }
    }


    /**
     * Adds the same spacing on all four sides of every item. Neighbouring items therefore end up 2
     * × spacing apart, while the list edges get 1 × spacing; spacing 8 gives 16 px between items.
     * spacing starts at 0, so there is no offset until it is set.
     */
    class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
        var spacing: Int = 0

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }
}
