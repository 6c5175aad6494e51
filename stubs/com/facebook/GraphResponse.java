// Stand-in for the Facebook SDK (com.facebook), not the real SDK: no Facebook app, login or Graph API
// is reachable here. A response carries either the answer's JSON or an error.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final String rawResponse;
    private final JSONObject jsonObject;
    private final FacebookRequestError error;

    GraphResponse(String rawResponse, JSONObject jsonObject, FacebookRequestError error) {
        this.rawResponse = rawResponse;
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public FacebookRequestError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "{Response: " + (error != null ? error : rawResponse) + "}";
    }
}
