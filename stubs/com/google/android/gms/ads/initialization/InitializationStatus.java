// Stand-in for the Google Mobile Ads SDK interface com.google.android.gms.ads.initialization.InitializationStatus (SDK not served on Maven Central).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
