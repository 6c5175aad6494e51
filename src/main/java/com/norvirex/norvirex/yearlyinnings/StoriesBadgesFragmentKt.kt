/*
 * Shows one yearly-innings story page for either the badges or the challenges section of a
 * YearlyInningsModel. It plays a Lottie intro, reveals its views one after another, saves a PNG
 * snapshot and then offers share buttons. The host calls setData or setDataChallenges after the
 * view exists. Each fills the views, hides them, attaches animateBackGroundLottie's listener,
 * starts the intro and posts a runnable that sets isAnimationFinished and plays the outro. When
 * the intro ends, a chain of fade and slide calls runs, each started from the previous one's end
 * callback; its last step calls saveStory and fades in the footer. Footer buttons set packageValue
 * and go through shareView to shareBitmap, which renders the page again into a bitmap for the
 * chosen target.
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
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.applySystemBarInsets
import com.norvirex.android.util.openShareSheet
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoriesBadgesStatsBinding
import com.norvirex.norvirex.model.ShareIntentData
import com.norvirex.norvirex.model.YearlyInningsModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXFade
import com.rommansabbir.animationx.animationXSlide
import java.io.File
import java.io.FileOutputStream

/**
 * Must be hosted by PlayerYearlyInningsActivityKt: onViewCreated reaches bindWidgetEventHandler,
 * which casts activity to that class, so any other host throws ClassCastException.
 */
