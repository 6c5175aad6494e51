package com.norvirex.norvirex.capture

import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityCaptureCameraSetupStreamBinding
import com.norvirex.norvirex.livestream.models.EventData
import com.norvirex.norvirex.model.MobileStreamTheme
import com.norvirex.norvirex.model.YoutubeLiveStream
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.services.youtube.YouTube
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.CaptureCameraControl

class CaptureCameraStreamSetupActivity : BaseActivity() {
    //capture stream, add youtube account, select theme, web ticker, zoom, and change camera

    lateinit var binding: ActivityCaptureCameraSetupStreamBinding
    var credential: GoogleAccountCredential? = null
    var channelNumber: Int? = 0
    var isSetSignIn = false
    var tickerThemeId: Int? = null
    var initilScal: Double? = 0.5
    var currentStream: YoutubeLiveStream? = null
    var tickerUrl: String = ""

    var resumedStream: EventData? = null

    val format: String = ""
    var smashMatchId: String = ""

    var youtubeLiveStreamList = listOf<Any>()

    var cameraDeviceId: String = ""
    var mqttManager: MqttManager? = null

    var youtubeOwnLiveStreamList = listOf<Any>()

    lateinit var handlerGoLive: Handler
    var streamStatusScope: Job? = null

    val goLive = Runnable { }

    companion object {
        var youtube: YouTube? = null
        var authToken: String? = null

        fun zoomIn(activity: CaptureCameraStreamSetupActivity, view: View?) {
            // Zoom rises in steps of 0.5 only while below 100, so one tap from 99.5 reaches 100
            // and later taps do nothing. Each change is sent to the camera over MQTT.
            if (activity.binding.seekBarZoom.value < 100) {
                activity.binding.seekBarZoom.value = activity.binding.seekBarZoom.value + 0.5F
                activity.sendZoomCommandViaMqtt()
            }
        }

        fun zoomOut(activity: CaptureCameraStreamSetupActivity, view: View?) {
            // Zoom falls in steps of 0.5 only while above 0.5, so 1.0 drops to 0.5 and stays
            // there.
            if (activity.binding.seekBarZoom.value > 0.5) {
                activity.binding.seekBarZoom.value = activity.binding.seekBarZoom.value - 0.5F
                activity.sendZoomCommandViaMqtt()
            }
        }

        fun confirmChangeCamera(activity: CaptureCameraStreamSetupActivity, view: View?) {
            Utils.showAlertBottomSheet(activity, activity.getString(R.string.warning), activity.getString(R.string.warning_change_camera), "", false, 3, activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), { v ->
                finishOnButton(activity, v)
            }, false, "")
        }

        fun finishOnButton(activity: CaptureCameraStreamSetupActivity, v: View) {
            // Only the action button finishes the activity. Any other button id is ignored.
            when (v.id) {
                R.id.btnAction -> {
                    activity.finish()
                }
            }
        }

        fun changeChannelAccount(activity: CaptureCameraStreamSetupActivity, view: View?) {
            // With no selected account, the user is asked to sign in. With one, that account is
            // logged out.
            if (activity.credential?.selectedAccountName == null) {
                Utils.showAlertBottomSheet(activity, activity.getString(R.string.warning_change_channel_capture), "", "", false, 3, activity.getString(R.string.btn_yes), activity.getString(R.string.btn_no), { v ->
                    signInOnButton(activity, v)
                }, false, "")

            } else {
                activity.logout()
            }
        }

        fun signInOnButton(activity: CaptureCameraStreamSetupActivity, v: View) {
            when (v.id) {
                R.id.btnAction -> {
                    // The sign-in flag is cleared before sign-in is set up again.
                    activity.isSetSignIn = false
                    activity.setUpSignIn()
                }
            }
        }

        fun selectTheme(activity: CaptureCameraStreamSetupActivity, view: View?) {
            // The theme picker opens only while the start button is enabled. Otherwise the tap is
            // ignored.
            if (!activity.binding.btnStartStream.isEnabled) {
                return
            }
            // The second argument is 1 when a smash match id is set, else 0. An empty camera
            // device id is passed as "-1".
            val selectThemeForCaptureStreamingBottomSheetFragment = SelectThemeForCaptureStreamingBottomSheetFragment.newInstance({ data: MobileStreamTheme ->
                onThemeSelected(activity, data)
            }, if (activity.smashMatchId.isNotEmpty()) 1 else 0, if (activity.cameraDeviceId.isNotEmpty()) activity.cameraDeviceId else "-1")
            selectThemeForCaptureStreamingBottomSheetFragment.show(activity.supportFragmentManager, "")
        }

