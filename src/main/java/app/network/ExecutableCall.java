/*
 * Wraps an OkHttp Call; execute runs it synchronously on the calling thread and wraps the result
 * in ApiResponse.
 */
package app.network;

import java.io.IOException;

import okhttp3.Call;

public class ExecutableCall<T> implements ApiCall<T> {

    public final Call call;

    public ExecutableCall(Call call) {
        this.call = call;
    }

    public ApiResponse execute() throws IOException {
        return new ApiResponse(call.execute());
    }
}
