package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import app.core.ads.MobileAdsInitializer;
import app.rating.launcher.RateDelegate;
import app.remoteconfig.RemoteConfigManager;

/**
 * Utility class providing common application functionalities like
 * initialization of ads and remote config, reviewing, and sharing feedback.
 */
public class AppHelper {
    /**
     * Holds application settings and configurations.
     */
    public static AppSettings settings;

    /**
     * The manager of the last review request, which launches the flow with the ReviewInfo it gave.
     */
    public static ReviewManager reviewManager;

    /**
     * Initializes the application helper with the given context and settings.
     * This sets up mobile ads, rate delegate, and remote config.
     *
     * @param context  Application context for initializing helpers
     * @param settings Configuration settings for the app
     */
    public static void initialize(Context context, AppSettings settings) {
        // AppHelper.settings is assigned only after these three calls, so they take settings as a
        // parameter; code they reach that reads the static field sees its earlier value.
        MobileAdsInitializer.initialize(context, settings);
        RateDelegate.launch(context, settings);
        RemoteConfigManager.initialize(context, settings);

        // Store the settings for later use
        AppHelper.settings = settings;
    }

    /**
     * Requests an in-app review prompt.
     * Handles both debug and production environments.
     *
     * @param context  Context to launch the review flow
     * @param callback Callback invoked with success or failure result
     */
    public static void requestReview(Context context, Callback<ReviewInfo> callback) {
        reviewManager = settings.isDebug()
                ? new FakeReviewManager(context)
                : ReviewManagerFactory.create(context);
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            // The manager was picked from settings.isDebug(), so initialize() must have run first;
            // with a null callback the outcome is dropped.
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                if (callback != null) {
                    callback.onSuccess(reviewInfo);
                }
            } else if (callback != null) {
                // onFailure receives null here, not an exception, so Callback implementations must
                // tolerate a null error.
                callback.onFailure(null);
            }
        });
    }

    /**
     * Opens the designated store or page in the browser.
     *
     * @param context Context to launch intent from
     */
    public static void openStorePage(Context context) {
        openUrl(context, "https://developer-page.example/");
    }

    /**
     * Opens a URL in the default web browser.
     *
     * @param context Context to launch intent from
     * @param url     The web URL to open
     */
    public static void openUrl(Context context, String url) {
        // There is no try/catch here, unlike sendFeedback: if no app handles the URL,
        // startActivity throws to the caller.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(browserIntent);
    }

    /**
     * Opens a share intent to allow user to send developer feedback by email.
     * This includes device info and app subject.
     *
     * @param context Context to launch the email client from
     */
    public static void sendFeedback(Context context) {
        // Gather basic device info
        String systemInfo = "Device Infos:\n OS Version: " +
                System.getProperty("os.version") +
                "(" + Build.VERSION.INCREMENTAL + ")" +
                "\n OS API Level: " + Build.VERSION.SDK_INT +
                "\n Device: " + Build.DEVICE +
                "\n Model (and Product): " + Build.MODEL +
                " (" + Build.PRODUCT + ")";

        // Define a selector intent targeting mail apps
        Intent selector = new Intent(Intent.ACTION_SENDTO);
        // The mailto: selector limits the chooser to mail apps while emailIntent still carries the
        // extras below.
        selector.setData(Uri.parse("mailto:"));

        // Build sharing intent with device info prefilled
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // getEmail() has no default, so an unset email gives a one-element array holding null;
        // subject "Notes" yields "Feedback Notes", and no subject yields "Feedback ".
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { settings.getEmail() });
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback " + settings.getSubject());
        emailIntent.putExtra(Intent.EXTRA_TEXT, systemInfo + "\n\n");
        emailIntent.setSelector(selector);

        // A launch failure, for example when no mail app is installed, is only printed; the user
        // sees nothing.
        try {
            context.startActivity(emailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
