/*
 * Shows a list of stories passed in the launching intent as swipeable pages, one fragment per
 * supported story type, and starts the story on whichever page becomes selected. initData fills
 * the adapter and pagedStories in the same order, then setupViewPager attaches them and starts
 * page 0 after a delay. currentPage is shared: initFragment sets it and onComplete reads it to
 * advance. A finished pull-down, the back button and the end of the last story all go through
 * onPullCompleted, which returns the list and closes.
 */
package com.norvirex.norvirex.story

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager

import androidx.viewpager.widget.ViewPager

import com.norvirex.android.util.CubeTransformer
import com.norvirex.android.util.Utils
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.databinding.ActivityPlayerYearlyInningsBinding
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.orhanobut.logger.Logger

import java.util.ArrayList

class StoryDetailActivityKt : ScreenCaptureActivity() {
    private var listStories = ArrayList<StoryHome>()
    private var adapter: CommonPagerAdapter? = null
    private val pagedStories = ArrayList<StoryHome>()
    private var currentPage: Int = 0

    private lateinit var binding: ActivityPlayerYearlyInningsBinding

    private fun bindWidgetEventHandler() {
        // Starting a pull pauses the story, cancelling it resumes, and completing it closes the
        // screen with a result.
        binding.haulerView.setCallback(object : PullDownLayout.Callback {
            override fun onPull(progress: Float) {
            }

            override fun onPullCancel() {
                resumeStory()
            }

            override fun onPullComplete() {
                onPullCompleted()
            }

            override fun onPullStart() {
                pauseStory()
            }
        })
    }

    private fun initData() {
        listStories = intent.extras?.getParcelableArrayList<StoryHome>("extra_story") ?: ArrayList()

        adapter = CommonPagerAdapter(supportFragmentManager, 0)
        for (storyData in listStories) {
            val bundle = Bundle()
            bundle.putParcelable("extra_story", storyData)
            when (storyData.typeCode) {
                // Unlisted type codes such as 7 or 21 hit continue, so they get no page and are
                // never added to pagedStories.
                1, 2, 3, 6, in 8..20, in 22..31 -> adapter?.addFragmentWithBundle(StoryCommonFragmentKt(), bundle, "")
                4 -> adapter?.addFragmentWithBundle(StoryMatchResultFragmentKt(), bundle, "")
                else -> continue
            }
            // Added only after a fragment, so pagedStories index i matches adapter position i.
            pagedStories.add(storyData)
        }

        setupViewPager()
    }

    private fun initFragment(position: Int) {
        currentPage = position
        println(" position $position")
        val fragment = adapter?.getFragment(position)
        if (fragment != null) {
            if (fragment is StoryCommonFragmentKt) {
                fragment.startStory()
            } else if (fragment is StoryMatchResultFragmentKt) {
                fragment.startStory()
            }
        }
        // getOrNull returns null for a position past the end, so nothing is marked. pagedStories
        // holds the same objects as listStories, so this viewed flag is in the list sent back by
        // onPullCompleted.
        pagedStories.getOrNull(position)?.setViewed(1)
    }

    private fun setOrientation() {
        try {
            // Leave orientation unspecified on Android 8.0
            requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun setupViewPager() {
        binding.viewPagerStories.adapter = adapter
        // Keeps one page on each side of the current page alive.
        binding.viewPagerStories.offscreenPageLimit = 1
        binding.viewPagerStories.clipToPadding = false
        binding.viewPagerStories.setPagingEnabled(true)
        binding.viewPagerStories.setPageTransformer(true, CubeTransformer())
        binding.viewPagerStories.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                initFragment(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // onPageSelected is not called for the initial page, so page 0 is started here. The
        // isFinishing check skips this if the screen is already closing.
        Handler().postDelayed({
            if (!isFinishing) {
                initFragment(0)
            }
        }, 1000)
    }

    fun resumeStory() {

    }

    fun pauseStory() {

    }

    fun hideProgressBar() {
        Logger.d("Hide Progressbar")
    }

    override fun onBackPressed() {
        onPullCompleted()
    }

    fun onComplete() {
        Logger.d("Change story")
        Logger.d("currentPage $currentPage  adapter?.count  ${adapter?.count}")
        // With 3 pages, currentPage 1 moves to page 2, while currentPage 2 fails 2 < 2 and closes
        // the screen.
        if (binding.viewPagerStories != null && currentPage < adapter?.count!! - 1) {
            binding.viewPagerStories.setCurrentItem(currentPage + 1, true)
        } else {
            //Close story
            onPullCompleted()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate.
        setOrientation()
        super.onCreate(savedInstanceState)
        FirebaseHelper.getInstance(this)

        binding = ActivityPlayerYearlyInningsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initData()
        bindWidgetEventHandler()
    }

    fun onPullCompleted() {
        val intent = Intent()
        // Returns the whole received list, including stories whose type got no page.
        intent.putExtra("extra_story", listStories)
        setResult(RESULT_OK, intent)
        Utils.finishActivityBottom(this)
    }
}
