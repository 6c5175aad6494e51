/*
 * Builds a tabbed filter screen and returns the user's choices to the Activity that started it.
 * onCreate reads the requested filter type and any earlier selection from the Intent, then starts
 * the one network request that matches that type. Each success callback parses the JSON response
 * into the activity's FilterModel lists and marks the items that were already selected. It sorts
 * the lists and then calls bindData, which adds one FilterCommonFragment tab per list that
 * applies. Pressing Apply gathers every checked id back into the shared FilterValue, counts the
 * selections and finishes with RESULT_OK.
 */
package com.norvirex.norvirex.filter

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMatchesBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

/**
 * The activity is both the TabLayout selection listener and the click listener for the apply and
 * reset controls. Its list fields are filled by the network callbacks and read again later by
 * bindData and updateFilterValue.
 */
class FilterCommonActivity : BaseActivity(), TabLayout.OnTabSelectedListener, View.OnClickListener {

    private lateinit var binding: ActivityMatchesBinding
    /**
     * The list fields below each hold the options for one filter dimension. Every parse method
     * only appends to its own list, and a fetched model is marked checked when its id was already
     * in the incoming FilterValue.
     */
    var locations = ArrayList<FilterModel>()
    var prices = ArrayList<FilterModel>()
    var pitchTypes = ArrayList<FilterModel>()
    var slots = ArrayList<FilterModel>()
    var ballType = ArrayList<FilterModel>()
    var status = ArrayList<FilterModel>()
    var category = ArrayList<FilterModel>()
    var matchTypes = ArrayList<FilterModel>()
    var teamsList = ArrayList<FilterModel>()
    var tournamentList = ArrayList<FilterModel>()
    var othersList = ArrayList<FilterModel>()
    var lookingTypeList = ArrayList<FilterModel>()
    /**
     * Chooses both the request made in onCreate and the set of tabs built in bindData. The values
     * it is compared against include MY_MATCHES, ALL_MATCHES, LOOKING_FOR, ECOSYSTEM,
     * BOOK_A_GROUND and the tournament types.
     */
    var filterType: String? = null
    var isBadgeFilter = false
    var filterPagerAdapter: CommonPagerAdapter? = null
    /**
     * Comes in through the "extra_filter_value" extra and has its selections overwritten in place
     * by updateFilterValue. The same object is then sent back in the result Intent.
     */
    var filterValue: FilterValue? = null
    /**
     * Filled from the "ecosystemId" extra. Bundle.getInt gives 0 when that extra is missing, so
     * this field ends up non-null after onCreate.
     */
    var serviceId: Int? = 0
    /**
     * The number of checked items across every dimension that updateFilterValue visits. It is
     * reset to zero there and then incremented by getFilterIds.
     */
    var filterCount = 0

    /**
     * Sets up the toolbar, the apply and reset controls and the tab gravity. It then dispatches
     * exactly one data request according to filterType, and that request's callback is what
     * finally builds the tabs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.elevation = 0.toFloat()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Uses a safe call, so a missing title extra leaves the title null. The lines that follow
        // use extras!!, which throws if the Intent carries no extras at all.
        title = intent.extras?.getString("activity_title")

        binding.layoutNoInternet.root.visibility = View.GONE
        // A filterType that matches none of the branches below starts no request. In that case the
        // pager never gets an adapter.
        filterType = intent.extras!!.getString("filterType")
        // Stays false unless the "isBadgesFilter" extra is present.
        if (intent.hasExtra("isBadgesFilter")) isBadgeFilter =
            intent.extras!!.getBoolean("isBadgesFilter")

        filterValue = intent.extras!!.getParcelable("extra_filter_value")
        serviceId = intent.extras!!.getInt("ecosystemId")


        binding.tabLayoutMatches.tabGravity = TabLayout.GRAVITY_FILL

        // Only swaps in the no-internet layout. The request below is still dispatched whatever the
        // network state, and its failure path then shows its own error.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(
                R.id.layoutNoInternet,
                R.id.mainLayoutForTab
            )
        }

        // The apply button and the reset button or row share this activity as their click
        // listener. onClick tells them apart by view id.
        binding.btnApplyFilter.visibility = View.VISIBLE
        binding.btnApplyFilter.setOnClickListener(this)

        binding.btnResetFilter.text = getString(R.string.reset_all)
        binding.layReset.visibility = View.VISIBLE
        binding.btnResetFilter.setOnClickListener(this)
        binding.layReset.setOnClickListener(this)

        // The tournament types call getTournamentFilters with type -1 and a mode string, or null
        // for every tournament. The match types call getMatchFilters with 0 and "mymatches" for
        // the user's own or followed matches, and with -1 and null for all matches.
        if (filterType == "MY_TOURNAMENTS") {
            getTournamentFilters(-1, "mytournaments")
        } else if (filterType == "PARTICIPATE_TOURNAMENT") {
            getTournamentFilters(-1, "participate")
        } else if (filterType == "ALL_TOURNAMENT") {
            getTournamentFilters(-1, null)
        } else if (filterType == "MY_MATCHES" || filterType == "MY_FOLLOWING_MATCHES") {
            getMatchFilters(0, "mymatches")
        } else if (filterType == "ALL_MATCHES") {
            getMatchFilters(-1, null)
        } else if (filterType == "LOOKING_FOR") {
            getLookingForFilterCities()
        } else if (filterType == "ECOSYSTEM") {
            getEcosystemFilterData()
        } else if (filterType == "BOOK_A_GROUND") {
            getBookingAppGroundFilterData()
        }


    }


    /**
     * Runs once for each successful response, after the lists have been filled and sorted. It
     * creates the pager adapter and adds tabs in a fixed order for each filter type. Each bundle
     * gets the adapter's current count as its position, which is the index that tab will occupy.
     */
    fun bindData() {
        // The page count is taken from the TabLayout's tab count at this moment, before the pager
        // has been connected to it.
        filterPagerAdapter = CommonPagerAdapter(
            supportFragmentManager,
            binding.tabLayoutMatches.tabCount
        )

        // These three match types share one tab layout. For example, ALL_MATCHES with tournaments
        // present and no teams gives Tournament 0, Status 1, Location 2, Ball type 3 and Match
        // type 4.
        if (filterType == "MY_MATCHES" || filterType == "ALL_MATCHES" || filterType == "MY_FOLLOWING_MATCHES") {
            if (tournamentList.size > 0) {
                // The tournament tab is only added when the response contained tournaments, so the
                // positions of every later tab shift down by one when it is absent.
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(tournamentList),
                    getBundleWithType(FilterTabType.TOURNAMENT, filterPagerAdapter!!.count),
                    getString(R.string.title_tournament)
                )
            }

            // The status tab exists only for ALL_MATCHES, and it is the one tab created with
            // multiple selection turned off.
            if (filterType == "ALL_MATCHES") {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(status),
                    getBundleWithType(
                        FilterTabType.STATUS,
                        filterPagerAdapter!!.count,
                        false
                    ),
                    getString(R.string.tab_title_status)
                )
            }

