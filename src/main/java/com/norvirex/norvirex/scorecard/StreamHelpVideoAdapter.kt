/*
 * Builds one page per video for a ViewPager, each showing the video's title and, when it has a
 * media URL, a thumbnail loaded from it. A tap opens the YouTube player activity at the start of
 * that video. On a dark screen the title is coloured white.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.InsightVideos

/**
 * Example videos as pages: each shows its thumbnail and title, and a tap plays it in the YouTube
 * player. On a dark screen the title is white.
 */
class StreamHelpVideoAdapter(private val videos: List<InsightVideos>, private val context: Context, private val isDark: Boolean) :
    PagerAdapter() {

    override fun getCount(): Int = videos.size

    /**
     * The page view itself is the key object returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without attaching, then added to the container by hand before it is returned.
        val page = LayoutInflater.from(context).inflate(R.layout.raw_stream_help_video, container, false)
        val video = videos[position]
        val tvTitle = page.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = video.title
        // On a light screen the title keeps the colour from the layout.
        if (isDark) tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
        // With no media URL the image view keeps whatever the layout gives it.
        if (!Utils.isEmptyString(video.media)) {
            Utils.setImageFromUrl(context, video.media, page.findViewById<ImageView>(R.id.imgMedia), true, true, -1, false, null, "", "")
        }
        page.setOnClickListener {
            val intent = Intent(context, VideoYouTubePlayerActivity::class.java)
            // Uses videoId, or the video's id when videoId is null.
            intent.putExtra("extra_video_id", video.videoId ?: video.id)
            // Playback starts from zero seconds.
            intent.putExtra("video_seek_seconds", 0)
            context.startActivity(intent)
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView(`object` as View)
    }
}
