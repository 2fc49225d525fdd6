/*
 * Handles one background choice on the background screen: it hides the lock_screen preview image
 * and sets the bg0 layout's background to drawable bg55.
 */
package com.fendarel.iosclock.ui.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendarel.iosclock.R;

import kotlin.jvm.internal.Intrinsics;

final class HideLockBg55ClickListener implements View.OnClickListener {
    final Background_fragment this$0;

    HideLockBg55ClickListener(Background_fragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = (ImageView) this.this$0.findCachedView(R.id.lock_screen);
        // Throws IllegalStateException when findCachedView returns null, so the background is then
        // left unchanged.
        Intrinsics.checkExpressionValueIsNotNull(imageView, "lock_screen");
        imageView.setVisibility(View.GONE);
        ((ConstraintLayout) this.this$0.findCachedView(R.id.bg0)).setBackgroundResource(R.drawable.bg55);
    }
}
