/*
 * Shows one list at a time in a single RecyclerView for a service profile: paged matches, paged
 * tournaments, coaches, certificates or media, chosen by whichever setter the host calls.
 * setMatchesList and setTournamentList store the query values and schedule a first fetch 400 ms
 * later. getGroundMatches and getTournamentList then parse each response into models, either
 * building the adapter on the first page or appending to it. onLoadMoreRequested reads the paging
 * info kept in baseResponse and checks the loadingData and loadmore flags before asking for the
 * next page. Touch listeners on the RecyclerView send taps to scorecard, stream, tournament, share
 * or slideshow screens, and the tagged API calls are cancelled in onStop.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.addLogoAndTagline
import com.norvirex.android.util.gotoMatchTypeApi
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.toBitmap
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MyMatchesAdapter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.adapter.OfficialCertificateAdapterKt
import com.norvirex.norvirex.databinding.FragmentNewsBinding
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.OfficialCertificateModel
import com.norvirex.norvirex.model.TeamPlayers
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1
import com.norvirex.norvirex.tournament.TournamentAdapter
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.errorprone.annotations.constants.SharedLiterals
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import kotlin.reflect.constants.SharedStrings

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements RequestLoadMoreListener so the matches adapter and the tournament adapter can both
 * register this fragment and reach onLoadMoreRequested.
 */
class ListFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Built on the first successful matches response; while it is null, the next response is
     * handled as a first page.
     */
    private var matchesAdapter: MyMatchesAdapter? = null
    private var tournamentAdapter: TournamentAdapter? = null
    /**
     * Null after onDestroyView, so every access uses safe calls except in onCreateView.
     */
    private var binding: FragmentNewsBinding? = null
    /**
     * Kept so that a repeated setMatchesList call can remove the previous listener before it adds
     * a new one.
     */
    private var matchesTouchListener: OnItemClickListener? = null

    private var coachList = ArrayList<TeamPlayers>()
    private var mediaList = ArrayList<Media>()
    /**
     * Backing list handed to MyMatchesAdapter on the first page; it is cleared before every fresh
     * load, and the error path checks its size to decide whether to show the empty state.
     */
    var matchList = ArrayList<MultipleMatchItem>()
        private set
    private var tournamentList = ArrayList<TournamentModel>()
    /**
     * True when serviceTypeId is 0; picks the ground endpoint in getGroundMatches and the ground
     * note text.
     */
    private var isGroundMatches = false
    /**
     * Unwrapped with !! when building requests, so a setter must store a non-null value before any
     * fetch runs.
     */
    private var serviceId: Int? = 0
    private var serviceTypeId: Int? = 0
    /**
     * The value "GROUND" selects the ground tournaments endpoint; any other value, including null,
     * uses the organizer endpoint.
     */
    private var serviceType: String? = ""
    private var tournamentIds: String? = null
    private var matchType: String? = null
    private var ballType: String? = null
    private var cityIds: String? = null
    /**
     * Latest successful paged response; its page info supplies nextPage and datetime for
     * load-more.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Compared with the current user's id to decide whether the viewer owns this profile.
     */
    private var userId: Int? = null
    /**
     * Label set by setMatchesList from the service type and passed to the tournament and insights
     * screens.
     */
    var source = ""
        private set
    /**
     * True when serviceTypeId is 5; it changes filtering, row type and the available child
     * buttons.
     */
    var isStreamProvider = false
        private set
    /**
     * Once setTournamentList sets this, load-more requests go to getTournamentList instead of
     * getGroundMatches.
     */
    private var isTournament = false
    /**
     * True while a page request is in flight; onLoadMoreRequested does nothing new while it is
     * set.
     */
    private var loadingData = false
    /**
     * False until a response has been handled; while false, a fetch shows the full progress bar
     * and load-more will not request another page.
     */
    private var loadmore = false

    /**
     * Hiding returns early, so the image and text are only touched when showing; callers pass -1
     * as the image when hiding because it is unused then.
     */
    private fun emptyViewVisibility(show: Boolean, message: String, imageResourse: Int) {
        if (show) {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
        } else {
            binding?.viewEmpty?.root?.visibility = View.GONE
            return
        }

        binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
        binding?.viewEmpty?.ivImage?.setImageResource(imageResourse)
        binding?.viewEmpty?.tvTitle?.text = message
        binding?.viewEmpty?.tvDetail?.visibility = View.GONE
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root.
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is off; lists reload only through the setters and load-more.
        binding?.swipeLayout?.isEnabled = false
    }

    override fun onStop() {
        // These tags are the ones passed to ApiCallManager.enqueue by setAsFavorite,
        // getTournamentList and getGroundMatches.
        ApiCallManager.cancelCall("endorse-player")
        ApiCallManager.cancelCall("getTournamentListByOrganizer")
        ApiCallManager.cancelCall("get_matches")
        super.onStop()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are dropped with the binding, so a response arriving after a new view is
        // created builds a fresh adapter for the new RecyclerView.
        binding = null
        matchesAdapter = null
        tournamentAdapter = null
    }

    /**
     * Pass null for both arguments to get the first page; later pages pass nextPage and datetime
     * taken from baseResponse.page.
     */
    fun getGroundMatches(nextPage: Long?, datetime: Long?) {
        if (!isAdded) {
            return
        }

        // The full progress bar only shows before the first response, when loadmore is still
        // false; later pages rely on the adapter's load-more state.
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        // Reset so that onLoadMoreRequested cannot start a second page until this response sets it
        // back to true.
        loadmore = false
        loadingData = true

        // Endpoint choice: serviceTypeId 0 loads matches by ground, 5 loads a stream provider's
        // matches, and any other type loads service matches narrowed by the stored filter values.
        val call = if (isGroundMatches) {
            NorviRex.apiClient.getMatchesByGroundId(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                serviceId!!,
                nextPage,
                datetime
            )
        } else if (isStreamProvider) {
            NorviRex.apiClient.getLiveStreamProviderMatches(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                serviceId!!,
                nextPage,
                datetime
            )

        } else {
            // serviceTypeId is unwrapped here as well, so it must not be null for non-ground,
            // non-streamer services.
            NorviRex.apiClient.getServiceMatches(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                serviceId!!,
                serviceTypeId!!,
                cityIds,
                tournamentIds,
                ballType,
                matchType,
                nextPage,
                datetime
            )

        }
        ApiCallManager.enqueue("get_matches",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {

                    // The response can arrive after the fragment is detached; getString and the
                    // views would not be usable then.
                    if (!isAdded) {
                        return
                    }

                    binding?.progressBar?.visibility = View.GONE
                    binding?.recycleNews?.visibility = View.VISIBLE

                    if (errorResponse == null) {
                        this@ListFragmentKt.baseResponse = baseResponse
                        var matches = ArrayList<MultipleMatchItem>()
                        // The Gson array is turned back into text and reparsed as org.json,
                        // because MultipleMatchItem is built from a JSONObject.
                        val jsonArray = baseResponse!!.data as JsonArray
                        try {
                            val jsonElements = JSONArray(jsonArray.toString())
                            Logger.d("player matches $jsonArray")

                            emptyViewVisibility(false, "", -1)

                            // Guests are never treated as owners; otherwise the current user's id
                            // must equal userId, for example 42 == 42 gives true.
                            val isCircleMember: Boolean =
                                if (NorviRex.getApp().isGuestUser) {
                                    false
                                } else {

                                    val user = NorviRex.getApp().currentUser
                                    user?.userId == userId
                                }
                            // Owners, and every non-streamer profile, keep all rows. For a visitor
                            // on a streamer profile, each row becomes itemType 6 and is kept only
                            // if it has a stream; for example, three rows with one stream leave
                            // one row.
                            for (i in 0 until jsonElements.length()) {
                                val item = MultipleMatchItem(jsonElements.getJSONObject(i))
                                if (isCircleMember || !isStreamProvider) {
                                    matches.add(item)
                                } else {
                                    // itemType 6 makes startScoreCard open the stream instead of a
                                    // scorecard.
                                    item.itemType = 6
                                    if (item.streamDetails.size > 0) {
                                        matches.add(item)
                                    }
                                }
                            }

                            if (matchesAdapter == null) {
                                // matchList is filled before the adapter is built on it, so the
                                // first page is shown immediately.
                                matchList.addAll(matches)
                                matchesAdapter = MyMatchesAdapter(
                                    activity,
                                    matchList, false, null
                                )
                                matchesAdapter!!.setEnableLoadMore(true)
                                binding?.recycleNews?.adapter = matchesAdapter
                                matchesAdapter!!.setOnLoadMoreListener(
                                    this@ListFragmentKt,
                                    binding?.recycleNews
                                )
                                // A response without paging info is treated as the only page, so
                                // load-more is ended right away.
                                if (this@ListFragmentKt.baseResponse != null) {
                                    if (!baseResponse?.hasPage()!!) {
                                        matchesAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            } else {
                                // Later pages are appended; a nextPage of 0 marks the last page
                                // and ends load-more.
                                matchesAdapter!!.addData(matches)
                                matchesAdapter!!.loadMoreComplete()
                                if (this@ListFragmentKt.baseResponse != null) {
                                    if (baseResponse?.hasPage()!!) {
                                        if (baseResponse.page.nextPage == 0L) {
                                            matchesAdapter!!.loadMoreEnd(true)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {

                            e.printStackTrace()
                        }
                        // Set after the try block so load-more stays possible even when parsing
                        // threw.
                        loadmore = true
                        // The empty state is decided from all rows the adapter holds, not just
                        // this page.
                        if (matchesAdapter!!.data.size == 0) {
                            val string = getString(R.string.matches_blank_stat)
                            emptyViewVisibility(true, string, R.drawable.my_match_blank_state)
                        }
                        loadingData = false
                    } else {
                        loadmore = true
                        loadingData = false
                        Logger.d("player matches err $errorResponse")
                        // On error no further pages are requested for matches.
                        matchesAdapter?.let { it.loadMoreEnd(true) }
                        // The error message only replaces the list when nothing has loaded yet;
                        // otherwise the rows already shown stay visible.
                        if (matchList.size <= 0) {
                            emptyViewVisibility(
                                true,
                                errorResponse.message,
                                R.drawable.my_match_blank_state
                            )
                            binding?.recycleNews?.visibility = View.GONE
                        }
                    }
                }
            })
    }

    /**
     * When refresh is true the list is replaced instead of appended; the calls here pass false.
     */
    fun getTournamentList(nextPage: Long?, datetime: Long?, refresh: Boolean) {

        if (!isAdded) {
            return
        }

        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE

        }
        loadmore = false
        loadingData = true

        // Kotlin's equals on a nullable String returns false for null, so a missing type uses the
        // organizer endpoint; both endpoints ask for 10 items per page.
        val call = if (serviceType.equals("GROUND")) {
            NorviRex.apiClient.getGroundTournaments(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                serviceId!!,
                nextPage,
                datetime,
                10
            )
        } else {
            NorviRex.apiClient.getTournamentListByOrganizer(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                serviceId!!,
                nextPage, datetime, 10
            )
        }

        // Cancelled in onStop under this tag, whichever endpoint was chosen.
        ApiCallManager.enqueue("getTournamentListByOrganizer",
            call,
            object : CallbackAdapter() {

                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (!isAdded) {
                        return
                    }

                    binding?.progressBar?.visibility = View.GONE
                    binding?.recycleNews?.visibility = View.VISIBLE

                    if (errorResponse != null) {
                        loadmore = true
                        loadingData = false
                        Logger.d("getTournamentListByOrganizer $errorResponse")
                        // Unlike the matches path, a failed tournament page marks load-more as
                        // failed rather than ended.
                        tournamentAdapter?.let { it.loadMoreFail() }
                        if (tournamentList.size <= 0) {
                            emptyViewVisibility(
                                true,
                                errorResponse.message,
                                R.drawable.my_tournaments_blankstate
                            )
                            binding?.recycleNews?.visibility = View.GONE
                        }

                    } else {

                        this@ListFragmentKt.baseResponse = baseResponse

                        val data = baseResponse!!.data as JsonArray
                        Logger.d("getTournamentListByOrganizer $baseResponse")

                        var list = ArrayList<TournamentModel>()
                        // The empty view is hidden first; it is shown again below if no
                        // tournaments end up listed.
                        emptyViewVisibility(false, "", R.drawable.my_tournaments_blankstate)
                        try {

                            val jsonElements = JSONArray(data.toString())
                            for (i in 0 until jsonElements.length()) {
                                list.add(TournamentModel(jsonElements.getJSONObject(i)))
                            }

                            // First page: the backing list is filled before the adapter wraps it,
                            // and load-more is wired to this fragment.
                            if (tournamentAdapter == null) {
                                tournamentList.addAll(list)
                                tournamentAdapter = TournamentAdapter(
                                    activity,
                                    R.layout.raw_tournament, tournamentList, null
                                )
                                tournamentAdapter!!.setEnableLoadMore(true)
                                binding?.recycleNews?.adapter = tournamentAdapter
                                tournamentAdapter!!.setOnLoadMoreListener(
                                    this@ListFragmentKt,
                                    binding?.recycleNews
                                )
                                if (this@ListFragmentKt.baseResponse != null) {
                                    if (!baseResponse?.hasPage()!!) {
                                        tournamentAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            } else {

                                // Refresh clears both the adapter data and tournamentList, then
                                // sets the new page and turns load-more back on.
                                if (refresh) {
                                    tournamentAdapter!!.data.clear()
                                    tournamentList.clear()
                                    tournamentList.addAll(list)

                                    tournamentAdapter!!.setNewData(list)
                                    tournamentAdapter!!.setEnableLoadMore(true)
                                } else {
                                    tournamentAdapter!!.addData(list)
                                    tournamentAdapter!!.loadMoreComplete()
                                }

                                // A nextPage of 0 marks the last page.
                                if (this@ListFragmentKt.baseResponse != null) {
                                    if (baseResponse?.hasPage()!!) {
                                        if (baseResponse.page.nextPage == 0L) {
                                            tournamentAdapter!!.loadMoreEnd(true)
                                        }
                                    }
                                }
                            }
                            loadmore = true
                            loadingData = false
                        } catch (e: JSONException) {

                            e.printStackTrace()
                        }

                        // Set again after the try block so a JSONException does not leave loading
                        // blocked.
                        loadmore = true
                        loadingData = false
                        // Checks tournamentList, which only grows on a first page or a refresh.
                        if (tournamentList.size == 0) {
                            val string = getString(R.string.error_no_tournament)
                            emptyViewVisibility(true, string, R.drawable.my_tournaments_blankstate)
                        }


                    }
                }
            })

    }

    /**
     * Declared as throwing because getJSONObject can throw when an entry is not an object.
     */
    @Throws(JSONException::class)
    fun setCoachesList(jsonObject: JSONObject) {
        binding?.progressBar?.visibility = View.GONE
        binding?.recycleNews?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // optJSONArray gives null when "coaches" is missing or not an array; that case falls
        // through to the empty state.
        val coaches = jsonObject.optJSONArray("coaches")

        if (coaches != null) {
            for (i in 0 until coaches.length()) {
                val coach = coaches.getJSONObject(i)

                var player = TeamPlayers()

                // Only name, photo and the coach_profile text are mapped; coach_profile is stored
                // in playerSkills.
                player.name = coach.optString("contact_person_name")
                player.profilePhoto = coach.optString("profile_photo")
                player.playerSkills = coach.optString("coach_profile")

                coachList.add(player)
            }
        }

        // The adapter is only created when at least one coach was read.
        if (coachList.size > 0) {
            var adapter = CoachAdapter(activity, R.layout.raw_coach, coachList)
            binding?.recycleNews?.adapter = adapter
        } else {
            val string = getString(R.string.no_data)
            emptyViewVisibility(true, string, R.drawable.coach_blank_state)
        }
    }

    /**
     * A null or empty list shows the empty state, but the touch listener below is still added.
     */
    fun getCertificateList(certificateList: ArrayList<OfficialCertificateModel>?) {
        binding?.progressBar?.visibility = View.GONE

        binding?.recycleNews?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        if (certificateList != null && certificateList.isNotEmpty()) {
            val adapter =
                OfficialCertificateAdapterKt(R.layout.raw_service_certificate_item, certificateList)
            binding?.recycleNews?.adapter = adapter
        } else {
            val string = getString(R.string.no_data)
            emptyViewVisibility(true, string, R.drawable.coach_blank_state)
        }

        binding?.recycleNews?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Guards against stale taps when there is no data, the position is invalid or the
                // fragment is detached.
                if (!certificateList.isNullOrEmpty() && position >= 0 && activity != null) {
                    if (view != null && view.id == R.id.lnrShare) {

                        // hide views
                        val lnrShare =
                            binding?.recycleNews?.layoutManager?.findViewByPosition(position)?.findViewById<LinearLayout>(R.id.lnrShare)
                        lnrShare?.gone()
                        val cardCertificate =
                            binding?.recycleNews?.layoutManager?.findViewByPosition(position)
                                ?.findViewById<CardView>(R.id.cardCertificate)
                        // Stays null if the activity or the card view is missing; the share sheet
                        // then receives null.
                        var cardImage: Bitmap? = null
                        activity?.let {
                            cardCertificate?.toBitmap()?.let { it1 ->
                                cardImage = it1.addLogoAndTagline(it)
                            }
                        }

                        //show views
                        lnrShare?.visible()

                        // The sheet shares the captured card with the certificate's own share
                        // message, and serviceType is passed as the content type.
                        val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(cardImage)
                        val bundle = Bundle()
                        bundle.putString("extra_share_type", "image/*")
                        bundle.putString("dialog_title", "Share via")
                        bundle.putString("extra_share_text", certificateList[position].certificateShareMessage)
                        bundle.putBoolean("extra_is_share", true)
                        bundle.putString("extra_share_content_type", serviceType)
                        bundle.putString("extra_share_content_name", "")
                        shareBottomSheetFragment.arguments = bundle
                        shareBottomSheetFragment.show(
                            childFragmentManager,
                            shareBottomSheetFragment.tag
                        )
                    }
                }

            }

            // Tapping a row opens the certificate media full screen.
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                if (!certificateList.isNullOrEmpty() && position >= 0 && activity != null) {
                    Utils.showFullImage(
                        requireContext(),
                        certificateList[position].certificateMedia
                    )

                }

            }
        })
    }

    /**
     * Stores the query values, derives the service flags, schedules the first fetch, replaces the
     * row listener, and sets the note text and source. For example, serviceTypeId 1 gives the
     * umpire note, and any value other than 0, 1, 2 or 5 gives the commentator note.
     */
    fun setMatchesList(
        serviceId: Int?,
        serviceTypeId: Int?,
        filterValue: FilterValue?,
        userId: Int?
    ) {

        binding?.recycleNews?.layoutManager =
            LinearLayoutManager(requireActivity())

        this.serviceId = serviceId
        this.serviceTypeId = serviceTypeId
        // A null filterValue leaves all four filters null.
        tournamentIds = filterValue?.tournamentIds
        matchType = filterValue?.matchFormats
        ballType = filterValue?.ballTypes
        cityIds = filterValue?.cityIds
        this.userId = userId

        isGroundMatches = serviceTypeId == 0
        isStreamProvider = serviceTypeId == 5

        binding?.progressBar?.visibility = View.VISIBLE
        // The fetch runs 400 ms later on this thread's looper; existing rows are emptied first, so
        // the new query starts from a blank list.
        Handler().postDelayed(Runnable {

            matchesAdapter?.let {

                if (matchesAdapter != null) {
                    matchList.clear()
                    matchesAdapter?.setNewData(matchList)
                }
                matchesAdapter?.notifyDataSetChanged()
            }
            // The backing list is cleared so that the first-page path in getGroundMatches fills it
            // from scratch.
            matchList.clear()
            getGroundMatches(null, null)
        }, 400)

        // Removing the old listener stops taps from being handled twice after repeated calls.
        matchesTouchListener?.let { binding?.recycleNews?.removeOnItemTouchListener(it) }
        matchesTouchListener = object : OnItemClickListener() {
            // A plain row tap opens the stream, scorecard or match info through startScoreCard.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {


                if (adapter != null) {
                    if (adapter.data.size > 0 && position >= 0 && activity != null) {
                        startScoreCard(position, null)
                    }
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                // The item is read from matchesAdapter by position, so this assumes the matches
                // adapter is the one shown.
                val item = matchesAdapter!!.data[position] as MultipleMatchItem

                // The watch and add-link buttons are handled only on stream provider profiles.
                if (isStreamProvider) {
                    if (view != null  && view.id == R.id.tvWatchVideo && item.streamDetails.size > 0) {

                        val streamDetails = item.streamDetails[0]
                        if (Utils.isEmptyString(streamDetails.facebookUrl)) {
                            val intent =
                                Intent(activity, VideoYouTubePlayerActivity::class.java)
                            intent.putExtra(
                                "extra_video_id",
                                streamDetails.streamingUrl
                            )
                            startActivity(intent)
                        } else {

                            val uri = Uri.parse("https://www.facebook.com" + streamDetails.facebookUrl)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        }
                    } else if (view != null && view.id == R.id.tvAddLink) {
                        // Opens a sheet for attaching a video link to this match.
                        val addMatchVideoLink = AddMatchVideoLinkBottomSheetFragmentKt.newInstance(item)
                        addMatchVideoLink.show(childFragmentManager, addMatchVideoLink.tag)
                    }
                }

                // Leaderboard, squad, points table and insights are handled for every service
                // type.
                if (view != null && view.id == R.id.tvLeaderBoard) {
                    openTournamentActivity(item, "leaderboard")
                } else if (view != null && view.id == R.id.tvSquad) {
                    startScoreCard(position, Utils.SelectedTabs.SQUAD)
                } else if (view != null && view.id == R.id.tvPointsTable) {
                    openTournamentActivity(item, "pointsTable")
                } else if (view != null && view.id == R.id.tvInsights) {
                    activity?.let {
                        gotoMatchTypeApi(
                            it,
                            item.matchId,
                            true,
                            source.toString(),
                            ""
                        )
                    }
                }
            }
        }.also { binding?.recycleNews?.addOnItemTouchListener(it) }


        Logger.d("serviceTypeId $serviceTypeId")

        // The note is always shown for matches; the branch order matches the flags derived above,
        // so 0 is ground and 5 is streamer.
        binding?.tvNote?.visibility = View.VISIBLE
        if (isGroundMatches) {
            binding?.tvNote?.text = getString(R.string.matches_played_on_ground)
            source = "ground profile"
        } else if (serviceTypeId == 1) {
            binding?.tvNote?.text = getString(R.string.matches_played_on_umpire)
            source = "umpire profile"
        } else if (serviceTypeId == 2) {
            binding?.tvNote?.text = getString(R.string.matches_played_on_scorer)
            source = "scorer profile"
        } else if (serviceTypeId == 5) {
            binding?.tvNote?.text = getString(R.string.matches_streamed_by_streamer)
            source = "streamer profile"
        } else {
            binding?.tvNote?.text = getString(R.string.matches_played_on_commentator)
            source = "commentator profile"
        }
    }

    /**
     * tab is "leaderboard" or "pointsTable"; the source label travels under the
     * "extra_from_scource" key.
     */
    private fun openTournamentActivity(item: MultipleMatchItem?, tab: String) {
        val extras = Intent(requireActivity(), TournamentMatchesActivity::class.java)
        extras.putExtra("title", item?.tournamentName)
        extras.putExtra("tournamentId", item?.tournamentId)
        extras.putExtra(SharedLiterals.extraSelectedTabName, tab)
        extras.putExtra("extra_from_scource", source)
        startActivity(extras)
        Utils.activityChangeAnimationSlide(requireActivity(), true)
    }

    /**
     * Decides where a match opens. Streamer rows go to the video; types 1 and 3 open the
     * scoreboard unless the match was abandoned or a walkover with no innings; every other case
     * opens the match info screen. For example, type 1, result "Abandoned" and both innings lists
     * empty lead to UpcomingMatchInfoActivityKtV1.
     */
    private fun startScoreCard(
        position: Int,
        selectedTab: Utils.SelectedTabs?
    ) {
        val item = matchesAdapter!!.data[position] as MultipleMatchItem

        // itemType 6 is only set in getGroundMatches, for visitors on a streamer profile.
        if (item.itemType == 6 && item.streamDetails.size > 0) {

            val streamDetails =
                item.streamDetails[0]

            if (Utils.isEmptyString(streamDetails.facebookUrl)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    SharedStrings.extraVideoId,
                    streamDetails.streamingUrl
                )
                startActivity(intent)
            } else {

                val uri = Uri.parse("https://www.facebook.com" + streamDetails.facebookUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }

            return
        }

        // Only types 1 and 3 can reach the scoreboard; all other types go to the match info
        // screen.
        if (item.type == 1 || item.type == 3) {
            if (item.matchResult.equals(
                    "abandoned",
                    ignoreCase = true
                ) || item.winby.equals("walkover", true)
            ) {
                // Innings from either team are enough to show a scoreboard for an abandoned or
                // walkover match.
                if ((item.teamAInnings != null && item.teamAInnings.size > 0) || (item.teamBInnings != null && item.teamBInnings.size > 0)) {
                    //show score card
                    startActivity(
                        ScoreBoardActivity.getStartIntent(
                            requireActivity(),
                            item.matchId,
                            selectedTab
                        )
                    )
                    Utils.activityChangeAnimationSlide(activity, true)
                } else {
                    val extras = Intent(activity, UpcomingMatchInfoActivityKtV1::class.java)
                    extras.putExtra("matchId", item.matchId)
                    extras.putExtra("team1", item.teamA)
                    extras.putExtra("team2", item.teamB)
                    extras.putExtra("team_A", item.teamAId)
                    extras.putExtra("team_B", item.teamBId)
                    extras.putExtra("tournament_id", item.tournamentId)
                    // Any non-null selectedTab only sets a boolean, which asks the info screen to
                    // open its squad tab.
                    if (selectedTab != null) extras.putExtra(
                        "extra_squad_tab_selected",
                        true
                    )
                    startActivity(extras)
                }
            } else {
                //show score card
                startActivity(
                    ScoreBoardActivity.getStartIntent(
                        requireActivity(),
                        item.matchId,
                        selectedTab
                    )
                )
                Utils.activityChangeAnimationSlide(activity, true)
            }
        } else {
            // Same extras as the abandoned-without-innings case.
            val extras = Intent(activity, UpcomingMatchInfoActivityKtV1::class.java)
            extras.putExtra("matchId", item.matchId)
            extras.putExtra("team1", item.teamA)
            extras.putExtra("team2", item.teamB)
            extras.putExtra("team_A", item.teamAId)
            extras.putExtra("team_B", item.teamBId)
            extras.putExtra("tournament_id", item.tournamentId)
            if (selectedTab != null) extras.putExtra("extra_squad_tab_selected", true)
            startActivity(extras)
        }
    }

    /**
     * Sets isTournament so load-more pages tournaments, hides the note, schedules the first fetch,
     * and adds a listener that toggles favourites or opens a tournament.
     */
    fun setTournamentList(serviceId: Int?, serviceType: String?) {
        binding?.recycleNews?.layoutManager =
            LinearLayoutManager(requireActivity())
        isTournament = true
        this.serviceId = serviceId
        this.serviceType = serviceType
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.tvNote?.visibility = View.GONE

        // Empties any existing adapter and list 400 ms later, before loading the first page.
        Handler().postDelayed(Runnable {
            tournamentAdapter?.let {
                tournamentAdapter?.setNewData(ArrayList())
                tournamentAdapter?.notifyDataSetChanged()
            }

            tournamentList.clear()
            getTournamentList(null, null, false)
        }, 400)


        binding?.recycleNews?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Guests get a login warning instead of a favourite toggle.
                if (NorviRex.getApp().isGuestUser) {
                    activity?.let {
                        showBottomWarningBar(it, getString(R.string.please_login_msg))
                    }
                } else {
                    setAsFavorite(position)
                }
            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {


                if (adapter != null) {
                    if (adapter.data.size > 0 && position >= 0) {
                        // The title, id, logo and cover are read from the tournament adapter at
                        // the tapped position.
                        val extras = Intent(activity, TournamentMatchesActivity::class.java)
                        extras.putExtra("title", tournamentAdapter?.data?.get(position)?.name)
                        extras.putExtra(
                            "tournamentId",
                            tournamentAdapter?.data?.get(position)?.tournamentId
                        )
                        extras.putExtra(
                            "tournament_logo",
                            tournamentAdapter?.data?.get(position)?.logo
                        )
                        extras.putExtra(
                            "tournament_cover",
                            tournamentAdapter?.data?.get(position)?.coverPhoto
                        )

                        startActivity(extras)
                    }
                }
            }
        })
    }

    /**
     * Shows media in a two-column grid; if "media" is missing nothing is set and no empty state is
     * shown.
     */
    fun setMediaList(jsonObject: JSONObject, bucket: String) {
        binding?.progressBar?.visibility = View.GONE
        val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(activity, 2)

        binding?.recycleNews?.layoutManager = mLayoutManager
        val media = jsonObject.optJSONArray("media")
        if (media != null) {
            for (i in 0 until media.length()) {
                val singleMedia = media.getJSONObject(i)
                // Every item is built with an empty fifth field and marked as a photo.
                val m = Media(
                    singleMedia.optInt("media_id"),
                    singleMedia.optString("media_type"),
                    singleMedia.optString("media"),
                    singleMedia.optString("uploaded_by"),
                    "",
                    singleMedia.optString("orientation")
                )
                m.isPhoto = 1
                mediaList.add(m)
            }
            val mediaAdapter = MediaAdapter(
                R.layout.raw_media,
                mediaList
            )
            mediaAdapter.setEnableLoadMore(true)
            mediaAdapter.bucket = bucket
            binding?.recycleNews?.adapter = mediaAdapter

            binding?.recycleNews?.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
                ) {
                    val bundle = Bundle()
                    // The whole list goes to the slideshow together with the tapped index, so it
                    // can start there and page through every item.
                    bundle.putParcelableArrayList("images", mediaList as java.util.ArrayList<out Parcelable>)
                    bundle.putInt("position", position)
                    bundle.putBoolean("isShare", true)
                    // Uses the host activity's fragment manager, so the context must be an
                    // AppCompatActivity.
                    val transaction =
                        (context as AppCompatActivity).supportFragmentManager
                            .beginTransaction()
                    val newFragment = SlideshowDialogFragment.newInstance()
                    newFragment.arguments = bundle
                    newFragment.show(transaction, "slideshow")
                }
            })
        }
    }

    /**
     * Only asks for a page when no request is running, a response has already been handled, and
     * the last page info has a next page; for example, nextPage 3 with datetime T calls
     * getGroundMatches(3, T).
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")

        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                // request the next page
                var nextPage = baseResponse!!.page.nextPage
                var dateTime = baseResponse!!.page.datetime
                if (isTournament) {
                    getTournamentList(nextPage, dateTime, false)
                } else {
                    getGroundMatches(nextPage, dateTime)
                }
                return
            }
        }
        // In every other case, load-more is ended after 1.5 s.
        val handler = Handler()
        handler.postDelayed(Runnable {
            // loadmore is checked when the delay ends, so a request started in the meantime is not
            // cut off.
            if (loadmore) {
                if (isTournament) {
                    tournamentAdapter?.loadMoreEnd(true)
                } else {
                    matchesAdapter?.loadMoreEnd(true)
                }
            }
        }, 1500)
    }

    /**
     * Toggles the follow state: isFavourite 1 becomes 0, and any other value becomes 1. The model
     * is only updated after the server accepts the change.
     */
    private fun setAsFavorite(position: Int) {
        val favoriteValue: Int
        val tournamentId =
            tournamentAdapter!!.data[position].tournamentId

        favoriteValue = if (tournamentAdapter!!.data[position].isFavourite == 1) {
            0
        } else {
            1
        }

        val body = SetTournametAsFavoriteRequest(tournamentId, favoriteValue)

        // The analytics call is wrapped in a try block so that an exception there does not stop
        // the request.
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "global_follow_click",
                "destination", "tournament",
                "destinationId", "${body.tournamentId}",
                "is_follow", "${body.isFavourite}",
                "source", "community profile"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Cancelled in onStop under this tag.
        ApiCallManager.enqueue("endorse-player", NorviRex.apiClient.setTournamentAsFavorite(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            body
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {

                if (!isAdded) {
                    return
                }

                // On error the row keeps its old favourite state and only a log line is written.
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    return
                }

                val jsonObject = baseResponse!!.data as JsonObject
                Logger.d("jsonObject $jsonObject")
                try {
                    val result = JSONObject(jsonObject.toString())
                    // The success bar and notification nudge only appear when following, not when
                    // unfollowing.
                    if (body.isFavourite == 1) {
                        activity?.let {
                            showBottomSuccessBar(it, "", result.optString("message"))
                        }

                        if (Utils.isNotificationNudge(activity)) {
                            showNotificationEnableNudge(tournamentAdapter!!.data[position].name)
                        }
                    }
                    // The new value is written into the adapter's model and the whole list is
                    // redrawn.
                    tournamentAdapter!!.data[position].isFavourite = body.isFavourite
                    tournamentAdapter!!.notifyDataSetChanged()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * "Not now" stores the current time under the nudge key; "Sure" opens the notification
     * settings.
     */
    private fun showNotificationEnableNudge(name: String) {
        Utils.ShowPermissionAlertCustom(
            activity,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_tournament, name),
            getString(R.string.sure), getString(R.string.not_now),
            { view ->
                when (view.id) {
                    R.id.btnNegative ->
                        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                            .putLong(
                                "key_last_notification_dialog_nudge_time",
                                System.currentTimeMillis()
                            )

                    R.id.btnPositive ->
                        Utils.startNotiSettingsScreen(activity)
                }
            }
        )
    }
}
