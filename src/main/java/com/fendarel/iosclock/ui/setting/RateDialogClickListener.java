/*
 * Shows the fragment's rateDialog, passing the context that requireContext demands be attached.
 */
package com.fendarel.iosclock.ui.setting;

import android.view.View;

final class RateDialogClickListener implements View.OnClickListener {
    final SettingFragment this$0;

    RateDialogClickListener(SettingFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        this.this$0.rateDialog.show(this.this$0.requireContext());
    }
}
