// Stand-in for Google Mobile Ads' InterstitialAd, written from the app's calls: loading needs no network
// and hands a placeholder ad to the callback on the main thread; show() is FullScreenPlaceholderAd's.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenPlaceholderAd;

public final class InterstitialAd extends FullScreenPlaceholderAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }
}
