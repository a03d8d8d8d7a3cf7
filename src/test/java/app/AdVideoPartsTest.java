/*
 * Checks two helpers under Robolectric: HttpBody equality and how TrackingOffsets groups trackings
 * by percent and hands them out as progress grows.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.SparseArray;

import app.net.body.HttpBody;
import app.video.tracking.TrackingOffsets;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.vast.model.Tracking;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdVideoPartsTest {

    @Test
    public void httpBodiesAreEqualOverTheSameStreamAndLength() {
        InputStream stream = new ByteArrayInputStream(new byte[3]);
        HttpBody body = new HttpBody(stream, 3, (byte) 0);
        // The third argument differs yet the bodies are equal, so equals and hashCode use only the
        // stream and the length.
        assertEquals(body, new HttpBody(stream, 3, (byte) 1));
        assertEquals(body.hashCode(), new HttpBody(stream, 3, (byte) 1).hashCode());
        assertNotEquals(body, new HttpBody(stream, 4, (byte) 0));
        // A separate stream with the same bytes is unequal, so the stream is compared by
        // reference.
        assertNotEquals(body, new HttpBody(new ByteArrayInputStream(new byte[3]), 3, (byte) 0));
    }

    @Test
    public void trackingsAreGroupedByPercentAndReturnedOnceReached() {
        Tracking half = new Tracking("50%");
        Tracking alsoHalf = new Tracking("50%");
        Tracking quarter = new Tracking("00:00:02.500");
        SparseArray<Set<Tracking>> byOffset = new SparseArray<>();
        // Over 10000 ms, 50% maps to key 50 and 2.5 s to 25; the offset that can't be parsed is
        // left out, which is why there are two keys.
        TrackingOffsets.distributeTrackings(10000, new Logger(), byOffset,
                Arrays.asList(half, new Tracking("soon"), alsoHalf, quarter));
        assertEquals(2, byOffset.size());
        assertEquals(Set.of(quarter), byOffset.get(25));
        // Each key holds a set, so both 50% trackings share one entry.
        assertEquals(Set.of(half, alsoHalf), byOffset.get(50));

        TrackingOffsets offsets = new TrackingOffsets(byOffset);
        // At 4999 of 10000 only the 25 bucket has been reached.
        assertEquals(Set.of(quarter), offsets.getTrackingsForProgress(4999, 10000));
        offsets.allTrackings.add(quarter);
        // Even with quarter put back into allTrackings, the 5000 call returns only the 50 bucket,
        // so a bucket returned once is not returned again.
        assertEquals(Set.of(half, alsoHalf), offsets.getTrackingsForProgress(5000, 10000));
    }
}
