package com.fendarel.iosclock.ui.setting;

import android.view.View;

import com.fendarel.iosclock.helpers.CheckedMessage;
import com.fendarel.iosclock.helpers.SharedHolder;

import org.greenrobot.eventbus.EventBus;

final class EnableBotClickListener implements View.OnClickListener {
    final Background_fragment this$0;

    EnableBotClickListener(Background_fragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View view) {
        // Calls navigateUp() first and then dispatches on_bot. When no store is held, the dispatch
        // is skipped but navigateUp() has already run.
        this.this$0.getNavController().navigateUp();
        EventBus store = SharedHolder.instance.getEventBus();
        if (store != null) {
            store.post(new CheckedMessage("on_bot", 1));
        }
    }
}
