/*
 * Holds the OkHttp response that a call returned.
 */
package app.network;

import okhttp3.Response;

public class ApiResponse {

    public final Response rawResponse;

    public ApiResponse(Response rawResponse) {
        this.rawResponse = rawResponse;
    }
}
