package com.norvirex.norvirex.api;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a call's answer into exactly one onApiResponse: a BaseResponse for a 2xx answer whose
 * envelope has no "error" object, else an ErrorResponse (from the envelope, or code -1 when no
 * answer came). A cancelled call reports nothing.
 */
public abstract class CallbackAdapter implements Callback<JsonObject> {

    public abstract void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse);

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (call.isCanceled()) {
            return;
        }
        JsonObject body = response.isSuccessful() ? response.body() : parse(response.errorBody());
        if (response.isSuccessful() && body != null && !body.has("error")) {
            onApiResponse(null, new BaseResponse(body));
        } else {
            onApiResponse(ErrorResponse.fromEnvelope(body, response.code(), response.message()), null);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        onApiResponse(new ErrorResponse(-1, t.getMessage()), null);
    }

    private static JsonObject parse(ResponseBody errorBody) {
        try {
            JsonElement element = errorBody == null ? null : JsonParser.parseString(errorBody.string());
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
