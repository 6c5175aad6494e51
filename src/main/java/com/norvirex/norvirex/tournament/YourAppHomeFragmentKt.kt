/*
 * Loads an association's home feed page by page and shows it in a RecyclerView, with an empty view
 * in place of the list when there is nothing to show. setData starts the first request. The first
 * successful response creates the adapter and stores the raw JSON in preferences. Later responses
 * replace the list on refresh or append a page when the adapter asks for more. The flags
 * loadingData and loadmore, together with the page cursor kept in baseResponse, allow only one
 * request at a time and stop paging on the last page. The adapter's click callbacks open
 * scoreboard, match, tournament, association, news or profile screens, or switch a bottom tab of
 * the host AssociationMainActivity.
 */
package com.norvirex.norvirex.tournament

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationDetailActivity
import com.norvirex.norvirex.association.CommonFragmentContainerActivityKt
import com.norvirex.norvirex.databinding.FragmentMarketPlaceBinding
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.model.AssociationModel
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.NewsFeed
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.model.YourAppFeedLeaderBoardModel
import com.norvirex.norvirex.model.YourAppHomeFeed
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * Acts as the feed's pull-to-refresh listener, load-more listener and item click listener; the
 * adapter receives this fragment as its click listener when it is built.
 */
@Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION")
class YourAppHomeFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, YourAppHomeFeedAdapter.YourAppHomeItemClickListener {

    /**
     * Reset to false only when a request is made with no page, no datetime and isRefresh true.
     */
    var scrollTop = false

    /**
     * True from the start of a request until its response has been handled; onLoadMoreRequested
     * does not start another page while it is true.
     */
    private var loadingData: Boolean = false
    /**
     * False while a request is in flight and true once it ends, whether it succeeded or failed; it
     * also decides whether the delayed loadMoreEnd in onLoadMoreRequested runs.
     */
    private var loadmore: Boolean = false
    /**
     * Last successful response, or null before the first page has loaded. Null selects the
     * first-load branch (show the progress bar, build the adapter), and its page supplies the
     * nextPage and datetime cursor for the next request.
     */
    var baseResponse: BaseResponse? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so the ?. chains below do nothing once the
     * view is gone.
     */
    private var binding: FragmentMarketPlaceBinding? = null
    /**
     * Built only after the first successful response, so any code that reads it before then sees
     * null.
     */
    internal var yourAppHomeFeedAdapter: YourAppHomeFeedAdapter? = null
    /**
     * Backing list handed to the adapter; it is cleared and refilled on the first load and on
     * refresh.
     */
    internal val yourAppHomeFeedArrayList = ArrayList<YourAppHomeFeed>()
    var cityId = -1

    companion object {
    }

