/*
 * Lets the user pick a stream resolution, choose privacy and audience, and edit the title and
 * description, all stored in the host StreamingLandingActivityV1's liveStreamStartRequestData.
 * Resolution cards write their value as soon as they are clicked. Spinner and text values are
 * copied only when updateValue is called. onViewCreated attaches the click listeners, fills the
 * spinners, replays the stored resolution through a card click and loads the saved title and
 * description. The activity is cast to StreamingLandingActivityV1 everywhere, so any other host
 * throws a ClassCastException.
 */
package com.norvirex.norvirex.livestream.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.gone
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentYoutubeSettingsAndResolutionSelectionBinding
import com.norvirex.norvirex.livestream.activity.StreamingLandingActivityV1
import com.google.android.material.card.MaterialCardView

class YoutubeSettingsAndResolutionSelectionFragmentKt() : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var binding: FragmentYoutubeSettingsAndResolutionSelectionBinding? = null
    /**
     * Read from preferences in onViewCreated, with -1 when the key is missing. A value of 2 hides
     * layDesc and makes updateValue also fill matchDescWithoutLink.
     */
    var currentChannel: Int = -1

    /**
     * Each card restyles all three cards with itself highlighted, then stores its resolution
     * label. If the request data is null, the styling still changes but nothing is stored.
     */
    private fun bindWidgetEventHandler() {
        binding?.apply {

            cardView480.setOnClickListener {
                unSelectAll(cardView480, iv480, tv480, tv480Sub)
                (activity as StreamingLandingActivityV1).liveStreamStartRequestData?.resolution = "480p"
            }
            cardView720.setOnClickListener {
                unSelectAll(cardView720, iv720, tv720, tv720Sub)
                (activity as StreamingLandingActivityV1).liveStreamStartRequestData?.resolution = "720p"
            }
            cardView1080.setOnClickListener {
                unSelectAll(cardView1080, iv1080, tv1080, tv1080Sub)
                (activity as StreamingLandingActivityV1).liveStreamStartRequestData?.resolution = "1080p"
            }
        }
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentYoutubeSettingsAndResolutionSelectionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from keeping the destroyed view hierarchy in
        // memory.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the resolution replay below, which relies on these listeners
        // through callOnClick.
        bindWidgetEventHandler()
        currentChannel = PreferenceUtil.getInstance(
            requireActivity(),
            AppConstants.APP_PREF
        ).getInteger("pref_key_channel_number", -1)

        // For channel 2 the description section is hidden, although etDescription is still read in
        // updateValue.
        if (currentChannel == 2) {
            binding?.layDesc?.gone()
        }
        // With no saved selection the spinner shows the first array entry, and updateValue stores
        // the selected entry's string.
        val privacy = resources.getStringArray(R.array.privacy_youtube)
        val privacyAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.raw_spinner_item_white,
            android.R.id.text1,
            privacy.toList()
        )
        // The open drop-down rows use a different layout from the collapsed spinner item.
        privacyAdapter.setDropDownViewResource(R.layout.raw_autocomplete_city_item)
        binding?.spinPrivacy?.adapter = privacyAdapter

        val audience = resources.getStringArray(R.array.audience_youtube)
        val audienceAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.raw_spinner_item_white,
            android.R.id.text1,
            audience.toList()
        )
        audienceAdapter.setDropDownViewResource(R.layout.raw_autocomplete_city_item)
        binding?.spinAudience?.adapter = audienceAdapter

        // Runs after bindWidgetEventHandler so the listener exists: this reselects the resolution
        // already in the request data, or 720p by default, styling its card and writing it back.
        when ((activity as StreamingLandingActivityV1).liveStreamStartRequestData?.resolution) {
            "480p" -> binding?.cardView480?.callOnClick()
            "1080p" -> binding?.cardView1080?.callOnClick()
            else -> binding?.cardView720?.callOnClick()
        }

        // The title and description are restored from the request data, so text saved by an
        // earlier updateValue reappears when the view is recreated.
        binding?.etTitle?.setText((activity as StreamingLandingActivityV1).liveStreamStartRequestData?.matchTitle)
        binding?.etDescription?.setText((activity as StreamingLandingActivityV1).liveStreamStartRequestData?.matchDesc)
    }

    /**
     * Resets every card to the unselected look (white card, gray texts, gray tick), then
     * highlights the passed card, texts and icon. The reset must come first or it would overwrite
     * the highlight. The four arguments must belong to the same resolution row.
     */
    fun unSelectAll(view: MaterialCardView, view1: AppCompatImageView, view2: TextView, view3: TextView) {
        binding?.cardView480?.invalidate()
        binding?.cardView720?.invalidate()
        binding?.cardView1080?.invalidate()
        binding?.cardView480?.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.cardView720?.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.cardView1080?.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.tv480?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.tv480Sub?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale40))
        binding?.tv720?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.tv720Sub?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale40))
        binding?.tv1080?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        binding?.tv1080Sub?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale40))
        binding?.iv480?.setImageResource(R.drawable.ic_round_tick_cfcfcf)
        binding?.iv720?.setImageResource(R.drawable.ic_round_tick_cfcfcf)
        binding?.iv1080?.setImageResource(R.drawable.ic_round_tick_cfcfcf)
        view.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
        view2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        view3.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        view1.setImageResource(R.drawable.ic_round_tick_accent)
    }

    /**
     * Copies the spinner selections and text fields into the request data. The caller must call it
     * before the data is used, since only resolution is written on click. The description always
     * goes to matchDesc, and also to matchDescWithoutLink when currentChannel is 2.
     */
    fun updateValue() {
        (activity as StreamingLandingActivityV1).liveStreamStartRequestData?.privacy = binding?.spinPrivacy?.selectedItem.toString()
        (activity as StreamingLandingActivityV1).liveStreamStartRequestData?.audience = binding?.spinAudience?.selectedItem.toString()
        if (currentChannel == 2){
            (activity as StreamingLandingActivityV1).liveStreamStartRequestData?.matchDescWithoutLink = binding?.etDescription?.text.toString()
        }
        (activity as StreamingLandingActivityV1).liveStreamStartRequestData?.matchTitle = binding?.etTitle?.text.toString()
        (activity as StreamingLandingActivityV1).liveStreamStartRequestData?.matchDesc = binding?.etDescription?.text.toString()

    }


}
