package com.fendarel.iosclock.extensions;

import android.os.Build;

/**
 * The device description that the feedback mail carries in its body.
 */
public final class DeviceInfo {

    public String getInfo() {
        return "OS Version: " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")"
                + "\nOS API Level: " + Build.VERSION.SDK_INT
                + "\nDevice: " + Build.DEVICE
                + "\nModel (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")";
    }
}
