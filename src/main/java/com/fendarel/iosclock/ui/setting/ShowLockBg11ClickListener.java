package com.fendarel.iosclock.ui.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendarel.iosclock.R;

import kotlin.jvm.internal.Intrinsics;

final class ShowLockBg11ClickListener implements View.OnClickListener {
    final Background_fragment this$0;

    ShowLockBg11ClickListener(Background_fragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the other options, this one shows the preview. requestStoragePermission runs
        // before the preview becomes visible, and bg11 is set last.
        this.this$0.requestStoragePermission();
        ImageView imageView = (ImageView) this.this$0.findCachedView(R.id.lock_screen);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "lock_screen");
        imageView.setVisibility(View.VISIBLE);
        ((ConstraintLayout) this.this$0.findCachedView(R.id.bg0)).setBackgroundResource(R.drawable.bg11);
    }
}
