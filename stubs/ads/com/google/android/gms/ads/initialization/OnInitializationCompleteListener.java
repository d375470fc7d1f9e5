// Stand-in for Google Mobile Ads' OnInitializationCompleteListener, written from the app's calls.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