        fun onThemeSelected(activity: CaptureCameraStreamSetupActivity, data: MobileStreamTheme) {
            Logger.d(data.toString())
            activity.tickerUrl = data.url
            activity.tickerThemeId = data.tickerThemeId
            // The scale is the theme's Android scale plus 0.2, so 0.8 becomes 1.0. A null scale
            // leaves initilScal null.
            activity.initilScal = data.androidScale?.plus(0.2)
            activity.unbindFromNetwork()
            // A null channel number or any value other than 0 takes the own-channel path with the
            // web ticker. Only 0 creates the stream with the format.
            if (activity.channelNumber == null || activity.channelNumber != 0) {
                Logger.d(activity.mqttManager?.isMqttConnected().toString() + "11")
                activity.enableWebTicker()
                activity.createLiveStreamOnOwnChannel()

            } else {
                activity.createLiveStream(activity.format)
            }
            // The buttons switch to the streaming state on both paths, whatever the create calls
            // return.
            activity.setCreateButtonMode(false)
            var streaming = activity.getString(R.string.streaming_started_message)
            activity.addLogToView(streaming)
            activity.setResumeButtonMode(false)
            activity.setStopButtonMode(true)
            activity.setEndButtonMode(true)
            activity.binding.tvStreamStatus.setTextColor(ContextCompat.getColor(activity, R.color.grayscale80))
            activity.binding.tvStreamStatus.setText(activity.getString(R.string.text_creating))
        }

        fun onResumeClicked(activity: CaptureCameraStreamSetupActivity, view: View?) {
            activity.unbindFromNetwork()
            // Here the split is on 1: null or any other value uses the YouTube stream list, and
            // only 1 uses the own-channel event list.
            if (activity.channelNumber == null || activity.channelNumber != 1) {
                // With no stream chosen, the first listed one is taken. The cast throws if that
                // element is not a YoutubeLiveStream.
                if (activity.currentStream == null && (activity.youtubeLiveStreamList.isNotEmpty())) {
                    activity.currentStream = activity.youtubeLiveStreamList[0] as YoutubeLiveStream
                }
                if (activity.currentStream != null) {
                    // With no ticker URL, the theme is fetched and this returns without resuming,
                    // so the button modes stay as they were.
                    if (Utils.isEmptyString(activity.tickerUrl)) {
                        activity.getResumeStreamTheme()
                        return
                    }
                    activity.resumeStream(activity.currentStream!!)
                    var streaming_resumed = activity.getString(R.string.streaming_resumed_message)
                    activity.addLogToView(streaming_resumed)
                    activity.setResumeButtonMode(false)
                    activity.setStopButtonMode(true)
                    activity.binding.tvStreamStatus.setTextColor(ContextCompat.getColor(activity, R.color.grayscale80))
                    activity.binding.tvStreamStatus.setText(activity.getString(R.string.txt_resuming))
                }


            } else {
                if (activity.resumedStream == null && activity.youtubeOwnLiveStreamList.isNotEmpty()) {
                    activity.resumedStream = activity.youtubeOwnLiveStreamList[0] as EventData
                }

                if (activity.resumedStream != null) {
                    if (Utils.isEmptyString(activity.tickerUrl)) {
                        activity.getResumeStreamTheme()
                        return
                    }
                    // The resume runs in lifecycleScope and is cancelled with the activity. The
                    // log and button updates below run at once, before it finishes.
                    activity.lifecycleScope.launch { resumeOwnStreamBlock(activity) }
                    var streaming_resumed = activity.getString(R.string.streaming_resumed_message)
                    activity.addLogToView(streaming_resumed)
                    activity.setResumeButtonMode(false)
                    activity.setStopButtonMode(true)
                    activity.binding.tvStreamStatus.setTextColor(ContextCompat.getColor(activity, R.color.grayscale80))
                    activity.binding.tvStreamStatus.setText(activity.getString(R.string.txt_resuming))
                }
            }
        }

