/*
 * Shows one story page of a match: a title and a two-column grid of Gamification items parsed from
 * the JSON string in the "filter_data_list" argument, with a footer whose actions go to the parent
 * StoryMatchResultFragmentKt. onViewCreated builds the grid and wires the footer once. After that,
 * the parent pushes the save state, hash tag, bottom text and view count in through setSaveState,
 * which writes only while the view exists.
 */
package com.norvirex.norvirex.story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawStoryFooterBinding
import com.norvirex.norvirex.model.Gamification
import org.json.JSONObject

/**
 * Match story page of badges: the badges the user won in the match ("my_badges" true) or the
 * moments of the match, read from the "data" list of "filter_data_list". The save heart and the
 * share text belong to the parent StoryMatchResultFragmentKt.
 */
class StoryMatchBadgesFragmentKt : Fragment() {
    /**
     * Set in onViewCreated and cleared in onDestroyView; every use goes through ?., so a
     * setSaveState call outside that span changes nothing.
     */
    private var footer: RawStoryFooterBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_story_match_badges_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument parses as an empty object, which gives the fallback title and an
        // empty grid.
        val json = JSONObject(requireArguments().getString("filter_data_list") ?: "{}")
        view.findViewById<TextView>(R.id.tvTitle).text = json.optString("title",
            getString(if (requireArguments().getBoolean("my_badges")) R.string.story_my_badges else R.string.story_moments_of_match))
        val badges = ArrayList<Gamification>()
        val list = json.optJSONArray("data")
        for (i in 0 until (list?.length() ?: 0)) {
            // With no "data" array the loop runs zero times, so list!! is reached only when list
            // is non-null; entries that are not objects are skipped.
            list!!.optJSONObject(i)?.let { badges.add(Gamification(it)) }
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        recyclerView.adapter = StoryMatchBadgesAdapterKt(requireActivity(), badges)

        // The page must be a child of StoryMatchResultFragmentKt, or this cast throws.
        val parent = parentFragment as StoryMatchResultFragmentKt
        footer = RawStoryFooterBinding.bind(view.findViewById(R.id.viewFooter))
        footer?.ivHart?.visibility = if (parent.isStorySaveEnable == 1) View.VISIBLE else View.GONE
        footer?.ivHart?.setOnClickListener { parent.saveUnsaveStory() }
        footer?.ivShare?.setOnClickListener {
            Utils.shareText(activity, parent.shareMessage)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        footer = null
    }

    /**
     * Shows the filled heart when isStorySave is 1 and the outline otherwise, and the view count
     * as plain digits.
     */
    fun setSaveState(isStorySave: Int, hashCode: String?, bottomText: String?, totalViews: Int) {
        footer?.tvHasTag?.text = hashCode
        footer?.tvSeeMore?.text = bottomText
        footer?.tvViews?.text = totalViews.toString()
        footer?.ivHart?.setImageResource(if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
    }
}
