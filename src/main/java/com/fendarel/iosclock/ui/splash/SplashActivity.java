/*
 * Shows a splash screen with a progress bar while a splash interstitial loads, then opens
 * MainActivity. Loading starts in onCreate. If no ad unit id resolves, it navigates at once;
 * otherwise a 4-second timer drives the bar and calls showInterstitial, which shows the ad at most
 * once. Navigation is scheduled from the ad's dismiss or failure callback, so the timer itself
 * never starts MainActivity.
 */
package com.fendarel.iosclock.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.roundcornerprogressbar.CenteredRoundCornerProgressBar;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.fendarel.iosclock.MainActivity;
import com.fendarel.iosclock.R;
import app.core.ads.interstitial.InterstitialAdManager;
import app.core.ads.unit.AdUnitResolver;

public class SplashActivity extends AppCompatActivity {
    private InterstitialAdManager adManager;
    private CenteredRoundCornerProgressBar progressBar;
    /**
     * Set once the ad is handed to show, so later ticks and onFinish cannot show it a second time.
     */
    private boolean adRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progressBar = findViewById(R.id.animation_view);

        adManager = InterstitialAdManager.create("full_splash");
        adManager.load(this);

        AdUnitResolver resolver = new AdUnitResolver();
        String interstitialId = resolver.getInterstitialAdUnitId("full_splash");

        // Without an ad unit id there is nothing to wait for, so the timer is skipped.
        if (interstitialId == null) {
            scheduleNavigation();
            return;
        }

        // Shows the ad early once it is loaded, or forces it when the timer runs out
        new CountDownTimer(4000, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                // The bar counts down against 3500 ms rather than the 4000 ms total: 3500 ms left
                // gives 100, 1750 gives 50, 700 gives 20.
                long progress = 100 * millisUntilFinished / 3500;
                progressBar.setProgress((int) progress);
                // The ad is shown early only while more than 1500 ms remain; after that, showing
                // waits for onFinish.
                if (adManager.isLoaded() && millisUntilFinished > 1500) {
                    showInterstitial(false);
                }
            }

            @Override
            public void onFinish() {
                View v = findViewById(R.id.container);
                v.setAlpha(0.7f);
                showInterstitial(true);
            }

        }.start();

    }

    private void showInterstitial(boolean force) {
        if (adRequested) {
            return;
        }

        // A forced call from onFinish goes ahead even if the ad has not reported loaded.
        if (!force && !adManager.isLoaded()) {
            return;
        }
        adRequested = true;

        adManager.show(this, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();

                scheduleNavigation();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                scheduleNavigation();
            }
        });
    }

    private void scheduleNavigation() {
        // Posts to the looper of the calling thread, so navigation runs 100 ms later on that
        // thread.
        new Handler().postDelayed(this::navigateToMain, 100);
    }

    private void navigateToMain() {
        Intent i = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(i);
        finish();
    }
}
