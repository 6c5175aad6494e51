/*
 * Handles taps on the stream list in the streaming controller activity. A tap on an item's delete
 * control opens a yes/no confirmation. Confirming calls unbindFromNetwork, asks the activity to
 * delete that stream, logs a message and leaves only the Start button enabled. A tap elsewhere on
 * an item also calls unbindFromNetwork, then opens the video player for that stream's video id.
 */
package com.norvirex.norvirex.capture

import android.content.DialogInterface
import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.YoutubeLiveStream

class RecyclerTouchListener(
    val activity: ChCamStreamingControllerActivityV1
) : OnItemClickListener() {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // Only the delete child view reacts; other child clicks get just the base-class handling.
        if (view!!.id == R.id.layDelete) {
            Utils.showAlert(activity, activity.getString(R.string.delete_video), activity.getString(R.string.are_you_sure_delete_video), activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), DialogInterface.OnClickListener { dialogInterface, which ->
                // -2: negative button, -1: positive button
                if (which != -2) {
                    // Any button other than positive or negative returns without dismissing the
                    // dialog.
                    if (which != -1) {
                        return@OnClickListener
                    }
                    dialogInterface.dismiss()
                    // The item is read from the adapter when the user confirms, using the position
                    // captured at the original tap.
                    val youtubeLiveStream = adapter!!.data[position] as YoutubeLiveStream
                    activity.unbindFromNetwork()
                    activity.deleteStream(youtubeLiveStream, position)
                    val string = activity.getString(R.string.streaming_deleted_message)
                    activity.addLogToView(string)
                    // Start is enabled with its normal background; Resume, Stop and End are
                    // disabled and greyed, all with white text.
                    activity.binding.btnStartStream.isEnabled = true
                    activity.binding.btnStartStream.setBackgroundResource(R.drawable.ripple_btn_save)
                    activity.binding.btnStartStream.setTextColor(activity.resources.getColor(R.color.white))
                    activity.binding.btnResumeStream.isEnabled = false
                    activity.binding.btnResumeStream.setBackgroundColor(activity.resources.getColor(R.color.medium_grey))
                    activity.binding.btnResumeStream.setTextColor(activity.resources.getColor(R.color.white))
                    activity.binding.btnStopStream.isEnabled = false
                    activity.binding.btnStopStream.setBackgroundColor(activity.resources.getColor(R.color.medium_grey))
                    activity.binding.btnStopStream.setTextColor(activity.resources.getColor(R.color.white))
                    activity.binding.btnEndStream.isEnabled = false
                    activity.binding.btnEndStream.setBackgroundColor(activity.resources.getColor(R.color.medium_grey))
                    activity.binding.btnEndStream.setTextColor(activity.resources.getColor(R.color.white))
                    return@OnClickListener
                }
                // Negative button only closes the dialog, leaving the stream and the buttons as
                // they were.
                dialogInterface.dismiss()
            }, true)
        }
    }

    override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val youtubeLiveStream = baseQuickAdapter.data[i] as YoutubeLiveStream
        activity.unbindFromNetwork()
        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
        intent.putExtra("extra_video_id", youtubeLiveStream.videoId)
        // A seek offset of 0 starts playback at the beginning of the video.
        intent.putExtra("video_seek_seconds", 0)
        activity.startActivity(intent)
    }
}
