/*
 * Lets the user pick one player from a list passed in the launching intent and returns that player
 * to the caller as the activity result. onCreate reads the "player_list" and "player_ids" extras,
 * wires the tap and done handlers, then builds playerAdapter in setData; the handlers read
 * playerAdapter only when they fire, after onCreate has finished. Tapping a player whose
 * pkPlayerId is in notInPlayerIds shows an error bar and leaves the selection alone. Other taps go
 * to the adapter, and done returns its selectedPlayer under "extra_player" with RESULT_OK.
 */
package com.norvirex.norvirex.matches

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivitySelectImpactPlayerOutBinding
import com.norvirex.norvirex.model.Player

class SelectImpactPlayerOutActivityKt : MultiLingualBaseActivity() {

    lateinit var binding: ActivitySelectImpactPlayerOutBinding
    var playerDataList: ArrayList<Player> = ArrayList()
    /**
     * Ids of players that may not be picked; each tap checks the tapped player's pkPlayerId
     * against this list.
     */
    var notInPlayerIds: ArrayList<Int> = ArrayList()
    internal lateinit var playerAdapter: PlayerAdapterNew

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        binding = ActivitySelectImpactPlayerOutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = getString(R.string.select_player)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Both casts throw if the extra is absent, because a null cannot be cast to a non-null
        // ArrayList, so callers must always send "player_list" and "player_ids".
        playerDataList = intent.getParcelableArrayListExtra<Player>("player_list") as ArrayList<Player>
        notInPlayerIds = intent.getIntegerArrayListExtra("player_ids") as ArrayList<Int>

        initWidgetControl()
        setData()
    }

    private fun initWidgetControl() {
        binding.rvPlayers?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val player = playerAdapter.getItem(position) as Player
                // A blocked player never reaches onPlayerClick, so the previous selection and the
                // done button's visibility stay as they were.
                if (notInPlayerIds.contains(player.pkPlayerId)) {
                    this@SelectImpactPlayerOutActivityKt.showBottomErrorBar(getString(R.string.error_impact_for_sb_nsb_bowler))
                    return
                }
                // The done button is made visible on the first allowed tap; it may still be hidden
                // before that, depending on the layout.
                binding.btnDone?.visibility = View.VISIBLE
                playerAdapter.onPlayerClick(view, player, position)
            }
        })

        binding.btnDone?.setOnClickListener {
            // Done with no selection only shows an error and keeps the screen open instead of
            // returning an empty result.
            if (playerAdapter.selectedPlayer == null) {
                this@SelectImpactPlayerOutActivityKt.showBottomErrorBar(getString(R.string.error_msg_please_select_any_player))
                return@setOnClickListener
            }

            val intent = Intent()
            intent.putExtra("extra_player", playerAdapter.selectedPlayer)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun setData() {
        playerAdapter = PlayerAdapterNew(R.layout.raw_player_horizontal, playerDataList, this)
        playerAdapter.isShowUnVerified = false
        playerAdapter.isSetCardWidth = true
        playerAdapter.isSelectMultiplePlayer = false
        playerAdapter.selectedPos = 0
        binding.rvPlayers?.adapter = playerAdapter
        playerAdapter.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home finishes the activity, but the event still falls through to super, and its
            // return value is what gets reported.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
