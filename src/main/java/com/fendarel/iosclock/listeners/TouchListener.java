package com.fendarel.iosclock.listeners;

import android.view.MotionEvent;
import android.view.View;

public interface TouchListener {

    void onTouchMove(View view, MotionEvent motionEvent);

    void onTouchUp(View view, MotionEvent motionEvent);

    void onTouchDown(View view, MotionEvent motionEvent);

    /**
     * A gesture can end here instead of in onTouchDown, so release state in both.
     */
    void onTouchCancel(View view, MotionEvent motionEvent);
}
