/*
 * Runs the server search for one result type and shows the hits in a paged list. setData stores
 * the trimmed text and, once the view exists, calls search for the first page; onViewCreated runs
 * a search that arrived before the view. Each response replaces or extends results, which the
 * adapter shares, and lastPage keeps the paging data that onLoadMoreRequested sends back for the
 * next page. toItem turns each JSON row into a list item and keeps the id and name of generic rows
 * in rowIds; openResult reads them back to start the matching screen and save a recent search.
 */
package com.norvirex.norvirex

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationDetailActivity
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.CoachDetailActivity
import com.norvirex.norvirex.booking.CricketShopDetailActivity
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt
import com.norvirex.norvirex.databinding.FragmentGlobalSearchBinding
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.SearchMultiItemModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * One tab of GlobalSearchActivityV2: what the server finds for the typed text in one search type
 * (searchType, the type id: 2 player, 1 team, 3 tournament, 4 match, 6 umpire, 11 scorer,
 * 12 commentator, 7 academy, 8 ground, 9 shop, 10 organiser, 13 live streamer, 14 association,
 * 15 club), page by page. A tapped result opens its profile and is kept among the recent items.
 */
class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Readable from outside but set only here: by newInstance and, in onCreate, from the arguments
     * bundle, so the type comes back after the system recreates the fragment through its empty
     * constructor.
     */
    var searchType: String = ""
        private set
    /**
     * Non-null only between onCreateView and onDestroyView; every view access goes through it with
     * ?., so calls outside that window do nothing.
     */
    private var binding: FragmentGlobalSearchBinding? = null
    /**
     * The same list object is handed to the adapter in showResults, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private val results = ArrayList<SearchMultiItemModel>()
    /** The id and name of each service, ground or association row, which SearchMultiItemModel does not hold. */
    private val rowIds = HashMap<SearchMultiItemModel, Pair<Int, String>>()
    /**
     * Built by the first showResults and dropped in onDestroyView along with the view it was
     * attached to.
     */
    private var adapter: SearchResultMultiItemAdapterKt? = null
    /**
     * The last successful response; its page block (next page and datetime) drives
     * onLoadMoreRequested and decides whether load-more is ended.
     */
    private var lastPage: BaseResponse? = null
    /**
     * The trimmed query; search ignores any response whose text no longer matches it.
     */
    private var searchText = ""
    /**
     * True while a request is out; onLoadMoreRequested and onViewCreated check it before starting
     * one, setData does not.
     */
    private var loading = false

    companion object {
        @JvmStatic
        fun newInstance(searchType: String?): GlobalSearchFragmentV1Kt {
            val fragment = GlobalSearchFragmentV1Kt()
            fragment.arguments = Bundle().apply { putString("extra_search_type", searchType) }
            fragment.searchType = searchType ?: ""
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle wins; if it has no entry, the value set by newInstance stays.
        searchType = arguments?.getString("extra_search_type") ?: searchType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGlobalSearchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.progressBar?.visibility = View.GONE
        binding?.tvError?.visibility = View.GONE
        binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Ignores any position past the data list, so a tap on a row drawn after the
                // results does nothing.
                if (position < results.size) {
                    openResult(results[position])
                }
            }
        })
        // A search asked for before the view existed runs now.
        if (searchText.isNotEmpty() && adapter == null && !loading) {
            // adapter is null both on first creation and after onDestroyView, so a recreated view
            // fetches page one again rather than redrawing the kept rows; loading skips this while
            // a request is still out.
            search(null, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is dropped too because it was bound to the old RecyclerView; the next
        // onViewCreated builds a fresh one through search.
        binding = null
        adapter = null
    }

    /**
     * Searches this tab's type for text from the first page; isRefresh drops what was shown.
     */
    fun setData(text: String, isRefresh: Boolean) {
        // Example: "  bat " is stored as "bat"; blank text becomes empty and search then returns
        // without a request.
        searchText = text.trim()
        if (isRefresh) {
            results.clear()
            // Without isRefresh the old rows stay on screen until the first page of the new search
            // arrives, when search clears them.
            adapter?.notifyDataSetChanged()
        }
        if (binding != null) {
            // Before the view exists the text is only stored; onViewCreated starts the request.
            search(null, null)
        }
    }

    /**
     * page and datetime are null for the first page; for later pages onLoadMoreRequested passes
     * the values from lastPage.
     */
    private fun search(page: Long?, datetime: Long?) {
        // Captured so the callback can tell whether searchText changed while the request was out.
        val text = searchText
        if (text.isEmpty() || activity == null) {
            return
        }
        loading = true
        if (page == null) {
            // Only the first page shows the full progress bar; later pages rely on the adapter's
            // load-more row.
            binding?.progressBar?.visibility = View.VISIBLE
        }
        ApiCallManager.enqueue("global_search", NorviRex.apiClient.globalSearchAll(Utils.udid(activity),
            NorviRex.getApp().accessToken, text, searchType, page, datetime), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // Cleared before the stale check, so a dropped response still lets the next
                // load-more or view-created search start.
                loading = false
                // Drops the answer if the fragment is detached or the text changed since the call;
                // e.g. a reply for "ba" arriving after setData("bat") is ignored.
                if (!isAdded || text != searchText) {
                    return
                }
                binding?.progressBar?.visibility = View.GONE
                if (errorResponse != null) {
                    Logger.d("global_search err $errorResponse")
                    // Stops load-more for this list; a failed first page also shows the message,
                    // while a failed later page leaves the rows already shown.
                    adapter?.loadMoreEnd(true)
                    if (page == null) {
                        showError(errorResponse.message)
                    }
                    return
                }
                // Stored before parsing, so paging follows the newest response even if a row then
                // fails to parse.
                lastPage = baseResponse
                try {
                    val array = baseResponse?.jsonArray
                    if (page == null) {
                        // A first-page answer replaces everything, clearing rowIds with results so
                        // the two stay in step.
                        results.clear()
                        rowIds.clear()
                    }
                    // A missing array gives zero rows, which showResults turns into the no-results
                    // text; array!! holds because the loop runs only when array is non-null.
                    for (i in 0 until (array?.length() ?: 0)) {
                        results.add(toItem(array!!.getJSONObject(i)))
                    }
                    showResults()
                } catch (e: JSONException) {
                    // A bad row stops the loop; rows appended before it stay in results and
                    // showResults is not called for this response.
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * A result row: players, teams, tournaments and matches in their own cards; the services,
     * grounds and associations as a titled row (name and place).
     */
    private fun toItem(json: JSONObject): SearchMultiItemModel {
        val item = SearchMultiItemModel()
        item.type = searchType
        // Only 2, 1, 3 and 4 get their own model objects; every other id, empty included, takes
        // the generic titled row.
        when (searchType) {
            "2" -> {
                item.setItemType(SearchMultiItemModel.TYPE_PLAYER)
                item.player = Player(json, true)
            }
            "1" -> {
                item.setItemType(SearchMultiItemModel.TYPE_TEAM)
                item.team = Team(json)
            }
            "3" -> {
                item.setItemType(SearchMultiItemModel.TYPE_TOURNAMENT)
                item.tournament = TournamentModel(json)
            }
            "4" -> {
                item.setItemType(SearchMultiItemModel.TYPE_MATCHES)
                item.multipleMatchItem = MultipleMatchItem(json)
            }
            else -> {
                item.setItemType(SearchMultiItemModel.TYPE_HEADER)
                val place = firstOf(json, "city_name", "location", "address")
                // Example: name "Ground A" and city_name "North" give "Ground A · North"; with no
                // place value only the name is shown.
                item.text = firstOf(json, "name", "title") + if (place.isNotEmpty()) " · $place" else ""
                // The id is the first non-empty of several id keys, parsed as Int; a missing or
                // non-numeric value gives 0, which openResult refuses to open. The stored name has
                // no place part.
                rowIds[item] = Pair(firstOf(json, "id", "ecosystem_id", "ground_id", "shop_id", "center_id",
                    "association_id", "club_id").toIntOrNull() ?: 0, firstOf(json, "name", "title"))
            }
        }
        return item
    }

    /**
     * optString gives "" for a missing key and the text "null" for a JSON null, so both are
     * skipped; e.g. name "" and title "Cup" give "Cup", and no usable key gives "".
     */
    private fun firstOf(json: JSONObject, vararg keys: String): String =
        keys.map { json.optString(it) }.firstOrNull { it.isNotEmpty() && it != "null" } ?: ""

    private fun showResults() {
        // Without a view nothing is drawn; the rows stay in results for the next view.
        val recycler = binding?.recyclerView ?: return
        if (adapter == null) {
            // Created once over the shared results list, with this fragment as its load-more
            // listener.
            adapter = SearchResultMultiItemAdapterKt(results)
            recycler.adapter = adapter
            adapter?.setEnableLoadMore(true)
            adapter?.setOnLoadMoreListener(this, recycler)
        } else {
            adapter?.notifyDataSetChanged()
            // Tells the adapter the page request finished so it can ask again at the bottom.
            adapter?.loadMoreComplete()
        }
        // Ends load-more when the response carries no page data or no next page, so the adapter
        // stops calling onLoadMoreRequested.
        if (lastPage?.hasPage() != true || lastPage?.page?.hasNextPage() != true) {
            adapter?.loadMoreEnd(true)
        }
        if (results.isEmpty()) {
            // An empty list after a response shows the no-results string in the error view.
            showError(getString(R.string.search_error))
        } else {
            binding?.tvError?.visibility = View.GONE
        }
    }

    private fun showError(message: String?) {
        binding?.tvError?.text = message
        binding?.tvError?.visibility = View.VISIBLE
    }

    override fun onLoadMoreRequested() {
        val page = lastPage?.page
        // Asks for the next page only when no request is out and the last response says one
        // exists; otherwise the load-more footer is ended.
        if (!loading && lastPage?.hasPage() == true && page != null && page.hasNextPage()) {
            search(page.nextPage, page.datetime)
        } else {
            adapter?.loadMoreEnd(true)
        }
    }

    /**
     * Opens the tapped result's profile (by its type id, as the recent items open) and keeps it among
     * the recent items.
     */
    private fun openResult(item: SearchMultiItemModel) {
        // No activity means no navigation and no recent-search entry.
        val context = activity ?: return
        val intent: Intent
        val id: Int
        val name: String?
        when (searchType) {
            "2" -> {
                // Players, tournaments and matches pass the id as Int; teams and associations pass
                // it as a String, so each receiving screen must read the matching type.
                id = item.player?.pkPlayerId ?: 0
                name = item.player?.name
                intent = Intent(context, PlayerProfileActivity::class.java).putExtra("playerId", id)
            }
            "1" -> {
                id = item.team?.pk_teamID ?: 0
                name = item.team?.name
                intent = Intent(context, TeamDetailProfileActivity::class.java).putExtra("teamId", "$id")
            }
            "3" -> {
                id = item.tournament?.tournamentId ?: 0
                name = item.tournament?.name
                intent = Intent(context, TournamentMatchesActivity::class.java).putExtra("tournamentId", id)
            }
            "4" -> {
                id = item.multipleMatchItem?.matchId ?: 0
                // For a match the saved name is its tournament name.
                name = item.multipleMatchItem?.tournamentName
                intent = Intent(context, ScoreBoardActivity::class.java).putExtra("match_id", id)
            }
            else -> {
                // Generic rows read back what toItem stored; an item missing from rowIds gives 0
                // and is not opened.
                id = rowIds[item]?.first ?: 0
                name = rowIds[item]?.second
                // Any id without its own branch here, such as 6, 11 or 12, opens
                // ServicesProfileActivity with ecosystemId.
                intent = when (searchType) {
                    "7" -> Intent(context, CoachDetailActivity::class.java).putExtra("centerId", id).putExtra("title", name)
                    "8" -> Intent(context, BookGroundDetailActivity::class.java).putExtra("groundId", id)
                    "9" -> Intent(context, CricketShopDetailActivity::class.java).putExtra("extra_shop_id", id)
                    "10" -> Intent(context, TournamentOrganizersDetailsActivityKt::class.java).putExtra("ecosystemId", id)
                    "13" -> Intent(context, LiveStreamProviderDetailsActivityKt::class.java).putExtra("ecosystemId", id)
                    "14", "15" -> Intent(context, AssociationDetailActivity::class.java).putExtra("association_id", "$id")
                    else -> Intent(context, ServicesProfileActivity::class.java).putExtra("ecosystemId", id)
                }
            }
        }
        // An id of 0 or less means the row had no usable id, so nothing is saved or opened.
        if (id <= 0) {
            return
        }
        // Saved before the screen starts, with an empty name when the model had none.
        NorviRex.getApp().database.insertRecentSearchData(searchType, name ?: "", id)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(context, true)
    }
}
