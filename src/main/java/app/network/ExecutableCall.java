package app.network;

import f.y;

import java.io.IOException;

public class ExecutableCall<T> implements ApiCall<T> {

    public final y call;

    public ExecutableCall(y call) {
        this.call = call;
    }

    public ApiResponse execute() throws IOException {
        return new ApiResponse(call.b());
    }
}
