package com.fendarel.iosclock.ui.setting;

import android.view.View;

import com.fendarel.iosclock.R;

final class TutorialNavClickListener implements View.OnClickListener {
    final SettingFragment this$0;

    TutorialNavClickListener(SettingFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        // Passes action_seting_to_tutorialFragment with no R.id.seting guard, unlike the
        // background and alarm handlers.
        androidx.navigation.fragment.NavHostFragment.findNavController(this.this$0).navigate(R.id.action_seting_to_tutorialFragment);
    }
}
