/*
 * Shows the ratings and reviews for one entity, such as an academy, coach, ground or service,
 * identified by academyId and ecosystemType. The host calls setAcademyRatingsData, which stores
 * the identity and calls getRatingInformation. That request fills the inflated list header with
 * the average, the per-star breakdown and the current user's own comments, then chains getReviews
 * for the first page of other reviews. Further pages arrive through the adapter's load-more
 * callback, which is gated by the loadingData and loadmore flags and by the page data in the last
 * stored baseResponse. Write, reply, edit and delete actions open WriteReviewFragment dialogs or a
 * confirm alert; the ReviewListener callbacks and deleteRating then reload either the summary or
 * the review list.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.emoji2.constants.SharedStrings
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentReviewsBinding
import com.norvirex.norvirex.model.RatingReviewModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements RequestLoadMoreListener so the reviews adapter can ask it for the next page.
 * Implements ReviewListener so a finished review or reply refreshes the matching part of the
 * screen.
 */
class ReviewsFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, ReviewListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through a safe call, so
     * callbacks that arrive after the view is gone skip their UI updates.
     */
    private var binding: FragmentReviewsBinding? = null
    /**
     * Holds the last successful getReviews response; its page field supplies the nextPage and
     * datetime for the next load-more request.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Adapter for the user's own reviews shown inside the header. It is null whenever the last
     * summary had no comment_list entries, so the next non-empty summary builds it again.
     */
    var myRatingReviewAdapterKt: RatingReviewAdapterKt? = null
    /**
     * Set to true while a getReviews request is in flight, and back to false once a response has
     * been handled.
     */
    private var loadingData: Boolean = false
    /**
     * Set to false when a getReviews request starts and to true after its response.
     * onLoadMoreRequested only fetches when this is true and loadingData is false.
     */
    private var loadmore: Boolean = false
    /**
     * Main list adapter, created in onViewCreated over reviewsList with the header attached.
     */
    var ratingReviewAdapterKt: RatingReviewAdapterKt? = null

    /**
     * Inflated once by getHeaderView; the view fields below all point into this header and are
     * only non-null after onViewCreated has run.
     */
    private var headerView: View? = null
    internal var rvRatings: RecyclerView? = null
    internal var ratingBarMain: AppCompatRatingBar? = null
    internal var tvRatings: TextView? = null
    internal var tvTotalRating: TextView? = null
    private var tvName: TextView? = null
    private var tvDate: TextView? = null
    private var tvComment: TextView? = null
    private var tvReplyName: TextView? = null
    internal var tvReplyDate: TextView? = null
    private var tvReplyComment: TextView? = null
    private var ratingBar: AppCompatRatingBar? = null
    private var imgPlayer: CircleImageView? = null
    internal var viewMyReview: LinearLayout? = null
    private var ivEdit: SquaredImageView? = null
    private var ivDelete: SquaredImageView? = null
    private var imgDivider: ImageView? = null
    internal var rtlReply: RelativeLayout? = null
    private var ivReplyDelete: SquaredImageView? = null
    private var ivReplyEdit: SquaredImageView? = null

    internal var rvMyReviews: RecyclerView? = null
    /**
     * academyId, ecosystemName, ecosystemType and createdById are set by setAcademyRatingsData and
     * read by every request and dialog bundle in this class.
     */
    private var academyId: Int = 0
    private var ecosystemName: String = ""
    private var ecosystemType: String = ""
    /**
     * Compared with the current user's id to detect the owner, who gets owner texts and no
     * write-review card.
     */
    private var createdById: Int? = 0
    /**
     * Per-star breakdown rows parsed from rating_data, shown in the header's rvRatings.
     */
    internal var ratingList = ArrayList<RatingReviewModel>()
    /**
     * Backs ratingReviewAdapterKt, so refresh paths must clear both this list and the adapter's
     * data.
     */
    internal var reviewsList = ArrayList<RatingReviewModel>()
    /**
     * The current user's own reviews parsed from comment_list. It is cleared and refilled in
     * place, so the existing adapter only needs notifyDataSetChanged.
     */
    internal var myReviewsList = ArrayList<RatingReviewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentReviewsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Dropping the binding turns the later binding?.… calls made by pending API callbacks into
     * no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Requests the next page only when no request is in flight, loadmore is true, and the stored
     * response reports a next page; in that case the results are appended (isRefresh false). Every
     * other case falls through to a delayed check that ends load-more if loadmore is set. For
     * example, while a request is running loadingData is true and loadmore is false, so nothing is
     * fetched and the delayed check does nothing.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")

        if (loadingData || !loadmore) {

        } else if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {

            // Returning here skips the delayed loadMoreEnd below, which would otherwise close
            // paging while the new page is loading.
            getReviews(baseResponse?.page!!.nextPage, baseResponse?.page!!.datetime, false)
            return
        }

        // Waits 1500 ms before ending load-more. The check reads loadmore again at that point, so
        // a request started in between leaves the footer alone.
        Handler().postDelayed({
            if (loadmore) {
                ratingReviewAdapterKt!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    override fun onStop() {
        // The tags must match the ones passed to ApiCallManager.enqueue in this class, or those
        // calls keep running after the fragment stops.
        ApiCallManager.cancelCall("getRatingDetailsInformation")
        ApiCallManager.cancelCall("getRatingInformation")
        ApiCallManager.cancelCall("deleteRating")
        ApiCallManager.cancelCall("get_match_type")
        ApiCallManager.cancelCall("checkUserCanGiveRating")
        super.onStop()
    }

    override fun onSuccessfulReply() {
        // A reply only changes the review list, so this reloads the list from the first page and
        // replaces its contents.
        getReviews(null, null, true)
    }

    override fun onSuccessfulReview() {
        // Reloads the summary with refresh true. That updates the header and the user's own
        // reviews, hides any progress dialog, and does not chain getReviews.
        setAcademyRatingsData(academyId, createdById, ecosystemName, ecosystemType, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built over reviewsList, the same list instance that getReviews later
        // clears and refills.
        binding?.rvReviews?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        ratingReviewAdapterKt = RatingReviewAdapterKt(R.layout.raw_reviews, reviewsList)
        ratingReviewAdapterKt!!.setCreatedById(createdById)
        // The header must exist before any getRatingInformation response, because that callback
        // writes to tvRatings, tvTotalRating, ratingBarMain and rvMyReviews.
        ratingReviewAdapterKt!!.addHeaderView(getHeaderView())
        ratingReviewAdapterKt!!.setEnableLoadMore(true)
        binding?.rvReviews?.adapter = ratingReviewAdapterKt
        ratingReviewAdapterKt!!.setOnLoadMoreListener(this, binding?.rvReviews)


        // If the view is recreated after a response that had no page info, load-more is closed
        // right away instead of waiting for a scroll.
        if (baseResponse != null && !baseResponse!!.hasPage()) {
            ratingReviewAdapterKt!!.loadMoreEnd(true)
        }
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding?.cardWriteReview?.setOnClickListener {

            // Guests get a login warning bar; signed-in users go through checkUserCanGiveRating
            // before the write dialog opens.
            if (!NorviRex.getApp().isGuestUser) {
                checkUserCanGiveRating()
            } else {
                activity?.let { activity ->
                    CommonUtilsKt.showBottomWarningBar(
                        activity,
                        resources.getString(R.string.please_login_msg)
                    )
                }
            }
        }

        binding?.viewEmpty?.btnAction?.setOnClickListener {

            if (!NorviRex.getApp().isGuestUser) {
                // emptyViewVisibility sets this button's text to the share string only for the
                // owner inside TournamentOrganizersDetailsActivityKt, so the text decides whether
                // a tap shares or starts a review.
                if ((binding?.viewEmpty?.btnAction?.text!!.equals(getString(R.string.share)) && activity is TournamentOrganizersDetailsActivityKt)) {
                    (activity as TournamentOrganizersDetailsActivityKt).shareClicked()
                } else {
                    checkUserCanGiveRating()
                }

            } else {
                activity?.let { activity ->
                    CommonUtilsKt.showBottomWarningBar(
                        activity,
                        resources.getString(R.string.please_login_msg)
                    )
                }
            }

        }


        // Handles taps on child views of the main review rows: reply, edit or delete a reply, and
        // view the related match.
        binding?.rvReviews?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                val models = ratingReviewAdapterKt?.data
                // The clicked position is used as an index into the adapter's data list, and the
                // row is cast to RatingReviewModel.
                val model = models!![position] as RatingReviewModel
                when (view!!.id) {
                    R.id.tvReply -> {
                        // write reply
                        if (!NorviRex.getApp().isGuestUser) {
                            WriteReviewFragment.newInstance("").apply {
                                val bundle = Bundle()
                                bundle.putInt("ecosystemId", academyId)
                                bundle.putInt("ratingId", model.ratingId ?: -1)
                                bundle.putString("categoryName", ecosystemName)
                                bundle.putString("ecosystemType", this@ReviewsFragmentKt.ecosystemType)
                                bundle.putString("dialog_title", this@ReviewsFragmentKt.getString(R.string.title_reply))
                                bundle.putBoolean("is_tournament_edit", false)
                                bundle.putBoolean("is_reply", true)
                                this.arguments = bundle
                                this.isCancelable = false
                                this.setTargetFragment(this@ReviewsFragmentKt, 0)
                                this.show(this@ReviewsFragmentKt.activity!!.supportFragmentManager, "fragment_alert")
                            }
                        } else {
                            activity?.let { activity ->
                                CommonUtilsKt.showBottomWarningBar(
                                    activity,
                                    resources.getString(R.string.please_login_msg)
                                )
                            }
                        }

                    }

                    R.id.ivReplyEdit -> {
                        // Opens the write dialog in edit mode for the existing reply. It passes
                        // the reply's own ratingId and the reply model as extra_popup_data. There
                        // is no guest check on this path.
                        WriteReviewFragment.newInstance("").apply {
                            val bundle = Bundle()
                            bundle.putInt("ecosystemId", academyId)
                            bundle.putInt("ratingId", model.replyComment?.ratingId ?: -1)
                            bundle.putString("categoryName", ecosystemName)
                            bundle.putString("dialog_title", this@ReviewsFragmentKt.getString(R.string.title_reply))
                            bundle.putString("ecosystemType", this@ReviewsFragmentKt.ecosystemType)
                            bundle.putBoolean("is_tournament_edit", true)
                            bundle.putBoolean("is_reply", true)
                            bundle.putParcelable("extra_popup_data", model.replyComment)
                            this.arguments = bundle
                            this.isCancelable = false
                            this.setTargetFragment(this@ReviewsFragmentKt, 0)
                            this.show(this@ReviewsFragmentKt.activity!!.supportFragmentManager, "fragment_alert")
                        }
                    }

                    R.id.ivReplyDelete -> {
                        // Passes the reply's id with isReply true. A missing reply maps to -1,
                        // which deleteRating rejects, so no call is made.
                        showDeleteAlert(model.replyComment?.ratingId ?: -1, true)
                    }

                    R.id.tvViewMatch -> {
                        // Only rows with a matchId open the match; the id is narrowed to Int for
                        // the match-type request.
                        model.matchId?.let { gotoMatchTypeApi(it.toInt()) }
                    }

                    else ->
                        return
                }
            }
        })

    }

    /**
     * Stores the identity and loads the summary. The !! on each argument means a null argument
     * throws before any state is changed. With refresh false, the flow shows a progress dialog and
     * then chains the first getReviews page.
     */
    fun setAcademyRatingsData(
        academyId: Int?,
        createdById: Int?,
        ecosystemName: String?,
        ecosystemType: String?,
        refresh: Boolean
    ) {
        this.academyId = academyId!!
        this.createdById = createdById!!
        this.ecosystemName = ecosystemName!!
        this.ecosystemType = ecosystemType!!
        getRatingInformation(refresh)
    }


    /**
     * With status true, shows the empty state with a write-a-review button. The owner gets owner
     * texts instead: a Share button inside TournamentOrganizersDetailsActivityKt, and no button
     * anywhere else. Other users see the generic title with the given message. With status false,
     * shows the data view.
     */
    private fun emptyViewVisibility(status: Boolean, message: String) {
        binding?.apply {
            if (status) {
                viewEmpty.root.visibility = View.VISIBLE
                scrollViewViewEmpty.visibility = View.VISIBLE
                viewData.visibility = View.GONE

                viewEmpty.ivImage.visibility = View.VISIBLE
                viewEmpty.btnAction.visibility = View.VISIBLE
                btnWriteReview.visibility = View.GONE

                viewEmpty.btnAction.text = getString(R.string.write_a_review)
                viewEmpty.ivImage.setImageResource(R.drawable.rating_blankstate)
                // The owner is a signed-in user whose userId equals createdById.
                if (!NorviRex.getApp().isGuestUser && (NorviRex.getApp().currentUser.userId == createdById)) {

                    if (activity is TournamentOrganizersDetailsActivityKt) {
                        viewEmpty.btnAction.text = getString(R.string.share)
                        viewEmpty.tvDetail.text = getString(R.string.owner_review_organiser_message)
                    } else {
                        viewEmpty.btnAction.visibility = View.GONE
                        viewEmpty.tvDetail.text = getString(R.string.owner_review_message)
                    }
                    viewEmpty.tvTitle.text = getString(R.string.owner_review_title)
                } else {
                    viewEmpty.tvTitle.text = getString(R.string.its_empty_in_here)
                    viewEmpty.tvDetail.text = message
                }
            } else {
                viewEmpty.root.visibility = View.GONE
                scrollViewViewEmpty.visibility = View.GONE
                viewData.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Fetches the summary for academyId and ecosystemType. On success it fills the header, the
     * per-star breakdown and the user's own reviews. It then either loads the first page of
     * reviews (refreshRating false) or just hides the progress dialog (refreshRating true).
     */
    fun getRatingInformation(refreshRating: Boolean) {
        val call = NorviRex.apiClient.getRatingInformation(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            academyId, ecosystemType
        )
        if (!refreshRating)
            // The dialog is kept in the shared field so that this callback or the chained
            // getReviews can hide it.
            dialog = Utils.showProgress(activity, true)

        ApiCallManager.enqueue("getRatingInformation", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) // Skip when the fragment is no longer added to its activity.
                {
                    return
                }
                // On failure the progress is hidden, the empty state shows the server message, and
                // the host activity receives null ratings.
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(true, errorResponse.message)
                    updateHeaderRating(null)
                } else {

                    val json = baseResponse!!.data as JsonObject
                    Logger.d("getRatingInformation $json")
                    try {
                        val dataJson = JSONObject(json.toString())
                        tvRatings!!.text = dataJson.optString("rating")
                        // The count is wrapped in parentheses; for example, total_rating 12 is
                        // shown as "(12)".
                        tvTotalRating!!.text = "(" + dataJson.optString("total_rating") + ")"
                        ratingBarMain!!.rating = dataJson.optDouble("rating").toFloat()
                        updateHeaderRating(dataJson)

                        // Each rating_data entry becomes one breakdown row. The list is cleared
                        // first so repeated refreshes do not stack rows.
                        val jsonRating = dataJson.optJSONArray("rating_data")
                        ratingList.clear()
                        for (i in 0 until jsonRating.length()) {
                            val ratingJson = jsonRating.getJSONObject(i)
                            val ratingReviewModel = RatingReviewModel(ratingJson)
                            ratingList.add(ratingReviewModel)
                        }

                        if (ratingList.isNotEmpty()) {
                            val reviewAdapterKt =
                                RatingReviewAdapterKt(R.layout.raw_ratings, ratingList)
                            // The row adapter gets total_rating as its maximum. The adapter is
                            // only replaced when there are rows, so an empty breakdown keeps the
                            // previous adapter.
                            reviewAdapterKt.setMaximum(dataJson.optInt("total_rating"))
                            rvRatings!!.adapter = reviewAdapterKt
                        }

                        viewMyReview?.visibility = View.GONE
                        val jsonCommentList = dataJson.optJSONArray("comment_list")
                        myReviewsList.clear()
                        // When the user has comments, the write card is hidden and the comments
                        // are shown in the header list.
                        if (jsonCommentList != null && jsonCommentList.length() > 0) {
                            for (i in 0 until jsonCommentList.length()) {
                                val jsonComment = jsonCommentList.optJSONObject(i)
                                val ratingReviewModel = RatingReviewModel(jsonComment, true)
                                myReviewsList.add(ratingReviewModel)
                            }
                            binding?.cardWriteReview?.visibility = View.GONE
                            // The adapter is created once and holds myReviewsList itself, so later
                            // refreshes only need notifyDataSetChanged after the list was refilled
                            // above.
                            if (myRatingReviewAdapterKt == null) {
                                rvMyReviews!!.visibility = View.VISIBLE
                                myRatingReviewAdapterKt = RatingReviewAdapterKt(
                                    R.layout.raw_reviews,
                                    myReviewsList
                                )
                                myRatingReviewAdapterKt?.setCreatedById(createdById)
                                myRatingReviewAdapterKt?.setMyReview(true)
                                rvMyReviews?.adapter = myRatingReviewAdapterKt
                            } else {
                                myRatingReviewAdapterKt?.notifyDataSetChanged()
                            }
                        } else {
                            // With no own comments, the adapter is dropped and the reply views are
                            // hidden. The write card is shown unless the user is the owner.
                            myRatingReviewAdapterKt = null
                            rvMyReviews!!.visibility = View.GONE
                            rtlReply?.visibility = View.GONE
                            tvReplyDate?.visibility = View.GONE
                            binding?.cardWriteReview?.visibility = View.VISIBLE
                            // hide my rating button
                            if (!NorviRex.getApp().isGuestUser && (NorviRex.getApp().currentUser.userId == createdById)) {
                                binding?.cardWriteReview?.visibility = View.GONE
                            }
                        }

                        // The data view is shown on every successful parse, including when there
                        // are no comments.
                        emptyViewVisibility(false, "")
                        if (!refreshRating) {
                            // On a first load, getReviews hides the progress dialog when its
                            // response arrives.
                            getReviews(null, null, false)
                        } else {
                            Utils.hideProgress(dialog)
                            if (ratingReviewAdapterKt == null) {
                                binding?.rvReviews?.visibility = View.GONE
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Asks the server for the match type and opens the matching screen. Types 1 and 3 open
     * ScoreBoardActivity, type 2 opens UpcomingMatchInfoActivityKtV1 with from_notification true,
     * and any other type opens nothing. Errors are only logged.
     */
    fun gotoMatchTypeApi(matchId: Int) {
        val call = NorviRex.apiClient.getMatchType(
            Utils.udid(activity), NorviRex.getApp().accessToken, matchId
        )
        ApiCallManager.enqueue("get_match_type", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) // Skip when the fragment is no longer added to its activity.
                {
                    return
                }
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                } else {
                    val json = baseResponse!!.data as JsonObject
                    Logger.d("JSON match Type$json")
                    try {
                        val dataJson = JSONObject(json.toString())
                        val matchType = dataJson.getInt("type")
                        NorviRex.getApp().currentUser
                        if (matchType == 1) {

                            val intent = ScoreBoardActivity.getStartIntent(requireActivity(), matchId, null)
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(activity, true)

                        } else if (matchType == 2) {
                            val upcomingMatch = Intent(activity, UpcomingMatchInfoActivityKtV1::class.java)
                            upcomingMatch.putExtra("matchId", matchId)
                            upcomingMatch.putExtra("from_notification", true)
                            startActivity(upcomingMatch)
                            Utils.activityChangeAnimationSlide(activity, true)

                        } else if (matchType == 3) {
                            val intent = ScoreBoardActivity.getStartIntent(requireActivity(), matchId, null)
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(activity, true)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }


    /**
     * Loads one page of 10 reviews. A null page and date request the first page. isRefresh true
     * replaces the list, and isRefresh false appends to it. Both flags are set before the request
     * so onLoadMoreRequested cannot start a second one.
     */
    fun getReviews(page: Long?, date: Long?, isRefresh: Boolean) {
        loadmore = false
        loadingData = true
        val call = NorviRex.apiClient.getRatingDetailsInformation(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            academyId, ecosystemType, page, date, 10
        )
        ApiCallManager.enqueue("getRatingDetailsInformation", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // After a failure the flags are restored, so a later scroll can retry the same
                // page.
                if (errorResponse != null) {
                    loadmore = true
                    loadingData = false
                    Logger.d("err $errorResponse")
                    Utils.hideProgress(dialog)
                } else {
                    // Stored even for an empty page, so onLoadMoreRequested reads the latest page
                    // data.
                    this@ReviewsFragmentKt.baseResponse = baseResponse
                    Logger.d("getRatingDetailsInformation JSON $baseResponse")

                    try {
                        binding?.rvReviews?.visibility = View.VISIBLE
                        val jsonReviews = baseResponse!!.jsonArray
                        if (jsonReviews != null && jsonReviews.length() > 0) {
                            val listRatingReviewModel = ArrayList<RatingReviewModel>()
                            for (i in 0 until jsonReviews.length()) {
                                val jsonComment = jsonReviews.optJSONObject(i)!!
                                listRatingReviewModel.add(RatingReviewModel(jsonComment, true))
                            }

                            // Builds the adapter without the header when none exists. If that
                            // response has no page info, load-more is closed at once.
                            if (ratingReviewAdapterKt == null) {

                                reviewsList.addAll(listRatingReviewModel)
                                ratingReviewAdapterKt = RatingReviewAdapterKt(
                                    R.layout.raw_reviews,
                                    reviewsList
                                )
                                ratingReviewAdapterKt!!.setCreatedById(createdById)
                                ratingReviewAdapterKt!!.setEnableLoadMore(true)
                                binding?.rvReviews?.adapter = ratingReviewAdapterKt
                                ratingReviewAdapterKt!!.setOnLoadMoreListener(
                                    this@ReviewsFragmentKt,
                                    binding?.rvReviews
                                )

                                if (baseResponse != null && !baseResponse.hasPage()) {
                                    ratingReviewAdapterKt!!.loadMoreEnd(true)
                                }

                            } else {
                                if (isRefresh) {
                                    // A refresh clears the adapter's data and reviewsList, then
                                    // hands the new page to setNewData and enables load-more
                                    // again.
                                    ratingReviewAdapterKt!!.data.clear()
                                    reviewsList.clear()
                                    reviewsList.addAll(listRatingReviewModel)
                                    ratingReviewAdapterKt!!.setNewData(listRatingReviewModel)
                                    ratingReviewAdapterKt!!.setEnableLoadMore(true)
                                } else {
                                    // A later page is appended, and the load-more footer is
                                    // returned to its idle state.
                                    ratingReviewAdapterKt!!.addData(listRatingReviewModel)
                                    ratingReviewAdapterKt!!.loadMoreComplete()
                                }
                                ratingReviewAdapterKt?.setCreatedById(createdById)
                            }
                            loadmore = true
                            loadingData = false
                        } else {
                            // An empty page ends load-more. On a refresh the list is also cleared,
                            // so deleting the last review empties the screen.
                            if (isRefresh) {
                                ratingReviewAdapterKt?.data?.clear()
                                reviewsList.clear()
                                ratingReviewAdapterKt?.notifyDataSetChanged()
                            }
                            ratingReviewAdapterKt?.loadMoreEnd(true)
                        }



                        // A nextPage of 0 means there is no further page. For example, a first
                        // page of 7 reviews that reports nextPage 0 closes load-more right after
                        // showing them.
                        if (baseResponse != null && baseResponse.hasPage()) {
                            if (baseResponse.page.nextPage == 0L) {
                                ratingReviewAdapterKt!!.loadMoreEnd(true)
                                ratingReviewAdapterKt!!.loadMoreComplete()
                            }
                        }
                    } catch (e: JSONException) {
                        // On a parse or other failure, the footer is only released so it does not
                        // stay in its loading state. The reviews already shown stay as they were.
                        e.printStackTrace()
                        ratingReviewAdapterKt?.loadMoreComplete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ratingReviewAdapterKt?.loadMoreComplete()
                    }
                    // Reset after every handled response, including the empty-page branch, which
                    // does not set the flags itself.
                    loadmore = true
                    loadingData = false
                    // Hides the dialog shown by getRatingInformation on a first load.
                    Utils.hideProgress(dialog)

                }
            }

        })
    }

    /**
     * Inflates the header using the reviews list's parent for layout params, without attaching it,
     * and caches its child views in the fields above. Both inner lists get vertical layout
     * managers, and clicks in the own-reviews list are wired here.
     */
    private fun getHeaderView(): View? {
        headerView = layoutInflater.inflate(R.layout.raw_review_header, binding?.rvReviews?.parent as ViewGroup, false)
        rvRatings = headerView!!.findViewById(R.id.rvRatings)
        tvRatings = headerView!!.findViewById(R.id.tvRatings)
        tvTotalRating = headerView!!.findViewById(R.id.tvTotalRating)
        ratingBarMain = headerView!!.findViewById(R.id.ratingBarMain)
        tvName = headerView!!.findViewById(R.id.tvName)
        tvDate = headerView!!.findViewById(R.id.tvDate)
        tvComment = headerView!!.findViewById(R.id.tvComment)
        ratingBar = headerView!!.findViewById(R.id.ratingBar)
        ivEdit = headerView!!.findViewById(R.id.ivEdit)
        ivDelete = headerView!!.findViewById(R.id.ivDelete)
        imgPlayer = headerView!!.findViewById(R.id.imgPlayer)
        viewMyReview = headerView!!.findViewById(R.id.viewMyReview)
        imgDivider = headerView!!.findViewById(R.id.imgDivider)
        rtlReply = headerView!!.findViewById(R.id.rtlReply)
        tvReplyName = headerView!!.findViewById(R.id.tvReplyName)
        ivReplyDelete = headerView!!.findViewById(R.id.ivReplyDelete)
        ivReplyEdit = headerView!!.findViewById(R.id.ivReplyEdit)
        tvReplyComment = headerView!!.findViewById<TextView>(R.id.tvReplyComment)
        tvReplyDate = headerView!!.findViewById<TextView>(R.id.tvReplyDate)
        rvMyReviews = headerView!!.findViewById(R.id.rvMyReview)
        rvMyReviews?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvRatings?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // Clicks in the user's own reviews: edit opens the write dialog, delete asks for
        // confirmation, and view-match opens the match.
        rvMyReviews?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                val models = myRatingReviewAdapterKt?.data

                val model = models!![position] as RatingReviewModel
                when (view?.id) {
                    R.id.ivEdit -> {
                        // Opens the write dialog in edit mode, with this review as
                        // extra_popup_data and the rate-and-review title.
                        WriteReviewFragment.newInstance("").apply {
                            val bundle = Bundle()
                            bundle.putInt("ecosystemId", academyId)
                            bundle.putInt("ratingId", model.ratingId ?: -1)
                            bundle.putString("categoryName", ecosystemName)
                            bundle.putString("dialog_title", this@ReviewsFragmentKt.getString(R.string.rate_and_review))
                            bundle.putString("ecosystemType", this@ReviewsFragmentKt.ecosystemType)
                            bundle.putBoolean("is_tournament_edit", true)
                            bundle.putParcelable("extra_popup_data", model)
                            this.arguments = bundle
                            this.isCancelable = false
                            this.setTargetFragment(this@ReviewsFragmentKt, 0)
                            this.show(this@ReviewsFragmentKt.activity!!.supportFragmentManager, "fragment_alert")
                        }
                    }

                    R.id.ivDelete -> {
                        // Passes isReply false, so a successful delete reloads the summary rather
                        // than only the list.
                        showDeleteAlert(model.ratingId ?: -1, false)
                    }

                    R.id.tvViewMatch -> {
                        model.matchId?.let { gotoMatchTypeApi(it.toInt()) }
                    }
                }
            }
        })

        return headerView!!
    }

    /**
     * Shows a confirm alert whose title and message depend on isReply. Only the btnAction button
     * triggers deleteRating; any other button does nothing here.
     */
    fun showDeleteAlert(ratingId: Int, isReply: Boolean) {
        Utils.showAlertNew(
            activity,
            getString(if (isReply) R.string.delete else R.string.delete_review),
            getString(if (isReply) R.string.alert_msg_confirmed_delete_reply else R.string.alert_msg_confirmed_delete_review),
            "",
            java.lang.Boolean.FALSE,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            { view ->
                when (view.id) {
                    R.id.btnAction -> {
                        deleteRating(ratingId, isReply);
                    }
                    else -> {
                    }
                }
            },
            false
        );
    }


    /**
     * Ignores null or negative ids, which covers the -1 fallbacks from the click handlers. On
     * success, a deleted reply reloads the review list from the first page, and a deleted review
     * reloads the summary with refresh true. On failure, the server message is shown in an error
     * bar.
     */
    fun deleteRating(ratingId: Int?, isReply: Boolean) {
        if (ratingId != null && ratingId >= 0) {
            val call = NorviRex.apiClient.deleteRating(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, ratingId, ecosystemType
            )

            ApiCallManager.enqueue("deleteRating", call, object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        activity?.let { activity ->
                            CommonUtilsKt.showBottomErrorBar(
                                activity,
                                errorResponse.message
                            )
                        }
                    } else {

                        Logger.d("deleteRating $baseResponse")
                        try {
                            // The response data must be a JSON object. Any exception while reading
                            // it is caught, and then neither reload runs.
                            val json = baseResponse!!.data as JsonObject
                            val dataJson = JSONObject(json.toString())
                            if (isReply)
                                getReviews(null, null, true)
                            else {
                                setAcademyRatingsData(
                                    academyId,
                                    createdById,
                                    ecosystemName,
                                    ecosystemType,
                                    true
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            })
        }
    }

    /**
     * Forwards the summary JSON, or null after a failed request, to the host activity when it is
     * one of the four detail screens listed. Any other host is not notified.
     */
    fun updateHeaderRating(dataJson: JSONObject?) {
        if (activity is CoachDetailActivity) {
            (activity as CoachDetailActivity).setRatings(dataJson)
        } else if (activity is BookGroundDetailActivity) {
            (activity as BookGroundDetailActivity).setRatings(dataJson)
        } else if (activity is CricketShopDetailActivity) {
            (activity as CricketShopDetailActivity).setRatings(dataJson)
        } else if (activity is ServicesProfileActivity) {
            (activity as ServicesProfileActivity).setRatings(dataJson)
        }
    }

    /**
     * Progress dialog shared by getRatingInformation and getReviews; checkUserCanGiveRating uses
     * its own local dialog instead.
     */
    internal var dialog: Dialog? = null
    /**
     * For the UMPIRE, SCORER, COMMENTATOR and GROUND types, matched without regard to case, the
     * server must confirm the user may rate before the write dialog opens. Every other type opens
     * the dialog directly.
     */
    fun checkUserCanGiveRating() {
        if (ecosystemType.uppercase().equals("UMPIRE", true) || ecosystemType.uppercase()
                .equals("SCORER", true) || ecosystemType.uppercase()
                .equals("COMMENTATOR", true) || ecosystemType.uppercase().equals("GROUND", true)
        ) {
            // This local dialog shadows the field and is hidden in the callback below.
            val dialog = Utils.showProgress(activity, true)


            val call = NorviRex.apiClient.checkUserCanGiveRating(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                -1,
                academyId,
                ecosystemType
            )

            ApiCallManager.enqueue("checkUserCanGiveRating", call, object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (!isAdded) {
                        return
                    }
                    Utils.hideProgress(dialog)
                    // A refusal or error shows an alert titled "No matches" with the server
                    // message, and no write dialog is opened.
                    if (errorResponse != null) {
                        Logger.d("checkUserCanGiveRating err $errorResponse")
                        Utils.showAlertNew(
                            activity,
                            "No matches",
                            errorResponse.message,
                            "",
                            java.lang.Boolean.TRUE,
                            4,
                            getString(R.string.btn_ok),
                            "",
                            null,
                            false
                        )
                    } else {
                        try {
                            // When the server allows it, opens the write dialog for a new review
                            // (is_tournament_edit false), with this fragment as the target.
                            WriteReviewFragment.newInstance("").apply {
                                val bundle = Bundle()
                                bundle.putInt("ecosystemId", academyId)
                                bundle.putString(SharedStrings.categoryNameKey, ecosystemName)
                                bundle.putString("ecosystemType", this@ReviewsFragmentKt.ecosystemType)
                                bundle.putString("dialog_title", this@ReviewsFragmentKt.getString(R.string.rate_and_review))
                                bundle.putBoolean("is_tournament_edit", false)
                                this.arguments = bundle
                                this.isCancelable = false
                                this.setTargetFragment(this@ReviewsFragmentKt, 0)
                                this.show(this@ReviewsFragmentKt.activity!!.supportFragmentManager, "fragment_alert")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }

            })
        } else {
            // Types without the server check open the new-review dialog right away, with the same
            // arguments and target.
            WriteReviewFragment.newInstance("").apply {
                val bundle = Bundle()
                bundle.putInt("ecosystemId", academyId)
                bundle.putString("categoryName", ecosystemName)
                bundle.putString("ecosystemType", this@ReviewsFragmentKt.ecosystemType)
                bundle.putString("dialog_title", this@ReviewsFragmentKt.getString(R.string.rate_and_review))
                bundle.putBoolean("is_tournament_edit", false)
                this.arguments = bundle
                this.isCancelable = false
                this.setTargetFragment(this@ReviewsFragmentKt, 0)
                this.show(this@ReviewsFragmentKt.requireActivity().supportFragmentManager, "fragment_alert")
            }
        }
    }
}