class StoriesBadgesFragmentKt : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?. so that
     * delayed runnables and animator callbacks firing after the view is gone do nothing.
     */
    private var binding:FragmentStoriesBadgesStatsBinding? = null
    private var yearlyInningsModel: YearlyInningsModel? = null
    var type: String? = "gamification_list"
    /**
     * Share target from the last footer click: a package name, or an empty string from the more
     * button. It stays null until a button is tapped.
     */
    private var packageValue: String? = null
    private var linkText: String? = null
    /**
     * The last PNG written by saveImage. It can be read from outside but is only assigned here.
     */
    var shareImage: File? = null
        private set
    /**
     * Set to true only by the delayed runnable from setData or setDataChallenges, and never reset.
     * The Lottie listener uses it to tell the outro's end (show everything at once) from the
     * intro's end (start the staged reveal).
     */
    var isAnimationFinished: Boolean = false
        private set

    companion object {
        /**
         * Only assigns type on the new instance. The view and the story data arrive later through
         * onCreateView and setData.
         */
        fun newInstance(type: String?): StoriesBadgesFragmentKt {
            val fragment = StoriesBadgesFragmentKt()
            fragment.type = type
            return fragment
        }

    }

    /**
     * Pads every highlight cell by dp_4 on all four sides. Two neighbouring cells therefore end up
     * 4 dp + 4 dp = 8 dp apart, and 4 dp from the list's edge.
     */
    class ItemOffsetDecoration : RecyclerView.ItemDecoration {
        private var spacing: Int = 0

        constructor(context: Context) : super() {
            // Resolved once, in pixels, when the decoration is built.
            spacing = context.resources.getDimensionPixelOffset(R.dimen.dp_4)

        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here; the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentStoriesBadgesStatsBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the header and footer roots are passed to the system-bar inset helper; the body
        // views are not.
        binding?.viewHeader?.root?.let { applySystemBarInsets(it) }
        binding?.viewFooter?.root?.let { applySystemBarInsets(it) }

        // The listeners are bound once per view. They read packageValue, linkText and
        // yearlyInningsModel at click time, so later setData calls are picked up.
        bindWidgetEventHandler()
    }

    /**
     * Fills the page from yearlyInningsModel.badges. It must run after onCreateView; with a null
     * binding, only the model and the delayed runnable are set.
     */
    fun setData(yearlyInningsModel: YearlyInningsModel?) {
        this.yearlyInningsModel = yearlyInningsModel

        binding?.apply {
            val bgColor = yearlyInningsModel?.badges?.bgColor
            // Color.parseColor throws on a malformed string, so it only runs after the hex check.
            // When the check fails, the layout's own background stays.
            if (Utils.isValidHex(bgColor)) {
                rtlFullStory.setBackgroundColor(Color.parseColor(bgColor))
            }
            viewHeader.tvInningsOf.text = "${yearlyInningsModel?.title} ${yearlyInningsModel?.storyYear}"
            viewHeader.tvInningsTitle.text = yearlyInningsModel?.badges?.inningTypeTitle
            viewHeader.tvInningsTitle.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            viewHeader.tvInningsOf.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            viewFooter.tvShareThisStory.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            viewFooter.imgUpArrow.setImageResource(R.drawable.ic_up_arrow_white)
            tvTitle.text = yearlyInningsModel?.badges?.title
            tvCountValue.text = yearlyInningsModel?.badges?.countValue
            tvSubTitle.text = yearlyInningsModel?.badges?.subTitle
            tvTag.text = yearlyInningsModel?.badges?.tag
            val tagNote = yearlyInningsModel?.badges?.note
            // An empty or null note leaves tvNote's text as it was. Otherwise the note is parsed
            // as HTML, so its tags become styling.
            if (!tagNote.isNullOrEmpty()) {
                tvNote.text = Html.fromHtml(tagNote)
            }
            tvTag.setShadowLayer(1f, 3f, 3f,
                    ContextCompat.getColor(requireActivity(), R.color.orange_light))

            val highlightsList = yearlyInningsModel?.badges?.statistics
            // The list, the hiding, the listener and the intro are only set up when statistics has
            // entries. With a null or empty list, no intro plays and the reveal chain, including
            // the snapshot save, never starts.
            if (!highlightsList.isNullOrEmpty()) {
                // Row-direction flexbox wraps cells onto new lines and centres each line.
                val mManager = FlexboxLayoutManager(activity, FlexDirection.ROW)
                mManager.justifyContent = JustifyContent.CENTER
                recyclerView.layoutManager = mManager
                val adapter = YearlyInningsBadgesHighlightsAdapterKt(
                    R.layout.raw_yearly_innings_badge, highlightsList,false)
                recyclerView.adapter = adapter
                recyclerView.addItemDecoration(ItemOffsetDecoration(requireActivity()))
                // Views are hidden before the intro starts so that the content does not show for a
                // frame before the listener's onAnimationStart hides it again.
                makeAllViewInvisible()
                // The listener has to be in place before playAnimation so that this intro's start
                // and end callbacks reach it.
                animateBackGroundLottie()

                binding?.lottieView?.setAnimation(R.raw.story_start_animation_dark)
                binding?.lottieView?.playAnimation()
            }
        }

        // storyDuration is read as seconds, since it is multiplied by 1000 below. With the default
        // of 10, the runnable fires after 10 × 1000 − 600 = 9400 ms, which is 600 ms short of the
        // full duration.
        val animationTime = yearlyInningsModel?.storyDuration ?: 10
        Handler().postDelayed({
            // The runnable is not cancelled in onDestroyView, so isAdded keeps it from acting on a
            // fragment that has been removed.
            if (isAdded) {
                isAnimationFinished = true

                // Replaying triggers the listener again. Because isAnimationFinished is now true,
                // its onAnimationEnd shows every view at once instead of restarting the reveal
                // chain.
                binding?.lottieView?.setAnimation(R.raw.story_end_animation_dark)
                binding?.lottieView?.playAnimation()
            }
        }, animationTime * 1000.toLong() - 600)
    }

    /**
     * This mirrors setData but reads the challenges section. It stores the model in
     * yearlyInningsModel, so sharing uses this story's data.
     */
    fun setDataChallenges(yearlyInningsModel: YearlyInningsModel?) {
        this.yearlyInningsModel = yearlyInningsModel
        binding?.apply {
            val bgColor = yearlyInningsModel?.challenges?.bgColor
            if (Utils.isValidHex(bgColor)) {
                rtlFullStory.setBackgroundColor(Color.parseColor(bgColor))
            }
            viewHeader.tvInningsOf.text = "${yearlyInningsModel?.title} ${yearlyInningsModel?.storyYear}"
            viewHeader.tvInningsTitle.text = yearlyInningsModel?.challenges?.inningTypeTitle
            viewHeader.tvInningsTitle.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            viewHeader.tvInningsOf.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            viewFooter.tvShareThisStory.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            viewFooter.imgUpArrow.setImageResource(R.drawable.ic_up_arrow_white)
            tvTitle.text = yearlyInningsModel?.challenges?.title
            tvCountValue.text = yearlyInningsModel?.challenges?.countValue
            tvSubTitle.text = yearlyInningsModel?.challenges?.subTitle
            tvTag.text = yearlyInningsModel?.challenges?.tag
            val tagNote = yearlyInningsModel?.challenges?.note
            if (!tagNote.isNullOrEmpty()) {
                tvNote.text = Html.fromHtml(tagNote)
            }
            tvTag.setShadowLayer(1f, 3f, 3f,
                ContextCompat.getColor(requireActivity(), R.color.orange_light))

            val highlightsList = yearlyInningsModel?.challenges?.statistics
            if (!highlightsList.isNullOrEmpty()) {
                val mManager = FlexboxLayoutManager(activity, FlexDirection.ROW)
                mManager.justifyContent = JustifyContent.CENTER
                recyclerView.layoutManager = mManager
                val adapter = YearlyInningsBadgesHighlightsAdapterKt(
                    R.layout.raw_yearly_innings_badge, highlightsList,false)
                recyclerView.adapter = adapter
                recyclerView.addItemDecoration(ItemOffsetDecoration(requireActivity()))
                makeAllViewInvisible()
                animateBackGroundLottie()
                binding?.lottieView?.setAnimation(R.raw.story_start_animation_dark)
                binding?.lottieView?.playAnimation()
            }
        }

        val animationTime = yearlyInningsModel?.storyDuration ?: 10
        Handler().postDelayed({
            if (isAdded) {
                isAnimationFinished = true

                binding?.lottieView?.setAnimation(R.raw.story_end_animation_dark)
                binding?.lottieView?.playAnimation()
            }
        }, animationTime * 1000.toLong() - 600)
    }

    /**
     * The same listener serves the intro and the outro. Every start hides the content; every end
     * either starts fadeInHeader's chain or, once isAnimationFinished is set, shows all views
     * together.
     */
    private fun animateBackGroundLottie(){
        binding?.lottieView?.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {
                makeAllViewInvisible()
            }

            override fun onAnimationEnd(p0: Animator) {
                if(isAnimationFinished){
                    makeAllViewVisible()
                }else{
                    // The intro has ended before the delayed runnable ran, so the staged reveal
                    // begins.
                    fadeInHeader()
                }

            }
            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })
    }

    /**
     * Order of the chain: header, divider, title, count value slide, subtitle, tag, list, note,
     * then snapshot and footer. Each link checks isAdded and goes through binding?, so removing
     * the fragment stops the chain at the next link.
     */
    private fun fadeInHeader(){
        if(isAdded){

            binding?.apply {
                // The fade is posted so it runs after the pending layout pass.
                viewHeader.root.post {
                    viewHeader.root.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                            // makeAllViewInvisible left the header invisible, so it is made
                            // visible as soon as its fade begins; the other links do the same with
                            // their own views.
                            viewHeader.root.visible()
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            fadeInDivider()
                        }

                        override fun onAnimationCancel(p0: Animator) {

                        }

                        override fun onAnimationRepeat(p0: Animator) {

                        }
                    })
                }
            }
        }
    }

    private fun fadeInDivider() {
        if(isAdded) {
            binding?.apply {
                imgDivider.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        imgDivider.visible()
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        fadeInTitle()
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }
                })
            }
        }
    }

    /**
     * The only sliding step, at 700 ms against 500 ms for the fades. It is posted on tvCountValue
     * so that the view is laid out before the slide starts.
     */
    fun slideInFromRightValue() {
        if(isAdded) {
            binding?.apply {
                tvCountValue.post {
                    tvCountValue.animationXSlide("SLIDE_IN_RIGHT", 700L, object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                            tvCountValue.visible()
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            fadeInSubTitle()
                        }

                        override fun onAnimationCancel(p0: Animator) {

                        }

                        override fun onAnimationRepeat(p0: Animator) {

                        }
                    })
                }
            }
        }
    }

    fun fadeInSubTitle() {
        if(isAdded) {
            binding?.apply {
                tvSubTitle.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        tvSubTitle.visible()
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        fadeInTag()
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }
                })
            }
        }
    }

    fun fadeInTag() {
        if(isAdded){

            binding?.apply {
                tvTag.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        tvTag.visible()
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        fadeInRecyclerView()
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }
                })
            }
        }
    }

    fun fadeInRecyclerView() {
        if(isAdded){

            binding?.apply {
                recyclerView.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        recyclerView.visible()
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        fadeInNote()
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }
                })
            }
        }
    }

    private fun fadeInNote(){
        if(isAdded){

            binding?.apply {
                tvNote.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        tvNote.visible()
                    }

                    // saveStory only runs once every content view has been revealed, so the
                    // snapshot shows the complete page. isAdded is checked again because saveImage
                    // calls requireActivity, which throws on a detached fragment.
                    override fun onAnimationEnd(p0: Animator) {
                        if(isAdded){
                            saveStory()
                            fadeInFooter()
                        }
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }
                })
            }
        }
    }

    /**
     * The end of the chain; its end callback starts nothing further.
     */
    private fun fadeInFooter(){
        if(isAdded){

            binding?.apply {
                viewFooter.root.post {
                    viewFooter.root.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                            viewFooter.root.visible()
                        }

                        override fun onAnimationEnd(p0: Animator) {

                        }

                        override fun onAnimationCancel(p0: Animator) {

                        }

                        override fun onAnimationRepeat(p0: Animator) {

                        }
                    })
                }
            }
        }
    }

    private fun fadeInTitle() {
        if(isAdded) {
            binding?.apply {
                tvTitle.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        tvTitle.visible()
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        slideInFromRightValue()
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }
                })
            }
        }
    }

    /**
     * Internal, so other classes in the module can also trigger a fresh snapshot.
     */
    internal fun saveStory(){
        Logger.d("here --saveStory badge")
        saveImage()
    }

    /**
     * Writes to <Pictures external files
     * dir>/<packageName>/CriHeroesStory/innings-stories--<millis>.png. The millisecond timestamp
     * gives each save its own file name, and shareImage points at the newest file.
     */
    private fun saveImage() {

        val path: String = (requireActivity().packageName + File.separator +
                "CriHeroesStory")
        val storagePath = File(
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .toString() + File.separator + path + File.separator
        )

        // Creates any missing parent folders; when the folders already exist, nothing changes.
        storagePath.mkdirs()
        val pictureName = "innings-stories--${System.currentTimeMillis()}.png"
        shareImage = File(storagePath, pictureName)
        if (shareImage?.exists() == true) {
            shareImage?.delete()
        }

        // A null bitmap means the capture failed. Its catch has already shown the footer, so this
        // just stops without scanning the file.
        val bitmap = getShareBitmap() ?: return
        // use closes the stream even if compress throws. PNG is lossless, so Bitmap.compress
        // ignores the quality value of 60.
        FileOutputStream(shareImage).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, out)
            out.flush()
        }
        // ownerOnly = false makes the file readable by everyone, not only by this app.
        shareImage?.setReadable(true, false)

        Utils.scanMountedMedia(requireActivity(), shareImage)

        // This shows the footer after a successful save. fadeInFooter also makes it visible when
        // its fade starts.
        setShareViewVisibility(true)
    }

    /**
     * Renders rtlFullStory at its current size and stamps the logo at the bottom centre. For
     * example, a 1080×1920 view and a 200×100 logo give middle = 540 − 100 = 440 and bottom = 1920
     * − 100 − 20 = 1800, so the logo's lower edge sits 20 px above the bottom. A zero width or
     * height makes createBitmap throw; the catch then shows the footer and returns null.
     */
    private fun getShareBitmap(): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(
                binding?.rtlFullStory?.width ?: 0,
                binding?.rtlFullStory?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)

            val logo = BitmapFactory.decodeResource(
                resources, R.drawable.norvirex_logo_white_with_lines)
            // Draws the view tree as it currently looks, including whatever visibility each child
            // has at that moment.
            binding?.rtlFullStory?.draw(canvas)

            // The capture is copied onto a fresh bitmap of the same size, and the logo is drawn
            // over the copy.
            val newBitmap =
                Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height, Bitmap.Config.ARGB_8888)

            val merge = Canvas(newBitmap)
            merge.drawBitmap(bitmap, 0f, 0f, null)
            val bottom = newBitmap.height - logo.height - 20
            val middle = newBitmap.width / 2 - logo.width / 2
            merge.drawBitmap(logo, middle.toFloat(), bottom.toFloat(), null)

            return newBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
            return null
        }
    }

    private fun shareView() {
        shareBitmap()
    }

    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.viewFooter?.root?.isVisible = isVisible
    }

    /**
     * Builds a new bitmap on every share instead of reading shareImage. When Utils.isEmptyString
     * accepts packageValue, as after the more button, the app's share sheet opens with this
     * fragment's share message and link. Otherwise Utils.startShareOnsocialMedia gets the package
     * name as its target. In every outcome, including a thrown exception, the footer is shown
     * again.
     */
    private fun shareBitmap() {
        try {

            if (Utils.isEmptyString(packageValue)) {
                val data = ShareIntentData(
                    getShareBitmap(), ShareSheetSource.YEARLY_INNING,"image/*",
                    getString(R.string.share_via), yearlyInningsModel?.shareMessage,true,
                    "Year Story share", "Year Story share",
                    "",
                    "", yearlyInningsModel?.shareLink)
                requireActivity().openShareSheet(data,
                    InAppRedirectionType.INNINGS_OF_YEAR.type
                )
            } else {

                // This branch reads the share message from the host activity's model, not from
                // this fragment's yearlyInningsModel. A failed cast here is caught below.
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
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    private fun bindWidgetEventHandler() {
        binding?.apply {
            viewFooter.ivWhatsApp.setOnClickListener {
                packageValue = "com.whatsapp"
                // When Utils.appInstalledOrNot reports the first package as missing, the second
                // package name is used as the target.
                if (!Utils.appInstalledOrNot("com.whatsapp", activity)) {
                    packageValue = "com.whatsapp.w4b"
                }
                // Spaces become hyphens; a null linkText stays null.
                linkText = linkText?.replace(" ", "-")
                // The footer is hidden before sharing. shareBitmap shows it again whether the share
                // succeeds or fails.
                setShareViewVisibility(false)
                shareView()
            }
            viewFooter.ivInstagram.setOnClickListener {
                packageValue = "com.instagram.android"
                linkText = linkText?.replace(" ", "-")
                setShareViewVisibility(false)
                shareView()
            }

            viewFooter.ivFacebook.setOnClickListener {
                packageValue = "com.facebook.katana"
                linkText = linkText?.replace(" ", "-")
                setShareViewVisibility(false)
                shareView()
            }

            viewFooter.ivMore.setOnClickListener {
                packageValue = ""
                linkText = linkText?.replace(" ", "-")
                setShareViewVisibility(false)
                shareView()
                // The analytics event is sent after the share call, and any error it raises is
                // only printed. Its year value is the header's whole text, that is title followed
                // by storyYear.
                try {

                    FirebaseHelper.getInstance(requireActivity())
                        .logEvent("innings_story_share", "tab_name", "badges", "year",
                            binding?.viewHeader?.tvInningsOf?.text.toString()
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Touches on the list are forwarded to the host activity's listener, which again
            // requires the host to be PlayerYearlyInningsActivityKt.
            recyclerView.setOnTouchListener(
                (activity as PlayerYearlyInningsActivityKt).onTouchListener
            )
        }
    }

    /**
     * Used when the outro ends. It also shows imgBackground, which makeAllViewInvisible does not
     * hide; the footer is left out of both.
     */
    private fun makeAllViewVisible(){
        binding?.let {
            it.viewHeader.root.visible()
            it.imgDivider.visible()
            it.tvTitle.visible()
            it.tvCountValue.visible()
            it.tvSubTitle.visible()
            it.recyclerView.visible()
            it.tvNote.visible()
            it.tvTag.visible()
            it.imgBackground.visible()
        }
    }

    /**
     * Hides only the content views that the reveal chain brings back one by one; the footer and
     * imgBackground keep their current visibility.
     */
    private fun makeAllViewInvisible(){
        binding?.let {
            it.viewHeader.root.invisible()
            it.imgDivider.invisible()
            it.tvTitle.invisible()
            it.tvCountValue.invisible()
            it.tvSubTitle.invisible()
            it.recyclerView.invisible()
            it.tvNote.invisible()
            it.tvTag.invisible()
        }
    }
}

/**
 * Applies the same isVisible value to view at both the start and the end of a view Animation. view
 * must be assigned first, because reading an unset lateinit property throws
 * UninitializedPropertyAccessException.
 */
private class AnimateViewListener : Animation.AnimationListener {

    lateinit var view: View
    var isVisible: Boolean = false

    override fun onAnimationStart(p0: Animation) {
        view.isVisible = isVisible
    }

    override fun onAnimationEnd(p0: Animation) {
        view.isVisible = isVisible
    }

    override fun onAnimationRepeat(p0: Animation) {

    }
}
