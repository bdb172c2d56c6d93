// Stand-in for the ads SDK's AdRequest, which no reachable registry serves; only the members
// this app calls. It carries nothing: the stand-in loader needs no targeting.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
