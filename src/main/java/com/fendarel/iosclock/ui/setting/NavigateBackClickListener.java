/*
 * Resolves the controller with NavHostFragment.findNavController, which walks up from the held
 * fragment to its enclosing NavHostFragment.
 */
package com.fendarel.iosclock.ui.setting;

import android.view.View;

/**
 * Set on btn_tutorial in TutorialFragment.onViewCreated. It navigates up.
 */
final class NavigateBackClickListener implements View.OnClickListener {
    final TutorialFragment this$0;

    NavigateBackClickListener(TutorialFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View view) {
        // The boolean that navigateUp returns is ignored.
        androidx.navigation.fragment.NavHostFragment.findNavController(this.this$0).navigateUp();
    }
}
