/*
 * Its constructor creates an android Handler and keeps no reference to it.
 */
package com.fendarel.iosclock.rate;

import android.os.Handler;

public final class HandlerHolder {

    public HandlerHolder() {
        new Handler();
    }
}
