// Stand-in for Google Mobile Ads' AdRequest, written from the app's calls: a plain request made by its builder.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
