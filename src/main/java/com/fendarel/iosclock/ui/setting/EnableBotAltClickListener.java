package com.fendarel.iosclock.ui.setting;

import android.view.View;

import com.fendarel.iosclock.helpers.CheckedMessage;
import com.fendarel.iosclock.helpers.SharedHolder;

import org.greenrobot.eventbus.EventBus;

final class EnableBotAltClickListener implements View.OnClickListener {
    final Background_fragment this$0;

    EnableBotAltClickListener(Background_fragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View view) {
        // As in EnableBotClickListener: navigateUp() first, then on_bot, which is skipped
        // when no store is held.
        this.this$0.getNavController().navigateUp();
        EventBus store = SharedHolder.instance.getEventBus();
        if (store != null) {
            store.post(new CheckedMessage("on_bot", 1));
        }
    }
}
