/*
 * Lets the user pick one of three streaming-destination cards and remembers the pick as an integer
 * under "pref_key_channel_number": 0 for cardViewChYoutube, 1 for cardViewOwnYt and 2 for
 * cardViewFb. onViewCreated first attaches the card click handlers, then restores the saved choice
 * by firing the matching card's click from code. Every handler resets all three cards through
 * unSelectAll before highlighting its own card and saving its number, so only one card looks
 * selected. The view binding is shared by all methods and is set only between onCreateView and
 * onDestroyView.
 */
package com.norvirex.norvirex.livestream.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMobileStreamingDestinationBinding

/**
 * select live streaming destination
 */
class SelectStreamingDestinationFragmentKt : Fragment() {
    /**
     * Every access goes through ?. so that code running while no view exists skips the view
     * updates.
     */
    @JvmField
    var binding: FragmentMobileStreamingDestinationBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMobileStreamingDestinationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the restore below, because callOnClick only triggers a listener
        // that is already set; otherwise no card would appear selected.
        bindWidgetEventHandler()

        val channelSelectedPrev =
                PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                        .getInteger("pref_key_channel_number", -1)
        // -1 is the default when nothing was saved, so a first visit selects cardViewChYoutube,
        // and its handler then stores 0. Any other stored value leaves all cards as the layout
        // draws them.
        when (channelSelectedPrev) {
            -1, 0 -> {
                binding?.cardViewChYoutube?.callOnClick()
            }
            1 -> {
                binding?.cardViewOwnYt?.callOnClick()
            }
            2 -> {
                binding?.cardViewFb?.callOnClick()
            }
        }
    }

    private fun bindWidgetEventHandler() {
        binding?.run {
            cardViewChYoutube.setOnClickListener {
                // Clearing all three cards first is what keeps the highlight on a single card. The
                // handler then applies the selected colours and the accent tick.
                unSelectAll()
                cardViewChYoutube.setCardBackgroundColor(
                        ContextCompat.getColor(requireActivity(), R.color.grayscale90)
                )
                tvChYt.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                tvChYtLogin.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                ivChYt.setImageResource(R.drawable.ic_round_tick_accent)

                PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                        .putInteger("pref_key_channel_number", 0)
            }

            cardViewFb.setOnClickListener {
                unSelectAll()
                cardViewFb.setCardBackgroundColor(
                        ContextCompat.getColor(requireActivity(), R.color.grayscale90)
                )
                tvFb.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                tvFbLogin.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                ivFb.setImageResource(R.drawable.ic_round_tick_accent)

                // This card stores 2 and cardViewOwnYt stores 1. These values must match the when
                // branches in onViewCreated.
                PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                        .putInteger("pref_key_channel_number", 2)
            }

            cardViewOwnYt.setOnClickListener {
                unSelectAll()
                cardViewOwnYt.setCardBackgroundColor(
                        ContextCompat.getColor(requireActivity(), R.color.grayscale90)
                )
                tvOwnYt.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                tvOwnYtLogin.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                ivOwnYt.setImageResource(R.drawable.ic_round_tick_accent)

                PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                        .putInteger("pref_key_channel_number", 1)
            }
        }
    }

    /**
     * Resets every card to the unselected look: a white background, a gray tick, grayscale90 title
     * text and grayscale40 login text.
     */
    fun unSelectAll() {
        binding?.run {
            cardViewChYoutube.invalidate()
            cardViewFb.invalidate()
            cardViewOwnYt.invalidate()

            cardViewChYoutube.setCardBackgroundColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
            )
            cardViewFb.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
            cardViewOwnYt.setCardBackgroundColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
            )

            ivChYt.setImageResource(R.drawable.ic_round_tick_cfcfcf)
            ivFb.setImageResource(R.drawable.ic_round_tick_cfcfcf)
            ivOwnYt.setImageResource(R.drawable.ic_round_tick_cfcfcf)

            tvChYt.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
            tvChYtLogin.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale40))
            tvOwnYt.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
            tvOwnYtLogin.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale40))
            tvFb.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
            tvFbLogin.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale40))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so keeping the binding would hold on to the destroyed
        // view hierarchy.
        binding = null
    }
}
