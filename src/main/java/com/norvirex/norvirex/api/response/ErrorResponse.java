package com.norvirex.norvirex.api.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A failed call: the "error" object of the answer envelope ({"status": false, "error": {"code",
 * "message", "title", "description", "help_link"}}), or, when the request never got an answer, code
 * -1 and the transport's message.
 */
public class ErrorResponse {

    private final int code;
    private final String message;
    private String title;
    private String description;
    private String helpLink;

    public ErrorResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Reads the envelope's "error" object; an answer without one keeps the HTTP code and message.
     */
    public static ErrorResponse fromEnvelope(JsonObject envelope, int httpCode, String httpMessage) {
        JsonObject error = envelope != null && envelope.has("error") && envelope.get("error").isJsonObject()
                ? envelope.getAsJsonObject("error") : null;
        if (error == null) {
            String message = envelope != null ? text(envelope, "message") : null;
            return new ErrorResponse(httpCode, message != null ? message : httpMessage);
        }
        ErrorResponse response = new ErrorResponse(error.has("code") ? error.get("code").getAsInt() : httpCode,
                text(error, "message"));
        response.title = text(error, "title");
        response.description = text(error, "description");
        response.helpLink = text(error, "help_link");
        return response;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getHelpLink() {
        return helpLink;
    }

    @Override
    public String toString() {
        return "ErrorResponse{code=" + code + ", message=" + message + "}";
    }
}
