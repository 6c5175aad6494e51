package com.norvirex.norvirex.api

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The capture camera's calls: its Wi-Fi status and settings and its camera commands (each to the
 * full URL of the device).
 */
interface NorviRexCaptureClient {

    @GET
    fun getWifiStatus(@Url url: String): Call<JsonObject>

    @POST
    fun setWifiData(@Url url: String, @Body params: JsonObject): Call<JsonObject>

    @POST
    fun setCommandData(@Url url: String, @Body params: JsonObject): Call<Any?>
}
