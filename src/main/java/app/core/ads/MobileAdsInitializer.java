package app.core.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.List;

import app.core.AppSettings;

/**
 * Utility class for initializing Mobile Ads SDK with application settings.
 * <p>
 * Registers the configured test device IDs with the SDK.
 */
public class MobileAdsInitializer {

    public static void initialize(Context context, AppSettings appSettings) {
        // The listener only logs; ad loads elsewhere neither wait for nor check this result.
        MobileAds.initialize(context, initializationStatus -> {
            Log.d("CommonSDK", "initialize: successful ");
        });

        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();

        // The list comes straight from settings, so the two IDs the builder always seeds are
        // registered unless the list was replaced.
        final List<String> testDevices = appSettings.getTestDeviceIds();
        builder.setTestDeviceIds(testDevices);

        MobileAds.setRequestConfiguration(builder.build());
    }

}
