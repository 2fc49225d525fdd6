package com.fendarel.iosclock;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import app.core.AppHelper;
import app.core.AppSettings;

/**
 * Starts the app's ads, rating and remote config helpers before any screen opens; a debuggable
 * build uses the test ad units.
 */
public final class ClockApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings settings = new AppSettings.Builder(getPackageName())
                .withSubject("Iclock")
                .withEmail("developer@mail.example")
                .withDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .build();
        AppHelper.initialize(this, settings);
    }
}
