// Stand-in for the ad network's API client: posts reports as JSON to the URL it is given, through OkHttp.
package com.vungle.warren;

import app.network.ApiCall;
import app.network.ApiResponse;
import app.network.ExecutableCall;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class VungleApiClient {

    final String reportUrl;
    final OkHttpClient client = new OkHttpClient();

    public VungleApiClient(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    /** A call that POSTs the body's JSON to the report URL. */
    public ApiCall<JsonObject> a(JsonObject body) {
        RequestBody json = RequestBody.create(MediaType.get("application/json; charset=utf-8"), body.toString());
        return new ExecutableCall<>(client.newCall(new Request.Builder().url(reportUrl).post(json).build()));
    }

    /** The response's Retry-After (seconds) in milliseconds, 0 when it has none. */
    public long a(ApiResponse response) {
        String retryAfter = response.rawResponse.header("Retry-After");
        return retryAfter == null ? 0 : Long.parseLong(retryAfter.trim()) * 1000;
    }
}
