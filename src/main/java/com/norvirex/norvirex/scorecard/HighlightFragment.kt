/*
 * Shows highlight clips in a two-column grid and loads them page by page from one of four server
 * lists. A tap decides whether the clip plays or has to be bought. Each set... entry point passes
 * a source and an id to load(), which stores them, clears the grid and fetches the first page
 * through getHighlights; callFor turns the source and id into the request. Every page is appended
 * to highlights, which the adapter shows directly, and the response is kept in baseResponse so
 * that onLoadMoreRequested can ask for the next page. The loading flag stops a scroll from
 * starting a second request while one is running, and onStop cancels the list request by its tag.
 */
package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.HighlightVideoPlayerActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoStreamingActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentHighlightBinding
import com.norvirex.norvirex.model.AiHighlight
import com.norvirex.norvirex.model.AiHighlightsPurchase
import com.norvirex.norvirex.model.CommentaryModel
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call
import com.google.gson.JsonObject

/**
 * A grid of AI highlight clips: a match's (scoreboard tab), a player's (profile tab), the user's own
 * or the ones the user bought. A tap asks whether the clip is free to watch: a clip to be paid for
 * opens the purchase sheet, any other plays.
 */
class HighlightFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Which server list the grid shows. Each set... entry point picks exactly one.
     */
    private enum class Source { MATCH, PLAYER, MY_CRICKET, PURCHASED }

    private var source = Source.MATCH
    /**
     * The match or player id, used only by MATCH and PLAYER; the other two sources store 0, and
     * callFor does not send it for them.
     */
    private var id = 0
    private var binding: FragmentHighlightBinding? = null
    /**
     * Created on the first successful response and dropped by load(), so a new source builds a new
     * adapter with fresh load-more state.
     */
    private var adapter: AiMatchHighlightTabAdapterKt? = null
    /**
     * This same list object backs the adapter, so adding to it and calling notifyDataSetChanged is
     * how new pages reach the grid.
     */
    private val highlights = ArrayList<AiHighlight>()
    /**
     * The last successful response. Its page info supplies the next page and datetime, and null
     * means no page has arrived yet for the current source.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * True from the moment a request is enqueued until its callback runs.
     */
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHighlightBinding.inflate(inflater, container, false)
        binding?.recyclerViewHighlight?.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding?.recyclerViewHighlight?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // getOrNull ignores positions past the last clip, so a tap that does not map to a
                // loaded highlight does nothing.
                highlights.getOrNull(position)?.let { openHighlight(it) }
            }
        })
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Callbacks reach views only through binding?., so a response that arrives after the view
        // is gone touches no view.
        binding = null
    }

    fun setMatchHighlightsData(matchId: Int) = load(Source.MATCH, matchId)

    fun setPLayerHighlightsData(playerId: Int) = load(Source.PLAYER, playerId)

    fun setMyCricketHighlightsData() = load(Source.MY_CRICKET, 0)

    fun setPurchasedHighlightData() = load(Source.PURCHASED, 0)

    /**
     * The old adapter is told that the list is empty before it is dropped, so the grid does not
     * keep showing the previous source's clips while the first page loads. A null page and
     * datetime ask for the first page.
     */
    private fun load(source: Source, id: Int) {
        this.source = source
        this.id = id
        highlights.clear()
        adapter?.notifyDataSetChanged()
        adapter = null
        baseResponse = null
        getHighlights(null, null)
    }

    /**
     * The match request takes only the match id and no page or datetime. The other three requests
     * pass page and datetime as given, which are null on the first call.
     */
    private fun callFor(page: Long?, datetime: Long?): Call<JsonObject> {
        val udid = Utils.udid(activity)
        val token = NorviRex.getApp().accessToken
        return when (source) {
            Source.MATCH -> NorviRex.apiClient.getMatchHighlight(udid, token, id)
            Source.PLAYER -> NorviRex.apiClient.getPlayerHighlight(udid, token, id, page, datetime)
            Source.MY_CRICKET -> NorviRex.apiClient.getMyCricketHighlight(udid, token, page, datetime)
            Source.PURCHASED -> NorviRex.apiClient.getMyPurchasedHighlight(udid, token, page, datetime)
        }
    }

    private fun getHighlights(page: Long?, datetime: Long?) {
        loading = true
        // The full progress bar shows only for the first page; later pages rely on the adapter's
        // load-more row.
        if (page == null) binding?.progressBar?.visibility = View.VISIBLE
        ApiCallManager.enqueue("get_highlights", callFor(page, datetime), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                loading = false
                // A response that arrives after the fragment has left its activity is dropped,
                // because getString and requireActivity below need the activity.
                if (!isAdded) return
                binding?.progressBar?.visibility = View.GONE
                if (err != null) {
                    Logger.d("get_highlights err $err")
                    // The load-more row shows its failed state, and the empty view with the error
                    // text appears only when no clip has loaded yet. baseResponse keeps the
                    // previous page, so the next load-more asks for the same page again.
                    adapter?.loadMoreFail()
                    showEmpty(highlights.isEmpty(), err.message)
                    return
                }
                baseResponse = response
                val list = ArrayList<AiHighlight>()
                try {
                    val array: JSONArray? = response?.jsonArray
                    if (array != null) {
                        // A JSONException while reading the array leaves list empty. The page then
                        // adds nothing, but the rest of the callback still runs.
                        list.addAll(Gson().fromJson<ArrayList<AiHighlight>>(array.toString(), object : TypeToken<ArrayList<AiHighlight>>() {}.type))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                highlights.addAll(list)
                // The first page creates the adapter over highlights and registers this fragment
                // for load-more requests. Later pages only refresh the grid and finish the
                // load-more state.
                if (adapter == null) {
                    adapter = AiMatchHighlightTabAdapterKt(requireActivity(), R.layout.raw_ai_highlight_tab, highlights)
                    adapter?.setEnableLoadMore(true)
                    binding?.recyclerViewHighlight?.adapter = adapter
                    adapter?.setOnLoadMoreListener(this@HighlightFragment, binding?.recyclerViewHighlight)
                } else {
                    adapter?.notifyDataSetChanged()
                    adapter?.loadMoreComplete()
                }
                // A response with no page info, or with no next page, ends load-more. For example,
                // a MATCH response without page info stops after its first batch.
                if (response?.hasPage() != true || response.page?.hasNextPage() != true) {
                    adapter?.loadMoreEnd(true)
                }
                // This runs after every successful page, so the empty view hides as soon as any
                // clip exists and shows the no-data text when the first page is empty.
                showEmpty(highlights.isEmpty(), getString(R.string.no_data))
            }
        })
    }

    /**
     * Shows or hides the error container and the empty view together. The title always takes
     * message, and the detail text and action button stay hidden in both cases.
     */
    private fun showEmpty(empty: Boolean, message: String?) {
        binding?.relError?.visibility = if (empty) View.VISIBLE else View.GONE
        binding?.viewEmpty?.root?.visibility = if (empty) View.VISIBLE else View.GONE
        binding?.viewEmpty?.tvTitle?.text = message
        binding?.viewEmpty?.tvDetail?.visibility = View.GONE
        binding?.viewEmpty?.btnAction?.visibility = View.GONE
    }

    override fun onLoadMoreRequested() {
        val response = baseResponse
        // The next page is requested only when nothing is loading and the last response reports
        // another page; that response's nextPage and datetime are sent with it. In every other
        // case the footer is put into its end state.
        if (!loading && response != null && response.hasPage() && response.page.hasNextPage()) {
            getHighlights(response.page.nextPage, response.page.datetime)
        } else {
            adapter?.loadMoreEnd(true)
        }
    }

    /** A guest is asked to log in; otherwise the clip's access decides between buying and playing. */
    private fun openHighlight(highlight: AiHighlight) {
        // Guests see a toast, and no request is sent.
        if (NorviRex.getApp().isGuestUser) {
            Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
            return
        }
        // The access check sends the clip's match, type, player, inning and sub type. The parsed
        // response, not the list item, is what the purchase sheet or the player receives.
        ApiCallManager.enqueue(
            "checkPlayerHighlightsAccess",
            NorviRex.apiClient.checkPlayerHighlightsAccess(
                Utils.udid(activity), NorviRex.getApp().accessToken, highlight.matchId,
                highlight.highlightType, highlight.playerId, highlight.inning, highlight.highlightSubType
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        showBottomErrorBar(requireActivity(), err.message)
                        return
                    }
                    // If Gson yields null for the response object, the tap does nothing.
                    val purchase = Gson().fromJson(response?.jsonObject.toString(), AiHighlightsPurchase::class.java) ?: return
                    // Only the value 1 opens the purchase sheet; any other value plays the clip.
                    if (purchase.isPaymentRequired() == 1) {
                        val fragment = AiHighlightsPurchaseDialogFragment.newInstance(purchase, "highlights tab")
                        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        // Shown on childFragmentManager, so the sheet belongs to this fragment.
                        fragment.show(childFragmentManager, "fragment_alert")
                    } else {
                        val intent = Intent(requireActivity(), HighlightVideoPlayerActivity::class.java)
                        intent.putExtra("extra_player_highlight", purchase)
                        // The same source label is passed to the purchase sheet and to the player.
                        intent.putExtra("extra_from_scource", "highlights tab")
                        startActivity(intent)
                    }
                }
            })
    }

    /** The clip of one ball, tapped in the commentary. */
    fun playBallHighlight(commentaryModel: CommentaryModel) {
        // Balls without a video url are ignored, and the stream opens with sharing turned off.
        if (Utils.isEmptyString(commentaryModel.videoUrl)) return
        val intent = Intent(requireActivity(), VideoStreamingActivity::class.java)
        intent.putExtra("extra_video_url", commentaryModel.videoUrl)
        intent.putExtra("extra_is_share", false)
        startActivity(intent)
    }

    /**
     * Only the list request is cancelled here by its tag; an access check that is still running
     * uses another tag and carries on.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get_highlights")
        super.onStop()
    }
}
