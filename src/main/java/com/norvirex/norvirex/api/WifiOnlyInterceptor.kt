package com.norvirex.norvirex.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Lets a request out only while the phone is on Wi-Fi (the capture camera is reached on its own
 * Wi-Fi); otherwise the call fails with an IOException.
 */
class WifiOnlyInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Looked up per call: the interceptor may be made while its activity is still being
        // constructed, before the activity has a base context.
        val connectivity = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val onWifi = connectivity.allNetworks.any {
            connectivity.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        }
        if (!onWifi) throw IOException("Wi-Fi is not connected")
        return chain.proceed(chain.request())
    }
}
