/*
 * Lists a player's badges in titled groups on the profile's Badges tab. setData records the player
 * and sends the badges request under the key "getPlayerBadges". Its callback refills groups and
 * refreshes GroupAdapter, which gives each group a three-column grid of PlayerBadgesAdapterV1Kt,
 * and a tap on a badge reaches openBadge with the stored playerId. onStop cancels the request by
 * the same key, and onDestroyView drops the binding, so setData must come after onCreateView or it
 * only stores the id.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.model.PlayerBadgesModel
import com.google.gson.Gson

/**
 * The player profile's Badges tab: the player's badges by group (player/get-player-badges, each
 * group a title and a grid of badges, locked ones greyed by their icon). A badge opens its
 * detail (BadgeDetailActivityV1Kt).
 */
class PlayerBadgesParentFragmentKt : Fragment() {
    var binding: FragmentPlayerMatchesBinding? = null
    private var playerId = 0
    private val groups = ArrayList<PlayerBadgesModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerMatchesBinding.inflate(inflater, container, false)
        // Pull to refresh is turned off, so the list reloads only through setData.
        binding?.swipeLayout?.isEnabled = false
        binding?.rvMatches?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The group list starts empty and is filled when the reply to setData arrives.
        binding?.rvMatches?.adapter = GroupAdapter()
        return binding?.root
    }

    @Suppress("UNUSED_PARAMETER")
    fun setData(playerId: Int, queryMap: Map<String, String>) {
        this.playerId = playerId
        // Before onCreateView, or after onDestroyView, the id is kept but nothing is fetched.
        val bindingLet = binding ?: return
        bindingLet.progressBar.visibility = View.VISIBLE
        ApiCallManager.enqueue("getPlayerBadges", NorviRex.apiClient.getPlayerBadges(Utils.udid(requireContext()),
            NorviRex.getApp().accessToken, playerId, BADGE_TYPE_ALL), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // A reply that arrives after onDestroyView finds binding null and is dropped.
                val b = binding ?: return
                b.progressBar.visibility = View.GONE
                // groups is cleared and refilled in place rather than reassigned, since
                // GroupAdapter was constructed with it; on an error, or when data is not a JSON
                // array, it stays empty.
                groups.clear()
                val data = response?.data
                if (err == null && data != null && data.isJsonArray) {
                    groups.addAll(Gson().fromJson(data, Array<PlayerBadgesModel>::class.java))
                }
                b.rvMatches.adapter?.notifyDataSetChanged()
                val empty = groups.isEmpty()
                // An empty result shows the empty view; after an error its detail line carries the
                // error message, otherwise the line is blank.
                b.viewEmpty.root.visibility = if (empty) View.VISIBLE else View.GONE
                b.viewEmpty.btnAction.visibility = View.GONE
                b.viewEmpty.tvTitle.text = getString(R.string.no_badges_yet)
                b.viewEmpty.tvDetail.text = err?.message ?: ""
            }
        })
    }

    override fun onStop() {
        // Uses the same key as the enqueue in setData, so only this tab's request is cancelled.
        ApiCallManager.cancelCall("getPlayerBadges")
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** One row a badge group: its title and sub title over a grid of its badges. */
    private inner class GroupAdapter : BaseQuickAdapter<PlayerBadgesModel, BaseViewHolder>(R.layout.raw_player_badge_group, groups) {
        override fun convert(holder: BaseViewHolder, group: PlayerBadgesModel) {
            holder.setText(R.id.tvTitle, group.title ?: group.cardTitle)
            holder.setText(R.id.tvSubTitle, group.subTitle)
            holder.setGone(R.id.tvSubTitle, !Utils.isEmptyString(group.subTitle))
            val grid = holder.getView<RecyclerView>(R.id.rvBadges)
            grid.layoutManager = GridLayoutManager(mContext, 3)
            val badges = group.badgeList ?: ArrayList()
            grid.adapter = PlayerBadgesAdapterV1Kt(R.layout.raw_player_badge_v1, badges, group, null)
            // Holders are reused, so the tag marks a grid that already has its tap listener and
            // stops a second one being added; the listener reads the adapter it is handed, so it
            // follows the new adapter set on each bind.
            if (grid.getTag(R.id.rvBadges) == null) {
                grid.setTag(R.id.rvBadges, true)
                grid.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        openBadge(adapter.data[position] as PlayerBadgeData)
                    }
                })
            }
        }
    }

    private fun openBadge(badge: PlayerBadgeData) {
        val intent = Intent(requireContext(), BadgeDetailActivityV1Kt::class.java)
        // A badge with no gamification id is sent as 0.
        intent.putExtra("gamification_id", badge.gamificationId ?: 0)
        intent.putExtra("playerId", playerId)
        intent.putExtra("extra_badge", badge)
        startActivity(intent)
    }

    companion object {
        /** The badge group type that asks for all of a player's groups. */
        const val BADGE_TYPE_ALL = "all"
    }
}
