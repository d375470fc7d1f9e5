// Stand-in for Google Mobile Ads' FullScreenContentCallback, written from the app's calls: what a shown
// full-screen placeholder ad reports, overridden by the app (which calls super for the rest).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
