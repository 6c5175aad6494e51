/*
 * Receives the SMS Retriever broadcast, takes the first run of five digits from the message text
 * and hands it to the verification and login screens through their static instance accessors.
 * Control runs from the action check to the status check, then the regex, then both screens in
 * turn. A screen whose instance accessor returns null is skipped.
 */
package com.norvirex.norvirex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norvirex.norvirex.login.VerificationActivity
import com.norvirex.norvirex.onboarding.LoginActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.orhanobut.logger.Logger
import java.util.regex.Pattern

class IncomingMessageReceiver : BroadcastReceiver() {
    /**
     * Reads the SMS Retriever result and forwards the 5-digit code to the open verification screens.
     * @param context Context
     * @param intent Intent
     */
    override fun onReceive(context: Context, intent: Intent) {
        Logger.d("IncomingMessageReceiver retriever ")
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // Both the extras and the status may be null. In that case the success check below is
            // false and the broadcast is ignored.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            Logger.d("IncomingMessageReceiver retriever ${status?.getStatusCode()}")

            if (status?.getStatusCode() == CommonStatusCodes.SUCCESS) {
                // Get SMS message contents
                val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                // Extract the 5-digit verification code from the message
                var code = ""
                // The pattern finds the first five consecutive digits anywhere in the text. For
                // "Code 123456" it yields "12345", because nothing requires a boundary around the
                // digits.
                val pattern = Pattern.compile("(\\d{5})")
                val matcher = pattern.matcher(message)
                if (matcher.find()) {
                    println(matcher.group(1))
                    code = matcher.group(1)
                }
                Logger.d("IncomingMessageReceiver retriever message : " + code)
                println("message : " + code)
                // Each screen is handed the code even when no five-digit run was found, so
                // receivers of recivedSms must handle that case themselves.
                val verificationActivity = VerificationActivity.instance()
                verificationActivity?.recivedSms(code)
                val loginActivity = LoginActivity.instance()
                loginActivity?.recivedSms(code)
            }
        }
    }
}
