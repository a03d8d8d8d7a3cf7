// Stand-in for the app's HTTP response: status code, one header and the body; hands on to OkHttp 3.
package f;

import okhttp3.Response;

public class b0 {

    public final int code;
    public final c0 g;
    final Response response;

    b0(Response response) {
        this.response = response;
        code = response.code();
        g = new c0(response.body());
    }

    /** The named header, null when absent. */
    public String a(String name) {
        return response.header(name);
    }
}