            if (teamsList.size > 0) {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(teamsList),
                    getBundleWithType(FilterTabType.TEAMS, filterPagerAdapter!!.count),
                    getString(R.string.title_teams)
                )
            }
            // This literal comparison is always true, so the location tab is added for every match
            // type, even when locations is empty.
            if ("0".equals("0", ignoreCase = true)) {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(locations),
                    getBundleWithType(FilterTabType.LOCATION, filterPagerAdapter!!.count),
                    getString(R.string.location)
                )
            }
            // Ball type and match type tabs are added without a size check, so they appear even
            // when the response did not contain those arrays.
            filterPagerAdapter?.addFragmentWithBundle(
                FilterCommonFragment.newInstance(ballType),
                getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter!!.count),
                getString(R.string.tab_ball_type)
            )
            filterPagerAdapter?.addFragmentWithBundle(
                FilterCommonFragment.newInstance(matchTypes),
                getBundleWithType(FilterTabType.MATCH_TYPE, filterPagerAdapter!!.count),
                getString(R.string.match_type_tab)
            )

            // The "others" tab exists only for MY_MATCHES and not for MY_FOLLOWING_MATCHES.
            if (filterType == "MY_MATCHES") {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(othersList),
                    getBundleWithType(FilterTabType.OTHERS, filterPagerAdapter!!.count),
                    getString(R.string.other_ball_small)
                )
            }

        } else if (filterType == "LOOKING_FOR") {
            // LOOKING_FOR always shows three tabs. The type tab lists the two fixed Player and
            // Team entries added in getLookingForFilterCities, and it is tagged as OTHERS.
            filterPagerAdapter?.addFragmentWithBundle(
                FilterCommonFragment.newInstance(locations),
                getBundleWithType(FilterTabType.LOCATION, filterPagerAdapter!!.count),
                getString(R.string.location)
            )
            filterPagerAdapter?.addFragmentWithBundle(
                FilterCommonFragment.newInstance(lookingTypeList),
                getBundleWithType(FilterTabType.OTHERS, filterPagerAdapter!!.count),
                getString(R.string.type)
            )
            filterPagerAdapter?.addFragmentWithBundle(
                FilterCommonFragment.newInstance(ballType),
                getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter!!.count),
                getString(R.string.tab_ball_type)
            )
        } else if (filterType == "ECOSYSTEM") {

            // ECOSYSTEM and BOOK_A_GROUND add a tab only for lists that ended up non-empty, so
            // their tab count depends on the response.
            if (tournamentList.size > 0) {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(tournamentList),
                    getBundleWithType(FilterTabType.TOURNAMENT, filterPagerAdapter!!.count),
                    getString(R.string.title_tournament)
                )
            }

            if (locations.size > 0) {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(locations),
                    getBundleWithType(FilterTabType.LOCATION, filterPagerAdapter!!.count),
                    getString(R.string.location)
                )
            }


            if (matchTypes.size > 0) {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(matchTypes),
                    getBundleWithType(FilterTabType.MATCH_TYPE, filterPagerAdapter!!.count),
                    getString(R.string.match_type_tab)
                )
            }

            if (ballType.size > 0) {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(ballType),
                    getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter!!.count),
                    getString(R.string.tab_ball_type)
                )
            }

        } else if (filterType == "BOOK_A_GROUND") {
            // BOOK_A_GROUND shows location, slots, prices and pitch type. The ball types parsed
            // for it have no tab in this branch.
            if (locations.size > 0) {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(locations),
                    getBundleWithType(FilterTabType.LOCATION, filterPagerAdapter!!.count),
                    getString(R.string.location)
                )
            }

            if (slots.size > 0) {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(slots),
                    getBundleWithType(FilterTabType.SLOTS, filterPagerAdapter!!.count),
                    getString(R.string.slots)
                )

            }

            if (prices.size > 0) {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(prices),
                    getBundleWithType(FilterTabType.PRICES, filterPagerAdapter!!.count),
                    getString(R.string.price)
                )

            }

            if (pitchTypes.size > 0) {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(pitchTypes),
                    getBundleWithType(FilterTabType.PITCH_TYPE, filterPagerAdapter!!.count),
                    getString(R.string.pitch_type)
                )

            }

        } else {
            // This default branch serves the tournament filter types. Location and ball type are
            // always added, while match type, status and category are added only when they have
            // items.
            filterPagerAdapter?.addFragmentWithBundle(
                FilterCommonFragment.newInstance(locations),
                getBundleWithType(FilterTabType.LOCATION, filterPagerAdapter!!.count),
                getString(R.string.location)
            )

            filterPagerAdapter?.addFragmentWithBundle(
                FilterCommonFragment.newInstance(ballType),
                getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter!!.count),
                getString(R.string.tab_ball_type)
            )

            if (matchTypes.size > 0) {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(matchTypes),
                    getBundleWithType(FilterTabType.MATCH_TYPE, filterPagerAdapter!!.count),
                    getString(R.string.match_type_tab)
                )

            }

            if (status.size > 0) {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(status),
                    getBundleWithType(FilterTabType.STATUS, filterPagerAdapter!!.count),
                    getString(R.string.tab_title_status)
                )

            }

            if (category.size > 0) {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(category),
                    getBundleWithType(FilterTabType.CATEGORY, filterPagerAdapter!!.count),
                    getString(R.string.tab_category)
                )

            }

        }


        // Setting the limit to the full page count keeps every tab's page retained instead of
        // destroying pages the user swipes away from. resetFilter then walks all of them.
        binding.pagerMatches.offscreenPageLimit = filterPagerAdapter!!.count
        // The TabLayout is linked before the adapter is assigned. Its tabs are filled from the
        // adapter's page titles once the adapter is set.
        binding.tabLayoutMatches.setupWithViewPager(binding.pagerMatches) //setup tab layout with view pager
        binding.pagerMatches.adapter = filterPagerAdapter //set viewpager adapter


        // The page listener moves the tab indicator when the user swipes, and onTabSelected moves
        // the pager when a tab is tapped. Together they keep both in step.
        binding.pagerMatches.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayoutMatches
            )
        )

        binding.tabLayoutMatches.addOnTabSelectedListener(this)

    }


    /**
     * Builds the arguments each FilterCommonFragment receives: the tab's FilterTabType under
     * "filterType" and its index under "position". This two-argument form never sets
     * "extra_is_multiple_selection".
     */
    private fun getBundleWithType(filterTabType: FilterTabType, position: Int): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("filterType", filterTabType)
        bundle.putInt("position", position)
        return bundle
    }

    /**
     * Works like the two-argument form but also writes the multiple-selection flag. bindData uses
     * it only for the ALL_MATCHES status tab, where it passes false.
     */
    fun getBundleWithType(
        filterTabType: FilterTabType,
        position: Int,
        isMultipleSelection: Boolean
    ): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("filterType", filterTabType)
        bundle.putInt("position", position)
        bundle.putBoolean("extra_is_multiple_selection", isMultipleSelection)
        return bundle
    }


    /**
     * Requests the match filter options. Guest users send a null access token. tournamentType and
     * matchesType come straight from the onCreate dispatch.
     */
    fun getMatchFilters(tournamentType: Int, matchesType: String?) {
        val dialog: Dialog = Utils.showProgress(this, true)
        // A progress dialog is shown before enqueueing. Each of the three callbacks hides it
        // first, so the dialog closes on success, on an error response and on a failure alike.
        ApiCallManager.enqueue(
            "upload_media", NorviRex.apiClient.getMatchesFilterData(
                Utils.udid(this), if (NorviRex.getApp().isGuestUser) null else
                    NorviRex.getApp().accessToken, tournamentType, matchesType, null, 0
            ),
            object : FilterDataCallback() {
                // Runs only when "data" is a JSON object. Each known key that holds an array is
                // parsed into its list, and a key that is missing or is not an array is simply
                // skipped, leaving that list as it was. When "data" is absent, nothing is bound
                // and no tabs appear.
                override fun onSuccess(jsonObject: JsonObject) {
                    Utils.hideProgress(dialog)
                    if (jsonObject.has("data") && jsonObject["data"] is JsonObject) {
                        var data = JsonObject()
                        if (jsonObject["data"].asJsonObject.has("location") && jsonObject["data"].asJsonObject["location"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            // The Gson array is turned into text and parsed again as an org.json
                            // JSONArray, because the parse methods take the org.json type.
                            val locatonsArr: JSONArray? = JSONArray(
                                data["location"].asJsonArray.toString()
                            )
                            setLocationData(locatonsArr)
                        }

                        if (jsonObject["data"].asJsonObject.has("status") && jsonObject["data"].asJsonObject["status"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val statusArr: JSONArray? = JSONArray(
                                data["status"].asJsonArray.toString()
                            )
                            setStatusData(statusArr)
                        }

                        if (jsonObject["data"].asJsonObject.has("match_type") && jsonObject["data"].asJsonObject["match_type"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val matchTypeArr: JSONArray? = JSONArray(
                                data["match_type"].asJsonArray.toString()
                            )
                            setMatchTypeData(matchTypeArr)
                        }

                        if (jsonObject["data"].asJsonObject.has("teams") && jsonObject["data"].asJsonObject["teams"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val teamsArr: JSONArray? = JSONArray(
                                data["teams"].asJsonArray.toString()
                            )
                            setTeamsData(teamsArr)
                        }

                        if (jsonObject["data"].asJsonObject.has("tournament") && jsonObject["data"].asJsonObject["tournament"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val tournamentArr: JSONArray? = JSONArray(
                                data["tournament"].asJsonArray.toString()
                            )
                            setTournamentData(tournamentArr)
                        }

                        if (jsonObject["data"].asJsonObject.has("other_type") && jsonObject["data"].asJsonObject["other_type"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val otherTypeArr: JSONArray? = JSONArray(
                                data["other_type"].asJsonArray.toString()
                            )
                            setOtherData(otherTypeArr)
                        }
                        if (jsonObject["data"].asJsonObject.has("ball_type") && jsonObject["data"].asJsonObject["ball_type"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val ballTypeArr: JSONArray? = JSONArray(
                                data["ball_type"].asJsonArray.toString()
                            )
                            setBallTypeData(ballTypeArr)
                        }

                        // Puts checked items first, sorted by name, followed by the rest. Lists
                        // that were already sorted inside their parse methods come out in the same
                        // order again.
                        getFinalSortedData(locations)
                        getFinalSortedData(teamsList)
                        getFinalSortedData(tournamentList)
                        getFinalSortedData(othersList)

                        // Must run after every list has been filled, because each fragment is
                        // created from the list as it stands at this moment.
                        bindData()
                    }
                }

                // An error response and a thrown failure show different messages. Neither one
                // builds any tabs.
                override fun onError(error: ErrorResponse) {
                    Utils.hideProgress(dialog)
                    showNoInternetError(this@FilterCommonActivity)
                }

                override fun onFailure(throwable: Throwable) {
                    Utils.hideProgress(dialog)
                    showFailureError(this@FilterCommonActivity)
                }
            })
    }

    /**
     * Requests the tournament filter options, always sending the current access token, which is
     * not nulled for guests here.
     */
    fun getTournamentFilters(type: Int, matchesType: String?) {
        val dialog: Dialog = Utils.showProgress(this, true)

        // The last argument's condition compares two different literals, so it is always false and
        // null is sent in place of the child association ids.
        ApiCallManager.enqueue(
            "player_filter_data",
            NorviRex.apiClient.getTournamentFilterData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                type,
                matchesType,
                if ("0".equals("1", ignoreCase = true)) NorviRex.getApp().yourAppConfig.childAssociationIds else null
            ),
            object : FilterDataCallback() {
                override fun onSuccess(jsonObject: JsonObject) {
                    Utils.hideProgress(dialog)
                    // Tournament responses add tournament categories to the usual lists.
                    // setTournamentCategoryData skips every category when filterType is
                    // MY_TOURNAMENTS.
                    if (jsonObject.has("data") && jsonObject["data"] is JsonObject) {
                        var data = JsonObject()
                        if (jsonObject["data"].asJsonObject.has("location") && jsonObject["data"].asJsonObject["location"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val locatonsArr: JSONArray? =
                                JSONArray(data["location"].asJsonArray.toString())
                            setLocationData(locatonsArr)
                        }

                        if (jsonObject["data"].asJsonObject.has("tournament") && jsonObject["data"].asJsonObject["tournament"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val tournamentArr: JSONArray? =
                                JSONArray(data["tournament"].asJsonArray.toString())
                            setTournamentData(tournamentArr)
                        }

                        if (jsonObject["data"].asJsonObject.has("tournament_category") && jsonObject["data"].asJsonObject["tournament_category"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val tournamentCategoryArr: JSONArray? =
                                JSONArray(data["tournament_category"].asJsonArray.toString())
                            setTournamentCategoryData(tournamentCategoryArr)
                        }

                        if (jsonObject["data"].asJsonObject.has("ball_type") && jsonObject["data"].asJsonObject["ball_type"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val ballTypeArr: JSONArray? =
                                JSONArray(data["ball_type"].asJsonArray.toString())
                            setBallTypeData(ballTypeArr)
                        }

                        // Tournament data only needs these three lists sorted here. bindData then
                        // takes its default branch for these filter types.
                        getFinalSortedData(locations)
                        getFinalSortedData(tournamentList)
                        getFinalSortedData(category)

                        bindData()
                    }
                }

                override fun onError(error: ErrorResponse) {
                    Utils.hideProgress(dialog)
                    showNoInternetError(this@FilterCommonActivity)
                }

                override fun onFailure(throwable: Throwable) {
                    Utils.hideProgress(dialog)
                    showFailureError(this@FilterCommonActivity)
                }
            })
    }

    /**
     * The looking-for request returns a plain array of cities under "data" instead of an object.
     * For a logged-in user the token is read from currentUser, which is asserted non-null.
     */
    fun getLookingForFilterCities() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getLookingForCitiesData",
            NorviRex.apiClient.getLookingForCitiesData(
                Utils.udid(this),
                if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser!!.accessToken
            ),
            object : FilterDataCallback() {
                override fun onSuccess(jsonObject: JsonObject) {
                    Utils.hideProgress(dialog)
                    // An array is the only shape accepted here. Any other shape leaves the lists
                    // empty and skips bindData.
                    if (jsonObject.has("data") && jsonObject["data"].isJsonArray) {
                        // These two type options are fixed in code rather than fetched. Their ids
                        // "1" and "2" are what getFilterIds writes to lookingTypeId when they are
                        // checked.
                        lookingTypeList.add(FilterModel("1", "Player", "Player"))
                        lookingTypeList.add(FilterModel("2", "Team", "Team"))

                        // Cities are the only fetched dimension for LOOKING_FOR. setLocationData
                        // sorts them itself, so no further sort is done before binding.
                        val mJsonArray = JSONArray(jsonObject["data"].asJsonArray.toString())
                        setLocationData(mJsonArray)

                        bindData()
                    }
                }

                override fun onError(error: ErrorResponse) {
                    Utils.hideProgress(dialog)
                    showNoInternetError(this@FilterCommonActivity)
                }

                override fun onFailure(throwable: Throwable) {
                    Utils.hideProgress(dialog)
                    showFailureError(this@FilterCommonActivity)
                }
            })
    }

    /**
     * Requests the ecosystem filter options for serviceId. The response is parsed into location,
     * tournament, match type and ball type lists.
     */
    fun getEcosystemFilterData() {
        val dialog = Utils.showProgress(this, true)
        // serviceId!! cannot fail after onCreate, because getInt always returns a value.
        ApiCallManager.enqueue("player_filter_data", NorviRex.apiClient.getScorerFilterData(
            Utils.udid(this), NorviRex.getApp().accessToken,
            serviceId!!
        ),
            object : FilterDataCallback() {
                override fun onSuccess(jsonObject: JsonObject) {
                    Utils.hideProgress(dialog)
                    if (jsonObject.has("data") && jsonObject["data"] is JsonObject) {
                        var data = JsonObject()
                        if (jsonObject["data"].asJsonObject.has("location") && jsonObject["data"].asJsonObject["location"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val locatonsArr: JSONArray? =
                                JSONArray(data["location"].asJsonArray.toString())
                            setLocationData(locatonsArr)
                        }

                        if (jsonObject["data"].asJsonObject.has("tournament") && jsonObject["data"].asJsonObject["tournament"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val tournamentArr: JSONArray? =
                                JSONArray(data["tournament"].asJsonArray.toString())
                            setTournamentData(tournamentArr)
                        }

                        if (jsonObject["data"].asJsonObject.has("match_type") && jsonObject["data"].asJsonObject["match_type"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val matchTypeArr: JSONArray? =
                                JSONArray(data["match_type"].asJsonArray.toString())
                            setMatchTypeData(matchTypeArr)
                        }

                        if (jsonObject["data"].asJsonObject.has("ball_type") && jsonObject["data"].asJsonObject["ball_type"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val ballTypeArr: JSONArray? =
                                JSONArray(data["ball_type"].asJsonArray.toString())
                            setBallTypeData(ballTypeArr)
                        }

                        // category is never filled by this response, so sorting it changes
                        // nothing. Match types are sorted here as well because the ECOSYSTEM tabs
                        // show them.
                        getFinalSortedData(locations)
                        getFinalSortedData(tournamentList)
                        getFinalSortedData(category)
                        getFinalSortedData(matchTypes)

                        bindData()
                    }
                }

                override fun onError(error: ErrorResponse) {
                    Utils.hideProgress(dialog)
                    showNoInternetError(this@FilterCommonActivity)
                }

                override fun onFailure(throwable: Throwable) {
                    Utils.hideProgress(dialog)
                    showFailureError(this@FilterCommonActivity)
                }
            })

    }

    /**
     * Requests the ground booking filter options. It adds pitch types, slots and prices to the
     * location and ball type lists.
     */
    fun getBookingAppGroundFilterData() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getBookingAppGroundFilterData",
            NorviRex.apiClient.getBookingAppGroundFilterData(
                Utils.udid(this), NorviRex.getApp().accessToken
            ),
            object : FilterDataCallback() {
                override fun onSuccess(jsonObject: JsonObject) {
                    Utils.hideProgress(dialog)
                    // Prices go through the same parse path as the others but are not passed to
                    // getFinalSortedData, so they keep the order the server sent.
                    if (jsonObject.has("data") && jsonObject["data"] is JsonObject) {
                        var data = JsonObject()
                        if (jsonObject["data"].asJsonObject.has("location") && jsonObject["data"].asJsonObject["location"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val locatonsArr: JSONArray? =
                                JSONArray(data["location"].asJsonArray.toString())
                            setLocationData(locatonsArr)
                        }

                        if (jsonObject["data"].asJsonObject.has("ball_type") && jsonObject["data"].asJsonObject["ball_type"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val ballTypeArr: JSONArray? =
                                JSONArray(data["ball_type"].asJsonArray.toString())
                            setBallTypeData(ballTypeArr)
                        }

                        if (jsonObject["data"].asJsonObject.has("pitch_type") && jsonObject["data"].asJsonObject["pitch_type"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val pitchTypeArr: JSONArray? =
                                JSONArray(data["pitch_type"].asJsonArray.toString())
                            setPitchTypeData(pitchTypeArr)
                        }

                        if (jsonObject["data"].asJsonObject.has("slots") && jsonObject["data"].asJsonObject["slots"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val slotsArr: JSONArray? =
                                JSONArray(data["slots"].asJsonArray.toString())
                            setSlotsData(slotsArr)
                        }

                        if (jsonObject["data"].asJsonObject.has("prices") && jsonObject["data"].asJsonObject["prices"].isJsonArray) {
                            data = jsonObject["data"].asJsonObject
                            val prcArr: JSONArray? =
                                JSONArray(data["prices"].asJsonArray.toString())
                            setPricesData(prcArr)
                        }

                        getFinalSortedData(locations)
                        getFinalSortedData(pitchTypes)
                        getFinalSortedData(slots)
                        getFinalSortedData(ballType)

                        bindData()
                    }
                }

                override fun onError(error: ErrorResponse) {
                    Utils.hideProgress(dialog)
                    showNoInternetError(this@FilterCommonActivity)
                }

                override fun onFailure(throwable: Throwable) {
                    Utils.hideProgress(dialog)
                    showFailureError(this@FilterCommonActivity)
                }
            })

    }

    /**
     * Each price object gives its id from "price_range_id" and its label from "price". A missing
     * key becomes an empty string and does not throw.
     */
    private fun setPricesData(array: JSONArray?) {
        if (array != null) {
            for (i in 0 until array.length()) {
                val model = FilterModel()
                model.id = if (array.optJSONObject(i).has("price_range_id")) array.optJSONObject(i)
                    .optString("price_range_id") else ""
                model.name = if (array.optJSONObject(i).has("price")) array.optJSONObject(i)
                    .optString("price") else ""

                // An earlier selection is restored by exact string match against the
                // comma-separated ids. For example, prices "2,5" splits into ["2","5"], so a model
                // with id "5" is checked, while " 5" with a leading space would not match.
                if (!Utils.isEmptyString(filterValue?.prices)) {
                    val ids = filterValue?.prices?.split(",")!!.toTypedArray()
                    if (ids.toList().contains(model.id))
                        model.check = true
                }

                prices.add(model)
            }

        }
    }

    /**
     * Slot objects take their id from "slot_id" and their label from "type". Missing keys become
     * empty strings.
     */
    private fun setSlotsData(array: JSONArray?) {
        if (array != null) {
            for (i in 0 until array.length()) {
                val model = FilterModel()
                model.id = if (array.optJSONObject(i).has("slot_id")) array.optJSONObject(i)
                    .optString("slot_id") else ""
                model.name = if (array.optJSONObject(i).has("type")) array.optJSONObject(i)
                    .optString("type") else ""

                if (!Utils.isEmptyString(filterValue?.slots)) {
                    val ids = filterValue?.slots?.split(",")!!.toTypedArray()
                    if (ids.toList().contains(model.id))
                        model.check = true
                }
                slots.add(model)
            }

        }
    }

    // Checked items first, then the rest; each group sorted by name
    fun getFinalSortedData(list: ArrayList<FilterModel>): ArrayList<FilterModel> {
        // Works in place: the caller's list object is rearranged and also returned. An empty list
        // is returned unchanged.
        if (!list.isNullOrEmpty()) {
            getSortedList(list)
            var mListNew = ArrayList<FilterModel>()
            // The walk goes from the end so that removeAt never shifts indices that have not been
            // visited yet. For example, sorted [a, b✓, c✓] moves c and then b out, giving mListNew
            // [c, b], which re-sorts to [b, c]; appending [a] yields [b, c, a].
            var i = list.size - 1
            do {
                if (list[i].check) {
                    mListNew.add(list[i]) // add and remove from old list
                    list.removeAt(i)
                }
                i--
            } while (i >= 0)

            // The checked items were collected in reverse order, so they are sorted again. The
            // unchecked remainder is still sorted from the first step, so it can be appended as
            // is.
            mListNew = getSortedList(mListNew)
            mListNew.addAll(list)

            // Copying back into the same list keeps every reference to it valid, including those
            // held by existing callers.
            list.clear()
            list.addAll(mListNew)
        }
        return list

    }

    /**
     * Sorts in place by name, ignoring case, and returns the same list. For example, "apple" sorts
     * before "Banana" even though an uppercase 'B' would come first in a plain comparison.
     */
    fun getSortedList(modelArrayList: ArrayList<FilterModel>): ArrayList<FilterModel> {
        modelArrayList.sortWith { lhs, rhs ->
            val name1 = lhs.name
            val name2 = rhs.name
            name1.compareTo(name2, ignoreCase = true)
        }
        return modelArrayList
    }

    /**
     * Status objects give "status_id" and "type". Statuses are not sorted anywhere, so they keep
     * the server's order.
     */
    fun setStatusData(statusArr: JSONArray?) {
        if (statusArr != null) {
            for (i in 0 until statusArr.length()) {
                val model = FilterModel()
                try {
                    model.id = statusArr.optJSONObject(i).optString("status_id")
                    model.name = statusArr.optJSONObject(i).optString("type")
                    model.check = false

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                Logger.d("Status ID ${filterValue?.statusIds}")
                // Restores an earlier status selection the same way as the other dimensions: an
                // exact id match against the comma-separated statusIds.
                if (!Utils.isEmptyString(filterValue?.statusIds)) {
                    val ids = filterValue?.statusIds?.split(",")!!.toTypedArray()
                    if (ids.toList().contains(model.id))
                        model.check = true
                }
                status.add(model)
            }
        }
    }

    /**
     * "Other" options also carry a "note". This parser sorts its own list once it has finished
     * adding to it.
     */
    fun setOtherData(otherTypeArr: JSONArray?) {
        if (otherTypeArr != null) {
            for (i in 0 until otherTypeArr.length()) {
                val model = FilterModel()
                try {
                    model.id = otherTypeArr.optJSONObject(i).optString("other_type_id")
                    model.name = otherTypeArr.optJSONObject(i).optString("other_type")
                    model.note = otherTypeArr.optJSONObject(i).optString("note")

                    model.check = false

                    if (!Utils.isEmptyString(filterValue?.otherIds)) {
                        val ids = filterValue?.otherIds?.split(",")!!.toTypedArray()
                        if (ids.toList().contains(model.id))
                            model.check = true
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                othersList.add(model)
            }

            // Sorting happens inside the null check, so a null array leaves othersList untouched.
            getFinalSortedData(othersList)
        }
    }

    /**
     * Categories arrive as bare strings, so each string serves as both the id and the label.
     */
    fun setTournamentCategoryData(tournamentCategoryArr: JSONArray?) {

        if (tournamentCategoryArr != null) {
            for (i in 0 until tournamentCategoryArr.length()) {
                val model = FilterModel()
                try {
                    // getString throws JSONException when an element is not a string, and the
                    // catch leaves that model's id and name at their defaults.
                    model.id = tournamentCategoryArr.getString(i)
                    model.name = tournamentCategoryArr.getString(i)
                    model.check = false

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // When filterType equals "MY_TOURNAMENTS" ignoring case, categories are skipped
                // entirely, not merely left unchecked.
                if (!filterType.equals("MY_TOURNAMENTS", ignoreCase = true)) {
                    if (!Utils.isEmptyString(filterValue?.tournamentCategories)) {
                        val ids = filterValue?.tournamentCategories?.split(",")!!.toTypedArray()
                        if (ids.toList().contains(model.id))
                            model.check = true
                    }
                    category.add(model)
                }


            }
        }
    }

    /**
     * Match types are read from "inning_type_id" and "inning_type". Earlier selections are matched
     * against matchFormats.
     */
    fun setMatchTypeData(matchTypeArr: JSONArray?) {
        if (matchTypeArr != null) {
            for (i in 0 until matchTypeArr.length()) {
                val model = FilterModel()
                try {
                    model.id = matchTypeArr.optJSONObject(i).optString("inning_type_id")
                    model.name = matchTypeArr.optJSONObject(i).optString("inning_type")
                    model.check = false

                } catch (e: JSONException) {
                    e.printStackTrace()
                }


                if (!Utils.isEmptyString(filterValue?.matchFormats)) {
                    val ids = filterValue?.matchFormats?.split(",")!!.toTypedArray()
                    if (ids.toList().contains(model.id))
                        model.check = true
                }
                matchTypes.add(model)
            }
        }
    }

    /**
     * Ball types are bare strings used as both id and label.
     */
    fun setBallTypeData(ballTypeArr: JSONArray?) {
        if (ballTypeArr != null) {
            for (i in 0 until ballTypeArr.length()) {
                val model = FilterModel()
                model.id = ballTypeArr.optString(i)
                model.name = ballTypeArr.optString(i)
                // The model is added before its check flag is set. The list holds the same object,
                // so the flag set below still shows up in it.
                ballType.add(model)

                if (!Utils.isEmptyString(filterValue?.ballTypes)) {
                    val ids = filterValue?.ballTypes?.split(",")!!.toTypedArray()
                    if (ids.toList().contains(model.id))
                        model.check = true
                }

            }
        }
    }


    /**
     * Team objects give "team_id" and "team_name". Each team is checked against the earlier
     * teamIds, and the list is sorted at the end.
     */
    fun setTeamsData(teamsArr: JSONArray?) {
        if (teamsArr != null) {
            for (i in 0 until teamsArr.length()) {
                val teamModel = FilterModel()
                try {
                    teamModel.id = teamsArr.optJSONObject(i).optString("team_id")
                    teamModel.name = teamsArr.optJSONObject(i).optString("team_name")
                    teamModel.check = false

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (!Utils.isEmptyString(filterValue?.teamIds)) {
                    val ids = filterValue?.teamIds?.split(",")!!.toTypedArray()
                    if (ids.toList().contains(teamModel.id))
                        teamModel.check = true
                }
                teamsList.add(teamModel)
            }
            // The callback sorts teamsList again afterwards, which leaves this order unchanged.
            getFinalSortedData(teamsList)
        }
    }

    /**
     * Tournament objects give "tournament_id" and "tournament_name". Earlier selections are
     * matched against tournamentIds.
     */
    fun setTournamentData(tournamentArr: JSONArray?) {
        if (tournamentArr != null) {
            for (i in 0 until tournamentArr.length()) {
                val tournamentModel = FilterModel()
                try {
                    tournamentModel.id =
                        tournamentArr.optJSONObject(i).optString("tournament_id")
                    tournamentModel.name =
                        tournamentArr.optJSONObject(i).optString("tournament_name")
                    tournamentModel.check = false

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (!Utils.isEmptyString(filterValue?.tournamentIds)) {
                    val ids = filterValue?.tournamentIds?.split(",")!!.toTypedArray()
                    if (ids.toList().contains(tournamentModel.id))
                        tournamentModel.check = true
                }
                tournamentList.add(tournamentModel)
            }
            getFinalSortedData(tournamentList)
        }
    }

    /**
     * An empty array is skipped as well as a null one. Two object shapes are accepted: city_id
     * with city_name, and id with text.
     */
    fun setLocationData(locatonsArr: JSONArray?) {
        if (locatonsArr != null && locatonsArr.length() > 0) {
            for (i in 0 until locatonsArr.length()) {
                val loc = FilterModel()
                try {
                    val `object` = locatonsArr.optJSONObject(i)
                    // city_name is read only when city_id is present, so an object that has only
                    // city_name keeps the default name.
                    if (`object`.has("city_id")) loc.id = `object`.optString("city_id")
                    if (`object`.has("city_id")) loc.name = `object`.optString("city_name")

                    // The generic id and text keys are read after the city keys, so they win when
                    // an object has both.
                    if (`object`.has("id")) loc.id = `object`.optString("id")
                    if (`object`.has("text")) loc.name = `object`.optString("text")

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Each city is checked against the earlier cityIds. updateFilterValue later writes
                // the new selection back to the same field.
                if (!Utils.isEmptyString(filterValue?.cityIds)) {
                    val ids = filterValue?.cityIds?.split(",")!!.toTypedArray()
                    if (ids.toList().contains(loc.id))
                        loc.check = true
                }

                locations.add(loc)
            }
            // The assignment stores the same list object, because getFinalSortedData sorts in
            // place and returns its argument.
            locations = getFinalSortedData(locations)
        }
    }

    /**
     * Tapping a tab moves the pager to the matching page. Unselect and reselect need no handling.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.pagerMatches.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    /**
     * Reaches into the TabLayout's child views: child 0 is the tab strip, the child at position is
     * the tab's view, and its child 1 is treated as the label. The label then gets an active or
     * normal bottom drawable.
     */
    fun setActiveTab(position: Int, isActive: Boolean) {
        try {
            // Any exception, for example a position out of range or a child of another type, is
            // swallowed, so the call does nothing in that case.
            val vg = binding.tabLayoutMatches.getChildAt(0) as LinearLayout
            val tabsContainer = vg.getChildAt(position) as LinearLayout
            val tabText: TextView? = tabsContainer.getChildAt(1) as? TextView

            if (isActive)
                tabText?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0,
                    R.drawable.shape_active_tab
                )
            else
                tabText?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0,
                    R.drawable.shape_normal_tab
                )
            // The 2 dp gap between the label and its drawable is converted to pixels for the
            // current display.
            tabText?.compoundDrawablePadding = Utils.convertDp2Pixels(this, 2)
        } catch (e: Exception) {
        }
    }

    /**
     * Home behaves like back. The reset item is hidden by onCreateOptionsMenu, so reset is
     * normally reached through the on-screen controls.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_reset -> {
                resetFilter()
            }
        }
        // The superclass is called for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED and the
     * FilterValue it passed in keeps its old selection.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    /**
     * Both menu items are hidden, so the menu adds no visible actions.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        menu.findItem(R.id.action_filter).isVisible = false
        menu.findItem(R.id.action_reset).isVisible = false
        return true
    }

    /**
     * Apply writes the selections and returns them. Reset only clears the check state shown in the
     * tabs.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnApplyFilter -> {
                // Must run before the extras are written, because it both fills filterValue and
                // recalculates filterCount.
                updateFilterValue()
                Utils.hideSoftKeyboard(this)
                Logger.d("Filter ----  $filterValue")
                val intent = Intent()
                // The FilterValue that was updated in place is returned together with the number
                // of selected items.
                intent.putExtra("extra_filter_value", filterValue)
                intent.putExtra("extra_filter_count", filterCount)
                setResult(RESULT_OK, intent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }

            R.id.btnResetFilter, R.id.layReset -> {
                resetFilter()
            }

        }
    }

    /**
     * Asks each tab's fragment to clear its selection. Fragments that do not exist yet, or that
     * have no adapter, are skipped.
     */
    private fun resetFilter() {
        if (filterPagerAdapter != null) {
            for (i in 0 until filterPagerAdapter!!.count) {
                // Every page added in bindData is a FilterCommonFragment, so this cast matches
                // what the adapter holds.
                val filterCommonFragment = filterPagerAdapter!!.getFragment(i) as FilterCommonFragment?

                if (filterCommonFragment != null && filterCommonFragment.filterAdapter != null) {
                    filterCommonFragment.deselectAll()
                }
            }
        }
    }

    /**
     * Rebuilds each comma-separated id field from the check flags on the activity's lists. A
     * dimension with nothing checked becomes null, which clears any earlier value.
     */
    fun updateFilterValue() {
        filterCount = 0

        // When filterValue is null, a Kotlin safe-call assignment does not evaluate its right
        // side. In that case no ids are gathered and filterCount stays 0.
        filterValue?.cityIds = getFilterIds(locations)
        // For MY_MATCHES and MY_FOLLOWING_MATCHES, statusIds keeps its incoming value, and
        // statuses do not add to filterCount.
        if (filterType != "MY_MATCHES" && filterType != "MY_FOLLOWING_MATCHES") {
            filterValue?.statusIds = getFilterIds(status)
        }

        filterValue?.ballTypes = getFilterIds(ballType)
        filterValue?.tournamentCategories = getFilterIds(category)
        filterValue?.tournamentIds = getFilterIds(tournamentList)
        filterValue?.teamIds = getFilterIds(teamsList)
        filterValue?.otherIds = getFilterIds(othersList)
        filterValue?.lookingTypeId = getFilterIds(lookingTypeList)
        filterValue?.lookingTypeName = getFilterName(lookingTypeList)
        filterValue?.matchFormats = getFilterIds(matchTypes)
        filterValue?.prices = getFilterIds(prices)
        filterValue?.slots = getFilterIds(slots)
        filterValue?.pitchTypeIds = getFilterIds(pitchTypes)
    }

    /**
     * Joins the ids of the checked items in list order and adds one to filterCount for each of
     * them. For example, checked ids "4" and "9" give "4,9" and add 2. With none checked, or an
     * empty or null list, it returns null.
     */
    fun getFilterIds(filter: ArrayList<FilterModel>?): String? {
        var strFilterId: String? = null
        if (!filter.isNullOrEmpty() && filter.size > 0) {
            for (i in 0 until filter.size) {
                if (filter[i].check) {
                    // The count grows before the id is appended, so it rises by one for every
                    // checked item, even one whose id is empty.
                    filterCount++
                    strFilterId = if (Utils.isEmptyString(strFilterId)) {
                        filter[i].id
                    } else {
                        strFilterId + "," + filter[i].id
                    }
                }
            }
            Logger.d("IDS $strFilterId")
        }
        return strFilterId
    }

    /**
     * Builds the comma-separated text of the checked items, in list order, that is stored as
     * lookingTypeName. It returns null when nothing is checked or the list is empty.
     */
    fun getFilterName(filter: ArrayList<FilterModel>?): String? {
        var strFilterName: String? = null
        if (!filter.isNullOrEmpty()) {
            for (i in 0 until filter.size) {
                if (filter[i].check) {
                    strFilterName = if (Utils.isEmptyString(strFilterName)) {
                        filter[i].labelValue
                    } else {
                        strFilterName + "," + filter[i].name
                    }
                }
            }
            Logger.d("NAMES $strFilterName")
        }
        return strFilterName
    }

    /**
     * Pitch types are read from "pitch_type_id" and "pitch_type", and missing keys become empty
     * strings. Earlier selections are matched against pitchTypeIds.
     */
    private fun setPitchTypeData(pitchTypeArr: JSONArray?) {
        if (pitchTypeArr != null) {
            for (i in 0 until pitchTypeArr.length()) {
                val model = FilterModel()
                try {
                    model.id =
                        if (pitchTypeArr.optJSONObject(i).has("pitch_type_id")) pitchTypeArr.optJSONObject(
                            i
                        )
                            .optString("pitch_type_id") else ""
                    model.name =
                        if (pitchTypeArr.optJSONObject(i).has("pitch_type")) pitchTypeArr.optJSONObject(
                            i
                        )
                            .optString("pitch_type") else ""
                    model.check = false

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (!Utils.isEmptyString(filterValue?.pitchTypeIds)) {
                    val ids = filterValue?.pitchTypeIds?.split(",")!!.toTypedArray()
                    if (ids.toList().contains(model.id))
                        model.check = true
                }

                pitchTypes.add(model)
            }

        }
    }
}
