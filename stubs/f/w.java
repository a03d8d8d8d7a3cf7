// Stand-in for the app's HTTP client (client and its builder) under the names the code uses; hands on to OkHttp 3.
package f;

import okhttp3.OkHttpClient;

public class w {

    final OkHttpClient client;

    public w(b_2 builder) {
        client = builder.builder.build();
    }

    /** A call of the request, not yet executed. */
    public y a(z request) {
        return new y(client.newCall(request.request));
    }

    public static class b_2 {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    }
}
