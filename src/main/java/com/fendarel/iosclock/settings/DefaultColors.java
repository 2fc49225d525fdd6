/*
 * Parses two colour constants once in a static initializer, so the widget preference getters can
 * use them as defaults without reparsing.
 */
package com.fendarel.iosclock.settings;

import android.graphics.Color;

public final class DefaultColors {
    private static final int transparentColor;
    private static final int whiteColor;

    static {
        transparentColor = Color.parseColor("#00000000");
        whiteColor = Color.parseColor("#FFFFFF");
    }

    public static final int getTransparentColor() {
        return transparentColor;
    }

    public static final int getWhiteColor() {
        return whiteColor;
    }
}
