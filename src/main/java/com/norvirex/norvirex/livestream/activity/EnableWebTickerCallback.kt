/*
 * Callback for the web ticker enable request that only writes to the debug log: the error when one
 * is present, otherwise the response, which may itself be null.
 */
package com.norvirex.norvirex.livestream.activity

import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

/** Logs the result of enabling the web ticker. */
class EnableWebTickerCallback : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Logger.d("enable web ticker err $err")
        } else {
            Logger.d("enable web ticker response $response")
        }
    }
}
