package com.norvirex.norvirex.capture

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

/** Below Added Class use for processing the result of setting the match video id */

class YoutubeUrlMatchCallback(private val dialog: Dialog) : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        // The progress dialog is hidden before the result is checked, so it closes on error and
        // success alike. The outcome is only logged.
        Utils.hideProgress(dialog)
        if (error != null) Logger.d("set_match_video_id err " + error)
        else Logger.d("set_match_video_id response " + response)
    }
}
