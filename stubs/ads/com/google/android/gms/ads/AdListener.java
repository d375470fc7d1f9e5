// Stand-in for Google Mobile Ads' AdListener, written from the app's calls: the banner's load callbacks,
// which the app overrides and calls through super.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
