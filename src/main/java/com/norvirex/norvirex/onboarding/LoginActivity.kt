package com.norvirex.norvirex.onboarding

import android.content.Intent
import android.os.Bundle
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.orhanobut.logger.Logger

/**
 * The sign-in screen. It hosts the onboarding fragments in R.id.layContainer, starting with
 * LoginLandingFragment; each step replaces the one before it. The SMS Retriever is started here,
 * and IncomingMessageReceiver hands the code it reads to [recivedSms], which passes it on to the
 * OTP step when that step is showing.
 */
class LoginActivity : MultiLingualBaseActivity() {

    companion object {
        private var inst: LoginActivity? = null

        /** The last started sign-in screen, or null when none is open. */
        @JvmStatic
        fun instance(): LoginActivity? = inst
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.layContainer, LoginLandingFragment())
                .commit()
        }
        startSmsListener()
    }

    override fun onStart() {
        super.onStart()
        inst = this
    }

    override fun onDestroy() {
        if (inst === this) {
            inst = null
        }
        super.onDestroy()
    }

    /** The WhatsApp sign-in link comes back to this screen with the "waid" extra. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val fragment = supportFragmentManager.findFragmentById(R.id.layContainer)
        if (fragment is LoginLandingFragment) {
            fragment.parseOtplessIntent(intent)
        }
    }

    /** Hands a code read from an SMS to the OTP step, if it is the step showing. */
    fun recivedSms(code: String) {
        val fragment = supportFragmentManager.findFragmentById(R.id.layContainer)
        if (fragment is LoginOTPVerificationFragment && fragment.isAdded) {
            fragment.recivedSms(code)
        }
    }

    private fun startSmsListener() {
        try {
            val task = SmsRetriever.getClient(this).startSmsRetriever()
            task.addOnSuccessListener { Logger.d("Successfully started retriever") }
            task.addOnFailureListener { Logger.d("Failed to start retriever") }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
