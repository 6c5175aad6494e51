/*
 * Shows a paged list of direct-message conversations or, when the "extra_tyep" argument is
 * "request", a paged list of chat requests, and handles opening, deleting and unblocking entries.
 * onViewCreated reads the opening source and chatType, wires the listeners, then calls setData,
 * which fetches the first page through getConversationData or getRequestData. Those callbacks map
 * the JSON array to ChatUserMessage objects with Gson and then build a new adapter over
 * chatConversations, replace its rows, or append a page. onLoadMoreRequested uses the page info
 * kept in baseResponse to fetch the next page, and the loadingData and loadmore flags gate it. Row
 * taps open ChatActivity through intentChatResult, and an OK result from it reloads the list.
 */
package com.norvirex.norvirex.chat

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.DMOpenSources
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.adapter.ChatUserListAdapter
import com.norvirex.norvirex.chat.model.ChatUserMessage
import com.norvirex.norvirex.databinding.FragmentChatUserListBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.SearchActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import retrofit2.Call

class ChatUserListFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code checked in onActivityResult; an OK result with it reloads the first page for
     * the current chatType.
     */
    private val RQ_CHAT_DETAIL = 3
    /**
     * Request code for the SearchActivity started from the empty-state button; its OK result
     * carries the picked player under "Selected Player".
     */
    private val RQ_ADD_NEW_CHAT = 1
    private var binding: FragmentChatUserListBinding? = null
    /**
     * Backing list passed to a new ChatUserListAdapter; click handlers index it by adapter
     * position, so its rows must stay in step with what the adapter shows.
     */
    var chatConversations: ArrayList<ChatUserMessage> = ArrayList()
        private set
    /**
     * Set to null whenever a first page arrives or the empty state is shown, so the next
     * successful response builds a fresh adapter instead of appending.
     */
    private var chatUserAdapter: ChatUserListAdapter? = null
    /**
     * Becomes true after the first successful parse; onLoadMoreRequested and its delayed footer
     * close both require it, so paging cannot start before a first page exists.
     */
    private var loadmore: Boolean = false
    /**
     * Set to true only in onLoadMoreRequested and cleared in the fetch callbacks; while it is
     * true, tab taps and pull-to-refresh are ignored.
     */
    private var loadingData: Boolean = false
    /**
     * Latest successful list response; its page info (hasPage, nextPage, datetime) decides whether
     * and from where the next load-more request starts.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * When true, the conversation request body carries is_unread_messages = 1; only the All and
     * Unread tabs change it.
     */
    private var isUnread: Boolean = false
    /**
     * Any value other than "conversation" is treated as the request list by every branch in this
     * class.
     */
    var chatType: String = ""
        private set
    /**
     * Forwarded to ChatActivity as "isFromSource"; when empty, DMOpenSources.CHAT_LIST.source is
     * sent instead.
     */
    var source = ""
        private set
    private var userId = 0

    /**
     * Wires the filter tabs, the request badge, the RecyclerView click handling and
     * pull-to-refresh; onViewCreated runs it before the first fetch.
     */
    private fun bindWidgetEventHandler() {
        binding?.apply {
            tvAll.setOnClickListener {
                // A tap during a load-more fetch is dropped so that a first-page reload and a
                // later page cannot arrive mixed together.
                if (loadingData) return@setOnClickListener
                isUnread = false
                // page null with isRefresh true reloads from the first page without a progress
                // dialog; the tab colours change at once, not when the response arrives.
                getConversationData(null, null, true)
                tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                tvAll.setBackgroundResource(R.drawable.round_corner_green_fill_r_16)
                tvUnread.setTextColor(
                    CommonUtilsKt.resolveColorAttr(requireActivity(), R.attr.colorAccent)
                )
                tvUnread.setBackgroundResource(R.drawable.round_corner_green_bg_trans_r_16)
            }

            // Mirrors the All tab with the unread filter switched on.
            tvUnread.setOnClickListener {
                if (loadingData) return@setOnClickListener
                isUnread = true
                getConversationData(null, null, true)

                tvUnread.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                tvUnread.setBackgroundResource(R.drawable.round_corner_green_fill_r_16)
                tvAll.setTextColor(
                    CommonUtilsKt.resolveColorAttr(requireActivity(), R.attr.colorAccent)
                )
                tvAll.setBackgroundResource(R.drawable.round_corner_green_bg_trans_r_16)
            }

            // Opens another instance of this fragment in request mode.
            layRequest.setOnClickListener {
                addRequestData()
            }

            // The count label forwards taps to layRequest so both open the request list.
            tvRequestCount.setOnClickListener {
                layRequest.callOnClick()
            }
        }
        binding?.recyclerView?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // With no item animator, notifyItemChanged after an unblock and notifyItemRemoved after a
        // delete redraw without animation.
        binding?.recyclerView?.itemAnimator = null
        // One touch listener handles child-view clicks, row clicks and long presses; each uses the
        // adapter position as the index into chatConversations.
        binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The avatar opens the mini profile for the row's playerId; the !! throws if that
                // id is null.
                if (view != null && view.id == R.id.imgUserIcon) {
                    Utils.openMiniProfile(
                        activity!! as AppCompatActivity,
                        chatConversations[position].playerId!!, null, null
                    )
                } else if (view != null && view.id == R.id.tvUnblock) {
                    // The unblock request is sent only after the confirm dialog, and only when the
                    // pressed button is btnAction.
                    Utils.showAlertNew(
                        activity,
                        getString(R.string.unblock_user),
                        getString(R.string.alert_msg_unblock_chat),
                        "", true, 1, getString(R.string.btn_unblock), getString(R.string.btn_cancel),
                        {
                            if (it.id == R.id.btnAction) {
                                unBlockBlockUserForChat(chatConversations[position].playerId!!, position)
                            }
                        }, false
                    )

                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The size check keeps a tap from indexing an empty list.
                if (chatConversations.size > 0) {
                    val intent = Intent(activity, ChatActivity::class.java)
                    // The whole ChatUserMessage is put into the intent, which the putExtra
                    // overloads only allow for Parcelable or Serializable values.
                    intent.putExtra("extra_player", chatConversations[position])
                    intent.putExtra(
                        "isFromSource",
                        if (source.isNotEmpty()) source else DMOpenSources.CHAT_LIST.source
                    )
                    // Launched through intentChatResult so that an OK result from ChatActivity
                    // reloads the list.
                    intentChatResult.launch(intent)
                }
            }

            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                super.onItemLongClick(adapter, view, position)
                // A long press offers deletion; the position captured here is the row later
                // removed by deleteConversationForUser.
                Utils.showAlertNew(
                    activity,
                    getString(R.string.delete_conversation),
                    getString(R.string.alert_msg_delete_conversation),
                    "", true, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel),
                    {
                        if (it.id == R.id.btnAction) {
                            deleteConversationForUser(chatConversations[position].conversationId, position)
                        }
                    }, false
                )
            }

        })

        // The fragment itself receives swipe gestures through onRefresh.
        binding?.refreshLayout?.setOnRefreshListener(this)
        binding?.refreshLayout?.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)
    }

    /**
     * With false it only hides the empty view; with true it also clears the rows and drops the
     * adapter, so the next successful fetch takes the new-adapter path.
     */
    private fun emptyViewVisibility(showEmpty: Boolean, emptyMsg: String?) {

        if (!showEmpty) {
            binding?.viewEmpty?.root?.visibility = View.GONE
        } else {
            // Example: a failed first page clears the list and nulls the adapter, so the next
            // response reaches the chatUserAdapter == null branch.
            chatConversations.clear()
            chatUserAdapter?.notifyDataSetChanged()
            chatUserAdapter = null
            binding?.viewEmpty?.root?.visibility = View.VISIBLE

            binding?.viewEmpty?.apply {
                ivImage.visibility = View.VISIBLE
                ivImage.setImageResource(R.drawable.chat_blank_stat)
                tvTitle.text = emptyMsg

                tvDetail.visibility = View.GONE

                btnAction.visibility = View.VISIBLE
                btnAction.setText(R.string.send_message)
                // Opens a player search limited to the user's network; the chosen player comes
                // back through onActivityResult with RQ_ADD_NEW_CHAT.
                btnAction.setOnClickListener {
                    val intent = Intent(activity, SearchActivity::class.java)
                    intent.putExtra("extra_search_type", "player")
                    intent.putExtra("hasAddOption", false)
                    intent.putExtra("isAddScorer", false)
                    intent.putExtra("extra_only_my_network", true)
                    startActivityForResult(intent, RQ_ADD_NEW_CHAT)
                    Utils.activityChangeAnimationSlide(activity, true)
                    // An analytics failure is only printed; the search screen has already been
                    // started.
                    try {
                        val mFirebaseAnalytics = FirebaseHelper.getInstance(activity)
                        mFirebaseAnalytics.logEvent("send_msg_click")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Replaces the content of fragment_container with a request-mode instance and adds it to the
     * back stack, so Back returns to this list; the "extra_tyep" key must match the one
     * onViewCreated reads.
     */
    fun addRequestData() {
        val detailFragment: Fragment = ChatUserListFragment()

        val bundle = Bundle()
        bundle.putString("extra_tyep", "request")
        detailFragment.arguments = bundle

        val transaction: FragmentTransaction = parentFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, detailFragment)
        transaction.addToBackStack("")
        transaction.commit()
    }

    /**
     * Picks the conversation or the request delete endpoint by chatType; on success it removes the
     * row at position, and if no rows remain it reloads the first page so the server decides what
     * the empty state shows. The !! on conversationId throws before any request if the id is null.
     */
    fun deleteConversationForUser(conversationId: Long?, position: Int) {
        val progressDialog = Utils.showProgress(activity, true)
        val apiCall: Call<JsonObject>
        if (chatType.equals("conversation"))
            apiCall = NorviRex.apiClient.deletePlayerConversation(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                conversationId!!
            )
        else
            apiCall = NorviRex.apiClient.deletePlayerChatRequest(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                conversationId!!
            )

        ApiCallManager.enqueue("left_team", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The progress dialog is hidden before the error check, so it closes on both
                // outcomes.
                Utils.hideProgress(progressDialog)
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    CommonUtilsKt.showBottomErrorBar(activity, errorResponse.message)
                    return
                }
                try {

                    // The success body must be a JsonObject for this cast; its content is only
                    // logged.
                    val json = baseResponse!!.data as JsonObject
                    Logger.d("JSON $json")
                    chatUserAdapter?.data?.removeAt(position)
                    chatUserAdapter?.notifyItemRemoved(position)
                    // Example: deleting the only row leaves size 0, which triggers a first-page
                    // reload for the current chatType.
                    if (chatUserAdapter?.data?.size == 0) {
                        if (chatType.equals("conversation"))
                            getConversationData(null, null, true)
                        else
                            getRequestData(null, null, true)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()

                }
            }
        })
    }

    /**
     * page null means the first page; page and isRefresh together decide whether a progress dialog
     * appears and how the results merge with the rows already shown. Pages are requested 15 at a
     * time.
     */
    fun getConversationData(page: Long?, datetime: Long?, isRefresh: Boolean) {
        var progressDialog: Dialog? = null
        // Example: the first setData call passes isRefresh false with page null and shows the
        // dialog; pull-to-refresh passes true and relies on the swipe spinner; load-more passes a
        // page and shows nothing.
        if (!isRefresh && page == null) {
            progressDialog = Utils.showProgress(activity, true)
        }
        // The body stays an empty object unless the Unread tab is active.
        val request = JsonObject()
        if (isUnread)
            request.addProperty("is_unread_messages", 1)
        Logger.d("request $request")

        ApiCallManager.enqueue(
            "get_user_chat",
            NorviRex.apiClient.getPlayerChatConversationMessages(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, page, datetime, 15, request
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Cleared before the isAdded check, so even a response that arrives after
                    // detaching unblocks later loads.
                    loadingData = false
                    // The rest of the handling uses getString and the view binding, so it runs
                    // only while the fragment is attached.
                    if (isAdded) {
                        Utils.hideProgress(progressDialog)
                        binding?.refreshLayout?.isRefreshing = false
                        if (errorResponse != null) {
                            Logger.d("err $errorResponse")
                            // Any error closes the load-more footer.
                            chatUserAdapter?.loadMoreEnd(true)
                            // A failed later page keeps the rows already shown; a failed first
                            // page clears the list and shows the server message.
                            if (chatConversations.size > 0 && page != null) {
                                return
                            } else
                                emptyViewVisibility(true, errorResponse.message)
                            return
                        }
                        try {
                            // Stored before parsing so that onLoadMoreRequested reads this
                            // response's page info.
                            this@ChatUserListFragment.baseResponse = baseResponse
                            val array = baseResponse!!.jsonArray
                            // The empty view is hidden first and shown again below if the list
                            // ends up empty.
                            emptyViewVisibility(false, "")
                            // When the response has no array, the rows, the adapter and loadmore
                            // stay as they were.
                            array?.let {
                                Logger.d("JSON DATA CHAT $it")
                                val list = ArrayList<ChatUserMessage>()
                                val gson = Gson()
                                var i = 0
                                val l = array.length()
                                // Each org.json element is turned back into a string and mapped by
                                // Gson to a ChatUserMessage.
                                while (i < l) {
                                    list.add(gson.fromJson(
                                        array.getJSONObject(i).toString(),
                                        ChatUserMessage::class.java
                                    ))
                                    i++
                                }
                                // A first-page response drops the old rows and the adapter, so for
                                // page null the next check always builds a new adapter.
                                if (page == null) {
                                    chatConversations.clear()
                                    chatUserAdapter = null
                                }

                                // Three paths: build and attach a new adapter, replace the rows of
                                // the existing adapter on refresh, or append a later page.
                                if (chatUserAdapter == null) {
                                    chatConversations.addAll(list)
                                    chatUserAdapter = ChatUserListAdapter(R.layout.raw_chat_user, chatConversations)
                                    binding?.recyclerView?.adapter = chatUserAdapter
                                    // Load-more is enabled and registered again for every new
                                    // adapter, with this fragment as the listener.
                                    chatUserAdapter?.setEnableLoadMore(true)
                                    chatUserAdapter?.setOnLoadMoreListener(
                                        this@ChatUserListFragment,
                                        binding?.recyclerView
                                    )
                                    // When the response reports no paging, the footer closes at
                                    // once; the !! on hasPage() throws if it returns null.
                                    if (this@ChatUserListFragment.baseResponse != null && !this@ChatUserListFragment.baseResponse!!.hasPage()!!) {
                                        chatUserAdapter?.loadMoreEnd(true)
                                    }

                                } else if (isRefresh) {
                                    chatUserAdapter?.data?.clear()
                                    chatConversations.clear()
                                    chatConversations.addAll(list)
                                    chatUserAdapter?.setNewData(list)
                                    chatUserAdapter?.setEnableLoadMore(true)
                                } else {
                                    chatUserAdapter?.addData(list)
                                    // loadMoreComplete resets the footer so that scrolling can
                                    // request the next page.
                                    chatUserAdapter?.loadMoreComplete()
                                    // A nextPage of 0 marks the last page, and any header views
                                    // are then removed.
                                    if (this@ChatUserListFragment.baseResponse != null
                                        && this@ChatUserListFragment.baseResponse!!.hasPage()!!
                                        && this@ChatUserListFragment.baseResponse!!.page.nextPage == 0L
                                    ) {
                                        chatUserAdapter!!.removeAllHeaderView()
                                    }
                                }
                                // From here on load-more may run, because a page has been parsed.
                                loadmore = true
                                // Covers an empty array on the first page, which shows the generic
                                // no-data message.
                                if (chatConversations.size == 0) {
                                    emptyViewVisibility(true, getString(R.string.no_data))
                                }

                                loadingData = false
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                }
            })


    }

    /**
     * Fetches the unread-message and request counts and uses them to show or hide the filter bar,
     * the Unread tab and the request badge. It runs when a conversation-mode view is created and
     * after ChatActivity returns OK.
     */
    fun getCountAPICall() {
        ApiCallManager.enqueue(
            "left_team",
            NorviRex.apiClient.getDMUnreadRequestCount(
                Utils.udid(activity),
                NorviRex.getApp().accessToken
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        CommonUtilsKt.showBottomErrorBar(activity, errorResponse.message)
                        return
                    }

                    val json = baseResponse?.jsonObject
                    Logger.d("JSON $json")

                    try {
                        binding?.apply {
                            // optInt returns 0 for a missing key; a null json leaves both counts
                            // null, and the visibility checks treat null as 0.
                            val unReadCount = json?.optInt("unread_messages_count")
                            val reqCount = json?.optInt("request_count")

                            // Example: unread 0 and requests 2 show the top bar, hide the Unread
                            // tab, and show the request badge with "2".
                            CommonUtilsKt.visibleGone(layTop, (unReadCount ?: 0) > 0 || (reqCount ?: 0) > 0)

                            CommonUtilsKt.visibleGone(tvUnread, (unReadCount ?: 0) > 0)
                            tvUnread.text = getString(R.string.unread, unReadCount.toString())

                            CommonUtilsKt.visibleGone(layRequest, (reqCount ?: 0) > 0)
                            tvRequestCount.text = reqCount.toString()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Follows the same flow as getConversationData against the request endpoint, with no unread
     * filter. A progress dialog opens on every call, including refresh and load-more, and the
     * callback closes it only while the fragment is attached.
     */
    fun getRequestData(page: Long?, datetime: Long?, isRefresh: Boolean) {

        val progressDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "get_user_chat",
            NorviRex.apiClient.getPlayerChatRequestMessages(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, page, datetime, 15
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Cleared before the isAdded check, as in getConversationData, so a late
                    // response still allows later loads.
                    loadingData = false
                    if (isAdded) {
                        Utils.hideProgress(progressDialog)
                        binding?.refreshLayout?.isRefreshing = false
                        if (errorResponse != null) {
                            Logger.d("err $errorResponse")
                            chatUserAdapter?.loadMoreEnd(true)
                            // A failed later page keeps the current rows; a failed first page
                            // empties the list and shows the server message.
                            if (chatConversations.size > 0 && page != null)
                                return
                            else
                                emptyViewVisibility(true, errorResponse.message)
                            return
                        }
                        try {
                            emptyViewVisibility(false, "")
                            this@ChatUserListFragment.baseResponse = baseResponse

                            val array = baseResponse!!.jsonArray
                            array?.let {
                                Logger.d("JSON DATA CHAT $it")
                                val list = ArrayList<ChatUserMessage>()
                                val gson = Gson()
                                var i = 0
                                val l = array.length()

                                while (i < l) {
                                    list.add(
                                        gson.fromJson(
                                            array.getJSONObject(i).toString(),
                                            ChatUserMessage::class.java
                                        )
                                    )
                                    i++
                                }
                                // A first-page response resets the rows and the adapter, so a new
                                // adapter is built below.
                                if (page == null) {
                                    chatConversations.clear()
                                    chatUserAdapter = null
                                }

                                if (chatUserAdapter == null) {
                                    chatConversations.addAll(list)
                                    chatUserAdapter = ChatUserListAdapter(R.layout.raw_chat_user, chatConversations)
                                    binding?.recyclerView?.adapter = chatUserAdapter
                                    chatUserAdapter?.setEnableLoadMore(true)
                                    chatUserAdapter?.setOnLoadMoreListener(
                                        this@ChatUserListFragment,
                                        binding?.recyclerView
                                    )
                                    if (this@ChatUserListFragment.baseResponse != null && !this@ChatUserListFragment.baseResponse!!.hasPage()!!) {
                                        chatUserAdapter?.loadMoreEnd(true)
                                    }

                                } else if (isRefresh) {
                                    chatUserAdapter!!.data.clear()
                                    chatConversations.clear()
                                    chatConversations.addAll(list)
                                    chatUserAdapter!!.setNewData(list)
                                    chatUserAdapter!!.setEnableLoadMore(true)
                                } else {
                                    // Appends the page and resets the footer; a nextPage of 0
                                    // below marks the last page.
                                    chatUserAdapter?.addData(list)
                                    chatUserAdapter!!.loadMoreComplete()
                                    if (this@ChatUserListFragment.baseResponse != null
                                        && this@ChatUserListFragment.baseResponse!!.hasPage()!!
                                        && this@ChatUserListFragment.baseResponse!!.page.nextPage == 0L
                                    ) {
                                        chatUserAdapter!!.removeAllHeaderView()
                                    }
                                }
                                loadmore = true
                                if (chatConversations.size == 0) {
                                    // An empty request list uses its own empty-state text.
                                    emptyViewVisibility(true, getString(R.string.no_notification_data_found))
                                }
                                loadingData = false
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }
            })


    }

    /**
     * Handles the SearchActivity result and opens ChatActivity for the chosen player, unless that
     * player is the signed-in user.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Logger.d("on")
        // Results that are not OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK)
            if (requestCode == RQ_ADD_NEW_CHAT) {
                // An OK result is assumed to carry an intent; the !! throws if it does not.
                if (intent!!.hasExtra("Selected Player")) {
                    val bundle = intent.extras
                    val player = bundle!!.getParcelable<Player>("Selected Player")
                    if (player != null) {
                        // Starting a chat with yourself is refused with an error bar, and no
                        // screen opens.
                        if (player.pkPlayerId == NorviRex.getApp().currentUser.userId) {
                            CommonUtilsKt.showBottomErrorBar(
                                activity,
                                getString(R.string.error_chat_with_yourself)
                            )
                            return
                        }
                        val intent = Intent(activity, ChatActivity::class.java)
                        // Only the player id is passed here, unlike a row tap, which passes the
                        // whole ChatUserMessage.
                        intent.putExtra("playerId", player.pkPlayerId)
                        intent.putExtra(
                            "isFromSource",
                            if (source.isNotEmpty()) source else DMOpenSources.CHAT_LIST.source
                        )
                        intentChatResult.launch(intent)
                        try {
                            val mFirebaseAnalytics = FirebaseHelper.getInstance(activity)
                            mFirebaseAnalytics.logEvent("select_player", "userid", player.pkPlayerId.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else if (requestCode == RQ_CHAT_DETAIL) {
                if (chatType.equals("conversation"))
                    getConversationData(null, null, true)
                else
                    getRequestData(null, null, true)
            }

    }

    /**
     * Registered in a property initializer, so it runs during construction, before the fragment
     * reaches STARTED as the Activity Result API requires.
     */
    var intentChatResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Logger.d("ActivityResultLauncher result.resultCode " + result!!.resultCode)
        // An OK result in conversation mode refreshes both the counts and the first page; request
        // mode reloads the requests. Any other result leaves the list as it is.
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            if (chatType.equals("conversation")) {
                getCountAPICall()
                getConversationData(null, null, true)
            } else
                getRequestData(null, null, true)
        }
    }
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is valid only from here until onDestroyView; callbacks use binding?. so a
        // response after that changes no views.
        binding = FragmentChatUserListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, while the fragment instance itself may
        // live on in the back stack.
        binding = null
    }

    /**
     * Called by the adapter's load-more footer. It fetches the next page with nextPage and
     * datetime from the last response when no load is running, a first page exists, and the
     * response reports more pages.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // The !! on hasPage() and hasNextPage() throws if either returns null.
        if (!loadingData && loadmore && baseResponse != null
            && (baseResponse!!.hasPage()!!)
            && baseResponse?.page?.hasNextPage()!!
        ) {
            // Set before the request so that repeated footer triggers, tab taps and refreshes are
            // rejected until the callback clears it.
            loadingData = true
            if (chatType.equals("conversation"))
                getConversationData(baseResponse?.page?.nextPage, baseResponse?.page?.datetime, false)
            else
                getRequestData(baseResponse?.page?.nextPage, baseResponse?.page?.datetime, false)
        } else {
            // Nothing more to load: close the load-more footer after a short delay
            Handler().postDelayed({
                // The footer is closed only once a first page has loaded.
                if (loadmore && baseResponse != null) {
                    chatUserAdapter?.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    /**
     * Pull-to-refresh reloads the first page of the current list, unless a load-more fetch is in
     * flight.
     */
    override fun onRefresh() {
        if (!loadingData) {
            if (chatType.equals("conversation"))
                getConversationData(null, null, true)
            else
                getRequestData(null, null, true)
        }
    }

    /**
     * source and chatType are read before bindWidgetEventHandler and setData, because the click
     * handlers and the first fetch branch on them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (activity?.intent != null && activity?.intent!!.hasExtra("isFromSource"))
            // source comes from the host activity's intent, so every instance inside that activity
            // shares it.
            source = activity?.intent?.extras?.getString("isFromSource").toString()

        // With no argument, the fragment runs in conversation mode.
        chatType = arguments?.getString("extra_tyep") ?: "conversation"
        userId = NorviRex.getApp().currentUser.userId

        bindWidgetEventHandler()
        binding?.apply {
            // The All tab starts highlighted, matching the initial isUnread of false.
            tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            tvAll.setBackgroundResource(R.drawable.round_corner_green_fill_r_16)
            tvUnread.setTextColor(
                CommonUtilsKt.resolveColorAttr(requireActivity(), R.attr.colorAccent)
            )
            tvUnread.setBackgroundResource(R.drawable.round_corner_green_bg_trans_r_16)
        }
        // Starts the first fetch; the counts request follows only in conversation mode.
        setData(chatType)
        if (chatType.equals("conversation")) {
            getCountAPICall()
        } else
            requireActivity().title = getString(R.string.new_dm_request)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Sets chatType and loads the first page; isRefresh is true only when an adapter already
     * exists, which in conversation mode skips the progress dialog.
     */
    fun setData(chatType: String) {
        this.chatType = chatType
        if (chatType.equals("conversation"))
            getConversationData(null, null, chatUserAdapter != null)
        else
            getRequestData(null, null, chatUserAdapter != null)
    }

    /**
     * Calls the unblock endpoint for opponentId; on success it sets isBlock to 0 on the row at
     * position and redraws only that row.
     */
    fun unBlockBlockUserForChat(opponentId: Int, position: Int) {

        val progressDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "left_team", NorviRex.apiClient.unBlockUser(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, opponentId
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The dialog closes before the error check, so it closes on both outcomes.
                    Utils.hideProgress(progressDialog)
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        CommonUtilsKt.showBottomErrorBar(activity, errorResponse.message)
                        return
                    }
                    val json = baseResponse!!.data as JsonObject
                    Logger.d("JSON $json")
                    try {
                        // The row object is changed in place rather than fetched again, so the
                        // other rows and the scroll position stay as they are.
                        val conversationJsonObject = chatUserAdapter!!.data[position]
                        conversationJsonObject.isBlock = 0
                        chatUserAdapter!!.notifyItemChanged(position)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    companion object {
    }
}
