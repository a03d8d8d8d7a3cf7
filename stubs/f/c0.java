// Stand-in for the app's HTTP response body; hands on to OkHttp 3.
package f;

import java.io.IOException;

import okhttp3.ResponseBody;

public class c0 {

    final ResponseBody body;

    c0(ResponseBody body) {
        this.body = body;
    }

    /** The whole body as text. */
    public String d() throws IOException {
        return body.string();
    }
}
