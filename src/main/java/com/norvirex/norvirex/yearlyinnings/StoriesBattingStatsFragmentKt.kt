/*
 * Plays an animated yearly innings story for one of batting, bowling or fielding, saves a snapshot
 * of it and lets the user share it. setData fills the views from the chosen section, hides
 * everything and starts a Lottie start animation. When that ends, a chain of fade, slide and zoom
 * callbacks reveals the header, divider, title, total, subtitle, statistics list, and then the
 * note with its arrows and tag, and finally saves the image and fades in the footer. A timer set
 * in setData plays the closing animation shortly before the story duration runs out and sets
 * isAnimationFinished, so the same Lottie end listener then shows every view at once. The share
 * buttons draw the story view plus a logo into a bitmap and hand it to a share sheet or a specific
 * app package.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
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
import com.norvirex.norvirex.databinding.FragmentStoriesBattingStatsBinding
import com.norvirex.norvirex.home.constants.StoryAnimationNames
import com.norvirex.norvirex.model.ShareIntentData
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.YearlyInningsModel
import com.norvirex.norvirex.model.YearlyInningsModelDataOne
import com.google.android.flexbox.FlexboxLayoutManager
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXFade
import com.rommansabbir.animationx.animationXSlide
import com.rommansabbir.animationx.animationXZoom
import ru.taltenia.text_animation.TextCounter
import java.io.File
import java.io.FileOutputStream

/**
 * The host must be PlayerYearlyInningsActivityKt, because the touch listener and one share path
 * cast activity to it.
 */
