// Stand-in for the Smaato ad SDK's HTTP response type, with its body.
package com.smaato.sdk.net;

import java.io.InputStream;

public interface Response {

    interface Body {
        InputStream source();

        long contentLength();
    }
}
