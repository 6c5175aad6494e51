/*
 * onCreate wires the controls and requests the year for the playerId and year extras. The answer
 * is parsed into yearlyInningsModel, and setupPages builds one page for each section present.
 * StoriesProgressView drives the timing: its onNext and onPrev callbacks move the pager through
 * showPage, which also hands each page the model, and onComplete swaps to the finish panel.
 * currentPage keeps the pager in step with the progress bar. Touch holds, the pull-down gesture
 * and the start-again button all act on the same storiesView.
 */
package com.norvirex.norvirex.yearlyinnings

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.google.gson.Gson
import com.norvirex.android.util.Utils
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPlayerYearlyInningsBinding
import com.norvirex.norvirex.model.YearlyInningsModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.orhanobut.logger.Logger
import com.teresaholfeld.stories.StoriesProgressView

/**
 * A player's year in cricket told as a story: the intro, then a page for each part of the year the
 * server sends (batting, bowling, fielding, awards, badges, challenges, insights, performance, your
 * cricket, ground), each
 * shown for the story duration. Opened with the extras playerId and year from a profile's yearly
 * strip and from the home screen's year-in-cricket offer.
 */
class PlayerYearlyInningsActivityKt : ScreenCaptureActivity(), StoriesProgressView.StoriesListener {

    private lateinit var binding: ActivityPlayerYearlyInningsBinding
    /**
     * Null until the request succeeds. showPage and sharing read it afterwards.
     */
    var yearlyInningsModel: YearlyInningsModel? = null
    private var adapter: CommonPagerAdapter? = null
    /**
     * Index of the page shown; onNext and onPrev move one step from it.
     */
    private var currentPage = 0

