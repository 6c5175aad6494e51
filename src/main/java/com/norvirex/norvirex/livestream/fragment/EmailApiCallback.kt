/*
 * Logs the outcome of an email-send API call, writing the error when one is present and the
 * response otherwise; no other action follows either way.
 */
package com.norvirex.norvirex.livestream.fragment

import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class EmailApiCallback : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Logger.d("email_send err $err")

        } else {
            Logger.d("email_send response $response")

        }
    }
}
