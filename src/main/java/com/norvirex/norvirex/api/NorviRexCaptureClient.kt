package com.norvirex.norvirex.api

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The capture camera's calls: its Wi-Fi status and settings and its camera commands (each to the
 * full URL of the device), and the server's control of a match's mobile stream.
 */
interface NorviRexCaptureClient {

    @GET
    fun getWifiStatus(@Url url: String): Call<JsonObject>

    @POST
    fun setWifiData(@Url url: String, @Body params: JsonObject): Call<JsonObject>

    @POST
    fun setCommandData(@Url url: String, @Body params: JsonObject): Call<Any?>

    /** action is "increase" or "decrease" (zoom) or "camera" (switch lens). */
    @POST("capture/stream-mobile/{matchId}/{action}")
    suspend fun startStreamMobile(@Path("matchId") matchId: Int, @Path("action") action: String): Response<ResponseBody>
}
