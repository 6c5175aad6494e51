/*
 * Shows a paged list of "looking for" posts fetched from the relevant-feed API for the post id,
 * type, city and ground ids passed in the intent, plus the latitude and longitude saved in
 * preferences. onCreate reads the extras and initData sends the first request; getReleventPostList
 * creates the adapter on the first non-empty response, then appends or, after onActivityResult,
 * replaces rows. The adapter calls onLoadMoreRequested, which sends the nextPage and datetime of
 * the last response back to the API. The flags loadmore, loadingData and isRefresh tie these steps
 * together, and onStop and onRestart cancel and resend an unfinished request. Row taps load full
 * details into a dialog or start dial, WhatsApp, DM, profile or share actions, and the switch
 * saves the post's notify flag.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.DMOpenSources
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.databinding.ActivityChooseCategoryBinding
import com.norvirex.norvirex.lookingfor.adapter.LookingForAdapter
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException

/**
 * Implements RequestLoadMoreListener so the adapter set up in getReleventPostList can call
 * onLoadMoreRequested when the list is scrolled to its end.
 */
class RelevantLookingForPostListActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    lateinit var binding:ActivityChooseCategoryBinding
    internal var lookingForAdapter: LookingForAdapter? = null
    var baseResponse: BaseResponse? = null
    /**
     * Rows are first added here and this list is handed to the adapter's constructor; its size
     * decides whether the empty view is shown after each response.
     */
    internal var postDataSet: ArrayList<LookingFor> = ArrayList()
    /**
     * Starts false so the first request shows the full-screen progress bar. After any response it
     * is true, so later page loads skip that bar and onLoadMoreRequested may fetch again.
     */
    var loadmore = false
    /**
     * True from sending a feed request until its response is handled; onRestart uses it to tell
     * that a request was cancelled by onStop.
     */
    var loadingData = false
    /**
     * Set only by onActivityResult; makes the next successful response replace the list instead of
     * appending, and is cleared once that response is parsed.
     */
    var isRefresh = false
    internal var dialog: Dialog? = null
    val REQUEST_POST_DETAILS = 3

    /**
     * Once set, onBackPressed returns RESULT_OK so the calling screen knows the data changed.
     */
    var isUpdateRequest = false
    var isNotifyForRelevant = false
    var type: String? = ""
    var lookingForId: String? = ""
    var cityIds: String? = ""
    var groundId: String? = ""


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.my_looking_post)
        type = intent?.extras?.getString("extra_post_type")
        lookingForId = intent?.extras?.getString("looking_for_id")

        // The notify row shows only when the extra is present and lookingForId is not blank,
        // because the toggle sends that id to the API; the switch's start state comes from the
        // same extra, defaulting to false.
        if (intent.hasExtra("nofify_for_relevant_post")) {
            isNotifyForRelevant = intent?.extras?.getBoolean("nofify_for_relevant_post", false) ?: false
            binding.lnrNotify.visibility=if (lookingForId.isNullOrBlank())View.GONE else View.VISIBLE
        } else {
            binding.lnrNotify.visibility=View.GONE
        }
        // These are read before initData because the first feed request in initData passes them as
        // filters.
        cityIds = intent?.extras?.getString("city_id")
        groundId = intent?.extras?.getString("extra_ground_id")

        // initData sets the switch's checked state before bindWidgetEventHandler attaches its
        // listener, so that initial state does not send addPostApiCall.
        initData()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        // Both handlers look up the row in the adapter's data by position and ignore rows marked
        // closed.
        binding.rvCategory.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (lookingForAdapter != null) {
                    var lookingFor = lookingForAdapter?.data?.get(position) as LookingFor
                    if (lookingFor.isClose)
                        return
                    onPostClick(lookingFor)
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (lookingForAdapter != null) {
                    var lookingFor = lookingForAdapter?.data?.get(position) as LookingFor
                    if (lookingFor.isClose)
                        return

                    // Child views: the info label runs the contact action, the card body opens
                    // details, the avatar opens the poster's mini profile and the share icon
                    // shares the post's own share text.
                    when (view!!.id) {
                        R.id.tvTapInFo -> {
                            onActionClick(lookingFor)
                        }
                        R.id.foregroundView -> {
                            onPostClick(lookingFor)
                        }
                        R.id.imgPlayer -> {
                            Utils.openMiniProfile(this@RelevantLookingForPostListActivityKt, lookingFor.userId!!, null, null)
                        }

                        R.id.ivShare -> {
                            Utils.startShare(this@RelevantLookingForPostListActivityKt,
                                null,
                                "text/plain",
                                "Share via",
                                lookingFor.shareText,
                                true,
                                lookingFor.lookingType,
                                lookingFor.userName)
                        }
                    }
                }
            }
        })

        // Every toggle sends the switch's new state; on failure only an error bar is shown and the
        // switch keeps its new position.
        binding.switchNotify.setOnCheckedChangeListener { buttonView, isChecked ->
            addPostApiCall()
        }
    }

    /**
     * Shows the empty view full height on a white background with the blank-state image and the
     * given message, hiding its title; false only hides it.
     */
    private fun emptyViewVisibility(visibility: Boolean, message: String?): Unit {
        if (visibility) {
            val layoutParams = binding.viewEmpty.root.layoutParams as  RelativeLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.viewEmpty.root.layoutParams=layoutParams
            binding.viewEmpty.tvDetail.setPadding(Utils.convertDp2Pixels(this, 25), Utils.convertDp2Pixels(this, 25), Utils.convertDp2Pixels(this, 25), 0)
            binding.viewEmpty.root.setBackgroundResource(R.color.white)
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.tvDetail.text = message
            binding.viewEmpty.tvDetail.setTextColor(ContextCompat.getColor(this, R.color.grayscale80))
            binding.viewEmpty.ivImage.setImageResource(R.drawable.relevant_post_blank_stat)
        } else
            binding.viewEmpty.root.visibility = View.GONE
    }

    private fun initData() {
        binding.viewHeader.visibility = View.GONE
        binding.layBottom.visibility = View.GONE
        binding.rvCategory.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvCategory.setPadding(Utils.convertDp2Pixels(this, 6), 0, Utils.convertDp2Pixels(this, 6), Utils.convertDp2Pixels(this, 4))
        // Without a network a placeholder is shown whose click retries the first page.
        if (!Utils.isNetworkAvailable(this))
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layMain, View.OnClickListener { getReleventPostList(null, null) })
        else
            getReleventPostList(null, null)

        binding.layMain.setBackgroundColor(ContextCompat.getColor(this,R.color.grayscale10))
        binding.switchNotify.isChecked=isNotifyForRelevant
    }

    /**
     * Sends is_notify_relevant_post as 1 or 0 from the switch along with the post's _id, showing a
     * progress dialog kept in the dialog field until the reply.
     */
    fun addPostApiCall() {
        val jsonElements = JsonObject()
        jsonElements.addProperty("is_notify_relevant_post", if (binding.switchNotify.isChecked) 1 else 0)
        jsonElements.addProperty("_id", lookingForId)
        Logger.d("request $jsonElements")

        dialog = Utils.showProgress(this, true)
        val apiCallAddLookingFor = NorviRex.apiClient.editLookingForNotifyFlag(Utils.udid(this), NorviRex.app.accessToken, jsonElements)
        ApiCallManager.enqueue("add_looking_for_post", apiCallAddLookingFor, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (error != null) {
                    Logger.d("err $error")
                    val errorDes = error.message
                    CommonUtilsKt.showBottomErrorBar(this@RelevantLookingForPostListActivityKt, "", errorDes)
                    return
                }
                Logger.d("add_looking_for_post ${baseResponse?.jsonObject}")
            }
        })
    }

    /**
     * Null lastpage and lastDate ask for the first page; later pages pass the nextPage and
     * datetime of the previous response. Each request asks for 12 rows.
     */
    fun getReleventPostList(lastpage: Long?, lastDate: Long?) {
        if (!loadmore)
            binding.progressBar!!.visibility = View.VISIBLE

        loadmore = false
        loadingData = true
        val lat = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getDouble("key_eco_latitude")
        val long = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getDouble("key_eco_longitude")

        val apiQuery = NorviRex.apiClient.getRelevantLookingForFeed(Utils.udid(this), NorviRex.app.accessToken, lookingForId, lastpage, lastDate, 12, type, cityIds, groundId, lat, long)
        ApiCallManager.enqueue("getReleventLookingForFeed", apiQuery, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                binding.progressBar!!.visibility = View.GONE
                // On error, paging is ended and the loading flags are reset; the error message
                // replaces the list only when nothing is shown yet.
                if (error != null) {
                    loadmore = true
                    loadingData = false
                    if (lookingForAdapter != null)
                        lookingForAdapter!!.loadMoreEnd(true)
                    if (postDataSet.size > 0)
                        return
                    val msg = error.message
                    emptyViewVisibility(true, msg)
                    return
                }

                // Kept so onLoadMoreRequested and onRestart can read its page info.
                this@RelevantLookingForPostListActivityKt.baseResponse = baseResponse
                Logger.d("getReleventLookingForFeed $baseResponse")

                try {
                    val jsonArray = baseResponse!!.jsonArray
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val gson = Gson()
                        val lookingForList = java.util.ArrayList<LookingFor>()
                        for (i in 0 until jsonArray.length()) {
                            val obj = jsonArray.getJSONObject(i)
                            val lookingFor = LookingFor(obj)
                            // Rows whose itemType is 0 are dropped, so a page of 12 rows with two
                            // such rows adds 10.
                            if (lookingFor.itemType != 0) {
                                lookingForList.add(lookingFor)
                            }
                        }
                        // The first non-empty response builds the adapter and turns on load more;
                        // a response without page info ends paging at once.
                        if (lookingForAdapter == null) {
                            postDataSet.addAll(lookingForList)
                            lookingForAdapter = LookingForAdapter(this@RelevantLookingForPostListActivityKt, R.layout.raw_my_looking_for, postDataSet)
                            lookingForAdapter?.setEnableLoadMore(true)
                            binding.rvCategory.adapter = lookingForAdapter
                            lookingForAdapter?.setOnLoadMoreListener(this@RelevantLookingForPostListActivityKt, binding.rvCategory)
                            if (this@RelevantLookingForPostListActivityKt.baseResponse != null && !baseResponse!!.hasPage())
                                lookingForAdapter?.loadMoreEnd(true)
                        } else {
                            // After a refresh the rows are swapped for the new page and load more
                            // is turned back on, since an earlier loadMoreEnd may have stopped it.
                            if (isRefresh) {
                                lookingForAdapter?.data?.clear()
                                postDataSet.clear()
                                postDataSet.addAll(lookingForList)
                                lookingForAdapter?.setNewData(lookingForList)
                                lookingForAdapter?.setEnableLoadMore(true)
                            } else {
                                lookingForAdapter?.addData(lookingForList)
                                lookingForAdapter?.loadMoreComplete()
                            }
                            // A nextPage of 0 marks the last page, so the adapter stops asking for
                            // more.
                            if (this@RelevantLookingForPostListActivityKt.baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L)
                                lookingForAdapter?.loadMoreEnd(true)
                        }
                    } else if (isRefresh) {
                        lookingForAdapter?.data?.clear()
                        postDataSet.clear()
                        lookingForAdapter?.notifyDataSetChanged()
                    } else {
                        lookingForAdapter?.loadMoreComplete()
                    }
                    // These resets sit inside the try, so if parsing throws they are skipped and
                    // loadingData stays true, which blocks onLoadMoreRequested from fetching.
                    loadmore = true
                    loadingData = false
                    isRefresh = false
                    // Repeated here so the last-page check also runs when the page came back
                    // empty.
                    if (this@RelevantLookingForPostListActivityKt.baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L)
                        lookingForAdapter?.loadMoreEnd(true)

                    if (postDataSet.size == 0) {
                        val msg = getString(R.string.relevant_blank_stat_msg)
                        emptyViewVisibility(true, msg)
                    } else
                        emptyViewVisibility(false, "")

                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }
        })
    }

    /**
     * howToContact is matched ignoring case against CALL, WHATSAPP and NORVIREX DM; any other
     * value does nothing. For CALL, country code 91 and number 98765 give the dial URI
     * tel:9198765, which opens the dialer without placing the call.
     */
    fun onActionClick(lookingFor: LookingFor?) {
        when {
            lookingFor?.howToContact!!.equals("CALL", true) -> try {
                val phoneCall = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${lookingFor!!.countryCode}${lookingFor!!.mobileNumber}"))
                phoneCall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(phoneCall)
            } catch (e: Exception) {
                e.printStackTrace()
                // Shown when starting the dial intent throws, for example on a device with no
                // dialer.
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_device_not_supported))
            }
            lookingFor?.howToContact!!.equals("WHATSAPP", true) -> {
                Utils.startShareWhatsAppStatus(this, getString(R.string.looking_for_contact_text), "${lookingFor!!.countryCode}${lookingFor!!.mobileNumber}")
            }
            // The DM chat opens only when the poster's userId is known, sending the post's own
            // contact message or the default contact text if that is empty.
            lookingFor?.howToContact!!.equals("NORVIREX DM", true) -> {
                if (lookingFor?.userId != null) {
                    var intent = Intent(this, ChatActivity::class.java)
                    intent.putExtra("playerId", lookingFor?.userId)
                    intent.putExtra("isFromSource", DMOpenSources.LOOKING_FOR.source)
                    intent.putExtra("extra_dm_sub_type", lookingFor?.type)
                    if (lookingFor.contactMessageText.isNullOrEmpty())
                        intent.putExtra("extra_message", getString(R.string.looking_for_contact_text))
                    else
                        intent.putExtra("extra_message", lookingFor?.contactMessageText)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * A tournamentId above 0 opens that tournament's matches; null counts as 0 and falls back to
     * the poster's mini profile. The row is then redrawn.
     */
    fun onProfileAction(lookingFor: LookingFor, position: Int) {
        if ((lookingFor.tournamentId ?: 0) > 0) {
            val intent = Intent(this, TournamentMatchesActivity::class.java)
            intent.putExtra("tournamentId", lookingFor.tournamentId)
            startActivity(intent)
        } else {
            Utils.openMiniProfile(this@RelevantLookingForPostListActivityKt, lookingFor.userId!!, null, null)
        }
        lookingForAdapter?.notifyItemChanged(position)
    }

    /**
     * Guests get a popup instead. Without a feedId nothing happens; otherwise the full post is
     * fetched by id, and the dialog gets that fresh record while the strike-through flags come
     * from the tapped row. A failed fetch shows nothing.
     */
    fun onPostClick(lookingForData: LookingFor) {
        if (NorviRex.app.isGuestUser) {
            Utils.openGusetUserPopup(this)
            return
        }
        val feedId = lookingForData.feedId ?: return
        CommonUtilsKt.getLookingForTypeById(this, feedId, object : OnCallBackResponse {
            override fun doOnSuccess(response: Any?) {
                val lookingForData1 = LookingFor((response as BaseResponse).jsonObject!!)

                val ft = supportFragmentManager
                val dialogFragment = LookingMoreInfoDialogFragment.newInstance()
                dialogFragment.isBallTypeIdStrikeThrough = lookingForData.isBallTypeIdStrikeThrough
                dialogFragment.isGroundTypeStrikeThrough = lookingForData.isGroundTypeStrikeThrough
                dialogFragment.isWhatValueStrikeThrough = lookingForData.isWhatValueStrikeThrough
                val b= Bundle()
                b.putParcelable("extra_looking_data", lookingForData1)
                dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                dialogFragment.arguments = b
                dialogFragment.isCancelable = true
                dialogFragment.show(ft, "fragment_alert")
            }

            override fun doOnError(response: Any?) {

            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful return from the details screen reloads from the first page, replacing the
        // list, and marks that back navigation should report a change.
        if (resultCode == RESULT_OK && requestCode == REQUEST_POST_DETAILS) {
            isRefresh = true
            getReleventPostList(null, null)
            isUpdateRequest = true
        }
    }

    fun onShareAction(lookingFor: LookingFor, position: Int) {
        Utils.startShare(this@RelevantLookingForPostListActivityKt,
            null,
            "text/plain",
            "Share via",
            getString(R.string.share_text_looking_post, lookingFor.shareText),
            true,
            lookingFor.lookingType,
            lookingFor.userName)
    }

    override fun onBackPressed() {
        if (isUpdateRequest)
            setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    /**
     * Fetches the next page only when no request is in flight, a response has been received and
     * its page info says another page exists. Otherwise, after 1.5 seconds, load more is ended if
     * no request is running; the adapter exists here because only it calls this method.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            getReleventPostList(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
        } else {
            Handler().postDelayed({
                if (loadmore)
                    lookingForAdapter!!.loadMoreEnd(true)
            }, 1500)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow follows the same path as the back button, including the result
        // code.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Cancels by the same tag used in getReleventPostList, so loadingData stays true and
        // onRestart can resend.
        ApiCallManager.cancelCall("getReleventLookingForFeed")
    }

    override fun onRestart() {
        super.onRestart()
        // A feed request cancelled in onStop is sent again, for the same page.
        if (loadingData) {
            // On refresh both values are null so the first page is requested again; otherwise the
            // last response's nextPage and datetime give the page that was being fetched, and with
            // no response yet both are null, which again means the first page.
            val page = if (isRefresh) null else baseResponse?.page
            getReleventPostList(page?.nextPage, page?.datetime)
        }
    }

}
