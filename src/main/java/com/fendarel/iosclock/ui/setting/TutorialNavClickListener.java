/*
 * Opens the tutorial screen from settings through action_seting_to_tutorialFragment, resolving the
 * controller from the held fragment with NavHostFragment.findNavController.
 */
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
        // Runs only while R.id.seting is the current destination, as the background and alarm
        // handlers do.
        androidx.navigation.NavDestination destination = androidx.navigation.fragment.NavHostFragment.findNavController(this.this$0).getCurrentDestination();
        if (destination != null && destination.getId() == R.id.seting) {
            // A second tap after leaving settings fails the check above, so the action is not
            // fired again from the tutorial screen.
            androidx.navigation.fragment.NavHostFragment.findNavController(this.this$0).navigate(R.id.action_seting_to_tutorialFragment);
        }
    }
}
