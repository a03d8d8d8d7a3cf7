package app.net.body;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.net.Response;

import java.io.InputStream;

/**
 * A stream plus its length, used as a response body value. Equality and hashing use both fields.
 */
public final class HttpBody extends AbstractResponseBody {

    public final long contentLength;

    @NonNull
    public final InputStream source;

    /**
     * marker is not stored and has no effect.
     */
    public HttpBody(@NonNull InputStream source, long contentLength, byte marker) {
        this.source = source;
        this.contentLength = contentLength;
    }


    @Override
    public final long contentLength() {
        return contentLength;
    }

    @Override
    @NonNull
    public final InputStream source() {
        return source;
    }

    @NonNull
    @Override
    public final String toString() {
        return "HttpBody{" +
                "source=" + source +
                ", contentLength=" + contentLength +
                "}";
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof AbstractResponseBody) {
            // Any AbstractResponseBody counts as equal when its source() and contentLength() match,
            // not only another HttpBody. The stream's equals is identity unless the stream class
            // overrides it.
            Response.Body that = (AbstractResponseBody) o;
            return source.equals(that.source()) && this.contentLength == that.contentLength();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= source.hashCode();
        h *= 1000003;
        // Folds the high 32 bits into the low. Example: contentLength = 2^32 + 1 gives
        // (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        h ^= (int) (contentLength ^ (contentLength >>> 32));
        return h;
    }
}
