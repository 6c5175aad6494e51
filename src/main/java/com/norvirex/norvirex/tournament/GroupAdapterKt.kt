/*
 * Lists tournament groups, each row holding a horizontal, snapping list of its teams built by a
 * nested MyTeamsAdapterKt. In selection mode the edit and delete icons are hidden, and the row at
 * selectedPos is highlighted. Otherwise the icons are shown and send child clicks to the adapter's
 * listeners. onRoundClick changes the selection and rebinds all rows.
 */
package com.norvirex.norvirex.tournament

import android.view.Gravity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GroupsModelKt

class GroupAdapterKt(layoutResId: Int, data: MutableList<GroupsModelKt>, var width:Int) :
    BaseQuickAdapter<GroupsModelKt, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 means no row is selected; it becomes a real index only through onRoundClick.
     */
    private var selectedPos : Int = -1

    private var isSelectionOption = false

    fun getSelectedPos() = selectedPos

    fun setSelectionOption(isSelectionOption: Boolean) {
        this.isSelectionOption = isSelectionOption
    }

    private fun deselectTeamView(holder: BaseViewHolder) {
        holder.getView<CardView>(R.id.card_view).run {
            setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            cardElevation = 4f
        }
    }

    override fun convert(holder: BaseViewHolder, item: GroupsModelKt?) {
        holder.setText(R.id.tvRoundName, item!!.roundName)
        holder.setText(R.id.tvGroupName, item.groupName)

        // A new layout manager, snap helper and team adapter are created on every bind. A recycled
        // row therefore always shows the current item's teams.
        val layoutManager = LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false)
        holder.getView<RecyclerView>(R.id.rvTeams).run {
            this.layoutManager = layoutManager
            // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so the
            // one left by an earlier bind of this recycled view is cleared first.
            onFlingListener = null
            val snapHelper = GravitySnapHelper(Gravity.START, false)
            snapHelper.attachToRecyclerView(this)
            val adapter = MyTeamsAdapterKt(R.layout.raw_team_data_grid_activity,item.teams,true)
            adapter.isRequiredCardWidth = true
            // The nested team cards take the width given to this adapter.
            adapter.width = this@GroupAdapterKt.width
            this.adapter = adapter
        }

        // In selection mode the icons are hidden and get no click handlers. Outside it they are
        // shown and registered for child clicks.
        if (isSelectionOption) {
            holder.setGone(R.id.ivDelete,false)
            holder.setGone(R.id.ivEdit,false)
        } else {
            holder.setGone(R.id.ivDelete,true)
            holder.setGone(R.id.ivEdit,true)
            holder.addOnClickListener(R.id.ivDelete)
            holder.addOnClickListener(R.id.ivEdit)
        }

        // Only the row whose adapter position equals selectedPos gets the accent colour and
        // elevation 10; all others get white and 4. For example, with selectedPos 2 and five rows,
        // only row 2 is highlighted.
        if (isSelectionOption && selectedPos >= 0) {
            if (selectedPos==holder.adapterPosition)
                selectTeamView(holder)
            else {
                deselectTeamView(holder)
            }
        } else {
            deselectTeamView(holder)
        }

    }

    private fun selectTeamView(holder: BaseViewHolder) {
        holder.getView<CardView>(R.id.card_view).run {
            setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            cardElevation = 10f
        }
    }

    fun onRoundClick(pos:Int) {
        selectedPos = pos
        val roundModel = data[pos]
        roundModel.isSelected = !roundModel.isSelected!!

        // Rebinding every row lets the previously highlighted row revert to the deselected look.
        notifyDataSetChanged()
    }
}
