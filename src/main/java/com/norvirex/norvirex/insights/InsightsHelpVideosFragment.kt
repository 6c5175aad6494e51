/*
 * Shows one category of help videos as a vertical list and opens a tapped video in
 * VideoYouTubePlayerActivity. The host activity pushes the list through setData, which builds the
 * adapter. onViewCreated attaches that adapter to each newly created view, so the list appears
 * whichever comes last, the data or the view. The binding is cleared in onDestroyView, and every
 * view-bound step checks for null, so calls made while no view exists skip the view work.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentMatchesBinding
import com.norvirex.norvirex.insights.adapter.InsightsHelpVideoAdapter
import com.norvirex.norvirex.model.YoutubeVideoModel

class InsightsHelpVideosFragmentKt : Fragment() {

    var insightsHelpVideoAdapter: InsightsHelpVideoAdapter? = null
    var binding: FragmentMatchesBinding? = null

    private fun bindWidgetEventHandler() {
        if (binding == null)
            return
        // Added on each view creation, which gives each new RecyclerView one listener. Rows exist
        // only once the adapter is attached, so the adapter is non-null when a tap arrives, and i
        // indexes the adapter's data.
        binding!!.rvMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    (insightsHelpVideoAdapter!!.data[i] as YoutubeVideoModel).videoId
                )
                intent.putExtra(
                    "video_seek_seconds",
                    0
                )
                startActivity(intent)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMatchesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view go and makes setData and onViewCreated skip view
        // work until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (binding == null)
            return

        binding?.rvMatches?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.rvMatches?.setBackgroundResource(R.color.grayscale10)
        // This may set null if setData has not run yet, in which case setData attaches the adapter
        // itself.
        binding?.rvMatches?.adapter = insightsHelpVideoAdapter
        bindWidgetEventHandler()
    }

    /**
     * The adapter is built only on the first call. Later calls, even with another list, change
     * nothing. It is attached now if the view exists, and again whenever the view is created.
     */
    fun setData(playerInsightsVideos: List<YoutubeVideoModel?>) {
        // requireActivity() needs the fragment to be attached when this first runs, and throws
        // otherwise.
        if (insightsHelpVideoAdapter == null) {
            insightsHelpVideoAdapter =
                InsightsHelpVideoAdapter(
                    R.layout.raw_insights_help_video,
                    requireActivity(),
                    @Suppress("UNCHECKED_CAST") (playerInsightsVideos as List<YoutubeVideoModel>)
                )
            binding?.rvMatches?.adapter = insightsHelpVideoAdapter
        }
    }
}
