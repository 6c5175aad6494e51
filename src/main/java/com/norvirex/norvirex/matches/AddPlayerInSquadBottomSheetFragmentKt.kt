package com.norvirex.norvirex.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player

/**
 * While the impact player rule is on, asks how a player joins the playing squad: as a playing
 * member or as an impact player. The squad tab that opened it adds the player accordingly.
 */
class AddPlayerInSquadBottomSheetFragmentKt : BottomSheetDialogFragment() {

    var player: Player? = null
    var position = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.raw_bottom_sheet_add_player_in_squad, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.alert_msg_add_player_to_squad, player?.name ?: "")
        view.findViewById<Button>(R.id.btnSquadPlayer).setOnClickListener { add(false) }
        view.findViewById<Button>(R.id.btnImpactPlayer).setOnClickListener { add(true) }
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun add(isImpactPlayer: Boolean) {
        val player = player ?: return
        dismissAllowingStateLoss()
        (parentFragment as? TeamPlayerFragment)?.addPlayer(player, isImpactPlayer, position)
    }

    companion object {
        fun newInstance(): AddPlayerInSquadBottomSheetFragmentKt = AddPlayerInSquadBottomSheetFragmentKt()
    }
}
