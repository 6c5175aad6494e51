/*
 * Bottom sheet dialog that leads the user through three pages in order: theme, streaming
 * destination, then settings. Paging is turned off, so only the next and back buttons move between
 * pages. After each button click, getUpdateValue updates the title, the arrow visibility and the
 * button label for the page now showing, and lets the theme and settings pages update themselves.
 * On the last page, next passes isAutoStartStream to the host activity's openRelavantPopup and
 * closes the sheet.
 */
package com.norvirex.norvirex.livestream.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.LiveStreamingOptionSelectionBottomSheetBinding
import com.norvirex.norvirex.livestream.activity.StreamingLandingActivityV1
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger

class LiveStreamingOptionSelectionBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Built in onViewCreated. The order in which pages are added fixes their indices: 0 is theme,
     * 1 is destination, 2 is settings.
     */
    var adapter: CommonPagerAdapter? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through ?. or let.
     */
    private var binding: LiveStreamingOptionSelectionBottomSheetBinding? = null
    /**
     * Set directly by newInstance rather than through arguments. A fragment the system recreates
     * starts at false, so onSaveInstanceState and onCreate must carry the value across.
     */
    var isAutoStartStream: Boolean = false

    companion object {
        private const val KEY_AUTO_START_STREAM = "isAutoStartStream"

        fun newInstance(isAutoStartStream: Boolean): LiveStreamingOptionSelectionBottomSheetFragmentKt {
            return LiveStreamingOptionSelectionBottomSheetFragmentKt().apply {
                this.isAutoStartStream = isAutoStartStream
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // If the key is missing, the value already in the field is kept.
            isAutoStartStream = savedInstanceState.getBoolean(KEY_AUTO_START_STREAM, isAutoStartStream)
        }

        // Pass the custom style to the dialog creation
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme returns the style passed to setStyle in onCreate, which runs before the dialog is
        // created.
        val dialog = BottomSheetDialog(requireContext(), theme)

        dialog.behavior.apply {
            // The sheet opens fully expanded and cannot be dragged down to dismiss it.
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Acts only on ACTION_UP, so one press is handled once. It closes the sheet and also sends
        // the back press to the activity. Returning true consumes the key.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                requireActivity().onBackPressed()
                true
            } else {
                false
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = LiveStreamingOptionSelectionBottomSheetBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_AUTO_START_STREAM, isAutoStartStream)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Released so the destroyed view hierarchy is not kept alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the first page's title before any click has called getUpdateValue.
        initData()

        adapter = CommonPagerAdapter(childFragmentManager, 0)

        adapter?.addFragment(ChooseThemeForMobileStreamFragmentKt(), "")
        adapter?.addFragment(SelectStreamingDestinationFragmentKt(), "")
        adapter?.addFragment(YoutubeSettingsAndResolutionSelectionFragmentKt(), "")
        // Must run after the adapter is built, because it attaches that adapter to the pager.
        bindWidgetEventHandler()
    }

    /**
     * Commits with state loss allowed, so showing the sheet after the host has saved its state
     * does not throw. Any other exception is printed and the sheet is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindWidgetEventHandler() {

        binding?.let { bindingg ->
            bindingg.viewPager.pagingEnabled = false
            bindingg.viewPager.adapter = adapter
            // A limit of 3 is more than the two neighbours any of the three pages can have, so no
            // page is destroyed while the user moves between them.
            bindingg.viewPager.offscreenPageLimit = 3

            bindingg.ivNextArrow.setOnClickListener {
                // With three pages the bound is 2, so pages 0 and 1 move forward and page 2 goes
                // to the else branch. With no adapter the bound is -1, which always goes to the
                // else branch.
                if (bindingg.viewPager.currentItem < (adapter?.fragments?.size ?: 0) - 1) {
                    Logger.d("if " + bindingg.viewPager.currentItem)
                    bindingg.viewPager.setCurrentItem(bindingg.viewPager.currentItem + 1, true)
                    if (bindingg.viewPager.currentItem == 1) {
                        bindingg.ivNextArrow.setText(getString(R.string.go_live))
                    } else {
                        bindingg.ivNextArrow.setText(getString(R.string.next))
                    }
                } else {
                    // This step needs the host to be StreamingLandingActivityV1, because the cast
                    // throws otherwise.
                    Logger.d("Else ")
                    (activity as StreamingLandingActivityV1).openRelavantPopup(isAutoStartStream, false)
                    dialog?.dismiss()
                }
                // Runs after both branches so the title and buttons match the page now shown.
                getUpdateValue()
            }

            bindingg.ivBackArrow.setOnClickListener {
                // Stops at page 0 and does not wrap around.
                if (bindingg.viewPager.currentItem > 0) {
                    bindingg.viewPager.setCurrentItem(bindingg.viewPager.currentItem - 1, true)
                }

                getUpdateValue()
            }

            bindingg.ivClose.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }

    private fun initData() {
        binding?.let { bindingg ->
            bindingg.tvTitle.setText(getString(R.string.choose_your_theme))

        }
    }

    /**
     * Looks up the fragment at the pager's current index, resets the defaults, then applies
     * whatever differs for that page type. For example, at index 2 it calls updateValue on the
     * settings page, shows the settings title and labels the button Go live.
     */
    fun getUpdateValue() {
        val adapter = adapter
        val fragmentList = adapter?.fragments
        var selectedFragment: Fragment? = null
        if (adapter != null && fragmentList != null) {
            // Falls back to index 0 when the binding is gone.
            val pos = binding?.viewPager?.currentItem ?: 0
            selectedFragment = fragmentList[pos] as Fragment
        }

        // The defaults are set first, so each branch only overrides what differs for its page.
        binding?.let{
            it.ivBackArrow.visible()

            it.ivNextArrow.setText(getString(R.string.next))
        }

        // A null selectedFragment matches no branch, so only the defaults apply.
        when (selectedFragment) {
            is ChooseThemeForMobileStreamFragmentKt -> {
                selectedFragment.updateValue(true)
                binding?.tvTitle?.setText(getString(R.string.choose_your_theme))

                binding?.let{
                    it.ivBackArrow.gone()
                }
            }
            is SelectStreamingDestinationFragmentKt -> {
                binding?.tvTitle?.setText(getString(R.string.select_streaming_destination))
            }
            is YoutubeSettingsAndResolutionSelectionFragmentKt -> {
                selectedFragment.updateValue()
                binding?.tvTitle?.setText(getString(R.string.choose_your_settings))

                binding?.let{
                    it.ivNextArrow.setText(getString(R.string.go_live))
                }
            }
        }
    }
}
