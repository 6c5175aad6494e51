/*
 * Drives one phone broadcast from this sheet. createLiveStream asks the server for a broadcast,
 * writes its RTMP url, video id and stream id into liveStreamStartRequestData, calls
 * goLiveOnServer and opens StreamingWebTickerActivity with that same object. When the streaming
 * screen returns RESULT_OK with a video id, endLiveStream sends the completing call, dismisses the
 * sheet and asks the host for its feedback popup. goLive sits in front of all this and sends the
 * user back to the channel options while no theme is set; with isAutoStartStream it runs as soon
 * as the view exists.
 */
package com.norvirex.norvirex.livestream.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.CreateStreamChChannelBottomSheetBinding
import com.norvirex.norvirex.livestream.activity.StreamingLandingActivityV1
import com.norvirex.norvirex.livestream.activity.StreamingWebTickerActivity
import com.norvirex.norvirex.livestream.models.LiveStreamStartRequestData
import com.orhanobut.logger.Logger

/**
 * Streams the match from the phone on NorviRex's own YouTube channel: the server makes the
 * broadcast (no sign-in), the phone streams to its RTMP url with the chosen theme's ticker, and
 * the broadcast is completed when the streaming screen ends.
 */
class CreateStreamChChannelBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Set by newInstance and changed in place by createLiveStream; the ids it receives there are
     * the ones streamParams later sends for going live and for ending.
     */
    var liveStreamStartRequestData: LiveStreamStartRequestData? = null
    var isAutoStartStream = false
    var isAutoResume = false
    private var binding: CreateStreamChChannelBottomSheetBinding? = null

    companion object {
        fun newInstance(
            liveStreamStartRequestData: LiveStreamStartRequestData,
            isAutoStartStream: Boolean,
            isAutoResume: Boolean
        ): CreateStreamChChannelBottomSheetFragmentKt = CreateStreamChChannelBottomSheetFragmentKt().apply {
            this.liveStreamStartRequestData = liveStreamStartRequestData
            this.isAutoStartStream = isAutoStartStream
            this.isAutoResume = isAutoResume
        }
    }

    /** The streaming screen returns the broadcast's video id once it ended. */
    private val intentResultStream = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK && result.data?.getStringExtra("extra_video_id") != null) {
            // Only an OK result that carries a video id ends the broadcast; a cancel or a missing
            // id leaves it as it is.
            endLiveStream()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet cannot be swiped down and opens fully expanded, so all its content shows at
        // once.
        dialog.behavior.isDraggable = false
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // The key listener sees both the press and the release, and acting on the release
                // alone runs this once. Returning true stops the dialog's own back handling from
                // also firing, while the activity still gets its back press.
                dismiss()
                requireActivity().onBackPressed()
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CreateStreamChChannelBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvStatus?.text = liveStreamStartRequestData?.matchTitle
        binding?.btnGoLive?.setOnClickListener { goLive() }
        binding?.btnChangeChannel?.setOnClickListener {
            (activity as StreamingLandingActivityV1).openChangeChannelOptions(isAutoResume)
            dismiss()
        }
        // Auto-start goes through the same theme check as the Go Live button.
        if (isAutoStartStream) goLive()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Committing with state loss allowed lets the sheet be shown after the activity saved its
        // state, where a plain commit would throw.
        ft.commitAllowingStateLoss()
    }

    private fun goLive() {
        // As on the other channels, a stream needs its theme first: the options sheet gives it.
        if (liveStreamStartRequestData?.mobileStreamTheme == null) {
            (activity as StreamingLandingActivityV1).openChangeChannelOptions(true)
            dismiss()
            return
        }
        createLiveStream()
    }

    private fun createLiveStream() {
        val data = liveStreamStartRequestData ?: return
        binding?.tvStatus?.text = getString(R.string.stream_creating)
        val params = JsonObject()
        params.addProperty("match_id", data.matchId)
        params.addProperty("title", data.matchTitle)
        params.addProperty("description", data.matchDesc)
        // An empty resolution falls back to 720p; a resolution such as 1080p is sent unchanged.
        params.addProperty("format", if (Utils.isEmptyString(data.resolution)) "720p" else data.resolution)
        params.addProperty("is_official", data.isOfficial)
        params.addProperty("privacy", data.privacy)
        // Hidden as the first step of the callback, whatever the outcome.
        val progress = Utils.showProgress(requireActivity(), true)
        ApiCallManager.enqueue("create_live_stream",
            NorviRex.apiClient.createLiveStream(Utils.udid(requireContext()), NorviRex.getApp().accessToken, params),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(progress)
                    // The fragment may have been detached while the call ran; without an activity
                    // nothing is shown or started.
                    if (activity == null) return
                    if (error != null) {
                        Logger.d("create_live_stream err $error")
                        requireActivity().showBottomErrorBar(error.message)
                        // Puts the match title back in place of the creating text, so the user can
                        // try again.
                        binding?.tvStatus?.text = data.matchTitle
                        return
                    }
                    val stream = response?.jsonObject ?: return
                    data.rtmpUrl = stream.optString("rtmp_url")
                    data.videoId = stream.optString("video_id")
                    data.streamId = stream.optString("stream_id")
                    data.isAnyOtherStreamLive = stream.optInt("is_any_other_stream_live")
                    // Without an RTMP url there is nowhere to stream, so neither the go-live call
                    // nor the streaming screen starts.
                    if (Utils.isEmptyString(data.rtmpUrl)) return
                    // The go-live call is only queued, not awaited; the streaming screen opens
                    // right after it.
                    goLiveOnServer(data)
                    val intent = Intent(requireActivity(), StreamingWebTickerActivity::class.java)
                    intent.putExtra("extra_streaming_request_data", data)
                    intentResultStream.launch(intent)
                }
            })
    }

    /** Tells the server the broadcast goes live, as the capture camera's controller does. */
    private fun goLiveOnServer(data: LiveStreamStartRequestData) {
        ApiCallManager.enqueue("go_live_stream",
            NorviRex.apiClient.goLiveMatchLiveStream(Utils.udid(requireContext()), NorviRex.getApp().accessToken, streamParams(data)),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    Logger.d("go_live_stream ${error ?: response}")
                }
            })
    }

    private fun endLiveStream() {
        val data = liveStreamStartRequestData ?: return
        ApiCallManager.enqueue("end_live_stream",
            NorviRex.apiClient.comppleteLiveStream(Utils.udid(requireContext()), NorviRex.getApp().accessToken, streamParams(data)),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    Logger.d("end_live_stream ${error ?: response}")
                    // The completing call's result is only logged. The sheet closes and feedback
                    // is asked for whether the call succeeded or not, as long as the host is still
                    // a StreamingLandingActivityV1.
                    val host = activity as? StreamingLandingActivityV1 ?: return
                    dismiss()
                    host.showFeedbackPopup()
                }
            })
    }

    /** The broadcast a going-live or ending call is about. */
    private fun streamParams(data: LiveStreamStartRequestData): JsonObject {
        // Only the match, video and stream ids are sent, so both calls depend on createLiveStream
        // having filled videoId and streamId.
        val params = JsonObject()
        params.addProperty("match_id", data.matchId)
        params.addProperty("video_id", data.videoId)
        params.addProperty("stream_id", data.streamId)
        return params
    }
}
