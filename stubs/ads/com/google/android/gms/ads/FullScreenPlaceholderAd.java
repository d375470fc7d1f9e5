// Part of the stand-in for Google Mobile Ads (the body AppOpenAd and InterstitialAd share), written from
// the app's calls: show() lays a plain placeholder with the word "Ad" and a "Close" button over the
// activity; closing removes it and tells the FullScreenContentCallback.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class FullScreenPlaceholderAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.fullScreenContentCallback = callback; }

    /**
     * Each call lays one more overlay; the SDK reports a failure to show for an ad shown before.
     */
    public void show(Activity activity) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.WHITE);
        overlay.setClickable(true);
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextSize(32);
        overlay.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setPadding(48, 48, 48, 48);
        close.setOnClickListener(v -> {
            root.removeView(overlay);
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
        overlay.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        root.addView(overlay, new ViewGroup.LayoutParams(-1, -1));
        // Reported once shown, after the caller had the chance to set the callback.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
                fullScreenContentCallback.onAdImpression();
            }
        });
    }
}
