/*
 * Shows one list of players in a single RecyclerView and lets the user pick from it; the host
 * configures it by calling one of the setData methods once the fragment is added. Each setData
 * method builds a PlayerAdapterNew over the given list, sets selection flags, installs it on
 * rvTeams and adds a touch listener that forwards taps to the adapter. The captain, keeper and
 * substitute variants mark the preselected player by matching pkPlayerId. The two substitute
 * variants also store their list in playerDataList and wire the search box, so typing calls
 * updateAdapter, which swaps the adapter between the full and filtered lists.
 */
package com.norvirex.norvirex.matches

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMyMatchBinding
import com.norvirex.norvirex.model.Player
import com.orhanobut.logger.Logger
import java.util.Locale

class SquadListFragment: Fragment() {
    /**
     * Single-choice adapter built by setDataCaptain; lateinit, so reading it before that call
     * throws.
     */
    internal lateinit var playerAdapterCaptain: PlayerAdapterNew
    /**
     * Set in onCreateView and cleared in onDestroyView; access goes through safe calls, so view
     * updates made outside that window do nothing.
     */
    var binding: FragmentMyMatchBinding? = null
    /**
     * Holds the caller's list by reference, not a copy, and is the source that filteredData
     * searches.
     */
    var playerDataList = ArrayList<Player>()

    /**
     * Shared by setDataImpactPLayer and setDataSubstitute; it is the only adapter that
     * updateAdapter and the search box act on.
     */
    internal lateinit var playerAdapterSubstitute: PlayerAdapterNew

    internal lateinit var playerAdapterkeeper: PlayerAdapterNew

    // Players whose name contains the current search text, case-insensitively
    private val filteredData: ArrayList<Player>
        get() {
            // An empty list skips filtering and returns playerDataList itself.
            if (playerAdapterSubstitute != null && playerDataList.size > 0) {
                val filteredModeList = ArrayList<Player>()
                for (i in playerDataList.indices) {
                    // Both sides are lowercased with Locale.ROOT so matching ignores case and
                    // device locale; for example the text "ram" keeps "Ramesh" and "Vikram" but
                    // drops "Sunil".
                    if (playerDataList[i].name!!.lowercase(Locale.ROOT).contains(
                            binding?.viewSearch?.edtToolSearch?.text!!.toString().lowercase(
                                Locale.ROOT
                            )
                        )
                    ) {
                        filteredModeList.add(playerDataList[i])
                    }
                }
                return filteredModeList
            }else{
                return playerDataList
            }
        }

