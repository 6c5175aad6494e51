/*
 * Lets the user pick a replacement batsman, bowler or fielder for one team in a match and hands
 * the choice back to the calling screen. onCreate reads the mode flags and the current player from
 * the intent, then calls getTeamPlayer. That call fetches the team roster from the API, rewrites
 * the team's rows in the local database, and then builds the list through setBowlerData or
 * setBatsmanData. The list is built even when the request fails, using whatever is already stored.
 * Those builders fill playerDataSet with headers and players, preselect the current player as
 * oldPlayer, and record taps in selectedPlayer. The Done button returns both players and the two
 * positions with RESULT_OK.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.ActivityChangesPlayerBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerDetail
import com.norvirex.norvirex.model.PlayerSection
import com.norvirex.norvirex.model.TeamPlayerMapping
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class ChangesPlayerActivityKt : BaseActivity() {
    /**
     * Mode flags from the intent. A bowler change takes precedence over a fielder change, and when
     * both are false the screen works as a batsman change.
     */
    var isBowlerChange = false
    var isFielderChange = false
    var isEditBall = false
    /**
     * The player being replaced. Its playerName is used with !! for the title, so the caller must
     * pass "extra_player".
     */
    var playerDetail: PlayerDetail? = null
    var teamId = 0
    var matchId = 0
    /**
     * Stays null until a list builder runs, so Done does nothing while the roster request is
     * pending.
     */
    internal var playerAdapter: PlayerSelectionAdapter? = null
    /**
     * Holds both header and player sections. Its indices match adapter positions, which the
     * preselect loop and the tap listener rely on.
     */
    internal val playerDataSet = ArrayList<PlayerSection>()
    private lateinit var binding: ActivityChangesPlayerBinding
    /**
     * Set only by a tap on a player row. Preselecting oldPlayer does not set it, so keeping the
     * same player still needs a tap.
     */
    var selectedPlayer: Player? = null
    /**
     * position and parentPosition are not used here; they are returned unchanged so the caller can
     * find the row that triggered the change.
     */
    var position = 0
    var parentPosition = 0
    var oldPlayer: Player? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyInsetsForContentWithoutToolbar()

        binding = ActivityChangesPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each extra falls back to false or 0 when the intent has no extras.
        isBowlerChange = intent?.extras?.getBoolean("extra_is_bowler_change") ?: false
        isFielderChange = intent?.extras?.getBoolean("extra_fielder_change") ?: false
        isEditBall = intent?.extras?.getBoolean("extra_is_edit_ball") ?: false
        playerDetail = intent?.extras?.getParcelable("extra_player")
        teamId = intent?.extras?.getInt("teamId") ?: 0
        matchId = intent?.extras?.getInt("match_id") ?: 0
        position = intent?.extras?.getInt("position") ?: 0
        parentPosition = intent?.extras?.getInt("extra_parent_position") ?: 0
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Three columns; orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        binding.recyclePlayers.layoutManager = StaggeredGridLayoutManager(3, 1)

        // All three branches differ only in title and message text. Each one loads players through
        // the same getTeamPlayer call.
        if (isBowlerChange) {
            title = getString(R.string.title_change_bowler)
            binding.tvTopTitle.text = Utils.getSpanTextSingle(this, getString(R.string.chnange_bower_top_msg, playerDetail!!.playerName), playerDetail!!.playerName)
            getTeamPlayer()
        } else if (isFielderChange) {
            title = getString(R.string.title_change_fielder)
            binding.tvTopTitle.text = Utils.getSpanTextSingle(this, getString(R.string.chnange_fielder_top_msg, playerDetail!!.playerName), playerDetail!!.playerName)
            getTeamPlayer()
        } else {
            title = getString(R.string.title_change_batsman)
            binding.tvTopTitle.text = Utils.getSpanTextSingle(this, getString(R.string.chnange_batsman_top_msg, playerDetail!!.playerName), playerDetail!!.playerName)
            getTeamPlayer()
        }

        binding.btnDone.setOnClickListener {
            // A tap on a player is required before the result is sent.
            if (playerAdapter != null && selectedPlayer != null) {
                val returnIntent = Intent()
                // The caller must read these exact keys, including the space in "Selected Player".
                returnIntent.putExtra("Selected Player", selectedPlayer)
                returnIntent.putExtra("extra_old_player", oldPlayer)
                returnIntent.putExtra("position", position)
                returnIntent.putExtra("extra_parent_position", parentPosition)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        }
    }

    /*
    get team players
     */
    private fun getTeamPlayer() {
        // The dialog is hidden at the start of the callback, whether the call succeeds or fails.
        val dialog = Utils.showProgress(this, true)
        // The team id is sent as a string. The -1 and 100 arguments are passed exactly as they
        // stand.
        ApiCallManager.enqueue("get_team_player", NorviRex.apiClient.getTeamPlayerV2(Utils.udid(this), NorviRex.getApp().accessToken, teamId.toString(), -1, 100), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                // On an API error the local tables are left untouched, and the list is built from
                // existing stored data.
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    if (isBowlerChange || isFielderChange) {
                        setBowlerData()
                    } else {
                        setBatsmanData()
                    }

                } else {
                    val jsonResp = baseResponse!!.data as JsonArray
                    Logger.d("getTeamPlayer JSON $jsonResp")
                    try {
                        // The team's stored players are cleared before the new rows are inserted,
                        // so the stored data reflects only this response.
                        NorviRex.database.deleteTeamPlayers(teamId)
                        val allPlayersArray = JSONArray(jsonResp.toString())
                        // Both arrays are sized to the response. Element i fills slot i in each:
                        // one UserMaster row and one team-mapping row.
                        val valu = arrayOfNulls<ContentValues>(allPlayersArray.length())
                        val valuTeam = arrayOfNulls<ContentValues>(allPlayersArray.length())
                        for (i in 0 until allPlayersArray.length()) {
                            val player = Player(allPlayersArray.getJSONObject(i), false).decryptMobileAndEmail()
                            valu[i] = player.contentValue
                            // optInt yields 0 when "is_admin" is absent. getString throws
                            // JSONException when "player_skill" is missing, which jumps to the
                            // catch.
                            val isAdmin = allPlayersArray.getJSONObject(i).optInt("is_admin")
                            val tm = TeamPlayerMapping(teamId, player.pkPlayerId, isAdmin, allPlayersArray.getJSONObject(i).getString("player_skill"))
                            valuTeam[i] = tm.contentValue
                        }
                        NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, valu)
                        NorviRex.database.insert(NorviRexContract.TeamPlayerMapping.TABLE, valuTeam)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Runs after the try block, so the list is built even when parsing threw.
                    if (isBowlerChange || isFielderChange) {
                        setBowlerData()
                    } else {
                        setBatsmanData()
                    }
                }
            }
        })
    }

    /**
     * The home arrow finishes without calling setResult, so the caller gets the default
     * RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the batsman list. It starts with a playing-squad header and squad players, then adds
     * the rest of the team unless a ball is being edited. Finally it highlights the current player
     * and wires tap selection.
     */
    fun setBatsmanData() {
        var pkPlayerIds = ""
        val playingSquadDataSet = NorviRex.getApp().database.getPlayersFromPlayingSquad(
            teamId,
                matchId,"")
        playerDataSet.clear()
        playerDataSet.add(PlayerSection(true, getString(R.string.match_playing_squad), -1))
        // Joins squad ids with commas and no trailing comma, for example 5, 9, 12 gives "5,9,12".
        // An empty squad leaves the string empty.
        for (i in playingSquadDataSet.indices) {
            if (i == playingSquadDataSet.size - 1) {
                pkPlayerIds += (playingSquadDataSet[i] as Player).pkPlayerId
            } else {
                pkPlayerIds += (playingSquadDataSet[i] as Player).pkPlayerId.toString() + ","
            }
            playerDataSet.add(PlayerSection(playingSquadDataSet[i] as Player))
        }
        // When editing a ball, only the playing squad can be chosen.
        if(!isEditBall) {
            // pkPlayerIds is passed so the rest-of-team query can leave out players already listed
            // in the squad.
            val teamPlayerDataSet = NorviRex.database.getPlayersFromTeamId(teamId, pkPlayerIds)
            Logger.d("teamPlayerDataSet ${teamPlayerDataSet.size}")
            // The second header is added only when at least one extra player exists.
            if (teamPlayerDataSet.size > 0) {
                playerDataSet.add(PlayerSection(true, getString(R.string.rest_of_the_team), -1))
                for (i in teamPlayerDataSet.indices) {
                    playerDataSet.add(PlayerSection(teamPlayerDataSet[i] as Player))
                }
            }
        }
        // The adapter shares playerDataSet, and the loops below mutate selection on it.
        playerAdapter = PlayerSelectionAdapter(R.layout.raw_team_player_grid_activity, R.layout.raw_sponsor_pro_header, playerDataSet, this)

        binding.recyclePlayers.adapter = playerAdapter
        // The first non-header entry whose pkPlayerId equals playerDetail.playerId becomes
        // oldPlayer and is highlighted. With no match or a null id, nothing is preselected and
        // oldPlayer keeps its prior value.
        for (i in playerDataSet.indices) {
            if (!(playerDataSet[i] as PlayerSection).isHeader) {
                if (playerDetail!!.playerId != null && playerDetail!!.playerId == (playerDataSet[i] as PlayerSection).t.pkPlayerId) {
                    oldPlayer = (playerDataSet[i] as PlayerSection).t
                    playerAdapter!!.selectedPos = i
                    break
                }
            }
        }

        playerAdapter!!.notifyDataSetChanged()
        binding.recyclePlayers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Taps on header rows are ignored. A player tap replaces selectedPlayer and moves
                // the highlight.
                if (!(playerDataSet[position] as PlayerSection).isHeader) {
                    selectedPlayer = (playerDataSet[position] as PlayerSection).t
                    playerAdapter!!.selectedPos = position
                    playerAdapter!!.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Works the same way as setBatsmanData. The only difference is that squad players come from
     * the bowler-specific query, which is also used for fielder changes.
     */
    fun setBowlerData() {
        var pkPlayerIds = ""

        val matchWideSquadDataSet = NorviRex.getApp().database.getPlayersFromPlayingSquadForBowler(
                teamId,
            matchId,
                "")

        playerDataSet.clear()
        playerDataSet.add(PlayerSection(true, getString(R.string.match_playing_squad), -1))
        // Same comma-joined id list as in setBatsmanData. It excludes these players from the
        // rest-of-team section below.
        for (i in matchWideSquadDataSet.indices) {
            if (i == matchWideSquadDataSet.size - 1) {
                pkPlayerIds += (matchWideSquadDataSet[i] as Player).pkPlayerId
            } else {
                pkPlayerIds += (matchWideSquadDataSet[i] as Player).pkPlayerId.toString() + ","
            }
            playerDataSet.add(PlayerSection(matchWideSquadDataSet[i] as Player))
        }
        // Editing a ball limits the choice to the squad returned above.
        if(!isEditBall) {
            val teamPlayerDataSet = NorviRex.database.getPlayersFromTeamId(teamId, pkPlayerIds)
            Logger.d("teamPlayerDataSet ${teamPlayerDataSet.size}")
            if (teamPlayerDataSet.size > 0) {
                playerDataSet.add(PlayerSection(true, getString(R.string.rest_of_the_team), -1))
                for (i in teamPlayerDataSet.indices) {
                    playerDataSet.add(PlayerSection(teamPlayerDataSet[i] as Player))
                }
            }
        }
        playerAdapter = PlayerSelectionAdapter(R.layout.raw_team_player_grid_activity, R.layout.raw_sponsor_pro_header, playerDataSet, this)
        binding.recyclePlayers.adapter = playerAdapter
        // Preselects the outgoing bowler or fielder in the same way, recording it as oldPlayer for
        // the result.
        for (i in playerDataSet.indices) {
            if (!(playerDataSet[i] as PlayerSection).isHeader) {
                if (playerDetail!!.playerId != null && playerDetail!!.playerId == (playerDataSet[i] as PlayerSection).t.pkPlayerId) {
                    oldPlayer = (playerDataSet[i] as PlayerSection).t
                    playerAdapter!!.selectedPos = i
                    break
                }
            }
        }
        playerAdapter!!.notifyDataSetChanged()
        // Uses the same tap handling as the batsman list: header rows are skipped, and only
        // selectedPlayer and the highlight change.
        binding.recyclePlayers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (!(playerDataSet[position] as PlayerSection).isHeader) {
                    selectedPlayer = (playerDataSet[position] as PlayerSection).t
                    playerAdapter!!.selectedPos = position
                    playerAdapter!!.notifyDataSetChanged()
                }
            }
        })
    }
}
