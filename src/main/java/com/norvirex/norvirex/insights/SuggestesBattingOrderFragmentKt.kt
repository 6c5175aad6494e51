/*
 * Hosts one vertical RecyclerView that shows either a batting order or a bowling list, depending
 * on which of the two public setters ran last. setData flattens eleven batting positions into a
 * list of header and player rows for SuggestedBattingOrderAdaperKt, and setDataBowlingData
 * attaches a SuggestedBowlingOrderAdaperKt built from a ready-made section list. Both setters
 * assign their adapter to the same RecyclerView, so each call replaces whatever the list showed
 * before. The touch listener installed in initControl tells the two apart by adapter identity and
 * opens a detail activity or a mini profile for the tapped row. The binding exists only between
 * onCreateView and onDestroyView, so the setters attach nothing outside that window.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentSuggestedBattingOrderBinding
import com.norvirex.norvirex.insights.adapter.SuggestedBattingOrderAdaperKt
import com.norvirex.norvirex.insights.adapter.SuggestedBowlingOrderAdaperKt
import com.norvirex.norvirex.model.SuggestedBattingSection
import com.norvirex.norvirex.model.SuggestedBowlingSection
import com.norvirex.norvirex.model.SuggestedPlayerData
import com.norvirex.norvirex.model.TeamSuggestedBattingOrder
import com.norvirex.norvirex.model.TitleBattingOrder
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.orhanobut.logger.Logger

class SuggestesBattingOrderFragmentKt : Fragment() {
    /**
     * Stored by setData and read only when a batting wagon wheel is opened; until setData runs,
     * the ball type and inning extras are null.
     */
    private var upcomingMatchDetail: UpcomingMatchDetail? = null
    private var binding: FragmentSuggestedBattingOrderBinding? = null
    /**
     * Readable from outside but replaced only by setData; stays set even after the bowling adapter
     * takes over the list.
     */
    var adapter: SuggestedBattingOrderAdaperKt? = null
        private set
    /**
     * Replaced only by setDataBowlingData; compared by reference in the click listener to route
     * bowling row clicks.
     */
    var adapterBowling: SuggestedBowlingOrderAdaperKt? = null
        private set
    private var teamId: Int = 0
    /**
     * Rebuilt from scratch on every setData call, so rows never accumulate across calls; it
     * becomes the batting adapter's backing data.
     */
    private var playerList: ArrayList<SuggestedBattingSection>? = null
    /**
     * Needs a live binding, which is why it runs from onViewCreated; the listener is added once
     * and keeps working after later adapter swaps because it checks the adapter it is handed.
     */
    private fun initControl() {
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.recyclePlayer?.layoutManager = layoutManager
        // Turned off so the list does not take part in nested scrolling with a scrolling parent.
        binding?.recyclePlayer?.isNestedScrollingEnabled = false
        resources.getDimensionPixelSize(R.dimen.dp_3)
        binding?.recyclePlayer?.addOnItemTouchListener(object : OnItemClickListener() {
            // Plain row taps do nothing; only taps on child views registered by the adapters lead
            // anywhere.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Calls the base handler first, so any behaviour it has runs before the fragment's
                // routing.
                super.onItemChildClick(adapter, view, position)

                // Clicks are routed to whichever of the two adapters the list is currently showing.
                if (adapter === this@SuggestesBattingOrderFragmentKt.adapter) {
                    // Either the wagon wheel icon or its label opens the same screen; position
                    // indexes the adapter's data, which for batting is playerList in the order
                    // setData built it.
                    if (view.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {
                        val intent = Intent(activity, PlayerWagonWheelActivityKt::class.java)
                        intent.putExtra(
                            "playerId",
                            (this@SuggestesBattingOrderFragmentKt.adapter!!.data[position] as SuggestedBattingSection).t.playerId
                        )
                        intent.putExtra(
                            "playerName",
                            (this@SuggestesBattingOrderFragmentKt.adapter!!.data[position] as SuggestedBattingSection).t.playerName
                        )
                        // Sends -1 for teamId, not the stored teamId field, and sets isBatsman to
                        // true so the target screen treats the player as a batter.
                        intent.putExtra("teamId", -1)
                        intent.putExtra("isBatsman", true)
                        // These two extras come from the match detail captured in setData, so they
                        // reflect the last setData call.
                        intent.putExtra(
                            "ball_type",
                            upcomingMatchDetail?.ballType
                        )
                        intent.putExtra("match_inning", upcomingMatchDetail?.matchInning)
                        startActivity(intent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        // The !! means the tapped row must carry a player id, or this throws
                        // before the profile opens.
                        Utils.openMiniProfile(
                            activity as AppCompatActivity?,
                            this@SuggestesBattingOrderFragmentKt.adapter!!.data[position]?.t?.playerId!!,
                            null,
                            null
                        )
                    }
                } else if (adapter === adapterBowling) {
                    // The wicket types button or label opens the breakdown screen, and only in
                    // bowling mode.
                    if (view.id == R.id.ivTopPlayerTypesOfWickets || view.id == R.id.tvTopPlayerTypesOfWickets) {
                        val intent = Intent(activity, PlayerTypesOfWicketsActivityKt::class.java)
                        // The row's wicket list travels as a parcelable array list extra, so it
                        // must be an ArrayList of Parcelable items, and the cast requires the row
                        // to be a SuggestedBowlingSection.
                        intent.putParcelableArrayListExtra(
                            "filter_data_list", (adapterBowling!!.data[position] as SuggestedBowlingSection).t.wk
                        )
                        intent.putExtra("playerName", adapterBowling!!.data[position]?.t?.playerName)
                        intent.putExtra("playerId", adapterBowling!!.data[position]?.t?.playerId)
                        // Like the batting path it sends teamId -1, but with isBatsman false and
                        // without the ball type or inning extras.
                        intent.putExtra("teamId", -1)
                        intent.putExtra("isBatsman", false)
                        startActivity(intent)
                    } else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        // Same profile call as in batting mode, but the id comes from the bowling
                        // adapter's row, and a missing id throws.
                        Utils.openMiniProfile(
                           activity as AppCompatActivity?,
                            this@SuggestesBattingOrderFragmentKt.adapterBowling!!.data[position]?.t?.playerId!!,
                            null,
                            null
                        )
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment framework adds the returned root
        // to the container itself.
        binding = FragmentSuggestedBattingOrderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be released; after this the
        // binding?. calls in the setters quietly attach nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding exists, since initControl configures binding views.
        initControl()
    }

    // Each batting position gets a header row followed by its players, or a placeholder row when there are none.
    fun setData(
        battingOrderList: TeamSuggestedBattingOrder?,
        orderList: List<Any?>?,
        teamId: Int,
        upcomingMatchDetail: UpcomingMatchDetail?,
        isActual: Boolean
    ) {
        // Each of the eleven blocks below adds one header row and then either every player at that
        // position or one placeholder row. The result has 11 headers plus the larger of 1 and each
        // position's player count; for example, all positions empty gives 22 rows, and two players
        // at position 1 with the rest empty gives 23.
        this.teamId = teamId
        this.upcomingMatchDetail = upcomingMatchDetail
        playerList = ArrayList()
        // Read only for logging; the header below reads the same title again.
        var titleName = (orderList?.get(0) as TitleBattingOrder?)?.first ?: ""
        Logger.d(titleName)
        var suggestedPlayerData: SuggestedPlayerData
        // The true argument marks a header row, whose text comes from the TitleBattingOrder at
        // index 0 of orderList, reading its first property. If orderList is null the safe call
        // yields null and the title falls back to an empty string, but a non-null list must have
        // at least eleven entries.
        playerList?.add(
            SuggestedBattingSection(
                true,
                (orderList?.get(0) as TitleBattingOrder?)?.first ?: ""
            )
        )
        // A null battingOrderList sends every position to the placeholder branch, but a present
        // one must have non-null lists for all eleven properties, or the !! throws.
        if (battingOrderList != null && battingOrderList.first!!.isNotEmpty()) {
            battingOrderList.first!!.forEach {
                playerList?.add(
                    SuggestedBattingSection(
                        it
                    )
                )
            }
        } else {
           // isActual only picks which message the placeholder shows: one for actual players, one
           // for suggested players.
           val title= if(isActual)
                getString(R.string.no_actual_player_for_position)
            else
                getString(R.string.no_suggested_player_for_position)
            // The placeholder is built as SuggestedPlayerData with -1 and the message, so the
            // adapter shows it in the same kind of row as a real player.
            suggestedPlayerData = SuggestedPlayerData(-1, title)
            playerList?.add(
                SuggestedBattingSection(
                    suggestedPlayerData
                )
            )
        }

        // Index i of orderList is read through the matching ordinal property (index 1 reads
        // second, index 2 reads third and so on), so each entry only needs its own property filled
        // in.
        playerList?.add(
            SuggestedBattingSection(
                true,
                (orderList?.get(1) as TitleBattingOrder?)?.second ?: ""
            )
        )

        // Same rule as position 1: the players in order, or one placeholder if the list is empty.
        if (battingOrderList != null && battingOrderList.second!!.isNotEmpty()) {
            battingOrderList.second!!.forEach {
                playerList?.add(
                    SuggestedBattingSection(
                        it
                    )
                )
            }
        } else {
            val title= if(isActual)
                getString(R.string.no_actual_player_for_position)
            else
                getString(R.string.no_suggested_player_for_position)
            suggestedPlayerData = SuggestedPlayerData(-1, title)
            playerList?.add(
                SuggestedBattingSection(
                    suggestedPlayerData
                )
            )
        }

        // Header for position 3, from index 2 and its third property.
        playerList?.add(
            SuggestedBattingSection(
                true,
                (orderList?.get(2) as TitleBattingOrder?)?.third ?: ""
            )
        )

        if (battingOrderList != null && battingOrderList.third!!.isNotEmpty()) {
            battingOrderList.third!!.forEach {
                playerList?.add(
                    SuggestedBattingSection(
                        it
                    )
                )
            }
        } else {
            val title= if(isActual)
                getString(R.string.no_actual_player_for_position)
            else
                getString(R.string.no_suggested_player_for_position)
            suggestedPlayerData = SuggestedPlayerData(-1, title)
            playerList?.add(
                SuggestedBattingSection(
                    suggestedPlayerData
                )
            )
        }

        // Header for position 4, from index 3 and its fourth property.
        playerList?.add(
            SuggestedBattingSection(
                true,
                (orderList?.get(3) as TitleBattingOrder?)?.fourth ?: ""
            )
        )

        if (battingOrderList != null && battingOrderList.fourth!!.isNotEmpty()) {
            battingOrderList.fourth!!.forEach {
                playerList?.add(
                    SuggestedBattingSection(
                        it
                    )
                )
            }
        } else {
            val title= if(isActual)
                getString(R.string.no_actual_player_for_position)
            else
                getString(R.string.no_suggested_player_for_position)
            suggestedPlayerData = SuggestedPlayerData(-1, title)
            playerList?.add(
                SuggestedBattingSection(
                    suggestedPlayerData
                )
            )
        }

        // Header for position 5, from index 4 and its fifth property.
        playerList?.add(
            SuggestedBattingSection(
                true,
                (orderList?.get(4) as TitleBattingOrder?)?.fifth ?: ""
            )
        )

        if (battingOrderList != null && battingOrderList.fifth!!.isNotEmpty()) {
            battingOrderList.fifth!!.forEach {
                playerList?.add(
                    SuggestedBattingSection(
                        it
                    )
                )
            }
        } else {
            val title= if(isActual)
                getString(R.string.no_actual_player_for_position)
            else
                getString(R.string.no_suggested_player_for_position)
            suggestedPlayerData = SuggestedPlayerData(-1, title)
            playerList?.add(
                SuggestedBattingSection(
                    suggestedPlayerData
                )
            )
        }
        // Header for position 6, from index 5 and its sixth property.
        playerList?.add(
            SuggestedBattingSection(
                true,
                (orderList?.get(5) as TitleBattingOrder?)?.sixth ?: ""
            )
        )

        if (battingOrderList != null && battingOrderList.sixth!!.isNotEmpty()) {
            battingOrderList.sixth!!.forEach {
                playerList?.add(
                    SuggestedBattingSection(
                        it
                    )
                )
            }
        } else {
            val title= if(isActual)
                getString(R.string.no_actual_player_for_position)
            else
                getString(R.string.no_suggested_player_for_position)
            suggestedPlayerData = SuggestedPlayerData(-1, title)
            playerList?.add(
                SuggestedBattingSection(
                    suggestedPlayerData
                )
            )
        }

        // Header for position 7, from index 6 and its seventh property.
        playerList?.add(
            SuggestedBattingSection(
                true,
                (orderList?.get(6) as TitleBattingOrder?)?.seventh ?: ""
            )
        )

        if (battingOrderList != null && battingOrderList.seventh!!.isNotEmpty()) {
            battingOrderList.seventh!!.forEach {
                playerList?.add(
                    SuggestedBattingSection(
                        it
                    )
                )
            }
        } else {
            val title= if(isActual)
                getString(R.string.no_actual_player_for_position)
            else
                getString(R.string.no_suggested_player_for_position)
            suggestedPlayerData = SuggestedPlayerData(-1, title)
            playerList?.add(
                SuggestedBattingSection(
                    suggestedPlayerData
                )
            )
        }

        // Header for position 8, from index 7 and its eighth property.
        playerList?.add(
            SuggestedBattingSection(
                true,
                (orderList?.get(7) as TitleBattingOrder?)?.eighth ?: ""
            )
        )

        if (battingOrderList != null && battingOrderList.eighth!!.isNotEmpty()) {
            battingOrderList.eighth!!.forEach {
                playerList?.add(
                    SuggestedBattingSection(
                        it
                    )
                )
            }
        } else {
            val title= if(isActual)
                getString(R.string.no_actual_player_for_position)
            else
                getString(R.string.no_suggested_player_for_position)
            suggestedPlayerData = SuggestedPlayerData(-1, title)
            playerList?.add(
                SuggestedBattingSection(
                    suggestedPlayerData
                )
            )
        }

        // Header for position 9, from index 8 and its ninth property.
        playerList?.add(
            SuggestedBattingSection(
                true,
                (orderList?.get(8) as TitleBattingOrder?)?.ninth ?: ""
            )
        )

        if (battingOrderList != null && battingOrderList.ninth!!.isNotEmpty()) {
            battingOrderList.ninth!!.forEach {
                playerList?.add(
                    SuggestedBattingSection(
                        it
                    )
                )
            }
        } else {
            val title= if(isActual)
                getString(R.string.no_actual_player_for_position)
            else
                getString(R.string.no_suggested_player_for_position)
            suggestedPlayerData = SuggestedPlayerData(-1, title)
            playerList?.add(
                SuggestedBattingSection(
                    suggestedPlayerData
                )
            )
        }

        // Header for position 10, from index 9 and its tenth property.
        playerList?.add(
            SuggestedBattingSection(
                true,
                (orderList?.get(9) as TitleBattingOrder?)?.tenth ?: ""
            )
        )

        if (battingOrderList != null && battingOrderList.tenth!!.isNotEmpty()) {
            battingOrderList.tenth!!.forEach {
                playerList?.add(
                    SuggestedBattingSection(
                        it
                    )
                )
            }
        } else {
            val title= if(isActual)
                getString(R.string.no_actual_player_for_position)
            else
                getString(R.string.no_suggested_player_for_position)
            suggestedPlayerData = SuggestedPlayerData(-1, title)
            playerList?.add(
                SuggestedBattingSection(
                    suggestedPlayerData
                )
            )
        }

        // Last header, from index 10 and its eleventh property, so orderList needs at least eleven
        // entries.
        playerList?.add(
            SuggestedBattingSection(
                true,
                (orderList?.get(10) as TitleBattingOrder?)?.eleventh ?: ""
            )
        )

        if (battingOrderList != null && battingOrderList.eleventh!!.isNotEmpty()) {
            battingOrderList.eleventh!!.forEach {
                playerList?.add(
                    SuggestedBattingSection(
                        it
                    )
                )
            }
        } else {
            val title= if(isActual)
                getString(R.string.no_actual_player_for_position)
            else
                getString(R.string.no_suggested_player_for_position)
            suggestedPlayerData = SuggestedPlayerData(-1, title)
            playerList?.add(
                SuggestedBattingSection(
                    suggestedPlayerData
                )
            )
        }

        // A new adapter is built on every call, using one layout for player rows and another for
        // headers; requireActivity throws if the fragment is not attached.
        adapter = SuggestedBattingOrderAdaperKt(
            playerList!!,
            requireActivity(),
            R.layout.raw_top_player,
            R.layout.raw_suggested_batting_order_header
        )
        // Replaces any adapter already on the list, including a bowling one, and from then on the
        // click listener routes taps through the batting branch.
        binding?.recyclePlayer?.adapter = adapter
    }

    /**
     * bowlingList must be non-null because of the !!; unlike setData it takes sections already
     * built, so header and placeholder rows are the caller's job.
     */
    fun setDataBowlingData(bowlingList: ArrayList<SuggestedBowlingSection>?) {
        // Uses the same row and header layouts as the batting adapter, so only the adapter class
        // and its data differ between the two modes.
        adapterBowling = SuggestedBowlingOrderAdaperKt(
            bowlingList!!,
            requireActivity(),
            R.layout.raw_top_player,
            R.layout.raw_suggested_batting_order_header
        )
        // Swapping the adapter moves the click routing to the bowling branch, because the listener
        // compares the clicked adapter with adapterBowling.
        binding?.recyclePlayer?.adapter = adapterBowling
    }
}