class StoriesBattingStatsFragmentKt : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Methods reach views through ?. so that
     * late animation callbacks do nothing once it is cleared.
     */
    private var binding : FragmentStoriesBattingStatsBinding ?= null
    /**
     * Kept by setData. The share sheet path reads shareMessage and shareLink from it.
     */
    private var yearlyInningsModel: YearlyInningsModel ?= null
    /**
     * Selects both the data section and the colour scheme. setData treats any value other than
     * batting or bowling as fielding, while setTextColor treats any value other than bowling or
     * fielding as batting.
     */
    var type: String? = "batting"

    /**
     * Filled by setData from the section's statistics. It is handed to an adapter only when
     * recyclerViewItemAnimation runs, so the list stays empty until then.
     */
    var itemStatistics: List<TitleValueModel> = ArrayList()
    private var inningsModelDataOne: YearlyInningsModelDataOne ?= null
    /**
     * Target app package for the next share. An empty value sends the image to the generic share
     * sheet instead.
     */
    private var packageValue:String ?= null
    private var linkText: String ?= null
    /**
     * Set to true only by the closing timer in setData. The Lottie end listener uses it to choose
     * between starting the reveal chain and showing every view.
     */
    var isAnimationFinished: Boolean = false
        private set
    /**
     * Path of the last saved story image. It is assigned before the bitmap is drawn, so it holds
     * the path even when drawing fails and no file is written.
     */
    var shareImage: File ?= null
        private set

    /**
     * The start and the closing animations play through the same Lottie view and this one
     * listener. Each start hides all content. Each end either begins fadeInHeader on the first run
     * or restores all views on the closing run.
     */
    private fun animateBackGroundLottie() {
        binding?.let {
            it.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    makeAllViewInvisible()
                }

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
    }

    private fun bindWidgetEventHandler() {
        binding?.viewFooter?.let {
            it.ivWhatsApp.setOnClickListener {
                // Falls back to the business package id when the standard one is not installed. No
                // check is made that the business package is present.
                packageValue = if(!Utils.appInstalledOrNot("com.whatsapp", activity)){
                    "com.whatsapp.w4b"
                }else{
                    "com.whatsapp"
                }
                linkText = linkText?.replace(" ", "-")
                // Passing true sets the footer to GONE before the share bitmap is drawn. Passing
                // false after sharing makes it VISIBLE again.
                setShareViewVisibility(true)
                shareView()
            }

            it.ivInstagram.setOnClickListener {
                packageValue = "com.instagram.android"
                linkText = linkText?.replace(" ", "-")
                setShareViewVisibility(true)
                shareView()
            }

            it.ivFacebook.setOnClickListener {
                packageValue = "com.facebook.katana"
                linkText = linkText?.replace(" ", "-")
                setShareViewVisibility(true)
                shareView()
            }

            it.ivMore.setOnClickListener {
                // An empty package makes shareBitmap open the generic share sheet rather than a
                // single app.
                packageValue = ""
                linkText = linkText?.replace(" ", "-")
                setShareViewVisibility(true)
                shareView()
                try {
                    // Only the More button logs an event. The year value is the header text that
                    // setData builds from the title and storyYear, and any failure here is
                    // swallowed so sharing is unaffected.
                    FirebaseHelper.getInstance(requireActivity()).logEvent(
                        "innings_story_share",
                        "tab_name",
                        type,
                        "year",
                        binding?.viewHeader?.tvInningsOf?.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The cast sits outside any try, so it throws if the fragment is hosted by any other
        // activity.
        binding?.recyclerView?.setOnTouchListener((activity as PlayerYearlyInningsActivityKt).onTouchListener)
    }

    /**
     * First link of the reveal chain, started by the Lottie end listener. Posting to the header
     * root lets the fade begin after layout. Each link checks isAdded because its callback may
     * fire after the fragment is removed.
     */
    private fun fadeInHeader() {
        if(isAdded) {
            binding?.let {
                it.viewHeader.root.post {
                    it.viewHeader.root.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener{
                        override fun onAnimationStart(animation: Animator) {
                            it.viewHeader.root.visible()
                        }

                        override fun onAnimationEnd(animation: Animator) {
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
     * Fades in the divider, then hands off to fadeInTitle.
     */
    internal fun fadeInDivider() {
        if(isAdded) {
            binding?.let {
                it.imgDivider.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener{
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
     * Last step of the chain. Its end callback does nothing, so no further animation starts after
     * the footer appears.
     */
    internal fun fadeInFooter() {
        if(isAdded) {
            binding?.let {
                it.viewFooter.root.post {
                    it.viewFooter.root.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener{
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
     * Runs 2 seconds after the statistics list starts. With note text present, the note fades in
     * and the arrows and tag follow. With empty text the note row is skipped, and the story is
     * saved and the footer shown straight away.
     */
    private fun fadeInNote() {
        if(isAdded) {
            binding?.let {
                if (it.tvNote.text.isNotEmpty()) {
                    it.tvNote.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener{

                        override fun onAnimationStart(animation: Animator) {
                            it.tvNote.visible()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            fadeInCenterNoteWithArrow()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                } else {
                    if(isAdded) {
                        // Saving before the footer fades in keeps the footer out of the saved
                        // image, since it is still invisible at this point.
                        saveStory()
                        fadeInFooter()
                    }
                }
            }

        }
    }

    /**
     * Reached only for batting and bowling, after the total slides in. It then starts the
     * statistics list.
     */
    internal fun fadeInSubTitle() {
        if(isAdded) {
            binding?.let {
                it.tvSubTitle.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {
                        it.tvSubTitle.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        recyclerViewItemAnimation()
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
     * Fielding has no total or subtitle, so it hides the total and goes straight to the list.
     * Other types slide the total in first.
     */
    internal fun fadeInTitle() {
        if(isAdded) {
            binding?.let {
                it.tvTitle.animationXFade(StoryAnimationNames.fadeInAnimation, 500L, object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {
                        it.tvTitle.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (type == "fielding") {
                            it.tvTotalRuns.gone()
                            recyclerViewItemAnimation()
                        } else {
                            slideInFromRightValue()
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

    // Draws the story view and overlays the logo at the bottom centre
    private fun getShareBitmap(): Bitmap? {
        try {
            // The size comes from the laid-out story view. Before layout, or with a null binding,
            // the width or height is 0, so Bitmap.createBitmap throws and the catch returns null.
            val shareBitmap = Bitmap.createBitmap(binding?.rtlFullStory?.width ?: 0, binding?.rtlFullStory?.height ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(shareBitmap)
            // Fielding stories get a red logo and all other types a white one, matching the
            // schemes in setTextColor.
            val logoBitmap = BitmapFactory.decodeResource(resources, if (type == "fielding") R.drawable.norvirex_logo_red_with_lines else R.drawable.norvirex_logo_white_with_lines)
            binding?.rtlFullStory?.draw(canvas)
            // The drawn story is copied onto a second bitmap of the same size, and the logo is
            // painted on top of that copy.
            val finalBitmap = Bitmap.createBitmap(shareBitmap.width, shareBitmap.height, Bitmap.Config.ARGB_8888)
            val finalCanvas = Canvas(finalBitmap)
            finalCanvas.drawBitmap(shareBitmap, 0F, 0F, null)
            // Centres the logo horizontally and puts its bottom 20 px above the image edge. For a
            // 1080 by 1920 story and a 300 by 100 logo, it lands at x = 390, y = 1800.
            finalCanvas.drawBitmap(logoBitmap, (shareBitmap.width / 2 - logoBitmap.width / 2).toFloat(), (shareBitmap.height - logoBitmap.height - 20).toFloat(), null)
            return finalBitmap
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Leaves the footer GONE on failure. When called from shareBitmap, that method makes
            // the footer visible again after this returns.
            setShareViewVisibility(true)
            return null
        }
    }

    /**
     * Uses INVISIBLE so every view keeps its layout space, letting later fades and slides start
     * from their final positions. imgBackground is not touched.
     */
    private fun makeAllViewInvisible() {
        binding?.let {
            it.viewHeader.root.invisible()
            it.viewFooter.root.invisible()
            it.imgDivider.invisible()
            it.tvTitle.invisible()
            it.tvTotalRuns.invisible()
            it.tvSubTitle.invisible()
            it.recyclerView.invisible()
            it.tvNote.invisible()
            it.imgLeftArrow.invisible()
            it.tvTag.invisible()
            it.imgRightArrow.invisible()
        }
    }

    /**
     * Final state after the closing animation. Fielding keeps the total and subtitle hidden, and
     * the note, arrows and tag appear only when the note has text.
     */
    private fun makeAllViewVisible() {
        binding?.let {
            it.viewHeader.root.visible()
            it.viewFooter.root.visible()
            it.imgDivider.visible()
            it.tvTitle.visible()
            if (type != "fielding") {
                it.tvTotalRuns.visible()
                it.tvSubTitle.visible()
            }
            it.recyclerView.visible()
            if (it.tvNote.text.isNotEmpty()) {
                it.tvNote.visible()
                it.imgLeftArrow.visible()
                it.tvTag.visible()
                it.imgRightArrow.visible()
            }
            it.imgBackground.visible()
        }
    }

    private fun saveImage() {
           // Images go under the app-specific external Pictures directory, in a folder named from
           // the package name.
           val root = requireActivity().packageName + File.separator + "CriHeroesStory"

           val myDir = File("${this.context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}${root}${File.separator}")
           myDir.mkdirs()
           // The millisecond timestamp gives each save its own name, so a new file is written each
           // time rather than replacing the last one.
           val fileName = "innings-stories-" + "-" + System.currentTimeMillis() + ".png"
           val file = File(myDir, fileName)
           shareImage = file
           if (file.exists()) file.delete()
           // Returns without writing when the view cannot be drawn. The created directory and the
           // shareImage path remain.
           val shareBitmap = getShareBitmap() ?: return
           // PNG is lossless, so compress ignores the quality value 60. use closes the stream even
           // if writing throws.
           FileOutputStream(file).use { out ->
               shareBitmap.compress(Bitmap.CompressFormat.PNG, 60, out);

               out.flush();
           }
        // Makes the file readable by all users (ownerOnly = false), not only this app.
        file.setReadable(true, false)

        Utils.scanMountedMedia(requireActivity(), file)
        // Leaves the footer GONE after saving. fadeInFooter, called right after saveStory, makes
        // it visible again in its start callback.
        setShareViewVisibility(true)
    }

   /**
    * Called at the end of the reveal chain, once the whole story is on screen except the footer.
    */
   internal fun saveStory(){
       Logger.d("here --saveStory $type")
       saveImage()
   }

    /**
     * Passing true hides the footer with GONE so it is left out of the drawn bitmap. Passing false
     * shows it again.
     */
    private fun setShareViewVisibility(hide: Boolean) {
        binding?.let { it.viewFooter?.let { it.root?.visibility = if (hide) View.GONE else View.VISIBLE } }
    }

    /**
     * Draws a fresh bitmap for each share instead of reusing shareImage. An empty packageValue
     * opens the app's share sheet with this fragment's message and link. Any other value targets
     * that package directly, taking the message from the host activity's model. The footer is made
     * visible again on both success and failure.
     */
    private fun shareBitmap() {
        try {
            if(Utils.isEmptyString(packageValue)){
                val data = ShareIntentData(
                    getShareBitmap(), ShareSheetSource.YEARLY_INNING, "image/*", getString(R.string.share_via),
                    yearlyInningsModel?.shareMessage, true, "Year Story share", "Year Story share",
                    "", "", yearlyInningsModel?.shareLink
                )
                requireActivity().openShareSheet(data, InAppRedirectionType.INNINGS_OF_YEAR.type)
            }else {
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

            setShareViewVisibility(false)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(false)
        }
    }

    /**
     * The share buttons call this, and it only forwards to shareBitmap.
     */
    private fun shareView() {
        shareBitmap()
    }


    companion object {

        /**
         * Sets type directly on the new instance, before setData or setTextColor can read it.
         */
        fun newInstance(type: String?): StoriesBattingStatsFragmentKt {
            return StoriesBattingStatsFragmentKt().apply {
                this.type = type
            }
        }
    }

    /**
     * Slides the total in from the right after layout, then continues with fadeInSubTitle.
     */
    internal fun slideInFromRightValue() {
        if(isAdded) {
            binding?.let {
                it.tvTotalRuns.post {
                    it.tvTotalRuns.animationXSlide("SLIDE_IN_RIGHT", 500L, object : Animator.AnimatorListener{

                        override fun onAnimationStart(animation: Animator) {
                            it.tvTotalRuns.visible()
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
     * Counts the total text up from 0 to the given value over 1000 ms at 30 frames per second. A
     * null value, as from a countValue that is not a plain integer, leaves the text as setData set
     * it. The !! needs a live binding, which holds when this is called inside setData's binding
     * block.
     */
    fun animateData(integer: Int?) {
        integer?.let {
            TextCounter.newBuilder()
                .setTextView(binding?.tvTotalRuns!!)
                .setType(3)
                .setFPS(30)
                .setMode(1)
                .from(0.toLong())
                .to(integer.toLong())
                .setDuration(1000)
                .build()
                .start()
        }

    }

    /**
     * Starts three animations independently, each posted so view widths are measured. Each arrow
     * begins offset by its own width, the left arrow to the left and the right arrow to the right,
     * and slides to rest in 500 ms. Only the end of the 700 ms tag zoom saves the story and fades
     * in the footer.
     */
    fun fadeInCenterNoteWithArrow(){
        if(isAdded) {
            binding?.let {
                it.imgLeftArrow.post {
                    // For a 60 px wide arrow, translationX runs from -60 to 0.
                    val distance = it.imgLeftArrow.width.toFloat()
                    ObjectAnimator.ofFloat(it.imgLeftArrow, "translationX", -distance, 0f).apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = 500L
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                Logger.d("here --onAnimationStart imgLeftArrow ${distance}")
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
                    }.start()
                }

                it.imgRightArrow.post {
                    val distance = it.imgRightArrow.width.toFloat()
                    ObjectAnimator.ofFloat(it.imgRightArrow, "translationX", distance, 0f).apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = 500L
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                Logger.d("here --onAnimationStart imgRightArrow ${distance}")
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
                    }.start()
                }

                it.tvTag.post {
                    it.tvTag.animationXZoom("ZOOM_IN", 700L, object : Animator.AnimatorListener{

                        override fun onAnimationStart(animation: Animator) {
                            Logger.d("here --onAnimationStart fadeInCenterWithArrowNote")
                            it.tvTag.visible()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            Logger.d("here --onAnimationEnd fadeInCenterWithArrowNote")
                            // isAdded is checked again because the zoom may end after the fragment
                            // is removed.
                            if(isAdded) {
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

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        binding = FragmentStoriesBattingStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no destroyed views. Pending callbacks then find a null
        // binding and do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Header, footer and footer image get system bar insets so they clear the status and
        // navigation bars.
        binding?.viewHeader?.root?.applySystemBarInsets()
        binding?.viewFooter?.root?.applySystemBarInsets()
        binding?.imgFooter?.applySystemBarInsets()

        // Click handlers are registered once per view creation, before any data arrives.
        bindWidgetEventHandler()
    }

    /**
     * Shows the list, then sets the adapter in a post so the layout animation plays as the items
     * are first laid out. fadeInNote is scheduled 2000 ms from this call, regardless of how long
     * the item animation takes.
     */
    fun recyclerViewItemAnimation() {
        if(isAdded) {
            binding?.let {
                it.recyclerView.visible()
                it.recyclerView.post {
                    // Posted blocks can run after the fragment is removed, so each one rechecks
                    // isAdded before touching the activity.
                    if (!isAdded) return@post
                    val resId = R.anim.innings_layout_animation_from_bottom
                    val animation = AnimationUtils.loadLayoutAnimation(requireActivity(), resId)
                    it.recyclerView.layoutAnimation = animation
                    // A new adapter is built on each call from the current itemStatistics and
                    // type.
                    val de = YearlyInningsStatsAdapterKt(R.layout.raw_yearly_innings_stats, itemStatistics, type)
                    it.recyclerView.adapter = de
                }
                it.recyclerView.postDelayed({
                    if (!isAdded) return@postDelayed
                    fadeInNote()
                }, 2000)
            }

        }
    }

    /**
     * Must be called after the view exists. With a null binding nothing is filled and the closing
     * timer is never scheduled. The reveal animation starts only when the section has a non-empty
     * statistics list; otherwise the views get their text but no start animation runs.
     */
    fun setData(yearlyInningsModel: YearlyInningsModel?) {
        this.yearlyInningsModel = yearlyInningsModel
        binding?.let {
            it.viewHeader.tvInningsOf.text = "${yearlyInningsModel?.title} ${yearlyInningsModel?.storyYear}"
            // Batting and bowling pick their own sections. Any other type, null included, falls
            // back to fielding.
            inningsModelDataOne = if (type == "batting") {
                yearlyInningsModel?.batting
            } else {
                if (type == "bowling") yearlyInningsModel?.bowling
                else yearlyInningsModel?.fielding
            }

            inningsModelDataOne?.let {data ->
                if (Utils.isValidHex(data.bgColor)) {
                    binding?.rtlFullStory?.setBackgroundColor(Color.parseColor(data.bgColor))
                }
                setTextColor()
                binding?.viewHeader?.tvInningsTitle?.text = data.inningTypeTitle
                binding?.tvTitle?.text = data.title
                binding?.tvSubTitle?.text = data.subTitle
                if (!data.note.isNullOrEmpty()){
                    // The note is parsed as HTML. With no note, the layout text stays, and
                    // fadeInNote later decides by whether that text is empty.
                    binding?.tvNote?.text = Html.fromHtml(data.note)
                }

                binding?.tvTag?.text = data.tag
                // The raw count is shown first. animateData replaces it with a counter when
                // countValue parses as an integer.
                binding?.tvTotalRuns?.text = data.countValue

                data.statistics?.let { titleList ->
                    if (titleList.isNotEmpty()) {

                        animateData(data.countValue?.toIntOrNull())
                        val manager = FlexboxLayoutManager(activity, 0)
                        manager.justifyContent = 2

                        binding?.recyclerView?.layoutManager = manager
                        itemStatistics = titleList

                        // Hides everything before the Lottie starts so no content shows during its
                        // first frame. The listener's start callback hides it again.
                        makeAllViewInvisible()

                        animateBackGroundLottie()

                        binding?.let {
                            // Start animation. Its end triggers fadeInHeader because
                            // isAnimationFinished is still false.
                            it.lottieView.setAnimation(R.raw.story_start_animation_light)
                        }

                        binding?.let {
                            it.lottieView.playAnimation()
                        }
                    }
                }
            }

            // Plays the closing animation shortly before the story duration ends
            Handler().postDelayed({
                // With storyDuration 10, or missing, the closing animation starts at 10 × 1000 −
                // 600 = 9400 ms. Setting isAnimationFinished first makes the shared listener show
                // every view when it ends, instead of restarting the reveal chain.
                if (isAdded) {
                    isAnimationFinished = true

                    binding?.let {
                        it.lottieView.setAnimation(R.raw.story_end_animation_light)
                    }

                    binding?.let {
                        it.lottieView.playAnimation()
                    }
                }
            }, (yearlyInningsModel?.storyDuration ?: 10).toLong() * 1000 - 600L)
        }
    }

    /**
     * Bowling switches the header, footer and text colours to white. Fielding uses an orange tag,
     * darker footer dividers and another logo, and hides the total and subtitle. Every other type
     * keeps the layout colours and changes only the footer image and tag shadow.
     */
    fun setTextColor() {
        if (type == "bowling") {
            binding?.let {
                it.imgFooter.setImageResource(R.drawable.yearly_innings_bowling_footer_img)
                it.viewHeader.tvInningsTitle.setTextColor(ContextCompat.getColor(requireActivity() , R.color.white))
                it.viewHeader.tvInningsOf.setTextColor(ContextCompat.getColor(requireActivity() , R.color.white))
                it.viewFooter.tvShareThisStory.setTextColor(ContextCompat.getColor(requireActivity() , R.color.white))
                it.viewFooter.imgUpArrow.setImageResource(R.drawable.ic_up_arrow_white)
                it.tvTitle.setTextColor(ContextCompat.getColor(requireActivity() , R.color.white))
                it.tvSubTitle.setTextColor(ContextCompat.getColor(requireActivity() , R.color.white))
                it.tvNote.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                // Shadow radius 3 with a 3 px offset in both directions.
                it.tvTag.setShadowLayer(3f, 3f, 3f, ContextCompat.getColor(requireActivity() , R.color.orange_light))
            }
        } else if (type == "fielding") {
            binding?.let {
                it.imgFooter.setImageResource(R.drawable.yearly_innings_fielding_footer_img)
                it.tvTag.setTextColor(ContextCompat.getColor(requireActivity() , R.color.orange_light))
                it.tvTag.setShadowLayer(3f, 3f, 3f, ContextCompat.getColor(requireActivity() , R.color.white))
                it.tvTotalRuns.gone()
                it.tvSubTitle.gone()
                it.viewFooter.imgDividerLeft.setBackgroundColor(ContextCompat.getColor(requireActivity() , R.color.black_20_opacity))
                it.viewFooter.imgDividerRight.setBackgroundColor(ContextCompat.getColor(requireActivity() , R.color.black_20_opacity))
                it.viewFooter.ivLogo.setImageResource(R.drawable.logo_top_bar)
            }
        } else {
            binding?.imgFooter?.setImageResource(R.drawable.yearly_innings_batting_footer_img)
            // Batting uses a smaller shadow radius of 1 with the same 3 px offset.
            binding?.tvTag?.setShadowLayer(1f, 3f, 3f, ContextCompat.getColor(requireActivity() , R.color.orange_light))
        }
    }
}
