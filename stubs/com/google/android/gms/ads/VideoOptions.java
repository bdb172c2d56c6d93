// Stand-in for the ads SDK's VideoOptions, which no reachable registry serves; only the members
// this app calls. The stand-in ad has no video, so the options are not kept.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
