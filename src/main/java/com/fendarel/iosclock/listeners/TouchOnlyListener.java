/*
 * Single-method callback that receives the touched view together with its raw touch event.
 */
package com.fendarel.iosclock.listeners;

import android.view.MotionEvent;
import android.view.View;

public interface TouchOnlyListener {

    void onTouch(View view, MotionEvent motionEvent);
}
