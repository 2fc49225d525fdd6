// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.nativead.NativeAd: an ad with no content.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
