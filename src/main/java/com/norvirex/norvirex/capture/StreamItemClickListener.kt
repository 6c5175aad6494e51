/*
 * Handles taps on rows of the activity's stream list. Tapping the delete control inside a row asks
 * for confirmation. On yes, it deletes that row's stream and leaves only the create button
 * enabled. Tapping a row itself opens the video player for that stream. The activity's
 * channelNumber decides the type of the rows: channel 1 rows are EventData, and deleting one runs
 * in a coroutine. Any other channel has YoutubeLiveStream rows. Each action first calls
 * unbindFromNetwork on the activity.
 */
package com.norvirex.norvirex.capture

import android.content.DialogInterface
import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.livestream.models.EventData
import com.norvirex.norvirex.model.YoutubeLiveStream

import kotlinx.coroutines.launch

class StreamItemClickListener(private val activity: CaptureCameraStreamSetupActivity) : OnItemClickListener() {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // A null view throws here. Only the delete control is handled; taps on other child views
        // do nothing beyond the superclass call.
        when (view!!.id) {
            R.id.layDelete -> {
                Utils.showAlert(activity, activity.getString(R.string.delete_video), activity.getString(R.string.are_you_sure_delete_video), activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                    when (i) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            di.dismiss()
                            // The row is cast by channel number, so a list holding the other type
                            // would throw ClassCastException.
                            if (activity.channelNumber != 1) {
                                // The row is read when Yes is pressed, using the position captured
                                // when the delete control was tapped.
                                val youtubeStreamDelete: YoutubeLiveStream = adapter!!.data[position] as YoutubeLiveStream
                                activity.unbindFromNetwork()
                                activity.deleteStream(youtubeStreamDelete, position, )
                                activity.addLogToView(activity.getString(R.string.streaming_deleted_message))
                                // After a delete, create is enabled and resume, stop and end are
                                // disabled.
                                activity.setCreateButtonMode(true)
                                activity.setResumeButtonMode(false)
                                activity.setStopButtonMode(false)
                                activity.setEndButtonMode(false)
                            } else {
                                val eventData: EventData = adapter!!.data[position] as EventData
                                activity.unbindFromNetwork()
                                // deleteOwnChannelStream suspends, so it runs in lifecycleScope.
                                // The log line and button changes below happen at once, before the
                                // delete finishes, and the delete is cancelled if the activity is
                                // destroyed.
                                activity.lifecycleScope.launch {
                                    activity.deleteOwnChannelStream(eventData.id.toString())
                                }
                                activity.addLogToView(activity.getString(R.string.streaming_deleted_message))
                                activity.setCreateButtonMode(true)
                                activity.setResumeButtonMode(false)
                                activity.setStopButtonMode(false)
                                activity.setEndButtonMode(false)
                            }

                        }

                        // No only closes the dialog. Other dialog buttons are ignored.
                        DialogInterface.BUTTON_NEGATIVE -> {
                            di.dismiss()
                        }
                    }
                }, true)
            }
        }
    }

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (activity.channelNumber != 1) {
            val youtubeStream: YoutubeLiveStream = adapter.data[position] as YoutubeLiveStream
            activity.unbindFromNetwork()
            Intent(activity, VideoYouTubePlayerActivity::class.java).apply {
                putExtra("extra_video_id", youtubeStream.videoId)
                // Playback always starts at zero seconds.
                putExtra("video_seek_seconds", 0)
            }.also { activity.startActivity(it) }
        } else {
            val eventData: EventData = adapter.data[position] as EventData
            activity.unbindFromNetwork()
            Intent(activity, VideoYouTubePlayerActivity::class.java).apply {
                // Event rows pass the event id, not a video id, as the video id extra.
                putExtra("extra_video_id", eventData.id)
                putExtra("video_seek_seconds", 0)
            }.also { activity.startActivity(it) }
        }

    }
}
