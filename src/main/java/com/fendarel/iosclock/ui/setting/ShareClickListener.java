package com.fendarel.iosclock.ui.setting;

import android.content.Context;
import android.view.View;

import com.fendarel.iosclock.extensions.ContextExtensions;

import kotlin.jvm.internal.Intrinsics;

final class ShareClickListener implements View.OnClickListener {
    final SettingFragment this$0;

    ShareClickListener(SettingFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        // requireContext throws IllegalStateException if the fragment is detached, so
        // shareApp never receives a null context.
        Context requireContext = this.this$0.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        ContextExtensions.shareApp(requireContext);
    }
}
