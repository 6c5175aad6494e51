/*
 * Shows the user's contacts as a paged list with WhatsApp and SMS invite actions. A delayed
 * server-side search swaps in a second list. Each ApiCallManager callback builds or extends one of
 * two ContactsToInviteAdapter instances, which are created on the first successful response and
 * reused afterwards. Both lists share the loadmore and loadingData flags: each request clears
 * loadmore and sets loadingData, and its callback restores them, which is what onLoadMoreRequested
 * checks before fetching another page. isSearch decides which list, stored response and adapter
 * the load-more and invite-refresh paths act on.
 */
package com.norvirex.norvirex.user

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySuggestedPlayersFollowBinding
import com.norvirex.norvirex.model.ContactInviteModel
import com.norvirex.norvirex.user.adapter.ContactsToInviteAdapter
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Timer
import java.util.TimerTask
import org.json.JSONException

/**
 * Serves as the load-more listener for both adapters. binding is set only between onCreateView and
 * onDestroyView, so every view access goes through binding?.
 */
class ContactsToInviteFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    private var binding: ActivitySuggestedPlayersFollowBinding? = null
    /**
     * Holds the pending delayed search. It is replaced on every text change and cancelled in
     * onDestroyView.
     */
    private var searchTimer: Timer? = null
    /**
     * Last contacts-list response. Its page info feeds the next getContactsInvite call, and its
     * message becomes the list header.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Holds the rows of the first or refreshed search page only. Later pages go into the adapter
     * alone, so this list's size decides whether the empty view shows after a search.
     */
    val contactSearchFollowList = ArrayList<ContactInviteModel>()
    var playerAdapter: ContactsToInviteAdapter? = null
    var playerSearchAdapter: ContactsToInviteAdapter? = null
    /**
     * Query text sent with every search request, including load-more pages, so paging continues
     * the same search.
     */
    private var searchKey: String? = null
    /**
     * True while the search list is active. It selects baseResponseSearch and playerSearchAdapter
     * in onLoadMoreRequested and invitePlayer.
     */
    private var isSearch = false
    /**
     * False before the first response and from the start of each request until its callback. True
     * means a finished request allows another page fetch.
     */
    private var loadmore = false
    /**
     * True only while a list or search request is in flight.
     */
    private var loadingData = false

    // new user
    private var isNewUser = false
    private var cityId = 0
    /**
     * Holds the rows of the first or refreshed contacts page only. Appended pages go into
     * playerAdapter alone.
     */
    val contactFollowList = ArrayList<ContactInviteModel>()
    /**
     * Last search response. Its page info feeds the next searchContact call.
     */
    private var baseResponseSearch: BaseResponse? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ActivitySuggestedPlayersFollowBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cancelled before binding is cleared, so a queued search task does not run after the view
        // is gone.
        searchTimer?.cancel()
        searchTimer = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData installs the layout managers on both RecyclerViews. bindWidgetEventHandler then
        // attaches the touch, text and click listeners.
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Fetches the next page only when nothing is loading and the last response reported another
     * page. Otherwise, after 1500 ms, it ends load-more on the active adapter, but only if no
     * request was in flight at the call or started in the meantime.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // Search mode pages through baseResponseSearch with searchContact. The contacts list
        // repeats the same checks with baseResponse and getContactsInvite.
        if (isSearch) {
            if (!loadingData && loadmore) {

                if (baseResponseSearch != null && baseResponseSearch!!.hasPage() && baseResponseSearch!!.page.hasNextPage()) {
                    searchContact(
                        baseResponseSearch!!.page.nextPage, baseResponseSearch!!.page.datetime,
                        isRefresh = false
                    )
                    return
                }
            }

            // Passing true to loadMoreEnd makes the adapter hide its load-more footer.
            if (!loadingData) Handler().postDelayed({
                if (loadmore) {
                    playerSearchAdapter?.loadMoreEnd(true)
                }
            }, 1500)

            return
        }
        if (!loadingData && loadmore) {

            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                getContactsInvite(
                    baseResponse!!.page.nextPage, baseResponse!!.page.datetime, isRefresh = false
                )
                return
            }
        }
        // The contacts list ends its footer the same way. playerAdapter exists here because it is
        // the adapter that registered this listener on recycleNews.
        if (!loadingData) Handler().postDelayed({
            if (loadmore) {
                playerAdapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    override fun onStop() {
        // Cancels the calls enqueued under these two tags when the fragment stops.
        ApiCallManager.cancelCall("getContactsInvite")
        ApiCallManager.cancelCall("inviteContact")
        super.onStop()
    }

    private fun bindWidgetEventHandler() {
        // Both lists use the same child views: ivWhatsApp sends a WhatsApp invite and
        // frmInviteSendSMS sends an SMS invite. Plain row taps do nothing.
        binding?.recycleNews?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                // Reads the row from playerAdapter, the adapter attached to recycleNews, and
                // passes its position on to invitePlayer.
                val model = playerAdapter!!.data[position] as ContactInviteModel
                when {
                    view!!.id == R.id.ivWhatsApp -> {
                        invitePlayer(model, position, "whatsapp")
                    }

                    view.id == R.id.frmInviteSendSMS -> {
                        invitePlayer(model, position, "sms")
                    }
                }
            }
        })
        binding?.rvSearchResult?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                // Uses the adapter that reported the click, which is the one set on
                // rvSearchResult.
                val model = adapter!!.data[position] as ContactInviteModel
                when {
                    view!!.id == R.id.ivWhatsApp -> {
                        invitePlayer(model, position, "whatsapp")
                    }

                    view.id == R.id.frmInviteSendSMS -> {
                        invitePlayer(model, position, "sms")
                    }
                }
            }
        })
        // Each edit cancels the previous timer and starts a new one, so only the last edit within
        // 1500 ms searches. Example: typing "a" and then "ab" 400 ms later cancels the first task,
        // and the search for "ab" runs 1500 ms after the second edit.
        binding?.edtSearch?.addTextChangedListener(object : TextWatcher {
            // controlling amount of delay
            private val DELAY = 1500L

            override fun afterTextChanged(s: Editable) {
                searchTimer?.cancel()
                val timer = Timer()
                searchTimer = timer
                // Non-empty text switches to the search list at once and clears its old rows. The
                // request itself waits for the timer.
                if (s.toString().isNotEmpty()) {
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.recycleNews?.visibility = View.GONE
                    binding?.rvSearchResult?.visibility = View.VISIBLE
                    if (playerSearchAdapter != null) {
                        playerSearchAdapter?.data?.clear()
                        playerSearchAdapter?.notifyDataSetChanged()
                    }
                } else {
                    // Empty text restores the contacts list at once and hides the empty view.
                    emptyViewVisibility(false, "")
                    binding?.recycleNews?.visibility = View.VISIBLE
                    binding?.rvSearchResult?.visibility = View.GONE
                    binding?.progressBar?.visibility = View.GONE
                }
                // A TimerTask runs on the Timer's background thread, so all view work inside it is
                // posted to the UI thread.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // Skips the search if the fragment was detached during the delay.
                        if (!isAdded) {
                            return
                        }
                        requireActivity().runOnUiThread {
                            // binding is null after onDestroyView, so a late task does nothing.
                            if (binding == null) return@runOnUiThread
                            if (s.toString().isNotEmpty()) {
                                isSearch = true
                                // Stores the field text as it stands when the timer fires. Every
                                // page of this search sends that text.
                                searchKey = binding?.edtSearch?.text!!.toString()
                                contactSearchFollowList.clear()
                                if (playerSearchAdapter != null) {
                                    playerSearchAdapter?.notifyDataSetChanged()
                                }
                                // Resetting both flags lets a new search start even while an
                                // earlier request is unfinished. Clearing loadmore also makes
                                // searchContact show the progress bar.
                                loadingData = false
                                loadmore = false
                                searchContact(null, null, isRefresh = true)
                            } else {
                                // The text was emptied before the delay ended, so the task leaves
                                // search mode instead of searching.
                                Utils.hideKeyboard(activity, binding?.edtSearch)
                                emptyViewVisibility(false, "")
                                isSearch = false
                                binding?.recycleNews?.visibility = View.VISIBLE
                                binding?.rvSearchResult?.visibility = View.GONE
                            }
                        }
                    }
                }, DELAY)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Leaves search mode as soon as the field becomes empty, before the delayed task runs.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    isSearch = false
                    binding?.recycleNews?.visibility = View.VISIBLE
                    binding?.rvSearchResult?.visibility = View.GONE
                    Utils.hideKeyboard(activity, binding?.edtSearch)
                }
            }
        })

        binding?.imgToolCross?.setOnClickListener {
            isSearch = false

            // Setting empty text also runs the TextWatcher's empty-text path, so its delayed task
            // still fires and resets the empty view.
            binding?.edtSearch?.setText("")
            binding?.recycleNews?.visibility = View.VISIBLE
            binding?.rvSearchResult?.visibility = View.GONE
            Utils.hideKeyboard(activity, binding?.edtSearch)
            binding?.imgToolCross?.visibility = View.GONE
        }
    }

    /**
     * When show is true, the list area is replaced by the empty view carrying msg. When false, the
     * list returns. Nothing happens if the fragment is not added, and any exception is only
     * printed.
     */
    private fun emptyViewVisibility(show: Boolean, msg: String) {
        try {
            if (isAdded) {
                if (!show) {
                    binding?.lnrData?.visibility = View.VISIBLE
                    binding?.viewEmpty?.root?.visibility = View.GONE
                } else {
                    binding?.lnrData?.visibility = View.GONE
                    binding?.viewEmpty?.root?.visibility = View.VISIBLE
                    binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.invite_friends)
                    binding?.viewEmpty?.tvTitle?.text = msg
                    binding?.viewEmpty?.tvDetail?.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(JSONException::class)
    private fun getHeaderView(): View {
        // Inflated with no parent because it becomes an adapter header. It shows baseResponse's
        // message, so baseResponse must be non-null here.
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.raw_title_note, null)
        val tvNote = view.findViewById<com.norvirex.android.view.TextView>(R.id.tvNote)
        tvNote.text = baseResponse!!.message
        tvNote.visibility = View.VISIBLE
        return view
    }

    private fun initData() {
        // Extras on the host activity's intent take precedence. Otherwise a signed-in user's city
        // is used, and a guest keeps 0.
        if (requireActivity().intent.hasExtra("new_user")) {
            isNewUser = requireActivity().intent.getBooleanExtra("new_user", true)
            cityId = requireActivity().intent.getIntExtra("cityId", 0)
        } else if (!NorviRex.getApp().isGuestUser) {
            cityId = NorviRex.getApp().currentUser.cityId
        }
        binding?.layoutBottom?.visibility = View.GONE
        binding?.btnSkip?.visibility = View.GONE

        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding?.recycleNews?.layoutManager = mLayoutManager

        val mLayoutManagerSearch: RecyclerView.LayoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding?.rvSearchResult?.layoutManager = mLayoutManagerSearch

        binding?.viewSearch?.visibility = View.VISIBLE
    }

    private fun setHeaderMessage() {
        try {
            if (baseResponse != null &&
                !Utils.isEmptyString(baseResponse!!.message)
            ) {
                // Runs only when playerAdapter is first created, so the header is added once. A
                // missing or empty message adds none.
                playerAdapter!!.addHeaderView(getHeaderView())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads one page of 10 contacts. id and dateTime are null for the first page and come from
     * baseResponse.page for later ones. isRefresh replaces the rows instead of appending.
     */
    fun getContactsInvite(
        id: Long?, dateTime: Long?, isRefresh: Boolean
    ) {
        if (!isAdded) {
            return
        }
        // The progress bar shows only when loadmore is false, meaning no request has finished yet
        // or the flag was reset. Later pages rely on the adapter's footer instead.
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }

        // Marks a request as in flight so onLoadMoreRequested will not start another.
        loadmore = false
        loadingData = true

        ApiCallManager.enqueue(
            "getContactsInvite", NorviRex.apiClient.contactToInvitePlayers(
                Utils.udid(requireActivity()), NorviRex.getApp().accessToken,
                id, dateTime, 10
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    if (isAdded) {
                        try {
                            binding?.progressBar?.visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // On error the flags are restored so load-more can try again. A failed
                        // first page (id null) shows the error text in the empty view. A failed
                        // later page lets the adapter show its load-more failure state.
                        if (errorResponse != null) {
                            loadmore = true
                            loadingData = false
                            if (id == null) {
                                emptyViewVisibility(true, errorResponse.message)
                            } else {
                                playerAdapter?.loadMoreFail()
                            }
                            return
                        }

                        // Stored before parsing, so paging and the header both use this response.
                        baseResponse = response
                        Logger.d("getContactsInvite $response")

                        try {
                            val jsonArray = response?.jsonArray
                            Logger.d("getContactsInvite$jsonArray")
                            val list = ArrayList<ContactInviteModel>()

                            // Each array element becomes one ContactInviteModel. A null or empty
                            // array gives an empty page.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    val jsonObject = jsonArray.getJSONObject(i)
                                    list.add(ContactInviteModel(jsonObject))
                                }
                            }

                            // The first successful response creates the adapter around list and
                            // registers this fragment for load-more on recycleNews. It ends
                            // load-more at once if the response has no page info, then adds the
                            // header message.
                            if (playerAdapter == null) {
                                contactFollowList.addAll(list)

                                playerAdapter =
                                    ContactsToInviteAdapter(
                                        R.layout.raw_player_to_invite,
                                        list,
                                        requireActivity()
                                    )
                                playerAdapter!!.setEnableLoadMore(true)
                                binding?.recycleNews?.adapter = playerAdapter
                                playerAdapter!!.setOnLoadMoreListener(
                                    this@ContactsToInviteFragmentKt,
                                    binding?.recycleNews
                                )

                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    playerAdapter!!.loadMoreEnd(true)
                                }
                                setHeaderMessage()
                            } else {
                                // A refresh replaces both the adapter rows and contactFollowList.
                                // Otherwise the page is appended to the adapter and the footer is
                                // reset for the next page.
                                if (isRefresh) {
                                    playerAdapter!!.data.clear()
                                    contactFollowList.clear()
                                    contactFollowList.addAll(list)
                                    playerAdapter!!.setNewData(list)
                                    playerAdapter!!.setEnableLoadMore(true)
                                } else {
                                    playerAdapter!!.addData(list)
                                    playerAdapter!!.loadMoreComplete()
                                }
                                // A nextPage of 0 marks the last page. Example: page.nextPage = 3
                                // keeps load-more active, and the next call passes 3 as id;
                                // nextPage = 0 hides the footer.
                                if (baseResponse != null && baseResponse!!.hasPage()) {
                                    if (baseResponse!!.page.nextPage == 0L) {
                                        playerAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                            // Restoring the flags allows the next onLoadMoreRequested to fetch a
                            // page.
                            loadmore = true
                            loadingData = false
                            // contactFollowList holds only the first or refreshed page, so the
                            // empty view appears only when that page had no rows.
                            if (contactFollowList.size == 0) {
                                emptyViewVisibility(true, getString(R.string.error_book_ground))
                            } else {
                                emptyViewVisibility(false, "")
                            }
                            // Repeats the last-page check so it also applies right after the
                            // adapter was created in the first branch.
                            if (baseResponse != null) {
                                if (baseResponse!!.hasPage()) {
                                    if (baseResponse!!.page.nextPage == 0L) {
                                        playerAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Sends one invite to the number formed by countryCode followed by mobile, with type
     * "whatsapp" or "sms". A null model, or one already marked invited, returns before any call.
     */
    fun invitePlayer(model: ContactInviteModel?, position: Int, type: String) {
        if (model == null || model.isInvite) {
            return
        }

        ApiCallManager.enqueue(
            "inviteContact", NorviRex.apiClient.inviteContact(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                model.countryCode + model.mobile,
                type
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (errorResponse != null) {
                        Logger.d("inviteContact $errorResponse")
                        return
                    }
                    // The success payload is cast to a Gson JsonObject. For WhatsApp, its
                    // "message" text is passed to the share action together with the contact's
                    // number.
                    val jsonObject = response!!.data as JsonObject
                    Logger.d("inviteContact $jsonObject")
                    // Only an SMS invite marks the invited contact as invited and refreshes
                    // whichever adapter isSearch currently selects. A WhatsApp invite leaves
                    // isInvite unchanged, so it can be sent again.
                    if (type.equals("sms", true)) {
                        model.isInvite = true
                        if (isSearch) {
                            playerSearchAdapter!!.notifyDataSetChanged()
                        } else {
                            playerAdapter!!.notifyDataSetChanged()
                        }
                    } else if (type.equals("whatsapp", true)) {

                        Utils.startShareWhatsAppStatus(
                            requireActivity(),
                            jsonObject.get("message").asString,
                            model.countryCode + model.mobile
                        )
                    }
                    // The analytics event records the host's isFromSource and the invite type. The
                    // cast to ConnectionsActivityKt sits inside the try, so a host of another type
                    // only prints the exception.
                    try {
                        val mFirebaseHelper = FirebaseHelper.getInstance(activity)
                        mFirebaseHelper.logEvent(
                            "contact_invite_find_friends",
                            "source", (activity as ConnectionsActivityKt).isFromSource,
                            "type", type
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }


    /**
     * Loads one page of 12 results for searchKey. id, dateTime and isRefresh mean the same as in
     * getContactsInvite, but this path uses baseResponseSearch and playerSearchAdapter.
     */
    fun searchContact(id: Long?, dateTime: Long?, isRefresh: Boolean) {
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }

        loadmore = false
        loadingData = true

        // Shows the clear icon with each search, giving a way back to the full contacts list.
        binding?.imgToolCross?.setImageResource(R.drawable.ic_clear_enabled)
        binding?.imgToolCross?.visibility = View.VISIBLE

        ApiCallManager.enqueue(
            "getContactInviteSearch", NorviRex.apiClient.getContactInviteSearch(
                Utils.udid(activity), NorviRex.getApp().accessToken,
                searchKey, id, dateTime, 12
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    if (isAdded) {
                        binding?.progressBar?.visibility = View.GONE
                        // The keyboard is hidden once results or an error arrive.
                        Utils.hideKeyboard(activity, binding?.edtSearch)
                        // Errors are handled as in getContactsInvite: a failed first search page
                        // shows the message in the empty view, and a failed later page marks the
                        // footer as failed.
                        if (errorResponse != null) {
                            loadmore = true
                            loadingData = false
                            if (id == null) {
                                emptyViewVisibility(true, errorResponse.message)
                            } else {
                                playerSearchAdapter?.loadMoreFail()
                            }
                            return
                        }

                        // Stored before parsing so onLoadMoreRequested pages from this search
                        // response.
                        baseResponseSearch = response

                        binding?.rvSearchResult?.visibility = View.VISIBLE
                        Logger.d("getContactInviteSearch JSON $response")

                        try {
                            val jsonArray = response?.jsonArray
                            val list = ArrayList<ContactInviteModel>()
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    val jsonObject = jsonArray.getJSONObject(i)
                                    list.add(ContactInviteModel(jsonObject))
                                }
                            }

                            // The first search response creates the search adapter, attaches it to
                            // rvSearchResult and registers load-more. Later searches reuse it.
                            if (playerSearchAdapter == null) {
                                contactSearchFollowList.clear()
                                contactSearchFollowList.addAll(list)

                                playerSearchAdapter = ContactsToInviteAdapter(
                                    R.layout.raw_player_to_invite,
                                    list,
                                    requireActivity()
                                )

                                binding?.rvSearchResult?.adapter = playerSearchAdapter
                                playerSearchAdapter!!.setEnableLoadMore(true)
                                playerSearchAdapter!!.setOnLoadMoreListener(
                                    this@ContactsToInviteFragmentKt,
                                    binding?.rvSearchResult
                                )
                                if (baseResponseSearch != null && !baseResponseSearch!!.hasPage()) {
                                    playerSearchAdapter?.loadMoreEnd(true)
                                }
                            } else {
                                // A new query from the timer arrives with isRefresh true and
                                // replaces the previous results. Load-more pages append.
                                if (isRefresh) {
                                    playerSearchAdapter?.data!!.clear()
                                    contactSearchFollowList.clear()
                                    contactSearchFollowList.addAll(list)

                                    playerSearchAdapter?.setNewData(list)
                                    playerSearchAdapter?.setEnableLoadMore(true)
                                } else {
                                    playerSearchAdapter?.addData(list)
                                    playerSearchAdapter?.loadMoreComplete()
                                }
                                if (baseResponseSearch != null && baseResponseSearch!!.hasPage()) {
                                    if (baseResponseSearch!!.page.nextPage == 0L) {
                                        playerSearchAdapter?.loadMoreEnd(true)
                                    }
                                }
                            }

                            loadmore = true
                            loadingData = false

                            // The empty message appears only when the first or refreshed search
                            // page returned no rows.
                            if (isAdded) {
                                if (contactSearchFollowList.size == 0) {
                                    emptyViewVisibility(true, getString(R.string.no_team_found))
                                } else {
                                    emptyViewVisibility(false, "")
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }
}
