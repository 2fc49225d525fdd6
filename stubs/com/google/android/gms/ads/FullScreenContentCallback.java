// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.FullScreenContentCallback (SDK not served on Maven Central).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
