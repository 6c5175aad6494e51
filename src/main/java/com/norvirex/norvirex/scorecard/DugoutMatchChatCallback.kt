/*
 * Handles the response to a dugout match chat request and writes the result into the fragment's
 * chat state. On success it parses the JSON array into chat messages and then does one of three
 * things. It builds the adapter on the first load, replaces the list on a refresh, or prepends the
 * messages for an older page. It then updates the empty message, the paging flag and the list
 * padding. On error it keeps paging enabled so the fetch can be retried.
 */
package com.norvirex.norvirex.scorecard

import android.annotation.SuppressLint
import com.aminography.primedatepicker.utils.gone
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.scorecard.DugoutChatMessage
import com.norvirex.norvirex.model.scorecard.DugoutChatMessageDeserializer
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException

class DugoutMatchChatCallback(
    private val fragment: DugoutFragmentKt,
    private val isRefresh: Boolean,
) : CallbackAdapter() {
    @SuppressLint("NotifyDataSetChanged")
    override fun onApiResponse(response: ErrorResponse?, resp: BaseResponse?) {
        // A result that arrives after the fragment is detached is ignored, because its binding and
        // views may already be gone.
        if (fragment.isAdded) {
            fragment.binding?.progressBar?.gone()
            fragment.binding?.viewLoadMore?.gone()
            fragment.binding?.swipeLayout?.isRefreshing = false
            // A null ErrorResponse means the call succeeded; any non-null value goes to the error
            // branch below.
            if (null == response) {
                try {
                    // The raw response is stored before parsing, and the paging check further down
                    // reads page data from this field.
                    fragment.baseResponse = resp
                    val jsonArray = resp?.getJsonArray()
                    Logger.d("getDugoutMatchChat $jsonArray")
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val gson = GsonBuilder()
                            .registerTypeAdapter(
                                DugoutChatMessage::class.java,
                                DugoutChatMessageDeserializer()
                            ).create()
                        // The type token keeps the generic List<DugoutChatMessage?> type, which
                        // Gson needs to build the list through the custom deserializer.
                        // filterNotNull then drops entries that came back null.
                        val type = object : TypeToken<List<DugoutChatMessage?>>() {}.type
                        val dugoutChatMessageList = gson.fromJson<List<DugoutChatMessage?>>(
                            jsonArray.toString(),
                            type
                        ).filterNotNull()

                        // A null adapter means this is the first page, so the messages fill
                        // chatArrayList before the adapter is created, and the list scrolls to the
                        // last (newest) row.
                        if (fragment.dugoutChatAdapter == null) {
                            fragment.chatArrayList.addAll(dugoutChatMessageList)
                            fragment.setRecyclerAdapter()
                            fragment.binding?.recycleChat?.scrollToPosition(fragment.chatArrayList.size - 1)
                        } else if (isRefresh) {
                            fragment.dugoutChatAdapter?.data?.clear()
                            fragment.chatArrayList.clear()
                            fragment.chatArrayList.addAll(dugoutChatMessageList)
                            fragment.dugoutChatAdapter?.notifyDataSetChanged()
                            fragment.binding?.recycleChat?.scrollToPosition(fragment.chatArrayList.size - 1)
                        } else {
                            // A page that is not a refresh holds older messages, so they go in at
                            // index 0 above the current ones. The insert is posted to run after
                            // the RecyclerView's current frame.
                            fragment.binding?.recycleChat?.post {
                                fragment.dugoutChatAdapter?.addData(0, dugoutChatMessageList)
                            }
                        }
                        fragment.isLoading = false
                    }
                    Logger.d("getDugoutMatchChat ${fragment.chatArrayList.isEmpty()}")
                    fragment.showEmptyMessage()
                    // More pages exist only if the response has page data and that page reports a
                    // next page. For example, a last page with no next page turns off the pull-up
                    // fetch.
                    fragment.hasMoreMessages =
                        fragment.baseResponse?.hasPage() == true && fragment.baseResponse?.getPage()?.hasNextPage() == true
                    fragment.dugoutChatAdapter?.setUpFetchEnable(fragment.hasMoreMessages)
                    fragment.setRecyclerViewLoadingPadding()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                Logger.e("getDugoutMatchChat $response")
                // After an error, paging stays enabled and isLoading is reset so that the user can
                // trigger the load again.
                fragment.hasMoreMessages = true
                fragment.isLoading = false
                fragment.dugoutChatAdapter?.setUpFetchEnable(true)

                // A refresh that fails clears the list and shows the empty state, so stale
                // messages are not left on screen.
                if (isRefresh) {
                    fragment.chatArrayList.clear()
                    fragment.dugoutChatAdapter?.notifyDataSetChanged()
                    fragment.showEmptyMessage()
                }
                fragment.chatArrayList.isEmpty()
            }
        }
    }

}