    /**
     * Runs on each search text change: non-empty text shows the filtered list and the cross icon,
     * while empty text restores the full list and hides the icon.
     */
    private fun updateAdapter() {
        if (playerAdapterSubstitute != null) {
            if (binding?.viewSearch?.edtToolSearch?.text!!.toString().isNotEmpty()) {
                playerAdapterSubstitute.setNewData(filteredData)
                binding?.viewSearch?.imgToolCross?.visibility=View.VISIBLE

            } else {
                // After either setNewData call, click positions index into the list now shown, not
                // necessarily playerDataList.
                playerAdapterSubstitute.setNewData(playerDataList)
                binding?.viewSearch?.imgToolCross?.visibility=View.GONE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyMatchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set once here; the setData methods only swap the adapter.
        binding?.rvTeams?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Pull-to-refresh only stops the spinner and reloads nothing.
        binding?.swipeLayout?.setOnRefreshListener {
            binding?.swipeLayout?.isRefreshing = false
        }
    }


     /**
      * Selection starts at index 0 and is then overwritten by every player whose pkPlayerId equals
      * the id, so the last match wins. With ids [5, 9, 12] and id 9, selectedPos becomes 1; with
      * id 7 it stays 0. Reading index 0 needs a non-empty list.
      */
     fun setDataCaptain(playerDataSetCaptain: ArrayList<Player>,playerSelectedCaptainID:Int) {
        if (isAdded) {

            playerAdapterCaptain = PlayerAdapterNew(R.layout.raw_player_horizontal, playerDataSetCaptain, activity)
            playerAdapterCaptain.isShowUnVerified = false
            playerAdapterCaptain.isSetCardWidth = true
            playerAdapterCaptain.isSelectMultiplePlayer = false
            playerAdapterCaptain.selectedPos = 0
            playerAdapterCaptain.selectedPlayer = playerDataSetCaptain[0]

            Logger.d("CAPTIAIN ID $playerSelectedCaptainID")
            playerDataSetCaptain.indices.forEach { player ->
                Logger.d("PLAYER ID ${playerDataSetCaptain[player].pkPlayerId}")
                if(playerSelectedCaptainID==playerDataSetCaptain[player].pkPlayerId){
                    playerAdapterCaptain.selectedPos = player
                    playerAdapterCaptain.selectedPlayer=playerDataSetCaptain[player]
                }
            }
            Logger.d("selectedPos ${playerAdapterCaptain.selectedPos}")

            binding?.rvTeams?.adapter = playerAdapterCaptain
            playerAdapterCaptain.notifyDataSetChanged()

            binding?.rvTeams?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // position comes from the adapter's current data, so getItem returns the
                    // tapped player.
                    val player = playerAdapterCaptain.getItem(position) as Player
                    playerAdapterCaptain.onPlayerClick(view, player, position)
                }
            })
        }
    }

    /**
     * Multi-select variant: the chosen players arrive as a list instead of a single id, and the
     * search bar is shown.
     */
    fun setDataImpactPLayer(playerDataSetSubstitute: ArrayList<Player>,playerSelectedImpactPlayer: ArrayList<Player>) {

        if (isAdded) {
            binding?.viewSearch?.root?.visibility = View.VISIBLE
            // Stored so that filteredData and updateAdapter search this same list.
            playerDataList=playerDataSetSubstitute
            playerAdapterSubstitute = PlayerAdapterNew(R.layout.raw_player_horizontal, playerDataList, activity)
            playerAdapterSubstitute.isShowUnVerified = false
            playerAdapterSubstitute.isSetCardWidth = true
            playerAdapterSubstitute.isSelectMultiplePlayer = true
            // -1 marks no single selected position, since multiple players may be selected here.
            playerAdapterSubstitute.selectedPos = -1
            // Preselection comes from the given list, not from an id search over the data.
            playerAdapterSubstitute.setSelectedPlayerList(playerSelectedImpactPlayer)

            binding?.rvTeams?.adapter = playerAdapterSubstitute
            playerAdapterSubstitute.notifyDataSetChanged()

            binding?.rvTeams?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val player = playerAdapterSubstitute.getItem(position)
                    playerAdapterSubstitute.onPlayerClick(view, player, position)
                }
            })
            binding?.viewSearch?.edtToolSearch?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                // Each keystroke reruns the filter over playerDataList through updateAdapter.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    updateAdapter()
                }

                override fun afterTextChanged(editable: Editable) {

                }
            })
            // Setting empty text fires onTextChanged, which restores the full list and hides this
            // icon.
            binding?.viewSearch?.imgToolCross?.setOnClickListener {
                binding?.viewSearch?.edtToolSearch?.setText("")
            }
        }
    }

    /**
     * Unlike setDataCaptain, selectedPos starts at -1, so an id with no match leaves nothing
     * selected. As there, the last matching player wins.
     */
    fun setDataKeeper(playerDataSetWicketkeeper: ArrayList<Player>,playerSelectedKeeperID:Int) {
        if (isAdded) {

            playerAdapterkeeper = PlayerAdapterNew(R.layout.raw_player_horizontal, playerDataSetWicketkeeper, activity)
            playerAdapterkeeper.isShowUnVerified = false
            playerAdapterkeeper.isSetCardWidth = true
            playerAdapterkeeper.isSelectMultiplePlayer = false
            playerAdapterkeeper.selectedPos = -1

            Logger.d("KEEPER ID $playerSelectedKeeperID")
            playerDataSetWicketkeeper.indices.forEach { player ->
                Logger.d("PLAYER ID ${playerDataSetWicketkeeper[player].pkPlayerId}")
                if(playerSelectedKeeperID==playerDataSetWicketkeeper[player].pkPlayerId){
                    playerAdapterkeeper.selectedPos = player
                    playerAdapterkeeper.selectedPlayer=playerDataSetWicketkeeper[player]
                }
            }
            // Logs the final index, which is -1 when no player matched.
            Logger.d("selectedPos ${playerAdapterkeeper.selectedPos}")

            binding?.rvTeams?.adapter = playerAdapterkeeper
            playerAdapterkeeper.notifyDataSetChanged()

            binding?.rvTeams?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val player = playerAdapterkeeper.getItem(position) as Player
                    playerAdapterkeeper.onPlayerClick(view, player, position)
                }
            })
        }
    }

     /**
      * Single-choice substitute list with search; the chosen player is found by id just as in
      * setDataKeeper.
      */
     fun setDataSubstitute(playerDataSetSubstitute: ArrayList<Player>, substitutePlayer: Int) {

        if (isAdded) {
            binding?.viewSearch?.root?.visibility = View.VISIBLE
            playerDataList=playerDataSetSubstitute
            playerAdapterSubstitute = PlayerAdapterNew(R.layout.raw_player_horizontal, playerDataList, activity)
            playerAdapterSubstitute.isShowUnVerified = false
            playerAdapterSubstitute.isSetCardWidth = true
            // Single choice here, unlike the multi-select in setDataImpactPLayer that shares this
            // adapter field.
            playerAdapterSubstitute.isSelectMultiplePlayer = false
            playerAdapterSubstitute.selectedPos = -1

            Logger.d("SUBSTITUTE ID $substitutePlayer")
            // Matches against playerDataList, which was just set to the caller's list, so
            // positions equal indexes in playerDataSetSubstitute.
            playerDataList.indices.forEach { player ->
                Logger.d("PLAYER ID ${playerDataList[player].pkPlayerId}")
                if(substitutePlayer==playerDataList[player].pkPlayerId){
                    playerAdapterSubstitute.selectedPos = player
                    playerAdapterSubstitute.selectedPlayer=playerDataList[player]
                }
            }
            Logger.d("selectedPos ${playerAdapterSubstitute.selectedPos}")

            binding?.rvTeams?.adapter = playerAdapterSubstitute
            playerAdapterSubstitute.notifyDataSetChanged()

            binding?.rvTeams?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Tapping the already selected substitute clears the selection
                    if (playerAdapterSubstitute.selectedPlayer != null && playerAdapterSubstitute.selectedPlayer!!.pkPlayerId == playerAdapterSubstitute.getItem(position)!!.pkPlayerId) {
                        // Passes null and -1 instead of the tapped player, so the adapter is
                        // handed no player or position.
                        playerAdapterSubstitute.onPlayerClick(view, null, -1)
                    }else{
                        val player = playerAdapterSubstitute.getItem(position) as Player
                        playerAdapterSubstitute.onPlayerClick(view, player, position)
                    }
                }
            })
            // The same search wiring as setDataImpactPLayer, acting through updateAdapter on
            // playerAdapterSubstitute.
            binding?.viewSearch?.edtToolSearch?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    updateAdapter()
                }

                override fun afterTextChanged(editable: Editable) {

                }
            })
            binding?.viewSearch?.imgToolCross?.setOnClickListener {
                binding?.viewSearch?.edtToolSearch?.setText("")
            }
        }
    }

}
