/*
 * Shows a paged, pull-to-refresh list of arrange-match challenges, either those the user sent or
 * those sent to the user, as chosen by isYourChallenges. getChallenges loads a page through
 * ApiCallManager under the tag getArrangeMatchHistory. The first non-empty reply creates the
 * adapter over dataSet, and later replies either replace its rows (refresh) or append to them
 * (load more). The loadingData and loadmore flags keep loads from overlapping and gate load-more,
 * while the stored BaseResponse holds the paging cursor. Row buttons lead to the dialer, the team
 * profile, or reject and cancel confirmations whose API replies remove the row and then re-check
 * the empty state.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.view.Button
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchesLiveBinding
import com.norvirex.norvirex.model.ChallengesKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own refresh listener and load-more listener; setFilterType switches which list is
 * shown and reloads it.
 */
class ChallengesListFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so code run from API replies reaches views
     * through ?. or explicit null checks.
     */
    private var binding: FragmentMatchesLiveBinding? = null
    /**
     * Internal so AcceptChallengeRequestCallback can edit rows. It stays null until the first
     * reply that has at least one item, which is why callers use ?. or return early.
     */
    internal var challengesAdapterKt: ChallengesAdapterKt? = null
    /**
     * The last successful list reply; onLoadMoreRequested reads its page info (nextPage and
     * datetime) to ask for the following page.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * True while a list request is in flight; onRefresh and onLoadMoreRequested start no new
     * request while it is set.
     */
    private var loadingData: Boolean = false
    /**
     * Cleared when a request starts and set again once its reply is handled. Load-more fires only
     * while it is true, and getChallenges shows the full-screen progress bar only while it is
     * false, as on the first load.
     */
    private var loadmore: Boolean = false
    private val QUIZ_POLL: Int = 7

    /**
     * The list handed to the adapter when it is created. A refresh clears and refills it, and its
     * size drives the empty-view decisions.
     */
    internal val dataSet = arrayListOf<ChallengesKt>()
    /**
     * Picks the list type sent to the API (YOUR_CHALLENGES or CHALLENGES_FOR_YOU), the empty-state
     * message and the analytics event name.
     */
    private var isYourChallenges = true
    private var filterType = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMatchesLiveBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Wires up swipe refresh, the vertical layout, row button clicks and the empty view's action
     * button. No data is fetched here: loading starts from setFilterType or from a pull to
     * refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvMatches?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))

        binding?.swipeLayout?.setOnRefreshListener(this)
        binding?.swipeLayout?.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)
        binding?.rvMatches?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // Only child views react, and plain row taps do nothing. Each branch compares the row's
        // status string ignoring case.
        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {}
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val item = adapter!!.data[position] as ChallengesKt
                when {
                    // Accept button: a CALL row opens the dialer with the row's mobile, and an
                    // ACCEPT row opens the team profile for this arrange match. Any other status
                    // does nothing.
                    view!!.id == R.id.btnAccept -> {
                        if (item.status.equals("CALL", true)) {
                            try {
                                // ACTION_DIAL only fills in the dialer and places no call. A
                                // device without a dialer throws, which is turned into the
                                // not-supported error bar.
                                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.mobile))
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                activity?.showBottomErrorBar(getString(R.string.error_device_not_supported))
                            }
                        } else if (item.status.equals("ACCEPT", true)) {
                            startActivity(Intent(activity, TeamDetailProfileActivity::class.java).also {
                                it.putExtra("arrangeMatchId", item.arrangeMatchId)
                                // teamId is passed as a String, while arrangeMatchId keeps its own
                                // type.
                                it.putExtra("teamId", "${item.teamId}")
                                it.putExtra("isArrangeMatch", true)
                            })
                        }
                    }
                    // Ignore button: ACCEPT rows get a reject confirmation and SEND rows a cancel
                    // confirmation.
                    view.id == R.id.btnIgnore -> {
                        if (item.status.equals("ACCEPT", true)) {
                            showRejectAlert(position)
                        } else if (item.status.equals("SEND", true)) {
                            showCancelAlert(position)
                        }
                    }
                    view.id == R.id.tvMag -> {
                        startActivity(Intent(activity, TeamDetailProfileActivity::class.java).also {
                            it.putExtra("arrangeMatchId", item.arrangeMatchId)
                            it.putExtra("teamId", "${item.teamId}")
                            it.putExtra("isArrangeMatch", true)
                        })
                    }
                }
            }
        })

        // Inside ArrangeMatchActivityKt this calls setCurrerntItem(0). It then logs an analytics
        // event named for the current list type, and any failure while logging is caught and
        // printed.
        binding?.viewEmpty?.btnAction?.setOnClickListener {
            val activity = activity
            if (activity is ArrangeMatchActivityKt) {
                activity.setCurrerntItem(0)
            }

            try {
                FirebaseHelper.getInstance(activity).logEvent(if (isYourChallenges) "find_team_sent" else "find_team_received")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Cancels a challenge the user sent. The id is read before the request and captured by the
     * reply handler, and an id of -1 returns without any request.
     */
    fun cancelChallengeRequest(position: Int) {
        if (challengesAdapterKt == null) return
        val arrangeMatchId = (challengesAdapterKt!!.data[position] as ChallengesKt).arrangeMatchId!!
        if (arrangeMatchId == -1) return

        // The reply hides this dialog first, on both error and success.
        val dialog = Utils.showProgress(activity, true)
        // Needs a signed-in user, since currentUser is asserted non-null here.
        val callback = NorviRex.apiClient.cancelChallenge(Utils.udid(activity), NorviRex.getApp().currentUser!!.accessToken, (challengesAdapterKt!!.data[position] as ChallengesKt).arrangeMatchId!!)
        ApiCallManager.enqueue("cancelChallenge", callback, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)

                if (err != null) {
                    Logger.d("cancelChallenge err $err")
                    activity?.showBottomErrorBar(err.message!!)
                    return
                }
                val element = baseResponse!!.data as JsonObject
                Logger.d("cancelChallenge $element")
                val json: JSONObject
                try {
                    json = JSONObject(element.toString())
                    activity?.showBottomSuccessBar("", json.optString("message"))
                    // Removes the row for this arrange match, wherever it sits in the list now.
                    challengesAdapterKt!!.data.removeAll { (it as ChallengesKt).arrangeMatchId == arrangeMatchId }
                    challengesAdapterKt!!.notifyDataSetChanged()
                    checkIsListBlank()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Rejects a challenge the user received. It follows the same steps as cancelChallengeRequest:
     * skip an id of -1, call rejectChallenge, then remove every row with that id and re-check the
     * empty state.
     */
    fun rejectChallengeRequest(position: Int) {
        if (challengesAdapterKt == null) return

        val arrangeMatchId = (challengesAdapterKt!!.data[position] as ChallengesKt).arrangeMatchId!!
        if (arrangeMatchId == -1) return

        val dialog = Utils.showProgress(activity, true)
        val callback = NorviRex.apiClient.rejectChallenge(Utils.udid(activity), NorviRex.getApp().currentUser!!.accessToken, (challengesAdapterKt!!.data[position] as ChallengesKt).arrangeMatchId!!)
        ApiCallManager.enqueue("rejectChallenge", callback, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)

                if (err != null) {
                    Logger.d("rejectChallenge err $err")
                    activity?.showBottomErrorBar(err.message!!)
                    return
                }
                val element = baseResponse!!.data as JsonObject
                Logger.d("rejectChallenge $element")
                val json: JSONObject
                try {
                    json = JSONObject(element.toString())
                    activity?.showBottomSuccessBar("", json.optString("message"))
                    challengesAdapterKt!!.data.removeAll { (it as ChallengesKt).arrangeMatchId == arrangeMatchId }
                    challengesAdapterKt!!.notifyDataSetChanged()
                    checkIsListBlank()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Shows the result of a successful accept: the statement as HTML, the player name, the number
     * with its country code and the logo. Call opens the dialer. The dialog is not cancelable, so
     * only its buttons close it. AcceptChallengeRequestCallback calls this.
     */
    fun challengeAcceptedDialog(json: JSONObject) {
        val dialogBuilder = AlertDialog.Builder(requireActivity(), R.style.DialogStyle)
        val li = LayoutInflater.from(activity)
        val dialogView = li.inflate(R.layout.dialog_send_challenge, null)
        dialogBuilder.setView(dialogView)

        val dialog = dialogBuilder.create()
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        // With no signed-in user the dialog is built but never shown.
        if (NorviRex.getApp().currentUser == null) {
            return
        }

        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tvMsg = dialogView.findViewById<TextView>(R.id.tvMsg)
        val tvNote = dialogView.findViewById<TextView>(R.id.tvNote)
        val tvMobile = dialogView.findViewById<TextView>(R.id.tvMobile)
        val tvNumber = dialogView.findViewById<TextView>(R.id.tvNumber)
        val tvPlayerName = dialogView.findViewById<TextView>(R.id.tvPlayerName)

        val imgPlayer = dialogView.findViewById<CircleImageView>(R.id.imgPlayer)

        val linearLayoutGrid = dialogView.findViewById<View>(R.id.linearLayoutGrid) as LinearLayout
        val btnPositive = dialogView.findViewById<Button>(R.id.btnPositive)
        val btnNegative = dialogView.findViewById<Button>(R.id.btnNegative)
        tvTitle.text = getString(R.string.alert_title_accepted)
        // The statement is rendered as HTML; the ScrollingMovementMethod set below lets long text
        // scroll inside tvMsg.
        tvMsg.text = Html.fromHtml(json.optString("statement"))
        tvMobile.visibility = View.GONE
        linearLayoutGrid.visibility = View.VISIBLE
        btnPositive.text = getString(R.string.call)
        btnNegative.text = getString(R.string.btn_later)
        btnNegative.visibility = View.VISIBLE

        tvNote.visibility = View.GONE

        tvMsg.movementMethod = ScrollingMovementMethod()

        tvPlayerName.text = json.optString("player_name")
        // Country code, a space, then the number: country_code 44 and mobile 12345 show as "44
        // 12345".
        tvNumber.text = json.optString("country_code") + " " + json.optString("mobile")
        // The logo is loaded only when the string is non-empty; otherwise imgPlayer keeps its
        // layout default.
        if (!Utils.isEmptyString(json.optString("logo"))) {
            Utils.setImageFromUrl(context, json.optString("logo"), imgPlayer, true, true, -1, false, null, "s", "user_profile/")
        }

        btnPositive.setOnClickListener {
            dialog.dismiss()
            try {
                // Dials only the mobile field, without the country code shown in the dialog.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + json.optString("mobile")))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                activity?.showBottomErrorBar(getString(R.string.error_device_not_supported))
            }
        }
        btnNegative.setOnClickListener { dialog.dismiss() }
        val btnClose = dialogView.findViewById<ImageButton>(R.id.btnClose)
        btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Switches between sent and received challenges and reloads as a refresh with no page or
     * cursor. This happens only when the network is available; otherwise the current rows stay.
     */
    fun setFilterType(isYourChallenges: Boolean) {
        this.isYourChallenges = isYourChallenges
        if (Utils.isNetworkAvailable(activity)) getChallenges(null, null, true)
    }

    /**
     * Asks for confirmation first: only a click on the view with id btnAction leads to
     * rejectChallengeRequest. The team name gets "'s" appended for the message text.
     */
    fun showRejectAlert(position: Int) {
        val clickListener = View.OnClickListener { v: View ->
            if (v.id == R.id.btnAction) {
                rejectChallengeRequest(position)
            }
        }

        val item = challengesAdapterKt!!.data[position] as ChallengesKt
        Utils.showAlertNew(getActivity(), getString(R.string.reject_challenge_msg), getString(R.string.reject_challenge_msg, item.teamName + "'s"), "", false, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), clickListener, false)
    }

    /**
     * Same confirmation flow as showRejectAlert, but it leads to cancelChallengeRequest, and the
     * team name is used as is.
     */
    fun showCancelAlert(position: Int) {
        val clickListener = View.OnClickListener { v: View ->
            if (v.id == R.id.btnAction) {
                cancelChallengeRequest(position)
            }
        }

        val item = challengesAdapterKt!!.data[position] as ChallengesKt
        Utils.showAlertNew(getActivity(), getString(R.string.cancel_challenge), getString(R.string.cancel_challenge_msg, item.teamName), "", false, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), clickListener, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A pull while a load is running is ignored; that load's reply turns the swipe spinner off.
     */
    override fun onRefresh() {
        if (!loadingData) getChallenges(null, null, true)
    }

    /**
     * Cancels the list request held under the getArrangeMatchHistory tag when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getArrangeMatchHistory")
    }

    /**
     * Asks for the next page only when no load is running, a reply has been handled and the last
     * reply reports a next page, passing its nextPage and datetime. In every other case,
     * loadMoreEnd is posted 1.5 seconds later. It then runs only if loadmore is still true,
     * meaning no new load began meanwhile.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                val pageNo = baseResponse!!.page.nextPage
                getChallenges(pageNo, baseResponse!!.page.datetime, false)
                return
            }
        }
        Handler().postDelayed({ if (loadmore) challengesAdapterKt!!.loadMoreEnd(true) }, 1500L)
    }

    /**
     * Loads one page, where null pageNo and dateTime request a fresh list. isPullToRefresh decides
     * whether the rows replace the current ones or are added after them.
     */
    fun getChallenges(pageNo: Long?, dateTime: Long?, isPullToRefresh: Boolean) {
        if (!loadmore) binding?.progressBar?.visibility = View.VISIBLE

        loadmore = false
        loadingData = true
        // Uses NorviRex.getApp().accessToken here, while the cancel and reject calls read the
        // token from currentUser.
        val callback = NorviRex.apiClient.getArrangeMatchHistory(Utils.udid(activity), NorviRex.getApp().accessToken, if (isYourChallenges) "YOUR_CHALLENGES" else "CHALLENGES_FOR_YOU", pageNo, dateTime)
        ApiCallManager.enqueue("getArrangeMatchHistory", callback, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // Both spinners are cleared first, whatever the outcome. binding is checked
                // because the reply can arrive after onDestroyView.
                try {
                    if (binding != null && binding!!.progressBar != null) {
                        binding!!.progressBar.visibility = View.GONE
                    }
                    if (binding != null && binding!!.swipeLayout != null) {
                        binding!!.swipeLayout.isRefreshing = false
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // On error the flags are reset so refresh and load-more work again, and load-more
                // is ended. The error text goes to the empty view only when dataSet holds no rows.
                if (err != null) {
                    loadmore = true
                    loadingData = false
                    challengesAdapterKt?.loadMoreEnd(true)
                    if (dataSet.size <= 0) {
                        emptyViewVisibility(true, err.message!!)
                    }
                    return
                }
                // Stored before parsing so that onLoadMoreRequested uses this reply's paging info.
                this@ChallengesListFragmentKt.baseResponse = baseResponse
                Logger.d("getArrangeMatchHistory $baseResponse")
                try {
                    val jsonArray = baseResponse!!.jsonArray
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val feedArrayList = arrayListOf<ChallengesKt>()
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            feedArrayList.add(ChallengesKt(jsonObject))
                        }

                        // The first non-empty reply builds the adapter over dataSet and registers
                        // this fragment for load-more. A reply without page info ends load-more at
                        // once.
                        if (challengesAdapterKt == null) {
                            dataSet.addAll(feedArrayList)
                            challengesAdapterKt = ChallengesAdapterKt(requireActivity(), dataSet)
                            challengesAdapterKt!!.setEnableLoadMore(true)
                            binding?.rvMatches?.adapter = challengesAdapterKt
                            challengesAdapterKt!!.setOnLoadMoreListener(this@ChallengesListFragmentKt, binding?.rvMatches)
                            if (baseResponse != null) {
                                if (!baseResponse.hasPage()) {
                                    challengesAdapterKt!!.loadMoreEnd(true)
                                }
                            }
                        } else {
                            // A refresh clears and replaces the rows and turns load-more back on.
                            // A load-more appends the rows and marks that load as complete.
                            if (isPullToRefresh) {
                                challengesAdapterKt!!.data.clear()
                                dataSet.clear()
                                dataSet.addAll(feedArrayList)
                                challengesAdapterKt!!.setNewData(feedArrayList)
                                challengesAdapterKt!!.setEnableLoadMore(true)
                            } else {
                                challengesAdapterKt!!.addData(feedArrayList)
                                challengesAdapterKt!!.loadMoreComplete()
                            }

                            // A nextPage of 0 means no further page, so load-more ends.
                            if (baseResponse?.hasPage() == true && baseResponse.page.nextPage == 0L) {
                                challengesAdapterKt!!.loadMoreEnd(true)
                            }
                        }
                        loadmore = true
                        loadingData = false
                        // dataSet was just filled when the adapter is created or refreshed, so in
                        // those cases this hides the empty view.
                        if (dataSet.size == 0) {
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                        } else {
                            emptyViewVisibility(false, "")
                        }
                    } else {
                        // Empty page: a refresh clears all rows, and load-more ends either way.
                        // The empty view appears only if both dataSet and the adapter hold no
                        // rows.
                        loadmore = true
                        loadingData = false
                        if (isPullToRefresh) {
                            dataSet.clear()
                            challengesAdapterKt?.setNewData(arrayListOf())
                        }
                        challengesAdapterKt?.loadMoreEnd(true)
                        if (dataSet.size == 0 && (challengesAdapterKt == null || challengesAdapterKt!!.data.size == 0)) {
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                        }
                    }

                    // Runs after either branch above, so a nextPage of 0 also ends load-more when
                    // the page came back empty.
                    if (baseResponse != null && baseResponse.hasPage() && baseResponse.page.nextPage == 0L) {
                        challengesAdapterKt!!.loadMoreEnd(true)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    loadmore = true
                    loadingData = false
                    challengesAdapterKt?.loadMoreFail()
                } catch (e: Exception) {
                    e.printStackTrace()
                    loadmore = true
                    loadingData = false
                    challengesAdapterKt?.loadMoreFail()
                }
            }
        })
    }

    /**
     * Shows the empty message for the current list type when the adapter holds no rows; the
     * adapter must already exist. Called after a row is removed here or by
     * AcceptChallengeRequestCallback.
     */
    fun checkIsListBlank() {
        if (challengesAdapterKt!!.data.size == 0) {
            emptyViewVisibility(true, getString(if (isYourChallenges) R.string.error_msg_your_challenges else R.string.error_msg_challenge_for_you))
        } else {
            emptyViewVisibility(false, "")
        }
    }

    /**
     * Does nothing once the fragment is detached. It centers the empty view with zero margins
     * before showing or hiding it, and when shown it sets the given title, hides the detail text
     * and labels the button as find a team. Any view error is caught and printed.
     */
    private fun emptyViewVisibility(visible: Boolean, title: String) {
        try {
            if (isAdded) {
                val layoutParams = binding!!.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                layoutParams.setMargins(0, 0, 0, 0)
                binding!!.viewEmpty.root.layoutParams = layoutParams

                if (!visible) {
                    binding!!.viewEmpty.root.visibility = View.GONE
                } else {
                    binding!!.viewEmpty.root.visibility = View.VISIBLE
                    binding!!.viewEmpty.ivImage.setImageResource(R.drawable.arrange_a_match_blank_state_icon)
                    binding!!.viewEmpty.tvTitle.text = title
                    binding!!.viewEmpty.tvDetail.visibility = View.GONE

                    binding!!.viewEmpty.btnAction.visibility = View.VISIBLE
                    binding!!.viewEmpty.btnAction.text = getString(R.string.find_a_team)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
