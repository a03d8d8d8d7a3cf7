// Stand-in for the Smaato ad SDK's VAST offset conversion.
package com.smaato.sdk.video.vast.utils;

import com.smaato.sdk.core.log.Logger;

public class VastVideoPlayerTimeConverterUtils {

    /**
     * "NN%" gives NN; "HH:MM:SS" or "HH:MM:SS.mmm" gives its share of videoDuration (ms) in whole
     * percent; anything else is logged and gives -1.
     */
    public static int convertOffsetStringToPercentage(String offset, long videoDuration, Logger logger) {
        try {
            if (offset.endsWith("%")) {
                return Integer.parseInt(offset.substring(0, offset.length() - 1));
            }
            String[] parts = offset.split(":");
            if (parts.length == 3) {
                long millis = Math.round((Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60
                        + Double.parseDouble(parts[2])) * 1000);
                return (int) (100 * millis / videoDuration);
            }
        } catch (NullPointerException | NumberFormatException e) {
            // Reported below.
        }
        logger.error("Bad tracking offset: " + offset);
        return -1;
    }
}
