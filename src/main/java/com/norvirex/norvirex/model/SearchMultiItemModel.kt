/*
 * Models the rows of a search results list, each tagged with an item type for a multi-type
 * adapter. getSearchTypeData builds the list in three steps: rows pulls JSON objects out of each
 * response, row creates a typed item and fills it, and addSection wraps each kind's rows with a
 * header and, when some are cut, a footer. The parcel constructor reads fields in the order
 * writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SearchMultiItemModel() : Parcelable, MultiItemEntity {
    /**
     * The named companion is both the Parcelable creator and the holder of the item type constants
     * used by the adapter.
     */
    companion object CREATOR : Parcelable.Creator<SearchMultiItemModel> {
        const val TYPE_HEADER = 1
        const val TYPE_PLAYER = 2
        const val TYPE_TOURNAMENT = 3
        const val TYPE_MATCHES=4
        const val TYPE_TEAM=5
        const val TYPE_SEE_ALL=6

        override fun createFromParcel(parcel: Parcel): SearchMultiItemModel {
            return SearchMultiItemModel(parcel)
        }

        override fun newArray(size: Int): Array<SearchMultiItemModel?> {
            return arrayOfNulls(size)
        }

        /** Rows a section shows in the quick search before its "view more" footer. */
        const val QUICK_SECTION_SIZE = 3

        /**
         * The quick-search list: for each kind with results (players, tournaments, matches, teams,
         * in that order) a header row, its rows (at most [QUICK_SECTION_SIZE] when [isQuickSearch]),
         * and a "view more" footer whose type names the kind to open (the players title,
         * "tournament", "match", "team") when rows were left out. The responses hold
         * {"players": [...]}, {"tournaments": [...]} and {"teams": [...]}; [searchText] is the
         * query the lists answer.
         */
        @JvmStatic
        fun getSearchTypeData(
            context: Context, players: BaseResponse?, tournaments: BaseResponse?, teams: BaseResponse?,
            matches: List<MultipleMatchItem>?, searchText: String?, isQuickSearch: Boolean
        ): ArrayList<SearchMultiItemModel> {
            // Sections are appended in call order, so the order of the addSection calls below sets
            // the order on screen.
            val items = ArrayList<SearchMultiItemModel>()
            addSection(items, context, context.getString(R.string.fr_players), context.getString(R.string.fr_players),
                rows(players, "players").map { row(TYPE_PLAYER) { player = Player(it) } }, isQuickSearch)
            addSection(items, context, context.getString(R.string.title_tournament), "tournament",
                rows(tournaments, "tournaments").map { row(TYPE_TOURNAMENT) { tournament = TournamentModel(it) } }, isQuickSearch)
            // A null match list becomes empty, so the matches section is skipped entirely.
            addSection(items, context, context.getString(R.string.tab_title_matches), "match",
                matches.orEmpty().map { match -> row(TYPE_MATCHES) { multipleMatchItem = match } }, isQuickSearch)
            addSection(items, context, context.getString(R.string.title_teams), "team",
                rows(teams, "teams").map { row(TYPE_TEAM) { team = Team(it) } }, isQuickSearch)
            return items
        }

        /**
         * Creates a blank model, sets its type first, and then runs fill with the model as
         * receiver.
         */
        private fun row(itemType: Int, fill: SearchMultiItemModel.() -> Unit): SearchMultiItemModel =
            SearchMultiItemModel().apply { setItemType(itemType); fill() }

        /**
         * The data is turned back into a string and parsed with org.json. A null response, null
         * data, a missing key or malformed JSON each give an empty list. Array entries that are
         * not objects are dropped, so {"players":[{…},5,{…}]} yields two objects.
         */
        private fun rows(response: BaseResponse?, key: String): List<JSONObject> {
            val data = response?.data ?: return emptyList()
            return try {
                val array: JSONArray = JSONObject(data.toString()).optJSONArray(key) ?: return emptyList()
                (0 until array.length()).mapNotNull { array.optJSONObject(it) }
            } catch (e: JSONException) {
                emptyList()
            }
        }

        private fun addSection(
            items: ArrayList<SearchMultiItemModel>, context: Context, title: String, type: String,
            rows: List<SearchMultiItemModel>, isQuickSearch: Boolean
        ) {
            // An empty kind adds nothing: no header and no footer.
            if (rows.isEmpty()) return
            items.add(row(TYPE_HEADER) { text = title; this.type = type })
            // For example, with 5 rows in quick mode, shown holds 3; since 3 < 5 a footer is
            // added, giving 1 + 3 + 1 = 5 items. With exactly 3 rows, or outside quick mode, no
            // footer is added.
            val shown = if (isQuickSearch) rows.take(QUICK_SECTION_SIZE) else rows
            items.addAll(shown)
            if (shown.size < rows.size) {
                // The footer carries the section's type so that a tap knows which kind to open.
                // The label is uppercased with the default locale.
                items.add(row(TYPE_SEE_ALL) { text = context.getString(R.string.view_more).uppercase(); this.type = type })
            }
        }
    }

    var text: String? = null
    /**
     * The parcel constructor applies !! to type, so type must not be set to null before
     * parcelling.
     */
    var type: String? = ""
    var player: Player?=null
    var tournament: TournamentModel?=null
    var team:Team?=null
    //for match
    var multipleMatchItem: MultipleMatchItem?=null
    /**
     * Starts at 0, which matches none of the TYPE_ constants until setItemType is called.
     */
    private var itemType: Int = 0

    constructor(parcel: Parcel) : this() {
        text = parcel.readString()
        type = parcel.readString()!!
        itemType = parcel.readInt()
        player = parcel.readParcelable(Player::class.java.classLoader)
        tournament = parcel.readParcelable(TournamentModel::class.java.classLoader)
        team = parcel.readParcelable(Team::class.java.classLoader)
        // A null match item, or a value of any other class, comes back as null.
        multipleMatchItem = parcel.readSerializable() as? MultipleMatchItem
    }

    /**
     * Neither argument is stored; the result is a header row with an empty type and null text.
     */
    constructor(cities: String, locationText: String) : this() {
        type = ""
        setItemType(TYPE_HEADER)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getItemType(): Int {
        return itemType
    }

    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    /**
     * text, type, itemType, the three parcelables and the match item are read back in this order by
     * the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeInt(itemType)
        parcel.writeParcelable(player, flags)
        parcel.writeParcelable(tournament, flags)
        parcel.writeParcelable(team, flags)
        parcel.writeSerializable(multipleMatchItem)
    }
}
