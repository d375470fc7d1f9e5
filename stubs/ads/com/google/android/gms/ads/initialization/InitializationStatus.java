// Stand-in for Google Mobile Ads' InitializationStatus, written from the app's calls: what
// MobileAds.initialize hands to its listener (the app reads nothing from it).
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
