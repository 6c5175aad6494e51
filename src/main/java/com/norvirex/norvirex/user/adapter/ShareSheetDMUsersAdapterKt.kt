/*
 * Binds PlayerDataItem rows for picking players, in a list layout with city, role icon and badges,
 * or a grid layout with only name, photo and tick. isLinearLayout picks the view type in
 * getItemViewType. onCreateDefViewHolder maps that type to a layout, and convert fills only the
 * views that layout has. Selection is held both in each item's isSelected flag and in
 * selectedPlayers, and setOnItemClick changes the two together.
 */
package com.norvirex.norvirex.user.adapter

import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerDataItem

class ShareSheetDMUsersAdapterKt : BaseQuickAdapter<PlayerDataItem, BaseViewHolder> {

    /**
     * true chooses the list layout and false the grid layout. It is read on every view-type
     * lookup, bind and selection redraw.
     */
    var isLinearLayout: Boolean = true
    /**
     * Selected items in tap order, kept in step with the isSelected flags only through
     * setOnItemClick.
     */
    var selectedPlayers: ArrayList<PlayerDataItem> = ArrayList()

    /**
     * No layout id is passed to super; layouts come from onCreateDefViewHolder per view type.
     */
    constructor(data: ArrayList<PlayerDataItem>, isLinearLayout: Boolean) : super(data) {
        this.isLinearLayout = isLinearLayout
    }

    companion object {
        /**
         * View-type codes returned by getItemViewType; the grid type is the literal 2.
         */
        const val TYPE_NOT_FOUND = 546
        const val TYPE_SEARCH = 1

    }

    override fun convert(holder: BaseViewHolder, item: PlayerDataItem?) {

        // Only the list layout has city, role, pro and unverified views, so grid rows skip this
        // block.
        if (isLinearLayout) {
            holder.setText(R.id.tvCity, item?.cityName)
            if (Utils.isEmptyString(item?.playerRole)) {
                holder.setGone(R.id.tvPlayingRole, false)
            } else {
                holder.setGone(R.id.tvPlayingRole, true)
                holder.setText(R.id.tvPlayingRole, item?.playerRole)

                // The first matching substring sets the icon, with a case-sensitive match. Roles
                // matching none of these get no icon.
                holder.getView<TextView>(R.id.tvPlayingRole).let { tvPlayingRole ->
                    when {
                        // E.g. a role of "Batter, Wicket keeper" gets the wicket-keeper icon,
                        // because that branch is tested before Batter.
                        item?.playerRole?.contains("All Rounder") == true -> {
                            tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_allrounder,
                                0,
                                0,
                                0
                            )
                        }
                        item?.playerRole?.contains("Wicket keeper") == true -> {
                            tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_wicket_keeper,
                                0,
                                0,
                                0
                            )
                        }
                        item?.playerRole?.contains("Bowler") == true -> {
                            tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_bowler,
                                0,
                                0,
                                0
                            )
                        }
                        item?.playerRole?.contains("Batter") == true -> {
                            tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_batsman,
                                0,
                                0,
                                0
                            )
                        }
                        else -> tvPlayingRole.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            }

            // The pro badge shows only when isPlayerPro() returns 1; a null item hides it.
            holder.setGone(R.id.ivProTag, item?.isPlayerPro() == 1)
            // The unverified label shows when isVerified() returns 0; a null item makes the whole
            // condition false and hides it.
            holder.setGone(
                R.id.tvUnverified,
                "0".equals("0", true) && item?.isVerified() == 0 ||
                        (NorviRex.getApp().yourAppConfig != null &&
                                NorviRex.getApp().yourAppConfig.isHavingVerifyPlayerFeatureEnabled() == 1 &&
                                item?.isVerified() == 0)
            )
        }
        holder.setText(R.id.tvPlayerName, item?.playerName)

        // A null or empty photo falls back to the bundled default avatar instead of a network
        // load.
        if (item?.profilePhoto.isNullOrEmpty()) {
            holder.setImageResource(R.id.imgPlayerIcon, R.drawable.player_male_default)
        } else {
            Utils.setImageFromUrl(
                mContext,
                item?.profilePhoto,
                holder.getView<CircleImageView>(R.id.imgPlayerIcon),
                true,
                true,
                -1,
                false,
                null,
                "s",
                "user_profile/"
            )
        }
        // The item's own flag, not its adapter position, decides the highlight, so the highlight
        // stays with the item when rows move.
        if (item?.isSelected == true) {
            selectTeamView(holder)
        } else {
            deselectTeamView(holder)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the end of data get TYPE_NOT_FOUND. Rows inside it get 1 in list mode and
        // 2 in grid mode.
        return if (position < data.size) {
            return if (isLinearLayout) {
                TYPE_SEARCH
            } else {
                2
            }
        } else {
            TYPE_NOT_FOUND
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder: BaseViewHolder
        // Only TYPE_SEARCH gets the list layout; any other type reaching here, including 2, is
        // inflated with the grid layout.
        baseViewHolder = when (viewType) {
            TYPE_SEARCH -> {
                createBaseViewHolder(
                    parent,
                    R.layout.raw_share_sheet_player_search
                )
            }
            else -> {
                createBaseViewHolder(
                    parent,
                    R.layout.raw_share_sheet_player_grid_item
                )
            }
        }

        return baseViewHolder
    }

    /**
     * In list mode the row root is cast to CardView, so the list layout's root must be a CardView.
     * The tick shows in both modes.
     */
    private fun selectTeamView(holder: BaseViewHolder) {
        if (isLinearLayout) {
            (holder.itemView as CardView).setCardBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorAccent
                )
            )
        }
        holder.setGone(R.id.imgTick, true)

    }


    private fun deselectTeamView(holder: BaseViewHolder) {
        if (isLinearLayout) {
            (holder.itemView as CardView).setCardBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.grayscale40_40
                )
            )
        }
        holder.setGone(R.id.imgTick, false)
    }

    /**
     * Toggles the flag at position, adds or removes playerDataItem to match, then rebinds only
     * that row. E.g. tapping an unselected row at 3 sets its flag and appends the item, and
     * tapping it again clears the flag and removes the item. position must lie within data, and
     * playerDataItem must be the item at that position for the list to match the flags.
     */
    fun setOnItemClick(position: Int, playerDataItem: PlayerDataItem) {
        if (data[position].isSelected) {
            data[position].isSelected = !data[position].isSelected
            selectedPlayers.remove(playerDataItem)
        } else {
            data[position].isSelected = !data[position].isSelected
            selectedPlayers.add(playerDataItem)
        }
        notifyItemChanged(position)
    }

}
