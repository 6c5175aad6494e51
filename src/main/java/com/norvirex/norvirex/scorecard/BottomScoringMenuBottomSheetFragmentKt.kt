/*
 * Shows a bottom sheet of scoring shortcuts for a match and passes the chosen one to the hosting
 * scorecard activity. The caller builds it with newInstance, which sets the match, the menu and
 * the Bluetooth flag as plain properties. Once the view exists, click handlers are attached and
 * the enabled quick and more options are loaded into two lists. A "show more" button expands or
 * collapses the second list. Tapping an item in either list goes through optionClick, which
 * applies the action and closes the sheet.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.BottomScoringMenuBottomSheetDialogBinding
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.scoring.BottomMenu
import com.norvirex.norvirex.model.scoring.ScoringOption
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger
import java.util.ArrayList

class BottomScoringMenuBottomSheetFragmentKt : BottomSheetDialogFragment() {
    /**
     * Set only between onCreateView and onDestroyView; every use goes through ?. so calls outside
     * that window do nothing.
     */
    private var binding:BottomScoringMenuBottomSheetDialogBinding?=null

    companion object {
        /**
         * The values are assigned as properties rather than passed in a Bundle, so they must be
         * set before the view is created.
         */
        fun newInstance(match: Match, isBluetoothConnected : Boolean, bottomMenu: BottomMenu) :BottomScoringMenuBottomSheetFragmentKt {
            val bottomSheetDialogFragment = BottomScoringMenuBottomSheetFragmentKt()
            bottomSheetDialogFragment.match = match
            bottomSheetDialogFragment.isBluetoothConnected = isBluetoothConnected
            bottomSheetDialogFragment.bottomMenu = bottomMenu
            Logger.d(" newInstance isBluetoothConnected $isBluetoothConnected")
            return bottomSheetDialogFragment
        }
    }

    var match: Match?= null
    var bottomMenu : BottomMenu? = null
    var isBluetoothConnected = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  {
        binding = BottomScoringMenuBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindWidgetEventHandler()
        bindData()
    }

    /**
     * Keeps only options whose isEnable is exactly true, so false and null are both dropped. For
     * example, three quick options marked true, false and null leave one, or two when Bluetooth is
     * connected.
     */
    private fun bindData() {
        var quickList: ArrayList<ScoringOption>? = null

        val list = bottomMenu?.quickOption
        if (bottomMenu != null && list != null) {
            quickList = ArrayList()
            for (item in list) {
                if (item.isEnable == true) {
                    quickList.add(item)
                }
            }
        }

        // Nothing is bound when there are no quick options
        if (quickList != null) {
            val quickOptionAdapter = ScoringQuickOptionsMenuAdapterKt(
                R.layout.raw_scoring_quick_otption_item, quickList
            )
            // The Bluetooth option goes after the filtered quick options and is added only while
            // connected.
            if (isBluetoothConnected && bottomMenu?.bluetoothOption != null) {
                quickOptionAdapter.addData(bottomMenu?.bluetoothOption!!)
            }
            binding?.recyclerViewQuickOption?.adapter = quickOptionAdapter

            // Stays null when the menu has no moreOption list, and that null is passed to the
            // adapter unchanged.
            var moreList: ArrayList<ScoringOption>? = null
            val listMore = bottomMenu?.moreOption


            if (bottomMenu != null && listMore != null) {
                moreList = ArrayList()
                for (item in listMore) {
                    if (item.isEnable == true) {
                        moreList.add(item)
                    }
                }
            }

            val moreOptionAdapter = ScoringQuickOptionsMenuAdapterKt(
                R.layout.raw_scoring_quick_otption_item, moreList
            )
            binding?.recyclerViewMoreOptions?.adapter = moreOptionAdapter
        }

    }

    /**
     * Chooses between collapse and expand from the current visibility of the more-options layout.
     * The button text then names what the next tap will do.
     */
    private fun bindWidgetEventHandler() {
        binding?.btnShowMore?.setOnClickListener {
            if (binding?.layMoreOptions?.visibility == View.VISIBLE) {
                binding?.btnShowMore?.setText(R.string.more_shortcuts)
                Utils.collapse(binding?.layMoreOptions)
            } else {
                binding?.btnShowMore?.setText(R.string.show_less)
                Utils.expand(binding?.layMoreOptions)
            }
        }

        binding?.recyclerViewQuickOption?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Reads the item from the adapter's own data, so the appended Bluetooth option is
                // found at its position.
                val item = adapter.data[position] as ScoringOption
                optionClick(item)

            }
        })

        binding?.recyclerViewMoreOptions?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.data[position] as ScoringOption
                optionClick(item)

            }
        })
    }

    fun optionClick(option: ScoringOption?) {
        // Does nothing, and leaves the sheet open, unless the fragment is attached to a
        // MatchScoreCardActivity.
        if (isAdded && activity != null && activity is MatchScoreCardActivity) {
            (activity as MatchScoreCardActivity).applyBottomQuickAction(option)
            // Dismisses only after the action has been handed to the activity.
            dialog?.dismiss()
        }
    }


}
