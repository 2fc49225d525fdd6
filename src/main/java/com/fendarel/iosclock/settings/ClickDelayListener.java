package com.fendarel.iosclock.settings;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickDelayListener implements View.OnTouchListener {
    final long delay;
    final Function0 action;
    private long lastClickTime;
    private Rect pressedBounds;

    ClickDelayListener(long delay, Function0 action) {
        this.delay = delay;
        this.action = action;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ViewScaleAction viewScaleAction = new ViewScaleAction(view);
        // Action 0 is ACTION_DOWN. Records the view's bounds in parent coordinates and shrinks the
        // view to 95%.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.pressedBounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            viewScaleAction.invoke(Float.valueOf(0.95f));
        } else {
            // Null when no DOWN was seen, and then the event counts as inside.
            Rect bounds = this.pressedBounds;
            // Moving outside the pressed bounds restores the scale and drops the touch
            if (bounds == null || bounds.contains(view.getLeft() + ((int) motionEvent.getX()), view.getTop() + ((int) motionEvent.getY()))) {
                // Action 1 is ACTION_UP. The action fires only if delay ms have passed since the
                // last fire. With a delay of 500, a second tap 300 ms later is ignored.
                // Action 3 is ACTION_CANCEL, which ends the press without firing.
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    viewScaleAction.invoke(Float.valueOf(1.0f));
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    viewScaleAction.invoke(Float.valueOf(1.0f));
                    if (SystemClock.elapsedRealtime() - lastClickTime >= delay) {
                        lastClickTime = SystemClock.elapsedRealtime();
                        action.invoke();
                    }
                }
            } else {
                viewScaleAction.invoke(Float.valueOf(1.0f));
                return false;
            }
        }
        // Returning true on DOWN keeps later events of the gesture coming to this listener.
        return true;
    }
}
