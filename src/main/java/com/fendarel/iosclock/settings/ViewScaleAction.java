/*
 * Sets a view's horizontal and vertical scale to the same factor and returns Unit, so it can serve
 * as a Kotlin one-argument function.
 */
package com.fendarel.iosclock.settings;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ViewScaleAction implements Function1<Float, Unit> {

    final View view;

    ViewScaleAction(View view) {
        this.view = view;
    }

    @Override
    public Unit invoke(Float f) {
        float floatValue = f;
        view.setScaleX(floatValue);
        view.setScaleY(floatValue);
        return Unit.INSTANCE;
    }
}
