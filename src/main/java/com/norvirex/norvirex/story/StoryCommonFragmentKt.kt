/*
 * Shows one story as a row of card pages. onViewCreated reads the story from the arguments and
 * asks the server for its items, and setPages turns each item into a card page and sizes the
 * progress bar to match. The progress view then drives paging through onNext, onPrev and
 * onComplete. The host starts the run with startStory, which may come before or after the items
 * arrive, and the started flag bridges the two orders. currentIndex is the page on screen and is
 * shared by paging, startStory and saveUnsaveStory.
 */
package com.norvirex.norvirex.story

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.norvirex.android.util.Utils
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPlayerYearlyInningsBinding
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.orhanobut.logger.Logger
import com.teresaholfeld.stories.StoriesProgressView
import org.json.JSONArray
import org.json.JSONObject

/**
 * Story viewer for every story type except the match result (type code 4). It fetches the story
 * detail, makes one card page per item of the answer (the card chosen by the story's type code),
 * and moves through them with one progress segment per page, like StoryMatchResultFragmentKt.
 * Each card reads its item from "filter_data_list" (the item's JSON) or "extra_story_detail" (the
 * item read as StoryDetailCommon), and the story from "extra_story".
 */
class StoryCommonFragmentKt : Fragment(), StoriesProgressView.StoriesListener {
    /**
     * Null after onDestroyView; every later use goes through a null-safe call, so late replies and
     * touches reach no view.
     */
    private var binding: ActivityPlayerYearlyInningsBinding? = null
    private var adapter: CommonPagerAdapter? = null
    private var storyHome: StoryHome? = null
    /**
     * The answer's items as JSON, one per page in the same order; saveUnsaveStory flips an item's
     * save flag in place.
     */
    private val items = ArrayList<JSONObject>()
    private var currentIndex = 0
    /**
     * Set once the host has asked to start; setPages uses it to start the run when the items
     * arrive later.
     */
    private var started = false

