package app.net.body;

import com.smaato.sdk.net.Response;

/**
 * The base of response body values.
 */
public abstract class AbstractResponseBody implements Response.Body {
}
