/*
 * Shows a paged list of expense entries, pending or settled depending on isPendingExpense, in a
 * RecyclerView. setFilterType and onRefresh fetch the first page, and the adapter's load-more
 * callback fetches later pages using the page token and datetime kept in baseResponse. Both
 * endpoints run under the single tag "getPendingExpenseList", so onStop cancels either one. The
 * loadingData and loadmore flags are cleared at the start of each request and restored when a
 * response arrives; onRefresh and onLoadMoreRequested skip while loadingData is set. The first
 * non-empty response creates the adapter, later ones replace or append rows, and empty or failed
 * results show the empty view.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchesLiveBinding
import com.norvirex.norvirex.model.ArrangeMatchTeamData
import com.norvirex.norvirex.model.ChallengesKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException

class YourExpenseHistoryFragmentKt : Fragment(),
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, which is why every view access goes
     * through safe calls.
     */
    var binding: FragmentMatchesLiveBinding? = null
    /**
     * Stays null until the first response with at least one row, so each adapter call must
     * tolerate null.
     */
    internal var challengesAdapterKt: YourExpenseHistoryAdapterKt? = null
    /**
     * Last successful response; its page nextPage and datetime become the arguments of the next
     * load-more request.
     */
    var baseResponse: BaseResponse? = null
    internal val expenseList: ArrayList<ArrangeMatchTeamData> = java.util.ArrayList()
    /**
     * True from the moment a request is enqueued until its callback runs.
     */
    private var loadingData = false
    /**
     * Starts false, so the first request shows the progress bar; after any response it is true, so
     * later refreshes and page loads show no bar.
     */
    private var loadmore: Boolean = false
    /**
     * Chooses the endpoint on every request, but it reaches the adapter only once, when the
     * adapter is built.
     */
    var isPendingExpense = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMatchesLiveBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // Fetches the next page only when no request is running and the last response reports a
        // next page.
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                getPendingExpenseList(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false)
                return
            }
        }

        // In every other case, after 1.5 seconds the load-more footer is marked finished, unless a
        // request has started meanwhile and reset loadmore.
        Handler().postDelayed({
            if (loadmore) {
                challengesAdapterKt!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    override fun onRefresh() {
        if (!loadingData) {
            getPendingExpenseList(null, null, true)
        }

    }

    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getPendingExpenseList")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvMatches?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
        // The swipe gesture is turned off here, so onRefresh fires only if the layout is enabled
        // again.
        binding?.swipeLayout?.isEnabled = false
        binding?.swipeLayout?.setOnRefreshListener(this)
        binding?.swipeLayout?.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)
        binding?.rvMatches?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                 // Reads the tapped row from the adapter's data and opens the expense screen with
                 // its teamId and team_name.
                 val data= challengesAdapterKt?.data?.get(position) as ArrangeMatchTeamData?
                if (data != null) {
                    val intent = Intent(activity, CricPayExpensesActivityKt::class.java)
                    intent.putExtra("teamId", data.teamId)
                    intent.putExtra("team_name", data.teamName)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)

                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val kt = adapter!!.data[position] as ChallengesKt
            }


        })

    }


    /**
     * Stores the filter and reloads from the first page when the network is up; unlike onRefresh
     * it does not check loadingData.
     */
    fun setFilterType(isPendingExpense: Boolean){
        this.isPendingExpense=isPendingExpense
        if (Utils.isNetworkAvailable(activity)){
            getPendingExpenseList(null,null,true)
        }
    }
    fun getPendingExpenseList(nextPageToken: Long?, nextPageDatetime: Long?, isRefresh: Boolean) {
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        // Passing null token and datetime asks for the first page; a later page uses the values
        // from baseResponse.page.
        ApiCallManager.enqueue("getPendingExpenseList",
            if (isPendingExpense) NorviRex.apiClient.getPendingExpenseList(Utils.udid(activity), NorviRex.getApp().accessToken, nextPageToken, nextPageDatetime)
            else NorviRex.apiClient.getSettledExpenseList(Utils.udid(activity), NorviRex.getApp().accessToken, nextPageToken, nextPageDatetime)
            , object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    try {
                        binding?.progressBar?.visibility = View.GONE
                        binding?.swipeLayout?.isRefreshing = false

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // On error the flags are restored and load-more is closed; the server message
                    // replaces the list only when no rows are held yet.
                    if (errorResponse != null) {
                        loadmore = true
                        loadingData = false
                        if (challengesAdapterKt != null)
                            challengesAdapterKt?.loadMoreEnd(true)
                        if (expenseList.size <= 0) {
                            emptyViewVisibility(true, errorResponse.message)

                        }
                    } else {
                        // Saved before parsing, so its page data drives the next load-more even if
                        // the rows fail to parse.
                        this@YourExpenseHistoryFragmentKt.baseResponse = baseResponse
                        Logger.d("getPendingExpenseList $baseResponse")

                        try {

                            // A missing or zero-length array goes to the else branch, which clears
                            // the list only when refreshing.
                            if (baseResponse!!.jsonArray != null && baseResponse.jsonArray.length()>0) {
                                val list = ArrayList<ArrangeMatchTeamData>()
                                val gson = Gson()
                                val type = object : TypeToken<ArrayList<ArrangeMatchTeamData>>() {
                                }.type
                                // The TypeToken keeps the element type, so Gson builds
                                // ArrangeMatchTeamData objects rather than generic maps.
                                val localList = gson.fromJson<java.util.ArrayList<ArrangeMatchTeamData>>(baseResponse.jsonArray.toString(), type)

                                // The first non-empty result fills expenseList and builds the
                                // adapter from it, the layout and the current filter.
                                if (challengesAdapterKt == null) {
                                    expenseList.addAll(localList)
                                    challengesAdapterKt = YourExpenseHistoryAdapterKt(R.layout.raw_your_expense_history, expenseList, isPendingExpense)
                                    challengesAdapterKt?.setEnableLoadMore(true)
                                    binding?.rvMatches?.adapter = challengesAdapterKt
                                    challengesAdapterKt?.setOnLoadMoreListener(this@YourExpenseHistoryFragmentKt, binding?.rvMatches)

                                    // A response without page info is treated as the only page, so
                                    // load-more is closed at once.
                                    if (baseResponse != null && !baseResponse.hasPage()) {
                                        challengesAdapterKt?.loadMoreEnd(true)
                                    }
                                } else {
                                    // A refresh replaces the rows with the new ones; a page load
                                    // appends them and clears the footer's loading state.
                                    if (isRefresh) {
                                        challengesAdapterKt?.data?.clear()
                                        expenseList.clear()
                                        expenseList.addAll(localList)
                                        challengesAdapterKt?.setNewData(localList)
                                        challengesAdapterKt?.setEnableLoadMore(true)


                                    } else {
                                        challengesAdapterKt?.addData(localList)
                                        challengesAdapterKt?.loadMoreComplete()

                                    }

                                    if (baseResponse != null && baseResponse.hasPage()) {
                                        // A nextPage of 0 marks the last page.
                                        if (baseResponse.page.nextPage == 0L) {
                                            challengesAdapterKt?.loadMoreEnd(true)
                                        }
                                    }
                                }
                                loadmore = true
                                loadingData = false
                                // Even after a successful response, an empty expenseList still
                                // shows the empty view with a message from the string resources.
                                if (expenseList.isEmpty()) {
                                    emptyViewVisibility(true,getString(R.string.error_book_ground))
                                }else{
                                    emptyViewVisibility(false,"")

                                }
                            } else {
                                if (isRefresh) {
                                    challengesAdapterKt?.data?.clear()
                                    expenseList.clear()
                                    challengesAdapterKt?.notifyDataSetChanged()
                                }
                                loadmore = true
                                loadingData = false
                                if (expenseList.isEmpty()) {
                                    emptyViewVisibility(true,getString(R.string.error_book_ground))
                                }
                            }
                            // Repeated here so the last-page check also covers the empty-array
                            // branch, and the first-page branch, which skips the inner check.
                            if (baseResponse != null && baseResponse.hasPage()) {
                                if (baseResponse.page.nextPage == 0L) {
                                    challengesAdapterKt?.loadMoreEnd(true)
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

    private fun emptyViewVisibility(isVisible: Boolean, status: String?) {
        // getString and view access need an attached fragment, so a response arriving after detach
        // does nothing here.
        if (!isAdded)
            return

        try {
            // The cast assumes the empty view sits in a RelativeLayout; any other parent throws,
            // and the catch below swallows it.
            val params = binding?.viewEmpty?.root?.layoutParams as RelativeLayout.LayoutParams

            // Centers the empty view and clears its margins each time, before it is shown or
            // hidden.
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            params.setMargins(0, 0, 0, 0)
            binding?.viewEmpty?.root?.layoutParams = params
            if (isVisible) {
                binding?.viewEmpty?.root?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.cric_pay_blank_stat)

                binding?.viewEmpty?.tvTitle?.text = status

                // Only the image and title are shown; the detail text and the action button stay
                // hidden, even though the button's label is still set.
                binding?.viewEmpty?.tvDetail?.visibility = View.GONE
                binding?.viewEmpty?.btnAction?.visibility = View.GONE
                binding?.viewEmpty?.btnAction?.text = getString(R.string.find_a_team)
            } else {
                binding?.viewEmpty?.root?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

}
