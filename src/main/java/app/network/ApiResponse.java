package app.network;

import f.b0;

public class ApiResponse {

    public final b0 rawResponse;

    public ApiResponse(b0 rawResponse) {
        this.rawResponse = rawResponse;
    }
}
