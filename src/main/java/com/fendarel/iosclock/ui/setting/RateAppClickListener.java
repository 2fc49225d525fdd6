/*
 * Opens this app's own store entry: the package name read from the fragment's context is passed,
 * with that context, to ContextExtensions.openAppInStore.
 */
package com.fendarel.iosclock.ui.setting;

import android.content.Context;
import android.view.View;

import com.fendarel.iosclock.extensions.ContextExtensions;

import kotlin.jvm.internal.Intrinsics;

final class RateAppClickListener implements View.OnClickListener {
    final SettingFragment this$0;

    RateAppClickListener(SettingFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        Context requireContext = this.this$0.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        // Both requireContext calls throw IllegalStateException if the fragment is detached, so
        // openAppInStore is never reached without a context.
        Context requireContext2 = this.this$0.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
        String packageName = requireContext2.getPackageName();
        Intrinsics.checkExpressionValueIsNotNull(packageName, "requireContext().packageName");
        ContextExtensions.openAppInStore(requireContext, packageName);
    }
}
