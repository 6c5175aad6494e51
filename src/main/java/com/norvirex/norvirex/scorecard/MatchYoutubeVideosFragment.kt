/*
 * Lists one set of streams and opens the player for the one tapped. The list comes from the
 * fragment's arguments under "extra_video_ids". The match id, tournament id and live flag come
 * from the host activity's intent instead. A tap builds an intent to VideoYouTubePlayerActivity
 * carrying the tapped stream's URLs, status and start time, together with this page's whole list
 * and the ids. The binding exists only between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.scorecard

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
import com.norvirex.norvirex.databinding.FragmentAllRepresentativeBinding
import com.norvirex.norvirex.model.StreamDetails

class MatchYoutubeVideosFragment : Fragment() {
    var tournamentId = 0
    var matchId = 0
    var isLive = false
    private var youtubeVideAdapter: MatchYoutubeVideAdapter? = null
    /**
     * This is null outside the view's lifetime. onDestroyView clears it so the fragment does not
     * keep the destroyed views.
     */
    private var binding: FragmentAllRepresentativeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAllRepresentativeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvRepresentatives?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // requireArguments throws if the fragment was added without a bundle. The list can still
        // be null when the key is missing, and it is passed to the adapter as is.
        val data: ArrayList<StreamDetails>? = requireArguments().getParcelableArrayList("extra_video_ids")
        // Missing host extras fall back to 0, 0 and false instead of throwing.
        matchId = requireActivity().intent.extras?.getInt("match_id") ?: 0
        tournamentId = requireActivity().intent.extras?.getInt("tournament_id") ?: 0
        isLive = requireActivity().intent.extras?.getBoolean("extra_is_live") ?: false

        youtubeVideAdapter = MatchYoutubeVideAdapter(activity, data, R.layout.fragment_dashboard_media_item,true)

        binding?.rvRepresentatives?.adapter = youtubeVideAdapter

        binding?.rvRepresentatives?.addOnItemTouchListener(object : OnItemClickListener() {
            public override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Skips the tap when the adapter is null, the list is empty or the position is
                // negative.
                if (adapter != null && adapter.data!!.size > 0 && position >= 0) {
                    val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    i.putExtra("extra_video_id", (adapter.data!![position] as StreamDetails).streamingUrl)
                    i.putExtra("extra_facebook_video_url", (adapter.data!![position] as StreamDetails).facebookUrl)
                    i.putExtra("extra_video_status", (adapter.data!![position] as StreamDetails).status)
                    // The stream's start time goes out as the seek offset under
                    // "video_seek_seconds".
                    i.putExtra("video_seek_seconds", (adapter.data!![position] as StreamDetails).streamStartTime)
                    // The whole list of this page is sent, not just the tapped stream.
                    i.putExtra("extra_video_ids", data)
                    i.putExtra("match_id", matchId)
                    i.putExtra("tournament_id", tournamentId)
                    i.putExtra("extra_is_live", isLive)
                    startActivity(i)
                    // Passing 0 and 0 turns off the enter and exit animations for the new screen.
                    activity!!.overridePendingTransition(0, 0)
                }
            }
        })
    }
}
