package com.norvirex.norvirex.insights

import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.User
import com.orhanobut.logger.Logger

/**
 * The email the payment screen asked for, once the server has saved it: it goes into the signed-in
 * user, so the screen does not ask again.
 */
class UpdateUserApiCallListener(private val user: User, private val activity: ProPaymentScreenActivityKt) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Logger.d("update_user err $err")
            return
        }
        user.email = activity.binding.edtEmail.text.toString()
        NorviRex.getApp().loginUser(user.toJson())
    }
}

/** The same for the mobile number the payment screen asked for. */
class UpdateUserMobileNumberListener(private val user: User, private val activity: ProPaymentScreenActivityKt) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Logger.d("updateUserMobileNumber err $err")
            return
        }
        user.mobile = activity.binding.edtMobile.text.toString()
        NorviRex.getApp().loginUser(user.toJson())
    }
}
