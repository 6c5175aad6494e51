package com.norvirex.norvirex.api;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * File storage calls, each to a full URL handed out by the server: a signed upload URL is asked
 * for, then the file is put there as it is.
 */
public interface NorviRexS3Client {

    @GET
    Call<JsonObject> getSignedUrl(@Url String url);

    @PUT
    Call<ResponseBody> uploadSyncRequest(@Header("Content-Type") String contentType, @Header("Content-Length") long contentLength, @Url String url, @Body RequestBody file);

    @PUT
    Call<ResponseBody> uploadMedia(@Header("Content-Type") String contentType, @Header("Content-Length") long contentLength, @Url String url, @Body RequestBody file);
}
