// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdListener (SDK not served on Maven Central).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdOpened() {
    }
}
