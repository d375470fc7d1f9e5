// Stand-in for Google Mobile Ads' AdView, written from the app's calls: a plain placeholder banner
// (the word "Ad" at the banner's size); loading needs no network and reports success on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdRequest request) {
        if (getChildCount() == 0) {
            // A missing size becomes BANNER and a missing unit ID passes; the SDK throws for
            // either.
            AdSize size = adSize != null ? adSize : AdSize.BANNER;
            float density = getResources().getDisplayMetrics().density;
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.LTGRAY);
            int width = size.getWidth() > 0 ? Math.round(size.getWidth() * density) : LayoutParams.MATCH_PARENT;
            addView(label, new LayoutParams(width, Math.round(size.getHeight() * density), Gravity.CENTER_HORIZONTAL));
        }
        // The listener is read when the result arrives, as the app may set it after starting the load.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdLoaded();
        });
    }
}
