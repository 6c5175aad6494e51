/*
 * Shows a paged list of quizzes or polls in a RecyclerView and lets the user start a quiz, vote in
 * a poll or share a poll as an image. setFilterType sets the mode and filter and loads the first
 * page through getAllQuiz or getAllPoll. Both loaders fill dataSet, create the adapter on the
 * first non-empty response, and afterwards append or replace rows. onLoadMoreRequested asks for
 * the next page using the page info of the last response. The flags loadmore, loadingData and
 * isRefresh are shared by all these methods: they decide whether the progress bar shows, whether a
 * new request may start and whether a response replaces or appends rows. Votes go through
 * submitQuizData, and a poll share builds a bitmap in shareText and passes it to a bottom sheet.
 */
package com.norvirex.norvirex.quiz

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isNorviRex
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.ItemDecorator
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.model.QuizAnswer
import com.norvirex.norvirex.model.QuizModel
import com.norvirex.norvirex.model.QuizQuestion
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles both swipe refresh and adapter load-more. The host activity must be
 * AllQuizPollActivityKt, because onActivityResult and the vote callback cast activity to it and
 * would throw a ClassCastException otherwise.
 */
class QuizPollListFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * False from the start of a list request until its response is handled. Because it starts
     * false, only the very first load shows the central progress bar. onLoadMoreRequested also
     * needs it to be true before it asks for another page.
     */
    private var loadmore: Boolean = false
    /**
     * Sent unchanged as the filter argument of every list request. setFilterType sets it.
     */
    private var filterType: String = ""
    /**
     * When true and the adapter already exists, the next successful list response replaces all
     * rows instead of appending. It is cleared after any successful response but not after an
     * error response, so the next successful load still replaces the list.
     */
    var isRefresh: Boolean = false
    /**
     * Last successful list response. onLoadMoreRequested reads its page info (nextPage, datetime)
     * to build the following request.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * True while a list request is in flight. onRefresh and onLoadMoreRequested do nothing while
     * it is set, and onStop copies it into reloadOnStart.
     */
    private var loadingData: Boolean = false
    /**
     * Page and datetime of the last list request. A request still running at onStop is cancelled
     * there and sent again with these in onStart.
     */
    private var requestedPage: Long? = null
    private var requestedDatetime: Long? = null
    /**
     * Set in onStop when a list request was in flight, and cleared again in onStart before that
     * request is repeated.
     */
    private var reloadOnStart: Boolean = false
    /**
     * Created on the first non-empty list response and kept afterwards. Its existence is what
     * separates "build the list" from "update the list".
     */
    internal var quizListAdapterKt: QuizPollListAdapterKt? = null
    /**
     * Passed to the adapter as its row list. The click handlers index it by adapter position, so
     * it must hold the same rows, in the same order, as the adapter.
     */
    internal var dataSet: ArrayList<QuizModel> = ArrayList()
    /**
     * Chooses which loader runs, the empty-state image, and whether a plain row click opens a
     * quiz.
     */
    private var isQuiz: Boolean = true
    /**
     * Set from the tapped poll just before sharing. shareBitmap reads both values to build the
     * share text.
     */
    private var linkText: String? = null
    private var questionText: String? = null
    /**
     * Filled from the first item of each non-empty poll page. No code in this class reads it.
     */
    private var pollShareLink: String? = null
    /**
     * Exists between onCreateView and onDestroyView. The response callbacks return early when the
     * fragment is not added.
     */
    private var binding: FragmentPlayerMatchesBinding? = null
    /**
     * Card view of the poll being shared. shareViewVisibility dereferences it with !!, so it must
     * be set before that method is called.
     */
    private var shareView: View? = null
    /**
     * Request code used for QuizActivity. onActivityResult acts only on results that carry this
     * same code.
     */
    val QUIZ_POLL = 7

    /**
     * Switches between the list and the empty view. With show true the swipe layout is hidden and
     * msg becomes the title. With show false only the visibilities change. It does nothing when
     * the fragment is detached.
     */
    private fun emptyViewVisibility(show: Boolean, msg: String) {
        try {
            if (isAdded) {
                if (!show) {
                    binding?.viewEmpty?.root?.visibility = View.GONE
                    binding?.swipeLayout?.visibility = View.VISIBLE
                } else {
                    binding?.viewEmpty?.root?.visibility = View.VISIBLE
                    binding?.swipeLayout?.visibility = View.GONE

                    // The empty image follows the current mode, so call setFilterType before a
                    // load if the mode changes.
                    if (isQuiz)
                        binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.quiz_blank_state)
                    else
                        binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.poll_blank_state)

                    binding?.viewEmpty?.tvTitle?.text = msg
                    binding?.viewEmpty?.tvDetail?.visibility = View.GONE
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Wraps the composed bitmap in a share bottom sheet. The text is the poll_share_msg string
     * formatted with questionText, a newline, then linkText. The vote/share button was hidden
     * before this call, and it is shown again on both the success path and the failure path.
     */
    private fun shareBitmap(view: View) {
        try {
            val bitmap = shareText(view)
            val bottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmap)
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString(
                "extra_share_text",
                getString(R.string.poll_share_msg, questionText) + "\n" + linkText
            )
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "Poll share")
            args.putString("extra_share_content_name", questionText)

            bottomSheetFragment.arguments = args
            bottomSheetFragment.show(
                requireActivity().supportFragmentManager,
                bottomSheetFragment.tag
            )
            shareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            shareViewVisibility(true)
        }
    }

    //create image for dynamic share view
    private fun shareText(view: View): Bitmap? {
        try {
            // Snapshot at the view's current size. A view that is not yet measured has width or
            // height 0, and createBitmap then throws, which leads to the null return.
            val b1 = Bitmap.createBitmap(
                view.width, view.height,
                Bitmap.Config.ARGB_8888
            )
            val c1 = Canvas(b1)

            val norvirexLogo =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            view.draw(c1)

            // Header strip: full width, 65 dp tall, grayscale10 background, with the cric_poll
            // text centred on a baseline 45 dp down.
            val b = Bitmap.createBitmap(
                c1.width,
                Utils.convertDp2Pixels(activity, 65),
                Bitmap.Config.ARGB_8888
            )
            val c = Canvas(b)

            val typefaceCricPoll = ResourcesCompat.getFont(
                requireActivity(),
                R.font.secondary_semibold_600
            )

            val p1 = Paint()
            p1.color = ContextCompat.getColor(requireActivity(), R.color.grayscale90)
            p1.textAlign = Paint.Align.CENTER
            p1.typeface = typefaceCricPoll
            p1.textSize = Utils.convertDp2Pixels(activity, 36).toFloat()
            c.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
            c.drawText(
                getString(R.string.cric_poll),
                c.width / 2f, Utils.convertDp2Pixels(activity, 45).toFloat(), p1
            )

            // Footer strip: 30 dp tall, with the website_link text at 14 dp on a baseline 15 dp
            // down.
            val b3 = Bitmap.createBitmap(
                b1.width, Utils.convertDp2Pixels(activity, 30),
                Bitmap.Config.ARGB_8888
            )
            val c3 = Canvas(b3)
            val typefaceCLick = ResourcesCompat.getFont(
                requireActivity(),
                R.font.secondary_regular_400
            )
            val p3 = Paint()
            p3.color = ContextCompat.getColor(requireActivity(), R.color.grayscale40)
            p3.textAlign = Paint.Align.CENTER
            p3.typeface = typefaceCLick
            p3.textSize = Utils.convertDp2Pixels(activity, 14).toFloat()
            c3.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))
            c3.drawText(
                getString(R.string.website_link),
                c3.width / 2f, Utils.convertDp2Pixels(activity, 15).toFloat(), p3
            )

            // The extra 20 px gives 10 px above the logo and 10 px between the logo and the
            // header. The header, snapshot and footer then follow with no gaps, so the footer ends
            // exactly at the bottom edge.
            val b2 = Bitmap.createBitmap(
                b1.width,
                b1.height + b.height + norvirexLogo.height + b3.height + 20,
                Bitmap.Config.ARGB_8888
            )
            val c2 = Canvas(b2)
            c2.drawColor(ContextCompat.getColor(requireActivity(), R.color.white))
            c2.drawBitmap(norvirexLogo, (b1.width / 2 - norvirexLogo.width / 2).toFloat(), 10f, null)
            c2.drawBitmap(b, 0f, (norvirexLogo.height + 20).toFloat(), null)
            c2.drawBitmap(b1, 0f, (norvirexLogo.height + b.height + 20).toFloat(), null)
            c2.drawBitmap(b3, 0f, (norvirexLogo.height + b.height + b1.height + 20).toFloat(), null)
            return b2
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun shareView(it: View) {
        shareBitmap(it)
    }

    /**
     * Shows or hides btnVoteShare inside shareView. A GONE button is skipped when the card is
     * drawn, so it does not appear in the snapshot.
     */
    private fun shareViewVisibility(bShow: Boolean) {
        if (bShow) {
            shareView!!.findViewById<View>(R.id.btnVoteShare).visibility = View.VISIBLE
        } else {
            shareView!!.findViewById<View>(R.id.btnVoteShare).visibility = View.GONE
        }
    }

    /**
     * Requests one page of polls, 12 per page. Pass null for both arguments to get the first page;
     * for later pages pass nextPage and datetime from the previous response. The call uses the
     * same tag as getAllQuiz, so cancelling that tag in onStop stops whichever loader is running.
     */
    fun getAllPoll(page: Long?, datetime: Long?) {
        if (!loadmore) {
            binding?.progressBar!!.visibility = View.VISIBLE
        }

        loadmore = false
        loadingData = true
        // Stored so onStart can repeat this exact request if onStop cancels it.
        requestedPage = page
        requestedDatetime = datetime

        ApiCallManager.enqueue("getAllQuizPollData",
            NorviRex.apiClient.getAllQuizPollData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                "poll",
                filterType,
                GlobalConstant.ASSOCIATION_ID,
                page,
                datetime,
                12
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // The callback can arrive after the fragment has been detached; in that case
                    // the view and resources must not be touched.
                    if (!isAdded)
                        return
                    try {
                        binding?.progressBar!!.visibility = View.GONE
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    // On error both flags are reset so later requests can run, and the server
                    // message is shown in the empty view.
                    if (errorResponse != null) {
                        loadmore = true
                        loadingData = false
                        emptyViewVisibility(true, errorResponse.message)

                        return
                    }
                    this@QuizPollListFragmentKt.baseResponse = baseResponse
                    Logger.d(("getAllQuizPollData $baseResponse"))
                    try {

                        val data = baseResponse!!.jsonArray
                        // A missing or empty array skips the list update. loadmore and loadingData
                        // are still reset so later requests can run.
                        if (data != null && data.length() > 0) {
                            val quizList: ArrayList<QuizModel> = ArrayList()
                            for (i in 0 until data.length()) {
                                val jsonObject = data.getJSONObject(i)
                                // Poll rows are built with true as the second argument and
                                // itemType 2. getAllQuiz uses false and itemType 1.
                                quizList.add(QuizModel(jsonObject, true, activity).also {
                                    it.itemType = 2
                                })
                            }
                            // First non-empty page: the adapter wraps dataSet and load-more is
                            // attached to rvMatches. A response without page info ends load-more
                            // straight away, because no next page can be requested.
                            if (quizListAdapterKt == null) {
                                dataSet.addAll(quizList)

                                quizListAdapterKt =
                                    QuizPollListAdapterKt(dataSet, isQuiz, activity!!)
                                quizListAdapterKt!!.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = quizListAdapterKt
                                quizListAdapterKt!!.setOnLoadMoreListener(
                                    this@QuizPollListFragmentKt,
                                    binding?.rvMatches
                                )
                                if (this@QuizPollListFragmentKt.baseResponse != null && !this@QuizPollListFragmentKt.baseResponse!!.hasPage()) {
                                    quizListAdapterKt!!.loadMoreEnd(true)
                                }
                            } else {
                                // When the adapter exists, a refresh replaces every row with this
                                // page and re-enables load-more. Otherwise the page is appended
                                // and the pending load-more state is closed.
                                if (isRefresh) {
                                    quizListAdapterKt!!.data.clear()
                                    dataSet.clear()
                                    dataSet.addAll(quizList)
                                    quizListAdapterKt!!.setNewData(dataSet)
                                    quizListAdapterKt!!.setEnableLoadMore(true)
                                } else {
                                    quizListAdapterKt!!.addData(quizList)
                                    quizListAdapterKt!!.loadMoreComplete()
                                }
                                // A page whose nextPage is 0 is the last one, so load-more is
                                // ended and the footer no longer asks for more rows.
                                if (this@QuizPollListFragmentKt.baseResponse != null
                                    && this@QuizPollListFragmentKt.baseResponse!!.hasPage()
                                    && this@QuizPollListFragmentKt.baseResponse!!.page.nextPage == 0L
                                ) quizListAdapterKt!!.loadMoreEnd(
                                    true
                                )
                            }
                            pollShareLink = data.getJSONObject(0).optString("share_url")
                            loadmore = true
                            loadingData = false
                            isRefresh = false
                            // dataSet is checked instead of the page, because an appended page
                            // never leaves the list empty, while a refresh can.
                            if (dataSet.size == 0) {
                                emptyViewVisibility(true, getString(R.string.error_book_ground))
                            } else {
                                emptyViewVisibility(false, "")
                            }
                        } else {
                            loadmore = true
                            loadingData = false
                            isRefresh = false
                            if (dataSet.size == 0) {
                                emptyViewVisibility(true, getString(R.string.error_book_ground))
                            }
                        }
                        // This runs after both branches, so an empty final page with nextPage 0
                        // also ends load-more.
                        if (this@QuizPollListFragmentKt.baseResponse != null && this@QuizPollListFragmentKt.baseResponse!!.hasPage()
                            && this@QuizPollListFragmentKt.baseResponse!!.page.nextPage == 0L
                        ) quizListAdapterKt!!.loadMoreEnd(
                            true
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )


    }

    /**
     * Quiz version of getAllPoll. It uses the same paging, flags and request tag; only the type,
     * the second argument of the QuizModel constructor and itemType 1 differ.
     */
    fun getAllQuiz(page: Long?, datetime: Long?) {
        if (!loadmore) {
            binding?.progressBar!!.visibility = View.VISIBLE
        }

        loadmore = false
        loadingData = true
        requestedPage = page
        requestedDatetime = datetime

        ApiCallManager.enqueue("getAllQuizPollData",
            NorviRex.apiClient.getAllQuizPollData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                "quiz",
                filterType,
                GlobalConstant.ASSOCIATION_ID,
                page,
                datetime,
                12
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (!isAdded)
                        return
                    try {
                        binding?.progressBar!!.visibility = View.GONE
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    if (errorResponse != null) {
                        loadmore = true
                        loadingData = false
                        emptyViewVisibility(true, errorResponse.message)
                        return
                    }
                    this@QuizPollListFragmentKt.baseResponse = baseResponse
                    Logger.d(("getAllQuizPollData $baseResponse"))
                    try {

                        // An empty or missing array leaves the rows as they are. The flags are
                        // still reset so the next request can start.
                        val data = baseResponse!!.jsonArray
                        if (data != null && data.length() > 0) {
                            val quizList: ArrayList<QuizModel> = ArrayList()
                            for (i in 0 until data.length()) {
                                val jsonObject = data.getJSONObject(i)
                                quizList.add(QuizModel(jsonObject, false, activity).also {
                                    it.itemType = 1
                                })
                            }
                            // The first non-empty page creates the adapter. A response without
                            // page info ends load-more at once.
                            if (quizListAdapterKt == null) {
                                dataSet.addAll(quizList)
                                quizListAdapterKt = QuizPollListAdapterKt(dataSet, isQuiz, activity!!)
                                quizListAdapterKt?.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = quizListAdapterKt
                                quizListAdapterKt?.setOnLoadMoreListener(
                                    this@QuizPollListFragmentKt,
                                    binding?.rvMatches
                                )
                                if (this@QuizPollListFragmentKt.baseResponse != null && !this@QuizPollListFragmentKt.baseResponse!!.hasPage()) {
                                    quizListAdapterKt?.loadMoreEnd(true)
                                }
                            } else {
                                // A refresh clears the adapter's rows and dataSet, then refills
                                // from this page. A load-more page is appended instead.
                                if (isRefresh) {
                                    quizListAdapterKt?.let { it.data?.clear() }

                                    dataSet.clear()
                                    dataSet.addAll(quizList)
                                    quizListAdapterKt?.setNewData(dataSet)
                                    quizListAdapterKt?.setEnableLoadMore(true)
                                } else {
                                    quizListAdapterKt?.addData(quizList)
                                    quizListAdapterKt?.loadMoreComplete()
                                }
                                if (this@QuizPollListFragmentKt.baseResponse != null
                                    && this@QuizPollListFragmentKt.baseResponse!!.hasPage()
                                    && this@QuizPollListFragmentKt.baseResponse!!.page.nextPage == 0L
                                ) quizListAdapterKt?.loadMoreEnd(true)
                            }

                            loadmore = true
                            loadingData = false
                            isRefresh = false
                            // The empty view is shown only when no rows remain after this
                            // response.
                            if (dataSet.size == 0) {
                                emptyViewVisibility(true, getString(R.string.error_book_ground))
                            } else {
                                emptyViewVisibility(false, "")
                            }
                        } else {
                            loadmore = true
                            loadingData = false
                            isRefresh = false
                            if (dataSet.size == 0) {
                                emptyViewVisibility(true, getString(R.string.error_book_ground))
                            }
                        }
                        // This also applies when the array was empty, so a final empty page closes
                        // load-more.
                        if (this@QuizPollListFragmentKt.baseResponse != null && this@QuizPollListFragmentKt.baseResponse!!.hasPage()
                            && this@QuizPollListFragmentKt.baseResponse!!.page.nextPage == 0L
                        ) quizListAdapterKt!!.loadMoreEnd(true)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }


    /**
     * A finished quiz comes back with RESULT_OK, the QUIZ_POLL code and attempted set to true.
     * Only then is nullAllFragment called on the host activity; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == QUIZ_POLL) {
            if (data != null && data.hasExtra("attempted") && data.getBooleanExtra(
                    "attempted",
                    false
                )
            ) {
                (activity as AllQuizPollActivityKt).nullAllFragment()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept only until onDestroyView, because the fragment can outlive its view.
        binding = FragmentPlayerMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Asks for the next page only when no request is running, a response has arrived, and that
     * response reports a next page. The next page is requested with that response's nextPage and
     * datetime. Otherwise load-more is ended 1.5 s later, but only if no request has started in
     * the meantime.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore && baseResponse != null
            && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()
        ) {
            if(isQuiz)
                getAllQuiz(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
            else
                getAllPoll(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
        } else {
            Handler().postDelayed({
                if (loadmore) quizListAdapterKt!!.loadMoreEnd(true)
            }, 1500)
        }
    }

    /**
     * Reloads from the first page. It does nothing while a request is in flight.
     */
    override fun onRefresh() {
        if (!loadingData) {
            if(isQuiz)
                getAllQuiz(null, null)
            else
                getAllPoll(null, null)
        }
    }

    override fun onStart() {
        super.onStart()
        // A list request that onStop cancelled is sent again for the same page.
        if (reloadOnStart) {
            // Cleared first, so a second onStart without another onStop does not repeat the
            // request.
            reloadOnStart = false
            if (isQuiz)
                getAllQuiz(requestedPage, requestedDatetime)
            else
                getAllPoll(requestedPage, requestedDatetime)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels both request tags when the fragment stops. The tags must match the names used in
        // enqueue. A list request still running is sent again in onStart.
        reloadOnStart = loadingData
        ApiCallManager.cancelCall("submit-quiz_data")
        ApiCallManager.cancelCall("getAllQuizPollData")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swipe-to-refresh is disabled here. Loads start from setFilterType, onStart and
        // load-more.
        binding?.swipeLayout?.isEnabled = false
        binding?.rvMatches?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.grayscale10
            )
        )
        binding?.rvMatches?.layoutManager = LinearLayoutManager(
            activity
            , LinearLayoutManager.VERTICAL, false
        )
        // With no item animator, replacing every row on a refresh happens without change
        // animations.
        binding?.rvMatches?.itemAnimator = null
        val margin = resources.getDimensionPixelOffset(R.dimen.dp_10)
        binding?.rvMatches?.addItemDecoration(
            ItemDecorator(0, 0, 0, margin, margin)
        )

        // RecyclerView item click listener
        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Guest users get a login prompt, and neither the quiz nor the poll action runs.
                if(NorviRex.getApp().isGuestUser()){
                    activity?.let { showBottomWarningBar(it, getString(R.string.please_login_msg)) }
                    return
                }
                //goto quiz page
                if(isQuiz) {
                    // A quiz is started for a result with QUIZ_POLL, so onActivityResult sees
                    // whether it was attempted. The news feed id is passed as an empty string.
                    val quizIntent = Intent(activity, QuizActivity::class.java)
                    quizIntent.putExtra("extra_quiz_id", dataSet[position].typeId)
                    quizIntent.putExtra("activity_title", dataSet[position].title)
                    quizIntent.putExtra("extra_news_feed_id", "")
                    startActivityForResult(quizIntent, QUIZ_POLL)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
                super.onItemChildClick(adapter, v, position)
                // btnStartQuiz opens the same quiz screen as a row click. btnVoteShare either
                // shares the poll or submits a vote, depending on whether the user has already
                // voted.
                if (v!!.id == R.id.btnStartQuiz) {

                    if(NorviRex.getApp().isGuestUser()){
                        activity?.let { showBottomWarningBar(it, getString(R.string.please_login_msg)) }
                        return
                    }

                    //goto quiz page
                    val quizIntent = Intent(activity, QuizActivity::class.java)
                    quizIntent.putExtra("extra_quiz_id", dataSet[position].typeId)
                    quizIntent.putExtra("activity_title", dataSet[position].title)
                    quizIntent.putExtra("extra_news_feed_id", "")
                    startActivityForResult(quizIntent, QUIZ_POLL)
                    Utils.activityChangeAnimationSlide(activity, true)
                } else if (v.id == R.id.btnVoteShare) {

                    if(NorviRex.getApp().isGuestUser()){
                        activity?.let { showBottomWarningBar(it, getString(R.string.please_login_msg)) }
                        return
                    }
                    val dataModel = dataSet[position] as QuizModel

                    // isApplied equal to 1 means the poll was already answered, so the button
                    // shares it. Any other value submits the selected answer.
                    if (dataModel.isApplied == 1) {//Share the poll
                        linkText = if(isNorviRex()) {
                            "https://app.example/cricketfeed/" + dataModel.feedId
                        } else {
                            "https://app.example/association-poll/" + dataModel.feedId
                        }
                        questionText = (dataModel.listQuestions[0] as QuizQuestion).question
                        // Spaces in the link are replaced by hyphens, so an id with spaces still
                        // yields one unbroken link.
                        linkText=linkText?.replace(" ","-")
                        // getViewByPosition returns null for a row that is not laid out. In that
                        // case nothing is shared, but the event is still logged.
                        shareView = adapter?.getViewByPosition(binding?.rvMatches, position, R.id.layCenterCard)
                        if (shareView != null) {
                            shareViewVisibility(false)
                            shareView(shareView!!)
                        }
                        try {
                            FirebaseHelper.getInstance(activity).logEvent("poll_share_button")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {//submit poll
                        // The selected answer is held by the answer list adapter inside the card,
                        // not by the model. It is copied into the model just before submitting.
                        val recyclerView =
                            adapter?.getViewByPosition(
                                binding?.rvMatches,
                                position,
                                R.id.recycleAnswersResult
                            ) as RecyclerView?
                        val answerAdapter = recyclerView!!.adapter as PollAnswersAdapter?
                        if (answerAdapter != null && answerAdapter.selectedPos == -1) {
                            // selectedPos -1 means no answer was chosen, so nothing is sent.
                            activity?.let { showBottomErrorBar(it, getString(R.string.error_select_answer_poll)) }
                            return
                        } else if (answerAdapter != null) {
                            (dataModel.listQuestions[0] as QuizQuestion).listAnswers.forEach { it.isAnswered = 0 }
                            ((dataModel.listQuestions[0] as QuizQuestion).listAnswers[answerAdapter.selectedPos] as QuizAnswer).isAnswered = 1
                            // Every answer flag is first set to 0, then only the selected one is
                            // set to 1. For example, with three answers and selectedPos 1, the
                            // flags become 0, 1, 0, and submitQuizData sends the id of the second
                            // answer.
                            submitQuizData(dataModel, position)
                        }
                    }
                }
            }
        })
    }

    /**
     * Sets the filter and mode, then loads the first page when the network is available; the page
     * replaces what is listed. Call this only after the view exists, since both loaders dereference
     * the progress bar with !!.
     */
    fun setFilterType(type: String, isQuiz: Boolean) {
        this.filterType = type
        this.isQuiz=isQuiz
        this.isRefresh = true
        // Without a network nothing is requested. isRefresh stays set, so the next successful load
        // replaces the rows.
        if(Utils.isNetworkAvailable(activity)) {
            if(isQuiz)
                getAllQuiz(null, null)
            else
                getAllPoll(null, null)
        }
    }

    /**
     * Sends a poll vote for the first question of model. The caller must first set exactly one
     * answer's isAnswered to 1. The position argument is not used in the body.
     */
    fun submitQuizData(model: QuizModel, position: Int) {
        binding?.progressBar?.visibility = View.VISIBLE

        // create json body
        val jsonObjectMain = JSONObject()
        val answerArray = JSONArray()

        try {
            //add question json object
            val question = model.listQuestions[0] as QuizQuestion

            val questionObject = JSONObject()
            questionObject.put("question_id", question.questionId)
            questionObject.put("question", question.question)
            questionObject.put("photo", question.photo)

            // Ends as the id of the last answer with isAnswered 1, or 0 if no answer is marked.
            var isAnsweredQuestionId = 0


            //Examine the lists of answer choices
            val ansOptionList = JSONArray()
            // Each option repeats the question id, text and photo next to its own answer fields.
            // The whole list goes to the server, not only the chosen option.
            for (j in 0 until question.listAnswers.size) {
                //create json body for answer option
                val answers = question.listAnswers[j] as QuizAnswer
                val ansObject = JSONObject()
                ansObject.put("question_id", question.questionId)
                ansObject.put("question", question.question)
                ansObject.put("photo", question.photo)
                ansObject.put("answer", answers.answer)
                ansObject.put("answer_id", answers.answerId)
                ansObject.put("isCorrect", answers.isCorrect)
                ansObject.put("isAnswered", answers.isAnswered)

                if (answers.isAnswered == 1)
                    isAnsweredQuestionId=answers.answerId

                //add answer option to json array
                ansOptionList.put(ansObject)
            }
            //put answer array into question object
            questionObject.put("answers", ansOptionList)
            //add question to main array for server
            answerArray.put(questionObject)

            // Top-level body: user_survey_id, type POLL, the chosen answer_id, question_id, and a
            // one-element answers array holding the question object. A JSONException stops
            // filling, and whatever fields were already added are still sent.
            jsonObjectMain.put("user_survey_id", model.userEngagementId)
            jsonObjectMain.put("type", "POLL")
            jsonObjectMain.put("answer_id", isAnsweredQuestionId)
            jsonObjectMain.put("question_id", question.questionId)
            jsonObjectMain.put("answers", answerArray)


        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Logger.json(jsonObjectMain.toString())

        //call api
        val gson = GsonBuilder().create()
        // The body goes through a string round-trip, because the API call takes a Gson JsonObject
        // rather than an org.json object.
        val postData = gson.fromJson(jsonObjectMain.toString(), JsonObject::class.java)
        // This tag is the one onStop cancels. A vote cancelled there is not resent in onStart,
        // since reloadOnStart tracks only list requests.
        ApiCallManager.enqueue("submit-quiz_data",
            NorviRex.apiClient.submitQuizData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                postData
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (!isAdded)
                        return

                    binding?.progressBar?.let {
                        binding?.progressBar?.visibility = View.GONE
                    }
                    // A failed vote is only logged: no message is shown and the model keeps its
                    // new answer flags.
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        return
                    }
                    try {
                        val jsonObject = baseResponse!!.jsonObject
                        Logger.d("jsonObject $jsonObject")
                        // A success with no JSON body is treated as nothing to do, so the host is
                        // not notified.
                        if (jsonObject == null) {
                            return
                        }
                        (activity as AllQuizPollActivityKt).nullAllFragment()
                        try {
                            FirebaseHelper.getInstance(activity).logEvent("poll_vote_button")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )

    }
}
