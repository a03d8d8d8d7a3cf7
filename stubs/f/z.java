// Stand-in for the app's HTTP request and its builder; hands on to OkHttp 3.
package f;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class z {

    final Request request;

    z(Request request) {
        this.request = request;
    }

    public static class a_2 {
        final Request.Builder builder = new Request.Builder();

        public a_2 a(String url) {
            builder.url(url);
            return this;
        }

        /** Makes the request a POST of this JSON text. */
        public a_2 b(String json) {
            builder.post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), json));
            return this;
        }

        public z a() {
            return new z(builder.build());
        }
    }
}