    /** The link added after each card's share text. */
    val appLinkUrl: String
        get() = " "

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityPlayerYearlyInningsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storyHome = arguments?.getParcelable("extra_story")
        bindWidgetEventHandler()
        getStoryDetail()
    }

    override fun onPause() {
        super.onPause()
        binding?.storiesView?.pause()
    }

    override fun onResume() {
        super.onResume()
        binding?.storiesView?.resume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.storiesView?.destroy()
        binding = null
    }

    private fun bindWidgetEventHandler() {
        // Only single taps are reported as handled; other gestures fall through to the press
        // handling below.
        val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean = true
        })
        // A tap on the right part skips forward and on the left part goes back; holding pauses.
        fun tapArea(onTap: () -> Unit) = View.OnTouchListener { _, event ->
            if (gestureDetector.onTouchEvent(event)) {
                // A press the detector reports as a single tap is consumed here, so its release
                // runs the tap action instead of the resume below.
                onTap()
                return@OnTouchListener true
            }
            when (event.action) {
                // Pressing holds the progress; a release that is not a tap lets it run on.
                MotionEvent.ACTION_DOWN -> binding?.storiesView?.pause()
                MotionEvent.ACTION_UP -> binding?.storiesView?.resume()
                else -> return@OnTouchListener false
            }
            true
        }
        binding?.next?.setOnTouchListener(tapArea { binding?.storiesView?.skip() })
        binding?.previous?.setOnTouchListener(tapArea { binding?.storiesView?.reverse() })
        // Pulling the story down holds the progress; a cancelled pull resumes it, and a finished
        // pull is handed to the host.
        binding?.haulerView?.setCallback(object : PullDownLayout.Callback {
            override fun onPullStart() {
                binding?.storiesView?.pause()
            }

            override fun onPull(progress: Float) {
            }

            override fun onPullCancel() {
                binding?.storiesView?.resume()
            }

            override fun onPullComplete() {
                (activity as? StoryDetailActivityKt)?.onPullCompleted()
            }
        })
    }

    private fun getStoryDetail() {
        val story = storyHome ?: return
        // A saved story is fetched by its own id; any other story is fetched by its type code and
        // type id, along with the source the host was opened from.
        val call = if (requireActivity().intent.getBooleanExtra("extra_is_save_story", false)) {
            NorviRex.apiClient.getSaveStoryDetail(Utils.udid(activity), NorviRex.getApp().accessToken, story.id)
        } else {
            NorviRex.apiClient.getStoryDetail(Utils.udid(activity), NorviRex.getApp().accessToken, story.typeCode, story.typeId, "-1",
                requireActivity().intent.getStringExtra("extra_from_scource") ?: "")
        }
        ApiCallManager.enqueue("get_stories", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // The reply can arrive after the fragment was removed; it then does nothing.
                if (!isAdded) {
                    return
                }
                if (error != null) {
                    Logger.d("err $error")
                    // An error is shown, then handed to the host the same way a finished pull-down
                    // is.
                    Utils.showToast(activity, error.message, Toast.LENGTH_LONG, true)
                    (activity as? StoryDetailActivityKt)?.onPullCompleted()
                    return
                }
                try {
                    // An exception while building the pages is printed, not thrown.
                    setPages(response!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /** The answer's data is a list of story items, or a single one. */
    private fun setPages(response: BaseResponse) {
        val data = response.data
        items.clear()
        // An array gives one item per entry that is an object, skipping any other entries; a
        // single object gives one item; anything else gives none.
        if (data != null && data.isJsonArray) {
            val array = JSONArray(data.toString())
            for (i in 0 until array.length()) {
                array.optJSONObject(i)?.let { items.add(it) }
            }
        } else if (data != null && data.isJsonObject) {
            items.add(JSONObject(data.toString()))
        }
        // A new adapter each time, so a second answer replaces the pages instead of adding to
        // them.
        adapter = CommonPagerAdapter(childFragmentManager, 0)
        val gson = Gson()
        items.forEachIndexed { position, item ->
            val bundle = Bundle()
            bundle.putParcelable("extra_story", storyHome)
            bundle.putInt("position", position)
            bundle.putString("filter_data_list", item.toString())
            // Each card gets its item twice, as raw JSON and parsed as StoryDetailCommon, plus the
            // story and its page number.
            bundle.putParcelable("extra_story_detail", gson.fromJson(item.toString(), StoryDetailCommon::class.java))
            adapter!!.addFragmentWithBundle(cardFor(storyHome!!.typeCode), bundle, "")
        }
        binding?.viewPagerStories?.adapter = adapter
        binding?.viewPagerStories?.offscreenPageLimit = 1
        // The user cannot swipe. Only the progress callbacks and startStory change the page, which
        // keeps the page and the progress segment together.
        binding?.viewPagerStories?.setPagingEnabled(false)
        binding?.storiesView?.setStoriesCount(items.size)
        // Each segment runs 10000 ms, so a three-item story lasts 30 seconds when left alone.
        binding?.storiesView?.setStoryDuration(10000L)
        binding?.storiesView?.setStoriesListener(this)
        (activity as? StoryDetailActivityKt)?.hideProgressBar()
        // If the host already called startStory, the run begins now that the pages exist.
        if (started) {
            startStory()
        }
    }

    /** The card that shows one item of a story of this type code. */
    private fun cardFor(typeCode: Int): Fragment = when (typeCode) {
        1 -> StoryNewsCardFragmentKt()
        2 -> StoryQuizCardFragmentKt()
        3 -> StoryPollCardFragmentKt()
        8 -> StoryTopPerformersFragmentKt()
        9 -> StoryLastWeekPerformanceFragmentKt()
        10, 11, 12 -> StoryCareerLevelBadgeMilestoneFragmentKt()
        23, 24, 25 -> StoryCenturyFiftyFiferOfTheDayFragmentKt()
        26, 27 -> StoryTableTopperAndCHLeaderboardFragmentKt()
        30 -> StoryBookGroundFragmentKt()
        else -> StoryGeneralCardFragmentKt()
    }

    override fun onNext() {
        // Stops at the last page: with 3 pages the index goes no higher than 2, and the end of the
        // run arrives through onComplete.
        if (currentIndex < (adapter?.count ?: 0) - 1) {
            currentIndex++
            binding?.viewPagerStories?.currentItem = currentIndex
        }
    }

    override fun onPrev() {
        if (currentIndex > 0) {
            currentIndex--
        }
        // At the first page the index stays 0 and the page is set anyway.
        binding?.viewPagerStories?.currentItem = currentIndex
    }

    /** After the last card the host moves on to the next story. */
    override fun onComplete() {
        (activity as? StoryDetailActivityKt)?.onComplete()
    }

    /** Starts (or restarts) the progress from the card on screen. */
    fun startStory() {
        started = true
        // Before the items arrive, only the request is remembered, and setPages starts the run.
        if (adapter == null) {
            return
        }
        binding?.storiesView?.startStories(currentIndex)
        binding?.viewPagerStories?.currentItem = currentIndex
    }

    /**
     * Saves the item on screen, or unsaves it when it is saved; the card's heart follows the
     * server's answer.
     */
    fun saveUnsaveStory() {
        // The index and item are taken now, so the reply updates the item that was on screen when
        // asked, even if the user has moved on.
        val index = currentIndex
        val item = items.getOrNull(index) ?: return
        // A flag of 1 means saved and sends unsave; any other value sends save.
        val saved = item.optInt("is_story_save") == 1
        ApiCallManager.enqueue("like-unlike-post", NorviRex.apiClient.setSaveUnsave(Utils.udid(activity), NorviRex.getApp().accessToken,
            item.optString("_id"), if (saved) "unsave" else "save"), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // A failed call changes nothing, so the flag and the card keep their old state.
                if (!isAdded || error != null) {
                    Logger.d("err $error")
                    return
                }
                // The flag flips from what was sent: saved 1 becomes 0, and anything else becomes
                // 1.
                val state = if (saved) 0 else 1
                item.put("is_story_save", state)
                // Only these four card kinds are told the new state; for other cards only the
                // stored flag changes.
                when (val card = adapter?.getFragment(index)) {
                    is StoryCareerLevelBadgeMilestoneFragmentKt -> card.setSaveState(state, item.optInt("is_story_save_enable"))
                    is StoryLastWeekPerformanceFragmentKt -> card.setSaveState(state)
                    is StoryTableTopperAndCHLeaderboardFragmentKt -> card.setSaveState(state)
                    is StoryTopPerformersFragmentKt -> card.setSaveState(state)
                }
            }
        })
    }
}
