/*
 * Fetches highlight pages for one player and feeds them into a RecyclerView with load-more paging.
 * initComponent sets the pro flag and the list view's click handling, and getHighlightApiCall is
 * the only code that fills ballList and builds or extends the adapter. The first non-empty
 * response creates the adapter and later responses append to it. The flags loadmore and
 * loadingData, together with the page data kept in baseResponse, decide whether
 * onLoadMoreRequested starts another request or ends paging. onStop cancels any request still
 * queued under the "get_player_highlight" tag.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.PlayerHighlightVideosActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentHighlightBinding
import com.norvirex.norvirex.model.PlayerHighlight
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONException

/**
 * Lists a player's batting or bowling highlights, one page at a time through the adapter's
 * load-more; the player and the kind come in the arguments "playerId" and "statType". Only
 * signed-in pro users can open a highlight; everyone else gets the locked-privilege prompt.
 */
class PlayerHighlightChildFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * False while a request started by getHighlightApiCall is waiting, and true once any response
     * is handled. Because it starts false, the first call shows the progress bar and later paging
     * calls do not.
     */
    private var loadmore: Boolean = false
    /**
     * Last successful response; its page supplies nextPage and datetime for the next request.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * True from the start of a request until its response is handled, so onLoadMoreRequested
     * cannot start overlapping requests.
     */
    private var loadingData: Boolean = false
    private var playerId: Int = 0
    /**
     * Click positions index this list, and the same list object is handed to the adapter when the
     * adapter is created.
     */
    var ballList: ArrayList<PlayerHighlight> = arrayListOf()
        private set
    private var mLinearLayoutManager: LinearLayoutManager? = null
    var mAdapter: PlayerHighlightAdapterKt? = null
    /**
     * Computed once in initComponent, so a change in guest or pro status while the fragment lives
     * is not picked up.
     */
    private var isPlay = false
    /**
     * Exactly "batting" selects the batting endpoint; any other value requests bowling highlights.
     */
    var statType: String ="batting"
        private set
    private var binding:FragmentHighlightBinding?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding=FragmentHighlightBinding.inflate(inflater,container,false)

        return binding?.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, late API responses find null views, and the safe calls on binding skip their
        // updates.
        binding=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponent()
    }

    private fun initComponent() {
        isPlay = (!NorviRex.getApp().isGuestUser && (NorviRex.getApp().currentUser.isPro == 1))
        // Missing arguments leave playerId at 0 and keep the default "batting" stat type.
        playerId = arguments?.getInt("playerId") ?: 0
        statType = arguments?.getString("statType") ?: statType
        binding?.relError?.visibility = View.GONE
        binding?.layTop?.visibility = View.GONE
        mLinearLayoutManager = LinearLayoutManager(activity)
        val playerLinearLayoutManager: RecyclerView.LayoutManager? = mLinearLayoutManager
        binding?.recyclerViewHighlight?.layoutManager = playerLinearLayoutManager
        binding?.recyclerViewHighlight?.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
                if (isPlay) {
                    // The clicked position indexes ballList to pick the match whose highlight
                    // videos are opened.
                    val intent = Intent(activity!!, PlayerHighlightVideosActivity::class.java)
                    intent.putExtra("match_id", ballList[position].matchId)
                    intent.putExtra("playerId", playerId)
                    intent.putExtra("extra_from_watch", false)
                    // The source tag depends on the host activity: PlayerProfileActivity gives the
                    // player-profile tag and any other host gives the my-cricket tag.
                    intent.putExtra("extra_from_scource", if(activity is PlayerProfileActivity) "highlights_playerprofile" else "highlights_mycricket")
                    intent.putExtra("extra_tyep", statType)
                    startActivity(intent)
                } else {

                    // Users who are guests or not pro get the locked-privilege prompt, with a
                    // source that depends on the host activity in the same way.
                    requireActivity().onLockedPrivilegeClick(if(activity is PlayerProfileActivity) ProPrivilegesSources.HIGHLIGHTS_PLAYERPROFILE.source else ProPrivilegesSources.HIGHLIGHTS_MYCRICKET.source)
                }
            }

        })
    }

    /**
     * Requests one page, where nextPage and datetime come from the previous response's page as
     * onLoadMoreRequested passes them. The result either creates the adapter or appends to it.
     */
    fun getHighlightApiCall(nextPage: Long?, datetime: Long?) {
        if (loadmore == false)
            binding?.progressBar!!.visibility = View.VISIBLE
        loadmore = false
        loadingData = true

        Logger.d("getPlayerHighlight")

        val call = if (statType == "batting") {
            NorviRex.apiClient.getPlayeBattingrHighlight(Utils.udid(activity), NorviRex.getApp().accessToken, playerId, nextPage, datetime)
        } else {
            NorviRex.apiClient.getPlayeBowlingrHighlight(Utils.udid(activity), NorviRex.getApp().accessToken, playerId, nextPage, datetime)
        }

        ApiCallManager.enqueue("get_player_highlight", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse1: BaseResponse?) {
                // Responses that arrive after the fragment is detached are ignored.
                if (isAdded) {
                    binding?.progressBar?.visibility = View.GONE

                    if (errorResponse != null) {
                        Logger.d("get_player_highlight $errorResponse")

                        // Resetting both flags lets a later load-more retry. With nothing loaded
                        // yet, the server message fills the empty view; otherwise the adapter
                        // shows a load-more failure.
                        loadmore = true
                        loadingData = false
                        if (ballList.size == 0) {
                            emptyViewVisibility(true, errorResponse.message)
                        } else {
                            mAdapter?.loadMoreFail()
                        }

                    } else {
                        emptyViewVisibility(false, "")

                        baseResponse = baseResponse1

                        try {
                            val jsonArray = baseResponse1!!.jsonArray
                            Logger.d("get_player_highlight $jsonArray")

                            if (jsonArray != null && jsonArray.length() > 0) {
                                val data = java.util.ArrayList<PlayerHighlight>()
                                val gson = Gson()
                                val count = jsonArray.length()
                                for (i in 0 until count) {
                                    // Each array element is turned back into its JSON string and
                                    // mapped to PlayerHighlight with Gson.
                                    data.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), PlayerHighlight::class.java))
                                }

                                // A null adapter means this is the first non-empty page, so the
                                // items go into ballList before the adapter is built. Passing
                                // !isPlay tells the adapter whether the user is locked out.
                                if (mAdapter == null) {

                                    ballList.addAll(data)

                                    mAdapter = PlayerHighlightAdapterKt(requireActivity(), R.layout.raw_player_highlight, ballList, !isPlay)
                                    mAdapter!!.setEnableLoadMore(true)
                                    binding?.recyclerViewHighlight!!.adapter = mAdapter
                                    mAdapter!!.setOnLoadMoreListener(this@PlayerHighlightChildFragment,binding?.recyclerViewHighlight)
                                    if (baseResponse != null) {
                                        // A response without page info has nothing more to load,
                                        // so paging ends at once.
                                        if (!baseResponse!!.hasPage())
                                            mAdapter!!.loadMoreEnd(true)
                                    }

                                } else {
                                    mAdapter!!.addData(data)
                                    mAdapter!!.loadMoreComplete()
                                    if (baseResponse != null) {
                                        // A nextPage of 0 marks the last page. For example, page 3
                                        // returning nextPage 0 ends load-more after its items are
                                        // appended.
                                        if (baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                            mAdapter!!.loadMoreEnd(true)
                                        }
                                    }

                                }

                                loadmore = true
                                loadingData = false
                                Logger.d("ballList size " + ballList.size)
                            }else{
                                loadmore = true
                                loadingData = false
                                if (ballList.size == 0) {
                                    emptyViewVisibility(true, "")
                                } else {
                                    mAdapter?.loadMoreComplete()
                                }
                            }
                            // Repeats the last-page check so the empty-array branch also ends
                            // paging. The adapter may still be null here, hence the safe call.
                            if (baseResponse != null) {
                                if (baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    mAdapter?.loadMoreEnd(true)
                                }
                            }


                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }


            }
        })

    }
    companion object {

    }



    /**
     * A fetch starts only when no request is running, the last response has been handled, and its
     * page reports a next page. For example, nextPage 2 with hasNextPage true fetches page 2.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            getHighlightApiCall(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
        } else {
            // No further page to fetch: finish load-more after a short delay
            Handler().postDelayed({
                if (  loadmore )
                    mAdapter!!.loadMoreEnd(true)
            }, 1500)

        }
    }


    /**
     * Switches between the list and the empty view. A blank message shows
     * R.string.error_no_highlight_data as the title, and the action button opens the
     * live-streaming option screen.
     */
    private fun emptyViewVisibility(isVisible: Boolean, message: String) {

        if (isAdded && binding!=null) {
            if (!isVisible) {
                binding?.viewEmpty?.root?.visibility = View.GONE
                binding?.recyclerViewHighlight?.visibility = View.VISIBLE
            } else {
                binding?.recyclerViewHighlight?.visibility = View.GONE
                binding?.viewEmpty?.root?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_stream_blank_state_icon)
                if (Utils.isEmptyString(message))
                    binding!!.viewEmpty.tvTitle.setText(R.string.error_no_highlight_data)
                else binding?.viewEmpty?.tvTitle?.text = message

                binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
                binding?.viewEmpty?.btnAction?.text = getString(R.string.menu_go_live)
                binding?.viewEmpty?.btnAction?.setOnClickListener {
                    val intent = Intent(activity, LiveStreamingOptionSelectionActivityKt::class.java)
                    // A match_id of -1, 0 overs and inning 1 are passed as fixed values for this
                    // entry point, tagged with the "highlight_blank_stat" source.
                    intent.putExtra("match_id", -1)
                    intent.putExtra("overs", 0)
                    intent.putExtra("current_inning", 1)
                    intent.putExtra("isFromSource", "highlight_blank_stat")
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
                binding?.viewEmpty?.tvDetail?.visibility = View.GONE
            }
        }
    }

    override fun onStop() {
        // The tag matches the one used in enqueue, so a request still in flight is cancelled when
        // the fragment stops.
        ApiCallManager.cancelCall("get_player_highlight")
        super.onStop()
    }

}
