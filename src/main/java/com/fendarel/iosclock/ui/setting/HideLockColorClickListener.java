/*
 * Hides the lock_screen preview and fills the bg0 layout with a fixed ARGB color parsed from a hex
 * string, rather than with a drawable as the other options do.
 */
package com.fendarel.iosclock.ui.setting;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendarel.iosclock.R;

import kotlin.jvm.internal.Intrinsics;

final class HideLockColorClickListener implements View.OnClickListener {
    final Background_fragment $receiver;

    HideLockColorClickListener(Background_fragment $receiver) {
        this.$receiver = $receiver;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = (ImageView) $receiver.findCachedView(R.id.lock_screen);
        // Throws IllegalStateException when findCachedView returns null, so the color is then not
        // applied.
        Intrinsics.checkExpressionValueIsNotNull(imageView, "lock_screen");
        imageView.setVisibility(View.GONE);
        ((ConstraintLayout) $receiver.findCachedView(R.id.bg0)).setBackgroundColor(Color.parseColor("#F2232222"));
    }
}
