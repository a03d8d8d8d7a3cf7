/*
 * Groups VAST tracking events by the playback percentage at which they fire, and answers which
 * ones are due at a given progress. distributeTrackings fills a caller-owned SparseArray keyed by
 * percentage, and an instance wraps such an array. getTrackingsForProgress skips entries already
 * in allTrackings but never adds to that set itself. Trackings it returns therefore come back on
 * later calls unless the caller adds them to allTrackings.
 */
package app.video.tracking;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.collections.Sets;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.utils.VastVideoPlayerTimeConverterUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TrackingOffsets {

    public final SparseArray<Set<Tracking>> trackingsByOffset;

    public final Set<Tracking> allTrackings = Collections.synchronizedSet(new HashSet<Tracking>());

    public TrackingOffsets(@NonNull SparseArray<Set<Tracking>> trackingsByOffset) {
        this.trackingsByOffset = trackingsByOffset;
    }

    public static void distributeTrackings(long videoDuration, @NonNull Logger logger,
                                           @NonNull SparseArray<Set<Tracking>> trackingsByOffset,
                                           @NonNull List<Tracking> trackings) {
        Set<Tracking> trackingList;

        for (Tracking tracking : trackings) {
            int offset = VastVideoPlayerTimeConverterUtils.convertOffsetStringToPercentage(tracking.offset, videoDuration, logger);
            // Negative offsets are skipped, so those trackings never enter the map.
            if (offset >= 0) {
                trackingList = trackingsByOffset.get(offset);
                if (trackingList != null) {
                    trackingList.add(tracking);
                } else {
                    Set<Tracking> set = new HashSet<>();
                    set.add(tracking);
                    // SparseArray.append is cheap when keys arrive in increasing order; otherwise
                    // it falls back to a sorted insert.
                    trackingsByOffset.append(offset, set);
                }
            }
        }
    }


    // Collects the trackings whose offset percentage has been reached and that are not in allTrackings
    public final Set<Tracking> getTrackingsForProgress(long progress, long videoTotalDuration) {
        final Set<Tracking> trackings = new HashSet<>();

        for (int i = 0; i < trackingsByOffset.size(); i++) {
            // Integer math: progress 2500 of a 10000 duration gives 100*2500/10000 = 25, so keys 0
            // through 25 qualify. A zero duration throws ArithmeticException.
            if (trackingsByOffset.keyAt(i) <= 100 * progress / videoTotalDuration) {
                trackings.addAll(Sets.retainToSet(trackingsByOffset.valueAt(i),
                        v -> !allTrackings.contains(v)));
            }
        }
        return trackings;
    }
}
