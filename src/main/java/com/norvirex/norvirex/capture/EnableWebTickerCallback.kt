/*
 * Callback for the enable-web-ticker request that only logs the error, if any, and the response;
 * it changes no screen state and shows nothing.
 */
package com.norvirex.norvirex.capture

import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class EnableWebTickerCallback : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, resp: BaseResponse?) {
        error?.let {
            Logger.d("enable web ticker err $it")
        }
        Logger.d("enable web ticker response $resp")
    }
}
