/*
 * Handles the background entry in settings. While R.id.seting is current, it posts an off_bot
 * CheckedMessage on the shared EventBus when one is held, and then navigates to the background
 * screen.
 */
package com.fendarel.iosclock.ui.setting;

import android.view.View;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.helpers.CheckedMessage;
import com.fendarel.iosclock.helpers.SharedHolder;

import org.greenrobot.eventbus.EventBus;

final class BackgroundNavClickListener implements View.OnClickListener {
    final SettingFragment this$0;

    BackgroundNavClickListener(SettingFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        androidx.navigation.NavDestination destination = this.this$0.getNavController().getCurrentDestination();
        // A tap that arrives after navigation has left R.id.seting finds another destination and
        // does nothing.
        if (destination != null && destination.getId() == R.id.seting) {
            EventBus store = SharedHolder.instance.getEventBus();
            if (store != null) {
                store.post(new CheckedMessage("off_bot", 1));
            }
            this.this$0.getNavController().navigate(R.id.action_seting_to_background_fragment);
        }
    }
}
