// Stand-in for the ads SDK's AdListener, which no reachable registry serves; only the members
// this app calls. The stand-in loader never fails, so onAdFailedToLoad is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
