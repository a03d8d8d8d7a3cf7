// Stand-in for the app's HTTP call; hands on to OkHttp 3.
package f;

import java.io.IOException;

import okhttp3.Call;

public class y {

    final Call call;

    y(Call call) {
        this.call = call;
    }

    /** Executes the call; throws IOException when no response arrives. */
    public b0 b() throws IOException {
        return new b0(call.execute());
    }
}
