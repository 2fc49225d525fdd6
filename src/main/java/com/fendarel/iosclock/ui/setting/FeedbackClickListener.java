/*
 * Sends feedback through AppHelper.sendFeedback using the clicked view's context; the fragment
 * passed in is ignored.
 */
package com.fendarel.iosclock.ui.setting;

import android.content.Context;
import android.view.View;

import app.core.AppHelper;

final class FeedbackClickListener implements View.OnClickListener {
    FeedbackClickListener(SettingFragment settingFragment) {
    }

    @Override
    public final void onClick(View it) {
        Context context = it.getContext();
        AppHelper.sendFeedback(context);
    }
}
