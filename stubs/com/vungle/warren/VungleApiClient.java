// Stand-in for the ad network's API client: posts reports as JSON to the URL it is given, through the f client.
package com.vungle.warren;

import app.network.ApiCall;
import app.network.ApiResponse;
import app.network.ExecutableCall;

import c.g.c.t;

import f.w;
import f.z;

public class VungleApiClient {

    final String reportUrl;
    final w client = new w(new w.b_2());

    public VungleApiClient(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    /** A call that POSTs the body's JSON to the report URL. */
    public ApiCall<t> a(t body) {
        return new ExecutableCall<>(client.a(new z.a_2().a(reportUrl).b(body.toString()).a()));
    }

    /** The response's Retry-After (seconds) in milliseconds, 0 when it has none. */
    public long a(ApiResponse response) {
        String retryAfter = response.rawResponse.a("Retry-After");
        return retryAfter == null ? 0 : Long.parseLong(retryAfter.trim()) * 1000;
    }
}
