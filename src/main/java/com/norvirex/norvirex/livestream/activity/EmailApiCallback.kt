/*
 * Callback for the e-mail send request that only writes to the debug log: the error when one is
 * present, otherwise the response, which may itself be null.
 */
package com.norvirex.norvirex.livestream.activity

import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

/** Logs the result of the e-mail API call. */
class EmailApiCallback : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Logger.d("email_send err $err")
        } else {
            Logger.d("email_send response $response")
        }
    }
}
