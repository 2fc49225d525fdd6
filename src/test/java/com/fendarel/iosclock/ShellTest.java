/*
 * Covers the app shell: the launcher entry, first-launch defaults, bottom-bar navigation with its
 * hide and show messages, the exit dialog at the root, and the app.core ads helpers. Most tests
 * launch MainActivity through TestApp and read the current NavController destination. The ads test
 * builds its own activity and initialises AppHelper with debug on. It then turns debug off to
 * check unit ids read from the "remote_config" preferences.
 */
package com.fendarel.iosclock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.Navigation;

import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.helpers.CheckedMessage;
import com.fendarel.iosclock.helpers.SharedHolder;
import com.fendarel.iosclock.settings.AppPreferences;
import com.fendarel.iosclock.ui.splash.SplashActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.AppHelper;
import app.core.AppSettings;
import app.core.ads.banner.BannerAdSpec;
import app.core.ads.banner.BannerAdViews;
import app.core.ads.interstitial.InterstitialAdManager;
import app.core.ads.nativead.NativeAdLoader;
import app.core.ads.unit.JsonAdUnitProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1-J4: the start, the bottom bar, back at the root, and the ads library. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Test
    public void launchOpensMainScreenWithFirstLaunchDefaults() {
        Context context = TestApp.context();
        // The launcher intent points at the splash screen, while the tests start MainActivity
        // directly.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = TestApp.launch();

        // The first start must create the shared settings and store defaults: three time-zone ids,
        // the first-launch marker 1, and a 24-hour choice copied from the system setting.
        assertNotNull(AppHelper.settings);
        AppPreferences prefs = ContextExtensions.getAppPreferences(main);
        assertEquals(new HashSet<>(Arrays.asList("14", "29", "75")), prefs.getSelectedTimeZones());
        assertEquals(1, prefs.getCheckFirst().intValue());
        assertEquals(DateFormat.is24HourFormat(main), prefs.is24HourFormat());
        assertTrue(main.findViewById(R.id.nav_view).isShown());
        assertEquals(R.id.alarm_ios, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void bottomBarNavigatesAndHides() {
        MainActivity main = TestApp.launch();
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        int[] tabs = {R.id.stopwatch_ios, R.id.countdown_ios, R.id.world_ios, R.id.alarm_ios};
        // Each tap must move the NavController to that tab's destination.
        for (int tab : tabs) {
            bar.findViewById(tab).performClick();
            TestApp.idle(500);
            assertEquals(tab, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        }
        // The fourth tap was the paced interstitial's turn: its count starts again.
        assertEquals(4, main.fullScreenAdLoader.getRemainingCount());

        // Messages on the shared event bus hide or show the bar. The asserts follow each post
        // directly, so the test expects delivery before post returns.
        SharedHolder.instance.getEventBus().post(new CheckedMessage("off_bot", 1));
        assertEquals(View.GONE, bar.getVisibility());
        SharedHolder.instance.getEventBus().post(new CheckedMessage("on_bot", 1));
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void bedtimeTabFollowsItsPreference() {
        // Set before launch so the new activity reads it while building the bar.
        ContextExtensions.getAppPreferences(TestApp.context()).setIosNew(true);
        MainActivity main = TestApp.launch();
        assertFalse(((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.bedtime_ios).isVisible());
    }

    @Test
    public void backAtRootAsksBeforeExit() {
        MainActivity main = TestApp.launch();
        // Back on the root destination opens a dialog instead of finishing; its positive button
        // finishes the activity.
        main.onBackPressed();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle(100);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateAtRootRunsTheReviewFlowThenExits() {
        MainActivity main = TestApp.launch();
        // Debug is switched on before the neutral button. That button runs a review flow first and
        // finishes only once the idle has let it complete.
        AppHelper.settings.setDebug(true);
        main.onBackPressed();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
        assertFalse(main.isFinishing()); // the review flow runs first
        TestApp.idle(100);
        assertTrue(main.isFinishing());
    }

    @Test
    public void adsUseTestUnitsInDebugAndConfiguredUnitsOtherwise() {
        // A separate activity and an AppHelper set up with debug on, so the loads below use test
        // units.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHelper.initialize(activity, new AppSettings.Builder("app").withDebug(true).build());

        InterstitialAdManager interstitial = InterstitialAdManager.create("full_main").load(activity);
        TestApp.idle(100);
        assertTrue(interstitial.isLoaded());
        AtomicBoolean after = new AtomicBoolean();
        // showThen must run its callback once the ad step is done; the flag records that it ran.
        interstitial.showThen(activity, () -> after.set(true));
        TestApp.idle(100);
        assertTrue(after.get());

        AtomicBoolean nativeLoaded = new AtomicBoolean();
        // The listener gets a non-null ad when the load succeeds.
        NativeAdLoader.create("native_exit").load(activity, ad -> nativeLoaded.set(ad != null), null);
        TestApp.idle(100);
        assertTrue(nativeLoaded.get());

        FrameLayout banner = new FrameLayout(activity);
        // Attaching a banner must add an AdView as the container's first child.
        BannerAdViews.attachBannerAd(banner, BannerAdSpec.of(AdSize.BANNER, "banner_add_alarm"));
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // With debug off, unit ids come from the JSON stored under "interstitial" in the
        // remote_config preferences.
        AppHelper.settings.setDebug(false);
        activity.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
                .putString("interstitial", "{\"full_main\":\"unit-main\",\"full_splash\":\"unit-splash\"}").commit();
        JsonAdUnitProvider units = new JsonAdUnitProvider();
        assertEquals("unit-main", units.getInterstitialAdUnitId("full_main"));
        // An unknown interstitial key is expected to fall back to the full_main unit.
        assertEquals("unit-main", units.getInterstitialAdUnitId("unknown"));
        // No banner units are configured, so the id is null and attaching must add no view.
        assertNull(units.getBannerAdUnitId("banner_add_alarm"));
        FrameLayout noBanner = new FrameLayout(activity);
        BannerAdViews.attachBannerAd(noBanner, BannerAdSpec.of(AdSize.BANNER, "banner_add_alarm"));
        assertEquals(0, noBanner.getChildCount());
    }
}
