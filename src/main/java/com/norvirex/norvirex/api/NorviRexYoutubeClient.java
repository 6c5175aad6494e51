package com.norvirex.norvirex.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The YouTube Data calls of live streaming on the user's own channel: make a broadcast and a
 * stream, bind them. part names the resource parts sent and returned.
 */
public interface NorviRexYoutubeClient {

    @POST("liveBroadcasts")
    Call<JsonObject> insertBroadcast(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Header("Accept") String accept, @Query("part") String part, @Body JsonObject broadcast);

    @POST("liveStreams")
    Call<JsonObject> insertLiveStream(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Header("Accept") String accept, @Query("part") String part, @Body JsonObject stream);

    @POST("liveBroadcasts/bind")
    Call<JsonObject> bindLiveStream(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Header("Accept") String accept, @Query("part") String part, @Query("id") String broadcastId, @Query("streamId") String streamId);
}
