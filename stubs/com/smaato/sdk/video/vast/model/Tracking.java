// Stand-in for the Smaato ad SDK's VAST tracking event: when it fires, as an offset string.
package com.smaato.sdk.video.vast.model;

public class Tracking {

    public final String offset;

    public Tracking(String offset) {
        this.offset = offset;
    }
}