    /** Pressing a page's list holds the story; lifting the finger lets it run on. */
    val onTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> binding.storiesView.pause()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.storiesView.resume()
        }
        // Returning false leaves the event unconsumed, so the touched list still gets it.
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerYearlyInningsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the screen on while the stories advance on their own timer.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.haulerView.setCallback(object : PullDownLayout.Callback {
            // Pulling down pauses the story. Letting go short of the end resumes it, and
            // completing the pull closes the screen.
            override fun onPullStart() = binding.storiesView.pause()
            override fun onPull(progress: Float) {}
            override fun onPullCancel() = binding.storiesView.resume()
            override fun onPullComplete() = Utils.finishActivityBottom(this@PlayerYearlyInningsActivityKt)
        })
        // These buttons only move the progress bar; the bar's onNext and onPrev callbacks then
        // change the page.
        binding.next.setOnClickListener { binding.storiesView.skip() }
        binding.previous.setOnClickListener { binding.storiesView.reverse() }
        binding.tvStartAgain.setOnClickListener {
            binding.rtlFinishContent.visibility = View.GONE
            binding.rtlMainContent.visibility = View.VISIBLE
            // Restarting the bar and showing page 0 replays the story from the intro.
            binding.storiesView.startStories()
            showPage(0)
        }
        binding.lnrShare.setOnClickListener {
            // The share text is the message and the link joined by a space and trimmed. With no
            // link it is just the message, and with neither it is empty.
            Utils.startShare(this, null, "text/plain", "", "${yearlyInningsModel?.shareMessage ?: ""} ${yearlyInningsModel?.shareLink ?: ""}".trim(),
                true, "YearlyInnings", "YearlyInnings")
        }
        getYearlyInnings()
    }

    private fun getYearlyInnings() {
        ApiCallManager.enqueue("get_player_yearly_innings", NorviRex.apiClient.getPlayerYearlyInnings(Utils.udid(this),
            NorviRex.getApp().accessToken, intent.getIntExtra("playerId", 0), intent.getStringExtra("year")), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // An answer that arrives while the screen is finishing is ignored.
                if (isFinishing) return
                // Any error or missing answer shows the message, if there is one, and closes the
                // screen, as there is no story to show.
                if (err != null || response == null) {
                    Logger.d("get_player_yearly_innings $err")
                    Utils.showToast(err?.message, this@PlayerYearlyInningsActivityKt)
                    finish()
                    return
                }
                // The response JSON is reparsed through its string form into the model.
                yearlyInningsModel = Gson().fromJson(response.jsonObject.toString(), YearlyInningsModel::class.java)
                setupPages()
            }
        })
    }

    /** One page for the intro and one for each part of the year the answer holds. */
    private fun setupPages() {
        val model = yearlyInningsModel ?: return
        val pages = CommonPagerAdapter(supportFragmentManager, 0)
        pages.addFragment(StoriesIntroFragmentKt(), "")
        if (model.batting != null) pages.addFragment(StoriesBattingStatsFragmentKt.newInstance("batting"), "")
        if (model.bowling != null) pages.addFragment(StoriesBattingStatsFragmentKt.newInstance("bowling"), "")
        if (model.fielding != null) pages.addFragment(StoriesBattingStatsFragmentKt.newInstance("fielding"), "")
        // Awards get a page only when they hold statistics. Every other section needs only to be
        // present.
        if (!model.award?.statistics.isNullOrEmpty()) pages.addFragment(StoriesAwardsHighlightsFragmentKt.newInstance("award"), "")
        if (model.badges != null) pages.addFragment(StoriesBadgesFragmentKt.newInstance("gamification_list"), "")
        if (model.challenges != null) pages.addFragment(StoriesBadgesFragmentKt.newInstance("challenges"), "")
        if (model.insight != null) pages.addFragment(StoriesInsightsFragmentKt.newInstance("insights"), "")
        if (model.performance != null) pages.addFragment(StoriesInsightsFragmentKt.newInstance("performance"), "")
        if (model.yourCricket != null) pages.addFragment(StoriesInsightsFragmentKt.newInstance("your_cricket"), "")
        if (model.ground != null) pages.addFragment(StoriesGroundFragmentKt.newInstance(), "")
        adapter = pages
        binding.viewPagerStories.adapter = pages
        // Keeping every page alive off screen means each fragment is created once and kept for the
        // whole story.
        binding.viewPagerStories.offscreenPageLimit = pages.count
        // Swiping is turned off, so the pager moves only with the progress bar.
        binding.viewPagerStories.setPagingEnabled(false)
        // One progress segment per page, so segment n matches page n.
        binding.storiesView.setStoriesCount(pages.count)
        // storyDuration is in seconds and defaults to 10. For example, 8 gives 8000 ms per page.
        binding.storiesView.setStoryDuration((model.storyDuration ?: 10) * 1000L)
        binding.storiesView.setStoriesListener(this)
        binding.storiesView.startStories()
        // Posting waits until the pager has taken the adapter before the first page is given the
        // data.
        binding.viewPagerStories.post { showPage(0) }
    }

    /** Moves to a page and hands it the year, which starts its animations. */
    private fun showPage(position: Int) {
        val pages = adapter ?: return
        // Out-of-range positions are ignored. For example, onPrev on page 0 asks for -1 and
        // nothing changes.
        if (position !in 0 until pages.count) return
        currentPage = position
        binding.viewPagerStories.currentItem = position
        val model = yearlyInningsModel
        // The data setter is picked by page class and, for shared classes, by type. The intro page
        // matches no branch and gets no data.
        when (val page = pages.getFragment(position)) {
            is StoriesBattingStatsFragmentKt -> page.setData(model)
            is StoriesAwardsHighlightsFragmentKt -> page.setData(model)
            is StoriesBadgesFragmentKt -> if (page.type == "challenges") page.setDataChallenges(model) else page.setData(model)
            is StoriesInsightsFragmentKt -> when (page.getType()) {
                "performance" -> page.setDataPerformance(model)
                "your_cricket" -> page.setDataYourCricket(model)
                else -> page.setData(model)
            }
            is StoriesGroundFragmentKt -> page.setData(model)
        }
    }

    /**
     * On the last page the next index is out of range and showPage ignores it.
     */
    override fun onNext() = showPage(currentPage + 1)

    override fun onPrev() = showPage(currentPage - 1)

    /** After the last page: start again or share the year. */
    override fun onComplete() {
        binding.rtlMainContent.visibility = View.GONE
        binding.rtlFinishContent.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Destroying the bar is skipped when onCreate never set the binding.
        if (::binding.isInitialized) binding.storiesView.destroy()
        super.onDestroy()
    }
}
