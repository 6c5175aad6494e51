/*
 * Plays the intro story screen as one chained animation sequence driven by the host activity's
 * yearlyInningsModel. Once the view is created, initViews fills the subtitle, note and images,
 * adds one hidden character view per storyYear character, and after 500 ms sets the title on
 * tvInningsOf. That view's onTextFinish starts animateInningsYearCharacter, which bounces the
 * characters in one by one. The chain then runs slideUpInningsOf, the divider fade,
 * fadeInCenterNoteWithArrow, fadeOutCenterNoteWithArrow, zoomInUserIconWithArrow and finally
 * fadeInName. Each step starts only from an end callback of the step before, so the order is
 * fixed, and each method in the chain checks isAdded first. The host must be a
 * PlayerYearlyInningsActivityKt, because every model read casts activity to it.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.android.util.applySystemBarInsets
import com.norvirex.android.view.TextView
import com.norvirex.android.view.TextViewListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoriesOneBinding
import com.rommansabbir.animationx.animationXBounce
import com.rommansabbir.animationx.animationXFade
import com.rommansabbir.animationx.animationXZoom

class StoriesIntroFragmentKt : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. The chain methods copy it into a local
     * val after a null check, so their posted callbacks keep using that captured binding instead
     * of re-reading this field.
     */
    private var binding: FragmentStoriesOneBinding? = null
    /**
     * Index of the next year character to bounce in. Reset to 0 for each new view, then it only
     * increases.
     */
    private var currentCharIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to container
        // itself.
        binding = FragmentStoriesOneBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Callbacks that read this field through binding?. do nothing once it is null; callbacks
        // holding a captured local copy are not affected.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews adds a new set of character children, so the index must point at the first of
        // them again; a stale index could make animateInningsYearCharacter skip straight to the
        // slide-up.
        currentCharIndex = 0
        initViews()
    }

    private fun initViews() {
        try {
            // A failure to load the raw animation is caught and printed, so the text, images and
            // year sequence below are still set up.
            binding?.lottieView?.setAnimation(R.raw.ball_seam_ae)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding?.mainContent?.applySystemBarInsets()
        // subTitle and note are rendered as HTML; when either is null or empty the call is
        // skipped, and tvName or tvCenterNote keeps the text the layout gave it.
        if (!(activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.subTitle.isNullOrEmpty()) {
            binding?.tvName?.text =
                Html.fromHtml((activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.subTitle)
        }
        if (!(activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.note.isNullOrEmpty()) {
            binding?.tvCenterNote?.text =
                Html.fromHtml((activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.note)
        }
        // Each image is loaded only when Utils.isEmptyString reports a value. The profile photo
        // and footer loads differ only in the last two arguments passed to setImageFromUrl.
        if (!Utils.isEmptyString((activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.profilePhoto)) {
            Utils.setImageFromUrl(
                activity,
                (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.profilePhoto,
                binding?.imgUserIcon,
                false,
                false,
                -1,
                false,
                null,
                "l",
                "user_profile/"
            )
        }

        if (!Utils.isEmptyString((activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.introFooterImage)) {
            Utils.setImageFromUrl(
                activity,
                (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.introFooterImage,
                binding?.imgFooter,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
        }
        // tvInningsOf is the project's own TextView. Its TextViewListener.onTextFinish starts the
        // year characters, so the listener is set before the text is assigned at the end of this
        // method.
        binding?.tvInningsOf?.setLetterDuration(50)
        // The character views must exist before onTextFinish fires, because
        // animateInningsYearCharacter only animates children already in lnrInningYear.
        addInningYearCharacters()
        binding?.tvInningsOf?.setListener(object : TextViewListener {
            override fun onTextStart() {

            }

            override fun onTextFinish() {
                animateInningsYearCharacter()
            }
        })
        // The title is assigned after a 500 ms delay on the view's own queue, by which time the
        // listener above is in place.
        binding?.tvInningsOf?.postDelayed({
            binding?.tvInningsOf?.text =
                (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.title
        }, 500)
    }

    // Slide up "Innings Of" from center to top
    private fun slideUpInningsOf() {
        // Reached only from animateInningsYearCharacter once every year character has been
        // handled.
        if (!isAdded)
            return
        val binding = binding ?: return
        // Calculate the translationY required
        binding.lnrInningsOf.post {
            // lnrInningsOf moves up by its height less 100 px: a 400 px tall layout gives -(400 -
            // 100) = -300. With one value, ofFloat animates from the current translationY to this
            // target.
            val translationY =
                -(binding.lnrInningsOf.height.toFloat() - 100f)

            ObjectAnimator.ofFloat(binding.lnrInningsOf, "translationY", translationY).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 500
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // After sliding up, fade in center note with arrows
                        binding.imgDivider.visible()
                        // The divider is made visible right before its fade-in. Only the end of
                        // this fade moves on to the center note and arrows.
                        binding.imgDivider.animationXFade(
                            "FADE_IN",
                            500L,
                            object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    fadeInCenterNoteWithArrow()
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }
                            })
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                start()
            }

        }
    }

    /**
     * Adds one hidden character view per storyYear character to lnrInningYear; for example, "2023"
     * gives four children "2", "0", "2", "3" in order. A null or empty year adds nothing. It must
     * run once per created view, before animateInningsYearCharacter, which indexes these children
     * by currentCharIndex.
     */
    fun addInningYearCharacters() {
        if (!isAdded)
            return
        val inningsYearString = (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.storyYear
        val inningsYearCharArray = inningsYearString?.toCharArray()
        inningsYearCharArray?.let {
            if (inningsYearCharArray.isEmpty())
                return
            // Dynamically add TextViews for each character of inningYear
            for (char in inningsYearCharArray) {
                val textView = TextView(activity).apply {
                    text = char.toString()
                    textSize = 70f
                    typeface = ResourcesCompat.getFont(requireActivity(), R.font.secondary_semibold_600)
                    setTextColor(ContextCompat.getColor(requireActivity(), R.color.yellow_count))
                    invisible()  // Initially invisible
                }
                binding?.lnrInningYear?.addView(textView)
            }
        }
    }

    /**
     * Animates one character per call and calls itself again from the end of the bounce, so
     * characters appear strictly one after another. For "2023" the calls see index 0, 1, 2 and 3
     * and bounce those children; then index 4 reaches the length and slideUpInningsOf runs. A null
     * or empty year gives length 0, so the first call goes straight to the slide-up.
     */
    fun animateInningsYearCharacter() {
        if (!isAdded)
            return
        val getCharacterLength =
            (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.storyYear?.length ?: 0
        val childCount = binding?.lnrInningYear?.childCount ?: 0

        if (currentCharIndex >= getCharacterLength) {
            slideUpInningsOf()
            return
        }
        // A child is animated only if one exists at this index; if none does, neither a bounce nor
        // the slide-up starts and the chain ends here.
        if (currentCharIndex < childCount) {
            binding?.lnrInningYear?.getChildAt(currentCharIndex)?.post {
                // The child is looked up again by currentCharIndex in each callback. This works
                // because the index changes only in onAnimationEnd; moving the increment earlier
                // would make the bounce or visible() hit the next child.
                binding?.lnrInningYear?.getChildAt(currentCharIndex)?.animationXBounce(
                    "BOUNCE_IN_UP",
                    300L,
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            binding?.lnrInningYear?.getChildAt(currentCharIndex)?.visible()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Incremented before the recursive call, so that call targets the next
                            // child or meets the length check.
                            currentCharIndex++
                            animateInningsYearCharacter()  // Trigger next character animation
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
     * Starts three animations at once, each in its own post. The left arrow slides in from one
     * width to its left (a 48 px arrow goes from -48 to 0), and the right arrow from one width to
     * its right, both over 500 ms. Meanwhile tvCenterNote fades in over 1000 ms. Only the note's
     * end continues the chain, so the shorter arrow slides finish first.
     */
    fun fadeInCenterNoteWithArrow() {
        if (!isAdded)
            return
        val binding = binding ?: return
        binding.imgLeftArrow.post {
            val dx = -binding.imgLeftArrow.width.toFloat()
            ObjectAnimator.ofFloat(binding.imgLeftArrow, "translationX", dx, 0f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 500
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.imgLeftArrow.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }


                })
                start()
            }
        }
        binding.imgRightArrow.post {
            val dx = binding.imgRightArrow.width.toFloat()
            ObjectAnimator.ofFloat(binding.imgRightArrow, "translationX", dx, 0f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 500
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.imgRightArrow.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                start()
            }
        }
        binding.tvCenterNote.post {
            binding.tvCenterNote.animationXFade(
                "FADE_IN",
                1000L,
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.tvCenterNote.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {

                        fadeOutCenterNoteWithArrow()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
        }
    }

    /**
     * Last step of the sequence: fades tvName in over 1000 ms and starts nothing after it.
     */
    fun fadeInName() {
        if (!isAdded)
            return
        val binding = binding ?: return
        binding.tvName.post {
            binding.tvName.animationXFade(
                "FADE_IN",
                1000L,
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.tvName.visible()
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

    /**
     * Mirrors fadeInCenterNoteWithArrow: each arrow slides from 0 back out by its own width over
     * 500 ms, and tvCenterNote fades out over 800 ms. The arrows are only moved, not hidden, so
     * zoomInUserIconWithArrow can slide them in again from the same offsets.
     */
    fun fadeOutCenterNoteWithArrow() {
        if (!isAdded)
            return
        val binding = binding ?: return
        binding.imgLeftArrow.post {
            val dx = -binding.imgLeftArrow.width.toFloat()
            val translateX =
                ObjectAnimator.ofFloat(binding.imgLeftArrow, "translationX", 0f, dx).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 500
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {

                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
                }
            translateX.start()

        }
        binding.imgRightArrow.post {
            val dx = binding.imgRightArrow.width.toFloat()
            val translateX =
                ObjectAnimator.ofFloat(binding.imgRightArrow, "translationX", 0f, dx).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 500
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {

                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                }
            translateX.start()

        }
        binding.tvCenterNote.post {
            binding.tvCenterNote.animationXFade(
                "FADE_OUT",
                800L,
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.tvCenterNote.invalidate()
                        // The zoom step starts from the end of the longest animation in this
                        // method (800 ms, against 500 ms for the arrows); the arrow slides have no
                        // end handling.
                        zoomInUserIconWithArrow()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
        }
    }

    /**
     * Slides both arrows back in from the offsets fadeOutCenterNoteWithArrow left them at, over
     * 800 ms, while imgUserIcon zooms in over 1000 ms. Only the icon zoom's end starts fadeInName.
     */
    fun zoomInUserIconWithArrow() {
        if (!isAdded)
            return
        val binding = binding ?: return
        binding.imgLeftArrow.post {
            val dx = -binding.imgLeftArrow.width.toFloat()
            ObjectAnimator.ofFloat(binding.imgLeftArrow, "translationX", dx, 0f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 800
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.imgLeftArrow.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                start()
            }
        }
        binding.imgRightArrow.post {
            val dx = binding.imgRightArrow.width.toFloat()
            ObjectAnimator.ofFloat(binding.imgRightArrow, "translationX", dx, 0f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 800
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.imgRightArrow.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                start()
            }
        }
        binding.imgUserIcon.post {
            binding.imgUserIcon.animationXZoom(
                "ZOOM_IN",
                1000L,
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.imgUserIcon.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        fadeInName()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
        }
    }
}