    /**
     * Called once from onViewCreated, after initData has set up the list.
     */
    private fun bindWidgetEventHandler() {
        binding?.viewEmpty?.btnAction?.setOnClickListener {
            // The button text tells whether emptyViewVisibility put the empty view into its error
            // 1998 mode; navigation happens only in that mode.
            if (binding?.viewEmpty?.btnAction?.text
                    .toString() == getString(R.string.go_to_my_match)
            ) {
                // Opens the explore screen on its matches content, with the nearby flag set.
                val intent =
                    Intent(activity, ExploreHomeActivityKt::class.java)
                intent.putExtra(
                    "Content Type",
                    ExploreHomeActivityKt.ContentType.MATCHES
                )
                intent.putExtra("extra_is_nearby", true)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }

        // Row taps are caught here through a touch listener: a child tap on tvViewAll and a plain
        // tap on a gallery row. Taps on other rows are not handled in this listener.
        binding?.rvDashboard?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {

                // Stays null if the adapter has not been built yet; the when below then matches
                // nothing.
                var yourAppHomeFeed: YourAppHomeFeed? = null
                if (yourAppHomeFeedAdapter != null) {
                    yourAppHomeFeed =
                        yourAppHomeFeedAdapter?.data?.get(position) as YourAppHomeFeed?
                }

                // Only the "view all" child is handled, and it passes the row's itemType so
                // onViewAllClick can choose the target.
                when (view?.id) {
                    R.id.tvViewAll -> onViewAllClick(yourAppHomeFeed?.itemType)
                }
            }

            override fun onSimpleItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                var yourAppHomeFeed: YourAppHomeFeed? = null
                if (yourAppHomeFeedAdapter != null) {
                    yourAppHomeFeed =
                        yourAppHomeFeedAdapter?.data?.get(i) as YourAppHomeFeed?
                }

                // Only TYPE_GALLERY rows respond to a plain tap; they open the media container
                // screen.
                when (yourAppHomeFeed?.itemType) {
                    YourAppHomeFeed.TYPE_GALLERY -> {
                        val intent = Intent(activity, CommonFragmentContainerActivityKt::class.java)
                        intent.putExtra(
                            "Content Type",
                            CommonFragmentContainerActivityKt.ContentType.MEDIA
                        )
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                }
            }
        })
    }

    /**
     * Hides the header, lays the list out vertically and turns off item animations so appended or
     * replaced rows are not animated. It also disables the swipe layout, so the pull gesture
     * cannot trigger onRefresh.
     */
    private fun initData() {
        binding?.layHeader?.visibility = View.GONE
        binding?.rvDashboard?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.rvDashboard?.itemAnimator = null
        binding?.mSwipeRefreshLayout?.isEnabled = false
    }

    /**
     * Picks one of three screens. If the result is not "abandoned" and the win-by is not
     * "walkover" (case-insensitive against the localized strings), the scoreboard opens. Otherwise
     * the scoreboard still opens when either team has innings. With no innings, the upcoming match
     * info screen opens.
     */
    private fun openScoreBoard(item: MultipleMatchItem) {
        if (!item.matchResult.equals(
                getString(R.string.abandoned),
                true
            ) && !item.winby.equals(getString(R.string.walkover), true)
        ) {
            val intent = Intent(activity, ScoreBoardActivity::class.java)
            // Type 1 opens the scoreboard as live without heroes; every other type opens it as not
            // live with heroes.
            if (item.type == 1) {
                intent.putExtra("isLiveMatch", true)
                intent.putExtra("showHeroes", false)
            } else {
                intent.putExtra("isLiveMatch", false)
                intent.putExtra("showHeroes", true)
            }
            intent.putExtra("fromMatch", true)
            // The team that batted first is always passed in the team1/teamId_A slots. Example:
            // teamAId 10, teamBId 20, batFirstTeamId 20 gives team1 = teamB, teamId_A = 20 and
            // team_A_logo = teamBLogo.
            if (item.batFirstTeamId == item.teamAId) {
                intent.putExtra("team1", item.teamA)
                intent.putExtra("team2", item.teamB)
                intent.putExtra("teamId_A", item.teamAId)
                intent.putExtra("teamId_B", item.teamBId)
                intent.putExtra("team_A_logo", item.teamALogo)
                intent.putExtra("team_B_logo", item.teamBLogo)
            } else {
                intent.putExtra("team1", item.teamB)
                intent.putExtra("team2", item.teamA)
                intent.putExtra("teamId_A", item.teamBId)
                intent.putExtra("teamId_B", item.teamAId)
                intent.putExtra("team_A_logo", item.teamBLogo)
                intent.putExtra("team_B_logo", item.teamALogo)
            }
            intent.putExtra("groundName", item.groundName)
            intent.putExtra(
                "match_id",
                item.matchId
            )
            startActivity(intent)
        } else if ((item.teamAInnings?.size ?: 0) > 0 || (item.teamBInnings?.size ?: 0) > 0) {
            val intent = Intent(activity, ScoreBoardActivity::class.java)
            intent.putExtra("isLiveMatch", false)
            intent.putExtra("showHeroes", true)
            intent.putExtra("fromMatch", true)
            if (item.batFirstTeamId == item.teamAId) {
                intent.putExtra("team1", item.teamA)
                intent.putExtra("team2", item.teamB)
                intent.putExtra("teamId_A", item.teamAId)
                intent.putExtra("teamId_B", item.teamBId)
                intent.putExtra("team_A_logo", item.teamALogo)
                intent.putExtra("team_B_logo", item.teamBLogo)
            } else {
                intent.putExtra("team1", item.teamB)
                intent.putExtra("team2", item.teamA)
                intent.putExtra("teamId_A", item.teamBId)
                intent.putExtra("teamId_B", item.teamAId)
                intent.putExtra("team_A_logo", item.teamBLogo)
                intent.putExtra("team_B_logo", item.teamALogo)
            }
            intent.putExtra("groundName", item.groundName)
            intent.putExtra(
                "match_id",
                item.matchId
            )
            startActivity(intent)
        } else {
            // An abandoned or walkover match with no innings on either side opens the upcoming
            // match info screen with the tournament id instead.
            val intent = Intent(activity, UpcomingMatchInfoActivityKtV1::class.java)
            intent.putExtra("matchId", item.matchId)
            intent.putExtra("team1", item.teamA)
            intent.putExtra("team2", item.teamB)
            intent.putExtra("team_A", item.teamAId)
            intent.putExtra("team_B", item.teamBId)
            intent.putExtra("tournament_id", item.tournamentId)
            startActivity(intent)
        }
        // Runs after whichever screen was started above.
        Utils.activityChangeAnimationSlide(activity, true)
    }

    /**
     * Does nothing for a null item. A "SQUAD" key (case-insensitive) opens a squad tab; any other
     * key, null included, opens the tournament matches screen with that key as the selected tab
     * name.
     */
    private fun openTournamentActivity(item: MultipleMatchItem?, clickedKey: String?) {
        if (item != null) {

            if (clickedKey.equals("SQUAD", true)) {
                // For types 1 and 3 the squad tab comes from the scoreboard; every other type uses
                // the squad tab of the upcoming match info screen.
                if (item.type == 1 || item.type == 3) {
                    // Abandoned and walkover matches are excluded here, as in openScoreBoard, and
                    // go on to the innings check below.
                    if (!item.matchResult.equals(
                            getString(R.string.abandoned),
                            true
                        )
                        && !item.winby.equals(getString(R.string.walkover), true)
                    ) {
                        startActivity(
                            ScoreBoardActivity.getStartIntent(
                                requireActivity(),
                                item.matchId, Utils.SelectedTabs.SQUAD
                            )
                        )
                        Utils.activityChangeAnimationSlide(activity, true)
                    } else {
                        // `== true` treats a null innings list as empty, so a match with null
                        // lists on both sides falls through to the upcoming match info screen.
                        if ((item.teamAInnings?.isNotEmpty() == true) || item.teamBInnings?.isNotEmpty() == true) {
                            startActivity(
                                ScoreBoardActivity.getStartIntent(
                                    requireActivity(),
                                    item.matchId, Utils.SelectedTabs.SQUAD
                                )
                            )
                            Utils.activityChangeAnimationSlide(activity, true)
                        } else {
                            val intent = Intent(activity, UpcomingMatchInfoActivityKtV1::class.java)
                            intent.putExtra("matchId", item.matchId)
                            intent.putExtra("extra_check_type", false)
                            intent.putExtra("extra_squad_tab_selected", true)
                            startActivity(intent)
                        }
                    }
                } else {
                    val intent = Intent(activity, UpcomingMatchInfoActivityKtV1::class.java)
                    intent.putExtra("matchId", item.matchId)
                    intent.putExtra("extra_check_type", false)
                    intent.putExtra("extra_squad_tab_selected", true)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            } else {
                // A null clickedKey also lands here, because a null receiver never equals "SQUAD".
                val intent = Intent(activity, TournamentMatchesActivity::class.java)
                intent.putExtra("title", item.tournamentName)
                intent.putExtra("tournamentId", item.tournamentId)
                intent.putExtra("extra_selected_tab_name", clickedKey)
                intent.putExtra("extra_from_scource", "news feed")
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }
    }

    /**
     * With isVisible false, the list is shown and the empty view hidden. With true, the empty view
     * and its button are shown, and the image and texts depend on codeError.
     */
    fun emptyViewVisibility(codeError: Int, isVisible: Boolean) {
        if (!isVisible) {
            binding?.viewEmpty!!.root.visibility = View.GONE
            binding?.mSwipeRefreshLayout?.visibility = View.VISIBLE
        } else {
            binding?.mSwipeRefreshLayout?.visibility = View.GONE
            binding?.viewEmpty!!.root.visibility = View.VISIBLE
            binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
            // Code 1998 hides the image and sets the button text that the click handler in
            // bindWidgetEventHandler checks; any other code shows the image and keeps the existing
            // texts.
            if (codeError == 1998) {
                binding?.viewEmpty?.ivImage!!.visibility = View.GONE
                binding?.viewEmpty?.btnAction?.text = getString(R.string.go_to_my_match)
                binding?.viewEmpty?.tvDetail?.text = getString(R.string.market_server_down_msg)
            } else {
                binding?.viewEmpty?.ivImage!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * nextPage and datetime form the cursor taken from the previous response's page; both are null
     * for the first page. isRefresh true replaces the list once an adapter exists, and false
     * appends.
     */
    fun getAssociationHomeFeed(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {
        // The full-screen progress bar shows only before the first success; later pages rely on
        // the adapter's load-more footer.
        if (baseResponse == null) {
            binding?.progressBar?.visibility = View.VISIBLE
        } else {
            binding?.progressBar?.visibility = View.GONE
        }
        // Both flags change before the call is queued, so onLoadMoreRequested cannot start a
        // second request while this one runs.
        loadmore = false
        if (nextPage == null && datetime == null && isRefresh) {
            scrollTop = false
        }

        loadingData = true
        val call = NorviRex.apiClient.getAssociationHomeFeed(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            GlobalConstant.ASSOCIATION_ID,
            nextPage,
            datetime
        )
        // The tag lets onStop cancel this request by name.
        ApiCallManager.enqueue("getAssociationHomeFeed", call, object : CallbackAdapter() {
            override fun onApiResponse(
                errorResponse: ErrorResponse?,
                response: BaseResponse?
            ) {
                // The response can arrive after the fragment has been detached, and getString
                // would throw IllegalStateException then, so the response is dropped.
                if (!isAdded) {
                    return
                }

                // On error, the flags and spinners are reset. The bottom error bar is skipped for
                // code 1998. The empty view is shown only when no rows are loaded, so an error on
                // a later page keeps the rows already shown.
                if (errorResponse != null) {
                    loadmore = true
                    loadingData = false
                    binding?.progressBar?.visibility = View.GONE
                    binding?.mSwipeRefreshLayout?.isRefreshing = false

                    if (errorResponse.code != 1998) {
                        this@YourAppHomeFragmentKt.activity?.let {
                            CommonUtilsKt.showBottomErrorBar(
                                it,
                                errorResponse.message
                            )
                        }
                    }
                    Logger.d("getAssociationHomeFeed err ${errorResponse.message}")
                    if (yourAppHomeFeedArrayList.size == 0) {
                        emptyViewVisibility(errorResponse.code, true)
                    }
                } else {
                    // Rows are parsed into a temporary list first, so a JSONException part-way
                    // through leaves the shown list unchanged.
                    val yourfeedf = ArrayList<YourAppHomeFeed>()
                    try {

                        val jsonArray = response?.jsonArray

                        Logger.d("getAssociationHomeFeed response $jsonArray")
                        run {
                            var i = 0
                            val len = jsonArray?.length()
                            if (jsonArray != null && len != null) {
                                while (i < len) {
                                    val yourAppHomeFeed = YourAppHomeFeed(
                                        jsonArray.getJSONObject(i)
                                    )
                                    // Rows with itemType 0 are dropped. Example: 5 objects, one
                                    // with itemType 0, add 4 rows.
                                    if (yourAppHomeFeed.itemType != 0) {
                                        yourfeedf.add(yourAppHomeFeed)
                                    }
                                    i++
                                }
                            }
                        }


                        // First successful load: clear the list, cache the raw JSON under
                        // "pref_market_feed_data", then build the adapter and attach it with
                        // load-more enabled.
                        if (baseResponse == null) {
                            yourAppHomeFeedArrayList.clear()

                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                                .putString(
                                    "pref_market_feed_data", "${jsonArray.toString()}"
                                )
                            baseResponse = response
                            yourAppHomeFeedArrayList.addAll(yourfeedf)

                            yourAppHomeFeedAdapter =
                                YourAppHomeFeedAdapter(
                                    this@YourAppHomeFragmentKt,
                                    yourAppHomeFeedArrayList
                                )
                            yourAppHomeFeedAdapter?.setHasStableIds(true)
                            yourAppHomeFeedAdapter?.setEnableLoadMore(true)
                            binding?.rvDashboard?.adapter = yourAppHomeFeedAdapter
                            yourAppHomeFeedAdapter?.setOnLoadMoreListener(
                                this@YourAppHomeFragmentKt,
                                binding?.rvDashboard
                            )
                            // A response without page info has no further pages, so load-more is
                            // ended at once.
                            if ((baseResponse != null) && (!baseResponse!!.hasPage())) {
                                yourAppHomeFeedAdapter?.loadMoreEnd(true)
                            }

                        } else {
                            // Later loads always replace baseResponse, so the next cursor comes
                            // from the newest page.
                            baseResponse = response

                            // On refresh the list is replaced and load-more is turned back on;
                            // otherwise the page is appended and the footer is reset with
                            // loadMoreComplete.
                            if (isRefresh) {
                                yourAppHomeFeedAdapter?.data?.clear()
                                yourAppHomeFeedArrayList.clear()
                                yourAppHomeFeedArrayList.addAll(yourfeedf)
                                yourAppHomeFeedAdapter?.setNewData(yourAppHomeFeedArrayList)
                                yourAppHomeFeedAdapter?.setEnableLoadMore(true)
                            } else {
                                yourAppHomeFeedAdapter?.addData(yourfeedf)
                                yourAppHomeFeedAdapter?.loadMoreComplete()
                            }

                            if ((baseResponse != null) && (baseResponse!!.hasPage())) {
                                // A nextPage of 0 marks the last page and ends load-more.
                                if ((baseResponse?.page?.nextPage == 0L)) {
                                    yourAppHomeFeedAdapter?.loadMoreEnd(true)
                                }
                            }

                        }
                        // The flags are cleared only after the list has been updated, which
                        // reopens paging.
                        loadmore = true
                        loadingData = false
                        binding?.progressBar?.visibility = View.GONE
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        loadmore = true
                        loadingData = false
                        yourAppHomeFeedAdapter?.loadMoreFail()
                        binding?.progressBar?.visibility = View.GONE
                        binding?.mSwipeRefreshLayout?.isRefreshing = false
                        this@YourAppHomeFragmentKt.activity?.let {
                            CommonUtilsKt.showBottomErrorBar(
                                it,
                                getString(R.string.something_wrong)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        loadmore = true
                        loadingData = false
                        yourAppHomeFeedAdapter?.loadMoreFail()
                        binding?.progressBar?.visibility = View.GONE
                        binding?.mSwipeRefreshLayout?.isRefreshing = false
                        this@YourAppHomeFragmentKt.activity?.let {
                            CommonUtilsKt.showBottomErrorBar(
                                it,
                                getString(R.string.something_wrong)
                            )
                        }
                    }
                    // Runs after both success and caught exceptions; code 0 means the empty view
                    // keeps its image and default texts.
                    if (yourAppHomeFeedArrayList.size == 0) {
                        emptyViewVisibility(0, true)
                    } else {
                        emptyViewVisibility(0, false)
                    }

                    binding?.mSwipeRefreshLayout?.isRefreshing = false
                }
            }
        })
    }

    /**
     * A null model puts a null association_id extra into the intent.
     */
    override fun onChildAssociationClick(associationModel: AssociationModel?) {
        val intent = Intent(activity, AssociationDetailActivity::class.java)
        intent.putExtra(
            "association_id",
            associationModel?.associationId
        )
        startActivity(intent)
        Utils.activityChangeAnimationSlide(activity, true)
    }


    /**
     * Inflated without attaching to the container; the fragment manager attaches the returned
     * root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMarketPlaceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Releasing the binding lets the view hierarchy be collected while the fragment instance lives
     * on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Does nothing when the model or its playerId is null; otherwise the id is converted to Int
     * for the mini profile.
     */
    override fun onLeaderBoardPlayerClick(yourAppFeedLeaderBoardModel: YourAppFeedLeaderBoardModel?) {
        if (yourAppFeedLeaderBoardModel != null) {
            yourAppFeedLeaderBoardModel.playerId?.let { playerId ->
                Utils.openMiniProfile(
                    activity as AppCompatActivity?,
                    playerId.toInt(),
                    null, null
                )
            }
        }
    }

    /**
     * A next page is requested only when no request is running, the previous one has finished, and
     * baseResponse has page info with a next page. In that case its nextPage and datetime are
     * passed on as an append.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null) {
                if (baseResponse!!.hasPage()) {
                    if (baseResponse!!.page.hasNextPage()) {
                        getAssociationHomeFeed(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false)
                        return
                    }
                }
            }
        }
        // Otherwise, after 1500 ms, load-more is ended, but only if no request is in flight by
        // then.
        Handler().postDelayed({
            if (loadmore) {
                yourAppHomeFeedAdapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    /**
     * Types 1 and 3 go through openScoreBoard's checks, type 2 opens upcoming match info, and
     * other types or a null item do nothing.
     */
    override fun onMatchClick(item: MultipleMatchItem?) {
        if (item != null) {
            if (item.type == 1 || item.type == 3) {
                this@YourAppHomeFragmentKt.openScoreBoard(item)
            } else if (item.type == 2) {
                val intent = Intent(
                    activity, UpcomingMatchInfoActivityKtV1
                    ::class.java
                )
                intent.putExtra(
                    "matchId",
                    item.matchId
                )
                intent.putExtra("team1", item.teamA)
                intent.putExtra("team2", item.teamB)
                intent.putExtra("team_A", item.teamAId)
                intent.putExtra("team_B", item.teamBId)
                intent.putExtra("tournament_id", item.tournamentId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }
    }

    /**
     * Guest users get the guest popup and nothing else.
     */
    override fun onMatchFeatureClick(viewId: Int, item: MultipleMatchItem?, clickedKey: String?) {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(activity)
            return
        }
        this@YourAppHomeFragmentKt.openTournamentActivity(item, clickedKey)
    }

    /**
     * A null news item still opens the web view, with "null" as the id string and null city and
     * title.
     */
    override fun onNewsClick(news: NewsFeed.News?) {
        Utils.openNewsDetailWebView(
            requireActivity(),
            news?.newsId.toString(),
            news?.cityName,
            news?.title,
            ""
        )
    }

    /**
     * Left empty; the pull gesture is disabled in initData, and reloads go through
     * getAssociationHomeFeed.
     */
    override fun onRefresh() {
    }

    /**
     * Cancels any in-flight feed request by its tag when the fragment leaves the screen.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getAssociationHomeFeed")
        super.onStop()
    }

    /**
     * Requires a non-null model; the !! throws NullPointerException otherwise.
     */
    override fun onTournamentClick(tournamentModel: TournamentModel?) {
        val intentToTournamentDetail = Intent(activity, TournamentMatchesActivity::class.java)
        intentToTournamentDetail.putExtra("title", tournamentModel!!.name)
        intentToTournamentDetail.putExtra(
            "tournamentId",
            tournamentModel.tournamentId
        )
        intentToTournamentDetail.putExtra(
            "tournament_logo",
            tournamentModel.logo
        )
        intentToTournamentDetail.putExtra(
            "tournament_cover",
            tournamentModel.coverPhoto
        )
        startActivity(intentToTournamentDetail)
        Utils.activityChangeAnimationSlide(activity, true)
    }

    /**
     * The nested checks resolve as follows. MATCHES, TOURNAMENT and LEADER_BOARD switch the host's
     * bottom tab, and only when the host is an AssociationMainActivity. NEWS and CHILD_ASSOCIATION
     * open the container screen. Null or any other type does nothing. Example: TYPE_TOURNAMENT
     * fails the first check and matches the second, so the "TOURNAMENTS" tab is selected.
     */
    fun onViewAllClick(type: Int?) {

        if (type == null || type != YourAppHomeFeed.TYPE_MATCHES) {

            if (type == null || type != YourAppHomeFeed.TYPE_TOURNAMENT) {

                if (type == null || type != YourAppHomeFeed.TYPE_LEADER_BOARD) {

                    if (type != null && type == YourAppHomeFeed.TYPE_NEWS) {
                        val intent = Intent(activity, CommonFragmentContainerActivityKt::class.java)
                        intent.putExtra(
                            "Content Type",
                            CommonFragmentContainerActivityKt.ContentType.NEWS
                        )
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    } else if (type != null && type == YourAppHomeFeed.TYPE_CHILD_ASSOCIATION) {
                        val intent = Intent(activity, CommonFragmentContainerActivityKt::class.java)
                        intent.putExtra(
                            "Content Type",
                            CommonFragmentContainerActivityKt.ContentType.CHILD_ASSOCIATION
                        )
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                } else {
                    if (activity is AssociationMainActivity) {
                        (activity as AssociationMainActivity).redirectToSpecificBottomTab("LEADERBOARD")
                        return
                    }
                }
            } else {
                if (activity is AssociationMainActivity) {
                    (activity as AssociationMainActivity).redirectToSpecificBottomTab("TOURNAMENTS")
                    return
                }
            }
        } else {
            if (activity is AssociationMainActivity) {
                (activity as AssociationMainActivity).redirectToSpecificBottomTab("MATCHES")
                return
            }
        }
    }

    /**
     * Only sets up the list and listeners; no data is fetched until setData is called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Starts a load from the first page without refresh, and only while the fragment is added,
     * because the response handling needs the activity.
     */
    fun setData() {
        if (isAdded) {
            getAssociationHomeFeed(null, null, false)
        }
    }

}
