/*
 * Shows one yearly-innings story page with a header, a title, a count value and lines of batting
 * and bowling statements, revealed by a chain of animations, and lets the user share a captured
 * image of the page. One of setData, setDataPerformance or setDataYourCricket fills the views from
 * the matching section of YearlyInningsModel, hides them, and adds one hidden TextView per
 * non-empty statement to lnrBatting and lnrBowling. Each animation's end callback starts the next
 * step: header, divider, title, count value, each batting row, the statement divider and each
 * bowling row. The chain ends by saving a PNG of the story and fading in the footer. The footer's
 * share buttons set packageValue and hide the footer, then getShareBitmap draws rtlFullStory plus
 * a logo into a bitmap that goes to the share sheet or to one package. Every animation step checks
 * isAdded, and all view access goes through the nullable binding that onDestroyView clears.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.applySystemBarInsets
import com.norvirex.android.util.openShareSheet
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoriesInsightsBinding
import com.norvirex.norvirex.model.ShareIntentData
import com.norvirex.norvirex.model.YearlyInningsModel
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXFade
import com.rommansabbir.animationx.animationXSlide
import java.io.File
import java.io.FileOutputStream

/**
 * The model, packageValue and the two statement indexes are the state shared between the data
 * setters, the animation chain and the share path.
 */
class StoriesInsightsFragmentKt : Fragment() {
    /**
     * Assigned only through setType, which newInstance calls, and read only by getType.
     */
    private var type: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so every view access uses a safe call
     * and becomes a no-op outside that window.
     */
    private var binding: FragmentStoriesInsightsBinding? = null

