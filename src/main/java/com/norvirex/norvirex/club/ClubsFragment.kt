/*
 * Shows a paged, searchable list of clubs, fetched either for an association or for a player.
 * setAssociationsClubData or setPlayerClubData empties the list and, after 400 ms, requests the
 * first page of ten. Each response is parsed into Club objects that fill clubList, and the first
 * response also creates the adapter and wires it for load-more. Later pages come from
 * onLoadMoreRequested, which reuses the paging fields of the last response kept in baseResponse;
 * the loadingData and loadmore flags stop it from starting a request while one is in flight.
 * Typing in the search box swaps the shown list between clubList and a name-filtered copy, a tap
 * opens the club profile, and the empty view offers share buttons.
 */
package com.norvirex.norvirex.club

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.model.Club
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException

/**
 * As the adapter's load-more listener, this fragment gets onLoadMoreRequested when the list is
 * scrolled to its end.
 */
class ClubsFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Every club fetched so far in the current mode, in arrival order; the adapter is built on
     * this very list, and search results are drawn from it.
     */
    val clubList = arrayListOf<Club>()

    /**
     * True from sending a request until its response is handled; load-more asks are ignored
     * meanwhile.
     */
    private var loadingData: Boolean = false
    /**
     * False before the first response and while any request is in flight; a request shows the
     * progress bar only when it starts with this false.
     */
    private var loadmore: Boolean = false
    /**
     * Last successful response; its page data (hasPage, nextPage, datetime) feeds the next request
     * and decides when load-more ends.
     */
    private var baseResponse: BaseResponse? = null
    private var clubRecycleAdapter: ClubRecycleAdapter? = null
    private var binding: FragmentPlayerMatchesBinding? = null
    /**
     * Required whenever playerId is null, since association requests read it with !!.
     */
    private var associationId: String? = null
    private var associationYearId: String? = null
    /**
     * Non-null selects player mode: load-more then calls getPlayerClubs instead of getPlayerTeams.
     */
    private var playerId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // Inflated without attaching; the fragment framework adds the returned root to container
        // itself.
        binding =
            FragmentPlayerMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Guards against an empty list and a negative position before indexing the
                // adapter's data.
                if (adapter != null && adapter.data.size > 0 && position >= 0) {
                    // The Intent needs the host activity as its context, so taps do nothing while
                    // detached.
                    if (activity != null) {
                        // Taken from the tapped club only when no association was set, as in
                        // player mode. It is read again from the club on every tap.
                        var clubAssociationId = associationId
                        if (Utils.isEmptyString(clubAssociationId)) {
                            clubAssociationId = clubRecycleAdapter!!.data[position].associationId.toString()
                        }
                        val intent = Intent(activity, ClubProfileActivity::class.java)
                        // associationYearId is passed as last set and may be null if no
                        // association was ever set.
                        intent.putExtra("extra_club_id", clubRecycleAdapter!!.data[position].clubId)
                        intent.putExtra("association_id", clubAssociationId)
                        intent.putExtra("associations_years", associationYearId)
                        startActivity(intent)
                    }
                }
            }
        })

        binding?.edtToolSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                binding?.rvMatches?.smoothScrollBy(50, 50)
                // Every change rebuilds the shown list: an empty box restores clubList, any other
                // text shows the filtered copy.
                updateAdapter()
                // A last response without page data means there is nothing more to fetch, so the
                // footer is ended again after the data swap.
                if (baseResponse != null && !baseResponse!!.hasPage()) {
                    clubRecycleAdapter!!.loadMoreEnd(true)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // Search only closes the keyboard, as filtering already runs on every keystroke; other
        // actions return false so default handling applies.
        binding?.edtToolSearch?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyboard(context, binding?.edtToolSearch)
                true
            } else false
        }

        binding?.viewEmpty?.imgFacebook?.setOnClickListener {
            try {
                val pm = requireActivity().packageManager
                // A launch intent exists only when the app is installed, so it serves as the
                // install check.
                val packageInfo =
                    pm.getLaunchIntentForPackage("com.facebook.katana")

                if (packageInfo != null) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        getString(R.string.share_app_text)
                    )
                    intent.setPackage("com.facebook.katana")
                    startActivity(intent)
                } else {
                    // Without the app, its store page opens instead.
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.facebook.katana")
                    )
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(browserIntent)
                }
            } catch (e: Exception) {
                // Any failure, such as no app able to handle the market link, is only logged.
                e.printStackTrace()
            }
        }

        binding?.viewEmpty?.imgTwitter?.setOnClickListener {
            try {
                val tweetIntent = Intent(Intent.ACTION_SEND)
                // Targets one activity of the app by class name; if it cannot be started,
                // startActivity throws and the catch opens the web compose page.
                tweetIntent.setClassName(
                    "com.twitter.android",
                    "com.twitter.android.PostActivity"
                )
                tweetIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.share_app_text)
                )
                startActivity(tweetIntent)
            } catch (e: Exception) {
                val i = Intent()
                i.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.share_app_text)
                )
                i.action = Intent.ACTION_VIEW
                // Web fallback: a plain view intent for the compose page.
                i.data = Uri.parse("https://mobile.twitter.com/compose/tweet")
                startActivity(i)
            }
        }

        binding?.viewEmpty?.imgInsta?.setOnClickListener {

            try {

                // Read through activity?., so a detached fragment yields null and goes to the
                // store branch.
                val packageInfo =
                    activity?.packageManager?.getLaunchIntentForPackage("com.instagram.android")

                if (packageInfo != null) {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        getString(R.string.share_app_text)
                    )
                    shareIntent.setPackage("com.instagram.android")
                    shareIntent.type = "text/plain"
                    startActivity(shareIntent)
                } else {
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.instagram.android")
                    )
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(browserIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


    }

    /**
     * Hides the empty view, or shows it with a fixed image, txt as title and the detail line
     * hidden.
     */
    private fun emptyViewVisibility(visible: Boolean, txt: String?) {
        if (!visible) {
            binding?.viewEmpty?.root?.visibility = View.GONE
        } else {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.team_member_card_empty)
            binding?.viewEmpty?.tvTitle?.text = txt
            binding?.viewEmpty?.tvDetail?.visibility = View.GONE
        }
    }

    /**
     * A next page. While the adapter shows clubList it takes the rows itself; while it shows a
     * filtered list, clubList takes them and the list shown is built again.
     */
    private fun appendClubs(teams: List<Club>) {
        // Identity, not equality: true when the adapter holds clubList itself, as after an empty
        // search or when filteredData returned clubList because it was empty.
        if (clubRecycleAdapter?.data === clubList) {
            clubRecycleAdapter?.addData(teams)
        } else {
            clubList.addAll(teams)
            updateAdapter()
        }
    }

    /**
     * Does nothing before the first response has created the adapter.
     */
    private fun updateAdapter() {
        if (clubRecycleAdapter != null) {
            // Any non-empty text, even a single space, counts as a search.
            if (binding?.edtToolSearch!!.text.toString().isNotEmpty()) {
                clubRecycleAdapter?.setNewData(filteredData)
            } else {
                clubRecycleAdapter?.setNewData(clubList)
            }
        }
    }

    /**
     * Case-insensitive substring match of each clubName against the search text, both lowercased
     * with Locale.ROOT; for example, the text "ro" keeps "Rovers FC" and drops "City United". An
     * empty clubList is returned itself rather than a copy. Every club is expected to have a
     * clubName, as it is read with !!.
     */
    val filteredData: ArrayList<Club>
        get() {
            return if (clubList.size > 0) {
                val filteredTeamList: ArrayList<Club> = ArrayList()
                for (i in 0 until clubList.size) {
                    if (clubList[i].clubName!!.lowercase(Locale.ROOT).contains(
                            binding?.edtToolSearch!!.text.toString().lowercase(Locale.ROOT)
                        )
                    ) {
                        filteredTeamList.add(clubList[i])
                    }
                }
                filteredTeamList
            } else {
                clubList
            }
        }

    override fun onStop() {
        ApiCallManager.cancelCall("get_teams")
        super.onStop()
    }

    override fun onLoadMoreRequested() {

        // Logs whether the last response reports a next page.
        Logger.d("LOAD MORE " + (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()))
        // A page is requested only when no request is running and the previous one has been
        // handled.
        if (!loadingData && loadmore) {


            // Continues from the last response by passing its nextPage and datetime back to the
            // server.
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {

                    val clubsPlayerId = playerId
                    // Player mode wins whenever playerId is set; otherwise the association
                    // endpoint is used.
                    if (clubsPlayerId != null) {
                        getPlayerClubs(
                            baseResponse!!.page.nextPage,
                            baseResponse!!.page.datetime,
                            clubsPlayerId
                        )
                    } else {
                    getPlayerTeams(
                        baseResponse!!.page.nextPage,
                        baseResponse!!.page.datetime,
                        associationId!!
                    )
                    }

            } else {
                // No next page: after 1.5 seconds the footer is ended only if loadmore is false by
                // then, that is, if a request has started meanwhile.
                Handler().postDelayed({
                    if (!loadmore) {
                        clubRecycleAdapter!!.loadMoreEnd(true)
                    }
                }, 1500L)
            }
        } else {
            // A request is in flight or none has finished yet: if that still holds after 1.5
            // seconds, the footer is ended with its end view hidden.
            Handler().postDelayed({
                if (!loadmore) {
                    clubRecycleAdapter!!.loadMoreEnd(true)
                }
            }, 1500L)
        }
    }

    /**
     * Requests one page of up to ten clubs of an association; nextPage and dateTime are null for
     * the first page and come from the previous response after that.
     */
    fun getPlayerTeams(
        nextPage: Long?,
        dateTime: Long?,
        associationId: String
    ) {
        // Only a load starting with loadmore false shows the progress bar; later pages rely on the
        // adapter's load-more footer.
        if (!loadmore) {
            binding?.progressBar!!.visibility = View.VISIBLE
        }
        // Both flags block onLoadMoreRequested until the callback below resets them.
        loadmore = false
        loadingData = true
        binding?.txtError?.visibility = View.GONE
        val apiCallManager = NorviRex.apiClient.getClubList(
            Utils.udid(activity),
            NorviRex.getApp().accessToken, associationId, nextPage, dateTime, 10
        )
        // Registered with ApiCallManager under the tag "get_clubs", the same tag the player
        // request uses.
        ApiCallManager.enqueue("get_clubs", apiCallManager, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, mBaseResponse: BaseResponse?) {
                // The response may arrive after the fragment has left its activity; getString
                // needs it attached, so such responses are dropped.
                if (isAdded) {
                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvMatches?.visibility = View.VISIBLE
                    if (err == null) {
                        // Stored before parsing, so paging still sees this response if parsing
                        // fails.
                        baseResponse = mBaseResponse
                        var teams = arrayListOf<Club>()
                        val data = mBaseResponse!!.data as JsonArray
                        try {
                            // The Gson array is turned into text and parsed by org.json, the
                            // source of the JSONException caught below, then read back by Gson
                            // into a list of Club.
                            val playerObj = JSONArray(data.toString())
                            Logger.d("getClubs $data")
                            val typeListClub = object : TypeToken<ArrayList<Club>>() {}.type
                            teams = Gson().fromJson(
                                playerObj.toString(),
                                typeListClub
                            )

                            // First response after a reset: the adapter is built on clubList and
                            // hooked to rvMatches for load-more; later responses append instead.
                            if (clubRecycleAdapter == null) {
                                clubList.addAll(teams)
                                clubRecycleAdapter =
                                    ClubRecycleAdapter(
                                        activity,
                                        R.layout.raw_association_team,
                                        clubList
                                    )

                                clubRecycleAdapter?.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = clubRecycleAdapter
                                clubRecycleAdapter?.setOnLoadMoreListener(
                                    this@ClubsFragment,
                                    binding?.rvMatches
                                )
                                // A response without page data means a single page, so load-more
                                // ends at once.
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    clubRecycleAdapter?.loadMoreEnd(true)
                                }
                            } else {
                                appendClubs(teams)
                                clubRecycleAdapter?.loadMoreComplete()

                                // A nextPage of 0 marks the last page.
                                if (baseResponse != null
                                    && baseResponse!!.hasPage()
                                    && baseResponse!!.page.nextPage == 0L
                                ) {
                                    clubRecycleAdapter?.loadMoreEnd(true)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // Set even after a parse failure, so load-more can ask again.
                        loadmore = true
                        // An empty first page shows the empty view and hides the search bar.
                        if (clubList.size == 0) {
                            emptyViewVisibility(true, getString(R.string.no_teams_found))
                            binding?.viewSearch?.visibility = View.GONE
                        }
                        loadingData = false
                    } else {
                        loadmore = true
                        loadingData = false
                        Logger.d("getClubs err $err")
                        if (clubRecycleAdapter != null)
                            // The footer shows its failed state; the rows already loaded stay.
                            clubRecycleAdapter!!.loadMoreFail()

                        // Only when nothing was loaded does the error message replace the list.
                        if (clubList.size <= 0) {
                            emptyViewVisibility(true, err.message)
                            binding?.rvMatches?.visibility = View.GONE
                        }

                    }
                }
            }
        })
    }


    /**
     * Switches to association mode: clears playerId, shows the progress bar at once, and after 400
     * ms drops the adapter and list and requests the first page. associationId must be non-null by
     * then, as it is read with !!.
     */
    fun setAssociationsClubData(associationId: String?, associationYearId: String?) {
        this.associationId = associationId
        this.associationYearId = associationYearId
        this.playerId = null
        binding?.progressBar?.visibility = View.VISIBLE
        Handler().postDelayed({
            emptyViewVisibility(false, "")
            // With the adapter null, the next response builds a fresh one on the emptied clubList.
            clubRecycleAdapter = null
            clubList.clear()
            getPlayerTeams(null, null, associationId!!)
        }, 400)
    }

    /**
     * Switches to player mode the same way. associationId and associationYearId keep their earlier
     * values, so a tap still prefers that association over the club's own.
     */
    fun setPlayerClubData(playerId: Int) {
        this.playerId = playerId
        binding?.progressBar?.visibility = View.VISIBLE
        Handler().postDelayed({
            emptyViewVisibility(false, "")
            clubRecycleAdapter = null
            clubList.clear()
            getPlayerClubs(null, null, playerId)
        }, 400)
    }


     /**
      * Follows the same flow as getPlayerTeams, but against the player's club list, and the
      * adapter it creates shows team stats.
      */
     fun getPlayerClubs(nextPage: Long?, dateTime: Long?, playerId: Int) {
        if (!loadmore) {
            binding?.progressBar!!.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        binding?.txtError?.visibility = View.GONE
        val apiCallManager = NorviRex.apiClient.getPlayerClubList(
            Utils.udid(activity),
            NorviRex.getApp().accessToken, playerId, nextPage, dateTime, 10
        )
        ApiCallManager.enqueue("get_clubs", apiCallManager, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, mBaseResponse: BaseResponse?) {
                if (isAdded) {
                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvMatches?.visibility = View.VISIBLE
                    if (err == null) {
                        baseResponse = mBaseResponse
                        var teams = arrayListOf<Club>()
                        val data = mBaseResponse!!.data as JsonArray
                        try {
                            val playerObj = JSONArray(data.toString())
                            Logger.d("getClubs $data")
                            val typeListClub = object : TypeToken<ArrayList<Club>>() {}.type
                            teams = Gson().fromJson(
                                playerObj.toString(),
                                typeListClub
                            )

                            if (clubRecycleAdapter == null) {
                                clubList.addAll(teams)
                                clubRecycleAdapter =
                                    ClubRecycleAdapter(
                                        activity,
                                        R.layout.raw_association_team,
                                        clubList
                                    )
                                // Set only on an adapter created here, so it applies in player
                                // mode.
                                clubRecycleAdapter?.isShowTeamStats = true

                                clubRecycleAdapter?.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = clubRecycleAdapter
                                clubRecycleAdapter?.setOnLoadMoreListener(
                                    this@ClubsFragment,
                                    binding?.rvMatches
                                )
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    clubRecycleAdapter?.loadMoreEnd(true)
                                }
                            } else {
                                appendClubs(teams)
                                clubRecycleAdapter?.loadMoreComplete()

                                if (baseResponse != null
                                    && baseResponse!!.hasPage()
                                    && baseResponse!!.page.nextPage == 0L
                                ) {
                                    clubRecycleAdapter?.loadMoreEnd(true)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        loadmore = true
                        if (clubList.size == 0) {
                            emptyViewVisibility(true, getString(R.string.no_teams_found))
                            binding?.viewSearch?.visibility = View.GONE
                        }
                        loadingData = false
                    } else {
                        loadmore = true
                        loadingData = false
                        Logger.d("getClubs err $err")
                        if (clubRecycleAdapter != null)
                            clubRecycleAdapter!!.loadMoreFail()

                        if (clubList.size <= 0) {
                            emptyViewVisibility(true, err.message)
                            binding?.rvMatches?.visibility = View.GONE
                        }

                    }
                }
            }
        })
    }

}
