// Stand-in for the Google Mobile Ads SDK entry point com.google.android.gms.ads.MobileAds (SDK not served on Maven Central).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /**
     * There is nothing to start, so the listener hears completion on the main looper.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /**
     * The stand-in serves no ads, so test device ids change nothing.
     */
    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }
}