    /**
     * Each share click rewrites spaces to hyphens, so "my year story" becomes "my-year-story"; a
     * null value stays null through the safe call.
     */
    private var linkText: String? = null
    /**
     * Points at the PNG most recently written by saveImage.
     */
    var shareImage: File? = null
    /**
     * Target package for shareBitmap; an empty string selects the generic share sheet instead of
     * one app.
     */
    private var packageValue: String? = null
    /**
     * Stored by whichever data setter ran last; shareBitmap reads its shareMessage and shareLink.
     */
    private var yearlyInningsModel: YearlyInningsModel? = null
    /**
     * Index of the next lnrBatting child to fade in; it only increases, so the chain shows each
     * row once and then moves on.
     */
    private var currentBattingIndex: Int = 0
    /**
     * Same role for lnrBowling children.
     */
    private var currentBowlingIndex: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentStoriesInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, setData and any pending animation callbacks find a null binding and touch no
        // views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    private fun initViews() {
        binding?.viewHeader?.root?.applySystemBarInsets()
        binding?.viewFooter?.root?.applySystemBarInsets()
        binding?.imgFooter?.applySystemBarInsets()
    }

    /**
     * The model is stored before the binding check, so the share path still has the share message
     * and link when the view does not exist yet.
     */
    fun setData(data: YearlyInningsModel?) {
        yearlyInningsModel = data
        if (binding == null) return
        binding?.ivBg?.setImageResource(R.drawable.yearly_innings_insights_bg)
        // String templates print null as "null", so with no data the header reads "null null".
        binding?.viewHeader?.tvInningsOf?.text = "${data?.title} ${data?.storyYear}"
        binding?.viewHeader?.tvInningsTitle?.text = data?.insight?.inningTypeTitle
        binding?.tvTitle?.text = data?.insight?.title
        binding?.tvCountValue?.text = data?.insight?.countValue

        binding?.viewHeader?.tvInningsTitle?.setTextColor(
            (ContextCompat.getColor(
                requireActivity(),
                R.color.white
            ))
        )
        binding?.viewHeader?.tvInningsOf?.setTextColor(
            (ContextCompat.getColor(
                requireActivity(),
                R.color.white
            ))
        )
        binding?.viewFooter?.tvShareThisStory?.setTextColor(
            (ContextCompat.getColor(
                requireActivity(),
                R.color.white
            ))
        )
        binding?.viewFooter?.imgUpArrow?.setImageResource(
            R.drawable.ic_up_arrow_white
        )

        // Hiding must come before fadeInHeader, because each step's onAnimationStart is what makes
        // its view visible again; fadeInHeader posts its work, so it runs after the rows below
        // have been added.
        makeAllViewInvisible()
        fadeInHeader()
        // The TextViews go into lnrBatting with empty entries skipped, while the RecyclerView
        // adapter gets the full list, empty entries included.
        if (data?.insight?.battingStatistics != null && data.insight?.battingStatistics?.isNotEmpty() == true) {
            data.insight?.battingStatistics?.let { addBattingStatements(it) }
            binding?.recyclerViewBatting?.adapter =
                data.insight?.battingStatistics?.let {
                    StatementAdapter(
                        R.layout.raw_yearly_innings_insights_statement,
                        it
                    )
                }
        }

        // Only the bowling check has an else: with no bowling statements the section divider is
        // made GONE, so it takes no space, instead of staying invisible.
        if (data?.insight?.bowlingStatistics != null && data.insight?.bowlingStatistics?.isNotEmpty() == true) {
            data.insight?.bowlingStatistics?.let { addBowlingStatements(it) }
            binding?.recyclerViewBowling?.adapter =
                data.insight?.bowlingStatistics?.let {
                    StatementAdapter(
                        R.layout.raw_yearly_innings_insights_statement,
                        it
                    )
                }
        } else {
            binding?.rawDivider?.root?.gone()
        }
    }

    /**
     * The footer and the statement rows are not touched here; the rows are hidden when they are
     * created in addBattingStatements and addBowlingStatements.
     */
    private fun makeAllViewInvisible() {
        binding?.viewHeader?.root?.invisible()
        binding?.imgDivider?.invisible()
        binding?.tvTitle?.invisible()
        binding?.tvCountValue?.invisible()
        binding?.rawDivider?.root?.invisible()
    }

    /**
     * First link of the animation chain; post queues the fade on the UI thread so it starts after
     * the current setData call has finished updating the views.
     */
    private fun fadeInHeader() {
        if (isAdded) {
            binding?.apply {
                viewHeader.root.post {
                    viewHeader.root.animationXFade(
                        "FADE_IN",
                        500,
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(p0: Animator) {
                                viewHeader.root.visible()
                            }

                            override fun onAnimationEnd(p0: Animator) {
                                // Starting the next fade only on end makes the steps run one after
                                // another instead of all at once.
                                fadeInDivider()
                            }

                            override fun onAnimationCancel(p0: Animator) {
                            }

                            override fun onAnimationRepeat(p0: Animator) {
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Second link, called from the header's end callback; it animates at once without posting.
     */
    internal fun fadeInDivider() {
        if (isAdded) {
            binding?.apply {
                imgDivider.animationXFade(
                    "FADE_IN",
                    500,
                    object : Animator.AnimatorListener {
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
                    }
                )
            }
        }
    }

    /**
     * Third link; its end callback hands over to the count value slide.
     */
    internal fun fadeInTitle() {
        if (isAdded) {
            binding?.apply {
                tvTitle.animationXFade(
                    "FADE_IN",
                    500,
                    object : Animator.AnimatorListener {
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
                    }
                )
            }
        }
    }

    /**
     * Fourth link, a 700 ms slide, after which the batting rows begin from currentBattingIndex.
     */
    internal fun slideInFromRightValue() {
        if (isAdded) {
            binding?.apply {
                tvCountValue.post {
                    tvCountValue.animationXSlide(
                        "SLIDE_IN_RIGHT",
                        700,
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(p0: Animator) {
                                tvCountValue.visible()
                            }

                            override fun onAnimationEnd(p0: Animator) {
                                animateBattingStatement()
                            }

                            override fun onAnimationCancel(p0: Animator) {
                            }

                            override fun onAnimationRepeat(p0: Animator) {
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Each of the four footer buttons follows the same order: choose packageValue, hide the
     * footer, then share.
     */
    private fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivWhatsApp?.setOnClickListener {
            // When the first package is not installed, the other package string is used instead.
            packageValue = if (!Utils.appInstalledOrNot("com.whatsapp", activity)) {
                "com.whatsapp.w4b"
            } else {
                "com.whatsapp"
            }
            linkText = linkText?.replace(" ", "-")
            // The footer is made GONE before the capture, and shareBitmap makes it visible again
            // once the share call returns or fails.
            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.ivInstagram?.setOnClickListener {
            packageValue = "com.instagram.android"
            linkText = linkText?.replace(" ", "-")
            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.ivFacebook?.setOnClickListener {
            // The local val shadows the field, so the assignment below is what copies it into
            // packageValue before shareView reads it.
            val packageValue = "com.facebook.katana"
            linkText = linkText?.replace(" ", "-")
            setShareViewVisibility(false)
            this.packageValue = packageValue
            shareView()
        }

        binding?.viewFooter?.ivMore?.setOnClickListener {
            // An empty package sends shareBitmap down the generic share sheet branch.
            packageValue = ""
            linkText = linkText?.replace(" ", "-")
            setShareViewVisibility(false)
            shareView()
            // Logging has its own try after the share call, so a logging failure cannot stop the
            // share, and a share failure is already caught inside shareBitmap.
            try {
                FirebaseHelper.getInstance(requireActivity()).logEvent(
                    "innings_story_share",
                    "tab_name", "insights",
                    "year", binding?.viewHeader?.tvInningsOf?.text.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun shareView() {
        shareBitmap()
    }

    fun setType(type: String) {
        this.type = type
    }

    /**
     * Returns null until setType has been called.
     */
    fun getType(): String? = type

    private fun setShareViewVisibility(s: Boolean) {
        // True sets the footer to VISIBLE and false sets it to GONE. The
        // click handlers pass false before sharing, and shareBitmap passes true afterwards.
        binding?.viewFooter?.root?.visibility = if (s) View.VISIBLE else View.GONE
    }

    /**
     * Both branches capture the bitmap at call time, and the footer is restored both after success
     * and in the catch.
     */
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
                requireActivity().openShareSheet(
                    shareIntentData,
                    InAppRedirectionType.INNINGS_OF_YEAR.type
                )
            } else {
                // The message here comes from the hosting activity cast to
                // PlayerYearlyInningsActivityKt, not from this fragment's model; a different host
                // throws ClassCastException, which the catch below handles.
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

    // Captures the full story view and draws the logo centered near its bottom edge
    private fun getShareBitmap(): Bitmap? {
        // A null binding gives a 0 by 0 size, which makes createBitmap throw; the catch then
        // returns null.
        try {
            val bitmap = Bitmap.createBitmap(
                binding?.rtlFullStory?.width ?: 0,
                binding?.rtlFullStory?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            val bottomBitmap = BitmapFactory.decodeResource(
                this.resources,
                R.drawable.norvirex_logo_white_with_lines
            )
            // Draws the story view as it looks at this moment, so anything still invisible or GONE
            // is not drawn.
            binding?.rtlFullStory?.draw(canvas)
            val bmOverlay = Bitmap.createBitmap(
                bitmap.width, bitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val c = Canvas(bmOverlay)
            c.drawBitmap(bitmap, 0F, 0F, null)
            // Integer math centres the logo and puts it 20 px above the bottom, e.g. a 1080 by
            // 1920 capture and a 400 by 120 logo give x = 540 - 200 = 340 and y = 1920 - 120 - 20
            // = 1780.
            c.drawBitmap(
                bottomBitmap, (bitmap.width / 2 - bottomBitmap.width / 2)
                    .toFloat(), (bitmap.height - bottomBitmap.height - 20)
                    .toFloat(), null
            )

            return bmOverlay
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            // Restores the footer here as well, since callers may never reach their own restore
            // step.
            setShareViewVisibility(true)
            return null
        }
    }

    /**
     * Writes a PNG under the app's external Pictures directory, in a subfolder named from the
     * package name and "CriHeroesStory", then makes it readable and scans it.
     */
    private fun saveImage() {
        val path = "${requireActivity().packageName}${File.separator}CriHeroesStory"
        val dir = File("${context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}$path${File.separator}")
        dir.mkdirs()
        // A millisecond timestamp keeps names apart between calls; the delete below handles a name
        // that already exists.
        val fileName = "innings-stories--" + System.currentTimeMillis() + ".png"
        val file = File(dir, fileName)
        shareImage = file
        if (shareImage!!.exists()) shareImage!!.delete()
        // The stream is opened before capturing, so if getShareBitmap returns null, the early
        // return still runs the finally and closes it, but the readable, scan and footer steps are
        // skipped.
        val out = FileOutputStream(shareImage)
        try {
            val bmp = getShareBitmap() ?: return
            bmp.compress(Bitmap.CompressFormat.PNG, 60, out)
            out.flush()
        } finally {
            out.close()
        }
        // Passing false for ownerOnly makes the file readable by everyone, not only the owner.
        shareImage!!.setReadable(true, false)
        Utils.scanMountedMedia(requireActivity(), shareImage)
        setShareViewVisibility(true)
    }

    /**
     * Runs at the end of the chain, when every statement row is visible; it is called before
     * fadeInFooter, whose fade is posted, so the capture happens before the footer is shown.
     */
    private fun saveStory() {
        Logger.d("here --saveStory insights")
        saveImage()
    }


    /**
     * Declared inner so it can read the fragment's resources.
     */
    inner class StatementAdapter(layout: Int, data: List<String>) :
        BaseQuickAdapter<String?, BaseViewHolder>(layout, data) {
        /**
         * Multiplying before dividing keeps precision: a 1080 px wide screen gives 1080 * 84 / 100
         * = 907.
         */
        var width: Int = (resources.displayMetrics.widthPixels * 84) / 100

        override fun convert(holder: BaseViewHolder, item: String?) {
            item?.let {
                // Null items skip setText; empty items clear the row's text.
                holder.setText(R.id.tvStatement, if (item.isEmpty()) "" else Html.fromHtml(it))
            }
        }
    }

    /**
     * Fades in one batting row per call and calls itself from the end callback, so with three rows
     * the indexes 0, 1 and 2 animate in turn, and index 3 equals childCount, which selects the
     * else branch.
     */
    fun animateBattingStatement() {
        if (!isAdded) return
        if (currentBattingIndex < (binding?.lnrBatting?.childCount ?: 0)) {
            // The child is fetched again inside the posted block; the index cannot change in
            // between, because it only advances in onAnimationEnd.
            binding?.lnrBatting?.getChildAt(currentBattingIndex)?.post {
                binding?.lnrBatting?.getChildAt(currentBattingIndex)
                    ?.animationXFade("FADE_IN", 800, object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            Logger.d("here --onAnimationStart " + binding?.lnrBatting?.childCount + " $currentBattingIndex")
                            binding?.lnrBatting?.getChildAt(currentBattingIndex)?.visible()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Advancing before the recursive call is what lets the index reach
                            // childCount and ends the loop.
                            currentBattingIndex++
                            animateBattingStatement()
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
            }
        } else {
            // The chain continues to the divider and the bowling rows when lnrBowling has
            // children; with no bowling rows it goes straight on to saveStory and the footer.
            if ((binding?.lnrBowling?.childCount ?: 0) > 0) fadeInStatementDivider() else animateBowlingStatement()
        }
    }

    /**
     * Same stepping as the batting rows; when lnrBowling has no children, the first call goes
     * straight to the else branch.
     */
    fun animateBowlingStatement() {
        if (!isAdded) return
        if (currentBowlingIndex < (binding?.lnrBowling?.childCount ?: 0)) {
            binding?.lnrBowling?.getChildAt(currentBowlingIndex)?.post {
                binding?.lnrBowling?.getChildAt(currentBowlingIndex)
                    ?.animationXFade("FADE_IN", 800, object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            Logger.d("here --onAnimationStart " + binding?.lnrBowling?.childCount + " $currentBowlingIndex")
                            binding?.lnrBowling?.getChildAt(currentBowlingIndex)?.visible()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            currentBowlingIndex++
                            animateBowlingStatement()
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
            }
        } else {
            saveStory()
            fadeInFooter()
        }
    }

    /**
     * Adds one hidden row per non-empty entry, so ["a", "", "b"] yields two rows, and childCount,
     * which drives the animation, is 2.
     */
    fun addBattingStatements(data: List<String>) {
        for (i in data.indices) {
            if (data[i].isNullOrEmpty()) continue
            val textView = TextView(activity)
            textView.text = Html.fromHtml(data[i])
            textView.textSize = 24f
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            textView.typeface = ResourcesCompat.getFont(requireActivity(), R.font.secondary_italic_400)
            textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            // 10 dp of bottom padding is converted to pixels for this device's density.
            textView.setPadding(0, 0, 0, Utils.convertDp2Pixels(requireActivity(), 10))

            // INVISIBLE keeps the row's layout space, so rows appearing one by one do not move the
            // rows around them.
            textView.invisible()
            binding?.lnrBatting?.addView(textView)
        }
    }

    /**
     * Same row building as addBattingStatements, but the rows go into lnrBowling.
     */
    fun addBowlingStatements(data: List<String>) {
        for (i in data.indices) {
            if (data[i].isNullOrEmpty()) continue
            val textView = TextView(activity)
            textView.text = Html.fromHtml(data[i])
            textView.textSize = 24f
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            textView.typeface = ResourcesCompat.getFont(requireActivity(), R.font.secondary_italic_400)
            textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            textView.setPadding(0, 0, 0, Utils.convertDp2Pixels(requireActivity(), 10))

            textView.invisible()
            binding?.lnrBowling?.addView(textView)
        }
    }

    /**
     * Last link of the chain; its end callback starts nothing further.
     */
    private fun fadeInFooter() {
        if (isAdded) {
            binding?.apply {
                viewFooter.root.post {
                    viewFooter.root.animationXFade(
                        "FADE_IN",
                        500,
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(p0: Animator) {
                                viewFooter.root.visible()
                            }

                            override fun onAnimationEnd(p0: Animator) {
                            }

                            override fun onAnimationCancel(p0: Animator) {
                            }

                            override fun onAnimationRepeat(p0: Animator) {
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Runs only when lnrBowling has rows, fading the section divider in over 900 ms before the
     * bowling rows begin.
     */
    fun fadeInStatementDivider() {
        if (isAdded) {
            binding?.apply {
                rawDivider.root.post {
                    rawDivider.root.animationXFade(
                        "FADE_IN",
                        900,
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(p0: Animator) {
                                rawDivider.root.visible()
                            }

                            override fun onAnimationEnd(p0: Animator) {
                                animateBowlingStatement()
                            }

                            override fun onAnimationCancel(p0: Animator) {
                            }

                            override fun onAnimationRepeat(p0: Animator) {
                            }
                        }
                    )
                }
            }
        }
    }


    /**
     * Same flow as setData, with the performance section, a different background gradient and grey
     * divider lines. Like setData, it stores data in yearlyInningsModel.
     */
    fun setDataPerformance(data: YearlyInningsModel?) {
        yearlyInningsModel = data
        if (binding == null) return
        // Unlike setData, this tints the divider lines and sets the rtlFullStory background, and
        // it does not set ivBg.
        binding?.rawDivider?.ivLineLeft?.setImageResource(R.color.grayscale10_50)
        binding?.rawDivider?.ivLineRight?.setImageResource(R.color.grayscale10_50)
        binding?.rtlFullStory?.setBackgroundResource(R.drawable.year_inning_performance_gradient)

        binding?.viewHeader?.tvInningsOf?.text = "${data?.title} ${data?.storyYear}"
        binding?.viewHeader?.tvInningsTitle?.text = data?.performance?.inningTypeTitle
        binding?.tvTitle?.text = data?.performance?.title
        binding?.tvCountValue?.text = data?.performance?.countValue

        binding?.viewHeader?.tvInningsTitle?.setTextColor(
            (ContextCompat.getColor(
                requireActivity(),
                R.color.white
            ))
        )
        binding?.viewHeader?.tvInningsOf?.setTextColor(
            (ContextCompat.getColor(
                requireActivity(),
                R.color.white
            ))
        )
        binding?.viewFooter?.tvShareThisStory?.setTextColor(
            (ContextCompat.getColor(
                requireActivity(),
                R.color.white
            ))
        )
        binding?.viewFooter?.imgUpArrow?.setImageResource(
            R.drawable.ic_up_arrow_white
        )

        makeAllViewInvisible()
        fadeInHeader()
        // Batting and bowling rows are handled as in setData, here reading the performance
        // section.
        if (data?.performance?.battingStatistics != null && data.performance?.battingStatistics?.isNotEmpty() == true) {
            data.performance?.battingStatistics?.let { addBattingStatements(it) }
            binding?.recyclerViewBatting?.adapter =
                data.performance?.battingStatistics?.let {
                    StatementAdapter(R.layout.raw_yearly_innings_insights_statement, it)
                }
        }

        if (data?.performance?.bowlingStatistics != null && data.performance?.bowlingStatistics?.isNotEmpty() == true) {
            data.performance?.bowlingStatistics?.let { addBowlingStatements(it) }
            binding?.recyclerViewBowling?.adapter =
                data.performance?.bowlingStatistics?.let {
                    StatementAdapter(
                        R.layout.raw_yearly_innings_insights_statement,
                        it
                    )
                }
        } else {
            // No bowling statements means the section divider is removed from the layout.
            binding?.rawDivider?.root?.gone()
        }
    }

    /**
     * Same flow as setData for the yourCricket section, with its own gradient and grey divider
     * lines. It also stores data in yearlyInningsModel.
     */
    fun setDataYourCricket(data: YearlyInningsModel?) {
        yearlyInningsModel = data
        if (binding == null) return
        // Same line tint as setDataPerformance; only the background gradient and the source
        // section differ.
        binding?.rawDivider?.ivLineLeft?.setImageResource(R.color.grayscale10_50)
        binding?.rawDivider?.ivLineRight?.setImageResource(R.color.grayscale10_50)
        binding?.rtlFullStory?.setBackgroundResource(R.drawable.year_inning_your_cricket_gradient)

        binding?.viewHeader?.tvInningsOf?.text = "${data?.title} ${data?.storyYear}"
        binding?.viewHeader?.tvInningsTitle?.text = data?.yourCricket?.inningTypeTitle
        binding?.tvTitle?.text = data?.yourCricket?.title
        binding?.tvCountValue?.text = data?.yourCricket?.countValue

        binding?.viewHeader?.tvInningsTitle?.setTextColor(
            (ContextCompat.getColor(
                requireActivity(),
                R.color.white
            ))
        )
        binding?.viewHeader?.tvInningsOf?.setTextColor(
            (ContextCompat.getColor(
                requireActivity(),
                R.color.white
            ))
        )
        binding?.viewFooter?.tvShareThisStory?.setTextColor(
            (ContextCompat.getColor(
                requireActivity(),
                R.color.white
            ))
        )
        binding?.viewFooter?.imgUpArrow?.setImageResource(
            R.drawable.ic_up_arrow_white
        )

        makeAllViewInvisible()
        fadeInHeader()
        // The rows and adapters come from the yourCricket section, following the same rules as
        // setData.
        if (data?.yourCricket?.battingStatistics != null && data.yourCricket?.battingStatistics?.isNotEmpty() == true) {
            data.yourCricket?.battingStatistics?.let { addBattingStatements(it) }
            binding?.recyclerViewBatting?.adapter =
                data.yourCricket?.battingStatistics?.let {
                    StatementAdapter(
                        R.layout.raw_yearly_innings_insights_statement,
                        it
                    )
                }
        }

        if (data?.yourCricket?.bowlingStatistics != null && data.yourCricket?.bowlingStatistics?.isNotEmpty() == true) {
            data.yourCricket?.bowlingStatistics?.let { addBowlingStatements(it) }
            binding?.recyclerViewBowling?.adapter =
                data.yourCricket?.bowlingStatistics?.let {
                    StatementAdapter(
                        R.layout.raw_yearly_innings_insights_statement,
                        it
                    )
                }
        } else {
            // As in the other setters, the divider is GONE when there are no bowling statements.
            binding?.rawDivider?.root?.gone()
        }
    }

    companion object {
        /**
         * The type is set directly on the new instance through setType rather than through an
         * arguments Bundle.
         */
        fun newInstance(type: String): StoriesInsightsFragmentKt {
            val fragment = StoriesInsightsFragmentKt()
            fragment.setType(type)
            return fragment
        }
    }

    /**
     * Set space between items
     * #spacing: #A value in pixel, size of the desired spacing
     */
     class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
        /**
         * The default of 0 adds no offset until a caller sets spacing.
         */
        var spacing = 0
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Every side gets the same offset, so two adjacent items with spacing 8 end up 16 px
            // apart, while edge items are 8 px from the parent.
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }

}
