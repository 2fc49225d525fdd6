package app.rating.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.fendarel.iosclock.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.review.ReviewInfo;

import app.core.AppHelper;
import app.core.Callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The exit dialog shown on back at the app's root.
 */
public class RatingDialogLauncher {

    /**
     * Shows the dialog, with the native ad when one has loaded. Exit runs onExit; Rate offers the
     * in-app review and then runs onExit; Cancel only closes the dialog, so the app stays open.
     */
    public static void show(Activity activity, NativeAd nativeAd, Function0<Unit> onExit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_dialog_message)
                .setPositiveButton(R.string.exit_dialog_exit, (dialog, which) -> onExit.invoke())
                .setNeutralButton(R.string.exit_dialog_rate, (dialog, which) -> requestReview(activity, onExit))
                .setNegativeButton(R.string.cancel, null);

        if (nativeAd != null) {
            NativeAdView adView = new NativeAdView(activity);
            adView.setNativeAd(nativeAd);
            builder.setView(adView);
        }

        builder.show();
    }

    /**
     * Launches the review flow with the ReviewInfo that the library's request returns, then goes on
     * as Exit does; a failed request goes on at once.
     */
    private static void requestReview(Activity activity, Function0<Unit> onExit) {
        AppHelper.requestReview(activity, new Callback<ReviewInfo>() {
            @Override
            public void onSuccess(ReviewInfo reviewInfo) {
                AppHelper.reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(task -> onExit.invoke());
            }

            @Override
            public void onFailure(Exception error) {
                onExit.invoke();
            }
        });
    }
}
