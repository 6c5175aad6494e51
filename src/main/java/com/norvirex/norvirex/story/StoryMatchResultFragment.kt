/*
 * Shows a match-result story as a paged slideshow whose pages are built from an API response and
 * advanced by a StoriesProgressView timer. initData reads the story from the arguments and fetches
 * its detail. The response callback fills the save, view and share fields and adds one child
 * fragment per JSON section present. It then calls setupViewPager, which ties the pager to the
 * progress bar. From then on, the progress bar's onNext and onPrev callbacks move the pager;
 * touches pause, resume, skip or reverse the bar; and initFragment pushes the shared save state
 * into each page as it is shown.
 */
package com.norvirex.norvirex.story

import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.norvirex.android.util.Utils
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPlayerYearlyInningsBinding
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.teresaholfeld.stories.StoriesProgressView
import org.json.JSONException
import retrofit2.Call

/**
 * Acts as the progress bar's listener, so the bar's timer decides which page is shown. onComplete,
 * a completed pull-down and a failed fetch all cast the activity to StoryDetailActivityKt, so the
 * fragment must be hosted there.
 */
class StoryMatchResultFragmentKt : Fragment(), StoriesProgressView.StoriesListener {
    private var gestureDetector: GestureDetector? = null
    /**
     * Index of the page shown in the pager. onNext wraps it and onPrev clamps it, so it stays
     * between 0 and count - 1 whenever the adapter has pages.
     */
    private var currentIndex = 0
    private var binding: ActivityPlayerYearlyInningsBinding? = null
    internal var adapter: CommonPagerAdapter? = null
    private var storyHome: StoryHome? = null
    var isStorySaveEnable = 0
    /**
     * Save flag from the response, where 1 means saved. saveUnsaveStory flips it between 0 and 1,
     * and initFragment hands it to every page.
     */
    var isStorySave = 0
    var totalViews = 0
    private var bottomText = ""
    private var data: String? = ""
    /**
     * Filled from the response's "hash_code" field and passed unchanged to each page through
     * setSaveState.
     */
    private var hasCode = ""
    var storyId = ""
    var shareMessage = ""
    private var isSavedStory = false
    /**
     * Set on the pager in setupViewPager. Pressing pauses the progress bar and releasing resumes
     * it, so holding a page freezes its timer. Other actions return false and are not consumed.
     */
    private val onTouchListener = View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                binding?.storiesView?.pause()
                return@OnTouchListener true
            }
            MotionEvent.ACTION_UP -> {
                binding?.storiesView?.resume()
                return@OnTouchListener true
            }
        }
        false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityPlayerYearlyInningsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.storiesView?.destroy()
    }

    /**
     * The binding is nulled here, so callbacks that arrive later reach null and their safe calls
     * do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.storiesView?.destroy()
        binding = null
    }

    /**
     * Called by the progress bar when a page's timer ends. With 3 pages and currentIndex 2, the
     * index becomes 3, which equals count, so it wraps to 0. If the adapter is null, count is null
     * and never matches, so no wrap happens.
     */
    override fun onNext() {
        currentIndex += 1
        if (adapter?.count == currentIndex) {
            currentIndex = 0
        }
        binding?.viewPagerStories?.currentItem = currentIndex
    }

    override fun onPause() {
        super.onPause()
        binding?.storiesView?.pause()
    }

    /**
     * Called when the progress bar is reversed. The index is clamped at 0 rather than wrapped, so
     * going back from the first page stays on it.
     */
    override fun onPrev() {
        currentIndex--
        if (currentIndex < 0) {
            currentIndex = 0
        }
        binding?.viewPagerStories?.currentItem = currentIndex
    }

    override fun onResume() {
        super.onResume()
        binding?.storiesView?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        // A single shared detector serves both tap zones. SingleTapConfirm makes onTouchEvent
        // report true on the up event of a plain tap.
        gestureDetector = GestureDetector(activity, SingleTapConfirm())
        binding?.next?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                // For a tap, the down event still reaches the branch below and pauses the bar, and
                // the up event calls skip instead of resume. A held press gets no tap
                // confirmation, so its up event resumes the bar.
                if (gestureDetector!!.onTouchEvent(motionEvent!!)) {
                    // single tapped
                    binding?.storiesView?.skip()
                    return true
                }
                // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this
                // listener, including the ACTION_UP that resumes the bar.
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding?.storiesView?.pause()
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        binding?.storiesView?.resume()
                        return true
                    }
                }
                return false
            }
        })
        binding?.previous?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                // Mirrors the next zone, except that a confirmed tap reverses to the previous
                // page.
                if (gestureDetector!!.onTouchEvent(motionEvent!!)) {
                    // single tapped
                    binding?.storiesView?.reverse()
                    return true
                }
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding?.storiesView?.pause()
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        binding?.storiesView?.resume()
                        return true
                    }
                }
                return false
            }
        })
        // Restarts the story from the finish screen. The finish and share panels are hidden, and
        // the index, pager and progress bar are all reset to page 0 before the bar is restarted.
        binding?.tvStartAgain?.setOnClickListener {
            binding?.rtlFinishContent?.visibility = View.GONE
            binding?.lnrShare?.visibility = View.GONE
            binding?.rtlMainContent?.visibility = View.VISIBLE
            currentIndex = 0
            // The listener and count are set again after clear, so the restarted bar keeps calling
            // onNext, onPrev and onComplete with the current page count.
            binding?.storiesView?.clear()
            binding?.viewPagerStories?.currentItem = 0
            val count = adapter?.count
            if (count != null) {
                binding?.storiesView?.setStoriesCount(count)
            }
            binding?.storiesView?.setStoriesListener(this)
            binding?.storiesView?.startStories()
            try {
                FirebaseHelper.getInstance(activity).logEvent("start_again_story")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // While the layout is pulled down, the story timer is held. Pulling starts a pause,
        // cancelling resumes, and completing hands control to the activity.
        binding?.haulerView?.setCallback(object : PullDownLayout.Callback {
            override fun onPullStart() {
                if (binding?.storiesView != null)
                    binding?.storiesView!!.pause()
            }

            override fun onPull(progress: Float) {
            }

            override fun onPullCancel() {
                if (binding?.storiesView != null)
                    binding?.storiesView!!.resume()
            }

            override fun onPullComplete() {
                (activity as StoryDetailActivityKt).onPullCompleted()
            }
        })
    }

    /**
     * The saved-story endpoint takes only the story id, while the regular one takes the type code
     * and type id. storyHome must be non-null here, which means the arguments must carry
     * "extra_story".
     */
    private fun getStoryDetail() {
        val detail: Call<JsonObject>
        if (isSavedStory) {
            detail = NorviRex.apiClient.getSaveStoryDetail(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, storyHome!!.id
            )
        } else {
            detail = NorviRex.apiClient.getStoryDetail(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                storyHome!!.typeCode, storyHome!!.typeId, "-1", ""
            )
        }

        ApiCallManager.enqueue("get_stories", detail, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment has been removed, so nothing is
                // touched unless it is still added.
                if (!isAdded)
                    return

                // On failure, the error is shown as a toast and the activity is told the pull
                // completed, and no pages are built.
                if (error != null) {
                    Logger.d("err $error")
                    Utils.showToast(activity, error.message, Toast.LENGTH_LONG, true)
                    (activity as StoryDetailActivityKt).onPullCompleted()
                    return
                }

                Logger.d("stories detail response $response")
                try {
                    val object1 = response!!.jsonObject
                    val gson = Gson()
                    if (object1 != null) {
                        // The share text is joined with the result of getAppLinkUrl, which is
                        // currently a single space.
                        shareMessage = object1.optString("share_text") + getAppLinkUrl()
                        storyId = object1.optString("_id")
                        isStorySaveEnable = object1.optInt("is_story_save_enable")
                        isStorySave = object1.optInt("is_story_save")
                        totalViews = object1.optInt("total_view")
                        hasCode = object1.optString("hash_code")
                        bottomText = object1.optString("bottom_text")
                        val matchId = object1.optInt("type_id")

                        // A new adapter replaces any earlier one. Pages are added in a fixed
                        // order: summary, best performances, badges, award, quick insights, moment
                        // of match, match official. Each is added only if its section is a JSON
                        // object in the response, so the page count can range from 0 to 7.
                        adapter = CommonPagerAdapter(childFragmentManager, 0)
                        val bundle = Bundle()

                        if (object1.optJSONObject("summary") != null) {
                            val bundle = Bundle()
                            bundle.putInt("match_id", matchId)
                            bundle.putString("filter_data_list", object1.optJSONObject("summary").toString())
                            adapter!!.addFragmentWithBundle(StoryMatchSummaryFragmentKt(), bundle, "")
                        }

                        if (object1.optJSONObject("best_performances") != null) {
                            val bundle = Bundle()
                            bundle.putInt("match_id", matchId)
                            // match_type is read from summary.data. If the summary or its data is
                            // missing, a null string is stored.
                            bundle.putString(
                                "match_type",
                                object1.optJSONObject("summary")?.optJSONObject("data")?.optString("match_type")
                            )
                            bundle.putString("filter_data_list", object1.optJSONObject("best_performances").toString())
                            adapter!!.addFragmentWithBundle(StoryMatchBestPerformanceFragmentKt(), bundle, "")
                        }

                        // The badges fragment is used twice. Here it gets my_badges = true, and
                        // for moment_of_match it gets false.
                        if (object1.optJSONObject("badges") != null) {
                            val bundle = Bundle()
                            bundle.putInt("match_id", matchId)
                            bundle.putBoolean("my_badges", true)
                            bundle.putString("filter_data_list", object1.optJSONObject("badges").toString())
                            adapter!!.addFragmentWithBundle(StoryMatchBadgesFragmentKt(), bundle, "")
                        }


                        if (object1.optJSONObject("award") != null) {
                            val bundle = Bundle()
                            bundle.putInt("match_id", matchId)
                            bundle.putString("filter_data_list", object1.optJSONObject("award").toString())
                            adapter!!.addFragmentWithBundle(StoryMatchAwardsFragmentKt(), bundle, "")
                        }

                        // The quick-insights fragment is also used twice. extra_is_official is
                        // false here and true for match_official.
                        if (object1.optJSONObject("quick_insights_statements") != null) {
                            val bundle = Bundle()
                            bundle.putInt("match_id", matchId)
                            bundle.putBoolean("extra_is_official", false)
                            bundle.putString(
                                "filter_data_list",
                                object1.optJSONObject("quick_insights_statements").toString()
                            )
                            adapter!!.addFragmentWithBundle(StoryMatchQuickInsightsFragmentKt(), bundle, "")
                        }

                        if (object1.optJSONObject("moment_of_match") != null) {
                            val bundle = Bundle()
                            bundle.putInt("match_id", matchId)
                            bundle.putBoolean("my_badges", false)
                            bundle.putString("filter_data_list", object1.optJSONObject("moment_of_match").toString())
                            adapter!!.addFragmentWithBundle(StoryMatchBadgesFragmentKt(), bundle, "")
                        }

                        if (object1.optJSONObject("match_official") != null) {
                            val bundle = Bundle()
                            bundle.putInt("match_id", matchId)
                            bundle.putString("filter_data_list", object1.optJSONObject("match_official").toString())
                            bundle.putBoolean("extra_is_official", true)
                            adapter!!.addFragmentWithBundle(StoryMatchQuickInsightsFragmentKt(), bundle, "")
                        }

                        // Runs only when the response has a JSON body. A parse exception is caught
                        // below, and in that case the pager is never set up.
                        setupViewPager()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun initData() {
        val bundle = arguments
        storyHome = bundle?.getParcelable<StoryHome>("extra_story")
        // The saved-story flag comes from the host activity's intent, not from the fragment
        // arguments. It selects which endpoint getStoryDetail calls.
        isSavedStory = requireActivity().intent.getBooleanExtra("extra_is_save_story", false)
        data = storyHome?.data
        getStoryDetail()
    }

    /**
     * Pushes the current save flag, hash code, bottom text and view count into the page at
     * position. It is called when a page is selected, 500 ms after setup for page 0, and after a
     * save toggle for the current page.
     */
    private fun initFragment(position: Int) {
        System.out.println(" position $position")
        val fragment = adapter?.getFragment(position)
        // A page that is not yet attached has no activity, so it is skipped until a later call
        // reaches it.
        if (fragment == null || fragment.activity == null)
            return

        if (fragment is StoryMatchSummaryFragmentKt) {
            fragment.setSaveState(isStorySave, hasCode, bottomText, totalViews)
        } else if (fragment is StoryMatchBestPerformanceFragmentKt) {
            fragment.setSaveState(isStorySave, hasCode, bottomText, totalViews)
        } else if (fragment is StoryMatchBadgesFragmentKt) {
            fragment.setSaveState(isStorySave, hasCode, bottomText, totalViews)
        } else if (fragment is StoryMatchQuickInsightsFragmentKt) {
            fragment.setSaveState(isStorySave, hasCode, bottomText, totalViews)
        } else if (fragment is StoryMatchAwardsFragmentKt) {
            fragment.setSaveState(isStorySave, hasCode, bottomText, totalViews)
        }
    }


    /**
     * Connects the freshly built adapter to the pager and the progress bar. The bar's timer is not
     * started here; startStory or Start Again does that.
     */
    private fun setupViewPager() {
        binding?.viewPagerStories?.adapter = adapter
        binding?.viewPagerStories?.offscreenPageLimit = 1
        binding?.viewPagerStories?.clipToPadding = false
        // Swiping is disabled, so the page changes only through onNext, onPrev, startStory or
        // Start Again.
        binding?.viewPagerStories?.setPagingEnabled(false)

        // Only onPageSelected is used, to refresh the newly shown page's save state.
        binding?.viewPagerStories?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                initFragment(position)
            }
        })

        val count = adapter?.count
        if (count != null) {
            binding?.storiesView?.setStoriesCount(count) // < number of stories
        }
        // Each page's timer runs for 10000 ms before onNext is called.
        binding?.storiesView?.setStoryDuration(10000L) // < duration in milliseconds
        binding?.storiesView?.setStoriesListener(this) // <- set listener
        binding?.viewPagerStories?.setOnTouchListener(onTouchListener)
        // onPageSelected does not fire for the initial page, so page 0 is set up here. The 500 ms
        // delay gives it time to attach, since initFragment skips a page with no activity. The
        // isAdded check covers a fragment removed during the delay.
        Handler().postDelayed({
            if (isAdded) {
                initFragment(0)

                if (activity is StoryDetailActivityKt)
                    (activity as StoryDetailActivityKt).hideProgressBar()
            }
        }, 500)
    }

    /**
     * Called by the progress bar after its last page. The completion is handed to the host
     * activity.
     */
    override fun onComplete() {
        (activity as StoryDetailActivityKt).onComplete()
    }

    inner class SingleTapConfirm : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * The action sent depends on the current flag: "unsave" when isStorySave is 1, and "save" for
     * any other value.
     */
    fun saveUnsaveStory() {
        ApiCallManager.enqueue(
            "like-unlike-post",
            NorviRex.apiClient.setSaveUnsave(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                storyId,
                if (isStorySave == 1) "unsave" else "save"
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return

                    // On an error, the flag is left as it was and only a log line is written.
                    if (error != null) {
                        Logger.d("err $error")
                        return
                    }
                    try {
                        Logger.d("save story response$response")
                        // The flag is flipped only after the server accepts the request, and the
                        // current page is refreshed so its save state matches.
                        isStorySave = if (isStorySave == 1) 0 else 1
                        initFragment(binding?.viewPagerStories?.currentItem!!)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    fun getAppLinkUrl(): String {
        return " "
    }

    /**
     * Starts or resumes the bar from currentIndex and moves the pager to the same page, so the two
     * stay aligned.
     */
    fun startStory() {
        binding?.storiesView?.startStories(currentIndex)
        binding?.viewPagerStories?.currentItem = currentIndex
    }
}