        fun onStopClicked(activity: CaptureCameraStreamSetupActivity, view: View?) {
            activity.unbindFromNetwork()
            // The stop command is published only when the MQTT manager has a command topic.
            // Otherwise it is skipped without notice.
            val topicChAppCommand = activity.mqttManager?.topicChAppCommand
            if (topicChAppCommand != null) {
                activity.mqttManager?.publishMessage(topicChAppCommand, CaptureCameraControl.STOP_STREAM_COMMAND.command)
            }
            // This drops any pending goLive post so it cannot fire after the stream is stopped.
            activity.handlerGoLive.removeCallbacks(activity.goLive)
            var streaming_resumed = activity.getString(R.string.streaming_paused_message)
            activity.addLogToView(streaming_resumed)
            activity.setResumeButtonMode(true)
            activity.setStopButtonMode(false)
            activity.binding.tvStreamStatus.setTextColor(ContextCompat.getColor(activity, R.color.grayscale80))
            activity.binding.tvStreamStatus.setText(activity.getString(R.string.txt_stopping))

            // The stop block is launched before the status job is cancelled. Both happen after the
            // UI already shows the stopping state.
            activity.lifecycleScope.launch { stopStreamBlock(activity) }
            if (activity.streamStatusScope != null && activity.streamStatusScope!!.isActive) {
                activity.streamStatusScope?.cancel()
            }
        }

        fun onEndClicked(activity: CaptureCameraStreamSetupActivity, view: View?) {
            var streaming_resumed = activity.getString(R.string.streaming_ended_message)
            activity.addLogToView(streaming_resumed)
            activity.binding.tvStreamStatus.setTextColor(ContextCompat.getColor(activity, R.color.grayscale80))
            activity.binding.tvStreamStatus.setText(activity.getString(R.string.txt_ending))
            activity.binding.tvStreamHealth.text = "- -"
            // If neither list gives a stream, ending only logs and changes the status text. The
            // buttons stay enabled.
            if (activity.channelNumber == null || activity.channelNumber != 1) {
                if (activity.currentStream == null && activity.youtubeLiveStreamList.isNotEmpty()) {
                    activity.currentStream = activity.youtubeLiveStreamList[0] as YoutubeLiveStream
                }
                if (activity.currentStream != null) {
                    activity.unbindFromNetwork()
                    val topicChAppCommand = activity.mqttManager?.topicChAppCommand
                    if (topicChAppCommand != null) {
                        activity.mqttManager?.publishMessage(topicChAppCommand, CaptureCameraControl.END_STREAM_COMMAND.command)
                    }
                    activity.endLiveStream()
                    activity.handlerGoLive.removeCallbacks(activity.goLive)
                    activity.setResumeButtonMode(false)
                    activity.setStopButtonMode(false)
                    activity.setEndButtonMode(false)
                }

            } else {

                if (activity.resumedStream == null && activity.youtubeOwnLiveStreamList.isNotEmpty()) {
                    activity.resumedStream = activity.youtubeOwnLiveStreamList[0] as EventData
                }

                if (activity.resumedStream != null) {
                    activity.unbindFromNetwork()
                    val topicChAppCommand = activity.mqttManager?.topicChAppCommand
                    if (topicChAppCommand != null) {
                        activity.mqttManager?.publishMessage(topicChAppCommand, CaptureCameraControl.END_STREAM_COMMAND.command)
                    }
                    activity.lifecycleScope.launch { endOwnStreamBlock(activity) }
                    activity.setResumeButtonMode(false)
                    activity.setStopButtonMode(false)
                    activity.setEndButtonMode(false)
                    activity.binding.tvStreamStatus.text = activity.getString(R.string.txt_ended)
                    activity.binding.tvStreamHealth.text = "- -"
                    activity.binding.tvStreamStatus.setTextColor(ContextCompat.getColor(activity, R.color.grayscale80))
                    
                    // The status job is cancelled only if it exists and is still active.
                    if (activity.streamStatusScope != null && activity.streamStatusScope!!.isActive) {
                                activity.streamStatusScope?.cancel()

                    }
                }
            }
        }
    }
}
