package com.fendarel.iosclock.reciiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendarel.iosclock.extensions.ContextExtensions;

// update time date in the widget
public final class DateTimeWidgetUpdateReceivers extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Refreshes the widgets, then schedules the next minute's redraw.
        ContextExtensions.updateWidgets(context);
        ContextExtensions.scheduleWidgetUpdate(context);
    }
}
