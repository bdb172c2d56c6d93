package com.hs.wordterminator2;

import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Fills the full ad layout: the small layout's headline and call-to-action, and the body.
 */
public class populateUnifiedNativeAdView extends populateUnifiedNativeAdView_Small {

    @Override
    public void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        super.populateNativeAdView(ad, adView);
    }
}
