package com.norvirex.norvirex.insights.player

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.gone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.tooltip.Tooltip.Builder
import com.norvirex.android.tooltip.Tooltip.ClosePolicy
import com.norvirex.android.tooltip.Tooltip.Gravity
import com.norvirex.android.util.Utils
import com.norvirex.android.view.GroundDashGraphView
import com.norvirex.android.view.InsightsCardHeaderView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawWagonWheelBinding
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.model.TitleValueModelKt
import com.norvirex.norvirex.model.WagonWheelDataItem

// Wagon wheel handling of BattingComparisonFragmentKt: it filters the delivery data by inning
// and by run type, fills the ground view and the legend list, and wires the card header
// buttons and the tooltip.
// Members used here but declared elsewhere in the class:
//   private fun getWagonWheelLegendList(): List<TitleValueModelKt>
//   fun getRunType(i: Int): String
class BattingComparisonFragmentKt :
    Fragment(),
    InsightsFilter,
    Tooltip.Callback {
    /**
     * Inning filter for the wagon wheel: 0 means all innings, 1 to 4 pick that inning. It survives
     * data reloads because it is a field.
     */
    private var selectedFilterWagonInning: Int = 0

    var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null

    private fun setWagonLegends(
        rawWagonWheel: RawWagonWheelBinding,
        wagonWheelData: List<WagonWheelDataItem>?,
    ) {
        rawWagonWheel.recycleWagonLegend.visibility = View.VISIBLE
        // Legends run horizontally. Nested scrolling is turned off on this list.
        rawWagonWheel.recycleWagonLegend.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        rawWagonWheel.recycleWagonLegend.isNestedScrollingEnabled = false
        val adapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList())
        rawWagonWheel.recycleWagonLegend.adapter = adapter
        rawWagonWheel.recycleWagonLegend.addOnItemTouchListener(
            object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                    when (val obj = adapter.data[position]) {
                        is TitleValueModelKt -> {
                            // A legend item with a null value falls back to -1, which shows all
                            // run types.
                            setWagonWheelData(obj.value?.toInt() ?: -1, wagonWheelData, rawWagonWheel)
                        }
                    }
                }
            },
        )
    }

    private fun setWagonWheelData(
        pos: Int,
        list: List<WagonWheelDataItem>?,
        binding: RawWagonWheelBinding?,
    ) {
        // Filter by inning
        val inWagonData = ArrayList<WagonWheelDataItem>()
        // selectedFilterWagonInning 0 keeps every item. 1 to 4 keep only items whose inning equals
        // it, and a null inning never matches. Any other value leaves nothing to draw.
        val newList =
            if (selectedFilterWagonInning != 0) {
                for (i in list!!.indices) {
                    if (selectedFilterWagonInning == 1 && list[i].inning != null && list[i].inning == 1) {
                        inWagonData.add(list[i])
                        continue
                    }
                    if (selectedFilterWagonInning == 2 && (list[i].inning != null && list[i].inning == 2)) {
                        inWagonData.add(list[i])
                        continue
                    }
                    if (selectedFilterWagonInning == 3 && (list[i].inning != null && list[i].inning == 3)) {
                        inWagonData.add(list[i])
                        continue
                    }
                    if (selectedFilterWagonInning == 4 && (list[i].inning != null && list[i].inning == 4)) {
                        inWagonData.add(list[i])
                        continue
                    }
                }
                inWagonData
            } else {
                list
            }
        // A negative pos means no run-type filter: everything left after the inning filter is
        // drawn and the note and count are cleared.
        if (pos >= 0) {
            val currentList = ArrayList<WagonWheelDataItem>()
            // list must be non-null here; setWagonWheelPlayerData calls in only with a non-empty
            // list.
            newList!!.let {
                for (i in it.indices) {
                    // Items whose degrees and percentage are both "0" have no spot on the ground
                    // and are never plotted. wagonDegrees must be non-null here; wagonPercentage
                    // is read only when degrees equals "0".
                    if (!(
                            it[i].wagonDegrees!!.equals("0", true) &&
                                it[i].wagonPercentage!!.equals("0", true)
                        )
                    ) {
                        if (!Utils.isEmptyString(it[i].wagonDegrees) || !Utils.isEmptyString(it[i].wagonPercentage)) {
                            // Checks run in this order and each match continues, so an item joins
                            // currentList at most once. pos 7 picks outs regardless of runs. pos
                            // 3, 5 or any other value matches nothing and draws an empty ground.
                            if (pos == 7 && (it[i].isOut != null && it[i].isOut == 1)) {
                                currentList.add(it[i])
                                continue
                            }
                            if (pos == 0 && (it[i].run != null && it[i].run == 0) && (it[i].extraRun != null && it[i].extraRun == 0)) {
                                currentList.add(it[i])
                                continue
                            }
                            if (pos == 1 && ((it[i].run != null && it[i].run == 1) || (it[i].extraRun != null && it[i].extraRun == 1))) {
                                currentList.add(it[i])
                                continue
                            }
                            // && binds tighter than ||, so this is (run == 4 or extraRun == 4) and
                            // isBoundary == 1.
                            if (pos == 4 && (it[i].run != null && it[i].run == 4 || (it[i].extraRun != null && it[i].extraRun == 4)) && (it[i].isBoundary != null && it[i].isBoundary == 1)) {
                                currentList.add(it[i])
                                continue
                            }
                            if (pos == 6 && (it[i].run != null && it[i].run == 6 || (it[i].extraRun != null && it[i].extraRun == 6)) && (it[i].isBoundary != null && it[i].isBoundary == 1)) {
                                currentList.add(it[i])
                                continue
                            }
                            // Two or more runs from either run or extraRun, but only when
                            // isBoundary is 0. So a non-boundary 4 or 6 lands here, not under pos
                            // 4 or 6. Both run and extraRun must be non-null when run is 1 or
                            // less.
                            if (pos == 2) {
                                if (it[i].run!! > 1 || it[i].extraRun!! > 1) {
                                    if (it[i].isBoundary != null && it[i].isBoundary == 0) {
                                        currentList.add(it[i])
                                        continue
                                    }
                                }
                            }
                        }
                    }
                }
                // Outs are drawn without percentage by runs. Every run type keeps it on.
                if (pos == 7) {
                    binding?.ivGround?.setShowPercentageByRuns(false)
                } else {
                    binding?.ivGround?.setShowPercentageByRuns(true)
                }
                binding?.ivGround?.setDrawDataAll(currentList)
                binding?.rtlWagonNote?.visibility = View.VISIBLE
                // Underlines the Reset text whenever a run type is selected.
                binding?.tvWagonWheelReset?.paintFlags =
                    binding?.tvWagonWheelReset?.paintFlags?.or(Paint.UNDERLINE_TEXT_FLAG)!!
                // With 12 matching items, the text ends in " : 12".
                binding?.tvShotsCount?.text = getRunType(pos) + " : " + currentList.size
            }
        } else {
            // Same state as the reset path: percentage by runs on, note hidden, count text
            // emptied.
            binding?.ivGround?.setShowPercentageByRuns(true)
            binding?.ivGround?.setDrawDataAll(newList!!)
            binding?.rtlWagonNote?.visibility = View.GONE
            binding?.tvShotsCount?.text = ""
        }
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    fun setWagonWheelPlayerData(
        binding: RawWagonWheelBinding,
        list: List<WagonWheelDataItem>?,
        cardWagon: CardView,
    ) {
        // Null and empty lists both clear the ground and hide the legend and the note.
        if (list.isNullOrEmpty()) {
            binding.layEmptyView.visibility = View.VISIBLE
            binding.ivGround.setDrawDataAll(ArrayList<WagonWheelDataItem>())
            binding.recycleWagonLegend.visibility = View.GONE
            binding.ivGround.clearWagonData()
            binding.rtlWagonNote.visibility = View.GONE
        } else {
            binding.layEmptyView.gone()

            // Scanning stops at the first item that has a plottable position. If none has one, the
            // empty view is shown as for an empty list.
            var isVisible = false

            // check if any value of wagon available
            for (i in list.indices) {
                if (!(
                        list[i].wagonDegrees!!.equals("0", true) &&
                            list[i].wagonPercentage!!.equals("0", true)
                    )
                ) {
                    if (!Utils.isEmptyString(list[i].wagonDegrees) || !Utils.isEmptyString(list[i].wagonPercentage)) {
                        isVisible = true
                        break
                    }
                }
            }

            if (isVisible) {
                // requireContext() and activity are needed below. When the fragment is not added,
                // nothing is drawn and the card's visibility is left as it was.
                if (isAdded) {
                    cardWagon.visibility = View.VISIBLE
                    setWagonLegends(binding, list)
                    setWagonWheelData(-1, list, binding)

                    // The long-press filter dialog is wired 500 ms after the data is drawn. A long
                    // press before then does nothing.
                    Handler().postDelayed(
                        {
                            binding.rlWagonContainer.setOnLongClickListener {
                                val dialog =
                                    Dialog(
                                        requireContext(),
                                        android.R.style.Theme_Black_NoTitleBar_Fullscreen,
                                    )
                                dialog.setCancelable(true)
                                dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
                                dialog.setContentView(R.layout.dialog_wagon_inning_filter)
                                // This overrides the setCancelable(true) above. The dialog closes
                                // only when a different inning is checked, since re-checking the
                                // current one returns early.
                                dialog.setCancelable(false)
                                dialog.show()

                                dialog.findViewById<RadioButton>(R.id.rbTeam3)
                                    .setOnCheckedChangeListener(null)
                                dialog.findViewById<RadioButton>(R.id.rbTeam4)
                                    .setOnCheckedChangeListener(null)
                                // The checked-change listeners are attached only after this
                                // preselection, so marking the current inning does not re-run the
                                // filter or dismiss the dialog.
                                when (selectedFilterWagonInning) {
                                    0 -> {
                                        dialog.findViewById<RadioButton>(R.id.rbTeamAllInnings).isChecked =
                                            true
                                    }

                                    1 -> {
                                        dialog.findViewById<RadioButton>(R.id.rbTeam1).isChecked = true
                                    }

                                    2 -> {
                                        dialog.findViewById<RadioButton>(R.id.rbTeam2).isChecked = true
                                    }

                                    3 -> {
                                        dialog.findViewById<RadioButton>(R.id.rbTeam3).isChecked = true
                                    }

                                    4 -> {
                                        dialog.findViewById<RadioButton>(R.id.rbTeam4).isChecked = true
                                    }
                                }
                                // make transparent status bar
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    // Transparent status bar with no dim behind the full-screen
                                    // dialog, on API 21 and up only.
                                    dialog.window?.statusBarColor = Color.TRANSPARENT
                                    dialog.window?.setDimAmount(0.0f)
                                }

                                dialog.findViewById<RadioButton>(R.id.rbTeamAllInnings)
                                    .setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                                        if (isChecked) {
                                            if (selectedFilterWagonInning == 0) return@setOnCheckedChangeListener
                                            selectedFilterWagonInning = 0
                                            // Changing the inning resets the run-type filter to
                                            // all (-1) and keeps the new inning in
                                            // selectedFilterWagonInning.
                                            setWagonWheelData(-1, list, binding)
                                            dialog.dismiss()
                                        }
                                    }
                                dialog.findViewById<RadioButton>(R.id.rbTeam1)
                                    .setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                                        if (isChecked) {
                                            if (selectedFilterWagonInning == 1) return@setOnCheckedChangeListener
                                            selectedFilterWagonInning = 1
                                            setWagonWheelData(-1, list, binding)
                                            dialog.dismiss()
                                        }
                                    }
                                dialog.findViewById<RadioButton>(R.id.rbTeam2)
                                    .setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                                        if (isChecked) {
                                            if (selectedFilterWagonInning == 2) return@setOnCheckedChangeListener
                                            selectedFilterWagonInning = 2
                                            setWagonWheelData(-1, list, binding)
                                            dialog.dismiss()
                                        }
                                    }
                                dialog.findViewById<RadioButton>(R.id.rbTeam3)
                                    .setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                                        if (isChecked) {
                                            if (selectedFilterWagonInning == 3) return@setOnCheckedChangeListener
                                            selectedFilterWagonInning = 3
                                            setWagonWheelData(-1, list, binding)
                                            dialog.dismiss()
                                        }
                                    }
                                dialog.findViewById<RadioButton>(R.id.rbTeam4)
                                    .setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                                        if (isChecked) {
                                            if (selectedFilterWagonInning == 4) return@setOnCheckedChangeListener
                                            selectedFilterWagonInning = 4
                                            setWagonWheelData(-1, list, binding)
                                            dialog.dismiss()
                                        }
                                    }
                                true
                            }
                        },
                        500,
                    )
                    // Reset scrolls the legend back to its first item and redraws every run type.
                    // The inning filter is kept.
                    binding.tvWagonWheelReset.setOnClickListener {
                        binding.recycleWagonLegend.layoutManager?.scrollToPosition(0)
                        setWagonWheelData(-1, list, binding)
                    }
                }
            } else {
                binding.layEmptyView.visibility = View.VISIBLE
                binding.ivGround.setDrawDataAll(ArrayList<WagonWheelDataItem>())
                binding.recycleWagonLegend.visibility = View.GONE
                binding.ivGround.clearWagonData()
                binding.rtlWagonNote.visibility = View.GONE
            }
        }
    }

    fun setupInfoClickListener(
        headerView: InsightsCardHeaderView,
        getHelpText: () -> String,
    ) {
        headerView.infoView().setOnClickListener {
            // The tooltip closes after headerView.tooltipDuration or on any touch.
            showToolTip(it, getHelpText(), headerView.tooltipDuration)
        }
    }

    fun setupShareClickListener(
        headerView: InsightsCardHeaderView,
        cardView: View,
        getGraphConfig: () -> Pair<GroundDashGraphView, TextView>?,
    ) {
        headerView.shareView().setOnClickListener {
            // When getGraphConfig returns null, the card is shared without the graph views.
            getGraphConfig()?.let { (groundDashGraphView, bottomTextView) ->
                shareView(cardView, groundDashGraphView, bottomTextView)
            } ?: shareView(cardView)
        }
    }

    fun setupVideoClickListener(
        headerView: InsightsCardHeaderView,
        getVideoId: () -> String?,
    ) {
        headerView.videoView().setOnClickListener {
            // A null video id makes the click do nothing.
            getVideoId()?.let {
                playYoutubeVideo(it, headerView)
            }
        }
    }

    private var infoView: SquaredImageView? = null

    lateinit var tfRegular: Typeface

    fun showToolTip(
        view: View,
        toolTip: String?,
        duration: Long,
    ) {
        // Only SquaredImageView anchors are kept in infoView. Other anchors leave the earlier
        // value in place.
        if (view is SquaredImageView) {
            infoView = view
        }
        // Null or empty help text shows no tooltip. tfRegular must be initialised before a
        // non-empty tip is shown, or the lateinit read throws.
        if (toolTip.isNullOrEmpty().not()) {
            Tooltip.make(
                requireActivity(),
                Builder(101)
                    .withStyleId(R.style.ToolTipLayout)
                    .anchor(view, Gravity.BOTTOM)
                    .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME, duration)
                    .fitToScreen(true)
                    .text(toolTip ?: "")
                    .withOverlay(false)
                    .withCallback(this)
                    .withArrow(true)
                    .typeface(tfRegular)
                    .build(),
            ).show()
        }
    }
}
