/*
 * Shows one page at a time of media from the server, either as a one-column list of videos or as a
 * two-column grid of photos and albums. Each fetch method calls the API, turns the returned JSON
 * array into model objects with Gson, and builds its adapter on the first success or refreshes or
 * appends to it later. Within this class, only onLoadMoreRequested calls the two fetch methods, so
 * the first page has to be requested from outside. The loadmore, loadingData and baseResponse
 * fields are shared by both fetch paths and gate paging. Taps go to the video player or to a
 * slideshow dialog, depending on which adapter exists.
 */
package com.norvirex.norvirex.tournament

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoStreamingActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentTournamentNewsBinding
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.YourAppVideoModel
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException
import retrofit2.Call

/**
 * Implements RequestLoadMoreListener so that the adapters call onLoadMoreRequested when the list
 * scrolls near its end.
 */
class YourAppMediaChildFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through ?. and does
     * nothing once the view is gone.
     */
    private var binding: FragmentTournamentNewsBinding? = null
    /**
     * Set false when a request starts and true once a response is handled. A fetch starting while
     * it is false shows the progress bar, so the first call shows it but page loads after an
     * answered request do not.
     */
    private var loadmore = false
    /**
     * Last successful response; its page info (nextPage, datetime) feeds the next request in
     * onLoadMoreRequested.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * True while a request is in flight; onLoadMoreRequested starts no new fetch while it is set.
     */
    private var loadingData = false
    /**
     * Created on the first successful video response. While it is non-null, the click handler
     * treats every tap as a video.
     */
    var yourAppMediaAdapter: YourAppMediaAdapter? = null
    var itemArrayList = ArrayList<YourAppVideoModel>()
    /**
     * Created on the first successful photo response and shown in a two-column grid.
     */
    var mediaAdapter: MediaAdapter? = null
    val mediaArrayList = ArrayList<Media>()
    /**
     * Sent to the API as the content type; the value "PHOTOS" routes later pages to the photo
     * fetch.
     */
    var mediaType: String? = null
    /**
     * A value above 0 switches the photo fetch to the tournament album endpoint.
     */
    private var tournamentId: Int = 0

    companion object {
        /**
         * Both values are stored in fields of the new instance rather than in an arguments Bundle.
         */
        fun newInstance(mediaType: String?, tournamentId: Int): YourAppMediaChildFragmentKt {
            val yourAppMediaChildFragment = YourAppMediaChildFragmentKt()
            yourAppMediaChildFragment.mediaType = mediaType
            yourAppMediaChildFragment.setTournamentId(tournamentId)
            return yourAppMediaChildFragment
        }
    }

    fun setTournamentId(tournamentId: Int) {
        this.tournamentId = tournamentId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTournamentNewsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The touch listener is added before any adapter exists; it reads the adapters only at tap
        // time, so it starts working once a fetch succeeds.
        bindWidgetEventHandler()
        // Starts with the empty view hidden until a response shows whether there is anything to
        // display.
        emptyViewVisibility(false, getString(R.string.no_media_found))

    }

    private fun bindWidgetEventHandler() {
        binding?.rvTournamentNews!!.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The video adapter is checked first, so it wins if both adapters were ever set.
                if (yourAppMediaAdapter != null) {
                    val model = yourAppMediaAdapter!!.data[position] as YourAppVideoModel
                    val playVideo = Intent(activity, VideoStreamingActivity::class.java)
                    playVideo.putExtra("extra_video_url", model.videoUrl)
                    playVideo.putExtra("extra_is_share", false)
                    startActivity(playVideo)
                    Utils.activityChangeAnimationSlide(activity, true)
                }else if (mediaAdapter != null) {
                    val media = mediaAdapter?.data?.get(position) as Media?

                    if (media != null && media.isPhoto == 0) {

                        val playVideo = Intent(activity, VideoStreamingActivity::class.java)
                        playVideo.putExtra("extra_video_url", media.videoUrl)
                        startActivity(playVideo)
                        Utils.activityChangeAnimationSlide(activity, true)
                    } else {
                        val bundle = Bundle()
                        var pos = position
                        // An album (mediasCount > 0) opens a slideshow of its own mediaDetails
                        // starting at 0; otherwise the slideshow gets the whole grid list at the
                        // tapped index. Example: tapping item 3, an album of 5, shows those 5
                        // images from the first, while tapping a plain photo at 3 opens the full
                        // list at 3.
                        if ((media?.mediasCount ?: 0) > 0) {
                            bundle.putParcelableArrayList("images", media?.mediaDetails)
                            pos = 0
                            bundle.putInt("position", pos)
                        } else {
                            bundle.putParcelableArrayList("images", mediaAdapter?.data as ArrayList<Media>)
                            bundle.putInt("position", pos)
                        }

                        var ft: FragmentTransaction? = null
                        // A transaction exists only while the fragment has an activity; without
                        // one, no dialog is shown.
                        activity?.also { ft = it.supportFragmentManager.beginTransaction() }
                        val newFragment = SlideshowDialogFragment.newInstance()
                        newFragment.arguments = bundle
                        if (ft != null) {
                            newFragment.show(ft!!, "slideshow")
                        }
                    }
                }
            }
        })
    }

    /**
     * isShow false just hides the empty view; true sets the message and blank-state image and
     * hides the detail text.
     */
    private fun emptyViewVisibility(isShow: Boolean, message: String) {
        if (!isShow) {
            binding?.viewEmpty?.root?.visibility = View.GONE
        } else {
            binding?.viewEmpty?.tvTitle?.text = message
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.media_blankstate)
            binding?.viewEmpty?.tvDetail?.visibility = View.GONE
        }
    }

    /**
     * nextPageNo and dateTime come from the previous page's info, or are whatever the caller
     * passes for the first page. isShowProgress true replaces the list and scrolls to the top, and
     * false appends; it does not control the progress bar.
     */
    fun getYourWebVideoStaticContent(nextPageNo: Long?, dateTime: Long?, isShowProgress: Boolean) {

        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true

        val call =
            NorviRex.apiClient.getYourWebStaticContent(Utils.udid(activity), NorviRex.getApp().accessToken, GlobalConstant.ASSOCIATION_ID, mediaType, nextPageNo, dateTime)
        ApiCallManager.enqueue("getYourWebStaticContent", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                // A response arriving after the fragment is detached is dropped, so getString and
                // the binding are not touched then.
                if (isAdded) {
                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvTournamentNews?.visibility = View.VISIBLE



                    // Resets both flags so that another load can run, and marks the load-more
                    // footer failed. The empty view with the server message appears only when no
                    // items are shown yet.
                    if (err != null) {
                        loadmore = true
                        loadingData = false

                        Logger.d("getYourWebStaticContent err $err")

                        yourAppMediaAdapter?.loadMoreFail()
                        if (itemArrayList.size <= 0) {
                            emptyViewVisibility(true, err.message)
                            binding?.rvTournamentNews?.visibility = View.GONE


                        }
                        return
                    }
                    baseResponse = result
                    val jsonElementPosts = result?.jsonArray
                    try {
                        var posts = ArrayList<YourAppVideoModel>()
                        Logger.d("getYourWebStaticContent $jsonElementPosts")
                        if (jsonElementPosts != null) {
                            val mGson = Gson()

                            val typeListExpense = object : TypeToken<ArrayList<YourAppVideoModel>>() {}.type
                            posts = mGson.fromJson<ArrayList<YourAppVideoModel>>(jsonElementPosts.toString(), typeListExpense)
                            // First success: builds the adapter over itemArrayList, sets a linear
                            // layout and registers this fragment for load-more. If the response
                            // has no page info, load-more ends at once.
                            if (yourAppMediaAdapter == null) {
                                itemArrayList.clear()
                                itemArrayList.addAll(posts)
                                yourAppMediaAdapter =
                                    YourAppMediaAdapter(R.layout.fragment_your_app_media_item, itemArrayList)
                                binding?.rvTournamentNews?.layoutManager = LinearLayoutManager(activity)
                                yourAppMediaAdapter!!.setEnableLoadMore(true)
                                binding?.rvTournamentNews?.adapter = yourAppMediaAdapter
                                yourAppMediaAdapter!!.setOnLoadMoreListener(this@YourAppMediaChildFragmentKt, binding?.rvTournamentNews)
                                if (baseResponse != null) {
                                    if (!baseResponse!!.hasPage()) {
                                        yourAppMediaAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            } else {
                                // Later responses either refresh (replace everything) or append
                                // the new page.
                                if (isShowProgress) {
                                    yourAppMediaAdapter?.data?.clear()
                                    // itemArrayList is refilled alongside the adapter so that the
                                    // empty check below counts the new page.
                                    itemArrayList.clear()
                                    itemArrayList.addAll(posts)
                                    yourAppMediaAdapter!!.setNewData(posts)
                                    yourAppMediaAdapter!!.setEnableLoadMore(true)
                                    binding?.rvTournamentNews?.scrollToPosition(0)
                                } else {
                                    yourAppMediaAdapter!!.addData(posts)
                                    yourAppMediaAdapter!!.notifyDataSetChanged()
                                    yourAppMediaAdapter!!.loadMoreComplete()
                                }
                                if (baseResponse != null) {
                                    if (baseResponse!!.hasPage()) {
                                        // nextPage == 0 marks the last page, so the footer
                                        // switches to its end state and no more requests are made.
                                        if (baseResponse!!.page.nextPage == 0L) {
                                            yourAppMediaAdapter!!.loadMoreEnd(true)
                                        }
                                    }
                                }
                            }

                            loadmore = true


                            // Shows the empty view when the list holds no items, for example when
                            // the first page comes back with zero entries.
                            emptyViewVisibility(itemArrayList.isEmpty(), getString(R.string.no_media_found))
                            loadingData = false
                        } else {
                            loadmore = true
                            loadingData = false
                            yourAppMediaAdapter?.loadMoreComplete()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }
    /**
     * Same flow as the video fetch, but it fills mediaAdapter and mediaArrayList and shows them in
     * a two-column grid.
     */
    fun getYourWebPhotoStaticContent(nextPageNo: Long?, dateTime: Long?, isShowProgress: Boolean) {

        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        var call: Call<JsonObject>
        // With a tournament id this asks for that tournament's album by id; otherwise it uses the
        // association id and mediaType, as the video fetch does.
        if(tournamentId>0)
            call =
                NorviRex.apiClient.getYourWebMatchesMediaAlbum(Utils.udid(activity), NorviRex.getApp().accessToken, tournamentId,nextPageNo, dateTime)
        else
            call =
                NorviRex.apiClient.getYourWebStaticContent(Utils.udid(activity), NorviRex.getApp().accessToken, GlobalConstant.ASSOCIATION_ID, mediaType, nextPageNo, dateTime)

        ApiCallManager.enqueue("getYourWebStaticContent", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
                if (isAdded) {
                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvTournamentNews?.visibility = View.VISIBLE



                    if (err != null) {
                        loadmore = true
                        loadingData = false

                        Logger.d("getYourWebStaticContent err $err")

                        mediaAdapter?.loadMoreFail()
                        // If items are already shown, a failed page keeps them and skips the empty
                        // view.
                        if (mediaArrayList.isNotEmpty()) {
                            return
                        }
                        emptyViewVisibility(true, err.message)
                        binding?.rvTournamentNews?.visibility = View.GONE

                        return
                    }
                    baseResponse = result
                    val jsonElementPosts = result?.jsonArray
                    try {
                        var posts = ArrayList<Media>()
                        Logger.d("getYourWebStaticContent $jsonElementPosts")
                        if (jsonElementPosts != null) {
                            val mGson = Gson()

                            val typeListExpense = object : TypeToken<ArrayList<Media>>() {}.type
                            posts = mGson.fromJson<ArrayList<Media>>(jsonElementPosts.toString(), typeListExpense)
                            if (mediaAdapter == null) {
                                mediaArrayList.clear()
                                mediaArrayList.addAll(posts)
                                mediaAdapter =
                                    MediaAdapter(R.layout.raw_media, mediaArrayList)
                                // Two columns, unlike the single-column video list.
                                binding?.rvTournamentNews?.layoutManager = GridLayoutManager(activity, 2)
                                mediaAdapter!!.setEnableLoadMore(true)
                                binding?.rvTournamentNews?.adapter = mediaAdapter
                                mediaAdapter?.setOnLoadMoreListener(this@YourAppMediaChildFragmentKt, binding?.rvTournamentNews)
                                if (baseResponse != null) {
                                    if (!baseResponse!!.hasPage()) {
                                        mediaAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            } else {
                                if (isShowProgress) {
                                    mediaAdapter?.data?.clear()
                                    mediaArrayList.clear()
                                    mediaArrayList.addAll(posts)
                                    mediaAdapter!!.setNewData(posts)
                                    mediaAdapter!!.setEnableLoadMore(true)
                                    binding?.rvTournamentNews?.scrollToPosition(0)
                                } else {
                                    mediaAdapter!!.addData(posts)

                                    mediaAdapter!!.notifyDataSetChanged()
                                    mediaAdapter!!.loadMoreComplete()
                                }
                                // Same last-page check as the video path: nextPage == 0 ends
                                // load-more.
                                if (baseResponse != null) {
                                    if (baseResponse!!.hasPage()) {
                                        if (baseResponse!!.page.nextPage == 0L) {
                                            mediaAdapter!!.loadMoreEnd(true)
                                        }
                                    }
                                }
                            }

                            loadmore = true


                            emptyViewVisibility(mediaArrayList.isEmpty(), getString(R.string.no_media_found))
                            loadingData = false
                        } else {
                            loadmore = true
                            loadingData = false
                            mediaAdapter?.loadMoreComplete()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Fetches the next page only when no request is running, the last response was handled, and
     * its page info reports a next page. Example: after a page with nextPage 2, the next call
     * fetches page 2. In every other case, both footers are ended after a delay.
     */
    override fun onLoadMoreRequested() {
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                Logger.d("onLoadMoreRequested")
                // String?.equals is null-safe, so a null mediaType takes the video branch.
                if(mediaType.equals("PHOTOS")){
                    getYourWebPhotoStaticContent(baseResponse?.page!!.nextPage, baseResponse?.page!!.datetime, false)
                }else{
                    getYourWebVideoStaticContent(baseResponse?.page!!.nextPage, baseResponse?.page!!.datetime, false)
                }

            } else {
                // Waits 1500 ms on the main thread before marking both adapters' load-more as
                // ended; whichever adapter is null is skipped.
                Handler().postDelayed({
                    yourAppMediaAdapter?.loadMoreEnd(true)
                    mediaAdapter?.loadMoreEnd(true)
                }, 1500)
            }
        } else {
            Handler().postDelayed({
                yourAppMediaAdapter?.loadMoreEnd(true)
                mediaAdapter?.loadMoreEnd(true)
            }, 1500)
        }
    }

    /**
     * Cancels calls by these tags before the fragment stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get_tournament_media")
        ApiCallManager.cancelCall("get-all-local-news")

        super.onStop()
    }

}
