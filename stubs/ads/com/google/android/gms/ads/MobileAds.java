// Stand-in for Google Mobile Ads' MobileAds, written from the app's calls: no ad network here;
// initializing reports completion on the main thread, registered web views are only remembered.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class MobileAds {
    private static final Set<WebView> registeredWebViews = Collections.newSetFromMap(new WeakHashMap<>());

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static void registerWebView(WebView webView) {
        registeredWebViews.add(webView);
    }
}
