package app.rating.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.fendarel.iosclock.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The exit dialog shown on back at the app's root.
 */
public class RatingDialogLauncher {

    /**
     * Shows the dialog, with the native ad when one has loaded. Exit runs onExit; Cancel only
     * closes the dialog, so the app stays open.
     */
    public static void show(Activity activity, NativeAd nativeAd, Function0<Unit> onExit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_dialog_message)
                .setPositiveButton(R.string.exit_dialog_exit, (dialog, which) -> onExit.invoke())
                .setNegativeButton(R.string.cancel, null);

        if (nativeAd != null) {
            NativeAdView adView = new NativeAdView(activity);
            adView.setNativeAd(nativeAd);
            builder.setView(adView);
        }

        builder.show();
    }
}
