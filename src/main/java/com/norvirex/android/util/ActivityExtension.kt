package com.norvirex.android.util

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.player.PlayerMiniProfileDialogFragmentKt

/**
 * The player mini profile card, as a dialog over the screen. With a list of player ids the cards
 * of the list can be swiped through, starting at playerId. Its arguments: "extra_player_ids" (an
 * Integer list), "extra_player_id" and "extra_from_scource".
 */
fun openMiniProfile(activity: FragmentActivity?, source: String?, playerIds: List<Int?>?, playerId: Int?) {
    if (activity == null || activity.isFinishing || playerId == null || playerId <= 0) return
    if (NorviRex.getApp().isGuestUser) {
        Utils.openGusetUserPopup(activity)
        return
    }
    val fragment = PlayerMiniProfileDialogFragmentKt()
    val ids = ArrayList<Int>()
    playerIds?.filterNotNull()?.let { ids.addAll(it) }
    if (!ids.contains(playerId)) ids.add(0, playerId)
    fragment.arguments = Bundle().apply {
        putIntegerArrayList("extra_player_ids", ids)
        putInt("extra_player_id", playerId)
        putString("extra_from_scource", source)
    }
    fragment.show(activity.supportFragmentManager, "PlayerMiniProfile")
}

@JvmName("openMiniProfileOn")
fun FragmentActivity?.openMiniProfile(source: String?, playerIds: List<Int?>?, playerId: Int?) =
    openMiniProfile(this, source, playerIds, playerId)

/** One player's card. */
fun openMiniProfile(activity: FragmentActivity?, playerId: Int?, source: String?) = openMiniProfile(activity, source, null, playerId)

@JvmName("openMiniProfileOn")
fun FragmentActivity?.openMiniProfile(playerId: Int?, source: String?) = openMiniProfile(this, source, null, playerId)

/** The status bar in the colour, its icons dark or light to stay readable on it. */
fun Activity?.updateStatusBarOverlayColor(color: Int) {
    val window = this?.window ?: return
    window.statusBarColor = color
    val luminance = (0.299 * android.graphics.Color.red(color) + 0.587 * android.graphics.Color.green(color) +
        0.114 * android.graphics.Color.blue(color)) / 255
    WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = luminance > 0.5
}

/**
 * Lays the screen's content out edge to edge, padded clear of the system bars; withToolbar keeps
 * the top padding for the status bar above the toolbar.
 */
fun applyEdgeToEdgeForContent(activity: Activity?, withToolbar: Boolean = true) {
    activity?.findViewById<View>(android.R.id.content)?.applyEdgeToEdge(!withToolbar)
}

/** The same for one view of the screen. */
fun applyEdgeToEdgeForView(activity: Activity?, view: View?) {
    if (activity != null) view?.applySystemBarInsets()
}
