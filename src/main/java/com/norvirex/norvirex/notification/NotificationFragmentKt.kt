/*
 * Loads the signed-in user's notifications of one tab in pages of PAGE_SIZE and lists them with
 * NotificationAdapter. initControls stores the kind and, once the view exists, clears the paging
 * state and asks for the first page. The callback of getNotifications replaces the list for a
 * first page or appends to it, then tells the adapter whether more pages remain. Reaching the
 * list's end triggers loadNextPage, which uses the page info kept from the last response. The
 * loading flag keeps a next-page request from starting while another request runs.
 */
package com.norvirex.norvirex.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.NotificationModel
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * One tab of the notifications screen: the signed-in user's notifications of one kind ("ALL" or
 * "GENERAL", "MATCH"), newest first, a page at a time. The screen calls [initControls] with the
 * kind when the tab is first shown (and again after clearing all). Tapping a notification opens
 * the screen it names (Utils.startNotificationActivity); pulling down reloads the first page.
 */
class NotificationFragmentKt : Fragment() {

    private var rvNotifications: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var tvEmpty: TextView? = null
    private var progressBar: ProgressBar? = null
    private var adapter: NotificationAdapter? = null

    /** The kind of notifications this tab lists; null until the screen sets it. */
    var tabType: String? = null
        private set
    /**
     * The last successful response. Its page info drives the next-page request, and it is cleared
     * when the first page is reloaded.
     */
    private var baseResponse: BaseResponse? = null
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_notification_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvNotifications = view.findViewById(R.id.rvNotifications)
        swipeRefresh = view.findViewById(R.id.swipeRefresh)
        tvEmpty = view.findViewById(R.id.tvEmpty)
        progressBar = view.findViewById(R.id.progressBar)
        rvNotifications?.layoutManager = LinearLayoutManager(requireContext())
        adapter = NotificationAdapter(ArrayList())
        rvNotifications?.adapter = adapter
        // The adapter calls loadNextPage when the last row comes into view.
        adapter?.setOnLoadMoreListener({ loadNextPage() }, rvNotifications)
        rvNotifications?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                (adapter?.data?.getOrNull(position) as? NotificationModel)?.let { openNotification(it) }
            }
        })
        // With no kind set there is nothing to reload, so only the spinner is stopped.
        swipeRefresh?.setOnRefreshListener { tabType?.let { initControls(it) } ?: run { swipeRefresh?.isRefreshing = false } }
        // Covers the case where the screen called initControls before the view existed.
        tabType?.let { initControls(it) }
    }

    /** Loads the first page of notifications of that kind. */
    fun initControls(type: String) {
        tabType = type
        // Without a view the kind is only stored; onViewCreated loads it later.
        if (view == null) return
        if (NorviRex.getApp().isGuestUser) {
            // Notifications belong to a signed-in user.
            swipeRefresh?.isRefreshing = false
            adapter?.setNewData(ArrayList())
            showEmpty(getString(R.string.please_login_msg))
            return
        }
        // With the old page info gone, a load-more arriving before the first page returns ends
        // paging instead of asking for a stale page.
        baseResponse = null
        getNotifications(null, null, true)
    }

    private fun loadNextPage() {
        val page = baseResponse?.page
        // A running request, no stored page or no next page each end load-more. Otherwise the next
        // page number and the datetime from the last response are sent.
        if (!loading && page != null && page.hasNextPage()) {
            getNotifications(page.nextPage, page.datetime, false)
        } else {
            adapter?.loadMoreEnd(true)
        }
    }

    private fun getNotifications(pageNo: Long?, dateTime: Long?, firstPage: Boolean) {
        // With no current user, nothing is requested.
        val user = NorviRex.getApp().currentUser ?: return
        loading = true
        // During pull-to-refresh the refresh spinner is already showing, so the centre progress
        // bar stays hidden.
        if (firstPage && swipeRefresh?.isRefreshing != true) progressBar?.visibility = View.VISIBLE
        val call = NorviRex.apiClient.getNotifications(
            Utils.udid(requireContext()), NorviRex.getApp().accessToken, user.userId,
            null, tabType, PAGE_SIZE, pageNo, dateTime
        )
        ApiCallManager.enqueue("get_notifications_$tabType", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // The flag is reset even when the fragment is detached, so it never stays set
                // after a response.
                loading = false
                if (!isAdded) return
                progressBar?.visibility = View.GONE
                swipeRefresh?.isRefreshing = false
                if (errorResponse != null) {
                    Logger.d("getNotifications err $errorResponse")
                    // A failed first page empties the list and shows the error text. A failed
                    // later page keeps the rows and marks load-more as failed.
                    if (firstPage) {
                        adapter?.setNewData(ArrayList())
                        showEmpty(errorResponse.message)
                    } else {
                        adapter?.loadMoreFail()
                    }
                    return
                }
                baseResponse = response
                val items = parse(response)
                if (firstPage) {
                    adapter?.setNewData(items)
                    if (items.isEmpty()) showEmpty(getString(R.string.no_notifications)) else tvEmpty?.visibility = View.GONE
                } else {
                    adapter?.addData(items)
                }
                // loadMoreEnd(true) hides the load-more footer once the server reports no next
                // page.
                if (response?.page?.hasNextPage() == true) adapter?.loadMoreComplete() else adapter?.loadMoreEnd(true)
            }
        })
    }

    /** The notifications of a page: the data is their list, or an object holding it. */
    private fun parse(response: BaseResponse?): ArrayList<NotificationModel> {
        val list = ArrayList<NotificationModel>()
        val data = response?.data
        val array: JsonArray? = when {
            data == null -> null
            data.isJsonArray -> data.asJsonArray
            // For an object, the list comes from "notifications", else from "data"; if both are
            // missing the page is empty.
            data.isJsonObject -> (data as JsonObject).let { it.getAsJsonArray("notifications") ?: it.getAsJsonArray("data") }
            else -> null
        }
        // Elements that are not objects are skipped; each object is re-parsed with org.json to
        // build the model.
        array?.forEach { element ->
            if (element.isJsonObject) list.add(NotificationModel(JSONObject(element.toString())))
        }
        return list
    }

    private fun openNotification(notification: NotificationModel) {
        // When no intent comes back, the tap does nothing.
        val intent = Utils.startNotificationActivity(
            requireContext(), notification.type, null, notification.redirectionId, 0,
            false, false, notification.redirectionUrl
        ) ?: return
        try {
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        } catch (e: android.content.ActivityNotFoundException) {
            Logger.d("notification screen missing: $e")
        }
    }

    private fun showEmpty(message: String?) {
        tvEmpty?.text = message
        tvEmpty?.visibility = View.VISIBLE
    }

    /** A notification row (the row the team challenges list shows too): its title and message, no buttons. */
    class NotificationAdapter(data: MutableList<NotificationModel>) :
        BaseQuickAdapter<NotificationModel, BaseViewHolder>(R.layout.raw_notification, data) {
        override fun convert(helper: BaseViewHolder, item: NotificationModel) {
            // An empty title shows just the message; otherwise the title sits on its own line
            // above the message.
            helper.setText(R.id.tvMag, if (Utils.isEmptyString(item.title)) item.message else item.title + "\n" + item.message)
            // This adapter always hides the shared row layout's time label and buttons.
            helper.setGone(R.id.tvAgo, false)
            helper.setGone(R.id.layoutButton, false)
        }
    }

    companion object {
        /**
         * Notifications asked for per request; whether more pages exist is decided by the server's
         * page info, not by this size.
         */
        const val PAGE_SIZE = 20
    }
}
